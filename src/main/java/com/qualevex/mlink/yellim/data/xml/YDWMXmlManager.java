package com.qualevex.mlink.yellim.data.xml;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.qualevex.mlink.yellim.dto.ProductDTO;

/**
 * Parses the XML answers of the shopping malls' APIs into the DTOs.
 */
public class YDWMXmlManager {

	/**
	 * 11번가 상품 등록 응답(ClientMessage) 파싱. resultCode 200, 210 이 성공이다: result_code "1",
	 * shopprodno 에 productNo. 그 외는 result_code "-1". result_text 는 응답의 message.
	 *
	 * @param responseData 응답 XML
	 * @param prodcd 자체상품코드
	 * @param dto 결과를 담을 상품
	 * @param shopinfo 쇼핑몰 코드
	 */
	public static ProductDTO parseResponseProductInsert11st(String responseData, String prodcd, ProductDTO dto,
			String shopinfo) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// 응답 파싱 시 DOCTYPE(외부 엔티티)을 허용하지 않는다.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(responseData)));
		Element root = doc.getDocumentElement();

		// getText returns '' for a missing tag, so an answer without resultCode counts as a
		// failure instead of throwing.
		String resultCode = getText(root, "resultCode");
		// The goods code, shop and message are set for success and failure alike. shopprodno is
		// set only on success, so after a failure dto keeps any earlier value.
		dto.setCompayny_goods_cd(prodcd);
		dto.setShopcd(shopinfo);
		dto.setResult_text(getText(root, "message"));
		if (resultCode.equals("200") || resultCode.equals("210")) {
			dto.setResult_code("1");
			dto.setShopprodno(getText(root, "productNo"));
		} else {
			dto.setResult_code("-1");
		}
		return dto;
	}

	private static String getText(Element root, String tagName) {
		NodeList list = root.getElementsByTagName(tagName);
		// First match at any depth, trimmed, or '' when the tag is absent.
		return list.getLength() == 0 ? "" : list.item(0).getTextContent().trim();
	}
}
