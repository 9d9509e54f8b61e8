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
 * Processes exchange approval by running the refund-completion flow once per order, using two
 * POSTs against the shop admin.
 */
public class Cafe24OrderExchangeApprovalCommand extends IShopOrderCafe24Command {
    private static IShopOrderCommand instance = new Cafe24OrderExchangeApprovalCommand();

    public static IShopOrderCommand getInstance(){
        return instance;
    }
    private Cafe24OrderExchangeApprovalCommand (){ }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        return super.Search(URL, startdt, enddt);
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        final List<ShopOrderMstDto> retList = new ArrayList<>();
        try {
            StringBuilder URL = new StringBuilder("https://");
            URL.append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/shipped_begin_list.php");

            // Both dates are sliced by position, so each needs a 4-digit year at 0-4, a month at
            // 5-7 and a day at 8-10. For example, "2020-04-15" gives "2020", "04" and "15". A
            // string shorter than 10 characters throws StringIndexOutOfBoundsException.
            String start = param.get(0).getStartDt();
            String end = param.get(0).getEndDt();

            for(ShopOrderMstDto dto : param) {
                // Login cookies are fetched again for every order, so each pair of requests runs
                // in a fresh session.
                Map<String ,String> cookies = getLoginCookie(param);
                // First POST: loads the cash-refund list filtered by this order's id (MSK[]/MSV[]
                // and order_id[]). Its only use is to read the om_info[] hidden input that the
                // second request needs.
                Connection.Response rs = Jsoup.connect(new StringBuilder("https://")
                        .append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/order_cash_refund_f.php ").toString())
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
                        .data("realclick","T")
                        .data("tabclick","F")
                        .data("queryString","")
                        .data("tabStatus","all")
                        .data("listName","orderCashRefundselectedAll")
                        .data("searchPage","order_cash_refund_f")
                        .data("menu_no","79")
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
                        .data("date_type","all_return_date")
                        .data("start_date",start)
                        .data("btnDate","")
                        .data("year1",start.substring(0,4))
                        .data("month1",start.substring(5,7))
                        .data("day1",start.substring(8,10))
                        .data("end_date",end)
                        .data("year2",end.substring(0,4))
                        .data("month2",end.substring(5,7))
                        .data("day2",end.substring(8,10))
                        .data("today",YDMATimeUtil.getCurrentDateScheduler())
                        .data("orderStatus[]","all")
                        .data("orderStatus[]","F")
                        .data("orderStatus[]","T")
                        .data("orderStatus[]","M")
                        .data("RefundType","all")
                        .data("bank_info","0")
                        .data("RefundSubType","all")
                        .data("memberType","1")
                        .data("shipment_type","all")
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
                        .data("searchSorting","request_date_asc")
                        .data("rows","500")
                        .data("order_id[]",dto.getOrder_id())
                        .referrer(new StringBuilder("https://")
                                .append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/order_cash_refund_f.php").toString())
                        .method(Connection.Method.POST)
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .execute();
                Document doc = Jsoup.parseBodyFragment(rs.body());

                // val() returns the first matching input's value, or an empty string when the
                // order is not listed. The empty value is still sent, and the result is then
                // judged by the message text below.
                String om_info = doc.select("input[name=om_info[]]").val();

                // Second POST: submits the refund with the same search fields plus om_info[] and
                // order_id[]. MSV[] is empty here, unlike in the first request.
                rs = Jsoup.connect(new StringBuilder("https://")
                        .append(param.get(0).getShop_userid()).append(".cafe24.com/exec/admin/order/Refund").toString())
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
                        .data("realclick","T")
                        .data("tabclick","F")
                        .data("queryString","")
                        .data("tabStatus","all")
                        .data("listName","orderCashRefundselectedAll")
                        .data("searchPage","order_cash_refund_f")
                        .data("menu_no","79")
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
                        .data("MSV[]","")
                        .data("date_type","all_return_date")
                        .data("start_date",start)
                        .data("btnDate","")
                        .data("year1",start.substring(0,4))
                        .data("month1",start.substring(5,7))
                        .data("day1",start.substring(8,10))
                        .data("end_date",end)
                        .data("year2",end.substring(0,4))
                        .data("month2",end.substring(5,7))
                        .data("day2",end.substring(8,10))
                        .data("today", YDMATimeUtil.getCurrentDateScheduler())
                        .data("orderStatus[]","all")
                        .data("orderStatus[]","F")
                        .data("orderStatus[]","T")
                        .data("orderStatus[]","M")
                        .data("RefundType","all")
                        .data("bank_info","0")
                        .data("RefundSubType","all")
                        .data("memberType","1")
                        .data("shipment_type","all")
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
                        .data("searchSorting","request_date_asc")
                        .data("rows","500")
                        .data("om_info[]",om_info)
                        .data("order_id[]",dto.getOrder_id())
                        .referrer(new StringBuilder("https://")
                                .append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/order_cash_refund_f.php").toString())
                        .method(Connection.Method.POST)
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .execute();
                doc = Jsoup.parseBodyFragment(rs.body());
                Elements script = doc.select("script");

                // the result message is the argument of the last script's call
                String ele = script.get(script.size()-1).outerHtml();
                // Removes the call's opening "(" and the quote after it, and the quote before the
                // first ")". For example, alert('done') becomes done. If the script has no "(" or
                // ")", the indices are invalid and this throws, which aborts the batch.
                ele = ele.substring(ele.indexOf("(")+2,ele.indexOf(")")-1);

                // Success is recognised only by this exact message for one completed refund. Any
                // other text, including a changed wording, is recorded as a failure with result
                // code -1.
                if(ele.contains("환불완료 1건이 처리되었습니다")){
                    // The order is marked "E02", the same code Cafe24OrderContext maps to this
                    // command.
                    dto.setOrder_status("E02");
                    dto.setResult_code("1");
                    dto.setResult_text(ele);
                }
                else{
                    dto.setResult_code("-1");
                    dto.setResult_text(ele);
                }
                retList.add(dto);
            }

        }
        catch (Exception e){
            // The original exception and its message are dropped, so only this fixed text reaches
            // the caller.
            throw new Exception("카페24 교환마감시에 에러가 발생했습니다.");
        }
        return retList;
    }

}
