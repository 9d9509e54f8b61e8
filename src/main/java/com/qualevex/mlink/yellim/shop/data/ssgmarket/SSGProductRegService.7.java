package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopSSGAdditionDto;
import java.util.List;

import lombok.Data;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SSGProductRegService implements IProduct{
    ResponseOption responseOption;
    private final OkHttpClient client = new OkHttpClient().newBuilder()
            .build();

    public static class ProductUpdateAddComposite {
        private Om_updateAddcomposite om_updateAddcomposite;

        public static class Om_updateAddcomposite {
            private AddCompositeItem addCompositeItem;

            public static class AddCompositeItem {
                private String addCmptItemId;// 추가구성아이템ID	추가구성아이템ID
                private String addCmptItemNm;// 추가구성아이템명	추가구성아이템명
                private String invMngYn;// 재고관리아이템여부	Y : 재고관리아이템, N : 비재고관리아이템
                private int usablInvQty;// 사용가능재고수량	사용가능재고수량
                private String useYn;// 사용여부	Y : 사용함, N : 사용안함(품절)
                private int sellprc;// 판매가격	판매가격
                private int minOnetOrdPsblQty;// 최소1회주문가능수량	최소1회주문가능수량
                private int maxOnetOrdPsblQty;// 1회최대_주문가능수량	1회최대_주문가능수량
            }
        }
    }
    @Data
    public static class AddProductResult {
        private Result result;
        @Data
        public static class Result {
            private String resultCode;
            private String resultMessage;
            private String resultDesc;
            private String addCmptItemId;
        }
    }


    private String setProductReg(ProductDTO dto, ShopSSGAdditionDto dtllist,ShoppingmallDTO shoppingMallDetailDto,  List < String> strImages ) throws  Exception{
        String json = "";
        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        ProductupdateItemBasic productBasic = new ProductupdateItemBasic();
        productBasic.om_updateItemBase = new ProductupdateItemBasic.Om_updateItemBase();
        productBasic.om_updateItemBase.itemBasic = new ProductupdateItemBasic.Om_updateItemBase.ItemBasic();
        productBasic.om_updateItemBase.itemBasic.itemId = null;//	아이템 ID	수정시 필수
        Basic(dto,dtllist,productBasic.om_updateItemBase.itemBasic);
        Category(dto,dtllist,productBasic.om_updateItemBase.itemBasic,shoppingMallDetailDto);
        ItemBasic(dto,dtllist,productBasic.om_updateItemBase.itemBasic, shoppingMallDetailDto );
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productBasic);
        String itemId = productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/itemBasic/0.1/updateItemBasic.ssg", dto);
        ProductupdateDelivery productupdateDelivery = new ProductupdateDelivery();
        productupdateDelivery.om_updateDelivery = new ProductupdateDelivery.Om_updateDelivery();
        productupdateDelivery.om_updateDelivery.delivery = new ProductupdateDelivery.Om_updateDelivery.Delivery();
        BasicShipping(dto,dtllist,productupdateDelivery.om_updateDelivery.delivery,shoppingMallDetailDto,itemId);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productupdateDelivery);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/delivery/0.1/updateDelivery.ssg", dto);
        ProductupdateDescription   productupdateDescription = new ProductupdateDescription();
        productupdateDescription.om_updateDescription = new ProductupdateDescription.Om_updateDescription();
        productupdateDescription.om_updateDescription.description = new ProductupdateDescription.Om_updateDescription.Description();
        DetailImgNRemark(dto,dtllist,shoppingMallDetailDto , productupdateDescription.om_updateDescription.description, strImages, itemId);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productupdateDescription);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/description/0.1/updateDescription.ssg", dto);
        ProductAppePropDtlList productAppePropDtlList = getAttributeProps(shoppingMallDetailDto,mapper);
        List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> itemAppeCert = getCertification(shoppingMallDetailDto,mapper,productBasic.om_updateItemBase.itemBasic.getStdCtgId());
        ProductUpdateAttribute productUpdateAttribute = new ProductUpdateAttribute();
        productUpdateAttribute.om_updateAttribute = new ProductUpdateAttribute.Om_updateAttribute();
        productUpdateAttribute.om_updateAttribute.attribute = new ProductUpdateAttribute.Om_updateAttribute.Attribute();
        productUpdateAttribute.om_updateAttribute.attribute.itemId = itemId; //	아이템 ID	아이템 ID
        updateAttribute(productAppePropDtlList,itemAppeCert,productUpdateAttribute);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productUpdateAttribute);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/attribute/0.1/updateAttribute.ssg", dto);

        String itemMngPropClsId = getStdCtgattr(shoppingMallDetailDto,productBasic.om_updateItemBase.itemBasic.getStdCtgId());
        List<List<String>> gosi =  listItemMngProp(shoppingMallDetailDto,productBasic.om_updateItemBase.itemBasic.getStdCtgId(),itemMngPropClsId);
        ProductUpdateNotification productUpdateNotification = new ProductUpdateNotification();
        productUpdateNotification.om_updateNotification = new ProductUpdateNotification.Om_updateNotification();
        productUpdateNotification.om_updateNotification.notification = new ProductUpdateNotification.Om_updateNotification.Notification();
        productUpdateNotification.om_updateNotification.notification.itemId = itemId;
        Notice(dto,dtllist,productUpdateNotification.om_updateNotification.notification, shoppingMallDetailDto , gosi, itemMngPropClsId);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productUpdateNotification);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/notification/0.1/updateNotification.ssg", dto);
        //옵션 수정
        ProductUpdateOption productUpdateOption = new ProductUpdateOption();
        productUpdateOption.om_updateOption = new ProductUpdateOption.Om_updateOption();
        Option(dto,dtllist,productUpdateOption.om_updateOption,itemId);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productUpdateOption);
        responseOption = sendProductupdateOption(json,shoppingMallDetailDto, dto);
      //재고 수정
        ProductUpdateInventory productUpdateInventory = new ProductUpdateInventory();
        productUpdateInventory.om_updateInventory = new ProductUpdateInventory.Om_updateInventory();
        productUpdateInventory.om_updateInventory.inventory = new ProductUpdateInventory.Om_updateInventory.Inventory();
        InventorySetting(dto,dtllist,productUpdateInventory.om_updateInventory.inventory,itemId,responseOption);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productUpdateInventory);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/inventory/0.1/updateInventory.ssg", dto);
        //적립금 혜택 수정
        ProductUpdateRewards  productUpdateRewards = new ProductUpdateRewards ();
        productUpdateRewards.om_updateRewards = new ProductUpdateRewards.Om_updateRewards();
        productUpdateRewards.om_updateRewards.rewards = new ProductUpdateRewards.Om_updateRewards.Rewards();
        RewardsSetting(dto,dtllist,productUpdateRewards.om_updateRewards.rewards,itemId);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productUpdateRewards);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/rewards/0.1/updateRewards.ssg", dto);
        // 추가 상용품 등록
        // 구성 상품 등록
        List<ShopAddProdInfoDto> addProdList = ShopProductDao.get().getAddProdInfo(dto.getPRODSEQ());
        if (addProdList.size()>0){
            for (int i = 0 ; i< addProdList.size(); i++){
                ProductUpdateAddComposite productUpdateAddComposite = new ProductUpdateAddComposite();
                productUpdateAddComposite.om_updateAddcomposite = new ProductUpdateAddComposite.Om_updateAddcomposite();
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem = new ProductUpdateAddComposite.Om_updateAddcomposite.AddCompositeItem();
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem.addCmptItemNm = addProdList.get(i).getProd_val1();
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem.invMngYn = "Y";
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem.usablInvQty = addProdList.get(i).getProd_cnt();
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem.useYn = addProdList.get(i).getProd_cnt()==0?"N":"Y";
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem.sellprc = addProdList.get(i).getProd_amt();
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem.minOnetOrdPsblQty = 1;
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem.maxOnetOrdPsblQty = addProdList.get(i).getProd_cnt();
                mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
                json = mapper.writeValueAsString(productUpdateAddComposite);
                String addCmptItemId = addProductRegSend(json,"/item/om/itemedit/composite/0.1/updateAddCompositeItem.ssg",shoppingMallDetailDto, dto);
                addProdList.get(i).setUser_code_in(addCmptItemId);
            }
        }
        ProductUpdateComposite productUpdateComposite= new ProductUpdateComposite();
        productUpdateComposite.om_updateComposite = new ProductUpdateComposite.Om_updateComposite();
        productUpdateComposite.om_updateComposite.composite = new ProductUpdateComposite.Om_updateComposite.Composite();
        CompositeSetting(dto,dtllist,productUpdateComposite.om_updateComposite.composite,itemId,addProdList);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productUpdateComposite);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/composite/0.1/updateComposite.ssg", dto);

        ProductUpdateAliance  productUpdateAliance = new ProductUpdateAliance();
        productUpdateAliance.om_updateAlliance = new ProductUpdateAliance.Om_updateAlliance();
        productUpdateAliance.om_updateAlliance.alliance = new ProductUpdateAliance.Om_updateAlliance.Alliance();
        AlianceSetting(dto,dtllist,productUpdateAliance.om_updateAlliance.alliance,itemId);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productUpdateAliance);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/alliance/0.1/updateAlliance.ssg", dto);
