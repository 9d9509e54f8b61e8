package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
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
import com.qualevex.mlink.yellim.helper.DateHelper;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;
import com.qualevex.mlink.yellim.ui.ProductAddDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Imports one shop's product listing from the Toss merchant API into the local product tables: it
 * pages the list, fetches each product's detail, maps it to a ProductDTO with options, then
 * upserts master, per-shop and option rows.
 */
public class TossShoppingProductAddService  implements IProductAddProcess  {

	/**
	 * 상품정보 추가처리
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO proDto) throws Exception {
		// hasMore is cleared by the paging flag, by the start-date cutoff, or by three failed
		// pages in a row. Each ends the while loop after the current page.
		boolean hasMore = true;
		int page = 0;
		int failedPages = 0;
		int infoRet  = 0, inRet = 0;
		
		JsonObject json = new JsonObject();
		JsonParser jsonParser = new JsonParser();
		
		// 쇼핑몰 요청정보
		ShoppingmallDTO shopDto = proDto.getSHOPINFO();
		
		// 도매몰 정보
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		
		String startDate = proDto.getSTART_DATE();
		String endDate = proDto.getEND_DATE();
		
		String beginText = DateHelper.getCurrentTimeString() + "[" + shopDto.getSHOPNM() + " - " + shopDto.getNICKNM1() + "]\r\n";  // 현재시간
		
        setValue(beginText +  "쇼핑몰의 상품 데이터 추가를 진행합니다.", 0);
		
		try {
			// 4. 토스 쿠키 생성
			Map<String, String> tossCookies = LoginHelper.getTossCookies(proDto.getSHOPINFO().getSHOPPINGID(), proDto.getSHOPINFO().getPASSWORD());
			
			if (tossCookies == null) {
				throw new Exception("토스 상품 추가 작업 중, 쿠키 값을 가져오는 과정에서 오류가 발생했습니다");
			}
			
			//4-1. 고유 값(merchantId) 가져오기
			
			int merchartID = LoginHelper.getTossMerchantID(tossCookies, proDto.getSHOPINFO().getAUTHKEY1());
			
			if (merchartID == -99) {
				throw new Exception("토스 상품 추가 작업 중,  MerchantID를 가져오는 과정에서 에러가 발생하였습니다.");
			}
			
			// A cancel request returns a normal result code of 0 with the counts so far. Products
			// already written to the database are not rolled back.
			while(hasMore) {
				
				/**
				 * 쿠키가 유효하지 않다면 다시 생성후 진행
				 */
				if(!LoginHelper.tossHealthCheck(tossCookies)) {
					// If the refreshed cookies come back null, the next request is sent without
					// valid cookies. The null check above runs only once, before the loop.
					tossCookies = LoginHelper.getTossCookies(proDto.getSHOPINFO().getSHOPPINGID(), proDto.getSHOPINFO().getPASSWORD());
				}
				//5. 상품리스트 url 설정
				StringBuilder url1 = new StringBuilder();
				url1.append("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/");
				url1.append(merchartID);
				url1.append("/v1/products?page=");
				url1.append(page);
				url1.append("&size=50&reviewStatuses=&displayStatuses="); 
				
				boolean isSuccess = false; // 성공 여부 플래그
				
				/** 
				 * 3회 재시도
				 */
				for(int i = 1; i <= 3; i++) { 
					
					try {
						
						Connection.Response rs = Jsoup.connect(url1.toString())
								.cookies(tossCookies) // 목록 조회에도 쿠키가 필요할 수 있습니다.
								.method(Connection.Method.GET) // 명시적으로 GET 메서드 설정
                                .timeout(10000) // 타임아웃 설정
                                .ignoreHttpErrors(true) // HTTP 에러 코드 무시
								.ignoreContentType(true) // 응답이 JSON이므로 이 옵션을 유지합니다.
								.execute();
						
						try {
							// The response body is parsed whatever the HTTP status, because HTTP
							// errors are ignored. An error page that happens to be valid JSON
							// counts as success here and can fail later when "success" or "paging"
							// is missing. That failure goes to the outer catch and ends the whole
							// run.
							json = (JsonObject)jsonParser.parse(rs.body());
						    isSuccess = true;
						    break;
						    
						} catch (JsonSyntaxException jsonEx) {
	                        // JSON 파싱 실패에 대한 디버깅 및 로직 처리
	                        setValue((page + 1) + "페이지 - JSON 파싱 실패 (Malformed JSON): " + rs.body(), 0);
							if(i==3) {
								setValue("3번 재시도 후에도 JSON 파싱 실패 → 다음 페이지로 이동합니다.", 0);	
							}else {
								Thread.sleep(1000);
							}
	                        
	                    }
						
					} catch (IOException ioEx) {
                        // 타임아웃 또는 네트워크 I/O 에러에 대한 디버깅 및 로직 처리
                        setValue((page + 1) + "페이지 - 타임아웃 또는 I/O 오류 발생 (" + i + "회)", 0);
                        if(i==3) {
                        	setValue("3번 재시도 후에도 타임아웃 또는 I/O 오류 발생하여 다음 페이지로 이동합니다.", 0);	
                        }else {
                        	Thread.sleep(1000);
                        }
                        
                       
                    }
				}
				
