package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;

/**
 * Product-addition DTO that keeps its own private copies of seq, compno, shopcd, shopseq and
 * title. The overriding accessors below read and write only these copies. Every field except
 * angle, scalePercent and expprc is a String that starts as null and is stored exactly as given,
 * with no trimming or checks.
 */
public class ShopSSGAdditionDto  extends ShopProductAdditionDto {
    private String seq;
    private String compno;
    private String shopcd;
    private String shopseq;
    private String title;
    private String brandyn;
  private String brandprdnaddi;
  private String brandprdfail;
  private String brandid;
  private String prodmanufcntryid;
  private String itemchrctdivcd;
  private String itemchrctdtlcd;
  private String exusitemdivcd;
  private String exusitemdtlcd;
  private String adultitemtypecd;
  private String itemstattypecd;
  private String itemsellwaycd;
  private String palimpitemyn;
  private String giftpsblyn;
  private String whinnotiyn;
  private String max1dyordpsblqty;
  private String minonetordpsblqty;
  private String maxonetordpsblqty;
  private String reserveyn;
  private String reservedate;
  private String optzeropriceyn;
  private String promotionyn;
  private String rplctextnm1;
  private String rplctextnm2;
  private String rplctextnm3;
  private String rplctextnm4;
  private String rplctextnm5;
  private String eplnkgyn;
  private String dcexpsryn;
  private String promotionaplyn;
  private String buyaplyn;
  private String bascprvdprftval;
  private String bascprvdprfttypecd;
  private String addprvdprftval;
  private String addprvdprfttypecd;
  private String buyaplenddt;
  private String reviewaplyn;
  private String textprvdprftval;
  private String photoprvdprftval;
  private String reviewaplenddt;
  private String multibuydiscountyn;
  private String multibuydiscounttgt;
  private String multibuydiscounttypecd;
  private String multibuydiscount;
  private String multibuydiscountpricetypecd;
  private String multibuydiscountisapldate;
  private String multibuydiscountenddt;
  private String immdiscountyn;
  private String immdiscount;
  private String immdiscounttypecd;
  private String immdiscountisapldate;
  private String immdiscountenddt;
  private String frebieinclyn;
  private String frebieinclprdnaddi;
  private String freegiftnm;
  private String freegiftaplenddt;
  private String invmngyn;
  private String invqty;
  private String shppmthdcd;
  private String shppitemdivcd;
  private String ctvatlnclyn;
  private String exprtcntryid;
  private String shpprqrmdcnt;
  private String retexchpsblyn;
  private String tdshpppsblyn;
  private String tdwhoutclsghm;
  private String dofflst;
  private String mareashppyn;
  private String jejushppdisabyn;
  private String ismtarshppdisabyn;
  private String whoutshppcstid;
  private String retshppcstid;
  private String whoutaddrid;
  private String snbkaddrid;
  private String ismtaraddshppcstid;
  private String jejuaddshppcstid;
  private String noticebatchyn;
  private String noticecd;
  private String noticetitleyn;
  private String selltatcapa;
  private String sellunitcapa;
  private String sellcapaunitcd;
  private String sellunitqty;
  private String exportingcountry;
  private String travelselectexpenses;
  private String travelguidetips;
  private String travelsign;
  private String phonesubscriptiontype;
  private String phoneplan;
  private String phonecontractperiod;
  private String phoneusimfee;
  private String phonesubscriptionfee;
  private String phonerelease;
  private String phonedisclosuresubsidy;
  private String phonesupplementarysupport;
  private String phoneinstallmentprincipal;
  private String phonemonthlyamount;
  private String phonemomthlyfee;
  private String phonebilldiscount;
  private String phonemonthlytotalfee;
  private String rentalmonthlyfee;
  private String efficiencyyn;//효능여부
    private String nutrient;//영양성분
    private String babyfood;//1~3단계
    private String prodoutput;//생산지설정
    private String prodnmfirst;//제품명
    private String prodnmlast;//제품뒷자리
    private String remarkfirst;//비고앞자리
    private String remarklast;//비고뒷자리
    private String remarkoutput;//비고 문구 한개로 뺄떄

