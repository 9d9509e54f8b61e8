package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Base for the order commands. Login and search work by running scripts in the shop's own pages
 * through ChromeScript.
 */
public abstract class IShopOrderMelchiCommand implements IShopOrderCommand {

	ChromeExtention chrome;
	ChromeDriver 						driver		= null;
	public ChromeDriver getDriver() {
		return driver;
	}
	WebDriverWait 						wait 		= null;

	boolean 							isFileDown 	= false;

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


	boolean isHeadlessMode = false;

	private static String jsStr(String s) {
		if (s == null) return null;
		return s.replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n")
				.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
	}


	@Override
    public void Login(String loginID, String loginPw, String gubun)  throws Exception {
		
		try{
			String URL = "https://spc.tmon.co.kr/member/login?return_url=%2F";
			driver = ChromeExtention.getInstace().getDriver();

			ChromeScript.get().get(driver, URL);
			// Long pause so that the page's jQuery and submitLogin exist before the script below
			// calls them.
			Thread.sleep(5000);
	    	
	        //로그인
			ChromeScript.get()
			.addScript(String.format("$('#form_id').val('%s');"	, jsStr(loginID)))
			.addScript(String.format("$('#form_password').val('%s');", jsStr(loginPw)))
			.addScript("submitLogin(); ").executeScripter(driver);
			
	    	// Lets the submit reach the next page before dalayModify is called there.
	    	Thread.sleep(2000);
	    	
	    	ChromeScript.get().addScript("dalayModify(); ").executeScripter(driver);
	    	
		}catch(Exception e) {
            String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다." , loginID,"****");
			throw new Exception(message);
		}
		
    }

	@Override
    public int Search(String URL, String startdt, String enddt)  throws Exception {
		
		String countText = "";

		try {
			ChromeScript.get().get(driver, URL);
			Thread.sleep(2000);
			// 알러창 제거 
			try {
				// Checked twice, so at most two stacked alerts are closed. Alert errors are only
				// printed and the search goes on.
				if(ExpectedConditions.alertIsPresent().apply(driver) != null) {
					driver.switchTo().alert().accept();
				}
				if(ExpectedConditions.alertIsPresent().apply(driver) != null) {
					driver.switchTo().alert().accept();
				}
				
			}catch(Exception e) {
				e.printStackTrace();
			}	
			
			try {
		    	// Loads page 1 of the list. A failure here is only printed, and the grid count
		    	// below is still read.
		    	ChromeScript.get().addScript("searchDeliveryList(1);").executeScripter(driver);
		    	Thread.sleep(1000);
	        }catch (Exception e){
	        	e.printStackTrace();

	        }	
	    	
			// The count is stored as a string in window.retValue and read back by
			// returnCallbackScripter after the pause. It counts one id, so it is 0 when the grid
			// did not render.
			ChromeScript.get().addScript("window.retValue= $('#__grid_DeliveryGrid').length +'';").executeScripter(driver)  ;
			Thread.sleep(1000);
	    	countText = ChromeScript.get().returnCallbackScripter(driver);    	
	
		}catch(Exception e) {
            String message = String.format("티몬 조회 스트립트에서 에러가 발생 했습니다. ");
			throw new Exception(message);			
		}
			
		
		return YDMAStringUtil.convertToInt(countText);

	}
	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword)  throws Exception {
		
		String countText = "";

		try {
			driver.get(URL);
	    	// option:eq(6) is zero-based, so the seventh page-size entry is chosen. The search
	    	// type is always the first option.
	    	ChromeScript.get()
	    	.addScript(String.format("$('#searchSDT').val('%s')", jsStr(startdt)))
	    	.addScript(String.format("$('#searchEDT').val('%s')", jsStr(enddt)))
	    	.addScript(String.format("$('#searchKeyword').val('%s')", jsStr(searchkeyword)))
	    	.addScript("$('#searchType').find('option:eq(0)').prop('selected', true);")
	    	.addScript("$('#selPagingSize').find('option:eq(6)').prop('selected', true);")
	    	.addScript("$('#btnSearch').click();")
	    	.addScript("window.retValue= $('#dataGrid input:checkbox').length +'';").executeScripter(driver);
	    	Thread.sleep(1000);
	    	
			// retValue is set again in a separate run so that the value read is taken after the
			// search click.
			ChromeScript.get().addScript("window.retValue= $('#dataGrid input:checkbox').length +'';").executeScripter(driver)  ;
	    	countText = ChromeScript.get().returnCallbackScripter(driver);    	
	
		}catch(Exception e) {
            String message = String.format("멸치쇼핑 조회 스크립트에서 에러가 발생 했습니다. ");
			throw new Exception(message);			
		}
			
		
		return YDMAStringUtil.convertToInt(countText);

	}
}
