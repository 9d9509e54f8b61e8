package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;

import lombok.Getter;
import lombok.Setter;

/**
 * 롯데온 상품 등록/수정 추가정보 (쇼핑몰별 설정) . 배송/반품 정책번호, 상품유형, 구매수량 제한,
 * 상품명/상세 앞뒤 문구, 이미지 크기 변경 값을 담는다 . Yn 으로 끝나는 값은 "Y"/"N" 문자열이다 .
 */
@Getter
@Setter
public class ShopLotteOnAdditionalDto extends ShopProductAdditionDto {

	/**
	 * Lombok builds accessors from the field names as they stand. For example, brnd_id gives
	 * getBrnd_id and setBrnd_id, so renaming a field renames its accessors too.
	 */
	private String addOptionL;
	private String addOptionR;
	/**
	 * addOptionL/R and addoptionlb/rb are four separate fields, each with its own getter and
	 * setter.
	 */
	private String addoptionlb;
	private String addoptionrb;
	private String adtnDvCstPolNo;
	private String ageLmtCd;
	private String asGuide;
	private String bookCultCstDdctYn;
	private String brdPdInfoYn;
	private String brdPdRegPrcYn;
	private String brdRegYn;
	private String brkHmapPkcpPsbYn;
	private String brnd_id;
	private String btcAppSetYn;
	private String changeSizeH;
	private String changeSizeW;
	private String changeSizeX;
	private String changeSizeY;
	/**
	 * changesize is a field of its own, apart from changeSizeH/W/X/Y. getChangesize and
	 * getChangeSizeW are different accessors.
	 */
	private String changesize;
	private String cmbnDvPsbYn;
	private String cmbnRtngPsbYn;
	private String cnclPsbYn;
	private String crdayDvPsbYn;
	private String ctrtTypCd;
	private String detailKeywordL;
	private String detailKeywordR;
	private String detailProdcutNameL;
	private String detailProdcutNameR;
	private String detailProductCodeL;
	private String detailProductCodeR;
	private String detailkeywordb;
	private String detailproductcodeb;
	private String detailproductnameb;
	private String dmstOvsDvDvsCd;
	private String dvCstPolNo;
	private String dvCstStdQty;
	private String dvMnsCd;
	private String dvPdTypCd;
	private String dvProcTypCd;
	private String dvRgsprGrpCd;
	private String echgPsbYn;
	/**
	 * expprc is the only int field, so it reads 0 when unset, while every String field reads null.
	 */
	private int expprc;
	private String freedelivery;
	private String hdcCd;
	private String hpDdDvPsbYn;
	private String imgThreeOnFour;
	private String immdCnclPsbYn;
	private String impCoNm;
	private String impDvsCd;
	private String isCategory;
	private String itmByMaxPurPsbQtyYn;
	private String itmByMinPurQty;
	private String itmByMinPurYn;
	private String maxPurQty;
	private String nldySndCloseTm;
	private String odCloseTm;
	private String owhpNo;
	private String pdDtlBackDec;
	private String pdDtlFrtDec;
	private String pdNmAddBackTxt;
	private String pdNmAddFrtTxt;
	private String pdOptmodifyYn;
	private String pdPrtWay;
	private String pdStatCd;
	private String pdTypCd;
	private String prcCmprEpsrYn;
	private String prodnmafter;
	private String prodnmrand;
	private String prstPsbYn;
	private String qckDvUseYn;
	private String rtngHdcCd;
	private String rtngPsbYn;
	private String rtngRtrvPsbYn;
	private String rtrpNo;
	private String satSndCloseTm;
	private String satSndPsbYn;
	private String saveTypCd;
	private String sbjPstTitUseYn;
	private String selSaleOptSetYn;
	private String shopcatno;
	private String slEndDttm;
	private String slTypCd;
	private String stkMgtYn;
	private String tdfDvsCd;
	private String xchgPsbYn;
}
