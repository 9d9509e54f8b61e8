package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;

/**
 * Holds the listing settings for one product on one shop. Each field is a plain String, except the
 * numeric angle, scale and expprc, so values are stored exactly as given and read back unchanged.
 * Setters never trim, parse or reject input. An empty string stays empty, null stays null, and a
 * second call simply overwrites the first.
 */
public class ShopGmarketAdditionDto extends ShopProductAdditionDto {
	private String seq;                //N	인덱스          Y	    		               I 	   -1
	private String compno;             //S	회사코드                    TM20001      I 	   -2
	private String shopcd;             //S	쇼핑몰코드                  GMKT        S(2)    -3
	private String shopid;             //D	쇼핑몰 상품번호             D           D       -1
	private String title;              //D	상품명                      Y           D       -1
	private String salesmethod;        //D	판매방법                    1           D       -1
	private String saleperiod;         //D	판매기간                    Y           D       -1
	private String prodstatus;         //D	상품상태                    1:신상품     D       -1
	private String prodstatus1;        //D	상품상태상세정보              D           D      -1 
	private String prodstatus2;        //D	제조일자                     D          D      -1
	private String isbn;               //D	ISBN코드/바코드정보           D          D      -1
	private String maximumbuy;         //D	최대구매개수사용 여부          N          D      -1
	private String maximumbuyvalue1;   //D	최대통합 구매 단위            D          D      -1
	private String maximumbuyvalue2;   //D	최대 개인 구매                 D          D      -1
	private String maximumbuyvalue3;   //D	최대 구매 단위 기최 일수      D           D      -1
	private String maximumbuyvalue4;   //D	최대 구매 기간 상세 정보       D          D       -1
	private String youthbuy;           //D	청소년 구매 설정               0          D       -1
	private String origin;             //S	원산지상세분류                  0:국산     S(2)    -3
	private String pluralorigin;       //N	원산지 상세분류 복수 선택       N          N       -1
	private String standard;           //D	규격                          2:해당무      D      -1
	private String standard1;          //D	상품규격정보                   D            D      -1
	private String modelname;          //D	모델명                       D            D      -1
	private String modelname1;         //D	북다운                       D            D      -1
	private String brand;              //I	제조사번호                     11518142   I      -2
	private String brand1;             //D	브랜드정보                     D           D      -1
	private String brand2;             //I	브랜드 번호                    6          I      -2 
	private String brand3;             //D	줄판사 번호                    D          D      -1
	private String requiredoption;     //I	필수옵션                      Y           I      -2
	private String additionalbuy;      //D	추가구매                      N            D      -1
	private String optionprice;        //I	재고관리 / 옵션가격/ 옵션 수량 Y           I      -2
	private String optioncnt;          //I	옵션개수                       Y          I      -2
	private String optioninvent;       //I	최대 옵션 구성 수량             Y         I      -2
	private String soldoutoption;      //D	품절 관련 옵션 설정             Y       D        -1
	private String recommendoption;    //D	추천 옵션 설정                 D        D        -1
	private String optionvalue;        //D	옵션정보                    N,19800,N,1,Y,Y,TM2xxxx,2세대 전용  D        -1
	private String optionlength;       //D	옵션 구성 정보 길이          D            D       -1
	private String sellerdiscount;     //D	즉시할인 사용 여부             N           D       -1
	private String sellerdiscount1;    //S	즉시할인 사용 정보             D           S(2)    -3 
	private String sellerdiscount2;    //D	즉시할인 타입                  D           D       -1
	private String portalprice;        //S	포털 검색 노출 가격              D          D      -1
	private String pricecomparison;    //N	타업체가격 비교                  상품과 동일  D      -4
	private String sitediscount;       //D	사이트 할인                   N           D       -1
	private String eventyn;            //D	가격비교 이벤트 진행여부       N, 유저입력  D  	D    -1
	private String overseassales;      //I	해외판매 사용여부               N          	     I   -2 
	private String plurbuy;            //I	묶음배송 사용 여부              N         	I   -2 
	private String plurbuy1;           //N	묶음배송여량   묶음배송 최량         D     		 N   -4 
	private String plurbuystartdate;   //D	배송비결재 배송비결재             D     		D  -1 
	private String plurbuyenddate;     //I	배송비결재   배송비결제 종료 날짜                I   -2
	private String plurbuy3;           //D	배송비결재 배송비결재        D     		D    -1
	private String plurbuy4;           //D	배송 비결재 할인 / 설명                    D    D    -1
	private String plurbuy5;           //I	조건부 무료 배송 여부                N      I      -2
	private String plurbuy6;           //I	배송비결재 사무용품                D        I      -2
	private String plurbuy7;           //D	독클 존시 브라니아                D         D     -1
	private String smilecash;          //D	스마일 쿠폰 발급 대상 여부           N     		D -1 
	private String smilecash1; 	       //D	스마일 쿠폰 최대 발급 수        D 	D -1   
	private String donation;           //D	기부 사용 여부                   N 	D -1    
	private String donationstartdate;  //D	기부 시작 일                뽀용 안함정보    D  -1 
	private String donationenddate;    //D	기부 종료 일                  사용안함정보    D  -1 
	private String donation2;          //I	기부금액                기부금액        I  -2 
	private String donation3;          //D	기부처코드                   I   D -1    
	private String donation4;          //D	기부 단체 명                    D 	D -1    
	private String businesslicense;    //D	사업자등록번호                   D 	D -1    
	private String addimage;           //I	추가 이미지 사용여부            모 안함정보(false)        I  -2 
	private String imageresize;        //N	상품 이미지 리사이징            N,0,0,N       N     -4 
	private String imageresize1;       //D	이미지 크기(가로)               D 	D  -1 
	private String detailexplain;      //I	상품상세 정보                 Y(상품 상세 정보)    I  -2 
	private String dupliregist;        //I	공동구매등록여부            Y     	 I -2 
	private String freegift;           //D	사은품 정보                   N 	D -1  
	private String freegift1;          //D	현금성 정보                     D D -1    
	private String saller_dc_rate;     //D	판매자 할인률                   10배수, 10%      D  -1 
	private String dc_rate;            //D	할인율                      50배수, 5%      D 	-1 
	private String float_dc;           //D	유동할인정보                    01,1 , 01+1      D  -1 
	private String margin_rate;        //D	마진 설정여부                   수량1%, 가격0.1%   D  -1 
	private String commission_rate;    //D	수수료율                       D   D -1   
	private String shipmentpolicy;     //I	배송정책                       기본배송정보      I  -2 
	private String outaddress;         //D	상품출고 주소번호                 D 	D -1    
	private String jejuAddDeliveryFee; //D	제주도 추가배송비                     0원           -1 
	private String backwoodsAddDeliveryFee;  //D	도서 추가배송비                0원         D         -1 
	private String deliverymethod;     //D	배송방법                 일반 택배			D	-1 
	private String deliverymethod1;    //D	퀵배송 사용여부                     								D -1 
	private String adddelivery;        //D	새벽배송 가능 목록                		D	-1 
	private String adddelivery1;       //D	새벽배송 가능 목록                		D	-1 
	private String adddelivery2;       //D	새벽배송 가능 목록                		D	-1 
	private String adddelivery3;       //D	새벽배송 가능 목록                		D	-1 
	private String adddelivery4;       //D	새벽배송 가능 목록                		D	-1 
	private String adddelivery5;       //D	새벽배송 가능 목록                		D	-1 
	private String adddelivery6;       //D	새벽배송 가능 목록                		D	-1 
	private String adddelivery7;       //D	새벽배송 가능 목록                		D	-1 
	private String deliveryfeeselect;  //D	배송비 타입                		D	-1 
	private String deliveryfeeselect1; //D	전집 배송비 설정                 		D	-1 
	private String deliveryfeeselect2; //D	조건부 무료배송비 금액             		D	-1 
	private String freedelivery;       //D	기본 배송비 금액            #배송비가 0원일 경우.       		D	-1 
	private String deliveryfeeselect3; //I	상품 반품 교환 배송비             		I	-2 
	private String deliveryfeeselect4; //D	도서/산간 추가배송비 접수 여             		D	-1 
	private String deliveryfeeselect5; //D	도서/산간 추가 배송비 4.5	                D	-1 
	private String deliveryfeeselect6; //D	제주 추가 배송비                		D	-1 
	private String deliveryfeeselect7; //D	제주추가 배송비 접수 여부                		D	-1 
	private String deliveryfeeselect8; //D	제주도추가 배송비 상세                		D	-1 
	private String deliveryfeeselect9; //D	제주 추가 배송비 접수 여부                		D	-1 
	private String deliveryfeeselect10;//D	제주도추가 배송비 상세                	D	-1 
	private String deliveryfeeselect11;//D	배송비 결제방식                		D	-1 
	private String deliveryfeeselect12;//D	배송비 결제방식                		D	-1 
	private String deliveryfeeselect13;//D	배송기간 사용여부                		D	-1 
	private String deliveryfeeselect14;//D	배송기간                		D	-1 
	private String deliveryfeeselect15;//D	배송기간                		D	-1 
	private String deliveryfeeselect16;//D	출고일 관련 입력 플래그                		D	-1
	private String deliveryfeeselect17;//D	즉시 출고일 정보                		D	-1 
	private String asinfo;             //I	A/S 정보                		I	-2 
	private String returnaddr;         //I	반품장소                		I	-2 
	private String retexchdelifee;     //D	반품 교환 배송비 			D	-1 
	private String collectapplication; //D	반품회수신정 여부                		D	-1 
	private String collectapplication1;//D	반품회수신정 반품배송정보                		D	-1 
	private String titleyn;            //N	상세 설명 상품정보 제공 여부                		N	-4  
	private String estideliveryperiod; //D	출고일                		D	-1 
	private String otherspecialnote;   //I		특기사항                		I	-2 
	private String prodgosilength;     //N	상품고시 항목 길이                		N	-4  
	private String prodnmoutput;       //I	상품명 최종 정보                		I	-2 
	private String prodnmaddfront;     //I	상품명 앞에 추가되는 문자                		I	-2 
	private String prodnmaddback;      //I	상품명 뒤에 추가되는 문자                		I	-2 
	private String proddetailfront;    //I	상품 상세내용 최상단 추가 문자                		I	-2 
	private String proddetailback;     //I	상품 상세 내용 최하단 추가 문자                		I	-2 
	private String proddetailoutput;   //I	상품 상세 내용 최종 정보                		I	-2  
	private String focus;              //D	초점 관련 정보 항목                		D	-1 
	private String focus1;             //I	창시초점 사용 여부                	I	-2 
	private String focusplus;          //D	포커스 플러스 항목 				D	-1  
	private String focusplus1;         //I	포커스 플러스 사용 여부                		I	-2 
	private String sellerstartdate;    //D	판매자 할인 시작일                		D	-1 
	private String sellerenddate;      //D	판매자 할인 종료일                		D	-1 
	private String searchprodnm;       //D	검색 상품명                		D	-1 
	private String promotionprodnm;    //D	홍보상품 명				D	-1 

