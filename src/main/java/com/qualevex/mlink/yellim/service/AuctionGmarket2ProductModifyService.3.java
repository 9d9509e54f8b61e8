package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess
{
	private static class SiteSellerId {
		private String key;

		private String value;
	}

	private abstract static class SYIStep1
	{
		private String RegMarketType;

		private List<SiteSellerId> SiteSellerId;

		private String CatalogId;

		private String CatalogName;

		private String CatalogLowestPrice;

		private String SellType;

		private String GoodsType;

		private List<SiteCategoryCode> SiteCategoryCode;

		private List<SiteGoodsClassList> SiteGoodsClassList = new ArrayList<>();

		private String MakerId;

		private String MakerName;

		private String UserDefineMakerName;

		private String BrandId;

		private String BrandName;

		private String UserDefineBrandName;

		private String GmktShopKind1;

		private String GmktShopKind2;

		private String GmktShopKind3;

		private String StatusCode;

		private boolean IsTPLGoods;

		private String AdminRestrict;

		private SiteSellerAdjustCommissionPrice SiteSellerAdjustCommissionPrice;

		private CatalogInfo CatalogInfo;
	}

	private static class SkuList
	{
	}

	private static class EpinCodeList
	{
	}

	private static class SdAttrMatchingList
	{
	}

	private static class SdBasicAttrMatching
	{

		private String SalesUnit;

		private boolean SalesUnitSpecified;

		private String EaPerBox;

		private boolean EaPerBoxSpecified;

		private String EaPerPack;

		private boolean EaPerPackSpecified;

		private String TotalEa;

		private boolean TotalEaSpecified;

		private String TotalUnitAmount;

		private boolean TotalUnitAmountSpecified;

		private String UnitAttrSeq;

		private boolean UnitAttrSeqSpecified;

		private String UnitAttrValueSeq;

		private boolean UnitAttrValueSeqSpecified;
	}

	private abstract static class SdInfo
	{

		private String SdBrandName;

		private String SdMakerId;

		private String SdMakerName;

		private String SdBrandId;

		private String SdProductBrandId;

		private String SdProductBrandName;

		private List<String> EpinCodeList;

		private List<String> SdAttrMatchingList;

        private String EpinCreateReqBarcode;

        private String EpinCreateReqModelName;
        private String EpinCreateReqModelNo;
	}

	/**
	 * Jackson writes the fields in this order. SdInfo_Model also hides every SdBasicAttrMatching
	 * field listed below, so it serialises as an empty object, while SdInfo_OrgModel sends them
	 * all.
	 */
	@JsonPropertyOrder({ "SdCategoryCode", "SdBrandName", "SdMakerId", "SdMakerName",
	"SdBrandId", "SdProductBrandId", "SdProductBrandName", "EpinCodeList", "SdAttrMatchingList", "SdBasicAttrMatching", "EpinCreateReqBarcode", "EpinCreateReqModelName", "EpinCreateReqModelNo" })
	private static class SdInfo_Model extends SdInfo
	{
		private String SdCategoryCode;

		@JsonIgnoreProperties(value = { "SalesUnit", "SalesUnitSpecified", "EaPerBox", "EaPerBoxSpecified", "EaPerPack", "EaPerPackSpecified", "TotalEa", "TotalEaSpecified", "TotalUnitAmount", "TotalUnitAmountSpecified", "UnitAttrSeq", "UnitAttrSeqSpecified", "UnitAttrValueSeq",
				"UnitAttrValueSeqSpecified", "EpinCreateReqModelNo", "EpinCreateReqBarcode", "EpinCreateReqModelName" })
		private SdBasicAttrMatching SdBasicAttrMatching;
	}

	@JsonPropertyOrder({ "SdCategoryCode", "SdBrandName", "SdMakerId", "SdMakerName",
	"SdBrandId", "SdProductBrandId", "SdProductBrandName", "EpinCodeList", "SdAttrMatchingList", "SdBasicAttrMatching", "EpinCreateReqBarcode", "EpinCreateReqModelName", "EpinCreateReqModelNo" })
	private static class SdInfo_OrgModel extends SdInfo
	{
		private String SdCategoryCode;

		private SdBasicAttrMatching SdBasicAttrMatching;
	}
	
	/**
	 * Jackson reads fields directly and ignores getters and setters, so the capitalised field
	 * names become the JSON keys exactly as written.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static class Model
	{
		
		private String GoodsNo;
		
		private String SiteGoodsNo;

		private String IsIacSellingStatus;

		private boolean IsIacSellingStatusSpecified;

		private String CommandType;

		private boolean IsLeaseAllowedInIac;

		private String CallFrom;

		private SYIStep1 SYIStep1 = new SYIStepModel_1();

		private SYIStep2 SYIStep2 = new SYIStepModel_2();

		private SYIStep3 SYIStep3 = new SYIStep3();

		private boolean IsSingleGoods;

		private String SiteGoodsNoIac;

		private String SiteGoodsNoGmkt;

		private String GoodsKind;

		private String BarCode;

		private boolean IsSiteDisplayIac;

		private boolean IsSiteDisplayGmkt;

		private String SellingStatusIac;

		private String SellingStatusGmkt;

		private String MasterId;

		private String LoginId;

		private boolean IsDeleteGroup;

		private String EditorUseYn;

		/**
		 * Model uses SdInfo_Model by default, so SdBasicAttrMatching fields are left out of the
		 * model payload.
		 */
		private SdInfo SdInfo = new SdInfo_Model();

		private String BuyableQuantityMappingType;

		private boolean IsIacConvertToSingleGoods;

		private boolean IsGmktConvertToSingleGoods;

		private String AdminId;
	}

	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	public static final class AutionProductReg
	{

		private Model model = new Model();

		private OrgModel orgModel = new OrgModel();
	}
	
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private class Option
	{

		List<OptTextList> OptTextList = new ArrayList<OptTextList>();

		private OptSel OptSel = new OptSel();

		private String OptAdd;

		private int OptQty;

		private int OptQtySiteStockNo;

		private int OptAddQty;

		private boolean OptSelUseIs;

		private boolean OptTextUseIs;

		private boolean OptAddUseIs;

		private boolean IsUseCommonGoods;

		private String CommonGoodsNo;

		private boolean NotModified;

		private int OptVerType;
	}

	private class OptTextList
	{
	}

	private class OptSel
	{

		private ObjOptInfo ObjOptInfo = new ObjOptInfo();

		List<StockList> StockList = new ArrayList<StockList>();

		private String Calculation;

		private int OptSelType = 1;

		private int OptRepImageLevel = 0;

		private int OptDetailImageLevel = 0;

		private boolean StockMngIs = true;

		private int SortOrder = 1;
	}

	private class ObjOptInfo
	{

		private int ObjOptNo1 = 0;

		private int ObjOptNo2 = 0;

		private int ObjOptNo3 = 0;

		private int ObjOptNo4 = 0;

		private int ObjOptNo5 = 0;

		private String ObjOptClaseNm1 = "";

		private String ObjOptClaseNm2 = "";

		private String ObjOptClaseNm3 = "";

		private String ObjOptClaseNm4 = "";

		private String ObjOptClaseNm5 = "";

		private String EngObjOptClaseNm1 = "";

		private String EngObjOptClaseNm2 = "";

		private String EngObjOptClaseNm3 = "";

		private String EngObjOptClaseNm4 = "";

		private String EngObjOptClaseNm5 = "";

		private String ChnObjOptClaseNm1 = "";

		private String ChnObjOptClaseNm2 = "";

		private String ChnObjOptClaseNm3 = "";

		private String ChnObjOptClaseNm4 = "";

		private String ChnObjOptClaseNm5 = "";

		private String JpnObjOptClaseNm1 = "";

		private String JpnObjOptClaseNm2 = "";

		private String JpnObjOptClaseNm3 = "";

		private String JpnObjOptClaseNm4 = "";

		private String JpnObjOptClaseNm5 = "";
	}

	private class StockList
	{

		private int SiteStockNo = 0;

		private String Text1 = "";

		private String Text1En = "";

		private String Text1Chn = "";

		private String Text1Jpn = "";

		private String Text2 = "";

		private String Text2En = "";

		private String Text2Chn = "";

		private String Text2Jpn = "";

		private String Text3 = "";

		private String Text3En = "";

		private String Text3Chn = "";

		private String Text3Jpn = "";

		private int ObjOptClaseEssenNo1 = 0;

		private int ObjOptClaseEssenNo2 = 0;

		private int ObjOptClaseEssenNo3 = 0;

		private int Qty; // 재고수량

		private int Price;

		private boolean SoldOutIs = false;

		private boolean DisplayIs = true;

		private String RepImageUrl = "";

		private int DetailImageMasterSeq = 0;

		private String DetailImageUseIs = "N";

		private String ManageCode = "";

		private List<SkuList> SkuList = new ArrayList<>();

		private int ChangeType = 1;
	}

	private class Delivery
	{

		private int DeliveryFeeType;

		private int DeliveryFeeSubType = 0;

		private int FeeAmnt = 0;

		private boolean PrepayIs = false;

		private boolean CodIs = false;

		private int JejuAddDeliveryFee = 0;

		private int BackwoodsAddDeliveryFee = 0;

		private String ShipmentPlaceNo;

		private List<DetailList> DetailList = new ArrayList<>();
	}

	private class DetailList
	{

		private String DeliveryFeeTemplateNo;

		private String Condition;

		private String FeeAmnt;
	}

	/**
	 * Holds the values one modify run carries between steps. Only custno is set here, taken from
	 * the search result.
	 */
	class Modify
	{

		private String goodno;
		private String dispEndDate;
		private String goodsName;
		private String sellPrice;
		private String stockQty;
		
		private String sitecategory;
		private String custno;
		
		public String getCustno() {
			return custno;
		}

		public void setCustno(String custno) {
			this.custno = custno;
		}

		public String getSitecategory() {
			return sitecategory;
		}

		public void setSitecategory(String sitecategory) {
			this.sitecategory = sitecategory;
		}

		public String getGoodno() {
			return goodno;
		}

		public void setGoodno(String goodno) {
			this.goodno = goodno;
		}

		public String getDispEndDate() {
			return dispEndDate;
		}

		public void setDispEndDate(String dispEndDate) {
			this.dispEndDate = dispEndDate;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public String getSellPrice() {
			return sellPrice;
		}

		public void setSellPrice(String sellPrice) {
			this.sellPrice = sellPrice;
		}

		public String getStockQty() {
			return stockQty;
		}

		public void setStockQty(String stockQty) {
			this.stockQty = stockQty;
		}
	}

	/**
	 * Returns false only when the product could not be marked sold out or deleted. The exact
	 * outcome is also left in prodInfo's result code and text.
	 */
	private boolean setProductStop(String status, ShoppingmallDTO shopInfo, ProductDTO prodInfo, ShopProductAdditionDto dtllist, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookie) throws Exception
	{
		boolean result = true;
		String workCode = shopProductSendDto.getWorkMngDto().getWorkcd();
		// Site code "1" goes with shop code shop00671 and "2" with every other shop code; the same
		// split picks the seller-id header and the SiteSellerId slot in the other methods.
		String site = shopInfo.getSHOPCD().equals("shop00671")?"1":"2";
		
		if (workCode.equals("500"))
		{
			Modify dto = productSoldOut(shopInfo, prodInfo, site, loginCookie);
			
			// productSoldOut reports its outcome through prodInfo's result code rather than its
			// return value, so this check must come after the call. "1" means every part of the
			// sell-status change returned resultCode 0.
			if (prodInfo.getResult_code().equals("1")) {
				result = productDelete(shopInfo, prodInfo, site, loginCookie, dto);
			} else {
				// When the sell-status call fails only because the listing already has the
				// requested status, the delete still goes ahead, so re-running work code 500 on an
				// already stopped item is not treated as an error.
				if (prodInfo.getResult_text().equals("동일한 상태로의 변경입니다.")) {
					result = productDelete(shopInfo, prodInfo, site, loginCookie, dto);
				} else {
					result = false;
				}
			}
		} else if (workCode.equals("600") || workCode.equals("200"))
		{
			Modify dto = productSoldOut(shopInfo, prodInfo, site, loginCookie);
			
			if (prodInfo.getResult_code().equals("1")) {
				result = productDelete(shopInfo, prodInfo, site, loginCookie, dto);
			} else {
				result = false;
			}
		}
		
		return result;
	}

	private boolean productDelete(ShoppingmallDTO shopInfo, ProductDTO shopProductDto, String site, Map<String, String> cookies, Modify dto) throws Exception
	{
		try
		{
			// dto.getCustno() is the goods number found by productSoldOut. If that search found
			// nothing it is null and the URL ends in "null".
			Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/"+dto.getCustno()).cookies(cookies)
					.header("Origin", "https://item.esmplus.com").header("Connection", "keep-alive")
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://item.esmplus.com/goods/list").method(Connection.Method.DELETE).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();

			String body = rs.body();
			YDMAStringUtil.Print(body);
			
			JsonParser jsonparser = new JsonParser(); 
			JsonObject jsonobject = (JsonObject)jsonparser.parse(body);

			// A resultCode of 0 is the only success. Because HTTP errors are ignored, a non-JSON
			// error page makes the parse or the cast fail and throws instead of returning false.
			int resultCode = jsonobject.get("resultCode").getAsInt();

			if (resultCode == 0)
			{
				shopProductDto.setResult_code("1");
				return true;
			}
			
			shopProductDto.setResult_code("-1");
			return false;
			
		} catch (Exception e)
		{
			e.printStackTrace();
			// Every failure, including parse errors, is rethrown wrapped so callers see an
			// exception rather than a false result. The result code may stay unset in that case.
			throw new Exception(e);
		}
		
	}

	/**
	 * Looks up the marketplace goods number for the shop product, then switches off selling for
	 * it. The result is written into shopProductDto. The returned Modify carries the goods number
	 * (custno) for the delete step, even on failure.
	 */
	private Modify productSoldOut(ShoppingmallDTO shoppingMallDetailDto, ProductDTO shopProductDto, String site, Map<String, String> cookies) throws Exception {

		Modify dto = new Modify();

		try
		{
			// The shop product number is joined straight into the JSON text without escaping, so a
			// value containing a quote or backslash would produce an invalid body. Up to 500
			// matches are requested in one page.
			String json1 = "{\"query\":{\"goodsIds\":\"" + shopProductDto.getShopprodno()
					+ "\",\"keyword\":\"\",\"sellStatus\":[],\"category\":{},\"registrationDate\":{},\"shipping\":{},\"additionalService\":[]},\"pageIndex\":1,\"pageSize\":500,\"sortField\":0,\"sortOrder\":1}";

			Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/search").cookies(cookies).userAgent(
					"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.requestBody(json1).method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).execute();

			String body = rs.body();

			JsonParser jsonparser = new JsonParser(); 
			JsonObject jsonobject = (JsonObject)jsonparser.parse(body);

			JsonArray itemsArray = jsonobject.getAsJsonObject("data").getAsJsonArray("items");

			String goodsNo = "";

			// If several items match, each one overwrites goodsNo, so only the last item's number
			// is used for both the PUT and the later delete.
			for (JsonElement item : itemsArray) 
			{
				JsonObject itemObject = item.getAsJsonObject();

				goodsNo = itemObject.get("goodsNo").getAsString();

				dto.setCustno(goodsNo);
			}

			// goodsNo stays empty only when the search returned no items. Then the sell-status PUT
			// is skipped, the result is marked "-1" and the search's message is kept. The returned
			// Modify has no custno, so a later delete would target the bare goods URL.
			if (goodsNo.equals(""))
			{
				shopProductDto.setResult_code("-1");
				shopProductDto.setResult_text(jsonobject.get("message").getAsString());
				return dto;
			}

			String header = "";
			// The seller-id header name has to match the site. Shop code shop00671 sends
			// x-a-seller-id and all others send x-g-seller-id, both holding the shop user id.
			if (shopProductDto.getShopcd().equals("shop00671")) {
				header = "x-a-seller-id";
			} else {
				header = "x-g-seller-id";
			}

			// This body always sets only the "iac" flag to false, whatever the site. The reply is
			// still read for both the gmkt and iac parts.
			String json2 = "{\"isSell\":{\"iac\":false}}";

			rs = Jsoup.connect("https://item.esmplus.com/api/ea/goods/"+goodsNo+"/sellStatus").cookies(cookies)
					.header("Connection", "keep-alive").header("Content-Type", "application/json;charset=UTF-8")
					.header(header, shopProductDto.getSHOP_USERID())
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://item.esmplus.com/goods/list")
					.requestBody(json2).method(Connection.Method.PUT)
					.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

			body = rs.body();
			YDMAStringUtil.Print(body);
			jsonparser = new JsonParser(); 
			jsonobject = (JsonObject)jsonparser.parse(body);

			int resultCode = jsonobject.get("resultCode").getAsInt();
			String message = jsonobject.get("message").getAsString();

			JsonObject dataObject = jsonobject.getAsJsonObject("data");

			JsonObject gmktObject = dataObject.getAsJsonObject("gmkt");
			int gmktResultCode = gmktObject.get("resultCode").getAsInt();
			String gmktMessage = gmktObject.get("message").getAsString();

			JsonObject iacObject = dataObject.getAsJsonObject("iac");
			int iacResultCode = iacObject.get("resultCode").getAsInt();
			String iacMessage = iacObject.get("message").getAsString();

			// Success needs the top-level result and both per-site results to be 0. On failure the
			// top-level message is preferred, and the site's own message is used only when it is
			// empty. Missing "data", "gmkt" or "iac" objects throw and end up as the wrapped
			// exception below.
			if (resultCode == 0 && gmktResultCode == 0 && iacResultCode == 0)
			{
				shopProductDto.setResult_code("1");
				return dto;
			}
			else
			{
				shopProductDto.setResult_code("-1");
				
				if (shopProductDto.getShopcd().equals("shop00671")) {
					shopProductDto.setResult_text(message.equals("")?iacMessage:message);
					return dto;
				} else {
					shopProductDto.setResult_text(message.equals("")?gmktMessage:message);
					return dto;
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			throw new Exception(e);
		}
	}

	private void setProductRefresh(String status, ShoppingMallDetailDto shoppingMallDetailDto, ProductDTO shopProductDto, ShopProductAdditionDto dtllist) {
	}

	/**
	 * Fills model.SYIStep1 with the market type and always exactly two SiteSellerId entries, keys
	 * "1" and "2". Only the entry for this shop's site holds the shopping id and the other gets an
	 * empty value.
	 */
	private String setShopid(ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto, AutionProductReg auReg) throws Exception {
		String regMarket = "";

		try
		{
			regMarket = dto.getShopcd().equals("shop00671") ? "1" : "2";

			auReg.model.SYIStep1.RegMarketType = regMarket;
			auReg.model.SYIStep1.SiteSellerId = new ArrayList<>();

			if (dto.getShopcd().equals("shop00671"))
			{
				SiteSellerId sellerid = new SiteSellerId();
				sellerid.key = "1";
				sellerid.value = shoppingMallDetailDto.getSHOPPINGID();
				auReg.model.SYIStep1.SiteSellerId.add(sellerid);

				sellerid = new SiteSellerId();
				sellerid.key = "2";
				sellerid.value = "";
				auReg.model.SYIStep1.SiteSellerId.add(sellerid);
			}
			else
			{
				SiteSellerId sellerid = new SiteSellerId();
				sellerid.key = "1";
				sellerid.value = "";
				auReg.model.SYIStep1.SiteSellerId.add(sellerid);

				sellerid = new SiteSellerId();
				sellerid.key = "2";
				sellerid.value = shoppingMallDetailDto.getSHOPPINGID();
				auReg.model.SYIStep1.SiteSellerId.add(sellerid);
			}
		} catch (Exception e)
		{
			// The original cause is dropped. Any failure, such as a null shop code, surfaces only
			// as this fixed message.
			throw new Exception("마켓설정시 오류가 발생하였습니다.");
		}
		return regMarket;
	}

	/**
	 * Unlike setShopid, this fills orgModel with a single SiteSellerId entry, only for this shop's
	 * own site key.
	 */
	private String setShopid1(ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto, AutionProductReg auReg)
			throws Exception
	{
		String regMarket = "";
		try
		{
			regMarket = dto.getShopcd().equals("shop00671") ? "1" : "2";

			auReg.orgModel.SYIStep1.RegMarketType = regMarket;
			auReg.orgModel.SYIStep1.SiteSellerId = new ArrayList<>();

			if (dto.getShopcd().equals("shop00671"))
			{
				SiteSellerId sellerid = new SiteSellerId();

				sellerid.key = "1";
				sellerid.value = shoppingMallDetailDto.getSHOPPINGID();

				auReg.orgModel.SYIStep1.SiteSellerId.add(sellerid);
			}
			else
			{
				SiteSellerId sellerid = new SiteSellerId();

				sellerid.key = "2";
				sellerid.value = shoppingMallDetailDto.getSHOPPINGID();

				auReg.orgModel.SYIStep1.SiteSellerId.add(sellerid);
			}

		}catch(Exception e)
		{
			throw new Exception("마켓설정시 오류가 발생하였습니다.");
		}

		return regMarket;
	}
}
