package com.qualevex.mlink.yellim.shop.data.elevenst;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.xml.YDWMXmlManager;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDao;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDto;
import com.qualevex.mlink.yellim.shop.dao.shop11stAdditionalDto;

import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLInputFactory;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 11번가 상품 등록
 */
public class ElevenstProductRegService implements IProduct {

	static final class AdaptorCDATA extends XmlAdapter<String, String> {
		@Override
		public String marshal(final String v) throws Exception {
			// Wraps the value in CDATA markers. JAXB escapes them on marshal, and getXml undoes
			// that escaping afterwards, so this adapter only works together with that replace
			// step. A null value becomes the text "null" inside the section.
			return "<![CDATA[" + v + "]]>";
		}

		@Override
		public String unmarshal(final String v) throws Exception {
			return v;
		}
	}

	// 전송 후 삭제 대상 이미지
	List<String> imageDelete = new ArrayList<>();

	/**
	 * Returns true only for non-null text with a non-space character; " " counts as empty.
	 */
	public boolean isNotNullEmpty(final String val) {
		if (val == null) {
			return false;
		}
		if (val.trim().isEmpty()) {
			return false;
		}
		return true;
	}

	@XmlRootElement(name = "ClientMessage")
	@XmlAccessorType(XmlAccessType.FIELD)
	static final class ResultClientMessage {
		@XmlElement(name = "message")
		private String message;
		@XmlElement(name = "preSelPrc")
		private String preSelPrc;
		@XmlElement(name = "productNo")
		private String productNo;
		@XmlElement(name = "resultCode")
		private String resultCode;

		public String getMessage() {
			return this.message;
		}

		public void setMessage(final String message) {
			this.message = message;
		}

		public String getPreSelPrc() {
			return this.preSelPrc;
		}

		public void setPreSelPrc(final String preSelPrc) {
			this.preSelPrc = preSelPrc;
		}

		public String getProductNo() {
			return this.productNo;
		}

		public void setProductNo(final String productNo) {
			this.productNo = productNo;
		}

		public String getResultCode() {
			return this.resultCode;
		}

		public void setResultCode(final String resultCode) {
			this.resultCode = resultCode;
		}

	}

	@XmlRootElement(name = "Product")
	@XmlAccessorType(XmlAccessType.FIELD)
	private static final class Product11StReg {
		@XmlElement(name = "abrdBuyPlace")
		private String abrdBuyPlace;
		@XmlElement(name = "abrdSizetableDispYn")
		private String abrdSizetableDispYn;

		@XmlJavaTypeAdapter(value = AdaptorCDATA.class)
		@XmlElement(name = "selMnbdNckNm")
		private String selMnbdNckNm;

		@XmlElement(name = "selMthdCd")
		private String selMthdCd;

		@XmlElement(name = "dispCtgrNo")
		private String dispCtgrNo;

		@XmlElement(name = "prdTypCd")
		private String prdTypCd = "01";

		@XmlElement(name = "hsCode")
		private String hsCode;

		@XmlJavaTypeAdapter(value = AdaptorCDATA.class)
		@XmlElement(name = "prdNm")
		private String prdNm;

		@XmlJavaTypeAdapter(value = AdaptorCDATA.class)
		@XmlElement(name = "prdNmEng")
		private String prdNmEng;

		@XmlJavaTypeAdapter(value = AdaptorCDATA.class)
		@XmlElement(name = "advrtStmt")
		private String advrtStmt;

		@XmlElement(name = "brand")
		private String brand = "알수없음";

		@XmlElement(name = "apiPrdAttrBrandCd")
		private String apiPrdAttrBrandCd;

		@XmlElement(name = "rmaterialTypCd")
		private String rmaterialTypCd;

		@XmlElement(name = "orgnTypCd")
		private String orgnTypCd;

		@XmlElement(name = "orgnTypDtlsCd")
		private String orgnTypDtlsCd;

		@XmlElement(name = "orgnNmVal")
		private String orgnNmVal;

		@XmlElement(name = "productRmaterial")
		private List<ProductRmaterial> productRmaterials = new ArrayList<ProductRmaterial>();

		public static class ProductRmaterial {
			@XmlElement(name = "rmaterialNm")
			private String rmaterialNm;
			@XmlElement(name = "ingredNm")
			String ingredNm;
			@XmlElement(name = "orgnCountry")
			String orgnCountry;
			@XmlElement(name = "content")
			String content;
		}

		public void setProductRmaterial(final String rmaterialNm, final String ingredNm, final String orgnCountry, final String content) {
			final ProductRmaterial productRmaterial = new ProductRmaterial();
			productRmaterial.rmaterialNm = rmaterialNm; // 원재료명
			productRmaterial.ingredNm = ingredNm; // 성분명
			productRmaterial.orgnCountry = orgnCountry;// 생산국가
			productRmaterial.content = content; // 함량
			this.productRmaterials.add(productRmaterial);
		}

		@XmlElement(name = "beefTraceStat")
		private String beefTraceStat;

		@XmlJavaTypeAdapter(value = AdaptorCDATA.class)
		@XmlElement(name = "beefTraceNo")
		private String beefTraceNo;

		@XmlElement(name = "sellerPrdCd")
		private String sellerPrdCd;

		@XmlElement(name = "suplDtyfrPrdClfCd")
		private String suplDtyfrPrdClfCd; // 과세구분

		@XmlElement(name = "yearEndTaxYn")
		private String yearEndTaxYn;

		@XmlElement(name = "forAbrdBuyClf")
		private String forAbrdBuyClf; // 구매대행여부

		@XmlElement(name = "importFeeCd")
		private String importFeeCd; // 관부가세 부가결제여부

		@XmlElement(name = "prdStatCd")
		private String prdStatCd;

		@XmlElement(name = "useMon")
		private String useMon;

		@XmlElement(name = "paidSelPrc")
		private String paidSelPrc;

		@XmlJavaTypeAdapter(value = AdaptorCDATA.class)
		@XmlElement(name = "exteriorSpecialNote")
		private String exteriorSpecialNote;

		@XmlElement(name = "minorSelCnYn")
		private String minorSelCnYn;

		@XmlElement(name = "prdImage01")
		private String prdImage01;

		@XmlElement(name = "prdImage02")
		private String prdImage02;

		@XmlElement(name = "prdImage03")
		private String prdImage03;

		@XmlElement(name = "prdImage04")
		private String prdImage04;

		@XmlElement(name = "prdImage05")
		private String prdImage05;

		@XmlElement(name = "prdImage10")
		private String prdImage10;

		@XmlElement(name = "prdImage01Src")
		private String prdImage01Src;

		@XmlJavaTypeAdapter(value = AdaptorCDATA.class)
		@XmlElement(name = "htmlDetail")
		private String htmlDetail;

		@XmlElement(name = "ProductCertGroup")
		ProductCertGroup productCertGroup;

		public static class ProductCertGroup {
			@XmlElement(name = "crtfGrpTypCd")
			private String crtfGrpTypCd = "";
			@XmlElement(name = "crtfGrpObjClfCd")
			private String crtfGrpObjClfCd = "";
			@XmlElement(name = "crtfGrpExptTypCd")
			private String crtfGrpExptTypCd = "";

			@XmlElement(name = "ProductCert")
			List<ProductCert> productCert = new ArrayList<ProductCert>();

			public static class ProductCert {
				@XmlElement(name = "certTypeCd")
				private String certTypeCd = "";
				@XmlElement(name = "certKey")
				private String certKey = "";
			}
		}

		public void setProductCertGroup(final String crtfGrpTypCd, final String crtfGrpObjClfCd, final String crtfGrpExptTypCd) {
			if (this.productCertGroup == null) {
				this.productCertGroup = new ProductCertGroup();
			}
			this.productCertGroup.crtfGrpTypCd = crtfGrpTypCd;
			this.productCertGroup.crtfGrpObjClfCd = crtfGrpObjClfCd;
			this.productCertGroup.crtfGrpExptTypCd = crtfGrpExptTypCd;
		}

		public void setProductCert(final String certTypeCd, final String certKey) {
			if (this.productCertGroup == null) {
				this.productCertGroup = new ProductCertGroup();
			}
			final ProductCertGroup.ProductCert productCert = new ProductCertGroup.ProductCert();
			productCert.certTypeCd = certTypeCd;
			productCert.certKey = certKey;
			this.productCertGroup.productCert.add(productCert);
		}

		@XmlElement(name = "ProductMedical")
		ProductMedical productMedical;

		public static class ProductMedical {
			@XmlElement(name = "MedicalKey")
			private String MedicalKey = "";
			@XmlElement(name = "MedicalRetail")
			private String MedicalRetail = "";
			@XmlElement(name = "MedicalAd")
			private String MedicalAd = "";
		}

		public void setProductMedical(final String MedicalKey, final String MedicalRetail, final String MedicalAd) {
			this.productMedical = new ProductMedical();
			this.productMedical.MedicalKey = MedicalKey;
			this.productMedical.MedicalRetail = MedicalRetail;
			this.productMedical.MedicalAd = MedicalAd;
		}

		@XmlElement(name = "reviewDispYn")
		private String reviewDispYn;

		@XmlElement(name = "reviewOptDispYn")
		private String reviewOptDispYn;

		@XmlElement(name = "selPrdClfCd")
		private String selPrdClfCd;

		@XmlElement(name = "aplBgnDy")
		private String aplBgnDy;

		@XmlElement(name = "aplEndDy")
		private String aplEndDy;

		@XmlElement(name = "setFpSelTermYn")
		private String setFpSelTermYn;

		@XmlElement(name = "selPrdClfFpCd")
		private String selPrdClfFpCd;

		@XmlElement(name = "wrhsPlnDy")
		private String wrhsPlnDy;

		@XmlElement(name = "contractCd")
		private String contractCd;

		@XmlElement(name = "chargeCd")
		private String chargeCd;

		@XmlElement(name = "periodCd")
		private String periodCd;

		@XmlElement(name = "phonePrc")
		private String phonePrc;

		@XmlElement(name = "maktPrc")
		private String maktPrc;
		@XmlElement(name = "selPrc")
		private String selPrc;
		@XmlElement(name = "cuponcheck")
		private String cuponcheck;
		@XmlElement(name = "dscAmtPercnt")
		private String dscAmtPercnt;
		@XmlElement(name = "cupnDscMthdCd")
		private String cupnDscMthdCd;
		@XmlElement(name = "cupnUseLmtDyYn")
		private String cupnUseLmtDyYn;
		@XmlElement(name = "cupnIssEndDy")
		private String cupnIssEndDy;

		@XmlElement(name = "pay11YN")
		private String pay11YN;

