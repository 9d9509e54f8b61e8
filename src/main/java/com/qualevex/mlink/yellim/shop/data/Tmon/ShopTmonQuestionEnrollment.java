package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopTmonQuestionEnrollment extends ShopTmonQuestionContext {
    @Override
    public boolean search(String str, String startdt, String enddt) throws Exception {
        return false;
    }

    @Override
    public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
        List<QuestListDto> dtoArray = new ArrayList<>();

        IShopCommonLogin is = new IShopCommonLogin() {};

        // Logs in once with the first entry's account. A single batch is assumed to belong to one
        // shop account.
        Map<String, String> cookies = is.loginCookie(prodList.get(0).getShopid() ,prodList.get(0).getShopPw(),"shop0076",true,prodList.get(0).getAuthkey1());

        try {

            // The button label maps to a list type: the full-list label becomes 00, the inquiry
            // label becomes 01, and anything else becomes 02.
            String listtp = prodList.get(0).getBtnstats().equals("전체") ? "00":prodList.get(0).getBtnstats().equals("문의") ? "01":"02";

            for(QuestListDto dto : prodList) {
                // With 00 every entry is answered, routed by its status. An entry whose status is
                // not the customer-inquiry label goes to the customer-center endpoint.
                if(listtp.equals("00")) {
                    if(dto.getStat().equals("고객문의")) {
                        CustomerInquiry(cookies,dto);
                    }else {
                        ContactCustomerCenter(cookies,dto);
                    }
                }else if(listtp.equals("01")) { // 문의
                    if(dto.getStat().equals("고객문의")) {
                        CustomerInquiry(cookies,dto);
                    }
                }else if(listtp.equals("02")) { // 고객센터
                    if(dto.getStat().equals("고객센터문의")) {
                        ContactCustomerCenter(cookies,dto);
                    }
                }

                // Entries are added whether or not they were answered. Skipped ones keep the code
                // they already had.
                dtoArray.add(dto);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return dtoArray;
    }


    /**
     * Answers a product inquiry by posting the answer text with the inquiry sequence as the form
     * key.
     */
    private void CustomerInquiry(Map<String,String> cookies, QuestListDto dto) throws IOException {
        Connection.Response rs = Jsoup.connect("https://spc.tmon.co.kr/inquiry/replyInsert")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                .data("content", dto.getAnsws())
                .data("a_srl", dto.getQnaseq())
                .referrer("https://spc.tmon.co.kr/inquiry")
                .method(Connection.Method.POST)
                .ignoreContentType(true)
                .followRedirects(true)
                .ignoreHttpErrors(true)
                .execute();


        String body = rs.body();
        // Quotes are stripped first, so the decoded text can be compared directly with the plain
        // success message.
        body = body.replaceAll("\"","");
        // decode \\uXXXX escapes in the response text
        StringBuilder sb = new StringBuilder();
        int len = body.length();
        for(int i = 0; i < len; i++) {
            char ch = body.charAt(i);
            // A backslash followed by u is read as a four-hex-digit escape. The skip of 5 plus the
            // loop's own increment consumes all six characters.
            if(ch == '\\' && body.charAt(i+1) == 'u') {
                sb.append((char) Integer.parseInt(body.substring(i+2,i+2+4),16));
                i += 5;
            }else {
                sb.append(ch);
            }
        }

        body = sb.toString();
        YDMAStringUtil.Print(body);

        // Only an exact match of the success text counts as success. Any other body becomes code
        // 400, with the body kept as the message.
        if (body.equals("입력되었습니다.")) {
            dto.setSenddt(YDMATimeUtil.getCurrentTime());
            dto.setCode("200");
        } else {
            dto.setCode("400");
            dto.setMessage(body);
        }
    }

    /**
     * Answers a customer-center inquiry. Success is read from data.code in the JSON response.
     */
    private void ContactCustomerCenter(Map<String,String> cookies, QuestListDto dto) throws IOException {
        String jsonSendData = "{\"csInquiryMessageGroupSeqNo\":" + dto.getInfono() +
                ",\"possibilityYn\":\"N\",\"impossibleReason\":\"etc\",\"expectedStartDate\":null,\"expectedEndDate\":null," +
                "\"deliveryCorpName\":\"\",\"invoiceNo\":null,\"content\":\"" + dto.getAnsws()+ "\"}";


        Connection.Response rs = Jsoup.connect("https://spc-cs.tmon.co.kr/api/cs-inquiry")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                .referrer("https://spc-cs.tmon.co.kr/cs-inquiry")
                .method(Connection.Method.POST)
                .ignoreContentType(true)
                .followRedirects(true)
                .execute();

        String body = rs.body();
        YDMAStringUtil.Print(body);

        JsonParser jsonparser = new JsonParser();
        JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
        JsonObject obj = (JsonObject) jsonobject.get("data");

        // On SUCCESS the code is copied from the response's top-level httpCode. On failure it is
        // fixed at 400, with data.message kept as the message.
        if(obj.get("code").getAsString().equals("SUCCESS") ) {
            dto.setSenddt(YDMATimeUtil.getCurrentTime());
            dto.setCode(jsonobject.get("httpCode").getAsString());
        }else{
            dto.setCode("400");
            dto.setMessage(obj.get("message").getAsString());
        }

    }

}
