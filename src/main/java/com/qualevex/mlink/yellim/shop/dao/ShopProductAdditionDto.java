package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;

/**
 * 쇼핑몰 상품 추가정보 (쇼핑몰별 등록 설정)의 공통 부분. 쇼핑몰마다 이 클래스를 상속한
 * 추가정보 클래스가 있고, 가격 계산(ShopProductSendDto.getMarketCalcate)은 할인, 마진, 수수료를 여기서 읽는다.
 */
public class ShopProductAdditionDto {
	private String seq;
	private String compno;
	private String shopcd;
	private String shopid;
	private String shopseq;
	private String title;
	private String useyn;
	private String minorselcnyn;
	/**
	 * The rates are primitive floats, so a setting never set reads as 0 rather than null. The
	 * price calculation then applies no discount, margin or commission for it.
	 */
	private float sellerDc;
	private float dc;
	private float flatDc;
	private float margin;
	private float commission;
	private String prodnmafter;
	private String prodnmrand;
	private String remarktop;
	private String typeaddi;
	/**
	 * angle and scalePercent also default to 0.0 until a setter is called.
	 */
	private double angle;
	private double scalePercent;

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
	public String getShopcd() {
		return shopcd;
	}
	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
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
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUseyn() {
		return useyn;
	}
	public void setUseyn(String useyn) {
		this.useyn = useyn;
	}
	public String getMinorselcnyn() {
		return minorselcnyn;
	}
	public void setMinorselcnyn(String minorselcnyn) {
		this.minorselcnyn = minorselcnyn;
	}
	public float getSellerDc() {
		return sellerDc;
	}
	public void setSellerDc(float sellerDc) {
		this.sellerDc = sellerDc;
	}
	public float getDc() {
		return dc;
	}
	public void setDc(float dc) {
		this.dc = dc;
	}
	public float getFlatDc() {
		return flatDc;
	}
	public void setFlatDc(float flatDc) {
		this.flatDc = flatDc;
	}
	public float getMargin() {
		return margin;
	}
	public void setMargin(float margin) {
		this.margin = margin;
	}
	public float getCommission() {
		return commission;
	}
	public void setCommission(float commission) {
		this.commission = commission;
	}

	public String getProdnmafter() {
		return prodnmafter;
	}
	public void setProdnmafter(String prodnmafter) {
		this.prodnmafter = prodnmafter;
	}
	public String getProdnmrand() {
		return prodnmrand;
	}
	public void setProdnmrand(String prodnmrand) {
		this.prodnmrand = prodnmrand;
	}
	public String getRemarktop() {
		return remarktop;
	}
	public void setRemarktop(String remarktop) {
		this.remarktop = remarktop;
	}
	public String getTypeaddi() {
		return typeaddi;
	}
	public void setTypeaddi(String typeaddi) {
		this.typeaddi = typeaddi;
	}

	public double getAngle() {
		return angle;
	}
	/** 문자열을 각도로 읽는다. 숫자가 아니면 0 이 된다. */
	public void setAngle(String input) {
		try {
			// Double.parseDouble trims surrounding whitespace and accepts forms like "-90", "1.5"
			// or "1e2". For example, " 45 " gives 45.0.
			angle = Double.parseDouble(input);
		} catch (NumberFormatException e) {
			// A bad value is logged and turned into 0 instead of thrown, so the rest of the
			// settings still load.
			YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
			angle = 0.0;
		}
	}
	/**
	 * Numeric overload: the value is stored as given, with no range check.
	 */
	public void setAngle(double input) {
		angle = input;
	}
	public double getScalePercent() {
		return scalePercent;
	}
	/** 문자열을 배율로 읽는다. 숫자가 아니면 0 이 된다. */
	public void setScalePercent(String input) {
		try {
			// Same parsing rules as setAngle. "150" gives 150.0, and unreadable text gives 0.0.
			scalePercent = Double.parseDouble(input);
		} catch (NumberFormatException e) {
			YDMAStringUtil.Print("Error: Input is not a valid double. Setting scalePercent to 0.");
			scalePercent = 0.0;
		}
	}
	public void setScalePercent(double input) {
		scalePercent = input;
	}
}
