package com.qualevex.mlink.yellim.shop.data.interpark;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Collects seller inquiries and notifications from the Interpark seller API for one shop, driven
 * entirely by the first element of the request list.
 */
public class ShopInterQuestionSearch2 extends ShopInterQuestionContext {

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();

		try {
			// Any label other than "전체" or "문의" falls through to "02", so an unknown label fetches
			// both notification lists.
			String listtp = prodList.get(0).getBtnstats().equals("전체") ? "00"
					: prodList.get(0).getBtnstats().equals("문의") ? "01" : "02";
			IShopCommonLogin is = new IShopCommonLogin() {
			};
			// One login per run; the same cookie map is reused for every list and detail request
			// below.
			Map<String, String> cookies = is.loginCookie(prodList.get(0).getShopid(), prodList.get(0).getShopPw(),
					"shop0004", true, prodList.get(0).getAuthkey1());

			// "00" fetches all three lists in this order, so inquiries always precede
			// notifications in the result.
			if (listtp.equals("00")) {
				Customerinquiry(prodList, dtoArray, cookies);
				Emergencynotification(prodList, dtoArray, cookies);
				generalnotification(prodList, dtoArray, cookies);
			} else if (listtp.equals("01")) {
				Customerinquiry(prodList, dtoArray, cookies);
			} else if (listtp.equals("02")) {
				Emergencynotification(prodList, dtoArray, cookies);
				generalnotification(prodList, dtoArray, cookies);
			}
			// Status codes are mapped only after all lists are merged, so every row shares one
			// mapping.
			dtoArray = setQnaStat(dtoArray);

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		return dtoArray;
	}

