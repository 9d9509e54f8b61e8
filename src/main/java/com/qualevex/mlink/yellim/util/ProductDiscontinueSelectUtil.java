package com.qualevex.mlink.yellim.util;

import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.swt.widgets.TreeItem;

public class ProductDiscontinueSelectUtil {

	@SuppressWarnings("unused")
	public List<ShoppingmallDTO> getSelectedShoppingMallInfos(List<TreeItem> allTreeItems)
	{
		List<ShoppingmallDTO> result = new ArrayList<>();
		
		try
		{
			// Each row must carry at least fourteen columns in this fixed order, index 0 through
			// 13; the column position is the only mapping to the DTO field.
			for (TreeItem item : allTreeItems) {
				ShoppingmallDTO shopInfo = new ShoppingmallDTO();
				
				shopInfo.setSHOPNM(item.getText(0));
				shopInfo.setSHOPPINGID(item.getText(1));
				shopInfo.setNICKNM1(item.getText(2));
				shopInfo.setSHOPCD(item.getText(3));
				// Integer.parseInt throws on a blank or non-numeric cell; the catch below then
				// discards every row already read and returns null, not a partial list.
				shopInfo.setSHOPSEQ(Integer.parseInt(item.getText(4))); 
				shopInfo.setPASSWORD(item.getText(5)); 
				shopInfo.setAPIKEY(item.getText(6)); 
				shopInfo.setAUTHKEY1(item.getText(7)); 
				shopInfo.setAUTHKEY2(item.getText(8)); 
				shopInfo.setVENDORID(item.getText(9));
				shopInfo.setSUPPSTDITEM(item.getText(10));
				shopInfo.setSUPPSTDRATI(item.getText(11));
				shopInfo.setEDITAUTHKEY1(item.getText(12));
				shopInfo.setEDITAPIKEY(item.getText(13));
				
				result.add(shopInfo);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Callers must tell null, meaning any row failed, apart from an empty list, meaning no
			// rows.
			return null;
		}
		
		return result;
	}

	public List<ProductDTO> getSaleProducts(ShoppingmallDTO shopInfo, List<ProductDTO> prodInfos) {
		try
		{
			// Product sequence numbers are sent as strings; an empty product list gives an empty
			// search list.
			List<String> searchList = prodInfos.stream().map(prod -> String.valueOf(prod.getPRODSEQ())).collect(Collectors.toList());

			return ProductDAO.get().selectProductIn(searchList, shopInfo.getSHOPCD(), String.valueOf(shopInfo.getSHOPSEQ()));
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
