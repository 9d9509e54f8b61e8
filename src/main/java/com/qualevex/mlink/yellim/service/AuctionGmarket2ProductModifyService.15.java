package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

    /**
     * Jackson reads and writes the fields directly and ignores getters and setters, so the private
     * model and orgModel are serialized as they are.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    public static final class AutionProductReg {
        /**
         * Both members start non-null, so a new instance can be filled in through nested field
         * access straight away.
         */
        private Model model = new Model();
        private OrgModel orgModel = new OrgModel();

    }

    // Resets the seller-funded discount to unused, with zero amounts and empty dates.
    private void setSellerDiscount1(shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, AutionProductReg auReg, ProductDTO dto) throws Exception {

        try{
            // A fresh object replaces whatever discount was there before, so no earlier amount,
            // date or flag carries over into this request.
            auReg.orgModel.SYIStep3.SellerDiscount = new SellerDiscount();
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtIac1="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtIac2="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtGmkt1="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtGmkt2="0";
            auReg.orgModel.SYIStep3.SellerDiscount.IsUsed="2";
            // Every value below is paired with a Specified flag, and each flag is set to false
            // along with its value.
            auReg.orgModel.SYIStep3.SellerDiscount.IsUsedSpecified =false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountType="1";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountTypeSpecified = false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmt = "0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtSpecified=false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmt1="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmt1Specified = false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmt2="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmt2Specified = false;
            // Dates are cleared to empty strings rather than null, in all three groups: the
            // general one, the Iac one and the Gmkt one.
            auReg.orgModel.SYIStep3.SellerDiscount.StartDate="";
            auReg.orgModel.SYIStep3.SellerDiscount.StartDateSpecified=false;
            auReg.orgModel.SYIStep3.SellerDiscount.EndDate="";
            auReg.orgModel.SYIStep3.SellerDiscount.EndDateSpecified=false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountTypeIac="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountTypeSpecifiedIac=false;
            auReg.orgModel.SYIStep3.SellerDiscount.StartDateIac="";
            auReg.orgModel.SYIStep3.SellerDiscount.StartDateSpecifiedIac=false;
            auReg.orgModel.SYIStep3.SellerDiscount.EndDateIac="";
            auReg.orgModel.SYIStep3.SellerDiscount.IacEndDateSpecified=false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtIac="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtSpecifiedIac=false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountTypeGmkt="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountTypeSpecifiedGmkt=false;
            auReg.orgModel.SYIStep3.SellerDiscount.StartDateGmkt="";
            auReg.orgModel.SYIStep3.SellerDiscount.StartDateSpecifiedGmkt=false;
            auReg.orgModel.SYIStep3.SellerDiscount.EndDateGmkt="";
            auReg.orgModel.SYIStep3.SellerDiscount.EndDateSpecifiedGmkt=false;
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtGmkt="0";
            auReg.orgModel.SYIStep3.SellerDiscount.DiscountAmtSpecifiedGmkt=false;

        }catch (Exception e){
            // Any failure here, such as a null SYIStep3, comes out as this one fixed message, and
            // the original exception and its stack trace are dropped.
            throw new Exception("판매자부담할인 입력시 오류가 발생하였습니다.");
        }

    }

}
