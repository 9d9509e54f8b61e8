package com.qualevex.mlink.yellim.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Looks up whether a company item code already has a site item number on ESM; an empty result
 * means the item is treated as new.
 */
public class AuctionExitsProductCd {
	static AuctionExitsProductCd instance = new AuctionExitsProductCd();

	public static AuctionExitsProductCd get() {
		return instance;
	}

	/**
	 * esm 에 회사폼코드에 따른  상점코드(siteGoodsNo)가  있는지 체크해서 있으면 옥션,지마켓(gmkt) 존재하는 상점코드 반환하고, 
	 * 없으면 "" 빈문자 반환한다.
	 * 
	 * @param compayny_goods_cd  > 회사품번
	 * @param cookies >  로그인쿠키  
	 * @param shopcd  >  상점코드
	 * @return 기존 상점코드로 업데이트할 코드( 비워있으면 신규상품으로 간주 한다 )
	 * @throws Exception 
	 */
	public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookies,
			String shopcd) throws Exception {

		String shopprodno = "";
		String heavySearchMessage = "";
		try {

			// "shop0067" selects site "1", and every other shop code selects "2". The V2 methods
			// compare against "shop00671" instead.
			String site = shopcd.equals("shop0067") ? "1" : "2";
			int idx = 1;
			int start = 0;
			int limit = 30;
			// The keyword is appended into the JSON string without escaping, so a quote in the
			// code changes the request body.
			String json = new StringBuilder("{\"Keyword\":\"").append(compayny_goods_cd).append("\",\"SiteId\":\"")
					.append(site).append("\",\"SellType\":0,\"CategoryCode\":\"\",\"CustCategoryCode\":0"
							+ ",\"TransPolicyNo\":0,\"StatusCode\":\"11\",\"SearchDateType\":0,\"StartDate\":\"\",\"EndDate\":\"\",\"SellerId\":\"\""
							+ ",\"StockQty\":-1,\"SellPeriod\":0,\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"SellMinPrice\":0,\"SellMaxPrice\":0"
							+ ",\"OptSelUseIs\":-1,\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0,\"FocusPlusEnd\":0,\"GoodsIds\":\"\",\"SellMngCode\":\""
							+ ""
							+ "\",\"OrderByType\":11,\"NotiItemReg\":-1,\"EpinMatch\":-1,\"UserEvaluate\":\"\",\"ShopCateReg\":-1,\"IsTPLUse\":\"\""
							+ ",\"GoodsName\":\"\",\"SdBrandId\":0,\"SdBrandName\":\"\",\"IsGiftUse\":\"\"}")
					.toString();

			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/Items/GetItemMngList?_dc=1618475728445")
					.cookies(cookies)
					.header("Host", "www.esmplus.com")
					.header("Origin", "http://www.esmplus.com")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("paramsData", json).data("page", String.valueOf(idx)).data("start", String.valueOf(start))
					.data("limit", String.valueOf(limit)).referrer("https://www.esmplus.com/Sell/Items/ItemsMng?menuCode=TDM100")
					.method(Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true)
					.ignoreContentType(true).execute();

			String body = rs.body();
			YDMAStringUtil.Print(body);
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);// 전체목록get

			// A "false" success flag is rethrown, including the per-minute query limit, so a failed
			// lookup is not mistaken for a new item.
			String checkSuccess = jsonobject.get("success").getAsString();
			if (checkSuccess.equals("false")) {
				heavySearchMessage = jsonobject.get("message").getAsString();
				throw new Exception(heavySearchMessage);
			}

			JsonArray prodjson = (JsonArray) jsonobject.get("data");

			// Only the first row with StatusCode "11" yields a number; rows with other status
			// codes are skipped.
			if (prodjson.size() > 0) {
				for (int i = 0; i < prodjson.size(); i++) {
					JsonObject prodJson2 = (JsonObject) prodjson.get(i);
					String status = prodJson2.get("StatusCode").getAsString();

					if (status.equals("11")) {
						shopprodno = prodJson2.get("SiteGoodsNo").getAsString();
					}
					if (!shopprodno.equals(""))
						return shopprodno;
				}
			}
			// The 2s pause runs only when nothing is found, which spaces out repeated lookups
			// under the 30-queries-per-minute limit.
			Thread.sleep(2000);
			return shopprodno;
		} catch (Exception e) {

			// Every failure, including the limit message thrown above, is rewrapped; only the
			// limit text keeps its detail.
			if (heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다"))
				throw new Exception("상품조회실패 : " + heavySearchMessage);
			throw new Exception("상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다.");
		}
	}
	/**
	 * Same lookup on the single-goods list, filtered by seller id; it reads the IAC or GMKT
	 * columns depending on shopcd.
	 */
	public String getisExistsProdNoV2(String compayny_goods_cd, Map<String, String> cookie, String shopcd,
			String shopid) throws Exception {
		String shopprodno = "";
		String heavySearchMessage = "";
		try {
			
			String site = shopcd.equals("shop00671") ? "1" : "2";

			int idx = 1;
			int start = 0;
			int limit = 30;

			String json = new StringBuilder("{\"Keyword\":\"").append(compayny_goods_cd).append("\",\"SiteId\":\"")
					.append(site).append("\",\"CategorySiteId\":-1,\"CategoryCode\":\"\",\"CategoryLevel\":\"\",\"TransPolicyNo\":0")
					.append(",\"StatusCode\":\"\",\"SearchDateType\":0,\"SearchStartDate\":\"\",\"SearchEndDate\":\"\"")
					.append(",\"SellerId\":\"").append(shopid).append("\",\"SellerSiteId\":\"").append(site).append("\",\"StockQty\":-1,\"SellPeriod\":0,\"DiscountUseIs\":-1")
					.append(",\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"OptSelUseIs\":-1,\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0")
					.append(",\"FocusPlusEnd\":0,\"GoodsIdType\":\"S\",\"GoodsIds\":\"\",\"ShopCateReg\":-1,\"IsTPLUse\":\"\",\"SellMinPrice\":0,\"SellMaxPrice\":0")
					.append(",\"OrderByType\":11,\"GroupOrderByType\":1,\"IsGroupUse\":\"\",\"IsApplyEpin\":\"\",\"IsConvertSingleGoods\":\"\",\"DisplayLimityn\":\"\"}")
					.toString();	

			Connection.Response rs = Jsoup
					.connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=1617695796702")
					.cookies(cookie)
					.header("Host", "www.esmplus.com")
					.header("Origin", "http://www.esmplus.com")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("paramsData", json).data("page", String.valueOf(idx)).data("start", String.valueOf(start))
					.data("limit", String.valueOf(limit)).referrer("http://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
					.method(Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true).ignoreContentType(true)
					.execute();

			String body = rs.body();
			YDMAStringUtil.Print(body);
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);// 전체목록get

			String checkSuccess = jsonobject.get("success").getAsString();
			// As in the first method, a "false" success flag is rethrown.
			if (checkSuccess.equals("false")) {
				heavySearchMessage = jsonobject.get("message").getAsString();
				throw new Exception(heavySearchMessage);
			}else {
				JsonArray prodjson = (JsonArray) jsonobject.get("data");
	
				if (prodjson.size() > 0) {
					for (int i = 0; i < prodjson.size(); i++) {
						JsonObject prodJson2 = (JsonObject) prodjson.get(i);
						
						// "shop00671" reads the IAC status and number; any other shop code reads
						// the GMKT pair.
						if(shopcd.equals("shop00671")) {
							String status = prodJson2.get("StatusCodeIAC").getAsString(); 
							if (status.equals("11")) {
								shopprodno = prodJson2.get("SiteGoodsNoIAC").getAsString();
							}
						}else {
							String status = prodJson2.get("StatusCodeGMKT").getAsString(); 
							if (status.equals("11")) {
								shopprodno = prodJson2.get("SiteGoodsNoGMKT").getAsString();
							}
						} 
						if (!shopprodno.equals("") )
							return shopprodno;
					}
				}
			} 
			Thread.sleep(2000);
			return shopprodno;
		} catch (Exception e) {
			if (heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다"))
				throw new Exception("상품조회실패 : " + heavySearchMessage);
			throw new Exception("상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다.");
		}
	} 
	/**
	 * Lookup through the newer goods search API; it accepts status "11" or "21", unlike the older
	 * methods, which accept only "11".
	 */
	public String getisExistsProdNoV2_New(String compayny_goods_cd, Map<String, String> cookie, String shopcd,
			String shopid) throws Exception {
		String shopprodno = "";
		String message = "";
		try {

			String site = shopcd.equals("shop00671") ? "1" : "2";
			StringBuffer json = new StringBuffer(); 
			// compayny_goods_cd is sent as goodsIds, not as keyword, and pageSize 500 is used with
			// no further paging, so matches beyond the first page are not read.
			json.append("{\"query\":{\"goodsIds\":\""+compayny_goods_cd+"\",\"keyword\":\"\",\"sellStatus\":[],");
			json.append("\"siteSellerId\":[{\"siteId\":"+site+",\"sellerId\":\""+shopid+"\"}],\"category\":{},");
			json.append("\"registrationDate\":{},\"shipping\":{},\"additionalService\":[]},");
			json.append("\"pageIndex\":1,\"pageSize\":500,\"sortField\":0,\"sortOrder\":1}"); 

			Connection.Response rs = Jsoup
					.connect("https://item.esmplus.com/api/ea/goods/search")
					.cookies(cookie)
					.header("Host", "item.esmplus.com")
					.header("Origin", "https://item.esmplus.com")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36")
					.referrer("https://item.esmplus.com/goods/list")
					.requestBody(json.toString())
					.method(Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true).ignoreContentType(true)
					.execute();

			String body = rs.body();
			YDMAStringUtil.Print(body);
			// The 3s wait comes after every request, before parsing, whatever the outcome.
			Thread.sleep(3000); 
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);// 전체목록get

			message = jsonobject.get("message").getAsString();
			// Success is detected only by the exact message "성공"; other messages return "" unless
			// they report the rate limit.
			if (!message.equals("성공")) {
				
				if (message.contains("상품 조회 수가 1분에 30회를 초과하였습니다")) {
					throw new Exception(message);
				}
			} else {
				JsonObject data = (JsonObject) jsonobject.get("data");
				
				JsonArray prodjson = (JsonArray) data.get("items");

				if (prodjson.size() > 0) {
					for (int i = 0; i < prodjson.size(); i++) {
						JsonObject prodJson2 = (JsonObject) prodjson.get(i);
						JsonObject siteGoodsNo = (JsonObject)prodJson2.get("siteGoodsNo");
						JsonObject sellStatus = (JsonObject)prodJson2.get("sellStatus");
						if (shopcd.equals("shop00671")) {
							if (sellStatus.get("iac").getAsString().equals("11") 
									|| sellStatus.get("iac").getAsString().equals("21")) {
								shopprodno = siteGoodsNo.get("iac").getAsString();
								
							}
						} else {
							if (sellStatus.get("gmkt").getAsString().equals("11") 
									|| sellStatus.get("gmkt").getAsString().equals("21")) {
								shopprodno = siteGoodsNo.get("gmkt").getAsString(); 
							}
						}
						if (!shopprodno.equals(""))
							return shopprodno;
					}
				}
			}
			return shopprodno;
		} catch (Exception e) {
			if (message.contains("상품 조회 수가 1분에 30회를 초과하였습니다"))
				throw new Exception("상품조회실패 : " + message);
			// The original error text is kept in brackets here, unlike in the older methods.
			throw new Exception("상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다. ["+e.getMessage()+"]");
		}
	}
}
