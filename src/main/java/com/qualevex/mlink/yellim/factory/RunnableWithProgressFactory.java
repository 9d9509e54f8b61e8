package com.qualevex.mlink.yellim.factory;

import com.qualevex.mlink.yellim.dto.DialogSearchOptionDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.service.ProductAddService;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Runnable for a JFace progress dialog; the division code selects which batch job runs.
 */
public class RunnableWithProgressFactory implements IRunnableWithProgress {
	private String _division;
	private ShoppingmallDTO shopInfo;
	private DialogSearchOptionDTO searchOption;
	private List<String> prodCodeList;
	private boolean flag;
	
	/**
	 * All arguments are stored as given; shopInfo and searchOption are dereferenced only when
	 * division is "100".
	 */
	public RunnableWithProgressFactory(String division, ShoppingmallDTO shopInfo, 
										DialogSearchOptionDTO searchOption, List<String> prodCodeList,
										boolean flag) {
		_division = division;
		this.shopInfo = shopInfo;
		this.searchOption = searchOption;
		this.prodCodeList = prodCodeList;
		this.flag = flag;
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		try {
			// Only "100" runs anything; any other division returns at once without touching the
			// monitor. A null division throws NullPointerException, which is not of type
			// Exception's catch path but still escapes here.
			switch(_division) {
				case "100":
					ProductAddService  productAddService = null;
					productAddService =  new ProductAddService(shopInfo.getSHOPCD());
					productAddService.excute(shopInfo, searchOption.getPRODUCT_ADD_OPTION(), prodCodeList, flag, monitor);
					break;
			}
		} catch(Exception e) {
			// A cancel stays an InterruptedException; any other failure surfaces as
			// InvocationTargetException with the original exception attached as its cause.
			if (e instanceof InterruptedException) {
				throw (InterruptedException) e;
			}
			throw new InvocationTargetException(e, e.getMessage());
		}
	}
}
