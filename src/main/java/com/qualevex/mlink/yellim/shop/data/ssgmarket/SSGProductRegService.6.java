package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopSSGAdditionDto;
import java.util.ArrayList;
import java.util.List;

public class SSGProductRegService implements IProduct {

    List<ShopOptionDto> shopOptionDtos;

    public static class ProductUpdateAddComposite {
        private Om_updateAddcomposite om_updateAddcomposite;

        public static class Om_updateAddcomposite {

            private AddCompositeItem addCompositeItem;

            public static class AddCompositeItem {
                private String addCmptItemId;   //추가구매ID
                private String addCmptItemNm;   //추가구매명
                private String invMngYn;
                private int usablInvQty;   //재고수량
                private String useYn;   //사용여부
                private int sellprc;   //판매가격
                private int minOnetOrdPsblQty;   //최소1회주문수량
                private int maxOnetOrdPsblQty;   //최대1회주문수량
            }
        }
    }

    //추가구매 


    private void addOption(ProductDTO dto, ProductUpdateAddComposite.Om_updateAddcomposite om_updateAddcomposite, ShopAddProdInfoDto addProd) throws Exception {
        try{
            om_updateAddcomposite.addCompositeItem = new ProductUpdateAddComposite.Om_updateAddcomposite.AddCompositeItem();

            om_updateAddcomposite.addCompositeItem.addCmptItemId = addProd.getUser_code().equals("") ? "" : addProd.getUser_code();
            om_updateAddcomposite.addCompositeItem.addCmptItemNm = addProd.getProd_val1();
            om_updateAddcomposite.addCompositeItem.invMngYn = addProd.getProd_cnt() != 0 ? "Y" : "N";
            if(addProd.getProd_cnt() != 0) {
                om_updateAddcomposite.addCompositeItem.usablInvQty = addProd.getProd_cnt();
            }
            om_updateAddcomposite.addCompositeItem.useYn = "Y";
            om_updateAddcomposite.addCompositeItem.sellprc = addProd.getProd_amt();
            om_updateAddcomposite.addCompositeItem.minOnetOrdPsblQty = 1;
            om_updateAddcomposite.addCompositeItem.maxOnetOrdPsblQty = addProd.getProd_cnt() != 0 ? addProd.getProd_cnt() : 999;
        }catch(Exception e){
            e.printStackTrace();
            throw new Exception("추가구매옵션을 등록하는 도중에 에러가 발생하였습니다.");
        }
    }

    //추가구매-----

    //상품속성정보(인증, 속성)
    private void updateAttribute(ProductAppePropDtlList productAppePropDtlList, List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> itemAppeCert, ProductUpdateAttribute productUpdateAttribute) throws Exception{
        try{
            if(itemAppeCert.size()>0){
                productUpdateAttribute.om_updateAttribute.attribute.certificationProps = new ArrayList<>();
                ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps certificationProps = new ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps();
                ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps.Prop prop = new ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps.Prop();
                prop.itemAppePropClsId = itemAppeCert.get(0).itemAppePropClsId;
                prop.itemAppePropId = itemAppeCert.get(0).itemAppePropId;
                prop.itemAppePropCntt = "90";
                certificationProps.setProp(prop);
                productUpdateAttribute.om_updateAttribute.attribute.certificationProps.add(certificationProps);
            }

            if(productAppePropDtlList.getResult()!=null){
                if(productAppePropDtlList.getResult().getItemAppePropDtls().size()>0){
                    productUpdateAttribute.om_updateAttribute.attribute.attributeProps = new ArrayList<>();
                    ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps attributeProps = new ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps();
                    ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps.Prop prop = new ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps.Prop();
                    prop.itemAppePropId = "";
                    prop.itemAppePropCntt = "";
                    attributeProps.setProp(prop);
                    productUpdateAttribute.om_updateAttribute.attribute.attributeProps.add(attributeProps);
                }
            }
            
        }catch(Exception e){
            throw new Exception("인증정보 입력시 오류가 발생하였습니다."+e);
        }
    }

    //상품속성정보(인증, 속성)-----

