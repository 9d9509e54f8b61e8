package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.YDMAHttpUtil;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Dialog telling the user a feature needs the paid plan, with buttons that open the payment and
 * pricing pages in a browser. The dialog has no OK button; only the close button is added to the
 * button bar.
 */
public class YellimFreeInfomationDialog extends CommandDialog {
	// 기본 타이틀
	public static String TITLE = "옐림 유료기능 안내";
	
	Button btnOk;
	Button btnCancel;
	private Composite composite;
	private Label lblNewLabel;
	private Label lblNewLabel_1;
	private Composite composite_1;
	
	private String value;
	private Label lblNewLabel_2;
	private Button btnNewButton;
	private Button btnNewButton_1;
	private Button btn_cancel;
	
	public YellimFreeInfomationDialog(Shell parentShell) {
		super(parentShell);
	}
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new FormLayout());
		
		composite = new Composite(container, SWT.NONE);
		FormData fd_composite = new FormData();
		fd_composite.right = new FormAttachment(100, -5);
		// The inner panel is pinned from 5 to 215 pixels down, so its height stays fixed when the
		// dialog is resized; only its width follows the right edge.
		fd_composite.bottom = new FormAttachment(0, 215);
		fd_composite.top = new FormAttachment(0, 5);
		fd_composite.left = new FormAttachment(0, 5);
		composite.setLayoutData(fd_composite);
		composite.setLayout(new FormLayout());
		
		lblNewLabel = new Label(composite, SWT.NONE);
		FormData fd_lblNewLabel = new FormData();
		fd_lblNewLabel.right = new FormAttachment(0, 418);
		fd_lblNewLabel.top = new FormAttachment(0, 21);
		fd_lblNewLabel.left = new FormAttachment(0);
		lblNewLabel.setLayoutData(fd_lblNewLabel);
		lblNewLabel.setAlignment(SWT.CENTER);
		lblNewLabel.setText("[ 옐림 유료 기능 안내 ]");
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은고딕", 20, SWT.BOLD));
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		
		lblNewLabel_1 = new Label(composite, SWT.NONE);
		FormData fd_lblNewLabel_1 = new FormData();
		fd_lblNewLabel_1.top = new FormAttachment(0, 59);
		fd_lblNewLabel_1.left = new FormAttachment(0, 71);
		lblNewLabel_1.setLayoutData(fd_lblNewLabel_1);
		lblNewLabel_1.setText("해당 기능은 유료 버전 전용 기능입니다.");
		lblNewLabel_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은고딕", 14, SWT.BOLD));
		
		// The message below holds three lines joined by \n. Its top is fixed at 97 and its bottom
		// is tied to the button row, so the text gets about 52 pixels of height.
		lblNewLabel_2 = new Label(composite, SWT.CENTER);
		FormData fd_lblNewLabel_2 = new FormData();
		fd_lblNewLabel_2.left = new FormAttachment(0, 42);
		fd_lblNewLabel_2.right = new FormAttachment(0, 376);
		fd_lblNewLabel_2.top = new FormAttachment(0, 97);
		lblNewLabel_2.setLayoutData(fd_lblNewLabel_2);
		lblNewLabel_2.setAlignment(SWT.CENTER);
		lblNewLabel_2.setText("결제 후 반드시 재로그인을 해야 합니다. \n결제 이후에도 이 메시지가 나타나는 경우 10분 후 재시도 바랍니다. \n옐림의 요금 결제 체크 모듈은 10분에 1번씩 작동하고 있습니다.");
		lblNewLabel_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은고딕", 8, SWT.BOLD));
		
		composite_1 = new Composite(composite, SWT.NONE);
		// This attachment is set only after composite_1 exists, because FormAttachment needs the
		// control it is tied to.
		fd_lblNewLabel_2.bottom = new FormAttachment(composite_1, -2);
		FormData fd_composite_1 = new FormData();
		fd_composite_1.bottom = new FormAttachment(0, 203);
		fd_composite_1.right = new FormAttachment(0, 405);
		fd_composite_1.top = new FormAttachment(0, 151);
		fd_composite_1.left = new FormAttachment(0, 13);
		composite_1.setLayoutData(fd_composite_1);
		// With a null layout the two buttons keep their fixed setBounds positions, so a longer
		// button label will be cut off instead of widening the button.
		composite_1.setLayout(null);
		
		btnNewButton = new Button(composite_1, SWT.NONE);
		btnNewButton.setBounds(54, 10, 148, 31);
		btnNewButton.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		btnNewButton.setText("결제하기");
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/부가서비스.png"));
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				urlPaySiteLink();
			}
		});
		
		btnNewButton_1 = new Button(composite_1, SWT.NONE);
		btnNewButton_1.setBounds(207, 10, 136, 31);
		btnNewButton_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		btnNewButton_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N검색.png"));
		btnNewButton_1.setText("요금제 안내");
		btnNewButton_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				urlPayInfoSiteLink();
			}
		});
		
		return container;
	}
	private void urlPaySiteLink() {
		YDMAHttpUtil.browser("https://store.example/shop");
	}
	private void urlPayInfoSiteLink() {
		YDMAHttpUtil.browser("https://store.example/shop/category/pricing?cp=1");
	}
	
	
	/**
	 * Left empty so pressing OK does nothing and leaves the dialog open.
	 */
	@Override
	protected void okPressed() {
		
	}
	@Override
	protected void cancelPressed() {
		// The close button only hides the shell and does not call super.cancelPressed, so the
		// dialog is never disposed here and its widgets stay alive.
		this.getShell().setVisible(false);
	}
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		// The title is set before super.configureShell runs, so TITLE is the one shown. A change
		// to the static TITLE affects every dialog created after it.
		super.configureShell(newShell);
	}
	@Override
	protected Point getInitialSize() {
		// A fixed size of 434 by 302 fits the 215-pixel panel plus the button bar. The inner
		// layout uses absolute offsets up to 418, so a narrower dialog would clip them.
		return new Point(434, 302);
	}
	
}
