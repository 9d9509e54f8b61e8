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
import com.qualevex.mlink.yellim.data.dao.CategoryDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import java.sql.SQLException;
import javax.swing.JFrame;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import com.qualevex.mlink.yellim.common.CommonCal;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import java.util.Collection;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import java.util.function.Consumer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.jface.layout.GridDataFactory;
import com.qualevex.mlink.yellim.common.CommonCalander;
import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.common.FtpUtil;
import com.qualevex.mlink.yellim.common.YDMAProperties;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.SCodeItem;
import java.io.File;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import com.qualevex.mlink.yellim.dao.ProductDomeAllItemDao;
import java.util.Arrays;
import java.util.stream.Collectors;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.ShopOptProdInfoDto;
import com.qualevex.mlink.yellim.data.dao.ShoppingMallDao;
import java.util.Collections;
import java.util.Comparator;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.ShopCategoryContext;
import java.util.Objects;
import com.qualevex.mlink.yellim.shop.common.Tuple;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductOptionDto;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.data.dao.ShoppingMallCategoryJsonDto;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import java.awt.image.BufferedImage;
import java.net.URL;
import javax.imageio.ImageIO;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

/**
 * Dialog that shows one wholesale item in tabs and takes shop events through IShopListener. Its
 * many widget fields are filled by the tab-building methods and init().
 */
@SuppressWarnings("restriction")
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
	
	public Text txt_sellerProductCd;		//업체상품코드(sellerProductCd)
	private Combo cb_industryCd;
	private Text text_industryCd;
	private Text text_classify;
	private Combo cb_productNm;

	/** 상품상세 */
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
	private Text txt_salePrice;				//판매가(salePrice)
	private Button btn_salePriceAll;
    private Combo cb_deliveryType;	//배송정책
	private Button btn_deliveryTypeAll;
    private Text text_salesQt;	//판매수량
	private Button btn_salesQtAll;
	private Text text_marketPrice;
    private Text txt_deliveryFee;	//배송비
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
    List<CategoryClassDto> shopApiLargeCategorys = new ArrayList<CategoryClassDto>();
    List<CategoryClassDto> shopApiMidCategorys = new ArrayList<CategoryClassDto>();
    List<CategoryClassDto> shopApiSmallCategorys = new ArrayList<CategoryClassDto>();
    // 카테고리 가져오기
	List<CategoryClassDto> shopApiDtlCategorys = new ArrayList<CategoryClassDto>();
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
	
	/**
	 * Starts empty rather than null, so code reading it after a failed query finds no entries
	 * instead of a null reference.
	 */
	Map<Integer, List<CategoryClassDto>> categoryClassInfo = new HashMap<Integer, List<CategoryClassDto>>();	//카테고리 정보
    List<ShoppingMallCategoryDto> shopCategoryList = new ArrayList<ShoppingMallCategoryDto>();
    List<List<String>> categoryInfoList = new ArrayList<List<String>>();
    List<ShopDetailDto> shopDtlList = new ArrayList<ShopDetailDto>();
	private Combo cb_largeCategory;
	private SCombo<CategoryClassDto> scb_largeCategory;
	private Combo cb_midCategory;
	private SCombo<CategoryClassDto> scb_midCategory;
	private Combo cb_smallCategory;
	private SCombo<CategoryClassDto> scb_smallCategory;
	private Combo cb_detailCategory;
	private SCombo<CategoryClassDto> scb_detailCategory;
	private GridTableViewer gridTableViewer_category;
	private Grid grid_category;				//카테고리정보[] shoppingMallCategoryDtoList
	private ComboViewer cbViewer_shopId;
	private Combo cb_shopNm;
	private SCombo<ShopDetailDto> scb_shopNm;
	private Combo cb_shopId;
	private SCombo<ShopDetailDto> scb_shopId;
    private Combo        cb_EsmCategory1;				// [ESM] 대분류
	private SCombo<CategoryClassDto> scb_EsmCategory1;
    private Combo        cb_EsmCategory2;				// [ESM] 중분류
	private SCombo<CategoryClassDto> scb_EsmCategory2;
    private Combo        cb_EsmCategory3;				// [ESM] 소분류
	private SCombo<CategoryClassDto> scb_EsmCategory3;
    private Combo        cb_EsmCategory4;				// [ESM] 세분류
	private SCombo<CategoryClassDto> scb_EsmCategory4;
    private Combo        cb_EsmCategory5;				// [ESM] 상세분류
	private SCombo<CategoryClassDto> scb_EsmCategory5;

    private Combo        cb_largeCategory2;				// [몰] 대분류
	private SCombo<CategoryClassDto> scb_largeCategory2;
    private Combo        cb_midCategory2;				// [몰] 중분류
	private SCombo<CategoryClassDto> scb_midCategory2;
    private Combo        cb_smallCategory2;				// [몰] 소분류
	private SCombo<CategoryClassDto> scb_smallCategory2;
    private Combo        cb_detailCategory2;			// [몰] 세분류
	private SCombo<CategoryClassDto> scb_detailCategory2;
	private Combo cb_detailCategory2_2;
	private SCombo<CategoryClassDto> scb_detailCategory2_2;
	private Combo cb_detailCategory2_3;
	private SCombo<CategoryClassDto> scb_detailCategory2_3;
    
    // 옵션 설정
    private Button btn_noneOption;	// 옵션 미사용 선택
    public Button btn_useOption;	// 옵션 설정 사용 선택
	private Group group_useOption;
	private Button btn_selectType;
	private Button btn_combinationType;
    private Button btn_independentType;	// 독립형 선택
    private Label label_optType;		// 옵션형태 라벨
    private Label label_optName;		// 옵션명 라벨
	private Text txt_optType1;
	private Text txt_optName1;
	private Text txt_optType2;
	private Text txt_optName2;
	private Text txt_optType3;
	private Text txt_optName3;
    private Button btn_allSelect;	// 전체 선택 버튼
    private Button btn_add;			// 추가 버튼
    private Button btn_delete;		// 삭제 버튼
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

	/**
	 * ---------------------------------------------------------------------------<br>
	 * 추가구매옵션
	 * ---------------------------------------------------------------------------<br>
	 */
	private Label label_space2;
	public Grid grid_addOption;
	private GridColumn gridColumn1_select;         // 선택
	public GridColumn gridColumn1_type1;            // 추가상품명
	public GridColumn gridColumn1_type2;
	private GridColumn gridColumn1_addAmt;         // 추가금액
	private GridColumn gridColumn1_saleQty;        // 판매수량
	private GridColumn gridColumn1_extraWgt;       // 추가무게(g)
	private GridColumn gridColumn1_soldout;        // 품절
	private GridColumn gridColumn1_barcode;        // 바코드
	private GridColumn gridColumn1_userCode;       // 유저관리코드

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
	List<String> addDescImgList = new ArrayList<String>();
	List<String> prmtDescImgList = new ArrayList<String>();
	List<String> engDescImgList = new ArrayList<String>();
	List<String> chiDescImgList = new ArrayList<String>();
	List<String> japDescImgList = new ArrayList<String>();
	/**
	 * A HashMap allows a null key. A second put for the same key replaces the earlier description.
	 */
	Map<String, ProductDtlDescDto> descSaveMap = new HashMap<>();

	/**
	 * ---------------------------------------------------------------------------<br>
	 * 상세설명
	 * ---------------------------------------------------------------------------<br>
	 */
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
	
	//기본정보-추가설명
	private Button btn_addDesc_noUseEditor;
	private Button btn_addDesc_useEditor;
	private Button btn_addDesc_imgUpload;
	private Button btn_addDesc_dtlDescSave;
	private RichTextEditor addDesc_editor;
	private Text text_addHtml;
	private Browser addDesc_browser;
	
	//기본정보-프로모션설명
	private Button btn_prmtDesc_noUseEditor;
	private Button btn_prmtDesc_useEditor;
	private Button btn_prmtDesc_imgUpload;
	private Button btn_prmtDesc_dtlDescSave;
	private RichTextEditor prmtDesc_editor;
	private Text text_prmtHtml;
	private Browser prmtDesc_browser;
	
	//기본정보-영문설명
	private Button btn_engDesc_noUseEditor;
	private Button btn_engDesc_useEditor;
	private Button btn_engDesc_imgUpload;
	private Button btn_engDesc_dtlDescSave;
	private RichTextEditor engDesc_editor;
	private Text text_engHtml;
	private Browser engDesc_browser;
	
	//기본정보-중문설명
	private Button btn_chiDesc_noUseEditor;
	private Button btn_chiDesc_useEditor;
	private Button btn_chiDesc_imgUpload;
	private Button btn_chiDesc_dtlDescSave;
	private RichTextEditor chiDesc_editor;
	private Browser chiDesc_browser;
	private Text text_chiHtml;
	
	//기본정보-일문설명
	private Button btn_japDesc_noUseEditor;
	private Button btn_japDesc_useEditor;
	private Button btn_japDesc_imgUpload;
	private Button btn_japDesc_dtlDescSave;
	private RichTextEditor japDesc_editor;
	private Text text_japHtml;
	private Browser japDesc_browser;
	/**
	 * Starts as an empty list for the same reason as the category map above.
	 */
	List<NoticeInfoDto> notiInfoDto = new ArrayList<NoticeInfoDto>();											//공시정보
	List<NoticeInfoDto> noticeCntsInfos = new ArrayList<>();
	
	//기본정보-품목정보
	private Combo cb_ification;
	private SCombo<NoticeInfoDto> scb_ification;
	private Button btn_templet;

	private Composite composite_itemInfoNeceCon;//상품정보고시
	Button button_save;
	Button button_cancel;

    // 카테고리 탭을 담는 탭폴더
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
				String imagePath = strImages.get(0);
				setOpenImageMain(imagePath,mainimage);
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}	
		// The container is returned even when loading or the image preview failed.
		return container;
	}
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
	 * Slot list behind the ten thumbnails: index 0 backs image1 and index 9 backs image10.
	 * Thumbnail clicks and the "+"/"-" buttons call get(i)/set(i) directly, so the list must
	 * already hold ten non-null entries before any of them fire. On an ArrayList that is shorter,
	 * get/set throw IndexOutOfBoundsException. An empty string marks an empty slot.
	 */
	private List<String> strImages = new ArrayList<String>();
	private TabItem tabItem_3;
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

	/* 이미지 추가 */
	String fdirectory;
	String fname;
	/**
	 * Path chosen by the last getImageFileMain call. Each "+" handler reads it right after that
	 * call, so it carries the file for the slot being filled.
	 */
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

    private Button btnCategorySave_1;				// 선택쇼핑몰저장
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
					String imagePath = strImages.get(0);
					if (!imagePath.equals("")) {
						setOpenImageMain(imagePath, mainimage);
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
					String imagePath = strImages.get(1);
					if (!imagePath.equals("")) {
						setOpenImageMain(imagePath, mainimage);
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
					String imagePath = strImages.get(2);
					if (!imagePath.equals("")) {
						setOpenImageMain(imagePath, mainimage);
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
					String imagePath = strImages.get(3);
					if (!imagePath.equals("")) {
						setOpenImageMain(imagePath, mainimage);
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
					String imagePath = strImages.get(4);
					if (!imagePath.equals("")) {
						setOpenImageMain(imagePath, mainimage);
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
					String imagePath = strImages.get(5);
					if (!imagePath.equals("")) {
						setOpenImageMain(imagePath, mainimage);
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
					String imagePath = strImages.get(6);
					if (!imagePath.equals("")) {
						setOpenImageMain(imagePath, mainimage);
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
					String imagePath = strImages.get(7);
					if (!imagePath.equals("")) {
						setOpenImageMain(imagePath, mainimage);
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
					String imagePath = strImages.get(8);
					if (!imagePath.equals("")) {
						setOpenImageMain(imagePath, mainimage);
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
					String imagePath = strImages.get(9);
					if (!imagePath.equals("")) {
						setOpenImageMain(imagePath, mainimage);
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

    /**
     * This serves the grid's rows. It accepts either an array or a Collection as viewer input.
     */
    class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
        @Override
        public Object[] getElements(Object inputElement) {

            // An array input is returned as it is, and a Collection is copied into an array. Any
            // other input, including null, gives an empty array, so the grid shows no rows instead
            // of failing.
            if (inputElement instanceof Object[]) {
                return (Object[])inputElement;
            } else if (inputElement instanceof Collection) {
                return ((Collection<?>)inputElement).toArray();
            }
            return new Object[0];
        }
    }

    /**
     * This supplies cell text for the category grid. Background, foreground and image are left to
     * the defaults.
     */
    class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {

        @Override
        public String getColumnText(Object element, int columnIndex) {
            String value = "";    // 컬럼에 나타날 값
            // Every row element must be a List<String> whose index matches the grid column index.
            // A non-List row throws ClassCastException. A list shorter than the number of columns
            // throws IndexOutOfBoundsException when that cell is drawn.
            List<String> rowContent = (List)element;
            value = rowContent.get(columnIndex);
            return value;
        }

        @Override
        public Color getBackground(Object element, int columnIndex) {
            // Returning null keeps the grid's default background for every cell.
            return null;
        }

        @Override
        public Color getForeground(Object element, int columnIndex) {
            // Returning null keeps the default text color.
            return null;
        }

        @Override
        public Image getColumnImage(Object element, int columnIndex) {
            // Returning null means no cell shows an icon.
            return null;
        }
    }

    // 카테고리 탭 화면 구성
    private void createCategoryDialogArea() {
        TabItem tabItem_category = new TabItem(tabFolder, SWT.NONE);
        tabItem_category.setText("카테고리");

        Composite composite_category = new Composite(tabFolder, SWT.NONE);
        tabItem_category.setControl(composite_category);
        // This is a two-column layout. The two empty labels below fill the first row, so the
        // bordered search area starts on its own row, and it spans both columns anyway.
        composite_category.setLayout(new GridLayout(2, false));
        new Label(composite_category, SWT.NONE);
        new Label(composite_category, SWT.NONE);

        // 그리드 테이블 viewer 영역로 바뀌는 영역
        Composite composite_category1 = new Composite(composite_category, SWT.BORDER);
        composite_category1.setLayout(new GridLayout(2, false));
        // The search area spans both columns of the parent. With a 1130 width hint it is wide
        // enough for the label next to the 1028-wide grid.
        GridData gd_composite_category1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gd_composite_category1.widthHint = 1130;
        composite_category1.setLayoutData(gd_composite_category1);

        Label label_category1 = new Label(composite_category1, SWT.NONE);
        // The label spans two rows, so it sits to the left of both the level combos and the grid
        // below them.
        label_category1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
        label_category1.setText("카테고리");

        Composite composite_categoryLevel = new Composite(composite_category1, SWT.NONE);
        // The four columns hold the large, middle, small and detail combos on a single row.
        composite_categoryLevel.setLayout(new GridLayout(4, false));

        cb_largeCategory = new Combo(composite_categoryLevel, SWT.NONE);
        cb_largeCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // The placeholder text is the only item until categories are loaded.
        cb_largeCategory.setItems(new String[] {"대분류 선택"});
        cb_largeCategory.addSelectionListener(new SelectionAdapter()
        {
            @SuppressWarnings("unchecked")
            public void widgetSelected(SelectionEvent e)
            {
                // Picking a large category loads level 2 into the middle combo, with the given
                // placeholder as its first entry. The field is read when the event fires, so it is
                // already assigned by the time a user can click.
                getCategory(scb_largeCategory, 2, scb_midCategory, "중분류 선택");
            }
        });
        // The SCombo wrapper is created after the listener is attached. This order is fine because
        // the listener only reads the field when it runs.
        this.scb_largeCategory = new SCombo<CategoryClassDto>(cb_largeCategory);


        cb_midCategory = new Combo(composite_categoryLevel, SWT.NONE);
        cb_midCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_midCategory.setItems(new String[] {"중분류 선택"});
        cb_midCategory.addSelectionListener(new SelectionAdapter()
        {
            @SuppressWarnings("unchecked")
            public void widgetSelected(SelectionEvent e)
            {
                // Same cascade one level down: the middle selection loads level 3 into the small
                // combo.
                getCategory(scb_midCategory, 3, scb_smallCategory, "소분류 선택");

            }
        });
        this.scb_midCategory = new SCombo<CategoryClassDto>(cb_midCategory);


        cb_smallCategory = new Combo(composite_categoryLevel, SWT.NONE);
        cb_smallCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_smallCategory.setItems(new String[] {"소분류 선택"});
        cb_smallCategory.addSelectionListener(new SelectionAdapter()
        {
            @SuppressWarnings("unchecked")
            public void widgetSelected(SelectionEvent e)
            {
                // The small selection loads level 4 into the detail combo. The detail combo is the
                // last level, so it has no listener.
                getCategory(scb_smallCategory, 4, scb_detailCategory, "세분류 선택");
            }
        });
        this.scb_smallCategory = new SCombo<CategoryClassDto>(cb_smallCategory);


        cb_detailCategory = new Combo(composite_categoryLevel, SWT.NONE);
        cb_detailCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_detailCategory.setItems(new String[] {"세분류 선택"});
        this.scb_detailCategory = new SCombo<CategoryClassDto>(cb_detailCategory);



        gridTableViewer_category = new GridTableViewer(composite_category1, SWT.BORDER|SWT.V_SCROLL |SWT.H_SCROLL | SWT.MULTI);
        grid_category = gridTableViewer_category.getGrid();

        {
            GridData gd_grid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            // A fixed 500x1028 size keeps the grid from growing with its rows; the scroll bars
            // handle any overflow.
            gd_grid.heightHint = 500;
            gd_grid.widthHint = 1028;
            grid_category.setLayoutData(gd_grid);
            // 그리드 테이블 속성
            grid_category.setHeaderVisible(true);									//column 보여줌 유무

            gridTableViewer_category.setContentProvider(new MyContentProvider());
            gridTableViewer_category.setLabelProvider(new MyLableProvider());

            //colunm header 컬러 변경
            MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
            // Every column shares this one header renderer, so the header color is set only once
            // here.
            myHeaderRender.setRGB(68, 80, 94);
            myHeaderRender.setFGC(SWT.COLOR_WHITE);
            // Each column_name_opt entry is {header text, width in pixels}. For example, {"카테고리",
            // "150"} gives a column 150 pixels wide. A width that is not an integer throws
            // NumberFormatException while the dialog is being built.
            for(int i=0; i < column_name_opt.length; i++)
            {
                String[] column = column_name_opt[i];
                GridColumn tableViewerColumn_x = new GridColumn(grid_category, SWT.LEFT);
                tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
                tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
                tableViewerColumn_x.setText(column[0]);
                MyCellRenderer myCellRenderer = new MyCellRenderer();
                myCellRenderer.setWordWrap(true);
                tableViewerColumn_x.setHeaderWordWrap(true);
            }
        }
        // 여기까지 그리드 컬럼
        Composite composite_shopCategoryMapping = new Composite(composite_category, SWT.BORDER);
        // The mapping area also has two columns: the three-line label on the left and the controls
        // on the right.
        composite_shopCategoryMapping.setLayout(new GridLayout(2, false));
        composite_shopCategoryMapping.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
        Label label_shopCategoryMapping = new Label(composite_shopCategoryMapping, SWT.NONE);
        label_shopCategoryMapping.setText("쇼핑몰 \n카테고리 \n매핑");
        Composite composite_shopCategoryMapping1 = new Composite(composite_shopCategoryMapping, SWT.NONE);
        // This four-column composite holds the control block in its first cell. The three empty
        // labels at the end fill the remaining cells.
        composite_shopCategoryMapping1.setLayout(new GridLayout(4, false));


        Composite composite_shopCategoryMapping2 = new Composite(composite_shopCategoryMapping1, SWT.NONE);
        // This is a six-column grid. The shop name, the shop ID and four empty labels take one
        // full row. The five ESM combos, with the last one spanning two cells, take the next row.
        // The mall combos and the save button follow after that.
        composite_shopCategoryMapping2.setLayout(new GridLayout(6, false));
        composite_shopCategoryMapping2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));



        cb_shopNm = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        GridData gd_cb_shopNm = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_cb_shopNm.widthHint = 120;
        cb_shopNm.setLayoutData(gd_cb_shopNm);
        cb_shopNm.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                Combo parent = (Combo)e.widget;
                Combo data = (Combo)parent.getData("CHILD");
                // Changing the shop clears the mapping combos (code 0) before the shop IDs are
                // reloaded, so no categories from the previous shop remain.
                initCatagory_combo_map(0);
                getShopId();
                String selectedShop = cb_shopNm.getText();
                // The two extra detail combos are shown only when the shop name text exactly
                // equals this value. Any other name hides them.
                if( selectedShop.equals("올웨이즈") ) {
                    cb_detailCategory2_2.setVisible(true);
                    cb_detailCategory2_3.setVisible(true);
                } else {
                    cb_detailCategory2_2.setVisible(false);
                    cb_detailCategory2_3.setVisible(false);
                }
                // The layout is run again so the parent redraws after the visibility change.
                composite_shopCategoryMapping2.layout();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
        this.scb_shopNm = new SCombo<ShopDetailDto>(cb_shopNm);

        cbViewer_shopId = new ComboViewer(composite_shopCategoryMapping2, SWT.NONE);
        cb_shopId = cbViewer_shopId.getCombo();
        cb_shopId.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        GridData gd_cb_shopId = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_cb_shopId.widthHint = 123;
        cb_shopId.setLayoutData(gd_cb_shopId);
        cb_shopId.setItems(new String[] {"쇼핑몰 ID"});
        // Selecting index 0 shows the "쇼핑몰 ID" placeholder until real IDs are loaded.
        cb_shopId.select(0);
        cb_shopId.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Choosing an ID first clears the dependent combos (code 0), then loads the large
                // categories, and only then sets which combos are enabled.
                initCatagory_combo_map(0);

                // 선택한 쇼핑몰의 대분류 카테고리 조회
                getShopLargeCategory();
                // 카테고리 콤보 활성화 설정
                setCategoryEnable();
            }
        });
        // These four placeholders fill the rest of the six-column row after the two shop combos,
        // so the ESM combos start on a fresh row.
        new Label(composite_shopCategoryMapping2, SWT.NONE);
        new Label(composite_shopCategoryMapping2, SWT.NONE);
        new Label(composite_shopCategoryMapping2, SWT.NONE);
        new Label(composite_shopCategoryMapping2, SWT.NONE);
        this.scb_shopId = new SCombo<ShopDetailDto>(cb_shopId);
        //------------------------
        // ESM 카테고리 화면
        //------------------------
        cb_EsmCategory1 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        cb_EsmCategory1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // Each ESM combo starts disabled and shows only its placeholder until categories are
        // loaded.
        cb_EsmCategory1.setEnabled(false);
        cb_EsmCategory1.setItems(new String[] {"-- 대분류 선택 --"}); //set items
        cb_EsmCategory1.select(0);
        cb_EsmCategory1.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // ESM 중분류 조회
                initCatagory_combo_map(1);
                getShopMidEsmCategory(selectShop.getShopcd());
            }
        });
        this.scb_EsmCategory1 = new SCombo<CategoryClassDto>(cb_EsmCategory1);

        cb_EsmCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        cb_EsmCategory2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_EsmCategory2.setEnabled(false);
        cb_EsmCategory2.setItems(new String[] {"-- 중분류 선택 --"}); //set items
        cb_EsmCategory2.select(0);
        cb_EsmCategory2.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                initCatagory_combo_map(2);
                getShopEsmSmallCategory(selectShop.getShopcd());
            }
        });
        this.scb_EsmCategory2 = new SCombo<CategoryClassDto>(cb_EsmCategory2);

        cb_EsmCategory3 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        cb_EsmCategory3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_EsmCategory3.setEnabled(false);
        cb_EsmCategory3.setItems(new String[] {"-- 소분류 선택 --"}); //set items
        cb_EsmCategory3.select(0);
        cb_EsmCategory3.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                initCatagory_combo_map(3);
                getShopEsmDtlCategory(selectShop.getShopcd());
            }
        });
        this.scb_EsmCategory3 = new SCombo<CategoryClassDto>(cb_EsmCategory3);

        cb_EsmCategory4 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        cb_EsmCategory4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_EsmCategory4.setEnabled(false); // disable
        cb_EsmCategory4.setItems(new String[] {"-- 세분류 선택 --"}); //set items
        cb_EsmCategory4.select(0);
        cb_EsmCategory4.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                initCatagory_combo_map(4);
                getESMDtlCategory();
            }
        });
        this.scb_EsmCategory4 = new SCombo<CategoryClassDto>(cb_EsmCategory4);

        cb_EsmCategory5 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        // Spanning two cells, this combo, together with the four before it, fills the six-column
        // row exactly, so the mall combos begin on the next row.
        cb_EsmCategory5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        cb_EsmCategory5.setEnabled(false); // disable
        cb_EsmCategory5.setItems(new String[] {"-- 상세분류 선택 --"}); //set items
        cb_EsmCategory5.select(0);

        cb_EsmCategory5.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {

                // The ESM detail level resets with code 6, and no ESM combo here uses code 5.
                initCatagory_combo_map(6);
                getShopDetailEsmCategory(selectShop.getShopcd());
            }
        });
        this.scb_EsmCategory5 = new SCombo<CategoryClassDto>(cb_EsmCategory5);
