package com.qualevex.mlink.yellim.shop.zentrade;

import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ProductResultDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class ZentradeCommon {

	public static ZentradeCommon instance = new ZentradeCommon();
	private ZentradeCommon(){}
	public static ZentradeCommon get(){return instance;}
	
	/**
	 * Reads the whole response decoded as EUC-KR, one character at a time. I/O errors are printed
	 * rather than thrown, so the caller gets whatever was read so far, possibly an empty string.
	 */
	public static String getXml(String url) {
		InputStream is = null;
		InputStreamReader isr = null;
		StringBuffer sb = new StringBuffer();
		try{
			is = new URL(url).openStream(); 
			isr = new InputStreamReader(is,"euc-kr");
			int c;
			while((c = isr.read()) != -1)
				sb.append((char)c);
		} catch(IOException e) {
			e.printStackTrace();
		} finally{
			try {
				if (isr != null) isr.close();
				if (is != null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return sb.toString(); 
	}

	/**
	 * Queries the supplier once per order and updates each matching order in place with status
	 * codes, courier and invoice number. page counts synchronised orders and drives the progress
	 * dialog.
	 */
	public List<ShopOrderMstDto> ZentradeOrderSearch(List<ShopOrderMstDto> orderList,ShoppingMallDetailDto shopDto) throws Exception{
		List<ShopOrderMstDto>ret = new ArrayList<ShopOrderMstDto>();
		//주문배송조회
		int page = 0;
		for (ShopOrderMstDto dto : orderList) {
			// Every order must carry a supplier code starting with "ZEN"; one foreign code stops
			// the whole batch, and a code shorter than three characters throws from substring.
			if(!dto.getCompayny_goods_cd().substring(0,3).equals("ZEN"))throw new Exception("젠트레이드 상품이 아닙니다. 상품코드를 확인하십시오. "+dto.getCompayny_goods_cd());
			 String url = "https://www.zentrade.co.kr/shop/proc/order_api.php?&"+
					 "id="+shopDto.getShoppingid()+"&m_skey="+shopDto.getApikey()+"&ordno="+dto.getDosinOrder_code();  
			// A failed request yields an empty string, so the unmarshal below throws and that
			// order is only logged and skipped.
			String xml = getXml(url);
			try {
				JAXBContext jaxbContext = JAXBContext.newInstance(ZentradeOrderDto.ResponseOrderSearch.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				StringReader sr = new StringReader(xml.toString());     
			    ZentradeOrderDto.ResponseOrderSearch result = (ZentradeOrderDto.ResponseOrderSearch)jaxbUnmarshaller.unmarshal(sr);
			    String domeShopOrderNum =  result.ord_info.ordno; 
			    String receiverName = result.ord_info.nameReceiver.trim();
			    String devStat = ""; //배송상태 
			    // An order counts as shipped as soon as either the courier or the invoice number
			    // is filled in; only both empty means still preparing.
			    if(result.ord_info.deli_info.delicom.equals("") && result.ord_info.deli_info.delinum.equals("")) {
			    	devStat = "배송준비중";
			    }else {
			    	devStat = "배송중";
			    }
			    //검증
			    if(dto.getReceive_name().equals(receiverName) && dto.getDosinOrder_code().equals(domeShopOrderNum)) {
			    	if(devStat.equals("배송준비중")) {
			    		dto.setOrder_status("501");
			    		dto.setDs_order_status("젠트준비");
			    		dto.setDelivery_id("");
			    		dto.setInvoice_no("");
						// page only grows for orders that passed verification, so the final count
						// equals the size of the returned list.
						page +=1;
						CommonProgressDialog.get().setValue(String.format("주문코드 : %s 수취인명 : %s 도매몰상태 : %s ",
								dto.getDosinOrder_code(),dto.getReceive_name(),devStat), page);
			    	}else if(devStat.equals("배송중")) {
			    		List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			    		String delv = result.ord_info.deli_info.delicom;
			    		ShopDeliveryDto delvname = null;
			    		// For shop0003, convenience-store couriers need an exact name match, since
			    		// a contains() match could pick a different carrier whose code also
			    		// contains that text; every other case matches by substring.
			    		// findAny().get() throws when no carrier matches, and that order is then
			    		// skipped.
			    		if(dto.getShopid().equals("shop0003") && delv.equals("편의점택배")||
			    				dto.getShopid().equals("shop0003") && delv.equals("CU편의점택배") ) {
			    			delvname= datasource.stream().filter(d->d.getDs_code().replaceAll(" ", "").equals(delv.trim())).findAny().get();
			    		}else {
			    			delvname= datasource.stream().filter(d->d.getDs_code().replaceAll(" ", "").contains(delv.trim())).findAny().get();
			    		}

			    		dto.setDs_order_status("발송완료"); 
			    		dto.setDelivery_id(delvname.getDlvID());
			    		dto.setInvoice_no(result.ord_info.deli_info.delinum.equals("")?"":result.ord_info.deli_info.delinum); 
			    		dto.setOrder_status("402");
			    		page +=1;
						CommonProgressDialog.get().setValue(String.format("수취인명 : %s, 주문번호 : %s, 택배업체 : %s, 송장번호 : %s 발송 되었습니다.",
								dto.getReceive_name(),dto.getDosinOrder_code(),delv, dto.getInvoice_no()), page);
			    	}else {
			    		dto.setDs_order_status(devStat); 
						page +=1;
						CommonProgressDialog.get().setValue(String.format("주문코드 : %s 수취인명 : %s 도매몰상태 :%s ",
								dto.getDosinOrder_code(),dto.getReceive_name(),devStat), page);
			    	}
			    	
			    	dto.setResult_code("1");
					ret.add(dto);
			    }
			    
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		CommonProgressDialog.get().setValue("---------------------------------------------------------------------------------------", page);
		CommonProgressDialog.get().setValue(String.format("[전체결과] 동기화 건수 %s건 입니다. 동기화건이 다를 경우 문의바랍니다.",page), page);
		return ret;
	}
	
	
	/**
	 * Maps the supplier's product XML into items for shop9995. Any missing element in a product
	 * throws on trim() and fails the whole batch. With no products the result keeps its default
	 * items and counts.
	 */
	public ProductResultDto getProductMapping(String response) throws Exception {
		ProductResultDto productResult = new ProductResultDto();
		try {
			JAXBContext context = JAXBContext.newInstance(ProductItemZentradeDto.class);
			Unmarshaller unMarshaller = context.createUnmarshaller();
			ProductItemZentradeDto param = (ProductItemZentradeDto) unMarshaller.unmarshal(new StringReader(response));
			
			List<ProductItemDto> items = new ArrayList<ProductItemDto>();
			
			if(param.product!=null && param.product.size()>0) {
				for(ProductItemZentradeDto.Product dto : param.product ) {
					ProductItemDto item = new ProductItemDto();
					item.setSearch("shop9995");
					item.setIcode(new StringBuilder("ZEN").append(dto.code.trim()).toString());
					item.setCid(dto.scategory.esellers_catecode.trim());
					item.setCateg_nm(dto.dome_category.dome_catename.trim());
					item.setCate_depth("");
					item.setIname_del(""); 
					item.setPa_auction("");
					item.setEs_auction("");
					item.setPa_gmarket(""); 
					item.setEs_gmarket("");
					item.setPa_11st("");
					item.setEs_11st("");
					item.setPa_interpark("");
					item.setEs_interpark("");
					item.setPa_storefarm("");
					item.setEs_storefarm("");
					item.setPa(dto.scategory.emp_catecode.trim());
					item.setEs(dto.scategory.esellers_catecode.trim());
					item.setEs_wemarket("");
					item.setEs_tmon("");
					item.setEs_coupang("");
					item.setEsm_gmarket("");
					item.setEsm_auction("");
					// 고시 관련
					item.setGosi_code(dto.scategory.classcode.trim());
					item.setGosi1("상세페이지 설명 참조");
					item.setGosi1("상세페이지 설명 참조");
					item.setGosi2("상세페이지 설명 참조");
					item.setGosi3("상세페이지 설명 참조");
					item.setGosi4("상세페이지 설명 참조");
					item.setGosi5("상세페이지 설명 참조");
					item.setGosi6("상세페이지 설명 참조");
					item.setGosi7("상세페이지 설명 참조");
					item.setGosi8("상세페이지 설명 참조");
					item.setGosi9("상세페이지 설명 참조");
					item.setGosi10("상세페이지 설명 참조");
					item.setGosi11("상세페이지 설명 참조");
					item.setGosi12("상세페이지 설명 참조");
					item.setGosi13("상세페이지 설명 참조");
					item.setGosi14("상세페이지 설명 참조");
					item.setGosi15("상세페이지 설명 참조");
					item.setGosi16("상세페이지 설명 참조");
					item.setGosi17("상세페이지 설명 참조");
					item.setGosi18("상세페이지 설명 참조");
					item.setGosi19("상세페이지 설명 참조");
					item.setGosi20("상세페이지 설명 참조");
					item.setGosi21("상세페이지 설명 참조");
					item.setGosi22("상세페이지 설명 참조");

					item.setIname(dto.prdtname.trim());
					item.setIcountry(dto.baseinfo.madein.trim());
					item.setMaker(dto.baseinfo.productcom.trim());
					item.setBrand(dto.baseinfo.brand.trim());
					// Both the sale price and consumer price take the supplier's buy price, and
					// the supplier's consumer price goes to limit_price; islimit is "1" whenever
					// that price is not "0".
					item.setPrice(dto.price.buyprice.trim());
					item.setPrice_consumer(dto.price.buyprice.trim());
					item.setLimit_price(dto.price.consumerprice.trim());
					item.setIslimit(dto.price.consumerprice.trim().equals("0")?"0":"1");
					// Tax flag is inverted: taxmode "Y" maps to "0", anything else to "1".
					item.setTax(dto.price.taxmode.trim().equals("Y")? "0":"1");
				   
				    String[] image = new String[5];
				    image[0] =  dto.listimg.url1.trim();
				    image[1] =  dto.listimg.url2.trim();
				    image[2] =  dto.listimg.url3.trim();
				    image[3] =  dto.listimg.url4.trim();
				    image[4] =  dto.listimg.url5.trim();
				   
				    item.setImg(image);
				    
				    // Options are built only when a first option title exists; otherwise
				    // select_option and text_option stay unset.
				    if(dto.option!=null &&!dto.option.opt1nm.equals("")) {
				    	StringBuffer sb = new StringBuffer();
		    			if(!dto.option.opt2nm.trim().equals("")) {
		    				sb.append(new StringBuilder("[").append(dto.option.opt1nm.trim().concat("=").concat(dto.option.opt2nm.trim())).append("]\n" ).toString());
		    				// The supplier packs each option row as fields joined by "^|^" and
		    				// rows joined by "↑=↑"; with two option titles a row needs four
		    				// fields, and the fourth being "0" marks it sold out ("1"), otherwise
		    				// "0".
		    				String [] values = dto.option.optvalue.trim().split("\\↑=\\↑");
		    				for(int i=0;i<values.length;i++) {
		    					String [] value = values[i].split("\\^\\|\\^"); 
		    					// Integer.parseInt drops leading zeros and throws on a non-numeric
		    					// price, which aborts the whole mapping because the outer catch
		    					// rethrows.
		    					sb.append(value[0].concat("=").concat(value[1]).concat("=").concat(String.valueOf(Integer.parseInt(value[2]))
		    							.concat("=0=0=").concat(value[3].equals("0")?"1":"0")).concat("\n"));
		    				}
		    				
		    			}else {
		    				// 제목값이 없으면 = 생략
		    				sb.append(new StringBuilder("[").append(dto.option.opt1nm.trim() ).append("]\n" ).toString()); 
		    				String [] values = dto.option.optvalue.trim().split("\\↑=\\↑");
		    				for(int i=0;i<values.length;i++) {
		    					String [] value = values[i].trim().split("\\^\\|\\^"); 
		    					// With one option title the name is followed by "==" to leave the
		    					// second value empty; the sold-out flag here comes from optcnt for
		    					// every row, not from a per-row field, and a row with fewer than
		    					// three fields throws.
		    					sb.append(value[0].trim().concat("==").concat(String.valueOf(Integer.parseInt(value[1].trim()))
		    							.concat("=").concat(value[2].trim()).concat("=0=").concat(dto.option.optcnt.trim().equals("0")?"1":"0")).concat("\n"));
		    				}
		    			}
		    			
		    			item.setSelect_option(sb.toString());
		    			item.setText_option("");
				    }
				    
				    item.setContent(dto.content.trim()); 
					item.setKeyword(dto.keyword.trim()); 
					item.setStatus(dto.status.runout.trim());
					item.setReg_datetime(dto.status.opendate);
					item.setDelivery_amount("0");
					item.setDelivery_type("0");
					item.setR_delivery_amount("0");
					item.setNotice("");
					item.setAdult("0");
					item.setIsreturn("1");
					item.setUp_datetime(YDMATimeUtil.getCurrentTimeByYDFormat());
					item.setItype("0");
					item.setCert_type("0");
					item.setDelivery_qty("0");
					items.add(item);
				}
				
					productResult.items = items;
					productResult.total_count = Integer.toString(items.size());
					productResult.total_page = "1";

			}
		} catch(Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}
		
		return productResult;
	}
	
	/**
	 * Builds upload items from spreadsheet rows keyed by row index; key 0 is the header row and is
	 * skipped, as are rows with an empty seller code. A missing seller code column throws on
	 * length().
	 */
	public ProductResultDto getProductUploadMapping(Map<Integer, HashMap<String, String>>readExcelManager) throws Exception{
		ProductResultDto productResult = new ProductResultDto();
		try{
			List<ProductItemDto> items = new ArrayList<ProductItemDto>();
			for(Integer key : readExcelManager.keySet()) {
				if(key==0) continue;
				HashMap<String, String> data = readExcelManager.get(key);
				String prodcd = data.get("판매자 관리코드"); 
				if(prodcd.length()==0)continue;
				ProductItemDto dto = new ProductItemDto();
				ShopOrderMstDto orderDto = new ShopOrderMstDto();
				dto.setIcode(data.get("판매자 관리코드")); 
				dto.setVender_code(data.get("판매자 관리코드")); 
				dto.setFolder(data.get("폴더명")); 
				dto.setCid(data.get("카테고리 번호*")); 
				dto.setIname(data.get("상품명*")); 
				dto.setPrice(data.get("판매가*"));
				dto.setQty(data.get("수량*"));
				dto.setLimitQty(data.get("최대구매수량"));
				dto.setLowLimitQty(data.get("최소구매수량"));
				dto.setIcountry(data.get("원산지*")); 
				dto.setOrigin(data.get("G마켓,옥션 원산지 유형"));
				dto.setMaker(data.get("수입사")); 
				// Empty cells stay as null entries.
				String [] imgList = Arrays.asList(
							data.get("목록 이미지*"),
							data.get("이미지1(대표/기본이미지)*"),
							data.get("이미지2"),
							data.get("이미지3"),
							data.get("이미지4"),
							data.get("이미지5")).toArray(new String[0]);
				dto.setImg(imgList);
				dto.setContent(data.get("상세설명*"));
				dto.setEsm_auction(data.get("ESM 추가구성 상세설명"));
				// This replaces the value set on the line before, so only the advertising
				// description is kept.
				dto.setEsm_auction(data.get("ESM 광고홍보 상세설명"));
				dto.setSelect_option(data.get("선택사항 타입")); 
				dto.setSelect_option_name(data.get("선택사항 옵션명")); 
				dto.setSelect_option_config(data.get("선택사항 상세정보")); 
				dto.setSelect_option_use(data.get("선택사항 재고 사용여부"));
				dto.setText_option(data.get("작성형 선택사항"));
				dto.setText_option_name(data.get("추가구성 옵션명")); 
				dto.setText_option_config(data.get("추가구성 상세정보")); 
				dto.setBrand(data.get("브랜드")); 
				dto.setModel(data.get("모델명"));
				// This overwrites the importer set from "수입사" above, so the maker ends up as the
				// manufacturer column.
				dto.setMaker(data.get("제조사"));
				dto.setTax(data.get("과세여부"));
				dto.setAdult(data.get("나이제한"));
				dto.setMake_datetime(data.get("제조일자")); 
				dto.setUse_datetime(data.get("유효일자")); 
				dto.setHongbo(data.get("홍보문구")); 
				dto.setItype(data.get("상품상태"));
				dto.setCost(data.get("원가"));
				dto.setPrice_consumer(data.get("공급가"));
				dto.setLimit_price(data.get("도서정가")); 
				dto.setIsbn(data.get("ISBN")); 
				dto.setMoonhwa(data.get("문화비 소득공제"));
				dto.setKeyword(data.get("검색어(태그)")); 
				dto.setCert(data.get("인증정보")); 
				dto.setGosi_code(data.get("요약정보 상품군 코드*"));
				dto.setGosi1(data.get("값1")); 
				dto.setGosi2(data.get("값2"));
				dto.setGosi3(data.get("값3")); 
				dto.setGosi4(data.get("값4")); 
				dto.setGosi5(data.get("값5")); 
				dto.setGosi6(data.get("값6"));  
				dto.setGosi7(data.get("값7"));
				dto.setGosi8(data.get("값8"));
				dto.setGosi9(data.get("값9"));
				dto.setGosi10(data.get("값10"));
				dto.setGosi11(data.get("값11"));
				dto.setGosi12(data.get("값12"));
				dto.setGosi13(data.get("값13"));
				dto.setGosi14(data.get("값14"));
				dto.setGosi15(data.get("값15"));
				dto.setGosi16(data.get("값16"));
				dto.setGosi17(data.get("값17"));
				dto.setGosi18(data.get("값18"));
				dto.setGosi19(data.get("값19"));
				dto.setGosi20(data.get("값20"));
				dto.setGosi21(data.get("값21"));
				dto.setGosi22(data.get("값22"));
				dto.setGosi23(data.get("값23"));
				dto.setGosi24(data.get("값24"));
				dto.setGosi25(data.get("값25"));
				dto.setGosi26(data.get("값26"));
				dto.setGosi27(data.get("값27"));
				dto.setGosi28(data.get("값28"));
				dto.setGosi29(data.get("값29"));
				dto.setErr_message(data.get("기본정보 오류메시지"));
				// The delivery amount comes from the sheet's delivery fee column, and is "0"
				// when that column is missing.
				if(data.get("배송비") ==null) {
					dto.setDelivery_amount("0");
				}else {
					dto.setDelivery_amount(data.get("배송비"));
				}
				dto.setCert_type(data.get("상품 인증 종류"));
				dto.setStatus("0");
				
				String id = data.get("카테고리 번호*");
				String cate_list = ShopProductDao.get().getCategoryInfo(id);
				dto.setCategoryInfo(cate_list);
				dto.setCateg_nm(CaffeineCategoryCache.getInstance().getFullCategoryName(data.get("카테고리 번호*")));
				
				dto.setSearch("shop9995");
			   
				items.add(dto);				
			}
			productResult.items = items;
		}catch(Exception e) {
			throw e;
		}
		return productResult;
	}
	
	
	//key=value 형태
	public String ConvertDictionaryToParameter(Map<String,String>parameters) {
		List<String> list = new ArrayList<String>();
		for(String key : parameters.keySet()) {
			String value = parameters.get(key); 
			list.add(new StringBuilder(String.valueOf(key)).append("=").append(value).toString());
		}
		return list.stream().collect(Collectors.joining("&"));
	}

	/**
	 * Each inner list is a key/value pair at indexes 0 and 1; pairs whose value is "" or "0" are
	 * dropped. For [[a,1],[b,0],[c,2]] this gives "a:1,c:2".
	 */
	public String ConvertDictionaryTLisyoParameter(List<List<String>>contents) {
		List<String> list = new ArrayList<String>();
		for(int i=0;i<contents.size();i++) {
			String value = contents.get(i).get(1); 
			if(value.equals("") || value.equals("0")) {
				continue;
			}
			list.add(new StringBuilder(String.valueOf(contents.get(i).get(0))).append(":").append(value).toString());
		}
		return list.stream().collect(Collectors.joining(","));
	}
	
}
