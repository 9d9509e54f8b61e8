package com.qualevex.mlink.yellim.shop.data.elevenst;

import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.StringReader;
import java.util.Hashtable;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

/**
 * Singleton command that approves exchange requests on 11st, sending the redelivery invoice with
 * each one.
 */
public class ElevenstOrderExchangeApprovalCommand implements IShopOrderCommand {
	private static IShopOrderCommand 	instance = new ElevenstOrderExchangeApprovalCommand();
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	private ElevenstOrderExchangeApprovalCommand() {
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
				
				// Path segments: claim id, order id, mall order sequence, delivery id, then
				// invoice number.
				url = String.format("https://api.11st.co.kr/rest/claimservice/exchangereqconf/%s/%s/%s/%s/%s" , items.getExchangeid() , items.getOrder_id() , items.getMall_order_seq() , items.getDelivery_id(), items.getInvoice_no());
				
				Hashtable<String, String> 	htRequestProperty = new Hashtable();
				htRequestProperty.put("Content-Type", "text/xml");
				htRequestProperty.put("openapikey", items.getApikey());
				
				String response = YDMAHttpUtil.get(url,htRequestProperty);
				// The ns2: prefix is removed so JAXB binds the unprefixed elements of
				// RequestOrderDto.
				response = response.replaceAll("ns2:", "");
				
				JAXBContext jaxbContext = JAXBContext.newInstance(RequestOrderDto.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				StringReader reader = new StringReader(response.toString());
				list = (RequestOrderDto) jaxbUnmarshaller.unmarshal(reader);
				// On success the row's status becomes E02, the code the context maps to this
				// command.
				if( list.getResult_code().equals("0") ) {
					items.setOrder_status("E02");
					items.setResult_code("1");
					items.setResult_text("정상적으로 발송 되었습니다." );
				} else {
					items.setResult_code("-1");
					items.setResult_text( list.getResult_text());
				}
			}
		} catch (Exception e ) {
			// The batch fails as a whole and the underlying exception is not attached.
			throw new Exception("11번가 발송중 에러가 발생했습니다. ");
		}
		return _param;
	}
}
