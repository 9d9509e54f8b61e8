package com.qualevex.mlink.yellim.shop.data.godomall;

import com.google.gson.JsonElement;
import com.qualevex.mlink.yellim.common.FtpUtil;
import com.qualevex.mlink.yellim.common.YDMAProperties;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.jface.dialogs.MessageDialog;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

class GodomallOrderNewCommand extends IShopGodomallOrderCommand {
	
	/**
	 * Single shared instance; the private constructor keeps callers on getInstance().
	 */
	private static IShopOrderCommand instance = new GodomallOrderNewCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	boolean flag;
	
	private GodomallOrderNewCommand() {}
	
	
	/**
	 * Search does no work here and always reports 0; order collection goes through Completed.
	 */
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		
		
		return 0;
	}
	
	
	/**
	 * JAXB binding for the order search response. The root element is "data", with a "header"
	 * result code and a "return" list of orders.
	 */
	@XmlRootElement(name="data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallOrderNew {
		
		@XmlElement(name="header") public Header header;
		@XmlElement(name="return") public Return returnData;
		
		@XmlRootElement(name="header")
		public static class Header {
			
			@XmlElement(name="code")
			int code;
			@XmlElement(name="msg")
			String msg;
			
		}
		
		@XmlRootElement(name="return")
		public static class Return {
			
			@XmlElement(name="order_data")
			public List<Order_data> order_data = new ArrayList<Order_data>();
			
			@XmlRootElement(name="order_data")
			public static class Order_data {
				
				@XmlElement(name="orderNo")
				String orderNo;
				@XmlElement(name="apiOrderNo")
				String apiOrderNo;
				@XmlElement(name="orderStatus")
				String orderStatus;
				@XmlElement(name="orderChannelFl")
				String orderChannelFl;
				@XmlElement(name="orderEmail")
				String orderEmail;
				@XmlElement(name="orderGoodsCnt")
				int orderGoodsCnt;
				@XmlElement(name="settlePrice")
				float settlePrice;
				@XmlElement(name="totalDeliveryCharge")
				float totalDeliveryCharge;
				@XmlElement(name="orderDate")
				String orderDate;
				@XmlElement(name="memId")
				String memId;
				
				
				
				@XmlElement(name="orderDeliveryData")
				public List<OrderDeliveryData> orderDeliveryData = new ArrayList<OrderDeliveryData>();
				
				@XmlRootElement(name="orderDeliveryData")
				public static class OrderDeliveryData {
					
					@XmlElement(name="deliveryFixFl")
					String deliveryFixFl;
					@XmlElement(name="deliveryCollectFl")
					String deliveryCollectFl;
					
				}
				
				@XmlElement(name="orderInfoData")
				public List<OrderInfoData> orderInfoData = new ArrayList<OrderInfoData>();
				
				@XmlRootElement(name="orderInfoData")
				public static class OrderInfoData {
					
					@XmlElement(name="orderEmail")
					String orderEmail;
					@XmlElement(name="orderCellPhone")
					String orderCellPhone;
					@XmlElement(name="orderZipcode")
					String orderZipcode;
					@XmlElement(name="orderZonecode")
					String orderZonecode;
					@XmlElement(name="orderAddress")
					String orderAddress;
					@XmlElement(name="receiverName")
					String receiverName;
					@XmlElement(name="receiverPhone")
					String receiverPhone;
					@XmlElement(name="receiverCellPhone")
					String receiverCellPhone;
					@XmlElement(name="orderMemo")
					String orderMemo;
					
				}
				
				
				
				@XmlElement(name="orderGoodsData")
				public List<OrderGoodsData> orderGoodsData = new ArrayList<OrderGoodsData>();
				
				@XmlRootElement(name="orderGoodsData")
				public static class OrderGoodsData {
					
					@XmlElement(name="sno")
					int sno;
					@XmlElement(name="apiOrderGoodsNo")
					int apiOrderGoodsNo;
					@XmlElement(name="commission")
					float commission;
					@XmlElement(name="goodsNo")
					String goodsNo;
					@XmlElement(name="goodsCd")
					String goodsCd;
					@XmlElement(name="goodsNm")
					String goodsNm;
					@XmlElement(name="goodsCnt")
					int goodsCnt;
					@XmlElement(name="goodsPrice")
					float goodsPrice;
					@XmlElement(name="optionPrice")
					float optionPrice;
					@XmlElement(name="optionInfo")
					String optionInfo;
					@XmlElement(name="cancelDt")
					String cancelDt;
					
				}
			}
		}
	}
	
	/**
	 * JAXB binding for the status change response. It shares the "data"/"header"/"return" layout,
	 * with one statusData entry per changed item.
	 */
	@XmlRootElement(name="data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallOrderStatus {
		
		@XmlElement(name="header") public Header header;
		@XmlElement(name="return") public Return returnData;
		
		@XmlRootElement(name="header")
		public static class Header {
			
			@XmlElement(name="code")
			int code;
			@XmlElement(name="msg")
			String msg;
			
		}
		
		@XmlRootElement(name="return")
		public static class Return {
			
			@XmlElement(name="statusData")
			public List<statusData> statusData = new ArrayList<statusData>();
			
			@XmlRootElement(name="statusData")
			public static class statusData {
				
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
	
	
	private String setOrderStatus(List<ShopOrderMstDto> dto, int orderNo, int sno) throws Exception {
		String theXML = "";
		
		try {
			GodomallOrderStatus godomallOrderStatus = new GodomallOrderStatus();
			
			GodomallOrderStatus.Return.statusData gd = new GodomallOrderStatus.Return.statusData();
			List<GodomallOrderStatus.Return.statusData> gdList = new ArrayList<GodomallOrderStatus.Return.statusData>();
			godomallOrderStatus.returnData.statusData = gdList;
			gdList.add(gd);
			
			JAXBContext jaxbContext;
			jaxbContext = JAXBContext.newInstance(GodomallOrderStatus.class);
			
			Marshaller marshaller;
			
			marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "utf-8");
			
			StringWriter writer = new StringWriter();
			marshaller.marshal(godomallOrderStatus, writer);
			
			
			marshaller.marshal(godomallOrderStatus, System.out);
			// Marshalling escapes '<' and '>' in text values. Turning them back lets markup stored
			// in a field reach the output as markup.
			theXML = writer.toString().replaceAll("&lt;", "<").replaceAll("&gt;", ">");
			
			
		} catch (Exception e) {
			throw new Exception(e);
		}
		return theXML;
	}
	
	/**
	 * Writes the XML to a local file under the app path, uploads it over FTP, and returns the name
	 * FtpUtil reports. The anum argument is always overwritten.
	 */
	private String setXmlFile(String xml, int anum) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// 외부 엔티티 해석 차단
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(new InputSource(new StringReader(xml)));
		
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		DOMSource DOMsource = new DOMSource(doc);
		
		Random random = new Random();
		random.setSeed((new Date()).getTime());
		anum = random.nextInt();
		// A random suffix plus company and user id keeps concurrent users and repeated runs from
		// writing the same local file.
		String localfile = YDMASessonUtil.getAppPath() + "\\YDwmsData\\SetOrderStatuGodomall" + YDMASessonUtil.getCompnoInfo().getCompno() + YDMASessonUtil.getUserInfo().getUserId() + Integer.toString(anum)
				+ ".xml";
		
		StreamResult result = new StreamResult(new File(localfile));
		transformer.transform(DOMsource, result);
		
		String remoteDir = "";
		remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
		return FtpUtil.upload(remoteDir, localfile);
	}
	
	/**
	 * Parses dt with the given pattern and reformats it as yyyy-MM-dd, e.g. "20240105" with
	 * "yyyyMMdd" becomes "2024-01-05". SimpleDateFormat parses leniently, so an out-of-range day
	 * rolls over into the next month.
	 */
	public static String getDateFromString(String dt, String format) throws Exception {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		formatter.setTimeZone(TimeZone.getDefault());
		Date date1 = new Date();
		date1 = formatter.parse(dt);
		
		SimpleDateFormat srcDf = new SimpleDateFormat("yyyy-MM-dd");
		String date = srcDf.format(date1);
		
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		return sd.format(date1);
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();
		
		try {
			
			// The first param entry must exist, and its start and end must begin with 8 yyyyMMdd
			// characters. Otherwise the resulting exception is replaced by the generic message
			// below.
			String startDate = param.get(0).getStartDt().substring(0, 8);
			String endDate = param.get(0).getEndDt().substring(0, 8);
			String startDt = getDateFromString(startDate, "yyyyMMdd");
			String endDt = getDateFromString(endDate, "yyyyMMdd");
			
			// 시작날짜
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			
			Date sdate = formatter.parse(startDate);
			Date edate = formatter.parse(endDate);
			// Inclusive day count: equal start and end gives 1, and ends one day apart give 2.
			// Math.abs keeps it positive if the ends are swapped.
			long range = Math.abs((edate.getTime() - sdate.getTime()) / (24 * 60 * 60 * 1000)) + 1;
			
			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			
			cal1.setTime(sdate);
			cal2.setTime(sdate);
			
			for (int i = 0; i < range; i++) {
				getOrder(param, startDt, dtolist, 1, endDt);
				
				cal1.add(Calendar.DATE, 1);
				startDate = formatter.format(cal1.getTime());
			}
			
		} catch (Exception e) {
			// The original cause is not carried into this exception.
			throw new Exception("고도몰 주문 동기화 중에 에러가 발생하였습니다.");
		}
		return dtolist;
	}
	
	/**
	 * Fetches orders in the date range and appends mappable ones to dtolist, which is also
	 * returned. Only orders with an empty apiOrderNo are handled. Any failure is printed and
	 * rethrown to the caller.
	 */
	public List<ShopOrderMstDto> getOrder(List<ShopOrderMstDto> param, String startdt, List<ShopOrderMstDto> dtolist, int page, String enddt) throws Exception {
		String response = "";
		
		
		// Both dates go into the query as yyyy-MM-dd, and the page argument is not sent.
		String params = "?partner_key=" + param.get(0).getAuthkey1() + "&key=" + param.get(0).getApikey() + "&dateType=order&startDate=" + startdt + "&endDate=" + enddt;
		
		try {
			URL obj = new URL("https://openhub.godo.co.kr/godomall5/order/Order_Search.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("GET");
			
			BufferedReader br = null;
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			
			String line;
			while ((line = br.readLine()) != null) {
				response += line;
			}
			
			br.close();
			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallOrderNew.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallOrderNew gd = (GodomallOrderNew) unmarshaller.unmarshal(new StringReader(response));
			
			// 등록 가능한 데이터 정규화
			if (gd.header.code == 0) {
				
				for (int i = 0; i < gd.returnData.order_data.size(); i++) {
					String orderStatus = gd.returnData.order_data.get(i).orderStatus;
					String orderNo = gd.returnData.order_data.get(i).orderNo;
					String naverPayOrderNo = gd.returnData.order_data.get(i).apiOrderNo; // 고도몰 네이버 페이 주문번호
					
					// A null apiOrderNo throws here, and that ends processing of the remaining
					// orders.
					if (naverPayOrderNo.equals("")) {
						for (int k = 0; k < gd.returnData.order_data.get(i).orderGoodsData.size(); k++) {
							// This runs once per goods line, so an o1 order with several lines
							// raises the dialog that many times. Only the first line's cancelDt is
							// checked.
							if (orderStatus.equals("o1") && gd.returnData.order_data.get(i).orderGoodsData.get(0).cancelDt.equals("0000-00-00 00:00:00")) {
								MessageDialog.openInformation(null, "고도몰 주문 수집", "[입금대기] 상태의 주문이 있습니다.\n고도몰 홈페이지로 이동해서 [입금확인] 처리를 해주시기 바랍니다.");
							}
							// 주문 입금 상태
							else if (orderStatus.equals("p1")) {
								// Every goods line of a p1 order is confirmed by its own sno
								// before mapping.
								int sno = gd.returnData.order_data.get(i).orderGoodsData.get(k).sno;
								// 자체 ERP 주문 -> 결제완료(신규주문) -> 상품준비중으로 변경
								orderConfirm(orderNo, param, sno);
								// dataMapping is reached once per goods line, but its duplicate
								// check makes only the first call add rows.
								dataMapping(param, "100", dtolist, orderNo, gd, i);
							} else if (orderStatus.equals("s1")) {
								dataMapping(param, "410", dtolist, orderNo, gd, i);
							}
						}
					}
				}
				return dtolist;
			}
			
			else {
				return dtolist;
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	// 주문 확인처리
	public void orderConfirm(String orderNo, List<ShopOrderMstDto> param, int sno) throws Exception {
		String response = "";
		String params = "?partner_key=" + param.get(0).getAuthkey1() + "&key=" + param.get(0).getApikey() + "&orderNo=" + orderNo + "&sno=" + sno + "&orderStatus=g1";
		try {
			URL obj = new URL("https://openhub.godo.co.kr/godomall5/order/Order_Status.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			
			BufferedReader br = null;
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String line;
			while ((line = br.readLine()) != null) {
				response += line;
			}
			
			br.close();
			
			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallOrderStatus.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallOrderStatus gd = (GodomallOrderStatus) unmarshaller.unmarshal(new StringReader(response));
			
			int sno1 = gd.returnData.statusData.get(0).sno;
			if (gd.header.code == 0) {
				// Success is only logged; a non-g1 result is silently ignored.
				if (gd.returnData.statusData.get(0).orderStatus.equals("g1")) {
					YDMAStringUtil.Print("고도몰 주문 확인 성공");
				}
			} else {
				throw new Exception(gd.header.msg);
			}
		} catch (Exception e) {
			throw new Exception("고도몰 주문 확인 중 에러가 발생하였습니다.");
		}
	}
	
	/**
	 * Adds one dto per goods line of order i with the given status code. Nothing is added if the
	 * order is already stored or already in dtolist. Errors are printed, and rows added for this
	 * order before the failure are removed from the list.
	 */
	public List<ShopOrderMstDto> dataMapping(List<ShopOrderMstDto> param, String status, List<ShopOrderMstDto> dtolist, String orderNo, GodomallOrderNew gd, int i) {
		
		try {
			// Matching on order id means a second call for the same order adds nothing.
			boolean ordMatch = dtolist.stream().anyMatch(s1 -> s1.getOrder_id().equals(orderNo));
			
			if (ShopOrderDao.get().isOrdered(orderNo) || ordMatch) {
				return dtolist;
			}
			
			for (int j = 0; j < gd.returnData.order_data.get(i).orderGoodsData.size(); j++) {
				ShopOrderMstDto dto = new ShopOrderMstDto();
				dto.setShopid(param.get(0).getShopid());
				dto.setShop_userid(param.get(0).getShop_userid());
				dto.setOrder_id(orderNo);
				dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
				dto.setOrder_status(status);
				
				List<GodomallOrderNew.Return.Order_data> od = gd.returnData.order_data;
				List<GodomallOrderNew.Return.Order_data.OrderDeliveryData> odd = gd.returnData.order_data.get(i).orderDeliveryData;
				List<GodomallOrderNew.Return.Order_data.OrderInfoData> oid = gd.returnData.order_data.get(i).orderInfoData;
				List<GodomallOrderNew.Return.Order_data.OrderGoodsData> ogd = gd.returnData.order_data.get(i).orderGoodsData;
				String ordDt = gd.returnData.order_data.get(i).orderDate;
				
				dto.setOrder_date(ordDt);
				dto.setUser_tel(oid.get(0).orderCellPhone);
				dto.setMall_product_id(ogd.get(j).goodsNo);
				dto.setP_product_name(ogd.get(j).goodsNm);
				dto.setProduct_name(ogd.get(j).goodsNm);
				dto.setCompayny_goods_cd(ogd.get(j).goodsCd);
				
				dto.setProduct_id(ogd.get(j).goodsNo);
				
				dto.setCompno(param.get(0).getCompno());
				
				// A null optionInfo throws and stops mapping the rest of this order.
				if (!ogd.get(j).optionInfo.equals("")) {
					// Two options are told apart by "],[". The second field of each option is
					// taken and its first and last characters are trimmed. A single option takes
					// the element after the first "\",\"".
					if (ogd.get(j).optionInfo.contains("],[")) {
						String[] op = ogd.get(j).optionInfo.split("],");
						String opInfo1 = op[0].split(",")[1];
						String opInfo2 = op[1].split(",")[1];
						
						dto.setP_sku_value(opInfo1.substring(1, opInfo1.length() - 1) + ", " + opInfo2.substring(1, opInfo2.length() - 1));
					} else {
						dto.setP_sku_value(ogd.get(j).optionInfo.split("\",\"")[1]);
					}
					
				}
				
				int goodsCnt = ogd.get(j).goodsCnt;
				// Casts truncate fractional prices toward zero, e.g. 12900.7 becomes 12900.
				int goodsPrice = (int) ogd.get(j).goodsPrice;
				int optionPrice = (int) ogd.get(j).optionPrice;
				int commission = (int) ogd.get(j).commission;
				int totalDeliveryCharge = (int) od.get(i).totalDeliveryCharge;
				
				dto.setWon_cost("0");
				dto.setSale_cnt(String.valueOf(ogd.get(j).goodsCnt));
				// Amounts are per line and are not multiplied by goodsCnt. Example: goods 10000,
				// option 2000, commission 1200 gives total 12000, mall cost 10800, and with
				// delivery 3000 a pay cost of 15000.
				dto.setTotal_cost(String.valueOf(goodsPrice + optionPrice));
				dto.setMall_won_cost(String.valueOf((goodsPrice + optionPrice) - commission));
				dto.setSale_cost(String.valueOf((goodsPrice + optionPrice)));
				
				// Only the first goods line carries the delivery charge, so summing delv_cost over
				// an order counts it once. pay_cost still adds the charge on every line.
				if (j == 0) {
					dto.setDelv_cost(String.valueOf(totalDeliveryCharge));
				}
				
				// Delivery settings always come from the first orderDeliveryData entry, which must
				// exist.
				String deliveryFixFl = deliveryFixFl(odd.get(0).deliveryFixFl);
				String deliveryCollectFl = odd.get(0).deliveryCollectFl;
				
				// Free delivery wins. Otherwise "pre" maps to 선불, and anything else maps to 착불.
				dto.setDelivery_method_str2((deliveryFixFl.equals("무료")) ? "무료" : (deliveryCollectFl.equals("pre") ? "선불" : "착불"));
				
				dto.setDelv_msg(oid.get(0).orderMemo);
				
				String orderZipcode = oid.get(0).orderZipcode;
				String orderZonecode = oid.get(0).orderZonecode;
				
				// The longer of the two postal codes is kept, and a tie keeps orderZipcode. Both
				// must be non-null.
				if (orderZonecode.length() > orderZipcode.length()) {
					dto.setReceive_zipcode(orderZonecode);
				} else {
					dto.setReceive_zipcode(orderZipcode);
				}
				
				dto.setReceive_addr(oid.get(0).orderAddress);
				dto.setUser_cel(oid.get(0).orderCellPhone);
				dto.setUser_email(oid.get(0).orderEmail);
				dto.setReceive_tel(oid.get(0).receiverPhone);
				dto.setReceive_cel(oid.get(0).receiverCellPhone);
				dto.setReceive_email("");
				dto.setUser_id("");
				dto.setUser_name("");
				dto.setReceive_name(oid.get(0).receiverName);
				dto.setDelivery_id("");
				dto.setInvoice_no("");
				dto.setLabel("");
				dto.setPay_cost(String.valueOf(goodsPrice + optionPrice + totalDeliveryCharge));
				dto.setBox_ea("0");
				dto.setMall_exp_cd("0");
				dto.setAuthkey1(param.get(0).getAuthkey1());
				// Always the first goods line's sno, even for later lines.
				dto.setGoods_nm_pr(String.valueOf(ogd.get(0).sno));
				dto.setResult_code("1");
				dtolist.add(dto);
			}
			return dtolist;
		} catch (Exception e) {
			e.printStackTrace();
			dtolist.removeIf(s1 -> orderNo.equals(s1.getOrder_id()));
		}
		
		return dtolist;
		
	}
	
	/*
	1-1. 배송비 타입 deliveryFixFl
	고정배송(fixed), 수량별(count), 무게별(weight), 가격별(price), 배송비 무료(free)
	 */
	public String deliveryFixFl(String keyword) {
		
		// Unknown values are returned unchanged. A null keyword throws NullPointerException from
		// the string switch.
		switch (keyword) {
		case "fixed":
			return "고정";
		case "count":
			return "수량별";
		case "weight":
			return "무게별";
		case "price":
			return "가격별";
		case "free":
			return "무료";
		
		default:
			return keyword;
			
		}
	}
	
	private String isNullCheck(JsonElement jsonElement) {
		YDMAStringUtil.Print();
		// Null, JSON null and an empty string all give "".
		return jsonElement == null ? "" : (jsonElement.isJsonNull() ? "" : (jsonElement.getAsString().isEmpty() ? "" : jsonElement.getAsString()));
	}
	
}
