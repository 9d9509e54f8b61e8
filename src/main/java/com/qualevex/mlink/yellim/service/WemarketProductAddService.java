package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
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
import com.qualevex.mlink.yellim.helper.AppConfigHelper;
import com.qualevex.mlink.yellim.helper.DateHelper;
import com.qualevex.mlink.yellim.helper.JsonHelper;
import com.qualevex.mlink.yellim.protocol.WemarketProductResponse;
import com.qualevex.mlink.yellim.protocol.WemarketResponse;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;
import com.qualevex.mlink.yellim.ui.ProductAddDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * imports wemarket products for one shop into the local product tables.
 */
public class WemarketProductAddService implements IProductAddProcess {
	private final static String Host = "http://api.shopapi.example:8082/";
	
	/**
	 * pages through the product list, enriches each item with a detail call, and upserts product
	 * info, per-shop rows and both option levels. infoRet counts info rows and inRet per-shop
	 * rows, each only when the DAO reports exactly one affected row.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {
		boolean flag = true;
		int start = 1;
		int infoRet = 0;
		int inRet = 0;
		String startdt = "";

		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();

		String beginText = String.format(DateHelper.getCurrentTimeString() + "[%s - %s]\r\n", shopInfo.getSHOPNM(), shopInfo.getNICKNM1());
		CommonProgressDialog.get().setValue(beginText.concat("쇼핑몰의 상품 데이터 추가를 진행합니다..."), 0);
		try {
			int month = YDMATimeUtil.getMonthsDifference(dto.getSTART_DATE(), dto.getEND_DATE()); 
			for (int i = 0; i <= month; i++) {
				flag = true;
				start = 1;
				if (i == 0) {
					startdt = dto.getSTART_DATE();
					YDMATimeUtil.getEndofMonth(dto.getSTART_DATE());
				} else if (i == month) {
					startdt = YDMATimeUtil.getStartofMonth(dto.getEND_DATE());
					dto.getEND_DATE();
				} else {
					startdt = YDMATimeUtil.getNextMonthStartDay(dto.getSTART_DATE(), i);
					YDMATimeUtil.getEndofMonth(startdt);
				}
				
				// the loop ends only through a return (empty page or cancel) or an exception.
				while (flag) {
					ObjectMapper mapper = new ObjectMapper();

					String url = Host.concat(String.format("wemarket/api/v1/getProductList?%s",
							new StringBuilder().append("startDate=").append(dto.getSTART_DATE()).append("&").append("endDate=").append(dto.getEND_DATE()).append("&").append("currentPage=").append(start).toString()));
					OkHttpClient client = AppConfigHelper.getInstance().getOkHttpClient();

					Request request = new Request.Builder()
				    .url(url)
				    .method("GET", null)
				    .addHeader("apiKey", shopInfo.getAPIKEY())
				    .addHeader("application", "json;charset=UTF-8")
				    .addHeader("Accept", "application/json")
				    .addHeader("Content-Type", "application/json")
				    .build();
					
					Response response = client.newCall(request).execute();
					String data = response.body().string().toString();
					
					WemarketResponse productData = mapper.readValue(data, WemarketResponse.class);
					
					// only result code "200" is processed. Any other code falls through to the
					// next page number.
					if (productData.getResultCode().equals("200")) {
						// an empty page ends the whole run and returns the counts gathered so far.
						if (productData.getData().getList().size() == 0) {
							CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
							return new ResultProcessDTO(0, "", infoRet, inRet);
						}
						
						List<ProductDTO> responseProducts = new ArrayList<>();
						
						for (WemarketProductResponse item : productData.getData().getList()) {
							// cancelling returns code 0 with the partial counts, so the result
							// code does not distinguish a cancel from a finished run.
							if (ProductAddDialog.getIsCanceled()) {
								return new ResultProcessDTO(0, "", infoRet, inRet);
							}
							
							// a null from setDataBinding means the detail call or parse failed,
							// and the item is dropped without a message.
							ProductDTO responseProduct = setDataBinding(shopInfo, item, domemallInfos);
							if (responseProduct != null) {
								responseProducts.add(responseProduct);
								CommonProgressDialog.get().setValue(beginText.concat("'" + responseProduct.getCompayny_goods_cd() + "' 불러오는중..."), 0);
							}
						}
						
						if (responseProducts.size() > 0) {
							CommonProgressDialog.get().setValue(beginText.concat(start + " 번째 " + responseProducts.size() + "건을 DB에 저장합니다..."), 0);
							for (ProductDTO product : responseProducts) {
								if (ProductAddDialog.getIsCanceled()) {
									return new ResultProcessDTO(0, "", infoRet, inRet);
								}
								
								// product info is shared across shops and keyed by the seller
								// product code. An existing row only gets its category fields
								// refreshed, and every other stored field is kept.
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
								
								// re-read after the insert or update so copyProduct carries the
								// PRODSEQ from the database. If the insert created no row,
								// copyProduct is null here, and the NullPointerException ends the
								// run with -1.
								copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
								// the per-shop row is keyed by the shop and the shared PRODSEQ.
								// Each shop gets its own copy of one product.
								ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
								if (copyProductIn == null) {
									product.setPRODSEQ(copyProduct.getPRODSEQ());
									int ret = ProductDAO.get().insertProductIn(product);
									if (ret == 1) {
										inRet += ret;
									}
								} else {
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
									
									// the goods keyword is the SHOPCD of the first domemall entry
									// whose code division matches the one derived from the seller
									// code, or "" when none matches.
									String codeDivision = domemallInfos.stream()
											.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
											.map(p -> p.getSHOPCD())
											.findFirst().orElse("");
									copyProductIn.setGoods_keyword(codeDivision);
									
									int ret = ProductDAO.get().updateProductIn(copyProductIn);
									if (ret == 1) {
										inRet += ret;
									}
								}
								
								// re-read so a per-shop row inserted just above supplies its
								// SENDSEQ to the option rows below.
								copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
								
								if (product.getOPTIONS() != null) {
									for (ProductOptionDTO option : product.getOPTIONS()) {
										// option rows are keyed by PRODSEQ plus SKUSEQ, and SKUSEQ
										// is only the 1-based position in the marketplace option
										// list. If the marketplace reorders its options, the
										// incoming values are written over different existing
										// rows.
										ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
										if (copyOption == null) {
											// PRODSEQ and SENDSEQ are stored as strings and must
											// parse as integers. A NumberFormatException ends the
											// run with -1.
											option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
											option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
											
											// option inserts and updates are not counted in
											// infoRet or inRet.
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
										if (copyOptionIn == null) {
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
					}

					start++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			
			String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			CommonProgressDialog.get().setValue(beginText.concat(errorMessage), 100);
			return new ResultProcessDTO(-1, "", 0, 0);
		}
		
		CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception {
		boolean flag = true;
		int start = 1;
		int infoRet = 0;
		int inRet = 0;
		String startdt = "";

		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();

		String beginText = String.format(DateHelper.getCurrentTimeString() + "[%s - %s]\r\n", shopInfo.getSHOPNM(), shopInfo.getNICKNM1());
		CommonProgressDialog.get().setValue(beginText.concat("쇼핑몰의 상품 데이터 추가를 진행합니다..."), 0);
		try {
			int month = YDMATimeUtil.getMonthsDifference(dto.getSTART_DATE(), dto.getEND_DATE()); 
			for (int i = 0; i <= month; i++) {
				flag = true;
				start = 1;
				if (i == 0) {
					startdt = dto.getSTART_DATE();
					YDMATimeUtil.getEndofMonth(dto.getSTART_DATE());
				} else if (i == month) {
					startdt = YDMATimeUtil.getStartofMonth(dto.getEND_DATE());
					dto.getEND_DATE();
				} else {
					startdt = YDMATimeUtil.getNextMonthStartDay(dto.getSTART_DATE(), i);
					YDMATimeUtil.getEndofMonth(startdt);
				}
				
				while (flag) {
					ObjectMapper mapper = new ObjectMapper();

					String url = Host.concat(String.format("wemarket/api/v1/getProductList?%s",
							new StringBuilder().append("startDate=").append(dto.getSTART_DATE()).append("&").append("endDate=").append(dto.getEND_DATE()).append("&").append("currentPage=").append(start).toString()));
					OkHttpClient client = AppConfigHelper.getInstance().getOkHttpClient();

					Request request = new Request.Builder()
				    .url(url)
				    .method("GET", null)
				    .addHeader("apiKey", shopInfo.getAPIKEY())
				    .addHeader("application", "json;charset=UTF-8")
				    .addHeader("Accept", "application/json")
				    .addHeader("Content-Type", "application/json")
				    .build();
					
					Response response = client.newCall(request).execute();
					String data = response.body().string().toString();
					
					WemarketResponse productData = mapper.readValue(data, WemarketResponse.class);
					
					if (productData.getResultCode().equals("200")) {
						if (productData.getData().getList().size() == 0) {
							CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
							return new ResultProcessDTO(0, "", infoRet, inRet);
						}
						
						List<ProductDTO> responseProducts = new ArrayList<>();
						
						for (WemarketProductResponse item : productData.getData().getList()) {
							if (ProductAddDialog.getIsCanceled()) {
								return new ResultProcessDTO(0, "", infoRet, inRet);
							}
							
							ProductDTO responseProduct = setDataBinding(shopInfo, item, domemallInfos);
							// the filter compares seller product codes, which only the detail call
							// inside setDataBinding provides. Every listed item therefore costs
							// one extra request, even when it is then skipped.
							if (responseProduct != null && specificCodes.size() > 0) {
								String specificCode = specificCodes.stream()
										.filter(p -> p.equals(responseProduct.getCompayny_goods_cd()))
										.findFirst().orElse("");
								
								if (specificCode.equals("")) {
									continue;
								}
							}
							
							if (responseProduct != null) {
								responseProducts.add(responseProduct);
								CommonProgressDialog.get().setValue(beginText.concat("'" + responseProduct.getCompayny_goods_cd() + "' 불러오는중..."), 0);
							}
						}
						
						if (responseProducts.size() > 0) {
							CommonProgressDialog.get().setValue(beginText.concat(responseProducts.size() + "건을 DB에 저장합니다..."), 0);
							for (ProductDTO product : responseProducts) {
								if (ProductAddDialog.getIsCanceled()) {
									return new ResultProcessDTO(0, "", infoRet, inRet);
								}
								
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
								
								copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
								ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
								if (copyProductIn == null) {
									product.setPRODSEQ(copyProduct.getPRODSEQ());
									int ret = ProductDAO.get().insertProductIn(product);
									if (ret == 1) {
										inRet += ret;
									}
								} else {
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
									
									String codeDivision = domemallInfos.stream()
											.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
											.map(p -> p.getSHOPCD())
											.findFirst().orElse("");
									copyProductIn.setGoods_keyword(codeDivision);
									
									int ret = ProductDAO.get().updateProductIn(copyProductIn);
									if (ret == 1) {
										inRet += ret;
									}
								}
								
								copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
								
								if (product.getOPTIONS() != null) {
									for (ProductOptionDTO option : product.getOPTIONS()) {
										ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
										if (copyOption == null) {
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
										if (copyOptionIn == null) {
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
					}

					start++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			
			String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			CommonProgressDialog.get().setValue(beginText.concat(errorMessage), 100);
			return new ResultProcessDTO(-1, "", 0, 0);
		}
		
		CommonProgressDialog.get().setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
	
	/**
	 * combines one list item with a detail request per product. It returns null on any failure,
	 * and callers skip null products. All three price fields take the same salePrice.
	 */
	public ProductDTO setDataBinding(ShoppingmallDTO shopInfo, WemarketProductResponse item, List<DomemallDTO> domemallInfos) {
		ProductDTO responseProduct = new ProductDTO();
		JsonParser parser = new JsonParser();
		
		try {
			responseProduct.setShopcd(shopInfo.getSHOPCD());
			responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
			responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());
			
			responseProduct.setGoods_nm(item.getProductName());
			responseProduct.setShopprodno(String.valueOf(item.getProductNo()));
			// an empty sale start date falls back to the current time. A null one throws, and the
			// product becomes null.
			responseProduct.setInsertdt(item.getSaleStartDate().equals("") ? YDMATimeUtil.getCurrentTimeByYDFormat() : item.getSaleStartDate());
			responseProduct.setSaleenddt(item.getSaleEndDate());
			
			responseProduct.setMarket_price(String.valueOf(item.getSalePrice()));
			responseProduct.setGoods_price(String.valueOf(item.getSalePrice()));
			responseProduct.setGoods_consumer_price(String.valueOf(item.getSalePrice()));
			
			responseProduct.setSaleStatusCd(item.getProductStatusName());
			responseProduct.setStatus(getStatus(item.getProductStatusName()));
			responseProduct.setSendstats(getSendStatus(item.getProductStatusName()));

			OkHttpClient client = AppConfigHelper.getInstance().getOkHttpClient();
			
			
			Request request = new Request.Builder()
					.url(Host.concat(String.format("wemarket/api/v1/getProductAPI?%s",
							new StringBuilder().append("productNo=").append(responseProduct.getShopprodno()).toString())))
				    .method("GET", null)
				    .addHeader("apiKey", shopInfo.getAPIKEY())
				    .addHeader("application", "json;charset=UTF-8")
				    .addHeader("Accept", "application/json")
				    .addHeader("Content-Type", "application/json")
				    .build();
			
			try (Response response = client.newCall(request).execute()) {
				String body =  response.body().string().toString();

				// a missing "data", "etc", "basic" or "option" section raises an exception. The
				// outer catch turns it into a null result, and the item is skipped.
				JsonObject bodyObj = (JsonObject)parser.parse(body);
				JsonObject dataObj = (JsonObject)bodyObj.get("data");
				
				JsonObject etc = (JsonObject)dataObj.get("etc");
				responseProduct.setCompayny_goods_cd(etc.get("sellerProductCode").getAsString());
				
				String codeDivision = domemallInfos.stream()
						.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(etc.get("sellerProductCode").getAsString())))
						.map(p -> p.getSHOPCD())
						.findFirst().orElse("");
				
