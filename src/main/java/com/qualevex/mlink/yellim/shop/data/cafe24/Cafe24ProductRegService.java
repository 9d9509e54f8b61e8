package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.ProductIforDao;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.CodeItem;
import com.qualevex.mlink.yellim.shop.common.DriverPool;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.IShopProductListener;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.yellim.shop.dao.ShopCafe24AdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductCafe24AdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDao;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class Cafe24ProductRegService implements IProduct {
	ProductDTO dto;
	ShopProductCafe24AdditionDto dtllist;
	ShoppingMallDetailDto idlist;
	DriverPool driverPool;
	ChromeDriver driver;
	int count;
	String shopinfo;
	IShopProductListener listener;

	private static OkHttpClient getOkHttpClient() {
		return new OkHttpClient();
	}

	private static String toScriptArray(List<String> values) throws JsonProcessingException {
		return new StringBuilder("let options=").append(new ObjectMapper().writeValueAsString(values)).append(";")
				.toString();
	}

	private final static String content_type = "application/json";

	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static class request {
		private String display;
		private String selling;
		private String product_condition;
		private String product_used_month;
		private List<CategoryReg> add_category_no;
		private String custom_product_code;
		private String product_name;
		private String eng_product_name;
		private String supply_product_name;
		private String internal_product_name;
		private String model_name;
		private String price_excluding_tax;
		private String price;
		private String retail_price;
		private String supply_price;
		private String has_option;
		private List<Cafe24Option> options;
		private String use_naverpay;
		private String naverpay_type;
		private String manufacturer_code;
		private String trend_code;
		private String brand_code;
		private String supplier_code;
		private String product_weight;
		private String made_date;
		private String release_date;
		private Cafe24Date expiration_date;
		private String description;
		private String mobile_description;
		private String summary_description;
		private String simple_description;
		private String product_tag;
		private String payment_info;
		private String shipping_info;
		private String exchange_info;
		private String service_info;
		private List<Cafe24Icon> icon;
		private String hscode;
		private String shipping_scope;
		private String shipping_method;
		private String shipping_fee_by_product;
		private String shipping_area;
		private Cafe24Period shipping_period;
		private String shipping_fee_type;
		private List<Cafe24Rates> shipping_rates;
		private String shipping_fee;
		private String prepaid_shipping_fee;
		private String clearance_category_code;
		private String detail_image;
		private String list_image;
		private String tiny_image;
		private String small_image;
		private String image_upload_type;
		private String price_content;
		private String buy_limit_by_product;
		private String buy_limit_type;
		private String repurchase_restriction;
		private String single_purchase_restriction;
		private String buy_unit_type;
		private String buy_unit;
		private String order_quantity_limit_type;
		private String minimum_quantity;
		private String maximum_quantity;
		private String points_by_product;
		private String points_setting_by_payment;
		private List<Cafe24Point> points_amount;
		private String except_member_points;
		private Cafe24Volume product_volume;
		private String origin_classification;
		private String origin_place_no;
		private String origin_place_value;
		private String made_in_code;
		private String main;
		private String product_material;
		private String english_product_material;
		private String cloth_fabric;
		private String classification_code;
		private String additional_price;
		private String margin_rate;
		private String tax_type;
		private String tax_amount;
		private String additional_image;
		private String adult_certification;
	}

	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static class Cafe24ProductItem {
		private String shop_no;
		private request request = new request();

		/**
		 * @return the request
		 */
		public request getRequest() {
			return request;
		}

		/**
		 * @param request the request to set
		 */
		public void setRequest(request request) {
			this.request = request;
		}
	}

	private static final class CategoryReg {
		private String category_no;
		private String recommend;
		/**
		 * Serialized as "neW" and renamed to "new" by the string replace in getApiJsonString.
		 */
		private String neW;
	}

	private static final class Cafe24Option {
		private String name;
		private List<String> value;
	}

	private static final class Cafe24Date {
		private String start_date;
		private String end_date;
	}

	private static final class Cafe24Icon {
		private String icon;
	}

	private static final class Cafe24Period {
		private String minimum;
		private String maximum;
	}

	private static final class Cafe24Rates {
		private String shipping_rates_min;
		private String shipping_rates_max;
		private String shipping_fee;
	}

	private static final class Cafe24Addinfo {
		private String key;
		private String value;
	}

	private static final class Cafe24Point {
		private String payment_method;
		private String points_rate;
		private String points_unit_by_payment;
	}

	private static final class Cafe24Volume {
		private String use_product_volume;
		private String product_width;
		private String product_height;
		private String product_length;
	}

	private static final class Cafe24relational {
		private String product_no;
		private String interrelated;
	}

	public Cafe24ProductRegService() {
	}

	public Cafe24ProductRegService(ProductDTO dto, ShopProductAdditionDto dtllist, ShoppingMallDetailDto idlist,
			DriverPool driverPool, int cnt, String shopinfo, IShopProductListener listener) {
		super();
		this.dto = dto;
		this.dtllist = (ShopProductCafe24AdditionDto) dtllist;
		this.idlist = idlist;
		this.count = cnt;
		this.shopinfo = shopinfo;
		this.driverPool = driverPool;
		this.driver = driverPool.getChromeDriver();
		this.listener = listener;
	}

	// Selenium Function
	private final static class ProductStatusCategory {

		ChromeDriver driver;

		private static ProductStatusCategory instance = new ProductStatusCategory();

		/**
		 * There is a single shared instance. Each get replaces its driver, so it must be used
		 * before the next get.
		 */
		public static ProductStatusCategory get(ChromeDriver driver) {
			instance.driver = driver;
			return instance;
		}

		public void setSalesMethod(ShopProductAdditionDto dtllist) throws Exception {
			try {
				String script = String.format("$('input[name=\"is_display[1]\"]:eq(%s)').click();", "0");
				ChromeScript.get().addScript(script).executeScripter(driver);

				script = String.format("$('input[name=\"selling_status[1]\"]:eq(%s)').click();", "0");
				ChromeScript.get().addScript(script).executeScripter(driver);
			} catch (Exception e) {
				throw new Exception("C0011");// 판매상태 입력시 오류가 발생하였습니다.
			}
		}

		public void setSelectCateGory(ShopCatInfDto categoryDto) throws Exception {
			try {
				if (!categoryDto.getShoplagcatcd().isEmpty()) {

					driver.executeScript("$('.eExposureCategory:eq(0) li')[arguments[0]].click()",
							categoryDto.getShoplagcatcd());
				}
				Thread.sleep(1000);
				if (!categoryDto.getShopmidcatcd().isEmpty()) {

					driver.executeScript("$('.eExposureCategory:eq(1) li')[arguments[0]].click()",
							categoryDto.getShopmidcatcd());
				}
				Thread.sleep(1000);
				if (!categoryDto.getShopsmlcatcd().isEmpty()) {

					driver.executeScript("$('.eExposureCategory:eq(2) li')[arguments[0]].click()",
							categoryDto.getShopsmlcatcd());
				}

				Thread.sleep(1000);
				if (!categoryDto.getShopdetcatcd().isEmpty()) {

					driver.executeScript("$('.eExposureCategory:eq(3) li')[arguments[0]].click()",
							categoryDto.getShopdetcatcd());
				}
			} catch (Exception e) {
				throw new Exception("C0002");// 카테고리 입력시 오류가 발생하였습니다.
			}
		}

	}// 판매상태와 카테고리 입력

	private final static class ProductBaseInfo {

		ChromeDriver driver;
		private static ProductBaseInfo instance = new ProductBaseInfo();
		private ShopProductCafe24AdditionDto dtllist;
		private ProductDTO dto;

		/**
		 * Same shared-instance rule: the arguments overwrite the previous caller's fields.
		 */
		public static ProductBaseInfo get(ShopProductCafe24AdditionDto dtllist, ProductDTO dto, ChromeDriver driver) {
			instance.driver = driver;
			instance.dtllist = dtllist;
			instance.dto = dto;
			return instance;
		}

		public void setProductInfo() throws Exception { // 상품정보을 등록한다.
			try {
				this.driver.executeScript("$(\"#product_name\").val(arguments[0]);", dto.getGoods_nm());// 상품명

				String modelnm = !dto.getModel_nm().equals("") ? dto.getModel_nm() : "";

				this.driver.executeScript("$('#eProductModelName').val(arguments[0]);", modelnm);// 상품모델명

				this.driver.executeScript("$(\"#ma_product_code\").val(arguments[0]);", dto.getCompayny_goods_cd());// 상품자동관리 코드 저장

				// Maps the stored status code to a form value. Both "3" and "4" map to "R", and
				// any unlisted code falls through to "S".
				String prodstat = dtllist.getProdstats().equals("0") ? "N"
						: dtllist.getProdstats().equals("1") ? "U"
								: dtllist.getProdstats().equals("2") ? "B"
										: dtllist.getProdstats().equals("3") ? "R"
												: dtllist.getProdstats().equals("4") ? "R"
														: dtllist.getProdstats().equals("5") ? "E"
																: dtllist.getProdstats().equals("6") ? "F" : "S";

				this.driver.executeScript(String.format("$(\"#prd_used_type\").val('%s');", prodstat), "");// 제품상태

				this.driver.executeScript("$('#nnedit').click();", "");// 상품정보 템플릿선택
				this.driver.executeScript("$('div[rel=\"viewSrc\"]:eq(0)').click()", "");// 대표이미지 문서형태 선택
				// 상품설명 iframe

				// 상품설명 TextArea
				WebElement elementloginBox = ChromeScript.get().until(this.driver,
						() -> this.driver.findElementById("product_description_IFRAME"));

				// The description editor is in the second frame (index 1). Switching back to the
				// default content afterwards is required before any page-level script.
				this.driver.switchTo().frame(1);

				elementloginBox = ChromeScript.get().until(this.driver,
						() -> this.driver.findElement(By.xpath("/html/body")));
				elementloginBox.findElement(By.tagName("p")).sendKeys(dto.getGoods_remarks());// 상품설명

				this.driver.switchTo().defaultContent();

				this.driver.executeScript("$('input[name=\"product_tag\"]').val(arguments[0]);",
						dto.getGoods_search());// 검색어 설정

			} catch (Exception e) {
				throw new Exception("C0012");// 상품정보 입력시 오류가 발생하였습니다.
			}
		}

		private void setImportDec() throws Exception { // CIF, FOB, 과세, 판매가격, 수량제한 설정
			try {
				// CIF
				driver.executeScript("$('input[name=\"product_custom[1]\"]').val(arguments[0]);",
						dto.getGoods_price());

				// FOB
				driver.executeScript("$(\"#product_buy\").val(arguments[0]);", dto.getGoods_price());

				// Tax flag "1" clicks the first radio (index 0); every other value clicks the
				// third (index 2).
				String tax = dto.getTax_yn().equals("1") ? "0" : "2";
				driver.executeScript(String.format("$('input[name=\"product_tax_type\"]:eq(%s)').click();", tax), "");// 과세구분

				// 판매가격
				driver.executeScript("$(\"#product_price\").val(arguments[0]);", dto.getGoods_price());

				// Recalculates the page's derived prices after the sale price is typed in.
				driver.executeScript("SALES.calcProductPriceSetAll('1')", "");

				String ordertype = dtllist.getOrderqtytype().equals("0") ? "P" : "O";
				driver.executeScript(String.format("$('select[name=\"order_limit_type\"]').val(\"%s\");", ordertype), "");// 수량제한

				// A minimum of "0" is sent as 1.
				String minimum = dtllist.getMinimumqty().equals("0") ? "1" : dtllist.getMinimumqty();
				driver.executeScript("$(\"#product_min\").val(arguments[0]);", minimum);// 최소수량

				// Only maximum type "02" enables a limit (radio 1), and only then is the maximum
				// quantity filled in.
				String maxtype = dtllist.getMaximumtype().equals("02") ? "1" : "0";
				driver.executeScript(String.format("$('input[name=\"product_max_type\"]:eq(%s)').click();", maxtype), "");// 최대수량제한

				if (maxtype.equals("1")) {
					driver.executeScript("$(\"#product_max\").val(arguments[0]);", dtllist.getMaximumqty());// 최대수량
				}

				// "01" selects the first adult radio; anything else selects the second.
				String mino = dtllist.getMinorselcnyn().equals("01") ? "0" : "1";
				driver.executeScript(String.format("$('input[name=\"is_adult\"]:eq(%s)').click();", mino), "");// 미성년자

			} catch (Exception e) {
				throw new Exception("C0013");// 과세,면세,판매가격 입력시 오류가 발생하였습니다.
			}
		}

		private void setProductImage() throws Exception {// 상품이미지 등록
			try {
				// 상품사진
				String script = "function performClick(elemId) {\r\n" + "   var elem = document.getElementById(elemId);\r\n"
						+ "   if(elem && document.createEvent) {\r\n" + "      var evt = document.createEvent(\"MouseEvents\");\r\n"
						+ "      evt.initEvent(\"click\", true, false);\r\n" + "      elem.dispatchEvent(evt);\r\n" + "   }\r\n"
						+ "}";

				ChromeScript.get().addScript(script).addScript("\r\n").addScript("performClick(\"imageFiles\");")
						.executeScripter(driver);

				// The image is downloaded only if it is not already local, then there is a
				// two-second wait before its local path is sent to the file input.
				if (!ShopCommon.isUrlFileExits(dto.getImg_path())) {
					ShopCommon.downloadImgFile(dto.getImg_path());

					Thread.sleep(2000);
				}

				String imgpath = ShopCommon.getImgLocalPath(dto.getImg_path());

				driver.findElementById("imageFiles").sendKeys(imgpath);
			} catch (Exception e) {
				throw new Exception("C0007");// 상품이미지 입력시 오류가 발생하였습니다.
			}
		}

		public void setTemplete() throws Exception { // 제조사, 공급사, 브랜드, 트렌드 등록
			try {

				driver.executeScript("$(\"#manufacture\").click();", "");
				if (!dtllist.getManfnm().equals("")) {
					driver.executeScript(
							"document.querySelector('#manufacturerInfoData_chzn > div > div > input[type=text]:nth-child(2)').value=arguments[0];",
							dtllist.getManfnm());
				}

				if (!dtllist.getSupplier().equals("")) {
					driver.executeScript(
							"document.querySelector('#manufacturerInfoData_chzn > div > div > input[type=text]:nth-child(2)').value=arguments[0];",
							dtllist.getSupplier());
				}

				if (!dtllist.getBrandnm().equals("")) {
					driver.executeScript(
							"document.querySelector('#manufacturerInfoData_chzn > div > div > input[type=text]:nth-child(2)').value=arguments[0];",
							dtllist.getBrandnm());
				}

				if (!dtllist.getTrendnm().equals("")) {
					driver.executeScript(
							"document.querySelector('#manufacturerInfoData_chzn > div > div > input[type=text]:nth-child(2)').value=arguments[0];",
							dtllist.getTrendnm());
				}
			} catch (Exception e) {
				throw new Exception("C0014");// 제조사,공급사,브랜드,트랜드 입력시 오류가 발생하였습니다.
			}
		}

		public void setExpress() throws Exception { // 배송관련 설정

			try {

				driver.executeScript("$(\"#delivery\").click();", "");

				// "02" selects radio 1, "03" selects radio 2, any other value selects radio 0.
				String homeNabro = dtllist.getHomenabroship().equals("02") ? "1"
						: dtllist.getHomenabroship().equals("03") ? "2" : "0";
				driver.executeScript(String.format("$('input[name=\"delivery_scope\"]:eq(%s)').click();", homeNabro), ""); // 해외배송여부
				if (dtllist.getShippinginfo().equals("02")) {

					driver.executeScript("$('input[name=\"use_individual_ship_config\"]:eq(1)').click();", "");// 개별설정

					YDMAStringUtil.Print();
					// Shipping method codes are shifted by one and zero-padded. For example, "2"
					// becomes "03". The value must parse as an integer.
					String expmethod = new StringBuilder("0").append(Integer.parseInt(dtllist.getShippingmethod()) + 1)
							.toString();
					driver.executeScript(String.format("$('select[name=\"delivery_method\"]').val('%s');", expmethod), "");// 배송방법

					driver.executeScript("$('input[name=\"delivery_place\"]').val(arguments[0]);",
							dtllist.getShippingarea());// 배송지역

					// The stored delivery period is zero-based and the select is one-based. For
					// example, from "0" and to "2" become "1" and "3".
					String from = String.valueOf(Integer.parseInt(dtllist.getDelvperiodfrom()) + 1);
					String to = String.valueOf(Integer.parseInt(dtllist.getDelvperiodto()) + 1);
					driver.executeScript(String.format("$('select[name=\"delivery_start\"]').val('%s');", from), "");
					driver.executeScript(String.format("$('select[name=\"delivery_end\"]').val('%s');", to), "");

					// An unlisted cost method gives an empty type, which selects nothing in the
					// fee dropdown.
					String delvcosttyp = dtllist.getDelvcostmethod().equals("0") ? "T"
							: dtllist.getDelvcostmethod().equals("1") ? "R"
									: dtllist.getDelvcostmethod().equals("2") ? "M"
											: dtllist.getDelvcostmethod().equals("3") ? "D"
													: dtllist.getDelvcostmethod().equals("5") ? "W"
															: dtllist.getDelvcostmethod().equals("6") ? "C"
																	: dtllist.getDelvcostmethod().equals("8") ? "N" : "";

					driver.executeScript(String.format("$('select[name=\"delivery_fee_type\"]').val('%s').change();",
							delvcosttyp), "");

					// The free type "T" has no fee inputs. For the other types, the number of text
					// inputs shown decides how many cost values are filled (1 to 3). Other counts
					// fill none.
					if (!delvcosttyp.equals("T")) {
						Object len = driver
								.executeScript("return $('#delivery_type" + delvcosttyp + " input[type=\"text\"]').size()", "");
						int num = Integer.parseInt(len.toString());

						switch (num) {
						case 1:
							driver.executeScript(
									"$('#delivery_type" + delvcosttyp + " input[type=\"text\"]:eq(0)').val(arguments[0])",
									dtllist.getDelvcost1());
							break;

						case 2:
							driver.executeScript(
									"$('#delivery_type" + delvcosttyp + " input[type=\"text\"]:eq(0)').val(arguments[0])",
									dtllist.getDelvcost1());
							driver.executeScript(
									"$('#delivery_type" + delvcosttyp + " input[type=\"text\"]:eq(1)').val(arguments[0])",
									dtllist.getDelvcost2());
							break;

						case 3:
							driver.executeScript(
									"$('#delivery_type" + delvcosttyp + " input[type=\"text\"]:eq(0)').val(arguments[0])",
									dtllist.getDelvcost1());
							driver.executeScript(
									"$('#delivery_type" + delvcosttyp + " input[type=\"text\"]:eq(1)').val(arguments[0])",
									dtllist.getDelvcost2());
							driver.executeScript(
									"$('#delivery_type" + delvcosttyp + " input[type=\"text\"]:eq(2)').val(arguments[0])",
									dtllist.getDelvcost3());
							break;
						}

						// "01" selects prepaid radio 0 and "3" selects radio 2; anything else
						// selects 1.
						String cost = dtllist.getDelvfeesetup().equals("01") ? "0"
								: dtllist.getDelvfeesetup().equals("3") ? "2" : "1";
						driver.executeScript(String.format("$('input[name=\"delivery_cost_prepaid\"]:eq(%s)').click();", cost),
								"");
					}

					String shippingtype = dtllist.getShippingtype().equals("01") ? "0"
							: dtllist.getShippingtype().equals("3") ? "2" : "1";
					driver.executeScript(String.format("$('input[name=\"supplier_trading_type\"]:eq(%s)').click();",
							shippingtype), "");

					// Radio 2 needs the warehouse field set as well.
					if (shippingtype.equals("2")) {

						driver.executeScript("$('input[name=\"warehouse\"]').val('1');", "");

					}

				} else {
					driver.executeScript("$('input[name=\"use_individual_ship_config\"]:eq(0)').click();", "");// 기본설정
				}

			} catch (Exception e) {
				throw new Exception("C0010");// 배송비 및 반품/교환지 배송 업체 입력시 오류가 발생하였습니다.
			}
		}

	}// 상품상태 입력 및 상품정보 입력

	private final static class ProductNotice {

		ChromeDriver driver;

		private static ProductNotice instance = new ProductNotice();
		private List<ShopProdAttrnmDto> shopProdAttrnmDto;
		ProductDTO dto;

		public static ProductNotice get(ProductDTO dto) throws Exception {
			instance.driver = ChromeExtention.getInstace().getDriver();

			dto.getProp1_cd();

			new ProductIforDao();
			instance.dto = dto;

			return instance;
		}
	}

	private static class Options {

		ChromeDriver driver;
		List<ShopOptionDto> options;
		ProductDTO dto;

		private static Options instance = new Options();

		int rowNum = 0;

		ArrayList<String> popupEx;

	}

	private final static class ProductSaleInfo {

		ChromeDriver driver;
		private static ProductSaleInfo instance = new ProductSaleInfo();

		ProductDTO dto;

		ShopProductAdditionDto dtllist;

		public static ProductSaleInfo get(ShopProductAdditionDto dtllist, ProductDTO dto, ChromeDriver driver)
				throws Exception {
			instance.driver = driver;
			instance.dto = dto;
			instance.dtllist = dtllist;

			return instance;
		}

		public void setOptions(List<ShopOptionDto> options, ChromeDriver driver) throws Exception {
			try {
				// "단품" means no options: the has_option radio 1 is clicked and the whole option
				// block is skipped.
				String char1nm = dto.getChar_1_nm().equals("단품") ? "1" : "0";
				driver.executeScript(String.format("$('input[name=\"has_option\"]:eq(%s)').click().change();", char1nm), "");

				Thread.sleep(1000);

				if (char1nm.equals("0")) {
					driver.executeScript("$('#eUseOptionSetF').click();", "");// 선택등록 클릭

					Thread.sleep(1000);

					driver.executeScript(
							"$('input[name=\"option[0]\"]').val(arguments[0]);", dto.getChar_1_nm());// text
																												// value

					Thread.sleep(1000);

					// 옵션명 "값:코드" 를 분리한다.
					List<CodeItem> items = options.stream().map(p -> p.getName().split(":"))
							.map(p -> p.length == 2 ? new CodeItem(p[1], p[0]) : new CodeItem("", p[0]))
							.collect(Collectors.toList());

					// Two option axes need both names non-empty. Otherwise the second bubble
					// area's first button is clicked and only the first axis is filled.
					if (!dto.getChar_1_nm().equals("") && !dto.getChar_2_nm().equals("")) { // 2개일때
						driver.executeScript(
								"$('input[name=\"option[1]\"]').val(arguments[0]);", dto.getChar_2_nm());// text
																													// value

						Thread.sleep(1000);

						// 옵션1
						String values = toScriptArray(items.stream().map(p -> p.getName()).distinct()
								.collect(Collectors.toList()));

						// Each value is typed into the next bubble input, and an Enter keydown
						// commits it. The trailing empty bubble left after the last value is then
						// removed.
						ChromeScript.get().addScript("var event = document.createEvent(\"Events\");")
								.addScript("event.initEvent('keydown', true, true);").addScript("event.keyCode = 13;")
								.addScript(values).addScript("let cnt = 0;").addScript("let ele = null;")
								.addScript("for(const option of options){").addScript(
										"ele = document.querySelectorAll(\"#\"+EC_PRODUCT_BUBBLE_OBJECT.eOptionBubbleArea_0.sElementID + \">li > span> input\")[cnt];")
								.addScript("ele.value= option;").addScript("cnt ++;").addScript("ele.dispatchEvent(event);")
								.addScript("}").addScript(
										"document.querySelectorAll(\"#\"+EC_PRODUCT_BUBBLE_OBJECT.eOptionBubbleArea_0.sElementID + \">li\")[cnt].remove()")
								.executeScripter(driver);

						Thread.sleep(2000);

						String sizes = toScriptArray(items.stream().map(p -> p.getCode()).distinct()
								.collect(Collectors.toList()));

						// 옵션2
						ChromeScript.get().addScript("var event = document.createEvent(\"Events\");")
								.addScript("event.initEvent('keydown', true, true);").addScript("event.keyCode = 13;")
								.addScript(sizes).addScript("let cnt = 0;").addScript("let ele = null;")
								.addScript("for(const option of options){").addScript(
										"ele = document.querySelectorAll(\"#\"+EC_PRODUCT_BUBBLE_OBJECT.eOptionBubbleArea_1.sElementID + \">li > span> input\")[cnt];")
								.addScript("ele.value= option;").addScript("cnt ++;").addScript("ele.dispatchEvent(event);")
								.addScript("}").addScript(
										"document.querySelectorAll(\"#\"+EC_PRODUCT_BUBBLE_OBJECT.eOptionBubbleArea_1.sElementID + \">li\")[cnt].remove()")
								.executeScripter(driver);

						Thread.sleep(2000);

					} else { // 1개일때

						driver.executeScript("$(\"#eOptionBubbleArea_1 button:eq(0)\").click();", "");
						Thread.sleep(1000);

						String values = toScriptArray(items.stream().map(p -> p.getName()).distinct()
								.collect(Collectors.toList()));

						ChromeScript.get().addScript("var event = document.createEvent(\"Events\");")
								.addScript("event.initEvent('keydown', true, true);").addScript("event.keyCode = 13;")
								.addScript(values).addScript("let cnt = 0;").addScript("let ele = null;")
								.addScript("for(const option of options){").addScript(
										"ele = document.querySelectorAll(\"#\"+EC_PRODUCT_BUBBLE_OBJECT.eOptionBubbleArea_0.sElementID + \">li > span> input\")[cnt];")
								.addScript("ele.value= option;").addScript("cnt ++;").addScript("ele.dispatchEvent(event);")
								.addScript("}").addScript(
										"document.querySelectorAll(\"#\"+EC_PRODUCT_BUBBLE_OBJECT.eOptionBubbleArea_0.sElementID + \">li\")[cnt].remove()")
								.executeScripter(driver);

						Thread.sleep(2000);
					}
					// 옵션값을 입력했습니다.

					// 직접입력
					driver.executeScript("$('#eManualOptionCombine').click();", "");

					Thread.sleep(2000);

					int num = 1;

					// 조합된 옵션 행마다 재고와 가격을 입력하고, 맞지 않는 행은 삭제 대상으로 체크한다.
					for (int i = 0; i < options.size(); i++) {
						ShopOptionDto option = options.get(i);

						String retname = ChromeScript.get().waitTiem(2000).returnCallbackScripter(String.format(
								"return $(\"span.eOptionValue:eq(%s)\").text();", (i + num)), driver);

						String[] ret = retname.split("/");

						// Expects row text in the form "name/code". A row without a "/" makes
						// ret[1] throw, and the catch reports C0005.
						if (ret[0].equals(items.get(i).getName()) && ret[1].equals(items.get(i).getCode())) {

							driver.executeScript(String.format("$('input[name=\"mp_stock_number[]\"]:eq(%s)').val(arguments[0])",
									(i + num)), option.getCnt());

							driver.executeScript(
									String.format("$('input[name=\"mp_stock_price_value[1][]\"]:eq(%s)').val(arguments[0])",
											(i + num)),
									option.getAmt());
						} else {

							// If a row does not match, its checkbox (one further along, at i + num
							// + 1) is ticked for deletion. num moves on and i is decremented, so
							// the same option is tried against the following row.
							driver.executeScript(
									String.format("$(\".w14 input.rowChk.eItemCheckBox:eq(%s)\").click()", (i + num + 1)),
									"");

							num += 1;
							i -= 1;
						}
					} // for

					// 실제 옵션 삭제

					driver.executeScript("$(\"a.btnNormal.eItemDelete:eq(0)\").click()", "");

					Thread.sleep(1000);
					// The delete button may raise a confirmation alert. It is accepted only if
					// present, so the next script is not blocked.
					if (ExpectedConditions.alertIsPresent().apply(driver) != null) {
						driver.switchTo().alert().accept();// 확인 버튼을 누른다
					}
					String retlen = ChromeScript.get().waitTiem(2000).returnCallbackScripter(
							"return document.querySelectorAll(\"table.eChkColor.eItemRow\").length.toString()",
							driver);

					// Starts at index 1, so the first item row is never checked for zero stock.
					// The checkbox index is one ahead of the stock input index, as in the match
					// loop above.
					for (int i = 1; i < Integer.parseInt(retlen); i++) {
						YDMAStringUtil.Print();

						String retstock = ChromeScript.get()
								.waitTiem(2000).returnCallbackScripter(
										String.format("return $('input[name=\"mp_stock_number[]\"]:eq(%s)').val();", i),
										driver);
						if (retstock.equals("0")) {
							driver.executeScript(
									String.format("$(\".w14 input.rowChk.eItemCheckBox:eq(%s)\").click()", (i + 1)), "");
						}
					}

					// 재고 0인 옵션 삭제
					driver.executeScript("$(\"a.btnNormal.eItemDelete:eq(0)\").click()", "");
					Thread.sleep(1000);
					if (ExpectedConditions.alertIsPresent().apply(driver) != null) {
						driver.switchTo().alert().accept();// 확인 버튼을 누른다
					}
				}
			} catch (Exception e) {
				throw new Exception("C0005");// 옵션입력 및 재고 입력시 오류가 발생하였습니다.
			}
		}
	}

	/**
	 * 옵션사용 유무
	 */
	private void getOption(ProductDTO dto, Cafe24ProductItem cafe24ProductItem, ResultMarketPrice resultMarketPrice)
			throws Exception {

		try {

		// Same rule as the browser path: "단품" sends has_option "F" with no option list.
		cafe24ProductItem.request.has_option = dto.getChar_1_nm().equals("단품") ? "F" : "T";

		if (!dto.getChar_1_nm().equals("단품")) {
			cafe24ProductItem.request.options = new ArrayList<Cafe24Option>();

			Cafe24Option cafe24Option = new Cafe24Option();
			cafe24Option.value = new ArrayList<String>();
			List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);

			List<String> value1 = new ArrayList<String>();
			List<String> value2 = new ArrayList<String>();

			if (shopOptionDtos.size() > 0) {
				if (dto.getChar_2_nm().equals("")) {

					for (ShopOptionDto optionDto : shopOptionDtos) {
						value1.add(optionDto.getName());
					}
					cafe24Option.name = dto.getChar_1_nm();
					// Duplicate values are dropped, keeping first-seen order.
					cafe24Option.value = value1.stream().distinct().collect(Collectors.toList());

					cafe24ProductItem.request.options.add(cafe24Option);

				} else {

					for (ShopOptionDto optionDto : shopOptionDtos) {
						value1.add(optionDto.getName());
						// With two axes, each option's spec text must contain ":". The part after
						// it becomes the second axis's values.
						value2.add(optionDto.getOptspecdes().split(":")[1]);
					}

					cafe24Option.name = dto.getChar_1_nm();
					cafe24Option.value = value1.stream().distinct().collect(Collectors.toList());

					cafe24ProductItem.request.options.add(cafe24Option);

					// 2번째 옵션
					cafe24Option = new Cafe24Option();
					cafe24Option.name = dto.getChar_2_nm();

					cafe24Option.value = value2.stream().distinct().collect(Collectors.toList());

					cafe24ProductItem.request.options.add(cafe24Option);
				}

			}
		}

		} catch(Exception e) {
			throw new Exception("옵션 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * 
	 * 모델코드
	 */
	private void getCode(ShopCafe24AdditionDto dtllist, Cafe24ProductItem cafe24ProductItem) throws Exception {
		
		try {
		cafe24ProductItem.request.manufacturer_code = "M0000000";
		cafe24ProductItem.request.trend_code = "T0000000";
		cafe24ProductItem.request.brand_code = "B0000000";
		cafe24ProductItem.request.supplier_code = "S0000000";
		
		} catch(Exception e) {
			throw new Exception("제조사,공급사,브랜드,트랜드 입력시 오류가 발생하였습니다.");
		}
	}

	private void getDelvExpress(ShopCafe24AdditionDto dtllist, Cafe24ProductItem cafe24ProductItem, ProductDTO dto)
			throws Exception {
		
		try {
		// 배송비 유형별 처리 (F 기본설정, T 무료, R_C 착불, R 유료)

		if (dtllist.getDeliveryfeetype().equals("F")) { // 기본설정이면
			cafe24ProductItem.request.shipping_fee_by_product = "F";
		} else {
			cafe24ProductItem.request.shipping_fee_by_product = "T";
		}

		String deliveryFee = "";
		if (!dtllist.getDeliveryfeetype().equals("F")) {
			cafe24ProductItem.request.shipping_scope = "A";
			cafe24ProductItem.request.shipping_method = "01";
			cafe24ProductItem.request.shipping_area = "전국(도서산간제외)";

			cafe24ProductItem.request.shipping_fee_type = dtllist.getDeliveryfeetype();

			Cafe24Rates rate = new Cafe24Rates();
			// The same 9999 rule as in getMarketPrice decides which fee goes into the single
			// shipping rate.
			if (dtllist.getShipfee().equals("9999")) {

				if (!dto.getDelv_cost().equals("0")) {
					deliveryFee = dto.getDelv_cost();

				} else {

					PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();

					deliveryFee = String.valueOf(systemconf.getDELIVERYCOST());
				}

			} else {
				deliveryFee = dtllist.getShipfee();
			}

			rate.shipping_fee = deliveryFee;

			cafe24ProductItem.request.shipping_rates = new ArrayList<Cafe24Rates>();
			cafe24ProductItem.request.shipping_rates.add(rate);
		}
		String delvtype = dtllist.getDeliveryfeetype().equals("F") ? "기본배송 설정"
				: dtllist.getDeliveryfeetype().equals("T") ? "무료배송"
						: dtllist.getDeliveryfeetype().equals("R_C") ? "착불배송"
								: dtllist.getDeliveryfeetype().equals("R") ? "유료배송" : "수량별 배송";

		// Free, default and cash-on-delivery types record 0. Other types parse shipfee, which must
		// be an integer.
		long delvcost = delvtype.equals("무료배송") ? 0
				: delvtype.equals("기본배송 설정") ? 0
						: delvtype.equals("착불배송") ? 0 : Integer.parseInt(dtllist.getShipfee());

		// Stored as "type=cost", for example "무료배송=0".
		dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
		} catch(Exception e) {
			throw new Exception("배송정보 입력시 오류가 발생하였습니다.");
		}
	}

	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static class CategoryCreate {

		@JsonProperty("shop_no")
		private int shop_no = 1; // 매장정보는 일단 싱글모드이기에 1로 사용한다.

		@JsonProperty("request")
		private Requests request = new Requests();

	}

	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static class Requests {

		@JsonProperty("parent_category_no")
		private int parent_category_no;

		@JsonProperty("category_name")
		private String category_name;

		@JsonProperty("display_type")
		private String display_type = "A";

		@JsonProperty("use_main")
		private String use_main = "F";

		@JsonProperty("use_display")
		private String use_display = "T";

		@JsonProperty("soldout_product_display")
		private String soldout_product_display = "N";

		@JsonProperty("sub_category_product_display")
		private String sub_category_product_display = "T";

		@JsonProperty("hashtag_product_display")
		private String hashtag_product_display = "F";

		@JsonProperty("hash_tags")
		private List<String> hash_tags = new ArrayList<String>();

		@JsonProperty("product_display_scope")
		private String product_display_scope;
		@JsonProperty("product_display_type")
		private String product_display_type;
		@JsonProperty("product_display_key")
		private String product_display_key;
		@JsonProperty("product_display_sort")
		private String product_display_sort;
		@JsonProperty("product_display_period")
		private String product_display_period;

		@JsonProperty("normal_product_display_type")
		private String normal_product_display_type;
		@JsonProperty("normal_product_display_key")
		private String normal_product_display_key;
		@JsonProperty("normal_product_display_sort")
		private String normal_product_display_sort;
		@JsonProperty("normal_product_display_period")
		private String normal_product_display_period;

		@JsonProperty("recommend_product_display_type")
		private String recommend_product_display_type;
		@JsonProperty("recommend_product_display_key")
		private String recommend_product_display_key;
		@JsonProperty("recommend_product_display_sort")
		private String recommend_product_display_sort;
		@JsonProperty("recommend_product_display_period")
		private String recommend_product_display_period;

		@JsonProperty("new_product_display_type")
		private String new_product_display_type;
		@JsonProperty("new_product_display_key")
		private String new_product_display_key;
		@JsonProperty("new_product_display_sort")
		private String new_product_display_sort;
		@JsonProperty("new_product_display_period")
		private String new_product_display_period;

	}
	public  String getCategorySize(ProductDTO dto) {
		List<String> ret =  Arrays.asList(dto.getClass_cd1(), dto.getClass_cd2(), dto.getClass_cd3(),
				dto.getClass_cd4());
		
		String strCategs = "";
		// For login type 2, the deepest non-empty class code is used. At least one code must be
		// non-empty, otherwise get(size - 1) throws.
		if(YDMASessonUtil.getLoginType() == 2) {
			
			List<String> result =  ret.stream().filter(p-> p != null && !p.isEmpty()).collect(Collectors.toList());
			strCategs = result.get(result.size() - 1 );
		} else {
			// The other login types concatenate all four codes. A null code contributes the text
			// "null" through String.valueOf.
			strCategs = ret.stream().map(n -> String.valueOf(n)).collect(Collectors.joining());
		}

		return strCategs;
	}
	
	private void getCategory(ProductDTO dto, Cafe24ProductItem cafe24ProductItem, ShoppingmallDTO shoppingMallDetailDto)
			throws Exception {
		
		try {

			String strCategs = getCategorySize(dto);

		/**
		 * 1. 카테고리명으로 등록된 카테고리 정보를 확인한다. 2. 단계별로 쇼핑몰에 존재하는지 조회한다. 3. 없으면 만들어서
		 * 등록하고 저장한다.
		 * 
		 **/
		ShopCatInfDto cateDto = ShopCommonDao.get().getShopCateInfName(dto.getClass_nm1(), dto.getShopcd());

		String sendcatno = "";
		
		ObjectMapper mapper = new ObjectMapper();
		List<String> class_nm = Arrays.asList(dto.getClass_nm1().split(">"));
		String catecd = "1";
		
		// At each depth, a stored category number is checked against the shop. If the lookup is
		// not 200, that depth and everything below it are recreated under the parent depth's
		// number.
		if (cateDto.getShoplagcatcd() != null && !cateDto.getShoplagcatcd().equals("")) {
			sendcatno = cateDto.getShoplagcatcd();
			Response response = ShopCategSearch(shoppingMallDetailDto, sendcatno);
			if (response.code() != 200) {
				catecd =ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm,0);
			}
		} else {
			catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm,0);
		}

		if (cateDto.getShopmidcatcd() != null && !cateDto.getShopmidcatcd().equals("")) {
			sendcatno = cateDto.getShopmidcatcd();
			Response response = ShopCategSearch(shoppingMallDetailDto, sendcatno);
			if (response.code() != 200) {
				// The first assignment is overwritten at once. The parent passed in is really the
				// large-category number.
				catecd = cateDto.getShoplagcatcd();

				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm,1);
			}
		} else {
			catecd = cateDto.getShoplagcatcd();

			catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm,1);
		}

		if (cateDto.getShopsmlcatcd() != null && !cateDto.getShopsmlcatcd().equals("")) {
			sendcatno = cateDto.getShopsmlcatcd();
			Response response = ShopCategSearch(shoppingMallDetailDto, sendcatno);
			if (response.code() != 200) {
				catecd = cateDto.getShopmidcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm,2);
			}
		} else {
			catecd = cateDto.getShopmidcatcd();

			catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm,2);
		}

		if (cateDto.getShopdetcatcd() != null && !cateDto.getShopdetcatcd().equals("")) {
			sendcatno = cateDto.getShopdetcatcd();

			Response response = ShopCategSearch(shoppingMallDetailDto, sendcatno);
			if (response.code() != 200) {
				catecd = cateDto.getShopsmlcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm,3);
			}
		} else {
			catecd = cateDto.getShopsmlcatcd();

			catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm,3);
		}

		// The stored category key comes from getCategorySize, not from the shop's category numbers
		// set above.
		cateDto.setShopcatno(strCategs);
		cateDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
		cateDto.setShopcd(shoppingMallDetailDto.getSHOPCD());
		cateDto.setShopcatnm(new StringBuilder(String.valueOf(shoppingMallDetailDto.getSHOPCD())).append("_")
				.append(class_nm.get(class_nm.size() - 1)).toString());

		cateDto.setShopcatsitenm(dto.getClass_nm1());

		// Only non-empty category numbers are sent, in order from large to detail.
		List<String> list = getProductCategory(cateDto);

		if (list.size() > 0) {
			cafe24ProductItem.request.add_category_no = new ArrayList<CategoryReg>();
			for (String cate : list) {

				CategoryReg categoryReg = new CategoryReg();
				categoryReg.category_no = cate;
				categoryReg.recommend = "F";
				categoryReg.neW = "F";
				cafe24ProductItem.request.add_category_no.add(categoryReg);
			}

		}
		// 카테고리 참고용
		ShopProductDao.get().Category(cateDto, dto, class_nm, dto.getGoods_keyword());
		} catch(Exception e) {
			throw new Exception("카테고리 입력시 오류가 발생하였습니다.");
		}
	}

	public List<String> getProductCategory(ShopCatInfDto dto) {
		List<String> ret = Arrays.asList(dto.getShoplagcatcd(), dto.getShopmidcatcd(), dto.getShopsmlcatcd(),
				dto.getShopdetcatcd());

		return ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
	}

	private Response ShopCategSearch(ShoppingmallDTO shoppingMallDetailDto, String sendcatno) throws IOException {
		try {
		// Returns null when the request cannot be made.
		Request request = new Request.Builder()
				.url(String.format("https://%s.cafe24api.com/api/v2/admin/categories/%s",
						shoppingMallDetailDto.getSHOPPINGID(), sendcatno))
				.addHeader("Authorization",
						new StringBuilder("Bearer ").append(Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto)).toString())
				.addHeader("Content-Type", "application/json").get().build();

		OkHttpClient client = getOkHttpClient();
		return client.newCall(request).execute();
		} catch(Exception e) {
			YDMAStringUtil.Print(e.getMessage());
		}
		return null;
	}

	private String ShopCategoryCreate(ShoppingmallDTO shoppingMallDetailDto, ShopCatInfDto cateDto,
			ObjectMapper mapper, String catecd, List<String> class_nm, int size)
			throws JsonProcessingException, IOException, Exception {

		// Creates the category levels from depth size down to the deepest name in class_nm. Each
		// new category's number becomes the parent of the next one. For example, size 1 with
		// "A>B>C" creates B under catecd, then C under B.
		for (int i = size; i < class_nm.size(); i++) { // size 단계부터 하위 카테고리를 차례로 만든다
			CategoryCreate categoryCreate = new CategoryCreate();
			// catecd has to be numeric. For size 0 the caller passes "1", which is used as the
			// parent for the top level.
			categoryCreate.request.parent_category_no = Integer.parseInt(catecd);
			categoryCreate.request.category_name = class_nm.get(i);

			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

			String json = mapper.writeValueAsString(categoryCreate);

			MediaType mediaType = MediaType.parse("");

			RequestBody body = RequestBody.create(mediaType, json);

			Request request = new Request.Builder()
					.url(String.format("https://%s.cafe24api.com/api/v2/admin/categories",
							shoppingMallDetailDto.getSHOPPINGID()))
					.addHeader("Authorization",
							new StringBuilder("Bearer ").append(Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto))
									.toString())
					.addHeader("Content-Type", "application/json").post(body).build();

			OkHttpClient client = getOkHttpClient();
			Response response = client.newCall(request).execute();

			// The category API must return 201. Any other status aborts the chain, and getCategory
			// reports its generic category error.
			if (response.code() != 201) {
				throw new Exception("카테고리 입력시 오류가 발생하였습니다.");
			} else {

				String bodycate = response.body().string().toString();

				JsonParser jsonparser = new JsonParser();
				JsonObject jsonobject = (JsonObject) jsonparser.parse(bodycate);

				JsonObject datas = (JsonObject) jsonobject.get("category");

				JsonObject category_no = (JsonObject) datas.get("full_category_no");

				// full_category_no is keyed by depth ("1" to "4"). The number at the depth just
				// created is stored on cateDto, so later steps in getCategory can read it as a
				// parent.
				if (i == 0) {
					catecd = category_no.get("1").getAsString();

					cateDto.setShoplagcatcd(catecd);
				} else if (i == 1) {
					catecd = category_no.get("2").getAsString();

					cateDto.setShopmidcatcd(catecd);
				} else if (i == 2) {
					catecd = category_no.get("3").getAsString();

					cateDto.setShopsmlcatcd(catecd);
				} else if (i == 3) {
					catecd = category_no.get("4").getAsString();
					cateDto.setShopdetcatcd(catecd);
				}
			}
		}
		return catecd;
	}

	private void productBasicInfo(ProductDTO dto, Cafe24ProductItem cafe24ProductItem, ShopCafe24AdditionDto dtllist)
			throws Exception {
		
		try {
		cafe24ProductItem.request.custom_product_code = dto.getCompayny_goods_cd();

		// 상품명
		String value = "";
		String sellerProductName = "";

		// Output modes 1–6 combine goods and model names. Any other mode uses the goods name only.
		switch (dtllist.getProdoutput()) {
		case "1":
			value = dto.getGoods_nm();
			break;

		case "2":
			value = dto.getModel_nm();
			break;

		case "3":
			value = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
			break;

		case "4":
			value = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
			break;

		case "5":
			value = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
			break;

		case "6":
			value = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
			break;

		default:
			value = dto.getGoods_nm();
			break;
		}
		// The prefix is joined directly, and the suffix is joined after a space.
		if (!dtllist.getProdnmfront().equals("")) {
			value = dtllist.getProdnmfront().concat(value);
		}

		if (!dtllist.getProdnmend().equals("")) {

			value = value.concat(" ").concat(dtllist.getProdnmend());
		}

		if (dtllist.getProdnmafter().equals("Y")) {
			value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 250);
		}
		
		if(dtllist.getProdnmrand().equals("Y")) {
			
			value = ShopCommon.setWordRandomGenerator(value);
		}
		
		// When enabled, the name is cut to 250 by setTextStrtok. Keywords were already appended
		// within the same 250 limit.
		if(dto.getProdnmlenyn().equals("Y")) {
			sellerProductName =  YDMAStringUtil.setTextStrtok(value, 250);
		} else {
			sellerProductName = value;
		}

		cafe24ProductItem.request.product_name =sellerProductName; // 상품명

		cafe24ProductItem.request.eng_product_name = dto.getGoods_nm_en(); // 영문 상품명

		cafe24ProductItem.request.supply_product_name = dto.getGoods_nm(); // 공급사에 기본 상품과 동일

		cafe24ProductItem.request.internal_product_name = dto.getGoods_nm(); // 관리용 상품명

		cafe24ProductItem.request.model_name = dto.getCompayny_goods_cd(); // 모델명
		
		}catch(Exception e) {
			throw new Exception("상품명 입력시 오류가 발생하였습니다.");
		}

	}

	private ResultMarketPrice getMarketPrice(ProductDTO dto, ShopCafe24AdditionDto dtllist,
			Cafe24ProductItem cafe24ProductItem, ResultMarketPrice resultMarketPrice) throws Exception {
		try {

		Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());

		// 무료 배송이고 배송비 포함 설정일 때
		if (dtllist.getDeliveryfeetype().equals("T") && dtllist.getFreedelivery().equals("T")) {
			// 배송비 단가도 더해서 입력한다.
			int deliveryFee;
			// 9999 means "use the product's delivery cost". If that cost is "0", the system
			// default is used.
			if (dtllist.getExpprc() == 9999) {

				if (!dto.getDelv_cost().equals("0")) {
					deliveryFee = Integer.parseInt(dto.getDelv_cost());

				} else {

					PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();

					deliveryFee = systemconf.getDELIVERYCOST();
				}

			} else {
				deliveryFee = dtllist.getExpprc();
			}

			// For free shipping with the fee included, the fee is folded into the price. For
			// example, 10000 + 2500 gives a base of 12500 before the market calculation.
			salePrice += deliveryFee;
		}

		int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());

		// 판가설정에 따른 가격
		resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);

		if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
		}

		// Price and supply price both use the calculated sale price. The same value is written
		// back to all three price fields on the DTO.
		cafe24ProductItem.request.price = resultMarketPrice.getConsumer_if_sale_price(); // 판매 가격
		cafe24ProductItem.request.retail_price = "0"; // 소매가격
		cafe24ProductItem.request.supply_price = resultMarketPrice.getConsumer_if_sale_price(); // 공급가격

		dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price()); // 공급가

		dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());// 소비자가

		dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price()); // 판매가
		} catch(Exception e) {
			throw new Exception("판매가 입력시 오류가 발생하였습니다.");
		}
		return resultMarketPrice;
	}

	private void getImage(Cafe24ProductItem cafe24ProductItem, ProductDTO dto, ShopCafe24AdditionDto dtllist,
			ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		
		try {

		String imgpath = "";
		// For shop0319, the first product image is uploaded instead of the local copy of img_path.
		if (dto.getGoods_keyword().equals("shop0319")) {

			List<String> strImages = getProductImages(dto);

			imgpath = strImages.get(0);

		} else {

			imgpath = ShopCommon.getImgLocalPath(dto.getImg_path());

		}
		File f = new File(imgpath);
		// The whole file is read into one array, so its size must fit in an int.
		byte[] byteArray = new byte[(int) f.length()];
		try (FileInputStream fis = new FileInputStream(f)) {
			fis.read(byteArray); // read file into bytes[]
		}

		String imageString = Base64.getEncoder().encodeToString(byteArray); // 이미지 Base64

		StringBuffer payload = new StringBuffer();

		payload.append("{ \"requests\": [\n");
		payload.append("\n");
		payload.append("{\n");

		payload.append(new StringBuilder("\"image\":\"").append(imageString).append("\"").toString());

		payload.append("}\n");
		payload.append("\n");
		payload.append("] }");

		MediaType mediaType = MediaType.parse("");

		RequestBody body = RequestBody.create(mediaType, payload.toString());

		Request request = new Request.Builder()
				.url(String.format("https://%s.cafe24api.com/api/v2/admin/products/images",
						shoppingMallDetailDto.getSHOPPINGID()))
				.addHeader("Authorization",
						new StringBuilder("Bearer ").append(Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto))
								.toString())
				.addHeader("Content-Type", "application/json").post(body).build();

		OkHttpClient client = getOkHttpClient();
		Response response = client.newCall(request).execute();

		String data = response.body().string().toString();

		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(data);
		JsonArray images = (JsonArray) jsonobject.get("images");

		// Only the first returned image is used, as the detail image.
		JsonObject object = (JsonObject) images.get(0);

		String image = object.get("path").getAsString();

		// Keeps the path from "/web" onward. The response path must contain "/web", or substring
		// throws.
		image = image.substring(image.indexOf("/web"), image.length());

		cafe24ProductItem.request.detail_image = image; // 상품 설명 이미지
		
		} catch(Exception e) {
			throw new Exception("이미지 입력시 오류가 발생하였습니다.");
		}
	}

	private void remarkNservice(ProductDTO dto, Cafe24ProductItem cafe24ProductItem, ShopCafe24AdditionDto dtllist) throws Exception {
		
		try {
		String remark = "";

		ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());

		List<ShopProdAttrnmDto> noticeDto = dto.getShopProdAttrnmDtos().stream()
				.filter(d -> !d.getProp_val().equals("")).collect(Collectors.toList());

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < noticeDto.size(); i++) {
			sb.append(new StringBuilder(String.valueOf(noticeDto.get(i).getAttrnm())).append(" : ")
					.append(noticeDto.get(i).getProp_val()).toString());
			sb.append("\n");
		}

		// 상품정보 고시 텍스트를 상품설명 상단 또는 하단에 붙인다.
		if (dtllist.getDetailexplain().equals("2")) { // 상품설명 상단
			remark = new StringBuilder(String.valueOf(sb.toString())).append(dto.getGoods_remarks()).toString();
		} else if (dtllist.getDetailexplain().equals("3")) { // 상품설명 하단
			remark = new StringBuilder(String.valueOf(dto.getGoods_remarks())).append(sb.toString()).toString();
		} else {
			remark = dto.getGoods_remarks();
		}

		// The front and end texts wrap whichever description the output mode selects: the main one
		// (1), summary (2) or simple (3).
		if (dtllist.getProddetailoutput().equals("1")) {
			remark = dtllist.getProddetailfront().concat(remark).concat(dtllist.getProddetailend());
		} else if (dtllist.getProddetailoutput().equals("2")) {
			dto.setGoods_remarks2(
					dtllist.getProddetailfront().concat(dto.getGoods_remarks2()).concat(dtllist.getProddetailend()));
		} else if (dtllist.getProddetailoutput().equals("3")) {
			dto.setGoods_remarks3(
					dtllist.getProddetailfront().concat(dto.getGoods_remarks3()).concat(dtllist.getProddetailend()));
		}

		// 상품명 넣기기능
		if (dtllist.getRemarktop().equals("Y")) {

			remark = new StringBuilder("<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : ")
					.append(dto.getGoods_nm()).append("</h2>".concat(remark)).toString();
		}

		cafe24ProductItem.request.description = remark; // 제품설명

		// 상품요약설명
		cafe24ProductItem.request.summary_description = dto.getGoods_remarks2();

		// 검색어: 제외 키워드를 사용하면 걸러낸다.
		List<String> list = new ArrayList<String>();
		List<String> removetag = new ArrayList<String>();
		List<String> search = new ArrayList<String>();
		// When exclusions are on, the comma-separated search words are filtered against the
		// exclusion list before being joined back with commas.
		if (dto.getExcepkeywdyn().equals("Y")) {
			removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
			list.addAll(Arrays.asList(dto.getGoods_search().split(",")));

			search = IProduct.checkSearch(list, removetag, search);
		} else {
			search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
		}

		cafe24ProductItem.request.product_tag = search.stream().collect(Collectors.joining(","));

		// 결제, 배송, 교환/반품, 서비스 안내
		cafe24ProductItem.request.payment_info = dtllist.getPayinfo();
		cafe24ProductItem.request.shipping_info = dtllist.getShippinginfo();

		cafe24ProductItem.request.exchange_info = dtllist.getExchretinfo();
		cafe24ProductItem.request.service_info = dtllist.getServiceinfo();
		
		}catch(Exception e) {
			throw new Exception("상세설명, 안내 입력시 오류가 발생하였습니다.");
		}

	}

	// 원산지, 세금설정등
	private void getOrginNMaterial(ProductDTO dto, ShopCafe24AdditionDto dtllist, Cafe24ProductItem cafe24ProductItem)
			throws Exception {
		
		try {
		// 원산지
		cafe24ProductItem.request.origin_classification = "E";
		cafe24ProductItem.request.origin_place_value = dto.getOrigin();

		cafe24ProductItem.request.tax_type = dtllist.getTaxrating(); // 과세여부

		// 과세율 10%
		cafe24ProductItem.request.tax_amount = "10";
		cafe24ProductItem.request.tax_amount = dtllist.getTaxrating1();

		cafe24ProductItem.request.adult_certification = dtllist.getAdultcheck();
		
		} catch(Exception e) {
			throw new Exception("원산지, 성인여부, 과세 입력시 오류가 발생하였습니다.");
		}
	}

	private void shopPoint(ShopCafe24AdditionDto dtllist, Cafe24ProductItem cafe24ProductItem) throws Exception {
		
		try {
		// 포인트
		cafe24ProductItem.request.points_by_product = "F"; // 기준 설정

		} catch(Exception e) {
			throw new Exception("포인트 입력시 오류가 발생하였습니다.");
		}
	}

	private List<String> getPoint(ShopCafe24AdditionDto dtllist, int i) {
		List<String> pnt = new ArrayList<String>();
		// Each case yields the payment method, followed by its two mileage values. Indexes outside
		// 0–5 return an empty list.
		switch (i) {
		case 0:
			pnt.add("cash");
			pnt.add(dtllist.getMileage3());
			pnt.add(dtllist.getMileage());
			break;

		case 1:
			pnt.add("card");
			pnt.add(dtllist.getMileage5());
			pnt.add(dtllist.getMileage6());
			break;

		case 2:
			pnt.add("tcash");
			pnt.add(dtllist.getMileage9());
			pnt.add(dtllist.getMileage10());
			break;

		case 3:
			pnt.add("mileage");
			pnt.add(dtllist.getMileage7());
			pnt.add(dtllist.getMileage8());
			break;

		case 4:
			pnt.add("cell");
			pnt.add(dtllist.getMileage11());
			pnt.add(dtllist.getMileage12());
			break;

		case 5:
			pnt.add("deposit");
			pnt.add(dtllist.getMileage13());
			pnt.add(dtllist.getMileage14());
			break;
		}

		return pnt;

	}

	/* 판매가, 구매제한, 주문수량제한 수정 */
	private void salesMaximumQty(ShopCafe24AdditionDto dtllist, Cafe24ProductItem cafe24ProductItem) throws Exception {
		
		try {
		if (dtllist.getSellpricereplace().equals("T")) {
			cafe24ProductItem.request.price_content = dtllist.getSellpricereplace1();
		}

		cafe24ProductItem.request.buy_limit_by_product = "F"; // 기본설정
		cafe24ProductItem.request.order_quantity_limit_type = "P"; // 수량제한 적용방법
		// An empty minimum is sent as 1. The maximum is sent only when its type is "T"; otherwise
		// it is sent as 0.
		cafe24ProductItem.request.minimum_quantity = dtllist.getProductmin().equals("") ? "1" : dtllist.getProductmin();// 최소수량
		cafe24ProductItem.request.maximum_quantity = dtllist.getProductmaxtype().equals("T")
				? dtllist.getProductmax()
				: "0"; // 최대수량
		
	} catch(Exception e) {
			throw new Exception("구매제한, 주문수량제한 입력시 오류가 발생하였습니다.");
		}
}
	

	/* apiStrig을 파라메터 전송 형태로 만들어 준다. */
	private String getApiJsonString(ProductDTO dto, ShopCafe24AdditionDto dtllist,
			ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		Cafe24ProductItem cafe24ProductItem = new Cafe24ProductItem();

		ObjectMapper mapper = new ObjectMapper();

		// Fields left null are omitted from the JSON. A setter that never runs, such as
		// expiration_date when the flag is not "T", sends nothing rather than an explicit null.
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

		ResultMarketPrice resultMarketPrice = new ResultMarketPrice();

		// Single shop, so shop number 1 is used. The same value is used in CategoryCreate.
		cafe24ProductItem.shop_no = "1"; // multi-shop 아닌 경우 1
		cafe24ProductItem.request.display = "T";
		cafe24ProductItem.request.selling = "T";
		cafe24ProductItem.request.product_condition = "N";
		dto.setSaleenddt("2999-12-31");

		// 카테고리
		getCategory(dto, cafe24ProductItem, shoppingMallDetailDto);

		/// 기본 상품정보
		productBasicInfo(dto, cafe24ProductItem, dtllist);

		// 판매가
		resultMarketPrice = getMarketPrice(dto, dtllist, cafe24ProductItem, resultMarketPrice);

		// 옵션
		getOption(dto, cafe24ProductItem, resultMarketPrice);

		// 제조사, 트렌드, 브랜드, 공급사 코드
		getCode(dtllist, cafe24ProductItem);

		try {
			// 출시일자
			cafe24ProductItem.request.release_date = dtllist.getReleasedate();

			// 유효기간
			if (dtllist.getExpirationdate().equals("T")) {
				// The expiration date is created only when the flag is "T", so otherwise it is
				// left out by NON_NULL.
				if (cafe24ProductItem.request.expiration_date == null) {
					cafe24ProductItem.request.expiration_date = new Cafe24Date();
				}
				cafe24ProductItem.request.expiration_date.start_date = dtllist.getPrstartdate();
				cafe24ProductItem.request.expiration_date.end_date = dtllist.getPrenddate();
			}

		} catch (Exception e) {
			throw new Exception("출시일자, 유효기간 입력시 오류가 발생하였습니다.");
		}

		remarkNservice(dto, cafe24ProductItem, dtllist);

		getDelvExpress(dtllist, cafe24ProductItem, dto);

		// 이미지
		getImage(cafe24ProductItem, dto, dtllist,shoppingMallDetailDto);

		// 판매제한
		salesMaximumQty(dtllist, cafe24ProductItem);

		// 포인트
		shopPoint(dtllist, cafe24ProductItem);

		// 원산지, 세금설정등
		getOrginNMaterial(dto, dtllist, cafe24ProductItem);

		// The nested DTOs have no getters, so serialization has to read fields directly. Turning
		// off getters and setters keeps Cafe24ProductItem.getRequest from adding a second
		// "request" property.
		mapper.setVisibilityChecker(mapper.getSerializationConfig().getDefaultVisibilityChecker()
				.withFieldVisibility(JsonAutoDetect.Visibility.ANY).withGetterVisibility(JsonAutoDetect.Visibility.NONE)
				.withSetterVisibility(JsonAutoDetect.Visibility.NONE)
				.withCreatorVisibility(JsonAutoDetect.Visibility.NONE));

		String json = mapper.writeValueAsString(cafe24ProductItem);

		// Java cannot declare a field named new, so CategoryReg uses neW. This replace turns that
		// key back into "new" in the serialized text.
		json = json.replace("neW", "new");

		YDMAStringUtil.Print(json);

		return json;
	}

	@Override
	public Map<String, String> loginCookie(String loginID, String password, String shopcd, boolean flag, String authkey)
			throws Exception { // 로그인 사용자를 통해 키를 생성한 쿠키를 제작한다.

		String key = "";
		ChromeDriver driver = null;

		try {

			switch (shopcd) {
			case "shop0110":

				// The cache key includes today's date, so a cached cookie is reused only on the
				// same day for the same ID and password.
				key = String.format("%s%s%s", loginID, password, LocalDate.now());
				if (cokieManager.get(key) != null) {
					return cokieManager.get(key);
				}

				driver = loginCafe24(loginID, password, flag, shopcd);
				break;
			}

			// Only shop0110 is handled. For any other code the key stays empty and the lookup
			// decides the result.
			if (cokieManager.get(key) == null) {
				throw new Exception("로그인 사용자 아이디 패스워드를 확인해 주세요");
			} else {
				return cokieManager.get(key);
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			// A browser opened for login is closed and quit on every path, including failures.
			if (driver != null) {
				driver.close();
				driver.quit();
			}
		}
	}

	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
		// 사용자 정보와 상품정보를 가져온다.
		ShoppingmallDTO shopInfo = sendProdList.getShoppingmallDTO();

		YDMAStringUtil.Print();
		// 판매제한,카테고리,구매제한,배송조건은 공통이다.

		List<ProductDTO> prodList = sendProdList.getShopProductDto();
		ShopCafe24AdditionDto dtllist = (ShopCafe24AdditionDto) sendProdList.getProductAdditionDto();
		String uuid = sendProdList.getWorkgrp();

		WorkMngDto workMngDto = sendProdList.getWorkMngDto();
		// A group that is no longer queued is marked W02 (cancelled) and saved without sending
		// anything.
		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {

			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto()); // 마스터 정보
			return sendProdList;
		}

		try {

		String.format("(%s) %s", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID());

        PreferencesMallDTO dto1 = ShopCommonDao.get().getSystemConf();
		// The progress step is PROCCNT divided by the product count, using integer division. For
		// example, 100 / 3 = 33 per product. An empty list throws here, and the outer catch marks
		// the work as -1.
		int mod = dto1.getPROCCNT() / prodList.size();

		int progress = workMngDto.getProgress_rate();

		List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
		workMngDto.setWork_status("W06");
		WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto()); // 마스터 정보

		for (ProductDTO dto : prodList) {

			progress += mod;
			// 진행율을 업데이트 한다.
			workMngDto.setProgress_rate(progress);
			workMngDto.setWork_status("W08");
			ShopWorkDataQueue.get().notifyObservers();
			
			ShopCommon.downloadImgFile(dto.getImg_path());

			// The detail row is matched by product code. If there is no match, it is null and the
			// status calls below fail.
			WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream()
					.filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);

			if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {

				workMngDetailDto.setStatus("W02");
				workMngDetailDto.setMessage("취소 처리 되었습니다.");
				WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

				continue;
			}
			
			// Products already registered (W06) are skipped, so a rerun does not post them twice.
			if(workMngDetailDto.getStatus().equals("W06")) {
				continue;
			}

			// 취소 여부 확인
			if (workMngDto.getWork_status().equals("W02")) { // 작업상태에 종료를 선택한 경우
				return sendProdList;
			}

			try {

				// 상품코드 중복여부
				boolean isExitsProd = isExitsProductCd(shopInfo, dto);
				if (isExitsProd) {
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(
							"상품등록에 실패하였습니다. 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");

					dto.setResult_code("-1");
					dto.setResult_text(
							"상품등록에 실패하였습니다. 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

					continue;
				}

				String json = getApiJsonString(dto, dtllist, shopInfo);

				Response result = postProductReg(json, shopInfo);

				if (result.code() == 201) {

					// 응답의 product.product_no 에 상품 번호가 존재한다.
					String jsonData = result.body().string().toString();

					JsonParser jsonparser = new JsonParser();
					JsonObject jsonobject = (JsonObject) jsonparser.parse(jsonData);

					// On 201, the product number is read from product.product_no in the response.
					JsonObject data = (JsonObject) jsonobject.get("product");
					String code = data.get("product_no").getAsString();

					dto.setResult_code("1");

					workMngDetailDto.setStatus("W06");
					workMngDetailDto.setMessage(new StringBuilder(String.valueOf(shopInfo.getSHOPNM()))
							.append("에 상품이 정상적으로 등록 되었습니다 [상품번호 : ").append(code).append(" ]").toString());
					dto.setShopprodno(code);
					dto.setResult_text(new StringBuilder(String.valueOf(shopInfo.getSHOPNM()))
							.append("에 상품이 정상적으로 등록 되었습니다 [상품번호 : ").append(code).append(" ]").toString());
					// Replaces the DTO's list with just this product for saveProductIn. The loop
					// keeps iterating over prodList, captured earlier.
					sendProdList.setShopProductDto(Arrays.asList(dto));
					WorkMngDao.get().saveProductIn(sendProdList);

					result.body().close();
				} else {
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(result.message());

					dto.setResult_code("-1");
					dto.setResult_text(result.message());
				}

				WorkMngDao.get().saveDtl(uuid, workMngDetailDto);// Result Status
			} catch (Exception e) {
				workMngDto.setWork_status("-1");
				workMngDetailDto.setStatus("-1");
				workMngDetailDto.setMessage(e.getMessage());

				dto.setResult_code("-1");
				dto.setResult_text(e.getMessage());
				// 상태 에러
				WorkMngDao.get().saveDtl(uuid, workMngDetailDto);// Result Status

			}
		}

		workMngDto.setWork_status(workMngDetailDtos.stream().anyMatch(d -> "-1".equals(d.getStatus())) ? "-1" : "W06");
		return sendProdList;
		} catch (Exception e) {
			// Any unexpected error marks the whole work as -1. The master is saved in finally on
			// every path.
			workMngDto.setWork_status("-1");
			return sendProdList;
		} finally {
			//마스터 정보 입력
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
		}
	}

	private boolean isExitsProductCd(ShoppingmallDTO shoppingMallDetailDto, ProductDTO dto) {
		Response response = null;
		try {
		OkHttpClient client = getOkHttpClient();
		Request request = new Request.Builder().url(String.format(
				"https://%s.cafe24api.com/api/v2/admin/products?custom_product_code=%s",
				shoppingMallDetailDto.getSHOPPINGID(), dto.getCompayny_goods_cd()))
				.addHeader("Authorization",
						new StringBuilder("Bearer ").append(Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto)).toString())
				.addHeader("Content-Type", "application/json").get().build();

		response = client.newCall(request).execute();

		String data = response.body().string().toString();
		
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(data);
		
		JsonArray product = (JsonArray) jsonobject.get("products");
		
		if(product.size() > 0) {
			return true;
		}else {
			return false;
		}
		
	} catch (Exception e) {
		YDMAStringUtil.Print(new StringBuilder("Error : ").append(e.getMessage()).toString());
	}
	return false;

	}

	// 상품 등록처리
	private Response postProductReg(String json, ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		// json을 이용하여 상품을 등록한다.
		return useBearerToken(Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto), json,shoppingMallDetailDto);
	}

	/* Bearer 토큰으로 상품 등록 API에 json을 전송한다. */
	public Response useBearerToken(String bearerToken, String json, ShoppingmallDTO shoppingMallDetailDto) {

		// Returns null if the call throws. The caller then reads code() from that value.
		Response response = null;
		try {
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType, json);

			Request request = new Request.Builder()
					.url(String.format("https://%s.cafe24api.com/api/v2/admin/products",
							shoppingMallDetailDto.getSHOPPINGID()))
					.addHeader("Authorization", new StringBuilder("Bearer ").append(bearerToken).toString())
					.addHeader("Content-Type", "application/json").post(body).build();

			OkHttpClient client = getOkHttpClient();
			response = client.newCall(request).execute();

		} catch (Exception e) {
			YDMAStringUtil.Print(new StringBuilder("Error : ").append(e.getMessage()).toString());
		}

		return response;
	}

	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

}
