package com.qualevex.mlink.yellim.dto;

import java.util.ArrayList;
import java.util.List;

import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;

/**
 * One product row: a product of the company (shopprodinfo, keyed by PRODSEQ) or one sent to a shopping mall
 * account (shopprodin, keyed by SENDSEQ). Property names follow the column names, so BeanListHandler maps
 * the rows by name. OPTIONS holds its options, child/parent the product tree of the operating-products tab.
 */
public class ProductDTO implements Cloneable {

	/**
	 * Every plain property is a String, prices and quantities included, so numbers arrive as text
	 * and are not checked here.
	 */
	private String adult;
	private String avled_dm;
	private String avlst_dm;
	private String banpum_area;
	private String brand_nm;
	/**
	 * COUNTS is an int, so a row without that column leaves it at 0.
	 */
	private int COUNTS;
	private String catno;
	private String cert;
	private String cert_agency;
	private String cert_type;
	private String certdate;
	private String certfield;
	private String certno;
	private String char_1_nm;
	private String char_1_val;
	private String char_2_nm;
	private String char_2_val;
	/**
	 * child and OPTIONS start as empty lists, but their setters accept null, which clone cannot
	 * copy.
	 */
	private List<ProductDTO> child = new ArrayList<>();
	private String class_cd1;
	private String class_cd2;
	private String class_cd3;
	private String class_cd4;
	private String class_nm1;
	/**
	 * parseResponseProductInsert11st stores the product code passed as prodcd here, and the shop
	 * code in shopcd.
	 */
	private String compayny_goods_cd;
	private String compno;
	private String deliv_able_region;
	private String delivery_qty;
	private String delv_cost;
	private String delv_r_cost;
	private String delv_type;
	private String descrition;
	private String dpartner_id;
	private String esmCid;
	private String excepkeywd;
	private String excepkeywdyn;
	private String expire_dm;
	private String gmcategnm;
	private String goods_consumer_price;
	private String goods_cost;
	private String goods_cost2;
	private String goods_gubun;
	private String goods_keyword;
	private String goods_nm;
	private String goods_nm_en;
	private String goods_nm_pr;
	private String goods_price;
	private String goods_remarks;
	private String goods_remarks2;
	private String goods_remarks3;
	private String goods_remarks4;
	private String goods_search;
	private String goods_season;
	/**
	 * There are 24 numbered image paths besides the unnumbered img_path. They are listed in text
	 * order, so img_path10 to img_path19 come before img_path2.
	 */
	private String img_path;
	private String img_path1;
	private String img_path10;
	private String img_path11;
	private String img_path12;
	private String img_path13;
	private String img_path14;
	private String img_path15;
	private String img_path16;
	private String img_path17;
	private String img_path18;
	private String img_path19;
	private String img_path2;
	private String img_path20;
	private String img_path21;
	private String img_path22;
	private String img_path23;
	private String img_path24;
	private String img_path3;
	private String img_path4;
	private String img_path5;
	private String img_path6;
	private String img_path7;
	private String img_path8;
	private String img_path9;
	private String importno;
	private String insertdt;
	private String is_overseas;
	private String islimit;
	private String isreturn;
	private String issuedate;
	private String itype;
	private String limit_price;
	private String make_dm;
	private String make_year;
	private String maker;
	private String market_price;
	private String material;
	private String model_nm;
	private String model_no;
	private String modifydt;
	/**
	 * Bean property names come from the accessor names, and dbutils matches columns to them
	 * ignoring case. Renaming getOPTIONS, getPRODSEQ or any other accessor therefore changes which
	 * column fills it.
	 */
	private List<ProductOptionDTO> OPTIONS = new ArrayList<>();
	private String opt_type;
	private String origin;
	private String origin2;
	private String PRODSEQ;
	private String pack_code_str;
	/**
	 * This is a back-reference only. Setting it does not put this product into the parent's child
	 * list.
	 */
	private ProductDTO parent;
	private String partner_id;
	private String prodnmlenyn;
	private String prop1_cd;
	private String prop_edit_yn;
	/**
	 * There are 28 numbered property values, also listed in text order: prop_val10 to prop_val19
	 * come before prop_val2.
	 */
	private String prop_val1;
	private String prop_val10;
	private String prop_val11;
	private String prop_val12;
	private String prop_val13;
	private String prop_val14;
	private String prop_val15;
	private String prop_val16;
	private String prop_val17;
	private String prop_val18;
	private String prop_val19;
	private String prop_val2;
	private String prop_val20;
	private String prop_val21;
	private String prop_val22;
	private String prop_val23;
	private String prop_val24;
	private String prop_val25;
	private String prop_val26;
	private String prop_val27;
	private String prop_val28;
	private String prop_val3;
	private String prop_val4;
	private String prop_val5;
	private String prop_val6;
	private String prop_val7;
	private String prop_val8;
	private String prop_val9;
	private String qty;
	/**
	 * After an 11st registration answer is parsed, result_code is "1" for resultCode 200 or 210
	 * and "-1" otherwise. result_text holds the answer's message either way.
	 */
	private String result_code;
	private String result_text;
	private String rowno;
	private String SENDSEQ;
	private String SHOP_USERID;
	private String saleStatusCd;
	private String saleenddt;
	private String select_option;
	private String selfmod_no;
	private String sendstats;
	private String sex;
	private String shopCid;
	/**
	 * Unlike child and OPTIONS, this list starts null, and clone shares it between the copies.
	 */
	private List<ShopProdAttrnmDto> shopProdAttrnmDtos;
	private String shopShowProdNo;
	private String shop_cid_info;
	private String shopcatno;
	private String shopcd;
	private String shopmodifycontent;
	private String shopprodno;
	private String shopseq;
	private String status;
	private String stdPrdYn;
	private String stock_use_yn;
	private String supply_save_yn;
	private String tax_yn;
	private String text_option;
	private String workseq;
	private String seq;
	private String updateFlag;

