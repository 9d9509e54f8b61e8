package com.qualevex.mlink.yellim.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CustomComboTest {

	private Shell shell;
	private Combo combo;

	/**
	 * Each test gets a new shell, disposed afterwards with its combo.
	 */
	@BeforeEach
	void open() {
		shell = new Shell(Display.getDefault());
		combo = new Combo(shell, SWT.NONE);
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	/** the mall search filter: index 0 is "전체", index 1 "신규" (empty value), then the malls */
	@Test
	void totalAndNewLeadTheMallList() {
		CustomCombo ccb = new CustomCombo(combo);
		ccb.setDataSourceTotalAndNew(Arrays.asList(new ComboItem("도매몰A", "shop0120")));

		assertEquals(Arrays.asList("전체", "신규", "도매몰A"), Arrays.asList(combo.getItems()));
		ccb.select(0);
		// "전체" carries its own name as its value.
		assertEquals("전체", ccb.getSelectionValue());
		ccb.select(1);
		// "신규" is an empty value, so it reads as "".
		assertEquals("", ccb.getSelectionValue());
		ccb.selectValue("shop0120");
		assertEquals(2, ccb.getSelectionValueIndex());
		assertEquals("도매몰A", ccb.getSelectionItem().getName());
	}

	/** the tabs read the mall filter on opening: a combo given a data source stands on its first row */
	@Test
	void aDataSourceStandsOnItsFirstRow() {
		CustomCombo ccb = new CustomCombo(combo);
		ccb.setDataSourceTotalAndNew(Arrays.asList(new ComboItem("도매몰A", "shop0120")));
		assertEquals(0, ccb.getSelectionValueIndex());
		assertEquals("전체", ccb.getSelectionValue());
	}

	@Test
	void selectionWorksOnValuesAndUnknownValuesKeepTheSelection() {
		CustomCombo ccb = new CustomCombo(combo);
		// An empty combo reads as "" and has no item.
		assertEquals("", ccb.getSelectionValue());
		assertNull(ccb.getSelectionItem());

		// The third argument is the position: "2개" added at 1 pushes "3개" to 2.
		ccb.add("1개", "1", 0);
		ccb.add("3개", "3", 1);
		ccb.add("2개", "2", 1);
		assertEquals(Arrays.asList("1개", "2개", "3개"), Arrays.asList(combo.getItems()));
		ccb.selectValue("3");
		// Selecting a value that is not in the list leaves the earlier selection.
		ccb.selectValue("9");
		assertEquals("3", ccb.getSelectionValue());
		// getDataAll follows the shown order, so index 2 is "3개".
		assertEquals("3", ccb.getDataAll().get(2).getCode());

		ccb.clear();
		assertEquals(0, combo.getItemCount());
		assertEquals(0, ccb.getDataAll().size());
	}
}
