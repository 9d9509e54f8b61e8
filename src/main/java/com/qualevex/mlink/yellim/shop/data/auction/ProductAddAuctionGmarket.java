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

public class ProductAddAuctionGmarket implements IProductAddService{

	/**
	 * Not implemented for this shop and always returns null. Use complate instead.
	 */
	@Override
	public List<ProductDTO> excute(ShoppingmallDTO shopInfo,
			ProductAddOptionDTO searchOption, 
			Map<String, String> cookies,
			List<String> prodlist,
			IProgressMonitor monitor)
					throws Exception {
		
		return null;
	}
	
	

	/**
	 * Fetches the seller's item list page by page (100 per page). It updates local products that
	 * already exist and registers new temporary products for items in status "11". Changes are
	 * written to the database after each page.
	 */
	@Override
	public List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption,
			Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		
		List<ProductDTO>syncList = new ArrayList<>();
		List<ProductDTO>totlaSyncList = new ArrayList<>();
		
		boolean flag = true;
		int idx  = 1;
		
		int saveTotal = 0;
		int start = 0;
		int limit = 100;
		
		int progress = 0;
		
		// shop0067 selects site id "1". Every other shop code uses "2".
		String site = shopInfo.getSHOPCD().equals("shop0067") ? "1" : "2";
		
