package com.qualevex.mlink.yellim.shop.data.elevenst;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductAddOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.service.IProductAddService;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.domesin.DomesinShopDao;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.eclipse.core.runtime.IProgressMonitor;

public class ProductAdd11st implements IProductAddService {
	/**
	 * Search request body; fields never set by getXml are still sent as empty elements because
	 * they default to empty strings.
	 */
	@XmlRootElement(name = "SearchProduct")
	private final static class Product11StSearch{
		@XmlElement(name = "category1")
		private String category1 = "";
		@XmlElement(name = "category2")
		private String category2 = "";
		@XmlElement(name = "category3")
		private String category3 = "";
		@XmlElement(name = "category4")
		private String category4 = "";
		@XmlElement(name = "prdNo")
		private String prdNo = "";
		@XmlElement(name = "prdNm")
		private String prdNm = "";
		@XmlElement(name = "selStatCd")
		private String selStatCd = "";
		@XmlElement(name = "selMthdCd")
		private String selMthdCd = "";
		@XmlElement(name = "schDateType")
		private String schDateType = "";
		@XmlElement(name = "schBgnDt")
		private String schBgnDt = "";
		@XmlElement(name = "schEndDt")
		private String schEndDt = "";
		@XmlElement(name = "limit")
		private String limit = "";
		@XmlElement(name = "start")
		private String start = "";
		@XmlElement(name = "end")
		private String end = "";
	}
//	prdNo 상품코드
//	prdNm 상품명
//	selPrc 판매가
//	dispCtgrNo 전시카테고리번호
//	rtngdDlvCst 왕복배송비
//	exchDlvCst 교환배송비
//	cuponcheck 쿠폰설정
//	sellerPrdCd 자체상품코드
//	rootCtgrNo 대분류 카테고리번호
//	imageKindChk 이미지사진구매선언상태
//	selStatCd 판매상태코드
//	selStatNm 판매상태값
	@XmlRootElement(name = "products",namespace="http://skt.tmall.business.openapi.spring.service.client.domain/")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class ResultProduct11Sts{			
		@XmlElement(name = "product",namespace="http://skt.tmall.business.openapi.spring.service.client.domain/")
		private java.util.List<ResultProduct11St> items = null;
		public java.util.List<ResultProduct11St> getItems() {
			return items;
		}
		public void setItems(List<ResultProduct11St> items) {
			this.items = items;
		}
		
		
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class ResultProduct11St {
		@XmlElement(name = "cuponcheck")
		private String cuponcheck;
		@XmlElement(name = "dispCtgrNo")
		private String dispCtgrNo;
		@XmlElement(name = "exchDlvCst")
		private String exchDlvCst;
		@XmlElement(name = "imageKindChk")
		private String imageKindChk;
		@XmlElement(name = "prdNm")
		private String prdNm;
		@XmlElement(name = "prdNo")
		private String prdNo;
		@XmlElement(name = "proxyYn")
		private String proxyYn;
		@XmlElement(name = "rootCtgrNo")
		private String rootCtgrNo;
		@XmlElement(name = "rtngdDlvCst")
		private String rtngdDlvCst;
		@XmlElement(name = "selPrc")
		private String selPrc;
		@XmlElement(name = "selStatCd")
		private String selStatCd;
		@XmlElement(name = "selStatNm")
		private String selStatNm;
		@XmlElement(name = "sellerPrdCd")
		private String sellerPrdCd;
		@XmlElement(name = "validateMsg")
		private String validateMsg;
		@XmlElement(name = "prdWght")
		private String prdWght;
		@XmlElement(name = "gblDlvYn")
		private String gblDlvYn;
		@XmlElement(name = "gblHsCode")
		private String gblHsCode;
		@XmlElement(name = "aplBgnDy")
		private String aplBgnDy;
		@XmlElement(name = "aplEndDy")
		private String aplEndDy;
		@XmlElement(name = "stdPrdYn")
		private String stdPrdYn;
		@XmlElement(name = "ProductTag")
		private String ProductTag;

		public String getCuponcheck() {
			return cuponcheck;
		}
		public void setCuponcheck(String cuponcheck) {
			this.cuponcheck = cuponcheck;
		}
		public String getDispCtgrNo() {
			return dispCtgrNo;
		}
		public void setDispCtgrNo(String dispCtgrNo) {
			this.dispCtgrNo = dispCtgrNo;
		}
		public String getExchDlvCst() {
			return exchDlvCst;
		}
		public void setExchDlvCst(String exchDlvCst) {
			this.exchDlvCst = exchDlvCst;
		}
		public String getImageKindChk() {
			return imageKindChk;
		}
		public void setImageKindChk(String imageKindChk) {
			this.imageKindChk = imageKindChk;
		}
		public String getPrdNm() {
			return prdNm;
		}
		public void setPrdNm(String prdNm) {
			this.prdNm = prdNm;
		}
		public String getPrdNo() {
			return prdNo;
		}
		public void setPrdNo(String prdNo) {
			this.prdNo = prdNo;
		}
		public String getProxyYn() {
			return proxyYn;
		}
		public void setProxyYn(String proxyYn) {
			this.proxyYn = proxyYn;
		}
		public String getRootCtgrNo() {
			return rootCtgrNo;
		}
		public void setRootCtgrNo(String rootCtgrNo) {
			this.rootCtgrNo = rootCtgrNo;
		}
		public String getRtngdDlvCst() {
			return rtngdDlvCst;
		}
		public void setRtngdDlvCst(String rtngdDlvCst) {
			this.rtngdDlvCst = rtngdDlvCst;
		}
		public String getSelPrc() {
			return selPrc;
		}
		public void setSelPrc(String selPrc) {
			this.selPrc = selPrc;
		}
		public String getSelStatCd() {
			return selStatCd;
		}
		public void setSelStatCd(String selStatCd) {
			this.selStatCd = selStatCd;
		}
		public String getSelStatNm() {
			return selStatNm;
		}
		public void setSelStatNm(String selStatNm) {
			this.selStatNm = selStatNm;
		}
		public String getSellerPrdCd() {
			return sellerPrdCd;
		}
		public void setSellerPrdCd(String sellerPrdCd) {
			this.sellerPrdCd = sellerPrdCd;
		}
		public String getValidateMsg() {
			return validateMsg;
		}
		public void setValidateMsg(String validateMsg) {
			this.validateMsg = validateMsg;
		}
		public String getPrdWght() {
			return prdWght;
		}
		public void setPrdWght(String prdWght) {
			this.prdWght = prdWght;
		}
		public String getGblDlvYn() {
			return gblDlvYn;
		}
		public void setGblDlvYn(String gblDlvYn) {
			this.gblDlvYn = gblDlvYn;
		}
		public String getGblHsCode() {
			return gblHsCode;
		}
		public void setGblHsCode(String gblHsCode) {
			this.gblHsCode = gblHsCode;
		}
		public String getAplBgnDy() {
			return aplBgnDy;
		}
		public void setAplBgnDy(String aplBgnDy) {
			this.aplBgnDy = aplBgnDy;
		}
		public String getAplEndDy() {
			return aplEndDy;
		}
		public void setAplEndDy(String aplEndDy) {
			this.aplEndDy = aplEndDy;
		}
		public String getStdPrdYn() {
			return stdPrdYn;
		}
		public void setStdPrdYn(String stdPrdYn) {
			this.stdPrdYn = stdPrdYn;
		}
		public String getProductTag() {
			return ProductTag;
		}
		public void setProductTag(String productTag) {
			ProductTag = productTag;
		}
		

	}

	/**
	 * Builds the EUC-KR search request for one page; dates lose their dashes, so "2024-01-31" is
	 * sent as "20240131", and schDateType is fixed at "1".
	 */
	public String getXml(String start,String limit,ProductAddOptionDTO searchOption) throws JAXBException {
		Product11StSearch product11StSearch = new Product11StSearch();
		product11StSearch.start = start;
		// START_DATE and END_DATE must not be null, since replaceAll is called on them directly.
		product11StSearch.schBgnDt = searchOption.getSTART_DATE().replaceAll("-", "");
		product11StSearch.schEndDt = searchOption.getEND_DATE().replaceAll("-", "");
		product11StSearch.schDateType = "1";
		product11StSearch.limit = limit;
		JAXBContext jaxbContext = JAXBContext.newInstance(Product11StSearch.class);
		Marshaller marshaller = jaxbContext.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "euc-kr");
		
		StringWriter writer = new StringWriter();
		marshaller.marshal(product11StSearch,writer);
		
		// The marshaller escapes any '<' or '>' held in a field value; this turns them back into
		// raw markup, so a field value containing angle brackets is sent as literal XML rather
		// than as text.
		return writer.toString().replaceAll("&lt;", "<").replaceAll("&gt;", ">");
	}

