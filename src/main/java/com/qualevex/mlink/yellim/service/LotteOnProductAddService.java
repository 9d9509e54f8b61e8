package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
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
import com.qualevex.mlink.yellim.helper.AppConfigHelper;
import com.qualevex.mlink.yellim.helper.DateHelper;
import com.qualevex.mlink.yellim.helper.JsonHelper;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;
import com.qualevex.mlink.yellim.ui.ProductAddDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Imports LotteON products into the local product, shop-link and option tables, page by page,
 * through the open API.
 */
public class LotteOnProductAddService implements IProductAddProcess {
	
	private static final String Host = "https://openapi.lotteon.com";

	/**
	 * Imports every product registered in the date range. It runs until the API reports a
	 * non-"0000" code or an empty page.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {
		boolean flag = true;
		int page = 1;
		int infoRet = 0;
		int inRet = 0;
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		String beginText = String.format(DateHelper.getCurrentTimeString() + "[%s - %s]\r\n", shopInfo.getSHOPNM(), shopInfo.getNICKNM1());
		
		CommonProgressDialog.get().setValue(beginText.concat("쇼핑몰의 상품 데이터 추가를 진행합니다..."), 0);
		while(flag) {
			String json = getJson(shopInfo, page, dto.getSTART_DATE(), dto.getEND_DATE());
			MediaType mediaType = MediaType.parse("application/json");
			RequestBody body = RequestBody.create(mediaType, json);
			
			Request request = new Request.Builder()
			  .url(Host.concat("/v1/openapi/product/v1/product/list"))
			  .method("POST", body)
			  .addHeader("Content-Type", "application/json;")
			  .addHeader("Accept", "application/json")
			  .addHeader("X-Timezone", "GMT+09:00")
			  .addHeader("Accept-Language", "ko")
			  .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
			  .addHeader("Authorization", "Bearer " + shopInfo.getAPIKEY())
			  .build();
			
			OkHttpClient client = AppConfigHelper.getInstance().getOkHttpClient();

			try (Response response = client.newCall(request).execute()) {
				JsonParser parser = new JsonParser();
				JsonObject result = (JsonObject)parser.parse(response.body().string());
				
				// A non-"0000" return code ends the import as a success and keeps the counts
				// gathered so far. It is not reported as an error.
				if(!result.get("returnCode").getAsString().equals("0000")) {
					CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				int dataCount = result.get("dataCount").getAsInt();
				
				if(dataCount == 0) {
					CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				if(result.get("data").isJsonNull()) {
					CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
					
				JsonArray dataArr = (JsonArray)result.get("data");
				
				if(dataArr.size() == 0) {
					CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				List<ProductDTO> responseProducts = new ArrayList<>();
				
				for(int i = 0; i < dataArr.size(); i++) {
					// Cancelling returns a success result with the counts so far. Rows already
					// written are kept.
					if(ProductAddDialog.getIsCanceled()) return new ResultProcessDTO(0, "", infoRet, inRet);
					
					JsonObject data = dataArr.get(i).getAsJsonObject();
					ProductDTO responseProduct = setDataBinding(shopInfo, data, domemallInfos);
					
					if(responseProduct != null) {
						responseProducts.add(responseProduct);
						CommonProgressDialog.get().setValue(beginText.concat("'" + responseProduct.getCompayny_goods_cd() + "' 불러오는중..."), 0);
					}
				}
						
				if(responseProducts.size() > 0) {
					CommonProgressDialog.get().setValue(beginText.concat(page + " 번째 " + responseProducts.size() + "건을 DB에 저장합니다..."), 0);
							
					for (ProductDTO product : responseProducts) {
						if(ProductAddDialog.getIsCanceled()) return new ResultProcessDTO(0, "", infoRet, inRet);
						
						ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
								
						if(copyProduct == null) {
							// A product not yet in the master table is inserted only when it is on
							// sale. setDataBinding rewrites the sale code "8000" to "SALE", which
							// maps back to "8000" here. The remaining stored codes ("4000", "3000"
							// or "") map to "", so those products are skipped.
							if(!getSendStatus(product.getSaleStatusCd()).equals(Integer.toString(ProductStatus.판매중))) continue;
							int ret = ProductDAO.get().insertProductInfo(product);
							if(ret == 1) infoRet += ret;
						} else {
								copyProduct.setClass_cd3(product.getClass_cd3());
								copyProduct.setShop_cid_info(product.getShop_cid_info());
								int ret = ProductDAO.get().updateProductInfo(copyProduct);
								if(ret == 1) infoRet += ret;
						}
								
						// This reads the row again so the PRODSEQ assigned on insert is available.
						// The shop link row and the option rows below depend on it.
						copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
								
						if(copyProductIn == null) {
							product.setPRODSEQ(copyProduct.getPRODSEQ()); 
							int ret = ProductDAO.get().insertProductIn(product);
							if(ret == 1) inRet += ret;
						} else {
								//최대한 매핑할수있는 상태의 값만 변경
								copyProductIn.setClass_cd3(product.getClass_cd3());
								copyProductIn.setShop_cid_info(product.getShop_cid_info());
								copyProductIn.setGoods_nm(product.getGoods_nm());
								copyProductIn.setShopprodno(product.getShopprodno());
								copyProductIn.setDelv_r_cost(product.getDelv_r_cost());
								copyProductIn.setSaleenddt(product.getSaleenddt());
								copyProductIn.setMarket_price(product.getMarket_price());
								copyProductIn.setGoods_price(product.getGoods_price());
								copyProductIn.setGoods_consumer_price(product.getGoods_consumer_price());
								copyProductIn.setCompayny_goods_cd(product.getCompayny_goods_cd());
								copyProductIn.setSaleStatusCd(product.getSaleStatusCd());
								copyProductIn.setStdPrdYn(product.getStdPrdYn());
								copyProductIn.setStatus(product.getStatus()); 
								copyProductIn.setSendstats(product.getSendstats());
								
								// The keyword is the shop code of the first domemall whose code
								// division matches the product code's division, or "" when none
								// matches.
								String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION()
										.equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd()))).map(p -> p.getSHOPCD()).findFirst().orElse("");
								copyProductIn.setGoods_keyword(codeDivision);
								
								int ret = ProductDAO.get().updateProductIn(copyProductIn);
								if(ret == 1) inRet += ret;
						}
								
						// This reads the shop row again so a freshly inserted row supplies its
						// SENDSEQ to the option-link rows.
						copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
								
						if(product.getOPTIONS() != null) {
							for (ProductOptionDTO option : product.getOPTIONS()) {
								ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
										
								if(copyOption == null) {
									option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ())); 
									option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
									ProductDAO.get().insertOptProductInfo(option);
								} else {
									copyOption.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
									copyOption.setOPTPRODCD(option.getOPTPRODCD());
									copyOption.setOPTPRODNM(option.getOPTPRODNM());
									copyOption.setOPTSPECDES(option.getOPTSPECDES());
									copyOption.setOPTEA(option.getOPTEA());
									copyOption.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
									copyOption.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
									copyOption.setOPTADDAMT(option.getOPTADDAMT());
									copyOption.setINSERTDT(option.getINSERTDT());
									copyOption.setINSERTID(option.getINSERTID());
									copyOption.setMODIFYDT(option.getMODIFYDT());
									copyOption.setSTATUS(option.getSTATUS());
									
									ProductDAO.get().updateOptProductInfo(copyOption);
								}
										
								ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(), option.getSKUSEQ());
										
								if(copyOptionIn == null) {
									option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
									option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
									ProductDAO.get().insertOptProductIn(option);
								} else {
									copyOptionIn.setSHOPPRODNO(option.getSHOPPRODNO());
									copyOptionIn.setSHOPPRODSKU(option.getSHOPPRODSKU());
									copyOptionIn.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM());
									copyOptionIn.setOPTPRODCD(option.getOPTPRODCD());
									copyOptionIn.setOPTPRODNM(option.getOPTPRODNM());
									copyOptionIn.setOPTSPECDES(option.getOPTSPECDES());
									copyOptionIn.setOPTEA(option.getOPTEA());
									copyOptionIn.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
									copyOptionIn.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
									copyOptionIn.setOPTADDAMT(option.getOPTADDAMT());
									copyOptionIn.setINSERTDT(option.getINSERTDT());
									copyOptionIn.setINSERTID(option.getINSERTID());
									copyOptionIn.setMODIFYDT(option.getMODIFYDT());
									copyOptionIn.setSTATUS(option.getSTATUS());
									
									ProductDAO.get().updateOptProductIn(copyOptionIn);
								}
									}
								}
					}
				}
				page++;
				response.body().close();
				continue;
			}
			catch (Exception e) {
				e.printStackTrace();
				String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
				CommonProgressDialog.get().setValue(beginText.concat(errorMessage), 100);
				return new ResultProcessDTO(-1, "", 0, 0);
			}
		}
		
		CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	/**
	 * Same flow as addProcess, but the request is limited to the given product codes.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception {
		boolean flag = true;
		int page = 1;
		int infoRet = 0;
		int inRet = 0;
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		String beginText = String.format(DateHelper.getCurrentTimeString() + "[%s - %s]\r\n", shopInfo.getSHOPNM(), shopInfo.getNICKNM1());
		
		CommonProgressDialog.get().setValue(beginText.concat("쇼핑몰의 상품 데이터 추가를 진행합니다..."), 0);
		while(flag) {
			String json = getJson(shopInfo, specificCodes, page, dto.getSTART_DATE(), dto.getEND_DATE());
			MediaType mediaType = MediaType.parse("application/json");
			RequestBody body = RequestBody.create(mediaType, json);
			
			Request request = new Request.Builder()
			  .url(Host.concat("/v1/openapi/product/v1/product/list"))
			  .method("POST", body)
			  .addHeader("Content-Type", "application/json;")
			  .addHeader("Accept", "application/json")
			  .addHeader("X-Timezone", "GMT+09:00")
			  .addHeader("Accept-Language", "ko")
			  .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
			  .addHeader("Authorization", "Bearer " + shopInfo.getAPIKEY())
			  .build();
			
			OkHttpClient client = AppConfigHelper.getInstance().getOkHttpClient();

			try (Response response = client.newCall(request).execute()) {
				JsonParser parser = new JsonParser();
				JsonObject result = (JsonObject)parser.parse(response.body().string());

				if(!result.get("returnCode").getAsString().equals("0000")) {
					CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				int dataCount = result.get("dataCount").getAsInt();
				
				if(dataCount == 0) {
					CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				if(result.get("data").isJsonNull()) {
					CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
					
				JsonArray dataArr = (JsonArray)result.get("data");
				
				if(dataArr.size() == 0) {
					CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}
				
				List<ProductDTO> responseProducts = new ArrayList<>();
				
				for(int i = 0; i < dataArr.size(); i++) {
					if(ProductAddDialog.getIsCanceled()) return new ResultProcessDTO(0, "", infoRet, inRet);
					
					JsonObject data = dataArr.get(i).getAsJsonObject();
					
					// Entries are filtered again on the client by epdNo. An empty code list
					// disables this filter.
					if(specificCodes.size() > 0) {
						String specificCode = specificCodes.stream().filter(p -> p.equals(JsonHelper.jsonNullStr(data.get("epdNo")))).findFirst().orElse("");
						if(specificCode.equals("")) continue;
					}
						
					ProductDTO responseProduct = setDataBinding(shopInfo, data, domemallInfos);
					
					if(responseProduct != null) {
						responseProducts.add(responseProduct);
						CommonProgressDialog.get().setValue(beginText.concat("'" + responseProduct.getCompayny_goods_cd() + "' 불러오는중..."), 0);
					}
				}
						
				if(responseProducts.size() > 0) {
					// This message omits the page number, unlike the general import.
					CommonProgressDialog.get().setValue(beginText.concat(responseProducts.size() + "건을 DB에 저장합니다..."), 0);
							
					for (ProductDTO product : responseProducts) {
						if(ProductAddDialog.getIsCanceled()) return new ResultProcessDTO(0, "", infoRet, inRet);
						
						ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
								
						if(copyProduct == null) {
							if(!getSendStatus(product.getSaleStatusCd()).equals(Integer.toString(ProductStatus.판매중))) continue;
							int ret = ProductDAO.get().insertProductInfo(product);
							if(ret == 1) infoRet += ret;
						} else {
								copyProduct.setClass_cd3(product.getClass_cd3());
								copyProduct.setShop_cid_info(product.getShop_cid_info());
								int ret = ProductDAO.get().updateProductInfo(copyProduct);
								if(ret == 1) infoRet += ret;
						}
								
						copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
								
						if(copyProductIn == null) {
							product.setPRODSEQ(copyProduct.getPRODSEQ()); 
							int ret = ProductDAO.get().insertProductIn(product);
							if(ret == 1) inRet += ret;
						} else {
								//최대한 매핑할수있는 상태의 값만 변경
								copyProductIn.setClass_cd3(product.getClass_cd3());
								copyProductIn.setShop_cid_info(product.getShop_cid_info());
								copyProductIn.setGoods_nm(product.getGoods_nm());
								copyProductIn.setShopprodno(product.getShopprodno());
								copyProductIn.setDelv_r_cost(product.getDelv_r_cost());
								copyProductIn.setSaleenddt(product.getSaleenddt());
								copyProductIn.setMarket_price(product.getMarket_price());
								copyProductIn.setGoods_price(product.getGoods_price());
								copyProductIn.setGoods_consumer_price(product.getGoods_consumer_price());
								copyProductIn.setCompayny_goods_cd(product.getCompayny_goods_cd());
								copyProductIn.setSaleStatusCd(product.getSaleStatusCd());
								copyProductIn.setStdPrdYn(product.getStdPrdYn());
								copyProductIn.setStatus(product.getStatus()); 
								copyProductIn.setSendstats(product.getSendstats());
								
								String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION()
										.equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd()))).map(p -> p.getSHOPCD()).findFirst().orElse("");
								copyProductIn.setGoods_keyword(codeDivision);
								
								int ret = ProductDAO.get().updateProductIn(copyProductIn);
								if(ret == 1) inRet += ret;
						}
								
						copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
								
						if(product.getOPTIONS() != null) {
							for (ProductOptionDTO option : product.getOPTIONS()) {
								ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
										
								if(copyOption == null) {
									option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ())); 
									option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
									ProductDAO.get().insertOptProductInfo(option);
								} else {
									copyOption.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
									copyOption.setOPTPRODCD(option.getOPTPRODCD());
									copyOption.setOPTPRODNM(option.getOPTPRODNM());
									copyOption.setOPTSPECDES(option.getOPTSPECDES());
									copyOption.setOPTEA(option.getOPTEA());
									copyOption.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
									copyOption.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
									copyOption.setOPTADDAMT(option.getOPTADDAMT());
									copyOption.setINSERTDT(option.getINSERTDT());
									copyOption.setINSERTID(option.getINSERTID());
									copyOption.setMODIFYDT(option.getMODIFYDT());
									copyOption.setSTATUS(option.getSTATUS());
									
									ProductDAO.get().updateOptProductInfo(copyOption);
								}
										
								ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(), option.getSKUSEQ());
										
								if(copyOptionIn == null) {
									option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
									option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
									ProductDAO.get().insertOptProductIn(option);
								} else {
									copyOptionIn.setSHOPPRODNO(option.getSHOPPRODNO());
									copyOptionIn.setSHOPPRODSKU(option.getSHOPPRODSKU());
									copyOptionIn.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM());
									copyOptionIn.setOPTPRODCD(option.getOPTPRODCD());
									copyOptionIn.setOPTPRODNM(option.getOPTPRODNM());
									copyOptionIn.setOPTSPECDES(option.getOPTSPECDES());
									copyOptionIn.setOPTEA(option.getOPTEA());
									copyOptionIn.setOPTSAFESTOCK(option.getOPTSAFESTOCK());
									copyOptionIn.setOPTVERTSTOCK(option.getOPTVERTSTOCK());
									copyOptionIn.setOPTADDAMT(option.getOPTADDAMT());
									copyOptionIn.setINSERTDT(option.getINSERTDT());
									copyOptionIn.setINSERTID(option.getINSERTID());
									copyOptionIn.setMODIFYDT(option.getMODIFYDT());
									copyOptionIn.setSTATUS(option.getSTATUS());
									
									ProductDAO.get().updateOptProductIn(copyOptionIn);
								}
									}
								}
					}
				}
				page++;
				response.body().close();
				continue;
			}
			catch (Exception e) {
				e.printStackTrace();
				String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
				CommonProgressDialog.get().setValue(beginText.concat(errorMessage), 100);
				return new ResultProcessDTO(-1, "", 0, 0);
			}
		}
		
		CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	/**
	 * Builds one ProductDTO from a list entry, then calls the detail endpoint for its prices and
	 * options. Any failure is only printed, and the partly filled object is still returned, so
	 * this method never returns null.
	 */
	private ProductDTO setDataBinding(ShoppingmallDTO shopInfo, JsonObject data, List<DomemallDTO> domemallInfos) throws Exception {
		ProductDTO responseProduct = new ProductDTO();
		JsonParser parser = new JsonParser();
		
		try {
			responseProduct.setShopcd(shopInfo.getSHOPCD());
			responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
			responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());
			responseProduct.setGoods_nm(JsonHelper.jsonNullStr(data.get("spdNm")));
			responseProduct.setShopprodno(JsonHelper.jsonNullStr(data.get("spdNo")));
			responseProduct.setCompayny_goods_cd(JsonHelper.jsonNullStr(data.get("epdNo")));
			responseProduct.setInsertdt(JsonHelper.jsonNullStr(data.get("slStrtDttm")));
			responseProduct.setSaleenddt(JsonHelper.jsonNullStr(data.get("slEndDttm")));
			responseProduct.setStatus(getStatus(JsonHelper.jsonNullStr(data.get("slStatCd"))));
			responseProduct.setSendstats(getSendStatus(JsonHelper.jsonNullStr(data.get("slStatCd"))));
			responseProduct.setSaleStatusCd(getSendStatus(JsonHelper.jsonNullStr(data.get("slStatCd"))));
			// The sale-status field holds "SALE" for products on sale and the numeric send code
			// ("4000", "3000") otherwise. The insert filter in addProcess relies on this.
			if(responseProduct.getSaleStatusCd().equals("8000")) responseProduct.setSaleStatusCd("SALE");
			responseProduct.setInsertdt(JsonHelper.jsonNullStr(data.get("slStrtDttm")));
			
			String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION()
					.equals(MallCode.getDomeMallProductCodeDivision(responseProduct.getCompayny_goods_cd()))).map(p -> p.getSHOPCD()).findFirst().orElse("");
			responseProduct.setGoods_keyword(codeDivision);

