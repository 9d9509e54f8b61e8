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
 * Fetches the second level under the large category of the first param entry; shares one instance
 * and listener like the other levels.
 */
class SSGCategoryLevel2Command extends IShopCategorySSGCommand implements IShopListener {
    private static IShopCategoryCommand instance = new SSGCategoryLevel2Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }

    IShopListener listener = null;

    private SSGCategoryLevel2Command(){
    }

    /**
     * Login is a no-op at this level, unlike the first level, which passes it on.
     */
    @Override
    public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
    }

    @Override
    public int Search(String URL, String loginID, String loginPw) throws Exception {
        return super.Search(URL, loginID, loginPw);
    }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        try {
            return getHTMLParseManager(param);
        } catch (Exception e) {
            throw e;
        }
    }

    public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
        try{
            List<ShopCategoryDto> dtolist = null;
            ObjectMapper mapper = new ObjectMapper();
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();

            // Parsing and reprinting drops leading zeros, so "005" is sent as "5"; a non-numeric
            // code throws NumberFormatException, which the outer catch rethrows unchanged.
            String categ = String.valueOf(Integer.parseInt(param.get(0).getCatlrgcd()));
            Request request = new Request.Builder()
                    .url("https://eapi.ssgadm.com/item/om/itemmng/category/getStdCtgKeyPath.ssg?stdCtgLclsId="+categ)
                    .method("GET", null)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Authorization", param.get(0).getApikey())
                    .addHeader("accept", "application/json")
                    .build();
            // Errors from the call or the parse become the fixed middle-level message and lose the
            // cause.
            try (Response response = client.newCall(request).execute()) {
                SSGCategoryDto.CategoryResult categoryResult = mapper.readValue(response.body().string().toString(), SSGCategoryDto.CategoryResult.class);
                dtolist = new ArrayList<>();
                for (SSGCategoryDto.CategoryResult.Result.StdCtgKeyPaths.StdCtgKeyPath mid : categoryResult.getResult().getStdCtgKeyPaths().get(0).getStdCtgKeyPath()) {
                    ShopCategoryDto shopCateDto = new ShopCategoryDto();
                    shopCateDto.setShopcd("shop0411");
                    // Only the middle code and name are set; the large code is not copied into the
                    // result rows.
                    shopCateDto.setCatmidcd(mid.getStdCtgMclsId());
                    shopCateDto.setCatmidnm(mid.getStdCtgMclsNm());
                    dtolist.add(shopCateDto);
                }
            }catch (Exception e){
                throw new Exception("SSG닷컴 카테고리 중분류 가져오기 중에 에러가 발생 했습니다.");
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
        // Throws NullPointerException when no listener has been set.
        listener.onEvent(val);
    }

    @Override
    public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
        return null;
    }

}
