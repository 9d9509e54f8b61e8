package com.qualevex.mlink.yellim.data.dao;

/**
 * One customer question of a shopping mall (qnalist row) with the account keys used to read and answer it.
 */
public class QuestListDto {
	/**
	 * Every field is a String, numbers and dates included. They compare as text, so "10" sorts
	 * before "9". Unset fields stay null.
	 */
	private String qnaseq;
	private String shopnm;
	private String shopid;
	private String shopseq;
	/**
	 * shopPw, apikey, authkey1 and authkey2 hold the account's sign-in values. Anything that
	 * prints or copies this object whole carries them too.
	 */
	private String shopPw;
	private String nickname;
	private String apikey;
	private String authkey1;
	private String authkey2;
	private String sno;
	private String code;
	private String stat;
	private String status;
	private String qnastat;
	private String qgubun;
	private String subject;
	private String quests;
	private String ansno;
	private String answs;
	private String answstitle;
	private String infono;
	private String mprodid;
	private String ordid;
	private String prodnm;
	private String insnm;
	private String insnm2;
	private String insdm;
	private String upddm;
	private String regdm;
	private String senddt;
	private String secret;
	private String message;
	private String btnstats;
	/**
	 * startDt and endDt are text as well. Comparing them only works when both use the same
	 * fixed-width format.
	 */
	private String startDt;
	private String endDt;

	public String getQnaseq() {
		return qnaseq;
	}

	public void setQnaseq(String qnaseq) {
		this.qnaseq = qnaseq;
	}

	public String getShopnm() {
		return shopnm;
	}

	public void setShopnm(String shopnm) {
		this.shopnm = shopnm;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getShopseq() {
		return shopseq;
	}

	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}

	public String getShopPw() {
		return shopPw;
	}

	public void setShopPw(String shopPw) {
		this.shopPw = shopPw;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getApikey() {
		return apikey;
	}

	public void setApikey(String apikey) {
		this.apikey = apikey;
	}

	public String getAuthkey1() {
		return authkey1;
	}

	public void setAuthkey1(String authkey1) {
		this.authkey1 = authkey1;
	}

	public String getAuthkey2() {
		return authkey2;
	}

	public void setAuthkey2(String authkey2) {
		this.authkey2 = authkey2;
	}

	public String getSno() {
		return sno;
	}

	public void setSno(String sno) {
		this.sno = sno;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getStat() {
		return stat;
	}

	public void setStat(String stat) {
		this.stat = stat;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getQnastat() {
		return qnastat;
	}

	public void setQnastat(String qnastat) {
		this.qnastat = qnastat;
	}

	public String getQgubun() {
		return qgubun;
	}

	public void setQgubun(String qgubun) {
		this.qgubun = qgubun;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getQuests() {
		return quests;
	}

	public void setQuests(String quests) {
		this.quests = quests;
	}

	public String getAnsno() {
		return ansno;
	}

	public void setAnsno(String ansno) {
		this.ansno = ansno;
	}

	public String getAnsws() {
		return answs;
	}

	public void setAnsws(String answs) {
		this.answs = answs;
	}

	public String getAnswstitle() {
		return answstitle;
	}

	public void setAnswstitle(String answstitle) {
		this.answstitle = answstitle;
	}

	public String getInfono() {
		return infono;
	}

	public void setInfono(String infono) {
		this.infono = infono;
	}

	public String getMprodid() {
		return mprodid;
	}

	public void setMprodid(String mprodid) {
		this.mprodid = mprodid;
	}

	public String getOrdid() {
		return ordid;
	}

	public void setOrdid(String ordid) {
		this.ordid = ordid;
	}

	public String getProdnm() {
		return prodnm;
	}

	public void setProdnm(String prodnm) {
		this.prodnm = prodnm;
	}

	public String getInsnm() {
		return insnm;
	}

	public void setInsnm(String insnm) {
		this.insnm = insnm;
	}

	public String getInsnm2() {
		return insnm2;
	}

	public void setInsnm2(String insnm2) {
		this.insnm2 = insnm2;
	}

	public String getInsdm() {
		return insdm;
	}

	public void setInsdm(String insdm) {
		this.insdm = insdm;
	}

	public String getUpddm() {
		return upddm;
	}

	public void setUpddm(String upddm) {
		this.upddm = upddm;
	}

	public String getSenddt() {
		return senddt;
	}

	public void setSenddt(String senddt) {
		this.senddt = senddt;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getBtnstats() {
		return btnstats;
	}

	public void setBtnstats(String btnstats) {
		this.btnstats = btnstats;
	}

	public String getStartDt() {
		return startDt;
	}

	public void setStartDt(String startDt) {
		this.startDt = startDt;
	}

	public String getEndDt() {
		return endDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	public String getRegdm() {
		return regdm;
	}

	public void setRegdm(String regdm) {
		this.regdm = regdm;
	}
}
