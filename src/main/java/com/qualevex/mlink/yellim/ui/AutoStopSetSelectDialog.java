package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Dialog that lets the user pick an auto-run set name and writes the choice into the opener's
 * setName field.
 */
public class AutoStopSetSelectDialog extends CommandDialog {
	private Combo cbo_setName;
	private LoginDialog opener;
	private boolean isExistSet;
	
	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public AutoStopSetSelectDialog(Shell parentShell) {
		super(parentShell);
	}
	
	/**
	 * Use this constructor whenever the dialog can be confirmed or cancelled, since okPressed and
	 * cancelPressed both write to the opener.
	 */
	public AutoStopSetSelectDialog(Shell parentShell,
			LoginDialog parent) {
		super(parentShell);
		this.opener = parent;
	}
	
	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With no layout, children are placed only by the fixed setBounds values below.
		container.setLayout(null);
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(21, 22, 431, 52);
		
		cbo_setName = new Combo(composite_1, SWT.BORDER | SWT.READ_ONLY);
		cbo_setName.setBounds(124, 3, 286, 23);
		
		Label lb2 = new Label(composite_1, SWT.NONE);
		lb2.setBounds(0, 7, 118, 15);
		lb2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lb2.setText("자동 실행 세트정보 : ");
		// The tab order holds only the combo, so the label never takes focus.
		composite_1.setTabList(new Control[]{cbo_setName});
		init();
		return container;
	}
	
	
	private void init() {
		List<String> nameList = ShoppingmallDAO.get().getAutoStopSearchSetName();
		// isExistSet records whether the combo holds real names. When there are none, a
		// placeholder message fills the combo so it never shows blank.
		if(nameList.size() > 0) {
			isExistSet = true;
			for(String name : nameList) {
				this.cbo_setName.add(name);
			}
			this.cbo_setName.select(0);
		} else {
			isExistSet = false;
			this.cbo_setName.add("세트가 존재하지 않습니다.");
			this.cbo_setName.select(0);
		}
	}
	
	@Override
	protected void okPressed() {
		// The placeholder text is never handed back, so with no sets the opener receives an empty
		// string.
		if(isExistSet)
			opener.setName = this.cbo_setName.getText();
		else
			opener.setName = "";
		super.okPressed();
	}
	
	@Override
	protected void cancelPressed() {
		// Cancel always clears the opener's name, so an empty string means no set was chosen.
		opener.setName = "";
		super.cancelPressed();
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		GridData gridData = new GridData();
		gridData.widthHint = 120;
		
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
		
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText("옐림 자동 세트정보 선택");
		super.configureShell(newShell);
	}
}
