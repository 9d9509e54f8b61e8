package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class GodomallExitsProductCd {
	
	/**
	 * Created eagerly when the class loads; get() always returns this one instance.
	 */
	static GodomallExitsProductCd instance = new GodomallExitsProductCd();
	public static GodomallExitsProductCd get() {
		return instance;
	}
	
	
	 /**
	  * Looks up the product registered under compayny_goods_cd and returns its goodsNo as text, or
	  * "" when the search reports zero hits. shopdtlDto is not read here.
	  */
	 public String getisExistsProdNo(String compayny_goods_cd ,ProductDTO shopdtlDto,ShoppingmallDTO shoppingMallDetailDto)throws Exception { 
	  String shopprodno = "";
	 
	  String PARTNER_KEY = shoppingMallDetailDto.getAUTHKEY1(); 
	  String KEY = shoppingMallDetailDto.getAPIKEY();
	  String goodsCd= compayny_goods_cd;
	  // Partner key, API key and goods code are all sent in the URL query string, not in the
	  // request body.
	  String param ="?partner_key=" + PARTNER_KEY + "&key=" + KEY 
			  		+"&goodsCd=" + goodsCd;
	  OkHttpClient client = new OkHttpClient().newBuilder()
			.build();
	  
	  MediaType mediaType = MediaType.parse("");
	  RequestBody body = RequestBody.create(mediaType, param); 
	  try {
	  URL url = new URL("https://openhub.godo.co.kr/godomall5/goods/Goods_Search.php" +param);
	  HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
	  conn.setDoOutput(true);
	  conn.setRequestMethod("POST");
	  BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));
	  String inputLine;
	  String xml="";
	  while ((inputLine = br.readLine()) != null) { 
		  xml+=inputLine;
	  } br.close();
	  
	  JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductDto.class);
	  Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

	  // parse the response without resolving DTDs or external entities
	  XMLInputFactory xif = XMLInputFactory.newFactory();
	  xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
	  xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
	  XMLStreamReader xsr = xif.createXMLStreamReader(new StringReader(xml));

	  GodomallProductDto gddto = (GodomallProductDto) unmarshaller.unmarshal(xsr);
	  // total is compared as text, so only the exact value "0" counts as no match.
	  if(gddto.header.total.equals("0")) {
		  return shopprodno="";
	  }else{
		  // Only the first match is used. Its int goodsNo becomes the returned text, e.g. 1234
		  // gives "1234".
		  return shopprodno = Integer.toString(gddto.return1.goods_data.get(0).goodsNo);
	  }
	  
	  
	  } catch (Exception e) { 
		  // Any failure, whether network, parse or empty result list, surfaces as this one
		  // message, and the original cause is not attached.
		  throw new Exception("상품번호를 가져오는 도중에 에러가 발생했습니다.");
	  }
			  
	}
	 


}
