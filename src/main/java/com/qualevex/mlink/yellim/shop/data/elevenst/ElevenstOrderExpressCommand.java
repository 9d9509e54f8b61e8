package com.qualevex.mlink.yellim.shop.data.elevenst;

import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.StringReader;
import java.util.Hashtable;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

/**
 * Singleton command that sends delivery registration requests to the 11st order API, one GET per
 * order in the given list.
 */
public class ElevenstOrderExpressCommand implements IShopOrderCommand{
	
	private static ElevenstOrderExpressCommand instance = new ElevenstOrderExpressCommand();
	
	public static ElevenstOrderExpressCommand getInstance() {
		return instance;
	} 
	
	private ElevenstOrderExpressCommand() {}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			RequestOrderDto list = null;
			for (ShopOrderMstDto dto : param) {
				// First 12 characters of the current time form the send timestamp path segment.
				String sendDt = YDMATimeUtil.getCurrentTime().substring(0,12);		//발송시간
				String dlvMthdCd = "01";
				// Path order is fixed by the endpoint: send time, method code, delivery id,
				// trimmed invoice number, copy index, "Y", order id, mall express code.
				String url = String.format("https://api.11st.co.kr/rest/ordservices/reqdelivery/%s/%s/%s/%s/%s/%s/%s/%s", sendDt ,dlvMthdCd ,dto.getDelivery_id(), dto.getInvoice_no().trim(),dto.getCopy_idx(),"Y",dto.getOrder_id(),dto.getMall_exp_cd());
				
				//Header 설정
				Hashtable<String,String> htRequestProperty = new Hashtable<String,String>();
				htRequestProperty.put("Content-Type","text/xml");
				htRequestProperty.put("openapikey",dto.getApikey());
				
				
				String response = YDMAHttpUtil.get(url, htRequestProperty);
				// Namespace prefix is stripped so the JAXB mapping matches plain element names.
				response = response.replaceAll("ns2:", "");
				
				JAXBContext jaxbContext = JAXBContext.newInstance(RequestOrderDto.class);
		        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
		        StringReader reader = new StringReader(response.toString());
		        XMLInputFactory xif = XMLInputFactory.newFactory();
		        // DTD and external entities are disabled before parsing the remote XML.
		        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		        list = (RequestOrderDto) jaxbUnmarshaller.unmarshal(xif.createXMLStreamReader(reader));
		        // Result code "0" counts as success here and moves the order to status 403.
		        if(list.getResult_code().equals("0")) {
					dto.setOrder_status("403");
					dto.setResult_code("1");
					dto.setResult_text("정상적으로 발송 되었습니다.");
				} else {
					dto.setResult_code("-1");
					dto.setResult_text(list.getResult_text());
				}
			}
		}catch (Exception e) {
			throw new Exception("11번가 발송중 에러가 발생했습니다. ");
		}
	
		return param;
	}

	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {
		
	}

}
