package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

public class WemarketOrderNewCommand  extends IShopWemarketOrderCommand {
	/**
	 * Eagerly created single instance, returned by getIstance.
	 */
	private static IShopOrderCommand instance =new WemarketOrderNewCommand();

	/**
	 * This is the same map object as IShopCommonLogin.cokieManager, so logins made there are
	 * visible here.
	 */
	public static Map<String, Map<String, String>> cokieManager =IShopCommonLogin.cokieManager;
	/**
	 * Hyphens are stripped from the MAC address before it becomes part of the cookie cache key.
	 */
	String macAddress =IShopCommonLogin.getLocalMacAddress().replace("-", "");

	public static IShopOrderCommand getIstance() {
		return instance;
	}

	WemarketOrderNewCommand() {}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		Map<String,String> mapCookie = new HashMap<String,String>();
		ChromeDriver  driver = null;
		try {

			// Only the first element of param is used. startDt and endDt must have at least 8
			// leading characters in yyyyMMdd form, which are rewritten as yyyy-MM-dd.
			String startDate = param.get(0).getStartDt().substring(0, 8);
			startDate = startDate.substring(0, 4)+"-"+startDate.substring(4, 6)+"-"+startDate.substring(6, 8);
			String endDate = param.get(0).getEndDt().substring(0, 8);
			endDate  = endDate.substring(0, 4)+"-"+endDate.substring(4, 6)+"-"+endDate.substring(6, 8);
			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
			Date sdate = formatter.parse(startDate);
			Date edate = formatter.parse(endDate);
			long range = edate.getTime() - sdate.getTime();
			// The day count is the whole-day gap between the two dates, with its sign dropped.
			// Plus one below makes both ends inclusive, so a start and end two days apart give 3
			// passes and the same day gives 1. If the end is before the start, the loop still
			// walks forward from the start date.
			range = Math.abs(range/(24 * 60 * 60 * 1000));
			++range;
			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();

			cal1.setTime(sdate);
			cal2.setTime(sdate);

			// The cache key joins the MAC address, user id, password and shop id, so changing any
			// of them forces a new login.
			String key =String.format("%s%s%s%s",macAddress,param.get(0).getShop_userid(),param.get(0).getShopPw(),param.get(0).getShopid());

			// Cached cookies are reused only if the health check passes. Otherwise a fresh login
			// runs and the cookies are read back from cokieManager under the same key.
			if( cokieManager.get(key) != null && IShopCommonLogin.isHealthCheck(key,cokieManager.get(key),param.get(0).getShopid(),param.get(0).getShop_userid())){
				mapCookie =cokieManager.get(key);
			}else{
				driver = IShopCommonLogin.loginWemarket(param.get(0).getShop_userid(),param.get(0).getShopPw(),true,param.get(0).getShopid());
				mapCookie =cokieManager.get(key);
			}

			// Each day runs the NEW, CONFIRM and COMPLETE queries in that order, and all three
			// append to the same ret list.
			for(int i =0;i<(int)range;i++){
				getNewOrder(param, ret, startDate, mapCookie);
				OrderOk(param, ret, startDate, mapCookie); // 발송전
				getDeliveryCompleted(param, ret, startDate,mapCookie);
				cal1.add(Calendar.DATE,1);
				startDate = formatter.format(cal1.getTime());
			}

			return ret;
		} catch (Exception e) {
			throw new Exception("위메프 신규 주문 수집 중에 에러가 발생했습니다.");
		}finally{
			// The driver exists only when a fresh login happened here. It is closed and quit on
			// both success and failure.
			if(driver !=null){
				driver.close();
				driver.quit();
			}
		}
	}

	public  List<ShopOrderMstDto> getNewOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String date,Map<String,String> cookie) throws Exception{
		try {

			// The window covers one whole calendar day, from 00:00:00 to 23:59:59.
			String json = "{ \"fromDate\": \""+ date +" 00:00:00\", \"toDate\": \""+ date +" 23:59:59\", \"type\": \"NEW\" }";
			Connection.Response response = Jsoup.connect("http://api.order-relay.example:8082/wemarket/api/v2/getOrderList")
					.header("apiKey",param.get(0).getApikey())
					.header("Accept", "application/json")
					.header("Content-Type", "application/json")
					.requestBody(json)
					.followRedirects(true).ignoreContentType(true).method(Connection.Method.POST).execute();
			String body  = response.body();

			JsonParser jsonParser = new JsonParser();
			// If "data" or "bundle" is missing, the cast or next get fails and surfaces as the
			// generic exception below.
			JsonObject jsonObject = (JsonObject)jsonParser.parse(body);
			jsonObject = (JsonObject) jsonObject.get("data");

			JsonArray arr = (JsonArray)jsonObject.get("bundle");
			// NEW and CONFIRM orders are both stored with status "100". Only COMPLETE uses "410".
			List<ShopOrderMstDto> params = getJsonManager(arr, param, "100");
			if( params.size() != 0){
				ret.addAll(params);
			}

			return ret;

		} catch (Exception e) {
			throw new Exception("위메프 주문 신규 수집 중 에러가 발생했습니다.");
		}
	}

	private List<ShopOrderMstDto> OrderOk(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String date,Map<String,String> cookie) throws Exception{
		try {
			String json = "{ \"fromDate\": \""+ date +" 00:00:00\", \"toDate\": \""+ date +" 23:59:59\", \"type\": \"CONFIRM\" }";
			Connection.Response response = Jsoup.connect("http://api.order-relay.example:8082/wemarket/api/v2/getOrderList")
					.header("apiKey",param.get(0).getApikey())
					.header("Accept", "application/json")
					.header("Content-Type", "application/json")
					.requestBody(json)
					.followRedirects(true).ignoreContentType(true).method(Connection.Method.POST).execute();
			String body  = response.body();
			// A reply whose resultCode is null is treated as "no orders" and leaves ret unchanged.
			if(body.contains("\"resultCode\":null")){
				return ret;
			}

			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject)jsonParser.parse(body);
			jsonObject = (JsonObject) jsonObject.get("data");

			JsonArray arr = (JsonArray)jsonObject.get("bundle");
			List<ShopOrderMstDto> params = getJsonManager(arr, param, "100");
			if( params.size() != 0){
				ret.addAll(params);
			}
			return ret;
		} catch (Exception e) {
			throw new Exception("위메프 신규 주문 수집 중 에러가 발생했습니다.");
		}
	}
	public  List<ShopOrderMstDto> getDeliveryCompleted(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String date,Map<String,String> cookie) throws Exception{
		try {
			String json = "{ \"fromDate\": \""+ date +" 00:00:00\", \"toDate\": \""+ date +" 23:59:59\", \"type\": \"COMPLETE\" }";
			Connection.Response response = Jsoup.connect("http://api.order-relay.example:8082/wemarket/api/v2/getOrderList")
					.header("apiKey",param.get(0).getApikey())
					.header("Accept", "application/json")
					.header("Content-Type", "application/json")
					.requestBody(json)
					.followRedirects(true).ignoreContentType(true).method(Connection.Method.POST).execute();
			String body  = response.body();
			if(body.contains("\"resultCode\":null")){
				return ret;
			}

			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject)jsonParser.parse(body);
			JsonObject data =jsonObject.get("data").getAsJsonObject();
			JsonArray arr = (JsonArray)data.get("bundle");
			List<ShopOrderMstDto> params = getJsonManager(arr, param, "410");
			if( params.size() != 0){
				ret.addAll(params);
			}
			return ret;
		} catch (Exception e) {
			throw new Exception("위메프 주문 수집 중 에러가 발생했습니다.");
		}
	}

	@SuppressWarnings({ "unused", "serial" })
	private List<ShopOrderMstDto> getJsonManager(JsonArray jsonArray, List<ShopOrderMstDto> param,String orderStatus) throws Exception{

		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
		try {
			if(jsonArray.size() > 0){
				for(Integer i =0; i < jsonArray.size(); i ++ ){
					JsonObject object = (JsonObject) jsonArray.get(i);
					JsonArray product_arr = (JsonArray) object.get("orderProduct");
					// One dto is built per orderOption, keyed by orderOptionNo, so a bundle with
					// several products or options yields several rows.
					for(int j = 0; j<product_arr.size(); j++) {
						JsonObject product = (JsonObject) product_arr.get(j);
						JsonArray option_arr = (JsonArray) product.get("orderOption");
						for(int k=0; k<option_arr.size(); k++) {
							JsonObject option = (JsonObject) option_arr.get(k);
							String orderno = option.get("orderOptionNo").getAsString();
							// Options already stored through ShopOrderDao are skipped, so
							// re-running the same dates adds only unseen options.
							if( !ShopOrderDao.get().isOrdered(orderno)){

								ShopOrderMstDto dto= new ShopOrderMstDto();
								dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
								dto.setOrder_status(orderStatus);
								dto.setShopid(param.get(0).getShopid());
								dto.setShop_userid(param.get(0).getShop_userid());

								dto.setCopy_idx(object.get("bundleNo").getAsString()); //번들
								dto.setMall_product_id(product.get("productNo").getAsString()); //상품번호

								dto.setOrder_id(orderno);  //option - orderOptionNo
								dto.setUser_name(object.get("buyerName").getAsString());
								dto.setP_product_name(product.get("productName").getAsString());
								dto.setP_sku_value(option.get("optionName").getAsString());
								dto.setSale_cnt(option.get("optionQty").getAsString());
								// shipPrice belongs to the bundle, so every option row from the
								// same bundle carries the same delv_cost.
								int delv_cost = object.get("shipPrice").getAsInt(); //delivery
								// The unit price is the sale price plus the option add price. For
								// example, 10000 + 2000 = 12000, and with optionQty 3 the total
								// cost is 36000.
								int prd_cost = option.get("optionSalePrice").getAsInt() + option.get("optionAddPrice").getAsInt(); //보정가격 필요한가 ?
								dto.setTotal_cost(String.valueOf(prd_cost * option.get("optionQty").getAsInt()));
								dto.setSale_cost(String.valueOf(prd_cost));
								dto.setOrder_date(object.get("payDate").getAsString());
								JsonObject delivery = (JsonObject) object.get("delivery");
								JsonObject addr = (JsonObject) delivery.get("shipAddress");
								dto.setReceive_name(delivery.get("name").getAsString());
								dto.setReceive_cel(phonenumber_check(delivery.get("phone")));
								// The fixed and detail address parts are joined with a single
								// space.
								dto.setReceive_addr(addr.get("addrFixed").getAsString()+" "+addr.get("addrDetail").getAsString());
								dto.setReceive_zipcode(addr.get("zipcode").getAsString());
								dto.setDelv_msg(addr.get("message").getAsString()); //shipAddress - message
								dto.setUser_cel(phonenumber_check(object.get("buyerPhone")));
								dto.setMall_exp_cd(object.get("purchaseNo").getAsString());
								dto.setCompayny_goods_cd(product.get("sellerProductCode").getAsString());

								dto.setWon_cost("0");//정산금액
								// A JSON null commission counts as 0. The commission is taken per
								// unit before multiplying by quantity: (12000 - 1500) * 3 = 31500.
								int commision = option.get("optionCommissionPrice").isJsonNull()?0:option.get("optionCommissionPrice").getAsInt();
								String minus = String.valueOf((Integer.parseInt(dto.getSale_cost()) - commision )*option.get("optionQty").getAsInt());
								dto.setMall_won_cost(minus); //해당상품가격 -위메프 수수료
								dto.setDelv_cost(String.valueOf(delv_cost));

								dto.setDelivery_method_str2(object.get("prepayment").getAsString());

								dto.setDelivery_id("");
								dto.setInvoice_no("");
								dto.setProduct_id("");
								dto.setCompno("");
								dto.setLabel("");
								dto.setUser_tel("");
								dto.setUser_email("");

								dto.setReceive_tel("");    	 // not received, set empty
								dto.setReceive_email("");// not received, set empty

								dto.setPay_cost("0");    // 결제금액 not here payment cost
								dto.setBox_ea("0");      // not using."0"
								dto.setSku_value("");
								dto.setAuthkey1(param.get(0).getAuthkey1());
								dto.setResult_code("1");

								dtolist.add(dto);
							}
						}

					}
				}

				return dtolist;

			} else {
				return dtolist;
			}

		} catch (Exception e) {
			throw new Exception("위메프 신규 주문 수집 중 에러가 발생했습니다.");
		}
	}

	/**
	 * This variant reads a flat array where each element is one order keyed by orderNo, with
	 * product, option and address fields at the top level.
	 */
	private List<ShopOrderMstDto> getJsonManager1(JsonArray jsonArray, List<ShopOrderMstDto> param,String orderStatus) throws Exception{

		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
		try {
			if(jsonArray.size() > 0){
				for(Integer i =0; i < jsonArray.size(); i ++ ){
					JsonObject object = (JsonObject) jsonArray.get(i);
					String orderno = object.get("orderNo").getAsString();
					if( !ShopOrderDao.get().isOrdered(orderno)){
						ShopOrderMstDto dto= new ShopOrderMstDto();
						dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
						dto.setOrder_status(orderStatus);
						dto.setShopid(param.get(0).getShopid());
						dto.setShop_userid(param.get(0).getShop_userid());

						dto.setCopy_idx(object.get("bundleNo").getAsString()); //번들
						dto.setMall_product_id(object.get("prodNo").getAsString()); //상품번호
						dto.setOrder_id(orderno);  //ORDER번호
						dto.setUser_name(object.get("buyerName").getAsString()); //주문자이름
						dto.setP_product_name(object.get("prodNm").getAsString()); //상품명
						dto.setP_sku_value(object.get("optionName").getAsString()); //옵션명
						dto.setSale_cnt(object.get("prodQty").getAsString()); //상품수량

						int delv_cost = object.get("shipPrice").getAsInt(); //배송가격
						int prd_cost = object.get("optionSalePrice").getAsInt() + object.get("optionAddPrice").getAsInt(); //보정가격 필요한가 ?
						dto.setTotal_cost(String.valueOf(prd_cost * object.get("optionQty").getAsInt()));
						dto.setSale_cost(String.valueOf(prd_cost));  //판매가격
						dto.setOrder_date(object.get("payDate").getAsString());  //결제일시
						dto.setReceive_name(object.get("name").getAsString());
						dto.setReceive_cel(phonenumber_check(object.get("phone"))); //배송지전화
						dto.setReceive_addr(object.get("addrFixed").getAsString()+" "+object.get("addrDetail").getAsString()); //배송지 상세 주소
						dto.setReceive_zipcode(object.get("zipcode").getAsString());
						dto.setDelv_msg(object.get("message").getAsString()); //배송메세지
						dto.setUser_cel(phonenumber_check(object.get("buyerPhone"))); //구매자전화
						dto.setMall_exp_cd(object.get("purchaseNo").getAsString());
						dto.setCompayny_goods_cd(object.get("sellerProductCode").getAsString());  //자체 상품 ID

						dto.setWon_cost("0");//정산금액

						int commision = object.get("optionCommissionPrice").isJsonNull()?0:object.get("optionCommissionPrice").getAsInt();
						String minus = String.valueOf((Integer.parseInt(dto.getSale_cost()) - commision )*object.get("optionQty").getAsInt());
						dto.setMall_won_cost(minus); //해당상품가격 -위메프 수수료
						dto.setDelv_cost(String.valueOf(delv_cost));

						dto.setDelivery_method_str2(object.get("prepayment").getAsString());

						dto.setDelivery_id("");
						dto.setInvoice_no("");
						dto.setProduct_id("");
						dto.setCompno("");
						dto.setLabel("");
						dto.setUser_tel("");
						dto.setUser_email("");

						dto.setReceive_tel("");    	 // not received, set empty
						dto.setReceive_email("");// not received, set empty
						dto.setPay_cost("0");    // 결제금액 not here payment cost
						dto.setBox_ea("0");      // not using."0"
						dto.setSku_value("");
						dto.setAuthkey1(param.get(0).getAuthkey1());
						dto.setResult_code("1");

						dtolist.add(dto);
					}
				}

				return dtolist;

			} else {
				return dtolist;
			}

		} catch (Exception e) {
			throw new Exception("위메프 신규 주문 수집 중 에러가 발생했습니다.");
		}
	}

	/**
	 * Formats a phone value by its length. 12 characters split 4-4-4, 11 split 3-4-4, and any
	 * other length is returned unchanged. A JSON null gives an empty string. The element itself
	 * must not be Java null, so a missing field throws.
	 */
	public String phonenumber_check(JsonElement ele) {

		String num = "";
		if(ele.isJsonNull() || ele.toString().equals("null") || ele.toString().trim().equals("")) {
			return num;
		}else{
			if(ele.getAsString().length() == 12){
				num = ele.getAsString();
				num = num.substring(0,4)+"-"+num.substring(4,8)+"-"+num.substring(8,12);
			}else if(ele.getAsString().length() == 11){
				num = ele.getAsString();
				num = num.substring(0,3)+"-"+num.substring(3,7)+"-"+num.substring(7,11);
			}else {
				num = ele.getAsString();
			}
		}
		return num;
	}
}
