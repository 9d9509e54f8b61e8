package com.qualevex.mlink.yellim.shop.domesin;

import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.CategoryDTO;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;

import java.sql.Connection;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * 도매의신 로그인: 저장된 도매의신 계정으로 로그인해 쿠키를 세션에 두고, 카테고리(CATEGORY) 를 단계별로 세션에 읽어 둔다.
 */
public class DomesinLogin {
	private static DomesinLogin instance = new DomesinLogin();

	public static DomesinLogin get() {
		return instance;
	}

	private DomesinLogin() {
	}

	/**
	 * 실패는 밖으로 던지지 않고 DomesinSessonUtil.ResultLoginText 에 남긴다. 로그인이 실패해도 카테고리는 읽는다.
	 */
	public void Login() {
		// Login and category loading are guarded separately, so the categories are read even after
		// a login failure.
		try {
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome(MallCode.도매의신);
			DomesinSessonUtil.get().setCookies(IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd()));
		} catch (Exception e) {
			DomesinSessonUtil.get().ResultLoginText = e.getMessage();
		}
		try {
			loadCategory();
		} catch (Exception e) {
			// A category failure overwrites any login failure text. Only the last message is kept.
			DomesinSessonUtil.get().ResultLoginText = e.getMessage();
		}
	}

	private void loadCategory() throws Exception {
		try (Connection connection = DBCPInit.getInstance().getConnection()) {
			// IFNULL keeps nulls out of CategoryDTO. Rows with no LEVEL get 0 and appear only in
			// the full list.
			String query = "SELECT IFNULL(ID, '') AS CODE, IFNULL(NAME, '') AS NAME, IFNULL(PARENT_CODE, '') AS PARENT_CODE, "
					+ "IFNULL(FULL_NAME, '') AS FULL_NAME, IFNULL(LEVEL, 0) AS LEVEL FROM CATEGORY ORDER BY ID";
			List<CategoryDTO> all = new QueryRunner().query(connection, query, new BeanListHandler<>(CategoryDTO.class));
			DomesinSessonUtil.get().setLargeCategory(all.stream().filter(p -> p.getLEVEL() == 1).collect(Collectors.toList()));
			DomesinSessonUtil.get().setMidCategory(all.stream().filter(p -> p.getLEVEL() == 2).collect(Collectors.toList()));
			DomesinSessonUtil.get().setSmallCategory(all.stream().filter(p -> p.getLEVEL() == 3).collect(Collectors.toList()));
			// The full list is set last. Readers such as getParentClassCd treat null as not yet
			// loaded.
			DomesinSessonUtil.get().setAllCategory(all);
		}
	}
}
