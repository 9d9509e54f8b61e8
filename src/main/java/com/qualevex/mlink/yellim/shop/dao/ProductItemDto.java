package com.qualevex.mlink.yellim.shop.dao;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.CaffeineCategoryCache;

import java.util.Arrays;
import java.util.List;

public class ProductItemDto implements Cloneable{
	private int count;
	private String adult;
	private String brand;
	private String model;
	private String cert;
	private String cert_no;
	private String cert_type;
	private String cate_depth;
	private String cid;
	private String content;
	private String delivery_amount;
	private String r_delivery_amount;
	private String delivery_qty;
	private String delivery_type;
	private String es_coupang;
	private String gosi1;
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
	private String gosi2;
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
	private String gosi3;
	private String gosi4;
	private String gosi5;
	private String gosi6;
	private String gosi7;
	private String gosi8;
	private String gosi9;
	private String gosi_code;
	private String icode;
	private String icountry;
	private String img[];
	private String iname;
	private String islimit;
	private String isreturn;
	private String itype;
	private String keyword;
	private String limit_price;
	private String maker;
	private String origin;
	private String notice;
	private String price;
	private String price_consumer;
	private String reg_datetime;
	private String select_option;
	private String status;
	private String tax;
	private String text_option;
	private String up_datetime;
	private String vender_code;
	private String class_cd1;
	private String class_cd2;
	private String class_cd3;
	private String class_cd4;
	private String is_overseas;
	private String iname_del;
	private String pa;
	private String pa_auction;
	private String categ_nm;
	private String search;
	private String qty;
	private String limitQty;
	private String lowLimitQty;
	private String hongbo;
	private String cost;
	private String isbn;
	private String moonhwa;
	private String err_message;
	private String folder;
	private String make_datetime;
	private String use_datetime;
	private String select_option_name;
	private String select_option_config;
	private String select_option_use;
	private String text_option_name;
	private String text_option_config;
	private String status_nm;
	private String sendstats;
	private String cert_Agency;
	private String eSellersExcelYN;
 	private String  dome_code;
	private String shop_cid_info;
	private String shopCid;
 	private String pa_gmarket;      
	
	private String pa_11st;         
	private String esm_auction;     
	private String esm_gmarket;      
 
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
	
	private int shopSendStatus;
	private String shopModifyContent;
	private boolean isOptionModify	= false;
	private boolean isBaseInfoModify= false;
	private boolean isCategoryModify= false;
	private boolean isModifyMode= false;

	private String change_list;
	/**
	 * Appending "" makes a null field come back as the string "null". The same holds for every
	 * getter below that ends in + "".
	 */
	public String getEs_ssg() {
		return es_ssg + "";
	}

	/**
	 * Unlike most setters, this stores null as the string "null".
	 */
	public void setEs_ssg(String es_ssg) {
		this.es_ssg = es_ssg +"";
	}

	public String getEs_kakao() {
		return es_kakao + "";
	}

	public void setEs_kakao(String es_kakao) {
		this.es_kakao = es_kakao +"";
	}
	
	
	public boolean isModifyMode() {
		return isModifyMode;
	}

	public void setModifyMode(boolean isModifyMode) {
		this.isModifyMode = isModifyMode;
	}

	public String getChange_list() {
		return change_list;
	}

	public void setChange_list(String change_list) {
		this.change_list = change_list;
	}

	public boolean isOptionModify() {
		return isOptionModify;
	}

	public void setOptionModify(boolean isOptionModify) {
		this.isOptionModify = isOptionModify;
	}

	public boolean isBaseInfoModify() {
		return isBaseInfoModify;
	}

	public void setBaseInfoModify(boolean isBaseInfoModify) {
		this.isBaseInfoModify = isBaseInfoModify;
	}

	public boolean isCategoryModify() {
		return isCategoryModify;
	}

	public void setCategoryModify(boolean isCategoryModify) {
		this.isCategoryModify = isCategoryModify;
	}

	public int getShopSendStatus() {
		return shopSendStatus;
	}

	public void setShopSendStatus(int shopSendStatus) {
		this.shopSendStatus = shopSendStatus;
	}

	public String getShopModifyContent() {
		return shopModifyContent;
	}

	public void setShopModifyContent(String shopModifyContent) {
		this.shopModifyContent = shopModifyContent;
	}

	public String getEdit_log() {
		return edit_log;
	}