		while(flag) {
			
			String param =  SetStringParam(start, idx, site, shopInfo, searchOption);
			List<ProductDTO>ydShopList = new ArrayList<>();
			
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/Items/GetItemMngList?_dc=")
					.timeout(5*60*1000).cookies(cookies)
					.header("Host", "www.esmplus.com")
					.header("Origin", "https://www.esmplus.com")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
					.header("Content-Length",Integer.toString(param.length()))
					.requestBody(param)
					.referrer("https://www.esmplus.com/Sell/Items/ItemsMng?menuCode=TDM100")
					.method(Connection.Method.POST)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.execute();
			
			String body = rs.body();
			
			JsonParser jsonparser	= new JsonParser();
			JsonObject jsonobject 	= null;
			
			try {
				
				jsonobject	= (JsonObject) jsonparser.parse(body);
				
			}catch(Exception e) {
				// A body that is not a JSON object, such as an HTML login page when the cookies
				// have expired, ends the sync quietly. Pages already saved stay in the database.
				return totlaSyncList;
			}
			
			
			JsonArray playListInformationArray = jsonobject.getAsJsonArray("data");
			// The loop ends only when the server returns an empty or missing "data" array. A full
			// last page still triggers one more request, which then comes back empty.
			if(playListInformationArray == null || playListInformationArray.size() == 0) {
				break;
			}
			
			//5. 데이터 세팅
			saveTotal   = jsonobject.get("total").getAsInt();
			JsonArray jsonArray = (JsonArray) jsonobject.get("data");
			// The offset moves by 100 for each page (0, 100, 200 …). It must stay equal to the
			// "limit=100" hard-coded in SetStringParam, or pages will overlap or skip items.
			start = start + limit;
			
			if(jsonArray == null || jsonArray.size() == 0) {
				flag = false;
			}
			
			//IProgressMonitor 초기화
    		if(idx == 1) {
    			// The task length is set once, from the first page's "total". Later pages only add
    			// worked units.
    			monitor.beginTask("데이터 가지고 오는중입니다.", saveTotal);
    		}
			idx++;
			
			syncList = new ArrayList<>();

			for(int i = 0; i < jsonArray.size(); i++){

				JsonObject data = (JsonObject) jsonArray.get(i);
				ProductDTO syncDto =   new ProductDTO();

				syncDto.setGoods_nm(ShopCommon.jsonElementNullStr(data.get("GoodsName")));
				syncDto.setShopprodno(ShopCommon.jsonElementNullStr(data.get("SiteGoodsNo")));
				String time = ShopCommon.jsonElementNullStr(data.get("DispStartDate"));
				// Keeps only the text between the first "(" and the next ")". A value with no
				// parentheses becomes an empty string.
				time = time.indexOf("(") >= 0 && time.indexOf(")") > time.indexOf("(") ? time.substring(time.indexOf("(") + 1, time.indexOf(")")) : "";
				
				String end =  ShopCommon.jsonElementNullStr(data.get("DispEndDate"));
				end = end.indexOf("(") >= 0 && end.indexOf(")") > end.indexOf("(") ? end.substring(end.indexOf("(") + 1, end.indexOf(")")) : "";
				
				syncDto.setInsertdt(  YDMATimeUtil.getLondtoDate(time.equals("") ? YDMATimeUtil.getCurrentTimeByYDFormat() : time));
				syncDto.setSaleenddt( end.equals("") ? "" : YDMATimeUtil.getDate1(end));
				syncDto.setSaleStatusCd(ShopCommon.jsonElementNullStr(data.get("StatusCode")));
				// SellPrice fills the market, sale and consumer prices alike.
				syncDto.setMarket_price(ShopCommon.jsonElementNullInt(data.get("SellPrice")));
				syncDto.setGoods_price(ShopCommon.jsonElementNullInt(data.get("SellPrice")));
				syncDto.setGoods_consumer_price(ShopCommon.jsonElementNullInt(data.get("SellPrice")));
				syncDto.setCompayny_goods_cd(ShopCommon.jsonElementNullStr(data.get("SellManageCode")));
				syncDto.setQty(ShopCommon.jsonElementNullInt(data.get("StockQty")));
				progress = progress + 1; //읽어 온 데이터를 카운팅한다. 
				
				//5-1) Sub Monitor(데이터 적재 모니터링)
				if(saveTotal > 0) {
					try {
						monitor.subTask("[상품정보 가져오는중...] "
								+ syncDto.getCompayny_goods_cd() + " " + progress + " of " + saveTotal + "...");
						monitor.worked(1);
						
						if(monitor.isCanceled()) {
							monitor.done();
							// This break and the one after add() only leave the item loop. The
							// check after the DB loop is what returns early on cancel.
							break;
						}
					}catch(Exception ex) {
						ex.printStackTrace();
					}
					
				}
				//5-2) List에 하나씩 적재한다. 페이지 단위로 적재 후 -> DB반영 
				syncList.add(syncDto);
				
				if(monitor.isCanceled()) {
					monitor.done();
					break;
				}
				
			}
			
			//6. Insert Start
			List<ProductDTO>total = new ArrayList<>();

			// saveTotal is both the monitor total and a running count. Here it grows by the page
			// size, so the "of" figure in later sub-task messages is larger than the server total.
			saveTotal = saveTotal + syncList.size(); //DB에 적재한 데이터 카운팅

			try {
				
				monitor.subTask("[상품정보 저장중입니다...]");
				monitor.worked(1);
				
				if(monitor.isCanceled()) {
					monitor.done();
					// Cancelling here returns before this page is saved. Earlier pages are already
					// written.
					return totlaSyncList;
				}
				
			}catch(Exception ex) {
				ex.printStackTrace();
			}
			
			
			List<ProductItemDto> infoTotal = new ArrayList<>();
			List<ProductDTO> inTotal  = new ArrayList<>();
			
			//6-1) LIST 사이즈 만큼 루프를 돈다. 
			for(ProductDTO sync : syncList) {

				//6-2) 조회
				ProductDTO infoDto = ShopProductDao
										.get()
										.getShopInfOne("COMPAYNY_GOODS_CD", sync.getCompayny_goods_cd());
				
				//6-3) DB조회되는게 없으면 ..  
				if(infoDto == null) {
					
					// Only items whose shop status maps to 8000 (code "11") and that have no local
					// record are queued for new registration. Every other unknown item is skipped
					// by the continue below.
					if(getStatusCd(sync.getSaleStatusCd()).equals(Integer.toString(ProductStatus.판매중))) {
						
						ProductDTO inDto =  new ProductDTO();
						inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());			//회사코드
						inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());				//회사상품코드
						inDto.setGoods_nm(sync.getGoods_nm());									//상품명
						inDto.setGoods_price(sync.getGoods_price());							//판매금액
						inDto.setGoods_cost(sync.getGoods_price());								//원가
						inDto.setMarket_price(sync.getGoods_price());							//시중금액
						inDto.setShopprodno(sync.getShopprodno());								//몰상품코드
						inDto.setInsertdt(sync.getInsertdt());									//등록일자
						inDto.setSaleenddt(sync.getSaleenddt());								//판매종료일
						inDto.setShopcd(shopInfo.getSHOPCD());									//몰코드
						inDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));				//몰순번
						inDto.setSHOP_USERID(shopInfo.getSHOPPINGID());							//몰아이디
						inDto.setSendstats(Integer.toString(ProductStatus.삭제));								//임시등록
						inDto.setStatus("1");													//사용
						inDto.setClass_cd3("999999999");										//분류코드
						

