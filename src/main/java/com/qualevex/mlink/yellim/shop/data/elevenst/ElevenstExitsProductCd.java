package com.qualevex.mlink.yellim.shop.data.elevenst;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ElevenstExitsProductCd {
	static ElevenstExitsProductCd instance = new ElevenstExitsProductCd();
	public static ElevenstExitsProductCd get() {
		return instance;
	}

	/**
	 * Searches the seller office site by seller product code using session cookies. Returns the
	 * product number of a listing on sale, or an empty string otherwise.
	 */
	public String getisExistsProdNo( String compayny_goods_cd, Map<String, String> cookies ) throws Exception{
		String shopprodno = "";
		try {
			
				Connection.Response rs = Jsoup.connect("http://soffice.11st.co.kr/product/SellProductAjaxAction.tmall?method=getSellProductListJSON&srchTyp=prdNew&start=0&limit=30&prdNo=" 
						+ compayny_goods_cd +"&prdNm=&searchType=SELLERPRDCD&dateType=CREATE&category1=&category2=&category3=&category4=&chkSelStatCds=&selMthdCd=&createDt=&createDtTo=&stckQty=&remainSelDt=&premiumAplDt=&dlvCstInstBasiCd=&dlvCstPayTypCd=&premiumPlusAplDt=&dlvClf=&data=&searchListingItemClsf=&mobilePrdYn=&shopNo=&prdTypCd=&omPrdYn=&svcAreaCd=&gblDlvYn=&engDispYn=&isPaging=Y&reglDlvYn=N&mnbdClfCd=&stdPrdYn=")
						.cookies( cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					    .header("Origin","http://soffice.11st.co.kr")
					    .referrer("http://soffice.11st.co.kr/product/SellProductAction.tmall?method=getSellProductList")
					    .method(Connection.Method.POST) 
					    .followRedirects(true) 
					    .ignoreHttpErrors(true) 
					    .followRedirects(true) 
					    .execute();
				String body = rs.body();
				// The body is wrapped in a callback, so only the text between the first "(" and
				// the last ")" is parsed as JSON.
				body = body.substring( body.indexOf("(")+1,body.lastIndexOf(")"));
				
				JsonParser 		jsonparser 			= new JsonParser();
				JsonObject 		jsonobject 			= (JsonObject) jsonparser.parse(body );
		    	JsonArray 		jsonArray 			= (JsonArray) jsonobject.get("DATA_LIST");
		    	// Every match is visited; non-selling rows are hidden and never clear a number
		    	// found on an on-sale row.
		    	for( int i = 0;  i < jsonArray.size(); i++) {
		    		JsonObject		dataList		= (JsonObject) jsonArray.get(i);
		    		String 			statcd			= dataList.get("selStatCd").getAsString();
		    		// Status 103 means on sale, per the comment; its product number is returned
		    		// unchanged.
		    		if( statcd.equals("103") ) { //판매중일경우  
		    			shopprodno = dataList.get("prdNo").getAsString();  // 상품번호를 그대로 리턴
		    		} else { // 판매중이 아닐경우 
		    			// The number is needed only for the hide request; a hidden listing is not
		    			// returned.
		    			String hideprodno = dataList.get("prdNo").getAsString();
		    			//판매중이 아니면 숨김처리 한다.
		    			rs = Jsoup.connect("http://soffice.11st.co.kr/product/SellProductAjaxAction.tmall?method=updateProductHideListJSON&hideYN=Y" )
								.cookies( cookies)
								.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							    .header("Origin","http://soffice.11st.co.kr")
							    .data("chkPrdNoList", hideprodno )
							    .data("chkPrdNoCount", "1")
							    .referrer("http://soffice.11st.co.kr/product/SellProductAction.tmall?method=getSellProductList")
							    .method(Connection.Method.POST) 
							    .followRedirects(true) 
							    .ignoreHttpErrors(true) 
							    .followRedirects(true) 
							    .execute();
		    		} 
		    	}
		    	
		    	return shopprodno;
		} catch( Exception e ) {
			// Wraps every failure, including JSON parse and cast errors, with the cause's text
			// appended.
			throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다.["+e+"]");
		} 
	}
	/**
	 * Looks up the 11st product number for a seller product code via the open API. Returns "" when
	 * the reply has no prdNo tag and throws on any non-200 status.
	 */
	public String getIsExistsProdNo_API(String compayny_goods_cd, String openApiKey) throws Exception {
        HttpClient 								client 		= new HttpClient();
		GetMethod get = new GetMethod("https://api.11st.co.kr/rest/prodmarketservice/sellerprodcode/"+compayny_goods_cd);
		get.setRequestHeader( "openapikey" , openApiKey );
        
        try {
            // GET 요청을 실행하여 응답을 저장합니다.
            int statusCode = client.executeMethod( get );

            
            if( statusCode == 200) {
                InputStream inputStream = get.getResponseBodyAsStream();

                BufferedReader 		reader 			= new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder 		responseBuilder = new StringBuilder();
                String 				line;
                
                while ((line = reader.readLine()) != null) {
                    responseBuilder.append(line).append("\n");
                }

                String result = responseBuilder.toString();
                // XML에서 prdNo 태그 값 추출
                if (result.contains("<prdNo>")) {
                    String tag = "<prdNo>";
                    String endTag = "</prdNo>";
                    int start = result.indexOf(tag) + tag.length();
                    int end = result.indexOf(endTag);
                    return result.substring(start, end);
                } else {
                    return "";
                }
            } else {
            	throw new Exception("요청 실패, 상태 코드: " + statusCode);
            }
        } catch( Exception e ) {
        	e.printStackTrace();
        	// Rethrows with the cause's text; the connection is still released in finally.
        	throw new Exception("조회 중에러 발생 ["+e+"]");
            
        } finally {
            // 연결 해제
            get.releaseConnection();
        }
    }
}
