package com.qualevex.mlink.yellim.data.dao;

/**
 * Flat holder for one row. Every value except setlevel is a String, even counts, amounts and dates
 * such as qty, ordamt, shpfee and orddt. Nothing is parsed, trimmed or validated, so callers must
 * convert each value themselves and handle null, which any field left unset returns.
 */
public class PickupDto {
	   private String rorddt;
	   private String clpno;
	   private String telno;
	   private String shpfee;
	   private String credit;
	   private String messge;
	   private String pkgclss;
	   private String shipcls;
	   private String sabordno;
	   private String shopid;
	   private String ordnm;
	   private String etcmsg;
	   private String mallcd;
	   private String ordamt;
	   private String optdesc;
	   private String expbundnm;
	   private String boxcnt;
	   private String expfile;
	   private String expcd;
	   private String flagset;
	   private String expinvqty;
	   /**
	    * qty2 is stored independently of qty and picqty. Setting one never updates the others, so
	    * code that copies quantities must set each one it needs.
	    */
	   private String qty2;
	   private String racknm;
	   private String optprodcd;
	   private String expinner;
	   private String expcostnm;
	   /**
	    * invno and invono are distinct fields with no link between them. Reading one after setting
	    * the other returns whatever it already held, or null if it was never set.
	    */
	   private String invno;
	   private String etc;
	   private String expsenddt;
	   private String exprecvdt;
	   private String flag;
	   private String dlvid;
	   private String dlvnm;
	   /**
	    * expcd_lott is kept apart from expcd; neither setter touches the other.
	    */
	   private String expcd_lott;
	   private String cate_large;
	   private String param1;
	   private String param2;
	   private String param3;
	   /**
	    * status_cd and status_msg are assigned separately, and nothing keeps a code and its
	    * message consistent; set both together.
	    */
	   private String status_cd;
	   private String status_msg;
	   /**
	    * compno is a String here but an int in ProductDtlDescDto, so moving it between the two
	    * needs an explicit conversion that fails on non-numeric text.
	    */
	   private String compno;
	   private String supplyyn;
	    private String expnm;
	    private String invono;
	    /**
	     * seq, ordseq, suppseq, ordhseq, necseq and addseq are independent strings, and no
	     * ordering or uniqueness among them is enforced here.
	     */
	    private String seq;
	    private String orddt;
	    private String rcvnam;
	    private String addr;
	    private String prodcd;
	    private String specdes;
	    private String qty;
	    private String picqty;
	    private String brandcd;
	    private String ordseq;
	    private String suppdt;
	    private String suppseq;
	    private String ordhseq;
	    private String pstno;
	    private String expprodnm;
	    private String necseq;
	    private String prodcdm;
	    private String neccd1;
	    private String neccd2;
	    private String neccd3;
	    private String warecd;
	    /**
	     * The only primitive field: when never set it reads as 0, so a level of 0 cannot be told
	     * apart from one that was never assigned.
	     */
	    private int setlevel;
	    private String addseq;
	    private String prodnm;
	   
	   /**
	    * etc and etcmsg are separate fields; setEtc leaves etcmsg as it was.
	    */
	   public String getEtc() {
		return etc;
	}

	public void setEtc(String etc) {
		this.etc = etc;
	}

	/**
	 * Accessor names define the JavaBeans property names. For example, getStatus_cd/setStatus_cd
	 * give "status_cd" and getMessge gives "messge". Renaming an accessor changes the name any
	 * name-based mapping sees.
	 */
	public String getStatus_cd() {
		return status_cd;
	}

	public String getStatus_msg() {
		return status_msg;
	}

	public void setStatus_cd(String status_cd) {
		this.status_cd = status_cd;
	}

	public void setStatus_msg(String status_msg) {
		this.status_msg = status_msg;
	}

	public String getParam1() {
		return param1;
	}

	public String getParam2() {
		return param2;
	}

	public String getParam3() {
		return param3;
	}

	public void setParam1(String param1) {
		this.param1 = param1;
	}

	public void setParam2(String param2) {
		this.param2 = param2;
	}

