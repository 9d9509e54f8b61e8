package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;

/**
 * Holds one product's additional settings as strings, with only expprc, angle and scalePercent
 * kept as numbers. Overrides the parent's accessors for compno, minorselcnyn, angle and
 * scalePercent, so calls through a ShopProductAdditionDto reference read and write the fields
 * declared here. Yes/no flags are plain strings, and nothing here checks their values.
 */
public class ShopInterParkAdditionalDto extends ShopProductAdditionDto {
	private String compno;
	private String selmthdcd;
	private String presaledate1;
	private String presaledate2;
	private String prodstatus;
	/**
	 * Kept as text like every other count and cost here, so no number format is enforced when it
	 * is set.
	 */
	private String usedmonths;	// 사용개월
	private String overseasdelvyn;
	private String setinfoyn;
	private String setinfosex;
	private String setinfoage;
	private String setsomesrtage;
	private String setsomeendage;
	private String setsomemonage;
	private String setspecsrtage;
	private String setspecmonage;
	private String setspecmorless;
	private String rentalyn;
	private String rentalcost;
	private String rentalperiod;
	private String instyn;
	private String instcost;
	private String regyn;
	private String regcost;
	private String recommyn;
	private String recommcost;
	private String saleperiodyn;
	private String saleperiodsrt;
	private String saleperiodend;
	private String saleperiodset;
	private String minorselcnyn;
	private String taxsmall;
	private String brandyn;
	private String midcategyn;
	private String sellimittypcd;
	private String sellimittypcnt;
	private String booklist;
	private String importdecyn;
	private String importno;
	private String forabrdbuyclf;
	private String asdetail;
	private String prohibitedlan;
	private String uniqueness;
	private String sellburdenyn;
	private String sellburdenfixrateyn;
	private String sellburdenfixratecost;
	private String sellburdenperiodyn;
	private String sellburdenperiodsrt;
	private String sellburdenperiodend;
	private String modifyoptyn;
	private String addoptyn;
	private String optexcluded50;
	private String optexcluded20;
	private String optsortyn;
	private String addordoptyn;
	private String soldoptyn;
	private String costcomparisonyn;
	private String interyn;
	private String interperiodsrt;
	private String interperiodend;
	/**
	 * interperiodyn sits after its own start and end fields but is a separate flag. Nothing here
	 * requires the period fields to be filled when it is 'Y'.
	 */
	private String interperiodyn;//관심상품상품YN	String(1자리)	Y : 관심상품	N : 일반상품
	private String ipointcost;
	private String ipointtype;
	private String ipointmallyn;
	private String prodnoticeerryn;
	private String delvmethod;
	private String delvtype;
	private String delvbundlecd;
	private String delvcosttype;
	private String delvcost;
	private String delvfreeyn;
	private String freedelivery;
	private String delvcntyn;
	private String delvcost1;
	private String delvprepayyn;
	private String delvquick;
	private String delvaddcostyn;
	private String delvjejucost;
	private String delvislandcost;
	private String returncd;
	private String returnaddr;
	private String delvretexcyn;
	private String delvretexccost;
	private String delvuniqueness;
	private String noticetitleyn;
	
	private String noticebatchyn;	//공지사항 일괄적용 YN
	private String noticecd;	//공지사항 코드		사업자공통공지사항 코드
	private String noticeimg;	//공지사항 이미지		전용공지사항 이미지
	
	private String prodoutput;	//학생증출력여부	String(1)	'Y' : 학생증 출력가능 상품 'N' : 학생증 출력불가능 상품
	private String prodnmfirst;	//상품명 앞	String
	private String prodnmlast;	//상품명 뒤	String
	private String remarkfirst;	//비고 앞	String
	private String remarklast;	//비고 뒤	String
	private String remarkoutput;
	private String premiumyn;
	private String premiumyn2;
	private String premiumperioduse;
	private String premiumperiodsrt;
	private String premiumthemayn;
	private String premiumthemaperioduse;
	private String premiumthemaperiodsrt;
	private String exhibitionyn;
	private String exhibitionprodboldyn;
	private String exhibitionprodboldperioduse;
	private String exhibitionprodboldperiodsrt;
	private String exhibitionprodcolyn;
	private String exhibitionprodcolperioduse;
	private String exhibitionprodcolperiodsrt;
	private String packageyn;
	private String packagetype;
	private String packageperiod;
	/**
	 * Unlike the String fields, which start as null, this int starts at 0 when never set. A caller
	 * cannot tell "not set" from a real zero.
	 */
	private int expprc;
	