//프로모션 등록
        //멀티구매할인
        if(dtllist.getMultibuydiscountyn().equals("Y") ){
            ProductUpdatePromReq productUpdatePromReq  = new ProductUpdatePromReq();
            productUpdatePromReq.omPromReq = new ProductUpdatePromReq.OmPromReq();
            PromotionReq(dto,dtllist,productUpdatePromReq.omPromReq,itemId,"250");
            mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
            json = mapper.writeValueAsString(productUpdatePromReq);
            this.productPromotionRegSend(json,shoppingMallDetailDto,"/prom/om/item/0.1/updatePromotion");
        }
        //즉시할인
        if(dtllist.getImmdiscountyn().equals("Y") ){
            ProductUpdatePromReq productUpdatePromReq  = new ProductUpdatePromReq();
            productUpdatePromReq.omPromReq = new ProductUpdatePromReq.OmPromReq();
            PromotionReq( dto,dtllist,productUpdatePromReq.omPromReq,itemId,"205");
            mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
            json = mapper.writeValueAsString(productUpdatePromReq);
            this.productPromotionRegSend(json,shoppingMallDetailDto,"/prom/om/item/0.1/updatePromotion");
        }
        dto.setResult_code("1");
        dto.setShopprodno(itemId);
        return json;
    }
    private ResponseProductPromotion productPromotionRegSend(String json, ShoppingmallDTO shoppingMallDetailDto , String url) throws  Exception  {
        ObjectMapper mapper = new ObjectMapper();
        YDMAStringUtil.Print(json);
        try{
            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType,json);
            Request request = new Request.Builder()
                    .url("https://eapi.ssgadm.com".concat(url))
                    .method("POST", body)
                    .addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
                    .addHeader("accept", "application/json")
                    .addHeader("Content-Type", "application/json")
                    .build();
            try(Response response = client.newCall(request).execute();) {
                ResponseProductPromotion productResult =  mapper.readValue(response.body().string().toString(),ResponseProductPromotion.class);
                if (!productResult.getResult().getResultCode().equals("00") ){
                    throw new Exception( new StringBuilder().append("상품 등록시 오류가 발생하였습니다.\n").append(productResult.getResult().getResultDesc()).toString());
                }
                return productResult;
            }catch (Exception e){
                throw new Exception(e);
            }
        }catch (Exception e){
            throw new Exception(e);
        }
    }
    private ResponseOption sendProductupdateOption(String json,ShoppingmallDTO shoppingMallDetailDto , ProductDTO dto)  throws  Exception {
        String errorMassage = "";
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        YDMAStringUtil.Print(json);
        try{
            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType,json);
            Request request = new Request.Builder()
                    .url("https://eapi.ssgadm.com".concat("/item/om/itemedit/option/0.1/updateOption.ssg"))
                    .method("POST", body).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
                    .addHeader("accept", "application/json")
                    .addHeader("Content-Type", "application/json")
                    .build();
            try(Response response = client.newCall(request).execute();) {
                ResponseOption responseOption =  mapper.readValue(response.body().string().toString(),ResponseOption.class);
                if (!responseOption.getResult().getResultCode().equals("00") ){
                    errorMassage = responseOption.getResult().getResultDesc();
                    dto.setResult_text(errorMassage);
                    throw new Exception( "상품 등록시 오류가 발생하였습니다.");
                }
                return responseOption;
            }catch (Exception e){
                throw new Exception(errorMassage);
            }
        }catch (Exception e){
            throw new Exception(errorMassage);
        }
    }
    private String addProductRegSend(String json,String url,ShoppingmallDTO shoppingMallDetailDto , ProductDTO dto) throws  Exception {
        String errorMassage = "";
        ObjectMapper mapper = new ObjectMapper();
        try{
            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType,json);
            Request request = new Request.Builder()
                    .url("https://eapi.ssgadm.com".concat(url))
                    .method("POST", body)
                    .addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
                    .addHeader("accept", "application/json")
                    .addHeader("Content-Type", "application/json")
                    .build();
            try(Response response = client.newCall(request).execute();) {
                AddProductResult addProductResult =  mapper.readValue(response.body().string().toString(),AddProductResult.class);
                if (!addProductResult.getResult().getResultCode().equals("00") ){
                    errorMassage = addProductResult.getResult().getResultDesc();
                    dto.setResult_text(errorMassage);
                    throw new Exception("상품 등록시 오류가 발생하였습니다.");
                }
                return  addProductResult.getResult().getAddCmptItemId();
            }catch (Exception e){
                throw new Exception(errorMassage);
            }
        }catch (Exception e){
            throw new Exception(errorMassage);
        }
    }
}
