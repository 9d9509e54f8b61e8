package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Singleton shipping command: it registers the waybill number, and only if that succeeds it posts
 * the warehouse-out-complete step.
 */
public class SSGOrderExpressCommand extends IShopSSGOrderCommand {
    /**
     * One HTTP client is shared by all calls on the singleton instance.
     */
    private final OkHttpClient client = new OkHttpClient().newBuilder()
            .build();
    private static SSGOrderExpressCommand instance = new SSGOrderExpressCommand();
    private static final String Host      = "https://eapi.ssgadm.com";

    public static SSGOrderExpressCommand getInstance() {
        return instance;
    }

    private SSGOrderExpressCommand() {    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();
        String json;
        ObjectMapper mapper = new ObjectMapper();
        Request       request;
        RequestBody   body;
        MediaType     mediaType;

        try {
            for(ShopOrderMstDto dto : param) {
                // WBL번호 등록하기
                json = setRequestParams(dto);
                mediaType = MediaType.parse("");
                body = RequestBody.create(mediaType, json);

                request = new Request.Builder()
                        .url(Host.concat("/api/pd/1/saveWblNo.ssg"))
                        .method("POST", body)
                        .addHeader("Authorization", param.get(0).getApikey())
                        .addHeader("accept", "application/json")
                        .addHeader("Content-Type", "application/json")
                        .build();
                try (Response response = client.newCall(request).execute()) {
                    SSGOrderDto.ResponseBody responseBody = mapper.readValue(response.body().string().toString(), SSGOrderDto.ResponseBody.class);

                    // The out-complete request is only sent after the waybill is registered. If
                    // registration fails, the row keeps its status and stores the waybill error
                    // text.
                    if (responseBody.getResult().getResultCode().equals("00")) {
                        // 운송장 등록 성공 시 출고완료 처리
                        json = setOutcompleteProcess(dto);
                        mediaType = MediaType.parse("");
                        body = RequestBody.create(mediaType, json);

                        request = new Request.Builder()
                                    .url(Host.concat("/api/pd/1/saveWhOutCompleteProcess.ssg"))
                                    .method("POST", body)
                                    .addHeader("Authorization", param.get(0).getApikey())
                                    .addHeader("accept", "application/json")
                                    .addHeader("Content-Type", "application/json")
                                    .build();

                            try (Response responseProc = client.newCall(request).execute()) {
                                responseBody = mapper.readValue(responseProc.body().string().toString(), SSGOrderDto.ResponseBody.class);
                                // Only when both calls return "00" does the row get result code
                                // "1" and status "403". A failure in the second step after a
                                // successful registration still leaves the waybill registered
                                // remotely.
                                if (responseBody.getResult().getResultCode().equals("00")) {
                                    dto.setResult_code("1");
                                    dto.setOrder_status("403");
                                } else {
                                    dto.setResult_code("-1");
                                    dto.setResult_text(responseBody.getResult().getResultDesc());
                                }
                            }catch (Exception e) {
                                throw new Exception(e);
                            }
                    } else {
                        dto.setResult_code("-1");
                        dto.setResult_text(responseBody.getResult().getResultDesc());
                    }
                    retList.add(dto);
                } catch (Exception e) {
                    throw new Exception(e);
                }
            }
        } catch (Exception e) {
            throw new Exception(e);
        }

        return retList;
    }

    /**
     * Builds the out-complete body with the shipment number, sequence and sold quantity
     * (procItemQty from sale_cnt).
     */
    private String setOutcompleteProcess(ShopOrderMstDto dto) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        try {
            SSGOrderDto.ReqWhOutCompleteProcess reqWhOutCompleteProcess = new SSGOrderDto.ReqWhOutCompleteProcess();
            reqWhOutCompleteProcess.requestWhOutCompleteProcess = new SSGOrderDto.ReqWhOutCompleteProcess.RequestWhOutCompleteProcess();
            reqWhOutCompleteProcess.requestWhOutCompleteProcess.shppNo = dto.getCopy_idx();
            reqWhOutCompleteProcess.requestWhOutCompleteProcess.shppSeq = dto.getMall_exp_cd();
            reqWhOutCompleteProcess.requestWhOutCompleteProcess.procItemQty = dto.getSale_cnt();

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            return mapper.writeValueAsString(reqWhOutCompleteProcess);
        } catch (Exception e) {
            throw new Exception("출고처리 데이터 입력시 오류가 발생하였습니다." + e);
        }
    }

    /**
     * Builds the waybill registration body, reusing the out-complete DTO type. Fields that are
     * never set are still written out, since field visibility is ANY.
     */
    private String setRequestParams(ShopOrderMstDto dto) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        try {
            SSGOrderDto.ReqWhOutCompleteProcess reqWhOutCompleteProcess = new SSGOrderDto.ReqWhOutCompleteProcess();
            reqWhOutCompleteProcess.requestWhOutCompleteProcess = new SSGOrderDto.ReqWhOutCompleteProcess.RequestWhOutCompleteProcess();
            reqWhOutCompleteProcess.requestWhOutCompleteProcess.shppNo = dto.getCopy_idx();
            reqWhOutCompleteProcess.requestWhOutCompleteProcess.shppSeq = dto.getMall_exp_cd();
            // wblNo comes from invoice_no and delicoVenId from delivery_id.
            reqWhOutCompleteProcess.requestWhOutCompleteProcess.wblNo = dto.getInvoice_no();
            reqWhOutCompleteProcess.requestWhOutCompleteProcess.delicoVenId = dto.getDelivery_id();
            // Shipment type codes are fixed at "20" and "22" for every row.
            reqWhOutCompleteProcess.requestWhOutCompleteProcess.shppTypeCd = "20";
            reqWhOutCompleteProcess.requestWhOutCompleteProcess.shppTypeDtlCd = "22";

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            return mapper.writeValueAsString(reqWhOutCompleteProcess);
        } catch (Exception e) {
            throw new Exception("운송장 데이터 입력시 오류가 발생하였습니다." + e);
        }
    }

}
