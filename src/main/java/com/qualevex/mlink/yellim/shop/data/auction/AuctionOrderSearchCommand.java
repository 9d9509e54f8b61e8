package com.qualevex.mlink.yellim.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.data.excel.MyExcelManager;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Singleton that fetches order status from the ESM Plus seller site over HTTP with jsoup and
 * writes the result back into the ShopOrderMstDto objects it is given.
 */
public class AuctionOrderSearchCommand extends IShopOrderAuctionCommand{
	
	//싱글톤 객체 생성 
	private static IShopOrderCommand instance = new AuctionOrderSearchCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	//디폴트 생성자 
	private AuctionOrderSearchCommand() {
		
	}
	
	//지마켓과 옥션이 통합하여 같이 사용함 
	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {
		try {
	        String URL = "https://www.esmplus.com/Member/SignIn/LogOn";
			driver = ChromeExtention.getInstace().getDriver();
			ChromeScript.get().get(driver, URL);
			
			// Waits 2000 ms so the login page has loaded before the scripts below look for its
			// inputs.
			Thread.sleep(2000);
	        //입력스크립터
	        ChromeScript.get()
	        		.addScript(String.format("$('input:radio[name=rdoSiteSelect]:eq(%s)').trigger('click');", gubun))
	        		.addScript(String.format("$('#SiteId').val('%s');", loginID))		//사용자 아이디 
	        		.addScript(String.format("$('#SitePassword').val('%s');", loginPw))	//비밀번호
	        		.addScript("$('#btnSiteLogOn').trigger('click'); ")
	        		.executeScripter(driver);
	        
		}catch(Exception e) {
			// Any failure during navigation or script execution is reported with this message
			// naming the user id.
			String message = String.format("사용자 아이디 : %s 로그인이  실패했습니다.", loginID);
			throw new Exception(message);
		}
	}

	

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
		
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();
		
