package com.qualevex.mlink.yellim.shop.data.auction;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Changes the courier and invoice number of existing Auction orders through ESM Plus HTTP calls,
 * with one result per order.
 */
public class AuctionChangeOrderExpressCommand extends IShopOrderAuctionCommand {
	private static AuctionChangeOrderExpressCommand instance = new AuctionChangeOrderExpressCommand();

	public static AuctionChangeOrderExpressCommand getInstance() {
		return instance;
	}

	private AuctionChangeOrderExpressCommand() {
	}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);		
	}


	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {

			// 먼저 쿠키 획득
			String id = param.get(0).getShop_userid();
			String pw = param.get(0).getShopPw();
			String shopid = param.get(0).getShopid();
			String authKey = param.get(0).getAuthkey1();
			IShopCommonLogin i = new IShopCommonLogin() {
			};

			// The login cookie is taken from the first order's account and stored in a static
			// field shared by the category commands, so every order in param must belong to that
			// account.
			IShopCategoryAuctionCommand.loginCookie = i.loginCookie(id, pw, shopid, true, authKey);
			
			// 내부 반복
			for (ShopOrderMstDto dto : param) {
				// The courier name is looked up per order and sent both in orderInfo and as its
				// own field.
				String delvnm = ShopCommonDao.get().getDeliveryName(dto.getShopid(), dto.getDelivery_id());

				// 배송 번호 반입 위해 문서 불러오기
				Document doc = Jsoup
						.connect("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery?gbn=0&status=0&type=&searchAccount=&searchDateType=&searchSDT=&searchEDT=&searchKey=&searchKeyword=&searchDeliveryType=&searchOrderType=&searchPacking=&totalAccumulate=-&searchTransPolicyType=")
						.cookies(IShopCategoryAuctionCommand.loginCookie).get();
				// hidden 타입들 매칭
				Elements hiddens = doc.select("input[type=hidden]");
				// Hidden inputs on the delivery page supply the account id (hddSearchAccount) the
				// modify call needs.
				Map<String, String> datas = ChromeScript.get().getElementIdOrValue(hiddens);
				// 주문번호, 택배사, 송장번호 넣어주기
				Connection.Response rs = Jsoup
						.connect("https://www.esmplus.com/Escrow/Popup/DeliveryInfoModify")
						.cookies(IShopCategoryAuctionCommand.loginCookie)
						.userAgent(
								"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.header("Origin", "https://www.esmplus.com")
						.header("Content-Type", "application/x-www-form-urlencoded")
						.data("mID", datas.get("hddSearchAccount"))
						.data("orderInfo", dto.getLabel() + "," + dto.getDelivery_id() + "," + delvnm + "," + dto.getInvoice_no())
						.data("deliveryCompanyCode",dto.getDelivery_id())
						.data("deliveryCompanyName",delvnm)
						.data("invoiceNo", dto.getInvoice_no())
						.referrer("https://www.esmplus.com/Escrow/Popup/DeliveryModify?orderInfo=,N&mID=")
						.method(Connection.Method.POST)
						.ignoreContentType(true)
						.followRedirects(true)
						.ignoreHttpErrors(true)
						.execute();

				String body = rs.body();
				
				JsonParser jsonparser = new JsonParser();
				// HTTP errors are ignored above, so a non-JSON error page fails here and ends up
				// as the generic exception.
				JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
				boolean flag =jsonobject.get("success").getAsBoolean();
				if(flag) {
					// On success the order status becomes "403" and the result code "1"; on
					// failure the code is "-1" with the server message.
					dto.setOrder_status("403");
					dto.setResult_code("1");
					dto.setResult_text("정상 처리 되었습니다.");
				}else {
					dto.setResult_code("-1");
					dto.setResult_text(jsonobject.get("message").getAsString());
				}
				retList.add(dto);
			}
			return retList;
		} catch (Exception e) {
			
			// The first failing order aborts the whole batch, and orders already processed are not
			// returned.
			throw new Exception("옥션 발송중 에러가 발생했습니다. ");
		}finally {
			if (driver != null) {
				driver.quit();
			}
			
		}
	}
}