				responseProduct.setGoods_keyword(codeDivision);
				
				JsonObject basic = (JsonObject) dataObj.get("basic");
				
				// getCategory returns null on a lookup failure, and the NullPointerException on
				// the next line also ends in a null product.
				CategoryDTO category = getCategory(basic);
				
				responseProduct.setClass_cd3(category.getCODE());
				responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
				responseProduct.setGmcategnm(category.getFULL_NAME());
								
				JsonObject optionObj = (JsonObject) dataObj.get("option");
				// with options present, the first option name is split on "/" into the
				// characteristic names. For example, "색상/사이즈" gives char_1 "색상" and char_2 "사이즈".
				// An empty name splits to [""], so char_1 becomes "".
				if (optionObj.get("selectOptionDepth").getAsInt() > 0) {
					List<ProductOptionDTO> options = getOption(responseProduct, optionObj);
					responseProduct.setOPTIONS(options);
					
					String optionName = options.stream().map(p -> p.getOPTPRODNM()).findFirst().orElse("");
					String[] optionNames = optionName.split("/");
					
					if (optionNames.length == 1) {
						responseProduct.setChar_1_nm(optionNames[0]);
					} else if (optionNames.length == 2) {
						responseProduct.setChar_1_nm(optionNames[0]);
						responseProduct.setChar_2_nm(optionNames[1]);
					}
				} else {
					// a depth of 0 or below marks the product as a single item with empty
					// characteristic values.
					responseProduct.setChar_1_nm("단품");
					responseProduct.setChar_1_val("");
					responseProduct.setChar_2_nm("");
					responseProduct.setChar_2_val("");
				}
			} catch (IOException e) {
				e.printStackTrace();
				responseProduct = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			responseProduct = null;
		}
		
		return responseProduct;
	}
	
	/**
	 * three-step lookup: code with last name, then code alone, then a fixed default category. It
	 * returns null only when a lookup throws.
	 */
	public CategoryDTO getCategory(JsonObject basic) {
		try {
			String code = JsonHelper.jsonNullStr(basic.get("dcateCode"));
			String lastName = JsonHelper.jsonNullStr(basic.get("dcateName"));
			
			CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(code, lastName);
			if (category == null) {
				category = CategoryDAO.get().selectShoppingMallCategory(code);
				if (category == null) {
					// fall back to a fixed default category
					category = CategoryDAO.get().selectCategory("350119000");
				}
			}
			
			return category;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * builds one option per entry of selectOptionValueList, or returns null if any entry fails to
	 * parse. A null return makes setDataBinding return null, so the product is skipped.
	 */
	private List<ProductOptionDTO> getOption(ProductDTO responseProduct, JsonObject optionObj) {
		List<ProductOptionDTO> options = new ArrayList<>();
		
		try {
			JsonArray selectOptionValueListArr = optionObj.get("selectOptionValueList").getAsJsonArray();
			for (int i = 0; i < selectOptionValueListArr.size(); i++) {
				JsonObject selectOptionValue = selectOptionValueListArr.get(i).getAsJsonObject();
				ProductOptionDTO option = new ProductOptionDTO();
				
				// SKUSEQ and the code suffix are both 1-based. For seller code "ABC", the second
				// entry gets SKUSEQ 2 and "ABC-2" as both SHOPPRODSKU and OPTPRODCD.
				option.setSKUSEQ(i + 1);
				option.setSHOPPRODNO(responseProduct.getShopprodno());
				option.setSHOPPRODSKU(responseProduct.getCompayny_goods_cd().concat("-").concat(String.valueOf(i + 1)));
				option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
				option.setPRODCD(responseProduct.getCompayny_goods_cd());
				option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-").concat(String.valueOf(i + 1)));
				
				String optprodnm = "";
				String optspecdes = "";
				// depth 1 uses title1/value1, and depth 2 joins both parts with "/". Any other
				// depth leaves the name and spec empty.
				if (optionObj.get("selectOptionDepth").getAsInt() == 1) {
					optprodnm = optionObj.get("selectOptionTitle1").getAsString();
					optspecdes = selectOptionValue.get("optionValue1").getAsString();
				} else if (optionObj.get("selectOptionDepth").getAsInt() == 2) {
					String name1 = optionObj.get("selectOptionTitle1").getAsString();
					String name2 = optionObj.get("selectOptionTitle2").getAsString();
					optprodnm = new StringBuilder().append(name1).append("/").append(name2).toString();

					String val1 = selectOptionValue.get("optionValue1").getAsString();
					String val2 = selectOptionValue.get("optionValue2").getAsString();
					optspecdes = new StringBuilder().append(val1).append("/").append(val2).toString();
				}
				
				option.setOPTPRODNM(optprodnm);
				option.setOPTSPECDES(optspecdes);
				
				option.setOPTSAFESTOCK(Integer.parseInt(responseProduct.getGoods_price()));
				option.setOPTVERTSTOCK(selectOptionValue.get("stockCount").getAsInt());
				option.setOPTADDAMT(selectOptionValue.get("optAddPrice").getAsInt());
				
				option.setINSERTDT(responseProduct.getInsertdt());
				option.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());
				// status is "0" when stock is positive and "1" at zero or below.
				option.setSTATUS(selectOptionValue.get("stockCount").getAsInt() > 0 ? "0" : "1");
				
				options.add(option);		
			}
		} catch (Exception e) {
			e.printStackTrace();
			options = null;
		}
		
		return options;		
	}
	
	/**
	 * both "판매중" and "판매대기" map to "0", and unknown names map to "". A null name throws in the
	 * switch, and the product becomes null.
	 */
	private String getStatus(String status) {
		switch (status) {
		case "판매중": return "0";
		case "판매중지": return "1";
		case "판매종료": return "3";
		case "판매대기": return "0";
		default: return "";
		}
	}
	
	/**
	 * unknown status names map to "".
	 */
	private String getSendStatus(String status) {
		switch (status) {
		case "판매중": return String.valueOf(ProductStatus.판매중);
		case "판매중지": return String.valueOf(ProductStatus.품절);
		case "판매종료": return String.valueOf(ProductStatus.판매종료);
		case "판매대기": return String.valueOf(ProductStatus.전송대기);
		default: return "";
		}
	}

	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto,
			List<String> specificCodes, IProgressMonitor monitor,
			ShoppingmallDTO dto) throws Exception {
		return null;
	}
}
