package com.qualevex.mlink.yellim.service;

import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;

/**
 * Asks the 롯데온 open API for the product's detail by its shop product number (the same lookup
 * the modify service uses) and returns that number when the product is there, else "".
 */
public class LotteOnProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		try {
			// Returns the shop product number already on the product, not one read from the mall.
			if (new LotteOnProductModifyService().isExistProdNo(dto.getPRODUCT(), dto.getSHOPINFO(), dto.getCOOKIES()))
				return dto.getPRODUCT().getShopprodno();
			return "";
		} catch (Exception e) {
			// Only the cause's message is kept, not its exception type.
			throw new Exception("상품조회실패 : 사이트에서 상품조회시 오류가 발생하였습니다.\n" + e.getMessage());
		}
	}
}
