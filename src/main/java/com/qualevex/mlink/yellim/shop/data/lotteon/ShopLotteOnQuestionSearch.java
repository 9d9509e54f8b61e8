package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fetches seller inquiries, product Q&A and seller notices from the Lotte ON open API and maps
 * each into a QuestListDto; only the first element of the input list supplies dates, key and shop
 * id.
 */
public class ShopLotteOnQuestionSearch extends ShopLotteOnQuestionContext {
	private static final String Host = "https://openapi.lotteon.com";
	OkHttpClient client = new OkHttpClient().newBuilder()
			.build();

	Map<String, String> cookie;
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<>();
		ObjectMapper mapper = new ObjectMapper();
		// The first element's button status picks which lists are fetched; an empty input list
		// throws here before any request is sent.
		String listtp = prodList.get(0).getBtnstats();
		switch (listtp) {
			// "문의" fetches both inquiry lists but skips notices; "긴급" fetches notices only; any
			// other value fetches all three.
			case "문의" : {
				this.customerQnaList(prodList, dtoArray, mapper);
				this.productQnaList(prodList, dtoArray, mapper);
				break;
			}
			case "긴급" : {
				// Notices are fetched last in the default case so their duplicate check runs
				// against inquiries already collected.
				this.noticeList(prodList, dtoArray, mapper);
				break;
			}
			default : {
				this.customerQnaList(prodList, dtoArray, mapper);
				this.productQnaList(prodList, dtoArray, mapper);
				this.noticeList(prodList, dtoArray, mapper);
				break;
			}
		}

