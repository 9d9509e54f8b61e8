/*
 * Signs in and builds the view dialog for a DTO whose search is shop0319, then calls its image
 * download and notice mapping directly. The first test feeds a local PNG URL and checks the
 * resized JPEG under the app's YDwmsData folder. The second seeds mlinkdw.prodattrnm through
 * DBCPInit2 and checks which slot numbers receive names. Clean-up removes YDwmsData only if it did
 * not exist before the test, and the seeded notice rows are removed in a finally block.
 */
package com.qualevex.mlink.yellim.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit2;
import com.qualevex.mlink.yellim.data.dao.NoticeInfoDto;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;
import com.qualevex.mlink.yellim.shop.common.SCodeItem;
import com.qualevex.mlink.yellim.shop.common.SCombo;

/**
 * 도매 상품 보기 화면 : 도매매(shop0319) 상품의 대표 이미지를 600x600으로 받아 그 상품코드 이름으로 두는지, 그리고
 * 두 칸("2,3")에 걸친 고시정보 항목이 두 칸 모두에 이름을 주는지.
 */
class WholesaleInformationPortalViewDialogTest {

	private Shell shell;
	private final File data = new File(YDMASessonUtil.getAppPath(), "YDwmsData");
	/**
	 * Captured when the test instance is created, before the test body can create the folder, so
	 * clean deletes only a folder this test made.
	 */
	private final boolean dataExisted = data.exists();

	@AfterEach
	void clean() throws Exception {
		if (shell != null) shell.dispose();
		if (!dataExisted && data.exists()) {
			try (Stream<Path> files = Files.walk(data.toPath())) {
				// Reverse order deletes files before their parent directories, because File.delete
				// does not remove a non-empty directory. Its boolean result is ignored.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	@Test
	void aDomeggookImageIsResizedUnderTheItemCode(@TempDir Path dir) throws Exception {
		TestSession.signIn("990391", "tester", "127.0.0.1");
		File source = dir.resolve("main.png").toFile();
		// The source is 30x20, so a width of 600 afterwards shows the image was scaled up. Height
		// is not checked.
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", source);
		String icode = "DG" + System.nanoTime();
		File resized = new File(data, "images" + File.separator + "resize" + File.separator + icode + "_0.jpg");

		ProductDomeAllItemDto dto = new ProductDomeAllItemDto();
		dto.setSearch("shop0319");
		dto.setIcode(icode);
		// toURI gives a file: URL, so the image is read from disk with no network access.
		dto.setImg(source.toURI().toString());
		shell = new Shell(Display.getDefault());
		WholesaleInformationPortalViewDialog dialog = new WholesaleInformationPortalViewDialog(shell, null, dto);
		dialog.create();
		// Called directly after create, so only the dialog's own download and resize path is
		// exercised.
		dialog.getProductImages();

		assertTrue(resized.isFile());
		assertEquals(600, ImageIO.read(resized).getWidth());
	}

	@Test
	@SuppressWarnings("unchecked")
	void aNoticeEntryOfTwoSlotsLabelsBoth() throws Exception {
		TestSession.signIn("990301", "tester", "127.0.0.1");
		try (Connection con = DBCPInit2.getInstance().getConnection(); Statement st = con.createStatement()) {
			// Deleting first clears rows a previously aborted run may have left, which would
			// otherwise add extra slots.
			st.executeUpdate("DELETE FROM mlinkdw.prodattrnm WHERE attrcd = 'T990301'");
			// The second entry spans slots 2 and 3 in one value.
			st.executeUpdate("INSERT INTO mlinkdw.prodattrnm (attrcd, attrnm, domeggookseq) VALUES ('T990301', '품명', '1'), ('T990301', '크기', '2,3')");
		}
		try {
			ProductDomeAllItemDto dto = new ProductDomeAllItemDto();
			dto.setSearch("shop0319");
			shell = new Shell(Display.getDefault());
			WholesaleInformationPortalViewDialog dialog = new WholesaleInformationPortalViewDialog(shell, null, dto);
			dialog.create();
			NoticeInfoDto notice = new NoticeInfoDto();
			notice.setAttrcd("T990301");
			Field combo = WholesaleInformationPortalViewDialog.class.getDeclaredField("scb_ification");
			combo.setAccessible(true);
			((SCombo<NoticeInfoDto>) combo.get(dialog)).setDataSource(List.of(new SCodeItem("시험", notice)), "분류 선택", notice);
			Method mapping = WholesaleInformationPortalViewDialog.class.getDeclaredMethod("getNoticeMappingList", ProductDomeAllItemDto.class);
			mapping.setAccessible(true);

			List<String> slots = ((List<NoticeInfoDto>) mapping.invoke(dialog, dto)).stream()
					.map(p -> p.getDomeggookseq() + "=" + p.getAttrnm()).sorted().collect(Collectors.toList());
			assertEquals(List.of("1=품명", "2=크기", "3=크기"), slots);
		} finally {
			// Runs even when the assertion fails, so the seeded rows never outlive the test.
			try (Connection con = DBCPInit2.getInstance().getConnection(); Statement st = con.createStatement()) {
				st.executeUpdate("DELETE FROM mlinkdw.prodattrnm WHERE attrcd = 'T990301'");
			}
		}
	}
}
