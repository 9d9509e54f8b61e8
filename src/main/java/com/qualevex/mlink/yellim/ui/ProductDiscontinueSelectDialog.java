package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.factory.ProductProcessFactory;
import com.qualevex.mlink.yellim.helper.DateHelper;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.util.ProductDiscontinueSelectUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 상품 품단종 처리 다이얼로그
 */
public class ProductDiscontinueSelectDialog extends CommandDialog {
	
	public static String TITLE_MST = "품단종 처리";
	
	private ProductDiscontinueSelectUtil _util;
	
	private List<ProductDTO> _selectedProducts;

	private Button btn_soldOut;

	private Button btn_extinction;

	private Button btn_exit;

	private Tree tree;
	
	/**
	 * Create the dialog.
	 *
	 * @param parentShell
	 */
	public ProductDiscontinueSelectDialog(Shell parentShell, List<ProductDTO> products) {
		super(parentShell);
		// PRIMARY_MODAL blocks its parent shell. TITLE gives a title bar with no close or resize
		// controls.
		setShellStyle(SWT.PRIMARY_MODAL | SWT.TITLE);
		
		_util = new ProductDiscontinueSelectUtil();
		
		// The list is stored as passed in. SoldOutProcess reads it later to choose the products
		// for each account.
		_selectedProducts = products;
		
	}
	
	/**
	 * Create contents of the dialog.
	 *
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.setFont(SWTResourceManager.getFont("맑은 고딕", 7, SWT.NORMAL));

		Composite container = new Composite(parent, SWT.BORDER);
		container.setFont(SWTResourceManager.getFont("맑은 고딕", 7, SWT.NORMAL));
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite composite = new Composite(container, SWT.BORDER);
		composite.setFont(SWTResourceManager.getFont("맑은 고딕", 7, SWT.NORMAL));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite.setLayout(new GridLayout(3, false));
		{
			btn_soldOut = new Button(composite, SWT.RADIO);
			btn_soldOut.setText("품절");
		}
		{
			btn_extinction = new Button(composite, SWT.RADIO);
			btn_extinction.setText("단종");
		}
		{
			btn_exit = new Button(composite, SWT.RADIO);
			btn_exit.setText("판매종료");
		}
		
		Composite composite_tree = new Composite(composite, SWT.NONE);
		composite_tree.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 3, 1));
		composite_tree.setLayout(new GridLayout(1, false));
		{
			tree = new Tree(composite_tree, SWT.BORDER | SWT.CHECK | SWT.MULTI | SWT.FULL_SELECTION);
			tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
			tree.setLinesVisible(true);
			tree.setHeaderVisible(true);
			tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
			tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			tree.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					//체크박스 상태가 바뀔때.
					if (event.detail == SWT.CHECK) {
						final TreeItem item = (TreeItem)event.item;
						tree_event(item);
					}
				}
			});
			{
				TreeColumn column_shop = new TreeColumn(tree, SWT.CENTER);
				column_shop.setWidth(200);
				column_shop.setText("쇼핑몰");
			}
			{
				TreeColumn column_id = new TreeColumn(tree, SWT.CENTER);
				column_id.setWidth(150);
				column_id.setText("ID");
			}
			{
				TreeColumn column_nickName = new TreeColumn(tree, SWT.CENTER);
				column_nickName.setWidth(150);
				column_nickName.setText("닉네임");
			}
			{
				TreeColumn column_shopCode = new TreeColumn(tree, SWT.CENTER);
				// From here on, the columns have zero width. They hold per-account data that stays
				// on each child TreeItem but is never shown to the user.
				column_shopCode.setWidth(0);
			}
			{
				TreeColumn column_shopSeq = new TreeColumn(tree, SWT.CENTER);
				column_shopSeq.setWidth(0);
			}
			{
				TreeColumn column_password = new TreeColumn(tree, SWT.CENTER);
				column_password.setWidth(0);
			}
			{
				TreeColumn column_apiKey = new TreeColumn(tree, SWT.CENTER);
				column_apiKey.setWidth(0);
			}
			{
				TreeColumn column_authKey1 = new TreeColumn(tree, SWT.CENTER);
				column_authKey1.setWidth(0);
			}
			{
				TreeColumn column_authKey2 = new TreeColumn(tree, SWT.CENTER);
				column_authKey2.setWidth(0);
			}
			{
				TreeColumn column_vendorID = new TreeColumn(tree, SWT.CENTER);
				column_vendorID.setWidth(0);
			}
			{
				TreeColumn column_suppstditem = new TreeColumn(tree, SWT.CENTER);
				column_suppstditem.setWidth(0);
			}
			{
				TreeColumn column_suppstdrati = new TreeColumn(tree, SWT.CENTER);
				column_suppstdrati.setWidth(0);
			}
			{
				TreeColumn column_editauthkey1 = new TreeColumn(tree, SWT.CENTER);
				column_editauthkey1.setWidth(0);
			}
			{
				TreeColumn column_editapikey = new TreeColumn(tree, SWT.CENTER);
				column_editapikey.setWidth(0);
			}
		}
		initDataBinding_tree();
		
		return container;
	}

	/**
	 * Checking or unchecking a mall row copies the same state to all of its accounts and clears
	 * the grayed state. Toggling a child does not update its parent.
	 */
	private void tree_event(TreeItem item) {
		boolean checked = item.getChecked();
		
		try {	
			item.setGrayed(false);
			item.setChecked(checked);
			
			TreeItem[] items = item.getItems();
			for (int i = 0; i < items.length; i++) {
				items[i].setGrayed(false);
				items[i].setChecked(checked);
			}
		} catch (Exception ex) { ex.printStackTrace();
		}
	}
	
