package com.qualevex.mlink.yellim.ui;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductOperatingOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultSearchDTO;
import com.qualevex.mlink.yellim.provider.TreeProductProvider;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.util.ProductOperatingUtil;

import java.awt.Desktop;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ProductOperatingDialog extends Composite {
	public static String TITLE_MST = "운영상품관리";

	private ProductOperatingUtil _util;
	
	private String _commandID = "A";
	
	private Text txt_search;
	private CustomCombo ccb_dome;
	private CustomCombo ccb_pageIndex;
	private Label lb_pageLastIndex;
	private Tree tree_folder;
	private Tree tree_category;
	private TreeViewer treeViewer_product;
	protected boolean flag = true;

	private TabItem tabItem_allProd;
	Button test;

	protected void openProductQuickService(ProductDTO productIn) {
	}


	private Tree tree_shop;

	/**
	 * A new shop selection always restarts paging: the search page goes back to 0 and the provider
	 * index to 1 before any query runs.
	 */
	private void tree_shop_selectionEvent(TreeItem treeItem) {
		ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
		searchOption.setSearchPage(0);
		TreeProductProvider.currentPageIndex = 1;
		setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);
		try (IShopProgress progress = new LoadingBar(getShell())) {
			// 열 2: commandID, 열 3: shopCd, 열 4: shopSeq
			String commandID = treeItem.getText(2);
			String shopCd = treeItem.getText(3);
			String shopSeq = treeItem.getText(4);
			initDataBindingCount_tree_category(commandID, shopCd, shopSeq);

			List<ProductDTO> dtoList = _util.getGridItems(searchOption, commandID, shopCd, shopSeq, false);
			// Clearing the input first makes the viewer rebuild from the new list, even if the
			// same list object comes back.
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(dtoList);

			// The test button is shown only for shop "shop9984" with command "U".
			if (shopCd.equals("shop9984") && commandID.equals("U")) {
				test.setVisible(true);
			} else {
				test.setVisible(false);
			}

			// The page combo is emptied before refilling, so pages from the previous shop are not
			// left behind.
			ccb_pageIndex.clear();
			ResultSearchDTO totalpage = _util.getProductTotalPage(searchOption, commandID, shopCd, shopSeq);
			for (int i = 0; i < totalpage.getTOTAL_PAGE(); i++) {
				ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
			}
			ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage()));
			lb_pageLastIndex.setText(" / " + String.valueOf(totalpage.getTOTAL_PAGE()));
			tabItem_allProd.setText("전체상품(" + totalpage.getTOTAL_CNT() + ")");
			// The command ID is stored only after the whole load succeeds, so a failed load keeps
			// the previous one.
			_commandID = commandID;
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
		}
	}

	/**
	 * This uses the shop tree's current selection, not the clicked item. If nothing is selected in
	 * the shop tree, selectedItems[0] throws, and the error is only printed.
	 */
	private void tree_selectionEvent(TreeItem treeItem) {
		ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
		try (IShopProgress progress = new LoadingBar(getShell())) {
			// 선택된 쇼핑몰 트리 항목 기준으로 조회
			TreeItem[] selectedItems = tree_shop.getSelection();
			String commandID = selectedItems[0].getText(2);
			String shopCd = selectedItems[0].getText(3);
			String shopSeq = selectedItems[0].getText(4);
			// Only the shop tree counts are refreshed here. Unlike a shop selection, the page is
			// not reset and the combo is refilled from the current search option.
			initDataBindingCount_tree_shop(searchOption);

			List<ProductDTO> dtoList = _util.getGridItems(searchOption, commandID, shopCd, shopSeq, false);
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(dtoList);

			ccb_pageIndex.clear();
			ResultSearchDTO totalpage = _util.getProductTotalPage(searchOption, commandID, shopCd, shopSeq);
			for (int i = 0; i < totalpage.getTOTAL_PAGE(); i++) {
				ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
			}
			ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage()));
			lb_pageLastIndex.setText(" / " + String.valueOf(totalpage.getTOTAL_PAGE()));
			tabItem_allProd.setText("전체상품(" + totalpage.getTOTAL_CNT() + ")");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void btn_excelSave_selectionEvent() {
        try {
            TreeItem[] selectedItems = treeViewer_product.getTree().getSelection();
            if (selectedItems.length == 0) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 데이터가 존재하지 않습니다.");
                return;
            }

            // 선택된 항목에서 ProductDTO 객체를 추출하여 리스트로 변환
            List<ProductDTO> newlist = Arrays.stream(selectedItems)
                    .map(p -> (ProductDTO) p.getData())
                    .collect(Collectors.toList());

            // This check only runs after a non-empty selection, because map and collect keep one
            // entry per item.
            if (newlist.size() == 0) {
                MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 내역이 없습니다. 선택후에 진행하여 주시기 바랍니다.");
                return;
            }

            // 저장할 파일 경로를 선택
            FileDialog fd = MyDataManagerFactory.createExcelFileSaveDialog();
            String path = fd.open();
            if (path == null) {
                return;
            }

            // 엑셀로 데이터를 저장
            ProductOperatingUtil.exportDataToExcel(path, newlist);

            // 사용자에게 파일 열기 여부 물어보기
            boolean retVal = MessageDialog.openQuestion(getShell(), TITLE_MST, "선택하신 데이터를 엑셀로 저장하였습니다.. 파일을 여시겠습니까?");

            if (retVal) {
                // 기본 프로그램으로 엑셀 파일 열기
                Desktop.getDesktop().edit(new File(path));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
        }
    }

	/**
	 * Unknown type values fall through the switch and do nothing.
	 */
	private void btn_excelSave_selectionEvent(String type) {
	    switch (type) {
	        case "SELECTION":
	            saveSelectedItemsToExcel();
	            break;
	        case "CURRENT_PAGE":
	            saveCurrentPageItemsToExcel();
	            break;
	        case "ALL":
	            saveAllItemsToExcel();
	            break;
	    }
	}
	
	private void saveSelectedItemsToExcel() {
	    try {
	        // 1. Tree에서 선택된 데이터 가져오기
	        TreeItem[] selectedItems = treeViewer_product.getTree().getSelection();

	        if (selectedItems.length == 0) {
	            MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 데이터가 존재하지 않습니다.");
	            return;
	        }

	        // 2. ProductDTO 리스트로 변환
	        List<ProductDTO> newlist = Arrays.stream(selectedItems)
	                .map(p -> (ProductDTO) p.getData()) // ProductDTO로 캐스팅
	                .collect(Collectors.toList());

	        // 3. 리스트가 비어있는지 체크
	        if (newlist.size() == 0) {
	            MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 내역이 없습니다. 선택 후에 진행하여 주시기 바랍니다.");
	            return;
	        }

	        // 4. 엑셀로 저장
	        saveToExcel(newlist);

	    } catch (Exception ex) {
	        ex.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
	    }
	}

	/**
	 * Only top-level tree items are exported, which is the rows currently loaded in the viewer,
	 * not every page.
	 */
	private void saveCurrentPageItemsToExcel() {
	    try {
	        // 1. tree에 있는 현재 페이지 데이터를 모두 가져오기
	        TreeItem[] items = treeViewer_product.getTree().getItems();

	        // 2. 아이템이 없으면 안내 메시지
	        if (items == null || items.length == 0) {
	            MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 상품이 없습니다.");
	            return;
	        }

	        // 3. ProductDTO 리스트로 변환
	        List<ProductDTO> currentPageItems = Arrays.stream(items)
	                .map(p -> (ProductDTO) p.getData()) // ProductDTO로 캐스팅
	                .collect(Collectors.toList());

	        // 4. 엑셀로 저장
	        saveToExcel(currentPageItems);

	    } catch (Exception ex) {
	        ex.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
	    }
	}

	private void saveAllItemsToExcel() {
	    try {
	        ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
	        // Each fetch asks for a block of 10000 rows, and the loop below relies on this. A page
	        // shorter than 10000 is taken as the last page.
	        searchOption.setSearchBlock(10000);

	        // 1. TreeItem 선택 가져오기
	        TreeItem[] selectedItems = tree_shop.getSelection();
	        if (selectedItems.length == 0) {
	            MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 트리 항목을 선택해주세요.");
	            return;
	        }

	        // 2. 선택된 항목에서 필요한 정보 추출
	        String commandID = selectedItems[0].getText(2); // 열 2: commandID
	        String shopCd = selectedItems[0].getText(3);    // 열 3: shopCd
	        String shopSEQ = selectedItems[0].getText(4);   // 열 4: shopSEQ

	        // 3. 모든 데이터를 반복적으로 처리
	        List<ProductDTO> allItems = new ArrayList<>();
	        int currentPage = 0;
	        int totalFetched = 0;
	        final int MAX_ITEMS = 50000; // 최대 항목 수

	        // Pages are fetched from 0 upward until one of three things happens: an empty page
	        // comes back, a short page comes back, or 50000 rows have been gathered. For example,
	        // with 23000 rows the pages hold 10000, 10000 and 3000, and the loop stops after the
	        // third.
	        while (totalFetched < MAX_ITEMS) {
	            // 각 블록 크기만큼 데이터 검색
	            searchOption.setSearchPage(currentPage);
	            List<ProductDTO> currentPageItems = _util.getGridItems(searchOption, commandID, shopCd, shopSEQ, false);

	            if (currentPageItems == null || currentPageItems.isEmpty()) {
	                break; // 더 이상 데이터가 없으면 종료
	            }

	            // 현재 페이지 데이터를 추가
	            allItems.addAll(currentPageItems);
	            totalFetched += currentPageItems.size();

	            // 최대 항목 수에 도달하면 종료
	            if (totalFetched >= MAX_ITEMS) {
	                // The last page can push the total past the cap, so the list is cut back to
	                // exactly MAX_ITEMS. subList returns a view of allItems, not a copy.
	                allItems = allItems.subList(0, MAX_ITEMS); // 최대 개수로 자르기
	                break;
	            }

	            // 다음 페이지로 이동
	            if (currentPageItems.size() < 10000) {
	                break; // 현재 블록 크기보다 데이터가 적으면 마지막 페이지
	            }
	            currentPage++;
	        }

	        // 4. 결과가 있는지 확인
	        if (allItems.isEmpty()) {
	        	MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 상품이 없습니다.");
	            return;
	        }

	        // 5. 엑셀로 저장
	        saveToExcel(allItems);

	    } catch (Exception ex) {
	        ex.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
	    }
	}

	/**
	 * Cancelling the file dialog returns null and ends the method without saving. Errors from the
	 * export or from opening the file are shown in an error dialog.
	 */
	public void saveToExcel(List<ProductDTO> newlist) {
	    try {
	        // 저장할 파일 경로를 선택
	        FileDialog fd = MyDataManagerFactory.createExcelFileSaveDialog();
	        String path = fd.open();
	        if (path == null) {
	            return;
	        }

	        // 엑셀로 데이터를 저장
	        ProductOperatingUtil.exportDataToExcel(path, newlist);

	        // 사용자에게 파일 열기 여부 물어보기
	        boolean retVal = MessageDialog.openQuestion(getShell(), TITLE_MST, "선택하신 데이터를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
	        if (retVal) {
	            // 기본 프로그램으로 엑셀 파일 열기
	            Desktop.getDesktop().edit(new File(path));
	        }

	    } catch (Exception ex) {
	        ex.printStackTrace();
	        MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
	    }
	}
	
	/**
	 * The product list is built from the dialog's current options, but the page count uses
	 * searchCriteria. The two can disagree.
	 */
	protected void searchTopUserID(ProductOperatingOptionDTO searchCriteria, String commandID, String shopCd, String shopSeq, boolean loadAll) {
        try (IShopProgress progress = new LoadingBar(getShell())) {
            // 검색 옵션을 UI에서 추출
        	ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();

            // 데이터 가져오기
            List<ProductDTO> dtoList =
            		ProductDAO.get().getOperatingProductsIn(
            				searchOption,commandID,shopCd,shopSeq,false);
            
            // 트리 뷰어 초기화 및 데이터 설정
            treeViewer_product.setInput(null);
            treeViewer_product.setInput(dtoList);

            // 페이징 정보 업데이트
            ResultSearchDTO totalpage = _util.getProductTotalPage(searchCriteria, commandID, shopCd, shopSeq);
            // The combo is not cleared here, so page entries are added on top of any existing
            // ones.
            for (int i = 0; i < totalpage.getTOTAL_PAGE(); i++) {
                ccb_pageIndex.add(String.valueOf(i + 1), String.valueOf(i + 1), i);
            }

            // 선택된 페이지 값 설정
            ccb_pageIndex.selectValue(String.valueOf(searchCriteria.getSearchPage()));

            // "/ N" 형식으로 전체 페이지 수 설정
            lb_pageLastIndex.setText(" / " + String.valueOf(totalpage.getTOTAL_PAGE()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
	
	public void setCountTopTab(String searchGubun, String searchTxt, String fromDate, String toDate, String shopCd, String shopSEQ) {

		// For product-code searches, CRLF-separated input is joined into one comma-separated line
		// and written back to the search box.
		if (searchGubun.equals("COMPAYNY_GOODS_CD")) { 
            searchTxt = String.join(",", searchTxt.split("\\r\\n")); 
            txt_search.setText(searchTxt); 
        }  
		int ret = TabManagerList.get().getStatus(tabFolder);

		try {
			PreferencesMallDTO systemConf = ShopCommonDao.get().getSystemConf();	// 시스템 설정에서 ENDDATE 가져옴
			enddate = systemConf.getENDDATE();

			String vdome = "";
			// A dome value is sent only for login type 2. Every other login type passes "".
			if (YDMASessonUtil.getLoginType() == 2) {
				vdome = ccb_dome.getSelectionValue(); 
			}
			String folder = "";
			String category = "";
			try {
				TreeItem[] ti = tree_folder.getSelection();
				// If nothing is selected, ti[0] throws, and the empty catch leaves folder as "".
				// The category lookup below behaves the same way.
				folder = ti[0].getText(2);
			} catch (Exception e) {
			} 
			try {
				TreeItem[] ti = tree_category.getSelection();
				category = ti[0].getText(2);
				// Trailing zeros are stripped and the code is then padded back to an even length.
				// For example, "010200" becomes "0102", and "1000" becomes "1" and then "10".
				category = category.replaceAll("0+$", "");
				if((category.length() % 2) != 0) {
					category = category.concat("0");
				}
			} catch (Exception e) {
			} 
			
			// shopSEQ is parsed to an int here but passed as a String to the end-tab query below.
			// A non-numeric value throws and skips all the count updates.
			Map<String, String> Maptest = ShopProductDao.get().getShopProductInTabShopUserCount(
					vdome, folder, category, searchGubun, searchTxt, fromDate, toDate, shopCd ,Integer.parseInt(shopSEQ), false);
			
			tabCountsTop = null;
			tabCountsTop = Maptest;
			
			Map<String, String> MapEndtest = ShopProductDao.get().getShopProductInEndTabShopUserCount(vdome, folder,
					searchGubun, searchTxt, fromDate, toDate, shopCd, shopSEQ, enddate);
			
			// The count under key 5000 comes from the separate end-tab query and replaces whatever
			// the first query returned for that key.
			Maptest.put(String.valueOf(5000), MapEndtest.get(String.valueOf(5000)));
			// The status counts are cleared before being refilled, so no status missing from this
			// result keeps an old count.
			ProductStatus.get().clearMapCount();
			for (String counttest : Maptest.keySet()) { 
				ProductStatus.get().setCount(YDMAStringUtil.convertToInt(counttest),
						 YDMAStringUtil.convertToInt(String.valueOf(Maptest.get(counttest))));
			}
								
			TabManagerList.get().setTabCount();
	
			allcount = ProductStatus.get().getCount(ret);
			// The page size is read from the combo text. Non-numeric text throws, and the
			// exception is only printed.
			int blocksize = Integer.parseInt(cb_choicepage.getText());
			int temp = allcount / blocksize;
			int mod = allcount %blocksize;
			// Ceiling division: 95 items at 20 per page gives 4 + 1 = 5 pages. Zero items still
			// gives one page.
			totalpage = temp + (mod > 0 ? 1 : 0);
			if(totalpage == 0) totalpage = 1 ;
		} catch (Exception ex) {
			YDMAStringUtil.Print(ex.getMessage());
		}
	}
	protected void createContextMenu(Viewer viewer) {
		MenuManager contextMenu = new MenuManager("#Main");
		// The menu is emptied before every showing, and fillContextMenu rebuilds it each time.
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager mgr) {
				try {
					fillContextMenu(mgr,null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}
	
	/**
	 * This is captured when the field initializers run during construction.
	 */
	final Shell shell = getShell();
	final ProductOperatingDialog parent = this;

	private TabFolder tabFolder;
	private Map<String, String> tabCountsTop = null;
	private int allcount = 0;
	private int totalpage;
	private int enddate;
	private Combo cb_choicepage;

	private String vendorItemId;
	
	/**
	 * Returns the text of the first selected tab, or "" when no tab is selected.
	 */
	private String getSelectedItemText() {
		String strValue = "";
        TabItem[] selection = tabFolder.getSelection();
        if (selection.length > 0) {
            strValue = selection[0].getText();
        }
        return strValue;
	}

	/**
	 * 선택내용 강제삭제
	 * 
	 * @param selecteds
	 * @throws Exception
	 */
	private void directDeleteProductIn(List<ProductDTO> selecteds) throws Exception {
		try {
			try (IShopProgress progress = new LoadingBar(shell)) {
				// The confirmation is asked while the loading bar is open. Declining returns
				// before any delete.
				boolean flag = MessageDialog.openQuestion(getShell(), "강제삭제", "엠링크에서만 삭제되고, 실제 마켓에서 삭제되지 않습니다.\n선택한 상품을 강제삭제 하시겠습니까?");
				if (!flag)
					return;
				int result = ShopProductDao.get().setProductInDelete(selecteds);
				// The message reports the number of selected items, not the row count the DAO
				// returned. It is shown only when that count is positive.
				if (result > 0) {
					MessageDialog.openInformation(getShell(), "강제삭제", String.format("총  [%s]건의 상품내역이 강제삭제되었습니다.",
							selecteds.size()));
				}
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}
}
