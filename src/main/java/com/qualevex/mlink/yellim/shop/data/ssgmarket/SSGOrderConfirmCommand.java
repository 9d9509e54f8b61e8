package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Singleton order-confirm command for SSG: each order row is posted to the order-subject endpoint,
 * and the rows come back with a result code and status.
 */
public class SSGOrderConfirmCommand extends IShopSSGOrderCommand {
    private static IShopOrderCommand instance = new SSGOrderConfirmCommand();
    private static final String Host      = "https://eapi.ssgadm.com";

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    private SSGOrderConfirmCommand() {    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();
        String json;
        ObjectMapper mapper = new ObjectMapper();

        try {
            for(ShopOrderMstDto dto : param) {
                json = setRequestParams(dto);
                // A new HTTP client is built for every row.
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                // Content type comes from the explicit header below, not from this media type.
                MediaType mediaType = MediaType.parse("");
                RequestBody body = RequestBody.create(mediaType, json);

                Request request = new Request.Builder()
                        .url(Host.concat("/api/pd/1/updateOrderSubjectManage.ssg"))
                        .method("POST", body)
                        .addHeader("Authorization", param.get(0).getApikey())
                        .addHeader("accept", "application/json")
                        .addHeader("Content-Type", "application/json")
                        .build();
                // A response whose result code is "00" marks the row as confirmed with result code
                // "1" and status "100". Any other code keeps the status and stores the remote
                // description.
                try (Response response = client.newCall(request).execute()) {
                    SSGOrderDto.ResponseBody responseBody = mapper.readValue(response.body().string().toString(), SSGOrderDto.ResponseBody.class);

                    if (responseBody.getResult().getResultCode().equals("00")) {
                        dto.setResult_code("1");
                        dto.setOrder_status("100");
                    } else {
                        dto.setResult_code("-1");
                        dto.setResult_text(responseBody.getResult().getResultDesc());
                    }
                    retList.add(dto);
                }catch (Exception e) {
                    // Any failure, including a transport error or an unparsable body, aborts the
                    // whole batch, and rows already processed are not returned.
                    throw new Exception(e);
                }
            }
        } catch (Exception e) {
            throw new Exception(e);
        }
        // An empty input list makes no requests and returns an empty list.
        return retList;
    }

    private String setRequestParams(ShopOrderMstDto dto) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        try {
            SSGOrderDto.ReqOrderSubjectManager reqOrderSubjectManager = new SSGOrderDto.ReqOrderSubjectManager();
            reqOrderSubjectManager.requestOrderSubjectManage = new SSGOrderDto.ReqOrderSubjectManager.RequestOrderSubjectManage();
            // shppNo is filled from copy_idx and shppSeq from mall_exp_cd.
            reqOrderSubjectManager.requestOrderSubjectManage.shppNo = dto.getCopy_idx();
            reqOrderSubjectManager.requestOrderSubjectManage.shppSeq = dto.getMall_exp_cd();
            // Field visibility is set to ANY so the DTO's fields are serialized directly, without
            // getters.
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

            return mapper.writeValueAsString(reqOrderSubjectManager);
        } catch (Exception e) {
            throw new Exception("주문확인 데이터 입력시 오류가 발생하였습니다." + e);
        }
    }
}
