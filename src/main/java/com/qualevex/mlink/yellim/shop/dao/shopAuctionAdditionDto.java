package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;

/**
 * Flat holder of auction listing settings, on top of ShopProductAdditionDto. Nearly every value is
 * kept as a raw String exactly as set, with no parsing, trimming or checks. Only angle,
 * scalePercent and expprc are numeric.
 */
public class shopAuctionAdditionDto extends ShopProductAdditionDto {
	
	
	/**
	 * compno, title and shopid are read and written through overriding accessors further down, so
	 * these accessors always use the fields declared here.
	 */
	private String compno  ;   //compno
	private String title   ; //title
	private String shopid               ;
	private String salesmethod    ;
	private String saleperiod    ;
	private String preordersale    ;
	private String preordersalevalue1    ;
	private String prodstatus    ;
	private String prodStatusDetail    ;
	private String joinapplication    ;
	private String isbn    ;
	private String maximumbuy    ;
	private String maximumbuyvalue1    ;
	private String maximumbuyvalue2    ;
	private String maximumbuyvalue3    ;
	private String maximumbuyvalue4    ;
	private String youthbuy     ;
	private String origin     ;
	private String pluralorigin     ;
	private String standard     ;
	private String standard1     ;
	private String standard2     ;
	private String coupon     ;
	private String sellernickname     ;
	private String modelname ;
	private String modelname1 ;
	private String brand  ;
	private String brand1  ;
	private String brand2  ;
	private String brand3  ;
	private String requiredoption  ;
	private String additionalbuy  ;
	private String optionprice  ;
	private String optioncnt  ;
	private String optioninvent  ;
	private String soldoutoption  ;
	private String recommendoption  ;
	private String optionvalue  ;
	private String optionlength  ;
	private String sellerdiscount  ;
	private String sellerdiscount1  ;
	private String sellerdiscount2  ;
	private String sellerstartdate;
	private String sellerendtdate; 
	private String portalprice  ;
	private String pricecomparison  ;
	private String sitediscount  ;
	private String specialdiscount  ;
	private String specialstartdate;
	private String specialenddate; 
	private String specialdiscount2  ;
	private String specialdiscount3  ;
	private String specialdiscount4  ;
	private String specialdiscount5  ;
	private String specialdiscount6  ;
	private String smilecash  ;
	private String smilecash1  ;
	private String donation  ;
	private String donationstartdate;
	private String donationenddate; 
	private String collectapplication  ;
	private String collectapplication1  ;
	private String donation2  ;
	private String chance  ;
	private String chance1  ;
	private String chancestartdate;
	private String chanceenddate; 
	private String adddeliveryP  ;
	private String adddeliveryQ  ;
	private String freedelivery  ;
	private String addimage  ;
	private String imageresize  ;
	private String imageresize1  ;
	private String detailexplain  ;
	private String dupliregist  ;
	private String freegift  ;
	private String freegift1  ;
	private String shipmentpolicy  ;
	private String outaddress  ;
	private String deliverymethod  ;
	private String deliverymethod1  ;
	private String adddelivery  ;
	private String adddelivery1  ;
	private String adddelivery2  ;
	private String adddelivery3  ;
	private String adddelivery4  ;
	private String deliveryfeeselect  ;
	private String deliveryfeeselect1  ;
	private String deliveryfeeselect2  ;
	private String deliveryfeeselect3  ;
	private String deliveryfeeselect4  ;
	private String deliveryfeeselect5  ;
	private String deliveryfeeselect6  ;
	private String deliveryfeeselect7  ;
	private String deliveryfeeselect8  ;
	private String deliveryfeeselect9  ;
	private String deliveryfeeselect10  ;
	private String deliveryfeeselect11  ;
	private String deliveryfeeselect12  ;
	private String deliveryfeeselect13  ;
	private String deliveryfeeselect14  ;
	private String deliveryfeeselect15  ;
	private String deliveryfeeselect16  ;
	private String deliveryfeeselect17  ;
	private String asinfo  ;
	private String returnaddr  ;
	private String retexchdelifee  ;
	private String titleyn  ;
	private String estideliveryperiod  ;
	private String otherspecialnote  ;
	private String medicalcertinfo  ;
	private String medicalcertinfo1  ;
	private String medicalcertinfo2  ;
	private String medicalcertinfo3  ;
	private String medicalcertinfo4  ;
	private String prodgosilength  ;
	private String prodnmoutput  ;
	private String prodnmaddfront  ;
	private String prodnmaddback  ;
	private String proddetailfront  ;
	private String proddetailback  ;
	private String proddetailoutput  ;
	private String premium  ;
	private String premium1  ;
	private String premiumplus  ;
	private String premiumplus1  ;
	private String prodnmvold  ;
	private String prodnmvold1  ;
	private String searchProdnm;
	private String promotionProdnm;
	/**
	 * A primitive int, so it reads as 0 until setExpprc is called and can never be null, unlike
	 * the String fields around it.
	 */
	private int expprc;
	