			CategoryDTO category = getCategory(data);
			responseProduct.setClass_cd3(category.getCODE());
			responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
			responseProduct.setGmcategnm(category.getFULL_NAME());
			
			MediaType mediaType = MediaType.parse("application/json");
			RequestBody requestBody = RequestBody.create(mediaType, getJson(shopInfo.getAUTHKEY1(), responseProduct.getShopprodno()));

			Request request = new Request.Builder()
			  .url(Host.concat("/v1/openapi/product/v1/product/detail"))
			  .method("POST", requestBody)
			  .addHeader("Content-Type", "application/json;")
			  .addHeader("Accept", "application/json")
			  .addHeader("X-Timezone", "GMT+09:00")
			  .addHeader("Accept-Language", "ko")
			  .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
			  .addHeader("Authorization", "Bearer " + shopInfo.getAPIKEY())
			  .build();
			
			OkHttpClient client = AppConfigHelper.getInstance().getOkHttpClient();

			try (Response response = client.newCall(request).execute()) {
				JsonObject body = (JsonObject)parser.parse(response.body().string());
			
				// An error return code or a zero dataCount from the detail call aborts the
				// binding. The outer catch then leaves price and option fields unset.
				if(!body.get("returnCode").getAsString().equals("0000") || Integer.parseInt(body.get("dataCount").getAsString()) <= 0)
					throw new Exception("상품 등록시 오류가 발생하였습니다.\n");

				JsonObject dataObj = body.get("data").getAsJsonObject();
				JsonArray itmLst = (JsonArray)dataObj.get("itmLst");
					
				//옵션상품
				if(itmLst.size() > 1) {
					responseProduct.setMarket_price(JsonHelper.jsonElementNullInt(itmLst.get(0).getAsJsonObject().get("slPrc")));
					responseProduct.setGoods_price(JsonHelper.jsonElementNullInt(itmLst.get(0).getAsJsonObject().get("slPrc")));
					responseProduct.setGoods_consumer_price(JsonHelper.jsonElementNullInt(itmLst.get(0).getAsJsonObject().get("slPrc")));

					List<ProductOptionDTO> options = getOption(responseProduct, itmLst);
					responseProduct.setOPTIONS(options);
					
					String optionStr = options.stream().map(p -> p.getOPTPRODNM()).findFirst().orElse("");
					// Option names are split on "/", and only one or two parts are copied. For
					// example, "Color/Size" sets both char names, while three parts set neither.
					String[] optionNames = optionStr.split("/");
					if(optionNames.length == 1) {
						responseProduct.setChar_1_nm(optionNames[0]);
					} else if(optionNames.length == 2) {
						responseProduct.setChar_1_nm(optionNames[0]);
						responseProduct.setChar_2_nm(optionNames[1]);
					}
				} else { //일반상품
					JsonObject product = (JsonObject)itmLst.get(0);
					responseProduct.setMarket_price(JsonHelper.jsonElementNullInt(product.get("slPrc")));
					responseProduct.setGoods_price(JsonHelper.jsonElementNullInt(product.get("slPrc")));
					responseProduct.setGoods_consumer_price(JsonHelper.jsonElementNullInt(product.get("slPrc")));
					
					responseProduct.setChar_1_nm("단품");
					responseProduct.setChar_1_val("");
					responseProduct.setChar_2_nm("");
					responseProduct.setChar_2_val("");
				}
			
			} catch(Exception e) {
				throw new Exception(e);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseProduct;
	}
	
