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
 * Singleton command for the fifth level.
 */
class GodomallCategoryLevel5Command extends IShopCategoryGodomallCommand implements IShopListener
{
	private static IShopCategoryCommand instance = new GodomallCategoryLevel5Command();
	
	public static IShopCategoryCommand getInstance() { return instance ; }

	IShopListener listener = null;
	
	@SuppressWarnings("unused")
	private GodomallCategoryLevel5Command() {} ;
	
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
	 * param.get(0) supplies the keys; an empty list throws IndexOutOfBoundsException.
	 */
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception 
	{
		// 고도몰 Open API URL
		String params   = "?partner_key="
						+ param.get(0).getAuthkey()
						+ "&key=" 
						+ param.get(0).getApikey()
						+ "&cateCd=" + param.get(0).getCatmidcd() ;

		
		try
		{        
			URL obj = new URL("https://openhub.godo.co.kr/godomall5/goods/Category_Search.php" 
								+ params);
			
				// Sent as POST with every parameter in the query string.
				HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				String xml = "";
				String inputLine;
				// Lines are concatenated with no separator.
				while ((inputLine = br.readLine()) != null) { xml += inputLine; }
				br.close();
				
				List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();	
				
				// Category class set
				JAXBContext jaxbContext = JAXBContext.newInstance(GodomallProductDto.class);
			    Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			    XMLInputFactory xif = XMLInputFactory.newFactory();
			    // External entities and DTDs are off for this reader.
			    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			    GodomallProductDto gddto = (GodomallProductDto)unmarshaller.unmarshal(xif.createXMLStreamReader(new StringReader(xml.toString()))); 
				
			    List<GodomallProductDto.Return.Category_data> ctdList = new ArrayList<GodomallProductDto.Return.Category_data>(gddto.return1.category_data);
			    
			    for(int i = 0 ; i < ctdList.size() ; i++)
			    {
			    	ShopCategoryDto shopCateDto = new ShopCategoryDto();
			    	shopCateDto.setShopcd("shop0211");
			    	shopCateDto.setCatsmacd(ctdList.get(i).cateCd);
			    	// Writes into the small-category fields, as levels 3 and 4 do.
			    	shopCateDto.setCatsmanm(ctdList.get(i).cateNm);
			    	
			    	dtolist.add(shopCateDto);
			    }

			    return dtolist ;			
		}
		catch(Exception e)
		{			
			// Loses the cause; the message is the same one level 3 uses.
			throw new Exception("고도몰 카테고리 소분류를 가져오는 중에 에러가 발생했습니다.");
		}
	}		

	@Override public void addEventListner(IShopListener listener) {
		this.listener = listener;
		
	}

	/**
	 * Needs addEventListner called first.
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
