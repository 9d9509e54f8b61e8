package com.qualevex.mlink.yellim.shop.data.whoisstore;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.data.excel.MyExcelManager;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.openqa.selenium.support.ui.ExpectedConditions;

/**
 * Collects order statuses by filtering the delivery page and downloading result spreadsheets, then
 * matching rows to the given orders.
 */
public class WhoisStoreOrderSearchCommand  extends IShopOrderWhoisStoreCommand{
	private static IShopOrderCommand instance=new WhoisStoreOrderSearchCommand(); 
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	private WhoisStoreOrderSearchCommand() {}

	
	@Override
	public int Search(String URL,String startdt,String enddt)  throws Exception  {
		return super.Search(URL, startdt, enddt);
	}
	/**
	 * Filters to waiting-dispatch new orders and returns the grid row count; any failure yields 0,
	 * which the caller treats as no data.
	 */
	public int SearchDetailNeworder() throws Exception{
		
		try {
			ChromeScript.get()
			.addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"orderStatuses\", \"WAITING_DISPATCH\");")
			.addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"orderStatuses\",\"orderStatusLabel\");")
			.addScript(" document.getElementById(\"detailedOrderStatus\").removeAttribute(\"disabled\");")
			.addScript("document.getElementById(\"detailedOrderStatus\").parentElement.classList.remove(\"disabled\");")
			.addScript("   let orderstatus=   [{ALL: \"전체\"}\r\n"
					+ "                ,{NEW_ORDER: \"신규주문\"}\r\n"
					+ "                ,{PLACE_ORDER: \"발주확인\"}\r\n"
					+ "                ,{PLACE_ORDER_RELEASE: \"발주확인해제\"}];")
			.addScript("nmp.seller_admin.order.n.sale.delivery._resetSelectBox(\"WAITING_DISPATCH\", document.querySelector(\"[name='detailedOrderStatus']\"),orderstatus);")
			.addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"detailedOrderStatuses\", \"NEW_ORDER\");")
			.addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"detailedOrderStatuses\",\"detailedOrderStatusLabel\");")
			 
			.executeScripter(driver);
			
		 
			// Accepts a browser alert if one appeared, so the search call that follows is not
			// blocked.
			if( ExpectedConditions.alertIsPresent().apply(driver)!=null) driver.switchTo().alert().accept();
		 	ChromeScript.get()
		 	.returnCallbackScripter("nmp.seller_admin.order.n.sale.delivery.search()", driver);
 
		 	// Fixed wait for the grid to fill; a slower page can give a low or zero count.
		 	Thread.sleep(5000);
		 	String ret = ChromeScript.get()
				 	.returnCallbackScripter("return document.querySelectorAll(\" #gridbox > div:nth-child(1) > div.objbox > table > tbody >tr.ev_dhx_terrace\").length.toString();", driver);
			return YDMAStringUtil.convertToInt(ret);
		 	
		}catch(Exception e) {
			return 0;
		}
	}
	
	/**
	 * Same as the new-order search but selects the order-confirmed detail status.
	 */
	public int SearchDetailConfirmorder() throws Exception{
		
		try {
			ChromeScript.get()
			.addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"orderStatuses\", \"WAITING_DISPATCH\");")
			.addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"orderStatuses\",\"orderStatusLabel\");")
			.addScript(" document.getElementById(\"detailedOrderStatus\").removeAttribute(\"disabled\");")
			.addScript("document.getElementById(\"detailedOrderStatus\").parentElement.classList.remove(\"disabled\");")
			.addScript("   let orderstatus=   [{ALL: \"전체\"}\r\n"
					+ "                ,{NEW_ORDER: \"신규주문\"}\r\n"
					+ "                ,{PLACE_ORDER: \"발주확인\"}\r\n"
					+ "                ,{PLACE_ORDER_RELEASE: \"발주확인해제\"}];")
			.addScript("nmp.seller_admin.order.n.sale.delivery._resetSelectBox(\"WAITING_DISPATCH\", document.querySelector(\"[name='detailedOrderStatus']\"),orderstatus);")
			.addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"detailedOrderStatuses\", \"PLACE_ORDER\");")
			.addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"detailedOrderStatuses\",\"detailedOrderStatusLabel\");")
			 
			.executeScripter(driver);
			
		 
			if( ExpectedConditions.alertIsPresent().apply(driver)!=null) driver.switchTo().alert().accept();
		 	ChromeScript.get()
		 	.returnCallbackScripter("nmp.seller_admin.order.n.sale.delivery.search()", driver);
 
		 	Thread.sleep(5000);
		 	String ret = ChromeScript.get()
				 	.returnCallbackScripter("return document.querySelectorAll(\" #gridbox > div:nth-child(1) > div.objbox > table > tbody >tr.ev_dhx_terrace\").length.toString();", driver);
			return YDMAStringUtil.convertToInt(ret);
		 	
		}catch(Exception e) {
			return 0;
		}
	}
	
	/**
	 * Filters by the delivering status only; no detailed status is set.
	 */
	public int SearchDetailExpressing() throws Exception{
		
		try {
		 
			ChromeScript.get()
			.addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"orderStatuses\", \"DELIVERING\");")
			.addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"orderStatuses\",\"orderStatusLabel\");")
			 
			.executeScripter(driver);
			
		 
			if( ExpectedConditions.alertIsPresent().apply(driver)!=null) driver.switchTo().alert().accept();
		 	ChromeScript.get()
		 	.returnCallbackScripter("nmp.seller_admin.order.n.sale.delivery.search()", driver);
 
		 	Thread.sleep(5000);
		 	String ret = ChromeScript.get()
				 	.returnCallbackScripter("return document.querySelectorAll(\" #gridbox > div:nth-child(1) > div.objbox > table > tbody >tr.ev_dhx_terrace\").length.toString();", driver);
			return YDMAStringUtil.convertToInt(ret);
		 	
		}catch(Exception e) {
			return 0;
		}
	}
	
	/**
	 * Filters by the delivered status, reported as status "410".
	 */
	public int SearchDetailExpressCommit() throws Exception{
		
		try {
		 
			ChromeScript.get()
			.addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"orderStatuses\", \"DELIVERED\");")
			.addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"orderStatuses\",\"orderStatusLabel\");")
			 
			.executeScripter(driver);
			
		 
			if( ExpectedConditions.alertIsPresent().apply(driver)!=null) driver.switchTo().alert().accept();
		 	ChromeScript.get()
		 	.returnCallbackScripter("nmp.seller_admin.order.n.sale.delivery.search()", driver);
 
		 	Thread.sleep(5000);
		 	String ret = ChromeScript.get()
				 	.returnCallbackScripter("return document.querySelectorAll(\" #gridbox > div:nth-child(1) > div.objbox > table > tbody >tr.ev_dhx_terrace\").length.toString();", driver);
			return YDMAStringUtil.convertToInt(ret);
		 	
		}catch(Exception e) {
			return 0;
		}
	}
	
	 
	
	 
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		List<ShopOrderMstDto> ret =new ArrayList<>();
		int cnt=0;
		
		 // Dates come from the first element only and use dots, as the date inputs expect; an
		 // empty param list throws before the try block.
		 String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(), false);
		 startdt =startdt.replaceAll("-", ".");
		 
		 String enddt=  YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(), false);
		 enddt =enddt.replaceAll("-", ".");
		 
		try {
			
			String URL ="https://sell.smartstore.naver.com/o/n/sale/delivery";
			
			ChromeScript.get().get(driver, URL);
			
			Thread.sleep(1000);
			 
			// Sets the date inputs directly, so every following search uses this range.
			ChromeScript.get()
			.addScript(String.format("document.querySelector(\"[name='dateRange.fromDate']\").value='%s'", startdt ))
			.addScript(String.format("document.querySelector(\"[name='dateRange.toDate']\").value='%s'", enddt ))
			.executeScripter(driver);
			
			
//			신규주문
			if( SearchDetailNeworder() >0) { // 신규주문이 있다면
				
				ChromeScript.get().addScript("nmp.seller_admin.order.n.sale.delivery.excelDownload();").executeScripter(driver);
				Thread.sleep(5000);
				// Assumes the newest file in the download folder is this search's export; the five
				// second wait is the only guard against reading an older file.
				File lastFile= chrome.getLastModifiedFile();
				List<ShopOrderMstDto> param1 = getExcellFileManager(lastFile.getAbsolutePath(), param,"100");
				ret.addAll(param1);
			}
			
//			 발주확인
			
			if(  SearchDetailConfirmorder() > 0) {
				
				ChromeScript.get().addScript("nmp.seller_admin.order.n.sale.delivery.excelDownload();").executeScripter(driver);
				Thread.sleep(5000);
				File lastFile= chrome.getLastModifiedFile();
				List<ShopOrderMstDto> param1 = getExcellFileManager(lastFile.getAbsolutePath(), param,"201");
				ret.addAll(param1);
			}
			
//			배송중
			if (SearchDetailExpressing() >0 ) {
				
				ChromeScript.get().addScript("nmp.seller_admin.order.n.sale.delivery.excelDownload();").executeScripter(driver);
				Thread.sleep(5000);
				File lastFile= chrome.getLastModifiedFile();
				List<ShopOrderMstDto> param1 = getExcellFileManager(lastFile.getAbsolutePath(), param,"403");
				ret.addAll(param1);
				
			}
			
//			구매확정
			
			if (  SearchDetailExpressCommit() > 0) {
				
				ChromeScript.get().addScript("nmp.seller_admin.order.n.sale.delivery.excelDownload();").executeScripter(driver);
				Thread.sleep(5000);
				File lastFile= chrome.getLastModifiedFile();
				// Code "410" is not handled by WhoisStoreOrderContext, so it can't be used to
				// choose a command.
				List<ShopOrderMstDto> param1 = getExcellFileManager(lastFile.getAbsolutePath(), param,"410");
				ret.addAll(param1);
				
			}
			
			 
			String countText="";
			
			 URL = "https://sell.smartstore.naver.com/o/manage/order";
			 ChromeScript.get().get(driver, URL);
				
			
			Thread.sleep(1000);
			 
			ChromeScript.get()
			.addScript(String.format("document.querySelector(\"[name='range.fromDate']\").value= '%s'", startdt ))
			.addScript(String.format("document.querySelector(\"[name='range.toDate']\").value= '%s'", enddt ))
			.addScript("nmp.seller_admin.order.manage.simple.search();")
			.waitTiem(2000)
			 
			.executeScripter(driver);
			
			
			// The number of radio_item inputs serves as the row count of the order management
			// search.
			countText = ChromeScript.get()
				.returnCallbackScripter("return document.querySelectorAll(\"[name='radio_item']\").length.toString();", driver);
			
			cnt = YDMAStringUtil.convertToInt(countText);
			
			if(cnt > 0) { 
				Thread.sleep(5000);
				File lastFile= chrome.getLastModifiedFile();
				List<ShopOrderMstDto> param1 = getExcellFileManager2(lastFile.getAbsolutePath(), param  );
				ret.addAll(param1);
			}
			
		}catch(Exception e) {
			// Any failure is reported with this one message and the cause is lost.
			throw new Exception("옥션 상태값 가져오는중 에러가 발생 했습니다. ");
		}finally {
			// The driver is always closed, so this instance can't run again without a new driver.
			driver.quit();
		}
		
		 	
		return ret;
	}
	
	/**
	 * Column 1 of each spreadsheet row is matched to order ids in param; unmatched rows are
	 * skipped, and matched dtos are changed in place.
	 */
	public  List<ShopOrderMstDto> getExcellFileManager(String path ,  List<ShopOrderMstDto> param , String orderStatus)  throws Exception{
		List<ShopOrderMstDto> dtolist  = new ArrayList<>();
		try {
			Map<String, String> map = new HashMap<>(); 
			
			MyExcelManager myExcelManager = null;
			myExcelManager = MyDataManagerFactory.createExcelManager(path);
			
			List<List<String>>  sheetContents = null;		
			myExcelManager.loadData();
			
	 		
		 	// Passing 1 is assumed to skip the header row.
		 	sheetContents = myExcelManager.getSheetContents( 0, 1);
		 	
		 	for (List<String> list : sheetContents) {
		 		
		 		 // When several param entries share an order id, any one of them may be picked.
		 		 ShopOrderMstDto dto =  param.stream().filter(p-> p.getOrder_id() != null && p.getOrder_id().equals(list.get(1)  )).findAny().orElse(null);
		 		 
		 		 if(dto== null) continue;
		 		 
		 		 dto.setOrder_status(orderStatus);
		 		 dto.setResult_code("1");
		 		 dtolist.add(dto);
		 	}
		 	return dtolist;
		}catch(Exception e) {
			throw new Exception("네이버 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
	}
	
	/**
	 * Sets each matched order's status from the sheet's status text rather than from a fixed code.
	 */
	public  List<ShopOrderMstDto> getExcellFileManager2(String path ,  List<ShopOrderMstDto> param )  throws Exception{
		List<ShopOrderMstDto> dtolist  = new ArrayList<>();
		try {
			Map<String, String> map = new HashMap<>(); 
			
			MyExcelManager myExcelManager = null;
			myExcelManager = MyDataManagerFactory.createExcelManager(path);
			
			List<List<String>>  sheetContents = null;		
			myExcelManager.loadData();
			
	 		
		 	sheetContents = myExcelManager.getSheetContents( 0, 1);
		 	
		 	for (List<String> list : sheetContents) {
		 		
		 		 ShopOrderMstDto dto =  param.stream().filter(p-> p.getOrder_id() != null && p.getOrder_id().equals(list.get(1)  )).findAny().orElse(null);
		 		 
		 		 if(dto== null) continue;
		 		 
		 		 // Column 4 holds a claim status and overrides column 3 unless it is empty; a row
		 		 // with fewer than five cells throws.
		 		 String status  = list.get(4).equals("") ? list.get(3) : list.get(4);
		  
		 		 // Unlisted status text leaves the old status unchanged but still marks the order
		 		 // with result code 1.
		 		 switch (status) {
				  case "배송중":
					  dto.setOrder_status("403");
					break;
				  case "신규주문":
					  dto.setOrder_status("100");
					break;
				  case "구매확정":
					  dto.setOrder_status("410");
					break;
				  case "교환요청":
					  dto.setOrder_status("E01");
					break;
				  case "교환완료":
					  dto.setOrder_status("E02");
					break;
				  case "반품요청":
					  dto.setOrder_status("R01");
					break;
				  case "반품완료":
					  dto.setOrder_status("R02");
					break;
				  case "취소요청":
					  dto.setOrder_status("C01");
					break;
				  case "취소완료":
					  dto.setOrder_status("C02");
					break;
				  case "발주확인":
					  dto.setOrder_status("201");
					break;
					
				}
		 		   
		 		 dto.setResult_code("1");
		 		 dtolist.add(dto);
		 	}
		 	return dtolist;
		}catch(Exception e) {
			throw new Exception("네이버 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
	}
}