						//[13]신규 저장 요청한다.. -> 일단 임시등록
						ProductItemDto newInfoDto = new ProductItemDto();
						newInfoDto.setIcode(					sync.getCompayny_goods_cd());	//회사상품코드
						newInfoDto.setIname(					sync.getGoods_nm());				//상품이름
						newInfoDto.setPrice(					sync.getGoods_price());			//판매금액
						newInfoDto.setPrice_consumer(	sync.getGoods_price());				//시중가 금액
						newInfoDto.setStatus(							"3");						// 라이브
						newInfoDto.setClass_cd3(					"999999999");					//999999999 -> 지마켓상품중 분류가 없으면 되는 상품코드
						newInfoDto.setDelivery_qty(			"0"); 							//묶음배송갯수
						newInfoDto.setIslimit(						"0"); 								//개인통관고유부호
						newInfoDto.setCate_depth(			"3"); 								//카테고리 Depth
						newInfoDto.setCert_type(				"0"); 								//Cert Type
						newInfoDto.setSearch(						"shop0000"); 					//기본몰 설정
						// New items are sent with 24 empty image slots.
						String[] image = new String[24];
						for(int i = 0; i < image.length ; i++) {
							image[i] =  "";
						}
						
						newInfoDto.setImg(image);
						newInfoDto.setDelivery_amount("0"); 								//배송비
						
						infoTotal.add(newInfoDto);
						inTotal.add(inDto);
					
