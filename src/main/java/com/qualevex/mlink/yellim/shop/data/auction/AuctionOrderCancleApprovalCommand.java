package com.qualevex.mlink.yellim.shop.data.auction;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Singleton command that approves pending cancel requests one order at a time through the
 * request-management popup endpoint, reusing the browser session's cookies.
 */
public class AuctionOrderCancleApprovalCommand extends IShopOrderAuctionCommand {

	ChromeExtention chrome = ChromeExtention.getInstace();
	private static IShopOrderCommand instance = new AuctionOrderCancleApprovalCommand();

	public static IShopOrderCommand getInstance() {

		return instance;
	}

	private AuctionOrderCancleApprovalCommand() {
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {

		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		final ChromeDriver driver = ChromeExtention.getInstace().getDriver();

		try {

			String URL = "https://www.esmplus.com/Escrow/Claim/CancelRequestManagement?menuCode=TDM115";

			ChromeScript.get().get(driver,URL);
			ChromeScript.get().waitOtherPageSleep(URL,driver);

			// Site code follows the first order only: "shop0067" gives "1", anything else "2",
			// applied to every order in the batch.
			String site = param.get(0).getShopid().equals("shop0067") ? "1" : "2";
			Map<String, String> cookies = ChromeScript.get().getCookies(driver);

			for (ShopOrderMstDto dto : param) {

				// orderInfos is "label,site,user,C6", and the user id also comes from the first
				// order, so one call must hold a single account's orders.
				Connection.Response rs =
						Jsoup.connect("https://www.esmplus.com/Escrow/Popup/CancelRequestConfirmCancel?orderInfos=" + dto.getLabel() + "," + site + "," + param.get(0).getShop_userid() + "," + "C6")
								.cookies(cookies)
								.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
								.referrer("https://www.esmplus.com/Escrow/Claim/CancelRequestManagement?menuCode=TDM115")
								.method(Connection.Method.GET)
								.ignoreContentType(true)
								.followRedirects(true)
								.ignoreHttpErrors(true)
								.execute();

				Document doc = rs.parse();
				YDMAStringUtil.Print(doc.toString());
				Elements ele = doc.select("tbody");
				String status = ele.select("td[class=fir]").text();
				// Success is read only from the result table's first cell text; any other text,
				// including an empty page, counts as failure with the txt_left cell as the
				// message.
				if (status.equals("성공")) {
					dto.setOrder_status("C02");
					dto.setResult_code("1");
					dto.setResult_text("정상 처리 되었습니다.");
				} else {
					dto.setResult_code("-1");
					dto.setResult_text(ele.select("td[class=txt_left]").text());
				}
				retList.add(dto);

			}

		} catch (Exception e) {
			throw e;
		} finally {
			if (driver != null) {
				driver.quit();
			}
		}

		return retList;
	}
}
