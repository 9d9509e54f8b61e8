package com.qualevex.mlink.yellim.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Searches the seller's live deals by company goods code and returns the first match's dealNo; an
 * empty string means no live deal matched.
 */
public class TmonProductExistsService  implements IProductExistsProcess {
    /**
     * 상품코드로 사이트를 조회해 상품번호 반환 (없으면 빈 문자열)
     */
    @Override
    public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {

        String shopprodno = "";

        try{
            JsonObject json = new JsonObject();
            json.addProperty("page", 1);
            json.addProperty("size", 30);
            json.addProperty("isPause", "N");
            json.addProperty("dealType", "om");
            json.addProperty("statusType", "LIVE");
            json.addProperty("keyword", String.valueOf(dto.getPRODUCT().getCompayny_goods_cd()));
            json.addProperty("dealNoList", "");
            json.addProperty("deliveryType", "");
            json.addProperty("dateType", "");
            json.addProperty("approvalStatus", "");
            json.addProperty("from", "");
            json.addProperty("to", "");
            json.addProperty("filter", "ALL");
            json.addProperty("isOMReject", "N");
            json.addProperty("dealFrom", "ALL");
            json.addProperty("deliveryFeeSrl", "");
            json.addProperty("sortCondition", 0);
            json.addProperty("ascendingFlag", true);


            // Uses the caller's session cookies and searches only page 1 of 30 results. HTTP
            // errors are not ignored, so a non-2xx status throws and is rewrapped below.
            Connection.Response rs  = Jsoup
                    .connect("https://spc-om.tmon.co.kr/api/deals?search_from=db&api=1.0 ")
                    .cookies(dto.getCOOKIES())
                    .requestBody(json.toString())
                    .header("Content-Type","application/json; charset=UTF-8")
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                    .referrer("https://spc-om.tmon.co.kr")
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute()
                    ;

            JsonParser jsonparser = new JsonParser();

            JsonObject jsonobject  = (JsonObject)jsonparser.parse(rs.body());

            //dealNo
            JsonObject  jsonobject1 = (JsonObject)jsonobject.get("data");
            JsonArray jsonArray = (JsonArray)jsonobject1.get("items");

            // When several deals match, only the first item's dealNo is used.
            if(jsonArray.size() > 0){
                JsonObject jsonobject2 = (JsonObject)jsonArray.get(0);
                shopprodno = jsonobject2.get("dealNo").getAsString();
            }

        }catch (Exception ex){

            // Every failure, including missing "data" or "items" fields, becomes one generic
            // exception with only the cause's text appended.
            throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n"+ex);
        }

        return shopprodno;
    }


}
