package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 문의 답변 등록 . 상품문의는 goodsqa, 고객문의는 qa 게시판의 글번호(sno)에 답변 제목과 내용을 보낸다 .
 * 파트너키(authkey1)와 사용자키(apikey)는 첫 행의 값을 쓰고, 응답 header code 가 0 인 건만 코드 200 과
 * 전송시각을 갖는다 .
 */
public class ShopGodomallQuestionEnrollment extends ShopGodomallQuestionContext {

	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		try {
			// Built once per call and reused for every row. A failure here skips every row and
			// returns an empty list.
			JAXBContext jaxbContext = JAXBContext.newInstance(ShopGodomallQuestionSearch.GodomallBoardList.class);
			for (QuestListDto dto : prodList) {
				try {
				// getStat must not be null. Any stat other than 상품문의 goes to the qa board.
				String bdId = dto.getStat().equals("상품문의") ? "goodsqa" : "qa";
				// A null or empty answer title becomes "RE: " followed by the question subject.
				String subject = dto.getAnswstitle() == null || dto.getAnswstitle().isEmpty() ? "RE: " + dto.getSubject() : dto.getAnswstitle();

				// The keys always come from the first row, so every row must belong to the same
				// account.
				Connection.Response rs = Jsoup.connect("https://openhub.godo.co.kr/godomall5/board/Board_Answer.php"
						+ "?partner_key=" + prodList.get(0).getAuthkey1()
						+ "&key=" + prodList.get(0).getApikey())
						.data("bdId", bdId)
						.data("sno", dto.getSno())
						.data("answerSubject", subject)
						.data("answerContents", dto.getAnsws())
						.method(Connection.Method.POST)
						.ignoreContentType(true)
						.ignoreHttpErrors(true)
						.execute();

				ShopGodomallQuestionSearch.GodomallBoardList result = (ShopGodomallQuestionSearch.GodomallBoardList)
						jaxbContext.createUnmarshaller().unmarshal(new StringReader(rs.body()));
				// A non-zero code leaves senddt and code unchanged, but the row is still returned.
				if (result.header.code == 0) {
					dto.setSenddt(YDMATimeUtil.getCurrentTime());
					dto.setCode("200");
				}
				} catch (Exception e) {
					// A failing row is only logged, so the remaining rows are still sent.
					e.printStackTrace();
				}
				dtoArray.add(dto);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dtoArray;
	}
}
