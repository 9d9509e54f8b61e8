package com.qualevex.mlink.yellim.shop.data.ssgmarket;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.common.IShopProductCategory;
import com.qualevex.mlink.yellim.shop.common.ProductCategoryService;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopSSGAdditionDto;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * [쓱] 상품수정 클래스
 *
 * <ul>
 * <li>패키지명 : com.qualevex.mlink.yellim.shop.data.ssgmarket</li>
 * <li>파일명 : SSGProductModifyService.java</li>
 * </ul>
 *
 */
public class SSGProductModifyService extends IProductModifyStatusApi{

	@Override
	public boolean deleteProduct(ProductDTO shopProductDto) throws Exception {
		return false;
	}

	public static class ProductupdateItemBasic{

		private Om_updateItemBase om_updateItemBase;

		public Om_updateItemBase getOm_updateItemBase() {
			return om_updateItemBase;
		}
		public void setOm_updateItemBase(Om_updateItemBase om_updateItemBase) {
			this.om_updateItemBase = om_updateItemBase;
		}
		private static class Om_updateItemBase {
			private ItemBasic itemBasic;

			public ItemBasic getItemBasic() {
				return itemBasic;
			}
			public void setItemBasic(ItemBasic itemBasic) {
				this.itemBasic = itemBasic;
			}
			private static class ItemBasic {

				private String itemId;
				private String itemNm;
				List<MtlglItemNms> mtlglItemNms;
				private String stdCtgId;
				private String brandId;
				private String mdlNm;
				private String itemChrctDivCd;
				private String itemChrctDtlCd;
				private String exusItemDivCd;
				private String exusItemDtlCd;
				private String adultItemTypeCd;
				private String itemStatTypeCd;
				private String itemSellWayCd;
				private String palimpItemYn;
				private String giftPsblYn;
				private String whinNotiYn;
				private String asMemoCntt;
				private String asTelno;
				private String itemSrchwdNm;
				private String minOnetOrdPsblQty;
				private String maxOnetOrdPsblQty;
				private String max1dyOrdPsblQty;

				public String getItemId() {
					return itemId;
				}
				public void setItemId(String itemId) {
					this.itemId = itemId;
				}
				public String getItemNm() {
					return itemNm;
				}
				public void setItemNm(String itemNm) {
					this.itemNm = itemNm;
				}
				public List<MtlglItemNms> getMtlglItemNms() {
					return mtlglItemNms;
				}
				public void setMtlglItemNms(List<MtlglItemNms> mtlglItemNms) {
					this.mtlglItemNms = mtlglItemNms;
				}
				public String getStdCtgId() {
					return stdCtgId;
				}
				public void setStdCtgId(String stdCtgId) {
					this.stdCtgId = stdCtgId;
				}
				public String getBrandId() {
					return brandId;
				}
				public void setBrandId(String brandId) {
					this.brandId = brandId;
				}
				public String getMdlNm() {
					return mdlNm;
				}
				public void setMdlNm(String mdlNm) {
					this.mdlNm = mdlNm;
				}
				public String getItemChrctDivCd() {
					return itemChrctDivCd;
				}
				public void setItemChrctDivCd(String itemChrctDivCd) {
					this.itemChrctDivCd = itemChrctDivCd;
				}
				public String getItemChrctDtlCd() {
					return itemChrctDtlCd;
				}
				public void setItemChrctDtlCd(String itemChrctDtlCd) {
					this.itemChrctDtlCd = itemChrctDtlCd;
				}
				public String getExusItemDivCd() {
					return exusItemDivCd;
				}
				public void setExusItemDivCd(String exusItemDivCd) {
					this.exusItemDivCd = exusItemDivCd;
				}
				public String getExusItemDtlCd() {
					return exusItemDtlCd;
				}
				public void setExusItemDtlCd(String exusItemDtlCd) {
					this.exusItemDtlCd = exusItemDtlCd;
				}
				public String getAdultItemTypeCd() {
					return adultItemTypeCd;
				}
				public void setAdultItemTypeCd(String adultItemTypeCd) {
					this.adultItemTypeCd = adultItemTypeCd;
				}
				public String getItemStatTypeCd() {
					return itemStatTypeCd;
				}
				public void setItemStatTypeCd(String itemStatTypeCd) {
					this.itemStatTypeCd = itemStatTypeCd;
				}
				public String getItemSellWayCd() {
					return itemSellWayCd;
				}
				public void setItemSellWayCd(String itemSellWayCd) {
					this.itemSellWayCd = itemSellWayCd;
				}
				public String getPalimpItemYn() {
					return palimpItemYn;
				}
				public void setPalimpItemYn(String palimpItemYn) {
					this.palimpItemYn = palimpItemYn;
				}
				public String getGiftPsblYn() {
					return giftPsblYn;
				}
				public void setGiftPsblYn(String giftPsblYn) {
					this.giftPsblYn = giftPsblYn;
				}
				public String getWhinNotiYn() {
					return whinNotiYn;
				}
				public void setWhinNotiYn(String whinNotiYn) {
					this.whinNotiYn = whinNotiYn;
				}
				public String getAsMemoCntt() {
					return asMemoCntt;
				}
				public void setAsMemoCntt(String asMemoCntt) {
					this.asMemoCntt = asMemoCntt;
				}
				public String getAsTelno() {
					return asTelno;
				}
				public void setAsTelno(String asTelno) {
					this.asTelno = asTelno;
				}
				public String getItemSrchwdNm() {
					return itemSrchwdNm;
				}
				public void setItemSrchwdNm(String itemSrchwdNm) {
					this.itemSrchwdNm = itemSrchwdNm;
				}
				public String getMinOnetOrdPsblQty() {
					return minOnetOrdPsblQty;
				}
				public void setMinOnetOrdPsblQty(String minOnetOrdPsblQty) {
					this.minOnetOrdPsblQty = minOnetOrdPsblQty;
				}
				public String getMaxOnetOrdPsblQty() {
					return maxOnetOrdPsblQty;
				}
				public void setMaxOnetOrdPsblQty(String maxOnetOrdPsblQty) {
					this.maxOnetOrdPsblQty = maxOnetOrdPsblQty;
				}
				public String getMax1dyOrdPsblQty() {
					return max1dyOrdPsblQty;
				}
				public void setMax1dyOrdPsblQty(String max1dyOrdPsblQty) {
					this.max1dyOrdPsblQty = max1dyOrdPsblQty;
				}

