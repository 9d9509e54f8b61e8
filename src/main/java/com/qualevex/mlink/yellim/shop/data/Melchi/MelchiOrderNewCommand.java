package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MelchiOrderNewCommand extends IShopOrderMelchiCommand implements IShopCommonLogin {
	OkHttpClient client = new OkHttpClient().newBuilder().build();

	Map<String , String> cookie;

	/**
	 * One shared instance serves every caller, so its fields are shared by all callers too;
	 * getInstance is the intended way in, and the constructor is package-private.
	 */
	private static IShopOrderCommand instance = new MelchiOrderNewCommand();

	public static IShopOrderCommand getInstance(){
		return instance;
	}
	MelchiOrderNewCommand(){

	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret_list = new ArrayList<>();
		Map<String,String> loginCookie = null;
		// Only the first element of param supplies the login, shop ids and date range, so param
		// must hold at least one entry. One login cookie is reused for all three list fetches
		// below.
		loginCookie = this.loginCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),"shop0106",true,"", "","");
		// The three fetches append into the same ret_list in this order. An exception from any of
		// them leaves Completed without returning, so rows already gathered by an earlier fetch
		// are not returned either.
		getNewOrder(param,ret_list,loginCookie,1);
		getBeforeDelivery(param,ret_list,loginCookie,1);
		deliveryCompleted(param,ret_list,loginCookie,1);
		return ret_list;
	}


	// 신규주문 불러오기
	private List<ShopOrderMstDto> getNewOrder(List<ShopOrderMstDto> param,List<ShopOrderMstDto> ret_list,Map<String,String> loginCookie,int page) throws Exception{
		try {
			// startDt must begin with eight digits in yyyyMMdd form. For example "12345678..."
			// becomes "1234-56-78". A shorter string throws StringIndexOutOfBoundsException, which
			// the catch below turns into the generic message.
			String startDate = param.get(0).getStartDt().substring(0,8);
			startDate = startDate.substring(0,4) + "-" + startDate.substring(4,6) + "-" + startDate.substring(6,8);
			String endDate = param.get(0).getEndDt().substring(0,8);
			endDate = endDate.substring(0,4) + "-" + endDate.substring(4,6) + "-" + endDate.substring(6,8);
			Map<String, String> data = new HashMap<>();
			data.put("schYn","Y");
			data.put("listType","orderList");
			data.put("searchDateType","");
			data.put("startDate",startDate);
			data.put("endDate",endDate);
			data.put("buyMenberField","00");
			data.put("buyMenberText","");
			data.put("cateCd1","");
			data.put("sortOrder","01");
			// The given page is requested, with up to 50 rows per page.
			data.put("rowCnt","50");
			data.put("cpnUseYn","");
			data.put("orderStatus","02");
			data.put("orderChannel","00");
			data.put("paymentType","00");
			data.put("kcpShipType","00");
			data.put("orderDetailStatus","03");
			data.put("orderDetailQty","1");
			data.put("v","07");
			data.put("page",String.valueOf(page));
			data.put("orderCds","");
			data.put("productCds","");

			Connection.Response response
					= Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
					.cookies(loginCookie)
					.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
					.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9" )
					.header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
					.header("X-Timezone", "GMT+09:00")
					.header("Host", "scm.smelchi.com")
					.header("Connection", "keep-alive")
					.header("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"96\", \"Google Chrome\";v=\"96\"")
					.header("Origin", "https://scm.smelchi.com")
					.header("Referer", "https://scm.smelchi.com/order/list/orderList")
					.header("Content-Type", "application/x-www-form-urlencoded")
					.data(data)
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();


			Document body = Jsoup.parseBodyFragment(response.body());
			// The first summary tab holds the count for this status. Text that is not a plain
			// integer, including an empty string, throws NumberFormatException here.
			int cnt  = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(1) > a > dl > dd").text());

			if(cnt == 0){
				return ret_list;
			}
			// Each order row carries a checkbox whose value joins the order code and the product
			// code with a comma.
			Elements odInfo = body.select("#orderCd[type=checkbox]");


			for (Element orderCd:odInfo) {
				String orderCdparse = orderCd.attr("value");
				// The split is at the last comma, so an order code may itself contain commas while
				// the product code may not. For example "A,B,77" gives odNo "A,B" and prdNo "77".
				// A value with no comma throws here.
				String odNo = orderCdparse.substring(0, orderCdparse.lastIndexOf(",")) ;
				String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",") + 1) ;

				// Any failure while building one row is rethrown as a generic exception. The whole
				// collection then stops, and the original cause is not carried along.
				try{
					Connection.Response response2
							= Jsoup.connect("https://scm.smelchi.com/order/orderDetail")
							.cookies(loginCookie)
							.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
							.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9" )
							.header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
							.header("X-Timezone", "GMT+09:00")
							.header("Host", "scm.smelchi.com")
							.header("Connection", "keep-alive")
							.header("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"96\", \"Google Chrome\";v=\"96\"")
							.header("Origin", "https://scm.smelchi.com")
							.header("Referer", "https://scm.smelchi.com/order/list/orderList")
							.header("Content-Type", "application/x-www-form-urlencoded")
							.data("orderCd",odNo)
							.data("productCd",prdNo)
							.method(Connection.Method.POST)
							.ignoreContentType(true)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.execute();

					Document body2 = Jsoup.parseBodyFragment(response2.body());

					ShopOrderMstDto dto = new ShopOrderMstDto();
					dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
					dto.setShopid(param.get(0).getShopid());
					dto.setShop_userid(param.get(0).getShop_userid());
					dto.setOrder_id(odNo);
					dto.setMall_product_id(prdNo);
					dto.setOrder_status("100");
					dto.setP_product_name(body2.select("span.produc_title").text());
					// The page shows the payment time without seconds, so ":00" is appended.
					// Example: "… 10:15" becomes "… 10:15:00".
					dto.setOrder_date(body2.select("th:contains(결제 완료일)").next().text() + ":00");
					dto.setProduct_name(body2.select("span.produc_title").text());
					String option = body2.select("th:contains(선택 옵션)").next().text();
					if(option.trim().isEmpty()){
						dto.setP_sku_value("");
					}
					else{
						dto.setP_sku_value(option);
					}

					dto.setSku_value("");
					// Strips the " 개" unit so only the number of items remains.
					dto.setSale_cnt(body2.select("th:contains(구매 수량)").next().text().replace(" 개",""));
					dto.setUser_name(body2.select("th:contains(구매 회원명)").next().text());
					dto.setUser_email(body2.select("th:contains(구매회원아이디)").next().text());
					dto.setUser_id(body2.select("th:contains(구매회원아이디)").next().text());
					dto.setReceive_name(body2.select("input#recvPerson").attr("value"));
					// Removes the " 원" unit and the thousands separators. Example: "3,000 원"
					// becomes "3000".
					dto.setDelv_cost(body2.select("th:contains(배송료 정산 금액)").next().text().replace(" 원","").replace(",",""));
					String price = body2.select("th:contains(결제 합계)").next().text();
					// The payment total cell reads like "12,300 원 = …". Only the part before " 원
					// =" is kept, giving "12300". If that marker is missing, indexOf returns -1
					// and substring throws.
					dto.setTotal_cost(price.substring(0,price.indexOf(" 원 =")).replace(",",""));
					// pay_cost is the total plus the delivery settlement. Example: 12300 + 3000 =
					// 15300. Both values must parse as int, so an empty or non-numeric delivery
					// cost throws.
					dto.setPay_cost(Integer.toString(Integer.parseInt(dto.getTotal_cost()) + Integer.parseInt(dto.getDelv_cost())));
					dto.setSale_cost(body2.select("th:contains(판매가)").next().text().replace(" 원","").replace(",",""));
					dto.setReceive_cel(body2.select("input#recvHp").attr("value"));
					dto.setReceive_addr(body2.select("input#recvRnAddress1").attr("value") + body2.select("input#recvRnAddress2").attr("value"));
					dto.setReceive_zipcode(body2.select("input#recvPostCode1").attr("value"));
					dto.setDelv_msg(body2.select("input#recvMessage").attr("value"));
					// The buyer's phone number is taken from the third sibling after the
					// member-name header, so this depends on that table keeping its column order.
					dto.setUser_cel(body2.select("th:contains(구매 회원명)").next().next().next().text());

					// This is a form-encoded body, not JSON. It searches the product list by the
					// product code in searchOptionalValue so the company goods code can be read
					// from the result table. prdNo is inserted without URL encoding.
					String json = "schYn=Y&searchProductCd=&listType=list&searchDateType=01&searchDateStart=&searchDateEnd=&searchProductName=&searchOptional=01&searchOptionalValue="+prdNo+"&searchProductNg=&searchCategory1=&searchCategory2=&searchCategory3=&searchCategory4=&searchStatus=&searchEnterType="
							+ "&searchUseOption=&searchShippingMethod=&searchShippingType=&searchIsAdultAuth=&searchSaleDisplayType=&searchSaveSocial=&searchAmountCompare=" +
							"&searchMatching=&searchSortType=&searchListCountType=01&page=1&searchCategoryKeyword=&changeCategory1=&changeCategory2=&changeCategory3=&changeCategory4=";

					Connection.Response response3
							= Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")
							.cookies(loginCookie)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36")
							.header("Host", "scm.smelchi.com")
							.header("Connection", "keep-alive")
							.header("sec-ch-ua", "\"Google Chrome\";v=\"95\", \"Chromium\";v=\"95\", \";Not A Brand\";v=\"99\"")
							.header("Content-Type", "application/x-www-form-urlencoded")
							.header("Origin","https://scm.smelchi.com")
							.requestBody(json)
							.referrer("https://scm.smelchi.com/product/register/list/list")
							.method(Connection.Method.POST)
							.ignoreContentType(true)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.execute();

					Document body3 = Jsoup.parseBodyFragment(response3.body());
					// The goods code is read from the first cell of the fourth row of the result
					// table. If the table has fewer rows, this yields an empty string and does not
					// throw.
					dto.setCompayny_goods_cd(body3.select("#table_style04 > tbody > tr:nth-child(4) > td:nth-child(1)").text());
					// The expected settlement is read from the order detail page (body2), not from
					// the product search result.
					dto.setMall_won_cost(body2.select("th:contains(최종 정산 예정액)").next().text().replace(" 원","").replace(",",""));
					dto.setDelivery_method_str2("선결제");
					// The order code also fills mall_exp_cd.
					dto.setMall_exp_cd(odNo);
					// won_cost is always "0" for rows from this shop.
					dto.setWon_cost("0");
					dto.setResult_code("1");
					ret_list.add(dto);
				}catch (Exception e){
					throw new Exception("멜치쇼핑 주문 신규 수집 중에 에러가 발생했습니다.");
				}
			};
			// The count covers every page, so the next page is read while rows remain past this one.
			if(page * 50 < cnt) getNewOrder(param,ret_list,loginCookie,page + 1);
			return ret_list;
		}catch (Exception e){
			throw new Exception("멜치쇼핑 주문 신규 수집 중에 에러가 발생했습니다.");
		}

	}

	// 발송처리 전 주문 불러오기
	private List<ShopOrderMstDto> getBeforeDelivery(List<ShopOrderMstDto> param,List<ShopOrderMstDto> ret_list,Map<String,String> loginCookie,int page) throws Exception{
		try {
			String startDate = param.get(0).getStartDt().substring(0,8);
			startDate = startDate.substring(0,4) + "-" + startDate.substring(4,6) + "-" + startDate.substring(6,8);
			String endDate = param.get(0).getEndDt().substring(0,8);
			endDate = endDate.substring(0,4) + "-" + endDate.substring(4,6) + "-" + endDate.substring(6,8);
			Map<String, String> data = new HashMap<>();
			data.put("schYn","Y");
			data.put("listType","orderList");
			data.put("searchDateType","");
			data.put("startDate",startDate);
			data.put("endDate",endDate);
			data.put("buyMenberField","00");
			data.put("buyMenberText","");
			data.put("cateCd1","");
			data.put("sortOrder","01");
			data.put("rowCnt","50");
			data.put("cpnUseYn","");
			data.put("orderStatus","03");
			data.put("orderChannel","00");
			data.put("paymentType","00");
			data.put("kcpShipType","00");
			data.put("orderDetailStatus","03");
			data.put("orderDetailQty","1");
			data.put("v","07");
			data.put("page",String.valueOf(page));
			data.put("orderCds","");
			data.put("productCds","");

			Connection.Response response
					= Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
					.cookies(loginCookie)
					.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
					.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9" )
					.header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
					.header("X-Timezone", "GMT+09:00")
					.header("Host", "scm.smelchi.com")
					.header("Connection", "keep-alive")
					.header("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"96\", \"Google Chrome\";v=\"96\"")
					.header("Origin", "https://scm.smelchi.com")
					.header("Referer", "https://scm.smelchi.com/order/list/orderList")
					.header("Content-Type", "application/x-www-form-urlencoded")
					.data(data)
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();

			Document body = Jsoup.parseBodyFragment(response.body());
			// The same list request as for new orders, but with a different orderStatus, and the
			// count is read from the second summary tab.
			int cnt  = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(2) > a > dl > dd").text());

			if(cnt == 0){
				return ret_list;
			}
			Elements odInfo = body.select("#orderCd[type=checkbox]");


			for (Element orderCd:odInfo) {
				String orderCdparse = orderCd.attr("value");
				String odNo = orderCdparse.substring(0, orderCdparse.lastIndexOf(",")) ;
				String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",") + 1) ;

				try{
					Connection.Response response2
							= Jsoup.connect("https://scm.smelchi.com/order/orderDetail")
							.cookies(loginCookie)
							.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
							.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9" )
							.header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
							.header("X-Timezone", "GMT+09:00")
							.header("Host", "scm.smelchi.com")
							.header("Connection", "keep-alive")
							.header("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"96\", \"Google Chrome\";v=\"96\"")
							.header("Origin", "https://scm.smelchi.com")
							.header("Referer", "https://scm.smelchi.com/order/list/orderList")
							.header("Content-Type", "application/x-www-form-urlencoded")
							.data("orderCd",odNo)
							.data("productCd",prdNo)
							.method(Connection.Method.POST)
							.ignoreContentType(true)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.execute();

					Document body2 = Jsoup.parseBodyFragment(response2.body());

					ShopOrderMstDto dto = new ShopOrderMstDto();
					dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
					dto.setShopid(param.get(0).getShopid());
					dto.setShop_userid(param.get(0).getShop_userid());
					dto.setOrder_id(odNo);
					dto.setMall_product_id(prdNo);
					dto.setOrder_status("100");
					dto.setP_product_name(body2.select("span.produc_title").text());
					dto.setOrder_date(body2.select("th:contains(결제 완료일)").next().text() + ":00");
					dto.setProduct_name(body2.select("span.produc_title").text());

					String option = body2.select("th:contains(선택 옵션)").next().text();
					if(option.trim().isEmpty()){
						dto.setP_sku_value("");
					}
					else{
						// Only the text before " /" is kept as the option. An option value that
						// lacks " /" makes indexOf return -1, and the substring call throws.
						dto.setP_sku_value(option.substring(0,option.indexOf(" /")));
					}


					dto.setSku_value("");
					dto.setSale_cnt(body2.select("th:contains(구매 수량)").next().text().replace(" 개",""));
					dto.setUser_name(body2.select("th:contains(구매 회원명)").next().text());
					dto.setUser_email(body2.select("th:contains(구매회원아이디)").next().text());
					dto.setUser_id(body2.select("th:contains(구매회원아이디)").next().text());
					dto.setReceive_name(body2.select("input#recvPerson").attr("value"));
					dto.setDelv_cost(body2.select("th:contains(배송료 정산 금액)").next().text().replace(" 원","").replace(",",""));
					String price = body2.select("th:contains(결제 합계)").next().text();
					// Unlike getNewOrder, this path sets no pay_cost.
					dto.setTotal_cost(price.substring(0,price.indexOf(" 원 =")).replace(",",""));
					dto.setSale_cost(body2.select("th:contains(판매가)").next().text().replace(" 원","").replace(",",""));
					dto.setReceive_cel(body2.select("input#recvHp").attr("value"));
					dto.setReceive_addr(body2.select("input#recvRnAddress1").attr("value") + body2.select("input#recvRnAddress2").attr("value"));
					dto.setReceive_zipcode(body2.select("input#recvPostCode1").attr("value"));
					dto.setDelv_msg(body2.select("input#recvMessage").attr("value"));
					dto.setUser_cel(body2.select("th:contains(구매 회원명)").next().next().next().text());

					String json = "schYn=Y&searchProductCd=&listType=list&searchDateType=01&searchDateStart=&searchDateEnd=&searchProductName=&searchOptional=01&searchOptionalValue="+prdNo+"&searchProductNg=&searchCategory1=&searchCategory2=&searchCategory3=&searchCategory4=&searchStatus=&searchEnterType="
							+ "&searchUseOption=&searchShippingMethod=&searchShippingType=&searchIsAdultAuth=&searchSaleDisplayType=&searchSaveSocial=&searchAmountCompare=" +
							"&searchMatching=&searchSortType=&searchListCountType=01&page=1&searchCategoryKeyword=&changeCategory1=&changeCategory2=&changeCategory3=&changeCategory4=";

					Connection.Response response3
							= Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")
							.cookies(loginCookie)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36")
							.header("Host", "scm.smelchi.com")
							.header("Connection", "keep-alive")
							.header("sec-ch-ua", "\"Google Chrome\";v=\"95\", \"Chromium\";v=\"95\", \";Not A Brand\";v=\"99\"")
							.header("Content-Type", "application/x-www-form-urlencoded")
							.header("Origin","https://scm.smelchi.com")
							.requestBody(json)
							.referrer("https://scm.smelchi.com/product/register/list/list")
							.method(Connection.Method.POST)
							.ignoreContentType(true)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.execute();

					Document body3 = Jsoup.parseBodyFragment(response3.body());
					dto.setCompayny_goods_cd(body3.select("#table_style04 > tbody > tr:nth-child(4) > td:nth-child(1)").text());
					dto.setMall_won_cost(body2.select("th:contains(최종 정산 예정액)").next().text().replace(" 원","").replace(",",""));
					dto.setDelivery_method_str2("선결제");
					dto.setMall_exp_cd(odNo);
					dto.setWon_cost("0");
					dto.setResult_code("1");
					ret_list.add(dto);
				}catch (Exception e){
					throw new Exception("멜치쇼핑 주문 신규 수집 중에 에러가 발생했습니다.");
				}
			};
			if(page * 50 < cnt) getBeforeDelivery(param,ret_list,loginCookie,page + 1);
			return ret_list;
		}catch (Exception e){
			throw new Exception("멜치쇼핑 주문 신규 수집 중에 에러가 발생했습니다.");
		}

	}

	// 배송 완료 주문 불러오기
	private List<ShopOrderMstDto> deliveryCompleted(List<ShopOrderMstDto> param,List<ShopOrderMstDto> ret_list,Map<String,String> loginCookie,int page) throws Exception {
		// This method has no try/catch, so parse and network errors reach Completed with their
		// original exception type.
		String startDate = param.get(0).getStartDt().substring(0,8);
		startDate = startDate.substring(0,4) + "-" + startDate.substring(4,6) + "-" + startDate.substring(6,8);
		String endDate = param.get(0).getEndDt().substring(0,8);
		endDate = endDate.substring(0,4) + "-" + endDate.substring(4,6) + "-" + endDate.substring(6,8);
		Map<String, String> data = new HashMap<>();
		data.put("schYn","Y");
		data.put("listType","orderList");
		data.put("searchDateType","");
		data.put("startDate",startDate);
		data.put("endDate",endDate);
		data.put("buyMenberField","00");
		data.put("buyMenberText","");
		data.put("cateCd1","");
		data.put("sortOrder","01");
		data.put("rowCnt","50");
		data.put("cpnUseYn","");
		data.put("orderStatus","05");
		data.put("orderChannel","00");
		data.put("paymentType","00");
		data.put("kcpShipType","00");
		data.put("orderDetailStatus","03");
		data.put("orderDetailQty","1");
		data.put("v","07");
		data.put("page",String.valueOf(page));
		data.put("orderCds","");
		data.put("productCds","");
		data.put("orderStatus","05");

		Connection.Response response2
				= Jsoup.connect("https://scm.smelchi.com/order/list/orderList")
				.cookies(loginCookie)
				.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
				.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9" )
				.header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
				.header("X-Timezone", "GMT+09:00")
				.header("Host", "scm.smelchi.com")
				.header("Connection", "keep-alive")
				.header("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"96\", \"Google Chrome\";v=\"96\"")
				.header("Origin", "https://scm.smelchi.com")
				.header("Referer", "https://scm.smelchi.com/order/list/orderList")
				.header("Content-Type", "application/x-www-form-urlencoded")
				.data(data)
				.method(Connection.Method.POST)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();

		Document body = Jsoup.parseBodyFragment(response2.body());
		// The count is read from the fourth summary tab.
		int cnt  = Integer.parseInt(body.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());


		if(cnt > 0){
			Elements odInfo = body.select("#orderCd[type=checkbox]");
			for (Element orderCd:odInfo) {
				String orderCdparse = orderCd.attr("value");
				String odNo = orderCdparse.substring(0, orderCdparse.lastIndexOf(",")) ;
				String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",") + 1) ;

				// Only orders that ShopOrderDao does not already report as ordered are added here.
				// getNewOrder and getBeforeDelivery add rows without this check.
				if(!ShopOrderDao.get().isOrdered(odNo)){
					List<ShopOrderMstDto> retDto2 = new ArrayList<>();

					Connection.Response response
							= Jsoup.connect("https://scm.smelchi.com/order/orderDetail")
							.cookies(loginCookie)
							.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
							.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9" )
							.header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
							.header("X-Timezone", "GMT+09:00")
							.header("Host", "scm.smelchi.com")
							.header("Connection", "keep-alive")
							.header("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"96\", \"Google Chrome\";v=\"96\"")
							.header("Origin", "https://scm.smelchi.com")
							.header("Referer", "https://scm.smelchi.com/order/list/orderList")
							.header("Content-Type", "application/x-www-form-urlencoded")
							.data("orderCd",odNo)
							.data("productCd",prdNo)
							.method(Connection.Method.POST)
							.ignoreContentType(true)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.execute();

					Document body2 = Jsoup.parseBodyFragment(response.body());

					ShopOrderMstDto dto = new ShopOrderMstDto();
					dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
					dto.setShopid(param.get(0).getShopid());
					dto.setShop_userid(param.get(0).getShop_userid());
					dto.setOrder_id(odNo);
					dto.setMall_product_id(prdNo);
					dto.setOrder_status("410");
					// The fields below are selected from this order's detail page (body2).
					dto.setP_product_name(body2.select("span.produc_title").text());
					dto.setOrder_date(body2.select("th:contains(결제 완료일)").next().text() + ":00");
					dto.setProduct_name(body2.select("span.produc_title").text());
					String option = body2.select("th:contains(선택 옵션)").next().text();

					if(option.trim().isEmpty()){
						dto.setP_sku_value("");
					}
					else{
						dto.setP_sku_value(option);
					}

					dto.setSku_value("");
					dto.setSale_cnt(body2.select("th:contains(구매 수량)").next().text().replace(" 개",""));
					dto.setUser_name(body2.select("th:contains(구매 회원명)").next().text());
					dto.setUser_email(body2.select("th:contains(구매회원아이디)").next().text());
					dto.setUser_id(body2.select("th:contains(구매회원아이디)").next().text());
					dto.setReceive_name(body2.select("input#recvPerson").attr("value"));
					dto.setDelv_cost(body2.select("th:contains(배송료 정산 금액)").next().text().replace(" 원","").replace(",",""));
					String price = body2.select("th:contains(결제 합계)").next().text();
					// This is the same " 원 =" cut as above. It throws if the detail page has no
					// payment total cell in that form.
					dto.setTotal_cost(price.substring(0,price.indexOf(" 원 =")).replace(",",""));
					dto.setSale_cost(body2.select("th:contains(판매가)").next().text().replace(" 원","").replace(",",""));
					dto.setReceive_cel(body2.select("input#recvHp").attr("value"));
					dto.setReceive_addr(body2.select("input#recvRnAddress1").attr("value") + body2.select("input#recvRnAddress2").attr("value"));
					dto.setReceive_zipcode(body2.select("input#recvPostCode1").attr("value"));
					dto.setDelv_msg(body2.select("input#recvMessage").attr("value"));
					dto.setUser_cel(body2.select("th:contains(구매 회원명)").next().next().next().text());

					String json = "schYn=Y&searchProductCd=&listType=list&searchDateType=01&searchDateStart=&searchDateEnd=&searchProductName=&searchOptional=01&searchOptionalValue="+prdNo+"&searchProductNg=&searchCategory1=&searchCategory2=&searchCategory3=&searchCategory4=&searchStatus=&searchEnterType="
							+ "&searchUseOption=&searchShippingMethod=&searchShippingType=&searchIsAdultAuth=&searchSaleDisplayType=&searchSaveSocial=&searchAmountCompare=" +
							"&searchMatching=&searchSortType=&searchListCountType=01&page=1&searchCategoryKeyword=&changeCategory1=&changeCategory2=&changeCategory3=&changeCategory4=";

					Connection.Response response3
							= Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")
							.cookies(loginCookie)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36")
							.header("Host", "scm.smelchi.com")
							.header("Connection", "keep-alive")
							.header("sec-ch-ua", "\"Google Chrome\";v=\"95\", \"Chromium\";v=\"95\", \";Not A Brand\";v=\"99\"")
							.header("Content-Type", "application/x-www-form-urlencoded")
							.header("Origin","https://scm.smelchi.com")
							.requestBody(json)
							.referrer("https://scm.smelchi.com/product/register/list/list")
							.method(Connection.Method.POST)
							.ignoreContentType(true)
							.followRedirects(true)
							.ignoreHttpErrors(true)
							.execute();

					Document body3 = Jsoup.parseBodyFragment(response3.body());
					dto.setCompayny_goods_cd(body3.select("#table_style04 > tbody > tr:nth-child(4) > td:nth-child(1)").text());
					dto.setMall_won_cost(body2.select("th:contains(최종 정산 예정액)").next().text().replace(" 원","").replace(",",""));
					dto.setDelivery_method_str2("선결제");
					dto.setMall_exp_cd(odNo);
					dto.setWon_cost("0");
					dto.setResult_code("1");
					ret_list.add(dto);
				}

			};
		}
		if(page * 50 < cnt) deliveryCompleted(param,ret_list,loginCookie,page + 1);
		return ret_list;
	}
}
