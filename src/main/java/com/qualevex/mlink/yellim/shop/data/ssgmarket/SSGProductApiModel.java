package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * SSG 상품 API 전문 (요청/응답) 클래스 모음 . 상품 등록 서비스와 수정 서비스가 이 인터페이스를 구현하여
 * 중첩 클래스를 자기 멤버처럼 쓴다 (SSGProductRegService.ProductUpdateOption 등) .
 * 요청 전문은 필드 가시성 ANY 로 직렬화하고, 응답 전문은 getter/setter 로 읽는다 .
 */
interface SSGProductApiModel {

	/* 상품 상세설명 수정 (updateDescription) */
	public static class ProductupdateDescription {
		/**
		 * Request classes have no accessors; the field names are the JSON keys, so renaming a
		 * field changes the request body. This wrapper field becomes the root key.
		 */
		Om_updateDescription om_updateDescription;

		public static class Om_updateDescription {
			Description description;

			public static class Description {
				String itemId;
				String promNm;
				ItemDescription itemDescription;
				/**
				 * Field names must stay exactly as they are, because each one is sent as a JSON
				 * key.
				 */
				List<ItemImages> itemImages;

				public static class ItemDescription {
					String htmlCntt;
				}

				@Getter
				@Setter
				public static class ItemImages {
					ItemImage itemImage;

					public static class ItemImage {
						/**
						 * This is a primitive int, so an unset sequence is sent as 0 rather than
						 * being left out.
						 */
						int dataSeq;
						String dataFileNm;
						String rplcTextNm;
						String uitemImgAssoUseYn;
					}
				}
			}
		}
	}

	/* 상품 고시정보 수정 (updateNotification) */
	public static class ProductUpdateNotification {
		/**
		 * The wrapper field name is the root key of the notification request.
		 */
		Om_updateNotification om_updateNotification;

		public static class Om_updateNotification {
			Notification notification;

			public static class Notification {
				String itemId;
				String itemMngPropClsId;
				String manufcoNm;
				String prodManufCntryId;
				List<NotificationProps> notificationProps;

				@Getter
				@Setter
				public static class NotificationProps {
					List<NotificationProp> notificationProp;

					public static class NotificationProp {
						String itemMngPropId;
						String itemMngCntt;
					}
				}
			}
		}
	}

	/* 상품 옵션 수정 (updateOption) */
	public static class ProductUpdateOption {
		/**
		 * The wrapper field name is the root key of the option request.
		 */
		Om_updateOption om_updateOption;

		public static class Om_updateOption {
			Option option;

			public static class Option {
				String itemId;
				String txnDivCd;
				String splVenItemId;
				/**
				 * Prices are kept as String here and sent as text, unlike the numeric fields of
				 * other requests.
				 */
				String sellprc;
				String itemSellTypeCd;
				String uitemOptnTypeNm1;
				String uitemOptnTypeNm2;
				String uitemOptnTypeNm3;
				/**
				 * Each entry wraps its own optionNm list, so the JSON nests a list inside a list.
				 */
				List<OptionNms> optionNms;

				@Getter
				@Setter
				public static class OptionNms {
					List<OptionNm> optionNm;

					public static class OptionNm {
						String uitemId;
						String uitemOptnNm1;
						String uitemOptnNm2;
						String uitemOptnNm3;
						String splVenItemId;
						String useYn;
						String sellprc;
					}
				}
			}
		}
	}

	/* 상품 속성(인증, 속성) 수정 (updateAttribute) */
	public static class ProductUpdateAttribute {
		/**
		 * The wrapper field name is the root key of the attribute request. Certification props and
		 * attribute props go in one body.
		 */
		Om_updateAttribute om_updateAttribute;

		public static class Om_updateAttribute {
			Attribute attribute;

			public static class Attribute {
				String itemId;
				List<CertificationProps> certificationProps;
				List<AttributeProps> attributeProps;

				@Getter
				@Setter
				public static class CertificationProps {
					Prop prop;

					/**
					 * This Prop carries the class id. AttributeProps.Prop does not, so the two
					 * cannot be merged.
					 */
					public static class Prop {
						String itemAppePropClsId;
						String itemAppePropId;
						String itemAppePropCntt;
					}
				}

				@Getter
				@Setter
				public static class AttributeProps {
					Prop prop;

					public static class Prop {
						String itemAppePropId;
						String itemAppePropCntt;
					}
				}
			}
		}
	}

	/* 표준카테고리 인증 속성 조회 응답 (getItemAppeCertProps) */
	@Getter
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ProductAppeCertProps {
		Result result;

		@Getter
		@Setter
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Result {
			String resultCode;
			String resultMessage;
			List<ItemAppeCerts> itemAppeCerts;

			@Getter
			@Setter
			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class ItemAppeCerts {
				List<ItemAppeCert> itemAppeCert;

				@Getter
				@Setter
				@JsonIgnoreProperties(ignoreUnknown = true)
				public static class ItemAppeCert {
					String itemAppePropClsId;
					String itemAppePropId;
					String itemAppePropNm;
					String mndtyYn;
				}
			}
		}
	}

