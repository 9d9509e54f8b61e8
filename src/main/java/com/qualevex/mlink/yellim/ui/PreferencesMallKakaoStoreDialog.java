package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.data.kakaostore.ShopKakaoShoppingDao;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * 카카오스토어(shop0273) 쇼핑몰 계정 등록/수정 화면 (본체는 PreferencesMallSiteDialog)
 */
public class PreferencesMallKakaoStoreDialog extends PreferencesMallSiteDialog {

	/**
	 * Shopping-mall account; the channel number and API key below also drive the connection check
	 * and registration.
	 */
	public PreferencesMallKakaoStoreDialog(Shell parentShell, ShoppingmallDTO shopInfo, ComboItem item) {
		super(parentShell, shopInfo, item);
	}

	@Override
	protected void createSiteFields(Composite composite) {
		addKeyField(composite, "채널번호", "AUTHKEY1", null,
				"다른계정 및 채널선택을 클릭하신후 주소에 나와있는 맨뒤의 숫자를 입력하여 주시기 바랍니다.");
		addKeyField(composite, "APIKEY", "APIKEY", "https://youtube.com/watch?v=GJbn0iRgPoM",
				"판매자 정보관리의 API인증키를 등록하여 주시기 바랍니다.");
	}

	// 접속확인은 입력한 채널번호로 한다.
	@Override
	protected String chanelNo() {
		// Reads the trimmed channel box; when it is empty, an empty channel number is sent.
		return value("AUTHKEY1");
	}

	// 저장 전에 API키로 카카오 쪽 사용자 등록 (실패 시 저장하지 않음)
	@Override
	protected boolean registerUser() throws Exception {
		// Runs after the duplicate-ID and group checks; false or an exception stops the save
		// before any row is written.
		return ShopKakaoShoppingDao.get().setRegisterUser(value("APIKEY"));
	}
}
