package com.qualevex.mlink.yellim.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;

/**
 * 도매 상품 보기 화면 : 도매매(shop0319) 상품의 대표 이미지를 600x600으로 받아 그 상품코드 이름으로 두는지.
 */
class WholesaleInformationPortalViewDialogTest {

	private Shell shell;
	private final File data = new File(YDMASessonUtil.getAppPath(), "YDwmsData");
	private final boolean dataExisted = data.exists();

	@AfterEach
	void clean() throws Exception {
		if (shell != null) shell.dispose();
		if (!dataExisted && data.exists()) {
			try (Stream<Path> files = Files.walk(data.toPath())) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	@Test
	void aDomeggookImageIsResizedUnderTheItemCode(@TempDir Path dir) throws Exception {
		TestSession.signIn("990391", "tester", "127.0.0.1");
		File source = dir.resolve("main.png").toFile();
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", source);
		String icode = "DG" + System.nanoTime();
		File resized = new File(data, "images" + File.separator + "resize" + File.separator + icode + "_0.jpg");

		ProductDomeAllItemDto dto = new ProductDomeAllItemDto();
		dto.setSearch("shop0319");
		dto.setIcode(icode);
		dto.setImg(source.toURI().toString());
		shell = new Shell(Display.getDefault());
		WholesaleInformationPortalViewDialog dialog = new WholesaleInformationPortalViewDialog(shell, null, dto);
		dialog.create();
		dialog.getProductImages();

		assertTrue(resized.isFile());
		assertEquals(600, ImageIO.read(resized).getWidth());
	}
}
