package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.shop.ownerclan.OwnerClanCommon;

import org.eclipse.swt.widgets.Shell;

/**
 * 오너클랜(shop0120) 도매몰 계정 등록/수정 화면 (본체는 PreferencesMallSiteDialog)
 */
public class PreferencesMallOwnerclanDialog extends PreferencesMallSiteDialog {

	/**
	 * Wholesale account whose save also registers the user remotely first; see registerUser below.
	 */
	public PreferencesMallOwnerclanDialog(Shell parentShell, PreferencesMallDialog opener, DomemallDTO domeInfo, ComboItem item) {
		super(parentShell, opener, domeInfo, item);
	}

	// 저장 전에 오너클랜 쪽 사용자 등록
	@Override
	protected boolean registerUser() throws Exception {
		// Always returns true, so only an exception stops the save; ID and password are sent
		// trimmed.
		OwnerClanCommon.get().setRegisterUser(txt_id.getText().trim(), txt_password.getText().trim());
		return true;
	}
}
