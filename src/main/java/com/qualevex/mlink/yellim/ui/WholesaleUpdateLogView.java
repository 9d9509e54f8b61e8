package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Read-only dialog that shows a product's values before (dto) and after (dto2) a change, one
 * labelled row per changed field. Which rows appear is decided only by the digits contained in
 * venderCode.
 */
public class WholesaleUpdateLogView extends CommandDialog{
	/**
	 * Captured at field initialisation, before the dialog's shell exists, so this may be null; the
	 * preview buttons pass it on as the parent shell.
	 */
	final Shell shell = this.getShell();
	Button btnCancel;
	private Text originalProductName;
	
	private Text updatedProductName;
	
	private Text originalDeliveryCost;
	
	private Text updatedDeliveryCost;
	
	private Text originalProductPrice;
	
	private Text updatedProductPrice;
	
	private Text updatedProductContent;
	
	private Text originalProductOption;
	
	private Text updatedProductOption;
	
	private Text originalProductStatus;
	
	private Text updatedProductStatus;
	
	private Label lblBeforeChange;
	
	private Label lblAfterChange;
	
	private String venderCode;
	
	private Composite composite_1;
	
	private Composite composite_2;
	
	private Text originalProductContent;
	
	private Button btnNewButton;
	
	private Button btnNewButton_2;
	
	ProductDomeAllItemDto dto;
	
	ProductDomeAllItemDto dto2;
	
	/**
	 * Tracks whether a row has already been added, so each later row adds its separating gap to
	 * the header height as well as its own height.
	 */
	private boolean change = false;
	
	private Text originalDeliveryQty;
	private Text updatedDeliveryQty;
	
	private Text originalTextOption;
	
	private Text updatedTextOption;
	
	/**
	 * dto holds the values before the change and dto2 the values after. venderCode must not be
	 * null, and every field whose row it selects must be non-null in both DTOs or building that
	 * row throws.
	 */
	public WholesaleUpdateLogView(Shell parentShell, ProductDomeAllItemDto dto, String venderCode, ProductDomeAllItemDto dto2) {
		super(parentShell);
		this.venderCode = venderCode;
		this.dto = dto;
		this.dto2 = dto2;
	}
	
