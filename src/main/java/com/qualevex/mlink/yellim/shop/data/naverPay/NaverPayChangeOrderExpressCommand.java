package com.qualevex.mlink.yellim.shop.data.naverPay;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

public class NaverPayChangeOrderExpressCommand extends IShopOrderNaverPayCommand {
	ChromeExtention  chrome = ChromeExtention.getInstace();
    final ChromeDriver driver = ChromeExtention.getInstace().getDriver();

	private static NaverPayChangeOrderExpressCommand instance = new NaverPayChangeOrderExpressCommand();
	public static NaverPayChangeOrderExpressCommand getInstance() {
		return instance;
	}
	private NaverPayChangeOrderExpressCommand() { }

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			// Login happens once with the first entry's account fields, so every entry in param is
			// assumed to belong to the same shop account; an empty list throws here and returns an
			// empty list.
			Map<String, String> cookies = new HashMap<>();
		    IShopCommonLogin login = new IShopCommonLogin(){};
		    String payCenterId = param.get(0).getNickname();

		    cookies = login.loginNaverPayCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),param.get(0).getShopid(),true,param.get(0).getAuthkey1(),payCenterId);
		    for( ShopOrderMstDto dto : param ) {
				String delivery = "";
				String delivertId = "";
				String invoice_No = "" ;

				// DIRECT_DELIVERY entries get only the method; every other entry posts the method
				// DELIVERY with its delivery id as the company code and its invoice number.
				if (dto.getDelivery_id().equals("DIRECT_DELIVERY")) {
					delivery = "DIRECT_DELIVERY";
				} else {
					delivery = "DELIVERY";
					delivertId = dto.getDelivery_id();
					invoice_No = dto.getInvoice_no();
				}
				// A failed request gives this entry "-1" and the loop goes on with the next one.
				try {
				Connection.Response rs =
						Jsoup.connect("https://admin.pay.naver.com/o/v3/oa/delivery/update2")
						.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
						.data("dispatchForms[0].productOrderId", dto.getMall_exp_cd())
						.data("dispatchForms[0].deliveryMethodType", delivery)
						.data("dispatchForms[0].searchOrderStatusType", "DELIVERING")
						.data("dispatchForms[0].deliveryCompanyCode", delivertId)
						.data("dispatchForms[0].invoicingNo", invoice_No)
						.data("checkValidation","true")
						.data("validationSuccess","true")
						.referrer("https://admin.pay.naver.com/o/v3/n/sale/delivery")
						.method(Connection.Method.POST)
						.followRedirects(true)
						.ignoreContentType(true).execute();
				Document doc = Jsoup.parseBodyFragment(rs.body());
				Elements script = doc.select("script");
				String data = script.html();
				// Success is detected only by this exact confirmation text inside the returned
				// script, so a wording change on the page marks every entry as failed.
				if( data.contains("1개의 주문 건 송장수정이 완료되었습니다.") ) {
					dto.setOrder_status("403");
					dto.setResult_code("1");
				}
				else {
					dto.setResult_code("-1");
					// The offset 15 is the length of var message = " so the text starts right
					// after the opening quote; if either marker is absent the result text is
					// left empty.
					int msgStart = data.indexOf("var message = \"");
					int msgEnd = msgStart < 0 ? -1 : data.indexOf("\";", msgStart + 15);
					dto.setResult_text(msgEnd < 0 ? "" : data.substring(msgStart + 15, msgEnd));
				}
				} catch (Exception e) {
					e.printStackTrace();
					dto.setResult_code("-1");
				}
				retList.add(dto);
			}
			return retList;
		}catch(
		Exception e)
		{
			e.printStackTrace();
		}
		return retList;
	}

}
