package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends seller answers to LotteOn questions and notices; each handled item is returned with code
 * "200" on success or "400" with the API message.
 */
public class ShopLotteOnQuestionEnrollment extends ShopLotteOnQuestionContext {
    private static final String Host = "https://openapi.lotteon.com";

    ConnectionPool connectionPool =  new ConnectionPool();

    OkHttpClient client = new OkHttpClient().newBuilder().connectionPool(connectionPool).build();


    Map<String,String> cookie;

    @Override
    public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
        List<QuestListDto> dtoArray = new ArrayList<>();
        try {
            // Any exception in a branch ends the batch and is passed on to the caller.
            switch (prodList.get(0).getBtnstats()){
                case "문의" :
                    for (QuestListDto questListDto : prodList) {
                        if(questListDto.getStat().equals("상품문의")){
                            productQnaAns(questListDto,prodList,dtoArray);
                        }else if(questListDto.getStat().equals("고객문의")){
                            customerQnaAns(questListDto,prodList,dtoArray);
                        }
                    }
                    break;
                case "긴급" :
                    for (QuestListDto questListDto : prodList) {
                        if(questListDto.getStat().equals("판매자알림")){
                          continue;
                        }
                        noticeAns(questListDto,prodList,dtoArray);
                    }
                    break;
                // In this mode "판매자알림" items are marked answered (103/200) without any request,
                // while every other unmatched stat is sent as a notice answer.
                default:
                    for (QuestListDto questListDto : prodList) {
                        if(questListDto.getStat().equals("상품문의")){
                            productQnaAns(questListDto,prodList,dtoArray);
                        }else if(questListDto.getStat().equals("고객문의")){
                            customerQnaAns(questListDto,prodList,dtoArray);
                        }else if(questListDto.getStat().equals("판매자알림")){
                            questListDto.setQnastat("103");
                            questListDto.setCode("200");
                            dtoArray.add(questListDto);
                        }else{
                            noticeAns(questListDto,prodList,dtoArray);
                        }
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return dtoArray;
    }

    private void noticeAns(QuestListDto questListDto, List<QuestListDto> prodList, List<QuestListDto> dtoArray) throws Exception {
        JsonObject payload = new JsonObject();
        payload.addProperty("slrCtctGrpNo", String.valueOf(questListDto.getQnaseq()));
        // String.valueOf makes a null title the text "null" rather than omitting the field.
        payload.addProperty("ctctTtl", String.valueOf(questListDto.getAnswstitle()));
        // CRLF becomes a space here, unlike the inquiry answer, which keeps line breaks as "\n".
        payload.addProperty("ctctCnts", questListDto.getAnsws().replace("\r\n"," "));
        String json = payload.toString();

        // The real content type comes from the Content-Type header added below.
        MediaType mediaType = MediaType.parse("");
        RequestBody body = RequestBody.create(mediaType, json);
        Request request = new Request.Builder()
                .url(Host.concat("/v1/openapi/customer/v1/updateSellerContact"))
                .method("POST", body)
                .addHeader("Authorization", "Bearer "+prodList.get(0).getApikey())
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "ko")
                .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("Content-Type", "application/json")
                .build();
        // A response body that is not a JSON object, or that lacks "rsltCd", fails here and ends
        // up in the catch below.
        try(Response response = client.newCall(request).execute()){
            JsonParser parser = new JsonParser();
            JsonObject proJs = (JsonObject) parser.parse(response.body().string());
            String data = proJs.get("rsltCd").getAsString();
            // Only "0000" counts as success; any other code needs a "message" field, or the
            // reading throws and lands in the catch.
            if(data.equals("0000")){
                questListDto.setQnastat("103");
                questListDto.setCode("200");
                dtoArray.add(questListDto);
            }else {
                questListDto.setMessage(proJs.get("message").getAsString());
                questListDto.setCode("400");
                dtoArray.add(questListDto);
            }
        }catch (Exception e){
            // The cause is dropped here, so only this fixed message reaches the caller; the other
            // answer methods wrap the cause instead.
            throw new Exception("롯데온 답변전송 중에 에러가 발생했습니다.");
        }

    }

    private void customerQnaAns(QuestListDto questListDto, List<QuestListDto> prodList, List<QuestListDto> dtoArray) throws Exception {
        JsonObject payload = new JsonObject();
        payload.addProperty("slrInqNo", String.valueOf(questListDto.getQnaseq()));
        // CRLF is reduced to "\n", so line breaks survive in the inquiry answer.
        payload.addProperty("ansCnts", questListDto.getAnsws().replace("\r\n","\n"));
        String json = payload.toString();

        MediaType mediaType = MediaType.parse("");
        RequestBody body = RequestBody.create(mediaType, json);
        Request request = new Request.Builder()
                .url(Host.concat("/v1/openapi/customer/v1/updateSellerInquiry"))
                .method("POST", body)
                .addHeader("Authorization", "Bearer "+prodList.get(0).getApikey())
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "ko")
                .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("Content-Type", "application/json")
                .build();
        try(Response response = client.newCall(request).execute()){
            JsonParser parser = new JsonParser();
            JsonObject proJs = (JsonObject) parser.parse(response.body().string());
            String data = proJs.get("rsltCd").getAsString();
            if(data.equals("0000")){
                questListDto.setQnastat("103");
                questListDto.setCode("200");
                dtoArray.add(questListDto);
            }else {
                questListDto.setMessage(proJs.get("message").getAsString());
                questListDto.setCode("400");
                dtoArray.add(questListDto);
            }
        }catch (Exception e){
            throw new Exception(e);
        }
    }

