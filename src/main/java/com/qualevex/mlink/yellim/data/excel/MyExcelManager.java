package com.qualevex.mlink.yellim.data.excel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.eclipse.jface.viewers.TableViewer;

/**
 * An Excel workbook read from or written to one file. Sheet contents are rows of cell texts;
 * row and sheet numbers are 0-based.
 */
public interface MyExcelManager {

	void loadData() throws FileNotFoundException;

	void saveData() throws IOException;

	Workbook getWkbook();

	List<String> getHeaderRowContents();

	void setHeaderRowContents(Sheet sheet, List<String> headerRowContents);

	/** Rows of sheet sheetNumber from row startRowNumber on. */
	List<List<String>> getSheetContents(int sheetNumber, int startRowNumber);

	/**
	 * Like getSheetContents(int, int), with the sheet chosen by name. startRowNo is 0-based as
	 * well.
	 */
	List<List<String>> getSheetContents(String sheetName, int startRowNo);

	/** Like getSheetContents, numbers read as their exact decimal value (for the upload form). */
	List<List<String>> getSheetUploadContents(int sheetNo, int startRowNo);

	/** Rows below the header row, numbered from 0, each as header text to cell text. */
	Map<Integer, HashMap<String, String>> getSheetMapContents(int sheetNumber, int headerRowNumber);

	/** Writes the rows from startRowNo on; returns the row index after the last one written. */
	int setSheetContents(int sheetNo, int startRowNo, List<List<String>> sheetContent);

	/**
	 * Like setSheetContents(int, int, List), with the sheet chosen by name.
	 */
	int setSheetContents(String sheetName, int startRowNo, List<List<String>> sheetContent);

	/** Writes the viewer's column headers and rows; returns the number of rows written. */
	int setSheetContents(TableViewer viewer);

	int setSheetContentsWithHeaderRowContents(int sheetNo, List<List<String>> sheetContent);

	/**
	 * Unlike the numbered variant, this returns no count.
	 */
	void setSheetContentsWithHeaderRowContents(String sheetName, List<List<String>> sheetContent);
}