    private String freedelivery; //무료배송 유무
    /**
     * Primitive int, so it reads 0 when never set, unlike the String fields, which read null.
     */
    private int expprc;//출고가
    private String changesize; //상세보기 이미지 크기변경
    /**
     * The X/Y/W/H values stay raw strings and are never parsed here. A non-numeric value is stored
     * without complaint.
     */
    private String changeSizeX; //상세보기 이미지 크기변경
    private String changeSizeY; //상세보기 이미지 크기변경
    private String changeSizeW; //상세보기 이미지 크기변경
    private String changeSizeH; //상세보기 이미지 크기변경
    private String detailkeywordb; //상세보기 상품 키워드 입력
    private String detailKeywordL;
    private String detailKeywordR;
    private String detailproductcodeb; //상세보기 상품 코드 입력
    private String detailProductCodeL;
    private String detailProductCodeR;
    private String detailproductnameb; //상세보기 상품 이름 입력
    /**
     * The accessor names follow this spelling. Under the JavaBeans convention the property name
     * comes from the accessor, so renaming the field and its accessors changes the property name
     * that callers bind to.
     */
    private String detailProdcutNameL;
    private String detailProdcutNameR;
    private String addoptionlb; //상세보기 옵션명추가 왼쪽 에디터
    private String addOptionL;
    private String addoptionrb; //상세보기 옵션명추가 오른쪽 에디터
    private String addOptionR;
    private String imgOneOnOne;
    private String imgThreeOnFour;

    /**
     * A String rather than a boolean, so it exposes getIsCategory/setIsCategory instead of an isX
     * accessor.
     */
    private String isCategory;  //상품의 카테고리 인지 아닌지
    private String lagcatcd; //상품에 추가하는 카테고리
    private String midcatcd;
    private String smlcatcd;
    private String detcatcd;
    private String shopcatno;
    private String shopcatsitenm;
    /**
     * Starts at 0.0. A failed string parse also resets it to 0.0, so a stored 0.0 cannot be told
     * apart from "never set" or "unparseable".
     */
    private double angle;         // 각도 값 (double)
    /**
     * Starts at 0.0, like angle. It is held as a percentage value, as in the examples below
     * (150.0), not as a ratio.
     */
    private double scalePercent; // 백분율 값 (double)


