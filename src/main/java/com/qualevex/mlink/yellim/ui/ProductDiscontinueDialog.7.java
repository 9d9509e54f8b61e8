package com.qualevex.mlink.yellim.ui;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.provider.TreeProductProvider2;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ProductDiscontinueDialog extends Composite {
  private Text txt_startDate;
  private Text txt_endDate;
  private Tree tree_shop;
  private Tree tree_folder;
  
  // 헤더 클릭 시 정렬 방향 토글
  protected boolean flag = true;
  
  // 메뉴 트리 건수 설정
  public void setMenuTreeCnt() {
	try (IShopProgress loading = new LoadingBar(getShell());) {
		List<ProductDTO> list = getProductInCountForMenuTree();
		// The grand total sums COUNTS over every row returned, including shop codes that have no
		// row in the tree, so it can exceed the sum of the shop rows.
		long allcnt  =  (long) list.stream().mapToLong(ProductDTO::getCOUNTS).sum(); 
		Map<String, List<ProductDTO>> mapList = list.parallelStream().collect(Collectors.groupingBy(ProductDTO::getShopcd));
		
		// Assumes the tree already has its root row; on an empty tree indexing [0] throws, which
		// the catch below only prints.
		TreeItem root =  tree_shop.getItems()[0];
		root.setText(5, String.valueOf(allcnt));
		for (TreeItem s : root.getItems()) {
			long count=0;
			// Shop-level rows match by shop code in column 2, and a code absent from the counts
			// shows 0 instead of a blank.
			if(mapList.get(s.getText(2))!=null) count= mapList.get(s.getText(2)).stream().mapToInt(ProductDTO::getCOUNTS).sum();
			s.setText(5, String.valueOf(count));
			for (TreeItem d : s.getItems()) {
				count=0;
				List<ProductDTO> shopProductlist = mapList.get(d.getText(2));
				if(shopProductlist==null) shopProductlist = new ArrayList<>();
				// Detail rows must match both the shop code in column 2 and the shop sequence in
				// column 3, so the same code under different sequences gets separate counts.
				count = shopProductlist.stream().filter(p->p.getShopseq().equals(d.getText(3))).mapToInt(ProductDTO::getCOUNTS).sum();
				d.setText(5, String.valueOf(count));
			}
		}
	} catch (Exception e) { e.printStackTrace(); }
  }

	// 0.폴더분류 트리 설정
	public void setMenuTree_1() {
		List<ProductFolderDTO> list = new ArrayList<>();
		try (IShopProgress loading = new LoadingBar(getShell());) {
			list = ShopCommonDao.get().getShopProdFolders();
			long allcnt = list.stream().count();
			TreeItem item_1 = new TreeItem(tree_folder, 0);
			// Column 1 holds the row type: T for the total row, F for a folder, P for a product;
			// column 2 holds the key that later count updates look up.
			item_1.setText(new String[] { "전체", "T", "", "", "", String.valueOf(allcnt) });
			// Grouping is by folder name and HashMap key order is not defined, so folder rows may
			// appear in any order between loads.
			Map<String, List<ProductFolderDTO>> mapList = list.parallelStream().collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));
			for (String folder : mapList.keySet()) {
				long count = mapList.get(folder).stream().count();
				TreeItem subItem_1 = new TreeItem(item_1, 0);
				subItem_1.setText(new String[] { folder, "F", folder, "", "", String.valueOf(count) });
				List<ProductFolderDTO> shopProductlist = mapList.get(folder);
				for (ProductFolderDTO prod : shopProductlist) {
					TreeItem subsubItem_1 = new TreeItem(subItem_1, 0);
					// Product rows leave the count column blank because each row stands for one
					// product.
					subsubItem_1.setText(new String[] { prod.getCOMPAYNY_GOODS_CD(), "P", prod.getCOMPAYNY_GOODS_CD(), "", "", "" });

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs outside the try so whatever rows were built before a failure are still expanded.
		for (TreeItem item : tree_folder.getItems()) {
			item.setExpanded(true);
		}
	}

	public void setMenuTree_1Cnt() {
		List<ProductFolderDTO> list = new ArrayList<>();
		// If the query fails the list stays empty, so the root total becomes 0 while folder rows
		// then fail on the null lookup below.
		try {
			list = ShopCommonDao.get().getShopProdFolders();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long allcnt = list.stream().count();
		Map<String, List<ProductFolderDTO>> mapList = list.parallelStream().collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));
		TreeItem root = tree_folder.getItems()[0];
		root.setText(5, String.valueOf(allcnt));
		for (TreeItem s : root.getItems()) {
			// Every folder shown in the tree must still exist in the fresh query result; a folder
			// that disappeared makes get return null and this line throws, since there is no guard
			// here.
			long count = mapList.get(s.getText(2)).stream().count();
			s.setText(5, String.valueOf(count));
		}
	}
	
	// 기간 선택값에 따라 시작일/종료일 설정
	public String[] setDefaultDate(String data) {
		// The computed one-month range is returned even for choices that set other dates; an
		// unmatched choice leaves the text fields unchanged.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int nstartY = Integer.valueOf(days[0].substring(0, 4));
		int nstartM = Integer.valueOf(days[0].substring(4, 6));
		int nstartD = Integer.valueOf(days[0].substring(6, 8));
		int nendY = Integer.valueOf(days[1].substring(0, 4));
		int nendM = Integer.valueOf(days[1].substring(4, 6));
		int nendD = Integer.valueOf(days[1].substring(6, 8));
		switch (data) {
		case "오늘":
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			txt_startDate.setText(mTime);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		case "어제":
			// Calendar arithmetic rolls across month and year ends, so on March 1 this gives the
			// last day of February.
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -1);
			Date d = calendar.getTime();
			String aa = new SimpleDateFormat("yyyy-MM-dd").format(d);
			txt_startDate.setText(aa);
			txt_endDate.setText(aa);
			break;
		case "week1":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -7);
			d = calendar.getTime();
			aa = new SimpleDateFormat("yyyy-MM-dd").format(d);
			txt_startDate.setText(aa);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		case "month1":
			calendar = Calendar.getInstance();
			// Subtracting a month clamps to the last valid day, so from March 31 the start becomes
			// Feb 28 or 29.
			calendar.add(Calendar.MONTH, -1);
			d = calendar.getTime();
			aa = new SimpleDateFormat("yyyy-MM-dd").format(d);
			txt_startDate.setText(aa);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		case "month3":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -3);
			d = calendar.getTime();
			aa = new SimpleDateFormat("yyyy-MM-dd").format(d);
			txt_startDate.setText(aa);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		case "currentmonth":
			SimpleDateFormat SimpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.KOREA);
			Date current = new Date();
			String Time = SimpleDateFormat.format(current);
			// The first of the current month is built by appending "-01" to the formatted year and
			// month, e.g. 2024-05 becomes 2024-05-01.
			txt_startDate.setText(Time + "-01");
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;
		}
		return days;
	}
	/**
	 * Held as instance state, so the count lives as long as this composite and is not reset by the
	 * methods shown.
	 */
	int sendFailCnt = 0;
	int propertynum;
	List<List<String>>cate= new ArrayList<>();
	private TabFolder tabFolder;
	private Composite composite_4;
	private Combo cb_paing;
	
	// 헤더명에 해당하는 컬럼으로 정렬 (클릭마다 오름/내림 전환)
	private void headerClickSort(String headerName,TreeViewer x) {
		switch (headerName) {
		case "상품코드": 
			
			// The single shared flag alternates direction across all columns, so clicking a
			// different header continues from the previous column's direction instead of starting
			// ascending.
			if(flag){
				// The viewer input is cast to List<ProductDTO>, so this sort only works for
				// viewers whose input was set as that list type.
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getCompayny_goods_cd)).collect(Collectors.toList());
				// A new sorted list replaces the viewer input; the previous list object is left
				// unchanged.
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing (ProductDTO::getCompayny_goods_cd).reversed()).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}
			break;
		case "상품명": 			
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getGoods_nm)).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getGoods_nm).reversed()).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}break;
		case "쇼핑몰코드": 			
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getShopprodno)).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getShopprodno).reversed()).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}break;
		case "No": 			
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				// Subtracting parsed values can overflow int for operands far apart, so the sign
				// of the result is only reliable for row numbers well inside the int range; a
				// non-numeric row number throws NumberFormatException and aborts the sort.
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                 return Integer.parseInt(h1.getRowno()) - Integer.parseInt(h2.getRowno());
		            }
		         }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                return Integer.parseInt(h2.getRowno()) - Integer.parseInt(h1.getRowno());
		            }
				 }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}break;
		case "부가정보명": 
			
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getSeq)).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getSeq).reversed()).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}
			break;
		case "원가":
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				// Cost is compared as an integer parsed from text, so "100" sorts after "20"; a
				// blank or non-numeric cost throws and the sort is not applied.
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                 return Integer.parseInt(h1.getGoods_cost()) - Integer.parseInt(h2.getGoods_cost());
		            }
		         }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                return Integer.parseInt(h2.getGoods_cost()) - Integer.parseInt(h1.getGoods_cost());
		            }
				 }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}
			break;
		case "단가":
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                 return Integer.parseInt(h1.getGoods_price()) - Integer.parseInt(h2.getGoods_price());
		            }
		         }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                return Integer.parseInt(h2.getGoods_price()) - Integer.parseInt(h1.getGoods_price());
		            }
				 }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}
			break;
		case "배송비": 			
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                 return Integer.parseInt(h1.getDelv_cost()) - Integer.parseInt(h2.getDelv_cost());
		            }
		         }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                return Integer.parseInt(h2.getDelv_cost()) - Integer.parseInt(h1.getDelv_cost());
		            }
				 }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}
			break;
		case "판매량": 
			
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                 // An empty description counts as zero sales so blank rows sort with the
		                 // lowest values; any other non-numeric text still throws
		                 // NumberFormatException.
		                 return Integer.parseInt((h1.getDescrition().equals(""))?"0":h1.getDescrition()) - Integer.parseInt((h2.getDescrition().equals(""))?"0":h2.getDescrition());
		            }
		         }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(new Comparator<ProductDTO>() {
		            @Override
		            public int compare(ProductDTO h1, ProductDTO h2) {
		                return Integer.parseInt((h2.getDescrition().equals(""))?"0":h2.getDescrition()) - Integer.parseInt((h1.getDescrition().equals(""))?"0":h1.getDescrition());
		            }
				 }).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}
			break;
		case "카테고리 / 옵션값": 
			
			if(flag){
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getGmcategnm)).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=false;
			}else{
				List<ProductDTO> toplist=(List<ProductDTO>) x.getInput();
				toplist = toplist.stream().	sorted(Comparator.comparing(ProductDTO::getGmcategnm).reversed()).collect(Collectors.toList());
				x.setInput(toplist); x.refresh();
				flag=true;
			}
			break;
		}
	}
	
	
	
	/**
	 * Only the exact strings "1" through "6" are accepted; a null argument throws.
	 */
	private boolean isPriceType(String priceType) {
		if(priceType.equals("1")||priceType.equals("2")||priceType.equals("3")||priceType.equals("4")||priceType.equals("5")||priceType.equals("6")) return true;
		else return false;
	}
	/**
	 * A narrower set than isPriceType, limited to "1", "2" and "3".
	 */
	private boolean isYPriceType(String priceType) {
		if(priceType.equals("1")||priceType.equals("2")||priceType.equals("3")) return true;
		else return false;
	}
	
	private void YellimFreeInfomationDialog() {
		YellimFreeInfomationDialog d = new YellimFreeInfomationDialog(getShell()); d.open();
	}
	public void setPageInfo(int currentPageIndex, int itemsPerPage) {//페이지 정보
		// These are static fields, so the page setting is shared by every user of
		// TreeProductProvider2, not held per dialog.
		TreeProductProvider2.currentPageIndex=currentPageIndex; TreeProductProvider2.itemsPerPage=itemsPerPage;
	}
	
	
	
}
