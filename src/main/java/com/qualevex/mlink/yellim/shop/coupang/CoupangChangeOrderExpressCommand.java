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

/**
 * Sends invoice (tracking) numbers to the Coupang open API. Only Completed does any work; the
 * login and search methods are no-ops.
 */
public class CoupangChangeOrderExpressCommand implements IShopOrderCommand{

	private static CoupangChangeOrderExpressCommand instance = new CoupangChangeOrderExpressCommand();
	public static CoupangChangeOrderExpressCommand getInstance() { return instance; }
	
	private CoupangChangeOrderExpressCommand() {
	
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

	@SuppressWarnings("unused")
	static class RequestParameters{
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
	
	@SuppressWarnings("unused")
	static class OrderSheetInvoiceApplyDtos{
		Long shipmentBoxId;
		Long orderId;
		String deliveryCompanyCode;
		String invoiceNumber;
		Number vendorItemId;
		String splitShipping;         //false
		String preSplitShipped; 		 //false
		String estimatedShippingDate; //""
		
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
	
	private  List<ShopOrderMstDto> getApiList(List<ShopOrderMstDto> param, String json) throws Exception{
		List<ShopOrderMstDto> retLists = new ArrayList<>();

		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		
		// Credentials, vendor id and shop id come from the first element only. Every element of
		// param must belong to the same shop account, and an empty list throws.
		String id	= param.get(0).getShop_userid();
		String pwd = param.get(0).getShopPw();
		String shopid = param.get(0).getShopid();
		
		try {
			String URL ="/v2/providers/openapi/apis/api/v4/vendors/%s/orders/updateInvoices";
			String acessKey =  param.get(0).getAuthkey1();
			String secretKey = param.get(0).getAuthKey2();
			String vendorid = param.get(0).getApikey();
			URL = String.format(URL, vendorid);
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			// The signature is computed over the path-only URI. The scheme, host and port are
			// added afterwards, so moving line 432 above this line would change the signed string.
			String authorization = Hmac.generate("POST", uriBuilder.build().toString(), secretKey, acessKey);
			uriBuilder.setScheme("https").setHost( "api-gateway.coupang.com").setPort(443);
			
			StringEntity params = new StringEntity(json,"UTF-8");
			client = HttpClients.createDefault();
			HttpPost post = new HttpPost(uriBuilder.build().toString());
			post.addHeader("Authorization", authorization);
			post.addHeader("content-type", "application/json");
			post.setEntity(params);
			response = client.execute(post);
			int status = response.getStatusLine().getStatusCode() ;
			String reason = response.getStatusLine().getReasonPhrase();
			
			// On a responseCode other than 0, 1, 99 or -1, the items are
			// returned with no result code set.
			if (status == 200) {
				InputStream is = response.getEntity().getContent();
               BufferedReader br = new BufferedReader(new InputStreamReader(is,"utf-8"));

               JsonParser parser = new JsonParser();
               JsonObject resObject = (JsonObject) parser.parse(br);
               YDMAStringUtil.Print(resObject);
               
               JsonObject RESULT = (JsonObject)resObject.get("data");	
   			
               Long result = RESULT.get("responseCode").getAsLong();  //result code 0 성공, 1 부분실패, 99 실패(메시지 사용), -1 데이타 없음
               String result_message = RESULT.get("responseMessage").getAsString(); 
               
               if( result == 0 ) { 
            	   param.forEach( ( dto) ->{
            		   dto.setResult_code("1");
            		   dto.setShopid(shopid); 
							dto.setShop_userid(id); 
							// Every item in the group is marked as succeeded, because the response
							// reports one code for the whole request.
							dto.setOrder_status("403");
						});
					} else if( result==1) { 
						  param.forEach( ( dto) ->{
							dto.setResult_code("-1");
							dto.setResult_text("부분실패"); 
							dto.setShopid(shopid); 
							dto.setShop_userid(id); 
						}); 
					} else if( result==99 ) { 
						param.forEach( ( dto) ->{
							dto.setResult_code("-1"); 
							dto.setResult_text(result_message); 
							dto.setShopid(shopid); 
							dto.setShop_userid(id); 
						}); 
					} else if( result== -1 ) { 
						param.forEach( ( dto) ->{
							dto.setResult_code("-1"); 
							dto.setResult_text("데이타 없음"); 
							dto.setShopid(shopid); 
							dto.setShop_userid(id); 
						}); 
					}
			} else {
				param.forEach( ( dto) ->{
					dto.setResult_code("-1");
					dto.setResult_text(status + " " + reason);
					dto.setShopid(shopid);
					dto.setShop_userid(id);
				});
			}
		} catch (Exception e) {
			throw e;
		}finally {
				if(   response != null) {
					try {
						response.close();	
					} catch (IOException e) {
						throw e;
					}						
				}
				if(   client != null) {
					try {
						client.close();
					} catch (IOException e) {
						throw e;
					}						
				}				
		}
		// The same list passed in is returned, with its items updated in place.
		return  param ;	
	}

	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret_list = new ArrayList<>();
		
		String vendorid = param.get(0).getApikey();
		ObjectMapper mapper = new ObjectMapper(); 
        // Fields left null are omitted from the JSON body.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL); // for skipping nulls

		// Grouping throws NullPointerException if any order id is null. The groups are visited in
		// no defined order.
		Map<String, List<ShopOrderMstDto>> mapList = param.stream().collect(Collectors.groupingBy(ShopOrderMstDto::getOrder_id));
		
		// One request is sent per order id. An exception in one group stops the remaining groups,
		// but requests already sent are not undone.
		for(String ordid : mapList.keySet()) {	//----- ordid 별로 묶어서 요청
			
			RequestParameters requestParameters = new RequestParameters();
			List<OrderSheetInvoiceApplyDtos> orderSheetInvoiceApplyList = new ArrayList<>();
			
			List<ShopOrderMstDto> list = mapList.get(ordid); //----- ordid 값 이 같은것들끼리 모아서 한 번에 전송한다.
			
			requestParameters.setVendorId(vendorid);
			
			for(ShopOrderMstDto dto : list) {
				OrderSheetInvoiceApplyDtos orderSheetInvoiceApplyDtos = new OrderSheetInvoiceApplyDtos();
				// Long.valueOf throws NumberFormatException if copy_idx, order_id or sku_id is not
				// a plain integer.
				orderSheetInvoiceApplyDtos.setShipmentBoxId(Long.valueOf(dto.getCopy_idx()));
				orderSheetInvoiceApplyDtos.setOrderId(Long.valueOf(dto.getOrder_id()));
				orderSheetInvoiceApplyDtos.setDeliveryCompanyCode(dto.getDelivery_id());
				orderSheetInvoiceApplyDtos.setInvoiceNumber(splitMark(dto.getInvoice_no()));  //송장번호
				orderSheetInvoiceApplyDtos.setVendorItemId(Long.valueOf(dto.getSku_id()));
				orderSheetInvoiceApplyDtos.setSplitShipping("false");
				orderSheetInvoiceApplyDtos.setPreSplitShipped("false");
				orderSheetInvoiceApplyDtos.setEstimatedShippingDate("");
				
				orderSheetInvoiceApplyList.add(orderSheetInvoiceApplyDtos);
			}
			requestParameters.setOrderSheetInvoiceApplyDtos(orderSheetInvoiceApplyList);
			String json = mapper.writeValueAsString(requestParameters);
			
			ret_list.addAll(getApiList(list, json));
			
		}
		return ret_list;
	}

	/**
	 * Removes spaces from the invoice number, for example "1234 5678 90" becomes "1234567890". A
	 * null text throws NullPointerException.
	 */
	public String splitMark(String text) {

		String[] split = text.split(" ");
		String complite = "";
		for (int j = 0; j < split.length; j++) {

			complite += split[j];
			// The trim on each step also drops other leading and trailing whitespace from the
			// joined text.
			complite = complite.trim();
		}

		return complite;

	}

}
