package com.qualevex.mlink.yellim.shop.data.kakaostore;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopProductCategory;
import com.qualevex.mlink.yellim.shop.common.ProductCategoryService;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;

import java.util.Map;

/**
 * 상품 등록 중 카테고리 단계 . 상품의 카테고리명을 카카오스토어 카테고리 코드로 바꾼다 (카테고리 매칭표) .
 */
public class ShopProductKakaoStoreCategory extends ProductCategoryService implements IShopProductCategory {

	public ShopProductKakaoStoreCategory(IShopProductCategory productcategory) {
		super(productcategory);
	}

	@Override
	public String excute(ProductDTO dto, Map<String, String> cookies, ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		String code = "";
		try {
			// A null or empty category name is rejected before any lookup.
			if (dto.getClass_nm1() == null || dto.getClass_nm1().equals("")) {
				throw new Exception("등록할수 없는 카테고리 입니다. 카테고리코드를 확인하시기 바랍니다.");
			}
			// Matched by category name and shop code. An empty result means there is no mapping
			// and is rejected below.
			code = ShopCommonDao.get().getCategoryMatch(dto.getClass_nm1(), dto.getShopcd());
			if (code.equals("")) {
				throw new Exception("등록할수 없는 카테고리 입니다. 카테고리코드를 확인하시기 바랍니다.");
			}
		} catch (Exception e) {
			// Both rejections and lookup errors arrive here, so callers always get one Exception
			// with this prefix and the cause's message appended.
			throw new Exception("카테고리 등록시 오류가 발생하였습니다.\n" + e.getMessage());
		}
		return code;
	}
}
