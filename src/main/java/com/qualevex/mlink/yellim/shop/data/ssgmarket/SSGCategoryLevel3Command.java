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
 * Fetches the third level for the large and middle codes of the first param entry.
 */
class SSGCategoryLevel3Command extends IShopCategorySSGCommand implements IShopListener {
    private static IShopCategoryCommand instance = new SSGCategoryLevel3Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }

    IShopListener listener = null;

    private SSGCategoryLevel3Command(){
    }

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

            // The middle code is normalised, "012" becomes "12", but the large code is sent
            // exactly as stored.
            String categ = String.valueOf(Integer.parseInt(param.get(0).getCatmidcd()));
            Request request = new Request.Builder()
                    .url("https://eapi.ssgadm.com/item/om/itemmng/category/getStdCtgKeyPath.ssg?stdCtgLclsId="+param.get(0).getCatlrgcd()+"&stdCtgMclsId="+categ)
                    .method("GET", null)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Authorization", param.get(0).getApikey())
                    .addHeader("accept", "application/json")
                    .build();
            // Errors here are reported only as the fixed small-level message.
            try (Response response = client.newCall(request).execute()) {
                SSGCategoryDto.CategoryResult categoryResult = mapper.readValue(response.body().string().toString(), SSGCategoryDto.CategoryResult.class);
                dtolist = new ArrayList<>();
                // The size check lets an empty list through as an empty result, but a missing or
                // empty group list still throws before it is reached.
                if( categoryResult.getResult().getStdCtgKeyPaths().get(0).getStdCtgKeyPath().size() > 0 ) {
                    for (SSGCategoryDto.CategoryResult.Result.StdCtgKeyPaths.StdCtgKeyPath sml : categoryResult.getResult().getStdCtgKeyPaths().get(0).getStdCtgKeyPath()) {
                        ShopCategoryDto shopCateDto = new ShopCategoryDto();
                        shopCateDto.setShopcd("shop0411");
                        // Rows hold only the small code and name; the parent codes are not copied.
                        shopCateDto.setCatsmacd(sml.getStdCtgSclsId());
                        shopCateDto.setCatsmanm(sml.getStdCtgSclsNm());
                        dtolist.add(shopCateDto);
                    }
                }
            }catch (Exception e){
                throw new Exception("SSG닷컴 카테고리 소분류 가져오기 중에 에러가 발생 했습니다.");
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
