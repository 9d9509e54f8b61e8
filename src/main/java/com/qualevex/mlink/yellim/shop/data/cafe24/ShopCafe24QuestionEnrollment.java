package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Posts answers to product Q&A boards over HTTP with the logged-in cookies, one post per entry. An
 * entry gets code "200" and a send time only when the shop confirms the post.
 */
public class ShopCafe24QuestionEnrollment extends ShopCafe24QuestionContext {

	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		
		List<QuestListDto> dtoArray=  new ArrayList<QuestListDto>();
		
		try {

			// The cookies and the shop id for every request come from the first entry. An empty
			// list throws here and returns an empty result.
			Map<String, String> cookies = IShopOrderCommand.getLoginCookieQ(prodList);
			if(prodList.get(0).getBtnstats().equals("전체") || prodList.get(0).getBtnstats().equals("문의") )
			{
				
				
			}
			
			for (QuestListDto dto : prodList) {
				try {
				
				Document doc = Jsoup.connect(
							new StringBuilder("https://shop1.")
								.append(prodList.get(0).getShopid())
								.append(".cafe24.com/board/product/reply.html?board_act=reply&board_no=")
								.append(dto.getInfono())
								.append("&no=")
								.append(dto.getQnaseq())
								.append("&is_pcver=T").toString() 
							)
						.cookies(cookies)
						.get();
				
				Elements hiddens = doc.select("input[type=hidden]");
				// Hidden inputs are read again for each post, because their values come from that
				// post's reply page. The positional read below needs at least nine hidden inputs.
				Map<String, String> datas = ChromeScript.get().getElementIdOrValue(hiddens);
				
				// 아홉 번째 hidden 필드는 id 를 이름으로 그대로 전송
				String key =  hiddens.get(8).attr("id");
				String value = hiddens.get(8).val();
				
				// The response is a JavaScript callback call. Its last ('...') argument is the
				// encrypted string sent with secure=T.
				Document encrypted = Jsoup.connect("https://login2.cafe24ssl.com/crypt/AuthSSLManagerV2.php?auth_mode=encrypt&auth_callbackName=AuthSSL.encryptSubmit_Complete&auth_string=%7B%22boardWriteForm%3A%3Awriter%22%3A%22%22%2C%22boardWriteForm%3A%3Aemail1%22%3A%22%22%2C%22boardWriteForm%3A%3Aemail2%22%3A%22%22%2C%22boardWriteForm%3A%3Apassword%22%3A%22%22%7D&dummy=")
						.cookies(cookies)
						.get();

				// 콜백 호출 ('...') 안의 암호화 문자열만 추출
				String encrypted_str = encrypted.text().substring(encrypted.text().lastIndexOf("(\'")+2, encrypted.text().lastIndexOf("\');"));
				
				// Most form fields echo the reply page's hidden inputs. attach_file[] is sent five
				// times, always empty.
				Connection.Response rs = Jsoup.connect(
						new StringBuilder("https://shop1.")
								.append(prodList.get(0).getShopid())
								.append(".cafe24.com/exec/front/Board/reply/")
								.append(dto.getInfono()).toString() 
					)
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("board_no",datas.get("board_no"))
					.data("product_no",datas.get("product_no"))
					.data("move_write_after",datas.get("move_write_after"))
					.data("cate_no",datas.get("cate_no"))
					.data("bUsePassword",datas.get("bUsePassword"))
					.data("order_id",datas.get("order_id"))
					.data("is_post_checked",datas.get("is_post_checked"))
					.data(key,value)
					.data("no",datas.get("no"))
					.data("board_act",datas.get("board_act"))
					.data("page",datas.get("page"))
					.data("offset",datas.get("offset"))
					.data("depth",datas.get("depth"))
					.data("sort_id",datas.get("sort_id"))
					.data("bulletin_no",datas.get("bulletin_no"))
					.data("position",datas.get("position"))
					.data("fix_add_content",datas.get("fix_add_content"))
					.data("category_no",datas.get("category_no"))
					.data("product_category_no",datas.get("product_category_no"))
					.data("reply_status",datas.get("reply_status"))
					.data("reply_admin_id",datas.get("reply_admin_id"))
					.data("board_category", getBoard_category(dto.getStat()))
					.data("subject", dto.getSubject())
					.data("content", dto.getAnsws())
					.data("ucc","")
					.data("attach_file[]","")
					.data("attach_file[]","")
					.data("attach_file[]","")
					.data("attach_file[]","")
					.data("attach_file[]","")
					.data("password","")
					.data("secure","T")
					.data("encrypted_str",encrypted_str)
					.header("Host",new StringBuilder("shop1.").append(prodList.get(0).getShopid()).append(".cafe24.com").toString())
					.header("Origin",new StringBuilder("https://shop1.").append(prodList.get(0).getShopid()).append(".cafe24.com").toString())
					.header("Upgrade-Insecure-Requests","1")
					.header("Content-Type","application/x-www-form-urlencoded")
					.referrer(
							new StringBuilder("https://shop1.")
								.append(prodList.get(0).getShopid())
								.append(".cafe24.com/board/product/reply.html?board_act=reply&board_no=")
								.append(dto.getInfono())
								.append("&no=")
								.append(dto.getQnaseq())
								.append("&is_pcver=T").toString() 
					)
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
				
				
				Document doc1 = Jsoup.parseBodyFragment(rs.body());
				
				YDMAStringUtil.Print();
				String ok = doc1.select("body").outerHtml();
				// Success means the last ('...') argument in the response equals move_write_after
				// plus "?&board_no=" plus the board number. For example, "/x" and board 6 give
				// "/x?&board_no=6". A body without these markers throws, and the entry keeps its previous code.
				ok = ok.substring(ok.lastIndexOf("(\'")+2, ok.lastIndexOf("\')") );
				if(ok.equals(new StringBuilder().append(datas.get("move_write_after")).append("?&board_no=").append(dto.getInfono()).toString()))
				{
					dto.setSenddt(YDMATimeUtil.getCurrentTime());
					dto.setCode("200");
				}

				
				// Every entry is returned whether or not it succeeded. Failed entries keep their
				// previous code.
				dtoArray.add(dto);
				} catch (Exception e) {
					e.printStackTrace();
					dtoArray.add(dto);
				}
			}

			
			return dtoArray;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dtoArray;
	}
	
	/**
	 * Maps inquiry type labels to board categories "1" to "8". An unmatched label sends an empty
	 * string.
	 */
	private String getBoard_category(String stat) {
		String value = "";
		switch (stat) {
		case "교환문의": value = "1"; break;
		case "반품문의": value = "2"; break;
		case "배송문의": value = "3"; break;
		case "환불문의": value = "4"; break;
		case "A/S문의": value = "5"; break;
		case "직접수령": value = "6"; break;
		case "적립금신청": value = "7"; break;
		case "건의사항": value = "8"; break;
		}
		return value;
		
	}
}
