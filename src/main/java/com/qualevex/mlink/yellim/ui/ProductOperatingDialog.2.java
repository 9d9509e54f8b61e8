package com.qualevex.mlink.yellim.ui;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.CategoryDAO;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.CategoryDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.dto.ProductOperatingOptionDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.util.ProductOperatingUtil;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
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

public class ProductOperatingDialog extends Composite {
	public static String TITLE_MST = "운영상품관리"; 
	private Tree tree_folder;
	private Tree tree_category;
	private  ProductOperatingUtil _util;
	private TreeViewer treeViewer_product;
	private Tree tree_shop;
	private String _commandID = "A";
	
	/**
	 * "보기" is added only when the current level is "S" or "U". The field starts as "A", so that
	 * entry is hidden until it changes.
	 */
	private void fillContextMenu(IMenuManager contextMenu, final Viewer viewer) throws Exception {
		contextMenu.add(new GroupMarker("additions"));

		if (this._commandID.equals("S") || this._commandID.equals("U")) {
			contextMenu.add(new Action("보기") {
				public void run() {
					contextMenuShow_clickEvent();
				}
			});
		}

		MenuManager subMenu = new MenuManager( "상태변경", null);

		subMenu.add(new Action("전송대기") {
			public void run() {
				contextMenu_clickEvent(9000);
			}
		});
		subMenu.add(new Action("판매종료") {
			public void run() {
				contextMenu_clickEvent(3000);
			}
		});

		subMenu.add(new Action("품절") {
			public void run() {
				contextMenu_clickEvent(4000);
			}
		});
		
		subMenu.add(new Action("삭제") {
			public void run() {
				contextMenu_clickEvent(2000);
			}
		});

		contextMenu.add(subMenu);

	}

