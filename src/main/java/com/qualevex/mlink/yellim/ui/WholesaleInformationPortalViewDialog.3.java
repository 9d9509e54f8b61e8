package com.qualevex.mlink.yellim.ui;
import com.qualevex.mlink.yellim.common.CommonCal;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Product detail dialog that builds its tabs with SWT. Most inputs are created disabled or
 * read-only, so only a few fields accept edits. The "ALL" buttons ask for confirmation and then
 * hand the value to a per-site apply method. The image area keeps one path per slot in strImages.
 */
public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {

	public Text txt_sellerProductCd;
	private Combo cb_industryCd;
	private Text text_industryCd;
	private Text text_classify;
	private Combo cb_productNm;
	private Text txt_productNm;
	private Label label_200byte;
	private Button btn_prodNmAll;
	private Text text_summaryProductNm;
	private Label label_100byte;
	private Text txt_modelNm;
	private Text txt_brandNm;
	private Text txt_manufacturer;
	private Combo cb_tax;
	private Combo cb_origin;
	private Text text_origin;
	private Text txt_account;
	private Label label_manufactureDate;
	private Text txt_promition;
	private Label label_80byte;
	private Combo cb_keyword;
	private Text txt_keyword;
	private Text txt_salePrice;
	private Button btn_salePriceAll;
	private Combo cb_deliveryType;
	private Button btn_deliveryTypeAll;
	private Text text_salesQt;
	private Button btn_salesQtAll;
	private Text text_marketPrice;
	private Text txt_deliveryFee;
	private Text text_reDeliveryFee;
	private Text txt_prodstatus;
	private Composite composite_korMarket;
	private Text txt_keywordsearchnm;
	private TabFolder tabFolder;
	private Button btnCheckButton_4;
	private Label lblNewLabel_16;
	private Text txt_goods_cost;
	// image area
	private Group group_3;
	private Label mainimage;
	private Composite composite_38;
	private Label lblNewLabel_32;
	private Label lblNewLabel_48;
	private Label lblNewLabel_50;
	private Label lblNewLabel_51;
	private Composite composite_39;
	private Label image1;
	private Label image2;
	private Label image3;
	private Label image4;
	private Label image5;
	private Label image6;
	private Label image7;
	private Label image8;
	private Label image9;
	private Label image10;
	private Button btnRadioButton_3;
	/**
	 * Slot list behind the ten thumbnails: index 0 backs image1 and index 9 backs image10.
	 * Thumbnail clicks and the "+"/"-" buttons call get(i)/set(i) directly, so the list must
	 * already hold ten non-null entries before any of them fire. On an ArrayList that is shorter,
	 * get/set throw IndexOutOfBoundsException. An empty string marks an empty slot.
	 */
	private List<String> strImages = new ArrayList<String>();
	private Composite composite_7;
	private Button btnNewButton_14;
	private Button btnNewButton_15;
	private Composite composite_66;
	private Button button_6;
	private Button button_7;
	private Composite composite_67;
	private Button button_8;
	private Button button_9;
	private Composite composite_68;
	private Button button_10;
	private Button button_11;
	private Composite composite_69;
	private Button button_12;
	private Button button_13;
	private Composite composite_70;
	private Button button_14;
	private Button button_15;
	private Composite composite_71;
	private Button button_16;
	private Button button_17;
	private Composite composite_72;
	private Button button_18;
	private Button button_19;
	private Composite composite_73;
	private Button button_20;
	private Button button_21;
	private Composite composite_74;
	private Button button_22;
	private Button button_23;
	/**
	 * Path chosen by the last getImageFileMain call. Each "+" handler reads it right after that
	 * call, so it carries the file for the slot being filled.
	 */
	private String imageselect;
	private Text txt_expiredt;
	private Text txt_manufactureDate;
	private Combo cb_origin_1;
	private Combo cb_origin_2;
	private Label label_promotion_1;
	private Label label_sellerProductCd_2;
	
	
	//===================================================================================
	// Builds the basic info tab
	//===================================================================================
	private void createBasicDialogArea() {
		GridData gd_tabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_tabFolder.widthHint = 1235;
		tabFolder.setLayoutData(gd_tabFolder);
		
		TabItem tabItem_basicInfo = new TabItem(tabFolder, SWT.NONE);
		tabItem_basicInfo.setText("\uae30\ubcf8\uc815\ubcf4");
		
		Composite composite_basicInfo = new Composite(tabFolder, SWT.NONE);
		composite_basicInfo.setLayout(new GridLayout(1, false));
		
		Group group_basicInfo = new Group(composite_basicInfo, SWT.NONE);
		group_basicInfo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		group_basicInfo.setLayout(new GridLayout(1, false));
		group_basicInfo.setText("\uae30\ubcf8\uc815\ubcf4");
		
		Composite composite_basicInfo1 = new Composite(group_basicInfo, SWT.NONE);
		// Eight columns. Row 1 is label(1) + code text(2) + 2 fillers + status label(1) + status
		// text(1) + legend(1) = 8. Row 2 is label + combo + text + 5 fillers = 8. Row 3 is label +
		// text(2) + filler + button + 3 fillers = 8.
		GridLayout gl_composite_basicInfo1 = new GridLayout(8, false);
		gl_composite_basicInfo1.marginHeight = 0;
		composite_basicInfo1.setLayout(gl_composite_basicInfo1);
		composite_basicInfo1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
//		1) seller product code / status code
		Label label_sellerProductCd = new Label(composite_basicInfo1, SWT.NONE);
		label_sellerProductCd.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_sellerProductCd.setText("\uad00\ub9ac\uc0c1\ud488\ucf54\ub4dc");
		
		txt_sellerProductCd = new Text(composite_basicInfo1, SWT.BORDER);
		GridData gd_text_sellerProductCd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_text_sellerProductCd.widthHint = 251;
		txt_sellerProductCd.setLayoutData(gd_text_sellerProductCd);
		// The product code is shown but cannot be edited. The field is public, so code outside
		// this method can still set it.
		txt_sellerProductCd.setEnabled(false);
		
		// The two fillers bring row 1 to the status-code label's column. Removing one shifts every
		// later cell of this composite by one column.
		new Label(composite_basicInfo1, SWT.NONE);

		new Label(composite_basicInfo1, SWT.NONE);
		
		Label label_sellerProductCd_1 = new Label(composite_basicInfo1, SWT.NONE);
		label_sellerProductCd_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_sellerProductCd_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_sellerProductCd_1.setText("\uc0c1\ud0dc\ucf54\ub4dc : ");
		
		// The status-code text stays editable; the red label beside it lists the accepted codes 0
		// to 3. Nothing in this method checks that the value is in that range.
		txt_prodstatus = new Text(composite_basicInfo1, SWT.CENTER | SWT.BORDER);
		GridData gd_txt_prodstatus = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodstatus.widthHint = 30;
		txt_prodstatus.setLayoutData(gd_txt_prodstatus);
		
		label_sellerProductCd_2 = new Label(composite_basicInfo1, SWT.NONE);
		label_sellerProductCd_2.setText("(0:\ud310\ub9e4\uc911, 1:\ud488\uc808, 2:\ub2e8\uc885, 3:\uc885\ub8cc)");
		label_sellerProductCd_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
//		2) standard industry code
		Label label_industryCd = new Label(composite_basicInfo1, SWT.NONE);
		label_industryCd.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_industryCd.setText("\ud45c\uc900\uc0b0\uc5c5\ucf54\ub4dc");
		label_industryCd.setAlignment(SWT.RIGHT);
		
		cb_industryCd = new Combo(composite_basicInfo1, SWT.NONE);
		cb_industryCd.setEnabled(false);
		GridData gd_combo_industryCd = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_combo_industryCd.widthHint = 48;
		cb_industryCd.setLayoutData(gd_combo_industryCd);
		cb_industryCd.setItems(new String[] { "JAN \ucf54\ub4dc", "KAN \ucf54\ub4dc", "ISBN\ucf54\ub4dc",
				"UPC\ucf54\ub4dc", "EAN \ucf54\ub4dc", "HS \ucf54\ub4dc" });
		// select(0) only sets the initial item. SWT does not fire a selection event for a
		// programmatic select.
		cb_industryCd.select(0);
		
		text_industryCd = new Text(composite_basicInfo1, SWT.BORDER);
		text_industryCd.setEditable(false);
		text_industryCd.setEnabled(false);
		GridData gd_text_industryCd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_industryCd.widthHint = 96;
		text_industryCd.setLayoutData(gd_text_industryCd);

		// Five fillers close row 2: 3 real cells + 5 = 8 columns.
		new Label(composite_basicInfo1, SWT.NONE);
		
		new Label(composite_basicInfo1, SWT.NONE);
		
		new Label(composite_basicInfo1, SWT.NONE);
		
		new Label(composite_basicInfo1, SWT.NONE);
		
		new Label(composite_basicInfo1, SWT.NONE);
		
//		3) custom classification
		Label label_classify = new Label(composite_basicInfo1, SWT.NONE);
		label_classify.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_classify.setText("\uc784\uc758\ubd84\ub958");
		label_classify.setAlignment(SWT.RIGHT);
		
		text_classify = new Text(composite_basicInfo1, SWT.BORDER);
		text_classify.setEnabled(false);
		text_classify.setEditable(false);
		GridData gd_text_classify = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_text_classify.widthHint = 251;
		text_classify.setLayoutData(gd_text_classify);

		new Label(composite_basicInfo1, SWT.NONE);
		
		Button btn_userClassify = new Button(composite_basicInfo1, SWT.NONE);
		btn_userClassify.setEnabled(false);
		GridData gd_btn_userClassify = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_btn_userClassify.heightHint = 25;
		btn_userClassify.setLayoutData(gd_btn_userClassify);
		btn_userClassify.setText("\uc0ac\uc6a9\uc790 \uc784\uc758\ubd84\ub958 \uc124\uc815");
		btn_userClassify.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim",
				"icons/N\ud3f4\ub354\ucd08\uae30\ud654.png"));
		
		// Three fillers close row 3: label(1) + text(2) + filler(1) + button(1) + 3 = 8 columns.
		new Label(composite_basicInfo1, SWT.NONE);
		
		new Label(composite_basicInfo1, SWT.NONE);
		
		new Label(composite_basicInfo1, SWT.NONE);
		
		TabFolder tabFolder_korMarket = new TabFolder(composite_basicInfo, SWT.NONE);
		GridData gd_tabFolder_korMarket = new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1);
		// Fixed size hints keep the market sub-tab at 1235 x 712 no matter how little content it
		// has. The outer tab folder uses the same 1235 width.
		gd_tabFolder_korMarket.heightHint = 712;
		gd_tabFolder_korMarket.widthHint = 1235;
		tabFolder_korMarket.setLayoutData(gd_tabFolder_korMarket);
		
		TabItem tbtmNewItem_korMarket = new TabItem(tabFolder_korMarket, SWT.NONE);
		tbtmNewItem_korMarket.setText("\uad6d\ub0b4\ub9c8\ucf13");
		
		composite_korMarket = new Composite(tabFolder_korMarket, SWT.NONE);
		composite_korMarket.setLayout(new GridLayout(1, false));
		// A TabItem shows nothing until setControl links it to a child of the same TabFolder.
		// composite_korMarket is created with tabFolder_korMarket as parent for this reason.
		tbtmNewItem_korMarket.setControl(composite_korMarket);
		
		// group: product information
		Group group_productInfo = new Group(composite_korMarket, SWT.NONE);
		group_productInfo.setLayout(new GridLayout(1, false));
		group_productInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		group_productInfo.setText("\uc0c1\ud488\uc815\ubcf4");
		
		// composite: product name
		Composite composite_productNm = new Composite(group_productInfo, SWT.NONE);
		GridData gd_composite_productNm = new GridData(SWT.LEFT, SWT.FILL, true, true, 1, 1);
		gd_composite_productNm.heightHint = 24;
		composite_productNm.setLayoutData(gd_composite_productNm);
		// Five columns: label, language combo, name text, byte label, ALL button.
		GridLayout gl_composite_productNm = new GridLayout(5, false);
		gl_composite_productNm.marginHeight = 0;
		composite_productNm.setLayout(gl_composite_productNm);
		
