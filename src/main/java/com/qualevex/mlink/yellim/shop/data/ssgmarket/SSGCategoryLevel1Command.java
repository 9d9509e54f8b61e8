package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the top level of the category tree; one instance is shared through getInstance, so the
 * listener field is shared by every caller.
 */
class SSGCategoryLevel1Command extends IShopCategorySSGCommand implements IShopListener {
    private static IShopCategoryCommand instance = new SSGCategoryLevel1Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }

    IShopListener listener = null;

    private SSGCategoryLevel1Command(){
    }

    @Override
    public void Login(String loginID, String loginPw, String shopcd,String authkey) throws Exception {
        super.Login(loginID, loginPw, shopcd, authkey);
    }

    @Override
    public int Search(String URL, String loginID, String loginPw) throws Exception {
        return super.Search(URL, loginID, loginPw);
    }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        try {
            // Only the first element is read, for its API key; an empty list throws
            // IndexOutOfBoundsException here.
            return getHTMLParseManager(param.get(0).getApikey()) ;
        } catch (Exception e) {
            throw e;
        }
    }

    public List<ShopCategoryDto> getHTMLParseManager(String apikey) throws Exception {

        try{
            List<ShopCategoryDto> dtolist = null;
            ObjectMapper mapper = new ObjectMapper();
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();
            Request request = new Request.Builder()
                    .url("https://eapi.ssgadm.com/item/om/itemmng/category/getStdCtgKeyPath.ssg")
                    .method("GET", null)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Authorization", apikey)
                    .addHeader("accept", "application/json")
                    .build();
            // Any failure inside, including a null body or a missing result path, is replaced by
            // one fixed message and the cause is dropped.
            try (Response response = client.newCall(request).execute()) {
                SSGCategoryDto.CategoryResult categoryResult = mapper.readValue(response.body().string().toString(), SSGCategoryDto.CategoryResult.class);
                dtolist = new ArrayList<>();
                // Only the first key-path group is read; an empty group list throws and surfaces
                // as the fixed message.
                for (SSGCategoryDto.CategoryResult.Result.StdCtgKeyPaths.StdCtgKeyPath large : categoryResult.getResult().getStdCtgKeyPaths().get(0).getStdCtgKeyPath()) {
                    ShopCategoryDto shopCateDto = new ShopCategoryDto();
                    // Every row carries the same fixed shop code, whatever shopcd was given at
                    // login.
                    shopCateDto.setShopcd("shop0411");
                    shopCateDto.setCatlrgcd(large.getStdCtgLclsId());
                    shopCateDto.setCatlrgnm(large.getStdCtgLclsNm());
                    dtolist.add(shopCateDto);
                }
            }catch (Exception e){
                throw new Exception("SSG닷컴 카테고리 대분류 가져오기 중에 에러가 발생 했습니다.");
            }
            return dtolist;
        }
        catch (Exception e){
            throw e;
        }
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

    @Override
    public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
        return null;
    }

}
