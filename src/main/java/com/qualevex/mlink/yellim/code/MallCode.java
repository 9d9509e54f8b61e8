package com.qualevex.mlink.yellim.code;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Shop codes are compared by exact string equality throughout this class, so any code added here
 * also needs a matching case in each lookup below that should know it.
 */
public class MallCode {
	public static final String MLink = "mlink000";
	public static final String 자체몰 = "shop0000";

	public static final String 인터파크 = "shop0004";
	public static final String 십일번가 = "shop0003";
	public static final String 옥션 = "shop0067";
	public static final String 지마켓 = "shop0068";
	public static final String 위메프 = "shop0287";
	public static final String 스마트스토어 = "shop0055";
	public static final String 네이버페이 = "shop0057";
	public static final String 쿠팡 = "shop0075";
	public static final String 카카오스토어 = "shop0273";
	public static final String 카페24 = "shop0110";
	public static final String 티몬 = "shop0076";
	public static final String 후이즈 = "shop9999";
	/**
	 * These codes are nine characters long and are distinct keys from the shop0003, shop0067 and
	 * shop0068 codes, each with its own display name and preview entry.
	 */
	public static final String 십일번가2 = "shop00031";
	public static final String 옥션2 = "shop00671";
	public static final String 지마켓2 = "shop00681";

	public static final String SSG닷컴 = "shop0411";
	public static final String 롯데온 = "shop0372";

	public static final String 멸치쇼핑 = "shop0106";
	public static final String 칠이타임 = "shop0233";
	public static final String 도매의신 = "shop0283";
	public static final String 도매의신2 = "shop0284";
	public static final String 도매창고 = "shop0203";
	public static final String 펀앤쇼핑 = "shop0286";
	public static final String 오너클랜 = "shop0120";
	public static final String 도매매 = "shop0319";
	public static final String 투비즈온 = "shop0316";

	public static final String 더블유트레이딩 = "shop9992";
	public static final String 쓰리엠알오 = "shop9994";
	public static final String 젠트레이드 = "shop9995";
	public static final String 온채널 = "shop9996";
	public static final String 이셀러스 = "shop9997";

	public static final String 허브셀러 = "shop5001";

	public static final String 셀몰 = "shop7777";

	public static final String 고도몰 = "shop0211";

	public static final String 지에이글로벌 = "shop9988";

	public static final String 셀러프렌드 = "shop9989";

	public static final String 온미 = "shop9987";

	public static final String 도매아토즈 = "shop9991";

	public static final String 필우커머스 = "shop9990";

	public static final String 도매마트 = "shop9985";

	public static final String 룸앤오피스 = "shop9986";

	public static final String 토스쇼핑 = "shop9982";

	public static final String 올웨이즈 = "shop9984";

	/**
	 * Both lists come back from Arrays.asList as fixed-size views over these public arrays, so add
	 * or remove on them throws and set writes through to the array.
	 */
	public static final String[] TradingShoppingMall = { 십일번가, 십일번가2, 인터파크, 스마트스토어, 옥션, 옥션2, 지마켓, 지마켓2, 쿠팡, 티몬, 카카오스토어,
			멸치쇼핑, 위메프, 롯데온, 토스쇼핑, 올웨이즈, 카페24 };

	public static final String[] TradingDomeMall = { 도매창고, 투비즈온, 지에이글로벌, 셀러프렌드, 도매의신, 온미, 셀몰, 젠트레이드, 펀앤쇼핑, 오너클랜, 온채널, 허브셀러, 도매의신2, 쓰리엠알오, 도매아토즈, 필우커머스, 도매매, 도매마트, 룸앤오피스, 자체몰 };

	public static List<String> getTradeShopList() {
		return Arrays.asList(TradingShoppingMall);
	}

	public static List<String> getTradeDomeList() {
		return Arrays.asList(TradingDomeMall);
	}

	/**
	 * Codes outside the cases, including dome-mall codes, return an empty string; a null code
	 * throws NullPointerException because the switch is on a String.
	 */
	public static String getShoppingMallName(String shopcd) {
		String shopNm = "";
		switch (shopcd) {
		case 십일번가:
			shopNm = "11번가";
			break;
		case 십일번가2:
			shopNm = "11번가 2.0";
			break;
		case 인터파크:
			shopNm = "인터파크";
			break;
		case 스마트스토어:
			shopNm = "스마트스토어";
			break;
		case 옥션:
			shopNm = "옥션";
			break;
		case 옥션2:
			shopNm = "옥션 2.0";
			break;
		case 지마켓:
			shopNm = "G마켓";
			break;
		case 지마켓2:
			shopNm = "G마켓 2.0";
			break;
		case 쿠팡:
			shopNm = "쿠팡";
			break;
		case 카카오스토어:
			shopNm = "카카오스토어";
			break;
		case 위메프:
			shopNm = "위메프";
			break;
		case 티몬:
			shopNm = "티몬";
			break;
		case 롯데온:
			shopNm = "롯데ON";
			break;
			default:
				break;
		}
		return shopNm;
	}