	private String getJson(ShoppingmallDTO shopInfo, int page, String startDate, String endDate) {
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		builder.append("\"trGrpCd\":\"SR\",");
		builder.append("\"pageNo\":".concat(page + ","));
		// Pages hold 100 rows. The caller advances pageNo until it gets an empty page or an error
		// code.
		builder.append("\"rowsPerPage\":100,");
		builder.append("\"trNo\":\"" + shopInfo.getAUTHKEY1() + "\",");
		builder.append("\"regStrtDttm\":\"" + DateHelper.convertToDateTime(startDate) + "\",");
		builder.append("\"regEndDttm\":\"" + DateHelper.convertToDateTime(endDate) + "\",");
		// The general listing only requests products with sale status SALE.
		builder.append("\"slStatCd\":\"SALE\"");
		builder.append("}");
		
		return builder.toString();
	}
	
	/**
	 * The requested codes become a JSON array. For example, A and B give ["A","B"], and an empty
	 * list gives [].
	 */
	private String getJson(ShoppingmallDTO shopInfo, List<String> specificCodes, int page, String startDate, String endDate) {
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		builder.append("\"trGrpCd\":\"SR\",");
		builder.append("\"trNo\":\"" + shopInfo.getAUTHKEY1() + "\",");
		builder.append("\"epdNo\": [");
		
		for(int i = 0; i < specificCodes.size(); i++) {
			builder.append("\"" + specificCodes.get(i) + "\"");
			
			if(i < specificCodes.size() - 1) {
			    builder.append(",");
			}
		}
		
		builder.append("],");		
		builder.append("\"pageNo\":".concat(page + ","));
		builder.append("\"rowsPerPage\":100,");
		builder.append("\"regStrtDttm\":\"" + DateHelper.convertToDateTime(startDate) + "\",");
		builder.append("\"regEndDttm\":\"" + DateHelper.convertToDateTime(endDate) + "\"");
		builder.append("}");
		
		return builder.toString();
	}
	
