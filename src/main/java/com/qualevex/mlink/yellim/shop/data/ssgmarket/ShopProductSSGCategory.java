package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopProductCategory;
import com.qualevex.mlink.yellim.shop.common.ProductCategoryService;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Category step in the product registration chain; it maps the product's own category name to the
 * shop's code.
 */
public class ShopProductSSGCategory extends ProductCategoryService implements IShopProductCategory {
	
	public ShopProductSSGCategory(IShopProductCategory productcategory) {
		super(productcategory);
	}

	@Override
	public String excute(ProductDTO dto, Map<String, String> cookies, ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		String code = "";
		try {
			// A null or empty category name is rejected before any lookup.
			if (dto.getClass_nm1()==null || dto.getClass_nm1().equals("")) {
				throw new Exception("등록할수 없는 카테고리 입니다. 카테고리코드를 확인하시기 바랍니다.");
			}
			// The lookup uses the category name together with the shop code, so the same name can
			// map to a different code for each shop.
			code = ShopCommonDao.get().getCategoryMatch(dto.getClass_nm1(), dto.getShopcd());
			// An empty result means there is no mapping and registration must stop.
			if (code.equals("")) {
				throw new Exception("등록할수 없는 카테고리 입니다. 카테고리코드를 확인하시기 바랍니다.");
			}
		}
		catch (Exception e)
		{
			throw new Exception("카테고리 등록시 오류가 발생하였습니다.\n" + e.getMessage());
		}
	
		return code;
	}
	
	/**
	 * Fetches the category tree using the given apiKey header. It returns null on any network or
	 * parse error, because the error is only printed.
	 */
	private Categorys getCategorys(String apikey){
		Categorys categorys = null;
		try {
			String path = "wemarket/api/v1/getCategoryAPI";
			ObjectMapper mapper = new ObjectMapper();

			OkHttpClient client = new OkHttpClient().newBuilder()
					.build();

			Request request = new Request.Builder()
					.url("http://api.partner.example:8082/".concat(path))
					.method("GET", null)
					.addHeader("apiKey", apikey)
					.build();

			try (Response response = client.newCall(request).execute()) {
				// The response body can be read once; it is consumed inside try-with-resources so
				// that the connection is released.
				categorys = mapper.readValue(response.body().string().toString(), Categorys.class);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return categorys;
	}
	
	public static class Categorys {
		private String resultCode;
		private java.util.List<ResultCategoryData> data;
		private String error;
		public String getResultCode() {
			return resultCode;
		}
		public void setResultCode(String resultCode) {
			this.resultCode = resultCode;
		}
		public java.util.List<ResultCategoryData> getData() {
			return data;
		}
		public void setData(java.util.List<ResultCategoryData> data) {
			this.data = data;
		}
		public String getError() {
			return error;
		}
		public void setError(String error) {
			this.error = error;
		}
		
		
	}
	
	public static class ResultCategoryData {
		private String lcateName;
		private String mcateName;
		private String scateName;
		private String dcateName;
		/**
		 * This is a primitive int, so a missing JSON value binds as 0.
		 */
		private int dcateCode;
		private String fullcateName;
		private int count = 0;
		
		
		public String getLcateName() {
			return lcateName;
		}
		public void setLcateName(String lcateName) {
			this.lcateName = lcateName;
		}
		public String getMcateName() {
			return mcateName;
		}
		public void setMcateName(String mcateName) {
			this.mcateName = mcateName;
		}
		public String getScateName() {
			return scateName;
		}
		public void setScateName(String scateName) {
			this.scateName = scateName;
		}
		public String getDcateName() {
			return dcateName;
		}
		public void setDcateName(String dcateName) {
			this.dcateName = dcateName;
		}
		public int getDcateCode() {
			return dcateCode;
		}
		public void setDcateCode(int dcateCode) {
			this.dcateCode = dcateCode;
		}
		public String getFullcateName() {
			return fullcateName;
		}
		public void setFullcateName(String fullcateName) {
			this.fullcateName = fullcateName;
		}
		public int getCount() {
			return count;
		}
		public void setCount(int count) {
			this.count = count;
		}
		
	}
}
