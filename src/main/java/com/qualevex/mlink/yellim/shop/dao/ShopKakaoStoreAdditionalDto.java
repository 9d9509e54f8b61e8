package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;

/**
 * Product settings DTO for the Kakao store, layered on ShopProductAdditionDto. Apart from angle
 * and scalePercent, every field is a String stored exactly as given, with no parsing, trimming or
 * defaulting, so null and empty values pass through unchanged.
 */
public class ShopKakaoStoreAdditionalDto extends ShopProductAdditionDto {
	private String title;
	private String rateyn;
	private String rate;
	private String seq;
	private String compno;
	private String shopseq;
	private String shopid;
	private String discount;
	private String discountval;
	private String discounttype;
	private String discountperiod;
	private String discountfrom;
	private String sharediscount;
	private String sharediscountval;
	private String sharedslotcnt;
	private String sharedfrom;
	private String sharedstockyn;
	private String sharedstock;
	private String groupdiscount;
	private String groupsize;
	private String groupprice;
	private String groupfrom;
	private String groupstockyn;
	private String groupstock;
	private String saleperiod;
	private String salefrom;
	private String prodnmedit;
	private String tax;
	private String prodcondition;
	private String model;
	private String modelid;
	private String brand;
	private String brandid;
	private String manufacturer;
	private String manufacturerid;
	private String originlagid;
	private String originid;
	private String origin;
	private String plusfriend;
	private String minpurchaseqty;
	private String maxpurchaseqty;
	private String maxpurchaseofbuyer;
	private String displaystatus;
	private String shophowdisplayable;
	private String talkdisplay;
	private String addimage;
	private String imageresize;
	private String delivery;
	private String bundlegroup;
	private String deliverytype;
	private String deliveryfeetype;
	private String freedelivery;
	private String expprc;
	private String basefee;
	private String addbasefee;
	private String deliverypaymenttype;
	private String shippingaddrid;
	private String returndeliveryfee;
	private String exchangedeliveryfee;
	private String returnaddrid;
	private String asphonenumber;
	private String asguidewords;
	private String jjmt_delv_yn;
	private String jejuMountYn;
	private String jejuDeliveryFee;
	private String mountDeliveryFee;
	private String useisolatedarea;
	private String isolateareanotice;
	private String collectapplication;
	private String collectapplication1;
	private String noticetitleyn;
	private String prodnmoutput;
	private String prodnmaddfront;
	private String prodnmaddback;
	private String proddetailfront;
	private String proddetailback;
	private String proddetailoutput;
	private String originyn;
	
	/**
	 * The change-size, detail keyword, product code, product name and add-option fields come in
	 * groups: one lowercase flag-style field followed by its L/R or X/Y/W/H parts. Their setters
	 * are independent, so nothing keeps a group consistent.
	 */
	private String changesize;
	private String changeSizeX;
	private String changeSizeY;
	private String changeSizeW;
	private String changeSizeH;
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

	private String imgOneOnOne;
	private String imgThreeOnFour;
	
	private String isCategory;
	private String lagcatcd;
	private String midcatcd;
	private String smlcatcd;
	private String detcatcd;
	private String shopcatno;
	private String shopcatsitenm;
	/**
	 * These two are the only non-String fields. As primitives they default to 0.0 until a setter
	 * runs, so a getter cannot tell "never set" apart from "set to zero" or "failed to parse".
	 */
	private double angle;
	private double scalePercent;
	
