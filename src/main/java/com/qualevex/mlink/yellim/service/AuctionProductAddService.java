package com.qualevex.mlink.yellim.service;

import com.qualevex.mlink.yellim.dto.ProductAddOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductAddProcessDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductAddProcess;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * 옥션/지마켓 collection ("collect and match") for the add dialog: the account's products of the
 * chosen period, or only the given product codes, are read from the mall and saved into the
 * product tables by ProductAddAuctionGmarket through ProductAddService.
 */
public class AuctionProductAddService implements IProductAddProcess {

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO addProdData) throws Exception {
		// No code list is passed here, and the progress monitor reports nowhere.
		return addProcess2(addProdData, null, new NullProgressMonitor(), addProdData.getSHOPINFO());
	}

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO addProdData, List<String> list) throws Exception {
		return addProcess2(addProdData, list, new NullProgressMonitor(), addProdData.getSHOPINFO());
	}

	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO addProdData, List<String> list, IProgressMonitor monitor, ShoppingmallDTO shopInfo) throws Exception {
		ProductAddOptionDTO option = new ProductAddOptionDTO();
		option.setSTART_DATE(addProdData.getSTART_DATE());
		option.setEND_DATE(addProdData.getEND_DATE());

		// Only the two dates are copied into the option from addProdData. The true flag and the
		// list go to excute unchanged.
		List<ProductDTO> products = new ProductAddService(shopInfo.getSHOPCD()).excute(shopInfo, option, list, true, monitor);
		// The third value is the number of products returned, and a null result counts as 0.
		return new ResultProcessDTO(0, "", products == null ? 0 : products.size());
	}
}
