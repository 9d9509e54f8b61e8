package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Reports the marketplace order-confirm step (progress code 12) for each order and marks each DTO
 * with the outcome.
 */
public class LotteOnOrderConfirmCommand extends IShopLotteOnOrderCommand{
    private static IShopOrderCommand instance = new LotteOnOrderConfirmCommand();
    
    public static IShopOrderCommand getInstance(){
        return instance;
    }
    
    private LotteOnOrderConfirmCommand(){}
    
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>();
        for (ShopOrderMstDto dto : param) {
            try {
                String json = "{\"deliveryProgressStateList\":[" + setRequestParams(dto) + "]}";
                // The bearer key always comes from the first order in the list, so every order in
                // one call must belong to the same seller account.
                Connection.Response response = Jsoup.connect("https://openapi.lotteon.com/v1/openapi/delivery/v1/SellerDeliveryProgressStateInform")
                        .header("Authorization", "Bearer " + param.get(0).getApikey())
                        .header("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
                        .header("Accept", "application/json")
                        .header("Accept-Language", "ko")
                        .header("X-Timezone", "GMT+09:00")
                        .header("Content-Type", "application/json")
                        .requestBody(json)
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .method(Connection.Method.POST)
                        .execute();
                String body = response.body();
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
                // Only returnCode "0000" counts as success: the result code becomes "1" and the
                // status "100". Anything else sets "-1" and leaves the status unchanged.
                if (jsonObject.get("returnCode").isJsonPrimitive()
                        && jsonObject.get("returnCode").getAsString().equals("0000")) {
                    dto.setResult_code("1");
                    dto.setOrder_status("100");
                } else {
                    dto.setResult_code("-1");
                }
            } catch (Exception e) {
                YDMAStringUtil.Print("롯데온 주문확인 중 에러 발생 "+e);
                dto.setResult_code("-1");
            }
            retList.add(dto);
        }
        return retList;
    }

    /**
     * Builds one deliveryProgressStateList entry. The line sequence is taken from mall_exp_cd and
     * the process sequence is fixed at "1".
     */
    private String setRequestParams(ShopOrderMstDto dto) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        String json = "";
        try {
            LotteOnOrderDto.DeliveryProgressStateList dpsl = new LotteOnOrderDto.DeliveryProgressStateList();
            dpsl.dvRtrvDvsCd = "DV";
            dpsl.odNo = dto.getOrder_id();
            dpsl.odSeq = dto.getMall_exp_cd();
            dpsl.procSeq = "1";
            dpsl.odPrgsStepCd = "12";
            dpsl.dvTrcStatDttm = YDMATimeUtil.getCurrentTime();
            dpsl.spdNo = dto.getMall_product_id();
            dpsl.sitmNo = dto.getSku_id();
            dpsl.slQty = dto.getSale_cnt();
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(dpsl);
        } catch (Exception e) {
            throw new Exception("주문확인 데이터 입력시 오류가 발생하였습니다." + e);
        }
        return json;
    }
}
