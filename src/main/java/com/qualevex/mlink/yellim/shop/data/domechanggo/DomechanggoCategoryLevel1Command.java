package com.qualevex.mlink.yellim.shop.data.domechanggo;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Level 1 category command, kept as a single shared instance.
 */
class DomechanggoCategoryLevel1Command extends IShopCategoryDomechanggoCommand implements IShopListener{
	private static IShopCategoryCommand instance = new DomechanggoCategoryLevel1Command();
	
	public static IShopCategoryCommand getInstance(){
		return instance;
	}
	IShopListener listener =null;
	private DomechanggoCategoryLevel1Command(){}
	
	public List<ShopCategoryDto> Completed (List<ShopCategoryDto> param)throws Exception{
		return null;
		
	}
	
	public List<ShopCategoryDto> getHTMLParseManager(String shopcd)throws Exception{
		return null;
	}
	
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onEvent(String val) {
		// Throws NullPointerException if addEventListner was never called.
		this.listener.onEvent(val);
	}
	
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param)throws Exception{
		// Nothing is ever added, so the result is always empty; responses are only printed.
		List<ShopCategoryDto> list = new ArrayList<ShopCategoryDto>();

		IShopCommonLogin i = new IShopCommonLogin() {};
		// Logs in with the credentials of the first param entry, so an empty list throws.
		Map<String,String> cookies = i.loginCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),param.get(0).getShopcd(),true,param.get(0).getAuthkey());
		
		//최초 요청.
		Connection.Response rs =
						Jsoup
						.connect("http://www.wholesaledepot.co.kr/shop/data/category/main/category_best_bar.html")
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Safari/537.36")
						.referrer("http://www.wholesaledepot.co.kr/?")
						.method(Connection.Method.GET)
						.ignoreContentType(true)
						.followRedirects(true)
						.ignoreHttpErrors(true)
						.execute();
		
				Document body = Jsoup.parseBodyFragment(rs.body());
			    Elements eles = body.select("a");
			    // One POST is sent for each anchor on the page, always with the same fixed form
			    // data.
			    for(Element ele : eles){
				//카테고리 대분류 아래 중분류 
			    ele.getElementsByTag("li").attr("data");
			    ele.getElementsByTag("li").text();
						Connection.Response rs1 =
											   Jsoup
												.connect("http://www.wholesaledepot.co.kr/shop/goods/goodsAct.php")
												.cookies(cookies)
												.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Safari/537.36")
												.header("Host", "www.wholesaledepot.co.kr")
												.header("Origin", "http://www.wholesaledepot.co.kr")
												.data("mode","goods/categorySearch")
												.data("idx","1")
												.data("category","goods/categorySearch")
												.referrer("http://www.wholesaledepot.co.kr/shop/goods/goodsSearch.php?category=004")
												.method(Connection.Method.POST)
												.ignoreContentType(true)
												.followRedirects(true)
												.ignoreHttpErrors(true)
												.execute();
								String class_cd2 = rs1.body();
								YDMAStringUtil.Print(class_cd2);
						
			    }
		
			return list;
	}
	
	/**
	 * Splits an id on "_", e.g. "1_2_3" becomes [1, 2, 3].
	 */
	private List<String> getCategoryCode(String id)  {
		return Arrays.asList(id.split("_"));
	}
}