		@XmlElement(name = "pay11Value")
		private String pay11Value;
		@XmlElement(name = "pay11WyCd")
		private String pay11WyCd;

		@XmlElement(name = "intFreeYN")
		private String intFreeYN;

		@XmlElement(name = "intfreeMonClfCd")
		private String intfreeMonClfCd;

		@XmlElement(name = "pluYN")
		private String pluYN;

		@XmlElement(name = "pluDscCd")
		private String pluDscCd;
		@XmlElement(name = "pluDscBasis")
		private String pluDscBasis;
		@XmlElement(name = "pluDscAmtPercnt")
		private String pluDscAmtPercnt;
		@XmlElement(name = "pluDscMthdCd")
		private String pluDscMthdCd;
		@XmlElement(name = "pluUseLmtDyYn")
		private String pluUseLmtDyYn;
		@XmlElement(name = "pluIssStartDy")
		private String pluIssStartDy;
		@XmlElement(name = "pluIssEndDy")
		private String pluIssEndDy;

		@XmlElement(name = "hopeShpYn")
		private String hopeShpYn;

		@XmlElement(name = "hopeShpPnt")
		private String hopeShpPnt;

		@XmlElement(name = "hopeShpWyCd")
		private String hopeShpWyCd;

		// 옵션

		@XmlElement(name = "optSelectYn")
		private String optSelectYn;

		@XmlElement(name = "txtColCnt")
		private String txtColCnt;

		@XmlElement(name = "optionAllQty")
		private String optionAllQty;

		@XmlElement(name = "optionAllAddPrc")
		private String optionAllAddPrc;

		@XmlElement(name = "optionAllAddWght")
		private String optionAllAddWght;

		@XmlElement(name = "prdExposeClfCd")
		private String prdExposeClfCd;

		@XmlElement(name = "optMixYn")
		private String optMixYn;

		@XmlElement(name = "colTitle")
		private String colTitle;

		@XmlElement(name = "ProductOption")
		List<ProductOption> productOptions = new ArrayList<ProductOption>();

		public static class ProductOption {
			@XmlElement(name = "useYn")
			String useYn;
			@XmlElement(name = "colOptPrice")
			String colOptPrice;
			@XmlElement(name = "colValue0")
			String colValue0;
			@XmlElement(name = "colCount")
			String colCount;
			@XmlElement(name = "colSellerStockCd")
			String colSellerStockCd;

			@XmlElement(name = "optionMappingKey")
			String optionMappingKey;
		}

		public void setProductOption(final String useYn, final String colOptPrice, final String colValue0, final String colCount, final String colSellerStockCd) {
			final ProductOption productOption = new ProductOption();
			productOption.useYn = useYn;
			productOption.colOptPrice = colOptPrice;
			productOption.colValue0 = colValue0;
			productOption.colCount = colCount;
			productOption.colSellerStockCd = colSellerStockCd;

			this.productOptions.add(productOption);
		}

		@XmlElement(name = "ProductRootOption")
		List<ProductRootOption> productRootOptions = new ArrayList<ProductRootOption>();

		public static class ProductRootOption {
			@XmlElement(name = "colTitle")
			String colTitle;
			@XmlElement(name = "ProductOption")
			ProductOption productOption;

		}

		public void setProductRootOption(final String colTitle, final String colOptPrice, final String colValue0) {
			final ProductRootOption productRootOption = new ProductRootOption();
			productRootOption.colTitle = colTitle;

			productRootOption.productOption = new ProductOption();
			productRootOption.productOption.colOptPrice = colOptPrice;
			productRootOption.productOption.colValue0 = colValue0;

			this.productRootOptions.add(productRootOption);
		}

		@XmlElement(name = "ProductOptionExt")
		ProductOptionExt productOptionExt;

		public static class ProductOptionExt {
			@XmlElement(name = "ProductOption")
			List<ProductOption> productOptions = new ArrayList<ProductOption>();

			public void setProductOptionExt(final String useYn, final String colOptPrice, final String colValue0, final String colCount, final String colSellerStockCd,
					final String optionMappingKey) {
				final ProductOption productOption = new ProductOption();
				productOption.useYn = useYn;
				productOption.colOptPrice = colOptPrice;
				productOption.colValue0 = colValue0;
				productOption.colCount = colCount;
				productOption.colSellerStockCd = colSellerStockCd;
				productOption.optionMappingKey = optionMappingKey;
				this.productOptions.add(productOption);
			}
		}

		public void setProductOptionExt(final String useYn, final String colOptPrice, final String colValue0, final String colCount, final String colSellerStockCd,
				final String optionMappingKey) {
			if (this.productOptionExt == null) {
				this.productOptionExt = new ProductOptionExt();
			}
			this.productOptionExt.setProductOptionExt(useYn, colOptPrice, colValue0, colCount, colSellerStockCd, optionMappingKey);
		}

		@XmlElement(name = "ProductCustOption")
		List<ProductCustOption> productCustOptionList = new ArrayList<ProductCustOption>();

		public static class ProductCustOption {
			@XmlElement(name = "colOptName")
			String colOptName;
			@XmlElement(name = "colOptUseYn")
			String colOptUseYn;
		}

		public void setProductCustOption(final String colOptName, final String colOptUseYn) {
			final ProductCustOption productCustOption = new ProductCustOption();
			productCustOption.colOptName = colOptName;
			productCustOption.colOptUseYn = colOptUseYn;
			this.productCustOptionList.add(productCustOption);
		}

		@XmlElement(name = "useOptCalc")
		private String useOptCalc;

		@XmlElement(name = "optCalcTranType")
		private String optCalcTranType;

		@XmlElement(name = "optTypCd")
		private String optTypCd;

		@XmlElement(name = "optItem1Nm")
		private String optItem1Nm;

		@XmlElement(name = "optItem1MinValue")
		private String optItem1MinValue;

		@XmlElement(name = "optItem1MaxValue")
		private String optItem1MaxValue;

		@XmlElement(name = "optItem2Nm")
		private String optItem2Nm;

		@XmlElement(name = "optItem2MinValue")
		private String optItem2MinValue;

		@XmlElement(name = "optItem2MaxValue")
		private String optItem2MaxValue;

		@XmlElement(name = "optUnitPrc")
		private String optUnitPrc;

		@XmlElement(name = "optUnitCd")
		private String optUnitCd;

		@XmlElement(name = "optSelUnit")
		private String optSelUnit;

		// 추가 구성상품
		@XmlElement(name = "ProductComponent")
		List<ProductComponent> productComponents = new ArrayList<ProductComponent>();

		@XmlElement(name = "prdSelQty")
		private String prdSelQty;

		@XmlElement(name = "selMinLimitTypCd")
		private String selMinLimitTypCd;

		@XmlElement(name = "selMinLimitQty")
		private String selMinLimitQty;

		@XmlElement(name = "selLimitTypCd")
		private String selLimitTypCd;

		@XmlElement(name = "selLimitQty")
		private String selLimitQty;

		@XmlElement(name = "townSelLmtDy")
		private String townSelLmtDy;

		@XmlElement(name = "useGiftYn")
		private String useGiftYn;

		@XmlElement(name = "ProductGift")
		ProductGift productGift;

		@XmlElement(name = "gblDlvYn")
		private String gblDlvYn;

		@XmlElement(name = "gblHsCode")
		private String gblHsCode;

		@XmlElement(name = "dlvCnAreaCd")
		private String dlvCnAreaCd;

		@XmlElement(name = "dlvWyCd")
		private String dlvWyCd;

		@XmlElement(name = "dlvEtprsCd")
		private String dlvEtprsCd;

		@XmlElement(name = "dlvSendCloseTmpltNo")
		private String dlvSendCloseTmpltNo;

		@XmlElement(name = "dlvCstInstBasiCd")
		private String dlvCstInstBasiCd;
		// Default 배송비
		@XmlElement(name = "dlvCst1")
		private String dlvCst1;
		// 수량별 배송비
		@XmlElement(name = "dlvCst3")
		private String dlvCst3;
		// 개당 배송비
		@XmlElement(name = "dlvCst4")
		private String dlvCst4;

		@XmlElement(name = "dlvCstInfoCd")
		private String dlvCstInfoCd;

		@XmlElement(name = "PrdFrDlvBasiAmt")
		private String PrdFrDlvBasiAmt;

		@XmlElement(name = "dlvCnt1")
		private String dlvCnt1;

		@XmlElement(name = "dlvCnt2")
		private String dlvCnt2;

		@XmlElement(name = "bndlDlvCnYn")
		private String bndlDlvCnYn;

		@XmlElement(name = "dlvCstPayTypCd")
		private String dlvCstPayTypCd;

		@XmlElement(name = "jejuDlvCst")
		private String jejuDlvCst;

		@XmlElement(name = "islandDlvCst")
		private String islandDlvCst;

		@XmlElement(name = "addrSeqOut")
		private String addrSeqOut;

		@XmlElement(name = "outsideYnOut")
		private String outsideYnOut;

		@XmlElement(name = "addrSeqOutMemNo")
		private String addrSeqOutMemNo;

		@XmlElement(name = "addrSeqIn")
		private String addrSeqIn;

		@XmlElement(name = "outsideYnIn")
		private String outsideYnIn;

		@XmlElement(name = "addrSeqInMemNo")
		private String addrSeqInMemNo;

		@XmlElement(name = "abrdCnDlvCst")
		private String abrdCnDlvCst;

		@XmlElement(name = "rtngdDlvCst")
		private String rtngdDlvCst;

		@XmlElement(name = "exchDlvCst")
		private String exchDlvCst;

		@XmlElement(name = "rtngdDlvCd")
		private String rtngdDlvCd;

		@XmlJavaTypeAdapter(value = AdaptorCDATA.class)
		@XmlElement(name = "asDetail")
		private String asDetail;

		@XmlJavaTypeAdapter(value = AdaptorCDATA.class)
		@XmlElement(name = "rtngExchDetail")
		private String rtngExchDetail;

		@XmlElement(name = "dlvClf")
		private String dlvClf;

		@XmlElement(name = "abrdInCd")
		private String abrdInCd;

		@XmlElement(name = "prdWght")
		private String prdWght;

		@XmlElement(name = "ntShortNm")
		private String ntShortNm;

		@XmlElement(name = "globalOutAddrSeq")
		private String globalOutAddrSeq;

		@XmlElement(name = "mbAddrLocation05")
		private String mbAddrLocation05;

		@XmlElement(name = "globalInAddrSeq")
		private String globalInAddrSeq;

		@XmlElement(name = "mbAddrLocation06")
		private String mbAddrLocation06;

		@XmlElement(name = "mnfcDy")
		private String mnfcDy;

