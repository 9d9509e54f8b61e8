package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Marks exchange orders with status "e5" on the Godomall order status endpoint, one request per
 * order.
 */
public class GodomallOrderExchangeApprovalCommand extends IShopGodomallOrderCommand{
	@XmlRootElement(name="data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallOrderStatus{
		@XmlElement(name = "header")
		public Header header;
		
		@XmlElement(name = "return")
		public Return return1;
		
		@XmlRootElement(name = "header")
		public static class Header{
			@XmlElement(name="code")
			int code;
			
			@XmlElement(name="msg")
			String msg;
			
		}
		
		@XmlRootElement(name = "return")
		public static class Return{
			@XmlElement
			public List<statusData> statusData = new ArrayList<statusData>();
			
			@XmlRootElement(name = "statusData")
			public static class statusData{
				@XmlElement(name="orderNo")
				String orderNo;
				@XmlElement(name="sno")
				int sno;
				@XmlElement(name="orderStatus")
				String orderStatus;
				@XmlElement(name="code")
				int code;
				@XmlElement(name="msg")
				String msg;		
			}
		}
	}
	
	private static IShopOrderCommand instance = new GodomallOrderExchangeApprovalCommand();
	
	public static IShopOrderCommand getInstance(){
		return instance;
	}
	
	private GodomallOrderExchangeApprovalCommand(){}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try{
			for(ShopOrderMstDto dto : param){
				String response = "";
				// Partner and API keys come from the first element for every order, so all orders
				// in one call must share one shop account. The sno parameter is filled from
				// getGoods_nm_pr.
				String params = "?partner_key="+param.get(0).getAuthkey1()+"&key="+param.get(0).getApikey()+"&orderNo="+dto.getOrder_id()+"&sno="+dto.getGoods_nm_pr()+"&orderStatus=e5";
				URL obj = new URL("https://openhub.godo.co.kr/godomall5/order/Order_Status.php"+params );
				HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
				
				// Send post request
				conn.setDoOutput(true);
				// The query string carries every parameter; the POST body is left empty.
				conn.setRequestMethod("POST");
				BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream()), "UTF-8"));
				String line;
				while ((line = br.readLine()) != null) {
					response += line;
				}
				br.close();
				
				JAXBContext jaxbContext = JAXBContext.newInstance(GodomallOrderStatus.class);
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
	
				GodomallOrderStatus gd = (GodomallOrderStatus)unmarshaller.unmarshal(new StringReader(response));

				// Only the first statusData entry is read; an empty list throws here and aborts
				// the whole batch.
				String orderStatus = gd.return1.statusData.get(0).orderStatus;
				
				// Success needs both a zero header code and the returned status echoing "e5";
				// otherwise result_code and order_status stay as they were.
				if(gd.header.code == 0 && orderStatus.equals("e5")){
					YDMAStringUtil.Print("고도몰 교환 마감 성공");
					dto.setOrder_status("E02");
					dto.setResult_code("1");
					dto.setResult_text(gd.header.msg);
				}else{
					dto.setResult_text(gd.header.msg);
				}
				retList.add(dto);
			}
		}catch(Exception e){
			throw new Exception("고도몰 교환 마감 중 에러가 발생하였습니다.");
		}
		return retList;
	}

}
