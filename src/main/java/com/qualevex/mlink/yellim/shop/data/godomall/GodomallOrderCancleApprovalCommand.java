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
 * Sends the r3 status change per order to the Godomall order status endpoint and records the
 * outcome on each DTO.
 */
public class GodomallOrderCancleApprovalCommand extends IShopGodomallOrderCommand {

	@XmlRootElement(name = "data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallOrderStatus {

		@XmlElement(name = "header")
		public Header header;
		@XmlElement(name = "return")
		public Return return1;

		@XmlRootElement(name = "header")
		public static class Header {
			@XmlElement(name = "code")
			int code;
			@XmlElement(name = "msg")
			String msg;
		}

		@XmlRootElement(name = "return")
		public static class Return {

			@XmlElement(name = "statusData")
			public List<statusData> statusData = new ArrayList<>();

			@XmlRootElement(name = "statusData")
			public static class statusData {
				@XmlElement(name = "orderNo")
				String orderNo;
				@XmlElement(name = "sno")
				int sno;
				@XmlElement(name = "orderStatus")
				String orderStatus;
				@XmlElement(name = "code")
				int code;
				@XmlElement(name = "msg")
				String msg;
			}
		}
	}

	/**
	 * Single shared instance; the private constructor keeps callers on getInstance.
	 */
	static private IShopOrderCommand instance = new GodomallOrderCancleApprovalCommand();

	private GodomallOrderCancleApprovalCommand() {
	}

	static public IShopOrderCommand getInstance() {
		return instance;
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		List<ShopOrderMstDto> retList = new ArrayList<>();
		try {

			for (ShopOrderMstDto dto : param) {
				URL obj = null;
				HttpsURLConnection conn = null;
				BufferedReader br = null;
				String line = "";
				String response = "";

				// Partner key and API key always come from the first DTO, so all orders in one
				// call use the first entry's credentials; sno is taken from getGoods_nm_pr.
				String params = new StringBuilder().append("?partner_key=").append(param.get(0).getAuthkey1())
						.append("&key=").append(param.get(0).getApikey()).append("&orderNo=")
						.append(dto.getOrder_id()).append("&sno=").append(dto.getGoods_nm_pr())
						.append("&orderStatus=r3").toString();

				// Parameters are sent in the query string, not the body, and are not URL-encoded.
				String statusurl = "https://openhub.godo.co.kr/godomall5/order/Order_Status.php" + params;
				obj = new URL(statusurl);
				// URL 연결 확인
				conn = (HttpsURLConnection) obj.openConnection();

				// 데이터를 쓰고자 할 때
				conn.setDoOutput(true);

				conn.setRequestMethod("POST");

				// Any non-2xx reply makes getInputStream throw, which aborts the whole batch
				// through the catch below.
				br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				while ((line = br.readLine()) != null) {
					response += line;
				}
				br.close();

				JAXBContext jaxbContext;

				// A new JAXBContext is built for each order in the loop.
				jaxbContext = JAXBContext.newInstance(GodomallOrderStatus.class);
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
				GodomallOrderStatus gd = (GodomallOrderStatus) unmarshaller
						.unmarshal(new StringReader(response));

				// Assumes at least one statusData entry; an empty or missing return block throws
				// and ends the batch.
				String orderStatus = gd.return1.statusData.get(0).orderStatus;
				// Success needs both header code 0 and the echoed status r3; otherwise only the
				// message is recorded and status and result code are left as they were.
				if (gd.header.code == 0 && orderStatus.equals("r3")) {
					YDMAStringUtil.Print("고도몰 취소 마감 성공");
					dto.setOrder_status("C02");
					dto.setResult_code("1");
					dto.setResult_text(gd.header.msg);
				} else {
					dto.setResult_text(gd.header.msg);
				}
				
				retList.add(dto);
			}
			return retList;
		} catch (Exception e) {
			throw new Exception("고도몰 취소 마감 중 에러가 발생하였습니다.");
		}
	}

}
