package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.IShopDosinDataListener;
import com.qualevex.mlink.yellim.shop.common.IShopZentradeDataListener;
import com.qualevex.mlink.yellim.shop.common.ShopRadioButton;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ProductResultDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.shop.zentrade.ZentradeCommon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.CompletionHandler;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;

public class ProductZentradeDialog extends JDialog {
    static ProductZentradeDialog instance = null;
    Shell shell;
    IShopZentradeDataListener iShopZentradeDataListener;

    public static ProductZentradeDialog get() {
        return instance;
    }

    /**
     * Disposal is queued on the event thread after a one-second pause on that thread, which
     * freezes the UI for that second; instance must be non-null when it runs.
     */
    public static void close() throws InvocationTargetException, InterruptedException {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Later get() calls return null once this runs.
                instance.dispose();
                instance = null;
            }
        });
    }

    Map<String, ProductResultDto> resultProdList = new HashMap<>();
    ShoppingMallDetailDto shopdto;
    Map<String, String> parameters = null;
    int totalpage = 0;
    int progress_count = 1;
    int totalcount = 0;
    private JTextField txtSearchKeyword;
    private String seq;
    JPanel panel_work;
    JPanel panel_progress;
    JPanel pnlMessage;
    JButton btnCancle;
    private JTextArea txtLog;
    private JPanel pnlProgress;
    private JPanel pnlBottom;

    JProgressBar progressBar;
    JTextArea txtProdCodeList;
    JTextArea txtCompanyCodeList;

    JCheckBox chkCategory;
    ShopRadioButton rdoProdList;
    ShopRadioButton rdoVendorList;

    ShopRadioButton rdoOverseas;
    ShopRadioButton rdoTax;
    ShopRadioButton rdoAdult;
    ShopRadioButton rdoProdStatus;
    ShopRadioButton rdopriceObey;
    ShopRadioButton rdoReturnPossible;
    ShopRadioButton rdoOption;

    ShopRadioButton chkDeleveryAll;
    JCheckBox chkDeleveryBasic;
    JCheckBox chkDeleveryFree;
    JCheckBox chkDeleveryAfter;
    JCheckBox chkDeliverySeparate;

    JButton btnToday;
    JButton btnYesterDay;
    JButton btn7Day;
    JButton btn15Day;
    JButton btn1Month;
    JButton btn3Month;
    JButton btn6Month;
    JButton btn1Year;
    JButton btnAllDay;
    JButton btnClear;
    JButton btn_catAdd;
    JButton btn_catDelete;
    JComboBox cbo_cid1;
    JComboBox cbo_cid2;
    JComboBox cbo_cid3;

    JButton btnSearch;
    JPanel pnl_contentCat;
    JDatePanelImpl datePanel_From;
    JDatePickerImpl datePickerFrom;
    JDatePanelImpl datePanel_To;
    JDatePickerImpl datePickerTo;

    UtilDateModel model_From = null;
    UtilDateModel model_To = null;
    public final static String DATA_HOST = "http://data.domesin.com";

    private static final int DATE_오늘 = 0;
    private static final int DATE_어제 = 1;
    private static final int DATE_7일 = 2;
    private static final int DATE_15일 = 3;
    private static final int DATE_1개월 = 4;
    private static final int DATE_3개월 = 5;
    private static final int DATE_6개월 = 6;
    private static final int DATE_1년 = 7;
    /**
     * 9999 keeps 전체 clear of the consecutive period codes 0 to 7.
     */
    private static final int DATE_전체 = 9999;

    private Vector<String> cat_column = new Vector<>();
    DefaultTableModel cat_model;
    Vector<String> cat_row;
    private JTable cat_table;

    private static class CalendarDto {
        private int from_year;
        private int from_month;
        private int from_day;
        private int to_year;
        private int to_month;
        private int to_day;


        @Override
        public String toString() {
            return "CalendarDto{" +
                    "from_year=" + from_year +
                    ", from_month=" + from_month +
                    ", from_day=" + from_day +
                    ", to_year=" + to_year +
                    ", to_month=" + to_month +
                    ", to_day=" + to_day +
                    '}';
        }
    }

    private static class CalendarUtil {
        /**
         * Returns from/to dates where to is today and from is moved back by the period. Months are
         * 0-based as in Calendar, e.g. 1개월 on 31 March gives from = 28 or 29 February, since
         * Calendar clamps the day.
         */
        public static CalendarDto getDate(int day) {
            CalendarDto calendarDto = new CalendarDto();
            Calendar oCalendar_from = Calendar.getInstance();
            Calendar oCalendar_to = Calendar.getInstance();
            switch (day) {
                case DATE_어제:
                    oCalendar_from.add(Calendar.DATE, -1);
                    break;
                case DATE_7일:
                    oCalendar_from.add(Calendar.DATE, -7);
                    break;
                case DATE_15일:
                    oCalendar_from.add(Calendar.DATE, -15);
                    break;
                case DATE_1개월:
                    oCalendar_from.add(Calendar.MONTH, -1);
                    break;
                case DATE_3개월:
                    oCalendar_from.add(Calendar.MONTH, -3);
                    break;
                case DATE_6개월:
                    oCalendar_from.add(Calendar.MONTH, -6);
                    break;
                case DATE_1년:
                    oCalendar_from.add(Calendar.YEAR, -1);
                    break;
                // 전체 skips the calendar arithmetic and returns a fixed range, 1 Jan 2010 to 31 Dec
                // 2099 (month 0 and 11 are January and December).
                case DATE_전체:
                    calendarDto.from_year = 2010;
                    calendarDto.from_month = 0;
                    calendarDto.from_day = 1;
                    calendarDto.to_year = 2099;
                    calendarDto.to_month = 11;
                    calendarDto.to_day = 31;
                    return calendarDto;
                // Today and any unknown code leave both ends on the current date.
                case DATE_오늘:
                default:
                    break;
            }
            calendarDto.from_year = oCalendar_from.get(Calendar.YEAR);
            calendarDto.from_month = oCalendar_from.get(Calendar.MONTH);
            calendarDto.from_day = oCalendar_from.get(Calendar.DATE);
            calendarDto.to_year = oCalendar_to.get(Calendar.YEAR);
            calendarDto.to_month = oCalendar_to.get(Calendar.MONTH);
            calendarDto.to_day = oCalendar_to.get(Calendar.DATE);
            return calendarDto;
        }
    }

    /**
     * The Composite is created only for its side effect on the shell; the returned Frame is a new,
     * separate AWT frame used only as the dialog owner.
     */
    public static Frame getFrame(Shell shell) {
        new Composite(shell, SWT.NO_BACKGROUND);
        return new Frame();
    }

    /**
     * Replaces any previous instance without disposing it; the constructor only queues setup, so
     * the dialog is shown later by win_change.
     */
    public static void show(Shell shell, IShopZentradeDataListener iShopZentradeDataListener) {
        instance = new ProductZentradeDialog(shell, iShopZentradeDataListener);
        instance.shell = shell;
    }

    public ProductZentradeDialog(Shell shell, IShopZentradeDataListener iShopZentradeDataListener) {
        super(getFrame(shell), "젠트레이드 상품가져오기", true);
        this.iShopZentradeDataListener = iShopZentradeDataListener;
        setSize(new Dimension(1070, 878));

        // Layout and event wiring are deferred to the event thread; the dialog is modal, so
        // setVisible in win_change blocks that dispatch until it closes.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                setSize(new Dimension(1070, 878));
                setTitle("젠트레이드 상품가져오기");
                setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                setAlwaysOnTop(false);
                initialize();
            }
        });
    }

    public static class DateLabelFormatter extends JFormattedTextField.AbstractFormatter {
        private String datePattern = "yyyy-MM-dd";
        private SimpleDateFormat dateFormatter = new SimpleDateFormat(datePattern);

        @Override
        public Object stringToValue(String text) throws ParseException {
            // SimpleDateFormat is not thread-safe, so each formatter instance should stay on the
            // event thread.
            return dateFormatter.parseObject(text);
        }

        @Override
        public String valueToString(Object value) throws ParseException {
            // A null value, i.e. no date selected, shows as an empty field.
            if (value != null) {
                Calendar cal = (Calendar) value;
                return dateFormatter.format(cal.getTime());
            }
            return "";
        }
    }

    private void initialize_progress() {
        panel_progress = new JPanel();
        panel_progress.setLayout(null);

        pnlMessage = new JPanel();
        pnlMessage.setBounds(14, 26, 1027, 630);
        panel_progress.setBorder(
                BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "처리상태..."));
        panel_progress.add(pnlMessage);

        pnlMessage.setLayout(new GridLayout(1, 1));
        txtLog = new JTextArea();
        txtLog.setRows(2);
        txtLog.setBounds(1, 0, 1052, 670);
        txtLog.setFont(new Font("맑은 고딕", Font.BOLD, 20));
        txtLog.setForeground(Color.black);

        JScrollPane scrollPane = new JScrollPane(txtLog);
        pnlMessage.add(scrollPane);

        pnlProgress = new JPanel();
        pnlProgress.setBounds(1, 669, 1041, 64);
        pnlProgress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "진행상태"));
        panel_progress.add(pnlProgress);
        pnlProgress.setLayout(null);

        progressBar = new JProgressBar();
        progressBar.setBounds(14, 18, 1015, 33);
        pnlProgress.add(progressBar);

        pnlBottom = new JPanel();
        pnlBottom.setBounds(4, 740, 1042, 200);
        panel_progress.add(pnlBottom);
        pnlBottom.setLayout(null);

        // The animated icon needs the label as its image observer so the GIF frames keep
        // repainting.
        java.net.URL loadingIconUrl = getClass().getResource("/icons/수신중.gif");
        ImageIcon loadingIcon = new ImageIcon(loadingIconUrl);
        label = new JLabel(loadingIcon);
        loadingIcon.setImageObserver(label);
        label.setBounds(15, 1, 200, 150);
        pnlBottom.add(label);

        java.net.URL cancelIconUrl = getClass().getResource("/icons/N취소S.png");
        ImageIcon cancelIcon = new ImageIcon(cancelIconUrl);
        btnCancle = new JButton(cancelIcon);
        btnCancle.setBounds(800, 3, 296, 61);
        btnCancle.setContentAreaFilled(false);
        btnCancle.setFocusPainted(false);
        btnCancle.setBorderPainted(false);
        pnlBottom.add(btnCancle);

        btnCancle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Cancelling the worker interrupts it, which can abort a blocking HTTP read;
                // results gathered so far are then cleared.
                TaskBackground.cancel(true);
                resultProdList.clear();
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // Returning to the form is queued on the event thread after the cancel
                        // request.
                        win_change(0);//작업 화면으로 복귀
                    }
                });
            }
        });
    }

    private void initialize() {
        model_From = new UtilDateModel();
        model_To = new UtilDateModel();
        panel_work = new JPanel();
        panel_work.setBackground(UIManager.getColor("Button.background"));
        panel_work.setLayout(null);

        JPanel panel_2 = new JPanel();
        panel_2.setBounds(5, 0, 1033, 87);
        panel_work.add(panel_2);
        panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        panel_2.setLayout(null);

        JSpinner spinner = new JSpinner();
        spinner.setBounds(36, 36, 140, 24);

        Properties p = new Properties();
        p.put("text.today", "Today");
        p.put("text.month", "Month");
        p.put("text.year", "Year");

        ///jdatepicker///
        datePanel_From = new JDatePanelImpl(model_From, p);
        datePickerFrom = new JDatePickerImpl(datePanel_From, new DateLabelFormatter());
        datePickerFrom.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
        datePickerFrom.setBackground(Color.WHITE);
        datePickerFrom.setBounds(152, 12, 127, 30);

        datePanel_To = new JDatePanelImpl(model_To, p);
        datePickerTo = new JDatePickerImpl(datePanel_To, new DateLabelFormatter());
        SpringLayout springLayout = (SpringLayout) datePickerTo.getLayout();
        springLayout.putConstraint(SpringLayout.WEST, datePickerTo.getJFormattedTextField(), 0, SpringLayout.WEST, datePickerTo);
        datePickerTo.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
        datePickerTo.setBackground(Color.WHITE);
        datePickerTo.setBounds(349, 12, 137, 30);

        panel_2.add(datePickerFrom);
        panel_2.add(datePickerTo);
        ///jdatepicker///

        JLabel label = new JLabel("~");
        label.setBounds(306, 17, 12, 18);
        panel_2.add(label);

        btnToday = new JButton("오늘");
        btnToday.setFocusable(false);
        btnToday.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
        btnToday.setBackground(Color.BLACK);
        btnToday.setForeground(Color.BLACK);
        btnToday.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
        btnToday.setBackground(new Color(240, 240, 240));
        btnToday.setBounds(584, 12, 81, 30);
        btnToday.setFocusPainted(false);
        panel_2.add(btnToday);

        btnYesterDay = new JButton("어제");
        btnYesterDay.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
        btnYesterDay.setForeground(Color.BLACK);
        btnYesterDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
        btnYesterDay.setBackground(new Color(240, 240, 240));
        btnYesterDay.setBounds(664, 12, 81, 30);
        panel_2.add(btnYesterDay);

        btn7Day = new JButton("7일");
        btn7Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
        btn7Day.setForeground(Color.BLACK);
        btn7Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
        btn7Day.setBackground(new Color(240, 240, 240));
        btn7Day.setBounds(744, 12, 81, 30);
        panel_2.add(btn7Day);

        btn15Day = new JButton("15일");
        btn15Day.setFocusable(false);
        btn15Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
        btn15Day.setForeground(Color.BLACK);
        btn15Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
        btn15Day.setBackground(new Color(240, 240, 240));
        btn15Day.setBounds(825, 12, 81, 30);
        panel_2.add(btn15Day);

        btn1Month = new JButton("1개월");
        btn1Month.setFocusable(false);
        btn1Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
        btn1Month.setForeground(Color.BLACK);
        btn1Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
        btn1Month.setBackground(new Color(240, 240, 240));
        btn1Month.setBounds(584, 42, 81, 30);
        panel_2.add(btn1Month);

        btn3Month = new JButton("3개월");
        btn3Month.setFocusable(false);
        btn3Month.setBorder(new MatteBorder(0, 1, 0, 1, new Color(0, 0, 0)));
        btn3Month.setForeground(Color.BLACK);
        btn3Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
        btn3Month.setBackground(new Color(240, 240, 240));
        btn3Month.setBounds(664, 42, 81, 30);
        panel_2.add(btn3Month);
        btn3Month.setFocusPainted(false);

        btn6Month = new JButton("6개월");
        btn6Month.setFocusable(false);
        btn6Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
        btn6Month.setForeground(Color.BLACK);
        btn6Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
        btn6Month.setBackground(new Color(240, 240, 240));
        btn6Month.setBounds(825, 42, 81, 30);
        panel_2.add(btn6Month);

        btn1Year = new JButton("1년");
        btn1Year.setFocusable(false);
        btn1Year.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
        btn1Year.setForeground(Color.BLACK);
        btn1Year.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
        btn1Year.setBackground(new Color(240, 240, 240));
        btn1Year.setBounds(744, 42, 81, 30);
        panel_2.add(btn1Year);

        btnAllDay = new JButton("전체");
        btnAllDay.setFocusable(false);
        btnAllDay.setBorder(new MatteBorder(0, 0, 0, 0, new Color(0, 0, 0)));
        btnAllDay.setForeground(Color.BLACK);
        btnAllDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
        btnAllDay.setBackground(new Color(240, 240, 240));
        btnAllDay.setBounds(906, 12, 90, 60);
        panel_2.add(btnAllDay);

        JLabel label_1 = new JLabel("기간선택");
        label_1.setFont(new Font("맑은 고딕", Font.BOLD, 16));
        label_1.setBounds(26, 9, 75, 30);
        panel_2.add(label_1);

        JPanel panel_15 = new JPanel();
        panel_15.setBounds(0, 91, 1027, 29);
        panel_2.add(panel_15);

        JLabel label_1_1 = new JLabel("기간선택");
        label_1_1.setFont(new Font("맑은 고딕", Font.BOLD, 16));
        label_1_1.setBounds(26, 49, 75, 30);
        panel_2.add(label_1_1);

        textField_2 = new JTextField();
        textField_2.setBounds(152, 55, 127, 24);
        panel_2.add(textField_2);
        textField_2.setColumns(10);

        JLabel label_4_1 = new JLabel("단일 상품만 검색됩니다.");
        label_4_1.setFont(new Font("맑은 고딕", Font.BOLD, 15));
        label_4_1.setBounds(285, 57, 179, 18);
        panel_2.add(label_4_1);

        java.net.URL searchIconUrl = getClass().getResource("/icons/N검색S.png");
        ImageIcon searchIcon = new ImageIcon(searchIconUrl);
        btnSearch = new JButton(searchIcon);
        btnSearch.setHorizontalAlignment(SwingConstants.RIGHT);
        btnSearch.setBounds(769, 820, 288, 61);
        btnSearch.setContentAreaFilled(false);
        btnSearch.setFocusPainted(false);
        btnSearch.setBorderPainted(false);
        panel_work.add(btnSearch);

        // The shop record must be loaded before the search handler can build the query.
        shopdto = getShopdtl();
        initialize_event();
        // Showing the work panel last makes the modal dialog visible only after all controls and
        // listeners exist.
        win_change(0);
    }

    /**
     * Returns null if the lookup throws; later, getProductQueryParameters would then fail on
     * shopdto.
     */
    private ShoppingMallDetailDto getShopdtl() {
        ShoppingMallDetailDto dto = null;
        try {
            dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9995");
        } catch (Exception e) {
            YDMAStringUtil.Print(String.format("Error : %s", e.getMessage()));
        }
        return dto;
    }

    /**
     * Values are joined without URL encoding, so keys or values containing '&' or '=' would split
     * the query; empty input gives "".
     */
    public String ConvertDictionaryToParameter(Map<String, String> parameters) {
        List<String> list = new ArrayList<>();
        for (String key : parameters.keySet()) {
            String value = parameters.get(key);
            list.add(String.format("%s=%s", key, value));
        }
        return list.stream().collect(Collectors.joining("&"));
    }

    private void initialize_event() {
        initialize_event_date();//날짜이벤트
        initalize_event_default();//공통이벤트
    }

    private void initalize_event_default() {
        //검색 버튼
        btnSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Per-search state is reset before the progress view is rebuilt, so one search
                // cannot inherit page counters from another.
                ProductZentradeDialog.this.parameters = null;
                ProductZentradeDialog.this.totalpage = 0;
                ProductZentradeDialog.this.progress_count = 1;
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // The progress panel is rebuilt for every search so the log and progress
                        // bar start empty.
                        initialize_progress();
                        win_change(1);
                    }
                });
            }
        });
    }

    /**
     * LinkedHashMap keeps insertion order, so the query string always lists id, m_skey, goodsno,
     * runout, opendate_s, opendate_e.
     */
    private Map<String, String> getProductQueryParameters() {
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("id", shopdto.getShoppingid());
        parameters.put("m_skey", shopdto.getApikey());
        parameters.put("goodsno", textField_2.getText());
        // runout is always sent as "0".
        parameters.put("runout", "0");
        // Dates are sent as shown in the picker fields, in yyyy-MM-dd form from
        // DateLabelFormatter, e.g. "2024-03-05"; an unselected picker sends an empty value.
        parameters.put("opendate_s", datePickerFrom.getJFormattedTextField().getText());
        parameters.put("opendate_e", datePickerTo.getJFormattedTextField().getText());
        return parameters;
    }

    /**
     * Both pickers start on today and are marked selected so their text fields are not empty on
     * the first search.
     */
    private void initialize_event_date() {
        CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
        datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
        datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);

        datePickerFrom.getModel().setSelected(true);
        datePanel_To.getModel().setSelected(true);

        btnToday.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        btnYesterDay.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                // Yesterday sets both ends to the from date, giving a one-day range instead of
                // yesterday through today.
                datePanel_To.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        btn7Day.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_7일);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        btn15Day.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_15일);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        btn1Month.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_1개월);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        btn3Month.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_3개월);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        btn6Month.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_6개월);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        btn1Year.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_1년);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });

        btnAllDay.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_전체);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
    }

    /**
     * 0 shows the search form, 1 shows the progress view and starts a new fetch; other values just
     * clear the content pane and reset the size.
     */
    private void win_change(int panelIndex) {
        this.setModal(true);
        getContentPane().removeAll();
        setSize(new Dimension(1070, 920));
        setResizable(false);

        //주요변수 초기화
        totalcount = 0;
        switch (panelIndex) {
            case 0:
                getContentPane().add(panel_work, BorderLayout.CENTER);
                revalidate();
                repaint();
                setVisible(true);
                break;
            case 1:
                getContentPane().add(panel_progress, BorderLayout.CENTER);
                revalidate();
                repaint();
                setVisible(true);

                // A fresh worker is created on every switch to the progress view, since a
                // SwingWorker can execute only once.
                TaskBackground = new SwingWorker<Void, ProductResultDto>() {

                    private CompletionHandler<String, Void> callback =
                            new CompletionHandler<String, Void>() {

                                // Only a cancelled task discards collected results; otherwise
                                // resultProdList is left as is.
                                @Override
                                public void completed(String result, Void attachment) {
                                    if (isCancelled()) {
                                        resultProdList.clear();
                                    }
                                    synchronized (resultProdList) {
                                    }
                                }

                                // Any failure drops everything collected so far.
                                public void failed(Throwable exc, Void attachment) {
                                    resultProdList.clear();
                                    YDMAStringUtil.Print(exc.getMessage());
                                    YDMAStringUtil.Print("실패 콜백 완료");
                                }
                            };

                    protected Void doInBackground() throws Exception {
                        progressBar.setStringPainted(true);
                        resultProdList.clear();
                        setText("-------- 상품 가져오기를 시작합니다 -----------");
                        ProductZentradeDialog.this.parameters = getProductQueryParameters();
                        String response = getFirstApiProduct(ProductZentradeDialog.this.parameters);
                        ProductResultDto productResultDto = ZentradeCommon.get().getProductMapping(response);
                        // When the mapping yields no items, nothing is stored, and finsh still
                        // runs and reports completion with an empty map.
                        if (productResultDto.items != null) {
                            String title = String.format("총데이타 수: %s 건 입니다.", productResultDto.items.size());
                            progressBar.setMaximum(productResultDto.items.size());
                            setText(title);
                            // Results are keyed by page number as a string; only page "1" is
                            // fetched.
                            resultProdList.put("1", productResultDto);
                            // process is queued on the event thread so its Swing updates run
                            // there, ahead of finsh in done.
                            SwingUtilities.invokeLater(() -> process(Arrays.asList(new ProductResultDto[]{productResultDto})));
                        }
                        return null;
                    }

                    @Override
                    protected void done() {
                        if (isCancelled()) {
                            return;
                        }
                        try {
                            get();
                            finsh(1);
                        } catch (Exception e) {
                            setText(String.format("Error : %s", e.getMessage()));
                        }
                    }

                    // The argument is ignored; the total is recomputed from every page in
                    // resultProdList, which here holds at most the single "1" entry.
                    protected void finsh(int _totalCount) {
                        totalcount = 0;
                        for (String idx : resultProdList.keySet()) {
                            ProductResultDto result = resultProdList.get(idx);
                            // Assumes every stored result has non-null items; doInBackground only
                            // stores results whose items are non-null.
                            totalcount += result.items.size();
                        }
                        progressBar.setValue(totalcount);
                        progressBar.setStringPainted(true);
                        String text = "젠트레이드에서  상품 데이타를 가져오기를 완료 했습니다.";
                        txtLog.append(text + "\n");
                        txtLog.setCaretPosition(txtLog.getDocument().getLength());
                        java.net.URL doneIconUrl = getClass().getResource("/icons/N완료S.png");
                        ImageIcon doneIcon = new ImageIcon(doneIconUrl);
                        btnCancle.setIcon(doneIcon);
                        //완료후 callback 처리 
                        ProductZentradeDialog.get().iShopZentradeDataListener.onDataBind(resultProdList, null, parameters, catNm);
                    }

                    // Wraps the update in invokeLater so it runs on the event thread; the string
                    // shows the raw value followed by "%".
                    protected void setProgress(Integer value) {

                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                progressBar.setValue(value);
                                progressBar.setString(value + "%");
                            }
                        });
                    }

                    // Appends on the event thread and moves the caret to the end so the log keeps
                    // scrolling to the newest line.
                    protected synchronized void setText(String message) {
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                txtLog.append(message + "\n");
                                txtLog.setCaretPosition(txtLog.getDocument().getLength());
                            }
                        });
                    }

                    protected synchronized void process(List<ProductResultDto> chunks) {
                        // The bar is set to 0, 1, 2 ... per item and then once more to the item
                        // count, which equals the maximum set in doInBackground.
                        int idx = 0;
                        for (ProductResultDto result : chunks) {
                            for (ProductItemDto item : result.items) {
                                String code = String.format("[%s] %s", item.getIcode(), item.getIname());
                                txtLog.append(code + "\n");
                                txtLog.setCaretPosition(txtLog.getDocument().getLength());
                                progressBar.setStringPainted(true);
                                progressBar.setValue(idx++);
                                panel_progress.revalidate();
                                panel_progress.repaint();
                            }
                        }
                        progressBar.setStringPainted(true);
                        progressBar.setValue(idx++);
                        panel_progress.revalidate();
                        panel_progress.repaint();
                    }
                };
                TaskBackground.execute();
                break;
        }

    }

    /**
     * Forwards through the static instance to the Zentrade listener with a null listener argument.
     */
    IShopDosinDataListener onCallbackData = new IShopDosinDataListener() {
        @Override
        public void onDataBind(Map<String, ProductResultDto> datalist, Object listener, Map<String, String> parameters, String catNm) {
            ProductZentradeDialog.get().iShopZentradeDataListener.onDataBind(datalist, null, parameters, catNm);
        }
    };

    SwingWorker<Void, ProductResultDto> TaskBackground;
    private String catNm;
    private JButton btnSave;
    private JButton btnNewButton;
    private JComboBox comboBox;
    private JRadioButton rdbtnNewRadioButton;
    private JRadioButton rdbtnNewRadioButton_2;
    private JRadioButton rdbtnNewRadioButton_3_1;
    private JRadioButton rdbtnNewRadioButton_4_1;
    private JRadioButton rdbtnNewRadioButton_1_1;
    private JRadioButton rdbtnNewRadioButton_1;
    private JTextField txtPriceMin;
    private JTextField txtPriceMax;

    Map<String, String> item = new HashMap<>();
    private JLabel lblNewLabel_1;
    private JLabel label;
    private JTextField textField;
    private JButton btnNewButton_2;
    private JTextField textField_1;
    private JRadioButton rdbtnNewRadioButton_3;
    private JRadioButton rdbtnNewRadioButton_4;
    private JTextField textField_2;

    public String getFirstApiProduct(Map<String, String> parameters) throws Exception {
        StringBuffer response = new StringBuffer();
        try {
            String postForm = ZentradeCommon.get().ConvertDictionaryToParameter(parameters);
            // Parameters are sent as a GET query string built by ZentradeCommon, not as a form
            // body.
            String url = String.format("https://www.zentrade.co.kr/shop/proc/product_api.php?%s", postForm);
            URL obj = new URL(url);
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            con.setRequestMethod("GET");
            // Connect waits up to 10 s and each read up to 5 s; a slower server surfaces as an
            // exception here.
            con.setConnectTimeout(10000);
            con.setReadTimeout(5000);
            int responseCode = con.getResponseCode();
            // the query string carries the api key, so only the endpoint is logged
            YDMAStringUtil.Print(String.format("\nSending 'GET' request to URL : %s", url.split("\\?")[0]));
            YDMAStringUtil.Print(String.format("Response Code : %s", responseCode));
            // The response body is decoded as EUC-KR; reading it with the platform default charset
            // would garble Korean product names.
            Charset charset = Charset.forName("euc-kr");
            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), charset));
            String inputLine;
            // Lines are joined without separators, so line breaks in the response are dropped
            // before it reaches getProductMapping.
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
        }
        catch (Exception e){
            // Any failure, including a non-2xx status surfacing from getInputStream, is rethrown
            // wrapped; doInBackground does not catch it, so the worker ends without finsh and the
            // listener is never called.
            throw new Exception(e);
        }
        return response.toString();
    }


}
