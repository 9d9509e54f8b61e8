package com.qualevex.mlink.yellim.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

//옥션 신규
//https://www.esmplus.com/ 에서 진행함.
class AuctionOrderNewCommand extends IShopOrderAuctionCommand {
	/**
	 * Single shared instance; the private constructor keeps callers on getInstance().
	 */
	private static IShopOrderCommand instance = new AuctionOrderNewCommand();
	public static IShopOrderCommand getInstance() {
		return instance;
	}	
	private AuctionOrderNewCommand(){
		
	}
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(final List<ShopOrderMstDto> param) throws Exception {
		// Each step appends to the same list, so the result is the input rows, then new orders,
		// then orders from both delivery searches, then completed orders.
		final List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		getNewOrder(param,ret);
		OrderOk(param,ret);
		getDeliveryCompleted(param,ret);

		return ret;
		
	}
	
	public List<ShopOrderMstDto> getNewOrder(final List<ShopOrderMstDto> param,List<ShopOrderMstDto> ret) throws Exception {
		
		// The first input row is marked "0" and returned unchanged at the head of the list, ahead
		// of the collected orders, which are marked "1".
		param.get(0).setResult_code("0");
		ret.addAll(param);
		
		try {
			// Site code is "1" only for shop0067 and "2" otherwise. It becomes the third part of
			// searchAccount, as account^userid^site.
			String site = (param.get(0).getShopid().equals("shop0067")) ? "1" : "2";
			String id = param.get(0).getShop_userid();
			String pw = param.get(0).getShopPw();
			String shopid = param.get(0).getShopid();
			String authKey = param.get(0).getAuthkey1();
			IShopCommonLogin loginHelper = new IShopCommonLogin() {}; 
			// Each step logs in again and overwrites the shared static cookie map. Every later
			// request in this class, including the per-order detail lookups, uses that map.
			IShopCategoryAuctionCommand.loginCookie = loginHelper.loginCookie(id, pw, shopid, true, authKey);
			
	        // This page is loaded only for its hidden inputs. They carry hddSearchAccount, which
	        // the search requests need as the first part of searchAccount.
	        Document doc = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery?gbn=0&status=0&type=&searchAccount=&searchDateType=&searchSDT=&searchEDT=&searchKey=&searchKeyword=&searchDeliveryType=&searchOrderType=&searchPacking=&totalAccumulate=-&searchTransPolicyType=")
	        				.cookies(IShopCategoryAuctionCommand.loginCookie).get();
	        
	        Elements hiddens = doc.select("input[type=hidden]");
	        
	        Map<String, String> datas = ChromeScript.get().getElementIdOrValue(hiddens);
	        
			// Both ends of the range are converted to the yyyy-MM-dd form the search endpoints
			// expect. getDeliveryCompleted parses them with that same pattern.
			String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(), false);
			String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(), false);

			// One page of up to 500 rows is requested, starting at 0, so only the first 500
			// matching orders are read.
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Order/NewOrderSearch")
					.cookies(IShopCategoryAuctionCommand.loginCookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("page", "1")
					.data("limit", "500")
					.data("siteGbn", site)
					.data("searchAccount", datas.get("hddSearchAccount") + "^" + id + "^" + site + "")
					.data("searchDateType", "ODD")
					.data("searchSDT", startdate + "")
					.data("searchEDT", enddate + "")
					.data("searchKey", "ON")
					.data("searchKeyword", "")
					.data("searchDistrType", "AL")
					.data("searchAllYn", "N")
					.data("SortFeild", "PayDate")
					.data("SortType", "Desc")
					.data("start", "0")
					.data("searchTransPolicyType", "")
					.referrer("https://www.esmplus.com/Escrow/Order/NewOrder?menuCode=TDM105")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true).execute();

			String body = rs.body();

			JsonParser jsonParser = new JsonParser();
	        // The body must be a JSON object with a "data" array. Any other shape fails the cast
	        // and the exception propagates to the caller.
	        JsonObject jsonObject = (JsonObject)jsonParser.parse(body);
	        JsonArray jsonArray = (JsonArray)jsonObject.get("data");