	/**
	 * Stored exactly as given. The Y/N meaning is a convention only, and nothing here checks it.
	 */
	private String isCategory;	//카테고리값을 사용할지 여부  사용 Y     미사용 N
	
	/**
	 * The four category levels are independent fields. Setting one does not clear or check the
	 * others.
	 */
	private String lagcatcd;	//대
	private String midcatcd;
	private String smlcatcd;
	private String detcatcd;
	
	private String shopcatno;
	private String shopcatsitenm;
	
	/**
	 * The size and crop values stay strings and are never parsed here. A non-numeric value is kept
	 * as is and only fails wherever it is later converted.
	 */
	private String changesize;
	private String changeSizeX;
	private String changeSizeY;
	private String changeSizeW;
	private String changeSizeH;
	
	/**
	 * Both start at 0.0, which is also the value the String setters store on a parse failure. A
	 * zero therefore cannot be told apart from missing or bad input.
	 */
	private double angle;
	private double scalePercent;
	
	/**
	 * Each "b" field and its L/R pair are separate values. Setting one never copies it into the
	 * others.
	 */
	private String detailkeywordb;
	private String detailKeywordL;
	private String detailKeywordR;
	
	private String detailproductcodeb;
	private String detailProductCodeL;
	private String detailProductCodeR;
	
	private String detailproductnameb;
	/**
	 * The accessor names follow this spelling. JavaBeans property names come from the accessor
	 * names, so renaming the field and its accessors changes the property name.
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
	 * Parses text into the angle. Blank or non-numeric text such as "" or "abc" is reported and
	 * leaves angle at 0.0. Surrounding whitespace is ignored, so " 90 " gives 90.0. "NaN" and
	 * "Infinity" parse successfully and are stored as they are.
	 */
	@Override
	public void setAngle(String input) {
        // Only NumberFormatException is caught. Passing null makes Double.parseDouble throw
        // NullPointerException, which leaves this method and keeps the previous angle.
        try {
        	angle = Double.parseDouble(input);
        } catch (NumberFormatException e) {
        	YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
        	angle = 0.0;
        }
	}
	/**
	 * Stores the given angle as is, including negative, NaN or infinite values. No range is
	 * applied.
	 */
	@Override
	public void setAngle(double input) {
        try {
    		angle = input;
        } catch (NumberFormatException e) {
        	YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
        	angle = 0.0;
        }
	}
	@Override
	public double getAngle() {
		return angle;
	}
	/**
	 * Stores the given scale as is, with no range check. Zero and negative values are accepted.
	 */
	@Override
	public void setScalePercent(double input) {
		try {
			scalePercent = input;
		} catch (NumberFormatException e) {
			YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
			angle = 0.0;
		}
	}
	/**
	 * Parses text into the scale. For example, "150" gives 150.0 and "abc" gives 0.0 after a
	 * printed message. A null input throws NullPointerException, which is not caught, so the
	 * earlier scalePercent is kept.
	 */
	@Override
	public void setScalePercent(String input) {
		try {
			scalePercent = Double.parseDouble(input);
		} catch (NumberFormatException e) {
			YDMAStringUtil.Print("Error: Input is not a valid double. Setting scalePercent to 0.");
			scalePercent = 0.0;
		}
	}
	
