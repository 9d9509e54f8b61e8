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
 * Shared JFace tree providers for the product list, where products are parents and their options
 * are children.
 */
public class TreeProductProvider2 {

	 /**
	  * Static and shared by every viewer, so the paging code must set both before a refresh or row
	  * numbers will be off.
	  */
	 public static int currentPageIndex = 1; // 현재 페이지 인덱스
	 public static int itemsPerPage = 25;    // 페이지 당 항목 수
	 
	/**
	 * Turns a Collection input into top-level rows and each ProductDTO's OPTIONS into child rows.
	 */
	public static class TreeProductContentProvider implements ITreeContentProvider {

	    @Override
	    public Object[] getElements(Object inputElement) {
	        // Any input that is not a Collection yields null, which the viewer treats as having no
	        // elements.
	        if (inputElement instanceof Collection<?>) {
	            return ((Collection<?>) inputElement).toArray();
	        }
	        return null;
	    }

	    @Override
	    public Object[] getChildren(Object parentElement) {
	        if (parentElement instanceof ProductDTO) {
	            return ((ProductDTO) parentElement).getOPTIONS().toArray();
	        }
	        return new Object[0];
	    }

	    @Override
	    public Object getParent(Object element) {
	        if (element instanceof ProductOptionDTO) {
	            return ((ProductOptionDTO) element).getPARENT();
	        }
	        return null;
	    }

	    /**
	     * Only a null OPTIONS list hides the expand arrow; an empty list still shows one that
	     * expands to nothing.
	     */
	    @Override
	    public boolean hasChildren(Object element) {
	        if (element instanceof ProductDTO) {
	            return ((ProductDTO) element).getOPTIONS() != null;
	        }
	        return false;
	    }
	}

	/**
	 * Supplies cell text and cell colours; column indexes must match the tree's column order.
	 */
	public static class TreeProductLabelProvider extends ColumnLabelProvider implements ITableLabelProvider, ITableColorProvider{
	    @Override
	    public String getColumnText(Object element, int columnIndex) {
	        String value = "";
	        if (element instanceof ProductDTO) {
	            ProductDTO dto = (ProductDTO) element;
	            switch (columnIndex) {
	                case 0:
	                	// Page-relative row number becomes an absolute one, e.g. page 3 with 25
	                	// per page and rowno 4 gives 54; a non-numeric rowno throws
	                	// NumberFormatException.
	                	int no = ((currentPageIndex - 1) * itemsPerPage) + Integer.parseInt(dto.getRowno());
	                    value = String.valueOf(no);
	                    break;
	               
	                case 1:
	                	// An empty mall name shows as "-" so the cell never looks blank.
	                	value = MallCode.getShoppingMallName(dto.getShopcd()).equals("")?"-":MallCode.getShoppingMallName(dto.getShopcd());
	                    break;
	                    
	                case 2:
	                    value = dto.getSHOP_USERID().equals("")?"-":dto.getSHOP_USERID();
	                    break;
	                    
	                case 3:
	                	// Unlike the mall column, an empty dome name stays empty rather than "-".
	                	value = MallCode.getDomeMallName(dto.getGoods_keyword()).equals("")?"":MallCode.getDomeMallName(dto.getGoods_keyword()); 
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
	                	// concat throws if either name is null, so both must be set, even to "".
	                	value = dto.getChar_1_nm().concat(dto.getChar_2_nm());
	                	break;
	                	
	                case 11:
	                	value = ProductStatus.getUserManageText(dto.getStatus());
	                    break;
	                case 12:
	                	// Sendstats is stored as text but looked up by int, so it must hold
	                	// digits.
	                	value = ProductStatus.getText(Integer.parseInt(dto.getSendstats()));
	                    break;
	                
	                default:
	                    value = "";
	                    break;
	            }
	        } else if (element instanceof ProductOptionDTO) {
	            ProductOptionDTO dto = (ProductOptionDTO) element;
	            switch (columnIndex) {
	                case 0:
	                    value = String.valueOf(dto.getROWNO());
	                    break;
	                    
	                case 1:
	                	value = "";
	                    break;
	               
	                case 2:
	                    value = dto.getSHOPPINGID().equals("")?"-":dto.getSHOPPINGID();
	                    break;
	                    
	                // Option rows leave column 3 empty through the default branch.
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
	                	value = String.valueOf(dto.getOPTSAFESTOCK());
	                    break;
	                    
	                case 8:
	                	value = "0";
	                	break;
	                	
	                case 9:
	                    value = String.valueOf(dto.getOPTVERTSTOCK());
	                    break;
	                    
	                case 10:
	                	value = dto.getOPTPRODNM();
	                	break;
	                	
	                case 11:
	                    value = ProductStatus.getUserManageText(dto.getSTATUS());
	                    break;
	                    
	                    
	                case 12:
	                	// Zero or negative stock always shows "품절" whatever the send status;
	                	// getBackground repeats this rule so colours match the text.
	                	value = (dto.getOPTVERTSTOCK()>0)?ProductStatus.getText(dto.getSENDSTATUS()):"품절";
	                    break;
	                
	                	
	                default:
	                    value = "";
	                    break;
	            }
	        }
	        return value;
	    }

