package com.qualevex.mlink.yellim.shop.data.alwayz;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Single shared instance that turns pre-shipping orders from the status endpoint into new order
 * rows for the shop in param.
 */
public class AlwayzOrderNewCommand extends IShopOrderAlwayzCommand {
    private static IShopOrderCommand instance = new AlwayzOrderNewCommand();

    private AlwayzOrderNewCommand() {
        super();
    }

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        try {

            List<ShopOrderMstDto> ret = new ArrayList<>();
            // Only the first entry of param supplies the login and shop identity, so an empty list
            // throws here and every order is stamped with that first entry's shop.
            Map<String, String> loginInfo = IShopCommonLogin.loginAlwayzInfo(param.get(0).getShop_userid(), param.get(0).getShopPw(),param.get(0).getShopid());
            Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/orders/status")
                    .header("Connection", "keep-alive")
                    .header("x-access-token", loginInfo.get("token"))
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36") // User-Agent 설정
                    .method(Connection.Method.GET)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            String body = rs.body();
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
            int status = jsonObject.get("status").getAsInt();

            // 응답 성공
            if (status == 200 ) {

                // data 속성 값 가져오기
                JsonArray dataArray = (JsonArray) jsonObject.get("data");

                for (int i = 0; i < dataArray.size(); i++) {

                    JsonObject obj = (JsonObject) dataArray.get(i);
                    String dataStatus = obj.get("status").getAsString();
                    // totalOrderNum is read through toString, so a quoted JSON string would carry
                    // its quotes and fail to parse; only a bare number works.
                    int dataCount = Integer.parseInt(obj.get("totalOrderNum").toString());

                    // Only the first pre-shipping-pre-excel bucket with a positive count is used,
                    // and the method returns right away, so later buckets are never read.
                    if(dataStatus.equals("pre-shipping-pre-excel") && dataCount > 0) {
                            // 신규 주문건 ( 결제 완료 ) 100
                        JsonArray orderArrys = (JsonArray) obj.get("topKOrders");
                        // Every order built here starts with status code "100".
                        List<ShopOrderMstDto> orderList = setNewOrdersData(orderArrys,param,"100");
                        orderList.forEach(d -> d.setResult_code("1"));
                        ret.addAll(orderList);
                        return ret;
                    }
                }

            }
            return ret;
        } catch (Exception e) {
            // Only the message is kept; the original exception type and stack trace are dropped.
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Any missing or mistyped field on any order aborts the whole batch with one fixed message, so
     * no partial list is returned.
     */
    private List<ShopOrderMstDto> setNewOrdersData(JsonArray orderArrys, List<ShopOrderMstDto> param, String orderStatus) throws Exception {

        List<ShopOrderMstDto> orderList = new ArrayList<>();

        try {


            for (int i = 0; i < orderArrys.size(); i++) {
                ShopOrderMstDto dto = new ShopOrderMstDto();

                JsonObject object = (JsonObject) orderArrys.get(i);

                // 주문 등록 일시
                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                // 주문 번호
                dto.setOrder_id(object.get("_id").getAsString());
                // 주문 상태
                dto.setOrder_status(orderStatus);


                JsonObject itemInfo = (JsonObject) object.get("itemInfo");
                dto.setP_product_name(itemInfo.get("itemTitle").getAsString());

                // 주문 일시
                String preShippingTimeStamp = dateFormat(object.get("preShippingTimeStamp").getAsString());
                dto.setOrder_date(preShippingTimeStamp);

                // 상품명
                dto.setProduct_name(itemInfo.get("itemTitle").getAsString());

                // 옵션 정보 가져오기
                JsonObject selectedOption = (JsonObject) object.get("selectedOption");
                // The option label is built from index lookups into the item's option lists, so an
                // index past the end of a list throws and fails the batch.
                dto.setP_sku_value(setOption(object, itemInfo, selectedOption));


                dto.setSku_value(dto.getP_sku_value());

                // 수량
                dto.setSale_cnt(object.get("quantity").getAsString());

                // 구매자
                dto.setUser_name("");

                // 수취인
                JsonObject addressInfo = (JsonObject) object.get("addressInfo");
                dto.setReceive_name(addressInfo.get("recipient").getAsString());

                dto.setShopid(param.get(0).getShopid());
                dto.setShop_userid(param.get(0).getShop_userid());

                // 올웨이즈 수수료(3.5%) 차감
                double amount = object.get("totalPrice").getAsDouble();
                double commissionRate = 0.035;
                // Settlement is the total price minus 3.5%, rounded to the nearest won; for
                // example 10000 becomes 9650 and 999 becomes round(964.035) = 964.
                int price = (int) Math.round((amount - (amount * commissionRate)));
                dto.setMall_won_cost(String.valueOf(price));  // 실제 정산 금액

                // 주문 총액
                dto.setTotal_cost(object.get("totalPrice").getAsString());

                // 배송비 ( 0원으로 고정 )
                dto.setDelv_cost("0");

                // 결제 총액
                dto.setPay_cost(object.get("totalPrice").getAsString());

                // 판매가
                dto.setSale_cost(selectedOption.get("teamPurchasePrice").getAsString());


                // 쇼핑몰 상품 ID
                dto.setMall_product_id(itemInfo.get("itemId").getAsString());

                // 쇼핑몰 옵션 ID
                dto.setMall_exp_cd(selectedOption.has("optionCode") ? selectedOption.get("optionCode").getAsString() : "");

                // 쇼핑몰 옵션명
                dto.setP_sku_id(dto.getSku_value());

                // 우편번호
                dto.setReceive_zipcode(addressInfo.get("postcode").getAsString());

                // 주소지
                dto.setReceive_addr(addressInfo.get("postcodeAddress").getAsString() + " " + addressInfo.get("detailAddress").getAsString());

                // 수취인 휴대폰
                String recipientPhoneNumber = formatPhoneNumber(addressInfo.get("recipientPhoneNumber").getAsString());
                dto.setReceive_tel(recipientPhoneNumber);
                // The same formatted number goes into both the phone and mobile fields.
                dto.setReceive_cel(recipientPhoneNumber);

                String receivingMethod = addressInfo.get("receivingMethod").getAsString(); // 배송 요청사항
                // frontDoorPassword is required here; if the key is absent, getAsString on null
                // throws and the batch fails.
                String frontDoorPassword = addressInfo.get("frontDoorPassword").getAsString(); // 공동현관 비밀번호

                StringBuilder sb = new StringBuilder();

                // Only "door" and "etc" add a message; any other method leaves the text empty, and
                // a password then gives a message that starts with ", ".
                if(receivingMethod.equals("door")) {
                    sb.append("문 앞");
                }else if(receivingMethod.equals("etc")) {
                    sb.append(addressInfo.get("detailForReceivingMethod").getAsString());
                }


                if(!frontDoorPassword.equals("")) {
                    sb.append(", 공동현관 비밀번호 : ").append(frontDoorPassword);
                }

                // 배송 메세지
                dto.setDelv_msg(sb.toString());

                // 업체 번호
                dto.setCompno(param.get(0).getCompno());

                // 수취인 이메일
                dto.setReceive_email("");

                // 원가
                dto.setWon_cost("0");

                // 박스 갯수
                dto.setBox_ea("0");

                // 결과 코드
                dto.setResult_code("1");

                // 인증키
                dto.setAuthkey1(param.get(0).getAuthkey1());

                // 업체 상품코드
                dto.setCompayny_goods_cd(getCompanyGoodsCd(itemInfo.get("itemId").getAsString(),param.get(0).getShopid()));

                orderList.add(dto);

            }

        } catch (Exception e) {
            throw new Exception("올웨이즈 신규 주문 수집 중 에러가 발생했습니다.");
        }
        return orderList;
    }

    /**
     * A lookup failure is printed and yields an empty code, so one bad lookup never stops order
     * collection.
     */
    private String getCompanyGoodsCd(String itemId,String shopId) {
        String company_goods_cd = "";
        try {
            company_goods_cd = ShopCommonDao.get().getCompanyGoodsCd(itemId,shopId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return company_goods_cd;
    }

    /**
     * Builds a numbered "name: value" label for one or two option axes; with zero or three or more
     * axes it returns an empty string.
     */
    private String setOption(JsonObject object, JsonObject itemInfo, JsonObject selectedOption) {
        // 옵션 정보 가져오기
        JsonObject optionsInfo = (JsonObject) itemInfo.get("optionsInfo");

        // 옵션 이름 배열 가져오기
        JsonArray optionNames = (JsonArray) optionsInfo.get("optionNames");
        // 옵션 목록
        JsonArray totalOptions = (JsonArray) optionsInfo.get("totalOptions");

        String option = "";
        int selectedValue1 = 0;

        // 옵션이 2개
        if(optionNames.size() == 2 ) {

            // optionNames의 요소를 추출하는 스트림을 생성
            List<String> optionNameList = IntStream.range(0,optionNames.size())
                    .mapToObj(optionNames::get)
                    .map(element -> element.getAsString())
                    .collect(Collectors.toList());

            // 옵션 1,2 아이템들 리스트에 셋팅하기
            List<String> option1 = new ArrayList<>();
            List<String> option2 = new ArrayList<>();
            JsonArray totalOptionsArray1 = totalOptions.get(0).getAsJsonArray();
            IntStream.range(0,totalOptionsArray1.size()).forEach(t -> {
                option1.add(totalOptionsArray1.get(t).getAsJsonObject().get("name").getAsString());
            });

            JsonArray totalOptionsArray2 = totalOptions.get(1).getAsJsonArray();
            IntStream.range(0,totalOptionsArray2.size()).forEach(q -> {
                option2.add(totalOptionsArray2.get(q).getAsJsonObject().get("name").getAsString());
            });

            // 각각의 옵션 리스트에서 index에 위치하는 객체를 반환
            selectedValue1 = selectedOption.get("0").getAsInt();
            int selectedValue2 = selectedOption.get("1").getAsInt();

            String optionValue1 = option1.get(selectedValue1);
            String optionValue2 = option2.get(selectedValue2);

            option = "0. "+optionNameList.get(0) + ": " + optionValue1 + "\n" +
                    "1. "+optionNameList.get(1) + ": " + optionValue2;
        } else if(optionNames.size() == 1) { // 옵션이 1개

            selectedValue1 = selectedOption.get("0").getAsInt();

            String optionName = optionNames.get(0).getAsString();
            String optionValue = totalOptions.get(0).getAsJsonArray().get(selectedValue1).getAsJsonObject().get("name").getAsString();

            option = "0. "+optionName + ": " + optionValue;

        }

        return option;
    }

    @Override
    public void Login(String loginID, String loginPw, String gubun) throws Exception {

    }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        return 0;
    }

    @Override
    public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
        return 0;
    }

    /**
     * Accepts ISO timestamps with milliseconds and an offset, such as 2024-01-02T03:04:05.678Z,
     * and gives 2024-01-02 03:04:05 in that same offset with no time zone change.
     */
    private String dateFormat(String inputDate) {
        // 입력 형식 설정
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX");

        // 출력 형식 설정
        DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

        // ZonedDateTime으로 파싱
        ZonedDateTime zonedDateTime = ZonedDateTime.parse(inputDate, inputFormatter);

        // 원하는 형식으로 변환
        return zonedDateTime.format(outputFormatter);
    }


    /**
     * Only 11-character input is split as 3-4-4, so 01012345678 becomes 010-1234-5678; any other
     * length is kept as it came.
     */
    public static String formatPhoneNumber(String phoneNumber) {
        if (phoneNumber.length() == 11) {
            String part1 = phoneNumber.substring(0, 3);
            String part2 = phoneNumber.substring(3, 7);
            String part3 = phoneNumber.substring(7);

            return part1 + "-" + part2 + "-" + part3;
        } else {
            return phoneNumber;
        }
    }
}
