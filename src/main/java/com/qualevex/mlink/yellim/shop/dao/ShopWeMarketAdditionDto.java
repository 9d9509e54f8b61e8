package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;

/**
 * Carries the listing settings for one product on top of ShopProductAdditionDto. All fields are
 * plain strings except expprc (int) and angle and scalePercent (double). Apart from the two String
 * overloads, the setters store values unchanged and the getters return exactly what was stored,
 * null included.
 */
public class ShopWeMarketAdditionDto extends ShopProductAdditionDto {

    private String shopuserid;
    private String title;
    private String producttype;
    private String brandyn;
    private String brandnm;
    private String brandno;
    private String makeryn;
    private String makernm;
    private String makerno;
    private String bizyn;
    private String displayyn;
    private String displayonlydealyn;
    private String taxyn;
    private String referencepricetype;
    private String saleperiodyn;
    private String saleendperiod;
    private String purchasemincount;
    private String purchaselimityn;
    private String purchaselimitduration;
    private String purchaselimitday;
    private String purchaselimitcount;
    private String basketlimityn;
    private String imageresizeyn;
    private String imageresize;
    private String pricecomparisonsiteyn;
    private String adultlimityn;
    private String parallelimportyn;
    private String parallelimporturl;
    private String labelnolist;
    private String reviewdisp;
    private String shippolicyno;
    private String freedelivery;
    private String noticebatchyn;
    private String noticecd;
    private String prodoutput;
    private String prodnmfirst;
    private String prodnmlast;
    private String remarkfirst;
    private String remarklast;
    private String remarkoutput;

    /**
     * Primitive int, so it reads as 0 until set, unlike the String fields, which read as null.
     */
    private int expprc;

    /**
     * The size and position values are kept as text; nothing in this class parses or checks them
     * as numbers.
     */
    private String changesize;
    private String changeSizeX;
    private String changeSizeY;
    private String changeSizeW;
    private String changeSizeH;
    /**
     * Accessor names follow each field's exact casing, for example getDetailkeywordb for
     * detailkeywordb and getDetailKeywordL for detailKeywordL. Renaming a field or its accessor
     * changes the JavaBean property name that code binding by name would see.
     */
    private String detailkeywordb;
    private String detailKeywordL;
    private String detailKeywordR;
    private String detailproductcodeb;
    private String detailProductCodeL;
    private String detailProductCodeR;
    private String detailproductnameb;
    /**
     * The accessors use this field name exactly as spelled (getDetailProdcutNameL). Keep both in
     * step so the derived property name still matches.
     */
    private String detailProdcutNameL;
    private String detailProdcutNameR;
    private String addoptionlb;
    private String addOptionL;
    private String addoptionrb;
    private String addOptionR;
    private String imgOneOnOne;
    private String imgThreeOnFour;
    /**
     * Stored as text like the flag fields; no value is enforced or interpreted in this class.
     */
    private String isCategory;
    /**
     * The four category code levels are independent strings; setting one does not clear or check
     * the others.
     */
    private String lagcatcd;
    private String midcatcd;
    private String smlcatcd;
    private String detcatcd;
    private String shopcatno;
    private String shopcatsitenm;

    /**
     * Defaults to 0.0, and the String setter also falls back to 0.0. A reader of getAngle
     * therefore cannot tell an unset angle from a rejected one, or from a real zero.
     */
    private double angle;

