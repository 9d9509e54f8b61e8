package com.qualevex.mlink.yellim.factory;

import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;

/**
 * Per-shop check for whether a product already exists, obtained from
 * ProductProcessFactory.getProductExistsService.
 */
public interface IProductExistsProcess {
	public String isExistsProduct(ProductExistsProcessDTO productExistsProcessDTO) throws Exception;
}
