package com.qualevex.mlink.yellim.shop.data.elevenst;

import com.qualevex.mlink.yellim.common.YDMAHttpUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.stream.XMLInputFactory;

/**
 * Collects 11st customer product questions and emergency notices into QuestListDto rows; only the
 * first element of the input list supplies the key, shop fields and date range.
 */
public class Shop11stQuestionSearch extends Shop11stQuestionContext {
	/**
	 * Bound to the productQnas root of the question list response; items stays null when the
	 * response carries no productQna elements.
	 */
	@XmlRootElement(name = "productQnas")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class ResultProductQnaLists {
		@XmlElement(name = "productQna")
		private List<ResultProductQnaList> items = null;
		public List<ResultProductQnaList> getItems() {
			return items;
		}
		public void setItems(List<ResultProductQnaList> items) {
			this.items = items;
		}
		
	}
	/**
	 * One productQna element; every field is kept as the raw string the response sends, so dates
	 * and Y/N flags are not parsed here.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class ResultProductQnaList {
		@XmlElement(name = "answerCont")
		private String answerCont;
		@XmlElement(name = "answerDt")
		private String answerDt;
		@XmlElement(name = "answerYn")
		private String answerYn;
		@XmlElement(name = "brdInfoClfNo")
		private String brdInfoClfNo;
		@XmlElement(name = "brdInfoCont")
		private String brdInfoCont;
		@XmlElement(name = "brdInfoNo")
		private String brdInfoNo;
		@XmlElement(name = "brdInfoSbjct")
		private String brdInfoSbjct;
		@XmlElement(name = "buyYn")
		private String buyYn;
		@XmlElement(name = "createDt")
		private String createDt;
		@XmlElement(name = "dispYn")
		private String dispYn;
		@XmlElement(name = "memID")
		private String memID;
		@XmlElement(name = "memNM")
		private String memNM;
		@XmlElement(name = "prdNm")
		private String prdNm;
		@XmlElement(name = "qnaDtlsCdNm")
		private String qnaDtlsCdNm;
		@XmlElement(name = "ordNoDe")
		private String ordNoDe;
		@XmlElement(name = "ordStlEndDt")
		private String ordStlEndDt;
		public String getAnswerCont() {
			return answerCont;
		}
		public String getAnswerDt() {
			return answerDt;
		}
		public String getAnswerYn() {
			return answerYn;
		}
		public String getBrdInfoClfNo() {
			return brdInfoClfNo;
		}
		public String getBrdInfoCont() {
			return brdInfoCont;
		}
		public String getBrdInfoNo() {
			return brdInfoNo;
		}
		public String getBrdInfoSbjct() {
			return brdInfoSbjct;
		}
		public String getBuyYn() {
			return buyYn;
		}
		public String getCreateDt() {
			return createDt;
		}
		public String getDispYn() {
			return dispYn;
		}
		public String getMemID() {
			return memID;
		}
		public String getMemNM() {
			return memNM;
		}
		public String getPrdNm() {
			return prdNm;
		}
		public String getQnaDtlsCdNm() {
			return qnaDtlsCdNm;
		}
		public String getOrdNoDe() {
			return ordNoDe;
		}
		public String getOrdStlEndDt() {
			return ordStlEndDt;
		}
		
	}
	
	
	
	/**
	 * Bound to the alimi root of the emergency notice response; items stays null when no
	 * alimListInfo element is present.
	 */
	@XmlRootElement(name = "alimi")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class ResultAlimLists {
		@XmlElement(name = "alimListInfo")
		private List<ResultAlimList> items = null;
		public List<ResultAlimList> getItems() {
			return items;
		}
		public void setItems(List<ResultAlimList> items) {
			this.items = items;
		}
		
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class ResultAlimList {
		@XmlElement(name = "emerNtceSeq")
		private String emerNtceSeq;
		@XmlElement(name = "emerTypeCd")
		private String emerTypeCd;
		@XmlElement(name = "emerNtceCd")
		private String emerNtceCd;
		@XmlElement(name = "emerNtceDtlCd")
		private String emerNtceDtlCd;
		@XmlElement(name = "emerNtceSubject")
		private String emerNtceSubject;
		@XmlElement(name = "createDt")
		private String createDt;
		@XmlElement(name = "emerReplyDt")
		private String emerReplyDt;
		@XmlElement(name = "emerNtceCrntCd")
		private String emerNtceCrntCd;
		@XmlElement(name = "prdNm")
		private String prdNm;
		@XmlElement(name = "ordNo")
		private String ordNo;
		@XmlElement(name = "ordPrdSeq")
		private String ordPrdSeq;
		@XmlElement(name = "memId")
		private String memId;
		@XmlElement(name = "memNm")
		private String memNm;
		@XmlElement(name = "deptNm")
		private String deptNm;
		@XmlElement(name = "empNm")
		private String empNm;
		@XmlElement(name = "emerCtnt")
		private String emerCtnt;
		@XmlElement(name = "emerNtceClfNo1")
		private String emerNtceClfNo1;
		@XmlElement(name = "emerNtceClfNm1")
		private String emerNtceClfNm1;
		@XmlElement(name = "emerNtceClfNo2")
		private String emerNtceClfNo2;
		@XmlElement(name = "emerNtceClfNm2")
		private String emerNtceClfNm2;
		@XmlElement(name = "emerNtceClfNo3")
		private String emerNtceClfNo3;
		@XmlElement(name = "emerNtceClfNm3")
		private String emerNtceClfNm3;
		/**
		 * Null when the notice carries no emerReplyList elements, which is why the reply loop
		 * checks for null first.
		 */
		@XmlElement(name = "emerReplyList")
		private List<ListemerReply> emerReplyList = null;
		public String getEmerNtceSeq() {
			return emerNtceSeq;
		}
		public String getEmerTypeCd() {
			return emerTypeCd;
		}
		public String getEmerNtceCd() {
			return emerNtceCd;
		}
		public String getEmerNtceDtlCd() {
			return emerNtceDtlCd;
		}
		public String getEmerNtceSubject() {
			return emerNtceSubject;
		}
		public String getCreateDt() {
			return createDt;
		}
		public String getEmerReplyDt() {
			return emerReplyDt;
		}
		public String getEmerNtceCrntCd() {
			return emerNtceCrntCd;
		}
		public String getPrdNm() {
			return prdNm;
		}
		public String getOrdNo() {
			return ordNo;
		}
		public String getOrdPrdSeq() {
			return ordPrdSeq;
		}
		public String getMemId() {
			return memId;
		}
		public String getMemNm() {
			return memNm;
		}
		public String getDeptNm() {
			return deptNm;
		}
		public String getEmpNm() {
			return empNm;
		}
		public String getEmerCtnt() {
			return emerCtnt;
		}
		public String getEmerNtceClfNo1() {
			return emerNtceClfNo1;
		}
		public String getEmerNtceClfNm1() {
			return emerNtceClfNm1;
		}
		public String getEmerNtceClfNo2() {
			return emerNtceClfNo2;
		}
		public String getEmerNtceClfNm2() {
			return emerNtceClfNm2;
		}
		public String getEmerNtceClfNo3() {
			return emerNtceClfNo3;
		}
		public String getEmerNtceClfNm3() {
			return emerNtceClfNm3;
		}
		public List<ListemerReply> getEmerReplyList() {
			return emerReplyList;
		}
		@XmlAccessorType(XmlAccessType.FIELD)
		public static class ListemerReply {
			@XmlElement(name = "emerReplyCtnt")
			private String emerReplyCtnt;
			public String getEmerReplyCtnt() {
				return emerReplyCtnt;
			}

			
		}
		
	}
	
	
	/**
	 * Not used for this shop; always reports false.
	 */
	@Override
	public boolean search(String URL, String startdt, String enddt)
			throws Exception {
		return false;
	}
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		try {
			String listtp="";
			// Compare before any call that can throw: a null button state, an empty list or a date
			// shorter than 8 characters ends up in the catch below and is passed on to the caller.
			listtp = prodList.get(0).getBtnstats().equals("전체")?"00":prodList.get(0).getBtnstats().equals("문의")?"01":"02";
			// Start and end dates arrive as yyyyMMdd and are turned into yyyy-MM-dd only for the
			// day-offset check, e.g. 20240105 becomes 2024-01-05.
			String start = prodList.get(0).getStartDt().substring(0,4)+"-"+prodList.get(0).getStartDt().substring(4,6)+"-"+prodList.get(0).getStartDt().substring(6,8);
			String end = prodList.get(0).getEndDt().substring(0,4)+"-"+prodList.get(0).getEndDt().substring(4,6)+"-"+prodList.get(0).getEndDt().substring(6,8);		
			
			if (listtp.equals("00")) {
				Customerinquiry(prodList, dtoArray, start, end);
				Emergencynotification(prodList, dtoArray, start, end);
			}
			else if (listtp.equals("01"))
			{
				Customerinquiry(prodList, dtoArray, start, end);
			}
			else if(listtp.equals("02"))
			{
				Emergencynotification(prodList, dtoArray, start, end);
			}
			// Status codes are mapped only after both sources have filled the list, so question
			// and notice codes share one mapping.
			dtoArray = getExcellFileManager(dtoArray);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return dtoArray;
	}
	
	/**
	 * Fetches emergency notices, adds one row per notice and sends a confirmation back for each
	 * one before it is added.
	 */
	private void Emergencynotification(List<QuestListDto> prodList, List<QuestListDto> dtoArray, String start,
			String end) throws Exception {
		ResultAlimLists list = new ResultAlimLists();
		try {
			String apikey = prodList.get(0).getApikey();
			String dateFrom = prodList.get(0).getStartDt();
			String enddt = prodList.get(0).getEndDt();
			
			// A range over 30 days is not sent as given; the start moves to 29 days before the
			// requested end while the end stays as requested.
			if(YDMATimeUtil.getDayOffset(start, end) > 30)
			{
				Calendar calender_dateTime_from = Calendar.getInstance();
				calender_dateTime_from.setTime(new SimpleDateFormat("yyyyMMdd").parse(enddt));
				calender_dateTime_from.add(Calendar.DAY_OF_MONTH,-29);	
				Date date_from = calender_dateTime_from.getTime();
				dateFrom = new SimpleDateFormat("yyyyMMdd").format(date_from);
			}
			String startdt = dateFrom;
		    String url = String.format("https://api.11st.co.kr/rest/alimi/getalimilist/%s/%s/01",startdt,enddt);
		    
		    Hashtable<String,String> htRequestProperty = new Hashtable<String,String>();
		    htRequestProperty.put("Content-Type", "text/xml");            
		    htRequestProperty.put("openapikey", apikey);
		    
			String response = YDMAHttpUtil.get(url,htRequestProperty);
			// The namespace prefix is stripped so the unprefixed element names in the bindings
			// match.
			response = response.replaceAll("ns2:","");
			
		    JAXBContext jaxbContext = JAXBContext.newInstance(ResultAlimLists.class);
	        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
	        StringReader reader = new StringReader(response.toString());
	        // external entities in the response are not resolved
	        XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
	        xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
	        list = (ResultAlimLists) jaxbUnmarshaller.unmarshal(xmlInputFactory.createXMLStreamReader(reader));
	        
	        if (list.items != null ) {
		        for (ResultAlimList qna : list.getItems() ) {
		        	QuestListDto dto = new QuestListDto();
		        	
		        	dto.setQnastat(qna.getEmerNtceCrntCd());
		        	dto.setUpddm(qna.getEmerTypeCd());
		        	// Notice codes 01 to 06 get a Korean label; any other code gives an empty
		        	// label, and a null code throws and ends the loop.
		        	dto.setQgubun( 
		        	  qna.getEmerNtceCd().equals("01")?"판매":
		        	  qna.getEmerNtceCd().equals("02")?"안전거래":
		        	  qna.getEmerNtceCd().equals("03")?"기획전공지":
		        	  qna.getEmerNtceCd().equals("04")?"프로모션 연장":
		        	  qna.getEmerNtceCd().equals("05")?"송장번호오류":
		        	  qna.getEmerNtceCd().equals("06")?"상품모니터링타입":"");
		        	dto.setInsdm(qna.getCreateDt());
		        	dto.setOrdid(qna.getEmerNtceSeq());
		        	dto.setStat(qna.getEmerNtceClfNm1());
		        	dto.setQnaseq(qna.getEmerNtceSeq());
		        	dto.setSubject(qna.getEmerNtceSubject());
		        	dto.setRegdm(YDMATimeUtil.getCurrentTime());
		        	dto.setShopid(prodList.get(0).getShopid());
		        	dto.setShopseq(prodList.get(0).getShopseq());
		        	dto.setShopnm(prodList.get(0).getShopnm());
		        	dto.setQuests(qna.getEmerCtnt());	
		        	// Sets insdm a second time with the same creation date as above.
		        	dto.setInsdm(qna.getCreateDt());	
		        	if(qna.getEmerReplyList() != null)
		        	{
		        		int totcnt = qna.getEmerReplyList().size();
		        		String answs = dto.getQuests();
		        		for(ResultAlimList.ListemerReply reply : qna.getEmerReplyList())
		        		{
		        			// With a single reply the answer is that reply; with several, each
		        			// pass appends the current reply to the question text and earlier
		        			// replies, so all replies are kept.
		        			if (totcnt == 1) {
			        			dto.setAnsws(reply.getEmerReplyCtnt());
			        			dto.setSenddt(qna.getEmerReplyDt());
							}
			        		else
			        		{
			        			answs = answs + "<br><br>[재문의]<br><br>" + reply.getEmerReplyCtnt();
			        			dto.setAnsws(answs);
			        			dto.setSenddt(qna.getEmerReplyDt());
			        		}
		        		}
		        	}
		        	
		        	//승인 하기
		        	String url2 = String.format("https://api.11st.co.kr/rest/alimi/alimianswer");
		        	Hashtable<String,String> htRequestProperty3 = new Hashtable<String,String>();
				    htRequestProperty3.put("Content-Type", "text/xml");            
				    htRequestProperty3.put("openapikey", apikey);
				    //XML Generation
				    JAXBContext context;
					context = JAXBContext.newInstance(ElevenstRequest.class);
					
					Marshaller marshaller = context.createMarshaller();
					marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

					StringWriter sw = new StringWriter();
					
					ElevenstRequest elevenstRequest = new ElevenstRequest();
					elevenstRequest.setEmerNtceSeq(dto.getQnaseq());
					elevenstRequest.setConfirmYn("Y");
					elevenstRequest.setAnswerCtnt("");
					marshaller.marshal(elevenstRequest,sw);
					
					//Convert StringWriter XML content into String
					String xml_string_to_send = sw.toString();
					String response2="";

					// The confirmation response is not checked; a failing call throws and fails
					// the whole search.
					response2 = YDMAHttpUtil.put(url2,xml_string_to_send,htRequestProperty3);
					response2 = response2.replaceAll("ns2:","");
					 
		        	dtoArray.add(dto);
		        }
	        }
		}
		catch(Exception e)
		{               
			YDMAStringUtil.Print(e.toString());
			throw e;
		}
	}
	
	/**
	 * Request body for notice confirmation; NONE access means only the three annotated fields are
	 * written, under their field names.
	 */
	@XmlRootElement(name = "request")
	@XmlAccessorType(XmlAccessType.NONE)
	public static class ElevenstRequest {
		@XmlElement
		private String emerNtceSeq;
		@XmlElement
		private String confirmYn;
		@XmlElement
		private String answerCtnt;
		/**
		 * @return the emerNtceSeq
		 */
		public String getEmerNtceSeq() {
			return emerNtceSeq;
		}
		/**
		 * @param emerNtceSeq the emerNtceSeq to set
		 */
		public void setEmerNtceSeq(String emerNtceSeq) {
			this.emerNtceSeq = emerNtceSeq;
		}
		/**
		 * @return the confirmYn
		 */
		public String getConfirmYn() {
			return confirmYn;
		}
		/**
		 * @param confirmYn the confirmYn to set
		 */
		public void setConfirmYn(String confirmYn) {
			this.confirmYn = confirmYn;
		}
		/**
		 * @return the answerCtnt
		 */
		public String getAnswerCtnt() {
			return answerCtnt;
		}
		/**
		 * @param answerCtnt the answerCtnt to set
		 */
		public void setAnswerCtnt(String answerCtnt) {
			this.answerCtnt = answerCtnt;
		}
		
	}

	/**
	 * Fetches customer product questions and adds one row per question with stat fixed to "고객문의".
	 */
	private void Customerinquiry(List<QuestListDto> prodList, List<QuestListDto> dtoArray, String start,
			String end) throws IOException {
		ResultProductQnaLists list = new ResultProductQnaLists();
		try {
			String apikey = prodList.get(0).getApikey();
			String dateFrom = prodList.get(0).getStartDt();
			String enddt = prodList.get(0).getEndDt();
			
			// A range over 7 days is cut to a start 6 days before the requested end date, keeping
			// the requested end date.
			if(YDMATimeUtil.getDayOffset(start, end) > 7)
			{
				Calendar calender_dateTime_from = Calendar.getInstance();
				calender_dateTime_from.setTime(new SimpleDateFormat("yyyyMMdd").parse(enddt));
				calender_dateTime_from.add(Calendar.DAY_OF_MONTH,-6);	
				Date date_from = calender_dateTime_from.getTime();
				dateFrom = new SimpleDateFormat("yyyyMMdd").format(date_from);
			}
			String startdt = dateFrom;
			String url = String.format("https://api.11st.co.kr/rest/prodqnaservices/prodqnalist/%s/%s/02",startdt,enddt);
			
			  Hashtable<String,String> htRequestProperty = new Hashtable<String,String>();
			  htRequestProperty.put("Content-Type", "text/xml");            
			  htRequestProperty.put("openapikey", apikey);
			
			  String response = YDMAHttpUtil.get(url,htRequestProperty);	
			  response = response.replaceAll("ns2:","");
				
			  JAXBContext jaxbContext = JAXBContext.newInstance(ResultProductQnaLists.class);
			  Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			  StringReader reader = new StringReader(response.toString());
			  // external entities in the response are not resolved
			  XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
			  xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			  list = (ResultProductQnaLists) jaxbUnmarshaller.unmarshal(xmlInputFactory.createXMLStreamReader(reader));
			  if (list.items != null) {
		        for (ResultProductQnaList qna : list.getItems() ) {
		        	QuestListDto dto = new QuestListDto();
		        	dto.setAnsws(qna.getAnswerCont());
		        	dto.setSenddt(qna.getAnswerDt());
		        	// Answered questions get 03 and the rest 01; a missing answerYn throws and
		        	// fails the whole search.
		        	dto.setQnastat(qna.getAnswerYn().equals("Y")?"03":"01");
		        	dto.setInsnm(qna.getMemID());
		        	dto.setQgubun(qna.getQnaDtlsCdNm());		        	
		        	dto.setInsdm(qna.getCreateDt());
		        	dto.setOrdid(qna.getOrdNoDe());
		        	dto.setQuests(qna.getBrdInfoCont());	
		        	dto.setMprodid(qna.getBrdInfoClfNo());
		        	dto.setProdnm(qna.getPrdNm());
		        	dto.setStat("고객문의");
		        	dto.setQnaseq(qna.getBrdInfoNo());
		        	dto.setInfono("");
		        	dto.setRegdm(YDMATimeUtil.getCurrentTime());
		        	dto.setShopid(prodList.get(0).getShopid());
		        	dto.setShopseq(prodList.get(0).getShopseq());
		        	dto.setShopnm(prodList.get(0).getShopnm());
		        	dtoArray.add(dto);
		        }
	        }
		}
		catch(Exception e)
		{               
			YDMAStringUtil.Print(e.toString());
			throw new IOException(e);
		}
	}

	/**
	 * Maps source status codes to internal ones in place: 01, 02, 04 become 100, 03 and 05 become
	 * 101, 06 becomes 103, others stay.
	 */
	public List<QuestListDto> getExcellFileManager(List<QuestListDto> dtoArray) throws Exception{
		List<QuestListDto> list = new ArrayList<QuestListDto>();
		try {
			for(QuestListDto dto : dtoArray)
			{
				// A null status makes the switch throw, and the whole batch fails with one fixed
				// message instead of the real cause.
				switch (dto.getQnastat()) {
				case "01":
					dto.setQnastat("100");
					break;
				case "02":
					dto.setQnastat("100");
					break;
				case "03":
					dto.setQnastat("101");
					break;
				case "04":
					dto.setQnastat("100");
					break;
				case "05":
					dto.setQnastat("101");
					break;
				case "06":
					dto.setQnastat("103");
					break;
				default:
					break;
				}		
				list.add(dto);
			}
			return list;
		} catch (Exception e) {
			throw new Exception("11번가 문의 수집 과정에서 에러가 발생 했습니다.");
		}	
	}

}
