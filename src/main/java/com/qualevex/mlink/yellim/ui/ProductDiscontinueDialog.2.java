package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.util.ProductDiscontinueUtil;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ProductDiscontinueDialog extends Composite {
	public static String TITLE_MST = "품단종상품관리";
	
	/**
	 * Level code of the current selection. "A" is the whole-list level used in the shop tree.
	 */
	private String _commandID = "A";
	private ProductDiscontinueUtil _util;
	private Tree tree_shop;
	private Tree tree_folder;
	private TreeViewer treeViewer_product;
	
	/*
	 * 컨텍스트메뉴
	 * */
	private void fillContextMenu(IMenuManager contextMenu, Viewer viewer) throws Exception {
		// The "additions" marker is added first, so other contributions can attach before the
		// entries below.
		contextMenu.add(new GroupMarker("additions"));
		
		// "View" only makes sense for a single mall or account, so the whole-list level "A" gets
		// no view entry.
		if(_commandID.equals("S") || _commandID.equals("U")) {
			// 쇼핑몰 또는 계정 선택시만 추가
			contextMenu.add(new Action("보기") {
		          public void run() {
		        	  // 컨텍스트메뉴 보기
		        	  contextMenuShow_clickEvent();
		        	  
		          }
		      });
		}
		// The submenu passes the status codes 9000, 3000, 4000 and 2000, which
		// contextMenu_clickEvent maps to stored status values.
		MenuManager subMenu = new MenuManager("상태변경", null);
		
		subMenu.add(new Action("전송대기") {
          public void run() {
        	  // 상태를 전송대기로 변경
        	  contextMenu_clickEvent(9000);
          }
	      });
		
		subMenu.add(new Action("판매종료") {
	          public void run() {
	        	  // 상태를 판매종료로 변경
	        	  contextMenu_clickEvent(3000);
	          }
		      });
		
		subMenu.add(new Action("품절") {
	          public void run() {
	        	  // 상태를 품절로 변경
	        	  contextMenu_clickEvent(4000);
	          }
		      });
		
		subMenu.add(new Action("삭제") {
	          public void run() {
	        	  // 상태를 삭제로 변경
	        	  contextMenu_clickEvent(2000);
	          }
		      });
		
		contextMenu.add(subMenu);
    }
	
	/**
	 * 컨텍스트 메뉴 보기 클릭이벤트
	 * */
	private void contextMenuShow_clickEvent() {
		
		TreeItem[] treeItem = null;
		
		treeItem = treeViewer_product.getTree().getSelection();
		// An empty selection returns without a message, and two or more rows are refused, so
		// exactly one product is used below.
		if(treeItem.length == 0) return;
		
		if(treeItem.length > 1) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "상품 한개씩 선택하여 진행하여 주십시오."); 
			return;
		}
		
		ProductDTO dto = Arrays.stream(treeItem)
								.map(p -> (ProductDTO)p.getData())
								.findFirst()
								.orElse(null);
		
		// This assumes the selected row carries a ProductDTO whose Shopprodno is not null. Only
		// the empty string is turned away here.
		if(dto.getShopprodno().isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "쇼핑몰 상품코드(Shopprodno)를 찾을수 없습니다."); 
			return;
		}
			
		String shopprodno = dto.getShopprodno();
		String vendorItemId = "";
		String url = "";
		
		try {
			// 쇼핑몰에따라 별도로 처리
			switch(dto.getShopcd()){
			
				case "shop0075" : 
					// 쿠팡
					List<String> codes = _util.getCoupangProductCodes(dto);
					// Coupang needs two codes, the product number at index 0 and the vendor item
					// id at index 1. Both replace the values read from the DTO.
					shopprodno = codes.get(0);
					vendorItemId = codes.get(1);
					
					url = MallCode.getProductPreviewURL1(dto.getShopcd(), shopprodno, vendorItemId);
					break;
					
				case "shop0273":
					// 카카오
					String domain = _util.getKakaoDomain(dto);
					url = ShopCommon.ProductUrl1(dto.getShopcd(), shopprodno, domain);
					break;
					
				case "shop0055":
					// 네이버
					url = _util.getNaverURL(dto);
					break;
					
				// These two malls build the preview URL from the seller's shop user id as well as
				// the product code.
				case "shop0110":
				case "shop0211":
					// 판매자 ID가 필요한 쇼핑몰
					url = MallCode.getProductPreviewURL2(dto.getShopcd(), shopprodno, dto.getSHOP_USERID());
					break;
					
				default:
					url = MallCode.getProductPreviewURL(dto.getShopcd(), shopprodno);
					break;
			}
			
			// An empty URL from any branch shows a notice instead of opening the browser.
			if(!url.isEmpty()) {
				// 상품상세보기
				YDMAHttpUtil.browser(url);
			}else {
				MessageDialog.openInformation(getShell(), "쇼핑몰 보기", "쇼핑몰 URL이 없습니다."); 
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * 컨텍스트 메뉴 상태변경 클릭이벤트
	 * */
	private void contextMenu_clickEvent(int processCode) {
		try {
			// "9999" stays only when the code is not one of 2000, 3000, 4000 or 9000. Delete
			// (2000) and sale-ended (3000) both map to status "3", so they differ only in the code
			// passed to ProductStatus.getText for the message.
			String processStatus = "9999";
			
			// 2000:삭제, 3000:판매종료, 4000:품절, 9000:전송대기
			if(processCode == 9000) processStatus = "0";
			else if(processCode == 4000) processStatus = "1";
			else if(processCode == 3000 || processCode == 2000) processStatus = "3";
			
			TreeItem[] treeItem = null;
			TreeItem[] tree = null;
			
			treeItem = treeViewer_product.getTree().getSelection();
			tree = tree_shop.getSelection();
			
			// Column 2 of a shop-tree row holds the level code ("A" for the all row, "S" for a
			// mall, "U" for an account), set when the tree is bound. Nothing is checked before the
			// index, so a status change with no shop row selected fails on tree[0].
			String commandID = tree[0].getText(2);
			
			try(IShopProgress progress = new LoadingBar(getShell())){
				
				// 선택된 상품코드 추출
				List<ProductDTO> products = Arrays.stream(treeItem)
				.map(p -> (ProductDTO)p.getData())
				.collect(Collectors.toList());
				
				List<String> productCodes = products.stream()
												.map(p -> p.getCompayny_goods_cd())
												.collect(Collectors.toList());
				
				int cnt = 0;
				// A level code other than "A", "S" or "U" updates nothing, and the message then
				// reports 0.
				switch(commandID) {
					case "A":		// 전체: 상품정보만 변경
						cnt = ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);
						break;
					
					case "S" : 		// 쇼핑몰코드: 상품정보, 입점정보 둘다 변경
					case "U" :		// 계정단위 : 상품정보, 입점정보 둘다 변경
						cnt = ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);
						// For "S" and "U" this overwrites the count from the product-info update,
						// so the message reports the rows changed in the in-shop status.
						cnt = ProductDAO.get().updateProductInStatus(products, processStatus);
						break;
				}
				
				MessageDialog.openInformation(getShell(), TITLE_MST, 
						"총 "+cnt+"개 상품을 " + ProductStatus.getText(processCode) + " 상태로 변경 했습니다.");
				
				// 다시 조회
				search_selectionEvent();
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}catch(Throwable thrown) {
			// 검사 예외 선언 없이 그대로 다시 던짐
			throw rethrow$(thrown);
		}
	}
	
	/**
	 * DataBinding 쇼핑몰 트리 데이터
	 * */
	private void initDataBinding_tree_shop() {
		try {
			TreeItem item = new TreeItem(tree_shop, SWT.NONE);
			ProductDiscontinueOptionDTO searchOption = extractSearchOptionFromDialog();
			
			// 쇼핑몰에서 사용하고 계정목록
			try(IShopProgress progress = new LoadingBar(getShell())){

				List<ShoppingmallDTO> shopDetails = ShoppingmallDAO.get().selectTradingShoppingMallAllData();
				List<ProductDTO> prouducts = _util.getShoppingMallTreeItems(searchOption);
				
				// The all-row total adds every count the util returns, including rows for malls
				// that are skipped below because they have no account.
				long allcnt = prouducts.stream()
										.mapToLong(ProductDTO::getCOUNTS)
										.sum();
				
				// 전체
				item.setText(new String[] {"전체", String.valueOf(allcnt), "A", "", ""});
				
				// 판매중쇼핑몰아이템
				for (String shopCode : MallCode.getTradeShopList()) {
					
					// Accounts are sorted by shopping id, so child rows have a stable order. The
					// first account supplies the mall name and code for the mall row.
					List<ShoppingmallDTO> shopInfos = shopDetails.stream()						
												.filter(p -> p.getSHOPCD().equals(shopCode))
												.sorted(Comparator.comparing(ShoppingmallDTO::getSHOPPINGID))
												.collect(Collectors.toList());
					
					// A trading mall with no registered account gets no node at all.
					if (shopInfos == null || shopInfos.size() == 0) continue;
					
					TreeItem subItem = new TreeItem(item, SWT.NONE);
					
					int count = prouducts.stream()
							.filter(p -> p.getShopcd().equals(shopCode))
							.mapToInt(ProductDTO::getCOUNTS)
							.sum();
									
					subItem.setText(new String[] {shopInfos.get(0).getSHOPNM(), String.valueOf(count), "S", shopInfos.get(0).getSHOPCD(), ""});
					subItem.setData(shopInfos);

					// 계정정보
					for (ShoppingmallDTO info : shopInfos) {
						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						
						// 계정단위 Count
						int num = prouducts.stream()
								.filter(p -> p.getShopcd().equals(shopCode) && p.getShopseq().equals(String.valueOf(info.getSHOPSEQ())))
								.map(p -> p.getCOUNTS())
								.findFirst()
								.orElse(0);
						
						// 쇼핑몰 TreeItem에 표시할 이름 (별명1이 있으면 "별명1-쇼핑몰ID")
						String shoppingid = "";
						// A blank or whitespace-only nickname falls back to the bare shopping id.
						// For example, nickname "main" with id "abc" shows "main-abc".
						if(info.getNICKNM1() == null || info.getNICKNM1().trim().length() == 0) {
							shoppingid = info.getSHOPPINGID();
						}else {
							shoppingid = info.getNICKNM1().concat("-").concat(info.getSHOPPINGID());
						}
						
						subsubItem.setText(new String[] {shoppingid, String.valueOf(num), "U", info.getSHOPCD(), String.valueOf(info.getSHOPSEQ())});
						subsubItem.setData(info);
					}
				}

				// 트리확장시키기
				for(TreeItem shopItem : tree_shop.getItems()) {
					for(TreeItem childItem : shopItem.getItems()) {
						for(TreeItem grandChild : childItem.getItems()) {
							shopItem.setExpanded(true);
							childItem.setExpanded(false);
							grandChild.setExpanded(false);
						}
					}
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}catch(Throwable thrown) {
			// 검사 예외 선언 없이 그대로 다시 던짐
			throw rethrow$(thrown);
		}
	}
	
	/**
	 * DataBinding 폴더 트리 데이터
	 * */
	private void initDataBinding_tree_folder() {
		try {
			/*
			 * 폴더정보조회
			 * */
			try(IShopProgress progress = new LoadingBar(getShell())){
				
				List<ProductFolderDTO> folders = _util.getProductFolders();
				
				// This is the number of folder-product rows, not the number of distinct folders.
				long totalCount = folders.stream().count();
				
				TreeItem item_folder = new TreeItem(tree_folder, SWT.NONE);
				// Column 1 marks the node kind: "T" for the total, "F" for a folder, "P" for a
				// product. Column 2 holds the folder name or product code the row stands for.
				item_folder.setText(new String[] {"전체", "T", "", "", "", String.valueOf(totalCount)});
				
				// Groups are read from a HashMap-like result, so folder order under the root is
				// not sorted.
				Map<String, List<ProductFolderDTO>>  folderMap = folders.parallelStream().collect(
						Collectors.groupingBy(ProductFolderDTO::getFOLDER));
				
				for (String folder : folderMap.keySet()) {
					long count = folderMap.get(folder).stream().count();
					
					TreeItem subItem_folder = new TreeItem(item_folder, SWT.NONE);
					subItem_folder.setText(new String[] {folder, "F", folder, "", "", String.valueOf(count)});

					List<ProductFolderDTO> productFolders = folderMap.get(folder);
					for (ProductFolderDTO productFolder : productFolders) {
						TreeItem subsubItem_folder = new TreeItem(subItem_folder, SWT.NONE);
						subsubItem_folder.setText(new String[] {
								productFolder.getCOMPAYNY_GOODS_CD(), "P", productFolder.getCOMPAYNY_GOODS_CD(), "", "", ""});
					}
				}

				// 트리확장시키기
				for(TreeItem folderItem : tree_folder.getItems()) {
					folderItem.setExpanded(true);
				}
				
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}catch(Throwable thrown) {
			// 검사 예외 선언 없이 그대로 다시 던짐
			throw rethrow$(thrown);
		}
	}
}