		@XmlElement(name = "eftvDy")
		private String eftvDy;

		// 고시정보
		@XmlElement(name = "ProductNotification")
		ProductNotification productNotification;

		private static class ProductNotification {
			@XmlElement(name = "type")
			private String type;
			@XmlElement(name = "item")
			private List<NotificationItem> items = new ArrayList<NotificationItem>();

			public ProductNotification setItems(final String code, final String name) {
				final NotificationItem item = new NotificationItem();
				item.name = name;
				item.code = code;
				this.items.add(item);
				return this;
			}
		}

		private static class NotificationItem {
			@XmlElement(name = "code")
			private String code;
			@XmlElement(name = "name")
			private String name;
		}

		// 상품 구성 요소
		@XmlRootElement(name = "ProductComponent")
		public static class ProductComponent {
			@XmlElement(name = "addPrdGrpNm")
			private String addPrdGrpNm;

			@XmlElement(name = "compPrdNm")
			private String compPrdNm;

			@XmlElement(name = "sellerAddPrdCd")
			private String sellerAddPrdCd;

			@XmlElement(name = "addCompPrc")
			private String addCompPrc;

			@XmlElement(name = "compPrdQty")
			private String compPrdQty;

			@XmlElement(name = "compPrdVatCd")
			private String compPrdVatCd;

			@XmlElement(name = "addUseYn")
			private String addUseYn;

			@XmlElement(name = "addPrdWght")
			private String addPrdWght;

			public ProductComponent setAddPrdGrpNm(final String addPrdGrpNm) {
				this.addPrdGrpNm = addPrdGrpNm;
				return this;
			}

			public ProductComponent setCompPrdNm(final String compPrdNm) {
				this.compPrdNm = compPrdNm;
				return this;
			}

			public ProductComponent setSellerAddPrdCd(final String sellerAddPrdCd) {
				this.sellerAddPrdCd = sellerAddPrdCd;
				return this;
			}

			public ProductComponent setAddCompPrc(final String addCompPrc) {
				this.addCompPrc = addCompPrc;
				return this;
			}

			public ProductComponent setCompPrdQty(final String compPrdQty) {
				this.compPrdQty = compPrdQty;
				return this;
			}

			public ProductComponent setCompPrdVatCd(final String compPrdVatCd) {
				this.compPrdVatCd = compPrdVatCd;
				return this;
			}

			public ProductComponent setAddUseYn(final String addUseYn) {
				this.addUseYn = addUseYn;
				return this;
			}

			public ProductComponent setAddPrdWght(final String addPrdWght) {
				this.addPrdWght = addPrdWght;
				return this;
			}

		}

		public ProductComponent setProductComponent() {
			final ProductComponent productComponent = new ProductComponent();
			this.productComponents.add(productComponent);
			return productComponent;
		}

		public static class ProductGift {
			@XmlElement(name = "giftInfo")
			private String giftInfo;

			@XmlElement(name = "giftNm")
			private String giftNm;

			@XmlElement(name = "aplBgnDt")
			private String aplBgnDt;

			@XmlElement(name = "aplEndDt")
			private String aplEndDt;

			@XmlElement(name = "gftPackTypCd")
			private String gftPackTypCd;
		}

		public void setProductGift(final String giftInfo, final String giftNm, final String aplBgnDt, final String aplEndDt, final String gftPackTypCd) {
			this.productGift = new ProductGift();
			this.productGift.giftInfo = giftInfo;
			this.productGift.giftNm = giftNm;
			this.productGift.aplBgnDt = aplBgnDt;
			this.productGift.aplEndDt = aplEndDt;
			this.productGift.gftPackTypCd = gftPackTypCd;
		}

		public ProductNotification setProductNotification(final String type) {
			this.productNotification = new ProductNotification();
			this.productNotification.type = type;
			return this.productNotification;
		}

		@XmlElement(name = "company")
		private String company;

		@XmlElement(name = "modelNm")
		private String modelNm;

		@XmlElement(name = "modelCd")
		private String modelCd;

		// 도서/음반 카테고리별 추가요소
		@XmlElement(name = "mnfcDy")
		private String mnfcDay;

		@XmlElement(name = "mainTitle")
		private String mainTitle;

		@XmlElement(name = "artist")
		private String artist;

		@XmlElement(name = "mudvdLabel")
		private String mudvdLabel;

		@XmlElement(name = "maker")
		private String maker;

		@XmlElement(name = "albumNm")
		private String albumNm;

		@XmlElement(name = "dvdTitle")
		private String dvdTitle;

		@XmlElement(name = "bcktExYn")
		private String bcktExYn;

		@XmlElement(name = "prcCmpExpYn")
		private String prcCmpExpYn;

		@XmlElement(name = "stdPrdYn")
		private String stdPrdYn;

		@XmlElement(name = "ProductTag")
		ProductTag productTags = null;

		// 상품태그
		private static class ProductTag {
			@XmlElement(name = "tagName")
			List<String> tagNames = new ArrayList<String>();
		}

		public void setProductTag(final String tagName) {
			if (this.productTags == null) {
				this.productTags = new ProductTag();
			}
			this.productTags.tagNames.add(tagName);
		}

		public String getXml() throws JAXBException {
			final JAXBContext jaxbContext = JAXBContext.newInstance(Product11StReg.class);
			final Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");
			final StringWriter writer = new StringWriter();
			marshaller.marshal(this, writer);
			// Unescapes only the CDATA wrappers and their content; other text stays escaped.
			// This is what turns AdaptorCDATA's escaped "<![CDATA[" markers back into real CDATA
			// sections, so removing it sends literal escaped markers to the API.
			final Matcher matcher = Pattern.compile("&lt;!\\[CDATA\\[(.*?)\\]\\]&gt;", Pattern.DOTALL).matcher(writer.toString());
			final StringBuffer sb = new StringBuffer();
			while (matcher.find()) {
				final String content = matcher.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
				matcher.appendReplacement(sb, Matcher.quoteReplacement("<![CDATA[" + content + "]]>"));
			}
			matcher.appendTail(sb);
			return sb.toString();
		}

		/**
		 * Posts the EUC-KR XML with the given API key and reads the response with DTD and external
		 * entities disabled. The connection is always released.
		 */
		public ResultClientMessage post(final String openApiKey) throws Exception {
			final PostMethod post = new PostMethod("https://api.11st.co.kr/rest/prodservices/product");
			// header 정보 설정
			post.setRequestHeader("openapikey", openApiKey);
			// 요청 데이타 설정
			final String theXml = this.getXml().toString();
			YDMAStringUtil.Print(theXml);
			final HttpClient httpclient = new HttpClient();

			try {
				// 전송 데이타설정
				final RequestEntity entity = new StringRequestEntity(theXml, "text/xml", "EUC-KR");

				// 전송
				post.setRequestEntity(entity);
				httpclient.executeMethod(post);

				YDMAStringUtil.Print("[MSG] Result -Xml : " + post.getResponseBodyAsString());
				final JAXBContext jaxbContext = JAXBContext.newInstance(ResultClientMessage.class);
				final Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				final StringReader reader = new StringReader(post.getResponseBodyAsString());
				// 응답 파싱 시 DTD와 외부 엔티티를 사용하지 않는다.
				final XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
				xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				return (ResultClientMessage) jaxbUnmarshaller.unmarshal(xmlInputFactory.createXMLStreamReader(reader));
			} catch (final Exception e) {
				throw e;
			} finally {
				post.releaseConnection();
			}
		}

	}

	/**
	 * 11번가 상품 정보 SET
	 *
	 * @param product11StReg        11번가 상품 등록 Object
	 * @param dto                   상품 기본 정보
	 * @param dtllist               11번가 상품 속성 정보
	 * @param shoppingMallDetailDto 쇼핑몰 상세 정보
	 * @throws Exception
	 */
	private void itemSetting(final Product11StReg product11StReg, final ProductDTO dto, final shop11stAdditionalDto dtllist, final ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		try {
			if (this.isNotNullEmpty(dtllist.getAbrdbuyplace())) {
				product11StReg.abrdBuyPlace = dtllist.getAbrdbuyplace();

			}
			if (this.isNotNullEmpty(dtllist.getAbrdsizetabledispyn())) {
				product11StReg.abrdSizetableDispYn = dtllist.getAbrdsizetabledispyn();
			}
			if (this.isNotNullEmpty(dtllist.getSelmnbdncknm())) {// 판매자몰닉네임
				product11StReg.selMnbdNckNm = dtllist.getSelmnbdncknm();
			}
		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 해외상품코드, 닉네임 입력시 오류가 발생하였습니다.");
		}

		try {
			if (this.isNotNullEmpty(dtllist.getSelmthdcd())) {
				product11StReg.selMthdCd = dtllist.getSelmthdcd();
			}
			if (this.isNotNullEmpty(dto.getShopCid())) {
				// isCategory "1" means the 11st-specific category number is used instead of the
				// product's own category id.
				if (dtllist.getIsCategory().equals("1")) {
					product11StReg.dispCtgrNo = dtllist.getShopcatno();
				} else {
					product11StReg.dispCtgrNo = dto.getShopCid();
				}
			}
			if (this.isNotNullEmpty(dtllist.getPrdtypcd())) {
				product11StReg.prdTypCd = dtllist.getPrdtypcd();
			}
			if (this.isNotNullEmpty(dtllist.getBrandmethod())) {
				switch (dtllist.getBrandmethod()) {
				case "1":
					// Brand method 1 uses the configured brand, falling back to the product's
					// brand name, then to the default.
					if (dtllist.getBrand().trim().equals("")) {
						product11StReg.brand = dto.getBrand_nm().equals("") ? "알수없음" : dto.getBrand_nm();
					} else {
						product11StReg.brand = dtllist.getBrand();
					}
					break;
				case "2":
					product11StReg.brand = "알수 없음";
					break;
				case "3":
					product11StReg.brand = "상품상세설명 참조";
					break;
				default:
					break;
				}
			}
		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 판매방식, 카테고리, 브랜드 입력시 오류가 발생하였습니다.");
		}

		try {
			if (this.isNotNullEmpty(dto.getGoods_nm())) {
				String value = "";
				// 상품명/모델명 출력 방식
				switch (dtllist.getProdoutput()) {
				case "1":
					value = dto.getModel_nm();
					break;
				case "2":
					value = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
					break;
				case "3":
					value = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
					break;
				case "4":
					value = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
					break;
				case "5":
					value = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
					break;
				default:
					value = dto.getGoods_nm();
					break;
				}
				// The prefix is attached with no space, while the suffix is attached with a single
				// space.
				if (!dtllist.getProdnmfront().equals("")) {
					value = dtllist.getProdnmfront().concat(value);
				}
				if (!dtllist.getProdnmback().equals("")) {
					value = value.concat(" ").concat(dtllist.getProdnmback());
				}
				if (dtllist.getProdnmafter().equals("Y")) {
					value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 99);
				}
				if (dtllist.getProdnmrand().equals("Y")) {
					value = ShopCommon.setWordRandomGenerator(value);
				}
				String sellerProductName;
				if (dto.getProdnmlenyn().equals("Y")) {
					// Truncated to 99 only when the product asks for a length limit; the English
					// name below is always truncated.
					sellerProductName = YDMAStringUtil.setTextStrtok(value, 99);
				} else {
					sellerProductName = value;
				}
				product11StReg.prdNm = sellerProductName;
			}
			if (this.isNotNullEmpty(dto.getGoods_nm_en())) {
				product11StReg.prdNmEng = YDMAStringUtil.setTextStrtok(dto.getGoods_nm_en(), 99);
			}
		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 상품명 입력시 오류가 발생하였습니다.");
		}