    //적립금
    private void RewardsSetting(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateRewards.Om_updateRewards.Rewards rewards, String itemId) throws Exception{
        try{

            rewards.itemId = itemId;
            rewards.promMarketingAgreeYn = dtllist.getPromotionaplyn();
            rewards.buyConfirmPoint = new ProductUpdateRewards.Om_updateRewards.Rewards.BuyConfirmPoint();
            rewards.buyConfirmPoint.aplYn = dtllist.getBuyaplyn();
            rewards.buyConfirmPoint.aplStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();

            if(dtllist.getBuyaplyn().equals("Y")){
                rewards.buyConfirmPoint.aplEndDt = dtllist.getBuyaplenddt().equals("") ? "9999/12/31 23:59:59" : YDMATimeUtil.getSaleEndDtSSGFormat(dtllist.getBuyaplenddt());
                rewards.buyConfirmPoint.bascPrvdPrftTypeCd = dtllist.getBascprvdprfttypecd();
                rewards.buyConfirmPoint.bascPrvdPrftVal = dtllist.getBascprvdprftval();
                rewards.buyConfirmPoint.addPrvdPrftTypeCd = dtllist.getAddprvdprftval().equals("0") ? null :dtllist.getAddprvdprfttypecd();
                rewards.buyConfirmPoint.addPrvdPrftVal = dtllist.getAddprvdprftval().equals("0") ? null :dtllist.getAddprvdprftval();
            }else{
                rewards.buyConfirmPoint.aplEndDt = "9999/12/31 23:59:59";
            }

            rewards.reviewPoint = new ProductUpdateRewards.Om_updateRewards.Rewards.ReviewPoint();
            rewards.reviewPoint.aplYn = dtllist.getReviewaplyn();
            rewards.reviewPoint.aplStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();

            if(dtllist.getReviewaplyn().equals("Y")){
                rewards.reviewPoint.aplEndDt = dtllist.getReviewaplenddt().equals("") ? "9999/12/31 23:59:59" : YDMATimeUtil.getSaleEndDtSSGFormat(dtllist.getReviewaplenddt());
                rewards.reviewPoint.textPrvdPrftTypeCd = "10";
                rewards.reviewPoint.textPrvdPrftVal = dtllist.getTextprvdprftval();
                rewards.reviewPoint.photoPrvdPrftTypeCd = dtllist.getPhotoprvdprftval().equals("0") ? null :"10";
                rewards.reviewPoint.photoPrvdPrftVal = dtllist.getPhotoprvdprftval().equals("0") ? null :dtllist.getPhotoprvdprftval();
            }else{
                rewards.reviewPoint.aplEndDt = "9999/12/31 23:59:59";
            }

        }catch(Exception e){
            throw new Exception("구매확정 적립금 및 리뷰등록 적립금 입력시 오류가 발생하였습니다.\n"+e);
        }
    }
    //적립금-----


    //재고
    private void InventorySetting(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateInventory.Om_updateInventory.Inventory inventory, String itemId, ResponseOption responseOption) throws Exception{
        List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
        try{
            inventory.itemId = itemId;
            inventory.dispStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();
            
            if(dtllist.getReserveyn().equals("Y")){
                inventory.dispEndDt = dtllist.getReservedate().equals("") ? "9999/12/31 23:59:00" : dtllist.getReservedate().replaceAll("-", "/")+" 23:59:00";
            }else{
                inventory.dispEndDt = "9999/12/31 23:59:00";
            }
            inventory.sellStatCd = "20";    //판매상태
            inventory.sellFrmCd = "10";     //판매형태
            if(responseOption.getResult().getOption().getOptionNms().size()>0){
                for(ResponseOption.Result.Option.OptionNms optionNms : responseOption.getResult().getOption().getOptionNms()){
                    if(optionNms.getOptionNm().size()>0){
                        inventory.optionInvs = new ArrayList<>();
                        ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs optionNmsset = new ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs();
                        List<ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs.OptionInv> optionNmset = new ArrayList<>();
                        for(int i=0; i<optionNms.getOptionNm().size(); i++){
                            int idx = i;
                            ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs.OptionInv optionInv = new ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs.OptionInv();
                            optionInv.setUitemId(optionNms.getOptionNm().get(i).getUitemId());
                            ShopOptionDto optDto = shopOptionDtos.stream().filter(d -> d.getOptcompanycd().equals(optionNms.getOptionNm().get(idx).getSplVenItemId())).findAny().orElse(null);
                            if(optDto == null) {
                                optionInv.sellStatCd = "80";    //판매종료
                            }else{
                                optionInv.usablInvQty = optDto.getCnt().equals("0") ? null :optDto.getCnt();
                                optionInv.sellStatCd = optDto.getCnt().equals("0") ? "80" : "20";
                            }
    
                            optionNmset.add(optionInv);
                        }
                        optionNmsset.setOptionInv(optionNmset);
                        inventory.optionInvs.add(optionNmsset);

                    }else{
                        inventory.usablInvQty = "999";
                    }
                }
            }else{
                inventory.usablInvQty = "999";
            }

        }catch(Exception e){
            throw new Exception("재고입력시 오류가 발생하였습니다.\n"+e);
        }
    }
    
    //재고-----

