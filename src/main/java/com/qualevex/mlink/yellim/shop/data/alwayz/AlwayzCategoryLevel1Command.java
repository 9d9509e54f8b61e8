package com.qualevex.mlink.yellim.shop.data.alwayz;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Level 1 fetches large categories; later levels each take one parent code from the first element
 * of their input.
 */
public class AlwayzCategoryLevel1Command extends IShopCategoryAlwayzCommand implements IShopListener {

    // 싱글톤 처리
    private static IShopCategoryCommand instance = new AlwayzCategoryLevel1Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }

    // 이벤트 리스너 처리
    IShopListener listener = null;

    private AlwayzCategoryLevel1Command() {
    }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        try {
            // Only the first element of param is used; an empty list throws
            // IndexOutOfBoundsException.
            Login(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopcd(),param.get(0).getAuthkey());
            // The token comes from the apikey field of the input, not from Login, so it must
            // already be set by the caller.
            param = getLargeCategory(param.get(0).getApikey());
        } catch (Exception e) {
            throw e;
        }
        return param;
    }

    // 카테고리 대분류 가져오기
    public List<ShopCategoryDto> getLargeCategory(String token) throws Exception {

        List<ShopCategoryDto> shopCategoryDto = new ArrayList<>();

        try {
            Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/items/item-category/large")
                    .header("Connection","keep-alive")
                    .header("x-access-token",token)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
                    .method(Connection.Method.GET)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            String body = rs.body();
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(body);

            // A non-JSON body or missing "status" throws, and the catch replaces it with a generic
            // message, losing the cause.
            int status = jsonObject.get("status").getAsInt();
            if(status==200){
                // Each entry must have "_id" and "name"; a missing field aborts the whole list.
                JsonArray jsonArray = (JsonArray) jsonObject.get("data");
                for(int i =0; i<jsonArray.size();i++){
                    JsonObject data =(JsonObject) jsonArray.get(i);
                    ShopCategoryDto shopCateDto = new ShopCategoryDto();
                    shopCateDto.setShopcd("shop9984");
                    shopCateDto.setCatlrgcd(data.get("_id").getAsString());
                    shopCateDto.setCatlrgnm(data.get("name").getAsString());
                    shopCategoryDto.add(shopCateDto);
                }
            }else{
                // A non-200 status returns an empty list rather than throwing, so callers cannot
                // tell it from no categories.
                return shopCategoryDto;
            }
        } catch (Exception e) {
            throw new Exception("올웨이즈 카테고리 대분류를 가져오는 중에 에러가 발생했습니다.");
        }


        return shopCategoryDto;
    }


    @Override
    public void addEventListner(IShopListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String val) {
        // Throws NullPointerException if addEventListner was never called.
        listener.onEvent(val);
    }
}
