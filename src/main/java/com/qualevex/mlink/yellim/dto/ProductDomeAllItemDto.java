package com.qualevex.mlink.yellim.dto;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Item record that is copied between shops. clone is shallow apart from child, while the copy
 * constructor rebuilds category and gosi fields by re-parsing their JSON text.
 */
public class ProductDomeAllItemDto implements Cloneable {
    private int id;
    private String userid; // 쇼핑몰 아이디 보관
    private String dome_code; // 도매사 코드
    private String icode;
    private String iname;
    private String cid;
    private String es_code;
    private String shop_cid_info; // 쇼핑몰 카테고리 코드
    private String cate_fullname; // 쇼핑몰 풀네임 코드
    private String icountry;
    private String cate_dept;
    private String maker;
    private String brand;
    private String tax;
    private String vender_code;
    private String delivery_type;
    private int delivery_amount;
    private String r_delivery_amount;
    private String delivery_qty;
    private String search;
    private String keyword;
    private Integer price;
    private Integer price_consumer;
    private String islimit;
    private Integer limit_price;
    private String content;
    private String img;
    private String select_option;
    private String text_option;
    private String option_use;
    private String notice;
    private String itype;
    private String status;
    private String adult;
    private String reg_datetime;
    private String up_datetime;
    private String isreturn;
    private String cert_type;
    private String cert;
    private String cert_no;
    private String gosi_code;
    private String gosi_info;
    private String is_overseas;
    private String is_h_food;
    private String is_medical;

    private String gosi1;
    private String gosi2;
    private String gosi3;
    private String gosi4;
    private String gosi5;
    private String gosi6;
    private String gosi7;
    private String gosi8;
    private String gosi9;
    private String gosi10;
    private String gosi11;
    private String gosi12;
    private String gosi13;
    private String gosi14;
    private String gosi15;
    private String gosi16;
    private String gosi17;
    private String gosi18;
    private String gosi19;
    private String gosi20;
    private String gosi21;
    private String gosi22;
    private String gosi23;
    private String gosi24;
    private String gosi25;
    private String gosi26;
    private String gosi27;
    private String gosi28;
    private String gosi29;
    private String pa_interpark;
    private String pa_storefarm;
    private String es;
    private String es_auction;
    private String es_gmarket;
    private String es_11st;
    private String es_interpark;
    private String es_storefarm;
    private String edit_log;
    private String es_tmon;
    private String es_wemarket;
    private String es_kakao;
    private String es_ssg;
    private String es_lotteon;
    private String es_melchi;
    private String es_seventytwo;
    private String es_godomall;
    private String pa_gmarket;
    private String pa_11st;
    private String esm_auction;
    private String esm_gmarket;
    private String es_coupang;
    private String pa_auction;
    private String categ_nm;
    private String class_cd3;
    /**
     * Defaults to false. It is not copied by the copy constructor.
     */
    private boolean isModifyMode = false; // 수정모드 여부, 기본값 false

    private boolean isOptionModify = false; // 옵션 수정 여부
    private String update_vender_code;
    private String update_status;

    private String rowno;
    private String url;

    /**
     * Like the other UI state flags, this is not copied by the copy constructor.
     */
    public boolean isSelect_checkBox() {
        return select_checkBox;
    }

    public void setSelect_checkBox(boolean select_checkBox) {
        this.select_checkBox = select_checkBox;
    }

    private boolean select_checkBox;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRowno() {
        return rowno;
    }

    public void setRowno(String rowno) {
        this.rowno = rowno;
    }

