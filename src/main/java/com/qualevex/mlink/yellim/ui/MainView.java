package com.qualevex.mlink.yellim.ui;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.model.MenuModel;
import com.qualevex.mlink.yellim.provider.MenuTreeContentProvider;
import com.qualevex.mlink.yellim.provider.MenuTreeLabelProvider;
import com.qualevex.mlink.yellim.service.ProductDiscontinueService;
import com.qualevex.mlink.yellim.shop.common.HttpClientEx;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ProductFactory;
import com.qualevex.mlink.yellim.shop.common.ProductService;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.shop.domesin.BannerDto;
import com.qualevex.mlink.yellim.shop.domesin.PersonalNoticesDto;
import com.qualevex.mlink.yellim.shop.mlink.HomeObserver;
import com.qualevex.mlink.yellim.shop.mlink.HomeWorkBackground;
import com.qualevex.mlink.yellim.shop.mlink.HomeWorkDataQueue;
import com.qualevex.mlink.yellim.shop.mlink.MLinkCommon;
import com.qualevex.mlink.yellim.shop.mlink.MLinkOrderConnection;
import com.qualevex.mlink.yellim.shop.mlink.MLinkShopStateUpdate;
import com.qualevex.mlink.yellim.util.ProductOperatingUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Workbench view holding the menu tree and the main tab folder. For login type 2 with the home
 * display setting on, it adds the "home" dashboard. It observes HomeWorkDataQueue to refresh the
 * shop grid.
 */
public class MainView extends ViewPart implements ISelectionListener, HomeObserver {
   
   public static IActionBars statusBar;
   public static String ID = "com.qualevex.mlink.yellim.ui.MainView.ID";
   public static String TITLE = "Yellim";
   
   /**
    * Widths are strings parsed when the columns are created, and width 0 hides the url column.
    * Column order must match the case indices in LableProvider1.
    */
   String[][] column_name = new String[][] {
      { "문의구분", "100" },
      { "제목", "610" },
      { "작성자", "100" },
      { "작성일", "219" },
      { "url", "0" } };
   
   String[][] column_name1 = new String[][] {
      { "제목", "874" },
      { "작성일시", "126" },
      { "url", "0" },
      { "id", "0" },
      { "pw", "0" },
      { "shopcd", "0" } };
      
   String[][] column_name2 = new String[][] {
         { "도매몰", "90" },
         { "보유적립금", "135" } };   
         
   /**
    * Indices match the cases in MyLableProvider. Column 12 receives the reconnect buttons, and
    * headerClickSort matches the texts of columns 3 and 4.
    */
   String[][] column_name3 = new String[][] {
            {"쇼핑몰", "100"}, // 0
            {"쇼핑몰ID", "100"}, //1
            {"별칭", "75"},//2
            {"신규주문", "75"},//3 
            {"발송대기", "75"},//4
            {"취소/반품", "75"},//5
            {"상품정보", "75"},//6
            {"판매중", "75"},//7
            {"종료예정", "75"},//8
            {"긴급메시지", "75"},//9
            {"고객문의", "75"},//10
            {"연결상태", "60"},//11
            {"연결", "75"},//12
         }; 

   /**
    * Weights restored when the menu is expanded again by double-clicking the tab folder.
    */
   int sashLeft = 10;
   int sashRight = 90;

   Composite parent;
   Composite composite_main;
   TreeViewer treeViewer;
   CTabFolder mainTabFolder;            // 상위탭
   private ToolBar toolBar_2_1;
   
   private ToolItem left_banner1;
   private ToolItem left_banner2;
   private ToolItem left_banner3;
   private ToolItem left_banner4;
   private ToolItem left_banner5;

   private ToolItem right_banner1;
   private ToolItem right_banner2;
   private ToolItem right_banner3;
   private ToolItem right_banner4;
   private ToolItem right_banner5;
   
   private DateTime dateTime_from;
   private DateTime dateTime_to;

   private Label m_name;
   
   private Composite composite_2;
   private TabFolder tabFolder;

   GridTableViewer tableViewer;
   private Grid table;

   private Label lblNewLabel_4;

   GridTableViewer tableViewer_Reserved;
   Grid grid_Reserved;

   GridTableViewer gridTableViewer_top;
   Grid grid_top;

   GridTableViewer gridTableViewer_bottom;
   Grid grid_bottom;

   ChromeDriver driverHome = null;   // Chrome Driver
   /**
    * Ten banner links: slots 0–4 for left banners and 5–9 for right banners. getB2bBanner fills
    * them and urlB2bLink reads them.
    */
   String[] url_link = new String[] {"","","","","","","","","",""};
   List<ShoppingmallDTO> shoplist = new ArrayList<>();
   
