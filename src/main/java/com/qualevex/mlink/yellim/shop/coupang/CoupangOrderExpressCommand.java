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
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class CoupangOrderExpressCommand implements IShopOrderCommand {

	/**
	 * Eagerly created singleton; it holds no per-call state, so one instance is shared by all
	 * callers.
	 */
	private static CoupangOrderExpressCommand instance = new CoupangOrderExpressCommand();

	public static CoupangOrderExpressCommand getInstance() {
		return instance;
	}

	private CoupangOrderExpressCommand() {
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
	
	/**
	 * Request body for the invoice-upload call; Jackson serializes it through its public getters.
	 */
	static class RequestParameters {
		List<OrderSheetInvoiceApplyDtos> orderSheetInvoiceApplyDtos;
		private String vendorId;

		public String getVendorId() {
			return vendorId;
		}

		public void setVendorId(String vendorId) {
			this.vendorId = vendorId;
		}

		public List<OrderSheetInvoiceApplyDtos> getOrderSheetInvoiceApplyDtos() {
			return orderSheetInvoiceApplyDtos;
		}

		public void setOrderSheetInvoiceApplyDtos(List<OrderSheetInvoiceApplyDtos> orderSheetInvoiceApplyDtos) {
			this.orderSheetInvoiceApplyDtos = orderSheetInvoiceApplyDtos;
		}
	}

	/**
	 * One invoice entry per order line; boolean-like flags are held as the strings "true"/"false".
	 */
	static class OrderSheetInvoiceApplyDtos {
		Long shipmentBoxId;
		Long orderId;

		String deliveryCompanyCode;
		String invoiceNumber;
		Number vendorItemId;
		String splitShipping;
		String preSplitShipped;
		String estimatedShippingDate;
		
		public Long getShipmentBoxId() {
			return shipmentBoxId;
		}
		public void setShipmentBoxId(Long shipmentBoxId) {
			this.shipmentBoxId = shipmentBoxId;
		}
		public Long getOrderId() {
			return orderId;
		}
		public void setOrderId(Long orderId) {
			this.orderId = orderId;
		}
		public String getDeliveryCompanyCode() {
			return deliveryCompanyCode;
		}
		public void setDeliveryCompanyCode(String deliveryCompanyCode) {
			this.deliveryCompanyCode = deliveryCompanyCode;
		}
		public String getInvoiceNumber() {
			return invoiceNumber;
		}
		public void setInvoiceNumber(String invoiceNumber) {
			this.invoiceNumber = invoiceNumber;
		}
		public Number getVendorItemId() {
			return vendorItemId;
		}
		public void setVendorItemId(Number vendorItemId) {
			this.vendorItemId = vendorItemId;
		}
		public String getSplitShipping() {
			return splitShipping;
		}
		public void setSplitShipping(String splitShipping) {
			this.splitShipping = splitShipping;
		}
		public String getPreSplitShipped() {
			return preSplitShipped;
		}
		public void setPreSplitShipped(String preSplitShipped) {
			this.preSplitShipped = preSplitShipped;
		}
		public String getEstimatedShippingDate() {
			return estimatedShippingDate;
		}
		public void setEstimatedShippingDate(String estimatedShippingDate) {
			this.estimatedShippingDate = estimatedShippingDate;
		}

	}

	private List<ShopOrderMstDto> getApiList(List<ShopOrderMstDto> param, String json) throws Exception {

		List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();

		CloseableHttpClient client = null;
		CloseableHttpResponse response = null;

		// Credentials, keys and vendor id are all read from the first DTO, so every DTO in one
		// call must belong to the same shop account; an empty list throws
		// IndexOutOfBoundsException here.
		String id = param.get(0).getShop_userid(); 
		String pw = param.get(0).getShopPw();
		String shopid = param.get(0).getShopid();
		
		try {
			
			
			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/orders/invoices";
			String acessKey = param.get(0).getAuthkey1();
			String secretKey = param.get(0).getAuthKey2();
			String vendorid = param.get(0).getApikey();

			URL = String.format(URL, vendorid);			// 업체번호

			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			// The signature is computed over the path alone, before scheme, host and port are set,
			// so the signed string holds no host part; moving this call below the next line
			// changes what gets signed.
			String authorization = Hmac.generate("POST", uriBuilder.build().toString(), secretKey, acessKey);

		    uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
		    StringEntity params = new StringEntity(json, "UTF-8");
		        
			client = HttpClients.createDefault();

			HttpPost post = new HttpPost(uriBuilder.build().toString());
			post.addHeader("Authorization", authorization);
			post.addHeader("content-type", "application/json");
			post.setEntity(params);

			response = client.execute(post);

			final int status = response.getStatusLine().getStatusCode();
			final String reasonPhase = response.getStatusLine().getReasonPhrase();

			// Only status 200 reads the response body; any other status marks every DTO as failed
			// with the HTTP status and reason phrase, and no exception is thrown.
			if (status == 200) {
				// 정상

				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject)parser.parse(br);

				YDMAStringUtil.Print(resObject);
				
				// Assumes the body has a "data" object with responseCode and responseMessage; if
				// either is missing, a NullPointerException propagates.
				JsonObject RESULT = (JsonObject) resObject.get("data");
				
				Long result = RESULT.get("responseCode").getAsLong();
				String result_message = RESULT.get("responseMessage").getAsString();
				
				// Response codes are mapped as 0 = success (status set to "403"), 1 = partial
				// failure, 99 = the server's own message, -1 = no data; any other code leaves the
				// DTOs untouched.
				if( result == 0 ){
					param.forEach(dto->{
						dto.setResult_code("1");
						dto.setShopid(shopid);
						dto.setShop_userid(id);
						dto.setOrder_status("403");
					});
				} else if( result == 1 ){
					param.forEach(dto->{
						dto.setResult_code("-1");
						dto.setResult_text("부분실패");
						dto.setShopid(shopid);
						dto.setShop_userid(id);
					});
				} else if( result == 99 ){
					param.forEach(dto->{
						dto.setResult_code("-1");
						dto.setResult_text(result_message);
						dto.setShopid(shopid);
						dto.setShop_userid(id);
					});
				} else if( result == -1 ){
					param.forEach(dto->{
						dto.setResult_code("-1");
						dto.setResult_text("데이타 없음");
						dto.setShopid(shopid);
						dto.setShop_userid(id);
					});
				}

			} else {
				param.forEach(dto->{
					dto.setResult_code("-1");
					dto.setResult_text(status + " " + reasonPhase);
					dto.setShopid(shopid);
					dto.setShop_userid(id);
				});
			}

			
		} catch( Exception e ) {
			// Exceptions are passed on unchanged; the finally block still closes the response and
			// then the client.
			throw e;
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					throw e;
				}
			}
			
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					throw e;
				}
			}
		}	
		
		return param; 
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		List<ShopOrderMstDto> ret_list = new ArrayList<ShopOrderMstDto>(); 

		// The vendor id is taken from the first row and applied to every grouped request.
		String vendorid = param.get(0).getApikey();
		
	    ObjectMapper mapper = new ObjectMapper();		// 객체를 string으로 변환하는 객체
	    // NON_NULL drops null fields from the JSON, but the empty estimatedShippingDate is still
	    // sent because it is not null.
	    mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
	    // Groups rows by order id, so all items of one order share a single invoice request; rows
	    // whose order id is null make groupingBy throw before any request is sent.
	    Map<String, List<ShopOrderMstDto>> mapList = param.stream().collect( Collectors.groupingBy( ShopOrderMstDto::getOrder_id ) );
	    
	    for(String ordid: mapList.keySet()) {
	    	
	    	// 주문번호 단위로 요청
	    	
			RequestParameters requestParameters = new RequestParameters();
	    	List<OrderSheetInvoiceApplyDtos> orderSheetInvoiceApplyList = new ArrayList<OrderSheetInvoiceApplyDtos>();
	    	List<ShopOrderMstDto> list = mapList.get(ordid);
	    	
			requestParameters.setVendorId(vendorid);
			
			for(ShopOrderMstDto dto: list) {

				OrderSheetInvoiceApplyDtos orderSheetInvoiceApplyDtos = new OrderSheetInvoiceApplyDtos();
			
				// The copy index is sent as the shipment box id; every numeric field below throws
				// NumberFormatException on a non-numeric or null-like string, which aborts the
				// whole batch, including orders not yet sent.
				orderSheetInvoiceApplyDtos.setShipmentBoxId(Long.valueOf(dto.getCopy_idx()));
				orderSheetInvoiceApplyDtos.setOrderId(Long.valueOf(dto.getOrder_id()));					// 주문번호
				
				orderSheetInvoiceApplyDtos.setDeliveryCompanyCode(dto.getDelivery_id());
				orderSheetInvoiceApplyDtos.setInvoiceNumber(splitMark(dto.getInvoice_no()));
				orderSheetInvoiceApplyDtos.setVendorItemId(Long.valueOf(dto.getSku_id()));
				
				// Each item is sent as a single, not previously split shipment.
				orderSheetInvoiceApplyDtos.setSplitShipping("false");
				orderSheetInvoiceApplyDtos.setPreSplitShipped("false");
				orderSheetInvoiceApplyDtos.setEstimatedShippingDate("");
				orderSheetInvoiceApplyList.add(orderSheetInvoiceApplyDtos);
				
			}
			
			requestParameters.setOrderSheetInvoiceApplyDtos(orderSheetInvoiceApplyList);
			
	        String json = mapper.writeValueAsString(requestParameters);
	        
			// Sends one POST per order id and appends that group's DTOs, updated in place, so the
			// returned list holds every input DTO once, in map iteration order rather than input
			// order.
			ret_list.addAll( getApiList(list, json) );
	    }
		
		return ret_list;

	}
	
	/**
	 * Removes every space from the invoice number, e.g. "1234 5678 90" becomes "1234567890"; other
	 * whitespace such as tabs is cut only at the ends by trim. A null text throws
	 * NullPointerException.
	 */
	public String splitMark(String text) {
		String[] split = text.split(" ");	//공백 기준으로 나눈다.

		String complite="";
		for(int j=0;j<split.length;j++) {
			complite = complite+split[j];
			complite = complite.trim();		//공백삭제
		}
		return complite;
	}

}
