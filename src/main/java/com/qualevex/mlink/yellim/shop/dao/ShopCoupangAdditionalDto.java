package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;

/**
 * Holds the extra per-listing settings for this shop type. Nearly every field is a raw String that
 * passes through unparsed and unchecked. Only expprc, angle and scalePercent are numeric, and only
 * the angle and scale setters do any conversion.
 */
public class ShopCoupangAdditionalDto extends ShopProductAdditionDto{
	private String title;
	private String rateyn;
	private String rate;
	private String usedyn;
	private String usedstatus;
	private String useddetail;
	private String salefromdate;
	private String saletodate;
	private String adultonly;
	private String parallelimport;
	private String overseaspurchased;
	private String pccneeded;
	private String prodoptyn;
	private String keywordyn;
	private String barcodeyn;
	private String barcode;
	private String barcodereason;
	private String curranty;
	private String mainimage;
	private String subimage;
	private String brandyn;
	private String brandnm;
	private String uniondeliverytype;
	private String remoteareadeliverable;
	private String deliverymethod;
	private String deliverycompanycd;
	private String deliverychargetype;
	private String deliverycharge;
	private String freeshipovercharge;
	private String deliveryretcharge;
	private String outaddrplace;
	private String outaddrname;
	private String outaddrcel;
	private String outaddrtel;
	private String outaddrzipcd;
	private String outaddr;
	private String outaddrdtl;
	private String retaddrplace;
	private String retaddrcd;
	private String retaddrname;
	private String retaddrcel;
	private String retaddrzipcd;
	private String retaddr;
	private String retaddrdtl;
	private String returncharge;
	private String outboundshoptimeday;
	private String maximumbuyperson;
	private String maximumbuypersonperiod;
	private String exchangetype;
	private String paymentyn;
	private String asinfomation;
	private String asinfomationdtl;
	private String ascontactnum;
	private String batchyn;
	private String attrcd;
	private String attrcdtitleyn;
	private String mobilenotice;
	private String paintimage;
	private String paintsaleimage;
	private String carimage;
	private String incomeimage;
	private String overseasreceipt;
	private String prodgenuineimage;
	private String noticeimage;
	private String prodouttype;
	private String prodnmfirst;
	private String prodnmend;
	private String prodnmdtltop;
	private String prodnmdtlbottom;
	private String prodremarktype;
	private String useyn;
	private String freedelivery;
	/**
	 * A primitive int defaults to 0 rather than null, so an unset price and a price of zero look
	 * the same to readers of this object.
	 */
	private int expprc;
	private String changesize;
	/**
	 * Unlike the all-lowercase changesize, these use camel case. Bean property names follow the
	 * getter names exactly, so binding keys must be changeSizeX, changeSizeY, changeSizeW and
	 * changeSizeH.
	 */
	private String changeSizeX;
	private String changeSizeY;
	private String changeSizeW;
	private String changeSizeH;
	private String detailkeywordb;
	/**
	 * The L and R variants are camel case while the matching base field detailkeywordb is all
	 * lowercase. Binding keys must match each casing as written.
	 */
	private String detailKeywordL;
	private String detailKeywordR;
	private String detailproductcodeb;
	private String detailProductCodeL;
	private String detailProductCodeR;
	private String detailproductnameb;
	private String detailProdcutNameL;
	private String detailProdcutNameR;
	private String addoptionlb;
	private String addOptionL;
	private String addoptionrb;
	private String addOptionR;
	
	// 여기에 기본정보 추가-----------------------
	private String imgOneOnOne;
	private String imgThreeOnFour;
	private String isCategory;
	private String lagcatcd;
	private String midcatcd;
	private String smlcatcd;
	private String detcatcd;
	private String shopcatno;
	private String shopcatsitenm;
	
	// angle 회전 설정
	private double angle;
	// 이미지 확대 x %
	private double scalePercent;
	
