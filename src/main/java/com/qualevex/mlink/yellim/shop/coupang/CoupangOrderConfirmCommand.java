package com.qualevex.mlink.yellim.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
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
import java.util.stream.Collectors;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * Singleton command that acknowledges all given orders in one PATCH call keyed by shipment box
 * ids.
 */
public class CoupangOrderConfirmCommand  implements IShopOrderCommand {

	private static IShopOrderCommand instance = new CoupangOrderConfirmCommand();
	
	
	public static IShopOrderCommand getInstance() {
		return instance;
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

	private CoupangOrderConfirmCommand() {
		
	}
	
	/**
	 * Request body; the box ids are listed in the same order as the input DTOs.
	 */
	static class OrderOkParm {		
	    private String vendorId;
	    private List<Long> shipmentBoxIds;

		
		public String getVendorId() {
			return vendorId;
		}

		
		public void setVendorId(String vendorId) {
			this.vendorId = vendorId;
		}

		
		public List<Long> getShipmentBoxIds() {
			return shipmentBoxIds;
		}

		
		public void setShipmentBoxIds(List<Long> shipmentBoxIds) {
			this.shipmentBoxIds = shipmentBoxIds;
		}	    
	}

	/**
	 * All credentials and the vendor come from the first DTO, so every DTO in the list must belong
	 * to the same account.
	 */
	private List<ShopOrderMstDto> getApiList(List<ShopOrderMstDto> param,String json) throws Exception {

		List<ShopOrderMstDto> ret_list = new ArrayList<ShopOrderMstDto>();   
		CloseableHttpResponse  response = null;
		CloseableHttpClient client = null;
		
		String id = param.get(0).getShop_userid();
		String pw = param.get(0).getShopPw();
		String shopid    = param.get(0).getShopid()	;
		try {
			String URL				= "/v2/providers/openapi/apis/api/v4/vendors/%s/ordersheets/acknowledgement" ;
			String acessKey			= param.get(0).getAuthkey1();  	 
			String secretKey		= param.get(0).getAuthKey2();  
			String vendorid         = param.get(0).getVendorId();
			
			URL = String.format(URL, vendorid);
			URIBuilder uriBuilder = new URIBuilder()
                    .setPath(URL);
			// Signed before the host is set, so the HMAC covers only the path.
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

			// On a non-200 status an empty list is returned, so callers see no result for any
			// order.
			if (status != HttpStatus.SC_OK)  return ret_list;
			
			InputStream      is = response.getEntity().getContent();
			BufferedReader   br = new BufferedReader(new InputStreamReader(is, "utf-8"));            
			JsonParser     parser = new JsonParser();
			JsonObject resObject = (JsonObject)parser.parse(br);
			
			JsonObject data = (JsonObject)resObject.get("data");
			// An empty data object marks only the first DTO with code 0 and returns the whole
			// input list unchanged otherwise.
			if(data.size() > 0) {								
				JsonArray responseList   = (JsonArray)   data.get("responseList");  
				for (int i = 0; i < responseList.size(); i++) {  
					JsonObject result = (JsonObject) responseList.get(i);
					String boxId = jsonElementNullStr(result.get("shipmentBoxId"));
					boolean isSucced    = result.get("succeed")    .getAsBoolean();
					String resultMessage = jsonElementNullStr(result.get("resultMessage"));
					// Matches on copy_idx as a string; a DTO whose box id is absent from the
					// response is not put in the result list, and duplicate copy_idx values add
					// every match.
					for (ShopOrderMstDto dto :param) {
						if(dto.getCopy_idx().equals(boxId)) {
							if(isSucced) {
								dto.setResult_code("1");
								dto.setShopid(shopid);
								dto.setShop_userid(id);
								// Successful rows also get shop id and user id copied from the
								// first DTO.
								dto.setOrder_status("100");
								
							} else {
								dto.setResult_code("-1");
							}
							dto.setResult_text(resultMessage);
							ret_list.add(dto);
						}
					}
				}
			} else {
				param.get(0).setResult_code("0");
				param.get(0).setResult_text("조회할 데이타가 없습니다. ");
				return param;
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
		return ret_list;
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param)throws Exception {
		String vendorid = param.get(0).getVendorId();
		
		ObjectMapper mapper = new ObjectMapper();
		mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);

		
		OrderOkParm data = new OrderOkParm();		
		data.setVendorId(vendorid);
		
		// copy_idx holds the shipment box id; conversion is left to convertToLong.
		List<Long> shipmentBoxIds = param.stream()
            .map(p -> YDMAStringUtil.convertToLong(p.getCopy_idx()))
            .collect(Collectors.toList());
		data.setShipmentBoxIds(shipmentBoxIds);
		
		
		String json = mapper.writeValueAsString(data);
		YDMAStringUtil.Print(json);
		return getApiList(param,json);
	}

}
