package com.qualevex.mlink.yellim.util;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dao.DomemallDAO;
import com.qualevex.mlink.yellim.dao.PreferencesDAO;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.data.excel.MyExcelManager;
import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.ui.PreferencesMallDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Display;

/**
 * Helper for the mall preferences dialog: product-folder Excel import/export, system configuration
 * saving, and registration, editing and deletion of shopping-mall and dome-mall accounts.
 */
public class PreferencesMallUtil {
	
	public PreferencesMallUtil() {
		super();
	}

	/**
	 * Every row is read before anything is deleted, so an unreadable file or a bad row leaves the
	 * stored folders as they were. Returns a message with the deleted and inserted counts, for
	 * example 12 deleted then 30 inserted.
	 */
	public String createProductFolder(String filePath) throws Exception {
		try {
			MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);
			readExcelManager.loadData();
			
			// Contents of sheet 0 starting at row 2, matching the template, whose header is
			// written on row index 1.
			List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 2);
			List<ProductFolderDTO> items = new ArrayList<ProductFolderDTO>();
			
			for(List<String> list : sheetContents) {
				ProductFolderDTO dto = new ProductFolderDTO();
				dto.setCOMPNO(YDMASessonUtil.getCompnoInfo().getCompno());
				// Column 0 is the folder name and column 1 the own product code. A row with fewer
				// than two cells throws, and the exception is rethrown before the delete runs.
				dto.setFOLDER(list.get(0).toString());
				dto.setCOMPAYNY_GOODS_CD(list.get(1).toString());
				items.add(dto);
			}
			
