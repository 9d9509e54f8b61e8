package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.CategoryDao;
import com.qualevex.mlink.yellim.data.dao.ShoppingMallCategoryDto;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopMelchiAdditionalDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDao;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MelchiProductRegService implements IProduct{
	
	ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
	
	List<ShopOptionDto> shopOptionDtos;	

	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
		
		ShopMelchiAdditionalDto dtllist = new ShopMelchiAdditionalDto();
		
		ShoppingmallDTO shoppingMallDetailDto = sendProdList.getShoppingmallDTO();    //쇼핑몰설정
		
		List<ProductDTO> prodList = sendProdList.getShopProductDto();               //상품등록 정보
		
		WorkMngDto workMngDto = sendProdList.getWorkMngDto();
		
		String uuid = sendProdList.getWorkgrp();
		
		// If the work group is no longer in the queue, the job was cancelled before it started, so
		// the master row is saved as W02 and nothing is sent.
		if(!ShopWorkDataQueue.get().isExistGrp(uuid)){
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid,  sendProdList.getWorkMngDto());
			return sendProdList;
		}
		
		dtllist = (ShopMelchiAdditionalDto) sendProdList.getProductAdditionDto();      //추가정보 (판매가)
		
		int progress = workMngDto.getProgress_rate();
		List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
	
		Map<String, String> cookies = new HashMap<>();
		
		try {		
			String loginID = shoppingMallDetailDto.getSHOPPINGID();
			String password = shoppingMallDetailDto.getPASSWORD();
			String shopCd = shoppingMallDetailDto.getSHOPCD();
			IShopCommonLogin i = new IShopCommonLogin() {
			};		
			cookies = i.loginCookie( loginID,  password,  shopCd, true, shoppingMallDetailDto.getAUTHKEY1());
			
			// An empty cookie map counts as a failed login. The error goes on the first detail
			// row, so the work detail list must not be empty here.
			if (cookies.size() == 0) {				
				throw new Exception("로그인을 실패하셨습니다.");
			}				
			
		} catch (Exception e) {
			workMngDto.setWork_status("-1");
			WorkMngDao.get().saveMst(uuid,  sendProdList.getWorkMngDto());
			WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
			workMngDetailDto.setStatus("-1");
			workMngDetailDto.setMessage(e.getMessage());
			WorkMngDao.get().saveDtl(uuid, workMngDetailDto);			
			// A login failure ends the whole batch. No product is attempted.
			return sendProdList;             //오류 발생시 전체 처리 완료
		}
		
		try {
					
			PreferencesMallDTO dto1 = ShopCommonDao.get().getSystemConf();
			// This is the progress step per product, using integer division: PROCCNT 100 with 3
			// products gives 33 per product. An empty product list throws ArithmeticException
			// here, and the outer catch then marks the job -1.
			int mod = dto1.getPROCCNT() / prodList.size();
	
			workMngDto.setWork_status("W06");
			WorkMngDao.get().saveMst(uuid,  sendProdList.getWorkMngDto());
			
			for (ProductDTO dto : prodList) {
				
				progress += mod;
				workMngDto.setProgress_rate( progress );
				workMngDto.setWork_status("W08");
				ShopWorkDataQueue.get().notifyObservers();				
	 
				 // The detail row is matched by prodseq against the product's own goods code. If
				 // no row matches, this is null and the status calls below would throw.
				 WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream().filter(p-> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);			
				
				// Cancellation is checked again for each product, so every product left after a
				// cancel is recorded as W02 instead of being sent.
				if(!ShopWorkDataQueue.get().isExistGrp(uuid)){
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);			
					continue;
				}
				
				
				// Products already marked W06 (sent) are skipped, so rerunning a batch does not
				// register them twice.
				if(workMngDetailDto.getStatus().equals("W06")) //전송완료 상품은 pass
					continue;
					 
				if(workMngDto.getWork_status().equals("W02")) 
					break;	
				
				try {
					String companyGoodsCd = dto.getCompayny_goods_cd();
					
					// This checks before uploading. A non-empty product number means the market
					// already has this goods code, so the product fails and the loop moves on without
					// the 1-second pause.
					String prodNo = MelchiExitsProductCd.get().getisExistsProdNo(companyGoodsCd, cookies);
					if(!prodNo.equals("")) {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage("상품등록에 실패하였습니다. 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						
						dto.setResult_code("-1");
						dto.setResult_text("상품등록에 실패하였습니다. 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						WorkMngDao.get().saveDtl(uuid, workMngDetailDto);  
						continue;
					}
									
					List<String> strImages = new ArrayList<String>();
					
					// When changesize is Y, the images are cropped, rotated and scaled with the extra
					// settings. Either way, the first image in the list becomes the main image in the
					// upload sheet.
					if(dtllist.getChangesize().equals("Y")) {
						
						strImages = getProductImages(dto , dtllist.getChangeSizeX(), dtllist.getChangeSizeY() , dtllist.getChangeSizeW(), dtllist.getChangeSizeH(), dtllist.getAngle(), dtllist.getScalePercent());  // 첫번째가 대표 이미지 
					}else {

						strImages = getProductImages(dto);  
					}
					
					// Images are downloaded at 720 by 758 before the sheet is written.
					DownLoadImage(strImages); 
								
					setProductReg(dto,  cookies,  workMngDto, uuid, dtllist, shoppingMallDetailDto, strImages);                  
					
					// shopprodno becomes non-empty only when productRegSend finds the product on
					// the market after registering it. A product that uploaded but was not found
					// takes the failure branch.
					if (!dto.getShopprodno().equals("")) { // 상품등록성공						
						dto.setResult_code("1");
						workMngDetailDto.setStatus("W06");
						workMngDetailDto.setMessage(shoppingMallDetailDto.getSHOPNM() + "에 상품이 정상적으로 등록 되었습니다 [상품번호 : " + dto.getShopprodno() + " ]" );
						
						dto.setShopprodno(dto.getShopprodno());
						dto.setResult_text(shoppingMallDetailDto.getSHOPNM() + "에 상품이 정상적으로 등록 되었습니다 [상품번호 : " + dto.getShopprodno() + " ]" );
						// The send list is replaced with just this product before saveProductIn.
						// After the loop, it holds only the last product that succeeded.
						sendProdList.setShopProductDto(Arrays.asList(dto));
						WorkMngDao.get().saveProductIn(sendProdList);

					} else { // 상품등록 실패
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(dto.getResult_text());
						
						dto.setResult_code("-1");
						dto.setResult_text(dto.getResult_text());
					}
					
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				} catch (Exception e) {
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(e.getMessage());
					
					dto.setResult_code("-1");
					dto.setResult_text( e.getMessage() );
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}
				
				// This 1-second pause runs only after products that reached registration. Skipped,
				// duplicate and failed products continue without it.
				Thread.sleep( 1 * 1000 );
			}
			workMngDto.setWork_status(workMngDetailDtos.stream().anyMatch(d -> "-1".equals(d.getStatus())) ? "-1" : "W06");
			
		}catch (Exception e) {
			workMngDto.setWork_status("-1");
		} finally {
			// The master row is saved however the loop ends, including after an exception.
			WorkMngDao.get().saveMst(uuid,  sendProdList.getWorkMngDto());
		}		
		return sendProdList;
	}
	
	
											
	//-------------------------------------
    // 상품등록 
    //-------------------------------------	
	
	private void DownLoadImage( List<String> strImages) throws Exception{
		
		for(String img : strImages) {
			ShopCommon.downloadImgFile( img , 720, 758);
		}			
	}
	
	
	
	/**
	 * The order matters: seller code, copy the template, fill the sheet, upload it, find the
	 * uploaded row's seq in the import list, then confirm with that seq. Any failure is rethrown
	 * with the registration-error prefix. If the upload returns false, the method returns quietly
	 * and shopprodno is left unchanged.
	 */
	private void setProductReg(ProductDTO dto,  Map<String, String> cookies,  WorkMngDto workMngDto, String uuid , ShopMelchiAdditionalDto dtllist, ShoppingmallDTO shoppingMallDetailDto,  List<String> strImages) throws Exception{
		try {
			
			String sellerCd = getSellerCd(cookies);
			File file = CopyExcel(dto);
			WriteExcelData(file, dto, dtllist,  shoppingMallDetailDto, strImages);
			boolean isSuccess = ExcelUpload(file, cookies, sellerCd);
			
			if(isSuccess) {
				String prodSeq = GetUploadProduct(cookies, dto);
				if(prodSeq.equals("")) {
					throw new Exception("상품 등록 반영 리스트에 상품이 존재하지 않습니다.");
				} else {
					String strParam = getStringParam(prodSeq);
					productRegSend(cookies, strParam, dto);
				}
				
			}
		}catch (Exception e) {
			throw new Exception("상품등록중에 오류가 발생 했습니다." + e);
		}
	}
	
	
	private String getSellerCd(Map<String, String> cookies) throws Exception{
		String sellerCd = "";
		
		try {
			Connection.Response response = Jsoup.connect("https://scm.smelchi.com/member/seller/detailBasic?step=1")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
					.data("Host", "scm.smelchi.com")
					.cookies(cookies)
					.method(Connection.Method.GET)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
			Document body = Jsoup.parseBodyFragment( response.body() );
			// The seller code is read by table position (row 2, cell 4). If the page layout
			// changes, this returns an empty string rather than throwing.
			Elements elementSellerCd = body.select("#table_style03-2 > tbody > tr:nth-child(2) > td:nth-child(4) > span");
			sellerCd = elementSellerCd.text();
			return sellerCd;
		}catch(Exception e) {
			throw new Exception("판매자코드를 가져오는 도중에 오류가 발생 했습니다." + e);
		}
	}
	
	
	private File CopyExcel(ProductDTO dto)throws Exception{
		// The template is copied to a file named after the goods code, so the template itself is
		// never written to. The paths use Windows separators under the app path.
		File file = new File(YDMASessonUtil.getAppPath().concat("\\YDwmsData\\03.SabangNet\\product\\MelchiProductUpload.xls"));
		File newFile = new File(YDMASessonUtil.getAppPath().concat("\\YDwmsData\\03.SabangNet\\product\\MelchiProductUpload").concat(dto.getCompayny_goods_cd()).concat(".xls"));
		try {
			FileUtils.copyFile(file, newFile);
			return newFile;
			
		}catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());			
		}
		
	}
	
	private void WriteExcelData(File file, ProductDTO dto, ShopMelchiAdditionalDto additionDto, ShoppingmallDTO mallInfoDto, List<String> imgList)throws Exception{
		
		FileInputStream fis = null;
		FileOutputStream fos = null;
		
		try {
			fis = new FileInputStream(file);
			HSSFWorkbook workbook = new HSSFWorkbook(fis);
			HSSFSheet sheet = workbook.getSheetAt(0);
			
			sheet.getRow(1).createCell(0).setCellValue(mallInfoDto.getSHOPPINGID());                                                    // 판매자 아이디
			
				
				ShoppingMallCategoryDto category = CategoryDao.get().getShopCategoryInfo2( dto.getShopcd(), dto.getShopCid() );
				if(category == null) 
					throw new Exception("해당 카테고리는 변경되었거나 존재하지 않는 코드입니다.");
				// The category name is split on ">" and must have at least four levels. Otherwise,
				// indexes 1 to 3 below throw.
				String[] fullName = category.getShopCateNm().split(">");
				
			sheet.getRow(1).createCell(1).setCellValue(fullName[0]);                                                    //대분류
			sheet.getRow(1).createCell(2).setCellValue(fullName[1]);                                                    //중분류
			sheet.getRow(1).createCell(3).setCellValue(fullName[2]);                                                    //소분류
			sheet.getRow(1).createCell(4).setCellValue(fullName[3]);                                                    //세분류
			sheet.getRow(1).createCell(5).setCellValue(dto.getCompayny_goods_cd());                                   // 자체관리상품코드
			sheet.getRow(1).createCell(6).setCellValue(dto.getGoods_nm());
			// An empty maker is sent as 기타.
			sheet.getRow(1).createCell(7).setCellValue(dto.getMaker().equals("") ? "기타" : dto.getMaker());             //제조사
			sheet.getRow(1).createCell(8).setCellValue(dto.getBrand_nm().equals("") ? "" : dto.getBrand_nm());                      // 브랜드명
			sheet.getRow(1).createCell(9).setCellValue(dto.getOrigin());            // 원산지                                              
			sheet.getRow(1).createCell(10).setCellValue(dto.getAdult());                                                 // 상품상태
			sheet.getRow(1).createCell(11).setCellValue(additionDto.getIsTaxedYn());                                    // 과세구분
			sheet.getRow(1).createCell(12).setCellValue(additionDto.getSaleDisplayTypeYn());                            // 판매구분
			sheet.getRow(1).createCell(13).setCellValue("0");                                                                // 할인율
			
			int salePrice = SalePrice(dto , additionDto);
			sheet.getRow(1).createCell(14).setCellValue( Integer.toString(salePrice));                    //매장 판매가
			                                                                                                                   
			shopOptionDtos = getProductOptions(dto);
			// Each option's value is the text before the first colon of its spec, joined with
			// commas. For example, specs "Red:..." and "Blue:..." give "Red,Blue".
			String optionValue =  shopOptionDtos.stream().map(p -> p.getOptspecdes().split(":")[0]).collect(Collectors.joining(",")) ;
			sheet.getRow(1).createCell(16).setCellValue( shopOptionDtos.size() > 0 ?"1" : "0");                                                               // 조합형 옵션 사용여부 1	
			sheet.getRow(1).createCell(17).setCellValue( shopOptionDtos.size() > 0 ? dto.getChar_1_nm() : "");  
			sheet.getRow(1).createCell(18).setCellValue( shopOptionDtos.size() > 0 ? optionValue : "");	                   // 조합형 옵션명            ex)색상,사이즈                  
			 
			sheet.getRow(1).createCell(23).setCellValue( additionDto.getShippingMethodYn());                                           //  주문수량별배송비설정
			
			sheet.getRow(1).createCell(24).setCellValue( additionDto.getShippingFeeType() );                                 //  배송비 유형
			
			// Fee type 01 writes pay type 01 only. Type 02 takes pay type and fee from the Tmp2
			// fields. Type 03 is fixed at pay type 02 with fee 3000. Type 04 takes the Tmp4 fields
			// plus the free-shipping threshold. Other types leave cells 25 to 27 empty.
			if(additionDto.getShippingFeeType().equals("01")) {
				sheet.getRow(1).createCell(25).setCellValue( "01");         
			}else if(additionDto.getShippingFeeType().equals("02")){
				sheet.getRow(1).createCell(25).setCellValue(additionDto.getShippingFeePayTypeTmp2());          		
				sheet.getRow(1).createCell(26).setCellValue( additionDto.getShippingFeeTmp2() );
			}else if(additionDto.getShippingFeeType().equals("03")){
				sheet.getRow(1).createCell(25).setCellValue("02"); 	           	                       
				sheet.getRow(1).createCell(26).setCellValue( "3000" );
			}else if(additionDto.getShippingFeeType().equals("04")){
				sheet.getRow(1).createCell(25).setCellValue(additionDto.getShippingFeePayTypeTmp4()); 	           	                       
				sheet.getRow(1).createCell(26).setCellValue( additionDto.getShippingFeeTmp4() );
				sheet.getRow(1).createCell(27).setCellValue( additionDto.getFreeShippingAmount() );
			}
			
			sheet.getRow(1).createCell(28).setCellValue( additionDto.getAdditionalShippingFee() );	           	                       
			sheet.getRow(1).createCell(29).setCellValue( additionDto.getReturnShippingFee() );
			sheet.getRow(1).createCell(30).setCellValue( additionDto.getChangeShippingFee() );
			// The main image is the first entry, so an empty image list throws here.
			sheet.getRow(1).createCell(31).setCellValue( imgList.get(0)  );
	                                                                                                                   
			sheet.getRow(1).createCell(32).setCellValue( dto.getGoods_remarks() );
			
			sheet.getRow(1).createCell(33).setCellValue( "999" );
			
			// The output stream is opened only after the workbook has been read fully, so the same
			// file can be overwritten in place.
			fos = new FileOutputStream(file);
			workbook.write(fos);
			
		}catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());			
		}finally {
			if(fis != null)
				fis.close();
			if(fos != null)
				fos.close();
		}		
	}
	
	
	

	
	
	/**
	 * The base price is the goods cost. When free delivery is T, the delivery fee is added in. An
	 * expprc of 9999 means the product's own delivery cost is used, or the system default if that
	 * is "0". For example, a cost of 10000 plus a delivery cost of 2500 gives 12500, which is
	 * passed with limit_price to getMarketCalcate. The result is stored as goods, market and
	 * consumer price, and returned as an int.
	 */
	private int SalePrice(ProductDTO dto,  ShopMelchiAdditionalDto dtllist)throws Exception {
		int salePrice = 0;
		
		try {
			salePrice = YDMAStringUtil.convertToInt(dto.getGoods_cost());

			int deliveryFee =0 ;
			if(dtllist.getFreeDelivery().equals("T")) { 
				if(dtllist.getExpprc() == 9999) {					
					if(!dto.getDelv_cost().equals("0"))
						deliveryFee = Integer.parseInt(dto.getDelv_cost());
					else {
						PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
						deliveryFee = systemconf.getDELIVERYCOST();
					}
				}else 
					deliveryFee = dtllist.getExpprc();	
				
				salePrice += deliveryFee;			
			}			
				
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			ResultMarketPrice resultMarketPrice =ShopProductSendDto.getMarketCalcate(dtllist,limit_price, salePrice);
	
			// If the base price is still above the calculated sale price, the calculation runs
			// once more with the same arguments.
			if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
	    		
				//구매가가 판매가보다 높을경우 다시 계산
		    	resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist,limit_price, salePrice);
			}
	
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
			
		}catch (Exception e) {
			throw new Exception("기본판매가 계산중에 오류가 발생 했습니다." + e);
		}
		
		return Integer.parseInt(dto.getGoods_price());
			
	}
	
	
	private boolean ExcelUpload(File file, Map<String, String> cookies, String userCode)throws Exception{
		
		FileInputStream fis = null;
				
		try {
			fis = new FileInputStream(file);
			
			Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/import/upload/procAjax")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
					.header("Host", "scm.smelchi.com")
					.header("Content-Type", "multipart/form-data;")
					.data("userCd", userCode)
					.data("xlsFile", file.getName(), fis)
					.cookies(cookies)
					.method(Connection.Method.POST)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.execute();		
			
			String body = response.body();			
			
			JsonParser parser = new JsonParser();
			JsonElement element = parser.parse(body);
			JsonObject object = element.getAsJsonObject();			
			// Success is decided only by whether the response message contains 처리. A non-JSON body
			// or a missing message field throws instead.
			String message = object.get("message").getAsString();
			if(!message.contains("처리"))
				return false;
			
		}catch(Exception e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());	
		}finally {
			if(fis != null)
				fis.close();
			// The per-product sheet is deleted in every case, whether the upload succeeded or
			// failed.
			file.delete();
		}		
			
		return true;	
	}
	

	private String GetUploadProduct(Map<String, String> cookies, ProductDTO dto) throws Exception{
		
		try {
			Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/import/list")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
					.header("Host", "scm.smelchi.com")
					.cookies(cookies)
					.method(Connection.Method.GET)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.execute();
			
			Document doc = Jsoup.parse(response.body());
			Elements prodTable = doc.select("#table_style04 > tbody > tr");
			
			
			
			for (Element prod : prodTable) {
				Elements prodDatas = prod.select("td"); 
				
				// In the import list, column 3 holds the goods code and column 0 holds the input
				// whose value is the row's seq. Only the first matching row is used.
				if(prodDatas.get(3).text().equals(dto.getCompayny_goods_cd())) {
					return prodDatas.get(0).getElementsByTag("input").attr("value");				
				}				
			}	
		
		}catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());
		}		
		
		return "";
		
	}
	
	/**
	 * This is the form body for the import-add request. The seq is appended as given, without
	 * encoding.
	 */
	private String getStringParam( String prodSeq) {
	
		StringBuilder sb = new StringBuilder();
		sb.append("cateCd=&returnUrl=%2Fproduct%2Fimport%2Flist%3Fpage%3D1%26page%3D1%26changeCategory1%3D%26changeCategory2%3D%26changeCategory3%3D%26changeCategory4%3D%26date1%3D%26date2%3D%26cateNm1%3D%26cateNm2%3D%26cateNm3%3D%26cateNm4%3D%26enterType%3D%26searchField%3D%26searchValue%3D%26listCountType%3D01%26imageViewFlag%3DY&seq=");
		sb.append(prodSeq);
		
		return sb.toString();		
	}
	

	private void productRegSend(Map<String, String> cookies, String strParam, ProductDTO dto) throws Exception{
		
		try {
			Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/import/add")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
					.header("Host", "scm.smelchi.com")
					.header("Connection", "keep-alive")
					.header("Origin", "https://scm.smelchi.com")
					.header("Content-Type", "application/x-www-form-urlencoded")
					.header("Content-Length", Integer.toString(strParam.length()))
					.header("Referer", "https://scm.smelchi.com/product/import/list")
					.requestBody(strParam)
					.cookies(cookies)
					.method(Connection.Method.POST)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.execute();
			
			Document doc = Jsoup.parse(response.body());
			
			String body = doc.select("script").get(0).html();
			// The success count is read from the first script block: the text between 성공 and "/
			// 실패", with spaces removed, taken after the colon. For example, "성공 : 1 / 실패 : 0"
			// gives "1". If either marker is missing, substring throws.
			String success = body.substring(body.indexOf("성공"), body.indexOf("/ 실패")).replace(" ", "").split(":")[1];
			
			// There is a 5-second wait before looking up the new product number.
			Thread.sleep(1000 * 5);  //5초대기
			
			if(!success.equals("1")) {
				dto.setResult_code("-1");
				throw new Exception("상품을 등록하는 도중에 에러가 발생했습니다.");
			}
			
			// If the product number is not found yet, shopprodno stays as it was, and the caller
			// treats that as a failure.
			String prodNo = MelchiExitsProductCd.get().getisExistsProdNo(dto.getCompayny_goods_cd() ,cookies);
			if(!prodNo.equals("")) {
				dto.setShopprodno(prodNo);
				dto.setResult_code("1");
			}
			
			
		}catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());			
		}			
	}
	
	
	

	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {		
		// Always returns null.
		return null;
	}

	

}
