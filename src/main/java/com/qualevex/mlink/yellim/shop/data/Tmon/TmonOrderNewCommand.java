package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TmonOrderNewCommand extends IShopOrderTmonCommand {

	private static IShopOrderCommand instance = new TmonOrderNewCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	TmonOrderNewCommand() {
		
	}
	
	/**
	 * Collects three lists in a fixed order into one result: new orders, orders marked as
	 * received, then delivered orders. Each step logs in again and appends to the same list. Any
	 * failure is replaced by one generic exception, so the cause is not passed to the caller.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		try{

			List<ShopOrderMstDto> ret = new ArrayList<>();

			//신규
			getNewOrder(param, ret);

			//주문접수
			OrderOk(param, ret);

			//배송완료
			getDeliveryCompleted(param, ret);

			return ret;
		}
		catch(Exception e){
			throw new Exception("티몬 신규주문 수집 중 에러가 발생했습니다. ");
		}
	}
	
	public List<ShopOrderMstDto> getNewOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret) throws Exception{


		int loopcnt = 0;

		IShopCommonLogin is = new IShopCommonLogin(){};
		// Only the first element of param is read, for credentials, the date range and the auth
		// key. An empty list throws here.
		Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),"shop0076",true,param.get(0).getAuthkey1());
		// The SpcPassCampaign cookie is added before the first request in this step and in
		// getDeliveryCompleted. OrderOk sends its requests without it.
		cookies.put("SpcPassCampaign","1");
		String body1 = "";
		JsonParser jsonparser = new JsonParser();
		while(loopcnt< 20)
		{
			Connection.Response rs = Jsoup.connect("https://spc-www.tmon.co.kr/api/partners/customerContacts")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-www.tmon.co.kr/")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.ignoreHttpErrors(true)
					.followRedirects(true)
					.timeout(3000000)
					.execute();

			String body = rs.body();

			// Turns a yyyyMMdd value into the dotted form the list query expects, for example
			// "20240131" becomes "2024.01.31". The value must have at least 8 characters or
			// substring throws.
			String enddate = String.valueOf(param.get(0).getEndDt().substring(0,4) + "." + param.get(0).getEndDt().substring(4,6) + "." + param.get(0).getEndDt().substring(6,8));
			String startdate = String.valueOf(param.get(0).getStartDt().substring(0,4) + "." + param.get(0).getStartDt().substring(4,6) + "." + param.get(0).getStartDt().substring(6,8));



			// Saves the grid column layout before the list is requested. The column indexes read
			// in getJsonManager depend on this order, so changing the cols list shifts every index
			// used there.
			Jsoup.connect("https://spc.tmon.co.kr/delivery/SaveGridColumn")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/delivery/GridColumn")
					.header("Content-Type","application/x-www-form-urlencoded").header("Origin","https://spc.tmon.co.kr")
					.data("type","")
					.data("cols","delivery_group_srl^main_deal_srl^main_buy_srl^delivery_corp^delivery_number^send_booking_date^name^member_id^m_hp_enc^title^option_title^deal_count^total_amount^created_at^deal_message_value^consignee_name^consignee_phone^address^zipcode^delivery_msg^descriptions^delivery_status_name")
					.data("refresh_url","https://spc.tmon.co.kr/delivery?deliveryStatus=D2&delay=N")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.ignoreHttpErrors(true)
					.followRedirects(true)
					.timeout(3000000)
					.execute();


			// The contacts response must contain data.models with at least one entry. Its
			// partnerNo is the loginPartnerSrl that every list query needs.
			JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
			JsonObject jsonobject1 = (JsonObject)jsonobject.get("data");
			JsonArray jsonArray = (JsonArray) jsonobject1.get("models");
			JsonObject object = (JsonObject)jsonArray.get(0);
			String loginPartnerSrl = object.get("partnerNo").getAsString();


			// deliveryStatus=D1 selects the orders collected as status "100" in this step. The
			// list is requested with viewCount=50 and page=1 only, so at most 50 rows are read per
			// call.
			String url = "https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=N&loginPartnerSrl=" + loginPartnerSrl + "&page=1&sortTarget=&sortDirection=&periodOption=BDATE&searchStartDate="+startdate+"&searchEndDate="+ enddate + "&set_period=month&deliveryStatus=D1&delayRequest=ALL&searchOption=&searchText=&dealListType=ALL&viewCount=50&mainDealSerial=&_=";

			Connection.Response rs1 = Jsoup.connect(url)
					.header("Accept","application/json, text/javascript, */*; q=0.01")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N")
					.method(Connection.Method.GET)
					.timeout(3000000)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();

			body1 = rs1.body();

			// An HTML body means the list call returned a page rather than JSON, so the request is
			// repeated. It is retried up to 20 times with a one-second pause between tries. After
			// the last try the HTML body is parsed anyway and the parse fails.
			if(!body1.contains("html")) {
				break;
			}
			else {
				loopcnt++;
				Thread.sleep(1000);
			}

		}

		JsonObject jsonobjecta = (JsonObject)jsonparser.parse(body1);
		JsonArray jsonArray1 = (JsonArray) jsonobjecta.get("rows");

		// Rows from the new order list are stored with status "100".
		List<ShopOrderMstDto> params = getJsonManager(jsonArray1, param, "100",cookies);

		if(params != null)
			ret.addAll(params);
		return ret;

	}


	public List<ShopOrderMstDto> OrderOk(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret) throws Exception{


		int loopcnt = 0;

		IShopCommonLogin is = new IShopCommonLogin(){};
		Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),"shop0076",true,param.get(0).getAuthkey1());
		String body1 = "";

		JsonParser jsonparser = new JsonParser();
		while(loopcnt< 20)
		{
			Connection.Response rs = Jsoup.connect("https://spc-www.tmon.co.kr/api/partners/customerContacts")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-www.tmon.co.kr/")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.ignoreHttpErrors(true)
					.followRedirects(true)
					.timeout(3000000)
					.execute();

			String body = rs.body();

			String enddate = String.valueOf(param.get(0).getEndDt().substring(0,4) + "." + param.get(0).getEndDt().substring(4,6) + "." + param.get(0).getEndDt().substring(6,8));
			String startdate = String.valueOf(param.get(0).getStartDt().substring(0,4) + "." + param.get(0).getStartDt().substring(4,6) + "." + param.get(0).getStartDt().substring(6,8));



			JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
			JsonObject jsonobject1 = (JsonObject)jsonobject.get("data");

			JsonArray jsonArray = (JsonArray) jsonobject1.get("models");
			JsonObject object = (JsonObject)jsonArray.get(0);
			String loginPartnerSrl = object.get("partnerNo").getAsString();


			// deliveryStatus=D2 with page=1 and viewCount=50, so at most 50 rows are read. This
			// step uses the default grid columns from the session, which is saved by getNewOrder
			// before this runs.
			Connection.Response rs1 = Jsoup.connect("https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=N&loginPartnerSrl=" + loginPartnerSrl + "&page=1&" +
							"sortTarget=&sortDirection=&periodOption=BDATE&searchStartDate="+startdate+"&searchEndDate="+ enddate + "&" +
							"set_period=month&deliveryStatus=D2&delayRequest=ALL&searchOption=&searchText=&dealListType=ALL&" +
							"viewCount=50&mainDealSerial=&_=1594033804774")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D2&delay=N")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.ignoreHttpErrors(true)
					.followRedirects(true)
					.timeout(3000000)
					.execute();

			body1 = rs1.body();


			// An HTML body means the list call returned a page rather than JSON. It is retried up
			// to 20 times with a one-second pause, and after that the last body is parsed as is.
			if(!body1.contains("html")) {
				break;
			}
			else {
				loopcnt++;
				Thread.sleep(1000);
			}
		}

		JsonObject jsonobjecta = (JsonObject)jsonparser.parse(body1);
		JsonArray jsonArray1 = (JsonArray) jsonobjecta.get("rows");

		List<ShopOrderMstDto> params = getJsonManager(jsonArray1, param, "100",cookies);

		if(params != null)
			ret.addAll(params);
		return ret;

	}


	public List<ShopOrderMstDto> getDeliveryCompleted(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret) throws Exception{


		int loopcnt = 0;

		IShopCommonLogin is = new IShopCommonLogin(){};
		Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),"shop0076",true,param.get(0).getAuthkey1());
		cookies.put("SpcPassCampaign","1");
		String body1 = "";
		JsonParser jsonparser = new JsonParser();
		while(loopcnt< 20)
		{
			Connection.Response rs = Jsoup.connect("https://spc-www.tmon.co.kr/api/partners/customerContacts")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc-www.tmon.co.kr/")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.ignoreHttpErrors(true)
					.followRedirects(true)
					.timeout(3000000)
					.execute();

			String body = rs.body();

			String enddate = String.valueOf(param.get(0).getEndDt().substring(0,4) + "." + param.get(0).getEndDt().substring(4,6) + "." + param.get(0).getEndDt().substring(6,8));
			String startdate = String.valueOf(param.get(0).getStartDt().substring(0,4) + "." + param.get(0).getStartDt().substring(4,6) + "." + param.get(0).getStartDt().substring(6,8));



			JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
			JsonObject jsonobject1 = (JsonObject)jsonobject.get("data");
			JsonArray jsonArray = (JsonArray) jsonobject1.get("models");
			JsonObject object = (JsonObject)jsonArray.get(0);
			String loginPartnerSrl = object.get("partnerNo").getAsString();


			// deliveryStatus=D5 rows are stored with status "410". Only the first page of 50 rows
			// is read.
			String url = "https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=N&loginPartnerSrl=" + loginPartnerSrl + "&page=1&" +
					"sortTarget=&sortDirection=&periodOption=BDATE&searchStartDate="+startdate+"&searchEndDate="+ enddate + "&" +
					"set_period=month&deliveryStatus=D5&delayRequest=ALL&searchOption=&searchText=&dealListType=ALL&" +
					"viewCount=50&mainDealSerial=&_=";

			Connection.Response rs1 = Jsoup.connect(url)
					.header("Accept","application/json, text/javascript, */*; q=0.01")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.63 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N")
					.method(Connection.Method.GET)
					.timeout(3000000)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();

			body1 = rs1.body();

			// Same retry rule as the other lists: up to 20 tries, one second apart, and the loop
			// stops at the first body that contains no "html".
			if(!body1.contains("html")) {
				break;
			}
			else {
				loopcnt++;
				Thread.sleep(1000);
			}

		}

		JsonObject jsonobjecta = (JsonObject)jsonparser.parse(body1);
		JsonArray jsonArray1 = (JsonArray) jsonobjecta.get("rows");

		// Delivered orders are stored with status "410", unlike the two earlier lists, which use
		// "100".
		List<ShopOrderMstDto> params = getJsonManager(jsonArray1, param, "410",cookies);

		if(params != null)
			ret.addAll(params);
		return ret;

	}

	/**
	 * Builds one DTO for each list row that is not already stored. Fields are read by position in
	 * the row's data array, so the indexes must match the saved grid column order. For each new
	 * order the detail popup is also fetched to read the delivery fee and policy.
	 */
	private List<ShopOrderMstDto> getJsonManager(JsonArray jsonArray, List<ShopOrderMstDto> param, String orderStatus, Map<String, String> cookies) throws Exception
	{
		List<ShopOrderMstDto> dtolist = new ArrayList<>();

		if(jsonArray.size() > 0)
		{
			for(Integer i = 0; i < jsonArray.size(); i++)
			{
				JsonObject object = (JsonObject)jsonArray.get(i);

				// The order number is the part of column 6 before the first caret, so a value of
				// "12345^2" yields "12345". The option text from column 14 is paired with it to
				// detect rows already collected in this call.
				String orderno = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
				String optionvalue = object.get("data").getAsJsonArray().get(14).getAsString();
				// Duplicates are checked only against rows built in this call; the DAO check on
				// the next line covers orders stored earlier. Together they keep one entry per
				// order and option.
				boolean ordMatch = dtolist.stream().anyMatch(s -> s.getOrder_id().equals(orderno) && s.getP_sku_value().equals(optionvalue));

				// A row is skipped if the order number is already stored or was already added in
				// this pass, so repeated runs do not insert the same order twice.
				if(!ShopOrderDao.get().isOrdered(orderno)&& ordMatch == false)
				{
					ShopOrderMstDto dto = new ShopOrderMstDto();
					dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
					dto.setOrder_status(orderStatus);
					dto.setShopid(param.get(0).getShopid());
					dto.setShop_userid(param.get(0).getShop_userid());

					dto.setCopy_idx(object.get("data").getAsJsonArray().get(4).getAsString());
					dto.setMall_product_id(object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0]);
					dto.setOrder_id(orderno);
					dto.setUser_name(object.get("data").getAsJsonArray().get(10).getAsString());
					dto.setUser_id(object.get("data").getAsJsonArray().get(11).getAsString());
					dto.setUser_tel(object.get("data").getAsJsonArray().get(12).getAsString());
					dto.setUser_cel(object.get("data").getAsJsonArray().get(12).getAsString());
					dto.setP_product_name(object.get("data").getAsJsonArray().get(13).getAsString());
					dto.setP_sku_value(object.get("data").getAsJsonArray().get(14).getAsString());
					dto.setSale_cnt(object.get("data").getAsJsonArray().get(15).getAsString());

					// One extra request is made for each new order. The detail page holds the
					// delivery fee, which is not in the grid row.
					Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/popupBuyDetailInfo?mainBuySrl=" + orderno)
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D2&delay=N")
							.timeout(3000000)
							.method(Connection.Method.GET)
							.ignoreContentType(true)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.execute();

					JsonParser jsonparser = new JsonParser();
					Document doc =  Jsoup.parseBodyFragment(rs.body());

					Elements td = doc.select("tbody>tr>td");
					Elements tbody = doc.select("tbody>tr>td>span");

					// The first button's onclick value is taken as a function call with a JSON
					// argument. The text between the first "(" and the final character is parsed,
					// so the value must end with ")" right after the JSON. For example, f({"a":1})
					// yields {"a":1}.
					Elements ele = doc.select("button");
					Element ele1 = ele.get(0);
					String  ele2 = ele1.attr("onclick");
					int parenIndex = ele2.indexOf("(");
					String ele3 = ele2.substring(parenIndex + 1 , ele2.length()-1);
					JsonObject ele4 = (JsonObject)jsonparser.parse(ele3);
					// deliveryAmount becomes the delivery cost, and deliveryPolicy.description
					// becomes the delivery method text. Both keys must be present or getAsString
					// fails.
					String deliveryFee = ele4.get("deliveryAmount").getAsString();
					JsonObject ele6 = (JsonObject)ele4.get("deliveryPolicy");
					String description = ele6.get("description").getAsString();

					td.get(7).childNode(0).toString();
					tbody.get(3).childNode(0).toString();
					dto.setTotal_cost(object.get("data").getAsJsonArray().get(16).getAsString());
					dto.setSale_cost(object.get("data").getAsJsonArray().get(16).getAsString());

					dto.setOrder_date(object.get("data").getAsJsonArray().get(17).getAsString());
					dto.setReceive_name(object.get("data").getAsJsonArray().get(19).getAsString());
					// The same recipient phone column fills both the phone and mobile fields.
					dto.setReceive_tel(phonenumber_check(object.get("data").getAsJsonArray().get(20)));
					dto.setReceive_cel(phonenumber_check(object.get("data").getAsJsonArray().get(20)));
					dto.setReceive_addr(object.get("data").getAsJsonArray().get(21).getAsString());
					dto.setReceive_zipcode(object.get("data").getAsJsonArray().get(22).getAsString());
					dto.setDelv_msg(object.get("data").getAsJsonArray().get(23).getAsString());
					dto.setMall_exp_cd(object.get("data").getAsJsonArray().get(3).getAsString());//번호
					dto.setProduct_name(object.get("data").getAsJsonArray().get(13).getAsString());//상품명
					dto.setCompayny_goods_cd(object.get("data").getAsJsonArray().get(24).getAsString());//상품코드
					dto.setWon_cost("0");
					dto.setMall_won_cost("0");
					dto.setDelv_cost(deliveryFee); //배송비 구분
					dto.setDelivery_method_str2(description);
					dto.setDelivery_id("");
					dto.setInvoice_no("");
					dto.setProduct_id(object.get("data").getAsJsonArray().get(24).getAsString());
					dto.setCompno("");
					dto.setLabel("");
					dto.setUser_email("");
					dto.setReceive_email("");
					dto.setPay_cost("0");
					dto.setBox_ea("0");
					dto.setSku_value("");

					dto.setAuthkey1(param.get(0).getAuthkey1());
					dto.setResult_code("1");

					dtolist.add(dto);

				}

			}

		}

		YDMAStringUtil.Print();

		return dtolist;
	}


	/**
	 * Same mapping as getJsonManager, but the column positions are shifted to a different grid
	 * layout. It has no duplicate check, and the product code is left empty.
	 */
	private List<ShopOrderMstDto> getJsonManager1(JsonArray jsonArray, List<ShopOrderMstDto> param, String orderStatus, Map<String, String> cookies) throws Exception
	{
		List<ShopOrderMstDto> dtolist = new ArrayList<>();

		if(jsonArray.size() > 0)
		{
			for(Integer i = 0; i < jsonArray.size(); i++)
			{
				JsonObject object = (JsonObject)jsonArray.get(i);

				ShopOrderMstDto dto = new ShopOrderMstDto();
				dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
				dto.setOrder_status(orderStatus);
				dto.setShopid(param.get(0).getShopid());
				dto.setShop_userid(param.get(0).getShop_userid());

				dto.setCopy_idx(object.get("data").getAsJsonArray().get(3).getAsString());
				dto.setMall_product_id(object.get("data").getAsJsonArray().get(4).getAsString().split("\\^")[0]);
				String orderno = object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0];
				dto.setOrder_id(orderno);
				dto.setUser_name(object.get("data").getAsJsonArray().get(16).getAsString());
				dto.setUser_id(object.get("data").getAsJsonArray().get(17).getAsString());
				dto.setUser_tel(object.get("data").getAsJsonArray().get(18).getAsString());
				dto.setUser_cel(object.get("data").getAsJsonArray().get(18).getAsString());
				dto.setP_product_name(object.get("data").getAsJsonArray().get(19).getAsString());
				dto.setP_sku_value(object.get("data").getAsJsonArray().get(20).getAsString());
				dto.setSale_cnt(object.get("data").getAsJsonArray().get(22).getAsString());

				Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/popupBuyDetailInfo?mainBuySrl=" + orderno)
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D2&delay=N")
						.timeout(3000000)
						.method(Connection.Method.GET)
						.ignoreContentType(true)
						.ignoreHttpErrors(true)
						.followRedirects(true)
						.execute();

				JsonParser jsonparser = new JsonParser();
				Document doc =  Jsoup.parseBodyFragment(rs.body());

				Elements td = doc.select("tbody>tr>td");
				Elements tbody = doc.select("tbody>tr>td>span");

				Elements ele = doc.select("button");
				Element ele1 = ele.get(0);
				String  ele2 = ele1.attr("onclick");
				int parenIndex = ele2.indexOf("(");
				String ele3 = ele2.substring(parenIndex + 1 , ele2.length()-1);
				JsonObject ele4 = (JsonObject)jsonparser.parse(ele3);
				String deliveryFee = ele4.get("deliveryAmount").getAsString();
				JsonObject ele6 = (JsonObject)ele4.get("deliveryPolicy");
				String description = ele6.get("description").getAsString();

				td.get(7).childNode(0).toString();
				tbody.get(3).childNode(0).toString();
				dto.setTotal_cost(object.get("data").getAsJsonArray().get(23).getAsString());
				dto.setSale_cost(object.get("data").getAsJsonArray().get(23).getAsString());

				dto.setOrder_date(object.get("data").getAsJsonArray().get(24).getAsString());
				dto.setReceive_name(object.get("data").getAsJsonArray().get(26).getAsString());
				dto.setReceive_tel(phonenumber_check(object.get("data").getAsJsonArray().get(28)));
				dto.setReceive_cel(phonenumber_check(object.get("data").getAsJsonArray().get(28)));
				dto.setReceive_addr(object.get("data").getAsJsonArray().get(29).getAsString());
				dto.setReceive_zipcode(object.get("data").getAsJsonArray().get(30).getAsString());
				dto.setDelv_msg(object.get("data").getAsJsonArray().get(31).getAsString());
				dto.setMall_exp_cd(object.get("data").getAsJsonArray().get(3).getAsString());//번호
				dto.setProduct_name(object.get("data").getAsJsonArray().get(19).getAsString());//상품명
				dto.setCompayny_goods_cd("");//상품코드
				dto.setWon_cost("0");
				dto.setMall_won_cost("0");
				dto.setDelv_cost(deliveryFee); //배송비 구분
				dto.setDelivery_method_str2(description);
				dto.setDelivery_id("");
				dto.setInvoice_no("");
				dto.setProduct_id(object.get("data").getAsJsonArray().get(15).getAsString());
				dto.setCompno("");
				dto.setLabel("");
				dto.setUser_email("");
				dto.setReceive_email("");
				dto.setPay_cost("0");
				dto.setBox_ea("0");
				dto.setSku_value("");

				dto.setAuthkey1(param.get(0).getAuthkey1());
				dto.setResult_code("1");

				dtolist.add(dto);

			}

		}

		YDMAStringUtil.Print();

		return dtolist;
	}
	
	
	/**
	 * Formats a phone number held as digits only. Twelve digits are split 4-4-4, for example
	 * "050412345678" becomes "0504-1234-5678". Eleven digits are split 3-4-4, for example
	 * "01012345678" becomes "010-1234-5678". Any other length is returned unchanged. A JSON null
	 * or blank value becomes an empty string.
	 */
	public String phonenumber_check(JsonElement ele){

		String num = "";

		// The JSON null check comes first because getAsString throws on a JSON null.
		if(ele.isJsonNull() || ele.toString().equals("null") || ele.toString().trim().equals(""))
		{

		}
		else
		{



			if(ele.getAsString().length() == 12)
			{

				num = ele.getAsString();
				num = num.substring(0,4) + "-" + num.substring(4,8) +"-"+ num.substring(8,12);

			}
			else if(ele.getAsString().length() == 11)
			{
				num = ele.getAsString();
				num = num.substring(0,3) + "-" + num.substring(3,7) +"-"+ num.substring(7,11);

			}
			else
			{
				num = ele.getAsString();

			}

		}

		return num;
	}

}
