package com.qualevex.mlink.yellim.factory;

import com.qualevex.mlink.yellim.dto.ProductAddProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Per-shop strategy for registering products, obtained from
 * ProductProcessFactory.getProductAddObject by shop code.
 */
public interface IProductAddProcess {
	public ResultProcessDTO addProcess(ProductAddProcessDTO addProdData) throws Exception;
	public ResultProcessDTO addProcess(ProductAddProcessDTO addProdData, List<String> list) throws Exception;
	public ResultProcessDTO addProcess2(ProductAddProcessDTO addProdData, List<String> list, IProgressMonitor monitor, ShoppingmallDTO shopInfo ) throws Exception;
}
