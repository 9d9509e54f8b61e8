package com.qualevex.mlink.yellim.shop.data.SeventyTwo;

import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * This collects new orders by posting search forms with the login cookies and scraping the
 * returned HTML. It is used through the single shared instance returned by getInstance.
 */
public class SeventyTwoOrderNewCommand extends IShopOrderSeventyTwoCommand implements IShopCommonLogin {
    
    OkHttpClient client = new OkHttpClient().newBuilder()
          .build();
    
    Map<String, String> cookie;
    private static IShopOrderCommand instance = new SeventyTwoOrderNewCommand();
    
    public static IShopOrderCommand getInstance() {
        return instance;
    }
    
    SeventyTwoOrderNewCommand(){}
    
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception{
        List<ShopOrderMstDto> ret_list = new ArrayList<ShopOrderMstDto>();
        Map<String, String> loginCookie = null;
        // Only the first element of param supplies the login and the search window, so an empty
        // list throws before any request is made.
        loginCookie = loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(),"shop0233", true, "","","");
        getNewOrder(param, ret_list, loginCookie, 1);
        return ret_list;
    }
    
    
    private List<ShopOrderMstDto> getNewOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret_list, Map<String, String> loginCookie, int page) throws Exception {
        try {
            // startDt and endDt must hold at least 8 characters in YYYYMMDD form. They are
            // reformatted to YYYY-MM-DD because the search form expects that. A shorter value
            // throws StringIndexOutOfBoundsException.
            String basedate = param.get(0).getStartDt().substring(0, 8);
            basedate = basedate.substring(0, 4) + "-" + basedate.substring(4, 6) + "-" + basedate.substring(6, 8);
            String basedate2 = param.get(0).getEndDt().substring(0, 8);
            basedate2 = basedate2.substring(0, 4) + "-" + basedate2.substring(4, 6) + "-" + basedate2.substring(6, 8);
            
            Map<String, String> data = new HashMap<String, String>();
      
            data.put("menu", "confirm");
            data.put("mode", "");
            data.put("uid", "");
            data.put("suid", "");
            data.put("page", String.valueOf(page));
            // The given page of up to 10 rows is requested.
            data.put("listsize", "10");
            data.put("order", "");
            data.put("cancel_requestor", "");
            data.put("view_type", "all");
            data.put("sstate", "102");
            data.put("sordstate", "102");
            data.put("ssdate", basedate);
            data.put("sedate", basedate2);
            data.put("skey", "ordname");
            data.put("sword", "");
            data.put("slistsize", "10");
      
            String URL = "https://seller.72time.kr/mallinmall/order/order_list.excel.etc.asp";
            
      
            Document body = Jsoup.connect(URL).header("Content-Type", "application/x-www-form-urlencoded").cookies(loginCookie).data(data).ignoreContentType(true).post();
            Elements odInfo = body.select("tr[bgcolor=#FFFFFF]");
            // The "no orders" message appears in a row with the same bgcolor as an order row, so
            // it has to be checked before the rows are treated as orders.
            if(odInfo.text().contains("검색된 주문내역이 없습니다.")) {
                return ret_list;
            }
            
            for(Element order : odInfo) {
                ShopOrderMstDto dto = new ShopOrderMstDto();
                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                dto.setShopid(param.get(0).getShopid());
                dto.setShop_userid(param.get(0).getShop_userid());
                
                // Columns are read by fixed position in the export table. Column 13 feeds both
                // product name fields, and column 2 is the order id that is reused for mall_exp_cd
                // and for the sub order lookup.
                dto.setOrder_id(order.select("tr > td:nth-child(2)").text());
                dto.setMall_product_id(order.select("tr > td:nth-child(4)").text());
                dto.setOrder_status("100");
                dto.setP_product_name(order.select("tr > td:nth-child(13)").text());
                dto.setOrder_date(order.select("tr > td:nth-child(23)").text());
                dto.setProduct_name(order.select("tr > td:nth-child(13)").text());
                String option = order.select("tr > td:nth-child(14)").text();
                
                // An option cell containing only whitespace is stored as "" rather than kept as
                // blanks.
                if (option.trim().isEmpty()) {
                    dto.setP_sku_value("");
                } else {
                    dto.setP_sku_value(option);
                }
                dto.setSku_value("");
                dto.setSale_cnt(order.select("tr > td:nth-child(15)").text());
                dto.setUser_name(order.select("tr > td:nth-child(7)").text());
                dto.setUser_email("");
                dto.setUser_id("");
                
                dto.setReceive_name(order.select("tr > td:nth-child(10)").text());
                // Everything except digits is removed, including commas, currency text and any
                // sign. "3,000원" becomes "3000", and a cell with no digits becomes "".
                String delv_cost = order.select("tr > td:nth-child(20)").text().replaceAll("[^0-9]","");
                dto.setDelv_cost(delv_cost);
                String price = order.select("tr > td:nth-child(18)").text().replaceAll("[^0-9]","");
                dto.setTotal_cost(price);
                // The pay cost is the item price plus delivery, both as digits only. For example,
                // "12,000원" and "3,000원" give 12000 + 3000 = 15000. If either cell has no digits,
                // parseInt throws, and the catch below turns that into the generic collection
                // error.
                dto.setPay_cost(Integer.toString(Integer.parseInt(price) + Integer.parseInt(delv_cost)));
                dto.setSale_cost(order.select("tr > td:nth-child(16)").text().replaceAll("[^0-9]",""));
                dto.setReceive_cel(order.select("tr > td:nth-child(12)").text());
                dto.setReceive_tel(order.select("tr > td:nth-child(11)").text());
                dto.setReceive_addr(order.select("tr > td:nth-child(25)").text());
                dto.setReceive_zipcode(order.select("tr > td:nth-child(24)").text());
                dto.setDelv_msg(order.select("tr > td:nth-child(26)").text());
                dto.setUser_cel(phonenm_parse(order.select("tr > td:nth-child(9)").text()));
                dto.setUser_tel(order.select("tr > td:nth-child(8)").text());
                dto.setCompayny_goods_cd(order.select("tr > td:nth-child(5)").text());
                dto.setMall_won_cost("0");
                dto.setDelivery_method_str2("선결제");
                dto.setMall_exp_cd(dto.getOrder_id());
                dto.setWon_cost("0");
                
                // the sub order id is only on the regular list page, as the name of the input holding the order id
                URL = "https://seller.72time.kr/mallinmall/order/order_list.asp";
                // This uses the same form data as the export request, so the same page with at most
                // 10 rows is searched. The page is fetched again on every pass of the loop.
                body = Jsoup.connect(URL).header("Content-Type", "application/x-www-form-urlencoded").cookies(loginCookie).data(data).ignoreContentType(true).post();
                // The regular list page names each order's input "orderInfoUid_<sub id>" and sets
                // its value to the order id. Stripping the prefix leaves the sub order id. If no
                // input matches, attr returns "" and the sub order id is stored empty.
                String suborder_id = body.select("input[value=" + dto.getOrder_id() + "]").attr("name").replace("orderInfoUid_","");
                dto.setDelivery_method_str(suborder_id);

                
                dto.setResult_code("1");
                // When there is no landline, the mobile number is used for both the receiver and
                // the buyer. The buyer's mobile has already been hyphenated by phonenm_parse.
                if(dto.getReceive_tel().trim().length() == 0) {
                    dto.setReceive_tel(dto.getReceive_cel());
                }
                
                if(dto.getUser_tel().trim().length() == 0) {
                    dto.setUser_tel(dto.getUser_cel());
                }
            
                ret_list.add(dto);
            }
            // A full page may be followed by more orders, so the next page is read.
            if(odInfo.size() == 10) getNewOrder(param, ret_list, loginCookie, page + 1);

        }catch (Exception e) {
            // Any failure in this method, whether network, parsing or a missing cell, reaches the
            // caller only as this message. The original exception is not chained.
            throw new Exception("72타임 주문 신규 수집 중에 에러가 발생했습니다.");
        }
        return ret_list;
    }
    /**
     * This adds hyphens by length after trimming. Ten characters become 2-4-4, for example
     * 0212345678 becomes 02-1234-5678. An 11-character number with a 050 prefix becomes 4-3-4.
     * Other eleven characters become 3-4-4, and twelve become 4-4-4. Any other length is
     * returned trimmed and unchanged. The length-10 check runs first, so a 10-character 050 number
     * gets the 2-4-4 form.
     */
    private String phonenm_parse(String num) {
        num = num.trim();
        if(num.length() == 10) {
            num = (num.substring(0,2) + "-" + num.substring(2,6) + "-" + num.substring(6,10));
        } else if(num.startsWith("050") && num.length() == 11) {
            num = (num.substring(0,4) + "-" + num.substring(4,7) + "-" + num.substring(7,11));
        } else if(num.length() == 11) {
            num = (num.substring(0,3) + "-" + num.substring(3,7) + "-" + num.substring(7,11));
        } else if(num.length() == 12) {
            num = (num.substring(0,4) + "-" + num.substring(4,8) + "-" + num.substring(8,12));
        }
        return num;
    }
    
    // 배송대기
    private List<ShopOrderMstDto> getBeforeDelivery(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret_list, Map<String, String> loginCookie) throws Exception {
        
        try {

            String basedate = param.get(0).getStartDt().substring(0, 8);
            basedate = basedate.substring(0, 4) + "-" + basedate.substring(4, 6) + "-" + basedate.substring(6, 8);
            String basedate2 = param.get(0).getEndDt().substring(0, 8);
            basedate2 = basedate2.substring(0, 4) + "-" + basedate2.substring(4, 6) + "-" + basedate2.substring(6, 8);
            
            Map<String, String> data = new HashMap<String, String>();
            
            data.put("schYn", "Y");
            data.put("listType", "orderList");
            data.put("searchDateType", "");
            data.put("startDate", basedate);
            data.put("endDate", basedate2);
            data.put("buyMenberField", "00");
            data.put("buyMenberText", "");
            data.put("cateCd1", "");
            data.put("sortOrder", "01");
            data.put("rowCnt", "50");
            data.put("cpnUseYn", "");
            data.put("orderStatus", "03");
            data.put("orderChannel", "00");
            data.put("paymentType", "00");
            data.put("kcpShipType", "00");
            data.put("orderDetailStatus", "03");
            data.put("orderDetailQty", "1");
            data.put("v", "07");
            data.put("page", "1");
            data.put("orderCds", "");
            data.put("productCds", "");
            
            Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
                    .cookies(loginCookie)
                    .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
                    .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
                    .header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
                    .header("X-Timezone", "GMT+09:00")
                    .header("Host", "scm.smelchi.com")
                    .header("Connection", "keep-alive")
                    .header("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"96\", \"Google Chrome\";v=\"96\"")
                    .header("Origin", "https://scm.smelchi.com")
                    .header("Referer","https://scm.smelchi.com/order/list/orderList")
                    .header("Content-Type","application/x-www-form-urlencoded")
                    .data(data)
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .execute();
            
            Document body = Jsoup.parseBodyFragment(response.body());
            
            
            // The order count is the text of the second summary tab. If it is empty or not a
            // number, parseInt throws and the whole call fails with the generic error.
            int cnt = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(2) > a > dl > dd").text());
            if(cnt == 0) {
                return ret_list;
            }
            Elements odInfo = body.select("#orderCd[type=checkbox]");
            
            
            for(Element orderCd : odInfo) {
                
                // checkbox value is "orderCd,productCd"
                String orderCdparse = orderCd.attr("value");
                // The checkbox value is split at the last comma, so an order code that itself
                // contains commas stays intact. A value with no comma throws.
                String odNo = orderCdparse.substring(0,orderCdparse.lastIndexOf(","));
                String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",") + 1);
                try{
                    Connection.Response response2 = Jsoup.connect("https://scm.smelchi.com/order/orderDetail")
                            .cookies(loginCookie)
                            .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
                            .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
                            .header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
                            .header("X-Timezone", "GMT+09:00")
                            .header("Host", "scm.smelchi.com")
                            .header("Connection", "keep-alive")
                            .header("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"96\", \"Google Chrome\";v=\"96\"")
                            .header("Origin", "https://scm.smelchi.com")
                            .header("Referer","https://scm.smelchi.com/order/list/orderList")
                            .header("Content-Type","application/x-www-form-urlencoded")
                            .data("orderCd", odNo)
                            .data("productCd", prdNo)
                            .method(Connection.Method.POST)
                            .ignoreContentType(true)
                            .followRedirects(true)
                            .ignoreHttpErrors(true)
                            .execute();
    
                    Document body2 = Jsoup.parseBodyFragment(response2.body());
                    
                    ShopOrderMstDto dto = new ShopOrderMstDto();
                    
                    
                    dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                    dto.setShopid(param.get(0).getShopid());
                    dto.setShop_userid(param.get(0).getShop_userid());
                    dto.setOrder_id(odNo);
                    dto.setMall_product_id(prdNo);
                    dto.setOrder_status("100");
                    dto.setP_product_name(body2.select("span.produc_title").text());
                    // The paid date is shown without seconds, so ":00" is added to complete the
                    // timestamp.
                    dto.setOrder_date(body2.select("th:contains(결제 완료일)").next().text() + ":00");
                    dto.setProduct_name(body2.select("span.produc_title").text());
                    String option = body2.select("th:contains(선택 옵션)").next().text();
                    if(option.trim().isEmpty()) {
                        dto.setP_sku_value("");
                    } else {
                        // The option text is cut before " /". A non-blank option without that
                        // marker throws and aborts the whole collection.
                        dto.setP_sku_value(option.substring(0, option.indexOf(" /")));
                    }
                    
                    dto.setSku_value("");
                    dto.setSale_cnt(body2.select("th:contains(구매 수량)").next().text().replace(" 개",""));
                    dto.setUser_name(body2.select("th:contains(구매 회원명)").next().text());
                    dto.setUser_email(body2.select("th:contains(구매회원아이디)").next().text());
                    dto.setUser_id(body2.select("th:contains(구매회원아이디)").next().text());
                    dto.setReceive_name(body2.select("input#recvPerson").attr("value"));
                    dto.setDelv_cost(body2.select("th:contains(배송료 정산 금액)").next().text().replace(" 원","").replace(",",""));
                    String price = body2.select("th:contains(결제 합계)").next().text();
                    // The payment total cell starts with the amount followed by " 원 =", so only
                    // the part before that marker is kept, with commas removed. Without the
                    // marker, substring throws.
                    dto.setTotal_cost(price.substring(0,price.indexOf(" 원 =")).replace(",",""));
                    dto.setSale_cost(body2.select("th:contains(판매가)").next().text().replace(" 원","").replace(",",""));
                    dto.setReceive_cel(body2.select("input#recvHp").attr("value"));
                    dto.setReceive_addr(body2.select("input#recvRnAddress1").attr("value") + body2.select("input#recvRnAddress2").attr("value"));
                    dto.setReceive_zipcode(body2.select("input#recvPostCode1").attr("value"));
                    dto.setDelv_msg(body2.select("input#recvMessage").attr("value"));
                    // The buyer's mobile is the third sibling after the member name cell, so this
                    // depends on the exact column layout of the detail table.
                    dto.setUser_cel(body2.select("th:contains(구매 회원명)").next().next().next().text());
    
                    
                    // This is a prebuilt form body that searches products by code;
                    // searchOptional=01 together with prdNo selects that search. It is sent as-is
                    // through requestBody, so prdNo must already be URL-safe.
                    String json = "schYn=Y&searchProductCd=" +
                            "&listType=list" +
                            "&searchDateType=01" +
                            "&searchDateStart=&searchDateEnd=" +
                            "&searchProductName=" +
                            "&searchOptional=01" +
                            "&searchOptionalValue=" + prdNo +
                            "&searchProductNg=&searchCategory1=&searchCategory2=&searchCategory3=&searchCategory4=&searchStatus=&searchEnterType=" +
                            "&searchUseOption=&searchShippingMethod=&searchShippingType=&searchIsAdultAuth=&searchSaleDisplayType=&searchSaveSocial=&searchAmountCompare=" +
                            "&searchMatching=&searchSortType=&searchListCountType=01&page=1&searchCategoryKeyword=&changeCategory1=&changeCategory2=&changeCategory3=&changeCategory4=";
    
                    Connection.Response response3 = Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")
                    .cookies(loginCookie)
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36")
                            .header("Host", "scm.smelchi.com")
                            .header("Connection", "keep-alive")
                            .header("sec-ch-ua", "\"Google Chrome\";v=\"95\", \"Chromium\";v=\"95\", \";Not A Brand\";v=\"99\"")
                            .header("Content-Type", "application/x-www-form-urlencoded")
                            .header("Origin", "https://scm.smelchi.com")
                            .requestBody(json)
                            .referrer("https://scm.smelchi.com/product/register/list/list")
                            .method(Connection.Method.POST)
                            .ignoreContentType(true)
                            .followRedirects(true)
                            .ignoreHttpErrors(true)
                            .execute();
                    
                    
                    Document body3 = Jsoup.parseBodyFragment(response3.body());
                    
                    // The company goods code is taken from the first cell of the fourth row of the
                    // product search result for this product code. If that row is missing, the
                    // code is stored as "".
                    dto.setCompayny_goods_cd(body3.select("#table_style04 > tbody > tr:nth-child(4) > td:nth-child(1)").text());
                    dto.setMall_won_cost(body2.select("th:contains(최종 정산 예정액)").next().text().replace(" 원","").replace(",",""));
                    dto.setDelivery_method_str2("선결제");
                    dto.setMall_exp_cd(odNo);
                    dto.setWon_cost("0");

                    dto.setResult_code("1");
                    
                    
                    ret_list.add(dto);
                } catch (Exception e){
                    // One failing order stops the loop. The outer catch then rethrows the same
                    // message, so orders that were already added are still left in ret_list.
                    throw new Exception("멸치쇼핑 주문 신규 수집 중에 에러가 발생했습니다.");
                }
            }
            
            
        } catch (Exception e){
            throw new Exception("멸치쇼핑 주문 신규 수집 중에 에러가 발생했습니다.");
        }
        return ret_list;
    }
    
    private List<ShopOrderMstDto> deliveryCompleted(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret_list, Map<String, String> loginCookie) throws Exception {
        String basedate = param.get(0).getStartDt().substring(0, 8);
                basedate = basedate.substring(0, 4) + "-" + basedate.substring(4, 6) + "-" + basedate.substring(6, 8);
        String basedate2 = param.get(0).getEndDt().substring(0, 8);
                basedate2 = basedate2.substring(0, 4) + "-" + basedate2.substring(4, 6) + "-" + basedate2.substring(6, 8);
        Document body2;
        
        
        Map<String, String> data = new HashMap<String, String>();
        
        data.put("schYn", "Y");
        data.put("listType", "orderList");
        data.put("searchDateType", "");
        data.put("startDate", basedate);
        data.put("endDate", basedate2);
        data.put("buyMenberField", "00");
        data.put("buyMenberText", "");
        data.put("cateCd1", "");
        data.put("sortOrder", "01");
        data.put("rowCnt", "50");
        data.put("cpnUseYn", "");
        data.put("orderStatus", "05"); // 배송완료
        data.put("orderChannel", "00");
        data.put("paymentType", "00");
        data.put("kcpShipType", "00");
        data.put("orderDetailStatus", "03");
        data.put("orderDetailQty", "1");
        data.put("v", "07");
        data.put("page", "1");
        data.put("orderCds", "");
        data.put("productCds", "");
        data.put("orderStatus", "05");

        Connection.Response response2 = Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
        .cookies(loginCookie)
                .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
                .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
                .header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
                .header("X-Timezone", "GMT+09:00")
                .header("Host", "scm.smelchi.com")
                .header("Connection", "keep-alive")
                .header("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"96\", \"Google Chrome\";v=\"96\"")
                .header("Origin", "https://scm.smelchi.com")
                .header("Referer","https://scm.smelchi.com/order/list/orderList")
                .header("Content-Type","application/x-www-form-urlencoded")
                .data(data)
                .method(Connection.Method.POST)
                .ignoreContentType(true)
                .followRedirects(true)
                .ignoreHttpErrors(true)
                .execute();

        body2 = Jsoup.parseBodyFragment(response2.body());


        // The count for delivered orders comes from the fourth summary tab. Nothing in this method
        // catches exceptions, so parse and network errors reach the caller unchanged.
        int cnt = Integer.parseInt(body2.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());
        if(cnt > 0) {
            Elements odInfo = body2.select("#orderCd[type=checkbox]");
            
        
            for (Element orderCd : odInfo) {
            
        
                String orderCdparse = orderCd.attr("value");
                String odNo = orderCdparse.substring(0, orderCdparse.lastIndexOf(","));
                String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",") + 1);
                // Orders that are already stored are skipped, so running this again does not add
                // duplicates.
                if(ShopOrderDao.get().isOrdered(odNo)) {
                    continue;
                }
                List<ShopOrderMstDto> returnList = new ArrayList<>();
                
                ShopOrderMstDto dto = new ShopOrderMstDto();
            
            
                dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                dto.setShopid(param.get(0).getShopid());
                dto.setShop_userid(param.get(0).getShop_userid());
                dto.setOrder_id(odNo);
                dto.setMall_product_id(prdNo);
                // Orders collected here are marked with status 410, while the new-order paths use
                // 100.
                dto.setOrder_status("410");
                // These fields are read from the list page document body2, not from a per-order
                // detail page.
                dto.setP_product_name(body2.select("span.produc_title").text());
                dto.setOrder_date(body2.select("th:contains(결제 완료일)").next().text() + ":00");
                dto.setProduct_name(body2.select("span.produc_title").text());
                String option = body2.select("th:contains(선택 옵션)").next().text();
                if (option.trim().isEmpty()) {
                    dto.setP_sku_value("");
                } else {
                    dto.setP_sku_value(option);
                }
                dto.setSku_value("");
                dto.setSale_cnt(body2.select("th:contains(구매 수량)").next().text().replace(" 개", ""));
                dto.setUser_name(body2.select("th:contains(구매 회원명)").next().text());
                dto.setUser_email(body2.select("th:contains(구매회원아이디)").next().text());
                dto.setUser_id(body2.select("th:contains(구매회원아이디)").next().text());
                dto.setReceive_name(body2.select("input#recvPerson").attr("value"));
                dto.setDelv_cost(body2.select("th:contains(배송료 정산 금액)").next().text().replace(" 원", "").replace(",", ""));
                String price = body2.select("th:contains(결제 합계)").next().text();
                // This uses the same " 원 =" marker rule as above, so a missing marker throws.
                dto.setTotal_cost(price.substring(0,price.indexOf(" 원 =")).replace(",",""));
                dto.setSale_cost(body2.select("th:contains(판매가)").next().text().replace(" 원", "").replace(",", ""));
                dto.setReceive_cel(body2.select("input#recvHp").attr("value"));
                dto.setReceive_addr(body2.select("input#recvRnAddress1").attr("value") + body2.select("input#recvRnAddress2").attr("value"));
                dto.setReceive_zipcode(body2.select("input#recvPostCode1").attr("value"));
                dto.setDelv_msg(body2.select("input#recvMessage").attr("value"));
                dto.setUser_cel(body2.select("th:contains(구매 회원명)").next().next().next().text());
    
                // This is the same product search body as in getBeforeDelivery, and it is used to
                // fill the company goods code.
                String json =
                    "schYn=Y" +
                    "&searchProductCd=" +
                    "&listType=list" +
                    "&searchDateType=01" +
                    "&searchDateStart=" +
                    "&searchDateEnd=" +
                    "&searchProductName=" +
                    "&searchOptional=01" +
                    "&searchOptionalValue=" + prdNo +
                    "&searchProductNg=" +
                    "&searchCategory1=" +
                    "&searchCategory2=" +
                    "&searchCategory3=" +
                    "&searchCategory4=" +
                    "&searchStatus=" +
                    "&searchEnterType=" +
                    "&searchUseOption=" +
                    "&searchShippingMethod=" +
                    "&searchShippingType=" +
                    "&searchIsAdultAuth=" +
                    "&searchSaleDisplayType=" +
                    "&searchSaveSocial=" +
                    "&searchAmountCompare=" +
                    "&searchMatching=&searchSortType=&searchListCountType=01&page=1&searchCategoryKeyword=&changeCategory1=&changeCategory2=&changeCategory3=&changeCategory4=";
    
                Connection.Response response3 = Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")
                        .cookies(loginCookie)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36")
                        .header("Host", "scm.smelchi.com")
                        .header("Connection", "keep-alive")
                        .header("sec-ch-ua", "\"Google Chrome\";v=\"95\", \"Chromium\";v=\"95\", \";Not A Brand\";v=\"99\"")
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .header("Origin", "https://scm.smelchi.com")
                        .requestBody(json)
                        .referrer("https://scm.smelchi.com/product/register/list/list")
                        .method(Connection.Method.POST)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .ignoreHttpErrors(true)
                        .execute();
    
    
                Document body3 = Jsoup.parseBodyFragment(response3.body());
    
                dto.setCompayny_goods_cd(body3.select("#table_style04 > tbody > tr:nth-child(4) > td:nth-child(1)").text());
                dto.setMall_won_cost(body2.select("th:contains(최종 정산 예정액)").next().text().replace(" 원", "").replace(",", ""));
                dto.setDelivery_method_str2("선결제");
                dto.setMall_exp_cd(odNo);
                dto.setWon_cost("0");
                dto.setResult_code("1");
                ret_list.add(dto);
            }
        }
        
        return ret_list;
    }
 
}