    //사은품,추가구매옵션
    private void CompositeSetting(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateComposite.Om_updateComposite.Composite composite, String itemId, List<ShopAddProdInfoDto> addProdList) throws Exception{
        composite.itemId = itemId;
        try{

            if(dtllist.getFrebieinclyn().equals("Y") && dtllist.getFrebieinclprdnaddi().equals("N")){
                composite.frebie = new ProductUpdateComposite.Om_updateComposite.Composite.Frebie();
                composite.frebie.itemNm = dtllist.getFreegiftnm();

                composite.frebie.invMngYn = dtllist.getInvmngyn();
                if(dtllist.getInvmngyn().equals("Y")){
                    composite.frebie.usablInvQty = dtllist.getInvqty();
                }
                composite.frebie.useYn = "Y";
                composite.frebie.frebiePrvdStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();
                composite.frebie.frebiePrvdEndDt = YDMATimeUtil.getSaleEndDtSSGFormat(dtllist.getFreegiftaplenddt());
    
            }
        
            if(addProdList.size()>0){
                composite.addComposites = new ProductUpdateComposite.Om_updateComposite.Composite.AddComposites();
                composite.addComposites.addComposite = new ArrayList<>();
                for(int i=0; i<addProdList.size(); i++){
                    ProductUpdateComposite.Om_updateComposite.Composite.AddComposites.AddComposite addComposite = new ProductUpdateComposite.Om_updateComposite.Composite.AddComposites.AddComposite();
                    addComposite.addCmptItemId = addProdList.get(i).getUser_code_in();
                    addComposite.addCmptItemGrpNm = addProdList.get(i).getProd_val1();
                    addComposite.cmptSellprc = Integer.toString(addProdList.get(i).getProd_amt());
                    addComposite.useYn = addProdList.get(i).getProd_cnt() != 0 ? "Y" : "N";
                    composite.addComposites.addComposite.add(addComposite);
                }
                
            }
        }catch(Exception e){
            throw new Exception("사은품 입력시 오류가 발생하였습니다.\n"+e);
        }
    }

    
    //사은품,추가구매옵션-----

    //가격비교사이트연동여부 및 할인가 노출여부
    private void AlianceSetting(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateAliance.Om_updateAlliance.Alliance alliance, String itemId) throws Exception{
        try{
            
            alliance.itemId = itemId;
            alliance.epLnkg = new ProductUpdateAliance.Om_updateAlliance.Alliance.EpLnkg();
            alliance.epLnkg.epLnkgYn = dtllist.getEplnkgyn();
            alliance.epLnkg.dcExpsrYn = dtllist.getDcexpsryn();


        }catch(Exception e){
            throw new Exception("가격비교사이트연동여부 및 할인가 노출여부 입력시 오류가 발생하였습니다.\n"+e);
        }
    }
    //가격비교사이트연동여부 및 할인가 노출여부-----

    //프로모션
    private void PromotionReq(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdatePromReq.OmPromReq omPromReq, String itemId, String offerKindCd) throws Exception{
        try{
            
            omPromReq.offerKindCd = offerKindCd;

            if(offerKindCd.equals("250")){
                omPromReq.tgtList = new ArrayList<>();
                ProductUpdatePromReq.OmPromReq.TgtList tgtList = new ProductUpdatePromReq.OmPromReq.TgtList();
                tgtList.promEditReqProcTypeCd = "10";
                tgtList.tgtId = itemId;
                tgtList.enfcStrtDts = YDMATimeUtil.getCurrentTime();
                if(dtllist.getMultibuydiscountisapldate().equals("Y")){
                    tgtList.enfcEndDts = YDMATimeUtil.getSaleEndDt(dtllist.getMultibuydiscountenddt()).replaceAll("-", "")+ "235959"; 
                }else{
                    tgtList.enfcEndDts = "99991231235959";
                }
                tgtList.prvdPrftTypeCd = dtllist.getMultibuydiscountpricetypecd();
                tgtList.prvdPrftVal = dtllist.getMultibuydiscount();
                tgtList.offerAplCritnCd = dtllist.getMultibuydiscounttypecd();
                tgtList.minCritnVal = dtllist.getMultibuydiscounttgt();
                omPromReq.tgtList.add(tgtList);
            }else{
                omPromReq.tgtList = new ArrayList<>();
                ProductUpdatePromReq.OmPromReq.TgtList tgtList = new ProductUpdatePromReq.OmPromReq.TgtList();
                tgtList.promEditReqProcTypeCd = "10";
                tgtList.tgtId = itemId;
                tgtList.enfcStrtDts = YDMATimeUtil.getCurrentTime();
                if(dtllist.getImmdiscountisapldate().equals("Y")){
                    tgtList.enfcEndDts = YDMATimeUtil.getSaleEndDt(dtllist.getImmdiscountenddt()).replaceAll("-", "")+ "235959"; 
                }else{
                    tgtList.enfcEndDts = "99991231235959";
                }
                tgtList.prvdPrftTypeCd = dtllist.getImmdiscounttypecd();
                tgtList.prvdPrftVal = dtllist.getImmdiscount();
                omPromReq.tgtList.add(tgtList);
            }

        }catch(Exception e){
            throw new Exception("복수구매할인 입력시 오류가 발생하였습니다.\n"+e);
        }
    }

    //프로모션-----


}
