package com.qualevex.mlink.yellim.ui;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.SWTResourceManager;

public class WholeSaleImgPreview extends CommandDialog {
	String TITLE = "상품 이미지 보기";
	
	Composite container;
	private ScrolledComposite scrolledComposite;
	private Composite composite;
	
	List<String> strImages;
		
	
	private Browser browser;
	private Composite composite_5;
	
	String img;
	String dome_code;
	boolean flag;
	
	
	/**
	 * Create the dialog
	 * @param parentShell
	 */
	public WholeSaleImgPreview(Shell shell,String img,String dome_code,boolean flag) {
		super(shell);	
		
		this.img = img;
		this.dome_code = dome_code;
		this.flag = flag;
	}

	/**
	 * Create contents of the dialog
	 * @param parent
	 */
	protected Control createDialogArea(Composite parent) {
		
		parent.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		container = new Composite(parent, SWT.NONE);
		container.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		composite = new Composite(container, SWT.NONE);
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		// Code "17" gets a wider, shorter frame to fit its wide image (370x183). Every other code
		// uses a roughly square frame around a 300x300 image.
		if(dome_code.equals("17"))  {
			gd_composite.widthHint = 400;
		}else {			
			gd_composite.widthHint = 370;
		}
		composite.setLayoutData(gd_composite);
		composite.setLayout(new GridLayout(1, false));		
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		composite_5 = new Composite(composite, SWT.NONE);
		composite_5.setLayout(new GridLayout(1, false));
		GridData gd_composite_5 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
			if(dome_code.equals("17"))  {
			gd_composite_5.widthHint = 390;			 			
			gd_composite_5.heightHint = 320;
		}else {
			gd_composite_5.widthHint = 320;			
			gd_composite_5.heightHint = 360;			
		}
		composite_5.setLayoutData(gd_composite_5);		
		
		composite_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				
		browser = new Browser(composite_5, SWT.NONE);
		browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));		
		browser.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		if(dome_code.equals("11")) {
			// For code "11", ".webp" paths are shown as ".gif". This replaces every occurrence in
			// the string, not only the extension.
			String img_url = img.contains(".webp") ? img.replace(".webp", ".gif") : img;
			browser.setSize(350,350);
			browser.setText("<html><body><img src='" + escapeAttr(img_url) + "' width='300' height='300'></body></html>");
		}else if(dome_code.equals("17")) {
			
			browser.setSize(380,200);
			// When flag is false the value is treated as protocol-relative and "https:" is
			// prepended. When flag is true it is used as given.
			if (flag) {
				browser.setText("<html><body><img src='" + escapeAttr(img) + "' width='370' height='183'></body></html>");
			}else {
				browser.setText("<html><body><img src='https:" + escapeAttr(img) + "' width='370' height='183'></body></html>");
			}
		}else {
			browser.setSize(350,350);
			browser.setText("<html><body><img src='" + escapeAttr(img) + "' width='300' height='300'></body></html>");
		}
		

		return container;
	}
	
	// escapes a value for use inside an HTML attribute
	private static String escapeAttr(String value) {
		// The "&" is replaced first so the entities added by the later replacements are not
		// escaped again.
		return value.replace("&", "&amp;").replace("'", "&#39;").replace("\"", "&quot;")
				.replace("<", "&lt;").replace(">", "&gt;");
	}
	
	@Override
	protected void okPressed() {
		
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
		parent.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));		
		
	}
	
	@Override
	protected void configureShell(Shell newShell) {		
		newShell.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		newShell.setText(TITLE);
		super.configureShell(newShell);		
	}

	/**
	 * The larger size for code "17" matches the wider frame set in createDialogArea.
	 */
	protected Point getInitialSize() {
		if(dome_code.equals("17"))  return new Point(440, 370);		
		return new Point(380, 380);
	}
	
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider{
		public Object[] getElements(Object inputElement) {
			// Accepts an array or any Collection. Any other input, including null, gives an empty
			// table.
			if (inputElement instanceof Object[]) return (Object[])inputElement;
			if (inputElement instanceof Collection){
				return ((Collection<?>)inputElement).toArray();
			}
			return new Object[0];
		}
	}
	
	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {		
		
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
							
			// Each row is expected to be a List of strings with one entry per column. A shorter
			// row throws on the missing column index.
			List<String> rowContent = (List<String>)element ;			
			value = rowContent.get(columnIndex);
			
			return value;
		}
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
		
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}
		
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
		
		
	}
}
