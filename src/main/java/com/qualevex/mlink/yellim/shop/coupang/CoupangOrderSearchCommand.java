package com.qualevex.mlink.yellim.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class CoupangOrderSearchCommand  implements IShopOrderCommand {

	/**
	 * Single shared instance; the start dates are computed per call, not kept in a field.
	 */
	private static IShopOrderCommand instance= new CoupangOrderSearchCommand();
	/**
	 * Not read by ExchangeGetApiList, which computes its own start date on every call.
	 */
	private String dateFrom;
	public static IShopOrderCommand getInstance() {
        return instance;
    }
	private CoupangOrderSearchCommand(){}
	private int findIndex(List<ShopOrderMstDto> list, Predicate<ShopOrderMstDto> condition) {

		for(int i =0; i < list.size(); i++) {
			ShopOrderMstDto dto = list.get(i);
			if( condition.test(dto) ) { return i; }
		}
		return -1;

	}
	private List<ShopOrderMstDto> ExchangeGetApiList(List<ShopOrderMstDto> param) throws Exception {

		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		try {
			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/exchangeRequests";
			// Credentials and vendor id come from the first row; an empty list throws here.
			String acessKey = param.get(0).getAuthkey1();
			String secretKey = param.get(0).getAuthKey2();
			String vendorid = param.get(0).getVendorId();

			PreferencesMallDTO dto = ShopCommonDao.get().getSystemConf();
			String dateFrom = param.get(0).getStartDt().substring(0,4) + "-" + param.get(0).getStartDt().substring(4,6) + "-" + param.get(0).getStartDt().substring(6,8);

			// With an import period over 30 days, the exchange search window starts six days
			// before today instead of the stored date.
			if(dto.getORDIMPTPER() > 30) {
				Calendar calender_dateTime_from = Calendar.getInstance();
				calender_dateTime_from.add(Calendar.DATE, -6);
				Date date_from = calender_dateTime_from.getTime();
				dateFrom = new SimpleDateFormat("yyyy-MM-dd").format(date_from);
			}

			String startdt = dateFrom +"T00:00:00";
			// getEndDt must hold at least 8 characters in yyyyMMdd form; "yyyyMMdd" becomes
			// "yyyy-MM-ddT23:59:59", so the whole end day is included.
			String enddt = param.get(0).getEndDt().substring(0,4)+"-"+ param.get(0).getEndDt().substring(4,6)+"-"+ param.get(0).getEndDt().substring(6,8)+"T23:59:59";
			URL = String.format(URL, vendorid);

			URIBuilder uriBuilder = new URIBuilder().setPath(URL).addParameter("createdAtFrom", startdt).addParameter("createdAtTo", enddt);
			// The signature is computed over the relative path and query only. Scheme, host and
			// port are added afterwards, so moving the next line above this one would change the
			// string that gets signed.
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

			//============보내기;
			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());
			get.addHeader("Authorization",authorization);
			get.addHeader("content-type", "application/json");

			response = client.execute(get);

			int status=response.getStatusLine().getStatusCode();
			String message= response.getStatusLine().getReasonPhrase();

			// Any status other than 200 returns the rows unchanged, with no result code set.
			if(status == 200){
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				// json => JsonObject 변환
				JsonParser parser= new JsonParser();
				JsonObject resObject = (JsonObject)parser.parse(br);
				YDMAStringUtil.Print(resObject);
				JsonArray datas = (JsonArray)resObject.get("data");

				for(int i=0; i<datas.size(); ++i) {

					JsonObject data = (JsonObject)datas.get(i);
					String exchangeid = jsonElementNullStr(data.get("exchangeId"));
					JsonArray items = (JsonArray)data.get("exchangeItemDtoV1s");
					// Only the first exchange item of each exchange request is matched against the
					// rows.
					JsonObject exchangeItemDtoV1s = (JsonObject)items.get(0);

					String orderid = jsonElementNullStr(data.get("orderId"));
					String exchangeStatus = jsonElementNullStr(data.get("exchangeStatus"));
					String mallid = exchangeItemDtoV1s.get("orderItemId").getAsString();
					String mall_exp_cd = exchangeItemDtoV1s.get("originalShipmentBoxId").getAsString();

					// findIndex returns only the first row whose order id, sku id and shipment
					// code all match; any later duplicates are left untouched.
					int index = findIndex(param, (d) ->
					{
						if( d.getOrder_id().equals(orderid) && d.getSku_id().equals(mallid) && d.getMall_exp_cd().equals(mall_exp_cd) ) { return true; }
						else {return false;}
					});
					if (index > -1) {

						ShopOrderMstDto d = param.get(index);
						ShopOrderMstDto temp;

						switch(exchangeStatus) {
						case "RECEIPT":
						case "PROGRESS":
						case "CANCEL":
						case "REJECT":
							//한행
							d.setResult_code("1");
							d.setOrder_status("E01");
							break;
						case "SUCCESS":
							d.setResult_code("1");
							// A completed exchange puts the original row back on its
							// delivery-based status and appends a separate E02 row, dated by the
							// exchange's modifiedAt.
							d.setOrder_status(getStatus("ORDER", jsonElementNullStr(data.get("orderDeliveryStatusCode"))));

							//두번째 행
							temp = d.clone("E02");
							// The API timestamp uses "T" between date and time; the row stores it
							// with a space.
							temp.setOrder_date(jsonElementNullStr(data.get("modifiedAt")).replace("T", " "));
							param.add(temp);
							break;
						}
					}

				}


				return param;

			}
		}catch(Exception e){throw e;
		}finally {
			if(response != null){
				try {
					response.close();
				} catch (IOException e) {e.printStackTrace();}
			}

			if(client != null) {
				try {
					client.close();
				} catch (IOException e) {e.printStackTrace();}
			}
		}
		return param;
	}

	// 쇼핑몰 상태값을 내부 주문상태 코드로 변환
	private String getStatus(String type, String status) {

		switch(type) {
		case "CANCEL":switch(status) {case "RETURNS_UNCHECKED": case "VENDOR_WAREHOUSE_CONFIRM": case "RELEASE_STOP_UNCHECKED": case "REQUEST_COUPANG_CHECK": return "C01";
										case "RETURNS_COMPLETED": return "C02"; default:break;} break;
		case "EXCHANGE":switch(status) {case "PROGRESS": case "RECEIPT": case "CANCEL": case "REJECT": return "E01"; case "SUCCESS": return "E02"; default:break;} break;
		case "ORDER":switch(status) {case "INSTRUCT": case "ACCEPT":return "100";	case "DEPARTURE": case "DELIVERING":return "403"; case "FINAL_DELIVERY": case "NONE_TRACKING":return "410";	default:break;} break;
		case "RETURN":switch(status) {case "RETURNS_UNCHECKED": case "VENDOR_WAREHOUSE_CONFIRM":
										case "REQUEST_COUPANG_CHECK":return "R01"; case "RELEASE_STOP_UNCHECKED": return "C01"; case "RETURNS_COMPLETED": return "R02";default:break;}break;
		default:break;
		}

		return "";

	}
	private List<ShopOrderMstDto> ReturnGetApiList(List<ShopOrderMstDto> param) throws Exception {

		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		try {
			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/returnRequests";
			String acessKey = param.get(0).getAuthkey1();
			String secretKey = param.get(0).getAuthKey2();
			String vendorid = param.get(0).getVendorId();

			String startdt = param.get(0).getStartDt().substring(0,4) + "-" + param.get(0).getStartDt().substring(4,6) + "-" + param.get(0).getStartDt().substring(6,8);
			String enddt = param.get(0).getEndDt().substring(0,4) + "-" + param.get(0).getEndDt().substring(4,6) + "-" + param.get(0).getEndDt().substring(6,8);

			URL = String.format(URL, vendorid);

			URIBuilder uriBuilder = new URIBuilder().setPath(URL)
					.addParameter("searchType", "timeFrame")
					.addParameter("createdAtFrom", startdt.concat("T01:00"))
					.addParameter("createdAtTo", enddt.concat("T23:59"));

			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

			//============보내기;
			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());
			get.addHeader("Authorization",authorization);
			get.addHeader("content-type", "application/json");
			// Asks the gateway for a longer timeout on the return-request search.
			get.addHeader("X-EXTENDED-TIMEOUT", "90000");

			response = client.execute(get);

			int status=response.getStatusLine().getStatusCode();
			String message= response.getStatusLine().getReasonPhrase();

			if(status == 200){
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				// json => JsonObject 변환
				JsonParser parser= new JsonParser();
				JsonObject resObject = (JsonObject)parser.parse(br);

				JsonArray datas = (JsonArray)resObject.get("data");

				for(int i=0; i<datas.size(); ++i) {

					JsonObject data = (JsonObject)datas.get(i);
					String orderid = data.get("orderId").getAsString();
					String receiptType = data.get("receiptType").getAsString();
					String receiptStatus = data.get("receiptStatus").getAsString();

					JsonArray returnItems = (JsonArray)data.get("returnItems");

					for(int j=0; j< returnItems.size(); ++j) {

						JsonObject ret = (JsonObject)returnItems.get(j);

						String mallid = ret.get("sellerProductId").getAsString();
						String shipmentId = ret.get("shipmentBoxId").getAsString();
						int returnqty = ret.get("cancelCount").getAsInt();

						// param.size() is read once before the loop, so rows appended inside
						// this loop are not visited.
						for(int k=0, n=param.size(); k< n; k++ ){

							// This condition does not depend on k; it picks which branch applies
							// to every row for the current request.
							if(receiptType.equals("RETURN") && receiptStatus.equals("RETURNS_COMPLETED")) {	//반품 회수 완료
								
								if( param.get(k).getOrder_id().equals(orderid) && param.get(k).getMall_product_id().equals(mallid) 
										&& param.get(k).getMall_exp_cd().equals(shipmentId)) {
									// The row's previous status is kept so it can be restored when
									// the return covers only part of the quantity.
									String stats = param.get(k).getOrder_status();
									param.get(k).setOrder_status(getStatus(receiptType, receiptStatus));
									ShopOrderMstDto temp = param.get(k).clone("R02");
									
									// When the release was stopped, both the original row and the
									// appended row use C02 instead of R02.
									if(data.get("releaseStopStatus").getAsString().equals("처리(출고중지)")) {

										param.get(k).setOrder_status("C02");
										temp = param.get(k).clone("C02");
									}
									param.get(k).setResult_code("1");
									temp.setOrder_date(jsonElementNullStr(data.get("modifiedAt")).replace("T", " "));
									// Appended rows get an empty copy_idx, so getApiList skips
									// them if it ever sees them.
									temp.setCopy_idx("");
									
									// 부분 반품: 반품 수량만큼 음수 행 추가
									if(YDMAStringUtil.convertToInt(param.get(k).getSale_cnt()) > returnqty) {
										// The whole sale_cost of the row is negated, not a
										// per-unit share.
										int cost = YDMAStringUtil.convertToInt(param.get(k).getSale_cost())*-1 ;
										int cnt = returnqty*-1;
										// Integer division is done before the multiplication. For
										// example, won_cost 10000, sale_cnt 3 and returnqty 1 give
										// 10000/3 = 3333, then 3333*1 = 3333.
										int woncost = YDMAStringUtil.convertToInt(param.get(k).getWon_cost()) 
												/YDMAStringUtil.convertToInt(param.get(k).getSale_cnt()) * returnqty;
										
										temp.setSale_cnt(String.valueOf(cnt));
										temp.setSale_cost(String.valueOf(cost));
										temp.setTotal_cost(String.valueOf(cost));
										temp.setWon_cost(String.valueOf(woncost));
										
										param.get(k).setOrder_status(stats);
									}
									param.add(temp);
								}
								
							}else if(param.get(k).getOrder_id().equals(orderid) && param.get(k).getMall_product_id().equals(mallid) 
									&& param.get(k).getMall_exp_cd().equals(shipmentId)) {

								String stats = param.get(k).getOrder_status();
								param.get(k).setOrder_status(getStatus(receiptType, receiptStatus));
								
								// Compares receiptType with "CALCEL" exactly as written.
								if(receiptType.equals("CALCEL") && receiptStatus.equals("RETURNS_COMPLETED")) {
									ShopOrderMstDto temp = param.get(k).clone("C02");
									temp.setOrder_date(jsonElementNullStr(data.get("modifiedAt")).replace("T", " "));
									param.add(temp);
									
								}
								param.get(k).setResult_code("1");

							}

						}


					}

				}


				return param;

			}
		}catch(Exception e){throw e;
		}finally {
			if(response != null){
				try {
					response.close();
				} catch (IOException e) {e.printStackTrace();}
			}

			if(client != null) {
				try {
					client.close();
				} catch (IOException e) {e.printStackTrace();}
			}
		}
		return param;
	}

	private List<ShopOrderMstDto> CancelGetApiList(List<ShopOrderMstDto> param) throws Exception {

		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		try {
			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/returnRequests";
			String acessKey = param.get(0).getAuthkey1();
			String secretKey = param.get(0).getAuthKey2();
			String vendorid = param.get(0).getVendorId();

			String startdt = param.get(0).getStartDt().substring(0,4) + "-" + param.get(0).getStartDt().substring(4,6) + "-" + param.get(0).getStartDt().substring(6,8);
			String enddt = param.get(0).getEndDt().substring(0,4) + "-" + param.get(0).getEndDt().substring(4,6) + "-" + param.get(0).getEndDt().substring(6,8);

			URL = String.format(URL, vendorid);

			URIBuilder uriBuilder = new URIBuilder().setPath(URL)
					.addParameter("searchType", "timeFrame")
					.addParameter("createdAtFrom", startdt.concat("T01:00"))
					.addParameter("createdAtTo", enddt.concat("T23:59"))
					.addParameter("cancelType", "CANCEL");

			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

			//============보내기;
			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());
			get.addHeader("Authorization",authorization);
			get.addHeader("content-type", "application/json");
			get.addHeader("X-EXTENDED-TIMEOUT", "90000");

			response = client.execute(get);

			int status=response.getStatusLine().getStatusCode();
			String message= response.getStatusLine().getReasonPhrase();

			if(status == 200){
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				// json => JsonObject 변환
				JsonParser parser= new JsonParser();
				JsonObject resObject = (JsonObject)parser.parse(br);

				JsonArray datas = (JsonArray)resObject.get("data");

				for(int i=0; i<datas.size(); ++i) {

					JsonObject data = (JsonObject)datas.get(i);
					String orderid = data.get("orderId").getAsString();
					String receiptType = data.get("receiptType").getAsString();
					String receiptStatus = data.get("receiptStatus").getAsString();

					JsonArray returnItems = (JsonArray)data.get("returnItems");

					for(int j=0; j< returnItems.size(); ++j) {

						JsonObject ret = (JsonObject)returnItems.get(j);

						String mallid = ret.get("sellerProductId").getAsString();
						String shipmentId = ret.get("shipmentBoxId").getAsString();
						int returnqty = ret.get("cancelCount").getAsInt();

						for(int k=0, n=param.size(); k< n; k++ ){

							// Cancellations use the same return-request endpoint, filtered with
							// cancelType=CANCEL.
							if(receiptType.equals("CANCEL") && receiptStatus.equals("RETURNS_COMPLETED")) {	//취소 완료

								if( param.get(k).getOrder_id().equals(orderid) && param.get(k).getMall_product_id().equals(mallid) 
										&& param.get(k).getMall_exp_cd().equals(shipmentId)) {
									
									String stats = param.get(k).getOrder_status();
									param.get(k).setOrder_status(getStatus(receiptType, receiptStatus));
									param.get(k).setResult_code("1");
									
									ShopOrderMstDto temp = param.get(k).clone("C02");
									temp.setOrder_date(jsonElementNullStr(data.get("modifiedAt")).replace("T", " "));
									temp.setCopy_idx("");
									
									// Partial cancel works the same way as a partial return: a
									// negative-quantity C02 row is appended and the original
									// status is restored.
									if(YDMAStringUtil.convertToInt(param.get(k).getSale_cnt()) > returnqty) {
										int cost = YDMAStringUtil.convertToInt(param.get(k).getSale_cost())*-1 ;
										int cnt = returnqty*-1;
										int woncost = YDMAStringUtil.convertToInt(param.get(k).getWon_cost()) 
												/YDMAStringUtil.convertToInt(param.get(k).getSale_cnt()) * returnqty;
										
										temp.setSale_cnt(String.valueOf(cnt));
										temp.setSale_cost(String.valueOf(cost));
										temp.setTotal_cost(String.valueOf(cost));
										temp.setWon_cost(String.valueOf(woncost));
										
										// Restores the saved status, so only the appended row
										// reflects the cancellation.
										param.get(k).setOrder_status(stats);
									}
									param.add(temp);
								}

							}else if(param.get(k).getOrder_id().equals(orderid) && param.get(k).getMall_product_id().equals(mallid) 
									&& param.get(k).getMall_exp_cd().equals(shipmentId)) {

								String stats = param.get(k).getOrder_status();
								param.get(k).setOrder_status(getStatus(receiptType, receiptStatus));

								param.get(k).setResult_code("1");
							}

						}


					}

				}


				return param;

			}
		}catch(Exception e){throw e;
		}finally {
			if(response != null){
				try {
					response.close();
				} catch (IOException e) {e.printStackTrace();}
			}

			if(client != null) {
				try {
					client.close();
				} catch (IOException e) {e.printStackTrace();}
			}
		}
		return param;
	}

	/**
	 * Looks up the order-sheet history for every row that has a copy_idx and updates its delivery
	 * status. Credentials and vendor id come from the first row, so param must be non-empty and
	 * all rows must belong to one vendor.
	 */
	private List<ShopOrderMstDto> getApiList(List<ShopOrderMstDto> param) throws Exception {

		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		try {
			String URL1 = "/v2/providers/openapi/apis/api/v4/vendors/%s/ordersheets/%s/history";
			String acessKey = param.get(0).getAuthkey1();
			String secretKey = param.get(0).getAuthKey2();
			String vendorid = param.get(0).getVendorId();

			for (ShopOrderMstDto dto : param) {

				// copy_idx is used as the order sheet id in the request path; rows without one get
				// no lookup.
				if(dto.getCopy_idx().isEmpty())
					continue;

				String URL = String.format(URL1, vendorid, dto.getCopy_idx());

				URIBuilder uriBuilder = new URIBuilder().setPath(URL);
				if(response != null) { response.close(); response = null; }
				if(client != null) { client.close(); client = null; }

				String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
				uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

				//============보내기;
				client = HttpClients.createDefault();
				HttpGet get = new HttpGet(uriBuilder.build().toString());
				get.addHeader("Authorization",authorization);
				get.addHeader("content-type", "application/json");

				response = client.execute(get);

				int status=response.getStatusLine().getStatusCode();
				String message= response.getStatusLine().getReasonPhrase();

				if(status == 200){
					InputStream is = response.getEntity().getContent();
					BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

					// json => JsonObject 변환
					JsonParser parser= new JsonParser();
					JsonObject resObject = (JsonObject)parser.parse(br);

					YDMAStringUtil.Print(resObject);
					JsonObject data = (JsonObject)resObject.get("data");
					JsonArray detail = (JsonArray)data.get("details");

					if(detail.size() > 0 ) {

						// If the shipment box differs from the row's shipment code, the row is
						// skipped and its result code stays as it was.
						if(!dto.getMall_exp_cd().equals(data.get("shipmentBoxId").getAsString())) continue;

						JsonObject ret = (JsonObject)detail.get(0);
						String deliveryStatus = jsonElementNullStr(ret.get("deliveryStatus"));

						// Rows still at INSTRUCT or ACCEPT are left unchanged and unmarked.
						if(!(deliveryStatus.equals("INSTRUCT") || deliveryStatus.equals("ACCEPT"))){
							dto.setOrder_status(getStatus("ORDER",deliveryStatus));
							dto.setResult_code("1");
						}

					}


				}else {dto.setResult_code("0");}

			}
			return param;

		}catch(Exception e){throw e;
		}finally {
			if(response != null){
				try {
					response.close();
				} catch (IOException e) {e.printStackTrace();}
			}

			if(client != null) {
				try {
					client.close();
				} catch (IOException e) {e.printStackTrace();}
			}
		}
	}

	/**
	 * Login and both Search methods do nothing for this mall; all the work happens in Completed.
	 */
	@Override
    public void Login(String loginID, String loginPw,String gubun) throws Exception {
    	return;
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

		// The order matters. Each stage receives the rows appended by the stages before it, and
		// the later stages run their matching over those appended rows as well.
		List<ShopOrderMstDto> result_dto = getApiList(param);
		result_dto = ReturnGetApiList(result_dto);
		result_dto = ExchangeGetApiList(result_dto);
		result_dto = CancelGetApiList(result_dto);

		return result_dto;
	}

}