	public void setParam3(String param3) {
		this.param3 = param3;
	}

	public String getCate_large() {
		return cate_large;
	}

	public void setCate_large(String cate_large) {
		this.cate_large = cate_large;
	}

	public String getDlvid() {
		return dlvid;
	}

	public String getDlvnm() {
		return dlvnm;
	}

	public String getExpcd_lott() {
		return expcd_lott;
	}

	public void setDlvid(String dlvid) {
		this.dlvid = dlvid;
	}

	public void setDlvnm(String dlvnm) {
		this.dlvnm = dlvnm;
	}

	public void setExpcd_lott(String expcd_lott) {
		this.expcd_lott = expcd_lott;
	}

	public String getRorddt() {
		return rorddt;
	}

	public String getClpno() {
		return clpno;
	}

	public String getTelno() {
		return telno;
	}

	public String getShpfee() {
		return shpfee;
	}

	public String getCredit() {
		return credit;
	}

	public String getMessge() {
		return messge;
	}

	public String getPkgclss() {
		return pkgclss;
	}

	public String getShipcls() {
		return shipcls;
	}

	public String getSabordno() {
		return sabordno;
	}

	public String getShopid() {
		return shopid;
	}

	public String getOrdnm() {
		return ordnm;
	}

	public String getEtcmsg() {
		return etcmsg;
	}

	public String getMallcd() {
		return mallcd;
	}

	public String getOrdamt() {
		return ordamt;
	}

	public String getOptdesc() {
		return optdesc;
	}

	public String getExpbundnm() {
		return expbundnm;
	}


	public String getBoxcnt() {
		return boxcnt;
	}

	public String getExpfile() {
		return expfile;
	}

	public String getExpcd() {
		return expcd;
	}

	public String getFlagset() {
		return flagset;
	}

	public String getExpinvqty() {
		return expinvqty;
	}

	public String getQty2() {
		return qty2;
	}

	public String getRacknm() {
		return racknm;
	}

	public String getOptprodcd() {
		return optprodcd;
	}

	public String getExpinner() {
		return expinner;
	}

	public String getExpcostnm() {
		return expcostnm;
	}

	public String getInvno() {
		return invno;
	}


	public String getExpsenddt() {
		return expsenddt;
	}

	public String getExprecvdt() {
		return exprecvdt;
	}

	public String getFlag() {
		return flag;
	}

	public void setRorddt(String rorddt) {
		this.rorddt = rorddt;
	}

	public void setClpno(String clpno) {
		this.clpno = clpno;
	}

	public void setTelno(String telno) {
		this.telno = telno;
	}

