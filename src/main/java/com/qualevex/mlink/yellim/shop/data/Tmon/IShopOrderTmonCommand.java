package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

import org.openqa.selenium.Alert;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Abstract base for order commands. Every step drives the page through scripts run by
 * ChromeScript, with fixed sleeps instead of waits.
 */
public abstract class IShopOrderTmonCommand implements IShopOrderCommand {
	ChromeExtention chrome;
	ChromeDriver driver=null; 
	public ChromeDriver getDriver() {
		return driver;
	}

	WebDriverWait wait=null;
	boolean isFileDown=false;
	public boolean isFileDown() {
		return isFileDown;
	}

	public void setFileDown(boolean isFileDown) {
		this.isFileDown = isFileDown;
	}

	public boolean isHeadlessMode() {
		return isHeadlessMode;
	}

	public void setHeadlessMode(boolean isHeadlessMode) {
		this.isHeadlessMode = isHeadlessMode;
	}

	boolean isHeadlessMode=false;

	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {

		try {
			String URL = "https://spc.tmon.co.kr/member/login?return_url=%2F";
			driver = ChromeExtention.getInstace().getDriver();


			ChromeScript.get().get(driver,URL);

			// The five-second pause gives the page time to define jQuery and submitLogin before
			// the queued scripts reference them.
			Thread.sleep(5000);

			// The three scripts are queued and then run together by executeScripter.
			ChromeScript.get()
			.addScript(String.format("$('#form_id').val('%s');",escapeJs(loginID)))
			.addScript(String.format("$('#form_password').val('%s');",escapeJs(loginPw)))
			.addScript("submitLogin(); ")
			.executeScripter(driver);

			// dalayModify is a page function, called two seconds after the login is submitted.
			Thread.sleep(2000);
			ChromeScript.get()
			.addScript("dalayModify(); ")
			.executeScripter(driver);

		} catch (Exception e) {
			String message = String.format("사용자 아이디 : %s 로그인이  실패했습니다.", loginID);
			throw new Exception(message);

		}
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		String countText="";
		try {

			ChromeScript.get().get(driver,URL);
			Thread.sleep(2000);

			// Up to two alerts in a row are accepted. A failure here is only printed, so the
			// search still runs.
			try {
				if( ExpectedConditions.alertIsPresent().apply(driver) !=null){
					Alert alert = driver.switchTo().alert();
					alert.accept();
				}
				if( ExpectedConditions.alertIsPresent().apply(driver) !=null){
					Alert alert = driver.switchTo().alert();
					alert.accept();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}


			try {
				// This asks the page for its first delivery page. Errors are printed and the grid
				// check still follows.
				ChromeScript.get()
				.addScript("searchDeliveryList(1);")
				.executeScripter(driver);
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
			}


			// The result comes back as a string through window.retValue. A jQuery id selector
			// matches at most one element, so this yields "1" when the grid is rendered and "0"
			// when it is not.
			ChromeScript.get()
			.addScript("window.retValue= $('#__grid_DeliveryGrid').length +'';")
			.executeScripter(driver);
			Thread.sleep(1000);
			countText = ChromeScript.get().returnCallbackScripter(driver);


		} catch (Exception e) {
			String message = String.format("티몬 조회 스트립트에서 에러가 발생 했습니다. ");
			throw new Exception(message);

		}
		return YDMAStringUtil.convertToInt(countText);
	}


	@Override
	public int Search_conf(String URL, String startdt, String enddt,String searchkeyword) throws Exception {
		String countText="";
		try {
			driver.get(URL);

			// This fills the date and keyword fields, picks the first search type and the seventh
			// page-size option, and clicks search. The count of checkboxes in #dataGrid is what
			// gets returned.
			ChromeScript.get().addScript(String.format("$('#searchSDT').val('%s')",escapeJs(startdt)))
			.addScript(String.format("$('#searchEDT').val('%s')",escapeJs(enddt)))
			.addScript(String.format("$('#searchKeyword').val('%s')",escapeJs(searchkeyword)))
			.addScript("$('#searchType').find('option:eq(0)').prop('selected', true);")
			.addScript("$('#selPagingSize').find('option:eq(6)').prop('selected', true);")
			.addScript("$('#btnSearch').click();")
			.addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
			.executeScripter(driver);
			Thread.sleep(1000);

			ChromeScript.get().addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
			.executeScripter(driver);
			countText = ChromeScript.get().returnCallbackScripter(driver);

		} catch (Exception e) {
			String message = String.format("티몬 조회 스트립트에서 에러가 발생 했습니다. ");
			throw new Exception(message);

		}
		return YDMAStringUtil.convertToInt(countText);
	}

	private static String escapeJs(String s) {
		if (s == null) {
			return s;
		}
		return s.replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n");
	}

}
