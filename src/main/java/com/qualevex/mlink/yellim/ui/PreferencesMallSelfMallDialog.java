package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dto.DomemallDTO;

import org.eclipse.swt.widgets.Shell;

/**
 * 드랍쉬핑몰(shop0000) 도매몰 계정 등록 화면 (본체는 PreferencesMallSiteDialog).
 * 사이트 선택 창에서만 열리며, 저장 후 재조회는 선택 창이 한다.
 */
public class PreferencesMallSelfMallDialog extends PreferencesMallSiteDialog {

	/**
	 * Passes no opener, so saving never refreshes a grid from this dialog itself.
	 */
	public PreferencesMallSelfMallDialog(Shell parentShell, DomemallDTO domeInfo, ComboItem item) {
		super(parentShell, null, domeInfo, item);
	}
}
