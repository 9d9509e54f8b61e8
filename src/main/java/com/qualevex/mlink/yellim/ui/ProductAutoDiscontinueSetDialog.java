package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.YDMAGridColumn;
import com.qualevex.mlink.yellim.common.YDMAGridColumnList;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.AutoStopSearchSetDTO;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Lists the saved auto-stop search sets. The chosen set is passed to the opener through init, and
 * then the dialog closes.
 */
public class ProductAutoDiscontinueSetDialog extends CommandDialog {

	ProductAutoDiscontinueSelectDialog _opener;
	YDMAGridColumnList col_list = new YDMAGridColumnList();

	private SashForm		sashForm;

	GridTableViewer		gridTableViewer;
	Grid				grid;

	private List<AutoStopSearchSetDTO> list;
	
	/**
	 * "none" is the sentinel for "no preselection", so a set actually named "none" is never
	 * auto-selected.
	 */
	String setName = "none";
	
	private Button button_save;
	private Button button_delete;
	private Button button_cancel;

	public ProductAutoDiscontinueSetDialog(Shell parentShell, ProductAutoDiscontinueSelectDialog opener) {
		super(parentShell);
		this.setShellStyle(SWT.CLOSE | SWT.RESIZE | SWT.BORDER | SWT.TITLE | getDefaultOrientation());

		this._opener = opener;
		// Sets are loaded once, when the dialog is constructed. They are reloaded only after a
		// successful delete.
		list = ShoppingmallDAO.get().searchAutoStop();
	}
	
	public ProductAutoDiscontinueSetDialog(Shell parentShell, ProductAutoDiscontinueSelectDialog opener, String setName) {
		super(parentShell);
		this.setShellStyle(SWT.CLOSE | SWT.RESIZE | SWT.BORDER | SWT.TITLE | getDefaultOrientation());

		this._opener = opener;
		list = ShoppingmallDAO.get().searchAutoStop();
		this.setName = setName;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		
		col_list.add(0, "SET_NAME", "이름", 405);
		
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		sashForm = new SashForm(composite, SWT.NONE);
		GridData gd_sashForm = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		gd_sashForm.widthHint = 510;
		sashForm.setLayoutData(gd_sashForm);

		gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);

		grid = gridTableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());

			// Only the cell renderer gets this per-field alignment, so SET_NAME cells draw
			// left-aligned while the column itself stays centred.
			int alignment = col.getFiledName().equals("SET_NAME") ? SWT.LEFT : SWT.CENTER;
					
			tableViewerColumn_x.setAlignment(SWT.CENTER);
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(alignment);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				GridItem[] selectedItems = gridTableViewer.getGrid().getSelection();
				AutoStopSearchSetDTO dto = (AutoStopSearchSetDTO)selectedItems[0].getData();
				_opener.init(dto);
				// Closing is posted to the event queue rather than done inside the double-click
				// handler that is still running.
				Display.getDefault().asyncExec(()->close());
			}
		});
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());

		// SashForm needs one weight per child, and the grid is its only child.
		sashForm.setWeights(new int[] {80});

		gridTableViewer.setInput(list);
		
		// When opened with a set name, select the matching set and confirm it automatically
		if(!setName.equals("none")) {
			AutoStopSearchSetDTO targetItem = null;
			for(AutoStopSearchSetDTO item : list) {
				// The first set with this name wins when names repeat.
				if(item.getName().equals(setName)) {
					targetItem = item;
					break;
				}
			}
			
			if(targetItem != null) {
				// This is set only when a stored set has the requested name. With no match the
				// dialog stays open with nothing selected and the opener's flag is left as it was.
				_opener.setMatch = true;
				gridTableViewer.setSelection(new StructuredSelection(targetItem), true);
				// Deferred so that the dialog finishes building its button bar and opens before
				// okPressed reads the selection and closes it. The preselected set is thus
				// confirmed without user input.
				parent.getDisplay().asyncExec(()->okPressed());	
			}
			return container;
		}else {
			return container;
			
		}
		
	}
	
	private void delete() {
		GridItem[] selectedItems = gridTableViewer.getGrid().getSelection();
		// Deleting with no selection only shows a notice.
		if(selectedItems.length == 0) {
			MessageDialog.openInformation(getShell(), "옐림 자동 선택 삭제", "선택된 세트정보가 없습니다.");
			return;
		}
		
		AutoStopSearchSetDTO dto = (AutoStopSearchSetDTO)selectedItems[0].getData();
		
		String name = dto.getName();
		
		if(MessageDialog.openQuestion(getShell(), "옐림 자동 선택 삭제", "선택한 ["+name+"] 세트정보를 삭제하시겠습니까?")) {
			int result = ShoppingmallDAO.get().deleteAutoStopSet(dto.getName());
			// A nonzero result counts as success. The list is then reloaded from the DAO, so the
			// grid shows the stored state rather than a locally edited copy.
			if(result != 0) {
				MessageDialog.openInformation(getShell(), "옐림 자동 선택 삭제", "세트정보가 삭제되었습니다.");
				list = ShoppingmallDAO.get().searchAutoStop();
				gridTableViewer.setInput(list);
			}else {
				MessageDialog.openInformation(getShell(), "옐림 자동 선택 삭제", "삭제 중 오류가 발생하였습니다.");
			}
		}
	}

	@Override
	protected void okPressed() {
		GridItem[] selectedItems = gridTableViewer.getGrid().getSelection();
		// With nothing selected, OK is ignored and the dialog stays open.
		if(selectedItems.length == 0) {
			return;
		}
		AutoStopSearchSetDTO dto = (AutoStopSearchSetDTO)selectedItems[0].getData();
		this._opener.init(dto);
		// The opener has already received the chosen set before the deferred close runs.
		Display.getDefault().asyncExec(()->close());
	}	

	@Override
	protected void cancelPressed() {
		Display.getDefault().asyncExec(()->close());
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		button_save = createButton(parent, IDialogConstants.OK_ID, "선택", false);		
		button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N전체선택.png"));
		
		button_delete = createButton(parent, IDialogConstants.ABORT_ID, "삭제", false);		
		button_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N삭제.png"));
		// Delete runs from this listener. The dialog stays open so the refreshed list can be seen.
		button_delete.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				delete();
			}
		});
		
		button_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		button_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText("세트정보 선택");
		super.configureShell(newShell);
	}
	
	protected Point getInitialSize() {
		return new Point(450, 403);
	}
	
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			// Arrays and collections are shown as rows. Any other input, including null, gives an
			// empty grid.
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			}

			return new Object[0];
		}
	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Only column 0 shows text, the set name. Any further column would render blank.
			AutoStopSearchSetDTO autodto = (AutoStopSearchSetDTO) element;
			String value = "";
			switch (columnIndex) {
			case 0:
				value = autodto.getName();
				break;
			default:
				value = "";
			}
			return value;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

}
