package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Looks up the shop-side product number (spdNo) on the marketplace for a seller's own goods code,
 * so callers can tell whether a product is already registered there.
 */
public class LotteOnExitsProductCd {
    static LotteOnExitsProductCd instance = new LotteOnExitsProductCd();
    
    public static LotteOnExitsProductCd get(){
        return instance;
    }
    
    /**
     * Returns the spdNo of the last listed match, or an empty string when the search returns no
     * rows; any transport or parse failure is rethrown as a generic exception, and the cause is
     * dropped.
     */
    public String getisExistsProdNo(String compayny_goods_cd, ProductDTO shopdtlDto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception{
        String shopprodno = "";
        // The goods code and seller number are spliced into the JSON text unescaped, so a quote or
        // backslash in either breaks the request body. Only SALE items are searched, first page,
        // 30 rows.
        String json = "{\"spdNo\":\"\",\"pdNo\":\"\",\"spdNm\":\"\",\"pdNm\":\"\",\"regDttmStrt\":\"\","
                + "\"regDttmEnd\":\"\",\"slStrtDttmStrt\":\"\",\"slStrtDttmEnd\":\"\",\"sitmNo\":\"\",\"mdlNo\":\""+compayny_goods_cd+"\",\"trNo\":\""+shoppingMallDetailDto.getAuthkey1()+"\","
                + "\"brdNo\":\"\",\"pdTypCd\":\"\",\"scatNo\":\"\",\"dvProcTypCd\":\"\",\"lfDcatNo\":\"\",\"trGrpCd\":\"\","
                + "\"ctrtTypCd\":\"\",\"slStatCd\":\"SALE\",\"dpYn\":\"\",\"dvPdTypCd\":\"\",\"prcCmprEpsrYn\":\"\","
                + "\"dealPdYn\":\"\",\"sensInfoAprvStatCd\":\"\",\"jntPurPdYn\":\"\",\"dvRsvDvsCd\":\"\",\"slTypCd\":\"\","
                + "\"prcCompDvsCd\":\"\",\"fnlAprvYn\":\"\",\"bndlYn\":\"\",\"lrtrNo\":\"\",\"cmNo\":\"\",\"purTrNo\":\"\","
                + "\"purLrtrNo\":\"\",\"pdAprvReqCd\":\"\",\"sitmTrNo\":\"\",\"sitmLrtrNo\":\"\",\"pageNo\":1,\"rowsPerPage\":\"30\","
                + "\"thdyPdYn\":\"\",\"stffEusePdYn\":\"\",\"slEndPerd\":\"\"}";
        JsonParser parser = new JsonParser();
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        IShopCommonLogin is = new IShopCommonLogin() {
        };

        // The login result's authToken is read here and sent with this request as a Bearer header.
        Map<String, String> cookie = is.loginCookie(shoppingMallDetailDto.getShoppingid(), shoppingMallDetailDto.getPassword(), shopdtlDto.getShopcd(), true, shoppingMallDetailDto.getAuthkey1());
        String authToken = cookie.get("authToken");
        // An empty media type parses to null, so the body carries no type of its own and the
        // explicit Content-Type header below is what the server sees.
        MediaType mediaType = MediaType.parse("");
        RequestBody body = RequestBody.create(mediaType, json);
        Request request = new Request.Builder()
                .url("https://soapi.lotteon.com/soapi/v1/product/information/selectProductList")
                .method("POST", body)
                .addHeader("Content-Type", "application/json; charset=\"UTF-8\"")
                .addHeader("Referer", "https://store.lotteon.com/")
                .addHeader("accept", "application/json")
                .addHeader("Host", "soapi.lotteon.com")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/94.0.4606.61 Safari/537.36")
                .addHeader("Authorization", "Bearer " + authToken)
                .build();
        try (Response response = client.newCall(request).execute()) {
            // A missing "data" member or a non-array value makes the cast or size() throw, which
            // ends up as the generic error below.
            JsonObject result = (JsonObject) parser.parse(response.body().string().toString());
            JsonArray data = (JsonArray) result.get("data");
            if (data.size() > 0) {
                // Every row overwrites the previous one, so with several matches the last spdNo in
                // page order wins.
                for (JsonElement element : data) {
                    shopprodno = element.getAsJsonObject().get("spdNo").getAsString();
                }

            }
        } catch (Exception e) {
            throw new Exception("상품번호를 가져오는 도중에 에러가 발생 했습니다.");
        }
        return shopprodno;
    }
    
    /**
     * Same search as above, but the credentials come from an order record, and the login token
     * goes out as a Bearer Authorization header.
     */
    public String getisExistsProdNo(String compayny_goods_cd, ShopOrderMstDto shopdtlDto) throws Exception{
        String shopprodno = "";
        String json = "{\"spdNo\":\"\",\"pdNo\":\"\",\"spdNm\":\"\",\"pdNm\":\"\",\"regDttmStrt\":\"\","
                + "\"regDttmEnd\":\"\",\"slStrtDttmStrt\":\"\",\"slStrtDttmEnd\":\"\",\"sitmNo\":\"\",\"mdlNo\":\""+compayny_goods_cd+"\",\"trNo\":\""+shopdtlDto.getAuthkey1()+"\","
                + "\"brdNo\":\"\",\"pdTypCd\":\"\",\"scatNo\":\"\",\"dvProcTypCd\":\"\",\"lfDcatNo\":\"\",\"trGrpCd\":\"\","
                + "\"ctrtTypCd\":\"\",\"slStatCd\":\"SALE\",\"dpYn\":\"\",\"dvPdTypCd\":\"\",\"prcCmprEpsrYn\":\"\","
                + "\"dealPdYn\":\"\",\"sensInfoAprvStatCd\":\"\",\"jntPurPdYn\":\"\",\"dvRsvDvsCd\":\"\",\"slTypCd\":\"\","
                + "\"prcCompDvsCd\":\"\",\"fnlAprvYn\":\"\",\"bndlYn\":\"\",\"lrtrNo\":\"\",\"cmNo\":\"\",\"purTrNo\":\"\","
                + "\"purLrtrNo\":\"\",\"pdAprvReqCd\":\"\",\"sitmTrNo\":\"\",\"sitmLrtrNo\":\"\",\"pageNo\":1,\"rowsPerPage\":\"30\","
                + "\"thdyPdYn\":\"\",\"stffEusePdYn\":\"\",\"slEndPerd\":\"\"}";
        JsonParser parser = new JsonParser();
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        IShopCommonLogin is = new IShopCommonLogin() {
        };

        // This passes the shop id where the other overload passes the shop code, in the same
        // argument position of loginCookie.
        Map<String, String> cookies = is.loginCookie(shopdtlDto.getShop_userid(), shopdtlDto.getShopPw(), shopdtlDto.getShopid(), true, shopdtlDto.getAuthkey1());
         String auth = cookies.get("authToken");
        MediaType mediaType = MediaType.parse("");
        RequestBody body = RequestBody.create(mediaType, json);
        Request request = new Request.Builder()
                .url("https://soapi.lotteon.com/soapi/v1/product/information/selectProductList")
                .method("POST", body)
                .addHeader("Content-Type", "application/json; charset=\"UTF-8\"")
                .addHeader("Referer", "https://store.lotteon.com/")
                .addHeader("accept", "application/json")
                .addHeader("Host", "soapi.lotteon.com")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/94.0.4606.61 Safari/537.36")
                .addHeader("Authorization", "Bearer " + auth)
                .build();
        try (Response response = client.newCall(request).execute()) {
            JsonObject result = (JsonObject) parser.parse(response.body().string().toString());
            JsonArray data = (JsonArray) result.get("data");
            if (data.size() > 0) {
                for (JsonElement element : data) {
                    shopprodno = element.getAsJsonObject().get("spdNo").getAsString();
                }

            }
        } catch (Exception e) {
            throw new Exception("상품번호를 가져오는 도중에 에러가 발생 했습니다.");
        }
        return shopprodno;
    }
        
    /**
     * Open-API variant. It matches on the external product number (epdNo) across a registration
     * window wide enough to cover any date, and authenticates with the stored API key instead of a
     * login.
     */
    public String getisExistsProdNo(ShoppingmallDTO shoppingMallDetailDto, ProductDTO dto) throws Exception{
        String json = "";
        ObjectMapper mapper = new ObjectMapper();
        LotteOnProductDto.ProductRequest req = new LotteOnProductDto.ProductRequest();
        // NON_NULL keeps unset request fields out of the body, and FIELD visibility lets Jackson
        // serialize the DTO's plain fields without getters.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        LotteOnProductDto.ProductRequest.ExitPro exPro = new LotteOnProductDto.ProductRequest.ExitPro();
        exPro.trGrpCd = "SR";
        exPro.trNo = shoppingMallDetailDto.getAUTHKEY1();
        exPro.regStrtDttm = "19900101000000";
        exPro.regEndDttm = "29991231235959";
        exPro.pageNo = 1;
        exPro.rowsPerPage = 30;
        // epdNo must already be a non-null list in ExitPro, otherwise add() throws before any
        // request is sent.
        exPro.epdNo.add(dto.getCompayny_goods_cd());
        exPro.slStatCd = "SALE";
        
        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(exPro);
        
        String spdNo = "";
        JsonParser parser = new JsonParser();
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, json);
        Request request = new Request.Builder()
                .url("https://openapi.lotteon.com/v1/openapi/product/v1/product/list")
                .method("POST", body)
                .addHeader("Content-Type", "application/json;")
                .addHeader("Accept", "application/json")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("Accept-Language", "ko")
                .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
                .addHeader("Authorization", "Bearer " + shoppingMallDetailDto.getAPIKEY()) 
                .build();

        try (Response response = client.newCall(request).execute()) {
            JsonObject result = (JsonObject) parser.parse(response.body().string().toString());
            // The open API may return "data" as JSON null when nothing matches. That case yields
            // an empty string instead of a cast failure.
            if(!result.get("data").isJsonNull()){
                JsonArray data = (JsonArray) result.get("data");
                if (data.size() > 0) {
                    for (JsonElement element : data) {
                        spdNo = element.getAsJsonObject().get("spdNo").getAsString();
                    }
                }
            }
        } catch (Exception e) {
            throw new Exception("상품번호를 가져오는 도중에 에러가 발생 했습니다.");
        }
        return spdNo;
    }
}
