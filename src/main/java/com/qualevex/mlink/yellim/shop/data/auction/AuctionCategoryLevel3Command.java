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
 * Level 3 lists small categories under the middle category code in param's first element.
 */
class AuctionCategoryLevel3Command extends IShopCategoryAuctionCommand implements IShopListener{

	private static IShopCategoryCommand instance = new AuctionCategoryLevel3Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	IShopListener listener = null;

	private AuctionCategoryLevel3Command() {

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
			// Takes the middle code, so Catmidcd must be set by the caller from a level 2 result.
			String code     = param.get(0).getCatmidcd();
			String siteId = "";
			if(param.get(0).getShopcd().equals("shop0067")) {
				siteId = "1";
			}else if(param.get(0).getShopcd().equals("shop00671")) {
				siteId = "1";
			}else {
				siteId = "2";
			}
	 	   
			// Depth 3 selects the small-category level in the shared lookup.
			return  GetChildSiteCategories(code,siteId,3,param.get(0).getSdcatemath());
		}catch(Exception e) {
			throw e;
		}
	}

	/**
	 * Browser path: selecting a middle category triggers the page's change handler, which fills
	 * the small select.
	 */
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception{
		driver = ChromeExtention.getInstace().getDriver();
		// Only shop0067 uses the "1" select ids; all other shops use the "2" ids.
		if(param.get(0).getShopcd().equals("shop0067")) {
			ChromeScript.get().
			addScript(String.format("$('#stSiteMCategory1').val('%s').change()", param.get(0).getCatmidcd()))
			.executeScripter(ChromeExtention.getInstace().getDriver());
		}else {
			ChromeScript.get().
			addScript(String.format("$('#stSiteMCategory2').val('%s').change()", param.get(0).getCatmidcd()))
			.executeScripter(ChromeExtention.getInstace().getDriver());
		}	
		// Fixed one-second wait for the small select to refill; there is no check that the options
		// actually changed.
		Thread.sleep(1000);
		
		try {
			String script ="";
			if(param.get(0).getShopcd().equals("shop0067")) {
				script = "let items = $('#stSiteSCategory1 option')\r\n" + 
						"\t\t\t let ret_items =[];\r\n" + 
						"\t\t\t \r\n" + 
						"\t\t\t for(let i=0;i<items.length;i++){\r\n" + 
						"\t\t\t    ret_items.push({\"code\":items[i].value, \"name\": items[i].text });\r\n" + 
						"\t\t\t }\r\n" + 
						"\t\t\t return JSON.stringify(ret_items);";
			}else {
				script ="let items = $('#stSiteSCategory2 option')\r\n" + 
						"\t\t\t let ret_items =[];\r\n" + 
						"\t\t\t \r\n" + 
						"\t\t\t for(let i=0;i<items.length;i++){\r\n" + 
						"\t\t\t    ret_items.push({\"code\":items[i].value, \"name\": items[i].text });\r\n" + 
						"\t\t\t }\r\n" + 
						"\t\t\t return JSON.stringify(ret_items);";
			}
			
	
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
					// Codes go into the small-category fields; large and middle fields stay unset
					// on these DTOs.
					dto2.setCatsmacd(dto.getCode());
					dto2.setCatsmanm(dto.getName());
					dtolist.add(dto2);

				}
			}
			// The commission rate text is sent to the listener; a blank result or the string
			// "null" is sent as an empty string, so exactly one event fires per successful call.
			if(param.get(0).getShopcd().equals("shop0067")) {
				String comm =ChromeScript.get()
						.returnCallbackScripter("return $('#commissionRateOpenMarket_IAC .ls0').text();", ChromeExtention.getInstace().getDriver());
				if(!(comm.equals("null")) && !comm.isEmpty()) {
					this.onEvent(comm);
				}else {
					this.onEvent("");
				}
			}else {
				String comm = ChromeScript.get()
						.returnCallbackScripter("return $('#commissionRateOpenMarket_GMKT .ls0').text();", ChromeExtention.getInstace().getDriver());
				if(!(comm.equals("null")) && !comm.isEmpty()) {
					this.onEvent(comm);
				}else {
					this.onEvent("");
				}
			}
			
			return dtolist;
		}catch(Exception e) {
			// Every exception is rethrown with this fixed message and its cause is lost.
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
		// Throws NullPointerException unless addEventListner has set a listener.
		this.listener.onEvent(val);
	}
}
