package com.qualevex.mlink.yellim.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * 반품 입고 확인 처리 (R02) . 주문마다 반품 접수번호(receiptId)로 입고 확인 PATCH 를 한번씩 보낸다 .
 */
public class CoupangOrderReturnCommand implements IShopOrderCommand {

	private static IShopOrderCommand instance = new CoupangOrderReturnCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private CoupangOrderReturnCommand() {
	}

	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}

	private static class OrderRequestBody {
		private String vendorId;
		private Long receiptId;    // 요청번호, 접수번호

		public String getVendorId() {
			return vendorId;
		}
		public void setVendorId(String vendorId) {
			this.vendorId = vendorId;
		}
		public Long getReceiptId() {
			return receiptId;
		}
		public void setReceiptId(Long receiptId) {
			this.receiptId = receiptId;
		}
	}

	/**
	 * Sends one PATCH. param is updated in place and returned.
	 */
	private ShopOrderMstDto getApiList(ShopOrderMstDto param, String json) throws Exception {
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try {
			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/returnRequests/%s/receiveConfirmation";
			String acessKey = param.getAuthkey1();
			String secretKey = param.getAuthKey2();
			// Receiptid must parse as a Long, or NumberFormatException is thrown before any
			// request.
			URL = String.format(URL, param.getVendorId(), Long.valueOf(param.getReceiptid()));
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			// Signed before the scheme and host are set, as in the other calls.
			String authorization = Hmac.generate("PATCH", uriBuilder.build().toString(), secretKey, acessKey);
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

			client = HttpClients.createDefault();
			HttpPatch requestPatch = new HttpPatch(uriBuilder.build().toString());
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");
			requestPatch.setEntity(new StringEntity(json, "UTF-8"));

			response = client.execute(requestPatch);
			// A non-200 HTTP status returns param without touching result_code or order_status, so
			// the caller sees the values it sent.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) return param;

			InputStream is = response.getEntity().getContent();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
			JsonObject resObject = (JsonObject) new JsonParser().parse(br);
			YDMAStringUtil.Print(resObject);
			String code = jsonElementNullStr(resObject.get("code"));
			String msg = jsonElementNullStr(resObject.get("message"));
			if (!code.equals("200")) {
				param.setResult_code("-1");
				param.setResult_text(msg);
			} else {
				param.setResult_code("1");
				param.setResult_text("반품 입고확인 되었습니다.");
				// Only a body code of "200" moves the order to R02.
				param.setOrder_status("R02");
			}
		} finally {
			// The response and client are closed on every path, including exceptions.
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return param;
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		// The vendor id of the first row is used for every body. An empty list throws
		// IndexOutOfBoundsException.
		String vendorid = param.get(0).getVendorId();
		List<ShopOrderMstDto> retlist = new ArrayList<>();
		ObjectMapper mapper = new ObjectMapper();
		// NON_EMPTY leaves null fields out of the JSON body.
		mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
		for (ShopOrderMstDto dto : param) {
			OrderRequestBody requestBody = new OrderRequestBody();
			requestBody.setVendorId(vendorid);
			// An exception on one row stops the loop, and the rows already confirmed are not
			// returned.
			requestBody.setReceiptId(Long.valueOf(dto.getReceiptid()));
			retlist.add(getApiList(dto, mapper.writeValueAsString(requestBody)));
		}
		return retlist;
	}
}