	private void initDataBinding_tree() {
		try {
			
			//쇼핑몰정보
			List<ShoppingmallDTO> shopDetails = ShoppingmallDAO.get().selectTradingShoppingMallAllData();
			for (String shopCode : MallCode.getTradeShopList()) {
				
				// Each mall code with at least one trading account becomes a parent row. Its
				// accounts are child rows, sorted by shopping ID so they show in a stable order.
				List<ShoppingmallDTO> shopInfos = shopDetails.stream().filter(p->p.getSHOPCD().equals(shopCode)).sorted(Comparator.comparing(ShoppingmallDTO::getSHOPPINGID)).collect(Collectors.toList());
				if(shopInfos == null || shopInfos.size() == 0) continue;
				
				TreeItem item = new TreeItem (tree, SWT.NONE);
				// The parent row needs only the mall name. The other 13 cells are blank so the row
				// has one entry for each of the 14 columns.
				item.setText(new String[] {shopInfos.get(0).getSHOPNM(), "", "", "", "", "", "", "", "", "", "", "", "", ""});
				
				for (ShoppingmallDTO info : shopInfos) {
					TreeItem subItem = new TreeItem (item, SWT.NONE);
					// The order of this array must match the column order above. Column 0 is the
					// mall name, 1 the ID, 2 the nickname, 3 the shop code, 4 the sequence, and
					// the rest are credential fields kept in zero-width columns.
					subItem.setText(new String[] {info.getSHOPNM(), 
									info.getSHOPPINGID(), 
									info.getNICKNM1(), 
									info.getSHOPCD(), 
									String.valueOf(info.getSHOPSEQ()), 
									info.getPASSWORD(), 
									info.getAPIKEY(), 
									info.getAUTHKEY1(), 
									info.getAUTHKEY2(), 
									info.getVENDORID(), 
									info.getSUPPSTDITEM(), 
									info.getSUPPSTDRATI(), 
									info.getEDITAUTHKEY1(), 
									info.getEDITAPIKEY()});
				}
			}
			// All rows start collapsed. A parent with no children is never visited here, which has
			// no effect because every parent has at least one child.
			for (TreeItem item : tree.getItems()) {
				for (TreeItem subItem : item.getItems()) {
					item.setExpanded(false);
					subItem.setExpanded(false);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private int getProcessDivision() {
		// Sold out and discontinued share division 4000, and end of sale uses 3000. They are told
		// apart only by getProcessStatus. -9999 means no radio button is selected.
		if (btn_soldOut.getSelection() || btn_extinction.getSelection()) {
			return ProductStatus.품절;
		} else if (btn_exit.getSelection()) {
			return ProductStatus.판매종료;
		} else {
			return -9999;
		}
	}
	
	
	/**
	 * These status codes are saved to the product by updateProductInStatus. "9999" means no radio
	 * button is selected.
	 */
	private String getProcessStatus() {
		if (btn_soldOut.getSelection()) {
			return "1"; // 품절
		} else if (btn_extinction.getSelection()) {
			return "2"; // 단종
		} else if (btn_exit.getSelection()) {
			return "3"; // 판매종료
		} else {
			return "9999";
		}
	}
		
	/**
	 * Create contents of the button bar.
	 *
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		
		createButton(parent, IDialogConstants.OK_ID, "확인", false);
		createButton(parent, IDialogConstants.CANCEL_ID, "취소", false);

	}
	
	
	@Override
	protected void okPressed() {
		
		boolean isOK = false;
		
		Date today = null;
		Date yenduse = null;
		Date enduse = null;
		String y_pricetype = "";
		String pricetype = "";
		
		// This format must match the session's end-use strings exactly. If parsing fails, the
		// stack trace is printed and the date stays null.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		try {
			String yEnduseStr = YDMASessonUtil.getUserInfo().getY_enduse();
			String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
			if (yEnduseStr != null) yenduse = formatter.parse(yEnduseStr);
			if (enduseStr != null) enduse = formatter.parse(enduseStr);
			
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		
		today = new Date();
		
		y_pricetype = YDMASessonUtil.getUserInfo().getY_pricetype();
		pricetype = YDMASessonUtil.getUserInfo().getPricetype();
		
		// Processing is allowed only while today is before the user's end-use date and the price
		// type is one of "1" to "6". A missing date or price type falls through with isOK false.
		if (enduse == null || pricetype == null) {
			
		} else {
			if (today.before(enduse) && isPriceType(pricetype))
				isOK = true;
		}
		
		// When the check fails, the information dialog opens and this dialog stays open. On
		// success, processing runs before the dialog closes.
		if (!isOK) {
			YellimFreeInfomationDialog();
		} else {
			SoldOutProcess();
			super.okPressed();
		}
	}

	public void SoldOutProcess() {
		int processCode = getProcessDivision(); 
		if (processCode == -9999) {
			// Shows a message and returns without starting the progress dialog when no operation
			// is selected.
			MessageDialog.openInformation(getShell(), TITLE_MST, "처리할 수 없는 작업코드 입니다.");
			return;
		}
		String processStatus = getProcessStatus();
		if (processStatus.equals("9999")) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "처리할 수 없는 작업코드 입니다.");
			return;
		}
		
		List<TreeItem> selectedItem = new ArrayList<TreeItem>();
		for (TreeItem item : tree.getItems()) {
			// Only checked child rows (accounts) are collected. A checked parent counts only
			// through the children that tree_event checked along with it.
			selectedItem.addAll(Arrays.asList(item.getItems()).stream().filter(p -> p.getChecked()).collect(Collectors.toList()));
		}
		
		// A product that throws is logged as failed and the loop moves on. end() always closes
		// the progress dialog.
		CommonProgressDialog.get().start("상품별 품단종 처리", 100, 100, true);
		try {
			List<ShoppingmallDTO> shopInfos = _util.getSelectedShoppingMallInfos(selectedItem);
			
			for (ShoppingmallDTO info : shopInfos) {
				//선택상품중 이 계정이 판매하고 있는 상품만 필터링 해준다.
				List<ProductDTO> saleProducts = _util.getSaleProducts(info, _selectedProducts);
				int count = 0;
				int procPage = 0;
				int allcount = saleProducts.size();
				
				// Products are reported in pages of 25. For example, 60 products give block 2 and
				// mod 10, so totalpage is 3. With 0 products, totalpage is forced to 1, though
				// that branch only logs "no target".
				int block = saleProducts.size() / 25;
				int mod = saleProducts.size() % 25;
				int totalpage = block +  (mod > 0 ? 1 : 0);
				if(totalpage == 0) totalpage = 1;
				String shopinfoStr = String.format("(%s)%s", info.getSHOPNM(), info.getSHOPPINGID());
				
				if (allcount > 0) {
					CommonProgressDialog.get().setValueBack(shopinfoStr + ": " + "전체 " + allcount + "개 " + totalpage + "Page의 품단종 처리 시작합니다.", 0);
											
					for (ProductDTO product : saleProducts) {
						count++;
						ProductModifyProcessDTO processDTO = new ProductModifyProcessDTO();
						processDTO.setPRODUCT(product);
						processDTO.setSHOPINFO(info);
						processDTO.setPROCESS_STATUS(processCode);

						final String shopcd = info.getSHOPCD();
						try {
						// For these mall codes, a login cookie is fetched before every product and
						// passed to the modify process. For all other malls, COOKIES is left
						// unset.
						if ( shopcd.equals("shop0004") || shopcd.equals("shop0106")
							|| shopcd.equals("shop0055") || shopcd.equals("shop0067")
							|| shopcd.equals("shop00671") || shopcd.equals("shop0068")
							|| shopcd.equals("shop00681") || shopcd.equals("shop0003")
							|| shopcd.equals("shop00031") || shopcd.equals("shop0076")
							|| shopcd.equals("shop0110")		|| shopcd.equals("shop0075") ) {
							processDTO.setCOOKIES(LoginHelper.loginCookie(info));
						}

						//상품수정인터페이스 객체
						IProductModifyProcess process = ProductProcessFactory.get().getProductModifyObject(shopcd);
						ResultProcessDTO result = process.modifyProcess(processDTO);

						// A result code of 0 means the mall-side change succeeded. Any other code
						// is logged as the product not existing on the mall.
						if (result.getRESULT_CODE() == 0) {
							CommonProgressDialog.get().setValue(DateHelper.getCurrentTimeString().concat(" 상품코드 '").concat(product.getCompayny_goods_cd()).concat("'품단종 작업이 완료되었습니다."), 0);
							// 상태변경 대상 쇼핑몰
							if (shopcd.equals("shop0004") || shopcd.equals("shop0076") || 
									shopcd.equals("shop0287") || shopcd.equals("shop0372") || shopcd.equals("shop0273") ) {

								// For these malls the local product is kept and its status is
								// updated. Option rows are marked sold out only when exactly one
								// product row was updated.
								if (ProductDAO.get().updateProductInStatus(Arrays.asList(product.getSENDSEQ()), processStatus, processCode) == 1) {
									ProductDAO.get().updateOptProductInSoldout(Arrays.asList(product.getSENDSEQ()));
									String coment = String.format("-> (%s)_[%s] %s\n-> 정상삭제처리 되었습니다.", info.getSHOPNM(), product.getCompayny_goods_cd(), product.getGoods_nm());
									CommonProgressDialog.get().setValueBack(coment, count);
								}
							} else if((shopcd.equals("shop0003") || shopcd.equals("shop00031") || 
									shopcd.equals("shop0055") || shopcd.equals("shop00671") ||
									shopcd.equals("shop00681") || shopcd.equals("shop0075") ||
									shopcd.equals("shop9984") || shopcd.equals("shop0106") ||
									shopcd.equals("shop9982") || shopcd.equals("shop0110"))
									&&
									ProductDAO.get().deleteProductIn(Arrays.asList(product.getSENDSEQ())) == 1
									) {
								ProductDAO.get().deleteOptProductIn(Arrays.asList(product.getSENDSEQ()));
								String coment = String.format("-> (%s)_[%s] %s\n-> 정상삭제처리 되었습니다.", info.getSHOPNM(), product.getCompayny_goods_cd(), product.getGoods_nm());
								CommonProgressDialog.get().setValueBack(coment, count);
							}
						} else {
							CommonProgressDialog.get().setValue(DateHelper.getCurrentTimeString().concat(" 상품코드 '").concat(product.getCompayny_goods_cd()).concat("'품단종 작업에 실패했습니다."), 0);
							CommonProgressDialog.get().setValue(" - 해당 상품이 쇼핑몰에 존재하지 않습니다.", 0);
						}
						} catch (Exception e) { e.printStackTrace();
							CommonProgressDialog.get().setValue(DateHelper.getCurrentTimeString().concat(" 상품코드 '").concat(product.getCompayny_goods_cd()).concat("'품단종 작업에 실패했습니다."), 0);
						}
						
						// These mall codes wait 2 seconds after every product, on top of the pause
						// at each page boundary.
						if(shopcd.equals("shop0067") || shopcd.equals("shop00671") || shopcd.equals("shop0068") || shopcd.equals("shop00681")) Thread.sleep(2000);
								
						// A page is counted when every 25th product is done or the last product is
						// done. With 60 products, that happens at counts 25, 50 and 60. Each page
						// boundary adds a 2-second pause.
						if(count == allcount || ((count % 25) == 0)) {
							procPage++;
							CommonProgressDialog.get().setValueBack(shopinfoStr + ": " + "Total Page " + totalpage + "Page 중,  [" + String.valueOf(procPage) + "]Page  상품이 처리되었습니다.", 0);
							Thread.sleep(2000);
						}
					} 
					CommonProgressDialog.get().setValue(shopinfoStr + ": " + "품단종 상품 완료------------------------------", 0);
				} else {
					CommonProgressDialog.get().setValueBack("(" + info.getSHOPNM() + ") " + info.getSHOPPINGID() + " 품단종 대상상품이 없습니다." , 0);
				}
				
			}
			//전체 완료...
		} catch (Exception ex) { ex.printStackTrace();
		} finally {
			CommonProgressDialog.get().end();
		}
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE_MST);
		super.configureShell(newShell);
	}

	//가격금액 type
	private boolean isPriceType(String priceType) {
		// Throws NullPointerException on null input. okPressed checks for null before calling it.
		if (priceType.equals("1") || 
			priceType.equals("2") || 
			priceType.equals("3") ||
			priceType.equals("4") ||
			priceType.equals("5") ||
			priceType.equals("6")) {
			return true;
		}
		
		return false;
	}
	
	//가격금액 type
	private boolean isYPriceType(String priceType) {
		// Accepts only "1" to "3". Throws on null input.
		if (priceType.equals("1") || 
			priceType.equals("2") || 
			priceType.equals("3") ) {
			return true;
		}
		
		return false;
	}


    protected void YellimFreeInfomationDialog() {
        YellimFreeInfomationDialog d = new YellimFreeInfomationDialog(this.getShell());
        d.open();
    }
}
