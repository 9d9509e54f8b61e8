package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductAddOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.service.IProductAddService;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.domesin.DomesinShopDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Imports the shop's products from the partner gateway. The date range is cut into calendar-month
 * windows, and each window is read page by page until a page comes back empty.
 */
public class ProductAddWeMakePrice implements IProductAddService {
	private static final String Host = "http://api.partner-gateway.example:8082/";

	/**
	 * Jackson binding for the getProductList response. Field names must match the JSON keys. The
	 * default ObjectMapper fails on any key that has no matching property here.
	 */
	public static class ProductData {
		private String resultCode;
		private Data data;
		private String error;

		public String getResultCode() {
			return resultCode;
		}

		public void setResultCode(String resultCode) {
			this.resultCode = resultCode;
		}

		public Data getData() {
			return data;
		}

		public void setData(Data data) {
			this.data = data;
		}

		public String getError() {
			return error;
		}

		public void setError(String error) {
			this.error = error;
		}
	}

	public static class Data {
		private Integer totalCount;
		private List<WemarketList> list;

		public Integer getTotalCount() {
			return totalCount;
		}

		public void setTotalCount(Integer totalCount) {
			this.totalCount = totalCount;
		}

		public List<WemarketList> getList() {
			return list;
		}

		public void setList(List<WemarketList> list) {
			this.list = list;
		}
	}

	/**
	 * One product row from the list. Only some of these fields are copied into ProductDTO.
	 */
	public static class WemarketList {
		private String saleEndDate;
		/**
		 * Jackson binds a Number to whichever numeric type fits the JSON value, so String.valueOf
		 * later gives text such as "12000" or "12000.5".
		 */
		private Number salePrice;
		private String displayYnName;
		private String saleStatusName;
		private Integer makerNo;
		private String lcateName;
		private String mcateName;
		private Integer brandNo;
		private String saleStartDate;
		private String productStatusName;
		private String scateName;
		private String makerName;
		private Integer shipPolicyNo;
		private Integer productNo;
		private String registerDate;
		private String brandName;
		private String mallTypeName;
		private String productName;
		private String dcateName;
		private String changeDate;

		public String getSaleEndDate() {
			return saleEndDate;
		}

		public void setSaleEndDate(String saleEndDate) {
			this.saleEndDate = saleEndDate;
		}

		public Number getSalePrice() {
			return salePrice;
		}

		public void setSalePrice(Number salePrice) {
			this.salePrice = salePrice;
		}

		public String getDisplayYnName() {
			return displayYnName;
		}

		public void setDisplayYnName(String displayYnName) {
			this.displayYnName = displayYnName;
		}

		public String getSaleStatusName() {
			return saleStatusName;
		}

		public void setSaleStatusName(String saleStatusName) {
			this.saleStatusName = saleStatusName;
		}

		public Integer getMakerNo() {
			return makerNo;
		}

		public void setMakerNo(Integer makerNo) {
			this.makerNo = makerNo;
		}

		public String getLcateName() {
			return lcateName;
		}

		public void setLcateName(String lcateName) {
			this.lcateName = lcateName;
		}

		public String getMcateName() {
			return mcateName;
		}

		public void setMcateName(String mcateName) {
			this.mcateName = mcateName;
		}

		public Integer getBrandNo() {
			return brandNo;
		}

		public void setBrandNo(Integer brandNo) {
			this.brandNo = brandNo;
		}

		public String getSaleStartDate() {
			return saleStartDate;
		}

		public void setSaleStartDate(String saleStartDate) {
			this.saleStartDate = saleStartDate;
		}

		public String getProductStatusName() {
			return productStatusName;
		}

		public void setProductStatusName(String productStatusName) {
			this.productStatusName = productStatusName;
		}

		public String getScateName() {
			return scateName;
		}

		public void setScateName(String scateName) {
			this.scateName = scateName;
		}

		public String getMakerName() {
			return makerName;
		}

		public void setMakerName(String makerName) {
			this.makerName = makerName;
		}

		public Integer getShipPolicyNo() {
			return shipPolicyNo;
		}

