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
 * Singleton command that confirms receipt of exchange requests, one PATCH call per order.
 */
public class CoupangOrderExchangeApprovalCommand  implements IShopOrderCommand {

	private static IShopOrderCommand instance = new CoupangOrderExchangeApprovalCommand();
	
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	private CoupangOrderExchangeApprovalCommand() {
		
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
	 * Jackson body for the exchange call; with NON_EMPTY, a null field is dropped.
	 */
	private static class OrderRequestBody {
		private String vendorId;
		private Long   exchangeId;
		
		
		public String getVendorId() {
			return vendorId;
		}
		
		public void setVendorId(String vendorId) {
			this.vendorId = vendorId;
		}
		
		public Long getExchangeId() {
			return exchangeId;
		}
		
		public void setExchangeId(Long exchangeId) {
			this.exchangeId = exchangeId;
		}
		
	}

	/**
	 * Confirms a single exchange and writes the result back onto the given DTO, which it returns.
	 */
	private ShopOrderMstDto getApiList(ShopOrderMstDto param,String json) throws Exception {

		List<ShopOrderMstDto> ret_list = new ArrayList<ShopOrderMstDto>();   
		CloseableHttpResponse  response = null;
		CloseableHttpClient client = null;
		
		String id = param.getShop_userid();
		String pw = param.getShopPw();
		String shopid    = param.getShopid()	;
		try {
			String URL				= "/v2/providers/openapi/apis/api/v4/vendors/%s/exchangeRequests/%s/receiveConfirmation";
			String acessKey			= param.getAuthkey1();  	 
			String secretKey		= param.getAuthKey2();  
			String vendorid         = param.getVendorId();
            // exchangeid must parse as a long, or this throws before any network call.
            URL = String.format(URL, vendorid, Long.valueOf(param.getExchangeid()));
			URIBuilder uriBuilder = new URIBuilder()
                    .setPath(URL);
			// Signature covers the path only, built before scheme and host are added.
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

			// A non-200 status leaves the DTO's result fields untouched.
			if (status != HttpStatus.SC_OK)  return param;
			
			InputStream      is = response.getEntity().getContent();
			BufferedReader   br = new BufferedReader(new InputStreamReader(is, "utf-8"));            
			JsonParser     parser = new JsonParser();
			JsonObject resObject = (JsonObject)parser.parse(br);
			YDMAStringUtil.Print(resObject);
			
			String code = jsonElementNullStr(resObject.get("code"));	
			String msg2 = jsonElementNullStr(resObject.get("message"));	
			// The body's "code" field decides success; any value other than "200" is a failure
			// carrying the server message.
			if(!code.equals("200")) {
				param.setResult_code("-1");
				param.setResult_text(msg2);
			} else {
				param.setResult_code("1");
				param.setResult_text("교환처리 되었습니다.");
				param.setOrder_status("E02");	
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
		return param;
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param)throws Exception {
		// The vendor id comes from the first element and is used for every order; an empty list
		// throws here.
		String vendorid = param.get(0).getVendorId();
		List<ShopOrderMstDto> retlist = new ArrayList();
		for (ShopOrderMstDto dto :param) {
			ObjectMapper mapper = new ObjectMapper();
			mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);		    
			OrderRequestBody requestBody = new OrderRequestBody();
			requestBody.setVendorId(vendorid);
			requestBody.setExchangeId(Long.valueOf(dto.getExchangeid()));
			String json = mapper.writeValueAsString(requestBody);

			retlist.add(getApiList(dto,json));
		}
		return retlist;
	}

}
