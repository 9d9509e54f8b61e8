package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Registers a parcel shipment with carrier and invoice number for each bundle.
 */
public class WemarketOrderExpressCommand extends IShopWemarketOrderCommand{

	private static WemarketOrderExpressCommand instance = new WemarketOrderExpressCommand();

	public static WemarketOrderExpressCommand getInstance() {
		return instance;
	}

	private WemarketOrderExpressCommand() {
		super();
	}

	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {   // 발송요청
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try{
			for(ShopOrderMstDto dto : param){
				String bundleNo =  dto.getCopy_idx();
				String delivery_corp = dto.getDelivery_id();
				String delivery_number = dto.getInvoice_no();
				
				JsonObject reqBody = new JsonObject();
				// A non-numeric bundle number throws and aborts the whole batch.
				reqBody.addProperty("bundleNo", Long.parseLong(bundleNo.trim()));
				// The shipping method is always PARCEL.
				reqBody.addProperty("shipMethod", "PARCEL");
				reqBody.addProperty("parcelCompanyCode", delivery_corp);
				reqBody.addProperty("invoiceNo", delivery_number);
				String json  = reqBody.toString();
				
				Connection.Response rs = Jsoup.connect("http://api.mall-relay.example:8082/wemarket/api/v2/setOrderDelivery")
				.header("apiKey",param.get(0).getApikey())
				.header("Accept", "application/json")
				.header("Content-Type", "application/json")
				.requestBody(json)
				.followRedirects(true)
				.ignoreContentType(true)
				.method(Connection.Method.POST)
				.execute();

				String body = rs.body();
				JsonParser jsonParser = new JsonParser();
				JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
				jsonObject  =  jsonObject.get("data").getAsJsonObject();
				
				// A reply saying the order is already shipped ("이미 발송") also counts as success, so
				// repeating the call marks the order 403 again. returnMsg is read only when
				// returnKey is not 1.
				if( jsonObject.get("returnKey").getAsInt() == 1 ||  jsonObject.get("returnMsg").getAsString().contains("이미 발송")) {
					dto.setOrder_status("403");
					dto.setResult_code("1");
				}else {
					dto.setResult_code("-1");
				}
				retList.add(dto)	;	
			}
			return retList;
		}catch (Exception e){
			// The cause is dropped, and results gathered so far are lost.
			throw new Exception("위메프 발송처리중 에러가 발생했습니다. ");
		}
	}
}