	/**
	 * This covers fewer codes than TradingDomeMall, and any code without a case returns an empty
	 * string.
	 */
	public static String getDomeMallName(String shopcd) {
		String shopNm = "";
		switch (shopcd) {
		case 자체몰:
			shopNm = "자체몰";
			break;
		case 도매창고:
			shopNm = "도매창고";
			break;
		case 투비즈온:
			shopNm = "투비즈온";
			break;
		case 펀앤쇼핑:
			shopNm = "펀앤쇼핑";
			break;
		case 오너클랜:
			shopNm = "오너클랜";
			break;
		case 도매의신:
			shopNm = "도매의신";
			break;
		case 도매의신2:
			shopNm = "도매의신2";
			break;
		case 도매매:
			shopNm = "도매매";
			break;
		case 젠트레이드:
			shopNm = "젠트레이드";
			break;
		case 온미:
			shopNm = "온미";
			break;
		case 더블유트레이딩:
			shopNm = "더블유트레이딩";
			break;
		case 쓰리엠알오:
			shopNm = "쓰리엠알오";
			break;
		case 허브셀러:
			shopNm = "허브셀러";
			break;
		case 도매마트:
			shopNm = "도매마트";
			break;
		case 룸앤오피스:
			shopNm = "룸앤오피스";
			break;
		}
		return shopNm;
	}

	/**
	 * This is the reverse of getDomeMallName, except that "도매꾹" is a second name for 도매매. A round
	 * trip from "도매꾹" therefore comes back as "도매매". Unknown names give an empty string and null
	 * throws.
	 */
	public static String getDomeMallCode(String shopnm) {
		String shopcd = "";
		switch (shopnm) {
		case "자체몰":
			shopcd = 자체몰;
			break;
		case "도매창고":
			shopcd = 도매창고;
			break;
		case "투비즈온":
			shopcd = 투비즈온;
			break;
		case "펀앤쇼핑":
			shopcd = 펀앤쇼핑;
			break;
		case "오너클랜":
			shopcd = 오너클랜;
			break;
		case "도매의신":
			shopcd = 도매의신;
			break;
		case "도매의신2":
			shopcd = 도매의신2;
			break;
		case "도매매":
			shopcd = 도매매;
			break;
		case "도매꾹":
			shopcd = 도매매;
			break;
		case "젠트레이드":
			shopcd = 젠트레이드;
			break;
		case "더블유트레이딩":
			shopcd = 더블유트레이딩;
			break;
		case "쓰리엠알오":
			shopcd = 쓰리엠알오;
			break;
		case "허브셀러":
			shopcd = 허브셀러;
			break;
		case "온미":
			shopcd = 온미;
			break;
		case "도매마트":
			shopcd = 도매마트;
			break;
		case "룸앤오피스":
			shopcd = 룸앤오피스;
			break;
		}
		return shopcd;
	}

	/**
	 * 펀앤쇼핑 and 투비즈온 map to the same table. Codes without a case return an empty string, so callers
	 * must check for that before building SQL with the result.
	 */
	public static String getTableName(String shopcd) {
		String table_name = "";
		switch (shopcd) {
		case 자체몰 :
			table_name = "shopprodinfo_all&34";
			break;
		case 더블유트레이딩 :
			table_name = "shopprodinfo_wtrading";
			break;
		case 쓰리엠알오 :
			table_name = "shopprodinfo_threemro";
			break;
		case 젠트레이드 :
			table_name = "shopprodinfo_zentrade";
			break;
		case 허브셀러 :
			table_name = "shopprodinfo_hubseller";
			break;
		case 도매의신 :
			table_name = "shopprodinfo_domesin";
			break;
		case 도매의신2 :
			table_name = "shopprodinfo_domesin2";
			break;
		case 펀앤쇼핑 :
			table_name = "shopprodinfo_funn";
			break;
		case 투비즈온 :
			table_name = "shopprodinfo_funn";
			break;
		case 도매창고 :
			table_name = "shopprodinfo_domechanggo";
			break;
		case 도매매 :
			table_name = "shopprodinfo_domeggook";
			break;
		case 온미 :
			table_name = "shopprodinfo_all&11";
			break;
		case 오너클랜 :
			table_name = "shopprodinfo_ownerclan";
			break;
		case 도매마트 :
			table_name = "shopprodinfo_all&18";
			break;
		case 룸앤오피스 :
			table_name = "shopprodinfo_all&17";
			break;
		}
		return table_name;
	}

