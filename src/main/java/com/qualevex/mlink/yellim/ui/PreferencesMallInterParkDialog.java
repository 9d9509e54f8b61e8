package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * 인터파크(shop0004) 쇼핑몰 계정 등록/수정 화면 (본체는 PreferencesMallSiteDialog)
 */
public class PreferencesMallInterParkDialog extends PreferencesMallSiteDialog {

	public PreferencesMallInterParkDialog(Shell parentShell, ShoppingmallDTO shopInfo, ComboItem item) {
		super(parentShell, shopInfo, item);
	}

	@Override
	protected void createSiteFields(Composite composite) {
		// AUTHKEY1 holds the login order: 0 when there is one business, else its 1-based position
		// on the login screen.
		addKeyField(composite, "사업자 로그인순서", "AUTHKEY1", null,
				"업체가 1개면 0을 입력하고\n업체가 다수일 경우 로그인시 나타나는 순서대로 1,2,3,4\n형식으로 입력해주십시오.");
		// Registration and edit keys go to separate column pairs: AUTHKEY2/APIKEY and
		// EDITAUTHKEY1/EDITAPIKEY.
		addKeyField(composite, "상품등록인증키", "AUTHKEY2", "https://www.youtube.com/watch?v=b5k1RLnACBs", null);
		addKeyField(composite, "상품등록Secret Key", "APIKEY", "https://www.youtube.com/watch?v=b5k1RLnACBs", null);
		addKeyField(composite, "상품수정인증키", "EDITAUTHKEY1", "https://www.youtube.com/watch?v=b5k1RLnACBs", null);
		addKeyField(composite, "상품수정Secret Key", "EDITAPIKEY", "https://www.youtube.com/watch?v=b5k1RLnACBs", null);
	}
}
