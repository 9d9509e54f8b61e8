package com.qualevex.mlink.yellim.shop.data.godomall;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.FtpUtil;
import com.qualevex.mlink.yellim.common.YDMAProperties;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.yellim.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDao;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDto;
import com.qualevex.mlink.yellim.shop.data.godomall.GodomallMarshal.Goods_data2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.openqa.selenium.chrome.ChromeDriver;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class GodomallProductRegService implements IProduct {
	private static final String Host = "https://openhub.godo.co.kr";
	List<ShopOptionDto> shopOptionDtos;
	List<ShopAddProdInfoDto> addProdList;

	@XmlRootElement(name = "data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallProductReg {
		public GodomallProductReg() {
		}

		@XmlElement(name = "header")
		public Header header;

		@XmlElement(name = "return")
		public Return return1;

		@XmlRootElement(name = "header")
		public static class Header {
			@XmlElement(name = "code")
			int code;
			@XmlElement(name = "msg")
			String msg;
		}

		@XmlRootElement(name = "return")
		public static class Return {
			public Return() {
			}

			@XmlElement(name = "goods_data")
			public List<Goods_data> goods_data = new ArrayList<>();

			@XmlRootElement(name = "goods_data")
			public static class Goods_data {
				@XmlElement(name = "code")
				int code;
				@XmlElement(name = "idx")
				String idx;
				@XmlElement(name = "msg")
				String msg;
				@XmlElement(name = "data")
				List<Data> data;

				public static class Data {
					@XmlElement(name = "goodsno")
					int goodsno;
					@XmlElement(name = "goodscd")
					String goodscd;
				}
			}
		}

	}

	@XmlRootElement(name = "data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallProductCategory {
		public GodomallProductCategory() {
		}

		@XmlElement(name = "header")
		public Header header;

		@XmlElement(name = "return")
		public Return return1;

		@XmlRootElement(name = "header")
		public static class Header {
			@XmlElement(name = "code")
			int code;
			@XmlElement(name = "msg")
			String msg;
		}

		@XmlRootElement(name = "return")
		public static class Return {
			public Return() {
			}

			@XmlElement(name = "category_data")
			public List<Category_data> category_data = new ArrayList<>();

			@XmlRootElement(name = "category_data")
			public static class Category_data {
				@XmlElement(name = "cateCd")
				String cateCd;
				@XmlElement(name = "cateNm")
				String cateNm;

				@XmlElement(name = "cateDisplayFl")
				String cateDisplayFl;
				@XmlElement(name = "cateDisplayMobileFl")
				String cateDisplayMobileFl;
			}
		}

	}

	private final OkHttpClient client = new OkHttpClient().newBuilder().build();

	/**
	 * Returns false in every case, whatever the product number holds.
	 */
	private boolean iSExistsProdNo(ProductDTO dto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		boolean isexist = false;

		// 상품번호가 이미 존재할 경우는 리턴한다.
		if (dto.getShopprodno() != null && !dto.getShopprodno().isEmpty())
			return false;

		return isexist;
	}

	private String setProductReg(ProductDTO dto, ShopGodomallAdditionalDto dtllist,
			ShoppingmallDTO shoppingMallDetailDto, Map<String, String> cookie, List<String> strImages) throws Exception {
		String theXML = "";
		try {
			GodomallMarshal godomallMarshal = new GodomallMarshal();

			GodomallMarshal.Goods_data2 gd = new GodomallMarshal.Goods_data2();
			List<GodomallMarshal.Goods_data2> gdList = new ArrayList<>();
			godomallMarshal.goods_data = gdList;

			// Category lookup runs first because it may create market categories remotely and
			// fills gd.cateCd; the later steps only fill fields on the same gd.
			getCategory(dto, dtllist, shoppingMallDetailDto, gd);

			Basic(dto, dtllist, gd);
			Option(dto, dtllist, gd);
			Image(dto, dtllist, gd, strImages);
			DetailRemark(dto, gd, dtllist);
			ItemBasic(dtllist, gd, dto, shoppingMallDetailDto);

			gdList.add(gd);

			// The list is attached before marshalling and filled last, so exactly one goods_data
			// entry is sent per call, built from all the steps above in order.
			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallMarshal.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty("jaxb.formatted.output", true);
			marshaller.setProperty("jaxb.encoding", "utf-8");

			StringWriter writer = new StringWriter();
			marshaller.marshal(godomallMarshal, writer);
			marshaller.marshal(godomallMarshal, System.out);
			// Only AdaptorCDATA's escaped markers and their content are unescaped back into real
			// CDATA sections; markup in other text fields stays escaped, as the marshaller wrote it.
			Matcher matcher = Pattern.compile("&lt;!\\[CDATA\\[(.*?)\\]\\]&gt;", Pattern.DOTALL).matcher(writer.toString());
			StringBuffer sb = new StringBuffer();
			while (matcher.find()) {
				String content = matcher.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
				matcher.appendReplacement(sb, Matcher.quoteReplacement("<![CDATA[" + content + "]]>"));
			}
			matcher.appendTail(sb);
			theXML = sb.toString();
		} catch (Exception ex) {
			throw new Exception(ex);
		}

		return theXML;
	}

	private void Image(ProductDTO dto, ShopGodomallAdditionalDto dtllist, GodomallMarshal.Goods_data2 gd,
			List<String> strImages) {

		// Only the first image is used, and it fills all four image slots with index 1; an empty
		// list throws here.
		String img = strImages.get(0);
		Goods_data2.MagnifyImageData magImg = new Goods_data2.MagnifyImageData();
		magImg.idx = 1;
		magImg.text = img;
		gd.magnifyImageData.add(magImg);

		Goods_data2.ListImageData listImg = new Goods_data2.ListImageData();
		listImg.idx = 1;
		listImg.text = img;
		gd.listImageData.add(listImg);

		Goods_data2.DetailImageData dtlImg = new Goods_data2.DetailImageData();
		dtlImg.idx = 1;
		dtlImg.text = img;
		gd.detailImageData.add(dtlImg);

		Goods_data2.MainImageData mainImg = new Goods_data2.MainImageData();
		mainImg.idx = 1;
		mainImg.text = img;
		gd.mainImageData.add(mainImg);
	}

	private void Notice(Goods_data2 gd, ShopGodomallAdditionalDto dtllist, ProductDTO dto,
			Map<String, String> cookie) throws Exception {
	}

	/**
	 * Several flags are fixed here regardless of the additional settings: always displayed and on
	 * sale, not sold out, taxFreeFl "t" with a 10.0 tax rate, and payLimitFl forced to "n" after
	 * being copied from the settings.
	 */
	private void ItemBasic(ShopGodomallAdditionalDto dtllist, GodomallMarshal.Goods_data2 gd, ProductDTO dto,
			ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		try {
			gd.goodsColor = dtllist.getGoodsColor();
			gd.optionDisplayFl = dtllist.getOptionDisplayFl();
			gd.goodsDisplayFl = "y";
			gd.goodsDisplayMobileFl = dtllist.getGoodsDisplayMobileFl();
			gd.goodsSellFl = "y";
			gd.goodsSellMobileFl = dtllist.getGoodsSellMobileFl();
			gd.scmNo = dtllist.getScmNo();
			gd.payLimitFl = dtllist.getPayLimitFl();
			gd.payLimit = dtllist.getPayLimit();
			gd.goodsState = dtllist.getGoodsState();
			gd.goodsPermission = dtllist.getGoodsPermission();

			gd.taxFreeFl = "t";
			gd.onlyAdultFl = dtllist.getOnlyAdultFl();
			gd.goodsPriceString = dtllist.getGoodsPriceString();
			gd.imageStorage = dtllist.getImageStorage();
			gd.stockFl = dtllist.getStockFl();
			gd.soldOutFl = "n";
			gd.relationFl = "n";

			gd.maxOrderCnt = dtllist.getMaxOrderCnt();

			gd.restockFl = dtllist.getRestockFl();
			gd.mileageFl = "c";
			gd.goodsDiscountFl = "n";
			gd.payLimitFl = "n";
			gd.imgDetailViewFl = dtllist.getImgDetailViewFl();
			gd.externalVideoFl = "n";
			gd.deliverySno = dtllist.getDeliverySno();

			gd.detailInfoDelivery = dtllist.getDetailInfoDelivery();
			gd.detailInfoAS = dtllist.getDetailInfoAS();
			gd.detailInfoRefund = dtllist.getDetailInfoRefund();
			gd.detailInfoExchange = dtllist.getDetailInfoExchange();
			gd.naverFl = dtllist.getNaverFl();
			gd.naverImportFlag = dtllist.getNaverImportFlag();
			gd.naverProductFlag = dtllist.getNaverProductFlag();
			gd.naverAgeGroup = dtllist.getNaverAgeGroup();
			gd.naverGender = dtllist.getNaverGender();
			gd.naverTag = dtllist.getNaverTag();
			gd.naverAttribute = dtllist.getNaverAttribute();
			gd.naverCategory = dtllist.getNaverCategory();
			gd.naverProductId = dtllist.getNaverProductId();
			gd.goodsCd = dto.getCompayny_goods_cd();
			gd.makerNm = dto.getMaker();
			gd.originNm = "상품상세 참조";
			// A null end date throws here, and every failure in this method becomes the same
			// generic message, losing the cause.
			gd.salesEndYmd = dtllist.getSalesEndYmd().toString();
			gd.minOrderCnt = dtllist.getMinOrderCnt();
			gd.maxOrderCnt = dtllist.getMaxOrderCnt();
			gd.addGoodsFl = "n";

			gd.taxPercent = "10.0";
		} catch (Exception e) {
			throw new Exception("데이터 입력 실패 : 기본 부가정보를 가져오는 도중에 에러가 발생했습니다.");
		}

	}

	/**
	 * hd is newly built and never filled, so its code is always 0 and the response is always
	 * parsed.
	 */
	public int setBrandSearch(ShoppingMallDetailDto shoppingMallDetailDto, ProductDTO dto,
			GodomallProductDto.Return.Goods_data gd) throws Exception {

		GodomallProductDto.Header hd = new GodomallProductDto.Header();
		int brandcd = 0;
		String params = "?partner_key=" + shoppingMallDetailDto.getAuthkey1() + "&key="
				+ shoppingMallDetailDto.getApikey() + "&brandCd=" + gd.cateCd;

		OkHttpClient client = new OkHttpClient().newBuilder().build();

		MediaType mediaType = MediaType.parse("");
		RequestBody body = RequestBody.create(mediaType, params);
		URL obj = new URL(Host + "/godomall5/goods/Brand_Search.php" + params);
		HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");

		BufferedReader br = null;
		br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		String xml = "";
		for (String line; (line = br.readLine()) != null; xml += line)
			;
		br.close();

		try {
			if (hd.code == 0) {
				JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductDto.class);
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
				GodomallProductDto gddto = (GodomallProductDto) unmarshaller.unmarshal(new StringReader(xml));
				brandcd = Integer.parseInt(gddto.return1.brand_data.get(0).cateCd);
			}
		} catch (Exception e) {
			throw new Exception("고도몰 브랜드 정보를 가져오는 중에 에러가 발생했습니다.");
		}

		return brandcd;
	}

	private void DetailRemark(ProductDTO dto, Goods_data2 gd, ShopGodomallAdditionalDto dtllist) throws Exception {
		List<Goods_data2> gdList = new ArrayList<Goods_data2>();

		try {
			// A non-empty short description replaces the whole composed description; otherwise
			// keyword, code and name blocks are prefixed only when their flags are "Y".
			if (dtllist.getShortDescription().equals("")) {
				String addDetailPlus = "";
				if (dtllist.getDetailkeywordb().equals("Y")) {

					addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ")
							+ dtllist.getDetailKeywordR();

				}

				if (dtllist.getDetailproductcodeb().equals("Y")) {
					addDetailPlus = addDetailPlus + dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd()
							+ dtllist.getDetailProductCodeR();
				}

				if (dtllist.getDetailproductnameb().equals("Y")) {
					addDetailPlus = addDetailPlus + dtllist.getDetailProdcutNameL() + dto.getGoods_nm()
							+ dtllist.getDetailProdcutNameR();
				}

				gd.goodsDescription = addDetailPlus + dtllist.getPdDtlFrtDec() + dto.getGoods_remarks()
						+ dtllist.getPdDtlBackDec();
			} else {
				gd.goodsDescription = dtllist.getShortDescription();
			}

			gdList.add(gd);
		} catch (Exception e) {
			throw new Exception("데이터 입력 실패 : 상세 설명을 등록하는 도중에 에러가 발생했습니다.");
		}
	}

	private void textOption(ProductDTO dto, Goods_data2 gd) throws Exception {
	}

	private void Option(ProductDTO dto, ShopGodomallAdditionalDto dtllist, Goods_data2 gd) throws Exception {
		this.shopOptionDtos = getProductOptions(dto);
		List<String> ctName1 = new ArrayList();
		int amt = 0;

		// salePrice also writes the computed consumer price back into dto, so the no-option branch
		// below reads a price already set by this call.
		Long salePrice = salePrice(dto, dtllist);

		try {
			if (this.shopOptionDtos.size() > 0) {
				gd.optionFl = "y";
				gd.optionTextFl = "n";

				String addOptionL = "";
				String addOptionR = "";

				if (dtllist.getAddoptionlb().equals("Y")) {
					addOptionL = dtllist.getAddOptionL();
				}

				if (dtllist.getAddoptionrb().equals("Y")) {
					addOptionR = dtllist.getAddOptionR();
				}

				for (ShopOptionDto option : this.shopOptionDtos) {
					amt = YDMAStringUtil.convertToInt(option.getAmt());
					// salePrice keeps growing across the loop: each option's amount is added on
					// top of the previous options' amounts, not onto the base price. The price
					// computed from it is not sent; each option's own amount goes in its optionPrice.
					salePrice += YDMAStringUtil.convertToLong(option.getAmt());
					int limit_price = YDMAStringUtil.convertToInt(option.getLimit_price());

					ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price,
							salePrice);

					// When the sale price exceeds the computed consumer price, the calculation is
					// repeated with the same arguments.
					if (salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
						optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
					}

					amt = Integer.parseInt(optionprice.getConsumer_if_sale_price());
					// The goods price is the base price that salePrice stored in dto, as without
					// options and as the modify request sends it.
					gd.goodsPrice = dto.getGoods_price();
					gd.fixedPrice = gd.goodsPrice;

					// Option names and values are colon-separated; names are re-joined with "^|^"
					// for the market. Only one or two option levels produce option rows; three or
					// more add none.
					String[] optionTypes = option.getName().split(":");
					String joinOptionName = String.join("^|^", optionTypes);
					gd.optionName = joinOptionName;
					String[] optionValues = option.getOptspecdes().split(":");

					if (optionTypes.length == 1) {
						for (int j = 0; j < optionTypes.length; j++) {
							GodomallMarshal.Goods_data2.Optiondata op = new Goods_data2.Optiondata();

							op.idx = Integer.parseInt(option.getSkuseq());
							op.optionViewFl = "y";
							op.optionSellFl = "y";
							op.optionNo = Integer.parseInt(option.getSkuseq());
							op.optionValue1 = optionValues[j];
							op.optionPrice = option.getAmt();
							op.stockCnt = 999;

							gd.optiondataList.add(op);
						}
					}
					if (optionTypes.length == 2) {
						// With two option types, exactly one option row is added, taking both values.
						for (int k = 0; k < 1; k++) {
							GodomallMarshal.Goods_data2.Optiondata op = new Goods_data2.Optiondata();
							op.idx = Integer.parseInt(option.getSkuseq());
							op.optionViewFl = "y";
							op.optionSellFl = "y";
							op.optionNo = Integer.parseInt(option.getSkuseq());
							op.optionValue1 = optionValues[0];
							op.optionValue2 = optionValues[1];
							op.optionPrice = option.getAmt();
							op.stockCnt = 999;

							gd.optiondataList.add(op);
						}
					}
				}
			} else {
				gd.optionFl = "n";
				gd.optionTextFl = "n";
				gd.goodsPrice = dto.getGoods_price();
				gd.fixedPrice = gd.goodsPrice;

			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 옵션을 등록하는 중 에러가 발생하였습니다.");
		}
	}

	/**
	 * Returns the cost price, not the computed sale price; the computed price is stored into goods
	 * price, market price and consumer price on dto.
	 */
	private Long salePrice(ProductDTO dto, ShopGodomallAdditionalDto dtllist) throws Exception {
		try {
			Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			ResultMarketPrice resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);

			if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			}

			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
			return salePrice;
		} catch (Exception e) {
			throw new Exception("판매가를 계산하는 도중에 에러가 발생했습니다.");
		}
	}

	private void setItmLst(ProductDTO dto, ShopGodomallAdditionalDto dtllist, List<String> strImages,
			List<Goods_data2> gdList, List<String> ctName1, List<String> ctName2, ShopOptionDto shopOptionDto,
			int sortseq, int amt) {
	}

	private void Basic(ProductDTO dto, ShopGodomallAdditionalDto dtllist, Goods_data2 gd) throws Exception {
		gd.goodsNmFl = "d";
		gd.goodsModelNo = dto.getModel_no();

		try {
			String value = "";
			// 상품명/모델명 조합 방식
			switch (dtllist.getPdPrtWay()) {
			case "1":
				value = dto.getGoods_nm();
				break;
			case "2":
				value = (dto.getModel_nm() == null || dto.getModel_nm().equals("")) ? dto.getGoods_nm()
						: dto.getModel_nm();
				break;
			case "3":
				value = (dto.getModel_nm() == null || dto.getModel_nm().equals(""))
						? dto.getGoods_nm()
						: dto.getGoods_nm().concat("(").concat(dto.getModel_nm()).concat(")");
				break;
			case "4":
				value = (dto.getModel_nm() == null || dto.getModel_nm().equals(""))
						? dto.getGoods_nm()
						: dto.getModel_nm().concat("(").concat(dto.getGoods_nm()).concat(")");
				break;
			case "5":
				value = (dto.getModel_nm() == null || dto.getModel_nm().equals(""))
						? dto.getGoods_nm()
						: dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
				break;
			case "6":
				value = (dto.getModel_nm() == null || dto.getModel_nm().equals(""))
						? dto.getGoods_nm()
						: dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
				break;
			default:
				value = dto.getGoods_nm();
				break;
			}

			if (!dtllist.getPdNmAddFrtTxt().equals("")) {
				value = dtllist.getPdNmAddFrtTxt().concat(value);
			}

			if (!dtllist.getPdNmAddBackTxt().equals("")) {
				value = value.concat(dtllist.getPdNmAddBackTxt());
			}

			if (dtllist.getProdnmafter().equals("Y")) {
				value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 100);
			}

			if (dtllist.getProdnmrand().equals("Y")) {
				value = ShopCommon.setWordRandomGenerator(value);
			}

			// The name is cut to 100 before the company goods code is appended in brackets, so the
			// final name can exceed 100 by the code's length plus two.
			if (YDMAStringUtil.length(value) > 100) {
				gd.goodsNm = YDMAStringUtil.Char_substring(value, 100).concat("[" + dto.getCompayny_goods_cd() + "]");
			} else {
				gd.goodsNm = value.concat("[" + dto.getCompayny_goods_cd() + "]");
			}
		} catch (Exception e) {
			throw new Exception("데이터입력실패 : 상품명을 등록하는 도중에 오류가 발생하였습니다.");
		}

	}

	/**
	 * For login type 2 only the deepest non-empty class code is kept, and no non-empty code makes
	 * result.get(-1) throw; otherwise all four codes are joined, with a null becoming the text
	 * "null".
	 */
	public String getCategorySize(ProductDTO dto) {

		List<String> ret = Arrays.asList(dto.getClass_cd1(), dto.getClass_cd2(), dto.getClass_cd3(), dto.getClass_cd4());
		String strCategs = "";

		if (YDMASessonUtil.getLoginType() == 2) {

			// Filter Null values
			List<String> result = ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());

			strCategs = result.get(result.size() - 1);
		} else {
			strCategs = ret.stream()
					.map(n -> String.valueOf(n)).collect(Collectors.joining(""));
		}

		return strCategs;
	}

	private void getCategory(ProductDTO dto, ShopGodomallAdditionalDto dtllist,
			ShoppingmallDTO shoppingMallDetailDto, Goods_data2 gd) throws Exception {
		try {

			String strCategs = getCategorySize(dto);

			ShopCatInfDto cateDto = ShopCommonDao.get().getShopCateInfName(dto.getClass_nm1(), dto.getShopcd());
			String catecd;
			String sendcatno = "";
			ObjectMapper mapper = new ObjectMapper();
			List<String> class_nm = Arrays.asList(dto.getClass_nm1().split(">"));
			catecd = "1";
			int code;

			// 123
			if (cateDto.getShoplagcatcd() != null && !cateDto.getShoplagcatcd().equals("")) {
				sendcatno = cateDto.getShoplagcatcd();
				code = ShopCategSearch(shoppingMallDetailDto, sendcatno);

				if (code != 0) {
					// ShopCategoryCreate returns the catecd it was given unchanged, so after this
					// chain catecd holds the stored parent code used for the last level, not a
					// code found by the search.
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 0);
				}
			} else {
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 0);
			}

			// 123456
			if (cateDto.getShopmidcatcd() != null && !cateDto.getShopmidcatcd().equals("")) {
				sendcatno = cateDto.getShopmidcatcd();
				code = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if (code != 0) {
					catecd = cateDto.getShoplagcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 1);
				}
			} else {
				catecd = cateDto.getShoplagcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 1);

			}

			// 123456789
			if (cateDto.getShopsmlcatcd() != null && !cateDto.getShopsmlcatcd().equals("")) {
				sendcatno = cateDto.getShopsmlcatcd();
				code = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if (code != 0) {
					catecd = cateDto.getShopmidcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 2);
				}
			} else {
				catecd = cateDto.getShopmidcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 2);
			}

			// 123456789123
			if (cateDto.getShopdetcatcd() != null && !cateDto.getShopdetcatcd().equals("")) {
				sendcatno = cateDto.getShopdetcatcd();
				code = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if (code != 0) {
					catecd = cateDto.getShopsmlcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 3);
				} else {
					catecd = sendcatno;
				}
			} else {
				catecd = cateDto.getShopsmlcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 3);
			}

			cateDto.setShopcatno(strCategs);
			cateDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			cateDto.setShopcd(shoppingMallDetailDto.getSHOPCD());
			cateDto.setShopcatnm(shoppingMallDetailDto.getSHOPCD() + "_" + class_nm.get(class_nm.size() - 1));

			cateDto.setShopcatsitenm(dto.getClass_nm1());
			// The same code is sent as both the main and the all-categories value.
			gd.cateCd = catecd;
			gd.allCateCd = catecd;
			ShopProductDao.get().Category(cateDto, dto, class_nm, dto.getGoods_keyword());

		} catch (Exception e) {
			throw new Exception("카테고리 입력 시 오류가 발생하였습니다.");
		}
	}

	private static final class ProductStatusCategory {
		ChromeDriver driver;
		private static ProductStatusCategory instance = new ProductStatusCategory();

		/**
		 * One shared instance is reused; each call replaces its driver, so concurrent callers
		 * would share it.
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
			} catch (Exception ex) {
				throw new Exception("C0011");
			}
		}

		public void setSelectCateGory(ShopCatInfDto categoryDto) throws Exception {
			try {
				// The stored category codes are used as list positions for the clicks; the pauses
				// give each level time to load its list before the next one is clicked.
				if (!categoryDto.getShoplagcatcd().isEmpty())
					driver.executeScript(
							String.format("$('.eExposureCategory:eq(0) li')[%s].click()", categoryDto.getShoplagcatcd()),
							"");
				Thread.sleep(1000);

				if (!categoryDto.getShopmidcatcd().isEmpty())
					driver.executeScript(
							String.format("$('.eExposureCategory:eq(1) li')[%s].click()", categoryDto.getShopmidcatcd()),
							"");

				Thread.sleep(1000);
				if (!categoryDto.getShopsmlcatcd().isEmpty()) {
					driver.executeScript(
							String.format("$('.eExposureCategory:eq(2) li')[%s].click()", categoryDto.getShopsmlcatcd()),
							"");
				}

				Thread.sleep(1000);

				if (!categoryDto.getShopdetcatcd().isEmpty()) {
					driver.executeScript(
							String.format("$('.eExposureCategory:eq(3) li')[%s].click()", categoryDto.getShopdetcatcd()),
							"");
				}
			} catch (Exception ex) {
				throw new Exception("C0002");
			}
		}
	}

	public List<String> getProductCategory(ShopCatInfDto dto) {
		List<String> ret = Arrays.asList(dto.getShoplagcatcd(), dto.getShopmidcatcd(), dto.getShopsmlcatcd(),
				dto.getShopdetcatcd());
		return ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
	}

	private int ShopCategSearch(ShoppingmallDTO shoppingMallDetailDto, String sendcatno) throws IOException {
		int code = 0;
		// The code is trimmed to its parent by three-character levels: a 6-character code "123456"
		// searches under "123", and a 3-character code searches the top level. Codes of other
		// lengths, such as 12, are sent unchanged.
		if (sendcatno.length() == 3) {
			sendcatno = "";
		} else if (sendcatno.length() == 6) {
			sendcatno = sendcatno.substring(0, 3);
		} else if (sendcatno.length() == 9) {
			sendcatno = sendcatno.substring(0, 6);
		}
		String params = "?partner_key=" + shoppingMallDetailDto.getAUTHKEY1() + "&key="
				+ shoppingMallDetailDto.getAPIKEY() + "&cateCd=" + sendcatno;

		OkHttpClient client = new OkHttpClient().newBuilder().build();

		MediaType mediaType = MediaType.parse("");
		RequestBody body = RequestBody.create(mediaType, params);
		try {
			URL obj = new URL(Host + "/godomall5/goods/Category_Search.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");

			BufferedReader br = null;
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

			String xml = "";
			for (String line; (line = br.readLine()) != null; xml += line)
				;
			br.close();

			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductCategory.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallProductCategory gdct = (GodomallProductCategory) unmarshaller
					.unmarshal(new StringReader(xml.toString()));
			code = gdct.header.code;

		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
		}
		return code;

	}

	private String ShopCategoryCreate(ShoppingmallDTO shoppingMallDetailDto, ShopCatInfDto cateDto, ObjectMapper mapper,
			String catecd, List<String> class_nm, int size) throws JsonProcessingException, IOException, Exception {
		GodomallProductDto.Return.Category_data category_data = new GodomallProductDto.Return.Category_data();
		GodomallProductDto.Return.Goods_data goods_data = new GodomallProductDto.Return.Goods_data();

		String params = "?partner_key=" + shoppingMallDetailDto.getAUTHKEY1() + "&key="
				+ shoppingMallDetailDto.getAPIKEY() + "&cateCd=" + catecd;

		OkHttpClient client = new OkHttpClient().newBuilder().build();

		MediaType mediaType = MediaType.parse("");
		RequestBody body = RequestBody.create(mediaType, params);
		try {
			URL obj = new URL(Host + "/godomall5/goods/Category_Search.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");

			BufferedReader br = null;
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

			String xml = "";
			for (String line; (line = br.readLine()) != null; xml += line)
				;
			br.close();

			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductCategory.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallProductCategory gdct = (GodomallProductCategory) unmarshaller
					.unmarshal(new StringReader(xml.toString()));

			if (gdct.header.code == 0) {
				List<GodomallProductCategory.Return.Category_data> cateCdList = gdct.return1.category_data;
				// Each returned category is matched by code length (3, 6, 9, 12 for levels one to
				// four) and by the name at that level of the ">" path; a shorter path makes the
				// get(1..3) calls throw once a longer code is met.
				for (int i = 0; i < gdct.return1.category_data.size(); i++) {
					if (cateCdList.get(i).cateCd.length() == 3 && cateCdList.get(i).cateNm.equals(class_nm.get(0))) {
						cateDto.setShoplagcatcd(cateCdList.get(i).cateCd);
					} else {
						if (cateCdList.get(i).cateCd.length() == 6 && cateCdList.get(i).cateNm.equals(class_nm.get(1))) {
							cateDto.setShopmidcatcd(cateCdList.get(i).cateCd);
						} else {
							if (cateCdList.get(i).cateCd.length() == 9
									&& cateCdList.get(i).cateNm.equals(class_nm.get(2))) {
								cateDto.setShopsmlcatcd(cateCdList.get(i).cateCd);
							} else {
								if (cateCdList.get(i).cateCd.length() == 12
										&& cateCdList.get(i).cateNm.equals(class_nm.get(3))) {
									cateDto.setShopdetcatcd(cateCdList.get(i).cateCd);
								}
							}
						}
					}
				}

			}
		} catch (Exception e) {
			throw new Exception("카테고리 코드를 가져오는 도중에 에러가 발생했습니다.");
		}
		return catecd;
	}

	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
		int progress;

		ShopGodomallAdditionalDto dtllist = null;
		ShoppingmallDTO shoppingMallDetailDto = sendProdList.getShoppingmallDTO();

		Map<String, String> cookie = new HashMap<>();

		List<ProductDTO> prodList = sendProdList.getShopProductDto();
		WorkMngDto workMngDto = sendProdList.getWorkMngDto();
		String uuid = sendProdList.getWorkgrp();

		// 작업 그룹이 취소된 경우 종료
		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			return sendProdList;
		}
		dtllist = (ShopGodomallAdditionalDto) sendProdList.getProductAdditionDto();

		int anum = 0;
		try {
			PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
			// Per-product progress step; integer division, so with 100 and 3 products each adds
			// 33. An empty product list throws here and ends in the outer catch as status "-1".
			int mod = systemconf.getPROCCNT() / prodList.size();
			progress = workMngDto.getProgress_rate();

			List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
			workMngDto.setWork_status("W06");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());

			for (ProductDTO dto : prodList) {
				progress += mod; // 진행시마다 Progress %를 증가시킨다.
				workMngDto.setProgress_rate(progress);
				workMngDto.setWork_status("W08");
				ShopWorkDataQueue.get().notifyObservers();

				WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream()
						.filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);

				// A cancelled group marks each remaining product "W02" but keeps looping so every
				// detail row is saved. A product with no matching detail row throws a
				// NullPointerException here.
				if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}

				// Products already registered ("W06") are skipped, so re-running a group does not
				// register them again.
				if (workMngDetailDto.getStatus().equals("W06"))
					continue;

				if (workMngDto.getWork_status().equals("W02"))
					return sendProdList;

				try {

					String prodNo = GodomallExitsProductCd.get().getisExistsProdNo(dto.getCompayny_goods_cd(), dto,
							shoppingMallDetailDto);

					// Any non-empty product number from the existence check blocks registration,
					// and the whole work status becomes "-1".
					if (!prodNo.equals("")) {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(
								"상품등록실패 : 마켓에 같은 상품이 존재하고 있습니다. 삭제 후에 재등록하여 주시기 바랍니다.");

						dto.setResult_code("-1");
						dto.setResult_text(
								"상품등록실패 : 마켓에 같은 상품이 존재하고 있습니다. 삭제 후에 재등록하여 주시기 바랍니다.");

						WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
						continue;
					}

					List<String> strImages = new ArrayList<>();
					if (dtllist.getChangesize().equals("Y")) {
						strImages = getProductImages(dto, dtllist.getChangeSizeX(), dtllist.getChangeSizeY(),
								dtllist.getChangeSizeW(), dtllist.getChangeSizeH());
					} else {
						strImages = getProductImages(dto);
					}
					String xml = setProductReg(dto, dtllist, shoppingMallDetailDto, cookie, strImages);
					anum++;
					String templatefilename = "";
					// The anum passed here is ignored: setXmlFile replaces it with a random number
					// for the file name.
					templatefilename = setXmlFile(xml, anum);

					String goodsno = "";
					// The market fetches the product XML from a web URL, so the file must be
					// uploaded by FTP before this call; the call deletes both copies afterward.
					goodsno = SendGodomallProduct(shoppingMallDetailDto, templatefilename);

					// A non-numeric reply, including the empty string returned on a non-zero
					// header code, counts as failure; the error text comes from dto's earlier
					// result text, not from the market.
					if (isNumeric(goodsno)) {
						dto.setResult_code("1");
						workMngDetailDto.setStatus("W06");
						dto.setShopprodno(goodsno);
						workMngDetailDto
								.setMessage(shoppingMallDetailDto.getSHOPNM() + "에 상품이 정상적으로 등록되었습니다. [상품번호 : "
										+ dto.getShopprodno() + "]");
						dto.setResult_text(shoppingMallDetailDto.getSHOPNM() + "에 상품이 정상적으로 등록되었습니다. [상품번호 : "
								+ dto.getShopprodno() + "]");
						// The send list is replaced by a one-item list holding only this product
						// before saving, so after the loop it holds only the last successful
						// product.
						sendProdList.setShopProductDto(Arrays.asList(dto));

						WorkMngDao.get().saveProductIn(sendProdList); // 저장 완료
						WorkMngDao.get().saveProdLog(dto, xml);

					} else {
						// 상품등록실패
						String errorMessage = setErrorMessage(dto.getResult_text());

						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(dto.getResult_text());
						dto.setResult_code("-1");
						dto.setResult_text(dto.getResult_text());
					}
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

				} catch (Exception e) {
					String errorMessage = "";
					if (!dto.getResult_text().equals("")) {
						errorMessage = setErrorMessage(dto.getResult_text());
					}

					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(errorMessage.equals("") ? e.getMessage() : errorMessage);
					dto.setResult_code("-1");
					dto.setResult_text(errorMessage.equals("") ? e.getMessage() : errorMessage);
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				}
			}
			workMngDto.setWork_status(workMngDetailDtos.stream().anyMatch(d -> "-1".equals(d.getStatus())) ? "-1" : "W06");
			return sendProdList;
		} catch (Exception e) {
			workMngDto.setWork_status("-1");
			return sendProdList;
		} finally {
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
		}

	}

	private String SendGodomallProduct(ShoppingmallDTO shoppingMallDetailDto, String templatefilename)
			throws Exception {
		String goodsno = "";

		String xmlfile = "";
		xmlfile = "http://xmlhost.example/xmldir/" + templatefilename;

		String inputLine = "";
		String params = "?partner_key=" + shoppingMallDetailDto.getAUTHKEY1() + "&key="
				+ shoppingMallDetailDto.getAPIKEY() + "&data_url=" + xmlfile;

		try {
			URL obj = new URL(Host + "/godomall5/goods/Goods_Insert.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");

			BufferedReader br = null;
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			for (String line; (line = br.readLine()) != null; inputLine += line)
				;
			br.close();

			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductReg.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallProductReg gdReg = (GodomallProductReg) unmarshaller.unmarshal(new StringReader(inputLine));
			if (gdReg.header.code == 0) {
				// Only the first goods_data and its first data entry are read, matching the single
				// product sent per request.
				goodsno = Integer.toString(gdReg.return1.goods_data.get(0).data.get(0).goodsno);
			} else {
				goodsno = "";
			}
		} catch (Exception e) {
			throw new Exception("상품번호를 가져오는 도중에 에러가 발생했습니다.");
		}

		String remoteDir = "";
		remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");

		// Both the remote and local XML copies are removed after a reply is parsed; a network or
		// parse failure throws before this, leaving both files in place.
		FtpUtil.deletefile(remoteDir, templatefilename);
		File deleteFile = new File(
				YDMASessonUtil.getAppPath() + "\\YDwmsData\\" + templatefilename);
		if (deleteFile.exists())
			deleteFile.delete();

		return goodsno;
	}

	private String setXmlFile(String xml, int anum) throws Exception {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// DOCTYPE 선언을 막아 외부 엔티티 처리를 차단
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(new InputSource(new StringReader(xml)));
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		DOMSource DOMsource = new DOMSource(doc);
		Random random = new Random();
		// Seeding with the current time means two files created in the same millisecond get the
		// same suffix and overwrite each other.
		random.setSeed(System.currentTimeMillis());
		anum = random.nextInt();

		String localfile = "";

		localfile = YDMASessonUtil.getAppPath()
				+ "\\YDwmsData\\SendProductGodomall" +
				YDMASessonUtil.getCompnoInfo().getCompno() +
				YDMASessonUtil.getUserInfo().getUserId() + Integer.toString(anum) + ".xml";
		StreamResult result = new StreamResult(new File(localfile));
		transformer.transform(DOMsource, result);

		String remoteDir = "";
		remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");

		String templatefilename = "";
		templatefilename = FtpUtil.upload(remoteDir, localfile);

		return templatefilename;
	}

	/**
	 * Accepts anything Double.parseDouble parses, such as "1.5" or "NaN"; a null argument throws
	 * NullPointerException instead of returning false.
	 */
	public static boolean isNumeric(String str) {
		try {
			double d = Double.parseDouble(str);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	/**
	 * Groups known market messages into name, category and keyword prefixes; anything else gets
	 * only the general failure prefix.
	 */
	private String setErrorMessage(String error) {

		String errorMessage = "";
		if (error.contains("상품명에 사용 제한된 단어") || error.contains("상품명에 입력이 불가능한 문자")) {
			errorMessage = "상품등록실패 : [상품명 해당 문자 입력불가] " + error;
		} else {
			if (error.contains("상품의 카테고리 값이 없음") || error.contains("카테고리를 모두 선택")
					|| error.contains("권한이 필요한 카테고리") || error.contains("상품의 카테고리 코드가 없음")) {
				errorMessage = "상품등록실패 : [상품 카테고리 값 불일치 및 없음] " + error;
			} else {
				if (error.contains("금지된 키워드") || error.contains("등록 불가 키워드")) {
					errorMessage = "상품등록실패 : [해당 키워드 입력불가] " + error;
				} else {
					errorMessage = "상품등록실패 : " + error;
				}
			}
		}

		return errorMessage;

	}

	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

	private void setBasicInfo() {
	}

}