	// Parses the response without DTDs or external entities
	private static Object unmarshalSafely(Unmarshaller unmarshaller, StringReader reader) throws JAXBException, XMLStreamException {
		XMLInputFactory factory = XMLInputFactory.newFactory();
		factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		return unmarshaller.unmarshal(factory.createXMLStreamReader(reader));
	}

	/**
	 * Pages through the product list 10 at a time and maps each product to a ProductDTO, without
	 * any database writes.
	 */
	@Override
	public List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption,
			Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		
		
		ResultProduct11Sts result = null;
		List<ProductDTO> syncList = new ArrayList<ProductDTO> () ;
		boolean flag = true;
		int start = 0;
		int limit = 10;
		try {
			while (flag) {
				PostMethod post = new PostMethod("https://api.11st.co.kr/rest/prodmarketservice/prodmarket");
				post.setRequestHeader("openapikey", shopInfo.getAPIKEY());
				String theXml = getXml(Integer.toString(start), Integer.toString(limit),searchOption).toString();
				YDMAStringUtil.Print(theXml);
				HttpClient httpclient = new HttpClient();
				RequestEntity entity = new StringRequestEntity(theXml, "text/xml", "EUC-KR");
				post.setRequestEntity(entity);
				int returnCode = httpclient.executeMethod(post);

				YDMAStringUtil.Print("[MSG] StatusCode : " + post.getStatusCode());
				YDMAStringUtil.Print("[MSG] Result -Xml : " + post.getResponseBodyAsString());
				    
				String response = post.getResponseBodyAsString();
				// Strips the ns2 prefix so element names match the plain names bound in
				// ResultProduct11St; the root and product elements still carry the namespace URI
				// declared on their annotations.
				response = response.replaceAll("ns2:", "");
				
				JAXBContext jaxbContext = JAXBContext.newInstance(ResultProduct11Sts.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

				StringReader reader = new StringReader(response.toString());
				result = (ResultProduct11Sts) unmarshalSafely(jaxbUnmarshaller, reader);

				// no more products on this page
				if (result.items == null) {
					post.releaseConnection();
					break;
				}

				monitor.beginTask("데이터 가지고 오는중입니다.", result.items.size());
				
				int i = 0;
				for (ResultProduct11St prod11st : result.items) {
					ProductDTO syncDto = new ProductDTO();
					syncDto.setGoods_nm(prod11st.getPrdNm());
					syncDto.setShopprodno(prod11st.getPrdNo());// prdNo shopProdNo
					// aplBgnDy must not be null here, since equals is called on it directly; an
					// empty value falls back to the current scheduler date.
					syncDto.setInsertdt(YDMATimeUtil.getLondtoDate1(!prod11st.getAplBgnDy().equals("") ? prod11st.getAplBgnDy() : YDMATimeUtil.getCurrentDateScheduler()));
					syncDto.setSaleenddt(prod11st.getAplEndDy());
					syncDto.setMarket_price(prod11st.getSelPrc());
					syncDto.setGoods_price(prod11st.getSelPrc());
					syncDto.setGoods_consumer_price(prod11st.getSelPrc());
					syncDto.setCompayny_goods_cd(prod11st.getSellerPrdCd());
					syncList.add(syncDto);
					i++;
					
					// Always true inside this loop, since the loop only runs when the list has at
					// least one item.
					if (result.items.size() > 0) {
						try {
							monitor.subTask("[상품정보 가져오는중...] "+syncDto.getCompayny_goods_cd()+" "+i + " of " + result.items.size() + "...");
							monitor.worked(1);
							if (monitor.isCanceled()) {
								monitor.done();
								// This break only leaves the per-item loop; the cancel check after
								// the loop is what ends paging.
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
				}
				
				if (monitor.isCanceled()) {
					monitor.done();
					break;
				}						
				// Offsets advance by the page size, so requests ask for start 0, 10, 20 and so on
				// with limit 10.
				start = start + limit;
				post.releaseConnection();
			}
		} catch (Exception e) {
			throw e;
		}
		
		return syncList;
	}

	/**
	 * Pages through the product list like excute, and for each page inserts unknown products and
	 * updates known ones, matched by seller product code.
	 */
	@Override
	public List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption,
			Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		List<ProductDTO> syncList = new ArrayList<ProductDTO>();
		List<ProductDTO> totlaSyncList = new ArrayList<ProductDTO>();
		boolean flag = true;
		int start = 0;
		int limit = 10;
		try {
			while (flag) {
				PostMethod post = new PostMethod("https://api.11st.co.kr/rest/prodmarketservice/prodmarket");
				post.setRequestHeader("openapikey", shopInfo.getAPIKEY());
				JAXBContext jaxbContext = JAXBContext.newInstance(ResultProduct11Sts.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				HttpClient httpclient = new HttpClient();
				httpclient.getHttpConnectionManager().getParams().setConnectionTimeout(60000);
				httpclient.getHttpConnectionManager().getParams().setSoTimeout(60000);
				String theXml = getXml(Integer.toString(start), Integer.toString(limit),searchOption).toString();
				RequestEntity entity = new StringRequestEntity(theXml, "text/xml", "EUC-KR");
				post.setRequestEntity(entity);
				int returnCode = httpclient.executeMethod(post);
				
				YDMAStringUtil.Print("[No] StatusCode : ["+start+"] " + post.getStatusCode());
				// A non-200 status clears flag, so paging ends with the pages saved so far.
				if (returnCode==200) {
					InputStream in = post.getResponseBodyAsStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(in));
					String line = null;

					StringBuffer buffer = new StringBuffer();
					while ((line = reader.readLine()) != null) {
						buffer.append(line).append("\n");
					}
					reader.close();

					StringReader streader = new StringReader(buffer.toString());
					ResultProduct11Sts result = (ResultProduct11Sts) unmarshalSafely(jaxbUnmarshaller, streader);

					if (result.items != null) {
						// syncList is rebuilt per page, so each page is matched and saved on its
						// own before the next request.
						syncList = new ArrayList<ProductDTO>();
						monitor.beginTask("데이터 가지고 오는중입니다.", result.items.size());
						int i = 0;
						for (ResultProduct11St prod11st : result.items) {
							ProductDTO syncDto = new ProductDTO();
							syncDto.setGoods_nm(prod11st.getPrdNm());
							syncDto.setShopprodno(prod11st.getPrdNo());// prdNo shopProdNo
							syncDto.setInsertdt(YDMATimeUtil.getLondtoDate1(!prod11st.getAplBgnDy().equals("") ? prod11st.getAplBgnDy() : YDMATimeUtil.getCurrentDateScheduler()));
							syncDto.setSaleenddt(prod11st.getAplEndDy());
							syncDto.setMarket_price(prod11st.getSelPrc());
							syncDto.setGoods_price(prod11st.getSelPrc());
							syncDto.setGoods_consumer_price(prod11st.getSelPrc());
							syncDto.setCompayny_goods_cd(prod11st.getSellerPrdCd());
							syncDto.setSaleStatusCd(prod11st.getSelStatCd());
							// The stdPrdYn value read here drives the filter below; a product
							// whose stdPrdYn is null would make that filter throw.
							syncDto.setStdPrdYn(prod11st.stdPrdYn);
							syncList.add(syncDto);
							i++;
							
							if (result.items.size() > 0) {
								try {
									monitor.subTask("[상품정보 가져오는중...] "+syncDto.getCompayny_goods_cd()+" "+i + " of " + result.items.size() + "...");
									monitor.worked(1);
									if (monitor.isCanceled()) {
										monitor.done();
										break;
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							
						}		
						
						// total collects only existing rows updated from this page, and is reset
						// for every page.
						List<ProductDTO> total = new ArrayList<ProductDTO>();
						{
							try {
								monitor.subTask("[상품정보 저장중입니다...]");
								monitor.worked(1);
								if (monitor.isCanceled()) {
									monitor.done();
									// A break here leaves the paging loop itself, so no data from
									// this page is saved.
									break;
								}
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
						List<ProductItemDto>infoTotal = new ArrayList<ProductItemDto>();
						List<ProductDTO>inTotal = new ArrayList<ProductDTO>();
						// For shop0003 only products with stdPrdYn "N" are kept, and only new ones
						// whose mapped status is 8000 (source code 103) are inserted; other shops
						// keep "Y" products and insert every new one.
						if(shopInfo.getSHOPCD().equals("shop0003")) {
							syncList = syncList.stream().filter(d->d.getStdPrdYn().equals("N")).collect(Collectors.toList());
							int allTotal = syncList.size();
							for(ProductDTO sync:syncList) {
								ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", sync.getCompayny_goods_cd());
								if(infoDto==null) {
									// getStatusCd returns an empty string for unknown codes, which
									// never equals "8000", so such new products are skipped.
									if(getStatusCd(sync.getSaleStatusCd()).equals(Integer.toString(ProductStatus.판매중))) {
										ProductDTO inDto = new ProductDTO();

										inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
										inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());
										inDto.setGoods_nm(sync.getGoods_nm());
										inDto.setGoods_price(sync.getGoods_price());
										inDto.setGoods_cost(sync.getGoods_price());
										inDto.setMarket_price(sync.getGoods_price());
										inDto.setShopprodno(sync.getShopprodno());
										inDto.setInsertdt(sync.getInsertdt());
										inDto.setSaleenddt(sync.getSaleenddt());
										inDto.setShopcd(shopInfo.getSHOPCD());
										inDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
										inDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
										inDto.setSendstats(Integer.toString(ProductStatus.판매중));
										inDto.setStatus("0");
										inDto.setClass_cd3("999999999");
										
										ProductItemDto newInfoDto = new ProductItemDto();
										newInfoDto.setIcode(sync.getCompayny_goods_cd());
										newInfoDto.setIname(sync.getGoods_nm());
										newInfoDto.setPrice(sync.getGoods_price());
										newInfoDto.setPrice_consumer(sync.getGoods_price());
										newInfoDto.setStatus("0");
										newInfoDto.setClass_cd3("999999999");
										newInfoDto.setDelivery_qty("0");
										newInfoDto.setIslimit("0");
										newInfoDto.setCate_depth("3");
										newInfoDto.setCert_type("0");
										newInfoDto.setSearch("shop0000");
										// The item record is given 24 empty image slots rather
										// than null entries.
										String[] image = new String[24];
										for(int j=0;j<image.length;j++) {
											image[j]="";
										}
										
										newInfoDto.setImg(image);
										newInfoDto.setDelivery_amount("0");
										
										infoTotal.add(newInfoDto);
										inTotal.add(inDto);
									}
								}else {
									// Guards against updating the same stored product twice when a
									// page returns duplicate seller codes.
									ProductDTO find = total.stream().filter(d->d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
									if(find==null) {
										infoDto.setGoods_nm(sync.getGoods_nm());
										infoDto.setGoods_price(sync.getGoods_price());
										infoDto.setMarket_price(sync.getGoods_price());
										infoDto.setGoods_consumer_price(sync.getGoods_price());
										infoDto.setShopprodno(sync.getShopprodno());
										infoDto.setInsertdt(sync.getInsertdt());
										infoDto.setSaleenddt(sync.getSaleenddt());
										infoDto.setShopcd(shopInfo.getSHOPCD());
										infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
										infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
										infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
										total.add(infoDto);
										if(monitor.isCanceled()) {
											monitor.done();
											// Ends only the match loop; the cancel check after the
											// branches stops paging.
											break;
										}
									}
								}
							}
						}else {
							syncList = syncList.stream().filter(d->d.getStdPrdYn().equals("Y")).collect(Collectors.toList());
							int allTotal = syncList.size();
							for(ProductDTO sync:syncList) {
								ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", sync.getCompayny_goods_cd());
								if(infoDto==null) {
									ProductDTO inDto = new ProductDTO();
									inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
									inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());
									inDto.setGoods_nm(sync.getGoods_nm());
									inDto.setGoods_price(sync.getGoods_price());
									inDto.setGoods_cost(sync.getGoods_price());
									inDto.setMarket_price(sync.getGoods_price());
									inDto.setShopprodno(sync.getShopprodno());
									inDto.setInsertdt(sync.getInsertdt());
									inDto.setSaleenddt(sync.getSaleenddt());
									inDto.setShopcd(shopInfo.getSHOPCD());
									inDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
									inDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
									inDto.setSendstats(Integer.toString(ProductStatus.판매중));
									inDto.setStatus("0");
									ProductItemDto newInfoDto = new ProductItemDto();
									newInfoDto.setIcode(sync.getCompayny_goods_cd());
									newInfoDto.setIname(sync.getGoods_nm());
									newInfoDto.setPrice(sync.getGoods_price());
									newInfoDto.setPrice_consumer(sync.getGoods_price());
									newInfoDto.setStatus("0");
									newInfoDto.setDelivery_qty("0");
									newInfoDto.setIslimit("0");
									newInfoDto.setCate_depth("3");
									newInfoDto.setCert_type("0");
									newInfoDto.setSearch("shop0000");
									String[] image = new String[24];
									for(int j=0;j<image.length;j++)
										image[j]="";
									newInfoDto.setImg(image);
									newInfoDto.setDelivery_amount("0");
									
									infoTotal.add(newInfoDto);
									inTotal.add(inDto);
								}else {										
									ProductDTO find = total.stream().filter(d->d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
									if(find==null) {
										infoDto.setGoods_nm(sync.getGoods_nm());
										infoDto.setGoods_price(sync.getGoods_price());
										infoDto.setMarket_price(sync.getGoods_price());
										infoDto.setGoods_consumer_price(sync.getGoods_price());
										infoDto.setShopprodno(sync.getShopprodno());
										infoDto.setInsertdt(sync.getInsertdt());
										infoDto.setSaleenddt(sync.getSaleenddt());
										infoDto.setShopcd(shopInfo.getSHOPCD());
										infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
										infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
										infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
										total.add(infoDto);
										if(monitor.isCanceled()) {
											monitor.done();
											break;
										}
									}
								}
							}
						}
						
						if(monitor.isCanceled()) {
							monitor.done();
							break;
						}
						
						// Existing products are written first, then new products go through
						// saveInfoReverse before being read back.
						if(total.size()>0)
							ShopProductDao.get().setProductInfoInsertNUpdate(total);
						totlaSyncList.addAll(total);
						//상품정보를 DB에서 가져와서 upload 넣어야한다.
						if(infoTotal!=null&&infoTotal.size()>0) {
							
							DomesinShopDao.get().saveInfoReverse(infoTotal,monitor);
							
							List<ProductDTO> ItemList = new ArrayList<ProductDTO>();
							for (ProductDTO inList : inTotal) {
								// Reads back the row created by saveInfoReverse for each new
								// product; the later setters assume that lookup returns a row.
								ProductDTO infoDto = ShopProductDao.get().getShopInfOne("COMPAYNY_GOODS_CD", inList.getCompayny_goods_cd());
								infoDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
								infoDto.setCompayny_goods_cd(inList.getCompayny_goods_cd());
								infoDto.setGoods_nm(inList.getGoods_nm());
								infoDto.setGoods_price(inList.getGoods_price());
								infoDto.setGoods_cost(inList.getGoods_price());
								infoDto.setMarket_price(inList.getGoods_price());
								infoDto.setShopprodno(inList.getShopprodno());
								infoDto.setInsertdt(inList.getInsertdt());
								infoDto.setSaleenddt(inList.getSaleenddt());
								infoDto.setShopcd(shopInfo.getSHOPCD());
								infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
								infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
								infoDto.setSendstats(Integer.toString(ProductStatus.판매중));
								infoDto.setStatus("0");								
								ItemList.add(infoDto);
							}							
							ShopProductDao.get().setProductInfoInsertNUpdate(ItemList);						
							totlaSyncList.addAll(ItemList);
						
						}
						
						start = start + limit;
					} else {
						flag = false;
					}
					
					post.releaseConnection();
				} else {
					flag = false;
				}
			}
		} catch (Exception e) {
			// Any failure, including one mid-page, is printed and swallowed, so pages already
			// saved stay saved and the caller sees a normal return.
			e.printStackTrace();
		}
		// Returns the products saved from every page, known and new.
		return totlaSyncList;
	}
	
//	101:판매중
//	102:일시품절
//	103:판매종료
//	104:미승인
//	105:판매중지
//	106:승인포기
//	107:승인중지
//	108:판매정지
//	109:삭제
//	110:조회불가능
//	201:판매대기
//	202:판매예정
//	203:판매기간종료
//	204:담당자마감
//	205:승인대기
//	206:심사중
//	207:반려
//	208:승인요청취소
//	209:수정반려

	private String getStatusCd(String saleStatusCd) {
		// Maps the marketplace sale status to the internal send status: selling codes give 9000,
		// 103 gives 8000, 104 gives 4000, the rest listed give 3000, and unlisted codes give an
		// empty string.
		String value = "";
		// A null saleStatusCd throws here, because switch on a String calls hashCode on it.
		switch(saleStatusCd) {
		case "101" : value = String.valueOf(ProductStatus.전송대기); break;
		case "102" : value = String.valueOf(ProductStatus.전송대기); break;
		case "103" : value = String.valueOf(ProductStatus.판매중); break;
		case "104" : value = String.valueOf(ProductStatus.품절); break;
		case "105" : value = String.valueOf(ProductStatus.판매종료); break;
		case "106" : value = String.valueOf(ProductStatus.판매종료); break;
		case "107" : value = String.valueOf(ProductStatus.판매종료); break;
		case "108" : value = String.valueOf(ProductStatus.판매종료); break;
		case "109" : value = String.valueOf(ProductStatus.판매종료); break;
		case "110" : value = String.valueOf(ProductStatus.전송대기); break;
		case "201" : value = String.valueOf(ProductStatus.전송대기); break;
		case "202" : value = String.valueOf(ProductStatus.전송대기); break;
		case "203" : value = String.valueOf(ProductStatus.전송대기); break;
		case "204" : value = String.valueOf(ProductStatus.판매종료); break;
		case "205" : value = String.valueOf(ProductStatus.판매종료); break;
		case "206" : value = String.valueOf(ProductStatus.판매종료); break;
		case "207" : value = String.valueOf(ProductStatus.판매종료); break;
		case "208" : value = String.valueOf(ProductStatus.판매종료); break;
		case "209" : value = String.valueOf(ProductStatus.전송대기); break;
		}		
		return value;
	}
}