	// Derives the supplier division from the product code's prefix or numeric length
	public static String getDomeMallProductCodeDivision(String company_goods_cd) {
		// The order of these checks decides the result: prefix checks run before the "contains"
		// and length rules. For example, "WDMM1" gives "W", not "DMM".
		String code_division = "";
		if (company_goods_cd != null && !company_goods_cd.equals("")) {
			// The "W" and "F" checks match any code whose first character is that letter, so no
			// other prefix starting with W or F can be reached.
			if (company_goods_cd.substring(0, 1).equals("W")) {
				code_division = "W";
			} else if (company_goods_cd.startsWith("TS")) {
				code_division = "TS";
			} else if (company_goods_cd.substring(0, 1).equals("F")) {
				code_division = "F";
			} else if (company_goods_cd.startsWith("DS")) {
				code_division = "DS";
			} else if (company_goods_cd.startsWith("HS")) {
				code_division = "HS";
			} else if (company_goods_cd.startsWith("CH")) {
				code_division = "CH";
			} else if (company_goods_cd.startsWith("OH")) {
				code_division = "OH";
			} else if (company_goods_cd.contains("DMM") || (isNumeric(company_goods_cd) && company_goods_cd.length() == 8)) {
				code_division = "DMM";
			} else if (company_goods_cd.contains("3MRO") || (isNumeric(company_goods_cd) && company_goods_cd.length() == 5)) {
				code_division = "3MRO";
			} else if (company_goods_cd.contains("ZEN") || isNumeric(company_goods_cd) && company_goods_cd.length() <= 4) {
				code_division = "ZEN";
			}
		}
		return code_division;
	}

	/**
	 * StringUtils.isNumeric returns false for null and for the empty string, and also for signs
	 * and decimal points, so "-12" is not numeric.
	 */
	public static boolean isNumeric(String company_goods_cd) {
		if (StringUtils.isNumeric(company_goods_cd)) {
			return true;
		}
		return false;
	}

	// Filled on first use by initProductPreviewMap
	private static Map<String, String> productPreviewMap = new HashMap<>();

	/**
	 * The map is filled once, the first time it is seen to be empty. A shopcd with no entry gives
	 * a null template, and String.format then throws NullPointerException.
	 */
	public static String getProductPreviewURL(String shopcd, String shopprodno) {
		if (productPreviewMap.size() == 0) {
			initProductPreviewMap();
		}
		String url = productPreviewMap.get(shopcd);

		// Use this only for one-placeholder templates. Two-placeholder templates such as
		// smartstore or cafe24 throw MissingFormatArgumentException here.
		url = String.format(url, shopprodno);
		return url;
	}

	/**
	 * The argument order depends on the template. Kakao's template is store then product, so
	 * vendorItemId goes first, with quotes stripped. Others, such as coupang, take the product
	 * number then vendorItemId. String.format ignores the extra argument for one-placeholder
	 * templates.
	 */
	public static String getProductPreviewURL1(String shopcd, String shopprodno, String vendorItemId) {
		String url = "";
		if (productPreviewMap.size() == 0) {
			initProductPreviewMap();
		}

		if (shopcd.equals(카카오스토어)) {
			url = productPreviewMap.get(shopcd);
			url = String.format(url, vendorItemId.replace("\"", ""), shopprodno);
		} else {
			url = productPreviewMap.get(shopcd);
			url = String.format(url, shopprodno, vendorItemId);
		}
		return url;
	}

	/**
	 * The store id comes before the product number, to match the templates whose first placeholder
	 * is the store part of the host or path, such as smartstore, cafe24 and godomall.
	 */
	public static String getProductPreviewURL2(String shopcd, String shopprodno, String shopid) {
		if (productPreviewMap.size() == 0) {
			initProductPreviewMap();
		}

		String url = productPreviewMap.get(shopcd);
		url = String.format(url, shopid, shopprodno);
		return url;
	}

