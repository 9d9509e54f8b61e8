package com.qualevex.mlink.yellim.shop.data.auction;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Base for Chrome-driven order commands that log in through the seller page and run order
 * searches. Every search returns the number of checkboxes in #dataGrid as an int.
 */
public abstract class IShopOrderAuctionCommand implements IShopOrderCommand {
	
	ChromeExtention chrome;
	ChromeDriver  driver = null;
	public ChromeDriver getDriver() {
		return driver;
	}

	WebDriverWait wait = null;
	boolean 		  isFileDown = false;
	public boolean isFileDown () { return isFileDown;}
	
	public void setFileDown (boolean isFileDown) {
		this.isFileDown = isFileDown;
	}
	
	public boolean isHeadlessMode() {
		return isHeadlessMode;
	}
	public void setHeadlessMode(boolean isHeadlessMode) {
		this.isHeadlessMode = isHeadlessMode;
	}
	boolean 		  isHeadlessMode = false;

	// 자바스크립트 작은따옴표 문자열 안에 넣을 값을 이스케이프 한다.
	private static String escapeJs(String value) {
		if (value == null) return null;
		return value.replace("\\", "\\\\")
				.replace("'", "\\'")
				.replace("\n", "\\n")
				.replace("\r", "\\r");
	}

	@Override
	public void Login (final String loginID,final String loginPw,final String gubun) throws Exception {
		
		try{
			String URL ="https://www.esmplus.com/Member/SignIn/LogOn";
			driver = ChromeExtention.getInstace().getDriver();
			ChromeScript.get().get(driver, URL);
			// The fixed pause lets the sign-in page load before the form scripts run.
			Thread.sleep(2000);
			// gubun goes in unescaped as a zero-based :eq() index, so it must be a plain number
			// string.
			ChromeScript.get()
							.addScript(String.format("$('input:radio[name=rdoSiteSelect]:eq(%s)').trigger('click');",gubun))
							.addScript(String.format ("$('#SiteId').val('%s');", escapeJs(loginID)))
							.addScript(String.format ("$('#SitePassword').val('%s');", escapeJs(loginPw)))
							.addScript("$('#btnSiteLogOn').trigger('click'); ")
							.executeScripter(driver);
			// This pause gives the login post time to finish before the caller navigates.
			Thread.sleep(2000);
		}catch(Exception e){
			// The password is masked so the message never carries it. The original cause is
			// dropped, so only this message reaches the caller.
			String message =String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다."
		            ,loginID,"****");
			throw new Exception(message);			
		}
	}
	
	
	@Override
	public int Search (String URL, String startdt, String enddt) throws Exception {
		String countText = "";
		try{
			ChromeScript.get().get(driver, URL);
			Thread.sleep(5000);
			// Dates are converted here, whereas Search_conf and Search_conf2 take startdt and
			// enddt as given, so their callers must pass the page's format.
			String startdate =YDMATimeUtil.convertSabangNetClaimDateToClmdt(startdt, false);
			String enddate   = YDMATimeUtil.convertSabangNetClaimDateToClmdt(enddt, false);
			ChromeScript.get()
							.addScript(String.format("$('#searchSDT').val('%s')", startdate))
							.addScript(String.format("$('#searchEDT').val('%s')", enddate))
							.addScript("$('#searchType').find('option:eq(3)').prop('selected', true);")
							.addScript("$('#selPagingSize').find('option:eq(6)').prop('selected', true);")
							.addScript("$('#btnSearch').click();")
							.addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
							.executeScripter(driver);
							
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			// The count is set again in its own call, and the returned string is read right after.
			// The +'' in the script makes it a string, which convertToInt turns back into a
			// number.
			ChromeScript.get().addScript("window.retValue= $('#dataGrid input:checkbox').length +'';").executeScripter(driver);
			countText = ChromeScript.get().returnCallbackScripter(driver);
		}catch(Exception e){
			String message =String.format("옥션 조회 스트립트에서 에러가 발생 했습니다. ");
			throw new Exception(message);			
		}
		return YDMAStringUtil.convertToInt(countText);
	}
	
	/**
	 * 프레임 구조에서 사용 하는 로직 
	 */
	public int Search2 (String URL, String startdt, String enddt) throws Exception {
		String countText = "";
		try{
			ChromeScript.get().get(this.driver, URL);
			ChromeScript.get().waitOtherPageSleep(URL, this.driver);
			
			// Scripts only see elements inside ifm_contents1 after this switch. The driver stays
			// in the frame when the method returns.
			this.driver.switchTo().frame("ifm_contents1");
			
			String startdate =YDMATimeUtil.convertSabangNetClaimDateToClmdt(startdt, false);
			String enddate   = YDMATimeUtil.convertSabangNetClaimDateToClmdt(enddt, false);
			ChromeScript.get()
							.addScript(String.format("$('#searchSDT').val('%s')", startdate))
							.addScript(String.format("$('#searchEDT').val('%s')", enddate))
							.addScript("$('#searchType').find('option:eq(3)').prop('selected', true);")
							.addScript("$('#selPagingSize').find('option:eq(6)').prop('selected', true);")
							
							.addScript("$('#btnSearch').click();")
							.addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
							.executeScripter(this.driver);
			// Waits around the second count give the grid time to refresh after the search click.
			ChromeScript.get().waitOtherPageSleep(URL, this.driver);
			ChromeScript.get().addScript("window.retValue= $('#dataGrid input:checkbox').length +'';").executeScripter(this.driver);
			ChromeScript.get().waitOtherPageSleep(URL, this.driver);
			countText = ChromeScript.get().returnCallbackScripter(this.driver);
		}catch(Exception e){
			String message =String.format("옥션 조회 스트립트에서 에러가 발생 했습니다. ");
			throw new Exception(message);			
		}
		return YDMAStringUtil.convertToInt(countText);
	}
	
	
	public int Search (String URL, String startdt, String enddt,String searchType) throws Exception {
		String countText = "";
		try{
			ChromeScript.get().get(driver, URL);
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			String startdate =YDMATimeUtil.convertSabangNetClaimDateToClmdt(startdt, false);
			String enddate   = YDMATimeUtil.convertSabangNetClaimDateToClmdt(enddt, false);
			ChromeScript.get()
							.addScript(String.format("$('#searchSDT').val('%s')", startdate))
							.addScript(String.format("$('#searchEDT').val('%s')", enddate))
							.addScript(String.format("$('#searchType').find('option:eq(%s)').prop('selected', true);",searchType))
							.addScript("$('#selPagingSize').find('option:eq(6)').prop('selected', true);")
							.addScript("$('#btnSearch').click();")
							.addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
							.executeScripter(driver);
							
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			ChromeScript.get().addScript("window.retValue= $('#dataGrid input:checkbox').length +'';").executeScripter(driver);
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			countText = ChromeScript.get().returnCallbackScripter(driver);
		}catch(Exception e){
			String message =String.format("옥션 조회 스트립트에서 에러가 발생 했습니다. ");
			throw new Exception(message);			
		}
		return YDMAStringUtil.convertToInt(countText);
	}
	
	@Override
	public int Search_conf (String URL, String startdt, String enddt,String searchkeyword) throws Exception {
		String countText = "";
		try{
			ChromeScript.get().get(driver, URL);
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			ChromeScript.get()
							.addScript(String.format("$('#searchSDT').val('%s')", startdt))
							.addScript(String.format("$('#searchEDT').val('%s')", enddt))
							.addScript(String.format("$('#searchKeyword').val('%s')", escapeJs(searchkeyword)))
							.addScript("$('#searchType').find('option:eq(0)').prop('selected', true);")
							.addScript("$('#selPagingSize').find('option:eq(6)').prop('selected', true);")
							.addScript("$('#btnSearch').click();")
							.addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
							.executeScripter(driver);
							
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			ChromeScript.get().addScript("window.retValue= $('#dataGrid input:checkbox').length +'';").executeScripter(driver);
			ChromeScript.get().waitOtherPageSleep(URL, driver);
			countText = ChromeScript.get().returnCallbackScripter(driver);
		}catch(Exception e){
			String message =String.format("옥션 조회 스트립트에서 에러가 발생 했습니다. ");
			throw new Exception(message);			
		}
		return YDMAStringUtil.convertToInt(countText);
	}
	
	/**
	 * 프레임 구조에서 사용 하는 로직 
	 */
	public int Search_conf2 (String URL, String startdt, String enddt,String searchkeyword) throws Exception {
		String countText = "";
		try{
			ChromeScript.get().get(this.driver, URL);
			ChromeScript.get().waitOtherPageSleep(URL, this.driver);
            
			this.driver.switchTo().frame("ifm_contents1");
			
			ChromeScript.get()
							.addScript(String.format("$('#searchSDT').val('%s')", startdt))
							.addScript(String.format("$('#searchEDT').val('%s')", enddt))
							.addScript(String.format("$('#searchKeyword').val('%s')", escapeJs(searchkeyword)))
							.addScript("$('#btnSearch').click();")
							.addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
							.executeScripter(this.driver);
			
			ChromeScript.get().waitOtherPageSleep(URL, this.driver);
			ChromeScript.get().addScript("window.retValue= $('#dataGrid input:checkbox').length +'';").executeScripter(this.driver);
			ChromeScript.get().waitOtherPageSleep(URL, this.driver);
			countText = ChromeScript.get().returnCallbackScripter(this.driver);
		}catch(Exception e){
			String message =String.format("옥션 조회 스트립트에서 에러가 발생 했습니다. ");
			throw new Exception(message);			
		}
		return YDMAStringUtil.convertToInt(countText);
	}
	
	
	
}
