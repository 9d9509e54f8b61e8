package com.qualevex.mlink.yellim.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * 신규주문 수집 (100) . 결제완료(ACCEPT) 발주서를 기간으로 조회하여 주문상품 한 건당 한 행을 만든다 .
 * copy_idx 와 mall_exp_cd 에는 묶음배송번호(shipmentBoxId)를 넣는다 (발주확인, 상태조회가 이 값을 쓴다) .
 */
public class CoupangOrderNewCommand implements IShopOrderCommand {

	private static IShopOrderCommand instance = new CoupangOrderNewCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private CoupangOrderNewCommand() {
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

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		// Only the first element supplies credentials, vendor and dates. An empty list throws
		// IndexOutOfBoundsException.
		List<ShopOrderMstDto> retList = new ArrayList<>();
		CloseableHttpClient client = HttpClients.createDefault();
		try {
			String URL = String.format("/v2/providers/openapi/apis/api/v4/vendors/%s/ordersheets", param.get(0).getVendorId());
			String acessKey = param.get(0).getAuthkey1();
			String secretKey = param.get(0).getAuthKey2();
			// StartDt and EndDt must begin with 8 digits, YYYYMMDD, which become YYYY-MM-DD. A
			// shorter value throws StringIndexOutOfBoundsException.
			String startdt = param.get(0).getStartDt().substring(0, 4) + "-" + param.get(0).getStartDt().substring(4, 6) + "-" + param.get(0).getStartDt().substring(6, 8);
			String enddt = param.get(0).getEndDt().substring(0, 4) + "-" + param.get(0).getEndDt().substring(4, 6) + "-" + param.get(0).getEndDt().substring(6, 8);

			// An empty token means the first page. The loop repeats while a response carries a
			// non-empty nextToken.
			String nextToken = "";
			do {
				URIBuilder uriBuilder = new URIBuilder().setPath(URL)
						.addParameter("createdAtFrom", startdt)
						.addParameter("createdAtTo", enddt)
						.addParameter("status", "ACCEPT")
						.addParameter("maxPerPage", "50");
				if (!nextToken.isEmpty()) uriBuilder.addParameter("nextToken", nextToken);

				// Only the path and query built so far are signed. Every parameter must be added
				// before this line, and the request sent must carry the same path and query.
				String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
				// Scheme, host and port are added after signing because they are not part of the
				// signed string.
				uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

				HttpGet get = new HttpGet(uriBuilder.build().toString());
				get.addHeader("Authorization", authorization);
				get.addHeader("content-type", "application/json");

				try (CloseableHttpResponse response = client.execute(get)) {
					// Any non-200 page throws. The rows gathered from earlier pages are discarded
					// with the exception.
					if (response.getStatusLine().getStatusCode() != 200) throw new IOException("ordersheets HTTP status " + response.getStatusLine().getStatusCode());
					InputStream is = response.getEntity().getContent();
					BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
					JsonObject resObject = (JsonObject) new JsonParser().parse(br);

					JsonArray datas = (JsonArray) resObject.get("data");
					for (JsonElement d : datas) {
						retList.addAll(setNewOrder(param, d.getAsJsonObject()));
					}
					// An absent or JSON-null nextToken ends paging.
					nextToken = resObject.get("nextToken") == null ? "" : jsonElementNullStr(resObject.get("nextToken"));
				}
			} while (!nextToken.isEmpty());
		} finally {
			try {
				// The client is closed even when a page fails.
				client.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return retList;
	}

	/**
	 * 발주서 한 건(묶음배송)의 주문상품마다 신규주문 행을 만든다 . 배송비는 첫 상품 행에만 넣는다 .
	 */
	private List<ShopOrderMstDto> setNewOrder(List<ShopOrderMstDto> param, JsonObject data) {
		List<ShopOrderMstDto> list = new ArrayList<>();
		// orderer, receiver and orderItems must be present. An absent one throws
		// NullPointerException.
		JsonObject orderer = data.get("orderer").getAsJsonObject();
		JsonObject receiver = data.get("receiver").getAsJsonObject();
		String boxId = jsonElementNullStr(data.get("shipmentBoxId"));
		JsonArray items = data.get("orderItems").getAsJsonArray();

		// An order sheet with no items yields no rows.
		for (int i = 0; i < items.size(); i++) {
			JsonObject item = items.get(i).getAsJsonObject();
			ShopOrderMstDto dto = new ShopOrderMstDto();
			dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
			dto.setOrder_id(jsonElementNullStr(data.get("orderId")));
			// Only "T" is replaced; any offset or fractional seconds are kept as sent.
			dto.setOrder_date(jsonElementNullStr(data.get("orderedAt")).replace("T", " "));
			dto.setOrder_status("100");
			dto.setCopy_idx(boxId);
			dto.setMall_exp_cd(boxId);
			dto.setMall_product_id(jsonElementNullStr(item.get("sellerProductId")));
			dto.setP_product_name(jsonElementNullStr(item.get("sellerProductName")));
			dto.setProduct_name(jsonElementNullStr(item.get("vendorItemName")));
			dto.setP_sku_value(jsonElementNullStr(item.get("sellerProductItemName")));
			dto.setSku_value(dto.getP_sku_value());
			dto.setP_sku_id(jsonElementNullStr(item.get("vendorItemId")));
			dto.setCompayny_goods_cd(item.get("externalVendorSkuCode") == null ? "" : jsonElementNullStr(item.get("externalVendorSkuCode")));
			dto.setSale_cnt(jsonElementNullStr(item.get("shippingCount")));
			dto.setSale_cost(jsonElementNullStr(item.get("salesPrice")));
			dto.setTotal_cost(jsonElementNullStr(item.get("orderPrice")));
			// total_cost and pay_cost both take orderPrice.
			dto.setPay_cost(jsonElementNullStr(item.get("orderPrice")));
			// Summing delv_cost over one sheet's rows then counts the shipping once. For example,
			// 3 items with shippingPrice 3000 give 3000, 0 and 0.
			dto.setDelv_cost(i == 0 ? jsonElementNullStr(data.get("shippingPrice")) : "0");
			dto.setWon_cost("0");
			dto.setBox_ea("0");
			dto.setUser_name(jsonElementNullStr(orderer.get("name")));
			// Phone fields take the relay safeNumber. The receiver's number fills both tel and
			// cel.
			dto.setUser_tel(jsonElementNullStr(orderer.get("safeNumber")));
			dto.setUser_email(jsonElementNullStr(orderer.get("email")));
			dto.setReceive_name(jsonElementNullStr(receiver.get("name")));
			dto.setReceive_tel(jsonElementNullStr(receiver.get("safeNumber")));
			dto.setReceive_cel(jsonElementNullStr(receiver.get("safeNumber")));
			dto.setReceive_zipcode(jsonElementNullStr(receiver.get("postCode")));
			// When addr2 is empty, the address keeps a trailing space.
			dto.setReceive_addr(jsonElementNullStr(receiver.get("addr1")) + " " + jsonElementNullStr(receiver.get("addr2")));
			dto.setReceive_email("");
			dto.setDelv_msg(data.get("parcelPrintMessage") == null ? "" : jsonElementNullStr(data.get("parcelPrintMessage")));
			// Credentials and vendor are copied onto every row, so each row can be sent on by
			// itself later.
			dto.setShopid(param.get(0).getShopid());
			dto.setShop_userid(param.get(0).getShop_userid());
			dto.setCompno(param.get(0).getCompno());
			dto.setAuthkey1(param.get(0).getAuthkey1());
			dto.setAuthKey2(param.get(0).getAuthKey2());
			dto.setVendorId(param.get(0).getVendorId());
			dto.setResult_code("1");
			list.add(dto);
		}
		return list;
	}
}