	/**
	 * Every template uses %s placeholders that are filled in positional order. A literal percent
	 * sign added to a URL here would have to be written as %%.
	 */
	private static void initProductPreviewMap() {
		productPreviewMap.put(십일번가, "http://www.11st.co.kr/product/SellerProductDetail.tmall?method=getSellerProductDetail&prdNo=%s");
		productPreviewMap.put(십일번가2, "http://www.11st.co.kr/product/SellerProductDetail.tmall?method=getSellerProductDetail&prdNo=%s");
		productPreviewMap.put(인터파크, "http://shopping.interpark.com/product/productInfo.do?prdNo=%s");
		productPreviewMap.put(스마트스토어, "https://smartstore.naver.com/%s/products/%s");
		productPreviewMap.put(옥션, "http://itempage3.auction.co.kr/DetailView.aspx?ItemNo=%s&frm3=V2");
		productPreviewMap.put(옥션2, "http://itempage3.auction.co.kr/DetailView.aspx?ItemNo=%s&frm3=V2");
		productPreviewMap.put(지마켓, "http://item.gmarket.co.kr/challenge/neo_goods/goods.asp?goodscode=%s");
		productPreviewMap.put(지마켓2, "http://item.gmarket.co.kr/challenge/neo_goods/goods.asp?goodscode=%s");
		productPreviewMap.put(쿠팡, "https://www.coupang.com/vp/products/%s?vendorItemId=%s&isAddedCart=");
		productPreviewMap.put(티몬, "http://www.tmon.co.kr/deal/%s");
		productPreviewMap.put(카페24, "http://%s.cafe24.com/product/detail.html?product_no=%s");
		productPreviewMap.put(오너클랜, "https://ownerclan.com/V2/product/view.php?selfcode=%s");
		productPreviewMap.put(도매창고, "http://www.wholesaledepot.co.kr/shop/goods/goods_view.php?goodsno=%s");
		// These entries use literal codes rather than constants, so they are reachable only by
		// callers passing exactly these strings.
		productPreviewMap.put("shop0262", "http://store-one.example/goods/view?no=%s");
		productPreviewMap.put(카카오스토어, "https://store.kakao.com/%s/products/%s");
		productPreviewMap.put(롯데온, "https://www.lotteon.com/p/product/%s");
		productPreviewMap.put(SSG닷컴, "http://emart.ssg.com/item/itemView.ssg?itemId=%s");
		productPreviewMap.put(멸치쇼핑, "http://www.smelchi.com/product/detail?productCd=%s");
		productPreviewMap.put(칠이타임, "https://www.72time.kr/goods/content.asp?guid=%s");
		productPreviewMap.put(도매의신, "https://www.domesin.com/shop.html?p=view.html&iid=%s");
		productPreviewMap.put(펀앤쇼핑, "http://b2b.funn.co.kr/goods/content.asp?guid=%s");
		productPreviewMap.put(위메프, "https://front.wemakeprice.com/product/%s");
		productPreviewMap.put(투비즈온, "http://www.tobizon.co.kr/mall/goods/goods_view.php?goodscd=%s");
		productPreviewMap.put(도매매, "http://domeme.domeggook.com/%s");
		productPreviewMap.put("shop0026", "http://store-two.example/product/detail.html?product_no=%s");
		productPreviewMap.put(허브셀러, "http://www.hubseller.co.kr/?menuType=product&mode=view&prodCode=%s");
		productPreviewMap.put(셀몰, "https://sellmall.co.kr/product/productView.php?proSeq=%s");
		productPreviewMap.put(더블유트레이딩, "http://w-trading.co.kr/item/view.php?num=%s");
		productPreviewMap.put(쓰리엠알오, "https://www.3mro.co.kr/shop/goods/goods_view.php?goodsno=%s");
		productPreviewMap.put(젠트레이드, "https://www.zentrade.co.kr/shop/goods/goods_view.php?goodsno=%s");
		productPreviewMap.put(온채널, "https://www.onch3.co.kr/onch_view.html?num=%s");
		productPreviewMap.put(후이즈, "http://www.store-three.example/src/products/products_detail.php?product_mst_id=%s");
		productPreviewMap.put(고도몰, "http://%s.godomall.com/goods/goods_view.php?goodsNo=%s");
		productPreviewMap.put(올웨이즈, "https://alwayzweb.ilevit.com/?alwayzItemId=%s");
	}