	/**
	 * changesize is kept apart from the X/Y/W/H values below; nothing in this class links them or
	 * checks that they agree.
	 */
	private String changesize;
	private String changeSizeX;
	private String changeSizeY;
	private String changeSizeW;
	private String changeSizeH;
	
	/**
	 * Each lowercase "b" field sits beside its L/R pair, but each is set independently of the
	 * others.
	 */
	private String detailkeywordb;
	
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
	
	/**
	 * Image names as given; nothing here checks the format or the path.
	 */
	private String imgOneOnOne; 
	private String imgThreeOnFour;
	
	/**
	 * Defaults to 0.0 until a setter runs, the same value the String setter falls back to on bad
	 * input.
	 */
	private double angle;
	/**
	 * Parses with Double.parseDouble, which ignores leading and trailing whitespace and accepts
	 * forms such as "1e2" (100.0) and "NaN". An empty or non-numeric string is caught, printed,
	 * and stored as 0.0, so a caller cannot tell it apart from a real "0". A null input throws
	 * NullPointerException, which is not the caught type, so it reaches the caller and angle keeps
	 * its old value.
	 */
	@Override
	public void setAngle (String input) {
	    try {
	        // Convert the String input to a double
	        this.angle = Double.parseDouble(input);
	    } catch (NumberFormatException e) {
	        // If conversion fails, assign 0.0 and print an error message
	        YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
	        // The fallback is 0.0 rather than the previous angle, so a bad value clears any angle
	        // set before.
	        this.angle = 0.0; // Dto.setAngle(String input) -> 0.0 
	    }
	}
	
	/**
	 * Stores the value as given, including NaN, infinities and negatives. The assignment itself
	 * cannot throw NumberFormatException.
	 */
	@Override
	public void setAngle(double input) {
	    try {
	        this.angle  = input;
	    } catch (NumberFormatException e) {
	        YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
	        this.angle = 0.0;
	    }
	}
	/**
	 * Returns 0.0 if neither setAngle overload has run yet.
	 */
	@Override
	public double getAngle() {
		return angle;
	}
	
	/**
	 * Defaults to 0.0 until a setter runs. No range is enforced, so 0, negative or very large
	 * percentages are stored as given.
	 */
	private double scalePercent; 
	/**
	 * Stores the value unchanged. The assignment itself cannot throw NumberFormatException.
	 */
	@Override
	public void setScalePercent(double input) {
	    try {
	        this.scalePercent  = input;
	    } catch (NumberFormatException e) {
	        YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
	        this.angle = 0.0;
	    }
	}
	
	/**
	 * Same parsing rules as setAngle(String). For example, " 75.5 " gives 75.5, and "abc" or ""
	 * gives 0.0 after the message is printed. A null input throws NullPointerException and leaves
	 * scalePercent unchanged.
	 */
	@Override
	public void setScalePercent(String input) {
	    try {
	        this.scalePercent  = Double.parseDouble(input);
	    } catch (NumberFormatException e) {
	        // If conversion fails, assign 0.0 and print an error message
	        YDMAStringUtil.Print("Error: Input is not a valid double. Setting scalePercent to 0.");
	        // Resets to 0.0, not the previous value, so a failed parse clears any earlier scale.
	        this.scalePercent = 0.0;
	    }
	}
	