	/**
	 * Configure the shell.
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText("변경 내역");
		super.configureShell(newShell);
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
	
		Composite composite = new Composite(container, SWT.NONE);
		// Fixed width of 800 px; the height starts at 40 px for the header row and grows as each
		// row is added.
		GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite.widthHint = 800;
		gd_composite.heightHint = 40;
		
		composite.setLayoutData(gd_composite);
		composite.setLayout(new GridLayout(3, false));
		
		// Empty cell that fills the label column of the header row, keeping the before and after
		// headings aligned over their value columns.
		new Label(composite, SWT.NONE);
		
		lblBeforeChange = new Label(composite, SWT.NONE);
		lblBeforeChange.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblBeforeChange.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		lblBeforeChange.setText("변경 전");
		
		lblAfterChange = new Label(composite, SWT.NONE);
		lblAfterChange.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblAfterChange.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		lblAfterChange.setText("변경 후");
		
		// contains() tests for a digit anywhere in the string, so order and repeats in venderCode
		// make no difference; rows always appear in digit order 1 to 9.
		if(venderCode.contains("1")) {
			Label lblProductName = new Label(composite, SWT.NONE);
			lblProductName.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblProductName.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblProductName.setText("상품명");
			
			originalProductName = new Text(composite, SWT.BORDER);
			originalProductName.setEditable(false);
			originalProductName.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_text.widthHint = 350;
			gd_text.heightHint = 20;
			originalProductName.setLayoutData(gd_text);
			originalProductName.setText(dto.getIname());
		
			updatedProductName = new Text(composite, SWT.BORDER);
			updatedProductName.setEditable(false);
			updatedProductName.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_updatedProductName = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_updatedProductName.widthHint = 350;
			gd_updatedProductName.heightHint = 20;
			updatedProductName.setLayoutData(gd_updatedProductName);
			updatedProductName.setText(dto2.getIname());
			change = true;
			// The first row adds only its own height. Every later row also adds a 10 px gap, which
			// is why the change branches below add 30 instead of 20, or 210 instead of 200.
			gd_composite.heightHint += 20;
		}
		
		if(venderCode.contains("2")) {
			Label lblDeliveryCost = new Label(composite, SWT.NONE);
			lblDeliveryCost.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblDeliveryCost.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblDeliveryCost.setText("배송비");
			
			originalDeliveryCost = new Text(composite, SWT.BORDER);
			originalDeliveryCost.setEditable(false);
			originalDeliveryCost.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_originalDeliveryCost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_originalDeliveryCost.widthHint = 350;
			gd_originalDeliveryCost.heightHint = 20;
			originalDeliveryCost.setLayoutData(gd_originalDeliveryCost);
			// intValue() drops any fraction and wraps values outside the int range before the
			// number is grouped for display.
			originalDeliveryCost.setText(numberFormat(dto.getDelivery_amount().intValue())+"원");
			
			updatedDeliveryCost = new Text(composite, SWT.BORDER);
			updatedDeliveryCost.setEditable(false);
			updatedDeliveryCost.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_updatedDeliveryCost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_updatedDeliveryCost.widthHint = 350;
			gd_updatedDeliveryCost.heightHint = 20;
			updatedDeliveryCost.setLayoutData(gd_updatedDeliveryCost);
			updatedDeliveryCost.setText(numberFormat(dto2.getDelivery_amount().intValue())+"원");
			if(change) {
				gd_composite.heightHint += 30;
			}else {
				change = true;
				gd_composite.heightHint += 20;
			}
		} 
		
		if(venderCode.contains("3")) {
			Label lblDeliveryQty = new Label(composite, SWT.NONE);
			lblDeliveryQty.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblDeliveryQty.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblDeliveryQty.setText("배송\n수량");
			
			
			originalDeliveryQty = new Text(composite, SWT.BORDER);
			originalDeliveryQty.setEditable(false);
			originalDeliveryQty.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_originalDeliveryQty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_originalDeliveryQty.widthHint = 350;
			gd_originalDeliveryQty.heightHint = 20;
			originalDeliveryQty.setLayoutData(gd_originalDeliveryQty);
			originalDeliveryQty.setText(dto.getDelivery_qty());
			
			updatedDeliveryQty = new Text(composite, SWT.BORDER);
			updatedDeliveryQty.setEditable(false);
			updatedDeliveryQty.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_updatedDeliveryQty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_updatedDeliveryQty.widthHint = 350;
			gd_updatedDeliveryQty.heightHint = 20;
			updatedDeliveryQty.setLayoutData(gd_updatedDeliveryQty);
			updatedDeliveryQty.setText(dto2.getDelivery_qty());
			if(change) {
				gd_composite.heightHint += 30;
			}else {
				change = true;
				gd_composite.heightHint += 20;
			}
			
		}
		
		if(venderCode.contains("4")) {
			Label lblProductPrice = new Label(composite, SWT.NONE);
			lblProductPrice.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblProductPrice.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblProductPrice.setText("원가");
			
			originalProductPrice = new Text(composite, SWT.BORDER);
			originalProductPrice.setEditable(false);
			originalProductPrice.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_originalProductPrice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_originalProductPrice.widthHint = 350;
			gd_originalProductPrice.heightHint = 20;
			originalProductPrice.setLayoutData(gd_originalProductPrice);
			originalProductPrice.setText(numberFormat(dto.getPrice().intValue())+"원");
			
			updatedProductPrice = new Text(composite, SWT.BORDER);
			updatedProductPrice.setEditable(false);
			updatedProductPrice.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_updatedProductPrice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_updatedProductPrice.widthHint = 350;
			gd_updatedProductPrice.heightHint = 20;
			updatedProductPrice.setLayoutData(gd_updatedProductPrice);
			updatedProductPrice.setText(numberFormat(dto2.getPrice().intValue())+"원");
			if(change) {
				gd_composite.heightHint += 30;
			}else {
				change = true;
				gd_composite.heightHint += 20;
			}
		}
		
		if(venderCode.contains("5")) {
			Label lblProductImage = new Label(composite, SWT.NONE);
			lblProductImage.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblProductImage.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblProductImage.setText("이미지");
			
			// Browser widgets are used so that remote images can be shown; setSize has no effect
			// on the grid cell, which is sized by the grid layout.
			Browser originalProductImage = new Browser(composite, SWT.BORDER);
			originalProductImage.setSize(358, 200);
			originalProductImage.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			String img_url;
			// Only dome codes 11, 34 and 17 get an image. With any other code both browsers stay
			// empty, but the row height is still added.
			if(dto.getDome_code().equals("11") || dto.getDome_code().equals("34")) {
				// For codes 11 and 34, the ".webp" text is replaced with ".gif" wherever it
				// appears in the URL, not only at the end.
				if(dto.getImg().contains(".webp"))
					img_url = dto.getImg().replace(".webp", ".gif");
				else img_url = dto.getImg();
				originalProductImage.setText("<html><body><img src='"+escapeAttribute(img_url)+"' width='183' height='183'></body></html>");
			}else if(dto.getDome_code().equals("17")) {
				// Code 17 stores a scheme-relative URL, for example "//host/a.jpg", so "https:" is
				// added in front of it.
				originalProductImage.setText("<html><body><img src='"+escapeAttribute("https:"+dto.getImg())+"' width='340' height='183'></body></html>");
			}
			
			
			Browser updatedProductImage = new Browser(composite, SWT.BORDER);
			updatedProductImage.setSize(358, 200);
			updatedProductImage.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			String img_url2;
			// The dome code comes from dto for the after image as well; dto2's dome code is never
			// read.
			if(dto.getDome_code().equals("11") || dto.getDome_code().equals("34")) {
				if(dto2.getImg().contains(".webp"))
					img_url2 = dto2.getImg().replace(".webp", ".gif");
				else img_url2 = dto2.getImg();
				updatedProductImage.setText("<html><body><img src='"+escapeAttribute(img_url2)+"' width='183' height='183'></body></html>");
			}else if(dto.getDome_code().equals("17")) {
				updatedProductImage.setText("<html><body><img src='"+escapeAttribute("https:"+dto2.getImg())+"' width='340' height='183'></body></html>");
			}
			if(change) {
				gd_composite.heightHint += 210;
			}else {
				change = true;
				gd_composite.heightHint += 200;
			}
		}
		
		if(venderCode.contains("6")) {
			Label lblProductContent = new Label(composite, SWT.NONE);
			lblProductContent.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblProductContent.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblProductContent.setText("상세\n내역");

			composite_1 = new Composite(composite, SWT.NONE);
			composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
			
			originalProductContent= new Text(composite_1, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
			// composite_1 has no layout, so the text box and the button below it are placed with
			// fixed bounds.
			originalProductContent.setBounds(0, 0, 359, 182);
			originalProductContent.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			originalProductContent.setEditable(false);
			// Displays the content split into lines. The preview button shows the raw content
			// instead.
			originalProductContent.setText(contentFormat(dto.getContent()));
			
			btnNewButton = new Button(composite_1, SWT.NONE);
			btnNewButton.setBounds(117, 185, 111, 22);
			btnNewButton.setText("상세내역 보기");
			btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N미리보기.png"));
			btnNewButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Created before the preview opens; this dialog does not keep the LoadingBar
					// or close it.
					new LoadingBar(shell);
					WholeSaleDetailPreview d = new WholeSaleDetailPreview(shell, dto.getContent());
					d.open();
				}
			});
			composite_2 = new Composite(composite, SWT.NONE);
			composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
			
			updatedProductContent = new Text(composite_2, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
			updatedProductContent.setBounds(0, 0, 359, 182);
			updatedProductContent.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			updatedProductContent.setEditable(false);
			updatedProductContent.setText(contentFormat(dto2.getContent()));
			
			btnNewButton_2 = new Button(composite_2, SWT.NONE);
			btnNewButton_2.setBounds(117, 185, 111, 22);
			btnNewButton_2.setText("상세내역 보기");
			btnNewButton_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N미리보기.png"));
			btnNewButton_2.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					new LoadingBar(shell);
					WholeSaleDetailPreview d = new WholeSaleDetailPreview(shell, dto2.getContent());
					d.open();
				}
			});
			if(change) {
				gd_composite.heightHint += 210;
			}else {
				change = true;
				gd_composite.heightHint += 200;
			}
		}
		
		if(venderCode.contains("7")) {
			Label lblProductOption = new Label(composite, SWT.NONE);
			lblProductOption.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblProductOption.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblProductOption.setText("옵션\n정보");
			
			originalProductOption = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
			originalProductOption.setEditable(false);
			originalProductOption.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_originalProductOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_originalProductOption.widthHint = 330;
			gd_originalProductOption.heightHint = 180;
			originalProductOption.setLayoutData(gd_originalProductOption);
			originalProductOption.setText(dto.getSelect_option());
			
			
			updatedProductOption = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
			updatedProductOption.setEditable(false);
			updatedProductOption.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_updatedProductOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_updatedProductOption.widthHint = 330;
			gd_updatedProductOption.heightHint = 180;
			updatedProductOption.setLayoutData(gd_updatedProductOption);
			updatedProductOption.setText(dto2.getSelect_option());
			
			// Option rows are 180 px high, so they add the same height as the image and content
			// rows.
			if(change) {
				gd_composite.heightHint += 210;
			}else {
				change = true;
				gd_composite.heightHint += 200;
			}
				
		}
		
		if(venderCode.contains("8")) {
			Label lblProductStatus = new Label(composite, SWT.NONE);
			lblProductStatus.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblProductStatus.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblProductStatus.setText("상태");
			
			originalProductStatus = new Text(composite, SWT.BORDER);
			originalProductStatus.setEditable(false);
			originalProductStatus.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_originalProductStatus = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_originalProductStatus.widthHint = 350;
			gd_originalProductStatus.heightHint = 20;
			originalProductStatus.setLayoutData(gd_originalProductStatus);
			originalProductStatus.setText(setStatus_code(dto.getStatus()));
			
			updatedProductStatus = new Text(composite, SWT.BORDER);
			updatedProductStatus.setEditable(false);
			updatedProductStatus.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_updatedProductStatus = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_updatedProductStatus.widthHint = 350;
			gd_updatedProductStatus.heightHint = 20;
			updatedProductStatus.setLayoutData(gd_updatedProductStatus);
			updatedProductStatus.setText(setStatus_code(dto2.getStatus()));
			if(change) {
				gd_composite.heightHint += 30;
			}else {
				change = true;
				gd_composite.heightHint += 20;
			}

		}
		if(venderCode.contains("9")) {
			Label lblTextOption = new Label(composite, SWT.NONE);
			lblTextOption.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblTextOption.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblTextOption.setText("추가\n상품");
			
			originalTextOption = new Text(composite, SWT.BORDER);
			originalTextOption.setEditable(false);
			originalTextOption.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_originalTextOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_originalTextOption.widthHint = 350;
			gd_originalTextOption.heightHint = 20;
			originalTextOption.setLayoutData(gd_originalTextOption);
			originalTextOption.setText(dto.getText_option());
			
			updatedTextOption = new Text(composite, SWT.BORDER);
			updatedTextOption.setEditable(false);
			updatedTextOption.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_updatedTextOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_updatedTextOption.widthHint = 350;
			gd_updatedTextOption.heightHint = 20;
			updatedTextOption.setLayoutData(gd_updatedTextOption);
			updatedTextOption.setText(dto2.getText_option());
			
			if(change) {
				// This row adds 40 px, not 30, when it follows another row.
				gd_composite.heightHint += 40;
			}else {
				change = true;
				gd_composite.heightHint += 20;
			}
		}
		
		return container;
		
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}
	

	/**
	 * Maps a status code to its display text. Any code other than 1 or 2 shows as on sale, the
	 * same as 0. A null status throws from the switch.
	 */
	private String setStatus_code(String status) {
		String status_code = "";
		switch (status) {
		case "0":
			status_code = "판매중";
			break;
		case "1":
			status_code = "품절";
			break;
		case "2":
			status_code = "단종";
			break;
		default:
			status_code = "판매중";
		}
		return status_code;
	}
	
