package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.YDMAPluginUtils;
import com.qualevex.mlink.yellim.data.dao.UserDao;
import com.qualevex.mlink.yellim.data.dao.UserDto;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class UserInfo extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.UserInfo.ID";
	public static String TITLE = "사용자관리";
	/**
	 * Column order must match the case indices in MyLableProvider.getColumnText, and each width
	 * string is parsed with Integer.parseInt, so a non-numeric width throws in the constructor.
	 */
	String[][] column_name = { { "No.", "65" }, { "사용자명", "250" },
			{ "아이디", "200" }, { "비밀번호", "150" }, { "이메일", "250" }, { "사용", "100" },
			{ "회사코드", "100" }, { "화주사(회사)", "100" }, };
	/**
	 * Holds -1 when no row is selected; any other value indexes the list currently set as the
	 * viewer input.
	 */
	int selectedRowNo = -1;

	/**
	 * Create the composite.
	 */
	public UserInfo(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayout(new GridLayout(7, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		lblNewLabel.setBounds(0, 0, 71, 20);
		lblNewLabel.setText("사용자명");

		txt_search_condition = new Text(composite_1, SWT.BORDER);
		txt_search_condition.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txt_search_condition.getShell().setImeInputMode(20);
			}
		});
		txt_search_condition.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Both Enter keys start the same search as the search button.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR)
				// enter
				{
					getUserListByCondition(txt_search_condition
							.getText().trim());
				}
			}
		});
		GridData gd_txt_search_condition = new GridData(SWT.CENTER, SWT.CENTER,
				false, false, 1, 1);
		gd_txt_search_condition.widthHint = 200;
		txt_search_condition.setLayoutData(gd_txt_search_condition);

		Button btn_search = new Button(composite_1, SWT.NONE);
		btn_search.setToolTipText("찾기");
		btn_search.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				String username = txt_search_condition.getText().trim();
				getUserListByCondition(username);
			}
		});
		btn_search.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N검색.png"));

		Button btn_refresh = new Button(composite_1, SWT.NONE);
		GridData gd_btn_refresh = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_refresh.widthHint = 95;
		btn_refresh.setLayoutData(gd_btn_refresh);
		btn_refresh.setToolTipText("전체보기");
		btn_refresh.setText("전체보기");
		btn_refresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getUserListByCondition("");
			}
		});
		btn_refresh.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/refresh.png"));

		Button btn_new = new Button(composite_1, SWT.NONE);
		btn_new.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openUserInfoDetail(true);
			}
		});
		GridData gd_btn_new = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_btn_new.widthHint = 95;
		btn_new.setLayoutData(gd_btn_new);
		btn_new.setText("등록");
		btn_new.setToolTipText("사용자등록하기");
		btn_new.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/upload.gif"));
		// These two empty labels fill the last two cells of the seven-column row (label, text,
		// three buttons, two fillers).
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		Composite composite_2 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout(1, false);
		gl_composite_2.horizontalSpacing = 0;
		gl_composite_2.marginHeight = 0;
		gl_composite_2.marginWidth = 0;
		gl_composite_2.verticalSpacing = 0;
		composite_2.setLayout(gl_composite_2);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,
				1, 1));
		composite_2.setBounds(0, 0, 64, 64);

		tableViewer = new GridTableViewer(composite_2, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		tableViewer
				.addSelectionChangedListener(new ISelectionChangedListener() {
					@Override
					public void selectionChanged(SelectionChangedEvent event) {
						// This listener is registered before the table field is set, but selection
						// events only arrive after the constructor has assigned it.
						selectedRowNo = table.getSelectionIndex();
					}
				});

		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				// Without this guard, a double-click with no selection would call list.get(-1).
				if (selectedRowNo > -1) {
					openUserInfoDetail(false);
				}
			}
		});

		table = tableViewer.getGrid();
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		new MyCellRenderer();
	
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(table,SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}

		tableViewer.setLabelProvider(new MyLableProvider());
		tableViewer.setContentProvider(new MyContentProvider());

		// An empty name loads every user, so the grid is filled as soon as the composite is
		// created.
		getUserListByCondition("");
	}

	/**
	 * When isNew is true, the detail dialog gets a null user, which means a new registration;
	 * otherwise it edits the selected row.
	 */
	private void openUserInfoDetail(boolean isNew) {
		try {
			if (!isNew) {
				@SuppressWarnings("unchecked")
				List<UserDto> list = (List<UserDto>) tableViewer.getInput();
				// selectedRowNo must still point into the current input; every reload resets it to
				// -1.
				UserDto dto = list.get(selectedRowNo);

				UserDao dao = new UserDao();
				/* 목록 데이터를 클리어하기위해 화면데이터 다시 읽음 */
				UserDto savedUser = dao.getUserInfoById(dto.getUserId());

				// The fields are copied into the list's own row object rather than replacing it,
				// so the row in the input and the dialog's user are the same object. If the lookup
				// returns null, the resulting exception ends in the warning dialog below.
				dto.setEmail(savedUser.getEmail());
				dto.setProgcd(savedUser.getProgcd());
				dto.setRowno(savedUser.getRwono());
				dto.setUserId(savedUser.getUserId());
				dto.setUsernam(savedUser.getUsernam());
				dto.setUserpwd(savedUser.getUserpwd());
				dto.setUseyn(savedUser.getUseyn());
				dto.setCompno(savedUser.getCompno());
				dto.setBrandcd(savedUser.getBrandcd());

				UserInfoDetail d = new UserInfoDetail(
						YDMAPluginUtils.getShell(), dto, this);
				d.open();
			} else {
				UserInfoDetail d = new UserInfoDetail(
						YDMAPluginUtils.getShell(), null, this);
				d.open();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openWarning(getShell(), TITLE, e.getMessage());
		}
	}

	@SuppressWarnings("resource")
	private void getUserListByCondition(String name) {
		try {
			// An empty name lists all users and a one-character name is rejected; only names of
			// two or more characters are searched.
			if (name.length() == 0 || name.length() >= 2) {
				UserDao dao = new UserDao();
				List<UserDto> list = dao.getUserListByName(name);
				tableViewer.setInput(list);
				// The old index may not exist in the new list, so the selection is cleared on
				// every reload.
				selectedRowNo = -1;
				// Only a null result shows this message; an empty list just leaves the grid blank.
				if (list == null) {
					MessageDialog.openInformation(getShell(), TITLE,
							"조건에 맞는  사용자가 없습니다.");
				}
			} else {
				MessageDialog.openInformation(getShell(), TITLE,
						"검색어를 2글자이상 입력해주세요");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openWarning(getShell(), TITLE, e.getMessage());
		}
	}

	@SuppressWarnings("unused")
	private void deleteUser() {
		boolean result = MessageDialog.openQuestion(getShell(), TITLE,
				"선택한 사용자를 삭제하시겠습니까?");
		if (result) {
			@SuppressWarnings("unchecked")
			List<UserDto> list = (List<UserDto>) tableViewer.getInput();
			UserDto dto = list.get(selectedRowNo);

			UserDao dao = new UserDao();
			try {
				int count = dao.deleteUser(dto.getUserId());
				// The list is reloaded and the message shown only when exactly one row was
				// deleted; any other count gives no feedback. The reload also clears the search
				// filter.
				if (count == 1) {
					/* 갱신을 위해 다시읽음 */
					getUserListByCondition("");
					MessageDialog.openInformation(getShell(), TITLE,
							"선택한 사용자를 삭제하였습니다.");
				}
			} catch (Exception e) {
				e.printStackTrace();
				MessageDialog.openWarning(getShell(), TITLE, e.getMessage());
			}
		}
	}

	class MyContentProvider extends ArrayContentProvider implements
			IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			// Arrays and collections are shown as rows; anything else, including a null input,
			// gives an empty grid.
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}

	class MyLableProvider extends StyledCellLabelProvider implements
			ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			UserDto dto = (UserDto) element;
			String value = "";
			switch (columnIndex) {
			case 0:
				value = dto.getRwono();
				break;
				
			case 1:
				value = dto.getUsernam();
				break;

			case 2:
				value = dto.getUserId();
				break;
				
			case 3:
				// The password column always shows a fixed mask instead of the stored value.
				value = "****";
				break;

			case 4:
				value = dto.getEmail();
				break;
				
			case 5:
				value = dto.getUseyn();
				break;
				
			case 6:
				value = dto.getCompno();
				break;
			case 7:
				value = dto.getBrandcd();
				break;
			// Indices beyond the eight defined columns show an empty cell.
			default:
				value = "";
			}
			return value;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}
	}

	private Text txt_search_condition;
	private Grid table;
	GridTableViewer tableViewer;
}
