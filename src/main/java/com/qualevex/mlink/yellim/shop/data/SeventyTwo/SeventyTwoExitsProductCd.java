package com.qualevex.mlink.yellim.shop.data.SeventyTwo;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class SeventyTwoExitsProductCd {
	static SeventyTwoExitsProductCd  instance = new SeventyTwoExitsProductCd();
	public static SeventyTwoExitsProductCd  get() {
		return instance;
	}

	/**
	 * The cookies argument is not used; the request sends its own fixed Cookie header.
	 */
	public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookies) throws Exception {
		String shopprodno = "";
		String prodNo = "";
		try {

			Connection.Response response = Jsoup
					.connect("http://seller.72time.kr/mallinmall/goods/goods_list.asp").header("Host", "seller.72time.kr")
					.header("Cookie",
							"YOUR_SELLER_SESSION_COOKIE")
					.header("Content-Type", "application/x-www-form-urlencoded").header("Content-Length", "112")
					.data("scate", "0").data("listsort", "uid_desc").data("ChkUid", "").data("sbrand", "").data("sstock", "")
					.data("sstate", "").data("deliveryp", "").data("skey", "sdealercode").data("sword", compayny_goods_cd)
					.data("listsize", "10").method(Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true)
					.execute();

			Document body = Jsoup.parseBodyFragment(response.body());

			// A non-empty result table is required before any status or product cell is read.
			Elements eLTd = body.select("div.sub_section_01 table#table_style04 tbody tr td");

			if (eLTd.size() > 0) {

				String status = body
						.select("form[name='Frm'] table tbody tr:nth-child(3) td:nth-child(2) img[onClick='changeDisplay()']")
						.text();

				// A product number is returned only when the status cell contains "F" and the
				// listed number differs from the given code. Otherwise the result is an empty
				// string.
				if (status.contains("F")) {
					shopprodno = body.select("form[name='Frm'] table tbody tr:nth-child(3) td:nth-child(3)").text();

					if (!compayny_goods_cd.equals(shopprodno)) {
						prodNo = shopprodno;
					}
				}
			}

		} catch (Exception e) {
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n" + e);
		}
		return prodNo;
	}
	/**
	 * This follows the same flow, but it reads row 2 and matches the sold-out label "품절" in column
	 * 6 instead of the F flag.
	 */
	public String isSoldOutcheck(String compayny_goods_cd, Map<String, String> cookies) throws Exception {
		String shopprodno = "";
		String prodNo = "";
		try {

			Connection.Response response = Jsoup
					.connect("http://seller.72time.kr/mallinmall/goods/goods_list.asp").header("Host", "seller.72time.kr")
					.header("Cookie",
							"YOUR_SELLER_SESSION_COOKIE")
					.header("Content-Type", "application/x-www-form-urlencoded").header("Content-Length", "112")
					.data("scate", "0").data("listsort", "uid_desc").data("ChkUid", "").data("sbrand", "").data("sstock", "")
					.data("sstate", "").data("deliveryp", "").data("skey", "sdealercode").data("sword", compayny_goods_cd)
					.data("listsize", "10").method(Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true)
					.execute();

			Document body = Jsoup.parseBodyFragment(response.body());

			Elements eLTd = body.select("div.sub_section_01 table#table_style04 tbody tr td");

			if (eLTd.size() > 0) {

				String status = body
						.select("form[name='Frm'] table tbody tr:nth-child(2) td:nth-child(6)")
						.text();

				if (status.contains("품절")) {
					shopprodno = body.select("form[name='Frm'] table tbody tr:nth-child(2) td:nth-child(3)").text();

					if (!compayny_goods_cd.equals(shopprodno)) {
						prodNo = shopprodno;
					}
				}
			}

		} catch (Exception e) {
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n" + e);
		}
		return prodNo;
	}
}
