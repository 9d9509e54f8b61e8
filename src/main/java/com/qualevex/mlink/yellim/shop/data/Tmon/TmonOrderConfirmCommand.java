package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.google.gson.JsonArray;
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

/**
 * Order-confirm command; marks orders as confirmed only when the site reports them awaiting
 * invoice registration.
 */
public class TmonOrderConfirmCommand extends IShopOrderTmonCommand{

	private static IShopOrderCommand instance = new  TmonOrderConfirmCommand ();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private TmonOrderConfirmCommand() {
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		// retList is never filled; matched orders are collected in dtolist, which is
		// returned.
		List<ShopOrderMstDto> retList = new ArrayList<>();
		 
		try {
			
			List<ShopOrderMstDto> dtolist = new ArrayList<>();
			
			// Login uses the first order's account fields, so every order in param must belong to
			// the same shop account, and an empty list fails here.
			IShopCommonLogin is = new IShopCommonLogin() {};			
			//-- 로그인
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0076", true, param.get(0).getAuthkey1());
	 
			//-- 데이터 얻어오기
			//-- 티몬 전용으로 만든것이다.. 발주서 생성하는 로직을 가져온다.
			//-- https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N
			//-- https://spc.tmon.co.kr/delivery/ExcelDownloadSetStart
			
			Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/ExcelDownloadSetStart").cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true).execute();

			String body = rs.body();
			
			// The export start call must answer exactly the JSON string "success", quotes
			// included; anything else aborts before any order is checked.
			if(!body.equals("\"success\"") ) {
			   throw new Exception("티몬 주문확인중에 에러가 발생 했습니다. " );
			}
			
			//-- partner_no == loginPartnerSrl 해당값을 찾아야 한다  
			//--- https://spc-www.tmon.co.kr/ 이 partnerNo를 얻어내야 한다!!!!!!!!!!!!!!!!
	        Connection.Response rs2 = Jsoup.connect("https://spc-www.tmon.co.kr/api/partners/customerContacts").cookies(cookies)
	        		.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36")
					.referrer("https://spc-www.tmon.co.kr/")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true).execute();

			String body2 = rs2.body();
			
			// Dates arrive as yyyyMMdd and are sent dotted, e.g. 20240105 becomes 2024.01.05; a
			// shorter string throws here.
			String enddate = param.get(0).getEndDt().substring(0,4)+"."+param.get(0).getEndDt().substring(4,6) + "."+ param.get(0).getEndDt().substring(6,8);
			String startdate = param.get(0).getStartDt().substring(0,4)+"."+param.get(0).getStartDt().substring(4,6) + "."+ param.get(0).getStartDt().substring(6,8);
		
			JsonParser jsonparser = new JsonParser();
			
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body2);
			
			JsonObject jsonobject1  = (JsonObject) jsonobject.get("data");
			
			JsonArray jsonArray = (JsonArray) jsonobject1.get("models");
			
			// The partner number comes from the first contact entry; an empty models array throws.
			JsonObject object = (JsonObject) jsonArray.get(0);
			String loginPartnerSrl = object.get("partnerNo").getAsString();			
			
	
			
			Connection.Response rs1 = Jsoup
					.connect("https://spc.tmon.co.kr/delivery/downloadDeliveryListExcel"
							+ "?orderConfirmYn=Y&loginPartnerSrl="+loginPartnerSrl+"&page=1&sortTarget=&sortDirection="
					        + "&periodOption=BDATE&searchStartDate="+startdate+"&searchEndDate="+enddate+"&set_period=month"
							+ "&deliveryStatus=D1&delayRequest=ALL&searchOption=&searchText=&dealListType=ALL"
					        + "&inputMainDealSerial=&mainDealSerial= " )
					.cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N")
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();

			String body1 = rs1.body();
			
			//--  deliveryStatus=D2 으로 조회를 해서 가져온것을 주문번호로 매칭을 해서 송장등록 대기 상태인지 확인한다.
			//--  deliveryStatus=D1 신규 주문 , deliveryStatus=D2 발송대기 이다. 
			
			for (ShopOrderMstDto dto : param) {
				
				// The same D2 (awaiting shipment) list is fetched again for every order, a page of 50
				// rows at a time, until a page comes back with fewer than 50 rows.
				int page = 0;
				JsonArray jsonArray2;
				do {
					Connection.Response rs3 = Jsoup
							.connect("https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=Y&loginPartnerSrl="
									+ "&page=" + (++page) + "&sortTarget=&sortDirection="
									+ "&periodOption=BDATE&searchStartDate="+startdate+"&searchEndDate="+enddate+"&"
									+ "set_period=month&deliveryStatus=D2&delayRequest=ALL&"
									+ "searchOption=&searchText=&dealListType=ALL&viewCount=50&mainDealSerial=&_=")
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36")
							.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D2&delay=N")
							.method(Connection.Method.GET)
							.ignoreContentType(true)
							.followRedirects(true).execute();

					String body3 = rs3.body();	
				
					JsonObject jsonobject2  = (JsonObject) jsonparser.parse(body3);
					jsonArray2 = (JsonArray) jsonobject2.get("rows");
				
					if(jsonArray2.size() > 0) {
				
						for(Integer i=0; i < jsonArray2.size(); i++) {
							JsonObject object2 = (JsonObject) jsonArray2.get(i);
							// Row cells hold values like "id^extra"; only the part before the first
							// caret is compared, while cell 3 is compared whole.
							String orderid = object2.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0];
							String mallid = object2.get("data").getAsJsonArray().get(4).getAsString().split("\\^")[0];
							String expid = object2.get("data").getAsJsonArray().get(3).getAsString();
						
							//-data.get(24) 송장상태값 ' 송장등록 대기'
						
							if(dto.getOrder_id().equals(orderid) &&
									dto.getMall_product_id().equals(mallid) &&
									dto.getCopy_idx().equals(expid) &&
									object2.get("data").getAsJsonArray().get(24).getAsString().equals("송장등록 대기")) {
							
								dto.setOrder_status("100");
								dto.setResult_code("1");
							
								dtolist.add(dto);
							}
						
						}
					}
				} while (jsonArray2.size() == 50);
								
			}			
			
			return dtolist;
			
		} catch (Exception e) {
			// The cause is dropped here, so callers see only this fixed message.
			throw new Exception("티몬 주문확인중에 에러가 발생 했습니다. ");
		}
	}

}