	/**
	 * Only columns 11 and 12 are coloured for products, and statuses with no case keep the default
	 * background; every option cell gets a colour, with pale yellow as the fallback.
	 */
	@Override
	public Color getBackground(Object element, int columnIndex) {
		Color bgColor = null;
		
		if (element instanceof ProductDTO) {
		    ProductDTO dto = (ProductDTO) element;
		    if (columnIndex == 11) {  // 구매가능
		    	String status = ProductStatus.getUserManageText(dto.getStatus());
		        switch (status) {
		            case "종료":
		            	bgColor = SWTResourceManager.getColor(253, 122, 202);
		                break;
		            case "단종":
		            	bgColor = SWTResourceManager.getColor(255, 120, 116); // 적
		                break;
		            case "품절":
		            	bgColor = SWTResourceManager.getColor(255, 120, 116); // 적
		                break;
		            case "정상":	
		            	bgColor = SWTResourceManager.getColor(184, 231, 199); // 녹
		                break;
		        }
		    }else if(columnIndex == 12) { // 전송상태
		    	// Uses the same lookup as column 12 text, so the colour always matches what is
		    	// shown.
		    	String status = ProductStatus.getText(Integer.parseInt(dto.getSendstats()));
		    	
		    	
		    	switch (status) {
		    	case "판매중":
		    		bgColor = SWTResourceManager.getColor(184, 231, 199); // 녹
		            	break;
		        case "판매종료":
		        	bgColor = SWTResourceManager.getColor(253, 122, 202);
		        	break;
		        case "품절":
		        	bgColor = SWTResourceManager.getColor(255, 120, 116); // 적
		        	break;
		            
		        }
		    	
		    }
		
		}else if(element instanceof ProductOptionDTO) {
			ProductOptionDTO dto = (ProductOptionDTO) element;
			if (columnIndex == 11) {
				String status = ProductStatus.getUserManageText(dto.getSTATUS());
		        switch (status) {
		            case "정상":
		            	bgColor = SWTResourceManager.getColor(184, 231, 199); // 녹
		                break;
		            case "품절":
		            	bgColor = SWTResourceManager.getColor(255, 120, 116); // 적
		                break;
		            default:
		            	bgColor = SWTResourceManager.getColor(251, 245, 197); //백
		        }
			}
			else if(columnIndex == 12) {
				String status = (dto.getOPTVERTSTOCK()>0)?ProductStatus.getText(dto.getSENDSTATUS()):"품절";
				
				switch (status) {
		    	case "판매중":
		    		bgColor = SWTResourceManager.getColor(184, 231, 199); // 녹
		            	break;
		        case "판매종료":
		        	bgColor = SWTResourceManager.getColor(253, 122, 202);
		        	break;
		        case "품절":
		        	bgColor = SWTResourceManager.getColor(255, 120, 116); // 적
		        	break;
		        default:
		        	bgColor = SWTResourceManager.getColor(251, 245, 197); //백
		        }
			}else {
				bgColor = SWTResourceManager.getColor(251, 245, 197); //백
			}
		}
		
		
		return bgColor;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		return null;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	
	}
}
