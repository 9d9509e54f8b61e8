package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

public class SSGProductRegService implements IProduct {

	@Getter
	@Setter
	public static class ProductUpdateRewards {
		private Om_updateRewards om_updateRewards;
		
		@Getter
		@Setter
		private static class Om_updateRewards {
			private Rewards rewards;	
			
			@Getter
			@Setter
			public static class Rewards {
				private String						itemId;
				private String						promMarketingAgreeYn;
				private BuyConfirmPoint			buyConfirmPoint;
				private ReviewPoint				reviewPoint;
				
				@Getter
				@Setter
				public static class BuyConfirmPoint {
					private String						aplYn;				//구매평 적립 신청 여부	
					private String						aplStrtDt;			//구매평 적립 신청 시작일	
					private String						aplEndDt;			//구매평 적립 신청 종료일	
					private String						bascPrvdPrftTypeCd;//기본제공적립금유형코드	
					private String						bascPrvdPrftVal;	//기본제공적립금값	
					private String						addPrvdPrftTypeCd;// 추가제공적립금유형코드	
					private String						addPrvdPrftVal;	//추가제공적립금값	
				}
				@Getter
				@Setter
				public static class ReviewPoint {
					private String						aplYn;				//리뷰 적립 신청 여부	
					private String						aplStrtDt;			//리뷰 작립 신청 시작일	
					private String						aplEndDt;			//리뷰 적립 신청 종료일	
					private String						textPrvdPrftTypeCd;//텍스트 리뷰 적립금 유형코드	
					private String						textPrvdPrftVal;	//텍스트 리뷰 적립금 값	
					private String						photoPrvdPrftTypeCd;// 포토 리뷰 적립금 유형코드	
					private String						photoPrvdPrftVal;	//포토 리뷰 적립금 값	
				}
			}
		}
	}
	public static class ResponseOption {
		private Result result;
		
		public static class Result {
			private String resultCode	;
			private String resultMessage;
			private String resultDesc	;	
			private Option option		;	
			
			public static class Option {
				private String txnDivCd;
				private String itemSellTypeCd;
				private String uitemOptnTypeCd1;
				private String uitemOptnTypeNm1;
				private String uitemOptnTypeCd2;
				private String uitemOptnTypeNm2;
				private String uitemOptnTypeCd3;
				private String uitemOptnTypeNm3;
				private String uitemOptnTypeCd4;
				private String uitemOptnTypeNm4;
				private String uitemOptnAddtIptCd;
				private String splVenItemId;
				private String sellprc;
				@JsonDeserialize(using = SSGInpOptionNmsDeserializer.class)
				List<OptionNms>	optionNms;
				private String	uitemCacWayCd;
				List<UitemEaitemOptn>	uitemEaitemOptn;	
				List<AddOrdOptns>	addOrdOptns;	
				
				@Getter
				@Setter
				public static class OptionNms {
					List<OptionNm> optionNm;
					
					@Getter
					@Setter
					public static class OptionNm {
						private String	uitemId			;
						private String	uitemOptnNm1	;
						private String	uitemOptnNm2	;
						private String	uitemOptnNm3	;
						private String	uitemOptnNm4	;
						private String	uitemOptnAddt	;
						private String	splVenItemId	;
						private String	useYn			;
						private String	sellprc			;
					} //옵션명 1-4,추가구분
				}
				@Getter
				@Setter
				public static class UitemEaitemOptn {
					private String	eaitemOptnCacNm1				;
					private String	eaitemMinCacUnitVal1			;
					private String	eaitemMaxCacUnitVal1			;
					private String	cmakeMesurUnitCd1				;
					private String	eaitemOptnCacNm2				;
					private String	eaitemMinCacUnitVal2			;
					private String	eaitemMaxCacUnitVal2			;
					private String	cmakeMesurUnitCd2				;
					private String	purchUnitQty					;
					private String	punitSellprc		;
				} 
				public static class AddOrdOptns {
					List<AddOrdOptn> addOrdOptn;
					
					@Getter
					@Setter
					public static class AddOrdOptn {
						private String	addOrdOptnSeq			;	
						private String	addOrdOptnNm			;
						private String	addOrdOptnMndtyYn		;
						private String	 useYn				;
					}
				}
	
