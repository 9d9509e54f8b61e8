/*
 * Four JAXB tests guard the goods lists. Separate unmarshals of GodomallMarshal and
 * GodomallProductDto must not share goods between results, and a marshalled GodomallMarshalModify
 * must contain only the goods added to that instance. Each test builds its own JAXBContext and
 * works on inline XML strings.
 */
package com.qualevex.mlink.yellim.shop.data.godomall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.junit.jupiter.api.Test;

/**
 * The goods lists that the Godomall requests and answers carry, read and written with JAXB.
 */
class GodomallXmlTest {

	/** 두 번째 문서를 읽어도 첫 문서의 상품은 그대로 남는다. */
	@Test
	void eachReadDocumentKeepsItsOwnGoods() throws Exception {
		// One unmarshaller reads both documents, so a list carried over between reads would show
		// up as a wrong size on first.
		Unmarshaller unmarshaller = JAXBContext.newInstance(GodomallMarshal.class).createUnmarshaller();
		GodomallMarshal first = (GodomallMarshal) unmarshaller.unmarshal(new StringReader("<data><goods_data><goodsNm>A</goodsNm></goods_data></data>"));
		GodomallMarshal second = (GodomallMarshal) unmarshaller.unmarshal(new StringReader(
				"<data><goods_data><goodsNm>B</goodsNm></goods_data><goods_data><goodsNm>C</goodsNm></goods_data></data>"));
		// first must still hold exactly its one entry A after second, with B and C, has been read.
		assertEquals(1, first.goods_data.size());
		assertEquals("A", first.goods_data.get(0).goodsNm);
		assertEquals(2, second.goods_data.size());
	}

	/** 수정 요청을 연달아 만들어도 요청마다 제 상품 하나만 보낸다. */
	@Test
	void aModifyRequestSendsOnlyItsOwnGoods() throws Exception {
		// first gets an entry so that, if goods_data were shared between instances, second would
		// carry two entries instead of one.
		GodomallMarshalModify first = new GodomallMarshalModify();
		first.goods_data.add(new GodomallMarshalModify.Goods_data2());
		GodomallMarshalModify second = new GodomallMarshalModify();
		GodomallMarshalModify.Goods_data2 gd = new GodomallMarshalModify.Goods_data2();
		gd.goodsNo = 22;
		second.goods_data.add(gd);

		Marshaller marshaller = JAXBContext.newInstance(GodomallMarshalModify.class).createMarshaller();
		StringWriter writer = new StringWriter();
		marshaller.marshal(second, writer);
		// Splitting on "<goods_data>" with limit -1 gives one more piece than there are
		// occurrences, so subtracting 1 counts the opening tags; the expected count is 1.
		assertEquals(1, writer.toString().split("<goods_data>", -1).length - 1);
		assertTrue(writer.toString().contains("<goodsNo>22</goodsNo>"));
	}

	/** 검색 결과가 없는 응답은 앞서 읽은 응답의 상품을 넘겨받지 않는다. */
	@Test
	void anAnswerWithoutGoodsHoldsNoGoods() throws Exception {
		// found is read before none, so none would show found's goodsNo 11 if the list were
		// carried over.
		Unmarshaller unmarshaller = JAXBContext.newInstance(GodomallProductDto.class).createUnmarshaller();
		GodomallProductDto found = (GodomallProductDto) unmarshaller.unmarshal(new StringReader(
				"<data><header><code>000</code><total>1</total></header><return><goods_data><goodsNo>11</goodsNo></goods_data></return></data>"));
		GodomallProductDto none = (GodomallProductDto) unmarshaller.unmarshal(new StringReader(
				"<data><header><code>000</code><total>0</total></header><return></return></data>"));
		// An empty return element still yields a non-null, empty goods_data list.
		assertTrue(none.return1.goods_data.isEmpty());
		assertEquals(11, found.return1.goods_data.get(0).goodsNo);
	}

	/** 날짜 항목이 든 상품 조회 응답도 읽히고, 날짜는 받은 글자 그대로 남는다. */
	@Test
	void anAnswerWithDatesIsRead() throws Exception {
		Unmarshaller unmarshaller = JAXBContext.newInstance(GodomallProductDto.class).createUnmarshaller();
		// goodsIconStartYmd is present but empty, alongside two filled date fields, and the
		// document must still be read.
		GodomallProductDto found = (GodomallProductDto) unmarshaller.unmarshal(new StringReader(
				"<data><header><code>000</code><total>1</total></header><return><goods_data><goodsNo>11</goodsNo>"
						+ "<applyDt>2012-03-03 16:31:34</applyDt><goodsIconStartYmd></goodsIconStartYmd>"
						+ "<regDt>2012-03-03 16:31:34</regDt></goods_data></return></data>"));
		assertEquals(11, found.return1.goods_data.get(0).goodsNo);
		// regDt is compared with the exact received text, including the space between date and
		// time.
		assertEquals("2012-03-03 16:31:34", found.return1.goods_data.get(0).regDt);
	}
}
