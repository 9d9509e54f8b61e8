package com.qualevex.mlink.yellim.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * <pre>
 * <b>API URL</b>
 * 인터파크 New API
 * </pre>
 */
class InterParkOrderNewCommand2 extends IShopOrderInterParkCommand {

	/**
	 * Single shared instance, created eagerly; the constructor is private.
	 */
	private static IShopOrderCommand instance = new InterParkOrderNewCommand2();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	private InterParkOrderNewCommand2() {
	}

	
	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}

	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> sources) throws Exception {
		try {
			List<ShopOrderMstDto> ret = new ArrayList<>();
			
			// Only the first source entry supplies the dates, the login and the shop ids; an empty
			// list throws here.
			String startdt	= YDMATimeUtil.convertSabangNetClaimDateToClmdt(sources.get(0).getStartDt(), false);
			String enddt 	= YDMATimeUtil.convertSabangNetClaimDateToClmdt(sources.get(0).getEndDt(), false);
			
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date sdate = formatter.parse(startdt);
			Date edate = formatter.parse(enddt);
			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			cal1.setTime(sdate);
			cal2.setTime(edate);
			// 조회 시작일을 종료일 기준 최대 1년 전까지로 제한한다.
	        cal2.add(Calendar.YEAR, -1);
	        if(cal1.getTimeInMillis() < cal2.getTimeInMillis()) {
	        	CommonProgressDialog.get().setValue("인터파크 - 조회기간은 1년을 초과할 수 없습니다. 수정된 날짜로 검색합니다.", 0);
	        	startdt = formatter.format(cal2.getTime());
	        }
			
			// 쇼핑몰 로그인 쿠키를 얻어옴.
			IShopCommonLogin is = new IShopCommonLogin() {};
			Map<String, String> cookies = is.loginCookie(sources.get(0).getShop_userid(), sources.get(0).getShopPw(), sources.get(0).getShopid(), true, sources.get(0).getAuthkey1());
			
			// The period is sent as the day before startdt 15:00Z to enddt 14:59Z, one fixed window per call with
			// a single page of at most 100 orders; any further pages are not requested.
			Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/orders/acknowledge?orderSendStep=&orderStatus=40&detailedSearchType=&detailedSearchValue=&searchPeriodType=orderDate&startDate="+prevDay(startdt)+"T15%3A00%3A00Z&endDate="+enddt+"T14%3A59%3A00Z&page=1&size=100")
                    .cookies(cookies)
                    .header("Host", "seller.interpark.com")
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                    .referrer("https://seller.interpark.com/views/orders/acknowledge?orderSendStep=releasedForShipment")
                    .method(org.jsoup.Connection.Method.GET)
                    .ignoreContentType(true)
                    .followRedirects(true).execute();
			
			String body = rs.body();
			
			JsonParser jsonparser = new JsonParser();
			
			// This is only a substring test for "200" anywhere in the body, not a check of the
			// HTTP status, so any order data containing "200" also passes.
			if (body.contains("200")) {
				JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
				JsonObject jobject = jsonobject.get("data").getAsJsonObject();
				JsonArray jsonArray = (JsonArray)jobject.get("orders");
				
				if (jsonArray.size() > 0) {
					List<ShopOrderMstDto> newOrders = setNewOrdersData(sources, "100", jsonArray, cookies);
					newOrders.forEach(d -> d.setResult_code("1"));
					
					ret.addAll(newOrders);
				}
			}

			
			// The dates are read again from the source, so the one-year clamp applied above does
			// not carry over to this second query.
			startdt	= YDMATimeUtil.convertSabangNetClaimDateToClmdt(sources.get(0).getStartDt(), false);
			enddt 	= YDMATimeUtil.convertSabangNetClaimDateToClmdt(sources.get(0).getEndDt(), false);
			// Orders in status 50 are fetched with the same cookies and filters as status 40, and
			// both sets are stored as new orders ("100").
			rs = Jsoup.connect("https://seller.interpark.com/api/orders/acknowledge?orderSendStep=&orderStatus=50&detailedSearchType=&detailedSearchValue=&searchPeriodType=orderDate&startDate="+prevDay(startdt)+"T15%3A00%3A00Z&endDate="+enddt+"T14%3A59%3A00Z&page=1&size=100")
                    .cookies(cookies)
                    .header("Host", "seller.interpark.com")
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                    .referrer("https://seller.interpark.com/views/orders/acknowledge?orderSendStep=releasedForShipment")
                    .method(org.jsoup.Connection.Method.GET)
                    .ignoreContentType(true)
                    .followRedirects(true).execute();
			body = rs.body();

			if (body.contains("200")) {
				JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
				JsonObject jobject = jsonobject.get("data").getAsJsonObject();
				JsonArray jsonArray = (JsonArray)jobject.get("orders");
				if (jsonArray.size() > 0) {
					List<ShopOrderMstDto> newOrders = setNewOrdersData(sources, "100", jsonArray, cookies);
					newOrders.forEach(d -> d.setResult_code("1"));

					ret.addAll(newOrders);
				}
			}
			
			return ret;
		} catch(Exception e) {
			// Only the message is rethrown; the original exception type and stack trace are lost.
			throw new Exception(e.getMessage());
		}
	}
	
	
	private String prevDay(String date) throws Exception {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		cal.setTime(formatter.parse(date));
		cal.add(Calendar.DATE, -1);
		return formatter.format(cal.getTime());
	}
	
	
	private List<ShopOrderMstDto> setNewOrdersData(List<ShopOrderMstDto> sources, String orderStatus, JsonArray jsonArray, Map<String, String> cookies) throws Exception {
		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
		
		try {
			for (int i = 0; i < jsonArray.size(); i++) {
				ShopOrderMstDto dto = new ShopOrderMstDto();
				JsonObject object = (JsonObject)jsonArray.get(i);
				
				dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
				dto.setOrder_id(object.get("ordclmNo").getAsString());  //주문번호(클레임번호)
				dto.setOrder_status(orderStatus); // 100 = 신규주문
				dto.setP_product_name(object.get("prdNm").getAsString()); //상품명
				//주문번호 앞자리에서 주문일자(yyyy-MM-dd HH:mm:ss)를 만든다.
				String ordDt = dto.getOrder_id().substring(0,4) + "-" +dto.getOrder_id().substring(4,6) + "-" + dto.getOrder_id().substring(6,8) + " " + dto.getOrder_id().substring(8,10) + ":"
						   + dto.getOrder_id().substring(10,12) + ":" + dto.getOrder_id().substring(12,14);
				dto.setOrder_date(ordDt); //주문일자
				dto.setProduct_name(object.get("prdNm").getAsString()); //상품명.
				dto.setP_sku_value(object.get("optFnm").isJsonNull() ? "" : object.get("optFnm").getAsString());
				dto.setSku_value(dto.getP_sku_value());
				dto.setSale_cnt(object.get("ordCnt").getAsString());  //총 수량.
				dto.setUser_name(object.get("ordNm").getAsString());  //주문자.
				dto.setUser_email("");  
				dto.setUser_id(object.get("ordId").isJsonNull() ? "" : object.get("ordId").getAsString()); //주문자 ID
				dto.setReceive_name(object.get("rcvrNm").getAsString());  //수취인.
				dto.setShopid(sources.get(0).getShopid());
				dto.setShop_userid(sources.get(0).getShop_userid());
				dto.setDelivery_method_str2(object.get("delvAmtPayTpNm").getAsString());
				
				// These two values are read only to check that they parse as ints; a non-numeric
				// value throws and fails the collection.
				object.get("totalPrice").getAsInt();
				object.get("totalFee").getAsInt();
				
				dto.setMall_won_cost(object.get("expectedSettlementAmt").getAsString());
				dto.setTotal_cost(object.get("totalPrice").getAsString());													//판매가
				dto.setDelv_cost(object.get("delvAmt").isJsonNull() ? "0" : object.get("delvAmt").getAsString());			//배송비
				// Pay cost is the sale price plus the shipping cost, e.g. 15000 + 2500 gives
				// "17500"; a missing delvAmt counts as 0.
				int totalcost = Integer.parseInt(dto.getTotal_cost()) + Integer.parseInt(dto.getDelv_cost());
				dto.setPay_cost(String.valueOf(totalcost));
				dto.setSale_cost(object.get("saleUnitcost").getAsString());
				dto.setMall_product_id(object.get("prdNo").getAsString());
				dto.setMall_exp_cd(object.get("optParentSeq").getAsString());
				dto.setP_sku_id(dto.getSku_value());
				dto.setReceive_zipcode(object.get("zipCode").getAsString());
				dto.setReceive_addr(object.get("address").getAsString());
				dto.setUser_tel(object.get("ordTelno").getAsString());
				dto.setUser_cel(object.get("ordMpno").getAsString());
				dto.setReceive_tel(object.get("rcvrTelno").getAsString());
				dto.setReceive_cel(object.get("rcvrMpno").getAsString());
				dto.setDelv_msg(object.get("delvMsg").isJsonNull() ? "" : object.get("delvMsg").getAsString());
				dto.setCompno(sources.get(0).getCompno());
				dto.setReceive_email("");
				dto.setWon_cost("0");
				dto.setBox_ea("0");
				dto.setCompayny_goods_cd(object.get("externalParentPrdNo").isJsonNull() ? "" : object.get("externalParentPrdNo").getAsString());
				dto.setResult_code("1");
				dto.setAuthkey1(sources.get(0).getAuthkey1());
				
				dtolist.add(dto);
			}
		} catch(Exception e) {
			// Any parse error on any order discards every order in this batch, and the cause is
			// replaced by this fixed message.
			throw new Exception("인터파크 신규 주문 수집 중 에러가 발생했습니다.");
		}
		
		return dtolist;
	}
	
	
	/**
	 * <pre>
	 * 인터파크에서는 사용하지 않는다.
	 * </pre>
	 */
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	
	/**
	 * Maps the mall's status names to internal codes. Unknown names and "미수령신고" give "". Several
	 * claim states share R01, E01 and C01.
	 */
	private String getStatus(String status) {
		switch(status) {
		case "신규주문" :
			return "100";
			
		case "배송완료" :
			return "410";
			
		case "배송중" :
			return "403";
			
		case "주문확인" :
			return "201";
			
		case "반품수거완료" :
			return "R01";
			
		case "취소된거래" :
			return "C02";
			
		case "환불보류" :
			return "R01";
			
		case "교환수거완료" :
			return "E02";
			
		case "교환보류" :
		case "교환요청" :
			return "E01";
			
		case "미수령신고" :
			return "";
			
		case "취소중" :
		case "취소요청" :
			return "C01";
			
		case "반품요청" :
			return "R01";
			
		case "환불승인완료" :
			return "R02";
		}
		
		return "";
	}
	
}