	/**
	 * 고객문의
	 */
	private List<QuestListDto> Customerinquiry(List<QuestListDto> prodList, List<QuestListDto> dtoArray,
			Map<String, String> cookies) throws Exception {

		String json = "";
		// Only page 1 with 50 rows is requested, so at most 50 inquiries in the date range are
		// returned per call.
		json = "{" + "\"dtsTp\":" + "\"01\",\"strDt\":\"" + prodList.get(0).getStartDt() + "\",\"endDt\":\""
				+ prodList.get(0).getEndDt()
				+ "\",\"listTp\":\"01\",\"rcptTp2\":\"\",\"procStat\":\"0000\",\"searchTp\":\"01\",\"searchText\":\"\",\"page\":1,\"rows\":\"50\"}";

		Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/customer/question-list")
				.header("Host", "seller.interpark.com").header("Accept", "application/json")
				.header("Content-Type", "application/json;charset=UTF-8").cookies(cookies).requestBody(json)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://seller.interpark.com/views/customer/alimi-qna").method(Connection.Method.POST)
				.ignoreContentType(true).followRedirects(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		jsonobject = jsonobject.get("data").getAsJsonObject();
		// A JSON null list means no rows; a missing key would throw instead, since get would
		// return null.
		if (!(jsonobject.get("alimiNQnaList").isJsonNull())) {
			JsonArray jsonArray = jsonobject.get("alimiNQnaList").getAsJsonArray();
			if (jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);
					QuestListDto dto = new QuestListDto();

					// title and contents come from the detail request
					String qnano = object.get("qnaTopNo").getAsString();
					// The list row lacks title and contents, so each inquiry costs one extra GET;
					// 50 rows means 51 requests.
					rs = Jsoup.connect("https://seller.interpark.com/api/customer/question-detail?qnaTopNo=" + qnano)
							.cookies(cookies).userAgent(
									"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							.referrer("https://seller.interpark.com/views/customer/alimi-qna").method(Connection.Method.GET)
							.ignoreContentType(true).followRedirects(true).execute();
					body = rs.body();
					jsonobject = (JsonObject) jsonparser.parse(body);
					// Only the first element of the detail data array is used; an empty array
					// throws and aborts the whole run.
					jsonobject = (JsonObject) jsonobject.get("data").getAsJsonArray().get(0);
					dto.setSubject(jsonobject.get("title").getAsString());
					// Line breaks arrive as <br> and are turned into newlines; other markup is
					// kept as is.
					dto.setQuests(jsonobject.get("contents").getAsString().replace("<br>", "\n"));

					dto.setInsnm(object.get("memNm").getAsString());
					dto.setInfono(object.get("memNo").getAsString());
					dto.setQnaseq(object.get("no").getAsString());
					dto.setOrdid(object.get("ordclmNo").getAsString());
					dto.setMprodid(object.get("parentPrdNo").getAsString());
					dto.setQgubun(object.get("listTpNm").getAsString());
					// Both the category and stat fields hold the list type name.
					dto.setStat(object.get("listTpNm").getAsString());
					// Turns an ISO time such as 2020-01-02T10:20:30+09:00 into 2020-01-02
					// 10:20:30; other offsets are left in place.
					dto.setInsdm(object.get("regDts").getAsString().replace("T", " ").replace("+09:00", ""));
					dto.setQnastat(object.get("stat").getAsString());

					// Registration time is when this fetch ran, not when the customer asked.
					dto.setRegdm(YDMATimeUtil.getCurrentTime());

					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());

					dtoArray.add(dto);
				}
			}
		}
		return dtoArray;
	}

	/**
	 * 긴급알림
	 */
	private List<QuestListDto> Emergencynotification(List<QuestListDto> prodList, List<QuestListDto> dtoArray,
			Map<String, String> cookies) throws Exception {

		String json = "";
		// Same request as the inquiry list but with listTp 02; notification rows carry title and
		// contents directly, so no detail request is made.
		json = "{" + "\"dtsTp\":" + "\"01\",\"strDt\":\"" + prodList.get(0).getStartDt() + "\",\"endDt\":\""
				+ prodList.get(0).getEndDt()
				+ "\",\"listTp\":\"02\",\"rcptTp2\":\"\",\"procStat\":\"0000\",\"searchTp\":\"01\",\"searchText\":\"\",\"page\":1,\"rows\":\"50\"}";

		Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/customer/question-list")
				.header("Host", "seller.interpark.com").header("Accept", "application/json")
				.header("Content-Type", "application/json;charset=UTF-8").cookies(cookies).requestBody(json)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://seller.interpark.com/views/customer/alimi-qna").method(Connection.Method.POST)
				.ignoreContentType(true).followRedirects(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		jsonobject = jsonobject.get("data").getAsJsonObject();
		if (!jsonobject.get("alimiNQnaList").isJsonNull()) {
			JsonArray jsonArray = (JsonArray) jsonobject.get("alimiNQnaList");
			if (jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);
					QuestListDto dto = new QuestListDto();

					dto.setSubject(object.get("title").getAsString());
					dto.setQuests(object.get("contents").getAsString().replace("<br>", "\n"));

					dto.setInsnm(object.get("memNm").getAsString());
					dto.setQnaseq(object.get("no").getAsString());
					dto.setOrdid(object.get("ordclmNo").getAsString());
					dto.setMprodid(object.get("parentPrdNo").getAsString());
					dto.setQgubun(object.get("listTpNm").getAsString());
					dto.setStat(object.get("listTpNm").getAsString());
					dto.setInsdm(object.get("regDts").getAsString().replace("T", " ").replace("+09:00", ""));
					dto.setQnastat(object.get("stat").getAsString());

					dto.setRegdm(YDMATimeUtil.getCurrentTime());

					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());

					dtoArray.add(dto);
				}
			}
		}
		return dtoArray;
	}

	/**
	 * 일반알림
	 */
	private List<QuestListDto> generalnotification(List<QuestListDto> prodList, List<QuestListDto> dtoArray,
			Map<String, String> cookies) throws Exception {

		String json = "";
		// listTp 03 selects general notifications; otherwise identical to the emergency list
		// handling.
		json = "{" + "\"dtsTp\":" + "\"01\",\"strDt\":\"" + prodList.get(0).getStartDt() + "\",\"endDt\":\""
				+ prodList.get(0).getEndDt()
				+ "\",\"listTp\":\"03\",\"rcptTp2\":\"\",\"procStat\":\"0000\",\"searchTp\":\"01\",\"searchText\":\"\",\"page\":1,\"rows\":\"50\"}";
		Connection.Response rs = Jsoup.connect("https://seller.interpark.com/api/customer/question-list")
				.header("Host", "seller.interpark.com").header("Accept", "application/json")
				.header("Content-Type", "application/json;charset=UTF-8").cookies(cookies).requestBody(json)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://seller.interpark.com/views/customer/alimi-qna").method(Connection.Method.POST)
				.ignoreContentType(true).followRedirects(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
		jsonobject = jsonobject.get("data").getAsJsonObject();
		if (!jsonobject.get("alimiNQnaList").isJsonNull()) {
			JsonArray jsonArray = (JsonArray) jsonobject.get("alimiNQnaList");
			if (jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);
					QuestListDto dto = new QuestListDto();

					dto.setSubject(object.get("title").getAsString());
					dto.setQuests(object.get("contents").getAsString().replace("<br>", "\n"));

					dto.setInsnm(object.get("memNm").getAsString());
					dto.setQnaseq(object.get("no").getAsString());
					dto.setOrdid(object.get("ordclmNo").getAsString());
					dto.setMprodid(object.get("parentPrdNo").getAsString());
					dto.setQgubun(object.get("listTpNm").getAsString());
					dto.setStat(object.get("listTpNm").getAsString());
					dto.setInsdm(object.get("regDts").getAsString().replace("T", " ").replace("+09:00", ""));
					dto.setQnastat(object.get("stat").getAsString());

					dto.setRegdm(YDMATimeUtil.getCurrentTime());

					dto.setShopid(prodList.get(0).getShopid());
					dto.setShopnm(prodList.get(0).getShopnm());
					dtoArray.add(dto);
				}
			}
		}
		return dtoArray;
	}

	/**
	 * Rewrites each row's qnastat in place to an internal code and returns a new list holding the
	 * same objects.
	 */
	public List<QuestListDto> setQnaStat(List<QuestListDto> dtoArray) throws Exception {
		List<QuestListDto> list = new ArrayList<QuestListDto>();

		try {
			for (QuestListDto dto : dtoArray) {
				// A null qnastat makes the switch throw, which is rethrown as the generic error
				// below.
				switch (dto.getQnastat()) {
				case "1":
					dto.setQnastat("101");
					break;
				case "2":
					dto.setQnastat("102");
					break;
				// All unanswered or unchecked wordings collapse to code 100.
				case "미답변":
					dto.setQnastat("100");
					break;
				case "미처리":
					dto.setQnastat("100");
					break;
				case "답변대기":
					dto.setQnastat("100");
					break;
				case "미확인":
					dto.setQnastat("100");
					break;
				case "3":
					dto.setQnastat("104");
					break;
				case "답변완료":
					dto.setQnastat("103");
					break;
				}
				list.add(dto);
			}

		} catch (Exception e) {
			// The original exception and its stack trace are dropped; only this message reaches
			// the caller.
			throw new Exception("인터파크 문의 상태 가져오는 중 에러가 발생했습니다.");
		}

		return list;
	}

}
