package com.qualevex.mlink.yellim.shop.data.naverPay;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class NaverPayOrderExchangeApprovalCommand extends IShopOrderNaverPayCommand {
	ChromeExtention  chrome = ChromeExtention.getInstace();
	final ChromeDriver driver = ChromeExtention.getInstace().getDriver();

	private static IShopOrderCommand instance = new NaverPayOrderExchangeApprovalCommand();
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	private NaverPayOrderExchangeApprovalCommand() {
	}

	/**
	 * Returns the number of grid rows after searching by order number, or whatever convertToInt
	 * gives for the script's result.
	 */
	private int getSearchCondition(String ordNo) throws InterruptedException {
		ChromeScript.get()
				.addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"statusSearchType\", \"EXCHANGE_REQUEST\");")
				.addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"statusSearchType\",\"statusSearchLabel\");")
				.addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"detailSearchType\", \"ORDER_NO\");")
				.addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"detailSearchType\",\"detailSearchLabel\");")
				.addScript("document.getElementById(\"detailSearch.keyword\").removeAttribute(\"disabled\")")
				.addScript("document.getElementById(\"detailSearch.keyword\").value=\"\";")
				.addScript(String.format("document.getElementById(\"detailSearch.keyword\").value=\"%s\"", ordNo))
				.addScript("nmp.seller_admin.order.claim.exchangeClaim.search()")
				.executeScripter(driver);

		// The fixed one-second wait gives the grid time to redraw; a slower response makes the row
		// count read stale rows.
		Thread.sleep(1000);
		String ret = ChromeScript.get().returnCallbackScripter("return document.querySelectorAll(\"div._detailGrid._grid_container.uio_grid > div._inflexible_area.inflexible_area > div._body.body > div._table_container > table > tbody > tr\").length.toString();",driver) ;
		return YDMAStringUtil.convertToInt(ret) ;
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			String URL = "https://admin.pay.naver.com/o/v3/claim/exchange";
			int cnt = 0 ;

			ChromeScript.get().get(driver, URL) ;
			for (ShopOrderMstDto dto : param) {
				cnt = getSearchCondition(dto.getOrder_id()) ;
				// A count of zero means no claim matched, so the entry is returned with result
				// code 0 and no status change.
				if( cnt == 0 ) {
					dto.setResult_code("0");
					retList.add(dto);
				}
				else {
					ChromeScript.get()
					.addScript("let list= [...document.querySelectorAll(\"div._detailGrid._grid_container.uio_grid > div._inflexible_area.inflexible_area > div._body.body > div._table_container > table > tbody > tr\") ];")
					.addScript("list[0].cells[0].children[0].click();")
					.executeScripter(driver);
					driver.findElementByXPath("/html/body/div[2]/div[2]/div/div/div[2]/div[3]/div[4]/table/tbody/tr[2]/td/button[2]").click();
					Thread.sleep(1000) ;
					ArrayList<String> popup = new ArrayList<String>(driver.getWindowHandles());
					// Status is set to E02 only when a second window opened; otherwise the entry
					// is added unchanged.
					if(popup.size() > 1) {
						driver.switchTo().window(popup.get(1));
						ChromeScript.get()
						.addScript("nmp.seller_admin.order.claim.pop.holdbackReleaseBySelection.holdbackRelease();")
						.executeScripter(driver);
						Thread.sleep(1000) ;
						// Up to two alerts are accepted in turn. A failure inside this block is
						// swallowed, and the entry is marked successful only when the block completed.
						boolean released = false;
						try {
							if(ExpectedConditions.alertIsPresent()
									  .apply(driver) != null) driver.switchTo().alert().accept() ;
							if(ExpectedConditions.alertIsPresent()
									  .apply(driver) != null) driver.switchTo().alert().accept() ;

							// This stays in the popup window, at its top document.
							driver.switchTo().defaultContent() ;
							driver.findElementByXPath("/html/body/div[1]/div[2]/div[3]/div[2]/div[1]/button[1]").click();
							ExpectedConditions.alertIsPresent()
							  .apply(driver);
							released = true;

						}catch( Exception e ) {
							// 팝업 처리 중 오류는 무시
						}
						// Control returns to the main window for the next order's search.
						driver.switchTo().window(popup.get(0)) ;
						if (released) {
						dto.setOrder_status("E02");
						dto.setResult_code("1");
						dto.setResult_text("정상 처리되었습니다.");
						}
					}
					retList.add(dto);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		return retList;
	}

}
