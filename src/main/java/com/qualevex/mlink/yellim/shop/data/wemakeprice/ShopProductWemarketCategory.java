/*
 * Picks a shop detail-category code for a product by matching its category path against a category
 * list fetched from a remote API. excute splits the product's class_nm1 into parts, fetches the
 * list through getCategorys, scores each shop category by substring overlap of name parts, and
 * keeps the highest-scoring one. With a match it builds a ShopCatInfDto, updates the product's
 * shop category info and saves through ShopProductDao. With no match, or when class_nm1 is empty,
 * it returns a fixed default code. The nested classes are the JSON shapes Jackson binds the
 * response into, and ResultCategoryData also carries each call's score.
 */
package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopProductCategory;
import com.qualevex.mlink.yellim.shop.common.ProductCategoryService;
import com.qualevex.mlink.yellim.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShopProductWemarketCategory  extends ProductCategoryService implements IShopProductCategory {


    public ShopProductWemarketCategory(IShopProductCategory productcategory) {
        super(productcategory);
    }

    /**
     * Returns the chosen detail-category code as a string. Any exception inside, including ones
     * from the DAOs, is rethrown as a plain Exception whose message is the fixed prefix followed
     * by the cause's message.
     */
    @Override
    public String excute(ProductDTO dto, Map<String, String> cookies, ShoppingmallDTO shoppingMallDetailDto) throws Exception{

        String code = "";
        try {
            // A null or empty class_nm1 skips the API call and the DAO writes, and goes straight
            // to the default code.
            if(dto.getClass_nm1() != null &&  !dto.getClass_nm1().equals("")) {
                List<String> categs  = getCategorySplit(dto.getClass_nm1());
                Categorys categorys = null;
                // A null result means the request or the parsing failed. Scoring is then skipped
                // and shopCate below ends up empty.
                categorys = getCategorys(shoppingMallDetailDto.getAPIKEY());
                if(categorys !=  null && categorys.data != null) {
                    // score each shop category by how many name parts overlap with the product's category
                    for (ResultCategoryData data : categorys.data) {
                        int count = 0;
                        String fullname = setCategoryFullname(data.getLcateName(), data.getMcateName(), data.getScateName(), data.getDcateName());
                        // Categories whose full name comes back empty keep count 0, so the filter
                        // below drops them.
                        if(!fullname.equals("")) {
                            List<String> shopcategs = getCategorySplit(fullname.replaceAll(" ", ""));
                            for (String shopcateg : shopcategs) {
                                for (String categ : categs) {
                                    // The shorter string must occur inside the longer one. For
                                    // example, product part "shoes" and shop part "runningshoes"
                                    // add 1, while parts of equal length count only when they are
                                    // equal. Each matching pair adds one, so one product part can
                                    // score against several shop parts.
                                    if(shopcateg.length() < categ.length() ) {
                                        if(categ.contains(shopcateg) ) {
                                            count++;
                                        }
                                    } else {
                                        if(shopcateg.contains(categ))
                                            count++;
                                    }
                                }
                            }
                            data.setCount(count);

                        }
                    }
                }

                // Only categories with at least one hit remain. A null response or a null data
                // list gives an empty list, so the fallback branch runs.
                List<ResultCategoryData> shopCate = categorys == null || categorys.data == null ? new ArrayList<ResultCategoryData>() : categorys.data.stream().filter(d -> d.getCount() > 0).collect(Collectors.toList());

                ResultCategoryData maxitem = null;
                ShopCatInfDto cateDto = new ShopCatInfDto();
                // For example, class_nm1 "A>B>C" gives the last part "C", so shopcatnm becomes
                // shopcd + "_C".
                List<String> name = Arrays.asList(dto.getClass_nm1().split(">"));
                List<String> detCode = getCategoryCode(dto);
                if(shopCate.size() > 0  ) {

                    // The list is non-empty here, so get() cannot fail. On equal counts,
                    // Stream.max keeps the element met first in list order.
                    maxitem = shopCate.stream().max(Comparator.comparing(ResultCategoryData::getCount)).get();

                    code = String.valueOf(maxitem.getDcateCode());

                    cateDto.setCompno(dto.getCompno());
                    cateDto.setShopcd(dto.getShopcd());
                    // detCode must be non-empty. An empty list makes get(-1) throw, and the catch
                    // turns that into the wrapped exception.
                    cateDto.setShopcatno(detCode.get(detCode.size() -1 ));
                    cateDto.setShopcatnm(dto.getShopcd().concat("_").concat(name.get(name.size() -1 ))  );
                    cateDto.setShopcatsitenm(dto.getClass_nm1());
                    cateDto.setShopdetcatcd(  String.valueOf(maxitem.getDcateCode()));

                    // The returned setting replaces shop_cid_info on the DTO before the DTO is
                    // passed to the save call. Reversing these two steps would save the old value.
                    String categ = ShopCommonDao.get().getCategorySetting(dto.getShop_cid_info(), dto.getShopcd() , code);
                    dto.setShop_cid_info(categ);

                    ShopProductDao.get().Category(cateDto, dto,null, dto.getGoods_keyword()  );

                } else        {
                    // Fallback with a fixed code and label. This branch fills cateDto but makes no
                    // DAO call.
                    code = "4105238";
                    cateDto.setCompno(dto.getCompno());
                    cateDto.setShopcd(dto.getShopcd());
                    cateDto.setShopcatno(detCode.get(detCode.size() -1 ));
                    cateDto.setShopcatnm(dto.getShopcd().concat("_").concat("유아/어린이")  );
                    cateDto.setShopcatsitenm(dto.getClass_nm1());
                    cateDto.setShopdetcatcd( "4105238");
                }


            } else {
                code = "4105238";
            }

        } catch (Exception e) {
            throw new Exception(new StringBuilder("카테고리 등록시 오류가 발생하였습니다.").append(e.getMessage()).toString());
        }


        return code;
    }












    /**
     * Sends a GET with the key in an apiKey header and binds the JSON body. Any failure, such as a
     * connection error or a body that does not bind (including an unknown field under Jackson's
     * default settings), prints the stack trace and returns null instead of throwing.
     */
    private  Categorys getCategorys(String apikey) {
        Categorys categorys = null;

        try {

            String path = "wemarket/api/v1/getCategoryAPI";
            ObjectMapper mapper = new ObjectMapper();
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();
            Request request = new Request.Builder()
                    .url("http://api.vendor.example:8082/".concat(path))
                    .method("GET", null)
                    .addHeader("apiKey", apikey)
                    .build();
            // Try-with-resources closes the response once the body has been read.
            try (Response response = client.newCall(request).execute()) {


                categorys = mapper.readValue(response.body().string().toString(), Categorys.class);


            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return categorys;
    }

    /**
     * Top-level response shape; data holds the category list that excute scores.
     */
    public static class Categorys {
        private String resultCode;
        private List<ResultCategoryData> data;
        private String error;

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public List<ResultCategoryData> getData() {
            return data;
        }

        public void setData(List<ResultCategoryData> data) {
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
        private int dcateCode;
        private String fullcateName;
        /**
         * Starts at 0 on each freshly parsed object. excute stores the overlap score here, and the
         * filter and max step read it.
         */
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
