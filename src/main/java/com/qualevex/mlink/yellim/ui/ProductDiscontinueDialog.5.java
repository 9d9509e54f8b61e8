package com.qualevex.mlink.yellim.ui;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.factory.ProductProcessFactory;
import com.qualevex.mlink.yellim.helper.DateHelper;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.util.ProductDiscontinueUtil;

import java.awt.Desktop;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * 상품단종관리
 */
public class ProductDiscontinueDialog extends Composite{

	public static String TITLE_MST = "품단종상품관리";

	private ProductDiscontinueUtil _util;
	
	/**
	 * 연결된 쇼핑몰목록
	 */
	private Tree tree_shop;

	private TreeViewer treeViewer_product;


	private void saveToExcel(List<ProductDTO> source) {
		try {
			FileDialog dlg = MyDataManagerFactory.createExcelFileSaveDialog();
			String filePath = dlg.open();
			// A null path means the user cancelled the save dialog, so nothing is written.
			if(filePath == null)
				return;
			
			_util.exportDataToExcel(filePath, source); 
			
			boolean retVal = MessageDialog.openQuestion(this.getShell(), TITLE_MST, "선택하신 데이터를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
			if(retVal){
				// This asks the desktop to open the saved file with the application that edits it.
				Desktop.getDesktop().edit(new File(filePath));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialog.openError(this.getShell(), TITLE_MST, ex.getMessage());
		}
	}

	private void btn_delete_selectionEvent(String option) {
		
		// An unknown option does nothing.
		switch(option){
			case "SELECTION":deleteSelectedItems();
				break;
			case "CURRENT_PAGE":deleteCurrentPageItems();
				break;
			case "ALL":deleteAllItems();
				break;
		}
	}

	private void deleteSelectedItems() {
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		if (treeItem.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE_MST, "삭제할 상품을 선택후에 다시 진행하여 주시기 바랍니다.");
			return;
		}
		
		List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO)p.getData()).collect(Collectors.toList());
		
