package com.qualevex.mlink.yellim.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * Fetches online and call-centre inquiries for one vendor; every request setting comes from the
 * first element of the argument list.
 */
public class ShopCoupangQuestionSearch extends ShopCoupangQuestionContext
{
	private final static String HOST = "api-gateway.coupang.com";
	private final static String SCHEMA = "https";
	private final static int PORT = 443;
	private static String ACCESS_KEY;
	private static String SECRET_KEY;

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	};

	@Override
	public List<QuestListDto> excute(List<QuestListDto> args) throws Exception {

		List<QuestListDto> dtoArray = new ArrayList<>();

		// "전체" maps to 00 (both feeds), "문의" to 01 (online only), and any other label to 02 (call
		// centre only). An empty argument list throws here, before the try block.
		String listtp = args.get(0).getBtnstats().equals("전체")?"00":
						args.get(0).getBtnstats().equals("문의")?"01":"02";

		String method = "GET";

		/*
		고객문의
		GET
		https://api-gateway.coupang.com/v2/providers/openapi/apis/api/v4/vendors/{vendorId}/onlineInquiries

		콜센터문의
		GET
		https://api-gateway.coupang.com/v2/providers/openapi/apis/api/v4/vendors/{vendorId}/callCenterInquiries
		 */

		CloseableHttpClient httpclient = null;
		// Any failure is logged and passed on to the caller.
		try {

			if(listtp.equals("00")) {
				// Each feed creates its own client, so in the 00 case the client from the
				// online-inquiry call is closed before the call-centre call.
				httpclient = Question(args, dtoArray, method);
				httpclient.close();
				httpclient = CenterQuestion(args, dtoArray, method);
			}else if(listtp.equals("01")) {
				httpclient = Question(args, dtoArray, method);
			}else if(listtp.equals("02")) {
				httpclient = CenterQuestion(args, dtoArray, method);
			}


		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if(httpclient!=null){
				try {
					httpclient.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		return dtoArray;
	}




	private CloseableHttpClient CenterQuestion(List<QuestListDto> args, List<QuestListDto> dtoArray, String method) throws Exception {
		String url = "/v2/providers/openapi/apis/api/v4/vendors/%s/callCenterInquiries";

		String path = String.format(url, args.get(0).getApikey());
		CloseableHttpClient httpclient = HttpClients.createDefault();

		String start = YDMATimeUtil.convertSabangNetClaimDateToClmdt(args.get(0).getStartDt(), false);
		String end = YDMATimeUtil.convertSabangNetClaimDateToClmdt(args.get(0).getEndDt(), false);

		ACCESS_KEY = args.get(0).getAuthkey1();
		SECRET_KEY = args.get(0).getAuthkey2();
		URIBuilder uriBuilder = new URIBuilder()
				.setPath(path)
				.addParameter("inquiryStartAt", start)
				.addParameter("inquiryEndAt", end)
				.addParameter("vendorId", args.get(0).getApikey())
				.addParameter("partnerCounselingStatus", "NONE");

		// The signature is computed over the path and query only, before the scheme, host and port
		// are set. The secret key is passed before the access key.
		String authorization = Hmac.generate(method, uriBuilder.build().toString(), args.get(0).getAuthkey2(),args.get(0).getAuthkey1());

		// The host parts are added after signing, so the signed string and the sent request differ
		// only in their origin.
		uriBuilder.setScheme(SCHEMA).setHost(HOST).setPort(PORT);

		HttpGet httpGet = new HttpGet(uriBuilder.build().toString());
		httpGet.addHeader("Authorization", authorization);
		httpGet.addHeader("content-type", "application/json");

		CloseableHttpResponse response1 = null;

		try {

			response1 = httpclient.execute(httpGet);

			YDMAStringUtil.Print(response1.getStatusLine().getStatusCode());
			YDMAStringUtil.Print();

			// Any status other than 200 adds no rows and is visible only through the printed
			// status code.
			if(response1.getStatusLine().getStatusCode()==200) {
				HttpEntity entity = response1.getEntity();
				InputStream is = entity.getContent();

				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonParser jsonParser = new JsonParser();

				JsonObject resObject = (JsonObject) jsonParser.parse(br);
				JsonObject data = (JsonObject) resObject.get("data");
				JsonArray inquiries = (JsonArray) data.get("content");

				for (int i =0;i<inquiries.size();i++){

					QuestListDto dto = new QuestListDto();

					JsonObject object = (JsonObject) inquiries.get(i);

					dto.setQnaseq(object.get("inquiryId").getAsString());
					dto.setShopid(args.get(0).getShopid());
					dto.setShopnm(args.get(0).getShopnm());
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					// The order id and buyer email may be JSON null and become empty strings; the
					// other fields are read directly and throw if absent.
					dto.setOrdid(jsonElementNullStr(object.get("orderId")));
					dto.setInsnm(jsonElementNullStr(object.get("buyerEmail")));
					dto.setSubject(object.get("itemName").getAsString());
					// Only the exact value "complete" or "answered" gives status 103; every other
					// value, including different casing, gives 100.
					dto.setStatus(object.get("inquiryStatus").getAsString().equals("complete")?"103":"100");
					dto.setQnastat(object.get("csPartnerCounselingStatus").getAsString().equals("answered")?"103":"100");
					dto.setStat("콜센터문의");

					// first reply is the question, second is the answer
					JsonArray replies = (JsonArray) object.get("replies");
					// Replies beyond the second are ignored. With no replies, the question and
					// answer fields stay unset.
					for (int k =0;k<replies.size();k++){

						JsonObject reply = (JsonObject) replies.get(k);

						if(k==0) {
							dto.setQuests(reply.get("content").getAsString());
							dto.setInfono(reply.get("answerId").getAsString());
							dto.setInsdm(reply.get("replyAt").getAsString());
						}
						if(k==1) {
							dto.setAnsws(reply.get("content").getAsString());
							dto.setSenddt(reply.get("replyAt").getAsString());
						}
					}

					dtoArray.add(dto);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if(response1!=null){
				try {
					response1.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return httpclient;
	}

	/**
	 * Returns "" for a JSON null. A missing key gives a Java null here, and that call throws.
	 */
	private String jsonElementNullStr(JsonElement val){

		if(val.isJsonNull()){
			return "";
		}else{
			return val.getAsString();
		}
	}

	private CloseableHttpClient Question(List<QuestListDto> args, List<QuestListDto> dtoArray, String method) throws Exception {
		String url = "/v2/providers/openapi/apis/api/v4/vendors/%s/onlineInquiries";

		String path = String.format(url, args.get(0).getApikey());
		CloseableHttpClient httpclient = HttpClients.createDefault();

		String start = YDMATimeUtil.convertSabangNetClaimDateToClmdt(args.get(0).getStartDt(), false);
		String end = YDMATimeUtil.convertSabangNetClaimDateToClmdt(args.get(0).getEndDt(), false);

		ACCESS_KEY = args.get(0).getAuthkey1();
		SECRET_KEY = args.get(0).getAuthkey2();
		URIBuilder uriBuilder = new URIBuilder()
				.setPath(path)
				.addParameter("inquiryStartAt", start)
				.addParameter("inquiryEndAt", end)
				.addParameter("vendorId", args.get(0).getApikey())
				.addParameter("answeredType", "ALL");


		String authorization = Hmac.generate(method, uriBuilder.build().toString(), args.get(0).getAuthkey2(),args.get(0).getAuthkey1());

		uriBuilder.setScheme(SCHEMA).setHost(HOST).setPort(PORT);

		HttpGet httpGet = new HttpGet(uriBuilder.build().toString());
		httpGet.addHeader("Authorization", authorization);
		httpGet.addHeader("content-type", "application/json");

		CloseableHttpResponse response1 = null;

		try {

			response1 = httpclient.execute(httpGet);

			YDMAStringUtil.Print(response1.getStatusLine().getStatusCode());
			YDMAStringUtil.Print();

			if(response1.getStatusLine().getStatusCode()==200) {
				HttpEntity entity = response1.getEntity();
				InputStream is = entity.getContent();

				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonParser jsonParser = new JsonParser();

				JsonObject resObject = (JsonObject) jsonParser.parse(br);
				JsonObject data = (JsonObject) resObject.get("data");
				JsonArray inquiries = (JsonArray) data.get("content");

				for (int i =0;i<inquiries.size();i++){

					QuestListDto dto = new QuestListDto();

					JsonObject object = (JsonObject) inquiries.get(i);

					dto.setQnaseq(object.get("inquiryId").getAsString());
					dto.setShopid(args.get(0).getShopid());
					dto.setShopnm(args.get(0).getShopnm());
					dto.setRegdm(YDMATimeUtil.getCurrentTime());
					dto.setMprodid(object.get("productId").getAsString());
					dto.setQuests(object.get("content").getAsString());
					dto.setInsdm(object.get("inquiryAt").getAsString());
					dto.setInsnm(jsonElementNullStr(object.get("buyerEmail")));

					// Only the first of several order ids is kept.
					if(object.get("orderIds").getAsJsonArray().size()>0) {
						dto.setOrdid(object.get("orderIds").getAsJsonArray().get(0).getAsString());
					}
					dto.setStat("고객문의");

					JsonArray comment = (JsonArray) object.get("commentDtoList");

					// The status is 100 only when there are no comments. Otherwise each comment
					// overwrites the answer and its time, so the last comment wins.
					if(comment.size()==0){
						dto.setQnastat("100");
					}
					for (int k =0;k<comment.size();k++){

						JsonObject obj = (JsonObject) comment.get(k);

						dto.setAnsws(obj.get("content").getAsString());
						dto.setSenddt(obj.get("inquiryCommentAt").getAsString());
						dto.setQnastat("103");
					}

					dtoArray.add(dto);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if(response1!=null){
				try {
					response1.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return httpclient;
	}
}
