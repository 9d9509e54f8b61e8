package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/*
* request 데이터 생성 >> 실제 request 호출 >> value class 생성 >> 결과 담기
* */

//신규 주문 getNewOrder() + 배송전 getBeforeDelivery() + 배송완료 deliveryCompleted()


public class SSGOrderNewCommand extends IShopSSGOrderCommand {

    /**
     * Base address for every call in this class; each request appends its own path under
     * /api/pd/1/.
     */
    private static final String Host = "https://eapi.ssgadm.com";
    /**
     * One client is shared by all three collection calls, and by all callers through the singleton
     * instance.
     */
    private final OkHttpClient client = new OkHttpClient().newBuilder().build();

    /**
     * Eagerly created singleton; the class keeps no per-call state, since results go into the list
     * each call creates.
     */
    private static IShopOrderCommand instance = new SSGOrderNewCommand();
    public static IShopOrderCommand getIstance(){
        return instance;
    }

    /**
     * Package-private so that outside callers go through getIstance().
     */
    SSGOrderNewCommand(){}


    /* 신규 + 배송전 + 배송완료 주문 수집(SSG) */
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        // One mapper serves both the new-order and before-delivery reads; deliveryCompleted
        // creates its own.
        ObjectMapper mapper = new ObjectMapper();
        List<ShopOrderMstDto> ret_list = new ArrayList<>();

        //신규 주문
        getNewOrder(param, mapper, ret_list);
        //배송전
        getBeforeDelivery(param, mapper, ret_list);
        //배송완료
        String startDate = param.get(0).getStartDt().substring(0, 8);
        // param.get(0) must exist, and its start and end values need at least 8 characters, or
        // substring throws. For example, "20240105093000" becomes "20240105".
        String endDate = param.get(0).getEndDt().substring(0, 8);

