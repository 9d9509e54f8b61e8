package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dao.CategoryDAO;
import com.qualevex.mlink.yellim.dao.DomemallDAO;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dto.CategoryDTO;
import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.dto.ProductAddProcessDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductAddProcess;
import com.qualevex.mlink.yellim.helper.DateHelper;
import com.qualevex.mlink.yellim.helper.JsonHelper;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;
import com.qualevex.mlink.yellim.ui.ProductAddDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Pulls Auction or G market products from the ESM listing pages and upserts them into the PRODUCT,
 * PRODUCT_IN and option tables.
 */
public class AuctionGmarket2ProductAddService implements IProductAddProcess {

	/**
	 * Pages through the older listing endpoint, 100 rows per page, until an empty or short page
	 * comes back. Returns the inserted/updated counts for PRODUCT (A) and PRODUCT_IN (B), or code
	 * -1 on any exception.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {
		// 초기화
		boolean isLoop = true;
		int pageIndex = 0;
		int startIndex = 0;
		int maxPageSize = 100;
				
		// 처리 건 수
		int totalASize = 0;
		int totalBSize = 0;
		
		// 기본 정보
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		// Loaded once per run and used to map each product code to a type code.
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		// "shop00671" is handled as Auction (site 1); every other shop code is sent as site 2.
		String siteID = shopInfo.getSHOPCD().equals("shop00671") ? "1" : "2";
		// 메시지 박스용
		String messageHeader = String.format(String.valueOf(DateHelper.getCurrentTimeString()).concat("[%s - %s]\r\n"), shopInfo.getSHOPNM(), shopInfo.getNICKNM1());
		// 프로그레스바 초기화
		CommonProgressDialog.get().setValue(messageHeader.concat("쇼핑몰의 상품 데이터 추가를 진행합니다..."), 0);
		try {
			while(isLoop) {
				// Request Data 얻기
				String requestData = getJson(shopInfo, siteID, dto.getSTART_DATE(), dto.getEND_DATE());
				
				// Page number, start offset and page size go as form fields. paramsData carries
				// the search filter JSON built by getJson.
				Connection.Response res = Jsoup.connect("https://www.esmplus.com/Sell/SingleGoodsMng/GetSingleGoodsList?_dc=")
			    		.cookies(dto.getCOOKIES())		
			    		.header("Host", "www.esmplus.com")
			    		.header("Origin", "http://www.esmplus.com")
			    		.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")			    		
			    		.data("paramsData", requestData)
			    		.data("page", String.valueOf(pageIndex))
			    		.data("start", String.valueOf(startIndex))
			    		.data("limit", String.valueOf(maxPageSize))
			    		.referrer("http://www.esmplus.com/Sell/SingleGoodsMng?menuCode=TDM396")
			    		.method(Connection.Method.POST)
			    		.followRedirects(true)
			            .ignoreHttpErrors(true)
			            .ignoreContentType(true)
			    		.timeout(5 * 60 * 1000) // 5분 해준다.
			    		.execute();
				
				// JSON 스트링 만들기
				String strJson = res.body();
				// JSON 파싱
				JsonParser parser = new JsonParser();
				JsonObject rootObj = (JsonObject)parser.parse(strJson);
				// DATA[] JSON 배열 만들기
				JsonArray rootArray = rootObj.getAsJsonArray("data");
				
				if(rootArray != null && rootArray.size() != 0) {
					// Reads the same "data" array again, so it always matches rootArray.
					JsonArray dataArray = (JsonArray)rootObj.get("data");
					
					if(dataArray == null || dataArray.size() == 0) {
						isLoop = false;
						// 프로그레스바 초기화
						CommonProgressDialog.get().setValue(messageHeader.concat("총 ").concat(String.valueOf(totalBSize)).concat("건의 상품 데이터 추가를 완료했습니다."), 100);
						// This check repeats the one on line 84 and so never fires. The outer else
						// branch handles the empty page.
						return new ResultProcessDTO(0, "", totalASize, totalBSize);
					}
							
					
					// pageIndex 1증가
					pageIndex++;
					
					// 마지막 임으 확인하기
					if(dataArray.size() < 100) {
						isLoop = false;
					}
					
					// ProductDTO들 추가할 항목 리스트 변수 선언
					List<ProductDTO> listProduct = new ArrayList<ProductDTO>();
					for(int i=0;i<dataArray.size();i++) {
						if(ProductAddDialog.getIsCanceled()) {
							// On cancel, returns success with the counts so far, and rows of this
							// page are not stored.
							return new ResultProcessDTO(0, "", totalASize, totalBSize);
						}
						
						// 조사 JSON 객체 얻기
						JsonObject dataObj = (JsonObject)dataArray.get(i);
						
						// 기본정보 저장
						ProductDTO product = new ProductDTO();
						product.setShopcd(shopInfo.getSHOPCD());
						product.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
						product.setSHOP_USERID(shopInfo.getSHOPPINGID());
						// 상품명
                        product.setGoods_nm(JsonHelper.jsonNullStr(dataObj.get("GoodsName")));
                        // 상품번호
                        product.setCompayny_goods_cd(JsonHelper.jsonNullStr(dataObj.get("SellerManageCode")));
                        // 관리자 입력정보는 현재 단품이므로 무조건 단품으로 저장
                        product.setChar_1_nm("단품");
						// 상품 타입 확인(국내 몰 코드로)
						String prodTypeCode = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd()))).map(p -> p.getSHOPCD()).findFirst().orElse("");
						product.setGoods_keyword(prodTypeCode);    
						// 판매종료일 지정
						// ex)/Date(1592060399000)/
						String saleEndDate = JsonHelper.jsonNullStr(dataObj.get("DispEndDate"));
						// The value comes as "/Date(millis)/". This keeps only the digits between
						// the brackets, e.g. "/Date(1592060399000)/" becomes "1592060399000". If
						// either bracket is missing, indexOf returns -1 and substring throws,
						// which ends the whole run in the catch below.
						saleEndDate = saleEndDate.substring(saleEndDate.indexOf("(") + 1, saleEndDate.indexOf(")"));
						product.setSaleenddt(YDMATimeUtil.getDate1(saleEndDate));
						// 등록일
						String saleRegDate = JsonHelper.jsonNullStr(dataObj.get("SiteRegDate"));
						// Same bracket stripping as the sale end date. An empty value falls back
						// to the current time on the next line, but a non-empty value without
						// brackets throws.
						if(!saleRegDate.equals("")) {
							saleRegDate = saleRegDate.substring(saleRegDate.indexOf("(") + 1, saleRegDate.indexOf(")"));
						}
						// An empty registration date falls back to the current time in the YD
						// format before conversion.
						product.setInsertdt(YDMATimeUtil.getLondtoDate(saleRegDate.equals("") ? YDMATimeUtil.getCurrentTimeByYDFormat() : saleRegDate));
						// 재고 수량
						product.setQty(JsonHelper.jsonNullStr(dataObj.get("StockQty")));
						// 옥션, G마켓이 어떤것인지 구분하여 별도로 처리해 준다.
						if(shopInfo.getSHOPCD().equals("shop00671")) {
							// 옥션 처리
							// 카테고리 코드 얻어오기
							String shopCateCode = JsonHelper.jsonNullStr(dataObj.get("CategoryCodeIAC"));
							// 카테고리 이름 얻어오기
							String categoryName = JsonHelper.jsonNullStr(dataObj.get("CategorySNameIAC"));
							if(categoryName.contains("/")) {
								// Keeps the part after the first "/", e.g. "A/B/C" becomes "B". A
								// name that starts with "/" yields an empty string.
								categoryName = categoryName.split("/")[1];
							}
							// 카테고리 DB에서 얻어오기
							CategoryDTO categoryDTO = CategoryDAO.get().selectShoppingMallCategory(shopCateCode, categoryName);
							
							// Unknown category pairs fall back to the fixed category "350119000".
							// If that lookup also returns null, the setters below throw.
							if(categoryDTO == null) {
								// 임시 카테고리로 세팅
								categoryDTO = CategoryDAO.get().selectCategory("350119000");
								product.setClass_cd3(categoryDTO.getCODE());
								product.setShop_cid_info(categoryDTO.getSHOPCATE_JSON());
								product.setGmcategnm(categoryDTO.getFULL_NAME());
							} else {
								// 카테고리 세팅
								product.setClass_cd3(categoryDTO.getCODE());
								product.setShop_cid_info(categoryDTO.getSHOPCATE_JSON());
								// FullName 얻어오기
								categoryDTO = CategoryDAO.get().selectShoppingMallCategoryFullName(shopInfo.getSHOPCD(), shopCateCode);
								// The code matched but no full name was found, so the fixed
								// fallback category is used and the class code set just above is
								// replaced.
								if(categoryDTO == null) {
									// 임시 카테고리로 세팅
									categoryDTO = CategoryDAO.get().selectCategory("350119000");
									product.setClass_cd3(categoryDTO.getCODE());
									product.setShop_cid_info(categoryDTO.getSHOPCATE_JSON());
									product.setGmcategnm(categoryDTO.getFULL_NAME());
								} else {
									// FullName세팅
									product.setGmcategnm(categoryDTO.getFULL_NAME());
								}
							}
							// prodCd 세팅
							product.setShopprodno(JsonHelper.jsonNullStr(dataObj.get("SiteGoodsNoIAC")));
							// saleStatusCd 세팅
							product.setSaleStatusCd(JsonHelper.jsonNullStr(dataObj.get("StatusCodeIAC")));
							// 상태
							product.setStatus(getStatus(JsonHelper.jsonNullStr(dataObj.get("StatusCodeIAC"))));
							// The send status is derived from the same status code as the status,
							// see getSendStatus.
							product.setSendstats(getSendStatus(JsonHelper.jsonNullStr(dataObj.get("StatusCodeIAC"))));
							// 원가
							product.setMarket_price(JsonHelper.jsonNullStr(dataObj.get("SellPriceIAC")));
							// 현재가격
							product.setGoods_price(JsonHelper.jsonNullStr(dataObj.get("SellPriceIAC")));
							// 기존가격
							product.setGoods_consumer_price(JsonHelper.jsonNullStr(dataObj.get("SellPriceIAC")));	
						} else {
							// G마켓 처리
							// 카테고리 코드 얻어오기(코드의 뒤 9자리가 카테고리 코드이다.)
							String shopCateCode = JsonHelper.jsonNullStr(dataObj.get("CategoryCodeGMKT"));
							// Keeps the last 9 characters as the category code, e.g.
							// "300000001200000123" becomes "200000123". A value shorter than 9
							// characters makes substring throw and stops the run.
							shopCateCode = shopCateCode.substring(shopCateCode.length()  - 9, shopCateCode.length());
							// 카테고리 이름 얻어오기
							String categoryName = JsonHelper.jsonNullStr(dataObj.get("CategorySNameGMKT"));
							if(categoryName.contains("/")) {
								categoryName = categoryName.split("/")[1];
							}
							// 카테고리 DB에서 얻어오기
							CategoryDTO categoryDTO = CategoryDAO.get().selectShoppingMallCategory(shopCateCode, categoryName);
							
							if(categoryDTO == null) {
								// 임시 카테고리로 세팅
								categoryDTO = CategoryDAO.get().selectCategory("350119000");
								product.setClass_cd3(categoryDTO.getCODE());
								product.setShop_cid_info(categoryDTO.getSHOPCATE_JSON());
								product.setGmcategnm(categoryDTO.getFULL_NAME());
							} else {
								// 카테고리 세팅
								product.setClass_cd3(categoryDTO.getCODE());
								product.setShop_cid_info(categoryDTO.getSHOPCATE_JSON());
								// FullName 얻어오기
								categoryDTO = CategoryDAO.get().selectShoppingMallCategoryFullName(shopInfo.getSHOPCD(), shopCateCode);
								if(categoryDTO == null) {
									// 임시 카테고리로 세팅
									categoryDTO = CategoryDAO.get().selectCategory("350119000");
									product.setClass_cd3(categoryDTO.getCODE());
									product.setShop_cid_info(categoryDTO.getSHOPCATE_JSON());
									product.setGmcategnm(categoryDTO.getFULL_NAME());
								} else {
									// FullName세팅
									product.setGmcategnm(categoryDTO.getFULL_NAME());
								}
							}
							// prodCd 세팅
							product.setShopprodno(JsonHelper.jsonNullStr(dataObj.get("SiteGoodsNoGMKT")));
							// saleStatusCd 세팅
							product.setSaleStatusCd(JsonHelper.jsonNullStr(dataObj.get("StatusCodeGMKT")));
							// 상태
							product.setStatus(getStatus(JsonHelper.jsonNullStr(dataObj.get("StatusCodeGMKT"))));
							product.setSendstats(getSendStatus(JsonHelper.jsonNullStr(dataObj.get("StatusCodeGMKT"))));
							// 원가
							product.setMarket_price(JsonHelper.jsonElementNullInt(dataObj.get("SellPriceGMKT")));
							// 현재가격
							product.setGoods_price(JsonHelper.jsonElementNullInt(dataObj.get("SellPriceGMKT")));
							// 기존가격
							product.setGoods_consumer_price(JsonHelper.jsonElementNullInt(dataObj.get("SellPriceGMKT")));
						}
						
						// 마지막으로 정보 추가 신청하기
						listProduct.add(product);
						// 프로그레스바
						CommonProgressDialog.get().setValue(messageHeader.concat("'").concat(product.getCompayny_goods_cd()).concat("' 불러오는중..."), 0);
					}
					
					// 진짜 리스트 저장하기
					if(listProduct.size() > 0) {	
						// 프로그레스바 초기화
						CommonProgressDialog.get().setValue(messageHeader.concat(String.valueOf(pageIndex)).concat(" 번째 ").concat(String.valueOf(listProduct.size())).concat("건을 DB에 저장합니다..."), 0);
						
						for(ProductDTO product : listProduct) {
							if(ProductAddDialog.getIsCanceled()) {
								// On cancel in the middle of a page, rows already saved stay saved
								// and the rest of the page is not saved.
								return new ResultProcessDTO(0, "", totalASize, totalBSize);
							}
							
							// 1. PRODUCT 테이블에 저장 처리
							ProductDTO productInfoDTO = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
							if(productInfoDTO == null) {
								int num = ProductDAO.get().insertProductInfo(product);
								if(num == 1) {
									totalASize += num;
								}
							} else {
								// Only the category fields are carried over to an existing PRODUCT
								// row; other fields keep their stored values.
								productInfoDTO.setClass_cd3(product.getClass_cd3());
								productInfoDTO.setShop_cid_info(product.getShop_cid_info());
								int num = ProductDAO.get().updateProductInfo(productInfoDTO);
								if(num == 1) {
									totalASize += num;
								}
							}
							
							// 칼럼 추가 : PRODSEQ 주키 얻어야 함
							productInfoDTO = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
							
							// 2. PRODUCT_IN 테이블에 저장 처리
							ProductDTO productInDTO = ProductDAO.get().selectProductIn(shopInfo, productInfoDTO.getPRODSEQ());
							if(productInDTO == null) {
								product.setPRODSEQ(productInfoDTO.getPRODSEQ());
								int num = ProductDAO.get().insertProductIn(product);
								if(num == 1) {
									totalBSize += num;
								}
							} else {
								// 정보 변경
								productInDTO.setClass_cd3(product.getClass_cd3());
								productInDTO.setShop_cid_info(product.getShop_cid_info());
								productInDTO.setGoods_nm(product.getGoods_nm());
								productInDTO.setShopprodno(product.getShopprodno());
								productInDTO.setDelv_r_cost(product.getDelv_r_cost());
								productInDTO.setSaleenddt(product.getSaleenddt());
								productInDTO.setMarket_price(product.getMarket_price());
								productInDTO.setGoods_price(product.getGoods_price());
								productInDTO.setGoods_consumer_price(product.getGoods_consumer_price());
								productInDTO.setCompayny_goods_cd(product.getCompayny_goods_cd());
								productInDTO.setSaleStatusCd(product.getSaleStatusCd());
								productInDTO.setStdPrdYn(product.getStdPrdYn());
								productInDTO.setStatus(product.getStatus());
								productInDTO.setSendstats(product.getSendstats());
								// The type code is computed again for the update because the
								// existing row brings its own keyword.
								String prodTypeCode = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd()))).map(p -> p.getSHOPCD()).findFirst().orElse("");
								productInDTO.setGoods_keyword(prodTypeCode); 								
								int num = ProductDAO.get().updateProductIn(productInDTO);
								if(num == 1) {
									totalBSize += num;
								}
							}
							// Re-reads the PRODUCT_IN row after the insert or update so that
							// SENDSEQ is available for the option rows below. On insert, the row
							// passed in has no SENDSEQ, so this read is the only source of it.
							productInDTO = ProductDAO.get().selectProductIn(shopInfo, productInfoDTO.getPRODSEQ());		
							
							// 3. PRODUCT_OPTION 테이블에 저장 처리
							if(product.getOPTIONS() != null) {
								// Each option is upserted by PRODSEQ and SKUSEQ. An existing row
								// gets the fields set on the object and is then updated.
								for(ProductOptionDTO option : product.getOPTIONS()) {
									// 3-1. PRODUCT_OPTION
									ProductOptionDTO optionInfoDTO = ProductDAO.get().selectOptProductInfo(productInfoDTO.getPRODSEQ(), option.getSKUSEQ());
									if(optionInfoDTO == null) {
										// getPRODSEQ returns a string and must parse as an int, or
										// this throws.
										option.setPRODSEQ(Integer.parseInt(productInfoDTO.getPRODSEQ()));
										option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
										ProductDAO.get().insertOptProductInfo(option);
									} else {
										optionInfoDTO.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
										optionInfoDTO.setOPTPRODCD(option.getOPTPRODCD());
										optionInfoDTO.setOPTPRODNM(option.getOPTPRODNM());
										optionInfoDTO.setOPTSPECDES(option.getOPTSPECDES());
										optionInfoDTO.setOPTEA(option.getOPTEA());
										optionInfoDTO.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
										optionInfoDTO.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
										optionInfoDTO.setOPTADDAMT(option.getOPTADDAMT());
										optionInfoDTO.setINSERTDT(option.getINSERTDT());
										optionInfoDTO.setINSERTID(option.getINSERTID());
										optionInfoDTO.setMODIFYDT(option.getMODIFYDT());
										optionInfoDTO.setSTATUS(option.getSTATUS());

										ProductDAO.get().updateOptProductInfo(optionInfoDTO);
									}
									// 3-2. PRODUCT_OPTION_IN
									ProductOptionDTO optionInDTO = ProductDAO.get().selectOptProductIn(productInDTO.getSENDSEQ(), option.getSKUSEQ());
									if(optionInDTO == null) {
										option.setSENDSEQ(Integer.parseInt(productInDTO.getSENDSEQ()));
										option.setPRODSEQ(Integer.parseInt(productInfoDTO.getPRODSEQ()));
										ProductDAO.get().insertOptProductIn(option);
									} else {
										optionInDTO.setSHOPPRODNO(option.getSHOPPRODNO());
										optionInDTO.setSHOPPRODSKU(option.getSHOPPRODSKU());
										optionInDTO.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM());
										optionInDTO.setOPTPRODCD(option.getOPTPRODCD());
										optionInDTO.setOPTPRODNM(option.getOPTPRODNM());
										optionInDTO.setOPTSPECDES(option.getOPTSPECDES());
										optionInDTO.setOPTEA(option.getOPTEA());
										optionInDTO.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
										optionInDTO.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
										optionInDTO.setOPTADDAMT(option.getOPTADDAMT());
										optionInDTO.setINSERTDT(option.getINSERTDT());
										optionInDTO.setINSERTID(option.getINSERTID());
										optionInDTO.setMODIFYDT(option.getMODIFYDT());
										optionInDTO.setSTATUS(option.getSTATUS());

										ProductDAO.get().updateOptProductIn(optionInDTO);
									}
								}
							}
						}			
					}
					
					// 시작 인덱스 증가
					startIndex += maxPageSize;
					
					// 과부화를 막기 위해 Sleep 30초 해준다.
					Thread.sleep(30 * 1000);					
				} else {
					isLoop = false;
					// 프로그레스바 초기화
					CommonProgressDialog.get().setValue(messageHeader.concat("총 ").concat(String.valueOf(totalBSize)).concat("건의 상품 데이터 추가를 완료했습니다."), 100);
					return new ResultProcessDTO(0, "", totalASize, totalBSize);
				}		
			}
		} catch (Exception ex) {
			// Any failure, whether network, JSON shape or database, ends the run with code -1 and
			// zero counts, even if earlier pages were already stored.
			ex.printStackTrace();
			// 프로그레스바
			String errorMsg = ex.getMessage() == null ? "알 수 없는 오류 발생" : ex.getMessage();
			CommonProgressDialog.get().setValue(messageHeader.concat(errorMsg), 100);
			// Counts of rows already written are dropped here, though those rows stay in the
			// database.
			return new ResultProcessDTO(-1, "", 0, 0);
		}
		// 프로그레스바 초기화
		CommonProgressDialog.get().setValue(messageHeader.concat("총 ").concat(String.valueOf(totalBSize)).concat("건의 상품 데이터 추가를 완료했습니다."), 100);
		return new ResultProcessDTO(0, "", totalASize, totalBSize);
	}

	/**
	 * Same flow as the other method but against the JSON search API, with an optional product code
	 * filter. Existing PRODUCT and PRODUCT_IN rows are not written back, only counted.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception {
		// 초기화
		boolean isLoop = true;
		// This API's pageIndex is 1-based and is sent in the body, so the page must be counted
		// before the next request.
		int pageIndex = 1;
		int startIndex = 0;
		int maxPageSize = 100;
				
		// 처리 건 수
		int totalASize = 0;
		int totalBSize = 0;
		
		// 기본 정보
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		String siteID = shopInfo.getSHOPCD().equals("shop00671") ? "1" : "2";
		// 메시지 박스용
		String messageHeader = String.format(String.valueOf(DateHelper.getCurrentTimeString()).concat("[%s - %s]\r\n"), shopInfo.getSHOPNM(), shopInfo.getNICKNM1());
		// 프로그레스바 초기화
		CommonProgressDialog.get().setValue(messageHeader.concat("쇼핑몰의 상품 데이터 추가를 진행합니다..."), 0);
		try {
			while(isLoop) {
				// The request body is rebuilt each page so it carries the current pageIndex.
				String requestData = getJson(shopInfo, siteID, dto.getSTART_DATE(), dto.getEND_DATE(), specificCodes, pageIndex, maxPageSize);
				
				// This endpoint takes a JSON body, hence the explicit Content-Type.
				Connection.Response res = Jsoup.connect("https://item.esmplus.com/api/ea/goods/search")
			    		.cookies(dto.getCOOKIES())
			    		.header("Host", "item.esmplus.com")
			    		.header("Origin", "https://item.esmplus.com")
			    		.header("Content-Type", "application/json")
			    		.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
			    		.requestBody(requestData)
			    		.referrer("https://item.esmplus.com/goods/list")
			    		.method(Connection.Method.POST)
			    		.followRedirects(true)
			            .ignoreHttpErrors(true)
			            .ignoreContentType(true)
			    		.timeout(5 * 60 * 1000) // 5분 해준다.
			    		.execute();
				
				// JSON 스트링 만들기
				String strJson = res.body();
				// JSON 파싱
				JsonParser parser = new JsonParser();
				JsonObject rootObj = (JsonObject)parser.parse(strJson);
				// DATA[] JSON 배열 만들기
				JsonArray dataArray = rootObj.getAsJsonObject("data").getAsJsonArray("items");
				
				if(dataArray == null || dataArray.size() == 0) {
					isLoop = false;
					// 프로그레스바 초기화
					CommonProgressDialog.get().setValue(messageHeader.concat("총 ").concat(String.valueOf(totalBSize)).concat("건의 상품 데이터 추가를 완료했습니다."), 100);
					return new ResultProcessDTO(0, "", totalASize, totalBSize);
				}
						
				
				// pageIndex 1증가
				pageIndex++;
				
				// 마지막 임으 확인하기
				if(dataArray.size() < 100) {
					isLoop = false;
				}
				
				// ProductDTO들 추가할 항목 리스트 변수 선언
				List<ProductDTO> listProduct = new ArrayList<ProductDTO>();
				for(int i=0;i<dataArray.size();i++) {
					if(ProductAddDialog.getIsCanceled()) {
						return new ResultProcessDTO(0, "", totalASize, totalBSize);
					}
					
					// 조사 JSON 객체 얻기
					JsonObject dataObj = dataArray.get(i).getAsJsonObject();
					
					// 리스트 필터링 - 상품번호를 기준으로
					String prodCd = "";
					if(specificCodes.size() > 0) {
						// When specific codes are given, rows whose managedCode is not in the list
						// are skipped. An empty list keeps every row. A row without managedCode
						// throws here.
						prodCd = specificCodes.stream().filter(p -> p.equals(dataObj.get("managedCode").getAsString())).findFirst().orElse("");
						if(prodCd.equals("")) {
							continue;
						}
					}
					// 기본정보 저장
					ProductDTO product = new ProductDTO();
					product.setShopcd(shopInfo.getSHOPCD());
					product.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
					product.setSHOP_USERID(shopInfo.getSHOPPINGID());
					// 상품명
                    product.setGoods_nm(JsonHelper.jsonNullStr(dataObj.get("goodsName")));
                    // 상품번호
                    product.setCompayny_goods_cd(JsonHelper.jsonNullStr(dataObj.get("managedCode")));
                    // 관리자 입력정보는 현재 단품이므로 무조건 단품으로 저장
                    product.setChar_1_nm("단품");
					// 상품 타입 확인(국내 몰 코드로)
					String prodTypeCode = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd()))).map(p -> p.getSHOPCD()).findFirst().orElse("");
					product.setGoods_keyword(prodTypeCode);    
					// 판매종료일 지정
					String saleEndDate = JsonHelper.jsonNullStr(dataObj.get("dispEndDate"));
					product.setSaleenddt(YDMATimeUtil.getDate2(saleEndDate));
					// 등록일
					String saleRegDate = JsonHelper.jsonNullStr(dataObj.get("createdDate"));
					product.setInsertdt(YDMATimeUtil.getLondtoDate2(saleRegDate.equals("") ? YDMATimeUtil.getCurrentTimeByYDFormat() : saleRegDate));
					// 재고 수량
					if(shopInfo.getSHOPCD().equals("shop00671")) {
						// 옥션 재고
						product.setQty(JsonHelper.jsonNullStr(dataObj.getAsJsonObject("stock").get("iac")));
					} else {
						// G마켓 재고
						product.setQty(JsonHelper.jsonNullStr(dataObj.getAsJsonObject("stock").get("gmkt")));
					}
					// 옥션, G마켓이 어떤것인지 구분하여 별도로 처리해 준다.
					if(shopInfo.getSHOPCD().equals("shop00671")) {
						// 옥션 처리
						// 카테고리 코드 얻어오기
						String shopCateCode = JsonHelper.jsonNullStr(dataObj.getAsJsonObject("category").getAsJsonObject("site").getAsJsonObject("iac").get("catCode"));
						// 카테고리 이름 얻어오기
						String categoryName = JsonHelper.jsonNullStr(dataObj.getAsJsonObject("category").getAsJsonObject("site").getAsJsonObject("iac").get("catName"));
						if(categoryName.contains(">")) {
							// This API separates category levels with ">". Only the part before
							// the first ">" is kept, which differs from the "/" handling in the
							// other method.
							categoryName = categoryName.split(">")[0];
						}
						// 카테고리 DB에서 얻어오기
						CategoryDTO categoryDTO = CategoryDAO.get().selectShoppingMallCategory(shopCateCode, categoryName);
						
						if(categoryDTO == null) {
							// 임시 카테고리로 세팅
							categoryDTO = CategoryDAO.get().selectCategory("350119000");
							product.setClass_cd3(categoryDTO.getCODE());
							product.setShop_cid_info(categoryDTO.getSHOPCATE_JSON());
							product.setGmcategnm(categoryDTO.getFULL_NAME());
						} else {
							// 카테고리 세팅
							product.setClass_cd3(categoryDTO.getCODE());
							product.setShop_cid_info(categoryDTO.getSHOPCATE_JSON());
							// FullName 얻어오기
							categoryDTO = CategoryDAO.get().selectShoppingMallCategoryFullName(shopInfo.getSHOPCD(), shopCateCode);
							if(categoryDTO == null) {
								// 임시 카테고리로 세팅
								categoryDTO = CategoryDAO.get().selectCategory("350119000");
								product.setClass_cd3(categoryDTO.getCODE());
								product.setShop_cid_info(categoryDTO.getSHOPCATE_JSON());
								product.setGmcategnm(categoryDTO.getFULL_NAME());
							} else {
								// FullName세팅
								product.setGmcategnm(categoryDTO.getFULL_NAME());
							}
						}
						// prodCd 세팅
						product.setShopprodno(JsonHelper.jsonNullStr(dataObj.getAsJsonObject("siteGoodsNo").get("iac")));
						// saleStatusCd 세팅
						product.setSaleStatusCd(JsonHelper.jsonNullStr(dataObj.getAsJsonObject("sellStatus").get("iac")));
						// 상태
						product.setStatus(getStatus(JsonHelper.jsonNullStr(dataObj.getAsJsonObject("sellStatus").get("iac"))));
						product.setSendstats(getSendStatus(JsonHelper.jsonNullStr(dataObj.getAsJsonObject("sellStatus").get("iac"))));
						// 원가
						product.setMarket_price(JsonHelper.jsonNullStr(dataObj.getAsJsonObject("price").get("iac")));
						// 현재가격
						product.setGoods_price(JsonHelper.jsonNullStr(dataObj.getAsJsonObject("price").get("iac")));
						// 기존가격
						product.setGoods_consumer_price(JsonHelper.jsonNullStr(dataObj.getAsJsonObject("price").get("iac")));	
					} else {
						// G마켓 처리
						// 카테고리 코드 얻어오기(코드의 뒤 9자리가 카테고리 코드이다.)
						String shopCateCode = JsonHelper.jsonNullStr(dataObj.getAsJsonObject("category").getAsJsonObject("site").getAsJsonObject("gmkt").get("catCode"));
						// Keeps the last 9 characters of the G market category code. A value
						// shorter than 9 characters, including empty, throws and stops the run.
						shopCateCode = shopCateCode.substring(shopCateCode.length()  - 9, shopCateCode.length());
						// 카테고리 이름 얻어오기
						String categoryName = JsonHelper.jsonNullStr(dataObj.getAsJsonObject("category").getAsJsonObject("site").getAsJsonObject("gmkt").get("catName"));
						if(categoryName.contains(">")) {
							categoryName = categoryName.split(">")[0];
						}
						// 카테고리 DB에서 얻어오기
						CategoryDTO categoryDTO = CategoryDAO.get().selectShoppingMallCategory(shopCateCode, categoryName);
						
						if(categoryDTO == null) {
							// 임시 카테고리로 세팅
							categoryDTO = CategoryDAO.get().selectCategory("350119000");
							product.setClass_cd3(categoryDTO.getCODE());
							product.setShop_cid_info(categoryDTO.getSHOPCATE_JSON());
							product.setGmcategnm(categoryDTO.getFULL_NAME());
						} else {
							// 카테고리 세팅
							product.setClass_cd3(categoryDTO.getCODE());
							product.setShop_cid_info(categoryDTO.getSHOPCATE_JSON());
							// FullName 얻어오기
							categoryDTO = CategoryDAO.get().selectShoppingMallCategoryFullName(shopInfo.getSHOPCD(), shopCateCode);
							if(categoryDTO == null) {
								// 임시 카테고리로 세팅
								categoryDTO = CategoryDAO.get().selectCategory("350119000");
								product.setClass_cd3(categoryDTO.getCODE());
								product.setShop_cid_info(categoryDTO.getSHOPCATE_JSON());
								product.setGmcategnm(categoryDTO.getFULL_NAME());
							} else {
								// FullName세팅
								product.setGmcategnm(categoryDTO.getFULL_NAME());
							}
						}
						// prodCd 세팅
						product.setShopprodno(JsonHelper.jsonNullStr(dataObj.getAsJsonObject("siteGoodsNo").get("gmkt")));
						// saleStatusCd 세팅
						product.setSaleStatusCd(JsonHelper.jsonNullStr(dataObj.getAsJsonObject("sellStatus").get("gmkt")));
						// 상태
						product.setStatus(getStatus(JsonHelper.jsonNullStr(dataObj.getAsJsonObject("sellStatus").get("gmkt"))));
						product.setSendstats(getSendStatus(JsonHelper.jsonNullStr(dataObj.getAsJsonObject("sellStatus").get("gmkt"))));
						// 원가
						product.setMarket_price(JsonHelper.jsonElementNullInt(dataObj.getAsJsonObject("price").get("gmkt")));
						// 현재가격
						product.setGoods_price(JsonHelper.jsonElementNullInt(dataObj.getAsJsonObject("price").get("gmkt")));
						// 기존가격
						product.setGoods_consumer_price(JsonHelper.jsonElementNullInt(dataObj.getAsJsonObject("price").get("gmkt")));
					}
					
					// 마지막으로 정보 추가 신청하기
					listProduct.add(product);
					// 프로그레스바
					CommonProgressDialog.get().setValue(messageHeader.concat("'").concat(product.getCompayny_goods_cd()).concat("' 불러오는중..."), 0);
				}
				
				// 진짜 리스트 저장하기
				if(listProduct.size() > 0) {	
					// 프로그레스바 초기화
					CommonProgressDialog.get().setValue(messageHeader.concat(String.valueOf(listProduct.size())).concat("건을 DB에 저장합니다..."), 0);
					
					for(ProductDTO product : listProduct) {
						if(ProductAddDialog.getIsCanceled()) {
							return new ResultProcessDTO(0, "", totalASize, totalBSize);
						}
						
						// 1. PRODUCT 테이블에 저장 처리(기존 데이터가 없을 경우에만)
						ProductDTO productInfoDTO = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						if(productInfoDTO == null) {
							int num = ProductDAO.get().insertProductInfo(product);
							if(num == 1) {
								totalASize += num;
							}
						} else {
							productInfoDTO.setClass_cd3(product.getClass_cd3());
							productInfoDTO.setShop_cid_info(product.getShop_cid_info());
							// No update call is made here, yet num is fixed at 1, so an existing
							// product is always counted in totalASize.
							int num = 1;
							if(num == 1) {
								totalASize += num;
							}
						}
						
						// 칼럼 추가 : PRODSEQ 주키 얻어야 함
						productInfoDTO = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						
						// 2. PRODUCT_IN 테이블에 저장 처리(기존 데이터가 없을 경우)
						ProductDTO productInDTO = ProductDAO.get().selectProductIn(shopInfo, productInfoDTO.getPRODSEQ());
						if(productInDTO == null) {
							product.setPRODSEQ(productInfoDTO.getPRODSEQ());
							int num = ProductDAO.get().insertProductIn(product);
							if(num == 1) {
								totalBSize += num;
							}
						} else {
							// 정보 변경
							productInDTO.setClass_cd3(product.getClass_cd3());
							productInDTO.setShop_cid_info(product.getShop_cid_info());
							productInDTO.setGoods_nm(product.getGoods_nm());
							productInDTO.setShopprodno(product.getShopprodno());
							productInDTO.setDelv_r_cost(product.getDelv_r_cost());
							productInDTO.setSaleenddt(product.getSaleenddt());
							productInDTO.setMarket_price(product.getMarket_price());
							productInDTO.setGoods_price(product.getGoods_price());
							productInDTO.setGoods_consumer_price(product.getGoods_consumer_price());
							productInDTO.setCompayny_goods_cd(product.getCompayny_goods_cd());
							productInDTO.setSaleStatusCd(product.getSaleStatusCd());
							productInDTO.setStdPrdYn(product.getStdPrdYn());
							productInDTO.setStatus(product.getStatus());
							productInDTO.setSendstats(product.getSendstats());
							String prodTypeCode = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd()))).map(p -> p.getSHOPCD()).findFirst().orElse("");
							productInDTO.setGoods_keyword(prodTypeCode); 								
							// No update call is made here, yet num is fixed at 1, so an existing
							// PRODUCT_IN row is always counted in totalBSize.
							int num = 1;
							if(num == 1) {
								totalBSize += num;
							}
						}
						// Re-reads the PRODUCT_IN row after step 2 so SENDSEQ is filled in for the
						// option rows, including on the first insert.
						productInDTO = ProductDAO.get().selectProductIn(shopInfo, productInfoDTO.getPRODSEQ());		
						
						// 3. PRODUCT_OPTION 테이블에 저장 처리(기존 데이터가 없을 경우)
						if(product.getOPTIONS() != null) {
							for(ProductOptionDTO option : product.getOPTIONS()) {
								// 3-1. PRODUCT_OPTION
								ProductOptionDTO optionInfoDTO = ProductDAO.get().selectOptProductInfo(productInfoDTO.getPRODSEQ(), option.getSKUSEQ());
								if(optionInfoDTO == null) {
									option.setPRODSEQ(Integer.parseInt(productInfoDTO.getPRODSEQ()));
									option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
									ProductDAO.get().insertOptProductInfo(option);
								} else {
									optionInfoDTO.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
									optionInfoDTO.setOPTPRODCD(option.getOPTPRODCD());
									optionInfoDTO.setOPTPRODNM(option.getOPTPRODNM());
									optionInfoDTO.setOPTSPECDES(option.getOPTSPECDES());
									optionInfoDTO.setOPTEA(option.getOPTEA());
									optionInfoDTO.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
									optionInfoDTO.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
									optionInfoDTO.setOPTADDAMT(option.getOPTADDAMT());
									optionInfoDTO.setINSERTDT(option.getINSERTDT());
									optionInfoDTO.setINSERTID(option.getINSERTID());
									optionInfoDTO.setMODIFYDT(option.getMODIFYDT());
									optionInfoDTO.setSTATUS(option.getSTATUS());
								}
								// 3-2. PRODUCT_OPTION_IN
								ProductOptionDTO optionInDTO = ProductDAO.get().selectOptProductIn(productInDTO.getSENDSEQ(), option.getSKUSEQ());
								if(optionInDTO == null) {
									option.setSENDSEQ(Integer.parseInt(productInDTO.getSENDSEQ()));
									option.setPRODSEQ(Integer.parseInt(productInfoDTO.getPRODSEQ()));
									ProductDAO.get().insertOptProductIn(option);
								} else {
									optionInDTO.setSHOPPRODNO(option.getSHOPPRODNO());
									optionInDTO.setSHOPPRODSKU(option.getSHOPPRODSKU());
									optionInDTO.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM());
									optionInDTO.setOPTPRODCD(option.getOPTPRODCD());
									optionInDTO.setOPTPRODNM(option.getOPTPRODNM());
									optionInDTO.setOPTSPECDES(option.getOPTSPECDES());
									optionInDTO.setOPTEA(option.getOPTEA());
									optionInDTO.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
									optionInDTO.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
									optionInDTO.setOPTADDAMT(option.getOPTADDAMT());
									optionInDTO.setINSERTDT(option.getINSERTDT());
									optionInDTO.setINSERTID(option.getINSERTID());
									optionInDTO.setMODIFYDT(option.getMODIFYDT());
									optionInDTO.setSTATUS(option.getSTATUS());
								}
							}
						}
					}			
				}
				
				// 시작 인덱스 증가
				startIndex += maxPageSize;
				
				// 과부화를 막기 위해 Sleep 30초 해준다.
				Thread.sleep(30 * 1000);					
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// 프로그레스바
			String errorMsg = ex.getMessage() == null ? "알 수 없는 오류 발생" : ex.getMessage();
			CommonProgressDialog.get().setValue(messageHeader.concat(errorMsg), 100);
			return new ResultProcessDTO(-1, "", 0, 0);
		}
		// 프로그레스바 초기화
		CommonProgressDialog.get().setValue(messageHeader.concat("총 ").concat(String.valueOf(totalBSize)).concat("건의 상품 데이터 추가를 완료했습니다."), 100);
		return new ResultProcessDTO(0, "", totalASize, totalBSize);
	}

	/**
	 * 가장 기본적인 JSON 만들기
	 * @param shopInfo
	 * @param siteID
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public String getJson(ShoppingmallDTO shopInfo, String siteID, String startDate, String endDate) {
		StringBuilder sb = new StringBuilder();
		
		sb.append("{");
		sb.append("\"Keyword\":" + "\"" + "\",");
		sb.append("\"SiteId\":" + "\"" + siteID + "\",");
		sb.append("\"CategorySiteId\":" + "-1" + ",");
		sb.append("\"CategoryCode\":" + "\"" + "\",");
		sb.append("\"CategoryLevel\":" + "\"" + "\",");
		sb.append("\"TransPolicyNo\":" + "0" + ",");	
		sb.append("\"StatusCode\":" + "\"" + "\",");
		// SearchDateType 2 tells the server which date field the start and end dates filter on.
		sb.append("\"SearchDateType\":" + "2" + ",");
		sb.append("\"SearchStartDate\":" + "\"" + startDate + "\",");
		sb.append("\"SearchEndDate\":" + "\"" + endDate + "\",");
		sb.append("\"SellerId\":" + "\"" + shopInfo.getSHOPPINGID() + "\",");
		sb.append("\"SellerSiteId\":" + "\"" + siteID + "\",");
		sb.append("\"StockQty\":" + "-1" + ",");
		sb.append("\"SellPeriod\":" + "0" + ",");
		sb.append("\"DiscountUseIs\":" + "-1" + ",");
		sb.append("\"DeliveryFeeApplyType\":" + "0" + ",");		
		sb.append("\"OptAddDeliveryType\":" + "0" + ",");		
		sb.append("\"OptSelUseIs\":" + "-1" + ",");
		sb.append("\"PremiumEnd\":" + "0" + ",");
		sb.append("\"PremiumPlusEnd\":" + "0" + ",");
		sb.append("\"FocusEnd\":" + "0" + ",");
		sb.append("\"FocusPlusEnd\":" + "0" + ",");
		sb.append("\"GoodsIdType\":" + "\"" + "S" + "\",");
		sb.append("\"GoodsIds\":" + "\"" + "\",");		
		sb.append("\"ShopCateReg\":" + "-1" + ",");	
		sb.append("\"IsTPLUse\":" + "\"" + "\",");
		sb.append("\"SellMinPrice\":" + "0" + ",");
		sb.append("\"SellMaxPrice\":" + "0" + ",");		
		sb.append("\"OrderByType\":" + "11" + ",");
		sb.append("\"GroupOrderByType\":" + "1" + ",");
		sb.append("\"IsGroupUse\":" + "\"" + "\",");		
		sb.append("\"IsApplyEpin\":" + "\"" + "\",");		
		sb.append("\"IsConvertSingleGoods\":" + "\"" + "\"");			
		sb.append("}");
		
		return sb.toString();
	}
	
	/**
	 * 가장 기본적인 JSON 만들기
	 * @param shopInfo
	 * @param siteID
	 * @param startDate
	 * @param endDate
	 * @param specificCodes
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public String getJson(ShoppingmallDTO shopInfo, String siteID, String startDate, String endDate, List<String> specificCodes, int pageIndex, int pageSize) {
		JsonObject rootObj = new JsonObject();
		
		JsonObject queryObj = new JsonObject();
		
		// A null list makes String.join throw.
		queryObj.addProperty("goodsIds", String.join(",", specificCodes));
		queryObj.addProperty("keyword", "");
		
		JsonArray sellStatusArray = new JsonArray();
		sellStatusArray.add("11");
		sellStatusArray.add("01");
		
		queryObj.add("sellStatus", sellStatusArray);
		
		JsonArray siteSellerIdArray = new JsonArray();
		
		JsonObject siteSellerObj = new JsonObject();
		// siteID must be a numeric string, "1" or "2" in this class.
		siteSellerObj.addProperty("siteId", Integer.parseInt(siteID));
		siteSellerObj.addProperty("sellerId", shopInfo.getSHOPPINGID());
		
		siteSellerIdArray.add(siteSellerObj);
		
		queryObj.add("siteSellerId", siteSellerIdArray);
		queryObj.add("category", new JsonObject());
		queryObj.add("registrationDate", new JsonObject());
		queryObj.add("shipping", new JsonObject());
		queryObj.add("additionalService", new JsonArray());
		
		rootObj.add("query", queryObj);
		
		// payload
		rootObj.addProperty("pageIndex", pageIndex);
		rootObj.addProperty("pageSize", pageSize);
		rootObj.addProperty("sortField", 0);
		rootObj.addProperty("sortOrder", 1);
		
		return rootObj.toString();
	}

	/**
	 * 상태 구하기
	 * @param statusCode
	 * @return
	 */
	private String getStatus(String statusCode) {
		switch (statusCode) { 
	      case "11":
	    	  return "0";
	      case "01":
	    	  return "0";
	      case "21":
	    	  return "3";
	      case "22":
	    	  return "3";
	      case "31":
	    	  return "1";
	      default:
	    	  return "";
		}	
	}
	
	/**
	 * 상태 구하기(배송 상태)
	 * @param statusCode
	 * @return
	 */

	private String getSendStatus(String statusCode) {
		String value = "";
		
		switch (statusCode) { 
	      case "11":
	    	  value = String.valueOf(ProductStatus.판매중);
	    	  break;
	      case "01":
	    	  value = String.valueOf(ProductStatus.판매중);
	    	  break;
	      case "21":
	    	  value = String.valueOf(ProductStatus.판매종료);
	    	  break;
	      case "22":
	    	  value = String.valueOf(ProductStatus.판매종료);
	    	  break;
	      case "31":
	    	  value = String.valueOf(ProductStatus.품절);
	    	  break;
		}
		
		return value;
	}

	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes, IProgressMonitor monitor, ShoppingmallDTO dto)
			throws Exception {
		return null;
	}
}
