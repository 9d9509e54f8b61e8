package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Stateless singleton: every field it uses arrives as a method argument, so the one shared
 * instance from getInstance serves all callers.
 */
public class Cafe24OrderSearchCommand extends IShopOrderCafe24Command
{
	
	private static IShopOrderCommand instance = new Cafe24OrderSearchCommand();
	
	public static IShopOrderCommand getInstance()
	{
		return instance;
	}

	private Cafe24OrderSearchCommand()
	{
	}
	
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception
	{
		return 0;
	}

	public ShopOrderMstDto[] getGridList(ObjectMapper mapper) throws JsonParseException, JsonMappingException, IOException, InterruptedException
	{
		return null;
	}

	/**
	 * Gathers the current admin-side status of the given orders from four order lists (new orders,
	 * cancellations, exchanges, returns) and returns the orders that were matched. Only
	 * param.get(0) supplies the shop id and the date range, so every entry is assumed to belong to
	 * one shop and one period; an empty list fails at get(0) before any request is made.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			// The same order object can be added here by more than one pass, and because the
			// passes change that object in place, its status ends up as whatever the last matching
			// pass set.
			List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
			String checkURL = new StringBuilder().append("https://").append(param.get(0).getShop_userid()).append(
					".cafe24.com/admin/php/shop1/s_new/product_prepare_list_ord_num.php").toString();
			
			// Dates come in as yyyyMMdd and the admin forms want yyyy-MM-dd, e.g. "20240105"
			// becomes "2024-01-05". Input shorter than 8 characters throws here.
			String start = new StringBuilder().append(param.get(0).getStartDt().substring(0, 4)).append("-")
					.append(param.get(0).getStartDt().substring(4, 6)).append("-")
					.append(param.get(0).getStartDt().substring(6, 8)).toString();
			String end = new StringBuilder().append(param.get(0).getEndDt().substring(0, 4)).append("-")
					.append(param.get(0).getEndDt().substring(4, 6)).append("-")
					.append(param.get(0).getEndDt().substring(6, 8)).toString();
			// One login per call. These cookies carry the session for every list and detail
			// request below.
			Map<String, String> cookies = getLoginCookie(param);
			// The order matters only for the in-place updates noted above: cancellation, exchange
			// and return rows run after the new-order pass, so their status replaces the one it
			// set.
			Elements datas = newOrder(param, start, end, cookies);
			getOrderList(param, retList, cookies, datas);
			
			datas = cancel(param, start, end, cookies);
			getOrderCancleList(param, retList, cookies, datas);
			
			datas = exChange(param, start, end, cookies);
			getOrderExChangeList(param, retList, cookies, datas);
			
			datas = ordReturn(param, start, end, cookies);
			getOrderReturnList(param, retList, cookies, datas);
			return retList;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Posts the return search form and returns the body rows of the return result table. The year,
	 * month and day fields are sliced from the dashed date at 0-4, 5-7 and 8-10, so start and end
	 * must already be in yyyy-MM-dd form. The request asks for up to 500 rows in one response, and
	 * only that single response is read.
	 */
	private Elements ordReturn(List<ShopOrderMstDto> param, String start, String end, Map<String, String> cookies) throws IOException
	{
		Connection.Response rs;
		rs = Jsoup.connect(new StringBuilder().append("https://").append(param.get(0).getShop_userid())
				.append(".cafe24.com/admin/php/shop1/s_new/order_returns.php").toString())
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
				.data("realclick", "T")
				.data("tabclick", "F")
				.data("queryString", "")
				.data("tabStatus", "all")
				.data("cs_type", "return")
				.data("searchPage", "order_returns")
				.data("menu_no","78")
				.data("menu_no","78")
				.data("sSearchDetailView","F")
				.data("searched_shop_no", "1")
				.data("sIsBusanCallCenter", "")
				.data("sOrderSearchLimit", "")
				.data("sOrderSearchLimitWhole", "")
				.data("sIsOrderSearchNotAllowed", "F")
				.data("sIsSearchWordLength", "")
				.data("searchTimeUsed", "F")
				.data("bExistColdData", "")
				.data("MSK[]", "order_id")
				.data("MSV[]", "")
				.data("date_type", "order_date")
				.data("start_date", start)
				.data("btnDate", "")
				.data("year1", start.substring(0, 4))
				.data("month1", start.substring(5, 7))
				.data("day1", start.substring(8, 10))
				.data("end_date", end)
				.data("year2", end.substring(0, 4))
				.data("month2", end.substring(5, 7))
				.data("day2", end.substring(8, 10))
				.data("today", YDMATimeUtil.getCurrentDateScheduler())
				.data("product_search_type", "product_name")
				.data("order_product_text", "")
				.data("order_product_no", "")
				.data("find_option", "product_no")
				.data("orderStatus[]", "all")
				.data("orderStatus[]", "RR")
				.data("orderStatus[]", "RD")
				.data("orderStatus[]", "RB")
				.data("orderStatus[]", "RS")
				.data("orderStatus[]", "RC")
				.data("orderStatus[]", "RW")
				.data("ShipCompanyId", "all")
				.data("PostExpressReturn", "all")
				.data("memberType", "1")
				.data("shipment_type", "all")
				.data("paystandard", "choice")
				.data("product_total_price1", "")
				.data("product_total_price2", "")
				.data("item_count_start", "")
				.data("item_count_end", "")
				.data("paymethodType", "A")
				.data("pgListType", "A")
				.data("orderPathType", "A")
				.data("inflowPathType", "A")
				.data("main_search", "")
				.data("mkSaleTypeChg", "")
				.data("mkSaleType", "M")
				.data("inflowPathDetail", "0000000000000000000000000000000000")
				.data("radio11", "on")
				.data("checkAllOrderPath", "on")
				.data("searchSorting", "order_desc")
				.data("rows", "500")
				.referrer(new StringBuilder().append("https://").append(param.get(0).getShop_userid())
						.append(".cafe24.com/admin/php/shop1/s_new/order_returns.php").toString())
				.method(Connection.Method.POST)
				.followRedirects(true)
				.ignoreContentType(true)
				.execute();
		// Parsed as a body fragment because the response is used only as HTML to select from,
		// whatever content type it declares.
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements ele = doc.select("#QA_returnReturn2");
		return ele.select("tbody > tr");
	}

