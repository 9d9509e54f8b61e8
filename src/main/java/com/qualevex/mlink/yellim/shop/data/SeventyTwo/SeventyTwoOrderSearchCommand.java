package com.qualevex.mlink.yellim.shop.data.SeventyTwo;

import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 주문 상태 동기화 (1000) . 주문마다 판매자 주문 목록을 주문번호로 전체 상태 조회하여 같은 상품 행의
 * 상태 글을 상태코드로 바꾼다 . 상태가 바뀐 주문만 결과코드 1 이 된다 .
 */
public class SeventyTwoOrderSearchCommand extends IShopOrderSeventyTwoCommand implements IShopCommonLogin {

	private static IShopOrderCommand instance = new SeventyTwoOrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private SeventyTwoOrderSearchCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		Map<String, String> loginCookie = loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), "shop0233", true, "", "", "");
		try {
			// The search range comes from the first order only. The first eight characters,
			// yyyyMMdd, become yyyy-MM-dd. A shorter date throws and ends the whole run.
			String basedate = param.get(0).getStartDt().substring(0, 8);
			basedate = basedate.substring(0, 4) + "-" + basedate.substring(4, 6) + "-" + basedate.substring(6, 8);
			String basedate2 = param.get(0).getEndDt().substring(0, 8);
			basedate2 = basedate2.substring(0, 4) + "-" + basedate2.substring(4, 6) + "-" + basedate2.substring(6, 8);

			for (ShopOrderMstDto dto : param) {
				Map<String, String> data = new HashMap<String, String>();
				data.put("menu", "order");
				data.put("page", "1");
				// Only the first page of up to 50 rows is read for each order number.
				data.put("listsize", "50");
				data.put("view_type", "all");
				data.put("sstate", "");
				data.put("sordstate", "");
				data.put("ssdate", basedate);
				data.put("sedate", basedate2);
				data.put("skey", "ordnum");
				data.put("sword", dto.getOrder_id());
				data.put("slistsize", "50");

				Document body = Jsoup.connect("https://seller.72time.kr/mallinmall/order/order_list.excel.etc.asp")
						.header("Content-Type", "application/x-www-form-urlencoded")
						.cookies(loginCookie).data(data).ignoreContentType(true).post();

				// Order rows are the white-background table rows. The fourth cell must equal the
				// mall product id.
				for (Element order : body.select("tr[bgcolor=#FFFFFF]")) {
					if (!order.select("tr > td:nth-child(4)").text().equals(dto.getMall_product_id())) continue;
					String status = getStatus(order.text());
					// When several rows match, a later row with a known, different status
					// overwrites the earlier one.
					if (!status.isEmpty() && !status.equals(dto.getOrder_status())) {
						dto.setOrder_status(status);
						dto.setResult_code("1");
					}
				}
				retList.add(dto);
			}
		} catch (Exception e) {
			throw new Exception("72타임 주문 상태 가져오는 중에 에러가 발생했습니다.");
		}
		return retList;
	}

	/**
	 * 행의 상태 글을 주문 상태코드로 바꾼다 . 모르는 글은 빈 문자열 (변경 없음) .
	 */
	private String getStatus(String text) {
		// Unlike the Melchi mapping, only completed cancel, return and exchange states count.
		// In-progress ones leave the status as it is.
		if (text.contains("취소완료")) return "C02";
		if (text.contains("반품완료")) return "R02";
		if (text.contains("교환완료")) return "E02";
		if (text.contains("구매확정") || text.contains("배송완료")) return "410";
		if (text.contains("배송중")) return "403";
		return "";
	}
}
