package com.qualevex.mlink.yellim.shop.common;

import com.google.common.base.Function;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.Cookie;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.Wait;

/**
 * Single shared script builder; get() resets the pending script and delay, so callers must not
 * hold a script across get() calls.
 */
public class ChromeScript {
	private static ChromeScript instance = new ChromeScript();
	private StringBuffer sbScript = null;
	private long time = 0;

	private ChromeScript() { }

	public static ChromeScript get() {
		instance.clear();
		return instance;
	}
	
	 public void setMainWindow(ChromeDriver driver) {
		 List<String> windowHandles = new ArrayList<String>(driver.getWindowHandles());
		 driver.switchTo().window(windowHandles.get(0));
	 }
	
	 /**
	  * Switches to the second window once exactly two are open, checking for about 5 seconds; if
	  * that never happens, focus stays where it was.
	  */
	 public void setSwitchPopup(ChromeDriver driver) throws InterruptedException {
		 boolean  flag = true;
		 Integer count = 0;
		 while(flag) { 
			List<String> windowHandles = new ArrayList<String>(driver.getWindowHandles());
			if (windowHandles.size() == 2) {
				driver.switchTo().window(windowHandles.get(1));
				flag = false;
				break;
			}
			else if (count > 3) {
				break;
			}
			Thread.sleep(1000);
			count ++;
		}
	}
	 

	/**
	 * Accepts the first alert that appears, polling every 10 ms for about 5 seconds; returns
	 * quietly if none appears.
	 */
	public void waitAlertOk(ChromeDriver driver) throws InterruptedException{
		boolean flag = true;
		Integer max = 5000;
		Integer cnt = 10;
		while (flag) {
			if(ExpectedConditions.alertIsPresent().apply(driver) != null) {
				flag = false;
			    driver.switchTo().alert().accept();
			    continue;
			}
			Thread.sleep(10);
			cnt += 10;
			if(cnt > max) {break;}
		}
	}
	
	public void waitAlertOk() throws InterruptedException{
		ChromeDriver driver = ChromeExtention.getInstace().getDriver();
		
		boolean flag = true;
		Integer max = 5000;
		Integer cnt = 10;
		while (flag) {
			if(ExpectedConditions.alertIsPresent().apply(driver) != null) {
				flag = false;
			    driver.switchTo().alert().accept();
			    continue;
			}
			Thread.sleep(10);
			cnt += 10;
			if(cnt > max) {break;}
		}
	}
	
	/**
	 * Checks the JS expression every 10 ms for about 5 seconds; true once it evaluates to
	 * something other than undefined, null or 'null'.
	 */
	public boolean visibleUntilWait(String jpathElement,ChromeDriver driver) throws InterruptedException{
		Integer max = 5000;
		Integer cnt = 10;
		String ret = "0";
		
		while (ret.equals("0")) {
			
			String tag = String.format("let tag = %s; ",jpathElement);
			// ChromeScript.get() returns this same instance, so this call also clears any script
			// being built on it.
			ret = ChromeScript.get().returnCallbackScripter(tag + "return (typeof tag === 'undefined' || tag===null || tag ==='null') ? '0' : '1'; ",driver);
			ChromeScript.get().clear();
			if (ret == null || ret.equals("null")){
				ret = "0";
			}
			cnt += 10;
			YDMAStringUtil.Print(ret);
			if(cnt > max) {break;}
			Thread.sleep(10);
		}
		
		if (!ret.equals("0")) {
			return true;
		}
		else {
			return false;
		}
		
	}
	
	
	public Map<String,String> getCookies(ChromeDriver driver){
		Map<String,String> mapCookie = new HashMap<String,String>();
		for (Cookie cookie : driver.manage().getCookies()) {
			if (cookie.getName().trim().length()>0) {
				mapCookie.put(cookie.getName(), cookie.getValue());
				}
			}
		return mapCookie;
		 
	}
	
	 public Map<String,String> getElementIdOrValue(Elements elements){
	    	Map<String,String> datas = new HashMap<String,String>();
	    	for(Element e : elements ) {
	    		datas.put(e.attr("id"),e.val());
	    	}
	    	return datas;
	    }
	
	public Map<String,String> getElementValue(Elements elements){
		Map<String,String> datas = new HashMap<String,String>();
    	for(Element e : elements ) {
    		String id = String.format("%s",e.attr("id")); 
    		if (id.isEmpty())
    			id = String.format("%s",e.attr("name")); 

    		datas.put(id,e.val());
    	}
    	return datas;
    }	
 
	
	public Map<String,String> getElementNameOrValue(Elements elements){
    	Map<String,String> datas = new HashMap<String,String>();
    	for(Element e : elements ) {
    		datas.put(e.attr("name"),e.val());
    	}
    	return datas;
    }
	