	public static String getElevenstProductSingleSearchURL(List<String> shopprodnos) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://soffice.11st.co.kr/product/SellProductAjaxAction.tmall?");
		builder.append("method=getSellProductListJSON&");
		builder.append("srchTyp=prdNew&");
		builder.append("start=0&");
		builder.append("limit=10&");
		// The product numbers are joined with "%250A", which is "%0A" percent-encoded once more.
		// The list is sent as one multi-line prdNo value. For example, [1, 2] becomes
		// "prdNo=1%250A2".
		builder.append("prdNo=" + String.join("%250A", shopprodnos) + "&");
		builder.append("prdNm=&");
		builder.append("searchType=PRDNO&");
		builder.append("dateType=CREATE&");
		builder.append("category1=&");
		builder.append("category2=&");
		builder.append("category3=&");
		builder.append("category4=&");
		builder.append("chkSelStatCds=&");
		builder.append("selMthdCd=&");
		builder.append("createDt=&");
		builder.append("createDtTo=&");
		builder.append("stckQty=&");
		builder.append("remainSelDt=&");
		builder.append("premiumAplDt=&");
		builder.append("dlvCstInstBasiCd=&");
		builder.append("dlvCstPayTypCd=&");
		builder.append("premiumPlusAplDt=&");
		builder.append("dlvClf=&");
		builder.append("data=&");
		builder.append("searchListingItemClsf=&");
		builder.append("mobilePrdYn=&");
		builder.append("shopNo=&");
		builder.append("prdTypCd=&");
		builder.append("omPrdYn=&");
		builder.append("svcAreaCd=&");
		builder.append("gblDlvYn=&");
		builder.append("engDispYn=&");
		// With start=0 and limit=10, a single call covers only the first page of results.
		builder.append("isPaging=Y&");
		builder.append("reglDlvYn=N&");
		builder.append("mnbdClfCd=&");
		builder.append("stdPrdYn=&");
		builder.append("sendClfCd=ALL&");
		builder.append("selStopRsnCd=");
		return builder.toString();
	}
	public static String getElevenstProductOptionSearchURL(String shopprodno) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://www.11st.co.kr/products/" + shopprodno + "?");
		builder.append("expCnt=1");
		return builder.toString();
	}

	public static String getElevenstOptionModifyURL(String shopprodno) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://api.11st.co.kr/rest/prodservices/updateProductOption/" + shopprodno);
		return builder.toString();
	}

	public static String getInterParkProductOptionSearchURL(String shopprodno) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://seller.buyzle.co.kr/api/option/" + shopprodno + "/01");
		return builder.toString();
	}

	public static String getInterParkOptionModifyURL(String shopprodno) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://seller.interpark.com/api/option/" + shopprodno + "/01?optPrirTp=01");
		return builder.toString();
	}

	public static String getTmonProductOptionSearchURL(String shopprodno) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://spc-om.tmon.co.kr/api/deals/" + shopprodno + "/options");
		return builder.toString();
	}

	public static String getTmonProductOptionSearchReferer(String shopprodno) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://spc-om.tmon.co.kr/popup/option?mainDealNo=");
		builder.append(shopprodno);
		builder.append("&statusType=AV");
		builder.append("&scCatYn=N");
		builder.append("&externalYn=N");
		return builder.toString();
	}

	/**
	 * page is inserted without validation, and each page asks for 100 products in descending
	 * order.
	 */
	public static String getKakaoProductsSearchURL(String page) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://kapi.kakao.com/v1/store/products?");
		builder.append("page=" + page);
		builder.append("&size=100");
		builder.append("&pageOrder=DESC");
		return builder.toString();
	}
	public static String getKakaoProductSearchURL(String shopprodno) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://kapi.kakao.com/v1/store/product?productId=" + shopprodno);
		return builder.toString();
	}

	public static String getKakaoProductOptionSearchURL(String shopprodno) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://kapi.kakao.com/v1/store/product/option?productId=" + shopprodno);
		return builder.toString();
	}

	public static String getKakaoStoreOptionModifyURL(String shopprodno, String optionJson) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://kapi.kakao.com/v1/store/product/option/update?productId=" + shopprodno);
		// optionJson is appended as-is, right after "&option", with no "=" and no URL encoding.
		builder.append("&option" + optionJson);
		return builder.toString();
	}

	public static String getWemarketOptionModifyURL() {
		StringBuilder builder = new StringBuilder();
		builder.append("http://api.vendor.example:8082/wemarket/api/v1/setProductOptionAPI");
		return builder.toString();
	}

	public static String getLotteOnProductOptionSearchURL() {
		StringBuilder builder = new StringBuilder();
		builder.append("https://openapi.lotteon.com/v1/openapi/product/v1/product/detail");
		return builder.toString();
	}

	/**
	 * Only division "W" maps to a keyword, which is the 오너클랜 code. Every other division gives an
	 * empty string, and null throws NullPointerException.
	 */
	public static String getGoods_keyword(String code_division) {
		String goods_keyword = "";
		switch (code_division) {
		case "W":
			goods_keyword = 오너클랜;
			break;
		default:
			break;
		}
		return goods_keyword;
	}
}
