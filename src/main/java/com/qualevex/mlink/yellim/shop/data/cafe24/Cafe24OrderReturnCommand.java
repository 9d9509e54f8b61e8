package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Marks returns as collected on Cafe24, one order at a time, and reports the result on each input
 * record.
 */
public class Cafe24OrderReturnCommand extends IShopOrderCafe24Command {
	private static IShopOrderCommand instance = new Cafe24OrderReturnCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private Cafe24OrderReturnCommand() {
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		try {
			// The start and end dates are used without reformatting, so they must already be in
			// "yyyy-MM-dd" form. The substring offsets 5 to 7 and 8 to 10 depend on the dashes.
			final String strURL = new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/shipped_begin_list.php").toString();
			final String start = param.get(0).getStartDt();
			final String end = param.get(0).getEndDt();
			for(ShopOrderMstDto dto : param) {
				// A new login is made for every order. Every URL uses the first element's shop id,
				// so all input records must belong to the same shop.
				Map<String, String> cookies = getLoginCookie(param);
			// The first POST searches the return list for this order id. Its only purpose is to
			// read the om_info value that the processing request needs.
			Connection.Response rs = Jsoup
					.connect(new StringBuilder("https://").append(param.get(0).getShop_userid())
							.append(".cafe24.com/admin/php/shop1/s_new/order_returns.php").toString())
					.cookies(cookies).userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
					.data("realclick", "T").data("tabclick", "F")
					.data("queryString", "").data("tabStatus", "all").data("cs_type", "return")
					.data("menu_no", "78").data("searchPage", "order_returns").data("menu_no", "78")
					.data("sSearchDetailView", "F").data("searched_shop_no", "1")
					.data("sIsBusanCallCenter", "").data("sOrderSearchLimit", "")
					.data("sOrderSearchLimitWhole", "").data("sIsOrderSearchNotAllowed", "F")
					.data("sIsSearchWordLength", "").data("searchTimeUsed", "F")
					.data("bExistColdData", "").data("MSK[]", "order_id").data("MSV[]", dto.getOrder_id())
					.data("date_type", "order_date").data("start_date", start).data("btnDate", "")
					.data("year1", start.substring(0, 4)).data("month1", start.substring(5, 7))
					.data("day1", start.substring(8, 10)).data("end_date", end)
					.data("year2", end.substring(0, 4)).data("month2", end.substring(5, 7))
					.data("day2", end.substring(8, 10)).data("today", YDMATimeUtil.getCurrentDateScheduler())
					.data("product_search_type", "product_name").data("order_product_text", "")
					.data("order_product_no", "").data("find_option", "product_no")
					.data("orderStatus[]", "all").data("orderStatus[]", "RR").data("orderStatus[]", "RD")
					.data("orderStatus[]", "RB").data("orderStatus[]", "RS").data("orderStatus[]", "RC")
					.data("orderStatus[]", "RW").data("ShipCompanyId", "all")
					.data("PostExpressReturn", "all").data("memberType", "1").data("shipment_type", "all")
					.data("paystandard", "choice").data("product_total_price1", "")
					.data("product_total_price2", "").data("item_count_start", "")
					.data("item_count_end", "").data("paymethodType", "A").data("pgListType", "A")
					.data("orderPathType", "A").data("inflowPathType", "A").data("main_search", "")
					.data("mkSaleTypeChg", "").data("mkSaleType", "M")
					.data("inflowPathDetail", "0000000000000000000000000000000000").data("radio11", "on")
					.data("checkAllOrderPath", "on").data("searchSorting", "order_desc")
					.data("rows", "500").data("order_id[]", dto.getOrder_id()).data("post_express_flag[]", "")
					.data("post_express_request_status[]", "").data("invoice_no[]", dto.getInvoice_no())
					.data("sc_basic_code[]", "0001")
					.referrer(new StringBuilder("https://").append(param.get(0).getShop_userid())
							.append(".cafe24.com/admin/php/shop1/s_new/order_returns.php").toString())
					.method(Connection.Method.POST).followRedirects(true).ignoreContentType(true).execute();
			YDMAStringUtil.Print();
			Document doc = Jsoup.parseBodyFragment(rs.body());
			String om_info = doc.select("input[name=om_info[]]").val();
			// The second POST submits the return processing for this order. It repeats the search
			// form and adds om_info, order id, invoice number and all_proc=F.
			rs = Jsoup.connect(new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/s_new/order_returns_a.php").toString()).cookies(cookies)
					   .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
					   .data("realclick","F")
					   .data("tabclick","F")
					   .data("queryString","")
					   .data("tabStatus","all")
					   .data("cs_type","return")
					   .data("menu_no","78")
					   .data("searchPage","order_returns")
					   .data("menu_no","78")
					   .data("sSearchDetailView","F")
					   .data("searched_shop_no","1")
					   .data("sIsBusanCallCenter","")
					   .data("sOrderSearchLimit","")
					   .data("sOrderSearchLimitWhole","")
					   .data("sIsOrderSearchNotAllowed","F")
					   .data("sIsSearchWordLength","")
					   .data("searchTimeUsed","F")
					   .data("bExistColdData","")
					   .data("MSK[]","order_id")
					   .data("MSV[]",dto.getOrder_id())
					   .data("date_type","order_date")
					   .data("start_date",start)
					   .data("btnDate","")
					   .data("year1",start.substring(0,4))
					   .data("month1",start.substring(5, 7))
					   .data("day1",start.substring(8, 10))
					   .data("end_date",end)
					   .data("year2",end.substring(0, 4))
					   .data("month2",end.substring(5, 7))
					   .data("day2",end.substring(8, 10))
					   .data("today",YDMATimeUtil.getCurrentDateScheduler())
					   .data("product_search_type","product_name")
					   .data("order_product_text","")
					   .data("order_product_no","")
					   .data("find_option","product_no")
					   .data("orderStatus[]","all")
					   .data("orderStatus[]","RR")
					   .data("orderStatus[]","RD")
					   .data("orderStatus[]","RB")
					   .data("orderStatus[]","RS")
					   .data("orderStatus[]","RC")
					   .data("orderStatus[]","RW")
					   .data("ShipCompanyId","all")
					   .data("PostExpressReturn","all")
					   .data("memberType","1")
					   .data("shipment_type","all")
					   .data("paystandard","choice")
					   .data("product_total_price1","")
					   .data("product_total_price2","")
					   .data("item_count_start","")
					   .data("item_count_end","")
					   .data("paymethodType","A")
					   .data("pgListType","A")
					   .data("orderPathType","A")
					   .data("inflowPathType","A")
					   .data("main_search","")
					   .data("mkSaleTypeChg","")
					   .data("mkSaleType","M")
					   .data("inflowPathDetail","0000000000000000000000000000000000")
					   .data("radio11","on")
					   .data("checkAllOrderPath","on")
					   .data("searchSorting","order_desc")
					   .data("rows","500")
					   .data("om_info[]",om_info)
					   .data("order_id[]",dto.getOrder_id())
					   .data("post_express_flag[]","")
					   .data("post_express_request_status[]","")
					   .data("invoice_no[]",dto.getInvoice_no())
					   .data("sc_basic_code[]","0001")
					   .data("all_proc","F")
					   .referrer(new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/order_returns.php").toString())
					   .method(Connection.Method.POST)
					   .followRedirects(true)
					   .ignoreContentType(true)
					   .execute();
				
			doc = Jsoup.parseBodyFragment(rs.body());
			Elements script = doc.select("script");
			// The result message is taken from the last script tag. The text between "(" + 1 and
			// ")" − 1 drops the quote characters around the alert argument. A page with no script
			// throws and the whole batch fails.
			String ele = script.get(script.size()-1).outerHtml();
			ele = ele.substring(ele.indexOf("(")+2,ele.indexOf(")")-1);
			
			// Success is recognized only by the exact Korean completion message. Any other text
			// marks this record -1 and keeps the message.
			if(ele.contains("수거완료 처리되었습니다.")) {
				dto.setOrder_status("R02");
				dto.setResult_code("1");
				dto.setResult_text(ele);
			}else {
				dto.setResult_code("-1");
				dto.setResult_text(ele);
				
			}
			// The input record itself is modified and returned, so the caller's objects change
			// too.
			retList.add(dto);
			}
			return retList;
		} catch (Exception e) {
			// Any failure discards the records that were already processed and replaces the cause
			// with a generic message.
			throw new Exception("카페24 반품마감시에 에러가 발생했습니다.");
		}
	}
}
