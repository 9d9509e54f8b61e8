/*
 * Signs in, builds the portal composite on a new shell in each test, then calls its actions
 * directly, private ones through reflection. It checks the messages captured by
 * MessageDialogs.messagesOf, or the preview shell and image files the actions produce. No test
 * runs a search, so grid and page state are whatever the constructor leaves, except where a test
 * sets the viewer input or totalList itself. Each test creates its own shell, and tearDown
 * disposes it.
 */
package com.qualevex.mlink.yellim.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;

/**
 * 상품가공 화면 : 검색 전에 '선택내용만'으로 삭제나 엑셀저장을 누르면 고른 상품이 없다고 알리고, 페이지 화살표는
 * 다른 페이지가 없다고 알린다. 상세페이지 칸을 누르면 누른 행의 상세를 열고, 키워드 변경은 키워드를 읽지 않는
 * 도매몰의 상품을 건너뛴다. 텍스트 제거는 읽을 수 없는 이미지를 건너뛰고 나머지 이미지를 저장한다.
 */
class WholeSaleInformationPortalUserTest {

	private Shell shell;

	@AfterEach
	void tearDown() {
		shell.dispose();
	}

	@Test
	void selectedOnlyBeforeAnySearchSaysNothingIsSelected() {
		TestSession.signIn("9990000001", "tester", "127.0.0.1");
		shell = new Shell(Display.getDefault());
		WholeSaleInformationPortalUser portal = new WholeSaleInformationPortalUser(shell, SWT.NONE);
		// List equality means each action shows exactly this one message and nothing before it.
		assertEquals(List.of("선택된 상품이 없습니다."), MessageDialogs.messagesOf(portal::deleteProduct));
		assertEquals(List.of("저장할 상품을 선택해주세요."), MessageDialogs.messagesOf(portal::saveAsExcel));
	}

	@Test
	void pageArrowsBeforeAnySearchSayThereIsNoOtherPage() {
		TestSession.signIn("9990000001", "tester", "127.0.0.1");
		shell = new Shell(Display.getDefault());
		WholeSaleInformationPortalUser portal = new WholeSaleInformationPortalUser(shell, SWT.NONE);
		// Before any search there is only one page, so each arrow stops at its boundary message.
		assertEquals(List.of("마지막 페이지 입니다."), MessageDialogs.messagesOf(portal::gridListNext));
		assertEquals(List.of("처음 페이지 입니다."), MessageDialogs.messagesOf(portal::gridListBack));
	}

	@Test
	void aClickInTheDetailColumnOpensTheClickedRow() {
		TestSession.signIn("9990000001", "tester", "127.0.0.1");
		shell = new Shell(Display.getDefault());
		// FillLayout and the 1600x1000 size give the grid real on-screen bounds, which the cell
		// click below needs.
		shell.setLayout(new FillLayout());
		WholeSaleInformationPortalUser portal = new WholeSaleInformationPortalUser(shell, SWT.NONE);
		List<ProductDomeAllItemDto> rows = new ArrayList<>();
		for (String content : List.of("첫째", "둘째")) {
			ProductDomeAllItemDto dto = new ProductDomeAllItemDto();
			dto.setDome_code("11");
			dto.setSelect_option("");
			dto.setStatus("0");
			dto.setUpdate_status("0");
			dto.setUpdate_vender_code("");
			dto.setDelivery_type("");
			dto.setDelivery_amount(0);
			dto.setNotice("");
			// Only content differs between the two rows, so the opened preview's content shows
			// which row was opened.
			dto.setContent(content);
			rows.add(dto);
		}
		portal.gridTableViewer.setInput(rows);
		shell.setSize(1600, 1000);
		shell.open();
		while (Display.getDefault().readAndDispatch());
		// Row 0 is selected but row 1 is clicked, so the test shows that the click position, not
		// the selection, picks the row.
		portal.grid.setSelection(0);

		List<String> opened = new ArrayList<>();
		// The assertion right after notifyListeners needs this timer to have fired while the click
		// handler kept the preview open. The timer finds the preview shell through its data,
		// records its content and closes it, and re-arms every 50 ms until a preview appears.
		Display.getDefault().timerExec(50, new Runnable() {
			@Override
			public void run() {
				for (Shell s : Display.getDefault().getShells()) {
					if (s.getData() instanceof WholeSaleDetailPreview) {
						opened.add(((WholeSaleDetailPreview) s.getData()).content);
						((WholeSaleDetailPreview) s.getData()).close();
						return;
					}
				}
				Display.getDefault().timerExec(50, this);
			}
		});
		// A point 5 px inside the cell's top-left corner stays within row 1 of that column.
		Rectangle cell = portal.grid.getItem(1).getBounds(8); // 상세페이지
		Event click = new Event();
		click.x = cell.x + 5;
		click.y = cell.y + 5;
		click.button = 1;
		// The synthetic MouseDown goes straight to the grid's table listeners and runs on this
		// thread.
		portal.grid.getTable().notifyListeners(SWT.MouseDown, click);
		assertEquals(List.of("둘째"), opened);
	}