			// All existing folders are cleared before the insert, so the import replaces the set.
			// An empty sheet therefore leaves no folders at all.
			int deleteRet = ProductDAO.get().deleteClearProductFolders();
			int insertRet = ProductDAO.get().insertProductFolders(items);
			return String.format("%s건 삭제 후 %s건 등록했습니다.", deleteRet, insertRet);
		} catch(Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}
	
	public String clearProductFolder() throws Exception {
		try {
			int deleteRet = ProductDAO.get().deleteClearProductFolders();
			return String.format("%s건이 삭제 되었습니다.", deleteRet);
		} catch(Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}
	
	/**
	 * Writes an empty import template holding only the header row. Returns 0 on success and -1 if
	 * no sheet was created. Write errors are rethrown.
	 */
	public int createExcelFormatProductFolder(String savePath) throws Exception {
		String[] headers = new String[] {"폴더이름(검색제외:NOT_시작)", "자체상품코드"};

		XSSFWorkbook workbook = new XSSFWorkbook();
		try {
			
			// 0. Create Color
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());
			
			
			// 1. Header cell style
			XSSFCellStyle cs_center = null;
			cs_center = workbook.createCellStyle();
			cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
			cs_center.setFillForegroundColor(color_pass);
			cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
			cs_center.setWrapText(true);

			XSSFSheet sheet = workbook.createSheet("폴더상품코드");
			if (sheet == null) {
				return -1;
			}
			
			XSSFCellStyle cs_wrap = workbook.createCellStyle();
			cs_wrap.setWrapText(true);
			
			// The header goes on row index 1, leaving row 0 empty; createProductFolder reads from
			// row 2 to match.
			Row row_head2 = sheet.createRow(1);
			row_head2.setHeightInPoints(100);
			row_head2.setRowStyle(cs_center);

			for (int i = 0; i < headers.length; i++) {
				Cell cell = row_head2.createCell(i);
				cell.setCellValue(headers[i]);
				if(i == 0) {
					// Column widths are in 1/256ths of a character, so 7000 is about 27 characters
					// for the folder name and 4000 about 15 for the code.
					sheet.setColumnWidth(i, 7000);			
				} else {
					sheet.setColumnWidth(i, 4000);
				}
			}
			
			FileOutputStream fileOutputStream = new FileOutputStream(savePath);
			workbook.write(fileOutputStream);
			fileOutputStream.close();
			
			return 0;
			
		} catch(Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}

	/**
	 * Updates the configuration row when one exists and inserts it otherwise. Returns an empty
	 * string when the update or insert reports 0 rows.
	 */
	public String savePreferences(PreferencesMallDTO dto) throws Exception {
		String returnString = "";
		try {
			if (PreferencesDAO.get().isExistsPreferences()) {
				int result = ShopCommonDao.get().systemConfUpdate(dto);
				if (result != 0) {
					returnString = "정상적으로 수정되었습니다.";
				}
			} else {
				int result = ShopCommonDao.get().systemConfInsert(dto);
				if (result != 0) {
					returnString = "정상적으로 등록되었습니다.";
				}
			}
			return returnString;
		} catch(Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}

	/**
	 * Returns null rather than an empty list when the query fails.
	 */
	public List<ShoppingmallDTO> searchShoppingMall(int index, String search) throws Exception {
		try {
			return ShoppingmallDAO.get().selectSearchPreferencesShoppingmallInfos(index, search);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public List<DomemallDTO> searchDomeMall(int index, String search) {
		try {
			return DomemallDAO.get().selectSearchPreferencesDomeMallInfos(index, search);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * mallFlag true selects shopping malls and false selects dome malls; selectedObject must be
	 * the matching DTO or the cast throws, and the exception message is returned instead of the
	 * result text. After a single-row delete, the master row's trading info is rewritten from the
	 * remaining detail rows.
	 */
	public String deleteProcess(boolean mallFlag, Object selectedObject) {
		String returnString = "";
		try {
			if (mallFlag) {
				ShoppingmallDTO info = (ShoppingmallDTO)selectedObject;

				int ret = ShoppingmallDAO.get().deleteShoppingMall(info.getSHOPCD(), info.getSHOPSEQ(), info.getSHOPPINGID());
				if (ret == 1) {
					ShoppingmallDTO masterInfo = ShoppingmallDAO.get().selectShoppingMallMasterInfo(info.getSHOPCD());

					int num = ShoppingmallDAO.get().selectShoppingMallMaxSeq(masterInfo.getSHOPCD());
					ret = ShoppingmallDAO.get().updateShoppingMallMasterTradingInfo(String.valueOf(num), masterInfo.getSHOPCD()); 
				}

				// ret here comes from the master update when the delete hit one row, and from the
				// delete otherwise.
				returnString = (ret == 1) ? "삭제가 완료되었습니다." : "삭제에 실패하였습니다.";
			} else {
				DomemallDTO info = (DomemallDTO)selectedObject;

				int ret = DomemallDAO.get().deleteDomeMall(info.getSHOPCD(), info.getSHOPSEQ(), info.getSHOPPINGID());
				if (ret == 1) {
					DomemallDTO masterInfo = DomemallDAO.get().selectDomeMallMasterInfo(info.getSHOPCD());

					int num = DomemallDAO.get().selectDomeMallDetailQty(masterInfo.getSHOPCD());
					ret = DomemallDAO.get().updateDomeMallMasterTradingInfo(String.valueOf(num), masterInfo.getSHOPCD());
					// When no dome detail rows remain, the mall's usage data is merged as well.
					// The !mallFlag test is always true in this branch.
					if (ret == 1 && num == 0 && !mallFlag) {
						ret = DomemallDAO.get().mergeMallUsingData(masterInfo.getSHOPCD(), masterInfo.getSHOPNM());
					}

					// Set only inside the delete-succeeded branch, so a failed dome delete returns
					// an empty string, not the failure message.
					returnString = (ret == 1) ? "삭제가 완료되었습니다." : "삭제에 실패하였습니다.";
				}
			}

			return returnString;
		} catch(Exception ex) {
			ex.printStackTrace();
			return ex.getMessage();
		}
	}
	
	/**
	 * Returns null, not a partial list, if either query fails.
	 */
	public List<ComboItem> getShoppingSiteComboItems(boolean mallFlag) {
		List<ComboItem> result = new ArrayList<ComboItem>();
		try {
			if (mallFlag) {
				List<ShoppingmallDTO> infos = ShoppingmallDAO.get().selectTradingShoppingMallQuickInfo();
				for (ShoppingmallDTO info : infos) {
					ComboItem item = new ComboItem();
					item.setName(info.getSHOPNM());
					item.setCode(info.getSHOPCD());
					item.setSHOPINFO(info);
					
					result.add(item);
				}
			} else {
				List<DomemallDTO> infos = DomemallDAO.get().selectTradingDomeMallQuickInfo();
				for (DomemallDTO info : infos) {
					ComboItem item = new ComboItem();
					item.setName(info.getSHOPNM());
					item.setCode(info.getSHOPCD());
					item.setDOMEINFO(info);
					
					result.add(item);
				}
			}
			
			return result;
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
	}

	public ComboItem getSelectedComboItem(Object info, boolean mallFlag) {
		ComboItem item = new ComboItem();
		try {
			if (mallFlag) {
				ShoppingmallDTO shopInfo = (ShoppingmallDTO)info;
				item.setName(shopInfo.getSHOPNM());
				item.setCode(shopInfo.getSHOPCD());
				item.setSHOPINFO(shopInfo);
			} else {
				DomemallDTO domeInfo = (DomemallDTO)info;
				item.setName(domeInfo.getSHOPNM());
				item.setCode(domeInfo.getSHOPCD());
				item.setDOMEINFO(domeInfo);
			}
			return item;
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * On error this reports the ID as already existing, so a failed check blocks saving instead of
	 * allowing a duplicate.
	 */
	public boolean isExistsUserID(ComboItem item, String id, boolean mallFlag) {
		try {
			boolean ret = false;
			if (mallFlag) {
				ret = ShoppingmallDAO.get().isExistsUserID(id, item.getCode());
			} else {
				ret = DomemallDAO.get().isExistsUserID(id, item.getCode());
			}
			return ret;
		} catch(Exception ex) {
			ex.printStackTrace();
			return true;
		}
	}

	public boolean isExistsModifyUserID(String id, String shopCode, int shopSeq, boolean mallFlag) {
		try {
			boolean ret = false;
			if (mallFlag) {
				ret = ShoppingmallDAO.get().isExistsUserID(id, shopCode, shopSeq);
			} else {
				ret = DomemallDAO.get().isExistsUserID(id, shopCode, shopSeq);
			}
			return ret;
		} catch(Exception ex) {
			ex.printStackTrace();
			return true;
		}
	}

	/**
	 * Dome malls always pass. For shopping malls a business group is required only when PRODDUP1
	 * is "Y". A null shopGroup or PRODDUP1 throws, and the exception message comes back as the
	 * error text.
	 */
	public String beforeSavingCheck(String shopGroup, boolean mallFlag) {
		String returnString = "";
		try {
			if (!mallFlag) return returnString;
			
			PreferencesMallDTO info = PreferencesDAO.get().selectSystemConfig();
			if (info != null) {
				if (info.getPRODDUP1().equals("Y")) {
					if (shopGroup.length() == 0) {
						returnString = "사업자별 그룹을 입력해주시기 바랍니다.";
					}
				}
			}
		
			return returnString;
		} catch(Exception ex) {
			ex.printStackTrace();
			return ex.getMessage();
		}
	}

	/**
	 * -1 signals a query failure, not a sequence value.
	 */
	public int getShoppingmallMaxSeq(String shopCode) {
		try {
			return ShoppingmallDAO.get().selectShoppingMallMaxSeq(shopCode);
		} catch(Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * The detail row is inserted first and then the master's trading info is set from this
	 * account's SHOPSEQ. If the detail insert does not hit exactly one row, the master is left
	 * untouched and -1 is returned.
	 */
	public int registerShoppingMall(ShoppingmallDTO shopInfo) {
		try {
			int result = ShoppingmallDAO.get().insertShoppingMallDetailInfo(shopInfo);
			if (result != 1) return -1;
			
			result = ShoppingmallDAO.get().updateShoppingMallMasterTradingInfo(String.valueOf(shopInfo.getSHOPSEQ()), shopInfo.getSHOPCD());
			return result;
		} catch(Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int registerDomeMall(DomemallDTO domeInfo) {
		try {
			int result = DomemallDAO.get().insertDomeMallDetailInfo(domeInfo);
			if (result != 1) return -1;
			
			result = DomemallDAO.get().updateDomeMallMasterTradingInfo(String.valueOf(domeInfo.getSHOPSEQ()), domeInfo.getSHOPCD());
			return result;
		} catch(Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}
	
	public int modifyShoppingMall(ShoppingmallDTO shopInfo) {
		try {
			return ShoppingmallDAO.get().updateShoppingMallDetailInfo(shopInfo);
		} catch(Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int modifyDomeMall(DomemallDTO domeInfo) {
		try {
			return DomemallDAO.get().updateDomeMallDetailInfo(domeInfo);
		} catch(Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * optionIdx is the checked-search-fields value, where 0 means none selected. A non-empty search
	 * needs at least 2 characters, while an empty one is allowed. Must run on the UI thread, since
	 * Display.getCurrent() is used.
	 */
	public void getSearchShoppingManagerDome(int optionIdx, String search,GridTableViewer tableViewer_dome) {
		if (optionIdx == 0) {
			MessageDialog.openInformation(
					Display.getCurrent().getActiveShell(),
					PreferencesMallDialog.TITLE_SEARCH,
					"검색항목을 체크후에 진행하여 주시기 바랍니다."
			);
			return;
		}
		if (search.length() > 0 && search.length() < 2) {
			MessageDialog.openInformation(
					Display.getCurrent().getActiveShell(),
					PreferencesMallDialog.TITLE_SEARCH,
					"2글자 이상 입력하여 주시기 바랍니다."
			);
			return;
		}
		
		PreferencesDAO dao = PreferencesDAO.get();
		try {
			List<List<String>> contents = dao.getSearchconditionDome(optionIdx, search);
			tableViewer_dome.setInput(contents);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
