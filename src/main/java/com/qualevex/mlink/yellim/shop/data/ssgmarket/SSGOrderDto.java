package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * SSG 주문 API 전문 . 요청(Req*)은 필드 가시성 ANY 로 직렬화하고, 응답(Response*)은 모르는 필드를 무시하고 읽는다 .
 */
public class SSGOrderDto {

	/* 주문확인(발주확인) 요청 */
	@Getter
	@Setter
	public static class ReqOrderSubjectManager {
		/**
		 * Field names are the JSON names, so renaming a field changes the request body.
		 */
		RequestOrderSubjectManage requestOrderSubjectManage;
		@Getter
		@Setter
		public static class RequestOrderSubjectManage {
			String shppNo;
			String shppSeq;
		}
	}

	/* 출고(발송) 처리 요청 */
	@Getter
	@Setter
	public static class ReqWhOutCompleteProcess {
		RequestWhOutCompleteProcess requestWhOutCompleteProcess;
		@Getter
		@Setter
		public static class RequestWhOutCompleteProcess {
			String shppNo;
			String shppSeq;
			/**
			 * Every value, including the quantity, is sent as a string.
			 */
			String procItemQty;
			String wblNo;
			String delicoVenId;
			String shppTypeCd;
			String shppTypeDtlCd;
		}
	}

	/* 배송완료 목록 요청 */
	@Getter
	@Setter
	public static class ReqDeliveryCompletionParameter {
		RequestDeliveryEnd requestDeliveryEnd;
		@Getter
		@Setter
		public static class RequestDeliveryEnd {
			/**
			 * In SSGOrderSearchCommand the period fields carry yyyyMMdd, and perdType is "01".
			 */
			String perdType;
			String perdStrDts;
			String perdEndDts;
			String commType;
			String commValue;
		}
	}

	/* 배송지시 목록 요청 */
	@Getter
	@Setter
	public static class ReqShppDirection {
		RequestShppDirection requestShppDirection;
		@Getter
		@Setter
		public static class RequestShppDirection {
			String perdType;
			String perdStrDts;
			String perdEndDts;
			/**
			 * Like every request field, a value left unset is serialized as null, not omitted.
			 */
			String shppStatCd;
		}
	}

	/* 출고대상 목록 요청 */
	@Getter
	@Setter
	public static class ReqListWarehouseOut {
		RequestWarehouseOut requestWarehouseOut;
		@Getter
		@Setter
		public static class RequestWarehouseOut {
			String perdType;
			String perdStrDts;
			String perdEndDts;
		}
	}

	/* 공통 처리 결과 응답 */
	@Getter
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ResponseBody {
		/**
		 * SSGOrderSearchCommand treats resultCode "00" as success and anything else as failure.
		 */
		Result result;
		@Getter
		@Setter
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Result {
			String resultCode;
			String resultMessage;
			String resultDesc;
		}
	}

	/* 배송완료 목록 응답 */
	@Getter
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DeliveryCompletionListReponseBody {
		Result result;
		@Getter
		@Setter
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Result {
			String resultCode;
			String resultMessage;
			String resultDesc;
			/**
			 * Null when the response has no deliveryEnds. Callers must check before looping.
			 */
			List<DeliveryEnd> deliveryEnds;
			@Getter
			@Setter
			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class DeliveryEnd {
				String ordNo;
				String ordItemSeq;
				String itemId;
				String itemNm;
				String splVenItemId;
				String sellprc;
				String whoutItemQty;
				String ordpeNm;
				String rcptpeNm;
				String ordMemoCntt;
				String paymtDt;
			}
		}
	}

	/* 배송지시 목록 응답 */
	@Getter
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ResponseShppDirection {
		Result result;
		@Getter
		@Setter
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Result {
			String resultCode;
			String resultMessage;
			String resultDesc;
			/**
			 * Each element wraps its own list of directions, so reading it takes two levels of
			 * looping.
			 */
			List<ShppDirections> shppDirections;
			@Getter
			@Setter
			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class ShppDirections {
				List<ShppDirection> shppDirection;
				@Getter
				@Setter
				@JsonIgnoreProperties(ignoreUnknown = true)
				public static class ShppDirection {
					String shppNo;
					String shppSeq;
					String ordNo;
					String ordCmplDts;
					String itemId;
					String itemNm;
					String uitemNm;
					String splVenItemId;
					String ordQty;
					String sellprc;
					String shppcst;
					String shppcstCodYn;
					String ordpeNm;
					String ordpeHpno;
					String rcptpeNm;
					String rcptpeHpno;
					String rcptpeTelno;
					String shpplocZipcd;
					String shpplocAddr;
					String ordMemoCntt;
				}
			}
		}
	}

	/* 출고대상 목록 응답 */
	@Getter
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ResponseListWarehouseOut {
		Result result;
		@Getter
		@Setter
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Result {
			String resultCode;
			String resultMessage;
			String resultDesc;
			/**
			 * Same two-level shape as shppDirections: a list of wrappers, each holding a list.
			 */
			List<WarehouseOuts> warehouseOuts;
			@Getter
			@Setter
			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class WarehouseOuts {
				List<WarehouseOut> warehouseOut;
				@Getter
				@Setter
				@JsonIgnoreProperties(ignoreUnknown = true)
				public static class WarehouseOut {
					String shppNo;
					String shppSeq;
					String ordNo;
					String ordCmplDts;
					String itemId;
					String itemNm;
					String uitemNm;
					String splVenItemId;
					String ordItemDivNm;
					String ordQty;
					String sellprc;
					String shppcst;
					String shppcstCodYn;
					String ordpeNm;
					String ordpeHpno;
					String rcptpeNm;
					String rcptpeHpno;
					String rcptpeTelno;
					String shpplocZipcd;
					String shpplocAddr;
					String ordMemoCntt;
				}
			}
		}
	}
}
