package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Polls LotteOn's order, claim and delivery APIs one calendar day at a time and folds the results
 * back onto the caller's order rows, returning only the rows that matched.
 */
public class LotteOnOrderSearchCommand extends IShopLotteOnOrderCommand {
    /**
     * A single shared instance is created eagerly, and the constructor is private, so
     * getInstance() is the only way to obtain it.
     */
    private static IShopOrderCommand instance = new LotteOnOrderSearchCommand();
    public static IShopOrderCommand getInstance() {
        return instance;
    }
    private LotteOnOrderSearchCommand(){
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> dtolist = new ArrayList<>();
        try{

            // Only the yyyyMMdd prefix is kept, so any time part of the start or end value is
            // dropped and whole days are queried.
            String startDt = param.get(0).getStartDt().substring(0,8);
            String endDt = param.get(0).getEndDt().substring(0,8);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            Date sdate = formatter.parse(startDt);
            Date edate = formatter.parse(endDt);
            /* 날짜 계산하기 위해 1을 더함 */
            long range = Math.abs((edate.getTime() - sdate.getTime())/(24*60*60*1000))+1;
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(sdate);
            cal2.setTime(sdate);

            // Each day runs four queries in a fixed order, and one row can be appended once per
            // query and day that matches it. Later queries overwrite the order_status of a row set
            // by earlier ones.
            for(int i=0;i<(int)range;i++){
                getClaimList(param,dtolist,startDt,"exchangeOpenApi/exchangeSearch","E01");
                getClaimList(param,dtolist,startDt,"returningOpenApi/returnRequestSearch","R01");
                getClaimList(param,dtolist,startDt,"cancellationOpenApi/getCancellationRequestAndComplateList","C01");
                DeliveryProgressStateSearch(param,dtolist,startDt);
                cal1.add(cal1.DATE,1);
                startDt = formatter.format(cal1.getTime());
            }
            return dtolist;

        }
        catch (Exception e){
            // Any failure, including a failure on a single day, discards all rows collected so far
            // and replaces the cause with a generic message.
            throw new Exception("롯데온 주문 동기화중에 에러가 발생 했습니다.");
        }
    }

