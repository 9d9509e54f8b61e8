package com.qualevex.mlink.yellim.ui;

import static com.qualevex.mlink.yellim.TestSession.exec;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.service.ProductDiscontinueService;
import com.qualevex.mlink.yellim.util.ProductOperatingUtil;

/**
 * 운영상품 and 품단종상품 tabs on 30 products of this test's company in the local MariaDB (25 a page): the
 * rows of 전체 on opening, 다음, and the page a search or a folder click (3 of them in folder F3) leaves chosen; and
 * 삭제 (전체) on 10005 products, past the first block of 10000.
 */
class ProductTabPagingTest {

	/**
	 * A fixed company number whose product and folder rows are deleted before and after each test.
	 */
	static final String COMPNO = "990113";

	private Shell shell;

	@BeforeEach
	void session() throws Exception {
		TestSession.signIn(COMPNO);
		// Clearing before the test removes rows left by a run that stopped midway. shell is still
		// null at this point, so only the delete runs.
		clean();
		shell = new Shell(Display.getDefault());
	}

	@AfterEach
	void clean() throws Exception {
		if (shell != null) shell.dispose();
		TestSession.deleteRows(COMPNO, "shopprodinfo", "shopprodfolders");
	}

	/**
	 * Thirty products, P1 to P30, of which P1 to P3 go in folder F3. At 25 rows a page, page 1
	 * shows 25 rows and page 2 shows 5.
	 */
	private static void seed(String status) throws Exception {
		for (int i = 1; i <= 30; i++) {
			exec("INSERT INTO shopprodinfo (COMPNO, COMPAYNY_GOODS_CD, GOODS_NM, STATUS, GOODS_KEYWORD, CLASS_CD3, IMG_PATH) VALUES (?, ?, ?, ?, 'shop0120', '', '')",
					COMPNO, "P" + i, "상품" + i, status);
		}
		for (int i = 1; i <= 3; i++) {
			exec("INSERT INTO shopprodfolders (COMPNO, FOLDER, COMPAYNY_GOODS_CD) VALUES (?, 'F3', ?)", COMPNO, "P" + i);
		}
	}

	/**
	 * Private members are reached by name through reflection, so renaming a field in a tab breaks
	 * this test.
	 */
	private static Object field(Composite tab, String name) throws Exception {
		Field f = tab.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(tab);
	}

	private static int rows(Composite tab) throws Exception {
		return ((TreeViewer) field(tab, "treeViewer_product")).getTree().getItemCount();
	}

	private static void nextShowsTheFollowingPageAndASearchOrAFolderStandsOnPageOne(Composite tab) throws Exception {
		Combo page = (Combo) field(tab, "cb_pageIndex");
		assertEquals(25, rows(tab));

		((Button) field(tab, "btn_gridNext")).notifyListeners(SWT.Selection, new Event());
		assertEquals("2", page.getText());
		// 30 - 25 = 5 rows on the second page.
		assertEquals(5, rows(tab));

		Method search = tab.getClass().getDeclaredMethod("search_selectionEvent");
		search.setAccessible(true);
		// A search goes back to page 1 even though page 2 was showing.
		search.invoke(tab);
		assertEquals("1", page.getText());
		assertEquals(25, rows(tab));

		((Button) field(tab, "btn_gridNext")).notifyListeners(SWT.Selection, new Event());
		Tree folders = (Tree) field(tab, "tree_folder");
		Event click = new Event();
		// F3 is this company's only folder and is expected as the first child of the first root.
		// Both the selection and the event item are set, so the listener finds the node either
		// way.
		click.item = folders.getItem(0).getItem(0);
		folders.setSelection(folders.getItem(0).getItem(0));
		folders.notifyListeners(SWT.Selection, click);
		assertEquals("1", page.getText());
		assertEquals(3, rows(tab));
		// The first cell of the first row reads "1", so row numbering restarts with the folder
		// view.
		assertEquals("1", ((TreeViewer) field(tab, "treeViewer_product")).getTree().getItem(0).getText(0));
	}

	@Test
	void operatingTabPages() throws Exception {
		seed("0");
		nextShowsTheFollowingPageAndASearchOrAFolderStandsOnPageOne(new ProductOperatingDialog(shell, SWT.NONE, new ProductOperatingUtil()));
	}

	@Test
	void deleteAllRemovesEveryMatchingProductPastTheFirstBlockOf10000() throws Exception {
		// seq_1_to_10005 is a MariaDB sequence table. 10005 rows are 5 more than a block of 10000,
		// so the delete has to go past the first block.
		exec("INSERT INTO shopprodinfo (COMPNO, COMPAYNY_GOODS_CD, GOODS_NM, STATUS, GOODS_KEYWORD, CLASS_CD3, IMG_PATH)"
				+ " SELECT ?, CONCAT('P', seq), CONCAT('상품', seq), '0', 'shop0120', '', '' FROM seq_1_to_10005", COMPNO);
		ProductOperatingDialog tab = new ProductOperatingDialog(shell, SWT.NONE, new ProductOperatingUtil());
		Method delete = tab.getClass().getDeclaredMethod("btn_delete_selectionEvent", String.class);
		delete.setAccessible(true);
		// The reflective call is wrapped because the lambda cannot throw checked exceptions.
		assertTrue(MessageDialogs.messagesOf(() -> {
			try {
				delete.invoke(tab, "ALL");
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}, true).contains("선택된 상품 총 10005건이 삭제되었습니다."));
		assertEquals("0", TestSession.scalar("SELECT COUNT(*) FROM shopprodinfo WHERE COMPNO = ?", COMPNO));
	}

	@Test
	void discontinueTabPages() throws Exception {
		// Status "2" is seeded for the discontinued tab, where the operating tab uses "0".
		seed("2");
		nextShowsTheFollowingPageAndASearchOrAFolderStandsOnPageOne(new ProductDiscontinueDialog(shell, SWT.NONE, new ProductDiscontinueService()));
	}
}
