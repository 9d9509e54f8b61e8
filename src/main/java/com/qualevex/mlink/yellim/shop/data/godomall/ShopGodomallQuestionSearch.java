package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.data.dao.QuestListDto;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

public class ShopGodomallQuestionSearch  extends ShopGodomallQuestionContext{
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception {
		return false;
	}
	
	// 게시판 목록 응답
	@XmlRootElement(name="data")
	@XmlAccessorType(XmlAccessType.FIELD)
	static public class GodomallBoardInventory {
	    //-- Header
	    @XmlElement(name = "header")
	    public Header header;
	    
	    @XmlRootElement(name="header")
	    static public class Header {
	    	@XmlElement(name = "code")
	        int code;
	    	
	    	@XmlElement(name = "msg")
	        String msg;
	    }

		//-- Return
		@XmlElement(name = "return")
		public Return return1;
		
		@XmlRootElement(name = "return")
		static public class Return {
			//-- board_data
			@XmlElement(name = "board_data")
			public List<Board_data> board_data = new ArrayList<Board_data>();
		
			@XmlRootElement(name = "board_data")
			static public class Board_data {
				@XmlElement(name="bdId")
				String bdId;  
			    
			    @XmlElement(name="bdNm")
			    String bdNm;  
			    
			    @XmlElement(name="bdUsePcFl")
			    String bdUsePcFl;  
			    	
			     @XmlElement(name="bdUseMobileFl")
			     String bdUseMobileFl;  
			    	 
			    @XmlElement(name="bdKind")
			    String bdKind;  
			    
			    @XmlElement(name="bdUploadFl")
			    String bdUploadFl;  
			    	
			    @XmlElement(name="bdUploadMaxSize")
			    String bdUploadMaxSize;  
			    
			    @XmlElement(name="bdSecretFl")
			    String bdSecretFl; 
			    
			    @XmlElement(name="bdReplyFl")
			    String bdReplyFl;  
			    
			    @XmlElement(name="bdMemoFl")
			    String bdMemoFl;  
			}
		}
	}
	
	/**
	 * This maps the Board_List.php response. Answer fields are read straight from each board_data
	 * element.
	 */
	@XmlRootElement(name="data")
	@XmlAccessorType(XmlAccessType.FIELD)
	static public class GodomallBoardList {
	    //-- Header
	    @XmlElement(name = "header")
	    public Header header;
	    
	    @XmlRootElement(name="header")
	    static public class Header {
	    	@XmlElement(name = "code")
	        int code;
	    	
	    	@XmlElement(name = "msg")
	        String msg;
	    }

		//-- Return
		@XmlElement(name = "return")
		public Return2 return2;
		
		@XmlRootElement(name = "return")
		static public class Return2 {
			//-- board_data
			@XmlElement(name = "board_data")
			public List<Board_data2> board_data2 = new ArrayList<Board_data2>();
			
			@XmlRootElement(name = "board_data")
			static public class Board_data2 {
				@XmlElement(name="sno")
				String sno; // 글번호
				
				@XmlElement(name="isNotice")
				String isNotice; // 공지글여부
				
				@XmlElement(name="writerNm")
				String writerNm; // 작성자
				
				@XmlElement(name="subject")
				String subject; // 제목
				
				@XmlElement(name="content")
				String content; // 내용
				
				@XmlElement(name="isSecret")
				String isSecret; //비밀글 y,n
				
				@XmlElement(name="writerMobile")
				String writerMobile; // 작성자 휴대폰번호
				
				@XmlElement(name="writerEmail")
				String writerEmail; // 작성자 이메일
				
				@XmlElement(name="urlLink")
				String urlLink; // 고도몰 상세 링크
				
				@XmlElement(name="hit")
				String hit; // 히트
				
				@XmlElement(name="memoCnt")
				String memoCnt; // 댓글 개수
				
				@XmlElement(name="goodsNo")
				int goodsNo; // 상품 번호
				
				@XmlElement(name="regDt")
				String regDt; //등록일자
				
				@XmlElement(name="updDt")
				String updDt; //수정일자
				
				@XmlElement(name="answerSubject")
				String answerSubject;
				
