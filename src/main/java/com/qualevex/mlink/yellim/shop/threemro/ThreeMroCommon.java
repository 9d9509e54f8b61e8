package com.qualevex.mlink.yellim.shop.threemro;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ProductResultDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCateDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.stream.XMLInputFactory;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public class ThreeMroCommon {

	public static ThreeMroCommon instance = new ThreeMroCommon();

	public static ThreeMroCommon get() {
		return instance;
	}
	private ThreeMroCommon() {
	}
	
	/**
	 * Parses a product XML feed into ProductItemDto rows tagged "shop9994", with the item code
	 * prefixed "3MRO". If the feed has no product elements, the result keeps its default items.
	 * Any parse or mapping failure is printed and rethrown wrapped in a new Exception.
	 */
	public ProductResultDto getProductMapping(String response) throws Exception {
		ProductResultDto productResult = new ProductResultDto();
		try {
			javax.xml.bind.JAXBContext context = JAXBContext.newInstance(ProductItem3MroDto.class);
			javax.xml.bind.Unmarshaller unMarshaller = context.createUnmarshaller();
			// external entities are not resolved
			XMLInputFactory xif = XMLInputFactory.newFactory();
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			ProductItem3MroDto param = (ProductItem3MroDto) unMarshaller.unmarshal(xif.createXMLStreamReader(new StringReader(response)));

			List<ProductItemDto> items = new ArrayList<ProductItemDto>();

			// An empty or missing product list falls through to the final return, so callers get
			// an untouched ProductResultDto rather than an empty list.
			if (param.product != null && param.product.size() > 0) {

				for (ProductItem3MroDto.Product dto : param.product) {
					ProductItemDto item = new ProductItemDto();
			
					item.setSearch("shop9994");
					// The "3MRO" prefix is what OrderListComplate strips off again and what
					// OrderListComplateCallBack checks for in the first four characters.
					item.setIcode("3MRO"+dto.code.trim());
					item.setIcountry(dto.baseinfo.madein.trim());
					item.setMaker(dto.baseinfo.productcom.trim());
					item.setBrand(dto.baseinfo.brand.trim());
					item.setGosi_code(dto.baseinfo.classcode.trim());
					item.setGosi1("상세페이지 설명 참조");
					item.setGosi1("상세페이지 설명 참조");
					item.setGosi2("상세페이지 설명 참조");
					item.setGosi3("상세페이지 설명 참조");
					item.setGosi4("상세페이지 설명 참조");
					item.setGosi5("상세페이지 설명 참조");
					item.setGosi6("상세페이지 설명 참조");
					item.setGosi7("상세페이지 설명 참조");
					item.setGosi8("상세페이지 설명 참조");
					item.setGosi9("상세페이지 설명 참조");
					item.setGosi10("상세페이지 설명 참조");
					item.setGosi11("상세페이지 설명 참조");
					item.setGosi12("상세페이지 설명 참조");
					item.setGosi13("상세페이지 설명 참조");
					item.setGosi14("상세페이지 설명 참조");
					item.setGosi15("상세페이지 설명 참조");
					item.setGosi16("상세페이지 설명 참조");
					item.setGosi17("상세페이지 설명 참조");
					item.setGosi18("상세페이지 설명 참조");
					item.setGosi19("상세페이지 설명 참조");
					item.setGosi20("상세페이지 설명 참조");
					item.setGosi21("상세페이지 설명 참조");
					item.setGosi22("상세페이지 설명 참조");
				
					item.setIname(dto.prdtname.trim());
						
					item.setCid(dto.category.esellerscode);	
					item.setCateg_nm("");
					item.setCate_depth("");
					item.setIname_del("");
					
					item.setPa_auction(dto.category.auctioncode);
					item.setEs_auction(dto.category.auctioncode);
					item.setEs_gmarket(dto.category.gmarketcode);
					
					// The gmarket code is looked up against the "shop0068" category table. The
					// returned category's name becomes pa_gmarket, so a code with no match fails
					// here for the whole feed.
					ShopCateDto.MallCategoryList categnm = ShopProductDao.get().getFindShopCategory("shop0068", item.getEs_gmarket());
					
					item.setPa_gmarket(categnm.getShopcatenm());
					
					item.setPa_11st(dto.category.sk11stcode);
					item.setEs_11st(dto.category.sk11stcode);
					item.setPa_interpark(dto.category.interparkcode);
					item.setEs_interpark(dto.category.interparkcode);
					item.setPa_storefarm(dto.category.shopncode);
					item.setEs_storefarm(dto.category.shopncode);
					
					item.setPa(dto.category.ecode);
					item.setEs(dto.category.esellerscode);
					
					item.setEs_wemarket("");
					item.setEs_tmon("");
					item.setEs_coupang("");
					item.setEsm_gmarket("");
					item.setEsm_auction("");
					
					// Both price and price_consumer take buyprice. consumerprice is used only for
					// the limit price below.
					item.setPrice(dto.price.buyprice.trim());
					item.setPrice_consumer(dto.price.buyprice.trim());
				
					// Example: buyprice 12000 and consumerprice 10000 give 2000 > 0, so
					// limit_price is "10000" and islimit is "1". When consumerprice is equal or
					// higher, limit_price is "0". Non-numeric text in either field throws
					// NumberFormatException.
					int price = Integer.parseInt(dto.price.buyprice.trim()) - Integer.parseInt(dto.price.consumerprice.trim());
				
					item.setLimit_price(price > 0 ? dto.price.consumerprice.trim() : "0");
					item.setIslimit(price > 0 ? "1" : "0");
					// A taxmode of "Y" maps to tax "0"; any other value maps to "1".
					item.setTax(dto.price.taxmode.trim().equals("Y") ? "0" : "1");	
					
					item.setImg(new String[] { dto.listimg.url });
					
					// Only single-level options are built. When option2 is non-empty,
					// select_option ends up as an empty string.
					if (!dto.option1.trim().equals("")) {
						StringBuffer sb = new StringBuffer();
						
						if ( dto.option2.trim().equals("") )  {
							List<String> options = Arrays.asList(dto.option1.trim().split(","));
							List<String> optionsprice = Arrays.asList(dto.option1price.trim().split(","));
							
							// The first comma-separated entry of option1 is written as the
							// bracketed header. The remaining entries line up with option1price
							// shifted by one, so option i uses price i-1.
							sb.append("[").append(options.get(0)).append("]").append("\n");
							
							for (int i = 1; i < options.size(); i++) {
								// Each line reads "name==price=0=0=0", where the price is the base
								// price plus the option's surcharge. Example: base 12000 and
								// surcharge 500 give "Red==12500=0=0=0". If option1price has fewer
								// entries than option1 has options minus one, get(i-1) throws.
								sb.append(
										options.get(i).trim().concat("==")
											.concat(String.valueOf( Integer.parseInt(item.getPrice()) + Integer.parseInt(optionsprice.get(i-1).trim())) )
											.concat("=0=0=").concat("0").concat("\n"));							
							} 
						}
						else {
							YDMAStringUtil.Print();
						}
						item.setSelect_option(sb.toString());
						item.setText_option("");
					}

					item.setContent(dto.content.trim());
					List<String> keywords = Arrays.asList(dto.keyword.keyword1,
							dto.keyword.keyword2, dto.keyword.keyword3,
							dto.keyword.keyword4, dto.keyword.keyword5);
					// Null or empty keywords are dropped before joining, so no empty slots appear
					// between the commas.
					List<String> keyword = keywords.stream()
							.filter(p -> p != null && !p.isEmpty())
							.collect(Collectors.toList());
					item.setKeyword(keyword.stream().collect(Collectors.joining(",")));
					item.setStatus(dto.status.runout.trim());
					item.setReg_datetime(YDMATimeUtil.getCurrentTimeByYDFormat());
					item.setDelivery_amount("0");
					item.setDelivery_type("0");
					item.setR_delivery_amount("0");
					item.setNotice("");
					item.setAdult(dto.status.minor.trim().equals("Y") ? "1" : "0");
					item.setIsreturn("1");
					item.setUp_datetime(YDMATimeUtil.getCurrentTimeByYDFormat());
					item.setItype("0");
					item.setCert_type("0");
					item.setDelivery_qty("0");
					
					items.add(item);
				}
				productResult.items = items;
				return productResult;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}
		return productResult;
	}
	
	/**
	 * Builds product rows from spreadsheet rows keyed by row index. Row 0 is skipped as the
	 * header. A row is kept only when its seller code cell is non-empty; a missing column makes
	 * prodcd null and throws.
	 */
	public ProductResultDto getProductUploadMapping(Map<Integer, HashMap<String, String>> readExcelManager) throws Exception {
		ProductResultDto productResult = new ProductResultDto();
		try {
			List<ProductItemDto> items = new ArrayList<ProductItemDto>();
			
			for (Integer key : readExcelManager.keySet()) {			
				if (key == 0)
					continue;
				HashMap<String, String> data = readExcelManager.get(key);
				String prodcd = data.get("판매자 관리코드");
				if (prodcd.length() != 0) {
					ProductItemDto dto = new ProductItemDto();
					dto.setSearch("shop9994");
					dto.setIcode(data.get("판매자 관리코드"));
					dto.setVender_code(data.get("판매자 관리코드"));
					dto.setFolder(data.get("폴더명"));
					dto.setCid(data.get("카테고리 번호*"));
					dto.setIname(data.get("상품명*"));
					dto.setPrice(data.get("판매가*"));
					dto.setQty(data.get("수량*"));
					dto.setLimitQty(data.get("최대구매수량"));
					dto.setLowLimitQty(data.get("최소구매수량"));
					dto.setIcountry(data.get("원산지*"));
					dto.setOrigin(data.get("G마켓,옥션 원산지 유형"));
					// Maker is set here and then overwritten by the manufacturer column further
					// down.
					dto.setMaker(data.get("수입사"));
					String[] imgList = { data.get("목록 이미지*"), data.get("이미지1(대표/기본이미지)*"), data.get("이미지2"),
							data.get("이미지3"), data.get("이미지4"), data.get("이미지5") };
					dto.setImg(Arrays.asList(imgList).toArray(new String[0]));
					dto.setContent(data.get("상세설명*"));
					// Both ESM description columns go to the same setter, so only the second value
					// remains.
					dto.setEsm_auction(data.get("ESM 추가구성 상세설명"));
					dto.setEsm_auction(data.get("ESM 광고홍보 상세설명"));
					dto.setSelect_option(data.get("선택사항 타입"));
					dto.setSelect_option_name(data.get("선택사항 옵션명"));
					dto.setSelect_option_config(data.get("선택사항 상세정보"));
					dto.setSelect_option_use(data.get("선택사항 재고 사용여부"));
					dto.setText_option(data.get("작성형 선택사항"));
					dto.setText_option_name(data.get("추가구성 옵션명"));
					dto.setText_option_config(data.get("추가구성 상세정보"));
					dto.setBrand(data.get("브랜드"));
					dto.setModel(data.get("모델명"));
					dto.setMaker(data.get("제조사"));
					dto.setTax(data.get("과세여부"));
					dto.setAdult(data.get("나이제한"));
					dto.setMake_datetime(data.get("제조일자"));
					dto.setUse_datetime(data.get("유효일자"));
					dto.setHongbo(data.get("홍보문구"));
					dto.setItype(data.get("상품상태"));
					dto.setCost(data.get("원가"));
					dto.setPrice_consumer(data.get("공급가"));
					dto.setLimit_price(data.get("도서정가"));
					dto.setIsbn(data.get("ISBN"));
					dto.setMoonhwa(data.get("문화비 소득공제"));
					dto.setKeyword(data.get("검색어(태그)"));
					dto.setCert(data.get("인증정보"));
					dto.setGosi_code(data.get("요약정보 상품군 코드*"));

					dto.setGosi1(data.get("값1"));
					dto.setGosi2(data.get("값2"));
					dto.setGosi3(data.get("값3"));
					dto.setGosi4(data.get("값4"));
					dto.setGosi5(data.get("값5"));
					dto.setGosi6(data.get("값6"));
					dto.setGosi7(data.get("값7"));
					dto.setGosi8(data.get("값8"));
					dto.setGosi9(data.get("값9"));
					dto.setGosi10(data.get("값10"));
					dto.setGosi11(data.get("값11"));
					dto.setGosi12(data.get("값12"));
					dto.setGosi13(data.get("값13"));
					dto.setGosi14(data.get("값14"));
					dto.setGosi15(data.get("값15"));
					dto.setGosi16(data.get("값16"));
					dto.setGosi17(data.get("값17"));
					dto.setGosi18(data.get("값18"));
					dto.setGosi19(data.get("값19"));
					dto.setGosi20(data.get("값20"));
					dto.setGosi21(data.get("값21"));
					dto.setGosi22(data.get("값22"));
					dto.setGosi23(data.get("값23"));
					dto.setGosi24(data.get("값24"));
					dto.setGosi25(data.get("값25"));
					dto.setGosi26(data.get("값26"));
					dto.setGosi27(data.get("값27"));
					dto.setGosi28(data.get("값28"));
					dto.setGosi29(data.get("값29"));

					dto.setErr_message(data.get("기본정보 오류메시지"));
					

					// The delivery amount comes from the sheet's delivery fee column, and is "0"
					// when that column is missing.
					if (data.get("배송비") == null) {
						dto.setDelivery_amount("0");
					}
					else {
						dto.setDelivery_amount(data.get("배송비"));
					}
					dto.setCert_type(data.get("상품 인증 종류"));
					dto.setStatus("0");					
					String id = data.get("카테고리 번호*");
					// Category info and the full category name are both resolved from the category
					// number column, one through the DAO and one through the cache.
					String cate_list = ShopProductDao.get().getCategoryInfo(id);
					dto.setCategoryInfo(cate_list);
					dto.setCateg_nm(CaffeineCategoryCache.getInstance().getFullCategoryName(data.get("카테고리 번호*")));
					dto.setSearch("shop9994");
					items.add(dto);					
				}
			}
			productResult.items = items;		
		} catch (Exception e) {
			throw e;
		}
		return productResult;
	}
	
	/**
	 * Joins the entries as key=value pairs separated by "&". Neither keys nor values are
	 * URL-encoded, and the order follows the map's iteration order.
	 */
	public String ConvertDictionaryToParameter(Map<String, String> parameters) {
		List<String> list = new ArrayList<String>();
		for (String key : parameters.keySet()) {
			String value = parameters.get(key);
			list.add(key + "=" + value);
		}
		return list.stream().collect(Collectors.joining("&"));
	}

	/**
	 * Each inner list must have at least two entries: a name at index 0 and a value at index 1.
	 * Pairs whose value is "" or "0" are left out, and the rest are joined as
	 * "name:value,name:value".
	 */
	public String ConvertDictionaryTLisyoParameter(List<List<String>> contents) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < contents.size(); i++) {
			String value = contents.get(i).get(1);
			if (!value.equals("") && !value.equals("0"))
				list.add(contents.get(i).get(0) + ":" + value);
		}
		return list.stream().collect(Collectors.joining(","));
	}
	/**
	 * Submits orders through the site's bulk Excel order page in a browser session, then matches
	 * the resulting order numbers back onto the DTOs. Orders with a null status or the sold-out
	 * status are dropped first.
	 */
	public void OrderListComplate(List<ShopOrderMstDto> list) throws Exception {
		list = list.stream().filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절") ).collect(Collectors.toList());
		CommonProgressDialog.get().setValue(
				"품절상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다", 0);

		ShoppingMallDetailDto dto1 = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9994");		
		ChromeDriver driver = IShopCommonLogin.login3Mro(
				dto1.getShoppingid(), dto1.getPassword(), dto1.getShopcd(), true);

		// Cookies are captured right after login so getOrderId can query the order list over Jsoup
		// with the same session.
		Map<String, String> cookies = ChromeScript.get().getCookies(driver);
		List<ThreeMroOrderTemp> ret = new ArrayList<>();

		try {
			// The template's first sheet must already contain a row with cells 0 to 14 for every
			// order, starting at row 1. getRow or getCell returns null past what the template
			// defines, and the write then fails with a NullPointerException.
			InputStream in = new FileInputStream(YDMASessonUtil.getAppPath()
					+ "\\YDwmsData\\03.SabangNet\\template\\3MROExcelOrder.xls");

			HSSFWorkbook workbook = new HSSFWorkbook(in);

			FileOutputStream out = new FileOutputStream(new File(
					YDMASessonUtil.getAppPath()
							+ "\\YDwmsData\\03.SabangNet\\template\\3MROExcelOrder1.xls"));

			HSSFSheet sheet = workbook.getSheetAt(0);
			int i = 1;
			for (ShopOrderMstDto dto : list) {
				
				
				org.apache.poi.hssf.usermodel.HSSFRow row = sheet.getRow(i);

				row.getCell(0).setCellValue(dto.getP_product_name());
				
				// Removes the "3MRO" prefix added in getProductMapping so the site receives its
				// own product code.
				row.getCell(1).setCellValue(dto.getCompayny_goods_cd().replaceAll("3MRO", ""));
				
				row.getCell(2).setCellValue(dto.getP_sku_value2());
				row.getCell(3).setCellValue(dto.getSale_cnt());
				row.getCell(4).setCellValue("선불");
				row.getCell(5).setCellValue("");
				row.getCell(6).setCellValue("");
				row.getCell(7).setCellValue("");
				row.getCell(8).setCellValue(dto.getReceive_name());
				row.getCell(9).setCellValue(dto.getReceive_tel());
				row.getCell(10).setCellValue(dto.getReceive_cel());
				row.getCell(11).setCellValue(dto.getReceive_zipcode());
				row.getCell(12).setCellValue(dto.getReceive_addr());
				row.getCell(13).setCellValue(dto.getDelv_msg());
				row.getCell(14).setCellValue(dto.getMall_exp_cd());
				
				i++;
			}
			// The filled workbook is written to a separate file, which leaves the template
			// unchanged for the next run.
			workbook.write(out);
			out.close();
			File excel_file =new File(YDMASessonUtil.getAppPath()
					+ "\\YDwmsData\\03.SabangNet\\template\\3MROExcelOrder1.xls");
			InputStream file = new FileInputStream(excel_file);
			file.close();
			in.close();				

			driver.get("https://www.3mro.co.kr/shop/order/order_excel2.php");

			WebElement excelfile = driver
					.findElement(By
							.xpath("/html/body/table/tbody/tr[2]/td/table/tbody/tr/td[2]/form/table/tbody/tr[4]/td/input"));
			
			// Typing the absolute path into the file input is how the file gets uploaded through
			// Selenium.
			excelfile.sendKeys(excel_file.getPath());
			
			driver.findElement(By.xpath("/html/body/table/tbody/tr[2]/td/table/tbody/tr/td[2]/form/div/input")).click();			
			
			// An alert right after upload signals a rejection. Insufficient balance and row errors
			// both quit the driver and throw with the message shown on the page. Other alert texts
			// are not handled here and continue.
			boolean flag = alertPresent(driver);
			if (flag == true)
			{
				String alertText = driver.switchTo().alert().getText();
				if (alertText.contains("주문 금액 총합이 적립금보다 적습니다."))
				{
					driver.switchTo().alert().dismiss();
					driver.quit(); 
									
					CommonProgressDialog.get().setValue("적립금이 부족합니다.충전 후에 다시 전송부탁드립니다.",0);
					throw new Exception("적립금이 부족합니다.충전 후에 다시 전송부탁드립니다.");
				}
				else if (alertText.contains("오류가 있습니다"))
				{
					driver.switchTo().alert().dismiss();
					Thread.sleep(1000);
					String errorText = driver.findElement(By.xpath("//*[@id=\"ordfm\"]/table/tbody/tr[6]/td[5]/table/tbody/tr[4]/td[3]")).getText();
					
					driver.quit();

					CommonProgressDialog.get().setValue(errorText,0);
					throw new Exception(errorText);
				}				
			}
			
			// The fixed pauses give the page time to render the confirm and order buttons before
			// they are clicked.
			Thread.sleep(1000);				
			driver.findElement(By.xpath("//*[@id=\"div_ok\"]/input")).click();				
			Thread.sleep(1000);
			driver.findElement(By.xpath("//*[@id=\"order_btn\"]")).click();				
			// The final order confirmation alert must be accepted, or the order is not placed.
			driver.switchTo().alert().accept();
								
			if(excel_file.exists()) {
				if( excel_file.delete()){
					YDMAStringUtil.Print("파일삭제 성공");			
				}else{
					YDMAStringUtil.Print("파일 삭제 실패");
				}				
			}
			// Runs only after the order has been submitted, so the new orders already appear on
			// the order list page.
			getOrderId(cookies, list);
		
			
		} catch (Exception e) {			
			throw new Exception(e);
		} finally {
			driver.quit();
		}
	}

	/**
	 * Returns true only if switching to an alert succeeds. Any exception, including when no alert
	 * is present, counts as no alert.
	 */
	private boolean alertPresent(ChromeDriver driver) {
		try {
			driver.switchTo().alert();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * One row parsed from the site's order list. The name is filled in afterwards from a separate
	 * set of table rows.
	 */
	private static class ThreeMroOrderTemp {
		private String orderNo, orderDate, orderTime, mallExpCd;
		private String name;

		public ThreeMroOrderTemp(String orderNo, String orderDate, String orderTime, String mallExpCd, String name) {
			this.orderNo = orderNo;
			this.orderDate = orderDate;
			this.orderTime = orderTime;
			this.mallExpCd = mallExpCd;
			this.name = name;
		}

		public String getOrderNo() {
			return orderNo;
		}

		public String getMallExpCd() {
			return mallExpCd;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return "ThreeMroOrderTemp [orderNo=" + orderNo + ", orderDate="
					+ orderDate + ", orderTime=" + orderTime + ", mallExpCd="
					+ mallExpCd + ", name=" + name + "]";
		}

	}

	/**
	 * Reads the first page of the order list and pairs the rows by position. names comes from rows
	 * with 5 child nodes whose first cell splits into 4 parts on "/". Order data comes from rows
	 * with more than 7 child nodes whose second cell splits into more than 3 space-separated
	 * parts.
	 */
	private void getOrderId(Map<String, String> cookies, List<ShopOrderMstDto> list)
			throws Exception {
		try {
			int page = 0;
			Connection.Response rs = Jsoup
					.connect(
							"https://www.3mro.co.kr/shop/mypage/mypage_orderlist.php?"
									+ "regdt%5B%5D=&regdt%5B%5D=&step%5B%5D=1&skey=all&skeyword=&x=27&y=11")
					.cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Content-Type", "multipart/form-data")
					.referrer("https://www.3mro.co.kr/shop/mypage/mypage_orderlist.php")
					.method(Connection.Method.GET)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			
			Document doc = Jsoup.parseBodyFragment(rs.body());
			Elements rows = doc.select("form[name=frmOrderList] > table > tbody > tr");
			
			List<String> names = rows
					.stream()
					.filter(p -> p.childNodeSize() == 5)
					.map(p -> Arrays.asList(p.child(0).text().split("/")))
					.filter(p -> p.size() == 4)
					.map(p -> p.get(0))
					.collect(Collectors.toList());
			
			List<ThreeMroOrderTemp> orderlist = rows
					.stream()
					.filter(p -> p.childNodeSize() > 7)
					.map(p -> Arrays.asList(p.child(1).text().split(" ")))
					.filter(p -> p.size() > 3)
					.map(p -> new ThreeMroOrderTemp(p.get(0), p.get(1), p.get(2), p.get(3),""))
					.collect(Collectors.toList());
			
			// This pairing assumes both filtered lists have the same length and order. If names is
			// shorter, get(i) throws.
			for (int i = 0; i < orderlist.size(); i++) {
				orderlist.get(i).setName(names.get(i).trim());
			}
			// An order matches when both the recipient name and mall_exp_cd are equal. Each match
			// is saved at once and advances the progress count, so one DTO can be saved more than
			// once if several rows match.
			for (ShopOrderMstDto dto : list) {
				for (int i = 0; i < orderlist.size(); i++) {
					if (dto.getReceive_name().equals(orderlist.get(i).getName()) && dto.getMall_exp_cd().equals(orderlist.get(i).getMallExpCd())) {										
						dto.setDs_order_status("3MRO신규");
						dto.setOrder_status("500");	
						dto.setDosinOrder_code(orderlist.get(i).getOrderNo()); 	
						dto.setResult_code("1");
						List<ShopOrderMstDto> result = new ArrayList<>();
						result.add(dto);
						ShopOrderDao.get().SaveOrUpdate(result);
						page++;
						CommonProgressDialog
						.get()
						.setValue(
									String.format(
												"수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다.",
												dto.getReceive_name(),
												dto.getDosinOrder_code(),
												dto.getCompayny_goods_cd(),
												dto.getSale_cnt()), page);
					}					
				}
			}
			
			CommonProgressDialog.get().setValue("---------------------------------------------------------------------------------------", page);
			CommonProgressDialog.get().setValue(String.format("[전체결과] 주문 건수 %s건 입니다. 주문건이 다를 경우 문의바랍니다.", page), page);

		} catch (Exception e) {
			throw new Exception(e);

		}

	}

	/**
	 * Maps the order status API response, which has a "threemro" root and a single "order"
	 * element.
	 */
	@XmlRootElement(name = "threemro")
	@javax.xml.bind.annotation.XmlAccessorType(value = XmlAccessType.FIELD)
	final static class ResponseOrder {
		@XmlElement(name = "order")
		private Order Order;

		private static class Order {			
			private String step;
			private String deliverycomp;
			private String deliverycode;
				
			public String getStep(){
				return step;
			}
			public void setStep(String step){
				// The setters trim values during unmarshalling, which would throw if the XML
				// supplied a null.
				this.step = step.trim();
			}
			public void setDeliverycomp(String deliverycomp){
				this.deliverycomp = deliverycomp.trim();
			}
			public void setDeliverycode(String deliverycode){
				this.deliverycode = deliverycode.trim();
			}
			public String getDeliverycomp(){
				return deliverycomp;
			}
			public String getDeliverycode(){
				return deliverycode;
			}
		}
	}
	
	/**
	 * Polls the order API for each order's status and maps it onto local status codes. Every DTO
	 * is returned, including ones whose response has no order element; those are left unchanged.
	 * Any failure aborts the whole batch wrapped in a new Exception.
	 */
	public List<ShopOrderMstDto> OrderListComplateCallBack(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		int page = 0;
		try {
			for (ShopOrderMstDto dto : list) {				
						
				// The product code must start with "3MRO". A code shorter than four characters
				// throws StringIndexOutOfBoundsException instead of this message.
				if (!dto.getCompayny_goods_cd().substring(0,4).equals("3MRO")) {					
					throw new Exception("3MRO 상품이 아닙니다. 상품코드를 확인하십시오. " + dto.getCompayny_goods_cd());
				}				
			
				List<ShopDeliveryDto>  datasource = ShopCommonDao.get().getExpress(dto.getShopid());
						
				OkHttpClient client = new OkHttpClient().newBuilder()
						.build();
				RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
				  .addFormDataPart("m_no",shopdto.getApikey())
				  .addFormDataPart("ordno",dto.getDosinOrder_code())				  
				  .build();
				Request request = new Request.Builder()
				  .url("https://3mro.co.kr/shop/api/api_order.php")
				  .method("POST", body)				  
				  .build();
				Response response = client.newCall(request).execute();
				
				String inputLine;
				StringBuffer response1 = new StringBuffer();
				
				InputStream data = response.body().byteStream();
				// The API response is decoded as EUC-KR. Lines are concatenated without separators
				// before the XML is parsed.
				BufferedReader in = new BufferedReader(new InputStreamReader(data, "euc-kr"));
				inputLine = null;
				while ((inputLine = in.readLine()) != null) {
					response1.append(inputLine);

				}
				   
                in.close();
				

				javax.xml.bind.JAXBContext context = JAXBContext.newInstance(ResponseOrder.class);
				javax.xml.bind.Unmarshaller unMarshaller = context.createUnmarshaller();
				// external entities are not resolved
				XMLInputFactory xif = XMLInputFactory.newFactory();
				xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				ResponseOrder ret1 = (ResponseOrder) unMarshaller.unmarshal(xif.createXMLStreamReader(new StringReader(response1.toString())));

				if (ret1.Order != null) {					
					// The deposit-confirmed step maps to 500, ready to ship maps to 501, and in
					// transit maps to 402 with a courier and an invoice number. Any other step
					// text is stored as it is and leaves order_status unchanged.
					if (ret1.Order.getStep().equals("입금확인")) {
						dto.setOrder_status("500");
						dto.setDs_order_status("3MRO신규");
						dto.setDelivery_id("");
						dto.setInvoice_no("");
						page++;
						CommonProgressDialog.get()
						.setValue(
								String.format("주문코드 : %s 수취인명 : %s 도매몰상태 :%s ", dto.getDosinOrder_code(), 
										dto.getReceive_name(), ret1.Order.getStep()), page);								
						dto.setResult_code("1");
					}
					else if(ret1.Order.getStep().equals("배송준비중")){
						dto.setOrder_status("501");
						dto.setDs_order_status("3MRO준비");
						dto.setDelivery_id("");
						dto.setInvoice_no("");
						page++;
						CommonProgressDialog.get()
						.setValue(
								String.format("주문코드 : %s 수취인명 : %s 도매몰상태 :%s ", dto.getDosinOrder_code(), 
										dto.getReceive_name(), ret1.Order.getStep()), page);
						dto.setResult_code("1");
					}
					else if(ret1.Order.getStep().equals("배송중")){
						dto.setOrder_status("402");
						dto.setDs_order_status("발송완료");
	
						String delv = ret1.Order.getDeliverycomp();						
						ShopDeliveryDto delvname = null;
						// For shop0003 and the two convenience-store courier names, the courier is
						// matched by exact code. In all other cases it is matched by containment,
						// with spaces removed from the local code. If no courier matches, get()
						// throws NoSuchElementException.
						if (dto.getShopid().equals("shop0003") && delv.equals("편의점택배") || dto.getShopid().equals("shop0003") && delv.equals("CU편의점택배") ) {
							delvname = datasource.stream().filter(d -> d.getDs_code().equals(delv.trim())).findAny().get();							
						} 
						else {
							delvname = datasource.stream().filter(d -> d.getDs_code().replaceAll(" ", "").contains(delv.trim())).findAny().get();
								
						}
						dto.setDelivery_id(delvname.getDlvID());
						dto.setInvoice_no(ret1.Order.getDeliverycode().trim());
						page++;
						CommonProgressDialog.get()
						.setValue(
									String.format(
												"수취인명 : %s, 주문번호 : %s, 택배업체 : %s, 송장번호 : %s 발송 되었습니다.",
												dto.getReceive_name(),
												dto.getDosinOrder_code(),
												delv,
												dto.getInvoice_no()), page);					
						dto.setResult_code("1");
					}
					else {
						dto.setDs_order_status(ret1.Order.getStep().trim());
						dto.setDelivery_id("");
						dto.setInvoice_no("");
						page++;
						CommonProgressDialog.get()
						.setValue(
								String.format("주문코드 : %s 수취인명 : %s 도매몰상태 :%s ", dto.getDosinOrder_code(), 
										dto.getReceive_name(), ret1.Order.getStep()), page);								
						dto.setResult_code("1");
					}
					
				}	
				ret.add(dto);
			}
			
			
			CommonProgressDialog.get().setValue(
					"---------------------------------------------------------------------------------------", page);
			CommonProgressDialog.get().setValue(String.format("[전체결과] 동기화 건수 %s건 입니다. 동기화건이 다를 경우 문의바랍니다.", page), page);
			return ret;
		} catch (Exception e) {
			throw new Exception(e);
		}
		
	}
}
