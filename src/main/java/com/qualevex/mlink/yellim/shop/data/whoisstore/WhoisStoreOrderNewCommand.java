package com.qualevex.mlink.yellim.shop.data.whoisstore;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

class WhoisStoreOrderNewCommand  extends IShopOrderWhoisStoreCommand{
	private static IShopOrderCommand instance=new WhoisStoreOrderNewCommand(); 
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	private WhoisStoreOrderNewCommand() {
	}
	@Override
	public int Search(String URL,String startdt,String enddt)  throws Exception  {
		int cnt=0;
		try {
			
			// Ignores the URL argument and always opens the fixed order list page; the count
			// returned is always 0.
			URL="http://store.example/?navi=order@order@order";
			ChromeScript.get().get(driver, URL);
			 
		}catch(Exception e) {
			throw e;
		}
		return cnt;
	}
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			List<ShopOrderMstDto> retList =new ArrayList<>();
			String URL ="";
			
			URL="http://store.example/?navi=order@order@order";
			
			ChromeScript.get().get(driver, URL);
			Thread.sleep(2000);
			
			// The orders are the rows from the third on; each is opened in turn from the list.
			String links = "#o_form_doc > table.table_list > tbody > tr:nth-child(n+3) > td:nth-child(2) > a";
			int cnt = YDMAStringUtil.convertToInt(ChromeScript.get()
					.returnCallbackScripter(String.format("return document.querySelectorAll(\"%s\").length.toString();", links), driver));
			for (int i = 0; i < cnt; i++) {
				if (i > 0) {
					ChromeScript.get().get(driver, URL);
					Thread.sleep(2000);
				}
				ChromeScript.get()
				.addScript(String.format("document.querySelectorAll(\"%s\")[%d].click();", links, i))
				.waitTiem(1000L)
				.executeScripter(driver);
				
				Thread.sleep(2000);
				
				// Reads the order shown on the opened detail page.
				List<ShopOrderMstDto> param1 = getExcelFileManager(param ,"100");
				
				param1.forEach(d-> d.setResult_code("1"));
				retList.addAll(param1);
			}
			  
           return retList;
			 
		}catch(Exception e) {
			throw e;
		}
	}
	
	 
	/**
	 * Reads one order from the detail page currently loaded in the driver, so the detail link must
	 * have been clicked first.
	 */
	public List<ShopOrderMstDto>  getExcelFileManager(List<ShopOrderMstDto> param , String orderStatus) throws Exception {
		List<ShopOrderMstDto> dtolist  = new ArrayList<>();
		try {
			 
			 // Shop id, user id, compno and authkey1 all come from the first element, so an empty
			 // param list fails here.
			 String id =param.get(0).getShop_userid();
			 param.get(0).getShopPw();
			 String shopid= param.get(0).getShopid();
			  
			 String retDetail =driver.getPageSource();
			   
			   
			 Document detailDoc = Jsoup.parse(retDetail);
			   
			 Elements tables =detailDoc.select(".body_center_center_bg");
				
			Elements tds =tables.select("div >table >tbody >tr >td");
			
			 // Cells are picked by fixed position; any change in the page layout moves these
			 // indexes and the call fails.
			 String oder_id =tds.get(7) .childNodes().get(1)
			  .childNodes().get(0).toString();
			   
			 String s = tds.get(8).childNodes().get(0).toString().trim();
			   
			 String productnm = tds.get(17).childNodes().get(0) .childNodes().get(0).toString();
			   
			 String qty = tds.get(19).childNodes().get(0).toString();
				
			 String user =tds.get(9).childNodes().get(0) .childNodes().get(0)
					 .attributes().asList().get(0).getValue();
			   
		   	ShopOrderMstDto dto = new ShopOrderMstDto();
			dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
			
			// 주문일자만 있으므로 시각은 12:12:12로 고정
			String ordDt =s.substring(0,4)+"-"+s.substring(5,7)+"-"+s.substring(8,10)+" "+"12"+":"+"12"+":"+"12";
			dto.setOrder_date(ordDt);;
			dto.setOrder_id(oder_id);
			dto.setSale_cnt(qty);
			dto.setP_product_name(productnm);;
			
			 tds.select("table >tbody >tr > td");
				  
			 String user_rec =tds.get(32).childNodes().get(0).toString();
			 
			 String address =tds.get(33).childNodes().get(0).toString();
			 // For "(12345) Some road", zipcd is "12345" and addr1 is "Some road", skipping the
			 // space after the parenthesis.
			 String zipcd  =address.substring( address.indexOf("(")+1   ,address.indexOf(")"));
			 String addr1 = address.substring(address.indexOf(")")+2  ,address.length());
			
			 String tel =tds.get(34).childNodes().get(0).toString();
			 // Takes the text from two characters after the first colon up to the last comma, so
			 // both must be present.
			 String tel1 = tel.substring(tel.indexOf(":")+2	, tel.lastIndexOf(","));
			 
			 
			 dto.setUser_name(user);
			dto.setReceive_name(user_rec);
			dto.setReceive_zipcode(zipcd);
			dto.setReceive_addr(addr1);;
			dto.setReceive_tel(tel1);
			   
			dto.setOrder_status(orderStatus);  
			dto.setResult_code("1");
			  
			dto.setShopid(shopid);
			dto.setShop_userid(id);
		
			dto.setCompno(param.get(0).getCompno());
			dto.setAuthkey1(param.get(0).getAuthkey1());
			dtolist.add(dto);
			
			return dtolist;
	
		}catch(Exception e) {
			// Any parsing failure is reported with this single message and the cause is dropped.
			throw new Exception("후이즈 신규 가져오기 만드는 중에 에러가 발생 했습니다.");
		}
		
		 
	}
	
}
