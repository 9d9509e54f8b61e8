package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * 스마트스토어(shop0055) 쇼핑몰 계정 등록/수정 화면 (본체는 PreferencesMallSiteDialog)
 */
public class PreferencesMallNaverStoreDialog extends PreferencesMallSiteDialog {

	public PreferencesMallNaverStoreDialog(Shell parentShell, ShoppingmallDTO shopInfo, ComboItem item) {
		super(parentShell, shopInfo, item);
	}

	/**
	 * Unchecked saves "Y", checked saves "N"; a stored value other than "N" shows as unchecked.
	 */
	@Override
	protected void createSiteFields(Composite composite) {
		// 체크 시 주문 API 사용 중지 (NICKNM2 = "N")
		addCheckField(composite, "주문API사용여부", " 체크 시 API 사용 중지", "NICKNM2", "N", "Y", "체크 시 주문처리가 느려질 수 있습니다.");
		// Keys go to the EDIT columns only; AUTHKEY1, AUTHKEY2 and APIKEY are saved empty for this
		// mall.
		addKeyField(composite, "CLIENT ID", "EDITAUTHKEY1", "https://apicenter.commerce.naver.com/ko/basic/join/step1", null);
		addKeyField(composite, "CLIENT SECRET", "EDITAPIKEY", "https://apicenter.commerce.naver.com/ko/basic/join/step1", null);
	}
}