    /**
     * Looks up the delivery progress for one day (00:00:00 to 23:59:59 in GMT+09:00) and appends
     * matched rows whose step code maps to a non-empty status.
     */
    private void DeliveryProgressStateSearch(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception{
        try{
            String json = "{\"srchStrtDt\":\""+date+"000000\",\"srchEndDt\":\""+date+"235959\"}";
            org.jsoup.Connection.Response   response =   Jsoup.connect("https://openapi.lotteon.com/v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch")
                    .header("Authorization", "Bearer "+param.get(0).getApikey())
                    .header("X-Agent-Authorization","YOUR_AGENT_KEY")
                    .header("Accept","application/json")
                    .header("Accept-Language","ko")
                    .header("X-Timezone","GMT+09:00")
                    .header("Content-Type","application/json")
                    .requestBody(json)
                    .followRedirects(true)
                    .ignoreContentType(true)
                    .method(Connection.Method.POST)
                    .execute();
            String body = response.body();

            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
            String returncode = jsonObject.get("returnCode").getAsString();
            JsonObject data = (JsonObject) jsonObject.get("data");
            // A non-"0000" return code or a zero dataCount is treated as nothing found, not as an
            // error.
            if(returncode.equals("0000")&&jsonObject.get("dataCount").getAsInt() > 0){
                JsonArray arr = (JsonArray) data.get("deliveryProgressStateList");
                for(JsonElement obj : arr){
                    String ordNum = obj.getAsJsonObject().get("odNo").getAsString();
                    String exp_cd = obj.getAsJsonObject().get("odSeq").getAsString();
                    String product_id = obj.getAsJsonObject().get("spdNo").getAsString();
                    String odPrgsStepCd = getStatus(obj.getAsJsonObject().get("odPrgsStepCd").getAsString());
                    for(ShopOrderMstDto orderMstDto:param){
                        // A row matches only when order number, odSeq and spdNo all agree. A step
                        // code that maps to "" never matches.
                        if(orderMstDto.getOrder_id().equals(ordNum)
                                &&orderMstDto.getMall_exp_cd().equals(exp_cd)
                                &&orderMstDto.getMall_product_id().equals(product_id)
                                &&!odPrgsStepCd.equals("")
                        ){
                            orderMstDto.setOrder_status(odPrgsStepCd);
                            orderMstDto.setResult_code("1");
                            // A completed cancellation (C02) or return (R02) adds an extra cloned
                            // row carrying the tracking-status timestamp, in addition to the
                            // original row.
                            if(odPrgsStepCd.equals("C02")||odPrgsStepCd.equals("R02")){
                                ShopOrderMstDto temp = orderMstDto.clone(odPrgsStepCd);
                                String req_dt = obj.getAsJsonObject().get("dvTrcStatDttm").getAsString();
                                // Reformats yyyyMMddHHmmss, for example 20240105143000, into
                                // 2024-01-05 14:30:00. A value shorter than 14 characters throws,
                                // which aborts the whole sync.
                                req_dt = req_dt.substring(0, 4)+"-"+
                                        req_dt.substring(4, 6)+"-"+
                                        req_dt.substring(6, 8)+" "+
                                        req_dt.substring(8, 10)+":"+
                                        req_dt.substring(10, 12)+":"+
                                        req_dt.substring(12, 14)
                                ;
                                temp.setOrder_date(req_dt);
                                temp.setResult_code("1");
                                dtolist.add(temp);
                            }
                            dtolist.add(orderMstDto);
                        }
                    }
                }
            }
        }
        catch (Exception e){
            throw new Exception("롯데온 주문 동기화중에 에러가 발생 했습니다.");
        }

    }


    /**
     * Same request and matching pattern as the progress search, but the status comes from odTypCd.
     * Completed() never calls this method.
     */
    private void DeliveryOrdersSearch(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception{
        try{
            String json = "{\"srchStrtDt\":\""+date+"000000\",\"srchEndDt\":\""+date+"235959\"}";
            org.jsoup.Connection.Response   response =   Jsoup.connect("https://openapi.lotteon.com/v1/openapi/delivery/v1/SellerDeliveryOrdersSearch")
                    .header("Authorization", "Bearer "+param.get(0).getApikey())
                    .header("X-Agent-Authorization","YOUR_AGENT_KEY")
                    .header("Accept","application/json")
                    .header("Accept-Language","ko")
                    .header("X-Timezone","GMT+09:00")
                    .header("Content-Type","application/json")
                    .requestBody(json)
                    .followRedirects(true)
                    .ignoreContentType(true)
                    .method(Connection.Method.POST)
                    .execute();
            String body = response.body();

            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
            String returncode = jsonObject.get("returnCode").getAsString();
            JsonObject data = (JsonObject) jsonObject.get("data");
            if(returncode.equals("0000")&&jsonObject.get("dataCount").getAsInt() > 0){
                JsonArray arr = (JsonArray) data.get("deliveryOrderList");
                for(JsonElement obj : arr){
                    String ordNum = obj.getAsJsonObject().get("odNo").getAsString();
                    String exp_cd = obj.getAsJsonObject().get("odSeq").getAsString();
                    String product_id = obj.getAsJsonObject().get("spdNo").getAsString();
                    String status = getStatus(obj.getAsJsonObject().get("odTypCd").getAsString());

                    for(ShopOrderMstDto orderMstDto:param){
                        if(orderMstDto.getOrder_id().equals(ordNum)
                                &&orderMstDto.getMall_exp_cd().equals(exp_cd)
                                &&orderMstDto.getMall_product_id().equals(product_id)
                                &&!status.equals("")
                        ){
                            orderMstDto.setOrder_status(status);
                            orderMstDto.setResult_code("1");
                            dtolist.add(orderMstDto);
                        }
                    }
                }
            }
        }
        catch (Exception e){
            throw new Exception("롯데온 주문 동기화중에 에러가 발생 했습니다.");
        }

    }

    /**
     * Queries one claim endpoint for a single day. The status argument selects which code mapping
     * applies to each claim item.
     */
    private void getClaimList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date,String url,String status) throws Exception{
        try{
            String json = "{\"srchStrtDttm\":\""+date+"000000\",\"srchEndDttm\":\""+date+"235959\"}";
            // url is appended as a path below the claim API base.
            String requestURL = "https://openapi.lotteon.com/v1/openapi/claim/v1/"+url;
            HttpClient client = HttpClientBuilder.create().build();
            HttpPost postRequest = new HttpPost(requestURL);
            postRequest.addHeader("Authorization","Bearer " + param.get(0).getApikey());
            postRequest.setHeader("X-Agent-Authorization", "YOUR_AGENT_KEY");
            postRequest.setHeader("Accept", "application/json");
            postRequest.setHeader("Accept-Language", "ko");
            postRequest.setHeader("X-Timezone", "GMT+09:00");
            postRequest.addHeader("Content-Type", "application/json");
            postRequest.setEntity(new StringEntity(json));
            HttpResponse response = client.execute(postRequest);
            HttpEntity entity = response.getEntity();
            String body = EntityUtils.toString(entity);

            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject)jsonParser.parse(body);
            String returncode = jsonObject.get("returnCode").getAsString();
            if(returncode.equals("0000")&&jsonObject.get("dataCount").getAsInt() > 0){
                JsonArray arr = (JsonArray)jsonObject.get("data");
                for(JsonElement obj : arr){
                    String ordNum = obj.getAsJsonObject().get("odNo").getAsString();
                    // Each claim holds several items, so matching is done per item line (odSeq
                    // plus spdNo) within the order.
                    JsonArray objarr = obj.getAsJsonObject().get("itemList").getAsJsonArray();
                    for(JsonElement item_obj : objarr) {
                        String exp_cd = item_obj.getAsJsonObject().get("odSeq").getAsString();
                        String product_id = item_obj.getAsJsonObject().get("spdNo").getAsString();
                        for(ShopOrderMstDto orderMstDto:param){
                            if(orderMstDto.getOrder_id().equals(ordNum)
                                    &&orderMstDto.getMall_exp_cd().equals(exp_cd)
                                    &&orderMstDto.getMall_product_id().equals(product_id)
                            ){
                                String odPrgsStepCd2 = "";
                                String odTypCd = "";
                                // Cancel and return queries map step codes with getStatus.
                                // Exchange queries use getStatus2, which only recognises "03".
                                if(status.equals("C01")||status.equals("R01")) {
                                    odPrgsStepCd2 = getStatus(item_obj.getAsJsonObject().get("odPrgsStepCd").getAsString());
                                    odTypCd = item_obj.getAsJsonObject().get("odTypCd").getAsString();
                                }else{
                                odPrgsStepCd2 = getStatus2(item_obj.getAsJsonObject().get("odPrgsStepCd").getAsString());
                                odTypCd = item_obj.getAsJsonObject().get("odTypCd").getAsString();
                                }
                                // The status is written onto every matched row, even when the
                                // filter below keeps the row out of the result list.
                                orderMstDto.setOrder_status(odPrgsStepCd2);
                                orderMstDto.setResult_code("1");
                                // 취소, 반품(40), 교환(30) 건만 결과 목록에 추가
                                if(
                                        (
                                            odPrgsStepCd2.equals("C01")
                                            ||(odPrgsStepCd2.equals("R01")&&odTypCd.equals("40"))
                                            ||(odPrgsStepCd2.equals("E01")&&odTypCd.equals("30"))
                                        )
                                ){
                                    orderMstDto.setOrder_status(odPrgsStepCd2);
                                    orderMstDto.setResult_code("1");
                                    dtolist.add(orderMstDto);
                                }

                            }
                        }
                    }
                }
            }
        }
        catch (Exception e){
            throw new Exception("롯데온 주문 동기화중에 에러가 발생 했습니다.");
        }

    }

    /**
     * Maps a LotteOn progress or type code to an internal status. An unknown code gives "", which
     * callers treat as no match.
     */
    public String getStatus(String status){
        switch (status){
            case "02": return "C01";
            case "03": return "R01";
            case "13": return "403";
            case "14":
            case "15": return "410";
            case "20": return "C01";
            case "21": return "C02";
            case "27": return "R02";
            case "40": return "R01";
            default: return "";
        }
    }

    /**
     * Exchange mapping: only "03" becomes E01, everything else gives "".
     */
    public String getStatus2(String status){
        switch (status){
            case "03": return "E01";
            default: return "";
        }
    }
}
