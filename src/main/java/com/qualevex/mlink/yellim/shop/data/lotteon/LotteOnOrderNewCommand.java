package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Collects orders day by day for three progress steps and maps them into ShopOrderMstDto. The
 * input list carries only the shop's search settings, read from its first element.
 */
public class LotteOnOrderNewCommand extends IShopLotteOnOrderCommand{

	private static IShopOrderCommand instance = new LotteOnOrderNewCommand();
	public static IShopOrderCommand getIstance() {
		return instance;
	}
	
	LotteOnOrderNewCommand()
	{
		
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> orders) throws Exception {
		
		List<ShopOrderMstDto> ret_list = new ArrayList<>();
		
		try {
			// Only the yyyyMMdd prefix is used, so the time part of the start and end values is
			// ignored. Each value needs at least 8 characters, or substring throws.
			String startdt = orders.get(0).getStartDt().substring(0, 8);
			String enddt = orders.get(0).getEndDt().substring(0, 8);
			
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			Date sdate = formatter.parse(startdt);
			Date edate = formatter.parse(enddt);
			
			// The day count is inclusive. The same start and end day gives 1, and an end two days
			// after the start gives 3. Because of abs, a reversed range yields the same count, but
			// the loop still walks forward from the start date.
			long range = (Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000)))+1;
			
			
			 Calendar cal1 = Calendar.getInstance();
			 Calendar cal2 = Calendar.getInstance();
			 
			 cal1.setTime(sdate);
			 cal2.setTime(sdate);
			