				public String getItemSellTypeCd() {
					return itemSellTypeCd;
				}
				public void setItemSellTypeCd(String itemSellTypeCd) {
					this.itemSellTypeCd = itemSellTypeCd;
				}
				public String getTxnDivCd() {
					return txnDivCd;
				}
				public void setTxnDivCd(String txnDivCd) {
					this.txnDivCd = txnDivCd;
				}
				public String getUitemOptnTypeCd1() {
					return uitemOptnTypeCd1;
				}
				public void setUitemOptnTypeCd1(String uitemOptnTypeCd1) {
					this.uitemOptnTypeCd1 = uitemOptnTypeCd1;
				}
				public String getUitemOptnTypeNm1() {
					return uitemOptnTypeNm1;
				}
				public void setUitemOptnTypeNm1(String uitemOptnTypeNm1) {
					this.uitemOptnTypeNm1 = uitemOptnTypeNm1;
				}
				public String getUitemOptnTypeCd2() {
					return uitemOptnTypeCd2;
				}
				public void setUitemOptnTypeCd2(String uitemOptnTypeCd2) {
					this.uitemOptnTypeCd2 = uitemOptnTypeCd2;
				}
				public String getUitemOptnTypeNm2() {
					return uitemOptnTypeNm2;
				}
				public void setUitemOptnTypeNm2(String uitemOptnTypeNm2) {
					this.uitemOptnTypeNm2 = uitemOptnTypeNm2;
				}
				public String getUitemOptnTypeCd3() {
					return uitemOptnTypeCd3;
				}
				public void setUitemOptnTypeCd3(String uitemOptnTypeCd3) {
					this.uitemOptnTypeCd3 = uitemOptnTypeCd3;
				}
				public String getUitemOptnTypeNm3() {
					return uitemOptnTypeNm3;
				}
				public void setUitemOptnTypeNm3(String uitemOptnTypeNm3) {
					this.uitemOptnTypeNm3 = uitemOptnTypeNm3;
				}
				public String getUitemOptnTypeCd4() {
					return uitemOptnTypeCd4;
				}
				public void setUitemOptnTypeCd4(String uitemOptnTypeCd4) {
					this.uitemOptnTypeCd4 = uitemOptnTypeCd4;
				}
				public String getUitemOptnTypeNm4() {
					return uitemOptnTypeNm4;
				}
				public void setUitemOptnTypeNm4(String uitemOptnTypeNm4) {
					this.uitemOptnTypeNm4 = uitemOptnTypeNm4;
				}
				public String getUitemOptnAddtIptCd() {
					return uitemOptnAddtIptCd;
				}
				public void setUitemOptnAddtIptCd(String uitemOptnAddtIptCd) {
					this.uitemOptnAddtIptCd = uitemOptnAddtIptCd;
				}


				public String getSplVenItemId() {
					return splVenItemId;
				}
				public void setSplVenItemId(String splVenItemId) {
					this.splVenItemId = splVenItemId;
				}
				public String getSellprc() {
					return sellprc;
				}
				
				public void setSellprc(String sellprc) {
					this.sellprc = sellprc;
				}
				public List<OptionNms> getOptionNms() {
					return optionNms;
				}
				public void setOptionNms(List<OptionNms> optionNms) {
					this.optionNms = optionNms;
				}
				public String getUitemCacWayCd() {
					return uitemCacWayCd;
				}
				public void setUitemCacWayCd(String uitemCacWayCd) {
					this.uitemCacWayCd = uitemCacWayCd;
				}
				public List<UitemEaitemOptn> getUitemEaitemOptn() {
					return uitemEaitemOptn;
				}
				public void setUitemEaitemOptn(List<UitemEaitemOptn> uitemEaitemOptn) {
					this.uitemEaitemOptn = uitemEaitemOptn;
				}
				public List<AddOrdOptns> getAddOrdOptns() {
					return addOrdOptns;
				}
				public void setAddOrdOptns(List<AddOrdOptns> addOrdOptns) {
					this.addOrdOptns = addOrdOptns;
				}
			
			}
			public String getResultCode() {
				return resultCode;
			}
			public void setResultCode(String resultCode) {
				this.resultCode = resultCode;
			}
			public String getResultMessage() {
				return resultMessage;
			}
			public void setResultMessage(String resultMessage) {
				this.resultMessage = resultMessage;
			}
			public String getResultDesc() {
				return resultDesc;
			}
			public void setResultDesc(String resultDesc) {
				this.resultDesc = resultDesc;
			}
			public Option getOption() {
				return option;
			}
			public void setOption(Option option) {
				this.option = option;
			}
	
		}	
		public Result getResult() {
			return result;
		}
		public void setResult(Result result) {
			this.result = result;
		}
		
	}
}
