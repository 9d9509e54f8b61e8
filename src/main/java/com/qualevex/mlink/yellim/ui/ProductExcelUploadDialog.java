package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.data.excel.MyExcelManager;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopFunnShopDataListener;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.util.ProductExcelUploadUtil;
import com.qualevex.mlink.yellim.util.ProductOperatingUtil;

import java.awt.Desktop;
import java.io.File;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductExcelUploadDialog extends CommandDialog {

	public static String TITLE = "엑셀 업로드";
	ProductOperatingDialog parent;

	private ProductExcelUploadUtil _util;


	private Button btn_esellers;
	private Button btn_mlink;

	private Text txt_shopList;

	IShopFunnShopDataListener IDataFunnBind;

	private String filePath;


	public ProductExcelUploadDialog(Shell shell, ProductOperatingDialog parent) {
		super(shell);
		setShellStyle(SWT.BORDER | SWT.CLOSE | SWT.RESIZE);
		this.parent = parent;
		_util = new ProductExcelUploadUtil();
	}


	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite_header = new Composite(container, SWT.NONE);
		composite_header.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_header.setLayout(new GridLayout(1, false));
		
		Label lb_notice1 = new Label(composite_header, SWT.NONE);
		lb_notice1.setFont(SWTResourceManager.getFont("맑은고딕", 11, SWT.BOLD));
		lb_notice1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lb_notice1.setText("\u203B 이셀러스 양식 업로드 시 오너클랜은 해당 엑셀 양식 머리말 맨 끝부분에 \n    \'배송비\'를 추가해 주시기 바랍니다.");
		
		Label lb_notice2 = new Label(composite_header, SWT.NONE);
		lb_notice2.setFont(SWTResourceManager.getFont("맑은고딕", 11, SWT.BOLD));
		lb_notice2.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lb_notice2.setText("\u203B 배송비, 반품 배송비를 입력하지 않을 시 금액은 0원으로 자동 입력됩니다.");
		
		Label lb_notice3 = new Label(composite_header, SWT.NONE);
		lb_notice3.setFont(SWTResourceManager.getFont("맑은고딕", 11, SWT.BOLD));
		lb_notice3.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lb_notice3.setText("\u203B 이셀러스 양식 선택 시 엑셀은 .xls만 지원합니다.");
		
		Composite composite_body = new Composite(container, SWT.NONE);
		composite_body.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_body.setLayout(new GridLayout(2, false));
		
		txt_shopList = new Text(composite_body, SWT.BORDER);
		GridData gd_cb_shopList = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_shopList.widthHint = 295;
		txt_shopList.setLayoutData(gd_cb_shopList);
		txt_shopList.setEnabled(false);
		

		Button btn_search = new Button(composite_body, SWT.NONE);
		btn_search.setText("파일찾기");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N폴더만들기.png"));
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_search_selectionEvent();
			}
		});
		
		Composite composite_footer = new Composite(container, SWT.NONE);
		composite_footer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_footer.setLayout(new GridLayout(2, false));
		
		btn_esellers = new Button(composite_footer, SWT.RADIO);
		btn_esellers.setText("이셀러스 양식");
		// The eSellers radio starts disabled, so only the mlink form can be chosen. The radios
		// only toggle whether the path box is enabled, and okPressed never reads them.
		btn_esellers.setEnabled(false);
		btn_esellers.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				txt_shopList.setEnabled(true);
			}
		});
		
		btn_mlink = new Button(composite_footer, SWT.RADIO);
		btn_mlink.setText("엠링크 양식");
		btn_mlink.setSelection(true);
		btn_mlink.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_shopList.setEnabled(false);
			}

		});

		return container;
	}

	private void btn_search_selectionEvent() {
		FileDialog fileDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		// A null result means the file dialog was cancelled. The path box keeps its old text, but
		// filePath is now null.
		filePath = fileDialog.open();
		if (filePath == null) {
			return;
		}
		txt_shopList.setText(filePath);
	}

	public void saveToExcel(List<ProductDTO> list) {
		try {

			FileDialog fileDialog = MyDataManagerFactory.createExcelFileSaveDialog();
			String savePath = fileDialog.open();

			if (savePath == null) {
				return;
			}

			ProductOperatingUtil.exportDataToExcel(savePath, list);

			// The file is opened only if the user agrees. Errors from the export or from opening
			// the file are shown in the catch below.
			boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "엑셀 업로드 양식을 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
			if (retVal) {
				Desktop.getDesktop().edit(new File(savePath));
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}

	}

	@Override
	protected void okPressed() {


		// filePath is set only by the file search button. Cancelling that file dialog resets it to
		// null even though the text box keeps the old path, so this check also catches a cancelled
		// second search.
		if (filePath == null) {
			MessageDialog.openInformation(getShell(), TITLE, "업로드할 엑셀 파일을 선택해 주세요.");
			return;
		}

		// The loading bar is closed by try-with-resources on every exit, including exceptions
		// rethrown from the inner loop.
		try (IShopProgress loading = new LoadingBar(getShell())) {

			MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);
			readExcelManager.loadData();

			List<List<String>> sheetContents = readExcelManager.getSheetUploadContents(0, 2);
			List<ProductDTO> products = _util.getProductUploadMapping(sheetContents);

			if (products == null || products.isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "업로드 할 내용이 없습니다. 확인후에 업로드하여 주시기 바랍니다.");
				// The bar is closed before returning so it does not stay open behind the message
				// box.
				loading.close();
				return;
			}

			int result = 0;
			// result counts only rows whose product-table write reported exactly one affected row,
			// or which already matched. Shop-table inserts and updates never add to it.
			for (ProductDTO product : products) {

				// shopprodno가 없으면 상품 테이블에 없을 때 추가, 있으면 수정만 한다.
				if (product.getShopprodno().isEmpty()) {
					result = ProductInfoSetting(product, result);
				} else {
					// 오너클랜 상품인데 a_c, t_c 같은 경우 조회를 미리해서
					// 플래그를 설정한후 shop insert를 한다.

					if (!product.getShopcd().equals("shop9982") && !product.getShopcd().equals("shop9984")) {
						result = ProductInfoSetting(product, result);

						// The product was just inserted or updated by ProductInfoSetting, so it is
						// read back here to get its PRODSEQ for the shop-table row.
						ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						ShoppingmallDTO shopInfo = new ShoppingmallDTO();
						int shopSeq = ShoppingmallDAO.get().FindShopSeqByShopCDandShoppingID(product.getShopcd(),
								product.getSHOP_USERID());
						shopInfo.setSHOPCD(product.getShopcd());
						shopInfo.setSHOPSEQ(shopSeq);

						// With no shop-table row for this shop and product, a new one is inserted.
						// Otherwise only status and keyword are copied onto the existing row.
						ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());

						if (copyProductIn == null) {
							product.setPRODSEQ(copyProduct.getPRODSEQ());
							product.setShopseq(String.valueOf(shopSeq));
							product.setSendstats(String.valueOf(ProductStatus.판매중));
							ProductDAO.get().insertProductIn(product);
						} else{
							copyProductIn.setStatus(product.getStatus());
							copyProductIn.setGoods_keyword(product.getGoods_keyword());
							ProductDAO.get().updateProductInByExcelUpload(copyProductIn);
						}

					} else {
						// There are two lookups: one by company goods code and one by the shop
						// product number. Together they choose one of four paths, and the path
						// sets status for the later shop-table step.
						ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
						ProductDTO copyProductByAlwayzAndToss = ProductDAO.get()
								.selectProductInfo(product.getShopprodno());

						// status ends up as "I", "U", "BASIC" or "D". It stays "I" only when both
						// lookups are empty and a new product row is inserted.
						String status = "I";

						if (copyProduct == null) {
							if (copyProductByAlwayzAndToss == null) {
								int ret = ProductDAO.get().insertProductInfo(product);
								if (ret == 1) {
									result = result + ret;
								}
							} else {
								status = "U";
								int ret = ProductDAO.get().updateProductInfoByAlwayzAndToss(product);
								if (ret == 1) {
									result = result + ret;
								}
								// After the update, the option rows for this PRODSEQ are removed.
								ShopProductDao.get().deleteOptionInfo(copyProductByAlwayzAndToss.getPRODSEQ());
							}
						} else {
							if (copyProductByAlwayzAndToss == null) {
								// This is reached when the goods code exists but the shop product
								// number does not. Either the stored number is replaced, or the
								// row counts as already present.
								if (ProductDAO.get().checkTossErrorSyncShopprodno(product.getSHOP_USERID(),
										product.getCompayny_goods_cd())) {
									int ret = ProductDAO.get().updateProductTossErrorSyncShoppodno(
											product.getSHOP_USERID(), product.getCompayny_goods_cd(),
											product.getShopprodno());

									status = "BASIC";

									if (ret == 1) {
										result = result + ret;
									}
								} else {
									status = "BASIC";
									// 테이블에 이미 존재하는 경우
									result++;
								}


							}  else {
								status = "D";
								// When the same goods code is already linked to the shop product
								// number, nothing is written and the row counts as success.
								// Otherwise the old product row and its options are deleted.
								if (product.getCompayny_goods_cd()
										.equals(copyProductByAlwayzAndToss.getCompayny_goods_cd())) {
									result++;
								} else {
									int ret = ProductDAO.get().deleteProductInfoByAlwayzAndToss(product);
									if (ret == 1) {
										result = result + ret;
									}

									ShopProductDao.get().deleteOptionInfo(copyProductByAlwayzAndToss.getPRODSEQ());
								}
							}
						}

						// The product is read again after the writes above, because PRODSEQ may be
						// new after an insert or gone after a delete. If no row exists, the
						// shop-table step is skipped.
						copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());

						if(copyProduct != null) {

							ShoppingmallDTO shopInfo = new ShoppingmallDTO();
							int shopSeq = ShoppingmallDAO.get().FindShopSeqByShopCDandShoppingID(product.getShopcd(),
									product.getSHOP_USERID());
							shopInfo.setSHOPCD(product.getShopcd());
							shopInfo.setSHOPSEQ(shopSeq);
							product.setShopseq(String.valueOf(shopSeq));
							product.setPRODSEQ(copyProduct.getPRODSEQ());

							try {
								ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());


								// Each status maps to one shop-table action. "I" inserts only if
								// missing, "U" updates only if present, "D" updates using the
								// PRODSEQ found by the shop product number, and "BASIC" inserts or
								// updates.
								switch (status) {
									case "I": {
										// shop 테이블에 insert
										if(copyProductIn == null) {
											ProductDAO.get().insertProductIn(product);
										}

										break;
									}
									case "D": {
										// shop 테이블에 update
										ProductDAO.get().updateProductInByAlwayzAndToss(product,
												copyProductByAlwayzAndToss.getPRODSEQ(),
												shopSeq);
										break;
									}
									case "U": {
										if (copyProductIn != null) {
											// shop 테이블에 update
											ProductDAO.get().updateProductInByAlwayzAndToss(product,
													shopSeq);
										}
										break;
									}
									case "BASIC": {

										if (copyProductIn == null) {
											product.setPRODSEQ(copyProduct.getPRODSEQ());
											product.setShopseq(String.valueOf(shopSeq));
											ProductDAO.get().insertProductIn(product);
										} else{
											copyProductIn.setStatus(product.getStatus());
											copyProductIn.setGoods_keyword(product.getGoods_keyword());
											ProductDAO.get().updateProductInByExcelUpload(copyProductIn);
										}
										break;
									}
								}
							} catch (Exception e) {
								YDMAStringUtil.Print("에러발생");
								YDMAStringUtil.Print(copyProduct.getPRODSEQ() + shopInfo.getSHOPPINGID() + shopInfo.getSHOPSEQ() + "에러");

								// The exception is rethrown so the outer catch closes the dialog
								// and shows the error. Rows handled before this point stay
								// written.
								throw e;
							}

						}
					}

				}
			}

			// Failures are shown as products.size() - result. For example, 10 rows with 8 counted
			// gives "8 completed, 2 failed".
			if (result == products.size()) {

				// The dialog is closed through super.okPressed() before the summary message is
				// shown, in both branches.
				super.okPressed();

				MessageDialog.openInformation(getShell(), TITLE, String.valueOf(result) + "건의 상품 업로드가 완료되었습니다.");

			} else {
				super.okPressed();

				MessageDialog.openInformation(getShell(), TITLE, String.valueOf(result) + "건의 상품 업로드가 완료되고 \n"
						+ String.valueOf(products.size() - result) + "건의 상품 업로드가 실패했습니다.");

			}

		} catch (Exception e) {
			// The dialog closes on any failure, and the error is then shown on the parent shell.
			close();
			MessageDialog.openError(getShell(), TITLE, "오류가 발생하였습니다. \n" + e.getMessage());
			e.printStackTrace();
		}

	}


	/**
	 * This returns result + 1 only when the insert or update reports exactly one row. Any other
	 * count leaves result unchanged, and that row is counted as failed.
	 */
	private int ProductInfoSetting(ProductDTO product, int result) {
		ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
		if (copyProduct == null) {
			int ret = ProductDAO.get().insertProductInfo(product);

			if (ret == 1) {
				result = result + ret;
			}

		} else {

			// 수정이기 때문에 status값을 변경해준다.
			copyProduct.setGoods_keyword(product.getGoods_keyword());
			// The stored status is taken from the uploaded row's itype, not its status field.
			copyProduct.setStatus(product.getItype());
			int ret = ProductDAO.get().updateProductInfoByExcelUpload(copyProduct);

			if (ret == 1) {
				result = result + ret;
			}

		}
		return result;
	}


	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// Id 7 is neither OK nor CANCEL, so pressing it runs only this listener and leaves the
		// dialog open.
		Button btnDownload = createButton(parent, 7, "양식 다운", false);
		btnDownload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N엑셀저장.png"));
		btnDownload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A null list is passed so the export writes the template form only.
				saveToExcel(null);

			}
		});


		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "업로드", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N업로드.png"));

		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));


	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
}