	@Test
	void aKeywordChangeSkipsAProductOfAMallWithoutKeywordPages() throws Exception {
		TestSession.signIn("9990000001", "tester", "127.0.0.1");
		shell = new Shell(Display.getDefault());
		WholeSaleInformationPortalUser portal = new WholeSaleInformationPortalUser(shell, SWT.NONE);
		ProductDomeAllItemDto dto = new ProductDomeAllItemDto();
		dto.setDome_code("12"); // 도매찜
		dto.setIname("상품");
		// Checking the box makes this the one selected product that the confirmation counts.
		dto.setSelect_checkBox(true);
		// totalList is set directly under page 1, standing in for a search result.
		portal.totalList = Map.of(1, List.of(dto));
		Method addKeyword = WholeSaleInformationPortalUser.class.getDeclaredMethod("addKeyword");
		addKeyword.setAccessible(true);
		// Two messages are expected in order: the confirmation for 1 item, then a summary of 0
		// updated out of 1, because this mall's product is skipped.
		assertEquals(List.of("1건의 키워드 변경을 진행하시겠습니까?", "선택 상품 1개 중 0개의 상품 키워드 업데이트를 완료하였습니다."),
				MessageDialogs.messagesOf(() -> {
					try {
						addKeyword.invoke(portal);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}, true));
	}

	/** 텍스트 제거 : 읽을 수 없는 첫 이미지를 건너뛰고 둘째 이미지를 저장한다. */
	@Test
	void textRemovalSkipsAnImageItCannotReadAndSavesTheNext(@TempDir Path dir) throws Exception {
		TestSession.signIn("9990000001", "tester", "127.0.0.1");
		shell = new Shell(Display.getDefault());
		WholeSaleInformationPortalUser portal = new WholeSaleInformationPortalUser(shell, SWT.NONE);
		// The folder is made under the temporary directory, which becomes user.dir below, so that
		// is where B.jpg is looked for.
		Path imageChange = Files.createDirectories(dir.resolve("YDwmsData/imageChange"));
		// A text file behind an image URL cannot be read as an image, so it must be skipped
		// without stopping the loop.
		File text = Files.writeString(dir.resolve("a.txt"), "이미지 아님").toFile();
		File png = dir.resolve("b.png").toFile();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", png);
		List<ProductDomeAllItemDto> items = new ArrayList<>();
		for (File f : List.of(text, png)) {
			ProductDomeAllItemDto dto = new ProductDomeAllItemDto();
			dto.setImg(f.toURI().toURL().toString());
			// The item code names the output file, so item B should produce B.jpg.
			dto.setIcode(f == text ? "A" : "B");
			items.add(dto);
		}
		Method removeImageText = WholeSaleInformationPortalUser.class.getDeclaredMethod("removeImageText", List.class, GridItem[].class);
		removeImageText.setAccessible(true);
		String userDir = System.getProperty("user.dir");
		try {
			// user.dir is switched so the method writes its output under the temporary directory.
			// The finally block restores it so later tests see the original value.
			System.setProperty("user.dir", dir.toString());
			removeImageText.invoke(portal, items, null);
		} finally {
			System.setProperty("user.dir", userDir);
		}
		// Only B.jpg is checked: it proves that the unreadable first image did not stop the second
		// from being saved.
		assertTrue(Files.exists(imageChange.resolve("B.jpg")));
	}
}
