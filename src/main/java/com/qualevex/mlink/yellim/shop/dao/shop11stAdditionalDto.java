package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;


/**
 * Holds the extra 11st listing fields on top of ShopProductAdditionDto, mostly as raw strings that
 * are passed through unchanged. No setter here validates, trims or converts its input, except the
 * angle and scale-percent setters. Every String field starts as null until it is set, so readers
 * must handle null for any field the form did not send.
 */
public class shop11stAdditionalDto extends ShopProductAdditionDto{


	

	/**
	 * 카테고리 관리 추가
	 */
	private String isCategory; //카테고리를 생성한 후 나머지 등록여부
	/**
	 * The four category levels are kept as separate strings and are not checked against each
	 * other. Nothing here keeps them consistent with shopcatno or shopcatsitenm, so callers must
	 * set them together.
	 */
	private String lagcatcd; //23자리 카테고리 코드
	private String midcatcd;
	private String smlcatcd;
	private String detcatcd;
	
	/**
	 * Set independently of the four level codes above. This setter never derives it from them.
	 */
	private String shopcatno; //11번가 상품에 대한 카테고리 넘버
	private String shopcatsitenm; //11번가 카테고리 풀경로
	
	/** 11 번가 추가 **/
	private int expprc; //상품재고. etiProductStockVo와 다른건 판매옵션 alias
	
	
	/**
	 * @국가 및 배송 정보
	 */
	private String abrdbuyplace;
	/**
	 * This class keeps its own title field. The getTitle and setTitle overrides below read and
	 * write it, so code that holds this object as a ShopProductAdditionDto and calls those methods
	 * gets this field.
	 */
	private String title;
	/**
	 * Overrides the superclass getter, so calls through the superclass type return this class's
	 * title field.
	 */
	@Override
	public String getTitle() {
		return title;
	}

	/**
	 * Writes only this class's title field. A read through getTitle, including through the
	 * superclass type, returns the value set here.
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	private String abrdcndlvcst;
	private String abrdsizetabledispyn;
	private String addrseqin;
	private String addrseqout;
	private String addseqinmemno;
	private String addseqoutmemno;
	private String albumnm;
	private String aplbgndt;
	private String aplbgndy;
	private String aplenddt;
	private String aplenddy;
	private String artist;
	private String asdetail;
	private String bcktexyn;
	private String bndldlvcnyn;
	private String brand;
	private String brandmethod;
	private String model;
	private String modelnm;
	/**
	 * Read and written only through the overridden getCompno and setCompno below, so calls through
	 * ShopProductAdditionDto also use this field.
	 */
	private String compno;
	private String rtngddlvcd;
	private String image;
	
	/**
	 * @금액 및 재고
	 */
	private String pludscamtpercnt;
	private String delivery;


	/**
	 * @우닢루닢 쿠폰 정보
	 */
	private String cupndscmthdcd;
	private String cupnlssenddy;
	private String cupnuselmtdyyn;
	private String cuponcheck;
	
	
	
	
	/***
	 * @카테고리
	 */
	private String dispctgrno;
	private String dlvclf;
	private String ageselect;
	
	
	/**
	 * @배송 정보
	 */
	private String dlvcnareacd;
	private String dlvcnt1;
	private String dlvcnt2;
	private String dlvcst1;
	private String dlvcst3;
	private String dlvcst4;
	private String dlvcstinfocd;
	private String dlvcstinstbasicd;
	private String dlvcstpaytypcd;
	private String dlvetprscd;
	private String dlvsendclosetmpltno;
	private String dlvwycd;
	
	
	private String dscamtpercnt;
	private String dvdtitle;
	
	/**
	 * @교환 정보
	 */
	private String exchdlvcst;
	private String exteriorspecialnote;
	private String forabrdbuyclf;
	private String gbldlvyn;
	private String gblhscode;
	private String giftinfo;
	private String giftnm;
	private String globaloutaddrseq;

	
	/**
	 * @배송 날짜 선택 정보
	 */
	private String hopeshpnt;
	private String hopeshpwycd;
	private String hopeshpyn;
	private String importfeecd;
	private String intfreemonclfcd;
	private String intfreeyn;
	private String islanddlvcst;
	private String jejudlvcst;
	private String maintitle;
	private String maker;
	/**
	 * Backs the overridden getMinorselcnyn and setMinorselcnyn, so calls through the superclass
	 * type reach this field.
	 */
	private String minorselcnyn;
	
