package com.qualevex.mlink.yellim.dto;

/**
 * 쇼핑몰 설정값들이 담겨있다. 
 */
public class PreferencesMallDTO {

	/**
	 * 회사번호
	 */
	private int COMPNO;

	
	/**
	 * 추천상품 등록개수
	 */
	private int SUGGPROCNT;
	
	/**
	 * 주문서 다운로드기간 
	 */
	private int ORDPERIOD;

	
	/**
	 * 	주문상태 (1일때는 신규주문, 3 전체)
	 */
	private String ORDSTATUS;

	/**
	 * ORDIMPTPER has no comment of its own; it is an int and reads 0 when unset.
	 */
	private int ORDIMPTPER;
	
	/**
	 * 상품정보 수정 1:자동수정 2:캐치만 3: 수정 캐치
	 */
	private int PRODMNG;
	
	/**
	 *  @설정관리->상품관리->상품링크등록/정지-> 1:링크수정 2:링크제거 3:링크수정&제거
	 */
	private int PRODLINK;
	
	/**
	 * @설정관리->상품관리->상품등록실패 경우처리 1: 보완수정 2: 보완정지
	 */
	private int PRODFAIL;
	
	/**
	 * @설정관리->상품관리->제외키워드 처리 제외키워드 사용설정값 Y/N
	 */
	private String EXCEPKEYWDYN;
	
	/**
	 * @설정관리->상품관리->제외키워드,  제외키워드데이터 예) 지능형냉각모듈,마스크
	 */
	private String EXCEPKEYWD;
	
	/**
	 * @설정관리->상품관리->상품명 글자수 관리 상품명 글자수 관리를 사용하면 Y, 사용하지 않으면 N
	 */
	private String PRODNM_LENMNGYN;
	
	/**
	 *  @매출통계->설정->검색기간 시작일 -1 ~ 0 사이의 값이 온다.
	 *  
	 */
	private int STSCPERIOD;
	
	/**
	 * @매출통계->설정->검색기간 종료일  0 ~ 1 사이의 값이 온다.
	 */
	private int ENDDATE;
	
	/**
	 * 배송비설정 -> 배송비명
	 */
	private String DELIVERYNM;
	
	/**
	 * @등록상품찾기 여부
	 */
	private String PRODSEARCHYN;
	
	/**
	 * @등록상품 신규등록 여부
	 */
	private String PRODSEARCHYN2;
	
	/**
	 * @처리요청상품수
	 */
	private int PROCCNT;
	
	/**
	 * 배송비
	 */
	private int DELIVERYCOST;
	
	/**
	 * 이름중복 상품명 중복사용 처리1
	 */
	private String PRODDUP1;
	
	/**
	 * 이름중복 상품명 중복사용 처리2
	 */
	private String PRODDUP2;
	
	/**
	 * 상품복사가능
	 */
	private String PRODCPYYN;
	
	/**
	 * 자동수정 상품상태 1 : 판매 2 : 품절
	 */
	private int AUTOSTAT;
	
	/**
	 * 상품등록 실패시 전송 url
	 */
	private String URL_PRODRECV;
	
	/**
	 *	 상품 복사 클립보드 복사 위치
	 */
	private String PRODCPY_LOC;
	
	/**
	 * These two fields use lower camel case unlike the rest, so their accessors are
	 * getSecondAuth11styn and getDisplayHome.
	 */
	private String secondAuth11styn;
	
	private String displayHome;
	
	/**
	 * 상품정보 수정시 로그 저장 여부
	 */
	private String saveproductlogyn;

	
	/**
	 * 슬랙 - 상품 미등록 정보 자동 푸시 (T/F)
	 */
	private String slackyn;
	
	/**
	 * 슬랙 키
	 */
	private String slackkey;
	
	/**
	 * 슬랙 url
	 */
	private String slackurl;
	
	/**
	 * 슬랙 id
	 */
	private String slackid;
	
	/**
	 * 시작메뉴
	 */
	private String Y_STARTMENU;
	
	/**
	 * 쇼킹딜 여부 
	 */
	private String selfchangeyn;
	/**
	 * 쇼킹딜 제외일자
	 */
	private String selfmod_no;
	
	/**
	 * Accessors for the fields below keep each field's own casing in the method name, for example
	 * getY_STARTMENU and getSlackyn.
	 */
	public String getY_STARTMENU() {
		return Y_STARTMENU;
	}

	public void setY_STARTMENU(String y_STARTMENU) {
		Y_STARTMENU = y_STARTMENU;
	}

	public String getSlackkey() {
		return slackkey;
	}

	public void setSlackkey(String slackkey) {
		this.slackkey = slackkey;
	}

	public String getSlackurl() {
		return slackurl;
	}

	public void setSlackurl(String slackurl) {
		this.slackurl = slackurl;
	}

	public String getSlackid() {
		return slackid;
	}

	public void setSlackid(String slackid) {
		this.slackid = slackid;
	}

	public String getSlackyn() {
		return slackyn;
	}

	public void setSlackyn(String slackyn) {
		this.slackyn = slackyn;
	}

	public String getPRODCPY_LOC() {
		return PRODCPY_LOC;
	}

	public void setPRODCPY_LOC(String pRODCPY_LOC) {
		PRODCPY_LOC = pRODCPY_LOC;
	}

	public String getSecondAuth11styn() {
		return secondAuth11styn;
	}

	public void setSecondAuth11styn(String secondAuth11styn) {
		this.secondAuth11styn = secondAuth11styn;
	}

	public String getDisplayHome() {
		return displayHome;
	}

	public void setDisplayHome(String displayHome) {
		this.displayHome = displayHome;
	}

