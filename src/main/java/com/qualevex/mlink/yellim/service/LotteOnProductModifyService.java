package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.data.lotteon.LotteOnProductDto;
import com.qualevex.mlink.yellim.shop.data.lotteon.ShopLotteOnAdditionalDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LotteOnProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {
	private static final String Host = "https://openapi.lotteon.com";
	List<ShopOptionDto> shopOptionDtos;

	/**
	 * 롯데온 상품수정 요청
	 */
	private String setProductReg(ProductDTO dto, ShopLotteOnAdditionalDto dtllist, ShoppingmallDTO shoppingMallDetailDto,
			List<String> strImages) throws Exception {
		String json = "";
		// NON_NULL drops every field left unset, so optional blocks that are skipped (crdayDvInfo,
		// itmByMinPurQty, satSndCloseTm, and so on) are omitted from the request instead of being
		// sent as null.
		ObjectMapper mapper = new ObjectMapper();
		LotteOnProductDto.ProductRequest prodRequest = new LotteOnProductDto.ProductRequest();
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		List<LotteOnProductDto.ProductRequest.SpdLst> spdLst = new ArrayList<>();
		LotteOnProductDto.ProductRequest.SpdLst spd = new LotteOnProductDto.ProductRequest.SpdLst();
		spd.spdNo = dto.getShopprodno();
		Transact(dtllist, shoppingMallDetailDto, spd);
		Category(dto, dtllist, shoppingMallDetailDto, spd);
		Basic(dto, dtllist, spd);
		// Option must run before anything that reads shopOptionDtos, because this call is where
		// that field is filled for the current product.
		Option(dto, dtllist, spd, strImages, shoppingMallDetailDto);
		DetailRemark(dto, spd, dtllist);
		ItemBasic(dtllist, spd, dto, shoppingMallDetailDto);
		Notice(spd, dtllist, dto);
		BasicShipping(dtllist, spd);
		spdLst.add(spd);
		prodRequest.spdLst = spdLst;
		// Field visibility ANY makes Jackson serialize the DTO fields directly, whatever their
		// access modifier, without needing getters. It must be set before writeValueAsString runs.
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

		json = mapper.writeValueAsString(prodRequest);
		// The modification response carries the spdNo. It is written back into the DTO below,
		// replacing the value this request was built from.
		String imsiitemId = this.productRegSend(json, shoppingMallDetailDto,
				"/v1/openapi/product/v1/product/modification/request");

		// These two lines are reached only when productRegSend did not throw, so result code "1"
		// marks an accepted modification.
		dto.setResult_code("1");
		dto.setShopprodno(imsiitemId);
		return json;
	}

	//거래번호
	private void Transact(ShopLotteOnAdditionalDto dtllist, ShoppingmallDTO shoppingMallDetailDto, LotteOnProductDto.ProductRequest.SpdLst spd) throws Exception {
		try {
			spd.trGrpCd = "SR"; // 그룹사코드
			spd.trNo = shoppingMallDetailDto.getAUTHKEY1(); // 거래처번호
			spd.lrtrNo = ""; // 판매업자번호
			spd.ctrtTypCd = "A"; // 계약유형코드

			if (dtllist.getCtrtTypCd().equals("A")) {
				spd.rtrvTypCd = "ENTP_RTRV";// 반품회수유형코드

			}
		} catch (Exception e) {
			throw new Exception("거래처, 계약유형을 입력하는 도중에 에러가 발생하였습니다.");
		}
	}

	//카테고리
	private JsonObject Category(ProductDTO dto, ShopLotteOnAdditionalDto dtllist,ShoppingmallDTO shoppingMallDetailDto,
			LotteOnProductDto.ProductRequest.SpdLst spd) throws IOException {

		// When isCategory is "1", the category number saved in the additional settings wins over
		// the product's own shopCid.
		if (dtllist.getIsCategory().equals("1")) {
			spd.scatNo = dtllist.getShopcatno(); // 표준카테고리번호
		} else {
			spd.scatNo = dto.getShopCid();
		}

		OkHttpClient client = new OkHttpClient().newBuilder().build();
		Request request = new Request.Builder()
				.url("https://onpick-api.lotteon.com/cheetah/econCheetah.ecn?job=cheetahStandardCategory&filter_1="+ spd.scatNo)
				.method("GET", null)
				.addHeader("Content-Type", "application/json; charset=\"UTF-8\"")
				.addHeader("Referer", "https://store.lotteon.com/")
				.addHeader("accept", "application/json")
				.addHeader("X-Timezone", "GMT+09:00")
				.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Safari/537.36")
				.addHeader("Authorization", "Bearer " + shoppingMallDetailDto.getAPIKEY())
				.build();
		Response response = client.newCall(request).execute();
		
		JsonParser parser = new JsonParser();
		JsonObject result = (JsonObject) parser.parse(response.body().string().toString());
		
		JsonArray data = (JsonArray) result.get("itemList");
		JsonObject itemList = (JsonObject) data.get(0);
		JsonObject item = (JsonObject) itemList.get("data");
		JsonArray disp_list = (JsonArray) item.get("disp_list");
		JsonObject disp = (JsonObject) disp_list.get(0);
		
		List<LotteOnProductDto.ProductRequest.SpdLst.DcatLst> dcatLst = new ArrayList<>();
		LotteOnProductDto.ProductRequest.SpdLst.DcatLst dcat = new LotteOnProductDto.ProductRequest.SpdLst.DcatLst();
		
		// The display category is always registered under mall code LTON.
		dcat.mallCd = "LTON";
		dcat.lfDcatNo = disp.get("disp_cat_id").getAsString();		
		dcatLst.add(dcat);
		spd.dcatLst = dcatLst;
		
		return item;
	}
	
	//기본정보
	private void Basic(ProductDTO dto, ShopLotteOnAdditionalDto dtllist,LotteOnProductDto.ProductRequest.SpdLst spd) throws Exception {
		try {
			String value = "";
			switch (dtllist.getPdPrtWay()) {
			case "1":
				value = dto.getGoods_nm();
				break;
			case "2":
				value = dto.getModel_nm();
				break;
			case "3":
				value = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
				break;
			case "4":
				value = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
				break;
			case "5":
				value = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
				break;
			case "6":
				value = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
				break;
			default:
				value = dto.getGoods_nm();
				break;
			}

			// The front and back text are glued on with no separator. They are applied before
			// keyword appending and word shuffling, so both of those steps see the prefixed name.
			if (!dtllist.getPdNmAddFrtTxt().equals("")) {
				value = dtllist.getPdNmAddFrtTxt().concat(value);
			}
			if (!dtllist.getPdNmAddBackTxt().equals("")) {
				value = value.concat(dtllist.getPdNmAddBackTxt());
			}

			if (dtllist.getProdnmafter().equals("Y")) {
				value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 148);
			}
			if (dtllist.getProdnmrand().equals("Y")) {
				value = ShopCommon.setWordRandomGenerator(value);
			}
			String sellerProductName = (dto.getProdnmlenyn().equals("Y") == true ? YDMAStringUtil.setTextStrtok(value, 148): value);
																					
			// The length check counts bytes in the platform default charset, not characters. A
			// name longer than 148 bytes keeps its first 148 bytes and gets ".." appended, giving
			// 150 bytes in total.
			byte[] sellerProductNameByte = sellerProductName.getBytes();
			if (sellerProductNameByte.length > 148) {
				String resultSellerProductName = new String(sellerProductNameByte, 0, 148);
				spd.spdNm = resultSellerProductName + "..";
			} else {
				spd.spdNm = sellerProductName;
			}
		} catch (Exception e) {

			throw new Exception("상품명을 등록하는 도중에 오류가 발생하였습니다.");
		}

	}
	
	//옵션
	private void Option(ProductDTO dto, ShopLotteOnAdditionalDto dtllist, LotteOnProductDto.ProductRequest.SpdLst spd,
			List<String> strImages, ShoppingmallDTO shoppingMallDetailDto) throws Exception {

		shopOptionDtos = getProductOptions(dto);
		List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst> itmLst = new ArrayList<>();
		Long salePrice = salePrice(dto, dtllist);
		List<ShopOptionDto> option_s_in = getProductInOptions(dto);
		List<ShopOptionDto> deleteOptions = new ArrayList<>();

		// Options are matched only by optcompanycd. Duplicate codes match whichever entry findAny
		// returns.
		for(ShopOptionDto optDto : option_s_in) {
			ShopOptionDto shopOption = shopOptionDtos.stream().filter(p -> p.getOptcompanycd().equals(optDto.getOptcompanycd())).findAny().orElse(null);
			if(shopOption == null) {
				optDto.setCnt("0");
				deleteOptions.add(optDto);
			}
		}

		// Removed options are appended to itmLst first, so their sortSeq values start at 0 and may
		// repeat the values used by the add or modify list that follows.
		if(deleteOptions.size() > 0)
			setDeleteOptlist(deleteOptions,salePrice,dto,strImages,itmLst,dtllist);

		if (shopOptionDtos.size() > 0) {
			if (dtllist.getStkMgtYn().equals("Y")) {
				spd.stkMgtYn = dtllist.getStkMgtYn();
			} else {
				spd.stkMgtYn = "N";
			}
			
			List<ShopOptionDto> addOptions = new ArrayList<>();
			List<ShopOptionDto> modifyOptions = new ArrayList<>();
			for (ShopOptionDto optDto : shopOptionDtos) {
				ShopOptionDto shopOption = option_s_in.stream().filter(p -> p.getOptcompanycd().equals(optDto.getOptcompanycd())).findAny().orElse(null);
				//옵션을 기존내역과 비교하여 연동테이블에있는 옵션필드명을 sellerproductitemid값으로 넣어주고 modifyOptions에 AddOptions를 나눈다.
				if(shopOption != null) {
					optDto.setSellerProductItemId(shopOption.getSellerProductItemId());
					modifyOptions.add(optDto);
				}else {
					addOptions.add(optDto);
				}
			}
			
			// Both branches may run. New options go through setAddOptlist without a sitmNo, and
			// options that already exist go through setModifyOptlist with their stored sitmNo.
			if(addOptions.size() > 0) //신규등록된 옵션
				setAddOptlist(addOptions,salePrice,dto,dtllist,spd,strImages,itmLst);
			if(modifyOptions.size() > 0) //기존옵션수정
				setModifyOptlist(modifyOptions,salePrice,dto,itmLst,dtllist,spd,strImages);

		}else {
			/**
			 * 옵션이 없다면 상품넘버로 다시 조회. 가격,할인가 등 아래에있는 필드만 쓰임
			 */
							
			getProductShowNum(dto, shoppingMallDetailDto, itmLst);
			
			LotteOnProductDto.ProductRequest.SpdLst.ItmLst itm = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst();

			spd.sitmYn = "N";// 단품여부
			itm.sitmNo = dto.getShopShowProdNo();
			itm.sortSeq = "1";// 정렬순서
			itm.dpYn = "Y";// 전시여부
			itm.slPrc = dto.getGoods_price();//상품수정은 판매가로만함.
			// A null quantity is sent as stock 999.
			itm.stkQty = dto.getQty() == null ? "999" : dto.getQty();
			List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst> itmImgLst = new ArrayList<>();
			LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst itmImg = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst();

			itmImg.epsrTypCd = "IMG"; // 상품목록유형코드 이미지
			itmImg.epsrTypDtlCd = "IMG_SQRE";// 상품목록유형상세코드
			// strImages must hold at least one image. Index 0 is used as the representative image
			// here and in every option item.
			itmImg.origImgFileNm = strImages.get(0); // 이미지파일경로명
			itmImg.rprtImgYn = "Y";// 대표이미지 여부
			itmImgLst.add(itmImg);
			itm.itmImgLst = itmImgLst;
			itmLst.add(itm);
		}

		spd.itmLst = itmLst;
	}
	
	/**
	 * Reads the first item of the registered product and stores its sitmNo as ShopShowProdNo. The
	 * quotes are stripped because String.valueOf on a JsonElement keeps the JSON quoting, so
	 * "\"P1_1\"" becomes "P1_1".
	 */
	private void getProductShowNum(ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto,
			List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst> itmLst) throws IOException {
		
		String URL = "/v1/openapi/product/v1/product/detail";
		String cusNo = shoppingMallDetailDto.getAUTHKEY1();
		String Json = "{\"trGrpCd\":\"SR\",\"trNo\":\"" + cusNo + "\",\"spdNo\":\"" + dto.getShopprodno() + "\"}";
		OkHttpClient client = new OkHttpClient().newBuilder().build();
		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, Json);
		Request request = new Request.Builder().url(Host.concat(URL))
				.method("POST", body).addHeader("Content-Type", "application/json;")
				.addHeader("Accept", "application/json").addHeader("X-Timezone", "GMT+09:00")
				.addHeader("Accept-Language", "ko")
				.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				.addHeader("Authorization", "Bearer " + shoppingMallDetailDto.getAPIKEY())
				.build();
		try(Response response = client.newCall(request).execute()){
			JsonParser parser = new JsonParser();
			JsonObject result = (JsonObject) parser.parse(response.body().string());
			if (!result.get("returnCode").getAsString().equals("0000")) {
			} else {
				JsonObject data = (JsonObject) result.get("data");
				JsonArray itemLst = (JsonArray) data.get("itmLst");
				JsonObject item = (JsonObject) itemLst.get(0);
				String sitmNos = String.valueOf(item.get("sitmNo"));
				dto.setShopShowProdNo(sitmNos.replace("\"", ""));
			}
		}
	}
	
	/**
	 * The base price is goods_cost plus a delivery fee, added only when freedelivery is "T". An
	 * expprc of 9999 means the product's own delivery cost is used, or the system default when
	 * that cost is "0". For example, a cost of 10000 with expprc 3000 gives 13000 before the
	 * market calculation.
	 */
	private Long salePrice(ProductDTO dto, ShopLotteOnAdditionalDto dtllist) throws Exception {
		try {
			Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());

			int deliveryFee = 0;

			if (dtllist.getFreedelivery().equals("T")) {
				if (dtllist.getExpprc() == 9999) {
					if (!dto.getDelv_cost().equals("0")) {
						deliveryFee = Integer.parseInt(dto.getDelv_cost());
					} else {
						PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
						deliveryFee = systemconf.getDELIVERYCOST();
					}
				} else {
					deliveryFee = dtllist.getExpprc();
				}
				salePrice = salePrice + deliveryFee;
			}

			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			ResultMarketPrice resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);

			if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			}

			// The DTO's prices are overwritten only when goods_price already equals the calculated
			// consumer price. The returned value is always the pre-calculation salePrice, not the
			// market price.
			if (dto.getGoods_price() == resultMarketPrice.getConsumer_if_sale_price()) {
				dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price()); // 판매가격
				dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price()); // 시장가
				dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price()); // 소비자가격
			}
			return salePrice;
		} catch (Exception e) {

			throw new Exception("판매가를 계산하는 도중에 에러가 발생했습니다.");
		}

	}
	
	/**
	 * The option price is the base sale price plus the option's extra amount, passed through the
	 * market calculation. For example, a base of 13000 and an amt of 2000 give 15000, and the
	 * calculated consumer price is returned as an int. A non-numeric consumer price throws
	 * NumberFormatException.
	 */
	private int optSalePrice(Long salePrice, ShopLotteOnAdditionalDto dtllist, ShopOptionDto shopOptionDto) {
		int amt = YDMAStringUtil.convertToInt(shopOptionDto.getAmt());
		Long furtherSalePrice = salePrice +  YDMAStringUtil.convertToLong(shopOptionDto.getAmt());

		int limit_price = YDMAStringUtil.convertToInt(shopOptionDto.getLimit_price());
		ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, furtherSalePrice);
		if (furtherSalePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
			optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, furtherSalePrice);
		}

		amt = Integer.parseInt(optionprice.getConsumer_if_sale_price());

		return amt;
	}
	
	/**
	 * Removed options keep their stock of "0", which was set in Option. sitmNo has the form
	 * shopprodno + "_" + item id, so "P1" and "7" give "P1_7". When there is no stored id, sitmNo
	 * is sent empty.
	 */
	private void setDeleteOptlist(List<ShopOptionDto> deleteOptions,Long salePrice, ProductDTO dto, List<String> strImages, 
			List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst> itmLst,ShopLotteOnAdditionalDto dtllist) {
		int i = 0;
		for(ShopOptionDto shopOptionDto : deleteOptions) {
			LotteOnProductDto.ProductRequest.SpdLst.ItmLst itm = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst();
			int sortseq = i++; // 정렬순서
			int amt = optSalePrice(salePrice, dtllist, shopOptionDto);
			itm.sortSeq = String.valueOf(sortseq);// 정렬순서
			itm.sitmNo =  shopOptionDto.getSellerProductItemId() == null ? "" : dto.getShopprodno().concat("_").concat(shopOptionDto.getSellerProductItemId());
			itm.slPrc = String.valueOf(amt);
			itm.stkQty = shopOptionDto.getCnt();
			
			List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst> itmImgLst = new ArrayList<>();
			
			LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst itmImg = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst();
			String img = strImages.get(0);
			
			itmImg.epsrTypCd = "IMG";// 목록 이미지
			itmImg.epsrTypDtlCd = "IMG_SQRE";// 이미지유형상세코드
			itmImg.origImgFileNm = img;// 이미지파일경로명
			itmImg.rprtImgYn = "Y";// 대표이미지
			itmImgLst.add(itmImg);
			itm.itmImgLst = itmImgLst;
			itmLst.add(itm);
		}
	}
	
	/**
	 * Builds new items from optspecdes, which has the form "value1:value2". When char_2_val is
	 * non-empty, each item gets two option entries using names 0 and 1. Otherwise it gets one
	 * entry using name 0. A spec without ":" in the two-value case throws IndexOutOfBounds.
	 */
	private void setAddOptlist(List<ShopOptionDto> addOptions, Long salePrice,ProductDTO dto, ShopLotteOnAdditionalDto dtllist, LotteOnProductDto.ProductRequest.SpdLst spd,
			List<String> strImages, List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst> itmLst){
		int i = 0;
		for(ShopOptionDto shopOptionDto : addOptions) {
			LotteOnProductDto.ProductRequest.SpdLst.ItmLst itm = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst();
			int sortseq = i++; // 정렬순서
			int amt = optSalePrice(salePrice, dtllist, shopOptionDto);
			List<String> names = Arrays.asList(shopOptionDto.getOptspecdes().split(":"));
			itm.sortSeq = String.valueOf(sortseq);// 정렬순서
			itm.dpYn = "Y";// 전시여부
			itm.slPrc = String.valueOf(amt);
			itm.stkQty = shopOptionDto.getCnt();
			List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst> itmOptLst = new ArrayList<>();
			if (!dto.getChar_2_val().isEmpty()) {
				// 단품명이 여러개일때

				LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst itmOpt = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst();
				itmOpt.optNm = dto.getChar_1_nm();

				// The left and right decorations are applied only with the exact flags "Y" or "N".
				// Any other combination falls to the plain value. The same rule is repeated for
				// every option value below, and it must stay identical so that item values match
				// the sort-list values.
				if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
					itmOpt.optVal = dtllist.getAddOptionL() + names.get(0) + dtllist.getAddOptionR();
				} else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
					itmOpt.optVal = dtllist.getAddOptionL() + names.get(0);
				} else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
					itmOpt.optVal = names.get(0) + dtllist.getAddOptionR();
				} else {
					itmOpt.optVal = names.get(0);
				}
				itmOptLst.add(itmOpt);
			}
			if (!dto.getChar_2_val().isEmpty()) {
				// 단품명이 여러개일때

				LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst itmOpt = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst();
				itmOpt.optNm = dto.getChar_2_nm();

				if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
					itmOpt.optVal = dtllist.getAddOptionL() + names.get(1) + dtllist.getAddOptionR();
				} else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
					itmOpt.optVal = dtllist.getAddOptionL() + names.get(1);
				} else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
					itmOpt.optVal = names.get(1) + dtllist.getAddOptionR();
				} else {
					itmOpt.optVal = names.get(1);
				}
				itmOptLst.add(itmOpt);

			} else {

				LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst itmOpt = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst();
				itmOpt.optNm = dto.getChar_1_nm();

				if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
					itmOpt.optVal = dtllist.getAddOptionL() + names.get(0) + dtllist.getAddOptionR();
				} else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
					itmOpt.optVal = dtllist.getAddOptionL() + names.get(0);
				} else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
					itmOpt.optVal = names.get(0) + dtllist.getAddOptionR();
				} else {
					itmOpt.optVal = names.get(0);
				}
				itmOptLst.add(itmOpt);
			}

			itm.itmOptLst = itmOptLst;

			List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst> itmImgLst = new ArrayList<>();

			LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst itmImg = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst();

			String img = strImages.get(0);
			
			itmImg.epsrTypCd = "IMG";// 목록 이미지
			itmImg.epsrTypDtlCd = "IMG_SQRE";// 이미지유형상세코드
			itmImg.origImgFileNm = img;// 이미지파일경로명
			itmImg.rprtImgYn = "Y";// 대표이미지
			itmImgLst.add(itmImg);
			itm.itmImgLst = itmImgLst;
			itmLst.add(itm);
		}

		List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst> optSrtLst = new ArrayList<>();
		List<String> ctName = new ArrayList<String>();
		List<String> ctName2 = new ArrayList<String>();
		// The sort lists are built from all current options in shopOptionDtos, not only the added
		// ones. Stream distinct keeps first-seen order, and that order becomes optValSeq starting
		// at 0.
		for (ShopOptionDto shopOptionDto : shopOptionDtos) {

			List<String> names = Arrays.asList(shopOptionDto.getOptspecdes().split(":"));
			ctName.add(names.get(0));
			if (names.size() > 1) {
				ctName2.add(names.get(1));
			}
		}
		List<String> ctNames = ctName.stream().distinct().collect(Collectors.toList());
		List<String> ctNames2 = ctName2.stream().distinct().collect(Collectors.toList());

		// With two option dimensions, the groups are sent as optSeq 1 and 2. With one dimension,
		// the single group is sent as optSeq 0.
		if (!ctNames2.isEmpty()) {
			List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst> optValSrtLst = new ArrayList<>();
			LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst optSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst();
			optSrt.optSeq = 1;
			optSrt.optNm = dto.getChar_1_nm();

			for (int j = 0; j < ctNames.size(); j++) {
				LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst optValSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst();
				optValSrt.optValSeq = j;
				if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
					optValSrt.optVal = dtllist.getAddOptionL() + ctNames.get(j) + dtllist.getAddOptionR();
				} else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
					optValSrt.optVal = dtllist.getAddOptionL() + ctNames.get(j);
				} else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
					optValSrt.optVal = ctNames.get(j) + dtllist.getAddOptionR();
				} else {
					optValSrt.optVal = ctNames.get(j);
				}
				optValSrtLst.add(optValSrt);
			}
			optSrt.optValSrtLst = optValSrtLst;
			optSrtLst.add(optSrt);

		}

		if (!ctNames2.isEmpty()) {
			List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst> optValSrtLst = new ArrayList<>();
			LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst optSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst();
			optSrt.optSeq = 2;
			optSrt.optNm = dto.getChar_2_nm();
			for (int z = 0; z < ctNames2.size(); z++) {
				LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst optValSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst();
				optValSrt.optValSeq = z;
				if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
					optValSrt.optVal = dtllist.getAddOptionL() + ctNames2.get(z) + dtllist.getAddOptionR();
				} else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
					optValSrt.optVal = dtllist.getAddOptionL() + ctNames2.get(z);
				} else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
					optValSrt.optVal = ctNames2.get(z) + dtllist.getAddOptionR();
				} else {
					optValSrt.optVal = ctNames2.get(z);
				}
				optValSrtLst.add(optValSrt);
			}
			optSrt.optValSrtLst = optValSrtLst;
			optSrtLst.add(optSrt);
		} else {
			List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst> optValSrtLst = new ArrayList<>();
			LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst optSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst();
			optSrt.optSeq = 0;
			optSrt.optNm = dto.getChar_1_nm();
			for (int y = 0; y < ctNames.size(); y++) {
				LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst optValSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst();
				optValSrt.optValSeq = y;
				if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
					optValSrt.optVal = dtllist.getAddOptionL() + ctNames.get(y) + dtllist.getAddOptionR();
				} else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
					optValSrt.optVal = dtllist.getAddOptionL() + ctNames.get(y);
				} else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
					optValSrt.optVal = ctNames.get(y) + dtllist.getAddOptionR();
				} else {
					optValSrt.optVal = ctNames.get(y);
				}
				optValSrtLst.add(optValSrt);
			}
			optSrt.optValSrtLst = optValSrtLst;
			optSrtLst.add(optSrt);
		}
		spd.optSrtLst = optSrtLst;

	}

	/**
	 * Existing options are resent with their stored item id, recalculated price and current stock.
	 * No option names are sent, so the registered option values stay as they are.
	 */
	private void setModifyOptlist(List<ShopOptionDto> modifyOptions, Long salePrice, ProductDTO dto,
			List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst> itmLst, ShopLotteOnAdditionalDto dtllist,LotteOnProductDto.ProductRequest.SpdLst spd,
			List<String> strImages) {
		
		int i = 0;
		for(ShopOptionDto shopOptionDto : modifyOptions) {
			LotteOnProductDto.ProductRequest.SpdLst.ItmLst itm = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst();
			int sortseq = i++; // 정렬순서
			int amt = optSalePrice(salePrice, dtllist, shopOptionDto);
			itm.sortSeq = String.valueOf(sortseq);// 정렬순서
			itm.sitmNo = shopOptionDto.getSellerProductItemId() == null ? "" : dto.getShopprodno().concat("_").concat(shopOptionDto.getSellerProductItemId());
			itm.slPrc = String.valueOf(amt);
			itm.stkQty = shopOptionDto.getCnt();
			
			List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst> itmImgLst = new ArrayList<>();
			
			LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst itmImg = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst();
			String img = strImages.get(0);
			
			itmImg.epsrTypCd = "IMG";// 목록 이미지
			itmImg.epsrTypDtlCd = "IMG_SQRE";// 이미지유형상세코드
			itmImg.origImgFileNm = img;// 이미지파일경로명
			itmImg.rprtImgYn = "Y";// 대표이미지
			itmImgLst.add(itmImg);
			itm.itmImgLst = itmImgLst;
			itmLst.add(itm);
		}
	}

	//상세정보
	private void DetailRemark(ProductDTO dto, LotteOnProductDto.ProductRequest.SpdLst spd, ShopLotteOnAdditionalDto dtllist) throws Exception {

		List<LotteOnProductDto.ProductRequest.SpdLst.EpnLst> epnLst = new ArrayList<LotteOnProductDto.ProductRequest.SpdLst.EpnLst>();
		LotteOnProductDto.ProductRequest.SpdLst.EpnLst dscrp = new LotteOnProductDto.ProductRequest.SpdLst.EpnLst();
		LotteOnProductDto.ProductRequest.SpdLst.EpnLst ascnts = new LotteOnProductDto.ProductRequest.SpdLst.EpnLst();

		try {

			dscrp.pdEpnTypCd = "DSCRP";
			dscrp.cnts = dtllist.getPdDtlFrtDec() + dto.getGoods_remarks() + dtllist.getPdDtlBackDec(); // 상세설명
			epnLst.add(dscrp);

			ascnts.pdEpnTypCd = "AS_CNTS";
			ascnts.cnts = dtllist.getAsGuide();
			epnLst.add(ascnts);
			spd.epnLst = epnLst;
		} catch (Exception e) {
			throw new Exception("상세설명을 등록하는 도중에 에러가 발생했습니다.");
		}
	}

	private void ItemBasic(ShopLotteOnAdditionalDto dtllist, LotteOnProductDto.ProductRequest.SpdLst spd, ProductDTO dto,ShoppingmallDTO shoppingMallDetailDto) throws Exception {

		try {
			spd.cshbltyPdYn = "N"; // 캐시백 가능 상품 여부
			spd.ageLmtCd = dtllist.getAgeLmtCd(); // 연령제한 코드
			spd.bookCultCstDdctYn = dtllist.getBookCultCstDdctYn();// 도서공연비 소득공제 여부
			spd.epdNo = dto.getCompayny_goods_cd();
			spd.slTypCd = dtllist.getSlTypCd(); // 매입매출유형코드
			spd.pdTypCd = dtllist.getPdTypCd(); // 상품유형코드
			spd.tdfDvsCd = dtllist.getTdfDvsCd(); // 면세여부

			// The origin field is always sent with the fixed text "상품상세 참조" rather than a value
			// taken from the product.
			spd.oplcCd = "상품상세 참조";

			spd.mfcrNm = dto.getMaker(); // 제조사
			spd.impCoNm = dtllist.getImpCoNm(); // 수입사
			spd.impDvsCd = dtllist.getImpDvsCd(); // 수입구분

			spd.pdStatCd = dtllist.getPdStatCd(); // 상품상태코드
			spd.cnclPsbYn = dtllist.getCnclPsbYn(); // 취소가능여부
			spd.immdCnclPsbYn = dtllist.getImmdCnclPsbYn(); // 즉시취소가능여부
			spd.brkHmapPkcpPsbYn = dtllist.getBrkHmapPkcpPsbYn();// 파손하자접수 가능 여부

			spd.asGuide = dtllist.getAsGuide(); // AS 안내
			spd.pdOptmodifyYn = dtllist.getPdOptmodifyYn();// 상품옵션수정가능여부
			spd.selSaleOptSetYn = dtllist.getSelSaleOptSetYn();// 선택판매옵션설정여부

		} catch (Exception e) {
			throw new Exception("기본 부가정보를 가져오는 도중에 에러가 발생했습니다.");
		}

		try {
			// The sale start is today's date followed by "000000", meaning midnight. The end date
			// is copied into the DTO so the caller sees what was sent.
			spd.slStrtDttm = YDMATimeUtil.getCurrentDateHanjin() + "000000"; // 판매시작일시
			spd.slEndDttm = dtllist.getSlEndDttm();
			dto.setSaleenddt(spd.slEndDttm);
			spd.dpYn = "Y";// 전시여부
			spd.prcCmprEpsrYn = dtllist.getPrcCmprEpsrYn(); // 가격비교노출여부
		} catch (Exception e) {
			throw new Exception("판매정보를 등록하는 도중에 에러가 발생했습니다.");
		}

		// 기타정보
		try {
			spd.mdlNo = dto.getCompayny_goods_cd(); // 모델번호
			spd.prstPsbYn = dtllist.getPrstPsbYn();

		} catch (Exception e) {
			throw new Exception("기타정보를 등록하는 도중에 에러가 발생했습니다.");
		}

		// 검색 키워드 (최대 5개)
		try {
			// Only the first five comma-separated keywords are sent. The pieces are not trimmed,
			// so "a, b" sends " b" with its leading space. A null goods_search makes this step
			// throw.
			spd.scKwdLst = new ArrayList<String>();
			String search = dto.getGoods_search();
			String[] splitSearch = search.split(",");

			if (splitSearch.length > 5) {

				for (int i = 0; i < 5; i++) {
					spd.scKwdLst.add(splitSearch[i]);
				}

			} else {

				for (int i = 0; i < splitSearch.length; i++) {
					spd.scKwdLst.add(splitSearch[i]);
				}
			}

		} catch (Exception e) {

			throw new Exception("키워드를 등록하는 도중에 에러가 발생했습니다.");
		}

		LotteOnProductDto.ProductRequest.SpdLst.PurPsbQtyInfo purpsbQtyInfo = new LotteOnProductDto.ProductRequest.SpdLst.PurPsbQtyInfo();
		try {
			purpsbQtyInfo.itmByMinPurYn = dtllist.getItmByMinPurYn();// 단품별최소구매수량사용여부
			// The minimum and maximum quantities are set only when their flag is "Y". Otherwise
			// they stay null and are dropped from the JSON.
			if (dtllist.getItmByMinPurYn().equals("Y")) {
				purpsbQtyInfo.itmByMinPurQty = dtllist.getItmByMinPurQty();// 단품별최소구매수량 (단품별최소구매수량사용여부가
																			// 사용일때만)
			}

			purpsbQtyInfo.itmByMaxPurPsbQtyYn = dtllist.getItmByMaxPurPsbQtyYn();// 단품별최대구매가능수량 사용여부
			if (dtllist.getItmByMaxPurPsbQtyYn().equals("Y")) {
				purpsbQtyInfo.maxPurQty = dtllist.getMaxPurQty();// 최대구매수량 (단품별최대구매가능수량 사용여부가 사용일때만)
			}
		}

		catch (Exception e) {
			throw new Exception("구매가능 수량정보를 입력하는 도중에 에러가 발생했습니다.");
		}
		spd.purPsbQtyInfo = purpsbQtyInfo;

		// brdNo is sent empty whichever way brdRegYn is set.
		if (dtllist.getBrdRegYn().equals("Y")) {
			spd.brdNo = "";
		} else {
			spd.brdNo = "";
		}
	}

	/**
	 * Fills the notice items from the notice attribute template for prop1_cd. Each template entry
	 * is matched to the product's attributes by a name containing the template's attrvl. When
	 * there is no match, when the value is empty, or when batch apply is "Y", the text "상품상세참조" is
	 * sent. An empty template fails at get(0) and surfaces as the notice error.
	 */
	private void Notice(LotteOnProductDto.ProductRequest.SpdLst spd, ShopLotteOnAdditionalDto dtllist, ProductDTO dto) throws Exception {
		try {
			spd.sbjPstTitUseYn = dtllist.getSbjPstTitUseYn();// 말머리 게시물 제목 사용 여부
			spd.btcAppSetYn = dtllist.getBtcAppSetYn();//일괄적용설정여부

			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());

			LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo pdItmsInfo = new LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo();
			List<LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo.PdItmsArtlLst> pdItmsArtlLst = new ArrayList<>();

			List<ShopProdAttrnmDto> lotteonProductAttrList = ShopProductDao.get().getProductLotteOnNotice(dto.getProp1_cd(),"shop0372");
			pdItmsInfo.pdItmsRegWay = "NEW";// 상품고시항목등록방식
			pdItmsInfo.pdItmsCd = lotteonProductAttrList.get(0).getAttrcd();
			pdItmsInfo.  pdTempletCd = ""; 

			for (ShopProdAttrnmDto lotteonProduct : lotteonProductAttrList) {
				LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo.PdItmsArtlLst pdItmsArtl = new LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo.PdItmsArtlLst();
				ShopProdAttrnmDto shopProdAttrnmDtos = dto.getShopProdAttrnmDtos().stream().filter(p -> p.getAttrnm().contains(lotteonProduct.getAttrvl())).findAny().orElse(null);
				pdItmsArtl.pdItmsCd = lotteonProduct.getAttrcd();
				pdItmsArtl.pdArtlCd = lotteonProduct.getColseq();
				if (dtllist.getBtcAppSetYn().equals("Y")) {
					pdItmsArtl.pdArtlCnts = "상품상세참조";
				} else {
					if (shopProdAttrnmDtos != null) {
						if (shopProdAttrnmDtos.getProp_val().equals("")) {
							// The empty value is also written back into the product's attribute
							// DTO, not only into the request.
							shopProdAttrnmDtos.setProp_val("상품상세참조");
						}
						pdItmsArtl.pdArtlCnts = shopProdAttrnmDtos.getProp_val();
					} else {
						pdItmsArtl.pdArtlCnts = "상품상세참조";
					}
				}
             pdItmsArtlLst.add(pdItmsArtl);
			} 
		
           
                  pdItmsInfo.pdItmsArtlLst = pdItmsArtlLst;
                  spd.pdItmsInfo = pdItmsInfo;

		} catch (Exception e) {
			throw new Exception("고시정보를 가져오는 도중에 에러가 발생했습니다.");
		}

	}

	//배송정보
	private void BasicShipping(ShopLotteOnAdditionalDto dtllist, LotteOnProductDto.ProductRequest.SpdLst spd) throws Exception {

		try {
			spd.dmstOvsDvDvsCd = dtllist.getDmstOvsDvDvsCd();// 국내해외배송구분코드
			spd.pstkYn = "N"; // 사전재고여부
			spd.dvProcTypCd = dtllist.getDvProcTypCd();// 배송처리유형코드

			// "배송상품유형코드%%발송예정일수" 형식
			String[] spl = dtllist.getDvPdTypCd().split("%%");

			spd.dvPdTypCd = spl[0]; // 배송상품유형코드

			spd.sndBgtNday = Integer.parseInt(spl[1].toString());

			LotteOnProductDto.ProductRequest.SpdLst.SndBgtDdInfo BgtDdInfo = new LotteOnProductDto.ProductRequest.SpdLst.SndBgtDdInfo();
			BgtDdInfo.nldySndCloseTm = dtllist.getNldySndCloseTm();// 평일발송마감시간
			BgtDdInfo.satSndPsbYn = dtllist.getSatSndPsbYn();// 토요발송가능여부
			if (dtllist.getSatSndPsbYn().equals("Y")) {
				BgtDdInfo.satSndCloseTm = dtllist.getSatSndCloseTm();
			}

			spd.sndBgtDdInfo = BgtDdInfo;
			spd.cmbnDvPsbYn = dtllist.getCmbnDvPsbYn();// 복합배송가능여부
			spd.dvRgsprGrpCd = dtllist.getDvRgsprGrpCd();// 배송출고지그룹코드
			spd.dvMnsCd = dtllist.getDvMnsCd();// 배송수단코드
			spd.owhpNo = dtllist.getOwhpNo();// 출고지번호
			spd.hdcCd = dtllist.getHdcCd();// 배송처코드
			spd.dvCstPolNo = dtllist.getDvCstPolNo();// 배송비정책번호
			spd.adtnDvCstPolNo = dtllist.getAdtnDvCstPolNo();
			spd.cmbnDvPsbYn = dtllist.getCmbnDvPsbYn();// 복합배송가능여부
			spd.dvCstStdQty = dtllist.getDvCstStdQty();// 배송비기준수량
			spd.qckDvUseYn = dtllist.getQckDvUseYn();// 퀵배송사용여부

			spd.crdayDvPsbYn = dtllist.getCrdayDvPsbYn();// 당일배송가능여부
			if (dtllist.getCrdayDvPsbYn().equals("Y")) {
				spd.crdayDvInfo = new LotteOnProductDto.ProductRequest.SpdLst.CrdayDvInfo();
				spd.crdayDvInfo.odCloseTm = dtllist.getOdCloseTm();
			}
			spd.hpDdDvPsbYn = dtllist.getHpDdDvPsbYn();
			
			spd.saveTypCd = dtllist.getSaveTypCd();// 보관유형코드
			spd.rtngPsbYn = dtllist.getRtngPsbYn();// 반품가능여부
			spd.xchgPsbYn = dtllist.getXchgPsbYn();// 교환가능여부
			spd.echgPsbYn = dtllist.getEchgPsbYn();// 전고객교환가능여부
			spd.cmbnRtngPsbYn = dtllist.getCmbnRtngPsbYn();// 복합반품가능여부
			spd.rtngHdcCd = dtllist.getRtngHdcCd();// 반품배송처코드
			spd.rtngRtrvPsbYn = dtllist.getRtngRtrvPsbYn();// 반품회수가능여부
			spd.rtrpNo = dtllist.getRtrpNo();

		} catch (Exception e) {
			throw new Exception("배송정보를 가져오는 도중에 에러가 발생했습니다.");
		}

	}

	/**
	 * POSTs the JSON and checks two levels of result. The top-level returnCode and the first data
	 * entry's resultCode must both be "0000". Either failure, or any parse error, is rethrown with
	 * the server message appended to a fixed prefix. On success the first entry's spdNo is
	 * returned.
	 */
	private String productRegSend(String json, ShoppingmallDTO shoppingMallDetailDto, String url) throws Exception {
		String code = "";
		OkHttpClient client = new OkHttpClient().newBuilder().build();
		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, json);
		Request request = new Request.Builder().url(Host.concat(url))
				.method("POST", body).addHeader("Content-Type", "application/json;")
				.addHeader("Accept", "application/json").addHeader("X-Timezone", "GMT+09:00")
				.addHeader("Accept-Language", "ko")
				.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				.addHeader("Authorization", "Bearer " + shoppingMallDetailDto.getAPIKEY())
				.build();
		
		try (Response response = client.newCall(request).execute()){
			
			JsonParser parser = new JsonParser();
			JsonObject result = (JsonObject) parser.parse(response.body().string());
			if (!result.get("returnCode").getAsString().equals("0000")) {
				String erMessage = result.get("message").getAsString();
				throw new Exception(erMessage);
			} else {

				JsonArray data = (JsonArray) result.get("data");
				JsonObject returnData = (JsonObject) data.get(0);
				if (!returnData.get("resultCode").getAsString().equals("0000")) {

					throw new Exception(returnData.get("resultMessage").getAsString());
				} else {

					// data.get(0) above has already required at least one element, so size is
					// always positive here.
					if (data.size() > 0) {
						JsonObject data1 = (JsonObject) data.get(0);
						code = data1.get("spdNo").getAsString();
						
					} else {
						
						throw new Exception(returnData.get("resultMessage").getAsString());
					}
				}
				
			}
			
			return code;
			
		}	catch (Exception e) {
			throw new Exception("롯데온 상품등록 중에 에러가 발생 했습니다."+e.getMessage());
		} 
	}

	@Override
	public boolean deleteProduct(ProductDTO shopProductDto) throws Exception {
		return false;
	}

	/**
	 * Sets the listing to sale status SOUT. It returns "" rather than null on success and throws
	 * on any failure, so the caller's null check always passes whenever this method returns
	 * normally.
	 */
	private String setProductStop(String status, ShoppingmallDTO shoppingMallDetailDto, ProductDTO dto,
			ShopLotteOnAdditionalDto lotteondtllist, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {

		String code = "";
		String cusNo = shoppingMallDetailDto.getAUTHKEY1();
		OkHttpClient client = new OkHttpClient().newBuilder().build();


		String json2 = "{\r\n" + "  \"spdLst\": [\r\n" + "    {\r\n" + "       \"trGrpCd\": \"SR\",\r\n"
				+ "       \"trNo\": \"" + cusNo + "\", \r\n" + "       \"lrtrNo\": \"\",\r\n"
				+ "       \"spdNo\": \"" + dto.getShopprodno() + "\",\r\n"
				+ "       \"slStatCd\":\"SOUT\"\r\n" + "    }\r\n" + "  ]\r\n" + "}";

		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, json2);
		Request request = new Request.Builder()
				.url(Host.concat("/v1/openapi/product/v1/product/status/change")).method("POST", body)
				.addHeader("Content-Type", "application/json;").addHeader("Accept", "application/json")
				.addHeader("X-Timezone", "GMT+09:00").addHeader("Accept-Language", "ko")
				.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				.addHeader("Authorization", "Bearer " + shoppingMallDetailDto.getAPIKEY()).build();

		try (Response response = client.newCall(request).execute() ){

			JsonParser parser = new JsonParser();
			JsonObject result = (JsonObject) parser.parse(response.body().string());
			if (!result.get("returnCode").getAsString().equals("0000")) {
				String erMessage = result.get("message").getAsString();
				throw new Exception(erMessage);
			} else {

				JsonArray data = (JsonArray) result.get("data");
				JsonObject returnData = (JsonObject) data.get(0);
				if (!returnData.get("resultCode").getAsString().equals("0000")) {
					// The error text is taken from the top-level message, not from the entry's
					// resultMessage.
					String erMessage = result.get("message").getAsString();
					throw new Exception(erMessage);
				} else {

				}

			}
			return code;
		}catch (Exception e) {
			throw new Exception("롯데온 상품상태변경 중 에러가 발생 했습니다."+e.getMessage());
		} 
		
		
	}

