package com.qualevex.mlink.yellim.shop.dao;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

/**
 * 주문 한 건 (shopordermst 한 행): 모든 쇼핑몰의 주문 명령이 주고받는 주문 행.
 * 쇼핑몰 계정 정보(shopid=쇼핑몰 코드, shop_userid, shopPw, apikey, authkey1, authKey2, vendorId)와
 * 조회 기간(startDt, endDt), 명령 결과(result_code, result_text)도 함께 실어 나른다.
 * 11번가 주문 응답의 order 한 건은 필드에 직접 (XmlElement 의 11번가 요소 이름으로) 읽힌다. 주문 상태와 클레임
 * 신청일은 주문 목록(ordPrdStat)과 클레임 목록(clmStat, 취소 createDt, 반품·교환 reqDt)에서 이름이 다르다.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ShopOrderMstDto implements Cloneable {
	private String apikey;
	private String authKey2;
	private String authkey1;
	@XmlElement(name = "bmDlvCst")
	private String bmDlvCst;
	@XmlElement(name = "sellerPrdCd")
	private String compayny_goods_cd;
	private String compno;
	@XmlElement(name = "dlvNo")
	private String copy_idx;
	private String delivery_id;
	@XmlElement(name = "dlvCstType")
	private String delivery_method_str2;
	@XmlElement(name = "dlvCst")
	private String delv_cost;
	@XmlElement(name = "ordDlvReqCont")
	private String delv_msg;
	private String delvcode;
	private String dosinOrder_code;
	private String dosinstatus;
	private String EDITAPIKEY;
	private String EDITAUTHKEY1;
	private String endDt;
	private String exchangeid;
	private String goods_nm_pr;
	private String invoice_no;
	private String label;
	@XmlElement(name = "ordPrdSeq")
	private String mall_exp_cd;
	private String mall_order_seq;
	@XmlElement(name = "prdNo")
	private String mall_product_id;
	/** 11번가 결제금액 (선불 배송비는 MLinkOrderConnection 이 뺀다). */
	@XmlElement(name = "ordPayAmt")
	private String mall_won_cost;
	private String nickname;
	private String nonSync;
	@XmlElement(name = "ordDt")
	private String order_date;
	/**
	 * order_gubun (addPrdYn) and sku_value (addPrdNo) come as a pair. Together they tell an add-on
	 * product line from a main one.
	 */
	@XmlElement(name = "addPrdYn")
	private String order_gubun;
	@XmlElement(name = "ordNo")
	private String order_id;
	/**
	 * One field for both status element names. Callers read getOrder_status() the same way whether
	 * the order list or the claim list was unmarshalled. Nothing records which name it came from.
	 */
	@XmlElements({ @XmlElement(name = "ordPrdStat"), @XmlElement(name = "clmStat") })
	private String order_status;
	private String ordseq;
	@XmlElement(name = "prdNm")
	private String p_product_name;
	@XmlElement(name = "slctPrdOptNm")
	private String p_sku_value;
	private String p_sku_value2;
	private String product_name;
	private String receiptid;
	@XmlElement(name = "rcvrBaseAddr")
	private String receive_addr;
	/**
	 * receive_dtls_addr has no getter. Its only effect is to be appended to receive_addr in
	 * afterUnmarshal.
	 */
	@XmlElement(name = "rcvrDtlsAddr")
	private String receive_dtls_addr;
	@XmlElement(name = "rcvrPrtblNo")
	private String receive_cel;
	@XmlElement(name = "rcvrNm")
	private String receive_name;
	@XmlElement(name = "rcvrTlphn")
	private String receive_tel;
	@XmlElement(name = "rcvrMailNo")
	private String receive_zipcode;
	/**
	 * Cancellation lists send createDt and return/exchange lists send reqDt. Both end up here, so
	 * the claim type must be known from which list was requested.
	 */
	@XmlElements({ @XmlElement(name = "createDt"), @XmlElement(name = "reqDt") })
	private String request_date;
	/**
	 * Counts and amounts stay as the raw XML text. Nothing here parses or checks them, so
	 * arithmetic belongs to the caller.
	 */
	@XmlElement(name = "ordQty")
	private String sale_cnt;
	@XmlElement(name = "selPrc")
	private String sale_cost;
	private String shopPw;
	private String shop_userid;
	private String shopid;
	private String shopnm;
	private String shopseq;
	@XmlElement(name = "prdStckNo")
	private String sku_id;
	@XmlElement(name = "addPrdNo")
	private String sku_value;
	private String startDt;
	private String suppstditem;
	private String suppstdrati;
	@XmlElement(name = "ordAmt")
	private String total_cost;
	@XmlElement(name = "ordPrtblTel")
	private String user_cel;
	@XmlElement(name = "ordNm")
	private String user_name;
	@XmlElement(name = "ordTlphnNo")
	private String user_tel;
	private String vendorId;
	private String won_cost;
	private String box_ea;
	private String delivery_method_str;
	private String delvurl;
	private String ds_order_status;
	private String etc_msg;
	private String p_sku_id;
	private String pay_cost;
	private String product_id;
	private String receive_email;
	private String result_code;
	private String result_text;
	private String user_email;
	/**
	 * Bound to memID. This is separate from userid, which has no element name and holds a
	 * different value.
	 */
	@XmlElement(name = "memID")
	private String user_id;
	private String userid;
	private String reg_date;

	public String getApikey() {
		return apikey;
	}
	public void setApikey(String apikey) {
		this.apikey = apikey;
	}
	public String getAuthKey2() {
		return authKey2;
	}
	public void setAuthKey2(String authKey2) {
		this.authKey2 = authKey2;
	}
	public String getAuthkey1() {
		return authkey1;
	}
	public void setAuthkey1(String authkey1) {
		this.authkey1 = authkey1;
	}
	public String getBmDlvCst() {
		return bmDlvCst;
	}
	public void setBmDlvCst(String bmDlvCst) {
		this.bmDlvCst = bmDlvCst;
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
	public String getCopy_idx() {
		return copy_idx;
	}
	public void setCopy_idx(String copy_idx) {
		this.copy_idx = copy_idx;
	}
	public String getDelivery_id() {
		return delivery_id;
	}
	public void setDelivery_id(String delivery_id) {
		this.delivery_id = delivery_id;
	}
	public String getDelivery_method_str2() {
		return delivery_method_str2;
	}
	public void setDelivery_method_str2(String delivery_method_str2) {
		this.delivery_method_str2 = delivery_method_str2;
	}
	public String getDelv_cost() {
		return delv_cost;
	}
	public void setDelv_cost(String delv_cost) {
		this.delv_cost = delv_cost;
	}
	public String getDelv_msg() {
		return delv_msg;
	}
	public void setDelv_msg(String delv_msg) {
		this.delv_msg = delv_msg;
	}
	public String getDelvcode() {
		return delvcode;
	}
	public void setDelvcode(String delvcode) {
		this.delvcode = delvcode;
	}
	public String getDosinOrder_code() {
		return dosinOrder_code;
	}
	public void setDosinOrder_code(String dosinOrder_code) {
		this.dosinOrder_code = dosinOrder_code;
	}
	public String getDosinstatus() {
		return dosinstatus;
	}
	public void setDosinstatus(String dosinstatus) {
		this.dosinstatus = dosinstatus;
	}
	public String getEDITAPIKEY() {
		return EDITAPIKEY;
	}
	public void setEDITAPIKEY(String EDITAPIKEY) {
		this.EDITAPIKEY = EDITAPIKEY;
	}
	public String getEDITAUTHKEY1() {
		return EDITAUTHKEY1;
	}
	public void setEDITAUTHKEY1(String EDITAUTHKEY1) {
		this.EDITAUTHKEY1 = EDITAUTHKEY1;
	}
	public String getEndDt() {
		return endDt;
	}
	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}
	public String getExchangeid() {
		return exchangeid;
	}
	public void setExchangeid(String exchangeid) {
		this.exchangeid = exchangeid;
	}
	public String getGoods_nm_pr() {
		return goods_nm_pr;
	}
	public void setGoods_nm_pr(String goods_nm_pr) {
		this.goods_nm_pr = goods_nm_pr;
	}
	public String getInvoice_no() {
		return invoice_no;
	}
	public void setInvoice_no(String invoice_no) {
		this.invoice_no = invoice_no;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getMall_exp_cd() {
		return mall_exp_cd;
	}
	public void setMall_exp_cd(String mall_exp_cd) {
		this.mall_exp_cd = mall_exp_cd;
	}
	public String getMall_order_seq() {
		return mall_order_seq;
	}
	public void setMall_order_seq(String mall_order_seq) {
		this.mall_order_seq = mall_order_seq;
	}
	public String getMall_product_id() {
		return mall_product_id;
	}
	public void setMall_product_id(String mall_product_id) {
		this.mall_product_id = mall_product_id;
	}
	public String getMall_won_cost() {
		return mall_won_cost;
	}
	public void setMall_won_cost(String mall_won_cost) {
		this.mall_won_cost = mall_won_cost;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getNonSync() {
		return nonSync;
	}
	public void setNonSync(String nonSync) {
		this.nonSync = nonSync;
	}
	public String getOrder_date() {
		return order_date;
	}
	public void setOrder_date(String order_date) {
		this.order_date = order_date;
	}
	public String getOrder_gubun() {
		return order_gubun;
	}
	public void setOrder_gubun(String order_gubun) {
		this.order_gubun = order_gubun;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getOrder_status() {
		return order_status;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public String getOrdseq() {
		return ordseq;
	}
	public void setOrdseq(String ordseq) {
		this.ordseq = ordseq;
	}
	public String getP_product_name() {
		return p_product_name;
	}
	public void setP_product_name(String p_product_name) {
		this.p_product_name = p_product_name;
	}
	public String getP_sku_value() {
		return p_sku_value;
	}
	public void setP_sku_value(String p_sku_value) {
		this.p_sku_value = p_sku_value;
	}
	public String getP_sku_value2() {
		return p_sku_value2;
	}
	public void setP_sku_value2(String p_sku_value2) {
		this.p_sku_value2 = p_sku_value2;
	}
	public String getProduct_name() {
		return product_name;
	}
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
	public String getReceiptid() {
		return receiptid;
	}
	public void setReceiptid(String receiptid) {
		this.receiptid = receiptid;
	}
	public String getReceive_addr() {
		return receive_addr;
	}
	public void setReceive_addr(String receive_addr) {
		this.receive_addr = receive_addr;
	}
	public String getReceive_cel() {
		return receive_cel;
	}
	public void setReceive_cel(String receive_cel) {
		this.receive_cel = receive_cel;
	}
	public String getReceive_name() {
		return receive_name;
	}
	public void setReceive_name(String receive_name) {
		this.receive_name = receive_name;
	}
	public String getReceive_tel() {
		return receive_tel;
	}
	public void setReceive_tel(String receive_tel) {
		this.receive_tel = receive_tel;
	}
	public String getReceive_zipcode() {
		return receive_zipcode;
	}
	public void setReceive_zipcode(String receive_zipcode) {
		this.receive_zipcode = receive_zipcode;
	}
	public String getRequest_date() {
		return request_date;
	}
	public void setRequest_date(String request_date) {
		this.request_date = request_date;
	}
	public String getSale_cnt() {
		return sale_cnt;
	}
	public void setSale_cnt(String sale_cnt) {
		this.sale_cnt = sale_cnt;
	}
	public String getSale_cost() {
		return sale_cost;
	}
	public void setSale_cost(String sale_cost) {
		this.sale_cost = sale_cost;
	}
	public String getShopPw() {
		return shopPw;
	}
	public void setShopPw(String shopPw) {
		this.shopPw = shopPw;
	}
	public String getShop_userid() {
		return shop_userid;
	}
	public void setShop_userid(String shop_userid) {
		this.shop_userid = shop_userid;
	}
	public String getShopid() {
		return shopid;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	public String getShopnm() {
		return shopnm;
	}
	public void setShopnm(String shopnm) {
		this.shopnm = shopnm;
	}
	public String getShopseq() {
		return shopseq;
	}
	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}
	public String getSku_id() {
		return sku_id;
	}
	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}
	public String getSku_value() {
		return sku_value;
	}
	public void setSku_value(String sku_value) {
		this.sku_value = sku_value;
	}
	public String getStartDt() {
		return startDt;
	}
	public void setStartDt(String startDt) {
		this.startDt = startDt;
	}
	public String getSuppstditem() {
		return suppstditem;
	}
	public void setSuppstditem(String suppstditem) {
		this.suppstditem = suppstditem;
	}
	public String getSuppstdrati() {
		return suppstdrati;
	}
	public void setSuppstdrati(String suppstdrati) {
		this.suppstdrati = suppstdrati;
	}
	public String getTotal_cost() {
		return total_cost;
	}
	public void setTotal_cost(String total_cost) {
		this.total_cost = total_cost;
	}
	public String getUser_cel() {
		return user_cel;
	}
	public void setUser_cel(String user_cel) {
		this.user_cel = user_cel;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getUser_tel() {
		return user_tel;
	}
	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}
	public String getVendorId() {
		return vendorId;
	}
	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
	public String getWon_cost() {
		return won_cost;
	}
	public void setWon_cost(String won_cost) {
		this.won_cost = won_cost;
	}
	public String getBox_ea() {
		return box_ea;
	}
	public void setBox_ea(String box_ea) {
		this.box_ea = box_ea;
	}
	public String getDelivery_method_str() {
		return delivery_method_str;
	}
	public void setDelivery_method_str(String delivery_method_str) {
		this.delivery_method_str = delivery_method_str;
	}
	public String getDelvurl() {
		return delvurl;
	}
	public void setDelvurl(String delvurl) {
		this.delvurl = delvurl;
	}
	public String getDs_order_status() {
		return ds_order_status;
	}
	public void setDs_order_status(String ds_order_status) {
		this.ds_order_status = ds_order_status;
	}
	public String getEtc_msg() {
		return etc_msg;
	}
	public void setEtc_msg(String etc_msg) {
		this.etc_msg = etc_msg;
	}
	public String getP_sku_id() {
		return p_sku_id;
	}
	public void setP_sku_id(String p_sku_id) {
		this.p_sku_id = p_sku_id;
	}
	public String getPay_cost() {
		return pay_cost;
	}
	public void setPay_cost(String pay_cost) {
		this.pay_cost = pay_cost;
	}
	public String getProduct_id() {
		return product_id;
	}
	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}
	public String getReceive_email() {
		return receive_email;
	}
	public void setReceive_email(String receive_email) {
		this.receive_email = receive_email;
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
	public String getUser_email() {
		return user_email;
	}
	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getReg_date() {
		return reg_date;
	}
	public void setReg_date(String reg_date) {
		this.reg_date = reg_date;
	}

	/** 11번가 주문: 받는 분 주소는 기본 주소 + " " + 상세 주소 (상세가 없으면 기본 주소만). */
	void afterUnmarshal(Unmarshaller unmarshaller, Object parent) {
		// JAXB finds this callback by its exact signature and calls it once, after every child
		// element of this order is set, so both address parts are present. An empty detail part is
		// skipped to avoid a trailing space. Example: "Base Rd 1" + " " + "Apt 2" gives "Base Rd 1
		// Apt 2".
		if (receive_dtls_addr != null && !receive_dtls_addr.isEmpty())
			receive_addr = receive_addr + " " + receive_dtls_addr;
	}

	/** 같은 주문의 복사본에 다른 주문 상태를 준다 (클레임 행을 따로 남길 때). */
	public ShopOrderMstDto clone(String order_status) throws CloneNotSupportedException {
		// Object.clone copies fields shallowly. Every field is an immutable String, so the copy's
		// setters never affect the original.
		ShopOrderMstDto dto = (ShopOrderMstDto) super.clone();
		// Only the status differs. Order number, amounts, receiver and account fields are the same
		// as the source row.
		dto.setOrder_status(order_status);
		return dto;
	}
}
