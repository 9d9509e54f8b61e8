package com.qualevex.mlink.yellim.shop.common;

import org.eclipse.swt.graphics.Color;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 상품 전송상태(SENDSTATS) 별 표시 색. 전송상태가 없거나 모르는 값이면 색을 주지 않는다(null).
 */
public class OrderStatus {
	public final static String 전송완료 = "8000";
	public final static String 수정완료 = "7000";
	public final static String 매칭완료 = "6000";
	public final static String 판매중지 = "4000";
	public final static String 품절 = "3000";
	public final static String 단종 = "2000";
	public final static String 삭제 = "9000";
	public final static String 전송실패 = "-1";

	private static OrderStatus instance = new OrderStatus();

	private OrderStatus() {
	}

	public static OrderStatus getInstance() {
		return instance;
	}

	/**
	 * Returns null for a null status and for any code not listed, so the row keeps its default
	 * colour. Codes are matched as exact strings, so " 8000" or "08000" gets no colour.
	 */
	public Color findProductColor(String sendstats) {
		if (sendstats == null) {
			return null;
		}
		switch (sendstats) {
		case 전송완료:
		case 수정완료:
		case 매칭완료:
			return SWTResourceManager.getColor(226, 239, 218);
		case 판매중지:
		case 품절:
		case 단종:
			return SWTResourceManager.getColor(255, 248, 191);
		case 삭제:
			return SWTResourceManager.getColor(217, 217, 217);
		case 전송실패:
			return SWTResourceManager.getColor(255, 177, 177);
		default:
			return null;
		}
	}
}