	/**
	 * Parses the text with Double.parseDouble, which trims surrounding whitespace, so " 12.5 "
	 * gives 12.5 and "abc" gives 0 with a message printed. "NaN" and "Infinity" parse without
	 * error and are stored as is. A null input is not caught here: parseDouble throws
	 * NullPointerException for it, which reaches the caller.
	 */
	@Override
	public void setAngle(String input) {
	    try {
	    	this.angle = Double.parseDouble(input);
	    } catch (NumberFormatException e) {
	    	YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
	    	this.angle = 0;
	    }
	}	
	
	/**
	 * Stores the value exactly as given, with no range check or normalisation, so 370 stays 370
	 * and -90 stays -90.
	 */
	@Override
	public void setAngle(double input) {
	    try {
	    	this.angle = input;
	    } catch (NumberFormatException e) {
	    	YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
	    	this.angle = 0;
	    }
	}		
	/**
	 * Returns 0.0 until a setter has run, because the field is a primitive with no initialiser.
	 */
	@Override
	public double getAngle() {
		return this.angle;
	}
	
	/**
	 * Stores the value as given, with no range check. Zero and negative percentages are kept
	 * unchanged.
	 */
	@Override
	public void setScalePercent(double input) {
	    try {
	    	this.scalePercent = input;
	    } catch (NumberFormatException e) {
	    	YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
	    	this.angle = 0;
	    }
	}	
	/**
	 * Parses the text with Double.parseDouble, so " 150 " becomes 150.0. A null input throws
	 * NullPointerException, which is not caught here.
	 */
	@Override
	public void setScalePercent(String input) {
	    try {
	    	this.scalePercent = Double.parseDouble(input);
	    } catch (NumberFormatException e) {
	    	YDMAStringUtil.Print("Error: Input is not a valid double. Setting scalePercent to 0.");
	    	this.scalePercent = 0;
	    }
	}		
	/**
	 * Returns 0.0 until a setter has run, since the primitive field has no initialiser.
	 */
	@Override
	public double getScalePercent() {
		return this.scalePercent;
	}
	
