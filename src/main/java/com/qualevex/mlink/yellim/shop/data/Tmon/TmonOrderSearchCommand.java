package com.qualevex.mlink.yellim.shop.data.Tmon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class TmonOrderSearchCommand extends IShopOrderTmonCommand {

	/**
	 * Single shared instance. The class holds no fields of its own, so per-call state lives only
	 * in locals.
	 */
	private static IShopOrderCommand instance = new TmonOrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private TmonOrderSearchCommand() {

	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		Connection.Response rs;
		// 무한루프 카운트
		int loopcnt = 0;

		List<ShopOrderMstDto> dtolist = new ArrayList<>();

		try {
			IShopCommonLogin is = new IShopCommonLogin() {
			};
			// Credentials and the auth key are taken only from the first element. An empty param
			// throws IndexOutOfBoundsException, which is rethrown as the generic error.
			Map<String, String> cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(),
					"shop0076", true, param.get(0).getAuthkey1());

			String body = "";

			while (loopcnt < 20) {
				// This cookie is added on every pass. The same map is passed to every later
				// request, so they all carry it.
				cookies.put("SpcPassCampaign", "1");
				rs = Jsoup.connect("https://spc-www.tmon.co.kr/api/partners/customerContacts").cookies(cookies).userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.referrer("https://spc-www.tmon.co.kr/").method(Connection.Method.GET).ignoreContentType(true)
						.ignoreHttpErrors(true).followRedirects(true).execute();
				body = rs.body();
				YDMAStringUtil.Print(">>>>> Completed");
				// The partner API answers with an HTML page instead of JSON when it is not ready
				// or the session is not accepted. The loop waits one second per try, up to 20
				// tries. If every try returns HTML, the last body is still parsed below and the
				// cast fails.
				if (body.contains("html")) {
					Thread.sleep(1000);
					loopcnt++;
				} else {
					break;
				}
			}

			// Converts "yyyyMMdd" to "yyyy.MM.dd", e.g. "20240105" becomes "2024.01.05". Inputs
			// shorter than 8 characters throw StringIndexOutOfBoundsException.
			String enddate = param.get(0).getEndDt().substring(0, 4) + "." + param.get(0).getEndDt().substring(4, 6)
					+ "." + param.get(0).getEndDt().substring(6, 8);
			String startdate = param.get(0).getStartDt().substring(0, 4) + "." + param.get(0).getStartDt().substring(4, 6)
					+ "." + param.get(0).getStartDt().substring(6, 8);

			JsonParser jsonparser = new JsonParser();

			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			JsonObject jsonobject1 = (JsonObject) jsonobject.get("data");
			JsonArray jsonArray = (JsonArray)jsonobject1.get("models");
			// The partner number comes from the first model. It is sent as loginPartnerSrl only by
			// the delivery-list queries in orderList.
			JsonObject object = (JsonObject) jsonArray.get(0);
			String loginPartnerSrl = object.get("partnerNo").getAsString();

			// The lists run in order: orders, cancels, returns, exchanges. Each appends to the
			// same dtolist, and each can change the same dto in param. A dto matched by several
			// lists is added several times, and the last status set on it wins.
			dtolist = orderList(param, dtolist, loginPartnerSrl, startdate, enddate, cookies);
			YDMAStringUtil.Print(">>>>> orderList");

			dtolist = cancleList(param, dtolist, loginPartnerSrl, startdate, enddate, cookies);
			YDMAStringUtil.Print(">>>>> cancleList");

			dtolist = returnList(param, dtolist, loginPartnerSrl, startdate, enddate, cookies);
			YDMAStringUtil.Print(">>>>> returnList");

			dtolist = exChangeList(param, dtolist, loginPartnerSrl, startdate, enddate, cookies);
			YDMAStringUtil.Print(">>>>> exChangeList");

		} catch (Exception e) {
			throw new Exception("티몬 주문 동기화중에 에러가 발생 했습니다. ");
		}
		return dtolist;
	}

	/**
	 * Queries cancel claims in three states, C1, C3 and C9, each with its own retry loop, and
	 * appends matched dtos with their new status to dtolist. Returns the same list it was given.
	 */
	private List<ShopOrderMstDto> cancleList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist,
			String loginPartnerSrl, String startdt, String enddt, Map<String, String> cookies)
			throws IOException, CloneNotSupportedException, InterruptedException {

		Connection.Response rs;
		// 무한루프 카운트
		int loopcnt = 0;
		String body = "";

		JsonParser jsonparser = new JsonParser();

		// 취소요청

		while (loopcnt < 20) {

			rs = Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=C&claim_status=C1"
					+ "&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword="
					+ "&start_date=" + startdt + "&end_date=" + enddt + "&summary_type=&pickup_status= ").cookies(
							cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/claim/cancel").method(Connection.Method.GET)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();

			body = rs.body();

			if (body.contains("html")) {
				Thread.sleep(1000);
				loopcnt++;
			} else {
				break;
			}
		}

		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);

		JsonArray jsonArray = (JsonArray) jsonobject.get("rows");
		if (jsonArray.size() > 0) {
			// Boxed Integer is used as the loop counter; it unboxes on each comparison and
			// increment.
			for (Integer i = 0; i < jsonArray.size(); i++) {
				JsonObject object = (JsonObject) jsonArray.get(i);
				// Column 6 may hold "id^extra"; only the part before the first '^' is the order
				// id. In these lists column 8 is used whole, while exChangeList splits it the same
				// way.
				String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
				String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
				String expid = object.get("data").getAsJsonArray().get(7).getAsString();

				for (ShopOrderMstDto dto : param) {
					// Claim rows match on order id, product id and copy_idx (column 7), while
					// delivery rows match on mall_exp_cd (column 2). Any of these dto getters
					// returning null throws NullPointerException, which Completed turns into its
					// generic error.
					if (dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid)
							&& dto.getCopy_idx().equals(expid)) {
						// The first branch, with column 13 = "Y", prefixes "(부분)" to the product
						// name. It mutates the dto that lives in param, so a later match in
						// another list sees the prefixed name. Matching uses contains, so one SKU
						// that is a substring of another also matches.
						if (object.get("data").getAsJsonArray().get(14).getAsString().equals("취소요청")
								&& object.get("data").getAsJsonArray().get(13).getAsString().equals("Y")
								&& object.get("data").getAsJsonArray().get(10).getAsString()
										.contains(dto.getP_sku_value())) {

							// Sku분리해서 취소 주문 포함되는거 확인 후 주문상태 C01
							dto.setP_product_name("(부분)" + dto.getP_product_name());
							dto.setOrder_status("C01");
							dto.setResult_code("1");
							dtolist.add(dto);

						} else if (object.get("data").getAsJsonArray().get(14).getAsString().equals("취소요청")
								&& object.get("data").getAsJsonArray().get(10).getAsString()
										.contains(dto.getP_sku_value())) {
							dto.setOrder_status("C01");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
			}
		}

		int loopcnt1 = 0;
		String body1 = "";
		while (loopcnt1 < 20) {

			rs = Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=C&claim_status=C3"
					+ "&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword="
					+ "&start_date=" + startdt + "&end_date=" + enddt + "&summary_type=&pickup_status= ").cookies(
							cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/claim/cancel").method(Connection.Method.GET)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();

			body1 = rs.body();
			if (body1.contains("html")) {
				Thread.sleep(1000);
				loopcnt1++;
			} else {
				break;
			}
		}

		JsonObject jsonobject1 = (JsonObject) jsonparser.parse(body1);

		JsonArray jsonArray1 = (JsonArray) jsonobject1.get("rows");
		if (jsonArray1.size() > 0) {
			for (Integer i = 0; i < jsonArray1.size(); i++) {
				JsonObject object = (JsonObject) jsonArray1.get(i);
				String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
				String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
				String expid = object.get("data").getAsJsonArray().get(7).getAsString();

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid)
							&& dto.getCopy_idx().equals(expid)) {

						if (object.get("data").getAsJsonArray().get(14).getAsString().equals("취소완료")) {
							// An exact match on the whole SKU column means a single-option claim.
							// Otherwise the column is split on commas and each trimmed part is
							// compared, so one claim row can match one dto per listed option.
							if (dto.getP_sku_value()
									.equals(object.get("data").getAsJsonArray().get(10).getAsString())) {
								dto.setOrder_status("C02");
								dto.setResult_code("1");
								// dto is changed and added first, then cloned, so the clone
								// carries the new status and result code. Both objects go into
								// dtolist, so one matched order yields two result rows here.
								ShopOrderMstDto temp = dto.clone("C02");
								// 확실하게 검색하고 가져온 orderdate, cancel_date 둘 다 문제 없는경우 둘다 적용(나머지는 업데이트 하지 않음)
								// orderdate, cancel_date 중 하나라도 문제 있는 경우에는 orderdate에 다 넣어버림(나머지는 업데이트)
								if (tryDateParse(object.get("data").getAsJsonArray().get(16).getAsString())
										&& tryDateParse(dto.getOrder_date())) {
									temp.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
								} else {
									dto.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
									temp.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
								}
								dtolist.add(temp);
								dtolist.add(dto);
							} else {
								List<String> sku_value = Arrays
										.asList(object.get("data").getAsJsonArray().get(10).getAsString().split(","));

								for (String value : sku_value) {
									if (dto.getP_sku_value().equals(value.trim())) {
										dto.setOrder_status("C02");
										dto.setResult_code("1");
										ShopOrderMstDto temp = dto.clone("C02");
										// 확실하게 검색하고 가져온 orderdate, cancel_date 둘 다 문제 없는경우 둘다 적용(나머지는 업데이트 하지 않음)
										// orderdate, cancel_date 중 하나라도 문제 있는 경우에는 orderdate에 다 넣어버림(나머지는
										// 업데이트)
										if (tryDateParse(object.get("data").getAsJsonArray().get(16).getAsString())
												&& tryDateParse(dto.getOrder_date())) {
											temp.setOrder_date(
													object.get("data").getAsJsonArray().get(16).getAsString());
										} else {
											dto.setOrder_date(object.get("data").getAsJsonArray().get(16).getAsString());
											temp.setOrder_date(
													object.get("data").getAsJsonArray().get(16).getAsString());
										}
										// Column 12 marked "Y" means the clone carries only the
										// cancelled part. Column 11 is the claimed quantity,
										// negated so the clone records a reversal. Without "Y" the
										// clone keeps the full original quantity and amounts.
										if (object.get("data").getAsJsonArray().get(12).getAsString().equals("Y")) {
											int cancel_cnt = object.get("data").getAsJsonArray().get(11).getAsInt()
													* -1;
											int sale_cnt = Integer.parseInt(temp.getSale_cnt());
											int sale_cost = Integer.parseInt(temp.getSale_cost());
											int mall_won_cost = Integer.parseInt(temp.getMall_won_cost());
											int won_cost = Integer.parseInt(temp.getWon_cost());
											temp.setSale_cnt(String.valueOf(cancel_cnt));
											// Prorates the clone's amounts to the cancelled
											// quantity: unit price times the negative count.
											// Example: sale_cost 30000, sale_cnt 3, cancelled 2
											// gives 30000 / 3 * -2 = -20000. Division is integer
											// and happens before multiplying, so 10001 / 3 * -2
											// gives -6666 and the remainder is dropped. A sale_cnt
											// of 0 throws ArithmeticException.
											temp.setSale_cost(String.valueOf(sale_cost / sale_cnt * cancel_cnt));
											temp.setMall_won_cost(String.valueOf(mall_won_cost / sale_cnt * cancel_cnt));
											temp.setWon_cost(String.valueOf(won_cost / sale_cnt * cancel_cnt));
										}
										dtolist.add(temp);
										dtolist.add(dto);
									}
								}

							}
						}
					}
				}
			}
		}

		int loopcnt2 = 0;
		String body2 = "";
		while (loopcnt2 < 20) {

			rs = Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=C&claim_status=C9"
					+ "&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword="
					+ "&start_date=" + startdt + "&end_date=" + enddt + "&summary_type=&pickup_status= ").cookies(
							cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/claim/cancel").method(Connection.Method.GET)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();

			body2 = rs.body();
			if (body2.contains("html")) {
				Thread.sleep(1000);
				loopcnt2++;
			} else {
				break;
			}
		}

		JsonObject jsonobject2 = (JsonObject) jsonparser.parse(body2);

		JsonArray jsonArray2 = (JsonArray) jsonobject2.get("rows");
		if (jsonArray2.size() > 0) {
			for (Integer i = 0; i < jsonArray2.size(); i++) {
				JsonObject object = (JsonObject) jsonArray2.get(i);
				String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
				String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
				String expid = object.get("data").getAsJsonArray().get(7).getAsString();

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid)
							&& dto.getCopy_idx().equals(expid)) {
						// Here the rejection label is read from column 13, while request and
						// completion labels are read from column 14.
						if (object.get("data").getAsJsonArray().get(13).getAsString().equals("취소거절")) {
							dto.setOrder_status("201");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
			}
		} else {
			return dtolist;
		}

		return dtolist;

	}

	/**
	 * Same three-step pattern as cancleList for return claims. The request query retries up to 60
	 * times and uses a different referrer and parameter set.
	 */
	private List<ShopOrderMstDto> returnList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist,
			String loginPartnerSrl, String startdt, String enddt, Map<String, String> cookies)
			throws IOException, CloneNotSupportedException, InterruptedException {

		Connection.Response rs;
		// 무한루프 카운트
		int loopcnt = 0;
		String body = "";

		JsonParser jsonparser = new JsonParser();
		// 반품요청

		while (loopcnt < 60) {

			rs = Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=R&claim_status=C1"
					+ "&pickup_number_available=&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword="
					+ "&start_date=" + startdt + "&end_date=" + enddt + "&summary_type=&pickup_status=").cookies(
							cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/claim").method(Connection.Method.GET)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();

			body = rs.body();
			if (body.contains("html")) {
				Thread.sleep(1000);
				loopcnt++;
			} else {
				break;
			}
		}

		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);

		JsonArray jsonArray = (JsonArray) jsonobject.get("rows");
		if (jsonArray.size() > 0) {
			for (Integer i = 0; i < jsonArray.size(); i++) {
				JsonObject object = (JsonObject) jsonArray.get(i);
				String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
				String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
				String expid = object.get("data").getAsJsonArray().get(7).getAsString();

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid)
							&& dto.getCopy_idx().equals(expid)) {

						if (object.get("data").getAsJsonArray().get(14).getAsString().equals("환불요청")
								&& object.get("data").getAsJsonArray().get(13).getAsString().equals("Y")
								&& object.get("data").getAsJsonArray().get(10).getAsString()
										.contains(dto.getP_sku_value())) {

							dto.setP_product_name("(부분)" + dto.getP_product_name());
							dto.setOrder_status("R01");
							dto.setResult_code("1");
							dtolist.add(dto);

						} else if (object.get("data").getAsJsonArray().get(14).getAsString().equals("환불요청")
								&& object.get("data").getAsJsonArray().get(10).getAsString()
										.contains(dto.getP_sku_value())) {
							dto.setOrder_status("R01");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
			}
		}

		int loopcnt1 = 0;
		String body1 = "";
		while (loopcnt1 < 20) {

			rs = Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=R&claim_status=C3"
					+ "&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword="
					+ "&start_date=" + startdt + "&end_date=" + enddt + "&summary_type=&pickup_status= ").cookies(
							cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/claim").method(Connection.Method.GET)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();

			body1 = rs.body();
			if (body1.contains("html")) {
				Thread.sleep(1000);
				loopcnt1++;
			} else {
				break;
			}
		}

		JsonObject jsonobject1 = (JsonObject) jsonparser.parse(body1);

		JsonArray jsonArray1 = (JsonArray) jsonobject1.get("rows");
		if (jsonArray1.size() > 0) {
			for (Integer i = 0; i < jsonArray1.size(); i++) {
				JsonObject object = (JsonObject) jsonArray1.get(i);
				String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
				String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
				String expid = object.get("data").getAsJsonArray().get(7).getAsString();

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid)
							&& dto.getCopy_idx().equals(expid)) {
						if (object.get("data").getAsJsonArray().get(14).getAsString().equals("환불완료")) {
							dto.setOrder_status("R02");
							dto.setResult_code("1");
							ShopOrderMstDto temp = dto.clone("R02");
							// 확실하게 검색하고 가져온 orderdate, cancel_date 둘 다 문제 없는경우 둘다 적용(나머지는 업데이트 하지 않음)
							// orderdate, cancel_date 중 하나라도 문제 있는 경우에는 orderdate에 다 넣어버림(나머지는 업데이트)
							if (tryDateParse(object.get("data").getAsJsonArray().get(23).getAsString())
									&& tryDateParse(dto.getOrder_date())) {
								temp.setOrder_date(object.get("data").getAsJsonArray().get(23).getAsString());
							} else {
								dto.setOrder_date(object.get("data").getAsJsonArray().get(21).getAsString());
								temp.setOrder_date(object.get("data").getAsJsonArray().get(23).getAsString());
							}
							if (object.get("data").getAsJsonArray().get(12).getAsString().equals("Y")) {
								int cancel_cnt = object.get("data").getAsJsonArray().get(11).getAsInt() * -1;
								int sale_cnt = Integer.parseInt(temp.getSale_cnt());
								int sale_cost = Integer.parseInt(temp.getSale_cost());
								int mall_won_cost = Integer.parseInt(temp.getMall_won_cost());
								int won_cost = Integer.parseInt(temp.getWon_cost());
								temp.setSale_cnt(String.valueOf(cancel_cnt));
								temp.setSale_cost(String.valueOf(sale_cost / sale_cnt * cancel_cnt));
								temp.setMall_won_cost(String.valueOf(mall_won_cost / sale_cnt * cancel_cnt));
								temp.setWon_cost(String.valueOf(won_cost / sale_cnt * cancel_cnt));
							}
							dtolist.add(temp);
							dtolist.add(dto);

						}
					}
				}
			}
		}
		int loopcnt2 = 0;
		String body2 = "";
		while (loopcnt2 < 20) {

			rs = Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=R&claim_status=C9"
					+ "&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword="
					+ "&start_date=" + startdt + "&end_date=" + enddt + "&summary_type=&pickup_status= ").cookies(
							cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/claim").method(Connection.Method.GET).ignoreContentType(true)
					.ignoreHttpErrors(true).followRedirects(true).execute();

			body2 = rs.body();
			if (body2.contains("html")) {
				Thread.sleep(1000);
				loopcnt2++;
			} else {
				break;
			}
		}

		JsonObject jsonobject2 = (JsonObject) jsonparser.parse(body2);

		JsonArray jsonArray2 = (JsonArray) jsonobject2.get("rows");
		if (jsonArray2.size() > 0) {
			for (Integer i = 0; i < jsonArray2.size(); i++) {
				JsonObject object = (JsonObject) jsonArray2.get(i);
				String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
				String mallid = object.get("data").getAsJsonArray().get(8).getAsString();
				String expid = object.get("data").getAsJsonArray().get(7).getAsString();

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid)
							&& dto.getCopy_idx().equals(expid)) {
						if (object.get("data").getAsJsonArray().get(13).getAsString().equals("환불거절")) {
							dto.setOrder_status("403");
							dto.setResult_code("1");
							dtolist.add(dto);
						}

					}
				}
			}
		} else {
			return dtolist;
		}
		return dtolist;
	}

	// 배송지연 및 배송 -> 상태값이 리스트별로 개별적으로 있다
	private List<ShopOrderMstDto> orderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist,
			String loginPartnerSrl, String startdt, String enddt, Map<String, String> cookies)
			throws IOException, CloneNotSupportedException, InterruptedException {

		Connection.Response rs;
		// 무한루프 카운트
		int loopcnt = 0;
		String body = "";

		JsonParser jsonparser = new JsonParser();
		// 새주문 리스트
		while (loopcnt < 60) {

			// D2 through D5 are requested in turn. The referrer for D3 to D5 is the D1 page.
			rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=N&loginPartnerSrl="
					+ loginPartnerSrl
					+ "&page=1&sortTarget=&sortDirection=&"
					+ "periodOption=BDATE&searchStartDate=" + startdt + "&searchEndDate=" + enddt + "&"
					+ "set_period=month&deliveryStatus=D2&delayRequest=ALL&searchOption=&"
					+ "searchText=&dealListType=ALL&viewCount=50&mainDealSerial=&_=").cookies(cookies).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D2&delay=N").method(Connection.Method.GET)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();

			body = rs.body();
			if (body.contains("html")) {
				Thread.sleep(1000);
				loopcnt++;
			} else {
				break;
			}
		}

		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);

		JsonArray jsonArray = (JsonArray) jsonobject.get("rows");
		if (jsonArray.size() > 0) {
			for (Integer i = 0; i < jsonArray.size(); i++) {
				JsonObject object = (JsonObject) jsonArray.get(i);
				String orderid = object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0];
				String mallid = object.get("data").getAsJsonArray().get(4).getAsString().split("\\^")[0];
				String expid = object.get("data").getAsJsonArray().get(2).getAsString();

				for (ShopOrderMstDto dto : param) {

					if (dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid)
							&& dto.getMall_exp_cd().equals(expid)) {
						if (object.get("data").getAsJsonArray().get(24).getAsString().equals("송장등록 대기")) {
							dto.setOrder_status("100");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
			}
		}

		// 배송중(배송준비중에 포함)
		String body1 = "";
		int loopcnt1 = 0;

		while (loopcnt1 < 20) {

			rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=N&loginPartnerSrl="
					+ loginPartnerSrl + "&page=1&sortTarget=&sortDirection=&" + "periodOption=BDATE&searchStartDate="
					+ startdt + "&" + "searchEndDate=" + enddt + "&"
					+ "set_period=month&deliveryStatus=D3&delayRequest=ALL&searchOption=&"
					+ "searchText=&dealListType=ALL&viewCount=50&mainDealSerial=&_=").cookies(cookies).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N").method(Connection.Method.GET)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();

			body1 = rs.body();
			if (body1.contains("html")) {

				Thread.sleep(1000);
				loopcnt1++;
			} else {
				break;
			}
		}

		JsonObject jsonobject1 = (JsonObject) jsonparser.parse(body1);

		JsonArray jsonArray1 = (JsonArray) jsonobject1.get("rows");
		if (jsonArray1.size() > 0) {
			for (Integer i = 0; i < jsonArray1.size(); i++) {
				JsonObject object = (JsonObject) jsonArray1.get(i);
				String orderid = object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0];
				String mallid = object.get("data").getAsJsonArray().get(4).getAsString().split("\\^")[0];
				String expid = object.get("data").getAsJsonArray().get(2).getAsString();

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid)
							&& dto.getMall_exp_cd().equals(expid)) {
						if (object.get("data").getAsJsonArray().get(24).getAsString().equals("송장등록 완료")) {
							// Invoice-registered and in-transit rows both set the same status
							// code.
							dto.setOrder_status("403");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
			}
		}

		// 배송중
		String body2 = "";
		int loopcnt2 = 0;
		while (loopcnt2 < 20) {

			rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=N&loginPartnerSrl="
					+ loginPartnerSrl + "&page=1&sortTarget=&sortDirection=&" + "periodOption=BDATE&searchStartDate="
					+ startdt + "&" + "searchEndDate=" + enddt + "&"
					+ "set_period=month&deliveryStatus=D4&delayRequest=ALL&"
					+ "searchOption=&searchText=&dealListType=ALL&viewCount=50&mainDealSerial=&_=").cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N").method(Connection.Method.GET)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();

			body2 = rs.body();
			if (body2.contains("html")) {
				Thread.sleep(1000);
				loopcnt2++;

			} else {
				break;
			}
		}

		JsonObject jsonobject2 = (JsonObject) jsonparser.parse(body2);

		JsonArray jsonArray2 = (JsonArray) jsonobject2.get("rows");
		if (jsonArray2.size() > 0) {
			for (Integer i = 0; i < jsonArray2.size(); i++) {
				JsonObject object = (JsonObject) jsonArray2.get(i);
				String orderid = object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0];
				String mallid = object.get("data").getAsJsonArray().get(4).getAsString().split("\\^")[0];
				String expid = object.get("data").getAsJsonArray().get(2).getAsString();

				for (ShopOrderMstDto dto : param) {

					if (dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid)
							&& dto.getMall_exp_cd().equals(expid)) {
						if (object.get("data").getAsJsonArray().get(24).getAsString().equals("배송중")) {
							dto.setOrder_status("403");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
			}
		}

		// 배송완료 건
		String body3 = "";
		int loopcnt3 = 0;
		while (loopcnt3 < 20) {

			rs = Jsoup.connect("https://spc.tmon.co.kr/delivery/getDeliveryList?orderConfirmYn=N&loginPartnerSrl="
					+ loginPartnerSrl + "&" + "page=1&sortTarget=&sortDirection=&periodOption=BDATE&searchStartDate="
					+ startdt + "&" + "searchEndDate=" + enddt + "&"
					+ "set_period=month&deliveryStatus=D5&delayRequest=ALL&searchOption=&"
					+ "searchText=&dealListType=ALL&viewCount=50&mainDealSerial=&_=").cookies(cookies).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/delivery?deliveryStatus=D1&delay=N").method(Connection.Method.GET)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();

			body3 = rs.body();
			if (body3.contains("html")) {
				Thread.sleep(1000);
				loopcnt3++;
			} else {
				break;
			}
		}
		JsonObject jsonobject3 = (JsonObject) jsonparser.parse(body3);

		JsonArray jsonArray3 = (JsonArray) jsonobject3.get("rows");
		if (jsonArray3.size() > 0) {
			for (Integer i = 0; i < jsonArray3.size(); i++) {
				JsonObject object = (JsonObject) jsonArray3.get(i);
				String orderid = object.get("data").getAsJsonArray().get(5).getAsString().split("\\^")[0];
				String mallid = object.get("data").getAsJsonArray().get(4).getAsString().split("\\^")[0];
				String expid = object.get("data").getAsJsonArray().get(2).getAsString();

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid)
							&& dto.getMall_exp_cd().equals(expid)) {
						if (object.get("data").getAsJsonArray().get(24).getAsString().equals("배송완료")) {
							dto.setOrder_status("410");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
			}
		} else {
			return dtolist;
		}
		return dtolist;
	}

	/**
	 * Exchange claims in states C1, C3 and C9, matched the same way as the other claim lists. Here
	 * the product id in column 8 is also cut at '^'.
	 */
	private List<ShopOrderMstDto> exChangeList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist,
			String loginPartnerSrl, String startdt, String enddt, Map<String, String> cookies)
			throws IOException, CloneNotSupportedException, InterruptedException {
		Connection.Response rs;
		// 무한루프 카운트
		int loopcnt = 0;
		String body = "";

		JsonParser jsonparser = new JsonParser();
		// 교환요청 건

		while (loopcnt < 60) {

			rs = Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=X&claim_status=C1"
					+ "&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword="
					+ "&start_date=" + startdt + "&end_date=" + enddt + "&summary_type=&pickup_status= ").cookies(
							cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/claim").method(Connection.Method.GET)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();

			body = rs.body();
			if (body.contains("html")) {

				Thread.sleep(1000);
				loopcnt++;
			} else {
				break;
			}
		}

		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);

		JsonArray jsonArray = (JsonArray) jsonobject.get("rows");
		if (jsonArray.size() > 0) {
			for (Integer i = 0; i < jsonArray.size(); i++) {
				JsonObject object = (JsonObject) jsonArray.get(i);
				String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
				String mallid = object.get("data").getAsJsonArray().get(8).getAsString().split("\\^")[0];
				String expid = object.get("data").getAsJsonArray().get(7).getAsString();

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid)
							&& dto.getCopy_idx().equals(expid)) {
						if (object.get("data").getAsJsonArray().get(14).getAsString().equals("교환요청")
								&& object.get("data").getAsJsonArray().get(13).getAsString().equals("Y")
								&& object.get("data").getAsJsonArray().get(10).getAsString()
										.contains(dto.getP_sku_value())) {

							dto.setP_product_name("(부분)" + dto.getP_product_name());
							dto.setOrder_status("E01");
							dto.setResult_code("1");
							dtolist.add(dto);

						} else if (object.get("data").getAsJsonArray().get(14).getAsString().equals("교환요청")
								&& object.get("data").getAsJsonArray().get(10).getAsString()
										.contains(dto.getP_sku_value())) {
							dto.setOrder_status("E01");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
			}
		}

		int loopcnt1 = 0;
		String body1 = "";
		while (loopcnt1 < 20) {

			rs = Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=X&claim_status=C3"
					+ "&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword="
					+ "&start_date=" + startdt + "&end_date=" + enddt + "&summary_type=&pickup_status=").cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/claim").method(Connection.Method.GET)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();

			body1 = rs.body();

			if (body1.contains("html")) {
				Thread.sleep(1000);
				loopcnt1++;
			} else {
				break;
			}
		}

		JsonObject jsonobject1 = (JsonObject) jsonparser.parse(body1);

		JsonArray jsonArray1 = (JsonArray) jsonobject1.get("rows");
		if (jsonArray1.size() > 0) {
			for (Integer i = 0; i < jsonArray1.size(); i++) {
				JsonObject object = (JsonObject) jsonArray1.get(i);
				String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
				String mallid = object.get("data").getAsJsonArray().get(8).getAsString().split("\\^")[0];
				String expid = object.get("data").getAsJsonArray().get(7).getAsString();

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid)
							&& dto.getCopy_idx().equals(expid)) {
						if (object.get("data").getAsJsonArray().get(14).getAsString().equals("교환완료")) {
							dto.setOrder_status("403");
							dto.setResult_code("1");
							ShopOrderMstDto temp = dto.clone("E02");
							// 확실하게 검색하고 가져온 orderdate, cancel_date 둘 다 문제 없는경우 둘다 적용(나머지는 업데이트 하지 않음)
							// orderdate, cancel_date 중 하나라도 문제 있는 경우에는 orderdate에 다 넣어버림(나머지는 업데이트)

							if (tryDateParse(object.get("data").getAsJsonArray().get(19).getAsString())
									&& tryDateParse(dto.getOrder_date())) {
								temp.setOrder_date(object.get("data").getAsJsonArray().get(19).getAsString());
							} else {
								dto.setOrder_date(object.get("data").getAsJsonArray().get(20).getAsString());
								temp.setOrder_date(object.get("data").getAsJsonArray().get(19).getAsString());
							}
							if (object.get("data").getAsJsonArray().get(12).getAsString().equals("Y")) {
								int cancel_cnt = object.get("data").getAsJsonArray().get(11).getAsInt() * -1;
								int sale_cnt = Integer.parseInt(temp.getSale_cnt());
								int sale_cost = Integer.parseInt(temp.getSale_cost());
								int mall_won_cost = Integer.parseInt(temp.getMall_won_cost());
								int won_cost = Integer.parseInt(temp.getWon_cost());
								temp.setSale_cnt(String.valueOf(cancel_cnt));
								temp.setSale_cost(String.valueOf(sale_cost / sale_cnt * cancel_cnt));
								temp.setMall_won_cost(String.valueOf(mall_won_cost / sale_cnt * cancel_cnt));
								temp.setWon_cost(String.valueOf(won_cost / sale_cnt * cancel_cnt));
							}
							dtolist.add(temp);
							dtolist.add(dto);
						}
					}
				}
			}
		}

		int loopcnt2 = 0;
		String body2 = "";
		while (loopcnt2 < 20) {

			rs = Jsoup.connect("https://spc.tmon.co.kr/claim/GetData?claim_type=X&claim_status=C9"
					+ "&refund_approve_owner=ALL&period_condition=regist&deal_srl=&search_condition=&search_condition_keyword="
					+ "&start_date=" + startdt + "&end_date=" + enddt + "&summary_type=&pickup_status=").cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://spc.tmon.co.kr/claim").method(Connection.Method.GET)
					.ignoreContentType(true).ignoreHttpErrors(true).followRedirects(true).execute();

			body2 = rs.body();

			if (body2.contains("html")) {
				Thread.sleep(1000);
				loopcnt2++;
			} else {
				break;
			}
		}

		JsonObject jsonobject2 = (JsonObject) jsonparser.parse(body2);

		JsonArray jsonArray2 = (JsonArray) jsonobject2.get("rows");
		if (jsonArray2.size() > 0) {
			for (Integer i = 0; i < jsonArray2.size(); i++) {
				JsonObject object = (JsonObject) jsonArray2.get(i);
				String orderid = object.get("data").getAsJsonArray().get(6).getAsString().split("\\^")[0];
				String mallid = object.get("data").getAsJsonArray().get(8).getAsString().split("\\^")[0];
				String expid = object.get("data").getAsJsonArray().get(7).getAsString();

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(orderid) && dto.getMall_product_id().equals(mallid)
							&& dto.getCopy_idx().equals(expid)) {
						if (object.get("data").getAsJsonArray().get(13).getAsString().equals("교환거절")) {
							dto.setOrder_status("403");
							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}
				}
			}
		} else {
			return dtolist;
		}
		return dtolist;
	}

	// 날짜가 이상하면 false 반환 하는 메소드
	private boolean tryDateParse(String date) {
		try {
			// A new formatter is built on every call, since SimpleDateFormat keeps parse state and
			// is not thread-safe.
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			format.parse(date);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}
}