//		1) product name
		Label label_productNm = new Label(composite_productNm, SWT.NONE);
		label_productNm.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_productNm.setAlignment(SWT.RIGHT);
		GridData gd_label_productNm = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_productNm.widthHint = 80;
		label_productNm.setLayoutData(gd_label_productNm);
		label_productNm.setText("* \uc0c1\ud488\uba85");
		
		cb_productNm = new Combo(composite_productNm, SWT.NONE);
		GridData gd_cb_productNm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_productNm.widthHint = 40;
		cb_productNm.setLayoutData(gd_cb_productNm);
		cb_productNm.setItems(new String[] { "\uae30\ubcf8", "\uc601\uc5b4", "\uc77c\ubcf8\uc5b4", "\uc911\uad6d\uc5b4" });
		cb_productNm.select(0);
		
		txt_productNm = new Text(composite_productNm, SWT.BORDER);
		GridData gd_txt_productNm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_productNm.widthHint = 834;
		txt_productNm.setLayoutData(gd_txt_productNm);
		// The byte count is recomputed on key release, after the keystroke has changed the text. A
		// keyPressed handler would see the text before the edit. Paste by mouse does not raise a
		// key event, so it does not update the count.
		txt_productNm.addKeyListener(new KeyListener() {
			@Override
			public void keyPressed(KeyEvent arg0) {
				
			}

			@Override
			public void keyReleased(KeyEvent arg0) {
				getByteFromGoodsName();
			}
			
		});
		
		// Shows the 200-byte limit for the product name. getByteFromGoodsName updates it from the
		// typed text.
		label_200byte = new Label(composite_productNm, SWT.NONE);
		GridData gd_lblNewLabel_135 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_135.widthHint = 80;
		label_200byte.setLayoutData(gd_lblNewLabel_135);
		label_200byte.setText("/200byte");
		
		btn_prodNmAll = new Button(composite_productNm, SWT.NONE);
		btn_prodNmAll.setEnabled(false);
		GridData gd_btn_prodNmAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_prodNmAll.heightHint = 24;
		gd_btn_prodNmAll.widthHint = 57;
		btn_prodNmAll.setLayoutData(gd_btn_prodNmAll);
		btn_prodNmAll.setText("ALL");
		btn_prodNmAll.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim",
				"icons/N\ucc98\ub9ac\uc644\ub8cc.png"));
		// The ALL button starts disabled. Once something enables it, a click copies the product
		// name to the per-site info only after the user confirms the question dialog. Cancel does
		// nothing.
		btn_prodNmAll.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}
			
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				if(MessageDialog.openQuestion(getShell(), "\ud655\uc778",
						"\uc774 \uac12\uc744 \ud558\ub2e8\uc758 \uc0ac\uc774\ud2b8\ubcc4 \uac1c\ubcc4\uc815\ubcf4\uc5d0 \uc77c\uad04 \uc801\uc6a9\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?")) {
					changeGoodsNameWithMall();
				};				
			}
		});
		
		// composite: summary product name
		Composite composite_summaryProductNm = new Composite(group_productInfo, SWT.NONE);
		composite_summaryProductNm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		// Three columns: label, summary text, "/100byte" label.
		GridLayout gl_composite_summaryProductNm = new GridLayout(3, false);
		gl_composite_summaryProductNm.marginHeight = 0;
		composite_summaryProductNm.setLayout(gl_composite_summaryProductNm);
		
