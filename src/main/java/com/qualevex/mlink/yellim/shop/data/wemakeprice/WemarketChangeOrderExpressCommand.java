package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Sends a changed carrier code and invoice number for each order bundle in the list.
 */
public class WemarketChangeOrderExpressCommand extends IShopWemarketOrderCommand{

	private static WemarketChangeOrderExpressCommand instance = new WemarketChangeOrderExpressCommand();

	public static WemarketChangeOrderExpressCommand getInstance() {
		return instance;
	}

	private WemarketChangeOrderExpressCommand() {
		super();
		
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			for(ShopOrderMstDto dto : param) {
				String bundleNo =  dto.getCopy_idx();
				String delivery_corp = dto.getDelivery_id();
				String delivery_number = dto.getInvoice_no();
				JsonObject reqBody = new JsonObject();
				// copy_idx holds the bundle number. Surrounding spaces are trimmed, but a
				// non-numeric value throws and aborts the whole batch.
				reqBody.addProperty("bundleNo", Long.parseLong(bundleNo.trim()));
				reqBody.addProperty("parcelCompanyCode", delivery_corp);
				reqBody.addProperty("invoiceNo", delivery_number);
				String json  = reqBody.toString();
				 // The apiKey of the first order is used for every order in the list.
				 Connection.Response rs = Jsoup.connect("http://api.mall-relay.example:8082/wemarket/api/v2/setParcelDelivery")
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
				
				// Only returnKey 1 sets status 403. Any other value sets result -1 and shows
				// returnMsg in the progress dialog, and the order is still returned.
				if( jsonObject.get("returnKey").getAsInt() == 1) {
					dto.setOrder_status("403");
					dto.setResult_code("1");
				}else {
					dto.setResult_code("-1");
					CommonProgressDialog.get().setValue(   jsonObject.get("returnMsg").getAsString(),0);
				}
				retList.add(dto)	;	
			}
			
			return retList;
		} catch (Exception e) {
			// A failure on any order discards the results gathered so far.
			throw new Exception("위메프 송장 수정중에 에러가 발생했습니다.");
		}
	
	}

}