	@Override
	public double getScalePercent() {
		return scalePercent;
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
	/**
	 * Returns 0 when the price was never set.
	 */
	public int getExpprc() {
		return expprc;
	}
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}
	/**
	 * Overrides the parent getter so the value comes from this class's compno.
	 */
	@Override
	public String getCompno() {
		return compno;
	}
	/**
	 * Writes only this class's compno.
	 */
	@Override
	public void setCompno(String compno) {
		this.compno = compno;
	}
	public String getSelmthdcd() {
		return selmthdcd;
	}
	public void setSelmthdcd(String selmthdcd) {
		this.selmthdcd = selmthdcd;
	}
	public String getPresaledate1() {
		return presaledate1;
	}
	public void setPresaledate1(String presaledate1) {
		this.presaledate1 = presaledate1;
	}
	public String getPresaledate2() {
		return presaledate2;
	}
	public void setPresaledate2(String presaledate2) {
		this.presaledate2 = presaledate2;
	}
	public String getProdstatus() {
		return prodstatus;
	}
	public void setProdstatus(String prodstatus) {
		this.prodstatus = prodstatus;
	}
	public String getUsedmonths() {
		return usedmonths;
	}
	public void setUsedmonths(String usedmonths) {
		this.usedmonths = usedmonths;
	}
	public String getOverseasdelvyn() {
		return overseasdelvyn;
	}
	public void setOverseasdelvyn(String overseasdelvyn) {
		this.overseasdelvyn = overseasdelvyn;
	}
	public String getSetinfoyn() {
		return setinfoyn;
	}
	public void setSetinfoyn(String setinfoyn) {
		this.setinfoyn = setinfoyn;
	}
	public String getSetinfosex() {
		return setinfosex;
	}
	public void setSetinfosex(String setinfosex) {
		this.setinfosex = setinfosex;
	}
	public String getSetinfoage() {
		return setinfoage;
	}
	public void setSetinfoage(String setinfoage) {
		this.setinfoage = setinfoage;
	}
	public String getSetsomesrtage() {
		return setsomesrtage;
	}
	public void setSetsomesrtage(String setsomesrtage) {
		this.setsomesrtage = setsomesrtage;
	}
	public String getSetsomeendage() {
		return setsomeendage;
	}
	public void setSetsomeendage(String setsomeendage) {
		this.setsomeendage = setsomeendage;
	}
	public String getSetsomemonage() {
		return setsomemonage;
	}
	public void setSetsomemonage(String setsomemonage) {
		this.setsomemonage = setsomemonage;
	}
	public String getSetspecsrtage() {
		return setspecsrtage;
	}
	public void setSetspecsrtage(String setspecsrtage) {
		this.setspecsrtage = setspecsrtage;
	}
	public String getSetspecmonage() {
		return setspecmonage;
	}
	public void setSetspecmonage(String setspecmonage) {
		this.setspecmonage = setspecmonage;
	}
	public String getSetspecmorless() {
		return setspecmorless;
	}
	public void setSetspecmorless(String setspecmorless) {
		this.setspecmorless = setspecmorless;
	}
	public String getRentalyn() {
		return rentalyn;
	}
	public void setRentalyn(String rentalyn) {
		this.rentalyn = rentalyn;
	}
	public String getRentalcost() {
		return rentalcost;
	}
	public void setRentalcost(String rentalcost) {
		this.rentalcost = rentalcost;
	}
	public String getRentalperiod() {
		return rentalperiod;
	}
	public void setRentalperiod(String rentalperiod) {
		this.rentalperiod = rentalperiod;
	}
	public String getInstyn() {
		return instyn;
	}
	public void setInstyn(String instyn) {
		this.instyn = instyn;
	}
	public String getInstcost() {
		return instcost;
	}
	public void setInstcost(String instcost) {
		this.instcost = instcost;
	}
	public String getRegyn() {
		return regyn;
	}
	public void setRegyn(String regyn) {
		this.regyn = regyn;
	}
	public String getRegcost() {
		return regcost;
	}
	public void setRegcost(String regcost) {
		this.regcost = regcost;
	}
	public String getRecommyn() {
		return recommyn;
	}
	public void setRecommyn(String recommyn) {
		this.recommyn = recommyn;
	}
	public String getRecommcost() {
		return recommcost;
	}
	public void setRecommcost(String recommcost) {
		this.recommcost = recommcost;
	}
	public String getSaleperiodyn() {
		return saleperiodyn;
	}
	public void setSaleperiodyn(String saleperiodyn) {
		this.saleperiodyn = saleperiodyn;
	}
	public String getSaleperiodsrt() {
		return saleperiodsrt;
	}
	public void setSaleperiodsrt(String saleperiodsrt) {
		this.saleperiodsrt = saleperiodsrt;
	}
	public String getSaleperiodend() {
		return saleperiodend;
	}
	public void setSaleperiodend(String saleperiodend) {
		this.saleperiodend = saleperiodend;
	}
	public String getSaleperiodset() {
		return saleperiodset;
	}
	public void setSaleperiodset(String saleperiodset) {
		this.saleperiodset = saleperiodset;
	}
	/**
	 * Overrides the parent, so the value always comes from this class's field.
	 */
	@Override
	public String getMinorselcnyn() {
		return minorselcnyn;
	}
	@Override
	public void setMinorselcnyn(String minorselcnyn) {
		this.minorselcnyn = minorselcnyn;
	}
	public String getTaxsmall() {
		return taxsmall;
	}
	public void setTaxsmall(String taxsmall) {
		this.taxsmall = taxsmall;
	}
	public String getBrandyn() {
		return brandyn;
	}
	public void setBrandyn(String brandyn) {
		this.brandyn = brandyn;
	}
	public String getMidcategyn() {
		return midcategyn;
	}
	public void setMidcategyn(String midcategyn) {
		this.midcategyn = midcategyn;
	}
	public String getSellimittypcd() {
		return sellimittypcd;
	}
	public void setSellimittypcd(String sellimittypcd) {
		this.sellimittypcd = sellimittypcd;
	}
	public String getSellimittypcnt() {
		return sellimittypcnt;
	}
	public void setSellimittypcnt(String sellimittypcnt) {
		this.sellimittypcnt = sellimittypcnt;
	}
	public String getBooklist() {
		return booklist;
	}
	public void setBooklist(String booklist) {
		this.booklist = booklist;
	}
	public String getImportdecyn() {
		return importdecyn;
	}
	public void setImportdecyn(String importdecyn) {
		this.importdecyn = importdecyn;
	}
	public String getImportno() {
		return importno;
	}
	public void setImportno(String importno) {
		this.importno = importno;
	}
	public String getForabrdbuyclf() {
		return forabrdbuyclf;
	}
	public void setForabrdbuyclf(String forabrdbuyclf) {
		this.forabrdbuyclf = forabrdbuyclf;
	}
	public String getAsdetail() {
		return asdetail;
	}
	public void setAsdetail(String asdetail) {
		this.asdetail = asdetail;
	}
	public String getProhibitedlan() {
		return prohibitedlan;
	}
	public void setProhibitedlan(String prohibitedlan) {
		this.prohibitedlan = prohibitedlan;
	}
	public String getUniqueness() {
		return uniqueness;
	}
	public void setUniqueness(String uniqueness) {
		this.uniqueness = uniqueness;
	}
	public String getSellburdenyn() {
		return sellburdenyn;
	}
	public void setSellburdenyn(String sellburdenyn) {
		this.sellburdenyn = sellburdenyn;
	}
	public String getSellburdenfixrateyn() {
		return sellburdenfixrateyn;
	}
	public void setSellburdenfixrateyn(String sellburdenfixrateyn) {
		this.sellburdenfixrateyn = sellburdenfixrateyn;
	}
	public String getSellburdenfixratecost() {
		return sellburdenfixratecost;
	}
	public void setSellburdenfixratecost(String sellburdenfixratecost) {
		this.sellburdenfixratecost = sellburdenfixratecost;
	}
	public String getSellburdenperiodyn() {
		return sellburdenperiodyn;
	}
	public void setSellburdenperiodyn(String sellburdenperiodyn) {
		this.sellburdenperiodyn = sellburdenperiodyn;
	}
	public String getSellburdenperiodsrt() {
		return sellburdenperiodsrt;
	}
	public void setSellburdenperiodsrt(String sellburdenperiodsrt) {
		this.sellburdenperiodsrt = sellburdenperiodsrt;
	}
	public String getSellburdenperiodend() {
		return sellburdenperiodend;
	}
	public void setSellburdenperiodend(String sellburdenperiodend) {
		this.sellburdenperiodend = sellburdenperiodend;
	}
	public String getModifyoptyn() {
		return modifyoptyn;
	}
	public void setModifyoptyn(String modifyoptyn) {
		this.modifyoptyn = modifyoptyn;
	}
	public String getAddoptyn() {
		return addoptyn;
	}
	public void setAddoptyn(String addoptyn) {
		this.addoptyn = addoptyn;
	}
	public String getOptexcluded50() {
		return optexcluded50;
	}
	public void setOptexcluded50(String optexcluded50) {
		this.optexcluded50 = optexcluded50;
	}
	public String getOptexcluded20() {
		return optexcluded20;
	}
	public void setOptexcluded20(String optexcluded20) {
		this.optexcluded20 = optexcluded20;
	}
	public String getOptsortyn() {
		return optsortyn;
	}
	public void setOptsortyn(String optsortyn) {
		this.optsortyn = optsortyn;
	}
	public String getAddordoptyn() {
		return addordoptyn;
	}
	public void setAddordoptyn(String addordoptyn) {
		this.addordoptyn = addordoptyn;
	}
	public String getSoldoptyn() {
		return soldoptyn;
	}
	public void setSoldoptyn(String soldoptyn) {
		this.soldoptyn = soldoptyn;
	}
	public String getCostcomparisonyn() {
		return costcomparisonyn;
	}
	public void setCostcomparisonyn(String costcomparisonyn) {
		this.costcomparisonyn = costcomparisonyn;
	}
	public String getInteryn() {
		return interyn;
	}
	public void setInteryn(String interyn) {
		this.interyn = interyn;
	}
	public String getInterperiodsrt() {
		return interperiodsrt;
	}
	public void setInterperiodsrt(String interperiodsrt) {
		this.interperiodsrt = interperiodsrt;
	}
	public String getInterperiodend() {
		return interperiodend;
	}
	public void setInterperiodend(String interperiodend) {
		this.interperiodend = interperiodend;
	}
	public String getInterperiodyn() {
		return interperiodyn;
	}
	public void setInterperiodyn(String interperiodyn) {
		this.interperiodyn = interperiodyn;
	}
	public String getIpointcost() {
		return ipointcost;
	}
	public void setIpointcost(String ipointcost) {
		this.ipointcost = ipointcost;
	}
	public String getIpointtype() {
		return ipointtype;
	}
	public void setIpointtype(String ipointtype) {
		this.ipointtype = ipointtype;
	}
	public String getIpointmallyn() {
		return ipointmallyn;
	}
	public void setIpointmallyn(String ipointmallyn) {
		this.ipointmallyn = ipointmallyn;
	}
	public String getProdnoticeerryn() {
		return prodnoticeerryn;
	}
	public void setProdnoticeerryn(String prodnoticeerryn) {
		this.prodnoticeerryn = prodnoticeerryn;
	}
	public String getDelvmethod() {
		return delvmethod;
	}
	public void setDelvmethod(String delvmethod) {
		this.delvmethod = delvmethod;
	}
	public String getDelvtype() {
		return delvtype;
	}
	public void setDelvtype(String delvtype) {
		this.delvtype = delvtype;
	}
	public String getDelvbundlecd() {
		return delvbundlecd;
	}
	public void setDelvbundlecd(String delvbundlecd) {
		this.delvbundlecd = delvbundlecd;
	}
	public String getDelvcosttype() {
		return delvcosttype;
	}
	public void setDelvcosttype(String delvcosttype) {
		this.delvcosttype = delvcosttype;
	}
	public String getDelvcost() {
		return delvcost;
	}
	public void setDelvcost(String delvcost) {
		this.delvcost = delvcost;
	}
	public String getDelvfreeyn() {
		return delvfreeyn;
	}
	public void setDelvfreeyn(String delvfreeyn) {
		this.delvfreeyn = delvfreeyn;
	}
	public String getDelvcntyn() {
		return delvcntyn;
	}
	public void setDelvcntyn(String delvcntyn) {
		this.delvcntyn = delvcntyn;
	}
	public String getDelvcost1() {
		return delvcost1;
	}
	public void setDelvcost1(String delvcost1) {
		this.delvcost1 = delvcost1;
	}
	public String getDelvprepayyn() {
		return delvprepayyn;
	}
	public void setDelvprepayyn(String delvprepayyn) {
		this.delvprepayyn = delvprepayyn;
	}
	public String getDelvquick() {
		return delvquick;
	}
	public void setDelvquick(String delvquick) {
		this.delvquick = delvquick;
	}
	public String getDelvaddcostyn() {
		return delvaddcostyn;
	}
	public void setDelvaddcostyn(String delvaddcostyn) {
		this.delvaddcostyn = delvaddcostyn;
	}
	public String getDelvjejucost() {
		return delvjejucost;
	}
	public void setDelvjejucost(String delvjejucost) {
		this.delvjejucost = delvjejucost;
	}
	public String getDelvislandcost() {
		return delvislandcost;
	}
	public void setDelvislandcost(String delvislandcost) {
		this.delvislandcost = delvislandcost;
	}
	public String getReturncd() {
		return returncd;
	}
	public void setReturncd(String returncd) {
		this.returncd = returncd;
	}
	public String getReturnaddr() {
		return returnaddr;
	}
	public void setReturnaddr(String returnaddr) {
		this.returnaddr = returnaddr;
	}
	public String getDelvretexcyn() {
		return delvretexcyn;
	}
	public void setDelvretexcyn(String delvretexcyn) {
		this.delvretexcyn = delvretexcyn;
	}
	public String getDelvretexccost() {
		return delvretexccost;
	}
	public void setDelvretexccost(String delvretexccost) {
		this.delvretexccost = delvretexccost;
	}
	public String getDelvuniqueness() {
		return delvuniqueness;
	}
	public void setDelvuniqueness(String delvuniqueness) {
		this.delvuniqueness = delvuniqueness;
	}
	public String getNoticetitleyn() {
		return noticetitleyn;
	}
	public void setNoticetitleyn(String noticetitleyn) {
		this.noticetitleyn = noticetitleyn;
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
	public String getNoticeimg() {
		return noticeimg;
	}
	public void setNoticeimg(String noticeimg) {
		this.noticeimg = noticeimg;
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
	public String getPremiumyn() {
		return premiumyn;
	}
	public void setPremiumyn(String premiumyn) {
		this.premiumyn = premiumyn;
	}
	public String getPremiumyn2() {
		return premiumyn2;
	}
	public void setPremiumyn2(String premiumyn2) {
		this.premiumyn2 = premiumyn2;
	}
	public String getPremiumperioduse() {
		return premiumperioduse;
	}
	public void setPremiumperioduse(String premiumperioduse) {
		this.premiumperioduse = premiumperioduse;
	}
	public String getPremiumperiodsrt() {
		return premiumperiodsrt;
	}
	public void setPremiumperiodsrt(String premiumperiodsrt) {
		this.premiumperiodsrt = premiumperiodsrt;
	}
	public String getPremiumthemayn() {
		return premiumthemayn;
	}
	public void setPremiumthemayn(String premiumthemayn) {
		this.premiumthemayn = premiumthemayn;
	}
	public String getPremiumthemaperioduse() {
		return premiumthemaperioduse;
	}
	public void setPremiumthemaperioduse(String premiumthemaperioduse) {
		this.premiumthemaperioduse = premiumthemaperioduse;
	}
	public String getPremiumthemaperiodsrt() {
		return premiumthemaperiodsrt;
	}
	public void setPremiumthemaperiodsrt(String premiumthemaperiodsrt) {
		this.premiumthemaperiodsrt = premiumthemaperiodsrt;
	}
	public String getExhibitionyn() {
		return exhibitionyn;
	}
	public void setExhibitionyn(String exhibitionyn) {
		this.exhibitionyn = exhibitionyn;
	}
	public String getExhibitionprodboldyn() {
		return exhibitionprodboldyn;
	}
	public void setExhibitionprodboldyn(String exhibitionprodboldyn) {
		this.exhibitionprodboldyn = exhibitionprodboldyn;
	}
	public String getExhibitionprodboldperioduse() {
		return exhibitionprodboldperioduse;
	}
	public void setExhibitionprodboldperioduse(String exhibitionprodboldperioduse) {
		this.exhibitionprodboldperioduse = exhibitionprodboldperioduse;
	}
	public String getExhibitionprodboldperiodsrt() {
		return exhibitionprodboldperiodsrt;
	}
	public void setExhibitionprodboldperiodsrt(String exhibitionprodboldperiodsrt) {
		this.exhibitionprodboldperiodsrt = exhibitionprodboldperiodsrt;
	}
	public String getExhibitionprodcolyn() {
		return exhibitionprodcolyn;
	}
	public void setExhibitionprodcolyn(String exhibitionprodcolyn) {
		this.exhibitionprodcolyn = exhibitionprodcolyn;
	}
	public String getExhibitionprodcolperioduse() {
		return exhibitionprodcolperioduse;
	}
	public void setExhibitionprodcolperioduse(String exhibitionprodcolperioduse) {
		this.exhibitionprodcolperioduse = exhibitionprodcolperioduse;
	}
	public String getExhibitionprodcolperiodsrt() {
		return exhibitionprodcolperiodsrt;
	}
	public void setExhibitionprodcolperiodsrt(String exhibitionprodcolperiodsrt) {
		this.exhibitionprodcolperiodsrt = exhibitionprodcolperiodsrt;
	}
	public String getPackageyn() {
		return packageyn;
	}
	public void setPackageyn(String packageyn) {
		this.packageyn = packageyn;
	}
	public String getPackagetype() {
		return packagetype;
	}
	public void setPackagetype(String packagetype) {
		this.packagetype = packagetype;
	}
	public String getPackageperiod() {
		return packageperiod;
	}
	public void setPackageperiod(String packageperiod) {
		this.packageperiod = packageperiod;
	}
	/**
	 * freedelivery is separate from delvfreeyn. Setting one does not change the other.
	 */
	public String getFreedelivery() {
		return freedelivery;
	}
	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}
}
