package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * 롯데온(shop0372) 쇼핑몰 계정 등록/수정 화면 (본체는 PreferencesMallSiteDialog)
 */
public class PreferencesMallLotteOnDialog extends PreferencesMallSiteDialog {

	public PreferencesMallLotteOnDialog(Shell parentShell, ShoppingmallDTO shopInfo, ComboItem item) {
		super(parentShell, shopInfo, item);
	}

	@Override
	protected void createSiteFields(Composite composite) {
		// The company code goes to AUTHKEY1, which the connection check sends together with
		// APIKEY, both trimmed.
		addKeyField(composite, "업체코드", "AUTHKEY1", "https://www.youtube.com/watch?v=DzCmiTh-sKw", null);
		addKeyField(composite, "APIKEY", "APIKEY", "https://www.youtube.com/watch?v=DzCmiTh-sKw", null);
	}
}