	/**
	 * Same check as the overload above, but on the shared driver with a limit of about 1 second.
	 */
	public boolean visibleUntilWait(String jpathElement) throws InterruptedException{
		Integer max = 1000;
		Integer cnt = 10;
		ChromeDriver driver = ChromeExtention.getInstace().getDriver();
		String ret = "0";
		
		while (ret.equals("0")) {
			
			String tag = String.format("let tag = %s; ",jpathElement);
			ret = ChromeScript.get().returnCallbackScripter(tag + "return (typeof tag === 'undefined' || tag===null || tag ==='null') ? '0' : '1'; ",driver);
			ChromeScript.get().clear();
			if (ret == null || ret.equals("null")){
				ret = "0";
			}
			cnt += 10;
			YDMAStringUtil.Print(ret);
			if(cnt > max) {break;}
			Thread.sleep(10);
		}
		
		if (!ret.equals("0")) {
			return true;
		}
		else {
			return false;
		}
		
	}
	
	
	/**
	 * Runs the script repeatedly until it returns a nonzero number, for about 1 second; the result
	 * is discarded.
	 */
	public void selectWatUntil(String script,ChromeDriver driver) throws InterruptedException{
		Integer max = 1000;
		Integer cnt = 10;
		int ret = 0;
		
		
		while (ret == 0) {
			clear();
			String val = (String) driver.executeScript(script,"");
			ret =  YDMAStringUtil.convertToInt(val); 
			cnt += 10;
			if(cnt > max) {break;}
			Thread.sleep(10);
		}
		
	}
	public void selectWatUntil(String script) throws InterruptedException{
		Integer max = 1000;
		selectWatUntil(script,max);
	}
	
	/**
	 * max is the limit in milliseconds; each of the 10 ms passes adds 10.
	 */
	public void selectWatUntil(String script,int max) throws InterruptedException{
		int cnt = 10;
		ChromeDriver driver = ChromeExtention.getInstace().getDriver();
		int ret = 0;
		
		
		while (ret == 0) {
			clear();
			String val = (String) driver.executeScript(script,"");
			ret =  YDMAStringUtil.convertToInt(val); 
			cnt += 10;
			if(cnt > max) {break;}
			Thread.sleep(10);
		}
		
	}
	/**
	 * Waits up to about 1 second for the current URL to differ from the one given, then pauses 500
	 * ms more once it does.
	 */
	public void waitOtherPageSleep(String URL,ChromeDriver driver) {
		Integer max = 1000;
		Integer cnt = 10;
		boolean  flag = true;
		

		while(flag) { 
			
			if (!URL.equals(driver.getCurrentUrl())) { 
				try {
			    	Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
			    }
				flag = false; 
			}   
			cnt += 10;
	        try {
	        	Thread.sleep(10);
	        }catch (InterruptedException e) {
		    	e.printStackTrace();
	        }
	        if(cnt > max) {break;}
		}
	}
	
	public void waitOtherPageSleep(String URL) {
		Integer max = 1000;
		Integer cnt = 10;
		ChromeDriver driver = ChromeExtention.getInstace().getDriver();
		boolean  flag = true;
		

		while(flag) { 
			
			if (!URL.equals(driver.getCurrentUrl())) { 
				try {
			    	Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
			    }
				flag = false; 
			}   
			cnt += 10;
	        try {
	        	Thread.sleep(10);
	        }catch (InterruptedException e) {
		    	e.printStackTrace();
	        }
	        if(cnt > max) {break;}
		}
	}
	
	/**
	 * Loads the URL and waits until readyState is "complete", for about 10 seconds at most.
	 */
	public void get(ChromeDriver driver,String url) {
		String readyState = "";
		Integer max = 10000;
		Integer cnt = 10;
		boolean isNotFind = true;
		             
		driver.get(url);
		while(isNotFind) {
			                    
			readyState = (String)driver.executeScript("return document.readyState");
			if(readyState != null && readyState.equals("complete")) {
				return;
			} 
			try {
				cnt += 10;
				Thread.sleep(10);
				// Exact equality works only because cnt starts at 10 and steps by 10, so it
				// reaches 10000 exactly.
				if (cnt.intValue() == max.intValue()) {
					isNotFind = false;
				}
			}catch (InterruptedException e) {
		    	e.printStackTrace();
		    }                
		}        
                               
	}	
	