	/**
	 * Parses text into the angle. Double.parseDouble trims surrounding whitespace and accepts
	 * forms such as "45", " 45 ", "-90.5", "1e2" (giving 100.0), "NaN" and "Infinity". Any of
	 * these is stored as is, with no range check or normalisation, so "450" stays 450.0.
	 */
	public void setAngle(String angleInput) {
        try {
        	// An empty or non-numeric string throws NumberFormatException and ends in the catch
        	// below. A null argument makes parseDouble throw NullPointerException instead. That is
        	// not caught here, so it reaches the caller and the previous angle is kept.
        	angle = Double.parseDouble(angleInput);
        } catch (NumberFormatException e) {
        	// On a parse failure the message is printed and the angle is reset to 0.0. Any earlier
        	// value is overwritten, not preserved.
        	YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
            angle = 0.0;
        }
    }
	/**
	 * Stores the given double directly. NaN, infinities and out-of-range angles are kept as
	 * passed.
	 */
	public void setAngle(double angleInput) {
        try {
        	angle = angleInput;
        } catch (NumberFormatException e) {
        	YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
            angle = 0.0;
        }
    }
	/**
	 * Returns the last stored angle, or 0.0 if none was ever set or the last String input could
	 * not be parsed.
	 */
	public double getAngle() {
        return angle;
    }
	/**
	 * Stores the given double directly as the scale percentage. No bounds are applied, so
	 * negative, zero, NaN or very large values are kept.
	 */
	public void setScalePercent(double scalePercentInput) {
		try {
			scalePercent = scalePercentInput;
		} catch (NumberFormatException e) {
			YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
			angle = 0.0;
		}
	}
	/**
	 * Parses text into the scale percentage using the same Double.parseDouble rules as
	 * setAngle(String). For example, "150" gives 150.0 and " 50.5 " gives 50.5.
	 */
	public void setScalePercent(String scalePercentInput) {
		try {
			// Empty or non-numeric input is handled by the catch below. A null argument throws
			// NullPointerException, which leaves this method uncaught and keeps the previous
			// scalePercent.
			scalePercent = Double.parseDouble(scalePercentInput);
		} catch (NumberFormatException e) {
			// On a parse failure the scale percentage becomes 0.0. A caller that applies it as a
			// multiplier without checking would get a zero-size result.
			YDMAStringUtil.Print("Error: Input is not a valid double. Setting scale percent to 0.");
			scalePercent = 0.0;
		}
	}
	/**
	 * Returns the last stored scale percentage, or 0.0 when unset or after a failed parse.
	 */
	public double getScalePercent() {
        return scalePercent;
    }
	
