package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;
import com.qualevex.mlink.yellim.helper.LoginHelper;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class TossShoppingProductExistsService implements IProductExistsProcess {

    /**
     * Returns "" when no product matches, "상품존재" when at least one does, and "ERROR" on any
     * failure. All exceptions are caught here, so callers must check for "ERROR".
     */
    @Override
    public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {

        String res = "";
        try {
            // Logs in again on every call using the stored shop id and password.
            Map<String,String> cookies = LoginHelper.getTossCookies(dto.getSHOPINFO().getSHOPPINGID(), dto.getSHOPINFO().getPASSWORD());

            if(cookies == null){
                throw new Exception("토스쇼핑 cookies 가져오던 중 에러 발생 . . .");
            }

            int merchantID = LoginHelper.getTossMerchantID(cookies, dto.getSHOPINFO().getAUTHKEY1());

            // -99 is the helper's failure value for the merchant id.
            if(merchantID == -99){
                throw new Exception("토스쇼핑 mercantID 가져오던 중 에러 발생 . . .");
            }

            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = new JsonObject();

            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/").append(merchantID);
            // Searches by the shop product number rather than the company goods code. Only
            // paging.totalCount is read.
            urlBuilder.append("/v1/products?page=0&size=50&keywordType=PRODUCT_ID&keyword=").append(dto.getPRODUCT().getShopprodno());
            urlBuilder.append("&reviewStatuses=&displayStatuses=");

            // HTTP errors are ignored, so an error body is parsed too. A missing "success" or
            // "paging" then fails and yields "ERROR".
            Connection.Response rs   = Jsoup.connect(urlBuilder.toString())
                    .cookies(cookies)
                    .method(Connection.Method.GET)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute()
                    ;

            jsonObject  = (JsonObject)jsonParser.parse(rs.body());

            JsonObject successObj = (JsonObject)jsonObject.get("success");
            JsonObject pagingObj = (JsonObject)successObj.get("paging");

            int totalCount = pagingObj.get("totalCount").getAsInt();

            if(totalCount <= 0)
            {
                return "";
            }else {
                return "상품존재";
            }

        }catch (Exception ex){
            ex.printStackTrace();
            res = "ERROR";
        }

        return res;
    }


}