                // [CONTINUE 로직]
                // 3회 모두 실패했다면 다음 페이지로 이동하고 while 루프 확인
                if (!isSuccess) {
                    // A page that fails all three attempts is skipped. Three such pages in a
                    // row end paging, because without a response hasNext cannot be read.
                    if (++failedPages == 3) {
                        hasMore = false;
                    }
                    page++;
                    continue; 
                }
                failedPages = 0;
				
				JsonObject jsonInfo = (JsonObject)json.get("success");
				JsonObject jsonPaging = (JsonObject)jsonInfo.get("paging"); // 분류는 JsonObject
				
				// 6. 응답 데이터 내용 states에 따라 데이터를 파싱하여 response 에 담아준다.
				
				if(!jsonPaging.get("hasNext").getAsBoolean()) {
					hasMore = false;
				}
				
				JsonArray jsonItems = (JsonArray)jsonInfo.get("results"); // item은 JsonArray
				
				List<ProductDTO> responseProducts = new ArrayList<>();
				
				setValue((page + 1) + "페이지 " + jsonItems.size() + "건 검색 되었습니다.", 0);
				
				for(int z = 0; z < jsonItems.size(); z++) { 
					/**
					 * 상품 등록 취소처리
					 */
					if(ProductAddDialog.getIsCanceled()) {
						return new ResultProcessDTO(0, "", infoRet, inRet); 
					}
					// 분류는 JsonObject
					JsonObject item = jsonItems.get(z).getAsJsonObject();
					
					// Only the first 10 characters of lastReviewRequestTs are kept, so a timestamp
					// such as "2024-05-01T09:30:00" becomes "2024-05-01". The comparisons below
					// are plain string comparisons, so START_DATE and END_DATE must use the same
					// zero-padded yyyy-MM-dd form.
					String lastReviewRequestDate = item.get("lastReviewRequestTs").getAsString().substring(0, 10);
					
					// Items newer than END_DATE are skipped but do not end paging, so the scan
					// continues until it passes START_DATE or runs out of pages.
					if(endDate.compareTo(lastReviewRequestDate)>=0) {
						
						// Once a product is older than START_DATE, both the item loop and the page
						// loop stop. This assumes the listing is sorted newest-first by review
						// request time; items after it on the page and all later pages are never
						// read.
						if(startDate.compareTo(lastReviewRequestDate)>0) {
							hasMore = false;
							break;
						}	 
						String goods_nm = item.get("productName").getAsString();
						setValue(beginText.concat(" '" + goods_nm + "' " + "불러오는 중..."), 0);
						ProductDTO responseProduct = new ProductDTO();
						responseProduct.setShopprodno(item.get("productId").getAsString());

						responseProduct.setGoods_nm(item.get("productName").getAsString());
						
						responseProduct.setStatus("0"); // 사용여부 
						responseProduct.setSendstats(String.valueOf(ProductStatus.판매중));  //승인상태
						StringBuilder eachUrl = new StringBuilder();
						
						// 상품 상세 조회
						eachUrl.append("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/shopping-internal/merchants/products/");
						eachUrl.append(responseProduct.getShopprodno());
						
						boolean isEachSuccess = false; // 성공 여부 플래그
						
						/**
						 * 3회 재시도
						 */
						for(int z1 = 1; z1 <= 3; z1++) {
							
							try {
								Connection.Response eachRs = Jsoup.connect(eachUrl.toString())
										.cookies(tossCookies) // 목록 조회에도 쿠키가 필요할 수 있습니다.
										.method(Connection.Method.GET) // 명시적으로 GET 메서드 설정
	                                    .timeout(10000) // 타임아웃 설정
	                                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64)")
	                                    .header("x-merchant-id", String.valueOf(merchartID))
	                                    .ignoreHttpErrors(true) // HTTP 에러 코드 무시
										.ignoreContentType(true) // 응답이 JSON이므로 이 옵션을 유지합니다.
										.followRedirects(true) 
										.execute();
								
								try {
									// 상세 내용 가져오기
									json = (JsonObject)jsonParser.parse(eachRs.body());
								    isEachSuccess = true;
								    break;
								    
								} catch (JsonSyntaxException jsonEx) {
			                        // JSON 파싱 실패에 대한 디버깅 및 로직 처리
			                        setValue("상품 상세 JSON 파싱 실패 (Malformed JSON): " + eachRs.body(), 0);
									if(z1==3) {
										setValue("3회 재시도 결과 상세 JSON 파싱 실패 - 다음 상품으로 이동합니다.", 0);	
									}else {
										Thread.sleep(1000);
									}
			                        
			                    }
							} catch (IOException ioEx) {
								// 타임아웃 또는 네트워크 I/O 에러에 대한 디버깅 및 로직 처리
		                        setValue("상품 상세 조회 타임아웃 또는 I/O 오류 발생 (" + z1 + "회) ERROR [" + ioEx + "]", 0);
		                        if(z1==3) {
		                        	setValue("3회 재시도 결과 상세 타임아웃 또는 I/O 오류 발생 다음 상품으로 이동합니다.", 0);	
		                        }else {
		                        	Thread.sleep(1000);
		                        }
		                        
		                       
		                    }
						}
						
		                // [CONTINUE 로직]
		                // 3회 모두 실패했다면 다음 
		                if (!isEachSuccess) {
		                    continue; 
		                }
						
						// A detail response that is not SUCCESS skips only this product, and
						// nothing is logged for it.
						if(!json.get("resultType").getAsString().equals("SUCCESS")) {
							continue;
						}
						
						JsonObject eachInfo = (JsonObject)json.get("success");
							
						CategoryDTO dtoCate =  CategoryDAO.get().selectShoppingMallCategory(eachInfo.get("categoryId").getAsString(),  eachInfo.get("categoryName").getAsString());
						
						// Category lookup falls back in steps: first by id and name, then by id
						// alone, then a fixed default category code. After this step dtoCate is
						// expected to be non-null for the getters below.
						if(dtoCate == null) { //카테고리 이상함 경우
							dtoCate =  CategoryDAO.get().selectShoppingMallCategory(eachInfo.get("categoryId").getAsString());
							
							if(dtoCate == null) {
								dtoCate = CategoryDAO.get().selectCategory("350119000");
							}
						}
						
						responseProduct.setClass_cd3(dtoCate.getCODE()); //카테고리
						
						//카테고리 정보 JSON 형태 생성 후 DB 저장 처리
						responseProduct.setShop_cid_info(dtoCate.getSHOPCATE_JSON());
						
						
						responseProduct.setGmcategnm(dtoCate.getFULL_NAME());
						
						// The ISO "T" separator is replaced by a space to give a "yyyy-MM-dd
						// HH:mm:ss"-style insert date. Any fraction or zone suffix is kept as it
						// is.
						responseProduct.setInsertdt(eachInfo.get("lastInspectionRequestedAt").getAsString().replace("T", " "));
						
						// Market, sale and consumer price all take the list item's price.
						// OptionSetting later measures each option's surcharge against this value.
						responseProduct.setMarket_price(item.get("price").getAsString()); // 판매가격 - 상품
						responseProduct.setGoods_price(item.get("price").getAsString()); // 판매가격 - 상품

						responseProduct.setGoods_consumer_price(item.get("price").getAsString()); // 판매가격 - 상품
						
						// 쇼핑몰 정보
						responseProduct.setShopcd(shopDto.getSHOPCD()); // 쇼핑몰 CD
						responseProduct.setShopseq(String.valueOf(shopDto.getSHOPSEQ()));
						
						responseProduct.setSHOP_USERID(shopDto.getSHOPPINGID());
						
						String company_goods_cd = "";
						
						//managementCode가 없다면 이미지내에 CompanyGoosCD를 가져온다.
						if(eachInfo == null || !eachInfo.has("managementCode") || eachInfo.get("managementCode").isJsonNull()) {
							
							// 이미지 정보 
							JsonArray jsonDeprecated = (JsonArray)eachInfo.get("images");
							
							for (int d = 0; d < jsonDeprecated.size(); d++) { 
					        	
					        	JsonObject resultDeprecated = jsonDeprecated.get(d).getAsJsonObject();
					        		
					        	String type = resultDeprecated.get("type").getAsString();
					        			         	
					        	//상세 이미지 정보에 토스 웹사이트에 등록되지않은 company goods cd 정보가 있을것으로 예상
					        	if(type.equals("DESCRIPTION_HTML")) {	        		
					        		String sellerHtml = resultDeprecated.get("sellerHtml").getAsString();    	        			        		
					        		Document doc = Jsoup.parse(sellerHtml);					    	
					        		Element ele = doc.getElementById("companygoodsCD"); 
					        		if(ele != null) {
					        			responseProduct.setCompayny_goods_cd(ele.text()); // 토스에서 별도로 상품 코드는 없고 이미지 내부에 html 형태로 정보가 있다.
					        			
					        			String codeDevision = "";
					    				codeDevision = codeDivision(responseProduct.getCompayny_goods_cd(), domemallInfos);
					    					        			
					        			responseProduct.setGoods_keyword(codeDevision);
					        		}else {
					        			
					        			responseProduct.setCompayny_goods_cd(responseProduct.getShopprodno());
						        		responseProduct.setGoods_keyword("shop0000");
						        		
					        		}
					        		
					        		break;

					        	}
					        	
					        }
							
							// This covers products with no DESCRIPTION_HTML image at all: the Toss
							// product id is used as the company code, with the "shop0000" keyword,
							// as the in-loop fallback does.
							if(responseProduct.getCompayny_goods_cd() == null) {
								responseProduct.setCompayny_goods_cd(responseProduct.getShopprodno());
				        		responseProduct.setGoods_keyword("shop0000");
							}
							
						}else {
							
							company_goods_cd = eachInfo.get("managementCode").getAsString();
							responseProduct.setCompayny_goods_cd(company_goods_cd);
							
							String codeDevision = "";
		    				codeDevision = codeDivision(responseProduct.getCompayny_goods_cd(), domemallInfos);
					        			
		        			responseProduct.setGoods_keyword(codeDevision);
							
						}
						
						//옵션 설정
						JsonArray options = (JsonArray)eachInfo.get("stocks");
						
						//프로젝트에서 상품설정 옵션이 2개까지 밖에 설정하지 않음 임시적 하게
						List<ProductOptionDTO> listOpt = OptionSetting(responseProduct, options);
						responseProduct.setOPTIONS(listOpt);
						
						responseProducts.add(responseProduct);
					}
				}
				
				/*
				 * 케이스 별 파싱하여 DB 저장 작업 필요
				 */
				if(responseProducts.size() > 0) {
					
					setValue(beginText.concat((page + 1) + " 번째 " + responseProducts.size() + "건을 DB에 저장합니다."), 0);
					
					for(ProductDTO copyProduct : responseProducts) {
						
						/**
						 * 상품 등록 취소처리
						 */
						if(ProductAddDialog.getIsCanceled()) {
							return new ResultProcessDTO(0, "", infoRet, inRet); 
						}
						
						// The product master row is keyed by company goods code, not by Toss
						// product id. Two Toss products with the same code therefore share one
						// master row.
						ProductDTO prodInfo = ProductDAO.get().selectProductInfo(copyProduct.getCompayny_goods_cd());
						
						if(prodInfo == null) { // INSERT
							
							int rst = ProductDAO.get().insertProductInfo(copyProduct);
							
							// infoRet counts master rows inserted or updated; inRet counts
							// per-shop rows. Only an affected-row count of exactly 1 is added.
							if(rst == 1) { infoRet += rst; }
							
						}else { // UPDATE
							// 카테고리와 카테고리 JSON 값 업데이트 처리
							prodInfo.setClass_cd3(copyProduct.getClass_cd3());
							prodInfo.setShop_cid_info(copyProduct.getShop_cid_info());
							
							int rst = ProductDAO.get().updateProductInfo(prodInfo);
							
							if(rst == 1) { infoRet += rst;}
						}
						
						// tb_ydma_product, in DB Processing 
						//Shopprodno기준으로 중복된 상품이 있더라도 Company_goods_cd 기준으로 같은 상품을 다시 등록하면 ProductIN 에서 중복될 수 있음
						// 프로젝트 특성 상 추가적인 재고조회 작업 및 Sendseq 를 가져오기 위한 작업이기에 필요
						prodInfo = ProductDAO.get().selectProductInfo(copyProduct.getCompayny_goods_cd());
						
						ProductDTO productIn = ProductDAO.get().selectProductIn(shopDto, prodInfo.getPRODSEQ());
						
						if(productIn == null) {
							
							copyProduct.setPRODSEQ(prodInfo.getPRODSEQ());

							int rst = ProductDAO.get().insertProductIn(copyProduct);
							
							if(rst == 1) {inRet += rst;}
							
						}else {
							// 업데이트 정보 
							productIn.setClass_cd3(copyProduct.getClass_cd3());
							productIn.setShop_cid_info(copyProduct.getShop_cid_info());
							productIn.setGoods_nm(copyProduct.getGoods_nm());
							productIn.setShopprodno(copyProduct.getShopprodno());
							productIn.setDelv_r_cost(copyProduct.getDelv_r_cost());
							productIn.setSaleenddt(copyProduct.getSaleenddt());
							productIn.setMarket_price(copyProduct.getMarket_price());
							productIn.setGoods_price(copyProduct.getGoods_price());
							productIn.setGoods_consumer_price(copyProduct.getGoods_consumer_price());
							productIn.setCompayny_goods_cd(copyProduct.getCompayny_goods_cd());
							productIn.setSaleStatusCd(copyProduct.getSaleStatusCd());
							productIn.setStdPrdYn(copyProduct.getStdPrdYn());
							productIn.setStatus(copyProduct.getStatus());
							productIn.setSendstats(copyProduct.getSendstats());
							
							// 이차도매몰 코드 변환 
							String codeDevision = codeDivision(productIn.getCompayny_goods_cd(), domemallInfos);
							
        					productIn.setGoods_keyword(codeDevision);
							
							int rst = ProductDAO.get().updateProductIn(productIn);
							
							if(rst == 1) {inRet += rst;}
						}
						
						// The per-shop row is read again so that SENDSEQ is available for option
						// rows, including after an insert.
						productIn = ProductDAO.get().selectProductIn(shopDto, prodInfo.getPRODSEQ());
						
						if(copyProduct.getOPTIONS() != null) {
							for(ProductOptionDTO optProd : copyProduct.getOPTIONS()) {
								
								// Options are matched by PRODSEQ and SKUSEQ. SKUSEQ is the stock's
								// position in the list, plus one, so reordering stocks on Toss
								// changes which stored option each one matches.
								ProductOptionDTO optProdCopy = ProductDAO.get().selectOptProductInfo(prodInfo.getPRODSEQ(), optProd.getSKUSEQ());
								
								if(optProdCopy == null) { // INSERT
									
									optProd.setPRODSEQ(Integer.parseInt(prodInfo.getPRODSEQ()));
									optProd.setCOMPAYNY_GOODS_CD(copyProduct.getCompayny_goods_cd());
									
									ProductDAO.get().insertOptProductInfo(optProd);
									
								}else{ // UPDATE
									
									optProdCopy.setCOMPAYNY_GOODS_CD(copyProduct.getCompayny_goods_cd());
									// 상품 업데이트
									optProdCopy.setOPTPRODCD(optProd.getOPTPRODCD());
									optProdCopy.setOPTPRODNM(optProd.getOPTPRODNM());
									optProdCopy.setOPTSPECDES(optProd.getOPTSPECDES());
									optProdCopy.setOPTEA(optProd.getOPTEA());
									optProdCopy.setOPTSAFESTOCK(optProd.getOPTSAFESTOCK());
									optProdCopy.setOPTVERTSTOCK(optProd.getOPTVERTSTOCK());
									optProdCopy.setOPTADDAMT(optProd.getOPTADDAMT());
									optProdCopy.setINSERTDT(optProd.getINSERTDT());
									optProdCopy.setINSERTID(optProd.getINSERTID());
									optProdCopy.setMODIFYDT(optProd.getMODIFYDT());
									optProdCopy.setSTATUS(optProd.getSTATUS());

									ProductDAO.get().updateOptProductInfo(optProdCopy);
								}
								
								ProductOptionDTO optProdInCopy = ProductDAO.get().selectOptProductIn(productIn.getSENDSEQ(), optProd.getSKUSEQ());
								
								if(optProdInCopy == null) {
									optProd.setSENDSEQ(Integer.parseInt(productIn.getSENDSEQ()));
									optProd.setPRODSEQ(Integer.parseInt(prodInfo.getPRODSEQ()));
									
									ProductDAO.get().insertOptProductIn(optProd);
								}else {
									
									optProdInCopy.setSHOPPRODNO(optProd.getSHOPPRODNO());
									optProdInCopy.setSHOPPRODSKU(optProd.getSHOPPRODSKU());
									optProdInCopy.setSHOPPRODSKU_NM(optProd.getSHOPPRODSKU_NM());
									optProdInCopy.setOPTPRODCD(optProd.getOPTPRODCD());
									optProdInCopy.setOPTPRODNM(optProd.getOPTPRODNM());
									optProdInCopy.setOPTSPECDES(optProd.getOPTSPECDES());
									optProdInCopy.setOPTEA(optProd.getOPTEA());
									optProdInCopy.setOPTSAFESTOCK(optProd.getOPTSAFESTOCK());
									optProdInCopy.setOPTVERTSTOCK(optProd.getOPTVERTSTOCK());
									optProdInCopy.setOPTADDAMT(optProd.getOPTADDAMT());
									optProdInCopy.setINSERTDT(optProd.getINSERTDT());
									optProdInCopy.setINSERTID(optProd.getINSERTID());
									optProdInCopy.setMODIFYDT(optProd.getMODIFYDT());
									optProdInCopy.setSTATUS(optProd.getSTATUS());

									ProductDAO.get().updateOptProductIn(optProdInCopy);
									
								}
								
							}
						}
						
					}
				}

				// 다음페이지 진행
				page++;
			}
		}catch(Exception ex) {
            ex.printStackTrace();
            // Any unchecked failure, such as a missing JSON field, a bad cast, a null category, or
            // a null from a DAO, ends the whole run here. The counts up to that point are returned
            // with code -1.
            String errorMessage = ex.getMessage() != null ? ex.getMessage() : "알 수 없는 오류 발생";
            setValue(beginText.concat(errorMessage), 100);
            return new ResultProcessDTO(-1, "", infoRet, inRet); // 실패 반환
        }
		
        setValue(beginText.concat("총 " + inRet + "건의 상품 데이터 추가를 완료했습니다."), 100);
        return new ResultProcessDTO(0, "", infoRet, inRet); // 성공 반환
		
	}

	// 이차 도매몰 정보 설정
	/**
	 * @param input
	 * @param domemallInfos
	 * @return
	 */
	private String codeDivision(String input, List<DomemallDTO> domemallInfos) {
    	// Returns the SHOPCD of the first wholesale mall whose CODE_DIVISION equals the division
    	// MallCode derives from the code. If none matches, it returns an empty string.
    	return domemallInfos.stream()
        		.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(input)))
        		.map(p -> p.getSHOPCD())
        		.findFirst()
        		.orElse("");
    }
    
    /** 
     * 토스 상품옵션 정보 처리 로직
     * @param responseProduct
     * @param options
     * @return 
     */
    private List<ProductOptionDTO> OptionSetting(ProductDTO responseProduct, JsonArray options) {
    	// Builds one option DTO for each stock that is not sold out. It also sets the product's
    	// char_1/char_2 names from the first stock's option group names.
    	List<ProductOptionDTO> optionList = new ArrayList<>(); //상품 옵션
    	
    	String optProdNM = "";
		String optSpecdes = "";
		
		for(int z = 0; z < options.size(); z++) {
			JsonObject stock = options.get(z).getAsJsonObject();
			JsonArray stockOption = stock.get("options").getAsJsonArray();
			
			for(int y = 0; y < stockOption.size(); y++) {
				JsonObject option = stockOption.get(y).getAsJsonObject();
				
				if(y == 0) {
					// 첫번째 옵션 without 옵션 구분자
					if(z == 0){
						// Group names come only from the first stock (z == 0). Every stock is
						// assumed to have the same option groups in the same order.
						optProdNM += option.get("groupName").getAsString();
					}
					optSpecdes += option.get("valueName").getAsString();
				}else {
					// 두번째 옵션 with 옵션 구분자
					if(z == 0){
						optProdNM += ":" + option.get("groupName").getAsString();
					}
					// With two option groups, values are joined by ':'; for example "Red" and "L"
					// give optSpecdes "Red:L". The optProdNM is built the same way, for example
					// "Color:Size".
					optSpecdes += ":" + option.get("valueName").getAsString();
				}
			}
			
			// 상품 판매 여부 체크
			if(stock.get("isSoldOut").getAsBoolean()) {
				// Sold-out stocks are dropped, but z still advances. SKUSEQ and the "-n" suffix of
				// OPTPRODCD therefore keep gaps; for example, stocks 1 and 3 remain 1 and 3.
				optSpecdes = "";
				continue;
			}
			
			ProductOptionDTO proOptDto = new ProductOptionDTO();

			proOptDto.setSHOPPRODNO(responseProduct.getShopprodno()); //상품번호
			proOptDto.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
			proOptDto.setPRODCD(responseProduct.getCompayny_goods_cd()); //회사코드와 동일
			proOptDto.setOPTPRODNM(optProdNM); //옵션명
			proOptDto.setSKUSEQ(z + 1); //옵션순번 
			proOptDto.setOPTSPECDES(optSpecdes); //옵션값
			
			proOptDto.setSHOPPRODSKU(stock.get("id").getAsString());
			proOptDto.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-" + String.valueOf(z + 1)));
			
			// 상품의 연동상태 별 재고수 처리
			proOptDto.setOPTSAFESTOCK(stock.get("remainingCount").getAsInt()); // 입고수량 => 재고수량
			proOptDto.setOPTVERTSTOCK(stock.get("remainingCount").getAsInt()); // 입고용 재고수량 => 재고수량 

			// 상품 판매 금액 체크
			int optAddAmt = stock.get("salePrice").getAsInt() - Integer.parseInt(responseProduct.getGoods_price());
			proOptDto.setOPTADDAMT(optAddAmt);
			proOptDto.setINSERTDT(responseProduct.getInsertdt());
			proOptDto.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());
			
			// 재고가 있으면 상태 "0", 없으면 "1"
			proOptDto.setSTATUS(stock.get("remainingCount").getAsInt() > 0 ? "0" : "1"); 	
			
			optionList.add(proOptDto);
			
			// 옵션 처리 중 사용된 임시 변수의 값 초기화
			optSpecdes = "";
		}
		
		// 2번째 옵션의 여부에 따른 구분분리 처리
		String[] charNm = optProdNM.split(":");
		
		if(charNm.length == 1)
		{
			responseProduct.setChar_1_nm(charNm[0]);
		}
		else{
			responseProduct.setChar_1_nm(charNm[0]);
			responseProduct.setChar_2_nm(charNm[1]);
		}
		
		return optionList;
    }

	/* (non-Javadoc)
	 * @see com.qualevex.mlink.yellim.factory.IProductAddProcess#addProcess(com.qualevex.mlink.yellim.dto.ProductAddProcessDTO, java.util.List)
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO proDto, List<String> copyGoodsCodes) throws Exception {
		// This overload returns null and does nothing. Callers must use the single-argument
		// addProcess for Toss.
		return null;
	}
	
	/**
	 * @param proDto 
	 * @param copyGoodsCodes 
	 * @param monitor 
	 * @param shop 
	 * @throws Exception 
	 * @see com.qualevex.mlink.yellim.factory.IProductAddProcess#addProcess2(com.qualevex.mlink.yellim.dto.ProductAddProcessDTO, java.util.List, org.eclipse.core.runtime.IProgressMonitor, com.qualevex.mlink.yellim.dto.ShoppingmallDTO)
	 */
	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> copyGoodsCodes, IProgressMonitor monitor,
			ShoppingmallDTO shop) throws Exception {
		return null;
	}

	/**
	 * 현 처리상태 값 설정
	 * @param str
	 */
	private void setValue(String str, int page) {
		// The int argument is passed to the progress dialog as its progress value, not a page
		// number: 0 while running, and 100 on finish or error.
		CommonProgressDialog.get().setValue(str, page);
	}
}