    /**
     * Parses the text with Double.parseDouble, which trims surrounding whitespace and accepts
     * forms such as "1e2", "NaN" and "Infinity". For example, " 45.5 " stores 45.5 and "abc" logs
     * a message and stores 0.0. A null input throws NullPointerException from parseDouble, and
     * that is not caught here, so it reaches the caller.
     */
    public void setAngle(String input ){
        try{
            this.angle = Double.parseDouble(input);
        }  catch (NumberFormatException e) {
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
    }
    /**
     * Stores the value exactly as given, including NaN, infinities and negatives; no normalisation
     * or range check is applied.
     */
    public void setAngle(double input ){
        try{
            this.angle = input;
        }  catch (NumberFormatException e) {
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
    }

    /**
     * Returns 0.0 when the angle was never set, when the last String input could not be parsed, or
     * when zero was actually passed.
     */
    public double getAngle(){
        return this.angle;
    }


    /**
     * Defaults to 0.0, the same value the String setter stores for unparseable text. This field is
     * not otherwise range-checked, so negative or NaN values are kept as given.
     */
    private double scalePercent;
    /**
     * Stores the value as given, with no range check.
     */
    public void setScalePercent(double input){
        try{
            this.scalePercent = input;
        } catch (NumberFormatException e) {
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
            this.angle = 0.0;
        }
    }
    /**
     * Works the same way as setAngle(String): "150" stores 150.0, "1.5e2" also stores 150.0, and
     * unparseable text logs and stores 0.0. A null input raises NullPointerException, which is not
     * caught.
     */
    public void setScalePercent(String input){
        try{
            this.scalePercent = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            YDMAStringUtil.Print("Error: Input is not a valid double. Setting scalePercent to 0.");
            this.scalePercent = 0.0;
        }
    }

    /**
     * Returns 0.0 when scalePercent was never set or when the last String input could not be
     * parsed.
     */
    public double getScalePercent(){
        return this.scalePercent;
    }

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

    /**
     * Returns 0 when no price was set, because the field is a primitive int.
     */
    public int getExpprc() {
        return expprc;
    }

    public void setExpprc(int expprc) {
        this.expprc = expprc;
    }

    public String getShopuserid() {
        return shopuserid;
    }

    public void setShopuserid(String shopuserid) {
        this.shopuserid = shopuserid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProducttype() {
        return producttype;
    }

    public void setProducttype(String producttype) {
        this.producttype = producttype;
    }

    public String getBrandyn() {
        return brandyn;
    }

    public void setBrandyn(String brandyn) {
        this.brandyn = brandyn;
    }

    public String getBrandno() {
        return brandno;
    }

    public void setBrandno(String brandno) {
        this.brandno = brandno;
    }

    public String getMakeryn() {
        return makeryn;
    }

    public void setMakeryn(String makeryn) {
        this.makeryn = makeryn;
    }

    public String getMakerno() {
        return makerno;
    }

    public void setMakerno(String makerno) {
        this.makerno = makerno;
    }

    public String getBizyn() {
        return bizyn;
    }

    public void setBizyn(String bizyn) {
        this.bizyn = bizyn;
    }

    public String getDisplayyn() {
        return displayyn;
    }

    public void setDisplayyn(String displayyn) {
        this.displayyn = displayyn;
    }

    public String getDisplayonlydealyn() {
        return displayonlydealyn;
    }

    public void setDisplayonlydealyn(String displayonlydealyn) {
        this.displayonlydealyn = displayonlydealyn;
    }

    public String getTaxyn() {
        return taxyn;
    }

    public void setTaxyn(String taxyn) {
        this.taxyn = taxyn;
    }

    public String getReferencepricetype() {
        return referencepricetype;
    }

    public void setReferencepricetype(String referencepricetype) {
        this.referencepricetype = referencepricetype;
    }

    public String getSaleperiodyn() {
        return saleperiodyn;
    }

    public void setSaleperiodyn(String saleperiodyn) {
        this.saleperiodyn = saleperiodyn;
    }

    public String getSaleendperiod() {
        return saleendperiod;
    }

    public void setSaleendperiod(String saleendperiod) {
        this.saleendperiod = saleendperiod;
    }

    public String getPurchasemincount() {
        return purchasemincount;
    }

    public void setPurchasemincount(String purchasemincount) {
        this.purchasemincount = purchasemincount;
    }

    public String getPurchaselimityn() {
        return purchaselimityn;
    }

    public void setPurchaselimityn(String purchaselimityn) {
        this.purchaselimityn = purchaselimityn;
    }

    public String getPurchaselimitduration() {
        return purchaselimitduration;
    }

    public void setPurchaselimitduration(String purchaselimitduration) {
        this.purchaselimitduration = purchaselimitduration;
    }

    public String getPurchaselimitday() {
        return purchaselimitday;
    }

    public void setPurchaselimitday(String purchaselimitday) {
        this.purchaselimitday = purchaselimitday;
    }

    public String getPurchaselimitcount() {
        return purchaselimitcount;
    }

    public void setPurchaselimitcount(String purchaselimitcount) {
        this.purchaselimitcount = purchaselimitcount;
    }

    public String getBasketlimityn() {
        return basketlimityn;
    }

    public void setBasketlimityn(String basketlimityn) {
        this.basketlimityn = basketlimityn;
    }

    public String getImageresizeyn() {
        return imageresizeyn;
    }

    public void setImageresizeyn(String imageresizeyn) {
        this.imageresizeyn = imageresizeyn;
    }

    public String getImageresize() {
        return imageresize;
    }

    public void setImageresize(String imageresize) {
        this.imageresize = imageresize;
    }

    public String getPricecomparisonsiteyn() {
        return pricecomparisonsiteyn;
    }

    public void setPricecomparisonsiteyn(String pricecomparisonsiteyn) {
        this.pricecomparisonsiteyn = pricecomparisonsiteyn;
    }

    public String getAdultlimityn() {
        return adultlimityn;
    }

    public void setAdultlimityn(String adultlimityn) {
        this.adultlimityn = adultlimityn;
    }

    public String getParallelimportyn() {
        return parallelimportyn;
    }

    public void setParallelimportyn(String parallelimportyn) {
        this.parallelimportyn = parallelimportyn;
    }

    public String getParallelimporturl() {
        return parallelimporturl;
    }

    public void setParallelimporturl(String parallelimporturl) {
        this.parallelimporturl = parallelimporturl;
    }

    public String getLabelnolist() {
        return labelnolist;
    }

    public void setLabelnolist(String labelnolist) {
        this.labelnolist = labelnolist;
    }

    public String getReviewdisp() {
        return reviewdisp;
    }

    public void setReviewdisp(String reviewdisp) {
        this.reviewdisp = reviewdisp;
    }

    public String getShippolicyno() {
        return shippolicyno;
    }

    public void setShippolicyno(String shippolicyno) {
        this.shippolicyno = shippolicyno;
    }

    public String getFreedelivery() {
        return freedelivery;
    }

    public void setFreedelivery(String freedelivery) {
        this.freedelivery = freedelivery;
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

    public String getBrandnm() {
        return brandnm;
    }

    public void setBrandnm(String brandnm) {
        this.brandnm = brandnm;
    }

    public String getMakernm() {
        return makernm;
    }

    public void setMakernm(String makernm) {
        this.makernm = makernm;
    }
}