   @Override
   public void createPartControl(Composite parent) {
      this.parent = parent;
      parent.setLayout(new StackLayout());
      
      parent.getShell().setMaximized(true);

      composite_main = new Composite(parent, SWT.NONE);   // 최상단 layout 컨트롤
      composite_main.setLayout(new GridLayout(1, false));
      
      SashForm sashForm = new SashForm(composite_main, SWT.NONE);
      sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
      
      ScrolledComposite scrolledComposite = new ScrolledComposite(sashForm, SWT.H_SCROLL | SWT.V_SCROLL);
      scrolledComposite.setExpandHorizontal(true);
      scrolledComposite.setExpandVertical(true);

      treeViewer = new TreeViewer(scrolledComposite, SWT.BORDER);
      treeViewer.setLabelProvider(new MenuTreeLabelProvider());
      treeViewer.setContentProvider(new MenuTreeContentProvider());
      // 트리뷰 더블클릭 이벤트
      treeViewer.addDoubleClickListener(new IDoubleClickListener() {
         public void doubleClick(DoubleClickEvent event) {
            IStructuredSelection selection = (IStructuredSelection) event.getSelection();

            if (selection == null) {
               return;
            }
             MenuModel menu = (MenuModel) selection.getFirstElement();
             String menuID = menu.getId();
             if (menuID == null || menuID.length() == 0) {
                return;
             }
             processCommand(menuID);
             // Registers a close check that keeps the tab titled "home" open while it is the
             // selected tab.
             mainTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
                public void close(CTabFolderEvent event) {                   // home탭 삭제 방지
                   if(mainTabFolder.getSelection().getText().equals("home")) {
                      event.doit = false;
                   }else {
                      event.doit = true;
                   }
                }
             });
         }

      });
      Tree tree = treeViewer.getTree();
      scrolledComposite.setContent(tree);
      scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));


      mainTabFolder = new CTabFolder(sashForm, SWT.FLAT | SWT.CLOSE);
      mainTabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
      mainTabFolder.setSelectionBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      mainTabFolder.addSelectionListener(new SelectionAdapter() {
         // 메인탭 선택 리스너
         @Override
         public void widgetSelected(SelectionEvent e) {
            mainTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
               public void close(CTabFolderEvent event) {                   // home탭 삭제 방지
                  if(mainTabFolder.getSelection().getText().equals("home")) {
                     event.doit = false;
                  }else {
                     event.doit = true;
                  }
               }
            });
         }
      });
      mainTabFolder.addMouseListener(new MouseAdapter() {
         @Override
         public void mouseDown(MouseEvent e) {
            statusBar.getStatusLineManager().setMessage("");
         }
         // 더블클릭 시 좌측 메뉴 접기/펼치기
         @Override
         public void mouseDoubleClick(MouseEvent e) {
            sashForm.getSashWidth();
            int[] sp = sashForm.getWeights();
            // SashForm.getWeights returns weights scaled to a total of 1000, so after
            // setWeights({0, 100}) this reads {0, 1000}. That is how a collapsed menu is detected.
            // The toggle then restores sashLeft/sashRight (10/90), not the 7/93 set at startup.
            if (sp[1] == 1000) {
               sashForm.setWeights(new int[] {sashLeft, sashRight});
            } else {
               sashForm.setWeights(new int[] {0, 100});
            }
         }
      });      
      
      sashForm.setWeights(new int[] { 7, 93 });
      
      initialize_MenuTree();

      /* 윈도우시작 메뉴 노출처리. */
		try {
			PreferencesMallDTO dto = ShopCommonDao.get().getSystemConf();
			/** 로그인 유형이 2이고 홈 표시 설정이 Y인 경우 Home 탭 생성 */
			if (YDMASessonUtil.getLoginType() == 2 && dto.getDisplayHome().equals("Y")) {
				try (IShopProgress loading = new LoadingBar(this.getShell());) {
					createB2bHomeControl();
				} catch (Exception e){
					e.printStackTrace();
				}
			}
			// "N" means no start tab. Any other value still adds a tab, and only the two cases
			// below give it text and content.
			if (!dto.getY_STARTMENU().equals("N")) {
				CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
				switch (dto.getY_STARTMENU()) {
				case "운영상품":
					tabItem.setText(ProductOperatingDialog.TITLE_MST);
					ProductOperatingDialog productOperatingDialog = new ProductOperatingDialog(mainTabFolder,SWT.NONE, new ProductOperatingUtil());
					tabItem.setControl(productOperatingDialog);
					break;
				case "품단종상품":
					tabItem.setText(ProductDiscontinueDialog.TITLE_MST);
					ProductDiscontinueDialog productDiscontinueDialog = new ProductDiscontinueDialog(mainTabFolder,SWT.NONE, new ProductDiscontinueService());
					tabItem.setControl(productDiscontinueDialog);
					break;
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}

		((StackLayout) parent.getLayout()).topControl = composite_main;
      parent.layout();
      statusBar = getViewSite().getActionBars();
   }

   /**
    * Builds the home tab: ten banner buttons, the shop status grid with reconnect buttons and the
    * notice list. It ends by loading data through init.
    */
   private void createB2bHomeControl() {
      CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
      tabItem.setText("home");
      tabItem.setShowClose(false);       // home tab 닫기가 안보이게
      mainTabFolder.setUnselectedCloseVisible(false);
      // CTabFolder calls every close listener with the same event and only acts on doit
      // afterwards, so the last registered listener decides. This one always vetoes. The
      // "home"-checking listeners added later, on tab selection or menu double-click, overwrite
      // doit and allow other tabs to close.
      mainTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
         @Override
         // home탭 안지워지게
         public void close(CTabFolderEvent event) {
             event.doit = false;
         }
     });

      // 좌측 배너 5개 + 날짜 표시, 우측 배너 5개
      ScrolledComposite scrolledComposite_1 = new ScrolledComposite(mainTabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
      tabItem.setControl(scrolledComposite_1);

      scrolledComposite_1.setExpandHorizontal(true);
      scrolledComposite_1.setExpandVertical(true);
      
      Composite composite = new Composite(scrolledComposite_1, SWT.NONE);
      composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      composite.setLayout(new GridLayout(3, false));

      Composite composite_1 = new Composite(composite, SWT.NONE);
      GridLayout gl_composite_1 = new GridLayout(1, false);
      gl_composite_1.marginTop = 13;
      composite_1.setLayout(gl_composite_1);
      GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 3);
      gd_composite_1.widthHint = 42;
      composite_1.setLayoutData(gd_composite_1);
      composite_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      
      ToolBar toolBar = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
      toolBar.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      
      left_banner1 = new ToolItem(toolBar, SWT.NONE);
      left_banner1.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            urlB2bLink(0);
         }
      });
      
      ToolBar toolBar_1 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
      toolBar_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      
      left_banner2 = new ToolItem(toolBar_1, SWT.NONE);
      left_banner2.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            urlB2bLink(1);
         }
      });

      ToolBar toolBar_2 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
      toolBar_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      
      left_banner3 = new ToolItem(toolBar_2, SWT.NONE);
      left_banner3.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            urlB2bLink(2);
         }
      });
      
      toolBar_2_1 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
      toolBar_2_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      
      left_banner4 = new ToolItem(toolBar_2_1, SWT.NONE);
      left_banner4.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            urlB2bLink(3);
         }
      });

      ToolBar toolBar_2_1_1 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
      toolBar_2_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      
      left_banner5 = new ToolItem(toolBar_2_1_1, SWT.NONE);
      left_banner5.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            urlB2bLink(4);
         }
      });

      Composite composite_10 = new Composite(composite_1, SWT.NONE);
      composite_10.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      composite_10.setEnabled(false);
      composite_10.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      composite_10.setLayout(new GridLayout(1, false));

      dateTime_from = new DateTime(composite_10, SWT.BORDER);
      dateTime_from.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      dateTime_from.setEnabled(false);
      GridData gd_dateTime_from = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
      // Zero size hints keep the date pickers in the layout without any visible area.
      gd_dateTime_from.heightHint = 0;
      gd_dateTime_from.widthHint = 0;
      dateTime_from.setLayoutData(gd_dateTime_from);

      dateTime_to = new DateTime(composite_10, SWT.BORDER);
      dateTime_to.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      dateTime_to.setEnabled(false);
      GridData gd_dateTime_to = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
      gd_dateTime_to.heightHint = 0;
      gd_dateTime_to.widthHint = 0;
      dateTime_to.setLayoutData(gd_dateTime_to);
      
      composite_2 = new Composite(composite, SWT.NONE);
      GridLayout gl_composite_2 = new GridLayout(6, false);
      gl_composite_2.marginTop = 13;
      composite_2.setLayout(gl_composite_2);
      composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));
      composite_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

      Composite composite_41 = new Composite(composite_2, SWT.NONE);
      composite_41.setLayout(new GridLayout(20, false));
      GridData gd_composite_41 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 6, 1);
      gd_composite_41.widthHint = 1040;
      composite_41.setLayoutData(gd_composite_41);
      composite_41.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

      Label lblNewLabel = new Label(composite_41, SWT.NONE);
      lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
      lblNewLabel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/옐림로고.png"));
      lblNewLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

      m_name = new Label(composite_41, SWT.NONE);
      m_name.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
      m_name.setText("");
      m_name.setFont(SWTResourceManager.getFont("맑은고딕", 22, SWT.BOLD));
      m_name.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

      Label lblNewLabel_2 = new Label(composite_41, SWT.NONE);
      lblNewLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
      lblNewLabel_2.setText("님 반갑습니다.");
      lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은고딕", 15, SWT.BOLD));
      lblNewLabel_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

      lblNewLabel_4 = new Label(composite_41, SWT.NONE);
      lblNewLabel_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      GridData gd_lblNewLabel_4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
      gd_lblNewLabel_4.widthHint = 445;
      lblNewLabel_4.setLayoutData(gd_lblNewLabel_4);

      ToolBar toolBar_6 = new ToolBar(composite_41, SWT.FLAT | SWT.RIGHT);
      toolBar_6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 16, 1));

      ToolItem tltmNewItem = new ToolItem(toolBar_6, SWT.NONE);
      tltmNewItem.setImage(
            ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N전체새로고침1.png"));
      tltmNewItem.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            init();
         }
      });

      Label lblNewLabel_1 = new Label(composite_2, SWT.NONE);
      lblNewLabel_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      lblNewLabel_1.setText(" \u00B7 \uC1FC\uD551\uBAB0\uC758 \uC0C1\uD0DC\uB97C \uD55C \uBC88\uC5D0 \uBCFC \uC218 \uC788\uB294 \uBA54\uC778 \uD648 \uD654\uBA74\uC785\uB2C8\uB2E4. \uC8FC\uBB38 \uC218\uC9D1 \uBC0F \uBB38\uC758 \uC218\uC9D1 \uAE30\uB2A5\uC740 \uC5E0\uB9C1\uD06C\uC5D0\uC11C \uC774\uC6A9 \uAC00\uB2A5\uD569\uB2C8\uB2E4.");
      // composite_2 has six columns. The label above takes one cell and these five fill the rest
      // of the row.
      new Label(composite_2, SWT.NONE);
      new Label(composite_2, SWT.NONE);
      new Label(composite_2, SWT.NONE);
      new Label(composite_2, SWT.NONE);
      new Label(composite_2, SWT.NONE);

      Composite composite_43 = new Composite(composite_2, SWT.BORDER);
      GridLayout gl_composite_43 = new GridLayout(20, false);
      composite_43.setLayout(gl_composite_43);
      GridData gd_composite_43 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 6, 1);
      gd_composite_43.widthHint = 1040;
      gd_composite_43.heightHint = 500;
      composite_43.setLayoutData(gd_composite_43);
      composite_43.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

      tableViewer = new GridTableViewer(composite_43, SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
      tableViewer.setUseHashlookup(true);

      tableViewer.addDoubleClickListener(new IDoubleClickListener() {
         @Override
         public void doubleClick(DoubleClickEvent event) {
            getConnectingShoppingMall();   // 더블클릭시 쇼핑몰 자동연결
         }
      });

      table = tableViewer.getGrid();
      table.setCellHeaderSelectionBackground(SWTResourceManager.getColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT));
      table.setLinesVisible(true);
      table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
      table.setHeaderVisible(true);
      table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
      GridData gd_table = new GridData(SWT.FILL, SWT.FILL, true, true, 20, 1);
      gd_table.widthHint = 1040;
      table.setLayoutData(gd_table);
      table.setLinesVisible(true);
      table.setHeaderVisible(true);
      tableViewer.setLabelProvider(new MyLableProvider());
      tableViewer.setContentProvider(new MyContentProvider());

      MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
      myHeaderRender.setRGB(68, 80, 94);
      myHeaderRender.setFGC(SWT.COLOR_WHITE);

      for (int i = 0; i < column_name3.length; i++) {
         String[] column = column_name3[i];
         GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
         tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
         tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
         tableViewerColumn_x.setText(column[0]);
      }
      getShoppingMallStatus();
      // Must run after getShoppingMallStatus, which fills the queue and starts the worker this
      // observer then follows.
      initDefaultSet();
      createContextMenu(tableViewer);   // 우클릭 메뉴
         
      table.addMouseListener(new MouseAdapter() {
         @Override
         public void mouseDown(MouseEvent e) {
           
            // Only clicks inside the header band sort, and the column is found from the click
            // position.
            if(e.y < table.getHeaderHeight()) {
              String headerName = table.getColumn(new Point(e.x, e.y)).getText();
              headerClickSort(headerName,tableViewer);
            }
         }
      }); 
         
      // Six empty labels make a full spacer row in the six-column layout.
      new Label(composite_2, SWT.NONE);
      new Label(composite_2, SWT.NONE);
      new Label(composite_2, SWT.NONE);
      new Label(composite_2, SWT.NONE);
      new Label(composite_2, SWT.NONE);
      new Label(composite_2, SWT.NONE);

      Composite composite_8 = new Composite(composite_2, SWT.NONE);
      composite_8.setLayout(new GridLayout(2, false));
      GridData gd_composite_8 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 6, 1);
      gd_composite_8.heightHint = 49;
      gd_composite_8.widthHint = 818;
      composite_8.setLayoutData(gd_composite_8);
      composite_8.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

      Label lblNewLabel_14 = new Label(composite_8, SWT.NONE);
      lblNewLabel_14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 2, 1));
      lblNewLabel_14.setText("공지사항");
      lblNewLabel_14.setFont(SWTResourceManager.getFont("맑은고딕", 20, SWT.BOLD));
      lblNewLabel_14.setForeground(SWTResourceManager.getColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND));
      lblNewLabel_14.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

      tabFolder = new TabFolder(composite_2, SWT.NONE);   // 공지사항
      tabFolder.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      GridData gd_tabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 6, 1);
      gd_tabFolder.heightHint = 165;
      tabFolder.setLayoutData(gd_tabFolder);
      
      gridTableViewer_top = new GridTableViewer(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);

      grid_top = gridTableViewer_top.getGrid();
      grid_top.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.CENTER));
      grid_top.setLinesVisible(true);
      grid_top.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
      grid_top.setHeaderVisible(true);
      grid_top.setCellHeaderSelectionBackground(SWTResourceManager.getColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT));
      
      gridTableViewer_top.addDoubleClickListener(new IDoubleClickListener() {
         @Override
         public void doubleClick(DoubleClickEvent event) {
            getLinkFAQ();
         }
      });      
      gridTableViewer_top.setContentProvider(new ContentProvider1());
      gridTableViewer_top.setLabelProvider(new LableProvider1());
      
      // 우측 배너
      Composite composite_3 = new Composite(composite, SWT.NONE);
      GridLayout gl_composite_3 = new GridLayout(1, false);
      gl_composite_3.marginTop = 13;
      composite_3.setLayout(gl_composite_3);
      composite_3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
      composite_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      
      ToolBar toolBar_3 = new ToolBar(composite_3, SWT.FLAT | SWT.RIGHT);
      toolBar_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      
      right_banner1 = new ToolItem(toolBar_3, SWT.NONE);
      right_banner1.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            urlB2bLink(5);
         }
      });

      ToolBar toolBar_4 = new ToolBar(composite_3, SWT.FLAT | SWT.RIGHT);
      toolBar_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
      
      right_banner2 = new ToolItem(toolBar_4, SWT.NONE);
      right_banner2.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            urlB2bLink(6);
         }
      });

      ToolBar toolBar_5 = new ToolBar(composite_3, SWT.FLAT | SWT.RIGHT);
      toolBar_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

      right_banner3 = new ToolItem(toolBar_5, SWT.NONE);
      right_banner3.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            urlB2bLink(7);
         }
      });

      ToolBar toolBar_4_1 = new ToolBar(composite_3, SWT.FLAT | SWT.RIGHT);
      toolBar_4_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

      right_banner4 = new ToolItem(toolBar_4_1, SWT.NONE);
      right_banner4.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            urlB2bLink(8);
         }
      });

      ToolBar toolBar_4_1_1 = new ToolBar(composite_3, SWT.FLAT | SWT.RIGHT);
      toolBar_4_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

      right_banner5 = new ToolItem(toolBar_4_1_1, SWT.NONE);
      right_banner5.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            urlB2bLink(9);
         }
      });

      scrolledComposite_1.setContent(composite);
      scrolledComposite_1.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
      
		myHeaderRender.setRGB(255, 255, 255);
		myHeaderRender.setFGC(SWT.COLOR_BLACK); // 헤더 텍스트색 검정
      for (int i = 0; i < column_name.length; i++) {
         String[] column = column_name[i];
         GridColumn tableViewerColumn_x = new GridColumn(grid_top, SWT.CENTER);
         tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
         tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
         tableViewerColumn_x.setText(column[0]);
      }

      new Label(composite, SWT.NONE);
      new Label(composite, SWT.NONE);
      new Label(composite, SWT.NONE);
      new Label(composite, SWT.NONE);
      mainTabFolder.addSelectionListener(new SelectionListener() {
         // 메인탭 선택 리스너
         @Override
         public void widgetSelected(SelectionEvent e) {
            mainTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
               public void close(CTabFolderEvent event) {                   // home탭 삭제 방지
                  if(mainTabFolder.getSelection().getText().equals("home")) {
                     event.doit = false;
                  }else {
                     event.doit = true;
                  }
               }
            });
         }

         @Override
         public void widgetDefaultSelected(SelectionEvent e) {

         }
      });
      
      // Selects the first tab. That is "home" when it was created, since it is added before the
      // start tab.
      mainTabFolder.setSelection(0);
      mainTabFolder.showSelection();
      init(); 
   }

   private void initialize_MenuTree() {
      // Create MenuModel
      MenuModel root = new MenuModel(null, "MLink", "");

      // Category nodes carry an empty ID, so double-clicks on them stop at the empty-ID check.
      MenuModel product = new MenuModel(root, "상품관리", "");
      product.child.add(new MenuModel(product, "운영상품", ProductOperatingDialog.ID));
      product.child.add(new MenuModel(product, "품단종상품", ProductDiscontinueDialog.ID));
      
      MenuModel DomePortal = new MenuModel(root, "도매상품포탈", "");
      DomePortal.child.add(new MenuModel(DomePortal, "상품대장", WholesaleInformationPortal.ID));
      DomePortal.child.add(new MenuModel(DomePortal, "상품가공", WholeSaleInformationPortalUser.ID));

      root.child.add(product);
      root.child.add(DomePortal);

      // Set input Root to TreeViewer.
      treeViewer.setInput(root);

      // Set expended all items of TreeView.
      treeViewer.expandAll();
   }
   
   /**
    * Reloads the user name, notices and banners. The refresh button also runs this.
    */
   private void init() {
      try {
         Request request = null;
         String trackPage = null;

         m_name.setText(YDMASessonUtil.getUserInfo().getUsernam());
      
         InetAddress local = InetAddress.getLocalHost();
         
         String macaddr = getLocalMacAddress();
         String localname = local.getHostName();
         String fromdate = YDMATimeUtil.getCurrentDateScheduler();
         String enddate =  "2099-12-31";
         // The MAC address goes in the ip parameter, and enddate is fixed. The response is not
         // read.
         trackPage = "http://api.vendor.example:8080/api/v1/yellowlime?ip="+macaddr+"&name="+localname+"&fromdate="+fromdate+"&enddate="+enddate; 
         
         OkHttpClient client = new OkHttpClient().newBuilder()
           .build();
         request = new Request.Builder()
                 .url(trackPage)
           .method("GET", null)
           .build();
         client.newCall(request).execute();
         
         // Old notice tabs are disposed before one is added again, so the refresh button does not
         // pile up tabs. TabManagerList keys the new tab by "mlink000", replacing its previous
         // entry.
         for(TabItem tabItem:tabFolder.getItems()) {
            tabItem.dispose();
         }
         TabManagerList.get().addUp("mlink000", "Yellim", tabFolder);
         TabManagerList.get().setControlUp(grid_top);
         
         getFaq();
         getB2bBanner();
      }catch(Exception e) {
         e.printStackTrace();
      }
      
   }

   private void getFaq() {
      
      List<PersonalNoticesDto> persNoticeInfo = getCafeFAQ();
      // An empty result, including one caused by a failed request, is fetched once more before
      // being shown.
      if(persNoticeInfo.size() == 0) {
         persNoticeInfo = getCafeFAQ();
      }
      // Clearing the input first makes the viewer drop all old rows before the new list is shown.
      gridTableViewer_top.setInput(null);
      gridTableViewer_top.setInput(persNoticeInfo);
   }
   @SuppressWarnings("unused")
   private static final class BannerList {
       @JsonProperty("lists")
       public BannerDto[] lists;
      
   }  
   /**
    * Loads the banner list. A null or empty response leaves the banners unchanged.
    */
   private void getB2bBanner() {
      try {
         String path;
         String response = null;
         String jdata = "";
         // 배너 목록 조회
         path = "/API/banner.php";
         HttpClientEx ex = HttpClientEx.get().addParam("ContentType", "application/x-www-form-urlencoded");
         MLinkCommon.get();
         response = ex.Post("http://banner.example".concat(path), jdata);
         if (response != null && response.length() > 0) {          
            ObjectMapper mapper = new ObjectMapper();
            BannerList bannerInfo = mapper.readValue(response, BannerList.class);            
            // At most 10 banners are used, matching the 10 slots of url_link. Position "L" fills
            // slots 0–4 and left_banner1..5. Every other position fills slots 5–9 and
            // right_banner1..5. Example: positions L, R, L set url_link[0], url_link[5] and
            // url_link[1], and give images to left_banner1, right_banner1 and left_banner2.
            int bannerCount = bannerInfo.lists.length >  10 ? 10 : bannerInfo.lists.length;
            int  lfnum = 0;      // 왼쪽 버튼링크번호 >> 각각배정
            int  rtnum = 5;      // 오른쪽 버튼링크번호>> 각각배정
            String SRC_FILE = "";
            
            for(int idx = 0; idx < bannerCount; idx++) {
               String imagename = bannerInfo.lists[idx].img_url;
                  
                // Each image is written to a PNG named by its list index (tmp0.png, tmp1.png, ...)
                // in the working directory. ResourceManager.getImage reads that file below, so the
                // delete at the end of the loop must stay after the setImage calls.
                SRC_FILE = "tmp".concat(String.valueOf(idx)).concat(".png");
                try {
                   URL url = new URL(imagename);
                   BufferedImage image = ImageIO.read(url);
                   File file = new File(SRC_FILE);
                   ImageIO.write(image, "png", file);

               } 
                catch (IOException e) {
                   YDMAStringUtil.Print("Unable to retrieve Image!!!");
               e.printStackTrace();
                }
                if(bannerInfo.lists[idx].position.equals("L")) {
                   url_link[lfnum] = bannerInfo.lists[idx].url;
                   // The counter is raised before the checks, so lfnum == 1 means the first left
                   // banner. The right side works the same way from 5, so rtnum == 6 is the first
                   // right banner.
                   lfnum++;
                   if(lfnum == 1) left_banner1.setImage(ResourceManager.getImage(SRC_FILE));
                   if(lfnum == 2) left_banner2.setImage(ResourceManager.getImage(SRC_FILE));
                   if(lfnum == 3) left_banner3.setImage(ResourceManager.getImage(SRC_FILE));
                   if(lfnum == 4) left_banner4.setImage(ResourceManager.getImage(SRC_FILE));
                   if(lfnum == 5) left_banner5.setImage(ResourceManager.getImage(SRC_FILE));
                } else {
                   url_link[rtnum] = bannerInfo.lists[idx].url;
                   rtnum++;

                   if(rtnum == 6) right_banner1.setImage(ResourceManager.getImage(SRC_FILE));
                   if(rtnum == 7) right_banner2.setImage(ResourceManager.getImage(SRC_FILE));
                   if(rtnum == 8) right_banner3.setImage(ResourceManager.getImage(SRC_FILE));
                   if(rtnum == 9) right_banner4.setImage(ResourceManager.getImage(SRC_FILE));
                   if(rtnum == 10) right_banner5.setImage(ResourceManager.getImage(SRC_FILE));
                }
               File file = new File(SRC_FILE);
               file.delete();
            }
         }
      } catch (Exception e) {
         e.getStackTrace();
      }  
   }
   
   private void getLinkFAQ() {
      GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();
      if (gridItem_top.length == 0)
         return;
      // Only the first selected row opens.
      PersonalNoticesDto notice = Arrays.stream(gridItem_top).map(d -> (PersonalNoticesDto) d.getData()).findFirst().orElse(null);
      String url = notice.getUrl();
      YDMAHttpUtil.browser("https://cafe.naver.com/ArticleRead.nhn?clubid=31267526&articleid="+url+"&referrerAllArticles=true");
   }

   private List<PersonalNoticesDto> getCafeFAQ() {
      List<PersonalNoticesDto> persNoticeInfo = new ArrayList<>();
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      
      try {
         String fixedNoticeUrl = "https://apis.naver.com/cafe-web/cafe-boardlist-api/v1/cafes/31267526/notices/menus/8";
         // Pinned notices come first and carry the status "고정공지", which LableProvider1 paints
         // yellow. The two strings must stay identical.
         persNoticeInfo.addAll(fetchNotices(fixedNoticeUrl, "고정공지", dateFormat));
         
         String generalNoticeUrl = "https://apis.naver.com/cafe-web/cafe-boardlist-api/v1/cafes/31267526/menus/8/articles?page=1&pageSize=15&sortBy=TIME&viewType=L";
         persNoticeInfo.addAll(fetchNotices(generalNoticeUrl, "일반공지", dateFormat));
      } catch (Exception e) {
         e.printStackTrace();
      }
      return persNoticeInfo;
   }

   /**
    * 네이버 카페 API 조회 후 공지 목록 JSON 데이터 가져오기
    */
   private List<PersonalNoticesDto> fetchNotices(String url, String status, SimpleDateFormat dateFormat) throws IOException {
      List<PersonalNoticesDto> noticeList = new ArrayList<>();

      Connection.Response response = Jsoup.connect(url)
              .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
              .header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
              .referrer("https://cafe.naver.com/")
              .timeout(30000)
              .method(Connection.Method.GET)
              .ignoreContentType(true)
              .followRedirects(true)
              .execute();

      String json = response.body();
      ObjectMapper mapper = new ObjectMapper();
      
      // path() yields a missing node instead of null. An absent list gives no rows, absent text
      // fields give "", and an absent timestamp gives 0, the epoch date.
      JsonNode articleList = mapper.readTree(json).path("result").path("articleList");

      for (JsonNode article : articleList) {
         JsonNode item = article.path("item");
         
         String subject = item.path("subject").asText();
         // The article ID is kept in the url field, and getLinkFAQ later places it into the
         // article link.
         String articleId = item.path("articleId").asText();
         String writer = item.path("writerInfo").path("nickName").asText();
         long writeDateTimestamp = item.path("writeDateTimestamp").asLong();
         String formattedDate = dateFormat.format(new Date(writeDateTimestamp));

         PersonalNoticesDto notice = new PersonalNoticesDto();
         notice.setStatus(status);
         notice.setSubject(subject);
         notice.setWriter(writer);
         notice.setQ_datetime(formattedDate);
         notice.setUrl(articleId);
         noticeList.add(notice);
      }

      return noticeList;
   }

   
   /**
    * Menu IDs are command IDs. The command is resolved through the active part's site and runs in
    * that part's context.
    */
   private void processCommand(String menuID) {
      IHandlerService handlerService = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
            .getActivePart().getSite().getService(IHandlerService.class);
      ICommandService commandService = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
            .getActivePage().getActivePart().getSite().getService(ICommandService.class);
      Command command = commandService.getCommand(menuID);
      ExecutionEvent executionEvent = handlerService.createExecutionEvent(command, new Event());
      try {
         statusBar.getStatusLineManager().setMessage(menuID);
         command.executeWithChecks(executionEvent);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   private void initDefaultSet() {
      try {
         HomeWorkDataQueue.get().addObserver(this);
         // Calling update once right after registering loads whatever the queue already holds,
         // without waiting for the next notification.
         this.update(HomeWorkDataQueue.get());
      } catch (Exception e1) {
         e1.printStackTrace();
      }
   }
   
   
   protected void createContextMenu(Viewer viewer) {
      MenuManager contextMenu = new MenuManager("#Main");
      // The menu is emptied and rebuilt by fillContextMenu every time it opens.
      contextMenu.setRemoveAllWhenShown(true);
      contextMenu.addMenuListener(new IMenuListener() {
         @Override
         public void menuAboutToShow(IMenuManager mgr) {
            fillContextMenu(mgr);
         }
      });

      Menu menu = contextMenu.createContextMenu(viewer.getControl());
      viewer.getControl().setMenu(menu);
   }

   // More like binding the action to the right click menu
   protected void fillContextMenu(IMenuManager contextMenu) {
      // The "additions" marker lets other contributions attach to this menu.
      contextMenu.add(new GroupMarker("additions"));
      
      contextMenu.add(new Action("주문수집및확정") {
         @Override
         public void run() {
            getOrderData(true,true);
         }
      });
    }
   
   /**
    * Builds one order request per selected shop.
    */
   public List<ShopOrderMstDto> getSelectItemList(List<ShoppingmallDTO> selList) throws Exception {
      List<ShopOrderMstDto> params = new ArrayList<>();
      String edate = YDMATimeUtil.getCurrentDateHanjin();
      String sdate = YDMATimeUtil.getNetworkDayToSubtract(edate, -3);
      
      for (ShoppingmallDTO d : selList) {
         ShopOrderMstDto dto = new ShopOrderMstDto();
         dto.setShopid(d.getSHOPCD());
         dto.setShop_userid(d.getSHOPPINGID());
         dto.setShopnm(d.getSHOPNM());
         dto.setShopPw(d.getPASSWORD());
         dto.setApikey(d.getAPIKEY());
         dto.setAuthkey1(d.getAUTHKEY1());
         dto.setAuthKey2(d.getAUTHKEY2());
         dto.setEDITAUTHKEY1(d.getEDITAUTHKEY1());
         dto.setEDITAPIKEY(d.getEDITAPIKEY());
         dto.setVendorId(d.getVENDORID());
         dto.setShopseq(String.valueOf(d.getSHOPSEQ()));
         dto.setSuppstditem(d.getSUPPSTDITEM());
         dto.setSuppstdrati(d.getSUPPSTDRATI());
         dto.setNickname(d.getNICKNM1());
         // 일부 쇼핑몰은 수집기간 설정이 30일을 넘으면 29일 전 일자를 계산
         if (d.getSHOPCD().equals("shop0075") || (d.getSHOPCD().equals("shop0273")) || d.getSHOPCD().equals("shop0287")) {
            try {
            	PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
               if (systemconf.getORDIMPTPER() > 30) {
                  Calendar calender_dateTime_from = Calendar.getInstance();
                  calender_dateTime_from.add(Calendar.DATE,-29);
                  Date date_from = calender_dateTime_from.getTime();
                  SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
                  fmt.format(date_from);
               }
            } catch (Exception e) {
               // For these three shop codes, a failure reading the system configuration aborts the
               // whole list. getOrderData then catches it and collects nothing.
               throw new Exception("환경설정에서 일반을 저장하신 후에 진행하여 주시기 바랍니다.");
            }
         }
         // The suffixes 0000 and 2359 stretch the range from the start of the first date to the
         // last minute of the end date. Every shop shares this one window.
         dto.setStartDt(sdate.concat("0000"));
         dto.setEndDt(edate.concat("2359"));     
         params.add(dto);
      }
      return params;
   }
      
   /**
    * Collects, and optionally confirms, new orders for the selected rows, reporting each step
    * through the progress dialog.
    */
   private void getOrderData(boolean ordernew,boolean orderconf) {

      List<ShoppingmallDTO> items = new ArrayList<>();
      int[] selectedIndices = tableViewer.getGrid().getSelectionIndices();
      List<ShoppingmallDTO> selList = (List<ShoppingmallDTO>) tableViewer.getInput();
      // Row indices equal list positions because the viewer has no sorter or filter. Sorting
      // replaces the input list itself.
      for(int i = 0; i < selectedIndices.length;i++) items.add(selList.get(selectedIndices[i]));
      
      List<ShopOrderMstDto> list = new ArrayList<>();
      try {
         list = getSelectItemList(items);
      } catch (Exception e) {
         e.printStackTrace();
      };
      int maxcount = list.size();
      int count = 0;
      int tot_newordcnt = 0;
      int tot_sycordcnt = 0;

      // The progress maximum is the number of shops. count advances once for each shop that
      // finishes without an exception.
      CommonProgressDialog.get().start("데이타 수집",maxcount, 100, true);   // 로딩창 active
      for (ShopOrderMstDto dto : list) {
          
         String shopinfo = String.format("(%s-%s) %s",dto.getShopnm(),dto.getNickname(),dto.getShop_userid());         
          try {
             int newordcnt = 0;
             int sycordcnt = 0;
             List<ShopOrderMstDto> resultList = new ArrayList<>();

             if(ordernew) {
                CommonProgressDialog.get().setValue(new StringBuilder(shopinfo).append(" ID 주문 정보 수집을 시작합니다.").toString(),count);
                resultList = MLinkOrderConnection.get().getOrderNew(dto);
                newordcnt = resultList.size();
               if(newordcnt > 0) {
                 ShopOrderDao.get().SaveOrderCreate(resultList,false);                
                 for(int i = 0; i < resultList.size();i++) {                     
                    CommonProgressDialog.get().setValue(String.format(" -> 주문(%s)을 저장하였습니다. %s,%s(%s) %s 원",
                       resultList.get(i).getMall_product_id(),
                       resultList.get(i).getP_product_name(),
                       resultList.get(i).getP_sku_value(),
                       resultList.get(i).getSale_cnt(),
                       resultList.get(i).getTotal_cost()
                       ), count);
                 }
                 // Confirmation runs only when orderconf is set and at least one new order was
                 // saved.
                 if(orderconf) {
                    CommonProgressDialog.get().setValue(String.format(" -> 확인(%s)처리를 시작합니다.",dto.getNickname()),count);   
                    resultList = MLinkOrderConnection.get().getOrderConf(dto,resultList);
                 }
               }
             }             
             count++;
             CommonProgressDialog.get().setValue(String.format(" [결과]수집된 신규주문 %s건, 동기화 건수 %s건 입니다. 수집건과 동기화건이 다를 경우 문의바랍니다.",newordcnt,sycordcnt), count);
             CommonProgressDialog.get().setValue(new StringBuilder(shopinfo).append(" ID 주문 정보 수집을 종료합니다.").toString(),count);
             CommonProgressDialog.get().setValue("---------------------------------------------------------------------------------------", count);
             tot_newordcnt += newordcnt;
             tot_sycordcnt += sycordcnt;
          }catch(Exception ex) {
             ex.printStackTrace();   
            CommonProgressDialog.get().setValue(new StringBuilder(shopinfo).append(String.format("에러발생 :%s",ex.getMessage())).toString(), count);            
          }
       }
      CommonProgressDialog.get().setValue(String.format("[전체결과]수집된 신규주문 %s건, 동기화 건수 %s건 입니다. 수집건과 동기화건이 다를 경우 문의바랍니다.",tot_newordcnt,tot_sycordcnt), count);
    }
   
   private void getConnectingShoppingMall() {         // shopping mall 자동 로그인
      @SuppressWarnings("unchecked")
      List<ShoppingmallDTO> contents = (List<ShoppingmallDTO>) tableViewer.getInput();
      ShoppingmallDTO shopInfo = contents.get(tableViewer.getGrid().getSelectionIndex());
      
      List<String> selData = new ArrayList<>();
      selData.add(shopInfo.getSHOPURL());
      selData.add(shopInfo.getSHOPPINGID());
      selData.add(shopInfo.getPASSWORD());
      selData.add(shopInfo.getSHOPCD());
      selData.add(shopInfo.getAUTHKEY1());
      // 다중매장의 각 매장 로그인. 매장수 두개 이상만 실행
      List<String> multistore = Arrays.asList(shopInfo.getAPIKEY().split(","));
      if (multistore != null && multistore.size() > 1) {
    	  selData.add(multistore.get(0));
    	  selData.add(multistore.get(1));
      }
      
      try {
         ProductService service = new ProductService(ProductFactory.getRegisterBean(shopInfo.getSHOPCD()));
         service.urlLogin2(selData);
      }catch(Exception e1) {
         e1.printStackTrace();
      }
   }
   
   private void urlB2bLink(int idx) {

      String url = url_link[idx];
      // Slots 0–4 (left banners) open through the ChromeDriver, which is passed back in and kept
      // in driverHome for the next click. Slots 5–9 (right banners) open in the default browser.
      if(idx < 5) {
         driverHome = YDMAHttpUtil.browserChrome(url, driverHome, idx);
      }else {
         YDMAHttpUtil.browser(url);
      }
   }
      
	public String getLocalMacAddress() {
		String result = "";
		try {
			InetAddress ip = InetAddress.getLocalHost();
			NetworkInterface network = NetworkInterface.getByInetAddress(ip);
			byte[] mac = (network == null) ? null : network.getHardwareAddress();
			// Returns "" when the local address has no matching interface or the interface has no
			// hardware address. Lookup exceptions below also leave "".
			if (mac == null) {
				return result;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < mac.length; i++) {
				// %02X on a byte prints its unsigned two-digit hex value, so negative bytes come
				// out right. Example: {0x00, 0x1A, (byte) 0xA1} gives "00-1A-A1". No dash follows
				// the last byte.
				sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
			}
			result = sb.toString();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return result;
	}



   public CTabFolder getMainTabFolder() {
      return mainTabFolder;
   }


   @Override
   public void setFocus() {

   }


   @Override
   public void selectionChanged(IWorkbenchPart part, ISelection selection) {

   }
   
   /**
    * Puts one reconnect button on each current row.
    */
   private void setGridReConnectfresh() {
      Grid grid = tableViewer.getGrid();
      GridItem[] items = grid.getItems();
      
      for(int i = 0; i < items.length;i++) {
         GridEditor editor = new GridEditor(grid);
         GridItem item = items[i];
         Button btnReconnect = new Button(table, SWT.PUSH);
         btnReconnect.setText("재연결");
         btnReconnect.setSize(20, 20);
         btnReconnect.pack();
         // Column 12 is the "연결" column of column_name3. Buttons are made only here, once per row
         // present when getShoppingMallStatus runs.
         editor.setEditor(btnReconnect, item, 12);
         editor.horizontalAlignment = SWT.CENTER;
         editor.grabHorizontal = true;
         editor.minimumWidth = 50;
         btnReconnect.setImage(
               ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N재연결.png"));
         // The row index is captured as a string when the button is made and parsed back in
         // connectShoppingMall. The button therefore acts on whatever shop sits at that row index
         // when it is clicked.
         btnReconnect.addSelectionListener(new CSelectionAdapter("M",String.valueOf(i)) {
            @Override
            public void widgetSelected(SelectionEvent e) {
               try {
                  connectShoppingMall(value);
               } catch (Exception e1) {
                  e1.printStackTrace();
               }
            }
         });
      }
   }
   
   private void connectShoppingMall(String value) throws Exception {

      try(IShopProgress loading = new LoadingBar(this.getShell())){
         // Selecting the row first lets getSelectionIndex below return it.
         table.setSelection(Integer.parseInt(value));
         @SuppressWarnings("unchecked")
         List<ShoppingmallDTO> contents = (List<ShoppingmallDTO>) tableViewer.getInput();
         ShoppingmallDTO shopInfo = contents.get(tableViewer.getGrid().getSelectionIndex());
         ShoppingmallDTO result_dto = MLinkShopStateUpdate.get().mallStatusUpdate(true,shopInfo);
   
         for(ShoppingmallDTO dto : shoplist) {
            if(dto.getSHOPCD().equals(result_dto.getSHOPCD()) && dto.getSHOPSEQ() == result_dto.getSHOPSEQ()) {
               dto = result_dto;
            }
         }
         tableViewer.setInput(shoplist);
      }catch(Exception e) {
      }      
   }

   /**
    * Loads the shops, sorts them, fills the grid and queues each one for background status work.
    */
   private void getShoppingMallStatus() {
      try {
         shoplist = ShoppingmallDAO.get().selectShoppingmallInfos();
         // Rows are ordered by shop code, then by shopping ID. A null in either can make the sort
         // throw. The catch then leaves the grid empty and the background worker unstarted.
         Comparator<ShoppingmallDTO> compare = Comparator.comparing(ShoppingmallDTO::getSHOPCD).thenComparing(ShoppingmallDTO::getSHOPPINGID);
         shoplist = shoplist.stream().sorted(compare).collect(Collectors.toList());
         tableViewer.setInput(shoplist);
         setGridReConnectfresh();
                  
         for(ShoppingmallDTO shopinfo : shoplist) {
            HomeWorkDataQueue.get().add(shopinfo);
         }
         // The worker is started only when it is not already running, so repeated calls do not
         // start a second one.
         if(!HomeWorkBackground.get().isAlive()) {
            HomeWorkBackground.get().start();
         }
      }catch(Exception e) {
         e.printStackTrace();
      }   
   }   

   private static class TabManager {
      TabItem tabItem;
      String shopcd;
      public TabManager(String shopnm,String shopcd, TabFolder parent) {
         tabItem = new TabItem(parent, SWT.NONE);
         tabItem.setText(shopnm);
         this.shopcd = shopcd;
      }

      public void setText(String text) {
         tabItem.setText(text);
      }

      public TabItem getTabItem() {
         return this.tabItem;
      }
   }
   private static class TabManagerList {
      
      /**
       * One shared instance holds the tab entries for every view, and a key added again replaces
       * the earlier entry.
       */
      static TabManagerList instance = new TabManagerList();
      Map<String, TabManager> managerList = new HashMap<String, TabManager>();
      Map<String, TabManager> managerListDwn = new HashMap<String, TabManager>();

      public static TabManagerList get() {
         return instance;
      }

      public void addUp(String shopcd,String shopnm, TabFolder parent) {
         // Replacing an entry does not dispose its TabItem. init disposes the items itself before
         // adding them again.
         this.managerList.put(shopcd, new TabManager(shopnm,shopcd,parent));
      }

      public void setControlUp(Composite control) {
         for(String key : managerList.keySet()) {
            TabItem tabItem = managerList.get(key).getTabItem();
            tabItem.setControl(control);
         }
      }
      
      public void addDwn(String shopcd,String shopnm, TabFolder parent) {
         this.managerListDwn.put(shopcd, new TabManager(shopnm,shopcd,parent));
      }

      public void setControlDwn(Composite control) {
         for(String key : managerListDwn.keySet()) {
            TabItem tabItem = managerListDwn.get(key).getTabItem();
            tabItem.setControl(control);
         }
      }
      
      /**
       * The shop code is found by comparing tab text, and "" is returned when no tab matches.
       */
      public String getShopNameUp(TabFolder tabFolder) {
         String tabText = tabFolder.getSelection()[0].getText();
         return managerList
               .entrySet()
               .stream()
               .filter(p -> tabText.equals(p.getValue().getTabItem().getText()))
               .map(p -> p.getValue().shopcd)
               .findAny()
               .orElse("");
      }
      public String getShopNameDwn(TabFolder tabFolder) {
         String tabText = tabFolder.getSelection()[0].getText();
         return managerListDwn
               .entrySet()
               .stream()
               .filter(p -> tabText.equals(p.getValue().getTabItem().getText()))
               .map(p -> p.getValue().shopcd)
               .findAny()
               .orElse("");
      }
   }
   
   private Shell getShell() {
	   return null;
   }

   
   class ContentProvider1 extends ArrayContentProvider implements IStructuredContentProvider {
      @Override
      public Object[] getElements(Object inputElement) {
         // Arrays and collections are shown as rows. Any other input, including null, gives no
         // rows.
         if (inputElement instanceof Object[])
            return (Object[]) inputElement;
         if (inputElement instanceof Collection<?>)
            return ((Collection<?>) inputElement).toArray();
         return new Object[0];
      }
   }

   class LableProvider1 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
      @Override
      public String getColumnText(Object element, int columnIndex) {
         
         PersonalNoticesDto dto= (PersonalNoticesDto) element;
         String value = "";

            switch (columnIndex) {
            case 0:
               value = dto.status;
               break;
            case 1:
               value = dto.subject;
               break;
            case 2:
               value = dto.writer;
               break;
            case 3:
               value = dto.q_datetime;
               break;
            case 4:
               value = dto.url;
               break;
            default:
               value = "";
            }

         return value;
      }

      @Override
      public Color getBackground(Object element, int columnIndex) {
         Color bgColor = null;
         PersonalNoticesDto dto = (PersonalNoticesDto) element;
         try {
            // A null status throws here and falls to the catch, which leaves the default
            // background.
            if(dto.getStatus().equals("고정공지")) bgColor = SWTResourceManager.getColor(SWT.COLOR_YELLOW);
            else bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);
         }catch(Exception e) {
            e.printStackTrace();
         }
         return bgColor;
      }

      @Override
      public Color getForeground(Object element, int columnIndex) {
         return null;
      }

      @Override
      public Image getColumnImage(Object element, int columnIndex) {
         return null;
      }
   }
   
   
   
   class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {
      @Override
      public String getColumnText(Object element, int columnIndex) {
         
         ShoppingmallDTO dto = (ShoppingmallDTO) element;
         String value = "";

            switch (columnIndex) {
            case 0:
               value = dto.getSHOPNM();
               break;
            case 1:
               value = dto.getSHOPPINGID();
               break;
            case 2:
               value = dto.getNICKNM1();
               break;
            case 3:
               // Negative counts show as "-". Zero and above print the number.
               value = dto.getNEWORDER() < 0 ? "-" : Integer.toString(dto.getNEWORDER());
               break;
            case 4:
               value = dto.getSHIPPEDBEFORE() < 0 ? "-" : Integer.toString(dto.getSHIPPEDBEFORE());
               break;
            case 5:
               value = dto.getCANCELLATIONORDER() < 0 ? "-" : Integer.toString(dto.getCANCELLATIONORDER());
               break;
            case 6:
               value = dto.getREGISTERPRODUCT() < 0 ? "-" : Integer.toString(dto.getREGISTERPRODUCT());
               break;
            case 7:
               value = dto.getONSALEPRODUCT() < 0 ? "-" : Integer.toString(dto.getONSALEPRODUCT());
               break;
            case 8:
               value = dto.getCLOSESALE() < 0 ? "-" : Integer.toString(dto.getCLOSESALE());
               break;
            case 9:
               value = dto.getSHOPNOTICE() < 0 ? "-" : Integer.toString(dto.getSHOPNOTICE());
               break;
            case 10:
               value = dto.getCUSTOMERQNA() < 0 ? "-" : Integer.toString(dto.getCUSTOMERQNA());
               break;
            case 11:
               // The connection column shows OK whenever a non-empty cookie value is stored for
               // the shop.
               value = (dto.getCOOKIES() == null || dto.getCOOKIES().equals("")) ? "" : "OK";
               break;

               default:
            }
         return value;
      }

      @Override
      public Color getBackground(Object element, int columnIndex) {
         Color bgColor = null;
         ShoppingmallDTO dto = (ShoppingmallDTO) element;
           
         // Columns 3, 4, 5, 9 and 10 are highlighted when positive. The new-order branch also
         // writes the status bar, so the message reflects the last row whose new-order cell was
         // drawn.
         if(columnIndex == 3 && dto.getNEWORDER() > 0) {
            bgColor = SWTResourceManager.getColor(255,252,0);
            statusBar.getStatusLineManager().setMessage(new StringBuilder("주문(").append(dto.getNEWORDER()).append(")").toString());
         }
         else if(columnIndex == 4 && dto.getSHIPPEDBEFORE() > 0) {
            bgColor = SWTResourceManager.getColor(255,252,0);
         }
         else if(columnIndex == 5 && dto.getCANCELLATIONORDER() > 0) {
            bgColor = SWTResourceManager.getColor(255,252,0);
         }
         else if(columnIndex == 9 && dto.getSHOPNOTICE() > 0) {
            bgColor = SWTResourceManager.getColor(255,252,0);
         }
         else if(columnIndex == 10 && dto.getCUSTOMERQNA() > 0) {
            bgColor = SWTResourceManager.getColor(255,252,0);
         }
         
         else {
            bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);
         }
         return bgColor;
      }

      @Override
      public Color getForeground(Object element, int columnIndex) {
         return null;
      }

      @Override
      public Image getColumnImage(Object element, int columnIndex) {
         return null;
      }
   }
   
   class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
      @Override
      public Object[] getElements(Object inputElement) {
         if (inputElement instanceof Object[])
            return (Object[]) inputElement;
         if (inputElement instanceof Collection<?>)
            return ((Collection<?>) inputElement).toArray();
         return new Object[0];
      }
   }
   
   /**
    * One flag serves both sortable headers, so the direction alternates across clicks on either.
    * Clicking 신규주문 sorts ascending, and a following click on 발송대기 sorts descending.
    */
   protected boolean flag = true;
   private void headerClickSort(String headerName,GridTableViewer viewer) {   // Grid list 값 정렬

     // Only these two header texts sort. They must match the labels in column_name3, so renaming a
     // header turns its sort off.
     switch (headerName) {
      case "신규주문":      
        if(flag) {
          List<ShoppingmallDTO> toplist = (List<ShoppingmallDTO>) viewer.getInput();
          toplist = toplist.stream().sorted(Comparator.comparing(ShoppingmallDTO::getNEWORDER)).collect(Collectors.toList());
          viewer.setInput(toplist);
          viewer.refresh();
          flag = false;
        }
        else {
          List<ShoppingmallDTO> toplist = (List<ShoppingmallDTO>) viewer.getInput();
          toplist = toplist.stream().sorted(Comparator.comparing(ShoppingmallDTO::getNEWORDER).reversed()).collect(Collectors.toList());
          viewer.setInput(toplist);
          viewer.refresh(); 
          flag = true;
        } 
        break;
      case "발송대기":
       if(flag) {
         List<ShoppingmallDTO> toplist = (List<ShoppingmallDTO>) viewer.getInput();
         toplist = toplist.stream().sorted(Comparator.comparing(ShoppingmallDTO::getSHIPPEDBEFORE)).collect(Collectors.toList());
         viewer.setInput(toplist);
         viewer.refresh();
         flag = false;
       }
       else {
          List<ShoppingmallDTO> toplist = (List<ShoppingmallDTO>) viewer.getInput();
          toplist = toplist.stream().sorted(Comparator.comparing(ShoppingmallDTO::getSHIPPEDBEFORE).reversed()).collect(Collectors.toList());
          viewer.setInput(toplist);
          viewer.refresh(); 
          flag = true;
       } 
         
        break;
    

      default:
         break;
      }
   }
   
   @Override
   public void update(Object obj) {
      if(obj instanceof HomeWorkDataQueue ) {
         HomeWorkDataQueue queue = (HomeWorkDataQueue) obj;
         this.shoplist = queue.getAllData2();
         // The viewer is changed inside asyncExec so this also works when the queue notifies from
         // a non-UI thread. shoplist itself is assigned on the calling thread.
         Display.getDefault().asyncExec(new Runnable() {
            public void run() {
               tableViewer.setInput(queue.getAllData2());
            }
         });
      }
      
   }

   @Override
   public void updateComplete(Object obj) {
      
   }

}