	/**
	 * Same form as the return search, with exchange statuses and the exchange result table.
	 */
	private Elements exChange(List<ShopOrderMstDto> param, String start, String end, Map<String, String> cookies) throws IOException
	{
		Connection.Response rs;
		rs = Jsoup.connect(new StringBuilder().append("https://").append(param.get(0).getShop_userid())
				.append(".cafe24.com/admin/php/shop1/s/order_change.php").toString())
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
				.data("realclick", "T")
				.data("tabclick", "F")
				.data("queryString", "")
				.data("tabStatus", "all")
				.data("cs_type", "exchange")
				.data("searchPage", "order_change")
				.data("menu_no","77")
				.data("sSearchDetailView","F")
				.data("searched_shop_no", "1")
				.data("sIsBusanCallCenter", "")
				.data("sOrderSearchLimit", "")
				.data("sOrderSearchLimitWhole", "")
				.data("sIsOrderSearchNotAllowed", "F")
				.data("sIsSearchWordLength", "")
				.data("searchTimeUsed", "F")
				.data("bExistColdData", "")
				.data("MSK[]", "order_id")
				.data("MSV[]", "")
				.data("date_type", "order_date")
				.data("start_date", start)
				.data("btnDate", "")
				.data("year1", start.substring(0, 4))
				.data("month1", start.substring(5, 7))
				.data("day1", start.substring(8, 10))
				.data("end_date", end)
				.data("year2", end.substring(0, 4))
				.data("month2", end.substring(5, 7))
				.data("day2", end.substring(8, 10))
				.data("today", YDMATimeUtil.getCurrentDateScheduler())
				.data("product_search_type", "product_name")
				.data("order_product_text", "")
				.data("order_product_no", "")
				.data("find_option", "product_no")
				.data("orderStatus[]", "all")
				.data("orderStatus[]", "ER")
				.data("orderStatus[]", "ED")
				.data("orderStatus[]", "EC")
				.data("orderStatus[]", "ES")
				.data("orderStatus[]", "EW")
				.data("ShipCompanyId", "all")
				.data("PostExpressReturn", "all")
				.data("memberType", "1")
				.data("shipment_type", "all")
				.data("paystandard", "choice")
				.data("product_total_price1", "")
				.data("product_total_price2", "")
				.data("item_count_start", "")
				.data("item_count_end", "")
				.data("paymethodType", "A")
				.data("pgListType", "A")
				.data("orderPathType", "A")
				.data("inflowPathType", "A")
				.data("main_search", "")
				.data("mkSaleTypeChg", "")
				.data("mkSaleType", "M")
				.data("inflowPathDetail", "0000000000000000000000000000000000")
				.data("radio11", "on")
				.data("checkAllOrderPath", "on")
				.data("searchSorting", "order_desc")
				.data("rows", "500")
				.referrer(new StringBuilder().append("https://").append(param.get(0).getShop_userid())
						.append(".cafe24.com/admin/php/shop1/s/order_change.php").toString())
				.method(Connection.Method.POST)
				.followRedirects(true)
				.ignoreContentType(true)
				.execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements ele = doc.select("#QA_returnExchange2");
		return ele.select("tbody > tr");
	}
	/**
	 * Same form again, with cancellation statuses. Rows are read from #searchResultList, not from
	 * a cs-specific table id.
	 */
	private Elements cancel(List<ShopOrderMstDto> param, String start, String end, Map<String, String> cookies) throws IOException
	{
		Connection.Response rs;
		rs = Jsoup.connect(new StringBuilder().append("https://").append(param.get(0).getShop_userid())
				.append(".cafe24.com/admin/php/shop1/s/order_cancel.php").toString())
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
				.data("realclick", "T")
				.data("tabclick", "F")
				.data("queryString", "")
				.data("tabStatus", "all")
				.data("searchPage", "order_cancel")
				.data("menu_no","76")
				.data("sSearchDetailView","F")
				.data("searched_shop_no", "1")
				.data("sIsBusanCallCenter", "")
				.data("sOrderSearchLimit", "")
				.data("sOrderSearchLimitWhole", "")
				.data("sIsOrderSearchNotAllowed", "F")
				.data("sIsSearchWordLength", "")
				.data("searchTimeUsed", "F")
				.data("bExistColdData", "")
				.data("MSK[]", "order_id")
				.data("MSV[]", "")
				.data("date_type", "order_date")
				.data("start_date", start)
				.data("btnDate", "")
				.data("year1", start.substring(0, 4))
				.data("month1", start.substring(5, 7))
				.data("day1", start.substring(8, 10))
				.data("end_date", end)
				.data("year2", end.substring(0, 4))
				.data("month2", end.substring(5, 7))
				.data("day2", end.substring(8, 10))
				.data("today", YDMATimeUtil.getCurrentDateScheduler())
				.data("product_search_type", "product_name")
				.data("order_product_text", "")
				.data("order_product_no", "")
				.data("find_option", "product_no")
				.data("orderStatus[]", "all")
				.data("orderStatus[]", "CR")
				.data("orderStatus[]", "CD")
				.data("orderStatus[]", "CC")
				.data("memberType", "1")
				.data("shipment_type", "all")
				.data("paystandard", "choice")
				.data("product_total_price1", "")
				.data("product_total_price2", "")
				.data("item_count_start", "")
				.data("item_count_end", "")
				.data("memberType", "1")
				.data("paymethodType", "A")
				.data("pgListType", "A")
				.data("orderPathType", "A")
				.data("inflowPathType", "A")
				.data("main_search", "")
				.data("mkSaleTypeChg", "")
				.data("mkSaleType", "M")
				.data("inflowPathDetail", "0000000000000000000000000000000000")
				.data("radio11", "on")
				.data("checkAllOrderPath", "on")
				.data("searchSorting", "order_desc")
				.data("rows", "500")
				.referrer(new StringBuilder().append("https://").append(param.get(0).getShop_userid())
						.append(".cafe24.com/admin/php/shop1/s/order_cancel.php").toString())
				.method(Connection.Method.POST)
				.followRedirects(true)
				.ignoreContentType(true)
				.execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements ele = doc.select("#searchResultList");
		return ele.select("tbody > tr");
	}
	/**
	 * Unlike the other three searches, this returns whole table elements instead of tbody rows.
	 * getOrderList relies on that shape.
	 */
	private Elements newOrder(List<ShopOrderMstDto> param, String start, String end, Map<String, String> cookies) throws IOException
	{
		Connection.Response rs;
		rs = Jsoup.connect(new StringBuilder().append("https://").append(param.get(0).getShop_userid())
				.append(".cafe24.com/admin/php/shop1/s_new/order_list.php ").toString())
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
						.data("realclick", "T")
						.data("tabclick", "F")
						.data("queryString", "")
						.data("navi_hide", "")
						.data("searchPage", "AllOrder")
						.data("menu_no","74")
						.data("sSearchDetailView","F")
						.data("searched_shop_no", "1")
						.data("sIsBusanCallCenter", "")
						.data("sOrderSearchLimit", "F")
						.data("sOrderSearchLimitWhole", "F")
						.data("sIsOrderSearchNotAllowed", "F")
						.data("sIsSearchWordLength", "")
						.data("searchTimeUsed", "F")
						.data("bExistColdData", "")
						.data("MSK[]", "order_id")
						.data("MSV[]", "")
						.data("date_type", "order_date")
						.data("start_date", start)
						.data("btnDate", "")
						.data("year1", start.substring(0, 4))
						.data("month1", start.substring(5, 7))
						.data("day1", start.substring(8, 10))
						.data("end_date", end)
						.data("year2", end.substring(0, 4))
						.data("month2", end.substring(5, 7))
						.data("day2", end.substring(8, 10))
						.data("today", YDMATimeUtil.getCurrentDateScheduler())
						.data("product_search_type", "product_name")
						.data("order_product_text", "")
						.data("order_product_no", "")
						.data("find_option", "product_no")
						.data("orderStatus[]", "all")
						.data("orderStatus[]", "N10")
						.data("orderStatus[]", "N20")
						.data("orderStatus[]", "N30")
						.data("orderStatus[]", "N40")
						.data("orderStatusNotPayCancel", "N")
						.data("orderStatusCancel", "N")
						.data("orderStatusExchange", "N")
						.data("orderStatusReturn", "N")
						.data("orderStatusRefund", "N")
						.data("orderStatusPayment", "all")
						.data("memberType", "1")
						.data("shipment_type", "all")
						.data("paystandard", "choice")
						.data("product_total_price1", "")
						.data("product_total_price2", "")
						.data("item_count_start", "")
						.data("item_count_end", "")
						.data("paymethodType", "A")
						.data("pgListType", "A")
						.data("orderPathType", "A")
						.data("inflowPathType", "A")
						.data("main_search", "")
						.data("mkSaleTypeChg", "")
						.data("mkSaleType", "M")
						.data("inflowPathDetail", "0000000000000000000000000000000000")
						.data("radio11", "on")
						.data("checkAllOrderPath", "on")
						.data("searchSorting", "order_desc")
						.data("rows", "500")
						.referrer(new StringBuilder().append("https://").append(param.get(0).getShop_userid())
								.append(".cafe24.com/admin/php/shop1/s_new/shipped_complete_list_ord_num.php").toString())
						.method(Connection.Method.POST)
						.followRedirects(true)
						.ignoreContentType(true)
						.execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements ele = doc.select("#searchResultList");
		// Each matched table holds one order. Its tbody carries the order_id attribute that
		// getOrderList reads.
		return ele.select("table");
	}
	
