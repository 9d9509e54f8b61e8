package com.qualevex.mlink.yellim.service;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopMelchiAdditionalDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.data.Melchi.MelchiExitsProductCd;
import com.qualevex.mlink.yellim.shop.data.Melchi.MelchiProductDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Connection.Method;
import org.jsoup.Connection.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public class MelchiProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

	List<ShopOptionDto> shopOptionDtos = null;

	@Override
	public boolean deleteProduct(ProductDTO shopProductDto) throws Exception {
		return false;
	}

	/**
	 * Searches the seller product list by shop product number. It returns true only when the first
	 * data row is on sale or waiting for sale and its number matches exactly. An empty result
	 * table returns false. Every failure inside, including the not-found cases, is rethrown as one
	 * generic lookup error.
	 */
	@Override
	public boolean isExistProdNo(ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto, Map<String, String> cookies)
			throws Exception {
		String url = "https://scm.smelchi.com/product/register/productList/list";
		String shopprodno = "";
		try {
			Response res = Jsoup.connect(url)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
					.cookies(cookies).data("schYn", "Y").data("listType", "list").data("searchDateType", "01")
					.data("searchOptional", "01").data("searchOptionalValue", dto.getShopprodno())
					.data("searchListCountType", "01").data("page", "1").method(Connection.Method.POST)
					.followRedirects(true).ignoreHttpErrors(true).execute();

			Document body = Jsoup.parseBodyFragment(res.body());
			Elements eLTd = body.select("div.sub_section_01 table#table_style04 tbody tr td");
			if (eLTd.size() > 0) {
				String status = body.select("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(6) > span")
						.toString();

				if (status.contains("판매중") || status.contains("판매대기")) {
					shopprodno = body.select("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(4)").text();
					if (shopprodno.equals(dto.getShopprodno())) {
						return true;
					} else {
						throw new Exception("상품번호[" + dto.getShopprodno() + "]건으로 검색된 내용이 없습니다.");
					}
				} else {
					throw new Exception("상품번호[" + dto.getShopprodno() + "]건으로 검색된 내용이 없습니다.");
				}
			}
		} catch (Exception e) {
			throw new Exception("상품번호 조회시 오류가 발생하였습니다.");
		}
		return false;
	}

	/**
	 * Status "0" registers the product: it prepares the images, builds the form and posts it.
	 * Statuses "6", "7" and "8" stop sales and, on success, clear the stored shop product number.
	 * Any exception is turned into result code -1 with the message, and false is returned.
	 */
	@Override
	public boolean modifyProductStatusDto(ProductDTO shopProductDto, ShopProductAdditionDto dtllist,
			ShoppingmallDTO shoppingMallDetailDto, String status, ShopProductSendDto shopProductSendDto,
			Map<String, String> cookies) throws Exception {

		boolean result = true;
		try {
			switch (status) {
			case "0":
				Thread.sleep(1000);
				ShopMelchiAdditionalDto shopmelchidtllist = null;
				shopmelchidtllist = (ShopMelchiAdditionalDto) shopProductSendDto.getProductAdditionDto();
				List<String> strImages = new ArrayList<String>();
				// Only "Y" crops the images to the configured box; any other value uses the images
				// unchanged.
				if (shopmelchidtllist.getChangesize().equals("Y")) {
					strImages = getProductImages(shopProductDto, shopmelchidtllist.getChangeSizeX(),
							shopmelchidtllist.getChangeSizeY(), shopmelchidtllist.getChangeSizeW(),
							shopmelchidtllist.getChangeSizeH());
				} else {
					strImages = getProductImages(shopProductDto);
				}
				DownLoadImage(shopmelchidtllist, shoppingMallDetailDto, strImages);
				Map<String, String> pdData = setProductReg(shopProductDto, cookies, shopmelchidtllist,
						shoppingMallDetailDto, strImages);
				productRegSend(pdData, cookies, shopProductDto, strImages, shopmelchidtllist);
				// The long pause after registration spaces out successive submissions to the shop.
				Thread.sleep(30000);
				break;
			case "7":
				result = setProductStop(status, shoppingMallDetailDto, shopProductDto, dtllist, shopProductSendDto,
						cookies);
				if (!result)
					return result;
				// The product number is cleared only after the stop is confirmed; a failed stop
				// returns early and keeps it.
				shopProductDto.setShopprodno("");
				Thread.sleep(5000);
				break;
			case "8":
				result = setProductStop(status, shoppingMallDetailDto, shopProductDto, dtllist, shopProductSendDto,
						cookies);
				if (!result)
					return result;
				shopProductDto.setShopprodno("");
				Thread.sleep(5000);
				break;
			case "9":
				break;
			case "6":
				result = setProductStop(status, shoppingMallDetailDto, shopProductDto, dtllist, shopProductSendDto,
						cookies);
				if (!result)
					return result;
				shopProductDto.setShopprodno("");
				Thread.sleep(5000);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			shopProductDto.setResult_code("-1");
			shopProductDto.setResult_text(e.getMessage());
			return false;
		}

		return true;
	}

	/**
	 * Sends status "03" for the product number, waits 25 seconds for the shop to apply it, then
	 * checks by goods code. A non-empty answer from the sold-out check counts as success.
	 */
	private boolean setProductStop(String status, ShoppingmallDTO shoppingMallDetailDto, ProductDTO shopProductDto,
			ShopProductAdditionDto dtllist, ShopProductSendDto shopProductSendDto, Map<String, String> cookies)
			throws Exception {

		String url = "https://scm.smelchi.com/product/register/changeStatus.json";

		Response res = Jsoup.connect(url)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
				.header("Host", "scm.smelchi.com")
				.cookies(cookies).data("field", "status").data("status", "03")
				.data("productCds", shopProductDto.getShopprodno()).method(Method.POST).ignoreContentType(true)
				.followRedirects(true).ignoreHttpErrors(true).execute();

		YDMAStringUtil.Print(res);
		Thread.sleep(25000);
		String prodNo = MelchiExitsProductCd.get().isSoldOutcheck(shopProductDto.getCompayny_goods_cd(), cookies);
		if (!(prodNo.equals(""))) {
			shopProductDto.setResult_code("1");
			return true;
		} else {
			shopProductDto.setResult_code("-1");
			return false;
		}
	}

	/**
	 * Each image is downloaded at 720 by 758, one second apart.
	 */
	private void DownLoadImage(ShopMelchiAdditionalDto dtllist, ShoppingmallDTO shoppingMallDetailDto,
			List<String> strImages) throws Exception, InterruptedException {
		for (String img : strImages) {
			ShopCommon.downloadImgFile(img, 720, 758);
			Thread.sleep(1000);
		}
	}

	/**
	 * Synchronized so that one instance never sends two saves at once.
	 */
	private synchronized void productRegSend(Map<String, String> pdData, Map<String, String> cookies, ProductDTO dto,
			List<String> strImages, ShopMelchiAdditionalDto dtllist) throws Exception {
		String url = "https://scm.smelchi.com/product/register/save";
		try {
			Response response = Jsoup.connect(url)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
					.cookies(cookies).data(pdData).method(Connection.Method.POST).followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();

			productCheck(cookies, dto, response, strImages, dtllist);

		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Builds the full save form in a fixed order. Basic rewrites dto's goods name before
	 * DetailRemark reads it, and SalePrice sets goods_price before etc sends it as
	 * originSellingPrice, so this order must be kept.
	 */
	private Map<String, String> setProductReg(ProductDTO dto, Map<String, String> cookies,
			ShopMelchiAdditionalDto dtllist, ShoppingmallDTO shoppingMallDetailDto, List<String> strImages)
			throws Exception {
		Map<String, String> pdData = new HashMap<String, String>();
		MelchiProductDto melDto = new MelchiProductDto();
		try {

			Category(pdData, dtllist, melDto);

			ItemBasic(dto, dtllist, pdData);

			Option(dto, dtllist, pdData);

			BasicShipping(dto, dtllist, pdData);

			DetailRemark(dto, dtllist, pdData);

			pdData.put("isUploadImages", "true");
			pdData.put("isUploadImagesYn", "true");
			// 고시정보
			basicNoti(dto, pdData, dtllist);

			SaleInfo(pdData, dtllist);

			etc(pdData, dto, cookies);

		} catch (Exception e) {
			throw new Exception("상품을 수정하는 도중에 오류가 발생하였습니다." + e);
		}
		return pdData;
	}

	private void Category(Map<String, String> pdData, ShopMelchiAdditionalDto dtllist, MelchiProductDto melDto)
			throws Exception {
		try {
			if (dtllist.getIsCategory().equals("1")) {
				pdData.put("categoryTmp_1", dtllist.getLagcatcd());
				melDto.categoryTmp_1 = dtllist.getLagcatcd();

				pdData.put("categoryTmp_2", dtllist.getMidcatcd());
				melDto.categoryTmp_2 = dtllist.getMidcatcd();

				pdData.put("categoryTmp_3", dtllist.getSmlcatcd());
				melDto.categoryTmp_3 = dtllist.getSmlcatcd();

				pdData.put("cateCd", dtllist.getShopcatno());
				melDto.cateCd = dtllist.getShopcatno();

				pdData.put("categoryTmp_4", dtllist.getDetcatcd());
				melDto.categoryTmp_4 = dtllist.getDetcatcd();

			} else {
				pdData.put("categoryTmp_1", dtllist.getLagcatcd());
				pdData.put("categoryTmp_2", dtllist.getMidcatcd());
				pdData.put("categoryTmp_3", dtllist.getSmlcatcd());
				pdData.put("cateCd", dtllist.getShopcatno());
				pdData.put("categoryTmp_4", dtllist.getDetcatcd());
			}
		} catch (Exception e) {
			throw new Exception("카테고리를 등록하는 도중에 오류가 발생하였습니다." + e);
		}
	}

	private void ItemBasic(ProductDTO dto, ShopMelchiAdditionalDto dtllist, Map<String, String> pdData)
			throws Exception {
		try {

			pdData.put("sellerProductCd", dto.getCompayny_goods_cd()); // 판매자 상품코드
			pdData.put("prevStatus", "02");
			pdData.put("modelCd", dto.getCompayny_goods_cd()); // 모델명코드
			pdData.put("modelName", dto.getGoods_nm());

			Basic(dto, dtllist, pdData);
			Brand(dto, pdData);
			
			pdData.put("originName", dto.getOrigin()); // 원산지
			pdData.put("manufacName", dto.getMaker()); // 제조사
			pdData.put("typecd", dto.getItype());// 상품타입 - 상품종류
			pdData.put("isTaxed", dtllist.getIsTaxedYn());
			pdData.put("saleDisplayType", "01");
			pdData.put("OVERSEAS_GOODS_SALES_YN", dtllist.getOverseas_goods_sales_Yn()); // 해외구매대행상품 여부
		} catch (Exception e) {
			throw new Exception("상품명을 등록하는 도중에 오류가 발생하였습니다." + e);
		}
	}

	/**
	 * Prodnmout picks the name layout: 1 is the goods name, 2 the model name, 3 "goods (model)", 4
	 * "model (goods)", 5 "goods model", 6 "model goods". Any other value falls back to the goods
	 * name. The configured prefix and suffix are then added, and the result overwrites dto's goods
	 * name.
	 */
	private void Basic(ProductDTO dto, ShopMelchiAdditionalDto dtllist, Map<String, String> pdData) throws Exception {
		String prodName = "";
		try {
			switch (dtllist.getProdnmout()) {
				case "1":
					prodName = dto.getGoods_nm();
					break;
				case "2":
					prodName = dto.getModel_nm(); // 모델명
					break;
				case "3":
					prodName = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
					break;
				case "4":
					prodName = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")"); // 모델명
					break;
				case "5":
					prodName = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm()); // 모델명
					break;
				case "6":
					prodName = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm()); // 모델명
					break;
				default:
					prodName = dto.getGoods_nm();
					break;
			}
			if (!(dtllist.getProdnmstart().equals(""))) {
				prodName = dtllist.getProdnmstart().concat(prodName);
			}
			if (!(dtllist.getProdnmend().equals(""))) {
				prodName = prodName.concat(dtllist.getProdnmend());
			}

			dto.setGoods_nm(prodName);
			pdData.put("productName", dto.getGoods_nm());
		} catch (Exception e) {
			throw new Exception("상품명을 등록하는 도중에 오류가 발생하였습니다." + e);
		}
	}
	
	private void Brand(ProductDTO dto, Map<String, String> pdData)
			throws Exception {
		
		try {
			pdData.put("brandNameSe", "직접입력");
			
			// An empty brand name is sent as "기타"; the brand is always entered directly, with code
			// "0".
			if(dto.getBrand_nm().equals("")) {
				pdData.put("brandName", "기타");
			} else {
				pdData.put("brandName", dto.getBrand_nm());
			}
			 pdData.put("brandcd", "0");
		} catch (Exception e) {
			throw new Exception("브랜드를 등록하는 도중에 오류가 발생하였습니다." + e);
		}
	}

	/**
	 * Both branches send the same price and quantity; only isUsedProductOption differs. It is 0
	 * when the first option name is "단품", otherwise 1. A null quantity is sent as 9999.
	 */
	private void Option(ProductDTO dto, ShopMelchiAdditionalDto dtllist, Map<String, String> pdData) throws Exception {
		int salePrice = SalePrice(dto, dtllist);
		try {
			if (!(dto.getChar_1_nm().equals("단품"))) {
				pdData.put("sellingPrice", Integer.toString(salePrice));
				pdData.put("supplyPrice", "0");
				pdData.put("isUsedProductOption", "1");
				pdData.put("prdqty",
						dto.getQty() == null ? "9999" : dto.getQty());
			} else {
				pdData.put("sellingPrice", Integer.toString(salePrice));
				pdData.put("supplyPrice", "0");
				pdData.put("isUsedProductOption", "0");
				pdData.put("prdqty",
						dto.getQty() == null ? "9999" : dto.getQty());
			}
		} catch (Exception e) {
			throw new Exception("단품옵션을 등록하는 중 에러가 발생하였습니다." + e);
		}
	}

	/**
	 * Computes the selling price and writes it into the goods, market and consumer price fields of
	 * dto. When free delivery is "T", the delivery fee is folded into the price. An expprc of 9999
	 * means the fee is taken from the product's delivery cost, or from the system setting when
	 * that cost is "0". For example, a cost of 10000 with expprc 3000 gives a base of 13000 before
	 * the market calculation.
	 */
	private int SalePrice(ProductDTO dto, ShopMelchiAdditionalDto dtllist) throws Exception {
		int salePrice = 0;
		try {

			salePrice = YDMAStringUtil.convertToInt(dto.getGoods_cost());
			int deliveryFee = 0;

			// 배송비무료
			if (dtllist.getFreeDelivery().equals("T")) {
				if (dtllist.getExpprc() == 9999) {
					if (!(dto.getDelv_cost().equals("0"))) {
						deliveryFee = Integer.parseInt(dto.getDelv_cost());
					} else {
						PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
						deliveryFee = systemconf.getDELIVERYCOST();
					}
				} else {
					deliveryFee = dtllist.getExpprc();
				}

				salePrice = salePrice + deliveryFee;
			}

			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			ResultMarketPrice resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);

			if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			}
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price()); // 판매가격
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price()); // 시중가격
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price()); // 소비자가격

		} catch (Exception e) {
			throw new Exception("기본판매가 계산중에 오류가 발생 했습니다." + e);
		}

		// The return value is read back from the price just set on dto, so it is the
		// market-calculated price, not the raw sum.
		return Integer.parseInt(dto.getGoods_price());
	}

	/**
	 * The value "9999" in either shippingFeeTmp2 or shippingFeeTmp4 selects the product's delivery
	 * cost, or the system delivery cost when the product's cost is "0". Fee types 01 to 04 each
	 * fill a different set of form fields, and the unused fee fields are sent as "0". Any other
	 * type sets only shippingFeeType.
	 */
	private void BasicShipping(ProductDTO dto, ShopMelchiAdditionalDto dtllist, Map<String, String> pdData)
			throws Exception {
		String deliveryCost = "";

		try {

			if (dtllist.getShippingFeeTmp2().equals("9999") || dtllist.getShippingFeeTmp4().equals("9999")) {
				if (!(dto.getDelv_cost().equals("0"))) {
					deliveryCost = dto.getDelv_cost();
				} else {
					PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
					deliveryCost = String.valueOf(systemconf.getDELIVERYCOST());
				}
			}
			pdData.put("releaseTerm", dtllist.getReleaseTerm()); // 출고소요기간
			// 배송정보
			pdData.put("shippingMethod", dtllist.getShippingMethodYn());

			pdData.put("shippingFeeType", dtllist.getShippingFeeType());

			switch (dtllist.getShippingFeeType()) {
			case "01":
				pdData.put("shippingFee", "0");
				pdData.put("shippingFeePayType", "01");
				pdData.put("shippingFeeTmp2", "0");
				pdData.put("shippingFeeTmp4", "0");
				pdData.put("freeShippingAmount", "0");
				break;
			case "02":
				pdData.put("shippingFee", dtllist.getShippingFeeTmp2().equals("9999") ? deliveryCost
						: dtllist.getShippingFeeTmp2());
				pdData.put("shippingFeePayType", "02");
				pdData.put("shippingFeeTmp2", dtllist.getShippingFeeTmp2());
				pdData.put("shippingFeePayTypeTmp2", dtllist.getShippingFeePayTypeTmp2());
				pdData.put("shippingFeeTmp4", "0");
				pdData.put("freeShippingAmount", "0");
				break;
			case "03":
				pdData.put("shippingFee", dto.getDelv_cost());
				pdData.put("shippingFeePayType", "03");
				pdData.put("shippingFeeTypeTmp3", dtllist.getShippingFeeTypeTmp3());
				pdData.put("shippingFeeTmp2", "0");
				pdData.put("shippingFeeTmp4", "0");
				pdData.put("freeShippingAmount", "0");
				break;
			case "04":
				pdData.put("shippingFee", dtllist.getShippingFeeTmp4().equals("9999") ? deliveryCost
						: dtllist.getShippingFeeTmp4());
				pdData.put("shippingFeePayType", "04");
				pdData.put("shippingFeeTmp2", "0");
				pdData.put("shippingFeeTmp4", dtllist.getShippingFeeTmp4());
				pdData.put("freeShippingAmount", dtllist.getFreeShippingAmount());
				pdData.put("shippingFeePayTypeTmp4", dtllist.getShippingFeePayTypeTmp4());
				break;
			default:
				break;
			}
			// 배송설정
			pdData.put("limitCntUseYn", dtllist.getUI_limitCntUseYn());
			pdData.put("quantityCntUseYn", dtllist.getUI_quantityCntUseYn());
			pdData.put("limitCntUseYn", dtllist.getUI_limitCntUseYn());
			pdData.put("isAdditionalShippingFee", dtllist.getIsAdditionalShippingFee());
			pdData.put("additionalShippingFee", dtllist.getAdditionalShippingFee());
			pdData.put("returnShippingFee", dtllist.getReturnShippingFee());
			pdData.put("changeShippingFee", dtllist.getChangeShippingFee());
			pdData.put("isReturnedAddress", dtllist.getIsReturnedAddressYn());

		} catch (Exception e) {
			throw new Exception("배송정보를 등록하는 도중에 에러가 발생했습니다." + e);
		}

	}

	/**
	 * The keyword, product code and product name blocks are added in that order before the remark
	 * prefix, the remarks and the remark suffix. Commas in the search keywords become spaces.
	 */
	private void DetailRemark(ProductDTO dto, ShopMelchiAdditionalDto dtllist, Map<String, String> pdData)
			throws Exception {
		String addDetailPlus = "";
		try {
			if (dtllist.getDetailkeywordb().equals("Y")) {
				addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ")
						+ dtllist.getDetailKeywordR();
			}

			if (dtllist.getDetailproductcodeb().equals("Y")) {
				addDetailPlus += dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd()
						+ dtllist.getDetailProductCodeR();
			}

			if (dtllist.getDetailproductnameb().equals("Y")) {
				addDetailPlus += dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
			}
			pdData.put("contents", addDetailPlus + dtllist.getRemarkstart() + dto.getGoods_remarks() + dtllist.getRemarkend());

		} catch (Exception e) {
			throw new Exception("상세설명을 등록하는 도중에 에러가 발생했습니다." + e);
		}
	}

	/**
	 * The notice group code drops the first character of prop1_cd. lastOrderSeq is the zero-based
	 * index of the last notice item for that group, so an empty list sends -1.
	 */
	private void basicNoti(ProductDTO dto, Map<String, String> pdData, ShopMelchiAdditionalDto dtllist)
			throws Exception {
		try {

			List<ShopProdAttrnmDto> melchiPdAttrList = ShopProductDao.get()
					.getProductMelchiNotice(dto.getProp1_cd(), "shop0106");

			pdData.put("notiGroupCd", dto.getProp1_cd().substring(1)); // 품목정보 고시

			if (dtllist.getTotalApplicationYn().equals("Y")) {
				pdData.put("productNotiRegMethod", "01");
				pdData.put("isDisplayType", "1");
			} else {
				pdData.put("productNotiRegMethod", "02");
				pdData.put("isDisplayType", "2");
			}

			pdData.put("lastOrderSeq", Integer.toString(melchiPdAttrList.size() - 1));

		} catch (Exception e) {
			throw new Exception("고시정보를 등록하는 도중에 에러가 발생했습니다." + e);
		}

	}

	private void SaleInfo(Map<String, String> pdData, ShopMelchiAdditionalDto dtllist) throws Exception {
		try {
			if (dtllist.getProductDiRegMethodYn().equals("Y")) {
				pdData.put("productDiRegMethod", "01");
				pdData.put("displayMethod", "2");
				pdData.put("item1", "제품 하자가 아닌 소비자의 단순 변심, 착오 구매에 따른 청약 철회가 불가능한 경우 그 구체적인 사유와 근거");
				pdData.put("itemDetail1",
						"전자상거래등에서의 소비자보호에 관한 법률 제 17조 제2항에 의한 청약철회 제한 사유에 해당하는 경우");
				pdData.put("itemDetailEx1",
						"전자상거래등에서의 소비자보호에 관한 법률 제 17조 제2항에 의한 청약철회 제한 사유에 해당하는 경우");
				pdData.put("isDisplayEachDetailDesc1", "0");
				pdData.put("item2", "상품의 교환/반품/보증 조건 및 품질 보증 기준");
				pdData.put("itemDetail2", "교환/반품/보증 조건 및 품질보증 기준은 '소비자 기본법'에 따른 소비자분쟁 해결 기준에 따라 보상");
				pdData.put("itemDetailEx2",
						"교환/반품/보증 조건 및 품질보증 기준은 '소비자 기본법'에 따른 소비자분쟁 해결 기준에 따라 보상");
				pdData.put("isDisplayEachDetailDesc2", "0");
				pdData.put("item3",
						"소비자피해 보상의 처리, 재화등에 대한 불만 처리 및 소비자와 사업자 사이의 분쟁 처리에 관한 사항");
				pdData.put("itemDetail3", "본 상품은 소비자 분쟁 해결 기준(공정거래 위원회 고시)에 따라 피해를 보상받을 수 있습니다.");
				pdData.put("itemDetailEx3", "본 상품은 소비자 분쟁 해결 기준(공정거래 위원회 고시)에 따라 피해를 보상받을 수 있습니다.");
				pdData.put("isDisplayEachDetailDesc3", "0");
				pdData.put("item4", "거래에 관한 약관의 내용 또는 확인할 수 있는 방법");
				pdData.put("itemDetail4", "상품 상세페이지 내용 및 페이지 하단의 이용약관 링크 참조");
				pdData.put("itemDetailEx4", "상품 상세페이지 내용 및 페이지 하단의 이용약관 링크 참조");
				pdData.put("isDisplayEachDetailDesc4", "0");
			} else {
				pdData.put("productDiRegMethod", "01");
				pdData.put("displayMethod", "2");
				pdData.put("item1", "제품 하자가 아닌 소비자의 단순 변심, 착오 구매에 따른 청약 철회가 불가능한 경우 그 구체적인 사유와 근거");
				pdData.put("itemDetail1",
						"전자상거래등에서의 소비자보호에 관한 법률 제 17조 제2항에 의한 청약철회 제한 사유에 해당하는 경우");
				pdData.put("itemDetailEx1",
						"전자상거래등에서의 소비자보호에 관한 법률 제 17조 제2항에 의한 청약철회 제한 사유에 해당하는 경우");
				pdData.put("isDisplayEachDetailDesc1", "0");
				pdData.put("item2", "상품의 교환/반품/보증 조건 및 품질 보증 기준");
				pdData.put("itemDetail2", "교환/반품/보증 조건 및 품질보증 기준은 '소비자 기본법'에 따른 소비자분쟁 해결 기준에 따라 보상");
				pdData.put("itemDetailEx2",
						"교환/반품/보증 조건 및 품질보증 기준은 '소비자 기본법'에 따른 소비자분쟁 해결 기준에 따라 보상");
				pdData.put("isDisplayEachDetailDesc2", "0");
				pdData.put("item3",
						"소비자피해 보상의 처리, 재화등에 대한 불만 처리 및 소비자와 사업자 사이의 분쟁 처리에 관한 사항");
				pdData.put("itemDetail3", "본 상품은 소비자 분쟁 해결 기준(공정거래 위원회 고시)에 따라 피해를 보상받을 수 있습니다.");
				pdData.put("itemDetailEx3", "본 상품은 소비자 분쟁 해결 기준(공정거래 위원회 고시)에 따라 피해를 보상받을 수 있습니다.");
				pdData.put("isDisplayEachDetailDesc3", "0");
				pdData.put("item4", "거래에 관한 약관의 내용 또는 확인할 수 있는 방법");
				pdData.put("itemDetail4", "상품 상세페이지 내용 및 페이지 하단의 이용약관 링크 참조");
				pdData.put("itemDetailEx4", "상품 상세페이지 내용 및 페이지 하단의 이용약관 링크 참조");
				pdData.put("isDisplayEachDetailDesc4", "0");
			}
		} catch (Exception e) {
			throw new Exception("거래정보 등록중에 오류가 발생 했습니다." + e);
		}
	}

	/**
	 * The seller code is read from the member page, and an empty value aborts the form. The
	 * product number is sent as both productCd and productViewCd, so the save targets the existing
	 * shop product.
	 */
	private void etc(Map<String, String> pdData, ProductDTO dto, Map<String, String> cookies) throws Exception {
		try {
			String sellerCd = getSellerCd(cookies);
			if (sellerCd.equals("")) {
				throw new Exception("회원정보를 조회하는 도중에 오류가 발생 했습니다.");
			}
			pdData.put("sellerCd", sellerCd);
			pdData.put("enterType", "01");
			pdData.put("productCd", dto.getShopprodno());
			pdData.put("productViewCd", dto.getShopprodno());
			pdData.put("originSellingPrice", dto.getGoods_price());
			pdData.put("isSaveType", "2");
			pdData.put("isSaveSubmit", "true");
			pdData.put("page", "0");
			pdData.put("regMethodType", "01");
			pdData.put("modifyMethodType", "01");
		} catch (Exception e) {
			throw new Exception("기타정보 등록중에 오류가 발생 했습니다." + e);
		}
	}

	// 판매자 코드 조회
	private String getSellerCd(Map<String, String> cookies) throws Exception {
		String sellerCd = "";
		try {
			String url = "https://scm.smelchi.com/member/seller/detailBasic?step=1";

			Response res = Jsoup.connect(url)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
					.data("Host", "scm.smelchi.com").cookies(cookies).method(Connection.Method.GET)
					.followRedirects(true).ignoreHttpErrors(true).execute();

			Document body = Jsoup.parseBodyFragment(res.body());
			Elements elementSellerCd = body
					.select("#table_style03-2 > tbody > tr:nth-child(2) > td:nth-child(4) > span");
			sellerCd = elementSellerCd.text();

		} catch (Exception e) {
			throw new Exception("판매자코드를 가져오는 도중에 오류가 발생 했습니다." + e);
		}
		return sellerCd;
	}

	/**
	 * After the save POST, only a body containing "HTTP Status 500" goes on to look the product up
	 * by the seller's goods code; any other body sets result code -1 without an exception. The
	 * lookup is tried up to three times, five seconds apart, and only the third empty answer
	 * throws the message asking the user to check the shop by hand.
	 */
	private void productCheck(Map<String, String> cookies, ProductDTO dto, Response response, List<String> strImages,
			ShopMelchiAdditionalDto dtllist) throws InterruptedException, Exception {
		String body = response.body();
		Thread.sleep(5000);
		if (body.contains("HTTP Status 500")) {
			String companyGoodsCd = dto.getCompayny_goods_cd();
			String prodNo = MelchiExitsProductCd.get().getisExistsProdNo(companyGoodsCd, cookies);
			if (!(prodNo.equals(""))) {
				dto.setShopprodno(prodNo);
				// Whichever lookup attempt finds the product number goes on to the browser step that
				// uploads the image and edits options before the result code is stored.
				registerImgAndNotice(dto, strImages, prodNo, dtllist);
				dto.setResult_code("1");
			} else {
				Thread.sleep(5000);
				prodNo = MelchiExitsProductCd.get().getisExistsProdNo(companyGoodsCd, cookies);
				if (!(prodNo.equals(""))) {
					dto.setShopprodno(prodNo);
					registerImgAndNotice(dto, strImages, prodNo, dtllist);
					dto.setResult_code("1");
				} else {
					Thread.sleep(5000);
					prodNo = MelchiExitsProductCd.get().getisExistsProdNo(companyGoodsCd, cookies);
					if ((prodNo.equals(""))) {
						dto.setResult_code("-1");
						throw new Exception(
								"접속하여 등록상태를 확인하여 주시기 바랍니다. \r\n"
										+ " case 1. 만약 쇼핑몰에는 정상 등록 되었다면 쇼핑몰 삭제후 다시 등록 바랍니다.\r\n"
										+ "case 2. 만약 쇼핑몰에 등록되지 못했다면 사이트 접속 과부화로 인해 잠시후에 재등록 하여 주시기 바랍니다. ");
					} else {
						dto.setShopprodno(prodNo);
						registerImgAndNotice(dto, strImages, prodNo, dtllist);
						dto.setResult_code("1");
					}
				}
			}
		} else {
			dto.setResult_code("-1");
		}

	}

	/**
	 * Drives a real Chrome session. It logs in, searches the list for prodNo, opens the product's
	 * detail view, edits options when the product has any, uploads the first image and saves.
	 * strImages must not be empty, since get(0) throws on an empty list.
	 */
	private void registerImgAndNotice(ProductDTO dto, List<String> strImages, String prodNo,
			ShopMelchiAdditionalDto dtllist) throws InterruptedException, Exception {
		String image = strImages.get(0);
		String imgPath = ShopCommon.getImgLocalPath2(image);
		shopOptionDtos= getProductOptions(dto);

		String url = "https://scm.smelchi.com/login";
		ChromeDriver driver = ChromeExtention.getInstace().getDriver(false);
		driver.get(url);

		WebElement id = driver.findElement(By.id("j_username"));
		id.sendKeys("YOUR_USERNAME");

		WebElement pword = driver.findElement(By.id("j_password"));
		pword.sendKeys("YOUR_PASSWORD");

		WebElement submit = driver.findElement(By.cssSelector("#loginForm > fieldset > div.login-form > button"));
		submit.submit();

		// Navigation is done by script right after submitting the login form; the 500 ms pauses
		// that follow are the only wait before the page elements are looked up.
		driver.executeScript("location.href='https://scm.smelchi.com/product/register/list/list'", "");
		Thread.sleep(500);

		WebElement prodNoSearch = driver.findElement(By.cssSelector("#searchOptionalValue"));
		prodNoSearch.sendKeys(prodNo);

		WebElement prodSearch = driver.findElement(By.cssSelector("#btn_search"));
		prodSearch.click();

		Thread.sleep(500);

		// Row 3, column 13 of the result table holds the detail button for the single match; the
		// same row index is used to read the status in isExistProdNo.
		WebElement detailView = driver
				.findElement(By.cssSelector("#table_style04 > tbody > tr:nth-child(3) > td:nth-child(13) > button"));
		detailView.click();
		if (shopOptionDtos.size() > 0) {
			Options(dto, prodNo, driver, dtllist);
		}
		WebElement imgUpload = driver.findElement(By.id("files"));
		imgUpload.sendKeys(imgPath);

		WebElement modify = driver.findElement(By.id("btn_save2"));
		modify.click();
		Thread.sleep(500);

		// 브라우저 종료.
		driver.close();
	}

	/**
	 * Opens the option editor in a second tab and splits the product's options into two groups.
	 * Options whose company code matches an existing shop option are modified and take over that
	 * option's item id. The rest are appended as new rows. Tab index 1 assumes only the main tab
	 * was open before window.open().
	 */
	private void Options(ProductDTO dto, String prodNo, ChromeDriver driver, ShopMelchiAdditionalDto dtllist) {
		
		driver.executeScript("window.open()");
		// Control Focus Tabs
		ArrayList<String> tabList = new ArrayList<>(driver.getWindowHandles());
		driver.switchTo().window(tabList.get(1)).navigate()
				.to("https://scm.smelchi.com/product/register/editOptionForm?productCd=" + prodNo + "&isSaveType=1");

		List<ShopOptionDto> option_s_in = getProductInOptions(dto); // 기존 멜치 옵션 리스트
		shopOptionDtos = getProductOptions(dto);// 수정한 옵션 리스트

		List<ShopOptionDto> addOptions = new ArrayList<ShopOptionDto>();
		List<ShopOptionDto> modifyOptions = new ArrayList<ShopOptionDto>();

		for (ShopOptionDto optDto : shopOptionDtos) {
			ShopOptionDto shopOption = option_s_in.stream().filter(p -> p.getOptcompanycd().equals(optDto.getOptcompanycd())).findAny()
					.orElse(null);

			if (shopOption != null) { 
				// 옵션에 일치되는 옵션값이 있는경우									
				optDto.setSellerProductItemId(shopOption.getSellerProductItemId());
				optDto.setRowNum(option_s_in.indexOf(shopOption) + 1); // 일치한 기존 옵션의 행 번호
				modifyOptions.add(optDto); // 수정 옵션 리스트									
			} else { // 수정한 옵션이 기존 옵션과 일치되는게 없음					
				addOptions.add(optDto);														
			}
		}
		
		if(modifyOptions.size() > 0) {
			setModifyOptlist(modifyOptions, dto, driver, dtllist);	
		}
		
		if(addOptions.size() > 0) {
			// New rows are numbered after all existing shop option rows. For example, with 3 existing
			// options the first added row is row 4.
			setAddOptlist(addOptions, dto, option_s_in.size()+1, driver, dtllist);
		}
		

		WebElement optModify = driver.findElement(By.cssSelector("#btn_save"));
		optModify.click();

		// Saving the option form raises a confirm dialog that must be accepted before the tab can
		// be closed and focus returned to tab 0.
		driver.switchTo().alert().accept();
		driver.close();

		driver.switchTo().window(tabList.get(0));
	}

	/**
	 * Fills, for each option, the existing row of the shop option it matched (its rowNum, the
	 * matched option's place in the stored shop options plus one). An option spec "A:B" fills
	 * both the item and detail fields; a spec without ':' fills only the item. A count of "0"
	 * selects the second availability radio button for that row.
	 */
	private void setModifyOptlist(List<ShopOptionDto> modifyOptions, ProductDTO dto, ChromeDriver driver,
			ShopMelchiAdditionalDto dtllist) {
		WebElement optVal;
		WebElement optVal2;
		WebElement optPrice;
		WebElement optQty;
		WebElement optSaleYn;
		List<String> names;
		String countNum;
		String addOptionLeftNm = "";
		String addOptionRightNm = "";
		if(dtllist.getAddoptionlb().equals("Y")) {
			addOptionLeftNm = dtllist.getAddOptionL();
		}
		if(dtllist.getAddoptionrb().equals("Y")) {
			addOptionRightNm = dtllist.getAddOptionR();
		}
		for (ShopOptionDto shopOptionDto : modifyOptions) {
			countNum = Integer.toString(shopOptionDto.getRowNum());			
			// split(":") on a spec with no colon returns a one-element list, which takes the
			// single-field branch.
			names = Arrays.asList(shopOptionDto.getOptspecdes().split(":")); // 옵션 명 잘라서 저장
			if (names.size() > 1) {
				optVal = driver.findElement(By.cssSelector("#span_optionItemNo_" + countNum + " > p > #optionItem"));
				optVal.clear();
				optVal.sendKeys(addOptionLeftNm + names.get(0) + addOptionRightNm);
				
				optVal2 = driver
						.findElement(By.cssSelector("#span_optionItemDetailNo_" + countNum + " > p > #optionItemDetail"));
				optVal2.clear();
				optVal2.sendKeys(addOptionLeftNm + names.get(1) + addOptionRightNm);

				optPrice = driver.findElement(By.cssSelector("#span_optionPriceNo_" + countNum + " > p > #optionPrice"));
				optPrice.clear();
				optPrice.sendKeys(shopOptionDto.getAmt());

				optQty = driver.findElement(By.cssSelector("#span_optionQtyNo_" + countNum + " > p > #optionQty"));
				optQty.clear();
				optQty.sendKeys(shopOptionDto.getCnt());

				if (shopOptionDto.getCnt().equals("0")) {
					optSaleYn = driver.findElement(
							By.cssSelector("#span_isAvaNo_" + countNum + " > p > span:nth-child(2) > #radio_isAva_2"));
					optSaleYn.click();
				}
			} else {
				optVal = driver.findElement(By.cssSelector("#span_optionItemNo_" + countNum + " > p > #optionItem"));
				optVal.clear();
				optVal.sendKeys(addOptionLeftNm + names.get(0) + addOptionRightNm);
								
				optPrice = driver.findElement(By.cssSelector("#span_optionPriceNo_" + countNum + " > p > #optionPrice"));
				optPrice.clear();
				optPrice.sendKeys(shopOptionDto.getAmt());

				optQty = driver.findElement(By.cssSelector("#span_optionQtyNo_" + countNum + " > p > #optionQty"));
				optQty.clear();
				optQty.sendKeys(shopOptionDto.getCnt());

				if (shopOptionDto.getCnt().equals("0")) {
					optSaleYn = driver.findElement(
							By.cssSelector("#span_isAvaNo_" + countNum + " > p > span:nth-child(2) > #radio_isAva_2"));
					optSaleYn.click();
				}
			}		
		}		
	}

	/**
	 * Each new option is added by clicking the add button first, so that the row numbered i exists
	 * before its fields are looked up. The caller passes i as the count of existing rows plus one.
	 */
	private void setAddOptlist(List<ShopOptionDto> addOptions, ProductDTO dto, int i, ChromeDriver driver,
			ShopMelchiAdditionalDto dtllist) {
		WebElement optVal;
		WebElement optVal2;
		WebElement optPrice;
		WebElement optQty;
		List<String> names;
		String countNum;
		String addOptionLeftNm = "";
		String addOptionRightNm = "";
		if(dtllist.getAddoptionlb().equals("Y")) {
			addOptionLeftNm = dtllist.getAddOptionL();
		}
		if(dtllist.getAddoptionrb().equals("Y")) {
			addOptionRightNm = dtllist.getAddOptionR();
		}
		for (ShopOptionDto shopOptionDto : addOptions) {
			// 새로 추가되는 옵션 행 번호
			countNum = Integer.toString(i++);
			names = Arrays.asList(shopOptionDto.getOptspecdes().split(":")); // 옵션 명 잘라서 저장
			if (names.size() > 1) {
				WebElement optAdd = driver.findElement(By.cssSelector("#btn_addOptionItem"));
				optAdd.click(); // 옵션 추가 클릭
				
				optVal = driver.findElement(By.cssSelector("#span_optionItemNo_" + countNum + " > p > #optionItem"));
				optVal.clear();
				optVal.sendKeys(addOptionLeftNm + names.get(0) + addOptionRightNm);
				
				optVal2 = driver
						.findElement(By.cssSelector("#span_optionItemDetailNo_" + countNum + " > p > #optionItemDetail"));
				optVal2.clear();
				optVal2.sendKeys(addOptionLeftNm + names.get(1) + addOptionRightNm);
				
				optPrice = driver.findElement(By.cssSelector("#span_optionPriceNo_" + countNum + " > p > #optionPrice"));
				optPrice.clear();
				optPrice.sendKeys(shopOptionDto.getAmt());

				optQty = driver.findElement(By.cssSelector("#span_optionQtyNo_" + countNum + " > p > #optionQty"));
				optQty.clear();
				optQty.sendKeys(shopOptionDto.getCnt());

			} else {

				WebElement optAdd = driver.findElement(By.cssSelector("#btn_addOptionItem"));
				optAdd.click(); // 옵션 추가 클릭
				
				optVal = driver.findElement(By.cssSelector("#span_optionItemNo_" + countNum + " > p > #optionItem"));
				optVal.clear();
				optVal.sendKeys(addOptionLeftNm + names.get(0) + addOptionRightNm);
				

				optPrice = driver.findElement(By.cssSelector("#span_optionPriceNo_" + countNum + " > p > #optionPrice"));
				optPrice.clear();
				optPrice.sendKeys(shopOptionDto.getAmt());

				optQty = driver.findElement(By.cssSelector("#span_optionQtyNo_" + countNum + " > p > #optionQty"));
				optQty.clear();
				optQty.sendKeys(shopOptionDto.getCnt());				
			}
		}
	}
	
	/**
	 * Shop notice items are matched to the product's attributes by name containment. An item with
	 * no match is filled with "상세설명 별도 표기". Notice rows sit on every second table row starting at
	 * row 5.
	 */
	private void Notice(ProductDTO dto, ChromeDriver driver) throws Exception {
		List<String> propValLst = new ArrayList<String>();
		WebElement notiExbtn;
		WebElement notiVal;
		ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
		ShopProdAttrnmDto shopProdAttrnmDtos = null;
		List<ShopProdAttrnmDto> melchiPdAttrList = ShopProductDao.get().getProductMelchiNotice(dto.getProp1_cd(),
				"shop0106");
		for (ShopProdAttrnmDto melchiPdAttr : melchiPdAttrList) {
			shopProdAttrnmDtos = dto.getShopProdAttrnmDtos().stream()
					.filter(p -> p.getAttrnm().contains(melchiPdAttr.getAttrvl())).findAny().orElse(null);
			if (shopProdAttrnmDtos != null) {
				if (shopProdAttrnmDtos.equals(null)) {
					shopProdAttrnmDtos.setProp_val("상세설명 별도 표기");
				} else {
					propValLst.add(shopProdAttrnmDtos.getProp_val());
				}
			} else {
				propValLst.add("상세설명 별도 표기");
			}
		}
		int j;
		int i = 5;
		WebElement notiView = driver.findElement(By.id("btn_notify"));
		notiView.click();
		for (j = 0; j < melchiPdAttrList.size(); j++) {

			notiExbtn = driver
					.findElement(By.cssSelector("#table_style04 > tbody > tr:nth-child(" + Integer.toString(i)
							+ ") > td > #isDisplayCheck"));
			notiExbtn.click();
			notiVal = driver.findElement(By.cssSelector("#table_style04 > tbody > tr:nth-child(" + Integer.toString(i)
					+ ") > td > #itemContents"));
			notiVal.sendKeys(propValLst.get(j));
			i++;
			i++;

		}		
	}

	private boolean setProductStop(ProductDTO prodInfo, Map<String, String> cookies) throws Exception {
		String url = "https://scm.smelchi.com/product/register/changeStatus.json";
		Response res = Jsoup.connect(url)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
				.header("Host", "scm.smelchi.com").cookies(cookies).data("field", "status").data("status", "03")
				.data("productCds", prodInfo.getShopprodno()).method(Method.POST).ignoreContentType(true)
				.followRedirects(true).ignoreHttpErrors(true).execute();

		YDMAStringUtil.Print(res);
		Thread.sleep(25000);
		String prodNo = MelchiExitsProductCd.get().isSoldOutcheck(prodInfo.getCompayny_goods_cd(), cookies);
		if (!(prodNo.equals(""))) {
			prodInfo.setResult_code("1");
			return true;
		} else {
			prodInfo.setResult_code("-1");
			return false;
		}
	}

	/**
	 * Process statuses 3000 and 4000 stop sales. Any other status returns success without
	 * contacting the shop.
	 */
	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {
		boolean result = true;
		try {
			switch (dto.getPROCESS_STATUS()) {
			case ProductStatus.판매종료:
			case ProductStatus.품절:
				result = setProductStop(dto.getPRODUCT(), dto.getCOOKIES());			
				if (!result)
					return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
				Thread.sleep(1000);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}

		return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());
	}

	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		return null;
	}
}
