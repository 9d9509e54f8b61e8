package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Invoice-registration command; sends each order's courier and invoice number and records the
 * result per order.
 */
public class TmonOrderExpressCommand extends IShopOrderTmonCommand{
	
	private static TmonOrderExpressCommand instance = new  TmonOrderExpressCommand ();

	public static TmonOrderExpressCommand getInstance() {
		return instance;
	}

	private TmonOrderExpressCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			
			IShopCommonLogin is = new IShopCommonLogin() {};			
			//-- 로그인
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0076", true,param.get(0).getAuthkey1());
			
			for (ShopOrderMstDto dto : param) {
				
				  String orderno = dto.getOrder_id();
				  String dealno = dto.getMall_product_id();
				  String delino = dto.getCopy_idx();
				  String delivery_corp = dto.getDelivery_id();
				  String delivery_number= dto.getInvoice_no();
				  
				  // Field values are concatenated into JSON without escaping, so a quote in any of
				  // them corrupts postData.
				  String post_data = "{\"data\":[{\"main_buy_srl\":\""+orderno+"\",\"main_deal_srl\":\""+dealno+"\",\"delivery_group_srl\":\""
							+delino+"\",\"delivery_corp\":\""+delivery_corp+"\",\"delivery_number\":\""+delivery_number+"\",\"send_booking_date\":\"\""+
						    ",\"add_delivery_numbers\":\"\"}]}";
					  
						
				  
				  Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/registMainInvoices")
		                  .cookies(cookies)
		                  .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.63 Safari/537.36")
		                  .data("row_checker", orderno + "_" + dealno + "_" + delino +"_D2")
		                  .data("del_corp_select", delivery_corp)	                  
		                  .data("postData",post_data)
		                  .header("Origin","https://spc.tmon.co.kr")
		                  .header("Content-Type","application/x-www-form-urlencoded")
		                  .header("Accept","text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
		                  .referrer("https://spc.tmon.co.kr/delivery/invoiceList?main_buy_srls="+orderno+"&main_deal_srls="+dealno+"&delivery_group_srls="+delino)
		                  .method(Connection.Method.POST)
		                  .followRedirects(true).ignoreContentType(true).execute();				  
				  
				  Document doc = Jsoup.parseBodyFragment(rs.body());	  
				  Elements ele = doc.select(".txt_point").eq(0);
				  
				  String result = ele.text();
				  
				  // Success is recognised only by this exact summary text for one order, so any
				  // change in the site's wording counts as failure.
				  if(result.equals("등록 성공 1건 (딜수) / 등록실패 0건 (딜수)")) {
					 //-- 정상반영된 경우
					 dto.setOrder_status("403");
					 dto.setResult_code("1");	
					 dto.setResult_text(result);	
					 
				  }else {
					   //-- {기존-- 정보와 동일한 송장번호가 존재합니다. 다른 송장번호를 입력 후 재시도 해주시기 바랍니다.}
					   Elements ele1 = doc.select(".txt_point").eq(2);
					   String result1 = ele1.text();
					   
					   if(result1.contains("기존 정보와 동일")) {
						   dto.setOrder_status("403");
						   dto.setResult_code("1");
						   // The summary text from the first element is stored here, not the
						   // duplicate message.
						   dto.setResult_text(result);
					   }else {
						   
						   dto.setResult_text(result);	
					   }
					   
					}//--else
				  
				  
				  // Every order is returned, including failures, which keep their previous status
				  // and result code.
				  retList.add(dto);	//-- 결과값을 저장
			}//--end for loop
						
			return retList;

		} catch (Exception e) {
			throw new Exception("티몬 발송처리중 에러가 발생했습니다. ");
		}
	}
	
	
	
	
}
