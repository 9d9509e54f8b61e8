package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.dao.ProductDomeAllItemDao;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * 상품가공 상품 수정 화면.
 * 상품가공(WholeSaleInformationPortalUser) 그리드의 한 행(shopprodinfo_user)을 열어 기본정보, 필수옵션,
 * 추가상품, 상세설명을 고치고 저장한다. 추가상품 행은 GridAddOptionDialog / GridAddOptionDialog2가
 * 이 화면의 grid_addOption에 더한다.
 */
public class WholesaleInformationPortalModifyDialog extends CommandDialog {

	public static String TITLE = "상품 수정";

	/**
	 * Refreshed with BindData(false) after a successful save.
	 */
	WholeSaleInformationPortalUser opener_dome_user;
	/**
	 * Edited in place by okPressed and then handed to the DAO.
	 */
	ProductDomeAllItemDto domeAllDto;

	// 기본정보
	Text txt_icode;
	Text txt_iname;
	Text txt_price;
	Text txt_keyword;
	Text txt_maker;
	Text txt_icountry;
	Text txt_tax;
	Text txt_deliveryType;
	Text txt_deliveryAmount;
	Text txt_rDeliveryAmount;
	Text txt_content;

	// 필수옵션 (0:선택, 1~3:옵션값)
	public Grid grid_option;
	public GridColumn gridColumn_select;
	public GridColumn gridColumn_type1;
	public GridColumn gridColumn_type2;
	public GridColumn gridColumn_type3;

	// 추가상품 (0:선택, 1:추가상품명, 2:옵션값, 3:추가금액, 4:판매수량, 5:추가무게, 6:품절, 7:바코드, 8:유저관리코드)
	public Grid grid_addOption;
	public GridColumn gridColumn1_select;
	public GridColumn gridColumn1_type1;
	public GridColumn gridColumn1_type2;

