package com.qualevex.mlink.yellim.shop.data.auction;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Singleton command that processes cancellations by searching each order in the send-processing
 * grid, ticking every row found and pressing the grid's second menu action.
 */
public class AuctionOrderCancleProcessCommand extends IShopOrderAuctionCommand {

	ChromeExtention chrome = ChromeExtention.getInstace();
	private static IShopOrderCommand instance = new AuctionOrderCancleProcessCommand();

	public static IShopOrderCommand getInstance() {

		return instance;
	}

	private AuctionOrderCancleProcessCommand() {
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {

		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();

		try {
			String URL = "http://www.esmplus.com/Escrow/Delivery/SendProcessing?menuCode=TDM106";

			for (ShopOrderMstDto dto : param) {

				// A count of zero marks the order "0" and skips it; otherwise every checkbox in
				// the grid is ticked, not only the matching order.
				int cnt = Search_conf2(URL, dto.getStartDt(), dto.getEndDt(), dto.getOrder_id());

				if (cnt == 0) {
					dto.setResult_code("0");
				} else {

					ChromeScript.get()
							.addScript("let length = $('#dataGrid input:checkbox').length;")
							.addScript("for(let i = 0; i<length; ++i )")
							.addScript("{")
							.addScript("$(\"#dataGrid > table > tbody > tr > td:nth-child(1) > [name= 'chk']\")[i].click()")
							.addScript("}")
							.addScript("document.querySelector(\"#contents > div.grid_contents > "
									+ "div.grid_type1 > div:nth-child(1) > div > div.menu > span:nth-child(2) > a\").click()")
							.executeScripter(this.driver);

					// The alert wait lasts one second; a timeout is printed and swallowed so the
					// order still goes on to the popup check.
					try {
						WebDriverWait wait1 = new WebDriverWait(driver, 1);
						wait1.until(ExpectedConditions.alertIsPresent());
						if (ExpectedConditions.alertIsPresent().apply(driver) != null) {
							driver.switchTo().alert().accept();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						
						ArrayList<String> popup1 = new ArrayList<String>(driver.getWindowHandles());
						// Exactly two windows means a popup opened, which is treated as "already
						// cancelled"; any other count reports success with status C00.
						if (popup1.size() == 2) {

							driver.switchTo().window(popup1.get(1));
							ChromeScript.get().addScript("confirm(); ").addScript("window.close();").waitTiem(2000).executeScripter(this.driver);
							dto.setResult_code("-1");
							dto.setResult_text("이미 취소처리 되었습니다.");
						}
						else
						{
							dto.setOrder_status("C00");
							dto.setResult_code("1");
							dto.setResult_text("정상 처리 되었습니다.");
						}
						
					} catch (Exception e) {
						// Failures here are only printed, leaving the order with whatever result
						// fields it had.
						e.printStackTrace();
					}
				}
				retList.add(dto);

			}

		} catch (Exception e) {
			throw e;
		}

		return retList;
	}

}
