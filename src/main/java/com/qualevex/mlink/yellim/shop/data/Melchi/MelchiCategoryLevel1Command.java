package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Level-1 command: builds the large categories from the #category_1 options on the product
 * registration page.
 */
class MelchiCategoryLevel1Command extends IShopCategoryMelchiCommand implements IShopListener, IShopCommonLogin {
	
    /**
     * Eager single instance, so the listener and driver fields are shared by every caller.
     */
    private static IShopCategoryCommand instance = new MelchiCategoryLevel1Command();
    public static IShopCategoryCommand getInstance(){
        return instance;
    }

    IShopListener listener = null;
    
    private MelchiCategoryLevel1Command(){ 		
    }

	@Override
    public void Login(String loginID, String loginPw, String shopcd, String authkey)  throws Exception {

    	// Forces no file download and headless mode before the shared login runs.
    	setFileDown(false);
		setHeadlessMode(true);
		super.Login(loginID, loginPw, shopcd, authkey);

	}

	@Override
    public int Search(String URL, String loginID, String loginPw)  throws Exception {
		return super.Search(URL,loginID, loginPw);
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		
		// Called only for its effect on the driver; the returned value is not kept.
		ChromeExtention.getInstace().getDriver(true);
		
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();

		try{

			Map	<String, String> 				loginCookie 		= null;
			// Only the first element supplies the credentials and shop code. An empty list throws
			// IndexOutOfBoundsException before any request.
			loginCookie= loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd(), true, "", "", "");

			Thread.sleep(1000);
			// The category page is fetched over plain HTTP with the login cookies, not through the
			// browser.
			Connection.Response respA =
					Jsoup.connect("https://scm.smelchi.com/product/register/productRegister")
							.cookies(loginCookie)
							.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
							.referrer("https://scm.smelchi.com/product/register/productRegister")
							.followRedirects(true)
							.ignoreContentType(true)
							.method(Connection.Method.GET)
							.execute();

			Document docBodyPart = Jsoup.parseBodyFragment(respA.body());
			Elements cate1 = docBodyPart.select("#category_1 > option");
			// Every option is kept, placeholder included. For example, value "A1" with text "Bags"
			// gives catlrgcd "A1" and catlrgnm "Bags".
			for(int i=0; i< cate1.size(); i++){
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd( param.get(0).getShopcd());
				shopCateDto.setCatlrgcd(cate1.get(i).val());
				shopCateDto.setCatlrgnm(cate1.get(i).text());

				dtolist.add(shopCateDto);
			}

		}catch(Exception e) {
			throw e;
		}

		return dtolist;
	}
	
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener= listener;
	}

	@Override
	public void onEvent(String val) {
		// Throws NullPointerException unless addEventListner was called first.
		this.listener.onEvent(val);
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	

}
