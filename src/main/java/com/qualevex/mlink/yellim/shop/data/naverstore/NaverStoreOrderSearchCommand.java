package com.qualevex.mlink.yellim.shop.data.naverstore;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.data.excel.MyExcelManager;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

/**
 * Syncs order status from the seller console for Naver Smart Store. It either calls the commerce
 * API with a token or replays the console's own GraphQL queries with login cookies. Each matched
 * ShopOrderMstDto comes back with result_code "1" and a mapped order_status.
 */
public class NaverStoreOrderSearchCommand extends IShopOrderNaverStoreCommand {
	
	/**
	 * There is one shared instance for the whole process and no fields hold per-call state, so
	 * concurrent calls only share what is passed in.
	 */
	private static IShopOrderCommand instance = new NaverStoreOrderSearchCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	private NaverStoreOrderSearchCommand(){
		
	}
	
	
	private class DeliveryCompleted
	{		
		@JsonProperty("operationName")
		private String operationName;

		@JsonProperty("variables")
		private Variables variables;

		@JsonProperty("query")
		private String query;

		/**
		 * variables is created here, so the builder methods can assign its fields directly without
		 * a null check.
		 */
		public DeliveryCompleted()
		{
		    variables = new Variables();
		}

		/**
		 * Any String left unset is written as JSON null, and any int left unset as 0. Both
		 * builders rely on that for the optional filters they don't set.
		 */
		private class Variables
		{
		    @JsonProperty("dateRange_from")
		    private String dateRangeFrom;

		    @JsonProperty("dateRange_to")
		    private String dateRangeTo;

		    @JsonProperty("detailedOrderStatus")
		    private String detailedOrderStatus;

		    @JsonProperty("merchantNo")
		    private String merchantNo;

		    @JsonProperty("orderStatus")
		    private String orderStatus;

		    @JsonProperty("paging_page")
		    private int pagingPage;

		    @JsonProperty("paging_size")
		    private int pagingSize;

		    @JsonProperty("rangeType")
		    private String rangeType;

		    @JsonProperty("serviceType")
		    private String serviceType;

		    @JsonProperty("sort_direction")
		    private String sortDirection;

