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
 * Singleton command for the fourth level; it takes its parent from the small-category code.
 */
class GodomallCategoryLevel4Command extends IShopCategoryGodomallCommand implements IShopListener
{
	private static IShopCategoryCommand instance = new GodomallCategoryLevel4Command();
	
	public static IShopCategoryCommand getInstance() { return instance ; }

	IShopListener listener = null;
	
	@SuppressWarnings("unused")
	private GodomallCategoryLevel4Command() {} ;
	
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
			param = getHTMLParseManager(param);
			return param ;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	/**
	 * param.get(0) supplies the keys and the small-category code used as the parent.
	 */
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception 
	{
		// 고도몰 Open API URL
		String params   = "?partner_key="
						+ param.get(0).getAuthkey()
						+ "&key=" 
						+ param.get(0).getApikey()
						+ "&cateCd=" + param.get(0).getCatsmacd() ;
		
		try
		{        
			URL obj = new URL("https://openhub.godo.co.kr/godomall5/goods/Category_Search.php" 
								+ params);
			
				// Query string parameters on a POST with no body.
				HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				String xml = "";
				String inputLine;
				// Joined with no separators, so line breaks in the XML are lost.
				while ((inputLine = br.readLine()) != null) { xml += inputLine; }
				br.close();
				
				List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();	
				
				// Category class set
				JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductDto.class);
			    Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			    XMLInputFactory xif = XMLInputFactory.newFactory();
			    // Entity and DTD support are disabled before the reader is built.
			    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			    GodomallProductDto gddto = (GodomallProductDto)unmarshaller.unmarshal(xif.createXMLStreamReader(new StringReader(xml.toString()))); 
				
			    List<GodomallProductDto.Return.Category_data> ctdList = new ArrayList<GodomallProductDto.Return.Category_data>(gddto.return1.category_data);
			    
			    for(int i = 0 ; i < ctdList.size() ; i++)
			    {
			    	ShopCategoryDto shopCateDto = new ShopCategoryDto();
			    	shopCateDto.setShopcd("shop0211");
			    	// Results go into the small-category fields, the same fields that supplied the
			    	// parent code above.
			    	shopCateDto.setCatsmacd(ctdList.get(i).cateCd);
			    	shopCateDto.setCatsmanm(ctdList.get(i).cateNm);
			    	
			    	dtolist.add(shopCateDto);
			    }

			    return dtolist ;
		}
		catch(Exception e)
		{			
			// The cause is discarded in favour of this message.
			throw new Exception("고도몰 카테고리 세분류를 가져오는 중에 에러가 발생했습니다.");
		}
	}		

	@Override public void addEventListner(IShopListener listener) {
		this.listener = listener;
		
	}

	/**
	 * Throws NullPointerException without a registered listener.
	 */
	@Override public void onEvent(String val) {
		listener.onEvent(val);
	}

	/**
	 * Always returns null.
	 */
	@Override public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}
}
