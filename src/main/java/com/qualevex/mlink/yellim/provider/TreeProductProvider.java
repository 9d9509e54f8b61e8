package com.qualevex.mlink.yellim.provider;

import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;

import java.util.Collection;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 *  TreeTableViewer Provider Class.
 *  기능 : 콘텐츠 및 Label Provider 클래스.
 *
 */
public class TreeProductProvider {
	/**
	 * Static paging state shared by every label provider instance; column 0 uses it to number rows
	 * across pages.
	 */
	public static int currentPageIndex = 1;  
	public static int itemsPerPage = 25;

	/**
	 * TreeTable 콘텐츠 Provider
	 *
	 */
	public static class TreeProductContentProvider implements ITreeContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if( inputElement instanceof Collection<?> ) {
				return ( ( Collection<?> ) inputElement ).toArray();
			}
			// Non-collection input returns null rather than an empty array.
			return null;
		}

		@Override
		public Object[] getChildren(Object parentElement) {
			if( parentElement instanceof ProductDTO ) {
				// Throws NullPointerException when getOPTIONS is null, though hasChildren then
				// reports false.
				return ( ( ProductDTO ) parentElement ).getOPTIONS().toArray();
			} else {
				return new Object[0];
			}
		}

		@Override
		public Object getParent(Object element) {
			if( element instanceof ProductOptionDTO ) {
				return  ( ( ProductOptionDTO ) element ).getPARENT();
			} else {
				return null;
			}
		}

		@Override
		public boolean hasChildren(Object element) {
			if( element instanceof ProductDTO ) {
				// Only a null option list counts as no children; an empty list still reports true.
				return ( ( ProductDTO ) element ).getOPTIONS() != null;
			}
			return false;
		}

	}

	/**
	 * TreeTable Label Provider
	 *
	 */
	public static class TreeProductLabelProvider extends ColumnLabelProvider implements ITableLabelProvider, ITableColorProvider  {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = ""; 

			if (element instanceof ProductDTO) {
				ProductDTO dto = (ProductDTO) element;

				switch (columnIndex) {
				// Example: page 3 with 25 per page and row number 4 gives (3-1)*25+4 = 54.
				// getRowno must be an integer string.
				case 0:
					// 페이지 기준 전체 순번
					int no = (currentPageIndex - 1) * itemsPerPage + Integer.parseInt( dto.getRowno() );
					value = String.valueOf( no );
					break;
				case 1:
					value = MallCode.getShoppingMallName( dto.getShopcd() ).equals("") ? "-" : MallCode.getShoppingMallName( dto.getShopcd() );
					break;
				case 2:
					value = dto.getSHOP_USERID().equals("") ? "-" : dto.getSHOP_USERID();
					break;
				case 3:
					// An unknown wholesale mall name stays empty here, unlike column 1, which
					// shows "-".
					value = MallCode.getDomeMallName( dto.getGoods_keyword() ).equals("") ? "" : MallCode.getDomeMallName( dto.getGoods_keyword() );
					break;
				case 4:
					value = dto.getCompayny_goods_cd();
					break;
				case 5: 
					value = dto.getGoods_nm();
					break;
				case 6: 
					value = dto.getGmcategnm();
					break;
				case 7:
					value = dto.getGoods_price();
					break;
				case 8:
					value = dto.getDescrition();
					break;
				case 9:
					value = "999";
					break;
				case 10:
					// concat throws NullPointerException if either name is null.
					value = dto.getChar_1_nm().concat( dto.getChar_2_nm() );
					break;
				case 11:
					value = ProductStatus.getUserManageText( dto.getStatus() );
					break;
				case 12:
					// getSendstats must parse as an integer; otherwise NumberFormatException is
					// thrown.
					value = ProductStatus.getText( Integer.parseInt( dto.getSendstats() ) );
					break;
				case 13:
					// 최종 수정일 = modifydt 이 없으면 insertdt 
					value = dto.getModifydt().equals("") ? dto.getInsertdt() : dto.getModifydt();
					break;
				default:
					value = "";
					break;
				}
			} else if (element instanceof ProductOptionDTO) {
				ProductOptionDTO dto = (ProductOptionDTO) element;

				switch (columnIndex) {
				case 0:
					value = String.valueOf( dto.getROWNO() );
					break;
				case 1:
					value = "";
					break;
				case 2:
					value =  dto.getSHOPPINGID().equals("") ? "-" : dto.getSHOPPINGID();		
					break;
				case 3:
					value = "";
					break;
				case 4:
					value = dto.getOPTPRODCD();
					break;
				case 5: 
					value = dto.getSHOPPRODSKU_NM();
					break;
				case 6: 
					value = dto.getOPTSPECDES();
					break;
				case 7:
					value = String.valueOf( dto.getOPTSAFESTOCK() );
					break;
				case 8:
					// Option rows have no description column, so column 8 is fixed at "0".
					value = "0";
					break;
				case 9:
					value = String.valueOf( dto.getOPTVERTSTOCK() );
					break;
				case 10: 
					value = dto.getOPTPRODNM();
					break;
				case 11: 
					value = ProductStatus.getUserManageText( dto.getSTATUS() );
					break;
				case 12: 
					// No stock overrides the send status with sold out; getBackground repeats this
					// test, so keep both in step.
					value = dto.getOPTVERTSTOCK() > 0 ? ProductStatus.getText( dto.getSENDSTATUS() ) : "품절";
					break;
				default:
					value = "";
					break;
				}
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

			if( element instanceof ProductDTO) {
				ProductDTO dto = (ProductDTO) element;
				// Both "단종" and "품절" share the red background.
				if( columnIndex == 11 ) {
					switch ( ProductStatus.getUserManageText( dto.getStatus() ) ) {
					case "정상":
						bgColor = SWTResourceManager.getColor( 184, 231, 199);
						break;
					case "단종":
						bgColor = SWTResourceManager.getColor( 255, 120, 116);
						break;
					case "종료":
						bgColor = SWTResourceManager.getColor( 253, 122, 202);
						break;
					case "품절":
						bgColor = SWTResourceManager.getColor( 255, 120, 116);
						break;
					default:
						break;
					}
				}
				if( columnIndex == 12 ) {
					// Colours are matched on the label text, so text changes in ProductStatus
					// remove the colour.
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
			} else if( element instanceof ProductOptionDTO ) {
				ProductOptionDTO dto = (ProductOptionDTO) element;
				if( columnIndex == 11 ) {
					// Unlike parent rows, option rows fall back to a pale yellow for any unmatched
					// status.
					switch ( ProductStatus.getUserManageText( dto.getSTATUS() ) ) {
					case "정상":
						bgColor = SWTResourceManager.getColor( 184, 231, 199);
						break;
					case "품절":
						bgColor = SWTResourceManager.getColor( 255, 120, 116);
						break;
					default:
						bgColor = SWTResourceManager.getColor( 251, 245, 197);
						break;
					}
				} else if( columnIndex == 12 ) {
					String sendstatus = dto.getOPTVERTSTOCK() > 0 ? ProductStatus.getText( dto.getSENDSTATUS() ) : "품절" ;
					switch ( sendstatus ) {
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
						bgColor = SWTResourceManager.getColor( 251, 245, 197);
						break;
					}
				} else {
					// Every other option column gets the pale yellow, setting option rows apart
					// from their parent row.
					bgColor = SWTResourceManager.getColor( 251, 245, 197);
				}
			}

			return bgColor;
		}

	}
}