				private static class MtlglItemNms {
					private MtlglItemNm mtlglItemNm;

					public MtlglItemNm getMtlglItemNm() {
						return mtlglItemNm;
					}
					public void setMtlglItemNm(MtlglItemNm mtlglItemNm) {
						this.mtlglItemNm = mtlglItemNm;
					}

					private static class MtlglItemNm {
						private String langDivCd;
						private String mtlglItemNm;

						public String getLangDivCd() {
							return langDivCd;
						}
						public void setLangDivCd(String langDivCd) {
							this.langDivCd = langDivCd;
						}
						public String getMtlglItemNm() {
							return mtlglItemNm;
						}
						public void setMtlglItemNm(String mtlglItemNm) {
							this.mtlglItemNm = mtlglItemNm;
						}
					}
				}
			}
		}
	}

	/**
	 * 상품명 입력
	 * @param productDto
	 * @param dtllist
	 * @param itemBasic
	 * @throws Exception
	 */

	private  void Basic(ProductDTO productDto, ShopSSGAdditionDto dtllist, ProductupdateItemBasic.Om_updateItemBase.ItemBasic itemBasic) throws Exception{

		try {
			String productname = "";

			switch (dtllist.getProdoutput()) {
				case "1" :
					productname = productDto.getGoods_nm();
					break;
				case "2" :
					productname = productDto.getModel_nm();
					break;
				case "3" :
					productname = productDto.getGoods_nm().concat(" (").concat(productDto.getModel_nm()).concat(")");
					break;
				case "4" :
					productname = productDto.getModel_nm().concat(" (").concat(productDto.getGoods_nm()).concat(")");
					break;
				case "5" :
					productname = productDto.getGoods_nm().concat(" ").concat(productDto.getModel_nm());
					break;
				case "6" :
					productname = productDto.getModel_nm().concat(" ").concat(productDto.getGoods_nm());
					break;
				default :
					productname = productDto.getGoods_nm();
				break;
			}

			if(!dtllist.getProdnmfirst().equals("")){
				productname = dtllist.getProdnmfirst().concat(productname);
			}
			if(!dtllist.getProdnmlast().equals("")){
				productname = productname.concat(dtllist.getProdnmlast());
			}
			if(dtllist.getProdnmafter().equals("Y")){
				productname = ShopCommon.setAddKeywordInProdName(productname, productDto.getGoods_search(), "L", 100);
			}
			if(dtllist.getProdnmrand().equals("Y")){
				productname = ShopCommon.setWordRandomGenerator(productname);
			}
			if(productDto.getProdnmlenyn().equals("Y")){
				productname = productname.length() > 100 ? productname.substring(0, 100) : productname;
			}

			itemBasic.itemNm = productname;
 		}
		catch (Exception e) {
			throw new Exception("상품명 입력시에 오류가 발생하였습니다.");
		}

	}

