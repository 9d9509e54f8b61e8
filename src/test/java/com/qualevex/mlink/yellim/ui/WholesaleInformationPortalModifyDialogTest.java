/*
 * Exercises the modify dialog by calling okPressed directly after signing in. The first test
 * inserts a product row with JDBC, edits it through the dialog's widgets, reads shopprodinfo_user
 * and shopaddprodinfo_user back, then reopens the same DTO and saves again. The second test adds a
 * required option with three values through GridAddOptionDialog and checks how the second and
 * third values land in the add-option grid. The saved option text is compared literally, so any
 * change to its format must update both expected strings.
 */
package com.qualevex.mlink.yellim.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 상품가공 수정 화면 : 빈 상품명 안내, 그리고 한 행(shopprodinfo_user)을 열어 고친 내용과 추가상품이 저장되는지, 다시 열어 저장해도 품절이 남고 수량 0이 999가 되는지.
 * 필수옵션 기준 추가에서 넣은 셋째 옵션값이 추가상품 행에 남는지.
 */
class WholesaleInformationPortalModifyDialogTest {

	private Display display;
	private Shell shell;

	@BeforeEach
	void setUp() {
		display = Display.getDefault();
		shell = new Shell(display);
	}

	@AfterEach
	void tearDown() {
		shell.dispose();
	}

	@Test
	void rowIsEditedAndSavedWithAddOptions() throws Exception {
		// The database host comes from a system property and defaults to localhost. Company "1"
		// matches the COMPNO written by the insert below.
		TestSession.signIn("1", "tester", System.getProperty("yellim.test.dbhost", "localhost"));

		ProductDomeAllItemDto dto = new ProductDomeAllItemDto();
		dto.setUserid("tester");
		dto.setDome_code("11");
		// The nanoTime suffix keeps each run's item code distinct, because this test deletes
		// nothing it inserts.
		dto.setIcode("T" + System.nanoTime());
		dto.setIname("원래 상품명");
		dto.setPrice(10000);
		// Delivery amount is not in the INSERT, so the later check that DELIVERY_AMOUNT is 2500
		// shows that the save writes it from the DTO.
		dto.setDelivery_amount(Integer.valueOf(2500));
		dto.setR_delivery_amount("3000");
		dto.setSelect_option("");
		dto.setText_option("");
		// ID is generated by the database. It is copied into the DTO so the dialog updates this
		// row and the queries below find it.
		try (Connection con = DBCPInit.getInstance().getConnection();
				PreparedStatement ps = con.prepareStatement("INSERT INTO shopprodinfo_user (USERID, COMPNO, DOME_CODE, ICODE, INAME, PRICE) VALUES (?, ?, ?, ?, ?, ?)",
						Statement.RETURN_GENERATED_KEYS)) {
			ps.setString(1, dto.getUserid());
			ps.setString(2, "1");
			ps.setString(3, dto.getDome_code());
			ps.setString(4, dto.getIcode());
			ps.setString(5, dto.getIname());
			ps.setInt(6, dto.getPrice());
			ps.executeUpdate();
			ResultSet keys = ps.getGeneratedKeys();
			keys.next();
			dto.setId(keys.getInt(1));
		}

		WholeSaleInformationPortalUser opener = new WholeSaleInformationPortalUser(shell, SWT.NONE);
		WholesaleInformationPortalModifyDialog dialog = new WholesaleInformationPortalModifyDialog(shell, opener, dto);
		dialog.create();

		dialog.txt_iname.setText("");
		// An empty name stops the save with this single message.
		assertEquals(List.of("상품명을 입력해주세요."), MessageDialogs.messagesOf(dialog::okPressed));

		dialog.txt_iname.setText("고친 상품명");
		// GridAddOptionDialog2가 더하는 것과 같은 추가상품 행
		dialog.gridColumn1_type2.setText("색상");
		GridItem item = new GridItem(dialog.grid_addOption, SWT.NONE);
		item.setText(1, "사은품");
		item.setText(2, "검정");
		item.setText(3, "500");
		item.setText(4, "999");
		item.setText(5, "0");
		item.setText(8, "U1");
		GridItem soldOut = new GridItem(dialog.grid_addOption, SWT.NONE);
		soldOut.setText(1, "사은품");
		soldOut.setText(2, "흰색");
		soldOut.setText(3, "700");
		soldOut.setText(4, "999");
		// The sold-out box in column 6 turns this row's quantity 999 into 0, with stock 9999 and
		// flag 1, in the saved text: 흰색===700=0=9999=1.
		soldOut.setChecked(6, true);
		// contains is used because the save may show other messages besides this one.
		assertTrue(MessageDialogs.messagesOf(dialog::okPressed).contains("상품이 수정되었습니다."));

		try (Connection con = DBCPInit.getInstance().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT INAME, TEXT_OPTION, DELIVERY_AMOUNT, "
						+ "(SELECT COUNT(*) FROM shopaddprodinfo_user WHERE PRODSEQ = ? AND PROD_VAL2 = '검정' AND PROD_AMT = 500) "
						+ "FROM shopprodinfo_user WHERE ID = ?")) {
			ps.setInt(1, dto.getId());
			ps.setInt(2, dto.getId());
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			assertEquals("고친 상품명", rs.getString(1));
			// 읽는 쪽(OrderExcelSelectDialog2, WholesaleInformationPortalViewDialog)이 받는 꼴: 금액=수량=재고(품절 9999)=품절
			assertEquals("사은품\n[색상]\n검정===500=999=999=0\n흰색===700=0=9999=1\n", rs.getString(2));
			assertEquals(2500, rs.getInt(3));
			assertEquals(1, rs.getInt(4));
		}

