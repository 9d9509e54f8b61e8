package com.qualevex.mlink.yellim.provider;

import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;

import java.util.Collection;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 *  GridTableViewer Provider Class.
 *  기능 : 콘텐츠 및 Label Provider 클래스.
 *
 */
public class GridProductOptionProvider {
	
	/**
	 * 콘텐츠 Provider
	 *
	 */
	public static class MyContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			// Arrays are returned as is and collections are copied; anything else, including null,
			// yields an empty table.
			if( inputElement instanceof Object[] ) 
				return ( Object[] )inputElement;
			else if( inputElement instanceof Collection )
				return ( ( Collection<?> ) inputElement ).toArray(); 
			else
				return new Object[0];
		}
		
	}

	
	/**
	 * Label Provider
	 *
	 */
	public static class MyLabelProvider extends ColumnLabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = ""; 

			ProductOptionDTO dto = (ProductOptionDTO) element;
			
			switch (columnIndex) {
			case 0:
				value = String.valueOf( dto.getROWNO() );
				break;
			case 1:
				// A mall code with no known name shows "-" instead of an empty cell.
				value = MallCode.getShoppingMallName( dto.getSHOPCD() ).equals("") ? "-" : MallCode.getShoppingMallName( dto.getSHOPCD() );
				break;
			case 2:
				value = dto.getSHOPPINGID();
				break;
			case 3:
				value = dto.getCOMPAYNY_GOODS_CD();
				break;
			case 4:
				value = dto.getSHOPPRODSKU_NM();
				break;
			case 5: 
				value = dto.getOPTPRODNM();
				break;
			case 6:
				value = dto.getOPTSPECDES();
				break;
			case 7:
				value = String.valueOf( dto.getOPTADDAMT() );
				break;
			case 8:
				value = String.valueOf( dto.getOPTSAFESTOCK() );
				break;
			case 9:
				value = String.valueOf( dto.getOPTVERTSTOCK() );
				break;
			case 10: 
				// Stock above zero reads as on sale; zero or negative reads as sold out. Keep in
				// sync with getBackground, which colours column 10 by the same test.
				value = dto.getOPTVERTSTOCK() > 0 ? "판매중" : "품절";
				break;
			default:
				value = "";
				break;
			}
			
			return value;
		}
		
		
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
		
		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ProductOptionDTO dto = (ProductOptionDTO) element;
			// Only the stock status column is coloured, green when stock is above zero and red
			// otherwise; null leaves the default background.
			if( columnIndex == 10 ) {
				bgColor = dto.getOPTVERTSTOCK() > 0 ? SWTResourceManager.getColor( 184, 231, 199) : SWTResourceManager.getColor( 255, 120, 116) ;
			}
			
			return bgColor;
		}
		
	}

	
}
