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
 * Singleton command that approves cancel requests on 11st for each order row.
 */
public class ElevenstOrderCancleApprovalCommand implements IShopOrderCommand {
	private static IShopOrderCommand 	instance = new ElevenstOrderCancleApprovalCommand();
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	private ElevenstOrderCancleApprovalCommand() {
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
				// This value is computed but never placed in the cancel-approval URL.
				String 	sendDt			= YDMATimeUtil.getCurrentTime().substring( 0 , 12 ); //송장 전송일자
				
				// Path segments: claim id from getExchangeid, order id, then the mall order
				// sequence.
				url = String.format("https://api.11st.co.kr/rest/claimservice/cancelreqconf/%s/%s/%s" , items.getExchangeid() , items.getOrder_id() , items.getMall_order_seq() );
				
				Hashtable<String, String> 	htRequestProperty = new Hashtable();
				htRequestProperty.put("Content-Type", "text/xml");
				htRequestProperty.put("openapikey", items.getApikey());
				
				String response = YDMAHttpUtil.get(url,htRequestProperty);
				response = response.replaceAll("ns2:", "");
				
				JAXBContext jaxbContext = JAXBContext.newInstance(RequestOrderDto.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				StringReader reader = new StringReader(response.toString());
				list = (RequestOrderDto) jaxbUnmarshaller.unmarshal(reader);
				if( list.getResult_code().equals("0") ) {
					// On success the row is marked C02, the same code the context uses to route to
					// this command.
					items.setOrder_status("C02");					
					items.setResult_code("1");
					items.setResult_text("정상적으로 발송 되었습니다." );
				} else {
					items.setResult_code("-1");
					items.setResult_text( list.getResult_text());
				}
			}
		} catch (Exception e ) {
			// One failing row aborts the batch and the original cause is not kept.
			throw new Exception("11번가 발송중 에러가 발생했습니다. ");
		}
		return _param;
	}
}