//		2) summary product name
		Label label_summaryProductNm = new Label(composite_summaryProductNm, SWT.NONE);
		label_summaryProductNm.setAlignment(SWT.RIGHT);
		GridData gd_label_summaryProductNm = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_summaryProductNm.widthHint = 81;
		label_summaryProductNm.setLayoutData(gd_label_summaryProductNm);
		label_summaryProductNm.setText("\uc694\uc57d\uc0c1\ud488\uba85");
		
		text_summaryProductNm = new Text(composite_summaryProductNm, SWT.BORDER);
		text_summaryProductNm.setEditable(false);
		text_summaryProductNm.setEnabled(false);
		GridData gd_text_summaryProductNm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_summaryProductNm.widthHint = 529;
		text_summaryProductNm.setLayoutData(gd_text_summaryProductNm);
		// Same key-release byte counting as the product name, against a 100-byte limit. The field
		// is created disabled and read-only, so the listener only runs once something re-enables
		// it.
		text_summaryProductNm.addKeyListener(new KeyListener() {
			@Override
			public void keyPressed(KeyEvent arg0) {
				
			}

			@Override
			public void keyReleased(KeyEvent arg0) {
				getByteFromGoodsName2();
			}
			
		});
		
		label_100byte = new Label(composite_summaryProductNm, SWT.NONE);
		GridData gd_label_100byte = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_100byte.widthHint = 80;
		label_100byte.setLayoutData(gd_label_100byte);
		label_100byte.setText("/100byte");
		
		// composite: note, model name ~ tax
		Composite composite_etc1 = new Composite(group_productInfo, SWT.NONE);
		// Nine columns. Row 1 is a filler plus a notice label spanning 8 = 9. Row 2 is three
		// label/text pairs (6) + filler + tax label + tax combo = 9.
		GridLayout gl_composite_etc1 = new GridLayout(9, false);
		gl_composite_etc1.marginHeight = 0;
		composite_etc1.setLayout(gl_composite_etc1);
		composite_etc1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		
		new Label(composite_etc1, SWT.NONE);
		
		Label label_etc1 = new Label(composite_etc1, SWT.NONE);
		GridData gd_label_etc1 = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 8, 1);
		gd_label_etc1.widthHint = 946;
		label_etc1.setLayoutData(gd_label_etc1);
		label_etc1.setText(". \uc2a4\ud1a0\uc5b4\ud31c(\uad6c-\uc0f5N)\uc758 \uacbd\uc6b0 \ubaa8\ub378\uba85 \uc785\ub825\uc2dc \uc2a4\ud1a0\uc5b4\ud31c(\uad6c-\uc0f5N)\uc5d0\uc11c \uc790\ub3d9\uc73c\ub85c \ub9e4\uce6d\ub41c \ube0c\ub79c\ub4dc,\uc81c\uc870\uc0ac,\uce74\ud14c\uace0\ub9ac\ub85c \ubcc0\uacbd\ub418\uc5b4 \ub4f1\ub85d \ub420 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
		
//		1) model name
		Label label_modelNm = new Label(composite_etc1, SWT.NONE);
		label_modelNm.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_modelNm.setAlignment(SWT.RIGHT);
		GridData gd_label_modelNm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_modelNm.widthHint = 80;
		label_modelNm.setLayoutData(gd_label_modelNm);
		label_modelNm.setText("\ubaa8\ub378\uba85");
		
		txt_modelNm = new Text(composite_etc1, SWT.BORDER);
		GridData gd_txt_modelNm = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_txt_modelNm.widthHint = 151;
		txt_modelNm.setLayoutData(gd_txt_modelNm);
		txt_modelNm.setEnabled(false);
		
//		2) brand
		Label label_brandNm = new Label(composite_etc1, SWT.NONE);
		label_brandNm.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_brandNm.setAlignment(SWT.RIGHT);
		GridData gd_label_brandNm = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1);
		gd_label_brandNm.widthHint = 80;
		label_brandNm.setLayoutData(gd_label_brandNm);
		label_brandNm.setText("\ube0c\ub79c\ub4dc");
		
		txt_brandNm = new Text(composite_etc1, SWT.BORDER);
		GridData gd_txt_brandNm = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_txt_brandNm.widthHint = 162;
		txt_brandNm.setLayoutData(gd_txt_brandNm);
		txt_brandNm.setEnabled(false);
		
//		3) manufacturer
		Label label_manufacturer = new Label(composite_etc1, SWT.NONE);
		label_manufacturer.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_manufacturer.setAlignment(SWT.RIGHT);
		GridData gd_label_manufacturer = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1);
		gd_label_manufacturer.widthHint = 80;
		label_manufacturer.setLayoutData(gd_label_manufacturer);
		label_manufacturer.setText("\uc81c\uc870\uc0ac");
		
		txt_manufacturer = new Text(composite_etc1, SWT.BORDER);
		GridData gd_txt_manufacturer = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_txt_manufacturer.widthHint = 171;
		txt_manufacturer.setLayoutData(gd_txt_manufacturer);
		
		// This filler separates the manufacturer from the tax pair and keeps row 2 at nine cells.
		new Label(composite_etc1, SWT.NONE);
		
//		4) taxable or tax-free
		Label label_tax = new Label(composite_etc1, SWT.NONE);
		label_tax.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_tax.setAlignment(SWT.RIGHT);
		GridData gd_label_tax = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1);
		gd_label_tax.widthHint = 80;
		label_tax.setLayoutData(gd_label_tax);
		label_tax.setText("* \uacfc\uc138\uc5ec\ubd80");
		
		cb_tax = new Combo(composite_etc1, SWT.NONE);
		GridData gd_cb_tax = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_cb_tax.widthHint = 140;
		cb_tax.setLayoutData(gd_cb_tax);
		cb_tax.setItems(new String[] { "\uacfc\uc138", "\uba74\uc138" });
		cb_tax.select(0);
		
		// composite: origin ~ account ID
		Composite composite_etc2 = new Composite(group_productInfo, SWT.NONE);
		composite_etc2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		// Thirteen columns: label(1) + origin combo(1) + two sub-combos(2) + origin text(4) +
		// example label(3) + account label(1) + account text(1) = 13.
		GridLayout gl_composite_etc2 = new GridLayout(13, false);
		gl_composite_etc2.marginHeight = 0;
		composite_etc2.setLayout(gl_composite_etc2);
		
//		1) origin
		Label label_origin = new Label(composite_etc2, SWT.NONE);
		label_origin.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_origin.setAlignment(SWT.RIGHT);
		GridData gd_label_origin = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_origin.widthHint = 80;
		label_origin.setLayoutData(gd_label_origin);
		label_origin.setText("* \uc6d0\uc0b0\uc9c0");
		
		cb_origin = new Combo(composite_etc2, SWT.NONE);
		GridData gd_cb_origin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_origin.widthHint = 90;
		cb_origin.setLayoutData(gd_cb_origin);
		cb_origin.setItems(new String[] { "\uc120\ud0dd", "\uad6d\ub0b4", "\ud574\uc678", "\uae30\ud0c0" });
		// The listener is attached before select(0). Programmatic select raises no selection
		// event, so selectEventOrigin runs only on a user choice and not for this initial value.
		cb_origin.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				selectEventOrigin();
			}
		});
		cb_origin.select(0);

		cb_origin_1 = new Combo(composite_etc2, SWT.NONE);
		GridData gd_cb_origin_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		cb_origin_1.setLayoutData(gd_cb_origin_1);
		// The width hint is set after setLayoutData. It still applies, because the layout reads
		// the same GridData object when it lays out the composite.
		gd_cb_origin_1.widthHint = 100;
		
		cb_origin_2 = new Combo(composite_etc2, SWT.NONE);
		GridData gd_cb_origin_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		cb_origin_2.setLayoutData(gd_cb_origin_2);
		gd_cb_origin_2.widthHint = 100;
		
		text_origin = new Text(composite_etc2, SWT.BORDER);
		GridData gd_text_origin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gd_text_origin.widthHint = 235;
		text_origin.setLayoutData(gd_text_origin);
		
		label_promotion_1 = new Label(composite_etc2, SWT.NONE);
		label_promotion_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_promotion_1.setText("ex(\ud574\uc678|\uc544\uc2dc\uc544|\uc911\uad6d)");
		label_promotion_1.setAlignment(SWT.RIGHT);
		
		Label label_account = new Label(composite_etc2, SWT.NONE);
		GridData gd_label_account = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_account.widthHint = 64;
		label_account.setLayoutData(gd_label_account);
		label_account.setText("\uac70\ub798\ucc98 ID");
		label_account.setAlignment(SWT.RIGHT);
		
		txt_account = new Text(composite_etc2, SWT.BORDER);
		GridData gd_txt_account = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_account.widthHint = 140;
		txt_account.setLayoutData(gd_txt_account);
		txt_account.setEnabled(false);
		
		// composite: manufacture date ~ promotion text
		Composite composite_etc3 = new Composite(group_productInfo, SWT.NONE);
		// Eight columns: manufacture label + text, expiry label + combo + text, promotion label +
		// text, "/80byte" label = 8.
		GridLayout gl_composite_etc3 = new GridLayout(8, false);
		gl_composite_etc3.marginHeight = 0;
		composite_etc3.setLayout(gl_composite_etc3);
		composite_etc3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		
