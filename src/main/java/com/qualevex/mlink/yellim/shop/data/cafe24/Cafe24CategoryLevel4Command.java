package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Same flow as the level-3 command, one depth lower: it lists depth-4 categories under a depth-3
 * code and fills the detail code and name fields.
 */
class Cafe24CategoryLevel4Command extends IShopCategoryCafe24Command implements IShopListener{	
	private static IShopCategoryCommand instance = new Cafe24CategoryLevel4Command();
	public static IShopCategoryCommand getInstance() { return instance; }
	IShopListener listener = null;
	
	private Cafe24CategoryLevel4Command() {}

	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {			
			return getHTMLParseManager(param);
		} catch (Exception e) {throw e;}
	}	

	/**
	 * Only param.get(0) is read. getCatsmacd() supplies the parent code for depth 4, and an empty
	 * list ends in the generic exception.
	 */
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		
		String shopid = "";
		String smcd = "";
		
		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		try {
			shopid = param.get(0).getShop_userid();
			smcd = param.get(0).getCatsmacd();
			String URL = new StringBuilder("https://").append(shopid).append(".cafe24.com/disp/admin/product/productajaxcategory?mod=selectedCategory&aSelectedCateInfoList%5B0%5D%5Bdepth%5D=4&aSelectedCateInfoList%5B0%5D%5Bparent_cate_no%5D=").append(smcd).toString();
			Map<String, String> cookies = IShopCategoryCafe24Command.getLoginCookie();
			Connection.Response response = Jsoup.connect(URL)
					.cookies(cookies)
					.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
					.referrer(new StringBuilder("http://").append(shopid).append(".cafe24.com/disp/admin/shop1/product/productregister").toString())
					.ignoreContentType(true)
					.method(Connection.Method.GET)					
					.execute();
			
			String body = response.body();
			// A body under 3 characters means no depth-4 children, so an empty list is returned.
			if(3>body.length()) return dtolist;			

			Map<Object, Map<Object, List<CafeCate>>> map = new HashMap<Object, Map<Object,List<CafeCate>>>();
			ObjectMapper mapper = new ObjectMapper();
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			map = mapper.readValue(body, new TypeReference<Map<Object, Map<Object, List<CafeCate>>>>() {});
			
			//소카테고리 기준 세부카테고리(depth 4) 불러오기
			List<CafeCate> rootCategorys = map.get("4").get(smcd);
			
			// A missing "4" key or a missing smcd key leads to a null list here. The resulting
			// exception is rewrapped by the catch below.
			for(CafeCate level_dto : rootCategorys) {
				ShopCategoryDto shopCateDto = new ShopCategoryDto();
				shopCateDto.setShopcd("shop0110");
				shopCateDto.setCatdtlcd(String.valueOf(level_dto.getiCategoryNo()));
				shopCateDto.setCatdtlnm(level_dto.getsCategoryTitle());
				dtolist.add(shopCateDto);
			}
			
			return dtolist;
		} catch (Exception e) {
			throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
		}
	}
	

	public void addEventListner(IShopListener listener) {this.listener = listener;}
	public void onEvent(String val) {this.listener.onEvent(val);}


	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}	
}
