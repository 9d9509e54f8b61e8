package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Singleton that runs the two-step refund approval once per order in param and records the outcome
 * on each order.
 */
public class Cafe24OrderCancleApprovalCommand extends IShopOrderCafe24Command{
	
	private static IShopOrderCommand instance = new Cafe24OrderCancleApprovalCommand();
	public static IShopOrderCommand getInstance() { return instance; }
	private Cafe24OrderCancleApprovalCommand() {}

	@Override			
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			String url = new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/shipped_begin_list.php").toString();
			// Dates are sliced at fixed positions (0-4, 5-7, 8-10), so they must be in yyyy-MM-dd
			// form, e.g. "2020-04-01" gives 2020 / 04 / 01. Shorter strings throw.
			String start = param.get(0).getStartDt();
			String end = param.get(0).getEndDt();
			for(ShopOrderMstDto dto : param) {
				// Cookies are fetched again for every order, and the shop id and dates always come
				// from the first element of param.
				Map<String, String> cookies = getLoginCookie(param);
				Connection.Response rs = Jsoup.connect(new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/order_cash_refund_f.php ").toString())
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
						.data("realclick", "T")
						.data("tabclick", "F")
						.data("queryString", "")		
						.data("tabStatus", "all")
						.data("listName", "orderCashRefundselectedAll")
						.data("searchPage", "order_cash_refund_f")
						.data("menu_no", "79")
						.data("sSearchDetailView", "F")
						.data("searched_shop_no", "1")
						.data("sIsBusanCallCenter", "")
						.data("sOrderSearchLimit", "")
						.data("sOrderSearchLimitWhole", "")
						.data("sIsOrderSearchNotAllowed", "F")
						.data("sIsSearchWordLength", "")
						.data("searchTimeUsed", "F")
						.data("bExistColdData", "")
						.data("MSK[]", "order_id")
						.data("MSV[]", dto.getOrder_id())
						.data("date_type", "all_return_date")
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
						.data("orderStatus[]", "all")
						.data("orderStatus[]", "F")
						.data("orderStatus[]", "T")
						.data("orderStatus[]", "M")
						.data("RefundType", "all")	
						.data("bank_info", "0")
						.data("RefundSubType", "all")	
						.data("memberType", "1")
						.data("shipment_type", "all")	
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
						.data("searchSorting", "request_date_asc")	
						.data("rows", "500")	
						.data("order_id[]", dto.getOrder_id())	
						.referrer(new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/order_cash_refund_f.php").toString())
						.method(Connection.Method.POST).followRedirects(true)
						.ignoreContentType(true)
						.execute();


				// Step 1 loads the refund list filtered to this order id. The om_info[] value read
				// from it is required by the Refund call below.
				Document doc = Jsoup.parseBodyFragment(rs.body());
				String om_info = doc.select("input[name=om_info[]]").val();

				// Step 2 posts the refund with the om_info from step 1. If step 1 had no matching
				// input, om_info is an empty string.
				rs = Jsoup.connect(new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/exec/admin/order/Refund").toString())
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
						.data("realclick", "T")
						.data("tabclick", "F")
						.data("queryString", "")		
						.data("tabStatus", "all")
						.data("listName", "orderCashRefundselectedAll")
						.data("searchPage", "order_cash_refund_f")
						.data("menu_no", "79")
						.data("sSearchDetailView", "F")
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
						.data("date_type", "all_return_date")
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
						.data("orderStatus[]", "all")
						.data("orderStatus[]", "F")
						.data("orderStatus[]", "T")
						.data("orderStatus[]", "M")
						.data("RefundType", "all")	
						.data("bank_info", "0")
						.data("RefundSubType", "all")	
						.data("memberType", "1")
						.data("shipment_type", "all")	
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
						.data("searchSorting", "request_date_asc")	
						.data("rows", "500")	
						.data("om_info[]", om_info)	
						.data("order_id[]", dto.getOrder_id())
						.referrer(new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/order_cash_refund_f.php").toString())
						.method(Connection.Method.POST).followRedirects(true)
						.ignoreContentType(true)
						.execute();

				doc = Jsoup.parseBodyFragment(rs.body());
				Elements script = doc.select("script");
				// Only the last script in the response carries the result alert. An empty script
				// list or an unexpected format marks this order as failed.
				String ele;
				try {
					ele = script.get(script.size()-1).outerHtml();
					// 마지막 script 의 alert('...') 메시지만 추출
					ele = ele.substring(ele.indexOf("(")+2, ele.indexOf(")")-1);
				} catch (RuntimeException re) {
					ele = re.toString();
				}


				// Success is detected only by this exact Korean message for a single processed
				// refund. Any other text marks the order as failed, with the message kept in
				// result_text.
				if(ele.contains("환불완료 1건이 처리되었습니다")) {
					dto.setOrder_status("C02");
					dto.setResult_code("1");
					dto.setResult_text(ele);
				}else {			
					dto.setResult_code("-1");
					dto.setResult_text(ele);
				}
				// Every order is added with its result code set, so one failed order does not stop
				// the rest. Any exception, though, aborts the whole batch with the generic
				// message.
				retList.add(dto);

			}
			return retList;
		} catch (Exception e) { throw new Exception("카페24 취소마감시에 에러가 발생했습니다.", e);}
	}
}
