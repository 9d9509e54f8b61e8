package com.qualevex.mlink.yellim.service;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShopWorkDao;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;
import java.io.IOException;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

	private String SiteRegDate;
	private String DispEndDate;

	private String getGoodsNo(ProductDTO shopProductDto, Map<String, String> loginCookies,
			ShoppingmallDTO shoppingMallDetailDto) {
		String goodsno = "";
		// Site id "1" is used for shop00671 and "2" for every other shop code. The same mapping is
		// repeated in the other lookups.
		String regMarket = (shopProductDto.getShopcd().equals("shop00671")) ? "1" : "2";
		try {
			Connection.Response rs = Jsoup
					.connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=")
					.cookies(loginCookies).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Connection", "keep-alive").header("X-Requested-With", "XMLHttpRequest")
					.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
					.header("Origin", "https://www.esmplus.com")
					.data("paramsData",
							"{\"Keyword\":\"\",\"SiteId\":\""+regMarket+ "\",\"CategorySiteId\":-1," 
									+ "\"CategoryCode\":\"\",\"CategoryLevel\":\"\",\"TransPolicyNo\":0,"
									+ "\"StatusCode\":\"\",\"SearchDateType\":0,\"SearchStartDate\":\"\",\"SearchEndDate\":\"\","
									+ "\"SellerId\":\"" + shoppingMallDetailDto.getSHOPPINGID() + "\","
									+ "\"SellerSiteId\":\"" + regMarket + "\","
									+ "\"StockQty\":-1,\"SellPeriod\":0,\"DiscountUseIs\":-1,\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"OptSelUseIs\":-1,"
									+ "\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0,\"FocusPlusEnd\":0,\"GoodsIdType\":\"S\",\"GoodsIds\":\""
									+ shopProductDto.getShopprodno() + "\"," 
									+ "\"ShopCateReg\":-1,\"IsTPLUse\":\"\",\"SellMinPrice\":0,\"SellMaxPrice\":0,\"OrderByType\":11,\"GroupOrderByType\":1,"
									+ "\"IsGroupUse\":\"\",\"IsApplyEpin\":\"\",\"IsConvertSingleGoods\":\"\"}")							
					.data("page", "1").data("start", "0").data("limit", "30")
					.referrer("https://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
					.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
			String body = rs.body();

			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			JsonArray jsonArray = (JsonArray) jsonobject.get("data");
			// Takes the first row only, since the query filters by this single product number. An
			// empty "data" array throws here, and that exception is not caught by the IOException
			// handler.
			goodsno = jsonArray.get(0).getAsJsonObject().get("SingleGoodsNo").getAsString();
			// These dates are kept on the instance as a side effect of the lookup, so this object
			// holds per-call state.
			DispEndDate = jsonArray.get(0).getAsJsonObject().get("DispEndDate").getAsString();
			SiteRegDate = jsonArray.get(0).getAsJsonObject().get("SiteRegDate").getAsString();

			return goodsno;

		} catch (IOException e) {
			return goodsno;
		}
	}

	private boolean productRegSend(String json, Map<String, String> loginCookie, ProductDTO dto, String goodsno,
			ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		try {
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoods/Save").cookies(loginCookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Connection", "keep-alive").header("X-Requested-With", "XMLHttpRequest")
					.header("Content-Type", "application/json")
					.header("Origin", "https://www.esmplus.com").requestBody(json)
					.referrer("https://www.esmplus.com/Sell/SingleGoods?cmd=2&goodsNo=" + goodsno + "&menuCode=TDM398")
					.timeout(3000000)
					.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

			Document body = Jsoup.parseBodyFragment(rs.body());
			try {
				// A successful save is detected by the product number found in the first ".ls0"
				// element of the response. If that element is missing, the catch below records the
				// raw body as the result text.
				dto.setShopprodno(body.select(".ls0").get(0).text());
				if ((dto.getShopprodno().equals("")||dto.getShopprodno()==null)) {
					String data = rs.body();
					dto.setResult_text(data);
					// This particular server message is replaced with a user-facing explanation.
					// Any other failure keeps the raw body.
					if (data.contains("해당 상품의 카테고리는 검색용 상품명 수정 불가 카테고리입니다.")) {
						dto.setResult_text(
								"상품명 변경이 불가합니다. (수정방법 : 1. 상품등록했을때와 동일한 상품명으로 등록  2. 상품삭제후 재등록하여 주시기 바랍니다.)");
					}
					return false;
				}

				return true;
			} catch (Exception e) {
				String data = rs.body();
				dto.setResult_text(data);
				if (data.contains("해당 상품의 카테고리는 검색용 상품명 수정 불가 카테고리입니다.")) {
					dto.setResult_text(
							"상품명 변경이 불가합니다. (수정방법 : 1. 상품등록했을때와 동일한 상품명으로 등록  2. 상품삭제후 재등록하여 주시기 바랍니다.)");
				}
				return false;
			}
		} catch (Exception e) {
			String msg = e.getMessage();
			// After a read timeout the save may still have gone through, so the product is
			// searched by company goods code. If a match is found, the call counts as success.
			if (msg.contains("Read timed out")) {
				String prodno = isExitsShopProdno(shoppingMallDetailDto, dto, loginCookie);
				if (!prodno.equals("")) {
					dto.setShopprodno(prodno);
					dto.setResult_text("정상적으로 처리 완료 되었습니다.");
					return true;
				} else {
					dto.setResult_text("상품등록에 실패하였습니다. 다시 전송하여 주시기 바랍니다.");
					return false;
				}
			} else {
				// Only the message is kept; the original exception type and stack trace are lost.
				throw new Exception(e.getMessage());
			}
		}
	}

	private String isExitsShopProdno(ShoppingmallDTO shoppingMallDetailDto, ProductDTO dto,
			Map<String, String> loginCookie) {
		String prodno = "";
		try {
			String site = (dto.getShopcd().equals("shop00671")) ? "1" : "2";
			// Searches by keyword instead of product number and takes the first match. Any failure
			// yields an empty string, which callers treat as not found.
			Connection.Response rs = Jsoup
					.connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=1601340641680")
					.cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("page", "1")
					.data("limit", "100")
					.data("start","0")
					.referrer("https://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
					.method(Connection.Method.POST)
					.data("paramsData","{\"Keyword\":\""+dto.getCompayny_goods_cd()+"\",\"SiteId\":\""+site+"\",\"CategorySiteId\":-1,\"CategoryCode\":\"\",\"CategoryLevel\":\"\",\"TransPolicyNo\":0,"
							+ "\"StatusCode\":\"\",\"SearchDateType\":0,\"SearchStartDate\":\"\",\"SearchEndDate\":\"\","
							+ "\"SellerId\":\""+shoppingMallDetailDto.getSHOPPINGID()+"\",\"SellerSiteId\":\""+site+"\","								
							+ "\"StockQty\":-1,\"SellPeriod\":0,\"DiscountUseIs\":-1,"		
							+ "\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"OptSelUseIs\":-1,\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0,"		
							+ "\"FocusPlusEnd\":0,\"GoodsIdType\":\"S\",\"GoodsIds\":\"\","
							+ "\"ShopCateReg\":-1,\"IsTPLUse\":\"\",\"SellMinPrice\":0,\"SellMaxPrice\":0,"	
							+ "\"OrderByType\":11,\"GroupOrderByType\":1,\"IsGroupUse\":\"\",\"IsApplyEpin\":\"\",\"IsConvertSingleGoods\":\"\"}")
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			String body = rs.body();

			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			JsonArray jsonArray = (JsonArray) jsonobject.get("data");
			if (jsonArray.size() > 0) {
				prodno = jsonArray.get(0).getAsJsonObject().get("SingleGoodsNo").getAsString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return prodno;
	}

	@Override
	public boolean modifyProductStatusDto(ProductDTO prodInfo, ShopProductAdditionDto dtllist, ShoppingmallDTO shopInfo,
			String status, ShopProductSendDto sendDTO, Map<String, String> loginCookies) throws Exception {
		boolean flag = true;
		int cnt = getMultithreadCount();
		int slp = 0;
		try {
			sendDTO.getWorkMngDto().getWorkcd();

			switch (status) {
			case "0":
				// A fixed pause before the lookup spaces out calls to the goods-list query.
				Thread.sleep(1000);

				String goodsno = getGoodsNo(prodInfo, loginCookies, shopInfo);

				// An empty number means the lookup failed or threw an IOException. Nothing is sent
				// in that case.
				if (goodsno.equals("")) {
					return false;
				}

				shopAuctionAdditionDto auctiondtllist = null;
				ShopGmarketAdditionDto gmarketdtllist = null;

				// shop00671 uses the auction addition DTO; every other shop code is cast to the
				// gmarket one. Only one of the two is non-null when passed to itemSetting.
				if (shopInfo.getSHOPCD().equals("shop00671")) {
					auctiondtllist = (shopAuctionAdditionDto) sendDTO.getProductAdditionDto();
				} else {
					gmarketdtllist = (ShopGmarketAdditionDto) sendDTO.getProductAdditionDto();
				}

				String json = itemSetting(shopInfo, prodInfo, auctiondtllist, sendDTO, loginCookies, gmarketdtllist,
						goodsno);

				flag = productRegSend(json, loginCookies, prodInfo, goodsno, shopInfo);

				if (!flag) {
					return flag;
				}

				// The pause grows with the thread count. With 4 threads the wait is 40000 ms,
				// presumably to keep parallel workers from flooding the listing service.
				slp = 10000 * cnt;
				Thread.sleep(slp);
				break;
			case "6":
			case "7":
			case "8":

				flag = setProductStop(status, shopInfo, prodInfo, dtllist, sendDTO, loginCookies);

				if (!flag) {
					return flag;
				}
				prodInfo.setShopprodno("");

				// The stop path uses a shorter per-thread pause than modify: 6000 ms per thread,
				// so 4 threads wait 24 s.
				slp = 6000 * cnt;
				Thread.sleep(slp);
				break;
			case "9":

				break;
			}
			return true;
		} catch (Exception e) {
			// Any exception becomes result code "-1", with its message stored on the product
			// instead of being propagated.
			prodInfo.setResult_code("-1");
			prodInfo.setResult_text(e.getMessage());
			return false;
		}

	}	

	@Override
	public boolean isExistProdNo(ProductDTO dto, ShoppingmallDTO shopInfo, Map<String, String> loginCookie)
			throws Exception {
		String heavySearchMessage = "";
		try {
			// With no stored shop product number there is nothing to look up, so this returns
			// false without a request.
			if (dto.getShopprodno().equals("")) {
				return false;
			}

			String site = (dto.getShopcd().equals("shop00671")) ? "1" : "2";
			Connection.Response rs = Jsoup
					.connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=1601340641680")
					.cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("page", "1")
					.data("limit", "100")
					.data("start","0")
					.referrer("https://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
					.method(Connection.Method.POST)
					.data("paramsData","{\"Keyword\":\"\",\"SiteId\":\""+site+"\",\"CategorySiteId\":-1,\"CategoryCode\":\"\",\"CategoryLevel\":\"\","
							+ "\"TransPolicyNo\":0,\"StatusCode\":\"\",\"SearchDateType\":0,\"SearchStartDate\":\"\",\"SearchEndDate\":\"\","								
							+ "\"SellerId\":\""+shopInfo.getSHOPPINGID()+"\",\"SellerSiteId\":\""+site+"\",\"StockQty\":-1,\"SellPeriod\":0,\"DiscountUseIs\":-1,"		
							+ "\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"OptSelUseIs\":-1,\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0,"		
							+ "\"FocusPlusEnd\":0,\"GoodsIdType\":\"S\",\"GoodsIds\":\""+dto.getShopprodno()+"\","
							+ "\"ShopCateReg\":-1,\"IsTPLUse\":\"\",\"SellMinPrice\":0,\"SellMaxPrice\":0,"	
							+ "\"OrderByType\":11,\"GroupOrderByType\":1,\"IsGroupUse\":\"\",\"IsApplyEpin\":\"\",\"IsConvertSingleGoods\":\"\"}")
					.data("page", "1").data("start", "0").data("limit", "30")
					.data("group", "[{\"property\":\"SingleGoodsNo\",\"direction\":\"ASC\"}]")
					.ignoreContentType(true).followRedirects(true).execute();
			String body = rs.body();
			
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			String checkSuccess = jsonobject.get("success").getAsString();

			// A failed search normally means not found. The one exception is the per-minute query
			// limit message, which is rethrown so the caller does not mistake throttling for a
			// missing product.
			if (checkSuccess.equals("false")) {
				heavySearchMessage = jsonobject.get("message").getAsString();
				
				if (heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다")) {
					throw new Exception(heavySearchMessage);
				}
				
				return false;
			} else {
				int total = jsonobject.get("total").getAsInt();

				// "total" counts matches for this product number; any positive count means the
				// listing exists.
				if (total > 0) {
					return true;
				}
				return false;
			}
		} catch (Exception e) {
			// heavySearchMessage is only set when the server reports failure. Other exceptions,
			// such as network or parse errors, are wrapped and rethrown.
			if (heavySearchMessage.contains("상품 조회 수가 1분에 30회를 초과하였습니다")) {
				throw new Exception("상품조회실패 : " + heavySearchMessage);
			} else {
				e.printStackTrace();
				throw new Exception(e);
			}
		}
	}

	/**
	 * Returns the configured thread count, capped at half the available cores unless it is exactly
	 * 1. For example, 6 configured on 8 cores gives 4. On 1 core the cap is 0, so any setting
	 * other than 1 becomes 0. If the lookup throws, 1 is used.
	 */
	public int getMultithreadCount() {
		int multiThreadCnt = 0;
		int cores = 1;
		try {
			multiThreadCnt = ShopWorkDao.get().getMultiThreadCnt();
			cores = Runtime.getRuntime().availableProcessors();

			if (multiThreadCnt != 1 && multiThreadCnt > (cores / 2)) {
				multiThreadCnt = (cores / 2);
			}
		} catch (Exception e) {
			multiThreadCnt = 1;
		}

		return multiThreadCnt;
	}

	/**
	 * Marks the item sold out, then deletes it. The delete runs when the sold-out call reports
	 * result code "1", or when the item was already in the requested state (the exact message text
	 * is compared). Any other outcome returns false without deleting.
	 */
	private boolean setProductStop(ShoppingmallDTO shopInfo, ProductDTO prodInfo, Map<String, String> cookies) throws Exception{
		boolean flag = true;
		String site = (shopInfo.getSHOPCD().equals("shop00671")) ? "1" : "2";
		Modify dto = productSoldOut(shopInfo, prodInfo, site, cookies);
		
		if (prodInfo.getResult_code().equals("1")) {
			flag = productDelete(shopInfo, prodInfo, site, cookies, dto);				
		}
		else if(prodInfo.getResult_text().equals("동일한 상태로의 변경입니다.")) {
			flag = productDelete(shopInfo, prodInfo, site, cookies, dto);
		}
		else {								
			flag=false;
		}		
		
		return flag;
	}
	
	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {
		boolean flag = true;
		try {
			switch (dto.getPROCESS_STATUS()) {
			case 3000:
			// Process statuses 3000 and 4000 both run the same stop-and-delete sequence. Any other
			// status falls through to the success result without touching the shop.
			case 4000:
			
				flag = setProductStop(dto.getSHOPINFO(), dto.getPRODUCT(), dto.getCOOKIES());

				if (!flag) {
					return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
				}

				// Clearing the shop product number marks the item as no longer listed, so later
				// steps do not act on a deleted listing.
				dto.getPRODUCT().setShopprodno("");

				Thread.sleep(6000);
				break;
			}
			
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());

		} catch (Exception e) {
			e.printStackTrace();
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}
	}

	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		return null;
	}

}