	/**
	 * The getter is named getIsCategory rather than isCategory, so bean-based binding sees a
	 * String property called "isCategory", not a boolean.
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

	
	
	/**
	 * Returns 0 when nothing was set, which cannot be told apart from an explicit zero.
	 */
	public int getExpprc() {
		return expprc;
	}
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}
	
	

	/**
	 * Overrides the parent accessor, so code holding a ShopProductAdditionDto reference reads this
	 * class's title field.
	 */
	@Override
	public String getTitle() {
		return title;
	}
	/**
	 * Overrides the parent setter, so a title set through a parent-typed reference is stored in
	 * this class's field.
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	public String getRateyn() {
		return rateyn;
	}
	public void setRateyn(String rateyn) {
		this.rateyn = rateyn;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getUsedyn() {
		return usedyn;
	}
	public void setUsedyn(String usedyn) {
		this.usedyn = usedyn;
	}
	public String getUsedstatus() {
		return usedstatus;
	}
	public void setUsedstatus(String usedstatus) {
		this.usedstatus = usedstatus;
	}
	public String getUseddetail() {
		return useddetail;
	}
	public void setUseddetail(String useddetail) {
		this.useddetail = useddetail;
	}
	/**
	 * The date is kept as an unparsed string, and no format or ordering against saletodate is
	 * checked here.
	 */
	public String getSalefromdate() {
		return salefromdate;
	}
	public void setSalefromdate(String salefromdate) {
		this.salefromdate = salefromdate;
	}
	/**
	 * No check is made that this falls on or after salefromdate. Callers that need the order must
	 * enforce it themselves.
	 */
	public String getSaletodate() {
		return saletodate;
	}
	public void setSaletodate(String saletodate) {
		this.saletodate = saletodate;
	}
	public String getAdultonly() {
		return adultonly;
	}
	public void setAdultonly(String adultonly) {
		this.adultonly = adultonly;
	}
	public String getParallelimport() {
		return parallelimport;
	}
	public void setParallelimport(String parallelimport) {
		this.parallelimport = parallelimport;
	}
	public String getOverseaspurchased() {
		return overseaspurchased;
	}
	public void setOverseaspurchased(String overseaspurchased) {
		this.overseaspurchased = overseaspurchased;
	}
	public String getPccneeded() {
		return pccneeded;
	}
	public void setPccneeded(String pccneeded) {
		this.pccneeded = pccneeded;
	}
	public String getProdoptyn() {
		return prodoptyn;
	}
	public void setProdoptyn(String prodoptyn) {
		this.prodoptyn = prodoptyn;
	}
	public String getKeywordyn() {
		return keywordyn;
	}
	public void setKeywordyn(String keywordyn) {
		this.keywordyn = keywordyn;
	}
	public String getBarcodeyn() {
		return barcodeyn;
	}
	public void setBarcodeyn(String barcodeyn) {
		this.barcodeyn = barcodeyn;
	}
	/**
	 * The barcode is kept as text, so leading zeros survive; parsing it as a number would drop
	 * them.
	 */
	public String getBarcode() {
		return barcode;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	public String getBarcodereason() {
		return barcodereason;
	}
	public void setBarcodereason(String barcodereason) {
		this.barcodereason = barcodereason;
	}
	public String getCurranty() {
		return curranty;
	}
	public void setCurranty(String curranty) {
		this.curranty = curranty;
	}
	public String getBrandyn() {
		return brandyn;
	}
	public void setBrandyn(String brandyn) {
		this.brandyn = brandyn;
	}
	public String getBrandnm() {
		return brandnm;
	}
	public void setBrandnm(String brandnm) {
		this.brandnm = brandnm;
	}
	public String getUniondeliverytype() {
		return uniondeliverytype;
	}
	public void setUniondeliverytype(String uniondeliverytype) {
		this.uniondeliverytype = uniondeliverytype;
	}
	public String getRemoteareadeliverable() {
		return remoteareadeliverable;
	}
	public void setRemoteareadeliverable(String remoteareadeliverable) {
		this.remoteareadeliverable = remoteareadeliverable;
	}
	public String getDeliverymethod() {
		return deliverymethod;
	}
	public void setDeliverymethod(String deliverymethod) {
		this.deliverymethod = deliverymethod;
	}
	public String getDeliverycompanycd() {
		return deliverycompanycd;
	}
	public void setDeliverycompanycd(String deliverycompanycd) {
		this.deliverycompanycd = deliverycompanycd;
	}
	public String getDeliverychargetype() {
		return deliverychargetype;
	}
	public void setDeliverychargetype(String deliverychargetype) {
		this.deliverychargetype = deliverychargetype;
	}
	/**
	 * The charge is stored as text with no numeric validation, so anything that computes with it
	 * must parse it and handle bad input.
	 */
	public String getDeliverycharge() {
		return deliverycharge;
	}
	public void setDeliverycharge(String deliverycharge) {
		this.deliverycharge = deliverycharge;
	}
	/**
	 * This is text like the other charges, so comparing it against a price needs parsing first,
	 * because string comparison would put "9000" after "10000".
	 */
	public String getFreeshipovercharge() {
		return freeshipovercharge;
	}
	public void setFreeshipovercharge(String freeshipovercharge) {
		this.freeshipovercharge = freeshipovercharge;
	}
	public String getDeliveryretcharge() {
		return deliveryretcharge;
	}
	public void setDeliveryretcharge(String deliveryretcharge) {
		this.deliveryretcharge = deliveryretcharge;
	}
	public String getOutaddrplace() {
		return outaddrplace;
	}
	public void setOutaddrplace(String outaddrplace) {
		this.outaddrplace = outaddrplace;
	}
	public String getOutaddrname() {
		return outaddrname;
	}
	public void setOutaddrname(String outaddrname) {
		this.outaddrname = outaddrname;
	}
	public String getOutaddrcel() {
		return outaddrcel;
	}
	public void setOutaddrcel(String outaddrcel) {
		this.outaddrcel = outaddrcel;
	}
	public String getOutaddrtel() {
		return outaddrtel;
	}
	public void setOutaddrtel(String outaddrtel) {
		this.outaddrtel = outaddrtel;
	}
	/**
	 * Postal codes stay as text so leading zeros are preserved.
	 */
	public String getOutaddrzipcd() {
		return outaddrzipcd;
	}
	public void setOutaddrzipcd(String outaddrzipcd) {
		this.outaddrzipcd = outaddrzipcd;
	}
	public String getOutaddr() {
		return outaddr;
	}
	public void setOutaddr(String outaddr) {
		this.outaddr = outaddr;
	}
	public String getOutaddrdtl() {
		return outaddrdtl;
	}
	public void setOutaddrdtl(String outaddrdtl) {
		this.outaddrdtl = outaddrdtl;
	}
	public String getRetaddrplace() {
		return retaddrplace;
	}
	public void setRetaddrplace(String retaddrplace) {
		this.retaddrplace = retaddrplace;
	}
	public String getRetaddrcd() {
		return retaddrcd;
	}
	public void setRetaddrcd(String retaddrcd) {
		this.retaddrcd = retaddrcd;
	}
	public String getRetaddrname() {
		return retaddrname;
	}
	public void setRetaddrname(String retaddrname) {
		this.retaddrname = retaddrname;
	}
	public String getRetaddrcel() {
		return retaddrcel;
	}
	public void setRetaddrcel(String retaddrcel) {
		this.retaddrcel = retaddrcel;
	}
	/**
	 * Kept as text, like the outbound postal code, so leading zeros are not lost.
	 */
	public String getRetaddrzipcd() {
		return retaddrzipcd;
	}
	public void setRetaddrzipcd(String retaddrzipcd) {
		this.retaddrzipcd = retaddrzipcd;
	}
	public String getRetaddr() {
		return retaddr;
	}
	public void setRetaddr(String retaddr) {
		this.retaddr = retaddr;
	}
	public String getRetaddrdtl() {
		return retaddrdtl;
	}
	public void setRetaddrdtl(String retaddrdtl) {
		this.retaddrdtl = retaddrdtl;
	}
	public String getReturncharge() {
		return returncharge;
	}
	public void setReturncharge(String returncharge) {
		this.returncharge = returncharge;
	}
	public String getOutboundshoptimeday() {
		return outboundshoptimeday;
	}
	public void setOutboundshoptimeday(String outboundshoptimeday) {
		this.outboundshoptimeday = outboundshoptimeday;
	}
	/**
	 * Stored as text, so a numeric limit must be parsed by the caller. An empty string is not
	 * treated as zero here.
	 */
	public String getMaximumbuyperson() {
		return maximumbuyperson;
	}
	public void setMaximumbuyperson(String maximumbuyperson) {
		this.maximumbuyperson = maximumbuyperson;
	}
	public String getMaximumbuypersonperiod() {
		return maximumbuypersonperiod;
	}
	public void setMaximumbuypersonperiod(String maximumbuypersonperiod) {
		this.maximumbuypersonperiod = maximumbuypersonperiod;
	}
	public String getExchangetype() {
		return exchangetype;
	}
	public void setExchangetype(String exchangetype) {
		this.exchangetype = exchangetype;
	}
	public String getAsinfomation() {
		return asinfomation;
	}
	public void setAsinfomation(String asinfomation) {
		this.asinfomation = asinfomation;
	}
	public String getAsinfomationdtl() {
		return asinfomationdtl;
	}
	public void setAsinfomationdtl(String asinfomationdtl) {
		this.asinfomationdtl = asinfomationdtl;
	}
	public String getAscontactnum() {
		return ascontactnum;
	}
	public void setAscontactnum(String ascontactnum) {
		this.ascontactnum = ascontactnum;
	}
	public String getBatchyn() {
		return batchyn;
	}
	public void setBatchyn(String batchyn) {
		this.batchyn = batchyn;
	}
	public String getAttrcd() {
		return attrcd;
	}
	public void setAttrcd(String attrcd) {
		this.attrcd = attrcd;
	}
	public String getAttrcdtitleyn() {
		return attrcdtitleyn;
	}
	public void setAttrcdtitleyn(String attrcdtitleyn) {
		this.attrcdtitleyn = attrcdtitleyn;
	}
	public String getMobilenotice() {
		return mobilenotice;
	}
	public void setMobilenotice(String mobilenotice) {
		this.mobilenotice = mobilenotice;
	}
	public String getPaintimage() {
		return paintimage;
	}
	public void setPaintimage(String paintimage) {
		this.paintimage = paintimage;
	}
	public String getPaintsaleimage() {
		return paintsaleimage;
	}
	public void setPaintsaleimage(String paintsaleimage) {
		this.paintsaleimage = paintsaleimage;
	}
	public String getCarimage() {
		return carimage;
	}
	public void setCarimage(String carimage) {
		this.carimage = carimage;
	}
	public String getIncomeimage() {
		return incomeimage;
	}
	public void setIncomeimage(String incomeimage) {
		this.incomeimage = incomeimage;
	}
	public String getOverseasreceipt() {
		return overseasreceipt;
	}
	public void setOverseasreceipt(String overseasreceipt) {
		this.overseasreceipt = overseasreceipt;
	}
	public String getProdgenuineimage() {
		return prodgenuineimage;
	}
	public void setProdgenuineimage(String prodgenuineimage) {
		this.prodgenuineimage = prodgenuineimage;
	}
	public String getNoticeimage() {
		return noticeimage;
	}
	public void setNoticeimage(String noticeimage) {
		this.noticeimage = noticeimage;
	}
	public String getProdouttype() {
		return prodouttype;
	}
	public void setProdouttype(String prodouttype) {
		this.prodouttype = prodouttype;
	}
	public String getProdnmfirst() {
		return prodnmfirst;
	}
	public void setProdnmfirst(String prodnmfirst) {
		this.prodnmfirst = prodnmfirst;
	}
	public String getProdnmend() {
		return prodnmend;
	}
	public void setProdnmend(String prodnmend) {
		this.prodnmend = prodnmend;
	}
	public String getProdnmdtltop() {
		return prodnmdtltop;
	}
	public void setProdnmdtltop(String prodnmdtltop) {
		this.prodnmdtltop = prodnmdtltop;
	}
	public String getProdnmdtlbottom() {
		return prodnmdtlbottom;
	}
	public void setProdnmdtlbottom(String prodnmdtlbottom) {
		this.prodnmdtlbottom = prodnmdtlbottom;
	}
	public String getProdremarktype() {
		return prodremarktype;
	}
	public void setProdremarktype(String prodremarktype) {
		this.prodremarktype = prodremarktype;
	}
	/**
	 * Overrides the parent accessor, so reads through the parent type return this class's useyn
	 * value.
	 */
	@Override
	public String getUseyn() {
		return useyn;
	}
	/**
	 * Overrides the parent setter, so writes through the parent type land in this class's useyn
	 * field.
	 */
	@Override
	public void setUseyn(String useyn) {
		this.useyn = useyn;
	}
	public String getMainimage() {
		return mainimage;
	}
	public void setMainimage(String mainimage) {
		this.mainimage = mainimage;
	}
	public String getSubimage() {
		return subimage;
	}
	public void setSubimage(String subimage) {
		this.subimage = subimage;
	}

	public String getPaymentyn() {
		return paymentyn;
	}
	public void setPaymentyn(String paymentyn) {
		this.paymentyn = paymentyn;
	}
	public String getFreedelivery() {
		return freedelivery;
	}
	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}
}
