package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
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
 * Collects customer questions from the Q&A list endpoint for the date range of the first request
 * item.
 */
public class ShopSSGQuestionSearch extends ShopSSGQuestionContext {
	private static final String Host = "https://eapi.ssgadm.com";
	private final OkHttpClient client = new OkHttpClient().newBuilder().build();
	Map<String, String> cookie;
	
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		// Unknown response fields are ignored and empty strings bind as null, so that added or
		// blank keys do not fail the parse.
		ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
				.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT,true);

		customorQnaList(prodList, dtoArray, mapper);
		return dtoArray;
	}

	private void customorQnaList(List<QuestListDto> prodList, List<QuestListDto> dtoArray, ObjectMapper mapper) {
		try {
			// Both dates must have at least eight characters in yyyyMMdd form. The split and
			// rejoin leave them unchanged, e.g. "20240105..." stays "20240105".
			String startDate = prodList.get(0).getStartDt().substring(0,8);
			startDate = 	startDate.substring(0,4)+
							startDate.substring(4,6)+
							startDate.substring(6,8);

			String endDate = prodList.get(0).getEndDt().substring(0,8);
			endDate = 	endDate.substring(0,4)+
					endDate.substring(4,6)+
					endDate.substring(6,8);

			// The body is built by hand: e.g. 20240101 to 20240107 gives
			// {"postngReq":{"qnaStartDt":"202401010000","qnaEndDt":"202401070000"}}.
			String json = "{\"postngReq\":{";
			json +="\"qnaStartDt\":\""+startDate+"0000\",";
			json +="\"qnaEndDt\":\""+endDate+"0000\"}}";

			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType, json);
			Request request = new Request.Builder().url(ShopSSGQuestionSearch.Host.concat("/api/postng/qnaList.ssg"))
					.method("POST", body)
					.addHeader("Authorization", prodList.get(0).getApikey())
					.addHeader("accept","application/json")
					.addHeader("Content-Type","application/json")
					.build();

			try (Response response =  client.newCall(request).execute()) {
				SSGProductQnaDto.QnaSearchList ResponseQnaList = mapper.readValue(response.body().string().toString(),SSGProductQnaDto.QnaSearchList.class);
				// Checks the first element; an empty or missing list gives an empty result.
				if (ResponseQnaList.result.resultCode.equals("00") && ResponseQnaList.result.qnaList != null
						&& ResponseQnaList.result.qnaList.size() > 0 && ResponseQnaList.result.qnaList.get(0) != null) {
					for (int i=0; i< ResponseQnaList.result.qnaList.size(); i++){
						SSGProductQnaDto.QnaSearchList.Result.Qna qnaList = ResponseQnaList.result.qnaList.get(i).qna;
						QuestListDto dto = new QuestListDto();
						dto.setQnastat("");
						dto.setQnaseq(qnaList.postngId);
						// The first eight characters of regDts become the registration date.
						dto.setInsdm(qnaList.regDts.substring(0,8));
						dto.setMprodid(qnaList.itemId);
						dto.setInsnm(qnaList.regpeId);
						dto.setSubject(qnaList.postngTitleNm);
						dto.setSenddt("");
						dto.setStat("고객문의");
						dto.setRegdm(YDMATimeUtil.getCurrentTime());
						dto.setProdnm(qnaList.itemNm);
						dto.setQuests(qnaList.postngCntt);
						// New questions are stored with status "100". This overrides the empty
						// value set just above.
						dto.setQnastat("100");
						dto.setShopid(prodList.get(0).getShopid());
						dto.setOrdid(qnaList.ordNo==null?"":qnaList.ordNo);
						// A fixed shop name tags every collected row for this shop.
						dto.setShopnm("shop0411");
						dtoArray.add(dto);
					}
				}

			}
			catch (Exception e)
			{
				throw new Exception(e);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Builds the same request body with Jackson as an alternative to the hand-built string; the
	 * computed seven-day date is not used.
	 */
	private String setRequestParam(List<QuestListDto> param){
		ObjectMapper mapper = new ObjectMapper();
		String json = "";
		try {
			SSGProductQnaDto.RequestParameter requestParmeter = new SSGProductQnaDto.RequestParameter();
			String startDate = param.get(0).getStartDt().substring(0,8);
			startDate = 	startDate.substring(0,4)+
					startDate.substring(4,6)+
					startDate.substring(6,8)+"0000";
			
			String endDate = param.get(0).getEndDt().substring(0,8);
			endDate = 	endDate.substring(0,4)+
					endDate.substring(4,6)+
					endDate.substring(6,8)+"0000";

			Calendar calender_dateTime_from = Calendar.getInstance();
			calender_dateTime_from.add(Calendar.DAY_OF_MONTH, 1-7);//세부기간검색 시작날짜
			Date date_from = calender_dateTime_from.getTime();
			SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyyMMdd");
			String today = simpleFormat.format(date_from);

			requestParmeter.postngReq = new SSGProductQnaDto.RequestParameter.PostngReq();
			requestParmeter.postngReq.qnaStartDt = startDate;
			requestParmeter.postngReq.qnaEndDt = endDate;
			
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			json = mapper.writeValueAsString(requestParmeter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
