package com.qualevex.mlink.yellim.ui;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.CommonCal;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.dao.DomemallDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.AutoStopSearchSetDTO;
import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.dto.SelectedShopInfoDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.helper.JsonHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductAutoDiscontinueSelectDialog extends CommandDialog{
	
	private boolean _isAuto;
	private String _setName;
	public boolean setMatch = false;
	
	public ProductAutoDiscontinueSelectDialog(Shell parentShell, boolean isAuto, String setName) {
		super(parentShell);
		setShellStyle(SWT.BORDER | SWT.TITLE | SWT.RESIZE);
		_isAuto = isAuto;
		_setName = setName;
	}

	private Date today = new Date();
	private SimpleDateFormat format1 = new SimpleDateFormat ( "yyyy-MM-dd" , Locale.KOREA);
	private Calendar cal = Calendar.getInstance();
	private Button chk_dometot;
	private Button btn_ownerclan;
	private Button btn_domechanggo;
	private Button btn_domesin;
	private Button btn_funn;
	private Button btn_tobizon;
	private Button btn_domeggook;
	private Button btn_hubseller;
	private Button btn_3mro;
	private Button btn_zentrade;
	private Button btn_domemart;
	private Button btn_roomnoffice;
	private Button btn_onme;
	private Button btn_cbw;
	private Text txt_start_ownerclan;
	private Text txt_end_ownerclan;
	private Combo cb_period_ownerclan;
	private CustomCombo ccb_period_ownerclan;
	private Text txt_start_domesin;
	private Text txt_end_domesin;
	private Combo cb_period_domesin;
	private CustomCombo ccb_period_domesin;
	private Text txt_start_funn;
	private Text txt_end_funn;
	private Combo cb_period_funn;
	private CustomCombo ccb_period_funn;
	private Text txt_start_tobizon;
	private Text txt_end_tobizon;
	private Combo cb_period_tobizon;
	private CustomCombo ccb_period_tobizon;
	private Text txt_start_domeggook;
	private Text txt_end_domeggook;
	private Combo cb_period_domeggook;
	private CustomCombo ccb_period_domeggook;
	private Text txt_start_hubseller;
	private Text txt_end_hubseller;
	private Combo cb_period_hubseller;
	private CustomCombo ccb_period_hubseller;
	private Text txt_start_3mro;
	private Text txt_end_3mro;
	private Combo cb_period_3mro;
	private CustomCombo ccb_period_3mro;
	private Text txt_start_zentrade;
	private Text txt_end_zentrade;
	private Combo cb_period_zentrade;
	private CustomCombo ccb_period_zentrade;
	private Text txt_start_domechanggo;
	private Text txt_end_domechanggo;
	private Combo cb_period_domechanggo;
	private CustomCombo ccb_period_domechanggo;
	private Text txt_start_domemart;
	private Text txt_end_domemart;
	private Combo cb_period_domemart;
	private CustomCombo ccb_period_domemart;
	private Text txt_start_roomnoffice;
	private Text txt_end_roomnoffice;
	private Combo cb_period_roomnoffice;
	private CustomCombo ccb_period_roomnoffice;
	private Text txt_start_onme;
	private Text txt_end_onme;
	private Combo cb_period_onme;
	private CustomCombo ccb_period_onme;
	private Text txt_start_cbw;
	private Text txt_end_cbw;
	private Combo cb_period_cbw;
	private CustomCombo ccb_period_cbw;
	private Composite composite_1;
	private Tree tree;
	private TreeColumn column1;
	private TreeColumn column2;
	private TreeColumn column3;
	private TreeColumn column5;
	private TreeColumn column6;
	private TreeColumn column7;
	private TreeColumn column8;
	private TreeColumn column9;
	private TreeColumn column10;
	private TreeColumn column11;
	private TreeColumn column12;
	private TreeColumn column13;
	private TreeColumn column14;
	private TreeColumn column15;
	private TreeColumn column16;	
	private Button btn_load;
	private Text txt_setName;
	private Text txt_setName2;
	JsonParser parser = new JsonParser();
	
	private Button btnOk;
	private Button btnCancel;
	
	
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
		
		chk_dometot = new Button(composite, SWT.CHECK);
		chk_dometot.setText("전체");
		chk_dometot.setSelection(true);
		chk_dometot.setEnabled(true);
		chk_dometot.setBounds(20, 70, 302, 16);
		chk_dometot.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCheckControleDome();
			}
		});
		
		btn_ownerclan = new Button(composite, SWT.CHECK);
		btn_ownerclan.setText("오너클랜");
		btn_ownerclan.setEnabled(false);
		btn_ownerclan.setSelection(true);
		btn_ownerclan.setBounds(21, 99, 83, 16);
		
		GridData gd_txt_start_ownerclan = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_start_ownerclan.widthHint = 80;
		txt_start_ownerclan = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_start_ownerclan.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_start_ownerclan.setBounds(107, 99, 73, 16);
		txt_start_ownerclan.setEnabled(false);
		txt_start_ownerclan.setLayoutData(gd_txt_start_ownerclan);
		txt_start_ownerclan.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_start_ownerclan);
				calander.open();				
			}
		});
		
		GridData gd_txt_end_ownerclan = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_end_ownerclan.widthHint = 80;
		txt_end_ownerclan = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_end_ownerclan.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_end_ownerclan.setBounds(181, 99, 73, 16);
		txt_end_ownerclan.setEnabled(false);
		txt_end_ownerclan.setLayoutData(gd_txt_end_ownerclan);
		txt_end_ownerclan.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_end_ownerclan);
				calander.open();				
			}
		});
		
		
		// cal starts at the current time. Moving it back one day puts yesterday in the start
		// field, then it is reset to today for the end field. The same pattern repeats for each
		// mall below.
		cal.add(Calendar.DATE, -1);
		txt_start_ownerclan.setText(format1.format(cal.getTime()));
		cal.setTime(today);
		txt_end_ownerclan.setText(format1.format(cal.getTime()));
		
		GridData gd_cb_period_ownerclan = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_period_ownerclan.widthHint = 80;

		cb_period_ownerclan = new Combo(composite, SWT.NONE);
		cb_period_ownerclan.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		cb_period_ownerclan.setBounds(257, 96, 37, 21);
		cb_period_ownerclan.setEnabled(false);
		cb_period_ownerclan.setLayoutData(gd_cb_period_ownerclan);
		ccb_period_ownerclan = new CustomCombo(cb_period_ownerclan);
		// The period choices are the same for every mall. Only the default selection differs: 6
		// for some malls and 12 for others.
		ccb_period_ownerclan.add("2", "2", 0);
		ccb_period_ownerclan.add("6", "6", 1);
		ccb_period_ownerclan.add("12", "12", 2);
		ccb_period_ownerclan.add("24", "24", 3);
		ccb_period_ownerclan.selectValue("6");

		btn_domesin = new Button(composite, SWT.CHECK);
		btn_domesin.setText("도매의신");
		btn_domesin.setEnabled(false);
		btn_domesin.setSelection(true);
		btn_domesin.setBounds(21, 139, 83, 16);
		
		GridData gd_txt_start_domesin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_start_domesin.widthHint = 80;
		txt_start_domesin = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_start_domesin.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_start_domesin.setBounds(107, 139, 73, 16);
		txt_start_domesin.setEnabled(false);
		txt_start_domesin.setLayoutData(gd_txt_start_domesin);
		txt_start_domesin.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_start_domesin);
				calander.open();				
			}
		});
		
		GridData gd_txt_end_domesin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_end_domesin.widthHint = 80;
		txt_end_domesin = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_end_domesin.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_end_domesin.setBounds(181, 139, 73, 16);
		txt_end_domesin.setEnabled(false);
		txt_end_domesin.setLayoutData(gd_txt_end_domesin);
		txt_end_domesin.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_end_domesin);
				calander.open();				
			}
		});
		
		
		// This relies on cal having been reset to today just above. Skipping that reset would
		// shift the start date back by a further day.
		cal.add(Calendar.DATE, -1);
		txt_start_domesin.setText(format1.format(cal.getTime()));
		cal.setTime(today);
		txt_end_domesin.setText(format1.format(cal.getTime()));
		
		GridData gd_cb_period_domesin = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_period_domesin.widthHint = 80;

		cb_period_domesin = new Combo(composite, SWT.NONE);
		cb_period_domesin.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		cb_period_domesin.setBounds(257, 136, 37, 21);
		cb_period_domesin.setEnabled(false);
		cb_period_domesin.setLayoutData(gd_cb_period_domesin);
		ccb_period_domesin = new CustomCombo(cb_period_domesin);
		ccb_period_domesin.add("2", "2", 0);
		ccb_period_domesin.add("6", "6", 1);
		ccb_period_domesin.add("12", "12", 2);
		ccb_period_domesin.add("24", "24", 3);
		ccb_period_domesin.selectValue("6");
		
		btn_funn = new Button(composite, SWT.CHECK);
		btn_funn.setText("funN");
		btn_funn.setEnabled(false);
		btn_funn.setSelection(true);
		btn_funn.setBounds(21, 119, 73, 16);
		
		GridData gd_txt_start_funn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_start_funn.widthHint = 80;
		txt_start_funn = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_start_funn.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_start_funn.setBounds(107, 119, 73, 16);
		txt_start_funn.setEnabled(false);
		txt_start_funn.setLayoutData(gd_txt_start_funn);
		txt_start_funn.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_start_funn);
				calander.open();				
			}
		});
		
		GridData gd_txt_end_funn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_end_funn.widthHint = 80;
		txt_end_funn = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_end_funn.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_end_funn.setBounds(181, 119, 73, 16);
		txt_end_funn.setEnabled(false);
		txt_end_funn.setLayoutData(gd_txt_end_funn);
		txt_end_funn.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_end_funn);
				calander.open();				
			}
		});
		
		
		// From here on, cal is re-created before each use, so each mall's start date is
		// independently one day before now.
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		txt_start_funn.setText(format1.format(cal.getTime()));
		cal.setTime(today);
		txt_end_funn.setText(format1.format(cal.getTime()));
		
		GridData gd_cb_period_funn = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_period_funn.widthHint = 80;

		cb_period_funn = new Combo(composite, SWT.NONE);
		cb_period_funn.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		cb_period_funn.setBounds(257, 116, 37, 16);
		cb_period_funn.setEnabled(false);
		cb_period_funn.setLayoutData(gd_cb_period_funn);
		ccb_period_funn = new CustomCombo(cb_period_funn);
		ccb_period_funn.add("2", "2", 0);
		ccb_period_funn.add("6", "6", 1);
		ccb_period_funn.add("12", "12", 2);
		ccb_period_funn.add("24", "24", 3);
		ccb_period_funn.selectValue("6");
		
		btn_tobizon = new Button(composite, SWT.CHECK);
		btn_tobizon.setText("투비즈온");
		btn_tobizon.setEnabled(false);
		btn_tobizon.setSelection(true);
		btn_tobizon.setBounds(21, 159, 83, 16);
		
		GridData gd_txt_start_tobizon = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_start_tobizon.widthHint = 80;
		txt_start_tobizon = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_start_tobizon.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_start_tobizon.setBounds(107, 159, 73, 16);
		txt_start_tobizon.setEnabled(false);
		txt_start_tobizon.setLayoutData(gd_txt_start_tobizon);
		txt_start_tobizon.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_start_tobizon);
				calander.open();				
			}
		});
		
		GridData gd_txt_end_tobizon = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_end_tobizon.widthHint = 80;
		txt_end_tobizon = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_end_tobizon.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_end_tobizon.setBounds(181, 159, 73, 16);
		txt_end_tobizon.setEnabled(false);
		txt_end_tobizon.setLayoutData(gd_txt_end_tobizon);
		txt_end_tobizon.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_end_tobizon);
				calander.open();				
			}
		});
		
		
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		txt_start_tobizon.setText(format1.format(cal.getTime()));
		cal.setTime(today);
		txt_end_tobizon.setText(format1.format(cal.getTime()));
		
		GridData gd_cb_period_tobizon = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_period_tobizon.widthHint = 80;

		cb_period_tobizon = new Combo(composite, SWT.NONE);
		cb_period_tobizon.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		cb_period_tobizon.setBounds(257, 156, 37, 21);
		cb_period_tobizon.setEnabled(false);
		cb_period_tobizon.setLayoutData(gd_cb_period_tobizon);
		ccb_period_tobizon = new CustomCombo(cb_period_tobizon);
		ccb_period_tobizon.add("2", "2", 0);
		ccb_period_tobizon.add("6", "6", 1);
		ccb_period_tobizon.add("12", "12", 2);
		ccb_period_tobizon.add("24", "24", 3);
		ccb_period_tobizon.selectValue("6");
		
		btn_domeggook = new Button(composite, SWT.CHECK);
		btn_domeggook.setText("도매꾹");
		btn_domeggook.setEnabled(false);
		btn_domeggook.setSelection(true);
		btn_domeggook.setBounds(21, 179, 83, 16);
		
		GridData gd_txt_start_domeggook = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_start_domeggook.widthHint = 80;
		txt_start_domeggook = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_start_domeggook.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_start_domeggook.setBounds(107, 179, 73, 16);
		txt_start_domeggook.setEnabled(false);
		txt_start_domeggook.setLayoutData(gd_txt_start_domeggook);
		txt_start_domeggook.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_start_domeggook);
				calander.open();				
			}
		});
		
		GridData gd_txt_end_domeggook = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_end_domeggook.widthHint = 80;
		txt_end_domeggook = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_end_domeggook.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_end_domeggook.setBounds(181, 179, 73, 16);
		txt_end_domeggook.setEnabled(false);
		txt_end_domeggook.setLayoutData(gd_txt_end_domeggook);
		txt_end_domeggook.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_end_domeggook);
				calander.open();				
			}
		});
		
		
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		txt_start_domeggook.setText(format1.format(cal.getTime()));
		cal.setTime(today);
		txt_end_domeggook.setText(format1.format(cal.getTime()));
		
		GridData gd_cb_period_domeggook = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_period_domeggook.widthHint = 80;

		cb_period_domeggook = new Combo(composite, SWT.NONE);
		cb_period_domeggook.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		cb_period_domeggook.setBounds(257, 176, 37, 21);
		cb_period_domeggook.setEnabled(false);
		cb_period_domeggook.setLayoutData(gd_cb_period_domeggook);
		ccb_period_domeggook = new CustomCombo(cb_period_domeggook);
		ccb_period_domeggook.add("2", "2", 0);
		ccb_period_domeggook.add("6", "6", 1);
		ccb_period_domeggook.add("12", "12", 2);
		ccb_period_domeggook.add("24", "24", 3);
		ccb_period_domeggook.selectValue("6");
		
		btn_hubseller = new Button(composite, SWT.CHECK);
		btn_hubseller.setText("허브셀러");
		btn_hubseller.setEnabled(false);
		btn_hubseller.setSelection(true);
		btn_hubseller.setBounds(21, 199, 73, 16);
		
		GridData gd_txt_start_hubseller = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_start_hubseller.widthHint = 80;
		txt_start_hubseller = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_start_hubseller.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_start_hubseller.setBounds(107, 199, 73, 16);
		txt_start_hubseller.setEnabled(false);
		txt_start_hubseller.setLayoutData(gd_txt_start_hubseller);
		txt_start_hubseller.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_start_hubseller);
				calander.open();				
			}
		});
		
		GridData gd_txt_end_hubseller = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_end_hubseller.widthHint = 80;
		txt_end_hubseller = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_end_hubseller.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_end_hubseller.setBounds(181, 199, 73, 16);
		txt_end_hubseller.setEnabled(false);
		txt_end_hubseller.setLayoutData(gd_txt_end_hubseller);
		txt_end_hubseller.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_end_hubseller);
				calander.open();				
			}
		});
		
		
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		txt_start_hubseller.setText(format1.format(cal.getTime()));
		cal.setTime(today);
		txt_end_hubseller.setText(format1.format(cal.getTime()));
		
		GridData gd_cb_period_hubseller = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_period_hubseller.widthHint = 80;

		cb_period_hubseller = new Combo(composite, SWT.NONE);
		cb_period_hubseller.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		cb_period_hubseller.setBounds(257, 197, 37, 21);
		cb_period_hubseller.setEnabled(false);
		cb_period_hubseller.setLayoutData(gd_cb_period_hubseller);
		ccb_period_hubseller = new CustomCombo(cb_period_hubseller);
		ccb_period_hubseller.add("2", "2", 0);
		ccb_period_hubseller.add("6", "6", 1);
		ccb_period_hubseller.add("12", "12", 2);
		ccb_period_hubseller.add("24", "24", 3);
		ccb_period_hubseller.selectValue("12");
		
		btn_3mro = new Button(composite, SWT.CHECK);
		btn_3mro.setText("3MRO");
		btn_3mro.setEnabled(false);
		btn_3mro.setSelection(true);
		btn_3mro.setBounds(21, 219, 83, 16);
		
		GridData gd_txt_start_3mro = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_start_3mro.widthHint = 80;
		txt_start_3mro = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_start_3mro.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_start_3mro.setBounds(107, 219, 73, 16);
		txt_start_3mro.setEnabled(false);
		txt_start_3mro.setLayoutData(gd_txt_start_3mro);
		txt_start_3mro.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_start_3mro);
				calander.open();				
			}
		});
		
		GridData gd_txt_end_3mro = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_end_3mro.widthHint = 80;
		txt_end_3mro = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_end_3mro.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_end_3mro.setBounds(181, 219, 73, 16);
		txt_end_3mro.setEnabled(false);
		txt_end_3mro.setLayoutData(gd_txt_end_3mro);
		txt_end_3mro.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_end_3mro);
				calander.open();				
			}
		});
		
		
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		txt_start_3mro.setText(format1.format(cal.getTime()));
		cal.setTime(today);
		txt_end_3mro.setText(format1.format(cal.getTime()));
		
		GridData gd_cb_period_3mro = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_period_3mro.widthHint = 80;

		cb_period_3mro = new Combo(composite, SWT.NONE);
		cb_period_3mro.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		cb_period_3mro.setBounds(257, 217, 37, 21);
		cb_period_3mro.setEnabled(false);
		cb_period_3mro.setLayoutData(gd_cb_period_3mro);
		ccb_period_3mro = new CustomCombo(cb_period_3mro);
		ccb_period_3mro.add("2", "2", 0);
		ccb_period_3mro.add("6", "6", 1);
		ccb_period_3mro.add("12", "12", 2);
		ccb_period_3mro.add("24", "24", 3);
		ccb_period_3mro.selectValue("12");
		
		btn_zentrade = new Button(composite, SWT.CHECK);
		btn_zentrade.setText("젠트레이드");
		btn_zentrade.setEnabled(false);
		btn_zentrade.setSelection(true);
		btn_zentrade.setBounds(21, 239, 83, 16);
		
		GridData gd_txt_start_zentrade = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_start_zentrade.widthHint = 80;
		txt_start_zentrade = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_start_zentrade.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_start_zentrade.setBounds(107, 239, 73, 16);
		txt_start_zentrade.setEnabled(false);
		txt_start_zentrade.setLayoutData(gd_txt_start_zentrade);
		txt_start_zentrade.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_start_zentrade);
				calander.open();				
			}
		});
		
		GridData gd_txt_end_zentrade = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_end_zentrade.widthHint = 80;
		txt_end_zentrade = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_end_zentrade.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_end_zentrade.setBounds(181, 239, 73, 16);
		txt_end_zentrade.setEnabled(false);
		txt_end_zentrade.setLayoutData(gd_txt_end_zentrade);
		txt_end_zentrade.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_end_zentrade);
				calander.open();				
			}
		});
		
		
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		txt_start_zentrade.setText(format1.format(cal.getTime()));
		cal.setTime(today);
		txt_end_zentrade.setText(format1.format(cal.getTime()));
		
		GridData gd_cb_period_zentrade = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_period_zentrade.widthHint = 80;

		cb_period_zentrade = new Combo(composite, SWT.NONE);
		cb_period_zentrade.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		cb_period_zentrade.setBounds(257, 237, 37, 21);
		cb_period_zentrade.setEnabled(false);
		cb_period_zentrade.setLayoutData(gd_cb_period_zentrade);
		ccb_period_zentrade = new CustomCombo(cb_period_zentrade);
		ccb_period_zentrade.add("2", "2", 0);
		ccb_period_zentrade.add("6", "6", 1);
		ccb_period_zentrade.add("12", "12", 2);
		ccb_period_zentrade.add("24", "24", 3);
		ccb_period_zentrade.selectValue("12");
		
		btn_domechanggo = new Button(composite, SWT.CHECK);
		btn_domechanggo.setText("도매창고");
		btn_domechanggo.setEnabled(false);
		btn_domechanggo.setSelection(true);
		btn_domechanggo.setBounds(21, 259, 83, 16);
		
		GridData gd_txt_start_domechanggo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_start_domechanggo.widthHint = 80;
		txt_start_domechanggo = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_start_domechanggo.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_start_domechanggo.setBounds(107, 259, 73, 16);
		txt_start_domechanggo.setEnabled(false);
		txt_start_domechanggo.setLayoutData(gd_txt_start_domechanggo);
		txt_start_domechanggo.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_start_domechanggo);
				calander.open();				
			}
		});
		
		GridData gd_txt_end_domechanggo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_end_domechanggo.widthHint = 80;
		txt_end_domechanggo = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_end_domechanggo.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_end_domechanggo.setBounds(181, 259, 73, 16);
		txt_end_domechanggo.setEnabled(false);
		txt_end_domechanggo.setLayoutData(gd_txt_end_domechanggo);
		txt_end_domechanggo.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_end_domechanggo);
				calander.open();				
			}
		});
		
		
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		txt_start_domechanggo.setText(format1.format(cal.getTime()));
		cal.setTime(today);
		txt_end_domechanggo.setText(format1.format(cal.getTime()));
		
		GridData gd_cb_period_domechanggo = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_period_domechanggo.widthHint = 80;

		cb_period_domechanggo = new Combo(composite, SWT.NONE);
		cb_period_domechanggo.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		cb_period_domechanggo.setBounds(257, 257, 37, 21);
		cb_period_domechanggo.setEnabled(false);
		cb_period_domechanggo.setLayoutData(gd_cb_period_domechanggo);
		ccb_period_domechanggo = new CustomCombo(cb_period_domechanggo);
		ccb_period_domechanggo.add("2", "2", 0);
		ccb_period_domechanggo.add("6", "6", 1);
		ccb_period_domechanggo.add("12", "12", 2);
		ccb_period_domechanggo.add("24", "24", 3);
		ccb_period_domechanggo.selectValue("12");
		
		btn_domemart = new Button(composite, SWT.CHECK);
		btn_domemart.setText("도매마트");
		btn_domemart.setEnabled(false);
		btn_domemart.setSelection(true);
		btn_domemart.setBounds(21, 279, 83, 16);
		
		GridData gd_txt_start_domemart = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_start_domemart.widthHint = 80;
		txt_start_domemart = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_start_domemart.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_start_domemart.setBounds(107, 279, 73, 16);
		txt_start_domemart.setEnabled(false);
		txt_start_domemart.setLayoutData(gd_txt_start_domemart);
		txt_start_domemart.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_start_domemart);
				calander.open();				
			}
		});
		
		GridData gd_txt_end_domemart = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_end_domemart.widthHint = 80;
		txt_end_domemart = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_end_domemart.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_end_domemart.setBounds(181, 279, 73, 16);
		txt_end_domemart.setEnabled(false);
		txt_end_domemart.setLayoutData(gd_txt_end_domemart);
		txt_end_domemart.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_end_domemart);
				calander.open();				
			}
		});
		
		
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		txt_start_domemart.setText(format1.format(cal.getTime()));
		cal.setTime(today);
		txt_end_domemart.setText(format1.format(cal.getTime()));
		
		GridData gd_cb_period_domemart = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_period_domemart.widthHint = 80;

		cb_period_domemart = new Combo(composite, SWT.NONE);
		cb_period_domemart.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		cb_period_domemart.setBounds(257, 277, 37, 21);
		cb_period_domemart.setEnabled(false);
		cb_period_domemart.setLayoutData(gd_cb_period_domemart);
		ccb_period_domemart = new CustomCombo(cb_period_domemart);
		ccb_period_domemart.add("2", "2", 0);
		ccb_period_domemart.add("6", "6", 1);
		ccb_period_domemart.add("12", "12", 2);
		ccb_period_domemart.add("24", "24", 3);
		ccb_period_domemart.selectValue("6");
		
		btn_roomnoffice = new Button(composite, SWT.CHECK);
		btn_roomnoffice.setText("룸앤오피스");
		btn_roomnoffice.setEnabled(false);
		btn_roomnoffice.setSelection(true);
		btn_roomnoffice.setBounds(21, 299, 83, 16);
		
		GridData gd_txt_start_roomnoffice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_start_roomnoffice.widthHint = 80;
		txt_start_roomnoffice = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_start_roomnoffice.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_start_roomnoffice.setBounds(107, 299, 73, 16);
		txt_start_roomnoffice.setEnabled(false);
		txt_start_roomnoffice.setLayoutData(gd_txt_start_roomnoffice);
		txt_start_roomnoffice.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_start_roomnoffice);
				calander.open();				
			}
		});
		
		GridData gd_txt_end_roomnoffice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_end_roomnoffice.widthHint = 80;
		txt_end_roomnoffice = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_end_roomnoffice.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_end_roomnoffice.setBounds(181, 299, 73, 16);
		txt_end_roomnoffice.setEnabled(false);
		txt_end_roomnoffice.setLayoutData(gd_txt_end_roomnoffice);
		txt_end_roomnoffice.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_end_roomnoffice);
				calander.open();				
			}
		});
		
		
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		txt_start_roomnoffice.setText(format1.format(cal.getTime()));
		cal.setTime(today);
		txt_end_roomnoffice.setText(format1.format(cal.getTime()));
		
		GridData gd_cb_period_roomnoffice = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_period_roomnoffice.widthHint = 80;

		cb_period_roomnoffice = new Combo(composite, SWT.NONE);
		cb_period_roomnoffice.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		cb_period_roomnoffice.setBounds(257, 297, 37, 21);
		cb_period_roomnoffice.setEnabled(false);
		cb_period_roomnoffice.setLayoutData(gd_cb_period_roomnoffice);
		ccb_period_roomnoffice = new CustomCombo(cb_period_roomnoffice);
		ccb_period_roomnoffice.add("2", "2", 0);
		ccb_period_roomnoffice.add("6", "6", 1);
		ccb_period_roomnoffice.add("12", "12", 2);
		ccb_period_roomnoffice.add("24", "24", 3);
		ccb_period_roomnoffice.selectValue("6");
		
		btn_onme = new Button(composite, SWT.CHECK);
		btn_onme.setText("온미");
		btn_onme.setEnabled(false);
		btn_onme.setSelection(true);
		btn_onme.setBounds(21, 319, 83, 16);
		
		GridData gd_txt_start_onme = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_start_onme.widthHint = 80;
		txt_start_onme = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_start_onme.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_start_onme.setBounds(107, 319, 73, 16);
		txt_start_onme.setEnabled(false);
		txt_start_onme.setLayoutData(gd_txt_start_onme);
		txt_start_onme.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_start_onme);
				calander.open();				
			}
		});
		
		GridData gd_txt_end_onme = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_end_onme.widthHint = 80;
		txt_end_onme = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_end_onme.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_end_onme.setBounds(181, 319, 73, 16);
		txt_end_onme.setEnabled(false);
		txt_end_onme.setLayoutData(gd_txt_end_onme);
		txt_end_onme.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_end_onme);
				calander.open();				
			}
		});
		
		
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		txt_start_onme.setText(format1.format(cal.getTime()));
		cal.setTime(today);
		txt_end_onme.setText(format1.format(cal.getTime()));
		
		GridData gd_cb_period_onme = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_period_onme.widthHint = 80;

		cb_period_onme = new Combo(composite, SWT.NONE);
		cb_period_onme.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		cb_period_onme.setBounds(257, 317, 37, 21);
		cb_period_onme.setEnabled(false);
		cb_period_onme.setLayoutData(gd_cb_period_onme);
		ccb_period_onme = new CustomCombo(cb_period_onme);
		ccb_period_onme.add("2", "2", 0);
		ccb_period_onme.add("6", "6", 1);
		ccb_period_onme.add("12", "12", 2);
		ccb_period_onme.add("24", "24", 3);
		ccb_period_onme.selectValue("6");
		
		btn_cbw = new Button(composite, SWT.CHECK);
		btn_cbw.setText("청백원");
		btn_cbw.setEnabled(false);
		btn_cbw.setSelection(true);
		btn_cbw.setBounds(21, 339, 83, 16);
		
		GridData gd_txt_start_cbw = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_start_cbw.widthHint = 80;
		txt_start_cbw = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_start_cbw.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_start_cbw.setBounds(107, 339, 73, 16);
		txt_start_cbw.setEnabled(false);
		txt_start_cbw.setLayoutData(gd_txt_start_cbw);
		txt_start_cbw.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_start_cbw);
				calander.open();				
			}
		});
		
		GridData gd_txt_end_cbw = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_end_cbw.widthHint = 80;
		txt_end_cbw = new Text(composite, SWT.BORDER | SWT.CENTER);
		txt_end_cbw.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		txt_end_cbw.setBounds(181, 339, 73, 16);
		txt_end_cbw.setEnabled(false);
		txt_end_cbw.setLayoutData(gd_txt_end_cbw);
		txt_end_cbw.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {					
				CommonCal calander = new CommonCal(txt_end_cbw);
				calander.open();				
			}
		});
		
		
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		txt_start_cbw.setText(format1.format(cal.getTime()));
		cal.setTime(today);
		txt_end_cbw.setText(format1.format(cal.getTime()));
		
		GridData gd_cb_period_cbw = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_period_cbw.widthHint = 80;

		cb_period_cbw = new Combo(composite, SWT.NONE);
		cb_period_cbw.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		cb_period_cbw.setBounds(257, 337, 37, 21);
		cb_period_cbw.setEnabled(false);
		cb_period_cbw.setLayoutData(gd_cb_period_cbw);
		ccb_period_cbw = new CustomCombo(cb_period_cbw);
		ccb_period_cbw.add("2", "2", 0);
		ccb_period_cbw.add("6", "6", 1);
		ccb_period_cbw.add("12", "12", 2);
		ccb_period_cbw.add("24", "24", 3);
		ccb_period_cbw.selectValue("6");
		
		Label label = new Label(composite, SWT.SEPARATOR | SWT.VERTICAL);
		label.setBounds(340, 41, 12, 541);
		
		btn_load = new Button(composite, SWT.NONE);
		btn_load.setText("세트정보 불러오기");
		btn_load.setBounds(180, 18, 141, 25);
		btn_load.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openDialog();
			}
		});
		
		txt_setName2 = new Text(composite, SWT.LEFT | SWT.BORDER);
		txt_setName2.setBounds(20, 20, 150, 21);
		txt_setName2.setEnabled(false);
		txt_setName2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		
		Button btn_saveSet = new Button(composite, SWT.NONE);
		btn_saveSet.setText("새 이름으로 세트정보 저장");
		btn_saveSet.setBounds(180, 593, 165, 25);
		btn_saveSet.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String setName = txt_setName.getText();
				if("".equals(setName)) {
					MessageDialog.openInformation(getShell(), "현재 세트 저장", "세트정보 이름을 입력하세요.");
					txt_setName.setFocus();
					return;
				}
				
				save(setName);
			}
		});
		
		composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setBounds(352, 60, 481, 513);
				
		tree = new Tree(composite_1, SWT.BORDER | SWT.CHECK | SWT.FULL_SELECTION | SWT.MULTI);
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setBounds(10, 0, 471, 513);
		
		column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(166);
		column1.setText("쇼핑몰");
		
		column2 = new TreeColumn(tree, SWT.LEFT);
		column2.setWidth(194);
		column2.setText("사이트/ID");
		
		column3 = new TreeColumn(tree, SWT.LEFT);
		column3.setWidth(100);
		column3.setText("별칭");
		
		column5 = new TreeColumn(tree, SWT.CENTER);
		column5.setWidth(0);
		column5.setText("apikey");
		
		column6 = new TreeColumn(tree, SWT.CENTER);
		column6.setWidth(0);
		column6.setText("shopcd");
		
		column7 = new TreeColumn(tree, SWT.CENTER);
		column7.setWidth(0);
		column7.setText("passwd");
		
		column8 = new TreeColumn(tree, SWT.CENTER);
		column8.setWidth(0);
		column8.setText("authkey1");
		
		column9 = new TreeColumn(tree, SWT.CENTER);
		column9.setWidth(0);
		column9.setText("authkey2");	
		
		column10 = new TreeColumn(tree, SWT.CENTER);
		column10.setWidth(0);
		column10.setText("VENDORID");
		
		column11 = new TreeColumn(tree, SWT.CENTER);
		column11.setWidth(0);
		column11.setText("SHOPSEQ");
		
		column12 = new TreeColumn(tree, SWT.CENTER);
		column12.setWidth(0);
		column12.setText("SUPPSTDITEM");
		
		column13 = new TreeColumn(tree, SWT.CENTER);
		column13.setWidth(0);
		column13.setText("SUPPSTDRATI");
		
		column14 = new TreeColumn(tree, SWT.CENTER);
		column14.setWidth(0);
		column14.setText("EDITAUTHKEY1");
		
		column15 = new TreeColumn(tree, SWT.CENTER);
		column15.setWidth(0);
		column15.setText("EDITAPIKEY");
		
		column16 = new TreeColumn(tree, SWT.CENTER);
	    column16.setWidth(-50);
	    column16.setText("Y");
	    		    
		txt_setName = new Text(composite, SWT.LEFT | SWT.BORDER);
		txt_setName.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		txt_setName.setBounds(20, 595, 150, 21);
		
		Button btn_modify = new Button(composite, SWT.NONE);
		btn_modify.setBounds(351, 593, 102, 25);
		btn_modify.setText("세트정보 수정");
		btn_modify.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String setName = txt_setName.getText();
				if("".equals(setName)) {
					MessageDialog.openInformation(getShell(), "현재 세트 수정", "세트정보 이름을 입력하세요.");
					txt_setName.setFocus();
					return;
				}
				
				modify(setName);
			}
		});

		
		setMenuTree();
		// The tree must already be filled by setMenuTree, otherwise there is nothing to check.
		init(null);
		
		tree.addListener(SWT.Selection, new Listener() {
		      public void handleEvent(Event event) {
		          if (event.detail == SWT.CHECK) {
		              TreeItem item = (TreeItem) event.item;
		              boolean checked = item.getChecked();
		              // A check on any node propagates its state down to all descendants. Parents
		              // are not updated from their children here.
		              checkItems(item, checked);
		          }
		      }});

		// Applying the "전체" state at startup also enables every mall box, which were created
		// disabled.
		setCheckControleDome();		
		
		
		// 자동 실행 시 세트 선택 후 바로 실행
		if (_isAuto) {
			// This is deferred with asyncExec so that the set dialog opens after this dialog's
			// area has been built. The set dialog is expected to set setMatch when the named set
			// loads. OK is pressed only in that case.
			parent.getDisplay().asyncExec(() -> {
				ProductAutoDiscontinueSetDialog dlg = new ProductAutoDiscontinueSetDialog(getShell(), this,_setName);
				dlg.open();
				if (setMatch)
					okPressed();

			});

		}
		
		return container;
	}
	
	public void setMenuTree(){
		TreeItem item;	
		
		TreeItem main = new TreeItem(tree, SWT.NONE);
		main.setText(new String[] { "전체", "", "", "","","" });
		
		try {
			List<ShoppingmallDTO> shopDetails = ShoppingmallDAO.get().selectTradingShoppingMallAllData();
			
			for (String shopCode : MallCode.getTradeShopList()) { 
				List<ShoppingmallDTO> shopInfos = shopDetails.stream().filter(p -> p.getSHOPCD().equals(shopCode)).sorted(Comparator.comparing(ShoppingmallDTO::getSHOPPINGID)).collect(Collectors.toList());
				// Shops with no accounts get no group node. The stream never returns null, so the
				// size check is the one that matters.
				if (shopInfos == null || shopInfos.size() == 0)
					continue;
				
				item = new TreeItem(main, SWT.NONE);
				item.setText(new String[] { shopInfos.get(0).getSHOPNM(), "", "", "","","","","","","","","","","" });

				for (ShoppingmallDTO info : shopInfos) {
					TreeItem sub = new TreeItem(item, SWT.NONE);			
					// Column order must match the TreeColumn headers only loosely: values are read
					// back by index, 3 = SHOPCD, 4 = SHOPSEQ, 5 = PASSWORD through 13 =
					// EDITAPIKEY. getSelectItemList, save, modify and applySavedShopSelections all
					// depend on this exact order, so inserting a value shifts every later index.
					sub.setText(new String[] { info.getSHOPNM(), info.getSHOPPINGID(), info.getNICKNM1(),info.getSHOPCD(),String.valueOf(info.getSHOPSEQ()),
											   info.getPASSWORD(),info.getAPIKEY(), info.getAUTHKEY1(),
											   info.getAUTHKEY2(),info.getVENDORID(),info.getSUPPSTDITEM(),info.getSUPPSTDRATI(),
											   info.getEDITAUTHKEY1(),info.getEDITAPIKEY()});
				}
			}
			
			
			
		} catch (Exception e) {
			// If loading fails, only the "전체" root and any groups built so far remain, with no
			// error shown.
			return;
		}		
	
	}
	
	// 세트정보 불러오기
	public void init(AutoStopSearchSetDTO dto){		
		if(dto == null){
			// With no saved set, everything is checked. Only the root and groups that have at
			// least one account are touched, because the assignments sit inside the innermost
			// loop.
			for(TreeItem mainItem : tree.getItems()) {
			    for(TreeItem subItem : mainItem.getItems()) {
			        for(TreeItem item : subItem.getItems()) {
			        	mainItem.setExpanded(true);
			        	mainItem.setChecked(true);
			        	subItem.setExpanded(false);
			        	subItem.setChecked(true);			        	
			        	item.setExpanded(false);
			        	item.setChecked(true);			        	
			        }
			    }					    
			}
			return;
		}				
		
		txt_setName.setText(dto.getName());
		txt_setName2.setText(dto.getName());
		
		String json = dto.getContent();		
		
		applySavedDomeSelections(json);
		applySavedShopSelections(json);
	}

	private void applySavedDomeSelections(String json) {
		// All wholesale boxes are cleared first, so the saved list alone decides which ones end up
		// selected.
		btn_ownerclan.setSelection(false);
		btn_domechanggo.setSelection(false);
		btn_domesin.setSelection(false);
		btn_funn.setSelection(false);
		btn_tobizon.setSelection(false);
		btn_domeggook.setSelection(false);
		btn_hubseller.setSelection(false);
		btn_3mro.setSelection(false);
		btn_zentrade.setSelection(false);
		btn_domemart.setSelection(false);
		btn_roomnoffice.setSelection(false);
		btn_onme.setSelection(false);
		btn_cbw.setSelection(false);
		
		// The content must be a JSON object with a "dome" array of code strings. Codes not listed
		// in the switch are ignored, and every box stays unchecked unless its code appears.
		JsonObject object = (JsonObject) parser.parse(json);
		JsonArray jsonArray = object.get("dome").getAsJsonArray();
		for(int i = 0; i < jsonArray.size(); i++) {
			switch(jsonArray.get(i).getAsString()) {
			case "shop0120":
				btn_ownerclan.setSelection(true);
				break;
			case "shop0203":
				btn_domechanggo.setSelection(true);
				break;
			case "shop0283":
				btn_domesin.setSelection(true);
				break;
			case "shop0286":
				btn_funn.setSelection(true);
				break;
			case "shop0316":
				btn_tobizon.setSelection(true);
				break;
			case "shop0319":
				btn_domeggook.setSelection(true);
				break;
			case "shop5001":
				btn_hubseller.setSelection(true);
				break;
			case "shop9994":
				btn_3mro.setSelection(true);
				break;
			case "shop9995":
				btn_zentrade.setSelection(true);
				break;
			case "shop9985":
				btn_domemart.setSelection(true);
				break;
			case "shop9986":
				btn_roomnoffice.setSelection(true);
				break;
			case "shop9987":
				btn_onme.setSelection(true);
				break;
			case "shop0000":
				btn_cbw.setSelection(true);
				break;
			}				
		}
	}

	private void applySavedShopSelections(String json) {
		for(TreeItem mainItem : tree.getItems()) {
		    for(TreeItem subItem : mainItem.getItems()) {
		        for(TreeItem item : subItem.getItems()) {
		        	// All levels are cleared first, so the saved set fully replaces the current
		        	// checks instead of merging with them. The clearing runs only for groups that
		        	// have at least one leaf.
		        	mainItem.setChecked(false);
		        	subItem.setExpanded(false);
		        	subItem.setChecked(false);			        	
		        	item.setExpanded(false);
		        	item.setChecked(false);			        	
		        }
		    }					    
		}
		
		for(TreeItem mainItem : tree.getItems()) {
			mainItem.setExpanded(true);
			boolean isMainAllChecked = true;
		    for(TreeItem subItem : mainItem.getItems()) {
		    	boolean isExpanded = false;
		    	boolean isAllChecked = true;
		        for(TreeItem item : subItem.getItems()) {
		        	boolean isChecked = false;
		        	// The saved content is parsed again for every leaf item. The result is only
		        	// read here, so moving it above the loops would give the same outcome.
		        	List<List<String>> content = JsonHelper.parseShopContent(json);
		        	if (content != null && !content.isEmpty()) {
		        		for (List<String> list : content) {
		        			// A shop account matches a saved entry only when both its SHOPCD
		        			// (column 3) and SHOPSEQ (column 4) text equal the first two strings
		        			// of a saved pair. SHOPSEQ is compared as text, so it must be stored
		        			// in the same form String.valueOf produces.
		        			if (item.getText(3).equals(list.get(0)) && item.getText(4).equals(list.get(1))) {
		        				item.setChecked(true);
		        				isChecked = true;
		        				break;
		        			}
		        		}
		        	}
		        	if (isChecked) {
		        		isExpanded = true;
		        	}
		        	else {
		        		isAllChecked = false;
		        	}
		        }
		        if (isExpanded)
		        	subItem.setExpanded(true);
		        // A group with no accounts is never marked checked, and it also clears the
		        // parent's all-checked flag, so the root stays unchecked whenever any group is
		        // empty.
		        if (isAllChecked && subItem.getItemCount() > 0) {
		        	subItem.setChecked(true);
		        }
		        else {
		        	isMainAllChecked = false;
		        }
		    }
		    if (isMainAllChecked && mainItem.getItemCount() > 0) {
	        	mainItem.setChecked(true);
	        }
		}
	}
	
	public void checkItems(TreeItem item, boolean checked) {
        item.setGrayed(false);
        item.setChecked(checked);
        TreeItem[] items = item.getItems();
        for (int i = 0; i < items.length; i++) {
            checkItems(items[i], checked);
        }
	}
	
	/**
	 * 전체 체크 여부에 따라 도매몰 선택 상태 변경
	 */
	private void setCheckControleDome(){
		btn_ownerclan.setEnabled(true);
		btn_domechanggo.setEnabled(true);
		btn_domesin.setEnabled(true);
		btn_funn.setEnabled(true);
		btn_tobizon.setEnabled(true);
		btn_domeggook.setEnabled(true);
		btn_hubseller.setEnabled(true);
		btn_3mro.setEnabled(true);
		btn_zentrade.setEnabled(true);
		btn_domemart.setEnabled(true);
		btn_roomnoffice.setEnabled(true);
		btn_onme.setEnabled(true);
		btn_cbw.setEnabled(true);
		
		// "전체" forces every mall box to its own state, overriding any selection previously loaded
		// from a set.
		if(chk_dometot.getSelection()){
			btn_ownerclan.setSelection(true);
			btn_domechanggo.setSelection(true);
			btn_domesin.setSelection(true);
			btn_funn.setSelection(true);
			btn_tobizon.setSelection(true);
			btn_domeggook.setSelection(true);
			btn_hubseller.setSelection(true);
			btn_3mro.setSelection(true);
			btn_zentrade.setSelection(true);
			btn_domemart.setSelection(true);
			btn_roomnoffice.setSelection(true);
			btn_onme.setSelection(true);
			btn_cbw.setSelection(true);
			
		}
		else{
			btn_ownerclan.setSelection(false);
			btn_domechanggo.setSelection(false);
			btn_domesin.setSelection(false);
			btn_funn.setSelection(false);
			btn_tobizon.setSelection(false);
			btn_domeggook.setSelection(false);
			btn_hubseller.setSelection(false);
			btn_3mro.setSelection(false);
			btn_zentrade.setSelection(false);
			btn_domemart.setSelection(false);
			btn_roomnoffice.setSelection(false);
			btn_onme.setSelection(false);
			btn_cbw.setSelection(false);
		}
	}
	
	private void openDialog(){
		ProductAutoDiscontinueSetDialog dlg = new ProductAutoDiscontinueSetDialog(getShell(), this);
		dlg.open();			
	}
	
	
	
	// 세트정보 생성
	private void save(String setName){
		
		// Save refuses names that already exist. modify below applies the opposite rule, so create
		// and update never overlap.
		if(ShoppingmallDAO.get().searchAutoStopOne(setName) != null){
        	MessageDialog.openInformation(getShell(),"자동 품단종 세트 추가",setName + " 세트 이름이 이미 존재하여 추가에 실패하였습니다");
        	txt_setName.setFocus();
        	return;
		}
		
		SelectedShopInfoDTO dto = new SelectedShopInfoDTO();
		List<String> dome = new ArrayList<String>();
		Map<String, List<Integer>> shop = new HashMap<String, List<Integer>>();
		
		selectionDomeAdd(dome);
		
		// The tree holds exactly one root ("전체"), created in setMenuTree. Its grandchildren are
		// the individual accounts, and only those leaves are saved.
		TreeItem root = tree.getItems()[0];
		for (TreeItem sub : root.getItems()) {
			for (TreeItem ssub : sub.getItems()) {
				if (ssub.getChecked()) {
					String shopCd = ssub.getText(3);
					// If column 4 is not numeric, this throws NumberFormatException. It is not
					// caught here, so the save is aborted.
					int shopSeq = Integer.parseInt(ssub.getText(4));
					
					// Accounts are grouped by shop code. For example, two checked accounts of the
					// same shop with sequences 3 and 7 give {code: [3, 7]}.
					shop.computeIfAbsent(shopCd, k -> new ArrayList<>()).add(shopSeq);
				}
			}
		}
			
		dto.setDome(dome);
		dto.setShop(shop);
		
		ObjectMapper mapper = new ObjectMapper();			
		try {
			
			String json = mapper.writeValueAsString(dto);
			
			AutoStopSearchSetDTO setdto = new AutoStopSearchSetDTO();
			setdto.setName(setName);
			setdto.setContent(json);

			int result = ShoppingmallDAO.get().insertAutoStopSet(setdto);
			if(result == 1){
	        	MessageDialog.openInformation(getShell(),"자동 품단종 세트 추가",setName + " 세트가 성공적으로 저장되었습니다.");							
    		}else{
    			MessageDialog.openInformation(getShell(),"자동 품단종 세트 추가",setName + " 세트 저장에 실패했습니다.");
    		}					
		} catch (JsonProcessingException e2) {	}
			
		
	}	
	
	
	// 세트정보 수정
	private void modify(String setName){
		
		// Modify requires an existing name and then overwrites its whole content with the current
		// selections.
		if(ShoppingmallDAO.get().searchAutoStopOne(setName) == null){
        	MessageDialog.openInformation(getShell(),"자동 품단종 세트 수정",setName + " 세트 이름이 존재하지 않습니다. 추가 후에 수정 하세요");
        	txt_setName.setFocus();
        	return;
		}
		
		SelectedShopInfoDTO dto = new SelectedShopInfoDTO();
		List<String> dome = new ArrayList<String>();
		Map<String, List<Integer>> shop = new HashMap<String, List<Integer>>();
		
		selectionDomeAdd(dome);
		
		TreeItem root = tree.getItems()[0];
		for (TreeItem sub : root.getItems()) {
			for (TreeItem ssub : sub.getItems()) {
				if (ssub.getChecked()) {
					String shopCd = ssub.getText(3);
					int shopSeq = Integer.parseInt(ssub.getText(4));
					
					shop.computeIfAbsent(shopCd, k -> new ArrayList<>()).add(shopSeq);
				}
			}
		}		
		
		dto.setDome(dome);
		dto.setShop(shop);				
		
		ObjectMapper mapper = new ObjectMapper();			
		try {
			
			String json = mapper.writeValueAsString(dto);
			
			AutoStopSearchSetDTO setdto = new AutoStopSearchSetDTO();
			setdto.setName(setName);
			setdto.setContent(json);

			int result = ShoppingmallDAO.get().updateAutoStopSet(setdto);
			if(result == 1){
	        	MessageDialog.openInformation(getShell(),"자동 품단종 세트 수정",setName + " 세트가 성공적으로 수정되었습니다.");							
    		}else{
    			MessageDialog.openInformation(getShell(),"자동 품단종 세트 수정",setName + " 세트 수정에 실패했습니다.");
    		}					
		} catch (JsonProcessingException e2) {	}
	}
	
	/**
	 * The codes and the order here must match the switch in applySavedDomeSelections, so that a
	 * saved set restores the same boxes.
	 */
	private void selectionDomeAdd(List<String> dome){
		if (btn_ownerclan.getSelection()) {
			dome.add("shop0120");
		}
		
		if (btn_domechanggo.getSelection()) {
			dome.add("shop0203");
		}
		
		if (btn_domesin.getSelection()) {
			dome.add("shop0283");
		}
		
		if (btn_funn.getSelection()) {
			dome.add("shop0286");
		}
		
		if (btn_tobizon.getSelection()) {
			dome.add("shop0316");
		}
		
		if (btn_domeggook.getSelection()) {
			dome.add("shop0319");
		}
		
		if (btn_hubseller.getSelection()) {
			dome.add("shop5001");
		}
		
		if (btn_3mro.getSelection()) {
			dome.add("shop9994");
		}
		
		if (btn_zentrade.getSelection()) {
			dome.add("shop9995");
		}
		
		if (btn_domemart.getSelection()) {
			dome.add("shop9985");
		}
		
		if (btn_roomnoffice.getSelection()) {
			dome.add("shop9986");
		}
		
		if (btn_onme.getSelection()) {
			dome.add("shop9987");
		}
		
		if (btn_cbw.getSelection()) {
			dome.add("shop0000");
		}
	}

	@Override
    protected void okPressed()
    {
		// 사용만기일 확인
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date enduse = null;
        try {
        	String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();

        	if (enduseStr != null)
        		enduse = formatter.parse(enduseStr);
        } catch (ParseException e) {}
        Date today = new Date();
        String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
		
        //기간제한  유료 버전 사용자만 이용가능
		if(enduse == null || pricetype == null || !today.before(enduse)||!isPriceType(pricetype) ) {		
         	YellimFreeInfomationDialog();
         	return;
        }

		List<ComboItem> domeParams = new ArrayList<ComboItem>();
		List<ComboItem> domeComboList = new ArrayList<ComboItem>();
		List<DomemallDTO> domeInfos = DomemallDAO.get().selectDomemallQuickInfo();

        if(btn_ownerclan.getSelection()){	
        	ComboItem item =new  ComboItem();
        	item.setCode("shop0120");
			item.setSTART_DATE(txt_start_ownerclan.getText());
			item.setEND_DATE(txt_end_ownerclan.getText());
			item.setPERIOD(ccb_period_ownerclan.getSelectionValue());
			domeComboList.add(item);
        }        
        
        if(btn_domechanggo.getSelection()){     
        	ComboItem item = new ComboItem();
        	item.setCode("shop0203");
			item.setSTART_DATE(txt_start_domechanggo.getText());
			item.setEND_DATE(txt_end_domechanggo.getText());
			item.setPERIOD(ccb_period_domechanggo.getSelectionValue());
			domeComboList.add(item);
        }
        
        if(btn_domesin.getSelection()){
        	ComboItem item = new ComboItem();
        	item.setCode("shop0283");
			item.setSTART_DATE(txt_start_domesin.getText());
			item.setEND_DATE(txt_end_domesin.getText());
			item.setPERIOD(ccb_period_domesin.getSelectionValue());
			domeComboList.add(item);
        }
        
        if(btn_funn.getSelection()){        
        	ComboItem item = new ComboItem();
        	item.setCode("shop0286");
			item.setSTART_DATE(txt_start_funn.getText());
			item.setEND_DATE(txt_end_funn.getText());
			item.setPERIOD(ccb_period_funn.getSelectionValue());
			domeComboList.add(item);
        }
        
        if(btn_tobizon.getSelection()){        
        	ComboItem item = new ComboItem();
        	item.setCode("shop0316");
			item.setSTART_DATE(txt_start_tobizon.getText());
			item.setEND_DATE(txt_end_tobizon.getText());
			item.setPERIOD(ccb_period_tobizon.getSelectionValue());
			domeComboList.add(item);
        }
        
        if(btn_domeggook.getSelection()){
        	ComboItem item = new ComboItem();
        	item.setCode("shop0319");
			item.setSTART_DATE(txt_start_domeggook.getText());
			item.setEND_DATE(txt_end_domeggook.getText());
			item.setPERIOD(ccb_period_domeggook.getSelectionValue());
			domeComboList.add(item);
        }
        
        if(btn_hubseller.getSelection()){      
        	ComboItem item = new ComboItem();
        	item.setCode("shop5001");
			item.setSTART_DATE(txt_start_hubseller.getText());
			item.setEND_DATE(txt_end_hubseller.getText());
			item.setPERIOD(ccb_period_hubseller.getSelectionValue());
			domeComboList.add(item);
        }
        
        if(btn_3mro.getSelection()){                
        	ComboItem item = new ComboItem();
        	item.setCode("shop9994");
			item.setSTART_DATE(txt_start_3mro.getText());
			item.setEND_DATE(txt_end_3mro.getText());
			item.setPERIOD(ccb_period_3mro.getSelectionValue());
			domeComboList.add(item);
        }     

		if(btn_zentrade.getSelection()){ 	
			ComboItem item = new ComboItem();
        	item.setCode("shop9995");
			item.setSTART_DATE(txt_start_zentrade.getText());
			item.setEND_DATE(txt_end_zentrade.getText());
			item.setPERIOD(ccb_period_zentrade.getSelectionValue());
			domeComboList.add(item);
		}
		
		if(btn_domemart.getSelection()){ 	
			ComboItem item = new ComboItem();
        	item.setCode("shop9985");
			item.setSTART_DATE(txt_start_domemart.getText());
			item.setEND_DATE(txt_end_domemart.getText());
			item.setPERIOD(ccb_period_domemart.getSelectionValue());
			domeComboList.add(item);
		}
		
		if(btn_roomnoffice.getSelection()){ 	
			ComboItem item = new ComboItem();
        	item.setCode("shop9986");
			item.setSTART_DATE(txt_start_roomnoffice.getText());
			item.setEND_DATE(txt_end_roomnoffice.getText());
			item.setPERIOD(ccb_period_roomnoffice.getSelectionValue());
			domeComboList.add(item);
		}
		
		if(btn_onme.getSelection()){ 	
			ComboItem item = new ComboItem();
        	item.setCode("shop9987");
			item.setSTART_DATE(txt_start_onme.getText());
			item.setEND_DATE(txt_end_onme.getText());
			item.setPERIOD(ccb_period_onme.getSelectionValue());  
			domeComboList.add(item);
		}
		
		if(btn_cbw.getSelection()){ 	
			ComboItem item = new ComboItem();
        	item.setCode("shop0000");
			item.setSTART_DATE(txt_start_cbw.getText());
			item.setEND_DATE(txt_end_cbw.getText());
			item.setPERIOD(ccb_period_cbw.getSelectionValue());  
			domeComboList.add(item);
		}
		
		// The final order and filtering follow the DAO's list of wholesale malls. A checked mall
		// whose code is missing from that list is silently dropped.
		for (DomemallDTO domeInfo : domeInfos) {
			ComboItem findItem = domeComboList.stream().filter(p -> domeInfo.getSHOPCD().equals(p.getCode())).findFirst().orElse(null);
			if (findItem != null) {
				ComboItem item = new ComboItem();
				item.setCode(findItem.getCode());
				item.setSTART_DATE(findItem.getSTART_DATE());
	        	item.setEND_DATE(findItem.getEND_DATE());
	        	item.setPERIOD(findItem.getPERIOD());
	        	// A fresh item is built so that each queued entry carries its own DomemallDTO,
	        	// leaving the temporary list untouched.
	        	item.setDOMEINFO(domeInfo);
	        	domeParams.add(item);
			}
		}
						
        try{
        	Map<String,Map<Integer, List<ShoppingmallDTO>>> mapList = getSelectItemList();     
        	
        	  // 도매몰 자동 품단종
            if(domeParams.size() > 0){
            	for (ComboItem param : domeParams) {
            		DomeWorkDataQueue.get().add(param);
            	}
                
    			// The worker is started once and then fed through the queue. A Thread cannot be
    			// started twice, hence the isAlive check.
    			if(!DomeWorkBackground.get().isAlive()){
    				DomeWorkBackground.get().start();
    			}
            }      

            // 쇼핑몰 작업 등록
    		if(mapList.size() > 0){
   
    			// A TreeMap gives the queued work a stable ordering by shop code, which the
    			// HashMap from groupingBy does not.
    			Map<String, Map<Integer, List<ShoppingmallDTO>>> treeMap = new TreeMap<>();
    			treeMap.putAll(mapList);
    			MallWorkDataQueue.get().add(treeMap);
	    		if(!MallWorkBackground.get().isAlive()) {
	    			MallWorkBackground.get().start();
	    		}
    		} 		
    		
        } catch(Exception e){
        	return;
        }
        super.okPressed();
    }
	
	
	/**
	 * This rebuilds account DTOs from the hidden columns of checked leaves and groups them as shop
	 * code, then SHOPSEQ, then accounts.
	 */
	public Map<String,Map<Integer, List<ShoppingmallDTO>>> getSelectItemList() throws Exception{
		
		List<ShoppingmallDTO> list = new ArrayList<ShoppingmallDTO>();
		
		TreeItem root = tree.getItems()[0];
		for (TreeItem sub : root.getItems()) {
			for (TreeItem ssub : sub.getItems()) {
				if (ssub.getChecked()) {					
					ShoppingmallDTO dto = new ShoppingmallDTO();
					dto.setSHOPNM(ssub.getText());
					dto.setSHOPPINGID(ssub.getText(1));
					dto.setNICKNM1(ssub.getText(2));
					dto.setSHOPCD(ssub.getText(3));
					dto.setSHOPSEQ(Integer.parseInt(ssub.getText(4)));
					
					dto.setPASSWORD(ssub.getText(5));
					dto.setAPIKEY(ssub.getText(6));
					dto.setAUTHKEY1(ssub.getText(7));
					dto.setAUTHKEY2(ssub.getText(8));
					dto.setVENDORID(ssub.getText(9));
					dto.setSUPPSTDITEM(ssub.getText(10));
					dto.setSUPPSTDRATI(ssub.getText(11));
					dto.setEDITAUTHKEY1(ssub.getText(12));
					dto.setEDITAPIKEY(ssub.getText(13));
					
					list.add(dto);
				}
			}
		}
				
	return list.stream().collect(Collectors.groupingBy(ShoppingmallDTO::getSHOPCD, Collectors.groupingBy(ShoppingmallDTO::getSHOPSEQ)));
}
	
    @Override
	protected void cancelPressed()
	{
		super.cancelPressed();
		// Cancelling terminates the whole JVM, not just this dialog.
		System.exit(0);
	}
    
    protected void createButtonsForButtonBar(Composite parent) {
        btnOk = createButton(parent, OK, "확인", false);
        btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));

        btnCancel = createButton(parent, CANCEL, "취소", false);
        btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}
    
    @Override
	protected void configureShell(Shell newShell) {
        newShell.setText("옐림 자동 도매몰 쇼핑몰 세팅");
        super.configureShell(newShell);
	}
    
	@Override
	protected Point getInitialSize()
	{
        return new Point(877, 748);
	}
	
	private boolean isPriceType(String priceType) {
		// Only the price type codes "1" through "6" count as paid. Any other value, including an
		// empty one, is rejected.
		if(priceType.equals("1") || priceType.equals("2") || priceType.equals("3") || priceType.equals("4") || priceType.equals("5") || priceType.equals("6")) {
			return true;
		}else {
			return false;
		}
	}
	
	protected void YellimFreeInfomationDialog() {
		YellimFreeInfomationDialog d = new YellimFreeInfomationDialog(getShell());
		d.open();
	}
}
