package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts seller answers for collected questions, one request for each question.
 */
public class ShopSSGQuestionEnrollment extends ShopSSGQuestionContext {
	private final OkHttpClient client = new OkHttpClient().newBuilder().build();
	private static final String Host = "https://eapi.ssgadm.com";
	

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {

		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		ObjectMapper mapper = new ObjectMapper();
		try {
			for (QuestListDto questListDto : prodList) {
				String json = setRequestParam(questListDto);
				MediaType mediaType = MediaType.parse("");
				RequestBody body = RequestBody.create(mediaType, json);
				Request request = new Request.Builder().url(ShopSSGQuestionEnrollment.Host.concat("/api/postng/ansQna.ssg"))
						.method("POST", body)
						.addHeader("Authorization", prodList.get(0).getApikey())
						.addHeader("accept","application/json")
						.addHeader("Content-Type","application/json")
						.build();

				try (Response response = client.newCall(request).execute()) {
					SSGProductQnaDto.AnsQna ResponseQnaList = mapper.readValue(response.body().string().toString(),SSGProductQnaDto.AnsQna.class);
					// A result of "00" marks the item as answered ("103") with code 200. Anything
					// else keeps the item as code 400 with the shop's message.
					if (ResponseQnaList.result.resultCode.equals("00")) {
						questListDto.setQnastat("103");
						questListDto.setCode("200");
						dtoArray.add(questListDto);
					}
					else
					{
						questListDto.setMessage(ResponseQnaList.result.resultDesc);
						questListDto.setCode("400");
						dtoArray.add(questListDto);
					}
				}
				catch (Exception e)
				{
					// A failed post keeps the item as code 400 with the error, and the batch goes on.
					questListDto.setMessage(e.getMessage());
					questListDto.setCode("400");
					dtoArray.add(questListDto);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dtoArray;
	}
	
	/**
	 * Builds {"postngReq":{...}} containing only the post ID and the answer text. Field visibility
	 * is needed because there are no getters; unset fields are written as null.
	 */
	private String setRequestParam(QuestListDto param){
		ObjectMapper mapper = new ObjectMapper();
		String json = "";
		try {
			SSGProductQnaDto.RequestParameter requestParmeter = new SSGProductQnaDto.RequestParameter();
			requestParmeter.postngReq = new SSGProductQnaDto.RequestParameter.PostngReq();
			requestParmeter.postngReq.postngId = param.getQnaseq();
			requestParmeter.postngReq.postngCntt = param.getAnsws();
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			json = mapper.writeValueAsString(requestParmeter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