	        // Orders from this search are stored with status "100".
	        List<ShopOrderMstDto> params = getJsonManager(jsonArray,param,"100", IShopCategoryAuctionCommand.loginCookie);
			if(params != null) {
				ret.addAll(params);
			}
			
			return ret;
			
		} catch (Exception e) {
			throw e;
		}
	}
	
/**
 * Runs two searches with the same form fields, one for general and one for overseas delivery, and
 * maps both result sets with status "100".
 */
public List<ShopOrderMstDto> OrderOk(final List<ShopOrderMstDto> param,List<ShopOrderMstDto> ret) throws Exception {
		
		  String site = (param.get(0).getShopid().equals("shop0067")) ? "1" : "2";
		  String id = param.get(0).getShop_userid();
		  String pw = param.get(0).getShopPw();
		  String shopid = param.get(0).getShopid();
		  String authKey = param.get(0).getAuthkey1();
		  IShopCommonLogin loginHelper = new IShopCommonLogin() {}; 
		  IShopCategoryAuctionCommand.loginCookie = loginHelper.loginCookie(id, pw, shopid, true, authKey);
		  
		  Document doc = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery?gbn=0&status=0&type=&searchAccount=&searchDateType=&searchSDT=&searchEDT=&searchKey=&searchKeyword=&searchDeliveryType=&searchOrderType=&searchPacking=&totalAccumulate=-&searchTransPolicyType=")
					.cookies(IShopCategoryAuctionCommand.loginCookie).get();
			
		  Elements hiddens = doc.select("input[type=hidden]");
		  
		  Map<String, String> datas = ChromeScript.get().getElementIdOrValue(hiddens);
		  
		  String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(), false);
		  String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(), false);

		  // siteGbn is sent as "0" here, while searchAccount still carries the computed site code.
		  Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/GeneralDeliverySearch")
						.cookies(IShopCategoryAuctionCommand.loginCookie)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data("excelInfo", "")
						.data("limit", "500")
						.data("page", "1")
						.data("searchAccount", datas.get("hddSearchAccount") + "^" + id + "^" + site + "")
						.data("searchAllYn", "Y")
						.data("searchDateType", "ODD")
						.data("searchDeliveryType", "")
						.data("searchDistrType", "AL")
						.data("searchEDT", enddate + "")
						.data("searchKey", "ON")
						.data("searchKeyword", "")
						.data("searchOrderType", "")
						.data("searchPaking", "false")
						.data("searchSDT", startdate + "")
						.data("searchStatus", "0")
						.data("searchTransPolicyType", "")
						.data("siteGbn", "0")
						.data("SortFeild", "PayDate")
						.data("SortType", "Desc")
						.data("start", "0")
						.referrer("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery?gbn=0&status=0&type=&searchAccount="
								+ datas.get("hddSearchAccount") + "^" + id + "" + "^" + site
								+ "&searchDateType=ODD"
								+ "&searchSDT=" + startdate + ""
								+ "&searchEDT=" + enddate + ""
								+ "&searchKey=ON"
								+ "&searchKeyword="
								+ "&searchDeliveryType=&searchOrderType=&searchPacking=false"
								+ "&totalAccumulate=-&"
								+ "listAllView=false&searchDistrType=AL&searchTransPolicyType=")
						.method(Connection.Method.POST)
						.ignoreContentType(true)
						.followRedirects(true).execute();
				
				 String body = rs.body();
				 
				 JsonParser jsonParser = new JsonParser();
		         JsonObject jsonObject = (JsonObject)jsonParser.parse(body);
		         JsonArray jsonArray = (JsonArray)jsonObject.get("data");
		        
		         // The referrer points to the general delivery page for the overseas search as
		         // well.
		         Connection.Response rs1 = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/OverseasDeliverySearch")
							.cookies(IShopCategoryAuctionCommand.loginCookie)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.data("excelInfo", "")
							.data("limit", "500")
							.data("page", "1")
							.data("searchAccount", datas.get("hddSearchAccount") + "^" + id + "^" + site + "")
							.data("searchAllYn", "Y")
							.data("searchDateType", "ODD")
							.data("searchDeliveryType", "")
							.data("searchDistrType", "AL")
							.data("searchEDT", enddate + "")
							.data("searchKey", "ON")
							.data("searchKeyword", "")
							.data("searchOrderType", "")
							.data("searchPaking", "false")
							.data("searchSDT", startdate + "")
							.data("searchStatus", "0")
							.data("searchTransPolicyType", "")
							.data("siteGbn", "0")
							.data("SortFeild", "PayDate")
							.data("SortType", "Desc")
							.data("start", "0")
							.referrer("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery?gbn=0&status=0&type=&searchAccount="
									+ datas.get("hddSearchAccount") + "^" + id + "" + "^" + site
									+ "&searchDateType=ODD"
									+ "&searchSDT=" + startdate + ""
									+ "&searchEDT=" + enddate + ""
									+ "&searchKey=ON"
									+ "&searchKeyword="
									+ "&searchDeliveryType=&searchOrderType=&searchPacking=false"
									+ "&totalAccumulate=-&"
									+ "listAllView=false&searchDistrType=AL&searchTransPolicyType=")
							.method(Connection.Method.POST)
							.ignoreContentType(true)
							.followRedirects(true).execute();
			
					 String body1 = rs1.body();
					 
			         JsonObject jsonObject1 = (JsonObject)jsonParser.parse(body1);
			         JsonArray jsonArray1 = (JsonArray)jsonObject1.get("data");

	     List<ShopOrderMstDto> params = getJsonManager(jsonArray,param,"100", IShopCategoryAuctionCommand.loginCookie);
	     List<ShopOrderMstDto> params1 = getJsonManager(jsonArray1,param,"100", IShopCategoryAuctionCommand.loginCookie);
	     		if(params != null || params1 != null) {
	     			ret.addAll(params);
	    			ret.addAll(params1);
	    		}
		
		return ret;
	}
	