				@XmlElement(name="answerContents")
				String answerContents;
			} 
		}
	}
    
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception{
		List<QuestListDto> dtoArray = new ArrayList<QuestListDto>();
		StringBuilder xmlContents = new StringBuilder();
				
		// Only the first element of prodList supplies the keys, the date range and the shop
		// identity for every request; an empty list throws before any request is made, and that
		// error is rewrapped by the catch below.
		String param = "?partner_key=" + prodList.get(0).getAuthkey1() 
				  	 + "&key=" + prodList.get(0).getApikey(); //고도몰 API 통신 파라미터
		
		try {
		    URL obj = new URL("https://openhub.godo.co.kr/godomall5/board/Board_Inventory.php" + param);
		    HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
	
		    conn.setDoOutput(true);
		    conn.setRequestMethod("GET");
	
		    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		    
		    String line;
		    while ((line = br.readLine()) != null) {
		        xmlContents.append(line);
		    }
		    br.close();
		    
		    JAXBContext jaxbContext = JAXBContext.newInstance(GodomallBoardInventory.class);
		    Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
		    GodomallBoardInventory gd = (GodomallBoardInventory) unmarshaller.unmarshal(new StringReader(xmlContents.toString()));
		    
		    // A non-zero header code means the board list could not be read. In that case an empty
		    // list is returned and no question board is queried.
		    if(gd.header.code == 0) {
		    	for (int i = 0; i < gd.return1.board_data.size(); i++) {
		    		String bdId = gd.return1.board_data.get(i).bdId;
			    	// The start and end values are cut to their first 8 characters and read as
			    	// yyyyMMdd. A value shorter than 8 characters, or one that does not parse,
			    	// makes the whole collection fail.
			    	String startDate = prodList.get(0).getStartDt().substring(0, 8);
				    String endDate = prodList.get(0).getEndDt().substring(0, 8);
				    // The dates are turned back into yyyy-MM-dd for the query string, so 20240105
				    // becomes 2024-01-05.
				    String startDt = getDateFromString(startDate, "yyyyMMdd");
				    String endDt = getDateFromString(endDate, "yyyyMMdd");
				    
				    // Only the goodsqa and qa boards are collected; every other board id in the
				    // inventory is skipped.
				    if(bdId.equals("goodsqa")){ //상품문의
				    	StringBuilder xmlContents2 = new StringBuilder();
					    String param2 = "?partner_key=" + prodList.get(0).getAuthkey1() 
							  	 	  + "&key=" + prodList.get(0).getApikey() 
							  	 	  + "&bdId=goodsqa" 
							  	 	  + "&dateType=regDt"
							  	 	  + "&startDate=" + startDt
							  	 	  + "&endDate=" + endDt;
					    
					    URL obj2 = new URL("https://openhub.godo.co.kr/godomall5/board/Board_List.php" + param2);
					    HttpsURLConnection conn2 = (HttpsURLConnection) obj2.openConnection();
				
					    conn2.setDoOutput(true);
					    conn2.setRequestMethod("GET");
				
					    BufferedReader br2 = new BufferedReader(new InputStreamReader(conn2.getInputStream(), "UTF-8"));
					    
					    String line2;
					    while ((line2 = br2.readLine()) != null) {
					    	xmlContents2.append(line2);
					    }
					    br2.close();
					    
					    JAXBContext jaxbContext2 = JAXBContext.newInstance(GodomallBoardList.class);
					    Unmarshaller unmarshaller2 = jaxbContext2.createUnmarshaller();
					    GodomallBoardList gd2 = (GodomallBoardList) unmarshaller2.unmarshal(new StringReader(xmlContents2.toString()));
					    
					    if(gd2.header.code == 0) {
					    	// The next free sequence is read once, before the loop. Each new row
					    	// then gets that value plus the rows already collected in this run, so
					    	// if QNASEQ max is 7, the first row gives 8 and the third gives 10.
					    	int qnaSeq = checkQnaSeq(prodList.get(0).getShopnm(), prodList.get(0).getShopseq(), prodList.get(0).getShopid());
					
				    		for(int k = 0; k < gd2.return2.board_data2.size(); k++) {
				    			QuestListDto dto = new QuestListDto();
				    			List<GodomallBoardList.Return2.Board_data2> bd = gd2.return2.board_data2;
				    			// Rows already stored for this shop, sno and stat are skipped.
				    			// A skipped row leaves no gap in the sequence numbers.
				    			int value = checkExit(prodList.get(0).getShopnm(),prodList.get(0).getShopseq(), prodList.get(0).getShopid(), gd2.return2.board_data2.get(k).sno, "상품문의");	
				    			
				    			if(value == 0) {
										dto.setMprodid(String.valueOf(bd.get(k).goodsNo)); // 몰상품번호
										dto.setSubject(bd.get(k).subject); // 제목
										dto.setQuests(bd.get(k).content); // 내용
										// This writer name is overwritten further down by the
										// registration date, so only the date stays in insdm.
										dto.setInsdm(bd.get(k).writerNm); // 등록자
										dto.setRegdm(YDMATimeUtil.getCurrentTime()); // 수집일자
										dto.setShopid(prodList.get(0).getShopid());
										dto.setShopnm(prodList.get(0).getShopnm());
										// When checkQnaSeq returns 0 because of a database error,
										// qnaseq is left unset.
										if(qnaSeq != 0) {dto.setQnaseq(String.valueOf(qnaSeq + dtoArray.size()));} // QNA시퀀스
										dto.setInsdm(bd.get(k).regDt.replace("-", "")); // 등록일자
										dto.setStat("상품문의");
										dto.setSno(bd.get(k).sno);
										dto.setSecret(String.valueOf(bd.get(k).isSecret));
										// A non-empty answer marks the question 103 and reuses
										// regDt with spaces, dashes and colons stripped as the
										// send time. For example, 2024-01-05 10:20:30 becomes
										// 20240105102030. A missing answerContents element leaves
										// the field null, and the question is then marked 100.
										if(bd.get(k).answerContents != null && !bd.get(k).answerContents.equals("")) { // 답변일 경우
											dto.setAnsws(bd.get(k).answerContents); // 답변내용
											dto.setAnswstitle(bd.get(k).answerSubject); //답변제목
											dto.setQnastat("103");
											dto.setSenddt(bd.get(k).regDt.replaceAll(" |-|:", ""));
										} else {
											dto.setQnastat("100");
										}
										
										dtoArray.add(dto);
								}
							}
					    }	
				    }
		    		
				    else if(bdId.equals("qa")) { // 고객문의
				    	StringBuilder xmlContents3 = new StringBuilder();
					    String param3 = "?partner_key=" + prodList.get(0).getAuthkey1() 
							  	 	  + "&key=" + prodList.get(0).getApikey() 
							  	 	  + "&bdId=qa" 
							  	 	  + "&dateType=regDt"
							  	 	  + "&startDate=" + startDt
							  	 	  + "&endDate=" + endDt;
					
					    URL obj3 = new URL("https://openhub.godo.co.kr/godomall5/board/Board_List.php" + param3);
					    HttpsURLConnection conn3 = (HttpsURLConnection) obj3.openConnection();
					
					    conn3.setDoOutput(true);
					    conn3.setRequestMethod("GET");
					
					    BufferedReader br3 = new BufferedReader(new InputStreamReader(conn3.getInputStream(), "UTF-8"));
					    
					    String line3;
					    while ((line3 = br3.readLine()) != null) {
					    	xmlContents3.append(line3);
					    }
					    br3.close();
					    
					    JAXBContext jaxbContext3 = JAXBContext.newInstance(GodomallBoardList.class);
					    Unmarshaller unmarshaller3 = jaxbContext3.createUnmarshaller();
					    GodomallBoardList gd3 = (GodomallBoardList) unmarshaller3.unmarshal(new StringReader(xmlContents3.toString()));
					    
					    if(gd3.header.code == 0) {
					    	int qnaSeq = checkQnaSeq(prodList.get(0).getShopnm(), prodList.get(0).getShopseq(), prodList.get(0).getShopid());
				    		for(int k = 0; k < gd3.return2.board_data2.size(); k++) {
				    			QuestListDto dto = new QuestListDto();
				    			List<GodomallBoardList.Return2.Board_data2> bd = gd3.return2.board_data2;
				    			int value = checkExit(prodList.get(0).getShopnm(),prodList.get(0).getShopseq(), prodList.get(0).getShopid(), gd3.return2.board_data2.get(k).sno, "고객문의");	
				    			
				    			if(value == 0) {
										dto.setSubject(bd.get(k).subject); // 제목
										dto.setQuests(bd.get(k).content); // 내용
										dto.setInsdm(bd.get(k).writerNm); // 등록자
										dto.setRegdm(YDMATimeUtil.getCurrentTime()); // 수집일자
										dto.setShopid(prodList.get(0).getShopid());
										dto.setShopnm(prodList.get(0).getShopnm());
										// Numbering here follows the size of dtoArray, so qa rows
										// continue after the goodsqa rows collected earlier in
										// this run. A seed of 1 means no stored rows exist, so
										// numbering starts from the count plus 1.
										if(qnaSeq == 1 && dtoArray.size() == 0) {dto.setQnaseq(String.valueOf(qnaSeq + k));} // QNA시퀀스
										else if(qnaSeq == 1 && dtoArray.size() > 0) { dto.setQnaseq(String.valueOf(dtoArray.size() + 1));}
										else if(qnaSeq != 0) {dto.setQnaseq(String.valueOf(qnaSeq + dtoArray.size()));} // QNA시퀀스
										dto.setInsdm(bd.get(k).regDt.replace("-", "")); // 등록일자
										dto.setStat("고객문의");
										dto.setSno(bd.get(k).sno);
										dto.setSecret(String.valueOf(bd.get(k).isSecret));
										if(bd.get(k).answerContents != null && !bd.get(k).answerContents.equals("")) { // 답변일 경우
											dto.setAnsws(bd.get(k).answerContents); // 답변내용
											dto.setAnswstitle(bd.get(k).answerSubject); //답변제목
											dto.setQnastat("103");
											dto.setSenddt(bd.get(k).regDt.replaceAll(" |-|:", ""));
										} else {
											dto.setQnastat("100");
										}
										dtoArray.add(dto);
								}
							}
					    }	
				    }
		    	}
			} else {
				return dtoArray;
			}
		    
		    return dtoArray;
		} catch (Exception e) {
		    // Any failure, whether network, parse, date or null, is replaced by this single
		    // message and the original cause is dropped.
		    throw new Exception("고도몰 문의 수집 중 에러가 발생했습니다.");
		}
	}
	