		try {
			if (this.isNotNullEmpty(dtllist.getRmaterialtypcd()) && !dtllist.getRmaterialtypcd().equals("00")) {
				product11StReg.rmaterialTypCd = dtllist.getRmaterialtypcd();
			}
			// 국내산이면 01, 그 외는 03
			String orgin = "03";
			// Only the exact strings "국내산" and "대한민국" count as domestic (01). Anything else is 03,
			// and an empty origin is sent as "기타".
			if (dto.getOrigin().equals("국내산") || dto.getOrigin().equals("대한민국")) {
				orgin = "01";
			}
			product11StReg.orgnTypCd = orgin;
			if (orgin.equals("03")) {
				if (dto.getOrigin().equals("")) {
					product11StReg.orgnNmVal = "기타";
				} else {
					product11StReg.orgnNmVal = dto.getOrigin();
				}
			}
		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 원재료유형, 원산지 입력시 오류가 발생하였습니다.");
		}
		// Always adds one raw-material entry with empty values and sets beefTraceStat to "02",
		// whatever the product is.
		product11StReg.setProductRmaterial("", "", "", "");
		product11StReg.beefTraceStat = "02";

		try {
			if (this.isNotNullEmpty(dto.getCompayny_goods_cd())) {
				product11StReg.sellerPrdCd = dto.getCompayny_goods_cd();
			}
			if (this.isNotNullEmpty(dtllist.getSupldtyfrprdclfcd())) {
				if (dtllist.getSupldtyfrprdclfcd().equals("00")) {
					// 로그인 유형에 따라 과세 구분값 기준이 다르다.
					if (YDMASessonUtil.getLoginType() == 2) {
						// The taxable flag depends on the login type: type 2 treats tax_yn "0" as
						// taxable (01), and other types treat "4" as taxable.
						product11StReg.suplDtyfrPrdClfCd = (dto.getTax_yn().equals("0") ? "01" : "02");
					} else {
						product11StReg.suplDtyfrPrdClfCd = (dto.getTax_yn().equals("4") ? "01" : "02");
					}
				} else {
					product11StReg.suplDtyfrPrdClfCd = dtllist.getSupldtyfrprdclfcd();
				}
			}
			if (this.isNotNullEmpty(dtllist.getYearendtaxyn())) {
				product11StReg.yearEndTaxYn = dtllist.getYearendtaxyn();
			}
			if (this.isNotNullEmpty(dtllist.getForabrdbuyclf())) {// 해외구매대행 여부
				product11StReg.forAbrdBuyClf = dtllist.getForabrdbuyclf();
			}
			// Reaches this only after the earlier groups succeeded; each try block maps any
			// failure to one fixed Korean message, so the original exception and stack trace are
			// lost.
			if (this.isNotNullEmpty(dtllist.getImportfeecd())) {
				product11StReg.importFeeCd = dtllist.getImportfeecd();
			}
		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 과세, 구매대행, 관부가세 입력시 오류가 발생하였습니다.");
		}

		try {
			if (this.isNotNullEmpty(dtllist.getPrdstatcd())) {
				product11StReg.prdStatCd = dtllist.getPrdstatcd();
			}
			// 상품상태 02 전용 항목
			if (this.isNotNullEmpty(dtllist.getPrdstatcd())) {
				if (dtllist.getPrdstatcd().equals("02")) {
					if (this.isNotNullEmpty(dtllist.getUsemon())) {
						product11StReg.useMon = dtllist.getUsemon();
					}
					if (this.isNotNullEmpty(dtllist.getPaidselprc())) {
						product11StReg.paidSelPrc = dtllist.getPaidselprc();
					}
					if (this.isNotNullEmpty(dtllist.getExteriorspecialnote())) {
						product11StReg.exteriorSpecialNote = dtllist.getExteriorspecialnote();
					}
				}
			}
			// With typeaddi "Y", adult "0" means minors may buy (Y); any other value gives N.
			if (dtllist.getTypeaddi().equals("Y")) {
				product11StReg.minorSelCnYn = dto.getAdult().equals("0") ? "Y" : "N";
			} else if (this.isNotNullEmpty(dtllist.getMinorselcnyn())) {
				product11StReg.minorSelCnYn = dtllist.getMinorselcnyn();
			}
		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 상품상태, 중고여부, 성인여부 입력시 오류가 발생하였습니다.");
		}

		this.shopImage(product11StReg, dto, dtllist, shoppingMallDetailDto);

		try {
			if (this.isNotNullEmpty(dto.getGoods_remarks())) {
				String remark = "";
				String addDetailPlus = "";

				// The header and footer are added only for output mode "1".
				if (dtllist.getProddetailoutput().equals("1")) {// 개별출력 시 머리말/꼬리말 추가
					remark = dtllist.getProddetailfront().concat(dto.getGoods_remarks()).concat(dtllist.getProddetailback());

				} else {
					remark = dto.getGoods_remarks();
				}
				if (dtllist.getRemarktop().equals("Y")) {
					// Because of operator precedence, the remark is concatenated to the closing
					// tag first. The result is still the heading followed by the remark.
					remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : " + dto.getGoods_nm() + "</h2>".concat(remark);
				}

				if (dtllist.getDetailkeywordb().equals("Y")) {
					// 키워드 조합 (,) =>공백
					addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();
				}
				if (dtllist.getDetailproductcodeb().equals("Y")) {
					addDetailPlus += dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
				}
				if (dtllist.getDetailproductnameb().equals("Y")) {
					addDetailPlus += dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
				}
				product11StReg.htmlDetail = addDetailPlus + remark;
			}
			if (this.isNotNullEmpty(dtllist.getReviewdispyn())) {
				product11StReg.reviewDispYn = dtllist.getReviewdispyn();
			}
		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 상세설명 입력시 오류가 발생하였습니다.");
		}
		this.shopCert(product11StReg, dto, dtllist);
		this.shopSalesPeriod(product11StReg, dto, dtllist);
		// 판매가 계산
		ResultMarketPrice resultMarketPrice;
		try {
			Long buyprice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
			// With free delivery under type 01, the shipping cost is added to the cost before the
			// margin is calculated. An expprc of 9999 means the product's own delivery cost is
			// used instead.
			if (dtllist.getDlvcstinstbasicd().equals("01") && dtllist.getFreedelivery().equals("T")) {
				if (dtllist.getExpprc() == 9999) {
					buyprice = buyprice + Integer.parseInt(dto.getDelv_cost()); // 마진율 계산에 배송비 포함
				} else {
					buyprice = buyprice + dtllist.getExpprc(); // 마진율 계산에 배송비 포함
				}
			}

			final int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, buyprice);

			// Recalculates once if the result is below cost. It is called with the same arguments,
			// so any difference depends on getMarketCalcate itself.
			if (buyprice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {// 소비자 판매가가 적으면 다시 한번 계산 한다.
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, buyprice);
			}

			product11StReg.selPrc = resultMarketPrice.getConsumer_if_sale_price();

