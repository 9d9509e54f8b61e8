package com.qualevex.mlink.yellim.shop.data.naverPay;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.shop.data.naverstore.IShopOrderNaverStoreCommand;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public class NaverPayOrderNewCommand extends IShopOrderNaverStoreCommand {

    private static IShopOrderCommand instance = new NaverPayOrderNewCommand();

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    private NaverPayOrderNewCommand() {
    }

    private class NewOrder {
        @JsonProperty("operationName")
        private String operationName;
        @JsonProperty("variables")
        private Variables variables;
        @JsonProperty("query")
        private String query;

        public NewOrder() {
            variables = new Variables();
        }

        private class Variables {
            @JsonProperty("merchantNo")
            private String merchantNo;
            @JsonProperty("serviceType")
            private String serviceType;
            @JsonProperty("paging_page")
            private int paging_page;
            @JsonProperty("paging_size")
            private int paging_size;
            @JsonProperty("sort_type")
            private String sort_type;
            @JsonProperty("sort_direction")
            private String sort_direction;
            @JsonProperty("summaryInfoType")
            private String summaryInfoType;
        }
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();
        String startDate = YDMATimeUtil.getTime(param.get(0).getStartDt());
        String endDate = YDMATimeUtil.getTime(param.get(0).getEndDt());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
        Date sDate = formatter.parse(param.get(0).getStartDt());
        Date eDate = formatter.parse(param.get(0).getEndDt());
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(sDate);
        cal2.setTime(eDate);
        // cal2 now holds the end date moved back one year; a start earlier than that is clamped to
        // it, so at most a year back from the end is ever requested.
        cal2.add(java.util.Calendar.YEAR, -1);
        if(cal1.getTimeInMillis() < cal2.getTimeInMillis()) {
            CommonProgressDialog.get().setValue("네이버페이 - 1년 이내의 주문 건만 가져올 수 있습니다. 수정된 날짜로 검색합니다.",0);
            // From here startDate is an epoch-millisecond string rather than the format
            // YDMATimeUtil.getTime produced, so later requests in the loop carry milliseconds.
            startDate = String.valueOf(cal2.getTimeInMillis());
            // Round-trips through the formatter to drop seconds and milliseconds, so the day count
            // below starts from a minute-aligned time.
            sDate = formatter.parse(formatter.format(cal2.getTime()));
        }
        // Whole days between start and end, inclusive of both ends. Example: start and end on the
        // same day give 0 full days, so range is 1 and one window is fetched.
        long range = Math.abs((eDate.getTime() - sDate.getTime()) / (24 * 60 * 60 * 1000)) + 1;
        // Ceiling division of the day count by 90 gives the number of windows to request. Example:
        // 200 days gives 200 / 90 = 2 with a remainder, so num is 3; exactly 180 days gives num 2.
        int num = (int)range % 90 == 0 ? (int)range / 90 : (int)range / 90 + 1;
        cal1.setTime(sDate);
        cal2.setTime(sDate);
        // With a single window the endDate from the caller is kept. With several, the first window
        // is cut to 90 days inclusive: start plus 89 days.
        if(num > 1) {
            cal2.add(java.util.Calendar.DATE, 89);
            endDate = String.valueOf(cal2.getTimeInMillis());
        }
        // Each pass requests one window, then shifts both ends forward by 90 days. cal1 and cal2
        // stay 89 days apart, so consecutive windows neither overlap nor leave a gap. The last
        // window may reach past the requested end date.
        for(int i = 0; i < num; i++) {
            // The request body carries no dates, so only the first window calls getNewOrder;
            // later windows would return the same orders again. Failures inside are swallowed there.
            if(i == 0)
                getNewOrder(param, retList, "NEW_ORDER", startDate, endDate);
            cal1.add(java.util.Calendar.DATE, 90);
            cal2.add(java.util.Calendar.DATE, 90);
            startDate = String.valueOf(cal1.getTimeInMillis());
            endDate = String.valueOf(cal2.getTimeInMillis());
        }

        return retList;
    }

    /**
     * Logs in, reads the merchant number from the delivery page, then posts the new-order GraphQL
     * query. Orders found are appended to retList, which is also returned. Any exception is
     * printed and swallowed, so on failure retList comes back unchanged.
     */
    public List<ShopOrderMstDto> getNewOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, String orderType, String startDate, String endDate) throws Exception {
        IShopCommonLogin login = new IShopCommonLogin() {
        };
        Map<String, String> cookies = new HashMap<>();
        String payCenterId = param.get(0).getNickname();
        try {
            cookies = login.loginNaverPayCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1(), payCenterId);
            Connection.Response rs = Jsoup.connect("https://admin.pay.naver.com/o/v3/n/sale/delivery")
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36")
                    .method(Connection.Method.GET)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();
            org.jsoup.nodes.Document doc = Jsoup.parseBodyFragment(rs.body());
            Elements script = doc.select("script");
            // The merchant number is embedded in a page script. The first script mentioning
            // "merchantNo" is cut from that key onward. If none matches, dataStr is null and the
            // next line throws, and the catch below swallows it.
            String dataStr = script.stream().filter(x -> x.toString().contains("merchantNo")).map(x -> x.toString().substring(x.toString().indexOf("merchantNo"))).findAny().orElse(null);
            // Takes the text up to the first comma, strips escaped quotes and keeps what follows
            // the colon, so the value must not itself contain a comma or a colon.
            String merchantNo = dataStr.substring(0, dataStr.indexOf(",")).replace("\\\"", "").split(":")[1];

            // startDate and endDate are passed in but the built body has no date variables, so
            // every window sends the same query.
            String requestBody = getRequestBody(merchantNo, orderType, startDate, endDate);

            Connection.Response response = Jsoup.connect("https://admin.pay.naver.com/o/v3/graphql")
                    .cookies(cookies)
                    .header("content-type", "application/json")
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36")
                    .header("Content-Length", Integer.toString(requestBody.length()))
                    .header("Host", "admin.pay.naver.com")
                    .requestBody(requestBody)
                    .method(Connection.Method.POST)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .execute();
            JsonParser parser = new JsonParser();
            // HTTP errors are ignored on execute so the status can be checked here. Any non-200
            // status becomes an exception, which the catch below then swallows.
            if(!(response.statusCode() == 200))
                throw new Exception("수집 중에 오류가 발생했습니다.");

            JsonObject body = parser.parse(response.body()).getAsJsonObject();
            JsonObject data = body.get("data").getAsJsonObject();
            JsonObject deliveryList = data.get("deliveryList").getAsJsonObject();
            JsonArray elements = deliveryList.get("elements").getAsJsonArray();

            if (elements.size() > 0) {
                List<ShopOrderMstDto> orderList = setData(param, elements, cookies);
                // Marks every collected order as a success, matching the result code setData
                // already set.
                orderList.forEach(a -> a.setResult_code("1"));
                retList.addAll(orderList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retList;
    }

    /**
     * Maps each delivery element to a ShopOrderMstDto. Fields read with get(...).getAsString()
     * must be present and non-null, or the whole batch throws. Optional fields go through
     * jsonElementNullStr.
     */
    public List<ShopOrderMstDto> setData(List<ShopOrderMstDto> param, JsonArray orderArray, Map<String, String> cookies) throws Exception {

        List<ShopOrderMstDto> orderList = new ArrayList<>();

        for (JsonElement order : orderArray) {
            JsonObject orderDetail = order.getAsJsonObject();
            ShopOrderMstDto saveDto = new ShopOrderMstDto();
            saveDto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
            saveDto.setOrder_id(orderDetail.get("orderNo").getAsString());
            saveDto.setOrder_status(getOrderStatus(orderDetail.get("productOrderStatus").getAsString()));
            saveDto.setP_product_name(orderDetail.get("productName").getAsString());
            String orddt = YDMATimeUtil.getDate(orderDetail.get("orderDateTime").getAsString());
            saveDto.setOrder_date(orddt);
            saveDto.setProduct_name(orderDetail.get("productName").getAsString());
            saveDto.setSale_cnt(orderDetail.get("orderQuantity").getAsString());
            saveDto.setUser_name(orderDetail.get("orderMemberName").getAsString());
            saveDto.setUser_email("");
            saveDto.setReceive_name(orderDetail.get("receiverName").getAsString());
            saveDto.setShopid(param.get(0).getShopid());
            saveDto.setShop_userid(param.get(0).getShop_userid());
            saveDto.setUser_id(orderDetail.get("orderMemberId").getAsString());
            saveDto.setP_sku_value(jsonElementNullStr(orderDetail.get("productOptionContents")));
            saveDto.setSku_value(jsonElementNullStr(orderDetail.get("productOptionContents")));
            saveDto.setMall_exp_cd(orderDetail.get("productOrderNo").getAsString());
            saveDto.setUser_tel(jsonElementNullStr(orderDetail.get("orderMemberTelNo")));
            saveDto.setUser_cel(jsonElementNullStr(orderDetail.get("orderMemberTelNo")));
            saveDto.setReceive_tel(jsonElementNullStr(orderDetail.get("receiverTelNo2")));
            saveDto.setReceive_cel(jsonElementNullStr(orderDetail.get("receiverTelNo1")));
            saveDto.setReceive_zipcode(jsonElementNullStr(orderDetail.get("receiverZipCode")));
            String receiverAddr = jsonElementNullStr(orderDetail.get("receiverAddress"));
            saveDto.setReceive_addr(receiverAddr);
            saveDto.setDelv_cost(jsonElementNullStr(orderDetail.get("deliveryFeeAmt")));
            saveDto.setDelv_msg(jsonElementNullStr(orderDetail.get("productOrderMemo")));
            saveDto.setDelivery_method_str2(getDelivery(jsonElementNullStr(orderDetail.get("deliveryFeeRatingClass"))));
            String ordamt = orderDetail.get("productPayAmt").getAsString();
            saveDto.setMall_won_cost(jsonElementNullStr(orderDetail.get("settlementExpectAmt")));
            saveDto.setPay_cost(orderDetail.get("generalPayAmt").getAsString());
            saveDto.setTotal_cost(ordamt);
            // Sale cost is unit price times quantity. Example: unit price 12000 and quantity 3
            // give "36000". Both must be integer strings; the product is an int and can overflow
            // above about 2.1 billion.
            saveDto.setSale_cost(Integer.toString(Integer.parseInt(orderDetail.get("productUnitPrice").getAsString()) * Integer.parseInt(saveDto.getSale_cnt())));
            saveDto.setCompno(param.get(0).getCompno());
            saveDto.setReceive_email("");
            saveDto.setWon_cost("0");
            saveDto.setBox_ea("0");
            saveDto.setNickname(param.get(0).getNickname());
            saveDto.setP_sku_id("");
            // toString() keeps the JSON quotes; only the text between the first '[' and the first
            // ']' in the product name is used. A name without a '[' ... ']' pair gives an empty
            // code.
            String str = orderDetail.get("productName").toString();
            String companyGoodsCd = str.indexOf("[") >= 0 && str.indexOf("]") > str.indexOf("[") ? str.substring(str.indexOf("[") + 1, str.indexOf("]")) : "";
            saveDto.setCompayny_goods_cd(companyGoodsCd);
            saveDto.setMall_product_id(orderDetail.get("productNo").getAsString());
            saveDto.setResult_code("1");
            orderList.add(saveDto);
        }
        return orderList;
    }

    /**
     * Fetches purchase-decided orders between start and end, which are inserted as given into the
     * GraphQL dateRange variables. Unlike getNewOrder, failures are rethrown with only the message
     * kept.
     */
    public List<ShopOrderMstDto> getDeliveryCompleted(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, String start, String end) throws Exception {

        try {
            IShopCommonLogin login = new IShopCommonLogin() {
            };
            Map<String, String> cookies = new HashMap<>();
            String payCenterId = param.get(0).getNickname();
            cookies = login.loginNaverPayCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1(), payCenterId);

            Connection.Response rs = Jsoup.connect("https://admin.pay.naver.com/o/v3/sale/purchaseDecision?summaryInfoType=PURCHASE_DECIDED")
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
                    .method(Connection.Method.GET)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();
            org.jsoup.nodes.Document doc = Jsoup.parseBodyFragment(rs.body());
            Elements script = doc.select("script");
            // The merchant data is taken from the sixth script tag on the page. If the page has
            // fewer scripts, or that tag holds no JSON object, this throws.
            String user = script.get(5).childNodes().get(0).toString();
            JsonParser jsonparser = new JsonParser();
            // Parses from the first '{' to the last '}' of that script, so any surrounding
            // JavaScript is dropped.
            JsonObject jsonobject = (JsonObject) jsonparser.parse(user.substring(user.indexOf("{"), user.lastIndexOf("}") + 1));
            YDMAStringUtil.Print(jsonobject);
            // The variables repeat "sort_type". When the JSON is parsed, only one of the two
            // values takes effect. A single page of up to 500 results is requested, with no paging
            // beyond it.
            String json = "{\"operationName\":\"SmartStoreFindPurchaseDecisionsByDetailConditions_ForPurchaseDecision\",\"variables\":{\"merchantNo\":\""
                    + jsonobject.get("merchantNo").getAsString()
                    + "\",\"serviceType\":\"MP\",\"paging_page\":1,\"paging_size\":500,\"sort_type\":\"RECENTLY_ORDER_YMDT\",\"sort_type\":\"PRODUCT_ORDER_PURCHASE_DECISION_COMPLETE_OPERATION_YMDT\",\"sort_direction\":\"DESC\",\"rangeType\":\"PURCHASE_DECISION_COMPLETED\",\"dateRange_from\":\""
                    + start + "\",\"dateRange_to\":\""+end+"\",\"detailedOrderStatus\":\"ALL\"},\"query\":\"query SmartStoreFindPurchaseDecisionsByDetailConditions_ForPurchaseDecision($merchantNo: String!, $serviceType: String!, $claimStatus: ClaimStatusType, $dateRange_from: String, $dateRange_to: String, $detailSearch_keyword: String, $detailSearch_type: DetailSearchType, $paging_page: Int, $paging_size: Int, $rangeType: RangeType, $sort_direction: SortDirectionType, $sort_type: SortType) {\\n  purchaseDecisionList: SmartStoreFindPurchaseDecisionsByDetailConditions_ForPurchaseDecision(merchantNo: $merchantNo, serviceType: $serviceType, claimStatus: $claimStatus, dateRange_from: $dateRange_from, dateRange_to: $dateRange_to, detailSearch_keyword: $detailSearch_keyword, detailSearch_type: $detailSearch_type, paging_page: $paging_page, paging_size: $paging_size, rangeType: $rangeType, sort_direction: $sort_direction, sort_type: $sort_type) {\\n    elements {\\n      ...purchaseDecisionElementField\\n      __typename\\n    }\\n    pagination {\\n      ...paginationField\\n      __typename\\n    }\\n    __typename\\n  }\\n}\\n\\nfragment purchaseDecisionElementField on PurchaseDecisionMp {\\n  branchId\\n  merchantChannelNo\\n  deliveryFeeAmt\\n  deliveryFeeClass\\n  deliveryMethod\\n  biztalkAccountId\\n  deliveryInvoiceNo\\n  productPayAmt\\n  orderStatus\\n  productUnitPrice\\n  purchaseDecisionCompleteDateTime\\n  orderQuantity\\n  productName\\n  orderMemberName\\n  payDateTime\\n  productOrderNo\\n  productOptionContents\\n  deliveryFeeRatingClass\\n  orderMemberId\\n  knowledgeShoppingCommissionAmt\\n  remoteAreaCostChargeAmt\\n  productOptionAmt\\n  salesCommissionPrepay\\n  productNo\\n  payLocationType\\n  totalDiscountAmt\\n  orderNo\\n  payMeansClass\\n  productClass\\n  commissionClassType\\n  inflowPath\\n  receiverName\\n  settlementExpectAmt\\n  deliveryNo\\n  deliveryCompleteDateTime\\n  saleChannelType\\n  sellerDiscountAmt\\n  deliveryCompanyName\\n  deliveryFeeDiscountAmt\\n  dispatchDateTime\\n  sellerProductManagementCode\\n  payCommissionAmt\\n  syncDateTime\\n  productOrderStatus\\n  sellerInternalCode2\\n  sellingInterlockCommissionClassType\\n  sellingInterlockCommissionInflowPath\\n  sellerInternalCode1\\n  deliveryBundleGroupSeq\\n  productUrl\\n  __typename\\n}\\n\\nfragment paginationField on Pagination {\\n  size\\n  totalElements\\n  page\\n  totalPages\\n  __typename\\n}\\n\"}";
            rs = Jsoup.connect("https://admin.pay.naver.com/o/v3/graphql")
                    .header("Host", "admin.pay.naver.com")
                    .header("Sec-Fetch-Site", "same-origin")
                    .header("Sec-Fetch-Mode", "cors")
                    .header("Sec-Fetch-Dest", "empty")
                    .header("Origin", "https://admin.pay.naver.com")
                    .header("Connection", "keep-alive")
                    .header("Content-Type", "application/json")
                    .header("Accept", "application/json")
                    .cookies(cookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
                    .requestBody(json)
                    .referrer("https://admin.pay.naver.com/o/v3/sale/purchaseDecision")
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .execute();

            String body = rs.body();
            jsonparser = new JsonParser();
            jsonobject = (JsonObject) jsonparser.parse(body);
            JsonObject obj1 = (JsonObject) jsonobject.get("data");
            JsonObject obj2 = (JsonObject) obj1.get("purchaseDecisionList");
            JsonArray jsonArray = (JsonArray) obj2.get("elements");
            if (jsonArray.size() > 0) {
                // Only WAITING_DISPATCH and PURCHASE_DECIDED rows are kept, and orders already
                // recorded are skipped.
                List<ShopOrderMstDto> param1 = getExcelFileManagerJson(param, jsonArray, cookies);
                param1.forEach(d -> d.setResult_code("1"));
                retList.addAll(param1);
            }
            return retList;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Builds DTOs from purchase-decision rows whose order number ShopOrderDao reports as not yet
     * ordered. Rows with any other orderStatus are dropped. On any exception the rows built so far
     * are returned.
     */
    private List<ShopOrderMstDto> getExcelFileManagerJson(List<ShopOrderMstDto> param, JsonArray jsonArray, Map<String, String> cookies) throws Exception {
        List<ShopOrderMstDto> dtolist = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject object = (JsonObject) jsonArray.get(i);
                // Deduplication is by orderNo, so a second product line of an order already stored
                // is skipped too.
                if(!ShopOrderDao.get().isOrdered(object.get("orderNo").getAsString())) {
                    ShopOrderMstDto saveDto = new ShopOrderMstDto();
                    if (object.get("orderStatus").getAsString().equals("WAITING_DISPATCH")) {
                        saveDto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                        saveDto.setOrder_id(object.get("orderNo").getAsString());
                        saveDto.setOrder_status(getOrderStatus(object.get("productOrderStatus").getAsString()));
                        saveDto.setP_product_name(object.get("productName").getAsString());
                        String orddt = YDMATimeUtil.getDate(object.get("payDateTime").getAsString());
                        saveDto.setOrder_date(orddt);
                        saveDto.setProduct_name(object.get("productName").getAsString());
                        saveDto.setSale_cnt(object.get("orderQuantity").getAsString());
                        saveDto.setUser_name(object.get("orderMemberName").getAsString());
                        saveDto.setUser_email("");
                        saveDto.setUser_id(object.get("orderMemberId").getAsString());
                        saveDto.setReceive_name(object.get("receiverName").getAsString());
                        saveDto.setShopid(param.get(0).getShopid());
                        saveDto.setShop_userid(param.get(0).getShop_userid());
                        saveDto.setMall_product_id(object.get("productNo").getAsString());
                        saveDto.setReceive_zipcode(jsonElementNullStr(object.get("receiverZipCode")));
                        saveDto.setReceive_addr(jsonElementNullStr(object.get("receiverAddress")));
                        saveDto.setUser_tel(jsonElementNullStr(object.get("orderMemberTelNo")));
                        saveDto.setUser_cel(jsonElementNullStr(object.get("orderMemberTelNo")));
                        saveDto.setReceive_tel(jsonElementNullStr(object.get("receiverTelNo2")));
                        saveDto.setReceive_cel(jsonElementNullStr(object.get("receiverTelNo1")));
                        saveDto.setDelv_cost(jsonElementNullStr(object.get("deliveryFeeAmt")));
                        saveDto.setDelv_msg(jsonElementNullStr(object.get("productOrderMemo")));
                        saveDto.setDelivery_method_str2(getDelivery(jsonElementNullStr(object.get("deliveryFeeRatingClass"))));
                        String ordamt = object.get("productPayAmt").getAsString();
                        saveDto.setMall_won_cost(jsonElementNullStr(object.get("settlementExpectAmt")));
                        saveDto.setPay_cost(jsonElementNullStr(object.get("generalPayAmt")));
                        saveDto.setTotal_cost(ordamt);
                        // Same unit price times quantity as in setData. Example: 5000 times 2
                        // gives "10000".
                        saveDto.setSale_cost(Integer.toString(Integer.parseInt(object.get("productUnitPrice").getAsString()) * Integer.parseInt(saveDto.getSale_cnt())));
                        saveDto.setCompno(param.get(0).getCompno());
                        saveDto.setReceive_email("");
                        saveDto.setWon_cost("0");
                        saveDto.setBox_ea("0");
                        saveDto.setP_sku_value(jsonElementNullStr(object.get("productOptionContents")));
                        saveDto.setSku_value(jsonElementNullStr(object.get("productOptionContents")));
                        saveDto.setMall_exp_cd(object.get("productOrderNo").getAsString());
                        saveDto.setP_sku_id("");
                        saveDto.setCompayny_goods_cd(jsonElementNullStr(object.get("sellerProductManagementCode")));
                        saveDto.setResult_code("1");
                        saveDto.setAuthkey1(param.get(0).getAuthkey1());
                        dtolist.add(saveDto);
                    } else if (object.get("orderStatus").getAsString().equals("PURCHASE_DECIDED")) {
                        saveDto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                        saveDto.setOrder_id(object.get("orderNo").getAsString());
                        // Decided purchases get a fixed status code rather than going through
                        // getOrderStatus, which only maps NEW_ORDER.
                        saveDto.setOrder_status("410");
                        saveDto.setP_product_name(object.get("productName").getAsString());
                        String orddt = YDMATimeUtil.getDate(object.get("payDateTime").getAsString());
                        saveDto.setOrder_date(orddt);
                        saveDto.setProduct_name(object.get("productName").getAsString());
                        saveDto.setSale_cnt(object.get("orderQuantity").getAsString());
                        saveDto.setUser_name(object.get("orderMemberName").getAsString());
                        saveDto.setUser_email("");
                        saveDto.setUser_id(object.get("orderMemberId").getAsString());
                        saveDto.setReceive_name(object.get("receiverName").getAsString());
                        saveDto.setShopid(param.get(0).getShopid());
                        saveDto.setShop_userid(param.get(0).getShop_userid());
                        saveDto.setMall_product_id(object.get("productNo").getAsString());
                        // receiver address and contact details are left blank for decided purchases
                        saveDto.setReceive_zipcode("");
                        saveDto.setReceive_addr("");
                        saveDto.setUser_tel("");
                        saveDto.setUser_cel("");
                        saveDto.setReceive_tel("");
                        saveDto.setReceive_cel("");
                        saveDto.setDelv_cost(jsonElementNullStr(object.get("deliveryFeeAmt")));
                        saveDto.setDelv_msg("");
                        saveDto.setDelivery_method_str2(getDelivery(jsonElementNullStr(object.get("deliveryFeeRatingClass"))));
                        String ordamt = object.get("productPayAmt").getAsString();
                        saveDto.setMall_won_cost(jsonElementNullStr(object.get("settlementExpectAmt")));
                        // Pay cost here is product payment plus delivery fee. Example: 30000 plus
                        // 3000 gives "33000". deliveryFeeAmt must be present and an integer
                        // string, or the row fails the whole loop.
                        saveDto.setPay_cost(Integer.toString(Integer.parseInt(ordamt) + Integer.parseInt(object.get("deliveryFeeAmt").getAsString())));
                        saveDto.setTotal_cost(ordamt);
                        saveDto.setSale_cost(Integer.toString(Integer.parseInt(object.get("productUnitPrice").getAsString()) * Integer.parseInt(saveDto.getSale_cnt())));
                        saveDto.setCompno(param.get(0).getCompno());
                        saveDto.setReceive_email("");
                        saveDto.setWon_cost("0");
                        saveDto.setBox_ea("0");
                        saveDto.setP_sku_value(jsonElementNullStr(object.get("productOptionContents")));
                        saveDto.setSku_value(jsonElementNullStr(object.get("productOptionContents")));
                        saveDto.setMall_exp_cd(object.get("productOrderNo").getAsString());
                        saveDto.setP_sku_id("");
                        saveDto.setCompayny_goods_cd(jsonElementNullStr(object.get("sellerProductManagementCode")));
                        saveDto.setResult_code("1");
                        saveDto.setAuthkey1(param.get(0).getAuthkey1());
                        dtolist.add(saveDto);
                    }
                }
            }
            return dtolist;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dtolist;
    }

    /**
     * Unlike the inherited one, a field missing from the answer also gives "": the purchase-decision
     * query asks for no pay amount, address, contact or memo fields.
     */
    @Override
    public String jsonElementNullStr(JsonElement val) {
        return ShopCommon.jsonElementNullStr(val);
    }

    public String getRequestBody(String merchantNo, String type, String startDate, String endDate) throws Exception {
        NewOrder newOrder = new NewOrder();
        newOrder.operationName = "findDeliveriesBySummaryInfoType_ForSaleDelivery";
        newOrder.variables.merchantNo = merchantNo;
        newOrder.variables.serviceType = "CHECKOUT";
        newOrder.variables.paging_page = 1;
        newOrder.variables.paging_size = 100;
        newOrder.variables.sort_type = "RECENTLY_ORDER_YMDT";
        newOrder.variables.sort_direction = "DESC";
        // The summary type is always NEW_ORDERS; the type parameter passed in is not used.
        newOrder.variables.summaryInfoType = "NEW_ORDERS";
        newOrder.query = "query findDeliveriesBySummaryInfoType_ForSaleDelivery($merchantNo: String!, $paging_page: Int, $paging_size: Int, $serviceType: ServiceType!, $sort_direction: SortDirectionType, $sort_type: SortType, $summaryInfoType: SummaryInfoType) {\n" +
                "  deliveryList: findDeliveriesBySummaryInfoType_ForSaleDelivery(merchantNo: $merchantNo, paging_page: $paging_page, paging_size: $paging_size, serviceType: $serviceType, sort_direction: $sort_direction, sort_type: $sort_type, summaryInfoType: $summaryInfoType) {\n" +
                "    elements {\n" +
                "      ...deliveryElementField\n" +
                "      __typename\n" +
                "    }\n" +
                "    pagination {\n" +
                "      ...paginationField\n" +
                "      __typename\n" +
                "    }\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n" +
                "\n" +
                "fragment deliveryElementField on SaleDeliveryMall {\n" +
                "  deliveryFeeClass\n" +
                "  generalPayAmt\n" +
                "  cashPayAmt\n" +
                "  deliveryInvoiceNo\n" +
                "  saleCode\n" +
                "  orderQuantity\n" +
                "  productName\n" +
                "  orderAdditionInformationKey\n" +
                "  payDateTime\n" +
                "  deliveryDateTime\n" +
                "  deliveryFeeRatingClass\n" +
                "  productOrderMemo\n" +
                "  orderMemberId\n" +
                "  payLocationType\n" +
                "  totalDiscountAmt\n" +
                "  orderNo\n" +
                "  payMeansClass\n" +
                "  productClass\n" +
                "  payAdmissionConfirmType\n" +
                "  receiverAddress\n" +
                "  deliveryCompanyName\n" +
                "  sellerProductManagementCode\n" +
                "  cartDiscountCouponAmt\n" +
                "  productOptionCode\n" +
                "  orderMemberTelNo\n" +
                "  deliveryFeeAmt\n" +
                "  claimNo\n" +
                "  deliveryMethod\n" +
                "  deliveryMethodPay\n" +
                "  receiverTelNo2\n" +
                "  productPayAmt\n" +
                "  receiverTelNo1\n" +
                "  orderStatus\n" +
                "  productUnitPrice\n" +
                "  waybillPrintDateTime\n" +
                "  chargeAmtPayAmt\n" +
                "  payLaterAmt\n" +
                "  orderOptionContents\n" +
                "  orderMemberName\n" +
                "  productOrderNo\n" +
                "  deliveryCompanyCode\n" +
                "  productOptionContents\n" +
                "  dispatchDueDateTime\n" +
                "  productOptionAmt\n" +
                "  productNo\n" +
                "  individualCustomUniqueCode\n" +
                "  orderDateTime\n" +
                "  placingOrderDateTime\n" +
                "  inflowPath\n" +
                "  receiverName\n" +
                "  settlementExpectAmt\n" +
                "  deliveryNo\n" +
                "  payAdmissionNo\n" +
                "  sellerDiscountAmt\n" +
                "  deliveryFeeDiscountAmt\n" +
                "  dispatchDateTime\n" +
                "  receiverZipCode\n" +
                "  checkoutAccmAmtPayAmt\n" +
                "  payCommissionAmt\n" +
                "  productOrderStatus\n" +
                "  sellerOptionManagementCode\n" +
                "  productUrl\n" +
                "  syncDateTime\n" +
                "  __typename\n" +
                "}\n" +
                "\n" +
                "fragment paginationField on Pagination {\n" +
                "  size\n" +
                "  totalElements\n" +
                "  page\n" +
                "  totalPages\n" +
                "  __typename\n" +
                "}\n";

        ObjectMapper mapper = new ObjectMapper();
        return mapper.writeValueAsString(newOrder);
    }

    /**
     * Maps a delivery fee class to a display label. Any other class, including the empty string,
     * gives "". A null argument would throw in switch.
     */
    private String getDelivery(String deliveryFeeRatingClass) {
        String value = "";
        switch(deliveryFeeRatingClass) {
            case "FREE":
                value = "무료";
                break;
            case "PREPAYED":
                value = "선결제";
                break;
        }
        return value;
    }

    /**
     * Only NEW_ORDER maps to a status code; every other status gives "". A null argument would
     * throw in switch.
     */
    private String getOrderStatus(String productOrderStatus) {
        String value = "";
        switch(productOrderStatus) {
            case "NEW_ORDER":
                value = "100";
                break;
        }
        return value;
    }
}