		performDelete(products);
	}

	private void deleteCurrentPageItems() {
		TreeItem[] treeItem = treeViewer_product.getTree().getItems();
		
		if (treeItem == null || treeItem.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE_MST, "삭제할 상품이 없습니다.");
			return;
		}
		
		List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO)p.getData()).collect(Collectors.toList());
		performDelete(products);
	}

	private void deleteAllItems() {
		try {
			// 삭제을 위하여 검색블럭을 10,000으로 제한
			final ProductDiscontinueOptionDTO dto = extractSearchOptionFromDialog();
			dto.setSearchBlock(10000);
			final TreeItem[] tree = tree_shop.getSelection();
			if (tree.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE_MST, "삭제할 트리 항목을 선택해주세요.");
				return;
			}

			final String commandID = tree[0].getText(2);
			final String shopCode = tree[0].getText(3);
			final String shopSeq = tree[0].getText(4);

			int currentPage = 0;
			int totalItems = 0;
			final int maxItems = 50000;

			// Deletes in pages of up to 10,000 rows and stops at 50,000 in total. For example,
			// 23,000 matches give pages of 10,000, 10,000 and 3,000, and the short last page ends
			// the loop.
			while (totalItems < maxItems) {
				dto.setSearchPage(currentPage);

				final List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);
				if (items == null || items.isEmpty()) {
					break;
				}

				// The last batch is trimmed so the total never passes maxItems. For example, with
				// 45,000 already deleted, only 5,000 of a 10,000-row page are taken.
				final int itemsToDelete = Math.min(items.size(), maxItems - totalItems);
				final List<ProductDTO> itemsToProcess = items.subList(0, itemsToDelete);

				// A false result means the user cancelled, the list was empty or the delete threw.
				// Any of these ends the loop, and the final message reports only the batches
				// already deleted.
				final boolean isDeleted = performDelete(itemsToProcess);
				if (!isDeleted) {
					break;
				}

				totalItems += itemsToDelete;

				// A page shorter than the search block means no further page exists. This test
				// must use the same value as setSearchBlock.
				if (totalItems >= maxItems || items.size() < 10000) {
					break;
				}

				currentPage++;
			}

			// totalItems counts the items sent to performDelete, not the row counts the DAO
			// returns.
			MessageDialog.openInformation(this.getShell(), TITLE_MST, "선택된 상품 중 총 " + totalItems + "건이 삭제되었습니다.");
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialog.openError(this.getShell(), TITLE_MST, ex.getMessage());
		}
	}

	/**
	 * 상품 리스트를 받아왔을때 이 처리의 결과 성공 실패를 반환 
	 * @param products
	 * @return true = 성공, false = 실패 
	 */
	private boolean performDelete(List<ProductDTO> products){
		// An empty list gets its own message and counts as a failure, so deleteAllItems stops its
		// loop.
		if(products.isEmpty()){
			MessageDialog.openInformation(this.getShell(), TITLE_MST, "삭제할 상품이 없습니다.");
			return false;
		}
		//선택한 쇼핑몰정보 추출
		final TreeItem[] tree = tree_shop.getSelection();
		// The caller must have a shop selected. With an empty selection this index throws before
		// any confirmation is shown.
		final String commandID = tree[0].getText(2);
		
		// Two confirmations are required, and declining either one returns false without touching
		// the database.
		boolean flag = MessageDialog.openQuestion(this.getShell(), "삭제 확인", "주의 요망!!\n옐로우라임에서만 삭제되고, 실제 쇼핑몰에서 삭제되지 않습니다.\n\n선택하신 상품을 삭제하시겠습니까?\n확인 바랍니다.!!");
		if(!flag)
			return false;
		final int itemCount = products.size();
		final boolean confirm = MessageDialog.openQuestion(this.getShell(), "삭제 확인", 
															String.format("<주의> 선택하신 상품 %d개를 옐로우라임에서만 삭제하려고 합니다 정말 진행하시겠습니까?", itemCount));
		if(!confirm)
			return false;

		try {
			int cnt = 0;	//작업결과
			// The key used depends on the command: U and S delete by SENDSEQ, and A deletes by
			// PRODSEQ. For any other command nothing is deleted and the count reported is 0.
			switch (commandID) {
			case "U":
			case "S":
				final List<String> sendSeqs2 = products.stream().map(p -> p.getSENDSEQ()).collect(Collectors.toList());
				cnt = ProductDAO.get().deleteProductIn(sendSeqs2);
				
				break;
			case "A":
				//옐로우라임에서 해당상품을 삭제한다.
				final List<String> prodSeqs = products.stream().map(p -> p.getPRODSEQ()).collect(Collectors.toList());
				cnt = ProductDAO.get().deleteProductInfo(prodSeqs);
				break;
			}
			MessageDialog.openInformation(this.getShell(), TITLE_MST, String.format("총 %d건의 상품이 삭제 완료되었습니다.", cnt));
			//재검색
			search_selectionEvent();
			return true;
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return false;
	}
	private void btn_gridUnfold_selectionEvent() {
		try{
			List<ProductDTO> items = (List<ProductDTO>) treeViewer_product.getInput();
			
			// Only products that have options can be expanded.
			List<ProductDTO> products = items.stream().filter(p -> p.getOPTIONS().size() > 0).collect(Collectors.toList());
			
			try(IShopProgress loadingBar = new LoadingBar(getShell())){
				if(products.size() > 0)
					treeViewer_product.setExpandedElements(products.toArray());
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}catch(Throwable thrown){
			throw rethrow$(thrown);
		}
	}
	private void btn_gridFold_selectionEvent() {
		List<ProductDTO> items = (List<ProductDTO>) treeViewer_product.getInput();
		// Clearing and then setting the same input rebuilds the tree, which collapses every
		// expanded row.
		treeViewer_product.setInput(null);
		treeViewer_product.setInput(items);
	}
	/**
	 * 선택한 상품의 품단종처리를 진행한다.
	 */
	private void btn_selectDiscontinue_selectionEvent(){
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		if (treeItem.length == 0) {
			MessageDialog.openInformation(this.getShell(), "알림", "품단종 처리할 상품을 선택해 주세요.");
			return;
		}
		//품단종처리당시 상품상태 값 세팅 
		final int SOLDOUT_CODE = 4000;
		final String SOLDOUT_STATUS = "1"; 
		
		try {
			CommonProgressDialog.get().start("선택상품 품단종 처리", 100, 100, true);
			List<ProductDTO> selectedProducts = Arrays.stream(treeItem).map(item -> (ProductDTO)item.getData()).collect(Collectors.toList());
			//그룹화 1. shop별 list
			Map<String, List<ProductDTO>> shopList = selectedProducts.stream().collect(Collectors.groupingBy(ProductDTO::getShopcd));
			
			for(String shopcd : shopList.keySet()){
				List<ProductDTO> shopProductList = shopList.get(shopcd);
				//shopproduct list 그룹화 2. shopProduct별 List
				Map<String, List<ProductDTO>> shopProductList_shopseq = shopProductList.stream().collect(Collectors.groupingBy(ProductDTO::getShopseq));
				
				for(String shopseq : shopProductList_shopseq.keySet()){
					List<ProductDTO> productShopSeqList = shopProductList_shopseq.get(shopseq);
					
					ShoppingmallDTO shopInfo = ShoppingmallDAO.get().selectShoppingmallInfo(shopcd, shopseq);
					IProductModifyProcess productModifyProcess = ProductProcessFactory.get().getProductModifyObject(shopcd);
					
					int count = 0,procPage = 0;
					int allcount = productShopSeqList.size();
					//25건 단위로 페이지 수 계산
					int block = productShopSeqList.size()/25;
					int mod = productShopSeqList.size()%25;
					int totalpage = (block + (mod > 0 ? 1 : 0));
					// This forces at least one page, although an empty group takes the allcount ==
					// 0 branch anyway.
					if(totalpage == 0) totalpage = 1;
					
					String shopinfoStr = String.format("(%s)%s", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID());
					
					if(allcount > 0){
						//초기 품단종화 상품 Count를 표시해 준다.
						CommonProgressDialog.get().setValueBack(shopinfoStr + ": 전체 "+allcount+"개 "+totalpage+"Page의 품단종 처리 시작합니다.",0);
						for(ProductDTO product : productShopSeqList){
							count++;
							ProductModifyProcessDTO modifyProductDTO = new ProductModifyProcessDTO();
							modifyProductDTO.setPRODUCT(product);
							modifyProductDTO.setSHOPINFO(shopInfo);
							modifyProductDTO.setPROCESS_STATUS(4000);
							
							//로그인 쿠키가 필요한 쇼핑몰
					        if(shopcd.equals("shop0004") || shopcd.equals("shop0106") || shopcd.equals("shop0055") || shopcd.equals("shop0067") || shopcd.equals("shop00671") || shopcd.equals("shop0068") || shopcd.equals("shop00681") || shopcd.equals("shop0003") || shopcd.equals("shop00031")|| shopcd.equals("shop0076")|| shopcd.equals("shop0110")|| shopcd.equals("shop0075")) {
					            // For the listed shops, a login cookie is fetched again for every
					            // product, before each modify call.
					            modifyProductDTO.setCOOKIES(LoginHelper.loginCookie(shopInfo));
					        }		        

							try{
								ResultProcessDTO resultProcess = productModifyProcess.modifyProcess(modifyProductDTO);
								// Only RESULT_CODE 0 counts as success. Any other code is reported
								// as the product not existing in the shop.
								if(resultProcess.getRESULT_CODE() == 0){
									CommonProgressDialog.get().setValue(DateHelper.getCurrentTimeString()
											.concat(" 상품코드 '")
											.concat(product.getCompayny_goods_cd())
											.concat("' 품단종 작업이 완료되었습니다."), 50);
									
									//상태만 품절로 변경하는 쇼핑몰
									if(shopcd.equals("shop0004") || shopcd.equals("shop0076") || shopcd.equals("shop0287") || shopcd.equals("shop0372")
											|| shopcd.equals("shop0273")){
										int n = ProductDAO.get().updateProductInStatus(Arrays.asList(product.getSENDSEQ()), SOLDOUT_STATUS, SOLDOUT_CODE);
										// Option rows are updated only when exactly one product
										// row changed.
										if(n == 1 ){
											ProductDAO.get().updateOptProductInSoldout(Arrays.asList(product.getSENDSEQ()));
											String coment = String.format("-> (%s)_[%s] %s\n-> 정상삭제처리 되었습니다.", shopInfo.getSHOPNM(), product.getCompayny_goods_cd(), product.getGoods_nm());
											CommonProgressDialog.get().setValueBack(coment, count);
										}
									}else if(shopcd.equals("shop0003") || shopcd.equals("shop00031") 
											|| shopcd.equals("shop0055") || shopcd.equals("shop00671") || shopcd.equals("shop00681") 
											|| shopcd.equals("shop0075")|| shopcd.equals("shop9984")
											|| shopcd.equals("shop0106")|| shopcd.equals("shop9982")
											|| shopcd.equals("shop0110")){
										//상품 및 옵션 데이터 자체 삭제 처리
										int n = ProductDAO.get().deleteProductIn(Arrays.asList(product.getSENDSEQ()));
										// Option rows are deleted only when exactly one product
										// row was deleted. For shop codes in neither list, local
										// data is left unchanged.
										if(n == 1){
											ProductDAO.get().deleteOptProductIn(Arrays.asList(product.getSENDSEQ()));
											String coment = String.format("-> (%s)_[%s] %s\n-> 정상삭제처리 되었습니다.", shopInfo.getSHOPNM(), product.getCompayny_goods_cd(), product.getGoods_nm());
											CommonProgressDialog.get().setValueBack(coment, count);
										}
									}
								}else{
									CommonProgressDialog.get().setValue(DateHelper.getCurrentTimeString()
																				.concat(" 상품코드 '")
																				.concat(product.getCompayny_goods_cd())
																				.concat("'품단종 작업에 실패했습니다."), 50);
									CommonProgressDialog.get().setValue(" - 해당 상품이 쇼핑몰에 존재하지 않습니다.", 50);
								}
								//해당 쇼핑몰은 상품마다 2초 대기
								if(shopcd.equals("shop0067") || shopcd.equals("shop00671") || shopcd.equals("shop0068") || shopcd.equals("shop00681") ) 
									Thread.sleep(2*1000);
								//25개 단위 페이지 처리 후 2초 대기
								if(count == allcount || count%25 == 0) {
									procPage++;
									CommonProgressDialog.get().setValueBack(shopinfoStr + ": Total Page "+totalpage+"중,  ["+String.valueOf(procPage)+"]Page  상품이 처리되었습니다.", 0);
									Thread.sleep(2*1000);
								}
							}catch(Exception in_ex){
								in_ex.printStackTrace();
								CommonProgressDialog.get().setValue(" 상품코드 '"+product.getCompayny_goods_cd()+"' 품단종 처리 중 에러 발생: "+in_ex.getMessage(), 50);
							}
						}
						CommonProgressDialog.get().setValue( DateHelper.getCurrentTimeString()
								.concat(String.format("(%s)%s:", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID()))
								.concat(String.valueOf(productShopSeqList.size()))
								.concat(" 품단종 처리 종료합니다."), 50);
					}else{
						CommonProgressDialog.get().setValueBack("("+shopInfo.getSHOPNM()+") "+shopInfo.getSHOPPINGID()+" 품단종 대상상품이 없습니다.",0);
					}
				}
			}
			
			// end() and the new search run only if no exception escaped. Otherwise the progress
			// dialog stays open.
			CommonProgressDialog.get().end();
			//검색다시..
			search_selectionEvent();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
