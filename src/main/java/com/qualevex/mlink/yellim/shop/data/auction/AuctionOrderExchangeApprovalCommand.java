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
 * Singleton command that approves exchange requests by searching each order and pressing the
 * grid's second menu action for all ticked rows.
 */
public class AuctionOrderExchangeApprovalCommand extends IShopOrderAuctionCommand {

	ChromeExtention chrome = ChromeExtention.getInstace();
	private static IShopOrderCommand instance = new AuctionOrderExchangeApprovalCommand();

	public static IShopOrderCommand getInstance() {

		return instance;
	}

	private AuctionOrderExchangeApprovalCommand() {
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {

		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();

		try {
			
			String URL = "http://www.esmplus.com/Escrow/Claim/ExchangeRequestManagement?menuCode=TDM123";
			
			for (ShopOrderMstDto dto : param) {

				int cnt = Search_conf(URL, dto.getStartDt(), dto.getEndDt(), dto.getOrder_id());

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

					// The approval answers with an alert; when none comes within one second the
					// order is returned with result code 0 and its status unchanged.
					try {
						WebDriverWait wait1 = new WebDriverWait(driver, 1);
						wait1.until(ExpectedConditions.alertIsPresent());
						if (ExpectedConditions.alertIsPresent().apply(driver) != null) {
							driver.switchTo().alert().accept();
						}

					} catch (Exception e) {
						e.printStackTrace();
						dto.setResult_code("0");
						retList.add(dto);
						continue;
					}

					dto.setOrder_status("E02");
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
