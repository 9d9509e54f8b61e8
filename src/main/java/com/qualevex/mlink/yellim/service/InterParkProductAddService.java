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
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;
import com.qualevex.mlink.yellim.ui.ProductAddDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class InterParkProductAddService implements IProductAddProcess {

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO proDto) throws Exception {

		boolean flag = true;
		int page = 0;
		int infoRet = 0;
		int inRet = 0;
		ShoppingmallDTO shopInfo = proDto.getSHOPINFO();
		// Wholesale-mall info is loaded once per run and reused for every product.
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		String beginText = String.format(DateHelper.getCurrentTimeString() + "[%s - %s]\r\n", shopInfo.getSHOPNM(), shopInfo.getNICKNM1());
		CommonProgressDialog.get().setValue(beginText.concat("쇼핑몰의 상품 데이터 추가를 진행합니다..."), 0);

		try {

			// Pages are requested from 1 upward until a page comes back with an empty productList.
			// A full page of 300 is therefore always followed by one more request.
			while(flag) {

				page++;

				//Json파라메타 재설정
				String param = getJsonParam(page, proDto.getSTART_DATE(), proDto.getEND_DATE());
				Connection.Response response = Jsoup.connect("https://seller.buyzle.co.kr/api/products/search/saleStatTp")
						.cookies(proDto.getCOOKIES())
						.header("Content-Type", "application/json;charset=UTF-8")
						.method(Connection.Method.POST)
						.requestBody(param)
						.timeout(20000).ignoreHttpErrors(true).followRedirects(true).ignoreContentType(true).execute();
				String body = response.body();
				YDMAStringUtil.Print(body);

				JsonParser parser = new JsonParser();
				// The response must be a JSON object with data.productList, or the cast or field
				// access throws and the run ends through the catch below.
				JsonObject jsonObject = (JsonObject) parser.parse(body);
				JsonObject data = (JsonObject) jsonObject.get("data");
				JsonArray productList = (JsonArray) data.get("productList");

				int dataCnt = productList.size();

				if(dataCnt > 0) {

					List<ProductDTO> responseProducts = new ArrayList<ProductDTO>();
					for(int i = 0; i < productList.size(); i++) {

						// Cancelling is checked before each product. It returns status 0 with the
						// counts reached so far, and rows already saved stay saved.
						if(ProductAddDialog.getIsCanceled()) return new ResultProcessDTO(0, "", infoRet,  inRet);

						JsonObject product = (JsonObject) productList.get(i);
						CommonProgressDialog.get().setValue(beginText.concat("'".concat(product.get("externalPrdNo").getAsString()).concat("' 불러오는중...")), 0);

						ProductDTO responseProduct = new ProductDTO();
						responseProduct.setShopprodno(Long.toString(product.get("prdNo").getAsLong()));							//쇼핑몰상품번호
						responseProduct.setGoods_nm(product.get("prdNm").getAsString());										//상품명
						responseProduct.setCompayny_goods_cd(product.get("externalPrdNo").getAsString());						//상품번호

						responseProduct.setStatus(getStatus(product.get("saleStatTp").getAsString()));							//판매완료여부 불러와서 매핑하기
						responseProduct.setSendstats(getSendStatus(product.get("saleStatTp").getAsString()));					//전송상태

						//상품코드로 도매몰 구분
						String codeDivision = domemallInfos.stream()
								.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(responseProduct.getCompayny_goods_cd())))
								.map(p->p.getSHOPCD()).findFirst().orElse("");

						responseProduct.setGoods_keyword(codeDivision);		//상품검색키워드로 사용.  도메매장 구분 텍스트 항목 변경
						CategoryDTO category = getCategory(product);
						responseProduct.setClass_cd3(category.getCODE());											//몰분류 카테고리 코드
						responseProduct.setShop_cid_info(category.getSHOPCATE_JSON()); 								//쇼핑몰 분류 카테고리

						responseProduct.setGmcategnm(product.get("dispNm").getAsString());					//제휴사 분류 스트링

						// 등록날짜 변환, 빈값일 경우 현재 날짜 사용
						responseProduct.setInsertdt(YDMATimeUtil.getLondtoDate1(product.get("saleStrDts").getAsString().equals("") ? YDMATimeUtil.getCurrentDateScheduler() : product.get("saleStrDts").getAsString()));		 	//상품등록일
						responseProduct.setSaleenddt(product.get("saleEndDts").getAsString());			//판매종료일
						// The market, selling and consumer prices all take the same saleUnitcost
						// value.
						responseProduct.setMarket_price(product.get("saleUnitcost").getAsString());
						responseProduct.setGoods_price(product.get("saleUnitcost").getAsString());
						responseProduct.setGoods_consumer_price(product.get("saleUnitcost").getAsString());

						responseProduct.setShopcd(shopInfo.getSHOPCD());									//쇼핑몰코드
						responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));					//쇼핑몰순번
						responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());							//쇼핑몰아이디

						//옵션 여부 : Y,N
						boolean optionFlag = product.get("soptYn").getAsString().equals("Y");
						if(optionFlag) {

							List<ProductOptionDTO> options = getOption(responseProduct, proDto.getCOOKIES());	//옵션리스트
							responseProduct.setOPTIONS(options);

							//char_nm 추출
							String[] optionNames = options.stream().map(p->p.getOPTPRODNM() == null ? "" : p.getOPTPRODNM()).findFirst().orElse("").split("/");
							if(optionNames.length == 1) {
								responseProduct.setChar_1_nm(optionNames[0]);

							} else if(optionNames.length == 2) {
								responseProduct.setChar_1_nm(optionNames[0]);
								responseProduct.setChar_2_nm(optionNames[1]);
							}

						} else {
							// Products without options are stored as a single item with blank
							// second-column values.
							responseProduct.setChar_1_nm("단품");
							responseProduct.setChar_1_val("");
							responseProduct.setChar_2_nm("");
							responseProduct.setChar_2_val("");
						}

						responseProducts.add(responseProduct);
					}

					// The page number in the message shows which page of the date search is being
					// saved.
					if(responseProducts.size() > 0) CommonProgressDialog.get().setValue(beginText.concat(String.valueOf(page) + " 번째 " + responseProducts.size() + "건을 DB에 저장합니다..."), 0);

					for(ProductDTO product : responseProducts) {

						// Cancelling during the save phase stops before the next product, so one
						// product and its options are never half-written by the cancel itself.
						if(ProductAddDialog.getIsCanceled()) return new ResultProcessDTO(0, "", infoRet,  inRet);

						// The product-info row is looked up by the mall-side product code alone,
						// not by shop. When it already exists, only its category code and category
						// info are overwritten.
						ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						if(copyProduct == null) {

							int ret  = ProductDAO.get().insertProductInfo(product);
							// A count is added only when exactly one row is reported changed.
							if(ret == 1) infoRet += ret;

						} else {

							copyProduct.setClass_cd3(product.getClass_cd3()); 								//몰분류 코드
							copyProduct.setShop_cid_info(product.getShop_cid_info()); 						//몰분류 카테고리

							int ret  = ProductDAO.get().updateProductInfo(copyProduct);
							if(ret == 1) infoRet += ret;
						}

						// Read the row back even after an insert, because only the stored row
						// carries the PRODSEQ that the shop link and the option rows below are
						// keyed on.
						copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						// The shop-link row is keyed by shop and PRODSEQ, so the same product gets
						// one link row per shop.
						ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
						if(copyProductIn == null) {

							product.setPRODSEQ(copyProduct.getPRODSEQ());

							int ret  = ProductDAO.get().insertProductIn(product);
							if(ret == 1) inRet += ret;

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

							// The sale status code and standard-product flag are carried over from
							// the freshly built product, not read from the response here.
							copyProductIn.setSaleStatusCd(product.getSaleStatusCd());

							copyProductIn.setStdPrdYn(product.getStdPrdYn());

							copyProductIn.setStatus(product.getStatus()); //판매완료여부를 복사하는거임

							copyProductIn.setSendstats(product.getSendstats()); //전송상태

							// The wholesale-mall code is recomputed for the existing link row, so
							// a changed product code also moves its wholesale-mall assignment.
							String codeDivision = domemallInfos.stream()
									.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
									.map(p->p.getSHOPCD()).findFirst().orElse("");

							copyProductIn.setGoods_keyword(codeDivision);

							int ret  = ProductDAO.get().updateProductIn(copyProductIn);
							if(ret == 1) inRet += ret;
						}

						// Read the shop-link row again so a row inserted just above also has its
						// SENDSEQ, which the option-link lookup and insert need.
						copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
						if(product.getOPTIONS() != null) {
							for(ProductOptionDTO option : product.getOPTIONS()) {


								ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(), option.getSKUSEQ());
								if(copyOption == null) {

									// A new option row takes the stored product's PRODSEQ, which
									// arrives as text and is parsed to an int.
									option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
									option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());	//제휴사상품번호	
									ProductDAO.get().insertOptProductInfo(option);

								} else {

									copyOption.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd()); //제휴사상품번호
									copyOption.setOPTPRODCD(option.getOPTPRODCD()); 				//옵션상품코드
									copyOption.setOPTPRODNM(option.getOPTPRODNM()); 				//옵션상품명
									copyOption.setOPTSPECDES(option.getOPTSPECDES());				//옵션상세
									copyOption.setOPTEA(option.getOPTEA()); 						//옵션수량
									copyOption.setOPTSAFESTOCK(option.getOPTSAFESTOCK()); 			//적정재고
									copyOption.setOPTVERTSTOCK(option.getOPTVERTSTOCK()); 			//위험재고
									copyOption.setOPTADDAMT(option.getOPTADDAMT());         		//추가금액
									copyOption.setINSERTDT(option.getINSERTDT());					//추가일자
									copyOption.setINSERTID(option.getINSERTID()); 					//추가아이디
									copyOption.setMODIFYDT(option.getMODIFYDT());         			//수정일자
									copyOption.setSTATUS(option.getSTATUS());						//사용여부

									ProductDAO.get().updateOptProductInfo(copyOption);
								}

								ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(), option.getSKUSEQ());
								if(copyOptionIn == null) {

									// A new option link needs both the link row's SENDSEQ and the
									// product's PRODSEQ, parsed from their stored text.
									option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
									option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
									ProductDAO.get().insertOptProductIn(option);

								} else {

									copyOptionIn.setSHOPPRODNO(option.getSHOPPRODNO()); 			//쇼핑몰상품번호
									copyOptionIn.setSHOPPRODSKU(option.getSHOPPRODSKU()); 			//쇼핑몰상품sku
									copyOptionIn.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM()); 	//쇼핑몰상품명
									copyOptionIn.setOPTPRODCD(option.getOPTPRODCD()); 				//옵션상품코드
									copyOptionIn.setOPTPRODNM(option.getOPTPRODNM()); 				//옵션상품명
									copyOptionIn.setOPTSPECDES(option.getOPTSPECDES());				//옵션상세
									copyOptionIn.setOPTEA(option.getOPTEA()); 						//옵션수량
									copyOptionIn.setOPTSAFESTOCK(option.getOPTSAFESTOCK()); 		//적정재고
									copyOptionIn.setOPTVERTSTOCK(option.getOPTVERTSTOCK()); 		//위험재고
									copyOptionIn.setOPTADDAMT(option.getOPTADDAMT());         		//추가금액
									copyOptionIn.setINSERTDT(option.getINSERTDT());					//추가일자
									copyOptionIn.setINSERTID(option.getINSERTID()); 				//추가아이디
									copyOptionIn.setMODIFYDT(option.getMODIFYDT());         		//수정일자
									copyOptionIn.setSTATUS(option.getSTATUS());						//사용여부

									ProductDAO.get().updateOptProductIn(copyOptionIn);
								}
							}
						}
					}
				} else {
					flag = false;
				}
			}

		} catch(Exception e) {

			// Any failure reports -1 with zero counts, even though rows written before the failure
			// remain in the database.
			String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			CommonProgressDialog.get().setValue(beginText.concat(errorMessage), 100);
			return new ResultProcessDTO(-1, "", Integer.valueOf(0), Integer.valueOf(0));
		}

		CommonProgressDialog.get().setValue(beginText.concat("총 ".concat(String.valueOf(inRet)).concat("건의 상품 데이터 추가를 완료했습니다.")), 100);
		return new ResultProcessDTO(0, "", infoRet,  inRet);
	}

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO proDto, List<String> specificCodes) throws Exception {
		int infoRet = 0;
		int inRet = 0;
		ShoppingmallDTO shopInfo = proDto.getSHOPINFO();
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
		String beginText = String.format(DateHelper.getCurrentTimeString() + "[%s - %s]\r\n", shopInfo.getSHOPNM(), shopInfo.getNICKNM1());
		CommonProgressDialog.get().setValue(beginText.concat("쇼핑몰의 상품 데이터 추가를 진행합니다..."), 0);

		try {

			// Paging restarts at page 1 for each requested code, and every code is queried
			// separately.
			for(String specificCode : specificCodes) {

				boolean flag = true;
				int page = 0;
				while(flag) {
					
					page++;

					// Cancelling is checked once per page here, not per product.
					if(ProductAddDialog.getIsCanceled()) return new ResultProcessDTO(0, "", infoRet,  inRet);

					// Json 파라미터
					String param = getJsonParamForSpecificCode(page, specificCode);
					Connection.Response response = Jsoup.connect("https://seller.buyzle.co.kr/api/products/search/list")
							.cookies(proDto.getCOOKIES())
							.header("Content-Type", "application/json;charset=UTF-8")
							.method(Connection.Method.POST)
							.timeout(20000).requestBody(param).ignoreHttpErrors(true).followRedirects(true).ignoreContentType(true).execute();
					String body = response.body();
					YDMAStringUtil.Print(body);

					JsonParser parser = new JsonParser();
					JsonObject jsonObject = (JsonObject) parser.parse(body);
					JsonObject data = (JsonObject) jsonObject.get("data");
					JsonArray productList = (JsonArray) data.get("productList");

					int dataCnt = productList.size();

					if (dataCnt > 0) {

						List<ProductDTO> responseProducts = new ArrayList<>();
						for (int i = 0; i < productList.size(); i++) {
							JsonObject product = (JsonObject) productList.get(i);
							CommonProgressDialog.get().setValue(
									beginText.concat("'".concat(product.get("externalPrdNo").getAsString()).concat("' 불러오는중...")), 0);

							ProductDTO responseProduct = new ProductDTO();
							responseProduct.setShopprodno(Long.toString(product.get("prdNo").getAsLong())); // 쇼핑몰상품번호
							responseProduct.setGoods_nm(product.get("prdNm").getAsString()); // 상품명
							responseProduct.setCompayny_goods_cd(product.get("externalPrdNo").getAsString()); // 상품번호

							// 판매완료여부 불러와서 매핑하기
							responseProduct.setStatus(getStatus(product.get("saleStatTp").getAsString()));
							responseProduct.setSendstats(getSendStatus(product.get("saleStatTp").getAsString())); // 전송상태

							// 상품코드로 도매몰 구분
							String codeDivision = domemallInfos.stream()
									.filter(p -> p.getCODE_DIVISION()
											.equals(MallCode.getDomeMallProductCodeDivision(responseProduct.getCompayny_goods_cd())))
									.map(p -> p.getSHOPCD()).findFirst().orElse("");

							responseProduct.setGoods_keyword(codeDivision); // 상품검색키워드로 사용. 도메매장 구분 텍스트 항목 변경
							CategoryDTO category = getCategory(product);
							responseProduct.setClass_cd3(category.getCODE()); // 몰분류 카테고리 코드
							responseProduct.setShop_cid_info(category.getSHOPCATE_JSON()); // 쇼핑몰 분류 카테고리

							responseProduct.setGmcategnm(product.get("dispNm").getAsString()); // 제휴사 분류 스트링

							// 등록날짜 변환, 빈값일 경우 현재 날짜 사용
							responseProduct.setInsertdt(YDMATimeUtil.getLondtoDate1(product.get("saleStrDts").getAsString().equals("") ? YDMATimeUtil.getCurrentDateScheduler()
									: product.get("saleStrDts").getAsString())); // 상품등록일
							responseProduct.setSaleenddt(product.get("saleEndDts").getAsString());  // 판매종료일
							responseProduct.setMarket_price(product.get("saleUnitcost").getAsString());
							responseProduct.setGoods_price(product.get("saleUnitcost").getAsString());
							responseProduct.setGoods_consumer_price(product.get("saleUnitcost").getAsString());

							responseProduct.setShopcd(shopInfo.getSHOPCD());                  // 쇼핑몰코드
							responseProduct.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));// 쇼핑몰순번
							responseProduct.setSHOP_USERID(shopInfo.getSHOPPINGID());         // 쇼핑몰아이디

							// 옵션 여부 : Y,N
							boolean optionFlag = product.get("soptYn").getAsString().equals("Y");
							if (optionFlag) {

								List<ProductOptionDTO> options = getOption(responseProduct, proDto.getCOOKIES());
								responseProduct.setOPTIONS(options);

								// char_nm 추출
								String[] optionNames = options.stream().map(p -> p.getOPTPRODNM() == null ? "" : p.getOPTPRODNM()).findFirst().orElse("").split("/");
								if (optionNames.length == 1) {
									responseProduct.setChar_1_nm(optionNames[0]);
								} else if (optionNames.length == 2) {
									responseProduct.setChar_1_nm(optionNames[0]);
									responseProduct.setChar_2_nm(optionNames[1]);
								}
							} else {
								responseProduct.setChar_1_nm("단품");
								responseProduct.setChar_1_val("");
								responseProduct.setChar_2_nm("");
								responseProduct.setChar_2_val("");
							}

							responseProducts.add(responseProduct);
						}

						// This save message carries no page number, because each code is paged on
						// its own.
						if (responseProducts.size() > 0) CommonProgressDialog.get().setValue(beginText.concat(responseProducts.size() + "건을 DB에 저장합니다..."), 0);

						for (ProductDTO product : responseProducts) {

							ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
							if (copyProduct == null) {

								int ret = ProductDAO.get().insertProductInfo(product);
								if (ret == 1) infoRet += ret;
							} else {

								copyProduct.setClass_cd3(product.getClass_cd3()); // 몰분류 코드
								copyProduct.setShop_cid_info(product.getShop_cid_info()); // 몰분류 카테고리

								int ret = ProductDAO.get().updateProductInfo(copyProduct);
								if (ret == 1) infoRet += ret;
							}

							copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
							ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
							if (copyProductIn == null) {

								product.setPRODSEQ(copyProduct.getPRODSEQ());

								int ret = ProductDAO.get().insertProductIn(product);
								if (ret == 1) inRet += ret;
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

								copyProductIn.setStatus(product.getStatus()); // 판매완료여부를 복사하는거임
								copyProductIn.setSendstats(product.getSendstats()); // 전송상태

								String codeDivision = domemallInfos.stream()
										.filter(p -> p.getCODE_DIVISION()
										.equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
										.map(p -> p.getSHOPCD()).findFirst().orElse("");
								
								copyProductIn.setGoods_keyword(codeDivision);

								int ret = ProductDAO.get().updateProductIn(copyProductIn);
								if (ret == 1) inRet += ret;
							}

							copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
							if (product.getOPTIONS() != null) {
								for (ProductOptionDTO option : product.getOPTIONS()) {

									ProductOptionDTO copyOption = ProductDAO.get().selectOptProductInfo(copyProduct.getPRODSEQ(),
											option.getSKUSEQ());
									if (copyOption == null) {

										option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
										option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd()); // 제휴사상품번호
										ProductDAO.get().insertOptProductInfo(option);
									} else {

										copyOption.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd()); 	// 제휴사상품번호
										copyOption.setOPTPRODCD(option.getOPTPRODCD()); 					// 옵션상품코드
										copyOption.setOPTPRODNM(option.getOPTPRODNM()); 					// 옵션상품명
										copyOption.setOPTSPECDES(option.getOPTSPECDES()); 					// 옵션상세
										copyOption.setOPTEA(option.getOPTEA()); 							// 옵션수량
										copyOption.setOPTSAFESTOCK(option.getOPTSAFESTOCK()); 				// 적정재고
										copyOption.setOPTVERTSTOCK(option.getOPTVERTSTOCK()); 				// 위험재고
										copyOption.setOPTADDAMT(option.getOPTADDAMT()); 					// 추가금액
										copyOption.setINSERTDT(option.getINSERTDT());          				// 추가일자
										copyOption.setINSERTID(option.getINSERTID()); 						// 추가아이디
										copyOption.setMODIFYDT(option.getMODIFYDT());          				// 수정일자
										copyOption.setSTATUS(option.getSTATUS());             				// 사용여부

										// Existing option rows are written back here after their
										// fields are refreshed.
										ProductDAO.get().updateOptProductInfo(copyOption);
									}

									ProductOptionDTO copyOptionIn = ProductDAO.get().selectOptProductIn(copyProductIn.getSENDSEQ(),
											option.getSKUSEQ());
									if (copyOptionIn == null) {

										option.setSENDSEQ(Integer.parseInt(copyProductIn.getSENDSEQ()));
										option.setPRODSEQ(Integer.parseInt(copyProduct.getPRODSEQ()));
										ProductDAO.get().insertOptProductIn(option);
									} else {

										copyOptionIn.setSHOPPRODNO(option.getSHOPPRODNO()); 				// 쇼핑몰상품번호
										copyOptionIn.setSHOPPRODSKU(option.getSHOPPRODSKU()); 				// 쇼핑몰상품sku
										copyOptionIn.setSHOPPRODSKU_NM(option.getSHOPPRODSKU_NM()); 		// 쇼핑몰상품명
										copyOptionIn.setOPTPRODCD(option.getOPTPRODCD()); 					// 옵션상품코드
										copyOptionIn.setOPTPRODNM(option.getOPTPRODNM()); 					// 옵션상품명
										copyOptionIn.setOPTSPECDES(option.getOPTSPECDES()); 				// 옵션상세
										copyOptionIn.setOPTEA(option.getOPTEA()); 							// 옵션수량
										copyOptionIn.setOPTSAFESTOCK(option.getOPTSAFESTOCK()); 			// 적정재고
										copyOptionIn.setOPTVERTSTOCK(option.getOPTVERTSTOCK()); 			// 위험재고
										copyOptionIn.setOPTADDAMT(option.getOPTADDAMT()); 					// 추가금액
										copyOptionIn.setINSERTDT(option.getINSERTDT());          			// 추가일자
										copyOptionIn.setINSERTID(option.getINSERTID()); 					// 추가아이디
										copyOptionIn.setMODIFYDT(option.getMODIFYDT());         			// 수정일자
										copyOptionIn.setSTATUS(option.getSTATUS());          				// 사용여부

										// Existing option link rows are written back here after
										// their fields are refreshed.
										ProductDAO.get().updateOptProductIn(copyOptionIn);
									}
								}
							}
						}
					} else {
						flag = false;
					}
				}	
			}

		} catch (Exception e) {

			String errorMessage = e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생";
			CommonProgressDialog.get().setValue(beginText.concat(errorMessage), 100);
			return new ResultProcessDTO(-1, "", Integer.valueOf(0), Integer.valueOf(0));
		}

		CommonProgressDialog.get().setValue(beginText.concat("총 ".concat(String.valueOf(inRet)).concat("건의 상품 데이터 추가를 완료했습니다.")), 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}

	private String getJsonParam(int page, String startDate, String endDate) {

		StringBuilder result = new StringBuilder();

		result.append("{");

		// The page number is sent as a JSON string, while rows is sent as a number.
		result.append("\"page\":\"".concat(String.valueOf(page)).concat("\","));
		// At most 300 products are requested per page.
		result.append("\"rows\":300,"); //한페이지에 출력할 상품 수
		result.append("\"searchOrderBy\":\"01\",");
		result.append("\"searchPrdNo\":\"\",");
		result.append("\"searchPrdNm\":\"\",");
		result.append("\"searchHdelvMafcEntrNm\":\"\",");
		result.append("\"searchPrdModel\":\"\",");
		result.append("\"searchBrandNm\":\"\",");

		//판매상태 전체 (판매대기, 판매중, 일시중지, 판매중단, 품절, 판매종료, 미승인반려, 미승인요청)
		result.append("\"searchSaleStatTp\":\"00,01,09,05,02,03,10,11\",");
		result.append("\"searchDispNo\":\"\",");
		result.append("\"searchDateTp\":\"01\",");
		// Hyphens are stripped from the dates, so "YYYY-MM-DD" is sent as "YYYYMMDD".
		result.append("\"searchStrDts\":\"".concat(startDate.replaceAll("-", "")).concat("\","));
		result.append("\"searchEndDts\":\"".concat(endDate.replaceAll("-", "")).concat("\""));

		result.append("}");

		return result.toString();
	}

	private String getJsonParamForSpecificCode(int page, String specificCode) {

		StringBuilder result = new StringBuilder();

		result.append("{");

		result.append("\"page\":\"".concat(String.valueOf(page)).concat("\","));
		result.append("\"rows\":300,"); //한페이지에 출력할 상품 수
		result.append("\"searchOrderBy\":\"01\",");
		// The code is written into the JSON text as it is, so it must not contain a double quote
		// or a backslash.
		result.append("\"searchExternalPrdNo\":\"").append(specificCode).append("\",");
		result.append("\"searchPrdNm\":\"\",");
		result.append("\"searchHdelvMafcEntrNm\":\"\",");
		result.append("\"searchPrdModel\":\"\",");
		result.append("\"searchBrandNm\":\"\",");
		// Only sale states 01 and 09 are searched by code, unlike the full list used by the date
		// search.
		result.append("\"searchSaleStatTp\":\"01,09\",");
		result.append("\"searchDispNo\":\"\",");
		result.append("\"searchDateTp\":\"\",");
		result.append("\"searchStrDts\":\"\",");
		result.append("\"searchEndDts\":\"\",");
		result.append("\"searchPossRestQty\":\"\","); // 판매제한수량
		result.append("\"searchSaleEndDts\":\"\",");  // 특정기간 대상조회 : 판매종료일	
		result.append("\"searchDelvCostTp\":\"\","); //배송비 설정
		result.append("\"searchBenefitTp\":\"\"");	//마일리지 설정

		result.append("}");

		return result.toString();
	}

	/**
	 * Category lookup goes from narrow to broad: first the display number together with the last
	 * name segment, then the display number alone, then a fixed default category. Any exception
	 * returns null.
	 */
	public CategoryDTO getCategory(JsonObject data) {

		try {

			// 분류명은 ">"로 구분되며 마지막 항목으로 조회
			String[] segments = data.get("dispNm").getAsString().split(">");
			CategoryDTO category = CategoryDAO.get().selectShoppingMallCategory(data.get("dispNo").getAsString(), segments[segments.length - 1].trim());

			if (category == null) { // 일치하는 것이 없을시 코드로만 조회

				category = CategoryDAO.get().selectShoppingMallCategory(data.get("dispNo").getAsString());

				if (category == null) { // 일치하는 것도 아예 없을 시 기본 카테고리

					category = CategoryDAO.get().selectCategory("350119000");

				}
			}

			return category;

		} catch (Exception e) {

			return null;

		}
	}

	/**
	 * Returns an empty list when the mall reports no options, and null when the request or parsing
	 * throws.
	 */
	public List<ProductOptionDTO> getOption(ProductDTO responseProduct, Map<String, String> cookies) {

		List<ProductOptionDTO> options = new ArrayList<>();
		JsonParser parser = new JsonParser();
		try {

			// The product's shop product number selects which option list is fetched, so
			// shopprodno must already be set on responseProduct.
			Connection.Response response = Jsoup.connect(MallCode.getInterParkProductOptionSearchURL(responseProduct.getShopprodno()))
			.cookies(cookies)
			.header("Content-Type", "application/json;charset=UTF-8")
			.method(Connection.Method.GET)
			.timeout(20000)
			.ignoreHttpErrors(true)
			.followRedirects(true)
			.ignoreContentType(true)
			.execute();

			String body = response.body();
			// The option response must hold data.optionList, or the method falls into the catch
			// and returns null.
			JsonObject jsonObject = (JsonObject) parser.parse(body);
			JsonObject data = (JsonObject) jsonObject.get("data");
			JsonArray optionList = (JsonArray) data.get("optionList");

			if (optionList.size() > 0) {
				for (int i = 0 ; i < optionList.size() ; i++) {
					JsonObject optionObj = optionList.get(i).getAsJsonObject();
					ProductOptionDTO option = new ProductOptionDTO();
					// SKUSEQ is the 1-based position in optionList, and existing option rows are
					// matched by it. The same option must keep its position on the mall side, or
					// an update lands on the wrong row. For example, the third entry gets SKUSEQ 3
					// and OPTPRODCD "<code>-3".
					option.setSKUSEQ(i+1);
					option.setSHOPPRODNO(responseProduct.getShopprodno());
					option.setSHOPPRODSKU(optionObj.get("prdNo").getAsString());
					option.setSHOPPRODSKU_NM(responseProduct.getGoods_nm());
					option.setPRODCD(responseProduct.getCompayny_goods_cd());
					option.setOPTPRODCD(responseProduct.getCompayny_goods_cd().concat("-"+String.valueOf(i+1)));

					// OPTPRODNM and OPTSPECDES are set only when optNm1 is present. With both
					// names present they are joined by "/", which the caller later splits back
					// into char_1_nm and char_2_nm.
					if (!optionObj.get("optNm1").isJsonNull() && optionObj.get("optNm2").isJsonNull()) {
						option.setOPTPRODNM(optionObj.get("optNm1").getAsString());
						option.setOPTSPECDES(optionObj.get("opt1").getAsString());
					} else if (!optionObj.get("optNm1").isJsonNull() && !optionObj.get("optNm2").isJsonNull()) {
						option.setOPTPRODNM(optionObj.get("optNm1").getAsString().concat("/").concat(optionObj.get("optNm2").getAsString()));
						option.setOPTSPECDES(optionObj.get("opt1").getAsString().concat("/").concat(optionObj.get("opt2").getAsString()));
					}

					JsonObject productDetailDto = optionObj.get("productDetailDto").getAsJsonObject();

					// The option's unit cost is stored in the safe-stock field, and the sale limit
					// quantity in the warning-stock field.
					option.setOPTSAFESTOCK(optionObj.get("saleUnitcost").getAsInt());
					option.setOPTVERTSTOCK(productDetailDto.get("saleLmtQty").getAsInt());
					option.setOPTADDAMT(productDetailDto.get("addPrice").getAsInt());
					option.setINSERTDT(responseProduct.getInsertdt());									//상품추가날짜
					// Options are stamped with the logged-in user, so a user session must exist
					// while this runs.
					option.setINSERTID(YDMASessonUtil.getUserInfo().getUserId());						//사용자Id
					// The option counts as in stock ("0") only when saleLmtQty is above zero. Zero
					// or a negative value gives "1".
					option.setSTATUS(productDetailDto.get("saleLmtQty").getAsInt() > 0 ? "0" : "1");		//0:재고있음, 1:재고없음
					
					options.add(option);
				}

				return options;
			}
		} catch (Exception e) {
			options = null;
		}

		return options;
	}

	/**
	 * Maps sale-state codes to the product status. "00", "01", "05" and "예약판매" give "0", "02"
	 * gives "1", and "03", "10", "11" give "3". Any other code, including "09", gives "".
	 */
	private String getStatus(String saleStatusCd) {
		// 판매상태 코드를 상품 상태값으로 변환
		switch(saleStatusCd) {

		case "00" :
		case "01" :
		case "05" : return "0";

		case "10" :
		case "11" :
		case "03" : return "3";

		case "02" : return "1";
		case "예약판매" : return "0";
		default : return "";
		}
	}

	/**
	 * Maps sale-state codes to the send status. "00" and "05" give 9000, "01" gives 8000, "02"
	 * gives 4000, and "03", "10", "11" give 3000. Any other code, including "09", gives "".
	 */
	private String getSendStatus(String saleStatusCd) {
		// 판매상태 코드를 전송상태값으로 변환
		switch(saleStatusCd) {

		case "00" :
		case "05" : return String.valueOf(ProductStatus.전송대기);

		case "02" : return String.valueOf(ProductStatus.품절);

		case "01" : return String.valueOf(ProductStatus.판매중);

		case "03" :
		case "10" :
		case "11" : return String.valueOf(ProductStatus.판매종료);

		default : return "";

		}
	}

	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO proDto, List<String> specificCodes, IProgressMonitor monitor, ShoppingmallDTO dto) throws Exception {
		// Always returns null for this mall.
		return null;
	}

}