	public void setEdit_log(String edit_log) {
		this.edit_log = edit_log;
	}
	public String getPa() {
		// Returns "null" when pa is null. setPa stores the argument unchanged.
		return pa + "";
	}

	public void setPa(String pa) {
		this.pa = pa;
	}

	public String getPa_auction() {
		return pa_auction + "";
	}

	/**
	 * Fills all 29 gosi fields from a JSON object. A null or empty input sets every field to the
	 * same fixed placeholder text. A key that is missing or holds the string "null" becomes "".
	 * Any exception is printed and swallowed, so fields assigned before the failure keep their new
	 * values and the rest keep their old ones.
	 */
	public void setGosi(String gosi_info)
	{
		JsonParser parser = new JsonParser();
		JsonObject obj = null;
		
		try
		{
			if(gosi_info != null && !gosi_info.equals(""))
			{
				// A JSON value that is not an object fails this cast with ClassCastException. The
				// outer catch handles it and no gosi field changes.
				obj = (JsonObject)parser.parse(gosi_info);

				// A JSON null member is not Java null here. getAsString throws on it, which stops
				// the assignments partway.
				gosi1 = obj.get("gosi1") ==null?"":obj.get("gosi1").getAsString().equals("null")?"":obj.get("gosi1").getAsString();
				gosi10 = obj.get("gosi10") ==null?"":obj.get("gosi10").getAsString().equals("null")?"":obj.get("gosi10").getAsString();
				gosi11 = obj.get("gosi11") ==null?"":obj.get("gosi11").getAsString().equals("null")?"":obj.get("gosi11").getAsString();
				gosi12 = obj.get("gosi12") ==null?"":obj.get("gosi12").getAsString().equals("null")?"":obj.get("gosi12").getAsString();
				gosi13 = obj.get("gosi13") ==null?"":obj.get("gosi13").getAsString().equals("null")?"":obj.get("gosi13").getAsString();
				gosi14 = obj.get("gosi14") ==null?"":obj.get("gosi14").getAsString().equals("null")?"":obj.get("gosi14").getAsString();
				gosi15 = obj.get("gosi15") ==null?"":obj.get("gosi15").getAsString().equals("null")?"":obj.get("gosi15").getAsString();
				gosi16 = obj.get("gosi16") ==null?"":obj.get("gosi16").getAsString().equals("null")?"":obj.get("gosi16").getAsString();
				gosi17 = obj.get("gosi17") ==null?"":obj.get("gosi17").getAsString().equals("null")?"":obj.get("gosi17").getAsString();
				gosi18 = obj.get("gosi18") ==null?"":obj.get("gosi18").getAsString().equals("null")?"":obj.get("gosi18").getAsString();
				gosi19 = obj.get("gosi19") ==null?"":obj.get("gosi19").getAsString().equals("null")?"":obj.get("gosi19").getAsString();
				gosi2 = obj.get("gosi2") ==null?"":obj.get("gosi2").getAsString().equals("null")?"":obj.get("gosi2").getAsString();
				gosi20 = obj.get("gosi20") ==null?"":obj.get("gosi20").getAsString().equals("null")?"":obj.get("gosi20").getAsString();
				gosi21 = obj.get("gosi21") ==null?"":obj.get("gosi21").getAsString().equals("null")?"":obj.get("gosi21").getAsString();
				gosi22 = obj.get("gosi22") ==null?"":obj.get("gosi22").getAsString().equals("null")?"":obj.get("gosi22").getAsString();
				gosi23 = obj.get("gosi23") ==null?"":obj.get("gosi23").getAsString().equals("null")?"":obj.get("gosi23").getAsString();
				gosi24 = obj.get("gosi24") ==null?"":obj.get("gosi24").getAsString().equals("null")?"":obj.get("gosi24").getAsString();
				gosi25 = obj.get("gosi25") ==null?"":obj.get("gosi25").getAsString().equals("null")?"":obj.get("gosi25").getAsString();
				gosi26 = obj.get("gosi26") ==null?"":obj.get("gosi26").getAsString().equals("null")?"":obj.get("gosi26").getAsString();
				gosi27 = obj.get("gosi27") ==null?"":obj.get("gosi27").getAsString().equals("null")?"":obj.get("gosi27").getAsString();
				gosi28 = obj.get("gosi28") ==null?"":obj.get("gosi28").getAsString().equals("null")?"":obj.get("gosi28").getAsString();
				gosi29 = obj.get("gosi29") ==null?"":obj.get("gosi29").getAsString().equals("null")?"":obj.get("gosi29").getAsString();
				gosi3 = obj.get("gosi3") ==null?"":obj.get("gosi3").getAsString().equals("null")?"":obj.get("gosi3").getAsString();
				gosi4 = obj.get("gosi4") ==null?"":obj.get("gosi4").getAsString().equals("null")?"":obj.get("gosi4").getAsString();
				gosi5 = obj.get("gosi5") ==null?"":obj.get("gosi5").getAsString().equals("null")?"":obj.get("gosi5").getAsString();
				gosi6 = obj.get("gosi6") ==null?"":obj.get("gosi6").getAsString().equals("null")?"":obj.get("gosi6").getAsString();
				gosi7 = obj.get("gosi7") ==null?"":obj.get("gosi7").getAsString().equals("null")?"":obj.get("gosi7").getAsString();
				gosi8 = obj.get("gosi8") ==null?"":obj.get("gosi8").getAsString().equals("null")?"":obj.get("gosi8").getAsString();
				gosi9 = obj.get("gosi9") ==null?"":obj.get("gosi9").getAsString().equals("null")?"":obj.get("gosi9").getAsString();
			}
			 else
			{
				gosi1 = "상세페이지참조";
				gosi10 = "상세페이지참조";
				gosi11 = "상세페이지참조";
				gosi12 = "상세페이지참조";
				gosi13 = "상세페이지참조";
				gosi14 = "상세페이지참조";
				gosi15 = "상세페이지참조";
				gosi16 = "상세페이지참조";
				gosi17 = "상세페이지참조";
				gosi18 = "상세페이지참조";
				gosi19 = "상세페이지참조";
				gosi2 = "상세페이지참조";
				gosi20 = "상세페이지참조";
				gosi21 = "상세페이지참조";
				gosi22 = "상세페이지참조";
				gosi23 = "상세페이지참조";
				gosi24 = "상세페이지참조";
				gosi25 = "상세페이지참조";
				gosi26 = "상세페이지참조";
				gosi27 = "상세페이지참조";
				gosi28 = "상세페이지참조";
				gosi29 = "상세페이지참조";
				gosi3 = "상세페이지참조";
				gosi4 = "상세페이지참조";
				gosi5 = "상세페이지참조";
				gosi6 = "상세페이지참조";
				gosi7 = "상세페이지참조";
				gosi8 = "상세페이지참조";
				gosi9 = "상세페이지참조";
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			YDMAStringUtil.Print("");
		}
	}

	/**
	 * Builds img from a JSON array of strings. A non-JSON string becomes the single image. Null
	 * becomes a one-element array holding "".
	 */
	public void setImage(String images)
	{
		try
		{
			if (images != null)
			{
				try
				{
					if(images.contains("//xn--"))
					{
						img = new String[]{"https:" + images};
					}
					else
					{
						JsonParser parser = new JsonParser();
						// Valid JSON that is not an array throws ClassCastException, which the
						// catch below handles like JsonSyntaxException by keeping the raw value.
						JsonArray jsonArray =  (JsonArray)parser.parse(images);
						String[] imgs = new String[jsonArray.size()];
						for(int i = 0 ; i < jsonArray.size(); i++)
						{
							imgs[i] = jsonArray.get(i).getAsString();
						}
						img = imgs;
					}
				}
				catch(JsonSyntaxException | ClassCastException e)
				{
					// not a JSON array: keep the raw value as the only image
					img = new String[]{images};
				}
			}
			else
			{
				img = new String[]{""};				
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
		
	}
	/**
	 * img has no default in either constructor path until setImage or setImg runs. The list is
	 * backed by the array, so writes through it change img.
	 */
	public List<String> getStrImagesList() {
		
		return Arrays.asList(img);
	}

	public void setPa_auction(String pa_auction) {
		this.pa_auction = pa_auction;
	}

	public String getPa_gmarket() {
		return   pa_gmarket + "";
	}

	public void setPa_gmarket(String pa_gmarket) {
		this.pa_gmarket = pa_gmarket;
	}

	public String getPa_11st() {
		return pa_11st + "";
	}

	public void setPa_11st(String pa_11st) {
		this.pa_11st = pa_11st;
	}

	public String getPa_interpark() {
		return pa_interpark + "";
	}

	public void setPa_interpark(String pa_interpark) {
		this.pa_interpark = pa_interpark;
	}

	public String getPa_storefarm() {
		return pa_storefarm + "";
	}

	public void setPa_storefarm(String pa_storefarm) {
		this.pa_storefarm = pa_storefarm;
	}

	public String getEs() {
		return es + "";
	}

	public void setEs(String es) {
		this.es = es;
	}

	public String getEs_auction() {
		return es_auction + "";
	}

	public void setEs_auction(String es_auction) {
		this.es_auction = es_auction;
	}

	public String getEs_gmarket() {
		return es_gmarket + "";
	}

	public void setEs_gmarket(String es_gmarket) {
		this.es_gmarket = es_gmarket;
	}

	public String getEs_11st() {
		return es_11st + "";
	}

	public void setEs_11st(String es_11st) {
		this.es_11st = es_11st;
	}

	public String getEs_interpark() {
		return es_interpark + "";
	}

	public void setEs_interpark(String es_interpark) {
		this.es_interpark = es_interpark;
	}

	public String getEs_storefarm() {
		return es_storefarm + "";
	}

	public void setEs_storefarm(String es_storefarm) {
		this.es_storefarm = es_storefarm;
	}

	public String getIname_del() {
		return iname_del;
	}

	public void setIname_del(String iname_del) {
		this.iname_del = iname_del;
	}
	
	public String getAdult() {
		return adult;
	}
	public String getIs_overseas() {
		return is_overseas;
	}

	public void setIs_overseas(String is_overseas) {
		this.is_overseas = is_overseas;
	}

	public void setAdult(String adult) {
		this.adult = adult;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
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
	public String getCert_type() {
		return cert_type;
	}
	public void setCert_type(String cert_type) {
		this.cert_type = cert_type;
	}
	public String getCid() {
		return cid + "";
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getDelivery_amount() {
		return delivery_amount;
	}
	public void setDelivery_amount(String delivery_amount) {
		this.delivery_amount = delivery_amount;
	}
	public String getDelivery_qty() {
		return delivery_qty;
	}
	public void setDelivery_qty(String delivery_qty) {
		this.delivery_qty = delivery_qty;
	}
	public String getDelivery_type() {
		return delivery_type;
	}
	public void setDelivery_type(String delivery_type) {
		this.delivery_type = delivery_type;
	}
	public String getEs_coupang() {
		return es_coupang + "";
	}
	public void setEs_coupang(String es_coupang) {
		this.es_coupang = es_coupang;
	}
	public String getGosi1() {
		return gosi1;
	}
	public void setGosi1(String gosi1) {
		this.gosi1 = gosi1;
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
	public String getGosi2() {
		return gosi2;
	}
	public void setGosi2(String gosi2) {
		this.gosi2 = gosi2;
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
	public String getGosi_code() {
		return gosi_code;
	}
	public void setGosi_code(String gosi_code) {
		// A null code is stored as the string "null".
		this.gosi_code = gosi_code + "";
	}
	public String getIcode() {
		return icode;
	}
	public void setIcode(String icode) {
		this.icode = icode;
	}
	public String getIcountry() {
		return icountry;
	}
	public void setIcountry(String icountry) {
		this.icountry = icountry;
	}
	public String[] getImg() {
		return img;
	}
	public void setImg(String img[]) {
		this.img = img;
	}
	public String getIname() {
		return iname;
	}
	public void setIname(String iname) {
		this.iname = iname;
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
	public String getItype() {
		return itype;
	}
	public void setItype(String itype) {
		this.itype = itype;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getLimit_price() {
		return limit_price;
	}
	public void setLimit_price(String limit_price) {
		this.limit_price = limit_price;
	}
	public String getMaker() {
		return maker;
	}
	public void setMaker(String maker) {
		this.maker = maker;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPrice_consumer() {
		return price_consumer;
	}
	public void setPrice_consumer(String price_consumer) {
		this.price_consumer = price_consumer;
	}
	public String getReg_datetime() {
		return reg_datetime;
	}
	public void setReg_datetime(String reg_datetime) {
		this.reg_datetime = reg_datetime;
	}
	public String getSelect_option() {
		return select_option;
	}
	public void setSelect_option(String select_option) {
		this.select_option = select_option;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getTax() {
		return tax;
	}
	public void setTax(String tax) {
		this.tax = tax;
	}
	public String getText_option() {
		return text_option;
	}
	public void setText_option(String text_option) {
		this.text_option = text_option;
	}
	public String getUp_datetime() {
		return up_datetime;
	}
	public void setUp_datetime(String up_datetime) {
		this.up_datetime = up_datetime;
	}
	public String getVender_code() {
		return vender_code;
	}
	public void setVender_code(String vender_code) {
		this.vender_code = vender_code;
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
	/**
	 * Maps each shop's category id from a JSON array into the per-shop fields. Only "" clears all
	 * of them. A non-empty input overwrites only the shops it lists, so stale values for unlisted
	 * shops remain. A null argument throws on equals and is caught and printed.
	 */
	public void setCategorys(String SHOPCATE) {
		 
		ObjectMapper mapper = new ObjectMapper();
		try {
			
			if(SHOPCATE.equals(""))
				{

				es_auction 	= "";
				pa_auction 	= "";
				esm_auction = "";
				
				es_gmarket	= "";			
				pa_gmarket	= "";
				esm_gmarket	= "";
				
				es_interpark= "";
				pa_interpark= "";

				es_storefarm= "";
				pa_storefarm= "";

				es_11st		= "";
				pa_11st		= "";

				es_coupang	= "";
				es_wemarket	= "";
				es_tmon		= "";
				es_kakao	= "";
				es_ssg		= "";
				es_lotteon	= "";
				es_melchi	= "";
				es_seventytwo= "";
				this.es_godomall	= "";
				
				return;
			}

			// The JSON text "null" parses to a null array. The loop then throws inside the try,
			// and the exception is only printed.
			ShopProductDao.ShopCateItem[] shopcateItem = mapper.readValue(SHOPCATE, ShopProductDao.ShopCateItem[].class);

			for (ShopProductDao.ShopCateItem item : shopcateItem) {

				// Unknown shop codes fall through the switch and are ignored. If a shop appears
				// twice, the later item wins.
				switch (item.getShopcd()) {
				case "shop0067":// 옥션
				case "shop00671":// 옥션
					es_auction 	= item.getCid();
					pa_auction 	= item.getCid();
					esm_auction = item.getEsm_auction();
					break;
					
	            // No break here is deliberate: both codes share the branch below.
	            case "shop0068": // G마켓
	            	
	            case "shop00681": // 지마켓
	            	es_gmarket	= item.getCid();			            	
	            	// The name lookup always uses the "shop00681" key, whichever of the two codes
	            	// matched. pa_gmarket holds this name while es_gmarket holds the raw id.
	            	String cateName = CaffeineCategoryCache.getInstance().getCategoryName("shop00681", item.getCid());
					pa_gmarket	= cateName;
					esm_gmarket = item.getEsm_gmarket();
					break;
					
	            case "shop0003": // 11번가
	            case "shop00031": // 11번가
					es_11st		= item.getCid();
					pa_11st		= item.getCid();
					break;

				case "shop0004": // 인터파크
					es_interpark= item.getCid();
					pa_interpark= item.getCid();
					break;

				case "shop0055": // 스토어팜
					es_storefarm= item.getCid();
					pa_storefarm= item.getCid();
					break;

				case "shop0075": // 쿠팡:
					es_coupang	= item.getCid();
					break;
					
				case "shop0287": // 위메프
					es_wemarket	= item.getCid();
					break;
					
				case "shop0076": // 티몬
					es_tmon		= item.getCid();
					break;

				case "shop0233": // 포72
					es_seventytwo= item.getCid();
					break;
					
				case "shop0211": // 고도몰
					this.es_godomall= item.getCid();
					break;
					
				case "shop0106": // 멜치컴퓨터
					es_melchi	= item.getCid();
					break;

				case "shop0273": // 카카오
					// The + "" turns a null id into the string "null" instead of storing null.
					es_kakao	= item.getCid() + "";;
					break;
					
				case "shop0372": // 롯데
					es_lotteon	= item.getCid();
					break;
					
				case "shop0411": // 쓱
					es_ssg		= item.getCid() + "";
					break;
				}
			} ///endofFor

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public String getEs_tmon() {
		return es_tmon + "";
	}

	public void setEs_tmon(String es_tmon) {
		this.es_tmon = es_tmon;
	}

	public String getEs_wemarket() {
		return  es_wemarket + "";
	}

	public void setEs_wemarket(String es_wemarket) {
		this.es_wemarket = es_wemarket;
	}

	/**
	 * Same mapping as setCategorys, but here null and "" both clear every shop field. It parses
	 * into a List rather than an array.
	 */
	public void setCategoryInfo(String SHOPCATE) {
		
		ObjectMapper mapper = new ObjectMapper();
		List<ShopProductDao.ShopCateItem> mapItem = null;
		try {
			if(SHOPCATE != null && !SHOPCATE.isEmpty()){
				mapItem = mapper.readValue(SHOPCATE, new TypeReference<List<ShopProductDao.ShopCateItem>>() {});
				for (ShopProductDao.ShopCateItem item : mapItem) {

					switch (item.getShopcd()) {
					case "shop0067":// 옥션
					case "shop00671":// 옥션
						es_auction 	= item.getCid();	
						pa_auction 	= item.getCid();
						esm_auction = item.getEsm_auction();
						break;
						
					case "shop0068": // G마켓
					// Both codes share this branch, and the lookup key stays fixed as in
					// setCategorys.
					case "shop00681": // 지마켓
						es_gmarket	= item.getCid();			
						String cateName = CaffeineCategoryCache.getInstance().getCategoryName("shop00681", item.getCid());
						pa_gmarket	= cateName;
						esm_gmarket = item.getEsm_gmarket();
						break;
						
					case "shop0003": // 11번가
					case "shop00031": // 11번가
						es_11st		= item.getCid();
						pa_11st		= item.getCid();
						break;

					case "shop0004": // 인터파크
						es_interpark= item.getCid();
						pa_interpark= item.getCid();
						break;

					case "shop0055": // 스토어팜
						es_storefarm= item.getCid();
						pa_storefarm= item.getCid();
						break;

					case "shop0075": // 쿠팡:
						es_coupang	= item.getCid();
						break;
						
					case "shop0287": // 위메프
						es_wemarket	= item.getCid();
						break;
						
					case "shop0076": // 티몬
						es_tmon		= item.getCid();
						break;

					case "shop0233": // 포72
						es_seventytwo= item.getCid();
						break;
						
					case "shop0211": // 고도몰
						es_godomall	= item.getCid();
						break;
						
					case "shop0106": // 멜치컴퓨터
						es_melchi	= item.getCid();
						break;

					case "shop0273": // 카카오
						es_kakao	= item.getCid() + "";;
						break;
						
					case "shop0372": // 롯데
						es_lotteon	= item.getCid();
						break;
						
					case "shop0411": // 쓱
						es_ssg		= item.getCid() + "";
						break;
					}
				} ///endofFor
			}
			else{
				
				es_auction 	= "";
				pa_auction 	= "";
				esm_auction = "";
				
				es_gmarket	= "";			
				pa_gmarket	= "";
				esm_gmarket	= "";
				
				es_interpark= "";
				pa_interpark= "";

				es_storefarm= "";
				pa_storefarm= "";

				es_11st		= "";
				pa_11st		= "";

				es_coupang	= "";
				es_wemarket	= "";
				es_tmon		= "";
				es_kakao	= "";
				es_ssg		= "";
				es_lotteon	= "";
				es_melchi	= "";
				es_seventytwo= "";
				es_godomall	= "";				
			}
			
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Sets most String fields to "" so getters return no null for them. img, model, cate_depth,
	 * categ_nm, cert_Agency, eSellersExcelYN, dome_code, shop_cid_info, shopCid and change_list
	 * still start as null. shopSendStatus starts at -1, not 0.
	 */
	public ProductItemDto() {
		search = "";
		shopSendStatus = -1;
		shopModifyContent = "";
		adult = "";
		brand = "";
		cert = "";
		cert_no = "";
		cert_type = "";
		cid = "";
		content = "";
		delivery_amount = "";
		delivery_qty = "";
		delivery_type = "";
		r_delivery_amount = "";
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
		gosi_code = "";
		icode = "";
		icountry = "";
		iname = "";
		islimit = "";
		isreturn = "";
		itype = "";
		keyword = "";
		limit_price = "";
		maker = "";
		notice = "";
		price = "";
		price_consumer = "";
		reg_datetime = "";
		select_option = "";
		status = "";
		tax = "";
		text_option = "";
		up_datetime = "";
		vender_code = "";
		class_cd1 = "";
		class_cd2 = "";
		class_cd3 = "";
		class_cd4 = "";
		is_overseas = "";
		iname_del = "";
		pa = "";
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
		qty = "";
		limitQty = "";
		lowLimitQty = "";
		hongbo = "";
		cost = "";
		isbn = "";
		moonhwa = "";
		err_message = "";
		folder = "";
		make_datetime = "";
		use_datetime = "";
		select_option_name = "";
		select_option_config = "";
		select_option_use = "";
		text_option_name = "";
		text_option_config = "";
		sendstats = "";
		status_nm = "";
 
			}
	
	
	public String getQty() {
		return qty;
	}
	public void setQty(String qty) {
		this.qty = qty;
	}
	public String getLimitQty() {
		return limitQty;
	}
	public void setLimitQty(String limitQty) {
		this.limitQty = limitQty;
	}
	public String getLowLimitQty() {
		return lowLimitQty;
	}
	public void setLowLimitQty(String lowLimitQty) {
		this.lowLimitQty = lowLimitQty;
	}
	public String getHongbo() {
		return hongbo;
	}
	public void setHongbo(String hongbo) {
		this.hongbo = hongbo;
	}
	public String getCost() {
		return cost;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	public String getIsbn() {
		return isbn;
	}
	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}
	public String getMoonhwa() {
		return moonhwa;
	}
	public void setMoonhwa(String moonhwa) {
		this.moonhwa = moonhwa;
	}
	public String getErr_message() {
		return err_message;
	}
	public void setErr_message(String err_message) {
		this.err_message = err_message;
	}
	public String getFolder() {
		return folder;
	}
	public void setFolder(String folder) {
		this.folder = folder;
	}
	public String getMake_datetime() {
		return make_datetime;
	}
	public void setMake_datetime(String make_datetime) {
		this.make_datetime = make_datetime;
	}
	public String getUse_datetime() {
		return use_datetime;
	}
	public void setUse_datetime(String use_datetime) {
		this.use_datetime = use_datetime;
	}
	public String getSelect_option_name() {
		return select_option_name;
	}
	public void setSelect_option_name(String select_option_name) {
		this.select_option_name = select_option_name;
	}
	public String getSelect_option_config() {
		return select_option_config;
	}
	public void setSelect_option_config(String select_option_config) {
		this.select_option_config = select_option_config;
	}
	public String getSelect_option_use() {
		return select_option_use;
	}
	public void setSelect_option_use(String select_option_use) {
		this.select_option_use = select_option_use;
	}
	public String getText_option_name() {
		return text_option_name;
	}
	public void setText_option_name(String text_option_name) {
		this.text_option_name = text_option_name;
	}
	public String getText_option_config() {
		return text_option_config;
	}
	public void setText_option_config(String text_option_config) {
		this.text_option_config = text_option_config;
	}
	
	/**
	 * Copies a dome item into this shape. Each value goes through + "", so a null getter result is
	 * stored as the string "null", not as "" or null.
	 */
	public ProductItemDto(ProductDomeItemDto dto)
	{		
		// Fields not assigned below keep Java defaults (null, 0, false). The no-arg constructor is
		// not chained.
		shopSendStatus = -1;
		
		adult = dto.getAdult() + "";
		brand = dto.getBrand() + "";
		cert = dto.getCert() + "";
		cert_no = dto.getCert_no() + "";
		cert_type = dto.getCert_type() + "";
		cate_depth = dto.getCate_dept() + "";
		// cid, class_cd3 and es all take the same es code.
		cid = dto.getEs_code() + "";
		content = dto.getContent() + "";		
		// The amount round-trips through convertToInt so that only the integer form is stored as
		// text.
		delivery_amount = YDMAStringUtil.convertToInt(dto.getDelivery_amount() + "") + "";		
		delivery_qty = dto.getDelivery_qty() + "";
		delivery_type = dto.getDelivery_type() + "";		
		r_delivery_amount = YDMAStringUtil.convertToInt(dto.getR_delivery_amount() + "") + "";	
		
		search= dto.getSearch() + "";
		
		// Runs before the plain field copies, but it only touches gosi1..gosi29, so moving it does
		// not change the result.
		setGosi(dto.getGosi_info());
		
		gosi_code = dto.getGosi_code() + "";
		icode = dto.getIcode() + "";
		icountry = dto.getIcountry() + "";
		iname = dto.getIname() + "";
		islimit = dto.getIslimit() + "";
		isreturn = dto.getIsreturn() + "";
		itype = dto.getItype() + "";
		keyword = dto.getKeyword() + "";
		limit_price = dto.getLimit_price() + "";
		maker = dto.getMaker() + "";
		notice = dto.getNotice() + "";
		price = dto.getPrice() + "";
		price_consumer = dto.getPrice_consumer() + "";
		reg_datetime = dto.getReg_datetime() + "";
		// Options are the one place where both null and the literal "null" become "", unlike the +
		// "" fields around them.
		select_option = (dto.getSelect_option() == null ? "" : (dto.getSelect_option().equals("null") ? "" : dto.getSelect_option() + ""));
		status = dto.getStatus() + "";
		tax = dto.getTax() + "";
		text_option = (dto.getText_option() == null ? "" : (dto.getText_option().equals("null") ? "" : dto.getText_option() + ""));
		up_datetime = dto.getUp_datetime() + "";
		vender_code = dto.getVender_code() + "";
		class_cd3 = dto.getEs_code() + "";
				
		// setImage gets the raw value without + "", so a null image list takes the null branch and
		// does not become "null".
		setImage(dto.getImg());					
		// The + "" turns a null cid info into "null". setCategorys then parses that as JSON null
		// and leaves every shop field null.
		setCategorys(dto.getShop_cid_info() + "");
		
		// Set after setCategorys, which never writes pa, so the order does not matter for this
		// field.
		pa = "";
		categ_nm = dto.getCate_fullname() + "";
		es = dto.getEs_code() + "";
		is_overseas = dto.getIs_overseas() + "";
		qty = dto.getQty() + "";
		limitQty = dto.getLimitQty() + "";
		lowLimitQty = dto.getLowLimitQty() + "";
		hongbo = dto.getHongbo() + "";
		cost = dto.getCost() + "";
		isbn = dto.getIsbn() + "";
		moonhwa = dto.getMoonhwa() + "";
		err_message = dto.getErr_message() + "";
		make_datetime = dto.getMake_datetime() + "";
		use_datetime = dto.getUse_datetime() + "";
		select_option_name = dto.getSelect_option_name() + "";
		select_option_config = dto.getSelect_option_config() + "";
		select_option_use = dto.getSelect_option_use() + "";
		text_option_name = dto.getText_option_name() + "";
		text_option_config = dto.getText_option_config() + "";
		
	}
	public String getOrigin() {
		return origin;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getR_delivery_amount() {
		return r_delivery_amount;
	}
	public void setR_delivery_amount(String r_delivery_amount) {
		this.r_delivery_amount = r_delivery_amount;
	}
	
	public String getSearch() {
		return search;
	}
	public void setSearch(String search) {
		this.search = search;
	}
	public String getCateg_nm() {
		return categ_nm;
	}
	public void setCateg_nm(String categ_nm) {
		this.categ_nm = categ_nm;
	}
	public String getCate_depth() {
		return cate_depth;
	}
	public void setCate_depth(String cate_depth) {
		this.cate_depth = cate_depth;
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

	public String getStatus_nm() {
		return status_nm;
	}

	public void setStatus_nm(String status_nm) {
		this.status_nm = status_nm;
	}

	public String getSendstats() {
		return sendstats;
	}

	public void setSendstats(String sendstats) {
		this.sendstats = sendstats;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getCert_Agency() {
		return cert_Agency;
	}

	public void setCert_Agency(String cert_Agency) {
		this.cert_Agency = cert_Agency;
	}

	public String geteSellersExcelYN() {
		return eSellersExcelYN;
	}

	public void seteSellersExcelYN(String eSellersExcelYN) {
		this.eSellersExcelYN = eSellersExcelYN;
	}

	 

	public String getDome_code() {
		return dome_code;
	}

	public void setDome_code(String dome_code) {
		this.dome_code = dome_code;
	}

	public String getShop_cid_info() {
		return shop_cid_info;
	}

	public void setShop_cid_info(String shop_cid_info) {
		this.shop_cid_info = shop_cid_info;
	}

	public String getShopCid() {
		return shopCid;
	}

	public void setShopCid(String shopCid) {
		this.shopCid = shopCid;
	}
	

	/**
	 * super.clone is shallow. The copy shares the same img array, so changing an element in one
	 * shows up in the other. String fields are immutable, so sharing them has no such effect.
	 */
	@Override
	public ProductItemDto clone() throws CloneNotSupportedException{
		 
		return (ProductItemDto) super.clone();
	} 
}