//		1) manufacture date
		label_manufactureDate = new Label(composite_etc3, SWT.NONE);
		label_manufactureDate.setText("\uc81c\uc870\uc77c\uc790");
		label_manufactureDate.setAlignment(SWT.RIGHT);
		GridData gd_label_manufactureDate = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_manufactureDate.widthHint = 80;
		label_manufactureDate.setLayoutData(gd_label_manufactureDate);
		
		txt_manufactureDate = new Text(composite_etc3, SWT.BORDER);
		GridData gd_txt_manufactureDate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_manufactureDate.widthHint = 80;
		txt_manufactureDate.setLayoutData(gd_txt_manufactureDate);
		// A mouse-up opens a CommonCal bound to this field for picking the date. The field is
		// disabled just below, and a disabled control gets no mouse events, so the picker opens
		// only after the field is enabled again.
		txt_manufactureDate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent arg0) {
				CommonCal calander = new CommonCal(txt_manufactureDate);
				calander.open();
			}
		});
		txt_manufactureDate.setEnabled(false);
		
//		2) expiry date
		Label label_effectiveDate = new Label(composite_etc3, SWT.NONE);
		GridData gd_label_effectiveDate = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_effectiveDate.widthHint = 152;
		label_effectiveDate.setLayoutData(gd_label_effectiveDate);
		label_effectiveDate.setText("\uc720\ud6a8\uc77c\uc790");
		label_effectiveDate.setAlignment(SWT.RIGHT);
		
		Combo cb_effectiveDate = new Combo(composite_etc3, SWT.NONE);
		GridData gd_cb_effectiveDate = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_cb_effectiveDate.widthHint = 50;
		cb_effectiveDate.setLayoutData(gd_cb_effectiveDate);
		cb_effectiveDate.setItems(new String[] { "\uc9c1\uc811\uc785\ub825", "\uba74\uc138",
				"\uc81c\uc870\uc77c\ub85c\ubd80\ud1301\uac1c\uc6d4",
				"\uc81c\uc870\uc77c\ub85c\ubd80\ud1302\uac1c\uc6d4",
				"\uc81c\uc870\uc77c\ub85c\ubd80\ud1303\uac1c\uc6d4",
				"\uc81c\uc870\uc77c\ub85c\ubd80\ud1304\uac1c\uc6d4",
				"\uc81c\uc870\uc77c\ub85c\ubd80\ud1305\uac1c\uc6d4",
				"\uc81c\uc870\uc77c\ub85c\ubd80\ud1306\uac1c\uc6d4",
				"\uc81c\uc870\uc77c\ub85c\ubd80\ud1307\uac1c\uc6d4",
				"\uc81c\uc870\uc77c\ub85c\ubd80\ud1308\uac1c\uc6d4",
				"\uc81c\uc870\uc77c\ub85c\ubd80\ud1309\uac1c\uc6d4",
				"\uc81c\uc870\uc77c\ub85c\ubd80\ud13010\uac1c\uc6d4",
				"\uc81c\uc870\uc77c\ub85c\ubd80\ud13011\uac1c\uc6d4",
				"\uc81c\uc870\uc77c\ub85c\ubd80\ud13012\uac1c\uc6d4" });
		// The first expiry option is the initial choice. The combo is disabled below, so the user
		// cannot change it here.
		cb_effectiveDate.select(0);
		cb_effectiveDate.setEnabled(false);
		
		txt_expiredt = new Text(composite_etc3, SWT.BORDER);
		GridData gd_dateTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_dateTime.widthHint = 80;
		txt_expiredt.setLayoutData(gd_dateTime);		
		// Same calendar hook as the manufacture date. It only takes effect while the field is
		// enabled.
		txt_expiredt.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent arg0) {
				CommonCal calander = new CommonCal(txt_expiredt);
				calander.open();
			}
		});
		txt_expiredt.setEnabled(false);
		
//		3) promotion text
		Label label_promotion = new Label(composite_etc3, SWT.NONE);
		GridData gd_label_promotion = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_promotion.widthHint = 82;
		label_promotion.setLayoutData(gd_label_promotion);
		label_promotion.setText("\ud64d\ubcf4\ubb38\uad6c");
		label_promotion.setAlignment(SWT.RIGHT);
		
		txt_promition = new Text(composite_etc3, SWT.BORDER);
		txt_promition.setEditable(false);
		txt_promition.setEnabled(false);
		GridData gd_txt_promition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_promition.widthHint = 420;
		txt_promition.setLayoutData(gd_txt_promition);
		// Key-release byte count for the promotion text against the 80-byte limit. Like the
		// summary name, the field starts disabled and read-only.
		txt_promition.addKeyListener(new KeyListener() {
			@Override
			public void keyPressed(KeyEvent arg0) {
				
			}

			@Override
			public void keyReleased(KeyEvent arg0) {
				getByteFromGoodsName3();
			}
			
		});
		
		label_80byte = new Label(composite_etc3, SWT.NONE);
		GridData gd_label_80byte = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_80byte.widthHint = 80;
		label_80byte.setLayoutData(gd_label_80byte);
		label_80byte.setText("/80byte");
		
		// composite: keyword
		Composite composite_etc4 = new Composite(group_productInfo, SWT.NONE);
		composite_etc4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Eleven columns: label + language combo + keyword text (1100 px wide) + 8 fillers = 11.
		// The fillers leave no visible gap; they only fill the declared column count.
		GridLayout gl_composite_etc4 = new GridLayout(11, false);
		gl_composite_etc4.marginHeight = 0;
		composite_etc4.setLayout(gl_composite_etc4);