    @Override
    public void setAngle(String input) {
        // Only NumberFormatException is caught. An empty or garbled string such as "" or "abc"
        // therefore gives 0.0 plus a printed message, while a null input throws
        // NullPointerException to the caller and leaves angle unchanged.
        try {
            this.angle = Double.parseDouble(input); // 문자열을 double로 변환
        } catch (NumberFormatException e) {
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
            // Falls back to 0.0 instead of keeping the previous value, so one bad input discards
            // an earlier valid angle.
            this.angle = 0.0; // 변환 실패 시 값을 0으로 초기화
        }
    }
    @Override
    public void setAngle(double input) {
        try {
            this.angle = input;// double 값 그대로 할당
        } catch (NumberFormatException e) {
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
    }


    @Override
    public double getAngle() {
        return angle;
    }

    /**
     * 백분율 값 설정 (double 값)
     * @param input 백분율 값 (예: 150.0)
     */
    @Override
    public void setScalePercent(double input) {
        try {
            this.scalePercent = input; // 값을 직접 설정
        } catch (NumberFormatException e) {
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
    }

    /**
     * 백분율 값 설정 (문자열)
     * @param input 백분율 값 (예: "150.0" 형식)
     */
    @Override
    public void setScalePercent(String input) {
        try {
            // A null input throws NullPointerException rather than NumberFormatException, so it
            // escapes the catch and leaves the old scalePercent in place.
            this.scalePercent = Double.parseDouble(input); // 문자열을 double로 변환하여 설정
        } catch (NumberFormatException e) {
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting scalePercent to 0.");
            // On a parse failure the previous scale is discarded and replaced by 0.0, not kept.
            this.scalePercent = 0.0; // 변환 실패 시 값을 0으로 초기화
        }
    }

    /**
     * 백분율 값 가져오기
     * @return 설정된 백분율 값
     */
    @Override
    public double getScalePercent() {
        return scalePercent;
    }

    /**
     * Returns the raw string. Callers compare its value themselves, and null means it was never
     * set.
     */
    public String getIsCategory() {
        return isCategory;
    }

    public void setIsCategory(String isCategory) {
        this.isCategory = isCategory;
    }

    public String getLagcatcd() {
        return lagcatcd;
    }

    public void setLagcatcd(String lagcatcd) {
        this.lagcatcd = lagcatcd;
    }

    public String getMidcatcd() {
        return midcatcd;
    }

    public void setMidcatcd(String midcatcd) {
        this.midcatcd = midcatcd;
    }

    public String getSmlcatcd() {
        return smlcatcd;
    }

    public void setSmlcatcd(String smlcatcd) {
        this.smlcatcd = smlcatcd;
    }

    public String getDetcatcd() {
        return detcatcd;
    }

    public void setDetcatcd(String detcatcd) {
        this.detcatcd = detcatcd;
    }

    public String getShopcatno() {
        return shopcatno;
    }

    public void setShopcatno(String shopcatno) {
        this.shopcatno = shopcatno;
    }

    public String getShopcatsitenm() {
        return shopcatsitenm;
    }

    public void setShopcatsitenm(String shopcatsitenm) {
        this.shopcatsitenm = shopcatsitenm;
    }

    public String getImgOneOnOne() {
        return imgOneOnOne;
    }

    public void setImgOneOnOne(String imgOneOnOne) {
        this.imgOneOnOne = imgOneOnOne;
    }

    public String getImgThreeOnFour() {
        return imgThreeOnFour;
    }

    public void setImgThreeOnFour(String imgThreeOnFour) {
        this.imgThreeOnFour = imgThreeOnFour;
    }

    public String getChangesize() {
        return changesize;
    }

    public void setChangesize(String changesize) {
        this.changesize = changesize;
    }

    public String getDetailkeywordb() {
        return detailkeywordb;
    }

    public void setDetailkeywordb(String detailkeywordb) {
        this.detailkeywordb = detailkeywordb;
    }

    public String getDetailproductcodeb() {
        return detailproductcodeb;
    }

    public void setDetailproductcodeb(String detailproductcodeb) {
        this.detailproductcodeb = detailproductcodeb;
    }

    public String getDetailproductnameb() {
        return detailproductnameb;
    }

    public void setDetailproductnameb(String detailproductnameb) {
        this.detailproductnameb = detailproductnameb;
    }

    public String getAddoptionlb() {
        return addoptionlb;
    }

    public void setAddoptionlb(String addoptionlb) {
        this.addoptionlb = addoptionlb;
    }

    public String getAddoptionrb() {
        return addoptionrb;
    }

    public void setAddoptionrb(String addoptionrb) {
        this.addoptionrb = addoptionrb;
    }

    public String getChangeSizeX() {
        return changeSizeX;
    }

    public void setChangeSizeX(String changeSizeX) {
        this.changeSizeX = changeSizeX;
    }

    public String getChangeSizeY() {
        return changeSizeY;
    }

    public void setChangeSizeY(String changeSizeY) {
        this.changeSizeY = changeSizeY;
    }

    public String getChangeSizeW() {
        return changeSizeW;
    }

    public void setChangeSizeW(String changeSizeW) {
        this.changeSizeW = changeSizeW;
    }

    public String getChangeSizeH() {
        return changeSizeH;
    }

    public void setChangeSizeH(String changeSizeH) {
        this.changeSizeH = changeSizeH;
    }

    public String getDetailKeywordL() {
        return detailKeywordL;
    }

    public void setDetailKeywordL(String detailKeywordL) {
        this.detailKeywordL = detailKeywordL;
    }

    public String getDetailKeywordR() {
        return detailKeywordR;
    }

    public void setDetailKeywordR(String detailKeywordR) {
        this.detailKeywordR = detailKeywordR;
    }

    public String getDetailProductCodeL() {
        return detailProductCodeL;
    }

    public void setDetailProductCodeL(String detailProductCodeL) {
        this.detailProductCodeL = detailProductCodeL;
    }

    public String getDetailProductCodeR() {
        return detailProductCodeR;
    }

    public void setDetailProductCodeR(String detailProductCodeR) {
        this.detailProductCodeR = detailProductCodeR;
    }

    public String getDetailProdcutNameL() {
        return detailProdcutNameL;
    }

    public void setDetailProdcutNameL(String detailProdcutNameL) {
        this.detailProdcutNameL = detailProdcutNameL;
    }

    public String getDetailProdcutNameR() {
        return detailProdcutNameR;
    }

    public void setDetailProdcutNameR(String detailProdcutNameR) {
        this.detailProdcutNameR = detailProdcutNameR;
    }

    public String getAddOptionL() {
        return addOptionL;
    }

    public void setAddOptionL(String addOptionL) {
        this.addOptionL = addOptionL;
    }

    public String getAddOptionR() {
        return addOptionR;
    }

    public void setAddOptionR(String addOptionR) {
        this.addOptionR = addOptionR;
    }

    public String getFreedelivery() {
        return freedelivery;
    }

    public void setFreedelivery(String freedelivery) {
        this.freedelivery = freedelivery;
    }

    /**
     * The immediate-discount fields are all plain strings. The amount, type code and dates are not
     * parsed or checked against each other here.
     */
    public String getImmdiscountyn() {
        return immdiscountyn;
    }

    public void setImmdiscountyn(String immdiscountyn) {
        this.immdiscountyn = immdiscountyn;
    }

    public String getImmdiscount() {
        return immdiscount;
    }

    public void setImmdiscount(String immdiscount) {
        this.immdiscount = immdiscount;
    }

    public String getImmdiscounttypecd() {
        return immdiscounttypecd;
    }

    public void setImmdiscounttypecd(String immdiscounttypecd) {
        this.immdiscounttypecd = immdiscounttypecd;
    }

    public String getImmdiscountisapldate() {
        return immdiscountisapldate;
    }

    public void setImmdiscountisapldate(String immdiscountisapldate) {
        this.immdiscountisapldate = immdiscountisapldate;
    }

    public String getImmdiscountenddt() {
        return immdiscountenddt;
    }

    public void setImmdiscountenddt(String immdiscountenddt) {
        this.immdiscountenddt = immdiscountenddt;
    }

    @Override
    public String getSeq() {
        return seq;
    }

    @Override
    public void setSeq(String seq) {
        this.seq = seq;
    }

    @Override
    public String getCompno() {
        return compno;
    }

    @Override
    public void setCompno(String compno) {
        this.compno = compno;
    }

    @Override
    public String getShopcd() {
        return shopcd;
    }

    @Override
    public void setShopcd(String shopcd) {
        this.shopcd = shopcd;
    }

    @Override
    public String getShopseq() {
        return shopseq;
    }

    @Override
    public void setShopseq(String shopseq) {
        this.shopseq = shopseq;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrandyn() {
        return brandyn;
    }

    public void setBrandyn(String brandyn) {
        this.brandyn = brandyn;
    }

    public String getBrandprdnaddi() {
        return brandprdnaddi;
    }

    public void setBrandprdnaddi(String brandprdnaddi) {
        this.brandprdnaddi = brandprdnaddi;
    }

    public String getBrandprdfail() {
        return brandprdfail;
    }

    public void setBrandprdfail(String brandprdfail) {
        this.brandprdfail = brandprdfail;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getProdmanufcntryid() {
        return prodmanufcntryid;
    }

    public void setProdmanufcntryid(String prodmanufcntryid) {
        this.prodmanufcntryid = prodmanufcntryid;
    }

    public String getItemchrctdivcd() {
        return itemchrctdivcd;
    }

    public void setItemchrctdivcd(String itemchrctdivcd) {
        this.itemchrctdivcd = itemchrctdivcd;
    }

    public String getItemchrctdtlcd() {
        return itemchrctdtlcd;
    }

    public void setItemchrctdtlcd(String itemchrctdtlcd) {
        this.itemchrctdtlcd = itemchrctdtlcd;
    }

    public String getExusitemdivcd() {
        return exusitemdivcd;
    }

    public void setExusitemdivcd(String exusitemdivcd) {
        this.exusitemdivcd = exusitemdivcd;
    }

    public String getExusitemdtlcd() {
        return exusitemdtlcd;
    }

    public void setExusitemdtlcd(String exusitemdtlcd) {
        this.exusitemdtlcd = exusitemdtlcd;
    }

    public String getAdultitemtypecd() {
        return adultitemtypecd;
    }

    public void setAdultitemtypecd(String adultitemtypecd) {
        this.adultitemtypecd = adultitemtypecd;
    }

    public String getItemstattypecd() {
        return itemstattypecd;
    }

    public void setItemstattypecd(String itemstattypecd) {
        this.itemstattypecd = itemstattypecd;
    }

    public String getItemsellwaycd() {
        return itemsellwaycd;
    }

    public void setItemsellwaycd(String itemsellwaycd) {
        this.itemsellwaycd = itemsellwaycd;
    }

    public String getPalimpitemyn() {
        return palimpitemyn;
    }

    public void setPalimpitemyn(String palimpitemyn) {
        this.palimpitemyn = palimpitemyn;
    }

    public String getGiftpsblyn() {
        return giftpsblyn;
    }

    public void setGiftpsblyn(String giftpsblyn) {
        this.giftpsblyn = giftpsblyn;
    }

    public String getWhinnotiyn() {
        return whinnotiyn;
    }

    public void setWhinnotiyn(String whinnotiyn) {
        this.whinnotiyn = whinnotiyn;
    }

    /**
     * Quantity limits are kept as strings. Nothing here checks that min is not greater than max,
     * or that values are numeric.
     */
    public String getMax1dyordpsblqty() {
        return max1dyordpsblqty;
    }

    public void setMax1dyordpsblqty(String max1dyordpsblqty) {
        this.max1dyordpsblqty = max1dyordpsblqty;
    }

    public String getMinonetordpsblqty() {
        return minonetordpsblqty;
    }

    public void setMinonetordpsblqty(String minonetordpsblqty) {
        this.minonetordpsblqty = minonetordpsblqty;
    }

    public String getMaxonetordpsblqty() {
        return maxonetordpsblqty;
    }

    public void setMaxonetordpsblqty(String maxonetordpsblqty) {
        this.maxonetordpsblqty = maxonetordpsblqty;
    }

    public String getReserveyn() {
        return reserveyn;
    }

    public void setReserveyn(String reserveyn) {
        this.reserveyn = reserveyn;
    }

    /**
     * The date is kept as an unparsed string, so its format is whatever the caller supplies.
     */
    public String getReservedate() {
        return reservedate;
    }

    public void setReservedate(String reservedate) {
        this.reservedate = reservedate;
    }

    public String getOptzeropriceyn() {
        return optzeropriceyn;
    }

    public void setOptzeropriceyn(String optzeropriceyn) {
        this.optzeropriceyn = optzeropriceyn;
    }

    public String getPromotionyn() {
        return promotionyn;
    }

    public void setPromotionyn(String promotionyn) {
        this.promotionyn = promotionyn;
    }

    /**
     * The five replacement-text slots are independent. Setting one does not shift or clear the
     * others.
     */
    public String getRplctextnm1() {
        return rplctextnm1;
    }

    public void setRplctextnm1(String rplctextnm1) {
        this.rplctextnm1 = rplctextnm1;
    }

    public String getRplctextnm2() {
        return rplctextnm2;
    }

    public void setRplctextnm2(String rplctextnm2) {
        this.rplctextnm2 = rplctextnm2;
    }

    public String getRplctextnm3() {
        return rplctextnm3;
    }

    public void setRplctextnm3(String rplctextnm3) {
        this.rplctextnm3 = rplctextnm3;
    }

    public String getRplctextnm4() {
        return rplctextnm4;
    }

    public void setRplctextnm4(String rplctextnm4) {
        this.rplctextnm4 = rplctextnm4;
    }

    public String getRplctextnm5() {
        return rplctextnm5;
    }

    public void setRplctextnm5(String rplctextnm5) {
        this.rplctextnm5 = rplctextnm5;
    }

    public String getEplnkgyn() {
        return eplnkgyn;
    }

    public void setEplnkgyn(String eplnkgyn) {
        this.eplnkgyn = eplnkgyn;
    }

    public String getDcexpsryn() {
        return dcexpsryn;
    }

    public void setDcexpsryn(String dcexpsryn) {
        this.dcexpsryn = dcexpsryn;
    }

    public String getPromotionaplyn() {
        return promotionaplyn;
    }

    public void setPromotionaplyn(String promotionaplyn) {
        this.promotionaplyn = promotionaplyn;
    }

    public String getBuyaplyn() {
        return buyaplyn;
    }

    public void setBuyaplyn(String buyaplyn) {
        this.buyaplyn = buyaplyn;
    }

    public String getBascprvdprftval() {
        return bascprvdprftval;
    }

    public void setBascprvdprftval(String bascprvdprftval) {
        this.bascprvdprftval = bascprvdprftval;
    }

    public String getBascprvdprfttypecd() {
        return bascprvdprfttypecd;
    }

    public void setBascprvdprfttypecd(String bascprvdprfttypecd) {
        this.bascprvdprfttypecd = bascprvdprfttypecd;
    }

    public String getAddprvdprftval() {
        return addprvdprftval;
    }

    public void setAddprvdprftval(String addprvdprftval) {
        this.addprvdprftval = addprvdprftval;
    }

    public String getAddprvdprfttypecd() {
        return addprvdprfttypecd;
    }

    public void setAddprvdprfttypecd(String addprvdprfttypecd) {
        this.addprvdprfttypecd = addprvdprfttypecd;
    }

    public String getBuyaplenddt() {
        return buyaplenddt;
    }

    public void setBuyaplenddt(String buyaplenddt) {
        this.buyaplenddt = buyaplenddt;
    }

    public String getReviewaplyn() {
        return reviewaplyn;
    }

    public void setReviewaplyn(String reviewaplyn) {
        this.reviewaplyn = reviewaplyn;
    }

    public String getTextprvdprftval() {
        return textprvdprftval;
    }

    public void setTextprvdprftval(String textprvdprftval) {
        this.textprvdprftval = textprvdprftval;
    }

    public String getPhotoprvdprftval() {
        return photoprvdprftval;
    }

    public void setPhotoprvdprftval(String photoprvdprftval) {
        this.photoprvdprftval = photoprvdprftval;
    }

    public String getReviewaplenddt() {
        return reviewaplenddt;
    }

    public void setReviewaplenddt(String reviewaplenddt) {
        this.reviewaplenddt = reviewaplenddt;
    }

    /**
     * None of the multi-buy discount fields depend on multibuydiscountyn being set. Each is stored
     * on its own.
     */
    public String getMultibuydiscountyn() {
        return multibuydiscountyn;
    }

    public void setMultibuydiscountyn(String multibuydiscountyn) {
        this.multibuydiscountyn = multibuydiscountyn;
    }

    public String getMultibuydiscounttgt() {
        return multibuydiscounttgt;
    }

    public void setMultibuydiscounttgt(String multibuydiscounttgt) {
        this.multibuydiscounttgt = multibuydiscounttgt;
    }

    public String getMultibuydiscounttypecd() {
        return multibuydiscounttypecd;
    }

    public void setMultibuydiscounttypecd(String multibuydiscounttypecd) {
        this.multibuydiscounttypecd = multibuydiscounttypecd;
    }

    public String getMultibuydiscount() {
        return multibuydiscount;
    }

    public void setMultibuydiscount(String multibuydiscount) {
        this.multibuydiscount = multibuydiscount;
    }

    public String getMultibuydiscountpricetypecd() {
        return multibuydiscountpricetypecd;
    }

    public void setMultibuydiscountpricetypecd(String multibuydiscountpricetypecd) {
        this.multibuydiscountpricetypecd = multibuydiscountpricetypecd;
    }

    public String getMultibuydiscountisapldate() {
        return multibuydiscountisapldate;
    }

    public void setMultibuydiscountisapldate(String multibuydiscountisapldate) {
        this.multibuydiscountisapldate = multibuydiscountisapldate;
    }

    public String getMultibuydiscountenddt() {
        return multibuydiscountenddt;
    }

    public void setMultibuydiscountenddt(String multibuydiscountenddt) {
        this.multibuydiscountenddt = multibuydiscountenddt;
    }

    public String getFrebieinclyn() {
        return frebieinclyn;
    }

    public void setFrebieinclyn(String frebieinclyn) {
        this.frebieinclyn = frebieinclyn;
    }

    public String getFrebieinclprdnaddi() {
        return frebieinclprdnaddi;
    }

    public void setFrebieinclprdnaddi(String frebieinclprdnaddi) {
        this.frebieinclprdnaddi = frebieinclprdnaddi;
    }

    public String getFreegiftnm() {
        return freegiftnm;
    }

    public void setFreegiftnm(String freegiftnm) {
        this.freegiftnm = freegiftnm;
    }

    public String getFreegiftaplenddt() {
        return freegiftaplenddt;
    }

    public void setFreegiftaplenddt(String freegiftaplenddt) {
        this.freegiftaplenddt = freegiftaplenddt;
    }

    public String getInvmngyn() {
        return invmngyn;
    }

    public void setInvmngyn(String invmngyn) {
        this.invmngyn = invmngyn;
    }

    /**
     * The inventory quantity is a string, so "" and null both pass through unchanged.
     */
    public String getInvqty() {
        return invqty;
    }

    public void setInvqty(String invqty) {
        this.invqty = invqty;
    }

    public String getShppmthdcd() {
        return shppmthdcd;
    }

    public void setShppmthdcd(String shppmthdcd) {
        this.shppmthdcd = shppmthdcd;
    }

    public String getShppitemdivcd() {
        return shppitemdivcd;
    }

    public void setShppitemdivcd(String shppitemdivcd) {
        this.shppitemdivcd = shppitemdivcd;
    }

    public String getCtvatlnclyn() {
        return ctvatlnclyn;
    }

    public void setCtvatlnclyn(String ctvatlnclyn) {
        this.ctvatlnclyn = ctvatlnclyn;
    }

    public String getExprtcntryid() {
        return exprtcntryid;
    }

    public void setExprtcntryid(String exprtcntryid) {
        this.exprtcntryid = exprtcntryid;
    }

    public String getShpprqrmdcnt() {
        return shpprqrmdcnt;
    }

    public void setShpprqrmdcnt(String shpprqrmdcnt) {
        this.shpprqrmdcnt = shpprqrmdcnt;
    }

    public String getRetexchpsblyn() {
        return retexchpsblyn;
    }

    public void setRetexchpsblyn(String retexchpsblyn) {
        this.retexchpsblyn = retexchpsblyn;
    }

    public String getTdshpppsblyn() {
        return tdshpppsblyn;
    }

    public void setTdshpppsblyn(String tdshpppsblyn) {
        this.tdshpppsblyn = tdshpppsblyn;
    }

    public String getTdwhoutclsghm() {
        return tdwhoutclsghm;
    }

    public void setTdwhoutclsghm(String tdwhoutclsghm) {
        this.tdwhoutclsghm = tdwhoutclsghm;
    }

    public String getDofflst() {
        return dofflst;
    }

    public void setDofflst(String dofflst) {
        this.dofflst = dofflst;
    }

    public String getMareashppyn() {
        return mareashppyn;
    }

    public void setMareashppyn(String mareashppyn) {
        this.mareashppyn = mareashppyn;
    }

    public String getJejushppdisabyn() {
        return jejushppdisabyn;
    }

    public void setJejushppdisabyn(String jejushppdisabyn) {
        this.jejushppdisabyn = jejushppdisabyn;
    }

    public String getIsmtarshppdisabyn() {
        return ismtarshppdisabyn;
    }

    public void setIsmtarshppdisabyn(String ismtarshppdisabyn) {
        this.ismtarshppdisabyn = ismtarshppdisabyn;
    }

    public String getWhoutshppcstid() {
        return whoutshppcstid;
    }

    public void setWhoutshppcstid(String whoutshppcstid) {
        this.whoutshppcstid = whoutshppcstid;
    }

    public String getRetshppcstid() {
        return retshppcstid;
    }

    public void setRetshppcstid(String retshppcstid) {
        this.retshppcstid = retshppcstid;
    }

    public String getWhoutaddrid() {
        return whoutaddrid;
    }

    public void setWhoutaddrid(String whoutaddrid) {
        this.whoutaddrid = whoutaddrid;
    }

    public String getSnbkaddrid() {
        return snbkaddrid;
    }

    public void setSnbkaddrid(String snbkaddrid) {
        this.snbkaddrid = snbkaddrid;
    }

    public String getIsmtaraddshppcstid() {
        return ismtaraddshppcstid;
    }

    public void setIsmtaraddshppcstid(String ismtaraddshppcstid) {
        this.ismtaraddshppcstid = ismtaraddshppcstid;
    }

    public String getJejuaddshppcstid() {
        return jejuaddshppcstid;
    }

    public void setJejuaddshppcstid(String jejuaddshppcstid) {
        this.jejuaddshppcstid = jejuaddshppcstid;
    }

    public String getNoticebatchyn() {
        return noticebatchyn;
    }

    public void setNoticebatchyn(String noticebatchyn) {
        this.noticebatchyn = noticebatchyn;
    }

    public String getNoticecd() {
        return noticecd;
    }

    public void setNoticecd(String noticecd) {
        this.noticecd = noticecd;
    }

    public String getNoticetitleyn() {
        return noticetitleyn;
    }

    public void setNoticetitleyn(String noticetitleyn) {
        this.noticetitleyn = noticetitleyn;
    }

    public String getSelltatcapa() {
        return selltatcapa;
    }

    public void setSelltatcapa(String selltatcapa) {
        this.selltatcapa = selltatcapa;
    }

    public String getSellunitcapa() {
        return sellunitcapa;
    }

    public void setSellunitcapa(String sellunitcapa) {
        this.sellunitcapa = sellunitcapa;
    }

    public String getSellcapaunitcd() {
        return sellcapaunitcd;
    }

    public void setSellcapaunitcd(String sellcapaunitcd) {
        this.sellcapaunitcd = sellcapaunitcd;
    }

    public String getSellunitqty() {
        return sellunitqty;
    }

    public void setSellunitqty(String sellunitqty) {
        this.sellunitqty = sellunitqty;
    }

    public String getExportingcountry() {
        return exportingcountry;
    }

    public void setExportingcountry(String exportingcountry) {
        this.exportingcountry = exportingcountry;
    }

    public String getTravelselectexpenses() {
        return travelselectexpenses;
    }

    public void setTravelselectexpenses(String travelselectexpenses) {
        this.travelselectexpenses = travelselectexpenses;
    }

    public String getTravelguidetips() {
        return travelguidetips;
    }

    public void setTravelguidetips(String travelguidetips) {
        this.travelguidetips = travelguidetips;
    }

    public String getTravelsign() {
        return travelsign;
    }

    public void setTravelsign(String travelsign) {
        this.travelsign = travelsign;
    }

    public String getPhonesubscriptiontype() {
        return phonesubscriptiontype;
    }

    public void setPhonesubscriptiontype(String phonesubscriptiontype) {
        this.phonesubscriptiontype = phonesubscriptiontype;
    }

    public String getPhoneplan() {
        return phoneplan;
    }

    public void setPhoneplan(String phoneplan) {
        this.phoneplan = phoneplan;
    }

    public String getPhonecontractperiod() {
        return phonecontractperiod;
    }

    public void setPhonecontractperiod(String phonecontractperiod) {
        this.phonecontractperiod = phonecontractperiod;
    }

    public String getPhoneusimfee() {
        return phoneusimfee;
    }

    public void setPhoneusimfee(String phoneusimfee) {
        this.phoneusimfee = phoneusimfee;
    }

    public String getPhonesubscriptionfee() {
        return phonesubscriptionfee;
    }

    public void setPhonesubscriptionfee(String phonesubscriptionfee) {
        this.phonesubscriptionfee = phonesubscriptionfee;
    }

    public String getPhonerelease() {
        return phonerelease;
    }

    public void setPhonerelease(String phonerelease) {
        this.phonerelease = phonerelease;
    }

    public String getPhonedisclosuresubsidy() {
        return phonedisclosuresubsidy;
    }

    public void setPhonedisclosuresubsidy(String phonedisclosuresubsidy) {
        this.phonedisclosuresubsidy = phonedisclosuresubsidy;
    }

    public String getPhonesupplementarysupport() {
        return phonesupplementarysupport;
    }

    public void setPhonesupplementarysupport(String phonesupplementarysupport) {
        this.phonesupplementarysupport = phonesupplementarysupport;
    }

    public String getPhoneinstallmentprincipal() {
        return phoneinstallmentprincipal;
    }

    public void setPhoneinstallmentprincipal(String phoneinstallmentprincipal) {
        this.phoneinstallmentprincipal = phoneinstallmentprincipal;
    }

    public String getPhonemonthlyamount() {
        return phonemonthlyamount;
    }

    public void setPhonemonthlyamount(String phonemonthlyamount) {
        this.phonemonthlyamount = phonemonthlyamount;
    }

    public String getPhonemomthlyfee() {
        return phonemomthlyfee;
    }

    public void setPhonemomthlyfee(String phonemomthlyfee) {
        this.phonemomthlyfee = phonemomthlyfee;
    }

    public String getPhonebilldiscount() {
        return phonebilldiscount;
    }

    public void setPhonebilldiscount(String phonebilldiscount) {
        this.phonebilldiscount = phonebilldiscount;
    }

    public String getPhonemonthlytotalfee() {
        return phonemonthlytotalfee;
    }

    public void setPhonemonthlytotalfee(String phonemonthlytotalfee) {
        this.phonemonthlytotalfee = phonemonthlytotalfee;
    }

    /**
     * Like the phone fields above, this is a free-form string with no numeric conversion.
     */
    public String getRentalmonthlyfee() {
        return rentalmonthlyfee;
    }

    public void setRentalmonthlyfee(String rentalmonthlyfee) {
        this.rentalmonthlyfee = rentalmonthlyfee;
    }

    public String getEfficiencyyn() {
        return efficiencyyn;
    }

    public void setEfficiencyyn(String efficiencyyn) {
        this.efficiencyyn = efficiencyyn;
    }

    public String getNutrient() {
        return nutrient;
    }

    public void setNutrient(String nutrient) {
        this.nutrient = nutrient;
    }

    public String getBabyfood() {
        return babyfood;
    }

    public void setBabyfood(String babyfood) {
        this.babyfood = babyfood;
    }

    public String getProdoutput() {
        return prodoutput;
    }

    public void setProdoutput(String prodoutput) {
        this.prodoutput = prodoutput;
    }

    public String getProdnmfirst() {
        return prodnmfirst;
    }

    public void setProdnmfirst(String prodnmfirst) {
        this.prodnmfirst = prodnmfirst;
    }

    public String getProdnmlast() {
        return prodnmlast;
    }

    public void setProdnmlast(String prodnmlast) {
        this.prodnmlast = prodnmlast;
    }

    public String getRemarkfirst() {
        return remarkfirst;
    }

    public void setRemarkfirst(String remarkfirst) {
        this.remarkfirst = remarkfirst;
    }

    public String getRemarklast() {
        return remarklast;
    }

    public void setRemarklast(String remarklast) {
        this.remarklast = remarklast;
    }

    public String getRemarkoutput() {
        return remarkoutput;
    }

    public void setRemarkoutput(String remarkoutput) {
        this.remarkoutput = remarkoutput;
    }

    public int getExpprc() {
        return expprc;
    }

    /**
     * Accepts any int, including negatives, with no validation.
     */
    public void setExpprc(int expprc) {
        this.expprc = expprc;
    }
}