	/**
	 * @11번가 가격 정보 상세
	 */
	private String mnfcdy;
	private String mudvdlabel;
	private String ntshortnm;
	private String outsideynin;
	private String outsideynout;
	private String paidselprc;
	private String pay11value;
	private String pay11wycd;
	private String pay11yn;
	private String pludscbasis;
	private String pludsccd;
	private String pludscmthdcd;
	private String plulssenddy;
	private String plulssstartdy;
	private String pluuselmtdyyn;
	private String pluyn;
	private String prccmpexpyn;
	private String prdexposeclfcd;
	private String prdfrdlvbasiamt;
	private String prdstatcd;
	private String prdtypcd;
	private String reviewdispyn;
	private String rmaterialtypcd;
	private String rtngddlvcst;
	private String rtngexchdetail;
	
	/**
	 * @판매수량 조건 
	 */
	private String sellimitqty;
	private String sellimittypcd;
	private String selminlimitqty;
	private String selminlimittypcd;
	private String selmnbdncknm;
	private String selmthdcd;
	private String selprdclfcd;
	/**
	 * Stored as given, with no check against any other field.
	 */
	private String shopuserid; //	User ID at shopping mall
	private String stfprdyn;
	private String supldtyfrprdclfcd;
	private String townsellmtdy;
	private String usegiftyn;
	private String usemon;
	private String wrhsplndy;
	private String yearendtaxyn;
	
	/**
	 * A single string holds the value, so any list format is left to whoever builds or reads it.
	 */
	private String prdimage10; //th-images 추가
	private String certmatching;
	private String prolanguage;
	private String freedelivery;
	
	/**
	 * @11번가 도서 정보
	 */
	private String picture; //doc-images 추가
	private String isbn13;
	private String isbn10;
	private String addicode;
	private String publication;
	
	/** 
	 * @종이신문
	 */
	private String kind;
	
	/**
	 * @기프트카드
	 */
	private String ticketnm;
	
	/**
	 * @11번가 영문 정보들
	 */
	private String prodoutput;
	private String prodnmfront;
	private String prodnmback;
	private String proddetailfront;
	private String proddetailback;
	private String proddetailoutput;
	private String translator;

	
	
	/**
	 * @11번가 폼에 빠져있는 모바일 코드 스타일 값 
	 */
	private String collectiveapp; //상품정보 (HTML 코드) +다운로드 버튼
	private String collectiveapp1; //상품정보 (HTML 코드) +다운로드 버튼2
	
	private String titleyn; //상품정보에서 작성제목 사용
	private String plus; //애드 상품정보
	private String plus1; //애드 상품정보2
	private String plus2; //애드 상품정보3
	private String plusup; //추가구매상품정보
	private String plusup1; //추가구매상품정보2
	private String plusup2; //추가구매상품정보3
	private String gifimage; //gif 삽입
	private String gifimage1; //gif 삽입2
	private String gifimage2; //gif 삽입3
	private String bold; //Bold
	private String bold1; //Bold2
	private String bold2; //Bold3
	private String backgroundcolor; //배경색
	private String backgroundcolor1; //배경색2
	private String backgroundcolor2; //배경색3
	
	
	/**
	 * @11번가 옵션 변경 체크 사용
	 */
	private String prodOptionModify; //옵션 변경시
	/**
	 * Flag strings in this group are stored as given. Nothing here limits them to particular
	 * values.
	 */
	private String addProdModify; //추가구매옵션 변경시
	
	private String prodOptionException; //옵션 추가 예외처리
	private String addOptionException; //추가옵션 추가 예외처리
	
	
	/**
	 * The X, Y, W and H values below are kept as strings, unlike angle and scale percent, so no
	 * numeric parsing or fallback to 0 happens on set.
	 */
	private String changesize; //사이즈 조절
	private String changeSizeX; //사이즈 조절 x축
	private String changeSizeY; //사이즈 조절 y축
	private String changeSizeW; //사이즈 조절 가로
	private String changeSizeH; //사이즈 조절 세로
	
	private double angle; //기본각도 회전
	@Override
	public void setAngle(String input){
		try{
			// Strings such as "NaN", "Infinity" and "1e2" are accepted by Double.parseDouble and
			// stored as NaN, infinity and 100.0. No range is applied, so "-30" or "720" are stored
			// as given and any normalisation is up to the reader.
			this.angle =  Double.parseDouble(input);
			}catch(NumberFormatException e){
				YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
				this.angle = 0.0;
			}
	}
	
	@Override
	public void setAngle(double input){
		try{
			this.angle =  input;
			}catch(NumberFormatException e){
				YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
				this.angle = 0.0;
			}
	}
	
	@Override
	public double getAngle(){
		return this.angle;
	}
	
	/**
	 * Starts at 0.0 until one of the setScalePercent overloads sets it, so a reader cannot tell an
	 * unset scale from an explicit zero.
	 */
	private double scalePercent;
	
	@Override
	public void setScalePercent(double input){
		
		try{
			this.scalePercent =  input;
			}catch(NumberFormatException e){
				YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
				this.angle = 0.0;
			}
	}
	
