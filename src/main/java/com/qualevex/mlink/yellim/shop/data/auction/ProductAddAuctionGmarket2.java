package com.qualevex.mlink.yellim.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductAddOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.service.IProductAddService;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.domesin.DomesinShopDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Pulls one seller's single-goods list from ESM Plus page by page, then inserts new products and
 * updates known ones.
 */
public class ProductAddAuctionGmarket2 implements IProductAddService {

	@Override
	public List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies,
		List<String> prodlist, IProgressMonitor monitor) throws Exception {
		
		
		return null;
	}

	/**
	 * Always returns an empty list. Rows are saved through the DAOs inside the loop, never
	 * collected into totlaSyncList.
	 */
	@Override
	public List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies,
		List<String> prodlist, IProgressMonitor monitor) throws Exception {
		List<ProductDTO> syncList = new ArrayList<ProductDTO>();
		List<ProductDTO> totlaSyncList = new ArrayList<ProductDTO>();

		Boolean flag = true;
		int idx = 1, saveTotal = 0, start = 0, limit = 100, k = 0;
		
		// shop00671 selects site "1" and the IAC fields below. Every other shop code selects site
		// "2" and the GMKT fields.
		String site = shopInfo.getSHOPCD().equals("shop00671") ? "1" : "2";
		
		// Runs until a page comes back with no "data" rows. Each page fetches at most limit (100)
		// rows, and start grows by limit, e.g. 0, 100, 200.
		while (flag) {
			
			String json = "{" + "\"Keyword\":\"\",\"SiteId\":\"" + site + "\",\"CategorySiteId\":-1,\"CategoryCode\":\"\","
				+ "\"CategoryLevel\":\"\",\"TransPolicyNo\":0," + "\"StatusCode\":\"\",\"SearchDateType\":2,\"SearchStartDate\":\""
				+ searchOption.getSTART_DATE() + "\"," + "\"SearchEndDate\":\"" + searchOption.getEND_DATE() + "\"," + "\"SellerId\":\""
				+ shopInfo.getSHOPPINGID() + "\",\"SellerSiteId\":\"" + site + "\",\"StockQty\":-1,\"SellPeriod\":0,\"DiscountUseIs\":-1,"
				+ "\"DeliveryFeeApplyType\":0,\"OptAddDeliveryType\":0,\"OptSelUseIs\":-1,\"PremiumEnd\":0,\"PremiumPlusEnd\":0,\"FocusEnd\":0,"
				+ "\"FocusPlusEnd\":0,\"GoodsIdType\":\"S\",\"GoodsIds\":\"\",\"ShopCateReg\":-1,\"IsTPLUse\":\"\",\"SellMinPrice\":0,\"SellMaxPrice\":0,"
				+ "\"OrderByType\":11,\"GroupOrderByType\":1,\"IsGroupUse\":\"\",\"IsApplyEpin\":\"\",\"IsConvertSingleGoods\":\"\"}";

			Connection.Response rs = null;
			
			rs = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=")
				.timeout(300000)
				.cookies(cookies)
				.header("Host", "www.esmplus.com")
				.header("Origin", "http://www.esmplus.com")
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.data("paramsData", json)
				.data("page", String.valueOf(idx))
				.data("start", String.valueOf(start))
				.data("limit", String.valueOf(limit))
				.referrer("http://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
				.method(Connection.Method.POST)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.ignoreContentType(true)
				.execute();

			String body = rs.body();

			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = null;
			// A body that is not a JSON object, such as a login page after the session expires,
			// ends the whole sync quietly with what was saved so far.
			try {
				jsonobject = (JsonObject) jsonparser.parse(body);	
			} catch(Exception e) {
				return totlaSyncList;
			}
			
			JsonArray playListInformationArray = jsonobject.getAsJsonArray("data");

			if (playListInformationArray == null || playListInformationArray.size() == 0) {
				break;
			}
			
			// saveTotal becomes the server's total row count. The monitor is sized from it, and it
			// is later increased by the page size.
			saveTotal = jsonobject.get("total").getAsInt();
			
			JsonArray jsonArray = (JsonArray) jsonobject.get("data");

			start += limit;
			
			
			if (jsonArray == null || jsonArray.size() == 0) {
				break;
				
			}
			// The task is begun once, on the first page, with the server total as the unit count.
			if (idx == 1) {
				monitor.beginTask("데이터 가지고 오는중입니다.", saveTotal);
			}
			
			idx++;
			syncList = new ArrayList<ProductDTO>();
			
			for (int i = 0; i < jsonArray.size(); i++) {
				
				JsonObject data = (JsonObject) jsonArray.get(i);
				ProductDTO syncDto = new ProductDTO();
				
				syncDto.setGoods_nm(ShopCommon.jsonElementNullStr(data.get("GoodsName")));
				syncDto.setCompayny_goods_cd(ShopCommon.jsonElementNullStr(data.get("SellerManageCode")));
				
				// The date fields are expected as "...(value)". The text between the parentheses
				// is used. A value without both parentheses becomes an empty string.
				String end = ShopCommon.jsonElementNullStr(data.get("DispEndDate"));
				end = end.indexOf("(") >= 0 && end.indexOf(")") > end.indexOf("(") ? end.substring(end.indexOf("(") + 1, end.indexOf(")")) : "";
				
				syncDto.setSaleenddt(end.equals("") ? "" : YDMATimeUtil.getDate1(end));
				
				String time = ShopCommon.jsonElementNullStr(data.get("SiteRegDate"));
				time = time.indexOf("(") >= 0 && time.indexOf(")") > time.indexOf("(") ? time.substring(time.indexOf("(") + 1, time.indexOf(")")) : "";
				
				// An empty SiteRegDate falls back to the current time before conversion.
				syncDto.setInsertdt(
					YDMATimeUtil.getLondtoDate(time.equals("") ? YDMATimeUtil.getCurrentTimeByYDFormat() : time));
				
				syncDto.setQty(ShopCommon.jsonElementNullStr(data.get("StockQty")));
				
				if (shopInfo.getSHOPCD().equals("shop00671")) {
					syncDto.setShopprodno(ShopCommon.jsonElementNullStr(data.get("SiteGoodsNoIAC")));
					syncDto.setSaleStatusCd(ShopCommon.jsonElementNullStr(data.get("StatusCodeIAC")));
					// Market, selling and consumer prices are all taken from the same site sell
					// price.
					syncDto.setMarket_price(ShopCommon.jsonElementNullInt(data.get("SellPriceIAC")));
					syncDto.setGoods_price(ShopCommon.jsonElementNullInt(data.get("SellPriceIAC")));
					syncDto.setGoods_consumer_price(ShopCommon.jsonElementNullInt(data.get("SellPriceIAC")));
				} else {
					syncDto.setShopprodno(ShopCommon.jsonElementNullStr(data.get("SiteGoodsNoGMKT")));
					syncDto.setSaleStatusCd(ShopCommon.jsonElementNullStr(data.get("StatusCodeGMKT")));
					syncDto.setMarket_price(ShopCommon.jsonElementNullInt(data.get("SellPriceGMKT")));
					syncDto.setGoods_price(ShopCommon.jsonElementNullInt(data.get("SellPriceGMKT")));
					syncDto.setGoods_consumer_price(ShopCommon.jsonElementNullInt(data.get("SellPriceGMKT")));
				}
				syncList.add(syncDto);
				
				try {
					monitor.subTask("[상품정보 가져오는중...] " + syncDto.getCompayny_goods_cd() + " " + k + " of " + saveTotal + "...");
					monitor.worked(1);
					
					// Cancelling here only leaves the row loop. The check after this loop returns.
					if (monitor.isCanceled()) {
						monitor.done();
						break;
					}
					
				} catch (Exception e) {
					YDMAStringUtil.Print();
					e.printStackTrace();
				}
			}
			
			// Products already updated on this page. It keeps a repeated seller code within one
			// page from being updated twice.
			List<ProductDTO> total = new ArrayList<ProductDTO>();
			saveTotal += syncList.size();
			
			try {
				monitor.subTask("[상품정보 저장 준비중...]");
				monitor.worked(1);
				
				if (monitor.isCanceled()) {
					monitor.done();
					return totlaSyncList;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
			List<ProductItemDto> infoTotal = new ArrayList<ProductItemDto>();
			List<ProductDTO> inTotal =  new ArrayList<ProductDTO>();

			for (ProductDTO sync : syncList) {
					
				// Matching against stored products is by seller manage code alone. The shop is not
				// part of the lookup.
				ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", sync.getCompayny_goods_cd());
				
				if (infoDto == null) {
					// only products in sale status are registered as new
					if (!getStatusCd(sync.getSaleStatusCd()).equals(Integer.toString(ProductStatus.판매중))) {
						continue;
					}
					ProductDTO inDto = new ProductDTO();
					
					inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
					inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());
					inDto.setGoods_nm(sync.getGoods_nm());
					inDto.setGoods_price(sync.getGoods_price());
					inDto.setGoods_cost(sync.getGoods_price());
					inDto.setMarket_price(sync.getGoods_price());
					inDto.setShopprodno(sync.getShopprodno());
					inDto.setInsertdt(sync.getInsertdt());
					inDto.setSaleenddt(sync.getSaleenddt());
					inDto.setShopcd(shopInfo.getSHOPCD());
					inDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
					inDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
					inDto.setSendstats(Integer.toString(ProductStatus.판매중));
					inDto.setStatus("0");
					inDto.setClass_cd3("999999999");
					
					ProductItemDto newInfoDto = new ProductItemDto();	
					newInfoDto.setIcode(sync.getCompayny_goods_cd());
					newInfoDto.setIname(sync.getGoods_nm());
					newInfoDto.setPrice(sync.getGoods_price());
					newInfoDto.setPrice_consumer(sync.getGoods_price());
					newInfoDto.setStatus("0");
					newInfoDto.setClass_cd3("999999999");
					newInfoDto.setDelivery_qty("0");
					newInfoDto.setIslimit("0");
					newInfoDto.setCate_depth("3");
					newInfoDto.setCert_type("0");
					newInfoDto.setSearch("shop0000");
					
					// The item record is created with 24 empty image slots.
					String[] image = new String[24];
					
					for (int i = 0; i < image.length; i++) {
						image[i] = "";
					}
					
					newInfoDto.setImg(image);
					newInfoDto.setDelivery_amount("0");
					
					infoTotal.add(newInfoDto);

					inTotal.add(inDto);
				} else {
						ProductDTO find = total.stream().filter(d -> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny()
						.orElse(null);
					
					if (find == null) {
						infoDto.setGoods_nm(sync.getGoods_nm());
						infoDto.setGoods_price(sync.getGoods_price());
						infoDto.setMarket_price(sync.getGoods_price());
						infoDto.setGoods_consumer_price(sync.getGoods_price());
						infoDto.setShopprodno(sync.getShopprodno());
						infoDto.setInsertdt(sync.getInsertdt());
						infoDto.setSaleenddt(sync.getSaleenddt());
						infoDto.setShopcd(shopInfo.getSHOPCD());
						infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
						infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
						// An unknown status code stores "" as sendstats.
						infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
					
						total.add(infoDto);	
						
							
						if (monitor.isCanceled()) {
							monitor.done();
							break;
						}
					}
				}
				
				
				try {
					monitor.subTask("[상품정보 저장 준비중 입니다...] " + sync.getCompayny_goods_cd() + " " + k + " of " + saveTotal + "...");
					monitor.worked(1);
					if (monitor.isCanceled()) {
						monitor.done();
						break;
					}
					
				} catch (Exception e) {
					YDMAStringUtil.Print();
					e.printStackTrace();
				}
			}
			
			if (monitor.isCanceled()) {
				monitor.done();
				return totlaSyncList;
			}
			
			if (total.size() > 0) ShopProductDao.get().setProductInfoInsertNUpdate(total);
			
			// New products are saved first through saveInfoReverse. Each one is then read back by
			// code so the shop fields can be filled in on the stored row.
			if (infoTotal != null && infoTotal.size() > 0) {
				
				DomesinShopDao.get().saveInfoReverse(infoTotal, monitor);
				
				List<ProductDTO> ItemList = new ArrayList<ProductDTO>();

				for (ProductDTO inList : inTotal) {
					// Assumes saveInfoReverse created the row. A null here would throw.
					ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", inList.getCompayny_goods_cd());

					infoDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
					infoDto.setCompayny_goods_cd(inList.getCompayny_goods_cd());
					infoDto.setGoods_nm(inList.getGoods_nm());
					infoDto.setGoods_price(inList.getGoods_price());
					infoDto.setGoods_cost(inList.getGoods_price());
					infoDto.setMarket_price(inList.getGoods_price());
					infoDto.setShopprodno(inList.getShopprodno());
					infoDto.setInsertdt(inList.getInsertdt());
					infoDto.setSaleenddt(inList.getSaleenddt());
					infoDto.setShopcd(shopInfo.getSHOPCD());
					infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
					infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
					infoDto.setSendstats(Integer.toString(ProductStatus.판매중));
					infoDto.setStatus("0");
					
					ItemList.add(infoDto);	
					
					
					try {
						monitor.subTask("[상품정보 저장중입니다...] " + inList.getCompayny_goods_cd() + " " + k + " of " + saveTotal + "...");
						monitor.worked(1);
						if (monitor.isCanceled()) {
							monitor.done();
							break;
						}
						
					} catch (Exception e) {
						YDMAStringUtil.Print();
						e.printStackTrace();
					}
				}
				
				ShopProductDao.get().setProductInfoInsertNUpdate(ItemList);
					
			}
			
			// Waits 30 seconds between page requests.
			Thread.sleep(30000);
		}
		

		return totlaSyncList;
	}

	/**
	 * Maps the site status code to the internal send status. For example, "21" gives "3000" and
	 * "31" gives "4000". Any other code gives "".
	 */
	private String getStatusCd(String saleStatusCd) {
		String value = "";
		
		switch(saleStatusCd) {
		
		case "01":
		case "11":
			value = String.valueOf(ProductStatus.판매중);
			break;
		case "21":
		case "22":
			value = String.valueOf(ProductStatus.판매종료);
			break;
		case "31" :
			value = String.valueOf(ProductStatus.품절);
		}
		
		return value;
	}
}
