package com.qualevex.mlink.yellim.data.excel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

/**
 * Reads and writes .xlsx files through an XSSFWorkbook. wkbook stays null until loadData succeeds
 * or a write method creates an empty workbook.
 */
public class MyXLSXExcelManagerImple extends AbstractDataManager implements
		MyExcelManager {

	private Workbook wkbook;

	@Override
	public Workbook getWkbook() {
		return wkbook;
	}

	public MyXLSXExcelManagerImple(String fileURI)
			throws FileNotFoundException {
		super(fileURI);
	}

	@Override
	public List<List<String>> getSheetContents(int sheetNumber, int startRowNumber) {

		Sheet sheet = wkbook.getSheetAt(sheetNumber);
		List<List<String>> sheetContents = new ArrayList<List<String>>();

		if (sheet == null) {
			return	null;
		}
		
		for (Row row : sheet) {
			if (row.getRowNum() < startRowNumber){
				continue;
			}
			List<String> rowContent = new ArrayList<String>();
			// Only cells that exist are visited, so a gap is not kept as an empty string. A row
			// with cells in columns 0 and 2 gives a two-element list.
			for (Cell cell : row) {
				String cellContent = "";
				
				switch (cell.getCellType()) {
				case Cell.CELL_TYPE_STRING:
					cellContent = cell.getRichStringCellValue().getString();
					break;
				case Cell.CELL_TYPE_NUMERIC:
					if (DateUtil.isCellDateFormatted(cell)) {
						SimpleDateFormat sFormat =
								new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
						cellContent = sFormat.format(cell.getDateCellValue());
					} else {
						// Switching the cell to string type yields the number's text, so 5 reads
						// as "5" rather than "5.0". It also changes the cell in the workbook, so a
						// later saveData writes it as text.
						cell.setCellType(Cell.CELL_TYPE_STRING);
						cellContent = cell.getRichStringCellValue().toString();
					}
					break;
				case Cell.CELL_TYPE_BOOLEAN:
					cellContent = String.valueOf(cell.getBooleanCellValue());
					break;
				case Cell.CELL_TYPE_FORMULA:
					// Formula cells yield the formula text, not the computed result.
					cellContent = cell.getCellFormula();
					break;
				default:
				}
				rowContent.add(cellContent);
			}
			sheetContents.add(rowContent);
		}
		return sheetContents;
	}

	@Override
	public void loadData() throws FileNotFoundException {

		InputStream inStream = new FileInputStream(this.uriStr);
		// A read failure is only printed, and wkbook keeps its previous value, null on a first
		// load.
		try {
			wkbook = new XSSFWorkbook(inStream);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void saveData() throws IOException {

		// Widths and print settings are applied before writing so they are saved with the file.
		fitColumnToContent();
		fitSheetToOnePage();

		FileOutputStream fileOut = new FileOutputStream(this.uriStr);
		wkbook.write(fileOut);
		fileOut.close();
	}

	@Override
	public List<String> getHeaderRowContents() {
		// Always returns null. getSheetMapContents reads header text itself.
		return null;
	}

	@Override
	public void setHeaderRowContents(Sheet sheet, List<String> headerRowContents) {
		
		// The workbook must exist before a style can be created. The given sheet has to belong to
		// that same workbook.
		if (wkbook == null) {
			createWorkbook();
		}
		Row headerRow = sheet.createRow(0);
		// Each call adds new style and font objects to the workbook, so the style count grows with
		// every write.
		CellStyle headerCellStyle = getHeaderCellStyle();
		int cellNo = 0;
		for (String cellContent : headerRowContents) {
			Cell cell = headerRow.createCell(cellNo);
			cell.setCellValue(cellContent);
			cell.setCellStyle(headerCellStyle);
			cellNo++;
		}
		return;
	}

	@Override
	public int setSheetContents(int sheetNo, int startRowNo, List<List<String>> sheetContent) {

		// With sheetNo 1 this gives "sheet-1", the same name the TableViewer overload writes to,
		// so the two share a sheet.
		Sheet sheet = createSheet("sheet-" + sheetNo);
		return setSheetContents(sheet, startRowNo, sheetContent);
	}

	private int setSheetContents(Sheet sheet, int startRowNo, List<List<String>> sheetContent) {

		CellStyle headerCellStyle = getHeaderCellStyle();
		CellStyle contentCellStyle = getContentCellStyle();
		
		int rowNo = startRowNo;
		for (List<String> rowContents : sheetContent) {
			Row row = sheet.createRow(rowNo);
			int cellNo = 0;
			for (String cellContents : rowContents) {
				Cell cell = row.createCell(cellNo);
				cell.setCellValue(cellContents);
				// Header styling depends on the absolute row index, so only a write that starts at
				// row 0 styles its first row as a header.
				if(rowNo == 0){
					cell.setCellStyle(headerCellStyle);
				} else {
					cell.setCellStyle(contentCellStyle);
				}
				
				cellNo++;
			}
			rowNo++;
		}
		// Returns the row index after the last one written. Three rows from startRowNo 2 return 5.
		return rowNo;
	}

	private Sheet createSheet(String sheetName) {
		if (wkbook == null) {
			createWorkbook();
		}
		Sheet sheet = null;
		// createSheet rejects a name that already exists, so the existing sheet is reused and its
		// rows at the written indexes are replaced.
		try {
			sheet = this.wkbook.createSheet(sheetName);
		} catch (IllegalArgumentException e) {
			sheet = this.wkbook.getSheet(sheetName);
		}
		return sheet;
	}

	private void createWorkbook() {
		this.wkbook = new XSSFWorkbook();
	}
	
	@Override
	public int setSheetContents(String sheetName, int startRowNo,
			List<List<String>> sheetContent) {
		
		Sheet sheet = createSheet(sheetName);
		return setSheetContents(sheet, startRowNo, sheetContent);
		
	}

	@Override
	public int setSheetContentsWithHeaderRowContents(int sheetNo,
			List<List<String>> sheetContent) {
		
		return setSheetContents(sheetNo, 0, sheetContent);
		
	}
	
	private List<String> getHeader(Sheet sheet, int headerIndex) {

		List<String> headers = new ArrayList<>();
		
		Row row = sheet.getRow(headerIndex);
		for (int cellNumber = 0; cellNumber < row.getLastCellNum(); cellNumber++) {
			// Missing cells are created as blanks, so list positions match column indexes up to
			// the last cell.
			Cell cell = row.getCell(cellNumber, Row.CREATE_NULL_AS_BLANK);
			String cellValue = "";
			switch (cell.getCellType()) {
			case Cell.CELL_TYPE_STRING:
				cellValue = cell.getRichStringCellValue().getString();
				break;
			case Cell.CELL_TYPE_NUMERIC:
				if (DateUtil.isCellDateFormatted(cell)) {
					SimpleDateFormat sFormat = new SimpleDateFormat(
							"yyyy-MM-dd hh:mm:ss");
					cellValue = sFormat.format(cell.getDateCellValue());
				} else {
					cell.setCellType(Cell.CELL_TYPE_STRING);
					cellValue = cell.getRichStringCellValue().toString();
				}
				break;
			case Cell.CELL_TYPE_BOOLEAN:
				cellValue = String.valueOf(cell.getBooleanCellValue());
				break;
			case Cell.CELL_TYPE_FORMULA:
				cellValue = cell.getCellFormula();
				break;
			default:
			}
			headers.add(cellValue);
		}

		return headers;
	}
	
	@Override
	public Map<Integer, HashMap<String, String>> getSheetMapContents(int sheetNumber, int headerRowNumber) {

		Sheet sheet = wkbook.getSheetAt(sheetNumber);
		Map<Integer, HashMap<String, String>> sheetContents = new HashMap<Integer, HashMap<String,String>>();

		if (sheet == null) {
			return	null;
		}
		
		List<String> headers = getHeader(sheet, headerRowNumber);
		
		Integer cnt = 0;
		for (Row row : sheet) {
			// Rows at or above the header row are skipped. cnt numbers the remaining rows present
			// in the sheet from 0, not by sheet row number.
			if (row.getRowNum() <= headerRowNumber){
				continue;
			}
			Map<String, String> rowContent = new HashMap<>();
			for (int cellNumber = 0; cellNumber < row.getLastCellNum(); cellNumber++) {
				Cell cell = row.getCell(cellNumber, Row.CREATE_NULL_AS_BLANK);
				String cellValue = "";
				switch (cell.getCellType()) {
				case Cell.CELL_TYPE_STRING:
					cellValue = cell.getRichStringCellValue().getString();
					break;
				case Cell.CELL_TYPE_NUMERIC:
					if (DateUtil.isCellDateFormatted(cell)) {
						SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
						cellValue = sFormat.format(cell.getDateCellValue());
					} else {
						cell.setCellType(Cell.CELL_TYPE_STRING);
						cellValue = cell.getRichStringCellValue().toString();
					}
					break;
				case Cell.CELL_TYPE_BOOLEAN:
					cellValue = String.valueOf(cell.getBooleanCellValue());
					break;
				case Cell.CELL_TYPE_FORMULA:
					cellValue = cell.getCellFormula();
					break;
				default:
				}
				// Keys are the header text at the same column. With duplicate header names, the
				// later column overwrites the earlier value.
				rowContent.put(headers.get(cellNumber),  cellValue);
			}
			sheetContents.put(cnt, (HashMap<String, String>) rowContent);
			cnt++;
		}
		return sheetContents;
	}

	@Override
	public int setSheetContents(TableViewer viewer) {

		if (this.wkbook == null) {
			createWorkbook();
		}
		Sheet sheet = null;
		try {
			sheet = this.wkbook.createSheet("sheet-1");
		} catch (IllegalArgumentException e) {
			sheet = this.wkbook.getSheet("sheet-1");
		}
		TableItem[] items = viewer.getTable().getItems();
		int col = viewer.getTable().getColumnCount();
		List<String> columnHeaderNames = new ArrayList<> ();
		
		for (int i = 0; i < col; i++) {
			String columnHeaderName = viewer.getTable().getColumn(i).getText();
			columnHeaderNames.add(columnHeaderName);
		}
		setHeaderRowContents(sheet, columnHeaderNames);
		
		CellStyle contentsCellStyle = getContentCellStyle();
		for (int i = 0; i < items.length; i++) {
			TableItem item = items[i];
			// Row 0 holds the column headers, so table item i goes to row i + 1.
			Row row = sheet.createRow((short) i + 1);
			for (int j = 0; j < col; j++) {
				String cellText = item.getText(j);
				Cell cell = row.createCell((short) j);
				cell.setCellValue(cellText);
				cell.setCellStyle(contentsCellStyle);
			}
		}
		// The count includes the header row.
		return items.length + 1;
	}
	
	private CellStyle getHeaderCellStyle() {
		
		CellStyle cellStyle = this.wkbook.createCellStyle();
		cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
		cellStyle.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
		cellStyle.setBorderBottom(CellStyle.BORDER_THIN);
		cellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());
		cellStyle.setBorderLeft(CellStyle.BORDER_THIN);
		cellStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());
		cellStyle.setBorderRight(CellStyle.BORDER_THIN);
		cellStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());
		cellStyle.setBorderTop(CellStyle.BORDER_THIN);
		cellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());
		cellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
		cellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		
		Font font = this.wkbook.createFont();
		font.setBoldweight(Font.BOLDWEIGHT_BOLD);
		font.setFontName("맑은 고딕");
		cellStyle.setFont(font);
		
		return cellStyle;
	}
	
	private CellStyle getContentCellStyle() {
		
		CellStyle cellStyle = this.wkbook.createCellStyle();
		cellStyle.setAlignment(CellStyle.ALIGN_LEFT);
		cellStyle.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
		cellStyle.setBorderBottom(CellStyle.BORDER_THIN);
		cellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());
		cellStyle.setBorderLeft(CellStyle.BORDER_THIN);
		cellStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());
		cellStyle.setBorderRight(CellStyle.BORDER_THIN);
		cellStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());
		cellStyle.setBorderTop(CellStyle.BORDER_THIN);
		cellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());
		cellStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());
		cellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		cellStyle.setWrapText(true);
		
		return cellStyle;
	}

	@Override
	public void setSheetContentsWithHeaderRowContents(String sheetName,
			List<List<String>> sheetContent) {
		setSheetContents(sheetName, 0, sheetContent);
	}

	@Override
	public List<List<String>> getSheetContents(String sheetName,
			int startRowNo) {

		// An unknown name gives index -1, which getSheetAt rejects with an exception.
		return getSheetContents(wkbook.getSheetIndex(sheetName), startRowNo);
	}
	
	private void fitColumnToContent(){
		
		for (int i = 0; i < this.wkbook.getNumberOfSheets(); i++) {
			
			Sheet sheet = this.wkbook.getSheetAt(i);
			
			if (sheet != null) {
				// column widths follow the cells of the first row
				Row firstRow = sheet.getRow(0);
				for (Iterator iterator = firstRow.iterator(); iterator.hasNext(); ) {
					Cell cell = (Cell) iterator.next();
					sheet.autoSizeColumn(cell.getColumnIndex());
				}
			}
		}
	}
	
	private void fitSheetToOnePage() {
		for (int i = 0; i < this.wkbook.getNumberOfSheets(); i++) {
			
			Sheet sheet = this.wkbook.getSheetAt(i);
			PrintSetup ps = sheet.getPrintSetup();
			
			// The fit-to-page values below apply only while autobreaks is on. Each sheet prints on
			// one landscape page.
			sheet.setAutobreaks(true);
			ps.setFitHeight((short) 1);
			ps.setFitWidth((short) 1);
			ps.setLandscape(true);
		}
	}

	@Override
	public List<List<String>> getSheetUploadContents(int sheetNo,
			int startRowNo) {

		Sheet sheet = wkbook.getSheetAt(sheetNo);
		List<List<String>> sheetContents = new ArrayList<List<String>>();

		if (sheet == null) {
			return	null;
		}
		
		for (Row row : sheet) {
			if (row.getRowNum() < startRowNo){
				continue;
			}
			List<String> rowContent = new ArrayList<String>();
			for (Cell cell : row) {
				String cellContent = "";
				
				switch (cell.getCellType()) {
				case Cell.CELL_TYPE_STRING:
					cellContent = cell.getRichStringCellValue().getString();
					break;
				case Cell.CELL_TYPE_NUMERIC:
					// new BigDecimal(double) prints the exact binary value. 3.0 gives "3", but 0.1
					// gives a long expansion. Date cells come out here as their serial numbers.
					BigDecimal val = new BigDecimal(cell.getNumericCellValue());
					cellContent = String.valueOf(val);
					break;
				case Cell.CELL_TYPE_BOOLEAN:
					cellContent = String.valueOf(cell.getBooleanCellValue());
					break;
				case Cell.CELL_TYPE_FORMULA:
					cellContent = cell.getCellFormula();
					break;
				default:
				}
				rowContent.add(cellContent);
			}
			sheetContents.add(rowContent);
		}
		return sheetContents;
	}
}
