package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Posts question answers through the vendor API.
 */
public class ShopWemarketQuestionEnrollment extends ShopWemarketQuestionContext     {

    @Override
    public boolean search(String URL, String startdt, String enddt) throws Exception { return false; }




    /**
     * Each item is sent on its own. A thrown failure stores its message on that dto, and the loop
     * continues. Only items answered with resultCode 200 are returned. Other codes leave the dto
     * unreturned and without a message.
     */
    @Override
    public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {

         List<QuestListDto> dtoArray = new ArrayList<>();

        for(QuestListDto dto : prodList) {
            try {
                sendAnswer(dto, dtoArray);
            } catch (Exception e) {
                dto.setMessage(e.getMessage());
            }
        }
        return dtoArray;
    }

    private void sendAnswer(QuestListDto dto, List<QuestListDto> dtoArray) throws  Exception  {
        try {

            // The answer is encoded as a JSON string by JsonPrimitive, which escapes quotes and
            // newlines, after CRLF is turned into LF. qnaSeq is appended raw. For example, seq 15
            // and answer "Hi" give { "qnaSeq": 15, "answer": "Hi" }.
            String json = new StringBuilder("{ \"qnaSeq\": ").append(dto.getQnaseq()).append(", \"answer\": ").append(new JsonPrimitive(dto.getAnsws().replace("\r\n", "\n")).toString()).append(" }").toString();
            Connection.Response response = Jsoup.connect("http://api.vendor.example:8082/wemarket/api/v2/sendAnswer")
                    .header("apiKey", dto.getApikey())
                    .header("Accept", "application/json")
                    .header("Content-Type", "application/json")
                    .requestBody(json)
                    .followRedirects(true)
                    .ignoreContentType(true)
                    .method(Connection.Method.POST)
                    .execute();

            final String body = response.body();
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
            // Success is decided by resultCode in the body. A non-2xx HTTP status makes Jsoup
            // throw before this point, because ignoreHttpErrors is not set.
            int rscode = jsonObject.get("resultCode").getAsInt();
            if(rscode == 200 ) {
                dto.setQnaseq(dto.getQnaseq());
                dto.setShopid(dto.getShopid());
                dto.setShopnm(dto.getShopnm());
                dto.setSenddt(YDMATimeUtil.getCurrentTime());
                dto.setCode("200");
                dtoArray.add(dto);
            } else if (rscode == 422 ) {
                // On 422 the vendor error is shown in the progress dialog only; the dto gets no
                // message.
                CommonProgressDialog.get().setValue(jsonObject.get("error").getAsString(), 0);
            }


        } catch (Exception e) {
            // Every failure is replaced by this fixed message, so the cause is lost. excute then
            // stores this message on the dto.
            throw new Exception("위메프 문의 답변 등록 중 에러가 발생했습니다." );
        }
    }

    private void setCustomerInquiryAnswer(QuestListDto dto,List<QuestListDto> dtoArray,   Map<String, String> cookie) throws IOException {

        String json = new StringBuilder("{\"chatSeq\":\"").append(dto.getQnaseq()).append("\",\"comment\":\"").append(dto.getAnsws()).append("\",\"commentType\":\"TEXT\"}").toString();

        Connection.Response rs = Jsoup
                .connect("https://backoffice-gateway.wemakeprice.com/api/board/v2/wtalk/partner/chats/answers")
                .cookies(cookie)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                .requestBody(json)
                .header("Origin", "https://wpartner.wemakeprice.com")
                .header("Content-Type", "application/json;charset=UTF-8")
                .referrer("https://wpartner.wemakeprice.com/")
                .method(Connection.Method.POST)
                .ignoreContentType(true)
                .followRedirects(true)
                .execute();

        final String body = rs.body();
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
        JsonObject data = (JsonObject)jsonObject.get("data");

        String replySeq = data.get("replySeq").getAsString();
        if(replySeq != null) {
            dto.setQnaseq(dto.getQnaseq());
            dto.setShopid(dto.getShopid());
            dto.setShopnm(dto.getShopnm());
            dto.setSenddt(YDMATimeUtil.getCurrentTime());
            dto.setCode("200");
            dtoArray.add(dto);
        } else {
            dto.setCode(jsonObject.get("returnMsg").getAsString());
            dto.setMessage(jsonObject.get("returnMsg").getAsString());
        }


    }


    public static class qnaComment {
        String comment;
        List<String> imageSeqs = new ArrayList<>();
        String inquirySeq;


    }

    private void setProductInquiryAnswer(QuestListDto dto,List<QuestListDto> dtoArray, Map<String, String> cookie) throws IOException {

        JsonObject obj = new JsonObject();
        obj.addProperty("comment", dto.getAnsws().replaceAll("\r\n", "\n"));
        JsonArray array = new JsonArray();
        obj.add("imageSeqs", array);
        obj.addProperty("inquirySeq", dto.getQnaseq());

        String json = new StringBuilder("{\"comment\":\"").append(dto.getAnsws().replaceAll("\r\n", "\n")).append("\",\"imageSeqs\":[],\"inquirySeq\":").append(dto.getQnaseq()).append("}").toString();

        Connection.Response rs = Jsoup
                .connect("https://backoffice-gateway.wemakeprice.com/api/board/partner/inquiries/answers")
                .cookies(cookie)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                .requestBody(obj.toString())
                .header("Origin", "https://wpartner.wemakeprice.com")
                .header("Content-Type", "application/json;charset=UTF-8")
                .referrer("https://wpartner.wemakeprice.com/")
                .method(Connection.Method.POST)
                .ignoreContentType(true)
                .followRedirects(true) .ignoreHttpErrors(true)
                .execute();

        final String body = rs.body();
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
        JsonObject data = (JsonObject)jsonObject.get("data");



        String inquiryAnswerSeq = data.get("inquiryAnswerSeq").getAsString();
        if(inquiryAnswerSeq != null) {
            dto.setQnaseq(dto.getQnaseq());
            dto.setShopid(dto.getShopid());
            dto.setShopnm(dto.getShopnm());
            dto.setSenddt(YDMATimeUtil.getCurrentTime());
            dto.setCode("200");
            dtoArray.add(dto);
        } else {
            dto.setCode(jsonObject.get("returnMsg").getAsString());
            dto.setMessage(jsonObject.get("returnMsg").getAsString());
        }


    }


}