	private void contextMenuShow_clickEvent() {
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		if (treeItem.length == 0) {
			return;
		}
		
		// Preview opens one product page, so a multi-selection is refused.
		if (treeItem.length > 1) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "상품 한개씩 선택하여 진행하여 주십시오.");
			return;
		}
		ProductDTO dto = Arrays.stream(treeItem)
				.map(p -> (ProductDTO)p.getData())
				.findFirst()
				.orElse(null);
		// Only one item is selected at this point, so dto comes from that item's data.
		if (dto.getShopprodno().isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "쇼핑몰 상품코드(Shopprodno)를 찾을수 없습니다.");
			return;
		}
		String shopprodno = dto.getShopprodno();
		String vendorItemId = "";
		String url = "";

		try {
			switch (dto.getShopcd()) {

				case "shop0110":
				case "shop0211":
					url = MallCode.getProductPreviewURL2(dto.getShopcd(), shopprodno, dto.getSHOP_USERID());
					break;
				
				case "shop0075": // 쿠팡
					// The helper returns the product code at index 0 and the vendor item id at
					// index 1. Both go into the preview URL in place of shopprodno.
					List<String> codes = _util.getCoupangProductCodes(dto);
					shopprodno = codes.get(0);
					vendorItemId = codes.get(1);					
					url = MallCode.getProductPreviewURL1(dto.getShopcd(), shopprodno, vendorItemId);
					break;
	
				case "shop0055": // 네이버
					url = _util.getNaverURL(dto);
	
					break;
	
				case "shop0273": // 카카오
					String domain = _util.getKakaoDomain(dto);
					url = ShopCommon.ProductUrl1(dto.getShopcd(), shopprodno, domain);
					break;
				
				default:
					url = MallCode.getProductPreviewURL(dto.getShopcd(), shopprodno);
					break;
			}
			// An empty URL from any branch shows a message instead of opening the browser.
			if (!url.isEmpty())
				YDMAHttpUtil.browser(url);
			else 
				MessageDialog.openInformation(getShell(), "쇼핑몰 보기", "쇼핑몰 URL이 없습니다.");
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void contextMenu_clickEvent(int processCode) {
		try {
			// Maps the menu code to a stored status: 9000 becomes "0", 4000 becomes "1", and both
			// 3000 and 2000 become "3". Any other code stays "9999".
			String processStatus = "9999";
			
			if (processCode == 9000)
				processStatus = "0";
			else if (processCode == 4000)
				processStatus = "1";
			else if (processCode == 3000 || processCode == 2000)
				processStatus = "3";

			TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
			TreeItem[] tree = tree_shop.getSelection();
			// Column 2 of the selected shop row holds the level tag ("A", "S" or "U") written by
			// initDataBinding_tree_shop. This needs at least one selected shop row.
			String commandID = tree[0].getText(2);

			
			// Try-with-resources closes the loading bar even when an update throws.
			try (IShopProgress loading = new LoadingBar(getShell())) {
						
				List<ProductDTO> products = Arrays.stream(treeItem)
						.map(p -> (ProductDTO)p.getData())
						.collect(Collectors.toList());
			
				List<String> productCodes = products.stream().map(p->p.getCompayny_goods_cd()).collect(Collectors.toList());
									
				int cnt = 0;
				
				
				// "A" updates only the product info status. "S" and "U" also update the in-status,
				// and cnt then reports the second update's count. Any other tag leaves cnt at 0.
				switch (commandID) {
				case "A":
					
					cnt =ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);
					
					break;
				case "S":
					cnt =ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);
				
				
					cnt =ProductDAO.get().updateProductInStatus(products, processStatus);
				
					break;
				case "U":
					cnt =ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);

					cnt =ProductDAO.get().updateProductInStatus(products, processStatus);

				
					break;

				}

				MessageDialog.openInformation(getShell(), TITLE_MST, "총 " + cnt + "개 상품을 " + ProductStatus.getText(processCode) + " 상태로 변경 했습니다.");  

				// Reloads the search so the list shows the new status.
				search_selectionEvent();

			}catch(Exception ex) {
				ex.printStackTrace();
			}
		} catch (Throwable thrown) {
			// rethrow unchanged, without wrapping
			throw rethrow$(thrown);
		}
	}
	
	private void initDataBinding_tree_shop() {
		try {

			TreeItem item = new TreeItem(tree_shop, SWT.NONE);

			ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
			
			try (IShopProgress loading = new LoadingBar(getShell())) {
				
				List<ShoppingmallDTO> shopDetails = ShoppingmallDAO.get().selectTradingShoppingMallAllData();
				
				List<ProductDTO> prouducts = _util.getShoppingMallTreeItems(searchOption);
				
				long allcnt = prouducts.stream().mapToLong(ProductDTO::getCOUNTS).sum();
				
				// Shop tree columns are name, product count, level tag, shop code and shop
				// sequence. The root uses tag "A", shops use "S" and accounts use "U".
				item.setText(new String[] { "전체", String.valueOf(allcnt), "A", "", "" });

				for (String shopCode : MallCode.getTradeShopList()) {
					
					List<ShoppingmallDTO> shopInfos = shopDetails.stream()
							.filter(p -> p.getSHOPCD().equals(shopCode))
							.sorted(Comparator.comparing(ShoppingmallDTO::getSHOPPINGID))
							.collect(Collectors.toList());

					// Shop codes with no trading account get no node.
					if (shopInfos == null || shopInfos.size() == 0) { continue; }
					
					TreeItem subItem = new TreeItem(item, SWT.NONE);
					
					int count = prouducts.stream()
							.filter(p -> p.getShopcd().equals(shopCode))
							.mapToInt(ProductDTO::getCOUNTS)
							.sum();
					
					subItem.setText(new String[] { shopInfos.get(0).getSHOPNM(), String.valueOf(count), "S", shopInfos.get(0).getSHOPCD(),"" });
					
					// A shop node carries its whole account list, sorted by shopping id, while an
					// account node carries a single account.
					subItem.setData(shopInfos);
					
					for (ShoppingmallDTO info : shopInfos) {

						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						
						// Per-account count comes from the first row matching both shop code and
						// sequence, or 0 if none matches.
						int num = (int) prouducts.stream()
								.filter(p -> p.getShopcd().equals(shopCode) && p.getShopseq().equals(String.valueOf(info.getSHOPSEQ())))
								.map(p->p.getCOUNTS())
								.findFirst()
								.orElse(0);

						// A non-blank nickname is put in front of the id, so "nick" and "id1" show
						// as "nick-id1". Otherwise the id alone is shown.
						String shoppingid = ((info.getNICKNM1() == null || info.getNICKNM1().trim().length() ==0) ? info.getSHOPPINGID() : info.getNICKNM1().concat("-").concat(info.getSHOPPINGID()));
						
						subsubItem.setText(new String[] { shoppingid, String.valueOf(num), "U", info.getSHOPCD(), String.valueOf(info.getSHOPSEQ()) });
						
						subsubItem.setData(info);
					}		
				}

				// Expansion happens only inside the innermost loop, so the root is expanded only
				// if some shop has at least one account node.
				for (TreeItem topItem : tree_shop.getItems()) {
					for (TreeItem childItem : topItem.getItems()) {
						for (TreeItem grandChildItem : childItem.getItems()) {
							topItem.setExpanded(true);
							childItem.setExpanded(false);
							grandChildItem.setExpanded(false);
						}

					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} catch (Throwable thrown) {
			// rethrow unchanged, without wrapping
			throw rethrow$(thrown);
		}
	}

	private void initDataBinding_tree_folder() {
		try {
			
			List<ProductFolderDTO> folders = _util.getProductFolders();
			
			// totalCount counts folder rows, not distinct folder names.
			long totalCount = folders.stream().count();
			
			TreeItem item_folder = new TreeItem(tree_folder, SWT.NONE);

			// Folder tree columns are name, tag ("T" for the root, "F" for a folder), folder key,
			// two empty columns and count.
			item_folder.setText(new String[] { "전체", "T", "","","", String.valueOf(totalCount) });

			// groupingBy returns a plain map, so folder order in the tree is not sorted.
			Map<String, List<ProductFolderDTO>> folderMap = folders.parallelStream().collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));
			
			for (String folder: folderMap.keySet()) {
				
				long count = folderMap.get(folder).stream().count();
				
				TreeItem subItem_folder = new TreeItem(item_folder, SWT.NONE);
				
				subItem_folder.setText(new String[] { folder, "F", folder, "","", String.valueOf(count) });
			}

			for (TreeItem topItem : tree_folder.getItems()) {
				topItem.setExpanded(true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void initDataBinding_tree_category() {
		try {
			final TreeItem item_2;
			
			ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
			
			try (IShopProgress loading = new LoadingBar(getShell())) {
				
				List<CategoryDTO> categorys = CategoryDAO.get().selectCategoryWithProductInfoCount(searchOption);
				
				// add child counts to parents, deepest level first
				for (CategoryDTO dto : categorys.stream().filter(p-> p.getLEVEL() ==3).collect(Collectors.toList())) {
					Long cnt = categorys.stream().filter(p-> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
					if(cnt > 0) {
						// The child sum is a long but is cast to int before being added, so a
						// total above the int range would wrap.
						dto.setCOUNTS(dto.getCOUNTS()+(int)(cnt.longValue()) );
					}
				}
				
				for (CategoryDTO dto : categorys.stream().filter(p-> p.getLEVEL() ==2).collect(Collectors.toList())) {
					Long cnt = categorys.stream().filter(p-> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
					if(cnt > 0) {
						dto.setCOUNTS(dto.getCOUNTS()+(int)(cnt.longValue()) );
					}
				}
				
				for (CategoryDTO dto : categorys.stream().filter(p-> p.getLEVEL() ==1).collect(Collectors.toList())) {
					Long cnt = categorys.stream().filter(p-> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(CategoryDTO::getCOUNTS).sum();
					if(cnt > 0) {
						dto.setCOUNTS(dto.getCOUNTS()+(int)(cnt.longValue()));
					}
				}

				// A PARENT_CODE of "0" marks a root category. The TreeMap keeps the nodes ordered
				// by code, and each group's first entry supplies the name and count.
				Map<String, List<CategoryDTO>> cateMap1 = categorys.stream()
						.filter(p -> p.getPARENT_CODE().equals("0"))
						.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
				
				// The grand total adds only root counts, which already hold their descendants
				// after the roll-up above.
				long allcnt = categorys.stream()
						.filter(p -> p.getPARENT_CODE().equals("0"))
						.mapToLong(CategoryDTO::getCOUNTS).sum();

				item_2 = new TreeItem(tree_category, SWT.NONE);

				item_2.setText(new String[] { "전체", "T","","","", String.valueOf(allcnt) });

				for (String codeLv1 : cateMap1.keySet()) {

					TreeItem subItem_2 = new TreeItem(item_2, SWT.NONE);
					subItem_2.setText(new String[] { cateMap1.get(codeLv1).get(0).getNAME(), "1", codeLv1,"","", String.valueOf(cateMap1.get(codeLv1).get(0).getCOUNTS())});

					Map<String, List<CategoryDTO>> mapListL2 = categorys.stream()
							.filter(s2 -> s2.getPARENT_CODE().equals(codeLv1))
							.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));

					for (String codeLv2 : mapListL2.keySet()) {

						TreeItem subsubItem_2 = new TreeItem(subItem_2, SWT.NONE);
						subsubItem_2.setText(new String[] { mapListL2.get(codeLv2).get(0).getNAME(), "2", codeLv2,"","", String.valueOf(mapListL2.get(codeLv2).get(0).getCOUNTS())});

						Map<String, List<CategoryDTO>> mapListL3 = categorys.stream()
								.filter(s2 -> s2.getPARENT_CODE().equals(codeLv2))
								.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));

						for (String codeLv3 : mapListL3.keySet()) {

							TreeItem subsubsubItem_2 = new TreeItem(subsubItem_2, SWT.NONE);
							subsubsubItem_2.setText(new String[] { mapListL3.get(codeLv3).get(0).getNAME(), "3", codeLv3,"","", String.valueOf(mapListL3.get(codeLv3).get(0).getCOUNTS()) });

							Map<String, List<CategoryDTO>> mapListL4 = categorys.stream()
									.filter(s2 -> s2.getPARENT_CODE().equals(codeLv3))
									.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));

							// A level-3 node with no level-4 children gets no subtree.
							if (mapListL4.size() < 1){ continue;}

							for (String codeLv4 : mapListL4.keySet()) {

								TreeItem subsubsubsubItem_1 = new TreeItem(subsubsubItem_2, SWT.NONE);
								subsubsubsubItem_1.setText(new String[] { mapListL4.get(codeLv4).get(0).getNAME(), "4", codeLv4,"","", String.valueOf(mapListL4.get(codeLv4).get(0).getCOUNTS()) });
							}
						}
					}
				}

				// As in the shop tree, the root is expanded only if some branch reaches the fourth
				// level of items.
				for (TreeItem topItem : tree_category.getItems()) {
					for (TreeItem childItem : topItem.getItems()) {
						for (TreeItem grandChildItem : childItem.getItems()) {
							for (TreeItem leafItem : grandChildItem.getItems()) {
								topItem.setExpanded(true);
								childItem.setExpanded(false);
								grandChildItem.setExpanded(false);
								leafItem.setExpanded(false);
							}
						}
					}
				}

			} catch (Exception ex) { ex.printStackTrace(); }
		} catch (Throwable thrown) {
			// rethrow unchanged, without wrapping
			throw rethrow$(thrown);
		}
	}
}
