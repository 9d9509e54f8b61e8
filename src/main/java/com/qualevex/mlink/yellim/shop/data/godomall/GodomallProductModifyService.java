package com.qualevex.mlink.yellim.shop.data.godomall;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.FtpUtil;
import com.qualevex.mlink.yellim.common.YDMAProperties;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShopWorkDao;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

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

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.openqa.selenium.chrome.ChromeDriver;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class GodomallProductModifyService extends IProductModifyStatusApi {
	private static final String Host = "https://openhub.godo.co.kr";
	List<ShopOptionDto> shopOptionDtos;
	List<ShopAddProdInfoDto> addProdList;



	/**
	 * This class maps the update response: a header code and message, plus per-goods results with
	 * the returned goods number.
	 */
	@XmlRootElement(name="data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallProductUpdate{

		@XmlElement(name = "header")
		public Header header;

		@XmlElement(name = "return" )
		public Return return1;

		@XmlRootElement(name = "header" )
		public static class Header{
			@XmlElement(name = "code" )
			int code;
			@XmlElement(name = "msg" )
			String msg;

		}
		@XmlRootElement(name = "return" )
		public static class Return{

			@XmlElement(name = "goods_data" )
			public List<Goods_data> goods_data = new ArrayList<Goods_data>();

			@XmlRootElement(name = "goods_data" )
			public static class Goods_data{
				@XmlElement(name = "code" )
				int code;
				@XmlElement(name = "idx" )
				String idx;
				@XmlElement(name = "msg" )
				String msg;
				@XmlElement(name = "data" )
				List<Data> data;

				public static class Data{
					@XmlElement(name = "goodsno" )
					int goodsno;

					@XmlElement(name = "goodscd" )
					String goodscd;
				}
			}
		}

	}

	/**
	 * This class maps the delete response. Goods numbers come back as goodsNo, not goodsno.
	 */
	@XmlRootElement(name="data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallProductStop{

		@XmlElement(name = "header")
		public Header header;

		@XmlElement(name = "return" )
		public Return return2;

		@XmlRootElement(name = "header" )
		public static class Header{
			@XmlElement(name = "code" )
			int code;
			@XmlElement(name = "msg" )
			String msg;
		}
		@XmlRootElement(name = "return" )
		public static class Return{

			@XmlElement(name = "goods_data" )
			public List<Goods_data> goods_data = new ArrayList<Goods_data>();

			@XmlRootElement(name = "goods_data" )
			public static class Goods_data{
				@XmlElement(name = "goodsNo" )
				int goodsNo;
				@XmlElement(name = "goodsCd" )
				String goodsCd;
			}
		}

	}

	/**
	 * Methods below build their own clients. This field is not used by the shown methods.
	 */
	private final OkHttpClient client = new OkHttpClient().newBuilder().build();

	@Override
	public boolean modifyProductStatusDto(ProductDTO shopProductDto,
			ShopProductAdditionDto dtllist,
			ShoppingmallDTO shoppingMallDetailDto,
			String modstat,
			ShopProductSendDto _shopProductSendDto,
			Map<String, String> loginCookies) throws Exception {

		int cnt = getMultithreadCount();
		try {
			int slp = 0;
			_shopProductSendDto.getWorkMngDto().getWorkcd();
			int anum = 0;
	    	Map<String, String> cookie = new HashMap<String, String>();
	    	ShopGodomallAdditionalDto godomallDtlList = null;
	    	List<String> strImages  = new ArrayList<String>();
	    	String xml = "";
	    	String templatefilename = "";

			// Status "0" updates the product. "6", "7" and "8" delete it. "9" and any other status
			// return true without contacting the shop.
			switch(modstat) {
			case "0":
				Thread.sleep(1000);
				godomallDtlList = (ShopGodomallAdditionalDto)_shopProductSendDto.getProductAdditionDto();
				 strImages = new ArrayList<String>();
				 if(godomallDtlList.getChangesize().equals("Y")) {
		    			strImages = getProductImages( shopProductDto, godomallDtlList.getChangeSizeX(), godomallDtlList.getChangeSizeY(),
		    					godomallDtlList.getChangeSizeW(), godomallDtlList.getChangeSizeH());
		    		}
		    		else {
		    			strImages = getProductImages(shopProductDto);
		    		}
		    	  xml = setProductReg(shopProductDto, godomallDtlList, shoppingMallDetailDto, cookie, strImages);
		    	 anum++;
		    	  templatefilename = setXmlFile(xml, anum);
		    	 productUpdateSend(shopProductDto, shoppingMallDetailDto, templatefilename);

		    	 // Anything other than result code "1" skips the pause and reports failure.
		    	 if(!shopProductDto.getResult_code().equals("1"))
		    		 return false;

		    	 // The pause grows with the thread count. For example, a count of 4 waits 20000 ms
		    	 // after each update, which keeps parallel workers from sending to the shop back
		    	 // to back.
		    	 slp = (5000 * cnt);
		    	 Thread.sleep(slp);
				return true;
			case "6":
			case "7":
			case "8":
				// The images are loaded here as in the update case, but the delete payload below
				// does not use them.
				godomallDtlList = (ShopGodomallAdditionalDto)_shopProductSendDto.getProductAdditionDto();
				 strImages = new ArrayList<String>();
				 if(godomallDtlList.getChangesize().equals("Y")) {
		    			strImages = getProductImages( shopProductDto, godomallDtlList.getChangeSizeX(), godomallDtlList.getChangeSizeY(),
		    					godomallDtlList.getChangeSizeW(), godomallDtlList.getChangeSizeH());
		    		}
		    		else {
		    			strImages = getProductImages(shopProductDto);
		    		}
				 xml = setProductDelete(shopProductDto);
				 anum ++;
		    	 templatefilename = setXmlFile(xml, anum);
		    	 setProductStop(modstat, shoppingMallDetailDto, shopProductDto, dtllist, _shopProductSendDto, templatefilename);
		    	 // A successful delete clears the shop product number, so the product is no longer
		    	 // linked to a shop item.
		    	 if(shopProductDto.getResult_code().equals("1"))
		    		 shopProductDto.setShopprodno("");
		    	 else
		    		 return false;

		    	 // Deletes pause 2000 ms per thread. A count of 3 waits 6000 ms.
		    	 slp = (2000 * cnt);
		    	 Thread.sleep(slp);
				return true;

			case "9":
				return true;

			default:
				return true;
			}

		}catch(Exception e) {
			shopProductDto.setResult_code("-1");
			shopProductDto.setResult_text(e.getMessage());
			return false;
		}
	}

	private String SendGodomallProduct(ShoppingMallDetailDto shoppingMallDetailDto, String templatefilename) throws Exception {
		String goodsno = "";
		String xmlfile = "";
		// The shop fetches the payload itself from this data_url, so the file must already be
		// uploaded under this name.
		xmlfile = String.format("http://xmlstore.example/xmldir/%s", templatefilename);

		String response ="";
		String params = String.format("?partner_key=%s&key=%s&data_url=%s",
				shoppingMallDetailDto.getAuthkey1(),
				shoppingMallDetailDto.getApikey(),
				xmlfile);

		try  {
			URL obj = new URL(Host + "/godomall5/goods/Goods_Insert.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			BufferedReader br;
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

			String line = null;
			while ((line = br.readLine()) != null) {
				response = response + line;
	    	}
			br.close();
			  JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductRegService.GodomallProductReg.class);
			  Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			  GodomallProductRegService.GodomallProductReg gdReg = (GodomallProductRegService.GodomallProductReg)unmarshaller.unmarshal(new StringReader (response));
			  // Header code 0 takes the first goodsno of the first goods entry. Any other code
			  // yields an empty number.
			  if(gdReg.header.code == 0)
				  goodsno = Integer.toString(gdReg.return1.goods_data.get(0).data.get(0).goodsno);
			  else
				  goodsno = "";
		}
		catch(Exception e) {
			throw new Exception("상품번호를 가져오는 도중에 에러가 발생했습니다.");
		}

		// The uploaded XML is no longer needed, remove it remotely and locally
		String remoteDir = "";
		remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
		FtpUtil.deletefile(remoteDir, templatefilename);
		// The local path uses Windows separators under the application's YDwmsData folder,
		// matching the path setXmlFile writes to.
		File deleteFile = new File(String.format("%s\\YDwmsData\\%s", YDMASessonUtil.getAppPath(), templatefilename));
		if(deleteFile.exists()) {
			deleteFile.delete();
		}
		return goodsno;
	}

	// Writes the XML to a local file, uploads it over FTP and returns the uploaded file name
	private String setXmlFile(String xml, int anum) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Any DOCTYPE declaration makes the parse fail, so the XML built here must never carry
		// one.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.parse(new InputSource(new StringReader(xml)));

        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");

        DOMSource  DOMsource = new DOMSource (doc);
        Random random = new Random();
        random.setSeed(System.currentTimeMillis());
        // The anum argument is replaced by a random int, so the caller's counter never reaches the
        // file name. The value can be negative, which puts a '-' into the name.
        anum = random.nextInt();

        String localfile = (String.format("%s\\YDwmsData\\SendProductGodomall%s%s%s.xml", YDMASessonUtil.getAppPath(), YDMASessonUtil.getCompnoInfo().getCompno(),
        									YDMASessonUtil.getUserInfo().getUserId(), Integer.toString(anum)));


		StreamResult result = new StreamResult(new File(localfile));
		transformer.transform(DOMsource, result);

		String remoteDir = "";
		remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
        return FtpUtil.upload(remoteDir, localfile);
	}

	public static boolean isNumeric(String str) {
		try {
			Double.parseDouble(str);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Shop error texts are sorted into name, category and keyword failures by substring match. The
	 * first match wins, and anything else gets the generic prefix.
	 */
	private String setErrorMessage(String error) {
		String errorMessage = "";
		if(error.contains("상품명에 사용 제한된 단어") || error.contains("상품명에 입력이 불가능한 문자"))
			errorMessage = String.format("상품등록실패 : [상품명 해당 문자 입력불가] %s", error);
		else if(error.contains("상품의 카테고리 값이 없음") || error.contains("카테고리를 모두 선택") || error.contains("권한이 필요한 카테고리") ||
				error.contains("상품의 카테고리 코드가 없음"))
			errorMessage = String.format("상품등록실패 : [상품 카테고리 값 불일치 및 없음] %s", error);
		else if(error.contains("금지된 키워드") || error.contains("등록 불가 키워드"))
			errorMessage = String.format("상품등록실패 : [해당 키워드 입력불가] %s", error);
		else
			errorMessage =String.format("상품등록실패 : %s", error);
		return errorMessage;
	}

	private int getMultithreadCount() {
		try {
			int cnt = ShopWorkDao.get().getMultiThreadCnt();
			int cores  = Runtime.getRuntime().availableProcessors();
			if(cnt != 1) {
				// A count other than 1 is capped at half the cores. With 8 cores a setting of 6
				// becomes 4. With one core the cap is 0, which turns the pauses above into no wait
				// at all.
				if(cnt > cores/2) {
					cnt = cores / 2;
				}
			}
			return cnt;
		}catch(Exception ex) {
			// If the setting cannot be read, the count falls back to 1.
			return 1;
		}
	}


	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

	private void setBasicInfo() {

	}

	@Override
	public boolean deleteProduct(ProductDTO shopProductDto) throws Exception {
		return false;
	}

	private boolean iSExistsProdNo(ProductDTO dto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		// Both branches return false, so the result never depends on the product number.
		if (dto.getShopprodno() != null && !dto.getShopprodno().isEmpty()) {
			return false;
		}
		return false;
	}

	private void setProductStop(String modstat,
			ShoppingmallDTO shoppingMallDetailDto,
			ProductDTO shopProductDto,
			ShopProductAdditionDto dtllist,
			ShopProductSendDto shopProductSendDto,
			String templatefilename) throws Exception {

	    String goodsno = "";
	    String xmlfile = "";
	    xmlfile = String.format("http://xmlstore.example/xmldir/%s", templatefilename);

		String response ="";
		String params = String.format("?partner_key=%s&key=%s&goodsNo=%s&data_url=%s",
				shoppingMallDetailDto.getAUTHKEY1(),
				shoppingMallDetailDto.getAPIKEY(),
				shopProductDto.getShopprodno(),
				xmlfile);

	    try  {
			URL obj = new URL(Host + "/godomall5/goods/Goods_Delete.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			BufferedReader br;
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

			String line = null;
			while ((line = br.readLine()) != null) {
				response = response + line;
	    	}
			br.close();
  			  JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductStop.class);
  			  Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
  			GodomallProductStop gdDel = (GodomallProductStop)unmarshaller.unmarshal(new StringReader (response));
  			 goodsno = Integer.toString(gdDel.return2.goods_data.get(0).goodsNo);
			// Success needs both a header code of 0 and a returned goodsNo equal to the product's
			// shop number. If goods_data is empty, get(0) throws and the call ends with the
			// generic exception below.
			if(gdDel.header.code == 0  && shopProductDto.getShopprodno().equals(goodsno)) {
				shopProductDto.setResult_code("1");
			}
			else {
				shopProductDto.setResult_code("-1");
				shopProductDto.setResult_text(gdDel.toString());
			}
		}
	    catch(Exception e) {
	    	throw new Exception("상품번호를 가져오는 도중에 에러가 발생했습니다.");
	    }
	}
	/**
	 * This class is the request body for a delete: one goods_data entry per product to remove.
	 */
	@XmlRootElement(name="data")
	@XmlAccessorType(XmlAccessType.FIELD)
	private static final class GodomallMarshalDelete {

		@XmlElement(name = "goods_data")
		public List<Goods_data> goods_data = new ArrayList<Goods_data>();

		@XmlRootElement(name = "goods_data")
		public static class Goods_data{
			@XmlElement(name = "goodsNo")
			int  goodsNo;
		}
	}

	private String setProductDelete(ProductDTO dto) throws Exception {
		String theXML = "";
		try {
			GodomallMarshalDelete godomallMarshalDelete = new GodomallMarshalDelete();
			GodomallMarshalDelete.Goods_data gd = new GodomallMarshalDelete.Goods_data();
			List<GodomallMarshalDelete.Goods_data> gdList = new ArrayList<GodomallMarshalDelete.Goods_data>();
			godomallMarshalDelete.goods_data = gdList;
			gdList.add(gd);
			// The delete payload carries only the numeric shop product number, so a non-numeric
			// number fails here.
			gd.goodsNo = Integer.parseInt(dto.getShopprodno());

			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallMarshalDelete.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "utf-8");
			final StringWriter writer = new StringWriter();
			marshaller.marshal(godomallMarshalDelete, writer);
			// The second marshal only echoes the payload to the console. The string sent is the
			// one written above.
			marshaller.marshal(godomallMarshalDelete, System.out);

			// Turning &lt; and &gt; back into brackets lets markup held in text fields reach the
			// shop unescaped. Any other escaped entity stays as it is.
			theXML = writer.toString().replaceAll("&lt;", "<").replaceAll("&gt;", ">");
		} catch (Exception e) {
			throw new Exception(e);
		}
		return theXML;
	}
	private String setProductReg(ProductDTO dto,
			ShopGodomallAdditionalDto dtllist, ShoppingmallDTO shoppingMallDetailDto,
			  Map<String, String> cookie, List<String> strImages) throws Exception {
		String theXML="";
		try {
			GodomallMarshalModify godomallMarshalModify = new GodomallMarshalModify();
			GodomallMarshalModify.Goods_data2 gd = new GodomallMarshalModify.Goods_data2();
			List<GodomallMarshalModify.Goods_data2> gdList = new ArrayList<GodomallMarshalModify.Goods_data2>();
			godomallMarshalModify.goods_data = gdList;
			// The fill steps run in this order. The category comes first because the shop calls
			// there may rewrite the category codes on dtllist's data. Option also sets the prices
			// that the later steps leave unchanged.
			getCategory(dto, dtllist, shoppingMallDetailDto, gd);
			Basic(dto, dtllist, gd);
			Option(dto, dtllist, gd);
			Image(dto, dtllist, gd, strImages );
			DetailRemark(dto, gd, dtllist);
			ItemBasic(dtllist, gd,  dto, shoppingMallDetailDto);

			gdList.add(gd);
			// The shop number must be numeric. A non-numeric value fails the whole payload build.
			gd.goodsNo = Integer.parseInt(dto.getShopprodno());

			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallMarshalModify.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "utf-8");
			final StringWriter writer = new StringWriter();
			// The writer copy is the one returned. The System.out copy below only echoes it to the
			// console.
			marshaller.marshal(godomallMarshalModify, writer);
			marshaller.marshal(godomallMarshalModify, System.out);

			// Only AdaptorCDATA's escaped markers and their content are unescaped back into real
			// CDATA sections; markup in other text fields stays escaped, as the marshaller wrote it.
			Matcher matcher = Pattern.compile("&lt;!\\[CDATA\\[(.*?)\\]\\]&gt;", Pattern.DOTALL).matcher(writer.toString());
			StringBuffer sb = new StringBuffer();
			while (matcher.find()) {
				String content = matcher.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
				matcher.appendReplacement(sb, Matcher.quoteReplacement("<![CDATA[" + content + "]]>"));
			}
			matcher.appendTail(sb);
			theXML = sb.toString();
		} catch (Exception e) {
			throw new Exception(e);
		}
		return theXML;

	}


	private void Image(ProductDTO dto, ShopGodomallAdditionalDto dtllist, GodomallMarshalModify.Goods_data2 gd,
			List<String> strImages) {
		// The first image fills all four image slots at index 1. An empty image list throws here.
		String img = strImages.get(0);
		GodomallMarshalModify.Goods_data2.MagnifyImageData magImg = new GodomallMarshalModify.Goods_data2.MagnifyImageData();
		magImg.idx=1;
		magImg.text = img;
		gd.magnifyImageData.add(magImg);

		GodomallMarshalModify.Goods_data2.ListImageData listImg = new GodomallMarshalModify.Goods_data2.ListImageData();
		listImg.idx = 1;
		listImg.text =img;
		gd.listImageData.add(listImg);
		GodomallMarshalModify.Goods_data2.DetailImageData dtlImg = new GodomallMarshalModify.Goods_data2.DetailImageData();
		dtlImg.idx = 1;
		dtlImg.text = img;
		gd.detailImageData.add(dtlImg);
		GodomallMarshalModify.Goods_data2.MainImageData mainImg = new GodomallMarshalModify.Goods_data2.MainImageData();
		mainImg.idx = 1;
		mainImg.text = img;
		gd.mainImageData.add(mainImg);
	}





	/**
	 * The method is synchronized on this instance, so update sends from one service object never
	 * overlap.
	 */
	private synchronized void productUpdateSend(ProductDTO shopProductDto, ShoppingmallDTO shoppingMallDetailDto,
			String templatefilename)  throws Exception{

		 String xmlfile = "";
		 xmlfile = String.format("http://xmlstore.example/xmldir/%s", templatefilename);
		 String params = String.format("?partner_key=%s&key=%s&data_url=%s",
		  shoppingMallDetailDto.getAUTHKEY1(),
		  shoppingMallDetailDto.getAPIKEY(),
		  xmlfile);

		OkHttpClient client = new OkHttpClient().newBuilder()
		  .build();
		GodomallProductUpdate gdModi = null;
		try  {
			 URL obj = new URL(Host + "/godomall5/goods/Goods_Update.php" + params);
			  HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			  conn.setDoOutput(true);
			  conn.setRequestMethod("POST");

			  BufferedReader br;
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

			String xmlResponse = "";
			String line = null;
		  while ((line = br.readLine()) != null) {
			xmlResponse = xmlResponse.concat(line);
		  }
		  br.close();
			  JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductUpdate.class);
			  Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			   gdModi = (GodomallProductUpdate)unmarshaller.unmarshal(new StringReader (xmlResponse));
			   int goodsno = gdModi.return1.goods_data.get(0).data.get(0).goodsno;
			  // The shop number must parse as an int. The returned goodsno must match it for the
			  // update to count as done.
			  if(gdModi.header.code == 0 && Integer.parseInt(shopProductDto.getShopprodno()) == goodsno)
				  shopProductDto.setResult_code("1");
			  else {
					shopProductDto.setResult_code("-1");
					shopProductDto.setResult_text(gdModi.header.msg);

			  }
			return;
	} catch (Exception e) {
			// No parsed response when the request itself failed
			String msg = gdModi != null ? gdModi.header.msg : e.getMessage();
			shopProductDto.setResult_code("-1");
			shopProductDto.setResult_text(msg);
			throw new Exception(String.format("오류가 발생하였습니다. 에러 내용 : %s", msg));
	 }
	}




	private void Notice(GodomallMarshal.Goods_data2 gd, ShopGodomallAdditionalDto dtllist, ProductDTO dto,Map<String, String> cookie) throws Exception {

	}




	private void ItemBasic(ShopGodomallAdditionalDto dtllist, GodomallMarshalModify.Goods_data2 gd,  ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		try {
			gd.goodsColor = dtllist.getGoodsColor();
			gd.optionDisplayFl = dtllist.getOptionDisplayFl();
			// Display, sale, tax-free, mileage and tax values are fixed here, whatever the stored
			// settings hold.
			gd.goodsDisplayFl = "y";
			gd.goodsDisplayMobileFl =  dtllist.getGoodsDisplayMobileFl();
			gd.goodsSellFl = "y";
			gd.goodsSellMobileFl = dtllist.getGoodsSellMobileFl();
			gd.scmNo = dtllist.getScmNo();
			gd.payLimitFl = dtllist.getPayLimitFl();
			gd.payLimit = dtllist.getPayLimit();
			gd.goodsState = dtllist.getGoodsState();
			gd.goodsPermission = dtllist.getGoodsPermission();
			gd.taxFreeFl ="t";
			gd.onlyAdultFl = dtllist.getOnlyAdultFl();
			gd.goodsPriceString = dtllist.getGoodsPriceString();
			gd.imageStorage = dtllist.getImageStorage();
			gd.stockFl = dtllist.getStockFl();
			gd.soldOutFl = "n";
			gd.relationFl = "n";
			gd.maxOrderCnt = dtllist.getMaxOrderCnt();
			gd.restockFl = dtllist.getRestockFl();
			gd.mileageFl ="c";
			gd.goodsDiscountFl = "n";
			// payLimitFl is set to "n" after the stored value was copied above, so the stored
			// value never reaches the shop.
			gd.payLimitFl = "n";
			gd.imgDetailViewFl = dtllist.getImgDetailViewFl();
			gd.externalVideoFl = "n";
			gd.deliverySno = dtllist.getDeliverySno();
			gd.detailInfoDelivery = dtllist.getDetailInfoDelivery();
			gd.detailInfoAS = dtllist.getDetailInfoAS();
			gd.detailInfoRefund = dtllist.getDetailInfoRefund();
			gd.detailInfoExchange = dtllist.getDetailInfoExchange();
			gd.naverFl = dtllist.getNaverFl();
			gd.naverImportFlag = dtllist.getNaverImportFlag();
			gd.naverProductFlag = dtllist.getNaverProductFlag();
			gd.naverAgeGroup = dtllist.getNaverAgeGroup();
			gd.naverGender = dtllist.getNaverGender();
			gd.naverTag = dtllist.getNaverTag();
			gd.naverAttribute = dtllist.getNaverAttribute();
			gd.naverCategory = dtllist.getNaverCategory();
			gd.naverProductId = dtllist.getNaverProductId();
			gd.goodsCd = dto.getCompayny_goods_cd();
			gd.makerNm = dto.getMaker();
			gd.originNm = "상품상세 참조";
			// A null end date throws here, and the exception is reported as the basic-info failure
			// below.
			gd.salesEndYmd = dtllist.getSalesEndYmd().toString();
			gd.minOrderCnt = dtllist.getMinOrderCnt();
			// maxOrderCnt is assigned twice from the same getter, so the value does not change.
			gd.maxOrderCnt = dtllist.getMaxOrderCnt();
			gd.addGoodsFl = "n";
			gd.taxPercent = "10.0";
		} catch (Exception e) {
			throw new Exception("데이터 입력 실패 : 기본 부가정보를 가져오는 도중에 에러가 발생했습니다.");
		}
	}





	public int setBrandSearch(ShoppingMallDetailDto shoppingMallDetailDto, ProductDTO dto, GodomallProductDto.Return.Goods_data gd ) throws Exception {


	    GodomallProductDto.Header hd = new GodomallProductDto.Header();
	    int brandcd = 0;
		String params = String.format("?partner_key=%s&key=%s&brandCd=%s",
				shoppingMallDetailDto.getAuthkey1(),
				shoppingMallDetailDto.getApikey(),
				gd.cateCd);

		OkHttpClient client = new OkHttpClient().newBuilder()
				  .build();

		MediaType mediaType = MediaType.parse("");
		RequestBody body = RequestBody.create(mediaType, params);

		URL obj = new URL(Host + "/godomall5/goods/Brand_Search.php" + params);
		HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");

		BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		String xml = "";
		String line = null;
		// The response lines are joined without newlines, which keeps the XML intact for parsing.
		while ((line = br.readLine()) != null) {
	  	xml = xml + line;

	  }
	  br.close();

	  try {
		    // hd is a freshly built header, not the parsed one, so this check does not reflect the
		    // response.
		    if(hd.code == 0) {

			    JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductDto.class);
			    Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			    GodomallProductDto gddto = (GodomallProductDto)unmarshaller.unmarshal(new StringReader (xml));
			    // The brand code is read from the first brand entry and must be numeric.
			    brandcd = Integer.parseInt(gddto.return1.brand_data.get(0).cateCd);
		    }
	  }catch(Exception ex) {
		  throw new Exception("고도몰 브랜드 정보를 가져오는 중에 에러가 발생했습니다.");
	  }

		return brandcd;
	}



	private void DetailRemark(ProductDTO dto, GodomallMarshalModify.Goods_data2 gd, ShopGodomallAdditionalDto dtllist) throws Exception {
		List<GodomallMarshalModify.Goods_data2> gdList = new ArrayList<GodomallMarshalModify.Goods_data2>();

		try {
			  // When the short description is empty, one is assembled in this order: keywords,
			  // product code, product name, front text, remarks, back text. Each of the first
			  // three parts is added only when its flag is "Y".
			  if(dtllist.getShortDescription().equals("")) {
				  String addDetailPlus = "";
					  if(dtllist.getDetailkeywordb().equals("Y")) {
						  // Commas in the search keywords become spaces.
						  addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();
					  }
					  if(dtllist.getDetailproductcodeb().equals("Y")) {
				          addDetailPlus = addDetailPlus + dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
					  }
					  if(dtllist.getDetailproductnameb().equals("Y")) {
						  addDetailPlus = addDetailPlus + dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
					  }
							  	gd.goodsDescription = addDetailPlus + dtllist.getPdDtlFrtDec() + dto.getGoods_remarks() + dtllist.getPdDtlBackDec();
			  }
			  else {
					  gd.goodsDescription = dtllist.getShortDescription();
			  }

			     gdList.add(gd);
			}catch(Exception ex) {
				throw new Exception("데이터 입력 실패 : 상세 설명을 등록하는 도중에 에러가 발생했습니다.");
			}
	}


	private void textOption(ProductDTO dto, GodomallMarshal.Goods_data2 gd) throws Exception {

	}


	private void Option(ProductDTO dto, ShopGodomallAdditionalDto dtllist, GodomallMarshalModify.Goods_data2 gd) throws Exception {
		shopOptionDtos = getProductOptions(dto);
		new ArrayList<>();
		Long salePrice = salePrice(dto, dtllist);

		try {
			if(shopOptionDtos.size() >0) {
				gd.optionFl = "y";
				gd.optionTextFl = "n";
				if(dtllist.getAddoptionlb().equals("Y")) {
					dtllist.getAddOptionL();
				}
				if(dtllist.getAddoptionrb().equals("Y")) {
					dtllist.getAddOptionR();
				}

				// salePrice keeps a running total across options. Each option's amount is added on
				// top of the previous ones. For example, a base of 10000 with options of 500 and
				// 300 gives 10500, then 10800.
				for (ShopOptionDto option : shopOptionDtos) {
					int sort = YDMAStringUtil.convertToInt(option.getAmt());
					salePrice = salePrice + YDMAStringUtil.convertToLong(option.getAmt());

					int limit_price = YDMAStringUtil.convertToInt(option.getLimit_price());
					ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
					if(salePrice >  YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
						optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
					}
					// The computed consumer price must parse as an int, or the option step fails
					// with the wrapped exception.
					int _salePrice= Integer.parseInt(optionprice.getConsumer_if_sale_price());
					// goodsPrice is set from the market price on every option pass, so the last
					// option's pass decides the value sent.
					gd.goodsPrice = dto.getMarket_price();
					gd.fixedPrice = gd.goodsPrice;
					String[] optionTypes = option.getName().split(":");
					// Option type names split on ':' are joined with the "^|^" separator. For
					// example, "Color:Size" becomes "Color^|^Size".
					String joinOptionName = String.join("^|^", optionTypes);
					gd.optionName = joinOptionName;
					String[] optionValues = option.getOptspecdes().split(":");


					// A single option type adds exactly one entry, taking the first value.
					if(optionTypes.length == 1) {
						for(int j=0; j<optionTypes.length; j++) {
							GodomallMarshalModify.Goods_data2.Optiondata op = new GodomallMarshalModify.Goods_data2.Optiondata();
							op.idx = j+1;
							op.optionViewFl = "y";
							op.optionSellFl = "y";
							op.optionNo=Integer.parseInt(option.getSkuseq());
							op.optionValue1 = optionValues[j];
							op.optionPrice = option.getAmt();
							gd.optiondataList.add(op);
							// Stock is always sent as 999 per option entry.
							op.stockCnt = 999;
						}
					}
					// With two option types, exactly one entry is added, taking both values.
					if(optionTypes.length == 2) {
						for(int k=0; k<1; k++) {
							GodomallMarshalModify.Goods_data2.Optiondata op = new GodomallMarshalModify.Goods_data2.Optiondata();
								op.idx = k+1;
								op.optionViewFl = "y";
								op.optionSellFl = "y";
								op.optionNo=Integer.parseInt(option.getSkuseq());
								op.optionValue1 = optionValues[0];
								op.optionValue2 = optionValues[1];
								op.optionPrice = option.getAmt();
								gd.optiondataList.add(op);
								op.stockCnt = 999;
						}
					}

					}

				return;

			}
			else {
				// Without options, the goods price is used for both the sale price and the fixed
				// price.
				gd.optionFl = "n";
				gd.optionTextFl = "n";
				gd.goodsPrice = dto.getGoods_price();
				gd.fixedPrice = gd.goodsPrice;

			}

		}catch(Exception e) {
			throw new Exception("데이터입력실패 : 옵션을 등록하는 중 에러가 발생하였습니다.");
		}


	}



	private Long salePrice(ProductDTO dto, ShopGodomallAdditionalDto dtllist) throws Exception {
		try {
			// Only the cost converted to a Long is returned. The market price computed below does
			// not change the result.
			Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			ResultMarketPrice resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			if(salePrice >  YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
						resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
			}
			return salePrice;
		}catch(Exception ex) {
			throw new Exception("판매가를 계산하는 도중에 에러가 발생했습니다.");
		}

	}



	private void setItmLst(ProductDTO dto, ShopGodomallAdditionalDto dtllist, List<String> strImages,
			List<GodomallMarshal.Goods_data2> gdList,
			List<String> ctName1,  List<String> ctName2, ShopOptionDto shopOptionDto, int sortseq, int amt)
	{


	}



	private void Basic(ProductDTO dto, ShopGodomallAdditionalDto dtllist, GodomallMarshalModify.Goods_data2 gd) throws Exception {
		gd.goodsNmFl = "d";
		gd.goodsModelNo = dto.getModel_no();

		try {
			String value ="";
			// pdPrtWay picks the name layout. "1" is the goods name only. "2" is the model name.
			// "3" and "4" put one name in parentheses after the other. "5" and "6" join them with
			// a space. When the model name is empty, every case falls back to the goods name
			// alone.
			switch(dtllist.getPdPrtWay()){
			case "1":
				value = dto.getGoods_nm();
				break;

			case "2":
				value = (dto.getModel_nm() == null || dto.getModel_nm().equals("")) ? dto.getGoods_nm() : dto.getModel_nm();
				break;

				case "3":
					value = (dto.getModel_nm() == null || dto.getModel_nm().equals("")) ? dto.getGoods_nm()  :  dto.getGoods_nm().concat("(").concat(dto.getModel_nm()).concat(")");
					break;

				case "4":

					value = (dto.getModel_nm() == null || dto.getModel_nm().equals("")) ? dto.getGoods_nm()  : dto.getModel_nm().concat("(").concat(dto.getGoods_nm()).concat(")");
					break;

				case "5":
					value = (dto.getModel_nm() == null || dto.getModel_nm().equals("")) ?  dto.getGoods_nm()  :  dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
					break;

				case "6":
					value = (dto.getModel_nm() == null || dto.getModel_nm().equals("")) ?  dto.getGoods_nm() :   dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
					break;

				default:
						value = dto.getGoods_nm();
					break;
			}
			if(!dtllist.getPdNmAddFrtTxt().equals("")) {
				value = dtllist.getPdNmAddFrtTxt().concat(value);
			}
			if(!dtllist.getPdNmAddBackTxt().equals("")) {
				value = value.concat(dtllist.getPdNmAddBackTxt());
			}
			if(dtllist.getProdnmafter().equals("Y")) {
				// Search keywords are appended within the same 100-length limit.
				value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 100);
			}
			if(dtllist.getProdnmrand().equals("Y"))
			{
				value = ShopCommon.setWordRandomGenerator(value);
			}

			// Names longer than 100 by YDMAStringUtil's length are cut to 100 with its
			// Char_substring. The prefix, suffix and keywords are added before the cut, so they
			// count toward the limit.
			if(YDMAStringUtil.length(value) > 100) {
				gd.goodsNm = YDMAStringUtil.Char_substring(value,100);
			}else {
				gd.goodsNm = value;
			}

		}catch(Exception e) {
			throw new Exception("데이터입력실패 : 상품명을 등록하는 도중에 오류가 발생하였습니다.");
		}
	}

	public String getCategorySize(ProductDTO dto) {
		List<String> ret = Arrays.asList(new String[] {dto.getClass_cd1(), dto.getClass_cd2(), dto.getClass_cd3(), dto.getClass_cd4()});
		String strCategs = "";
		// Login type 2 sends only the deepest non-empty class code. If all four are empty, get(-1)
		// throws.
		if(YDMASessonUtil.getLoginType() == 2) {
			List<String> result = ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
			strCategs = result.get(result.size() - 1);
		}
		else {
			// Other logins concatenate all four codes. A null code adds the text "null", so "01",
			// "02", null, null gives "0102nullnull".
			strCategs = ret.stream().map(n -> String.valueOf(n)).collect(Collectors.joining());
		}
		return strCategs;
	}

	private void getCategory(ProductDTO dto, ShopGodomallAdditionalDto dtllist, ShoppingmallDTO shoppingMallDetailDto,
			GodomallMarshalModify.Goods_data2 gd) throws Exception {
		try {
			String strCategs = getCategorySize(dto);
			ShopCatInfDto cateDto = ShopCommonDao.get().getShopCateInfName(dto.getClass_nm1(), dto.getShopcd());
			String sendcatno = "";
			ObjectMapper mapper = new ObjectMapper();
			// The site category path is split on '>' into its level names. The last name also goes
			// into the stored category name.
			List<String> class_nm = Arrays.asList(dto.getClass_nm1().split(">"));
			String catecd = "1";

			// Each level is looked up in the shop and created when missing
			if(cateDto.getShoplagcatcd() != null && !cateDto.getShoplagcatcd().equals("")) {
				sendcatno = cateDto.getShoplagcatcd();
				int code = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				// A non-zero search code means the parent was not found, so the level is created.
				if(code != 0) {
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 0);
				}
			}
			else {
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 0);
			}

			if(cateDto.getShopmidcatcd() != null && !cateDto.getShopmidcatcd().equals("")) {
				sendcatno = cateDto.getShopmidcatcd();
				int code = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if(code != 0) {
					catecd = cateDto.getShoplagcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 1);
				}
			}
			else {
				catecd = cateDto.getShoplagcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 1);
			}

			if(cateDto.getShopsmlcatcd() != null && !cateDto.getShopsmlcatcd().equals("")) {
				sendcatno = cateDto.getShopsmlcatcd();
				int code = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if(code != 0) {
					catecd = cateDto.getShopmidcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 2);
				}
			}
			else {
				catecd = cateDto.getShopmidcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 2);
			}

			if(cateDto.getShopdetcatcd() != null && !cateDto.getShopdetcatcd().equals("")) {
				sendcatno = cateDto.getShopdetcatcd();
				int code = ShopCategSearch(shoppingMallDetailDto, sendcatno);
				if(code != 0) {
					catecd = cateDto.getShopsmlcatcd();
					catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 3);
				}
				else {
					catecd = sendcatno;
				}
			}
			else {
				catecd = cateDto.getShopsmlcatcd();
				catecd = ShopCategoryCreate(shoppingMallDetailDto, cateDto, mapper, catecd, class_nm, 3);
			}

			// After resolving, the site's category mapping is stored so later sends can reuse the
			// shop codes.
			cateDto.setShopcatno(strCategs);
			cateDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			cateDto.setShopcd(shoppingMallDetailDto.getSHOPCD());
			cateDto.setShopcatnm(String.format("%s_%s", shoppingMallDetailDto.getSHOPCD(), class_nm.get(class_nm.size() - 1)));
			cateDto.setShopcatsitenm(dto.getClass_nm1());
			// The deepest code reached is used both as the main category and as the full category.
			gd.cateCd = catecd;
			gd.allCateCd = catecd;
			ShopProductDao.get().Category(cateDto, dto, class_nm, dto.getGoods_keyword());
		}catch(Exception e) {
			throw new Exception("카테고리 입력 시 오류가 발생하였습니다.");
		}
	}

	private static final class ProductStatusCategory {
		ChromeDriver driver;
		/**
		 * A single shared instance is kept. Each call to get replaces its driver, so two callers
		 * with different drivers would act on the last one set.
		 */
		private static ProductStatusCategory instance = new ProductStatusCategory();

		public static ProductStatusCategory get(ChromeDriver driver) {
			instance.driver = driver;
			return instance;
		}

		public void setSalesMethod(ShopProductAdditionDto dtllist) throws Exception {
			try {
				// The first radio button of each group is clicked for both display and selling
				// status.
				String script = String.format("$('input[name=\"is_display[1]\"]:eq(%s)').click();", "0");
				ChromeScript.get().addScript(script).executeScripter(driver);
				script = String.format("$('input[name=\"selling_status[1]\"]:eq(%s)').click();", "0");
				ChromeScript.get().addScript(script).executeScripter(driver);
			}catch(Exception e) {
				throw new Exception("C0011");
			}
		}

		public void setSelectCateGory(ShopCatInfDto categoryDto) throws Exception {
			try {
				// A null code throws and is reported as C0002. An empty code skips that level.
				if(!categoryDto.getShoplagcatcd().isEmpty()) {
					driver.executeScript(String.format("$('.eExposureCategory:eq(0) li')[%s].click()", categoryDto.getShoplagcatcd()), "");
				}
				// The one-second pauses give each category list time to load before the next level
				// is clicked.
				Thread.sleep(1000);
				if(!categoryDto.getShopmidcatcd().isEmpty()) {
					driver.executeScript(String.format("$('.eExposureCategory:eq(1) li')[%s].click()", categoryDto.getShopmidcatcd()), "");
				}
				Thread.sleep(1000);
				if(!categoryDto.getShopsmlcatcd().isEmpty()) {
					driver.executeScript(String.format("$('.eExposureCategory:eq(2) li')[%s].click()", categoryDto.getShopsmlcatcd()), "");
				}
				Thread.sleep(1000);
				if(!categoryDto.getShopdetcatcd().isEmpty()) {
					driver.executeScript(String.format("$('.eExposureCategory:eq(3) li')[%s].click()", categoryDto.getShopdetcatcd()), "");
				}
			}catch(Exception e) {
				throw new Exception("C0002");
			}
		}
	}

	public List<String> getProductCategory(ShopCatInfDto dto) {
		List<String> ret = Arrays.asList(new String[] {dto.getShoplagcatcd(), dto.getShopmidcatcd(), dto.getShopsmlcatcd(), dto.getShopdetcatcd()});
		// Only non-empty shop codes are kept, in order from the top level down.
		return ret.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
	}

	// Searches the parent of the given category code; returns the API result code
	private int ShopCategSearch(ShoppingmallDTO shoppingMallDetailDto, String sendcatno) throws IOException {
		int code = 0;
		// The code is trimmed to its parent before the search, three characters per level. For
		// example "001002003" becomes "001002", "001002" becomes "001", and a top-level "001"
		// becomes an empty code. Codes of any other length are sent unchanged.
		if(sendcatno.length() == 3) {
			sendcatno = "";
		}
		else if(sendcatno.length() == 6) {
			sendcatno = sendcatno.substring(0, 3);
		}
		else if(sendcatno.length() == 9) {
			sendcatno = sendcatno.substring(0, 6);
		}

		String params = String.format("?partner_key=%s&key=%s&cateCd=%s",
				shoppingMallDetailDto.getAUTHKEY1(),
				shoppingMallDetailDto.getAPIKEY(),
				sendcatno);

		OkHttpClient client = new OkHttpClient().newBuilder()
				  .build();

		MediaType mediaType = MediaType.parse("");
		RequestBody body = RequestBody.create(mediaType, params);

		try  {
			URL obj = new URL(Host + "/godomall5/goods/Category_Search.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			BufferedReader br;
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String xml = "";
			String line = null;
			while ((line = br.readLine()) != null) {
				xml = xml + line;
	    	}
			br.close();

			  JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductDto.class);
			  Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			  GodomallProductDto gddto = (GodomallProductDto)unmarshaller.unmarshal(new StringReader (xml));
			  // Only the header code is returned. If the request or the parsing fails, the catch
			  // only prints the message and 0 is returned, so the caller treats the category as
			  // found and creates nothing.
			  code = gddto.header.code;
			  return code;
		}catch(Exception e) {
			YDMAStringUtil.Print(e.getMessage());
		}
		return code;
	}

	private String ShopCategoryCreate(ShoppingmallDTO shoppingMallDetailDto, ShopCatInfDto cateDto, ObjectMapper mapper,
			String catecd, List<String> class_nm, int size) throws JsonProcessingException, IOException, Exception {
		GodomallProductDto.Return.Category_data cd = new GodomallProductDto.Return.Category_data();
		new GodomallProductDto.Return.Goods_data();

		String params = String.format("?partner_key=%s&key=%s&cateCd=%s",
				shoppingMallDetailDto.getAUTHKEY1(),
				shoppingMallDetailDto.getAPIKEY(),
				catecd);

		OkHttpClient client = new OkHttpClient().newBuilder()
				  .build();

		MediaType mediaType = MediaType.parse("");
		RequestBody body = RequestBody.create(mediaType, params);

		try  {
			URL obj = new URL(Host + "/godomall5/goods/Category_Search.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			BufferedReader br;
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String xml = "";
			String line = null;
			while ((line = br.readLine()) != null) {
				xml = xml + line;
	    	}
			br.close();

			  JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductDto.class);
			  Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			  GodomallProductDto dto = (GodomallProductDto)unmarshaller.unmarshal(new StringReader (xml.toString()));

			  // Category codes grow by 3 characters per level
			  String[] strList = new String[3];
			  // These are the code prefixes of every level. For example "001002003" gives {"001",
			  // "001002", "001002003"}. Any other length leaves a three-slot array of nulls.
			  if(catecd.length() == 3) {
				  strList = new String[] {catecd.substring(0, 3)};
			  }
			  else if(catecd.length() == 6) {
				  strList = new String[] {catecd.substring(0, 3), catecd.substring(0, 6)};
			  }
			  else if(catecd.length() == 9) {
				  strList = new String[] {catecd.substring(0, 3), catecd.substring(0, 6), catecd.substring(0, 9)};
			  }
			  else if(catecd.length() == 12) {
				  strList = new String[] {catecd.substring(0, 3), catecd.substring(0, 6), catecd.substring(0, 9), catecd.substring(0, 12)};
			  }

			  // The loop starts at the level being filled (size) and indexes strList by that
			  // level. If class_nm has more levels than strList has prefixes, the index goes out
			  // of range and surfaces as the wrapped exception below.
			  for(int i = size; i < class_nm.size(); i++) {
				  cd.cateCd = catecd;
				  cd.cateNm = class_nm.get(i);
				  if(i == 0) {
					  catecd = strList[i];
					  cateDto.setShoplagcatcd(catecd);
				  }
				  else if(i == 1) {
					  catecd = strList[i];
					  cateDto.setShopmidcatcd(catecd);
				  }
				  else if(i == 2) {
					  catecd = strList[i];
					  cateDto.setShopsmlcatcd(catecd);
				  }
				  else if(i == 3) {
					  catecd = strList[i];
					  cateDto.setShopdetcatcd(catecd);
				  }
			  }
			  return catecd;
		}catch(Exception e) {
			throw new Exception("카테고리 코드를 가져오는 도중에 에러가 발생했습니다.");
		}
	}

	@Override
	public boolean isExistProdNo(ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto, Map<String, String> loginCookie) throws Exception {

		String params = "";

		// The shop number is sent as the goods code in the search.
		params = String.format("?partner_key=%s&key=%s&goodsCd=%s",
		shoppingMallDetailDto.getAUTHKEY1(),
		shoppingMallDetailDto.getAPIKEY(),
		dto.getShopprodno());

		OkHttpClient client = new OkHttpClient().newBuilder()
		  .build();

		MediaType mediaType = MediaType.parse("");
		RequestBody body = RequestBody.create(mediaType, params);


		try  {
			URL obj = new URL(Host + "/godomall5/goods/Goods_Search.php" + params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			BufferedReader br;
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String xml = "";
			String line = null;
			while ((line = br.readLine()) != null) {
				xml = xml + line;
	    	}
			br.close();

			  JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductDto.class);
			  Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			  GodomallProductDto gddto = (GodomallProductDto)unmarshaller.unmarshal(new StringReader (xml));
			  // A total of "0" means no goods carry that code, and true is returned. Any request
			  // or parse failure returns false.
			  if(gddto.header.total.equals("0"))
				  return true;
			  return false;
			  } catch(Exception ex){
					return false;

			}
		}
}