	/**
	 * Returns 0.0 if neither setScalePercent overload has run yet.
	 */
	@Override
	public double getScalePercent() {
		return scalePercent;
	}
	
	//Category CODE
	private String isCategory;
	/**
	 * Category codes from large down to detail level are stored separately. Nothing here checks
	 * that a lower level belongs to the higher one.
	 */
	private String lagcatcd; 
	private String midcatcd; 
	private String smlcatcd; 
	private String detcatcd;
	private String shopcatno;
	private String shopcatsitenm;
	/**
	 * isCategory is a String, not a boolean, so any marker value is passed through unchanged.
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
	 * Returns 0 when never set.
	 */
	public int getExpprc() {
		return expprc;
	}
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}
	/**
	 * These overrides store to this class's own compno field.
	 */
	@Override
	public String getCompno() {
		return compno;
	}
	@Override
	public void setCompno(String compno) {
		this.compno = compno;
	}
	/**
	 * These overrides store to this class's own title field.
	 */
	@Override
	public String getTitle() {
		return title;
	}
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSalesmethod() {
		return salesmethod;
	}
	public void setSalesmethod(String salesmethod) {
		this.salesmethod = salesmethod;
	}
	public String getSaleperiod() {
		return saleperiod;
	}
	public void setSaleperiod(String saleperiod) {
		this.saleperiod = saleperiod;
	}
	public String getPreordersale() {
		return preordersale;
	}
	public void setPreordersale(String preordersale) {
		this.preordersale = preordersale;
	}
	public String getPreordersalevalue1() {
		return preordersalevalue1;
	}
	public void setPreordersalevalue1(String preordersalevalue1) {
		this.preordersalevalue1 = preordersalevalue1;
	}
	public String getProdstatus() {
		return prodstatus;
	}
	public void setProdstatus(String prodstatus) {
		this.prodstatus = prodstatus;
	}
	public String getJoinapplication() {
		return joinapplication;
	}
	public void setJoinapplication(String joinapplication) {
		this.joinapplication = joinapplication;
	}
	public String getIsbn() {
		return isbn;
	}
	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}
	public String getMaximumbuy() {
		return maximumbuy;
	}
	public void setMaximumbuy(String maximumbuy) {
		this.maximumbuy = maximumbuy;
	}
	public String getMaximumbuyvalue1() {
		return maximumbuyvalue1;
	}
	public void setMaximumbuyvalue1(String maximumbuyvalue1) {
		this.maximumbuyvalue1 = maximumbuyvalue1;
	}
	public String getMaximumbuyvalue2() {
		return maximumbuyvalue2;
	}
	public void setMaximumbuyvalue2(String maximumbuyvalue2) {
		this.maximumbuyvalue2 = maximumbuyvalue2;
	}
	public String getMaximumbuyvalue3() {
		return maximumbuyvalue3;
	}
	public void setMaximumbuyvalue3(String maximumbuyvalue3) {
		this.maximumbuyvalue3 = maximumbuyvalue3;
	}
	public String getMaximumbuyvalue4() {
		return maximumbuyvalue4;
	}
	public void setMaximumbuyvalue4(String maximumbuyvalue4) {
		this.maximumbuyvalue4 = maximumbuyvalue4;
	}
	public String getYouthbuy() {
		return youthbuy;
	}
	public void setYouthbuy(String youthbuy) {
		this.youthbuy = youthbuy;
	}
	public String getOrigin() {
		return origin;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public String getPluralorigin() {
		return pluralorigin;
	}
	public void setPluralorigin(String pluralorigin) {
		this.pluralorigin = pluralorigin;
	}
	public String getStandard() {
		return standard;
	}
	public void setStandard(String standard) {
		this.standard = standard;
	}
	public String getStandard1() {
		return standard1;
	}
	public void setStandard1(String standard1) {
		this.standard1 = standard1;
	}
	public String getStandard2() {
		return standard2;
	}
	public void setStandard2(String standard2) {
		this.standard2 = standard2;
	}
	public String getCoupon() {
		return coupon;
	}
	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}
	public String getSellernickname() {
		return sellernickname;
	}
	public void setSellernickname(String sellernickname) {
		this.sellernickname = sellernickname;
	}
	public String getModelname() {
		return modelname;
	}
	public void setModelname(String modelname) {
		this.modelname = modelname;
	}
	public String getModelname1() {
		return modelname1;
	}
	public void setModelname1(String modelname1) {
		this.modelname1 = modelname1;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getBrand1() {
		return brand1;
	}
	public void setBrand1(String brand1) {
		this.brand1 = brand1;
	}
	public String getBrand2() {
		return brand2;
	}
	public void setBrand2(String brand2) {
		this.brand2 = brand2;
	}
	public String getBrand3() {
		return brand3;
	}
	public void setBrand3(String brand3) {
		this.brand3 = brand3;
	}
	public String getRequiredoption() {
		return requiredoption;
	}
	public void setRequiredoption(String requiredoption) {
		this.requiredoption = requiredoption;
	}
	public String getAdditionalbuy() {
		return additionalbuy;
	}
	public void setAdditionalbuy(String additionalbuy) {
		this.additionalbuy = additionalbuy;
	}
	public String getOptionprice() {
		return optionprice;
	}
	public void setOptionprice(String optionprice) {
		this.optionprice = optionprice;
	}
	public String getOptioncnt() {
		return optioncnt;
	}
	public void setOptioncnt(String optioncnt) {
		this.optioncnt = optioncnt;
	}
	public String getOptioninvent() {
		return optioninvent;
	}
	public void setOptioninvent(String optioninvent) {
		this.optioninvent = optioninvent;
	}
	public String getSoldoutoption() {
		return soldoutoption;
	}
	public void setSoldoutoption(String soldoutoption) {
		this.soldoutoption = soldoutoption;
	}
	public String getRecommendoption() {
		return recommendoption;
	}
	public void setRecommendoption(String recommendoption) {
		this.recommendoption = recommendoption;
	}
	public String getOptionvalue() {
		return optionvalue;
	}
	public void setOptionvalue(String optionvalue) {
		this.optionvalue = optionvalue;
	}
	public String getOptionlength() {
		return optionlength;
	}
	public void setOptionlength(String optionlength) {
		this.optionlength = optionlength;
	}
	public String getSellerdiscount() {
		return sellerdiscount;
	}
	public void setSellerdiscount(String sellerdiscount) {
		this.sellerdiscount = sellerdiscount;
	}
	public String getSellerdiscount1() {
		return sellerdiscount1;
	}
	public void setSellerdiscount1(String sellerdiscount1) {
		this.sellerdiscount1 = sellerdiscount1;
	}
	public String getSellerdiscount2() {
		return sellerdiscount2;
	}
	public void setSellerdiscount2(String sellerdiscount2) {
		this.sellerdiscount2 = sellerdiscount2;
	}
	public String getPortalprice() {
		return portalprice;
	}
	public void setPortalprice(String portalprice) {
		this.portalprice = portalprice;
	}
	public String getPricecomparison() {
		return pricecomparison;
	}
	public void setPricecomparison(String pricecomparison) {
		this.pricecomparison = pricecomparison;
	}
	public String getSitediscount() {
		return sitediscount;
	}
	public void setSitediscount(String sitediscount) {
		this.sitediscount = sitediscount;
	}
	public String getSpecialdiscount() {
		return specialdiscount;
	}
	public void setSpecialdiscount(String specialdiscount) {
		this.specialdiscount = specialdiscount;
	}
	public String getSpecialdiscount2() {
		return specialdiscount2;
	}
	public void setSpecialdiscount2(String specialdiscount2) {
		this.specialdiscount2 = specialdiscount2;
	}
	public String getSpecialdiscount3() {
		return specialdiscount3;
	}
	public void setSpecialdiscount3(String specialdiscount3) {
		this.specialdiscount3 = specialdiscount3;
	}
	public String getSpecialdiscount4() {
		return specialdiscount4;
	}
	public void setSpecialdiscount4(String specialdiscount4) {
		this.specialdiscount4 = specialdiscount4;
	}
	public String getSpecialdiscount5() {
		return specialdiscount5;
	}
	public void setSpecialdiscount5(String specialdiscount5) {
		this.specialdiscount5 = specialdiscount5;
	}
	public String getSpecialdiscount6() {
		return specialdiscount6;
	}
	public void setSpecialdiscount6(String specialdiscount6) {
		this.specialdiscount6 = specialdiscount6;
	}
	public String getSmilecash() {
		return smilecash;
	}
	public void setSmilecash(String smilecash) {
		this.smilecash = smilecash;
	}
	public String getSmilecash1() {
		return smilecash1;
	}
	public void setSmilecash1(String smilecash1) {
		this.smilecash1 = smilecash1;
	}
	public String getDonation() {
		return donation;
	}
	public void setDonation(String donation) {
		this.donation = donation;
	}
	public String getCollectapplication() {
		return collectapplication;
	}
	public void setCollectapplication(String collectapplication) {
		this.collectapplication = collectapplication;
	}
	public String getCollectapplication1() {
		return collectapplication1;
	}
	public void setCollectapplication1(String collectapplication1) {
		this.collectapplication1 = collectapplication1;
	}
	public String getDonation2() {
		return donation2;
	}
	public void setDonation2(String donation2) {
		this.donation2 = donation2;
	}
	public String getChance() {
		return chance;
	}
	public void setChance(String chance) {
		this.chance = chance;
	}
	public String getChance1() {
		return chance1;
	}
	public void setChance1(String chance1) {
		this.chance1 = chance1;
	}
	public String getAddimage() {
		return addimage;
	}
	public void setAddimage(String addimage) {
		this.addimage = addimage;
	}
	public String getImageresize() {
		return imageresize;
	}
	public void setImageresize(String imageresize) {
		this.imageresize = imageresize;
	}
	public String getImageresize1() {
		return imageresize1;
	}
	public void setImageresize1(String imageresize1) {
		this.imageresize1 = imageresize1;
	}
	public String getDetailexplain() {
		return detailexplain;
	}
	public void setDetailexplain(String detailexplain) {
		this.detailexplain = detailexplain;
	}
	public String getDupliregist() {
		return dupliregist;
	}
	public void setDupliregist(String dupliregist) {
		this.dupliregist = dupliregist;
	}
	public String getFreegift() {
		return freegift;
	}
	public void setFreegift(String freegift) {
		this.freegift = freegift;
	}
	public String getShipmentpolicy() {
		return shipmentpolicy;
	}
	public void setShipmentpolicy(String shipmentpolicy) {
		this.shipmentpolicy = shipmentpolicy;
	}
	public String getOutaddress() {
		return outaddress;
	}
	public void setOutaddress(String outaddress) {
		this.outaddress = outaddress;
	}
	public String getDeliverymethod() {
		return deliverymethod;
	}
	public void setDeliverymethod(String deliverymethod) {
		this.deliverymethod = deliverymethod;
	}
	public String getDeliverymethod1() {
		return deliverymethod1;
	}
	public void setDeliverymethod1(String deliverymethod1) {
		this.deliverymethod1 = deliverymethod1;
	}
	public String getAdddelivery() {
		return adddelivery;
	}
	public void setAdddelivery(String adddelivery) {
		this.adddelivery = adddelivery;
	}
	public String getAdddelivery1() {
		return adddelivery1;
	}
	public void setAdddelivery1(String adddelivery1) {
		this.adddelivery1 = adddelivery1;
	}
	public String getAdddelivery2() {
		return adddelivery2;
	}
	public void setAdddelivery2(String adddelivery2) {
		this.adddelivery2 = adddelivery2;
	}
	public String getAdddelivery3() {
		return adddelivery3;
	}
	public void setAdddelivery3(String adddelivery3) {
		this.adddelivery3 = adddelivery3;
	}
	public String getAdddelivery4() {
		return adddelivery4;
	}
	public void setAdddelivery4(String adddelivery4) {
		this.adddelivery4 = adddelivery4;
	}
	public String getDeliveryfeeselect() {
		return deliveryfeeselect;
	}
	public void setDeliveryfeeselect(String deliveryfeeselect) {
		this.deliveryfeeselect = deliveryfeeselect;
	}
	public String getDeliveryfeeselect1() {
		return deliveryfeeselect1;
	}
	public void setDeliveryfeeselect1(String deliveryfeeselect1) {
		this.deliveryfeeselect1 = deliveryfeeselect1;
	}
	public String getDeliveryfeeselect2() {
		return deliveryfeeselect2;
	}
	public void setDeliveryfeeselect2(String deliveryfeeselect2) {
		this.deliveryfeeselect2 = deliveryfeeselect2;
	}
	public String getDeliveryfeeselect3() {
		return deliveryfeeselect3;
	}
	public void setDeliveryfeeselect3(String deliveryfeeselect3) {
		this.deliveryfeeselect3 = deliveryfeeselect3;
	}
	public String getDeliveryfeeselect4() {
		return deliveryfeeselect4;
	}
	public void setDeliveryfeeselect4(String deliveryfeeselect4) {
		this.deliveryfeeselect4 = deliveryfeeselect4;
	}
	public String getDeliveryfeeselect5() {
		return deliveryfeeselect5;
	}
	public void setDeliveryfeeselect5(String deliveryfeeselect5) {
		this.deliveryfeeselect5 = deliveryfeeselect5;
	}
	public String getDeliveryfeeselect6() {
		return deliveryfeeselect6;
	}
	public void setDeliveryfeeselect6(String deliveryfeeselect6) {
		this.deliveryfeeselect6 = deliveryfeeselect6;
	}
	public String getDeliveryfeeselect7() {
		return deliveryfeeselect7;
	}
	public void setDeliveryfeeselect7(String deliveryfeeselect7) {
		this.deliveryfeeselect7 = deliveryfeeselect7;
	}
	public String getDeliveryfeeselect8() {
		return deliveryfeeselect8;
	}
	public void setDeliveryfeeselect8(String deliveryfeeselect8) {
		this.deliveryfeeselect8 = deliveryfeeselect8;
	}
	public String getDeliveryfeeselect9() {
		return deliveryfeeselect9;
	}
	public void setDeliveryfeeselect9(String deliveryfeeselect9) {
		this.deliveryfeeselect9 = deliveryfeeselect9;
	}
	public String getDeliveryfeeselect10() {
		return deliveryfeeselect10;
	}
	public void setDeliveryfeeselect10(String deliveryfeeselect10) {
		this.deliveryfeeselect10 = deliveryfeeselect10;
	}
	public String getDeliveryfeeselect11() {
		return deliveryfeeselect11;
	}
	public void setDeliveryfeeselect11(String deliveryfeeselect11) {
		this.deliveryfeeselect11 = deliveryfeeselect11;
	}
	public String getDeliveryfeeselect12() {
		return deliveryfeeselect12;
	}
	public void setDeliveryfeeselect12(String deliveryfeeselect12) {
		this.deliveryfeeselect12 = deliveryfeeselect12;
	}
	public String getDeliveryfeeselect13() {
		return deliveryfeeselect13;
	}
	public void setDeliveryfeeselect13(String deliveryfeeselect13) {
		this.deliveryfeeselect13 = deliveryfeeselect13;
	}
	public String getDeliveryfeeselect14() {
		return deliveryfeeselect14;
	}
	public void setDeliveryfeeselect14(String deliveryfeeselect14) {
		this.deliveryfeeselect14 = deliveryfeeselect14;
	}
	public String getDeliveryfeeselect15() {
		return deliveryfeeselect15;
	}
	public void setDeliveryfeeselect15(String deliveryfeeselect15) {
		this.deliveryfeeselect15 = deliveryfeeselect15;
	}
	public String getDeliveryfeeselect16() {
		return deliveryfeeselect16;
	}
	public void setDeliveryfeeselect16(String deliveryfeeselect16) {
		this.deliveryfeeselect16 = deliveryfeeselect16;
	}
	public String getDeliveryfeeselect17() {
		return deliveryfeeselect17;
	}
	public void setDeliveryfeeselect17(String deliveryfeeselect17) {
		this.deliveryfeeselect17 = deliveryfeeselect17;
	}
	public String getAsinfo() {
		return asinfo;
	}
	public void setAsinfo(String asinfo) {
		this.asinfo = asinfo;
	}
	public String getReturnaddr() {
		return returnaddr;
	}
	public void setReturnaddr(String returnaddr) {
		this.returnaddr = returnaddr;
	}
	public String getRetexchdelifee() {
		return retexchdelifee;
	}
	public void setRetexchdelifee(String retexchdelifee) {
		this.retexchdelifee = retexchdelifee;
	}
	public String getTitleyn() {
		return titleyn;
	}
	public void setTitleyn(String titleyn) {
		this.titleyn = titleyn;
	}
	public String getEstideliveryperiod() {
		return estideliveryperiod;
	}
	public void setEstideliveryperiod(String estideliveryperiod) {
		this.estideliveryperiod = estideliveryperiod;
	}
	public String getOtherspecialnote() {
		return otherspecialnote;
	}
	public void setOtherspecialnote(String otherspecialnote) {
		this.otherspecialnote = otherspecialnote;
	}
	public String getMedicalcertinfo() {
		return medicalcertinfo;
	}
	public void setMedicalcertinfo(String medicalcertinfo) {
		this.medicalcertinfo = medicalcertinfo;
	}
	public String getMedicalcertinfo1() {
		return medicalcertinfo1;
	}
	public void setMedicalcertinfo1(String medicalcertinfo1) {
		this.medicalcertinfo1 = medicalcertinfo1;
	}
	public String getMedicalcertinfo2() {
		return medicalcertinfo2;
	}
	public void setMedicalcertinfo2(String medicalcertinfo2) {
		this.medicalcertinfo2 = medicalcertinfo2;
	}
	public String getMedicalcertinfo3() {
		return medicalcertinfo3;
	}
	public void setMedicalcertinfo3(String medicalcertinfo3) {
		this.medicalcertinfo3 = medicalcertinfo3;
	}
	public String getMedicalcertinfo4() {
		return medicalcertinfo4;
	}
	public void setMedicalcertinfo4(String medicalcertinfo4) {
		this.medicalcertinfo4 = medicalcertinfo4;
	}
	public String getProdgosilength() {
		return prodgosilength;
	}
	public void setProdgosilength(String prodgosilength) {
		this.prodgosilength = prodgosilength;
	}
	public String getProdnmoutput() {
		return prodnmoutput;
	}
	public void setProdnmoutput(String prodnmoutput) {
		this.prodnmoutput = prodnmoutput;
	}
	public String getProdnmaddfront() {
		return prodnmaddfront;
	}
	public void setProdnmaddfront(String prodnmaddfront) {
		this.prodnmaddfront = prodnmaddfront;
	}
	public String getProdnmaddback() {
		return prodnmaddback;
	}
	public void setProdnmaddback(String prodnmaddback) {
		this.prodnmaddback = prodnmaddback;
	}
	public String getProddetailfront() {
		return proddetailfront;
	}
	public void setProddetailfront(String proddetailfront) {
		this.proddetailfront = proddetailfront;
	}
	public String getProddetailback() {
		return proddetailback;
	}
	public void setProddetailback(String proddetailback) {
		this.proddetailback = proddetailback;
	}
	public String getProddetailoutput() {
		return proddetailoutput;
	}
	public void setProddetailoutput(String proddetailoutput) {
		this.proddetailoutput = proddetailoutput;
	}
	public String getPremium() {
		return premium;
	}
	public void setPremium(String premium) {
		this.premium = premium;
	}
	public String getPremium1() {
		return premium1;
	}
	public void setPremium1(String premium1) {
		this.premium1 = premium1;
	}
	public String getPremiumplus() {
		return premiumplus;
	}
	public void setPremiumplus(String premiumplus) {
		this.premiumplus = premiumplus;
	}
	public String getPremiumplus1() {
		return premiumplus1;
	}
	public void setPremiumplus1(String premiumplus1) {
		this.premiumplus1 = premiumplus1;
	}
	public String getProdnmvold() {
		return prodnmvold;
	}
	public void setProdnmvold(String prodnmvold) {
		this.prodnmvold = prodnmvold;
	}
	public String getProdnmvold1() {
		return prodnmvold1;
	}
	public void setProdnmvold1(String prodnmvold1) {
		this.prodnmvold1 = prodnmvold1;
	}
	public String getFreegift1() {
		return freegift1;
	}
	public void setFreegift1(String freegift1) {
		this.freegift1 = freegift1;
	}
	
	
	/**
	 * These overrides store to this class's own shopid field.
	 */
	@Override
	public String getShopid() {
		return shopid;
	}
	@Override
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	public String getAdddeliveryP() {
		return adddeliveryP;
	}
	public void setAdddeliveryP(String adddeliveryP) {
		this.adddeliveryP = adddeliveryP;
	}
	public String getAdddeliveryQ() {
		return adddeliveryQ;
	}
	public void setAdddeliveryQ(String adddeliveryQ) {
		this.adddeliveryQ = adddeliveryQ;
	}
	
	
	
	/**
	 * The start and end dates are plain Strings. No format is parsed, and nothing checks that the
	 * start comes before the end.
	 */
	public String getSellerstartdate() {
		return sellerstartdate;
	}
	public void setSellerstartdate(String sellerstartdate) {
		this.sellerstartdate = sellerstartdate;
	}
	public String getSellerendtdate() {
		return sellerendtdate;
	}
	public void setSellerendtdate(String sellerendtdate) {
		this.sellerendtdate = sellerendtdate;
	}
	public String getSpecialstartdate() {
		return specialstartdate;
	}
	public void setSpecialstartdate(String specialstartdate) {
		this.specialstartdate = specialstartdate;
	}
	public String getSpecialenddate() {
		return specialenddate;
	}
	public void setSpecialenddate(String specialenddate) {
		this.specialenddate = specialenddate;
	}
	public String getDonationstartdate() {
		return donationstartdate;
	}
	public void setDonationstartdate(String donationstartdate) {
		this.donationstartdate = donationstartdate;
	}
	public String getDonationenddate() {
		return donationenddate;
	}
	public void setDonationenddate(String donationenddate) {
		this.donationenddate = donationenddate;
	}
	public String getChancestartdate() {
		return chancestartdate;
	}
	public void setChancestartdate(String chancestartdate) {
		this.chancestartdate = chancestartdate;
	}
	public String getChanceenddate() {
		return chanceenddate;
	}
	public void setChanceenddate(String chanceenddate) {
		this.chanceenddate = chanceenddate;
	}
	public String getProdStatusDetail() {
		return prodStatusDetail;
	}
	public void setProdStatusDetail(String prodStatusDetail) {
		this.prodStatusDetail = prodStatusDetail;
	}
	public String getFreedelivery() {
		return freedelivery;
	}
	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}
	public String getSearchProdnm() {
		return searchProdnm;
	}
	public void setSearchProdnm(String searchProdnm) {
		this.searchProdnm = searchProdnm;
	}
	public String getPromotionProdnm() {
		return promotionProdnm;
	}
	public void setPromotionProdnm(String promotionProdnm) {
		this.promotionProdnm = promotionProdnm;
	}
}
