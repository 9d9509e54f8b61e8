package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LotteOnOrderExpressCommand extends IShopLotteOnOrderCommand{

	private final static String Host = "https://openapi.lotteon.com";
	OkHttpClient client = new OkHttpClient().newBuilder().build();
	Map<String, String> cookie;
	
	private static LotteOnOrderExpressCommand instance = new LotteOnOrderExpressCommand();

	public static LotteOnOrderExpressCommand getInstance() {
		return instance;
	}
	
	private LotteOnOrderExpressCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> orders) throws Exception {
		
		List<ShopOrderMstDto> retList = new ArrayList<>();
		
		try {
			for(ShopOrderMstDto dto : orders) {

				// Every order is sent in its own request, but all of them use the API key of the
				// first order in the list.
				String json = setRequestParams(dto);
				MediaType mediaType = MediaType.parse("");
		        RequestBody body = RequestBody.create(mediaType, json);
		        Request request = new Request.Builder()
		          .url(Host.concat("/v1/openapi/delivery/v1/SellerDeliveryProgressStateInform"))
		          .method("POST", body)
		          .addHeader("Authorization", new StringBuilder().append("Bearer ").append(orders.get(0).getApikey()).toString())
		          .addHeader("Accept", "application/json")
		          .addHeader("Accept-Language", "ko")
		          .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
		          .addHeader("X-Timezone", "GMT+09:00")
		          .addHeader("Content-Type", "application/json")
		          .build();
		        
		        // Any failure, whether network, missing body or missing "returnCode", gives the dto
		        // result code "-1" and the loop goes on with the next order.
		        try {
			        try (Response response = client.newCall(request).execute()) {
			        	JsonParser parser = new JsonParser();
			        	JsonObject result = (JsonObject) parser.parse(response.body().string());
		              	// Only "0000" counts as success. A successful dto gets result code "1" and
		              	// order status "403". Any other code gives "-1" and leaves the status
		              	// unchanged.
		              	if (result.get("returnCode").getAsString().equals("0000")) {
		              		dto.setResult_code("1");
		              		dto.setOrder_status("403");
		              	}else {
		              		dto.setResult_code("-1");
		              	}
		              	// Failed dtos are still added, so callers must check the result code
		              	// rather than assume every returned dto went through.
		              	retList.add(dto);
			        }
		        } catch (Exception e) {
		        	e.printStackTrace();
		        	dto.setResult_code("-1");
		        	retList.add(dto);
		        }
			}
			
		} catch (Exception e) {
			// The exception is printed and rethrown, so a failure while building a request stops
			// the loop and reaches the caller.
			e.printStackTrace();
			throw e;
		}
			
		return retList;
	}
	
	/**
	 * Builds the JSON body for one shipment. It holds a single-entry list in a wrapper object, and
	 * unused fields are sent as empty strings.
	 */
	private String setRequestParams(ShopOrderMstDto dto) throws Exception{
		
		ObjectMapper mapper = new ObjectMapper();
		String json = "";
		
		LotteOnOrderDto.DeliveryProgressist dps = new LotteOnOrderDto.DeliveryProgressist();
		dps.deliveryProgressStateList = new ArrayList<>();
		
		LotteOnOrderDto.DeliveryProgressist.DeliveryProgressStateList dpsl = new LotteOnOrderDto.DeliveryProgressist.DeliveryProgressStateList();
		
		
		
		try {
			
		dpsl.setDvRtrvDvsCd("DV");   //배송
		dpsl.setOdNo(dto.getOrder_id()); //주문번호
		dpsl.setOdSeq(dto.getMall_exp_cd()); //주문순번
		dpsl.setProcSeq("1"); //처리순번
		dpsl.setOrglProcSeq(""); //원천 주문 처리순번
		dpsl.setClmNo(""); //클레임번호
		dpsl.setOdPrgsStepCd("13"); //주문진행단계코드
		
		SimpleDateFormat format1 = new SimpleDateFormat ( "yyyyMMddHHmmss");
		long time = System.currentTimeMillis(); 
		// This is the current local time in yyyyMMddHHmmss form. The request header declares
		// GMT+09:00, so the result is correct only when the JVM runs in that zone.
		String dvTrcStatDttm = format1.format(time);
		dpsl.setDvTrcStatDttm(dvTrcStatDttm);  //배송추적상태상세일시
		dpsl.setInvcNbr("1"); //송장번호 일련번호
		dpsl.setDvCoCd(dto.getDelivery_id()); //택배사코드
		dpsl.setInvcNo(dto.getInvoice_no()); //송장번호
		dpsl.setSpdNo(dto.getMall_product_id()); //상품번호
		dpsl.setSpdNm(""); //상품명
		dpsl.setSitmNo(dto.getSku_id()); //단품번호
		dpsl.setItmNm(""); //단품명
		dpsl.setItmSlPrc(""); //단품판매가격
		dpsl.setSlQty(dto.getSale_cnt()); //판매수량
		dpsl.setDvTrcStatCd(""); //배송추적상태코드
		dpsl.setDvArclNm(""); //배송담당자명
		dpsl.setDvArclTelNo(""); //배송담당자전화번호
		dpsl.setDvLocCnts(""); //배송지점내용
		dpsl.setEofcTelNo(""); //사무실전화번호
		
		dps.deliveryProgressStateList.add(dpsl);
		
		// Without field visibility, Jackson would serialize only getters. The field names then
		// become the JSON keys.
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		json = mapper.writeValueAsString(dps);
			
		} catch (Exception e) {
			// The cause is appended to the message text, not chained.
			throw new Exception("운송장 데이터 입력시 오류가 발생하였습니다."+e);
		}
		
		
		return json;
	}
}
