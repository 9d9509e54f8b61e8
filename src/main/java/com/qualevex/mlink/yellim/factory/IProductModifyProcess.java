package com.qualevex.mlink.yellim.factory;

import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;

/**
 * Per-shop strategy for updating products and their options, obtained from
 * ProductProcessFactory.getProductModifyObject.
 */
public interface IProductModifyProcess {
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO modifyProdData) throws Exception;
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO modifyProdData) throws Exception;
}
