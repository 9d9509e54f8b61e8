package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/**
 * Fifth-level step. It only selects the detail category and reports the service fee; it builds no
 * list.
 */
class MelchiCategoryLevel5Command  extends IShopCategoryMelchiCommand implements IShopListener{
	
	
	/**
	 * Eager singleton reached only through getInstance.
	 */
	private static IShopCategoryCommand instance =  new MelchiCategoryLevel5Command();
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	
	IShopListener listener = null;
	
	private MelchiCategoryLevel5Command() {}
	
	@Override
	public void Login(String loginID, String loginPw, String shopcd , String authkey) throws Exception {
		super.setFileDown(false);
		super.setHeadlessMode(true);
		super.Login(loginID, loginPw, shopcd, authkey);
	}

	@Override
	public int Search(String URL, String loginID, String loginPw) throws Exception {
		return super.Search(URL, loginID, loginPw);
	}
	
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		 
		// Returns the input unchanged.
		return param;
		
	}

	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		//수수료 전달
		driver = ChromeExtention.getInstace().getDriver();		
		String categ =  param.get(0).getCatdtlcd();				
		
		// Selecting the matching cat-selector-3 option updates the fee on the page.
		WebElement select =  driver.findElement(By.id("cat-selector-3"));									
		Select dropDown = new Select(select);	
		
		List<WebElement> Options  = dropDown.getOptions(); // getting all the options
		
		for ( WebElement option : Options) {
			if( option.getAttribute("value").equals(categ) ) { // 일치하는 값이 있는지 확인
				option.click();
				break;
			}						
		}
		
		// One-second wait so the fee text can update.
		Thread.sleep(1000);
		
		
		String comm = ChromeScript.get().returnCallbackScripter("return  $(\"#service-fee-result\").text();", ChromeExtention.getInstace().getDriver() );
		
		
		// A "null" or empty result is sent as "".
		if( comm.equals("null") || comm.isEmpty() ) {
			this.onEvent("");
		}else {
			 // Digits and the decimal point only, e.g. "12.5%" becomes "12.5".
			 comm = comm.replaceAll("[^0-9.]", "");
			 this.onEvent(comm);			 
		}
		
		
		
		// Always null; the result is passed only through onEvent.
		return null;		
		
		
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		// 카테고리는 HTML에서 가져오므로 사용하지 않음
		return null;
				
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener; 
	};
	
	@Override
	public void onEvent(String val) {
		// A listener must be registered first, or this throws NullPointerException.
		listener.onEvent(val);
	};
}