//		1) keyword
		Label label_keyword = new Label(composite_etc4, SWT.NONE);
		label_keyword.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_keyword.setAlignment(SWT.RIGHT);
		GridData gd_label_keyword = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_keyword.widthHint = 80;
		label_keyword.setLayoutData(gd_label_keyword);
		label_keyword.setText("\ud0a4\uc6cc\ub4dc");
		
		cb_keyword = new Combo(composite_etc4, SWT.NONE);
		GridData gd_cb_keyword = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_keyword.widthHint = 40;
		cb_keyword.setLayoutData(gd_cb_keyword);
		cb_keyword.setItems(new String[] { "\uae30\ubcf8", "\uc601\uc5b4", "\uc77c\ubcf8\uc5b4", "\uc911\uad6d\uc5b4" });
		cb_keyword.select(0);
		
		txt_keyword = new Text(composite_etc4, SWT.BORDER);
		GridData gd_txt_keyword = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_keyword.widthHint = 1100;
		txt_keyword.setLayoutData(gd_txt_keyword);

		new Label(composite_etc4, SWT.NONE);
		
		new Label(composite_etc4, SWT.NONE);
		
		new Label(composite_etc4, SWT.NONE);
		
		new Label(composite_etc4, SWT.NONE);
		
		new Label(composite_etc4, SWT.NONE);
		
		new Label(composite_etc4, SWT.NONE);
		
		new Label(composite_etc4, SWT.NONE);
		
		new Label(composite_etc4, SWT.NONE);
	
		// keyword search
		Composite composite_2 = new Composite(group_productInfo, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Two columns: the label and a 100 px search text.
		GridLayout gl_composite_2 = new GridLayout(2, false);
		gl_composite_2.marginHeight = 0;
		composite_2.setLayout(gl_composite_2);
		
		Label lblNewLabel_2 = new Label(composite_2, SWT.NONE);
		lblNewLabel_2.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_2 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_2.widthHint = 80;
		lblNewLabel_2.setLayoutData(gd_lblNewLabel_2);
		lblNewLabel_2.setText("\ud0a4\uc6cc\ub4dc\uac80\uc0c9");
		
		txt_keywordsearchnm = new Text(composite_2, SWT.BORDER);
		GridData gd_txt_keywordsearchnm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_keywordsearchnm.widthHint = 100;
		txt_keywordsearchnm.setLayoutData(gd_txt_keywordsearchnm);
	
		// master price information
		Group group_mstPriceInfo = new Group(composite_korMarket, SWT.NONE);
		group_mstPriceInfo.setLayout(new GridLayout(1, false));
		group_mstPriceInfo.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1));
		group_mstPriceInfo.setText("\ub9c8\uc2a4\ud130 \uac00\uaca9 \uc815\ubcf4");
		
		Composite composite_mstPriceInfo = new Composite(group_mstPriceInfo, SWT.NONE);
		// Eleven columns across three rows. Row 1: sale price label/text/ALL + spacer + delivery
		// label/combo/ALL + spacer + quantity label/text/ALL = 11. Row 2: market price label/text
		// + 2 fillers + fee label/text/ALL + 4 fillers = 11. Row 3: cost label/text + 2 fillers +
		// return-fee label/text + 5 fillers = 11.
		GridLayout gl_composite_mstPriceInfo = new GridLayout(11, false);
		gl_composite_mstPriceInfo.marginHeight = 0;
		composite_mstPriceInfo.setLayout(gl_composite_mstPriceInfo);
		composite_mstPriceInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
//		1) sale price
		Label label_salePrice = new Label(composite_mstPriceInfo, SWT.NONE);
		label_salePrice.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_salePrice.setAlignment(SWT.RIGHT);
		GridData gd_label_salePrice = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_salePrice.widthHint = 80;
		label_salePrice.setLayoutData(gd_label_salePrice);
		label_salePrice.setText("* \ud310\ub9e4\uac00");

		txt_salePrice = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_txt_salePrice = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_salePrice.widthHint = 140;
		txt_salePrice.setLayoutData(gd_txt_salePrice);
		
		btn_salePriceAll = new Button(composite_mstPriceInfo, SWT.NONE);
		btn_salePriceAll.setEnabled(false);
		GridData gd_btnCheckButton_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnCheckButton_1.widthHint = 63;
		gd_btnCheckButton_1.heightHint = 24;
		btn_salePriceAll.setLayoutData(gd_btnCheckButton_1);
		btn_salePriceAll.setText("ALL");
		btn_salePriceAll.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim",
				"icons/N\ucc98\ub9ac\uc644\ub8cc.png"));
		// After confirmation this calls save() and not a price-specific method, so whatever save()
		// covers runs from this button.
		btn_salePriceAll.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}
			
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				if(MessageDialog.openQuestion(getShell(), "\ud655\uc778",
						"\uc774 \uac12\uc744 \ud558\ub2e8\uc758 \uc0ac\uc774\ud2b8\ubcc4 \uac1c\ubcc4\uc815\ubcf4\uc5d0 \uc77c\uad04 \uc801\uc6a9\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?")) {
					save();
				};				
			}
		});
		
//		2) spacer
		Label label_space = new Label(composite_mstPriceInfo, SWT.NONE);
		GridData gd_label_space = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_space.widthHint = 80;
		label_space.setLayoutData(gd_label_space);

//		3) delivery fee type
		Label label_deliveryType = new Label(composite_mstPriceInfo, SWT.NONE);
		label_deliveryType.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_deliveryType.setAlignment(SWT.RIGHT);
		GridData gd_label_deliveryType = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_deliveryType.widthHint = 80;
		label_deliveryType.setLayoutData(gd_label_deliveryType);
		label_deliveryType.setText("\ubc30\uc1a1\ube44\uc120\ud0dd");
		
		cb_deliveryType = new Combo(composite_mstPriceInfo, SWT.NONE);
		GridData gd_cb_deliveryType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_deliveryType.widthHint = 140;
		cb_deliveryType.setLayoutData(gd_cb_deliveryType);
		cb_deliveryType.setItems(new String[] { "\uc720\ub8cc", "\ubb34\ub8cc", "\ucc29\ubd88", "\uc218\ub7c9\ubcc4" });
		// Every user choice of delivery type runs setFreeDelivery, so the fee fields can follow
		// the chosen type. The combo has no initial selection.
		cb_deliveryType.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}

			@Override
			public void widgetSelected(SelectionEvent arg0) {
				setFreeDelivery();
			}
		});
		btn_deliveryTypeAll = new Button(composite_mstPriceInfo, SWT.NONE);
		btn_deliveryTypeAll.setEnabled(false);
		GridData gd_btn_deliveryTypeAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_deliveryTypeAll.widthHint = 63;
		gd_btn_deliveryTypeAll.heightHint = 24;
		btn_deliveryTypeAll.setLayoutData(gd_btn_deliveryTypeAll);
		btn_deliveryTypeAll.setText("ALL");
		btn_deliveryTypeAll.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim",
				"icons/N\ucc98\ub9ac\uc644\ub8cc.png"));
		btn_deliveryTypeAll.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}
			
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				if(MessageDialog.openQuestion(getShell(), "\ud655\uc778",
						"\uc774 \uac12\uc744 \ud558\ub2e8\uc758 \uc0ac\uc774\ud2b8\ubcc4 \uac1c\ubcc4\uc815\ubcf4\uc5d0 \uc77c\uad04 \uc801\uc6a9\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?")) {
					changeDelv_type();
				};				
			}
		});
		
//		4) spacer
		Label label_space1 = new Label(composite_mstPriceInfo, SWT.NONE);
		GridData gd_label_space1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_space1.widthHint = 80;
		label_space1.setLayoutData(gd_label_space1);

//		5) actual sales quantity
		Label label_salesQt = new Label(composite_mstPriceInfo, SWT.NONE);
		label_salesQt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_salesQt.setAlignment(SWT.RIGHT);
		GridData gd_label_salesQt = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_salesQt.widthHint = 80;
		label_salesQt.setLayoutData(gd_label_salesQt);
		label_salesQt.setText("\uc2e4\ud310\ub9e4\uc218\ub7c9");

		text_salesQt = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_text_salesQt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_salesQt.widthHint = 100;
		text_salesQt.setLayoutData(gd_text_salesQt);
		text_salesQt.setEnabled(false);
		
		btn_salesQtAll = new Button(composite_mstPriceInfo, SWT.NONE);
		btn_salesQtAll.setEnabled(false);
		GridData gd_btn_salesQtAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_salesQtAll.widthHint = 61;
		gd_btn_salesQtAll.heightHint = 24;
		btn_salesQtAll.setLayoutData(gd_btn_salesQtAll);
		btn_salesQtAll.setText("ALL");
		btn_salesQtAll.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim",
				"icons/N\ucc98\ub9ac\uc644\ub8cc.png"));
		// SelectionAdapter is used here, so only widgetSelected needs an override. After
		// confirmation, salecnt applies the quantity.
		btn_salesQtAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				if(MessageDialog.openQuestion(getShell(), "\ud655\uc778",
						"\uc774 \uac12\uc744 \ud558\ub2e8\uc758 \uc0ac\uc774\ud2b8\ubcc4 \uac1c\ubcc4\uc815\ubcf4\uc5d0 \uc77c\uad04 \uc801\uc6a9\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?")) {
					salecnt();
				};				
			}
		});
		