	/**
	 * Escapes the characters that could end or break the single-quoted src attribute or the HTML
	 * around it. Null becomes "", which gives an empty src.
	 */
	private String escapeAttribute(String value) {
		if (value == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			// '&' must be replaced first among the entities so that the entities produced for the
			// other characters are not escaped again; within one pass each character is handled
			// once, so the order only matters if this is ever split into chained replaces.
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Uses Korean-locale digit grouping, for example 12500 becomes "12,500". The callers append
	 * the currency unit themselves.
	 */
	private String numberFormat(int amount) {
		NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("ko", "KR"));
	    return  numberFormat.format(amount);
	}
	
	/**
	 * Puts a line break after every '>', so each tag ends its own line. For example, "<p>a</p>"
	 * becomes "<p>\na</p>\n". Text after the last '>' still becomes a line of its own. Empty input
	 * gives "", and a null content throws.
	 */
	private String contentFormat (String content) {
		// Each match is a run of characters other than '>', plus the '>' that follows it if there
		// is one, so no character is dropped except a leading '>' or a '>' directly after another
		// '>'.
		Pattern pattern = Pattern.compile("([^>]+)(>)?");
		Matcher matcher = pattern.matcher(content);
		StringBuilder complite = new StringBuilder();
		while(matcher.find()) {
			complite.append(matcher.group() + "\n");
		}
		return complite.toString();
	}
}