	public String getAdult() {
		return adult;
	}

	public void setAdult(String adult) {
		this.adult = adult;
	}

	public String getAvled_dm() {
		return avled_dm;
	}

	public void setAvled_dm(String avled_dm) {
		this.avled_dm = avled_dm;
	}

	public String getAvlst_dm() {
		return avlst_dm;
	}

	public void setAvlst_dm(String avlst_dm) {
		this.avlst_dm = avlst_dm;
	}

	public String getBanpum_area() {
		return banpum_area;
	}

	public void setBanpum_area(String banpum_area) {
		this.banpum_area = banpum_area;
	}

	public String getBrand_nm() {
		return brand_nm;
	}

	public void setBrand_nm(String brand_nm) {
		this.brand_nm = brand_nm;
	}

	public int getCOUNTS() {
		return COUNTS;
	}

	public void setCOUNTS(int COUNTS) {
		this.COUNTS = COUNTS;
	}

	public String getCatno() {
		return catno;
	}

	public void setCatno(String catno) {
		this.catno = catno;
	}

	public String getCert() {
		return cert;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public String getCert_agency() {
		return cert_agency;
	}

	public void setCert_agency(String cert_agency) {
		this.cert_agency = cert_agency;
	}

	public String getCert_type() {
		return cert_type;
	}

	public void setCert_type(String cert_type) {
		this.cert_type = cert_type;
	}

	public String getCertdate() {
		return certdate;
	}

	public void setCertdate(String certdate) {
		this.certdate = certdate;
	}

	public String getCertfield() {
		return certfield;
	}

	public void setCertfield(String certfield) {
		this.certfield = certfield;
	}

	public String getCertno() {
		return certno;
	}

	public void setCertno(String certno) {
		this.certno = certno;
	}

	public String getChar_1_nm() {
		return char_1_nm;
	}

	public void setChar_1_nm(String char_1_nm) {
		this.char_1_nm = char_1_nm;
	}

	public String getChar_1_val() {
		return char_1_val;
	}

	public void setChar_1_val(String char_1_val) {
		this.char_1_val = char_1_val;
	}

	public String getChar_2_nm() {
		return char_2_nm;
	}

	public void setChar_2_nm(String char_2_nm) {
		this.char_2_nm = char_2_nm;
	}

	public String getChar_2_val() {
		return char_2_val;
	}

	public void setChar_2_val(String char_2_val) {
		this.char_2_val = char_2_val;
	}

	/**
	 * Returns the list itself, not a copy, so adding to it changes this product's children.
	 */
	public List<ProductDTO> getChild() {
		return child;
	}

	/**
	 * Stores the given list as is, so later changes the caller makes to it show up here.
	 */
	public void setChild(List<ProductDTO> child) {
		this.child = child;
	}

	public String getClass_cd1() {
		return class_cd1;
	}

	public void setClass_cd1(String class_cd1) {
		this.class_cd1 = class_cd1;
	}

	public String getClass_cd2() {
		return class_cd2;
	}

	public void setClass_cd2(String class_cd2) {
		this.class_cd2 = class_cd2;
	}

	public String getClass_cd3() {
		return class_cd3;
	}

	public void setClass_cd3(String class_cd3) {
		this.class_cd3 = class_cd3;
	}

	public String getClass_cd4() {
		return class_cd4;
	}

	public void setClass_cd4(String class_cd4) {
		this.class_cd4 = class_cd4;
	}

	public String getClass_nm1() {
		return class_nm1;
	}

	public void setClass_nm1(String class_nm1) {
		this.class_nm1 = class_nm1;
	}

	public String getCompayny_goods_cd() {
		return compayny_goods_cd;
	}

	public void setCompayny_goods_cd(String compayny_goods_cd) {
		this.compayny_goods_cd = compayny_goods_cd;
	}

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public String getDeliv_able_region() {
		return deliv_able_region;
	}

	public void setDeliv_able_region(String deliv_able_region) {
		this.deliv_able_region = deliv_able_region;
	}

	public String getDelivery_qty() {
		return delivery_qty;
	}

	public void setDelivery_qty(String delivery_qty) {
		this.delivery_qty = delivery_qty;
	}

	public String getDelv_cost() {
		return delv_cost;
	}

	public void setDelv_cost(String delv_cost) {
		this.delv_cost = delv_cost;
	}

	public String getDelv_r_cost() {
		return delv_r_cost;
	}

	public void setDelv_r_cost(String delv_r_cost) {
		this.delv_r_cost = delv_r_cost;
	}

	public String getDelv_type() {
		return delv_type;
	}

	public void setDelv_type(String delv_type) {
		this.delv_type = delv_type;
	}

	public String getDescrition() {
		return descrition;
	}

	public void setDescrition(String descrition) {
		this.descrition = descrition;
	}

	public String getDpartner_id() {
		return dpartner_id;
	}

	public void setDpartner_id(String dpartner_id) {
		this.dpartner_id = dpartner_id;
	}

	public String getEsmCid() {
		return esmCid;
	}

	public void setEsmCid(String esmCid) {
		this.esmCid = esmCid;
	}

	public String getExcepkeywd() {
		return excepkeywd;
	}

	public void setExcepkeywd(String excepkeywd) {
		this.excepkeywd = excepkeywd;
	}

	public String getExcepkeywdyn() {
		return excepkeywdyn;
	}

	public void setExcepkeywdyn(String excepkeywdyn) {
		this.excepkeywdyn = excepkeywdyn;
	}

	public String getExpire_dm() {
		return expire_dm;
	}

	public void setExpire_dm(String expire_dm) {
		this.expire_dm = expire_dm;
	}

	public String getGmcategnm() {
		return gmcategnm;
	}

	public void setGmcategnm(String gmcategnm) {
		this.gmcategnm = gmcategnm;
	}

	public String getGoods_consumer_price() {
		return goods_consumer_price;
	}

	public void setGoods_consumer_price(String goods_consumer_price) {
		this.goods_consumer_price = goods_consumer_price;
	}

	public String getGoods_cost() {
		return goods_cost;
	}

	public void setGoods_cost(String goods_cost) {
		this.goods_cost = goods_cost;
	}

	public String getGoods_cost2() {
		return goods_cost2;
	}

	public void setGoods_cost2(String goods_cost2) {
		this.goods_cost2 = goods_cost2;
	}

	public String getGoods_gubun() {
		return goods_gubun;
	}

	public void setGoods_gubun(String goods_gubun) {
		this.goods_gubun = goods_gubun;
	}

	public String getGoods_keyword() {
		return goods_keyword;
	}

	public void setGoods_keyword(String goods_keyword) {
		this.goods_keyword = goods_keyword;
	}

	public String getGoods_nm() {
		return goods_nm;
	}

	public void setGoods_nm(String goods_nm) {
		this.goods_nm = goods_nm;
	}

	public String getGoods_nm_en() {
		return goods_nm_en;
	}

	public void setGoods_nm_en(String goods_nm_en) {
		this.goods_nm_en = goods_nm_en;
	}

	public String getGoods_nm_pr() {
		return goods_nm_pr;
	}

	public void setGoods_nm_pr(String goods_nm_pr) {
		this.goods_nm_pr = goods_nm_pr;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public String getGoods_remarks() {
		return goods_remarks;
	}

	public void setGoods_remarks(String goods_remarks) {
		this.goods_remarks = goods_remarks;
	}

	public String getGoods_remarks2() {
		return goods_remarks2;
	}

	public void setGoods_remarks2(String goods_remarks2) {
		this.goods_remarks2 = goods_remarks2;
	}

	public String getGoods_remarks3() {
		return goods_remarks3;
	}

	public void setGoods_remarks3(String goods_remarks3) {
		this.goods_remarks3 = goods_remarks3;
	}

	public String getGoods_remarks4() {
		return goods_remarks4;
	}

	public void setGoods_remarks4(String goods_remarks4) {
		this.goods_remarks4 = goods_remarks4;
	}

	public String getGoods_search() {
		return goods_search;
	}

	public void setGoods_search(String goods_search) {
		this.goods_search = goods_search;
	}

	public String getGoods_season() {
		return goods_season;
	}

	public void setGoods_season(String goods_season) {
		this.goods_season = goods_season;
	}

	public String getImg_path() {
		return img_path;
	}

	public void setImg_path(String img_path) {
		this.img_path = img_path;
	}

	public String getImg_path1() {
		return img_path1;
	}

	public void setImg_path1(String img_path1) {
		this.img_path1 = img_path1;
	}

	public String getImg_path10() {
		return img_path10;
	}

	public void setImg_path10(String img_path10) {
		this.img_path10 = img_path10;
	}

	public String getImg_path11() {
		return img_path11;
	}

	public void setImg_path11(String img_path11) {
		this.img_path11 = img_path11;
	}

	public String getImg_path12() {
		return img_path12;
	}

	public void setImg_path12(String img_path12) {
		this.img_path12 = img_path12;
	}

	public String getImg_path13() {
		return img_path13;
	}

	public void setImg_path13(String img_path13) {
		this.img_path13 = img_path13;
	}

	public String getImg_path14() {
		return img_path14;
	}

	public void setImg_path14(String img_path14) {
		this.img_path14 = img_path14;
	}

	public String getImg_path15() {
		return img_path15;
	}

	public void setImg_path15(String img_path15) {
		this.img_path15 = img_path15;
	}

	public String getImg_path16() {
		return img_path16;
	}

	public void setImg_path16(String img_path16) {
		this.img_path16 = img_path16;
	}

	public String getImg_path17() {
		return img_path17;
	}

	public void setImg_path17(String img_path17) {
		this.img_path17 = img_path17;
	}

	public String getImg_path18() {
		return img_path18;
	}

	public void setImg_path18(String img_path18) {
		this.img_path18 = img_path18;
	}

	public String getImg_path19() {
		return img_path19;
	}

	public void setImg_path19(String img_path19) {
		this.img_path19 = img_path19;
	}

	public String getImg_path2() {
		return img_path2;
	}

	public void setImg_path2(String img_path2) {
		this.img_path2 = img_path2;
	}

	public String getImg_path20() {
		return img_path20;
	}

	public void setImg_path20(String img_path20) {
		this.img_path20 = img_path20;
	}

	public String getImg_path21() {
		return img_path21;
	}

	public void setImg_path21(String img_path21) {
		this.img_path21 = img_path21;
	}

	public String getImg_path22() {
		return img_path22;
	}

	public void setImg_path22(String img_path22) {
		this.img_path22 = img_path22;
	}

	public String getImg_path23() {
		return img_path23;
	}

	public void setImg_path23(String img_path23) {
		this.img_path23 = img_path23;
	}

	public String getImg_path24() {
		return img_path24;
	}

	public void setImg_path24(String img_path24) {
		this.img_path24 = img_path24;
	}

	public String getImg_path3() {
		return img_path3;
	}

	public void setImg_path3(String img_path3) {
		this.img_path3 = img_path3;
	}

	public String getImg_path4() {
		return img_path4;
	}

	public void setImg_path4(String img_path4) {
		this.img_path4 = img_path4;
	}

	public String getImg_path5() {
		return img_path5;
	}

	public void setImg_path5(String img_path5) {
		this.img_path5 = img_path5;
	}

	public String getImg_path6() {
		return img_path6;
	}

	public void setImg_path6(String img_path6) {
		this.img_path6 = img_path6;
	}

	public String getImg_path7() {
		return img_path7;
	}

	public void setImg_path7(String img_path7) {
		this.img_path7 = img_path7;
	}

	public String getImg_path8() {
		return img_path8;
	}

	public void setImg_path8(String img_path8) {
		this.img_path8 = img_path8;
	}

	public String getImg_path9() {
		return img_path9;
	}

	public void setImg_path9(String img_path9) {
		this.img_path9 = img_path9;
	}

	public String getImportno() {
		return importno;
	}

	public void setImportno(String importno) {
		this.importno = importno;
	}

	public String getInsertdt() {
		return insertdt;
	}

	public void setInsertdt(String insertdt) {
		this.insertdt = insertdt;
	}

	public String getIs_overseas() {
		return is_overseas;
	}

	public void setIs_overseas(String is_overseas) {
		this.is_overseas = is_overseas;
	}

	public String getIslimit() {
		return islimit;
	}

	public void setIslimit(String islimit) {
		this.islimit = islimit;
	}

	public String getIsreturn() {
		return isreturn;
	}

	public void setIsreturn(String isreturn) {
		this.isreturn = isreturn;
	}

	public String getIssuedate() {
		return issuedate;
	}

	public void setIssuedate(String issuedate) {
		this.issuedate = issuedate;
	}

	public String getItype() {
		return itype;
	}

	public void setItype(String itype) {
		this.itype = itype;
	}

	public String getLimit_price() {
		return limit_price;
	}

	public void setLimit_price(String limit_price) {
		this.limit_price = limit_price;
	}

	public String getMake_dm() {
		return make_dm;
	}

	public void setMake_dm(String make_dm) {
		this.make_dm = make_dm;
	}

	public String getMake_year() {
		return make_year;
	}

	public void setMake_year(String make_year) {
		this.make_year = make_year;
	}

	public String getMaker() {
		return maker;
	}

	public void setMaker(String maker) {
		this.maker = maker;
	}

	public String getMarket_price() {
		return market_price;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getModel_nm() {
		return model_nm;
	}

	public void setModel_nm(String model_nm) {
		this.model_nm = model_nm;
	}

	public String getModel_no() {
		return model_no;
	}

	public void setModel_no(String model_no) {
		this.model_no = model_no;
	}

	public String getModifydt() {
		return modifydt;
	}

	public void setModifydt(String modifydt) {
		this.modifydt = modifydt;
	}

	/**
	 * Returns the list itself, so changes made through it apply to this product.
	 */
	public List<ProductOptionDTO> getOPTIONS() {
		return OPTIONS;
	}

	public void setOPTIONS(List<ProductOptionDTO> OPTIONS) {
		this.OPTIONS = OPTIONS;
	}

	public String getOpt_type() {
		return opt_type;
	}

	public void setOpt_type(String opt_type) {
		this.opt_type = opt_type;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getOrigin2() {
		return origin2;
	}

	public void setOrigin2(String origin2) {
		this.origin2 = origin2;
	}

	public String getPRODSEQ() {
		return PRODSEQ;
	}

	public void setPRODSEQ(String PRODSEQ) {
		this.PRODSEQ = PRODSEQ;
	}

	public String getPack_code_str() {
		return pack_code_str;
	}

	public void setPack_code_str(String pack_code_str) {
		this.pack_code_str = pack_code_str;
	}

	public ProductDTO getParent() {
		return parent;
	}

	/**
	 * Does not touch the parent's child list; both sides have to be kept in step by the caller.
	 */
	public void setParent(ProductDTO parent) {
		this.parent = parent;
	}

	public String getPartner_id() {
		return partner_id;
	}

	public void setPartner_id(String partner_id) {
		this.partner_id = partner_id;
	}

	public String getProdnmlenyn() {
		return prodnmlenyn;
	}

	public void setProdnmlenyn(String prodnmlenyn) {
		this.prodnmlenyn = prodnmlenyn;
	}

	public String getProp1_cd() {
		return prop1_cd;
	}

	public void setProp1_cd(String prop1_cd) {
		this.prop1_cd = prop1_cd;
	}

	public String getProp_edit_yn() {
		return prop_edit_yn;
	}

	public void setProp_edit_yn(String prop_edit_yn) {
		this.prop_edit_yn = prop_edit_yn;
	}

	public String getProp_val1() {
		return prop_val1;
	}

	public void setProp_val1(String prop_val1) {
		this.prop_val1 = prop_val1;
	}

	public String getProp_val10() {
		return prop_val10;
	}

	public void setProp_val10(String prop_val10) {
		this.prop_val10 = prop_val10;
	}

	public String getProp_val11() {
		return prop_val11;
	}

	public void setProp_val11(String prop_val11) {
		this.prop_val11 = prop_val11;
	}

	public String getProp_val12() {
		return prop_val12;
	}

	public void setProp_val12(String prop_val12) {
		this.prop_val12 = prop_val12;
	}

	public String getProp_val13() {
		return prop_val13;
	}

	public void setProp_val13(String prop_val13) {
		this.prop_val13 = prop_val13;
	}

	public String getProp_val14() {
		return prop_val14;
	}

	public void setProp_val14(String prop_val14) {
		this.prop_val14 = prop_val14;
	}

	public String getProp_val15() {
		return prop_val15;
	}

	public void setProp_val15(String prop_val15) {
		this.prop_val15 = prop_val15;
	}

	public String getProp_val16() {
		return prop_val16;
	}

	public void setProp_val16(String prop_val16) {
		this.prop_val16 = prop_val16;
	}

	public String getProp_val17() {
		return prop_val17;
	}

	public void setProp_val17(String prop_val17) {
		this.prop_val17 = prop_val17;
	}

	public String getProp_val18() {
		return prop_val18;
	}

	public void setProp_val18(String prop_val18) {
		this.prop_val18 = prop_val18;
	}

	public String getProp_val19() {
		return prop_val19;
	}

	public void setProp_val19(String prop_val19) {
		this.prop_val19 = prop_val19;
	}

	public String getProp_val2() {
		return prop_val2;
	}

	public void setProp_val2(String prop_val2) {
		this.prop_val2 = prop_val2;
	}

	public String getProp_val20() {
		return prop_val20;
	}

	public void setProp_val20(String prop_val20) {
		this.prop_val20 = prop_val20;
	}

	public String getProp_val21() {
		return prop_val21;
	}

	public void setProp_val21(String prop_val21) {
		this.prop_val21 = prop_val21;
	}

	public String getProp_val22() {
		return prop_val22;
	}

	public void setProp_val22(String prop_val22) {
		this.prop_val22 = prop_val22;
	}

	public String getProp_val23() {
		return prop_val23;
	}

	public void setProp_val23(String prop_val23) {
		this.prop_val23 = prop_val23;
	}

	public String getProp_val24() {
		return prop_val24;
	}

	public void setProp_val24(String prop_val24) {
		this.prop_val24 = prop_val24;
	}

	public String getProp_val25() {
		return prop_val25;
	}

	public void setProp_val25(String prop_val25) {
		this.prop_val25 = prop_val25;
	}

	public String getProp_val26() {
		return prop_val26;
	}

	public void setProp_val26(String prop_val26) {
		this.prop_val26 = prop_val26;
	}

	public String getProp_val27() {
		return prop_val27;
	}

	public void setProp_val27(String prop_val27) {
		this.prop_val27 = prop_val27;
	}

	public String getProp_val28() {
		return prop_val28;
	}

	public void setProp_val28(String prop_val28) {
		this.prop_val28 = prop_val28;
	}

	public String getProp_val3() {
		return prop_val3;
	}

	public void setProp_val3(String prop_val3) {
		this.prop_val3 = prop_val3;
	}

	public String getProp_val4() {
		return prop_val4;
	}

	public void setProp_val4(String prop_val4) {
		this.prop_val4 = prop_val4;
	}

	public String getProp_val5() {
		return prop_val5;
	}

	public void setProp_val5(String prop_val5) {
		this.prop_val5 = prop_val5;
	}

	public String getProp_val6() {
		return prop_val6;
	}

	public void setProp_val6(String prop_val6) {
		this.prop_val6 = prop_val6;
	}

	public String getProp_val7() {
		return prop_val7;
	}

	public void setProp_val7(String prop_val7) {
		this.prop_val7 = prop_val7;
	}

	public String getProp_val8() {
		return prop_val8;
	}

	public void setProp_val8(String prop_val8) {
		this.prop_val8 = prop_val8;
	}

	public String getProp_val9() {
		return prop_val9;
	}

	public void setProp_val9(String prop_val9) {
		this.prop_val9 = prop_val9;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getResult_code() {
		return result_code;
	}

	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}

	public String getResult_text() {
		return result_text;
	}

	public void setResult_text(String result_text) {
		this.result_text = result_text;
	}

	public String getRowno() {
		return rowno;
	}

	public void setRowno(String rowno) {
		this.rowno = rowno;
	}

	public String getSENDSEQ() {
		return SENDSEQ;
	}

	public void setSENDSEQ(String SENDSEQ) {
		this.SENDSEQ = SENDSEQ;
	}

	public String getSHOP_USERID() {
		return SHOP_USERID;
	}

	public void setSHOP_USERID(String SHOP_USERID) {
		this.SHOP_USERID = SHOP_USERID;
	}

	public String getSaleStatusCd() {
		return saleStatusCd;
	}

	public void setSaleStatusCd(String saleStatusCd) {
		this.saleStatusCd = saleStatusCd;
	}

	public String getSaleenddt() {
		return saleenddt;
	}

	public void setSaleenddt(String saleenddt) {
		this.saleenddt = saleenddt;
	}

	public String getSelect_option() {
		return select_option;
	}

	public void setSelect_option(String select_option) {
		this.select_option = select_option;
	}

	public String getSelfmod_no() {
		return selfmod_no;
	}

	public void setSelfmod_no(String selfmod_no) {
		this.selfmod_no = selfmod_no;
	}

	public String getSendstats() {
		return sendstats;
	}

	public void setSendstats(String sendstats) {
		this.sendstats = sendstats;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getShopCid() {
		return shopCid;
	}

	public void setShopCid(String shopCid) {
		this.shopCid = shopCid;
	}

	/**
	 * May return null when the list was never set.
	 */
	public List<ShopProdAttrnmDto> getShopProdAttrnmDtos() {
		return shopProdAttrnmDtos;
	}

	public void setShopProdAttrnmDtos(List<ShopProdAttrnmDto> shopProdAttrnmDtos) {
		this.shopProdAttrnmDtos = shopProdAttrnmDtos;
	}

	public String getShopShowProdNo() {
		return shopShowProdNo;
	}

	public void setShopShowProdNo(String shopShowProdNo) {
		this.shopShowProdNo = shopShowProdNo;
	}

	public String getShop_cid_info() {
		return shop_cid_info;
	}

	public void setShop_cid_info(String shop_cid_info) {
		this.shop_cid_info = shop_cid_info;
	}

	public String getShopcatno() {
		return shopcatno;
	}

	public void setShopcatno(String shopcatno) {
		this.shopcatno = shopcatno;
	}

	public String getShopcd() {
		return shopcd;
	}

	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}

	public String getShopmodifycontent() {
		return shopmodifycontent;
	}

	public void setShopmodifycontent(String shopmodifycontent) {
		this.shopmodifycontent = shopmodifycontent;
	}

	/**
	 * On a successful 11st registration this holds the productNo of the answer. A failed one
	 * leaves it unchanged.
	 */
	public String getShopprodno() {
		return shopprodno;
	}

	public void setShopprodno(String shopprodno) {
		this.shopprodno = shopprodno;
	}

	public String getShopseq() {
		return shopseq;
	}

	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStdPrdYn() {
		return stdPrdYn;
	}

	public void setStdPrdYn(String stdPrdYn) {
		this.stdPrdYn = stdPrdYn;
	}

	public String getStock_use_yn() {
		return stock_use_yn;
	}

	public void setStock_use_yn(String stock_use_yn) {
		this.stock_use_yn = stock_use_yn;
	}

	public String getSupply_save_yn() {
		return supply_save_yn;
	}

	public void setSupply_save_yn(String supply_save_yn) {
		this.supply_save_yn = supply_save_yn;
	}

	public String getTax_yn() {
		return tax_yn;
	}

	public void setTax_yn(String tax_yn) {
		this.tax_yn = tax_yn;
	}

	public String getText_option() {
		return text_option;
	}

	public void setText_option(String text_option) {
		this.text_option = text_option;
	}

	public String getWorkseq() {
		return workseq;
	}

	public void setWorkseq(String workseq) {
		this.workseq = workseq;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	/**
	 * A copy with its own option and child lists (holding the same option and child objects).
	 */
	@Override
	public ProductDTO clone() throws CloneNotSupportedException {
		// The class implements Cloneable, so this never throws CloneNotSupportedException. It
		// copies every field shallowly; String fields need no copy because strings cannot change.
		ProductDTO copy = (ProductDTO) super.clone();
		// A new list holding the same option objects. Adding an option to the copy leaves the
		// original's list as it was, but editing an option object shows in both. A null OPTIONS
		// makes this throw NullPointerException.
		copy.OPTIONS = new ArrayList<>(OPTIONS);
		// The children are shared as well, and their parent fields still point to the original,
		// not to the copy. The parent field is shared too, and the copy is not added to that
		// parent's child list.
		copy.child = new ArrayList<>(child);
		return copy;
	}
}