			// Each day makes three requests. The results are appended to ret_list in place, and
			// the return values are ignored.
			for (int i = 0; i < (int)range; i++) {
				
				//new order
				getNewOrder(orders,ret_list,startdt);
				
				//export before
				getBeforeDelivery(orders,ret_list,startdt);
				
				//export completed
				deliveryCompleted(orders,ret_list,startdt);
				cal1.add(Calendar.DATE, 1);
				
				// The date is advanced through Calendar, so month and year rollovers are handled.
				startdt = formatter.format(cal1.getTime());
			}
			
			
		} catch (Exception e) {
			// Any failure, including one in a later day, discards everything collected so far. The
			// caller gets only this message, without the cause.
			throw new Exception("롯데온 신규 주문 수집 중에 에러가 발생했습니다.");
		}
		
		return ret_list;
	}
	
	private List<ShopOrderMstDto> getNewOrder(List<ShopOrderMstDto> orders, List<ShopOrderMstDto> ret_list,String date) throws Exception
	{
		
		// The search covers one full day, 000000 to 235959 of the given yyyyMMdd date, for
		// progress step 11.
		String json = new StringBuilder().append("{\"srchStrtDt\":\"").append(date).append("000000").append("\",").append("\"srchEndDt\":\"").append(date).append("235959").append("\",").append("\"odPrgsStepCd\":\"11\"}").toString();
		
		Connection.Response response = Jsoup.connect("https://openapi.lotteon.com/v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch")
				  .header("Authorization", new StringBuilder().append("Bearer ").append(orders.get(0).getApikey()).toString())
				  .header("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				  .header("Accept", "application/json")
				  .header("Accept-Language", "ko")
				  .header("X-Timezone", "GMT+09:00")
				  .header("Content-Type", "application/json")
				  .requestBody(json)
				  .followRedirects(true)
				  .ignoreContentType(true)
                  .method(Connection.Method.POST)
                  .execute();
		
		String body = response.body();
		
		JsonParser jsonParser = new JsonParser();
		JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
		// If the response has no "data" object or no list, the casts or lookups throw. A missing
		// or JSON-null list gives null, which getJsonManager skips.
		jsonObject = (JsonObject) jsonObject.get("data");
		JsonArray neworders = (JsonArray) jsonObject.get("deliveryProgressStateList");
		
		//새로운 표준형식 dto로 변환
		ret_list = getJsonManager(neworders,orders,"100",ret_list);
		
		return ret_list;
	}
	
	private List<ShopOrderMstDto> getBeforeDelivery(List<ShopOrderMstDto> orders, List<ShopOrderMstDto> ret_list,String date) throws Exception
	{
		
		// Step 12 orders are stored with the same status "100" as step 11 orders.
		String json = new StringBuilder().append("{\"srchStrtDt\":\"").append(date).append("000000").append("\",").append("\"srchEndDt\":\"").append(date).append("235959").append("\",").append("\"odPrgsStepCd\":\"12\"}").toString();
		
		Connection.Response response = Jsoup.connect("https://openapi.lotteon.com/v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch")
				  .header("Authorization", new StringBuilder().append("Bearer ").append(orders.get(0).getApikey()).toString())
				  .header("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				  .header("Accept", "application/json")
				  .header("Accept-Language", "ko")
				  .header("X-Timezone", "GMT+09:00")
				  .header("Content-Type", "application/json")
				  .requestBody(json)
				  .followRedirects(true)
				  .ignoreContentType(true)
                  .method(Connection.Method.POST)
                  .execute();
		
		String body = response.body();
		
		JsonParser jsonParser = new JsonParser();
		JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
		jsonObject = (JsonObject) jsonObject.get("data");
		JsonArray neworders = (JsonArray) jsonObject.get("deliveryProgressStateList");
		
		//새로운 표준형식 dto로 변환
		ret_list = getJsonManager(neworders,orders,"100",ret_list);
		
		return ret_list;
	}
	
	
	
	
	private List<ShopOrderMstDto> deliveryCompleted(List<ShopOrderMstDto> orders, List<ShopOrderMstDto> ret_list,String date) throws Exception
	{
		// Step 15 orders are stored with status "410".
		String json = new StringBuilder().append("{\"srchStrtDt\":\"").append(date).append("000000").append("\",").append("\"srchEndDt\":\"").append(date).append("235959").append("\",").append("\"odPrgsStepCd\":\"15\"}").toString();
		
		Connection.Response response = Jsoup.connect("https://openapi.lotteon.com/v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch")
				  .header("Authorization", new StringBuilder().append("Bearer ").append(orders.get(0).getApikey()).toString())
				  .header("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				  .header("Accept", "application/json")
				  .header("Accept-Language", "ko")
				  .header("X-Timezone", "GMT+09:00")
				  .header("Content-Type", "application/json")
				  .requestBody(json)
				  .followRedirects(true)
				  .ignoreContentType(true)
                  .method(Connection.Method.POST)
                  .execute();
		
		String body = response.body();
		
		JsonParser jsonParser = new JsonParser();
		JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
		jsonObject = (JsonObject) jsonObject.get("data");
		JsonArray neworders = (JsonArray) jsonObject.get("deliveryProgressStateList");
		
		//새로운 표준형식 dto로 변환
		ret_list = getJsonManager(neworders,orders,"410",ret_list);
		
		return ret_list;
	}
	
	
	/**
	 * json array for ShopOrderMstDto
	 */
	private List<ShopOrderMstDto> getJsonManager(JsonArray neworders,List<ShopOrderMstDto> orders, String orderStatus,List<ShopOrderMstDto> ret_list) throws Exception
	{
		
		try {
			if(neworders != null) {
				if(neworders.size() > 0) {
					for(int i = 0; i < neworders.size(); i++) {
						JsonObject neworder = (JsonObject) neworders.get(i);
						
						ShopOrderMstDto dto = new ShopOrderMstDto();
						dto.setEtc_msg(neworder.get("owhoDttm").getAsString());
						dto.setP_sku_id(neworder.get("sitmNm").getAsString());
						dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
						dto.setShopid(orders.get(0).getShopid());
						dto.setShop_userid(orders.get(0).getShop_userid());
						dto.setOrder_id(neworder.get("odNo").getAsString());
						dto.setMall_product_id(neworder.get("spdNo").getAsString());
						dto.setSku_id(neworder.get("sitmNo").getAsString());
						dto.setOrder_status(orderStatus);
						dto.setP_product_name(neworder.get("spdNm").getAsString());
						
						String ordDt = neworder.get("odCmptDttm").getAsString();
						// This reformats yyyyMMddHHmmss into yyyy-MM-dd HH:mm:ss. For example,
						// 20240102030405 becomes 2024-01-02 03:04:05. The value must have at least
						// 14 characters.
						ordDt = new StringBuilder().append(ordDt.substring(0, 4)).append("-").append(ordDt.substring(4, 6)).append("-").append(ordDt.substring(6, 8)).append(" ").append(ordDt.substring(8, 10)).append(":").append(ordDt.substring(10, 12)).append(":").append(ordDt.substring(12, 14)).toString();
						
						dto.setOrder_date(ordDt);
						dto.setProduct_name(neworder.get("spdNm").getAsString());
						dto.setP_sku_value(neworder.get("sitmNm").getAsString()); //sku값
						dto.setSku_value("");
						dto.setUser_name(neworder.get("odrNm").getAsString());
						dto.setUser_email(nullcheck(neworder.get("emlAddr")));
						dto.setUser_id("");
						dto.setReceive_name(neworder.get("dvpCustNm").getAsString());
						dto.setSale_cnt(String.valueOf(neworder.get("odQty").getAsInt()));
						dto.setSale_cost(String.valueOf(neworder.get("slPrc").getAsInt()));
						
						
						// Casting to int truncates any fractional amount. The pay cost is the sale
						// amount plus the delivery cost.
						int price = (int)neworder.get("slAmt").getAsDouble();
						int expprice = (int)neworder.get("dvCst").getAsDouble();
						
						dto.setDelv_cost(String.valueOf(expprice));//배송비
						dto.setTotal_cost(String.valueOf(price)); //총상품금액
						dto.setPay_cost(String.valueOf(price+expprice)); //구매금액
						dto.setMall_won_cost("0");
						dto.setReceive_cel(phonenumber_check(neworder.get("dvpMphnNo")));
						dto.setReceive_tel(phonenumber_check(neworder.get("dvpTelNo")));
						String addr = new StringBuilder().append(nullcheck(neworder.get("dvpStnmZipAddr"))).append(" ").append(nullcheck(neworder.get("dvpStnmDtlAddr"))).toString();
						dto.setReceive_addr(addr);
						dto.setReceive_zipcode(neworder.get("dvpZipNo").getAsString());
						dto.setDelv_msg(nullcheck(neworder.get("dvMsg")));
						dto.setUser_cel(phonenumber_check(neworder.get("mphnNo")));
						
						dto.setCompayny_goods_cd(neworder.get("epdNo").getAsString());
						dto.setMall_exp_cd(neworder.get("odSeq").getAsString());
						dto.setWon_cost("0");
						// A negative delivery cost leaves the delivery method unset.
						if(expprice > 0) {
							dto.setDelivery_method_str2("선결제");
						}else if(expprice == 0)
						{
							dto.setDelivery_method_str2("무료");
						}
						
						//결과 성공
						dto.setResult_code("1");
						
						ret_list.add(dto);
							
					}
					
				}
			}
		
		} catch (Exception e) {
			throw new Exception("롯데온 주문 신규 수집 중에 에러가 발생했습니다.");
		}
		
		return ret_list;
		
		
	}
	
	/**
	 * A 12-digit number is split 4-4-4 and an 11-digit number 3-4-4. Any other length is returned
	 * unchanged. JSON null or blank gives "". A Java null argument throws.
	 */
	public String phonenumber_check(JsonElement ele)
	{
		String num = "";
		
		if(!ele.isJsonNull() && !ele.toString().equals("null") && !ele.toString().trim().equals("")) {
			if(ele.getAsString().length() == 12)
			{
				num = ele.getAsString();
				num = new StringBuilder().append(num.substring(0, 4)).append("-").append(num.substring(4, 8)).append("-").append(num.substring(8,12)).toString();
				
			}else if(ele.getAsString().length() == 11) {
				num = ele.getAsString();
				num = new StringBuilder().append(num.substring(0, 3)).append("-").append(num.substring(3, 7)).append("-").append(num.substring(7,11)).toString();
			}else {
				num = ele.getAsString();
			}
			
		}
		
		return num;
	}
	
	public String nullcheck(JsonElement ele)
	{
		// Treats JSON null, a literal "null" text and a blank value as "". The argument itself
		// must not be a Java null.
		if(!ele.isJsonNull() && !ele.toString().equals("null") && !ele.toString().trim().equals("")) {
			return ele.getAsString();
			
		}else {
			return "";
		}
	}

}
