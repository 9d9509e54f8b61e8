package com.qualevex.mlink.yellim.data.excel;

import java.io.FileNotFoundException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

import com.qualevex.mlink.yellim.common.YDMAPluginUtils;

/**
 * Creates the Excel (.xlsx) managers and the file dialogs that choose their files.
 */
public class MyDataManagerFactory {

	private static final String[] EXCEL_FILTER_NAMES = { "Excel (*.xlsx)" };
	private static final String[] EXCEL_FILTER_EXTENSIONS = { "*.xlsx" };

	/**
	 * Always the .xlsx implementation, whatever extension the path has.
	 */
	public static MyExcelManager createExcelManager(String filePath) throws FileNotFoundException {
		return new MyXLSXExcelManagerImple(filePath);
	}

	/** An open dialog for an existing .xlsx file, on the active shell, else the workbench window's. */
	public static FileDialog createExcelFileSelectionDialog() {
		return createExcelFileDialog(SWT.OPEN);
	}

	/**
	 * A save dialog for a .xlsx file that asks before overwriting, on the active shell, else the
	 * workbench window's.
	 */
	public static FileDialog createExcelFileSaveDialog() {
		FileDialog dialog = createExcelFileDialog(SWT.SAVE);
		dialog.setOverwrite(true);
		return dialog;
	}

	private static FileDialog createExcelFileDialog(int style) {
		// getActiveShell is null when no shell of this display is active. The plugin shell is then
		// used, so the dialog still has a parent.
		Shell shell = Display.getDefault().getActiveShell();
		FileDialog dialog = new FileDialog(shell != null ? shell : YDMAPluginUtils.getShell(), style);
		// Names and extensions are index-aligned arrays, so a new filter needs an entry in both.
		dialog.setFilterNames(EXCEL_FILTER_NAMES);
		dialog.setFilterExtensions(EXCEL_FILTER_EXTENSIONS);
		return dialog;
	}
}
