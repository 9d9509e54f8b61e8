package com.qualevex.mlink.yellim.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.util.PreferencesMallUtil;

/**
 * 환경설정 쇼핑몰관리 : 조회 결과가 없으면 표도 비어야 한다 (로컬 DB 필요).
 */
class PreferencesMallDialogTest {

	@Test
	void searchAfterTheLastAccountIsGoneEmptiesTheShopGrid() throws Exception {
		// A company number that differs on each run, so rows from earlier runs are not counted.
		// For example, nanoTime ending in 12345678 gives 912345678.
		String compno = String.valueOf(900000000 + (int) (System.nanoTime() % 100000000));
		TestSession.signIn(compno, "tester", System.getProperty("yellim.test.dbhost", "localhost"));
		// INSERT IGNORE lets the shared shop row already exist from an earlier run without failing
		// the test.
		TestSession.exec("INSERT IGNORE INTO shopinfo (SHOPCD, SHOPNM) VALUES ('shop0003', '11번가')");
		TestSession.exec("INSERT INTO shopdtl (COMPNO, SHOPCD, SHOPSEQ, SHOPPINGID, SHOPCOMPAR, REGCNT, EXCESSCNT, SHOPGRP) VALUES (?, 'shop0003', 1, 'seller1', '0', 0, 0, '0')", compno);

		Shell shell = new Shell(Display.getDefault());
		try {
			PreferencesMallDialog view = new PreferencesMallDialog(shell, SWT.NONE, new PreferencesMallUtil(), true);
			view.btn_search_selectionEvent();
			assertEquals(1, view.gridTableViewer_shop.getGrid().getItemCount());

			// 마지막 계정을 지운 뒤 다시 조회한다.
			TestSession.deleteRows(compno, "shopdtl");
			// The second search returns no rows at all. The grid must clear the row from the first
			// search rather than keep it.
			view.btn_search_selectionEvent();
			assertEquals(0, view.gridTableViewer_shop.getGrid().getItemCount());
		} finally {
			// The shell is disposed in finally, so a failed assertion does not leave it open for
			// later tests.
			shell.dispose();
		}
	}
}
