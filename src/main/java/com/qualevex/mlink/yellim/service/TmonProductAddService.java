package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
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
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Imports deals from the partner admin API into the product and option tables. It pages through
 * the deal search, loads options per deal, then upserts four tables in order.
 */
public class TmonProductAddService implements IProductAddProcess {

	/**
	 * Pages through every deal in the date range and upserts each one. It returns -1 with zero
	 * counts on any exception. Counts already written before a cancel are returned as a success.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO proDto) throws Exception {
		
		boolean flag = true;
		int    page = 1;
		int    infoRet = 0;
		int    inRet = 0;
		
		ShoppingmallDTO dto = proDto.getSHOPINFO(); // 쇼핑몰 정보
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		
		String beginText = String.format(DateHelper.getCurrentTimeString() + "[%s - %s]\r\n",
				                         dto.getSHOPNM(),
				                         dto.getNICKNM1());
		
		CommonProgressDialog.get().setValue(beginText.concat("쇼핑몰의 상품 데이터 추가를 진행합니다..."), 0);
		
		try {
			// flag is never cleared, so the loop ends only on an empty page, a cancel or an
			// exception.
			while (flag) {
				String jsonBody = getJson(page, proDto.getSTART_DATE(), proDto.getEND_DATE());
				
				// Cookies from the logged-in session authenticate the request. HTTP errors are not
				// thrown, so an error body reaches the JSON parse and fails there instead.
				Connection.Response response = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals?search_from=db&api=1.0")
						                            .cookies(proDto.getCOOKIES())
						                            .header("Host", "spc-om.tmon.co.kr")
						                            .header("Origin", "https://spc-om.tmon.co.kr")
						                            .header("Content-Type", "application/json; charset=UTF-8")
						                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						                            .requestBody(jsonBody)
						                            .referrer("https://spc-om.tmon.co.kr/")
						                            .method(Connection.Method.POST)
						                            .followRedirects(true)
						                            .ignoreHttpErrors(true)
						                            .ignoreContentType(true)
						                            .execute();
				
				String responseBody = response.body();
				
				YDMAStringUtil.Print(responseBody);
				
				JsonParser parser = new JsonParser();
				// A non-JSON or non-object body throws a cast or parse error, which ends the whole
				// import through the catch below.
				JsonObject obj = (JsonObject) parser.parse(responseBody);
				
				JsonObject data = (JsonObject) obj.get("data");
				JsonArray items = (JsonArray) data.get("items");
				
				// items 수가 0개인 시점 = 더 이상 데이터가 없다는 것을 의미
				if (items == null || items.size() == 0) {
					CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}else{
					List<ProductDTO> responseProducts = new ArrayList<>();
					for (int i = 0; i < items.size(); i++) {
						
						// Cancel is checked per item, so a cancel during loading discards the
						// items already parsed on this page.
						if(ProductAddDialog.getIsCanceled()) {
							return new ResultProcessDTO(0, "", infoRet, inRet);
						}
						
						JsonObject item = (JsonObject) items.get(i);
						// setDataBinding returns null on any parse failure; such a deal is skipped.
						ProductDTO responseProduct = setDataBinding(item, dto, proDto.getCOOKIES(), domemallInfos);
						if(responseProduct != null) {
							responseProducts.add(responseProduct);
							CommonProgressDialog.get().setValue(beginText.concat("'" + responseProduct.getCompayny_goods_cd()  + "' 불러오는중..."), 0);
						}
					}
					
					CommonProgressDialog.get().setValue(beginText.concat(page + " 번째 " + responseProducts.size() + "건을 DB에 저장합니다..."), 0);
					for (ProductDTO product : responseProducts) {
						
						if(ProductAddDialog.getIsCanceled()) {
							return new ResultProcessDTO(0, "", infoRet, inRet);
						}
						
						// 1. 상품 PRODINFO  =====================================================================================
						ProductDTO CopyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						if(CopyProduct == null) {
							int ret = ProductDAO.get().insertProductInfo(product);
							if(ret == 1) infoRet += ret;
						}else {
							CopyProduct.setClass_cd3(product.getClass_cd3());
							CopyProduct.setShop_cid_info(product.getShop_cid_info());
							int ret = ProductDAO.get().updateProductInfo(CopyProduct);
							if(ret == 1) infoRet += ret;
						}
						// The row is re-read after the insert because the new PRODSEQ is only
						// available from the database.
						CopyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						
						// 2. 상품 PRODINFO_IN ==================================================================================
						ProductDTO CopyProductIn = ProductDAO.get().selectProductIn(dto, CopyProduct.getPRODSEQ());
						if(CopyProductIn == null) {
							product.setPRODSEQ(CopyProduct.getPRODSEQ());
							int ret = ProductDAO.get().insertProductIn(product);
							if(ret == 1) inRet += ret;
						}else {
							CopyProductIn.setClass_cd3(product.getClass_cd3());
							CopyProductIn.setShop_cid_info(product.getShop_cid_info());
							CopyProductIn.setGoods_nm(product.getGoods_nm());
							CopyProductIn.setShopprodno(product.getShopprodno());
							CopyProductIn.setDelv_r_cost(product.getDelv_r_cost());
							CopyProductIn.setSaleenddt(product.getSaleenddt());
							CopyProductIn.setMarket_price(product.getMarket_price());
							CopyProductIn.setGoods_price(product.getGoods_price());
							CopyProductIn.setGoods_consumer_price(product.getGoods_consumer_price());
							CopyProductIn.setCompayny_goods_cd(product.getCompayny_goods_cd());
							CopyProductIn.setSaleStatusCd(product.getSaleStatusCd());
							CopyProductIn.setStdPrdYn(product.getStdPrdYn());
							CopyProductIn.setStatus(product.getStatus());
							CopyProductIn.setSendstats(product.getSendstats());
							// 상품코드의 도매몰 구분에 맞는 도매몰 SHOPCD를 키워드에 입력
							String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
									                                    .map(p -> p.getSHOPCD()).findFirst().orElse("");
							CopyProductIn.setGoods_keyword(codeDivision);
							
							int ret = ProductDAO.get().updateProductIn(CopyProductIn);
							if(ret == 1) inRet += ret;
						}
						// The row is re-read so that SENDSEQ is available for the option rows in
						// step 4.
						CopyProductIn = ProductDAO.get().selectProductIn(dto, CopyProduct.getPRODSEQ());
						
						// 3. 옵션 PRODOPTINFO  ================================================================================
						if(product.getOPTIONS() != null) {
							for (ProductOptionDTO option : product.getOPTIONS()) {
								ProductOptionDTO CopyOption = ProductDAO.get().selectOptProductInfo(CopyProduct.getPRODSEQ(), option.getSKUSEQ());
								if(CopyOption == null) {
									// PRODSEQ is stored as a string on the product and parsed as
									// an int here, so a non-numeric value throws and aborts the
									// import.
									option.setPRODSEQ(Integer.parseInt(CopyProduct.getPRODSEQ()));
									option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
									ProductDAO.get().insertOptProductInfo(option);
								}else {
									CopyOption.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
									CopyOption.setOPTPRODCD(option.getOPTPRODCD());
									CopyOption.setOPTPRODNM(option.getOPTPRODNM());
									CopyOption.setOPTSPECDES(option.getOPTSPECDES());
									CopyOption.setOPTEA(option.getOPTEA());
									CopyOption.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
									CopyOption.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
									CopyOption.setOPTADDAMT(option.getOPTADDAMT());
									CopyOption.setINSERTDT(option.getINSERTDT());
									CopyOption.setINSERTID(option.getINSERTID());
									CopyOption.setMODIFYDT(option.getMODIFYDT());
									CopyOption.setSTATUS(option.getSTATUS());
									
									ProductDAO.get().updateOptProductInfo(CopyOption);
								}
								
								// 4. 옵션 PRODOPTINFO_IN ============================================================================
								ProductOptionDTO CopyOptionIn = ProductDAO.get().selectOptProductIn(CopyProductIn.getSENDSEQ(), option.getSKUSEQ());
								if(CopyOptionIn == null) {
									option.setSENDSEQ(Integer.parseInt(CopyProductIn.getSENDSEQ()));
									option.setPRODSEQ(Integer.parseInt(CopyProduct.getPRODSEQ()));
									ProductDAO.get().insertOptProductIn(option);
								}else {
									CopyOptionIn.setSHOPPRODNO(option.getSHOPPRODNO());
									CopyOptionIn.setSHOPPRODSKU(option.getSHOPPRODSKU());
									CopyOptionIn.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM());
									CopyOptionIn.setOPTPRODCD(option.getOPTPRODCD());
									CopyOptionIn.setOPTPRODNM(option.getOPTPRODNM());
									CopyOptionIn.setOPTSPECDES(option.getOPTSPECDES());
									CopyOptionIn.setOPTEA(option.getOPTEA());
									CopyOptionIn.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
									CopyOptionIn.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
									CopyOptionIn.setOPTADDAMT(option.getOPTADDAMT());
									CopyOptionIn.setINSERTDT(option.getINSERTDT());
									CopyOptionIn.setINSERTID(option.getINSERTID());
									CopyOptionIn.setMODIFYDT(option.getMODIFYDT());
									CopyOptionIn.setSTATUS(option.getSTATUS());
									
									ProductDAO.get().updateOptProductIn(CopyOptionIn);
								}
							}
						}
					}
				}
				page++;
				// Waits 5 seconds between pages to pace requests to the remote API.
				Thread.sleep(5000);
			}
		} catch(Exception e) {
			e.printStackTrace();
			String errorMessage = ((e.getMessage() != null) ? e.getMessage() : "알 수 없는 오류 발생");
			CommonProgressDialog.get().setValue(beginText.concat(errorMessage), 100);
			return new ResultProcessDTO(-1, "", 0, 0);
		}
		CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	/**
	 * Always returns null.
	 */
	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> codes, IProgressMonitor monitor, ShoppingmallDTO shopInfo ) throws Exception {
		return null;
	}	

	/**
	 * Same flow as addProcess, but when codes is non-empty only deals whose title prefix before
	 * "-" is in codes are kept. All pages are still fetched.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO proDto, List<String> codes) throws Exception {
		boolean flag   = true;
		int    page    = 1;
		int    infoRet = 0;
		int    inRet   = 0;
		
		ShoppingmallDTO dto = proDto.getSHOPINFO(); // 쇼핑몰 정보
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		
		String beginText = String.format(DateHelper.getCurrentTimeString() + "[%s - %s]\r\n",
                                         dto.getSHOPNM(),
                                         dto.getNICKNM1());
		
		CommonProgressDialog.get().setValue(beginText.concat("쇼핑몰의 상품 데이터 추가를 진행합니다..."), 0);	
		try {
			while (flag) {
				String jsonBody = getJson(page, proDto.getSTART_DATE(), proDto.getEND_DATE());
				
				Connection.Response response = Jsoup.connect("https://spc-om.tmon.co.kr/api/deals?search_from=db&api=1.0")
						                            .cookies(proDto.getCOOKIES())
						                            .header("Host", "spc-om.tmon.co.kr")
						                            .header("Origin", "https://spc-om.tmon.co.kr")
						                            .header("Content-Type", "application/json; charset=UTF-8")
						                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						                            .requestBody(jsonBody)
						                            .referrer("https://spc-om.tmon.co.kr/")
						                            .method(Connection.Method.POST)
						                            .followRedirects(true)
						                            .ignoreHttpErrors(true)
						                            .ignoreContentType(true)
						                            .execute();
				
				String responseBody = response.body();
				
				YDMAStringUtil.Print(responseBody);
				
				JsonParser parser = new JsonParser();
				JsonObject obj = (JsonObject) parser.parse(responseBody);
				
				JsonObject data = (JsonObject) obj.get("data");
				JsonArray items = (JsonArray) data.get("items");
				
				// items 수가 0개인 시점 = 더 이상 데이터가 없다는 것을 의미
				if (items == null || items.size() == 0) {
					CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}else{
					List<ProductDTO> responseProducts = new ArrayList<>();
					for (int i = 0; i < items.size(); i++) {
						
						if(ProductAddDialog.getIsCanceled()) {
							return new ResultProcessDTO(0, "", infoRet, inRet);
						}
						
						JsonObject item = (JsonObject) items.get(i);

						// 해당 번호가 없을시에는 SKIP
						String code = "";
						
						if(codes.size() > 0) {
							// This matches on the title prefix, before getOption replaces the code
							// with partnerProductCode.
							code = codes.stream().filter(p -> p.equals(item.get("title").getAsString().split("-")[0])).findFirst().orElse("");
							if(code.equals("")) {
								continue;
							}
						}
						
						ProductDTO responseProduct = setDataBinding(item, dto, proDto.getCOOKIES(), domemallInfos);
						if(responseProduct != null) {
							responseProducts.add(responseProduct);
							CommonProgressDialog.get().setValue(beginText.concat("'" + responseProduct.getCompayny_goods_cd()  + "' 불러오는중..."), 0);
						}
					}
					
					// The progress message is skipped for pages where every deal was filtered out.
					// Paging continues anyway.
					if(responseProducts.size() > 0) {
						CommonProgressDialog.get().setValue(beginText.concat(responseProducts.size() + "건을 DB에 저장합니다..."), 0);
					}
					
					for (ProductDTO product : responseProducts) {
						if(ProductAddDialog.getIsCanceled()) {
							return new ResultProcessDTO(0, "", infoRet, inRet);
						}
						
						// 1. 상품 PRODINFO  =====================================================================================
						ProductDTO CopyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						if(CopyProduct == null) {
							int ret = ProductDAO.get().insertProductInfo(product);
							if(ret == 1) infoRet += ret;
						}else {
							CopyProduct.setClass_cd3(product.getClass_cd3());
							CopyProduct.setShop_cid_info(product.getShop_cid_info());
							int ret = ProductDAO.get().updateProductInfo(CopyProduct);
							if(ret == 1) infoRet += ret;
						}
						CopyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						
						// 2. 상품 PRODINFO_IN ==================================================================================
						ProductDTO CopyProductIn = ProductDAO.get().selectProductIn(dto, CopyProduct.getPRODSEQ());
						if(CopyProductIn == null) {
							product.setPRODSEQ(CopyProduct.getPRODSEQ());
							int ret = ProductDAO.get().insertProductIn(product);
							if(ret == 1) inRet += ret;
						}else {
							CopyProductIn.setClass_cd3(product.getClass_cd3());
							CopyProductIn.setShop_cid_info(product.getShop_cid_info());
							CopyProductIn.setGoods_nm(product.getGoods_nm());
							CopyProductIn.setShopprodno(product.getShopprodno());
							CopyProductIn.setDelv_r_cost(product.getDelv_r_cost());
							CopyProductIn.setSaleenddt(product.getSaleenddt());
							CopyProductIn.setMarket_price(product.getMarket_price());
							CopyProductIn.setGoods_price(product.getGoods_price());
							CopyProductIn.setGoods_consumer_price(product.getGoods_consumer_price());
							CopyProductIn.setCompayny_goods_cd(product.getCompayny_goods_cd());
							CopyProductIn.setSaleStatusCd(product.getSaleStatusCd());
							CopyProductIn.setStdPrdYn(product.getStdPrdYn());
							CopyProductIn.setStatus(product.getStatus());
							CopyProductIn.setSendstats(product.getSendstats());
							// 상품코드의 도매몰 구분에 맞는 도매몰 SHOPCD를 키워드에 입력
							String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
									                                    .map(p -> p.getSHOPCD()).findFirst().orElse("");
							CopyProductIn.setGoods_keyword(codeDivision);
							
							int ret = ProductDAO.get().updateProductIn(CopyProductIn);
							if(ret == 1) inRet += ret;
						}
						CopyProductIn = ProductDAO.get().selectProductIn(dto, CopyProduct.getPRODSEQ());
						
						// 3. 옵션 PRODOPTINFO  ================================================================================
						if(product.getOPTIONS() != null) {
							for (ProductOptionDTO option : product.getOPTIONS()) {
								ProductOptionDTO CopyOption = ProductDAO.get().selectOptProductInfo(CopyProduct.getPRODSEQ(), option.getSKUSEQ());
								if(CopyOption == null) {
									option.setPRODSEQ(Integer.parseInt(CopyProduct.getPRODSEQ()));
									option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
									ProductDAO.get().insertOptProductInfo(option);
								}else {
									CopyOption.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
									CopyOption.setOPTPRODCD(option.getOPTPRODCD());
									CopyOption.setOPTPRODNM(option.getOPTPRODNM());
									CopyOption.setOPTSPECDES(option.getOPTSPECDES());
									CopyOption.setOPTEA(option.getOPTEA());
									CopyOption.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
									CopyOption.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
									CopyOption.setOPTADDAMT(option.getOPTADDAMT());
									CopyOption.setINSERTDT(option.getINSERTDT());
									CopyOption.setINSERTID(option.getINSERTID());
									CopyOption.setMODIFYDT(option.getMODIFYDT());
									CopyOption.setSTATUS(option.getSTATUS());
									
									ProductDAO.get().updateOptProductInfo(CopyOption);
								}
								
								// 4. 옵션 PRODOPTINFO_IN ============================================================================
								ProductOptionDTO CopyOptionIn = ProductDAO.get().selectOptProductIn(CopyProductIn.getSENDSEQ(), option.getSKUSEQ());
								if(CopyOptionIn == null) {
									option.setSENDSEQ(Integer.parseInt(CopyProductIn.getSENDSEQ()));
									option.setPRODSEQ(Integer.parseInt(CopyProduct.getPRODSEQ()));
									ProductDAO.get().insertOptProductIn(option);
								}else {
									CopyOptionIn.setSHOPPRODNO(option.getSHOPPRODNO());
									CopyOptionIn.setSHOPPRODSKU(option.getSHOPPRODSKU());
									CopyOptionIn.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM());
									CopyOptionIn.setOPTPRODCD(option.getOPTPRODCD());
									CopyOptionIn.setOPTPRODNM(option.getOPTPRODNM());
									CopyOptionIn.setOPTSPECDES(option.getOPTSPECDES());
									CopyOptionIn.setOPTEA(option.getOPTEA());
									CopyOptionIn.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
									CopyOptionIn.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
									CopyOptionIn.setOPTADDAMT(option.getOPTADDAMT());
									CopyOptionIn.setINSERTDT(option.getINSERTDT());
									CopyOptionIn.setINSERTID(option.getINSERTID());
									CopyOptionIn.setMODIFYDT(option.getMODIFYDT());
									CopyOptionIn.setSTATUS(option.getSTATUS());
									
									ProductDAO.get().updateOptProductIn(CopyOptionIn);
								}
							}
						}
					}
				}
				page++;
				Thread.sleep(5000);
			}
		} catch(Exception e) {
			e.printStackTrace();
			String errorMessage = ((e.getMessage() != null) ? e.getMessage() : "알 수 없는 오류 발생");
			CommonProgressDialog.get().setValue(beginText.concat(errorMessage), 100);
			return new ResultProcessDTO(-1, "", 0, 0);
		}
		CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
		
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}

	/**
	 * Builds the deal-search body for one page of 30 LIVE deals filtered by start date. The dates
	 * are inserted without escaping, so they must not contain quotes.
	 */
	public String getJson(int page, String startDate, String endDate) {
		StringBuilder builder = new StringBuilder();
		
		builder.append("{");
		builder.append("\"page\":" + page + ",");
		// The page size is fixed at 30. Paging stops only when a page comes back empty.
		builder.append("\"size\":30,");
		builder.append("\"isPause\":\"N\",");
		builder.append("\"dealType\":\"om\",");
		builder.append("\"statusType\":\"LIVE\",");
		builder.append("\"keyword\":\"\",");
		builder.append("\"dealNoList\":\"\",");
		builder.append("\"deliveryType\":\"\",");
		builder.append("\"dateType\":\"start_date\",");
		builder.append("\"approvalStatus\":\"\",");
		builder.append("\"from\":\"" + startDate + "\",");
		builder.append("\"to\":\"" + endDate + "\",");
		builder.append("\"filter\":\"ALL\",");
		builder.append("\"isOMReject\":\"N\",");
		builder.append("\"dealFrom\":\"ALL\",");
		builder.append("\"deliveryFeeSrl\":\"\",");
		builder.append("\"sortCondition\":0,");
		builder.append("\"ascendingFlag\":true");
		builder.append("}");
		
		return builder.toString();
		
	}
	
	public ProductDTO setDataBinding(JsonObject item, ShoppingmallDTO dto, Map<String, String> cookies, List<DomemallDTO> domemallInfos) {
		ProductDTO responseProduct = new ProductDTO();
		
		try {
			responseProduct.setShopcd(dto.getSHOPCD());
			responseProduct.setShopseq(String.valueOf(dto.getSHOPSEQ()));
			responseProduct.setSHOP_USERID(dto.getSHOPPINGID());
			
			responseProduct.setShopprodno(JsonHelper.jsonNullStr(item.get("dealNo")));
			responseProduct.setGoods_nm(JsonHelper.jsonNullStr(item.get("title")));
			
			// A null category would throw here, and the whole product would become null.
			CategoryDTO category = getCategory(item, dto);
			responseProduct.setClass_cd3(category.getCODE());
			responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
			responseProduct.setGmcategnm(item.get("fullShowCategoryTitle").getAsString());
			// 상품명의 '-' 앞부분을 상품코드로 사용
			responseProduct.setCompayny_goods_cd(item.get("title").getAsString().split("-")[0]);
			// 상품코드의 도매몰 구분에 맞는 도매몰 SHOPCD를 키워드에 입력
			String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(item.get("title").getAsString().split("-")[0])))
					                                    .map(p -> p.getSHOPCD()).findFirst().orElse("");
			responseProduct.setGoods_keyword(codeDivision);
			
			// Each date part is zero-padded to two digits, giving "yyyy-MM-dd HH:mm:ss". For
			// example, month 3, day 7, hour 9 gives "2024-03-07 09:..".
			JsonObject startDate = (JsonObject) item.get("startDate");
			String month = startDate.get("monthValue").getAsString();
			if(month.length() == 1) {
				month = "0" + month;
			}
			String day = startDate.get("dayOfMonth").getAsString();
			if(day.length() == 1) {
				day = "0" + day;
			}
			
			String hour = startDate.get("hour").getAsString();
			if(hour.length() == 1) {
				hour = "0" + hour;
			}
			
			String minute = startDate.get("minute").getAsString();
			if(minute.length() == 1) {
				minute = "0" + minute;
			}
			
			String second = startDate.get("second").getAsString();
			if(second.length() == 1) {
				second = "0" + second;
			}
			
			// An empty year falls back to the current time.
			if(startDate.get("year").getAsString().equals("")) {
				responseProduct.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			}else {
				responseProduct.setInsertdt(startDate.get("year").getAsString().concat("-").concat(month).concat("-").concat(day)
						                                                        .concat(" ").concat(hour).concat(":").concat(minute).concat(":").concat(second));
			}
			
			JsonObject endDate = (JsonObject) item.get("endDate");
			// The end date is not zero-padded, so month 3 day 7 comes out as "-3-7".
			responseProduct.setSaleenddt(endDate.get("year").getAsString() + "-" + endDate.get("monthValue").getAsString() + "-" + endDate.get("dayOfMonth").getAsString());
			
			responseProduct.setSaleStatusCd("LIVE");
			responseProduct.setStatus(getStatus(item.get("status").getAsString()));
			responseProduct.setSendstats(getSendStatus(item.get("status").getAsString()));
			
			// 옵션 처리 및 기타 정보 가져오기 (code, charNm 등)
			List<ProductOptionDTO> options = getOption(responseProduct, cookies);
			responseProduct.setOPTIONS(options);
			// The first option's title supplies characteristic names: one name, or two when it
			// contains "/". A title with more than one "/" sets neither.
			if(options != null) {
				String title = options.stream().map(p -> p.getOPTPRODNM()).findFirst().orElse("");
				String[] titles = title.split("/");
				
				if(titles.length == 1) {
					responseProduct.setChar_1_nm(titles[0]);
				}else if(titles.length == 2) {
					responseProduct.setChar_1_nm(titles[0]);
					responseProduct.setChar_2_nm(titles[1]);
				}
			}else {
				responseProduct.setChar_1_nm("단품");
				responseProduct.setChar_1_val("");
				responseProduct.setChar_2_nm("");
				responseProduct.setChar_2_val("");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			responseProduct = null;
		}

		return responseProduct;
	}

	public CategoryDTO getCategory(JsonObject data, ShoppingmallDTO dto) {
		
		try {
			
			String code = JsonHelper.jsonNullStr(data.get("showCategoryNo"));
			String lastName = JsonHelper.jsonNullStr(data.get("showCategoryTitle"));
			
			// The category is looked up by code and name first, then by code alone, then by a
			// fixed category code. The result is null only if the fixed category is missing or a
			// lookup throws.
			CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(code, lastName);
			
			if(category == null) {
				category = CategoryDAO.get().selectShoppingMallCategory(code);
				if(category == null) {
					category = CategoryDAO.get().selectCategory("350119000");
				}
			}
			
			return category;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public List<ProductOptionDTO> getOption(ProductDTO responseProduct, Map<String, String> cookies) {
		
		List<ProductOptionDTO> options = new ArrayList<ProductOptionDTO>();
		JsonParser parser = new JsonParser();
		
		try {
			
			Connection.Response response = Jsoup.connect(MallCode.getTmonProductOptionSearchURL(responseProduct.getShopprodno()))
							                    .header("Host", "spc-om.tmon.co.kr")
							                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							                    .referrer(MallCode.getTmonProductOptionSearchReferer(responseProduct.getShopprodno()))
							                    .method(Connection.Method.GET)
							                    .cookies(cookies)
							                    .followRedirects(true)
							                    .ignoreHttpErrors(true)
							                    .ignoreContentType(true)
							                    .followRedirects(true)
							                    .execute();
			
			String responseBody = response.body();
			
			JsonObject obj = (JsonObject) parser.parse(responseBody);
			
		  	JsonObject data = (JsonObject) obj.get("data");
		  	JsonArray jsonOptions = (JsonArray) data.get("options");
		  	
		  	// All three price fields take the first option's discountPrice, so the first option
		  	// sets the base price for the product.
		  	responseProduct.setMarket_price(String.valueOf(jsonOptions.get(0).getAsJsonObject().get("discountPrice").getAsInt()));
		  	responseProduct.setGoods_price(String.valueOf(jsonOptions.get(0).getAsJsonObject().get("discountPrice").getAsInt()));
		  	responseProduct.setGoods_consumer_price(String.valueOf(jsonOptions.get(0).getAsJsonObject().get("discountPrice").getAsInt()));
		  	responseProduct.setQty(JsonHelper.jsonElementNullInt(jsonOptions.get(0).getAsJsonObject().get("maxBuyableQtyPerPerson")));
		  	// This replaces the code that setDataBinding took from the title, so the stored
		  	// product code comes from partnerProductCode when options load.
		  	responseProduct.setCompayny_goods_cd(jsonOptions.get(0).getAsJsonObject().get("partnerProductCode").getAsString());
		  	
		  	JsonArray jsonOptionHeaders = (JsonArray) data.get("optionHeaders");
		  	
		  	// 옵션명 세팅
		  	String title = "";
		  	// One header means the deal has no selectable options, so null is returned and
		  	// setDataBinding treats the product as a single item. More than three headers also
		  	// returns null, but only after the price, quantity and product code above have been
		  	// set.
		  	if(jsonOptionHeaders.size() == 1) {
		  		return null;
		  	}else if(jsonOptionHeaders.size() == 2) {
		  		// The header at index 0 is skipped. Option names come from index 1, or from
		  		// indexes 1 and 2 joined with "/".
		  		title = jsonOptionHeaders.get(1).getAsString(); // 2번째 요소 추출
		  	}else if(jsonOptionHeaders.size() == 3) {
		  		title = jsonOptionHeaders.get(1).getAsString() + "/" + jsonOptionHeaders.get(2).getAsString();
		  	}else {
		  		return null;
		  	}
		  	
		  	// List화 시작
		  	for (int i = 0; i < jsonOptions.size(); i++) {
		  		JsonObject option = jsonOptions.get(i).getAsJsonObject();
		  		ProductOptionDTO dto = new ProductOptionDTO();
		  		// SKUSEQ is the 1-based position in the response, and it is the key used with
		  		// PRODSEQ or SENDSEQ to match existing option rows. If the remote side reorders
		  		// options, they will match different stored rows.
		  		dto.setSKUSEQ(i+1);
		  		dto.setSHOPPRODNO(responseProduct.getShopprodno());
		  		dto.setSHOPPRODSKU(option.get("optionNo").getAsString());
		  		dto.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
		  		dto.setPRODCD(responseProduct.getCompayny_goods_cd());
		  		// The option code is the product code plus "-" and the 1-based index. For example,
		  		// "AB123" with the second option gives "AB123-2".
		  		dto.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-" + String.valueOf(i+1)));
		  		dto.setOPTPRODNM(title);
		  		// The number of "/" parts in the title decides whether one or two option values
		  		// ("option1", "option2") are read. It must stay in step with how the title was
		  		// built above.
		  		if(title.split("/").length == 1) {
		  			dto.setOPTSPECDES(option.get("option1").getAsString());
		  		}else if(title.split("/").length == 2) {
			  		dto.setOPTSPECDES(option.get("option1").getAsString() + "/" + option.get("option2").getAsString());
			  	}
		  		dto.setOPTSAFESTOCK(Integer.parseInt(responseProduct.getGoods_price()));
		  		dto.setOPTVERTSTOCK(option.get("maxBuyableQtyPerPerson").getAsInt());
		  		// The additional amount is this option's discountPrice minus the first option's
		  		// price. For example, if the first option costs 10000 and this one costs 12500, it
		  		// is 2500. The first option always gets 0.
		  		dto.setOPTADDAMT(option.get("discountPrice").getAsInt() - Integer.parseInt(responseProduct.getGoods_price()));
		  		dto.setINSERTDT(responseProduct.getInsertdt());
		  		dto.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());
		  		// An option with a positive max buyable quantity gets status "0", and one with
		  		// zero or less gets "1".
		  		dto.setSTATUS((option.get("maxBuyableQtyPerPerson").getAsInt() > 0) ? "0" : "1");
		  		
		  		options.add(dto);
		  	}
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
		
		return options;
	}
	
	/**
	 * Remote deal statuses map to internal status codes. BEFORE_LIVE shares "0" with LIVE here,
	 * but getSendStatus gives it a separate send code. Unknown statuses give an empty string.
	 */
	private String getStatus(String status) {
		switch (status) {
		case "BLOCK":
		case "PAUSE":
			return "1";
		case "END":
			return "3";
		case "AV":
		case "BEFORE_LIVE":
		case "LIVE":
			return "0";
		default:
			return "";
		}
	}
	
	/**
	 * Remote deal statuses map to send-status codes, and unknown statuses give an empty string.
	 * Keep these case lists in step with getStatus.
	 */
	private String getSendStatus(String status) {
		switch (status) {
		case "BLOCK":
		case "PAUSE":
			return String.valueOf(ProductStatus.품절);
		case "END":
			return String.valueOf(ProductStatus.판매종료);
		case "AV":
		case "LIVE":
			return String.valueOf(ProductStatus.판매중);
		case "BEFORE_LIVE":
			return String.valueOf(ProductStatus.전송대기);
		default:
			return "";
		}
	}
}
