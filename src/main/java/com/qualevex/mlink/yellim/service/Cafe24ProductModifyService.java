package com.qualevex.mlink.yellim.service;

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
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopCafe24AdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.data.cafe24.Cafe24AcessToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Cafe24ProductModifyService  extends IProductModifyStatusApi implements  IProductModifyProcess{

	private static final String content_type = "application/json";
	
	/**
	 * A new client is built for every call, so no connection pool is shared between requests.
	 */
	private static OkHttpClient getOkHttpClient() {
		return new OkHttpClient.Builder().build();
	}

	
	private static  final class  CategoryReg {
		private String category_no;
		private String recommend;
		private String  neW;
	}
	
	private static final class Cafe24Option {
		private String option_name;
		private List<TextCafe24Option> option_value;
	}
	
	private static final class TextCafe24Option {
		private String option_text;

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof TextCafe24Option)) return false;
			return Objects.equals(option_text, ((TextCafe24Option) o).option_text);
		}

		@Override
		public int hashCode() {
			return Objects.hashCode(option_text);
		}
	}
	
	private static final class Cafe24Date{
		private String start_date;
		private String end_date;
	}
	
	private static final class Cafe24Icon{
		private String icon;
	}
	
	private static final class Cafe24Period{
		private String minimum;
		private String maximum;
	}

	private static final class Cafe24Rates{
		private String shipping_rates_min;
		private String shipping_rates_max;
		private String shipping_fee;
	}
	
	private static final class Cafe24Addinfo{
		private String key;
		private String value;
	}
	
	private static final class Cafe24Point{
		private String payment_method;
		private String points_rate;
		private String points_unit_by_payment;
	}
	
	private static final class Cafe24Volume{
		private String use_product_volume;
		private String product_width;
		private String product_height;
		private String product_length;
	}
	
	private static final class Cafe24relational{
		private String product_no;
		private String interrelated;
	}
	
	 @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	 private static class request{
		 private String display;
		 private String selling;
		 private String product_condition;
		 private String product_used_month;
		 private List<CategoryReg> add_category_no;
		 private List<Integer> delete_category_no;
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
		 private String option_list_type;
		 private List<Cafe24Option> options;
		 private String has_option;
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
		 private  String minimum_quantity;
		 private String maximum_quantity;
		 private String points_by_product;
		 private String points_setting_by_payment;
		 private  List<Cafe24Point> points_amount;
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
	
	
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static class Cafe24ProductItem {
		private String shop_no;
		private request request;
		
		public Cafe24ProductItem() {
			this.request = new request();
		}

		public request getRequest() {
			return request;
		}

		public void setRequest(request request) {
			this.request = request;
		}
	}
	
	@Override
	public boolean deleteProduct(ProductDTO shopProductDto) throws Exception {
		return false;
	}
	
	
	 	private Response postProductReg(String status,ShoppingmallDTO shoppingMallDetailDto, ProductDTO shopProductDto,
				ShopProductAdditionDto dtllist) throws Exception {
			Response response = 
					useBearerToken(Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto),shoppingMallDetailDto,shopProductDto);
			if (response == null || response.code() != 200) {
				throw new Exception("상품삭제를 실패했습니다.");
			}
			return response;
		}
	 	

	public Response useBearerToken(String bearerToken, ShoppingmallDTO shoppingMallDetailDto, ProductDTO shopProductDto) {
		
		Response response = null;
		
		try {
			MediaType mediaType = MediaType.parse("");
			
			Request request = new Request.Builder()
					.url(String.format("https://%s.cafe24api.com/api/v2/admin/products/%s",shoppingMallDetailDto.getSHOPPINGID(),shopProductDto.getShopprodno()))
					.addHeader("Authorization", "Bearer " + bearerToken).addHeader("Content-Type", "application/json")
					.delete()
					.build();
			
			OkHttpClient client = getOkHttpClient();
			
			response = client.newCall(request).execute();
			
			// The exception thrown here is caught just below and only printed, so the caller still
			// gets the non-200 response back with result_code set to "-1"; a network failure
			// instead returns null.
			if (response.code() != 200) {
				shopProductDto.setResult_code("-1");
				throw new Exception("상품삭제를 실패했습니다.");
			}
			
		} catch (Exception e) {
			YDMAStringUtil.Print("Error : " + e.getMessage());
		}
		
		return response;
	}

	/**
	 * Holds a success flag, message and product code; isSucess keeps the spelling used by its
	 * accessors.
	 */
	private final class Result {

		private int isSucess;
		private String message;
		private String productCode;

		public int getIsSucess() {
			return isSucess;
		}

		public void setIsSucess(int isSucess) {
			this.isSucess = isSucess;
		}

		public String getMessage() {
			return message;
		}

		public Result(int isSucess, String message, String productCode) {
			this.isSucess = isSucess;
			this.message = message;
			this.productCode = productCode;
		}

		public Result(int isSucess, String message) {
			this.isSucess = isSucess;
			this.message = message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getProductCode() {
			return productCode;
		}

		public void setProductCode(String productCode) {
			this.productCode = productCode;
		}

	}
	
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static class CategoryCreate {
		@JsonProperty("shop_no")  
		private int shop_no;  
		@JsonProperty("request")  
		private Requests request;
	
		public CategoryCreate() {
			this.shop_no = 1;
			this.request = new Requests();
		}
		
	}
	
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	private static class Requests {
		@JsonProperty("parent_category_no")
		private int parent_category_no;
		@JsonProperty("category_name")
		private String category_name;
		@JsonProperty("display_type")
		private String display_type;
		@JsonProperty("use_main")
		private String use_main;
		@JsonProperty("use_display")
		private String use_display;
		@JsonProperty("soldout_product_display")
		private String soldout_product_display;
		@JsonProperty("sub_category_product_display")
		private String sub_category_product_display;
		@JsonProperty("hashtag_product_display")
		private String hashtag_product_display;
		@JsonProperty("hash_tags")
		private List<String> hash_tags;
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
		
		public Requests() {
			this.display_type = "A";
			this.use_main = "F";
			this.use_display = "T";
			this.soldout_product_display = "N";
			this.sub_category_product_display = "T";
			this.hashtag_product_display = "F";
			this.hash_tags = new ArrayList<>();;
		}
	}
	/**
	 * 카테고리 코드 구하기 (로그인 타입 2: 마지막 코드, 그 외: 전체 코드 연결)
	 * */
	public  String  getCategorySize(ProductDTO dto) {
		List<String> ret = Arrays.asList(dto.getClass_cd1(), dto.getClass_cd2(), dto.getClass_cd3(), dto.getClass_cd4());
		String strCategs = "";
		if(YDMASessonUtil.getLoginType() ==2) {
			
			List<String> result = ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
			// Only the last non-empty class code is kept; if all four codes are null or empty,
			// result is empty and get(-1) throws IndexOutOfBoundsException.
			strCategs = result.get(result.size() - 1);
		}else {
			// String.valueOf turns a null code into the text "null", so with codes "A", "B", null,
			// null the result is "ABnullnull".
			strCategs = ret.stream().map(n -> String.valueOf(n)).collect(Collectors.joining());
		}
		
		return strCategs;
	}
	
	private void getCategory(ProductDTO dto, Cafe24ProductItem cafe24ProductItem,ShoppingmallDTO shopInfo) throws Exception {
		
		try {
			
			String strCategs = getCategorySize(dto);
			
			ShopCatInfDto  cateDto = ShopCommonDao.get().getShopCateInfName(dto.getClass_nm1(),dto.getShopcd());
			
			String  sendcatno =  "";
			
			ObjectMapper mapper =  new ObjectMapper();
			
			List<String> class_nm = Arrays.asList(dto.getClass_nm1().split(">"));
			
			String catecd= "1";
			// Each level is checked against the mall; a stored code that the mall no longer
			// returns with 200 causes the level and everything beneath it to be created again.
			if(cateDto.getShoplagcatcd() != null && !cateDto.getShoplagcatcd().equals("")) {
				sendcatno = cateDto.getShoplagcatcd();
				Response response = ShopCategSearch(shopInfo, sendcatno);
				
				if (response.code() != 200) {
					catecd = ShopCategoryCreate(shopInfo, cateDto, mapper, catecd, class_nm,0);
				}
				
			}else {
				catecd = ShopCategoryCreate(shopInfo, cateDto, mapper, catecd, class_nm,0);
			}
			
			// This check reads the large code that the block above may have just filled in through
			// ShopCategoryCreate, so the order of the four blocks matters.
			if(cateDto.getShopmidcatcd() != null && !cateDto.getShopmidcatcd().equals("")) {
				sendcatno = cateDto.getShopmidcatcd();
				Response response = ShopCategSearch(shopInfo, sendcatno);
				
				if (response.code() != 200) {
					// The parent for a recreated middle level is the current large code; if that
					// is null, Integer.parseInt throws and the whole step fails as a category
					// error.
					catecd = cateDto.getShoplagcatcd();
					catecd = ShopCategoryCreate(shopInfo, cateDto, mapper, catecd, class_nm,1);
				}
				
			}else {
				catecd = cateDto.getShoplagcatcd();
				catecd = ShopCategoryCreate(shopInfo, cateDto, mapper, catecd, class_nm,1);
			}
			
			if(cateDto.getShopsmlcatcd() != null && !cateDto.getShopsmlcatcd().equals("")) {
				sendcatno = cateDto.getShopsmlcatcd();
				Response response = ShopCategSearch(shopInfo, sendcatno);
				if (response.code() != 200) {
					catecd = cateDto.getShopmidcatcd();
					catecd = ShopCategoryCreate(shopInfo, cateDto, mapper, catecd, class_nm,2);
				}
				
			}else {
				catecd = cateDto.getShopmidcatcd();
				catecd = ShopCategoryCreate(shopInfo, cateDto, mapper, catecd, class_nm,2);
			}
			
			if(cateDto.getShopdetcatcd() != null && !cateDto.getShopdetcatcd().equals("")) {			
				sendcatno = cateDto.getShopdetcatcd();
				Response response = ShopCategSearch(shopInfo, sendcatno);
				if (response.code() != 200) {
					catecd = cateDto.getShopsmlcatcd();
					catecd = ShopCategoryCreate(shopInfo, cateDto, mapper, catecd, class_nm,3);
				}
				
			}else {
				catecd = cateDto.getShopsmlcatcd();
				catecd = ShopCategoryCreate(shopInfo, cateDto, mapper, catecd, class_nm,3);
			}
			
			
			cateDto.setShopcatno(strCategs);
			cateDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			cateDto.setShopcd(shopInfo.getSHOPCD());
			cateDto.setShopcatnm(shopInfo.getSHOPCD()+ "_" + class_nm.get(class_nm.size()-1));
			cateDto.setShopcatsitenm(dto.getClass_nm1());
			
			List<String> list = getProductCategory(cateDto);
			
			// The same category numbers go into both the add and the delete lists, so each
			// category is sent for removal and for addition in one update. Integer.parseInt fails
			// on a non-numeric code.
			if(list.size() > 0 ) {
				cafe24ProductItem.request.add_category_no = new ArrayList<>();
				cafe24ProductItem.request.delete_category_no =  new ArrayList<>();
				for(String cate : list) {
					CategoryReg categoryReg = new CategoryReg();
					categoryReg.category_no = cate;
					categoryReg.recommend = "F";
					categoryReg.neW= "F";
					cafe24ProductItem.request.add_category_no.add(categoryReg);
					cafe24ProductItem.request.delete_category_no.add(Integer.parseInt(cate));
				}
				
			}
			ShopProductDao.get().Category(cateDto, dto, class_nm, dto.getGoods_keyword());

		}catch(Exception e) {
			throw new Exception("카테고리 입력시 오류가 발생하였습니다.");
		}
	}
	
	private Response ShopCategSearch(ShoppingmallDTO shopInfo, String sendcatno) throws IOException {
		
		Request request = new Request.Builder().url(String.format("https://%s.cafe24api.com/api/v2/admin/categories/%s",shopInfo.getSHOPPINGID(),sendcatno))
				.addHeader("Authorization", "Bearer " + Cafe24AcessToken.get().getAccessToken(shopInfo))
				.addHeader("Content-Type", "application/json").get().build();
		
		OkHttpClient client = getOkHttpClient();
		
		return client.newCall(request).execute();
		
	}
	
	private  String  ShopCategoryCreate(ShoppingmallDTO  shoppingMallDetailDto, ShopCatInfDto cateDto, ObjectMapper mapper, String catecd, List<String> class_nm, int size) throws JsonProcessingException, IOException, Exception {
		
		// Creates every level from size down to the deepest name in class_nm, not just one, so a
		// missing middle level also recreates all levels below it.
		for (int i = size; i < class_nm.size(); i++) {
			CategoryCreate categoryCreate  = new CategoryCreate(); 
			// Each new level uses the category number returned for the level above as its parent;
			// on the first level catecd is the value passed in ("1" or the stored large code).
			categoryCreate.request.parent_category_no = Integer.parseInt(catecd);
			categoryCreate.request.category_name = class_nm.get(i);
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			String json = mapper.writeValueAsString(categoryCreate);
			
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType, json);
																																																															
			Request request = new Request.Builder().url(String.format("https://%s.cafe24api.com/api/v2/admin/categories",shoppingMallDetailDto.getSHOPPINGID()))
					.addHeader("Authorization", "Bearer " + Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto))
					.addHeader("Content-Type", "application/json").post(body) .build();
			
			
			OkHttpClient client = getOkHttpClient();
			
			Response response = client.newCall(request).execute();
			
			// Only 201 counts as created; the full_category_no map is keyed "1" to "4" by depth,
			// so index i maps to key i+1 and the matching cateDto code is updated in place.
			if (response.code() == 201) {
				String bodycate = response.body().string().toString();
				JsonParser jsonparser = new JsonParser();
				JsonObject jsonobject = (JsonObject) jsonparser.parse(bodycate);
				JsonObject datas = (JsonObject) jsonobject.get("category");
				JsonObject category_no = (JsonObject) datas.get("full_category_no");
				
				// Levels past index 3 are still posted, but their returned number is ignored and
				// catecd keeps the previous level's value.
				if(i == 0) {
					catecd = category_no.get("1").getAsString();
					cateDto.setShoplagcatcd(catecd);
				}else if(i == 1) {
					catecd = category_no.get("2").getAsString();
					cateDto.setShopmidcatcd(catecd);
				}else if(i == 2) {
					catecd = category_no.get("3").getAsString();
					cateDto.setShopsmlcatcd(catecd);
				}else if(i == 3) {
					catecd = category_no.get("4").getAsString();
					cateDto.setShopdetcatcd(catecd);
				}
				
			}else {
				throw new Exception("카테고리 입력시 오류가 발생하였습니다.");
			}
		}
		return catecd;
	}
	public  List<String> getProductCategory(ShopCatInfDto  cateDto) {
		
		List<String> ret = Arrays.asList(cateDto.getShoplagcatcd(), cateDto.getShopmidcatcd(),cateDto.getShopsmlcatcd(),cateDto.getShopdetcatcd());
		
		return ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
		
	}
	
	
	private void productBasicInfo(ProductDTO dto, Cafe24ProductItem cafe24ProductItem,ShopCafe24AdditionDto dtllist) throws Exception {
		try {
			cafe24ProductItem.request.custom_product_code = dto.getCompayny_goods_cd();
			String value = "";

			// Product name layout codes: for example, with goods name "Shirt" and model "A1", case
			// "3" gives "Shirt (A1)" and case "6" gives "A1 Shirt". Unknown codes fall back to the
			// goods name.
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

			if (!dtllist.getProdnmfront().equals("")) {
				// The prefix is joined with no separator, while the suffix below gets one space.
				value = dtllist.getProdnmfront().concat(value);
			}

			if (!dtllist.getProdnmend().equals("")) {
				value = (value).concat(" ").concat(dtllist.getProdnmend());
			}

			if (dtllist.getProdnmafter().equals("Y")) {
				// Search keywords are appended to the name here, capped at 250; the optional cut
				// below also uses 250.
				value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 250);
			}

			if (dtllist.getProdnmrand().equals("Y")) {
				value = ShopCommon.setWordRandomGenerator(value);
			}

			String sellerProductName;
			if (dto.getProdnmlenyn().equals("Y")) {
				sellerProductName = YDMAStringUtil.setTextStrtok(value, 250);
			} else {
				sellerProductName = value;
			}

			cafe24ProductItem.request.product_name = sellerProductName;
			
			if( !dto.getGoods_nm_en().equals("")) {
				cafe24ProductItem.request.eng_product_name = dto.getGoods_nm_en();
			}
	
			cafe24ProductItem.request.supply_product_name = dto.getGoods_nm();

			cafe24ProductItem.request.internal_product_name = dto.getGoods_nm();

			cafe24ProductItem.request.model_name = dto.getCompayny_goods_cd();

		} catch (Exception e) {
			throw new Exception("상품명 입력시 오류가 발생하였습니다.");
		}
	}
	
	private ResultMarketPrice getMarketPrice(ProductDTO dto, ShopCafe24AdditionDto dtllist,Cafe24ProductItem cafe24ProductItem,ResultMarketPrice resultMarketPrice) throws Exception{
		
		try {
			
			Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
			
			// Delivery is added to the sale price only when the fee type and the free-delivery
			// flag are both "T". An expprc of 9999 means the product's own delivery cost is used,
			// or the system default cost when that cost is "0".
			if (dtllist.getDeliveryfeetype().equals("T") && dtllist.getFreedelivery().equals("T")) {
				int deliveryFee;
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

				salePrice = salePrice + deliveryFee;

			}
			
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);

			// The condition and the call are the same as the first calculation, so a repeat with
			// the same inputs gives the same result.
			if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			}

			// The computed consumer price is used for price and supply_price and written back to
			// three fields of the DTO; retail_price is always sent as "0".
			cafe24ProductItem.request.price = resultMarketPrice.getConsumer_if_sale_price();
			cafe24ProductItem.request.retail_price = "0";
			cafe24ProductItem.request.supply_price = resultMarketPrice.getConsumer_if_sale_price();

			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
			return resultMarketPrice;
		}catch(Exception e) {
			throw new Exception("판매가 입력시 오류가 발생하였습니다.");
		}
		
	}
	
	private void getImage(Cafe24ProductItem cafe24ProductItem,ProductDTO dto,ShopCafe24AdditionDto dtllist,ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		try {
			String imgpath = "";
			// For this keyword the image is downloaded here and the first path from
			// getProductImages is used; otherwise the local path of an image downloaded earlier is
			// used (modifyProductStatusDto downloads it for status "0").
			if (dto.getGoods_keyword().equals("shop0319")) {
				ShopCommon.downloadImgFile(dto.getImg_path());
				List<String> strImages = getProductImages(dto);
				imgpath = strImages.get(0);
			} else {
				imgpath = ShopCommon.getImgLocalPath(dto.getImg_path());
			}
			
			File f = new File(imgpath);
			FileInputStream fis = new FileInputStream(f);
			// The whole file is read into memory in one read; files over Integer.MAX_VALUE bytes
			// would overflow the int cast.
			byte byteArray[] = new byte[(int) f.length()];
			fis.read(byteArray);
			String imageString = Base64.getEncoder().encodeToString(byteArray);
			
			StringBuffer payload = new StringBuffer();
			payload.append("{ \"requests\": [\n");
			payload.append("\n");
			payload.append("{\n");
			// The Base64 text is built into the JSON by hand; Base64 output never contains quotes
			// or backslashes, so no escaping is needed.
			payload.append("\"image\":\"" + imageString + "\"");
			payload.append("}\n");
			payload.append("\n");
			payload.append("] }");
			
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType, payload.toString());
			
			Request request1 = new Request.Builder().url(String.format("https://%s.cafe24api.com/api/v2/admin/products/images",shoppingMallDetailDto.getSHOPPINGID()))
					.addHeader("Authorization", "Bearer " + Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto))
					.addHeader("Content-Type", "application/json").post(body).build();
			
			OkHttpClient client = getOkHttpClient();
			
			Response response = client.newCall(request1).execute();
			
			String data = response.body().string().toString();
			
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(data);
			JsonArray images = (JsonArray) jsonobject.get("images");
			JsonObject object = (JsonObject) images.get(0);
			String image  = object.get("path").getAsString();
			// Keeps the path from "/web" onward; if the returned path has no "/web", indexOf gives
			// -1 and substring throws, which ends up as an image error.
			image = image.substring(image.indexOf("/web"), image.length());	
			
			cafe24ProductItem.request.detail_image = image;
			
			cafe24ProductItem.request.image_upload_type = "A";

		}catch(Exception e) {
			throw new Exception("이미지 입력시 오류가 발생하였습니다.");
		} 
	}
	
	private void remarkNservice(ProductDTO dto, Cafe24ProductItem cafe24ProductItem, ShopCafe24AdditionDto dtllist)
			throws Exception {

		try {

			String remark = "";

			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
			// setNotice fills the attribute list first; only attributes with a non-empty value
			// appear as "name : value" lines.
			List<ShopProdAttrnmDto> noticeDto = dto.getShopProdAttrnmDtos().stream()
					.filter(d -> !d.getProp_val().equals("")).collect(Collectors.toList());

			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < noticeDto.size(); i++) {
				sb.append(noticeDto.get(i).getAttrnm() + " : " + noticeDto.get(i).getProp_val());
				sb.append("\n");
			}

			// Detail mode "2" puts the notice lines before the remarks and "3" puts them after;
			// any other value leaves them out.
			if (dtllist.getDetailexplain().equals("2")) {
				remark = sb.toString() + dto.getGoods_remarks();
			} else if (dtllist.getDetailexplain().equals("3")) {
				remark = dto.getGoods_remarks() + sb.toString();
			} else {
				remark = dto.getGoods_remarks();
			}


			// Output mode "1" wraps the main description with the front and end text; modes "2"
			// and "3" wrap remarks2 or remarks3 instead and leave the description alone.
			if (dtllist.getProddetailoutput().equals("1")) {
				remark = dtllist.getProddetailfront().concat(remark).concat(dtllist.getProddetailend());

			} else if (dtllist.getProddetailoutput().equals("2")) {
				dto.setGoods_remarks2(dtllist.getProddetailfront().concat(dto.getGoods_remarks2())
						.concat(dtllist.getProddetailend()));
			} else if (dtllist.getProddetailoutput().equals("3")) {
				dto.setGoods_remarks3(dtllist.getProddetailfront().concat(dto.getGoods_remarks3())
						.concat(dtllist.getProddetailend()));
			}

			if (dtllist.getRemarktop().equals("Y")) {
				remark = "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : "
						+ dto.getGoods_nm() + "</h2>" + remark;
			}
			
			cafe24ProductItem.request.description = remark;
			
			
			if(!dto.getGoods_remarks2().equals("")) {
				cafe24ProductItem.request.summary_description = dto.getGoods_remarks2();
			}
			
			List<String> list = new ArrayList<>();
			List<String> removetag = new ArrayList<>();
			List<String> search = new ArrayList<>();

			if (dto.getExcepkeywdyn().equals("Y")) {
				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				// Keywords listed in the exclusion list are dropped before tags are joined with
				// commas.
				search =  IProduct.checkSearch(list, removetag, search);
			} else {
				search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
			}
			
			cafe24ProductItem.request.product_tag = search.stream().collect(Collectors.joining(","));
			
			if(!dtllist.getPayinfo().equals("")) {
				cafe24ProductItem.request.payment_info =  dtllist.getPayinfo();
			}
			
			if(!dtllist.getShippinginfo().equals("")) {
				cafe24ProductItem.request.shipping_info = dtllist.getShippinginfo();
			}
			
			if(!dtllist.getExchretinfo().equals("")) {
				cafe24ProductItem.request.exchange_info = dtllist.getExchretinfo();
			}
			
			if(!dtllist.getServiceinfo().equals("")) {
				cafe24ProductItem.request.service_info = dtllist.getServiceinfo();
			}
			
		} catch (Exception e) {
			throw new Exception("상세설명, 안내 입력시 오류가 발생하였습니다.");
		}
	}
	
	
	private void getOption(ProductDTO dto,Cafe24ProductItem cafe24ProductItem,ResultMarketPrice resultMarketPrice, ShoppingmallDTO shoppingMallDetailDto,ObjectMapper mapper) throws Exception {
		
		
		// Before options are resent, every existing option on the product is deleted; the reply
		// body is read only so the response is consumed and closed.
		if(!dto.getChar_1_nm().equals("단품")) {
			Request request1 = new Request.Builder().url(String.format("https://%s.cafe24api.com/api/v2/admin/products/%s/options",shoppingMallDetailDto.getSHOPPINGID(),dto.getShopprodno()))
					.addHeader("Authorization", "Bearer " + Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto))
					.addHeader("Content-Type", "application/json").delete().build();
					
					OkHttpClient client = getOkHttpClient();
					Response response = client.newCall(request1).execute();
			
					response.body().string().toString();
				 
		}
		try {
			if(!dto.getChar_1_nm().equals("단품")) {
				cafe24ProductItem.request.options =  new ArrayList<>();
				
				Cafe24Option cafe24Option = new Cafe24Option();
				
				cafe24Option.option_value =  new ArrayList<>();
				
				List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
				
				List<TextCafe24Option> value1 = new ArrayList<>();
				List<TextCafe24Option> value2 = new ArrayList<>();
				
				if(shopOptionDtos.size()>0) {
					for(  ShopOptionDto  optionDto : shopOptionDtos) {
						TextCafe24Option textCafe24Option = new TextCafe24Option();
						textCafe24Option.option_text = optionDto.getName();
						if(dto.getChar_2_nm().equals("")) {
							value1.add(textCafe24Option);
						}else {
							value1.add(textCafe24Option);
							TextCafe24Option secondOption = new TextCafe24Option();
							// A second-option value is taken as the text after the first ":" in
							// the spec; a spec with no ":" throws ArrayIndexOutOfBoundsException.
							secondOption.option_text  = optionDto.getOptspecdes().split(":")[1];
							value2.add(secondOption);
						}
					}
					if(dto.getChar_2_nm().equals("")) { // single option
						cafe24Option.option_name = dto.getChar_1_nm();
						// distinct() relies on TextCafe24Option's equals, so repeated texts are
						// merged here.
						cafe24Option.option_value = value1.stream().distinct().collect(Collectors.toList());
						cafe24ProductItem.request.options.add(cafe24Option);
					}else { // two options
						cafe24Option.option_name = dto.getChar_1_nm();
						cafe24Option.option_value = value1.stream().distinct().collect(Collectors.toList());
						cafe24ProductItem.request.options.add(cafe24Option);
						cafe24Option = new Cafe24Option();
						cafe24Option.option_name = dto.getChar_2_nm();
						cafe24Option.option_value = value2.stream().distinct().collect(Collectors.toList());
						cafe24ProductItem.request.options.add(cafe24Option);
					}
				}
				
				mapper.setVisibilityChecker(mapper.getSerializationConfig().getDefaultVisibilityChecker()
						.withFieldVisibility(JsonAutoDetect.Visibility.ANY).withGetterVisibility(JsonAutoDetect.Visibility.NONE)
						.withSetterVisibility(JsonAutoDetect.Visibility.NONE).withCreatorVisibility(JsonAutoDetect.Visibility.NONE));
				
				String json = mapper.writeValueAsString(cafe24ProductItem.request.options);
				
				StringBuffer payload = new StringBuffer();
				payload.append("{ \n");
				payload.append(" \"shop_no\": 1, \n");
				payload.append(" \"requests\": {\n");
				payload.append("	\"has_option\": \"T\",\n");
				payload.append("	\"option_type\": \"T\",\n");
				payload.append("	\"option_list_type\": \"S\",\n");
				payload.append("	\"options\": "+ json);
				payload.append("}\n");
				payload.append("\n");
				payload.append("}");
				
				MediaType mediaType = MediaType.parse("");
				RequestBody body = RequestBody.create(mediaType, payload.toString());
				Request request1 = new Request.Builder().url(String.format("https://%s.cafe24api.com/api/v2/admin/products/%s/options",shoppingMallDetailDto.getSHOPPINGID(),dto.getShopprodno()))
						.addHeader("Authorization", "Bearer " + Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto))
						.addHeader("Content-Type", "application/json").post(body).build();
				
				OkHttpClient client = getOkHttpClient();
				Response response = client.newCall(request1).execute();
				response.body().string().toString();
				
			}
			// has_option is always "F" in the main product update, even after options were posted
			// through their own endpoint.
			cafe24ProductItem.request.has_option = "F";
	
		} catch (Exception  e) {
			throw new Exception("옵션 입력시 오류가 발생하였습니다.");
		}

	}
	
	private void getCode(ShopCafe24AdditionDto  dtllist,Cafe24ProductItem cafe24ProductItem) throws Exception {
		
		try {
			
			cafe24ProductItem.request.manufacturer_code = "M0000000";
			cafe24ProductItem.request.trend_code = "T0000000";
			cafe24ProductItem.request.brand_code = "B0000000";
			cafe24ProductItem.request.supplier_code = "S0000000";
		}catch(Exception e) {
			throw new Exception("제조사,공급사,브랜드,트랜드 입력시 오류가 발생하였습니다.");
		}
		
	}
	
	private void getDelvExpress(ShopCafe24AdditionDto dtllist,Cafe24ProductItem cafe24ProductItem, ProductDTO dto) throws Exception {
		
		try {
			
			if (dtllist.getDeliveryfeetype().equals("F")) {
				cafe24ProductItem.request.shipping_fee_by_product = "F";
			} else {
				cafe24ProductItem.request.shipping_fee_by_product = "T";
			}
			
			String deliveryFee = "";
			
			// Shipping details are sent only when the fee type is not "F"; then a shipfee of
			// "9999" picks the product's delivery cost, or the system default when that cost is
			// "0".
			if(!dtllist.getDeliveryfeetype().equals("F")) {
				cafe24ProductItem.request.shipping_scope = "A";
				cafe24ProductItem.request.shipping_method = "01";
				cafe24ProductItem.request.shipping_area = "전국(도서산간제외)";
				cafe24ProductItem.request.shipping_fee_type = "T";
				
				 cafe24ProductItem.request.shipping_period = new Cafe24Period();
				 cafe24ProductItem.request.shipping_period.minimum = "3";
				 cafe24ProductItem.request.shipping_period.maximum = "7";
				
				Cafe24Rates rate = new Cafe24Rates();
				
				if (dtllist.getShipfee().equals("9999")) {
					
					if(!dto.getDelv_cost().equals("0")) {
						
						deliveryFee = dto.getDelv_cost();
					}else {
						PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
						deliveryFee = String.valueOf(systemconf.getDELIVERYCOST());
					}
					
				}else {
					deliveryFee = dtllist.getShipfee();
				}
				
				rate.shipping_fee = deliveryFee;
				
				cafe24ProductItem.request.shipping_rates = new ArrayList<>();
				
				cafe24ProductItem.request.shipping_rates.add(rate);
				
			}
			
			String delvtype = dtllist.getDeliveryfeetype().equals("F") ? "기본배송 설정" : 
				dtllist.getDeliveryfeetype().equals("T") ? "무료배송" : dtllist.getDeliveryfeetype().equals("R_C") ? "착불배송" : dtllist.getDeliveryfeetype().equals("R") ? "유료배송" : "수량별 배송";
			// Fixed-price types record cost 0; for paid and per-quantity types deliveryFee is
			// parsed, and since it stays "" under type "F", parsing would only fail on other cases
			// with an empty fee.
			long delvcost = delvtype.equals("무료배송") ? 0 : delvtype.equals("기본배송 설정") ? 0 : delvtype.equals("착불배송") ? 0
					: Integer.parseInt(deliveryFee);
			// Stored as "type=cost", for example "유료배송=2500".
			dto.setPack_code_str(delvtype.concat("=").concat(String.valueOf(delvcost)));
			
		}catch(Exception e) {
			throw new Exception("배송정보 입력시 오류가 발생하였습니다.");
		}
		
		
		
	}
	
	private void salesMaximumQty(ShopCafe24AdditionDto dtllist,Cafe24ProductItem cafe24ProductItem) throws Exception {
		
		try {
			if (dtllist.getSellpricereplace().equals("T")) {
				cafe24ProductItem.request.price_content = dtllist.getSellpricereplace1();
			}
			
			cafe24ProductItem.request.buy_limit_by_product = "F";
			cafe24ProductItem.request.order_quantity_limit_type = "P";
			cafe24ProductItem.request.minimum_quantity = dtllist.getProductmin().equals("") ? "1" : dtllist.getProductmin();
			// Maximum quantity is sent only when its type is "T"; otherwise "0" is sent.
			cafe24ProductItem.request.maximum_quantity = dtllist.getProductmaxtype().equals("T") ? dtllist.getProductmax() : "0";
		}catch(Exception e) {
			throw new Exception("구매제한, 주문수량 입력시 오류가 발생하였습니다.");
		}

	}
	
	private void shopPoint(ShopCafe24AdditionDto dtllist,Cafe24ProductItem cafe24ProductItem) throws Exception {
		
		try {
			cafe24ProductItem.request.points_by_product = "F";			
		}catch(Exception e) {
			throw new Exception("포인트 입력시 오류가 발생하였습니다.");
		}
		
	}
	
	
	private void getOrginNMaterial(ProductDTO dto,ShopCafe24AdditionDto dtllist,Cafe24ProductItem cafe24ProductItem) throws Exception {
		
		try {
			
			cafe24ProductItem.request.origin_classification = "E";
			cafe24ProductItem.request.origin_place_value = dto.getOrigin();
			cafe24ProductItem.request.tax_type = dtllist.getTaxrating();
			cafe24ProductItem.request.tax_amount  = "10";
			// This overwrites the "10" set on the line above.
			cafe24ProductItem.request.tax_amount = dtllist.getTaxrating1();
			cafe24ProductItem.request.adult_certification = dtllist.getAdultcheck();
			
		}catch(Exception e) {
			throw new Exception("원산지, 성인여부, 과세 입력시 오류가 발생하였습니다.");
		}
		
	}
	
	
	private String getApiJsonString(ProductDTO dto,ShopCafe24AdditionDto dtllist,ShoppingmallDTO shopInfo) throws Exception {
		
		Cafe24ProductItem cafe24ProductItem = new  Cafe24ProductItem();
		ObjectMapper mapper =  new ObjectMapper();
		// NON_NULL drops every field left unset, so only values filled by the steps below reach
		// the request.
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
		
		cafe24ProductItem.shop_no = "1";
		cafe24ProductItem.request.display = "T";
		cafe24ProductItem.request.selling = "T";
		cafe24ProductItem.request.product_condition = "N";
		// The sale end date is fixed to a far-future date on every update.
		dto.setSaleenddt("2999-12-31");
		
		/*카테고리*/
		getCategory(dto,cafe24ProductItem,shopInfo);
		/*상품명설정*/
		productBasicInfo(dto, cafe24ProductItem,dtllist);
		/*마켓판매가 계산*/
		resultMarketPrice = getMarketPrice(dto,dtllist,cafe24ProductItem, resultMarketPrice);
		/*옵션 */
		getOption(dto, cafe24ProductItem,resultMarketPrice,shopInfo,mapper);
		/*코드 제조사,공급사,브랜드,트랜드*/
		getCode(dtllist,cafe24ProductItem);
		
		try {
			if(!dtllist.getReleasedate().equals("")) {
				cafe24ProductItem.request.release_date = dtllist.getReleasedate();
			}
		
			if(dtllist.getExpirationdate().equals("T")) {
				cafe24ProductItem.request.expiration_date = new Cafe24Date();
				cafe24ProductItem.request.expiration_date.start_date = dtllist.getPrstartdate();
				cafe24ProductItem.request.expiration_date.end_date = dtllist.getPrenddate();
			}
		}catch(Exception e) {
			throw new Exception("출시일자, 유효기간 입력시 오류가 발생하였습니다.");
		}
		
		remarkNservice(dto,  cafe24ProductItem,  dtllist);
		
		getDelvExpress(dtllist, cafe24ProductItem, dto);		
		
		getImage(cafe24ProductItem, dto, dtllist, shopInfo);
		
		salesMaximumQty(dtllist, cafe24ProductItem);
		
		shopPoint(dtllist, cafe24ProductItem);
		
		getOrginNMaterial(dto,dtllist,cafe24ProductItem);
		
		mapper.setVisibilityChecker(mapper.getSerializationConfig().getDefaultVisibilityChecker()
				.withFieldVisibility(JsonAutoDetect.Visibility.ANY).withGetterVisibility(JsonAutoDetect.Visibility.NONE)
				.withSetterVisibility(JsonAutoDetect.Visibility.NONE).withCreatorVisibility(JsonAutoDetect.Visibility.NONE));
		
		String json = mapper.writeValueAsString(cafe24ProductItem);
		
		// Jackson writes the field name as-is, so the Java field neW comes out as "neW"; this
		// blanket replace turns it into the "new" key. It touches every occurrence in the JSON, so
		// any product text containing "neW" (name, description, tags) is rewritten too.
		json = json.replace("neW", "new");
		
		YDMAStringUtil.Print(json);
		
		return json;
	}
	
	private  Response putProductReg(String json , ProductDTO dto ,ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		
		return usePutBearerToken(Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto),json,dto,shoppingMallDetailDto);
	}
	
	public Response usePutBearerToken(String bearerToken, String json, ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto) {
		
		Response response = null;
		try {
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType, json);
			
			Request request = new Request.Builder()
					.url(String.format("https://%s.cafe24api.com/api/v2/admin/products/%s",shoppingMallDetailDto.getSHOPPINGID(),dto.getShopprodno()))
					.addHeader("Authorization", "Bearer " + bearerToken).addHeader("Content-Type", "application/json")
					.put(body)
					.build();
			
			OkHttpClient client = getOkHttpClient();
			
			response = client.newCall(request).execute();
			
		} catch (Exception e) {
			YDMAStringUtil.Print("Error : " + e.getMessage());
		}
		
		return response;
	}
	
	private String  setProductChangeAll(ProductDTO dto,ShopCafe24AdditionDto  dtllist,ShoppingmallDTO shopInfo) throws Exception {
		
		String  json = getApiJsonString(dto,dtllist,shopInfo);
		Response result  = putProductReg(json,dto,shopInfo);
		// usePutBearerToken returns null when the call throws, so result.message() then raises
		// NullPointerException, which modifyProductStatusDto turns into result code "-1".
		dto.setResult_text(result.message());
		return String.valueOf(result.code());
	}


	@Override
	public boolean modifyProductStatusDto(ProductDTO shopProductDto, ShopProductAdditionDto dtllist, ShoppingmallDTO shopInfo, String status,
			ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {

		try {

			shopProductSendDto.getWorkMngDto().getWorkcd();
			// Status "0" updates the whole product; "6", "7" and "8" delete it and clear the
			// stored product number; "9" deletes but keeps the number. Other statuses do nothing
			// and still count as success.
			switch (status) {
			case "0": 
				if (!shopProductDto.getGoods_keyword().equals("shop0319")) {
					ShopCommon.downloadImgFile(shopProductDto.getImg_path());
				}
				// On success the result code becomes "1" only after the call returns "200"; any
				// other HTTP code returns false and leaves result_code untouched.
				String code = setProductChangeAll(shopProductDto,(ShopCafe24AdditionDto) dtllist,shopInfo);
				if(!code.equals("200")) {
					return false;
				}
				break;
			case "6":
				postProductReg(status,shopInfo, shopProductDto, dtllist);
				shopProductDto.setShopprodno("");
				break;
			case "7":
				postProductReg(status,shopInfo, shopProductDto, dtllist);
				shopProductDto.setShopprodno("");
				break;
			case "8":
				postProductReg(status,shopInfo, shopProductDto, dtllist);
				shopProductDto.setShopprodno("");
				break;
			case "9":
				postProductReg(status,shopInfo, shopProductDto, dtllist);
				break;
			}
			shopProductDto.setResult_code("1");
			
		} catch (Exception e) {
	
			shopProductDto.setResult_code("-1");
			shopProductDto.setResult_text(e.getMessage());
			return false;
	}
		return true;
	}

	@Override public boolean isExistProdNo(ProductDTO dto,ShoppingmallDTO  shoppingMallDetailDto, Map<String, String> loginCookie) throws Exception { 
		
		Response response = null;
		
		// An empty stored product number counts as not existing without any call; otherwise the
		// lookup is by company goods code, not by that number.
		if(dto.getShopprodno().equals("")){
			return false;
		}
		
		try {
			
			Request request = new Request.Builder().url(String.format("https://%s.cafe24api.com/api/v2/admin/products?custom_product_code=%s",shoppingMallDetailDto.getSHOPPINGID(),dto.getCompayny_goods_cd()))
					.addHeader("Authorization", "Bearer " + Cafe24AcessToken.get().getAccessToken(shoppingMallDetailDto))
					.addHeader("Content-Type", "application/json").get().build();
			
			OkHttpClient client = getOkHttpClient();
			
			response = client.newCall(request).execute();
			
			String data = response.body().string().toString();
			
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(data);
			JsonArray product = (JsonArray) jsonobject.get("products");
			
			if(product.size()<=0) {
				return false;
			}else {
				return true;
			}

		} catch (Exception e) {
			YDMAStringUtil.Print("Error : " + e.getMessage());
			
		}
		
		// Reached only when the lookup throws, so a failed call or an unparsable reply also reads
		// as not existing.
		return false;

	}

	 private Response postProductReg(ShoppingmallDTO shopInfo, ProductDTO prodInfo) throws Exception {
			
			Response response = useBearerToken(Cafe24AcessToken.get().getAccessToken(shopInfo),shopInfo,prodInfo);
			if (response == null || response.code() != 200) {
				throw new Exception("상품삭제를 실패했습니다.");
			}
			return response;
		}


	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {
		try {
			
			// Process states 3000 and 4000 both delete the product and clear its number; all
			// others just report success.
			switch( dto.getPROCESS_STATUS()) {
			case ProductStatus.판매종료:
			case ProductStatus.품절:
				postProductReg(dto.getSHOPINFO(), dto.getPRODUCT());
				dto.getPRODUCT().setShopprodno("");
				break;
			default:
			}
			dto.getPRODUCT().setResult_code("1");
			return new ResultProcessDTO(0,"정상적으로 처리되었습니다.",dto.getPRODUCT().getSENDSEQ());
		}catch(Exception e) {
			return new ResultProcessDTO(-1,e.getMessage(),dto.getPRODUCT().getSENDSEQ());
		}
	}
	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		return null;
	}
}
