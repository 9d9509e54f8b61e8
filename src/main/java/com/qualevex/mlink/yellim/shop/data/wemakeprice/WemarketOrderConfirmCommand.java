/*
 * Confirms orders by posting each order's bundle number to a relay endpoint and marking the
 * outcome on that order; a single shared instance comes from getInstance.
 */
package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class WemarketOrderConfirmCommand extends IShopWemarketOrderCommand {
	
	private static IShopOrderCommand instance = new WemarketOrderConfirmCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private WemarketOrderConfirmCommand() {
		super();
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {		
			for(ShopOrderMstDto dto : param){
				JsonObject reqBody = new JsonObject();
				// copy_idx must be a whole number after trimming, e.g. " 12345 " gives 12345;
				// otherwise the batch fails.
				reqBody.addProperty("bundleNo", Long.parseLong(dto.getCopy_idx().trim()));
				String json = reqBody.toString();
				// Each request sends the first order's API key; an empty list sends nothing and
				// returns empty.
				Connection.Response response = Jsoup.connect("http://api.mall-relay.example:8082/wemarket/api/v2/setOrderConfirm")
										.header("apiKey",param.get(0).getApikey())
										.header("Accept", "application/json")
										.header("Content-Type", "application/json")
										.requestBody(json)
										.followRedirects(true)
										.ignoreContentType(true)
										.method(Connection.Method.POST)
										.execute();

				JsonObject jsonObject = ((JsonObject) new JsonParser().parse(response.body())).get("data").getAsJsonObject();
				 YDMAStringUtil.Print();	
				// Only returnKey 1 confirms; other values leave the order status unchanged.
				if( jsonObject.get("returnKey").getAsInt() == 1) {
					dto.setOrder_status("100");
					dto.setResult_code("1");
				}else {
					dto.setResult_code("-1");
				}
				retList.add(dto);
			 
			}	     	
			return retList;	 		
		}catch (Exception e){
			throw new Exception("위메프 주문 확인 중 에러가 발생했습니다.");
		}
	}
}