// 여기까지

        //-------------------------------------
        // 몰 카데고리 함수 호출(쇼핑몰 전용 카테고리)
        //-------------------------------------
        cb_largeCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        GridData gd_cb_largeCategory2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_cb_largeCategory2.widthHint = 120;
        cb_largeCategory2.setLayoutData(gd_cb_largeCategory2);
        cb_largeCategory2.setItems(new String[] {"-- 대분류 선택 --"});
        cb_largeCategory2.select(0);
        cb_largeCategory2.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // The mall chain uses reset codes 7 through 11, one per level. Each selection
                // resets the combos below it before loading the next level for the selected shop
                // code.
                initCatagory_combo_map(7);
                getShopMidCategory(selectShop.getShopcd());
            }
        });
        this.scb_largeCategory2 = new SCombo<CategoryClassDto>(cb_largeCategory2);

        cb_midCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        GridData gd_cb_midCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_midCategory2.widthHint = 120;
        cb_midCategory2.setLayoutData(gd_cb_midCategory2);
        cb_midCategory2.setItems(new String[] {"-- 중분류 선택 --"}); //set items
        cb_midCategory2.select(0);
        cb_midCategory2.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                initCatagory_combo_map(8);
                getShopSmallCategory(selectShop.getShopcd());
            }
        });
        this.scb_midCategory2 = new SCombo<CategoryClassDto>(cb_midCategory2);

        cb_smallCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        GridData gd_cb_smallCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_smallCategory2.widthHint = 120;
        cb_smallCategory2.setLayoutData(gd_cb_smallCategory2);
        cb_smallCategory2.setItems(new String[] {"-- 소분류 선택 --"}); //set items
        cb_smallCategory2.select(0);
        cb_smallCategory2.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                initCatagory_combo_map(9);
                getShopDtlCategory(selectShop.getShopcd());
            }
        });
        this.scb_smallCategory2 = new SCombo<CategoryClassDto>(cb_smallCategory2);

        cb_detailCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        GridData gd_cb_detailCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_detailCategory2.widthHint = 120;
        cb_detailCategory2.setLayoutData(gd_cb_detailCategory2);
        cb_detailCategory2.setItems(new String[] {"-- 세분류 선택 --"}); //set items
        cb_detailCategory2.select(0);
        cb_detailCategory2.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                initCatagory_combo_map(10);
                getShopDtlCategory2(selectShop.getShopcd());
            }
        });
        this.scb_detailCategory2 = new SCombo<CategoryClassDto>(cb_detailCategory2);

        // 올웨이즈 선택 시에만 표시
        cb_detailCategory2_2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        GridData gd_cb_detailCategory2_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_detailCategory2_2.widthHint = 120;
        cb_detailCategory2_2.setLayoutData(gd_cb_detailCategory2_2);
        cb_detailCategory2_2.setItems(new String[] {"-- 세분류 선택 2 --"}); //set items
        cb_detailCategory2_2.select(0);
        cb_detailCategory2_2.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // This level is reached only while the combo is visible, which happens only after
                // the shop-name check above.
                initCatagory_combo_map(11);
                getShopDtlCategory3(selectShop.getShopcd());
            }
        });
        this.scb_detailCategory2_2 = new SCombo<CategoryClassDto>(cb_detailCategory2_2);

        // 올웨이즈 선택 시에만 표시
        cb_detailCategory2_3 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
        GridData gd_cb_detailCategory2_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_detailCategory2_3.widthHint = 120;
        cb_detailCategory2_3.setLayoutData(gd_cb_detailCategory2_3);
        cb_detailCategory2_3.setItems(new String[] {"-- 세분류 선택 3 --"}); //set items
        cb_detailCategory2_3.select(0);
        // This is the last mall level, so it has no selection listener.
        this.scb_detailCategory2_3 = new SCombo<CategoryClassDto>(cb_detailCategory2_3);

        // Both extra combos are hidden at start and are shown only by the shop-name selection
        // handler.
        cb_detailCategory2_2.setVisible(false);
        cb_detailCategory2_3.setVisible(false);
        // 여기까지

        btnCategorySave_1 = new Button(composite_shopCategoryMapping2, SWT.NONE);

        // The button spans two of the six columns.
        GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gd_btnCategorySave_1.widthHint = 130;
        btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
        btnCategorySave_1.setText("선택쇼핑몰저장");
        btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
        // The save button is created but starts hidden.
        btnCategorySave_1.setVisible(false);

        // These three placeholders fill the rest of the four-column row after the control block.
        new Label(composite_shopCategoryMapping1, SWT.NONE);
        new Label(composite_shopCategoryMapping1, SWT.NONE);
        new Label(composite_shopCategoryMapping1, SWT.NONE);
    }

	Map<Integer , Consumer<Void>> catagory_combo_map = new HashMap();

	// Resets every category combo whose key is greater than val back to its placeholder item.
	private void initCatagory_combo_map(Integer val) {
		if (catagory_combo_map.size() == 0) {
			// The map is filled only on the first call, so the lambdas are created once and
			// reused. Keys 1 to 11 give each combo a fixed rank, and resetting means clearing
			// every combo ranked after the given one.
			catagory_combo_map.put(1, (Void)-> {
				// setItems replaces the whole list with one placeholder entry, and select(0) shows
				// it. The combo ends up with nothing but the placeholder.
				cb_EsmCategory1.setItems("-- 대분류 선택 --");
				cb_EsmCategory1.select(0);
			});
			catagory_combo_map.put(2, (Void)-> {
				cb_EsmCategory2.setItems("-- 중분류 선택 --");
				cb_EsmCategory2.select(0);
			});
			catagory_combo_map.put(3, (Void)-> {
				cb_EsmCategory3.setItems("-- 소분류 선택 --");
				cb_EsmCategory3.select(0);
			});
			catagory_combo_map.put(4, (Void)-> {
				cb_EsmCategory4.setItems("-- 세분류 선택 --");
				cb_EsmCategory4.select(0);
			});
			catagory_combo_map.put(5, (Void)-> {
				cb_EsmCategory5.setItems("-- 상세분류 선택 --");
				cb_EsmCategory5.select(0);
			});
			catagory_combo_map.put(6, (Void)-> {
				cb_largeCategory2.setItems("-- 대분류 선택 --");
				cb_largeCategory2.select(0);
			});
			catagory_combo_map.put(7, (Void)-> {
				cb_midCategory2.setItems("-- 중분류 선택 --");
				cb_midCategory2.select(0);
			});
			catagory_combo_map.put(8, (Void)-> {
				cb_smallCategory2.setItems("-- 소분류 선택 --");
				cb_smallCategory2.select(0);
			});
			catagory_combo_map.put(9, (Void)-> {
				cb_detailCategory2.setItems("-- 세분류 선택 --");
				cb_detailCategory2.select(0);
			});
			catagory_combo_map.put(10, (Void)-> {
				cb_detailCategory2_2.setItems("-- 세분류 선택 2 --");
				cb_detailCategory2_2.select(0);
			});
			catagory_combo_map.put(11, (Void)-> {
				cb_detailCategory2_3.setItems("-- 세분류 선택 3 --");
				cb_detailCategory2_3.select(0);
			});
		}

		// Only entries ranked strictly after val are reset, so the combo at val keeps its items.
		// For example, val 3 resets keys 4 to 11 and leaves 1 to 3 alone. Each reset is
		// independent of the others, so the iteration order of the HashMap does not matter.
		for ( Map.Entry<Integer , Consumer<Void> > entry : catagory_combo_map.entrySet()) {
			if (entry.getKey() > val) {
				// The Consumer takes Void, so null is the only argument that can be passed.
				entry.getValue().accept(null);
			}
		}
	}

	/**
	 * The checks use identity (==) against the field references. A combo that is none of these
	 * fields falls through and changes nothing.
	 */
	public void comboInit( Combo combo ) {
		// The checks are separate ifs rather than else-ifs. A combo that matches more than one
		// check runs each matching reset in turn.
		if (combo==cb_EsmCategory1) {
			initCatagory_combo_map(1);
		}
		if (combo == cb_EsmCategory2) {
			initCatagory_combo_map(2);
		}
		if (combo == cb_EsmCategory2) {
			initCatagory_combo_map(3);
		}
		if (combo == cb_EsmCategory3) {
			initCatagory_combo_map(4);
		}
		if (combo == cb_EsmCategory4) {
			initCatagory_combo_map(5);
		}
		if (combo == cb_EsmCategory5) {
			initCatagory_combo_map(6);
		}
		if (combo == cb_largeCategory2) {
			initCatagory_combo_map(7);
		}
		if (combo == cb_midCategory2) {
			initCatagory_combo_map(8);
		}
		if (combo == cb_detailCategory2) {
			initCatagory_combo_map(9);
		}
		if (combo == cb_detailCategory2_2) {
			initCatagory_combo_map(10);
		}
		if (combo == cb_detailCategory2_3) {
			initCatagory_combo_map(11);
		}
	}

	/**
	 * Builds the required-option tab: the none/use radios, the option type controls, three
	 * type/name pairs and the option grid. Every control is created as a child of tabFolder, so
	 * that field must be set before this method runs.
	 */
	private void createOptionDialogArea() {
		TabItem tabItem_option = new TabItem(tabFolder, SWT.NONE);
		tabItem_option.setText("필수옵션");

		Composite composite_option = new Composite(tabFolder, SWT.NONE);
		tabItem_option.setControl(composite_option);
		composite_option.setLayout(new GridLayout(1, false));

		TabFolder tabFolder_basicOption = new TabFolder(composite_option, SWT.NONE);
		tabFolder_basicOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TabItem tabItem_basicOption = new TabItem(tabFolder_basicOption, SWT.NONE);
		tabItem_basicOption.setText("기본옵션");

		Composite composite_basicOption = new Composite(tabFolder_basicOption, SWT.NONE);
		tabItem_basicOption.setControl(composite_basicOption);
		composite_basicOption.setLayout(new GridLayout(5, false));

		Label label_optionType = new Label(composite_basicOption, SWT.NONE);
		label_optionType.setText("옵션타입");

		// This empty label takes up one cell of the five-column grid, so the radio buttons line up
		// in the intended columns.
		Label label = new Label(composite_basicOption, SWT.NONE);

		btn_noneOption = new Button(composite_basicOption, SWT.RADIO);
		btn_noneOption.setText("없음");

		// This is another filler cell for the five-column layout. Removing it shifts btn_useOption
		// and the group that follows.
		Label verticalLabel_noneOption = new Label(composite_basicOption, SWT.NONE);

		btn_noneOption.setEnabled(true);

		// The "none" and "use" radios share a parent, so SWT keeps exactly one of them selected.
		btn_noneOption.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// optiondisplay is posted to the UI queue rather than run inline, so it reads the
				// radio state after both buttons have updated. Selecting a radio also fires on the
				// button losing selection, so the call can be queued twice per click.
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						optiondisplay();
					}
				});
			}
		});

		btn_useOption = new Button(composite_basicOption, SWT.RADIO);
		btn_useOption.setText("있음");

		btn_useOption.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						optiondisplay();
					}
				});
			}
		});

		// The group spans all five columns, so it sits on its own row under the radios.
		group_useOption = new Group(composite_basicOption, SWT.NONE);
		group_useOption.setLayout(new GridLayout(3, false));
		group_useOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 5, 1));

		// This is a CHECK button, not a radio. The two radios below form their own exclusive pair
		// inside the group, and this button stays independent of them.
		btn_selectType = new Button(group_useOption, SWT.CHECK);
		btn_selectType.setText("선택형");

		btn_combinationType = new Button(group_useOption, SWT.RADIO);
		btn_combinationType.setText("조합형");

		btn_independentType = new Button(group_useOption, SWT.RADIO);
		btn_independentType.setText("독립형");

		// The text fields are laid out in two columns, so each optTypeN/optNameN pair fills one
		// row.
		Composite composite_textOption = new Composite(group_useOption, SWT.NONE);
		composite_textOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		composite_textOption.setLayout(new GridLayout(2, false));

		label_optType = new Label(composite_textOption, SWT.NONE);
		label_optType.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_optType.setText("옵션타입");

		label_optName = new Label(composite_textOption, SWT.NONE);
		label_optName.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_optName.setText("옵션명");

		// Only the first type field carries a width hint. The fields below it share the column
		// width that this hint sets.
		txt_optType1 = new Text(composite_textOption, SWT.BORDER);
		GridData gd_txt_optType1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_optType1.widthHint = 107;
		txt_optType1.setLayoutData(gd_txt_optType1);

		txt_optName1 = new Text(composite_textOption, SWT.BORDER);
		txt_optName1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optType2 = new Text(composite_textOption, SWT.BORDER);
		txt_optType2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optName2 = new Text(composite_textOption, SWT.BORDER);
		txt_optName2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optType3 = new Text(composite_textOption, SWT.BORDER);
		txt_optType3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optName3 = new Text(composite_textOption, SWT.BORDER);
		txt_optName3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Composite composite_optionInfo = new Composite(composite_textOption, SWT.NONE);
		GridData gd_composite_optionInfo = new GridData(SWT.FILL, SWT.FILL, true, true, 6, 1);
		gd_composite_optionInfo.widthHint = 1180;
		composite_optionInfo.setLayoutData(gd_composite_optionInfo);
		composite_optionInfo.setLayout(new GridLayout(3, false));

		// The option info area uses three columns, one for each button. The grid below spans all
		// three.
		btn_allSelect = new Button(composite_optionInfo, SWT.NONE);
		btn_allSelect.setText("전체선택");
		btn_allSelect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N전체선택.png"));
		btn_allSelect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Selection is delegated to setAllSelect, which acts on the option grid's rows.
				setAllSelect();
			}
		});

		btn_add = new Button(composite_optionInfo, SWT.NONE);
		btn_add.setText("추가");
		btn_add.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N등록.png"));
		// The add and delete buttons are created and keep their layout cells, but they start
		// hidden. Nothing here makes them visible again.
		btn_add.setVisible(false);

		btn_delete = new Button(composite_optionInfo, SWT.NONE);
		btn_delete.setText("삭제");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N삭제.png"));
		btn_delete.setVisible(false);

		// MULTI allows more than one row to be selected at once. Together with the cell selection
		// enabled below, it lets users select blocks of cells.
		gridTableViewer_option = new GridTableViewer(composite_optionInfo , SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		grid_option = gridTableViewer_option.getGrid();
		// The grid grows vertically but not horizontally, and it stays anchored to the top of its
		// area. Its size comes from the hints: 500 high and 1160 wide.
		GridData gd_grid_option = new GridData(SWT.FILL, SWT.TOP, false, true, 3, 1);
		gd_grid_option.heightHint = 500;
		gd_grid_option.widthHint = 1160;

		grid_option.setLayoutData(gd_grid_option);
		grid_option.setHeaderVisible(true);
		grid_option.setRowHeaderVisible(true);
		grid_option.setTouchEnabled(true);
		grid_option.setVisibleLinesColumnPack(true);
		grid_option.setCellSelectionEnabled(true);

		// This is a CHECK column, so each row shows a checkbox used to mark rows for selection.
		gridColumn_select = new GridColumn(grid_option, SWT.CHECK);
		gridColumn_select.setAlignment(SWT.CENTER);
		gridColumn_select.setWordWrap(true);
		gridColumn_select.setHeaderWordWrap(true);
		gridColumn_select.setText("선택");
		gridColumn_select.setWidth(50);
		gridColumn_select.setCheckable(true);

		// The three type columns are public so code outside this class can set their headers and
		// content.
		gridColumn_type1 = new GridColumn(grid_option, SWT.NONE);
		gridColumn_type1.setAlignment(SWT.CENTER);
		gridColumn_type1.setWordWrap(true);
		gridColumn_type1.setHeaderWordWrap(true);
		gridColumn_type1.setText("타입1");
		gridColumn_type1.setWidth(160);

		gridColumn_type2 = new GridColumn(grid_option, SWT.NONE);
		gridColumn_type2.setAlignment(SWT.CENTER);
		gridColumn_type2.setWordWrap(true);
		gridColumn_type2.setHeaderWordWrap(true);
		gridColumn_type2.setText("타입2");
		gridColumn_type2.setWidth(160);

		gridColumn_type3 = new GridColumn(grid_option, SWT.NONE);
		gridColumn_type3.setAlignment(SWT.CENTER);
		gridColumn_type3.setWordWrap(true);
		gridColumn_type3.setHeaderWordWrap(true);
		gridColumn_type3.setText("타입3");
		gridColumn_type3.setWidth(160);

		gridColumn_addAmt = new GridColumn(grid_option, SWT.NONE);
		gridColumn_addAmt.setAlignment(SWT.CENTER);
		gridColumn_addAmt.setWordWrap(true);
		gridColumn_addAmt.setHeaderWordWrap(true);
		gridColumn_addAmt.setText("추가금액");
		gridColumn_addAmt.setWidth(80);

		gridColumn_saleQty = new GridColumn(grid_option, SWT.NONE);
		gridColumn_saleQty.setAlignment(SWT.CENTER);
		gridColumn_saleQty.setWordWrap(true);
		gridColumn_saleQty.setHeaderWordWrap(true);
		gridColumn_saleQty.setText("판매수량");
		gridColumn_saleQty.setWidth(80);

		gridColumn_extraWgt = new GridColumn(grid_option, SWT.NONE);
		gridColumn_extraWgt.setAlignment(SWT.CENTER);
		gridColumn_extraWgt.setWordWrap(true);
		gridColumn_extraWgt.setHeaderWordWrap(true);
		gridColumn_extraWgt.setText("추가무게(g)");
		gridColumn_extraWgt.setWidth(80);

		// The sold-out column is also a CHECK column. Its state is held per row, separate from the
		// selection checkbox.
		gridColumn_soldout = new GridColumn(grid_option, SWT.CHECK);
		gridColumn_soldout.setAlignment(SWT.CENTER);
		gridColumn_soldout.setWordWrap(true);
		gridColumn_soldout.setHeaderWordWrap(true);
		gridColumn_soldout.setText("품절");
		gridColumn_soldout.setWidth(60);

		gridColumn_barcode = new GridColumn(grid_option, SWT.NONE);
		gridColumn_barcode.setAlignment(SWT.CENTER);
		gridColumn_barcode.setWordWrap(true);
		gridColumn_barcode.setHeaderWordWrap(true);
		gridColumn_barcode.setText("바코드");
		gridColumn_barcode.setWidth(130);

		gridColumn_userCode = new GridColumn(grid_option, SWT.NONE);
		gridColumn_userCode.setAlignment(SWT.CENTER);
		gridColumn_userCode.setWordWrap(true);
		gridColumn_userCode.setHeaderWordWrap(true);
		gridColumn_userCode.setText("유저관리코드");
		gridColumn_userCode.setWidth(200);
	}

	/**
	 * 추가구매옵션 구성
	 */
	private void createAddOptionDialogArea(){
		TabItem tabItem_addBuyOption = new TabItem(tabFolder, SWT.NONE);
		tabItem_addBuyOption.setText("추가구매옵션");
		Composite composite_addBuyOption = new Composite(tabFolder, SWT.NONE);
		tabItem_addBuyOption.setControl(composite_addBuyOption);
		composite_addBuyOption.setLayout(new GridLayout(1, false));

		TabFolder tabFolder_addBuyOption = new TabFolder(composite_addBuyOption, SWT.NONE);
		GridData gd_tabFolder_addBuyOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_tabFolder_addBuyOption.widthHint = 1214;
		gd_tabFolder_addBuyOption.heightHint = 849;
		tabFolder_addBuyOption.setLayoutData(gd_tabFolder_addBuyOption);

		TabItem tabItem_korMarket = new TabItem(tabFolder_addBuyOption, SWT.NONE);
		tabItem_korMarket.setText("국내마켓");
		Composite composite_korMarket = new Composite(tabFolder_addBuyOption, SWT.NONE);
		tabItem_korMarket.setControl(composite_korMarket);
		composite_korMarket.setLayout(new GridLayout(1, false));

		new Label(composite_korMarket, SWT.NONE);

		Composite composite_optionGrid = new Composite(composite_korMarket, SWT.NONE);
		GridData gd_composite_optionGrid = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2);
		gd_composite_optionGrid.heightHint = 633;
		composite_optionGrid.setLayoutData(gd_composite_optionGrid);
		composite_optionGrid.setLayout(new GridLayout(6, false));

		// The empty labels fill cells of the 6-column row so the grid below starts on a new row.
		// Removing one shifts the layout.
		new Label(composite_optionGrid, SWT.NONE);

		new Label(composite_optionGrid, SWT.NONE);

		new Label(composite_optionGrid, SWT.NONE);

		label_space2 = new Label(composite_optionGrid, SWT.NONE);
		// The tabs and spaces only widen this fourth cell of the 6-column layout, which spaces the
		// header row above the grid.
		label_space2.setText(" \t\t\t\t\t\t\t\t\t   \t\t\t\t      ");

		new Label(composite_optionGrid, SWT.NONE);

		new Label(composite_optionGrid, SWT.NONE);

		grid_addOption = new Grid(composite_optionGrid, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// The grid spans all 6 columns of composite_optionGrid, so it sits in its own row below
		// the spacer labels.
		GridData gd_grid_addOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_grid_addOption.widthHint = 1181;
		gd_grid_addOption.heightHint = 592;
		grid_addOption.setLayoutData(gd_grid_addOption);
		grid_addOption.setRowHeaderVisible(true);
		grid_addOption.setTouchEnabled(true);
		grid_addOption.setHeaderVisible(true);
		grid_addOption.setVisibleLinesColumnPack(true);
		grid_addOption.setCellSelectionEnabled(true);

		// Column order here is the cell index order in grid_addOption. Code that reads cells by
		// index depends on this sequence, including the two CHECK columns "선택" and "품절".
		gridColumn1_select = new GridColumn(grid_addOption, SWT.CHECK);
		gridColumn1_select.setAlignment(SWT.CENTER);
		gridColumn1_select.setWordWrap(true);
		gridColumn1_select.setHeaderWordWrap(true);
		gridColumn1_select.setText("선택");
		gridColumn1_select.setWidth(50);

		gridColumn1_type1 = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_type1.setAlignment(SWT.CENTER);
		gridColumn1_type1.setText("추가상품명");
		gridColumn1_type1.setWidth(200);

		// The header is left empty and the column is public, so other code can set its title.
		gridColumn1_type2 = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_type2.setAlignment(SWT.CENTER);
		gridColumn1_type2.setText("");
		gridColumn1_type2.setWidth(200);

		gridColumn1_addAmt = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_addAmt.setAlignment(SWT.CENTER);
		gridColumn1_addAmt.setText("추가금액");
		gridColumn1_addAmt.setWidth(120);

		gridColumn1_saleQty = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_saleQty.setAlignment(SWT.CENTER);
		gridColumn1_saleQty.setText("판매수량");
		gridColumn1_saleQty.setWidth(100);

		gridColumn1_extraWgt = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_extraWgt.setAlignment(SWT.CENTER);
		gridColumn1_extraWgt.setText("추가무게(g)");
		gridColumn1_extraWgt.setWidth(100);

		gridColumn1_soldout = new GridColumn(grid_addOption, SWT.CHECK);
		gridColumn1_soldout.setAlignment(SWT.CENTER);
		gridColumn1_soldout.setText("품절");
		gridColumn1_soldout.setWidth(45);

		gridColumn1_barcode = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_barcode.setAlignment(SWT.CENTER);
		gridColumn1_barcode.setText("바코드");
		gridColumn1_barcode.setWidth(150);

		gridColumn1_userCode = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_userCode.setAlignment(SWT.CENTER);
		gridColumn1_userCode.setText("유저관리코드");
		gridColumn1_userCode.setWidth(200);
	}

	/**
	 * 상세설명 구성
	 */
	private void createDetailDialogArea(){
		tabItem_requiredDesc = new TabItem(tabFolder, SWT.NONE);
		tabItem_requiredDesc.setText("상세설명");
		Composite composite_requiredDesc = new Composite(tabFolder, SWT.NONE);
		tabItem_requiredDesc.setControl(composite_requiredDesc);
		composite_requiredDesc.setLayout(new GridLayout(4, false));

		TabFolder tabFolder_requiredDesc = new TabFolder(composite_requiredDesc, SWT.NONE);
		tabFolder_requiredDesc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));

		TabItem tabItem_detailDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
		tabItem_detailDesc.setText("상세설명(필수)");
		Composite composite_detailDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
		tabItem_detailDesc.setControl(composite_detailDesc);
		composite_detailDesc.setLayout(new GridLayout(1, false));

		Composite composite_detailDesc_btnArea = new Composite(composite_detailDesc, SWT.NONE);
		composite_detailDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_detailDesc_btnArea.setLayout(new GridLayout(4, false));

		// The two radio buttons share one parent, so SWT keeps exactly one selected. Both call
		// setEditorEnable, which reads the current state rather than the event.
		btn_noUseEditor = new Button(composite_detailDesc_btnArea, SWT.RADIO);
		btn_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_noUseEditor.setText("에디터 사용안함");
		// Editing starts in the no-editor mode. This matches btn_imgUpload being created disabled.
		btn_noUseEditor.setSelection(true);
		btn_noUseEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setEditorEnable();
			}
		});

		btn_useEditor = new Button(composite_detailDesc_btnArea, SWT.RADIO);
		btn_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_useEditor.setText("에디터 사용함");
		btn_useEditor.setSelection(false);
		btn_useEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setEditorEnable();
			}
		});

		btn_imgUpload = new Button(composite_detailDesc_btnArea, SWT.NONE);
		btn_imgUpload.setText("이미지 업로드");
		btn_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N검색.png"));
		btn_imgUpload.setEnabled(false);
		btn_imgUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The chosen path goes straight to setImgUpload with the "BASIC" kind. A cancelled
				// dialog passes whatever openFileDialog returns in that case.
				String imgDir = openFileDialog();
				setImgUpload(imgDir, "BASIC");
			}
		});
		// The button is hidden after it is built and disabled, so its upload listener cannot fire
		// until other code makes it visible and enabled again.
		btn_imgUpload.setVisible(false);

		btn_dtlDescSave = new Button(composite_detailDesc_btnArea, SWT.NONE);
		btn_dtlDescSave.setText("상세설명(필수) 임시저장");
		btn_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
		// This button has no selection listener, so a click does nothing until one is added.
		btn_dtlDescSave.setVisible(false);

		TabFolder tabFolder_editor = new TabFolder(composite_detailDesc, SWT.NONE);
		tabFolder_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_editor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The listener is attached to tabFolder_editor, so e.item is always one of its
				// three TabItems and the cast holds.
				TabItem tabItem = (TabItem) e.item;

				// The tab is matched by its label text, so renaming "HTML" below would silently
				// stop the browser-to-text copy.
				viewBrowserEditor(tabItem, btn_noUseEditor, browser, editor, text_html, detailDescImgList);
				// Runs after viewBrowserEditor has handled the tab switch, so the HTML text box is
				// filled from whatever the browser holds at that point. Any edits already typed
				// into text_html are replaced on each switch to the HTML tab.
				if(tabItem.getText().equals("HTML")){
					text_html.setText(browser.getText());
				}
			}
		});

		TabItem tabItem_browser = new TabItem(tabFolder_editor, SWT.NONE);
		tabItem_browser.setText("상세설명");

		Composite composite_parentBrowser = new Composite(tabFolder_editor, SWT.NONE);
		tabItem_browser.setControl(composite_parentBrowser);
		composite_parentBrowser.setLayout(new GridLayout(1, false));

		ScrolledComposite scrolledComposite_browser = new ScrolledComposite(composite_parentBrowser, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_browser.setExpandHorizontal(true);
		scrolledComposite_browser.setExpandVertical(true);

		Composite composite_childBrowser = new Composite(scrolledComposite_browser, SWT.NONE);
		scrolledComposite_browser.setContent(composite_childBrowser);
		// The minimum size is taken before the child has a layout or a browser, so it is computed
		// from an empty composite.
		scrolledComposite_browser.setMinSize(composite_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_childBrowser.setLayout(new GridLayout(1, false));

		// browser, editor and text_html are fields because the tab listener above reads them. It
		// only fires after this method finishes, so the order of creation is fine.
		browser = new Browser(composite_childBrowser, SWT.NONE);
		browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TabItem tabItem_editor = new TabItem(tabFolder_editor, SWT.NONE);
		tabItem_editor.setText("에디터");

		Composite composite_editor = new Composite(tabFolder_editor, SWT.NONE);
		tabItem_editor.setControl(composite_editor);
		composite_editor.setLayout(new GridLayout(1, false));

		editor = new RichTextEditor(composite_editor);
		editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// This overrides the GridData set just above: fill both ways, grab extra space, and a
		// height hint of 100 with the default width (-1).
		GridDataFactory.fillDefaults().grab(true, true).hint(-1, 100).applyTo(editor);

		TabItem tabItem_html = new TabItem(tabFolder_editor, SWT.NONE);
		tabItem_html.setText("HTML");

		Composite composite_html = new Composite(tabFolder_editor, SWT.NONE);
		tabItem_html.setControl(composite_html);
		composite_html.setLayout(new GridLayout(1, false));

		text_html = new Text(composite_html, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		text_html.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	}

	// Builds the certificate information tab
	private void createCertificateDialogArea() {
		tabItem_3 = new TabItem(tabFolder, SWT.NONE);
		tabItem_3.setText("인증정보");

		// The tab's content is created with the folder as its parent and then attached to the tab
		// item. Both steps are needed for it to show.
		composite_27 = new Composite(tabFolder, SWT.NONE);
		tabItem_3.setControl(composite_27);
		composite_27.setLayout(new GridLayout(1, false));
		
		composite_28 = new Composite(composite_27, SWT.NONE);
		// Five columns hold the title label, one empty spacer and the three radio buttons, so all
		// of them sit on one row.
		composite_28.setLayout(new GridLayout(5, false));
		GridData gd_composite_28 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		// The fixed height gives the radio row the same 50-pixel row height that the labels below
		// use.
		gd_composite_28.heightHint = 50;
		composite_28.setLayoutData(gd_composite_28);
		
		lblNewLabel_38 = new Label(composite_28, SWT.NONE);
		lblNewLabel_38.setText("인증정보");
		
		// This is a spacer cell between the title and the radios. It is needed to keep the count
		// at 5.
		new Label(composite_28, SWT.NONE);
		
		btnRadioButton_4 = new Button(composite_28, SWT.RADIO);
		btnRadioButton_4.setText("신고대상 아님");
		// Only the third radio button calls enabled(). The first two both call falseenabled(). The
		// input fields start disabled, which matches a state where neither of those has been
		// chosen.
		btnRadioButton_4.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				falseenabled();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		btnRadioButton_5 = new Button(composite_28, SWT.RADIO);
		btnRadioButton_5.setText("상세설명 내 등록");
		btnRadioButton_5.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				falseenabled();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		btnRadioButton_6 = new Button(composite_28, SWT.RADIO);
		btnRadioButton_6.setText("신고대상");
		btnRadioButton_6.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				enabled();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		
		// The separator fills the horizontal space, splitting the radio choice from the detail
		// fields.
		label_2 = new Label(composite_27, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// This grid has 8 columns, and every row must fill exactly 8 cells or the later rows
		// shift. Row 1 is label(1) + cert combo(span 4) + label(1) + exemption combo(1) +
		// filler(1) = 8. Row 2 is label(1) + agency(span 4) + label(1) + cert no(1) + add
		// button(1) = 8.
		composite_29 = new Composite(composite_27, SWT.NONE);
		composite_29.setLayout(new GridLayout(8, false));
		composite_29.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		lblNewLabel_39 = new Label(composite_29, SWT.NONE);
		// The label cells below use the same 100×50 hints, so the field columns line up from row
		// to row.
		GridData gd_lblNewLabel_39 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_39.heightHint = 50;
		gd_lblNewLabel_39.widthHint = 100;
		lblNewLabel_39.setLayoutData(gd_lblNewLabel_39);
		lblNewLabel_39.setText("인증유형");

		cb_certfield = new Combo(composite_29, SWT.NONE);
		
		GridData gd_cb_certfield = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);
		gd_cb_certfield.widthHint = 200;
		cb_certfield.setLayoutData(gd_cb_certfield);
		// The third argument of add is the position in the list, and it runs from 0 to 43 without
		// gaps. The second argument is the stored code, and from position 11 onward it is no
		// longer position + 1 (for example, "13" sits at 11). Read the code value, not the index.
		scb_cert = new CustomCombo(cb_certfield);
		scb_cert.add("국가통합인증(KC마크)", "1", 0);
		scb_cert.add("공산품 안전인증(KPS)", "2", 1);
		scb_cert.add("전기용품안전인증(KCC)", "3", 2);
		scb_cert.add("공산품 자율안전확인(KPS)", "4", 3);
		scb_cert.add("전기용품자율안전확인(KCC)", "5", 4);
		scb_cert.add("방송통신기기 인증(MIC)", "6", 5);
		scb_cert.add("친환경인증 - 유기농산물", "7", 6);
		scb_cert.add("친환경인증 - 무농약농산물", "8", 7);
		scb_cert.add("친환경인증 - 저농약농산물", "9", 8);
		scb_cert.add("우수농산물(GAP인증)", "10", 9);
		scb_cert.add("친환경인증 - 유기축산물인증", "11", 10);
		scb_cert.add("도축등명서", "13", 11);
		scb_cert.add("HACCP(위해요소중점관리우수축산물)", "14", 12);
		scb_cert.add("농산물이력추척", "15", 13);
		scb_cert.add("친환경수산물", "16", 14);
		scb_cert.add("수산물 품질인증", "17", 15);
		scb_cert.add("수산특산물 품질인증", "18", 16);
		scb_cert.add("가공식품 표준화인증(KS)", "19", 17);
		scb_cert.add("유기가공식품인증", "20", 18);
		scb_cert.add("등급판정확인서", "21", 19);
		scb_cert.add("우수건강식품제조기준(GMP)인증", "22", 20);
		scb_cert.add("건강기능식품인증", "23", 21);
		scb_cert.add("의료기기광고사전심의", "24", 22);
		scb_cert.add("건강기능식품 광고사전심의", "25", 23);
		scb_cert.add("원산지증명", "26", 24);
		scb_cert.add("해외안전인증서류", "27", 25);
		scb_cert.add("수입신고필증", "28", 26);
		
		
		scb_cert.add("형식승인", "29", 27);
		scb_cert.add("형식검정 / 형식등록", "30", 28);
		scb_cert.add("전자파적합등록", "31", 29);
		
		scb_cert.add("공산품 어린이 보호포장(KPS)", "32", 30);
		scb_cert.add("전통식품품질 인증", "33", 31);
		scb_cert.add("생활용품 공급자적합성", "34", 32);
		scb_cert.add("전기용품 공급자적합성", "35", 33);
		scb_cert.add("방송통신기기 적합등록", "36", 34);
		scb_cert.add("방송통신기기 잠정인증", "37", 35);
		scb_cert.add("수산전통식품품질인증", "38", 36);
		scb_cert.add("친환경수산가공품품질인증", "39", 37);
		scb_cert.add("어린제품 안전인증", "40", 38);
		scb_cert.add("어린이제품 안전확인", "41", 39);
		scb_cert.add("어린이제품 공급자적합성확인", "42", 40);
		scb_cert.add("위해우려제품 자가검사번호", "43", 41);		
		scb_cert.add("생활화학제품", "44", 42);
		scb_cert.add("살생물제품", "45", 43);
				
		// The first entry is selected by default, so the combo never starts empty.
		scb_cert.select(0);
		
		lblNewLabel_41 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_41 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_41.heightHint = 50;
		gd_lblNewLabel_41.widthHint = 100;
		lblNewLabel_41.setLayoutData(gd_lblNewLabel_41);
		lblNewLabel_41.setText("면제유형");

		combo_4 = new Combo(composite_29, SWT.NONE);
		GridData gd_combo_4 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_combo_4.widthHint = 200;
		combo_4.setLayoutData(gd_combo_4);
		// This field starts disabled, like the other inputs in this grid. It changes state only
		// through the radio handlers.
		combo_4.setEnabled(false);
		// The exemption entries are added further down, after the agency label is created. Only
		// the order of add calls matters for the list, not the position of the widget in the grid.
		scb_exemptiontype = new CustomCombo(combo_4);

		// This filler closes row 1 at 8 cells. Removing it pulls the next label up into this row.
		new Label(composite_29, SWT.NONE);

		lblNewLabel_42 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_42 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_42.heightHint = 50;
		gd_lblNewLabel_42.widthHint = 100;
		lblNewLabel_42.setLayoutData(gd_lblNewLabel_42);
		lblNewLabel_42.setText("인증기관");

		// Here each entry's stored value equals its display text, so selectValue below can select
		// by the label string.
		scb_exemptiontype.add("안전기준 준수대상", "안전기준 준수대상", 0);
		scb_exemptiontype.add("구매대행 면제대상", "구매대행 면제대상", 1);
		scb_exemptiontype.add("병행수입 면제대상", "병행수입 면제대상", 2);
		scb_exemptiontype.add("사용안함", "사용안함", 3);

		// This must come after the add calls, because selecting a value that is not yet in the
		// list has nothing to match.
		scb_exemptiontype.selectValue("사용안함");
		
		txt_cert_agency = new Text(composite_29, SWT.BORDER);
		GridData gd_txt_cert_agency = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);
		gd_txt_cert_agency.widthHint = 215;
		txt_cert_agency.setLayoutData(gd_txt_cert_agency);
		txt_cert_agency.setEnabled(false);

		lblNewLabel_43 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_43 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_43.heightHint = 50;
		gd_lblNewLabel_43.widthHint = 100;
		lblNewLabel_43.setLayoutData(gd_lblNewLabel_43);
		lblNewLabel_43.setText("인증번호");

		txt_certno = new Text(composite_29, SWT.BORDER);
		GridData gd_txt_certno = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_txt_certno.widthHint = 215;
		txt_certno.setLayoutData(gd_txt_certno);
		txt_certno.setEnabled(false);

		btnNewButton_7 = new Button(composite_29, SWT.NONE);
		GridData gd_btnNewButton_7 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_btnNewButton_7.heightHint = 25;
		btnNewButton_7.setLayoutData(gd_btnNewButton_7);
		btnNewButton_7.setText("추가");
		btnNewButton_7.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N등록.png"));

		lblNewLabel_40 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_40 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_40.heightHint = 50;
		gd_lblNewLabel_40.widthHint = 100;
		lblNewLabel_40.setLayoutData(gd_lblNewLabel_40);
		lblNewLabel_40.setText("인증모델");

		text_22 = new Text(composite_29, SWT.BORDER);
		GridData gd_text_22 = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);
		gd_text_22.widthHint = 215;
		text_22.setLayoutData(gd_text_22);
		text_22.setEnabled(false);

		lblNewLabel_44 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_44 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_44.heightHint = 50;
		gd_lblNewLabel_44.widthHint = 100;
		lblNewLabel_44.setLayoutData(gd_lblNewLabel_44);
		lblNewLabel_44.setText("인증상호");

		text_25 = new Text(composite_29, SWT.BORDER);
		GridData gd_text_25 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_text_25.widthHint = 215;
		text_25.setLayoutData(gd_text_25);
		text_25.setEnabled(false);

		// This filler closes the model/company row: 1 + 4 + 1 + 1 + 1 = 8.
		new Label(composite_29, SWT.NONE);

		lblNewLabel_45 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_45 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_45.heightHint = 50;
		lblNewLabel_45.setLayoutData(gd_lblNewLabel_45);
		lblNewLabel_45.setText("인증일");

		text_9 = new Text(composite_29, SWT.BORDER);
		GridData gd_text_9 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_text_9.widthHint = 80;
		text_9.setLayoutData(gd_text_9);
		text_9.setEnabled(false);
		// SWT sends no mouse events to a disabled Text, so the calendar can open only after the
		// fields have been enabled. The calendar writes into the field it is given.
		text_9.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// 달력을 띄워 날짜를 선택한다.
				CommonCalander calander = new CommonCalander(text_9);
				calander.open();
			}
		});

		lblNewLabel_46 = new Label(composite_29, SWT.NONE);
		lblNewLabel_46.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_46.setText("~ 인증만료일");

		text_10 = new Text(composite_29, SWT.BORDER);
		// This field spans 2 columns so that the date row adds up to the grid width together with
		// the trailing fillers.
		GridData gd_text_10 = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1);
		gd_text_10.widthHint = 80;
		text_10.setLayoutData(gd_text_10);
		text_10.setEnabled(false);
		// This works the same way as the start-date field, but it is bound to text_10.
		text_10.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// 달력을 띄워 날짜를 선택한다.
				CommonCalander calander = new CommonCalander(text_10);
				calander.open();
			}
		});
		
		// These three fillers complete the date row: label(1) + start(1) + "~" label(1) + end(span
		// 2) + 3 = 8.
		new Label(composite_29, SWT.NONE);
		new Label(composite_29, SWT.NONE);
		new Label(composite_29, SWT.NONE);
		
		link_1 = new Link(composite_27, SWT.NONE);
		// The <a> tag is what makes the text clickable. Without it, Link raises no selection
		// event.
		link_1.setText("<a> <설명 참조> </a>");
		link_1.setToolTipText("클릭시 설명이 표시됩니다.");
		link_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setExcludeComposite();
			}
		});
				
		
		// The help panel starts hidden because flag is false here, and link_1 calls
		// setExcludeComposite() when clicked. gd_composite_51 is kept as a field, unlike the other
		// GridData objects, so code outside this method can reach this panel's layout data.
		composite_51 = new Composite(composite_27, SWT.NONE);
		gd_composite_51 = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1);
		composite_51.setLayoutData(gd_composite_51);
		composite_51.setLayout(new GridLayout(4, false));
		// Visibility is read from flag only at build time. Later changes to flag do not reach this
		// panel unless something calls setVisible again.
		composite_51.setVisible(flag);
		
		composite_52 = new Composite(composite_51, SWT.NONE);
		composite_52.setLayout(new GridLayout(2, false));
		// This spans all 4 columns so that the red heading sits on its own row above the
		// separator.
		composite_52.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		// The inner composite takes its visibility from the same flag, so it must be toggled
		// together with composite_51.
		composite_52.setVisible(flag);
		
		lblNewLabel_103 = new Label(composite_52, SWT.NONE);
		lblNewLabel_103.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_103.setText("※ 매칭될 인증 유형 ");

		lblNewLabel_105 = new Label(composite_52, SWT.NONE);
		GridData gd_lblNewLabel_105 = new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1);
		// The fixed width hint keeps room for the red text, which starts empty here and is filled
		// elsewhere.
		gd_lblNewLabel_105.widthHint = 439;
		lblNewLabel_105.setLayoutData(gd_lblNewLabel_105);
		lblNewLabel_105.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_105.setText("");
		
		
		label_1 = new Label(composite_51, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		
		lblNewLabel_107 = new Label(composite_51, SWT.NONE);
		lblNewLabel_107.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_107.setText("· 인증유형을 설정하시면 각 쇼핑몰 입력될 인증 유형이 표시 됩니다.");
		
		lblNewLabel_108 = new Label(composite_51, SWT.NONE);
		lblNewLabel_108.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_108.setText("· 인증 유형에 사용안함을 선택시 인증정보가 입력이 되지 않고 등록됩니다.");
		
		lblNewLabel_109 = new Label(composite_51, SWT.NONE);
		lblNewLabel_109.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_109.setText("· 상세설명 내 등록을 사용하실 경우 인증정보를 상세 설명 부분에 입력하여 주시기 바랍니다.");
		
		lblNewLabel_110 = new Label(composite_51, SWT.NONE);
		lblNewLabel_110.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_110.setText("· 인증유형을 선택했을 시 각 쇼핑몰별 표시되는 부분에 인증유형이 나타나지 않으면 인증정보가 입력이 되지 않습니다.");
		
		lblNewLabel_111 = new Label(composite_51, SWT.NONE);
		lblNewLabel_111.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_111.setText("· 옥션의 경우 인증기관의 내용은 적용되지 않으며 인증유형과 인증번호의 내용만 적용됩니다.");
		
		lblNewLabel_112 = new Label(composite_51, SWT.NONE);
		lblNewLabel_112.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_112.setText("· G마켓의 경우 인증기관은 인증유형 선택시 ESM 상의 인증기관으로 자동설정되며 인증기관에 입력한 정보는 적용이 안됩니다.");

		lblNewLabel_113 = new Label(composite_51, SWT.NONE);
		lblNewLabel_113.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_113.setText(" (단, 인증유형이 공산품 자율안전확인 일 경우, 입력하신 인증기관으로 설정됩니다.)");
		
		lblNewLabel_114 = new Label(composite_51, SWT.NONE);
		lblNewLabel_114.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_114.setText("· 인터파크의 경우 인증유형에 설정된 값은 입력이 안되며 인증기관에 입력된 인증정보와 인증번호만 입력됩니다.");
		
		lblNewLabel_115 = new Label(composite_51, SWT.NONE);
		lblNewLabel_115.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_115.setText("· 인증상호 란 적합성 평가를 받은 자의 상호로써, 각 인증상호 조회기관에서 조회 및 확인 가능합니다.");
		
		lblNewLabel_116 = new Label(composite_51, SWT.NONE);
		// This label spans 2 columns of the 4-column panel, so the label, link and ")" share one
		// row: 2 + 1 + 1 = 4.
		lblNewLabel_116.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_116.setText(" (국립전파연구원 >적합성평가현황 검색 :");
		
		link = new Link(composite_51, SWT.NONE);
		link.setText("<a>링크</a>");
		// The click opens the address in an external browser through YDMAHttpUtil, not in the
		// dialog's embedded browser.
		link.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String url = "https://www.rra.go.kr/ko/license/A_c_search.do";
				YDMAHttpUtil.browser(url);
			}
		});
		
		lblNewLabel_120 = new Label(composite_51, SWT.NONE);
		lblNewLabel_120.setText(")");
		
		// This nested 3-column composite puts its label, link and ")" on one line while spanning
		// all 4 columns of the parent.
		composite_61 = new Composite(composite_51, SWT.NONE);
		composite_61.setLayout(new GridLayout(3, false));
		composite_61.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		
		lblNewLabel_47 = new Label(composite_61, SWT.NONE);
		lblNewLabel_47.setText(" (제품안전정보센터 > 인증정보검색 :");
		
		link_2 = new Link(composite_61, SWT.NONE);
		link_2.setText("<a>링크</a>");
		link_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String url = "http://www.safetykorea.kr/release/certificationsearch";
				YDMAHttpUtil.browser(url);
			}
		});
		
		lblNewLabel_106 = new Label(composite_61, SWT.NONE);
		lblNewLabel_106.setText(")");
		
		lblNewLabel_122 = new Label(composite_51, SWT.NONE);
		lblNewLabel_122.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_122.setText("· 변경사항이 존재하면 본사로 문의하여 주시기 바랍니다.");
	}
	
	private void createInfomationDialogArea() {
		//기본정보 - 품목정보
		TabItem tabItem_itemInfo = new TabItem(tabFolder, SWT.NONE);
		tabItem_itemInfo.setText("품목정보");
		
		Composite composite_itemInfo = new Composite(tabFolder, SWT.NONE);
		tabItem_itemInfo.setControl(composite_itemInfo);
		composite_itemInfo.setLayout(new GridLayout(1, false));
		
		TabFolder tabFolder_itemInfo = new TabFolder(composite_itemInfo, SWT.NONE);
		GridData gd_tabFolder_itemInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_tabFolder_itemInfo.widthHint = 1215;
		tabFolder_itemInfo.setLayoutData(gd_tabFolder_itemInfo);
		
		TabItem tabItem_itemInfoNece = new TabItem(tabFolder_itemInfo, SWT.NONE);
		tabItem_itemInfoNece.setText("품목정보(필수)");
		
		Composite composite_itemInfoNece = new Composite(tabFolder_itemInfo, SWT.NONE);
		tabItem_itemInfoNece.setControl(composite_itemInfoNece);
		composite_itemInfoNece.setLayout(new GridLayout(6, false));
		
		Label label_space = new Label(composite_itemInfoNece, SWT.NONE);
		label_space.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_space.setText(" ");
		
		cb_ification = new Combo(composite_itemInfoNece, SWT.NONE);
		GridData gd_cb_ification = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_ification.widthHint = 328;
		cb_ification.setLayoutData(gd_cb_ification);
		cb_ification.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Changing the notice category reloads the notice fields from the current product
				// DTO.
				setNotice(domeAllDto);
			}
		});
		
		scb_ification = new SCombo<NoticeInfoDto>(cb_ification);
		
		btn_templet = new Button(composite_itemInfoNece, SWT.NONE);
		GridData gd_btnNewButton_templet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_templet.heightHint = 25;
		btn_templet.setLayoutData(gd_btnNewButton_templet);
		btn_templet.setText("템플릿");
		btn_templet.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N로그.png"));
		
		Button btn_apply = new Button(composite_itemInfoNece, SWT.NONE);
		GridData gd_btn_apply = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btn_apply.heightHint = 25;
		btn_apply.setLayoutData(gd_btn_apply);
		btn_apply.setText("상세설명참조 일괄적용");
		btn_apply.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N답변완료.png"));
		btn_apply.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultNoticeVal();
			}
		});
		
		// This empty label fills the sixth column so the container below starts on a new row.
		new Label(composite_itemInfoNece, SWT.NONE);
		
		// The container spans all 6 grid columns, below the combo and buttons, and is filled with
		// notice fields for the chosen category.
		composite_itemInfoNeceCon = new Composite(composite_itemInfoNece, SWT.NONE);
		composite_itemInfoNeceCon.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 6, 1));
		composite_itemInfoNeceCon.setLayout(new GridLayout(1, false));
	}
	
	/**
	 * Index 3 is the one origin choice that needs no free-text origin, so the text box is disabled
	 * for it. This depends on the order of the combo items.
	 */
	private void selectEventOrigin() {
		if (cb_origin.getSelectionIndex() == 3) {
			text_origin.setEnabled(false);
		}
		else {
			text_origin.setEnabled(true);
		}
	}
	
	/**
	 * Returns the chosen file's full path, or "" when the dialog is cancelled, and setImgUpload
	 * treats "" as no image.
	 */
	private String openFileDialog() {
		String imgDir = "";
		FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
		fileDialog.open();
		
		String fileDir = fileDialog.getFilterPath();
		String fileNm = fileDialog.getFileName();
		
		// 취소 시 파일명이 비어 있으므로 경로를 만들지 않음
		if (fileNm != null && !fileNm.isEmpty()) {
			imgDir = fileDir + File.separator + fileNm;
		}
		
		return imgDir;
	}
	
	/**
	 * Uploads a local image to the FTP web path and records an img tag in the list chosen by flag.
	 * The flag must be one of BASIC, ADD, PRMT, ENG, CHI or JAP; any other value uploads the file
	 * but records nothing.
	 */
	private void setImgUpload(String imgDir, String flag) {
		// The product code is part of the remote file name, so the upload stops here until it is
		// set.
		if (txt_sellerProductCd.getText().trim().equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 설정 하신 후 다시 시도해주세요.");
			txt_sellerProductCd.setFocus();
			return;
		}
		
		// The loading bar is closed automatically by try-with-resources, on success and on failure
		// alike.
		try (IShopProgress progress = new LoadingBar(getShell())) {
			if (imgDir.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "선택한 이미지를 찾을 수 없습니다.");
			}
			else {
				String imgPath = "";		// 서버 저장위치
				String imgUrl = "";			// 이미지 URL
				try {
					
					// With flag "ADD" and product code "P01" the target name is "Dtl-ADDP01.jpg".
					// The extension is always .jpg, whatever the source file's type.
					String targetFile = "Dtl-" + flag + txt_sellerProductCd.getText().trim() + ".jpg";
					// Files are grouped in a per-user directory named by company number followed
					// by user id, with no separator, for example 12 and "kim" give "12kim".
					String userDir = String.valueOf(YDMASessonUtil.getCompnoInfo().getCompno()) + YDMASessonUtil.getUserInfo().getUserId();
					
					imgPath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");					
					imgPath = imgPath + "/" + userDir;
					imgUrl = YDMAProperties.getInstance().getAppProperty("mlink.imageurl");		
					
					String templateFileNm = FtpUtil.uploadnCreateDir(imgPath, imgDir, targetFile);
					// The URL is built from the name uploadnCreateDir returns, not from
					// targetFile, and no "/" is inserted between imgUrl and userDir, so the
					// mlink.imageurl property has to end with one.
					String image = imgUrl + userDir + "/" + templateFileNm;
					
					if (!image.equals("")) {
						if (flag.equals("BASIC")) {
							detailDescImgList.add("<img src='" + image + "'><br/>");
						}
						else if (flag.equals("ADD")) {
							addDescImgList.add("<img src='" + image + "'><br/>");
						}
						else if (flag.equals("PRMT")) {
							prmtDescImgList.add("<img src='" + image + "'><br/>");
						}
						else if (flag.equals("ENG")) {
							engDescImgList.add("<img src='" + image + "'><br/>");
						}
						else if (flag.equals("CHI")) {
							chiDescImgList.add("<img src='" + image + "'><br/>");
						}
						else if (flag.equals("JAP")) {
							japDescImgList.add("<img src='" + image + "'><br/>");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called after either radio button changes. The no-editor radio decides the state: the plain
	 * HTML text box is enabled, or the rich editor and its upload button are. Setting both
	 * selections explicitly keeps the pair exclusive. The five methods below apply the same rule
	 * to the other description tabs.
	 */
	private void setEditorEnable() {
		if (btn_noUseEditor.getSelection()) {
			btn_noUseEditor.setSelection(true);
			btn_useEditor.setSelection(false);
			
			btn_imgUpload.setEnabled(false);
			editor.setEnabled(false);
			text_html.setEnabled(true);
		}
		else {
			btn_noUseEditor.setSelection(false);
			btn_useEditor.setSelection(true);
			
			btn_imgUpload.setEnabled(true);
			editor.setEnabled(true);
			text_html.setEnabled(false);
		}
	}
	
	private void setAddEditorEnable() {
		if (btn_addDesc_noUseEditor.getSelection()) {
			btn_addDesc_noUseEditor.setSelection(true);
			btn_addDesc_useEditor.setSelection(false);
			
			btn_addDesc_imgUpload.setEnabled(false);
			addDesc_editor.setEnabled(false);
			text_addHtml.setEnabled(true);
		}
		else {
			btn_addDesc_noUseEditor.setSelection(false);
			btn_addDesc_useEditor.setSelection(true);
			
			btn_addDesc_imgUpload.setEnabled(true);
			addDesc_editor.setEnabled(true);
			text_addHtml.setEnabled(false);
		}
	}
	
	private void setPrmtEditorEnable() {
		if (btn_prmtDesc_noUseEditor.getSelection()) {
			btn_prmtDesc_noUseEditor.setSelection(true);
			btn_prmtDesc_useEditor.setSelection(false);
			
			btn_prmtDesc_imgUpload.setEnabled(false);
			prmtDesc_editor.setEnabled(false);
			text_prmtHtml.setEnabled(true);
		}
		else {
			btn_prmtDesc_noUseEditor.setSelection(false);
			btn_prmtDesc_useEditor.setSelection(true);
			
			btn_prmtDesc_imgUpload.setEnabled(true);
			prmtDesc_editor.setEnabled(true);
			text_prmtHtml.setEnabled(false);
		}
	}
	
	private void setEngEditorEnable() {
		if (btn_engDesc_noUseEditor.getSelection()) {
			btn_engDesc_noUseEditor.setSelection(true);
			btn_engDesc_useEditor.setSelection(false);
			
			btn_engDesc_imgUpload.setEnabled(false);
			engDesc_editor.setEnabled(false);
			text_engHtml.setEnabled(true);
		}
		else {
			btn_engDesc_noUseEditor.setSelection(false);
			btn_engDesc_useEditor.setSelection(true);
			
			btn_engDesc_imgUpload.setEnabled(true);
			engDesc_editor.setEnabled(true);
			text_engHtml.setEnabled(false);
		}
	}
	
	private void setChiEditorEnable() {
		if (btn_chiDesc_noUseEditor.getSelection()) {
			btn_chiDesc_noUseEditor.setSelection(true);
			btn_chiDesc_useEditor.setSelection(false);
			
			btn_chiDesc_imgUpload.setEnabled(false);
			chiDesc_editor.setEnabled(false);
			text_chiHtml.setEnabled(true);
		}
		else {
			btn_chiDesc_noUseEditor.setSelection(false);
			btn_chiDesc_useEditor.setSelection(true);
			
			btn_chiDesc_imgUpload.setEnabled(true);
			chiDesc_editor.setEnabled(true);
			text_chiHtml.setEnabled(false);
		}
	}

	private void setJapEditorEnable() {
		if (btn_japDesc_noUseEditor.getSelection()) {
			btn_japDesc_noUseEditor.setSelection(true);
			btn_japDesc_useEditor.setSelection(false);
			
			btn_japDesc_imgUpload.setEnabled(false);
			japDesc_editor.setEnabled(false);
			text_japHtml.setEnabled(true);
		}
		else {
			btn_japDesc_noUseEditor.setSelection(false);
			btn_japDesc_useEditor.setSelection(true);
			
			btn_japDesc_imgUpload.setEnabled(true);
			japDesc_editor.setEnabled(true);
			text_japHtml.setEnabled(false);
		}
	}
	
	/**
	 * Refreshes the preview browser for one description tab. Both branches act only when the tab
	 * is titled "상세설명", so any other tab leaves the browser unchanged. The imgList entries are
	 * appended only on the editor-mode branch.
	 */
	private void viewBrowserEditor(TabItem tabItem, Button btn, Browser browser, RichTextEditor editor,
			Text text, List<String> imgList) {
		// When btn is selected, the preview shows raw text: either the HTML text box as given, or
		// the editor content stripped to plain text by Jsoup, so markup and images are dropped.
		if (btn.getSelection()) {
			if (tabItem.getText().equals("상세설명")) {
				if (editor.getText().equals("")) {
					browser.setText(text.getText());
				}
				else {
					Document doc = Jsoup.parse(editor.getText());
					browser.setText(doc.text());
				}
			}
		}
		else {
			// In editor mode the editor HTML comes first, then each uploaded image tag, all
			// wrapped in one centered div. If the editor is empty, the HTML text box is shown
			// instead and uploaded images are not included.
			if (tabItem.getText().equals("상세설명")) {
				StringBuilder stringBuilder = new StringBuilder();
				if (!editor.getText().equals("")) {
					stringBuilder.append("<div style='text-align:center;'>");
					stringBuilder.append(editor.getText());
					stringBuilder.append("<br/>");
					
					for (int i = 0; i < imgList.size(); i++) {
						stringBuilder.append(imgList.get(i));
						stringBuilder.append("<br/>");
					}
					
					stringBuilder.append("</div>");
					browser.setText(stringBuilder.toString());
				}
				else {
					browser.setText(text.getText());
				}
			}
		}
	}
	
	/**
	 * 고시정보 코드 조회(속성코드)
	 * @param items 고시정보 항목 목록
	 * @param attrCd 찾을 속성코드
	 * @return 일치하는 고시정보, 없으면 null
	 */
	private NoticeInfoDto findNoticeCode(List<SCodeItem> items, String attrCd) {
		// Returns the first match found by findAny, not necessarily the first in list order, so
		// attribute codes should be unique within items. Every item must hold a NoticeInfoDto, or
		// the cast throws ClassCastException, and every getAttrcd() must be non-null, or the
		// equals call throws. An empty list or no match yields null.
		return items.stream()
        .map(p -> (NoticeInfoDto) p.getItem())
        .filter(p -> p.getAttrcd().equals(attrCd))
        .findAny()
        .orElseGet(() -> null);
	}

	/** A new mapping entry with the code and name of notice, for one slot of a multi-slot entry. */
	private NoticeInfoDto noticeSlot(NoticeInfoDto notice) {
		NoticeInfoDto slot = new NoticeInfoDto();
		slot.setAttrcd(notice.getAttrcd());
		slot.setAttrnm(notice.getAttrnm());
		return slot;
	}

	/**
	 * Builds the attribute list that maps each notice slot to a label for the selected notice
	 * type. The search code picks which sequence column is read, so adding a shop means adding a
	 * case both here and in setDomeNotice.
	 */
	private List<NoticeInfoDto> getNoticeMappingList(ProductDomeAllItemDto dto) {
		List<NoticeInfoDto> noticeMappingList = new ArrayList<>();
		// An empty selection leaves noticeInfo null, and the getAttrcd call then throws. That
		// exception is caught below, so the method returns the empty list.
		NoticeInfoDto noticeInfo = scb_ification.getSelectionValue();
		try {
			// Only the DAO source and the sequence column differ between cases. Each case's column
			// name must match the getter used in its filter and in setDomeNotice.
			switch (dto.getSearch()) {
			//도매꾹
			case "shop0319":
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "DOMEGGOOKSEQ");
				// Picks out entries whose sequence value lists several slots separated by commas,
				// such as "3,5". These are handled separately because setDomeNotice parses each
				// sequence as a single integer.
				List<NoticeInfoDto> domegList = noticeMappingList.stream().filter(p -> p.getDomeggookseq().contains(",")).collect(Collectors.toList());
				if(domegList.size() > 0) {
					for(NoticeInfoDto domeg : domegList) {
						// Each comma-separated piece gets its own entry with the same code and name,
						// and the multi-slot entry is taken out. Appending goes to noticeMappingList
						// while the loop walks the separate filtered list, so no concurrent
						// modification arises.
						for(String seq : domeg.getDomeggookseq().split(",")) {
							NoticeInfoDto slot = noticeSlot(domeg);
							slot.setDomeggookseq(seq);
							noticeMappingList.add(slot);
						}
						noticeMappingList.remove(domeg);
					}
				}
				break;
			case "shop0316":
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "TOBIZONSEQ");
				List<NoticeInfoDto> tobizList = noticeMappingList.stream().filter(p -> p.getTobizonseq().contains(",")).collect(Collectors.toList());
				if(tobizList.size() > 0) {
					for(NoticeInfoDto tobiz : tobizList) {
						for(String seq : tobiz.getTobizonseq().split(",")) {
							NoticeInfoDto slot = noticeSlot(tobiz);
							slot.setTobizonseq(seq);
							noticeMappingList.add(slot);
						}
						noticeMappingList.remove(tobiz);
					}
				}
				break;
			case "shop5001":
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "HUBSELLSEQ");
				List<NoticeInfoDto> hubList = noticeMappingList.stream().filter(p -> p.getHubsellseq().contains(",")).collect(Collectors.toList());
				if(hubList.size() > 0) {
					for(NoticeInfoDto hub : hubList) {
						for(String seq : hub.getHubsellseq().split(",")) {
							NoticeInfoDto slot = noticeSlot(hub);
							slot.setHubsellseq(seq);
							noticeMappingList.add(slot);
						}
						noticeMappingList.remove(hub);
					}
				}
				break;
			case "shop0120":
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "OWNERCLANSEQ");
				List<NoticeInfoDto> ownerList = noticeMappingList.stream().filter(p -> p.getOwnerclanseq().contains(",")).collect(Collectors.toList());
				if(ownerList.size() > 0) {
					for(NoticeInfoDto owner : ownerList) {
						for(String seq : owner.getOwnerclanseq().split(",")) {
							NoticeInfoDto slot = noticeSlot(owner);
							slot.setOwnerclanseq(seq);
							noticeMappingList.add(slot);
						}
						noticeMappingList.remove(owner);
					}
				}
				break;
			case "shop0286":
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "FUNNSEQ");
				List<NoticeInfoDto> funnList = noticeMappingList.stream().filter(p -> p.getFunnseq().contains(",")).collect(Collectors.toList());
				if(funnList.size() > 0) {
					for(NoticeInfoDto funn : funnList) {
						for(String seq : funn.getFunnseq().split(",")) {
							NoticeInfoDto slot = noticeSlot(funn);
							slot.setFunnseq(seq);
							noticeMappingList.add(slot);
						}
						noticeMappingList.remove(funn);
					}
				}
				break;
			case "shop0283":
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "DOSINSEQ");
				List<NoticeInfoDto> dosinList = noticeMappingList.stream().filter(p -> p.getDosinseq().contains(",")).collect(Collectors.toList());
				if(dosinList.size() > 0) {
					for(NoticeInfoDto dosin : dosinList) {
						for(String seq : dosin.getDosinseq().split(",")) {
							NoticeInfoDto slot = noticeSlot(dosin);
							slot.setDosinseq(seq);
							noticeMappingList.add(slot);
						}
						noticeMappingList.remove(dosin);
					}
				}
				break;
			case "shop9992":
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "WTRADINGSEQ");
				List<NoticeInfoDto> wtradList = noticeMappingList.stream().filter(p -> p.getWtradingseq().contains(",")).collect(Collectors.toList());
				if(wtradList.size() > 0) {
					for(NoticeInfoDto wtrad : wtradList) {
						for(String seq : wtrad.getWtradingseq().split(",")) {
							NoticeInfoDto slot = noticeSlot(wtrad);
							slot.setWtradingseq(seq);
							noticeMappingList.add(slot);
						}
						noticeMappingList.remove(wtrad);
					}
				}
				break;
			default:
				// Shops without their own case read from ProductDomeAllItemDao instead of
				// ShopProductDao.
				noticeMappingList = ProductDomeAllItemDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "DEFAULTSEQ");
				List<NoticeInfoDto> defaultList = noticeMappingList.stream().filter(p -> p.getDefaultseq().contains(",")).collect(Collectors.toList());
				if(defaultList.size() > 0) {
					for(NoticeInfoDto defaults : defaultList) {
						for(String seq : defaults.getDefaultseq().split(",")) {
							NoticeInfoDto slot = noticeSlot(defaults);
							slot.setDefaultseq(seq);
							noticeMappingList.add(slot);
						}
						noticeMappingList.remove(defaults);
					}
				}
				break;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return noticeMappingList;
	}

	/**
	 * Returns gosi1 through gosi28 in order, so list index i holds gosi(i+1). Arrays.asList gives
	 * a fixed-size list of exactly 28 entries, and null values are kept as they are.
	 */
	private List<String> getNoticeVal(ProductDomeAllItemDto dto) {
		return Arrays.asList(//
				dto.getGosi1()//
				, dto.getGosi2()//
				, dto.getGosi3()//
				, dto.getGosi4()//
				, dto.getGosi5()//
				, dto.getGosi6()//
				, dto.getGosi7()//
				, dto.getGosi8()//
				, dto.getGosi9()//
				, dto.getGosi10()//
				, dto.getGosi11()//
				, dto.getGosi12()//
				, dto.getGosi13()//
				, dto.getGosi14()//
				, dto.getGosi15()//
				, dto.getGosi16()//
				, dto.getGosi17()//
				, dto.getGosi18()//
				, dto.getGosi19()//
				, dto.getGosi20()//
				, dto.getGosi21()//
				, dto.getGosi22()//
				, dto.getGosi23()//
				, dto.getGosi24()//
				, dto.getGosi25()//
				, dto.getGosi26()//
				, dto.getGosi27()//
				, dto.getGosi28()//
		);
	}

	/**
	 * 도매 설정
	 */
	private void setDomeNotice(ProductDomeAllItemDto dto, List<NoticeInfoDto> noticeMappingList, List<String> noticeList) {
		// Adds one label and one text field per notice value to composite_itemInfoNeceCon. The
		// label is always created before its text field, so each caption sits in front of its
		// value in grid order.
		NoticeInfoDto noticeInfo;
		GridData gd_shopGrid;
		Label label; Text text;
		int idx = 0;
		// The switch must use the same search codes and sequence columns as getNoticeMappingList,
		// or labels will be looked up in a column the list was not built for.
		switch (dto.getSearch()) {
		case "shop0319":
			for (int i = 0; i < noticeList.size(); i++) {
				// Sequence numbers are 1-based while list indexes are 0-based. For example, i = 2
				// holds gosi3 and looks up the mapping whose sequence is 3.
				idx = i + 1;
				final int j = idx;
				// Integer.parseInt throws NumberFormatException for any sequence that is not a
				// plain integer, including one still holding a comma. Nothing in this method
				// catches it, so widgets added before that point stay on the composite. When
				// several entries carry the same number, findAny may return any of them.
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getDomeggookseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				// A slot with no mapped attribute still gets a row, captioned with the fixed
				// fallback text, so the row count always equals noticeList.size().
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				// SWT's Text.setText rejects null with an IllegalArgumentException, so every gosi
				// value shown here must be non-null.
				text.setText(noticeList.get(i));
			}
			break;
		case "shop0316":
			for (int i = 0; i < noticeList.size(); i++) {
				idx = i + 1;
				final int j = idx;
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getTobizonseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				text.setText(noticeList.get(i));
			}
			break;
		case "shop5001":
			for (int i = 0; i < noticeList.size(); i++) {
				idx = i + 1;
				final int j = idx;
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getHubsellseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				text.setText(noticeList.get(i));
			}
			break;
		case "shop0120":
			for (int i = 0; i < noticeList.size(); i++) {
				idx = i + 1;
				final int j = idx;
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getOwnerclanseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				text.setText(noticeList.get(i));
			}
			break;
		case "shop0286":
			for (int i = 0; i < noticeList.size(); i++) {
				idx = i + 1;
				final int j = idx;
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getFunnseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				text.setText(noticeList.get(i));
			}
			break;
		case "shop0283":
			for (int i = 0; i < noticeList.size(); i++) {
				idx = i + 1;
				final int j = idx;
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getDosinseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				text.setText(noticeList.get(i));
			}
			break;
		case "shop9992":
			for (int i = 0; i < noticeList.size(); i++) {
				idx = i + 1;
				final int j = idx;
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getWtradingseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				text.setText(noticeList.get(i));
			}
			break;
		// Any search code not listed above falls back to the DEFAULTSEQ column. This matches the
		// default branch in getNoticeMappingList.
		default:
			for (int i = 0; i < noticeList.size(); i++) {
				idx = i + 1;
				final int j = idx;
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getDefaultseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				text.setText(noticeList.get(i));
			}
			break;
		}
	}

	/* 상품 정보 고시 항목 */
	private void setNotice(ProductDomeAllItemDto dto) {
		/* 상품 정보 고시 컨트롤 전체 삭제 */
		Control [] allChildren = composite_itemInfoNeceCon.getChildren();
		// Old children are disposed first so that repeated calls rebuild the rows instead of
		// appending a second set.
		for(Control dispose_control : allChildren ) dispose_control.dispose();

		// The mapping list is built from the domeAllDto field, not the dto argument; only the
		// switch key comes from dto.
		List<NoticeInfoDto> noticeList = getNoticeMappingList(domeAllDto);

		/* 상품 정보 고시: 쇼핑몰별 순번 항목으로 라벨과 입력란 생성 */
		if(noticeList.size() > 0) {
			// The switch key picks which sequence field orders the rows; each case differs only in
			// that getter, and any other value falls back to getDefaultseq.
			switch (dto.getSearch()) {
			case "shop5001":
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					// Row n takes the notice whose sequence equals n (1-based); if none matches,
					// the row is still built and labelled "기타사항", so the row count always equals
					// noticeList.size(). Integer.parseInt throws on a null or non-numeric
					// sequence, which aborts the rebuild part-way.
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getHubsellseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					// Each row is a label then a text, so the composite's layout must place them
					// in label/input pairs.
					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
				break;
			case "shop0120":
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getOwnerclanseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
				break;
			case "shop0283":
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getDosinseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
				break;
			case "shop0286":
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getFunnseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
				break;
			case "shop0316":
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getTobizonseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
				break;
			case "shop0319":
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getDomeggookseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
				break;
			case "shop9992":
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getWtradingseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
				break;
			default:
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getDefaultseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
			break;
			}
			// Relayout is needed because children were added after the composite was last laid
			// out; with an empty list nothing is rebuilt, so the rows disposed above leave an
			// empty area.
			composite_itemInfoNeceCon.layout(true, true);
		}
	}

	/* 기본 상품 고시 정보 셋팅(상세 설명 참조) */
	private void setDefaultNoticeVal() {
		// Matching on simple name "Text" picks only the input fields and skips the labels; a
		// subclass of Text would not match.
		List<Control> textList = Arrays.asList(composite_itemInfoNeceCon.getChildren()).stream()
				.filter(p -> p.getClass().getSimpleName().equals("Text"))
				.collect(Collectors.toList());

		if(textList.size() > 0) {
			for(int i = 0; i < textList.size(); i++) {
				Text text = (Text) textList.get(i);
				text.setText("상세설명참조");
			}
		}else {
			return;
		}
	}

	/**
	 * Each call flips flag and applies it to both composites, so the first call shows them and the
	 * second hides them again.
	 */
	protected void setExcludeComposite(){
		if(flag) {
			flag = false;
			composite_51.setVisible(flag);
			composite_52.setVisible(flag);
		}else {
			flag = true;
			composite_51.setVisible(flag);
			composite_52.setVisible(flag);
		}
	}
	private void getByteFromGoodsName() {
		/* 입력 byte 수 표시 */
		String resultText = String.valueOf(txt_productNm.getText().getBytes().length) + "/" + "200" + " Byte";
		label_200byte.setText(resultText);
	}

	private void getByteFromGoodsName2() {
		/* 입력 byte 수 표시 */
		String resultText = String.valueOf(text_summaryProductNm.getText().getBytes().length) + "/" + "100" + " Byte";
		label_100byte.setText(resultText);
	}
	private void getByteFromGoodsName3() {
		/* 입력 byte 수 표시 */
		String resultText = String.valueOf(txt_promition.getText().getBytes().length) + "/" + "80" + " Byte";
		label_80byte.setText(resultText);
	}
	private void getByteFromGoodsName4() {
		/* 입력 byte 수 표시 */
		String resultText = String.valueOf(text_gift.getText().getBytes().length) + "/" + "40" + " Byte";
		label_40byte.setText(resultText);
	}

	/* 이미지 추가 */
	protected void getImageFileMain() {
		FileDialog fd = new FileDialog(getShell(), SWT.OPEN);
		// The return of open() is ignored; the path is read back from the dialog afterwards.
		fd.open();
		fdirectory = fd.getFilterPath();
		fname = fd.getFileName();
		// When the user cancels, imageselect keeps its previous value; otherwise it is the chosen
		// folder joined with the file name.
		if(fname != null) {
			imageselect = fdirectory + File.separator + fname;
		}

	}

    /**
     * Fills three labels with text that matches the certificate chosen in the
     * combo box, and shows the chosen certificate name in another label.
     */
    protected void cert() {
        // The bracketed name is written only for a non-null selection, so clearing the combo
        // leaves the last shown name in lblNewLabel_105.
        if (scb_cert.getSelectionValue() != null)
            this.lblNewLabel_105.setText("(" + scb_cert.getSelectionValue() + ")");

        // With no selection the three detail labels keep whatever text they had; nothing is reset
        // to blank.
        if (scb_cert.getSelectionValue() == null)
            return;

        // The chain is checked top to bottom and the first matching branch wins, so a new entry
        // must be placed where no earlier test already matches it. A value that matches no branch
        // leaves lblNewLabel_100, 101 and 102 unchanged from the previous selection. Each test
        // uses the exact combo text, including spaces and brackets, so an entry renamed in the
        // combo must be renamed here too.
        if (this.scb_cert.getSelectionValue().equals("국가통합인증(KC마크)")) {
            // Each branch always sets all three labels, so switching from one known certificate to
            // another never leaves stale text in any of them.
            this.lblNewLabel_100.setText("[생활용품] 자율안전확인");
            this.lblNewLabel_101.setText("[생활용품] 공급자적합성확인");
            this.lblNewLabel_102.setText("인증대상아님");
        } else if (this.scb_cert.getSelectionValue().equals("공산품 안전인증(KPS)")) {
            this.lblNewLabel_100.setText("[생활용품] 안전인증확인");
            this.lblNewLabel_101.setText("[생활용품] 안전인증");
            this.lblNewLabel_102.setText("공산품 안정인증");
        } else if (this.scb_cert.getSelectionValue().equals("전기용품안전인증(KCC)")) {
            this.lblNewLabel_100.setText("[전기용품] 안전인증확인");
            this.lblNewLabel_101.setText("[전기용품] 안전인증");
            this.lblNewLabel_102.setText("전기용품 안정인증");
        } else if (this.scb_cert.getSelectionValue().equals("공산품 자율안전확인(KPS)")) {
            this.lblNewLabel_100.setText("[생활용품] 자율안전확인");
            this.lblNewLabel_101.setText("[생활용품] 자율안전확인");
            this.lblNewLabel_102.setText("공산품 자율안전확인");
        } else if (this.scb_cert.getSelectionValue().equals("전기용품자율안전확인(KCC)")) {
            this.lblNewLabel_100.setText("[전기용품] 자율안전확인");
            this.lblNewLabel_101.setText("[전기용품] 안전확인");
            this.lblNewLabel_102.setText("전기용품 자율 안전 확인");
        } else if (this.scb_cert.getSelectionValue().equals("방송통신기기 인증(MIC)")) {
            this.lblNewLabel_100.setText("[방송통신용품] 적합성인증확인");
            this.lblNewLabel_101.setText("[방송통신기자재] 적합성평가(적합인증 적합등록)");
            this.lblNewLabel_102.setText("방송통신기기 적합인증");
        } else if (this.scb_cert.getSelectionValue().equals("친환경인증 - 유기농산물")) {
            this.lblNewLabel_100.setText("친환경인증 상품-유기농산물");
            this.lblNewLabel_101.setText("유기농산물");
            this.lblNewLabel_102.setText("친환경농산물인증-유기농산물");
        } else if (this.scb_cert.getSelectionValue().equals("친환경인증 - 무농약농산물")) {
            this.lblNewLabel_100.setText("친환경인증 상품-무농약농산물");
            this.lblNewLabel_101.setText("무농약농산물");
            this.lblNewLabel_102.setText("친환경농산물인증-무농약농산물");
        } else if (this.scb_cert.getSelectionValue().equals("친환경인증 - 저농약농산물")) {
            this.lblNewLabel_100.setText("친환경인증 상품-저농약농산물");
            this.lblNewLabel_101.setText("저농약농산물");
            this.lblNewLabel_102.setText("인증대상");
        } else if (this.scb_cert.getSelectionValue().equals("우수농산물(GAP인증)")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("농산물 우수관리인증(GAP)");
            this.lblNewLabel_102.setText("농산물 우수관리인증(GAP)");
        } else if (this.scb_cert.getSelectionValue().equals("친환경인증 - 유기축산물인증")) {
            this.lblNewLabel_100.setText("친환경인증 상품-유기축산물");
            this.lblNewLabel_101.setText("유기축산물");
            this.lblNewLabel_102.setText("친환경농산물인증-유기축산물");
        } else if (this.scb_cert.getSelectionValue().equals("도축등명서")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("도축검사증명서");
        } else if (this.scb_cert.getSelectionValue().equals("HACCP(위해요소중점관리우수축산물)")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("위해요소 중점관리(HACCP)");
            this.lblNewLabel_102.setText("HACCP");
        } else if (this.scb_cert.getSelectionValue().equals("농산물이력추척")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("이력추적관리농산물");
        } else if (this.scb_cert.getSelectionValue().equals("친환경수산물")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("친환경수산물");
            this.lblNewLabel_102.setText("인증대상아님");
        } else if (this.scb_cert.getSelectionValue().equals("수산물 품질인증")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("수산물 품질인증");
            this.lblNewLabel_102.setText("수산물 품질인증");
        } else if (this.scb_cert.getSelectionValue().equals("가공식품 표준화인증(KS)")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("가공식품 표준화인증 (KS)");
            this.lblNewLabel_102.setText("가공식품산업표준KS인증");
        } else if (this.scb_cert.getSelectionValue().equals("유기가공식품인증")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("유기가공식품 인증");
            this.lblNewLabel_102.setText("유기가공품식품인증");
        } else if (this.scb_cert.getSelectionValue().equals("등급판정확인서")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("축산물등급판정확인서");
        } else if (this.scb_cert.getSelectionValue().equals("우수건강식품제조기준(GMP)인증")) {
            this.lblNewLabel_100.setText("건강기능식품 대상품");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("GMP-우수건강기능식품제조기준");
        } else if (this.scb_cert.getSelectionValue().equals("건강기능식품인증")) {
            this.lblNewLabel_100.setText("건강기능식품 대상품");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("인증대상아님");
        } else if (this.scb_cert.getSelectionValue().equals("의료기기광고사전심의")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("의료기기 광고사전심의");
        } else if (this.scb_cert.getSelectionValue().equals("건강기능식품 광고사전심의")) {
            this.lblNewLabel_100.setText("사전광고심의 대상");
            this.lblNewLabel_101.setText("건강기능식품 광고심의");
            this.lblNewLabel_102.setText("건강기능식품 광고사전심의");
        } else if (this.scb_cert.getSelectionValue().equals("원산지증명")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("원산지 증명");
        } else if (this.scb_cert.getSelectionValue().equals("해외안전인증서류")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("해외안정인증");
        } else if (this.scb_cert.getSelectionValue().equals("수입신고필증")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("수입신고필증");
        } else if (this.scb_cert.getSelectionValue().equals("형식승인")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("형식승인");
            this.lblNewLabel_102.setText("인증대상아님");
        } else if (this.scb_cert.getSelectionValue().equals("형식검정 / 형식등록")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("형식검정/형식등록");
            this.lblNewLabel_102.setText("인증대상아님");
        } else if (this.scb_cert.getSelectionValue().equals("전자파적합등록")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("전자파적합등록");
            this.lblNewLabel_102.setText("인증대상아님");
        } else if (this.scb_cert.getSelectionValue().equals("공산품 어린이 보호포장(KPS)")) {
            this.lblNewLabel_100.setText("[생활용품] 어린이보호포장");
            this.lblNewLabel_101.setText("어린이보호포장");
            this.lblNewLabel_102.setText("공산품 어린이보호포장");
        } else if (this.scb_cert.getSelectionValue().equals("공산품 어린이 보호포장(KPS)")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("수산전통식품 품질인증");
            this.lblNewLabel_102.setText("전통식품품질인증");
        } else if (this.scb_cert.getSelectionValue().equals("생활용품 공급자적합성")) {
            this.lblNewLabel_100.setText("[생활용품] 안전품질 표시");
            this.lblNewLabel_101.setText("[생활용품]공급자적합성확인");
            this.lblNewLabel_102.setText("생활용품 공급자적합성확인");
        } else if (this.scb_cert.getSelectionValue().equals("전기용품 공급자적합성")) {
            this.lblNewLabel_100.setText("[전기용품] 공급자적합성확인");
            this.lblNewLabel_101.setText("[전기용품] 공급자적합성확인");
            this.lblNewLabel_102.setText("전기용품 공급자적합성");
        } else if (this.scb_cert.getSelectionValue().contains("방송통신기기 적합등록")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("[방송통신기재]적합성평가 (적합인증 적합등록)");
            this.lblNewLabel_102.setText("방송통신기기 적합등록");
        } else if (this.scb_cert.getSelectionValue().equals("방송통신기기 잠정인증")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("방송통신기기 잠정인증");
        } else if (this.scb_cert.getSelectionValue().equals("수산전통식품품질인증")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("수산전통식품품질인증");
        } else if (this.scb_cert.getSelectionValue().equals("친환경수산가공품품질인증")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("인증대상아님");
        } else if (this.scb_cert.getSelectionValue().equals("어린제품 안전인증")) {
            this.lblNewLabel_100.setText("[어린이제품] 안전인증");
            this.lblNewLabel_101.setText("[어린이제품] 안전인증");
            this.lblNewLabel_102.setText("어린이제품 안전인증");
        } else if (this.scb_cert.getSelectionValue().equals("어린제품 안전확인")) {
            this.lblNewLabel_100.setText("[어린이제품] 안전확인");
            this.lblNewLabel_101.setText("[어린이제품] 안전확인");
            this.lblNewLabel_102.setText("어린이제품 안전확인");
        } else if (this.scb_cert.getSelectionValue().equals("어린이제품 공급자적합성확인")) {
            this.lblNewLabel_100.setText("[어린이제품] 공급자적합성확인");
            this.lblNewLabel_101.setText("[어린이제품] 공급자적합성확인");
            this.lblNewLabel_102.setText("어린이제품 공급자적합성확인");
        } else if (this.scb_cert.getSelectionValue().equals("위해우려제품 자가검사번호")) {
            // The branches from here on use a different text for "not applicable" than the earlier
            // ones do. Anything that reads these labels back should accept both forms.
            this.lblNewLabel_100.setText("해당없음");
            this.lblNewLabel_101.setText("[위해우려제품]자가검사번호");
            this.lblNewLabel_102.setText("해당없음");
        } else if (this.scb_cert.getSelectionValue().equals("생활화학제품")) {
            this.lblNewLabel_100.setText("[화학용품]생활화학제품(위해우려제품)신고확인");
            this.lblNewLabel_101.setText("해당없음");
            this.lblNewLabel_102.setText("[생활화학제품]안전확인/승인/신고");
        } else if (this.scb_cert.getSelectionValue().equals("살생물제품")) {
            this.lblNewLabel_100.setText("[화학용품]살생물제품 승인확인");
            this.lblNewLabel_101.setText("해당없음");
            this.lblNewLabel_102.setText("[살생물제품]승인번호");
        }
    }
    /**
     * Colons in the option name become '=', so "Color:Size" is written as "[Color=Size]\n".
     */
    private String setTitle(ShopOptProdInfoDto optDto) {
        String title = "";
        if (optDto.getOptprodnm().contains(":")) {
            title = new StringBuilder().append("[").append(optDto.getOptprodnm().replace(":", "=")).append("]\n").toString();
        } else {
            title = new StringBuilder().append("[").append(optDto.getOptprodnm()).append("]\n").toString();
        }
        
        return title;
    }
    /**
     * A null content list yields an empty string, so the title is dropped as well.
     */
    private String setSelect_option(String option_title, List<String> optionContentList) {
        String option = "";
        StringBuilder sb = new StringBuilder();
        if (optionContentList != null) {
            for (String option_content : optionContentList) {
                sb.append(option_content);
            }
            option = new StringBuilder().append(option_title).append(sb.toString()).toString();
        }
        return option;
    }
    /**
     * Builds one option line in the form "spec fields=addPrice=0=stock=status". The number of spec
     * fields depends on whether the type2 and type3 column headers have been renamed from their
     * defaults. Example: spec "Red:L" with only type2 renamed, price 10000 and optaddamt 500 gives
     * "Red=L==10500=0=9999=1" when safestock is 0 and status is not "0".
     */
    private String setSelect_option_content(ShopOptProdInfoDto optDto, int price, String status, boolean islast) {
        String content = "";
        String optspecdes = optDto.getOptspecdes();
        int addPrice = optDto.getOptaddamt() == 0 ? price : price + optDto.getOptaddamt();
        // Only the exact status "0" stays "0". Every other value, including an empty string,
        // becomes "1".
        String statusYN = status.equals("0") ? "0" : "1";
        // A safe stock of 0 is written as 9999. Any other safe stock is written as 0.
        int stock = optDto.getOptsafestock() == 0 ? 9999 : 0;
        StringBuilder sb = new StringBuilder();
        // A renamed type3 header means three spec fields, so optspecdes must contain at least
        // three colon-separated parts here, and at least two in the type2 branch.
        if (!gridColumn_type3.getText().equals("타입3")) {
            String[] str = optspecdes.split(":");
            sb.append(str[0].concat("=")).append(str[1].concat("=")).append(str[2].concat("="));
        } else if (!gridColumn_type2.getText().equals("타입2")) {
            String[] str = optspecdes.split(":");
            sb.append(str[0].concat("=")).append(str[1].concat("=="));
        } else {
            // With no renamed headers the whole spec goes in as one field, followed by three
            // separators, so every line keeps the same field count.
            sb.append(optspecdes.concat("==="));
        }
        sb.append(String.valueOf(addPrice).concat("=0=")).append(String.valueOf(stock).concat("="));
        // The last option gets no trailing newline, so joined lines end without a blank line.
        if (islast) {
            sb.append(statusYN);
        } else {
            sb.append(statusYN.concat("\n"));
        }
        
        content = sb.toString();
        
        return content;
    }
    /**
     * Index 1 of the delivery type combo forces the fee to "0". Other selections leave the fee as
     * entered.
     */
    private void setFreeDelivery() {
        if (cb_deliveryType.getSelectionIndex() == 1) {
            txt_deliveryFee.setText("0");
        }
    }
    /**
     * Converts centimetres to inches with a factor of 0.39, so 10 gives 3.9. Empty or non-numeric
     * text throws NumberFormatException.
     */
    protected void sizeconversion(Text fromtext, Text totext) {
        float cm = Float.parseFloat(fromtext.getText());
        float in = (float) 0.39;
        float total = cm * in;
        totext.setText(String.valueOf(total));
    }
    /**
     * Converts inches to centimetres with a factor of 2.54, so 2 gives 5.08.
     */
    protected void sizeconversion1(Text fromtext, Text totext) {
        float cm = (float) 2.54;
        float in = Float.parseFloat(fromtext.getText());
        float total = cm * in;
        totext.setText(String.valueOf(total));
    }
    /**
     * Converts kilograms to pounds with a factor of 2.2, so 5 gives 11.0.
     */
    protected void weightconversion(Text fromtext, Text totext) {
        float lb = (float) 2.2;
        float kg = Float.parseFloat(fromtext.getText());
        float total = kg * lb;
        totext.setText(String.valueOf(total));
    }
    /**
     * Converts pounds to kilograms with a factor of 0.45, so 10 gives 4.5.
     */
    protected void weightconversion1(Text fromtext, Text totext) {
        float lb = Float.parseFloat(fromtext.getText());
        float kg = (float) 0.45;
        float total = kg * lb;
        totext.setText(String.valueOf(total));
    }
    /**
     * Fills the category grid with one row per linked shop for the product's category. If the
     * product has no category name yet, the name comes from the small-category selection, and the
     * product is then filled with that category's id, name and shop mapping, so later calls use
     * the stored name.
     */
    private void getCategoryMappingInfo() {
        try {
            if (domeAllDto.getCateg_nm().equals("")) {
                categoryFullNm = scb_smallCategory.getSelectionValue().getFull_name();
            } else {
                categoryFullNm = domeAllDto.getCateg_nm();
            }
            // The grid and the list are cleared before the lookup. A failed lookup therefore
            // leaves an empty grid, and mainCategoryCode keeps its previous value.
            gridTableViewer_category.setInput(new ArrayList<List<String>>());
            categoryInfoList = new ArrayList<List<String>>();
            
            CategoryClassDto categoryDto = CategoryDao.get().getCategoryInfo(categoryFullNm);
            if (domeAllDto.getCateg_nm().equals("")) {
                domeAllDto.setClass_cd3(categoryDto.getId());
                domeAllDto.setCateg_nm(categoryDto.getFull_name());
                domeAllDto.setShop_cid_info(categoryDto.getShopcate());
            }
            
            for (ShopDetailDto shopdtl : shopDtlList) {
                List<String> categoryInfo = new ArrayList<>();
                ShopProductDao.ShopCateItem shopCateItem = ShopProductDao.get().getCateJson(categoryDto.getShopcate(), shopdtl.getShopcd());
                // Shops without a category mapping get no row at all. Shops with a mapping but no
                // shop category get a row whose four category columns are blank.
                if (shopCateItem != null) {
                    ShoppingMallCategoryDto shopCategory = CategoryDao.get().getShopCategoryInfo2(shopdtl.getShopcd(), shopCateItem.getCid());
                    if (shopCategory != null) {
                        // The row columns are, in order: shop name, shopping id, nickname, cid,
                        // shop category name, ESM code, ESM category name and shop code. Both
                        // branches must keep this order and the count of eight.
                        categoryInfo.add(shopdtl.getShopnm());
                        categoryInfo.add(shopdtl.getShoppingid());
                        categoryInfo.add(shopdtl.getNicknm1());
                        categoryInfo.add(shopCateItem.getCid());
                        categoryInfo.add(shopCategory.getShopCateNm());
                        categoryInfo.add(shopCategory.getEsmCode());
                        categoryInfo.add(shopCategory.getEsmShopCateNm());
                        categoryInfo.add(shopdtl.getShopcd());
                    } else {
                        categoryInfo.add(shopdtl.getShopnm());
                        categoryInfo.add(shopdtl.getShoppingid());
                        categoryInfo.add(shopdtl.getNicknm1());
                        categoryInfo.add("");
                        categoryInfo.add("");
                        categoryInfo.add("");
                        categoryInfo.add("");
                        categoryInfo.add(shopdtl.getShopcd());
                    }
                    categoryInfoList.add(categoryInfo);
                }
            }
            gridTableViewer_category.setInput(categoryInfoList);
            mainCategoryCode = categoryDto.getId();
        } catch (Exception e) {
            MessageDialog.openInformation(getShell(), TITLE, "카테고리를 가져오는 도중에 오류가 발생하였습니다.");
        }
    }
    /**
     * The ESM combos are enabled by comparing the visible shop name text exactly, so any change to
     * those labels disables them.
     */
    private void setCategoryEnable() {
        if (cb_shopNm.getText().equals("ESM옥션 2.0") || cb_shopNm.getText().equals("ESM지마켓 2.0")) {
            cb_EsmCategory1.setEnabled(true);
            cb_EsmCategory2.setEnabled(true);
            cb_EsmCategory3.setEnabled(true);
            cb_EsmCategory4.setEnabled(true);
            cb_EsmCategory5.setEnabled(true);
        } else {
            cb_EsmCategory1.setEnabled(false);
            cb_EsmCategory2.setEnabled(false);
            cb_EsmCategory3.setEnabled(false);
            cb_EsmCategory4.setEnabled(false);
            cb_EsmCategory5.setEnabled(false);
        }
    }
    /**
     * The HashMap keeps each top-level name (the text before the first '>') only once, so the
     * combo order follows the map, not the source list.
     */
    private void setShoppingMallLargeCategory() {
        Map<String, String> shopCategoryMap = new HashMap<String, String>();
        try {
            // The shop key passed here is String.valueOf of the selected DTO, so the result
            // depends on that DTO's toString.
            shopCategoryList = CategoryDao.get().getShopCategoryInfo(String.valueOf(scb_shopNm.getSelectionValue()));
            for (int i = 0; i < shopCategoryList.size(); i++) {
                String[] splitCategoryNm = shopCategoryList.get(i).getShopCateNm().split(">");
                shopCategoryMap.put(splitCategoryNm[0], splitCategoryNm[0]);
            }
            List<SCodeItem> largeCategory = shopCategoryMap.entrySet().stream() //
                    .map(p -> new SCodeItem(p.getKey(), p.getValue())) //
                    .collect(Collectors.toList());
            scb_largeCategory2.setDataSource(largeCategory, "-- 대분류 선택 --");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Lists the accounts registered under the shop name typed or selected. Each item is labelled
     * by nickname and carries its ShopDetailDto.
     */
    private void getShopId() {
        String shopName = cb_shopNm.getText();
        
        try {
            List<ShopDetailDto> shopNmList = shopDtlList.stream().filter(p -> p.getShopnm().equals(shopName)).collect(Collectors.toList());
            List<SCodeItem> shopIdList = shopNmList.stream() //
                    .map(p -> new SCodeItem(p.getNicknm1(), p)) //
                    .collect(Collectors.toList());
            
            scb_shopId.setDataSource(shopIdList, "쇼핑몰 ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Chooses the large-category source for the selected account. Shops without an API key use the
     * local or ESM lists. Shops with an API key may load from the API, depending on the shop code.
     */
    private void getShopLargeCategory() {
        // 선언되지 않은 예외도 그대로 다시 던짐
        try {
            selectShop = scb_shopId.getSelectionValue();
            String shopcd = selectShop.getShopcd();
            try (IShopProgress loading = new LoadingBar(getShell())) {
                // An account is matched by both shop code and shopping id, because one shop can
                // have several accounts.
                ShopDetailDto shopDetailDto = shopDtlList.stream() //
                        .filter(p -> p.getShopcd().equals(shopcd)) //
                        .filter(p->p.getShoppingid().equals(selectShop.getShoppingid()))
                        .findAny().orElseGet(() -> null);
                if (shopDetailDto.getApikey() == null || shopDetailDto.getApikey().equals("")) {
                    // 연동이 안되어 있는 쇼핑몰 분기
                    if (shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
                        // ESM 쇼핑몰 선택 시
                        getESMLargeCategory();
                    } else {
                        getLargeCategoryContext();
                    }
                    
                } else { 
                    
                    // 연동이 되어 있는 쇼핑몰 즉 api키가 있는 분기
                    if (shopcd.equals("shop0003") || shopcd.equals("shop00031") || shopcd.equals("shop0075")) {
                        // API로 카테고리를 가져오는 쇼핑몰 선택 시
                        getLargeCategoryApi1(shopcd, shopDetailDto.getApikey(), shopDetailDto.getAuthkey1(), shopDetailDto.getAuthkey2());
                    } else if (shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
                        // ESM 쇼핑몰 선택 시
                        getESMLargeCategory();
                    } else if (shopcd.equals("shop0411") || shopcd.equals("shop0372") || shopcd.equals("shop0273")) {
                         getLargeCategoryContext();
                    }  else {
                        getLargeCategoryContext();
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw lombok.Lombok.sneakyThrow(thrown);
        }
    }
    /**
     * Loads level-1 categories from the shop's API. Each row is read as [0]=level, [1]=name,
     * [2]=id. The mid and small lookups later read [6] as the parent id.
     */
    private void getLargeCategoryApi1(String shopcd, String apikey, String authkey1, String authkey2) {
        if (shopcd.equals("shop0003") || shopcd.equals("shop00031")) {
            responseCategory = ShoppingMallDao.get().getLargeCategory(apikey);
        } else {
            responseCategory = ShoppingMallDao.get().getCoupangCategory(apikey, authkey1, authkey2);
        }
        // The sort compares the level column as strings, so level "10" sorts before "2". The whole
        // response is kept in responseCategory for the mid and small lookups that follow.
        Collections.sort(responseCategory, Comparator.comparing(e -> e.get(0)));
        List<List<String>> categorys = responseCategory.stream().filter(p -> p.get(0).equals("1")).collect(Collectors.toList());
        
        // The list is cleared so that categories from a previously chosen shop do not remain.
        shopApiLargeCategorys.clear();
        for (int i = 0; i < categorys.size(); i++) {
            CategoryClassDto shopLargeCategory = new CategoryClassDto();
            shopLargeCategory.setLevel(Integer.parseInt(categorys.get(i).get(0)));
            shopLargeCategory.setName(categorys.get(i).get(1));
            shopLargeCategory.setId(categorys.get(i).get(2));
            
            shopApiLargeCategorys.add(shopLargeCategory);
        }

        scb_largeCategory2.setDataSource(getSCodeItemList(shopApiLargeCategorys), "-- 대분류 선택 --");
    }
    private void getESMLargeCategory() {
        try {
            // ESM combos are loaded by level code: "6" for large, "7" for mid, "8" for small and
            // "9" for detail. A null result leaves the combo unchanged in the later levels.
            List<CategoryClassDto> categorys = getESMCategoryContext("6", null);
            scb_EsmCategory1.setDataSource(getSCodeItemList(categorys), "-- 대분류 선택 --");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getLargeCategoryContext() {
        try {
            List<CategoryClassDto> categorys = getCategoryContext("1", null);
            scb_largeCategory2.setDataSource(getSCodeItemList(categorys), "-- 대분류 선택 --");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<SCodeItem> LargeCategoryEsmCache = new ArrayList<SCodeItem>(); 
    /**
     * Returns the cached large-category items whose ids appear in the filter, in filter order. Ids
     * that are not found are skipped.
     */
    private List<SCodeItem> getLargeCategoryEsmContext(List<CategoryClassDto> filter) {
    	List<SCodeItem> ret = new ArrayList<SCodeItem>(); 
        try {
        	// The cache is filled only on the first call, or while it is still empty, so later
        	// calls reuse the first result.
        	if(LargeCategoryEsmCache.size() == 0) {
                List<CategoryClassDto> categorys = getCategoryContext("1", null);
        		LargeCategoryEsmCache = getSCodeItemList(categorys);
        	}
        	for(CategoryClassDto dto :filter) {
        		String id = dto.getId();
        		SCodeItem item = LargeCategoryEsmCache.stream().filter(p->((CategoryClassDto)p.getItem()).getId().equals(id)).findAny().orElse(null);
        		if(item != null) {
        			ret.add(item);
        		}
        		YDMAStringUtil.Print(dto.toString());
        	}
        	// On an exception, the items collected so far are returned rather than an empty list.
        	return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    private void getShopMidEsmCategory(String shopcd) {
        try {
            List<CategoryClassDto> categorys = getESMCategoryContext("7", null);
            if (categorys != null) {
                scb_EsmCategory2.setDataSource(getSCodeItemList(categorys), "-- 중분류 선택 --");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getShopDetailEsmCategory(String shopcd) {
        try {
            // Level "11" is loaded into the shared large-category combo, not into an ESM combo.
            List<CategoryClassDto> categorys = getESMCategoryContext("11", null);
            if (categorys != null) {
                scb_largeCategory2.setDataSource(getSCodeItemList(categorys), "-- 대분류 선택 --");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * For the API-backed shop codes this reads from responseCategory. getLargeCategoryApi1 must
     * therefore have run for the same shop first, otherwise the list is empty or belongs to
     * another shop.
     */
    private void getShopMidCategory(String shopcd) {
        try {
            if (shopcd.equals("shop0003") || shopcd.equals("shop00031") || shopcd.equals("shop0075")) {
                // Keeps level-2 rows whose parent column [6] matches the id of the selected large
                // category. With no selection, the resulting exception is caught and the combo
                // stays unchanged.
                List<List<String>> categorys = responseCategory.stream().filter(p -> p.get(0).equals("2")).filter(p -> p.get(6).equals(scb_largeCategory2.getSelectionValue().getId())).collect(Collectors.toList());

                shopApiMidCategorys.clear();
                if (categorys.size() > 0) {
                    for (int i = 0; i < categorys.size(); i++) {
                        CategoryClassDto shopMidCategory = new CategoryClassDto();
                        shopMidCategory.setLevel(Integer.parseInt(categorys.get(i).get(0)));
                        shopMidCategory.setName(categorys.get(i).get(1));
                        shopMidCategory.setId(categorys.get(i).get(2));

                        shopApiMidCategorys.add(shopMidCategory);
                    }
                }
                scb_midCategory2.setDataSource(getSCodeItemList(shopApiMidCategorys), "-- 중분류 선택 --");
            } else {
                List<CategoryClassDto> categorys = getCategoryContext("2", scb_largeCategory2);
                scb_midCategory2.setDataSource(getSCodeItemList(categorys), "-- 중분류 선택 --");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getShopEsmSmallCategory(String shopcd) {
        try {
            List<CategoryClassDto> categorys = getESMCategoryContext("8", null);
            if (categorys != null) {
                scb_EsmCategory3.setDataSource(getSCodeItemList(categorys), "-- 소분류 선택 --");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private void getShopSmallCategory(String shopcd) {
        try {
            if (shopcd.equals("shop0003") || shopcd.equals("shop00031") || shopcd.equals("shop0075")) {
                // Same as the mid lookup one level down: level-3 rows whose parent matches the
                // selected mid category.
                List<List<String>> categorys = responseCategory.stream().filter(p -> p.get(0).equals("3")).filter(p -> p.get(6).equals(scb_midCategory2.getSelectionValue().getId())).collect(Collectors.toList());

                shopApiSmallCategorys.clear();
                if (categorys.size() > 0) {
                    for (int i = 0; i < categorys.size(); i++) {
                        CategoryClassDto shopMidCategory = new CategoryClassDto();
                        shopMidCategory.setLevel(Integer.parseInt(categorys.get(i).get(0)));
                        shopMidCategory.setName(categorys.get(i).get(1));
                        shopMidCategory.setId(categorys.get(i).get(2));

                        shopApiSmallCategorys.add(shopMidCategory);
                    }
                }
                scb_smallCategory2.setDataSource(getSCodeItemList(shopApiSmallCategorys), "-- 소분류 선택 --");
            } else {
                List<CategoryClassDto> categorys = getCategoryContext("3", scb_midCategory2);
                scb_smallCategory2.setDataSource(getSCodeItemList(categorys), "-- 소분류 선택 --");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getShopEsmDtlCategory(String shopcd) {
        try {
            List<CategoryClassDto> categorys = getESMCategoryContext("9", null);
            if (categorys != null) {
                scb_EsmCategory4.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 --");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getShopDtlCategory(String shopcd) {
    	try {
			// These three shops take their detail level from the cached responseCategory rows
			// rather than a live call. Each row is read positionally: index 0 is the level, 1 the
			// name, 2 the id, and 6 the parent small-category id matched against the current
			// small-category selection.
			if(shopcd.equals("shop0003") || shopcd.equals("shop00031") || shopcd.equals("shop0075")){
				List<List<String>> categorys = responseCategory.stream()
						.filter(p -> p.get(0).equals("4"))
						.filter(p -> p.get(6).equals(scb_smallCategory2.getSelectionValue().getId())).collect(Collectors.toList());
				// The shared list is cleared first so a new small-category selection never keeps
				// detail entries from the previous one. An empty match still resets the combo to
				// just its prompt.
				shopApiDtlCategorys.clear();
				if(categorys.size() > 0) {
					for(int i = 0; i < categorys.size(); i++) {
						CategoryClassDto shopMidCategory = new CategoryClassDto();
						shopMidCategory.setLevel(Integer.parseInt(categorys.get(i).get(0)));
						shopMidCategory.setName(categorys.get(i).get(1));
						shopMidCategory.setId(categorys.get(i).get(2));
						shopApiDtlCategorys.add(shopMidCategory);
					}
				}
				scb_detailCategory2.setDataSource(getSCodeItemList(shopApiDtlCategorys), "-- 세분류 선택 --");
			} else {
				// For other shops the detail combo is only replaced when the call returns
				// something, so an empty result leaves the previous entries in place.
				List<CategoryClassDto> categorys = getCategoryContext("4", scb_smallCategory2);
				if(categorys.size() > 0) {
					scb_detailCategory2.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 --");
				}
			}
    	} catch (Exception e){
    		e.printStackTrace();
    	}
    }

    private void getShopDtlCategory2(String shopcd) {
    	try {
			List<CategoryClassDto> categorys = getCategoryContext("5", scb_detailCategory2);
			if(categorys.size() > 0) {
				scb_detailCategory2_2.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 2 --");
			}
    	} catch (Exception e){
    		e.printStackTrace();
    	}
    }

    private void getShopDtlCategory3(String shopcd) {
    	try {
			List<CategoryClassDto> categorys = getCategoryContext("6", scb_detailCategory2_2);
			if(categorys.size() > 0) {
				scb_detailCategory2_3.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 3 --");
			}
    	} catch (Exception e){
    		e.printStackTrace();
    	}
    }

    private void getESMDtlCategory() {
		// A null return means the results were routed into the large-category combo instead, so
		// the detail combo is left untouched.
		List<CategoryClassDto> categorys = getESMCategoryContext("10", null);
		if(categorys != null){
			scb_EsmCategory5.setDataSource(getSCodeItemList(categorys), "-- 상세분류 선택 --");
		}
    }

    /**
     * Builds one request from the selected shop's credentials plus the codes of every level above
     * the requested one. For example, level "4" sends the large, middle and small codes. Each
     * parent combo for those levels must have a selection, or getSelectionValue() fails and the
     * caught exception yields an empty list.
     */
    private List<CategoryClassDto> getCategoryContext(String level, SCombo<CategoryClassDto> parent) {
    	List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
    	try {
    		ShopCategoryDto dto = new ShopCategoryDto();
    		dto.setApikey(selectShop.getApikey());
			dto.setShop_userid(selectShop.getShoppingid());
			dto.setShopPw(selectShop.getPassword());
			dto.setShopcd(selectShop.getShopcd());
			dto.setAuthkey(selectShop.getAuthkey1());
	        if(level.equals("2")) {
	        	dto.setCatlrgcd(scb_largeCategory2.getSelectionValue().getId());
	        } else if(level.equals("3")) {
	        	dto.setCatlrgcd(scb_largeCategory2.getSelectionValue().getId());
	        	dto.setCatmidcd(scb_midCategory2.getSelectionValue().getId());
	        } else if(level.equals("4")) {
	        	dto.setCatlrgcd(scb_largeCategory2.getSelectionValue().getId());
	        	dto.setCatmidcd(scb_midCategory2.getSelectionValue().getId());
	        	dto.setCatsmacd(scb_smallCategory2.getSelectionValue().getId());
	        } else if(level.equals("5")) {
	        	dto.setCatlrgcd(scb_largeCategory2.getSelectionValue().getId());
	        	dto.setCatmidcd(scb_midCategory2.getSelectionValue().getId());
	        	dto.setCatsmacd(scb_smallCategory2.getSelectionValue().getId());
	        	dto.setCatdtlcd(scb_detailCategory2.getSelectionValue().getId());
	        } else if(level.equals("6")) {
	        	dto.setCatlrgcd(scb_largeCategory2.getSelectionValue().getId());
	        	dto.setCatmidcd(scb_midCategory2.getSelectionValue().getId());
	        	dto.setCatsmacd(scb_smallCategory2.getSelectionValue().getId());
	        	dto.setCatdtlcd(scb_detailCategory2.getSelectionValue().getId());
	        	dto.setCatdtlcd2(scb_detailCategory2_2.getSelectionValue().getId());
	        }
	        List<ShopCategoryDto> args = Arrays.asList(dto);
	    	List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
	    	String shopcd = selectShop.getShopcd();
	    	// The lookup code can differ from the shop's own code: "shop00671" is served by the
	    	// "shop0067" category command, while every other code is passed through unchanged.
	    	if(selectShop.getShopcd().equals("shop00671")) {
	    		shopcd = "shop0067";
	    	}
	    	if(selectShop.getShopcd().equals("shop00681")) {
	    		shopcd = "shop00681";
	    	}
	    	
	    	// The command is chosen by shop code and level, and this dialog registers as its
	    	// listener before the call runs.
	    	IShopCategoryCommand context = ShopCategoryContext.getContext(shopcd, level);
			((IShopListener) context).addEventListner(this);
			resultList = context.Completed(args);
			// The level decides which name and code pair is copied out of each result row. Level
			// "5" reads the dtl2 fields and level "6" the dtl3 fields. Any other level produces
			// entries with no name or id.
			for(int i = 0; i < resultList.size(); i++) {
				CategoryClassDto category = new CategoryClassDto();
				category.setLevel(Integer.parseInt(level));
				if(level.equals("1")) {
					category.setName(resultList.get(i).getCatlrgnm());
					category.setId(resultList.get(i).getCatlrgcd());
				} else if(level.equals("2")) {
					category.setName(resultList.get(i).getCatmidnm());
					category.setId(resultList.get(i).getCatmidcd());
				} else if(level.equals("3")) {
					category.setName(resultList.get(i).getCatsmanm());
					category.setId(resultList.get(i).getCatsmacd());
				} else if(level.equals("4")) {
					category.setName(resultList.get(i).getCatdtlnm());
					category.setId(resultList.get(i).getCatdtlcd());
				} else if(level.equals("5")) {
					category.setName(resultList.get(i).getCatdtlnm2());
					category.setId(resultList.get(i).getCatdtlcd2());
				} else if(level.equals("6")) {
					category.setName(resultList.get(i).getCatdtlnm3());
					category.setId(resultList.get(i).getCatdtlcd3());
				}
				categorys.add(category);
			}
    		// On any exception the partly filled list is returned rather than null, so callers can
    		// always call size() on it.
    		return categorys;
    	} catch (Exception e){
    		e.printStackTrace();
    	}
    	return categorys;
    }

    /**
     * Sends every ESM level code at once. A level combo at index 0 (the prompt row) or -1 (nothing
     * selected) contributes "" instead of an id, so only real selections are sent.
     */
    private List<CategoryClassDto> getESMCategoryContext(String level, SCombo<CategoryClassDto> parent) {
    	List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
    	try {
    		ShopCategoryDto dto = new ShopCategoryDto();
			dto.setShop_userid(selectShop.getShoppingid());
			dto.setShopPw(selectShop.getPassword());
			dto.setShopcd(selectShop.getShopcd());
			// cb_EsmCategory1 to 5 must each stay paired with scb_EsmCategory1 to 5 over the same
			// widget, because the index is read from one and the value from the other.
			String cate1 = cb_EsmCategory1.getSelectionIndex() != 0 && cb_EsmCategory1.getSelectionIndex() != -1 ? scb_EsmCategory1.getSelectionValue().getId() : "";
			String cate2 = cb_EsmCategory2.getSelectionIndex() != 0 && cb_EsmCategory2.getSelectionIndex() != -1 ? scb_EsmCategory2.getSelectionValue().getId() : "";
			String cate3 = cb_EsmCategory3.getSelectionIndex() != 0 && cb_EsmCategory3.getSelectionIndex() != -1 ? scb_EsmCategory3.getSelectionValue().getId() : "";
			String cate4 = cb_EsmCategory4.getSelectionIndex() != 0 && cb_EsmCategory4.getSelectionIndex() != -1 ? scb_EsmCategory4.getSelectionValue().getId() : "";
			String cate5 = cb_EsmCategory5.getSelectionIndex() != 0 && cb_EsmCategory5.getSelectionIndex() != -1 ? scb_EsmCategory5.getSelectionValue().getId() : "";
	        dto.setCat_esm_level1_cd(cate1);
	        dto.setCat_esm_level2_cd(cate2);
	        dto.setCat_esm_level3_cd(cate3);
	        dto.setCat_esm_level4_cd(cate4);
	        dto.setCat_esm_level5_cd(cate5);
	        List<ShopCategoryDto> args = Arrays.asList(dto);
	    	List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
	    	
	    	IShopCategoryCommand context = ShopCategoryContext.getContext(selectShop.getShopcd(), level);
			((IShopListener) context).addEventListner(this);
			resultList = context.Completed(args);
			List<Integer> vals = new ArrayList<Integer>();
			boolean isLastCode = false;
			if(resultList.size() > 0) {
				long last = resultList.stream().filter(p -> new StringBuilder().append(p.getCatlrgcd()).toString() == "").count();
				if(last > 0) {
					// Level "11" is a second lookup for the same arguments, and its result
					// replaces the first one.
					IShopCategoryCommand context1 = ShopCategoryContext.getContext(selectShop.getShopcd(), "11");
					((IShopListener) context1).addEventListner(this);
					resultList = context1.Completed(args);
				}
			}
			for(int i = 0; i < resultList.size(); i++) {
				CategoryClassDto category = new CategoryClassDto();
				if(resultList.get(i).getCatlrgcd() != null && resultList.get(i).getCatdtlcd() != ""){
					category.setName(resultList.get(i).getCatlrgnm());
					category.setId(resultList.get(i).getCatlrgcd());
					categorys.add(category);
					isLastCode = true;
				} else {
					// Only this branch sets a level on the entry. The first non-null ESM code from
					// level 1 to 5 supplies the name and id, and a row with none of them is
					// dropped.
					category.setLevel(Integer.parseInt(level));
					if(resultList.get(i).getCat_esm_level1_cd() != null){
						category.setName(resultList.get(i).getCat_esm_level1_nm());
						category.setId(resultList.get(i).getCat_esm_level1_cd());
						categorys.add(category);
					} else if(resultList.get(i).getCat_esm_level2_cd() != null){
						category.setName(resultList.get(i).getCat_esm_level2_nm());
						category.setId(resultList.get(i).getCat_esm_level2_cd());
						categorys.add(category);
					} else if(resultList.get(i).getCat_esm_level3_cd() != null){
						category.setName(resultList.get(i).getCat_esm_level3_nm());
						category.setId(resultList.get(i).getCat_esm_level3_cd());
						categorys.add(category);
					} else if(resultList.get(i).getCat_esm_level4_cd() != null){
						category.setName(resultList.get(i).getCat_esm_level4_nm());
						category.setId(resultList.get(i).getCat_esm_level4_cd());
						categorys.add(category);
					} else if(resultList.get(i).getCat_esm_level5_cd() != null){
						category.setName(resultList.get(i).getCat_esm_level5_nm());
						category.setId(resultList.get(i).getCat_esm_level5_cd());
						categorys.add(category);
					}
				}
			}
			
			// 대분류 코드가 온 경우 대분류 콤보에 채우고 null 반환
			if(isLastCode) {
				List<SCodeItem> ret = getLargeCategoryEsmContext(categorys);
				if(ret.size() > 0) {
					scb_largeCategory2.setDataSource(ret, "-- 대분류 선택 --");	
					categorys = null;
				}
			}
    		return categorys;
    	} catch (Exception e){
    		e.printStackTrace();
    	}
    	return categorys;
    }

    /**
     * Pads the list to exactly four entries with "" so callers can index 0 to 3. For example,
     * {"A","B"} becomes [A, B, "", ""]. Longer arrays are returned unchanged.
     */
    private List<String> changeArr(String[] arr){
    	List<String> categoryNmList = new ArrayList<String>();
		for(int i = 0; i < arr.length; i++){
			categoryNmList.add(arr[i]);
		}
		if(categoryNmList.size() != 4) {
			int addIndex = 4 - categoryNmList.size();
			for(int i = 0; i < addIndex; i++) {
				categoryNmList.add("");
			}
			return categoryNmList;
		}
		return categoryNmList;
    }

    protected void enabled() {
    	cb_certfield.setEnabled(true);
		combo_4.setEnabled(true);
		txt_cert_agency.setEnabled(true);
		txt_certno.setEnabled(true);
    	
    	text_22.setEnabled(true);
    	text_25.setEnabled(true);
    	text_9.setEnabled(true);
    	text_10.setEnabled(true);
    }

    /**
     * Unlike enabled(), this also clears text_9 and text_10, so their values are lost when the
     * fields are disabled.
     */
    protected void falseenabled() {
    	cb_certfield.setEnabled(false);
		combo_4.setEnabled(false);
		txt_cert_agency.setEnabled(false);
		txt_certno.setEnabled(false);
    	text_22.setEnabled(false);
    	text_25.setEnabled(false);
    	text_9.setText("");
    	text_10.setText("");
    	text_9.setEnabled(false);
    	text_10.setEnabled(false);
    }

	private String getSafeString(String input) {
		return input != null ? input : "";
	}
	
	/**
	 * Fills applyScbInfo with the cached entries of the given level whose parent code equals the
	 * selected id. With no selection, or a selection with no id, the child combo is reset to only
	 * its prompt. A null parent code and a null id both count as "" when compared.
	 */
	private void getCategory(SCombo<CategoryClassDto> scbInfo, int level, SCombo<CategoryClassDto> applyScbInfo, String defaultText){
		try {
			if(scbInfo == null || scbInfo.getSelectionValue() == null){
				applyScbInfo.setDataSource(Collections.emptyList(), defaultText);
				return;
			}
			CategoryClassDto categoryDto = scbInfo.getSelectionValue();
			if(categoryDto == null || categoryDto.getId() == null) {
				applyScbInfo.setDataSource(Collections.emptyList(), defaultText);
				return;
			}
			// categoryClassInfo must already hold the given level. If it is missing, get() returns
			// null, the stream call throws, and the exception is printed with the combo left
			// unchanged.
			List<CategoryClassDto> list = categoryClassInfo.get(level).stream()
			.filter(p -> Objects.equals(getSafeString(p.getParent_code()), getSafeString(categoryDto.getId())))
			.collect(Collectors.toList());
			
			applyScbInfo.setDataSource(getSCodeItemList(list), defaultText);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    public List<SCodeItem> getSCodeItemList(List<CategoryClassDto> list) {
    	// Each item shows the category name and carries the whole DTO as its value, which is what
    	// getSelectionValue() returns later.
    	return list.stream().map(p -> new SCodeItem(p.getName(), p)).collect(Collectors.toList());
    }
    
	/**
	 * The changeGoodsNameWithMall, changeDelv_type, salecnt, saveDelv_cost and save methods copy
	 * one master field into the matching field of every per-shop panel. Each panel is overwritten,
	 * including any edits made in it.
	 */
	protected void changeGoodsNameWithMall() {
    	for(Integer seq: list_shopProductSave.keySet()) {
    		ShopProductSave shopProductSave = list_shopProductSave.get(seq);
	    	shopProductSave.txt_shopnm.setText(txt_productNm.getText());
    	}
	}
	protected void changeDelv_type() {
		for(Integer seq: list_shopProductSave.keySet()) {
    		ShopProductSave shopProductSave = list_shopProductSave.get(seq);
	    	shopProductSave.txt_express.setText(cb_deliveryType.getText());
    	}
	}
	protected void salecnt() {
		for(Integer seq: list_shopProductSave.keySet()) {
    		ShopProductSave shopProductSave = list_shopProductSave.get(seq);
	    	shopProductSave.txt_salecnt.setText(text_salesQt.getText());
    	}
	}

	/**
	 * Turning options on forces the independent type to be selected. Turning them off hides and
	 * disables the group, selects the no-option button, and clears the independent selection.
	 */
	protected void optiondisplay() {
		if(btn_useOption.getSelection()) {
	    	group_useOption.setVisible(true);
	    	btn_independentType.setSelection(true);
	    	group_useOption.setEnabled(true);
	    	btn_independentType.setEnabled(true);
	    	label_optType.setEnabled(true);
	    	label_optName.setEnabled(true);
	    	txt_optType1.setEnabled(true);
	    	txt_optName1.setEnabled(true);
	    	txt_optType2.setEnabled(true);
	    	txt_optName2.setEnabled(true);
	    	btn_allSelect.setEnabled(true);
	    	btn_add.setEnabled(true);
	    	btn_delete.setEnabled(true);
    	} else {
        	group_useOption.setVisible(false);
        	btn_noneOption.setSelection(true);
    		
        	btn_independentType.setSelection(false);

        	group_useOption.setEnabled(false);
        	btn_independentType.setEnabled(false);
        	label_optType.setEnabled(false);
        	label_optName.setEnabled(false);
        	txt_optType1.setEnabled(false);
        	txt_optName1.setEnabled(false);
        	txt_optType2.setEnabled(false);
        	txt_optName2.setEnabled(false);
        	btn_allSelect.setEnabled(false);
        	btn_add.setEnabled(false);
        	btn_delete.setEnabled(false);
    	}
	}

	protected void saveDelv_cost() {
		for(Integer seq: list_shopProductSave.keySet()) {
    		ShopProductSave shopProductSave = list_shopProductSave.get(seq);
	    	shopProductSave.txt_expcost.setText(txt_deliveryFee.getText());
    	}
	}

	protected void save() {
		for(Integer seq: list_shopProductSave.keySet()) {
    		ShopProductSave shopProductSave = list_shopProductSave.get(seq);
	    	shopProductSave.txt_salecost.setText(txt_salePrice.getText());
    	}
	}

	private List<String> getProdImgList(ProductDomeAllItemDto dto) {
		List<String> list = new ArrayList<String>();
		// Only the single main image is collected. A null or empty value gives an empty list.
		List<String> imgList = Arrays.asList(new String[]{dto.getImg()});
    	imgList = imgList.stream().filter(p -> p != null && !p.equals("")).collect(Collectors.toList());
		for(String img: imgList) {
    		list.add(img);
    	}
		return list;
	}

	private void init() {
		try {
			// Fills every field from domeAllDto in screen order; any exception stops the rest, and
			// the dialog keeps whatever was already set.
			txt_sellerProductCd.setText(domeAllDto.getIcode());			
			txt_prodstatus.setText(domeAllDto.getStatus());
			cb_industryCd.select(0);
			text_industryCd.setText("");
			text_classify.setText("");
			cb_productNm.select(0);
			txt_productNm.setText(domeAllDto.getIname());//등록상품명
			getByteFromGoodsName();
		
			text_summaryProductNm.setText("");//요약상품명
			getByteFromGoodsName2();
			txt_manufacturer.setText(domeAllDto.getMaker());//제조사
			int taxYn =0;
			// "과세" maps to combo index 0; any other value must be a numeric combo index, or
			// parseInt throws and ends init.
			if("과세".equals(domeAllDto.getTax())){
				taxYn = 0;
			}else{
				taxYn = Integer.parseInt(domeAllDto.getTax());
			}
			cb_tax.select(taxYn);
			text_origin.setText(domeAllDto.getIcountry().replace("_", "|"));//원산지
			txt_promition.setText("");
			getByteFromGoodsName3();
			
			txt_keyword.setText(domeAllDto.getKeyword());//키워드
			txt_salePrice.setText(domeAllDto.getPrice().toString());
			int delvType;
			// Both "" and the literal "null" mean no delivery type and fall back to index 0.
			if(!domeAllDto.getDelivery_type().equals("") && !domeAllDto.getDelivery_type().equals("null")){
				delvType = Integer.parseInt(domeAllDto.getDelivery_type());	
			}else{
				delvType = 0;
			}
			cb_deliveryType.select(delvType);
			text_marketPrice.setText(domeAllDto.getPrice().toString());
			txt_deliveryFee.setText(domeAllDto.getDelivery_amount().toString());
			txt_goods_cost.setText(domeAllDto.getPrice().toString());
			text_reDeliveryFee.setText(domeAllDto.getR_delivery_amount());
			//분류정보
			String[] categorys = domeAllDto.getCateg_nm().split(">");
			// Category names run coarse to fine, separated by ">", up to four levels. Each
			// getCategory call fills the next combo from the current selection, so selection and
			// loading must stay in this order.
			scb_largeCategory.setDataSource(getSCodeItemList(categoryClassInfo.get(1)),"대분류 선택");	
			
			scb_largeCategory.selectValue(categorys[0]);
			getCategory(scb_largeCategory, 2, scb_midCategory, "중분류 선택");
			if(categorys.length > 1){
			scb_midCategory.selectValue(categorys[1]);
			}
			getCategory(scb_midCategory, 3, scb_smallCategory, "소분류 선택");
			if(categorys.length > 2){
			scb_smallCategory.selectValue(categorys[2]);
			}
			getCategory(scb_smallCategory, 4, scb_detailCategory, "세분류 선택");
			if(categorys.length > 3){
			scb_detailCategory.selectValue(categorys[3]);
			}
			shopDtlList =ShoppingMallDao.get().getShopInfo();
			getCategoryMappingInfo();
			
			// Rows with the same shop code and name collapse into one combo entry through
			// distinct() on the tuple.
			List<SCodeItem> shopNmList = shopDtlList.stream().map(p->Tuple.of(p.getShopcd(), p.getShopnm(), ""))
					.collect(Collectors.toList()).stream().distinct().map(p-> new SCodeItem(p.getB(), p.getA())).collect(Collectors.toList());
			scb_shopNm.setDataSource(shopNmList, "쇼핑몰 이름");
			//옵션 표시
			grid_option.clearItems();		
			if(!domeAllDto.getSelect_option().equals("")){
				btn_noneOption.setSelection(false);
				btn_useOption.setSelection(true);
				optiondisplay();
				String select_option = domeAllDto.getSelect_option();
				List<String> optionType = new ArrayList<>();
				select_option.indexOf("]"); 		    
			    // The first line of select_option is a header such as "[색상=사이즈]"; the brackets are
			    // stripped and "=" separates the option type names.
			    String title = select_option.substring(1, select_option.indexOf("]"));
			    String[] titles= title.split("=");
			    for(String option:titles){
			    	optionType.add(option);
			    }	
				// Option rows are built before the text fields because the value fields are
				// derived from their optspecdes.
				List<ShopOptionDto> shopOptionDtos = getProductOptions(optionType, select_option, domeAllDto.getPrice().intValue());

				txt_optType1.setText(optionType.size()>0?optionType.get(0):"");
				txt_optType2.setText(optionType.size()>1?optionType.get(1):"");
				txt_optType3.setText(optionType.size()>2?optionType.get(2):"");
				
				txt_optName1.setText(optionType.size()>0?getStringOptValue(0, shopOptionDtos):"");
				txt_optName2.setText(optionType.size()>1?getStringOptValue(1, shopOptionDtos):"");
				txt_optName3.setText(optionType.size()>2?getStringOptValue(2, shopOptionDtos):"");
				//조합형옵션 생성
				regCombinationOption(false,shopOptionDtos);
			}else{
				btn_noneOption.setSelection(true);
				btn_useOption.setSelection(false);
				optiondisplay();
			}
			//추가상품 표시
			grid_addOption.clearItems();
			domeAllDto.getText_option();
			if(!domeAllDto.getText_option().equals("")){
				// Line 0 holds the add-on product name, line 1 the "[a=b]" header, and every line
				// from index 2 one add-on row.
				String[] originAddOptionInfo = domeAllDto.getText_option().split("\n");
				gridColumn1_type1.setText("추가상품명");
				gridColumn1_type2.setText(originAddOptionInfo[1].replace("[", "").replace("]", "").replace("=", "_"));
				int optionSize = originAddOptionInfo[1].split("=").length;
			// The first two lines are the name and the header, so the rows count is length minus
			// 2.
			for(int i=0;i<originAddOptionInfo.length-2;i++){
				GridItem gridItem = new GridItem(grid_addOption, SWT.NONE);
					String[] originAddOptionDetailInfo= originAddOptionInfo[i+2].split("=");
					gridItem.setText(1, originAddOptionInfo[0]);
					if(optionSize == 1){
						gridItem.setText(2,originAddOptionDetailInfo[0]);
					}else{
						gridItem.setText(2, originAddOptionDetailInfo[0]+"_"+originAddOptionDetailInfo[1]);
					}				
					gridItem.setText(3, originAddOptionDetailInfo[3]);
					// Stock 9999 is shown as 0 and 0 as 999, the same as for combination options;
					// other values are kept.
					gridItem.setText(4, originAddOptionDetailInfo[5].equals("9999")? "0" : originAddOptionDetailInfo[5].equals("0")? "999" : originAddOptionDetailInfo[5]);
					gridItem.setText(5, "0");
					// A row with stock 0 starts checked.
					gridItem.setChecked(6, gridItem.getText(4).equals("0")? true:false);
					gridItem.setText(7, "");
					gridItem.setText(8, originAddOptionInfo[0]);   			
				}
			}

			//상세설명
			browser.setText(domeAllDto.getContent()==null?"":domeAllDto.getContent());
			text_html.setText(domeAllDto.getContent()==null?"":domeAllDto.getContent());
			
			//상품고시정보
			List<SCodeItem> items = notiInfoDto.stream().map(p->new SCodeItem(p.getAttrnm(), p)).collect(Collectors.toList());
			// The notice code is looked up with a leading "0", so a gosi_code of 12 is searched as
			// "012".
			NoticeInfoDto noticeInfoDto = findNoticeCode(items, "0"+domeAllDto.getGosi_code());
			scb_ification.setDataSource(items,"분류 선택", noticeInfoDto);

			//상품정보고시_item					
			List<NoticeInfoDto> noticeMappingList = getNoticeMappingList(domeAllDto);
			List<String> noticeList = getNoticeVal(domeAllDto).stream().map(p->p == null ? "" : p).collect(Collectors.toList());
			while(noticeList.size() > 0 && noticeList.get(noticeList.size()-1).equals("")) noticeList.remove(noticeList.size()-1);
		
			// Old notice controls are disposed before the rebuild, and the layout afterwards shows
			// the new ones.
			for(Control control: composite_itemInfoNeceCon.getChildren())
				control.dispose();
					
			setDomeNotice(domeAllDto, noticeMappingList, noticeList);
		composite_itemInfoNeceCon.layout(true, true);	
	
			//상품정보_필수
			btnRadioButton_5.setSelection(true);
			// Radio 5 is the default; a cert_type not listed in the switch leaves it selected.
			falseenabled();
			// Only "1" enables text_9 and text_10 and clears the certification fields.
			switch(domeAllDto.getCert_type()){
			case "0": 
				btnRadioButton_4.setSelection(true);
				btnRadioButton_5.setSelection(false);
				btnRadioButton_6.setSelection(false);
				text_9.setEnabled(false);
				text_10.setEnabled(false);
				break;
			case "2":
				btnRadioButton_4.setSelection(false);
				btnRadioButton_5.setSelection(true);
				btnRadioButton_6.setSelection(false);
				text_9.setEnabled(false);
				text_10.setEnabled(false);
				
				break;
			case "1":
				btnRadioButton_4.setSelection(false);
				btnRadioButton_5.setSelection(false);
				btnRadioButton_6.setSelection(true);
				scb_cert.selectValue(domeAllDto.getCert());
				scb_exemptiontype.selectValue("");
				text_22.setText("");
				text_25.setText("");
				text_9.setEnabled(true);
				text_10.setEnabled(true);
				text_9.setText("");
				text_10.setText("");
				txt_cert_agency.setText("");
				txt_certno.setText("");
				
				break;
			}
			
			//상품이미지
			getProductImages();
			int len = strImages.size();
			// Pads the image list to exactly 10 slots, so 3 images become 3 names plus 7 empty
			// strings. A longer list is left as is.
			if(len<10){
				for(int i=0;i<10-len;i++){
					strImages.add("");
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds option rows from the stored product options of domeAllDto's id; a DAO error returns
	 * the rows collected so far.
	 */
	public List<ShopOptionDto> getProductOptions() {
		List<ShopOptionDto> options = new ArrayList<>();
		ProductDomeAllItemDao dome_dao = new ProductDomeAllItemDao();
		try {
			List<ShopProductOptionDto> list = dome_dao.getShopOptProdInfoListByProdseq(domeAllDto.getId());
			for(ShopProductOptionDto optdto : list){
				ShopOptionDto opt = new ShopOptionDto();
				opt.setSkuseq(String.valueOf(optdto.getSkuseq()));
				opt.setName(optdto.getOptprodnm());
				opt.setOptspecdes(optdto.getOptspecdes());
				opt.setCnt(optdto.getOptvertstock());
				opt.setAmt(String.valueOf(optdto.getOptaddamt()));
				opt.setOptcompanycd(optdto.getOptprodcd());
				opt.setLimit_price(optdto.getLimit_price());
				opt.setSellerProductItemId("");
				opt.setVendorItemId("");
				options.add(opt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return options;
	}
	
	 /**
     * 옵션정보 데이타 가져오기
     * 입력: optionType => 옵션타입 목록,
     * 		 select_option => 첫 줄은 [타입1=타입2] 헤더, 이후 줄은 =로 구분된 옵션값(3: 옵션가, 5: 재고)
     * 		 price => 기본판매가 
     * 출력: ShopOptionDto list
     */	
	public List<ShopOptionDto> getProductOptions(List<String> optionType,String select_option,int price) {
		List<ShopOptionDto> options = new ArrayList<>();
		try {
			    // Line 0 is the header, so parsing starts at line 1. Each line needs at least 6
			    // "=" fields (3: option price, 5: stock).
			    String[] names = select_option.split("\n");
				for(int i=1; i<names.length; i++){
					String[] vals = names[i].split("=");					
					ShopOptionDto opt = new ShopOptionDto();
					opt.setSkuseq(String.valueOf(i));
					opt.setName(getStringOptType(optionType));
					
					// Stock "0" is shown as 999.
					opt.setCnt(vals[5].equals("0")? "999" : vals[5]);
					String opt_price = "";
				
					// Amt is the option price minus the base price. With price 10000 and vals[3]
					// "12000" this gives "2000"; with "9000" it gives "-1000".
					if(price==Integer.parseInt(vals[3])){
						opt_price = "0";
					}else{
						opt_price = String.valueOf(Integer.parseInt(vals[3]) - price);
					}
					opt.setAmt(opt_price);
					opt.setOptcompanycd("");
					opt.setLimit_price("0");
					opt.setSellerProductItemId("");
					opt.setVendorItemId("");
					StringBuilder sb = new StringBuilder();
					// Joins the non-empty values of the first optionType.size() fields with ":". A
					// colon is left out only after the last type, so an empty last value leaves a
					// trailing ":".
					for(int k=0;k<optionType.size();k++){
						if(!vals[k].equals("")){
							if(k==optionType.size()-1)
							sb.append(vals[k]);
							else
								sb.append(vals[k]+":");
						}
					}
					opt.setOptspecdes(sb.toString());
					options.add(opt);
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return options;
	}
	
	/**
	 * 옵션 타입
	 * @param idx: 그리드 컬럼 번호 //같은 값은 중복제거후 ,로 구분(예: L,M,S)
	 * @param items: 그리드에 row들
	 * @return String
	 * 
	 */
	
	private String getStringOptType(int idx, GridItem[] items) {
		// Rows with an empty column 1 are skipped. The result is the distinct column values joined
		// by ",".
		return Arrays.asList(items).stream().filter(p->!p.getText(1).equals("")).map(p->p.getText(idx)).distinct()
				.collect(Collectors.joining(","));
	}
	/**
	 * 옵션 타입 형태 저장
	 * @param list: 옵션타입들 리스트
	 * @return String
	 * 
	 */
	private String getStringOptType(List<String> list){
		String option="";
		// Joins the type names with ":", for example ["색상","사이즈"] gives "색상:사이즈"; an empty list
		// gives "".
		for(int i=0;i<list.size();i++){
			if(i==list.size()-1)
				option=option.concat(list.get(i));
			else
				 option=option.concat(list.get(i).concat(":"));
		}
		return option;
	}
	
	/**
	 * 옵션 조합 그리드 생성
	 * @param isNotInit: true-입력값으로 조합 생성, false-최초 생성(shopOptionDtos 사용)
	 * @param shopOptionDtos: 최초 생성시 사용할 옵션 목록
	 * 
	 */
	private void regCombinationOption(boolean isNotInit,List<ShopOptionDto> shopOptionDtos) {
	    // Input checks only run for user-entered options. The first option is required, and a
	    // third needs a second.
	    if(isNotInit){
	    	if(txt_optType1.getText().equals("") || txt_optName1.getText().equals("")){
	    		MessageDialog.openInformation(getShell(),TITLE,"첫번째 옵션은 반드시 1개 이상 입력해주세요.");
	    		return;
	    	}else if((txt_optType2.getText().equals("") && txt_optName2.getText().equals("")) && 
	    			 (!txt_optType3.getText().equals("") || !txt_optName3.getText().equals(""))){
	    		MessageDialog.openInformation(getShell(),TITLE,"옵션은 1차-2차-3차 순서대로 작성할 수 있습니다.");
	    		return;
	    	}
	    }
	   
		List<String> optTypes = getOptionTypeList(Arrays.asList(txt_optType1,txt_optType2,txt_optType3));
		// Headers take the non-blank type names in order; columns without one keep the default
		// labels.
		gridColumn_type1.setText(optTypes.size()>0?optTypes.get(0):"타입1");
		gridColumn_type2.setText(optTypes.size()>1?optTypes.get(1):"타입2");
		gridColumn_type3.setText(optTypes.size()>2?optTypes.get(2):"타입3");
		
		if(isNotInit){
			// split(",") on an empty field yields one "" element, so an empty second or third name
			// still gives a single combination with a blank value.
			List<OptionValue> optVals = getOptionValList(Arrays.asList(txt_optName1.getText().split(",")), Arrays.asList(txt_optName2.getText().split(",")),
					Arrays.asList(txt_optName3.getText().split(",")));
			for(int i=0;i<optVals.size();i++){
				GridItem gridItem = new GridItem(grid_option, SWT.NONE);
				// OptionValue text "L::" splits to just ["L"], because split drops trailing
				// empties; only the filled columns are written.
				String[] vals = optVals.get(i).toString().split(":");
				for(int j=0;j<vals.length;j++)
					gridItem.setText(j+1, vals[j]);
				// Grid columns: 1–3 option values, 4 added amount, 5 stock, 6 fixed "0", 7 check,
				// 8 company code, 9 blank.
				gridItem.setText(4, "0");
				gridItem.setText(5, "999");
				gridItem.setText(6, "0");
				gridItem.setText(8, "");
				gridItem.setChecked(7, false);
				gridItem.setText(9, "");
			}			
		} else {
			for(int i=0;i<shopOptionDtos.size();i++){
				GridItem gridItem = new GridItem(grid_option, SWT.NONE);
				// optspecdes holds the values separated by ":" in type order, so the values fill
				// columns 1 onward.
				String[] vals = shopOptionDtos.get(i).getOptspecdes().split(":");
				for(int j=0;j<vals.length;j++)
				gridItem.setText(j+1, vals[j]);	
				gridItem.setText(4, shopOptionDtos.get(i).getAmt());
				gridItem.setText(5, shopOptionDtos.get(i).getCnt());
				gridItem.setText(6, "0");
				// A row with stock "0" starts checked.
				gridItem.setChecked(7, shopOptionDtos.get(i).getCnt().equals("0")?true:false);
				gridItem.setText(8, shopOptionDtos.get(i).getOptcompanycd());
				gridItem.setText(9, "");
			}
			
		}
		
	}
	
	/**
	 * Blank or whitespace-only fields are dropped, so the types stay packed at the front of the
	 * list.
	 */
	private List<String> getOptionTypeList(List<Text> list) {
		List<String> result = new ArrayList<>();
		for(Text text : list){
		  if(!text.getText().trim().equals("")){
			  result.add(text.getText().trim());
		  }
		}
		return result;
	}

	/**
	 * Builds every combination in nested loop order, for example [S,M] × [Red] gives S:Red and
	 * M:Red. An empty list at a level keeps the previous level's values with "" in its place.
	 */
	private List<OptionValue> getOptionValList(List<String> firstOptions, List<String> secondOptions, List<String> thirdOptions) {
		List<OptionValue> result = new ArrayList<>();
		for(String first : firstOptions){
			if(secondOptions.size()==0){
				result.add(new OptionValue(first, "", ""));
			}
			for(String second : secondOptions){
				if(thirdOptions.size()==0){
					result.add(new OptionValue(first, second, ""));
				}
				for(String third: thirdOptions){
					result.add(new OptionValue(first, second, third));
				}
			}
		}
		return result;
	}  
	/**
	 * 옵션 값 목록
	 * @param index: 옵션 순번(0-옵션1,1-옵션2,2-옵션3)
	 * @param shopOptionDtos: 옵션 목록
	 * @return 중복제거후 ,로 구분한 값(예: L,M,S)
	 * 
	 */
	private String getStringOptValue(int index, List<ShopOptionDto> shopOptionDtos) {
		// Takes the value at index from every optspecdes, removes duplicates and joins them by
		// ",". This throws if any row has fewer values than index+1.
		return shopOptionDtos.stream().map(p->Arrays.asList(p.getOptspecdes().split(":")).get(index)).distinct()
				.collect(Collectors.joining(","));
	}
	/**
	 * 옵션 그리드 전체 선택
	 * 
	 */
	private void setAllSelect() {
		try {
			// An empty grid shows a message instead of checking rows; rows that are already
			// checked are left alone.
			if(grid_option.getItems().length>0){
			for(int i=0;i<grid_option.getItems().length;i++){
				boolean status = grid_option.getItem(i).getChecked();
				if(!status){
					grid_option.getItem(i).setChecked(true);
				}				
			}
			}else{
				MessageDialog.openInformation(getShell(), TITLE, "선택할 데이터가 없습니다. 옵션을 추가 하신 후 다시 시도해주세요.");
			}
						
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 초기 상세 정보 설정
	 * @param defaultDto 기본 조회 파라미터값
	 * @param shopDescDto 조회한 쇼핑몰 정보값
	 * @return
	 * @throws CloneNotSupportedException
	 */
	private ProductDtlDescDto getInitDescDto(ProductDtlDescDto defaultDto, ProductDtlDescDto shopDescDto) throws CloneNotSupportedException{
		// The clone keeps the default parameters, and only the shop identity fields are taken from
		// the queried shop record.
		ProductDtlDescDto initDto = defaultDto.clone();
		initDto.setShopcd(shopDescDto.getShopcd());
		initDto.setShopseq(shopDescDto.getShopseq());
		initDto.setShoppingid(shopDescDto.getShoppingid());
		initDto.setShopnm(shopDescDto.getShopnm());
		initDto.setNicknm1(shopDescDto.getNicknm1());
		
		return initDto;
	}
	
	/**
	 * 상세설명 설정
	 * @param dto 기본 파라미터값
	 * @param cmdID U : 수정, C : 신규
	 * @return
	 */
	private ProductDtlDescDto setKeyDescDto(ProductDtlDescDto dto,String cmdID) {
		// Only "U" maps to type 1; every other command id, not just "C", maps to type 2.
		dto.setType( cmdID.equals("U")?1:2 );
		dto.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
		
		return dto;
	}
	/**
	 * 상세 설명 설정
	 * @param dto 상세설명 dto
	 * @param saveBtn 입력 html 선택에따라 구분
	 * @return
	 */
	private ProductDtlDescDto setDescDto(ProductDtlDescDto dto,Button saveBtn) {
		// 상세설명
		if(saveBtn.getText().equals("상세설명(필수) 임시저장")) {
			dto.setHtml_desc(btn_noUseEditor.getSelection()?text_html.getText():getUseEditorHtml(editor,detailDescImgList));
		}
		return dto;
	}
	
	/**
	 * 에디터 모드를 사용할 경우
	 */
	private String getUseEditorHtml(RichTextEditor editor,List<String> imgList) {
		StringBuilder stringBuilder = new StringBuilder();
		// Editor text and every detail image are wrapped in one centred div, each followed by a
		// line break.
		stringBuilder.append("<div style='text-align:center;'>");
		stringBuilder.append(editor.getText());
		stringBuilder.append("<br/>");
		
		for(int i = 0; i< imgList.size();i++) {
			stringBuilder.append(imgList.get(i));
			stringBuilder.append("<br/>");
		}
		stringBuilder.append("</div>");

		return stringBuilder.toString();
	}
	
	public void getProductImages() {
	
		strImages.clear();
		try {
			String imagePath = "";
			String imageUrl = "";
			// For search value "shop0319" each image is downloaded as a 600x600 JPG and uploaded
			// over FTP, and the label shows the resulting public URL; for any other search value
			// the product image list is used as is.
			if (domeAllDto.getSearch().equals("shop0319")) { 
				// The local copies and the uploaded names take this item's code.
				shopProductDto = new ProductDTO();
				shopProductDto.setCompayny_goods_cd(domeAllDto.getIcode());
				List<String> images = getProdImgList(domeAllDto);
				for (int i = 0; i < images.size(); i++) {
					String uploadedImageUrl = "";
					if (!images.get(i).equals("")) {
						String img = ShopCommon.downloadImgFileJPG(images.get(i), 600, 600, shopProductDto, i);
						if(img.equals("")) continue;
						 
						imagePath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
						imageUrl = YDMAProperties.getInstance().getAppProperty("mlink.imageurl");
						// The per-user folder is the company number directly followed by the user
						// id, with no separator, and it is used both for the FTP path and for the
						// public URL.
						String userdir = YDMASessonUtil.getCompnoInfo().getCompno() + "" + YDMASessonUtil.getUserInfo().getUserId();
						imagePath = imagePath + "/" + userdir;

						String ext1 = "jpg";

						// The uploaded name is the goods code plus the source index, e.g. goods
						// code "A100" and index 2 give "A100_2.jpg", so re-running the upload for
						// the same product reuses the same names.
						String targetFile = shopProductDto.getCompayny_goods_cd() + "_" + Integer.toString(i) + "." + ext1;
						String templatefilename = FtpUtil.uploadnCreateDir(imagePath, img, targetFile);
						
						uploadedImageUrl = imageUrl + userdir + "/" + templatefilename;

					}
					// An entry is added for every source image, empty when the source URL is
					// empty, download returned "" is skipped entirely, so indexes here follow the
					// source list only until a skipped download; the later stream filter drops the
					// empty entries before display.
					strImages.add(uploadedImageUrl);
				}

			} else {
				strImages = getProdImgList(domeAllDto);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// image 이미지
		List<String> ret = strImages.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
		
		// Thumbnails are cleared before refilling so a shorter image list does not leave images
		// from the previous product in the trailing slots; the main image label is not cleared
		// here.
		setOpenImageClear();
		for (int i =0 ; i<ret.size(); i++) {
			switch (i) {
			case 0:setOpenImageMain(ret.get(i),mainimage); setOpenImage(ret.get(i),image1); ; break;
			case 1:setOpenImage(ret.get(i),image2); ; break;
			case 2:setOpenImage(ret.get(i),image3); ; break;
			case 3:setOpenImage(ret.get(i),image4); ; break;
			case 4:setOpenImage(ret.get(i),image5); ; break;
			case 5:setOpenImage(ret.get(i),image6); ; break;
			case 6:setOpenImage(ret.get(i),image7); ; break;
			case 7:setOpenImage(ret.get(i),image8); ; break;
			case 8:setOpenImage(ret.get(i),image9); ; break;
			case 9:setOpenImage(ret.get(i),image10); ; break;

			}
		}
	}
	private void setOpenImageClear() {
		image1.setImage(null);
		image2.setImage(null);
		image3.setImage(null);
		image4.setImage(null);
		image5.setImage(null);
		image6.setImage(null);
		image7.setImage(null);
		image8.setImage(null);
		image9.setImage(null);
		image10.setImage(null);
	}

	private void setOpenImage(String string, Label label) {
		Image imgValue = null;
		try {
			// Paths ending in ".webp" are swapped to ".gif" before reading, since the image reader
			// used here is given the swapped name instead.
			String imagename = string.contains(".webp") ? string.replace(".webp", ".gif") : string;
			if(imagename != null) {
				BufferedImage  image = null;
				URL u = null;
				if (imagename.contains("//xn--jt2by0pl8b7va956c.kr")) {
					imagename = "https:"+imagename;
				}

				// Any name containing "http" is opened as a URL; everything else is read as a
				// local file path.
				if (imagename.contains("http")) {
					u = new URL(imagename);
					image = ImageIO.read(u.openStream());
				} else {
					image = ImageIO.read(new File(imagename));
				}

				// ImageIO returns null when no reader recognises the data, and in that case the
				// label is left unchanged.
				if(image != null) {
					image = ShopCommon.resize(image, 80, 80);
					ImageData data = ShopCommon.convertToSWT2(image);
					Display display = Display.getDefault();
					imgValue = new Image(display, data);
					label.setImage(imgValue);
				}else {
					imgValue = null;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void setOpenImageMain(String string, Label label) {
		Image imgValue = null;
		Shell shell = this.getShell();
		try {
			String imagename = string.contains(".webp") ? string.replace(".webp", ".gif") : string;
			BufferedImage image = null;
			URL u = null;
			if (imagename.contains("//xn--jt2by0pl8b7va956c.kr")) {
				imagename = "https:"+imagename;
			}

			if (imagename.contains("http")) {
				u = new URL(imagename);
				image = ImageIO.read(u.openStream());
			} else {
				image = ImageIO.read(new File(imagename));
			}

			// Unlike the thumbnail loader, there is no null check here, so an unreadable image
			// lands in the catch block and the main label keeps its previous image.
			image = ShopCommon.resize(image, 300, 300);
			ImageData data = ShopCommon.convertToSWT2a(image);
			Display display = Display.getDefault();
			imgValue = new Image(display, data);
			label.setImage(imgValue);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	@Override
	protected void okPressed() {

	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	protected void copyPressed() {
		try(IShopProgress loading = new LoadingBar(getShell());){
			if(txt_sellerProductCd.getText() == null || txt_sellerProductCd.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE,"상품코드가 존재하지 않습니다. 상품코드를 확인해주세요.");
			}

		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void deletePressed() {
		try(IShopProgress loading = new LoadingBar(getShell());){
			if(txt_sellerProductCd.getText() != null && !txt_sellerProductCd.getText().equals("")) {
				//상품코드로 상품판매여부 체크 , 판매중이면 디폴트로 확인윈도우 메시지
				long cnt = ShopProductDao.get().getProdInExistYn(txt_sellerProductCd.getText());
				if(cnt>0) {
					 MessageDialog.openInformation(getShell(), TITLE,"현재 쇼핑몰에서 판매 중인 상품 입니다. 쇼핑몰에서 상품을 삭제하신 후에 다시 시도해주세요.");
						return;
					}else {
						int result = ShopProductDao.get().setProductDelete(txt_sellerProductCd.getText());
						if(result>0) {
							//연관테이블 별도로 삭제하는로직
							ShopProductDao.get().deleteShopprodinremarks(Integer.parseInt( shopProductDto.getPRODSEQ()));
							if(btn_useOption.getSelection()) {
								ShopProductDao.get().deleteOptionInfo(txt_sellerProductCd.getText());
							}
							// Extra-option rows are deleted only when the grid shows any, so stale
							// rows left with an empty grid are not touched.
							if(grid_addOption.getItems().length > 0) {
								ShopProductDao.get().deleteShopaddprodinfo(shopProductDto.getPRODSEQ());
							}
							
						}else {
							MessageDialog.openInformation(getShell(), TITLE,"데이터 삭제에 실패했습니다.");
							// The empty exception sends control to the outer catch, which shows a
							// second failure message with a null detail.
							throw new Exception();
						}
					}
			}else {
				MessageDialog.openInformation(getShell(), TITLE,"상품코드가 존재하지 않습니다. 상품코드를 확인해주세요.");
				return;
			}

		}catch(Exception e) {
			MessageDialog.openInformation(getShell(), TITLE,"데이터 삭제에 실패했습니다. " + e.getMessage());
			e.printStackTrace();
		}
	}
	protected void helpPressed() {
		try(IShopProgress loading = new LoadingBar(getShell());){
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	protected void buttonPressed(int buttonId) {

		if (buttonId == IDialogConstants.OK_ID)
			okPressed();
		if (buttonId == IDialogConstants.CANCEL_ID)
			cancelPressed();
		// Button id 11 triggers the copy action; no button with that id is created in this
		// dialog's button bar, which adds only the close button.
		if (buttonId == 11)
			copyPressed();
		if (buttonId == IDialogConstants.DETAILS_ID)
			deletePressed();
		if (buttonId == IDialogConstants.HELP_ID)
		helpPressed();
	}


	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button button_cancel_1 = createButton(parent, IDialogConstants.CANCEL_ID,"닫기", false);
	    button_cancel_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}

	/**
	 * Configure the shell.
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	public void addEventListner(IShopListener s) {

	}

	@Override
	public void onEvent(String val) {
		
	}
	private String getCategoryJson() throws JsonProcessingException {
		String checkShop = "";
		List<ShoppingMallCategoryJsonDto> categoryDtoList = new ArrayList<>();
		ObjectMapper mapper = new ObjectMapper();

		for(int i = 0; i < grid_category.getItems().length; i++) {

			@SuppressWarnings("unchecked")
			List<String> data = (List<String> )grid_category.getItem(i).getData();
			
			// 쇼핑몰코드별로 한 건만 추가
			if(!checkShop.contains(data.get(7))) {
				ShoppingMallCategoryJsonDto categoryDto = new ShoppingMallCategoryJsonDto();
				categoryDto.setCid(data.get(3));
				categoryDto.setShopcd(data.get(7));
				// Column 5 feeds both the auction and the gmarket category, so the two always
				// carry the same value.
				categoryDto.setEsm_auction(data.get(5));
				categoryDto.setEsm_gmarket(data.get(5));
				checkShop += data.get(7)+" ";
				categoryDtoList.add(categoryDto);
			}
		}
		return mapper.writeValueAsString(categoryDtoList);
	}
	
	private String getStringOption() {
		StringBuilder stringBuilder = new StringBuilder();
		
		try {
			// The header text still reading "타입3" or "타입2" marks that column as unused, which
			// decides whether rows are written with three, two or one option value.
			if(!gridColumn_type3.getText().equals("타입3")) {
				stringBuilder.append("["+gridColumn_type1.getText()+"="+gridColumn_type2.getText()+"="+gridColumn_type3.getText()+"]"+System.lineSeparator());
				for(int i = 0 ; i <grid_option.getItems().length ; i++ ) {
					stringBuilder.append(grid_option.getItem(i).getText(1));
					stringBuilder.append("=");
					stringBuilder.append(grid_option.getItem(i).getText(2));
					stringBuilder.append("=");
					stringBuilder.append(grid_option.getItem(i).getText(3));
					stringBuilder.append("=");
					stringBuilder.append(txt_salePrice.getText());
					// Every option row takes the current sale price followed by three zero fields;
					// e.g. a two-type row "Red", "L" with price 9900 becomes "Red=L=9900=0=0=0".
					stringBuilder.append("=0=0=0"+System.lineSeparator());
				}
			}else if(!gridColumn_type2.getText().equals("타입2")) {
				stringBuilder.append("["+gridColumn_type1.getText()+"="+gridColumn_type2.getText()+"]"+System.lineSeparator());
				for(int i = 0 ; i <grid_option.getItems().length ; i++ ) {
					stringBuilder.append(grid_option.getItem(i).getText(1));
					stringBuilder.append("=");
					stringBuilder.append(grid_option.getItem(i).getText(2));
					stringBuilder.append("=");
					stringBuilder.append(txt_salePrice.getText());
					stringBuilder.append("=0=0=0"+System.lineSeparator());
				}
			}else{
				stringBuilder.append("["+gridColumn_type1.getText()+"]"+System.lineSeparator());
				for(int i = 0 ; i <grid_option.getItems().length ; i++ ) {
					stringBuilder.append(grid_option.getItem(i).getText(1));
					// With a single option type the empty second value is kept as "==" so every
					// row has the same number of fields.
					stringBuilder.append("==");
					stringBuilder.append(txt_salePrice.getText());
					stringBuilder.append("=0=0=0"+System.lineSeparator());
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}

		return stringBuilder.toString();
	}
	
	private static class CategorySelection extends SelectionAdapter {
	    public String name;

		public CategorySelection() {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
		}

	}
	public void categoryEnable(String shopNm) {
		
		// The five category combos are enabled only for these two exact shop names; any other
		// name, including one that differs in spacing, disables all five.
		if(shopNm.equals("ESM옥션 2.0")||shopNm.equals("ESM지마켓 2.0")) {
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		
		}else {
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);
		}
		
		
	}
	
	@Override
	protected Point getInitialSize() {
		return new Point(1372, 1040);
	}
}
