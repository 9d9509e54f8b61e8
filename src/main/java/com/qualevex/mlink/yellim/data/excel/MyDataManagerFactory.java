package com.qualevex.mlink.yellim.data.excel;

import java.io.FileNotFoundException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Creates the Excel (.xlsx) managers and the file dialogs that choose their files.
 */
public class MyDataManagerFactory {

	private static final String[] EXCEL_FILTER_NAMES = { "Excel (*.xlsx)" };
	private static final String[] EXCEL_FILTER_EXTENSIONS = { "*.xlsx" };

	public static MyExcelManager createExcelManager(String filePath) throws FileNotFoundException {
		return new MyXLSXExcelManagerImple(filePath);
	}

	/** An open dialog for an existing .xlsx file, on the active shell. */
	public static FileDialog createExcelFileSelectionDialog() {
		return createExcelFileDialog(SWT.OPEN);
	}

	/** A save dialog for a .xlsx file that asks before overwriting, on the active shell. */
	public static FileDialog createExcelFileSaveDialog() {
		FileDialog dialog = createExcelFileDialog(SWT.SAVE);
		dialog.setOverwrite(true);
		return dialog;
	}

	private static FileDialog createExcelFileDialog(int style) {
		FileDialog dialog = new FileDialog(Display.getDefault().getActiveShell(), style);
		dialog.setFilterNames(EXCEL_FILTER_NAMES);
		dialog.setFilterExtensions(EXCEL_FILTER_EXTENSIONS);
		return dialog;
	}
}
