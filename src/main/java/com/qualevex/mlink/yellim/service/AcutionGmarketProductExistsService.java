package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Searches the seller-side item list by company goods code and returns the first on-sale site
 * goods number, or "" when none is found.
 */
public class AcutionGmarketProductExistsService implements IProductExistsProcess{

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		String shopprodno = "";
		String heavySearchMessage = "";
		try {
					
					// shop0067 picks site 1 and every other shop code picks site 2.
					String site = (dto.getSHOPINFO().getSHOPCD().equals("shop0067"))?"1":"2";
					int idx = 1;
					int start = 0;
					int limit = 30;
					// StatusCode "11" restricts the search to that status, and the loop below
					// checks it again per row.
					String parameter = "{\"Keyword\":\"" + dto.getPRODUCT().getCompayny_goods_cd() + "\",\"SiteId\":\"" + site + "\",\"SellType\":0,\"CategoryCode\":\"\",\"CustCategoryCode\":0,\"TransPolicyNo\":0,\"StatusCode\":\"11\",\"SearchDateType\":0,\"StartDate\":\"\",\"EndDate\":\"\",\"SellerId\":\"\",\"StockQty\":-1,\"SellPeriod\":0,\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"SellMinPrice\":0,\"SellMaxPrice\":0,\"OptSelUseIs\":-1,\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0,\"FocusPlusEnd\":0,\"GoodsIds\":\"\",\"SellMngCode\":\"\",\"OrderByType\":11,\"NotiItemReg\":-1,\"EpinMatch\":-1,\"UserEvaluate\":\"\",\"ShopCateReg\":-1,\"IsTPLUse\":\"\",\"GoodsName\":\"\",\"SdBrandId\":0,\"SdBrandName\":\"\",\"IsGiftUse\":\"\"}";
					// Only the first page of up to 30 rows is read, so matches beyond those 30 are
					// not seen.
					Connection.Response rs = Jsoup
							.connect("https://www.esmplus.com/Sell/Items/GetItemMngList?_dc=1618475728445")
						    .cookies(dto.getCOOKIES())
							.header("Host", "www.esmplus.com")
							.header("Origin", "http://www.esmplus.com")
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.data("paramsData", parameter)
							.data("page", String.valueOf(idx))
							.data("start", String.valueOf(start))
							.data("limit", String.valueOf(limit))
							.referrer("https://www.esmplus.com/Sell/Items/ItemsMng?menuCode=TDM100")
							.method(Connection.Method.POST)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.ignoreContentType(true)
							.execute();
					
					JsonParser jsonparser = new JsonParser();
					JsonObject jsonobject = (JsonObject) jsonparser.parse(rs.body());
					
					// A "false" result is raised as an error so the caller can tell it apart from
					// "not found"; the per-minute lookup limit keeps its own message.
					String checkSuccess = jsonobject.get("success").getAsString();
					if(checkSuccess.equals("false")) {
						heavySearchMessage = jsonobject.get("message").getAsString();
						throw new Exception(heavySearchMessage);
					}else {
						
						JsonArray prodjson = (JsonArray) jsonobject.get("data");
	
						if (prodjson.size() > 0) {
	
							for (int i = 0; i < prodjson.size(); i++) {
								JsonObject prodJson2 = (JsonObject) prodjson.get(i);
								String status = prodJson2.get("StatusCode").getAsString();
				
								
								if(status.equals("11")) {
									shopprodno = prodJson2.get("SiteGoodsNo").getAsString();
								}
								
								
								if (!shopprodno.equals(""))
									return shopprodno;
								
							} // end of for
						} // end of if
					}
					
					// Runs only when nothing matched, spacing calls to stay under the
					// 30-per-minute limit.
					Thread.sleep(2000); // 다음 조회 전 대기
					
				

		} catch (Exception e) {
			// Every failure, including parse errors and the limit exception from above, is
			// rethrown with a readable message; the limit text is kept when it was the cause.
			if(heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다")) {
				throw new Exception("상품조회실패 : "+heavySearchMessage);
			}else {
				throw new Exception("상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다.");
			}
		}

		return shopprodno;
	}

	
}
