package com.qualevex.mlink.yellim.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dao.DomemallDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.DomemallDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 사이트 계정 다이얼로그 : 빈 필수칸 안내와 저장(shopdtldome, shopdtl)을 다이얼로그로 확인한다.
 * 다이얼로그가 띄우는 MessageDialog는 열리는 대로 문구를 모아 닫는다.
 */
class PreferencesMallSiteDialogTest {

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

	/**
	 * Builds the name/code pair that each dialog takes as the mall it edits.
	 */
	private static ComboItem item(String name, String code) {
		ComboItem item = new ComboItem();
		item.setName(name);
		item.setCode(code);
		return item;
	}

	@Test
	void emptyIdOrPasswordShowsOwnMessageAndKeepsDialogOpen() {
		PreferencesMallDomeggookDialog dome = new PreferencesMallDomeggookDialog(shell, null, null, item("도매꾹", "shop0319"));
		dome.create();
		// messagesOf collects the text of every MessageDialog opened while okPressed runs. The ID
		// is checked before the password, so only one message appears per attempt.
		assertEquals(List.of("도매몰ID를 입력하여 주시기 바랍니다."), MessageDialogs.messagesOf(dome::okPressed));

		dome.txt_id.setText("dome-user");
		assertEquals(List.of("비밀번호를 입력하여 주시기 바랍니다."), MessageDialogs.messagesOf(dome::okPressed));
		// A failed check leaves the dialog open so the user can correct it.
		assertFalse(dome.getShell().isDisposed());

		PreferencesMallElevenstDialog mall = new PreferencesMallElevenstDialog(shell, null, item("11번가", "shop0003"));
		mall.create();
		assertEquals(List.of("쇼핑몰ID를 입력하여 주시기 바랍니다."), MessageDialogs.messagesOf(mall::okPressed));
		assertFalse(mall.getShell().isDisposed());
	}

	// 신규 등록 창의 첫 입력칸(아이디)은 입력할 수 있어야 한다.
	@Test
	void newMallAccountIdCanBeTyped() {
		PreferencesMallAuctionDialog dialog = new PreferencesMallAuctionDialog(shell, null, item("옥션", "shop0067"));
		dialog.create();
		assertTrue(firstText(dialog.getShell()).isEnabled());
	}

	/**
	 * Depth-first search in child order. Returns null when the tree holds no Text.
	 */
	private static Text firstText(Control control) {
		if (control instanceof Text) {
			return (Text) control;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				Text text = firstText(child);
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}

	// 사이트 정보와 회사의 거래 사이트(마스터) 행 : 저장 시 마스터의 계정 수가 갱신된다. suffix "dome"은 도매몰 표
	private static void seedSite(String suffix, String shopCode, String shopName) throws Exception {
		// INSERT IGNORE keeps reruns from failing on rows that are already there. The master row
		// starts with IDNUM 0.
		try (Connection con = DBCPInit.getInstance().getConnection();
				PreparedStatement info = con.prepareStatement("INSERT IGNORE INTO shopinfo" + suffix + " (SHOPCD, SHOPNM) VALUES (?, ?)");
				PreparedStatement mst = con.prepareStatement("INSERT IGNORE INTO shopmst" + suffix + " (COMPNO, SHOPCD, IDNUM, DEALTRADE) VALUES (?, ?, 0, '거래중')")) {
			info.setString(1, shopCode);
			info.setString(2, shopName);
			info.executeUpdate();
			mst.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			mst.setString(2, shopCode);
			mst.executeUpdate();
		}
	}

	@Test
	void newAccountsAreSavedAndEditedThroughTheDialogs() throws Exception {
		// Company "1" is shared between runs, so the account ID below is made unique with
		// nanoTime.
		TestSession.signIn("1", "tester", System.getProperty("yellim.test.dbhost", "localhost"));
		seedSite("dome", "shop0319", "도매꾹");
		seedSite("", "shop0003", "11번가");

		String id = "dome" + System.nanoTime();
		PreferencesMallDomeggookDialog dialog = new PreferencesMallDomeggookDialog(shell, null, null, item("도매꾹", "shop0319"));
		dialog.create();
		dialog.txt_id.setText(id);
		dialog.txt_password.setText("pw1");
		dialog.keyFields.get("APIKEY").setText("key-1");
		// The ticked use box is read back below as DEALTREAD "사용중".
		dialog.btn_isUse.setSelection(true);

		assertEquals(List.of("도매몰 정보가 등록되었습니다."), MessageDialogs.messagesOf(dialog::okPressed));

		// Only the row with this run's ID is picked, because the company may hold accounts from
		// earlier runs. get() fails the test if the save did not happen.
		DomemallDTO saved = DomemallDAO.get().selectSearchPreferencesDomeMallInfos(0, "shop0319").stream()
				.filter(d -> d.getSHOPPINGID().equals(id)).findFirst().get();
		assertEquals("key-1", saved.getAPIKEY());
		assertEquals("사용중", saved.getDEALTREAD());

		// 같은 행을 수정 다이얼로그로 열어 저장
		saved.setSHOPNM("도매꾹");
		// Passing the saved row opens the dialog in edit mode, filled from that row.
		PreferencesMallDomeggookDialog edit = new PreferencesMallDomeggookDialog(shell, null, saved, item("도매꾹", "shop0319"));
		edit.create();
		assertEquals(id, edit.txt_id.getText());
		edit.keyFields.get("APIKEY").setText("key-2");
		assertEquals(List.of("도매몰 정보가 수정되었습니다."), MessageDialogs.messagesOf(edit::okPressed));

		// An unchanged SHOPSEQ shows that the edit updated the same row instead of adding a second
		// one.
		assertTrue(DomemallDAO.get().selectSearchPreferencesDomeMallInfos(0, "shop0319").stream()
				.anyMatch(d -> d.getSHOPPINGID().equals(id) && d.getAPIKEY().equals("key-2")
						&& d.getSHOPSEQ() == saved.getSHOPSEQ()));

		// 쇼핑몰 계정 : shopdtl
		PreferencesMallElevenstDialog mall = new PreferencesMallElevenstDialog(shell, null, item("11번가", "shop0003"));
		// The same ID is reused for a shopping-mall account, which is stored in shopdtl rather
		// than the dome table.
		mall.create();
		mall.txt_id.setText(id);
		mall.txt_password.setText("pw1");
		mall.keyFields.get("APIKEY").setText("api-11");
		assertEquals(List.of("쇼핑몰 정보가 등록되었습니다."), MessageDialogs.messagesOf(mall::okPressed));
		assertTrue(ShoppingmallDAO.get().selectSearchPreferencesShoppingmallInfos(0, "shop0003").stream()
				.anyMatch(d -> d.getSHOPPINGID().equals(id) && d.getAPIKEY().equals("api-11")));
	}
}
