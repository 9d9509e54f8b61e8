package com.qualevex.mlink.yellim.service;

import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;
import com.qualevex.mlink.yellim.shop.data.Melchi.MelchiExitsProductCd;

/**
 * Looks up the 멸치쇼핑 product number of a product by its company goods code through the signed-in
 * seller session; "" when nothing waiting for sale or on sale matches.
 */
public class MelchiProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		// Nothing is wrapped here, so lookup failures reach the caller as thrown. The lookup needs
		// the signed-in cookies.
		return MelchiExitsProductCd.get().getisExistsProdNo(dto.getPRODUCT().getCompayny_goods_cd(), dto.getCOOKIES());
	}
}
