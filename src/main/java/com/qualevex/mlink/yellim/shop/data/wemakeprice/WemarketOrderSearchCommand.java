package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Singleton used through getInstance(); it holds no fields, and every date formatter and list is
 * local to a call.
 */
public class WemarketOrderSearchCommand extends IShopWemarketOrderCommand{
	private static IShopOrderCommand instance=new WemarketOrderSearchCommand();
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	private WemarketOrderSearchCommand() {
	}
	/**
	 * Syncs one period: for each day from the first DTO's start date, queries completed orders and
	 * then six claim lists. Matching DTOs from param are updated in place and appended to a new
	 * result list.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		// The same DTO object can be appended several times in one run. Each entry points to that
		// one object, so every entry shows the status set by the last matching list.
		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
		try {
			
			// An empty param fails here. The first element's dates must start with yyyyMMdd and
			// become yyyy-MM-dd; its dates and api key serve the whole list.
			String startDate= param.get(0).getStartDt().substring(0,8);
			 startDate =startDate.substring(0, 4)+"-"+startDate.substring(4,6)+"-"+startDate.substring(6,8);
			 String endDate= param.get(0).getEndDt().substring(0,8);
			 endDate =endDate.substring(0, 4)+"-"+endDate.substring(4,6)+"-"+endDate.substring(6,8);
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date sdate = formatter.parse(startDate);
			Date edate = formatter.parse(endDate);

			// number of days in the range, both ends included
			long range = Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000))+1;
			// The day count above is an absolute difference plus one, so an end date before the
			// start still walks forward from the start date. The same day for both gives 1 pass,
			// and integer division drops any partial day.
			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			cal1.setTime(sdate);
			cal2.setTime(sdate);
			// Call order sets the final status of a DTO matched by several lists: order, cancel
			// request, cancel approve, return request, return approve, exchange request, exchange
			// approve. The last one to match wins.
			for(int i=0;i<(int)range;i++) {
			 orderList(param,dtolist,startDate);
			 cancleList(param,dtolist,startDate);
			 cancleConfirmList(param,dtolist,startDate);
			 returnList(param,dtolist,startDate);
			 returnConfirmList(param,dtolist,startDate);
			 exchangeList(param,dtolist,startDate);
			 exchangeConfirmList(param,dtolist,startDate);
			// The next day is formatted with the same yyyy-MM-dd pattern as the converted start
			// date, so every request body keeps one date format.
			cal1.add(Calendar.DAY_OF_MONTH,1);
			startDate = formatter.format(cal1.getTime());
			}
			return dtolist;
		}catch (Exception e) {
			throw new Exception("위메프 주문 동기화중에 에러가 발생 했습니다.");
		}
	}
	
	/**
	 * Exchange requests for one day. A match is marked E01 and appended once.
	 */
	private void exchangeList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		try {
			String bundleNo = "";
			String orderNo = "";
			String prodNo = "";
			// Query window covers the whole given day, from 00:00:00 to 23:59:59.
			String json = "{ \"fromDate\": \""+date+" 00:00:00\", \"toDate\": \""+date+" 23:59:59\","
					+ " \"claimType\": \"EXCHANGE\", \"claimStatus\": \"REQUEST\" }";
			org.jsoup.Connection.Response response = Jsoup.connect("http://api.shop-relay.example:8082/wemarket/api/v2/getClaimList")
					.header("apiKey", param.get(0).getApikey()).header("Accept", "application/json")
					.header("Content-Type", "application/json").requestBody(json).followRedirects(true)
					.ignoreContentType(true).method(Connection.Method.POST).execute();

			String body = response.body();
			JsonParser jsonParser = new JsonParser();
			// Expects data.claim as an array. A missing key or another JSON shape throws, and the
			// catch below rethrows it.
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			jsonObject = (JsonObject) jsonObject.get("data");
			JsonArray jsonArray = (JsonArray) jsonObject.get("claim");
			if (jsonArray.size() == 0) {
				return;
			} else {
				for (int i = 0; i < jsonArray.size(); i++) {
					jsonObject = (JsonObject) jsonArray.get(i);
					// The bundle number comes from the claim level and the product number from the
					// product level. They persist while the inner option loop runs.
					bundleNo = jsonObject.get("bundleNo").getAsString();
					JsonArray arr = (JsonArray) jsonObject.get("orderProduct");
					for (int j = 0; j < arr.size(); j++) {
						JsonObject product = arr.get(j).getAsJsonObject();
						prodNo = product.get("productNo").getAsString();
						JsonArray option_arr = (JsonArray) product.get("orderOption");
						for (int k = 0; k < option_arr.size(); k++) {
							// product is reused for the option object, so productNo must already
							// be read above.
							product = option_arr.get(k).getAsJsonObject();
							orderNo = product.get("orderOptionNo").getAsString();
							// A DTO matches only when order id equals orderOptionNo, mall product
							// id equals productNo and copy idx equals bundleNo. A null in any of
							// these DTO fields throws.
							for (ShopOrderMstDto dto : param) {
								if (dto.getOrder_id().equals(orderNo) && dto.getMall_product_id().equals(prodNo)
										&& dto.getCopy_idx().equals(bundleNo)) {
									dto.setOrder_status("E01");
									dto.setResult_code("1");
									dtolist.add(dto);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("위메프 교환 요청 동기화 중 에러가 발생 했습니다.");
		}
	}
	/**
	 * Exchange approvals for one day. A match is marked E02 and appended twice: first as a copy,
	 * then as the DTO itself.
	 */
	private void exchangeConfirmList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		try {
			String bundleNo = "";
			String orderNo = "";
			String prodNo = "";
			String json = "{ \"fromDate\": \""+date+" 00:00:00\", \"toDate\": \""+date+" 23:59:59\","
					+ " \"claimType\": \"EXCHANGE\", \"claimStatus\": \"APPROVE\" }";
			org.jsoup.Connection.Response response = Jsoup.connect("http://api.shop-relay.example:8082/wemarket/api/v2/getClaimList")
					.header("apiKey", param.get(0).getApikey()).header("Accept", "application/json")
					.header("Content-Type", "application/json").requestBody(json).followRedirects(true)
					.ignoreContentType(true).method(Connection.Method.POST).execute();

			String body = response.body();
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			jsonObject = (JsonObject) jsonObject.get("data");
			JsonArray jsonArray = (JsonArray) jsonObject.get("claim");
			if (jsonArray.size() == 0) {
				return;
			} else {
				for (int i = 0; i < jsonArray.size(); i++) {
					jsonObject = (JsonObject) jsonArray.get(i);
					bundleNo = jsonObject.get("bundleNo").getAsString();
					JsonArray arr = (JsonArray) jsonObject.get("orderProduct");
					for (int j = 0; j < arr.size(); j++) {
						JsonObject product = arr.get(j).getAsJsonObject();
						prodNo = product.get("productNo").getAsString();
						JsonArray option_arr = (JsonArray) product.get("orderOption");
						for (int k = 0; k < option_arr.size(); k++) {
							product = option_arr.get(k).getAsJsonObject();
							orderNo = product.get("orderOptionNo").getAsString();
							for (ShopOrderMstDto dto : param) {
								if (dto.getOrder_id().equals(orderNo) && dto.getMall_product_id().equals(prodNo)
										&& dto.getCopy_idx().equals(bundleNo)) {
									dto.setOrder_status("E02");
									dto.setResult_code("1");
									 // The copy is added before the original, so the result holds
									 // the copy first.
									 ShopOrderMstDto temp =  dto.clone("E02");
									 // jsonObject still refers to the claim here, not the option,
									 // so the copy takes the claim's requestDate as its order
									 // date.
									 temp.setOrder_date(jsonObject.get("requestDate").getAsString());
									dtolist.add(temp);
									dtolist.add(dto);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("위메프 교환 마감 동기화 중 에러가 발생 했습니다.");
		}
	}
	/**
	 * Return requests for one day, marked R01. Same traversal and matching as exchangeList.
	 */
	private void returnList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		try {
			String bundleNo = "";
			String orderNo = "";
			String prodNo = "";
			String json = "{ \"fromDate\": \""+date+" 00:00:00\", \"toDate\": \""+date+" 23:59:59\","
					+ " \"claimType\": \"RETURN\", \"claimStatus\": \"REQUEST\" }";
			org.jsoup.Connection.Response response = Jsoup.connect("http://api.shop-relay.example:8082/wemarket/api/v2/getClaimList")
					.header("apiKey", param.get(0).getApikey()).header("Accept", "application/json")
					.header("Content-Type", "application/json").requestBody(json).followRedirects(true)
					.ignoreContentType(true).method(Connection.Method.POST).execute();

			String body = response.body();
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			jsonObject = (JsonObject) jsonObject.get("data");
			JsonArray jsonArray = (JsonArray) jsonObject.get("claim");
			if (jsonArray.size() == 0) {
				return;
			} else {
				for (int i = 0; i < jsonArray.size(); i++) {
					jsonObject = (JsonObject) jsonArray.get(i);
					bundleNo = jsonObject.get("bundleNo").getAsString();
					JsonArray arr = (JsonArray) jsonObject.get("orderProduct");
					for (int j = 0; j < arr.size(); j++) {
						JsonObject product = arr.get(j).getAsJsonObject();
						prodNo = product.get("productNo").getAsString();
						JsonArray option_arr = (JsonArray) product.get("orderOption");
						for (int k = 0; k < option_arr.size(); k++) {
							product = option_arr.get(k).getAsJsonObject();
							orderNo = product.get("orderOptionNo").getAsString();
							for (ShopOrderMstDto dto : param) {
								if (dto.getOrder_id().equals(orderNo) && dto.getMall_product_id().equals(prodNo)
										&& dto.getCopy_idx().equals(bundleNo)) {
									dto.setOrder_status("R01");
									dto.setResult_code("1");
									dtolist.add(dto);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("위메프 반품 요청 동기화 중 에러가 발생 했습니다.");
		}
	}
	/**
	 * Return approvals for one day, marked R02. Like exchangeConfirmList, it adds a copy dated
	 * with requestDate and then the DTO.
	 */
	private void returnConfirmList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		try {
			String bundleNo = "";
			String orderNo = "";
			String prodNo = "";
			String json = "{ \"fromDate\": \""+date+" 00:00:00\", \"toDate\": \""+date+" 23:59:59\","
					+ " \"claimType\": \"RETURN\", \"claimStatus\": \"APPROVE\" }";
			org.jsoup.Connection.Response response = Jsoup.connect("http://api.shop-relay.example:8082/wemarket/api/v2/getClaimList")
					.header("apiKey", param.get(0).getApikey()).header("Accept", "application/json")
					.header("Content-Type", "application/json").requestBody(json).followRedirects(true)
					.ignoreContentType(true).method(Connection.Method.POST).execute();

			String body = response.body();
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			jsonObject = (JsonObject) jsonObject.get("data");
			JsonArray jsonArray = (JsonArray) jsonObject.get("claim");
			if (jsonArray.size() == 0) {
				return;
			} else {
				for (int i = 0; i < jsonArray.size(); i++) {
					jsonObject = (JsonObject) jsonArray.get(i);
					bundleNo = jsonObject.get("bundleNo").getAsString();
					JsonArray arr = (JsonArray) jsonObject.get("orderProduct");
					for (int j = 0; j < arr.size(); j++) {
						JsonObject product = arr.get(j).getAsJsonObject();
						prodNo = product.get("productNo").getAsString();
						JsonArray option_arr = (JsonArray) product.get("orderOption");
						for (int k = 0; k < option_arr.size(); k++) {
							product = option_arr.get(k).getAsJsonObject();
							orderNo = product.get("orderOptionNo").getAsString();
							for (ShopOrderMstDto dto : param) {
								if (dto.getOrder_id().equals(orderNo) && dto.getMall_product_id().equals(prodNo)
										&& dto.getCopy_idx().equals(bundleNo)) {
									dto.setOrder_status("R02");
									dto.setResult_code("1");
									 ShopOrderMstDto temp =  dto.clone("R02");
									 temp.setOrder_date(jsonObject.get("requestDate").getAsString());
									dtolist.add(temp);
									dtolist.add(dto);

								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("위메프 반품 마감 동기화 중 에러가 발생 했습니다.");
		}
	}
	
	/**
	 * Cancel requests for one day, marked C01. The returned list is the same dtolist that was
	 * passed in, and the caller ignores the result.
	 */
	private List<ShopOrderMstDto> cancleList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		try {
			String bundleNo = "";
			String orderNo = "";
			String prodNo = "";
			String json = "{ \"fromDate\": \""+date+" 00:00:00\", \"toDate\": \""+date+" 23:59:59\","
					+ " \"claimType\": \"CANCEL\", \"claimStatus\": \"REQUEST\" }";
			org.jsoup.Connection.Response response = Jsoup.connect("http://api.shop-relay.example:8082/wemarket/api/v2/getClaimList")
					.header("apiKey", param.get(0).getApikey()).header("Accept", "application/json")
					.header("Content-Type", "application/json").requestBody(json).followRedirects(true)
					.ignoreContentType(true).method(Connection.Method.POST).execute();

			String body = response.body();
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			jsonObject = (JsonObject) jsonObject.get("data");
			JsonArray jsonArray = (JsonArray) jsonObject.get("claim");
			if (jsonArray.size() == 0) {
				return dtolist;
			} else {
				for (int i = 0; i < jsonArray.size(); i++) {
					jsonObject = (JsonObject) jsonArray.get(i);
					bundleNo = jsonObject.get("bundleNo").getAsString();
					JsonArray arr = (JsonArray) jsonObject.get("orderProduct");
					for (int j = 0; j < arr.size(); j++) {
						JsonObject product = arr.get(j).getAsJsonObject();
						prodNo = product.get("productNo").getAsString();
						JsonArray option_arr = (JsonArray) product.get("orderOption");
						for (int k = 0; k < option_arr.size(); k++) {
							product = option_arr.get(k).getAsJsonObject();
							orderNo = product.get("orderOptionNo").getAsString();
							for (ShopOrderMstDto dto : param) {
								if (dto.getOrder_id().equals(orderNo) && dto.getMall_product_id().equals(prodNo)
										&& dto.getCopy_idx().equals(bundleNo)) {
									dto.setOrder_status("C01");
									dto.setResult_code("1");
									dtolist.add(dto);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("위메프 취소 요청 동기화 중 에러가 발생 했습니다.");
		}
		return dtolist;
	}
	/**
	 * Cancel approvals for one day, marked C02. It adds a copy dated with requestDate and then the
	 * DTO.
	 */
	private List<ShopOrderMstDto> cancleConfirmList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, String date) throws Exception {
		try {
			String bundleNo = "";
			String orderNo = "";
			String prodNo = "";
			String json = "{ \"fromDate\": \""+date+" 00:00:00\", \"toDate\": \""+date+" 23:59:59\","
					+ " \"claimType\": \"CANCEL\", \"claimStatus\": \"APPROVE\" }";
			org.jsoup.Connection.Response response = Jsoup.connect("http://api.shop-relay.example:8082/wemarket/api/v2/getClaimList")
					.header("apiKey", param.get(0).getApikey()).header("Accept", "application/json")
					.header("Content-Type", "application/json").requestBody(json).followRedirects(true)
					.ignoreContentType(true).method(Connection.Method.POST).execute();

			String body = response.body();
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
			jsonObject = (JsonObject) jsonObject.get("data");
			JsonArray jsonArray = (JsonArray) jsonObject.get("claim");
			if (jsonArray.size() == 0) {
				return dtolist;
			} else {
				for (int i = 0; i < jsonArray.size(); i++) {
					jsonObject = (JsonObject) jsonArray.get(i);
					bundleNo = jsonObject.get("bundleNo").getAsString();
					JsonArray arr = (JsonArray) jsonObject.get("orderProduct");
					for (int j = 0; j < arr.size(); j++) {
						JsonObject product = arr.get(j).getAsJsonObject();
						prodNo = product.get("productNo").getAsString();
						JsonArray option_arr = (JsonArray) product.get("orderOption");
						for (int k = 0; k < option_arr.size(); k++) {
							product = option_arr.get(k).getAsJsonObject();
							orderNo = product.get("orderOptionNo").getAsString();
							for (ShopOrderMstDto dto : param) {
								if (dto.getOrder_id().equals(orderNo) && dto.getMall_product_id().equals(prodNo)
										&& dto.getCopy_idx().equals(bundleNo)) {
									dto.setOrder_status("C02");
									dto.setResult_code("1");
									 ShopOrderMstDto temp =  dto.clone("C02");
									 temp.setOrder_date(jsonObject.get("requestDate").getAsString());
									dtolist.add(temp);
									dtolist.add(dto);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			throw new Exception("위메프 취소 마감 동기화 중 에러가 발생 했습니다.");
		}
		return dtolist;
	}
	/**
	 * Completed orders for one day from getOrderList. Matches are marked 410 and the bundles are
	 * read from data.bundle, not data.claim.
	 */
	private List<ShopOrderMstDto> orderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist,String date) throws Exception {
		try {
			String bundleNo = "";
			String orderNo = "";
			String prodNo = "";
			String json = "{ \"fromDate\": \""+date+" 00:00:00\", \"toDate\": \""+date+" 23:59:59\", \"type\": \"COMPLETE\" }";
			org.jsoup.Connection.Response response = Jsoup.connect("http://api.shop-relay.example:8082/wemarket/api/v2/getOrderList")
					.header("apiKey", param.get(0).getApikey()).header("Accept", "application/json")
					.header("Content-Type", "application/json").requestBody(json).followRedirects(true)
					.ignoreContentType(true).method(Connection.Method.POST).execute();

			String body = response.body();
			
			// The raw text is checked, not parsed JSON. Only the exact form "resultCode":null with
			// no space counts as no data. The claim list methods have no such check.
			if (body.contains("\"resultCode\":null")) {
				return dtolist;
			} else {
				JsonParser jsonParser = new JsonParser();
				JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
				jsonObject = (JsonObject) jsonObject.get("data");
				JsonArray jsonArray = (JsonArray) jsonObject.get("bundle");
				if (jsonArray.size() == 0) {
					return dtolist;
				} else {
					for (int i = 0; i < jsonArray.size(); i++) {
						jsonObject = (JsonObject) jsonArray.get(i);
						bundleNo = jsonObject.get("bundleNo").getAsString();
						JsonArray arr = (JsonArray) jsonObject.get("orderProduct");
						for (int j = 0; j < arr.size(); j++) {
							JsonObject product = arr.get(j).getAsJsonObject();
							prodNo = product.get("productNo").getAsString();
							JsonArray option_arr = (JsonArray) product.get("orderOption");
							for (int k = 0; k < option_arr.size(); k++) {
								product = option_arr.get(k).getAsJsonObject();
								orderNo = product.get("orderOptionNo").getAsString();
								for (ShopOrderMstDto dto : param) {
									if (dto.getOrder_id().equals(orderNo) && dto.getMall_product_id().equals(prodNo)
											&& dto.getCopy_idx().equals(bundleNo)) {
										dto.setOrder_status("410");
										dto.setResult_code("1");
										dtolist.add(dto);
									}
								}
							}
						}
					}
				}

			}
		} catch (Exception e) {

			throw new Exception("위메프 주문 동기화 중 에러가 발생했습니다. ");

		}

		return dtolist;
	}
	
}
