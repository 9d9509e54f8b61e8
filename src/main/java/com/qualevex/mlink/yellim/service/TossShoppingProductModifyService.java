package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Only the sold-out and end-of-sale statuses change anything on the shop, by hiding and then
 * deleting the product. The other interface methods return null or false without doing anything.
 */
public class TossShoppingProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {
    /**
     * Jackson reads the private fields directly and ignores getters and setters, so field names
     * become the JSON keys. Renaming a field changes the request body.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    private static final class HideJson {
        private boolean hide;
        private List<Integer> productIds = new ArrayList<>();
        private int merchantId;
        private int merchantUserId;
    }
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    private static final class DeleteJson {
        private List<Integer> productIds = new ArrayList<>();
        private int merchantId;
        private int merchantUserId;
    }
    @Override
    public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {

        ShoppingmallDTO SHOPINFO = dto.getSHOPINFO();
        ProductDTO PRODUCT = dto.getPRODUCT();

        try{
            boolean flag = true;
            // Any other status is reported as success without calling the shop.
            switch (dto.getPROCESS_STATUS()) {
                case ProductStatus.판매종료:  // 삭제
                case ProductStatus.품절:
                    flag = this.DeleteProduct(SHOPINFO, PRODUCT);
                    // DeleteProduct swallows its own exceptions, so a failure here carries an
                    // empty message.
                    if(!flag)
                        return new ResultProcessDTO(-1,"",dto.getPRODUCT().getSENDSEQ());
                    break;
                default:
                    break;
            }

            return new ResultProcessDTO(0,"정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());

        }catch (Exception ex){
            return new ResultProcessDTO(-1,ex.getMessage(), dto.getPRODUCT().getSENDSEQ());
        }
    }
    /**
     * Returns false on any non-SUCCESS resultType or exception and never throws. The product is
     * hidden first, so a failed delete can leave it hidden but not deleted.
     */
    private boolean DeleteProduct(ShoppingmallDTO shoppingMallDetailDto, ProductDTO shopProductDto)
    {
        try
        {
            // Cookies are not checked here. A failed login ends as false, through either a
            // resultType check or the catch.
            Map<String, String> cookies = LoginHelper.getTossCookies(shoppingMallDetailDto.getSHOPPINGID(), shoppingMallDetailDto.getPASSWORD());

            Connection.Response rs = Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info")
                    .cookies(cookies)
                    .method(Connection.Method.GET)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject)jsonParser.parse(rs.body());

            String resultType = jsonObject.get("resultType").getAsString();

            if(!resultType.equals("SUCCESS"))
            {
                return false;
            }
            JsonObject successObj = (JsonObject)jsonObject.get("success");
            JsonArray jarray = (JsonArray)successObj.get("merchantMappingInfo");

            // AUTHKEY1은 1부터 시작하는 가맹점 순번, 0이면 첫 번째 가맹점
            JsonObject merchantMappingInfoObj;
            // AUTHKEY1 must be numeric. "0" and "1" both select index 0, and "2" selects index 1.
            // A value past the end of the array throws, and the method returns false.
            if (Integer.parseInt(shoppingMallDetailDto.getAUTHKEY1()) == 0)
                merchantMappingInfoObj = jarray.get(0).getAsJsonObject();
            else
                merchantMappingInfoObj = jarray.get(Integer.parseInt(shoppingMallDetailDto.getAUTHKEY1()) - 1).getAsJsonObject();

            JsonObject merchantUserObj = (JsonObject)successObj.get("merchantUser");

            // 삭제 전에 상품을 숨김 처리
            ObjectMapper mapper = new ObjectMapper();
            HideJson hideJson = new HideJson();
            hideJson.hide = true;
            // The merchant id comes from the chosen mapping and the user id from the logged-in
            // account. The hide and delete calls use the same pair.
            hideJson.merchantId = merchantMappingInfoObj.get("merchantId").getAsInt();
            hideJson.merchantUserId = merchantUserObj.get("id").getAsInt();
            // The shop product number must parse as an int. Non-numeric text or a value outside
            // the int range throws, and the method returns false.
            hideJson.productIds.add(Integer.parseInt(shopProductDto.getShopprodno()));

            String jsonHide  = mapper.writeValueAsString(hideJson);
            // The merchant id goes into both the URL and the body.
            String hideUrl   = "https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/" + hideJson.merchantId  + "/v1/products/update-hide-status";

            Connection.Response hidePost = Jsoup.connect(hideUrl)
                    .header("Content-Type","application/json")
                    .cookies(cookies)
                    .method(Connection.Method.POST)
                    .requestBody(jsonHide)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            JsonObject hideResultObj = (JsonObject)jsonParser.parse(hidePost.body());

            String hideResultType = hideResultObj.get("resultType").getAsString();

            // If the hide call fails, the delete is never attempted.
            if (!hideResultType.equals("SUCCESS"))
                return false;

            DeleteJson deleteJson = new DeleteJson();
            deleteJson.merchantId = merchantMappingInfoObj.get("merchantId").getAsInt();
            deleteJson.merchantUserId = merchantUserObj.get("id").getAsInt();
            deleteJson.productIds.add(Integer.parseInt(shopProductDto.getShopprodno()));

            String json   = mapper.writeValueAsString(deleteJson);
            String url    = "https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/" + deleteJson.merchantId  + "/v1/delete-products";

            Connection.Response rsPost  = Jsoup.connect(url)
                    .header("Content-Type","application/json")
                    .cookies(cookies)
                    .method(Connection.Method.POST)
                    .requestBody(json)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute()
                    ;

            JsonObject object =  (JsonObject)jsonParser.parse(rsPost.body());
            String resultType2 = object.get("resultType").getAsString();

            if (!resultType2.equals("SUCCESS"))
                return false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    /**
     * Not implemented for this shop.
     */
    @Override
    public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
        return null;
    }

    @Override
    public boolean deleteProduct(ProductDTO shopProductDto) throws Exception {
        return false;
    }

    @Override
    public boolean modifyProductStatusDto(ProductDTO shopProductDto, ShopProductAdditionDto dtllist, ShoppingmallDTO shoppingmallDTO, String status, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {
        return false;
    }

    @Override
    public boolean isExistProdNo(ProductDTO dto, ShoppingmallDTO shoppingmallDTO, Map<String, String> loginCookie) throws Exception {
        return false;
    }
}