	/* 상품 속성 대상 목록 응답 (getItemAppePropTgtList) */
	@Getter
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ProductAppePropTgtList {
		Result result;

		@Getter
		@Setter
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Result {
			String resultCode;
			String resultMessage;
			/**
			 * This list is built by the deserializer nested in SSGProductRegService, not by
			 * default list mapping. A change to ItemAppeProps has to match what that deserializer
			 * builds.
			 */
			@JsonDeserialize(using = SSGProductRegService.SSGInpAppeCertDeserializer.class)
			List<ItemAppeProps> itemAppeProps;

			@Getter
			@Setter
			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class ItemAppeProps {
				ItemAppeProp itemAppeProp;

				@Getter
				@Setter
				@JsonIgnoreProperties(ignoreUnknown = true)
				public static class ItemAppeProp {
					String itemAppePropId;
					String itemAppePropNm;
				}
			}
		}
	}

	/* 상품 속성 상세 목록 응답 (getItemAppePropDtlList) */
	@Getter
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ProductAppePropDtlList {
		Result result;

		@Getter
		@Setter
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Result {
			String resultCode;
			String resultMessage;
			List<ItemAppePropDtls> itemAppePropDtls;

			@Getter
			@Setter
			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class ItemAppePropDtls {
				String itemAppePropId;
				String itemAppePropDtlId;
				String itemAppePropDtlNm;
			}
		}
	}

	/* 배송정보 수정 (updateDelivery) */
	public static class ProductupdateDelivery {
		/**
		 * The wrapper field name is the root key of the delivery request. Every value, including
		 * flags and ids, is sent as a String.
		 */
		Om_updateDelivery om_updateDelivery;

		public static class Om_updateDelivery {
			Delivery delivery;

			public static class Delivery {
				String itemId;
				String shppMthdCd;
				String shppItemDivCd;
				String ctvatInclYn;
				String exprtCntryId;
				String shppRqrmDcnt;
				String retExchPsblYn;
				String tdShppPsblYn;
				String tdWhoutClsgHm;
				String doffLst;
				String whoutShppcstId;
				String retShppcstId;
				String whoutAddrId;
				String snbkAddrId;
				String mareaShppYn;
				String jejuShppDisabYn;
				String ismtarShppDisabYn;
				String frgShppPsblYn;
				String ismtarAddShppcstId;
				String jejuAddShppcstId;
			}
		}
	}

	/* 적립금 혜택 수정 (updateRewards) */
	public static class ProductUpdateRewards {
		/**
		 * The wrapper field name is the root key of the rewards request.
		 */
		Om_updateRewards om_updateRewards;

		public static class Om_updateRewards {
			Rewards rewards;

			public static class Rewards {
				String itemId;
				String promMarketingAgreeYn;
				BuyConfirmPoint buyConfirmPoint;
				ReviewPoint reviewPoint;

				public static class BuyConfirmPoint {
					String aplYn;
					String aplStrtDt;
					String aplEndDt;
					String bascPrvdPrftTypeCd;
					String bascPrvdPrftVal;
					String addPrvdPrftTypeCd;
					String addPrvdPrftVal;
				}

				public static class ReviewPoint {
					String aplYn;
					String aplStrtDt;
					String aplEndDt;
					String textPrvdPrftTypeCd;
					String textPrvdPrftVal;
					String photoPrvdPrftTypeCd;
					String photoPrvdPrftVal;
				}
			}
		}
	}

	/* 옵션 수정 응답 (updateOption) */
	@Getter
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ResponseOption {
		Result result;

		@Getter
		@Setter
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Result {
			String resultCode;
			String resultMessage;
			String resultDesc;
			Option option;

			@Getter
			@Setter
			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Option {
				String itemSellTypeCd;
				/**
				 * This list is built by the deserializer nested in SSGProductModifyService, so its
				 * element shape has to match what that deserializer builds.
				 */
				@JsonDeserialize(using = SSGProductModifyService.SSGInpOptionNmsDeserializer.class)
				List<OptionNms> optionNms;

				@Getter
				@Setter
				@JsonIgnoreProperties(ignoreUnknown = true)
				public static class OptionNms {
					List<OptionNm> optionNm;

					@Getter
					@Setter
					@JsonIgnoreProperties(ignoreUnknown = true)
					public static class OptionNm {
						String uitemId;
						String uitemOptnNm1;
						String uitemOptnNm2;
						String uitemOptnNm3;
						/**
						 * The response can carry a fourth option name, but the update request only
						 * sends names 1 to 3.
						 */
						String uitemOptnNm4;
						String splVenItemId;
						String useYn;
						String sellprc;
					}
				}
			}
		}
	}
}
