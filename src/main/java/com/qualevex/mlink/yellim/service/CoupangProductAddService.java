package com.qualevex.mlink.yellim.service;

import com.coupang.openapi.sdk.Hmac;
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
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;
import com.qualevex.mlink.yellim.ui.ProductAddDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.eclipse.core.runtime.IProgressMonitor;

public class CoupangProductAddService implements IProductAddProcess {

	List<String> gosiInfo = new ArrayList<String>();

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		String pageToken = "";
		String dateTime = dto.getSTART_DATE();
		String dateTime2 = dto.getEND_DATE();
		boolean tokenFlag = true;
		int infoRet = 0;
		int inRet = 0;
		int page = 0;
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		String beginText = String.format(DateHelper.getCurrentTimeString() + "[%s - %s]\r\n", shopInfo.getSHOPNM(),
				shopInfo.getNICKNM1());
		CommonProgressDialog.get()
				.setValue(beginText + "쇼핑몰의 상품 데이터 추가를 진행합니다...", 0);
		try {

			// https://api-gateway.coupang.com/v2/providers/seller_api/apis/api/v1/marketplace/seller-products

			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products";
			String acessKey = shopInfo.getAUTHKEY1();
			String secretKey = shopInfo.getAUTHKEY2();

			String vendorid = shopInfo.getVENDORID();

			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

			LocalDate currentDate = LocalDate.parse(dateTime, formatter);
			LocalDate endDate = LocalDate.parse(dateTime2, formatter);
			// Walks one calendar day at a time from START_DATE to END_DATE inclusive, and pages
			// through each day with nextToken. Both dates must be yyyy-MM-dd, or parse throws and
			// the whole run returns -1. If START_DATE is after END_DATE, the first day is still
			// fetched before the range check is reached.
			while (true) {

				// A false flag means the current day is finished. The loop moves to the next day
				// and resets the token to empty so that day starts from its first page. The date
				// check only runs here, so every day gets at least one request.
				if (tokenFlag == false) {
					currentDate = currentDate.plusDays(1);
					pageToken = "";
					tokenFlag = true;
					if (currentDate.isAfter(endDate)) {
						break;
					}
				} else {
					page++;

					URIBuilder uriBuilder = new URIBuilder().setPath(URL).addParameter("vendorId", vendorid)
							.addParameter("nextToken", pageToken).addParameter("maxPerPage", "100")
							.addParameter("createdAt", currentDate.format(formatter)); //

					// The signature is computed over the path and query only, before scheme, host
					// and port are set. The query must be fully built at this point; any parameter
					// added after signing makes the signed text differ from the request actually
					// sent.
					String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
					uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

					// A new client is created for every page. The previous response and client are
					// closed first, and the finally block closes the ones from the last request.
					if (response != null) {
						response.close();
					}
					if (client != null) {
						client.close();
					}
					client = HttpClients.createDefault();
					HttpGet get = new HttpGet(uriBuilder.build().toString());
					get.addHeader("Authorization", authorization);
					get.addHeader("content-type", "application/json");

					response = client.execute(get);

					int status = response.getStatusLine().getStatusCode();
					response.getStatusLine().getReasonPhrase();

					if (status == 200) {
						YDMAStringUtil.Print("date " + dateTime + " token= " + pageToken);
						InputStream is = response.getEntity().getContent();
						BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
						JsonParser parser = new JsonParser();
						JsonObject resObject = (JsonObject) parser.parse(br);

						pageToken = resObject.get("nextToken").getAsString();
						// An empty nextToken means this was the last page for the day. Any other
						// value is sent back unchanged to fetch the next page of up to 100
						// products.
						if (pageToken.equals("")) {
							tokenFlag = false;
						} else {
							tokenFlag = true;
						}
						JsonArray datas = (JsonArray) resObject.get("data");

						List<ProductDTO> responseProducts = null;

						if (datas.size() > 0) {

							List<String> sellerProductId = new ArrayList<String>();

							for (int i = 0; i < datas.size(); i++) {

								JsonObject obj = (JsonObject) datas.get(i);
								String productId = obj.get("sellerProductId").getAsString();
								sellerProductId.add(productId);
							}
							if (sellerProductId.size() > 0) {
								responseProducts = getProductDetailApiSearch(sellerProductId, shopInfo, domemallInfos);

								CommonProgressDialog.get()
										.setValue(beginText + page + " 번째 " + responseProducts.size() + "건을 DB에 저장합니다...", 0);

								for (ProductDTO product : responseProducts) {

									if (ProductAddDialog.getIsCanceled()) {
										// A cancel leaves the rows already saved in place and
										// reports success (0), with the counts reached so far.
										return new ResultProcessDTO(0, "", infoRet, inRet);
									}

									// Common product rows are keyed by the vendor SKU code. A new
									// code is inserted only when the mall reports it as approved
									// (8000). A code that already exists is updated whatever its
									// status, but only its category fields are changed.
									ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
									if (copyProduct == null) {
										// 승인완료(8000) 상태인 상품만 새로 등록
										if(!getSendStatus(product.getSaleStatusCd()).equals(Integer.toString(ProductStatus.판매중))) {
											continue;
										}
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

									// The row is read again so that PRODSEQ is available for both
									// a row just inserted and one that already existed. The
									// shop-specific row and all option rows hang off this PRODSEQ.
									copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());

									// Looks up the row that links this shop to the product. Only
									// an insert or update that affects exactly one row is counted
									// in inRet.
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

										// The keyword field is set to the SHOPCD of the first
										// DomemallDTO whose code division matches the one derived
										// from the vendor SKU code. If none matches, it is set to
										// an empty string.
										String codeDivision = domemallInfos.stream() //
												.filter(p -> p.getCODE_DIVISION()
														.equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd()))) //
												.map(p -> p.getSHOPCD()) //
												.findFirst() //
												.orElse("");

										copyProductIn.setGoods_keyword(codeDivision);

										int ret = ProductDAO.get().updateProductIn(copyProductIn);
										if (ret == 1) {
											inRet += ret;
										}
									}

									// Read again to get SENDSEQ, which links each shop option row
									// to this shop product row.
									copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());

									// Options are matched by PRODSEQ plus SKUSEQ for the common
									// rows, and by SENDSEQ plus SKUSEQ for the shop rows. For each
									// key, a missing row is inserted and an existing one is
									// overwritten. Option writes are not counted in the totals.
									if (product.getOPTIONS() != null) {
										for (ProductOptionDTO option : product.getOPTIONS()) {
											ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(),
													option.getSKUSEQ());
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

											ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(),
													option.getSKUSEQ());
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
					} else {
						// Any non-200 answer ends the current day without retrying, and the loop
						// moves on to the next date.
						tokenFlag = false;
					}
				}
			}
		} catch (Exception e) {
			// Any failure ends the run with status -1 and zero counts. Rows written before the
			// failure stay in the database.
			e.printStackTrace();

			String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			CommonProgressDialog.get().setValue(
					beginText + errorMessage,
					100);
			return new ResultProcessDTO(-1, "", 0, 0);

		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					throw e;
				}
			}

			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					throw e;
				}
			}
		}

		CommonProgressDialog.get().setValue(beginText + "총 " + inRet + "건의 상품 데이터 추가를 완료했습니다.",
				100);

		return new ResultProcessDTO(0, "", infoRet, inRet);
	}

	/**
	 * Works like the date-range import, but fetches only the given vendor SKU codes. Each code is
	 * first resolved to a seller product ID, then all details are collected before anything is
	 * written.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception {

		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		int infoRet = 0;
		int inRet = 0;

		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		String beginText = String.format(DateHelper.getCurrentTimeString() + "[%s - %s]\r\n", shopInfo.getSHOPNM(),
				shopInfo.getNICKNM1());
		CommonProgressDialog.get()
				.setValue(beginText + "쇼핑몰의 상품 데이터 추가를 진행합니다...", 0);

		try {
			List<ProductDTO> responseProducts = new ArrayList<ProductDTO>();

			// Products are gathered first and saved afterwards, so a cancel during fetching writes
			// nothing. A code whose lookup is not 200 or has no data is skipped without a message.
			for (String compayny_goods_cd : specificCodes) {

				if (ProductAddDialog.getIsCanceled()) {
					return new ResultProcessDTO(0, "", infoRet, inRet);
				}

				String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/external-vendor-sku-codes/"
						+ compayny_goods_cd;

				String acessKey = shopInfo.getAUTHKEY1();
				String secretKey = shopInfo.getAUTHKEY2();

				URIBuilder uriBuilder = new URIBuilder().setPath(URL);
				// As in the date import, the signature covers the path only. The SKU code goes
				// into the path unchanged, so the text that is signed and the request that is sent
				// must match.
				String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
				uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
				if (response != null) {
					response.close();
				}
				if (client != null) {
					client.close();
				}
				client = HttpClients.createDefault();
				HttpGet get = new HttpGet(uriBuilder.build().toString());
				get.addHeader("Authorization", authorization);
				get.addHeader("content-type", "application/json");
				response = client.execute(get);
				int status = response.getStatusLine().getStatusCode();
				if (status == 200) {

					InputStream is = response.getEntity().getContent();
					BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
					JsonParser parser = new JsonParser();
					JsonObject resObject = (JsonObject) parser.parse(br);
					JsonArray datas = (JsonArray) resObject.get("data");
					if (datas.size() > 0) {
						// Only the first seller product that matches the SKU code is used. Any
						// other product sharing that code is ignored.
						JsonObject obj = (JsonObject) datas.get(0);
						String productId = obj.get("sellerProductId").getAsString();

						ProductDTO responseProduct = getProductDetailApiSearch(productId, shopInfo, domemallInfos);
						if (responseProduct != null) {
							responseProducts.add(responseProduct);
						}
					}
				}
			}

			if (responseProducts.size() > 0) {

				CommonProgressDialog.get().setValue(beginText + responseProducts.size() + "건을 DB에 저장합니다...",
						0);

				for (ProductDTO product : responseProducts) {

					if (ProductAddDialog.getIsCanceled()) {
						return new ResultProcessDTO(0, "", infoRet, inRet);
					}

					// 이전 상품정보 일치 여부 조사
					ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
					if (copyProduct == null) {
						// The same rule as the date import applies: a product not yet known is
						// only created when its status maps to 8000.
						if(!getSendStatus(product.getSaleStatusCd()).equals(Integer.toString(ProductStatus.판매중))) 
						{
							continue;
						}

						int ret = ProductDAO.get().insertProductInfo(product);
						if (ret == 1) {
							infoRet += ret;
						}

					} else {

						copyProduct.setClass_cd3(product.getClass_cd3());
						copyProduct.setShop_cid_info(product.getShop_cid_info());

						int ret = ProductDAO.get().updateProductInfo(copyProduct); // 기본공통상품 업데이트
						if (ret == 1) {
							infoRet += ret;
						}
					}

					copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd()); // re_select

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

						String codeDivision = domemallInfos.stream() //
								.filter(p -> p.getCODE_DIVISION()
										.equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd()))) //
								.map(p -> p.getSHOPCD()) //
								.findFirst() //
								.orElse("");

						copyProductIn.setGoods_keyword(codeDivision);

						int ret = ProductDAO.get().updateProductIn(copyProductIn);
						if (ret == 1) {
							inRet += ret;
						}
					}

					copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ()); // re_select

					if (product.getOPTIONS() != null) {

						for (ProductOptionDTO option : product.getOPTIONS()) {
							ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(),
									option.getSKUSEQ());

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

							ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(),
									option.getSKUSEQ());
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
		} catch (Exception e) {

			e.printStackTrace();

			String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			CommonProgressDialog.get().setValue(
					beginText + errorMessage,
					100);
			return new ResultProcessDTO(-1, "", 0, 0);

		} finally {

			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					throw e;
				}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {

					throw e;
				}
			}
		}

		CommonProgressDialog.get().setValue(beginText + "총 " + inRet + "건의 상품 데이터 추가를 완료했습니다.",
				100);

		return new ResultProcessDTO(0, "", infoRet, inRet);
	}

	/**
	 * Fetches full product details one seller product ID at a time and binds each into a
	 * ProductDTO. The result keeps the request order, minus any product whose status is not 200,
	 * whose "code" is not "SUCCESS", or whose binding throws; those are skipped. If the dialog is
	 * cancelled, the products gathered so far are returned. Any other exception returns null
	 * instead of a list.
	 */
	private List<ProductDTO> getProductDetailApiSearch(List<String> sellerProductCodes, ShoppingmallDTO shopInfo, //
			List<DomemallDTO> domemallInfos) throws Exception {
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		List<ProductDTO> responseProducts = new ArrayList<ProductDTO>();
		try {

			String acessKey = shopInfo.getAUTHKEY1();
			String secretKey = shopInfo.getAUTHKEY2();

			shopInfo.getVENDORID();

			for (String vendorSku : sellerProductCodes) {

				if (ProductAddDialog.getIsCanceled()) {
					return responseProducts;
				}

				String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/%s";
				URL = String.format(URL, vendorSku);

				URIBuilder uriBuilder = new URIBuilder().setPath(URL);
				String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
				uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

				if (response != null) {
					response.close();
				}
				if (client != null) {
					client.close();
				}
				client = HttpClients.createDefault();
				HttpGet get = new HttpGet(uriBuilder.build().toString());
				get.addHeader("Authorization", authorization);
				get.addHeader("content-type", "application/json");

				response = client.execute(get);

				int status = response.getStatusLine().getStatusCode();
				response.getStatusLine().getReasonPhrase();

				if (status == 200) {
					InputStream is = response.getEntity().getContent();
					BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

					JsonParser parser = new JsonParser();
					JsonObject resObject = (JsonObject) parser.parse(br);

					String ret = JsonHelper.jsonNullStr(resObject.get("code"));

					if (ret.equals("SUCCESS")) {

						JsonObject datas = (JsonObject) resObject.get("data");

						try {
							ProductDTO syncData = onDatabind(datas, shopInfo, domemallInfos);
							responseProducts.add(syncData);
						} catch (Exception e) {

							// 데이터 바인딩 로직의 예외 처리
							e.printStackTrace();

						}
					}

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {

			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return responseProducts;
	}

	/**
	 * Fetches the detail of a single seller product. It returns null on any exception, on a
	 * non-success code, or when binding fails, and the caller skips a null.
	 */
	private ProductDTO getProductDetailApiSearch( //
			String shopprodno, //
			ShoppingmallDTO shopInfo, //
			List<DomemallDTO> domemallInfos) throws Exception {
		ProductDTO result = null;

		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		try {

			String acessKey = shopInfo.getAUTHKEY1();
			String secretKey = shopInfo.getAUTHKEY2();

			shopInfo.getVENDORID();

			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/%s";

			URL = String.format(URL, shopprodno);

			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());
			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");

			response = client.execute(get);

			int status = response.getStatusLine().getStatusCode();
			response.getStatusLine().getReasonPhrase();

			if (status == 200) {
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(br);

				String ret = JsonHelper.jsonNullStr(resObject.get("code"));

				if (ret.equals("SUCCESS")) {

					JsonObject datas = (JsonObject) resObject.get("data");

					try {
						result = onDatabind(datas, shopInfo, domemallInfos);
					} catch (Exception e) {
						// 데이터 바인딩 로직의 예외 처리
						e.printStackTrace();

					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	/**
	 * Maps one seller-product detail object to a ProductDTO. Only the first entry of "items" feeds
	 * price, quantity and the vendor SKU code, so every item must come after it in the array. An
	 * empty "items" array makes items.get(0) throw, and the callers then drop this product.
	 */
	private ProductDTO onDatabind(JsonObject datas, ShoppingmallDTO shopInfo, List<DomemallDTO> domemallInfos)
			throws Exception {

		ProductDTO responseProduct = new ProductDTO();
		responseProduct.setImg_path22(ShopCommon.jsonElementNullStr(datas.get("productId"))); // 등록상품ID
		responseProduct.setShopprodno(ShopCommon.jsonElementNullStr(datas.get("sellerProductId"))); // 등록상품 식별번호
		responseProduct.setStatus(getStatus(ShopCommon.jsonElementNullStr(datas.get("statusName"))));
		// The status fields come from statusName through the tables below. A status name that is
		// not listed becomes an empty string in both Sendstats and SaleStatusCd.
		responseProduct.setSendstats(getSendStatus(ShopCommon.jsonElementNullStr(datas.get("statusName"))));
		responseProduct.setSaleStatusCd(getSendStatus(ShopCommon.jsonElementNullStr(datas.get("statusName"))));

		// 승인완료 상태는 코드 대신 상태명으로 저장
		if(responseProduct.getSaleStatusCd().equals("8000"))
		{
			responseProduct.setSaleStatusCd("승인완료");
		}

		// getCategory returns null when it throws, and the next line would then fail. That failure
		// is caught by the caller's per-product handler.
		CategoryDTO category = getCategory(datas, shopInfo);
		responseProduct.setClass_cd3(category.getCODE());
		responseProduct.setShop_cid_info(category.getSHOPCATE_JSON());
		responseProduct.setGmcategnm(category.getFULL_NAME());
		responseProduct.setGoods_nm(ShopCommon.jsonElementNullStr(datas.get("sellerProductName"))); // 등록상품명
		// When saleStartedAt is missing or empty, the current scheduler date is used as the insert
		// date.
		responseProduct.setInsertdt( //
				YDMATimeUtil.getLondtoDate1(
						ShopCommon.jsonElementNullStr(datas.get("saleStartedAt")).equals("")
								? YDMATimeUtil.getCurrentDateScheduler()
								: ShopCommon.jsonElementNullStr(datas.get("saleStartedAt")))); // 판매기간 시작일
		responseProduct
				.setSaleenddt(YDMATimeUtil.getLondtoDate1(ShopCommon.jsonElementNullStr(datas.get("saleEndedAt")))); // 판매기간 종료일

		JsonArray items = (JsonArray) datas.get("items");

		responseProduct.setMarket_price(ShopCommon.jsonElementNullInt(items.get(0).getAsJsonObject().get("salePrice")));
		responseProduct.setGoods_price(ShopCommon.jsonElementNullInt(items.get(0).getAsJsonObject().get("salePrice")));
		responseProduct
				.setGoods_consumer_price(ShopCommon.jsonElementNullInt(items.get(0).getAsJsonObject().get("salePrice")));
		responseProduct.setQty(ShopCommon.jsonElementNullInt(items.get(0).getAsJsonObject().get("maximumBuyCount")));
		responseProduct.setCompayny_goods_cd(
				JsonHelper.jsonNullStr(items.get(0).getAsJsonObject().get("externalVendorSku"))); // 업체상품코드(관리코드)

		// The same code-division lookup as in addProcess, so both places set the same keyword for
		// the same SKU code.
		String codeDivision = domemallInfos.stream() //
				.filter(p -> p.getCODE_DIVISION()
						.equals(MallCode.getDomeMallProductCodeDivision(responseProduct.getCompayny_goods_cd()))) //
				.map(p -> p.getSHOPCD()) //
				.findFirst() //
				.orElse("");

		responseProduct.setGoods_keyword(codeDivision);
		responseProduct.setChar_1_nm("단품");
		responseProduct.setShopcd(shopInfo.getSHOPCD());
		responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
		responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());
		String beginText = String.format(DateHelper.getCurrentTimeString() + "[%s - %s]\r\n", shopInfo.getSHOPNM(),
				shopInfo.getNICKNM1());
		CommonProgressDialog.get()
				.setValue(beginText + "'" + responseProduct.getCompayny_goods_cd() + "' 불러오는중...", 0);

		return responseProduct;
	}

	/**
	 * Resolves the mall's displayCategoryCode to a mapped category. If no mapping exists, the
	 * fixed default category "350119000" is used. Any exception, including a missing code field,
	 * returns null.
	 */
	public CategoryDTO getCategory(JsonObject data, ShoppingmallDTO shopInfo) {

		try {
			YDMAStringUtil.Print(data);

			String code = data.get("displayCategoryCode").getAsString();

			CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(code);

			// 매핑된 카테고리가 없으면 기본 카테고리 사용
			if (category == null) {
				category = CategoryDAO.get().selectCategory("350119000");
			}
			return category;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Maps the delivery charge type to a local code. Unknown values give an empty string, and a
	 * null value throws inside the switch.
	 */
	private String getDeliveryType(String status) {

		switch (status) {
		case "FREE":
			return "1";
		case "CONDITIONAL_FREE":
			return "0";
		case "CHARGE_RECEIVED":
			return "2";
		case "NOT_FREE":
			return "3";
		}

		return "";

	}

	private String setAdult(String code) {

		switch (code) {
		case "ADULT_ONLY":
			return "1";
		case "EVERYONE":
			return "0";
		}

		return "";

	}

	private String getTax(String status) {

		switch (status) {
		case "TAX":
			return "0";
		case "FREE":
			return "1";
		}

		return "";

	}

	private String setOverseas(String code) {

		switch (code) {
		case "OVERSEAS_PURCHASED":
			return "1";
		case "NOT_OVERSEAS_PURCHASED":
			return "0";
		}

		return "";

	}

	/**
	 * Maps the condition code: new is "0", and every used or refurbished grade is "1".
	 */
	private String setStatus(String code) {

		switch (code) {
		case "NEW":
			return "0";
		case "USED_BEST":
			return "1";
		case "USED_GOOD":
			return "1";
		case "USED_NORMAL":
			return "1";
		case "REFURBISHED":
			return "1";
		}

		return "";

	}

	/**
	 * Builds one option per item that has exactly one or two exposed attributes with non-empty
	 * values; all other items are skipped. SKUSEQ follows the item's position in the array, not
	 * the number of options kept. For example, if item 1 is skipped, item 2 still gets SKUSEQ 3
	 * and OPTPRODCD "<code>-3", which keeps the keys stable against stored rows. Two attributes
	 * are joined with "/", for example names "색상/사이즈" and values "빨강/L".
	 */
	private List<ProductOptionDTO> getOption(JsonArray items, ProductDTO responseProduct) {

		List<ProductOptionDTO> options = new ArrayList<ProductOptionDTO>();
		for (int i = 0; i < items.size(); i++) {

			JsonObject item = items.get(i).getAsJsonObject();
			String salePrice = item.get("salePrice").getAsString();
			String shopProdSku = item.get("sellerProductItemId").getAsString();

			JsonArray attributes = item.getAsJsonArray("attributes");

			List<String> attributeValues = new ArrayList<String>();
			List<String> attributeNames = new ArrayList<String>();

			for (int j = 0; j < attributes.size(); j++) {

				JsonObject attribute = attributes.get(j).getAsJsonObject();

				if (attribute.get("exposed").getAsString().equals("EXPOSED")) {

					String attributeValueName = attribute.get("attributeValueName").getAsString();

					if (!attributeValueName.isEmpty()) {
						attributeValues.add(attributeValueName);
						attributeNames.add(attribute.get("attributeTypeName").getAsString());
					}

				}
			}

			String optProdNm = "";
			String optSpecDes = "";

			if (attributeValues.size() == 1) {
				optProdNm = attributeNames.get(0);
				optSpecDes = attributeValues.get(0);
			} else if (attributeValues.size() == 2) {
				optProdNm = attributeNames.get(0) + "/" + attributeNames.get(1);
				optSpecDes = attributeValues.get(0) + "/" + attributeValues.get(1);
			} else {
				continue;
			}

			ProductOptionDTO option = new ProductOptionDTO();
			option.setSKUSEQ(i + 1);
			option.setSHOPPRODNO(responseProduct.getShopprodno());
			option.setSHOPPRODSKU(shopProdSku);
			option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
			option.setPRODCD(responseProduct.getCompayny_goods_cd());
			option.setOPTPRODCD(responseProduct.getCompayny_goods_cd() + "-" + (i + 1));
			option.setOPTPRODNM(optProdNm);
			option.setOPTSPECDES(optSpecDes);
			// Goods_price must be an integer string, or parseInt throws.
			option.setOPTSAFESTOCK(Integer.parseInt(responseProduct.getGoods_price()));
			option.setOPTVERTSTOCK(999);
			// The extra amount is the item price minus the first item's price. For example, 12000
			// - 10000 gives 2000, and the first item always gives 0.
			option.setOPTADDAMT(Integer.parseInt(salePrice) - Integer.parseInt(responseProduct.getGoods_price()));
			option.setINSERTDT(responseProduct.getInsertdt());
			option.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());
			option.setSTATUS("0");
			options.add(option);
		}
		return options;

	}

	/**
	 * Index 0 to 21 maps to prop_val1 to prop_val22. Any other index is ignored.
	 */
	private void setApigosi(int status, String notice, ProductDTO syncDto) {
		switch (status) {
		case 0:
			syncDto.setProp_val1(notice);
			break;
		case 1:
			syncDto.setProp_val2(notice);
			break;
		case 2:
			syncDto.setProp_val3(notice);
			break;
		case 3:
			syncDto.setProp_val4(notice);
			break;
		case 4:
			syncDto.setProp_val5(notice);
			break;
		case 5:
			syncDto.setProp_val6(notice);
			break;
		case 6:
			syncDto.setProp_val7(notice);
			break;
		case 7:
			syncDto.setProp_val8(notice);
			break;
		case 8:
			syncDto.setProp_val9(notice);
			break;
		case 9:
			syncDto.setProp_val10(notice);
			break;
		case 10:
			syncDto.setProp_val11(notice);
			break;
		case 11:
			syncDto.setProp_val12(notice);
			break;
		case 12:
			syncDto.setProp_val13(notice);
			break;
		case 13:
			syncDto.setProp_val14(notice);
			break;
		case 14:
			syncDto.setProp_val15(notice);
			break;
		case 15:
			syncDto.setProp_val16(notice);
			break;
		case 16:
			syncDto.setProp_val17(notice);
			break;
		case 17:
			syncDto.setProp_val18(notice);
			break;
		case 18:
			syncDto.setProp_val19(notice);
			break;
		case 19:
			syncDto.setProp_val20(notice);
			break;
		case 20:
			syncDto.setProp_val21(notice);
			break;
		case 21:
			syncDto.setProp_val22(notice);
			break;
		default:
			break;
		}
	}

	// 상품고시정보 조회
	private List<String> getApiGosiInfo(JsonArray arrays) throws IOException {

		List<String> result = new ArrayList<String>();

		String value = "";
		for (int i = 0; i < arrays.size(); i++) {

			JsonObject jsonObject = (JsonObject) arrays.get(i);

			value = jsonObject.get("content").getAsString();
			result.add(value);
		}

		return result;
	}

	// https://image6.coupangcdn.com/image/
	private void getApiImages(ProductDTO syncDto, int k, String image) {
		switch (k) {
		case 0:
			syncDto.setImg_path("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 1:
			syncDto.setImg_path1("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 2:
			syncDto.setImg_path2("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 3:
			syncDto.setImg_path3("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 4:
			syncDto.setImg_path4("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 5:
			syncDto.setImg_path5("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 6:
			syncDto.setImg_path6("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 7:
			syncDto.setImg_path7("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 8:
			syncDto.setImg_path8("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 9:
			syncDto.setImg_path9("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 10:
			syncDto.setImg_path10("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 11:
			syncDto.setImg_path11("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 12:
			syncDto.setImg_path12("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 13:
			syncDto.setImg_path13("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 14:
			syncDto.setImg_path14("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 15:
			syncDto.setImg_path15("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 16:
			syncDto.setImg_path16("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 17:
			syncDto.setImg_path17("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 18:
			syncDto.setImg_path18("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 19:
			syncDto.setImg_path19("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 20:
			syncDto.setImg_path20("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 21:
			syncDto.setImg_path21("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 22:
			syncDto.setImg_path22("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 23:
			syncDto.setImg_path23("https://image6.coupangcdn.com/image/".concat(image));
			break;
		case 24:
			syncDto.setImg_path24("https://image6.coupangcdn.com/image/".concat(image));
			break;
		}
	}

	/**
	 * Every review or approval state maps to "0" and deletion maps to "3". Any other name gives an
	 * empty string.
	 */
	private String getStatus(String status) {

		switch (status) {
		case "심사중":
			return "0";
		case "승인대기중":
			return "0";
		case "부분승인완료":
			return "0";
		case "승인완료":
			return "0";
		case "승인반려":
			return "0";
		case "상품삭제":
			return "3";
		}

		return "";

	}

	/**
	 * Approved maps to 8000, deleted to 2000, and every pending or rejected state to 9000. Any
	 * other name gives an empty string, which never equals "8000", so such a product is not
	 * inserted. A null status throws inside the switch.
	 */
	private String getSendStatus(String status) {

		switch (status) {
		case "심사중":
			return String.valueOf(ProductStatus.전송대기);
		case "승인대기중":
			return String.valueOf(ProductStatus.전송대기);
		case "부분승인완료":
			return String.valueOf(ProductStatus.전송대기);
		case "승인완료":
			return String.valueOf(ProductStatus.판매중);
		case "승인반려":
			return String.valueOf(ProductStatus.전송대기);
		case "상품삭제":
			return String.valueOf(ProductStatus.삭제);
		}

		return "";

	}

	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes,
			IProgressMonitor monitor, ShoppingmallDTO dto) throws Exception {
		return null;
	}

}
