package com.qualevex.mlink.yellim.shop.data.alwayz;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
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
 * Single shared instance that maps the platform's order status buckets to internal status codes on
 * orders already held in param.
 */
public class AlwayzOrderSearchCommand extends IShopOrderAlwayzCommand{
    private static IShopOrderCommand instance = new AlwayzOrderSearchCommand();

    private AlwayzOrderSearchCommand() {
        super();
    }

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        List<ShopOrderMstDto> dtolist = new ArrayList<>();

        try{
            Map<String, String> loginInfo = IShopCommonLogin.loginAlwayzInfo(param.get(0).getShop_userid(), param.get(0).getShopPw(),param.get(0).getShopid());
            // dtolist is filled in place; on a non-200 response it stays empty.
            allOrderList(param,dtolist,loginInfo.get("token"));
        } catch (Exception e) {
            // The cause's message is replaced by a fixed text.
            throw new Exception("올웨이즈 상태 값을 가져오는 중 에러가 발생했습니다.");
        }

        return dtolist;
    }

    private void allOrderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String token) throws Exception {
        try {
            Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/orders/status")
                    .header("Connection", "keep-alive")
                    .header("x-access-token", token)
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

                    JsonObject object = (JsonObject) dataArray.get(i);
                    String dataStatus = object.get("status").getAsString();
                    // Like the new-order command, this needs totalOrderNum to be an unquoted
                    // number.
                    int dataCount = Integer.parseInt(object.get("totalOrderNum").toString());

                    if(dataStatus.equals("canceling-pre-shipping-post-excel") ) {
                        // 주문 취소 요청
                        processOrderStatus(object, dataCount, param, dtolist, "C01");
                    }else if(dataStatus.equals("canceled-pre-shipping")) {
                        // 취소 완료
                        processOrderStatus(object,dataCount,param,dtolist,"C02");
                    } else if(dataStatus.equals("refunding") || dataStatus.equals("canceling-shipping")) {
                        // 환불 요청, 배송 후 취소 요청
                        processOrderStatus(object,dataCount,param,dtolist,"R01");
                    } else if(dataStatus.equals("refunded") || dataStatus.equals("canceled-shipping")) {
                        // 반품 or 환불 완료
                        processOrderStatus(object,dataCount,param,dtolist,"R02");
                    } else if(dataStatus.equals("shipping-sending") || dataStatus.equals("shipping")) {
                        // 배송 중
                        processOrderStatus(object,dataCount,param,dtolist,"403");
                    }else if(dataStatus.equals("arrived")) {
                        // 배송 완료
                        processOrderStatus(object,dataCount,param,dtolist,"410");
                    }else if(dataStatus.equals("reviewed")) {
                        // 리뷰 작성 완료
                        processOrderStatus(object,dataCount,param,dtolist,"410");
                    }
                }
            } else {
                return;
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    private void processOrderStatus(JsonObject object, int dataCount, List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String orderStatus) {

        if (dataCount > 0 ) {
            JsonArray topKOrders = (JsonArray) object.get("topKOrders");
            // topKOrders는 전체 주문 수보다 적을 수 있음
            int orderCount = Math.min(dataCount, topKOrders.size());
            for (int t = 0; t < orderCount; t++) {
                JsonObject orderData = (JsonObject) topKOrders.get(t);
                JsonObject itemInfo = (JsonObject) orderData.get("itemInfo");
                JsonObject selectedOption = (JsonObject) orderData.get("selectedOption");
                JsonObject cancelInfo = orderData.has("cancelInfo") ? (JsonObject) orderData.get("cancelInfo") : null;
                JsonObject refundInfo = orderData.has("refundInfo") ? (JsonObject) orderData.get("refundInfo") : null;
                String orderid = orderData.get("_id").getAsString();
                String mallid = itemInfo.get("itemTitle").getAsString();
                // The label must be built exactly like the new-order command's, because the cancel
                // and refund matching compares it to the stored p_sku_value.
                String expid = setOption(object, itemInfo, selectedOption);

                // Completed cancels (C02) and refunds (R02) need an extra dated row; all other
                // states only update existing rows.
                if(!orderStatus.equals("C02") && !orderStatus.equals("R02")) {
                    updateOrderList(param, dtolist, orderid, mallid, expid, orderStatus);
                } else {
                    handleCancelInfoOrder(param, dtolist, orderid, mallid, expid, cancelInfo, refundInfo, orderStatus);
                }

            }
        }

    }

    private void handleCancelInfoOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String orderid, String mallid, String expid, JsonObject cancelInfo, JsonObject refundInfo, String orderStatus){
        // A param row that matches is changed in place, so the caller's list also shows the new
        // status.
        for (ShopOrderMstDto dto : param) {
            if (dto.getOrder_id().equals(orderid) && dto.getProduct_name().equals(mallid) && dto.getP_sku_value().equals(expid)) {
                dto.setOrder_status(orderStatus);
                dto.setResult_code("1");
                try {
                    // The row itself and a clone carrying the same status are both added, and the
                    // clone takes the approval time as its order date when one exists.
                    ShopOrderMstDto temp = dto.clone(orderStatus);
                    String approvedAt = getOrderDate(cancelInfo,refundInfo);
                    String orderDate = approvedAt.equals("") ? null : dateFormat(approvedAt);
                    if(orderDate != null) {
                        temp.setOrder_date(orderDate);
                    }
                    dtolist.add(dto);
                    dtolist.add(temp);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A cancel approval time takes priority over a refund time; "" means neither one is present.
     */
    private String getOrderDate(JsonObject cancelInfo, JsonObject refundInfo) {
        // 일단은 둘중에 하나만 사용해서 ... 완료 일시
        if (cancelInfo == null && refundInfo == null) {
            return "";
        }
        String cancelApprovedAt = cancelInfo != null && cancelInfo.has("cancelApprovedAt") ? cancelInfo.get("cancelApprovedAt").getAsString() : "";
        String refundApprovedAt = refundInfo != null && refundInfo.has("refundApprovedAt") ? refundInfo.get("refundApprovedAt").getAsString() : "";
        if(!cancelApprovedAt.equals("")) {
            return  cancelApprovedAt;
        }

        if(!refundApprovedAt.equals("")) {
            return refundApprovedAt;
        }

        return "";
    }

    private void updateOrderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String orderid, String mallid, String expid, String orderStatus) {
        for (ShopOrderMstDto dto : param) {
            // This matches on order id, product name and option label, so only the row of the
            // selected option is updated.
            if (dto.getOrder_id().equals(orderid) && dto.getProduct_name().equals(mallid) && expid.equals(dto.getP_sku_value())) {
                dto.setOrder_status(orderStatus);
                dto.setResult_code("1");
                dtolist.add(dto);
            }
        }

    }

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


    private String setOption( JsonObject object, JsonObject itemInfo, JsonObject selectedOption) {
        // 옵션 정보 가져오기
        JsonObject optionsInfo = (JsonObject) itemInfo.get("optionsInfo");

        // 옵션 이름 배열 가져오기
        JsonArray optionNames = (JsonArray) optionsInfo.get("optionNames");
        // 옵션 목록
        JsonArray totalOptions = (JsonArray) optionsInfo.get("totalOptions");

        String option = "";


        // 옵션이 2개
        if(optionNames.size() == 2 ) {

            // optionNames의 요소를 추출하는 스트림을 생성
            List<String> optionNameList = IntStream.range(0,optionNames.size())
                    .mapToObj(i -> optionNames.get(i))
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
            int selectedValue1 = selectedOption.get("0").getAsInt();
            int selectedValue2 = selectedOption.get("1").getAsInt();

            String optionValue1 = option1.get(selectedValue1);
            String optionValue2 = option2.get(selectedValue2);

            option = "0. "+optionNameList.get(0) + ": " + optionValue1 + "\n" +
                    "1. "+optionNameList.get(1) + ": " + optionValue2;
        } else if(optionNames.size() == 1) { // 옵션이 1개

            // Unlike the new-order version, a missing selection falls back to index 0 instead of
            // throwing.
            int selectedValue1 = selectedOption != null && selectedOption.has("0") ? selectedOption.get("0").getAsInt() : 0;

            String optionName = optionNames.get(0).getAsString();
            String optionValue = totalOptions.get(0).getAsJsonArray().get(selectedValue1).getAsJsonObject().get("name").getAsString();

            option = "0. "+optionName + ": " + optionValue;

        }

        return option;
    }
}