	protected  String setBrandSearch(String brandnm, ShoppingmallDTO shoppingMallDetailDto){
		try {

		String brandid = "";
		ObjectMapper objectMapper = new ObjectMapper();

		try {

			OkHttpClient client = new OkHttpClient().newBuilder().build();
			Request request = new Request.Builder()
			  .url("https://eapi.ssgadm.com".concat("/venInfo/0.1/listBrand.ssg?omBrandYn=Y" + brandnm))
			  .method("GET", null)
			  .addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
			  .addHeader("Accept", "application/json")
			  .build();


			List<String> category = new ArrayList<String>();

			try (Response response = client.newCall(request).execute()) {
				String rtn = response.body().string().toString();

				JsonParser jsonParser = new JsonParser();

				JsonObject jsonObject = (JsonObject) jsonParser.parse(rtn);
				JsonObject result = (JsonObject) jsonObject.get("result");
				JsonArray brands = (JsonArray) result.get("brands");

				for(int i=0; i < brands.size(); i++){
					try {
						  JsonObject pnodeCategoryList = (JsonObject) brands.get(i);
						  brandid = pnodeCategoryList.get("brandId") != null ? pnodeCategoryList.get("brandId").getAsString() : "" ;

						} catch (Exception ObjectError) {
							JsonArray pnodeCategoryList = (JsonArray) brands.get(i);
							brandid =  pnodeCategoryList.get(0).getAsJsonObject().get("brandId") != null ? pnodeCategoryList.get(0).getAsJsonObject().get("brandId").getAsString() : "" ;
						}
				}

			}
			catch (Exception e) {
				brandid = "";
			}

		}
		catch (Exception e) {

			brandid = "";
		}

		return brandid;
		}
		catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	private  void ItemBasic(ProductDTO productDto, ShopSSGAdditionDto dtllist, ProductupdateItemBasic.Om_updateItemBase.ItemBasic itemBasic, ShoppingmallDTO shoppingMallDetailDto) throws Exception {

		try {
			if(dtllist.getBrandyn().equals("N")){
				itemBasic.brandId = "";
			}else{
				if(dtllist.getBrandprdnaddi().equals("Y")){
					String brandnm = productDto.getBrand_nm();
					// 브랜드명은 쿼리 파라미터 값이므로 인코딩한다
					brandnm = setBrandSearch("&brandNm=" + URLEncoder.encode(String.valueOf(brandnm), "UTF-8"), shoppingMallDetailDto);
					if(brandnm.equals("")){
						if(dtllist.getBrandprdfail().equals("Y")){
							throw new Exception("브랜드가 검색되지 않아 실패처리합니다. 부가정보의 브랜드 항목을 확인해주시기 바랍니다.");
						}else{
							itemBasic.brandId = "";
						}
					}else{
						itemBasic.brandId = brandnm;
					}
				}else{
					itemBasic.brandId = dtllist.getBrandid();
				}
			}
 		}
		catch (Exception e) {
			throw new Exception(e.getMessage());
 		}

		try {
			itemBasic.mdlNm = productDto.getCompayny_goods_cd();
 		}
		catch (Exception e) {
			throw new Exception("모델명 입력시 오류가 발생하였습니다.");
 		}

		try{
			itemBasic.itemChrctDivCd = dtllist.getItemchrctdivcd();
			itemBasic.itemChrctDtlCd = dtllist.getItemchrctdtlcd();
			itemBasic.exusItemDivCd = dtllist.getExusitemdivcd();
			itemBasic.exusItemDtlCd = dtllist.getExusitemdtlcd();
			itemBasic.adultItemTypeCd = dtllist.getAdultitemtypecd();
			itemBasic.itemStatTypeCd = dtllist.getItemstattypecd();
			itemBasic.itemSellWayCd = dtllist.getItemsellwaycd();
			itemBasic.palimpItemYn = dtllist.getPalimpitemyn();
			itemBasic.giftPsblYn = dtllist.getGiftpsblyn();
			itemBasic.whinNotiYn = dtllist.getWhinnotiyn();
			itemBasic.asMemoCntt = "";
			itemBasic.asTelno = "";
		}
		catch(Exception e){
			throw new Exception("기타 등록 정보 입력시 오류가 발생하였습니다.");
		}

		try{
			List<String> setGoodSearches = new ArrayList<String>();
			List<String> excepts = new ArrayList<String>();
			List<String> removekeyword = new ArrayList<String>();
			if(productDto.getExcepkeywdyn().equals("Y")){
				excepts.addAll(Arrays.asList(productDto.getExcepkeywd().split(",")));
				setGoodSearches.addAll(Arrays.asList(productDto.getGoods_search().split(",")));
				removekeyword = IProduct.checkSearch(setGoodSearches, excepts, removekeyword);
			}else{
				removekeyword.addAll(Arrays.asList(productDto.getGoods_search().split(",")));
			}
			if(removekeyword.size() > 5){
				List<String> setSearches = new ArrayList<String>();
					for(int i=0; i<5; i++){
						setSearches.add(removekeyword.get(i));
					}
				itemBasic.itemSrchwdNm = setSearches.stream().collect(Collectors.joining(","));
			}else{
				itemBasic.itemSrchwdNm = removekeyword.stream().collect(Collectors.joining(","));
			}
		}
		catch(Exception e){
			throw new Exception("기타 등록 정보 입력시 오류가 발생하였습니다.");
		}

		itemBasic.minOnetOrdPsblQty = dtllist.getMinonetordpsblqty().equals("0") ? "1" : dtllist.getMinonetordpsblqty();
		itemBasic.maxOnetOrdPsblQty = dtllist.getMaxonetordpsblqty().equals("0") ? "1000" : dtllist.getMaxonetordpsblqty();
		itemBasic.max1dyOrdPsblQty = dtllist.getMax1dyordpsblqty().equals("0") ? "1000" : dtllist.getMax1dyordpsblqty();

	}
	private  void Category(ProductDTO productDto, ShopSSGAdditionDto dtllist, ProductupdateItemBasic.Om_updateItemBase.ItemBasic itemBasic, ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		try {

			//카테고리 상품
			if(dtllist.getIsCategory().equals("1")){
				itemBasic.stdCtgId = dtllist.getShopcatno();
			}
			else
			{

				if(productDto.getShopCid() == null || productDto.getShopCid().equals("")) {
					ProductCategoryService apiService =  new ProductCategoryService(IShopProductCategory.getSearchBean(productDto.getShopcd()));

					String cateNum = apiService.excute(productDto, null, shoppingMallDetailDto);

					itemBasic.stdCtgId = cateNum;
				}
				else{
					itemBasic.stdCtgId =  productDto.getShopCid();
				}
			}

		}
		catch (Exception e) {
				throw new Exception("카테고리 입력시에 오류가 발생하였습니다.");
		}
	}
	/**
	 * 배송정보 입력
	 * @param productDto
	 * @param dtllist
	 * @param delivery
	 * @param shoppingMallDetailDto
	 * @param shopproductno
	 * @throws Exception
	 */
	private  void BasicShipping (ProductDTO productDto, ShopSSGAdditionDto dtllist, ProductupdateDelivery.Om_updateDelivery.Delivery delivery, ShoppingmallDTO shoppingMallDetailDto, String shopproductno) throws Exception{

		try {
			delivery.itemId = shopproductno;
			delivery.shppMthdCd = dtllist.getShppmthdcd();
			delivery.shppItemDivCd = dtllist.getShppitemdivcd();
			delivery.ctvatInclYn = dtllist.getCtvatlnclyn();
			delivery.exprtCntryId = dtllist.getExprtcntryid();
			delivery.shppRqrmDcnt = dtllist.getShpprqrmdcnt();
			delivery.retExchPsblYn = dtllist.getRetexchpsblyn();

			delivery.tdShppPsblYn = dtllist.getTdshpppsblyn();
			delivery.tdWhoutClsgHm = dtllist.getTdwhoutclsghm().equals("") ? null : dtllist.getTdwhoutclsghm();
			delivery.doffLst = dtllist.getDofflst().equals("N") ? "" : "SAT";

			delivery.whoutShppcstId = dtllist.getWhoutshppcstid();
			delivery.retShppcstId = dtllist.getRetshppcstid();
			delivery.whoutAddrId = dtllist.getWhoutaddrid();
			delivery.snbkAddrId = dtllist.getSnbkaddrid();
			delivery.mareaShppYn = dtllist.getMareashppyn();
			delivery.jejuShppDisabYn = dtllist.getJejushppdisabyn();
			delivery.ismtarShppDisabYn = dtllist.getIsmtarshppdisabyn();
			delivery.frgShppPsblYn = "N";
			delivery.ismtarAddShppcstId = dtllist.getIsmtaraddshppcstid();
			delivery.jejuAddShppcstId = dtllist.getJejuaddshppcstid();

		}
		catch (Exception e) {
			throw new Exception("배송정보 입력시 오류가 발생하였습니다."+e);
		}
	}

}