//		6) tag price / consumer price
		Label label_marketPrice = new Label(composite_mstPriceInfo, SWT.NONE);
		label_marketPrice.setAlignment(SWT.RIGHT);
		GridData gd_label_marketPrice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_marketPrice.widthHint = 80;
		label_marketPrice.setLayoutData(gd_label_marketPrice);
		label_marketPrice.setText("Tag\uac00-\uc18c\ube44\uc790\uac00");
		
		text_marketPrice = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_text_marketPrice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_marketPrice.widthHint = 149;
		text_marketPrice.setLayoutData(gd_text_marketPrice);
		text_marketPrice.setEnabled(false);
		
//		7) spacer
		new Label(composite_mstPriceInfo, SWT.NONE);
		
		new Label(composite_mstPriceInfo, SWT.NONE);
		
//		8) delivery fee amount
		Label label_deliveryFee = new Label(composite_mstPriceInfo, SWT.NONE);
		label_deliveryFee.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_deliveryFee.setAlignment(SWT.RIGHT);
		GridData gd_label_deliveryFee = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_deliveryFee.widthHint = 80;
		label_deliveryFee.setLayoutData(gd_label_deliveryFee);
		label_deliveryFee.setText("\ubc30\uc1a1\ube44\uae08\uc561");
		
		txt_deliveryFee = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_txt_deliveryFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_deliveryFee.widthHint = 134;
		txt_deliveryFee.setLayoutData(gd_txt_deliveryFee);
		
		btnCheckButton_4 = new Button(composite_mstPriceInfo, SWT.NONE);
		btnCheckButton_4.setEnabled(false);
		GridData gd_btnCheckButton_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCheckButton_4.widthHint = 63;
		gd_btnCheckButton_4.heightHint = 24;
		btnCheckButton_4.setLayoutData(gd_btnCheckButton_4);
		btnCheckButton_4.setText("ALL");
		btnCheckButton_4.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim",
				"icons/N\ucc98\ub9ac\uc644\ub8cc.png"));
		
		// Four fillers end row 2 at eleven cells. They are created before the ALL listener is
		// attached; listener order has no effect on layout, but cell creation order does.
		new Label(composite_mstPriceInfo, SWT.NONE);
		
		new Label(composite_mstPriceInfo, SWT.NONE);
		
		new Label(composite_mstPriceInfo, SWT.NONE);
		
		new Label(composite_mstPriceInfo, SWT.NONE);
		
		// The listener is attached after the row's fillers. It confirms first, then applies the
		// delivery fee through saveDelv_cost.
		btnCheckButton_4.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}
			
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				if(MessageDialog.openQuestion(getShell(), "\ud655\uc778",
						"\uc774 \uac12\uc744 \ud558\ub2e8\uc758 \uc0ac\uc774\ud2b8\ubcc4 \uac1c\ubcc4\uc815\ubcf4\uc5d0 \uc77c\uad04 \uc801\uc6a9\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?")) {
					saveDelv_cost();
				};				
			}
		});
		
		// cost price
		lblNewLabel_16 = new Label(composite_mstPriceInfo, SWT.NONE);
		lblNewLabel_16.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_16 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_16.widthHint = 80;
		lblNewLabel_16.setLayoutData(gd_lblNewLabel_16);
		lblNewLabel_16.setText("\uc6d0\uac00");
		
		txt_goods_cost = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_text_161 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_161.widthHint = 149;
		txt_goods_cost.setLayoutData(gd_text_161);
		txt_goods_cost.setEnabled(false);
		
		new Label(composite_mstPriceInfo, SWT.NONE);
		
		new Label(composite_mstPriceInfo, SWT.NONE);
		
		// return delivery fee
		Label label_standardPrice = new Label(composite_mstPriceInfo, SWT.NONE);
		label_standardPrice.setAlignment(SWT.RIGHT);
		GridData gd_label_standardPrice = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_standardPrice.widthHint = 80;
		label_standardPrice.setLayoutData(gd_label_standardPrice);
		label_standardPrice.setText("\ubc18\ud488\ubc30\uc1a1\ube44");
		
		text_reDeliveryFee = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_text_reDeliveryFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_reDeliveryFee.widthHint = 134;
		text_reDeliveryFee.setLayoutData(gd_text_reDeliveryFee);

		
