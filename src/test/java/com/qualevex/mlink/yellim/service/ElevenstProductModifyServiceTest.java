package com.qualevex.mlink.yellim.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.protocol.ElevenstProductOptionResponse;
import com.qualevex.mlink.yellim.protocol.ElevenstUpdateOptionRequest;

import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

/**
 * 11번가 옵션별 품절: 상품의 옵션 행으로 만든 요청과 저장된 응답 예시의 해석.
 */
class ElevenstProductModifyServiceTest {

	/**
	 * The seller stock code is derived from the SKU sequence: skuseq 2 gives "G100-2".
	 */
	private static ProductOptionDTO option(int skuseq, String spec, int stock, int addamt) {
		ProductOptionDTO option = new ProductOptionDTO();
		option.setSKUSEQ(skuseq);
		option.setOPTSPECDES(spec);
		option.setOPTVERTSTOCK(stock);
		option.setOPTADDAMT(addamt);
		option.setOPTPRODCD("G100-" + skuseq);
		return option;
	}

	@Test
	void requestKeepsEveryOptionAndZeroesOnlyTheChosen() throws Exception {
		ProductOptionDTO red = option(1, "빨강", 20, 0);
		ProductOptionDTO blue = option(2, "파랑", 15, 1000);

		// The first list is every option, the second the chosen ones. The chosen option is a
		// separate object, so it is matched by its values, not by reference.
		ElevenstUpdateOptionRequest request = ElevenstProductModifyService.buildOptionRequest(Arrays.asList(red, blue), Arrays.asList(option(2, "파랑", 15, 1000)));

		// The option specs are joined by commas in list order.
		assertEquals("빨강,파랑", request.txtColCnt);
		assertEquals(2, request.productOptionExt.productOption.size());
		// The unchosen option keeps its stock of 20.
		assertEquals("20", request.productOptionExt.productOption.get(0).colCount);
		assertEquals("0", request.productOptionExt.productOption.get(1).colCount);
		// The chosen option keeps its extra price and its seller stock code; only its count
		// becomes 0.
		assertEquals("1000", request.productOptionExt.productOption.get(1).colOptPrice);
		assertEquals("G100-2", request.productOptionExt.productOption.get(1).colSellerStockCd);

		StringWriter writer = new StringWriter();
		// Marshalling checks the element names and their order as they are sent.
		JAXBContext.newInstance(ElevenstUpdateOptionRequest.class).createMarshaller().marshal(request, writer);
		assertTrue(writer.toString().contains("<ProductOptionExt><ProductOption>"));
		// The message argument prints the whole XML when the check fails.
		assertTrue(writer.toString().contains("<colOptCount>파랑</colOptCount><colCount>0</colCount>"), writer.toString());
	}

	@Test
	void answerIsReadFromTheSample() throws Exception {
		String sample = "<?xml version=\"1.0\" encoding=\"euc-kr\" standalone=\"yes\"?>"
				+ "<Product><resultCode>200</resultCode><message>상품이 수정되었습니다.</message><prdNo>3000235457</prdNo></Product>";

		// Only resultCode and message are checked; prdNo is not read here.
		ElevenstProductOptionResponse response = ElevenstProductModifyService.readResponse(sample);

		assertEquals("200", response.resultCode);
		assertEquals("상품이 수정되었습니다.", response.message);
	}
}
