package com.qualevex.mlink.yellim.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.Application;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.data.dao.BrandsDao;
import com.qualevex.mlink.yellim.data.dao.UserDao;
import com.qualevex.mlink.yellim.data.dao.UserDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.shop.mlink.MLinkAPI;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.eclipse.equinox.security.storage.ISecurePreferences;
import org.eclipse.equinox.security.storage.SecurePreferencesFactory;
import org.eclipse.equinox.security.storage.StorageException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class LoginDialog extends CommandDialog {
    public static String ID = "com.qualevex.mlink.tot.command.Login.ID";
    private static final String LAST_COMPNO = "last-compno";
    private static final String LAST_USER = "last-user";
    private static final String PASSWORD = "password";
    private static final String SAVED = "saved-connections";
    private static final String SAVED_YELLIM = "saved-yellim";

    private static final String LAST_AUTO = "last-auto";
    private static final String LAST_SET = "last-set";

    private Application opener;
    String TITLE = "로그인";

    private Text txt_compno;	// 회사번호
    private Text txt_pw;	// 비밀번호
    private Text txt_id;	// id
    static String host;
    private Button ck_autoLogin;
    private Label lb_message;

    private Label lb_brandName;
    private Label lb_logo;
    private Label lb_compno;
    private Label lb_userid;
    private Button btn_manual;
    private Button btn_auto;
    private Label lb_autoSetName;

    public LoginDialog(Shell parentShell, Application opener) {
        super(parentShell);
        // SWT.CLOSE is not requested, so no title-bar close box is asked for, leaving OK or Cancel
        // as the way out.
        setShellStyle(SWT.BORDER | SWT.TITLE);
        this.opener = opener;
    }

    public String setName = "";
    private Text txt_autoSetName;
    private Label lb_time_message;
    private int checkCount = 0;
    private boolean isLoginStarted = false;


    @Override
    protected Control createDialogArea(Composite parent) {
        Composite container = new Composite(parent, SWT.BORDER);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        container.setLayout(new GridLayout(1, false));

        // This composite has no layout, so every child is placed with setBounds. txt_compno gets
        // its bounds only in init.
        Composite composite = new Composite(container, SWT.BORDER);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        {
            lb_brandName = new Label(composite, SWT.NONE);
            lb_brandName.setText("");
            lb_brandName.setBounds(4, 3, 168, 20);
        }
        {
            lb_compno = new Label(composite, SWT.NONE);
            lb_compno.setText("4");
            lb_compno.setAlignment(SWT.RIGHT);
            lb_compno.setBounds(170, 38, 58, 20);
        }
        {
            txt_compno = new Text(composite, SWT.BORDER);
        }
        {
            lb_userid = new Label(composite, SWT.NONE);
            lb_userid.setAlignment(SWT.RIGHT);
            lb_userid.setBounds(175, 71, 71, 20);
            lb_userid.setText("");
        }
        {
            txt_id = new Text(composite, SWT.BORDER);
            txt_id.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    // Enter in the ID field moves to the password, and Enter there submits.
                    if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
                        txt_pw.setFocus();
                    }
                }
            });
            txt_id.setBounds(252, 67, 201, 26);
            txt_id.setFocus();
        }
        {
            Label lblNewLabel_1 = new Label(composite, SWT.NONE);
            lblNewLabel_1.setAlignment(SWT.RIGHT);
            lblNewLabel_1.setBounds(176, 106, 71, 20);
            lblNewLabel_1.setText("Password");
        }
        {
            txt_pw = new Text(composite, SWT.BORDER | SWT.PASSWORD);
            txt_pw.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent e) {
                    txt_pw.getShell().setImeInputMode(20);
                }
            });
            txt_pw.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
                        okPressed();
                    }
                }
            });
            txt_pw.setBounds(252, 102, 201, 26);
        }
        {
            ck_autoLogin = new Button(composite, SWT.CHECK);
            ck_autoLogin.setBounds(200, 169, 112, 16);
            ck_autoLogin.setText("자동 로그인");
            ck_autoLogin.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // Checking runs set selection, which may uncheck the box again. Unchecking
                    // clears any chosen set.
                    if(ck_autoLogin.getSelection()) {
                        autoLoginSetting(false);
                    }else {
                        autoLoginClear(true);
                    }

                }
            });
        }
        {
            lb_message = new Label(composite, SWT.NONE);
            lb_message.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
            lb_message.setBounds(200, 134, 265, 29);
            lb_message.setText("");
        }
        {
            lb_logo = new Label(composite, SWT.NONE);
            lb_logo.setAlignment(SWT.CENTER);
            lb_logo.setBounds(24, 38, 148, 153);
        }
        {
            btn_manual = new Button(composite, SWT.RADIO);
            btn_manual.setBounds(349, 169, 50, 16);
            btn_manual.setText("수동");
            btn_manual.setSelection(true);
            btn_manual.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // Switching to manual drops the set name but leaves the checkbox as it is.
                    autoLoginClear(false);
                }
            });
        }
        {
            btn_auto = new Button(composite, SWT.RADIO);
            btn_auto.setBounds(405, 169, 50, 16);
            btn_auto.setText("자동");
            btn_auto.setSelection(false);
            btn_auto.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // The set is chosen here only when auto-login is on, auto is picked and no set
                    // is shown yet.
                    if(ck_autoLogin.getSelection() && btn_auto.getSelection() && txt_autoSetName.getText().equals("")) {
                        autoLoginSetting(true);
                    }

                }
            });
        }
        {
            lb_autoSetName = new Label(composite, SWT.NONE);
            lb_autoSetName.setText("");
            lb_autoSetName.setBounds(200, 194, 85, 16);
        }
        {
            txt_autoSetName = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
            txt_autoSetName.setVisible(false);
            txt_autoSetName.setText("");
            txt_autoSetName.setBounds(293, 191, 148, 19);
        }
        {
            lb_time_message = new Label(composite, SWT.NONE);
            lb_time_message.setText("");
            lb_time_message.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
            lb_time_message.setBounds(200, 219, 253, 20);
        }

        // Runs after every widget exists, because init overrides placeholder texts and bounds and
        // readAutoLogin writes into the controls.
        init();
        readAutoLogin();
        Display display = Display.getDefault();
        // Deferred with asyncExec so the countdown starts only after the dialog area is built and
        // readAutoLogin has filled the fields.
        display.asyncExec(() -> startMessageCheck(display));

        return container;
    }

    // 저장된 자동 로그인 정보가 있으면 20초 카운트다운 후 자동 로그인
    private void startMessageCheck(Display display) {
        if (!hasAutoLoginCredentials()) return;
        display.timerExec(1000, new Runnable() {
            @Override
            public void run() {
                try{
                    // Each tick runs on the UI thread one second after the last. Once okPressed
                    // sets isLoginStarted, returning here without rescheduling ends the countdown
                    // for good.
                    if (isLoginStarted) return;
                    checkCount++;
                    // Ticks 1 to 19 show 19 down to 1 seconds. On tick 20 (about 20 s after
                    // opening) this label is replaced and the stored login runs.
                    lb_time_message.setText("" + (20 - checkCount) + "초 후 자동 설정값으로 로그인합니다.");
                    if (checkCount < 20) {
                        display.timerExec(1000, this);
                    } else {
                        lb_time_message.setText("로그인 시작");
                        performAutoLogin();
                    }
                }catch (Exception e){
                    return;
                }
            }
        });
    }

    private void init(){
        {
            lb_brandName.setText("샘플솔루션");
            lb_logo.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/Yellim_login_logo.png"));
            lb_compno.setText("회사 ID");
            lb_compno.setBounds(188, 38, 58, 20);
            txt_compno.setBounds(252, 32, 58, 26);
            lb_userid.setText("User ID");
        }
    }
    private void readAutoLogin() {
        String compno = "", id = "",  pw ="", saveYellim="", saveAuto="", saveSet="";
        ISecurePreferences root = SecurePreferencesFactory.getDefault();
        ISecurePreferences conn = root.node(SAVED);
        try {
            compno = conn.get(LAST_COMPNO, "");
            id = conn.get(LAST_USER, "");
            pw = conn.get(PASSWORD, "");
            saveYellim = conn.get(SAVED_YELLIM, "");
            saveAuto = conn.get(LAST_AUTO, "");
            saveSet= conn.get(LAST_SET, "");
        } catch (StorageException e) {
        }

        // Returns before filling any field, leaving the controls at their defaults.
        if(compno.equals("") || id.equals("") || id.equals("")) {
            return;
        }
        txt_compno.setText("4");
        txt_id.setText(id);
        txt_pw.setText(pw);

        // The checkbox follows the stored "Y". The set name is shown only for AUTO with a
        // non-empty set.
        if(saveYellim.equals("Y")) {
            ck_autoLogin.setSelection(true);
            if(saveAuto.equals("AUTO")) {
                btn_auto.setSelection(true);
                btn_manual.setSelection(false);
                if(!saveSet.equals("")) {
                    lb_autoSetName.setText("- 선택된 세트 : ");
                    txt_autoSetName.setText(saveSet);
                    txt_autoSetName.setVisible(true);
                }

            }else {
                btn_auto.setSelection(false);
                btn_manual.setSelection(true);
            }

        }else {
            ck_autoLogin.setSelection(false);
        }


    }

    private void autoLoginClear(boolean autoLoginUnCheked) {
        lb_autoSetName.setText("");
        txt_autoSetName.setText("");
        txt_autoSetName.setVisible(false);
        if(autoLoginUnCheked) {
            ck_autoLogin.setSelection(false);
        }

    }

    /**
     * Only the auto radio leads anywhere. Credentials are checked remotely and locally before the
     * set dialog opens, and any failure returns with a message and no set.
     */
    private void autoLoginSetting(boolean alreadyChecked) {

        if(btn_auto.getSelection()) {
            //id, pw,회사번호 검사 api

            String compno = txt_compno.getText().trim();
            String id = txt_id.getText().trim();
            String pw = txt_pw.getText().trim();
            UserDto dto = getUserPermitAPI(compno, id, pw);
            if(dto == null) {
                lb_message.setText("자동 로그인 세트정보 가져오는 도중 에러 발생 아이디 비밀번호 확인 바람");
                return;
            }

            //세부항목 설정하기
            UserDao dao = new UserDao();
            try {
                // Same order as loginAuthentication: setConnectip before the local user lookup.
                YDMASessonUtil.setConnectip(dto);
                UserDto userDto = dao.getUserInfoLogin(dto.getCompno(), dto.getUserId(), dto.getUserpwd());
                if(userDto == null) {
                    lb_message.setText("로그인 정보가 없습니다. \r\n "+
                            "로그인 이후에 가능합니다");
                    return;
                }
            }catch (Exception e) {
                lb_message.setText("자동 로그인 세트정보 가져오는 도중 에러 발생 아이디 비밀번호 확인 바람");
                return;
            }

            // This dialog is passed in, and setName is read after the selection dialog closes.
            AutoStopSetSelectDialog dlg = new AutoStopSetSelectDialog(getShell(), this);
            dlg.open();

            if(setName!="") {
                lb_autoSetName.setText("- 선택된 세트 : ");
                txt_autoSetName.setText(setName);
                txt_autoSetName.setVisible(true);
                ck_autoLogin.setSelection(true);
            }else {
                lb_autoSetName.setText("");
                txt_autoSetName.setText("");
                txt_autoSetName.setVisible(false);

                // alreadyChecked is true when the auto radio triggered this, so the checkbox stays
                // on. From the checkbox itself, a missing set unchecks it again.
                if(!alreadyChecked)
                    ck_autoLogin.setSelection(false);
            }

        }

    }


    @Override
    protected void okPressed() {
        String compno = txt_compno.getText().trim();
        String id = txt_id.getText().trim();
        String pw = txt_pw.getText().trim();
        String saveid = "Y";

        if(ck_autoLogin.getSelection()) {
            saveid = "Y";
        }else {
            saveid = "N";
        }

        // Values are trimmed, so whitespace-only input counts as empty.
        if ( id.length() == 0 ) {
            MessageDialog.openInformation(getShell(), TITLE, "아이디를 입력하세요");
            txt_id.setFocus();
            return;
        }
        if( pw.length()==0 ) {
            MessageDialog.openInformation(getShell(), TITLE, "비밀번호를 입력하세요");
            txt_pw.setFocus();
            return;
        }

        // Set only after both fields pass validation, so an empty-field prompt leaves the
        // countdown running. Once set, the countdown stops even if this login then fails.
        isLoginStarted = true;

        // try-with-resources closes the loading bar on every exit, including a successful close.
        try (IShopProgress loading = new LoadingBar(getShell())) {


            // Windows에서만 실행
            if (System.getProperty("os.name").contains("Windows")) {
                killEyellimChromeDriverWindows();
                killEyellimChromeChromeWindows();
            }

            // The dialog closes only on success. On failure it stays open with the reason in
            // lb_message.
            if( loginAuthentication(compno, id, pw, saveid, false) ) {
                opener.autoFlag = btn_auto.getSelection() ? true : false;
                super.okPressed();
            }


            // Runs whether or not login succeeded. 1048576 is 1024*1024, so 268435456 bytes logs
            // as 256MB.
            long heapsize = Runtime.getRuntime().totalMemory();
            int cores = Runtime.getRuntime().availableProcessors();
            YDMAStringUtil.Print("heap size : "+(heapsize/1048576)+"MB");
            YDMAStringUtil.Print("cores : "+cores+"개");
        }catch(Exception e) {

        }


    }

    private void killEyellimChromeDriverWindows() {
        try {
            String query = "Name='chromedriver.exe'";

            String[] cmd = {"wmic", "process", "where", query, "get", "ProcessId"};
            Process proc = null;
            try {
                proc = Runtime.getRuntime().exec(cmd);
            } catch (IOException e) {
                return;
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            String line;
            List<String> pidList = new ArrayList<>();

            // wmic prints a "ProcessId" header and blank lines around the ids. Those lines and any
            // starting with "Node" are dropped, leaving one PID per line.
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.equalsIgnoreCase("ProcessId") && !line.startsWith("Node")) {
                    pidList.add(line);
                }
            }
            reader.close();

            // All output is read before waiting, so the child can never block on a full pipe.
            proc.waitFor();

            // Each taskkill is awaited before the next. The first failure abandons the remaining
            // PIDs without reporting.
            for (String pid : pidList) {
                String[] killCmd = {"taskkill", "/F", "/PID", pid};
                Process killProc = Runtime.getRuntime().exec(killCmd);
                killProc.waitFor();
            }
        } catch (Exception e) {
            return;
        }
    }

    private  void killEyellimChromeChromeWindows() {
        try {
            // chrome.exe 중 명령줄에 특정 키워드가 포함된 경우만 필터
            String query = "Name='chrome.exe' and CommandLine like '%--eyellim%'";

            String[] cmd = {"wmic", "process", "where", query, "get", "ProcessId"};
            Process proc = null;
            try {
                proc = Runtime.getRuntime().exec(cmd);
            } catch (IOException e) {
                return;
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            String line;
            List<String> pidList = new ArrayList<>();

            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.equalsIgnoreCase("ProcessId") && !line.startsWith("Node")) {
                    pidList.add(line);
                }
            }
            reader.close();

            proc.waitFor();

            for (String pid : pidList) {
                String[] killCmd = {"taskkill", "/F", "/PID", pid};
                Process killProc = Runtime.getRuntime().exec(killCmd);
                killProc.waitFor();
            }
        } catch (Exception e) {
            return;
        }
    }

    private boolean loginAuthentication( String compno, String id, String pw, String saveid, boolean isAuto ) {
        UserDao dao = new UserDao();
        UserDto dto = null;
        UserDto dtoImsi = null;
        try {

            // The remote check comes first. A null result means the server refused or the call
            // failed, and nothing local is touched.
            dto = getUserPermitAPI(compno, id, pw);
            if(dto == null) {
                lb_message.setText("사용가능 서버인증 불가 또는 사용기간을 초과 했습니다.");
                return false;
            }
            //로그인 통계카운트
            YDMASessonUtil.setConnectip(dto);
            // Its failure is only logged, so the count request never blocks login.
            DosinCountCheck(dto.getCompno(), dto.getUserId(), dto.getUserpwd(), YDMATimeUtil.getCurrentTime());
            dtoImsi = dao.getUserInfoLogin(dto.getCompno(), dto.getUserId(), dto.getUserpwd());
            // No local row means this is the first login with this ID on this install. It is
            // refused when either existing-data check returns true.
            if(dtoImsi == null) {
                //최초로그인인 경우
                if(ShopOrderDao.get().isOrderedJustOne()) {
                    lb_message.setText("기존 사용 중인 옐림 ID가 있었습니다.\n새로운 ID는 프로그램 재설치 후 사용 가능합니다.");
                    return false;
                }
                if(ShopProductDao.get().isShopProductJustOne()) {
                    lb_message.setText("기존 사용 중인 옐림 ID가 있었습니다.\n새로운 ID는 프로그램 재설치 후 사용 가능합니다.");
                    return false;
                }

                // A result of 0 or less means no row was written. On success dto is re-read so the
                // session gets the local row.
                if(dao.insertUser("", dto.getUserId(), dto.getUserpwd(), "", "", dto.getCompno(), "2", -1)<=0) {
                    return false;
                }else {
                    dto = dao.getUserInfoLogin(dto.getCompno(), dto.getUserId(), dto.getUserpwd());
                }
            }

            YDMASessonUtil.setUserInfo(dto);
            YDMASessonUtil.setCompnoInfo(dto);
            YDMASessonUtil.setUserpwd(dto);

            YDMASessonUtil.setCommoncodelist(ShopCommonDao.get().getCommonCode());

            List<ShoppingMallDetailDto> shopDtoList = ShopCommonDao.get().getShopCookies();
            List<ShoppingMallDetailDto> shopList = shopDtoList.stream().filter(d->!d.getCookies().equals("")).collect(Collectors.toList());

            //cokieManager
            ObjectMapper mapper = new ObjectMapper();
            // A cookie string that is not valid JSON stops loading the remaining cookies but does
            // not fail the login.
            try {
                for(ShoppingMallDetailDto shopDto: shopList) {
                    Map<String, String> mapCookies = mapper.readValue(shopDto.getCookies(), Map.class);
                    IShopCommonLogin.cokieManager.put(shopDto.getCookiekey(), mapCookies);
                }
            } catch (Exception e) {
                YDMAStringUtil.Print(e);
            }

            //브랜드 정보 가져와서 한번만 존재하게 구성
            try {
                YDMASessonUtil.setBrandcodelist(BrandsDao.get().getBrandsByAll());
            }catch (Exception e) {
            }

            try {
                YDMASessonUtil.setLoginType(dto.getLtype());
            }catch(Exception e) {

            }

            // Stored preferences and the useyn flag are written only for a typed login.
            // performAutoLogin passes isAuto true so they stay unchanged.
            if( !isAuto ) {
                String check = null;
                if(ck_autoLogin.getSelection()) {
                    check = "Y";
                }else {
                    check = "N";
                }
                // The server-side flag is updated only when the checkbox differs from dto's
                // current value.
                if(!dto.getUseyn().equals(check)) {
                    dao.updateUseyn(compno, id, pw, check);
                }
                setAutoLogin( compno, id, pw, saveid );
            }
        } catch (Exception e) {
            lb_message.setText("사용자 정보를 올바르게 입력하세요");
            return false;
        }

        return true;
    }

    // 접속 통계용 카운트 요청
    private void DosinCountCheck(String compno, String id, String pw, String date) {
        try {
            // With MAC 00-1A-2B-3C-4D-5E and time T, the date parameter becomes "T-001A2B3C4D5E".
            String ipadd = IShopCommonLogin.getLocalMacAddress().replace("-", "");

            // Characters such as '+' or '&' in pw become %2B or %26, so they cannot split the
            // query.
            pw = encodeValue(pw);
            String path = "http://api.vendor.example:8080/api/v1/dosincount?"
                    + "compno=" + compno
                    + "&id=" + id
                    + "&pw=" + pw
                    + "&date=" + date.concat("-").concat(ipadd);
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();
            Request request = new Request.Builder()
                    .url(path)
                    .method("GET", null)
                    .build();
            client.newCall(request).execute();
        } catch (Exception e) {
            YDMAStringUtil.Print(e.getMessage());
        }
    }

    private String encodeValue(String value) throws UnsupportedEncodingException {
        // Form encoding in UTF-8, so a space becomes '+'.
        return URLEncoder.encode(value, StandardCharsets.UTF_8.toString());
    }

    private UserDto getUserPermitAPI(String compno, String id, String pw) {

        UserDto dto = null;

        // Every exception is collapsed to null, so callers treat a network error the same as a
        // rejected login.
        try {
            dto = MLinkAPI.get().Login(compno, id, pw);
        }catch(Exception e) {
            dto = null;
        }

        return dto;
    }

    private void setAutoLogin( String compno, String id, String pw, String saveid ) {

        // Radio state is stored as "AUTO" or "MANUAL". readAutoLogin treats anything but "AUTO" as
        // manual.
        String auto = btn_auto.getSelection() ? "AUTO" : "MANUAL";

        ISecurePreferences root = SecurePreferencesFactory.getDefault();
        try {
            ISecurePreferences conn = root.node(SAVED);
            conn.put(LAST_COMPNO, compno, false);	// last save config
            conn.put(LAST_USER, id, false);
            conn.put(PASSWORD, pw, false);
            conn.put(SAVED_YELLIM, saveid, false);
            conn.put(LAST_AUTO, auto, false);
            // This is "" when no set is chosen, because autoLoginClear and a cancelled selection
            // both empty the field.
            conn.put(LAST_SET, txt_autoSetName.getText(), false);
        } catch (StorageException e) {
        }
        // Storage and flush failures are ignored, so the next start may find no saved login and
        // skip the countdown.
        try {
            root.flush();
        } catch (IOException e) {
        }
    }

    public boolean performAutoLogin() {
        // Re-checked so a countdown that finishes after the stored values were cleared does
        // nothing.
        if (!hasAutoLoginCredentials()) return false;

        ISecurePreferences root = SecurePreferencesFactory.getDefault();
        ISecurePreferences node = root.node(SAVED);

        try (IShopProgress loading = new LoadingBar(getShell())) {
            String compno = node.get(LAST_COMPNO, "");
            String id = node.get(LAST_USER, "");
            String pw = node.get(PASSWORD, "");
            String saveid = node.get(SAVED_YELLIM, "");
            String saveAuto = node.get(LAST_AUTO, "");
            String setName = node.get(LAST_SET, "");


            // Windows에서만 실행
            if (System.getProperty("os.name").contains("Windows")) {
                killEyellimChromeDriverWindows();
                killEyellimChromeChromeWindows();
            }

            // Returns true even when authentication fails. False means only that an exception
            // escaped.
            if( loginAuthentication(compno, id, pw, saveid, true) ) {
                opener.autoFlag = saveAuto.equals("AUTO") ? true : false;
                opener.autoStart = true;
                // This setName is the stored set, read into a local that hides the field of the
                // same name.
                opener.setName = setName;
                super.okPressed();
            }


            long heapsize = Runtime.getRuntime().totalMemory();
            int cores = Runtime.getRuntime().availableProcessors();
            YDMAStringUtil.Print("heap size : "+(heapsize/1048576)+"MB");
            YDMAStringUtil.Print("cores : "+cores+"개");
        }catch(Exception e) {
            return false;
        }
        return true;
    }

    private boolean hasAutoLoginCredentials() {
        ISecurePreferences root = SecurePreferencesFactory.getDefault();
        ISecurePreferences node = root.node(SAVED);
        try {
            String compno = node.get(LAST_COMPNO, "");
            String id = node.get(LAST_USER, "");
            String pw = node.get(PASSWORD, "");
            String saveid = node.get(SAVED_YELLIM, "");
            // All three values must be non-empty and the saved flag exactly "Y".
            return !(compno.isEmpty() || id.isEmpty() || pw.isEmpty() || !"Y".equals(saveid));
        } catch (StorageException e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    protected void cancelPressed() {
        super.cancelPressed();
        // Cancel ends the whole JVM, so the application cannot run without a login.
        System.exit(0);
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        GridLayout layout = new GridLayout(50, false);
        parent.setLayout(layout);

        //회원가입
        Button btnSignup = createButton(parent, IDialogConstants.CLIENT_ID, "회원가입", false);
        GridData gd_btnSignup = new GridData(SWT.LEFT, SWT.CENTER, true, false);
        // The wide span with horizontal grab keeps the signup button left and pushes OK and Cancel
        // to the right.
        gd_btnSignup.horizontalSpan = 45;
        gd_btnSignup.minimumWidth = 100;
        btnSignup.setLayoutData(gd_btnSignup);
        btnSignup.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                try {
                    Desktop.getDesktop().browse(new URI("https://vendor.example/member/agree.php"));
                } catch (Exception e1) {
                }
            }
        });

        // Ok 버튼
        createButton(parent, IDialogConstants.OK_ID, "확인",
                false);
        // Cancel 버튼
        createButton(parent, IDialogConstants.CANCEL_ID, "취소",
                false);
    }

    @Override
    protected void configureShell(Shell newShell) {
        newShell.setText("Yellim Login");
        super.configureShell(newShell);
    }

    @Override
    protected Point getInitialSize() {
        // Fixed size, because the children use absolute bounds and would not resize with the
        // shell.
        return new Point(500, 340);
    }


}
