package com.qualevex.mlink.yellim.shop.dao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Bound by JAXB under the root element shopoptprodin. With FIELD access every non-static,
 * non-transient field is mapped under its own name, so renaming a field renames its XML element;
 * the getters and setters below play no part in binding.
 */
@XmlRootElement(name = "shopoptprodin")
@XmlAccessorType(XmlAccessType.FIELD)
public class ShopProductOptionDto {
    
    /**
     * 일련번호
     */
    private int sendseq;
    
    /**
     * 연관번호
     */
    private int skuseq;
    
    /**
     * 회사번호
     */
    private int compno;
    
    /**
     * 쇼핑몰상품번호
     */
    private String shopprodno;
    
    /**
     * 쇼핑몰 SKU
     */
    private String shopprodsku;
    
    /**
     * 쇼핑몰 SKU명
     */
    private String shopprodsku_nm;
    
    /**
     * 상품일련번호
     */
    private int prodseq;
    
    /**
     * 옵션상품코드
     */
    private String optprodcd;
    
    /**
     * 옵션상품명
     */
    private String optprodnm;
    
    /**
     * 옵션상품규격
     */
    private String optspecdes;
    
    /**
     * 옵션1
     */
    private int optea;
    
    /**
     * 옵션2 
     */
    private String optsale;
    
    /**
     * 옵션3
     */
    private String optsaleout;
    
    /**
     * 사용안함
     */
    private String optnotuse;
    
    /**
     * 안전재고
     */
    private String optsafestock;
    
    /**
     * 수직재고
     */
    private String optvertstock;
    
    /**
     * 추가금액(상품)
     */
    private int optaddamt;
    
    /**
     * 삭제여부
     */
    private String optdelyn;
    
    /**
     * 바코드
     */
    private String barcode;

    /**
     * 등록일자
     */
    private String insertdt;
    
    /**
     *  등록자아이디
     */
    private String insertid;
    
    /**
     * 수정일자
     */
    private String modifydt;
    
    /**
     * 수정자아이디
     */
    private String modifyid;
    
    /**
     * prodcd, limit_price and row bind like the fields above, as elements named exactly prodcd,
     * limit_price and row, underscore included.
     */
    private String prodcd;
    
    /**
     * Held as text, not a number, so a reader must parse it and decide what to do with null or
     * non-numeric content.
     */
    private String limit_price;
    
    private String row;

    /**
     * The int fields read 0 when their element is absent, so 0 cannot be told apart from a missing
     * value; String fields stay null in that case.
     */
    public int getSendseq() {
        return sendseq;
    }

    public void setSendseq(int sendseq) {
        this.sendseq = sendseq;
    }

    public int getSkuseq() {
        return skuseq;
    }

    public void setSkuseq(int skuseq) {
        this.skuseq = skuseq;
    }

    public int getCompno() {
        return compno;
    }

    public void setCompno(int compno) {
        this.compno = compno;
    }

    public String getShopprodno() {
        return shopprodno;
    }

    public void setShopprodno(String shopprodno) {
        this.shopprodno = shopprodno;
    }

    public String getShopprodsku() {
        return shopprodsku;
    }

    public void setShopprodsku(String shopprodsku) {
        this.shopprodsku = shopprodsku;
    }

    public String getShopprodsku_nm() {
        return shopprodsku_nm;
    }

    public void setShopprodsku_nm(String shopprodsku_nm) {
        this.shopprodsku_nm = shopprodsku_nm;
    }

    public int getProdseq() {
        return prodseq;
    }

    public void setProdseq(int prodseq) {
        this.prodseq = prodseq;
    }

    public String getOptprodcd() {
        return optprodcd;
    }

    public void setOptprodcd(String optprodcd) {
        this.optprodcd = optprodcd;
    }

    public String getOptprodnm() {
        return optprodnm;
    }

    public void setOptprodnm(String optprodnm) {
        this.optprodnm = optprodnm;
    }

    public String getOptspecdes() {
        return optspecdes;
    }

    public void setOptspecdes(String optspecdes) {
        this.optspecdes = optspecdes;
    }

    public int getOptea() {
        return optea;
    }

    public void setOptea(int optea) {
        this.optea = optea;
    }

    public String getOptsale() {
        return optsale;
    }

    public void setOptsale(String optsale) {
        this.optsale = optsale;
    }

    public String getOptsaleout() {
        return optsaleout;
    }

    public void setOptsaleout(String optsaleout) {
        this.optsaleout = optsaleout;
    }

    public String getOptnotuse() {
        return optnotuse;
    }

    public void setOptnotuse(String optnotuse) {
        this.optnotuse = optnotuse;
    }

    public String getOptsafestock() {
        return optsafestock;
    }

    public void setOptsafestock(String optsafestock) {
        this.optsafestock = optsafestock;
    }

    public String getOptvertstock() {
        return optvertstock;
    }

    public void setOptvertstock(String optvertstock) {
        this.optvertstock = optvertstock;
    }

    /**
     * optaddamt is an int, so an amount with a fractional part cannot be carried here.
     */
    public int getOptaddamt() {
        return optaddamt;
    }

    public void setOptaddamt(int optaddamt) {
        this.optaddamt = optaddamt;
    }

    public String getOptdelyn() {
        return optdelyn;
    }

    public void setOptdelyn(String optdelyn) {
        this.optdelyn = optdelyn;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getInsertdt() {
        return insertdt;
    }

    public void setInsertdt(String insertdt) {
        this.insertdt = insertdt;
    }

    public String getInsertid() {
        return insertid;
    }

    public void setInsertid(String insertid) {
        this.insertid = insertid;
    }

    public String getModifydt() {
        return modifydt;
    }

    public void setModifydt(String modifydt) {
        this.modifydt = modifydt;
    }

    public String getModifyid() {
        return modifyid;
    }

    public void setModifyid(String modifyid) {
        this.modifyid = modifyid;
    }

    public String getProdcd() {
        return prodcd;
    }

    public void setProdcd(String prodcd) {
        this.prodcd = prodcd;
    }

    public String getLimit_price() {
        return limit_price;
    }

    public void setLimit_price(String limit_price) {
        this.limit_price = limit_price;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }
}