	/**
	 * Exchange rows put the order id on the row itself and the status text in the 8th cell (index
	 * 7).
	 */
	private void getOrderExChangeList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, Map<String, String> cookies, Elements datas) throws IOException
	{
		for(int i = 0 ; i < datas.size(); i++) {
			try {
				String orderno = datas.get(i).attr("order_id");
				String str_status = datas.get(i).select("td").get(7).childNodes().get(0).toString();
				// The second list item holds the mall product id in parentheses, e.g. an item
				// rendered as "<li>Shirt (123)</li>" gives "123". Quotes are stripped first so
				// they cannot end up in the id.
				String mall_id = datas.get(i).select("ul>li").get(1).toString();
				mall_id = mall_id.replace("'", "");
				mall_id = mall_id.substring(mall_id.indexOf("(")+1, mall_id.indexOf(")"));
				// The item code is the text of the link whose data-orderid equals this row's order
				// number.
				String exp_cd = datas.get(i).select(new StringBuilder().append("td >a[data-orderid=").append(orderno).append("]").toString()).text();	
				String mall_cd = mall_id;
				// If no order matches all three keys, dto is null and the next line throws. The
				// catch below then drops the row.
				ShopOrderMstDto dto = param.stream().filter(p -> p.getOrder_id().equals(orderno) && p.getMall_product_id().equals(mall_cd) && p.getMall_exp_cd().equals(exp_cd)).findAny().orElse(null);
				dto.setOrder_status(getStatus(str_status.trim()));
				// A completed exchange yields two entries: a clone made with "E02" goes in first,
				// then the original with status 403 in place of the E02 that getStatus gave it.
				if(str_status.trim().equals("교환완료")) {
					dto.setOrder_status("403");
					ShopOrderMstDto temp = dto.clone("E02");
					retList.add(temp);
				}
				dto.setResult_code("1");
				retList.add(dto);				
			}catch(Exception e) {
				//파싱할 수 없거나 일치하는 주문이 없는 행은 건너뜀
			}
		}
	}

	/**
	 * Cancellation rows differ from the exchange and return rows: the order id comes from a hidden
	 * order_id[] input, and the status sits in the 10th cell (index 9).
	 */
	private void getOrderCancleList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, Map<String, String> cookies, Elements datas) throws IOException
	{
		for(int i = 0 ; i < datas.size(); i++) {
			try {
				String orderno = datas.get(i).select("input[name=order_id[]]").val();
				String str_status = datas.get(i).select("td").get(9).childNodes().get(0).toString();
				String mall_id = datas.get(i).select("ul>li").get(1).toString();
				mall_id = mall_id.replace("'", "");
				mall_id = mall_id.substring(mall_id.indexOf("(")+1, mall_id.indexOf(")"));
				String exp_cd = datas.get(i).select(new StringBuilder().append("td >a[data-orderid=").append(orderno).append("]").toString()).text();	
				String mall_cd = mall_id;
				ShopOrderMstDto dto = param.stream().filter(p -> p.getOrder_id().equals(orderno) && p.getMall_product_id().equals(mall_cd) && p.getMall_exp_cd().equals(exp_cd)).findAny().orElse(null);
				dto.setOrder_status(getStatus(str_status.trim()));
				// A completed cancellation adds a clone made with "C02" ahead of the original,
				// which keeps the C02 from getStatus.
				if(str_status.trim().equals("취소완료")) {
					ShopOrderMstDto temp = dto.clone("C02");
					retList.add(temp);
				}
				dto.setResult_code("1");
				retList.add(dto);				
			}catch(Exception e) {
				//파싱할 수 없거나 일치하는 주문이 없는 행은 건너뜀
			}
		}
	}

	/**
	 * Return rows keep the order id on the row and the status in the 9th cell (index 8).
	 */
	private void getOrderReturnList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, Map<String, String> cookies, Elements datas) throws IOException
	{
		for(int i = 0 ; i < datas.size(); i++) {
			try {
				String orderno = datas.get(i).attr("order_id");
				String str_status = datas.get(i).select("td").get(8).childNodes().get(0).toString();
				String mall_id = datas.get(i).select("ul>li").get(1).toString();
				mall_id = mall_id.replace("'", "");
				mall_id = mall_id.substring(mall_id.indexOf("(")+1, mall_id.indexOf(")"));
				String exp_cd = datas.get(i).select(new StringBuilder().append("td >a[data-orderid=").append(orderno).append("]").toString()).text();	
				String mall_cd = mall_id;
				ShopOrderMstDto dto = param.stream().filter(p -> p.getOrder_id().equals(orderno) && p.getMall_product_id().equals(mall_cd) && p.getMall_exp_cd().equals(exp_cd)).findAny().orElse(null);
				dto.setOrder_status(getStatus(str_status.trim()));
				// A completed return adds a clone made with "R02" ahead of the original, which
				// keeps the R02 from getStatus.
				if(str_status.trim().equals("반품완료")) {
					ShopOrderMstDto temp = dto.clone("R02");
					retList.add(temp);
				}
				dto.setResult_code("1");
				retList.add(dto);				
			}catch(Exception e) {
				//파싱할 수 없거나 일치하는 주문이 없는 행은 건너뜀
			}
		}
	}

	/**
	 * Reads every table returned by newOrder. Each order
	 * costs one extra detail-page request, made with the same session cookies. A failed request or
	 * an unparsable page skips only that order.
	 */
	private void getOrderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, Map<String, String> cookies, Elements datas) throws IOException
	{
		Document ordDtl;
		for(int i = 0 ; i < datas.size(); i++) {
			try {
				String orderno = datas.get(i).select("tbody").attr("order_id");
				ordDtl = Jsoup.connect(new StringBuilder().append("https://").append(param.get(0).getShop_userid())
					.append(".cafe24.com/admin/php/s_new/order_detail.php?order_id=").append(orderno).append("&menu_no=74").toString()).cookies(cookies).get();
				// One row per item of the order. An order can therefore match several entries in
				// param, one per item code and product number.
				Elements orderDetail = ordDtl.select(".eChkBody>tbody>tr");
				for(int j = 0 ; j < orderDetail.size(); j++) {
					String exp_cd = orderDetail.get(j).select("strong").text();
					String product_id = orderDetail.get(j).select("a").attr("product_no");
					// The status text is the second child node of the 10th cell, and markup around
					// it is stripped before the lookup. The invoice number is read from an input
					// in the same cell.
					String str_status = removeTag(orderDetail.get(j).select("td").get(9).childNode(1).toString());
					String invoiceNo = orderDetail.get(j).select("td").get(9).select("input[name=invoice_no[]]").val();
					for(ShopOrderMstDto dto : param) {
						// Every param entry matching order id, item code and product number is
						// updated and added. No match adds nothing, and no error is raised.
						if(dto.getOrder_id().equals(orderno) && dto.getMall_exp_cd().equals(exp_cd) && dto.getMall_product_id().equals(product_id)) {
							// Every order matched on this path gets delivery id "2".
							dto.setDelivery_id("2");
							dto.setInvoice_no(invoiceNo);
							dto.setOrder_status(getStatus(str_status.trim()));
							dto.setResult_code("1");
							retList.add(dto);
						}
					}
				}
				
			}catch(Exception e) {
				//조회 또는 파싱에 실패한 주문은 건너뜀
			}
		}
	}


	/**
	 * Removes opening, closing and self-closing tags whose names are letters only, with or without
	 * attributes, and keeps the text between them. For example, "<span class=\"x\">배송중</span>"
	 * becomes "배송중". Tags whose names contain digits are left in place.
	 */
	public String removeTag(String html) throws Exception{
	     return html.replaceAll( "<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
	}
	


	/**
	 * Maps the admin status label to the code stored on the order. "입금전" and any unlisted label
	 * both map to the empty string, so the two cannot be told apart afterwards.
	 */
	private String getStatus(String status)
	{
		switch(status) {
		case "상품준비중" :
			return "100";
		case "취소신청" : case "취소처리중" :
			return "C01";
		case "취소완료" :
			return "C02";
		case "반품신청": case "반품처리중" : case "반품보류":
			return "R01";
		case "반품완료" :
			return "R02";
		case "교환신청": case "교환처리중" : case "교환보류":  case "교환준비":
			return "E01";
		case "교환완료" : 
			return "E02";
		case "입금전" :
			return "";
		case "배송중" :
			return "403";
		case "배송완료" :
			return "410";
		case "배송준비중" : 
			return "201";
		default : return "";
		}
	}
}
