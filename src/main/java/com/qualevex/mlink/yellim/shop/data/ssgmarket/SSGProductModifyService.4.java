package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShopSSGAdditionDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SSGProductModifyService extends IProductModifyStatusApi {

	List<ShopOptionDto> shopOptionDtos;

	/**
	 * 옵션등록
	 */
	private void Option(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateOption.Om_updateOption om_updateOption, String itemId) throws Exception {
		shopOptionDtos = getProductOptions(dto);
		List<ShopOptionDto> option_s_in = getProductInOptions(dto);
		List<ShopOptionDto> sendOptions = new ArrayList<>();

		for (ShopOptionDto optDto : shopOptionDtos ){
			ShopOptionDto inDto = option_s_in.stream().filter(d -> d.getOptcompanycd().equals(optDto.getOptcompanycd())).findAny().orElse(null);
			if (inDto != null)
				optDto.setSellerProductItemId(inDto.getSellerProductItemId());
			sendOptions.add(optDto);
		}
		om_updateOption.option = new ProductUpdateOption.Om_updateOption.Option();

		om_updateOption.option.itemId = itemId;
		try {
			om_updateOption.option.txnDivCd = dto.getTax_yn().equals("0") ? "10" : "20";
			om_updateOption.option.splVenItemId = dto.getCompayny_goods_cd();

		}catch (Exception e){
			throw new Exception("과세 및 상품코드 입력시 오류가 발생하였습니다." + e);
		}
		try {

			Long price = YDMAStringUtil.convertToLong(dto.getGoods_cost());
			int delivery_price = 0;
			if (dtllist.getFreedelivery().equals("T")) {
				if (dtllist.getExpprc() == 9999) {
					if (!dto.getDelv_cost().equals("0")) {
						delivery_price = Integer.parseInt(dto.getDelv_cost());
					} else {
						PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
						delivery_price = systemconf.getDELIVERYCOST();
					}
				}else {
					delivery_price = dtllist.getExpprc();
				}
				price += delivery_price;
			}

			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());

			ResultMarketPrice resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, price);

			if (price > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price()) ) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, price);
			}

			om_updateOption.option.sellprc = resultMarketPrice.getConsumer_if_sale_price();
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
		}catch (Exception e){
			throw new Exception("판매가 입력시 오류가 발생하였습니다.");
		}

		String addOptionLeftNm = "";
		String addOptionRightNm = "";
		try {
			if (sendOptions.size() > 0) {
				if (dtllist.getAddoptionlb().equals("Y")) {
					addOptionLeftNm = dtllist.getAddOptionL();
				}
				if (dtllist.getAddoptionrb().equals("Y")) {
					addOptionRightNm = dtllist.getAddOptionR();
				}

				om_updateOption.option.itemSellTypeCd = "20";
				om_updateOption.option.uitemOptnTypeNm1 = dto.getChar_1_nm();
				om_updateOption.option.uitemOptnTypeNm2 = dto.getChar_2_nm();
				om_updateOption.option.optionNms = new ArrayList<>();

				ProductUpdateOption.Om_updateOption.Option.OptionNms options = new ProductUpdateOption.Om_updateOption.Option.OptionNms();
				List<ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm> optionnms = new ArrayList<>();

				for (ShopOptionDto shopOptionDto : sendOptions) {
					ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm optionnm = new ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm();

					Long price = YDMAStringUtil.convertToLong(dto.getGoods_cost());
					int delivery_price = 0;
					if (dtllist.getFreedelivery().equals("T")) {
						if (dtllist.getExpprc() == 9999) {
							if (!dto.getDelv_cost().equals("0")) {
								delivery_price = Integer.parseInt(dto.getDelv_cost());
							} else {
								PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
								delivery_price = systemconf.getDELIVERYCOST();
							}
						}else {
							delivery_price = dtllist.getExpprc();
						}

						price += delivery_price;
					}

					YDMAStringUtil.convertToInt(shopOptionDto.getAmt());

					price = YDMAStringUtil.convertToLong(dto.getGoods_price()) + YDMAStringUtil.convertToLong(shopOptionDto.getAmt());

					int limit_price = YDMAStringUtil.convertToInt(shopOptionDto.getLimit_price());

					ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, price);

					if (price > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price()) ) {
						optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, price);
					}

					if (dtllist.getOptzeropriceyn().equals("Y")){
						int price_ = YDMAStringUtil.convertToInt(dto.getGoods_cost());
						int optprice_ = YDMAStringUtil.convertToInt(optionprice.getConsumer_if_sale_price());

						if (price_ < optprice_){
							continue;
						}
					}
					Integer.parseInt(optionprice.getConsumer_if_sale_price());

					List<String> names = Arrays.asList(shopOptionDto.getOptspecdes().split(":"));

					if (names.size() > 1) {
						optionnm.uitemId = ((shopOptionDto.getSellerProductItemId() == null) ? "" : shopOptionDto.getSellerProductItemId());
						optionnm.uitemOptnNm1 = addOptionLeftNm + names.get(0) + addOptionRightNm;
						optionnm.uitemOptnNm2 = addOptionLeftNm + names.get(1) + addOptionRightNm;
					} else {
						optionnm.uitemId = ((shopOptionDto.getSellerProductItemId() == null) ? "" : shopOptionDto.getSellerProductItemId());
						optionnm.uitemOptnNm1 = addOptionLeftNm + names.get(0) + addOptionRightNm;
					}
					optionnm.splVenItemId = shopOptionDto.getOptcompanycd();
					optionnm.useYn = "Y";
					optionnm.sellprc = String.valueOf(price);

					optionnms.add(optionnm);
				}

				options.setOptionNm(optionnms);
				om_updateOption.option.optionNms.add(options);
			} else {
				om_updateOption.option.itemSellTypeCd = "10";
			}
		}catch (Exception e){
			throw new Exception("옵션등록시 오류가 발생하였습니다.");
		}
	}

	/**
	 * 인증정보 등록
	 */
	private void updateAttribute(ProductAppePropDtlList productAppePropDtlList, List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> itemAppeCert, ProductUpdateAttribute productUpdateAttribute) throws Exception {
		try {

			if (itemAppeCert.size() > 0){
				productUpdateAttribute.om_updateAttribute.attribute.certificationProps = new ArrayList<>();

				ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps certificationProps = new ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps();

				ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps.Prop prop = new  ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps.Prop();
				prop.itemAppePropClsId = "";
				prop.itemAppePropId = "";
				prop.itemAppePropCntt = "";
				certificationProps.setProp(prop);

				productUpdateAttribute.om_updateAttribute.attribute.certificationProps.add(certificationProps);
			}

			if (productAppePropDtlList.getResult() != null && productAppePropDtlList.getResult().getItemAppePropDtls().size() > 0){
				productUpdateAttribute.om_updateAttribute.attribute.attributeProps = new ArrayList<>();

				ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps attributeProps = new ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps();

				ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps.Prop prop = new  ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps.Prop();
				prop.itemAppePropId = "";
				prop.itemAppePropCntt = "";
				attributeProps.setProp(prop);

				productUpdateAttribute.om_updateAttribute.attribute.attributeProps.add(attributeProps);
			}
		}catch (Exception e){
			throw new Exception("인증정보 입력시 오류가 발생하였습니다." + e);

		}

	}

	/**
	 * 구매확정 적립금 및 리뷰등록 적립금 셋팅
	 */
	private void RewardsSetting(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateRewards.Om_updateRewards.Rewards rewards, String itemId) throws Exception {
		try {
			rewards.itemId = itemId;
			rewards.promMarketingAgreeYn = dtllist.getPromotionaplyn();

			rewards.buyConfirmPoint = new ProductUpdateRewards.Om_updateRewards.Rewards.BuyConfirmPoint();
			rewards.buyConfirmPoint.aplYn = dtllist.getBuyaplyn();
			rewards.buyConfirmPoint.aplStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();

			if (dtllist.getBuyaplyn().equals("Y")){
				rewards.buyConfirmPoint.aplEndDt = dtllist.getBuyaplenddt().equals("")? "9999/12/31 23:59:59" : YDMATimeUtil.getSaleEndDtSSGFormat(dtllist.getBuyaplenddt());
				rewards.buyConfirmPoint.bascPrvdPrftTypeCd = dtllist.getBascprvdprfttypecd();
				rewards.buyConfirmPoint.bascPrvdPrftVal = dtllist.getBascprvdprftval();
				rewards.buyConfirmPoint.addPrvdPrftTypeCd = dtllist.getAddprvdprftval().equals("0")? null:dtllist.getAddprvdprfttypecd();
				rewards.buyConfirmPoint.addPrvdPrftVal =    dtllist.getAddprvdprftval().equals("0")? null: dtllist.getAddprvdprftval();
			}else{
				rewards.buyConfirmPoint.aplEndDt = "9999/12/31 23:59:59";
			}

			rewards.reviewPoint = new ProductUpdateRewards.Om_updateRewards.Rewards.ReviewPoint();
			rewards.reviewPoint.aplYn = dtllist.getReviewaplyn();
			rewards.reviewPoint.aplStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();

			if (dtllist.getReviewaplyn().equals("Y")){
				rewards.reviewPoint.aplEndDt = dtllist.getReviewaplenddt().equals("")? "9999/12/31 23:59:59" : YDMATimeUtil.getSaleEndDtSSGFormat(dtllist.getReviewaplenddt());
				rewards.reviewPoint.textPrvdPrftTypeCd = "10";
				rewards.reviewPoint.textPrvdPrftVal = dtllist.getTextprvdprftval();
				rewards.reviewPoint.photoPrvdPrftTypeCd = dtllist.getPhotoprvdprftval().equals("0")? null : "10";
				rewards.reviewPoint.photoPrvdPrftVal = dtllist.getPhotoprvdprftval().equals("0")? null : dtllist.getPhotoprvdprftval();
			}else{
				rewards.reviewPoint.aplEndDt = "9999/12/31 23:59:59";
			}


		}catch (Exception e){
			throw new Exception("구매확정 적립금 및 리뷰등록 적립금 입력시 오류가 발생하였습니다.\n" + e);

		}
	}

	/**
	 * 상품판매중지
	 */
	private void setStopProduct(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateInventory.Om_updateInventory.Inventory inventory, String itemId, ResponseOption responseOption) throws Exception {
		getProductOptions(dto);

		try{
			inventory.itemId = itemId;
			inventory.dispStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();
			inventory.dispEndDt = "9999/12/31 23:59:00";
			inventory.sellStatCd = "90";
			inventory.sellFrmCd = "10";

		}catch (Exception e){
			throw new Exception("재고입력시 오류가 발생하였습니다.\n" + e);
		}
	}

	/**
	 * 상품재고 등록
	 */
	private void InventorySetting(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateInventory.Om_updateInventory.Inventory inventory, String itemId, ResponseOption responseOption) throws Exception {
		List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);

		try{
			inventory.itemId = itemId;
			inventory.dispStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();

			if (dtllist.getReserveyn().equals("Y")){
				inventory.dispEndDt = dtllist.getReservedate().equals("")? "9999/12/31 23:59:00" : dtllist.getReservedate().replaceAll("-", "/") + " 23:59:00";
			}else{
				inventory.dispEndDt = "9999/12/31 23:59:00";
			}
			inventory.sellStatCd = "20";
			inventory.sellFrmCd = "10";

			if (responseOption.getResult().getOption().getOptionNms().size() > 0){

				for(ResponseOption.Result.Option.OptionNms optionNms : responseOption.getResult().getOption().getOptionNms()){
					if (optionNms.getOptionNm().size() > 0 ){
						inventory.optionInvs = new ArrayList<>();

						ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs optionNmsset = new ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs();

						List<ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs.OptionInv> optionNmset = new ArrayList<>();

						for(int i = 0 ; i<optionNms.getOptionNm().size();i++){
							ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs.OptionInv optionInv = new ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs.OptionInv();

							optionInv.setUitemId(optionNms.getOptionNm().get(i).getUitemId());

							int finalI = i;
							ShopOptionDto optDto = shopOptionDtos.stream()
									.filter(d -> d.getOptcompanycd()
											.equals(optionNms.getOptionNm().get(finalI).getSplVenItemId()))
									.findAny()
									.orElse(null);

							if (optDto == null) {
								optionInv.sellStatCd = "80";
							} else {
								optionInv.usablInvQty = optDto.getCnt().equals("0")? null : optDto.getCnt();
								optionInv.sellStatCd = optDto.getCnt().equals("0") ? "80" : "20";
							}

							optionNmset.add(optionInv);
						}

						optionNmsset.setOptionInv(optionNmset);

						inventory.optionInvs.add(optionNmsset);
					}else{
						inventory.usablInvQty = "999";
					}
				}

			}else{
				inventory.usablInvQty = "999";
			}

		}catch (Exception e){
			throw new Exception("재고입력시 오류가 발생하였습니다.\n" + e);
		}
	}

	/**
	 * 사은품 등록
	 */
	private void CompositeSetting(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateComposite.Om_updateComposite.Composite composite, String itemId) throws Exception {
		try{
			composite.itemId = itemId;

			if(!dtllist.getFrebieinclyn().equals("Y") || !dtllist.getFrebieinclprdnaddi().equals("N")) {

			}else {
				composite.frebie = new ProductUpdateComposite.Om_updateComposite.Composite.Frebie();

				composite.frebie.itemNm = dtllist.getFreegiftnm();
				composite.frebie.invMngYn = dtllist.getInvmngyn();
				if (dtllist.getInvmngyn().equals("Y")){
					composite.frebie.usablInvQty = dtllist.getInvqty();
				}
				composite.frebie.useYn = "Y";

				composite.frebie.frebiePrvdStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();
				composite.frebie.frebiePrvdEndDt = YDMATimeUtil.getSaleEndDtSSGFormat(dtllist.getFreegiftaplenddt());
			}
		}catch (Exception e){
			throw new Exception("사은품 입력시 오류가 발생하였습니다.\n" + e);
		}
	}

	/**
	 * 가격비교사이트 연동 및 할인가 노출 설정
	 */
	private void AlianceSetting(ProductDTO dto, ShopSSGAdditionDto dtllist,ProductUpdateAliance.Om_updateAlliance.Alliance alliance, String itemId) throws Exception {

		try{

			alliance.itemId = itemId;

			alliance.epLnkg = new ProductUpdateAliance.Om_updateAlliance.Alliance.EpLnkg();

			alliance.epLnkg.epLnkgYn = dtllist.getEplnkgyn();

			alliance.epLnkg.dcExpsrYn = dtllist.getDcexpsryn();

		}catch (Exception e){
			throw new Exception("가격비교사이트연동여부 및 할인가 노출여부 입력시 오류가 발생하였습니다.\n" + e);
		}
	}
}
