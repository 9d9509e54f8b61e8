package com.qualevex.mlink.yellim.shop.data.elevenst;

import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.StringReader;
import java.util.Hashtable;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

/**
 * Singleton command that confirms orders for packaging on 11st and marks the confirmed rows with
 * status 100.
 */
public class ElevenstOrderConfirmCommand implements IShopOrderCommand {
	private static IShopOrderCommand 	instance = new ElevenstOrderConfirmCommand();
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	private ElevenstOrderConfirmCommand() {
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
				// The start date is overwritten at once and neither value is used in the request.
				String 	startDt = items.getStartDt();
				startDt = items.getEndDt();
				
				// Path segments: order id, mall exp code, order gubun, sku value, copy index.
				url = String.format("https://api.11st.co.kr/rest/ordservices/reqpackaging/%s/%s/%s/%s/%s" , items.getOrder_id() , items.getMall_exp_cd()  , items.getOrder_gubun() , items.getSku_value() , items.getCopy_idx()  );
				
				Hashtable<String, String> 	htRequestProperty = new Hashtable();
				htRequestProperty.put("Content-Type", "text/xml");
				// The API key is always taken from the first row, so every row in a batch must
				// belong to the same seller key.
				htRequestProperty.put("openapikey", _param.get(0).getApikey());
				
				String response = YDMAHttpUtil.get(url,htRequestProperty);
				response = response.replaceAll("ns2:", "");
				
				JAXBContext jaxbContext = JAXBContext.newInstance(RequestOrderDto.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				StringReader reader = new StringReader(response.toString());
				list = (RequestOrderDto) jaxbUnmarshaller.unmarshal(reader);
				// Result code "0" marks the row confirmed; other codes keep the API's result text
				// on the row.
				if( list.getResult_code().equals("0") ) {
					items.setOrder_status("100");					
					items.setResult_code("1");
					items.setResult_text("정상적으로 주문확인되었습니다." );
				} else {
					items.setResult_code("-1");
					items.setResult_text( list.getResult_text());
				}
			}
			YDMAStringUtil.Print();
		} catch (Exception e ) {
			// An exception on any row, including unmarshalling, drops all results and rethrows
			// without the cause.
			throw new Exception("11번가 주문확인중 에러가 발생했습니다.");
		}
		return _param;
	}
}
