package com.qualevex.mlink.yellim.shop.data.lotteon;

import java.util.List;

/**
 * Plain data holders for the product Q&A lookup and answer calls; every field is a String and
 * nothing here validates or converts a value.
 */
public class LotteOnProductQnaDto {
	
	/* 상품 문의 조회 */
	public static class RequestParameter
	{
		/**
		 * The product list call in ProductAddLotteOn sends the same group code value "SR" for this
		 * field.
		 */
		public String trGrpCd;				/* 위탁그룹코드 (SR) */
		public String trNo; 				/* 업체코드 */
		public String regStrDttm;			/* 시작일자 */
		public String regEndDttm;			/* 종료일자  */
		/**
		 * Left null here, so no answer-state filter is set unless a caller assigns one.
		 */
		public String qnaStatCd;			/* 답변상태코드 ..  */
		public String pageNo;				/* 페이지 번호 */
		public String rowsPerPage;			/* 페이지당 행수 */
	}
	
	public static class RequestParameter2
	{
		/**
		 * Dates are eight digits, year month day, with no time part, unlike the fourteen-digit
		 * timestamps used by the product list call.
		 */
		public String scStrtDt;			/* 검색시작일자[YYYYMMDD] */
		public String scEndDt; 			/* 검색종료일자[YYYYMMDD]  */
		public String vocLcsfCd;		/* 상품카테고리[ProductClassification::vocLcsfCd]  */
		/**
		 * Only QW (waiting) and QC (answered) are listed as values.
		 */
		public String slrInqProcStatCd;	/* 답변상태[QW: 답변대기, QC: 답변완료]  */
		public String scKwd;			/* 검색키워드[분류별: 주문번호]  */
		public String spdNo;			/* 상품번호 ..  */
		public String spdNm;			/* 상품명 ..   */
		public String sitmNo;			/* 옵션번호 ..   */
		public String sitmNm;			/* 옵션명 ..   */
		public String lrtrNo;			/* 협력사번호 ..   */
		public String pageNo;			/* 페이지 번호 */
		public String rowsPerPage;      /* 페이지당 행수 */
	}
	
	/**
	 * Response shape: result, then qnaList, then each entry wrapping a single qna object.
	 */
	public static class QnaSearchList
	{
		public Result result;

		public static class Result
		{
			public String resultCode;
			public String resultMessage;
			public String resultDesc;
			/**
			 * Kept as a String, so paging code has to parse it and handle null itself.
			 */
			public  String totalCount;
			public List<QnaList> qnaList;

			public static class QnaList
			{
				public Qna qna;

				public Qna getQna() {
					return qna;
				}

				public void setQna(Qna qna) {
					this.qna = qna;
				}
			}

			public static class Qna
			{

				public String returnCode;
				public String message;
				public String trGrpCd;
				public String trNo;
				/**
				 * The field is named pdQndNo while the answer request uses pdQnaNo; a name-based
				 * JSON mapper fills only fields whose names match the payload exactly.
				 */
				public String pdQndNo;
				public String qstTypCd;
				public String qnaStatCd;
				public String spdNo;
				public String sitmNo;
				public String qstCnts;
				public String regDttm;

				public String getReturnCode() {
					return returnCode;
				}

				public void setReturnCode(String returnCode) {
					this.returnCode = returnCode;
				}

				public String getMessage() {
					return message;
				}

				public void setMessage(String message) {
					this.message = message;
				}

				public String getTrGrpCd() {
					return trGrpCd;
				}

				public void setTrGrpCd(String trGrpCd) {
					this.trGrpCd = trGrpCd;
				}

				public String getTrNo() {
					return trNo;
				}

				public void setTrNo(String trNo) {
					this.trNo = trNo;
				}

				public String getPdQndNo() {
					return pdQndNo;
				}

				public void setPdQndNo(String pdQndNo) {
					this.pdQndNo = pdQndNo;
				}

				public String getQstTypCd() {
					return qstTypCd;
				}

				public void setQstTypCd(String qstTypCd) {
					this.qstTypCd = qstTypCd;
				}

				public String getQnaStatCd() {
					return qnaStatCd;
				}

				public void setQnaStatCd(String qnaStatCd) {
					this.qnaStatCd = qnaStatCd;
				}

				public String getSpdNo() {
					return spdNo;
				}

				public void setSpdNo(String spdNo) {
					this.spdNo = spdNo;
				}

				public String getSitmNo() {
					return sitmNo;
				}

				public void setSitmNo(String sitmNo) {
					this.sitmNo = sitmNo;
				}

				public String getQstCnts() {
					return qstCnts;
				}

				public void setQstCnts(String qstCnts) {
					this.qstCnts = qstCnts;
				}

				public String getRegDttm() {
					return regDttm;
				}

				public void setRegDttm(String regDttm) {
					this.regDttm = regDttm;
				}
			}
		}
	}
	
	
	/* 상품문의 답변등록 */
	public static class RequestAA
	{
		/**
		 * These fields are package-private with no accessors, so only code in this package can
		 * fill them.
		 */
		List<AnsInfo> ansInfo;
		
		public static class AnsInfo
		{
			String trGrpCd		;			/* 위탁그룹코드  */
			String trNo			;			/* 업체코드  */
			String pdQnaNo		;			/* 문의번호  */
			String spdNo		;			/* 거래처자_상품코드  */
			String sitmNo		;			/* 거래처자_단품코드  */
			String ansCnts		;			/* 답변내용  */
		}
	}

	public static class AnsQna {
		public Result result;

		public static class Result{
			public String resultCode;
			public String resultMessage;
			public String resultDesc;
			public String postngId;
		}

	}
}
