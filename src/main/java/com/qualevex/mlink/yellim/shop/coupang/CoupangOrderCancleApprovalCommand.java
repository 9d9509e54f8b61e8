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
 * Singleton command that approves a return request for each order passed to Completed, one PATCH
 * call per order.
 */
public class CoupangOrderCancleApprovalCommand  implements IShopOrderCommand {

	private static IShopOrderCommand instance = new CoupangOrderCancleApprovalCommand();
	
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	private CoupangOrderCancleApprovalCommand() {
		
	}
	
	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {

	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt,
			String searchkeyword) throws Exception {
		return 0;
	}

	/**
	 * Serialized by Jackson into the PATCH body; with NON_EMPTY, a null field is left out of the
	 * JSON.
	 */
	private static class OrderRequestBody {
	    private String vendorId;
	    private Long receiptId;    // 요청번호, 접수번호
	    private Long cancelCount;  // 취소수량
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
		public Long getCancelCount() {
			return cancelCount;
		}
		public void setCancelCount(Long cancelCount) {
			this.cancelCount = cancelCount;
		}
	    
	    
	}

	/**
	 * Sends one approval for a single order and records the outcome on that same DTO, which is
	 * what it returns.
	 */
	private ShopOrderMstDto getApiList(ShopOrderMstDto param,String json) throws Exception {

		List<ShopOrderMstDto> ret_list = new ArrayList<ShopOrderMstDto>();   
		CloseableHttpResponse  response = null;
		CloseableHttpClient client = null;
		
		String id = param.getShop_userid();
		String pw = param.getShopPw();
		String shopid    = param.getShopid()	;
		try {
			String URL				= "/v2/providers/openapi/apis/api/v4/vendors/%s/returnRequests/%s/approval";
			String acessKey			= param.getAuthkey1();  	 
			String secretKey		= param.getAuthKey2();  
			String vendorid         = param.getVendorId();
            // Long.valueOf makes a non-numeric or null receipt id throw before any request is
            // sent.
            URL = String.format(URL, vendorid, Long.valueOf(param.getReceiptid()));
			URIBuilder uriBuilder = new URIBuilder()
                    .setPath(URL);
			// The signature is computed over the path alone, before scheme, host and port are set,
			// so the signed string has no host part.
			String authorization = Hmac.generate("PATCH", uriBuilder.build().toString(), secretKey, acessKey);
			uriBuilder
			.setScheme("https")
			.setHost("api-gateway.coupang.com")
			.setPort(443);			
        	StringEntity params =new StringEntity(json, "UTF-8");
			client = HttpClients.createDefault();
			HttpPatch requestPatch = new HttpPatch(uriBuilder.build().toString());
			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");
			requestPatch.setEntity(params);

			response = client.execute(requestPatch);
			int status = response.getStatusLine().getStatusCode();
			String msg = response.getStatusLine().getReasonPhrase();

			// On a non-200 HTTP status the DTO comes back marked as failed, with the status
			// reason phrase as its message.
			if (status != HttpStatus.SC_OK) {
				param.setResult_code("-1");
				param.setResult_text(msg);
				return param;
			}
			
			InputStream      is = response.getEntity().getContent();
			BufferedReader   br = new BufferedReader(new InputStreamReader(is, "utf-8"));            
			JsonParser     parser = new JsonParser();
			JsonObject resObject = (JsonObject)parser.parse(br);
			YDMAStringUtil.Print(resObject);
			String code = jsonElementNullStr(resObject.get("code"));	
			String msg2 = jsonElementNullStr(resObject.get("message"));	
			// Success is judged by the "code" field in the body, not only by the HTTP status.
			if(!code.equals("200")) {
				param.setResult_code("-1");
				param.setResult_text(msg2);
			} else {
				param.setResult_code("1");
				param.setResult_text("반품처리 되었습니다.");
				// C02 is the same command key CoupangOrderContext uses to select this class.
				param.setOrder_status("C02");	
			}
		} catch (Exception e) {
			throw e;
		}finally {
			if(response != null) {
				try {
					response.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(client != null) {				
				try {
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return param ;
	}
	
	/**
	 * Takes the vendor id from the first element, so an empty list throws; every order is sent
	 * under that vendor id.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param)throws Exception {
		String vendorid = param.get(0).getVendorId();
		List<ShopOrderMstDto> retlist = new ArrayList();
		for (ShopOrderMstDto dto :param) {
			// A new mapper is built on every pass; it holds no state between orders.
			ObjectMapper mapper = new ObjectMapper();
			mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);		    
			OrderRequestBody requestBody = new OrderRequestBody();
			requestBody.setVendorId(vendorid);
			requestBody.setReceiptId(Long.valueOf(dto.getReceiptid()));
			requestBody.setCancelCount(Long.valueOf(dto.getSale_cnt()));
			
			String json = mapper.writeValueAsString(requestBody);

			retlist.add(getApiList(dto,json));
		}
		return retlist;
	}

}
