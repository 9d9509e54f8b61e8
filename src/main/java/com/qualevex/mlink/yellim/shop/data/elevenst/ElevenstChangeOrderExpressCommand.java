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

/**
 * Singleton command that sends an invoice-change request to the 11st REST API for each order row;
 * only Completed does work.
 */
public class ElevenstChangeOrderExpressCommand implements IShopOrderCommand {
	private static ElevenstChangeOrderExpressCommand 	instance = new ElevenstChangeOrderExpressCommand();
	public static ElevenstChangeOrderExpressCommand getInstance() {
		return instance;
	}
	private ElevenstChangeOrderExpressCommand() {
	}
	@Override
	public void Login( String loginID, String loginPw, String gubun) throws Exception {
		
	
	}
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}
	@Override
	public int Search_conf( String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> _param) throws Exception {
		try {
			RequestOrderDto 						list 			= null;
			String 									url				= null;
			for( ShopOrderMstDto items : _param) {
				// Keeps the first 12 characters of the current time as the send date placed in the
				// URL path.
				String 	sendDt			= YDMATimeUtil.getCurrentTime().substring( 0 , 12 ); //송장 전송일자
				String	dlvMthdCd		= "01"; //택배방식
				
				
				// Path segments go in this order: send date, delivery method, delivery id, invoice
				// number, copy index.
				url = String.format("https://api.11st.co.kr/rest/ordservices/reqdelivery/%s/%s/%s/%s/%s",sendDt,dlvMthdCd,items.getDelivery_id(),items.getInvoice_no(),items.getCopy_idx());
				
				Hashtable<String, String> 	htRequestProperty = new Hashtable();
				htRequestProperty.put("Content-Type", "text/xml");
				htRequestProperty.put("openapikey", items.getApikey());
				
				String response = YDMAHttpUtil.get(url,htRequestProperty);
				// Drops the ns2: prefix so the plain element names in RequestOrderDto match when
				// unmarshalled.
				response = response.replaceAll("ns2:", "");
				
				JAXBContext jaxbContext = JAXBContext.newInstance(RequestOrderDto.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				StringReader reader = new StringReader(response.toString());
				list = (RequestOrderDto) jaxbUnmarshaller.unmarshal(reader);
				// Result code "0" counts as success; any other code passes the API's own result
				// text back on the row.
				if( list.getResult_code().equals("0") ) {
					items.setOrder_status("403");
					items.setResult_code("1");
					items.setResult_text("정상적으로 발송 되었습니다." );
				} else {
					items.setResult_code("-1");
					items.setResult_text( list.getResult_text());
				}
			}
		} catch (Exception e ) {
			// Any failure on any row aborts the whole batch and discards the cause, so rows
			// processed earlier keep their results but are never returned.
			throw new Exception("11번가 발송중 에러가 발생했습니다. ");
		}
		return _param;
	}
}
