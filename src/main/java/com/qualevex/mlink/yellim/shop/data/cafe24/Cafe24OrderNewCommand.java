package com.qualevex.mlink.yellim.shop.data.cafe24;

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
 * Fetches new orders for one Cafe24 shop by posting the admin order-search form and then opening
 * each order's detail page. Every shop value is read from the first element of the input list, so
 * that list must not be empty.
 */
class Cafe24OrderNewCommand extends IShopOrderCafe24Command {
	private static IShopOrderCommand instance = new Cafe24OrderNewCommand();
    public static IShopOrderCommand getInstance()
    {
        return instance;
    }
    private Cafe24OrderNewCommand() {}
    
    boolean flag=false;
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			List<ShopOrderMstDto> retList = new ArrayList<>();
			String strURL = new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/product_prepare_list_ord_num.php").toString();
			// Turns an eight-character date into dashed form, for example "20240105" becomes
			// "2024-01-05". A start date shorter than eight characters throws
			// StringIndexOutOfBoundsException.
			String start =new StringBuilder().append(param.get(0).getStartDt().substring(0, 4)).append("-").append(param.get(0).getStartDt().substring(4, 6)).append("-").append(param.get(0).getStartDt().substring(6, 8)).toString();
			String end = new StringBuilder().append(param.get(0).getEndDt().substring(0, 4)).append("-").append(param.get(0).getEndDt().substring(4, 6)).append("-").append(param.get(0).getEndDt().substring(6, 8)).toString();
			//로그인쿠키 가져오기
			Map<String, String> cookies = getLoginCookie(param);
			//API 파라미터
			Elements datas =newOrder(param, start, end, cookies);
			//파싱
			getOrderList(param, retList, cookies, datas);
			return retList;
		} catch (Exception e) {
			throw e;
		}
	}

	private Elements newOrder(List<ShopOrderMstDto> param, String start, String end, Map<String, String> cookies)
			throws IOException {
		Connection.Response rs = Jsoup.connect(new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/product_prepare_list_ord_num.php").toString())
						   .cookies(cookies)
						   .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
						   .data("realclick","T")
						   .data("tabclick","F")
						   .data("queryString","")
						   .data("navi_hide","")
						   .data("searchPage","AllOrder")
						   .data("menu_no","74")
						   .data("sSearchDetailView","F")
						   .data("searched_shop_no","1")
						   .data("sIsBusanCallCenter","")
						   .data("sOrderSearchLimit","F")
						   .data("sOrderSearchLimitWhole","F")
						   .data("sIsOrderSearchNotAllowed","F")
						   .data("sIsSearchWordLength","")
						   .data("searchTimeUsed","F")
						   .data("bExistColdData","")
						   .data("MSK[]","order_id")
						   .data("MSV[]","")
						   .data("date_type","order_date")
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
						   .data("product_search_type","product_name")
						   .data("order_product_text","")
						   .data("order_product_no","")
						   .data("find_option","product_no")
						   .data("orderStatus[]","all")
						   .data("orderStatus[]","N10")
						   .data("orderStatus[]","N20")
						   .data("orderStatus[]","N30")
						   .data("orderStatus[]","N40")
						   .data("orderStatusNotPayCancel","N")
						   .data("orderStatusCancel","N")
						   .data("orderStatusExchange","N")
						   .data("orderStatusReturn","N")
						   .data("orderStatusRefund","N")
						   .data("orderStatusPayment","all")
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
						   .referrer(new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/order_list.php").toString())
						   .method(Connection.Method.POST)
						   .followRedirects(true)
						   .ignoreContentType(true)
						   .execute();
		// Each tbody of the #shipedReadyList table is handled as one order. An empty result leaves
		// the returned list empty.
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements ele = doc.select("#shipedReadyList");
		return ele.select("tbody");
	}
	public String removeTag(String html)throws Exception {
		// Strips opening and closing tags, with their attributes, but keeps the text between them.
		// Works on a single node's HTML string.
		return html.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
	}
	/**
	 * Adds one record per product row of each order. If a detail page fails to load, a cell is
	 * missing or a substring index is out of range, the collection fails with an error, as the
	 * other new-order collections do, instead of returning the orders read so far.
	 */
	private void getOrderList(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, Map<String, String> cookies,
			Elements datas) throws Exception {
		for(int i=0;i<datas.size();i++) {
			try {
			// The value of the row checkbox is the order id. It is used for the detail URL and is
			// stored as the order id.
			final String orderno = datas.get(i).select(".chkbox").val();
			Document ordDtl = Jsoup.connect(new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/s_new/order_detail.php?order_id=").append(orderno).append("&menu_no=2057").toString()).cookies(cookies).get();
			
			Elements hiddens = ordDtl.select("input[type=hidden]");
				Elements e_orders = ordDtl.select("#tabNumber > div.mBoard.typeOrder.gScroll.gCellSingle > table > tbody> tr");
				Elements payment = ordDtl.select(".detailView");
				Elements orderer = ordDtl.select("#QA_detail4 > div.mBoard > table > tbody > tr");
				Elements Recipient = ordDtl.select("#QA_detail5 > div.mBoard > table > tbody > tr");
				
					for(int j=0;j<e_orders.size();j++) {
					ShopOrderMstDto dto = new ShopOrderMstDto();
					// Cell and child-node positions follow the detail page's column layout. If a
					// column moves, a wrong value is read or an exception fails the collection.
					final String orderNoSeq =removeTag(e_orders.get(j).select("td").get(1).childNode(1).toString());
					final String optionName = removeTag(e_orders.get(j).select("td").get(3).select(".productDisplay>li").toString());
					dto.setOrder_status(removeTag(getStatus(e_orders.get(j).select("td").get(9).text() + "")));
					dto.setMall_exp_cd(orderNoSeq);									//주문번호 
					dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
					String orderdate = removeTag(ordDtl.select(".detail").get(1).childNode(3).toString());
					// Keeps the text two characters past the first colon, for example "Order date
					// : 2024-01-05 10:00" gives "2024-01-05 10:00".
					dto.setOrder_date(orderdate.substring(orderdate.indexOf(":")+2));
					dto.setShopid(param.get(0).getShopid());							//쇼핑몰코드 
					dto.setShop_userid(param.get(0).getShop_userid());					//쇼핑몰 유저아이디 
					dto.setP_product_name(e_orders.get(j).select("td").get(3).select(".productDisplay").get(0).text());
					dto.setProduct_name(e_orders.get(j).select("td").get(3).select(".productDisplay").get(0).text());
					dto.setP_sku_value(optionName);										//옵션상세 
					dto.setOrder_id(orderno);											//주문번호 
					dto.setSale_cnt(e_orders.get(j).select("td").get(4).text());										//주문수량 
					dto.setMall_product_id(e_orders.get(j).select("td").get(3).select(".eProductFrontView").attr("product_no"));				//매몰상품코드 
					dto.setProduct_id(e_orders.get(j).select("td").get(3).select("a").attr("product_no"));						//매칭상품코드 
					dto.setCopy_idx("");																					//카피인덱스 
					
					dto.setWon_cost("0");
					dto.setMall_won_cost("0");
					dto.setSale_cost(e_orders.get(j).select("td").get(5).text());										//판매비 
					// Keeps the whole text of the shipping-cost cell.
					dto.setDelv_cost(e_orders.get(j).select("td").get(8).text());
					dto.setTotal_cost(e_orders.get(j).select("td").get(6).text());										//총판매금액 
					dto.setPay_cost(payment.select(".total > li").get(2).select("span").text());						//결제금액 
					dto.setBox_ea("0");
					String orderid = orderer.get(0).select("td").text();
					// The orderer cell has the form "name (id)". The id is taken from inside the
					// last pair of parentheses. The name is everything before the first "(", minus
					// the one character just before it.
					dto.setUser_id(orderid.substring(orderid.lastIndexOf("(")+1,orderid.lastIndexOf(")")).trim());				//주문자 아이디 
					dto.setUser_name(orderid.substring(0,orderid.indexOf("(")-1).trim());									//주문자 이름 
					dto.setUser_tel(hiddens.select("input[name=o_phone1]").val().trim());							//주문자 전화번호 
					dto.setUser_cel(hiddens.select("input[name=o_phone2]").val().trim());								//주문자 휴대전화번호 
					dto.setUser_email(hiddens.select("input[name=o_email]").val().trim());								//주문자 이메일 
					
					dto.setReceive_name(Recipient.get(1).childNodes().get(3).childNodes().get(0).toString().trim());//받는사람 이름 
					dto.setReceive_tel(hiddens.select("input[name=r_phone1]").val().trim());					//받는사람 전화번호 
					dto.setReceive_cel(hiddens.select("input[name=r_phone2]").val().trim());							//받는사람 전화번호 
					dto.setDelv_msg(Recipient.select("#DeliveryMemo").text());
					dto.setDelivery_id("");
					dto.setInvoice_no("");
					dto.setLabel(e_orders.get(j).select("td").get(9).select("input[name=nom_no[]]").val());
					dto.setCompno(param.get(0).getCompno());															//compno
					String delv = payment.select(".bill").get(0).select("span").get(1).text();
					// When the bill's shipping amount is exactly "0", the delivery method is set
					// to prepaid. Any other text, including a formatted number, leaves it empty.
					if(!delv.equals("0")) dto.setDelivery_method_str2("");
					else dto.setDelivery_method_str2("선불");//배송비
					dto.setReceive_email("");
					String addr = Recipient.select("td[colspan=3]").get(2).text();
					// The address text is expected to start with "(zipcode) ", so the zipcode is
					// read between the first parentheses and the address starts two characters
					// after ")".
					dto.setReceive_zipcode(addr.substring(addr.indexOf("(")+1,addr.indexOf(")")));//우편번호
					dto.setReceive_addr(addr.substring(addr.indexOf(")")+2));//받는사람 주소
					dto.setAuthkey1(param.get(0).getAuthkey1());
					dto.setResult_code("1");						
					retList.add(dto);
				}
				} catch (Exception e) {
					throw new Exception("카페24 주문 신규 수집 중에 에러가 발생했습니다.", e);
				}
		}
	}

	/**
	 * Maps a Cafe24 status label to an internal code. Labels that are not in the list, and "입금전"
	 * (awaiting payment), both give an empty string.
	 */
	private String getStatus(String status) {
		String ret = "";
		switch(status) {
		case "입금전": ret= "";break;
		case "상품준비중": ret="100";break;
		case "배송준비중": ret="201";break;
		case "배송중": ret="403";break;
		case "배송완료": ret="410";break;
		case "취소신청": ret="C01";break;
		case "취소처리중": ret="C01";break;
		case "취소완료": ret="C02";break;
		case "반품신청": ret="R01";break;
		case "반품처리중": ret="R01";break;
		case "반품보류": ret="R01";break;
		case "반품완료": ret="R02";break;
		case "교환신청": ret="E01";break;
		case "교환준비": ret="E01";break;
		case "교환보류": ret="E01";break;
		case "교환처리중": ret="E01";break;
		case "교환완료": ret="E02";break;
		default: ret="";
		}
		return ret;
	}

}