	private String getJson(String authkey, String shopprodno) {
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		builder.append("\"trGrpCd\":\"SR\", ");
		builder.append("\"trNo\":\"" + authkey + "\", ");
		builder.append("\"spdNo\":\"" + shopprodno + "\"");
		builder.append("}");
		
		return builder.toString();
	}
	
	public CategoryDTO getCategory(JsonObject data) {
		try {
			String code = JsonHelper.jsonNullStr(data.get("scatNo"));
			
			CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(code);
			
			// An unmapped shop category falls back to the fixed category code "350119000". If the
			// lookup throws, this method returns null.
			if(category == null) {
				category = CategoryDAO.get().selectCategory("350119000");
			}
			
			return category;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private List<ProductOptionDTO> getOption(ProductDTO responseProduct, JsonArray itmLst) {
		List<ProductOptionDTO> options = new ArrayList<ProductOptionDTO>();
		
		try {
			for (int i = 0; i < itmLst.size(); i++) {
				JsonObject item = itmLst.get(i).getAsJsonObject();
				
				ProductOptionDTO option = new ProductOptionDTO();
				option.setSKUSEQ(i + 1);
				option.setSHOPPRODNO(responseProduct.getShopprodno());
				option.setSHOPPRODSKU(item.get("sitmNm").getAsString());
				option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
				option.setPRODCD(responseProduct.getCompayny_goods_cd());
				// The option code is the product code plus a 1-based index. For example, "A100"
				// with its second item gives "A100-2".
				option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-" + String.valueOf(i + 1)));
				
				JsonArray itmOptLst = item.get("itmOptLst").getAsJsonArray();
				String optprodnm = "";
				String optspecdes = "";
				
				// Only one or two option axes are read. With any other count, the option name and
				// value stay empty.
				if(itmOptLst.size() == 1) {
					optprodnm = itmOptLst.get(0).getAsJsonObject().get("optNm").getAsString();
					optspecdes = itmOptLst.get(0).getAsJsonObject().get("optVal").getAsString();
				} else if(itmOptLst.size() == 2) {
					String name1 = itmOptLst.get(0).getAsJsonObject().get("optNm").getAsString();
					String name2 = itmOptLst.get(1).getAsJsonObject().get("optNm").getAsString();
					optprodnm = name1 + "/" + name2;
					
					String val1 = itmOptLst.get(0).getAsJsonObject().get("optVal").getAsString();
					String val2 = itmOptLst.get(1).getAsJsonObject().get("optVal").getAsString();
					optspecdes = val1 + "/" + val2;
				}
				
				option.setOPTPRODNM(optprodnm);
				option.setOPTSPECDES(optspecdes);
				option.setOPTSAFESTOCK(Integer.parseInt(responseProduct.getGoods_price()));
				option.setOPTVERTSTOCK(item.get("stkQty").getAsInt());
				// The additional amount is the item's price minus the base price. For example, an
				// item at 12000 with a base of 10000 gives 2000, and the first item always gives
				// 0.
				option.setOPTADDAMT(item.get("slPrc").getAsInt() - Integer.parseInt((responseProduct.getGoods_price())));
				option.setINSERTDT(responseProduct.getInsertdt());
				option.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());
				// Options with stock are marked "0", and options with zero or negative stock are
				// marked "1".
				option.setSTATUS(item.get("stkQty").getAsInt() > 0 ? "0" : "1");
				
				options.add(option);
			}
			
		} catch(Exception e) {
			e.printStackTrace();
			options = null;
		}
		
		return options;
	}
	
	/**
	 * Expired and stopped sales both map to "3". Unknown codes give "".
	 */
	private String getStatus(String status) {
		switch(status) {
		//판매중
		case "SALE":
			return "0";
		//일시 품절
		case "SOUT":
			return "1";
		//기한만료
		case "END":
			return "3";
		//판매중지
		case "STP":
			return "3";
		}
		
		return "";
	}
	
	/**
	 * Send codes are returned as strings. Expired and stopped both give "3000", and unknown codes
	 * give "".
	 */
	private String getSendStatus(String status) {
		switch(status) {
		//판매중
		case "SALE":
			return String.valueOf(ProductStatus.판매중);
		//일시 품절
		case "SOUT":
			return String.valueOf(ProductStatus.품절);
		//기한만료
		case "END":
			return String.valueOf(ProductStatus.판매종료);
		//판매중지
		case "STP":
			return String.valueOf(ProductStatus.판매종료);
		}
		
		return "";
	}

	/**
	 * Returns null for this mall.
	 */
	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes, IProgressMonitor monitor,
			ShoppingmallDTO dto) throws Exception {
		return null;
	}
}
