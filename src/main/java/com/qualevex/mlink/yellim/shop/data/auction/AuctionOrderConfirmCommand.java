package com.qualevex.mlink.yellim.shop.data.auction;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Singleton command that confirms orders by logging in fresh and posting each order to the
 * order-check endpoint.
 */
public class AuctionOrderConfirmCommand extends IShopOrderAuctionCommand {

	private static IShopOrderCommand instance = new AuctionOrderConfirmCommand();

	public static IShopOrderCommand getInstance() {

		return instance;
	}

	private AuctionOrderConfirmCommand() {
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {

		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();

		try {

			// Credentials come from the first order only, so the whole list must belong to one
			// shop account.
			String id = param.get(0).getShop_userid();
			String pw = param.get(0).getShopPw();
			String shopid = param.get(0).getShopid();
			String authKey = param.get(0).getAuthkey1();
			
			IShopCommonLogin login = new IShopCommonLogin() {};
			// The login cookie is stored in a shared static field, so a concurrent command can
			// overwrite it.
			IShopCategoryAuctionCommand.loginCookie = login.loginCookie(id,pw,shopid,true,authKey);

			// The hidden inputs of the delivery page carry the account id sent as mID
			Document doc = Jsoup.connect(
					"https://www.esmplus.com/Escrow/Delivery/GeneralDelivery?gbn=0&status=0&type=&searchAccount=&searchDateType=&searchSDT=&searchEDT=&searchKey=&searchKeyword=&searchDeliveryType=&searchOrderType=&searchPacking=&totalAccumulate=-&searchTransPolicyType=")
					.cookies(IShopCategoryAuctionCommand.loginCookie)
					.get();

			Elements hiddens = doc.select("input[type=hidden]");
			// hddSearchAccount from this map is sent as mID; if the page lacks it, null is passed.
			Map<String, String> datas = ChromeScript.get().getElementIdOrValue(hiddens);

			for (ShopOrderMstDto dto : param) {

				Connection.Response rs = Jsoup
			            .connect("https://www.esmplus.com/Escrow/Order/OrderCheck")
			            .cookies(IShopCategoryAuctionCommand.loginCookie)
			            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
			            .data("mID", datas.get("hddSearchAccount"))
			            .data("orderInfo", dto.getLabel() + ",1," + param.get(0).getShop_userid())
			            .referrer("https://www.esmplus.com/Escrow/Order/NewOrder?type=N2&menuCode=TDM105")
			            .method(Connection.Method.POST)
			            .ignoreContentType(true)
			            .followRedirects(true)
			            .execute();
					
		        String body = rs.body();
		        JsonParser jsonparser = new JsonParser();
		        JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		        boolean flag = jsonobject.get("success").getAsBoolean();

		        // When success is false no result code is set, so the order is returned with its
		        // incoming result fields.
		        if (flag) {
		        	dto.setResult_code("1");
		        	dto.setResult_text("정상 처리 되었습니다.");
		        }
		        
		        retList.add(dto);
			}

		} catch (Exception e) {
			throw e;
		}

		return retList;
	}
}