		    @JsonProperty("sort_type")
		    private String sortType;
		}
	}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<>();
		IShopCommonLogin is = new IShopCommonLogin() {};
		Map<String,String> cookies =  new HashMap<String,String>();
		// A comma-separated apikey with two or more parts sends its first two parts as extra login
		// arguments. Any other value uses the shorter login overload.
		List<String> list = Arrays.asList(param.get(0).getApikey().split(","));
		try {
			
			if(list != null && list.size() > 1) {
				cookies = is.loginCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),param.get(0).getShopid(),true,param.get(0).getAuthkey1(),list.get(0),list.get(1));
			}else {
				cookies = is.loginCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),param.get(0).getShopid(),true,param.get(0).getAuthkey1());
			}
			// These converted times are used only by the cookie (console) path. The API path
			// re-reads the first 8 characters of the raw dates instead.
			String start = YDMATimeUtil.getTime(param.get(0).getStartDt());
			String end = YDMATimeUtil.getTime(param.get(0).getEndDt());
				
				
			//api 연동
			if(!param.get(0).getVendorId().equals("N")) {
				NaverStoreGenerateSignature naverStroeGenerateSignature = new NaverStoreGenerateSignature();
				// Only the yyyyMMdd prefix is used, so the time part of the start and end dates is
				// dropped. Both strings must be at least 8 characters long.
				String startdt = param.get(0).getStartDt().substring(0, 8);
				String enddt = param.get(0).getEndDt().substring(0, 8);
		        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		        Date sdate = formatter.parse(startdt);
		        Date edate = formatter.parse(enddt);
		        // This is the number of whole days, inclusive of both ends. For example, 20240101
		        // to 20240103 gives (2 days of millis)/86400000 + 1 = 3. Math.abs means a reversed
		        // pair still gives a positive count, but the loop always walks forward from sdate.
		        long range =  Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000)) + 1;
		        Calendar cal1 = Calendar.getInstance();
		        cal1.setTime(sdate);
				//API 연동
				String clientId = param.get(0).getEDITAUTHKEY1();
				String clientSecret = param.get(0).getEDITAPIKEY();
				// The same timestamp must go to both the signature and the token request, because
				// the token call is checked against the signed value.
				Long timestamp = System.currentTimeMillis();
				String secretSign = naverStroeGenerateSignature.generateSignature(clientId,clientSecret,timestamp);
				String accessToken = naverStroeGenerateSignature.accessToken(secretSign,clientId,timestamp,"client_credentials","SELF");
				// Each pass queries one calendar day. The fetchers run in a fixed order: cancel,
				// return, exchange, delivered. A dto matched by more than one of them is added to
				// ret each time, and it keeps the status set by the last match, since the same
				// object is shared.
				for(int i = 0; i < (int) range; i++) {
					//취소건
					this.orderCancelApi(param,ret,accessToken,sdate);
					//반품건
					this.orderReturnListApi(param,ret,accessToken,sdate);
					//교환건
					this.orderExChangeApi(param,ret,accessToken,sdate);
					//배송완료
					this.delvCompletedApi(param,ret,accessToken,sdate);
					// Formatting and then re-parsing keeps sdate at local midnight of the next
					// day. So every lastChangedFrom query starts at 00:00:00.000.
					cal1.add(Calendar.DATE, 1);
					startdt = formatter.format(cal1.getTime());
			        sdate = formatter.parse(startdt);
				}
				return ret;
			}
			
			//취소건
			this.orderCancel(param,ret,cookies,start,end);
			//반품건
			this.orderReturnList(param,ret,cookies,start,end);
			//교환건
			this.orderExChange(param,ret,cookies,start,end);
			//구매확정
			this.delvCompleted(param, ret, cookies, start, end);
			
			// This runs after delvCompleted, so any dto found by both is added twice and ends with
			// status "410" either way.
			this.delvCompleted2(param, ret, cookies, start, end);

		}catch(Exception e) {
			throw new Exception("네이버 동기화 중 에러가 발생 했습니다. "); 
		}
		return ret;
	}
	
	/**
	 * Finds delivered orders through the console. The first GET loads the sale/delivery page only
	 * to read merchantNo out of an inline script, which every later query needs.
	 */
	private  void delvCompleted(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String,String> cookies , String start, String end) throws Exception{
		Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/n/sale/delivery")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
					.referrer("https://sell.smartstore.naver.com/")
			        .method(Connection.Method.GET)
			        .ignoreContentType(true)
				    .followRedirects(true)
				    .execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements data = doc.select("script");
		// The first script whose text contains "merchantNo" is used, cut to start at that key. If
		// no script has it, dataStr is null and the next line throws NullPointerException.
		String dataStr = data.stream().filter(p -> p.toString().contains("merchantNo"))
				.map(p ->  p.toString().substring(p.toString().indexOf("merchantNo"))).findAny().orElseGet(() -> null);
		
		// The value is taken up to the first comma, escaped quotes are removed, and the part after
		// the first colon is kept. For example, merchantNo\":\"12345\",... becomes
		// merchantNo:12345 and then 12345.
		String merchantNo = dataStr.substring(0, dataStr.indexOf(",")).replace("\\\"", "").split(":")[1];
		// The start and end are the YDMATimeUtil.getTime values built in Completed.
		String DeliveryComplted = getDeliveryCompltedOrderStringParam(merchantNo, start, end);
		rs =  Jsoup.connect("https://sell.smartstore.naver.com/o/v3/graphql").header("Host", "sell.smartstore.naver.com")
				.header("Content-Type", "application/json")
				.cookies(cookies)
				.requestBody(DeliveryComplted)
				.method(Connection.Method.POST)
				.ignoreContentType(true)
			    .followRedirects(true)
			    .ignoreHttpErrors(true)
	            .execute();
		String body = rs.body();
		JsonParser parser = new JsonParser(); 
		JsonObject jsonobject = (JsonObject)parser.parse(body);
		JsonObject obj1 = (JsonObject)jsonobject.get("data");
		JsonObject obj2 = (JsonObject)obj1.get("deliveryStatusListMp");
		JsonArray jsonArray = (JsonArray)obj2.get("elements");
		// Only the first page is read, since the query asks for page 1 with size 100. Rows beyond
		// that are not seen.
		if(jsonArray.size() > 0) {
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject object = (JsonObject) jsonArray.get(i);
				String orderid = object.get("orderNo").getAsString();
				String mallid = object.get("productNo").getAsString();
				String expid = object.get("productOrderNo").getAsString();
				for(ShopOrderMstDto dto : param) {
					// A row matches on three keys: order number, product number and product order
					// number. The product number is compared with the text after the last comma of
					// mall_product_id. For example, "A,B,987" gives "987", and a value with no
					// comma is compared whole, because lastIndexOf returns -1 and -1+1=0.
					if(dto.getOrder_id().equals(orderid) && 
							dto.getMall_product_id().substring( dto.getMall_product_id().lastIndexOf(",")+1).equals(mallid)&& 
							dto.getMall_exp_cd().equals(expid)) {
						// Every dto that matches is added, so duplicates in param each produce an
						// entry in ret.
						dto.setResult_code("1");
						dto.setOrder_status("410"); // 배송완료
						ret.add(dto);
					}
				}
				
			}
		}
		
	}
	
	/**
	 * This works like delvCompleted but uses the purchase-decision query and reads
	 * data.purchaseDecisionList. Confirmed purchases are also mapped to "410".
	 */
	private  void delvCompleted2(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String,String> cookies , String start, String end) throws Exception{
		Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/n/sale/delivery")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
					.referrer("https://sell.smartstore.naver.com/")
			        .method(Connection.Method.GET)
			        .ignoreContentType(true)
				    .followRedirects(true)
				    .execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements data = doc.select("script");
		String dataStr = data.stream().filter(p -> p.toString().contains("merchantNo"))
				.map(p ->  p.toString().substring(p.toString().indexOf("merchantNo"))).findAny().orElseGet(() -> null);
		
		String merchantNo = dataStr.substring(0, dataStr.indexOf(",")).replace("\\\"", "").split(":")[1];
		String PurchaseDecision = getPurchaseDecisionOrderStringParam(merchantNo, start, end);
		rs =  Jsoup.connect("https://sell.smartstore.naver.com/o/v3/graphql").header("Host", "sell.smartstore.naver.com")
				.header("Content-Type", "application/json")
				.cookies(cookies)
				.requestBody(PurchaseDecision)
				.method(Connection.Method.POST)
				.ignoreContentType(true)
			    .followRedirects(true)
			    .ignoreHttpErrors(true)
	            .execute();
		String body = rs.body();
		JsonParser parser = new JsonParser(); 
		JsonObject jsonobject = (JsonObject)parser.parse(body);
		JsonObject obj1 = (JsonObject)jsonobject.get("data");
		JsonObject obj2 = (JsonObject)obj1.get("purchaseDecisionList");
		JsonArray jsonArray = (JsonArray)obj2.get("elements");
		if(jsonArray.size() > 0) {
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject object = (JsonObject) jsonArray.get(i);
				String orderid = object.get("orderNo").getAsString();
				String mallid = object.get("productNo").getAsString();
				String expid = object.get("productOrderNo").getAsString();
				for(ShopOrderMstDto dto : param) {
					if(dto.getOrder_id().equals(orderid) && 
							dto.getMall_product_id().substring( dto.getMall_product_id().lastIndexOf(",")+1).equals(mallid) && 
							dto.getMall_exp_cd().equals(expid)) {
						dto.setResult_code("1");
						dto.setOrder_status("410"); // 배송완료
						ret.add(dto);
					}
				}
				
			}
		}
		
	}
	
	
	/**
	 * Reads the console's cancel lists for merchantNo. Unlike the delivery queries, these have no
	 * date range, so whatever the summary list currently holds is matched against param.
	 */
	private void orderCancel(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies,
			String start, String end) throws IOException, CloneNotSupportedException {
		Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/n/sale/delivery")
				.cookies(cookies)
				.userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://sell.smartstore.naver.com/")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements data = doc.select("script");
		String dataStr = data.stream().filter(p -> p.toString().contains("merchantNo"))
				.map(p -> p.toString().substring(p.toString().indexOf("merchantNo"))).findAny().orElseGet(() -> null);

		String merchantNo = dataStr.substring(0, dataStr.indexOf(",")).replace("\\\"", "").split(":")[1];
		// Two passes, k=0 and k=1, ask for summary types CANCEL_REQUEST and CANCEL_DONE from
		// getStatusCancel(int). Each pass reads only the first 100 elements.
		for (int k = 0; k < 2; k++) {
			String status = getStatusCancel(k);
			String json = "{\"operationName\":\"findClaimCancelsBySummaryInfoTypeMp_ForClaimCancel\",\"variables\":{\"merchantNo\":\""
					+ merchantNo
					+ "\",\"serviceType\":\"MP\",\"paging_page\":1,\"paging_size\":100,\"sellerOrderSearchTypes\":[\"NORMAL_ORDER\",\"TODAY_DISPATCH\",\"PRE_ORDER\",\"SUBSCRIPTION\",\"RENTAL\"],\"summaryInfoType\":\""
					+ status
					+ "\"},\"query\":\"query findClaimCancelsBySummaryInfoTypeMp_ForClaimCancel($merchantNo: String!, $paging_page: Int, $paging_size: Int, $serviceType: String!, $sort_direction: SortDirectionType, $sort_type: SortType, $summaryInfoType: SummaryInfoType!, $sellerOrderSearchTypes: [String]!) {\\n  cancelListMp: findClaimCancelsBySummaryInfoTypeMp_ForClaimCancel(merchantNo: $merchantNo, paging_page: $paging_page, paging_size: $paging_size, serviceType: $serviceType, sort_direction: $sort_direction, sort_type: $sort_type, summaryInfoType: $summaryInfoType, sellerOrderSearchTypes: $sellerOrderSearchTypes) {\\n    elements {\\n      ...cancelElementField\\n      __typename\\n    }\\n    pagination {\\n      ...paginationField\\n      __typename\\n    }\\n    __typename\\n  }\\n}\\n\\nfragment cancelElementField on CancelClaimSeller {\\n  deliveryFeeAmt\\n  deliveryFeeClass\\n  biztalkAccountId\\n  giftName\\n  receiverTelNo2\\n  productPayAmt\\n  receiverTelNo1\\n  productUnitPrice\\n  cancelDateTime\\n  orderQuantity\\n  productName\\n  claimRequestOperatorType\\n  clamRequestDateTime\\n  orderMemberName\\n  payDateTime\\n  productOrderNo\\n  productOptionContents\\n  deliveryFeeRatingClass\\n  orderMemberId\\n  orderMemberNo\\n  productOptionAmt\\n  discountAmtChangedInfo\\n  productNo\\n  refundExpectDateTime\\n  totalDiscountAmt\\n  claimRequestAdmissionOperator\\n  orderNo\\n  productClass\\n  receiverName\\n  deliveryFeeChangedInfo\\n  claimRequestReason\\n  refundOperator\\n  saleChannelType\\n  receiverAddress\\n  deliveryFeeDiscountAmt\\n  receiverZipCode\\n  sellerProductManagementCode\\n  syncDateTime\\n  productOrderStatus\\n  sellerInternalCode2\\n  claimRequestAdmissionDateTime\\n  sellerInternalCode1\\n  deliveryBundleGroupSeq\\n  productUrl\\n  claimStatus\\n  orderMemberTelNo\\n  fulfillmentCompanyName\\n  deliveryAttributeText\\n  __typename\\n}\\n\\nfragment paginationField on Pagination {\\n  size\\n  totalElements\\n  page\\n  totalPages\\n  __typename\\n}\\n\"}";

			rs = Jsoup
					.connect("https://sell.smartstore.naver.com/o/v3/graphql")
					.header("Host", "sell.smartstore.naver.com")
					.header("Content-Type", "application/json")
					.cookies(cookies)
					.requestBody(json)
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			String body = rs.body();
			JsonParser parser = new JsonParser();
			JsonObject jsonobject = (JsonObject) parser.parse(body);
			JsonObject obj1 = (JsonObject) jsonobject.get("data");
			JsonObject obj2 = (JsonObject) obj1.get("cancelListMp");
			JsonArray jsonArray = (JsonArray) obj2.get("elements");
			if (jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);

					String orderid = object.get("orderNo").getAsString();
					String mallid = object.get("productNo").getAsString();
					String expid = object.get("productOrderNo").getAsString();
					for (ShopOrderMstDto dto : param) {
						if (dto.getOrder_id().equals(orderid)
								&& dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",") + 1)
										.equals(mallid)
								&& dto.getMall_exp_cd().equals(expid)) {

							// A claimStatus outside the mapped set becomes "", so the C02 branch
							// is skipped, but the dto is still added with an empty status.
							dto.setOrder_status(getStatusCancel(object.get("claimStatus").getAsString()));
							dto.setResult_code("1");
							if (dto.getOrder_status().equals("C02")) {
								// A completed cancel yields two rows. The first is a clone tagged
								// "C02" whose order_date is the admission time, so it appears
								// under that date in search. The second is the dto itself. If the
								// date is missing or can't be parsed, the clone keeps its original
								// date and is still added.
								ShopOrderMstDto temp = dto.clone("C02");
								try { // 검색 tab에 날짜변경
									String orddt = YDMATimeUtil
											.getDate(object.get("claimRequestAdmissionDateTime").getAsString());
									temp.setOrder_date(orddt);
								} catch (Exception e) {
									e.printStackTrace();
								}
								ret.add(temp);
							}
							ret.add(dto);
						}
					}
				}
			}
		}
	}

	/**
	 * Return claims, using the same flow as orderCancel. The four summary types come from
	 * getStatusReturn(int).
	 */
	private void orderReturnList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies,
			String start, String end) throws IOException, CloneNotSupportedException {
		Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/n/sale/delivery")
				.cookies(cookies)
				.userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://sell.smartstore.naver.com/")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements data = doc.select("script");
		String dataStr = data.stream().filter(p -> p.toString().contains("merchantNo"))
				.map(p -> p.toString().substring(p.toString().indexOf("merchantNo"))).findAny().orElseGet(() -> null);

		String merchantNo = dataStr.substring(0, dataStr.indexOf(",")).replace("\\\"", "").split(":")[1];
		// k runs from 0 to 3 to match the four cases of getStatusReturn(int). Changing that switch
		// without changing this bound would send an empty summaryInfoType.
		for (int k = 0; k < 4; k++) {
			String status = getStatusReturn(k);
			String json = "{\"operationName\":\"findClaimReturnsBySummaryInfoTypeMp_ForClaimReturn\",\"variables\":{\"merchantNo\":\""
					+ merchantNo
					+ "\",\"serviceType\":\"MP\",\"paging_page\":1,\"paging_size\":100,\"summaryInfoType\":\"" + status
					+ "\",\"sellerOrderSearchTypes\":[\"NORMAL_ORDER\",\"TODAY_DISPATCH\",\"PRE_ORDER\",\"SUBSCRIPTION\",\"RENTAL\"]},\"query\":\"query findClaimReturnsBySummaryInfoTypeMp_ForClaimReturn($merchantNo: String!, $paging_page: Int, $paging_size: Int, $serviceType: String!, $sort_direction: SortDirectionType, $sort_type: SortType, $summaryInfoType: SummaryInfoType!, $sellerOrderSearchTypes: [String]!) {\\n  returnList: findClaimReturnsBySummaryInfoTypeMp_ForClaimReturn(merchantNo: $merchantNo, paging_page: $paging_page, paging_size: $paging_size, serviceType: $serviceType, sort_direction: $sort_direction, sort_type: $sort_type, summaryInfoType: $summaryInfoType, sellerOrderSearchTypes: $sellerOrderSearchTypes) {\\n    elements {\\n      ...returnElementField\\n      __typename\\n    }\\n    pagination {\\n      ...paginationField\\n      __typename\\n    }\\n    __typename\\n  }\\n}\\n\\nfragment returnElementField on ClaimReturnSeller {\\n  returnCareTarget\\n  deliveryFeeClass\\n  holdbackStatus\\n  deliveryInvoiceNo\\n  claimExtraFeePayAmt\\n  orderQuantity\\n  productName\\n  payDateTime\\n  deliveryFeeRatingClass\\n  orderMemberId\\n  discountAmtChangedInfo\\n  refundExpectDateTime\\n  claimCollectStatusExposureText\\n  totalDiscountAmt\\n  orderNo\\n  productClass\\n  claimCollectDateTime\\n  deliveryFeeChangedInfo\\n  claimRequestDateTime\\n  claimRequestReason\\n  backDeliveryInvoiceNo\\n  refundOperator\\n  saleChannelType\\n  deliveryCompanyName\\n  sellerProductManagementCode\\n  holdbackReleaseDateTime\\n  claimStatus\\n  holdbackConfigDateTime\\n  orderMemberTelNo\\n  orderMemberNo\\n  deliveryFeeAmt\\n  claimNo\\n  backDeliveryMethodExposureText\\n  deliveryMethod\\n  biztalkAccountId\\n  branchDeliveryStartDateTime\\n  branchDeliveryEndDateTime\\n  branchId\\n  merchantChannelNo\\n  giftName\\n  receiverTelNo2\\n  productPayAmt\\n  receiverTelNo1\\n  claimCollectStatus\\n  productUnitPrice\\n  claimRequestOperatorType\\n  orderMemberName\\n  productOrderNo\\n  productOptionContents\\n  claimCollectAddress\\n  claimDeliveryFeeAmt\\n  productOptionAmt\\n  productNo\\n  returnReceiveAddress\\n  backDeliveryCompanyName\\n  receiverName\\n  deliveryNo\\n  refundDateTime\\n  deliveryFeeDiscountAmt\\n  claimRejectDetail\\n  backDeliveryMethod\\n  syncDateTime\\n  productOrderStatus\\n  backDeliveryNo\\n  sellerInternalCode2\\n  sellerInternalCode1\\n  deliveryBundleGroupSeq\\n  productUrl\\n  claimDeliveryFeePayMethod\\n  claimExtraFeePayMethod\\n  fulfillmentCompanyName\\n  collectRemoteAreaCostChargeAmt\\n  claimRequestReasonCollectFail\\n  deliveryAttributeText\\n  __typename\\n}\\n\\nfragment paginationField on Pagination {\\n  size\\n  totalElements\\n  page\\n  totalPages\\n  __typename\\n}\\n\"}";

			rs = Jsoup
					.connect("https://sell.smartstore.naver.com/o/v3/graphql")
					.header("Host", "sell.smartstore.naver.com")
					.header("Sec-Fetch-Site", "same-origin")
					.header("Sec-Fetch-Mode", "cors")
					.header("Sec-Fetch-Dest", "empty")
					.header("Origin", "https://sell.smartstore.naver.com")
					.header("Connection", "keep-alive")
					.header("Content-Type", "application/json")
					.header("Accept", "application/json")
					.cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.requestBody(json)
					.referrer("https://sell.smartstore.naver.com/o/v3/iframe/claim/return")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			String body = rs.body();
			JsonParser parser = new JsonParser();
			JsonObject jsonobject = (JsonObject) parser.parse(body);
			JsonObject obj1 = (JsonObject) jsonobject.get("data");
			JsonObject obj2 = (JsonObject) obj1.get("returnList");
			JsonArray jsonArray = (JsonArray) obj2.get("elements");
			if (jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);
					String orderid = object.get("orderNo").getAsString();
					String mallid = object.get("productNo").getAsString();
					String expid = object.get("productOrderNo").getAsString();
					for (ShopOrderMstDto dto : param) {
						if (dto.getOrder_id().equals(orderid)
								&& dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",") + 1)
										.equals(mallid)
								&& dto.getMall_exp_cd().equals(expid)) {
							dto.setOrder_status(getStatusReturn(object.get("claimStatus").getAsString()));
							dto.setResult_code("1");
							// For a completed return, the extra clone carries refundDateTime as
							// its order_date.
							if (dto.getOrder_status().equals("R02")) {
								ShopOrderMstDto temp = dto.clone("R02");
								try { // 검색 tab에 날짜변경
									String orddt = YDMATimeUtil.getDate(object.get("refundDateTime").getAsString());
									temp.setOrder_date(orddt);
								} catch (Exception e) {
									e.printStackTrace();
								}
								ret.add(temp);
							}
							ret.add(dto);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Maps a cancel claimStatus to an internal code. Request, in-progress and rejected all become
	 * C01, and done becomes C02. Any other value returns "".
	 */
	private String getStatusCancel(String claimStatus) {
		String value = "";
		switch (claimStatus) {
		case "CANCEL_REQUEST":
		case "CANCELING":
		case "CANCEL_REJECT":
			value = "C01";
			break;
		case "CANCEL_DONE":
			value = "C02";
			break;
		}
		return value;
	}
	
	/**
	 * Gives the summaryInfoType for pass k of orderCancel. Any k other than 0 or 1 returns "".
	 */
	private String getStatusCancel(int k) {
		String value = "";
		switch (k) {
		case 0:
			value = "CANCEL_REQUEST";
			break;
		case 1:
			value = "CANCEL_DONE";
			break;
		}
		return value;
	}


	/**
	 * A return that is being collected or has been rejected still counts as R01. Only RETURN_DONE
	 * becomes R02. Unknown values return "".
	 */
	private String getStatusReturn(String claimStatus) {
		String value = "";
		switch (claimStatus) {
		case "RETURN_REQUEST":
		case "COLLECTING":
		case "COLLECT_DONE":
		case "RETURN_REJECT":
			value = "R01";
			break;
		case "RETURN_DONE":
			value = "R02";
			break;
		}
		return value;
	}
	
	/**
	 * These are the summary list names, which differ from the claimStatus values that
	 * getStatusReturn(String) maps. For example, the list is RETURN_COLLECTING while the claim
	 * status is COLLECTING.
	 */
	private String getStatusReturn(int k) {
		String value = "";
		switch (k) {
		case 0:
			value = "RETURN_REQUEST";
			break;
		case 1:
			value = "RETURN_COLLECTING";
			break;
		case 2:
			value = "RETURN_COLLECT_DONE";
			break;
		case 3:
			value = "RETURN_DONE";
			break;
		}
		return value;
	}

	/**
	 * Exchange claims, using four summary types from getStatus(int).
	 */
	private void orderExChange(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies,
			String start, String end) throws IOException, CloneNotSupportedException {
		Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/n/sale/delivery")
				.cookies(cookies)
				.userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://sell.smartstore.naver.com/")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements data = doc.select("script");
		String dataStr = data.stream().filter(p -> p.toString().contains("merchantNo"))
				.map(p -> p.toString().substring(p.toString().indexOf("merchantNo"))).findAny().orElseGet(() -> null);

		String merchantNo = dataStr.substring(0, dataStr.indexOf(",")).replace("\\\"", "").split(":")[1];
		for (int k = 0; k < 4; k++) {
			String status = getStatus(k);
			String json = "{\"operationName\":\"SmartStoreFindClaimExchangesBySummaryInfoType_ForClaimExchange\",\"variables\":{\"merchantNo\":\""
					+ merchantNo
					+ "\",\"serviceType\":\"MP\",\"paging_page\":1,\"paging_size\":100,\"summaryInfoType\":\"" + status
					+ "\",\"sellerOrderSearchTypes\":[\"NORMAL_ORDER\",\"TODAY_DISPATCH\",\"PRE_ORDER\",\"SUBSCRIPTION\",\"RENTAL\"]},\"query\":\"query SmartStoreFindClaimExchangesBySummaryInfoType_ForClaimExchange($merchantNo: String!, $serviceType: String!, $paging_page: Int, $paging_size: Int, $sort_direction: SortDirectionType, $sort_type: SortType, $summaryInfoType: SummaryInfoType!, $sellerOrderSearchTypes: [String]!) {\\n  exchangeList: SmartStoreFindClaimExchangesBySummaryInfoType_ForClaimExchange(merchantNo: $merchantNo, serviceType: $serviceType, paging_page: $paging_page, paging_size: $paging_size, sort_direction: $sort_direction, sort_type: $sort_type, summaryInfoType: $summaryInfoType, sellerOrderSearchTypes: $sellerOrderSearchTypes) {\\n    elements {\\n      ...exchangeElementField\\n      __typename\\n    }\\n    pagination {\\n      ...paginationField\\n      __typename\\n    }\\n    __typename\\n  }\\n}\\n\\nfragment exchangeElementField on ClaimExchangeSeller {\\n  returnCareTarget\\n  branchId\\n  merchantChannelNo\\n  deliveryFeeClass\\n  redeliveryOperationDateTime\\n  holdbackStatus\\n  deliveryInvoiceNo\\n  claimExtraFeePayAmt\\n  reDeliveryNo\\n  orderQuantity\\n  productName\\n  claimType\\n  payDateTime\\n  deliveryFeeRatingClass\\n  purchaseDecisionExtensionReasonDetailContent\\n  orderMemberId\\n  reDeliveryStatus\\n  claimCollectStatusExposureText\\n  totalDiscountAmt\\n  claimRejectDetailContent\\n  orderNo\\n  productClass\\n  claimCollectDateTime\\n  reDeliveryInvoiceNo\\n  purchaseDecisionExtensionReason\\n  claimRequestReason\\n  backDeliveryInvoiceNo\\n  exchangeRequestDateTime\\n  reDeliveryCompanyName\\n  deliveryCompanyName\\n  sellerProductManagementCode\\n  holdbackReleaseDateTime\\n  claimStatus\\n  holdbackConfigDateTime\\n  orderMemberTelNo\\n  orderMemberNo\\n  purchaseDecisionExtensionDateTime\\n  deliveryFeeAmt\\n  claimNo\\n  backDeliveryMethodExposureText\\n  deliveryMethod\\n  biztalkAccountId\\n  giftName\\n  receiverTelNo2\\n  productPayAmt\\n  receiverTelNo1\\n  claimCollectStatus\\n  productUnitPrice\\n  claimRequestOperatorType\\n  orderMemberName\\n  productOrderNo\\n  productOptionContents\\n  claimCollectAddress\\n  claimDeliveryFeeAmt\\n  productOptionAmt\\n  productNo\\n  purchaseDecisionExpectDateTime\\n  returnReceiveAddress\\n  backDeliveryCompanyName\\n  receiverName\\n  deliveryNo\\n  deliveryFeeDiscountAmt\\n  reDeliveryMethod\\n  syncDateTime\\n  productOrderStatus\\n  backDeliveryNo\\n  sellerInternalCode2\\n  sellerInternalCode1\\n  deliveryBundleGroupSeq\\n  productUrl\\n  claimDeliveryFeePayMethod\\n  claimExtraFeePayMethod\\n  fulfillmentCompanyName\\n  collectRemoteAreaCostChargeAmt\\n  claimRequestReasonCollectFail\\n  deliveryAttributeText\\n  __typename\\n}\\n\\nfragment paginationField on Pagination {\\n  size\\n  totalElements\\n  page\\n  totalPages\\n  __typename\\n}\\n\"}";
			rs = Jsoup
					.connect("https://sell.smartstore.naver.com/o/v3/graphql")
					.header("Host", "sell.smartstore.naver.com")
					.header("Sec-Fetch-Site", "same-origin")
					.header("Sec-Fetch-Mode", "cors")
					.header("Sec-Fetch-Dest", "empty")
					.header("Origin", "https://sell.smartstore.naver.com")
					.header("Connection", "keep-alive")
					.header("Content-Type", "application/json")
					.header("Host", "sell.smartstore.naver.com")
					.header("Accept", "application/json")
					.cookies(cookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.requestBody(json)
					.referrer("https://sell.smartstore.naver.com/o/v3/iframe/claim/exchange")
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			String body = rs.body();
			JsonParser parser = new JsonParser();
			JsonObject jsonobject = (JsonObject) parser.parse(body);
			JsonObject obj1 = (JsonObject) jsonobject.get("data");
			JsonObject obj2 = (JsonObject) obj1.get("exchangeList");
			JsonArray jsonArray = (JsonArray) obj2.get("elements");
			if (jsonArray.size() > 0) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JsonObject object = (JsonObject) jsonArray.get(i);
					String orderid = object.get("orderNo").getAsString();
					String mallid = object.get("productNo").getAsString();
					String expid = object.get("productOrderNo").getAsString();
					for (ShopOrderMstDto dto : param) {
						if (dto.getOrder_id().equals(orderid)
								&& dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",") + 1)
										.equals(mallid)
								&& dto.getMall_exp_cd().equals(expid)) {
							dto.setOrder_status(getStatusexChange(object.get("claimStatus").getAsString()));
							dto.setResult_code("1");
							// A finished exchange on this path sets the dto itself to "403" (in
							// delivery), while the clone keeps "E02" dated at the redelivery time.
							// The API path in orderExChangeApi instead leaves the dto at "E02".
							if (dto.getOrder_status().equals("E02")) {
								dto.setOrder_status("403");
								dto.setResult_code("1"); // 배송중
								// clone runs after the status changes to "403", so the clone's own
								// status comes from the argument "E02" and not from the dto.
								ShopOrderMstDto temp = dto.clone("E02");
								try { // 검색 tab에 날짜변경
									String orddt = YDMATimeUtil
											.getDate(object.get("redeliveryOperationDateTime").getAsString());
									temp.setOrder_date(orddt);
								} catch (Exception e) {
									e.printStackTrace();
								}
								ret.add(temp);
							}
							ret.add(dto);
						}
					}
				}
			}
		}
	}
	
	private void orderAllList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, Map<String, String> cookies,
			String start, String end) throws IOException {
		
		//발주 
		Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/iframe/n/sale/delivery")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://sell.smartstore.naver.com/")
		        .method(Connection.Method.GET)
		        .ignoreContentType(true)
			    .followRedirects(true)
			    .execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements data = doc.select("script");
		// This depends on the sixth script tag of the iframe page and on the JSON object inside
		// it. If the page layout changes, it throws IndexOutOfBoundsException or fails when
		// parsing.
		String user = data.get(5).childNodes().get(0).toString();
		JsonParser jsonparser = new JsonParser();
		// The JSON is taken from the first "{" to the last "}" so that a script wrapper such as an
		// assignment or a semicolon is dropped.
		JsonObject jsonobject = (JsonObject) jsonparser
				.parse(user.substring(user.indexOf("{"), user.lastIndexOf("}") + 1));

		String json = "{\"operationName\":\"smartstoreFindDeliveriesByDetailConditions_ForSaleDelivery\",\"variables\":{\"merchantNo\":\""
				+ jsonobject.get("merchantNo").getAsString()
				+ "\",\"serviceType\":\"MP\",\"paging_page\":1,"
				+ "\"paging_size\":500,\"sort_type\":\"RECENTLY_ORDER_YMDT\",\"sort_direction\":\"DESC\",\"orderStatus\":\"ALL\",\"rangeType\":\"PAY_COMPLETED\","
				+ "\"dateRange_from\":\"" + start + "\",\"dateRange_to\":\"" + end + "\","
				+ "\"detailedOrderStatus\":\"ALL\"}," 
				+ "\"query\": \"query smartstoreFindDeliveriesByDetailConditions_ForSaleDelivery($dateRange_from: String, $dateRange_to: String, $delayDispatchGuideTreatStateType: DelayDispatchGuideTreatStateType, $deliveryDirectionClass: DeliveryDirectionClassType, $deliveryMethodType: DeliveryMethodType, $deliveryNo: String, $detailSearch_keyword: String, $detailSearch_type: DetailSearchType, $detailedOrderStatus: DetailedSearchOrderStatusType, $deviceClassType: DeviceClassType, $merchantNo: String!, $orderStatus: SearchOrderStatusType, $paging_page: Int, $paging_size: Int, $rangeType: RangeType, $serviceType: ServiceType!, $sort_direction: SortDirectionType, $sort_type: SortType) {\\n  deliveryList: smartstoreFindDeliveriesByDetailConditions_ForSaleDelivery(dateRange_from: $dateRange_from, dateRange_to: $dateRange_to, delayDispatchGuideTreatStateType: $delayDispatchGuideTreatStateType, deliveryDirectionClass: $deliveryDirectionClass, deliveryMethodType: $deliveryMethodType, deliveryNo: $deliveryNo, detailSearch_keyword: $detailSearch_keyword, detailSearch_type: $detailSearch_type, detailedOrderStatus: $detailedOrderStatus, deviceClassType: $deviceClassType, merchantNo: $merchantNo, orderStatus: $orderStatus, paging_page: $paging_page, paging_size: $paging_size, rangeType: $rangeType, serviceType: $serviceType, sort_direction: $sort_direction, sort_type: $sort_type) {\\n    elements {\\n      ...deliveryElementField\\n      __typename\\n    }\\n    pagination {\\n      ...paginationField\\n      __typename\\n    }\\n    __typename\\n  }\\n}\\n\\nfragment deliveryElementField on DeliveryMp {\\n  returnCareTarget\\n  branchId\\n  merchantChannelNo\\n  deliveryFeeClass\\n  deliveryInvoiceNo\\n  orderQuantity\\n  productName\\n  payDateTime\\n  deliveryDateTime\\n  deliveryFeeRatingClass\\n  productOrderMemo\\n  orderMemberId\\n  remoteAreaCostChargeAmt\\n  salesCommissionPrepay\\n  payLocationType\\n  totalDiscountAmt\\n  orderNo\\n  payMeansClass\\n  productClass\\n  commissionClassType\\n  oneYearOrderAmt\\n  saleChannelType\\n  oneYearOrderCount\\n  receiverAddress\\n  deliveryCompanyName\\n  sellerProductManagementCode\\n  grade\\n  sellingInterlockCommissionClassType\\n  sellingInterlockCommissionInflowPath\\n  orderMemberTelNo\\n  deliveryFeeAmt\\n  claimNo\\n  deliveryMethod\\n  deliveryMethodPay\\n  biztalkAccountId\\n  giftName\\n  receiverTelNo2\\n  productPayAmt\\n  receiverTelNo1\\n  sixMonthOrderAmt\\n  orderStatus\\n  productUnitPrice\\n  waybillPrintDateTime\\n  threeMonthOrderCount\\n  orderMemberName\\n  productOrderNo\\n  deliveryCompanyCode\\n  productOptionContents\\n  dispatchDueDateTime\\n  knowledgeShoppingCommissionAmt\\n  productOptionAmt\\n  productNo\\n  individualCustomUniqueCode\\n  orderDateTime\\n  placingOrderDateTime\\n  inflowPath\\n  receiverName\\n  settlementExpectAmt\\n  deliveryNo\\n  threeMonthOrderAmt\\n  sellerDiscountAmt\\n  deliveryFeeDiscountAmt\\n  dispatchDateTime\\n  sixMonthOrderCount\\n  receiverZipCode\\n  payCommissionAmt\\n  takingGoodsPlaceAddress\\n  syncDateTime\\n  productOrderStatus\\n  sellerInternalCode2\\n  sellerOptionManagementCode\\n  sellerInternalCode1\\n  deliveryBundleGroupSeq\\n  productUrl\\n  subscriptionRound\\n  subscriptionPeriodCount\\n  fulfillmentCompanyName\\n  __typename\\n}\\n\\nfragment paginationField on Pagination {\\n  size\\n  totalElements\\n  page\\n  totalPages\\n  __typename\\n}\\n\"}";

		rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/graphql")
				.header("Host", "sell.smartstore.naver.com")
				.header("Sec-Fetch-Site", "same-origin")
				.header("Sec-Fetch-Mode", "cors")
				.header("Sec-Fetch-Dest", "empty")
				.header("Origin", "https://sell.smartstore.naver.com")
				.header("Connection", "keep-alive")
				.header("Content-Type", "application/json")
				.header("Host", "sell.smartstore.naver.com")
				.header("Accept", "application/json")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.requestBody(json)
				.referrer("https://sell.smartstore.naver.com/o/v3/iframe/n/sale/delivery")
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		String body = rs.body();
		jsonparser = new JsonParser();
		jsonobject = (JsonObject) jsonparser.parse(body);
		JsonObject obj1 = (JsonObject) jsonobject.get("data");
		JsonObject obj2 = (JsonObject) obj1.get("deliveryList");
		JsonArray jsonArray = (JsonArray) obj2.get("elements");
		if(jsonArray.size() > 0) {
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject object = (JsonObject) jsonArray.get(i);
				String orderid = object.get("orderNo").getAsString();
				String mallid = object.get("productNo").getAsString();
				String expid = object.get("productOrderNo").getAsString();
				for(ShopOrderMstDto dto : param) {
					if(dto.getOrder_id().equals(orderid) && 
							dto.getMall_product_id().substring( dto.getMall_product_id().lastIndexOf(",")+1).equals(mallid)&& 
							dto.getMall_exp_cd().equals(expid)) {
						// productOrderStatus is passed in but getStatus(String,String) decides on
						// orderStatus alone.
						dto.setOrder_status(getStatus(object.get("orderStatus").getAsString(),jsonElementNullStr(object.get("productOrderStatus")))); 
						dto.setResult_code("1");
						ret.add(dto);
					}
				}
				
			}
		}
		
	}
	@Override
	public String jsonElementNullStr(JsonElement val) {
		if(val.isJsonNull()) {
			return "";
		}
		return val.getAsString();
	}
	/**
	 * Gives the exchange summaryInfoType for pass k of orderExChange. Any k outside 0–3 returns
	 * "".
	 */
	private String getStatus(int i) {
		String value = "";
		switch(i) {
			case 0:
				value="EXCHANGE_REQUEST";
				break;
			case 1:
				value="EXCHANGE_COLLECTING";
				break;
			case 2:
				value="EXCHANGE_COLLECT_DONE";
				break;
			case 3:
				value="EXCHANGE_DONE";
				break;	
		}
		return value;
	}

	/**
	 * Redelivering is treated as done (E02), along with EXCHANGE_DONE. Collection states and a
	 * rejection stay E01. Unknown values return "".
	 */
	private String getStatusexChange(String claimStatus) {
		String value = "";
		switch (claimStatus) {
		case "EXCHANGE_REQUEST":
		case "COLLECTING":
		case "COLLECT_DONE":
		case "EXCHANGE_REJECT":
			value = "E01";
			break;
		case "EXCHANGE_REDELIVERING":
		case "EXCHANGE_DONE":
			value = "E02";
			break;
		}
		return value;
	}

	/**
	 * Maps only three order states: 100, 403 and 410. Every other state returns "", and
	 * productOrderStatus is not consulted.
	 */
	private String getStatus(String orderStatus, String productOrderStatus) {
		String value = "";
		switch(orderStatus) {
		case "WAITING_DISPATCH":
			value="100";
			break;
		case "DELIVERING":
			value="403";
			break;
		case "DELIVERED":
			value="410";
			break;
		}
		return value;
	}

	/**
	 * Applies one fixed orderStatus to each dto whose order_id equals column 1 of a row on sheet
	 * 0. Rows with no match are skipped. If param holds two dtos with the same id, findAny picks
	 * one of them.
	 */
	public List<ShopOrderMstDto> getExcellFileManager(String path,List<ShopOrderMstDto> param, String orderStatus) throws Exception {
		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
		try {
			MyExcelManager myExcelManager = null;
			myExcelManager = MyDataManagerFactory.createExcelManager(path);
			List<List<String>> sheetContents = null;
			myExcelManager.loadData();
			sheetContents = myExcelManager.getSheetContents(0,1);
			for(List<String> list : sheetContents) {
				// The same dto is returned once per matching row, so repeated ids in the sheet
				// give repeated entries.
				ShopOrderMstDto dto = param.stream().filter(p -> p.getOrder_id() != null && p.getOrder_id().equals(list.get(1))).findAny().orElse(null);
				if(dto == null) continue;
				dto.setOrder_status(orderStatus); 
				dto.setResult_code("1");
				dtolist.add(dto);
			}
			return dtolist;
		}catch(Exception e) {
			throw new Exception("네이버 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
	}
	
	/**
	 * Like getExcellFileManager, but the status comes from the sheet itself.
	 */
	public List<ShopOrderMstDto> getExcellFileManager2(String path,List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
		try {
			MyExcelManager myExcelManager = null;
			myExcelManager = MyDataManagerFactory.createExcelManager(path);
			List<List<String>> sheetContents = null;
			myExcelManager.loadData();
			sheetContents = myExcelManager.getSheetContents(0,1);
			for(List<String> list : sheetContents) {
				ShopOrderMstDto dto = param.stream().filter(p -> p.getOrder_id() != null && p.getOrder_id().equals(list.get(1))).findAny().orElse(null);
				if(dto == null) continue;
				// Column 4 takes priority, and column 3 is used only when column 4 is an empty
				// string. A row shorter than 5 columns throws and aborts the whole file.
				String status = list.get(4).equals("") ? list.get(3) : list.get(4);
				// A status text not listed here keeps the dto's existing order_status, but the dto
				// is still marked with result_code "1" and returned.
				switch(status) {	
					case "신규주문":
					case "발주확인":
						dto.setOrder_status("100"); //신규주문
						break;
					case "구매확정":
						dto.setOrder_status("410"); // 배송완료
						break;
					case "배송중":
						dto.setOrder_status("403"); // 배송중
						break;
					case "취소요청":
						dto.setOrder_status("C01"); // 취소요청
						break;
					case "취소완료":
						dto.setOrder_status("C02"); // 취소완료
						break;
					case "반품요청":
						dto.setOrder_status("R01"); // 반품접수
						break;
					case "반품완료":
						dto.setOrder_status("R02"); // 반품완료
						break;
					case "교환요청":
						dto.setOrder_status("E01"); // 교환접수
						break;
					case "교환완료":
						dto.setOrder_status("E02"); // 교환완료
						break;
					}
				dto.setResult_code("1");
				dtolist.add(dto);
			}
			return dtolist;
		}catch(Exception e) {
			throw new Exception("네이버 엑셀파일 상태값 변경하는중 에러가 발생 했습니다.");
		}
	}
	
	
	/**
	 * Uses the commerce API to collect the cancel claims that changed since local midnight of
	 * sdate, then fetches their details and matches them against param.
	 */
	private void orderCancelApi(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret,String accessToken, Date sdate) throws IOException, CloneNotSupportedException {
		OkHttpClient client = new OkHttpClient();
		// The date is formatted in UTC, and "Z" is appended to it as
		// literal text.
		String datePattern5 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
		SimpleDateFormat format5 = new SimpleDateFormat(datePattern5);
		format5.setTimeZone(TimeZone.getTimeZone("UTC"));
		ArrayList<String> orderId = new ArrayList<String>();
	    String[] status = {"CLAIM_REQUESTED","CLAIM_COMPLETED"};
	    JsonArray elements = new JsonArray();
	    try {
	    	// Two listings are made, one for each lastChangedType, requested and completed. Only
	    	// entries whose claimType is CANCEL are kept.
	    	for(int j = 0; j < 2; j++) {
				Request request = new Request.Builder()
						.url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/last-changed-statuses"+
								"?lastChangedFrom=" 
								+format5.format(sdate)+"Z"+"&lastChangedType="+status[j])
						.get()
						.addHeader("Authorization",accessToken)
						.build();
				// This keeps consecutive API calls at least 450 ms apart. Each day of Completed
				// makes seven such calls across the four fetchers.
				Thread.sleep(450);
				Call call = client.newCall(request);
				String body = call.execute().body().string();
				YDMAStringUtil.Print(body);
				JsonParser parser = new JsonParser(); 
				JsonElement jsonElement = parser.parse(body);
				JsonObject object =  jsonElement.getAsJsonObject();
				// A response without "data" adds nothing. If a later listing fails, any ids
				// gathered so far are still queried.
				if(object.get("data") != null) {
					JsonObject jsonObject =  object.get("data").getAsJsonObject();
					JsonArray datas = jsonObject.get("lastChangeStatuses").getAsJsonArray();
					for (JsonElement data : datas) {
						JsonObject jsonObject2 =  data.getAsJsonObject();  
						if(jsonObject2.get("claimType").getAsString().equals("CANCEL")) {
							orderId.add(jsonObject2.get("productOrderId").getAsString());
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	    
	    if(orderId.size() != 0) {
			MediaType mediaType = MediaType.parse("application/json");
			// The ArrayList's toString builds the JSON array. For example, ids 111 and 222 give
			// {"productOrderIds":[111, 222]}. The ids are not quoted, so the values are sent as
			// JSON numbers.
			RequestBody body = RequestBody.create(mediaType, "{\"productOrderIds\":"+orderId+"}");
		   	Request request = new Request.Builder()
		  	  .url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/query")
		  	  .post(body)
		  	  .addHeader("Authorization",accessToken)
		  	  .addHeader("content-type", "application/json")
		  	  .build();
					
			Call call = client.newCall(request);
			String bodys = call.execute().body().string();
			JsonParser parser = new JsonParser(); 
			// Unlike the listing phase, errors in this query propagate to Completed and end the
			// whole sync.
			JsonObject object =  (JsonObject) parser.parse(bodys);
			elements = object.get("data").getAsJsonArray();
	    }
		if(elements.size() > 0) {
			for (int i = 0; i < elements.size(); i++) {
				JsonObject object = (JsonObject) elements.get(i);
				JsonObject order = object.get("order").getAsJsonObject();
				JsonObject productOrder = object.get("productOrder").getAsJsonObject();
				// Each element here is expected to carry a "cancel" object. An element without one
				// throws, because get returns null.
				JsonObject cancel = object.get("cancel").getAsJsonObject();
				String orderid = order.get("orderId").getAsString();
				String mallid = productOrder.get("productId").getAsString();
				String expid = productOrder.get("productOrderId").getAsString();
				for(ShopOrderMstDto dto : param) {
					if(dto.getOrder_id().equals(orderid) && 
							dto.getMall_product_id().substring( dto.getMall_product_id().lastIndexOf(",")+1).equals(mallid)&& 
							dto.getMall_exp_cd().equals(expid)) {
						// This reuses the console mapping, so the API's claimStatus values must be
						// the same CANCEL_* strings.
						dto.setOrder_status(getStatusCancel(cancel.get("claimStatus").getAsString()));
						dto.setResult_code("1");
						if (dto.getOrder_status().equals("C02")) {
							ShopOrderMstDto temp = dto.clone("C02");
							try { // 검색 tab에 날짜변경
								// This keeps the first 19 characters of an ISO timestamp,
								// yyyy-MM-ddTHH:mm:ss, and replaces the T with a space to give the
								// stored order_date form.
								String orddt = cancel.get("cancelCompletedDate").getAsString().substring(0, 19).replace("T", " ");
								temp.setOrder_date(orddt);
							} catch (Exception e) {
								e.printStackTrace();
							}
							ret.add(temp);
						}
						ret.add(dto);
					}
				}
				
			}
		}
		
	}
	
	/**
	 * Same flow as orderCancelApi, but it keeps claimType RETURN and reads the "return" object.
	 */
	private void orderReturnListApi(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret,String accessToken, Date sdate) throws IOException, CloneNotSupportedException {
		OkHttpClient client = new OkHttpClient();
		String datePattern5 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
		SimpleDateFormat format5 = new SimpleDateFormat(datePattern5);
		format5.setTimeZone(TimeZone.getTimeZone("UTC"));
		ArrayList<String> orderId = new ArrayList<String>();
	    String[] status = {"CLAIM_REQUESTED","CLAIM_COMPLETED"};
	    JsonArray elements = new JsonArray();
	    try {
	    	for(int j = 0; j < 2; j++) {
				Request request = new Request.Builder()
						.url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/last-changed-statuses"+
								"?lastChangedFrom=" 
								+format5.format(sdate)+"Z"+"&lastChangedType="+status[j])
						.get()
						.addHeader("Authorization",accessToken)
						.build();
				Thread.sleep(450);
				Call call = client.newCall(request);
				String body = call.execute().body().string();
				YDMAStringUtil.Print(body);
				JsonParser parser = new JsonParser(); 
				JsonElement jsonElement = parser.parse(body);
				JsonObject object =  jsonElement.getAsJsonObject();
				if(object.get("data") != null) {
					JsonObject jsonObject =  object.get("data").getAsJsonObject();
					JsonArray datas = jsonObject.get("lastChangeStatuses").getAsJsonArray();
					for (JsonElement data : datas) {
						JsonObject jsonObject2 =  data.getAsJsonObject();  
						if(jsonObject2.get("claimType").getAsString().equals("RETURN")) {
							orderId.add(jsonObject2.get("productOrderId").getAsString());
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	    
	    if(orderId.size() != 0) {
			MediaType mediaType = MediaType.parse("application/json");
			RequestBody body = RequestBody.create(mediaType, "{\"productOrderIds\":"+orderId+"}");
		   	Request request = new Request.Builder()
		  	  .url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/query")
		  	  .post(body)
		  	  .addHeader("Authorization",accessToken)
		  	  .addHeader("content-type", "application/json")
		  	  .build();
					
			Call call = client.newCall(request);
			String bodys = call.execute().body().string();
			JsonParser parser = new JsonParser(); 
			JsonObject object =  (JsonObject) parser.parse(bodys);
			elements = object.get("data").getAsJsonArray();
	    }
	    
		if(elements.size() > 0) {
			for (int i = 0; i < elements.size(); i++) {
				JsonObject object = (JsonObject) elements.get(i);
				JsonObject order = object.get("order").getAsJsonObject();
				JsonObject productOrder = object.get("productOrder").getAsJsonObject();
				JsonObject returns = object.get("return").getAsJsonObject();
				String orderid = order.get("orderId").getAsString();
				String mallid = productOrder.get("productId").getAsString();
				String expid = productOrder.get("productOrderId").getAsString();
				for(ShopOrderMstDto dto : param) {
					if(dto.getOrder_id().equals(orderid) && 
							dto.getMall_product_id().substring( dto.getMall_product_id().lastIndexOf(",")+1).equals(mallid)&& 
							dto.getMall_exp_cd().equals(expid)) {
						dto.setOrder_status(getStatusReturn(returns.get("claimStatus").getAsString()));
						dto.setResult_code("1");
						if (dto.getOrder_status().equals("R02")) {
							ShopOrderMstDto temp = dto.clone("R02");
							try { // 검색 tab에 날짜변경
								// For a completed return, the clone's date comes from
								// returnCompletedDate, trimmed to 19 characters.
								String orddt = returns.get("returnCompletedDate").getAsString().substring(0, 19).replace("T", " ");
								temp.setOrder_date(orddt);
							} catch (Exception e) {
								e.printStackTrace();
							}
							ret.add(temp);
						}
						ret.add(dto);
					}
				}
				
			}
		}
		
	}
	
	/**
	 * Same flow as orderCancelApi, but it keeps claimType EXCHANGE and reads the "exchange"
	 * object.
	 */
	private void orderExChangeApi(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret,String accessToken, Date sdate) throws IOException, CloneNotSupportedException {
		OkHttpClient client = new OkHttpClient();
		String datePattern5 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
		SimpleDateFormat format5 = new SimpleDateFormat(datePattern5);
		format5.setTimeZone(TimeZone.getTimeZone("UTC"));
		ArrayList<String> orderId = new ArrayList<String>();
	    String[] status = {"CLAIM_REQUESTED","CLAIM_COMPLETED"};
	    JsonArray elements = new JsonArray();
	    try {
	    	for(int j = 0; j < 2; j++) {
				Request request = new Request.Builder()
						.url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/last-changed-statuses"+
								"?lastChangedFrom=" 
								+format5.format(sdate)+"Z"+"&lastChangedType="+status[j])
						.get()
						.addHeader("Authorization",accessToken)
						.build();
				Thread.sleep(450);
				Call call = client.newCall(request);
				String body = call.execute().body().string();
				YDMAStringUtil.Print(body);
				JsonParser parser = new JsonParser(); 
				JsonElement jsonElement = parser.parse(body);
				JsonObject object =  jsonElement.getAsJsonObject();
				if(object.get("data") != null) {
					JsonObject jsonObject =  object.get("data").getAsJsonObject();
					JsonArray datas = jsonObject.get("lastChangeStatuses").getAsJsonArray();
					for (JsonElement data : datas) {
						JsonObject jsonObject2 =  data.getAsJsonObject();  
						if(jsonObject2.get("claimType").getAsString().equals("EXCHANGE")) {
							orderId.add(jsonObject2.get("productOrderId").getAsString());
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	    
	    
	    if(orderId.size() != 0) {
			MediaType mediaType = MediaType.parse("application/json");
			RequestBody body = RequestBody.create(mediaType, "{\"productOrderIds\":"+orderId+"}");
		   	Request request = new Request.Builder()
		  	  .url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/query")
		  	  .post(body)
		  	  .addHeader("Authorization",accessToken)
		  	  .addHeader("content-type", "application/json")
		  	  .build();
					
			Call call = client.newCall(request);
			String bodys = call.execute().body().string();
			JsonParser parser = new JsonParser(); 
			JsonObject object =  (JsonObject) parser.parse(bodys);
			elements = object.get("data").getAsJsonArray();
	    }
		if(elements.size() > 0) {
			for (int i = 0; i < elements.size(); i++) {
				JsonObject object = (JsonObject) elements.get(i);
				JsonObject order = object.get("order").getAsJsonObject();
				JsonObject productOrder = object.get("productOrder").getAsJsonObject();
				JsonObject exchange = object.get("exchange").getAsJsonObject();
				String orderid = order.get("orderId").getAsString();
				String mallid = productOrder.get("productId").getAsString();
				String expid = productOrder.get("productOrderId").getAsString();
				for(ShopOrderMstDto dto : param) {
					if(dto.getOrder_id().equals(orderid) && 
							dto.getMall_product_id().substring( dto.getMall_product_id().lastIndexOf(",")+1).equals(mallid)&& 
							dto.getMall_exp_cd().equals(expid)) {
						dto.setOrder_status(getStatusexChange(exchange.get("claimStatus").getAsString()));
						dto.setResult_code("1");
						if (dto.getOrder_status().equals("E02")) {
							// The status is already E02 at this point, so the dto and its clone
							// both stay E02 on the API path.
							dto.setOrder_status("E02");
							dto.setResult_code("1");
							ShopOrderMstDto temp = dto.clone("E02");
							try { // 검색 tab에 날짜변경
								// The clone is dated by reDeliveryOperationDate, trimmed to
								// seconds.
								String orddt = exchange.get("reDeliveryOperationDate").getAsString().substring(0, 19).replace("T", " ");
								temp.setOrder_date(orddt);
							} catch (Exception e) {
								e.printStackTrace();
							}
							ret.add(temp);
						}
						ret.add(dto);
					}
				}
				
			}
		}
		
	}
	
	
	/**
	 * A single listing with no lastChangedType, so it covers every change since midnight of sdate.
	 * Product orders that are delivering, delivered or purchase-decided become candidates.
	 */
	private void delvCompletedApi(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret,String accessToken, Date sdate) throws Exception {
		OkHttpClient client = new OkHttpClient();
		String datePattern5 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
		SimpleDateFormat format5 = new SimpleDateFormat(datePattern5);
		format5.setTimeZone(TimeZone.getTimeZone("UTC"));
		ArrayList<String> orderId = new ArrayList<String>();
	    JsonArray elements = new JsonArray();
	    try {
	    		Request request = new Request.Builder()
						.url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/last-changed-statuses"+
								"?lastChangedFrom=" 
								+format5.format(sdate)+"Z")
						.get()
						.addHeader("Authorization",accessToken)
						.build();
				Thread.sleep(450);
				Call call = client.newCall(request);
				String body = call.execute().body().string();
				YDMAStringUtil.Print(body);
				JsonParser parser = new JsonParser(); 
				JsonElement jsonElement = parser.parse(body);
				JsonObject object =  jsonElement.getAsJsonObject();
				if(object.get("data") != null) {
					JsonObject jsonObject =  object.get("data").getAsJsonObject();
					JsonArray datas = jsonObject.get("lastChangeStatuses").getAsJsonArray();
					for (JsonElement data : datas) {
						JsonObject jsonObject2 =  data.getAsJsonObject();  
						// productOrderStatus must be present on every listed entry. An entry
						// without it throws, and that aborts the rest of the listing through the
						// catch.
						if(jsonObject2.get("productOrderStatus").getAsString().equals("DELIVERED") || 
						   jsonObject2.get("productOrderStatus").getAsString().equals("PURCHASE_DECIDED") || 
						   jsonObject2.get("productOrderStatus").getAsString().equals("DELIVERING")) {
							orderId.add(jsonObject2.get("productOrderId").getAsString());
						}
					}
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	    if(orderId.size() != 0) {
			MediaType mediaType = MediaType.parse("application/json");
			RequestBody body = RequestBody.create(mediaType, "{\"productOrderIds\":"+orderId+"}");
		   	Request request = new Request.Builder()
		  	  .url("https://api.commerce.naver.com/external/v1/pay-order/seller/product-orders/query")
		  	  .post(body)
		  	  .addHeader("Authorization",accessToken)
		  	  .addHeader("content-type", "application/json")
		  	  .build();
					
			Call call = client.newCall(request);
			String bodys = call.execute().body().string();
			JsonParser parser = new JsonParser(); 
			JsonObject object =  (JsonObject) parser.parse(bodys);
			elements = object.get("data").getAsJsonArray();
	    }
	    
		if(elements.size() > 0) {
			for (int i = 0; i < elements.size(); i++) {
				JsonObject object = (JsonObject) elements.get(i);
				JsonObject delivery = object.get("delivery").getAsJsonObject();
				String delComplted = "";
				// A missing deliveryStatus counts as not completed. The key test is the detail's
				// DELIVERY_COMPLETION, so a listing status of DELIVERING alone never leads to 410.
				if(delivery.get("deliveryStatus") != null){
					delComplted = delivery.get("deliveryStatus").getAsString();
				}
				if(delComplted.equals("DELIVERY_COMPLETION")) {
					JsonObject order = object.get("order").getAsJsonObject();
					JsonObject productOrder = object.get("productOrder").getAsJsonObject();
					String orderid = order.get("orderId").getAsString();
					String mallid = productOrder.get("productId").getAsString();
					String expid = productOrder.get("productOrderId").getAsString();
					for(ShopOrderMstDto dto : param) {
						if(dto.getOrder_id().equals(orderid) && 
								dto.getMall_product_id().substring( dto.getMall_product_id().lastIndexOf(",")+1).equals(mallid)&& 
								dto.getMall_exp_cd().equals(expid)) {
							dto.setResult_code("1");
							dto.setOrder_status("410"); // 배송완료
							ret.add(dto);
						}
					}
				}
			}
		}
		
	}

	/**
	 * Builds the console query body for delivered orders. orderStatus is DELIVERED and the range
	 * applies to the payment-completed date. The sort and detailedOrderStatus fields are left as
	 * JSON null.
	 */
	private String getDeliveryCompltedOrderStringParam(String merchantNo, String startDate, String endDate) throws Exception{
		DeliveryCompleted deliveryComplted = new DeliveryCompleted();
		deliveryComplted.operationName = "SmartStoreFindDeliveryStatusesByDetailConditions_ForSaleDeliveryStatus";
		deliveryComplted.variables.dateRangeFrom = startDate;
		deliveryComplted.variables.dateRangeTo = endDate;
		deliveryComplted.variables.orderStatus = "DELIVERED";
		deliveryComplted.variables.merchantNo = merchantNo;
		deliveryComplted.variables.pagingPage = 1;
		deliveryComplted.variables.pagingSize = 100;
		deliveryComplted.variables.rangeType = "PAY_COMPLETED";
		deliveryComplted.variables.serviceType = "MP";
		// The query text uses real newlines here, whereas the hand-built JSON strings above use
		// escaped \\n. In that case Jackson writes the escaping itself.
		deliveryComplted.query = "query SmartStoreFindDeliveryStatusesByDetailConditions_ForSaleDeliveryStatus($dateRange_from: String, $dateRange_to: String, $detailSearch_keyword: String, $detailSearch_tieringInstantRange_from: String, $detailSearch_tieringInstantRange_to: String, $detailSearch_type: DetailSearchType, $detailedOrderStatus: DetailedSearchOrderStatusType, $merchantNo: String!, $orderStatus: SearchOrderStatusType, $paging_page: Int, $paging_size: Int, $purchaseDecisionRequestYn: Boolean, $rangeType: RangeType, $serviceType: String!, $sort_direction: SortDirectionType, $sort_type: SortType) {\n  deliveryStatusListMp: SmartStoreFindDeliveryStatusesByDetailConditions_ForSaleDeliveryStatus(dateRange_from: $dateRange_from, dateRange_to: $dateRange_to, detailSearch_keyword: $detailSearch_keyword, detailSearch_tieringInstantRange_from: $detailSearch_tieringInstantRange_from, detailSearch_tieringInstantRange_to: $detailSearch_tieringInstantRange_to, detailSearch_type: $detailSearch_type, detailedOrderStatus: $detailedOrderStatus, merchantNo: $merchantNo, orderStatus: $orderStatus, paging_page: $paging_page, paging_size: $paging_size, purchaseDecisionRequestYn: $purchaseDecisionRequestYn, rangeType: $rangeType, serviceType: $serviceType, sort_direction: $sort_direction, sort_type: $sort_type) {\n    elements {\n      ...deliveryStatusElementField\n      __typename\n    }\n    pagination {\n      ...paginationField\n      __typename\n    }\n    __typename\n  }\n}\n\nfragment deliveryStatusElementField on SaleDeliveryStatusSeller {\n  returnCareTarget\n  branchId\n  merchantChannelNo\n  deliveryFeeClass\n  mistakenInvoiceRegDateTime\n  deliveryInvoiceNo\n  orderQuantity\n  productName\n  mistakenInvoiceReason\n  payDateTime\n  deliveryFeeRatingClass\n  mistakenInvoiceYn\n  orderMemberId\n  remoteAreaCostChargeAmt\n  invoiceNo\n  purchaseDecisionRequestDateTime\n  totalDiscountAmt\n  orderNo\n  productClass\n  deliveryCompleteDateTime\n  purchaseDecisionExtensionReason\n  saleChannelType\n  receiverAddress\n  deliveryCompanyName\n  sellerProductManagementCode\n  claimStatus\n  orderMemberTelNo\n  purchaseDecisionExtensionDateTime\n  deliveryFeeAmt\n  deliveryMethod\n  biztalkAccountId\n  receiverTelNo2\n  productPayAmt\n  receiverTelNo1\n  orderStatus\n  productUnitPrice\n  orderMemberName\n  productOrderNo\n  deliveryCompanyCode\n  productOptionContents\n  productOptionAmt\n  productNo\n  purchaseDecisionExpectDateTime\n  receiverName\n  deliveryNo\n  purchaseDecisionRequestOperator\n  sellerDiscountAmt\n  deliveryFeeDiscountAmt\n  dispatchDateTime\n  receiverZipCode\n  syncDateTime\n  productOrderStatus\n  sellerInternalCode2\n  sellerInternalCode1\n  deliveryBundleGroupSeq\n  productUrl\n  fulfillmentCompanyName\n  deliveryAttributeText\n  __typename\n}\n\nfragment paginationField on Pagination {\n  size\n  totalElements\n  page\n  totalPages\n  __typename\n}\n";
		ObjectMapper mapper = new ObjectMapper();
	    
		return mapper.writeValueAsString(deliveryComplted);
	}

	/**
	 * Builds the purchase-decision query body. Its range is on the purchase-decision date, newest
	 * first. The DeliveryCompleted class is reused only as a body shape. orderStatus and
	 * detailedOrderStatus are sent as null, and the query does not declare those variables.
	 */
	private String getPurchaseDecisionOrderStringParam(String merchantNo, String startDate, String endDate)  throws Exception{
		DeliveryCompleted deliveryComplted = new DeliveryCompleted();
		deliveryComplted.operationName = "SmartStoreFindPurchaseDecisionsByDetailConditions_ForPurchaseDecision";
		deliveryComplted.variables.dateRangeFrom = startDate;
		deliveryComplted.variables.dateRangeTo = endDate;
		deliveryComplted.variables.merchantNo = merchantNo;
		deliveryComplted.variables.pagingPage = 1;
		deliveryComplted.variables.pagingSize = 100;
		deliveryComplted.variables.rangeType = "PURCHASE_DECISION_COMPLETED";
		deliveryComplted.variables.serviceType = "MP";
		deliveryComplted.variables.sortDirection = "DESC";
		deliveryComplted.variables.sortType = "PRODUCT_ORDER_PURCHASE_DECISION_COMPLETE_OPERATION_YMDT";
		deliveryComplted.query = "query SmartStoreFindPurchaseDecisionsByDetailConditions_ForPurchaseDecision($merchantNo: String!, $serviceType: String!, $claimStatus: ClaimStatusType, $dateRange_from: String, $dateRange_to: String, $detailSearch_keyword: String, $detailSearch_type: DetailSearchType, $paging_page: Int, $paging_size: Int, $rangeType: RangeType, $sort_direction: SortDirectionType, $sort_type: SortType) {\n  purchaseDecisionList: SmartStoreFindPurchaseDecisionsByDetailConditions_ForPurchaseDecision(merchantNo: $merchantNo, serviceType: $serviceType, claimStatus: $claimStatus, dateRange_from: $dateRange_from, dateRange_to: $dateRange_to, detailSearch_keyword: $detailSearch_keyword, detailSearch_type: $detailSearch_type, paging_page: $paging_page, paging_size: $paging_size, rangeType: $rangeType, sort_direction: $sort_direction, sort_type: $sort_type) {\n    elements {\n      ...purchaseDecisionElementField\n      __typename\n    }\n    pagination {\n      ...paginationField\n      __typename\n    }\n    __typename\n  }\n}\n\nfragment purchaseDecisionElementField on PurchaseDecisionSeller {\n  returnCareTarget\n  branchId\n  merchantChannelNo\n  deliveryFeeAmt\n  deliveryFeeClass\n  deliveryMethod\n  biztalkAccountId\n  deliveryInvoiceNo\n  productPayAmt\n  orderStatus\n  productUnitPrice\n  purchaseDecisionCompleteDateTime\n  orderQuantity\n  productName\n  orderMemberName\n  payDateTime\n  productOrderNo\n  productOptionContents\n  deliveryFeeRatingClass\n  orderMemberId\n  knowledgeShoppingCommissionAmt\n  remoteAreaCostChargeAmt\n  productOptionAmt\n  salesCommissionPrepay\n  productNo\n  payLocationType\n  totalDiscountAmt\n  orderNo\n  payMeansClass\n  productClass\n  commissionClassType\n  inflowPath\n  receiverName\n  settlementExpectAmt\n  deliveryNo\n  deliveryCompleteDateTime\n  saleChannelType\n  sellerDiscountAmt\n  deliveryCompanyName\n  deliveryFeeDiscountAmt\n  dispatchDateTime\n  sellerProductManagementCode\n  payCommissionAmt\n  syncDateTime\n  productOrderStatus\n  sellerInternalCode2\n  sellingInterlockCommissionInflowPath\n  sellerInternalCode1\n  deliveryBundleGroupSeq\n  productUrl\n  fulfillmentCompanyName\n  sellerOptionManagementCode\n  deliveryAttributeText\n  __typename\n}\n\nfragment paginationField on Pagination {\n  size\n  totalElements\n  page\n  totalPages\n  __typename\n}\n";
		ObjectMapper mapper = new ObjectMapper();
	    
		return mapper.writeValueAsString(deliveryComplted);
	}
}
