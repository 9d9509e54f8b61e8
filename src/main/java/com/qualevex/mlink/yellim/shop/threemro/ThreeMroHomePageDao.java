package com.qualevex.mlink.yellim.shop.threemro;

import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.shop.domesin.NoticesDto;
import com.qualevex.mlink.yellim.shop.domesin.PersonalNoticesDto;
import com.qualevex.mlink.yellim.shop.domesin.ReservedListDto;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Reads pages using the session cookies of the account stored under shop code "shop9994". Each
 * method logs in again before its request.
 */
public class ThreeMroHomePageDao {

	static ThreeMroHomePageDao instance = new ThreeMroHomePageDao();
	
	public static ThreeMroHomePageDao get() {
		return instance;
	}
	
    public ReservedListDto PersonalReservedThreeMROShop() {
        // Returned even when a step fails, with mycash left unset.
        ReservedListDto reserve = new ReservedListDto();
		try {

        	ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9994");
        	Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd());

			// HTTP error statuses are not thrown, so an error page is parsed like a normal one and
			// usually yields no matching cells.
			Connection.Response rs = Jsoup.connect("https://www.3mro.co.kr/shop/main/index.php?")
					.cookies(cookies)
					.header("Host", "www.3mro.co.kr")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.106 Safari/537.36")
					.referrer("https://www.3mro.co.kr/shop/member/login_ok.php")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
						
			Document doc = Jsoup.parseBodyFragment(rs.body());

			Elements ele = doc.select("td.small1");
			
			// The fourth "small1" cell holds the reserved cash amount
			String price = ele.get(3).childNode(0).childNode(0).toString();

	        // Every non-digit is stripped before parsing, e.g. "1,234,567" becomes 1234567 and is
	        // shown again as "1,234,567". A value above Integer.MAX_VALUE throws, leaving mycash
	        // unset.
	        DecimalFormat myFormatter = new DecimalFormat("###,###,###");
	        String output = myFormatter.format(Integer.parseInt(price.replaceAll("[^0-9]", "")));
	        reserve.setMycash("￦ " + output);

		} catch (Exception e) {
			e.getStackTrace();
		}
        return reserve;
    }
    
	public List<PersonalNoticesDto> personalNoticesThreeMro() {

        // Stays empty when the login, the request or the parsing fails.
        List<PersonalNoticesDto> list = new ArrayList<>();

		try {
			
        	ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9994");
        	Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd());

			Connection.Response rs = Jsoup.connect("https://www.3mro.co.kr/shop/mypage/mypage_qna.php")
	        		.cookies(cookies)
	                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
	                .referrer("https://www.3mro.co.kr/shop/mypage/mypage_qna.php?&")
	                .method(Connection.Method.GET)
	                .ignoreContentType(true)
	                .followRedirects(true)
	                .ignoreHttpErrors(true)
	                .execute();
						
			Document doc = Jsoup.parseBodyFragment(rs.body());
			Elements ele = doc.select("div > table > tbody > tr[height=\"25\"]");

			if (ele.size() > 0) {
				for (int idx = 0; idx < ele.size(); idx++) {
			    	Element data = ele.get(idx);
			    	// Rows with fewer than four cells are skipped but still advance idx, so the
			    	// even/odd pairing follows position in ele.
			    	if(data.childrenSize() >= 4) {					
					PersonalNoticesDto persNoticeInfo = new PersonalNoticesDto();
					// Even rows are questions; the following row carries the answer state
					if( (idx % 2) == 0) {
						int result = idx+1;
						persNoticeInfo.setQ_datetime(data.child(3).text());
						persNoticeInfo.setMtype("");
						persNoticeInfo.setOrder_dname("");
						persNoticeInfo.setSubject(data.child(1).text());
						persNoticeInfo.setWriter(data.child(2).text());
						persNoticeInfo.setUrl("https://www.3mro.co.kr/shop/mypage/mypage_qna.php");
						// The answer state comes from the next row. If there is none, or its
						// second cell lacks the answer marker, the question is flagged as needing
						// a check.
						persNoticeInfo.setStatus((result >= ele.size() || ele.get(result) == null) ? "확인필요" : (ele.get(result).child(1).text().contains("답변"))? "답변완료" : "확인필요");
						persNoticeInfo.setUserid(dto.getShoppingid());
						persNoticeInfo.setUserpw(dto.getPassword());
						persNoticeInfo.setShopcd("shop9994");
						persNoticeInfo.setOrder_code("");

						list.add(persNoticeInfo);
					}
				}
				}
				return list;
			}
		} catch (Exception e) {
			e.getStackTrace();
		}

		return list;
	}		

    /**
     * Removes tags whose names are letters only, with or without attributes or a closing slash.
     * For example, "<b>Sale</b><br/>" becomes "Sale". A tag such as "<h1>" stays, because its name
     * contains a digit.
     */
    public String removeTag(String html) throws Exception {
    	return html.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
    }    

	public List<NoticesDto>  NoticesThreeMro() {
        List<NoticesDto> list = new ArrayList<>();
		try {	
			
        	ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9994");
        	Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd());

		
			Connection.Response rs = Jsoup.connect("https://www.3mro.co.kr/shop/board/list.php?&id=notice")
	        		.cookies(cookies)
	                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
	                .referrer("https://www.3mro.co.kr/shop/board/list.php?&id=notice")
	                .method(Connection.Method.GET)
	                .ignoreContentType(true)
	                .followRedirects(true)
	                .ignoreHttpErrors(true)
	                .execute();
						
			Document doc = Jsoup.parseBodyFragment(rs.body());
			// Notice rows are those with height 27 inside the first row of the frmList form's
			// table.
			Elements ele = doc.select("form[name=\"frmList\"] > table  > tbody > tr:nth-child(1) > td > table > tbody > tr[height=\"27\"]");

			if (ele.size() > 0) {
				for (int idx = 0; idx < ele.size(); idx++) {

			    	Element data = ele.get(idx);

			    	// Five cells are needed because the date is read from the fifth.
			    	if(data.childrenSize() >= 5) {
			    		
						NoticesDto noticeDto = new NoticesDto();
				    	noticeDto.setSubject(data.child(1).text());
						// The notice number is the text after the last '=' in the link, e.g.
						// "view.php?id=notice&no=42" gives "42". With no link, attr returns "" and
						// no stays "".
						String no = data.child(1).select("a").attr("href");
						no = no.substring(no.lastIndexOf("=")+1, no.length());

						noticeDto.setIdx(no);
				    	noticeDto.setW_date(data.child(4).text());
				    	noticeDto.setUrl("https://www.3mro.co.kr/shop/board/view.php?id=notice&no=" + no);
				    	noticeDto.setUserid(dto.getShoppingid());
				    	noticeDto.setUserpw(dto.getPassword());
				    	noticeDto.setShopcd("shop9994");
				    	list.add(noticeDto);
			    	}

				}
				return list;
			}

		} catch (Exception e) {
			e.getStackTrace();
		}
		return list;
	}

}
