package com.qualevex.mlink.yellim.service;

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
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Connection.Method;
import org.jsoup.Connection.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MelchiProductAddService implements IProductAddProcess
{
	public MelchiProductAddService()
	{

	}
	
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception { 
		int page = 1;
		int infoRet  = 0, inRet = 0; 


        ShoppingmallDTO shopInfo = dto.getSHOPINFO();
        List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		String beginText = String.format(DateHelper.getCurrentTimeString() + "[%s - %s]\r\n", shopInfo.getSHOPNM(), shopInfo.getNICKNM1());
		CommonProgressDialog.get().setValue(beginText.concat("쇼핑몰의 상품 데이터 추가를 진행합니다."), 0);
			
			
		try 	
		{
			while(true) {
				boolean flag = true;
				String dateTime = dto.getSTART_DATE();
				
				page = 1;
				// A negative offset means the start date has passed the end date, so the whole run
				// ends. Dates are walked one day at a time, end date included.
				int saleDate = (int)YDMATimeUtil.getDayOffset(dateTime, dto.getEND_DATE());
				
				if (saleDate < 0)
					break;
				
				while(flag) {	
	                // Start and end are both set to the same day, so each pass of the outer loop
	                // lists only that one registration date, page by page.
	                Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")
	                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36")
	                        .cookies(dto.getCOOKIES())
	                        .data("schYn", "Y")
	                        .data("listType", "list")
	                        .data("searchDateType", "01")
	                        .data("searchDateStart", dateTime)
	                        .data("searchDateEnd", dateTime)
	                        .data("searchOptional", "01")
	                        .data("searchListCountType", "01")
	                        .data("page", String.valueOf(page))
	                        .method(Method.POST)
	                        .ignoreContentType(true)
	                        .followRedirects(true)
	                        .ignoreHttpErrors(true)
	                        .execute();	      
	                Document body = Jsoup.parse(response.body());
	                
	                Elements productRows = body.select("#table_style04 > tbody > tr");
	               
		        	int rowCnt = body.select("#table_style04 > tbody > tr").size();
	
	                
	                // Fewer than two rows (one product) is taken as the end of this date's
	                // pages. That stops paging and moves on to the next date.
	                if(rowCnt < 2) {
	                	flag = false;
	                	break;
	                }
	                
	                // Each product spans two table rows. The first holds name, status, category
	                // and market price; the second holds the recommend code and sale price. So i
	                // steps by 2 and row i+1 belongs to row i.
	                for (int i = 0; i < productRows.size(); i += 2) {
	                	Element firstRow = productRows.get(i);

	                	String productName = firstRow.select("a.link_view").text();
	                	
	                    // productName 값 미리 확인
	                    if (productName == null || productName.trim().isEmpty()) {
	                        continue;
	                    }
	                    
		                String saleStatusText = firstRow.select("td:nth-child(6)").text();
		                
		                // Only 판매중 and 판매대기 pass this filter. So further down soldOut is always
		                // false, status is "0" and sendstats is "8000".
		                if (!saleStatusText.equals("판매중") && !saleStatusText.equals("판매대기"))
		                	continue;
		                
		                Element secondRow = productRows.get(i+1);
	                	
	                	
	                    ProductDTO product = new ProductDTO();
	                    
	                    product.setGoods_nm(productName);
	                    product.setShopprodno(firstRow.select("td:nth-child(4)").text());
	                    product.setSaleStatusCd(saleStatusText);
	                    // Thousands separators are stripped, e.g. "12,900" becomes "12900".
	                    product.setMarket_price(firstRow.select("td:nth-child(9)").text().replace(",", ""));
	                    product.setGoods_price(secondRow.select("td:nth-child(4)").text().replace(",", ""));
	                    String recommendItemCode = secondRow.select("td:nth-child(1)").text();
    	                product.setCompayny_goods_cd(recommendItemCode);
	                    // The insert date is the listing date being searched, not the current
	                    // time.
	                    product.setInsertdt(YDMATimeUtil.getLondtoDate1(dateTime));
	                    // A far-future sale end date is stored for every product.
	                    product.setSaleenddt("2999-12-31");
	                    
	                    boolean soldOut = saleStatusText.equals("품절") ? true : false;                    
	                    product.setStatus(soldOut  == false ? "0" : "1");
	                    product.setSendstats(getStatusCd(saleStatusText));
	                    
	                    //카테고리
	                    Elements categoryList = firstRow.select("td:nth-child(3) ul.cade_navi li");
	                    // The last breadcrumb item is the leaf category name, which is the keyword
	                    // sent to the category search.
	                    String lastCategory = categoryList.get(categoryList.size() - 1).text();
	                    CategoryDTO category = getCategory(shopInfo.getSHOPPINGID(), shopInfo.getPASSWORD(), shopInfo.getSHOPCD(), dto.getCOOKIES(), lastCategory, categoryList);
	                    if(!recommendItemCode.equals("")) {
	                    	// goods_keyword becomes the SHOPCD of the first domemall whose
	                    	// CODE_DIVISION matches the division derived from the recommend code.
	                    	// It is "" when none match.
	                    	String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd()))).map(p -> p.getSHOPCD()).findFirst().orElse("");
	        				product.setGoods_keyword(codeDivision);
	                    }
		            	
	                    product.setClass_cd3(category.getCODE()); 
		            	product.setShop_cid_info(category.getSHOPCATE_JSON());
		            	product.setGmcategnm(category.getFULL_NAME());
		            	
						product.setShopcd(shopInfo.getSHOPCD());
						product.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
						product.setSHOP_USERID(shopInfo.getSHOPPINGID());	
					

			        	String[] code = {"W","F","TS","OH","DS","DMM","HS","3MRO","ZEN","CH"}; // 더 추가한다면 문자열 추가
						List<String> codeCheck = Arrays.asList(code);
						String companyGoodsCd = product.getCompayny_goods_cd();
						
						// With no recommend code, the shop product number becomes the key used for
						// the product_info lookup and insert below.
						if(companyGoodsCd.equals("")) {
							product.setCompayny_goods_cd(product.getShopprodno());
						}
						else {
							for(int j=1; j<=4; j++) {
								if(j > companyGoodsCd.length())
									break;

								String prefix = companyGoodsCd.substring(0,j);
								if(codeCheck.contains(prefix)) {
									break;
								}
							}
						}
					

						
        				// The company goods code decides between insert and update. An existing
        				// product_info row only has its category fields refreshed.
        				ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
        				if(copyProduct == null) {//insert
        					int ret = ProductDAO.get().insertProductInfo(product);
        					// infoRet counts product_info rows inserted or updated; inRet counts
        					// product_in rows and is the total shown to the user.
        					if(ret == 1)infoRet++;
        				}else {
        					//update product_info
        					copyProduct.setClass_cd3(product.getClass_cd3());
        					copyProduct.setShop_cid_info(product.getShop_cid_info());
        					int ret = ProductDAO.get().updateProductInfo(copyProduct);
        					if(ret == 1)infoRet++;
        				}
        				
        				// Re-read so that a freshly inserted row also supplies its PRODSEQ.
        				copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd()); 
        				ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
        				if(copyProductIn == null) {
        					product.setPRODSEQ(copyProduct.getPRODSEQ());
        					product.setTax_yn("0");
        					int ret = ProductDAO.get().insertProductIn(product);
        					if(ret == 1)inRet += ret;
        				}else {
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
        					int ret = ProductDAO.get().updateProductIn(copyProductIn);
        					if(ret == 1)inRet += ret;
        				}

        				//옵션추가
        				copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());	//sendseq를 위해
        				if(copyProductIn.getOPTIONS() != null) {
        					for(ProductOptionDTO option : copyProductIn.getOPTIONS()) {
        						ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ()); 
        						if(copyOption == null) {
        							// PRODSEQ and SENDSEQ are strings here, so parseInt throws on
        							// a non-numeric value and ends the run through the outer
        							// catch.
        							option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
        							option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
        							ProductDAO.get().insertOptProductInfo(option);
        						}else {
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
        	                	}else {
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
	                	
        				CommonProgressDialog.get().setValue(String.format("%s상품 처리 완료 - %s", beginText, recommendItemCode), 0);
	                }
	                page += 1;
				}
				
				//검색일자 재설정
				dto.setSTART_DATE(YDMATimeUtil.addDate(dateTime));
				// Waits one second between dates before requesting the next day's list.
				Thread.sleep(1000);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
	
			String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			CommonProgressDialog.get().setValue(beginText.concat(errorMessage), 100);

			return new ResultProcessDTO(-1, "", 0, 0);
		}

		// The reported total is inRet, the number of product_in rows inserted or updated.
		CommonProgressDialog.get().setValue(beginText.concat(String.format("총 %d건의 상품 데이터 추가를 완료했습니다.", inRet)), 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);	
	}
	
	/**
	 * Same flow as addProcess, but only products whose recommend code is in specificCodes are
	 * stored. Each request uses the full START_DATE to END_DATE range instead of one day.
	 */
	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception { 
		int page = 1;
		int infoRet  = 0, inRet = 0; 

        ShoppingmallDTO shopInfo = dto.getSHOPINFO();
        List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		String beginText = String.format(DateHelper.getCurrentTimeString() + "[%s - %s]\r\n", shopInfo.getSHOPNM(), shopInfo.getNICKNM1());
		CommonProgressDialog.get().setValue(beginText.concat("쇼핑몰의 상품 데이터 추가를 진행합니다."), 0);
			
			
		try 	
		{
			while(true) {
				boolean flag = true;
				String dateTime = dto.getSTART_DATE();
				
				int saleDate = (int)YDMATimeUtil.getDayOffset(dateTime, dto.getEND_DATE());
				
				if (saleDate < 0)
					break;
				
				while(flag) {	
	                Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")
	                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36")
	                        .cookies(dto.getCOOKIES())
	                        .data("schYn", "Y")
	                        .data("listType", "list")
	                        .data("searchDateType", "01")
	                        .data("searchDateStart", dto.getSTART_DATE())
	                        .data("searchDateEnd", dto.getEND_DATE())
	                        .data("searchOptional", "01")
	                        .data("searchListCountType", "01")
	                        .data("page", String.valueOf(page))
	                        .method(Method.POST)
	                        .ignoreContentType(true)
	                        .followRedirects(true)
	                        .ignoreHttpErrors(true)
	                        .execute();	      
	                Document body = Jsoup.parse(response.body());
	                
	                Elements productRows = body.select("#table_style04 > tbody > tr");
	               
		        	int rowCnt = body.select("#table_style04 > tbody > tr").size();
	
	                
	                if(rowCnt < 2) {
	                	flag = false;
	                	break;
	                }
	                
	                for (int i = 0; i < productRows.size(); i += 2) {
	                	Element firstRow = productRows.get(i);
		                // The second row is read before any filter, because the recommend code
		                // used for the specificCodes check lives there.
		                Element secondRow = productRows.get(i+1);
		                String recommendItemCode = secondRow.select("td:nth-child(1)").text();
		                
		                // 특정 추천코드 리스트에 없으면 건너뛰기
	                    if (!specificCodes.contains(recommendItemCode)) {
	                        continue;
	                    }
	                	
	                	String productName = firstRow.select("a.link_view").text();
	                    // productName 값 미리 확인
	                    if (productName == null || productName.trim().isEmpty()) {
	                        continue;
	                    }
	                    
	                    
		                String saleStatusText = firstRow.select("td:nth-child(6)").text();
		                
		                if (!saleStatusText.equals("판매중") && !saleStatusText.equals("판매대기"))
		                	continue;

	                    ProductDTO product = new ProductDTO();
	                    
	                    product.setGoods_nm(productName);
	                    product.setShopprodno(firstRow.select("td:nth-child(4)").text());
	                    product.setSaleStatusCd(saleStatusText);
	                    product.setMarket_price(firstRow.select("td:nth-child(9)").text().replace(",", ""));
	                    product.setGoods_price(secondRow.select("td:nth-child(4)").text().replace(",", ""));
    	                product.setCompayny_goods_cd(recommendItemCode);
	                    product.setInsertdt(YDMATimeUtil.getLondtoDate1(dateTime));
	                    product.setSaleenddt("2999-12-31");
	                    
	                    boolean soldOut = saleStatusText.equals("품절") ? true : false;                    
	                    product.setStatus(soldOut  == false ? "0" : "1");
	                    product.setSendstats(getStatusCd(saleStatusText));
	                    
	                    //카테고리
	                    Elements categoryList = firstRow.select("td:nth-child(3) ul.cade_navi li");
	                    String lastCategory = categoryList.get(categoryList.size() - 1).text();
	                    CategoryDTO category = getCategory(shopInfo.getSHOPPINGID(), shopInfo.getPASSWORD(), shopInfo.getSHOPCD(), dto.getCOOKIES(), lastCategory, categoryList);
	                    if(!recommendItemCode.equals("")) {
	                    	String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd()))).map(p -> p.getSHOPCD()).findFirst().orElse("");
	        				product.setGoods_keyword(codeDivision);
	                    }
		            			
	                    product.setClass_cd3(category.getCODE()); 
		            	product.setShop_cid_info(category.getSHOPCATE_JSON());
		            	product.setGmcategnm(category.getFULL_NAME());
		            	
						product.setShopcd(shopInfo.getSHOPCD());
						product.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
						product.setSHOP_USERID(shopInfo.getSHOPPINGID());	
					

			        	String[] code = {"W","F","TS","OH","DS","DMM","HS","3MRO","ZEN","CH"}; // 더 추가한다면 문자열 추가
						List<String> codeCheck = Arrays.asList(code);
						String companyGoodsCd = product.getCompayny_goods_cd();
						
						if(companyGoodsCd.equals("")) {
							product.setCompayny_goods_cd(product.getShopprodno());
						}
						else {
							for(int j=1; j<=4; j++) {
								if(j > companyGoodsCd.length())
									break;

								String prefix = companyGoodsCd.substring(0,j);
								if(codeCheck.contains(prefix)) {
									break;
								}
							}
						}
					

						
        				ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
        				if(copyProduct == null) {//insert
        					int ret = ProductDAO.get().insertProductInfo(product);
        					if(ret == 1)infoRet++;
        				}else {
        					//update product_info
        					copyProduct.setClass_cd3(product.getClass_cd3());
        					copyProduct.setShop_cid_info(product.getShop_cid_info());
        					int ret = ProductDAO.get().updateProductInfo(copyProduct);
        					if(ret == 1)infoRet++;
        				}
        				
        				copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd()); 
        				ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
        				if(copyProductIn == null) {
        					product.setPRODSEQ(copyProduct.getPRODSEQ());
        					
        					int ret = ProductDAO.get().insertProductIn(product);
        					if(ret == 1)inRet += ret;
        				}else {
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
        					int ret = ProductDAO.get().updateProductIn(copyProductIn);
        					if(ret == 1)inRet += ret;
        				}

        				//옵션추가
        				copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());	//sendseq를 위해
        				// Options come from the newly built product, not from the stored
        				// product_in row.
        				if(product.getOPTIONS() != null) {
        					for(ProductOptionDTO option : product.getOPTIONS()) {
        						ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ()); 
        						if(copyOption == null) {
        							option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
        							option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
        							ProductDAO.get().insertOptProductInfo(option);
        						}else {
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
        	                	}else {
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
	                	
        				CommonProgressDialog.get().setValue(beginText + "상품 처리 완료", 0);
	                }
	                page += 1;
				}
				
				//검색일자 재설정
				dto.setSTART_DATE(YDMATimeUtil.addDate(dateTime));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
	
			String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			CommonProgressDialog.get().setValue(beginText.concat(errorMessage), 100);

			return new ResultProcessDTO(-1, "", 0, 0);
		}

		CommonProgressDialog.get().setValue(beginText.concat(String.format("총 %d건의 상품 데이터 추가를 완료했습니다.", inRet)), 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);	
	}
	
    /**
     * Searches the site's category keyword endpoint for the leaf name and picks the result whose
     * path best matches the product's breadcrumb. It falls back to category 350119000 when nothing
     * is found or nothing matches. It returns null only when an exception occurs.
     */
    public CategoryDTO getCategory(String id, String pw, String shopcd, Map<String, String> cookie, String lastCategory, Elements categoryList) {
        try {

			Response response = Jsoup.connect("https://scm.smelchi.com/product/categories/searchCategoryKeyword")
		            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
		            .cookies(cookie)
		            .data("searchCategoryKeyword", lastCategory)
		            .method(Method.POST)
		            .ignoreContentType(true)
		            .execute();	      
		    
		    Document document = Jsoup.parse(response.body());	

            // 카테고리를 찾고자 하는 목록에서 자동 검색 결과 가져오기
		    Elements searchCategoryElements = document.select("#autosearch_iframe li a");
        	CategoryDTO category = null;


        	// No search results means the default category is used without comparing anything.
        	if(searchCategoryElements.isEmpty()) {
        		category = CategoryDAO.get().selectCategory("350119000"); //기본 카테고리로 처리
        		return category;
        	}

            int maxMatchCount = 0;
            Element bestMatchElement = null;

            // 자동 검색된 각 항목에서 카테고리를 분리하여 가장 많이 일치하는 항목 확인
            for (Element searchElement : searchCategoryElements) {
                String searchResult = searchElement.text();  // 자동 검색 결과 텍스트
                String[] searchCategories = searchResult.split(">");

                // 검색 결과 카테고리와 목록의 카테고리가 다를 경우 stop
                int matchCount = countMatchingCategories(categoryList, searchCategories);

                // 가장 일치하는 항목을 찾기
                if (matchCount > maxMatchCount) {
                    maxMatchCount = matchCount;
                    bestMatchElement = searchElement;
                }
            }

            if (bestMatchElement != null) {
                // 가장 일치하는 자동 검색 항목의 'href'에서 숫자만 추출하여 카테고리 코드로 사용
                String categoryCode = bestMatchElement.attr("href").replaceAll("[^0-9]", "");

                // Looked up by code together with the leaf name; a miss falls back to the default
                // category.
                category = CategoryDAO.get().selectShoppingMallCategory(categoryCode, lastCategory);
              
                if(category != null) {
                	return category;
                }
                category = CategoryDAO.get().selectCategory("350119000"); //기본 카테고리로 처리
                
            }

            if(category == null) {
            	category = CategoryDAO.get().selectCategory("350119000"); //기본 카테고리로 처리
            }
        	return category;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;  // 오류가 발생하면 null 반환
    }

    /**
     * Counts how many leading levels agree before the first mismatch. For example, breadcrumb [A,
     * B, C] against "A>B>D" gives 2, and "X>B>C" gives 0.
     */
    private int countMatchingCategories(Elements categoryList, String[] searchCategories) {
        int matchCount = 0;
        // Only the shorter path's length is compared, so a shorter search path can still match
        // fully.
        int minLength = Math.min(categoryList.size(), searchCategories.length);

        for (int i = 0; i < minLength; i++) {
            String listCategory = categoryList.get(i).text().trim();

            if (listCategory.equals(searchCategories[i].trim())) {
                matchCount++;
            } else {
                // 일치하지 않는 경우 더 이상 비교하지 않고 stop
                break;
            }
        }

        return matchCount;
    }

    
    /**
     * Maps the site's sale status text to a send status code. 판매중 and 판매대기 both give "8000", 판매보류
     * gives "1000", 품절 gives "4000", and any other text gives "".
     */
    private String getStatusCd(String saleStatusCd) {
		String value = "";

		switch(saleStatusCd) {
			case "판매중":
				value = String.valueOf(ProductStatus.판매중);
				break;
			case "판매대기":
				value = String.valueOf(ProductStatus.판매중);
				break;
			case "판매보류":
				value = String.valueOf(ProductStatus.판매보류);
				break;
			case "품절":
				value = String.valueOf(ProductStatus.품절);
				break;
			default :
				break;
		}

		return value;
	}

	/**
	 * This variant does no work and always returns null.
	 */
	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes, IProgressMonitor monitor,
			ShoppingmallDTO dto) throws Exception {
		return null;
	}
}