	/**
	 * Primitive int, so an instance that never had setExpprc called reports 0 rather than null.
	 * Callers cannot tell "unset" apart from an explicit 0.
	 */
	private int expprc;                                          //I     -2    


	/**
	 *  ANGLE(rotation angle)
	*/
	private double angle; 
	/**
	 * Like angle, this is a primitive double that starts at 0.0. A failed String parse also leaves
	 * it at 0.0, so 0.0 can mean unset, unparseable or a real zero.
	 */
	private double scalePercent; 
	
	/*==============================================================
	 * CATEGORY PORTION
	 * ============================================================*/
	private String isCategory; 
	/**
	 * The four category codes are independent Strings. No setter checks that a lower level agrees
	 * with a higher one, so keeping lagcatcd, midcatcd, smlcatcd and detcatcd consistent is the
	 * caller's job.
	 */
	private String lagcatcd; 
	private String midcatcd; 
	private String smlcatcd; 
	private String detcatcd; 
	
	/**
	 * The shop-side category number and site name are stored separately from the internal codes
	 * above. Nothing here links or derives one from the other.
	 */
	private String shopcatno; 
	private String shopcatsitenm;
	
	
	
	/**
	 * Two separate image values, one per aspect ratio. Setting one never touches the other.
	 */
	private String imgOneOnOne; 
	private String imgThreeOnFour; 
	
	
	/**
	 * changesize is a separate field from changeSizeX/Y/W/H. The lower-case "b" fields below are
	 * also separate from the camel-case L/R fields. Each pair has its own accessor, so writing one
	 * never updates the other.
	 */
	private String changesize;
	private String detailkeywordb;
	private String detailproductcodeb; 
	private String detailproductnameb;
	private String addoptionlb; 
	private String addoptionrb;
	/**
	 * The other three size coordinates are declared further down with the keyword, code, name and
	 * option fields. Java allows a field to be used before its declaration, so the accessors just
	 * below compile against those later fields.
	 */
	private String changeSizeX; 
	/**
	 * Size values stay as text. A caller that needs arithmetic must parse them itself and deal
	 * with empty or non-numeric strings there.
	 */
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
	 * These fields back the getChangeSizeY/W/H accessors above. Moving or renaming them means
	 * updating those accessors as well.
	 */
	private String changeSizeY; 
	private String changeSizeW; 
	private String changeSizeH;
	private String detailKeywordL;
	private String detailKeywordR;
	private String detailProductCodeL; 
	private String detailProductCodeR;
	/**
	 * The "Prodcut" spelling is part of the accessor names getDetailProdcutNameL/R. Any code or
	 * mapping that binds by property name depends on this exact spelling, so renaming the field
	 * alone would break that binding.
	 */
	private String detailProdcutNameL;
	private String detailProdcutNameR;
	private String addOptionL; 
	private String addOptionR;

