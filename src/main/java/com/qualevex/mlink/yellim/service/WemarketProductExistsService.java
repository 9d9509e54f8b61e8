package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Makes two calls: a list search by company goods code, then a detail lookup of the first hit to
 * check its sale status.
 */
public class WemarketProductExistsService implements IProductExistsProcess {
    /**
     * 상품코드로 조회한 상품번호 반환 (판매중인 상품이 없으면 빈 문자열)
     */
    @Override
    public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {

        String shopprodno = "";

        try{

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();

            Request request =  new Request.Builder()
                    .url("http://api.vendor.example:8082/".concat(String.format("wemarket/api/v1/getProductListAPI?code=%s", dto.getPRODUCT().getCompayny_goods_cd()) ))
                    .method("GET",null)
                    .addHeader("apiKey",dto.getSHOPINFO().getAPIKEY())
                    .addHeader("application","json;charset=UTF-8")
                    .addHeader("Accept","application/json")
                    .addHeader("Content-Type","application/json")
                    .build();

            Response response = client.newCall(request).execute();

            String data = response.body().string().toString();

            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject)jsonParser.parse(data);
            final int resultCode =  jsonObject.get("resultCode").getAsInt();

            // Success is judged by the data array alone. A response without one fails here and is
            // rethrown below.
            final JsonArray jsonArray = (JsonArray) jsonObject.get("data");

            if(jsonArray.size() > 0) {
                // Only the first listed product is checked, even when several match.
                JsonObject jsonobject2 = (JsonObject) jsonArray.get(0);
                shopprodno = jsonobject2.get("productNo").getAsString();

                // An empty productNo skips the detail lookup, and "" is returned.
                if(!shopprodno.equals(""))
                {
                    Request getProductRequest =  new Request.Builder()
                            .url("http://api.vendor.example:8082/".concat(String.format("wemarket/api/v1/getProductAPI?productNo=%s", shopprodno)))
                            .method("GET",null)
                            .addHeader("apiKey",dto.getSHOPINFO().getAPIKEY())
                            .addHeader("application","json;charset=UTF-8")
                            .addHeader("Accept","application/json")
                            .addHeader("Content-Type","application/json")
                            .build();

                    Response getProductResponse = client.newCall(getProductRequest).execute();

                    String getProductResponseData = getProductResponse.body().string().toString();

                    jsonParser = new JsonParser();
                    jsonObject = (JsonObject) jsonParser.parse(getProductResponseData);
                    final int getProductResultCode =  jsonObject.get("resultCode").getAsInt();
                    final JsonObject objData = (JsonObject)jsonObject.get("data");
                    final JsonObject objBasic = objData.get("basic").getAsJsonObject();
                    final String ProductStatusName = objBasic.get("productStatusName").getAsString();

                    // The status name must equal "판매중" exactly. Any other status, such as sold
                    // out, is treated as the product not existing.
                    if(!ProductStatusName.equals("판매중"))
                    {
                        //판매중이 아닌 상태는 상품은 존재하지 않음.
                        shopprodno = "";
                    }
                }
            }

        }catch(Exception ex)
        {
            // OkHttp does not throw on HTTP error statuses, so an error surfaces here only when
            // its body fails to parse as expected. All failures become one generic exception.
            throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n"+ex);
        }

        return shopprodno;
    }


}