	/**
	 * This snake_case field sits beside the camelCase jejuMountYn and the two fee fields. All of
	 * them are plain pass-through values, and none is derived from another.
	 */
	public String getJjmt_delv_yn() {
		return jjmt_delv_yn;
	}
	public void setJjmt_delv_yn(String jjmt_delv_yn) {
		this.jjmt_delv_yn = jjmt_delv_yn;
	}
	public String getJejuMountYn() {
		return jejuMountYn;
	}
	public void setJejuMountYn(String jejuMountYn) {
		this.jejuMountYn = jejuMountYn;
	}
	public String getJejuDeliveryFee() {
		return jejuDeliveryFee;
	}
	public void setJejuDeliveryFee(String jejuDeliveryFee) {
		this.jejuDeliveryFee = jejuDeliveryFee;
	}
	public String getMountDeliveryFee() {
		return mountDeliveryFee;
	}
	public void setMountDeliveryFee(String mountDeliveryFee) {
		this.mountDeliveryFee = mountDeliveryFee;
	}
	/**
	 * The category codes (lagcatcd, midcatcd, smlcatcd, detcatcd) and the shop category fields are
	 * stored independently. No setter checks one level against another.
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
	public String getOriginyn() {
		return originyn;
	}
	public void setOriginyn(String originyn) {
		this.originyn = originyn;
	}
	public String getDeliverytype() {
		return deliverytype;
	}
	public void setDeliverytype(String deliverytype) {
		this.deliverytype = deliverytype;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Rate fields, like the other "yn"-suffixed fields, are kept as raw strings. Any value,
	 * including null, is accepted without validation.
	 */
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
	public String getSeq() {
		return seq;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	public String getCompno() {
		return compno;
	}
	public void setCompno(String compno) {
		this.compno = compno;
	}
	public String getShopseq() {
		return shopseq;
	}
	public void setShopseq(String shopseq) {
		this.shopseq = shopseq;
	}
	public String getShopid() {
		return shopid;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	/**
	 * The discount, shared-discount and group-discount field sets are each stored separately.
	 * Types, periods and "from" values stay as raw strings, so any numeric or date interpretation
	 * happens in the code that reads them.
	 */
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getDiscountval() {
		return discountval;
	}
	public void setDiscountval(String discountval) {
		this.discountval = discountval;
	}
	public String getDiscounttype() {
		return discounttype;
	}
	public void setDiscounttype(String discounttype) {
		this.discounttype = discounttype;
	}
	public String getDiscountperiod() {
		return discountperiod;
	}
	public void setDiscountperiod(String discountperiod) {
		this.discountperiod = discountperiod;
	}
	public String getDiscountfrom() {
		return discountfrom;
	}
	public void setDiscountfrom(String discountfrom) {
		this.discountfrom = discountfrom;
	}
	public String getSharediscount() {
		return sharediscount;
	}
	public void setSharediscount(String sharediscount) {
		this.sharediscount = sharediscount;
	}
	public String getSharediscountval() {
		return sharediscountval;
	}
	public void setSharediscountval(String sharediscountval) {
		this.sharediscountval = sharediscountval;
	}
	public String getSharedslotcnt() {
		return sharedslotcnt;
	}
	public void setSharedslotcnt(String sharedslotcnt) {
		this.sharedslotcnt = sharedslotcnt;
	}
	public String getSharedfrom() {
		return sharedfrom;
	}
	public void setSharedfrom(String sharedfrom) {
		this.sharedfrom = sharedfrom;
	}
	public String getSharedstockyn() {
		return sharedstockyn;
	}
	public void setSharedstockyn(String sharedstockyn) {
		this.sharedstockyn = sharedstockyn;
	}
	public String getSharedstock() {
		return sharedstock;
	}
	public void setSharedstock(String sharedstock) {
		this.sharedstock = sharedstock;
	}
	public String getGroupdiscount() {
		return groupdiscount;
	}
	public void setGroupdiscount(String groupdiscount) {
		this.groupdiscount = groupdiscount;
	}
	public String getGroupsize() {
		return groupsize;
	}
	public void setGroupsize(String groupsize) {
		this.groupsize = groupsize;
	}
	public String getGroupprice() {
		return groupprice;
	}
	public void setGroupprice(String groupprice) {
		this.groupprice = groupprice;
	}
	public String getGroupfrom() {
		return groupfrom;
	}
	public void setGroupfrom(String groupfrom) {
		this.groupfrom = groupfrom;
	}
	public String getGroupstockyn() {
		return groupstockyn;
	}
	public void setGroupstockyn(String groupstockyn) {
		this.groupstockyn = groupstockyn;
	}
	public String getGroupstock() {
		return groupstock;
	}
	public void setGroupstock(String groupstock) {
		this.groupstock = groupstock;
	}
	public String getSaleperiod() {
		return saleperiod;
	}
	public void setSaleperiod(String saleperiod) {
		this.saleperiod = saleperiod;
	}
	public String getSalefrom() {
		return salefrom;
	}
	public void setSalefrom(String salefrom) {
		this.salefrom = salefrom;
	}
	public String getProdnmedit() {
		return prodnmedit;
	}
	public void setProdnmedit(String prodnmedit) {
		this.prodnmedit = prodnmedit;
	}
	public String getTax() {
		return tax;
	}
	public void setTax(String tax) {
		this.tax = tax;
	}
	public String getProdcondition() {
		return prodcondition;
	}
	public void setProdcondition(String prodcondition) {
		this.prodcondition = prodcondition;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getModelid() {
		return modelid;
	}
	public void setModelid(String modelid) {
		this.modelid = modelid;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getBrandid() {
		return brandid;
	}
	public void setBrandid(String brandid) {
		this.brandid = brandid;
	}
	public String getManufacturer() {
		return manufacturer;
	}
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
	public String getManufacturerid() {
		return manufacturerid;
	}
	public void setManufacturerid(String manufacturerid) {
		this.manufacturerid = manufacturerid;
	}
	public String getOriginlagid() {
		return originlagid;
	}
	public void setOriginlagid(String originlagid) {
		this.originlagid = originlagid;
	}
	public String getOriginid() {
		return originid;
	}
	public void setOriginid(String originid) {
		this.originid = originid;
	}
	public String getOrigin() {
		return origin;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public String getPlusfriend() {
		return plusfriend;
	}
	public void setPlusfriend(String plusfriend) {
		this.plusfriend = plusfriend;
	}
	/**
	 * Purchase quantity limits are strings with no numeric check. Nothing here keeps min at or
	 * below max.
	 */
	public String getMinpurchaseqty() {
		return minpurchaseqty;
	}
	public void setMinpurchaseqty(String minpurchaseqty) {
		this.minpurchaseqty = minpurchaseqty;
	}
	public String getMaxpurchaseqty() {
		return maxpurchaseqty;
	}
	public void setMaxpurchaseqty(String maxpurchaseqty) {
		this.maxpurchaseqty = maxpurchaseqty;
	}
	public String getMaxpurchaseofbuyer() {
		return maxpurchaseofbuyer;
	}
	public void setMaxpurchaseofbuyer(String maxpurchaseofbuyer) {
		this.maxpurchaseofbuyer = maxpurchaseofbuyer;
	}
	public String getDisplaystatus() {
		return displaystatus;
	}
	public void setDisplaystatus(String displaystatus) {
		this.displaystatus = displaystatus;
	}
	public String getShophowdisplayable() {
		return shophowdisplayable;
	}
	public void setShophowdisplayable(String shophowdisplayable) {
		this.shophowdisplayable = shophowdisplayable;
	}
	public String getTalkdisplay() {
		return talkdisplay;
	}
	public void setTalkdisplay(String talkdisplay) {
		this.talkdisplay = talkdisplay;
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
	/**
	 * Delivery and fee fields are raw strings. Amounts such as basefee or returndeliveryfee are
	 * not parsed, so invalid numbers are only found by whichever code later reads them.
	 */
	public String getDelivery() {
		return delivery;
	}
	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}
	public String getBundlegroup() {
		return bundlegroup;
	}
	public void setBundlegroup(String bundlegroup) {
		this.bundlegroup = bundlegroup;
	}
	public String getDeliveryfeetype() {
		return deliveryfeetype;
	}
	public void setDeliveryfeetype(String deliveryfeetype) {
		this.deliveryfeetype = deliveryfeetype;
	}
	public String getFreedelivery() {
		return freedelivery;
	}
	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}
	public String getExpprc() {
		return expprc;
	}
	public void setExpprc(String expprc) {
		this.expprc = expprc;
	}
	public String getBasefee() {
		return basefee;
	}
	public void setBasefee(String basefee) {
		this.basefee = basefee;
	}
	public String getAddbasefee() {
		return addbasefee;
	}
	public void setAddbasefee(String addbasefee) {
		this.addbasefee = addbasefee;
	}
	public String getDeliverypaymenttype() {
		return deliverypaymenttype;
	}
	public void setDeliverypaymenttype(String deliverypaymenttype) {
		this.deliverypaymenttype = deliverypaymenttype;
	}
	public String getShippingaddrid() {
		return shippingaddrid;
	}
	public void setShippingaddrid(String shippingaddrid) {
		this.shippingaddrid = shippingaddrid;
	}
	public String getReturndeliveryfee() {
		return returndeliveryfee;
	}
	public void setReturndeliveryfee(String returndeliveryfee) {
		this.returndeliveryfee = returndeliveryfee;
	}
	public String getExchangedeliveryfee() {
		return exchangedeliveryfee;
	}
	public void setExchangedeliveryfee(String exchangedeliveryfee) {
		this.exchangedeliveryfee = exchangedeliveryfee;
	}
	public String getReturnaddrid() {
		return returnaddrid;
	}
	public void setReturnaddrid(String returnaddrid) {
		this.returnaddrid = returnaddrid;
	}
	public String getAsphonenumber() {
		return asphonenumber;
	}
	public void setAsphonenumber(String asphonenumber) {
		this.asphonenumber = asphonenumber;
	}
	public String getAsguidewords() {
		return asguidewords;
	}
	public void setAsguidewords(String asguidewords) {
		this.asguidewords = asguidewords;
	}
	public String getUseisolatedarea() {
		return useisolatedarea;
	}
	public void setUseisolatedarea(String useisolatedarea) {
		this.useisolatedarea = useisolatedarea;
	}
	public String getIsolateareanotice() {
		return isolateareanotice;
	}
	public void setIsolateareanotice(String isolateareanotice) {
		this.isolateareanotice = isolateareanotice;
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
	public String getNoticetitleyn() {
		return noticetitleyn;
	}
	public void setNoticetitleyn(String noticetitleyn) {
		this.noticetitleyn = noticetitleyn;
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
}
