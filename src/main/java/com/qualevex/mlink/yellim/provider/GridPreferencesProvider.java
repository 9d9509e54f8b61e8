package com.qualevex.mlink.yellim.provider;

import com.qualevex.mlink.yellim.dto.DomemallDTO;

import java.util.Collection;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 *  GridTableViewer Provider Class.
 *  기능 : 콘텐츠 및 Label Provider 클래스.
 *
 */
public class GridPreferencesProvider {
	
	/**
	 * 콘텐츠 Provider
	 *
	 */
	public static class MyContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			// Accepts an array as is or a collection copied to an array; any other input,
			// including null, yields no rows.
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
	public static class MyDomeLabelProvider extends ColumnLabelProvider implements ITableLabelProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = ""; 

			// Assumes every row is a DomemallDTO; any other element type throws
			// ClassCastException.
			DomemallDTO dto = (DomemallDTO) element;
			
			// Columns 4, 5, 11-13 and 17 have no case and fall to the default, so they always
			// render empty.
			switch (columnIndex) {
			case 0:
				// String.valueOf renders a null object as "null" text rather than failing.
				value = String.valueOf( dto.getSHOPSEQ() );
				break;
			case 1:
				value = dto.getSHOPCD();
				break;
			case 2:
				value = dto.getSHOPNM();
				break;
			case 3:
				value = dto.getSHOPPINGID();
				break;
			case 6:
				value = dto.getNICKNM1();
				break;
			case 7: 
				value = dto.getCODE_DIVISION();
				break;
			case 8:
				value = dto.getAUTHKEY1();
				break;
			case 9:
				value = dto.getAUTHKEY2();
				break;
			case 10:
				value = dto.getAPIKEY();
				break;
			case 14:
				value = dto.getEDITAUTHKEY1();
				break;
			case 15:
				value = dto.getEDITAPIKEY();
				break;
			case 16:
				value = String.valueOf( dto.getREGCNT() );
				break;
			case 18:
				value = String.valueOf( dto.getEXCESSCNT() );
				break;
			case 19:
				value = String.valueOf( dto.getSHOPGRP()) ;
				break;
			case 20:
				value = dto.getDEALTREAD();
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
		
	}

	
}
