package com.qualevex.mlink.yellim.shop.data.alwayz;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/*
 * 올웨이즈 주문확인 처리 
 * */
public class AlwayzOrderConfirmCommand extends IShopOrderAlwayzCommand {
	
	
	private static IShopOrderCommand instance = new AlwayzOrderConfirmCommand();
	public static IShopOrderCommand getInstance() {return instance;}
	
	private AlwayzOrderConfirmCommand() {}
	
	@Override
	public int Search(String URL,String startdt, String enddt) throws Exception {
		return super.Search(URL,startdt,enddt); 
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			/* 1. 로그인 */
			Map<String, String> loginInfo = IShopCommonLogin.loginAlwayzInfo(param.get(0).getShop_userid(),param.get(0).getShopPw(),param.get(0).getShopid());
			
			// One request per order; the single token from the first element is used for all of
			// them.
			for(ShopOrderMstDto dto:param) {
				/* 2. 주문확인처리를 위해 순서대로 바디값 생성 */
				String json = "{\"orderIds\":[\"" + dto.getOrder_id() + "\"]}";
				
				/* 3. 서버 리퀘스트 */
			    Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/orders/pre-shipping")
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
				
				/* 4. 처리결과 확인 */
				JsonParser jsonParser = new JsonParser();
				JsonObject jsonObject = (JsonObject) jsonParser.parse(body); //response data
				int status = jsonObject.get("status").getAsInt();	

				// Unlike the shipping endpoints, success here is status 200.
				if(status == 200) {
					// "100" is the status this order gets after confirmation, and the context
					// routes it to the new-order command.
					dto.setOrder_status("100"); //필드명 업데이트 하기위해 장만
					dto.setResult_code("1");
				}else {
					//result_code -1 일시 처리결과 실패
					dto.setResult_code("-1");
				}
				
				retList.add(dto);
			}
			
			
		} catch (Exception e) {
			// The cause is dropped, and results for orders already confirmed are lost.
			throw new Exception("올웨이즈 주문확인 처리 중 에러가 발생했습니다.");
		}
		return retList;
	}


}