    /**
     * Product answers go out as an ansInfo list holding one entry, and success is read from
     * "returnCode" rather than "rsltCd".
     */
    private void productQnaAns(QuestListDto questListDto, List<QuestListDto> prodList, List<QuestListDto> dtoArray) throws Exception {
            ObjectMapper mapper = new ObjectMapper();
            String json = "";
            // If serialization fails, json stays "" and an empty body is still posted; the missing
            // "returnCode" in the reply then throws.
            try {
                LotteOnProductQnaDto.RequestAA requestAA = new LotteOnProductQnaDto.RequestAA();
                requestAA.ansInfo = new ArrayList<>();
                LotteOnProductQnaDto.RequestAA.AnsInfo info = new LotteOnProductQnaDto.RequestAA.AnsInfo();
                info.trGrpCd = "SR";
                info.trNo = questListDto.getAuthkey1();
                info.pdQnaNo = questListDto.getQnaseq();
                info.spdNo = questListDto.getMprodid();
                info.sitmNo = questListDto.getAnsno();
                info.ansCnts = questListDto.getAnsws();
                requestAA.ansInfo.add(info);
                // Field visibility ANY lets Jackson write the DTO fields directly even if they
                // have no getters.
                mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
                json = mapper.writeValueAsString(requestAA);
            }catch (Exception e){
                e.printStackTrace();
            }
        MediaType mediaType = MediaType.parse("");
        RequestBody body = RequestBody.create(mediaType, json);
        Request request = new Request.Builder()
                .url(Host.concat("/v1/openapi/product/v1/product/qna/reply"))
                .method("POST", body)
                .addHeader("Authorization", "Bearer "+prodList.get(0).getApikey())
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "ko")
                .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("Content-Type", "application/json")
                .build();
        try(Response response = client.newCall(request).execute()){

            JsonParser parser = new JsonParser();
            JsonObject proJs = (JsonObject) parser.parse(response.body().string());
            String data = proJs.get("returnCode").getAsString();
            if(data.equals("0000")){
                questListDto.setQnastat("103");
                questListDto.setCode("200");
                dtoArray.add(questListDto);
            }else {
                questListDto.setMessage(proJs.get("message").getAsString());
                questListDto.setCode("400");
                dtoArray.add(questListDto);
            }
        }catch (Exception e){
            throw new Exception(e);
        }
    }

}