		try {

	        // Every query below reads shop id, user id and password from param.get(0) only, so all
	        // entries of param must belong to one shop account, and an empty list throws here.
	        // "shop0067" selects site "1" and account prefix "A1"; any other shop id selects "2"
	        // and "G1".
	        String site = param.get(0).getShopid().equals("shop0067")==true?"1":"2";
	        String site1 = param.get(0).getShopid().equals("shop0067")==true?"A1":"G1";
	        String id = param.get(0).getShop_userid();
	        String pw = param.get(0).getShopPw();
	        String shopid = param.get(0).getShopid();
	        String authKey = param.get(0).getAuthkey1();
	        
	        IShopCommonLogin is = new IShopCommonLogin() {};
	        // The cookie is stored in a static field that every request in this class and its
	        // helpers reads, so this login must finish before any search below runs. A second
	        // Completed call replaces it for all users of that field.
	        IShopCategoryAuctionCommand.loginCookie = is.loginCookie(id, pw, shopid, true, authKey);	
	        
	        Document doc = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery?gbn=0&status=0&type=&searchAccount=&searchDateType=&searchSDT=&searchEDT=&searchKey=&searchKeyword=&searchDeliveryType=&searchOrderType=&searchPacking=&totalAccumulate=-&searchTransPolicyType=")
	                .cookies(IShopCategoryAuctionCommand.loginCookie)
	                .get();
     
	        // The hidden inputs of this page supply hddSearchAccount, which goes into
	        // searchAccount here and in searchDeliveryOrder.
	        Elements hiddens = doc.select("input[type=hidden]");
	        
	        String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(), false);
	        String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(), false);
	        
	        Map<String,String> datas = ChromeScript.get().getElementIdOrValue(hiddens);
			// Each search posts page 1 with limit 500 and no further paging, so only the first 500
			// rows per query are seen.
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/GeneralDeliverySearch")
			        .cookies(IShopCategoryAuctionCommand.loginCookie)
			        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
			        .data("page", "1")
			        .data("limit","500")
			        .data("siteGbn", "0")
			        .data("searchAccount", datas.get("hddSearchAccount")+"^"+param.get(0).getShop_userid()+"^"+site)
			        .data("searchDateType", "ODD")
			        .data("searchSDT", startdate)
			        .data("searchEDT", enddate)
			        .data("searchKey", "ON")
			        .data("searchKeyword", "")
			        .data("excelInfo", "")
			        .data("searchStatus","0")
			        .data("searchAllYn", "Y")
			        .data("SortFeild", "PayDate")
			        .data("SortType", "Desc")
			        .data("start", "0")
			        .data("searchOrderType", "")
			        .data("searchDeliveryType", "")
			        .data("searchPaking", "false")
			        .data("searchDistrType", "AL")
			        .data("searchTransPolicyType","")
			        .referrer("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery?gbn=0&status=0&type=&searchAccount="+datas.get("hddSearchAccount")+"^"+param.get(0).getShop_userid()+"^"+site+"&"
			        		+ "searchDateType=ODD&searchSDT="+startdate+"&searchEDT="+enddate+"&searchKey=ON&searchKeyword=&searchDeliveryType=&searchOrderType=&searchPacking=false&totalAccumulate=-&listAllView=false&searchDistrType=AL&searchTransPolicyType=")
			        .method(Connection.Method.POST)
			        .ignoreContentType(true)
			        .followRedirects(true)
			        .execute();
			
			String body = rs.body();
	
			JsonParser jsonparser = new JsonParser();
	        // A body that is not a JSON object with a "data" array throws here, and the catch at
	        // the end of this method turns that into the generic message.
	        JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
	        JsonArray jsonArray = (JsonArray)jsonobject.get("data");
	       
	        // Orders on this list get status "100" and result code "1" but are not added to the
	        // returned list; only param is changed. The searches below may overwrite the status of
	        // the same dto.
	        for(Integer i=0;i<jsonArray.size();i++)
	        {
	        	JsonObject object = (JsonObject)jsonArray.get(i);
	        	String orderno = object.get("OrderNo").getAsString();
	        	
	        	for(ShopOrderMstDto dto : param) {
	        		if(orderno.equals(dto.getOrder_id())) {
	        			dto.setOrder_status("100");
	        			dto.setResult_code("1");
	        		}
	        	}      
	        	
	        	
	        }
	        
	        //배송중/배송완료 주문검색 
	        searchDeliveryOrder(param, list, site, site1, startdate, enddate, datas);
	        
	        //취소관련 주문검색 
	        searchCancelOrder(param, list, site, site1, startdate, enddate);
	        
	        //반품관련 주문검색
	        searchReturnOrder(param, list, site1, startdate, enddate);
	        
	        //교환관련 주문검색 
	        searchExchangeOrder(param, list, site1, startdate, enddate);
	        
	        
		}catch(Exception e) {
			// Any failure in this method, including an empty param or a failed login, ends up as
			// this one message; the original exception is not attached.
			throw new Exception("옥션/지마켓 상태값 가져오는중 에러가 발생 했습니다. ");
		}
        
        // Holds only dtos matched by the delivery, cancel, return and exchange searches, plus
        // their clones.
        return list;
    }

	//교환상태값 조회
	private void searchExchangeOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> list, String site1, String startdate, String enddate) throws IOException, CloneNotSupportedException {
		Map<String, String> map_parmeters3 = new HashMap<String, String>();
		map_parmeters3.put("ER", "E01");
		map_parmeters3.put("EP", "E02");
		map_parmeters3.put("EH", "E01");
		
		String searchStatus = "";
		
		//교환관련 주문 조회
        for(String key_param : map_parmeters3.keySet()) {
        	YDMAStringUtil.Print(key_param);
        	String s = map_parmeters3.get(key_param);
        	
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Claim/ExchangeManagementSearch")
			        .cookies(IShopCategoryAuctionCommand.loginCookie)
			        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.138 Safari/537.36")
			        .data("claimCount", "-")
			        .data("excelInfo", "")
			        .data("limit", "500")
			        .data("orderByType", "")
			        .data("page", "1")
			        .data("searchAccount",site1+"^"+param.get(0).getShop_userid())
			        .data("searchAllYn", "N")
			        .data("searchDateType", "ODD")
			        .data("searchDistrType","AL")
			        .data("searchEDT", enddate)
			        .data("searchKey", "ON")
			        .data("searchKeyword", "")
			        .data("searchSDT", startdate)
			        .data("searchStatus", key_param)
			        .data("searchType", key_param)
			        .data("siteGbn", "1")
			        .data("SortFeild", "PayDate")
			        .data("SortType", "Desc")
			        .data("start", "0")
			        .data("tabGbn","1")
			        .referrer("https://www.esmplus.com/Escrow/Claim/ExchangeRequestManagement?menuCode=TDM123")
			        .method(Connection.Method.POST)
			        .ignoreContentType(true)
			        .followRedirects(true)
			        .execute();
			
			String body = rs.body();
			searchStatus = key_param;
			YDMAStringUtil.Print(body);
			JsonParser jsonparser = new JsonParser();
	        JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
	        JsonArray jsonArray = (JsonArray)jsonobject.get("data");
	       
	        // Only "EP" maps to "E02"; "ER" and "EH" take the else branch.
	        if(map_parmeters3.get(key_param).equals("E02")){
				for(int i=0;i<jsonArray.size();i++)
			    {
			    	JsonObject object = (JsonObject)jsonArray.get(i);
			    	String orderid = object.get("SiteOrderNo").getAsString();
			    	String mallid = object.get("GoodsNo").getAsString();
			    	// A dto matches only when its mall_exp_cd is "0", along with the same order
			    	// number and goods number.
			    	String expid = "0";
			 
			    	for(ShopOrderMstDto dto : param) {
			    		if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid)) {
			    			dto.setOrder_status("E02");
			    			// This overwrites the "E02" just set, so the dto ends as "403" and its
			    			// result code is left as it was. The "E02" status lives only on the
			    			// clone, and both are added to the list.
			    			dto.setOrder_status("403");
			    			
			    			ShopOrderMstDto temp = dto.clone("E02");
			    			list.add(dto); list.add(temp);
			    		}
			    	}
			    	
			    }
			}else {
				for(int i=0;i<jsonArray.size();i++)
			    {
			    	JsonObject object = (JsonObject)jsonArray.get(i);
			    	String orderid = object.get("SiteOrderNo").getAsString();
			    	String mallid = object.get("GoodsNo").getAsString();
			    	String expid = "0";
			 
			    	for(ShopOrderMstDto dto : param) {
			    		if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid)) {
			    			dto.setOrder_status("E01");
			    			dto.setResult_code("1");
			    			list.add(dto);
			    		}
			    	}
			    	   
			    }
			}
        }
	}

	//반품상태값 조회 
	private void searchReturnOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> list, String site1, String startdate, String enddate) throws IOException, CloneNotSupportedException {
		Map<String, String> map_parmeters2 = new HashMap<String, String>();
		map_parmeters2.put("RR", "R01");
		map_parmeters2.put("RP", "R01");
		map_parmeters2.put("RH", "R01");
		// "RF" is the only key mapped to "R02"; the other three keys all give "R01".
		map_parmeters2.put("RF", "R02");
		
		//반품관련 주문 조회
        for(String key_param : map_parmeters2.keySet()) {
        	YDMAStringUtil.Print(key_param);
        	
        	String s = map_parmeters2.get(key_param);
        	
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Claim/ReturnManagementSearch")
			        .cookies(IShopCategoryAuctionCommand.loginCookie)
			        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.138 Safari/537.36")
			        .data("page","1")
			        .data("limit", "500")
			        .data("siteGbn", "1")
			        .data("searchAccount", site1+"^"+param.get(0).getShop_userid())
			        .data("searchDateType", "ODD")
			        .data("searchSDT", startdate)
			        .data("searchEDT", enddate)
			        .data("searchType",key_param)
			        .data("searchKey", "ON")
			        .data("searchKeyword", "")
			        .data("orderByType", "")
			        .data("excelInfo", "")
			        .data("searchStatus", "RR")
			        .data("searchAllYn", "N")
			        .data("tabGbn", "1")
			        .data("SortFeild", "PayDate")
			        .data("SortType", "Desc")
			        .data("start", "0")
			        .data("searchDistrType", "AL")
			        .data("searchRewardStatus", "NN")
			        .data("searchFastRefundYn","")
			        .referrer("https://www.esmplus.com/Escrow/Claim/ReturnRequestManagement?menuCode=TDM118")
			        .method(Connection.Method.POST)
			        .ignoreContentType(true)
			        .followRedirects(true)
			        .execute();
			
			String body = rs.body();
			YDMAStringUtil.Print(body);
			
			JsonParser jsonparser = new JsonParser();
	        JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
	        JsonArray jsonArray = (JsonArray)jsonobject.get("data");
	       
	        if(map_parmeters2.get(key_param).equals("R02")){
				for(int i=0;i<jsonArray.size();i++)
			    {
					JsonObject object = (JsonObject)jsonArray.get(i);
					String orderid = object.get("SiteOrderNo").getAsString();
					String mallid = object.get("GoodsNo").getAsString();
					String expid = "0";
					
					for(ShopOrderMstDto dto : param) {		
						if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid)) {
							dto.setOrder_status("R02");
							dto.setResult_code("1");
							
							// The "R02" clone takes ClaimProcDate as its order date, while the dto
							// keeps its own. Both objects are added, dto first.
							ShopOrderMstDto temp = dto.clone("R02");
							temp.setOrder_date(object.get("ClaimProcDate").getAsString());
							list.add(dto); list.add(temp);
						}
					}
				
			    }
			}else {
				for(int i=0;i<jsonArray.size();i++)
			    {
			    	JsonObject object = (JsonObject)jsonArray.get(i);
			    	String orderid = object.get("SiteOrderNo").getAsString();
			    	String mallid = object.get("GoodsNo").getAsString();
			    	String expid = "0";
			    	
			    	for(ShopOrderMstDto dto : param) {		    		
			    		if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid)) {
			    			// The claim reason goes through setHtmlTagDelete before it is stored
			    			// as the delivery message.
			    			dto.setDelv_msg(setHtmlTagDelete(object.get("ClaimDetailReason").getAsString()));
			    			dto.setOrder_status("R01");
			    			dto.setResult_code("1");
			    			list.add(dto);
			    		}
			    	}
			    	   
			    }
			}
        }
	}

	
	//취소관련 주문조회
	private void searchCancelOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> list, String site, String site1, String startdate, String enddate) throws IOException, CloneNotSupportedException {
		//취소 관련
        Map<String, String> map_parmeters = new HashMap<String, String>();
        map_parmeters.put("CR", "C01");
        map_parmeters.put("CI", "C01");
        // Only "CC" maps to "C02"; "CR" and "CI" give "C01".
        map_parmeters.put("CC", "C02");
        
        //취소관련 주문 조회
        for(String key_param : map_parmeters.keySet()) {
        	YDMAStringUtil.Print(key_param);
        	
        	String s = map_parmeters.get(key_param);
        	
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Claim/CancelManagementSearch")
			        .cookies(IShopCategoryAuctionCommand.loginCookie)
			        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
			        .data("page", "")
			        .data("limit", "500")
			        .data("siteGbn", "1")
			        .data("searchAccount", site1+"^"+param.get(0).getShop_userid()+"^"+site)
			        .data("searchDateType", "ODD")
			        .data("searchSDT", startdate)
			        .data("searchEDT", enddate)
			        .data("searchType", key_param)
			        .data("searchKey", "ON")
			        .data("searchKeyword", "")
			        .data("orderByType", "")
			        .data("excelInfo", "")
			        .data("searchStatus", key_param)
			        .data("searchAllYn", "N")
			        .data("tabGbn", "1")
			        .data("SortFeild", "PayDate")
			        .data("SortType", "Desc")
			        .data("start", "0")
			        .data("searchTransPolicyType","AL")
			        .referrer("https://www.esmplus.com/Escrow/Claim/CancelRequestManagement?menuCode=TDM115")
			        .method(Connection.Method.POST)
			        .ignoreContentType(true)
			        .followRedirects(true)
			        .execute();
			
			String body = rs.body();
			YDMAStringUtil.Print(body);
			JsonParser jsonparser = new JsonParser();
	        JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
	        JsonArray jsonArray = (JsonArray)jsonobject.get("data");
	       
	        if(map_parmeters.get(key_param).equals("C02")){
				for(int i=0;i<jsonArray.size();i++)
			    {
			    	JsonObject object = (JsonObject)jsonArray.get(i);
			    	String orderid = object.get("SiteOrderNo").getAsString();
			    	String mallid = object.get("GoodsNo").getAsString();
			    	String expid = "0";
			    	
			    	for(ShopOrderMstDto dto : param) {
			    		if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid)) {
			    			dto.setOrder_status("C02");
			    			dto.setResult_code("1");
			    			
			    			// As with returns, the "C02" clone carries ClaimProcDate as its order
			    			// date, and both the dto and the clone are added.
			    			ShopOrderMstDto temp = dto.clone("C02");
			    			temp.setOrder_date(object.get("ClaimProcDate").getAsString());
			    			list.add(dto); list.add(temp);
			    		}
			    	}
			    	   
			    }
			}else {
				for(int i=0;i<jsonArray.size();i++)
			    {
			    	JsonObject object = (JsonObject)jsonArray.get(i);
			    	String orderid = object.get("SiteOrderNo").getAsString();
			    	String mallid = object.get("GoodsNo").getAsString();
			    	String expid = "0";
			 
			    	for(ShopOrderMstDto dto : param) {		    		
			    		if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid)) {
			    			dto.setDelv_msg(setHtmlTagDelete(object.get("ClaimDetailReason").getAsString()));
			    			dto.setOrder_status("C01");
			    			dto.setResult_code("1");
			    			list.add(dto);
			    		}
			    	}
			    	   
			    }
			}
        }
	}


	//배송중/배송완료 주문조회 
	private void searchDeliveryOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> list, String site, String site1, String startdate, String enddate, Map<String, String> datas) throws IOException, CloneNotSupportedException {
        //배송중 ,배송완료 
        Map<String, String> map_parmeters1 = new HashMap<String, String>();
        // Key "1040" is both searchType and searchStatus and maps to "403"; "1050" maps to "410".
        map_parmeters1.put("1040", "403");
        map_parmeters1.put("1050", "410");
     
        //배송중,배송완료 주문 조회 
        for(String key_param : map_parmeters1.keySet()) {
        	YDMAStringUtil.Print(key_param);
        	
        	String s = map_parmeters1.get(key_param);
        	
        	String sitegbn = datas.get("hddSearchAccount")+"^"+param.get(0).getShop_userid()+"^";
        	
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Escrow/Delivery/GetSendingSearch")
			        .cookies(IShopCategoryAuctionCommand.loginCookie)
			        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.138 Safari/537.36")
			        .data("page", "1")
			        .data("limit", "500")
			        .data("siteGbn", "1")
			        .data("searchAccount", site1+"^"+param.get(0).getShop_userid()+"^"+site)
			        .data("searchDateType", "ODD")
			        .data("searchSDT", startdate)
			        .data("searchEDT", enddate)
			        .data("searchType", key_param)
			        .data("searchKey", "ON")
			        .data("searchKeyword", "")
			        .data("excelInfo", "undefined")
			        .data("searchStatus", key_param)
			        .data("searchAllYn", "N")
			        .data("SortFeild", "PayDate")
			        .data("SortType", "Desc")
			        .data("start", "0")
			        .data("searchDistrType", "AL")
			        .referrer("https://www.esmplus.com/Escrow/Delivery/Sending?menuCode=TDM111")
			        .method(Connection.Method.POST)
			        .ignoreContentType(true)
			        .followRedirects(true)
			        .execute();
			
			String body = rs.body();
			YDMAStringUtil.Print(body);
			JsonParser jsonparser = new JsonParser();
	        JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
	        JsonArray jsonArray = (JsonArray)jsonobject.get("data");
	       
	        if(map_parmeters1.get(key_param).equals("403")){
				for(int i=0;i<jsonArray.size();i++)
			    {
			    	JsonObject object = (JsonObject)jsonArray.get(i);
			    	String orderid = object.get("SiteOrderNo").getAsString();
			    	String mallid = object.get("GoodsNo").getAsString();
			    	String expid = "0";
			    	// RedeliveryStatus must be present and non-null on every row, even rows that
			    	// match no dto, or getAsString throws and the whole Completed call fails.
			    	String exchange = object.get("RedeliveryStatus").getAsString();
			    	
			    	for(ShopOrderMstDto dto : param) {		    		
			    		
			    		if(exchange.equals("교환")) {
			    			if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid)) {
			    			
			    				dto.setOrder_status("403");
			    				// Redelivered exchange rows take ReInvoiceNo instead of InvoiceNo,
			    				// and the delivery company is not set.
			    				dto.setInvoice_no(object.get("ReInvoiceNo").getAsString());
			    				dto.setResult_code("1");
			    			
			    				//교환 재배송 주문은 E02 상태의 복제본을 함께 추가함
			    				ShopOrderMstDto temp = dto.clone("E02");
			    				// A JSON null ClaimDate falls back to the current time, so the
			    				// clone always has an order date.
			    				temp.setOrder_date(
			    						object.get("ClaimDate").isJsonNull() ? YDMATimeUtil.getCurrentTimeByYDFormat() : object.get("ClaimDate").getAsString());
			    				// Here the clone is added before the dto, the reverse of the
			    				// return and cancel branches.
			    				list.add(temp);
			    				
			    				list.add(dto); 
			    			} 
			    		}else {
			    			if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid)) {
			    				dto.setOrder_status("403");
		    					// Plain shipments take InvoiceNo and DeliveryComp from the row.
		    					dto.setInvoice_no(object.get("InvoiceNo").getAsString());
		    		   			dto.setDelivery_id(object.get("DeliveryComp").getAsString());
		    		    	    dto.setResult_code("1");
			    			
		    		    	    list.add(dto); 
			    			}
			    		}
			    		
			    	}
			    	   
			    }
			}else {
				for(int i=0;i<jsonArray.size();i++)
			    {
			    	JsonObject object = (JsonObject)jsonArray.get(i);
			    	String orderid = object.get("SiteOrderNo").getAsString();
			    	String mallid = object.get("GoodsNo").getAsString();
			    	String expid = "0";
			 
			    	for(ShopOrderMstDto dto : param) {		    		
			    		if(dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid) && dto.getMall_exp_cd().equals(expid)) {
			    			dto.setOrder_status("410");
			    			dto.setResult_code("1");
			    			list.add(dto);
			    		}
			    	}
			    	   
			    }
			}
        }
	}
	
	
	/**
	 * Maps a status label from the Excel file to an internal code. Unknown labels and "미수령신고" both
	 * give "", which callers treat as no status.
	 */
	private String getStatus(String status) {
		String value = "";
		switch(status) {
		case "배송중" : value = "403"; break;
		case "배송완료" : value = "410"; break;
		case "반품요청" : value = "R01"; break;
		case "반품수거완료" : value = "R01"; break;
		case "환불승인완료" : value = "R02"; break;
		case "환불보류" : value = "R01"; break;
		case "교환요청" : value = "E01"; break;
		case "교환수거완료" : value = "E02"; break;
		case "교환보류" : value = "E01"; break;
		case "취소요청" : value = "C01"; break;
		case "취소중" : value = "C01"; break;
		case "취소된거래" : value = "C02"; break;	
		case "미수령신고" : value = ""; break;
		default :
		break;
		}
		return value;
	}

	public List<ShopOrderMstDto> getExcellFileManager(String path, List<ShopOrderMstDto> param) throws Exception {
		try {
			
			MyExcelManager myExcelManager = null;
			myExcelManager = MyDataManagerFactory.createExcelManager(path);
			myExcelManager.loadData();

			Map<Integer, HashMap<String, String>> sheetContents = myExcelManager.getSheetMapContents(0,0);
				
			
			for(ShopOrderMstDto dto : param) {
				// A null status cell becomes the string "null" through the + "" here. That text is
				// not empty, so it gets past the check below and getStatus then maps it to "". If
				// several rows have the same order number, any one of them may be used.
				String mall_status = sheetContents.entrySet().stream().filter(p->p.getValue().get("주문번호*").equals(dto.getOrder_id()))
						.map(p->p.getValue().get("배송상태*")+"")
						.findAny().orElse("");
				
				// An order not found in the sheet gets result code "0". An order that is found but
				// whose label getStatus does not know keeps its status and result code unchanged.
				if(mall_status.isEmpty()) {
					dto.setResult_code("0");
					continue;
				}
				//상태값을 가져오는 로직 구성
				String status = this.getStatus(mall_status);
						
				if(!status.isEmpty()) {
					dto.setOrder_status(status);
					dto.setResult_code("1");
				}
			}
			
		}catch(Exception e) {
			throw new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
		return param;
	}

	/**
	 * Marks every order found in the sheet with status "201" and result code "1", whatever its row
	 * says; orders not found get result code "0".
	 */
	public List<ShopOrderMstDto> getExcellFileManager2(String path, List<ShopOrderMstDto> param) throws Exception {
		try {
			
			MyExcelManager myExcelManager = null;
			myExcelManager = MyDataManagerFactory.createExcelManager(path);
			myExcelManager.loadData();

			Map<Integer, HashMap<String, String>> sheetContents = myExcelManager.getSheetMapContents(0,0);
				
			
			for(ShopOrderMstDto dto : param) {
				String mall_status = sheetContents.entrySet().stream().filter(p->p.getValue().get("주문번호*").equals(dto.getOrder_id()))
						.map(p->"201")
						.findAny().orElse("");
				
				//엑셀에 없는 주문
				if(mall_status.isEmpty()) {
					dto.setResult_code("0");
					continue;
				}
				
				//전송 성공 데이터
				dto.setOrder_status(mall_status);
				dto.setResult_code("1");
			}
			
		}catch(Exception e) {
			throw new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
		return param;
	}

	/**
	 * orderStatus names the sheet column to read. A row counts only when its mapped code starts
	 * with orderStatusAlias; for example, "R" accepts "R01" and "R02", and "C" accepts "C01" and
	 * "C02". Delivery codes start with "4", so an alias of "4" accepts them.
	 */
	public List<ShopOrderMstDto> getExcellFileManager3(String path, List<ShopOrderMstDto> param, String orderStatusAlias, String orderStatus) throws Exception {
		try {
			
			MyExcelManager myExcelManager = null;
			myExcelManager = MyDataManagerFactory.createExcelManager(path);
			myExcelManager.loadData();

			Map<Integer, HashMap<String, String>> sheetContents = myExcelManager.getSheetMapContents(0,0);
				
			
			for(ShopOrderMstDto dto : param) {
				String mall_status = sheetContents.entrySet().stream().filter(p->p.getValue().get("주문번호*").equals(dto.getOrder_id()))
						.map(p->this.getStatus(p.getValue().get(orderStatus)+""))
						.filter(p->!p.isEmpty() && p.substring(0, 1).equals(orderStatusAlias))
						.findAny().orElse("");
				
				// This covers both an order missing from the sheet and an order whose rows have no
				// code with the wanted prefix; both get result code "0".
				if(mall_status.isEmpty()) {
					dto.setResult_code("0");
					continue;
				}
				
				if(!mall_status.isEmpty()) {
					dto.setOrder_status(mall_status);
					dto.setResult_code("1");
				}
			}
			
		}catch(Exception e) {
			throw new Exception("옥션 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
		return param;
	}
	
	private String setHtmlTagDelete(String value) {
		// Removes opening, closing and self-closing tags whose names are letters only, with
		// optional simple attributes. For example, "a<br/>b" becomes "ab" and "<p class=x>hi</p>"
		// becomes "hi". Text outside tags, and entities such as &amp;, are left as they are.
		return value.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
	}

}
