package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dto.DomemallDTO;

import org.eclipse.swt.widgets.Shell;

/**
 * WTrading(shop9992) 도매몰 계정 등록/수정 화면 (본체는 PreferencesMallSiteDialog)
 */
public class PreferencesMallWTradingDialog extends PreferencesMallSiteDialog {

	/**
	 * Passes the opener, the wholesale account row and the combo item straight to
	 * PreferencesMallSiteDialog, which builds the whole screen; this type adds no fields.
	 */
	public PreferencesMallWTradingDialog(Shell parentShell, PreferencesMallDialog opener, DomemallDTO domeInfo, ComboItem item) {
		super(parentShell, opener, domeInfo, item);
	}
}
