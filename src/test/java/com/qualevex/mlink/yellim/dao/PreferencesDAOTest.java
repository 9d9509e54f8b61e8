/*
 * Checks that PreferencesDAO.getDomeMalls(false) lists only the wholesale mall accounts in use,
 * against rows seeded for a test company before each test and removed after it.
 */
package com.qualevex.mlink.yellim.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.TestSession;

/**
 * The company's wholesale mall accounts on the local MariaDB (shopdtldome joined to shopinfodome).
 */
class PreferencesDAOTest {

	private static final String COMPNO = "9990000002";
	private static final String SHOPCD = "T9990000002";

	@BeforeEach
	void seed() throws Exception {
		TestSession.signIn(COMPNO);
		// Clears leftovers from an earlier run first, so the count below sees only the two rows
		// seeded here.
		clean();
		TestSession.exec("INSERT INTO shopinfodome (SHOPCD, SHOPNM) VALUES (?, '테스트도매')", SHOPCD);
		TestSession.exec("INSERT INTO shopdtldome (COMPNO, SHOPCD, SHOPSEQ, SHOPPINGID, DEALTREAD) VALUES (?, ?, 1, 'inuse', '사용중')", COMPNO, SHOPCD);
		// The second account has an empty DEALTREAD and must not be listed, which is why the
		// expected size is 1 rather than 2.
		TestSession.exec("INSERT INTO shopdtldome (COMPNO, SHOPCD, SHOPSEQ, SHOPPINGID, DEALTREAD) VALUES (?, ?, 2, 'unused', '')", COMPNO, SHOPCD);
	}

	@AfterEach
	void clean() throws Exception {
		TestSession.deleteRows(COMPNO, "shopdtldome");
		TestSession.exec("DELETE FROM shopinfodome WHERE SHOPCD = ?", SHOPCD);
	}

	@Test
	void domeMallsListsTheAccountsInUse() throws Exception {
		List<List<String>> malls = PreferencesDAO.get().getDomeMalls(false);
		assertEquals(1, malls.size());
		// Column index 3 of each listed row holds the shopping id.
		assertEquals("inuse", malls.get(0).get(3));
	}
}
