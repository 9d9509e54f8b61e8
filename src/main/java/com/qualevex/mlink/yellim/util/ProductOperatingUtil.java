package com.qualevex.mlink.yellim.util;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dao.DomemallDAO;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dao.ProductOperatingDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.dto.ProductOperatingOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultSearchDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.helper.JsonHelper;
import com.qualevex.mlink.yellim.helper.LoginHelper;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ProductOperatingUtil {


	public List<ComboItem> getDomemallComboItems() {

		List<ComboItem> result = new ArrayList<ComboItem>();

		try {

			List<DomemallDTO> infos = DomemallDAO.get().selectDomemallQuickInfo();
			for(DomemallDTO info : infos) {
				ComboItem item = new ComboItem();
				// The display name is SHOPNM, with "_" and NICKNM1 added when NICKNM1 is
				// non-empty.
				item.setName(info.getNICKNM1().equals("") ? info.getSHOPNM() : info.getSHOPNM().concat("_").concat(info.getNICKNM1()));
				item.setCode(info.getSHOPCD());
				item.setDOMEINFO(info);
				
				result.add(item);
			}

		}catch ( Exception ex ) {
			ex.printStackTrace();
			// A DAO failure returns null rather than a partial list, so callers must check for
			// null.
			return null;	
		}

		return result;

	}

	public List<ProductDTO> getGridItems(ProductOperatingOptionDTO dto, String commandID, String shopCode, String shopSeq, boolean next){

		List<ProductDTO> result = null;
		List<ProductOptionDTO> options = new ArrayList<ProductOptionDTO>();

		try {
			
			// Only "A", "U" and "S" are handled. Any other commandID returns null.
			switch(commandID) {
			case "A" :
			
				result = ProductDAO.get().getOperatingProducts(dto);
									
				// All options are loaded in one query for every product on the page, then split by
				// PRODSEQ below. This avoids one query per product.
				List<String> prodseqs = result.stream().map(p -> p.getPRODSEQ()).collect(Collectors.toList());
				options = ProductDAO.get().selectAllOptProductInfoByProdSeq(prodseqs);
				for(int i = 0; i < result.size(); ++i) {
					// Row numbers are 1-based within the page. Option ROWNO values restart at 1
					// for each product.
					result.get(i).setRowno(String.valueOf(i + 1));
					String prodseq = result.get(i).getPRODSEQ();
					// PRODSEQ is held as a String on the product but as an int on the option, so
					// it is parsed for the comparison. A non-numeric value throws, and the method
					// returns null.
					List<ProductOptionDTO> option = options.stream().filter(p -> p.getPRODSEQ() == Integer.parseInt(prodseq)).collect(Collectors.toList());
					for(int j = 0; j < option.size(); ++j) {
						option.get(j).setROWNO(j + 1);
						option.get(j).setSHOPPRODSKU_NM(result.get(i).getGoods_nm());
					}
					result.get(i).setOPTIONS(option);
				}
				
				break;
			case "U" :
			case "S" :
		
				// "U" and "S" read sent products keyed by SENDSEQ, while "A" reads operating
				// products keyed by PRODSEQ.
				result = ProductDAO.get().getOperatingProductsIn(dto, commandID, shopCode, shopSeq, next);
								
				List<String> sendseqs = result.stream().map(p -> p.getSENDSEQ()).collect(Collectors.toList());
				options = ProductDAO.get().selectAllOptProductInBySendSeq(sendseqs);
				for(int i = 0; i < result.size(); ++i) {
					result.get(i).setRowno(String.valueOf(i + 1));
					String sendseq = result.get(i).getSENDSEQ();
					// The same split as above, keyed by SENDSEQ instead.
					List<ProductOptionDTO> option = options.stream().filter(p -> p.getSENDSEQ() == Integer.parseInt(sendseq)).collect(Collectors.toList());
					for(int j = 0; j < option.size(); ++j) {
						option.get(j).setROWNO(j + 1);
						option.get(j).setSHOPCD(result.get(0).getShopcd());
						option.get(j).setSHOPPINGID(result.get(0).getSHOP_USERID());
					}
					result.get(i).setOPTIONS(option);
				}
				break;									
			}
		}catch ( Exception ex ) {
			ex.printStackTrace();
			return null;	
		}

		return result;
	}

	public ResultSearchDTO getProductTotalPage(ProductOperatingOptionDTO dto, String commandID,String shopCode, String shopSeq) {
		
		ResultSearchDTO result = new ResultSearchDTO();
		
		try {

			int cnt = 0;
			switch(commandID) {			
			case "A"    : cnt = ProductDAO.get().getOperatingProductAllCount(dto);	break;
			case "U"    :
			case "S"    : cnt = ProductDAO.get().getOperatingProductInAllCount(dto, commandID, shopCode, shopSeq); break;
			}
			
			// A block of zero throws ArithmeticException. The result is then returned with no
			// totals set.
			int block = dto.getSearchBlock();

			// The total page count is the ceiling of cnt / block. For example, 45 rows with a
			// block of 20 give 2 pages with a remainder of 5, so 3 pages.
			int pages = cnt / block;
			int remain = cnt % block;
			result.setTOTAL_CNT(cnt);
			result.setTOTAL_PAGE(pages + (remain > 0 ? 1 : 0));			
		}catch ( Exception ex ) {
			ex.printStackTrace();
		}

		return result;
	}

	public List<ProductFolderDTO> getProductFolders() {
		List<ProductFolderDTO> result = null;

		try {
			result = ProductOperatingDAO.get().getProductFolders();	
		}catch ( Exception ex ) {
			ex.printStackTrace();
		}
		
		return result;

	}

	public List<ProductDTO> modifyProductState(List<ProductDTO> dtos, int status, String flag) throws Exception{
		List<ProductDTO> result = null;

		try {
			switch(flag) {
			case "C" :
			case "U" :
				// Only products that already have a shop product number are updated. Flag "A", or
				// any unknown flag, updates nothing.
				List<ProductDTO> items = dtos.stream().filter(p -> !p.getShopprodno().isEmpty()).collect(Collectors.toList());
				ProductOperatingDAO.get().updateProductInStatus(status, items);
				break;
			case "A" :
				break;
			}

		}catch ( Exception ex ) {
			ex.printStackTrace();
			throw ex;
		}
		// This method always returns null. Callers get nothing back, even on success.
		return result;

	}

	public List<ShoppingmallDTO> getShoppingMallInfo(String commandID, String shopCode, String shopSeq) {

		try {
			return ShoppingmallDAO.get().selectShoppingmallInfos(commandID, shopCode, shopSeq);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	public List<ProductDTO> getShoppingMallTreeItems(ProductOperatingOptionDTO dto) {

		try {

			// The "IMG_PATH" search type always uses the filtered query, even when every filter is
			// empty.
			if(dto.getSearchType().equals("IMG_PATH"))
				return ProductDAO.get().getOperatingProductInDistinctItem(dto);
			 else if(dto.getStartDate().equals("") && dto.getEndDate().equals("") && dto.getDomemall().equals("전체") && dto.getSearchText().equals("") &&
					dto.getFolder().equals("") && dto.getCategory().equals(""))
				 return ProductDAO.get().getOperatingProductInDistinctItem();
			 else
				 return ProductDAO.get().getOperatingProductInDistinctItem(dto);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * 엑셀파일로 내보내기
	 * @param savePath
	 * @param products
	 */
	public static void exportDataToExcel(String savePath, List<ProductDTO> products)
	{
		String[] row1_content = {
				"NO.", "쇼핑몰상품코드*", "도매몰", "자체상품코드*", "쇼핑몰코드-ID*", "상품명*", "상품분류", "상품구분", "매입처",
				"옵션제목1", "옵션제목2", "모델명", "원산지", "제조사",  "브랜드명", "상품상태", "배송비구분", "배송비",
				"총단품(옵션)수", "단품(옵션)수_판매", "총재고수량","판매가", "원가","이익율","등록일시","수정일시"
		};
		try
		{
			XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFCellStyle cs_row1 = createHeaderCellStyle(workbook);
			XSSFCellStyle cs_row2 = createDataCellStyle(workbook);

			XSSFSheet sheet = workbook.createSheet("운영상품");
			if(sheet == null)	return;

			Row row1 = sheet.createRow(0);
			for(int i = 0; i < row1_content.length; ++i) {
				Cell cell = row1.createCell(i);
				cell.setCellValue(row1_content[i]);
				cell.setCellStyle(cs_row1);
				
				// Column widths are in units of 1/256 of a character. The address-like columns 4,
				// 5 and 12 get the widest width.
				if(i == 4 || i == 5 || i == 12)
					sheet.setColumnWidth( i, 8000  ) ;
				else if(i == 0 || i == 1 || i == 3 || i == 6 || i == 7 || i == 8
					 || i == 9 || i == 14 || i == 15 || i == 16 || i == 20 || i == 21 || i == 22)
					sheet.setColumnWidth( i, 3000  ) ;
				else
				sheet.setColumnWidth( i, 5000  ) ;
			}
			
			Row row2 = sheet.createRow(1);
			// This second row holds guidance text aligned to the header columns by index: shop
			// code at 2, shop code-ID at 4, status at 15, and registration date at 24. Its length
			// must stay equal to row1_content.
			String[] row2_content = {
					"", "",	"빈 값일 경우 자체상품코드 앞글자 기준으로 도매몰이 입력됩니다.\r\n\r\nW : 오너클랜\r\nTS : 도매의신\r\nF : 펀앤\r\nDS : 투비즈온\r\nHS : 허브셀러\r\nOH : 도매창고\r\nDMM : 도매매\r\n3MRO : 쓰리엠알오\r\nZEN : 젠트레이드\r\n\r\n예시 : 자체상품코드 WFHM7C2이면 오너클랜으로 분류", 
					"", "11번가 : shop00031\r\n스마트스토어 : shop0055\r\n옥션 : shop00671\r\n지마켓 : shop00681\r\n쿠팡 : shop0075\r\n멸치쇼핑 : shop0106\r\n카카오톡스토어 : shop0273\r\n롯데온 : shop0372\r\n토스쇼핑 : shop9982\r\n올웨이즈 : shop9984\r\n\r\n예시 : shop0031-sampleid",
					"", "", "", "", "", "", "", "", "", "", 
					"0 : 판매중\r\n1 : 품절\r\n2 : 판매종료\r\n\r\n빈 값일 경우 0으로 입력됩니다.",
					"", "", "", "", "", "", "", "", 
					"빈 값일 경우 업로드 날짜로 입력됩니다.", ""
			};
			
			for(int i = 0; i < row2_content.length; ++i) {
				Cell cell = row2.createCell(i);
				cell.setCellValue(row2_content[i]);
				cell.setCellStyle(cs_row2);
			}

			int rowIdx = 1;
			if(products != null)
				for (ProductDTO product : products)
				{
					// Row 0 holds the headers and row 1 the input guide, so the first product goes
					// in row 2. rowIdx starts at 1 and is used as rowIdx + 1.
					Row row = sheet.createRow(rowIdx + 1);
					Cell cell = null;

					// The branches below map header positions 0 through 25 one by one. Adding a
					// header needs a matching branch, or that column stays blank.
					for(int i = 0; i < row1_content.length; ++i) {
						if(i == 0) {
							cell = row.createCell(i);
							String value = product.getRowno();
							cell.setCellValue(value);
						}
						else if(i == 1) {// SHOPPRODNO 쇼핑몰상품코드*
							cell = row.createCell(i);
							String value = product.getShopprodno();
							cell.setCellValue(value);
						}	
						else if(i == 2) {// GOODS_KEYWORD 도매몰
							cell = row.createCell(i);
							String value = MallCode.getDomeMallName(product.getGoods_keyword());
							cell.setCellValue(value);
						}	
						else if(i == 3) {// COMPAYNY_GOODS_CD 자체상품코드*
							cell = row.createCell(i);
							String value = product.getCompayny_goods_cd();
							cell.setCellValue(value);
						}	
						else if(i == 4) {// SHOPCD 쇼핑몰코드-ID*
							cell = row.createCell(i);
							// A shop code of "0" means there is no shop, and the cell stays empty.
							// Otherwise the value is written as "<shopcd>-<userid>".
							String value = product.getShopcd().equals("0") ? "" : product.getShopcd() + "-" + product.getSHOP_USERID();
							cell.setCellValue(value);
						}
						else if(i == 5) {						// GOODS_NM 상품명*
							cell = row.createCell(i);
							String value = product.getGoods_nm();
							cell.setCellValue(value);
						}	
						else if(i == 6) {// CLASS_CD1 CLASS_CD2 CLASS_CD3 CLASS_CD4 상품분류
							cell = row.createCell(i);
							String value = "";
							// The category is written only when at least one level is non-empty.
							// It is then joined with ">" and keeps any empty levels, for example
							// "A>B>>".
							if(product.getClass_cd1().equals("") && product.getClass_cd2().equals("") && 
									product.getClass_cd3().equals("") && product.getClass_cd4().equals("")) {
								value = "";
							}
							else {
								value = product.getClass_cd1() + ">" + product.getClass_cd2() + 
										">" + product.getClass_cd3() + ">" + product.getClass_cd4();
							}
							cell.setCellValue(value);
						}			
						else if(i == 7) {						// GOODS_GUBUN 상품구분
							cell = row.createCell(i);
							String value = product.getGoods_gubun();
							cell.setCellValue(value);
						}
						else if(i == 8) {						// PARTNER_ID 매입처
							cell = row.createCell(i);
							String value = product.getPartner_id();
							cell.setCellValue(value);
						}
						else if(i == 9) {						// CHAR_1_NM 옵션제목1
							cell = row.createCell(i);
							String value = product.getChar_1_nm();
							cell.setCellValue(value);
						}
						else if(i == 10) {						// CHAR_2_NM 옵션제목2
							cell = row.createCell(i);
							String value = product.getChar_2_nm();
							cell.setCellValue(value);
						}
						else if(i == 11) {						// MODEL_NM 모델명
							cell = row.createCell(i);
							String value = product.getModel_nm();
							cell.setCellValue(value);
						}
						else if(i == 12) {						// ORIGIN 원산지
							cell = row.createCell(i);
							String value = product.getOrigin();
							cell.setCellValue(value);
						}
						else if(i == 13) {						// MAKER 제조사
							cell = row.createCell(i);
							String value = product.getMaker();
							cell.setCellValue(value);
						}
						else if(i == 14) {						// BRAND_NM 브랜드명
							cell = row.createCell(i);
							String value = product.getBrand_nm();
							cell.setCellValue(value);
						}
						else if(i == 15) {						// STATUS 상품상태
							cell = row.createCell(i);
							String value = product.getStatus();
							cell.setCellValue(value);
						}
						else if(i == 16) {						// DELV_TYPE 배송비구분
							cell = row.createCell(i);
							String value = product.getDelv_type();
							cell.setCellValue(value);
						}
						else if(i == 17) {						// DELV_COST 배송비
							cell = row.createCell(i);
							String value = product.getDelv_cost();
							cell.setCellValue(value);
						}
						else if(i == 18) {						// 총단품(옵션)수
							cell = row.createCell(i);
							String value = "";
							cell.setCellValue(value);
						}
						else if(i == 19) {						// 단품(옵션)수_판매
							cell = row.createCell(i);
							String value = "";
							cell.setCellValue(value);
						}
						else if(i == 20) {						// 총재고수량
							cell = row.createCell(i);
							String value = "";
							cell.setCellValue(value);
						}
						else if(i == 21) {						// GOODS_PRICE 판매가
							cell = row.createCell(i);
							String value = product.getGoods_price();
							cell.setCellValue(value);
						}
						else if(i == 22) {						// GOODS_COST 원가
							cell = row.createCell(i);
							String value = product.getGoods_cost();
							cell.setCellValue(value);
						}	
						else if(i == 23) {// 이익율
							cell = row.createCell(i);
							String value = "";
							// Price and cost are parsed as int before widening to double. For
							// example, price 10000 and cost 7500 give (10000-7500)/10000*100 =
							// 25.00.
							try {
								double price = Integer.parseInt(product.getGoods_price());
								// A zero price leaves the cell empty, which avoids division by zero.
								if(price == 0) value = "";
								else {
									double cost = Integer.parseInt(product.getGoods_cost());
									float percent = (float) ((price - cost) / price * 100);
									value = String.format("%.2f%%%n", percent);
								}
							} catch (NumberFormatException nfe) {
								value = "";
							}
							cell.setCellValue(value);
						}	
						else if(i == 24) {						// INSERTDT 등록일시
							cell = row.createCell(i);
							String value = product.getInsertdt();
							cell.setCellValue(value);
						}
						else if(i == 25) {						// MODIFYDT 수정일시
							cell = row.createCell(i);
							String value = product.getModifydt();
							cell.setCellValue(value);
						}
						
					}
					
					++rowIdx;
				}

			// The file is written only after every row is built. Any exception earlier skips
			// writing, and the exception is only printed.
			FileOutputStream fileOut = new FileOutputStream(savePath);
			workbook.write(fileOut);
			fileOut.close();

		}catch ( Exception ex ) {
			ex.printStackTrace();
		}
	}	

	/**
	 * 헤더 Excel Cell 서식
	 * @param workbook
	 * @return
	 */
	private static XSSFCellStyle createHeaderCellStyle(Workbook workbook) {

		// This is the header style: a solid yellow fill, centred both ways, with 10pt bold text.
		XSSFCellStyle style = (XSSFCellStyle) workbook.createCellStyle();    	 
		style.setFillForegroundColor(IndexedColors.YELLOW.getIndex());
		style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		style.setAlignment(HorizontalAlignment.CENTER);
		style.setVerticalAlignment(VerticalAlignment.CENTER);

		XSSFFont font = (XSSFFont) workbook.createFont();
		font.setBold(true);
		font.setFontHeightInPoints((short) 10);
		style.setFont(font);
		return style;
	}

	private static XSSFCellStyle createDataCellStyle(Workbook workbook) {
		XSSFCellStyle style = (XSSFCellStyle)workbook.createCellStyle();

		XSSFFont font = (XSSFFont)workbook.createFont();
		font.setFontHeightInPoints((short) 10);
		style.setFont(font);

		// Wrapping is needed because the guidance cells contain "\r\n" line breaks.
		style.setWrapText(true);
		style.setVerticalAlignment(VerticalAlignment.CENTER);
		return style;
	}	

	/**
	 * 쿠팡 상품의 productId, vendorItemId 조회
	 */
	@SuppressWarnings("deprecation")
	public List<String> getCoupangProductCodes(ProductDTO dto) throws Exception {
		
		List<String> code = new ArrayList<String>();
		
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try {
			ShoppingmallDTO shopInfo = ShoppingmallDAO.get().selectShoppingmallInfo(dto.getShopcd(), dto.getShopseq());
			
			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/%s";
			String acessKey = shopInfo.getAUTHKEY1();
			String secretKey = shopInfo.getAUTHKEY2();
			String vendorID = shopInfo.getNICKNM1();
			URL = String.format(URL, dto.getShopprodno());
			
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			// The signature is generated from the path alone, before scheme, host and port are
			// set, so the signed string is only "/v2/.../seller-products/<shopprodno>". Moving
			// this line after the setScheme call below would change what gets signed.
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
			
			// The full https URL is built only now, after signing, and is used for the actual
			// request.
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());
			
			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");
						
			response = client.execute(get);
			
			if(response.getStatusLine().getStatusCode() == 200) {
				
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is,"utf-8"));

				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(br);

				YDMAStringUtil.Print(resObject);
				
				String result = JsonHelper.jsonNullStr(resObject.get("code"));
				// Only a "SUCCESS" code fills the list. Any other code, or a non-200 status,
				// returns an empty list rather than null.
				if(result.equals("SUCCESS") ) {
					JsonObject data = (JsonObject)resObject.get("data");
					JsonArray items = (JsonArray) data.get("items");
					// Only the first item's vendorItemId is taken, so the list holds at most two
					// entries: productId first, then vendorItemId.
					JsonObject item = (JsonObject) items.get(0);
					code.add(JsonHelper.jsonNullStr(data.get("productId")));
					code.add(JsonHelper.jsonNullStr(item.get("vendorItemId")));
				}
			}
		}catch ( Exception e ) {
			e.printStackTrace();
		}finally {
			// The response and client are closed here whether the call succeeded or threw, since
			// both start as null and are set only once created.
			if(response != null) response.close();
			if(client != null) client.close();
		}
		
		return code;
	}

	public String getNaverURL(ProductDTO dto) {
		
		String url = "";
		try {
			ShoppingmallDTO shopInfo = ShoppingmallDAO.get().selectShoppingmallInfo(dto.getShopcd(), dto.getShopseq());
			Map<String, String> cookies = LoginHelper.loginCookie(shopInfo);
			
			// The seller code is spliced directly into the JSON text. The search covers products
			// registered in the last ten years (the longest period the product import offers) up to
			// today, in +09:00 time, with status SALE, and reads one page of up to 100 results.
			String json = "{\"searchKeywordType\":\"SELLER_CODE\",\"searchKeyword\":\"" + dto.getCompayny_goods_cd() + "\","
					+ "\"productName\":\"\",\"modelName\":\"\",\"manufacturerName\":\"\","
					+ "\"brandName\":\"\",\"searchPaymentType\":\"ALL\",\"searchPeriodType\":\"PROD_REG_DAY\",\"deliveryAttributeType\":\"\",\"productKindType\":\"\","
					+ "\"etcCondition\":\"\",\"fromDate\":\"" + YDMATimeUtil.getSaleEndDt("-3650") + "T00:00:00.000+09:00\",\"toDate\":\""+ YDMATimeUtil.getCurrentDateScheduler() +"T23:59:59.999+09:00\","
					+ "\"viewData\":{\"productStatusTypes\":[\"SALE\"],\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\",\"\"],\"pageSize\":100},"
					+ "\"searchOrderType\":\"REG_DATE\",\"productStatusTypes\":[\"SALE\"],\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\"],"
					+ "\"page\":0,\"size\":100,\"sort\":[]}";
			
			Connection.Response response = Jsoup
					.connect("https://sell.smartstore.naver.com/api/products/list/search")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Connection", "keep-alive")
					.header("x-to-stateName", "main.product.origin-list")
					.header("Content-Type", "application/json;charset=UTF-8")
					.header("Origin", "https://sell.smartstore.naver.com")
					.header("Pragma", "no-cache")
					.header("Cache-Control", "no-cache")
					.header("x-current-stateName", "main.product.origin-list")
					.header("x-current-state", "https://sell.smartstore.naver.com/#/products/origin-list")
					.header("Sec-Fetch-Site", "same-origin")
					.header("Sec-Fetch-Mode", "cors")
					.header("Sec-Fetch-Dest", "empty")
					.referrer("https://sell.smartstore.naver.com/")
					.requestBody(json)
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
			String body = response.body();
			
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject)jsonparser.parse(body);

			JsonArray content = (JsonArray) jsonobject.get("content");
			// Only the first search result is used. An empty result makes get(0) throw, and the
			// catch then returns the empty url.
			JsonObject obj = (JsonObject) content.get(0);
			url = obj.get("channelProductDisplayStatusTypes").getAsJsonArray().get(0).getAsJsonObject().get("productDirectUrl").getAsString();
			
		}catch(Exception e){
			// Every failure, including login, parsing or a missing field, ends here with an empty
			// string and nothing printed.
			return url;
		}
		return url;
	}
	
	public String getKakaoDomain(ProductDTO dto) {
		
		String domain = "";

		try {
			
			ShoppingmallDTO shopInfo = ShoppingmallDAO.get().selectShoppingmallInfo(dto.getShopcd(), dto.getShopseq());
			Map<String, String> cookies = LoginHelper.loginCookie(shopInfo);

			Connection.Response response = Jsoup
					.connect("https://store-sell.kakao.com/a/main")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Safari/537.36")
					.header("Accept", "*/*")
					.header("Host", "store-sell.kakao.com")
					.header("Connection", "keep-alive")
					.header("sec-ch-ua", "\"Chromium\";v=\"114\", \" Not A;Brand\";v=\"99\", \"Google Chrome\";v=\"114\"")
					.header("sec-ch-ua-mobile", "?0")
					.header("Upgrade-Insecure-Requests", "1")
					.header("Sec-Fetch-Site", "same-origin")
					.header("Sec-Fetch-Mode", "cors")
					.header("Sec-Fetch-Dest", "empty")
					.referrer("https://store-sell.kakao.com/dashboard")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			
			String body = response.body();
					
			JsonParser parser = new JsonParser();
			JsonObject object = (JsonObject) parser.parse(body);
			JsonObject store = (JsonObject) object.get("store");
			// toString() on a JsonElement keeps the JSON quoting, so a string domain comes back
			// wrapped in double quotes.
			domain = store.get("domain").toString();
			
		}catch(Exception e){
			// Any failure returns the empty domain without logging.
			return domain;
		}
		
		return domain;
	}
	
}