	/**
	 * String overload: parses text into the angle. Double.parseDouble ignores surrounding
	 * whitespace and accepts forms such as "1e2", "NaN" and "Infinity". For example, " 12.5 "
	 * gives 12.5 and "90" gives 90.0.
	 */
	@Override
	public void setAngle(String input) {
		// A null input makes Double.parseDouble throw NullPointerException, which is not a
		// NumberFormatException. That exception is not caught here and reaches the caller, and
		// angle keeps its previous value.
		try {
			angle =  Double.parseDouble(input);
		}
		catch (NumberFormatException e) {
			YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
			angle = 0.0;
		}
	}
	/**
	 * Numeric overload: stores the value as given, with no range limit. Negative angles, angles of
	 * 360 or more, NaN and infinities are all kept as passed in.
	 */
	@Override
	public void setAngle(double input) {
		try {
			angle =  input;
		}
		catch (NumberFormatException e) {
			YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
			angle = 0.0;
		}
	}
	/**
	 * Returns 0.0 until a setter succeeds with another value, and also after any failed String
	 * parse.
	 */
	@Override
	public double getAngle() {
		return angle;
	}
	/**
	 * Numeric overload: stores the value unchanged, with no range check. A value of 150 is kept as
	 * 150 and is not clamped to 100.
	 */
	@Override
	public void setScalePercent(double input) {
		try {
			scalePercent =  input;
		}
		catch (NumberFormatException e) {
			YDMAStringUtil.Print("Error: Input is not a valid double. Setting angle to 0.");
			angle = 0.0;
		}
	}
	/**
	 * String overload: parses text into scalePercent. For example, "75" gives 75.0. Whether that
	 * means 75 % or something else is up to the caller. This method stores only the number.
	 */
	@Override
	public void setScalePercent(String input) {
		// As with setAngle(String), a null input throws NullPointerException, which escapes this
		// handler and leaves scalePercent unchanged.
		try {
			scalePercent =  Double.parseDouble(input);
		}
		catch (NumberFormatException e) {
			// On non-numeric text the scale resets to 0.0. A caller that multiplies by this value
			// will then get 0 rather than keeping the previous scale.
			YDMAStringUtil.Print("Error: Input is not a valid double. Setting scalePercent to 0.");
			scalePercent = 0.0;
		}
	}
	/**
	 * Returns 0.0 when unset or after a failed parse. Callers that divide by it must check for
	 * zero first.
	 */
	@Override
	public double getScalePercent() {
		return scalePercent;
	}

