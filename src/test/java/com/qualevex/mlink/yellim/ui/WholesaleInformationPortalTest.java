package com.qualevex.mlink.yellim.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.data.dao.DBCPInit2;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;

/**
 * 도매 상품 검색 화면 : 온미 카탈로그(mlinkdw.shopprodinfo_all)를 상품명으로 찾을 때 검색어가 그대로 쓰이는지.
 */
class WholesaleInformationPortalTest {

	private Shell shell;

	@AfterEach
	void clean() throws Exception {
		if (shell != null) shell.dispose();
		// Deletes only the row this test inserts. It is also called before the insert in case a
		// failed run left it behind.
		exec("DELETE FROM mlinkdw.shopprodinfo_all WHERE dome_code = '11' AND icode = 'PT1'");
	}

	private static void exec(String sql) throws Exception {
		// Uses DBCPInit2, the pool used here for the mlinkdw tables, not DBCPInit.
		try (Connection con = DBCPInit2.getInstance().getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
			ps.executeUpdate();
		}
	}

	private static Object field(WholesaleInformationPortal portal, String name) throws Exception {
		// Looks only at fields declared in WholesaleInformationPortal itself; inherited fields are
		// not found.
		Field f = WholesaleInformationPortal.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(portal);
	}

	@SuppressWarnings("unchecked")
	@Test
	void aNameSearchKeepsTheLettersOfAMallCodePrefix() throws Exception {
		TestSession.signIn("990106", "portal-tester", "127.0.0.1");
		clean();
		// The keyword '빗' does not contain COMB, so the row can only be found through its name.
		exec("INSERT INTO mlinkdw.shopprodinfo_all (dome_code, icode, iname, keyword, price, status, reg_datetime, select_option, text_option)"
				+ " VALUES ('11', 'PT1', 'COMB 빗', '빗', 1000, '0', '2026-01-02 10:00:00', '', '')");
		shell = new Shell(Display.getDefault());
		WholesaleInformationPortal portal = new WholesaleInformationPortal(shell, SWT.NONE);
		((Button) field(portal, "btnDome1")).setSelection(true); // 온미
		((Combo) field(portal, "cmb_search_all")).select(3); // 상품명
		((Text) field(portal, "text_6")).setText("COMB");
		portal.BindData(false);
		// PT1 must be the only match, so any other catalog row whose name holds COMB fails the
		// test.
		assertEquals(List.of("PT1"), ((List<ProductDomeAllItemDto>) field(portal, "datasource_dome")).stream().map(ProductDomeAllItemDto::getIcode).toList());
	}
}
