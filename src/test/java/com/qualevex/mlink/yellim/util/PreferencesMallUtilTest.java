package com.qualevex.mlink.yellim.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;

/**
 * 폴더 양식: 프로그램이 쓴 양식을 채워 PreferencesMallUtil 로 다시 읽는다 (로컬 DB 필요).
 */
class PreferencesMallUtilTest {

	@TempDir
	Path dir;

	@BeforeEach
	void setUp() throws Exception {
		// A new company on each test starts with no stored folders, which is why the result reads
		// "0건 삭제".
		TestSession.signIn("X" + System.nanoTime(), "tester", System.getProperty("yellim.test.dbhost", "localhost"));
	}

	/**
	 * Data goes from the third row (index 2) down. Rows 0 and 1 stay as the template wrote them.
	 */
	private void fillFolderSheet(String path, String[]... rows) throws Exception {
		XSSFWorkbook workbook;
		// The input stream is closed before the same file is opened for writing.
		try (FileInputStream in = new FileInputStream(path)) {
			workbook = new XSSFWorkbook(in);
		}
		Sheet sheet = workbook.getSheet("폴더상품코드");
		int rowNo = 2;
		for (String[] values : rows) {
			Row row = sheet.createRow(rowNo++);
			for (int i = 0; i < values.length; i++) {
				row.createCell(i).setCellValue(values[i]);
			}
		}
		try (FileOutputStream out = new FileOutputStream(path)) {
			workbook.write(out);
		}
		workbook.close();
	}

	private List<String> storedFolders() throws Exception {
		List<String> folders = new ArrayList<>();
		try (Connection con = DBCPInit.getInstance().getConnection();
				PreparedStatement ps = con.prepareStatement(
						"SELECT FOLDER, COMPAYNY_GOODS_CD FROM shopprodfolders WHERE COMPNO = ? ORDER BY COMPAYNY_GOODS_CD")) {
			ps.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					folders.add(rs.getString(1) + "/" + rs.getString(2));
				}
			}
		}
		return folders;
	}

	@Test
	void folderSheetReplacesTheStoredFolders() throws Exception {
		PreferencesMallUtil util = new PreferencesMallUtil();
		String path = dir.resolve("folder.xlsx").toString();
		assertEquals(0, util.createExcelFormatProductFolder(path));
		fillFolderSheet(path, new String[] { "여름", "W100" }, new String[] { "NOT_제외", "W200" });

		assertEquals("0건 삭제 후 2건 등록했습니다.", util.createProductFolder(path));
		// A folder starting with NOT_ is stored exactly as written.
		assertEquals(Arrays.asList("여름/W100", "NOT_제외/W200"), storedFolders());

		// 두 번째 칸이 없는 행이 있으면 아무것도 지우지 않고 예외를 던진다.
		String bad = dir.resolve("bad.xlsx").toString();
		util.createExcelFormatProductFolder(bad);
		fillFolderSheet(bad, new String[] { "겨울", "W300" }, new String[] { "코드없음" });
		// A row missing its second cell fails the whole file. The unchanged list below shows that
		// no stored row was deleted first.
		assertThrows(IndexOutOfBoundsException.class, () -> util.createProductFolder(bad));
		assertEquals(Arrays.asList("여름/W100", "NOT_제외/W200"), storedFolders());
	}
}
