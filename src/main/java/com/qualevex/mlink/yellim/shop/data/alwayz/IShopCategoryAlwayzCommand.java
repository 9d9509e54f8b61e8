package com.qualevex.mlink.yellim.shop.data.alwayz;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.List;

/**
 * 올웨이즈 카테고리 명령 부모클래스 .
 * Login 은 올웨이즈 토큰을 발급(캐시) 받고, 각 레벨 명령은 Completed 에서 카테고리를 가져온다 .
 */
public abstract class IShopCategoryAlwayzCommand implements IShopCategoryCommand {

	@Override
	public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
		try {
			// A null token counts as a failed login.
			String token = AlwayzAccessToken.get().getAccessToken(loginID, loginPw);
			if (token == null) {
				throw new Exception();
			}
		} catch (Exception e) {
			// The password is masked in the message, and the original cause is not kept.
			String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.", loginID, "****");
			throw new Exception(message);
		}
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		// There is no search step here; it always reports 1.
		return 1;
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return Completed(param);
	}
}
