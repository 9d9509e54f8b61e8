package com.qualevex.mlink.yellim.shop.data.auction;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Singleton command that registers shipments by posting label, carrier code, carrier name and
 * invoice number to the ESM shipping endpoint.
 */
public class AuctionOrderExpressCommand extends IShopOrderAuctionCommand {

	private static AuctionOrderExpressCommand instance = new AuctionOrderExpressCommand();

	public static AuctionOrderExpressCommand getInstance() {

		return instance;
	}

	private AuctionOrderExpressCommand() {
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {

		return super.Search(URL, startdt, enddt);
	}
	
	/**
	 * Browser-side variant of Search that fills the date range inside the ifm_contents1 frame and
	 * returns the grid's checkbox count.
	 */
	public int Search(String URL, String startdt, String enddt, boolean isExpress) throws Exception {

		String countText = "";
		
		try {
			
			this.driver.get(URL);
			// The fixed three-second sleep gives the page time to load the frame before switching
			// into it.
			Thread.sleep(3000);
			this.driver.switchTo().frame("ifm_contents1");
			
			String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(startdt, false);
			String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(enddt, false);
			
			ChromeScript.get()
			.addScript(String.format("$('#searchSDT').val('%s')", startdate))
			.addScript(String.format("$('#searchEDT').val('%s')", enddate))
			.addScript("$('#searchType').find('option:eq(3)').prop('selected', true);")
			.addScript("$('#selPagingSize').find('option:eq(6)').prop('selected', true);")
			.addScript("$('#btnSearch').click();")
			.addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
			.executeScripter(this.driver);
			
			ChromeScript.get().waitOtherPageSleep(URL, this.driver);
			// The count is read a second time after the search click so the grid has been
			// refreshed before the value is returned.
			ChromeScript.get().addScript("window.retValue= $('#dataGrid input:checkbox').length +'';").executeScripter(this.driver);
			countText = ChromeScript.get().returnCallbackScripter(this.driver);
			
		} catch (Exception e) {
			
			// The original cause is dropped; only this fixed message reaches the caller.
			String message = String.format("옥션 조회 스트립트에서 에러가 발생 했습니다. ");
			throw new Exception(message);
		}
		
		return YDMAStringUtil.convertToInt(countText);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();

		try {
			// Login uses the first order's credentials and replaces the shared static cookie.
			String id = param.get(0).getShop_userid();
			String pw = param.get(0).getShopPw();
			String shopid = param.get(0).getShopid();
			String authKey = param.get(0).getAuthkey1();
			
			IShopCommonLogin login = new IShopCommonLogin() {};
			IShopCategoryAuctionCommand.loginCookie = login.loginCookie(id,pw,shopid,true,authKey);

			for (ShopOrderMstDto dto : param) {
				try {
				// Carrier name is looked up per order and sent as the third comma-separated field
				// of deliveryInfo.
				String delvnm = ShopCommonDao.get().getDeliveryName(dto.getShopid(),dto.getDelivery_id());
		
				// The hidden inputs of the delivery page carry the account id sent as mID
				Document doc = Jsoup.connect(
						"https://www.esmplus.com/Escrow/Delivery/GeneralDelivery?gbn=0&status=0&type=&searchAccount=&searchDateType=&searchSDT=&searchEDT=&searchKey=&searchKeyword=&searchDeliveryType=&searchOrderType=&searchPacking=&totalAccumulate=-&searchTransPolicyType=")
						.cookies(IShopCategoryAuctionCommand.loginCookie)
						.get();

				Elements hiddens = doc.select("input[type=hidden]");
				Map<String, String> datas = ChromeScript.get().getElementIdOrValue(hiddens);

				Connection.Response rs = Jsoup
			            .connect("https://www.esmplus.com/Escrow/Delivery/SetDoShippingGeneral")
			            .cookies(IShopCategoryAuctionCommand.loginCookie)
			            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
			            .data("mID", datas.get("hddSearchAccount"))
			            .data("deliveryInfo",
			                    dto.getLabel() + "," 
			            		+ dto.getDelivery_id() + "," 
			            		+ delvnm + "," 
			            		+ dto.getInvoice_no())
			            .referrer("https://www.esmplus.com/Escrow/Delivery/GeneralDelivery?gbn=0&status=0&type=&searchAccount=440407&searchDateType=ODD&searchSDT="
		            			+ YDMATimeUtil.convertPickupExpress(dto.getStartDt()) + "&searchEDT="
		            			+ YDMATimeUtil.convertPickupExpress(dto.getEndDt()) 
		            			+ "&searchKey=ON&searchKeyword=&" 
		            			+ "searchDeliveryType=&searchOrderType=&searchPacking=false&totalAccumulate=-&listAllView=false&searchDistrType=AL&searchTransPolicyType=")
			            .method(Connection.Method.POST)
			            .ignoreContentType(true)
			            .followRedirects(true)
			            .execute();
	
		        String body = rs.body();
		        JsonParser jsonparser = new JsonParser();
		        JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		        // A body without "success" throws; it is recorded below as this order's generic
		        // shipping error.
		        boolean flag = jsonobject.get("success").getAsBoolean();
			
		        if (flag) {
		        	dto.setOrder_status("403");
		        	dto.setResult_code("1");
		        	dto.setResult_text("정상 처리 되었습니다.");
		        }
		        else {
		        	dto.setResult_code("-1");
		        	// On failure the server's message becomes the result text; status stays
		        	// unchanged.
		        	dto.setResult_text(jsonobject.get("message").getAsString());
		        }
		        
		        retList.add(dto);
				} catch (Exception e) {
					dto.setResult_code("-1");
					dto.setResult_text("옥션 발송중 에러가 발생했습니다. ");
					retList.add(dto);
				}
			}
			
		} 
		catch (Exception e) {
			
			// A failure before the order loop, such as login, aborts the whole batch.
			throw new Exception("옥션 발송중 에러가 발생했습니다. ");
		}
		finally 
		{
			
			// The driver is quit even though this command only uses HTTP calls.
			if(driver!=null)
				driver.quit();
		}

		return retList;
	}
}
