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
 * Singleton command that confirms return pickup requests on the 11st claim API, one GET per dto.
 */
public class ElevenstOrderReturnCommand implements IShopOrderCommand{
	
	private static IShopOrderCommand instance = new ElevenstOrderReturnCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	} 
	
	private ElevenstOrderReturnCommand() {}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}
	
//수거 요청 처리
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		try {
			RequestOrderDto list = null;
			for (ShopOrderMstDto dto : param) {
				YDMATimeUtil.getCurrentTime().substring(0,12);
				// Path carries receipt id, order id and mall order sequence in that order.
				String url = String.format("https://api.11st.co.kr/rest/claimservice/returnreqconf/%s/%s/%s", dto.getReceiptid(), dto.getOrder_id(), dto.getMall_order_seq());
				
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
		        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		        list = (RequestOrderDto) jaxbUnmarshaller.unmarshal(xif.createXMLStreamReader(reader));
		        // Result code "0" is success and moves the order to status R02.
		        if(list.getResult_code().equals("0")) {
					dto.setOrder_status("R02");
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