        // Runs last because it skips order numbers that isOrdered already reports. Rows added by
        // the two calls above are still only in ret_list, so the same order can appear twice.
        return deliveryCompleted(param, ret_list, startDate, endDate);
    }



    /*배송완료 주문 처리영역 */
    private List<ShopOrderMstDto> deliveryCompleted(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret_list, String startDate, String endDate) throws Exception {
        // Delivered orders: POST listDeliveryEnd, then add one status-410 row for each delivered
        // item whose ordNo isOrdered does not report.
        ObjectMapper mapper = new ObjectMapper();

        // If building the request fails, this is an empty string and the empty body is still sent.
        String json = setListDeliveryCompletionRequestParams(param);

        // An empty media type string; the Content-Type header below is what declares JSON.
        MediaType mediaType = MediaType.parse("");
        RequestBody body = RequestBody.create(mediaType, json);
        Request request = new Request.Builder()
                .url(Host.concat("/api/pd/1/listDeliveryEnd.ssg"))
                .method("POST", body)
                .addHeader("Authorization", param.get(0).getApikey())
                .addHeader("accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .build();
        // try-with-resources closes the response even when parsing fails.
        try (Response response = client.newCall(request).execute()) {
            // A failed HTTP call or non-JSON body throws here and is rethrown below, so rows
            // already collected are lost to the caller.
            SSGOrderDto.DeliveryCompletionListReponseBody responseShppDirection = mapper.readValue(response.body().string().toString(), SSGOrderDto.DeliveryCompletionListReponseBody.class);

            // Only result code "00" yields rows; any other code returns ret_list unchanged, with
            // no error.
            if(responseShppDirection.result.resultCode.equals("00")){
                for (SSGOrderDto.DeliveryCompletionListReponseBody.Result.DeliveryEnd shopDeliveryDto : responseShppDirection.result.deliveryEnds ) {
                    String ordNo = shopDeliveryDto.ordNo;
                    // Skips orders that isOrdered reports, so only unseen orders are added with
                    // status 410.
                    if(!ShopOrderDao.get().isOrdered(ordNo)) {
                        //신규 주문 합치기 신규 > 배송 전 > 배송 완료 순으로 합쳐야 함.(배송완료 리스트에는 신규,배송전 주문은 나오면 안됌)
                        List<ShopOrderMstDto> ret_rst = new ArrayList<>();
                        // Sets fewer fields than the other two paths: address, phone and option
                        // fields are blank, and there is no copy_idx or authkey1.
                        ShopOrderMstDto dto = new ShopOrderMstDto();

                        // Set here to the collection time, not the order time; order time comes
                        // from paymtDt.
                        dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                        dto.setShopid(param.get(0).getShopid());
                        dto.setShop_userid(param.get(0).getShop_userid());
                        dto.setOrder_id(shopDeliveryDto.ordNo);              //주문 번호
                        dto.setMall_product_id(shopDeliveryDto.itemId);      //상품 numbers
                        dto.setOrder_status("410");                          //주문 상태(코드) '410' 배송완료
                        dto.setP_product_name(shopDeliveryDto.itemNm);     //상품이름
                        dto.setOrder_date(shopDeliveryDto.paymtDt);
                        dto.setProduct_name(shopDeliveryDto.itemNm);
                        dto.setP_sku_value("");                            //상품 옵션번호
                        dto.setSku_value("");                                //상품 옵션이름
                        // The quantity is the shipped-out count, not the ordered count.
                        dto.setSale_cnt(shopDeliveryDto.whoutItemQty);
                        dto.setUser_name(shopDeliveryDto.ordpeNm);          //주문자 이름
                        dto.setUser_email("");                               //주문자 이메일
                        dto.setUser_id("");
                        dto.setReceive_name(shopDeliveryDto.rcptpeNm);       //수령자 이름
                        dto.setDelv_cost("");                               //배송비
                        // Total is the unit sellprc times the shipped-out quantity, as in the
                        // other two paths.
                        dto.setTotal_cost(String.valueOf(YDMAStringUtil.convertToInt(shopDeliveryDto.sellprc) * YDMAStringUtil.convertToInt(shopDeliveryDto.whoutItemQty)));
                        dto.setSale_cost(shopDeliveryDto.sellprc);          //상품가격
                        dto.setReceive_cel("");                             //수령자 핸드폰
                        dto.setReceive_addr("");           //배송지 주소
                        dto.setReceive_zipcode("");   //배송지 우편번호
                        dto.setDelv_msg(shopDeliveryDto.ordMemoCntt);                    //주문 전달 사항
                        dto.setUser_cel("");                             //주문자 핸드폰
                        dto.setCompayny_goods_cd(shopDeliveryDto.splVenItemId);     //업체 상품번호
                        dto.setMall_won_cost("");
                        dto.setDelivery_method_str2(""); //배송 방법
                        // Stores the order item sequence, where the other paths store the shipping
                        // sequence.
                        dto.setMall_exp_cd(shopDeliveryDto.ordItemSeq);
                        dto.setWon_cost(shopDeliveryDto.sellprc);
                        dto.setResult_code("1");
                        // ret_rst is filled but never read; only ret_list reaches the caller.
                        ret_rst.add(dto);
                        dto.setResult_code("1");
                        ret_list.add(dto);
                    }
                }
            }
        } catch (Exception e) {
            // Wraps any failure, so the caller sees the original only as the cause.
            throw new Exception(e);
        }
        return ret_list;
    }


    /**
     * Builds the listDeliveryEnd body. perdType "01" uses a window from today minus 6 days to the
     * requested end date.
     */
    private String setListDeliveryCompletionRequestParams(List<ShopOrderMstDto> param) {
        ObjectMapper mapper = new ObjectMapper();
        String json = "";
        try {
            String startDate = param.get(0).getStartDt().substring(0, 8);
            // Splitting and rejoining the date leaves it unchanged as yyyyMMdd; startDate is not
            // sent.
            startDate = startDate.substring(0, 4)  + startDate.substring(4, 6)  + startDate.substring(6, 8);

            String endDate = param.get(0).getEndDt().substring(0, 8);
            endDate = endDate.substring(0, 4)  + endDate.substring(4, 6)  + endDate.substring(6, 8);

            Calendar calender_dateTime_from = Calendar.getInstance();
            // Counts back from the current clock, not from the requested start. For example, on
            // 20240110 the start is 20240104.
            calender_dateTime_from.add(Calendar.DAY_OF_MONTH, -6);
            Date date_from = calender_dateTime_from.getTime();
            String date = (new SimpleDateFormat("yyyyMMdd")).format(date_from);

            SSGOrderDto.ReqDeliveryCompletionParameter reqDeliveryCompletionParameter = new SSGOrderDto.ReqDeliveryCompletionParameter();
            reqDeliveryCompletionParameter.requestDeliveryEnd  = new SSGOrderDto.ReqDeliveryCompletionParameter.RequestDeliveryEnd();
            reqDeliveryCompletionParameter.requestDeliveryEnd.perdType = "01";
            reqDeliveryCompletionParameter.requestDeliveryEnd.perdStrDts = date;
            reqDeliveryCompletionParameter.requestDeliveryEnd.perdEndDts = endDate;
            // commType and commValue are sent as empty strings.
            reqDeliveryCompletionParameter.requestDeliveryEnd.commType = "";
            reqDeliveryCompletionParameter.requestDeliveryEnd.commValue = "";

            // Field visibility ANY lets Jackson write the DTO's fields directly, without getters.
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(reqDeliveryCompletionParameter);
        }catch (Exception e){
        }
        return json;
    }



    /**
     * New orders: POST listShppDirection with shppStatCd "10", mapped as status "100".
     */
    private List<ShopOrderMstDto> getNewOrder(List<ShopOrderMstDto> param, ObjectMapper mapper, List<ShopOrderMstDto> ret_list) throws Exception {

        try {
            String json = setRequestParams(param);
            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType, json);
            Request request = new Request.Builder()
                    .url(Host.concat("/api/pd/1/listShppDirection.ssg"))
                    .method("POST", body)
                    .addHeader("Authorization", param.get(0).getApikey())
                    .addHeader("accept", "application/json")
                    .addHeader("Content-Type", "application/json")
                    .build();
            try (Response response = client.newCall(request).execute()) {
                SSGOrderDto.ResponseShppDirection responseShppDirection = mapper.readValue(response.body().string().toString(), SSGOrderDto.ResponseShppDirection.class);
                if (responseShppDirection.getResult().getResultCode().equals("00")) {
                    // With code "00", the rows are appended to ret_list inside getJsonManager.
                    return getJsonManager(responseShppDirection, param, "100",ret_list);
                }
            } catch (Exception e) {
                throw new Exception(e);
            }
        } catch (Exception e) {
            throw new Exception(e);
        }

        return ret_list;
    }

    /*배송전 주문*/
    private List<ShopOrderMstDto> getBeforeDelivery(List<ShopOrderMstDto> param, ObjectMapper mapper, List<ShopOrderMstDto> ret_list) throws Exception {

        try {
            String json = setlistWarehouseOutRequestParams(param);
            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType, json);
            Request request = new Request.Builder()
                    .url(Host.concat("/api/pd/1/listWarehouseOut.ssg"))
                    .method("POST", body)
                    .addHeader("Authorization", param.get(0).getApikey())
                    .addHeader("accept", "application/json")
                    .addHeader("Content-Type", "application/json")
                    .build();
            try (Response response = client.newCall(request).execute()) {
                SSGOrderDto.ResponseListWarehouseOut responseShppDirection = mapper.readValue(response.body().string().toString(), SSGOrderDto.ResponseListWarehouseOut.class);
                if (responseShppDirection.result.resultCode.equals("00")) {
                    return getJsonManagerBeforeDelivery(responseShppDirection, param, "100",ret_list);
                }
            } catch (Exception e) {
                throw new Exception(e);
            }
        } catch (Exception e) {
            throw new Exception(e);
        }

        return ret_list;
    }



    /**
     * Builds the listShppDirection body. This endpoint takes dates as yyyy-MM-dd. For example,
     * "20240105" becomes "2024-01-05".
     */
    private String setRequestParams(List<ShopOrderMstDto> param) {
        ObjectMapper mapper = new ObjectMapper();
        String json = "";
        try {
            SSGOrderDto.ReqShppDirection reqShppDirection = new SSGOrderDto.ReqShppDirection();
            reqShppDirection.requestShppDirection = new SSGOrderDto.ReqShppDirection.RequestShppDirection();
            // perdType "02" here, "01" in the delivery-completed request.
            reqShppDirection.requestShppDirection.perdType = "02";
            String startDate = param.get(0).getStartDt().substring(0, 8);
            startDate = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6, 8);
            String endDate = param.get(0).getEndDt().substring(0, 8);
            endDate = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8);

            reqShppDirection.requestShppDirection.perdStrDts = startDate; //yyyy-MM-dd
            reqShppDirection.requestShppDirection.perdEndDts = endDate;
            reqShppDirection.requestShppDirection.shppStatCd = "10";

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(reqShppDirection);
        } catch (Exception e) {
        }
        return json;
    }

    private String setlistWarehouseOutRequestParams(List<ShopOrderMstDto> param) {
        ObjectMapper mapper = new ObjectMapper();
        String json = "";
        try {

            SSGOrderDto.ReqListWarehouseOut reqListWarehouseOut = new SSGOrderDto.ReqListWarehouseOut();
            reqListWarehouseOut.requestWarehouseOut = new SSGOrderDto.ReqListWarehouseOut.RequestWarehouseOut();
            // This request mixes date formats: the start is yyyyMMdd from today minus 6 days, and
            // the end is yyyy-MM-dd.
            reqListWarehouseOut.requestWarehouseOut.perdType = "02";

            String endDate = param.get(0).getEndDt().substring(0, 8);
            endDate = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8);

            Calendar calender_dateTime_from = Calendar.getInstance();
            calender_dateTime_from.add(Calendar.DAY_OF_MONTH, -6);
            Date date_from = calender_dateTime_from.getTime();
            String date = (new SimpleDateFormat("yyyyMMdd")).format(date_from);

            reqListWarehouseOut.requestWarehouseOut.perdStrDts = date;
            reqListWarehouseOut.requestWarehouseOut.perdEndDts = endDate;

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(reqListWarehouseOut);
        } catch (Exception e) {
        }
        return json;
    }