						try {
							
							monitor.subTask("[상품정보 저장 준비중 입니다...] "
									+ inDto.getCompayny_goods_cd() + "...");
							monitor.worked(1);
							
							if(monitor.isCanceled()) {
								monitor.done();
								// Only leaves the per-item loop. Queued items are still saved.
								break;
							}
							
						}catch(Exception ex) {
							YDMAStringUtil.Print();
							ex.printStackTrace();
						}
					
					}
					
					continue;	
					
				}
				
				// total is built inside this loop, so a second item with the same company goods
				// code on one page is skipped after the first. Duplicates across pages are not
				// caught here, because total is new for each page.
				ProductDTO find = total.stream().filter(d -> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
				if(find != null) continue;
				
				
					infoDto.setGoods_nm(sync.getGoods_nm());									//상품명
					infoDto.setGoods_price(sync.getGoods_price());								//상품금액
					infoDto.setMarket_price(sync.getGoods_price());								//시중금액
					infoDto.setGoods_consumer_price(sync.getGoods_price());						//시중 소비자 금액
					infoDto.setShopprodno(sync.getShopprodno());								//몰상품코드
					infoDto.setInsertdt(sync.getInsertdt());									//등록일자
					infoDto.setSaleenddt(sync.getSaleenddt());									//판매종료일
					infoDto.setShopcd(shopInfo.getSHOPCD());									//몰코드
					infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));					//몰순번
					infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());							//몰아이디
					infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));						//받아온 상태
					
					total.add(infoDto);
					
					if(monitor.isCanceled()) {
						monitor.done();
						break;
					}
			
			}
			
			if(monitor.isCanceled()) {
				monitor.done();
				return totlaSyncList;
			}
			
			
			//7. 이미 지마켓상품 수신한 상품코드는 업데이트만 한다.. 
			if(total.size() > 0 ) {
				// Items that already exist locally are updated with the shop's name, price, dates
				// and mapped status.
				ShopProductDao.get().setProductInfoInsertNUpdate(total);
				totlaSyncList.addAll(total);
			}


			//8. 지마켓 분류코드가 999999999이면 자동으로 임시적 신규 등록을 한다
			if(infoTotal != null && infoTotal.size() > 0) {
				
				
				// The new items must be saved first so that getShopInfOne below finds a record for
				// each of them. If a lookup returns null, the setters below throw a
				// NullPointerException.
				DomesinShopDao.get().saveInfoReverse(infoTotal, monitor);
				
				List<ProductDTO> ItemList = new ArrayList<>();
				
				for(ProductDTO inList:inTotal) {
					
					//수기 수신한 상품명 -> 여기서도 신규등록
					ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", inList.getCompayny_goods_cd());

					infoDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());			//회사코드
					infoDto.setCompayny_goods_cd(inList.getCompayny_goods_cd());				//회사상품코드
					infoDto.setGoods_nm(inList.getGoods_nm());									//상품명
					infoDto.setGoods_price(inList.getGoods_price());							//판매금액
					infoDto.setGoods_cost(inList.getGoods_price());								//원가
					infoDto.setMarket_price(inList.getGoods_price());							//시중금액
					infoDto.setShopprodno(inList.getShopprodno());								//몰상품코드
					infoDto.setInsertdt(inList.getInsertdt());									//등록일자
					infoDto.setSaleenddt(inList.getSaleenddt());								//판매종료일
					infoDto.setShopcd(shopInfo.getSHOPCD());									//몰코드
					infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));					//몰순번
					infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());							//몰아이디
					infoDto.setSendstats(Integer.toString(ProductStatus.삭제));								//임시등록
					infoDto.setStatus("1");														//사용
					
					ItemList.add(infoDto);
					
					try {
						monitor.subTask("[상품정보 저장중입니다...] "
								+ inList.getCompayny_goods_cd() + " " + progress 
								+ " of " + saveTotal + "...");
						monitor.worked(1);
						
						if(monitor.isCanceled()) {
							monitor.done();
							break;
						}
						
					}catch(Exception ex) {
						YDMAStringUtil.Print();
						ex.printStackTrace();
					}
					
					
				}
				
				//한번더 업데이트 한다.. 
				ShopProductDao.get().setProductInfoInsertNUpdate(ItemList);
				totlaSyncList.addAll(ItemList);
				
			}
			

			// Waits 30 seconds after each page before the next request. A run over N pages takes
			// at least (N-1)×30 s, e.g. 300 items → 3 pages → 60 s of waiting.
			Thread.sleep(30000);
		}
		
		
		// Returns the products saved from every page, known and new.
		return totlaSyncList;
	}
	
	/**
	 * Builds the form body: a JSON filter in paramsData followed by page, start and limit. The
	 * date range and seller id are put in as they are, with no escaping.
	 */
	private String SetStringParam(int start, int page, String site,  ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption) {
        StringBuilder sb = new StringBuilder();
        sb.append("paramsData=");
        sb.append("{\"Keyword\":\"\","); 
        	sb.append("\"SiteId\":\"" 		+ site + "\",");
        sb.append("\"SellType\":0,");
        sb.append("\"CategoryCode\":\"\",");
        sb.append("\"CustCategoryCode\":0,");
        sb.append("\"TransPolicyNo\":0,");
        sb.append("\"StatusCode\":\"\",");
        	sb.append("\"SearchDateType\":2,");
        	sb.append("\"StartDate\":\""  	+ searchOption.getSTART_DATE() + "\",");
        	sb.append("\"EndDate\":\"" 		+ searchOption.getEND_DATE() + "\",");
        sb.append("\"SellerId\":\"" 		+ shopInfo.getSHOPPINGID() + "\",");
        sb.append("\"StockQty\":-1,");
        sb.append("\"SellPeriod\":0,");
        sb.append("\"DeliveryFeeApplyType\":0,");
        sb.append("\"OptAddDeliveryType\":0,");
        sb.append("\"SellMinPrice\":0,");
        sb.append("\"SellMaxPrice\":0," );
        sb.append("\"OptSelUseIs\":-1,");
        sb.append("\"PremiumEnd\":0,");
        sb.append("\"PremiumPlusEnd\":0,");
        sb.append("\"FocusEnd\":0,");
        sb.append("\"FocusPlusEnd\":0,");
        sb.append("\"GoodsIds\":\"\",");
        sb.append("\"SellMngCode\":\"\",");
        sb.append("\"OrderByType\":11,");
        sb.append("\"NotiItemReg\":-1,");
        sb.append("\"EpinMatch\":-1,");
        sb.append("\"UserEvaluate\":\"\",");
        sb.append("\"ShopCateReg\":-1,");
        sb.append("\"IsTPLUse\":\"\",");
        sb.append("\"GoodsName\":\"\",");
        sb.append("\"SdBrandId\":0,");
        sb.append("\"SdBrandName\":\"\",");
        sb.append("\"IsGiftUse\":\"\"}");
        sb.append("&page=" + String.valueOf(page));  		//page
        sb.append("&start=" + String.valueOf(start)); 		//start 
        sb.append("&limit=100"); //한번에 100개씩 가지고 온다. 
        
        return sb.toString();
	}
	
	/**
	 * Maps a shop status code to a local send status. An unknown code or an empty string gives "",
	 * and a null code throws a NullPointerException from the switch.
	 */
	private String getStatusCd(String saleStatusCd) {
		
		String value = "";
		
		switch(saleStatusCd){
			case "11"	: value = String.valueOf(ProductStatus.판매중); break;  // 임시저장
			case "21"	: value = String.valueOf(ProductStatus.판매종료); break;  // 판매중지
			case "22"	: value = String.valueOf(ProductStatus.판매종료); break;  // 판매중지
			case "31"	: value = String.valueOf(ProductStatus.품절); break;  // 품절
			case "01"	: value = String.valueOf(ProductStatus.전송대기); break;	// 판매중
		}
		
		return value; 
		
	}

}
