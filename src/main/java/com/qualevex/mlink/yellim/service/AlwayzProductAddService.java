package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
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
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;
import com.qualevex.mlink.yellim.ui.ProductAddDialog;

import java.io.StringReader;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AlwayzProductAddService implements IProductAddProcess {
	
	/* 쇼핑몰 별 상품 추출부분 */
	// #########################################################################################################
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {

		boolean flag = true;
		int page = 0;
		int infoRet = 0;
		int inRet = 0;
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();						// 쇼핑몰 정보
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		
		String beginText = DateHelper.getCurrentTimeString() + String.format("[%s - %s]\r\n", shopInfo.getSHOPNM(), shopInfo.getNICKNM1());
		
		setValue(beginText + "쇼핑몰의 상품 데이터 추가를 진행합니다.", 0);
        
        OkHttpClient   client     = new OkHttpClient();
		JsonParser jsonParser = new JsonParser();
		JsonObject jsonObject = new JsonObject();
		
		try {
			// 선택한 날짜 이후의 상품 개수 조회
			AddInfo countInfo = new AddInfo();
			countInfo.condition.type = "item";
			countInfo.condition.itemCondition.createdAt.greaterThan = dateFormat1(dto.getSTART_DATE());
			countInfo.condition.itemSortCondition.createdAt = -1;

			// 객체를 JSON 문자열로 변환
			ObjectMapper mapper = new ObjectMapper();
			String json = mapper.writeValueAsString(countInfo);

			RequestBody requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
			Request request = new Request.Builder()
					.url("https://alwayz-seller-back.ilevit.com/sellers/items/v2/count-request")
					.header("Connection", "keep-alive")
					.header("x-access-token", shopInfo.getAPIKEY())
					.header("Content-Type", "application/json")
					.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
					.post(requestBody)
					.build();
			
			Response response = client.newCall(request).execute();

			String responseBody = "";
			if (!response.isSuccessful()) {
				setValue("선택 한 날짜에 데이터 개수를 찾는 중 에러 발생 ERROR CODE : [ " + response.code() + " ] 잠시후에 시도하세요 ", 0);
				return new ResultProcessDTO(0, "", infoRet, inRet);
			}
			responseBody = response.body().string();
			jsonObject = (JsonObject) jsonParser.parse(responseBody);
			// The count endpoint returns the number in "data". A zero count ends the run early
			// with a success result.
			int dataCount = jsonObject.get("data").getAsInt();
			if (dataCount == 0) {
				setValue("선택 한 날짜에 데이터가 없습니다.. 종료합니다", 100);
				return new ResultProcessDTO(0, "", infoRet, inRet);
			}
			setValue("선택 한 날짜에 데이터가 " + dataCount + "건 이며, 수집 시작합니다.", 0);
			
			// Pages are numbered from 1 with 20 items each, newest first. The count fetched above
			// is only shown to the user and does not limit the loop.
			while (flag) {
				page++;
			
				AddInfo info = new AddInfo();
				info.condition.type = "item";
				info.condition.itemCondition.createdAt.greaterThan = dateFormat1(dto.getSTART_DATE());
				info.condition.itemSortCondition.createdAt = -1;
				info.page = page;
				info.pageLimit = 20;

				// 객체를 JSON 문자열로 변환
				json = mapper.writeValueAsString(info);

				requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
				request = new Request.Builder()
						.url("https://alwayz-seller-back.ilevit.com/sellers/items/v2/list-request")
						.header("Connection", "keep-alive")
						.header("x-access-token", shopInfo.getAPIKEY())
						.header("Content-Type", "application/json")
						.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
						.post(requestBody)
						.build();
				
				response = client.newCall(request).execute();
				if (!response.isSuccessful()) {
					throw new Exception("상품 목록 호출 중 에러 발생 ERROR CODE : [ " + response.code() + " ] 잠시후에 시도하세요 ");
				}

				if (response.isSuccessful()) {					// 데이터 호출
					responseBody = response.body().string();
				}
				
				// A failed page request ends the run through the catch block. A malformed body triggers continue,
				// and page has already been advanced, so that page is skipped for good.
				try {
					jsonObject = (JsonObject) jsonParser.parse(responseBody);
				} catch (JsonSyntaxException e) {
					YDMAStringUtil.Print("Malformed JSON 응답: " + responseBody);
					// JSON 형식이 잘못된 경우 건너뜁니다.
					continue;
				}
				
				int status = jsonObject.get("status").getAsInt();
				// Paging continues while the list request reports status 2000. It stops on any
				// other status. A 2000 response with an empty itemsInfo also stops the loop.
				if (status == 2000) {
					JsonObject data       = (JsonObject)jsonObject.get("data");
					JsonArray  itemsInfo  = (JsonArray) data.get("itemsInfo");
					if (itemsInfo.size() == 0) {
						flag = false;
					}
					
					if (itemsInfo.size() > 0) {
						List<ProductDTO> responseProducts = new ArrayList<>();
						for (int i = 0; i < itemsInfo.size(); i++) {
							// Cancel is checked before each item and before each save. Items
							// already saved stay saved, and the result still reports success with
							// the counts so far.
							if (ProductAddDialog.getIsCanceled()) {
								return new ResultProcessDTO(0, "", infoRet, inRet);
							}
							
							JsonObject product = (JsonObject)itemsInfo.get(i);
							String recommendItemCode = product.has("recommendItemCode") && !product.get("recommendItemCode").isJsonNull() ? product.get("recommendItemCode").getAsString() : "";
							String itemName = recommendItemCode.equals("") ? product.get("itemTitle").getAsString() : recommendItemCode;
							
							 
							setValue(beginText + " '" + itemName + "' 불러오는 중...", 0);
							ProductDTO responseProduct = new ProductDTO();
							responseProduct.setShopprodno(product.get("_id").getAsString());
							responseProduct.setGoods_nm(product.get("itemTitle").getAsString());
							responseProduct.setCompayny_goods_cd(recommendItemCode);
							// A sold-out item is stored with status "1" and send status 4000.
							// Anything else gets "0" and 8000.
							responseProduct.setStatus(product.get("soldOut").getAsBoolean() == false ? "0" : "1");
							responseProduct.setSendstats(product.get("soldOut").getAsBoolean() == true ? String.valueOf(ProductStatus.품절) : String.valueOf(ProductStatus.판매중));
							// The domemall shop code is looked up only for a non-empty recommended
							// item code. If no division matches, an empty string is stored.
							if(!recommendItemCode.equals("")) {
								String codeDivision = domemallInfos.stream()
									    .filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(responseProduct.getCompayny_goods_cd())))
									    .map(p -> p.getSHOPCD()) // p は DomemallDTO 型
									    .findFirst()
									    .orElse("");
								
								responseProduct.setGoods_keyword(codeDivision);
							}
							
							// 카테고리 매칭하기.
							CategoryDTO category = getCategory(product, shopInfo.getAPIKEY());
							responseProduct.setClass_cd3(category.getCODE());
							responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
							responseProduct.setGmcategnm(category.getFULL_NAME());
							
							responseProduct.setInsertdt(dateFormat2(product.get("createdAt").getAsString()));
							responseProduct.setMarket_price(product.get("individualPurchasePrice").getAsString());
							responseProduct.setGoods_price(product.get("individualPurchasePrice").getAsString());
							responseProduct.setGoods_consumer_price(product.get("individualPurchasePrice").getAsString());

							responseProduct.setShopcd(shopInfo.getSHOPCD());
							responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
							responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());
							
							// A recommended item code is kept only if its first 1 to 4 characters
							// equal one of these prefixes. For example, "DMM123" matches on "DMM"
							// at j=3. Otherwise the marketplace _id is used, so every product
							// always has a non-empty company goods code to key the PRODUCT table
							// on.
							String[] code = {"W", "F", "TS", "OH", "DS", "DMM", "HS", "3MRO", "ZEN", "CH"};
			                // Arrays.asList를 사용하여 리스트로 변환
			                List<String> codeCheck = Arrays.asList(code);
			                
			                String companyGoodsCd = responseProduct.getCompayny_goods_cd();
			                // 상품코드명이 비어있는 경우 처리
			                if (!companyGoodsCd.equals("")) {
			                    boolean isValidCode = false;
			                    // 최대 길이가 4글자를 초과하지 않도록 검사
			                    for (int j = 1; j <= 4 && j <= companyGoodsCd.length(); j++) {
			                        if (codeCheck.contains(companyGoodsCd.substring(0, j))) {
			                            isValidCode = true;
			                            break; // 일치하는 코드가 있으면 루프 종료
			                        }
			                    }
			                    if (!isValidCode) {
			                    	responseProduct.setCompayny_goods_cd(responseProduct.getShopprodno());
			                    }
			                } else {
			                	responseProduct.setCompayny_goods_cd(responseProduct.getShopprodno());
			                }
			                
							JsonObject optionsInfo = (JsonObject)product.get("optionsInfo");
							
							List<ProductOptionDTO> options = getOption(responseProduct, optionsInfo);
			                responseProduct.setOPTIONS(options);
			                
			                // The first option's OPTPRODNM is the dimension name, either "a" or
			                // "a:b", and it is split back into characteristic names. When there
			                // are no options, the result is {""} and char_1 is set to an empty
			                // string. A name that itself holds a colon splits into more parts and
			                // sets neither field.
			                String[] optionNames = options.stream()
			                	    .map(p -> p.getOPTPRODNM())
			                	    .findFirst()
			                	    .orElse("")
			                	    .split(":");
			                
			                if(optionNames.length == 1) {
			                	responseProduct.setChar_1_nm(optionNames[0]);
			                }else if(optionNames.length == 2) {
			                	responseProduct.setChar_1_nm(optionNames[0]);
			                	responseProduct.setChar_2_nm(optionNames[1]);
			                }
							responseProducts.add(responseProduct);
						}
					
						if (responseProducts.size() > 0) {
							setValue(beginText + (page) + " 번째 " + responseProducts.size() + "건을 DB에 저장합니다...", 0);
						}
						
						for (ProductDTO product : responseProducts) {
							if (ProductAddDialog.getIsCanceled()) {
								return new ResultProcessDTO(0, "", infoRet, inRet);
							}
							
							// 1. PRODUCT 저장
							ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
							// infoRet counts PRODUCT inserts and updates that affected exactly one
							// row. inRet does the same for PRODUCT_IN.
							if (copyProduct == null) {
								int ret = ProductDAO.get().insertProductInfo(product);
								if (ret == 1) {
									infoRet += ret;
								}
							} else {
								copyProduct.setClass_cd3(product.getClass_cd3());
								copyProduct.setShop_cid_info(product.getShop_cid_info());
								int ret = ProductDAO.get().updateProductInfo(copyProduct);
								if (ret == 1) {
									infoRet += ret;
								}
							}
							
							// 2. PRODUCT_IN 저장
							copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
							ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
							if (copyProductIn == null) {
								product.setPRODSEQ(copyProduct.getPRODSEQ());
								int ret = ProductDAO.get().insertProductIn(product);
								if (ret == 1) {
									inRet += ret;
								}
							} else {
								copyProductIn.setClass_cd3                   (product.getClass_cd3());
								copyProductIn.setShop_cid_info               (product.getShop_cid_info());
								copyProductIn.setGoods_nm                    (product.getGoods_nm());
								// Only fields copied here change on an existing PRODUCT_IN row.
								// Fields this service never sets, such as delivery cost and sale
								// end date, are copied from the freshly built product and so
								// arrive as whatever ProductDTO holds by default.
								copyProductIn.setShopprodno                  (product.getShopprodno());
								copyProductIn.setDelv_r_cost                 (product.getDelv_r_cost());
								copyProductIn.setSaleenddt                   (product.getSaleenddt());
								copyProductIn.setMarket_price                (product.getMarket_price());
								copyProductIn.setGoods_price                 (product.getGoods_price());
								copyProductIn.setGoods_consumer_price        (product.getGoods_consumer_price());
								copyProductIn.setCompayny_goods_cd           (product.getCompayny_goods_cd());
								copyProductIn.setSaleStatusCd                (product.getSaleStatusCd());
								copyProductIn.setStdPrdYn                    (product.getStdPrdYn());
								copyProductIn.setStatus                      (product.getStatus());
								copyProductIn.setSendstats                   (product.getSendstats());
								String codeDivision = domemallInfos.stream()
									    .filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
									    .map(p -> p.getSHOPCD()) // p は DomemallDTO 型
									    .findFirst()
									    .orElse("");
								
								copyProductIn.setGoods_keyword(codeDivision);
								int ret = ProductDAO.get().updateProductIn(copyProductIn);
								if (ret == 1) {
									inRet += ret;
								}
							}
							
							// Selected again so that a newly inserted PRODUCT_IN row provides the
							// SENDSEQ used for the option rows below.
							copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
							
							// 3. PRODUCT_OPTION 저장
							if (product.getOPTIONS() != null) {
								for (ProductOptionDTO option : product.getOPTIONS()) {
									
									ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
									if (copyOption == null) {
										option.setPRODSEQ						(Integer.parseInt(copyProduct.getPRODSEQ()));
										option.setCOMPAYNY_GOODS_CD				(product.getCompayny_goods_cd());
										ProductDAO.get().insertOptProductInfo(option);
									} else {
										copyOption.setCOMPAYNY_GOODS_CD			(product.getCompayny_goods_cd());
										copyOption.setOPTPRODCD					(option.getOPTPRODCD());
										copyOption.setOPTPRODNM					(option.getOPTPRODNM());
										copyOption.setOPTSPECDES				(option.getOPTSPECDES());
										copyOption.setOPTEA						(option.getOPTEA());
										copyOption.setOPTSAFESTOCK				(option.getOPTSAFESTOCK());
										copyOption.setOPTVERTSTOCK				(option.getOPTVERTSTOCK());
										copyOption.setOPTADDAMT					(option.getOPTADDAMT());
										copyOption.setINSERTDT					(option.getINSERTDT());
										copyOption.setINSERTID					(option.getINSERTID());
										copyOption.setMODIFYDT					(option.getMODIFYDT());
										copyOption.setSTATUS					(option.getSTATUS());

										ProductDAO.get().updateOptProductInfo(copyOption);
									}
									
									// Options are keyed by SENDSEQ plus SKUSEQ. When several
									// options share a SKUSEQ, only the first is inserted per run
									// and later ones fall into this branch.
									ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(), option.getSKUSEQ());
									if (copyOptionIn == null) {
										option.setSENDSEQ			(Integer.parseInt(copyProductIn.getSENDSEQ()));
										option.setPRODSEQ			(Integer.parseInt(copyProduct.getPRODSEQ()));
										ProductDAO.get().insertOptProductIn(option);
									} else {
										copyOptionIn.setSHOPPRODNO		(option.getSHOPPRODNO());
										copyOptionIn.setSHOPPRODSKU		(option.getSHOPPRODSKU());
										copyOptionIn.setSHOPPRODSKU_NM	(option.getSHOPPRODSKU_NM());
										copyOptionIn.setOPTPRODCD		(option.getOPTPRODCD());
										copyOptionIn.setOPTPRODNM		(option.getOPTPRODNM());
										copyOptionIn.setOPTSPECDES		(option.getOPTSPECDES());
										copyOptionIn.setOPTEA			(option.getOPTEA());
										copyOptionIn.setOPTSAFESTOCK	(option.getOPTSAFESTOCK());
										copyOptionIn.setOPTVERTSTOCK	(option.getOPTVERTSTOCK());
										copyOptionIn.setOPTADDAMT		(option.getOPTADDAMT());
										copyOptionIn.setINSERTDT		(option.getINSERTDT());
										copyOptionIn.setINSERTID		(option.getINSERTID());
										copyOptionIn.setMODIFYDT		(option.getMODIFYDT());
										copyOptionIn.setSTATUS			(option.getSTATUS());

										ProductDAO.get().updateOptProductIn(copyOptionIn);
									}	
								}
							}
						}
				    }
				} else {
					flag = false;
				}
			}
			
		} catch (Exception e) {
			// Any exception in fetching or saving ends the run with code -1 and zero counts, even
			// if some rows were already written.
			e.printStackTrace();
	        String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
	        setValue(beginText + errorMessage, 100);
	        return new ResultProcessDTO(-1, "", 0, 0);
		}

		setValue(beginText + "총 " + inRet + "건의 상품 데이터 추가를 완료했습니다.", 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	// #########################################################################################################
	
	
	/* 쇼핑몰 별 상품 추출부분 - 지정된 상품코드 기준 */
	// #########################################################################################################
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception {

		boolean flag = true;
		int infoRet = 0;
		int inRet = 0;
		int page = 0;
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();						// 쇼핑몰 정보
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		
		String beginText = DateHelper.getCurrentTimeString() + String.format("[%s - %s]\r\n", shopInfo.getSHOPNM(), shopInfo.getNICKNM1());
		
		setValue(beginText + "쇼핑몰의 상품 데이터 추가를 진행합니다.", 0);
        
        OkHttpClient   client     = new OkHttpClient();
		JsonParser jsonParser = new JsonParser();
		JsonObject jsonObject = new JsonObject();
		
		try {
			while (flag) {
				page++;
				// Codes are sent in chunks of 20. The request asks for page 1 with pageLimit 20,
				// so each chunk returns at most 20 items. If several items share one code, later
				// ones beyond 20 are not fetched.
				List<List<String>> partitionedList = splitList(specificCodes, 20);
				// page counts chunks, starting at 1. An empty code list gives no chunks, so the
				// loop ends at once and reports success with zero counts.
				if(page > partitionedList.size()) {
					break;
				}
				
				AddInfoByWord info = new AddInfoByWord();
				info.condition.type = "item";
				info.condition.itemCondition.createdAt.greaterThan = dateFormat1(dto.getSTART_DATE());
				info.condition.itemCondition.recommendItemCode.$in = partitionedList.get(page-1);
				info.condition.itemSortCondition.createdAt = -1;
				info.page = 1;
				info.pageLimit = 20;

				// 객체를 JSON 문자열로 변환
				ObjectMapper mapper = new ObjectMapper();
				String json = mapper.writeValueAsString(info);

				RequestBody requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
				Request request = new Request.Builder()
						.url("https://alwayz-seller-back.ilevit.com/sellers/items/v2/list-request")
						.header("Connection", "keep-alive")
						.header("x-access-token", shopInfo.getAPIKEY())
						.header("Content-Type", "application/json")
						.post(requestBody)
						.build();
				
				Response response = client.newCall(request).execute();

				String responseBody = "";
				if (response.isSuccessful()) {					// 데이터 호출
					responseBody = response.body().string();
				}
				
				// If the request fails, the body is "" or the previous chunk's text. Parsing ""
				// yields JsonNull, so the cast throws and the run ends through the catch block.
				jsonObject = (JsonObject) jsonParser.parse(responseBody);
				
				int status = jsonObject.get("status").getAsInt();
				if (status == 2000) {
					JsonObject data       = (JsonObject)jsonObject.get("data");
					JsonArray  itemsInfo  = (JsonArray) data.get("itemsInfo");
					
					if (itemsInfo.size() > 0) {
						List<ProductDTO> responseProducts = new ArrayList<>();
						for (int i = 0; i < itemsInfo.size(); i++) {
							if (ProductAddDialog.getIsCanceled()) {
								return new ResultProcessDTO(0, "", infoRet, inRet);
							}
							
							JsonObject product = (JsonObject)itemsInfo.get(i);
							String recommendItemCode = product.has("recommendItemCode") && !product.get("recommendItemCode").isJsonNull() ? product.get("recommendItemCode").getAsString() : "";
							String itemName = recommendItemCode.equals("") ? product.get("itemTitle").getAsString() : recommendItemCode;
							
							setValue(beginText + " '" + itemName + "' 불러오는 중...", 0);
							ProductDTO responseProduct = new ProductDTO();
							responseProduct.setShopprodno(product.get("_id").getAsString());
							responseProduct.setGoods_nm(product.get("itemTitle").getAsString());
							responseProduct.setCompayny_goods_cd(recommendItemCode);
							responseProduct.setStatus(product.get("soldOut").getAsBoolean() == false ? "0" : "1");
							responseProduct.setSendstats(product.get("soldOut").getAsBoolean() == true ? String.valueOf(ProductStatus.품절) : String.valueOf(ProductStatus.판매중));
							if(!recommendItemCode.equals("")) {
								String codeDivision = domemallInfos.stream()
									    .filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(responseProduct.getCompayny_goods_cd())))
									    .map(p -> p.getSHOPCD()) // p は DomemallDTO 型
									    .findFirst()
									    .orElse("");
								
								responseProduct.setGoods_keyword(codeDivision);
							}
							
							// 카테고리 매칭하기.
							CategoryDTO category = getCategory(product, shopInfo.getAPIKEY());
							responseProduct.setClass_cd3(category.getCODE());
							responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
							responseProduct.setGmcategnm(category.getFULL_NAME());
							
							responseProduct.setInsertdt(dateFormat2(product.get("createdAt").getAsString()));
							responseProduct.setMarket_price(product.get("individualPurchasePrice").getAsString());
							responseProduct.setGoods_price(product.get("individualPurchasePrice").getAsString());
							responseProduct.setGoods_consumer_price(product.get("individualPurchasePrice").getAsString());

							responseProduct.setShopcd(shopInfo.getSHOPCD());
							responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
							responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());
							
							String[] code = {"W", "F", "TS", "OH", "DS", "DMM", "HS", "3MRO", "ZEN", "CH"};
			                // Arrays.asList를 사용하여 리스트로 변환
			                List<String> codeCheck = Arrays.asList(code);
			                
			                String companyGoodsCd = responseProduct.getCompayny_goods_cd();
			                // 상품코드명이 비어있는 경우 처리
			                if (!companyGoodsCd.equals("")) {
			                    boolean isValidCode = false;
			                    // 최대 길이가 4글자를 초과하지 않도록 검사
			                    for (int j = 1; j <= 4 && j <= companyGoodsCd.length(); j++) {
			                        if (codeCheck.contains(companyGoodsCd.substring(0, j))) {
			                            isValidCode = true;
			                            break; // 일치하는 코드가 있으면 루프 종료
			                        }
			                    }
			                    if (!isValidCode) {
			                    	responseProduct.setCompayny_goods_cd(responseProduct.getShopprodno());
			                    }
			                } else {
			                	responseProduct.setCompayny_goods_cd(responseProduct.getShopprodno());
			                }
			                
							JsonObject optionsInfo = (JsonObject)product.get("optionsInfo");
							
							List<ProductOptionDTO> options = getOption(responseProduct, optionsInfo);
			                responseProduct.setOPTIONS(options);
			                
			                String[] optionNames = options.stream()
			                	    .map(p -> p.getOPTPRODNM())
			                	    .findFirst()
			                	    .orElse("")
			                	    .split(":");
			                
			                if(optionNames.length == 1) {
			                	responseProduct.setChar_1_nm(optionNames[0]);
			                }else if(optionNames.length == 2) {
			                	responseProduct.setChar_1_nm(optionNames[0]);
			                	responseProduct.setChar_2_nm(optionNames[1]);
			                }
			                
							responseProducts.add(responseProduct);
						}
					
						if (responseProducts.size() > 0) {
							setValue(beginText + (page) + " 번째 " + responseProducts.size() + "건을 DB에 저장합니다...", 0);
						}
						
						for (ProductDTO product : responseProducts) {
							if (ProductAddDialog.getIsCanceled()) {
								return new ResultProcessDTO(0, "", infoRet, inRet);
							}
							
							// 1. PRODUCT 저장
							ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
							if (copyProduct == null) {
								int ret = ProductDAO.get().insertProductInfo(product);
								if (ret == 1) {
									infoRet += ret;
								}
							} else {
								copyProduct.setClass_cd3(product.getClass_cd3());
								copyProduct.setShop_cid_info(product.getShop_cid_info());
								int ret = ProductDAO.get().updateProductInfo(copyProduct);
								if (ret == 1) {
									infoRet += ret;
								}
							}
							
							// 2. PRODUCT_IN 저장
							copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
							ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
							if (copyProductIn == null) {
								product.setPRODSEQ(copyProduct.getPRODSEQ());
								int ret = ProductDAO.get().insertProductIn(product);
								if (ret == 1) {
									inRet += ret;
								}
							} else {
								copyProductIn.setClass_cd3                   (product.getClass_cd3());
								copyProductIn.setShop_cid_info               (product.getShop_cid_info());
								copyProductIn.setGoods_nm                    (product.getGoods_nm());
								copyProductIn.setShopprodno                  (product.getShopprodno());
								copyProductIn.setDelv_r_cost                 (product.getDelv_r_cost());
								copyProductIn.setSaleenddt                   (product.getSaleenddt());
								copyProductIn.setMarket_price                (product.getMarket_price());
								copyProductIn.setGoods_price                 (product.getGoods_price());
								copyProductIn.setGoods_consumer_price        (product.getGoods_consumer_price());
								copyProductIn.setCompayny_goods_cd           (product.getCompayny_goods_cd());
								copyProductIn.setSaleStatusCd                (product.getSaleStatusCd());
								copyProductIn.setStdPrdYn                    (product.getStdPrdYn());
								copyProductIn.setStatus                      (product.getStatus());
								copyProductIn.setSendstats                   (product.getSendstats());
								String codeDivision = domemallInfos.stream()
									    .filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
									    .map(p -> p.getSHOPCD()) // p は DomemallDTO 型
									    .findFirst()
									    .orElse("");
								
								copyProductIn.setGoods_keyword(codeDivision);
								int ret = ProductDAO.get().updateProductIn(copyProductIn);
								if (ret == 1) {
									inRet += ret;
								}
							}
							
							copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
							
							// 3. PRODUCT_OPTION 저장
							if (product.getOPTIONS() != null) {
								for (ProductOptionDTO option : product.getOPTIONS()) {
									
									ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
									if (copyOption == null) {
										option.setPRODSEQ						(Integer.parseInt(copyProduct.getPRODSEQ()));
										option.setCOMPAYNY_GOODS_CD				(product.getCompayny_goods_cd());
										ProductDAO.get().insertOptProductInfo(option);
									} else {
										copyOption.setCOMPAYNY_GOODS_CD			(product.getCompayny_goods_cd());
										copyOption.setOPTPRODCD					(option.getOPTPRODCD());
										copyOption.setOPTPRODNM					(option.getOPTPRODNM());
										copyOption.setOPTSPECDES				(option.getOPTSPECDES());
										copyOption.setOPTEA						(option.getOPTEA());
										copyOption.setOPTSAFESTOCK				(option.getOPTSAFESTOCK());
										copyOption.setOPTVERTSTOCK				(option.getOPTVERTSTOCK());
										copyOption.setOPTADDAMT					(option.getOPTADDAMT());
										copyOption.setINSERTDT					(option.getINSERTDT());
										copyOption.setINSERTID					(option.getINSERTID());
										copyOption.setMODIFYDT					(option.getMODIFYDT());
										copyOption.setSTATUS					(option.getSTATUS());

										ProductDAO.get().updateOptProductInfo(copyOption);
									}
									
									ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(), option.getSKUSEQ());
									if (copyOptionIn == null) {
										option.setSENDSEQ			(Integer.parseInt(copyProductIn.getSENDSEQ()));
										option.setPRODSEQ			(Integer.parseInt(copyProduct.getPRODSEQ()));
										ProductDAO.get().insertOptProductIn(option);
									} else {
										copyOptionIn.setSHOPPRODNO		(option.getSHOPPRODNO());
										copyOptionIn.setSHOPPRODSKU		(option.getSHOPPRODSKU());
										copyOptionIn.setSHOPPRODSKU_NM	(option.getSHOPPRODSKU_NM());
										copyOptionIn.setOPTPRODCD		(option.getOPTPRODCD());
										copyOptionIn.setOPTPRODNM		(option.getOPTPRODNM());
										copyOptionIn.setOPTSPECDES		(option.getOPTSPECDES());
										copyOptionIn.setOPTEA			(option.getOPTEA());
										copyOptionIn.setOPTSAFESTOCK	(option.getOPTSAFESTOCK());
										copyOptionIn.setOPTVERTSTOCK	(option.getOPTVERTSTOCK());
										copyOptionIn.setOPTADDAMT		(option.getOPTADDAMT());
										copyOptionIn.setINSERTDT		(option.getINSERTDT());
										copyOptionIn.setINSERTID		(option.getINSERTID());
										copyOptionIn.setMODIFYDT		(option.getMODIFYDT());
										copyOptionIn.setSTATUS			(option.getSTATUS());

										ProductDAO.get().updateOptProductIn(copyOptionIn);
									}	
								}
							}
						}
				    }
				} else {
					flag = false;
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
	        String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
	        setValue(beginText + errorMessage, 100);
	        return new ResultProcessDTO(-1, "", 0, 0);
		}
		
		setValue(beginText + "총 " + inRet + "건의 상품 데이터 추가를 완료했습니다.", 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}	
	// #########################################################################################################

	// 옵션 정보 조회
	public List<ProductOptionDTO> getOption(ProductDTO responseProduct, JsonObject optionsInfo) {
		List<ProductOptionDTO> options = new ArrayList<>();
		JsonArray optionNames = (JsonArray)optionsInfo.get("optionNames");
		JsonArray optionPrices = (JsonArray)optionsInfo.get("optionPrices");
        JsonArray totalOptions = (JsonArray)optionsInfo.get("totalOptions");
		
        // Only one or two option dimensions are handled. Any other count, including zero, returns
        // an empty list, and the product is saved with no options.
        if(optionNames.size() == 1) {
        String optnm1 = optionNames.get(0).getAsString();
        String name = "";
        String id = "";
        List<Map<String, String>> optionList = new ArrayList<Map<String, String>>();
        JsonArray totalOptionsDetail = (JsonArray)totalOptions.get(0);
    	for(int k=0; k<totalOptionsDetail.size(); k++) {
        	JsonObject optionObj = (JsonObject)totalOptionsDetail.get(k);
    		name	= optionObj.get("name").getAsString();
    		id		= optionObj.get("_id").getAsString();
    		
    		Map<String, String> optionMap = new HashMap<String, String>();
    		optionMap.put("name", name);
    		optionMap.put("id", id);
    		optionList.add(optionMap);
        }

    	// 3-1. 옵션 리스트의 경우 가격을 배열형태로 호출함 (단일옵션만 존재)
    	for(int k=0; k<optionPrices.size(); k++) {
        	JsonObject  optionObj = (JsonObject)optionPrices.get(k);
    		
        	// Assumes optionPrices is index-aligned with totalOptions[0]. If optionPrices is
        	// longer, get(k) throws IndexOutOfBoundsException. A mismatched _id only drops the
        	// option.
        	name 		= optionList.get(k).get("name");
        	id			= optionList.get(k).get("id");
        	String idInPrice = optionObj.get("_id").getAsString();
        	
        	Boolean isSale = optionObj.get("sold_out").getAsBoolean();

    		// Sold-out entries and entries whose ids do not line up produce no option row at all.
    		// They are not stored with a status flag.
    		if(id.equals(idInPrice) && isSale == false) {
    			ProductOptionDTO option = new ProductOptionDTO();
    			option.setSHOPPRODNO(responseProduct.getShopprodno());						// 등록업체 상품코드
    			option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());					// 상품 명
    			option.setPRODCD(responseProduct.getCompayny_goods_cd());					// 상품코드
    			option.setOPTPRODNM(optnm1);												// 옵션상품 명
    			// SKUSEQ and the code suffix come from the position in optionPrices, not from a
    			// running count of kept options. A sold-out entry is skipped, which leaves a gap:
    			// if entries 1 and 3 are kept, their codes are -1 and -3.
    			option.setSKUSEQ(k+1);														// 상품옵션 시퀀스
    			option.setOPTSPECDES(name);													// 옵션상품 명
    			option.setSHOPPRODSKU(id);											// 등록업체SKU 코드
    			option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-").concat(String.valueOf(k+1)));	// 옵션상품 코드
    			option.setOPTSAFESTOCK(optionObj.get("stockNumber").getAsInt());														// 옵션 안전재고
    			option.setOPTVERTSTOCK(optionObj.get("stockNumber").getAsInt());														// 수직재고
    			// Holds the difference from the product price, which comes from the same
    			// individualPurchasePrice field. An option at 12000 on a product at 10000 gives
    			// 2000. Integer.parseInt throws if the product price text is not a whole number.
    			int optAmt = optionObj.get("individualPurchasePrice").getAsInt() - Integer.parseInt(responseProduct.getGoods_price());	// 옵션 추가금액
    			option.setOPTADDAMT(optAmt);																							// 옵션 가격
    			option.setINSERTDT(responseProduct.getInsertdt());																		// 등록일시
    			option.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());																// 등록자
    			option.setSTATUS(optionObj.get("stockNumber").getAsInt() > 0 ? "0" : "1");												// 사용유무
    			options.add(option);
    		}
        }
    	return options;
    	
        }else if(optionNames.size() == 2) {
        	String optnm1 = optionNames.get(0).getAsString();
        	String optnm2 = optionNames.get(1).getAsString();
        	
        	String name = "";
            String id = "";
            List<Map<String, String>> optionList = new ArrayList<Map<String, String>>();
            
            JsonArray totalOptionsDetail1 = (JsonArray)totalOptions.get(0);
            for(int k=0; k<totalOptionsDetail1.size(); k++) {
            	JsonObject optionObj1 = (JsonObject)totalOptionsDetail1.get(k);
        		String name1	= optionObj1.get("name").getAsString();
        		String id1		= optionObj1.get("_id").getAsString();
        		
        		JsonArray totalOptionsDetail2 = (JsonArray)totalOptions.get(1
        				);
            	for(int i=0; i<totalOptionsDetail2.size(); i++) {
            		JsonObject optionObj2 = (JsonObject)totalOptionsDetail2.get(i);
            		String name2	= optionObj2.get("name").getAsString();
            		String id2		= optionObj2.get("_id").getAsString();
            		
            		// A combined name is "first:second" and a combined id is "id1_id2". The id
            		// form has to match the _id values in the nested optionPrices arrays for the
            		// check below to accept an entry.
            		name = name1.concat(":").concat(name2);
            		id = id1.concat("_").concat(id2);
            		
            		Map<String, String> optionMap = new HashMap<String, String>();
            		optionMap.put("name", name);
            		optionMap.put("id", id);
            		optionList.add(optionMap);
            	}
            }
            
        	int cnt = 0;
        	// cnt walks optionList in the same first-option-major order it was built in: for each
        	// first value, every second value. A price entry only becomes an option when its _id
        	// equals the id at the same position, so the price arrays must come in that same
        	// order.
        	for(int k=0; k<optionPrices.size(); k++) {
        		JsonArray optionPricesArray = (JsonArray)optionPrices.get(k);
        		
        		for(int i=0; i<optionPricesArray.size(); i++) {
        			JsonObject optionPricesArrayobj = (JsonObject)optionPricesArray.get(i);
        			
        			name 		= optionList.get(cnt).get("name");
        	    	id			= optionList.get(cnt).get("id");
        	    	String idInOptionPrices = optionPricesArrayobj.get("_id").getAsString();
        	    	
        	    	Boolean isSale = optionPricesArrayobj.get("sold_out").getAsBoolean();

    	    		if(id.equals(idInOptionPrices) && isSale == false) {
    	    			ProductOptionDTO option = new ProductOptionDTO();
    	    			option.setSHOPPRODNO(responseProduct.getShopprodno());						// 등록업체 상품코드
    	    			option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());					// 상품 명
    	    			option.setPRODCD(responseProduct.getCompayny_goods_cd());					// 상품코드
    	    			option.setOPTPRODNM(optnm1.concat(":").concat(optnm2));												// 옵션상품 명
    	    			// SKUSEQ takes the outer index k, so every combination under the same
    	    			// first value gets the same SKUSEQ. The option tables are looked up by
    	    			// PRODSEQ or SENDSEQ plus SKUSEQ, so those combinations match the same
    	    			// stored row.
    	    			option.setSKUSEQ(k+1);														// 상품옵션 시퀀스
    	    			option.setOPTSPECDES(name);													// 옵션상품 명
    	    			option.setSHOPPRODSKU(id);											// 등록업체SKU 코드
    	    			// This suffix uses the inner index i, not k. With 2 first values and 3
    	    			// second values the codes run -1,-2,-3,-1,-2,-3, so option codes repeat
    	    			// across first values.
    	    			option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-").concat(String.valueOf(i+1)));	// 옵션상품 코드
    	    			option.setOPTSAFESTOCK(optionPricesArrayobj.get("stockNumber").getAsInt());														// 옵션 안전재고
    	    			option.setOPTVERTSTOCK(optionPricesArrayobj.get("stockNumber").getAsInt());														// 수직재고
    	    			int optAmt = optionPricesArrayobj.get("individualPurchasePrice").getAsInt() - Integer.parseInt(responseProduct.getGoods_price());	// 옵션 추가금액
    	    			option.setOPTADDAMT(optAmt);																							// 옵션 가격
    	    			option.setINSERTDT				(responseProduct.getInsertdt());																		// 등록일시
    	    			option.setINSERTID				(YDMASessonUtil.getUserInfo().getUserId());															// 등록자
    	    			option.setSTATUS				(optionPricesArrayobj.get("stockNumber").getAsInt() > 0 ? "0" : "1");												// 사용유무
    	    			options.add(option);
    	    		}
    	    		cnt++;
        		}
        		
        	}
        	return options;
        }
        return options;
	}
	
	/**
	 * Turns a yyyy-MM-dd date into the UTC instant of local midnight. On a machine at UTC+9,
	 * "2024-03-01" becomes "2024-02-29T15:00:00.000Z". The pattern writes a literal Z, which is
	 * correct only because the zone was first converted to UTC.
	 */
	private String dateFormat1(String inputDate) {
        // 로컬 날짜를 파싱
        LocalDate date = LocalDate.parse(inputDate);
        // 시작 시간 설정
        LocalDateTime dateTime = date.atStartOfDay();
        // 시스템 기본 시간대에서 UTC로 변환
        ZonedDateTime utcDateTime = dateTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"));

        // 포맷 형식 지정
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // 포맷에 맞춰 변환된 UTC 날짜와 시간을 문자열로 출력
        return utcDateTime.format(formatter);
	}
	
	/**
	 * Keeps the wall-clock time of the given offset and does not convert it.
	 * "2024-03-01T02:30:00.123Z" becomes "2024-03-01 02:30:00". Input without exactly three
	 * fraction digits fails to parse and throws.
	 */
	private String dateFormat2(String inputDate) {
		
		DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX");
		DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
		
		ZonedDateTime zonedDateTime = ZonedDateTime.parse(inputDate, inputFormatter);
		return zonedDateTime.format(outputFormatter);
	}
	
	/**
	 * Maps the item's minimumCategoryId to a local category. The order of fallbacks is: a match on
	 * id and name, then a match on id alone, then the fixed default category "350119000". An HTML
	 * reply or a non-200 status also gives the default. Any exception returns null.
	 */
	public CategoryDTO getCategory(JsonObject data, String token) {
		try {
			JsonObject categoryInfo = (JsonObject)data.get("categoryInfo");									// 카테고리 정보
        	int minimumCategoryId = categoryInfo.get("minimumCategoryId").getAsInt();
        	
			Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/items/item-category/id?id=" + minimumCategoryId)
	                .header("x-access-token", token)
	                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
	                .method(Connection.Method.GET)
	                .ignoreHttpErrors(true) // HTTP 오류 무시
	    			.ignoreContentType(true) // 잘못된 Content-Type 무시
	    			.followRedirects(true) // 리다이렉트 따라가기
	    			.execute();            
			String responseBody = rs.body();

			// HTML 응답 처리
			if (responseBody.trim().startsWith("<html")) {
				return CategoryDAO.get().selectCategory("350119000");
			}
			
			JsonObject info;
			
			// Parsed leniently. If the body still is not JSON, it is wrapped as {"log": ...}. That
			// object has no "status", so info.get returns null and the call below throws, which
			// makes the method return null.
			try {
				JsonReader reader = new JsonReader(new StringReader(responseBody));
				reader.setLenient(true);                  // lenient 설정
				info = new JsonParser().parse(reader).getAsJsonObject();
			} catch (JsonSyntaxException e) {	
				// "{ \"log\" : \"여기에 JSON 텍스트가 넣어집니다.\" }" 형식으로 수정
				responseBody = "{ \"log\" : \"" + responseBody.replace("\"", "\\\"") + "\" }";
				
				info = new JsonParser().parse(responseBody).getAsJsonObject();
			}
		
			// JSON 응답 처리
	        if (info != null && info.get("status").getAsInt() == 200) {
	            JsonObject jsonData = info.get("data").getAsJsonObject();
	            String name = jsonData.get("name").getAsString();
	            CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(String.valueOf(minimumCategoryId), name);
	            if(category == null) {
	            	category = CategoryDAO.get().selectShoppingMallCategory(String.valueOf(minimumCategoryId));
	            	if(category == null) {
	            		category = CategoryDAO.get().selectCategory("350119000");
	            	}
	            }
	            
	            return category;
	        } else {
	        	return CategoryDAO.get().selectCategory("350119000");
	        }
	       
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Returns subList views of the given list, not copies. For 45 codes and size 20 it gives
	 * chunks of 20, 20 and 5. A size of 0 or less would loop forever.
	 */
	public List<List<String>> splitList(List<String> list, int size) {
        List<List<String>> partitionedList = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            int end = Math.min(i + size, list.size());
            partitionedList.add(list.subList(i, end));
        }
        return partitionedList;
    }
	
	/**
	 * Returns null. Callers must not rely on this variant for this shop.
	 */
	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes, IProgressMonitor monitor,
			ShoppingmallDTO dto) throws Exception {
		return null;
	}
	
	/**
	 * Request body for the count and list calls. It serializes to
	 * {"condition":{"type","itemCondition":{"createdAt":{"$gt":...}},"itemSortCondition":{"createdAt":-1}},"page","pageLimit"}.
	 * The count request leaves page and pageLimit at 0.
	 */
	private class AddInfo {
		@JsonProperty("condition")
		private Condition condition = new Condition();
		@JsonProperty("page")
		private int page;
		@JsonProperty("pageLimit")
		private int pageLimit;
		
		private class Condition {
			@JsonProperty("type")
			private String type;	
			@JsonProperty("itemCondition")
			private ItemCondition itemCondition = new ItemCondition();
			@JsonProperty("itemSortCondition")
			private ItemSortCondition itemSortCondition = new ItemSortCondition();
		}
		
		private class ItemCondition {
			@JsonProperty("createdAt")
			private CreatedAt createdAt = new CreatedAt();
		}
		
		private class CreatedAt {
			@JsonProperty("$gt")
			private String greaterThan;
		}
		
		private class ItemSortCondition {
			@JsonProperty("createdAt")
			private int createdAt;
		}
	}
	
	/**
	 * Same body as AddInfo with an extra itemCondition.recommendItemCode.$in list, which restricts
	 * the results to the given codes.
	 */
	private class AddInfoByWord {
		@JsonProperty("condition")
		private Condition condition = new Condition();
		@JsonProperty("page")
		private int page;
		@JsonProperty("pageLimit")
		private int pageLimit;
		
		private class Condition {
			@JsonProperty("type")
			private String type;	
			@JsonProperty("itemCondition")
			private ItemCondition itemCondition = new ItemCondition();
			@JsonProperty("itemSortCondition")
			private ItemSortCondition itemSortCondition = new ItemSortCondition();
		}
		
		private class ItemCondition {
			@JsonProperty("createdAt")
			private CreatedAt createdAt = new CreatedAt();
			@JsonProperty("recommendItemCode")
			private RecommedItemCode recommendItemCode = new RecommedItemCode();
		}
		
		private class CreatedAt {
			@JsonProperty("$gt")
			private String greaterThan;
		}
		
		private class RecommedItemCode {
			@JsonProperty("$in")
			private List<String> $in = new ArrayList<String>();
		}
		
		private class ItemSortCondition {
			@JsonProperty("createdAt")
			private int createdAt;
		}
	}
	
	/**
	 * Sends progress text to the shared dialog. A value of 100 is used only on final messages; all
	 * others pass 0.
	 */
	private void setValue(String message, int value) {
        CommonProgressDialog.get().setValue(message, value);
    }
}
