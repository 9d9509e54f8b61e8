package com.qualevex.mlink.yellim.shop.zentrade;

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
 * Stateless singleton; every method logs in again on each call using the stored "shop9995"
 * account.
 */
public class ZentradeHomePageDao {
  static ZentradeHomePageDao instance = new ZentradeHomePageDao();

  public static ZentradeHomePageDao get() {
    return instance;
  }

  // 적립금
  public ReservedListDto PersonalReservedZentrade() {
    ReservedListDto reserve = new ReservedListDto();
    try {
      ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9995");
      Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd());
      Connection.Response rs = Jsoup.connect("https://www.zentrade.co.kr/shop/main/index.php?")
              .cookies(cookies)
              .header("Host","www.zentrade.co.kr")
              .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.106 Safari/537.36")
              .method(Connection.Method.GET)
              .ignoreContentType(true)
              .followRedirects(true)
              .ignoreHttpErrors(true)
              .execute();
      // Depends on the fourth "td.small1" cell holding the amount two child nodes deep; a layout
      // change throws and is swallowed by the catch below.
      Document doc = Jsoup.parseBodyFragment(rs.body());
      Elements ele = doc.select("td.small1");

      String price = ele.get(3).childNode(0).childNode(0).toString();
      DecimalFormat myFormatter = new DecimalFormat("###,###,###");
      // All non-digits are stripped before parsing, e.g. "12,345원" becomes 12345 and is shown as
      // "￦ 12,345". An amount over Integer.MAX_VALUE, or one with no digits, throws and leaves the
      // cash unset.
      String output = myFormatter.format(Integer.parseInt(price.replaceAll("[^0-9]", "")));

      reserve.setMycash("￦ ".concat(output));

    } catch (Exception e) {
      e.getStackTrace();
    }
    return reserve;
  }

  // 1:1 문의 정보
  public List<PersonalNoticesDto> personalNoticesZentrade() {
    List<PersonalNoticesDto> list = new ArrayList<>();
    try {
      ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9995");
      Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd());

      Connection.Response rs = Jsoup.connect("https://www.zentrade.co.kr/shop/mypage/mypage_qna.php?&")
              .cookies(cookies)
              .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
              .referrer("https://www.zentrade.co.kr/shop/main/index.php?")
              .method(Connection.Method.GET)
              .ignoreContentType(true)
              .followRedirects(true)
              .ignoreHttpErrors(true)
              .execute();

      Document doc = Jsoup.parseBodyFragment(rs.body());
      // Rows come in pairs: an even index is a question row, and the row after it carries its
      // answer state.
      Elements ele = doc.select("div > table > tbody > tr[height=\"35\"]");

      if (ele.size() > 0) {
        int skipped = 0;
        for (int idx = 0; idx < ele.size(); idx++) {
          Element data = ele.get(idx);
          if (data.childrenSize() >= 4) {
            // Rows whose first cell reads "공지" are pinned notices, not inquiries, and are skipped.
            if (data.child(0).text().equals("공지")) {
              skipped++;
            } else {
              PersonalNoticesDto persNoticeInfo = new PersonalNoticesDto();
              // Parity is taken over matched rows less the skipped notices, so a short row before a
              // pair would shift the question/answer pairing.
              if ((idx - skipped) % 2 == 0) {
                int result = idx + 1;
                persNoticeInfo.setQ_datetime(data.child(3).text()); // 문의일시
                persNoticeInfo.setMtype("");                        // 문의분류
                persNoticeInfo.setOrder_dname("");                  // 상품명
                persNoticeInfo.setSubject(data.child(1).text());    // 제목
                persNoticeInfo.setWriter(data.child(2).text());     // 고객명
                persNoticeInfo.setUrl("https://www.zentrade.co.kr/shop/mypage/mypage_qna.php?&");
                // If the last matched row is a question with no following row, this get throws and
                // the catch discards the whole list.
                persNoticeInfo.setStatus(ele.get(result).child(1).text().contains("답변") ? "답변완료" : "확인필요");
                persNoticeInfo.setUserid(dto.getShoppingid());    // 계정 아이디
                persNoticeInfo.setUserpw(dto.getPassword());      // 계정 패스워드
                persNoticeInfo.setShopcd("shop9995");             // 쇼핑몰 코드
                persNoticeInfo.setOrder_code("");

                list.add(persNoticeInfo);
              }
            }
          }
        }
        return list;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
      return list;
  }


  // 태그 제거
  public String removeTag(String html) throws Exception {
    return html.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
  }

  // 공지사항
  public List<NoticesDto> NoticesZentrade() {
    List<NoticesDto> list = new ArrayList<>();
    try {
      ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9995");
      Map<String, String> cookies = IShopCommonLogin.DomeloginCookie(dto.getShoppingid(), dto.getPassword(), dto.getShopcd());
      Connection.Response rs = Jsoup.connect("https://www.zentrade.co.kr/shop/board/list.php?&id=notice")
              .cookies(cookies)
              .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
              .header("Host","www.zentrade.co.kr")
              .method(Connection.Method.GET)
              .ignoreContentType(true)
              .followRedirects(true)
              .ignoreHttpErrors(true)
              .execute();

      Document doc = Jsoup.parseBodyFragment(rs.body());
      // Only rows of height 35 inside the board's nested table are entries; the row must have at
      // least six cells to be read.
      Elements ele = doc.select("form[name=\"frmList\"] > table  > tbody > tr:nth-child(1) > td > table > tbody > tr[height=\"35\"]");

      if(ele.size() > 0){
        for (int idx = 0; idx < ele.size() ; idx++) {
          Element data = ele.get(idx);
          if (data.childrenSize() >= 6){
            NoticesDto noticeDto = new NoticesDto();

            noticeDto.setSubject(data.child(2).text());                                                                           // 제목
            String no = data.child(2).select("a").attr("href");                                                                   // 인덱스 번호
            // The post number is everything after the last '=' in the title link, e.g.
            // "view.php?id=notice&no=123" gives "123". If the link is missing, the whole (empty)
            // href is used.
            no = no.substring(no.lastIndexOf("=")+1,no.length());
            noticeDto.setIdx(no);                                                                                                 // 인덱스 번호
            noticeDto.setW_date(data.child(4).text());                                                                            // 등록일
            noticeDto.setUrl("https://www.zentrade.co.kr/shop/board/view.php?id=notice&no=".concat(no));                 // url
            noticeDto.setUserid(dto.getShoppingid());                                                                             // 계정 아이디
            noticeDto.setUserpw(dto.getPassword());                                                                               // 계정 패스워드
            noticeDto.setShopcd("shop9995");                                                                                      // 쇼핑몰 코드
            list.add(noticeDto);
          }
        }
        return list;
      }
    }catch (Exception e){
      e.getStackTrace();
    }
      return list;
  }

}