/**
 * 신규 콜 리턴데이터 처리
 *
 */

    private List<ShopOrderMstDto>  getJsonManager(SSGOrderDto.ResponseShppDirection responseShppDirection, List<ShopOrderMstDto>  param, String orderStatus, List<ShopOrderMstDto>  ret_list) throws Exception {
        try {
        // A null shppDirections list throws an NPE here, and the catch below replaces it with a
        // generic message.
        if (responseShppDirection.getResult().getShppDirections().size() > 0) {
            for (SSGOrderDto.ResponseShppDirection.Result.ShppDirections shppDirections : responseShppDirection.getResult().getShppDirections()) {
                if (shppDirections.getShppDirection().size() > 0) {
                    for (SSGOrderDto.ResponseShppDirection.Result.ShppDirections.ShppDirection shppDirection : shppDirections.getShppDirection()) {
                        ShopOrderMstDto dto = new ShopOrderMstDto();

                        dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                        dto.setOrder_status(orderStatus);           //주문 상태 코드
                        dto.setShopid(param.get(0).getShopid());
                        dto.setShop_userid(param.get(0).getShop_userid());

                        dto.setCopy_idx(shppDirection.getShppNo());             //배송번호
                        dto.setMall_product_id(shppDirection.getItemId());      //상품 numbers
                        dto.setOrder_id(shppDirection.getOrdNo());              //주문 번호
                        dto.setUser_name(shppDirection.getOrdpeNm());          //주문자 이름
                        dto.setP_product_name(shppDirection.getItemNm());     //상품이름
                        dto.setP_sku_value(shppDirection.getUitemNm());                //상품 옵션번호
                        dto.setSale_cnt(shppDirection.getOrdQty());
                        // How convertToInt handles blank or non-numeric input decides the total;
                        // the int product can overflow for large prices.
                        int price = YDMAStringUtil.convertToInt(shppDirection.getSellprc());
                        // The converted shipping cost is discarded; delv_cost stores the raw
                        // string.
                        YDMAStringUtil.convertToInt(shppDirection.getShppcst());
                        int qty = YDMAStringUtil.convertToInt(shppDirection.getOrdQty());
                        // Example: sellprc "15000" and ordQty "2" give total "30000".
                        dto.setTotal_cost(String.valueOf(price*qty));           //주문 합계 = 상품가격 X 갯수
                        dto.setSale_cost(shppDirection.getSellprc());          //상품가격

                        dto.setOrder_date(shppDirection.getOrdCmplDts());
                        dto.setReceive_name(shppDirection.getRcptpeNm());       //수령자 이름
                        dto.setReceive_cel(shppDirection.getRcptpeHpno());             //수령자 핸드폰
                        dto.setReceive_addr(shppDirection.getShpplocAddr());           //배송지 주소
                        dto.setReceive_zipcode(shppDirection.getShpplocZipcd());   //배송지 우편번호
                        dto.setDelv_msg(shppDirection.getOrdMemoCntt());                    //주문 전달 사항

                        dto.setUser_cel(shppDirection.getOrdpeHpno());         //주문자 핸드폰
                        dto.setMall_exp_cd(shppDirection.getShppSeq());

                        dto.setCompayny_goods_cd(shppDirection.getSplVenItemId());     //업체 상품번호
                        dto.setWon_cost("0");
                        dto.setMall_won_cost("0");

                        dto.setDelv_cost(shppDirection.getShppcst());                     //배송비
                        // A null shppcstCodYn throws here; "Y" means cash on delivery, and
                        // anything else means prepaid.
                        dto.setDelivery_method_str2(shppDirection.getShppcstCodYn().equals("Y") ? "착불" : "선불"); //배송 방법 획득

                        /*set reset data*/
                        dto.setDelivery_id("");
                        dto.setInvoice_no("");                         //송장
                        dto.setProduct_id("");                                 //순번(idx)
                        dto.setCompno("");
                        dto.setLabel("");              //라벨
                        dto.setUser_tel("");                            //주문자 전화번호
                        dto.setUser_email("");                           //주문자 이메일
                        dto.setReceive_tel(shppDirection.getRcptpeTelno());         //수령자 전화번호
                        dto.setReceive_email("");       //수령자 이메일
                        dto.setPay_cost("0");
                        dto.setBox_ea("0");
                        //사용하지 않는 value set
                        dto.setSku_value("");                                //상품 옵션이름
                        dto.setAuthkey1(param.get(0).getAuthkey1());
                        // Every row collected here carries result code "1".
                        dto.setResult_code("1");
                        ret_list.add(dto);
                    }
                }
            }
            return ret_list;
        } else {
            return ret_list;
        }

        } catch (Exception e) {
            // The original exception is dropped, so only this message reaches the caller.
            throw new Exception("SSG닷컴 주문 신규 수집 중에 에러가 발생 했습니다.");
        }
    }



    /**
     * 배송전 콜 리턴데이터 처리
     *
     */

    private List<ShopOrderMstDto> getJsonManagerBeforeDelivery(SSGOrderDto.ResponseListWarehouseOut responseWareHouseOut, List<ShopOrderMstDto> param, String orderStatus, List<ShopOrderMstDto> ret_list) throws Exception {
        try {
            // Same shape as getJsonManager, with extra handling for exchange orders.
            if (responseWareHouseOut.result.warehouseOuts.size() > 0) {
                for (SSGOrderDto.ResponseListWarehouseOut.Result.WarehouseOuts WarehouseOuts1 : responseWareHouseOut.result.warehouseOuts) {
                    if (WarehouseOuts1.warehouseOut.size() > 0) {
                        for (SSGOrderDto.ResponseListWarehouseOut.Result.WarehouseOuts.WarehouseOut warehouseOut : WarehouseOuts1.warehouseOut) {
                            ShopOrderMstDto dto = new ShopOrderMstDto();

                            dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
                            dto.setOrder_status(orderStatus);           //주문 상태 코드
                            dto.setShopid(param.get(0).getShopid());
                            dto.setShop_userid(param.get(0).getShop_userid());

                            dto.setCopy_idx(warehouseOut.getShppNo());             //배송번호
                            dto.setMall_product_id(warehouseOut.getItemId());      //상품 numbers
                            dto.setOrder_id(warehouseOut.getOrdNo());              //주문 번호
                            dto.setUser_name(warehouseOut.getOrdpeNm());          //주문자 이름
                            dto.setP_sku_value(warehouseOut.getUitemNm());                //상품 옵션번호
                            dto.setSale_cnt(warehouseOut.getOrdQty());
                            int price = YDMAStringUtil.convertToInt(warehouseOut.getSellprc());
                            int qty = YDMAStringUtil.convertToInt(warehouseOut.getOrdQty());
                            YDMAStringUtil.convertToInt(warehouseOut.getShppcst());


                            // Exchange orders are flagged in the product name and priced at zero;
                            // a null ordItemDivNm throws.
                            if(warehouseOut.getOrdItemDivNm().equals("교환주문")){
                                dto.setP_product_name("<교환주문>"+warehouseOut.getItemNm()+"");
                                dto.setTotal_cost(String.valueOf("0"));           //교환주문은 금액 0
                                dto.setSale_cost("0");          //상품가격
                            }else{
                                dto.setP_product_name(warehouseOut.getItemNm());
                                dto.setTotal_cost(String.valueOf(price*qty));           //주문 합계 = 상품가격 X 갯수
                                dto.setSale_cost(warehouseOut.getSellprc());          //상품가격
                            }

                            dto.setOrder_date(warehouseOut.getOrdCmplDts());
                            dto.setReceive_name(warehouseOut.getRcptpeNm());       //수령자 이름
                            dto.setReceive_cel(warehouseOut.getRcptpeHpno());             //수령자 핸드폰
                            dto.setReceive_addr(warehouseOut.getShpplocAddr());           //배송지 주소
                            dto.setReceive_zipcode(warehouseOut.getShpplocZipcd());   //배송지 우편번호
                            dto.setDelv_msg(warehouseOut.getOrdMemoCntt());                    //주문 전달 사항

                            dto.setUser_cel(warehouseOut.getOrdpeHpno());         //주문자 핸드폰
                            dto.setMall_exp_cd(warehouseOut.getShppSeq());

                            dto.setCompayny_goods_cd(warehouseOut.getSplVenItemId());     //업체 상품번호
                            dto.setWon_cost("0");
                            dto.setMall_won_cost("0");

                            dto.setDelv_cost(warehouseOut.getShppcst());                     //배송비
                            dto.setDelivery_method_str2(warehouseOut.getShppcstCodYn().equals("Y") ? "착불" : "선불"); //배송 방법 획득

                            /*set reset data*/
                            dto.setDelivery_id("");
                            dto.setInvoice_no("");                         //송장
                            dto.setProduct_id("");                                 //순번(idx)
                            dto.setCompno("");
                            dto.setLabel("");              //라벨
                            dto.setUser_tel("");                            //주문자 전화번호
                            dto.setUser_email("");                           //주문자 이메일
                            dto.setReceive_tel(warehouseOut.getRcptpeTelno());         //수령자 전화번호
                            dto.setReceive_email("");       //수령자 이메일
                            dto.setPay_cost("0");
                            dto.setBox_ea("0");
                            //사용하지 않는 value set
                            dto.setSku_value("");                                //상품 옵션이름
                            dto.setAuthkey1(param.get(0).getAuthkey1());
                            dto.setResult_code("1");
                            ret_list.add(dto);
                        }
                    }
                }
                return ret_list;
            } else {
                return ret_list;
            }

        } catch (Exception e) {
            // Uses the same message as the new-order path, so the two failures cannot be told
            // apart.
            throw new Exception("SSG닷컴 주문 신규 수집 중에 에러가 발생 했습니다.");
        }
    }


}
