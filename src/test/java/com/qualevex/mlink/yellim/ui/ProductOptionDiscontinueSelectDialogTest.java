/*
 * Signs in as one company, seeds one shop product with 30 option rows, then drives the dialog's
 * private search and back-arrow handlers by reflection. It checks the page combo, the last-page
 * label and the message the back arrow shows. Each test starts from the same rows because session
 * calls clean before building the shell, and clean runs again after the test.
 */
package com.qualevex.mlink.yellim.ui;

import static com.qualevex.mlink.yellim.TestSession.exec;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.controls.CustomCombo;

/**
 * 옵션별 품단종 처리 : 30 options on sale of one product of this test's company in the local MariaDB (25 a page),
 * searched by shop product code and by product name: the page combo and the back arrow.
 */
class ProductOptionDiscontinueSelectDialogTest {

	/**
	 * Every inserted row uses this company number, so the deletes in clean touch only this
	 * company's rows.
	 */
	static final String COMPNO = "990391";

	private Shell shell;

	@BeforeEach
	void session() throws Exception {
		TestSession.signIn(COMPNO);
		// On a fresh test instance shell is still null here, so this call only deletes rows a
		// previous run may have left behind.
		clean();
		shell = new Shell(Display.getDefault());
	}

	@AfterEach
	void clean() throws Exception {
		if (shell != null) shell.dispose();
		TestSession.deleteRows(COMPNO, "shop_optprodin", "shopprodin");
	}

	/**
	 * getDeclaredField looks only at the dialog's own class, so a field inherited from a
	 * superclass would throw NoSuchFieldException.
	 */
	private static Object field(Object dialog, String name) throws Exception {
		Field f = dialog.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(dialog);
	}

	/**
	 * Runs a private no-argument handler directly, so no button event has to be sent.
	 */
	private static void call(Object dialog, String name) throws Exception {
		Method m = dialog.getClass().getDeclaredMethod(name);
		m.setAccessible(true);
		m.invoke(dialog);
	}

	@Test
	void searchByShopCodeOrNameFillsThePagesAndBackStaysOnPageOne() throws Exception {
		exec("INSERT INTO shopprodin (COMPNO, SHOPCD, SHOPSEQ, PRODSEQ, SHOPPRODNO, SHOP_USERID, GOODS_NM, COMPAYNY_GOODS_CD, STATUS) "
				+ "VALUES (?, 'shop0001', 1, 1, 'SP39', 'id1', '상품39', 'P39', '0')", COMPNO);
		// SENDSEQ is not in the insert's column list, so it is read back here. The scalar query
		// expects one product row for the company, which holds because clean emptied the table.
		String sendseq = TestSession.scalar("SELECT SENDSEQ FROM shopprodin WHERE COMPNO = ?", COMPNO);
		// With 30 options at 25 a page, the pages are 1 and 2, and page 2 holds 5 rows.
		for (int i = 1; i <= 30; i++) {
			exec("INSERT INTO shop_optprodin (SENDSEQ, SKUSEQ, COMPNO, SHOPPRODNO, PRODSEQ, PRODCD, OPTPRODNM, OPTSPECDES, STATUS) "
					+ "VALUES (?, ?, ?, 'SP39', 1, 'P39', '색상', ?, '0')", sendseq, i, COMPNO, "옵션" + i);
		}

		ProductOptionDiscontinueSelectDialog dialog = new ProductOptionDiscontinueSelectDialog(shell);
		dialog.create();
		// Both search types run on the same dialog, so the second search must replace the page
		// items of the first. The assertion checks for exactly two items, not four.
		for (String[] search : new String[][] { { "SHOPPRODNO", "SP39" }, { "GOODS_NM", "상품39" } }) {
			((CustomCombo) field(dialog, "ccb_searchType")).selectValue(search[0]);
			((Text) field(dialog, "txt_search")).setText(search[1]);
			call(dialog, "btn_search_selectionEvent");

			Combo page = (Combo) field(dialog, "cb_pageIndex");
			// The search type is passed as the assertion message, so a failure names the search
			// that broke.
			assertEquals(List.of("1", "2"), List.of(page.getItems()), search[0]);
			assertEquals(" / 2", ((Label) field(dialog, "lb_pageLastIndex")).getText(), search[0]);
			// A search leaves the dialog on page 1, so the back handler must show only the
			// first-page message.
			assertEquals(List.of("처음 페이지 입니다."), MessageDialogs.messagesOf(() -> {
				try {
					call(dialog, "btn_gridBack_selectionEvent");
				} catch (Exception e) {
					// The lambda cannot throw checked exceptions, so reflection failures are
					// wrapped.
					throw new RuntimeException(e);
				}
			}), search[0]);
		}
	}
}
