package com.qualevex.mlink.yellim.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * 문의 답변 등록 . 고객문의는 onlineInquiries, 콜센터문의는 callCenterInquiries 의 replies 로 답변을 보낸다 .
 * 업체코드(vendorId)는 apikey, 답변자(replyBy)는 윙 아이디(shopid) . 성공한 건만 코드 200 과 전송시각을 갖는다 .
 */
public class ShopCoupangQuestionEnrollment extends ShopCoupangQuestionContext {

	private final static String HOST = "api-gateway.coupang.com";

	@Override
	public List<QuestListDto> excute(List<QuestListDto> args) throws Exception {
		// Every input dto is added here, whether it succeeded or not. Only successful ones get
		// code "200" and a send time.
		List<QuestListDto> dtoArray = new ArrayList<>();
		// vendorId, replyBy and both keys come from the first element, so a batch must belong to
		// one account. An empty list throws here, before any request is sent.
		String vendorId = args.get(0).getApikey();
		try (CloseableHttpClient httpclient = HttpClients.createDefault()) {
			for (QuestListDto dto : args) {
				boolean isCenter = dto.getStat().equals("콜센터문의");
				String path = String.format(isCenter
						? "/v2/providers/openapi/apis/api/v4/vendors/%s/callCenterInquiries/%s/replies"
						: "/v2/providers/openapi/apis/api/v4/vendors/%s/onlineInquiries/%s/replies", vendorId, dto.getQnaseq());

				JsonObject body = new JsonObject();
				body.addProperty("vendorId", vendorId);
				body.addProperty("content", dto.getAnsws());
				body.addProperty("replyBy", args.get(0).getShopid());
				// Call-center replies also carry the inquiry id and, from infono, the answer they
				// reply to.
				if (isCenter) {
					body.addProperty("inquiryId", dto.getQnaseq());
					body.addProperty("parentAnswerId", dto.getInfono());
				}

				URIBuilder uriBuilder = new URIBuilder().setPath(path);
				// The signature covers only the path. Scheme, host and port are set after signing,
				// so this order must be kept.
				String authorization = Hmac.generate("POST", uriBuilder.build().toString(), args.get(0).getAuthkey2(), args.get(0).getAuthkey1());
				uriBuilder.setScheme("https").setHost(HOST).setPort(443);

				HttpPost post = new HttpPost(uriBuilder.build().toString());
				post.addHeader("Authorization", authorization);
				post.addHeader("content-type", "application/json");
				post.setEntity(new StringEntity(body.toString(), "UTF-8"));

				try (CloseableHttpResponse response = httpclient.execute(post)) {
					// A body that does not parse as a JSON object is caught below, and that dto
					// stays without a code.
					JsonObject res = (JsonObject) new JsonParser().parse(new InputStreamReader(response.getEntity().getContent(), "utf-8"));
					YDMAStringUtil.Print(res);
					// Success needs both HTTP 200 and a body "code" of "200".
					if (response.getStatusLine().getStatusCode() == 200 && jsonElementNullStr(res.get("code")).equals("200")) {
						dto.setSenddt(YDMATimeUtil.getCurrentTime());
						dto.setCode("200");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				dtoArray.add(dto);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dtoArray;
	}

	private String jsonElementNullStr(JsonElement val) {
		// A missing key or a JSON null both give "", so the equals check above never sees null.
		return val == null || val.isJsonNull() ? "" : val.getAsString();
	}
}
