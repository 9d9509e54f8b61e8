package com.qualevex.mlink.yellim.ui;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.data.dao.CategoryClassDto;
import com.qualevex.mlink.yellim.data.dao.CategoryDao;
import com.qualevex.mlink.yellim.data.dao.NoticeInfoDto;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JFrame;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that shows one wholesale item in tabs and takes shop events through IShopListener. Its
 * many widget fields are filled by the tab-building methods and init().
 */
public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {

	WholesaleInformationPortal opener_dome_all;
	ProductDomeAllItemDto domeAllDto;
	
	/**
	 * Starts empty rather than null, so code reading it after a failed query finds no entries
	 * instead of a null reference.
	 */
	Map<Integer, List<CategoryClassDto>> categoryClassInfo = new HashMap<Integer, List<CategoryClassDto>>();	//카테고리 정보
	/**
	 * Starts as an empty list for the same reason as the category map above.
	 */
	List<NoticeInfoDto> notiInfoDto = new ArrayList<NoticeInfoDto>();											//공시정보

	/**
	 * Keeps the opener and the item DTO for init() to read later. Nothing is queried here, so the
	 * database is touched only when the dialog area is built.
	 */
	public WholesaleInformationPortalViewDialog(Shell parentShell, WholesaleInformationPortal opener_dome_all,
			ProductDomeAllItemDto dto) {
		super(parentShell);
		this.opener_dome_all = opener_dome_all;
		domeAllDto = dto;
	}

	private TabFolder tabFolder;

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		// The tab folder must exist before the create* calls that follow, because each of them
		// adds a tab to it. The calls run in tab order, so reordering them reorders the tabs.
		tabFolder = new TabFolder(container, SWT.NONE);
		
		createBasicDialogArea();
		createCategoryDialogArea();
		createOptionDialogArea();
		createAddOptionDialogArea();
		createDetailDialogArea();
		createCertificateDialogArea();
		createInfomationDialogArea();
		// Category and notice data load after every tab is built but before init(), so init() and
		// optiondisplay() see the loaded data.
		try {
			 // If this query throws, both assignments are skipped. Both fields then keep the empty
			 // map and empty list they were given at declaration.
			 categoryClassInfo = CategoryDao.get().getCategoryClass();
			 // If only this query throws, the category map is already replaced and the notice list
			 // stays empty.
			 notiInfoDto = ShopProductDao.get().getNoticeInfo();
			 
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		// init() runs after the DAO loads and before optiondisplay(). Moving it above the try
		// block would give it the empty collections.
		init();
		optiondisplay();
		
		// When no image path was stored, get(0) throws IndexOutOfBoundsException. The catch below
		// absorbs it, so the main image is simply not shown.
		try {
			// An empty first path is skipped as well, so only a non-empty string reaches
			// setOpenImageMain.
			if(strImages.get(0).length() > 0)
			{
				String imageview0 = strImages.get(0);
				setOpenImageMain(imageview0,mainimage);
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}	
		// The container is returned even when loading or the image preview failed.
		return container;
	}
	
	private Text txt_shopid;
	private Text txt_shopnm;
	private Text txt_status;
	private Text txt_prodcd;
	private Text txt_salecost;
	private Text txt_salecnt;
	private Text txt_express;
	private Text txt_expcost;
	private Text txt_insertdt;
	private Text txt_finishdt;
	private Text text_57;
	private Label num18_1;
	private Label lb_attrnm18_1;	
	private Text text_58;
	private Label num5_1;
	private Label lb_attrnm5_1;	
	private Text text_59;
	private Label num19_1;
	private Label lb_attrnm19_1;
	private Text text_60;
	private Label num6_1;
	private Label lb_attrnm6_1;
	private Text text_61;
	private Label num20_1;
	private Label lb_attrnm20_1;
	private Text text_62;
	private Label num7_1;
	private Label lb_attrnm7_1;
	private Text text_63;
	private Label num21_1;
	private Label lb_attrnm21_1;
	private Text text_64;
	private Label num8_1;
	private Label lb_attrnm8_1;
	private Text text_65;
	private Label num22_1;
	private Label lb_attrnm22_1;
	private Text text_66;
	private Label num9_1;
	private Label lb_attrnm9_1;
	private Text text_67;
	private Label num23_1;
	private Label lb_attrnm23_1;
	private Text text_68;
	private Label num10_1;
	private Label lb_attrnm10_1;
	private Text text_69;
	private Label num24_1;
	private Label lb_attrnm24_1;
	private Text text_70;
	private Label num11_1;
	private Label lb_attrnm11_1;
	private Text text_71;
	private Label num25_1;
	private Label lb_attrnm25_1;
	private Text text_72;
	private Label num12_1;
	private Label lb_attrnm12_1;
	private Text text_73;
	private Label num26_1;
	private Label lb_attrnm26_1;
	private Text text_74;
	private Label num13_1;
	private Label lb_attrnm13_1;
	private Text text_75;
	private Label num27_1;
	private Label lb_attrnm27_1;
	private Text text_76;
	private Label num14_1;
	private Label lb_attrnm14_1;
	private Text text_77;
	private Label num28_1;
	private Label lb_attrnm28_1;	
	private Text text_78;
	private Composite composite_49;
	private Composite composite_50;
	private Label num1_2;
	private Label lb_attrnm1_2;
	private Text text_79;
	private Label num15_2;
	private Label lb_attrnm15_2;
	private Text text_80;
	private Label num2_2;
	private Label lb_attrnm2_2;
	private Text text_81;
	private Label num16_2;
	private Label lb_attrnm16_2;
	private Text text_82;
	private Label num3_2;
	private Label lb_attrnm3_2;
	private Text text_83;
	private Label num17_2;
	private Label lb_attrnm17_2;
	private Text text_84;
	private Label num4_2;
	private Label lb_attrnm4_2;
	private Text text_85;
	private Label num18_2;
	private Label lb_attrnm18_2;
	private Text text_86;
	private Label num5_2;
	private Label lb_attrnm5_2;
	private Text text_87;
	private Label num19_2;
	private Label lb_attrnm19_2;
	private Text text_88;
	private Label num6_2;
	private Label lb_attrnm6_2;
	private Text text_89;
	private Label num20_2;
	private Label lb_attrnm20_2;
	private Text text_90;
	private Label num7_2;
	private Label lb_attrnm7_2;
	private Text text_91;
	private Label num21_2;
	private Label lb_attrnm21_2;
	private Text text_92;
	private Label num8_2;
	private Label lb_attrnm8_2;
	private Text text_93;
	private Label num22_2;
	private Label lb_attrnm22_2;
	private Text text_94;
	private Label num9_2;
	private Label lb_attrnm9_2;
	private Text text_95;
	private Label num23_2;
	private Label lb_attrnm23_2;
	private Text text_96;
	private Label num10_2;
	private Label lb_attrnm10_2;
	private Text text_97;
	private Label num24_2;
	private Label lb_attrnm24_2;
	private Text text_98;
	private Label num11_2;
	private Label lb_attrnm11_2;
	private Text text_99;
	private Label num25_2;
	private Label lb_attrnm25_2;
	private Text text_100;
	private Label num12_2;
	private Label lb_attrnm12_2;
	private Text text_101;
	private Label num26_2;
	private Label lb_attrnm26_2;
	private Text text_102;
	private Label num13_2;
	private Label lb_attrnm13_2;
	private Text text_103;
	private Label num27_2;
	private Label lb_attrnm27_2;
	private Text text_104;
	private Label num14_2;
	private Label lb_attrnm14_2;
	private Text text_105;
	private Label num28_2;
	private Label lb_attrnm28_2;	
	private Text text_106;
	private Composite composite_62;
	private Composite composite_63;
	private Label num1_3;
	private Label lb_attrnm1_3;
	private Text text_107;
	private Label num15_3;
	private Label lb_attrnm15_3;
	private Text text_108;
	private Label num2_3;
	private Label lb_attrnm2_3;
	private Text text_109;
	private Label num16_3;
	private Label lb_attrnm16_3;
	private Text text_110;
	private Label num3_3;
	private Label lb_attrnm3_3;
	private Text text_111;
	private Label num17_3;
	private Label lb_attrnm17_3;
	private Text text_112;
	private Label num4_3;
	private Label lb_attrnm4_3;
	private Text text_113;
	private Label num18_3;
	private Label lb_attrnm18_3;
	private Text text_114;
	private Label num5_3;
	private Label lb_attrnm5_3;
	private Text text_115;
	private Label num19_3;
	private Label lb_attrnm19_3;
	private Text text_116;
	private Label num6_3;
	private Label lb_attrnm6_3;
	private Text text_117;
	private Label num20_3;
	private Label lb_attrnm20_3;
	private Text text_118;
	private Label num7_3;
	private Label lb_attrnm7_3;
	private Text text_119;
	private Label num21_3;
	private Label lb_attrnm21_3;
	private Text text_120;
	private Label num8_3;
	private Label lb_attrnm8_3;
	private Text text_121;
	private Label num22_3;
	private Label lb_attrnm22_3;
	private Text text_122;
	private Label num9_3;
	private Label lb_attrnm9_3;
	private Text text_123;
	private Label num23_3;
	private Label lb_attrnm23_3;
	private Text text_124;
	private Label num10_3;
	private Label lb_attrnm10_3;
	private Text text_125;
	private Label num24_3;
	private Label lb_attrnm24_3;
	private Text text_126;
	private Label num11_3;
	private Label lb_attrnm11_3;
	private Text text_127;
	private Label num25_3;
	private Label lb_attrnm25_3;
	private Text text_128;
	private Label num12_3;
	private Label lb_attrnm12_3;
	private Text text_129;
	private Label num26_3;
	private Label lb_attrnm26_3;
	private Text text_130;
	private Label num13_3;
	private Label lb_attrnm13_3;
	private Text text_131;
	private Label num27_3;
	private Label lb_attrnm27_3;
	private Text text_132;
	private Label num14_3;
	private Label lb_attrnm14_3;
	private Text text_133;
	private Label num28_3;
	private Label lb_attrnm28_3;	
	private Text text_134;
	private Composite composite_64;
	private Composite composite_65;
	private Label num1_4;
	private Label lb_attrnm1_4;
	private Text text_135;
	private Label num15_4;
	private Label lb_attrnm15_4;
	private Text text_136;
	private Label num2_4;
	private Label lb_attrnm2_4;
	private Text text_137;
	private Label num16_4;
	private Label lb_attrnm16_4;
	private Text text_138;
	private Label num3_4;
	private Label lb_attrnm3_4;
	private Text text_139;
	private Label num17_4;
	private Label lb_attrnm17_4;
	private Text text_140;
	private Label num4_4;
	private Label lb_attrnm4_4;
	private Text text_141;
	private Label num18_4;
	private Label lb_attrnm18_4;
	private Text text_142;
	private Label num5_4;
	private Label lb_attrnm5_4;
	private Text text_143;
	private Label num19_4;
	private Label lb_attrnm19_4;
	private Text text_144;
	private Label num6_4;
	private Label lb_attrnm6_4;
	private Text text_145;
	private Label num20_4;
	private Label lb_attrnm20_4;
	private Text text_146;
	private Label num7_4;
	private Label lb_attrnm7_4;
	private Text text_147;
	private Label num21_4;
	private Label lb_attrnm21_4;
	private Text text_148;
	private Label num8_4;
	private Label lb_attrnm8_4;
	private Text text_149;
	private Label num22_4;
	private Label lb_attrnm22_4;
	private Text text_150;
	private Label num9_4;
	private Label lb_attrnm9_4;
	private Text text_151;
	private Label num23_4;
	private Label lb_attrnm23_4;
	private Text text_152;
	private Label num10_4;
	private Label lb_attrnm10_4;
	private Text text_153;
	private Label num24_4;
	private Label lb_attrnm24_4;
	private Text text_154;
	private Label num11_4;
	private Label lb_attrnm11_4;
	private Text text_155;
	private Label num25_4;
	private Label lb_attrnm25_4;
	private Text text_156;
	private Label num12_4;
	private Label lb_attrnm12_4;
	private Text text_157;
	private Label num26_4;
	private Label lb_attrnm26_4;
	private Text text_158;
	private Label num13_4;
	private Label lb_attrnm13_4;
	private Text text_159;
	private Label num27_4;
	private Label lb_attrnm27_4;
	private Text text_160;
	private Label num14_4;
	private Label lb_attrnm14_4;
	private Text text_161;
	private Label num28_4;
	private Label lb_attrnm28_4;	
	private Text text_162;

	/**
	 * Holds references to the Text widgets themselves, not their current strings. Reading from it
	 * after the dialog's widgets are disposed would touch disposed controls.
	 */
	private static class ShopProductSave {
		private Text txt_shopid;
		private Text txt_shopnm;
		private Text txt_status;
		private Text txt_prodcd;
		private Text txt_salecost;
		private Text txt_salecnt;
		private Text txt_express;
		private Text txt_expcost;
		private Text txt_insertdt;
		private Text txt_finishdt;
		private String sendseq;
		private String shopcd;
		
		public ShopProductSave(Text txt_shopid, Text txt_shopnm, Text txt_status, Text txt_prodcd, Text txt_salecost,
				Text txt_salecnt, Text txt_express, Text txt_expcost, Text txt_insertdt, Text txt_finishdt, String sendseq, String shopcd) {
			super();
			this.txt_shopid = txt_shopid;
			this.txt_shopnm = txt_shopnm;
			this.txt_status = txt_status;
			this.txt_prodcd = txt_prodcd;
			this.txt_salecost = txt_salecost;
			this.txt_salecnt = txt_salecnt;
			this.txt_express = txt_express;
			this.txt_expcost = txt_expcost;
			this.txt_insertdt = txt_insertdt;
			this.txt_finishdt = txt_finishdt;
			this.sendseq = sendseq;
			this.shopcd = shopcd;
		}
	}
	
	private Composite composite_27;
	private Composite composite_28;
	private Label lblNewLabel_38;
	private Button btnRadioButton_4;
	private Button btnRadioButton_5;
	private Button btnRadioButton_6;
	private Composite composite_29;
	private Label lblNewLabel_39;
	private Combo cb_certfield;
	private Label lblNewLabel_40;
	private Text text_22;
	private Label lblNewLabel_41;
	private Combo combo_4;
	private Label lblNewLabel_42;
	private Text txt_cert_agency;
	private Label lblNewLabel_43;
	private Text txt_certno;
	private Button btnNewButton_7;
	private Label lblNewLabel_44;
	private Text text_25;
	private Label lblNewLabel_45;
	private Label lblNewLabel_46;

	/**
	 * Index 0 is the path read for the main image when the dialog area is built. An empty string
	 * at that index means no main image.
	 */
	private List<String> strImages = new ArrayList<String>();	
	private TabItem tabItem_3;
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
	private CustomCombo scb_cert;
	private CustomCombo scb_exemptiontype;
	private Label lblNewLabel_100;
	private Label lblNewLabel_101;
	private Label lblNewLabel_102;
	private Composite composite_51;
	private Label lblNewLabel_107;
	private Label label_1;
	private Label lblNewLabel_108;
	private Label lblNewLabel_109;
	private Label lblNewLabel_110;
	private Label lblNewLabel_111;
	private Label lblNewLabel_112;
	private Label lblNewLabel_113;
	private Label lblNewLabel_114;
	private Label lblNewLabel_115;
	private Label lblNewLabel_116;
	private Label lblNewLabel_120;
	private Label lblNewLabel_122;
	private Composite composite_52;
	private Label lblNewLabel_103;
	private Label lblNewLabel_105;
	private Link link;
	private Composite composite_61;
	private Label lblNewLabel_47;
	private Label lblNewLabel_106;
	private Link link_2;
	protected GridItem gridItem;
	
	// replaces the image path at index, or appends it when the list is shorter
	private void addStrImages(int index, String value) {
		// The index is never padded. With a size of 2, index 1 replaces the second entry, but
		// index 5 appends at position 2, so later indexes can shift relative to what the caller
		// passed.
		if(strImages.size() > index){
			strImages.set(index, value);
		}else {
			strImages.add(value);			
		}
	}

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
	JFrame frame;
	
	FileDialog fd;
	String fdirectory;
	String fname;
	private String imageselect;
	private Text text_9;
	private Text text_10;
	private Text txt_expiredt;
	private Text txt_manufactureDate;
	private QuestionsShoppingMallManager opener2;
	String cmdID;
	private Label label_2;
	private Link link_1;
	/**
	 * Starts false for every new dialog instance.
	 */
	private boolean flag = false;
	GridData gd_composite_51;
	private Button btnCategorySave_1;
	private TabItem tabItem_model;
	private Label lblNewLabel_7;
	private Button btnCategorySave;
	private Button btnModelSave;
	private Combo cb_origin_1;
	private Combo cb_origin_2;
	private Label label_promotion_1;
	private Button btnCategSave_1;
	private Label label_sellerProductCd_1;
	private Text text_1;
	private Label label_sellerProductCd_2;

}