	/**
	 * This returns MAX(QNASEQ)+1 for the shop and company, or 1 when no rows match. It returns 0
	 * when the database call fails, because the exception is only printed.
	 */
	public static int checkQnaSeq(String shopNm, String shopSeq, String shopId){
		int result = 0;
		
		try (Connection conn = DBCPInit.getInstance().getConnection()){
			String sql = "" +
					  "SELECT IFNULL((SELECT MAX(QNASEQ) + 1 FROM QNALIST WHERE SHOPNM = ? AND SHOPID = ? AND COMPNO = ? AND SHOPSEQ = ? ), 1) AS CNT"
					;
			sql = sql.toUpperCase();
			
			try (PreparedStatement stmt = conn.prepareStatement(sql)){
				stmt.setString(1, shopNm);
				stmt.setString(2, shopId);
				stmt.setString(3, YDMASessonUtil.getCompnoInfo().getCompno());
				stmt.setString(4, shopSeq);
				
				// The printed statement text includes the bound parameters only where the driver's
				// toString renders them.
				YDMAStringUtil.Print("[존재 유무]" + stmt.toString());
				
				try (ResultSet rs = stmt.executeQuery()) {
					while (rs.next()) {
						result = rs.getInt(1);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * This counts the stored rows matching shop, company, sno and board label, where bdId receives
	 * the Korean stat label and not the board id. A database error yields 0, so the row is treated
	 * as new.
	 */
	public static int checkExit(String shopNm, String shopSeq, String shopId, String sno, String bdId){
		int result = 0;
		
		try (Connection conn = DBCPInit.getInstance().getConnection()){
			String sql = "" +
					  "SELECT COUNT(*)" +
					  "  FROM QNALIST" +
					  " WHERE SHOPNM = ?" +
					  "   AND SHOPID = ?" +
					  "   AND COMPNO = ?" +
					  "   AND SHOPSEQ = ?" +
					  "   AND SNO = ?" +
					  "   AND STAT = ?"
					  ;
			sql = sql.toUpperCase();
			
			try (PreparedStatement stmt = conn.prepareStatement(sql)){
				stmt.setString(1, shopNm);
				stmt.setString(2, shopId);
				stmt.setString(3, YDMASessonUtil.getCompnoInfo().getCompno());
				stmt.setString(4, shopSeq);
				stmt.setString(5, sno);
				stmt.setString(6, bdId);
				
				
				YDMAStringUtil.Print("[존재 유무]" + stmt.toString());
				
				try (ResultSet rs = stmt.executeQuery()) {
					while (rs.next()) {
						result = rs.getInt(1);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * The input is parsed in the default time zone and reformatted as yyyy-MM-dd. Lenient parsing
	 * rolls out-of-range parts forward, so 20240132 becomes 2024-02-01.
	 */
	public static String getDateFromString(String dt, String format) throws Exception {
	    SimpleDateFormat formatter = new SimpleDateFormat(format);
	    formatter.setTimeZone(TimeZone.getDefault());

	    Date date1 = new Date();
	    date1 = formatter.parse(dt);

	    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	    String strDate = dateFormat.format(date1);
	    
	    return new SimpleDateFormat("yyyy-MM-dd").format(date1);
	}
}
