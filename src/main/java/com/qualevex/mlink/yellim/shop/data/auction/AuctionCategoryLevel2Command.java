package com.qualevex.mlink.yellim.shop.data.auction;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.CodeItem;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Level 2 lists middle categories under the large category code in param's first element.
 */
class AuctionCategoryLevel2Command extends IShopCategoryAuctionCommand implements IShopListener{
	
	private static IShopCategoryCommand instance = new AuctionCategoryLevel2Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	IShopListener listener = null;

	private AuctionCategoryLevel2Command() {

	}


	@Override
	public void Login(String loginID, String loginPw,String shopcd,String authkey) throws Exception {
		super.setFileDown(false);
		super.setHeadlessMode(true);
		super.Login(loginID, loginPw,shopcd,authkey);
	}

	@Override
	public int Search(String URL, String loginID, String loginPw) throws Exception {
		return super.Search(URL, loginID, loginPw);
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			String code     = param.get(0).getCatlrgcd();
			String siteId = "";
			if(param.get(0).getShopcd().equals("shop0067")) {
				siteId = "1";
			}else if(param.get(0).getShopcd().equals("shop00671")) {
				siteId = "1";
			}else {
				siteId = "2";
			}
	 	   
			// Depth 2 tells the shared lookup which level is being requested.
			return  GetChildSiteCategories(code,siteId,2,param.get(0).getSdcatemath());
		}catch(Exception e) {
			throw e;
		}
	}

	/**
	 * Browser path: selecting a large category triggers the page's change handler, which fills the
	 * middle select.
	 */
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception{
		driver = ChromeExtention.getInstace().getDriver();
		// Only shop0067 uses the "1" select ids; every other shop, including shop00671, uses the
		// "2" ids, unlike the site id choice in Completed.
		if(param.get(0).getShopcd().equals("shop0067")) {
			ChromeScript.get().
			addScript(String.format("$('#stSiteLCategory1').val('%s').change()", param.get(0).getCatlrgcd()))
			.executeScripter(ChromeExtention.getInstace().getDriver());
		}else {
			ChromeScript.get().
			addScript(String.format("$('#stSiteLCategory2').val('%s').change()", param.get(0).getCatlrgcd()))
			.executeScripter(ChromeExtention.getInstace().getDriver());
		}

		// Fixed one-second wait for the change handler to repopulate options; a slower page yields
		// a stale or empty list.
		Thread.sleep(1000);
		try {
			String script ="";
			if(param.get(0).getShopcd().equals("shop0067")) {
				script ="let items = $('#stSiteMCategory1 option')\r\n" + 
						"\t\t\t let ret_items =[];\r\n" + 
						"\t\t\t \r\n" + 
						"\t\t\t for(let i=0;i<items.length;i++){\r\n" + 
						"\t\t\t    ret_items.push({\"code\":items[i].value, \"name\": items[i].text });\r\n" + 
						"\t\t\t }\r\n" + 
						"\t\t\t return JSON.stringify(ret_items);";
			}else {
				script ="let items = $('#stSiteMCategory2 option')\r\n" + 
						"\t\t\t let ret_items =[];\r\n" + 
						"\t\t\t \r\n" + 
						"\t\t\t for(let i=0;i<items.length;i++){\r\n" + 
						"\t\t\t    ret_items.push({\"code\":items[i].value, \"name\": items[i].text });\r\n" + 
						"\t\t\t }\r\n" + 
						"\t\t\t return JSON.stringify(ret_items);";
			}

			// The script returns a JSON string of code/name pairs, decoded into CodeItem values.
			String ret = 	ChromeScript.get()
					.returnCallbackScripter(script, ChromeExtention.getInstace().getDriver());

			ObjectMapper mapper = new ObjectMapper();

			CodeItem[] dtoArray = mapper.readValue(ret,CodeItem[].class);

			// the first option is the placeholder entry and is skipped
			Boolean first = true;
			List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
			for(CodeItem dto : dtoArray) {
				if(first) {
					first = false;
				}else {
					ShopCategoryDto dto2 = new ShopCategoryDto();
					dto2.setCatmidcd(dto.getCode());
					dto2.setCatmidnm(dto.getName());
					dtolist.add(dto2);

				}
			}
			// The commission rate text is reported to the listener; a blank result or the string
			// "null" is reported as an empty string, so the listener always receives exactly one
			// event.
			if(param.get(0).getShopcd().equals("shop0067")) {
				String comm = ChromeScript.get()
						.returnCallbackScripter("return $('#commissionRateOpenMarket_IAC .ls0').text();", ChromeExtention.getInstace().getDriver());
				if(!(comm.equals("null")) && !comm.isEmpty()) {
					this.onEvent(comm);
				}else {
					this.onEvent("");
				}
			}else {
				String comm =ChromeScript.get()
						.returnCallbackScripter("return $('#commissionRateOpenMarket_GMKT .ls0').text();", ChromeExtention.getInstace().getDriver());
				if(!(comm.equals("null")) && !comm.isEmpty()) {
					this.onEvent(comm);
				}else {
					this.onEvent("");
				}
			}
			return dtolist;
		}catch(Exception e) {
			// Any failure above, including a missing listener, is replaced by this message and the
			// original cause is dropped.
			throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
		}
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		this.listener.onEvent(val);
	}
}
