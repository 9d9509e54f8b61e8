package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.config.AcessConfig;
import com.qualevex.mlink.yellim.dao.DomemallDAO;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.dto.ProductAddProcessDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductAddProcess;
import com.qualevex.mlink.yellim.helper.DateHelper;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;
import com.qualevex.mlink.yellim.ui.ProductAddDialog;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Imports one shop's Cafe24 products created in a date window into the local product tables, 100
 * per page, and reports how many product and product-in rows were written.
 */
public class Cafe24ProductAddService implements IProductAddProcess{

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO proDto) throws Exception {
		boolean flag = true;
		int i = 0;
		int start = 0;
		int end = 100;
		int infoRet = 0;
		int inRet = 0;
		ShoppingmallDTO shopInfo = proDto.getSHOPINFO();
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		

		String lastCreatedDate = proDto.getEND_DATE();
		
		String beginText = String.format(DateHelper.getCurrentTimeString()  +"[%s - %s]\r\n", shopInfo.getSHOPNM(), shopInfo.getNICKNM1());
		CommonProgressDialog.get().setValue(beginText.concat("쇼핑몰의 상품 데이터 추가를 진행합니다..."), 0);
		try {
			// Paging loop: ends when a page returns fewer than 100 items, when a page is empty, or
			// on cancel. An empty response or a product-less rate-limit reply is retried every 2
			// seconds with no retry limit; other product-less error replies end the import.
			while(flag) {
				i++;
				Response response = null;
				
				// The token is checked on every page, so a token that expires during a long import
				// is refreshed before the next request.
				if(!AcessConfig.get().checkCafe24Accesstoken(shopInfo)) { //새로운 엑세스 토큰 가져오기 실패
					throw new Exception("접근권한 획득 실패하였습니다. 사용자 API 환경설정 정보 확인 바랍니다.");
				}
				
				// The offset comes from start and the upper bound from lastCreatedDate. Both are
				// reset together further down so that paging can go past 5000 items.
				Request request = new Request.Builder()
						  .url(String.format("https://%s.cafe24api.com/api/v2/admin/products?offset=%s&limit=100&created_start_date=%s&created_end_date=%s",
								  shopInfo.getSHOPPINGID(), start, proDto.getSTART_DATE(), lastCreatedDate)) 
						  // created_start_date: 시작 시각 부터  created_end_date: 종료 시각 까지
						  
						  .addHeader("Authorization", "Bearer " + AcessConfig.ACCESSTOKEN)
						  .addHeader("Content-Type", "application/json")
						  .get()
						  .build();
				
				OkHttpClient client = new OkHttpClient();
				response = client.newCall(request).execute();
				
				// The body is read in full before close, so data is complete when parsed.
				String data = response.body().string().toString();
			
				
				response.close();

				
				if(data == null || data.isEmpty()) {
					YDMAStringUtil.Print("API 응답이 비어 있음, 2초 대기 후 재시도 예정입니다.");
					Thread.sleep(2000); // 2초 대기
					continue;
				}
				
				JsonParser jsonparser = new JsonParser();
				JsonObject jsonobject = (JsonObject) jsonparser.parse(data);
				JsonArray products = (JsonArray) jsonobject.get("products");
				
				if(products == null) {
					if(ProductAddDialog.getIsCanceled())
						return new ResultProcessDTO(0,"", infoRet, inRet);
					if(!response.isSuccessful() && response.code() != 429)
						throw new Exception("Cafe24 API 응답 오류 (" + response.code() + ")");
					YDMAStringUtil.Print("Cafe24 상품 정보가 비어 있음, 2초 대기 후 재시도 예정입니다.");
					Thread.sleep(2000); // 2초 대기
					continue;
				}
				
				// An empty page means the previous page held exactly 100 items and was the last
				// one. This returns the same counts as a normal finish.
				if(products.size() == 0) {
					CommonProgressDialog.get().setValue(beginText.concat("총 "+ inRet +"건의 상품 데이터 추가를 완료했습니다."), 100);
					return new ResultProcessDTO(0,"", infoRet, inRet);
				}
				// A short page is still processed and then ends the loop after this pass.
				if(products.size() < 100) {
					flag = false;
				}
				
				List<ProductDTO> responseProducts = new ArrayList<ProductDTO>();
				
				for ( int j=0; j < products.size(); j++)
				{
					if(ProductAddDialog.getIsCanceled())
						return new ResultProcessDTO(0,"", infoRet, inRet);
					
					JsonObject product = (JsonObject)products.get(j);
					ProductDTO responseProduct = new ProductDTO();
					responseProduct.setShopcd(shopInfo.getSHOPCD());
					responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
					responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());
					responseProduct.setGoods_nm(ShopCommon.jsonElementNullStr(product.get("product_name")));
					responseProduct.setShopprodno(ShopCommon.jsonElementNullStr(product.get("product_no")));
					
					// Only the first 10 characters, the yyyy-MM-dd date part, are kept. A value of
					// 10 characters or fewer falls back to the scheduler's current date.
					if(ShopCommon.jsonElementNullStr(product.get("created_date")).length() > 10) {
						responseProduct.setInsertdt(YDMATimeUtil.getLondtoDate1(ShopCommon.jsonElementNullStr(product.get("created_date")).substring(0, 10)));
					}
					else {
						responseProduct.setInsertdt(YDMATimeUtil.getLondtoDate1(YDMATimeUtil.getCurrentDateScheduler()));
					}
					
					if(ShopCommon.jsonElementNullStr(product.get("created_end_date")).length() > 10) {
						responseProduct.setSaleenddt(ShopCommon.jsonElementNullStr(product.get("created_end_date")).substring(0, 10));
					}
					else {
						responseProduct.setSaleenddt("");
					}
									
					// supply_price is truncated toward zero: 1990.7 becomes 1990. The same value
					// fills the market, sale and consumer prices. A product with no supply_price
					// throws here and ends the whole import through the catch below.
					int price = (int) product.get("supply_price").getAsDouble();
					responseProduct.setMarket_price(String.valueOf(price));
					responseProduct.setGoods_price(String.valueOf(price));
					responseProduct.setGoods_consumer_price(String.valueOf(price));					
					responseProduct.setCompayny_goods_cd(ShopCommon.jsonElementNullStr(product.get("custom_product_code")));
										
					
					//판매상태
					if(ShopCommon.jsonElementNullStr(product.get("selling")).equals("T")) 
					{						
						// Selling "T" maps to sale status 8000 and status 0. Anything else,
						// including a missing field, maps to 3000 and status 2.
						responseProduct.setSaleStatusCd("8000");
						responseProduct.setStatus("0");
						responseProduct.setSendstats(String.valueOf(ProductStatus.판매중));
					}
					else
					{
						responseProduct.setSaleStatusCd("3000");
						responseProduct.setStatus("2");
						responseProduct.setSendstats(String.valueOf(ProductStatus.판매종료));
					}
					
					// The keyword is the SHOPCD of the first domemall entry whose CODE_DIVISION
					// matches the division of the custom product code, or "" when none matches.
					String codeDivision = domemallInfos.stream()
							.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(responseProduct.getCompayny_goods_cd())))
							.map(p -> p.getSHOPCD())
							.findFirst()
							.orElse(""); 
					responseProduct.setGoods_keyword(codeDivision); //고객사아이템키워드
					
					responseProducts.add(responseProduct);
					CommonProgressDialog.get().setValue(beginText.concat("'" + responseProduct.getCompayny_goods_cd() + "' 불러오는중..."), 0);
				}
				
				
				if(responseProducts.size() > 0)
				{
					CommonProgressDialog.get().setValue(beginText.concat(i + " 번째 "+ responseProducts.size() +"건을 DB에 저장합니다..."), 0);
					
					for (ProductDTO product : responseProducts)
					{
						if(ProductAddDialog.getIsCanceled())
							return new ResultProcessDTO(0,"", infoRet, inRet);
						
						// << PRODUCT >> ----------------------------------------------------------------------------
						ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						
						if(copyProduct == null) {							
							// A new product row is created only for status 8000. Unsold products
							// with no existing row are skipped entirely, including their
							// product-in and option rows.
							if(product.getSaleStatusCd().equals(Integer.toString(ProductStatus.판매중))) { // 판매상태가 8000 일 경우에만 새로 추가
								int ret = ProductDAO.get().insertProductInfo(product);
								if(ret == 1) {
									infoRet+=ret;
								}
							}
							else {
								continue;
							}								
						}
						else {
							// An existing product row gets only class_cd3 and shop_cid_info
							// updated from the response.
							if(product.getClass_cd3() != null)
								copyProduct.setClass_cd3(product.getClass_cd3());
							if(product.getShop_cid_info() != null)
								copyProduct.setShop_cid_info(product.getShop_cid_info()); 
							int ret = ProductDAO.get().updateProductInfo(copyProduct);
							if(ret == 1) {
								infoRet+=ret;
							}
						}		
						
						// 마지막에 저장한 상품 코드로 다시 쿼리 가져옴
						copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						
						// << PRODUCT_IN >> -------------------------------------------------------------------------
						ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
						if(copyProductIn == null) {
							product.setPRODSEQ(copyProduct.getPRODSEQ()); 
							int ret = ProductDAO.get().insertProductIn(product);
							if(ret == 1) {
								inRet+=ret;
							}							
						}
						else {
							if(product.getClass_cd3() != null)
								copyProductIn.setClass_cd3(product.getClass_cd3());
							if(product.getShop_cid_info() != null)
								copyProductIn.setShop_cid_info(product.getShop_cid_info());
							copyProductIn.setGoods_nm(product.getGoods_nm());
							copyProductIn.setShopprodno(product.getShopprodno());
							if(product.getDelv_r_cost() != null)
								copyProductIn.setDelv_r_cost(product.getDelv_r_cost());
							copyProductIn.setSaleenddt(product.getSaleenddt());
							copyProductIn.setMarket_price(product.getMarket_price());
							copyProductIn.setGoods_price(product.getGoods_price());
							copyProductIn.setGoods_consumer_price(product.getGoods_consumer_price());
							copyProductIn.setCompayny_goods_cd(product.getCompayny_goods_cd());
							copyProductIn.setSaleStatusCd(product.getSaleStatusCd());
							if(product.getStdPrdYn() != null)
								copyProductIn.setStdPrdYn(product.getStdPrdYn());
							copyProductIn.setStatus(product.getStatus());
							copyProductIn.setSendstats(product.getSendstats());	
							
							// Recomputed with the same rule as above, so the update carries the
							// same keyword as the new DTO.
							String codeDivision = domemallInfos.stream()
									.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
									.map(p -> p.getSHOPCD())
									.findFirst()
									.orElse(""); //첫번째 값이거나 없으면 ""
							copyProductIn.setGoods_keyword(codeDivision); //고객사아이템키워드

							int ret = ProductDAO.get().updateProductIn(copyProductIn);
							if(ret == 1) {
								inRet+=ret;
							}
						}		

						// 마지막에 저장한 상품 In 코드로 다시 쿼리 가져옴
						copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
						
						
						// << OPT_PRODUCT >> ------------------------------------------------------------------------
						if(product.getOPTIONS() != null)
						{
							for (ProductOptionDTO option : product.getOPTIONS())
							{
								ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
								if(copyOption == null) {
									option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
									option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
									ProductDAO.get().insertOptProductInfo(option);
								}
								else {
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
								}
								else {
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
				
				// end is the page size. With start counting 0, 100, …, 4900, the offset is reset
				// once it reaches 5000.
				start += end;
								
				if(start >= 5000) {
					start = 0;
					// After 5000 items the window's upper bound moves to the created_date of the
					// last product on this page, and paging restarts at offset 0. Products that
					// share that timestamp can be fetched again.
					JsonObject lastProduct = products.get(products.size() - 1).getAsJsonObject();
					lastCreatedDate = lastProduct.get("created_date").getAsString(); // 마지막 상품의 생성일자를 가져와서 해당 날짜까지 다시 조회
				}						
			}
		}
		catch (Exception e)
		{
			// Any failure, including a token failure, returns code -1 with zero counts, discarding
			// the counts already written.
			e.printStackTrace();
			
			String errorMessage = (e.getMessage() != null) ? e.getMessage() : "알 수 없는 오류 발생";
			CommonProgressDialog.get().setValue(beginText.concat(errorMessage), 100);
			return new ResultProcessDTO(-1,"", 0, 0);
		}
		
		CommonProgressDialog.get().setValue(beginText.concat("총 "+ inRet +"건의 상품 데이터 추가를 완료했습니다."), 100);
		return new ResultProcessDTO(0,"", infoRet, inRet);
	}
	
	/**
	 * Keeps only the local date of an ISO-8601 offset timestamp: "2020-01-02T10:00:00+09:00" gives
	 * "2020-01-02". A string without an offset throws DateTimeParseException.
	 */
	public static String formatDate(String isoDate) {
        OffsetDateTime dateTime = OffsetDateTime.parse(isoDate);
        return dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO proDto, List<String> specificCodes) throws Exception {
		return null;
	}

	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes,
			IProgressMonitor pm, ShoppingmallDTO dto) throws Exception {
		return null;
	}

}
