package com.qualevex.mlink.yellim.shop.data.Tmon;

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
 * Imports live deals from the seller API one page at a time and writes them to the local product
 * tables. excute returns null here.
 */
public class ProductAddTmon implements IProductAddService {
	@Override
	public List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		return null;
	}

	@Override
	public List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		List<ProductDTO> syncList = new ArrayList<ProductDTO>();
		List<ProductDTO> totlaSyncList = new ArrayList<ProductDTO>();
		boolean flag = true;
		int idx =1;
		int saveTotal=0;
		int progress=0;

		try {
			while (flag) {
				// The request body asks for page idx, 30 deals per page, LIVE status only, with
				// the start date between START_DATE and END_DATE.
				String json = new StringBuilder()
						.append("{")
						.append("\"page\":").append(idx).append(",\"size\":30,")
						.append("\"isPause\":\"N\",\"dealType\":\"om\",\"statusType\":\"LIVE\",\"keyword\":\"\",\"dealNoList\":\"\",\"deliveryType\":\"\",\"dateType\":\"start_date\",\"approvalStatus\":\"\",")
						.append("\"from\":\"").append(searchOption.getSTART_DATE()).append("\",\"to\":\"").append(searchOption.getEND_DATE()).append("\",\"filter\":\"ALL\",\"isOMReject\":\"N\",\"dealFrom\":\"ALL\",")
						.append("\"deliveryFeeSrl\":\"\",\"sortCondition\":0,\"ascendingFlag\":true}")
						.toString();

				// The caller's cookies carry the session. With ignoreHttpErrors, an error response
				// still reaches the parser, and a body without JSON "data" throws there, which
				// ends the whole run through the outer catch.
				org.jsoup.Connection.Response rs = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals?search_from=db&api=1.0")
						.cookies(cookies)
						.header("Host", "spc-om.tmon.co.kr")
						.header("Origin", "https://spc-om.tmon.co.kr")
						.header("Content-Type", "application/json; charset=UTF-8")
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.requestBody(json)
						.referrer("https://spc-om.tmon.co.kr/")
						.method(Connection.Method.POST)
						.followRedirects(true)
						.ignoreHttpErrors(true)
						.ignoreContentType(true)  //application/json;charset=UTF-8
						.execute();
				String body = rs.body();

				JsonParser jsonparser = new JsonParser();
				JsonObject jsonobject = (JsonObject)jsonparser.parse(body);

				JsonObject data = (JsonObject) jsonobject.get("data");
				// A missing total counts as 0. The monitor is then sized 0 and no per-item
				// progress text is shown.
				saveTotal = data.get("total")==null?0:data.get("total").getAsInt();
				
				JsonArray items = (JsonArray) data.get("items");

				// The first page with no items ends the loop. This is the only normal exit apart
				// from cancelling.
				if(items==null||items.size()==0) {
					flag=false;
					break;
				}

				if(idx==1)
					monitor.beginTask("데이터 가지고 오는중입니다.", saveTotal);
				
				// idx is advanced before the items are handled. While page 1 is stored, the
				// subtask therefore reads "page : 2".
				idx++;

				syncList = new ArrayList<ProductDTO>();
				for (int i = 0; i < items.size(); i++) {
					JsonObject item = (JsonObject) items.get(i);
					ProductDTO syncDto = new ProductDTO();
					syncDto.setShopprodno(ShopCommon.jsonElementNullStr(item.get("dealNo")));
					syncDto.setGoods_nm(ShopCommon.jsonElementNullStr(item.get("title")));
					// The start date arrives as separate numeric fields. Single-digit parts are
					// padded, so month 3 becomes "03" and minute 5 becomes "05".
					JsonObject startDate = (JsonObject) item.get("startDate");
					String monthValue = startDate.get("monthValue").getAsString();
					String dayValue = startDate.get("dayOfMonth").getAsString();
					String hour = startDate.get("hour").getAsString();
					String minute = startDate.get("minute").getAsString();
					String second = startDate.get("second").getAsString();
					if(monthValue.length()==1) {
						monthValue="0"+monthValue;
					}
					if(dayValue.length()==1) {
						dayValue="0"+dayValue;
					}
					if(hour.length()==1) {
						hour="0"+hour;
					}
					if(minute.length()==1) {
						minute="0"+minute;
					}
					if(second.length()==1) {
						second="0"+second;
					}

					// The ternary binds the whole concatenation. An empty year gives only the
					// current time, not a partly built date.
					syncDto.setInsertdt(startDate.get("year").getAsString().equals("")?YDMATimeUtil.getCurrentTimeByYDFormat():startDate.get("year").getAsString()
							+"-"+monthValue
							+"-"+dayValue
							+" "+hour
							+":"+minute
							+":"+second);
					
					// The end date is not padded, so month 3 and day 7 give "-3-7".
					JsonObject endDate = (JsonObject) item.get("endDate");
					syncDto.setSaleenddt(new StringBuilder()
							.append(endDate.get("year").getAsString())
							.append("-")
							.append(endDate.get("monthValue").getAsString())
							.append("-")
							.append(endDate.get("dayOfMonth").getAsString()).toString());
					// The request filtered on LIVE, so every deal is stored as LIVE.
					syncDto.setSaleStatusCd("LIVE");

					/**********************************************
					 * 옵션 상품정보 조회
					 **********************************************/
					org.jsoup.Connection.Response rs1 = Jsoup.connect(new StringBuilder().append("https://spc-om.tmon.co.kr/api/deals/")
																						 .append(syncDto.getShopprodno())
																						 .append("/options?seed=&api=1.0")
																						 .toString())
							.cookies(cookies)
							.header("Host", "spc-om.tmon.co.kr")
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.referrer(new StringBuilder().append("https://spc-om.tmon.co.kr/deals/")
									 				 	 .append(syncDto.getShopprodno())
									 				 	 .append("/options?ex=false")
									 				 	 .toString())
							.method(Connection.Method.GET)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.ignoreContentType(true)
							.execute();


					String body1 = rs1.body();

					JsonParser jsonparser1 = new JsonParser();
					JsonObject jsonobject1 = (JsonObject)jsonparser1.parse(body1);

					JsonObject data1 = (JsonObject) jsonobject1.get("data");
					JsonArray items1 = (JsonArray) data1.get("options");

					// Only the first option is read, and its discountPrice fills all three price
					// fields. An empty options array throws here and aborts the run.
					syncDto.setMarket_price(ShopCommon.jsonElementNullInt(items1.get(0).getAsJsonObject().get("discountPrice")));
					syncDto.setGoods_price(ShopCommon.jsonElementNullInt(items1.get(0).getAsJsonObject().get("discountPrice")));
					syncDto.setGoods_consumer_price(ShopCommon.jsonElementNullInt(items1.get(0).getAsJsonObject().get("discountPrice")));
					syncDto.setCompayny_goods_cd(ShopCommon.jsonElementNullStr(items1.get(0).getAsJsonObject().get("partnerProductCode")));
					syncDto.setQty(ShopCommon.jsonElementNullInt(items1.get(0).getAsJsonObject().get("maxBuyableQtyPerPerson")));

					progress++;
					// maxBuyableQtyPerPerson : 판매수량.		

					if(saveTotal>0) {
						try {
							monitor.subTask(new StringBuilder().append("[상품정보 가져오는중...] ")
														.append(syncDto.getCompayny_goods_cd())
														.append(" ")
														.append(progress)
														.append(" of ")
														.append(saveTotal)
														.append("...")
														.toString());
							monitor.worked(1);
							if(monitor.isCanceled()) {
								monitor.done();
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					syncList.add(syncDto);
					if(monitor.isCanceled()) {
						monitor.done();
						break;
					}
				}
				
				// total holds products that already exist and need updating on this page.
				List<ProductDTO> total = new ArrayList<ProductDTO>();
				saveTotal = saveTotal + syncList.size();
				try {
					monitor.subTask(new StringBuilder().append("[상품정보 저장중입니다... page : ")
							.append(idx)
							.append(" ]")
							.toString());
					monitor.worked(1);
					if(monitor.isCanceled()) {
						monitor.done();
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				/**********************************************
				 * 디비 작업
				 **********************************************/
				List<ProductItemDto> infoTotal = new ArrayList<ProductItemDto>();
				List<ProductDTO> inTotal = new ArrayList<ProductDTO>();
				for (ProductDTO sync : syncList) {
					// Products are matched by partnerProductCode. An unknown code creates a new
					// product only when its status maps to 8000, and any other status is skipped.
					ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", sync.getCompayny_goods_cd());
					if (infoDto == null) {
						if (!getStatusCd(sync.getSaleStatusCd()).equals(Integer.toString(ProductStatus.판매중))) {
							continue;
						}
						//info 상품 추가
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
						//상품 추가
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
						
						// New products start with 24 empty image slots.
						String[] image=new String[24];
						for (int i = 0; i < image.length; i++) {
							image[i]="";
						}
						newInfoDto.setImg(image);
						newInfoDto.setDelivery_amount("0");

						infoTotal.add(newInfoDto);		//새로운상품코드
						inTotal.add(inDto);				//새로운상품정보
					} else {
						//info 서핑몰상품 추가
						ProductDTO find = total.stream().filter(d->d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
						if(find!=null) {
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
						infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
						total.add(infoDto);
					}
					
					if(monitor.isCanceled()) {
						monitor.done();
						break;
					}
				} 
				// A cancel during the item loop ends the run before this page is saved. Pages
				// saved earlier stay saved.
				if(monitor.isCanceled()) {
					monitor.done();
					break;
				}
				//setShopInfo
				if(total.size()>0)
					ShopProductDao.get().setProductInfoInsertNUpdate(total);

				//setInfo
				if (infoTotal != null && infoTotal.size() > 0) {
					// New products are saved first and then each one is re-read by code, so the
					// shop mapping is written onto the stored row.
					DomesinShopDao.get().saveInfoReverse(infoTotal,monitor);

					List<ProductDTO> ItemList = new ArrayList<ProductDTO>();
					for (ProductDTO inList : inTotal) {
						ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD",inList.getCompayny_goods_cd());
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
					}
					ShopProductDao.get().setProductInfoInsertNUpdate(ItemList);
				}
				/**********************************************
				 * 디비 작업
				 **********************************************/

				Thread.sleep(5000);


			}
			YDMAStringUtil.Print("The End"+idx);
			return totlaSyncList;

		} catch (Exception e) {
			e.printStackTrace();
			return totlaSyncList;
		}
	}

	/**
	 * Maps a sale status to its send-status code. PAUSE and BLOCK share 4000, and an unknown
	 * status gives an empty string.
	 */
	private String getStatusCd(String saleStatusCd) {
		String value = "";
		switch (saleStatusCd) {
			case "LIVE" 	: 	value = String.valueOf(ProductStatus.판매중); break;
			case "PAUSE" 	:	value = String.valueOf(ProductStatus.품절); break;
			case "BLOCK" 	: 	value = String.valueOf(ProductStatus.품절); break;
			case "END" 		: 	value = String.valueOf(ProductStatus.판매종료); break;
			case "BEFORE_LIVE" : 	value = String.valueOf(ProductStatus.전송대기); break;
		}
		return value;

	}
}
