package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;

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

import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Marks orders with status "d1" on the Godomall order status endpoint and sets order_status to
 * "403" on success.
 */
public class GodomallOrderExpressCommand extends IShopGodomallOrderCommand{
	/**
	 * Both fields are taken from the shared ChromeExtention instance when the singleton is built,
	 * at class load.
	 */
	ChromeExtention chrome =  ChromeExtention.getInstace();
	final ChromeDriver driver = ChromeExtention.getInstace().getDriver();
	
	private static GodomallOrderExpressCommand instance = new GodomallOrderExpressCommand();
	
	public static GodomallOrderExpressCommand getInstance(){
		return instance;
	}
	
	private GodomallOrderExpressCommand(){}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}


    private static class DeliveryInvoiceInfo {
        public String deliveryCompanyCode;
        public String invoiceNumber;
        public DeliveryInvoiceInfo(String deliveryCompanyCode, String invoiceNumber) {
            this.deliveryCompanyCode = deliveryCompanyCode;
            this.invoiceNumber = invoiceNumber;
        }
    }
    private static class DeliveryInvoiceRegisterRequest {
        public long orderId;
        public DeliveryInvoiceInfo deliveryInvoiceInfo;
        public String shippingMethod;
        public DeliveryInvoiceRegisterRequest(DeliveryInvoiceInfo deliveryInvoiceInfo) {
            this.deliveryInvoiceInfo = deliveryInvoiceInfo;
        }
    }
    
    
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
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		for(ShopOrderMstDto dto :param){
			String response = "";
			String params = "";
			// Invoice number and carrier are sent only for delivery ids "12" and "37"; any other
			// carrier updates the status without an invoice. A null delivery id throws here.
			if(dto.getDelivery_id().equals("12") || dto.getDelivery_id().equals("37")){
				 // Unlike the exchange command, keys are read from each order, so one batch may
				 // span several shop accounts.
				 params = "?partner_key="+dto.getAuthkey1()+"&key="+dto.getApikey()+"&orderNo="+dto.getOrder_id()+"&sno="+dto.getGoods_nm_pr()+"&orderStatus=d1"+"&invoiceNo="+dto.getInvoice_no()+"&invoiceCompanySno="+dto.getDelivery_id();
			}else{
				 params = "?partner_key="+dto.getAuthkey1()+"&key="+dto.getApikey()+"&orderNo="+dto.getOrder_id()+"&sno="+dto.getGoods_nm_pr()+"&orderStatus=d1";
			}
			
			try {
				// Values are concatenated without URL encoding, so an order or invoice number with
				// '&' or spaces changes the query.
				URL obj = new URL("https://openhub.godo.co.kr/godomall5/order/Order_Status.php"+ params);
				HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
				
				// Send post request
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream()), "UTF-8"));
				String line;
				while ((line = br.readLine()) != null) {
					response += line;
				}
				br.close();
				
				JAXBContext jaxbContext = JAXBContext.newInstance(GodomallOrderStatus.class);
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
	
				// Response lines are joined without separators before XML parsing.
				GodomallOrderStatus gd = (GodomallOrderStatus)unmarshaller.unmarshal(new StringReader(response));

				// An empty statusData list throws here and stops the remaining orders; those
				// already processed keep their updated fields.
				if(gd.header.code == 0 && gd.return1.statusData.get(0).orderStatus.equals("d1")){
					dto.setResult_code("1");
					dto.setOrder_status("403");
				}else{
					dto.setResult_code("-1");
					// A rejected order does not stop the loop; the message only goes to the
					// progress dialog.
					CommonProgressDialog.get().setValue("배송처리 실패\n"+gd.header.msg,0);
				}
			} catch (Exception e) {
				throw e;
			}
		}
		// The input list is returned with each order updated in place, not a copy.
		return param;
	}
}
