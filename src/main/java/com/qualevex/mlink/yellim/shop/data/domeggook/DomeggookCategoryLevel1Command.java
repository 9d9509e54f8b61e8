package com.qualevex.mlink.yellim.shop.data.domeggook;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Singleton that downloads the whole category tree in one request. It builds each row's code,
 * parent code and full path.
 */
class DomeggookCategoryLevel1Command extends IShopCategoryDomeggookCommand implements IShopListener {

	private static IShopCategoryCommand instance = new DomeggookCategoryLevel1Command();
	
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	
	IShopListener listener = null;
	private DomeggookCategoryLevel1Command() {
	}
	
	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
		return null;
	}

	public List<ShopCategoryDto> getHTMLParseManager(String shopcd) throws Exception {
		return null;
	}

	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {
		// Throws NullPointerException if addEventListner was never called.
		listener.onEvent(val);
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		
		List<ShopCategoryDto> list = new ArrayList<ShopCategoryDto>();
		// Only the first element's api key and shopcd are used, so an empty param list throws
		// before any request is made.
		GetMethod get = new GetMethod(String.format("https://domeggook.com/ssl/api/?ver=2.0&mode=getCat&aid=%s&market=domeme&withZero=1", param.get(0).getApikey()));
		HttpClient httpclient = new HttpClient();
		
		try {
			httpclient.executeMethod(get);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// no external entities or DTDs from the remote response
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = null;
			try {
				builder = factory.newDocumentBuilder();
				Document doc = builder.parse(new InputSource(new StringReader(get.getResponseBodyAsString())));
				Element ele = doc.getDocumentElement();
				// Entries are read from the root's second child node, index 1. A different
				// response layout breaks this lookup.
				NodeList nodeList = ele.getChildNodes().item(1).getChildNodes();
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					NamedNodeMap map = node.getAttributes();
					// Text and whitespace nodes have no attributes and are skipped here.
					if (map != null) {
						ShopCategoryDto dto = new ShopCategoryDto();
						// The results are unused, but a missing no or itemCnt attribute still
						// throws NullPointerException and aborts the whole list.
						map.getNamedItem("no").getNodeValue();
						String id = map.getNamedItem("id").getNodeValue();
						String depth = map.getNamedItem("depth").getNodeValue();
						map.getNamedItem("itemCnt").getNodeValue();
						String value = node.getChildNodes().item(0).getTextContent();
						List<String> categorys = getCategoryCode(id);
						String fullcat = "";
						String upcode = "";
						// count is the zero-based index of this row's own segment within the split
						// id.
						int count = Integer.parseInt(depth) - 1;
						dto.setShopcd(param.get(0).getShopcd());
						dto.setLevel(depth);
						dto.setCode(id.replaceAll("_", ""));
						// Example: id "01_02_03" at depth 3 gives count 2. Segment 2 becomes "00",
						// so the parent code is "010200" and the code is "010203". A depth 1 row
						// uses its own code as upcode.
						if(!depth.equals("1")) {
							// parent code: this level's segment and deeper ones become "00"
							List<String> categ = categorys;
							for(int k = count ; k < categ.size(); k++) {
								categ.set(k, "00");
							}
							upcode = categ.stream().collect(Collectors.joining());
						}else {
							upcode = id.replaceAll("_", "");
						}
						
						dto.setUpcode(upcode);
						dto.setName(value);
						if(depth.equals("1")) {
							fullcat = value;
						}
						// Parents are found in rows already added, so the response must list each
						// parent before its children. Otherwise a lookup yields null and getName
						// throws. A depth above 5 leaves fullcat empty.
						if(depth.equals("2")) {
							ShopCategoryDto upDto = list.stream()
								      .filter(d->d.getLevel().equals("1")&&d.getCode().equals(dto.getUpcode()))
								      .findAny()
								      .orElse(null);
							fullcat = upDto.getName()+">"+value;
						}else if(depth.equals("3")) {
							ShopCategoryDto upDto = list.stream()
								      .filter(d->d.getLevel().equals("2")&&d.getCode().equals(dto.getUpcode()))
								      .findAny()
								      .orElse(null);
							
							ShopCategoryDto upDto1 = list.stream()
								      .filter(d->d.getLevel().equals("1")&&d.getCode().equals(upDto.getUpcode()))
								      .findAny()
								      .orElse(null);
							fullcat = upDto1.getName()+">"+upDto.getName()+">"+value;
						}else if(depth.equals("4")) {
							ShopCategoryDto upDto = list.stream()
								      .filter(d->d.getLevel().equals("3")&&d.getCode().equals(dto.getUpcode()))
								      .findAny()
								      .orElse(null);
							
							ShopCategoryDto upDto1 = list.stream()
								      .filter(d->d.getLevel().equals("2")&&d.getCode().equals(upDto.getUpcode()))
								      .findAny()
								      .orElse(null);
							
							ShopCategoryDto upDto2 = list.stream()
								      .filter(d->d.getLevel().equals("1")&&d.getCode().equals(upDto1.getUpcode()))
								      .findAny()
								      .orElse(null);
							fullcat = upDto2.getName()+">"+upDto1.getName()+">"+upDto.getName()+">"+value;
						}else if(depth.equals("5")) {
							ShopCategoryDto upDto = list.stream()
								      .filter(d->d.getLevel().equals("4")&&d.getCode().equals(dto.getUpcode()))
								      .findAny()
								      .orElse(null);
							
							ShopCategoryDto upDto1 = list.stream()
								      .filter(d->d.getLevel().equals("3")&&d.getCode().equals(upDto.getUpcode()))
								      .findAny()
								      .orElse(null);
							
							ShopCategoryDto upDto2 = list.stream()
								      .filter(d->d.getLevel().equals("2")&&d.getCode().equals(upDto1.getUpcode()))
								      .findAny()
								      .orElse(null);
							
							ShopCategoryDto upDto3 = list.stream()
								      .filter(d->d.getLevel().equals("1")&&d.getCode().equals(upDto2.getUpcode()))
								      .findAny()
								      .orElse(null);
							fullcat = upDto3.getName()+">"+upDto2.getName()+">"+upDto1.getName()+">"+upDto.getName()+">"+value;
						}
						dto.setFullcat(fullcat);
						// Rows are added in response order; later rows depend on earlier ones
						// being present.
						list.add(dto);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw new Exception(e);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}
		return list;
	}
	
	private List<String> getCategoryCode(String id){
		// Arrays.asList gives a fixed-size list. set() on it works above, but add or remove would
		// throw.
		return Arrays.asList(id.split("_"));
	}
}