//상품 수정하는 부분
	@Override
	public boolean modifyProductStatusDto(ProductDTO shopProductDto, ShopProductAdditionDto dtllist,
			ShoppingmallDTO shoppingMallDetailDto, String status, ShopProductSendDto shopProductSendDto,
			Map<String, String> loginCookies) throws Exception {
		boolean flag = true;
		try {
			ShopLotteOnAdditionalDto lotteondtllist = (ShopLotteOnAdditionalDto) shopProductSendDto.getProductAdditionDto();

			switch (status) {
			case "7": //판매상태 수정 
			case "8":
				flag = setProductStop(status, shoppingMallDetailDto, shopProductDto, lotteondtllist, shopProductSendDto, loginCookies) != null;

				if (!flag) {
					return flag;
				}
				shopProductDto.setShopprodno("");
				break;

			case "0": //개별 상품수정
			case "6":
				// The one-second pause runs before each full modification, so consecutive calls
				// are spaced at least one second apart.
				Thread.sleep(1000);
				List<String> strImages = new ArrayList<>();
				if (lotteondtllist.getChangesize().equals("Y")) {

					strImages = this.getProductImages(shopProductDto, lotteondtllist.getChangeSizeX(),
							lotteondtllist.getChangeSizeY(), lotteondtllist.getChangeSizeW(),
							lotteondtllist.getChangeSizeH());

				} else {
					strImages = this.getProductImages(shopProductDto);

				}
				// The 3:4 conversion runs after the optional resize, so it works on the resized
				// images.
				if (lotteondtllist.getImgThreeOnFour().equals("Y")) {
					strImages = setImgRatioChange(shopProductDto, strImages, shoppingMallDetailDto);

				}
				setProductReg(shopProductDto, lotteondtllist, shoppingMallDetailDto, strImages);
				break;
			}
			YDMAStringUtil.Print();
			
			return true ;
		} catch (Exception e) {
			shopProductDto.setResult_code("-1");

			shopProductDto.setResult_text(e.getMessage());

			return false;
		}
	}

	/**
	 * An empty or null shopprodno returns false without calling the API. Otherwise an empty data
	 * object means false, a found spdNo means true, and a non-"0000" return code throws.
	 */
	@Override
	public boolean isExistProdNo(ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto, Map<String, String> cookies)
			throws Exception {

		if (dto.getShopprodno() == null || dto.getShopprodno().isEmpty()) {
			return false;
		}
		OkHttpClient client = new OkHttpClient().newBuilder().build();
		String json = "{\"trGrpCd\": \"SR\",\r\n" + "\"trNo\": \"" + shoppingMallDetailDto.getAUTHKEY1() + "\",\r\n"
				+ "\"lrtrNo\" : \"\",\r\n" + "\"spdNo\" : \"" + dto.getShopprodno() + "\"\r\n" + "}";
		String url = "/v1/openapi/product/v1/product/detail";
		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, json);
		Request request = new Request.Builder().url(Host.concat(url))
				.method("POST", body).addHeader("Content-Type", "application/json;")
				.addHeader("Accept", "application/json").addHeader("X-Timezone", "GMT+09:00")
				.addHeader("Accept-Language", "ko")
				.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				.addHeader("Authorization", "Bearer " + shoppingMallDetailDto.getAPIKEY())
				.build();
		
		try(Response response = client.newCall(request).execute()){
			
			JsonParser parser = new JsonParser();
			JsonObject result = (JsonObject) parser.parse(response.body().string());
			if (!result.get("returnCode").getAsString().equals("0000")) {
				String erMessage = result.get("message").getAsString();
				throw new Exception(erMessage);
			} else {

				JsonObject data = (JsonObject) result.get("data");			 
				if (data.size()>0) {
					String code = data.get("spdNo").getAsString();
					if (code == null || code.equals("")) {
						throw new Exception("상품이 없습니다.");
					} else {
						return true;
					}

				} else {
					return false;
				}

			
		} 
		
	}
	}

	
	/**
	 * Same SOUT status change as the longer overload, used by modifyProcess. It returns "" on
	 * success and throws on failure.
	 */
	private String setProductStop(ShoppingmallDTO shopInfo, ProductDTO prodInfo) throws Exception {

		String code = "";
		String cusNo = shopInfo.getAUTHKEY1();
		OkHttpClient client = new OkHttpClient().newBuilder().build();

		String json2 = "{\r\n" + "  \"spdLst\": [\r\n" + "    {\r\n" + "       \"trGrpCd\": \"SR\",\r\n"
				+ "       \"trNo\": \"" + cusNo + "\", \r\n" + "       \"lrtrNo\": \"\",\r\n"
				+ "       \"spdNo\": \"" + prodInfo.getShopprodno() + "\",\r\n"
				+ "       \"slStatCd\":\"SOUT\"\r\n" + "    }\r\n" + "  ]\r\n" + "}";

		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, json2);
		Request request = new Request.Builder()
				.url(Host.concat("/v1/openapi/product/v1/product/status/change")).method("POST", body)
				.addHeader("Content-Type", "application/json;").addHeader("Accept", "application/json")
				.addHeader("X-Timezone", "GMT+09:00").addHeader("Accept-Language", "ko")
				.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				.addHeader("Authorization", "Bearer " + shopInfo.getAPIKEY()).build();

		try (Response response = client.newCall(request).execute() ){

			JsonParser parser = new JsonParser();
			JsonObject result = (JsonObject) parser.parse(response.body().string());
			if (!result.get("returnCode").getAsString().equals("0000")) {
				String erMessage = result.get("message").getAsString();
				throw new Exception(erMessage);
			} else {

				JsonArray data = (JsonArray) result.get("data");
				JsonObject returnData = (JsonObject) data.get(0);
				if (!returnData.get("resultCode").getAsString().equals("0000")) {
					String erMessage = result.get("message").getAsString();
					throw new Exception(erMessage);
				} else {

				}

			}
			return code;
		}catch (Exception e) {
			throw new Exception("롯데온 상품상태변경 중 에러가 발생 했습니다."+e.getMessage());
		} 
	}

	
	
	/**
	 * Process statuses 3000 and 4000 stop the sale. Every other status is reported as success with
	 * code 0 without calling the API. Errors are returned as code -1 carrying the exception
	 * message.
	 */
	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		ProductDTO prodInfo = dto.getPRODUCT();
		try {
			switch (dto.getPROCESS_STATUS()) {
			case ProductStatus.판매종료:
			case ProductStatus.품절:
				boolean flag = setProductStop(shopInfo, prodInfo) != null;
				if (!flag) {
					return new ResultProcessDTO(-1, "", dto.getPRODUCT().getSENDSEQ());
				}
				break;
			}
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());
		} catch (Exception e) {
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}
		
	}

	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		return null;
	}

}