//		spacer
		new Label(composite_mstPriceInfo, SWT.NONE);
		
		new Label(composite_mstPriceInfo, SWT.NONE);
		
		new Label(composite_mstPriceInfo, SWT.NONE);
		
		new Label(composite_mstPriceInfo, SWT.NONE);
		
		new Label(composite_mstPriceInfo, SWT.NONE);
		
		group_3 = new Group(composite_korMarket, SWT.NONE);
		// Two columns: the 300 x 300 preview on the left and the registration panel on the right.
		group_3.setLayout(new GridLayout(2, false));
		GridData gd_group_3 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_group_3.heightHint = 341;
		group_3.setLayoutData(gd_group_3);
		group_3.setText("\uc774\ubbf8\uc9c0");
		
		// large image preview
		mainimage = new Label(group_3, SWT.BORDER);
		GridData gd_lblNewLabel_311 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_311.widthHint = 300;
		gd_lblNewLabel_311.heightHint = 300;
		mainimage.setLayoutData(gd_lblNewLabel_311);
		
		// image registration
		composite_38 = new Composite(group_3, SWT.NONE);
		GridData gd_composite_38 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_38.heightHint = 310;
		gd_composite_38.widthHint = 922;
		composite_38.setLayoutData(gd_composite_38);
		GridLayout gl_composite_38 = new GridLayout(1, false);
		gl_composite_38.marginHeight = 0;
		composite_38.setLayout(gl_composite_38);

		lblNewLabel_32 = new Label(composite_38, SWT.NONE);
		lblNewLabel_32.setText("\uc0ac\uc774\uc988\ub294 600X600 PIXEL\uc744 \uad8c\uc7a5\ud558\uba70,JPG,GIF,BMP,PNG,JPEG \ud615\uc2dd\uc758 \ud30c\uc77c\ub9cc \ub4f1\ub85d\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.");
		
		lblNewLabel_48 = new Label(composite_38, SWT.NONE);
		lblNewLabel_48.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_48.setText("'(\ub300\ud45c\uc774\ubbf8\uc9c0)'\ub294 \ud544\uc218 \uc785\ub825 \uac12\uc785\ub2c8\ub2e4.");
		
		lblNewLabel_50 = new Label(composite_38, SWT.NONE);
		lblNewLabel_50.setText("\ubaa9\ub85d\uc774\ubbf8\uc9c0\ub294 '\uc774\ubbf8\uc9c05'\ub97c \uae30\ubcf8\uc73c\ub85c \ub4f1\ub85d\ub429\ub2c8\ub2e4.");
		
		lblNewLabel_51 = new Label(composite_38, SWT.NONE);
		lblNewLabel_51.setText("\uc2a4\ud1a0\uc5b4\ud31c(\uad6c-\uc0f5N)\uc758 \ubaa9\ub85d \ud070 \uc774\ubbf8\uc9c0\ubdf0\uc640 \uc624\uac00\uac8c\uc758 \uc9c1\uc0ac\uac01\ud615 \uc774\ubbf8\uc9c0\ub294 '\uc774\ubbf8\uc9c07'\ub85c \ub4f1\ub85d\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4.");
		
		// Ten columns. Row 1 holds the ten thumbnails, and row 2 holds the ten "+"/"-" pairs in
		// the same order, so each pair sits under its thumbnail. Adding an eleventh slot requires
		// changing the column count, the strImages size and both rows.
		composite_39 = new Composite(composite_38, SWT.NONE);
		composite_39.setVisible(true);
		composite_39.setTouchEnabled(true);
		GridData gd_composite_39 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_39.heightHint = 138;
		composite_39.setLayoutData(gd_composite_39);
		GridLayout gl_composite_39 = new GridLayout(10, false);
		gl_composite_39.marginHeight = 0;
		composite_39.setLayout(gl_composite_39);

		// thumbnails: clicking one shows it in the large preview
		image1 = new Label(composite_39, SWT.BORDER);
		image1.setTouchEnabled(true);
		GridData gd_lblNewLabel_57 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_57.widthHint = 80;
		gd_lblNewLabel_57.heightHint = 80;
		image1.setLayoutData(gd_lblNewLabel_57);
		image1.setText("\ub300\ud45c\uc774\ubbf8\uc9c0");
		// Mouse-up on the thumbnail shows slot 0 in the large preview. An empty slot is skipped. A
		// null entry would throw at equals, so the slots must hold "" and never null.
		image1.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
					String imageview0 = strImages.get(0);
					if (!imageview0.equals("")) {
						setOpenImageMain(imageview0, mainimage);
					}
				}

			@Override
			public void mouseDown(MouseEvent e) {
				
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				
			}
		});
		
		image2 = new Label(composite_39, SWT.BORDER);
		image2.setVisible(true);
		image2.setTouchEnabled(true);
		GridData gd_image2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image2.widthHint = 80;
		gd_image2.heightHint = 80;
		image2.setLayoutData(gd_image2);
		image2.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		image2.setText("\uc774\ubbf8\uc9c01");
		// Same preview behaviour for slot 1. Each thumbnail reads the fixed index that matches its
		// position in the row.
		image2.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
					String imageview0 = strImages.get(1);
					if (!imageview0.equals("")) {
						setOpenImageMain(imageview0, mainimage);
					}
				}

			@Override
			public void mouseDown(MouseEvent e) {
				
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				
			}
		});
		
		image3 = new Label(composite_39, SWT.BORDER);
		image3.setTouchEnabled(true);
		GridData gd_image3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image3.widthHint = 80;
		gd_image3.heightHint = 80;
		image3.setLayoutData(gd_image3);
		image3.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		image3.setText("\uc774\ubbf8\uc9c02");
		// Preview for slot 2.
		image3.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
					String imageview0 = strImages.get(2);
					if (!imageview0.equals("")) {
						setOpenImageMain(imageview0, mainimage);
					}
				}

			@Override
			public void mouseDown(MouseEvent e) {
				
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				
			}
		});
		
		image4 = new Label(composite_39, SWT.BORDER);
		image4.setTouchEnabled(true);
		GridData gd_image4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image4.widthHint = 80;
		gd_image4.heightHint = 80;
		image4.setLayoutData(gd_image4);
		image4.setText("\uc774\ubbf8\uc9c03");
		// Preview for slot 3.
		image4.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
					String imageview0 = strImages.get(3);
					if (!imageview0.equals("")) {
						setOpenImageMain(imageview0, mainimage);
					}
				}

			@Override
			public void mouseDown(MouseEvent e) {
				
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				
			}
		});
		
		image5 = new Label(composite_39, SWT.BORDER);
		image5.setTouchEnabled(true);
		GridData gd_image5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image5.widthHint = 80;
		gd_image5.heightHint = 80;
		image5.setLayoutData(gd_image5);
		image5.setText("\uc774\ubbf8\uc9c04");
		// Preview for slot 4.
		image5.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
					String imageview0 = strImages.get(4);
					if (!imageview0.equals("")) {
						setOpenImageMain(imageview0, mainimage);
					}
				}

			@Override
			public void mouseDown(MouseEvent e) {
				
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				
			}
		});
		
		image6 = new Label(composite_39, SWT.BORDER);
		image6.setTouchEnabled(true);
		GridData gd_image6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image6.widthHint = 80;
		gd_image6.heightHint = 80;
		image6.setLayoutData(gd_image6);
		image6.setText("\uc774\ubbf8\uc9c05");
		// Preview for slot 5.
		image6.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
					String imageview0 = strImages.get(5);
					if (!imageview0.equals("")) {
						setOpenImageMain(imageview0, mainimage);
					}
				}

			@Override
			public void mouseDown(MouseEvent e) {
				
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				
			}
		});
		
		image7 = new Label(composite_39, SWT.BORDER);
		image7.setTouchEnabled(true);
		GridData gd_image7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image7.widthHint = 80;
		gd_image7.heightHint = 80;
		image7.setLayoutData(gd_image7);
		image7.setText("\uc774\ubbf8\uc9c06");
		// Preview for slot 6.
		image7.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
					String imageview0 = strImages.get(6);
					if (!imageview0.equals("")) {
						setOpenImageMain(imageview0, mainimage);
					}
				}

			@Override
			public void mouseDown(MouseEvent e) {
				
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				
			}
		});
		
		image8 = new Label(composite_39, SWT.BORDER);
		image8.setTouchEnabled(true);
		GridData gd_image8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image8.widthHint = 80;
		gd_image8.heightHint = 80;
		image8.setLayoutData(gd_image8);
		image8.setText("\uc774\ubbf8\uc9c07");
		// Preview for slot 7.
		image8.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
					String imageview0 = strImages.get(7);
					if (!imageview0.equals("")) {
						setOpenImageMain(imageview0, mainimage);
					}
				}

			@Override
			public void mouseDown(MouseEvent e) {
				
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				
			}
		});
		
		image9 = new Label(composite_39, SWT.BORDER);
		image9.setTouchEnabled(true);
		GridData gd_image9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image9.widthHint = 80;
		gd_image9.heightHint = 80;
		image9.setLayoutData(gd_image9);
		image9.setText("\uc774\ubbf8\uc9c08");
		// Preview for slot 8.
		image9.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
					String imageview0 = strImages.get(8);
					if (!imageview0.equals("")) {
						setOpenImageMain(imageview0, mainimage);
					}
			}

			@Override
			public void mouseDown(MouseEvent e) {
				
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				
			}
		});
		
		image10 = new Label(composite_39, SWT.BORDER);
		image10.setTouchEnabled(true);
		GridData gd_image10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image10.widthHint = 80;
		gd_image10.heightHint = 80;
		image10.setLayoutData(gd_image10);
		image10.setText("\uc774\ubbf8\uc9c09");
		// Preview for slot 9, the last index of the ten-entry list.
		image10.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
					String imageview0 = strImages.get(9);
					if (!imageview0.equals("")) {
						setOpenImageMain(imageview0, mainimage);
					}
				}

			@Override
			public void mouseDown(MouseEvent e) {
				
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				
			}
		});
		
		// "+" picks a file for the slot, "-" clears it
		composite_7 = new Composite(composite_39, SWT.NONE);
		composite_7.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		GridLayout gl_composite_7 = new GridLayout(2, false);
		gl_composite_7.marginHeight = 0;
		composite_7.setLayout(gl_composite_7);
		
		btnNewButton_14 = new Button(composite_7, SWT.NONE);
		GridData gd_btnNewButton_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_14.widthHint = 30;
		btnNewButton_14.setLayoutData(gd_btnNewButton_14);
		btnNewButton_14.setText("+");
		// The order matters. getImageFileMain must set imageselect before addStrImages stores it
		// in slot 0, and the thumbnail is drawn from what the slot holds afterwards. Swapping the
		// calls would store the previous pick.
		btnNewButton_14.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				getImageFileMain();
				addStrImages(0,imageselect);
				setOpenImage(strImages.get(0),image1);
				
			}
		});
		
		btnNewButton_15 = new Button(composite_7, SWT.NONE);
		GridData gd_btnNewButton_15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_15.widthHint = 30;
		btnNewButton_15.setLayoutData(gd_btnNewButton_15);
		btnNewButton_15.setText("-");
		// Clears both the thumbnail and the slot, so a later click on the thumbnail is skipped as
		// empty. The large preview keeps whatever it last showed.
		btnNewButton_15.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				image1.setImage(null);
				strImages.set(0,"");
			}
		});
		
		composite_66 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_66 = new GridLayout(2, false);
		gl_composite_66.marginHeight = 0;
		composite_66.setLayout(gl_composite_66);
		button_6 = new Button(composite_66, SWT.NONE);
		GridData gd_button_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_6.widthHint = 30;
		button_6.setLayoutData(gd_button_6);
		button_6.setText("+");
		// Pick a file, store it in slot 1, then draw image2, in the same order as the slot 0
		// button.
		button_6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				getImageFileMain();
				addStrImages(1,imageselect);
				setOpenImage(strImages.get(1),image2);
			}
		});
		button_7 = new Button(composite_66, SWT.NONE);
		GridData gd_button_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_7.widthHint = 30;
		button_7.setLayoutData(gd_button_7);
		button_7.setText("-");
		// Clears slot 1 and its thumbnail.
		button_7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				image2.setImage(null);
				strImages.set(1,"");
			}
		});
		
		composite_67 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_67 = new GridLayout(2, false);
		gl_composite_67.marginHeight = 0;
		composite_67.setLayout(gl_composite_67);
		button_8 = new Button(composite_67, SWT.NONE);
		GridData gd_button_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_8.widthHint = 30;
		button_8.setLayoutData(gd_button_8);
		button_8.setText("+");
		// Pick, store and draw for slot 2 and image3.
		button_8.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				getImageFileMain();
				addStrImages(2,imageselect);
				setOpenImage(strImages.get(2),image3);
			}
		});
		button_9 = new Button(composite_67, SWT.NONE);
		GridData gd_button_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_9.widthHint = 30;
		button_9.setLayoutData(gd_button_9);
		button_9.setText("-");
		// Clears slot 2 and its thumbnail.
		button_9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				image3.setImage(null);
				strImages.set(2,"");
			}
		});
		
		composite_68 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_68 = new GridLayout(2, false);
		gl_composite_68.marginHeight = 0;
		composite_68.setLayout(gl_composite_68);
		button_10 = new Button(composite_68, SWT.NONE);
		GridData gd_button_10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_10.widthHint = 30;
		button_10.setLayoutData(gd_button_10);
		button_10.setText("+");
		// Pick, store and draw for slot 3 and image4.
		button_10.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				getImageFileMain();
				addStrImages(3,imageselect);
				setOpenImage(strImages.get(3),image4);
			}
		});
		button_11 = new Button(composite_68, SWT.NONE);
		GridData gd_button_11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_11.widthHint = 30;
		button_11.setLayoutData(gd_button_11);
		button_11.setText("-");
		// Clears slot 3 and its thumbnail.
		button_11.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				image4.setImage(null);
				strImages.set(3,"");
			}
		});
		
		composite_69 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_69 = new GridLayout(2, false);
		gl_composite_69.marginHeight = 0;
		composite_69.setLayout(gl_composite_69);
		button_12 = new Button(composite_69, SWT.NONE);
		GridData gd_button_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_12.widthHint = 30;
		button_12.setLayoutData(gd_button_12);
		button_12.setText("+");
		// Pick, store and draw for slot 4 and image5.
		button_12.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				getImageFileMain();
				addStrImages(4,imageselect);
				setOpenImage(strImages.get(4),image5);
			}
		});
		button_13 = new Button(composite_69, SWT.NONE);
		GridData gd_button_13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_13.widthHint = 30;
		button_13.setLayoutData(gd_button_13);
		button_13.setText("-");
		// Clears slot 4 and its thumbnail.
		button_13.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				image5.setImage(null);
				strImages.set(4,"");
			}
		});
		
		composite_70 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_70 = new GridLayout(2, false);
		gl_composite_70.marginHeight = 0;
		composite_70.setLayout(gl_composite_70);
		button_14 = new Button(composite_70, SWT.NONE);
		GridData gd_button_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_14.widthHint = 30;
		button_14.setLayoutData(gd_button_14);
		button_14.setText("+");
		// Pick, store and draw for slot 5 and image6.
		button_14.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				getImageFileMain();
				addStrImages(5,imageselect);
				setOpenImage(strImages.get(5),image6);
			}
		});
		button_15 = new Button(composite_70, SWT.NONE);
		GridData gd_button_15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_15.widthHint = 30;
		button_15.setLayoutData(gd_button_15);
		button_15.setText("-");
		// Clears slot 5 and its thumbnail.
		button_15.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				image6.setImage(null);
				strImages.set(5,"");
			}
		});
		
		composite_71 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_71 = new GridLayout(2, false);
		gl_composite_71.marginHeight = 0;
		composite_71.setLayout(gl_composite_71);
		button_16 = new Button(composite_71, SWT.NONE);
		GridData gd_button_16 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_16.widthHint = 30;
		button_16.setLayoutData(gd_button_16);
		button_16.setText("+");
		// Pick, store and draw for slot 6 and image7.
		button_16.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				getImageFileMain();
				addStrImages(6,imageselect);
				setOpenImage(strImages.get(6),image7);
			}
		});
		button_17 = new Button(composite_71, SWT.NONE);
		GridData gd_button_17 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_17.widthHint = 30;
		button_17.setLayoutData(gd_button_17);
		button_17.setText("-");
		// Clears slot 6 and its thumbnail.
		button_17.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				image7.setImage(null);
				strImages.set(6,"");
			}
		});
		
		composite_72 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_72 = new GridLayout(2, false);
		gl_composite_72.marginHeight = 0;
		composite_72.setLayout(gl_composite_72);
		button_18 = new Button(composite_72, SWT.NONE);
		GridData gd_button_18 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_18.widthHint = 30;
		button_18.setLayoutData(gd_button_18);
		button_18.setText("+");
		// Pick, store and draw for slot 7 and image8.
		button_18.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				getImageFileMain();
				addStrImages(7,imageselect);
				setOpenImage(strImages.get(7),image8);
			}
		});
		button_19 = new Button(composite_72, SWT.NONE);
		GridData gd_button_19 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_19.widthHint = 30;
		button_19.setLayoutData(gd_button_19);
		button_19.setText("-");
		// Clears slot 7 and its thumbnail.
		button_19.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				image8.setImage(null);
				strImages.set(7,"");
			}
		});
		
		composite_73 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_73 = new GridLayout(2, false);
		gl_composite_73.marginHeight = 0;
		composite_73.setLayout(gl_composite_73);
		button_20 = new Button(composite_73, SWT.NONE);
		GridData gd_button_20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_20.widthHint = 30;
		button_20.setLayoutData(gd_button_20);
		button_20.setText("+");
		// Pick, store and draw for slot 8 and image9.
		button_20.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				getImageFileMain();
				addStrImages(8,imageselect);
				setOpenImage(strImages.get(8),image9);
			}
		});
		button_21 = new Button(composite_73, SWT.NONE);
		GridData gd_button_21 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_21.widthHint = 30;
		button_21.setLayoutData(gd_button_21);
		button_21.setText("-");
		// Clears slot 8 and its thumbnail.
		button_21.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				image9.setImage(null);
				strImages.set(8,"");
			}
		});
		
		composite_74 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_74 = new GridLayout(2, false);
		gl_composite_74.marginHeight = 0;
		composite_74.setLayout(gl_composite_74);
		button_22 = new Button(composite_74, SWT.NONE);
		GridData gd_button_22 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_22.widthHint = 30;
		button_22.setLayoutData(gd_button_22);
		button_22.setText("+");
		// Pick, store and draw for slot 9 and image10.
		button_22.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				getImageFileMain();
				addStrImages(9,imageselect);
				setOpenImage(strImages.get(9),image10);
			}
		});
		button_23 = new Button(composite_74, SWT.NONE);
		GridData gd_button_23 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_23.widthHint = 30;
		button_23.setLayoutData(gd_button_23);
		button_23.setText("-");
		// Clears slot 9 and its thumbnail.
		button_23.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				image10.setImage(null);
				strImages.set(9,"");
			}
		});
		
		// The radio button is the only one in composite_38, so it starts selected and cannot be
		// deselected by the user.
		btnRadioButton_3 = new Button(composite_38, SWT.RADIO);
		btnRadioButton_3.setText("\ubaa9\ub85d\uc0ac\uc9c4 \uc9c1\uc811\uc5c5\ub85c\ub4dc");
		btnRadioButton_3.setSelection(true);
		
		// Attaches the finished basic-info composite to its tab last. Until this call the tab
		// shows nothing.
		tabItem_basicInfo.setControl(composite_basicInfo);
	}
	
}
