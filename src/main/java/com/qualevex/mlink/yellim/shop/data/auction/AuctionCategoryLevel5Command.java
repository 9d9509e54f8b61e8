package com.qualevex.mlink.yellim.shop.data.auction;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton command for level-5 category lookup; it only reports the commission rate and always
 * returns an empty list.
 */
class AuctionCategoryLevel5Command extends IShopCategoryAuctionCommand implements IShopListener {

	private static IShopCategoryCommand instance = new AuctionCategoryLevel5Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}

	IShopListener listener = null;

	private AuctionCategoryLevel5Command() {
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
		return null;
	}
	
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		
		driver = ChromeExtention.getInstace().getDriver();

		// Only shop0067 selects the level-4 code here; for other shops the page is left as it is.
		if(param.get(0).getShopcd().equals("shop0067"))
		{
			//대상 선택
			ChromeScript.get()
			.addScript(String.format("$('#stSiteDCategory1').val('%s').change()",param.get(0).getCatdtlcd()))
			.executeScripter(ChromeExtention.getInstace().getDriver());
		}
		
		
		// Waits for the page to react to change() before the commission text is read.
		Thread.sleep(1000);
		
		
		List<ShopCategoryDto> dtoArray = new ArrayList<ShopCategoryDto>();
		try {
			
			//수수료율 가져오기
			if (param.get(0).getShopcd().equals("shop0067")) {
				String comm = ChromeScript.get().returnCallbackScripter(
						"return $('#commissionRateOpenMarket_IAC .ls0').text();",
						ChromeExtention.getInstace().getDriver());

				// The text "null" and an empty result are both reported as "".
				if (comm.equals("null") || comm.isEmpty()) {
					onEvent("");
				} else {
					onEvent(comm);
				}

			}

			return dtoArray;
			
		} catch (Exception e) {

			throw new Exception("인터파크 신규 가져오기 카테고리 만드는 중에 에러가 발생 했습니다.");
		}
	}
	
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	/**
	 * Requires addEventListner first, since listener starts null.
	 */
	@Override
	public void onEvent(String val) {
		listener.onEvent(val);
	}
}