	public int getCOMPNO() {
		return COMPNO;
	}

	public void setCOMPNO(int cOMPNO) {
		COMPNO = cOMPNO;
	}

	public int getSUGGPROCNT() {
		return SUGGPROCNT;
	}

	public void setSUGGPROCNT(int sUGGPROCNT) {
		SUGGPROCNT = sUGGPROCNT;
	}

	public int getORDPERIOD() {
		return ORDPERIOD;
	}

	public void setORDPERIOD(int oRDPERIOD) {
		ORDPERIOD = oRDPERIOD;
	}

	public String getORDSTATUS() {
		return ORDSTATUS;
	}

	public void setORDSTATUS(String oRDSTATUS) {
		ORDSTATUS = oRDSTATUS;
	}

	/**
	 * Many settings are stored as ints with coded meanings, such as 1, 2 or 3; the setters accept
	 * any int without range checks.
	 */
	public int getORDIMPTPER() {
		return ORDIMPTPER;
	}

	public void setORDIMPTPER(int oRDIMPTPER) {
		ORDIMPTPER = oRDIMPTPER;
	}

	public int getPRODMNG() {
		return PRODMNG;
	}

	public void setPRODMNG(int pRODMNG) {
		PRODMNG = pRODMNG;
	}

	public int getPRODLINK() {
		return PRODLINK;
	}

	public void setPRODLINK(int pRODLINK) {
		PRODLINK = pRODLINK;
	}

	public int getPRODFAIL() {
		return PRODFAIL;
	}

	public void setPRODFAIL(int pRODFAIL) {
		PRODFAIL = pRODFAIL;
	}

	public String getEXCEPKEYWDYN() {
		return EXCEPKEYWDYN;
	}

	public void setEXCEPKEYWDYN(String eXCEPKEYWDYN) {
		EXCEPKEYWDYN = eXCEPKEYWDYN;
	}

	public String getEXCEPKEYWD() {
		return EXCEPKEYWD;
	}

	public void setEXCEPKEYWD(String eXCEPKEYWD) {
		EXCEPKEYWD = eXCEPKEYWD;
	}

	public String getPRODNM_LENMNGYN() {
		return PRODNM_LENMNGYN;
	}

	public void setPRODNM_LENMNGYN(String pRODNM_LENMNGYN) {
		PRODNM_LENMNGYN = pRODNM_LENMNGYN;
	}

	/**
	 * The field comments give STSCPERIOD a range of -1 to 0 and ENDDATE a range of 0 to 1, but
	 * nothing here enforces either range.
	 */
	public int getSTSCPERIOD() {
		return STSCPERIOD;
	}

	public void setSTSCPERIOD(int sTSCPERIOD) {
		STSCPERIOD = sTSCPERIOD;
	}

	public int getENDDATE() {
		return ENDDATE;
	}

	public void setENDDATE(int eNDDATE) {
		ENDDATE = eNDDATE;
	}

	public String getDELIVERYNM() {
		return DELIVERYNM;
	}

	public void setDELIVERYNM(String dELIVERYNM) {
		DELIVERYNM = dELIVERYNM;
	}

	/**
	 * The YN flags are plain strings; comparisons against Y or N are left to callers, and null is
	 * possible.
	 */
	public String getPRODSEARCHYN() {
		return PRODSEARCHYN;
	}

	public void setPRODSEARCHYN(String pRODSEARCHYN) {
		PRODSEARCHYN = pRODSEARCHYN;
	}

	public String getPRODSEARCHYN2() {
		return PRODSEARCHYN2;
	}

	public void setPRODSEARCHYN2(String pRODSEARCHYN2) {
		PRODSEARCHYN2 = pRODSEARCHYN2;
	}

	public int getPROCCNT() {
		return PROCCNT;
	}

	public void setPROCCNT(int pROCCNT) {
		PROCCNT = pROCCNT;
	}

	public int getDELIVERYCOST() {
		return DELIVERYCOST;
	}

	public void setDELIVERYCOST(int dELIVERYCOST) {
		DELIVERYCOST = dELIVERYCOST;
	}

	public String getPRODDUP1() {
		return PRODDUP1;
	}

	public void setPRODDUP1(String pRODDUP1) {
		PRODDUP1 = pRODDUP1;
	}

	public String getPRODDUP2() {
		return PRODDUP2;
	}

	public void setPRODDUP2(String pRODDUP2) {
		PRODDUP2 = pRODDUP2;
	}

	public String getPRODCPYYN() {
		return PRODCPYYN;
	}

	public void setPRODCPYYN(String pRODCPYYN) {
		PRODCPYYN = pRODCPYYN;
	}

	public int getAUTOSTAT() {
		return AUTOSTAT;
	}

	public void setAUTOSTAT(int aUTOSTAT) {
		AUTOSTAT = aUTOSTAT;
	}

	public String getURL_PRODRECV() {
		return URL_PRODRECV;
	}

	public void setURL_PRODRECV(String uRL_PRODRECV) {
		URL_PRODRECV = uRL_PRODRECV;
	}

	public String getSaveproductlogyn() {
		return saveproductlogyn;
	}

	public void setSaveproductlogyn(String saveproductlogyn) {
		this.saveproductlogyn = saveproductlogyn;
	}

	public String getSelfchangeyn() {
		return selfchangeyn;
	}

	public void setSelfchangeyn(String selfchangeyn) {
		this.selfchangeyn = selfchangeyn;
	}

	public String getSelfmod_no() {
		return selfmod_no;
	}

	public void setSelfmod_no(String selfmod_no) {
		this.selfmod_no = selfmod_no;
	}

}
