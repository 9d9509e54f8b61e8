package com.qualevex.mlink.yellim.service;

import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;

/**
 * Looks up an 11st product by seller product code and returns its product number only when it is
 * on sale.
 */
public class ElevenstProductExistsService implements IProductExistsProcess{

	@Override
	public String isExistsProduct(ProductExistsProcessDTO proDto) throws Exception {
		HttpClient client = new HttpClient();
	   
	    GetMethod get = new GetMethod("https://api.11st.co.kr/rest/prodmarketservice/sellerprodcode/" + proDto.getPRODUCT().getCompayny_goods_cd());
	    get.setRequestHeader("openapikey", proDto.getSHOPINFO().getAPIKEY()); // 인증키 헤더 설정
	    
	    try {
			int statusCode = client.executeMethod(get);
	
			  // Any status other than 200 is thrown and then rewrapped by the catch below.
			  if ( statusCode == 200 ) { // 상품조회성공
				    InputStream inputStream = get.getResponseBodyAsStream();
			         // Uses the platform default charset; lines are joined with "\n", which the
			         // tag search does not depend on.
			         BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			         StringBuilder responseBuilder = new StringBuilder(); String line;

			         while ((line = reader.readLine()) != null) {
			            responseBuilder.append(line).append("\n");
			         }

			         String result = responseBuilder.toString();

			         // Tags are located by plain text search rather than XML parsing. Only the
			         // first occurrence of each tag counts.
			         if(result.contains("<prdNo>"))
			         {
			        	 String statTag = "<selStatCd>"; String statEndTag = "</selStatCd>";
			        	 int statStart = result.indexOf(statTag) + statTag.length();
			        	 int statEnd = result.indexOf(statEndTag);
			        	 String statValue = result.substring(statStart, statEnd);
			        	 // Only selStatCd 103 returns a number. Other codes and a missing product
			        	 // both return "", so callers cannot tell them apart.
			        	 if(statValue.equals("103") )
			        	 {
			        		 //상품번호 추출
			        		 String tag = "<prdNo>"; String endTag = "</prdNo>";
			        		 int start = result.indexOf(tag) + tag.length();
			        		 int end = result.indexOf(endTag);
			        		 return result.substring(start, end);
			        	 }
			        	 else
			        	 {
			        		 return "";  //판매중이 아님
			        	 }

			         } 
			         else  
			         {		      	
				          return "";  //상품 없음
			         }
			  } 
			  else
			  {
			         throw new Exception("상품조회실패 : 요청 실패, 상태 코드: " + statusCode);	        
			  } 
		}
	    catch (Exception e)
	    {
			e.printStackTrace();
			// Every failure, including the non-200 case above, is reported as a single exception
			// with the original one in its message.
			throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다. ["+ e +"]");
		} 
	    finally
	    {
	    	// Always releases the connection, whether the method returns or throws.
	    	get.releaseConnection(); 
		}    
	}
}
