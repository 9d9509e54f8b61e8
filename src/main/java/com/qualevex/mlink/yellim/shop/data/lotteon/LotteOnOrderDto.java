package com.qualevex.mlink.yellim.shop.data.lotteon;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 롯데온 배송진행상태 통보(SellerDeliveryProgressStateInform) 요청 전문 .
 * 필드 가시성 ANY 로 직렬화하므로 필드 이름이 그대로 JSON 키가 된다 .
 */
public class LotteOnOrderDto {

	/* 발주확인 등 한 건의 배송진행상태 */
	@Getter
	@Setter
	public static class DeliveryProgressStateList {
		/**
		 * Every value is a String, including quantities and sequence numbers, so each one
		 * serializes as a JSON string.
		 */
		String dvRtrvDvsCd;	// 배송회수구분코드 (DV 배송)
		String odNo;		// 주문번호
		String odSeq;		// 주문순번
		String procSeq;		// 처리순번
		String odPrgsStepCd;	// 주문진행단계코드
		String dvTrcStatDttm;	// 배송추적상태상세일시
		String spdNo;		// 상품번호
		String sitmNo;		// 단품번호
		String slQty;		// 판매수량
	}

	/* 송장(발송) 통보 목록 */
	@Getter
	@Setter
	public static class DeliveryProgressist {
		/**
		 * The nested DeliveryProgressStateList hides the outer class of the same name. Inside this
		 * class, the list holds the nested type, which has the invoice and carrier fields.
		 */
		List<DeliveryProgressStateList> deliveryProgressStateList;

		@Getter
		@Setter
		public static class DeliveryProgressStateList {
			String dvRtrvDvsCd;	// 배송회수구분코드
			String odNo;		// 주문번호
			String odSeq;		// 주문순번
			String procSeq;		// 처리순번
			String orglProcSeq;	// 원천 주문 처리순번
			String clmNo;		// 클레임번호
			String odPrgsStepCd;	// 주문진행단계코드
			String dvTrcStatDttm;	// 배송추적상태상세일시
			String invcNbr;		// 송장번호 일련번호
			String dvCoCd;		// 택배사코드
			String invcNo;		// 송장번호
			String spdNo;		// 상품번호
			String spdNm;		// 상품명
			String sitmNo;		// 단품번호
			String itmNm;		// 단품명
			String itmSlPrc;	// 단품판매가격
			String slQty;		// 판매수량
			String dvTrcStatCd;	// 배송추적상태코드
			String dvArclNm;	// 배송담당자명
			String dvArclTelNo;	// 배송담당자전화번호
			String dvLocCnts;	// 배송지점내용
			String eofcTelNo;	// 사무실전화번호
		}
	}
}
