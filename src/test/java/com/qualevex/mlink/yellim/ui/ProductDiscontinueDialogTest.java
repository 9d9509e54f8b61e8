package com.qualevex.mlink.yellim.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.data.dao.UserDto;
import com.qualevex.mlink.yellim.service.ProductDiscontinueService;

/**
 * 품단종상품 tab on 30 discontinued products of this test's company in the local MariaDB (25 a
 * page): the rows of 전체 on opening, 다음 and the page a search leaves chosen.
 */
class ProductDiscontinueDialogTest {

	static final String COMPNO = "990114";

	private Shell shell;
	private ProductDiscontinueDialog dialog;

	@BeforeEach
	void seed() throws Exception {
		UserDto user = new UserDto();
		user.setCompno(COMPNO);
		user.setUserId("tester");
		user.setConnectip("127.0.0.1");
		YDMASessonUtil.setConnectip(user);
		YDMASessonUtil.setUserInfo(user);
		YDMASessonUtil.setCompnoInfo(user);
		clean();
		for (int i = 1; i <= 30; i++) {
			exec("INSERT INTO shopprodinfo (COMPNO, COMPAYNY_GOODS_CD, GOODS_NM, STATUS, GOODS_KEYWORD, CLASS_CD3, IMG_PATH) VALUES (?, ?, ?, '2', 'shop0120', '', '')",
					COMPNO, "P" + i, "상품" + i);
		}
		shell = new Shell(Display.getDefault());
	}

	@AfterEach
	void clean() throws Exception {
		if (shell != null) shell.dispose();
		exec("DELETE FROM shopprodinfo WHERE COMPNO = ?", COMPNO);
	}

	private static void exec(String sql, Object... params) throws Exception {
		try (Connection con = DBCPInit.getInstance().getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
			ps.executeUpdate();
		}
	}

	private Object field(String name) throws Exception {
		Field f = ProductDiscontinueDialog.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(dialog);
	}

	private int rows() throws Exception {
		return ((TreeViewer) field("treeViewer_product")).getTree().getItemCount();
	}

	@Test
	void nextShowsTheFollowingPageAndASearchStandsOnPageOne() throws Exception {
		dialog = new ProductDiscontinueDialog(shell, SWT.NONE, new ProductDiscontinueService());
		Combo page = (Combo) field("cb_pageIndex");
		assertEquals(25, rows());

		((Button) field("btn_gridNext")).notifyListeners(SWT.Selection, new Event());
		assertEquals("2", page.getText());
		assertEquals(5, rows());

		Method search = ProductDiscontinueDialog.class.getDeclaredMethod("search_selectionEvent");
		search.setAccessible(true);
		search.invoke(dialog);
		assertEquals("1", page.getText());
		assertEquals(25, rows());
	}
}
