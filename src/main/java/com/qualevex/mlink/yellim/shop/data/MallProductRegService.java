package com.qualevex.mlink.yellim.shop.data;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDao;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * API 로 등록하는 쇼핑몰의 상품 등록 작업 (작업그룹 한 개) . 멜치 등록과 같은 순서로 작업 상태를 남긴다:
 * 작업이 취소됐으면 W02, 로그인(키 확인) 실패는 첫 상세에 -1, 상품마다 W08 진행 후 성공 W06(상품번호 저장) / 실패 -1 .
 * 쇼핑몰마다 다른 것은 login(계정 확인)과 register(상품 한 건 전송) 두 가지이다 .
 */
public abstract class MallProductRegService implements IProduct {

	/**
	 * 계정으로 로그인하거나 API 키를 확인하고, 요청에 쓸 값(쿠키 또는 토큰)을 돌려준다 . 실패하면 예외 .
	 */
	protected abstract Map<String, String> login(ShoppingmallDTO shop) throws Exception;

	/**
	 * 상품 한 건을 쇼핑몰에 등록하고 쇼핑몰 상품번호를 돌려준다 . 실패하면 사유를 담은 예외 .
	 */
	protected abstract String register(ProductDTO dto, ShopProductAdditionDto dtllist, ShoppingmallDTO shop, Map<String, String> auth) throws Exception;

	/**
	 * Every normal return saves the master row first. Only a failing save, or an empty detail list
	 * on login failure, escapes as an exception.
	 */
	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
		ShoppingmallDTO shop = sendProdList.getShoppingmallDTO();
		List<ProductDTO> prodList = sendProdList.getShopProductDto();
		WorkMngDto workMngDto = sendProdList.getWorkMngDto();
		String uuid = sendProdList.getWorkgrp();

		// A group missing from the queue was cancelled before it started. Record W02 and skip
		// login.
		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, workMngDto);
			return sendProdList;
		}

		ShopProductAdditionDto dtllist = sendProdList.getProductAdditionDto();
		List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
		int progress = workMngDto.getProgress_rate();

		Map<String, String> auth;
		try {
			// Login runs once per group, and its cookies or token are reused for every product.
			auth = login(shop);
		} catch (Exception e) {
			workMngDto.setWork_status("-1");
			WorkMngDao.get().saveMst(uuid, workMngDto);
			WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
			workMngDetailDto.setStatus("-1");
			workMngDetailDto.setMessage(e.getMessage());
			WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			return sendProdList;
		}

		try {
			PreferencesMallDTO conf = ShopCommonDao.get().getSystemConf();
			// Integer step per product, e.g. PROCCNT 10 with 4 products gives 2. No products or no
			// system config throws here, and the group ends as -1.
			int mod = conf.getPROCCNT() / prodList.size();
			boolean failed = false;
			// W06 is saved before the loop and is kept only if no product fails.
			workMngDto.setWork_status("W06");
			WorkMngDao.get().saveMst(uuid, workMngDto);

			for (ProductDTO dto : prodList) {
				progress += mod;
				workMngDto.setProgress_rate(progress);
				workMngDto.setWork_status("W08");
				// Observers see the new progress before this product is sent.
				ShopWorkDataQueue.get().notifyObservers();

				// Each product needs a detail whose prodseq equals its company goods code. Without
				// one, the lines below throw and the outer catch ends the whole group as -1.
				WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream().filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);
				// Cancellation is checked per product. Once cancelled, every remaining product is
				// marked W02; the loop does not break.
				if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}
				if (workMngDetailDto.getStatus().equals("W06")) //전송완료 상품은 pass
					continue;

				try {
					String prodNo = register(dto, dtllist, shop, auth);
					dto.setShopprodno(prodNo);
					dto.setResult_code("1");
					dto.setResult_text(shop.getSHOPNM() + "에 상품이 정상적으로 등록 되었습니다 [상품번호 : " + prodNo + " ]");
					workMngDetailDto.setStatus("W06");
					workMngDetailDto.setMessage(dto.getResult_text());
					// This replaces the list in the send DTO, not prodList, so the loop continues.
					// Afterwards the DTO holds only the last registered product.
					sendProdList.setShopProductDto(Arrays.asList(dto));
					WorkMngDao.get().saveProductIn(sendProdList);
				} catch (Exception e) {
					failed = true;
					// The next iteration sets W08 again, so the failed flag is what keeps -1 at
					// the end.
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(e.getMessage());
					dto.setResult_code("-1");
					dto.setResult_text(e.getMessage());
				}
				WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			}
			workMngDto.setWork_status(failed ? "-1" : "W06");
		} catch (Exception e) {
			workMngDto.setWork_status("-1");
		} finally {
			// Runs even after an exception, so the master row always gets the final status.
			WorkMngDao.get().saveMst(uuid, workMngDto);
		}
		return sendProdList;
	}

	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

	/**
	 * 쇼핑몰 추가정보(판매가 설정)로 판매가를 계산해 상품의 판매가/시장가/소비자가에 넣고 돌려준다 .
	 * 공급가가 계산된 판매가보다 높으면 한번 더 계산한다 .
	 */
	protected String salePrice(ProductDTO dto, ShopProductAdditionDto dtllist) throws Exception {
		try {
			int cost = YDMAStringUtil.convertToInt(dto.getGoods_cost());
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			ResultMarketPrice price = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, cost);
			if (cost > YDMAStringUtil.convertToLong(price.getConsumer_if_sale_price())) {
				price = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, cost);
			}
			// All three prices get the same computed value.
			dto.setGoods_price(price.getConsumer_if_sale_price());
			dto.setMarket_price(price.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(price.getConsumer_if_sale_price());
			return price.getConsumer_if_sale_price();
		} catch (Exception e) {
			throw new Exception("기본판매가 계산중에 오류가 발생 했습니다." + e);
		}
	}

	/**
	 * 상품에 고른 쇼핑몰 카테고리(shopCid), 없으면 매칭된 카테고리 번호(shopcatno) . 둘 다 없으면 예외 .
	 */
	protected String category(ProductDTO dto) throws Exception {
		String code = dto.getShopCid() != null && !dto.getShopCid().isEmpty() ? dto.getShopCid() : dto.getShopcatno();
		if (code == null || code.isEmpty()) {
			throw new Exception("등록할수 없는 카테고리 입니다. 카테고리코드를 확인하시기 바랍니다.");
		}
		return code;
	}

	/**
	 * 대표 이미지와 추가 이미지(1~4) 중 값이 있는 것 . 첫째가 대표 이미지 .
	 */
	protected List<String> images(ProductDTO dto) {
		List<String> list = new ArrayList<>();
		for (String img : Arrays.asList(dto.getImg_path(), dto.getImg_path1(), dto.getImg_path2(), dto.getImg_path3(), dto.getImg_path4())) {
			if (img != null && !img.isEmpty()) list.add(img);
		}
		return list;
	}
}
