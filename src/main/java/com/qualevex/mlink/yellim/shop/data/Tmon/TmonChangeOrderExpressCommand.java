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
 * Singleton that registers invoice numbers for Tmon orders, one POST request per order.
 */
public class TmonChangeOrderExpressCommand extends IShopOrderTmonCommand  {

    private static TmonChangeOrderExpressCommand instance = new TmonChangeOrderExpressCommand();

    public static TmonChangeOrderExpressCommand getInstance() {
        return instance;
    }
    
	private TmonChangeOrderExpressCommand() {
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception  {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();	
        try {
            IShopCommonLogin is = new IShopCommonLogin() {};
            // A single login with the first element's credentials is reused for every order, so
            // all elements are assumed to belong to the same account.
            Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0076" , true , param.get(0).getAuthkey1());
            for (ShopOrderMstDto  dto: param) {

            	String orderno         = dto.getOrder_id();
                String dealno          = dto.getMall_product_id();
                String delino          = dto.getCopy_idx();
                String delivery_corp   = dto.getDelivery_id();
                String delivery_number = dto.getInvoice_no();
                
                Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/registMainInvoices")
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
                        .data("row_checker", orderno + "_" + dealno + "_"+ delino + "_D2" )
                        .data("del_corp_select", delivery_corp )
                        .data("postData", "{\"data\":[{\"main_buy_srl\":\"" + orderno + "\",\"main_deal_srl\":\"" + dealno +"\",\"delivery_group_srl\":\"" + delino + "\",\"delivery_corp\":\"" + delivery_corp + "\",\"delivery_number\":\"" +delivery_number + "\",\"send_booking_date\":\"\",\"add_delivery_numbers\":\"\"}]}" )
                        .referrer("https://spc.tmon.co.kr/delivery/invoiceList?main_buy_srls=" + orderno + "&main_deal_srls=" + dealno + "&delivery_group_srls=" + delino)
                        .method(Connection.Method.POST)
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .execute();
                Document   doc = Jsoup.parseBodyFragment(rs.body());
                Elements   ele = doc.select(".txt_point").eq(0);
                String result = ele.text();
                // Success is recognised only by this exact result text; any other wording,
                // including other counts, leaves status and result code unchanged and stores only
                // the text.
                if (result.equals("등록 성공 1건 (딜수) / 등록실패 0건 (딜수)")) {                 		
                	// On success the status is set to "403" and the result code to "1".
                	dto.setOrder_status("403");
                	dto.setResult_code("1");
                	dto.setResult_text(result);
                }else {
                	dto.setResult_text(result);
                }
                retList.add(dto);
            }    
        }catch (Exception e) {
            throw new Exception("티몬 발송처리중 에러가 발생했습니다. ");
        }
        return retList;
	}	
}
