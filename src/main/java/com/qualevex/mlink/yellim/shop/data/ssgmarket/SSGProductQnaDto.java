package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import java.util.List;

/**
 * Jackson binding types for the Q&A list query and answer calls; fields are public and named to
 * match the JSON keys, so renaming a field changes the wire format.
 */
public class SSGProductQnaDto {
	public static class RequestParameter {
 		/**
 		 * Serialized as the single top-level "postngReq" object of the request body.
 		 */
 		public PostngReq postngReq;
		public static class PostngReq
		{
			/**
			 * Written as yyyyMMdd followed by "0000", e.g. 20240105 becomes "202401050000".
			 */
			public String qnaStartDt;
			public String qnaEndDt;
			public String postngId;
			public String postngCntt;
		}
	}
	
	/**
	 * Response of the Q&A list call; result.qnaList holds one wrapper per question.
	 */
	public static class QnaSearchList {
 		public Result result;
 		
		public static class Result {
 			public String resultCode;
 			public String resultMessage;
 			public String resultDesc;
 			/**
 			 * Kept as a string exactly as received; nothing here parses it.
 			 */
 			public String totalCount;
 			public List<QnaList> qnaList;
 			
 			/**
 			 * Each list element wraps its question under a "qna" key, so the extra level must stay
 			 * for binding to work.
 			 */
 			public static class QnaList {
 				public Qna qna;

				public Qna getQna() {
					return qna;
				}

				public void setQna(Qna qna) {
					this.qna = qna;
				}
 				
 			}
 			
 			public static class Qna {
				public String regpeId;
				public String postngId;
				public String postngTitleNm;
				public String postngCntt;
				/**
				 * Callers take the first eight characters as the date, so this must be at least
				 * eight characters long.
				 */
				public String regDts;
				public String itemId;
				public String itemNm;
				public String inqSalestrNo;
				public String inqSalestrNM;
				public String siteNo;
				public String siteNm;
				/**
				 * May be absent; the search copies null as an empty string.
				 */
				public String ordNo;

				public String getRegpeId() {
					return regpeId;
				}

				public void setRegpeId(String regpeId) {
					this.regpeId = regpeId;
				}

				public String getPostngId() {
					return postngId;
				}

				public void setPostngId(String postngId) {
					this.postngId = postngId;
				}

				public String getPostngTitleNm() {
					return postngTitleNm;
				}

				public void setPostngTitleNm(String postngTitleNm) {
					this.postngTitleNm = postngTitleNm;
				}

				public String getPostngCntt() {
					return postngCntt;
				}

				public void setPostngCntt(String postngCntt) {
					this.postngCntt = postngCntt;
				}

				public String getRegDts() {
					return regDts;
				}

				public void setRegDts(String regDts) {
					this.regDts = regDts;
				}

				public String getItemId() {
					return itemId;
				}

				public void setItemId(String itemId) {
					this.itemId = itemId;
				}

				public String getItemNm() {
					return itemNm;
				}

				public void setItemNm(String itemNm) {
					this.itemNm = itemNm;
				}

				public String getInqSalestrNo() {
					return inqSalestrNo;
				}

				public void setInqSalestrNo(String inqSalestrNo) {
					this.inqSalestrNo = inqSalestrNo;
				}

				public String getInqSalestrNM() {
					return inqSalestrNM;
				}

				public void setInqSalestrNM(String inqSalestrNM) {
					this.inqSalestrNM = inqSalestrNM;
				}

				public String getSiteNo() {
					return siteNo;
				}

				public void setSiteNo(String siteNo) {
					this.siteNo = siteNo;
				}

				public String getSiteNm() {
					return siteNm;
				}

				public void setSiteNm(String siteNm) {
					this.siteNm = siteNm;
				}

				public String getOrdNo() {
					return ordNo;
				}

				public void setOrdNo(String ordNo) {
					this.ordNo = ordNo;
				}
			}
		}
	}
	
	/**
	 * Response of the answer call; a resultCode of "00" is treated as success and resultDesc is
	 * shown otherwise.
	 */
	public static class AnsQna {
 		public Result result;
		public static class Result {
 			public String resultCode;
 			public String resultMessage;
 			public String resultDesc;
 			public String postngId;
		}
	}
}
