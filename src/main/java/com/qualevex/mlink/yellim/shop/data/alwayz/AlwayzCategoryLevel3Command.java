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
 * Level 3 fetches the children of one middle category.
 */
public class AlwayzCategoryLevel3Command extends IShopCategoryAlwayzCommand implements IShopListener {

    // 싱글톤 처리
    private static IShopCategoryCommand instance = new AlwayzCategoryLevel3Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }

    // 이벤트 리스너 처리
    IShopListener listener = null;

    private AlwayzCategoryLevel3Command() {
    }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        try {
            // Uses only the first element of param; an empty list throws.
            param = getSmallCategory(param);
        } catch (Exception e) {
            throw e;
        }
        return param;
    }

    // 카테고리 소분류 가져오기
    public List<ShopCategoryDto> getSmallCategory(List<ShopCategoryDto> param) throws Exception {

        List<ShopCategoryDto> shopCategoryDto = new ArrayList<>();
        try {
            // A null middle category code is concatenated as "null" into the query string.
            String cateMidCd  = param.get(0).getCatmidcd();
            String token = param.get(0).getApikey();
            // Same endpoint as level 2; the level depends only on which parent code is passed.
            Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/items/item-category/id?id="+cateMidCd)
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

            int status = jsonObject.get("status").getAsInt();
            if(status==200){
                JsonObject data = jsonObject.getAsJsonObject("data");
                // A missing or JSON-null "children" gives an empty list, as does a non-200 status.
                if (data.has("children")) {
                    if (!data.get("children").isJsonNull()) {
                        JsonArray jsonArray = (JsonArray) data.get("children");
                        for(int i = 0; i < jsonArray.size(); i++){
                            // Each child needs "_id" and "name"; any missing field aborts the
                            // whole list with the generic error.
                            JsonObject children = (JsonObject) jsonArray.get(i);
                            ShopCategoryDto shopCateDto = new ShopCategoryDto();
                            shopCateDto.setShopcd("shop9984");
                            shopCateDto.setCatsmacd(children.get("_id").getAsString());
                            shopCateDto.setCatsmanm(children.get("name").getAsString());
                            shopCategoryDto.add(shopCateDto);
                        }
                    }
                }
            }else{
                // Empty list on non-200 status; indistinguishable from a leaf category.
                return shopCategoryDto;
            }

        } catch (Exception e) {
            // Original exception is discarded; only this message reaches the caller.
            throw new Exception("올웨이즈 카테고리 소분류를 가져오는 중에 에러가 발생했습니다.");
        }


        return shopCategoryDto;
    }


    /**
     * Listener registration is ignored at this level.
     */
    @Override
    public void addEventListner(IShopListener listener) {

    }

    @Override
    public void onEvent(String val) {

    }
}
