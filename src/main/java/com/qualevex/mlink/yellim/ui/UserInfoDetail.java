package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.BrandCombo;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.data.dao.BrandsDto;
import com.qualevex.mlink.yellim.data.dao.UserDao;
import com.qualevex.mlink.yellim.data.dao.UserDto;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class UserInfoDetail extends CommandDialog {
	public String TITLE = "사용자관리";
	UserInfo opener;
	UserDto dto;
	
	private Text txt_name;
	private Text txt_id;
	private Text txt_pwd_1;
	private Text txt_pwd_2;
	private Text txt_email;
	
	private Combo cb_useyn;
	private Text txt_compno;
	private Combo cb_brands;
	
	private BrandCombo bcb_brands;
	
 
	private Button btnOk;
	private Button btnCancel;

	/**
	 * Create the dialog
	 * @param parentShell
	 */
	public UserInfoDetail(Shell parentShell,UserDto dto,UserInfo opener) {
		super(parentShell);
		this.opener = opener;
		this.dto = dto;
	}

	/**
	 * Create contents of the dialog
	 * @param parent
	 */
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setText("사용자명");
		
		txt_name = new Text(composite, SWT.BORDER);
		GridData gd_txt_name = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_name.widthHint = 200;
		txt_name.setLayoutData(gd_txt_name);
		
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("아이디");
		
		txt_id = new Text(composite, SWT.BORDER);
		GridData gd_txt_id = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_id.widthHint = 150;
		txt_id.setLayoutData(gd_txt_id);
		
		Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("비밀번호");
		
		txt_pwd_1 = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		GridData gd_txt_pwd_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_pwd_1.widthHint = 100;
		txt_pwd_1.setLayoutData(gd_txt_pwd_1);
		
		Label lb_space = new Label(composite, SWT.NONE);
		lb_space.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_space.setText("");
		
		txt_pwd_2 = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		GridData gd_txt_pwd_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_pwd_2.widthHint = 100;
		txt_pwd_2.setLayoutData(gd_txt_pwd_2);
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setText("(비밀번호 확인)");
		
		Label lblNewLabel_5 = new Label(composite, SWT.NONE);
		lblNewLabel_5.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_5.setText("이메일");
		
		txt_email = new Text(composite, SWT.BORDER);
		GridData gd_txt_email = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_email.widthHint = 300;
		txt_email.setLayoutData(gd_txt_email);
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("사용유무");
		
		cb_useyn = new Combo(composite, SWT.READ_ONLY);
		GridData gd_cb_useyn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cb_useyn.widthHint = 40;
		cb_useyn.setLayoutData(gd_cb_useyn);
		cb_useyn.setItems(new String[] { "N", "Y" });
		cb_useyn.select(1);
		
		Label label = new Label(composite, SWT.NONE);
		label.setText("회사코드");
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
		txt_compno = new Text(composite, SWT.BORDER);
		GridData gd_txt_compno = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_compno.widthHint = 30;
		txt_compno.setLayoutData(gd_txt_compno);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_6 = new Label(composite, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setText("화주사(회사)");
		
		cb_brands = new Combo(composite, SWT.NONE);
		cb_brands.setItems(new String[] {"회사선택"});
		cb_brands.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_brands.select(0);
		bcb_brands =new BrandCombo(cb_brands);
				
		new Label(composite, SWT.NONE);
		// When editing an existing user the id is shown read-only, since the update path writes
		// the other fields against this id.
		if (dto != null) {
			setUserInfo(dto);
			txt_id.setEditable(false);
			
		}
		
		// Runs after setUserInfo so the brand list is filled before an existing user's brand code
		// is selected in it.
		setBrandNameCheck();
		return container;
	}
	
	/**
	 * Fills the brand combo from the session brand list, then selects the first entry for a new
	 * user or the user's brand code for an edit. Any failure, including a non-numeric brand code,
	 * is only printed and leaves the combo as filled so far.
	 */
	private void setBrandNameCheck() {
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto list : contents){		 	
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(),list.getDspseq());			 
			}
			
			if(dto == null ) {
				bcb_brands.selectIdex(0);
			}else {
				// The dto holds the brand code as a string while the combo keys by int, so "07"
				// and "7" select the same entry.
				bcb_brands.selectValue(Integer.parseInt(dto.getBrandcd()));
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Copies an existing user into the form. The saved password fills both password boxes so the
	 * match check in okPressed passes when it is left unchanged.
	 */
	public void setUserInfo(UserDto dto) {
		txt_name.setText(dto.getUsernam());
		txt_id.setText(dto.getUserId());
		txt_pwd_1.setText(dto.getUserpwd());
		txt_pwd_2.setText(dto.getUserpwd());
		txt_email.setText(dto.getEmail() );
		
		// Index 1 is "Y" and index 0 is "N" in the order set on the combo; any value other than
		// "Y" shows as "N".
		if (dto.getUseyn().equals("Y")) cb_useyn.select(1);
		else cb_useyn.select(0);
		txt_compno.setText(dto.getCompno());
		
	}
	@Override
	protected void okPressed() {
		String username = txt_name.getText().trim();
		String userid = txt_id.getText().trim();
		String pwd_1 = txt_pwd_1.getText().trim();
		String pwd_2 = txt_pwd_2.getText().trim();		
		String email = txt_email.getText().trim();
		// The use-flag combo is read-only and always has a selection, so the index is never -1
		// here.
		String useyn = cb_useyn.getItem(cb_useyn.getSelectionIndex());
		String compno = txt_compno.getText().trim();
		
		int brandcd =  bcb_brands.getSelectionValue();
		
	
		
		if (username.length() < 2) {
			MessageDialog.openInformation(getShell(), TITLE, "사용자명을 올바르게 입력하세요.(2자이상)");
			txt_name.setFocus();
			return ;
		}
		
		if (userid.length() < 4) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 올바르게 입력하세요.(4자이상)");
			txt_id.setFocus();
			return ;
		}
		
		if (pwd_1.length() < 4) {
			MessageDialog.openInformation(getShell(), TITLE, "비밀번호를 올바르게 입력하세요.(4자이상)");
			txt_pwd_1.setFocus();
			return ;
		}
		
		// Both values are trimmed first, so entries that differ only in outer spaces count as
		// matching.
		if ( !pwd_2.equals(pwd_1) ) {
			MessageDialog.openInformation(getShell(), TITLE, "비밀번호가 일치하지 않습니다.");
			txt_pwd_2.setFocus();
			return;
		}
		
		UserDao dao = new UserDao();
		try {
			if (dto == null) {
				// The duplicate-id check is done only for new users, since the id cannot be
				// changed when editing.
				if ( dao.checkExistUser(userid) ) {
					MessageDialog.openInformation(getShell(), TITLE, "아이디가 동일한 사용자가 존재합니다.");
					return ;
				}
				
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "새로운 사용자를 등록 하시겠습니까?");
				if( !flag ) return;
				dao.insertUser(username, userid, pwd_1, email, 
								useyn, compno, "0",
								brandcd
						);
				// The new row is added to the opener's table input directly instead of reloading
				// it. A null input is replaced with a fresh list so the first user can be added.
				List<UserDto> list = (List<UserDto>) opener.tableViewer.getInput();
				if ( list == null ) {
					list = new ArrayList<UserDto>();
					opener.tableViewer.setInput(list);
				}
				
				UserDto newUser = new UserDto();
				newUser.setEmail(email);
				newUser.setUserId(userid);
				newUser.setUsernam(username);
				newUser.setUserpwd(pwd_1);
				newUser.setUseyn(useyn);
				newUser.setCompno(compno);
				
				// Row numbers are one-based. With 3 rows already listed, the new user gets row
				// number 4 and grid index 3.
				newUser.setRowno(String.valueOf( list.size() + 1 ));
				newUser.setBrandcd(String.valueOf(brandcd));
				
				list.add(newUser);				
				this.opener.tableViewer.refresh();
				
				opener.tableViewer.getGrid().setSelection( list.size() -1 );
				opener.selectedRowNo = list.size() -1;
				
				MessageDialog.openInformation(getShell(), TITLE, "새로운 사용자를 등록하였습니다.");
				// The fields are cleared for the next entry while the use-flag and brand
				// selections are kept.
				txt_name.setText("");
				txt_id.setText("");
				txt_pwd_1.setText("");
				txt_pwd_2.setText("");
				txt_email.setText("");
				txt_compno.setText("");
				return;
			}
			
			// ask before writing the changes
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "사용자정보를 저장하시겠습니까?");
			if (!flag) return;
			
			int result = dao.updateUser(username, userid, pwd_1, email, 
										useyn, compno, 
										brandcd
										
										);
			
			// The shared dto is updated so the opener's table shows the new values on refresh. The
			// brand code is copied here as well.
			dto.setUsernam(username);
			dto.setUserId(userid);
			dto.setUserpwd(pwd_1);
			dto.setEmail(email);
			dto.setUseyn(useyn);
			dto.setCompno(compno);
			dto.setBrandcd(String.valueOf(brandcd));
		
			this.opener.tableViewer.refresh();
			// The follow-up prompt only appears when exactly one row was updated. Declining it
			// closes the dialog.
			if ( result == 1 ) {
				flag = MessageDialog.openQuestion(getShell(), TITLE, "사용자정보를 수정하였습니다.\n 작업을 계속하시겠습니까?");
				if ( !flag ) cancelPressed();
			}
		}catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}	
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Create contents of the button bar
	 * @param parent
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);	
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	/**
	 * Return the initial size of the dialog
	 */
	protected Point getInitialSize() {
		return new Point(414, 349);
	}
	
}
