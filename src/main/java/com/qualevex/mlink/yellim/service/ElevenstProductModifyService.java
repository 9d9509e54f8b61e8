package com.qualevex.mlink.yellim.service;

import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.protocol.ElevenstProductOption;
import com.qualevex.mlink.yellim.protocol.ElevenstProductOptionExt;
import com.qualevex.mlink.yellim.protocol.ElevenstProductOptionResponse;
import com.qualevex.mlink.yellim.protocol.ElevenstUpdateOptionRequest;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.stream.XMLInputFactory;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.EntityEnclosingMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.PutMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

/**
 * 11번가 (shop0003, shop00031) through its open API, authorised by the account's API key:
 * discontinuing stops the product's display (판매중지), and the per-option discontinue sends the
 * product's whole option list back with the chosen options at stock 0.
 */
public class ElevenstProductModifyService implements IProductModifyProcess {

	/**
	 * Process statuses 3000 and 4000 stop the display; any other status is reported as success
	 * without a call.
	 */
	@Override
	public ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto) throws Exception {
		try {
			switch (dto.getPROCESS_STATUS()) {
			case ProductStatus.판매종료:
			case ProductStatus.품절:
				// The stop display call has no body, so send sets no request entity. send has
				// already thrown if the HTTP status was not 200.
				String body = send(new PutMethod("https://api.11st.co.kr/rest/prodstatservice/stat/stopdisplay/" + dto.getPRODUCT().getShopprodno()), dto.getSHOPINFO().getAPIKEY(), null);
				Document doc = Jsoup.parse(body, "", Parser.xmlParser());
				// The answer is XML. Only a resultCode of 200 counts, and otherwise its message
				// text becomes the failure.
				if (!doc.select("resultCode").text().equals("200")) {
					return new ResultProcessDTO(-1, doc.select("message").text(), dto.getPRODUCT().getSENDSEQ());
				}
				break;
			}
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", dto.getPRODUCT().getSENDSEQ());
		} catch (Exception e) {
			e.printStackTrace();
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getSENDSEQ());
		}
	}

	/**
	 * 11번가 replaces the option list with what is sent, so every option of the product row is
	 * sent, and the chosen ones (PRODUCT.OPTIONS) go out with stock 0.
	 */
	@Override
	public ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception {
		try {
			// These are all option rows saved for this product's send sequence, not only the ones
			// being stopped.
			List<ProductOptionDTO> allOptions = ProductDAO.get().selectAllOptProductInBySendSeq(Arrays.asList(dto.getPRODUCT().getSENDSEQ()));
			ElevenstUpdateOptionRequest request = buildOptionRequest(allOptions, dto.getPRODUCT().getOPTIONS());

			StringWriter writer = new StringWriter();
			Marshaller marshaller = JAXBContext.newInstance(ElevenstUpdateOptionRequest.class).createMarshaller();
			// EUC-KR here matches the charset send uses for the request body, so the declared
			// encoding and the actual bytes agree.
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "EUC-KR");
			marshaller.marshal(request, writer);
			YDMAStringUtil.Print(writer.toString());

			String body = send(new PostMethod(MallCode.getElevenstOptionModifyURL(dto.getPRODUCT().getShopprodno())), dto.getSHOPINFO().getAPIKEY(), writer.toString());
			ElevenstProductOptionResponse response = readResponse(body);
			// The result carries the company goods code instead of the send sequence.
			return new ResultProcessDTO(response.resultCode.equals("200") ? 0 : -1, response.message, dto.getPRODUCT().getCompayny_goods_cd());
		} catch (Exception e) {
			e.printStackTrace();
			return new ResultProcessDTO(-1, e.getMessage(), dto.getPRODUCT().getCompayny_goods_cd());
		}
	}

	/**
	 * Options are matched by SKUSEQ; a sold-out option keeps its name and price and gets stock 0.
	 */
	static ElevenstUpdateOptionRequest buildOptionRequest(List<ProductOptionDTO> allOptions, List<ProductOptionDTO> soldoutOptions) {
		// Options are matched by SKUSEQ value alone. An option chosen but not among allOptions is
		// not sent at all.
		List<Integer> soldout = soldoutOptions.stream().map(ProductOptionDTO::getSKUSEQ).collect(Collectors.toList());

		ElevenstUpdateOptionRequest request = new ElevenstUpdateOptionRequest();
		request.optSelectYn = "Y";
		// This is every option name joined by commas, for example "Red" and "Blue" give
		// "Red,Blue".
		request.txtColCnt = allOptions.stream().map(ProductOptionDTO::getOPTSPECDES).collect(Collectors.joining(","));
		request.optionAllQty = "";
		request.optionAllAddPrc = "0";
		request.optionAllAddWght = "0";
		request.prdExposeClfCd = "00";
		request.optMixYn = "N";
		request.productOptionExt = new ElevenstProductOptionExt();

		for (ProductOptionDTO option : allOptions) {
			ElevenstProductOption row = new ElevenstProductOption();
			row.useYn = "Y";
			row.colOptPrice = String.valueOf(option.getOPTADDAMT());
			row.colOptCount = option.getOPTSPECDES();
			// Options not chosen keep the stock saved locally in OPTVERTSTOCK.
			row.colCount = soldout.contains(option.getSKUSEQ()) ? "0" : String.valueOf(option.getOPTVERTSTOCK());
			row.optWght = "0";
			row.colSellerStockCd = option.getOPTPRODCD();
			request.productOptionExt.productOption.add(row);
		}
		return request;
	}

	/**
	 * Reads the option update answer with DTDs and external entities off.
	 */
	static ElevenstProductOptionResponse readResponse(String body) throws Exception {
		XMLInputFactory factory = XMLInputFactory.newFactory();
		factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		return (ElevenstProductOptionResponse) JAXBContext.newInstance(ElevenstProductOptionResponse.class).createUnmarshaller()
				.unmarshal(factory.createXMLStreamReader(new StringReader(body)));
	}

	private String send(EntityEnclosingMethod method, String apiKey, String xml) throws Exception {
		method.setRequestHeader("openapikey", apiKey);
		if (xml != null)
			method.setRequestEntity(new StringRequestEntity(xml, "text/xml", "EUC-KR"));
		try {
			// Any HTTP status but 200 throws, so callers only ever parse answers that came with
			// 200.
			int status = new HttpClient().executeMethod(method);
			if (status != 200)
				throw new Exception("요청 실패, 상태 코드: " + status);
			// The answer bytes are decoded as EUC-KR.
			return new String(method.getResponseBody(), "EUC-KR");
		} finally {
			// The connection is released in every case, including the throw above.
			method.releaseConnection();
		}
	}
}
