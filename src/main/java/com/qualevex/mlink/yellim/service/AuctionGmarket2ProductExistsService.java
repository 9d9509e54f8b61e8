package com.qualevex.mlink.yellim.service;

import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;
import com.qualevex.mlink.yellim.shop.data.auction.AuctionExitsProductCd;

/**
 * Looks up the ESM (옥션2/지마켓2) goods number of a product by its company goods code through the
 * signed-in seller session; "" when nothing on sale matches.
 */
public class AuctionGmarket2ProductExistsService implements IProductExistsProcess {

	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {
		// The cookies must belong to a signed-in ESM session. The shop code and seller id are
		// passed along with the goods code.
		return AuctionExitsProductCd.get().getisExistsProdNoV2_New(dto.getPRODUCT().getCompayny_goods_cd(), dto.getCOOKIES(),
				dto.getSHOPINFO().getSHOPCD(), dto.getSHOPINFO().getSHOPPINGID());
	}
}
