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
 * 고도몰 주문 상태를 환불완료(r3)로 변경 -> shop 주문 api 완료
 */
public class GodomallOrderReturnCommand extends IShopGodomallOrderCommand {
	
	/**
	 * JAXB mapping of the Order_Status XML reply: a header with the result code and message, and
	 * one statusData entry per updated line.
	 */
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
			int	code;

			@XmlElement(name = "msg")
			String	msg;

		}

		@XmlRootElement(name = "return")
		public static class Return {

			@XmlElement(name = "statusData")
			public List<statusData> statusData = new ArrayList<>();

			@XmlRootElement(name = "statusData")
			public static class statusData {

				@XmlElement(name = "orderNo")
				String	orderNo;

				@XmlElement(name = "sno")
				int			sno;

				@XmlElement(name = "orderStatus")
				String	orderStatus;

				@XmlElement(name = "code")
				int			code;

				@XmlElement(name = "msg")
				String	msg;
			}
		}

	}
		
	private static IShopOrderCommand	instance	= new GodomallOrderReturnCommand();
	

	
	/**
	 * @return GodomallOrderReturnCommand의 Instance를 반환 합니다.
	 */
	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private GodomallOrderReturnCommand() {
	}


	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		try {
			for (ShopOrderMstDto dto : param) {
				String response = "";

				// Partner and API keys always come from the first element, so every DTO in the
				// list is sent with the first one's credentials; goods_nm_pr is passed as the line
				// number (sno).
				String params = "?partner_key=" + param.get(0).getAuthkey1() + "&key=" + param.get(0).getApikey()
						+ "&orderNo=" + dto.getOrder_id() + "&sno=" + dto.getGoods_nm_pr() + "&orderStatus=r3";

				URL obj = new URL("https://openhub.godo.co.kr/godomall5/order/Order_Status.php" + params);
				HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();

				conn.setDoOutput(true);
				conn.setRequestMethod("POST");

				// The whole reply body is joined line by line without separators before parsing.
				BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				for (String line; (line = br.readLine()) != null;) {
					response += line;
				}
				br.close();

				JAXBContext jaxbContext = JAXBContext.newInstance(GodomallOrderStatus.class);
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

				GodomallOrderStatus gd = (GodomallOrderStatus) unmarshaller.unmarshal(new StringReader(response));

				// Only the first statusData entry is read; an empty list raises an exception that
				// is rethrown below as the generic error.
				String orderStatus = gd.return1.statusData.get(0).orderStatus;

				// Counts as success only when the header code is 0 and the returned status is r3;
				// then the DTO becomes R02 with result code 1, otherwise only the message is
				// recorded.
				if (gd.header.code == 0 && orderStatus.equals("r3")) {

					YDMAStringUtil.Print("고도몰 환불 마감 성공");

					dto.setOrder_status("R02");
					dto.setResult_code("1");
					dto.setResult_text(gd.header.msg);
				} else {
					dto.setResult_text(gd.header.msg);
				}
				// Every DTO is returned, whether it succeeded or not.
				retList.add(dto);
			}
			
			return retList;
		} catch (Exception e) {
			// The cause is dropped; any failure aborts the whole batch and the DTOs already
			// processed are not returned.
			throw new Exception("고도몰 환불 마감 중 에러가 발생하였습니다.");
		}

	}


}