		public void setShipPolicyNo(Integer shipPolicyNo) {
			this.shipPolicyNo = shipPolicyNo;
		}

		public Integer getProductNo() {
			return productNo;
		}

		public void setProductNo(Integer productNo) {
			this.productNo = productNo;
		}

		public String getRegisterDate() {
			return registerDate;
		}

		public void setRegisterDate(String registerDate) {
			this.registerDate = registerDate;
		}

		public String getBrandName() {
			return brandName;
		}

		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}

		public String getMallTypeName() {
			return mallTypeName;
		}

		public void setMallTypeName(String mallTypeName) {
			this.mallTypeName = mallTypeName;
		}

		public String getProductName() {
			return productName;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}

		public String getDcateName() {
			return dcateName;
		}

		public void setDcateName(String dcateName) {
			this.dcateName = dcateName;
		}

		public String getChangeDate() {
			return changeDate;
		}

		public void setChangeDate(String changeDate) {
			this.changeDate = changeDate;
		}
	}

	/**
	 * Only collects products and returns them; nothing is written to the database here.
	 */
	@Override
	public List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption,
			Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		List<ProductDTO> syncList = new ArrayList<>();
		List<ProductDTO> totlaSyncList = new ArrayList<ProductDTO>();
		boolean flag = true;
		int start = 1;
		String startdt = "";
		String enddt = "";
		try {
			// The range is queried as month + 1 windows. The first window runs from START_DATE to
			// the end of its month, or to END_DATE when both fall in the same month. The last
			// window runs from the start of END_DATE's month to END_DATE. Every window in between
			// is a full month. For a range touching three calendar months, month is 2 and three
			// windows are queried.
			int month = YDMATimeUtil.getMonthsDifference(searchOption.getSTART_DATE(), searchOption.getEND_DATE());
			for (int i = 0; i <= month; i++) {
				// Paging state restarts for each window, so every window begins at page 1.
				flag = true;
				start = 1;
				if(i == 0) {
					startdt = searchOption.getSTART_DATE();
					enddt = month == 0 ? searchOption.getEND_DATE() : YDMATimeUtil.getEndofMonth(searchOption.getSTART_DATE());
				}else if(i == month) {
					startdt = YDMATimeUtil.getStartofMonth(searchOption.getEND_DATE());
					enddt = searchOption.getEND_DATE();
				}else {
					startdt = YDMATimeUtil.getNextMonthStartDay(searchOption.getSTART_DATE(), i) ;
					enddt = YDMATimeUtil.getEndofMonth(startdt);
				}
				// The loop ends only after a page returns no items, so each window always costs
				// one extra request that returns an empty list.
				while(flag)
				{
					ObjectMapper mapper = new ObjectMapper();
					OkHttpClient client = new OkHttpClient().newBuilder()
							.build();
					// The dates and page number are joined into the query unencoded, so they must
					// already be URL-safe text.
					Request request = new Request.Builder()
							  .url(Host
									  .concat(String.format("wemarket/api/v1/getProductList?%s",
												"startDate=" + startdt + "&endDate=" + enddt + "&currentPage=" + start)))
							  .method("GET", null)
							  .addHeader("apiKey", shopInfo.getAPIKEY())
							  .addHeader("application", "json;charset=UTF-8")
							  .addHeader("Accept", "application/json")
							  .addHeader("Content-Type", "application/json")		  
							  .build();
					Response response = client.newCall(request).execute();
					String data = response.body().string().toString();
					ProductData productData = mapper.readValue(data, ProductData.class);
					// Any resultCode other than "200" throws. That abandons all remaining windows,
					// and the items gathered so far are not returned.
					if (productData.getResultCode().equals("200")) {
						
						// Clearing the flag does not skip the rest of this pass; with an empty
						// list the item loop simply does nothing.
						if(productData.data.list.size() == 0) {
							flag = false;
						}// 데이터 없으면 종료
						
						int k = 0;//count 1ofN...
						// The page number moves on before the items are handled, so the next
						// request asks for the following page.
						start++;//페이지 계산...
						syncList = new ArrayList<ProductDTO>();
						// The task total is the size of this page, so progress restarts with every
						// page.
						monitor.beginTask("데이터 가지고 오는중입니다.", productData.data.list.size());
						for (Object _item : productData.data.list) {
							ProductDTO syncDto = new ProductDTO();
							WemarketList item  = (WemarketList) _item ;
							k++;
							syncDto.setGoods_nm(item.getProductName());
							// A missing productNo becomes the text "null", and that text is then
							// sent in the detail request below.
							syncDto.setShopprodno(String.valueOf(item.getProductNo()));
							// An empty sale start date is replaced with the current time, so
							// insertdt is never blank.
							syncDto.setInsertdt(item.getSaleStartDate().equals("") ? YDMATimeUtil.getCurrentTimeByYDFormat() : item.getSaleStartDate());
							syncDto.setSaleenddt(item.getSaleEndDate());
							// All three price fields take the same salePrice value.
							syncDto.setMarket_price(String.valueOf(item.getSalePrice()));
							syncDto.setGoods_price(String.valueOf(item.getSalePrice()));
							syncDto.setGoods_consumer_price(String.valueOf(item.getSalePrice()));
							syncDto.setSaleStatusCd(item.getProductStatusName());
							//apikey getproductAPI 호출 => sellerProdecutcode 
							client = new OkHttpClient().newBuilder()
									  .build();
							// One extra request per listed product fetches
							// data.etc.sellerProductCode. That code is the key used to match
							// stored products.
							Request request1 = new Request.Builder()
									  .url(Host
											  .concat(String.format("wemarket/api/v1/getProductAPI?%s",
														"productNo=" + syncDto.getShopprodno())))
									  .method("GET", null)
									  .addHeader("apiKey", shopInfo.getAPIKEY())
									  .addHeader("application", "json;charset=UTF-8")
									  .addHeader("Accept", "application/json")
									  .addHeader("Content-Type", "application/json")
									  .build();
							Response response1 = client.newCall(request1).execute();
							String data1 = response1.body().string().toString();
							JsonParser jsonparser = new JsonParser();
							JsonObject jsonobject = (JsonObject) jsonparser.parse(data1);
							JsonObject jsonobject1 = (JsonObject) jsonobject.get("data");
							JsonObject etc = (JsonObject) jsonobject1.get("etc");
							syncDto.setCompayny_goods_cd(etc.get("sellerProductCode").getAsString());
							syncList.add(syncDto);
							totlaSyncList.add(syncDto);
							if (productData.data.list.size() > 0) {
								try {
									monitor.subTask("[상품정보 가져오는중...] " + syncDto.getCompayny_goods_cd() + " " + k
											+ " of " + productData.data.list.size() + "...");
									monitor.worked(1);
									// Cancelling returns everything gathered so far, including
									// items from earlier pages and windows.
									if (monitor.isCanceled()) {
										monitor.done();
										return totlaSyncList;
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
						}
					} else {
						throw new Exception(productData.getResultCode() + " " + productData.getError());
					}
				}//end while
			}//end for
			return totlaSyncList;
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Does the same paged fetch as excute, but saves each page before the next page is requested.
	 */
	@Override
	public List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption,
			Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		List<ProductDTO> syncList = new ArrayList<>();
		List<ProductDTO> totlaSyncList = new ArrayList<ProductDTO>();
		boolean flag = true;
		int start = 1;
		String startdt = "";
		String enddt = "";
		try {
			int month = YDMATimeUtil.getMonthsDifference(searchOption.getSTART_DATE(), searchOption.getEND_DATE());
			for (int i = 0; i <= month; i++) {
				flag = true;
				start = 1;
				if(i == 0) {
					startdt = searchOption.getSTART_DATE();
					enddt = month == 0 ? searchOption.getEND_DATE() : YDMATimeUtil.getEndofMonth(searchOption.getSTART_DATE());
				}else if(i == month) {
					startdt = YDMATimeUtil.getStartofMonth(searchOption.getEND_DATE());
					enddt = searchOption.getEND_DATE();
				}else {
					startdt = YDMATimeUtil.getNextMonthStartDay(searchOption.getSTART_DATE(), i) ;
					enddt = YDMATimeUtil.getEndofMonth(startdt);
				}
				while(flag)
				{
					ObjectMapper mapper = new ObjectMapper();
					OkHttpClient client = new OkHttpClient().newBuilder()
							.build();
					Request request = new Request.Builder()
							  .url(Host
									  .concat(String.format("wemarket/api/v1/getProductList?%s",
												"startDate=" + startdt + "&endDate=" + enddt + "&currentPage=" + start)))
							  .method("GET", null)
							  .addHeader("apiKey", shopInfo.getAPIKEY())
							  .addHeader("application", "json;charset=UTF-8")
							  .addHeader("Accept", "application/json")
							  .addHeader("Content-Type", "application/json")		  
							  .build();
					Response response = client.newCall(request).execute();
					String data = response.body().string().toString();
					ProductData productData = mapper.readValue(data, ProductData.class);
					if (productData.getResultCode().equals("200")) {
						
						if(productData.data.list.size() == 0) {
							flag = false;
						}// 데이터 없으면 종료
						
						int k = 0;//count 1ofN...
						start++;//페이지 계산...
						syncList = new ArrayList<ProductDTO>();
						monitor.beginTask("데이터 가지고 오는중입니다.", productData.data.list.size());
						for (Object _item : productData.data.list) {
							ProductDTO syncDto = new ProductDTO();
							WemarketList item  = (WemarketList) _item ;
							k++;
							syncDto.setGoods_nm(item.getProductName());
							syncDto.setShopprodno(String.valueOf(item.getProductNo()));
							syncDto.setInsertdt(item.getSaleStartDate().equals("") ? YDMATimeUtil.getCurrentTimeByYDFormat() : item.getSaleStartDate());
							syncDto.setSaleenddt(item.getSaleEndDate());
							syncDto.setMarket_price(String.valueOf(item.getSalePrice()));
							syncDto.setGoods_price(String.valueOf(item.getSalePrice()));
							syncDto.setGoods_consumer_price(String.valueOf(item.getSalePrice()));
							syncDto.setSaleStatusCd(item.getProductStatusName());
							//apikey getproductAPI 호출 => sellerProdecutcode 
							client = new OkHttpClient().newBuilder()
									  .build();
							Request request1 = new Request.Builder()
									  .url(Host
											  .concat(String.format("wemarket/api/v1/getProductAPI?%s",
														"productNo=" + syncDto.getShopprodno())))
									  .method("GET", null)
									  .addHeader("apiKey", shopInfo.getAPIKEY())
									  .addHeader("application", "json;charset=UTF-8")
									  .addHeader("Accept", "application/json")
									  .addHeader("Content-Type", "application/json")
									  .build();
							Response response1 = client.newCall(request1).execute();
							String data1 = response1.body().string().toString();
							JsonParser jsonparser = new JsonParser();
							JsonObject jsonobject = (JsonObject) jsonparser.parse(data1);
							JsonObject jsonobject1 = (JsonObject) jsonobject.get("data");
							JsonObject etc = (JsonObject) jsonobject1.get("etc");
							syncDto.setCompayny_goods_cd(etc.get("sellerProductCode").getAsString());
							syncList.add(syncDto);
							
							if (productData.data.list.size() > 0) {
								try {
									monitor.subTask("[상품정보 가져오는중...] " + syncDto.getCompayny_goods_cd() + " " + k
											+ " of " + productData.data.list.size() + "...");
									monitor.worked(1);
									if (monitor.isCanceled()) {
										monitor.done();
										// This break only leaves the item loop. The cancel check
										// before saving then returns without storing this page.
										break;
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
						}//end data for
					} else {
						throw new Exception(productData.getResultCode() + " " + productData.getError());
					}
					// After the closing empty page, syncList is empty and nothing is saved.
					if (syncList.size() > 0) {
						List<ProductDTO> total = new ArrayList<ProductDTO>();
						try {

							monitor.subTask("[상품정보 저장중입니다...]");
							monitor.worked(1);
							if (monitor.isCanceled()) {
								monitor.done();
								return totlaSyncList;
							}

						} catch (Exception ex) {
							ex.printStackTrace();
						}

						List<ProductItemDto> infoTotal = new ArrayList<ProductItemDto>();
						List<ProductDTO> inTotal = new ArrayList<ProductDTO>();
						// Each fetched item is looked up by seller code. Unknown codes take the
						// new-product path; known codes update the stored row.
						for (ProductDTO sync : syncList) {
							ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",
									sync.getCompayny_goods_cd());
							if (infoDto == null) {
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
								// New products always get ProductStatus.삭제, whatever their sale
								// status on the market. Only existing products are mapped through
								// getStatusCd.
								inDto.setSendstats(Integer.toString(ProductStatus.삭제));
								inDto.setStatus("1");
								inDto.setClass_cd3("999999999");
								ProductItemDto newInfoDto = new ProductItemDto();
								newInfoDto.setIcode(sync.getCompayny_goods_cd());
								newInfoDto.setIname(sync.getGoods_nm());
								newInfoDto.setPrice(sync.getGoods_price());
								newInfoDto.setPrice_consumer(sync.getGoods_price());
								newInfoDto.setStatus("3");
								newInfoDto.setClass_cd3("999999999");
								newInfoDto.setDelivery_qty("0");
								newInfoDto.setIslimit("0");
								newInfoDto.setCate_depth("3");
								newInfoDto.setCert_type("0");
								newInfoDto.setSearch("shop0000");
								// Every image slot is set to an empty string so that no slot is
								// left null.
								String [] image = new String[24];
								for(int j=0; j < image.length; j++) {
									image[j] = "";
								}
								newInfoDto.setImg(image);
								newInfoDto.setDelivery_amount("0");
								infoTotal.add(newInfoDto);
								inTotal.add(inDto);
								continue;
							} else {

								// If a seller code repeats within this page, only its first
								// occurrence updates the stored row.
								ProductDTO find = total.stream().filter(
										d -> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd()))
										.findAny().orElse(null);
								if (find != null) {
									continue;
								}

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
								// A status name that getStatusCd does not know is stored as an
								// empty string.
								infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
								total.add(infoDto);
							}

							if (monitor.isCanceled()) {
								monitor.done();
								break;
							}
						}

						// Cancelling during matching skips every save for this page, both updates
						// and inserts.
						if (monitor.isCanceled()) {
							monitor.done();
							return totlaSyncList;
						}

						if (total.size() > 0) {
							ShopProductDao.get().setProductInfoInsertNUpdate(total);
						}

						if (infoTotal != null && infoTotal.size() > 0) {
							// saveInfoReverse must run first. The lookup below relies on it having
							// created a row for each new seller code, and the result is used
							// without a null check.
							DomesinShopDao.get().saveInfoReverse(infoTotal, monitor);
							List<ProductDTO> ItemList = new ArrayList<>();
							for (ProductDTO inList : inTotal) {
								ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",
										inList.getCompayny_goods_cd());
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
								infoDto.setSendstats(Integer.toString(ProductStatus.삭제));
								infoDto.setStatus("1");
								ItemList.add(infoDto);
							}
							// The re-read rows are saved again with the shop fields and fixed
							// status values filled in.
							ShopProductDao.get().setProductInfoInsertNUpdate(ItemList);
						}
					}
				}//end while
			}//end for
			return totlaSyncList;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	/**
	 * Maps the market's Korean sale status names to ProductStatus codes. Any other name yields "",
	 * and a null name throws from the switch.
	 */
	private String getStatusCd(String saleStatusCd){
		String value = "";
		switch(saleStatusCd){
		case "판매중":
			value = String.valueOf(ProductStatus.판매중);
			break;
		case "판매대기":
			value = String.valueOf(ProductStatus.전송대기);
			break;
		case "판매종료":
			value = String.valueOf(ProductStatus.판매종료);
			break;
		case "판매중지":
			value = String.valueOf(ProductStatus.품절);
			break;
		default: 
			break;
					
		
		}
		return value;
	}
}
