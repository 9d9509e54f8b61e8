package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.OrderStatus;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductOperatingDialog extends Composite {
	private Text txt_startDate;
	private Text txt_endDate;
	private Text txt_search;
	private CustomCombo ccb_dome;
	private CustomCombo ccb_searchType;
	private Tree tree_folder;
	private Tree tree_category;
	
	private int totalProdcnt = 0;
	private Tree tree_shop;
	private int totalpage;
	final ProductOperatingDialog parent = this;
	

	
	/**
	 * Fills the date fields from a preset key. An unknown key leaves the fields unchanged. The
	 * returned array comes from the utility call, not from the chosen preset.
	 */
	public String[] setDefaultDate(String data) {

		// These parsed start and end parts are computed but are not used by any preset below.
		String [] resultDateTime = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int startYear  = Integer.valueOf(resultDateTime[0].substring(0, 4)).intValue();
		int startMonth = Integer.valueOf(resultDateTime[0].substring(4, 6)).intValue();        
		int startDay    = Integer.valueOf(resultDateTime[0].substring(6, 8)).intValue();
		int endYear    = Integer.valueOf(resultDateTime[1].substring(0, 4)).intValue();
		int endMonth   = Integer.valueOf(resultDateTime[1].substring(4, 6)).intValue();
		int endDay      = Integer.valueOf(resultDateTime[1].substring(6, 8)).intValue();

		switch(data) {
			case "오늘":
				SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat ("yyyy-MM-dd", Locale.KOREA);
				Date currentTime = new Date();
				String mTime = mSimpleDateFormat.format(currentTime);
				txt_startDate.setText(mTime);
				txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
				break;
			case "week1":
				Calendar cal = Calendar.getInstance();
				cal.add(Calendar.DATE, -7);
				Date resultDate = cal.getTime();
				String pastDate = new SimpleDateFormat("yyyy-MM-dd").format(resultDate);
				txt_startDate.setText(pastDate);
				txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
				
				break;

			// Calendar month arithmetic clamps to the end of the month. For example, March 31
			// minus one month gives February 28 or 29.
			case "month1":
				Calendar cal1 = Calendar.getInstance();
				cal1.add(Calendar.MONTH, -1);
				Date resultDate1 = cal1.getTime();
				String pastDate1 = new SimpleDateFormat("yyyy-MM-dd").format(resultDate1);
				txt_startDate.setText(pastDate1);
				txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
				break;
			case "month3":
				Calendar cal2 = Calendar.getInstance();
				cal2.add(Calendar.MONTH, -3);
				Date resultDate2 = cal2.getTime();
				String pastDate2 = new SimpleDateFormat("yyyy-MM-dd").format(resultDate2);
				txt_startDate.setText(pastDate2);
				txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
				break;
				
			case "어제":
				Calendar cal3 = Calendar.getInstance();
				cal3.add(Calendar.DATE, -1);
				Date resultDate3 = cal3.getTime();
				String pastDate3 = new SimpleDateFormat("yyyy-MM-dd").format(resultDate3);
				txt_startDate.setText(pastDate3);
				txt_endDate.setText(pastDate3);
				break;
				
			// Starts on day 01 of the current month and ends today.
			case "currentmonth":
				SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat ("yyyy-MM", Locale.KOREA);
				Date current = new Date();
				String Time = mSimpleDateFormat2.format(current);
				txt_startDate.setText(Time+"-01");
				txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
				break;
				
			default:
				break;
		}
	
		
		return resultDateTime;
	}

	

	
		List<List<String>> cate = new ArrayList<List<String>>();

private Button btn_excel;
	private Button btn_totdelete;
	private Button btn_totmove;
	private Button btn_sync;
	private Button today;
	private Label lblAaa;
	private Composite composite_3;
	private TabFolder tabFolder;
	private TabItem tabItem;
	private Composite composite_4;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Combo cb_choicepage;
	private Button btn_back;
	private Label lblNewLabel_12;
	private Button btn_next;
	private Combo cb_paing;
	private ComboViewer comboViewer;
	private TabFolder tabFolder_1;
	private Composite composite_6;
	private Label label;
	private Label label_1;
	private Label label_2;
	private Label label_3;
	private ToolItem tltmNewItem_9;
	private ToolBar toolBar_13;
	private ToolItem tltmNewItem_12;
	private ToolBar toolBar;
	private ToolItem tltmNewItem_2;
	private ToolBar toolBar_12;
	private ToolItem tltmNewItem_11;
	private ScrolledComposite scrolledComposite_1;
	private ScrolledComposite scrolledComposite_2;
	private TreeColumn column1_2;
	private TreeColumn column2_2;
	private TreeColumn column3_2;
	private TreeColumn column4_2;
	private TreeColumn column5_2;
	private TreeColumn column6_2;

    /**
     * Copies each element through clone(). An element whose clone fails is printed and left out,
     * so the result can be shorter than the input.
     */
    private List<ProductDTO> deepCopy(List<ProductDTO> list) {
    	List<ProductDTO> ret_list = new ArrayList<ProductDTO>(list.size());
    	for(ProductDTO d : list) {
    		
    		try {
				ProductDTO clone_dto = d.clone();
				ret_list.add(clone_dto);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
    	}
    	return ret_list;
    }
    
    /**
     * Same as above, but only elements accepted by the filter are cloned.
     */
    private List<ProductDTO> deepCopy(List<ProductDTO> list, Predicate<ProductDTO> filter) {
    	List<ProductDTO> ret_list = new ArrayList<ProductDTO>(list.size());
    	for(ProductDTO d : list) {
    		try {
    			if(filter.test(d)) {
    				ProductDTO clone_dto = d.clone();
	   				ret_list.add(clone_dto);
    			}
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
    	}
    	return ret_list;
    }
    
 
   
    
    
    /**
     * Recomputes the product total and page count for the all-products view, using the current
     * shop, folder, category, search and date filters. Any failure is only logged.
     */
    private void setCountInitTab() {
    	
    	String searchgubun = ccb_searchType.getSelectionValue();
		String searchtxt = txt_search.getText();
		// For the goods-code search, one code per line is turned into a comma-separated list and
		// written back into the field. Only CRLF line breaks are split.
		if(searchgubun.equals("COMPAYNY_GOODS_CD")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}
		
		
        try{
        	TreeItem[] item = tree_shop.getSelection();
        	String type = "A";
        	if(item.length > 0) {
        		type = item[0].getText(1);
        		String shopcode = item[0].getText(2);
        		String shopseq = item[0].getText(3);
        	}
        	String dome = "";
    		String folder = "";
    		String categ = "";
    		String prodFrom = "";
    		String prodTo = "";
    	
			// The date filter is used only when both dates are filled in. The bounds are widened
			// to cover the whole first and last day.
			if(txt_startDate.getText().trim().length() > 0 && txt_endDate.getText().trim().length() > 0) {	
				prodFrom = txt_startDate.getText()+" 00:00:00";
				prodTo = txt_endDate.getText()+" 23:59:59";
			}
	
			// The count is reset before branching. A shop of any type other than "A" or "C"
			// therefore leaves 0 in the status map and in the page count.
			totalProdcnt = 0;
	        if( isAllTab() ) {
	        	if( type.equals("A") || type.equals("C")) {
	        		if( YDMASessonUtil.getLoginType() == 2) {
	    				dome = ccb_dome.getSelectionValue();			
	    			} 
	        		
	    			TreeItem [] item_1 = tree_folder.getSelection();
	    			// This assumes a folder and a category are selected. An empty selection throws
	    			// ArrayIndexOutOfBoundsException, which is only printed by the outer catch,
	    			// and the counts are not updated.
	    			folder = item_1[0].getText(2);

	    			
	    			TreeItem [] item_2 = tree_category.getSelection();
	    			categ = item_2[0].getText(2);

	    			// Trailing zeros are stripped and the code is padded back to an even length,
	    			// so the count query matches on a category prefix. For example "12340000"
	    			// becomes "1234", and "12300000" becomes "123" and then "1230".
	    			categ = categ.replaceAll("0+$", "");
	    			if(categ.length() % 2 != 0) {
	    				categ = categ.concat("0");
	    			}
	        		totalProdcnt = ShopProductDao.get().getShopProductTabAllCount(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);	
	        	}


				// The whole-list total is stored under the key 10000 after clearing all earlier
				// counts. The tab counts are then refreshed from that map.
				ProductStatus.get().clearMapCount();
				ProductStatus.get().setCount(10000, totalProdcnt);
				
	        	YDMAStringUtil.Print("totalProdcnt:" + totalProdcnt);

	        	TabManagerList.get().setTabCount();
	        	
				// The page count is the ceiling of total / pageSize. For example 45 products at 20
				// per page gives 2 full pages plus a remainder of 5, so 3 pages. If the combo text
				// is not a number, or is zero, the outer catch handles it and totalpage keeps its
				// previous value.
				int blockSize = Integer.parseInt(cb_choicepage.getText());
	    		int block = totalProdcnt / blockSize;
	    		int mod   = totalProdcnt % blockSize;
	    		totalpage = block + (mod > 0 ?  1:0);
	        }
       
        }catch(Exception e) {
        	YDMAStringUtil.Print(e.getMessage());
        }
        
        
    	
    }

	/**
	 * The view counts as "all" unless a shop row is selected and its type column (index 1) is "U".
	 * With no selection, the result is true.
	 */
	private boolean isAllTab() {
		TreeItem[] item = tree_shop.getSelection();
    	boolean isAll = true;
    	if(item.length > 0) {
    		String type = item[0].getText(1);
    		String shopcode = item[0].getText(2);
    		String shopseq = item[0].getText(3);
    		if(type.equals("U")) {
    			isAll = false;
    		}
    	}
		return isAll;
	}

	/**
	 * Returns page-start numbers stepping by block and always ends with val. For example val=45
	 * and block=20 gives 1, 21, 41, 45. For val <= 1 the result is just [val].
	 */
	public List<Integer> getPageList(int val, int block) {
		List<Integer> retValue = new ArrayList<Integer>();
		
		int i = 1;
		for(i = 1; i < val; i+=block) {
			retValue.add(i);
		}
		if(i >= val) {
			retValue.add(val);
		}
		
		return retValue;
		
	}
	
	/**
	 * Counts the missing combinations of parent product × shop code × shop sequence that have no
	 * matching child row. Each such gap adds one to the count.
	 */
	private int getSendWaitCount(List<ProductDTO> parents,List<ProductDTO> childs) {
		int cnt = 0;
		
		for(ProductDTO parent : parents) {
			String prodcd = parent.getCompayny_goods_cd();
			for(String shopcd : CommonCode.get().getShopCode()) {
				List<ShoppingMallDetailDto> list = CommonCode.get().filterShoppingMallDetailList(shopcd);
				for(ShoppingMallDetailDto dto : list) {
					
					long child = childs.stream().filter(p -> p.getShopcd().equals(shopcd) 
							&& p.getCompayny_goods_cd().equals(prodcd)
							&& p.getShopseq().equals(dto.getShopseq()))
				    .count();
					if(child == 0) {
						cnt++;
					}
							
					
				}
			}
			
		}
		
		return cnt;
		
	}
	
	
	  /**
	   * Column text and colours for the product grid. Columns 20 to 22 show their action labels
	   * for send status 6000, 7000 or 8000.
	   */
	  class ProdMstLableProvider extends ColumnLabelProvider implements ITableLabelProvider, ITableColorProvider {
	    public String getColumnText(Object element, int columnIndex) {
	      String value = "";
	      ProductDTO dto = (ProductDTO)element;

		   	 	
	   	 switch (columnIndex) {
	         case 0:
	       	 	value = dto.getRowno();break;
	       	 	
	      case 1:
	       	 value = dto.getCompayny_goods_cd();break;
	       	 
	         case 2:
	        	 value = dto.getGoods_nm();break;
	         case 3:
	        	 value =  dto.getClass_nm1();break;
	         case 4:
	        	 value =  dto.getGoods_cost();break;
	         case 5:
	        	 value =  "";break;
	         case 6:
	        	 value =  "";break;
	          
	         case 7:
	        	 value = (String)ShopCommon.getCommonCodeList("PRODUCT_SEND").stream().filter(p -> p.getCode().equals(dto.getSendstats())).map(p -> p.getName()).findAny().orElse("");
	        	 	break;
	       
	         case 8:
	       	 value =  dto.getShopprodno();break;
	        
	         case 9:
	        	 value = "KRW";break;
	         case 10:
	        	 value =  dto.getGoods_price();break;
	         case 11:
		       	 value =  dto.getDescrition();break;
	         case 12:
	        	 // Both option names are put on two lines. A null name is shown as "null".
	        	 value = String.format("%s\n%s", dto.getChar_1_nm() , dto.getChar_2_nm());break;
	         case 13:
	        	 // The modify date is shown when set, otherwise the insert date.
	        	 value = dto.getModifydt().equals("") == true ? dto.getInsertdt() : dto.getModifydt() ;break;
	         case 14:
	        	 value = dto.getSaleenddt();break;
	         case 15:
	        	 if(dto.getSendstats().equals("8000")){
	        		 try {
						// Extra-info names are looked up only for send status 8000. A lookup error
						// is printed and leaves the cell empty.
						value = ShopProductDao.get().addinforname(dto).equals("") == true ? "" : ShopProductDao.get().addinforname(dto);
						break;
	        		  } 
	        		 	catch (Exception e) {
						e.printStackTrace();
					}
	        	 }
	        	 break;
	         case 16:
	        	 // The pack code is split on "=". The part before it is shown in column 16 and the
	        	 // part after it in column 17.
	        	 List<String> delv = Arrays.asList(dto.getPack_code_str().split("="));
	      		if( delv.size() > 0 ) {
	      			 value = delv.get(0);
	      		}else {
	      			 value = "";
	      		}
	        	 break;
	         case 17:
	           	 List<String> delvv = Arrays.asList(dto.getPack_code_str().split("="));
		      		if( delvv.size() > 1 ) {
		      			 value = delvv.get(1);
		      		}else {
		      			 value = "";
		      		}
		      		// falls through to case 18
	         case 18:
	        	 if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1") ){
	        		 value = "수정";
	        	 }break;
	         case 19:
		        		if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1") ){
		        			 value = "매칭";
		        		}break;
		     case 20:
		        	if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1") ){
	       			 value = "보기";
	       		}
		        	if(dto.getSendstats().equals("8000") || dto.getSendstats().equals("7000") || dto.getSendstats().equals("6000")){
	       			 value = "보기";
	       		}break;
		     case 21:
		    	        	if(dto.getSendstats().equals("8000") || dto.getSendstats().equals("7000") || dto.getSendstats().equals("6000") ){
		       			 value = "퀵수정";
		       		}break;
		     case 22:
		        	if(dto.getSendstats().equals("8000") || dto.getSendstats().equals("7000") || dto.getSendstats().equals("6000") ){
	       			 value = "부가정보";
	       		 }break;
	       case 23:
		       	 value =  dto.getShopmodifycontent();break;
	         default:
	        	 value = "";break;
	   	 }
	
	      return value;
	    }
	    
	    @Override
	    public Color getBackground(Object element, int columnIndex) {
	        Color bgColor = null;
	        ProductDTO dto = (ProductDTO)element;
	        if(columnIndex == 1) {
	        	// Only the goods-code column is coloured, by send status.
	        	bgColor = OrderStatus.getInstance().findProductColor(dto.getSendstats());
	        }	
	        return bgColor;
	    }
	    
	    @Override
	    public Color getForeground(Object element, int columnIndex) {
	        Color bgColor = null;
	        ProductDTO dto = (ProductDTO)element;
	        // Status values "1", "2" and "3" show the whole row in red.
	        if(dto.getStatus().equals("1")||dto.getStatus().equals("2")||dto.getStatus().equals("3")) {
	        	bgColor = SWTResourceManager.getColor(SWT.COLOR_RED);
	        }
	        
	        return bgColor;
	    }

	    
	    @Override
	    public Image getColumnImage(Object element, int columnIndex) {
	      return null;
	    }
	  }
	 
	  /**
	   * Differs from the first provider in columns 5 to 7 and 10, and it leaves column 8 blank.
	   * Columns 20 to 22 show their action labels only for send status 8000.
	   */
	  class ProdMstLableProvider2 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		    public String getColumnText(Object element, int columnIndex) {
		 
		 	 ProductDTO dto = (ProductDTO)element;
		   	 String value ="";
		   	 
		   	 	switch (columnIndex) {
		        case 0:
		       	 value = dto.getRowno();break;
		       	 
		         case 1:
		       	 value = dto.getCompayny_goods_cd();break;
		       	 
		         case 2:
		        	 value = dto.getGoods_nm();break;
		         case 3:
		        	 value =  dto.getClass_nm1();break;
		         case 4:
		        	 value =  dto.getGoods_cost();break;
		         case 5:
		        	 value =  dto.getSHOP_USERID();break;
		         case 6:
		        	 value = (String)ShopCommon.getCommonCodeList("PRODUCT_SEND").stream().filter(p -> p.getCode().equals(dto.getSendstats())).map(p -> p.getName()).findAny().orElse("");break;
		          
		         case 7:
		        	 value =  dto.getDelv_cost();break;
		       
		         case 9:
		        	 value = "KRW";break;
		         case 10:
		        	 value =  (String)CommonCode.get().getShoppingMallDetailDtos().stream().filter(p -> p.getShopcd().equals(dto.getShopcd())).map(p -> p.getShopnm()).findAny().orElse("");break;
		         case 11:
		        	 
			       	 value =  dto.getDescrition();break;
		         case 12:

		        	 value = String.format("%s\n%s", dto.getChar_1_nm() , dto.getChar_2_nm());break;
		         case 13:
		        	 value = dto.getModifydt().equals("") == true ? dto.getInsertdt() : dto.getModifydt() ;break;
		         case 14:
		        	 value = dto.getSaleenddt();break;
		         case 15:
		        	 if(dto.getSendstats().equals("8000")){
		        		 try {
							value = ShopProductDao.get().addinforname(dto).equals("") == true ? "" : ShopProductDao.get().addinforname(dto);
							break;
			        		  }catch (Exception e) {
			        			  e.printStackTrace();
	         			}
		 
		   		        		 }
		        	 	break; 
		        
		         case 16:
		        	 List<String> delv = Arrays.asList(dto.getPack_code_str().split("="));
		      		if( delv.size() > 0 ) {
		      			 value = delv.get(0);
		      		}else {
		      			 value = "";
		      		}
		        	 break;
		         case 17:
		           	 List<String> delvv = Arrays.asList(dto.getPack_code_str().split("="));
			      		if( delvv.size() > 1 ) {
			      			 value = delvv.get(1);
			      		}else {
			      			 value = "";
			      		}
			      		// falls through to case 18
		         case 18:
		        	 if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1") ){
		        		 value = "수정";
		        	 }break;
		     case 19:
		         		if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1") ){
		         			 value = "매칭";
		         		}break;
		     case 20:
		         	if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1") ){
		        			 value = "보기";
		        		}
		         	 if(dto.getSendstats().equals("8000")){
		        			 value = "보기";
		        		 }break;
		     case 21:
		        	if(dto.getSendstats().equals("8000")){
		       			 value = "퀵수정";
		        		 }break;
		     case 22:
		    	        	if(dto.getSendstats().equals("8000")){
		       			 value = "부가정보";
		        		 }break;
		     case 23:
		        	 value =  dto.getShopmodifycontent();break;
		   
		         default:
		        	 break;
		   	 }
		 
		   	 	
		    
		      return value;
		    }
			@Override
			public Color getBackground(Object element, int columnIndex) {
				 Color bgColor = null;
			        ProductDTO dto = (ProductDTO)element;
			        if(columnIndex == 1) {
			        	bgColor = OrderStatus.getInstance().findProductColor(dto.getSendstats());
			        }	
			        return bgColor;
			}
			@Override
			 public Color getForeground(Object element, int columnIndex) {
		        Color bgColor = null;
		        ProductDTO dto = (ProductDTO)element;
		        if(dto.getStatus().equals("1")||dto.getStatus().equals("2")||dto.getStatus().equals("3")) {
		        	bgColor = SWTResourceManager.getColor(SWT.COLOR_RED);
		        }
		        
		        return bgColor;
		    }
			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}
	
		  }
	  /**
	   * Accepts an array or any Collection as input. Any other input gives an empty list.
	   */
	  class ProdMstContentProvider1 extends ArrayContentProvider implements IStructuredContentProvider{
	    public Object[] getElements(Object inputElement) {
	      if (inputElement instanceof Object[]){
	        return (Object[]) inputElement;
	      }
	      if (inputElement instanceof Collection<?>){
	        return ((Collection<?>) inputElement).toArray();
	      }
	      return new Object[0];
	    }
	  }
}
