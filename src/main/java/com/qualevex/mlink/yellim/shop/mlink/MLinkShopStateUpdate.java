package com.qualevex.mlink.yellim.shop.mlink;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * 쇼핑몰 계정 한 줄의 상태를 모은다: 로그인 쿠키(COOKIES), 신규주문 수(쇼핑몰 주문 수집 결과), 등록상품 수(shopprodin).
 * 모으지 못한 값은 -1 로 두어 화면에 "-" 로 보인다.
 */
public class MLinkShopStateUpdate {
	private static MLinkShopStateUpdate instance = new MLinkShopStateUpdate();

	public static MLinkShopStateUpdate get() {
		return instance;
	}

	private MLinkShopStateUpdate() {
	}

	/**
	 * relogin 이 true 면(재연결 단추) 둔 쿠키를 버리고 새로 로그인한다. false 면(뒤에서 도는 확인) 둔 쿠키가 살아 있는지만 보고
	 * 로그인 창을 띄우지 않는다. 로그인이 살아 있을 때만 쇼핑몰에 신규주문을 묻는다. 받은 dto 를 고쳐 돌려준다.
	 */
	public ShoppingmallDTO mallStatusUpdate(boolean relogin, ShoppingmallDTO dto) throws Exception {
		String id = dto.getSHOPPINGID();
		String pw = dto.getPASSWORD();
		String shopcd = dto.getSHOPCD();
		String key = IShopCommonLogin.getCookieKey(id, pw, shopcd);

		// Every counter starts at -1, so anything this call cannot fetch shows as "-" rather than
		// a stale number. Only NEWORDER and REGISTERPRODUCT are filled later.
		dto.setNEWORDER(-1);
		dto.setSHIPPEDBEFORE(-1);
		dto.setCANCELLATIONORDER(-1);
		dto.setONSALEPRODUCT(-1);
		dto.setCLOSESALE(-1);
		dto.setSHOPNOTICE(-1);
		dto.setCUSTOMERQNA(-1);

		Map<String, String> cookies;
		if (relogin) {
			// The cached cookie is dropped before loginCookie runs, so the old session is not kept
			// under this key.
			IShopCommonLogin.cokieManager.remove(key);
			// This empty anonymous subclass exists only to give loginCookie an instance to run on.
			cookies = new IShopCommonLogin() {
			}.loginCookie(id, pw, shopcd, true, dto.getAUTHKEY1());
		} else {
			cookies = IShopCommonLogin.cokieManager.get(key);
			// A cookie that fails the health check counts as no login. This path never opens a
			// login window.
			if (cookies == null || !IShopCommonLogin.isHealthCheck(key, cookies, shopcd, id)) {
				cookies = new HashMap<>();
			}
		}
		// An empty map stores "" rather than "{}", so COOKIES is empty exactly when no login is
		// held.
		dto.setCOOKIES(cookies.isEmpty() ? "" : new ObjectMapper().writeValueAsString(cookies));

		if (!cookies.isEmpty()) {
			try {
				// Only the number of returned orders is kept. On failure NEWORDER stays -1, and
				// the registered count is still read.
				dto.setNEWORDER(MLinkOrderConnection.get().getOrderNew(getOrderParam(dto)).size());
			} catch (Exception e) {
				YDMAStringUtil.Print(e.getMessage());
			}
		}
		dto.setREGISTERPRODUCT(getRegisterCount(dto));
		return dto;
	}

	/** 최근 3일 주문을 묻는 주문 수집 조건. */
	private ShopOrderMstDto getOrderParam(ShoppingmallDTO d) {
		DateTimeFormatter fmt = DateTimeFormatter.ofPattern("yyyyMMdd");
		ShopOrderMstDto dto = new ShopOrderMstDto();
		dto.setShopid(d.getSHOPCD());
		dto.setShop_userid(d.getSHOPPINGID());
		dto.setShopnm(d.getSHOPNM());
		dto.setShopPw(d.getPASSWORD());
		dto.setApikey(d.getAPIKEY());
		dto.setAuthkey1(d.getAUTHKEY1());
		dto.setAuthKey2(d.getAUTHKEY2());
		dto.setEDITAUTHKEY1(d.getEDITAUTHKEY1());
		dto.setEDITAPIKEY(d.getEDITAPIKEY());
		dto.setVendorId(d.getVENDORID());
		dto.setShopseq(String.valueOf(d.getSHOPSEQ()));
		dto.setSuppstditem(d.getSUPPSTDITEM());
		dto.setSuppstdrati(d.getSUPPSTDRATI());
		dto.setNickname(d.getNICKNM1());
		// If today is day D, the window runs from 0000 on D-3 to 2359 on D, which covers four
		// calendar days.
		dto.setStartDt(LocalDate.now().minusDays(3).format(fmt).concat("0000"));
		dto.setEndDt(LocalDate.now().format(fmt).concat("2359"));
		return dto;
	}

	/** 이 계정으로 쇼핑몰에 보낸 상품 수. 읽지 못하면 -1. */
	private int getRegisterCount(ShoppingmallDTO d) {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			connection = DBCPInit.getInstance().getConnection();
			pstmt = connection.prepareStatement("SELECT COUNT(*) FROM SHOPPRODIN WHERE COMPNO = ? AND SHOPCD = ? AND SHOPSEQ = ?");
			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			pstmt.setString(2, d.getSHOPCD());
			pstmt.setInt(3, d.getSHOPSEQ());
			rs = pstmt.executeQuery();
			// COUNT(*) returns one row. Errors give -1, so 0 means nothing is registered.
			return rs.next() ? rs.getInt(1) : 0;
		} catch (Exception e) {
			YDMAStringUtil.Print(e.getMessage());
			return -1;
		} finally {
			try {
				// Also called when getConnection failed, in which case the arguments are nulls.
				DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
			} catch (Exception e) {
				YDMAStringUtil.Print(e.getMessage());
			}
		}
	}
}
