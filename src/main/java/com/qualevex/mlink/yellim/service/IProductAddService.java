package com.qualevex.mlink.yellim.service;

import com.qualevex.mlink.yellim.dto.ProductAddOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Per-mall collection of the products already on sale in a mall account ("collect and match").
 * excute only reads the mall's list into ProductDTOs; complate reads it and saves the products
 * into the local tables. prodlist, when given, limits the work to those product codes.
 */
public interface IProductAddService {
	/**
	 * Only reads the mall's products; nothing is saved. cookies is null for malls that use API
	 * keys, and a null prodlist takes every product.
	 */
	public List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception;
	/**
	 * Reads as excute does, then saves the products into the local tables.
	 */
	public List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception;
}