		// 다시 열어 그대로 저장해도 품절 행은 품절(수량 0, 재고 9999, 품절 1)로 남고, 도매몰이 준 수량 0(품절 아님)은 999가 된다.
		dto.setText_option(dto.getText_option() + "파랑===300=0=10=0\n");
		WholesaleInformationPortalModifyDialog reopened = new WholesaleInformationPortalModifyDialog(shell, opener, dto);
		reopened.create();
		assertTrue(MessageDialogs.messagesOf(reopened::okPressed).contains("상품이 수정되었습니다."));
		try (Connection con = DBCPInit.getInstance().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT TEXT_OPTION FROM shopprodinfo_user WHERE ID = ?")) {
			ps.setInt(1, dto.getId());
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			// The appended line 파랑===300=0=10=0 is saved as 파랑===300=999=999=0, while the sold-out
			// 흰색 line keeps 0=9999=1.
			assertEquals("사은품\n[색상]\n검정===500=999=999=0\n흰색===700=0=9999=1\n파랑===300=999=999=0\n", rs.getString(1));
		}
	}

	@Test
	void aThirdOptionValueAddedByTheRequiredOptionsIsKept() throws Exception {
		TestSession.signIn("9990000001", "tester", "127.0.0.1");
		ProductDomeAllItemDto dto = new ProductDomeAllItemDto();
		// The header names three option types, and the one row holds 빨강, L and 면.
		dto.setSelect_option("[색상=사이즈=재질]\n빨강=L=면=0=10=10=0\n");
		dto.setText_option("");
		WholesaleInformationPortalModifyDialog dialog = new WholesaleInformationPortalModifyDialog(shell, new WholeSaleInformationPortalUser(shell, SWT.NONE), dto);
		dialog.create();

		GridAddOptionDialog add = new GridAddOptionDialog(shell, dialog, "필수옵션");
		add.create();
		// The add dialog's text fields are private, so they are set by reflection before okPressed
		// reads them.
		for (String[] field : new String[][] { { "text_type1", "빨강" }, { "text_type2", "L" }, { "text_type3", "면" }, { "text_addAmt", "100" }, { "text_userCode", "U1" } }) {
			Field f = GridAddOptionDialog.class.getDeclaredField(field[0]);
			f.setAccessible(true);
			((Text) f.get(add)).setText(field[1]);
		}
		add.okPressed();

		// The second and third values are joined with an underscore, L and 면 becoming L_면. The
		// header joins the second and third type names the same way.
		assertEquals("L_면", dialog.grid_addOption.getItem(0).getText(2));
		assertEquals("사이즈_재질", dialog.gridColumn1_type2.getText());
	}
}
