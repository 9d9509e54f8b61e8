package com.qualevex.mlink.yellim.provider;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;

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
public class GridProductProvider {
	
	/**
	 * 콘텐츠 Provider
	 *
	 */
	public static class MyContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			// Arrays are returned as is and collections are copied; anything else, including null,
			// gives an empty table.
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

			ProductDTO dto = (ProductDTO) element;
			
			switch (columnIndex) {
			case 0:
				value = dto.getRowno();
				break;
			case 1:
				value = dto.getSHOP_USERID();
				break;
			case 2:
				value = dto.getCompayny_goods_cd();
				break;
			case 3:
				value = dto.getGoods_nm();
				break;
			case 4: 
				value = dto.getGmcategnm();
				break;
			case 5:
				value = dto.getGoods_price();
				break;
			case 6:
				// Column 6 always shows a fixed "999", not a value from the row.
				value = "999";
				break;
			case 7: 
				// concat throws NullPointerException if either name is null.
				value = dto.getChar_1_nm().concat( dto.getChar_2_nm() );
				break;
			case 8:
				value = ProductStatus.getUserManageText( dto.getStatus() );
				break;
			case 9:
				// getSendstats must hold an integer string; a null or non-numeric value throws
				// NumberFormatException during rendering.
				value = ProductStatus.getText( Integer.parseInt( dto.getSendstats() ) );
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
			ProductDTO dto = (ProductDTO) element;
			// Columns 8 and 9 are both coloured by the send status text, even though column 8
			// displays the user-managed status.
			if( columnIndex == 8 || columnIndex == 9 ) {
				// Colours are chosen by matching the label text, so changing the text
				// ProductStatus returns silently drops the colour.
				switch ( ProductStatus.getText( Integer.parseInt( dto.getSendstats() ) ) ) {
				case "판매중":
					bgColor = SWTResourceManager.getColor( 184, 231, 199);
					break;
				case "판매종료":
					bgColor = SWTResourceManager.getColor( 253, 122, 202);
					break;
				case "품절":
					bgColor = SWTResourceManager.getColor( 255, 120, 116);
					break;
				default:
					break;
				}
			}
			
			return bgColor;
		}
		
	}

	
}
