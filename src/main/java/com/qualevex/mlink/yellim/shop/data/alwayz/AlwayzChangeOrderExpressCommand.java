package com.qualevex.mlink.yellim.shop.data.alwayz;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/*
 * 올웨이즈 송장번호 수정 
 * */
public class AlwayzChangeOrderExpressCommand extends IShopOrderAlwayzCommand{

	private static AlwayzChangeOrderExpressCommand instance = new AlwayzChangeOrderExpressCommand();
	public static AlwayzChangeOrderExpressCommand getInstance() {return instance;}
	
	private AlwayzChangeOrderExpressCommand() {}
	

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			/* 1. 로그인 */
			Map<String, String> loginInfo = IShopCommonLogin.loginAlwayzInfo(param.get(0).getShop_userid(),param.get(0).getShopPw(),param.get(0).getShopid());
			
			// Every order is sent with the single token from the first element's login, so all
			// entries must belong to the same seller account.
			for(ShopOrderMstDto shopOrderMstDto:param) {
				/* 2.업체정보+orderId로 서버에서 물류처코드 가져옴 */
				ShopDeliveryDto shopDeliveryDto = ShopCommonDao.get().getShippingInfo(shopOrderMstDto);
				// Values are concatenated into the JSON unescaped; a quote or backslash in any
				// field breaks the body.
				String json = "{\"shippingInfos\":[{\"orderId\":\"" + shopOrderMstDto.getOrder_id()+"\","
									+"\"shippingInfo\":{\"_id\":\""+shopDeliveryDto.getDs_code()+"\","
									+"\"shippingCompanyName\":\""+shopDeliveryDto.getDivNM()+"\","
									+"\"shippingCompanyCode\":\""+shopOrderMstDto.getDelivery_id()+"\","
									+"\"externalInfo\":{\"naver\":\""+shopDeliveryDto.getDivNM()+"\"},"
									+"\"shippingNumber\":\""+shopOrderMstDto.getInvoice_no()+"\"}"
									+"}],"
									+"\"status\":\"pre-shipping\"}";
				
			    Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/edit-shipping-info/bulk")
						.header("Connection", "keep-alive")
						.header("Content-Type", "application/json")
						.header("x-access-token", loginInfo.get("token"))
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
						.method(Connection.Method.PUT)
						.requestBody(json)
						.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.followRedirects(true)
		    			.execute();
			    
				String body = rs.body();
				
				JsonParser jsonParser = new JsonParser();
				JsonObject jsonObject = (JsonObject) jsonParser.parse(body); //response data
				int status = jsonObject.get("status").getAsInt();	

				JsonObject data = (JsonObject)jsonObject.get("data");
				// This endpoint reports success as status 2000, not 200, and also needs
				// data.success to be true.
				if(status == 2000 && data.get("success").getAsBoolean()) {
					JsonArray list = (JsonArray)data.get("list");
					for(int i=0;i<list.size();i++) {
						JsonObject listData = (JsonObject)list.get(i);
						
						// Only the list entry whose fid matches this order id can mark it done; if
						// none matches, or that entry failed, result_code is left as it was, not
						// set to -1.
						if(listData.get("fid").getAsString().equals(shopOrderMstDto.getOrder_id())) {
							if(listData.get("success").getAsBoolean()) {
								shopOrderMstDto.setOrder_status("403"); //필드명 업데이트 하기위해 장만
								shopOrderMstDto.setResult_code("1");
							}
						}
					}
				}else {
					//result_code -1 일시 처리결과 실패
					shopOrderMstDto.setResult_code("-1");
				}
				
				retList.add(shopOrderMstDto);
			}
		} catch (Exception e) {
			// The original exception is discarded, and orders processed before the failure are not
			// returned.
			throw new Exception("올웨이즈 송장 수정 중 에러가 발생했습니다.");
		}
		return retList;
	}


}
