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
import org.jsoup.select.Elements;

/**
 * Singleton that marks each order in param as "preparing shipment" through the Cafe24 admin, then
 * records the result on each order.
 */
public class Cafe24OrderConfirmCommand extends IShopOrderCafe24Command{
	
	private static IShopOrderCommand instance = new Cafe24OrderConfirmCommand();
	public static IShopOrderCommand getInstance() { return instance; }
	private Cafe24OrderConfirmCommand() {}


	@Override			
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}


	@Override			
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			// The dates must be yyyy-MM-dd, because the request fields and the referrer take the
			// year, month and day by fixed substring positions.
			String url = new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/product_prepare_list_ord_num.php").toString();

			String start = param.get(0).getStartDt();
			String end = param.get(0).getEndDt();
			for(ShopOrderMstDto dto : param) {
				// Login cookies are fetched per order, while the shop id and date range always
				// come from param.get(0).
				Map<String, String> cookies = getLoginCookie(param);
				Connection.Response rs = Jsoup.connect(new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/exec/admin/order/Shippingprepare?shipped_flag=1").toString())
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")					
						.data("mode", "")					
						.data("delvDelay", "")					
						.data("realclick", "F")					
						.data("tabclick", "F")					
						.data("rows", "")					
						.data("admin_type", "")					
						.data("admin_id", "")					
						.data("print_select_nos", "")					
						.data("method", "")					
						.data("selName", "")					
						.data("post_express", "T")					
						.data("express_no", "")					
						.data("order_om_no", "")					
						.data("invoice_no_not", "")					
						.data("_IsOpenMarketUser", "")					
						.data("keyType", "om_no")					
						.data("queryString", "")					
						.data("excel_private_auth", "T")					
						.data("searchPage", "ProductPrepare")					
						.data("menu_no", "2057")					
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
						.data("MSK[]", "")					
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
						.data("checkAllOrderPath", "on")					
						.data("searchSorting", "order_desc")					
						.data("rows", "500")					
						.data("sms_info[]", new StringBuilder("/").append(dto.getUser_name()).append("/").append(dto.getUser_cel()).append("/F").toString())					
						.data("order_id[]", dto.getOrder_id())					
						.data("order_id[]", dto.getOrder_id())					
						.data("om_info[]", new StringBuilder().append(dto.getLabel()).append(":").append(dto.getOrder_id()).append("::N1").toString())					
						.data("naver_layer_info[]", "1:self")					
						.data("bIsMultiShop", "")					
						.data("radio10", "on")					
						.data("radio11", "on")					
						.data("radio12", "on")					
						.data("searchTimeUsed", "F")					
						.data("radio100", "on")					
						.referrer(new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/product_prepare_list_ord_num.php?rows=500&"
								+ "btnDate=&searchSorting=order_desc&date_type=order_date&memberType=1&shop_no_order=1&incoming=T&realclick=T&year1=")
								.append(start.substring(0, 4)).append("&month1=").append(start.substring(5, 7)).append("&day1=").append(start.substring(8, 10)).append("&").append("year2=")
								.append(end.substring(0, 4)).append("&month2=").append(end.substring(5, 7)).append("&day2=").append(end.substring(8, 10)).append("&start_date=")
								.append(start).append("&end_date=").append(end).append("&start_time=00:00&end_time=23:59").toString())
						.method(Connection.Method.POST).followRedirects(true)
						.ignoreContentType(true)
						.execute();


				Document doc = Jsoup.parseBodyFragment(rs.body());
				Elements script = doc.select("script");			
				// outerHtml() of all script elements together is used, so the first "(" and first
				// ")" in any script determine the extracted text.
				String ele = script.outerHtml();
				// alert('...') 메시지만 추출
				ele = ele.substring(ele.indexOf("(")+2, ele.indexOf(")")-1);

				// Only this exact Korean confirmation text sets status "100" and result code "1".
				// Anything else is code "-1", with the raw text kept.
				if(ele.contains("배송준비중 처리되었습니다.")) {
					dto.setOrder_status("100");
					dto.setResult_code("1");
					dto.setResult_text(ele);
				}else {			
					dto.setResult_code("-1");
					dto.setResult_text(ele);
				}
				retList.add(dto);

			}
			return retList;
		} catch (Exception e) { throw new Exception("카페24 주문확인시에 에러가 발생했습니다.");}
	}
}
