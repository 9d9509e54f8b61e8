package com.qualevex.mlink.yellim.shop.data.godomall;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

/**
 * Singleton command that lists top-level Godomall categories and writes them into the
 * large-category fields.
 */
class GodomallCategoryLevel1Command extends IShopCategoryGodomallCommand implements IShopListener
{
	/**
	 * Created eagerly; the private constructor keeps getInstance the only way in.
	 */
	private static IShopCategoryCommand instance = new GodomallCategoryLevel1Command();
	
	public static IShopCategoryCommand getInstance() { return instance ; }

	IShopListener listener = null;
	
	@SuppressWarnings("unused")
	private GodomallCategoryLevel1Command() {} ;
	
	@Override public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception
	{
		super.Login(loginID, loginPw, shopcd, authkey);	
	}
	
	@Override public int Search(String URL, String loginID, String loginPw) throws Exception
	{
		return super.Search(URL, loginID, loginPw);
	}	
	
	@Override public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception 
	{		
		try
		{
			return getHTMLParseManager(param);
		}
		catch(Exception e)
		{
			throw e;
		}
		
	}
	
	/**
	 * Reads only the keys from param.get(0), so an empty list throws IndexOutOfBoundsException
	 * before any request.
	 */
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception 
	{
		// 고도몰 Open API URL
		String params   = "?partner_key="
						+ param.get(0).getAuthkey()
						+ "&key=" 
						+ param.get(0).getApikey()
						+ "&cateCd=";
				
		try
		{        
			URL obj = new URL("https://openhub.godo.co.kr/godomall5/goods/Category_Search.php" 
								+ params);
			
				// Parameters travel in the query string even though the method is POST, and no
				// body is written.
				HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				String xml = "";
				String inputLine;
				// readLine drops line breaks, so the XML is joined into one line before parsing.
				while ((inputLine = br.readLine()) != null) { xml += inputLine; }
				br.close();
				
				List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();		
				
				// Category class set
				JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductDto.class);
			    Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			    XMLInputFactory xif = XMLInputFactory.newFactory();
			    // External entities and DTDs are turned off before the reader is built, so the
			    // response cannot pull in outside content.
			    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			    GodomallProductDto gddto = (GodomallProductDto)unmarshaller.unmarshal(xif.createXMLStreamReader(new StringReader(xml.toString()))); 
			    
			    List<GodomallProductDto.Return.Category_data> ctdList = new ArrayList<GodomallProductDto.Return.Category_data>(gddto.return1.category_data);
			    
			    for(int i = 0 ; i < ctdList.size() ; i++)
			    {
			    	ShopCategoryDto shopCateDto = new ShopCategoryDto();
			    	// Every row is tagged with the fixed shop code regardless of the shopcd passed
			    	// to Login.
			    	shopCateDto.setShopcd("shop0211");
			    	shopCateDto.setCatlrgcd(ctdList.get(i).cateCd);
			    	shopCateDto.setCatlrgnm(ctdList.get(i).cateNm);
			    	
			    	dtolist.add(shopCateDto);
			    }

			    return dtolist ;			
		}
		catch(Exception e)
		{			
			// The original cause is dropped; only this message reaches the caller.
			throw new Exception("고도몰 카테고리 대분류를 가져오는 중에 에러가 발생했습니다.");
		}
	}		

	@Override public void addEventListner(IShopListener listener) {
		this.listener = listener;
		
	}

	/**
	 * Throws NullPointerException if addEventListner was never called.
	 */
	@Override public void onEvent(String val) {
		listener.onEvent(val);
	}

	/**
	 * Always returns null; Completed is the method that does the work.
	 */
	@Override public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}
}