	/**
	 * isCategory is a String, not a boolean. Whatever text the caller stored is returned
	 * unchanged, and no value is treated as true or false here.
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
	 * Returns the stored price as an int. Because the type is int, a value outside the int range
	 * cannot be held here. Converting a larger number is the caller's concern.
	 */
	public int getExpprc() {
		return expprc;
	}
	/**
	 * Stores the value directly. Negative numbers and zero are accepted without a check.
	 */
	public void setExpprc(int expprc) {
		this.expprc = expprc;
	}
	/**
	 * These accessors override the parent's, so code holding a ShopProductAdditionDto reference
	 * reads and writes this class's own seq, compno, shopcd, shopid and title fields.
	 */
	@Override
	public String getSeq() {
		return seq;
	}
	@Override
	public void setSeq(String seq) {
		this.seq = seq;
	}
	@Override
	public String getCompno() {
		return compno;
	}
	@Override
	public void setCompno(String compno) {
		this.compno = compno;
	}
	/**
	 * shopcd is an ordinary String. Nothing here fixes or checks its value, so the shop code must
	 * be set by whoever fills this object.
	 */
	@Override
	public String getShopcd() {
		return shopcd;
	}
	@Override
	public void setShopcd(String shopcd) {
		this.shopcd = shopcd;
	}
	@Override
	public String getShopid() {
		return shopid;
	}
	@Override
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	@Override
	public String getTitle() {
		return title;
	}
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * From here on the accessors are straight pass-throughs with no conversion. Values such as
	 * "Y"/"N" flags, amounts, dates and comma-joined lists, like the option string in the field
	 * notes, are kept as raw text. Any splitting, parsing or defaulting happens in the code that
	 * reads them.
	 */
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
	public String getProdstatus() {
		return prodstatus;
	}
	public void setProdstatus(String prodstatus) {
		this.prodstatus = prodstatus;
	}
	public String getProdstatus1() {
		return prodstatus1;
	}
	public void setProdstatus1(String prodstatus1) {
		this.prodstatus1 = prodstatus1;
	}
	public String getProdstatus2() {
		return prodstatus2;
	}
	public void setProdstatus2(String prodstatus2) {
		this.prodstatus2 = prodstatus2;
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
	/**
	 * optionvalue is kept as one string. Its comma-separated parts are not split or counted here,
	 * so optionlength and optioncnt are not updated when it changes. Callers must keep them
	 * consistent.
	 */
	public String getOptionvalue() {
		return optionvalue;
	}
	public void setOptionvalue(String optionvalue) {
		this.optionvalue = optionvalue;
	}
	/**
	 * optionlength is text too. A caller that compares it with the actual option string length has
	 * to parse it and handle an empty or null value.
	 */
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
	public String getEventyn() {
		return eventyn;
	}
	public void setEventyn(String eventyn) {
		this.eventyn = eventyn;
	}
	public String getOverseassales() {
		return overseassales;
	}
	public void setOverseassales(String overseassales) {
		this.overseassales = overseassales;
	}
	public String getPlurbuy() {
		return plurbuy;
	}
	public void setPlurbuy(String plurbuy) {
		this.plurbuy = plurbuy;
	}
	public String getPlurbuy1() {
		return plurbuy1;
	}
	public void setPlurbuy1(String plurbuy1) {
		this.plurbuy1 = plurbuy1;
	}
	/**
	 * Accessors for the plurbuy group are not in field order. Those for plurbuystartdate,
	 * plurbuyenddate and plurbuy4 through plurbuy7 appear further down, next to the other date and
	 * delivery accessors.
	 */
	public String getPlurbuy3() {
		return plurbuy3;
	}
	public void setPlurbuy3(String plurbuy3) {
		this.plurbuy3 = plurbuy3;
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
	public String getDonation2() {
		return donation2;
	}
	public void setDonation2(String donation2) {
		this.donation2 = donation2;
	}
	public String getDonation3() {
		return donation3;
	}
	public void setDonation3(String donation3) {
		this.donation3 = donation3;
	}
	public String getDonation4() {
		return donation4;
	}
	public void setDonation4(String donation4) {
		this.donation4 = donation4;
	}
	public String getBusinesslicense() {
		return businesslicense;
	}
	public void setBusinesslicense(String businesslicense) {
		this.businesslicense = businesslicense;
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
	public String getFreegift1() {
		return freegift1;
	}
	public void setFreegift1(String freegift1) {
		this.freegift1 = freegift1;
	}
	/**
	 * The saller_dc_rate and dc_rate accessors keep the underscores and the "saller" spelling of
	 * their fields. Property-name binding uses these exact names.
	 */
	public String getSaller_dc_rate() {
		return saller_dc_rate;
	}
	public void setSaller_dc_rate(String saller_dc_rate) {
		this.saller_dc_rate = saller_dc_rate;
	}
	public String getDc_rate() {
		return dc_rate;
	}
	public void setDc_rate(String dc_rate) {
		this.dc_rate = dc_rate;
	}
	public String getFloat_dc() {
		return float_dc;
	}
	public void setFloat_dc(String float_dc) {
		this.float_dc = float_dc;
	}
	public String getMargin_rate() {
		return margin_rate;
	}
	public void setMargin_rate(String margin_rate) {
		this.margin_rate = margin_rate;
	}
	public String getCommission_rate() {
		return commission_rate;
	}
	public void setCommission_rate(String commission_rate) {
		this.commission_rate = commission_rate;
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
	public String getJejuAddDeliveryFee() {
		return jejuAddDeliveryFee;
	}
	public void setJejuAddDeliveryFee(String jejuAddDeliveryFee) {
		this.jejuAddDeliveryFee = jejuAddDeliveryFee;
	}
	public String getBackwoodsAddDeliveryFee() {
		return backwoodsAddDeliveryFee;
	}
	public void setBackwoodsAddDeliveryFee(String backwoodsAddDeliveryFee) {
		this.backwoodsAddDeliveryFee = backwoodsAddDeliveryFee;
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
	public String getAdddelivery5() {
		return adddelivery5;
	}
	public void setAdddelivery5(String adddelivery5) {
		this.adddelivery5 = adddelivery5;
	}
	public String getAdddelivery6() {
		return adddelivery6;
	}
	public void setAdddelivery6(String adddelivery6) {
		this.adddelivery6 = adddelivery6;
	}
	public String getAdddelivery7() {
		return adddelivery7;
	}
	public void setAdddelivery7(String adddelivery7) {
		this.adddelivery7 = adddelivery7;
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
	/**
	 * prodgosilength is stored as text and is not tied to any other field here. Keeping it in step
	 * with the item list it describes is up to the caller.
	 */
	public String getProdgosilength() {
		return prodgosilength;
	}
	public void setProdgosilength(String prodgosilength) {
		this.prodgosilength = prodgosilength;
	}
	/**
	 * The final product name is stored separately from the text added before and after it. Setting
	 * prodnmaddfront or prodnmaddback does not rebuild prodnmoutput, so whoever assembles the name
	 * must set the output field too.
	 */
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
	/**
	 * proddetailoutput is independent in the same way. Changing proddetailfront or proddetailback
	 * leaves it as it was until it is set again.
	 */
	public String getProddetailoutput() {
		return proddetailoutput;
	}
	public void setProddetailoutput(String proddetailoutput) {
		this.proddetailoutput = proddetailoutput;
	}
	public String getFocus() {
		return focus;
	}
	public void setFocus(String focus) {
		this.focus = focus;
	}
	public String getFocus1() {
		return focus1;
	}
	public void setFocus1(String focus1) {
		this.focus1 = focus1;
	}
	public String getFocusplus() {
		return focusplus;
	}
	public void setFocusplus(String focusplus) {
		this.focusplus = focusplus;
	}
	public String getFocusplus1() {
		return focusplus1;
	}
	public void setFocusplus1(String focusplus1) {
		this.focusplus1 = focusplus1;
	}
	public String getSellerstartdate() {
		return sellerstartdate;
	}
	public void setSellerstartdate(String sellerstartdate) {
		this.sellerstartdate = sellerstartdate;
	}
	public String getSellerenddate() {
		return sellerenddate;
	}
	public void setSellerenddate(String sellerenddate) {
		this.sellerenddate = sellerenddate;
	}
	/**
	 * Start and end dates are plain strings. Their order is not checked, so an end date before the
	 * start date is stored as given.
	 */
	public String getPlurbuystartdate() {
		return plurbuystartdate;
	}
	public void setPlurbuystartdate(String plurbuystartdate) {
		this.plurbuystartdate = plurbuystartdate;
	}
	public String getPlurbuyenddate() {
		return plurbuyenddate;
	}
	public void setPlurbuyenddate(String plurbuyenddate) {
		this.plurbuyenddate = plurbuyenddate;
	}
	public String getDonationenddate() {
		return donationenddate;
	}
	public void setDonationenddate(String donationenddate) {
		this.donationenddate = donationenddate;
	}
	public String getDonationstartdate() {
		return donationstartdate;
	}
	public void setDonationstartdate(String donationstartdate) {
		this.donationstartdate = donationstartdate;
	}
	public String getPlurbuy4() {
		return plurbuy4;
	}
	public void setPlurbuy4(String plurbuy4) {
		this.plurbuy4 = plurbuy4;
	}
	public String getPlurbuy5() {
		return plurbuy5;
	}
	public void setPlurbuy5(String plurbuy5) {
		this.plurbuy5 = plurbuy5;
	}
	public String getPlurbuy6() {
		return plurbuy6;
	}
	public void setPlurbuy6(String plurbuy6) {
		this.plurbuy6 = plurbuy6;
	}
	public String getPlurbuy7() {
		return plurbuy7;
	}
	public void setPlurbuy7(String plurbuy7) {
		this.plurbuy7 = plurbuy7;
	}
	public String getFreedelivery() {
		return freedelivery;
	}
	public void setFreedelivery(String freedelivery) {
		this.freedelivery = freedelivery;
	}
	public String getSearchprodnm() {
		return searchprodnm;
	}
	public void setSearchprodnm(String searchprodnm) {
		this.searchprodnm = searchprodnm;
	}
	public String getPromotionprodnm() {
		return promotionprodnm;
	}
	public void setPromotionprodnm(String promotionprodnm) {
		this.promotionprodnm = promotionprodnm;
	}

	
}