			// The computed sale price overwrites dto's goods, market and consumer prices, which
			// later steps and saved records read.
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());

			this.shopDisCount(product11StReg, dtllist);
			this.shopOption(product11StReg, dto, dtllist, resultMarketPrice);

		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 판매가, 옵션 입력시 오류가 발생하였습니다.");
		}

		try {
			if (this.isNotNullEmpty(dtllist.getSelminlimittypcd())) {
				product11StReg.selMinLimitTypCd = dtllist.getSelminlimittypcd();
				if (dtllist.getSelminlimittypcd().equals("01")) {
					if (this.isNotNullEmpty(dtllist.getSelminlimitqty())) {
						product11StReg.selMinLimitQty = dtllist.getSelminlimitqty();
					}
				}
			}

			if (this.isNotNullEmpty(dtllist.getSellimittypcd())) {
				product11StReg.selLimitTypCd = dtllist.getSellimittypcd();
				if (dtllist.getSellimittypcd().equals("01")) {
					if (this.isNotNullEmpty(dtllist.getSellimitqty())) {
						product11StReg.selLimitQty = dtllist.getSellimitqty();
					}
				} else if (dtllist.getSellimittypcd().equals("02")) {
					if (this.isNotNullEmpty(dtllist.getTownsellmtdy())) {
						product11StReg.townSelLmtDy = dtllist.getTownsellmtdy();
					}
				}
			}
		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 구매수량, 제한 입력시 오류가 발생하였습니다.");
		}
		try {
			if (this.isNotNullEmpty(dtllist.getUsegiftyn())) {
				// The value "00" is sent as "N". A "Y" adds gift data, with the info and the name
				// truncated to 200 and 30.
				if (!dtllist.getUsegiftyn().equals("00")) {
					product11StReg.useGiftYn = dtllist.getUsegiftyn();
					if (dtllist.getUsegiftyn().equals("Y")) {
						// - Y인경우 ProductGift 데이터입력
						product11StReg.setProductGift(YDMAStringUtil.setTextStrtok(dtllist.getGiftinfo(), 200), YDMAStringUtil.setTextStrtok(dtllist.getGiftnm(), 30), dtllist.getAplbgndt(),
								dtllist.getAplenddt(), "");
					}
				} else {
					product11StReg.useGiftYn = "N";
				}
			}
			if (this.isNotNullEmpty(dtllist.getGbldlvyn())) {
				product11StReg.gblDlvYn = dtllist.getGbldlvyn();
				if (dtllist.getGbldlvyn().equals("Y")) {
					if (this.isNotNullEmpty(dtllist.getGblhscode())) {
						product11StReg.gblHsCode = dtllist.getGblhscode();
					}
				}
			}
		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 사은품, 전세계배송 입력시 오류가 발생하였습니다.");
		}
		this.shopDeliveryNExpress(product11StReg, dto, dtllist);

		this.shopNotification(product11StReg, dto, dtllist);

		try {
			product11StReg.company = "";
			if (this.isNotNullEmpty(dtllist.getModel())) {
				if (dtllist.getModel().equals("1")) {
					product11StReg.modelNm = dtllist.getModelnm();
					product11StReg.modelCd = dtllist.getModelnm();
				} else if (dtllist.getModel().equals("2")) {
					product11StReg.modelNm = dto.getModel_nm();
					product11StReg.modelCd = dto.getModel_no();
				}
			}
		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 제조사, 모델명 입력시 오류가 발생하였습니다.");
		}
		// maktPrc is set to the same computed sale price as selPrc.
		this.shopSpecificCategory(product11StReg, dto, dtllist, resultMarketPrice.getConsumer_if_sale_price());
		try {
			if (this.isNotNullEmpty(dtllist.getBcktexyn())) {
				product11StReg.bcktExYn = dtllist.getBcktexyn();
			}
			if (this.isNotNullEmpty(dtllist.getPrccmpexpyn())) {
				product11StReg.prcCmpExpYn = dtllist.getPrccmpexpyn();
			}

			if (dto.getShopcd().equals("shop00031")) {
				product11StReg.stdPrdYn = "Y";
			} else {
				product11StReg.stdPrdYn = "N";
			}

			// 예외 키워드를 제외한 검색어로 상품태그 등록 (최대 10개)
			final List<String> list = new ArrayList<>();
			List<String> removetag = new ArrayList<>();
			List<String> search = new ArrayList<>();
			if (dto.getExcepkeywdyn().equals("Y")) {
				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				search = IProduct.checkSearch(list, removetag, search);

			} else {
				search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
			}
			// At most 10 tags are sent, counted by position, so empty entries still use up one of
			// the 10 slots.
			for (int i = 0; i < search.size() && i <= 9; i++) {
				if (!search.get(i).equals("")) {
					product11StReg.setProductTag(search.get(i));
				}
			}
		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 장바구니제한, 검색어 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * 11번가 고시정보 SET
	 *
	 * @param product11StReg 11번가 상품 등록 Object
	 * @param dto            상품 기본 정보
	 * @param dtllist        11번가 상품 속성 정보
	 * @throws Exception
	 */
	private void shopNotification(final Product11StReg product11StReg, final ProductDTO dto, final shop11stAdditionalDto dtllist) throws Exception {
		try {
			String code = "";

			// 고시정보 조회용 품목코드를 임시로 변환하고 끝나면 복원한다.
			final String prop = dto.getProp1_cd();

			if (dto.getProp1_cd().equals("039")) {
				dto.setProp1_cd("041");
			} else if (dto.getProp1_cd().equals("040")) {
				dto.setProp1_cd("042");
			}
			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
			// Takes the notice type from the first attribute row. Empty results throw here and are
			// reported as a notice failure.
			code = dto.getShopProdAttrnmDtos().get(0).getNoticetype();

			product11StReg.setProductNotification(code);
			for (final ShopProdAttrnmDto prodattrnm : dto.getShopProdAttrnmDtos()) {
				code = prodattrnm.getNoticetype();
				if (!prodattrnm.getItemcode().equals("")) {
					for (final String attrname : Arrays.asList(prodattrnm.getItemcode().split(","))) {
						if (dtllist.getCollectiveapp().equals("Y")) { // 고시정보 일괄적용

							if (dtllist.getTitleyn().equals("Y")) { // 고시정보 타이틀 사용
								product11StReg.productNotification.setItems(attrname, prodattrnm.getAttrnm() + " : 상세설명참조");
							} else {
								product11StReg.productNotification.setItems(attrname, "상세설명참조");
							}
						} else { // 개별적용

							try {
								if (dtllist.getTitleyn().equals("Y")) { // 고시정보 타이틀 사용
									if (prodattrnm.getProp_val().equals("")) {
										product11StReg.productNotification.setItems(attrname, prodattrnm.getAttrnm() + " : 상세페이지참조");
									} else {
										product11StReg.productNotification.setItems(attrname, prodattrnm.getAttrnm() + " : " + prodattrnm.getProp_val());
									}
								} else {
									if (prodattrnm.getProp_val().equals("")) {
										product11StReg.productNotification.setItems(attrname, "상세페이지참조");
									} else {
										product11StReg.productNotification.setItems(attrname, prodattrnm.getProp_val());
									}

								}
							} catch (final Exception e) {
								product11StReg.productNotification.setItems(attrname, "상세페이지참조");
							}
						}
					}
				}

			}
			dto.setProp1_cd(prop);
		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 고시정보 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * 11번가 판매기간 SET
	 *
	 * @param product11StReg 11번가 상품 등록 Object
	 * @param dto            상품 기본 정보
	 * @param dtllist        11번가 상품 속성 정보
	 * @throws Exception
	 */
	private void shopSalesPeriod(final Product11StReg product11StReg, final ProductDTO dto, final shop11stAdditionalDto dtllist) throws Exception {
		try {
			if (this.isNotNullEmpty(dtllist.getSelprdclfcd())) {
				product11StReg.selPrdClfCd = dtllist.getSelprdclfcd();

				// Sale methods 01 and 05 start today. An end date is sent only for the "0:100"
				// code; otherwise the local end date is computed from the code's day count.
				if (dtllist.getSelmthdcd().equals("01") || dtllist.getSelmthdcd().equals("05")) {
					product11StReg.aplBgnDy = YDMATimeUtil.getCurrentDate11st();
					if (this.isNotNullEmpty(dtllist.getAplenddy())) {
						// 판매기간종료일 직접입력일 때만 적용
						if (dtllist.getSelprdclfcd().equals("0:100")) {
							product11StReg.aplEndDy = dtllist.getAplenddy();
							dto.setSaleenddt(dtllist.getAplenddy());
						}
					} else {
						dto.setSaleenddt(this.get11stCalcDate(dtllist.getSelprdclfcd())); // 종료일
					}
				} else if (dtllist.getSelmthdcd().equals("04")) {
					if (this.isNotNullEmpty(dtllist.getWrhsplndy())) {
						product11StReg.wrhsPlnDy = dtllist.getWrhsplndy();
					}
				}
			}
		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 판매기간 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * 11번가 카테고리별 특수속성 SET(도서음반)
	 *
	 * @param product11StReg 11번가 상품 등록 Object
	 * @param dto            상품 기본 정보
	 * @param dtllist        11번가 상품 속성 정보
	 * @param market_price   판매가
	 * @throws Exception
	 */
	private void shopSpecificCategory(final Product11StReg product11StReg, final ProductDTO dto, final shop11stAdditionalDto dtllist, final String market_price) throws Exception {
		try {
			product11StReg.maktPrc = market_price;
			if (this.isNotNullEmpty(dtllist.getMnfcdy())) {
				// A non-empty mnfcdy clears the field to an empty string rather than copying the
				// value.
				product11StReg.mnfcDy = "";
			}
			if (this.isNotNullEmpty(dtllist.getMaintitle())) {
				product11StReg.mainTitle = dtllist.getMaintitle();
			}
			if (this.isNotNullEmpty(dtllist.getArtist())) {
				product11StReg.artist = dtllist.getArtist();
			}

			if (this.isNotNullEmpty(dtllist.getMudvdlabel())) {
				product11StReg.mudvdLabel = dtllist.getMudvdlabel();
			}

			if (this.isNotNullEmpty(dtllist.getMaker())) {
				product11StReg.maker = dtllist.getMaker();
			}
			if (this.isNotNullEmpty(dtllist.getAlbumnm())) {
				product11StReg.albumNm = dtllist.getAlbumnm();
			}
			if (this.isNotNullEmpty(dtllist.getDvdtitle())) {
				product11StReg.dvdTitle = dtllist.getDvdtitle();
			}

		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 도서음반관련 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * 11번가 이미지 SET
	 *
	 * @param product11StReg        11번가 상품 등록 Object
	 * @param dto                   상품 기본 정보
	 * @param dtllist               11번가 상품 속성 정보
	 * @param shoppingMallDetailDto 쇼핑몰 상세 정보
	 * @throws Exception
	 */
	private void shopImage(final Product11StReg product11StReg, final ProductDTO dto, final shop11stAdditionalDto dtllist, final ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		List<String> strImages = new ArrayList<>();
		try {
			if (dtllist.getChangesize().equals("Y")) {
				strImages = this.getProductImages(dto, dtllist.getChangeSizeX(), dtllist.getChangeSizeY(), dtllist.getChangeSizeW(), dtllist.getChangeSizeH(), dtllist.getAngle(),
						dtllist.getScalePercent());
			} else {
				strImages = this.getProductImages(dto);
			}
			// 이미지 3:4 비율 적용
			if (dtllist.getImgThreeOnFour().equals("Y")) {
				strImages = this.setImgRatioChange(dto, strImages, shoppingMallDetailDto);
			}

			// Kept so that, after posting, the images can be deleted from the FTP server when the
			// goods keyword is "shop0319". excute resets this list for each product.
			imageDelete = strImages;
			for (int i = 0; i < strImages.size(); i++) {
				switch (i) {
				case 0:
					product11StReg.prdImage01 = strImages.get(i);
					break;
				case 1:
					product11StReg.prdImage02 = strImages.get(i);
					break;
				case 2:
					product11StReg.prdImage03 = strImages.get(i);
					break;
				case 3:
					product11StReg.prdImage04 = strImages.get(i);
					break;
				case 4:
					product11StReg.prdImage05 = strImages.get(i);
					break;
				// Only list positions 0 to 4 and 9 are mapped; images at positions 5 to 8 and
				// beyond 9 are dropped.
				case 9:
					product11StReg.prdImage10 = strImages.get(i);
					break;
				default:
					break;
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
			throw new Exception("데이터입력실패 : 이미지 입력시 오류가 발생하였습니다.");
		}
	}

	List<ShopOptionDto> shopOptionDtos = null;

	/**
	 * 11번가 옵션 SET
	 *
	 * @param product11StReg    11번가 상품 등록 Object
	 * @param dto               상품 기본 정보
	 * @param dtllist           11번가 상품 속성 정보
	 * @param resultMarketPrice 기본 판매가 계산 결과
	 */
	private void shopOption(final Product11StReg product11StReg, final ProductDTO dto, final shop11stAdditionalDto dtllist, final ResultMarketPrice resultMarketPrice) {

		this.shopOptionDtos = this.getProductOptions(dto);

		// With no options, the quantity is fixed at 999 and option selection is off.
		if (this.shopOptionDtos.size() != 0) {
			product11StReg.optSelectYn = "Y";
			product11StReg.txtColCnt = "1";

			// Uses the name of any one option as the column title, with ":" turned into "/". The
			// shown code does not choose which option's name is used.
			final String optionTypes = this.shopOptionDtos.stream().map(p -> p.getName().replace(":", "/")).findAny().orElseGet(() -> "");
			product11StReg.colTitle = this.DeleteEscapeChar(optionTypes);

			product11StReg.prdExposeClfCd = dtllist.getPrdexposeclfcd().equals("") ? "00" : dtllist.getPrdexposeclfcd();

			int idx = 1;
			for (final ShopOptionDto optionDto : this.shopOptionDtos) {
				if (optionDto.getCnt().equals("")) {
					optionDto.setCnt("0");
				}
				// 품절 표기된 옵션 중 재고가 0인 옵션은 제외
				if ((optionDto.getName().contains("품절") || optionDto.getOptspecdes().contains("품절")) && optionDto.getCnt().equals("0")) {
					continue;
				}

				Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
				if (dtllist.getDlvcstinstbasicd().equals("01") && dtllist.getFreedelivery().equals("T")) {
					if (dtllist.getExpprc() == 9999) {
						salePrice += Integer.parseInt(dto.getDelv_cost()); // 마진율 계산에 배송비 포함
					} else {
						salePrice += dtllist.getExpprc(); // 마진율 계산에 배송비 포함
					}
				}

				int amt = YDMAStringUtil.convertToInt(optionDto.getAmt());
				salePrice += amt;

				final int limit_price = YDMAStringUtil.convertToInt(optionDto.getLimit_price());

				ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
				if (salePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {// 소비자 판매가가 적으면 다시 한번 계산 한다.
					optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
				}
				// 옵션 추가금액은 옵션 판매가와 기본 판매가의 차액
				amt = Integer.parseInt(optionprice.getConsumer_if_sale_price()) - Integer.parseInt(resultMarketPrice.getConsumer_if_sale_price());

				final List<String> nameLst = Arrays.asList(optionDto.getOptspecdes().split(":"));

				String addOptionNm = "";
				// 접두사만 있는 경우
				if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
					if (nameLst.size() == 2) {
						addOptionNm = dtllist.getAddOptionL() + nameLst.get(0) + "/" + dtllist.getAddOptionL() + nameLst.get(1);
					} else {
						addOptionNm = dtllist.getAddOptionL() + nameLst.get(0);
					}
				} else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
					// 접두사 없고, 접미사 있는 경우
					if (nameLst.size() == 2) {
						addOptionNm = nameLst.get(0) + dtllist.getAddOptionR() + "/" + nameLst.get(1) + dtllist.getAddOptionR();
					} else {
						addOptionNm = nameLst.get(0) + dtllist.getAddOptionR();
					}
				} else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
					// 접두사 및 접미사 있는 경우
					if (nameLst.size() == 2) {
						addOptionNm = dtllist.getAddOptionL() + nameLst.get(0) + dtllist.getAddOptionR() + "/" + dtllist.getAddOptionL() + nameLst.get(1) + dtllist.getAddOptionR();
					} else {
						addOptionNm = dtllist.getAddOptionL() + nameLst.get(0) + dtllist.getAddOptionR();
					}
				}
				// 옵션값의 ":", "&" 문자 치환
				if (optionDto.getOptspecdes().contains(":")) {
					// replaceAll uses regular expressions, but ":" and "&" have no special meaning
					// there, so they are replaced literally.
					optionDto.setOptspecdes(optionDto.getOptspecdes().replaceAll(":", "/"));
				}

				if (optionDto.getOptspecdes().contains("&")) {
					optionDto.setOptspecdes(optionDto.getOptspecdes().replaceAll("&", " "));
				}
				final String optionValue = this.DeleteEscapeChar(optionDto.getOptspecdes());

				// After the ":" to "/" replacement above, the spec can no longer contain ":", so
				// this branch can't match. Every option is sent with a null seller stock code.
				if (optionDto.getOptspecdes().contains(":")) {
					product11StReg.setProductOption("Y", String.valueOf(amt), addOptionNm.equals("") ? optionValue : addOptionNm, optionDto.getCnt(),
							(idx == 1) ? optionDto.getOptcompanycd() : null);
				} else {
					product11StReg.setProductOption("Y", String.valueOf(amt), addOptionNm.equals("") ? optionValue : addOptionNm, optionDto.getCnt(), null);

				}

				idx++;
			}

		} else {
			product11StReg.optSelectYn = "N";
			product11StReg.prdSelQty = "999";
		}

	}

	/**
	 * 11번가 배송정보 및 교환/반품 SET
	 *
	 * @param product11StReg 11번가 상품 등록 Object
	 * @param dto            상품 기본 정보
	 * @param dtllist        11번가 상품 속성 정보
	 * @throws Exception
	 */
	private void shopDeliveryNExpress(final Product11StReg product11StReg, final ProductDTO dto, final shop11stAdditionalDto dtllist) throws Exception {
		try {
			if (this.isNotNullEmpty(dtllist.getDlvcnareacd())) {
				product11StReg.dlvCnAreaCd = dtllist.getDlvcnareacd();
			}
			if (this.isNotNullEmpty(dtllist.getDlvwycd())) {
				product11StReg.dlvWyCd = dtllist.getDlvwycd();
			}
			if (this.isNotNullEmpty(dtllist.getDlvetprscd())) {
				product11StReg.dlvEtprsCd = dtllist.getDlvetprscd();
			}
			if (this.isNotNullEmpty(dtllist.getDlvsendclosetmpltno())) {
				product11StReg.dlvSendCloseTmpltNo = dtllist.getDlvsendclosetmpltno();
			}

			// "00"이면 상품의 기본 배송정보를 사용
			if (dtllist.getDelivery().equals("00")) {

				// The "00" delivery mode takes its values from the product. Delivery type 2
				// switches to pay type 02 with info code 01; type 1 and other unknown types fall
				// back to basis 01.
				product11StReg.dlvCstPayTypCd = "01";

				if (dto.getDelv_type().equals("0") || dto.getDelv_type().equals("2")) {
					product11StReg.dlvCstInstBasiCd = "02";
					product11StReg.dlvCst1 = dto.getDelv_cost();

					if (dto.getDelv_type().equals("2")) {
						product11StReg.dlvCstPayTypCd = "02";
						product11StReg.dlvCstInfoCd = "01";
					}
				}
				// 수량별 배송인 경우 3구간까지 배송비를 나눠 설정
				else if (dto.getDelv_type().equals("3")) {

					product11StReg.dlvCstInstBasiCd = "04";
					final StringBuffer sbCost = new StringBuffer();
					final StringBuffer sbQty1 = new StringBuffer();
					final StringBuffer sbQty2 = new StringBuffer();
					sbQty1.append("1" + "^");
					for (int i = 1; i < 4; i++) {
						sbCost.append(Integer.parseInt(dto.getDelv_cost()) * i);
						sbCost.append((i < 3) ? "^" : "");
						// Start quantities for type "3" are 1, q+1, 2q+1, and end quantities are
						// q, 2q. With q=5 and cost 3000 this gives dlvCnt1 "1^6^11", dlvCnt2
						// "5^10" and dlvCst3 "3000^6000^9000".
						sbQty1.append((i < 3) ? Integer.parseInt(dto.getDelivery_qty()) * i + 1 : "");
						sbQty1.append((i < 2) ? "^" : "");
						sbQty2.append((i < 3) ? Integer.parseInt(dto.getDelivery_qty()) * i : "");
						sbQty2.append((i < 2) ? "^" : "");
					}

					product11StReg.dlvCst3 = sbCost.toString();
					product11StReg.dlvCnt1 = sbQty1.toString();// 시작수량
					product11StReg.dlvCnt2 = sbQty2.toString();// 완료수량
				} else {
					product11StReg.dlvCstInstBasiCd = "01";
				}

				final String delvtype = dto.getDelv_type().equals("0") ? "기본배송"
						: dto.getDelv_type().equals("1") ? "무료배송"
						: dto.getDelv_type().equals("2") ? "착불배송"
						: "수량별 배송";
				final long delvcost = delvtype.equals("무료배송") ? 0 : Integer.parseInt(dto.getDelv_cost());
				dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));

			} else {

				if (this.isNotNullEmpty(dtllist.getDlvcstinstbasicd())) {
					product11StReg.dlvCstInstBasiCd = dtllist.getDlvcstinstbasicd();// 배송비 타입
				}

				if (dtllist.getDlvcstinstbasicd().equals("02") || dtllist.getDlvcstinstbasicd().equals("03")) {
					// A dlvcst1 of "9999" takes the product's delivery cost, or the system default
					// when that cost is "0". The resolved cost is written back to dto.
					String boundTypeCust1 = "";// "9999"이면 상품 또는 환경설정의 기본 배송비 사용
					if (this.isNotNullEmpty(dtllist.getDlvcst1())) {
						if (dtllist.getDlvcst1().equals("9999")) {

							if (!dto.getDelv_cost().equals("0")) {
								boundTypeCust1 = dto.getDelv_cost();
							} else {
								final PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
								boundTypeCust1 = String.valueOf(systemconf.getDELIVERYCOST());
								dto.setDelv_cost(boundTypeCust1);
							}
						} else {
							boundTypeCust1 = dtllist.getDlvcst1();
							dto.setDelv_cost(boundTypeCust1);
						}
					}
					product11StReg.dlvCst1 = boundTypeCust1;

					// 선불 착불
					if (dtllist.getDlvcstinstbasicd().equals("02")) {
						if (this.isNotNullEmpty(dtllist.getDlvcstinfocd())) {
							// 00일때는 전송하지 않는다.
							if (!dtllist.getDlvcstinfocd().equals("00")) {
								product11StReg.dlvCstInfoCd = dtllist.getDlvcstinfocd();
							}
						}
					} else {
						if (this.isNotNullEmpty(dtllist.getPrdfrdlvbasiamt())) {
							product11StReg.PrdFrDlvBasiAmt = dtllist.getPrdfrdlvbasiamt();
						}
					}
				}
				// 수량별
				else if (dtllist.getDlvcstinstbasicd().equals("04")) {
					if ((this.isNotNullEmpty(dtllist.getDlvcst3()) && this.isNotNullEmpty(dtllist.getDlvcnt2()))) {

						String boundDlvCst = "";

						// The "9999" sentinel is read from dlvcst1 even in the quantity-based
						// branch, and the fallback otherwise uses dlvcst3.
						if (dtllist.getDlvcst1().equals("9999")) {
							if (!dto.getDelv_cost().equals("0")) {
								boundDlvCst = dto.getDelv_cost();
							} else {
								final PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();

								boundDlvCst = String.valueOf(systemconf.getDELIVERYCOST());
								dto.setDelv_cost(boundDlvCst);
							}
						} else {
							boundDlvCst = dtllist.getDlvcst3();
							dto.setDelv_cost(boundDlvCst);
						}

						final StringBuffer sbCost = new StringBuffer();
						final StringBuffer sbQty1 = new StringBuffer();// 시작
						final StringBuffer sbQty2 = new StringBuffer();// 완료
						sbQty1.append("1" + "^");
						for (int i = 1; i < 4; i++) {
							sbCost.append(Integer.parseInt(boundDlvCst) * i);
							sbCost.append((i < 3) ? "^" : "");
							// Start quantities here are 1, n, 2n and end quantities are n-1, 2n-1.
							// With n=5 this gives "1^5^10" and "4^9", with costs base, 2x base and
							// 3x base.
							sbQty1.append((i < 3) ? Integer.parseInt(dtllist.getDlvcnt2()) * i : "");
							sbQty1.append((i < 2) ? "^" : "");
							sbQty2.append((i < 3) ? Integer.parseInt(dtllist.getDlvcnt2()) * i - 1 : "");
							sbQty2.append((i < 2) ? "^" : "");
						}

						product11StReg.dlvCst3 = sbCost.toString();
						product11StReg.dlvCnt1 = sbQty1.toString();// 시작수량
						product11StReg.dlvCnt2 = sbQty2.toString();// 완료수량

					}

				}
				// 개당 배송비
				else if (dtllist.getDlvcstinstbasicd().equals("05")) {
					if (this.isNotNullEmpty(dtllist.getDlvcst4())) {

						String boundType4Cust1 = "";

						if (dtllist.getDlvcst1().equals("9999")) {
							if (!dto.getDelv_cost().equals("0")) {
								boundType4Cust1 = dto.getDelv_cost();
							} else {
								final PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
								boundType4Cust1 = String.valueOf(systemconf.getDELIVERYCOST());
								dto.setDelv_cost(boundType4Cust1);
							}
						} else {
							boundType4Cust1 = dtllist.getDlvcst4();
							dto.setDelv_cost(boundType4Cust1);
						}

						product11StReg.dlvCst4 = boundType4Cust1;
					}
				}

				if (this.isNotNullEmpty(dtllist.getBndldlvcnyn())) {
					product11StReg.bndlDlvCnYn = dtllist.getBndldlvcnyn();
				} else {
					// With no bundling setting, types 05 and 03 default to N and all others to Y.
					if (dtllist.getDlvcstinstbasicd().equals("05") || dtllist.getDlvcstinstbasicd().equals("03")) {
						product11StReg.bndlDlvCnYn = "N";
					} else {
						product11StReg.bndlDlvCnYn = "Y";
					}
				}

				if (this.isNotNullEmpty(dtllist.getDlvcstpaytypcd())) {
					product11StReg.dlvCstPayTypCd = dtllist.getDlvcstpaytypcd();
				}

				final String delvtype = dtllist.getDlvcstinstbasicd().equals("01") ? "무료배송"
						: dtllist.getDlvcstinstbasicd().equals("07") ? "판매자 조건부배송"
						: dtllist.getDlvcstinstbasicd().equals("08") ? "출고지 조건부배송"
						: dtllist.getDlvcstinstbasicd().equals("03") ? "조건부 배송"
						: dtllist.getDlvcstinstbasicd().equals("04") ? "수량별 배송"
						: dtllist.getDlvcstinstbasicd().equals("05") ? "개당 배송"
						: "유료배송";
				// The cost written into pack_code_str parses the branch's own dlvcst field. When
				// that field is empty, parseInt throws and the whole delivery step fails.
				final long delvcost = delvtype.equals("무료배송") ? 0
						: delvtype.equals("판매자 조건부배송") ? 0
						: delvtype.equals("출고지 조건부배송") ? 0
						: delvtype.equals("수량별 배송") ? Integer.parseInt(dtllist.getDlvcst3())
						: delvtype.equals("개당 배송") ? Integer.parseInt(dtllist.getDlvcst4())
						: Integer.parseInt(dtllist.getDlvcst1());
				dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
			}

			if (this.isNotNullEmpty(dtllist.getJejudlvcst())) {
				product11StReg.jejuDlvCst = dtllist.getJejudlvcst();
			}

			if (this.isNotNullEmpty(dtllist.getIslanddlvcst())) {
				product11StReg.islandDlvCst = dtllist.getIslanddlvcst();
			}

			if (this.isNotNullEmpty(dtllist.getAddrseqout())) {
				product11StReg.addrSeqOut = dtllist.getAddrseqout();
			}

			if (this.isNotNullEmpty(dtllist.getOutsideynout())) {

				product11StReg.outsideYnOut = dtllist.getOutsideynout();
			}

			if (this.isNotNullEmpty(dtllist.getAddseqoutmemno())) {
				product11StReg.addrSeqOutMemNo = dtllist.getAddseqoutmemno();
			}

			if (this.isNotNullEmpty(dtllist.getAddrseqin())) {
				product11StReg.addrSeqIn = dtllist.getAddrseqin();
			}

			if (this.isNotNullEmpty(dtllist.getOutsideynin())) {

				product11StReg.outsideYnIn = dtllist.getOutsideynin();
			}

			if (this.isNotNullEmpty(dtllist.getAddseqinmemno())) {
				product11StReg.addrSeqInMemNo = dtllist.getAddseqinmemno();
			}

			if (this.isNotNullEmpty(dtllist.getAbrdcndlvcst())) {
				product11StReg.abrdCnDlvCst = dtllist.getAbrdcndlvcst();
			}

			// 반품/교환 배송비
			String boundType4Cust1 = "";
			String boundTypeCust1Ex = "";

			if (this.isNotNullEmpty(dtllist.getRtngddlvcst())) {
				if (dtllist.getRtngddlvcst().equals("9999")) {
					if (!dto.getDelv_r_cost().equals("0")) {
						boundType4Cust1 = dto.getDelv_r_cost();
					} else {
						final PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
						boundType4Cust1 = String.valueOf(systemconf.getDELIVERYCOST());
						dto.setDelv_r_cost(boundType4Cust1);
					}
				} else {
					boundType4Cust1 = dtllist.getRtngddlvcst();
					dto.setDelv_r_cost(boundType4Cust1);
				}
			}
			product11StReg.rtngdDlvCst = boundType4Cust1;

			if (this.isNotNullEmpty(dtllist.getExchdlvcst())) {
				if (dtllist.getExchdlvcst().equals("9999")) {
					// 교환 배송비는 반품 배송비의 2배
					if (!dto.getDelv_r_cost().equals("0")) {
						// When the exchange fee is "9999", it is twice the return fee. The return
						// fee was already resolved above, so it can hold the system default that
						// was just stored.
						boundTypeCust1Ex = String.valueOf(Integer.parseInt(dto.getDelv_r_cost()) * 2);
					} else {
						final PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
						boundTypeCust1Ex = String.valueOf(systemconf.getDELIVERYCOST() * 2);
					}
				} else {
					boundTypeCust1Ex = dtllist.getExchdlvcst();
				}
			}
			product11StReg.exchDlvCst = boundTypeCust1Ex;

			if (this.isNotNullEmpty(dtllist.getAsdetail())) {
				product11StReg.asDetail = dtllist.getAsdetail();
			}

			if (this.isNotNullEmpty(dtllist.getRtngexchdetail())) {
				product11StReg.rtngExchDetail = dtllist.getRtngexchdetail();
			}

			if (this.isNotNullEmpty(dtllist.getDlvclf())) {
				product11StReg.dlvClf = dtllist.getDlvclf();
			}

			if (this.isNotNullEmpty(dtllist.getNtshortnm())) {
				product11StReg.ntShortNm = dtllist.getNtshortnm();
			}

			if (this.isNotNullEmpty(dtllist.getGlobaloutaddrseq())) {
				product11StReg.globalOutAddrSeq = dtllist.getGlobaloutaddrseq();
			}
		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 배송정보 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * 11번가 인증여부 SET
	 *
	 * @param product11StReg 11번가 상품 등록 Object
	 * @param dto            상품 기본 정보
	 * @param dtllist        11번가 상품 속성 정보
	 * @throws Exception
	 */
	private void shopCert(final Product11StReg product11StReg, final ProductDTO dto, final shop11stAdditionalDto dtllist) throws Exception {
		try {
			final List<String> cert = this.getCertNCategory(dto.getShopCid());

			// 카테고리 조회 결과가 있으면 카테고리 기준, 없으면 상품 인증유형 기준
			if (cert.size() > 0 && cert != null) {
				if (cert.get(0).equals("2")) {
					product11StReg.setProductCertGroup("", "", "");
					product11StReg.setProductCert("132", "상품상세설명 참조");
					product11StReg.setProductCert("134", "상품상세설명 참조");
					product11StReg.setProductCert("135", "상품상세설명 참조");
					product11StReg.setProductCert("136", "상품상세설명 참조");
				}
			} else if (dto.getCert_type().equals("1") || dto.getCert_type().equals("2")) {

				product11StReg.setProductCertGroup("", "", "");
				product11StReg.setProductCert("132", "상품상세설명 참조");
				product11StReg.setProductCert("134", "상품상세설명 참조");
				product11StReg.setProductCert("135", "상품상세설명 참조");
				product11StReg.setProductCert("136", "상품상세설명 참조");
			}

			// An empty medical block is always sent.
			product11StReg.setProductMedical("", "", "");

		} catch (final Exception e) {
			throw new Exception("데이터입력실패 : 인증여부 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * 11번가 카테고리 정보 조회
	 *
	 * @param cid 11번가 카테고리 번호
	 * @return 카테고리 정보 값 목록
	 * @throws Exception
	 */
	private List<String> getCertNCategory(final String cid) throws Exception {
		final GetMethod get = new GetMethod(String.format("https://api.11st.co.kr/rest/cateservice/category/%s", cid));

		final List<String> categoryValues = new ArrayList<>();

		final HttpClient httpclient = new HttpClient();
		try {
			httpclient.executeMethod(get);
			final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = null;

			try {
				// 응답 파싱 시 DOCTYPE(외부 엔티티)을 허용하지 않는다.
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				builder = factory.newDocumentBuilder();
				final Document doc = builder.parse(new InputSource(new StringReader(get.getResponseBodyAsString())));
				final Element ele = doc.getDocumentElement();
				final NodeList list = ele.getElementsByTagName("ns2:category");

				for (int i = 0; i < list.getLength(); i++) {
					final Node dataNode = list.item(i);
					final NodeList dataChildnodeList = dataNode.getChildNodes();
					for (int j = 0; j < dataChildnodeList.getLength(); j++) {
						final Node dataChilNode = dataChildnodeList.item(j);
						// Takes the first child text of every child of each ns2:category element.
						// Whitespace text nodes between elements are included, so the list
						// positions follow the response's layout.
						categoryValues.add(dataChilNode.getChildNodes().item(0).getTextContent());
					}
				}
				// Parse failures are printed and swallowed, so the caller gets an empty or partly
				// filled list and never sees an exception.
				return categoryValues;

			} catch (final Exception e) {
				e.printStackTrace();
			}
		} catch (final Exception e) {
			throw e;
		} finally {
			get.releaseConnection();
		}
		return categoryValues;
	}

	private void shopMobile(final Product11StReg product11StReg, final shop11stAdditionalDto dtllist) {
		product11StReg.contractCd = "";
		product11StReg.chargeCd = "";
		product11StReg.periodCd = "";
		product11StReg.phonePrc = "";
	}

	/**
	 * 11번가 할인 SET
	 *
	 * @param product11StReg 11번가 상품 등록 Object
	 * @param dtllist        11번가 상품 속성 정보
	 */
	private void shopDisCount(final Product11StReg product11StReg, final shop11stAdditionalDto dtllist) {

		// Each flag is copied as is. The Y-only detail fields are set only when the flag equals
		// "Y", and a null flag throws.
		product11StReg.cuponcheck = dtllist.getCuponcheck();
		if (dtllist.getCuponcheck().equals("Y")) {
			product11StReg.dscAmtPercnt = dtllist.getDscamtpercnt(); // 즉시 할인 금액
			product11StReg.cupnDscMthdCd = dtllist.getCupndscmthdcd(); // 할인 방법
			product11StReg.cupnIssEndDy = dtllist.getCupnlssenddy(); // 할인 종료 날짜
		}

		product11StReg.pay11YN = dtllist.getPay11yn(); // 11pay
		if (dtllist.getPay11yn().equals("Y")) {
			product11StReg.pay11Value = dtllist.getPay11value();
			product11StReg.pay11WyCd = dtllist.getPay11wycd();
		}

		// intFreeYN is left unset unless the flag is "Y".
		if (dtllist.getIntfreeyn().equals("Y")) {
			product11StReg.intFreeYN = dtllist.getIntfreeyn(); // 무이자
		}
		if (dtllist.getIntfreeyn().equals("Y")) {
			product11StReg.intfreeMonClfCd = dtllist.getIntfreemonclfcd();
		}
		product11StReg.pluYN = dtllist.getPluyn();
		if (dtllist.getPluyn().equals("Y")) {
			product11StReg.pluDscCd = dtllist.getPludsccd();
			product11StReg.pluDscBasis = dtllist.getPludscbasis();
			product11StReg.pluDscAmtPercnt = dtllist.getPludscamtpercnt();
			product11StReg.pluDscMthdCd = dtllist.getPludscmthdcd();
			product11StReg.pluUseLmtDyYn = dtllist.getPluuselmtdyyn();
			product11StReg.pluIssStartDy = dtllist.getPlulssstartdy();
			product11StReg.pluIssEndDy = dtllist.getPlulssenddy();
		}
		product11StReg.hopeShpYn = dtllist.getHopeshpyn(); // 희망배송일

		if (dtllist.getHopeshpyn().equals("Y")) {
			product11StReg.hopeShpPnt = dtllist.getHopeshpnt();
			product11StReg.hopeShpWyCd = dtllist.getHopeshpwycd();
		}
	}

	/**
	 * 11번가 상품 등록
	 *
	 * @param sendProdList ShopProductSendDto 상품 전송 필요 정보
	 * @return
	 * @throws Exception
	 */
	@Override
	public ShopProductSendDto excute(final ShopProductSendDto sendProdList) throws Exception {

		final List<ProductDTO> prodList = sendProdList.getShopProductDto();

		final shop11stAdditionalDto dtllist = (shop11stAdditionalDto) sendProdList.getProductAdditionDto();
		final ShoppingmallDTO shoppingMallDetailDto = sendProdList.getShoppingmallDTO();

		final WorkMngDto workMngDto = sendProdList.getWorkMngDto();

		final String uuid = sendProdList.getWorkgrp();

		// Stops right away when the work group is no longer queued, marking the master as W02.
		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02"); // 작업 중단.
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			return sendProdList;
		}

		int progress = workMngDto.getProgress_rate();
		// 상품별 응답 결과값
		final List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();

		final IShopCommonLogin shopLogin = new IShopCommonLogin() {
		};

		Map<String, String> cookie = new HashMap<>();
		try {
			cookie = shopLogin.loginCookie(shoppingMallDetailDto.getSHOPPINGID(), shoppingMallDetailDto.getPASSWORD(), shoppingMallDetailDto.getSHOPCD(), true, shoppingMallDetailDto.getAUTHKEY1());

			if (cookie.size() == 0) {
				throw new Exception("로그인을 실패하셨습니다.");
			}
		} catch (final Exception e) {
			// 로그인 실패 시 작업 오류 처리
			workMngDto.setWork_status("-1");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());

			// A login failure is recorded against the first detail row only; an empty detail list
			// throws here.
			final WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
			workMngDetailDto.setStatus("-1");
			workMngDetailDto.setMessage(e.getMessage());
			WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

			return sendProdList;
		}

		try {

			final String openApiKey = shoppingMallDetailDto.getAPIKEY();
			final PreferencesMallDTO dto1 = ShopCommonDao.get().getSystemConf();

			// The per-product progress step uses integer division. For example, 100/3 gives 33, so
			// the total reaches 99 rather than 100, and an empty product list throws
			// ArithmeticException.
			final int mod = dto1.getPROCCNT() / prodList.size();
			workMngDto.setWork_status("W06"); // 상품 등록중으로 작업변경
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());

			for (final ProductDTO dto : prodList) {

				imageDelete = new ArrayList<>();

				progress = progress + mod;
				workMngDto.setProgress_rate(progress);
				workMngDto.setWork_status("W08"); // 전송 중으로 작업

				// Subject 쓰레드 상태 변경 알림
				ShopWorkDataQueue.get().notifyObservers();

				// Detail rows are matched by company goods code. With no match the value is null,
				// and the next status access throws NullPointerException, which is caught as a
				// whole-batch failure.
				final WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream().filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);

				if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}

				// 이미 처리된 상품
				if (workMngDetailDto.getStatus().equals("W06")) {
					continue;
				}

				if (workMngDto.getWork_status().equals("W02")) {
					// 작업 취소
					return sendProdList;
				}

				// 상품 등록
				try {

					// 마켓에 이미 등록된 상품인지 체크
					final String ProdNo = ElevenstExitsProductCd.get().getisExistsProdNo(dto.getCompayny_goods_cd(), cookie);
					// A product already found on the market is counted as a failure and skipped
					// before any XML is built.
					if (!ProdNo.equals("")) {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						dto.setResult_code("-1");
						dto.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
						WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
						continue;
					}

					final Product11StReg product11StReg = new Product11StReg();

					this.itemSetting(product11StReg, dto, dtllist, shoppingMallDetailDto);

					final ResultClientMessage result = product11StReg.post(openApiKey);

					if (dto.getGoods_keyword().equals("shop0319")) {
						this.deleteFTPServer(imageDelete);
					}

					// Result codes 200 and 210 are treated as success; anything else fails this
					// product but continues with the rest.
					if (result.resultCode.equals("200") || result.resultCode.equals("210")) {
						dto.setResult_code("1");
						workMngDetailDto.setStatus("W06");
						workMngDetailDto.setMessage(result.message);
						dto.setShopprodno(result.productNo); // 쇼핑사 제품 번호 세팅
						dto.setResult_text(result.message);

						// 전송 성공 시에만
						sendProdList.setShopProductDto(Arrays.asList(dto));
						WorkMngDao.get().saveProductIn(sendProdList);

						final String theXml = product11StReg.getXml().toString();

						WorkMngDao.get().saveProdLog(dto, theXml);

					} else {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(result.message);
						dto.setResult_code("-1");
						dto.setResult_text(result.message);
					}
				} catch (final Exception e) {
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(e.getMessage());
					dto.setResult_code("-1");
					dto.setResult_text(e.getMessage());
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}

				// 전송한 값에 대해서
				WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

			}
			workMngDto.setWork_status(workMngDetailDtos.stream().anyMatch(d -> "-1".equals(d.getStatus())) ? "-1" : "W06");
			return sendProdList;
		} catch (final Exception e1) {
			workMngDto.setWork_status("-1");
			return sendProdList;
		} finally {
			// Always saves the master status, including after an early return or an exception.
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
		}
	}

	/**
	 * 11번가 상품 등록 응답 파싱
	 *
	 * @param responseData
	 * @param prodcd
	 * @param dto
	 * @param shopinfo
	 * @return
	 * @throws Exception
	 */
	public ProductDTO getResponseProduct11st(final String responseData, final String prodcd, final ProductDTO dto, final String shopinfo) throws Exception {
		return YDWMXmlManager.parseResponseProductInsert11st(responseData, prodcd, dto, shopinfo);
	}

	/**
	 * 날짜 간 거리계산
	 *
	 * @param dateCode 판매마감코드 11번가
	 * @return 날짜(달력상 실제 날짜)
	 */
	public String get11stCalcDate(final String dateCode) {
		String result = "";
		final String startDate = YDMATimeUtil.getCurrentDateScheduler();
		final String[] calcValue = dateCode.split(":");

		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date;

		try {
			date = simpleDateFormat.parse(startDate);
			final Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// Adds the number before ":" in the sale-period code to today as days. For example,
			// "30:..." on 2024-01-01 gives 2024-01-31. On a parse failure it returns "".
			calendar.add(Calendar.DATE, Integer.parseInt(calcValue[0]));
			result = simpleDateFormat.format(calendar.getTime());
		} catch (final Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	public ShopProductSendDto complate(final ShopProductSendDto prodList) throws Exception {

		// Always returns null.
		return null;
	}

	// 옵션값에서 "|" 문자 제거
	private String DeleteEscapeChar(final String str) {
		// Only "|" is handled, so any other character passes through unchanged.
		String[] StrSrc;
		String[] StrTar;
		StrSrc = new String[1];
		StrTar = new String[1];
		StrSrc[0] = "|";

		StrTar[0] = "\\|";

		for (int i = 0; i < StrSrc.length; i++) {

			if (str.contains(StrSrc[i])) {
				// Removes every "|". The pattern is escaped because "|" is a regex operator.
				return str.replaceAll(StrTar[i], "");
			}
		}
		return str;
	}
}
