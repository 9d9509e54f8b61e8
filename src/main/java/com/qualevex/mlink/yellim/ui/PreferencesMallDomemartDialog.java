package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dto.DomemallDTO;

import org.eclipse.swt.widgets.Shell;

/**
 * Domemart(shop9985) 도매몰 계정 등록/수정 화면 (본체는 PreferencesMallSiteDialog)
 */
public class PreferencesMallDomemartDialog extends PreferencesMallSiteDialog {

	/**
	 * Uses only the base wholesale fields; opener may be null, in which case no grid refresh
	 * follows.
	 */
	public PreferencesMallDomemartDialog(Shell parentShell, PreferencesMallDialog opener, DomemallDTO domeInfo, ComboItem item) {
		super(parentShell, opener, domeInfo, item);
	}
}