	public void setShpfee(String shpfee) {
		this.shpfee = shpfee;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setMessge(String messge) {
		this.messge = messge;
	}

	public void setPkgclss(String pkgclss) {
		this.pkgclss = pkgclss;
	}

	public void setShipcls(String shipcls) {
		this.shipcls = shipcls;
	}

	public void setSabordno(String sabordno) {
		this.sabordno = sabordno;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setOrdnm(String ordnm) {
		this.ordnm = ordnm;
	}

	public void setEtcmsg(String etcmsg) {
		this.etcmsg = etcmsg;
	}

	public void setMallcd(String mallcd) {
		this.mallcd = mallcd;
	}

	public void setOrdamt(String ordamt) {
		this.ordamt = ordamt;
	}

	public void setOptdesc(String optdesc) {
		this.optdesc = optdesc;
	}

	public void setExpbundnm(String expbundnm) {
		this.expbundnm = expbundnm;
	}


	public void setBoxcnt(String boxcnt) {
		this.boxcnt = boxcnt;
	}

	public void setExpfile(String expfile) {
		this.expfile = expfile;
	}

	public void setExpcd(String expcd) {
		this.expcd = expcd;
	}

	public void setFlagset(String flagset) {
		this.flagset = flagset;
	}

	public void setExpinvqty(String expinvqty) {
		this.expinvqty = expinvqty;
	}

	public void setQty2(String qty2) {
		this.qty2 = qty2;
	}

	public void setRacknm(String racknm) {
		this.racknm = racknm;
	}

	public void setOptprodcd(String optprodcd) {
		this.optprodcd = optprodcd;
	}

	public void setExpinner(String expinner) {
		this.expinner = expinner;
	}

	public void setExpcostnm(String expcostnm) {
		this.expcostnm = expcostnm;
	}

	public void setInvno(String invno) {
		this.invno = invno;
	}


	public void setExpsenddt(String expsenddt) {
		this.expsenddt = expsenddt;
	}

	public void setExprecvdt(String exprecvdt) {
		this.exprecvdt = exprecvdt;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getProdnm() {
		return prodnm;
	}

	public void setProdnm(String prodnm) {
		this.prodnm = prodnm;
	}

	public String getAddseq() {
		return addseq;
	}

	public void setAddseq(String addseq) {
		this.addseq = addseq;
	}

	public int getSetlevel() {
		return setlevel;
	}

	public void setSetlevel(int setlevel) {
		this.setlevel = setlevel;
	}

	public String getWarecd() {
		return warecd;
	}

	public void setWarecd(String warecd) {
		this.warecd = warecd;
	}

	public String getNecseq() {
		return necseq;
	}

	public void setNecseq(String necseq) {
		this.necseq = necseq;
	}

	public String getProdcdm() {
		return prodcdm;
	}

	public void setProdcdm(String prodcdm) {
		this.prodcdm = prodcdm;
	}

	public String getNeccd1() {
		return neccd1;
	}

	public void setNeccd1(String neccd1) {
		this.neccd1 = neccd1;
	}

	public String getNeccd2() {
		return neccd2;
	}

	public void setNeccd2(String neccd2) {
		this.neccd2 = neccd2;
	}

	public String getNeccd3() {
		return neccd3;
	}

	public void setNeccd3(String neccd3) {
		this.neccd3 = neccd3;
	}

	public String getCompno() {
		return compno;
	}

	public void setCompno(String compno) {
		this.compno = compno;
	}

	public String getSuppdt() {
		return suppdt;
	}

	public void setSuppdt(String suppdt) {
		this.suppdt = suppdt;
	}

	public String getSuppseq() {
		return suppseq;
	}

	public void setSuppseq(String suppseq) {
		this.suppseq = suppseq;
	}

	public String getOrdhseq() {
		return ordhseq;
	}

	public void setOrdhseq(String ordhseq) {
		this.ordhseq = ordhseq;
	}

	public String getPstno() {
		return pstno;
	}

	public void setPstno(String pstno) {
		this.pstno = pstno;
	}

	public String getExpprodnm() {
		return expprodnm;
	}

	public void setExpprodnm(String expprodnm) {
		this.expprodnm = expprodnm;
	}

	public String getBrandcd() {
		return brandcd;
	}

	public void setBrandcd(String brandcd) {
		this.brandcd = brandcd;
	}

	public String getOrdseq() {
		return ordseq;
	}

	public void setOrdseq(String ordseq) {
		this.ordseq = ordseq;
	}

	public String getSupplyyn() {
		return supplyyn;
	}

	public void setSupplyyn(String supplyyn) {
		this.supplyyn = supplyyn;
	}

	public String getExpnm() {
		return expnm;
	}

	public void setExpnm(String expnm) {
		this.expnm = expnm;
	}

	public String getInvono() {
		return invono;
	}

	public void setInvono(String invono) {
		this.invono = invono;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getOrddt() {
		return orddt;
	}

	public void setOrddt(String orddt) {
		this.orddt = orddt;
	}

	public String getRcvnam() {
		return rcvnam;
	}

	public void setRcvnam(String rcvnam) {
		this.rcvnam = rcvnam;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getProdcd() {
		return prodcd;
	}

	public void setProdcd(String prodcd) {
		this.prodcd = prodcd;
	}

	public String getSpecdes() {
		return specdes;
	}

	public void setSpecdes(String specdes) {
		this.specdes = specdes;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getPicqty() {
		return picqty;
	}

	public void setPicqty(String picqty) {
		this.picqty = picqty;
	}

}
