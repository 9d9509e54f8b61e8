package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShopSSGAdditionDto;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SSGProductModifyService extends IProductModifyStatusApi {
    ResponseOption responseOption;

    private String setProductReg(ProductDTO dto, ShopSSGAdditionDto ssgdtllist, ShoppingmallDTO shoppingMallDetailDto, Map<String, String> loginCookie, List<String> strImages) throws Exception {
        String json = "";

        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        //기본정보
        ProductupdateItemBasic productBasic = new ProductupdateItemBasic();
        productBasic.om_updateItemBase = new ProductupdateItemBasic.Om_updateItemBase();
        productBasic.om_updateItemBase.itemBasic = new ProductupdateItemBasic.Om_updateItemBase.ItemBasic();
        productBasic.om_updateItemBase.itemBasic.itemId = dto.getShopprodno(); //상품아이디
        Basic(dto, ssgdtllist, productBasic.om_updateItemBase.itemBasic);
        Category(dto, ssgdtllist, productBasic.om_updateItemBase.itemBasic, shoppingMallDetailDto);
        ItemBasic(dto, ssgdtllist, productBasic.om_updateItemBase.itemBasic, shoppingMallDetailDto);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productBasic);
        String itemId = productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/itemBasic/0.1/updateItemBasic.ssg");

        //배송정보
        ProductupdateDelivery productupdateDelivery = new ProductupdateDelivery();
        productupdateDelivery.om_updateDelivery = new ProductupdateDelivery.Om_updateDelivery();
        productupdateDelivery.om_updateDelivery.delivery = new ProductupdateDelivery.Om_updateDelivery.Delivery();
        BasicShipping(dto, ssgdtllist, productupdateDelivery.om_updateDelivery.delivery, shoppingMallDetailDto, itemId);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productupdateDelivery);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/delivery/0.1/updateDelivery.ssg");

        //상품설명
        ProductupdateDescription productupdateDescription = new ProductupdateDescription();
        productupdateDescription.om_updateDescription = new ProductupdateDescription.Om_updateDescription();
        productupdateDescription.om_updateDescription.description = new ProductupdateDescription.Om_updateDescription.Description();
        DetailImgNRemark(dto, ssgdtllist, shoppingMallDetailDto, productupdateDescription.om_updateDescription.description, strImages, itemId);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productupdateDescription);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/description/0.1/updateDescription.ssg");

        //상품속성 업데이트
        ProductAppePropDtlList productAppePropDtlList = getAttributeProps(shoppingMallDetailDto, mapper);
        List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> itemAppeCert = getCertification(shoppingMallDetailDto, mapper, productBasic.om_updateItemBase.itemBasic.getStdCtgId());

        ProductUpdateAttribute productUpdateAttribute = new ProductUpdateAttribute();
        productUpdateAttribute.om_updateAttribute = new ProductUpdateAttribute.Om_updateAttribute();
        productUpdateAttribute.om_updateAttribute.attribute = new ProductUpdateAttribute.Om_updateAttribute.Attribute();
        productUpdateAttribute.om_updateAttribute.attribute.itemId = itemId;
        updateAttribute(productAppePropDtlList, itemAppeCert, productUpdateAttribute);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productUpdateAttribute);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/attribute/0.1/updateAttribute.ssg");

        //고시 업데이트
        String itemMngPropClsId = getStdCtgattr(shoppingMallDetailDto, productBasic.om_updateItemBase.itemBasic.getStdCtgId());
        List<List<String>> gosi = listItemMngProp(shoppingMallDetailDto, productBasic.om_updateItemBase.itemBasic.getStdCtgId(), itemMngPropClsId);

        ProductUpdateNotification productUpdateNotification = new ProductUpdateNotification();
        productUpdateNotification.om_updateNotification = new ProductUpdateNotification.Om_updateNotification();
        productUpdateNotification.om_updateNotification.notification = new ProductUpdateNotification.Om_updateNotification.Notification();
        productUpdateNotification.om_updateNotification.notification.itemId = itemId;
        Notice(dto, ssgdtllist, productUpdateNotification.om_updateNotification.notification, shoppingMallDetailDto, gosi, itemMngPropClsId);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productUpdateNotification);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/notification/0.1/updateNotification.ssg");

        //옵션
        ProductUpdateOption productUpdateOption = new ProductUpdateOption();
        productUpdateOption.om_updateOption = new ProductUpdateOption.Om_updateOption();
        Option(dto, ssgdtllist, productUpdateOption.om_updateOption, itemId);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productUpdateOption);
        responseOption = sendProductupdateOption(json, shoppingMallDetailDto);

        //재고
        ProductUpdateInventory productUpdateInventory = new ProductUpdateInventory();
        productUpdateInventory.om_updateInventory = new ProductUpdateInventory.Om_updateInventory();
        productUpdateInventory.om_updateInventory.inventory = new ProductUpdateInventory.Om_updateInventory.Inventory();
        InventorySetting(dto, ssgdtllist, productUpdateInventory.om_updateInventory.inventory, itemId, responseOption);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productUpdateInventory);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/inventory/0.1/updateInventory.ssg");

        //적립
        ProductUpdateRewards productUpdateRewards = new ProductUpdateRewards();
        productUpdateRewards.om_updateRewards = new ProductUpdateRewards.Om_updateRewards();
        productUpdateRewards.om_updateRewards.rewards = new ProductUpdateRewards.Om_updateRewards.Rewards();
        RewardsSetting(dto, ssgdtllist, productUpdateRewards.om_updateRewards.rewards, itemId);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productUpdateRewards);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/rewards/0.1/updateRewards.ssg");

        //복합과세
        ProductUpdateComposite productUpdateComposite = new ProductUpdateComposite();
        productUpdateComposite.om_updateComposite = new ProductUpdateComposite.Om_updateComposite();
        productUpdateComposite.om_updateComposite.composite = new ProductUpdateComposite.Om_updateComposite.Composite();
        CompositeSetting(dto, ssgdtllist, productUpdateComposite.om_updateComposite.composite, itemId);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productUpdateComposite);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/composite/0.1/updateComposite.ssg");

        //도서지역
        ProductUpdateAliance productUpdateAliance = new ProductUpdateAliance();
        productUpdateAliance.om_updateAlliance = new ProductUpdateAliance.Om_updateAlliance();
        productUpdateAliance.om_updateAlliance.alliance = new ProductUpdateAliance.Om_updateAlliance.Alliance();
        AlianceSetting(dto, ssgdtllist, productUpdateAliance.om_updateAlliance.alliance, itemId);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productUpdateAliance);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/alliance/0.1/updateAlliance.ssg");

        //묶음할인
        if(ssgdtllist.getMultibuydiscountyn().equals("Y"))
        {
            ProductUpdatePromReq productUpdatePromReq = new ProductUpdatePromReq();
            productUpdatePromReq.omPromReq = new ProductUpdatePromReq.OmPromReq();
            PromotionReq(dto, ssgdtllist, productUpdatePromReq.omPromReq, itemId, "250");

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(productUpdatePromReq);
            productPromotionRegSend(json, shoppingMallDetailDto, "/prom/om/item/0.1/updatePromotion");
        }
        else //묶음할인 미적용시 전체삭제
        {
            ProductUpdatePromReq productUpdatePromReq = new ProductUpdatePromReq();
            productUpdatePromReq.omPromReq = new ProductUpdatePromReq.OmPromReq();
            PromotionReqDelete(dto, ssgdtllist, productUpdatePromReq.omPromReq, itemId, "250");

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(productUpdatePromReq);
            productPromotionRegSend(json, shoppingMallDetailDto, "/prom/om/item/0.1/updatePromotion");
        }


        //즉시할인
        if(ssgdtllist.getImmdiscountyn().equals("Y"))
        {
            ProductUpdatePromReq productUpdatePromReq = new ProductUpdatePromReq();
            productUpdatePromReq.omPromReq = new ProductUpdatePromReq.OmPromReq();
            PromotionReq(dto, ssgdtllist, productUpdatePromReq.omPromReq, itemId, "205");

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(productUpdatePromReq);
            productPromotionRegSend(json, shoppingMallDetailDto, "/prom/om/item/0.1/updatePromotion");
        }
        else //즉시할인 미적용시 전체삭제
        {
            ProductUpdatePromReq productUpdatePromReq = new ProductUpdatePromReq();
            productUpdatePromReq.omPromReq = new ProductUpdatePromReq.OmPromReq();
            PromotionReqDelete(dto, ssgdtllist, productUpdatePromReq.omPromReq, itemId, "205");

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(productUpdatePromReq);
            productPromotionRegSend(json, shoppingMallDetailDto, "/prom/om/item/0.1/updatePromotion");
        }

        dto.setResult_code("1");
        dto.setShopprodno(itemId);
        return json;
    }

    //상품 판매중지
    private boolean setProductStop(String status, ShoppingmallDTO shoppingMallDetailDto, ProductDTO dto, ShopSSGAdditionDto ssgdtllist, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        //재고
        ProductUpdateInventory productUpdateInventory = new ProductUpdateInventory();
        productUpdateInventory.om_updateInventory = new ProductUpdateInventory.Om_updateInventory();
        productUpdateInventory.om_updateInventory.inventory = new ProductUpdateInventory.Om_updateInventory.Inventory();
        setStopProduct(dto, ssgdtllist, productUpdateInventory.om_updateInventory.inventory, dto.getShopprodno(), responseOption);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        String json = mapper.writeValueAsString(productUpdateInventory);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/inventory/0.1/updateInventory.ssg");

        return true;
    }

    @Override
    public boolean modifyProductStatusDto(ProductDTO shopProductDto, ShopProductAdditionDto dtllist, ShoppingmallDTO shoppingMallDetailDto, String status, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {
        boolean flag = true;

        //상품수정
        try {
            // 워크플로우 코드
            shopProductSendDto.getWorkMngDto().getWorkcd();
            ShopSSGAdditionDto ssgdtllist = (ShopSSGAdditionDto) shopProductSendDto.getProductAdditionDto();

            switch (status) {
                case "0": //신규등록
                    Thread.sleep(1000);

                    List<String> strImages = new ArrayList<>();

                    if(ssgdtllist.getChangesize().equals("Y")) //이미지 조정 필요시
                        strImages =  getProductImages(shopProductDto, ssgdtllist.getChangeSizeX() , ssgdtllist.getChangeSizeY(), ssgdtllist.getChangeSizeW(), ssgdtllist.getChangeSizeH());
                    else
                        strImages =  getProductImages(shopProductDto);

                    if(ssgdtllist.getImgThreeOnFour().equals("Y")) //이미지 비율변동 필요시
                    {
                        strImages = setImgRatioChange(shopProductDto, strImages, shoppingMallDetailDto);
                    }

                    setProductReg(shopProductDto, ssgdtllist, shoppingMallDetailDto, loginCookies, strImages);

                    break;
                case "6": //판매중지
                case "7": //판매중지요청
                case "8": //판매종료
                    flag = setProductStop(status, shoppingMallDetailDto, shopProductDto, ssgdtllist, shopProductSendDto, loginCookies);
                    if (!flag) return flag;
                    shopProductDto.setShopprodno("");
                    break;
                case "9": //판매종료요청
                    break;
            }

            YDMAStringUtil.Print();
            return true;

        } catch (Exception ex) {
            shopProductDto.setResult_code("-1");
            shopProductDto.setResult_text(ex.getMessage());
            return false;
        }
    }

    @Override
    public boolean isExistProdNo(ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto, Map<String, String> cookies) throws Exception {
        boolean result = false;
        if(dto.getShopprodno() == null || dto.getShopprodno().isEmpty()) return result;

        final String urlpath = "/item/om/itemmng/itemList/getOmItemList.ssg?page=1&pageSize=1&sellStatCd=20&itemId="+dto.getShopprodno();
        final String apiurl = "https://eapi.ssgadm.com" +  urlpath;

        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(3000, TimeUnit.SECONDS)
                .writeTimeout(3000, TimeUnit.SECONDS)
                .readTimeout(3000, TimeUnit.SECONDS).build();

        Request request = new Request.Builder()
                .url(apiurl)
                .method("GET", null)
                .addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
                .addHeader("Accept", "application/json")
                .build();

        try (Response restResult = client.newCall(request).execute()) {
            String res = restResult.body().string().toString();

            JsonParser jsonParser = new JsonParser();
            JsonObject jObj = (JsonObject) jsonParser.parse(res);
            JsonObject jResult = (JsonObject) jObj.get("result");
            String resultCode = jResult.get("resultCode").getAsString();

            if(!resultCode.equals("00")) {
                throw new Exception(jResult.get("resultMessage").getAsString());
            }

            JsonArray jArrayResult = (JsonArray) jResult.get("items");
            if (jArrayResult.get(0).isJsonObject()) {
                String itemid= jArrayResult.get(0).getAsJsonObject().get("item").getAsJsonObject().get("itemId").getAsString();
                if(dto.getShopprodno().equals(itemid))
                    return true;
            } else {
                throw new Exception("상품번호["+dto.getShopprodno()+"]건으로 검색된 내용이 없습니다.");
            }

        } catch (Exception ex) {
            throw new Exception("상품번호 조회시 오류가 발생하였습니다.\n"+ex);
        }
        return false;//조회실패
    }

}
