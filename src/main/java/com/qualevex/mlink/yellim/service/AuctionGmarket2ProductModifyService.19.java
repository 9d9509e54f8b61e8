package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

// Builds the Gmarket product-modify request: fills the model and original-model
// payload objects, downloads the product images, and serializes the registration
// request to JSON.
public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess{

    /**
     * StoreShopCategoryGoods is listed twice in this order. Jackson emits each property only once.
     */
    @JsonPropertyOrder(value = { "RegMarketType", "SiteSellerId", "CatalogId","CatalogName", "CatalogLowestPrice", "SellType",
                "GoodsType", "GoodsName", "SiteCategoryCode", "SiteGoodsClassList",  "Book", "MakerId","MakerName",
                "UserDefineMakerName","BrandId","BrandName","UserDefineBrandName","GmktShopKind1","GmktShopKind2","GmktShopKind3",
                "StatusCode","StoreShopCategoryGoods", "IsTPLGoods", "StoreShopCategoryGoods", "MiniShopCategoryGoods"
                    }) 
    private static class SYIStepOrgModel_1 extends SYIStep1 {
        // HasCatalog isn't in the property order above, so it is written after the listed
        // properties.
        private boolean HasCatalog;

        private SYIStepOrgModel_1(){
            super();
        }

        private GoodsName GoodsName = new GoodsName();

        private Book Book;

        private StoreShopCategoryGoods StoreShopCategoryGoods;

        private MiniShopCategoryGoods MiniShopCategoryGoods;
    }

    private static class RentalAddInfo {

        private String OutWarehousePrice;
    
        private boolean OutWarehousePriceSpecified;
    
        private String MonthRentalPrice;
    
        private boolean MonthRentalPriceSpecified;
    
        private String DutyUseDays;
    
        private boolean DutyUseDaysSpecified;
        
        private String InstallPrice;
    
        private boolean InstallPriceSpecified;
    
        private String RegistPrice;
    
        private boolean RegistPriceSpecified;
    
        private String DutyUseDaysPrice;
    
        private boolean DutyUseDaysPriceSpecified;
    
        private String OwnershipDays;
    
        private boolean OwnershipDaysSpecified;
        
        private String OwnershipDaysPrice;
    
        private boolean OwnershipDaysPriceSpecified;
    }

    private static class SdBasicAttrMatching {

        private String SalesUnit;

        private boolean SalesUnitSpecified;

        private String EaPerBox;

        private boolean EaPerBoxSpecified;

        private String EaPerPack;

        private boolean EaPerPackSpecified;

        private String TotalEa;

        private boolean TotalEaSpecified;

        private String TotalUnitAmount;

        private boolean TotalUnitAmountSpecified;
        
        private String UnitAttrSeq;
    
        private boolean UnitAttrSeqSpecified;
    
        private String UnitAttrValueSeq;
    
        private boolean UnitAttrValueSeqSpecified;
    }

    @JsonPropertyOrder(value = {"SdCategoryCode","SdBrandName","SdMakerId", "SdMakerName","SdBrandId","SdProductBrandId","SdProductBrandName",
            "EpinCodeList", "SdAttrMatchingList", "SdBasicAttrMatching", "EpinCreateReqBarcode", "EpinCreateReqModelName", "EpinCreateReqModelNo"
                })
    private static class SdInfo_OrgModel extends SdInfo {
        
        private String SdCategoryCode;

        private SdBasicAttrMatching SdBasicAttrMatching;
        
        private SdInfo_OrgModel(){
            super();
        }
    }

    /**
     * AutionProductReg serializes through its fields only, so model and orgModel appear without
     * accessors.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
                    getterVisibility = JsonAutoDetect.Visibility.NONE,
                    setterVisibility = JsonAutoDetect.Visibility.NONE) 
    public static final class AutionProductReg {

        private Model model = new Model();

        private OrgModel orgModel = new OrgModel();
    }

    /**
     * Fills auReg.orgModel with the same steps used for auReg.model, but through the "1" setter
     * variants and with different defaults. Here many values are null or false where the model has
     * concrete ones, such as GoodsKind, EditorUseYn and the display flags. loginid and masterid
     * must already be parsed from the single-goods page.
     */
    private void getOrgModelJsonFile(ProductDTO dto, shopAuctionAdditionDto dtllist, ShoppingmallDTO shoppingMallDetailDto, ShopGmarketAdditionDto dtllist2, 
                                    Map<String, String> loginCookie, List<String> strImages, ResultMarketPrice resultMarketPrice, AutionProductReg auReg, 
                                    String regMarket, String loginid, String masterid, String goodsno) throws Exception, IOException {
        auReg.orgModel.GoodsNo = goodsno;
        auReg.orgModel.SiteGoodsNo = null;
        auReg.orgModel.IsIacSellingStatus = "0";
        auReg.orgModel.IsIacSellingStatusSpecified = false;
        auReg.orgModel.CommandType = "2";
        auReg.orgModel.IsLeaseAllowedInIac = false;
        auReg.orgModel.CallFrom = "0";

        // The regMarket value passed in is replaced by the one setShopid1 returns, and
        // setCatefory1 below uses that new value.
        regMarket = this.setShopid1(dto, shoppingMallDetailDto, auReg);

        ((SYIStepOrgModel_1)auReg.orgModel.SYIStep1).HasCatalog = false;
        auReg.orgModel.SYIStep1.CatalogId = "0";
        auReg.orgModel.SYIStep1.CatalogName = "";
        auReg.orgModel.SYIStep1.CatalogLowestPrice = "0";

        auReg.orgModel.SYIStep1.SellType = "1";
        auReg.orgModel.SYIStep1.GoodsType = "1";

        this.setGoodsName1(dto, auReg, dtllist, dtllist2);
        
        auReg.orgModel.SYIStep1.SiteCategoryCode = new ArrayList<>();
        this.setCatefory1(dto, auReg, regMarket, loginCookie);

        this.setBookNStoreCategory1(auReg, dtllist, dtllist2, dto);

        auReg.orgModel.SYIStep2.SellingStatus = "0";

        // The price result returned by setPriceNMobile1 replaces the one passed in, and setOption1
        // needs it next. Keep these calls in this order.
        resultMarketPrice = this.setPriceNMobile1(dto, dtllist, dtllist2, auReg, resultMarketPrice);

        // 옵션
        this.setOption1(dto, auReg, resultMarketPrice, dtllist, dtllist2, goodsno);
        this.setAddOption1(auReg);

          // 판매기간
        this.setSalePreiod1(dto, dtllist, dtllist2, auReg);

        // 이미지 & 상세설명
        this.setImageNRemark1(dto, loginCookie, auReg, strImages, dtllist, dtllist2);

        // 할인 & 재고
        this.setCouponeNbasic1(dto, auReg, dtllist, dtllist2);

        // 배송 및 A/S
        this.setDelivery1(dtllist, auReg, dto, dtllist2);

        // 인증 & 세금 & 미성년자
        this.setCertNTaxNAdult1(dto, dtllist, dtllist2, auReg);

        // 고시정보
        this.setNotice1(dto, loginCookie, auReg, dtllist, dtllist2);

        auReg.orgModel.SYIStep2.ItemWeight = "0";

        auReg.orgModel.SYIStep2.SkuList = new ArrayList<>();

        auReg.orgModel.SYIStep2.SkuMatchingVerNo = "0";
        
        // The cast requires orgModel.SYIStep2 to be a SYIStepOrgModel_2 at runtime, or a
        // ClassCastException is thrown. Every rental amount is "0" with its Specified flag false,
        // so none counts as given.
        SYIStepOrgModel_2 syStep2 = ((SYIStepOrgModel_2)auReg.orgModel.SYIStep2);
        syStep2.RentalAddInfo = new RentalAddInfo();
        syStep2.RentalAddInfo.OutWarehousePrice = "0";
        syStep2.RentalAddInfo.OutWarehousePriceSpecified = false;
        syStep2.RentalAddInfo.MonthRentalPrice = "0";
        syStep2.RentalAddInfo.MonthRentalPriceSpecified = false;
        syStep2.RentalAddInfo.DutyUseDays = "0";
        syStep2.RentalAddInfo.DutyUseDaysSpecified = false;
        syStep2.RentalAddInfo.InstallPrice = "0";
        syStep2.RentalAddInfo.InstallPriceSpecified = false;
        syStep2.RentalAddInfo.RegistPrice = "0";
        syStep2.RentalAddInfo.RegistPriceSpecified = false;
        syStep2.RentalAddInfo.DutyUseDaysPrice = "0";
        syStep2.RentalAddInfo.DutyUseDaysPriceSpecified = false;
        syStep2.RentalAddInfo.OwnershipDays = "0";
        syStep2.RentalAddInfo.OwnershipDaysSpecified = false;
        syStep2.RentalAddInfo.OwnershipDaysPrice = "0";
        syStep2.RentalAddInfo.OwnershipDaysPriceSpecified = false;

        auReg.orgModel.SYIStep2.CertificationTextGMKT = null;
        
        auReg.orgModel.SYIStep2.LicenseTextGMKT = null;
        auReg.orgModel.SYIStep2.InventoryNo = null;

        auReg.orgModel.SYIStep2.SingleSellerShop = null;

        auReg.orgModel.SYIStep2.IsUseSellerFunding = null;

        auReg.orgModel.SYIStep3.G9RegisterCommand = "0";
        auReg.orgModel.SYIStep3.IsG9Goods = false;

        auReg.orgModel.SYIStep3.IsOnlyG9Goods = false;

        // 할인 & 프로모션
        this.setSellerDiscount1(dtllist, dtllist2, auReg, dto);

        this.setIACPromotion1(dto, dtllist, dtllist2, auReg);

        auReg.orgModel.IsSingleGoods = false;

        // The shop code shop00671 routes the shop product number to the Iac slot and clears the
        // Gmkt slot. Every other code does the opposite.
        if (dto.getShopcd().equals("shop00671"))
        {
            auReg.orgModel.SiteGoodsNoIac = dto.getShopprodno();
            auReg.orgModel.SiteGoodsNoGmkt = null;
        }
        else
        {
            auReg.orgModel.SiteGoodsNoIac = null;
            auReg.orgModel.SiteGoodsNoGmkt = dto.getShopprodno();
        }
        auReg.orgModel.GoodsKind = null;

        auReg.orgModel.BarCode = null;
        auReg.orgModel.IsSiteDisplayIac = false;
        auReg.orgModel.IsSiteDisplayGmkt = false;
        auReg.orgModel.SellingStatusIac = null;
                
        auReg.orgModel.SellingStatusGmkt = null;

        auReg.orgModel.MasterId = masterid;

        auReg.orgModel.LoginId = loginid;

        auReg.orgModel.IsDeleteGroup = false;

        auReg.orgModel.EditorUseYn = null;

        // 이핀
        SdInfo_OrgModel sdModel = new SdInfo_OrgModel();

        sdModel.SdCategoryCode = null;

        auReg.orgModel.SdInfo.SdBrandName = null;
        
        auReg.orgModel.SdInfo.SdMakerId = null;
        auReg.orgModel.SdInfo.SdMakerName = null;
        auReg.orgModel.SdInfo.SdBrandId = null;
        auReg.orgModel.SdInfo.SdProductBrandId = null;
        auReg.orgModel.SdInfo.SdProductBrandName = null;
        auReg.orgModel.SdInfo.EpinCodeList = new ArrayList<>();
        auReg.orgModel.SdInfo.SdAttrMatchingList = new ArrayList<>();

        // The SdInfo fields above are written on the inherited object and then discarded by this
        // swap. Only the SdInfo_OrgModel fields set below, plus its defaults, reach the serialized
        // orgModel.
        auReg.orgModel.SdInfo = sdModel;
        
        sdModel.SdBasicAttrMatching = new SdBasicAttrMatching();
        sdModel.SdBasicAttrMatching.SalesUnit = "0";

        sdModel.SdBasicAttrMatching.SalesUnitSpecified = false;
        sdModel.SdBasicAttrMatching.EaPerBox = "0";

        sdModel.SdBasicAttrMatching.EaPerBoxSpecified = false;
        sdModel.SdBasicAttrMatching.EaPerPack = "0";

        sdModel.SdBasicAttrMatching.EaPerPackSpecified = false;
        sdModel.SdBasicAttrMatching.TotalEa = "0";

        sdModel.SdBasicAttrMatching.TotalEaSpecified = false;
        sdModel.SdBasicAttrMatching.TotalUnitAmount = "0";
        sdModel.SdBasicAttrMatching.TotalUnitAmountSpecified = false;
        sdModel.SdBasicAttrMatching.UnitAttrSeq = "0";
        sdModel.SdBasicAttrMatching.UnitAttrSeqSpecified = false;
        sdModel.SdBasicAttrMatching.UnitAttrValueSeq = "0";
        sdModel.SdBasicAttrMatching.UnitAttrValueSeqSpecified = false;

        // These three are the four-character string "null", unlike the model half, where the same
        // fields hold Java null.
        auReg.orgModel.SdInfo.EpinCreateReqBarcode = "null";
        auReg.orgModel.SdInfo.EpinCreateReqModelName = "null";
        auReg.orgModel.SdInfo.EpinCreateReqModelNo = "null";
        auReg.orgModel.BuyableQuantityMappingType = "1";

        auReg.orgModel.IsIacConvertToSingleGoods = false;
        auReg.orgModel.IsGmktConvertToSingleGoods = false;
        auReg.orgModel.AdminId = null;

    }

    /**
     * Downloads each image once, and the size comes from the addition settings of the active shop.
     * A resize flag of "Y" whose size text contains 1000 gives 1000x1000. Otherwise a 3:4 flag of
     * "Y" gives 600x800, and the default is the original size. Each download is followed by a
     * one-second pause, so n images take at least n seconds. All flag getters are dereferenced, so
     * a null flag throws a NullPointerException.
     */
    private void DownLoadImage(shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, ShoppingmallDTO shoppingMallDetailDto, List<String> strImages) throws Exception, InterruptedException {
        for (String img : strImages) {
            if (shoppingMallDetailDto.getSHOPCD().equals("shop00671"))
            {
                if (dtllist.getImageresize().equals("Y")) {
                    if (dtllist.getImageresize1().contains("1000")){
                        ShopCommon.downloadImgFile(img, 1000, 1000);
                        Thread.sleep(1000);
                    }else{
                        ShopCommon.downloadImgFile(img);
                        Thread.sleep(1000);
                    }
                }
                else
                {
                    if (dtllist.getImgThreeOnFour().equals("Y")) {
                        ShopCommon.downloadImgFile(img, 600, 800); 
                        Thread.sleep(1000);
                    }else{
                        ShopCommon.downloadImgFile(img); 
                        Thread.sleep(1000);
                    }
                }
            }
            else
            {
                if (dtllist2.getImageresize().equals("Y")) {
                    if (dtllist2.getImageresize1().contains("1000")) {
                        ShopCommon.downloadImgFile(img, 1000, 1000); 
                        Thread.sleep(1000);
                    }else{
                        ShopCommon.downloadImgFile(img);
                        Thread.sleep(1000);
                    }
                }
                else 
                {
                    if (dtllist2.getImgThreeOnFour().equals("Y")) {
                        ShopCommon.downloadImgFile(img, 600, 800); 
                        Thread.sleep(1000);
                    }else{
                        ShopCommon.downloadImgFile(img);
                        Thread.sleep(1000);
                    }
                }
            }
        }
    }

    /**
     * Builds the full registration request, with model and orgModel, and returns it as JSON. Any
     * failure is rethrown as a bare Exception carrying only the message, so the original type and
     * stack are lost.
     */
    private String itemSetting(ShoppingmallDTO shoppingMallDetailDto, ProductDTO dto, shopAuctionAdditionDto dtllist, ShopProductSendDto shopProductSendDto,
            Map<String, String> loginCookies, ShopGmarketAdditionDto dtllist2, String goodsno) throws Exception {
        String json = "";

        List<String> strImages = new ArrayList<String>();

        try {
            /////////////////////() 이미지 저장////
            
            if (dto.getShopcd().equals("shop00671")) {
                if (dtllist.getChangesize().equals("Y")) {
                    strImages = this.getProductImages(dto,dtllist.getChangeSizeX(),dtllist.getChangeSizeY(),dtllist.getChangeSizeW(),dtllist.getChangeSizeH());	
                }	
                else
                {
                    strImages = this.getProductImages(dto);
                }
                if (dtllist.getImgThreeOnFour().equals("Y")) {
                    strImages = this.setImgRatioChange(dto, strImages, shoppingMallDetailDto);
                }
            }
            else
            {
                if (dtllist2.getChangesize().equals("Y")) {
                    strImages = this.getProductImages(dto,dtllist2.getChangeSizeX(),dtllist2.getChangeSizeY(),dtllist2.getChangeSizeW(),dtllist2.getChangeSizeH());
                }	
                else
                {
                    strImages = this.getProductImages(dto);

                    if (dtllist2.getImgThreeOnFour().equals("Y")) {
                        strImages = this.setImgRatioChange(dto, strImages, shoppingMallDetailDto);
                    }
                }
            }

            // The images are downloaded before the request is built, so setImageNRemark receives a
            // list whose files are already fetched.
            this.DownLoadImage(dtllist, dtllist2, shoppingMallDetailDto, strImages);

            ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
            ObjectMapper mapper = new ObjectMapper();
            AutionProductReg auReg = new AutionProductReg();

            auReg.model.GoodsNo = goodsno;
            auReg.model.SiteGoodsNo = null;
            auReg.model.IsIacSellingStatus = "0";
            auReg.model.IsIacSellingStatusSpecified = false;
            auReg.model.CommandType = "2";
            auReg.model.IsLeaseAllowedInIac = false;
            auReg.model.CallFrom = "0";

            String regMarket = this.setShopid(dto, shoppingMallDetailDto, auReg);

            auReg.model.SYIStep1.CatalogId = "0";
            auReg.model.SYIStep1.CatalogName = "";
            auReg.model.SYIStep1.CatalogLowestPrice = "0";

            auReg.model.SYIStep1.SellType = "1";
            auReg.model.SYIStep1.GoodsType = "1";

            this.setGoodsName(dto, auReg, dtllist, dtllist2);
            
            auReg.model.SYIStep1.SiteCategoryCode = new ArrayList<>();
            this.setCatefory(dto, auReg, regMarket, loginCookies);

            this.setBookNStoreCategory(auReg, dtllist, dtllist2, dto);

            auReg.model.SYIStep2.SellingStatus = "0";

            resultMarketPrice = this.setPriceNMobile(dto, dtllist, dtllist2, auReg, resultMarketPrice);

            // 옵션
            this.setOption(dto, auReg, resultMarketPrice, dtllist, dtllist2, loginCookies);
            this.setAddOption(auReg);

            // 판매기간
            this.setSalePreiod(dto, dtllist, dtllist2, auReg);

            // 이미지 & 상세설명
            this.setImageNRemark(dto, loginCookies, auReg, strImages, dtllist, dtllist2, shoppingMallDetailDto);

            // 할인 & 재고
            this.setCouponeNbasic(dto, auReg, dtllist, dtllist2);

            // 배송 및 A/S
            this.setDelivery(dtllist, auReg, dto, dtllist2);

            // 인증 & 세금 & 미성년자
            this.setCertNTaxNAdult(dto, dtllist, dtllist2, auReg);

            // 고시정보
            this.setNotice(dto, loginCookies, auReg, dtllist, dtllist2);

            auReg.model.SYIStep2.ItemWeight = "0";

            auReg.model.SYIStep2.SkuList = new ArrayList<>();

            auReg.model.SYIStep2.SkuMatchingVerNo = "0";
            
            ((SYIStep2)auReg.model.SYIStep2).RentalAddInfo = null;

            auReg.model.SYIStep2.CertificationTextGMKT = "";
            
            auReg.model.SYIStep2.LicenseTextGMKT = null;
            auReg.model.SYIStep2.InventoryNo = null;

            auReg.model.SYIStep2.SingleSellerShop = null;

            auReg.model.SYIStep2.IsUseSellerFunding = null;

            auReg.model.SYIStep3.G9RegisterCommand = "0";
            auReg.model.SYIStep3.IsG9Goods = false;

            auReg.model.SYIStep3.IsOnlyG9Goods = false;

            // 할인 & 프로모션
            this.setSellerDiscount(dtllist, dtllist2, auReg, dto);

            // Auction shop products get the IAC promotion and all others get the Gmarket
            // promotion. orgModel always uses the IAC variant.
            if (dto.getShopcd().equals("shop00671"))
            {
                this.setIACPromotion(dto, dtllist, dtllist2, auReg);
            }
            else
            {
                this.setGMKPromotion(dto, dtllist, dtllist2, auReg);
            }

            // Loads the single-goods page with the login cookies to read the current seller ids.
            // The timeout is given in milliseconds, so 3000000 is 50 minutes.
            Connection.Response rs = Jsoup
                .connect("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                .cookies(loginCookies)
                .userAgent(
                                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                .referrer("https://www.esmplus.com/Home/Home/").method(Connection.Method.GET).timeout(3000000).ignoreContentType(true)
                .followRedirects(true).execute();
            String body = rs.body();
            // The login id and master id are cut out of the raw page body by fixed markers. The
            // offset 10 is the length of LoginId":" and of MasterId":, so the substring starts
            // just after each marker. If either marker is missing, indexOf returns -1 and
            // substring throws, which the catch below rethrows as a plain Exception.
            String loginid = body.substring(body.indexOf("LoginId\":\"") + 10, body.indexOf("\",\"IsDeleteGroup"));
            // MasterId is taken unquoted, up to the ,"LoginId that follows it, so the page must
            // list MasterId immediately before LoginId for this cut to hold.
            String masterid = body.substring(body.indexOf("MasterId\":") + 10, body.indexOf(",\"LoginId"));

            // Unlike orgModel, the model is marked single goods and displayed only on the site
            // that matches the shop code.
            auReg.model.IsSingleGoods = true;
            if (dto.getShopcd().equals("shop00671"))
            {
                auReg.model.SiteGoodsNoIac = dto.getShopprodno();
                auReg.model.SiteGoodsNoGmkt = null;
                auReg.model.IsSiteDisplayIac = true;
                auReg.model.IsSiteDisplayGmkt = false;
            }
            else
            {
                auReg.model.SiteGoodsNoIac = null;
                auReg.model.SiteGoodsNoGmkt = dto.getShopprodno();
                auReg.model.IsSiteDisplayIac = false;
                auReg.model.IsSiteDisplayGmkt = true;
            }
            auReg.model.GoodsKind = "1";

            auReg.model.BarCode = null;

            auReg.model.SellingStatusIac = null;
                    
            auReg.model.SellingStatusGmkt = null;

            auReg.model.MasterId = masterid;

            auReg.model.LoginId = loginid;

            auReg.model.IsDeleteGroup = false;

            auReg.model.EditorUseYn = "Y";

            // 이핀
            SdInfo_Model sdModel = (SdInfo_Model) auReg.model.SdInfo;

            sdModel.SdCategoryCode = dto.getEsmCid();

            auReg.model.SdInfo.SdBrandName = null;
            
            auReg.model.SdInfo.SdMakerId = "0";
            auReg.model.SdInfo.SdMakerName = null;
            auReg.model.SdInfo.SdBrandId = "0";
            auReg.model.SdInfo.SdProductBrandId = "0";
            auReg.model.SdInfo.SdProductBrandName = null;
            auReg.model.SdInfo.EpinCodeList = new ArrayList<>();
            auReg.model.SdInfo.SdAttrMatchingList = new ArrayList<>();

            // sdModel was cast from auReg.model.SdInfo, so this assignment stores the same object
            // again, and the fields set just above are kept.
            auReg.model.SdInfo = sdModel;
            
            // A fresh SdBasicAttrMatching leaves its strings null and its flags false. orgModel
            // instead sets each string to "0".
            sdModel.SdBasicAttrMatching = new SdBasicAttrMatching();

            auReg.model.SdInfo.EpinCreateReqBarcode = null;
            auReg.model.SdInfo.EpinCreateReqModelName = null;
            auReg.model.SdInfo.EpinCreateReqModelNo = null;
            auReg.model.BuyableQuantityMappingType = "1";

            auReg.model.IsIacConvertToSingleGoods = false;
            auReg.model.IsGmktConvertToSingleGoods = false;
            auReg.model.AdminId = null;

            // The original-model half is filled after the model half and reuses regMarket,
            // resultMarketPrice, strImages and the login ids fetched above. Moving this call
            // earlier would leave loginid and masterid unset.
            this.getOrgModelJsonFile(dto, dtllist, shoppingMallDetailDto, dtllist2, loginCookies, strImages, resultMarketPrice, auReg,
            regMarket, loginid, masterid, goodsno);

            // Fields are serialized whatever their access, with no getters needed.
            // FAIL_ON_EMPTY_BEANS is disabled, so objects without visible properties serialize as
            // {} and don't throw.
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

            json = mapper.writeValueAsString(auReg);

            YDMAStringUtil.Print(json);

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

        return json;
    }

}