	public void clear(){
		sbScript = null;
		time = 0;
	}
	/**
	 * The first call opens an arrow-function IIFE; executeScripter closes it, so scripts must be
	 * added before that call.
	 */
	public ChromeScript addScript(String script){
		if (sbScript == null)
		{
			sbScript = new StringBuffer();
			sbScript.append("(()=>{    \r\n");	
		}
		sbScript.append(script.concat("\r\n"));
		return this;
	}
	
	public ChromeScript waitTiem(long time){
		this.time = time;
		return this;	
	}
	
	
    /**
     * Polls the supplier every 2 seconds for up to 30 seconds, treating NoSuchElementException as
     * not yet found.
     */
    public WebElement until( WebDriver driver , Supplier<WebElement> r  ){
    	
    	 Wait<WebDriver> wait = new FluentWait<WebDriver> ( driver )
    							.withTimeout( 30 , TimeUnit.SECONDS )
    							.pollingEvery( 2 , TimeUnit.SECONDS )
    							.ignoring ( NoSuchElementException.class );
    	   return wait .until ( new Function <WebDriver, WebElement> ( ) {
    	     public WebElement apply ( WebDriver driver ) {
    	         return r.get();  
    	     }
    	 } ); 
    }
    /**
     * Calls the supplier twice on each attempt, once to click and once for the returned element,
     * and gives up after 5 seconds.
     */
    public WebElement untilClick( WebDriver driver , Supplier<WebElement> r  ){
    	
    	Wait<WebDriver> wait = new FluentWait<WebDriver> ( driver )
    							.withTimeout( 5 , TimeUnit.SECONDS )
    							.pollingEvery( 2 , TimeUnit.SECONDS )
    							.ignoring ( NoSuchElementException.class );
    	return wait .until ( new Function <WebDriver, WebElement> ( ) {
    		public WebElement apply ( WebDriver driver ) {
    			
    			r.get().click(); 
    			return r.get();
    		}
    	} ); 
    }

	
    /**
     * Fails with NullPointerException when addScript was not called since the last clear.
     */
    public String executeScripter(ChromeDriver driver) throws InterruptedException{
    	sbScript.append(" })();");
		YDMAStringUtil.Print(sbScript.toString());
        String ret  = "";
        String readyState = "";
		// Throws NullPointerException if readyState comes back null.
		Predicate<String> isReadyState = (r) -> r.equals("complete");		
		Integer max = 10000;
		Integer cnt = 10;
		boolean isNotFind = true;
		             
		while(isNotFind) {
	 
			readyState = (String)driver.executeScript("return document.readyState");
			if(isReadyState.test(readyState)) {
				isNotFind = false;
			} 
			try {
				cnt += 10;
				Thread.sleep(10);
				if (cnt.intValue() == max.intValue()) {
					isNotFind = false;
				}
			}catch (InterruptedException e) {
		    	e.printStackTrace();
		    }                
		}    
		if (time > 0 ) { Thread.sleep(time);}
		ret = (String) driver.executeScript(sbScript.toString());
		 
		return ret;
    }
    
    public String returnCallbackScripter(String script, ChromeDriver driver) throws InterruptedException{
        String ret  = "";
        String readyState = "";
		Predicate<String> isReadyState = (r) -> r.equals("complete");		
		Integer max = 10000;
		Integer cnt = 10;
		boolean isNotFind = true;
		             
		while(isNotFind) {
	 
			readyState = (String)driver.executeScript("return document.readyState");
			if(isReadyState.test(readyState)) {
				isNotFind = false;
			} 
			try {
				cnt += 10;
				Thread.sleep(10);
				if (cnt.intValue() == max.intValue()) {
					isNotFind = false;
				}
			}catch (InterruptedException e) {
		    	e.printStackTrace();
		    }                
		}    
		if (time > 0 ) { Thread.sleep(time);}
		YDMAStringUtil.Print(script);
		ret = (String) driver.executeScript(script);
		 
		return ret;
    }
    
    /**
     * Reads window.retValue, which a script run earlier is expected to have set.
     */
    public String returnCallbackScripter( ChromeDriver driver) {
        String ret  = "";
		 
		if (time > 0 ) {try {Thread.sleep(time);} catch (InterruptedException e) {e.printStackTrace();}}
		ret = (String) driver.executeScript("return window.retValue");
		 
		return ret;
    }
}
