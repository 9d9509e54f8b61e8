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
 * Singleton command for level-4 category lookup; it also forwards commission-rate text to a
 * registered listener.
 */
class AuctionCategoryLevel4Command extends IShopCategoryAuctionCommand implements IShopListener {

	private static IShopCategoryCommand instance = new AuctionCategoryLevel4Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	IShopListener listener = null;

	private AuctionCategoryLevel4Command() {
	}
	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		super.setFileDown(false);
		super.setHeadlessMode(true);
		super.Login(loginID, loginPw, shopcd, authkey);
	}

	@Override
	public int Search(String URL, String loginID, String loginPw) throws Exception {
		return super.Search(URL, loginID, loginPw);
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		try {
			String code = param.get(0).getCatsmacd();

			// shop0067, shop00671 -> "1", 그 외 -> "2"
			String siteId = param.get(0).getShopcd().equals("shop0067")
					? "1"
					: param.get(0).getShopcd().equals("shop00671") ? "1" : "2";
			// Level 4 is delegated to GetChildSiteCategories with the site id picked above; param
			// must be non-empty or get(0) throws.
			return GetChildSiteCategories(code, siteId, 4, param.get(0).getSdcatemath());

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Picks the parent code in the page's category select, then reads the child options and the
	 * commission rate; only shop0067 gets child options, other shops return an empty list.
	 */
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {

		driver = ChromeExtention.getInstace().getDriver();

		// 대상 선택
		if (param.get(0).getShopcd().equals("shop0067")) {
			// 대상 선택
			ChromeScript.get()
					.addScript(String.format("$('#stSiteSCategory1').val('%s').change()", param.get(0).getCatsmacd()))
					.executeScripter(ChromeExtention.getInstace().getDriver());
		}else {
			// 대상 선택
			ChromeScript.get()
					.addScript(String.format("$('#stSiteSCategory2').val('%s').change()", param.get(0).getCatsmacd()))
					.executeScripter(ChromeExtention.getInstace().getDriver());
		}

		// Gives the page a second to fill the dependent select after change() before it is read.
		Thread.sleep(1000);

		List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();
		try {

			// 경우의 수 선택
			String script = "";
			if (param.get(0).getShopcd().equals("shop0067")) {
				script = "let items = $('#stSiteDCategory1 option')\r\n" + 
						"\t\t\t let ret_items =[];\r\n" + 
						"\t\t\t \r\n" + 
						"\t\t\t for(let i=0;i<items.length;i++){\r\n" + 
						"\t\t\t    ret_items.push({\"code\":items[i].value, \"name\": items[i].text });\r\n" + 
						"\t\t\t }\r\n" + 
						"\t\t\t return JSON.stringify(ret_items);";
				String ret = ChromeScript.get().returnCallbackScripter(script, ChromeExtention.getInstace().getDriver());
				ObjectMapper mapper = new ObjectMapper();
				CodeItem[] dtoArray = mapper.readValue(ret, CodeItem[].class);

				// 첫 번째 항목은 건너뛴다
				Boolean first = true;
				// The first option of the select is skipped, so an array of N options yields N-1
				// categories.
				for (CodeItem dto : dtoArray) {
					if (first) {
						first = false;
					} else {
						ShopCategoryDto dto2 = new ShopCategoryDto();
						dto2.setCatdtlcd(dto.getCode());
						dto2.setCatdtlnm(dto.getName());
						dtolist.add(dto2);
					}
				}
			}

			
			//수수료율 가져오기
			if (param.get(0).getShopcd().equals("shop0067")) {
				String comm = ChromeScript.get().returnCallbackScripter(
						"return $('#commissionRateOpenMarket_IAC .ls0').text();",
						ChromeExtention.getInstace().getDriver());

				// The script result can come back as the text "null" as well as empty; both are
				// sent to the listener as "".
				if (comm.equals("null") || comm.isEmpty()) {
					onEvent("");
				} else {
					onEvent(comm);
				}
			}else { //G마켓
				String comm = ChromeScript.get().returnCallbackScripter(
						"return $('#commissionRateOpenMarket_GMKT .ls0').text();",
						ChromeExtention.getInstace().getDriver());

				if (comm.equals("null") || comm.isEmpty()) {
					onEvent("");
				} else {
					onEvent(comm);
				}
			}

			return dtolist;
		} catch (Exception e) {

			// Any failure while reading or parsing is replaced by this message, so the original
			// cause is not kept.
			throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
		}
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	/**
	 * Throws NullPointerException if addEventListner was never called, since listener starts null.
	 */
	@Override
	public void onEvent(String val) {
		listener.onEvent(val);
	}
}
