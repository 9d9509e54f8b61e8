package com.qualevex.mlink.yellim.shop.data.elevenst;

import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDtoList;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

class ElevenstOrderNewCommand implements IShopOrderCommand{
	
	private static IShopOrderCommand instance = new ElevenstOrderNewCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	} 
	
	private ElevenstOrderNewCommand() {}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}

	/**
	 * Fetches packaging-stage orders for the period of the first dto; an empty param list throws.
	 */
	public List<ShopOrderMstDto> NewOrderConfirm(List<ShopOrderMstDto> param) throws Exception{
		ShopOrderMstDtoList list = new ShopOrderMstDtoList(); 
		try {
			String apikey = param.get(0).getApikey();
			String startdt = param.get(0).getStartDt();
			String enddt = param.get(0).getEndDt();
			String url = String.format("https://api.11st.co.kr/rest/ordservices/packaging/%s/%s", startdt, enddt);
			
			//Header 설정
			Hashtable<String,String> htRequestProperty = new Hashtable<String,String>();
			htRequestProperty.put("Content-Type","text/xml");
			htRequestProperty.put("openapikey",apikey);
			
			String response = YDMAHttpUtil.get(url, htRequestProperty);
			// Namespace prefix is stripped so the JAXB mapping matches plain element names.
			response = response.replaceAll("ns2:", "");
			
			JAXBContext jaxbContext = JAXBContext.newInstance(ShopOrderMstDtoList.class);
	        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
	        StringReader reader = new StringReader(response.toString());
	        XMLInputFactory xif = XMLInputFactory.newFactory();
	        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
	        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
	        list = (ShopOrderMstDtoList) jaxbUnmarshaller.unmarshal(xif.createXMLStreamReader(reader));
	        // Here result code "0" means no data; the caller gets its own param list back carrying
	        // that message instead of an empty list.
	        if(list.getResult_code().equals("0")) {
	        	param.get(0).setResult_code("0");
	        	param.get(0).setResult_text("조회할 데이타가 없습니다. ");
	        	list.setList(param);
	        }else {
	        	list.getList().stream().forEach(d ->{
	        		// Delivery method codes 01, 02 and 03 become display labels; any other value
	        		// is left as is.
	        		if(d.getDelivery_method_str2().equals("01")) d.setDelivery_method_str2("선불");
	        		else if(d.getDelivery_method_str2().equals("02")) d.setDelivery_method_str2("착불");
	        		else if(d.getDelivery_method_str2().equals("03")) d.setDelivery_method_str2("무료");
	        		d.setMall_exp_cd("0");
	        		d.setResult_code("1");
	        		d.setOrder_status("100");
	        		d.setResult_text("1건 조회 되었습니다.");
	        	});
	        }
		}catch (Exception e) {
			throw new Exception("11번가 상태값 가져오는중 에러가 발생 했습니다. ");
		}
		return list.getList();			
	}
	
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		try {
			String apikey = param.get(0).getApikey();
			String startdt = param.get(0).getStartDt();
			String enddt = param.get(0).getEndDt();
			
			SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMdd");
			// Only the yyyyMMdd part of each date is parsed, so day count ignores the time of day.
			Date sdate= formatter.parse(startdt.substring(0, 8));  
			Date edate = formatter.parse(enddt.substring(0, 8));
			
			/* 기간이 7일을 넘으면 7일 단위로 나누어 조회 */
			long range = Math.abs((edate.getTime() - sdate.getTime()) / (24*60*60*1000)) + 1;					//획득한 날짜를 두 시간의 차이로 나타낸다. 
			
			// Ceiling of range / 7, e.g. 10 days gives 2 windows, 14 gives 2, 15 gives 3.
			int num = (int)range % 7 == 0 ? (int)range / 7 : (int)range / 7 + 1;
			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			cal1.setTime(sdate);
			cal2.setTime(sdate);
			// With several windows the first one ends 6 days after the start at 2359; a single
			// window keeps the original end.
			if(num > 1) {
				cal2.add(Calendar.DATE, 6);
				enddt = new StringBuilder(String.valueOf(formatter.format(cal2.getTime()))).append("2359").toString();
			}
			for(int i = 0; i < num; i++) {
				Map<String, String> map_cmd = new HashMap<>();
				// Keys are the order status each result set receives; HashMap iteration order
				// across the three calls is not fixed.
				map_cmd.put("100", String.format("https://api.11st.co.kr/rest/ordservices/complete/%s/%s", startdt, enddt));
				map_cmd.put("201", String.format("https://api.11st.co.kr/rest/ordservices/packaging/%s/%s", startdt, enddt));
				map_cmd.put("410", String.format("https://api.11st.co.kr/rest/ordservices/completed/%s/%s", startdt, enddt));
				YDMAStringUtil.Print();
							
				Consumer<Map.Entry<String, String>> Search = (entry) -> {
					try {
						ShopOrderMstDtoList list2 = new ShopOrderMstDtoList();
						Hashtable<String,String> htRequestProperty = new Hashtable<String,String>();
						htRequestProperty.put("Content-Type","text/xml");
						htRequestProperty.put("openapikey",apikey);
						
						String response = YDMAHttpUtil.get(entry.getValue(), htRequestProperty);
						response = response.replaceAll("ns2:", "");
						
						JAXBContext jaxbContext = JAXBContext.newInstance(ShopOrderMstDtoList.class);
				        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				        StringReader reader = new StringReader(response.toString());
				        XMLInputFactory xif = XMLInputFactory.newFactory();
				        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				        list2 = (ShopOrderMstDtoList) jaxbUnmarshaller.unmarshal(xif.createXMLStreamReader(reader));
				        // A 500 result code aborts the whole lookup; the catch below passes it on
				        // to the caller.
				        if(response.contains("resultCode>500")) {
				        	throw new Exception(list2.getResult_text() + " 11번가 사이트에서 IP를 입력하여 주시기 바랍니다");
				        }
				        // Unlike the packaging lookup, result code "0" here means nothing to add.
				        if(!list2.getResult_code().equals("0")) {
				        	if(entry.getKey().equals("410")) {
				        		for(ShopOrderMstDto dto :list2.getList()) {
			        				dto.setOrder_status("410");
			        				dto.setWon_cost("0");
			        				dto.setShopid(param.get(0).getShopid());
			        				dto.setShop_userid(param.get(0).getShop_userid());
			        				dto.setResult_code("1");
			        				dto.setDelivery_method_str2("");
			        				dto.setMall_won_cost("0");
			        				dto.setAuthkey1(param.get(0).getAuthkey1());
			        				// Completed orders are added only when not already stored.
			        				if(!ShopOrderDao.get().isOrdered(dto.getOrder_id())) retList.add(dto);
			        			}
				        	}else {
				        		
				        		for(ShopOrderMstDto dto :list2.getList()) {
				        			dto.setCompno(dto.getCompno());
				        			dto.setWon_cost("0");
				        			//묶음 배송시 배송비 처리
									if(!dto.getBmDlvCst().equals("0")) dto.setDelv_cost(String.valueOf(Integer.parseInt(dto.getDelv_cost()) + Integer.parseInt(dto.getBmDlvCst())));
				        			dto.setShopid(param.get(0).getShopid());
				        			dto.setShop_userid(param.get(0).getShop_userid());
				        			dto.setResult_code("1");
				        			dto.setOrder_status("100");
				        			if(dto.getDelivery_method_str2() != null) {
				        				if(dto.getDelivery_method_str2().equals("01")) dto.setDelivery_method_str2("선불");
				        				else if(dto.getDelivery_method_str2().equals("02")) dto.setDelivery_method_str2("착불");
				        				else if(dto.getDelivery_method_str2().equals("03")) dto.setDelivery_method_str2("무료");
				        			}

				        			dto.setAuthkey1(param.get(0).getAuthkey1());
				        			retList.add(dto);
				        		}
				        	}
				        }			        
					}catch(Exception e1) {
						try {
							throw new Exception(e1.getMessage());
						} catch (Exception e) {
							throw new RuntimeException(e.getMessage(), e1);
						}
					}
				};
				// peek with collect forces Search to run on every entry; the collected list is
				// discarded.
				map_cmd.entrySet().stream().peek(Search).collect(Collectors.toList());
				// The next-to-last step sets the final window's end to the caller's original end
				// instead of start plus 6 days.
				if(i == num - 2) {
					enddt = param.get(0).getEndDt();
				}else {
					cal2.add(Calendar.DATE, 7);
					enddt = new StringBuilder(String.valueOf(formatter.format(cal2.getTime()))).append("2359").toString();
				}
				// Each next window starts 7 days later at 0000.
				cal1.add(Calendar.DATE, 7);
				startdt = new StringBuilder(String.valueOf(formatter.format(cal1.getTime()))).append("0000").toString();
			}
		}catch (Exception e) {
			throw e;
		}
		return retList;
	}

	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {
		
	}

}
