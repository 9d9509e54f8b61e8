package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * 위메프(shop0287) 쇼핑몰 계정 등록/수정 화면 (본체는 PreferencesMallSiteDialog)
 */
public class PreferencesMallWemarketDialog extends PreferencesMallSiteDialog {

	/**
	 * Shopping mall form: it takes a ShoppingmallDTO and no opener, unlike the wholesale account
	 * dialogs.
	 */
	public PreferencesMallWemarketDialog(Shell parentShell, ShoppingmallDTO shopInfo, ComboItem item) {
		super(parentShell, shopInfo, item);
	}

	@Override
	protected void createSiteFields(Composite composite) {
		// The only site field is one key, with label and key name both APIKEY.
		addKeyField(composite, "APIKEY", "APIKEY", "https://www.youtube.com/watch?v=FRAtqfxjL6w", null);
	}
}
