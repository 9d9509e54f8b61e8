/*
 * Approves return claims on the ESM Plus return management page one order at a time, driving the
 * browser held in the inherited driver field. For each order, Completed takes the row count from
 * Search_conf, ticks the grid's checkboxes by script, clicks the grid's second menu link and
 * accepts the confirmation alert. An order that matched no rows or showed no alert keeps result
 * code "0"; one whose alert was accepted becomes R02 with code "1".
 */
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
 * 반품 승인 (R02) . 반품관리 화면에서 주문마다 조회하여 체크된 행을 반품승인(그리드 두번째 메뉴) 처리한다 .
 */
public class AuctionOrderReturnCommand extends IShopOrderAuctionCommand {

	ChromeExtention chrome = ChromeExtention.getInstace();
	/**
	 * Single shared instance handed out by getInstance; the constructor is private, so no other
	 * instance is made.
	 */
	private static IShopOrderCommand instance = new AuctionOrderReturnCommand();

	public static IShopOrderCommand getInstance() {

		return instance;
	}

	private AuctionOrderReturnCommand() {
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {

		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();

		try {
			
			String URL = "https://www.esmplus.com/Escrow/Claim/ReturnManagement";
			
			// Each input order is added to retList exactly once, whichever branch it takes, so the
			// output lines up one to one with param.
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

					try {
						// Waits at most one second; with no alert, until throws a timeout that the
						// catch below turns into a failed result for this order.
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

					dto.setOrder_status("R02");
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