	public WholesaleInformationPortalModifyDialog(Shell parentShell, WholeSaleInformationPortalUser opener, ProductDomeAllItemDto dto) {
		super(parentShell);
		this.opener_dome_user = opener;
		this.domeAllDto = dto;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Group group_basic = new Group(container, SWT.NONE);
		group_basic.setText("기본정보");
		group_basic.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		group_basic.setLayout(new GridLayout(4, false));

		txt_icode = addText(group_basic, "상품코드");
		// The product code stays read-only: okPressed never copies it back, and it is sent with
		// dome_code to updateUserTextOpiton.
		txt_icode.setEditable(false);
		txt_iname = addText(group_basic, "상품명");
		txt_price = addText(group_basic, "판매가");
		txt_keyword = addText(group_basic, "키워드");
		txt_maker = addText(group_basic, "제조사");
		txt_icountry = addText(group_basic, "원산지");
		txt_tax = addText(group_basic, "과세구분");
		txt_deliveryType = addText(group_basic, "배송유형");
		txt_deliveryAmount = addText(group_basic, "배송비");
		txt_rDeliveryAmount = addText(group_basic, "반품배송비");

		// 필수옵션
		Group group_option = new Group(container, SWT.NONE);
		group_option.setText("필수옵션");
		group_option.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		group_option.setLayout(new GridLayout(1, false));

		grid_option = new Grid(group_option, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gd_grid_option = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_grid_option.heightHint = 150;
		grid_option.setLayoutData(gd_grid_option);
		grid_option.setHeaderVisible(true);

		gridColumn_select = new GridColumn(grid_option, SWT.CHECK);
		gridColumn_select.setWidth(40);
		gridColumn_type1 = addColumn(grid_option, "타입1", 160);
		gridColumn_type2 = addColumn(grid_option, "타입2", 160);
		gridColumn_type3 = addColumn(grid_option, "타입3", 160);

		Button btn_optionDelete = new Button(group_option, SWT.NONE);
		btn_optionDelete.setText("선택 옵션 삭제");
		btn_optionDelete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteCheckedRows(grid_option);
			}
		});

		// 추가상품
		Group group_addOption = new Group(container, SWT.NONE);
		group_addOption.setText("추가상품");
		group_addOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		group_addOption.setLayout(new GridLayout(3, false));

		grid_addOption = new Grid(group_addOption, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gd_grid_addOption = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		gd_grid_addOption.heightHint = 150;
		grid_addOption.setLayoutData(gd_grid_addOption);
		grid_addOption.setHeaderVisible(true);

		gridColumn1_select = new GridColumn(grid_addOption, SWT.CHECK);
		gridColumn1_select.setWidth(40);
		gridColumn1_type1 = addColumn(grid_addOption, "추가상품명", 200);
		// The header stays empty until init sets it from the second text_option line.
		gridColumn1_type2 = addColumn(grid_addOption, "", 200);
		addColumn(grid_addOption, "추가금액", 80);
		addColumn(grid_addOption, "판매수량", 80);
		addColumn(grid_addOption, "추가무게(g)", 80);
		GridColumn gridColumn1_soldOut = new GridColumn(grid_addOption, SWT.CHECK);
		gridColumn1_soldOut.setText("품절");
		gridColumn1_soldOut.setWidth(50);
		addColumn(grid_addOption, "바코드", 100);
		addColumn(grid_addOption, "유저관리코드", 100);

		Button btn_add = new Button(group_addOption, SWT.NONE);
		btn_add.setText("추가상품 추가");
		btn_add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				new GridAddOptionDialog2(getShell(), WholesaleInformationPortalModifyDialog.this, "추가구매옵션").open();
			}
		});

		Button btn_addByOption = new Button(group_addOption, SWT.NONE);
		btn_addByOption.setText("필수옵션 기준 추가");
		btn_addByOption.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				new GridAddOptionDialog(getShell(), WholesaleInformationPortalModifyDialog.this, "필수옵션").open();
			}
		});

		Button btn_addDelete = new Button(group_addOption, SWT.NONE);
		btn_addDelete.setText("선택 삭제");
		btn_addDelete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteCheckedRows(grid_addOption);
			}
		});

		// 상세설명
		Group group_content = new Group(container, SWT.NONE);
		group_content.setText("상세설명(HTML)");
		group_content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		group_content.setLayout(new GridLayout(1, false));

		txt_content = new Text(group_content, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridData gd_txt_content = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_txt_content.heightHint = 120;
		txt_content.setLayoutData(gd_txt_content);

		// Must run last, because init fills every widget created above.
		init();
		return container;
	}

	private Text addText(Composite parent, String label) {
		Label lb = new Label(parent, SWT.NONE);
		lb.setText(label);
		Text txt = new Text(parent, SWT.BORDER);
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd.widthHint = 200;
		txt.setLayoutData(gd);
		return txt;
	}

	private GridColumn addColumn(Grid grid, String text, int width) {
		GridColumn column = new GridColumn(grid, SWT.NONE);
		column.setAlignment(SWT.CENTER);
		column.setText(text);
		column.setWidth(width);
		return column;
	}

	private static String nvl(String value) {
		return value == null ? "" : value;
	}

	private void init() {
		txt_icode.setText(nvl(domeAllDto.getIcode()));
		txt_iname.setText(nvl(domeAllDto.getIname()));
		// A null price is shown as "0", so the digit check in okPressed passes if it is left
		// unchanged.
		txt_price.setText(domeAllDto.getPrice() == null ? "0" : String.valueOf(domeAllDto.getPrice()));
		txt_keyword.setText(nvl(domeAllDto.getKeyword()));
		txt_maker.setText(nvl(domeAllDto.getMaker()));
		txt_icountry.setText(nvl(domeAllDto.getIcountry()));
		txt_tax.setText(nvl(domeAllDto.getTax()));
		txt_deliveryType.setText(nvl(domeAllDto.getDelivery_type()));
		txt_deliveryAmount.setText(domeAllDto.getDelivery_amount() == null ? "0" : String.valueOf(domeAllDto.getDelivery_amount()));
		txt_rDeliveryAmount.setText(nvl(domeAllDto.getR_delivery_amount()));
		txt_content.setText(nvl(domeAllDto.getContent()));

		// 필수옵션 : 첫 줄 "[타입1=타입2]", 이후 줄마다 "값1=값2=...=가격=..." (원래 줄은 행 데이터로 보관)
		String select_option = nvl(domeAllDto.getSelect_option()).trim();
		if (!select_option.equals("")) {
			// Accepts both LF and CRLF line endings.
			String[] lines = select_option.split("\r?\n");
			// Example: "[색상=사이즈]" gives the types 색상 and 사이즈; at most three are used.
			String[] types = lines[0].replace("[", "").replace("]", "").split("=");
			GridColumn[] typeColumns = { gridColumn_type1, gridColumn_type2, gridColumn_type3 };
			for (int i = 0; i < types.length && i < 3; i++) {
				typeColumns[i].setText(types[i]);
			}
			for (int k = 1; k < lines.length; k++) {
				// Blank lines make no row, so they are dropped when the option is saved again.
				if (lines[k].trim().equals("")) continue;
				String[] values = lines[k].split("=");
				GridItem item = new GridItem(grid_option, SWT.NONE);
				for (int i = 0; i < types.length && i < 3 && i < values.length; i++) {
					item.setText(i + 1, values[i]);
				}
				// getStringOption writes this raw line back unchanged, so the cell text is only
				// for display.
				item.setData(lines[k]);
			}
		}

		// 추가상품 : 첫 줄 추가상품명, 둘째 줄 "[타입1=타입2]", 이후 줄마다 "값1=값2=값3=금액=수량=재고=품절"
		String text_option = nvl(domeAllDto.getText_option()).trim();
		if (!text_option.equals("")) {
			String[] lines = text_option.split("\r?\n");
			// Example: "[색상=사이즈]" becomes the header "색상_사이즈"; getStringAddOption turns "_" back
			// into "=".
			gridColumn1_type2.setText(lines[1].replace("[", "").replace("]", "").replace("=", "_"));
			// With one type the value column holds the first value; with more it holds "값1_값2".
			int optionSize = lines[1].split("=").length;
			for (int k = 2; k < lines.length; k++) {
				String[] detail = lines[k].split("=");
				GridItem item = new GridItem(grid_addOption, SWT.NONE);
				item.setText(1, lines[0]);
				// Example: "빨강=L==500=10=10=0" shows as "빨강_L" with an amount of 500.
				item.setText(2, optionSize == 1 ? detail[0] : detail[0] + "_" + detail[1]);
				item.setText(3, detail[3]);
				// Only a seventh field equal to "1" marks a row sold out; shorter lines are never
				// sold out.
				boolean soldOut = detail.length > 6 && detail[6].equals("1");
				// A quantity of 0 on a row that is not sold out is shown as 999, and it is saved
				// back as 999.
				item.setText(4, detail[4].equals("0") && !soldOut ? "999" : detail[4]);
				item.setChecked(6, soldOut);
				// Weight and barcode always start as 0 and empty; column 8 repeats the add-product
				// name.
				item.setText(5, "0");
				item.setText(7, "");
				item.setText(8, lines[0]);
			}
		}
	}

	// 체크한 행을 뺀 나머지로 그리드를 다시 채운다.
	private void deleteCheckedRows(Grid grid) {
		// Copies the unchecked rows, clears the grid and rebuilds it. Rebuilt rows come back
		// unchecked in column 0, and each keeps its data, so raw option lines survive.
		int columnCount = grid.getColumnCount();
		List<String[]> texts = new ArrayList<String[]>();
		List<Object> datas = new ArrayList<Object>();
		List<Boolean> soldOuts = new ArrayList<Boolean>();
		for (GridItem item : grid.getItems()) {
			if (item.getChecked(0)) continue;
			String[] row = new String[columnCount];
			for (int i = 0; i < columnCount; i++) {
				row[i] = item.getText(i);
			}
			texts.add(row);
			datas.add(item.getData());
			// Sold-out state is kept only for grid_addOption; column 6 of grid_option holds
			// nothing.
			soldOuts.add(grid == grid_addOption && item.getChecked(6));
		}
		grid.clearItems();
		for (int k = 0; k < texts.size(); k++) {
			GridItem item = new GridItem(grid, SWT.NONE);
			for (int i = 1; i < columnCount; i++) {
				item.setText(i, texts.get(k)[i]);
			}
			item.setData(datas.get(k));
			if (soldOuts.get(k)) item.setChecked(6, true);
		}
	}

	// 필수옵션 그리드 -> select_option (남은 행의 원래 줄을 그대로 쓴다)
	private String getStringOption() {
		// An empty grid saves select_option as "".
		if (grid_option.getItemCount() == 0) return "";

		StringBuilder types = new StringBuilder(gridColumn_type1.getText());
		// A header still showing its default text was never set from data and is left out.
		// Example: 색상 / 사이즈 / 타입3 gives "[색상=사이즈]".
		if (!gridColumn_type2.getText().equals("타입2")) types.append("=").append(gridColumn_type2.getText());
		if (!gridColumn_type3.getText().equals("타입3")) types.append("=").append(gridColumn_type3.getText());

		StringBuilder sb = new StringBuilder("[" + types + "]\n");
		for (GridItem item : grid_option.getItems()) {
			sb.append(item.getData()).append("\n");
		}
		return sb.toString();
	}

	// 추가상품 그리드 -> text_option, 줄마다 "값1=값2=값3=금액=수량=재고=품절" (품절 행은 수량 0, 재고 9999, 품절 1)
	private String getStringAddOption() {
		if (grid_addOption.getItemCount() == 0) return "";

		StringBuilder sb = new StringBuilder();
		// The first row's name is used as the single add-product name for every line.
		sb.append(grid_addOption.getItem(0).getText(1)).append("\n");
		sb.append("[").append(gridColumn1_type2.getText().replace("_", "=")).append("]\n");
		for (GridItem item : grid_addOption.getItems()) {
			// The limit of -1 keeps trailing empty parts, so "빨강_" gives two values.
			String[] values = item.getText(2).split("_", -1);
			String qty = item.getChecked(6) ? "0" : item.getText(4);
			// The third value is always empty. Example: "빨강_L", 500, 10 gives "빨강=L==500=10=10=0";
			// the same row sold out gives "빨강=L==500=0=9999=1".
			sb.append(values[0]).append("=").append(values.length > 1 ? values[1] : "").append("=")
			  .append("=").append(item.getText(3)).append("=").append(qty).append("=").append(item.getChecked(6) ? "9999" : qty)
			  .append("=").append(item.getChecked(6) ? "1" : "0").append("\n");
		}
		return sb.toString();
	}

	@Override
	protected void okPressed() {
		if (txt_iname.getText().trim().equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "상품명을 입력해주세요.");
			txt_iname.setFocus();
			return;
		}
		// \d+ rejects empty text, signs and decimals. A digit string beyond the int range still
		// throws in parseInt and ends in the catch below.
		if (!txt_price.getText().trim().matches("\\d+")) {
			MessageDialog.openInformation(getShell(), TITLE, "판매가는 숫자로 입력해주세요.");
			txt_price.setFocus();
			return;
		}
		// The return delivery fee is checked as digits but is stored as a string.
		if (!txt_deliveryAmount.getText().trim().matches("\\d+") || !txt_rDeliveryAmount.getText().trim().matches("\\d+")) {
			MessageDialog.openInformation(getShell(), TITLE, "배송비는 숫자로 입력해주세요.");
			return;
		}

		try {
			domeAllDto.setIname(txt_iname.getText().trim());
			domeAllDto.setPrice(Integer.parseInt(txt_price.getText().trim()));
			domeAllDto.setKeyword(txt_keyword.getText().trim());
			domeAllDto.setMaker(txt_maker.getText().trim());
			domeAllDto.setIcountry(txt_icountry.getText().trim());
			domeAllDto.setTax(txt_tax.getText().trim());
			domeAllDto.setDelivery_type(txt_deliveryType.getText().trim());
			domeAllDto.setDelivery_amount(Integer.valueOf(txt_deliveryAmount.getText().trim()));
			domeAllDto.setR_delivery_amount(txt_rDeliveryAmount.getText().trim());
			// The HTML is kept untrimmed, exactly as typed.
			domeAllDto.setContent(txt_content.getText());
			domeAllDto.setSelect_option(getStringOption());
			domeAllDto.setText_option(getStringAddOption());
			// Stored as local time in the form yyyy-MM-dd HH:mm:ss.
			domeAllDto.setUp_datetime(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));

			ProductDomeAllItemDao dao = ProductDomeAllItemDao.get();
			// Anything other than exactly one updated row stops the save before the option tables
			// are touched.
			if (dao.updateProductDomeInfo(domeAllDto) != 1) {
				MessageDialog.openInformation(getShell(), TITLE, "상품 수정에 실패했습니다.");
				return;
			}

			// 필수옵션 / 추가상품 테이블 다시 쓰기
			ProductDomeAllItemDao.saveShopOptProdInfo(domeAllDto);
			dao.updateUserTextOpiton(domeAllDto.getText_option(), domeAllDto.getDome_code(), domeAllDto.getIcode());
			// An empty text_option removes the shopaddprodinfo rows for this id; otherwise they
			// are inserted again from the DTO.
			if (domeAllDto.getText_option().equals("")) {
				dao.deleteShopaddprodinfo(domeAllDto.getId());
			} else {
				dao.insertAddProdInfo(domeAllDto);
			}

			MessageDialog.openInformation(getShell(), TITLE, "상품이 수정되었습니다.");
			super.okPressed();

			// The list is reloaded only after the dialog has closed.
			opener_dome_user.BindData(false);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, "상품 수정에 실패했습니다. " + e.getMessage());
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));

		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(1000, 900);
	}
}