/**
 * Collects orders by transfer date ("TRD") from the buy-decision search and stores them with
 * status "410".
 */
public List<ShopOrderMstDto> getDeliveryCompleted(final List<ShopOrderMstDto> param,List<ShopOrderMstDto> ret) throws Exception {
		
		param.get(0).setResult_code("0");
		
		try {
	        String site = (param.get(0).getShopid().equals("shop0067")) ? "1" : "2";
			String id = param.get(0).getShop_userid();
			String pw = param.get(0).getShopPw();
			String shopid = param.get(0).getShopid();
			String authKey = param.get(0).getAuthkey1();
			IShopCommonLogin loginHelper = new IShopCommonLogin() {}; 
			IShopCategoryAuctionCommand.loginCookie = loginHelper.loginCookie(id, pw, shopid, true, authKey);
			
			Document doc = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery?gbn=0&status=0&type=&searchAccount=&searchDateType=&searchSDT=&searchEDT=&searchKey=&searchKeyword=&searchDeliveryType=&searchOrderType=&searchPacking=&totalAccumulate=-&searchTransPolicyType=")
	        				.cookies(IShopCategoryAuctionCommand.loginCookie).get();
	        
	        Elements hiddens = doc.select("input[type=hidden]");
	        
	        Map<String, String> datas = ChromeScript.get().getElementIdOrValue(hiddens);
	        
			String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(), false);
			String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(), false);
			
			// The range may span at most one year. With an end of 10 March, any start before 10
			// March of the previous year becomes that day, and a notice is shown in the progress
			// dialog.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");  
			Date sdate = formatter.parse(startdate);  
			Date edate = formatter.parse(enddate);
			
			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			
			cal1.setTime(sdate); 
			cal2.setTime(edate); 
			cal2.add(Calendar.YEAR,-1); 
			
			// Clamp the start date to at most one year before the end date
			if(cal1.getTimeInMillis() < cal2.getTimeInMillis()) {
				CommonProgressDialog.get().setValue("옥션/지마켓은 1년 이내의 주문 건만 가져올 수 있습니다. 수정된 날짜로 검색합니다.", 0);
				startdate = formatter.format(cal2.getTime());
			}
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/BuyDecisionSearch")
					.cookies(IShopCategoryAuctionCommand.loginCookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("page", "1")
					.data("limit", "500")
					.data("siteGbn", site)
					.data("searchAccount", datas.get("hddSearchAccount") + "^" + id + "^" + site + "")
					.data("searchDateType", "TRD")
					.data("searchSDT", startdate + "")
					.data("searchEDT", enddate + "")
					.data("searchKey", "ON")
					.data("searchKeyword", "")
					.data("searchStatus", "")
					.data("searchAllYn", "N")
					.data("SortFeild", "TransDate")
					.data("SortType", "Desc")
					.data("start", "0")
					.data("searchDistrType", "AL")
					.data("searchGlobalShopType", "")
					.data("searchOverseaDeliveryYn", "")

					.referrer("https://www.esmplus.com/Escrow/Delivery/BuyDecision?")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true).execute();

			String body = rs.body();

			JsonParser jsonParser = new JsonParser();
	        JsonObject jsonObject = (JsonObject)jsonParser.parse(body);
	        JsonArray jsonArray = (JsonArray)jsonObject.get("data");

	        // getJsonManager2 is used here because it checks duplicates by SiteOrderNo.
	        List<ShopOrderMstDto> params = getJsonManager2(jsonArray,param,"410", IShopCategoryAuctionCommand.loginCookie);
			if(params != null) {
				ret.addAll(params);
			}
			
			return ret;
			
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Builds one record per JSON row whose OrderNo is not already stored, so rows seen before are
	 * skipped. An empty array gives an empty list. Any failure, including a missing field, is
	 * replaced by a generic exception that does not keep the original cause.
	 */
	private List<ShopOrderMstDto> getJsonManager(JsonArray jsonArray,final List<ShopOrderMstDto> param,
			 										String orderStatus, Map<String, String> cookies) throws Exception {
		 List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
		 List<String> SiteOrderNo = new ArrayList<String>();
		 try {
		    if(jsonArray.size() > 0) {
	    		Integer i = 0;
	    		while(i < jsonArray.size()) {
	    			JsonObject object = (JsonObject)jsonArray.get(i);
	    			// Duplicate check by OrderNo. The same value is stored as label, and
	    			// SiteOrderNo becomes order_id.
	    			if(!ShopOrderDao.get().isOrdered(object.get("OrderNo").getAsString())) {
		    			ShopOrderMstDto dto = new ShopOrderMstDto();
		    			dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
		    			dto.setOrder_status(orderStatus);
		    			dto.setOrder_date(object.get("OrderDate").getAsString()); 	
		    			dto.setDelv_msg(object.get("DeliveryMemo").isJsonNull()?"":setHtmlTagDelete(object.get("DeliveryMemo").getAsString()));
		    			dto.setSale_cnt(object.get("OrderQty").getAsString());
		    			dto.setShopid(param.get(0).getShopid());
		    			dto.setShop_userid(param.get(0).getShop_userid());
		    			dto.setReceive_name(object.get("RcverName").getAsString());
		    			dto.setMall_product_id(object.get("GoodsNo").getAsString());
		    			dto.setCompayny_goods_cd(setHtmlTagDelete(object.get("SellerMngCode").getAsString()));
		    			dto.setP_product_name(setHtmlTagDelete(object.get("GoodsName").getAsString()));
		    			String addOption = setHtmlTagDelete(object.get("AddOption").getAsString());
		    			// Selected and added options are joined with a comma. An empty AddOption
		    			// still leaves a trailing comma, as in "Red,".
		    			dto.setP_sku_value(setHtmlTagDelete(object.get("SelOption").getAsString()) + "," + addOption);
		    			dto.setWon_cost("0");
		    			dto.setMall_won_cost(object.get("SttlExpectedAmnt").getAsString());
		    			dto.setSale_cost(object.get("SellPrice").getAsString().replace(",", ""));
		    			String fee = setHtmlTagDelete(object.get("DeliveryFee").getAsString());
		    			String deleveryfee = "";
		    			// The list only links to a detail page; read the fee from the order detail page
		    			if(fee.equals("상세보기")) {
			    			// The token endpoint answers with a quoted, URL-encoded address of the
			    			// order detail page. It is decoded and its quotes are removed before
			    			// the page is fetched.
			    			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Member/SignIn/GetCoreAuthToken")
			    					.cookies(cookies)
			    					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
			    					.data("SellerId", param.get(0).getShop_userid())
			    					.data("MenuCode", "tdp132")
			    					.data("Param", "OrderNo=" + object.get("SiteOrderNo").getAsString())
			    					.referrer("https://www.esmplus.com/Home/SSO?id=" + param.get(0).getShop_userid() + "&code=TDP132&Param=OrderNo%3D" + object.get("SiteOrderNo").getAsString() + "")
			    					.method(Connection.Method.POST)
			    					.ignoreContentType(true)
			    					.followRedirects(true)
			    					.execute();
			    			
			    			String body = rs.body();
			    				
			    			String url = URLDecoder.decode(body,"UTF-8");
			    			url = url.replaceAll("\"" , "");
			    			
			    			// Waits two seconds for every order that needs a detail lookup, so
			    			// large batches take correspondingly longer.
			    			Thread.sleep(2000);
			    			
			    			 Document doc = Jsoup.connect(url)
			    					 		   .cookies(cookies)
			    					 		   .followRedirects(true)
			    					 		   .ignoreContentType(true)
			    					 		   .get();
			    			 
			    			 // The fee is read from the third td cell of the detail page. If the
			    			 // page layout changes, this reads a different value.
			    			 Elements ele = doc.select("td").eq(2);
			    			 deleveryfee = ele.text();
		    			}else {
		    				deleveryfee = object.get("DeliveryFee").getAsString();
		    			}
		    			
		    			dto.setDelv_cost(deleveryfee);
		    			// The fee is free for a prepaid order with a fee of "0", and for any fee
		    			// reading "무료".
		    			if(object.get("DeliveryFeeType").getAsString().equals("선불") && deleveryfee.equals("0") || deleveryfee.equals("무료")) {
		    				dto.setDelivery_method_str2("무료");
		    			}else {
		    				dto.setDelivery_method_str2(object.get("DeliveryFeeType").getAsString());
		    			}
		    			
		    			dto.setDelivery_id("");
		    			dto.setInvoice_no("");
		    			
		    			// Commas are removed so that "1,234" is stored as "1234".
		    			dto.setTotal_cost(object.get("OrderAmnt").getAsString().replace(",", ""));
		    			// Pay cost is the sale price plus the fee, both passed through
		    			// convertToInt. For example, 12000 + 2500 gives "14500".
		    			int paycost = YDMAStringUtil.convertToInt(object.get("SellPrice").getAsString())
		    						+ YDMAStringUtil.convertToInt(deleveryfee);
		    			dto.setPay_cost(Integer.toString(paycost));
		    			dto.setProduct_id("");
		    			dto.setCompno(param.get(0).getCompno());
		    			dto.setOrder_id(object.get("SiteOrderNo").getAsString());
		    			dto.setLabel(object.get("OrderNo").getAsString()); 	
		    			dto.setUser_id(object.get("BuyerID").getAsString());
		    			dto.setUser_name(object.get("BuyerName").getAsString());
		    			dto.setUser_tel(jsonElementNullStr(object.get("BuyerHt")));
		    			dto.setUser_cel(jsonElementNullStr(object.get("BuyerCp")));
		    			dto.setUser_email("");
		    			dto.setReceive_tel(jsonElementNullStr(object.get("RcverInfoHt")));
		    			dto.setReceive_cel(jsonElementNullStr(object.get("RcverInfoCp")));
		    			dto.setReceive_email(""); 
		    			dto.setReceive_zipcode(object.get("ZipCode").getAsString());
		    			dto.setReceive_addr(setHtmlTagDelete(object.get("RcverInfoAd").getAsString()));
		    			dto.setProduct_name(setHtmlTagDelete(object.get("GoodsName").getAsString()));
		    			dto.setBox_ea("0");
		    			dto.setCopy_idx(object.get("CartNo").getAsString());
		    			dto.setSku_value(setHtmlTagDelete(object.get("SelOption").getAsString()));
		    			dto.setMall_exp_cd("0");	
		    			dto.setAuthkey1(param.get(0).getAuthkey1());
		    			dto.setResult_code("1"); 
		    			dtolist.add(dto); 
	    			}
	    			i = i + 1;
	    		}
	    	}
		 } catch (Exception e) {
			throw new Exception("옥션 신규 가져오기 엑셀 만드는 중에 에러가 발생 했습니다.");
		}
    	return dtolist;
	 }
	
	/**
	 * Same mapping as getJsonManager, with these differences: duplicates are checked by
	 * SiteOrderNo, and zipcode and address are left blank. Its failures are also replaced by a
	 * generic exception.
	 */
	private List<ShopOrderMstDto> getJsonManager2(JsonArray jsonArray,final List<ShopOrderMstDto> param,
			String orderStatus, Map<String, String> cookies) throws Exception {
		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
		
		try {
		    if(jsonArray.size() > 0) {
	    		Integer i = 0;
	    		while(i < jsonArray.size()) {
	    			JsonObject object = (JsonObject)jsonArray.get(i);
	    			if(!ShopOrderDao.get().isOrdered(object.get("SiteOrderNo").getAsString())) {
		    			ShopOrderMstDto dto = new ShopOrderMstDto();
		    			dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
		    			dto.setOrder_status(orderStatus);
		    			dto.setOrder_date(object.get("OrderDate").getAsString()); 	
		    			
		    			
		    			dto.setDelv_msg(object.get("DeliveryMemo").isJsonNull()?"":setHtmlTagDelete(object.get("DeliveryMemo").getAsString()));
		    			dto.setSale_cnt(object.get("OrderQty").getAsString());
		    			dto.setShopid(param.get(0).getShopid());
		    			dto.setShop_userid(param.get(0).getShop_userid());
		    			dto.setReceive_name(object.get("RcverName").getAsString());
		    			dto.setMall_product_id(object.get("GoodsNo").getAsString());
		    			dto.setCompayny_goods_cd(setHtmlTagDelete(object.get("SellerMngCode").getAsString()));
		    			dto.setP_product_name(setHtmlTagDelete(object.get("GoodsName").getAsString()));
		    			String addOption = setHtmlTagDelete(object.get("AddOption").getAsString());
		    			dto.setP_sku_value(setHtmlTagDelete(object.get("SelOption").getAsString()) + "," + addOption);
		    			dto.setWon_cost("0");
		    			dto.setMall_won_cost(object.get("SttlExpectedAmnt").getAsString());
		    			dto.setSale_cost(object.get("SellPrice").getAsString().replace(",", ""));
		    			
		    			String fee = setHtmlTagDelete(object.get("DeliveryFee").getAsString());
				    	String deleveryfee = "";
				    	// The list only links to a detail page; read the fee from the order detail page
				    	if(fee.equals("상세보기")) {
				    			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Member/SignIn/GetCoreAuthToken")
			    					.cookies(cookies)
			    					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
			    					.data("SellerId", param.get(0).getShop_userid())
			    					.data("MenuCode", "tdp132")
			    					.data("Param", "OrderNo=" + object.get("SiteOrderNo").getAsString())
			    					.referrer("https://www.esmplus.com/Home/SSO?id=" + param.get(0).getShop_userid() + "&code=TDP132&Param=OrderNo%3D" + object.get("SiteOrderNo").getAsString() + "")
			    					.method(Connection.Method.POST)
			    					.ignoreContentType(true)
			    					.followRedirects(true)
			    					.execute();
			    			
			    			String body = rs.body();
			    				
			    			String url = URLDecoder.decode(body,"UTF-8");
			    			url = url.replaceAll("\"" , "");
			    			
			    			Thread.sleep(2000);
			    			
			    			 Document doc = Jsoup.connect(url)
			    					 		   .cookies(cookies)
			    					 		   .followRedirects(true)
			    					 		   .ignoreContentType(true)
			    					 		   .get();
			    			 
			    			 Elements ele = doc.select("td").eq(2);
			    			 deleveryfee = ele.text();
			    			 // The fourth td cell of the detail page is read as the delivery type,
			    			 // where "-" is treated as free.
			    			 String str = doc.select("td").eq(3).text();
			    			 if(str.equals("-")) {
			    				 dto.setDelivery_method_str2("무료");
			    			 }else {
			    				 dto.setDelivery_method_str2("선불");
			    			 }
				    	}
						else {
					    	deleveryfee = object.get("DeliveryFee").getAsString();
					    }
				    	
				    	dto.setDelv_cost(deleveryfee);
				    	// Sets the final delivery method from the fee alone: free for "0" or "무료",
				    	// prepaid otherwise.
				    	if(deleveryfee.equals("0") || deleveryfee.equals("무료")) {
					    	dto.setDelivery_method_str2("무료");
					    }else {
					    	dto.setDelivery_method_str2("선불");
					    }
		    			
				    	
		    			dto.setDelivery_id("");
		    			dto.setInvoice_no("");
		    			
		    			dto.setProduct_id("");
		    			dto.setCompno(param.get(0).getCompno());
		    			dto.setOrder_id(object.get("SiteOrderNo").getAsString());
		    			dto.setLabel(object.get("OrderNo").getAsString()); 	
		    			dto.setUser_id(object.get("BuyerID").getAsString());
		    			dto.setUser_name(object.get("BuyerName").getAsString());
		    			dto.setUser_tel(jsonElementNullStr(object.get("BuyerHt")));
		    			dto.setUser_cel(jsonElementNullStr(object.get("BuyerCp")));
		    			dto.setUser_email("");
		    			dto.setReceive_tel(jsonElementNullStr(object.get("RcverInfoHt")));
		    			dto.setReceive_cel(jsonElementNullStr(object.get("RcverInfoCp")));
		    			dto.setReceive_email("");
		    			dto.setReceive_zipcode("");
		    			dto.setReceive_addr("");
		    			dto.setTotal_cost(object.get("OrderAmnt").getAsString().replace(",", ""));
		    			int paycost = YDMAStringUtil.convertToInt(object.get("SellPrice").getAsString())
		    						+ YDMAStringUtil.convertToInt(deleveryfee);
		    			dto.setPay_cost(Integer.toString(paycost));
		    			dto.setProduct_name(setHtmlTagDelete(object.get("GoodsName").getAsString()));
		    			dto.setBox_ea("0");
		    			dto.setCopy_idx(object.get("CartNo").getAsString());
		    			dto.setSku_value(setHtmlTagDelete(object.get("SelOption").getAsString()));
		    			dto.setMall_exp_cd("0");	
		    			dto.setAuthkey1(param.get(0).getAuthkey1());
		    			dto.setResult_code("1"); 
		    			dtolist.add(dto); 
	    			}
	    			i = i + 1;
	    		}
	    	}
		} catch (Exception e) {
			throw new Exception("옥션 주문수집 도중 에러가 발생했습니다.");
		}
    	return dtolist;
	 } 
	 
	/**
	 * Removes simple HTML tags, with optional attributes and a self-closing slash. For example,
	 * "A<br/>B<b class=x>C</b>" becomes "ABC". Text between tags is kept.
	 */
	private String setHtmlTagDelete(final String value) {
		 return value.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
	 }
	 
	/**
	 * Maps a status label to its internal status code. Unknown labels, and "미수령신고", map to "".
	 */
	private String getStatus(final String status) {
		 switch(status) {
		 	case "신규주문" :
		 		return "100";
		 	case "배송중" :
		 		return "403";
		 	case "취소요청" :
		 		return "C01";
		 	case "취소중" :
		 		return "C01";
		 	case "반품요청" :
		 		return "R01";
		 	case "주문확인" :
		 		return "100";
		 	case "취소된거래" :
		 		return "C02";
		 	case "교환요청" :
		 		return "E01";
		 	case "교환보류" :
		 		return "E01";
		 	case "미수령신고" :
		 		return "";
		 	case "배송완료" :
		 		return "410";
		 	case "환불승인완료" :
		 		return "R02";
		 	case "환불보류" :
		 		return "R01";
		 	case "교환수거완료" :
		 		return "E02";
		 	case "반품수거완료" :
		 		return "R01";
		 	default :
		 		return "";
		 }
	}
	
	private Document convertStringToXMLDocument(final String parse) {
		return null;
	}
}