		return dtoArray;

	}

	/**
	 * Any failure here, including a missing field in one row, is passed on to the caller of
	 * excute.
	 */
	private void customerQnaList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper)  {
		try {
			String json = this.setRequestParam1(prodList);
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType, json);
			Request request = new Request.Builder()
					.url(Host.concat("/v1/openapi/customer/v1/getSellerInquiryList"))
					.method("POST", body)
					.addHeader("Authorization", new StringBuilder("Bearer ").append(prodList.get(0).getApikey()).toString())
					.addHeader("Accept", "application/json")
					.addHeader("Accept-Language", "ko")
					.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
					.addHeader("X-Timezone", "GMT+09:00")
					.addHeader("Content-Type", "application/json")
					.build();
			try (Response response = client.newCall(request).execute()) {
				JsonParser parser = new JsonParser();
				JsonObject result = (JsonObject) parser.parse(response.body().string());
				// A response without "rsltList" gives null here and the size call throws, which
				// lands in the outer catch.
				JsonArray data = (JsonArray) result.get("rsltList");
				if (data.size() > 0) {
					for (int i = 0; i < data.size(); i++) {
						JsonObject data1 = (JsonObject) data.get(i);
						QuestListDto dto = new QuestListDto();
						// 처리상태
						if (data1.get("slrInqProcStatCd").getAsString().equals("UNANS")) {
							dto.setQnaseq(data1.get("slrInqNo").getAsString()); // 문의번호
							// Keeps the first eight characters of the timestamp, so the date must
							// begin with yyyyMMdd; a shorter value throws.
							dto.setInsdm(data1.get("accpDttm").getAsString().substring(0, 8)); // 등록일자
							dto.setMprodid(data1.get("spdNo").getAsString()); // 상품번호
							dto.setAnsno(data1.get("sitmNo").getAsString()); // 단품번호
							dto.setInsnm(""); // 작성자
							dto.setSubject("[" + data1.get("vocTypNm").getAsString() + "]" + data1.get("pdNm").getAsString());
							dto.setSenddt("");
							dto.setStat("고객문의");
							dto.setQgubun(data1.get("vocTypNm").getAsString());
							dto.setRegdm(YDMATimeUtil.getCurrentTime());
							dto.setProdnm(data1.get("spdNm").getAsString());
							dto.setQuests(data1.get("inqCnts").getAsString());
							// Every row kept here is unanswered, so the status is fixed at "100".
							dto.setQnastat("100");
							dto.setShopid(prodList.get(0).getShopid());
							dto.setOrdid(data1.get("odNo").getAsString());
							dto.setShopnm("shop0372");

							dtoArray.add(dto);
						}

					}
				}
			} catch (Exception e) {
				// Replaces the original cause with a fixed message; the outer catch passes only
				// this one on.
				throw new Exception("롯데온 문의연동 중에 에러가 발생했습니다.");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Builds the inquiry-list body with dates cut to yyyyMMdd and a page size of 100; no page
	 * number is sent.
	 */
	private String setRequestParam1(List<QuestListDto> param) {
		ObjectMapper mapper = new ObjectMapper();
		String json = "";
		try {
			LotteOnProductQnaDto.RequestParameter2 requestParmeter = new LotteOnProductQnaDto.RequestParameter2();
			String startDate = param.get(0).getStartDt().substring(0, 8);
			String endDate = param.get(0).getEndDt().substring(0, 8);
			requestParmeter.scStrtDt      = startDate;
			requestParmeter.scEndDt       = endDate;
			requestParmeter.rowsPerPage   = "100";
			// Field visibility lets Jackson serialize the request fields without getters.
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			json = mapper.writeValueAsString(requestParmeter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If building fails, the empty string is still sent as the request body.
		return json;
	}

	private void productQnaList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper) {
		try {
			String json = this.setRequestParam(prodList);
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType, json);
			Request request = new Request.Builder()
					.url(Host.concat("/v1/openapi/product/v1/product/qna/list"))
					.method("POST", body)
					.addHeader("Authorization", new StringBuilder("Bearer ").append(prodList.get(0).getApikey()).toString())
					.addHeader("Accept", "application/json")
					.addHeader("Accept-Language", "ko")
					.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
					.addHeader("X-Timezone", "GMT+09:00")
					.addHeader("Content-Type", "application/json")
					.build();
			try (Response response = client.newCall(request).execute()) {
				JsonParser parser = new JsonParser();
				JsonObject result = (JsonObject) parser.parse(response.body().string());
				// Product Q&A rows come under "data", not "rsltList" as in the other two calls.
				JsonArray data = (JsonArray) result.get("data");
				if (data.size() > 0) {
					// Unlike customer inquiries, every Q&A row is kept whatever its state; only
					// its status code changes.
					for (int i = 0; i < data.size(); i++) {
						JsonObject data1 = (JsonObject) data.get(i);
						QuestListDto dto = new QuestListDto();
						dto.setQnaseq(data1.get("pdQnaNo").getAsString());	// 문의번호
						dto.setInsdm(data1.get("regDttm").getAsString().substring(0, 8));	// 등록일자
						dto.setMprodid(data1.get("spdNo").getAsString());	// 상품번호
						dto.setAnsno(data1.get("sitmNo").getAsString());	// 단품번호
						dto.setInsnm("");	// 작성자
						// An unknown type code gives an empty subject.
						dto.setSubject(this.getQustionTitle(data1.get("qstTypCd").getAsString()));
						dto.setSenddt("");
						dto.setStat("상품문의");
						dto.setRegdm(YDMATimeUtil.getCurrentTime());
						dto.setProdnm("");
						dto.setQuests(data1.get("qstCnts").getAsString());
						// "NPROC" maps to "100", the same status as unanswered inquiries; every
						// other code maps to "101".
						dto.setQnastat(data1.get("qnaStatCd").getAsString().equals("NPROC") ? "100" : "101");
						dto.setShopid(prodList.get(0).getShopid());
						dto.setOrdid("");
						dto.setShopnm("shop0372");
						dtoArray.add(dto);
					}
				}
			} catch (Exception e) {
				throw new Exception("롯데온 문의연동 중에 에러가 발생했습니다.");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Product Q&A range runs from 000000 on the start day to 235959 on the end day, e.g.
	 * 20240101000000 to 20240107235959.
	 */
	private String setRequestParam(List<QuestListDto> param) {
		ObjectMapper mapper = new ObjectMapper();
		String json = "";
		try {
			LotteOnProductQnaDto.RequestParameter requestParmeter = new LotteOnProductQnaDto.RequestParameter();
			String startDate = param.get(0).getStartDt().substring(0, 8).concat("000000");
			String endDate = param.get(0).getEndDt().substring(0, 8).concat("235959");

			// This date from six days back is formatted but never put into the request.
			Calendar calender_dateTime_from = Calendar.getInstance();
			calender_dateTime_from.add(Calendar.DATE, -6);
			Date date_from = calender_dateTime_from.getTime();
			SimpleDateFormat formatFrom = new SimpleDateFormat("yyyyMMdd");
			String dateStrFrom = formatFrom.format(date_from);

			requestParmeter.trGrpCd                = "SR";
			// The first element's authkey1 is sent as the trader number with group "SR".
			requestParmeter.trNo = param.get(0).getAuthkey1();
			requestParmeter.regStrDttm            = startDate;
			requestParmeter.regEndDttm            = endDate;
			requestParmeter.pageNo       = "1";
			requestParmeter.rowsPerPage  = "100";
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			json = mapper.writeValueAsString(requestParmeter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Fetches seller notices still marked unconfirmed (ctctCfmYn "N") in the date range.
	 */
	private void noticeList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper) {
		try {
			String startDate = prodList.get(0).getStartDt().substring(0, 8);
			String endDate = prodList.get(0).getEndDt().substring(0, 8);
			// The body is built by string joining, so the dates go in as given after trimming to
			// eight characters.
			String json = "{\"scStrtDt\":\"" + startDate + "\",\"scEndDt\":\"" + endDate + "\", \"ctctCfmYn\" : \"N\"}";
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType, json);
			Request request = new Request.Builder()
					.url(Host.concat("/v1/openapi/customer/v1/getSellerContactList"))
					.method("POST", body)
					.addHeader("Authorization", new StringBuilder("Bearer ").append(prodList.get(0).getApikey()).toString())
					.addHeader("Accept", "application/json")
					.addHeader("Accept-Language", "ko")
					.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
					.addHeader("X-Timezone", "GMT+09:00")
					.addHeader("Content-Type", "application/json")
					.build();
			try (Response response = client.newCall(request).execute()) {
				JsonParser parser = new JsonParser();
				JsonObject result = (JsonObject) parser.parse(response.body().string());
				JsonArray data = (JsonArray) result.get("rsltList");
				if (data.size() > 0) {
					for (int i = 0; i < data.size(); i++) {
						JsonObject data1 = (JsonObject) data.get(i);

						// Only notices whose send type is "발송" are kept.
						if( data1.get("sndDvsNm").getAsString().equals("발송") ) {
							QuestListDto dto = new QuestListDto();
							dto.setQnaseq(data1.get("slrCtctGrpNo").getAsString()); // 문의번호
							dto.setInsdm(data1.get("sndDttm").getAsString().substring(0, 8)); // 등록일자
							dto.setMprodid("");                                                // 상품번호
							dto.setAnsno("");                                                // 단품번호
							dto.setInsnm("");                                                // 작성자
							dto.setSubject(data1.get("ctctTtl").getAsString());
							dto.setSenddt("");
							// Urgent notices get a separate status label from ordinary seller
							// notices.
							dto.setStat(data1.get("ugntYn").getAsString().equals("Y") ? "긴급알림" : "판매자알림");
							dto.setRegdm(YDMATimeUtil.getCurrentTime());
							dto.setProdnm("");
							dto.setQuests(data1.get("ctctCnts").getAsString());
							dto.setQnastat("100");
							dto.setOrdid("");
							dto.setShopnm("shop0372");
							dto.setShopid(prodList.get(0).getShopid());

							// Skips a notice whose number already appears in the list, whether
							// from an inquiry or an earlier notice.
							boolean QnaseqMatch = dtoArray.stream()
									.anyMatch(s -> s.getQnaseq().equals(dto.getQnaseq()));
							if (!QnaseqMatch) {
								dtoArray.add(dto);
							}
						}
					}
				}
			} catch (Exception e) {
				throw new Exception("롯데온 문의연동 중에 에러가 발생했습니다.");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Maps a Q&A type code to its Korean title; returns an empty string for any other code.
	 */
	public String getQustionTitle(String qstTypCd) {
		String value = "";
		switch(qstTypCd) {
			case "USE_EPN" : value= "사용설명"; break;
			case "DSGN_CLR" : value= "디자인/색상"; break;
			case "CMPN" : value= "구성품"; break;
			case "SZ_CAPA" : value= "사이즈/용량"; break;
			case "DP_INFO" : value= "상품정보"; break;
			case "ETC" : value= "기타"; break;
		}
		return value;
	}

}
