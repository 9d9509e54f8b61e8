package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.data.dao.CategoryClassDto;
import com.qualevex.mlink.yellim.data.dao.LocationOriginDto;
import com.qualevex.mlink.yellim.data.dao.NoticeInfoDto;
import com.qualevex.mlink.yellim.data.dao.ProductDtlDescDto;
import com.qualevex.mlink.yellim.data.dao.ShopDetailDto;
import com.qualevex.mlink.yellim.data.dao.ShoppingMallCategoryDto;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.common.SCombo;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.richtext.RichTextEditor;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {

	/**
	 * Public and not final, so other code can change the dialog title after construction.
	 */
	public String TITLE = "상품보기";

	/**
	 * Start as empty strings, not null, so string methods can be called on them before anything is
	 * assigned.
	 */
	String option1 = "";
	String option2 = "";

	/**
	 * Each row is a header and a pixel width kept as a string, so the width must be parsed before
	 * use. A width of "0" gives SHOPCD no visible width.
	 */
	String[][] column_name_opt = {
			{"쇼핑몰", "100"},
			{"아이디", "100"},
			{"별명", "100"},
			{"카테고리 코드", "100"},
			{"쇼핑몰 카테고리 명칭", "260"},
			{"EMS카테고리 코드", "150"},
			{"EMS카테고리 명칭", "260"},
			{"SHOPCD", "0"}
	};

	/**
	 * Same header and width pairs, nine rows. The grid_addOption columns declared below are also
	 * nine, from select to user code. Keep the two in step when adding or removing a row.
	 */
	String[][] column_name_mst = {
			{"선택", "50"},
			{"구분명칭(ex케이블추가선택)", "200"},
			{"아이템명함(ex1m케이블)", "200"},
			{"추가물품가격", "100"},
			{"판매수량", "100"},
			{"추가무게(g)", "100"},
			{"품절", "50"},
			{"바코드", "300"},
			{"유저관리코드", "550"}
	};


	WholesaleInformationPortal opener_dome_all;
	/**
	 * -1 means no row is selected. Check it before using it as an index.
	 */
	int selectedIdx = -1;
	/**
	 * Stays null until assigned, so code reading it must handle null.
	 */
	ProductDomeAllItemDto domeAllDto;
	List<String> claimDB;
	String openFlag;
	ProductDTO shopProductDto;
	List<LocationOriginDto> origins;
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
	private Combo cb_account;
	private Label label_manufactureDate;
	private Text txt_promition;
	private Label label_80byte;
	private Combo cb_keyword;
	private Text txt_keyword;
	private Text text_gift;
	private Label label_40byte;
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

	Map<String, String> cookie;
	/**
	 * Starts as an empty ShopDetailDto rather than null, so it can be read before any shop is
	 * chosen.
	 */
	ShopDetailDto selectShop = new ShopDetailDto();
	/**
	 * Starts empty. Each inner list is one category row of strings.
	 */
	List<List<String>> responseCategory = new ArrayList<List<String>>();
	List<CategoryClassDto> shopApiLargeCategorys = new ArrayList<>();
	List<CategoryClassDto> shopApiMidCategorys = new ArrayList<>();
	List<CategoryClassDto> shopApiSmallCategorys = new ArrayList<>();
	List<CategoryClassDto> shopApiDtlCategorys = new ArrayList<>();
	/**
	 * Each description equals its constant's name. There are five ESM levels and four shop levels,
	 * matching the five cb_EsmCategory combos and the large, mid, small and detail combos.
	 */
	public enum CategoryStaus {
		ESM_대분류("ESM_대분류"), ESM_중분류("ESM_중분류"), ESM_소분류("ESM_소분류"), ESM_세분류("ESM_세분류"), ESM_상세분류("ESM_상세분류"),
		대분류("대분류"), 중분류("중분류"), 소분류("소분류"), 세분류("세분류");

		private final String description;

		CategoryStaus(String description) {
			this.description = description;
		}

		public String getDescription() {
			return description;
		}
	}

	/**
	 * Hashtable rejects null keys and values, so a missing shop code or category list must be
	 * skipped before put, not stored as null.
	 */
	Hashtable<String, List<List<String>>> shopMidCategorys = new Hashtable<>();// 쇼핑몰 중분류
	Hashtable<String, List<List<String>>> shopSmallCategorys = new Hashtable<>();// 쇼핑몰 소분류
	Hashtable<String, List<List<String>>> shopDtlCategorys = new Hashtable<>();// 쇼핑몰 세분류

	String categoryFullNm = "";// 카테고리 명칭

	String mainCategoryCode = ""; // 대분류 코드
	Map<Integer, List<CategoryClassDto>> categoryClassInfo = new HashMap<>();
	List<ShoppingMallCategoryDto> shopCategoryList = new ArrayList<>();
	List<List<String>> categoryInfoList = new ArrayList<>();
	List<ShopDetailDto> shopDtlList = new ArrayList<>();
	private Combo cb_largeCategory;
	private SCombo<CategoryClassDto> scb_largeCategory;
	private Combo cb_midCategory;
	private SCombo<CategoryClassDto> scb_midCategory;
	private Combo cb_smallCategory;
	private SCombo<CategoryClassDto> scb_smallCategory;
	private Combo cb_detailCategory;
	private SCombo<CategoryClassDto> scb_detailCategory;
	private GridTableViewer gridTableViewer_category;
	private Grid grid_category;
	private ComboViewer cbViewer_shopId;
	private Combo cb_shopNm;
	private SCombo<ShopDetailDto> scb_shopNm;
	private Combo cb_shopId;
	private SCombo<ShopDetailDto> scb_shopId;
	private Combo cb_EsmCategory1;
	private SCombo<CategoryClassDto> scb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private SCombo<CategoryClassDto> scb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private SCombo<CategoryClassDto> scb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private SCombo<CategoryClassDto> scb_EsmCategory4;
	private Combo cb_EsmCategory5;
	private SCombo<CategoryClassDto> scb_EsmCategory5;
	private Combo cb_largeCategory2;
	private SCombo<CategoryClassDto> scb_largeCategory2;
	private Combo cb_midCategory2;
	private SCombo<CategoryClassDto> scb_midCategory2;
	private Combo cb_smallCategory2;
	private SCombo<CategoryClassDto> scb_smallCategory2;
	private Combo cb_detailCategory2;
	private SCombo<CategoryClassDto> scb_detailCategory2;
	private Combo cb_detailCategory2_2;
	private SCombo<CategoryClassDto> scb_detailCategory2_2;
	private Combo cb_detailCategory2_3;
	private SCombo<CategoryClassDto> scb_detailCategory2_3;
	private Button btn_noneOption;
	public Button btn_useOption;
	private Group group_useOption;
	private Button btn_selectType;
	private Button btn_combinationType;
	private Button btn_independentType;
	private Label label_optType;
	private Label label_optName;
	private Text txt_optType1;
	private Text txt_optName1;
	private Text txt_optType2;
	private Text txt_optName2;
	private Text txt_optType3;
	private Text txt_optName3;
	private Button btn_allSelect;
	private Button btn_add;
	private Button btn_delete;
	public GridTableViewer gridTableViewer_option;
	public Grid grid_option;
	private GridColumn gridColumn_select;
	public GridColumn gridColumn_type1;
	public GridColumn gridColumn_type2;
	public GridColumn gridColumn_type3;
	private GridColumn gridColumn_addAmt;
	private GridColumn gridColumn_saleQty;
	private GridColumn gridColumn_extraWgt;
	private GridColumn gridColumn_soldout;
	private GridColumn gridColumn_barcode;
	private GridColumn gridColumn_userCode;
	private Label label_space2;
	public Grid grid_addOption;
	private GridColumn gridColumn1_select;
	public GridColumn gridColumn1_type1;
	public GridColumn gridColumn1_type2;
	private GridColumn gridColumn1_addAmt;
	private GridColumn gridColumn1_saleQty;
	private GridColumn gridColumn1_extraWgt;
	private GridColumn gridColumn1_soldout;
	private GridColumn gridColumn1_barcode;
	private GridColumn gridColumn1_userCode;

	/**
	 * Lombok generates getters and setters for all four fields. All start as null.
	 */
	@Getter
	@Setter
	private static class ShopCategoryInfos {
		private String cid;
		private String shopcd;
		private String esm_auction;
		private String esm_gmarket;
	}

	/**
	 * Lombok generates a constructor taking first, second and third in field order, so swapping
	 * the field declarations silently swaps the constructor arguments.
	 */
	@AllArgsConstructor
	private static class OptionValue {
		private String first;
		private String second;
		private String third;

		/**
		 * Joins the three parts with ":", so "Red", "L" and "" give "Red:L:". String.concat throws
		 * NullPointerException on a null argument, and a null first field fails on the call
		 * itself. Every part must be non-null, with an empty string for an unused level.
		 */
		@Override
		public String toString() {
			return first.concat(":").concat(second).concat(":").concat(third);
		}
	}

	/**
	 * Null until a tree item is chosen.
	 */
	TreeItem selectItem = null;
	ProductDtlDescDto dtlDescDto = new ProductDtlDescDto();
	/**
	 * Null until a new description is created, unlike dtlDescDto, which starts as an empty object.
	 */
	ProductDtlDescDto newDtlDescDto = null;
	List<ProductDtlDescDto> dtlDescDtoList = new ArrayList<>();
	/**
	 * One image list per description tab: detail, additional, promotion, English, Chinese and
	 * Japanese. Each starts empty.
	 */
	List<String> detailDescImgList = new ArrayList<>();
	List<String> addDescImgList = new ArrayList<>();
	List<String> prmtDescImgList = new ArrayList<>();
	List<String> engDescImgList = new ArrayList<>();
	List<String> chiDescImgList = new ArrayList<>();
	List<String> japDescImgList = new ArrayList<>();
	/**
	 * A HashMap allows a null key. A second put for the same key replaces the earlier description.
	 */
	Map<String, ProductDtlDescDto> descSaveMap = new HashMap<>();
	private TabItem tabItem_requiredDesc;
	public Tree tree_shopTree;
	public TreeItem treeItem_item_basic;
	public TreeItem treeItem_item_11st;
	public TreeItem treeItem_item_interpark;
	public TreeItem treeItem_item_naver;
	public TreeItem treeItem_item_auction;
	public TreeItem treeItem_item_auction2;
	public TreeItem treeItem_item_gmarket;
	public TreeItem treeItem_item_gmarket2;
	public TreeItem treeItem_item_coupang;
	public TreeItem treeItem_item_tmon;
	public TreeItem treeItem_item_melchi;
	public TreeItem treeItem_item_cafe24;
	public TreeItem treeItem_item_72Time;
	public TreeItem treeItem_item_kakao;
	public TreeItem treeItem_item_wemarket;
	public TreeItem treeItem_item_lotteon;
	public TreeItem treeItem_item_ssg;
	private Button btn_noUseEditor;
	private Button btn_useEditor;
	private Button btn_imgUpload;
	private Button btn_dtlDescSave;
	private RichTextEditor editor;
	private Text text_html;
	private Browser browser;
	private Button btn_addDesc_noUseEditor;
	private Button btn_addDesc_useEditor;
	private Button btn_addDesc_imgUpload;
	private Button btn_addDesc_dtlDescSave;
	private RichTextEditor addDesc_editor;
	private Text text_addHtml;
	private Browser addDesc_browser;
	private Button btn_prmtDesc_noUseEditor;
	private Button btn_prmtDesc_useEditor;
	private Button btn_prmtDesc_imgUpload;
	private Button btn_prmtDesc_dtlDescSave;
	private RichTextEditor prmtDesc_editor;
	private Text text_prmtHtml;
	private Browser prmtDesc_browser;
	private Button btn_engDesc_noUseEditor;
	private Button btn_engDesc_useEditor;
	private Button btn_engDesc_imgUpload;
	private Button btn_engDesc_dtlDescSave;
	private RichTextEditor engDesc_editor;
	private Text text_engHtml;
	private Browser engDesc_browser;
	private Button btn_chiDesc_noUseEditor;
	private Button btn_chiDesc_useEditor;
	private Button btn_chiDesc_imgUpload;
	private Button btn_chiDesc_dtlDescSave;
	private RichTextEditor chiDesc_editor;
	private Browser chiDesc_browser;
	private Text text_chiHtml;
	private Button btn_japDesc_noUseEditor;
	private Button btn_japDesc_useEditor;
	private Button btn_japDesc_imgUpload;
	private Button btn_japDesc_dtlDescSave;
	private RichTextEditor japDesc_editor;
	private Text text_japHtml;
	private Browser japDesc_browser;
	List<NoticeInfoDto> notiInfoDto = new ArrayList<>();
	List<NoticeInfoDto> noticeCntsInfos = new ArrayList<>();
	private Combo cb_ification;
	private SCombo<NoticeInfoDto> scb_ification;
	private Button btn_templet;
	private Composite composite_itemInfoNeceCon;
	Button button_save;
	Button button_cancel;
	private TabFolder tabFolder;
	private Button btnCheckButton_4;
	private Label lblNewLabel_16;
	private Text txt_goods_cost;
	private Group grpLk;
	/**
	 * Four option value lists, plus optCnt and optAmt, which hold counts and amounts as strings.
	 * Each starts empty.
	 */
	List<String> optionlist1 = new ArrayList<>();
	List<String> optionlist2 = new ArrayList<>();
	List<String> optionlist3 = new ArrayList<>();
	List<String> optionlist4 = new ArrayList<>();
	List<String> optCnt = new ArrayList<>();
	List<String> optAmt = new ArrayList<>();
	private Label lblNewLabel_18;
	private Label lblNewLabel_19;
	private Label lblNewLabel_20;
	private Label lblNewLabel_21;
	private Label lblNewLabel_22;
	private Label lblNewLabel_23;
	private Label lblNewLabel_24;
	private Label lblNewLabel_25;
	private Label lblNewLabel_26;
	private Label lblNewLabel_27;
	private Composite composite_9;
	private Composite composite_10;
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
	private ScrolledComposite scrolledComposite_1;
	private Composite composite_11;

	/**
	 * Keyed by an Integer. Putting an existing key replaces its ShopProductSave.
	 */
	Map<Integer, ShopProductSave> list_shopProductSave = new HashMap<>();

	List<String> list1;
	List<String> uplist;
	Combo cb_service;
	Button btn_normal;
	Button btn_world;
	Combo cb_shopid;
	Combo cb_yesorno;
	/**
	 * Both counters start at zero. allcount is a total and checkcount the number checked, so
	 * checkcount is expected to stay at or below allcount.
	 */
	int checkcount = 0;
	int allcount = 0;
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();

	/**
	 * ESM category lists for levels two to six, one table per level. Like the shop tables above,
	 * these are Hashtables and take no null key or value.
	 */
	Hashtable<String, List<List<String>>> esm_L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L4_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L5_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L6_contents = new Hashtable<>();

	private Text text_5;
	private Label lblNewLabel_57;
	private Label lblNewLabel_58;
	private Label lblNewLabel_59;
	private Label lblNewLabel_60;
	private Label lblNewLabel_61;
	private Label lblNewLabel_62;
	private Label lblNewLabel_63;
	private Label lblNewLabel_64;
	private Label lblNewLabel_65;
	private Label lblNewLabel_66;
	private Label lblNewLabel_67;
	private Label lblNewLabel_68;
	private Label lblNewLabel_69;
	private Label lblNewLabel_70;
	private Label lblNewLabel_71;
	private Label lblNewLabel_72;
	private Label lblNewLabel_73;
	private Label lblNewLabel_74;
	private Label lblNewLabel_75;
	private Label lblNewLabel_76;
	private Label lblNewLabel_77;
	private Label lblNewLabel_78;
	private Label lblNewLabel_79;
	private Label lblNewLabel_80;
	private Composite composite_19;
	private Label lblNewLabel_81;
	private Combo combo_2;
	private Label lblNewLabel_82;
	private Button btnRadioButton_7;
	private Button btnRadioButton_8;
	private Label lblNewLabel_83;
	private Label lblNewLabel_84;
	private Label lblNewLabel_85;
	private Text text_6;
	private Label lblNewLabel_86;
	private Spinner spinner;
	private Label lblNewLabel_87;
	private Spinner spinner_1;
	private Label lblNewLabel_88;
	private Label lblNewLabel_89;
	private Label lblNewLabel_90;
	private Label lblNewLabel_91;
	private Label lblNewLabel_92;
	private Label lblNewLabel_93;
	private Label lblNewLabel_96;
	private Spinner spinner_2;
	private Spinner spinner_3;
	private Spinner spinner_4;
	private Label lblNewLabel_97;
	private Label lblNewLabel_98;
	private Spinner spinner_5;
	private Spinner spinner_6;
	private Label lblNewLabel_99;
	private Spinner spinner_7;
	private Label lblNewLabel_104;
	private Label lblNewLabel_117;
	private Label lblNewLabel_118;
	private CustomCombo scb_c;
	private ScrolledComposite scrolledComposite_2;
	private Composite composite_20;
	private Label lblNewLabel_136;
	private Label lblNewLabel_137;
	private Label lblNewLabel_138;
	private Label lblNewLabel_139;
	private Label lblNewLabel_140;
	private Label lblNewLabel_142;
	private Label lblNewLabel_143;
	private Label lblNewLabel_144;
	private Label lblNewLabel_145;
	private Label lblNewLabel_146;
	private Label lblNewLabel_147;
	private Label lblNewLabel_148;
	private Label lblNewLabel_149;
	private Label lblNewLabel_150;
	private Composite composite_26;
	private Button btnNewButton_23;
	private Button btnNewButton_24;
	private Composite composite_35;
	private Label image1_2;
	private Label image1_3;
	private Label image1_1;
	private Label image1_4;
	private Label image1_5;
	private Label image1_6;
	private Label image1_7;
	private Label image1_8;
	private Label image1_9;
	private TabItem tbtmNewItem_5;
	private TabItem tbtmNewItem_6;
	private TabItem tbtmNewItem_7;
	private TabItem tbtmNewItem_8;
	private Composite composite_41;
	private Label lblNewLabel_151;
	private Combo cb_ification_1;
	private Text text_46;
	private Button btnNewButton_25;
	private Button btnNewButton_26;
	private Composite composite_43;
	private Label lblNewLabel_152;
	private Combo cb_ification_2;
	private Text text_47;
	private Button btnNewButton_27;
	private Button btnNewButton_28;
	private Composite composite_44;
	private Label lblNewLabel_153;
	private Combo cb_ification_3;
	private Text text_48;
	private Button btnNewButton_29;
	private Button btnNewButton_30;
	private Composite composite_45;
	private Label lblNewLabel_154;
	private Combo cb_ification_4;
	private Text text_49;
	private Button btnNewButton_31;
	private Button btnNewButton_32;
	private Composite composite_47;
	private Composite composite_48;
	private Label num1_1;
	private Label lb_attrnm1_1;
	private Text text_51;
	private Label num15_1;
	private Label lb_attrnm15_1;
	private Text text_52;
	private Label num2_1;
	private Label lb_attrnm2_1;
	private Text text_53;
	private Label num16_1;
	private Label lb_attrnm16_1;
	private Text text_54;
	private Label num3_1;
	private Label lb_attrnm3_1;
	private Text text_55;
	private Label num17_1;
	private Label lb_attrnm17_1;
	private Text text_56;
	private Label num4_1;
	private Label lb_attrnm4_1;
}
