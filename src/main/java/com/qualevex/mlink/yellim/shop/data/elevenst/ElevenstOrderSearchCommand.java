package com.qualevex.mlink.yellim.shop.data.elevenst;

import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDtoList;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

/**
 * Stateless apart from its singleton; every call to Completed builds its own result list, so
 * concurrent calls do not share output.
 */
public class ElevenstOrderSearchCommand implements IShopOrderCommand {

	private static IShopOrderCommand instance = new ElevenstOrderSearchCommand();
	private ElevenstOrderSearchCommand() {}
	public static IShopOrderCommand getInstance() { return instance; }
	
	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<>();
		try {
			// Order ids are trimmed and joined with commas into one path segment, e.g. ids "A1 "
			// and "B2" give ".../orderlistalladdr/A1,B2". distinct() runs before trim, so ids
			// differing only by whitespace both appear.
			String ordno = String.join(",", 
				param.stream()
					.distinct()
					.map(d->d.getOrder_id().trim())
					.collect(Collectors.toList()));		
			// Start date, API key, shop id and shop user id all come from the first element, so
			// param must be non-empty and every element is assumed to share them.
			String startdt = param.get(0).getStartDt();
			String enddt = YDMATimeUtil.getCurrentTime1();
			String apikey = param.get(0).getApikey();
			Map<String,String> map_cmd= new HashMap<>();
			// The keys here are the status codes that the switch below dispatches on; adding a URL
			// needs a matching case there.
			map_cmd.put("1000",String.format("https://api.11st.co.kr/rest/claimservice/orderlistalladdr/%s",ordno)); //주문 전체 
			map_cmd.put("C02",String.format("https://api.11st.co.kr/rest/claimservice/canceledorders/%s/%s",startdt,enddt)); //취소완료
			map_cmd.put("R02",String.format("https://api.11st.co.kr/rest/claimservice/returnorders/%s/%s",startdt,enddt)); //반품완료
			map_cmd.put("E02",String.format("https://api.11st.co.kr/rest/claimservice/exchangedorders/%s/%s",startdt,enddt)); //교환완료
			
			Consumer<Map.Entry<String,String>> Search = (Map.Entry<String,String> entry)-> {					
				try {
					ShopOrderMstDtoList list2 = new ShopOrderMstDtoList();
					Hashtable<String,String> htRequestProperty = new Hashtable<>();
					htRequestProperty.put("Content-Type", "text/xml");
					htRequestProperty.put("openapikey", apikey);
					String response =  YDMAHttpUtil.get(entry.getValue(),htRequestProperty);
					// Stripping the "ns2:" prefix lets the unmarshaller match unqualified element
					// names.
					response = response.replaceAll("ns2:","");
					JAXBContext jaxbContext = JAXBContext.newInstance(ShopOrderMstDtoList.class);
					Unmarshaller jaxbUnmarshaller  = jaxbContext.createUnmarshaller();
					StringReader reader =  new StringReader(response.toString());
					list2 = (ShopOrderMstDtoList) jaxbUnmarshaller.unmarshal(reader);
					// A result code of "-1" or a feed with no orders (result code "0") skips the
					// whole response; any other error fails the whole call through the catch below.
					if(!list2.getResult_code().equals("-1") && list2.getList() != null) {					
						for(ShopOrderMstDto d : list2.getList()) {
							d.setCompno(d.getCompno());
							d.setShopid(param.get(0).getShopid());
							d.setShop_userid(param.get(0).getShop_userid());
							d.setResult_code("1");
							switch(entry.getKey()) {
								case "1000":							
									// Maps the mall's Korean status text onto internal codes;
									// unknown text is kept as it is.
									if(d.getOrder_status().equals("취소신청")) {
										d.setOrder_status("C01");
									}else if(d.getOrder_status().equals("취소처리중")){
										d.setOrder_status("C01");
									}else if(d.getOrder_status().equals("취소완료")){
										d.setOrder_status("C02");
									}else if(d.getOrder_status().equals("배송준비중")){
										d.setOrder_status("100");
									}else if(d.getOrder_status().equals("반품신청")){
										d.setOrder_status("R01");
									}else if(d.getOrder_status().equals("반품완료보류")){
										d.setOrder_status("R01");
									}else if(d.getOrder_status().equals("교환신청")){
										d.setOrder_status("E01");
									}else if(d.getOrder_status().equals("교환신청취소")){
										d.setOrder_status("E01");
									}else if(d.getOrder_status().equals("교환승인")){
										d.setOrder_status("E01");
									}else if(d.getOrder_status().equals("구매확정")){
										d.setOrder_status("410");
									}else if(d.getOrder_status().equals("배송완료")){
										d.setOrder_status("410");
									}else if(d.getOrder_status().equals("배송중")){
										d.setOrder_status("403");
									}else if(d.getOrder_status().equals("구매확정후주문취소")){
										d.setOrder_status("R02");
									}else if(d.getOrder_status().equals("반품보류")){
										d.setOrder_status("R01");
									}else if(d.getOrder_status().equals("결제완료")){
										d.setOrder_status("100");
									}else if(d.getOrder_status().equals("반품완료")){
										d.setOrder_status("R02");									
									}else {
										d.setOrder_status(d.getOrder_status());
									}											
									break;
								case "C02": 
									d.setOrder_status("C02");
									break;
								case "E02":
									// Within the exchange and return feeds, "201" and "105" mean
									// still requested rather than completed.
									if(d.getOrder_status().equals("201")) {
										d.setOrder_status("E01");
									}else {
										d.setOrder_status("E02");
									}
									break;
								case "R02":	
									if(d.getOrder_status().equals("105")) {
										d.setOrder_status("R01");
									}else {
										d.setOrder_status("R02");
									}
									break;
							}
							// A returned row is matched to an input row by order id, product id
							// and mall_exp_cd. isMasterDB stops the same key from being added to
							// retList twice across all four feeds.
							for(ShopOrderMstDto dto : param) {
								boolean isMasterDB = retList.stream().anyMatch(p->
														p.getOrder_id().equals(d.getOrder_id())
													&&	p.getMall_product_id().equals(d.getMall_product_id())
													&&  p.getMall_exp_cd().equals(d.getMall_exp_cd()));	
								
								if(!isMasterDB) {
									if(dto.getOrder_id().equals(d.getOrder_id())
											&&  dto.getMall_product_id().equals(d.getMall_product_id())
											&&	dto.getMall_exp_cd().equals(d.getMall_exp_cd())
											) {
										
										// Completed cancels, returns and exchanges add two rows: a
										// clone carrying the claim status and request date, then
										// the original. For exchanges the original is set to
										// "403".
										if(d.getOrder_status().equals("C02")) {
											dto.setOrder_status("C02");
											dto.setResult_code("1");
											ShopOrderMstDto temp = dto.clone("C02");
											temp.setOrder_date(d.getRequest_date());
											retList.add(temp);
											retList.add(dto);
										}else if(d.getOrder_status().equals("R02")){
											dto.setOrder_status("R02");
											dto.setResult_code("1");
											ShopOrderMstDto temp = dto.clone("R02");
											temp.setOrder_date(d.getRequest_date());
											retList.add(temp);
											retList.add(dto);
										}else if(d.getOrder_status().equals("E02")){
											dto.setOrder_status("403");
											dto.setResult_code("1");
											ShopOrderMstDto temp = dto.clone("E02");
											temp.setOrder_date(d.getRequest_date());
											retList.add(temp);
											retList.add(dto);
										}else {
											dto.setOrder_status(d.getOrder_status());
											dto.setResult_code("1");
											retList.add(dto);
										}						
									}
								}
							}						
						}
					}			
				}catch(Exception e1) {
					try {
						throw new Exception(e1.getMessage());
					} catch (Exception e11) {
						e11.printStackTrace();
						throw new RuntimeException(e11.getMessage(), e11);
					}
				}			
			};			
			// The HashMap gives no fixed order for the feeds, so which feed first claims a key in
			// the isMasterDB check can vary between runs.
			map_cmd.entrySet().stream().peek(Search).collect(Collectors.toList());
		}catch(Exception e) {
			throw new Exception("11번가 상태값1번 가져오는중 에러가 발생 했습니다. ");
		}
		return retList;
	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {		
		return 0;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {		
		return 0;
	}
}