	@Override
	public void setScalePercent(String input){
		try{
			// No bounds are applied after parsing, so "0", "-10" or "NaN" are stored as they come.
			this.scalePercent =  Double.parseDouble(input);
			}catch(NumberFormatException e){
				YDMAStringUtil.Print("Error: Input is not a valid double. Setting scale percent to 0.");
				this.scalePercent = 0.0;
			}
	}
	
	
	@Override
	public double getScalePercent(){
		return this.scalePercent;
	}
	
	
	/**
	 * Each aspect-ratio image is kept in its own field. Setting one does not affect the other or
	 * the general image field.
	 */
	private String imgOneOnOne; //기본 이미지 1 : 1
    private String imgThreeOnFour; //기본 이미지 3 : 4
    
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
    
	/**
	 * Each keyword group below has three parts: a base value, a front (L) part and a back (R)
	 * part. They are stored separately, and this class never joins them.
	 */
	private String detailkeywordb; //추가키워드 시작 상품상세키워드[i]
	private String detailKeywordL; //추가키워드 시작 상품상세키워드 앞
	private String detailKeywordR; //추가키워드 시작 상품상세키워드 뒤
	private String detailproductcodeb; //추가키워드 시작 상품실제코드[i]
	private String detailProductCodeL; //추가키워드 시작 상품실제코드 앞
	private String detailProductCodeR; //추가키워드 시작 상품실제코드 뒤
	private String detailproductnameb; //추가키워드 시작 상품실제이름[i]
	private String detailProdcutNameL; //추가키워드 시작 상품실제이름 앞
	private String detailProdcutNameR; //추가키워드 시작 상품실제이름 뒤
	
	/**
	 * addoptionlb and addoptionrb are separate from addOptionL and addOptionR. The setters never
	 * copy one pair into the other.
	 */
	private String addoptionlb; //추가 옵션 시작 size[i]
	private String addOptionL; //추가 옵션 시작 size 앞
	
	private String addoptionrb; //추가 옵션 시작 size 뒤
	private String addOptionR; //추가 옵션 시작 색상 뒤
	
	/**
	 * @상품상세키워드
	 */
	public String getDetailkeywordb() {
		return detailkeywordb;
	}

