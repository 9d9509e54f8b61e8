package com.qualevex.mlink.yellim.shop.data.godomall;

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
 * 고도몰 주문 상태를 조회하여 shop 주문 상태로 반영
 */
public class GodomallOrderSearchCommand extends IShopGodomallOrderCommand {

	/**
	 * JAXB mapping of the Order_Search XML reply; only the fields read here matter, the rest are
	 * kept for completeness.
	 */
	@XmlRootElement(name = "data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallOrderNew {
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

			@XmlElement(name = "order_data")
			public List<Order_data> order_data = new ArrayList<>();

			@XmlRootElement(name = "order_data")
			public static class Order_data {
				@XmlElement(name = "orderNo")
				String	orderNo;

				@XmlElement(name = "apiOrderNo")
				String	apiOrderNo;

				@XmlElement(name = "orderStatus")
				String	orderStatus;

				@XmlElement(name = "orderChannelFl")
				String	orderChannelFl;

				@XmlElement(name = "orderEmail")
				String	orderEmail;

				@XmlElement(name = "settlePrice")
				float			settlePrice;

				@XmlElement(name = "totalDeliveryCharge")
				float			totalDeliveryCharge;

				@XmlElement(name = "orderDate")
				String	orderDate;

				@XmlElement(name = "memId")
				String	memId;

				public	@XmlElement(name = "orderDeliveryData")
				List<OrderDeliveryData> orderDeliveryData = new ArrayList<>();
				public	@XmlElement(name = "orderInfoData")
				List<OrderInfoData> orderInfoData = new ArrayList<>();
				public	@XmlElement(name = "orderGoodsData")
				List<OrderGoodsData> orderGoodsData = new ArrayList<>();
				public	@XmlElement(name = "addGoodsData")
				List<AddGoodsData> addGoodsData = new ArrayList<>();

				@XmlRootElement(name = "orderDeliveryData")
				public static class OrderDeliveryData {

					@XmlElement(name = "deliveryFixFl")
					String	deliveryFixFl;

					@XmlElement(name = "deliveryCollectFl")
					String	deliveryCollectFl;

				}

				@XmlRootElement(name = "orderInfoData")
				public static class OrderInfoData {

					@XmlElement(name = "orderEmail")
					String	orderEmail;

					@XmlElement(name = "orderCellPhone")
					String	orderCellPhone;

					@XmlElement(name = "orderZipcode")
					String	orderZipcode;

					@XmlElement(name = "orderZonecode")
					String	orderZonecode;

					@XmlElement(name = "orderAddress")
					String	orderAddress;

					@XmlElement(name = "receiverName")
					String	receiverName;

					@XmlElement(name = "receiverPhone")
					String	receiverPhone;

					@XmlElement(name = "receiverCellPhone")
					String	receiverCellPhone;

					@XmlElement(name = "orderMemo")
					String	orderMemo;
				}

				@XmlRootElement(name = "orderGoodsData")
				public static class OrderGoodsData {

					@XmlElement(name = "sno")
					int			sno;
					
					@XmlElement(name = "apiOrderGoodsNo")
					int	apiOrderGoodsNo;

					@XmlElement(name = "orderStatus")
					String	orderStatus;

					@XmlElement(name = "commission")
					float			commission;

					@XmlElement(name = "goodsNo")
					String	goodsNo;

					@XmlElement(name = "goodsCd")
					String	goodsCd;

					@XmlElement(name = "goodsNm")
					String	goodsNm;

					@XmlElement(name = "goodsCnt")
					int	goodsCnt;

					@XmlElement(name = "goodsPrice")
					float			goodsPrice;

					@XmlElement(name = "optionPrice")
					float			optionPrice;

					@XmlElement(name = "optionInfo")
					String	optionInfo;

					@XmlElement(name = "cancelDt")
					String	cancelDt;

					public	@XmlElement(name = "claimData")
					List<ClaimData> claimData = new ArrayList<>();

					@XmlRootElement(name = "claimData")
					public static class ClaimData {
						@XmlElement(name = "handleDt")
						String	handleDt;
					}

				}

				@XmlRootElement(name = "addGoodsData")
				public static class AddGoodsData {

				}
			}

		}

	}
	
	private static IShopOrderCommand	instance = new GodomallOrderSearchCommand();
	boolean flag = false;


	
	/**
	 * @return GodomallOrderSearchCommand의 Instance를 반환 합니다.
	 */
	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private GodomallOrderSearchCommand() {}


	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		// This command does no search; it always reports zero.
		return 0;
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		List<ShopOrderMstDto> dtolist = new ArrayList<>();
		
		try {
			
			// Each index i selects both the DTO in param and the i-th orderGoodsData line of the
			// searched order, so param must list the order's lines in the same order.
			for (int i = 0; i < param.size(); i++) {
				syncOrderWithcomplete(param, dtolist, i);
			}
				
			return dtolist;
		} catch (Exception e) {
			throw new Exception("고도몰 주문 동기화중에 에러가 발생 했습니다.");
		}
	}
	
	

	/**
	 * One call per DTO, yet the query always uses the first DTO's keys and order number, so every
	 * line of param must belong to one order.
	 */
	public void syncOrderWithcomplete(List<ShopOrderMstDto> param, List<ShopOrderMstDto> dtolist, int i) throws Exception
	{
		String	response	= "";
		String	reqDate		= "";
		String params = "?partner_key=" + param.get(0).getAuthkey1() + "&key=" + param.get(0).getApikey()
			+ "&orderNo=" + param.get(0).getOrder_id();
		try {
			URL obj = new URL("https://openhub.godo.co.kr/godomall5/order/Order_Search.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();

			conn.setDoOutput(true);
			conn.setRequestMethod("GET");

			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			for (String line; (line = br.readLine()) != null;) {
				response += line;

			}
			br.close();

			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallOrderNew.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallOrderNew gd = (GodomallOrderNew) unmarshaller.unmarshal(new StringReader(response));

			// Assumes at least one order_data entry; none raises an exception that is only printed
			// below.
			GodomallOrderNew.Return.Order_data od = gd.return1.order_data.get(0);

			if (gd.header.code == 0) {
				
				// i번째 상품의 고도몰 주문 상태를 shop 주문 상태로 변환
				switch (gd.return1.order_data.get(0).orderGoodsData.get(i).orderStatus) {
				case "b1":
					
					orderUpdate(param.get(i), "R01", dtolist);
					break;
				case "d2":
					orderUpdate(param.get(i), "410", dtolist);
					break;
				case "s1":
					orderUpdate(param.get(i), "410", dtolist);
					break;
				case "e1":
					orderUpdate(param.get(i), "E01", dtolist);				
					break;
				case "r3":
					// The claim date is taken from goods line i.
					reqDate = od.orderGoodsData.get(i).claimData.get(0).handleDt;
					orderUpdate(param.get(i), "R02", dtolist, reqDate);									
					break;
				case "e5":
					reqDate = od.orderGoodsData.get(i).claimData.get(0).handleDt;
					orderUpdate(param.get(i), "E02", dtolist, reqDate);									
					break;
				case "c2":
				case "c3":
					// Both c2 and c3 map to C02, dated by goods line i's cancelDt.
					reqDate = od.orderGoodsData.get(i).cancelDt;
					orderUpdate(param.get(i), "C02", dtolist, reqDate);									
					break;
				case "c4":
					orderUpdate(param.get(i), "C01", dtolist);
					break;
				}							
			}
		} catch (Exception e) {
			// Errors are only printed, so a failed line is silently left out and the remaining
			// lines still run.
			e.printStackTrace();
		}		
	}
		
	
	/**
	 * Sets status and result code 1 on the caller's DTO and appends it.
	 */
	public void orderUpdate(ShopOrderMstDto dto, String status, List<ShopOrderMstDto> dtolist) throws Exception
	{
		dto.setOrder_status(status);
		dto.setResult_code("1");
		dtolist.add(dto);		
	}

	/**
	 * Appends the updated DTO plus a clone with order_date set to the claim or cancel date, so
	 * each dated status adds two entries to the result.
	 */
	public void orderUpdate(ShopOrderMstDto dto, String status, List<ShopOrderMstDto> dtolist, String reqDate) throws Exception
	{
		dto.setOrder_status(status);
		dto.setResult_code("1");
		
		ShopOrderMstDto temp = dto.clone(status);
		temp.setOrder_date(reqDate);
		temp.setOrder_status(status);
		dtolist.add(dto);		
		dtolist.add(temp);		
	}

}