    public String getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }

    public String getUpdate_vender_code() {
        return update_vender_code;
    }

    public void setUpdate_vender_code(String update_vender_code) {
        this.update_vender_code = update_vender_code;
    }

    public boolean isOptionModify() {
        return isOptionModify;
    }

    public void setOptionModify(boolean isOptionModify) {
        this.isOptionModify = isOptionModify;


    }

    public boolean isModifyMode() {
        return isModifyMode;
    }

    public void setModifyMode(boolean isModifyMode) {
        this.isModifyMode = isModifyMode;
    }

    public String getCateg_nm() {
        return categ_nm;
    }

    public void setCateg_nm(String categ_nm) {
        this.categ_nm = categ_nm;
    }

    public String getClass_cd3() {
        return class_cd3;
    }

    public void setClass_cd3(String class_cd3) {
        this.class_cd3 = class_cd3;
    }

    public String getGosi1() {
        return gosi1;
    }

    public void setGosi1(String gosi1) {
        this.gosi1 = gosi1;
    }

    public String getGosi2() {
        return gosi2;
    }

    public void setGosi2(String gosi2) {
        this.gosi2 = gosi2;
    }

    public String getGosi3() {
        return gosi3;
    }

    public void setGosi3(String gosi3) {
        this.gosi3 = gosi3;
    }

    public String getGosi4() {
        return gosi4;
    }

    public void setGosi4(String gosi4) {
        this.gosi4 = gosi4;
    }

    public String getGosi5() {
        return gosi5;
    }

    public void setGosi5(String gosi5) {
        this.gosi5 = gosi5;
    }

    public String getGosi6() {
        return gosi6;
    }

    public void setGosi6(String gosi6) {
        this.gosi6 = gosi6;
    }

    public String getGosi7() {
        return gosi7;
    }

    public void setGosi7(String gosi7) {
        this.gosi7 = gosi7;
    }

    public String getGosi8() {
        return gosi8;
    }

    public void setGosi8(String gosi8) {
        this.gosi8 = gosi8;
    }

    public String getGosi9() {
        return gosi9;
    }

    public void setGosi9(String gosi9) {
        this.gosi9 = gosi9;
    }

    public String getGosi10() {
        return gosi10;
    }

    public void setGosi10(String gosi10) {
        this.gosi10 = gosi10;
    }

    public String getGosi11() {
        return gosi11;
    }

    public void setGosi11(String gosi11) {
        this.gosi11 = gosi11;
    }

    public String getGosi12() {
        return gosi12;
    }

    public void setGosi12(String gosi12) {
        this.gosi12 = gosi12;
    }

    public String getGosi13() {
        return gosi13;
    }

    public void setGosi13(String gosi13) {
        this.gosi13 = gosi13;
    }

    public String getGosi14() {
        return gosi14;
    }

    public void setGosi14(String gosi14) {
        this.gosi14 = gosi14;
    }

    public String getGosi15() {
        return gosi15;
    }

    public void setGosi15(String gosi15) {
        this.gosi15 = gosi15;
    }

    public String getGosi16() {
        return gosi16;
    }

    public void setGosi16(String gosi16) {
        this.gosi16 = gosi16;
    }

    public String getGosi17() {
        return gosi17;
    }

    public void setGosi17(String gosi17) {
        this.gosi17 = gosi17;
    }

    public String getGosi18() {
        return gosi18;
    }

    public void setGosi18(String gosi18) {
        this.gosi18 = gosi18;
    }

    public String getGosi19() {
        return gosi19;
    }

    public void setGosi19(String gosi19) {
        this.gosi19 = gosi19;
    }

    public String getGosi20() {
        return gosi20;
    }

    public void setGosi20(String gosi20) {
        this.gosi20 = gosi20;
    }

    public String getGosi21() {
        return gosi21;
    }

    public void setGosi21(String gosi21) {
        this.gosi21 = gosi21;
    }

    public String getGosi22() {
        return gosi22;
    }

    public void setGosi22(String gosi22) {
        this.gosi22 = gosi22;
    }

    public String getGosi23() {
        return gosi23;
    }

    public void setGosi23(String gosi23) {
        this.gosi23 = gosi23;
    }

    public String getGosi24() {
        return gosi24;
    }

    public void setGosi24(String gosi24) {
        this.gosi24 = gosi24;
    }

    public String getGosi25() {
        return gosi25;
    }

    public void setGosi25(String gosi25) {
        this.gosi25 = gosi25;
    }

    public String getGosi26() {
        return gosi26;
    }

    public void setGosi26(String gosi26) {
        this.gosi26 = gosi26;
    }

    public String getGosi27() {
        return gosi27;
    }

    public void setGosi27(String gosi27) {
        this.gosi27 = gosi27;
    }

    public String getGosi28() {
        return gosi28;
    }

    public void setGosi28(String gosi28) {
        this.gosi28 = gosi28;
    }

    public String getGosi29() {
        return gosi29;
    }

    public void setGosi29(String gosi29) {
        this.gosi29 = gosi29;
    }

    public String getPa_interpark() {
        return pa_interpark;
    }

    public void setPa_interpark(String pa_interpark) {
        this.pa_interpark = pa_interpark;
    }

    public String getPa_storefarm() {
        return pa_storefarm;
    }

    public void setPa_storefarm(String pa_storefarm) {
        this.pa_storefarm = pa_storefarm;
    }

    public String getEs() {
        return es;
    }

    public void setEs(String es) {
        this.es = es;
    }

    public String getEs_auction() {
        return es_auction;
    }

    public void setEs_auction(String es_auction) {
        this.es_auction = es_auction;
    }

    public String getEs_gmarket() {
        return es_gmarket;
    }

    public void setEs_gmarket(String es_gmarket) {
        this.es_gmarket = es_gmarket;
    }

    public String getEs_11st() {
        return es_11st;
    }

    public void setEs_11st(String es_11st) {
        this.es_11st = es_11st;
    }

    public String getEs_interpark() {
        return es_interpark;
    }

    public void setEs_interpark(String es_interpark) {
        this.es_interpark = es_interpark;
    }

    public String getEs_storefarm() {
        return es_storefarm;
    }

    public void setEs_storefarm(String es_storefarm) {
        this.es_storefarm = es_storefarm;
    }

    public String getEdit_log() {
        return edit_log;
    }

    public void setEdit_log(String edit_log) {
        this.edit_log = edit_log;
    }

    public String getEs_tmon() {
        return es_tmon;
    }

    public void setEs_tmon(String es_tmon) {
        this.es_tmon = es_tmon;
    }

    public String getEs_wemarket() {
        return es_wemarket;
    }

    public void setEs_wemarket(String es_wemarket) {
        this.es_wemarket = es_wemarket;
    }

    public String getEs_kakao() {
        return es_kakao;
    }

    public void setEs_kakao(String es_kakao) {
        this.es_kakao = es_kakao;
    }

    public String getEs_ssg() {
        return es_ssg;
    }

    public void setEs_ssg(String es_ssg) {
        this.es_ssg = es_ssg;
    }

    public String getEs_lotteon() {
        return es_lotteon;
    }

    public void setEs_lotteon(String es_lotteon) {
        this.es_lotteon = es_lotteon;
    }

    public String getEs_melchi() {
        return es_melchi;
    }

    public void setEs_melchi(String es_melchi) {
        this.es_melchi = es_melchi;
    }

    public String getEs_seventytwo() {
        return es_seventytwo;
    }

    public void setEs_seventytwo(String es_seventytwo) {
        this.es_seventytwo = es_seventytwo;
    }

    public String getEs_godomall() {
        return es_godomall;
    }

    public void setEs_godomall(String es_godomall) {
        this.es_godomall = es_godomall;
    }

    public String getPa_gmarket() {
        return pa_gmarket;
    }

    public void setPa_gmarket(String pa_gmarket) {
        this.pa_gmarket = pa_gmarket;
    }

    public String getPa_11st() {
        return pa_11st;
    }

    public void setPa_11st(String pa_11st) {
        this.pa_11st = pa_11st;
    }

    public String getEsm_auction() {
        return esm_auction;
    }

    public void setEsm_auction(String esm_auction) {
        this.esm_auction = esm_auction;
    }

    public String getEsm_gmarket() {
        return esm_gmarket;
    }

    public void setEsm_gmarket(String esm_gmarket) {
        this.esm_gmarket = esm_gmarket;
    }

    public String getEs_coupang() {
        return es_coupang;
    }

    public void setEs_coupang(String es_coupang) {
        this.es_coupang = es_coupang;
    }

    public String getPa_auction() {
        return pa_auction;
    }

    public void setPa_auction(String pa_auction) {
        this.pa_auction = pa_auction;
    }

    /**
     * There are two overloads. The Integer one below unboxes into an int field, so passing null to
     * it throws a NullPointerException.
     */
    public void setDelivery_amount(int delivery_amount) {
        this.delivery_amount = delivery_amount;
    }

    public String getR_delivery_amount() {
        return r_delivery_amount;
    }

    public void setR_delivery_amount(String r_delivery_amount) {
        this.r_delivery_amount = r_delivery_amount;
    }

    public String getIs_overseas() {
        return is_overseas;
    }

    public void setIs_overseas(String is_overseas) {
        this.is_overseas = is_overseas;
    }

    public String getIcode() {
        return icode;
    }

    public void setIcode(String icode) {
        this.icode = icode;
    }

    public String getIname() {
        return iname;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getEs_code() {
        return es_code;
    }

    public void setEs_code(String es_code) {
        this.es_code = es_code;
    }

    public String getShop_cid_info() {
        return shop_cid_info;
    }

    public void setShop_cid_info(String shop_cid_info) {
        this.shop_cid_info = shop_cid_info;
    }

    public String getCate_fullname() {
        return cate_fullname;
    }

    public void setCate_fullname(String cate_fullname) {
        this.cate_fullname = cate_fullname;
    }

    public String getIcountry() {
        return icountry;
    }

    public void setIcountry(String icountry) {
        this.icountry = icountry;
    }

    public String getCate_dept() {
        return cate_dept;
    }

    public void setCate_dept(String cate_dept) {
        this.cate_dept = cate_dept;
    }

    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getVender_code() {
        return vender_code;
    }

    public void setVender_code(String vender_code) {
        this.vender_code = vender_code;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;

    }

    /**
     * Always non-null, because it boxes the primitive field.
     */
    public Integer getDelivery_amount() {
        return delivery_amount;
    }

    public void setDelivery_amount(Integer delivery_amount) {
        this.delivery_amount = delivery_amount;
    }

    public String getDelivery_qty() {
        return delivery_qty;
    }

    public void setDelivery_qty(String delivery_qty) {
        this.delivery_qty = delivery_qty;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getPrice_consumer() {
        return price_consumer;
    }

    public void setPrice_consumer(Integer price_consumer) {
        this.price_consumer = price_consumer;
    }

    public String getIslimit() {
        return islimit;
    }

    public void setIslimit(String islimit) {
        this.islimit = islimit;
    }

    public Integer getLimit_price() {
        return limit_price;
    }

    public void setLimit_price(Integer limit_price) {
        this.limit_price = limit_price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSelect_option() {
        return select_option;
    }

    public void setSelect_option(String select_option) {
        this.select_option = select_option;
    }

    public String getText_option() {
        return text_option;
    }

    public void setText_option(String text_option) {
        this.text_option = text_option;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getItype() {
        return itype;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdult() {
        return adult;
    }

    public void setAdult(String adult) {
        this.adult = adult;
    }

    public String getReg_datetime() {
        return reg_datetime;
    }

    public void setReg_datetime(String reg_datetime) {
        this.reg_datetime = reg_datetime;
    }

    public String getUp_datetime() {
        return up_datetime;
    }

    public void setUp_datetime(String up_datetime) {
        this.up_datetime = up_datetime;
    }

    public String getIsreturn() {
        return isreturn;
    }

    public void setIsreturn(String isreturn) {
        this.isreturn = isreturn;
    }

    public String getCert_type() {
        return cert_type;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getCert_no() {
        return cert_no;
    }

    public void setCert_no(String cert_no) {
        this.cert_no = cert_no;
    }

    public String getGosi_code() {
        return gosi_code;
    }

    public void setGosi_code(String gosi_code) {
        this.gosi_code = gosi_code;
    }

    public String getGosi_info() {
        return gosi_info;
    }

    public void setGosi_info(String gosi_info) {
        this.gosi_info = gosi_info;
    }

    public String getIs_h_food() {
        return is_h_food;
    }

    public void setIs_h_food(String is_h_food) {
        this.is_h_food = is_h_food;
    }

    public String getIs_medical() {
        return is_medical;
    }

    public void setIs_medical(String is_medical) {
        this.is_medical = is_medical;
    }

    public String getDome_code() {
        return dome_code;
    }

    public void setDome_code(String dome_code) {
        this.dome_code = dome_code;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOption_use() {
        return option_use;
    }

    public void setOption_use(String option_use) {
        this.option_use = option_use;
    }

    /**
     * Fills gosi1 to gosi29 from one JSON object keyed "gosi1" to "gosi29". This is the only place
     * the fields are set as a group.
     */
    public void setGosi(String gosi) {
        // 고시정보 JSON을 파싱하며, 값이 "null" 문자열이면 빈 문자열로 처리
        JsonParser parser = new JsonParser();

        try {

            // A null or empty input takes the else branch, where all 29 fields get the same fixed
            // placeholder text. A parsed object with a missing key gives "" instead, so absent
            // JSON and absent keys are treated differently.
            if (gosi != null && !gosi.equals("")) {
                // This throws, and is caught below, when the text is not valid JSON or its top
                // level is not an object. In that case no gosi field changes.
                JsonObject obj = (JsonObject) parser.parse(gosi);
                // 값이 JSON null 인 키는 없는 키와 같이 빈 문자열로 처리
                for (Map.Entry<String, JsonElement> entry : new ArrayList<>(obj.entrySet())) {
                    if (entry.getValue().isJsonNull()) obj.remove(entry.getKey());
                }

                // A key that is missing, or whose value is the literal text "null", becomes "".
                // Any other value is read with getAsString, which throws for arrays and objects.
                this.gosi1 = obj.get("gosi1") == null ? "" : obj.get("gosi1").getAsString().equals("null") ? "" : obj.get("gosi1").getAsString();
                // Fields are filled in text order of their keys (1, 10, 11 … 19, 2, 20 …). If a
                // value throws part way through, the fields already assigned keep their new values
                // and the rest keep their old ones.
                this.gosi10 = obj.get("gosi10") == null ? "" : obj.get("gosi10").getAsString().equals("null") ? "" : obj.get("gosi10").getAsString();
                this.gosi11 = obj.get("gosi11") == null ? "" : obj.get("gosi11").getAsString().equals("null") ? "" : obj.get("gosi11").getAsString();
                this.gosi12 = obj.get("gosi12") == null ? "" : obj.get("gosi12").getAsString().equals("null") ? "" : obj.get("gosi12").getAsString();
                this.gosi13 = obj.get("gosi13") == null ? "" : obj.get("gosi13").getAsString().equals("null") ? "" : obj.get("gosi13").getAsString();
                this.gosi14 = obj.get("gosi14") == null ? "" : obj.get("gosi14").getAsString().equals("null") ? "" : obj.get("gosi14").getAsString();
                this.gosi15 = obj.get("gosi15") == null ? "" : obj.get("gosi15").getAsString().equals("null") ? "" : obj.get("gosi15").getAsString();
                this.gosi16 = obj.get("gosi16") == null ? "" : obj.get("gosi16").getAsString().equals("null") ? "" : obj.get("gosi16").getAsString();
                this.gosi17 = obj.get("gosi17") == null ? "" : obj.get("gosi17").getAsString().equals("null") ? "" : obj.get("gosi17").getAsString();
                this.gosi18 = obj.get("gosi18") == null ? "" : obj.get("gosi18").getAsString().equals("null") ? "" : obj.get("gosi18").getAsString();
                this.gosi19 = obj.get("gosi19") == null ? "" : obj.get("gosi19").getAsString().equals("null") ? "" : obj.get("gosi19").getAsString();
                this.gosi2 = obj.get("gosi2") == null ? "" : obj.get("gosi2").getAsString().equals("null") ? "" : obj.get("gosi2").getAsString();
                this.gosi20 = obj.get("gosi20") == null ? "" : obj.get("gosi20").getAsString().equals("null") ? "" : obj.get("gosi20").getAsString();
                this.gosi21 = obj.get("gosi21") == null ? "" : obj.get("gosi21").getAsString().equals("null") ? "" : obj.get("gosi21").getAsString();
                this.gosi22 = obj.get("gosi22") == null ? "" : obj.get("gosi22").getAsString().equals("null") ? "" : obj.get("gosi22").getAsString();
                this.gosi23 = obj.get("gosi23") == null ? "" : obj.get("gosi23").getAsString().equals("null") ? "" : obj.get("gosi23").getAsString();
                this.gosi24 = obj.get("gosi24") == null ? "" : obj.get("gosi24").getAsString().equals("null") ? "" : obj.get("gosi24").getAsString();
                this.gosi25 = obj.get("gosi25") == null ? "" : obj.get("gosi25").getAsString().equals("null") ? "" : obj.get("gosi25").getAsString();
                this.gosi26 = obj.get("gosi26") == null ? "" : obj.get("gosi26").getAsString().equals("null") ? "" : obj.get("gosi26").getAsString();
                this.gosi27 = obj.get("gosi27") == null ? "" : obj.get("gosi27").getAsString().equals("null") ? "" : obj.get("gosi27").getAsString();
                this.gosi28 = obj.get("gosi28") == null ? "" : obj.get("gosi28").getAsString().equals("null") ? "" : obj.get("gosi28").getAsString();
                this.gosi29 = obj.get("gosi29") == null ? "" : obj.get("gosi29").getAsString().equals("null") ? "" : obj.get("gosi29").getAsString();
                this.gosi3 = obj.get("gosi3") == null ? "" : obj.get("gosi3").getAsString().equals("null") ? "" : obj.get("gosi3").getAsString();
                this.gosi4 = obj.get("gosi4") == null ? "" : obj.get("gosi4").getAsString().equals("null") ? "" : obj.get("gosi4").getAsString();
                this.gosi5 = obj.get("gosi5") == null ? "" : obj.get("gosi5").getAsString().equals("null") ? "" : obj.get("gosi5").getAsString();
                this.gosi6 = obj.get("gosi6") == null ? "" : obj.get("gosi6").getAsString().equals("null") ? "" : obj.get("gosi6").getAsString();
                this.gosi7 = obj.get("gosi7") == null ? "" : obj.get("gosi7").getAsString().equals("null") ? "" : obj.get("gosi7").getAsString();
                this.gosi8 = obj.get("gosi8") == null ? "" : obj.get("gosi8").getAsString().equals("null") ? "" : obj.get("gosi8").getAsString();
                this.gosi9 = obj.get("gosi9") == null ? "" : obj.get("gosi9").getAsString().equals("null") ? "" : obj.get("gosi9").getAsString();
            } else {
                this.gosi1 = "상세페이지참조";
                this.gosi10 = "상세페이지참조";
                this.gosi11 = "상세페이지참조";
                this.gosi12 = "상세페이지참조";
                this.gosi13 = "상세페이지참조";
                this.gosi14 = "상세페이지참조";
                this.gosi15 = "상세페이지참조";
                this.gosi16 = "상세페이지참조";
                this.gosi17 = "상세페이지참조";
                this.gosi18 = "상세페이지참조";
                this.gosi19 = "상세페이지참조";
                this.gosi2 = "상세페이지참조";
                this.gosi20 = "상세페이지참조";
                this.gosi21 = "상세페이지참조";
                this.gosi22 = "상세페이지참조";
                this.gosi23 = "상세페이지참조";
                this.gosi24 = "상세페이지참조";
                this.gosi25 = "상세페이지참조";
                this.gosi26 = "상세페이지참조";
                this.gosi27 = "상세페이지참조";
                this.gosi28 = "상세페이지참조";
                this.gosi29 = "상세페이지참조";
                this.gosi3 = "상세페이지참조";
                this.gosi4 = "상세페이지참조";
                this.gosi5 = "상세페이지참조";
                this.gosi6 = "상세페이지참조";
                this.gosi7 = "상세페이지참조";
                this.gosi8 = "상세페이지참조";
                this.gosi9 = "상세페이지참조";
            }
        } catch (Exception e) {
            // The failure is only logged. The method returns normally, leaving the fields either
            // untouched or partly updated.
            e.printStackTrace();
            YDMAStringUtil.Print("");
        }

    }

    /**
     * Sets the per-shop category fields (es_, pa_ and esm_) from a JSON array of shop/category
     * pairs.
     */
    public void setCategorys(String category) {
        ObjectMapper mapper = new ObjectMapper();

        try {
            // A null argument throws here, but the catch below absorbs it, so every category field
            // keeps its previous value. The copy constructor never passes null, because its "+
            // \"\"" turns a missing value into the text "null". That text then fails to parse and
            // is absorbed the same way.
            if (!category.equals("")) {
                // The JSON must be an array of objects that map onto ShopCateItem. A parse failure
                // jumps to the catch before any field is assigned.
                ShopProductDao.ShopCateItem[] shopCateItems = mapper.readValue(category, ShopProductDao.ShopCateItem[].class);

                for (ShopProductDao.ShopCateItem item : shopCateItems) {
                    // Shop codes not listed below are skipped silently. If the same shop appears
                    // twice, the later entry overwrites the earlier one. A non-empty array only
                    // sets the shops it contains; fields for other shops keep whatever they held
                    // before, and are not cleared as in the empty-string branch.
                    switch (item.getShopcd()) {
                        // Both codes in each grouped case fill the same fields, so either form of
                        // the code gives the same result.
                        case "shop0003":
                        case "shop00031":
                            es_11st = item.getCid();
                            pa_11st = item.getCid();
                            break;

                        case "shop0004":
                            es_interpark = item.getCid();
                            pa_interpark = item.getCid();
                            break;


                        case "shop0068":
                        case "shop00681":
                            es_gmarket = item.getCid();
                            // Unlike the other shops, the "pa_" value for this one is the category
                            // name looked up in the shared cache, not the raw cid.
                            CaffeineCategoryCache caffeineCache = CaffeineCategoryCache.getInstance();
                            String cateName = caffeineCache.getCategoryName("shop0068", item.getCid());
                            pa_gmarket = cateName;
                            esm_gmarket = item.getEsm_gmarket();
                            break;

                        case "shop0067":
                        case "shop00671":
                            es_auction = item.getCid();
                            pa_auction = item.getCid();
                            esm_auction = item.getEsm_auction();
                            break;

                        case "shop0287":
                            es_wemarket = item.getCid();
                            break;

                        case "shop0055":
                            es_storefarm = item.getCid();
                            pa_storefarm = item.getCid();
                            break;
                        case "shop0075":
                            es_coupang = item.getCid();
                            break;
                        case "shop0076":
                            es_tmon = item.getCid();
                            break;
                        case "shop0273":
                            // Appending "" turns a null cid into the text "null" instead of
                            // leaving the field null.
                            es_kakao = item.getCid() + "";
                            break;
                        case "shop0411":
                            es_ssg = item.getCid() + "";
                            break;
                        case "shop0372":
                            es_lotteon = item.getCid();
                            break;
                        case "shop0106":
                            es_melchi = item.getCid();
                            break;
                        case "shop0233":
                            es_seventytwo = item.getCid();
                            break;
                        case "shop0211":
                            es_godomall = item.getCid();
                            break;

                    }
                }


            } else {
                // 카테고리 정보가 없으면 쇼핑몰별 카테고리 값을 모두 비움
                es_auction = "";
                pa_auction = "";
                esm_auction = "";
                es_gmarket = "";
                pa_gmarket = "";
                esm_gmarket = "";
                es_interpark = "";
                pa_interpark = "";
                es_storefarm = "";
                pa_storefarm = "";
                es_11st = "";
                pa_11st = "";
                es_coupang = "";
                es_wemarket = "";
                es_tmon = "";
                es_kakao = "";
                es_ssg = "";
                es_lotteon = "";
                es_melchi = "";
                es_seventytwo = "";
                es_godomall = "";
            }
        } catch (Exception ex) {
            // The exception is only printed. Callers cannot tell a failed parse from a successful
            // one, and fields assigned before the failure keep their new values.
            ex.printStackTrace();
        }

    }

    /**
     * Builds an independent copy of the shown fields. Most String fields go through "+ \"\"", so a
     * null source field becomes the text "null", not null or "". gosi_info is copied as it is, so
     * a null stays null and is read as no notice information, not as the JSON text "null".
     */
    public ProductDomeAllItemDto(ProductDomeAllItemDto dto) {

        userid = dto.getUserid() + "";
        dome_code = dto.getDome_code() + "";
        icode = dto.getIcode() + "";
        iname = dto.getIname() + "";
        // cid is taken from the source es_code, not from its cid. categ_nm, class_cd3 and es below
        // are also derived from source fields rather than copied one to one.
        cid = dto.getEs_code() + "";
        es_code = dto.getEs_code() + "";
        shop_cid_info = dto.getShop_cid_info() + "";
        // The category fields are rebuilt by re-parsing shop_cid_info rather than copied from the
        // source. Any per-shop value the source set directly, without this JSON, is lost.
        setCategorys(dto.getShop_cid_info() + "");

        cate_fullname = dto.getCate_fullname() + "";
        // The getter boxes an int, so this value can never be null here.
        delivery_amount = dto.getDelivery_amount();
        keyword = dto.getKeyword() + "";
        price = dto.getPrice();
        content = dto.getContent() + "";
        img = dto.getImg() + "";
        // Select and text options are the only ones that map both null and the text "null" to "".
        // Every other field would keep "null".
        select_option = dto.getSelect_option() == null ? "" : dto.getSelect_option().equals("null") ? "" : dto.getSelect_option() + "";
        status = dto.getStatus() + "";
        reg_datetime = dto.getReg_datetime() + "";
        up_datetime = dto.getUp_datetime() + "";
        gosi_code = dto.getGosi_code() + "";
        gosi_info = dto.getGosi_info();
        // The raw value is passed, without "+ \"\"", so a null gosi_info here gives the
        // placeholder text in all 29 fields, not parse errors.
        setGosi(dto.getGosi_info());
        adult = dto.getAdult() + "";
        brand = dto.getBrand() + "";
        cert = dto.getCert() + "";
        cert_no = dto.getCert_no() + "";
        cert_type = dto.getCert_type() + "";
        // Copied without "+ \"\"", so null stays null, as for update_vender_code, update_status
        // and url below.
        delivery_qty = dto.getDelivery_qty();
        delivery_type = dto.getDelivery_type() + "";
        // Normalised through convertToInt and then back to text, so the copy holds a number string
        // rather than the source's raw text.
        r_delivery_amount = String.valueOf(YDMAStringUtil.convertToInt("" + dto.getR_delivery_amount()));
        search = dto.getSearch() + "";
        icountry = dto.getIcountry() + "";
        islimit = dto.getIslimit() + "";
        isreturn = dto.getIsreturn() + "";
        itype = dto.getItype() + "";
        limit_price = dto.getLimit_price();
        maker = dto.getMaker() + "";
        notice = dto.getNotice() + "";
        // Repeats the assignment made a few lines above with the same value.
        price = dto.getPrice();
        price_consumer = dto.getPrice_consumer();
        tax = dto.getTax() + "";
        text_option = dto.getText_option() == null ? "" : dto.getText_option().equals("null") ? "" : dto.getText_option() + "";
        vender_code = dto.getVender_code() + "";
        is_overseas = dto.getIs_overseas() + "";

        categ_nm = dto.getCate_fullname() + "";
        class_cd3 = dto.getEs_code() + "";

        es = dto.getEs_code() + "";

        update_vender_code = dto.getUpdate_vender_code();
        update_status = dto.getUpdate_status();

        id = dto.getId();
        url = dto.getUrl();
        // isModifyMode, isOptionModify, select_checkBox, rowno, edit_log and the child list are
        // not copied. The copy gets the field defaults and a fresh empty child list.
        img_text_detected = dto.getImg_text_detected();
    }

    // 생성자
    public ProductDomeAllItemDto() {
        // Fields not assigned in this constructor stay null. Examples are gosi_info, es_godomall,
        // pa_ fields not listed, update_vender_code, update_status and rowno.
        userid = "";        // 쇼핑몰 아이디 보관
        dome_code = "";    // 도매사 코드
        icode = "";
        iname = "";
        cid = "";
        es_code = "";
        shop_cid_info = "";
        cate_fullname = "";
        delivery_amount = 0;
        keyword = "";
        // The Integer price fields start at 0, not null, so String.valueOf in toProductItemDto
        // yields "0" for a default object.
        price = 0;
        content = "";
        img = "";
        select_option = "";
        status = "";
        reg_datetime = "";
        up_datetime = "";
        gosi_code = "";
        adult = "";
        brand = "";
        cert = "";
        cert_no = "";
        cert_type = "";
        delivery_qty = "";
        delivery_type = "";
        r_delivery_amount = "";
        search = "";
        icountry = "";
        islimit = "";
        isreturn = "";
        itype = "";
        limit_price = 0;
        maker = "";
        notice = "";
        price_consumer = 0;
        tax = "";
        text_option = "";
        vender_code = "";
        is_overseas = "";
        es_coupang = "";

        gosi1 = "";
        gosi10 = "";
        gosi11 = "";
        gosi12 = "";
        gosi13 = "";
        gosi14 = "";
        gosi15 = "";
        gosi16 = "";
        gosi17 = "";
        gosi18 = "";
        gosi19 = "";
        gosi2 = "";
        gosi20 = "";
        gosi21 = "";
        gosi22 = "";
        gosi23 = "";
        gosi24 = "";
        gosi25 = "";
        gosi26 = "";
        gosi27 = "";
        gosi28 = "";
        gosi29 = "";
        gosi3 = "";
        gosi4 = "";
        gosi5 = "";
        gosi6 = "";
        gosi7 = "";
        gosi8 = "";
        gosi9 = "";
        pa_auction = "";
        pa_gmarket = "";
        pa_11st = "";
        pa_interpark = "";
        pa_storefarm = "";
        es = "";
        es_auction = "";
        es_gmarket = "";
        es_11st = "";
        es_interpark = "";
        es_storefarm = "";
        edit_log = "";
        esm_auction = "";
        esm_gmarket = "";
        es_wemarket = "";
        es_tmon = "";
        es_kakao = "";
        es_ssg = "";
        es_lotteon = "";
        es_melchi = "";
        es_seventytwo = "";
        categ_nm = "";
        class_cd3 = "";

        id = 0;
        url = "";
        img_text_detected = "";
    }

    @Override
    public ProductDomeAllItemDto clone() throws CloneNotSupportedException {
        ProductDomeAllItemDto ret_dto = null;
        // super.clone copies every field by reference, including the child list.
        ret_dto = (ProductDomeAllItemDto) super.clone(); // shallow copy
        // Replacing the list keeps changes to the clone's children from reaching the original. The
        // clone starts with no children at all; the original's children are not carried over.
        ret_dto.setChild(new ArrayList<ProductDomeAllItemDto>());   // child 목록은 원본과 공유하지 않도록 새로 만든다

        return ret_dto;

    }

    public void setChild(List<ProductDomeAllItemDto> child) {
        this.child = child;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg_text_detected() {
        return img_text_detected;
    }

    public void setImg_text_detected(String img_text_detected) {
        this.img_text_detected = img_text_detected;
    }

    /*
     * 이미지 인식 내용을 보관하는 데이터
     */
    private String img_text_detected;

    /**
     * Initialised here so that both constructors start with a non-null, unshared list.
     */
    public List<ProductDomeAllItemDto> child = new ArrayList<ProductDomeAllItemDto>();

    /**
     * Maps this object onto the shop-side item type. Only part of the fields are carried over:
     * es_seventytwo, es_godomall, the pa_ fields and the flags are not passed on.
     */
    public ProductItemDto toProductItemDto() {
        ProductItemDto productItemDto = new ProductItemDto();

        productItemDto.setIcode(getIcode());
        productItemDto.setVender_code(getVender_code());
        productItemDto.setIname(getIname());
        // String.valueOf on a null Integer gives the text "null". Objects from the default
        // constructor start these prices at 0.
        productItemDto.setPrice(String.valueOf(getPrice()));
        productItemDto.setPrice_consumer(String.valueOf(getPrice_consumer()));
        productItemDto.setLimit_price(String.valueOf(getLimit_price()));
        productItemDto.setIslimit(getIslimit());
        productItemDto.setContent(getContent());
        productItemDto.setKeyword(getKeyword());
        productItemDto.setSearch(getSearch());
        // The same cid goes into both setCid and setShopCid below.
        productItemDto.setCid(getCid());
        productItemDto.setMaker(getMaker());
        productItemDto.setIcountry(getIcountry());
        productItemDto.setStatus(getStatus());
        productItemDto.setDelivery_amount(String.valueOf(getDelivery_amount()));
        productItemDto.setDelivery_type(getDelivery_type());
        productItemDto.setDelivery_qty(getDelivery_qty());
        productItemDto.setR_delivery_amount(getR_delivery_amount());
        productItemDto.setSelect_option(getSelect_option());
        productItemDto.setText_option(getText_option());
        // The single img value is wrapped in a one-element array. It is not split into several
        // images.
        productItemDto.setImg(new String[]{getImg()});
        productItemDto.setCert(getCert());
        productItemDto.setCert_no(getCert_no());
        productItemDto.setCert_type(getCert_type());
        productItemDto.setGosi_code(getGosi_code());
        productItemDto.setTax(getTax());
        productItemDto.setGosi1(getGosi1());
        productItemDto.setGosi2(getGosi2());
        productItemDto.setGosi3(getGosi3());
        productItemDto.setGosi4(getGosi4());
        productItemDto.setGosi5(getGosi5());
        productItemDto.setGosi6(getGosi6());
        productItemDto.setGosi7(getGosi7());
        productItemDto.setGosi8(getGosi8());
        productItemDto.setGosi9(getGosi9());
        productItemDto.setGosi10(getGosi10());
        productItemDto.setGosi11(getGosi11());
        productItemDto.setGosi12(getGosi12());
        productItemDto.setGosi13(getGosi13());
        productItemDto.setGosi14(getGosi14());
        productItemDto.setGosi15(getGosi15());
        productItemDto.setGosi16(getGosi16());
        productItemDto.setGosi17(getGosi17());
        productItemDto.setGosi18(getGosi18());
        productItemDto.setGosi19(getGosi19());
        productItemDto.setGosi20(getGosi20());
        productItemDto.setGosi21(getGosi21());
        productItemDto.setGosi22(getGosi22());
        productItemDto.setGosi23(getGosi23());
        productItemDto.setGosi24(getGosi24());
        productItemDto.setGosi25(getGosi25());
        productItemDto.setGosi26(getGosi26());
        productItemDto.setGosi27(getGosi27());
        productItemDto.setGosi28(getGosi28());
        productItemDto.setGosi29(getGosi29());
        productItemDto.setDome_code(getDome_code());
        productItemDto.setShop_cid_info(getShop_cid_info());
        productItemDto.setShopCid(getCid());
        productItemDto.setEs_coupang(getEs_coupang());
        productItemDto.setEs_auction(getEs_auction());
        productItemDto.setEsm_auction(getEsm_auction());
        productItemDto.setEs_gmarket(getEs_gmarket());
        productItemDto.setEsm_gmarket(getEsm_gmarket());
        productItemDto.setEs_11st(getEs_11st());
        productItemDto.setEs_interpark(getEs_interpark());
        productItemDto.setEs_storefarm(getEs_storefarm());
        productItemDto.setEs_wemarket(getEs_wemarket());
        productItemDto.setEs_kakao(getEs_kakao());
        productItemDto.setEs_tmon(getEs_tmon());
        productItemDto.setEs_ssg(getEs_ssg());
        productItemDto.setEs_lotteon(getEs_lotteon());
        productItemDto.setEs_melchi(getEs_melchi());

        return productItemDto;
    }
}