	public void setDetailkeywordb(String detailkeywordb) {
		this.detailkeywordb = detailkeywordb;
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

	public String getDetailproductcodeb() {
		return detailproductcodeb;
	}

	public void setDetailproductcodeb(String detailproductcodeb) {
		this.detailproductcodeb = detailproductcodeb;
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

	public String getDetailproductnameb() {
		return detailproductnameb;
	}

	public void setDetailproductnameb(String detailproductnameb) {
		this.detailproductnameb = detailproductnameb;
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

	public String getAddoptionlb() {
		return addoptionlb;
	}

	public void setAddoptionlb(String addoptionlb) {
		this.addoptionlb = addoptionlb;
	}

	public String getAddOptionL() {
		return addOptionL;
	}

	public void setAddOptionL(String addOptionL) {
		this.addOptionL = addOptionL;
	}

	public String getAddoptionrb() {
		return addoptionrb;
	}

	public void setAddoptionrb(String addoptionrb) {
		this.addoptionrb = addoptionrb;
	}

	public String getAddOptionR() {
		return addOptionR;
	}

	public void setAddOptionR(String addOptionR) {
		this.addOptionR = addOptionR;
	}

	/**
	 * Holds the category-creation flag as an unchecked string, so any value, including null, can
	 * be stored.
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

	/**
	 * Returns 0 when the value was never set.
	 */
	public int getExpprc() {
		return expprc;
	}

	/**
	 * Accepts any int, including negative values, with no range check.
	 */
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}
	
	public String getAbrdbuyplace() {
		return abrdbuyplace;
	}


	public void setAbrdbuyplace(String abrdbuyplace) {
		this.abrdbuyplace = abrdbuyplace;
	}


	public String getAbrdcndlvcst() {
		return abrdcndlvcst;
	}


	public void setAbrdcndlvcst(String abrdcndlvcst) {
		this.abrdcndlvcst = abrdcndlvcst;
	}


	public String getAbrdsizetabledispyn() {
		return abrdsizetabledispyn;
	}


	public void setAbrdsizetabledispyn(String abrdsizetabledispyn) {
		this.abrdsizetabledispyn = abrdsizetabledispyn;
	}


	public String getAddrseqin() {
		return addrseqin;
	}


	public void setAddrseqin(String addrseqin) {
		this.addrseqin = addrseqin;
	}


	public String getAddrseqout() {
		return addrseqout;
	}


	public void setAddrseqout(String addrseqout) {
		this.addrseqout = addrseqout;
	}


	public String getAddseqinmemno() {
		return addseqinmemno;
	}


	public void setAddseqinmemno(String addseqinmemno) {
		this.addseqinmemno = addseqinmemno;
	}


	public String getAddseqoutmemno() {
		return addseqoutmemno;
	}


	public void setAddseqoutmemno(String addseqoutmemno) {
		this.addseqoutmemno = addseqoutmemno;
	}


	public String getAlbumnm() {
		return albumnm;
	}


	public void setAlbumnm(String albumnm) {
		this.albumnm = albumnm;
	}


	public String getAplbgndt() {
		return aplbgndt;
	}


	public void setAplbgndt(String aplbgndt) {
		this.aplbgndt = aplbgndt;
	}


	public String getAplbgndy() {
		return aplbgndy;
	}


	public void setAplbgndy(String aplbgndy) {
		this.aplbgndy = aplbgndy;
	}


	public String getAplenddt() {
		return aplenddt;
	}


	public void setAplenddt(String aplenddt) {
		this.aplenddt = aplenddt;
	}


	public String getAplenddy() {
		return aplenddy;
	}


	public void setAplenddy(String aplenddy) {
		this.aplenddy = aplenddy;
	}


	public String getArtist() {
		return artist;
	}


	public void setArtist(String artist) {
		this.artist = artist;
	}


	public String getAsdetail() {
		return asdetail;
	}


	public void setAsdetail(String asdetail) {
		this.asdetail = asdetail;
	}


	public String getBcktexyn() {
		return bcktexyn;
	}


	public void setBcktexyn(String bcktexyn) {
		this.bcktexyn = bcktexyn;
	}


	public String getBndldlvcnyn() {
		return bndldlvcnyn;
	}


	public void setBndldlvcnyn(String bndldlvcnyn) {
		this.bndldlvcnyn = bndldlvcnyn;
	}


	public String getBrand() {
		return brand;
	}


	public void setBrand(String brand) {
		this.brand = brand;
	}


	/**
	 * The override means callers holding a ShopProductAdditionDto read this class's compno.
	 */
	@Override
	public String getCompno() {
		return compno;
	}


	/**
	 * The override means callers holding a ShopProductAdditionDto write this class's compno.
	 */
	@Override
	public void setCompno(String compno) {
		this.compno = compno;
	}


	public String getCupndscmthdcd() {
		return cupndscmthdcd;
	}


	public void setCupndscmthdcd(String cupndscmthdcd) {
		this.cupndscmthdcd = cupndscmthdcd;
	}


	public String getCupnlssenddy() {
		return cupnlssenddy;
	}


	public void setCupnlssenddy(String cupnlssenddy) {
		this.cupnlssenddy = cupnlssenddy;
	}


	public String getCupnuselmtdyyn() {
		return cupnuselmtdyyn;
	}


	public void setCupnuselmtdyyn(String cupnuselmtdyyn) {
		this.cupnuselmtdyyn = cupnuselmtdyyn;
	}


	public String getCuponcheck() {
		return cuponcheck;
	}


	public void setCuponcheck(String cuponcheck) {
		this.cuponcheck = cuponcheck;
	}


	public String getDispctgrno() {
		return dispctgrno;
	}


	public void setDispctgrno(String dispctgrno) {
		this.dispctgrno = dispctgrno;
	}


	public String getDlvclf() {
		return dlvclf;
	}


	public void setDlvclf(String dlvclf) {
		this.dlvclf = dlvclf;
	}


	public String getDlvcnareacd() {
		return dlvcnareacd;
	}


	public void setDlvcnareacd(String dlvcnareacd) {
		this.dlvcnareacd = dlvcnareacd;
	}


	public String getDlvcnt1() {
		return dlvcnt1;
	}


	public void setDlvcnt1(String dlvcnt1) {
		this.dlvcnt1 = dlvcnt1;
	}


	public String getDlvcnt2() {
		return dlvcnt2;
	}


	public void setDlvcnt2(String dlvcnt2) {
		this.dlvcnt2 = dlvcnt2;
	}


	public String getDlvcst1() {
		return dlvcst1;
	}


	public void setDlvcst1(String dlvcst1) {
		this.dlvcst1 = dlvcst1;
	}


	public String getDlvcst3() {
		return dlvcst3;
	}


	public void setDlvcst3(String dlvcst3) {
		this.dlvcst3 = dlvcst3;
	}


	public String getDlvcst4() {
		return dlvcst4;
	}


	public void setDlvcst4(String dlvcst4) {
		this.dlvcst4 = dlvcst4;
	}


	public String getDlvcstinfocd() {
		return dlvcstinfocd;
	}


	public void setDlvcstinfocd(String dlvcstinfocd) {
		this.dlvcstinfocd = dlvcstinfocd;
	}


	public String getDlvcstinstbasicd() {
		return dlvcstinstbasicd;
	}


	public void setDlvcstinstbasicd(String dlvcstinstbasicd) {
		this.dlvcstinstbasicd = dlvcstinstbasicd;
	}


	public String getDlvcstpaytypcd() {
		return dlvcstpaytypcd;
	}


	public void setDlvcstpaytypcd(String dlvcstpaytypcd) {
		this.dlvcstpaytypcd = dlvcstpaytypcd;
	}


	public String getDlvetprscd() {
		return dlvetprscd;
	}


	public void setDlvetprscd(String dlvetprscd) {
		this.dlvetprscd = dlvetprscd;
	}


	public String getDlvsendclosetmpltno() {
		return dlvsendclosetmpltno;
	}


	public void setDlvsendclosetmpltno(String dlvsendclosetmpltno) {
		this.dlvsendclosetmpltno = dlvsendclosetmpltno;
	}


	public String getDlvwycd() {
		return dlvwycd;
	}


	public void setDlvwycd(String dlvwycd) {
		this.dlvwycd = dlvwycd;
	}


	public String getDscamtpercnt() {
		return dscamtpercnt;
	}


	public void setDscamtpercnt(String dscamtpercnt) {
		this.dscamtpercnt = dscamtpercnt;
	}


	public String getDvdtitle() {
		return dvdtitle;
	}


	public void setDvdtitle(String dvdtitle) {
		this.dvdtitle = dvdtitle;
	}


	public String getExchdlvcst() {
		return exchdlvcst;
	}


	public void setExchdlvcst(String exchdlvcst) {
		this.exchdlvcst = exchdlvcst;
	}


	public String getExteriorspecialnote() {
		return exteriorspecialnote;
	}


	public void setExteriorspecialnote(String exteriorspecialnote) {
		this.exteriorspecialnote = exteriorspecialnote;
	}


	public String getForabrdbuyclf() {
		return forabrdbuyclf;
	}


	public void setForabrdbuyclf(String forabrdbuyclf) {
		this.forabrdbuyclf = forabrdbuyclf;
	}


	public String getGbldlvyn() {
		return gbldlvyn;
	}


	public void setGbldlvyn(String gbldlvyn) {
		this.gbldlvyn = gbldlvyn;
	}


	public String getGblhscode() {
		return gblhscode;
	}


	public void setGblhscode(String gblhscode) {
		this.gblhscode = gblhscode;
	}


	public String getGiftinfo() {
		return giftinfo;
	}


	public void setGiftinfo(String giftinfo) {
		this.giftinfo = giftinfo;
	}


	public String getGiftnm() {
		return giftnm;
	}


	public void setGiftnm(String giftnm) {
		this.giftnm = giftnm;
	}


	public String getGlobaloutaddrseq() {
		return globaloutaddrseq;
	}


	public void setGlobaloutaddrseq(String globaloutaddrseq) {
		this.globaloutaddrseq = globaloutaddrseq;
	}


	public String getHopeshpnt() {
		return hopeshpnt;
	}


	public void setHopeshpnt(String hopeshpnt) {
		this.hopeshpnt = hopeshpnt;
	}


	public String getHopeshpwycd() {
		return hopeshpwycd;
	}


	public void setHopeshpwycd(String hopeshpwycd) {
		this.hopeshpwycd = hopeshpwycd;
	}


	public String getHopeshpyn() {
		return hopeshpyn;
	}


	public void setHopeshpyn(String hopeshpyn) {
		this.hopeshpyn = hopeshpyn;
	}


	public String getImportfeecd() {
		return importfeecd;
	}


	public void setImportfeecd(String importfeecd) {
		this.importfeecd = importfeecd;
	}


	public String getIntfreemonclfcd() {
		return intfreemonclfcd;
	}


	public void setIntfreemonclfcd(String intfreemonclfcd) {
		this.intfreemonclfcd = intfreemonclfcd;
	}


	public String getIntfreeyn() {
		return intfreeyn;
	}


	public void setIntfreeyn(String intfreeyn) {
		this.intfreeyn = intfreeyn;
	}


	public String getIslanddlvcst() {
		return islanddlvcst;
	}


	public void setIslanddlvcst(String islanddlvcst) {
		this.islanddlvcst = islanddlvcst;
	}


	public String getJejudlvcst() {
		return jejudlvcst;
	}


	public void setJejudlvcst(String jejudlvcst) {
		this.jejudlvcst = jejudlvcst;
	}


	public String getMaintitle() {
		return maintitle;
	}


	public void setMaintitle(String maintitle) {
		this.maintitle = maintitle;
	}


	public String getMaker() {
		return maker;
	}


	public void setMaker(String maker) {
		this.maker = maker;
	}


	/**
	 * The override means the superclass type returns this class's field.
	 */
	@Override
	public String getMinorselcnyn() {
		return minorselcnyn;
	}


	/**
	 * The override means the superclass type writes this class's field.
	 */
	@Override
	public void setMinorselcnyn(String minorselcnyn) {
		this.minorselcnyn = minorselcnyn;
	}


	public String getMnfcdy() {
		return mnfcdy;
	}


	public void setMnfcdy(String mnfcdy) {
		this.mnfcdy = mnfcdy;
	}


	public String getMudvdlabel() {
		return mudvdlabel;
	}


	public void setMudvdlabel(String mudvdlabel) {
		this.mudvdlabel = mudvdlabel;
	}


	public String getNtshortnm() {
		return ntshortnm;
	}


	public void setNtshortnm(String ntshortnm) {
		this.ntshortnm = ntshortnm;
	}


	public String getOutsideynin() {
		return outsideynin;
	}


	public void setOutsideynin(String outsideynin) {
		this.outsideynin = outsideynin;
	}


	public String getOutsideynout() {
		return outsideynout;
	}


	public void setOutsideynout(String outsideynout) {
		this.outsideynout = outsideynout;
	}


	public String getPaidselprc() {
		return paidselprc;
	}


	public void setPaidselprc(String paidselprc) {
		this.paidselprc = paidselprc;
	}


	public String getPay11value() {
		return pay11value;
	}


	public void setPay11value(String pay11value) {
		this.pay11value = pay11value;
	}


	public String getPay11wycd() {
		return pay11wycd;
	}


	public void setPay11wycd(String pay11wycd) {
		this.pay11wycd = pay11wycd;
	}


	public String getPay11yn() {
		return pay11yn;
	}


	public void setPay11yn(String pay11yn) {
		this.pay11yn = pay11yn;
	}


	public String getPludscbasis() {
		return pludscbasis;
	}


	public void setPludscbasis(String pludscbasis) {
		this.pludscbasis = pludscbasis;
	}


	public String getPludsccd() {
		return pludsccd;
	}


	public void setPludsccd(String pludsccd) {
		this.pludsccd = pludsccd;
	}


	public String getPludscmthdcd() {
		return pludscmthdcd;
	}


	public void setPludscmthdcd(String pludscmthdcd) {
		this.pludscmthdcd = pludscmthdcd;
	}


	public String getPlulssenddy() {
		return plulssenddy;
	}


	public void setPlulssenddy(String plulssenddy) {
		this.plulssenddy = plulssenddy;
	}


	public String getPlulssstartdy() {
		return plulssstartdy;
	}


	public void setPlulssstartdy(String plulssstartdy) {
		this.plulssstartdy = plulssstartdy;
	}


	public String getPluuselmtdyyn() {
		return pluuselmtdyyn;
	}


	public void setPluuselmtdyyn(String pluuselmtdyyn) {
		this.pluuselmtdyyn = pluuselmtdyyn;
	}


	public String getPluyn() {
		return pluyn;
	}


	public void setPluyn(String pluyn) {
		this.pluyn = pluyn;
	}


	public String getPrccmpexpyn() {
		return prccmpexpyn;
	}


	public void setPrccmpexpyn(String prccmpexpyn) {
		this.prccmpexpyn = prccmpexpyn;
	}


	public String getPrdexposeclfcd() {
		return prdexposeclfcd;
	}


	public void setPrdexposeclfcd(String prdexposeclfcd) {
		this.prdexposeclfcd = prdexposeclfcd;
	}


	public String getPrdfrdlvbasiamt() {
		return prdfrdlvbasiamt;
	}


	public void setPrdfrdlvbasiamt(String prdfrdlvbasiamt) {
		this.prdfrdlvbasiamt = prdfrdlvbasiamt;
	}


	public String getPrdstatcd() {
		return prdstatcd;
	}


	public void setPrdstatcd(String prdstatcd) {
		this.prdstatcd = prdstatcd;
	}


	public String getPrdtypcd() {
		return prdtypcd;
	}


	public void setPrdtypcd(String prdtypcd) {
		this.prdtypcd = prdtypcd;
	}


	public String getReviewdispyn() {
		return reviewdispyn;
	}


	public void setReviewdispyn(String reviewdispyn) {
		this.reviewdispyn = reviewdispyn;
	}


	public String getRmaterialtypcd() {
		return rmaterialtypcd;
	}


	public void setRmaterialtypcd(String rmaterialtypcd) {
		this.rmaterialtypcd = rmaterialtypcd;
	}


	public String getRtngddlvcst() {
		return rtngddlvcst;
	}


	public void setRtngddlvcst(String rtngddlvcst) {
		this.rtngddlvcst = rtngddlvcst;
	}


	public String getRtngexchdetail() {
		return rtngexchdetail;
	}


	public void setRtngexchdetail(String rtngexchdetail) {
		this.rtngexchdetail = rtngexchdetail;
	}


	/**
	 * The quantity limits are stored as strings. No numeric parse happens here, so non-numeric
	 * text is accepted and kept.
	 */
	public String getSellimitqty() {
		return sellimitqty;
	}


	public void setSellimitqty(String sellimitqty) {
		this.sellimitqty = sellimitqty;
	}


	public String getSellimittypcd() {
		return sellimittypcd;
	}


	public void setSellimittypcd(String sellimittypcd) {
		this.sellimittypcd = sellimittypcd;
	}


	/**
	 * Stored as given. Nothing here compares it with sellimitqty, so a minimum above the maximum
	 * is not rejected.
	 */
	public String getSelminlimitqty() {
		return selminlimitqty;
	}


	public void setSelminlimitqty(String selminlimitqty) {
		this.selminlimitqty = selminlimitqty;
	}


	public String getSelminlimittypcd() {
		return selminlimittypcd;
	}


	public void setSelminlimittypcd(String selminlimittypcd) {
		this.selminlimittypcd = selminlimittypcd;
	}


	public String getSelmnbdncknm() {
		return selmnbdncknm;
	}


	public void setSelmnbdncknm(String selmnbdncknm) {
		this.selmnbdncknm = selmnbdncknm;
	}


	public String getSelmthdcd() {
		return selmthdcd;
	}


	public void setSelmthdcd(String selmthdcd) {
		this.selmthdcd = selmthdcd;
	}


	public String getSelprdclfcd() {
		return selprdclfcd;
	}


	public void setSelprdclfcd(String selprdclfcd) {
		this.selprdclfcd = selprdclfcd;
	}


	public String getShopuserid() {
		return shopuserid;
	}


	public void setShopuserid(String shopuserid) {
		this.shopuserid = shopuserid;
	}


	public String getStfprdyn() {
		return stfprdyn;
	}


	public void setStfprdyn(String stfprdyn) {
		this.stfprdyn = stfprdyn;
	}


	public String getSupldtyfrprdclfcd() {
		return supldtyfrprdclfcd;
	}


	public void setSupldtyfrprdclfcd(String supldtyfrprdclfcd) {
		this.supldtyfrprdclfcd = supldtyfrprdclfcd;
	}


	public String getTownsellmtdy() {
		return townsellmtdy;
	}


	public void setTownsellmtdy(String townsellmtdy) {
		this.townsellmtdy = townsellmtdy;
	}


	public String getUsegiftyn() {
		return usegiftyn;
	}


	public void setUsegiftyn(String usegiftyn) {
		this.usegiftyn = usegiftyn;
	}


	public String getUsemon() {
		return usemon;
	}


	public void setUsemon(String usemon) {
		this.usemon = usemon;
	}


	public String getWrhsplndy() {
		return wrhsplndy;
	}


	public void setWrhsplndy(String wrhsplndy) {
		this.wrhsplndy = wrhsplndy;
	}


	public String getYearendtaxyn() {
		return yearendtaxyn;
	}


	public void setYearendtaxyn(String yearendtaxyn) {
		this.yearendtaxyn = yearendtaxyn;
	}


	public String getBrandmethod() {
		return brandmethod;
	}


	public void setBrandmethod(String brandmethod) {
		this.brandmethod = brandmethod;
	}


	public String getModel() {
		return model;
	}


	public void setModel(String model) {
		this.model = model;
	}


	public String getModelnm() {
		return modelnm;
	}


	public void setModelnm(String modelnm) {
		this.modelnm = modelnm;
	}

	

	public String getImage() {
		return image;
	}


	public void setImage(String image) {
		this.image = image;
	}

	
	public String getPludscamtpercnt() {
		return pludscamtpercnt;
	}


	public void setPludscamtpercnt(String pludscamtpercnt) {
		this.pludscamtpercnt = pludscamtpercnt;
	}


	public String getDelivery() {
		return delivery;
	}


	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}


	public String getRtngddlvcd() {
		return rtngddlvcd;
	}


	public void setRtngddlvcd(String rtngddlvcd) {
		this.rtngddlvcd = rtngddlvcd;
	}
	

	public String getPrdimage10() {
		return prdimage10;
	}

	public void setPrdimage10(String prdimage10) {
		this.prdimage10 = prdimage10;
	}

	public String getCertmatching() {
		return certmatching;
	}

	public void setCertmatching(String certmatching) {
		this.certmatching = certmatching;
	}

	public String getProlanguage() {
		return prolanguage;
	}

	public void setProlanguage(String prolanguage) {
		this.prolanguage = prolanguage;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	/**
	 * Stored as given. No length or check-digit validation happens here.
	 */
	public String getIsbn13() {
		return isbn13;
	}

	public void setIsbn13(String isbn13) {
		this.isbn13 = isbn13;
	}

	/**
	 * Stored as given. It is not derived from or checked against isbn13.
	 */
	public String getIsbn10() {
		return isbn10;
	}

	public void setIsbn10(String isbn10) {
		this.isbn10 = isbn10;
	}

	public String getAddicode() {
		return addicode;
	}

	public void setAddicode(String addicode) {
		this.addicode = addicode;
	}

	public String getPublication() {
		return publication;
	}

	public void setPublication(String publication) {
		this.publication = publication;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getTicketnm() {
		return ticketnm;
	}

	public void setTicketnm(String ticketnm) {
		this.ticketnm = ticketnm;
	}

	public String getProdoutput() {
		return prodoutput;
	}

	public void setProdoutput(String prodoutput) {
		this.prodoutput = prodoutput;
	}

	public String getProdnmfront() {
		return prodnmfront;
	}

	public void setProdnmfront(String prodnmfront) {
		this.prodnmfront = prodnmfront;
	}

	public String getProdnmback() {
		return prodnmback;
	}

	public void setProdnmback(String prodnmback) {
		this.prodnmback = prodnmback;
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

	public String getTranslator() {
		return translator;
	}

	public void setTranslator(String translator) {
		this.translator = translator;
	}

	public String getPlus() {
		return plus;
	}

	public void setPlus(String plus) {
		this.plus = plus;
	}

	public String getPlus1() {
		return plus1;
	}

	public void setPlus1(String plus1) {
		this.plus1 = plus1;
	}

	public String getPlus2() {
		return plus2;
	}

	public void setPlus2(String plus2) {
		this.plus2 = plus2;
	}

	public String getPlusup() {
		return plusup;
	}

	public void setPlusup(String plusup) {
		this.plusup = plusup;
	}

	public String getPlusup1() {
		return plusup1;
	}

	public void setPlusup1(String plusup1) {
		this.plusup1 = plusup1;
	}

	public String getPlusup2() {
		return plusup2;
	}

	public void setPlusup2(String plusup2) {
		this.plusup2 = plusup2;
	}

	public String getGifimage() {
		return gifimage;
	}

	public void setGifimage(String gifimage) {
		this.gifimage = gifimage;
	}

	public String getGifimage1() {
		return gifimage1;
	}

	public void setGifimage1(String gifimage1) {
		this.gifimage1 = gifimage1;
	}

	public String getGifimage2() {
		return gifimage2;
	}

	public void setGifimage2(String gifimage2) {
		this.gifimage2 = gifimage2;
	}

	public String getBold() {
		return bold;
	}

	public void setBold(String bold) {
		this.bold = bold;
	}

	public String getBold1() {
		return bold1;
	}

	public void setBold1(String bold1) {
		this.bold1 = bold1;
	}

	public String getBold2() {
		return bold2;
	}

	public void setBold2(String bold2) {
		this.bold2 = bold2;
	}

	public String getBackgroundcolor() {
		return backgroundcolor;
	}

	public void setBackgroundcolor(String backgroundcolor) {
		this.backgroundcolor = backgroundcolor;
	}

	public String getBackgroundcolor1() {
		return backgroundcolor1;
	}

	public void setBackgroundcolor1(String backgroundcolor1) {
		this.backgroundcolor1 = backgroundcolor1;
	}

	public String getBackgroundcolor2() {
		return backgroundcolor2;
	}

	public void setBackgroundcolor2(String backgroundcolor2) {
		this.backgroundcolor2 = backgroundcolor2;
	}

	public String getCollectiveapp() {
		return collectiveapp;
	}

	public void setCollectiveapp(String collectiveapp) {
		this.collectiveapp = collectiveapp;
	}

	public String getCollectiveapp1() {
		return collectiveapp1;
	}

	public void setCollectiveapp1(String collectiveapp1) {
		this.collectiveapp1 = collectiveapp1;
	}

	public String getTitleyn() {
		return titleyn;
	}

	public void setTitleyn(String titleyn) {
		this.titleyn = titleyn;
	}

	public String getAgeselect() {
		return ageselect;
	}


	public void setAgeselect(String ageselect) {
		this.ageselect = ageselect;
	}


	/**
	 * Stored as an unchecked string. Nothing here sets or resets it when option fields change.
	 */
	public String getProdOptionModify() {
		return prodOptionModify;
	}

	public void setProdOptionModify(String prodOptionModify) {
		this.prodOptionModify = prodOptionModify;
	}

	public String getAddProdModify() {
		return addProdModify;
	}

	public void setAddProdModify(String addProdModify) {
		this.addProdModify = addProdModify;
	}

	/**
	 * Stored as given. Nothing here reacts to its value.
	 */
	public String getProdOptionException() {
		return prodOptionException;
	}

	public void setProdOptionException(String prodOptionException) {
		this.prodOptionException = prodOptionException;
	}

	public String getAddOptionException() {
		return addOptionException;
	}

	public void setAddOptionException(String addOptionException) {
		this.addOptionException = addOptionException;
	}


	public String getFreedelivery() {
		return freedelivery;
	}


	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}
	
	
}
