package com.qualevex.mlink.yellim.shop.data.Melchi;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Looks up a product on the site's product list by the company goods code and reads the status of
 * a single result row.
 */
public class MelchiExitsProductCd{
	
	static MelchiExitsProductCd instance = new MelchiExitsProductCd();
	public static MelchiExitsProductCd get() {
		return instance;
	}		
	
	/**
	 * Returns the site product number when the matched row is pending sale or on sale and its
	 * number differs from the given code; otherwise returns "".
	 */
	public String getisExistsProdNo(String  compayny_goods_cd , Map<String, String> cookies) throws Exception {

		String shopprodno= "";

		String prodNo = "";
		
		try {
			
			// ignoreHttpErrors lets error pages be parsed instead of throwing; such pages normally
			// fail the table check and give "".
			org.jsoup.Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")   
		           .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")   					                  
		           .cookies(cookies)
		           .data("schYn" , "Y")
		           .data("listType" , "list")
		           .data("searchDateType" , "01")
		           .data("searchOptional" , "04")
		           .data("searchOptionalValue" , compayny_goods_cd)
		           .data("searchListCountType" , "01")
		           .data("page" , "1")
		           .method(Connection.Method.POST)
		           .followRedirects(true)
		           .ignoreHttpErrors(true) 			             
		           .execute();
			  
			
			Document body = Jsoup.parseBodyFragment(response.body());
			
			
			Elements eLTd = body.select("div.sub_section_01 table#table_style04 tbody tr td");  
			
			
			  // Only the third tbody row is read; other rows are never examined.
			  if(eLTd.size() > 0) {
				  
				  String status = body.select("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(6) > span").text();				  				  
				  if(status.contains("판매대기") || status.contains("판매중") ) {
					  shopprodno = body.select("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(4)").text();					  
					  if( !compayny_goods_cd.equals(shopprodno )   ) {
						  prodNo =  shopprodno;				  
					  }
				  }				  
				  
				  
			  }	
			  
			  return prodNo;
			  			  

		} catch (Exception e) {
			// The cause is folded into the message text rather than kept as a cause.
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n"+ e);
		}
		
	}
	
	/**
	 * Same search, but it returns the product number only when the row status contains sold out.
	 */
	public String isSoldOutcheck(String  compayny_goods_cd , Map<String, String> cookies) throws Exception {

		String shopprodno= "";

		String prodNo = "";
		
		try {
			
			org.jsoup.Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")   
		           .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")   					                  
		           .cookies(cookies)
		           .data("schYn" , "Y")
		           .data("listType" , "list")
		           .data("searchDateType" , "01")
		           .data("searchOptional" , "04")
		           .data("searchOptionalValue" , compayny_goods_cd)
		           .data("searchListCountType" , "01")
		           .data("page" , "1")
		           .method(Connection.Method.POST)
		           .followRedirects(true)
		           .ignoreHttpErrors(true) 			             
		           .execute();
			  
			
			Document body = Jsoup.parseBodyFragment(response.body());
			
			
			Elements eLTd = body.select("div.sub_section_01 table#table_style04 tbody tr td");  
			
			
			  if(eLTd.size() > 0) {
				  
				  String status = body.select("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(6) > span").text();				  				  
				  // Any other status leaves the result as "".
				  if(status.contains("품절") ) {
					  shopprodno = body.select("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(4)").text();					  
					  if( !compayny_goods_cd.equals(shopprodno )   ) {
						  prodNo =  shopprodno;				  
					  }
				  }				  
			  }	
			  
			  return prodNo;
			  			  

		} catch (Exception e) {
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n"+ e);
		}
		
	}

}
