package com.qualevex.mlink.yellim.ui;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ProductResultDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.domesin.DomesinProductGetDao;
import com.qualevex.mlink.yellim.shop.mlink.MLinkCommon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Singleton that pulls changed product info for one mall page by page, applies each page locally,
 * and reports progress to the progress dialog.
 */
public class DomeMallStatusUpdate {
	private Shell shell;
	static DomeMallStatusUpdate	instance = new DomeMallStatusUpdate();
	DateTimeFormatter myFormatObj = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static String LOGIN_HOST ="";
	public static DomeMallStatusUpdate get() {
		return instance;
	}
	public void setShell(Shell shell) {
		this.shell = shell;
	}
	
	/**
	 * Runs only while the end date is in the future and the price type is "1" to "6". Otherwise it
	 * reports expiry and opens the free-information dialog. A null or unparsable end date leaves
	 * enduse null, which also takes the expiry path.
	 */
	public void DomeMallProductInfoRecieve(ComboItem dto) throws Exception {
		LocalDateTime myDateObj = LocalDateTime.now();
		String formattedDate = myDateObj.format(myFormatObj);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date enduse = null;
		Date today = null;
		try {
			String yEnduseStr = YDMASessonUtil.getUserInfo().getY_enduse();
			String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
			if(yEnduseStr != null)
				formatter.parse(yEnduseStr);
			if(enduseStr != null)
				enduse = formatter.parse(enduseStr);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		
		today = new Date();
		String pricetype = YDMASessonUtil.getUserInfo().getY_pricetype();
		pricetype = YDMASessonUtil.getUserInfo().getPricetype();
		if(enduse != null && pricetype != null && today.before(enduse) &&  isPriceType(pricetype)) {
			CommonProgressDialog.get().setValueBack("("+dto.getDOMEINFO().getSHOPNM()+") 상품정보 수정사항 수집 처리 시작합니다.",0);
			// A mall code with no table name ends the run after the start message.
			if (MallCode.getTableName(dto.getCode()).equals("")) {
				return;
			}
			CommonProgressDialog.get().setValueBack("("+dto.getDOMEINFO().getSHOPNM()+") 수정사항 수집 중....",0);			
			Map<String, String> parameters = getProductQueryParameters(dto);
			// Page 1 is fetched first because its total_page value bounds the loop below.
			String response = getFirstApiProduct(1,parameters);
			ProductResultDto productDome = MLinkCommon.get().getProductMapping(response,dto.getCode(), "0", "0");
			Map<String, ProductResultDto> resultProdList = new HashMap<>();
			resultProdList.put("1", productDome);
			
			String title = String.format("(%s) Total Page : %s , %s 건을 도매몰로부터 수신 진행합니다.", dto.getDOMEINFO().getSHOPNM(), productDome.total_page, productDome.total_count);
			CommonProgressDialog.get().setValueBack(title,0);
			CommonProgressDialog.get().setValueBack(String.format("(%s) Page : %s 를 가져왔습니다. ", dto.getDOMEINFO().getSHOPNM(), productDome.current_page),0);
			
			

			finshDataUpdate(dto.getDOMEINFO().getSHOPNM(),resultProdList);
			
			// A total of zero or one page means page 1 already covered everything.
			if (productDome.total_page.equals("1") || productDome.total_page.equals("0")) {
				
			} else {
				int totalpage = YDMAStringUtil.convertToInt(productDome.total_page);
				// Pages from 2 onward are applied as each one arrives, so pages before a failing
				// request stay applied.
				for(int k=2; k<=totalpage; k++) {
					response = getApiProduct(k,parameters);
					productDome = MLinkCommon.get().getProductMapping(response,dto.getCode(), "0", "0");
					resultProdList.put(productDome.current_page, productDome);
					CommonProgressDialog.get().setValueBack(String.format("(%s) Page : %s 를 가져왔습니다. ", dto.getDOMEINFO().getSHOPNM(), productDome.current_page),0);
					finshDataUpdate(dto.getDOMEINFO().getSHOPNM(),resultProdList);
				}
			}
			CommonProgressDialog.get().setValueBack("("+formattedDate+","+dto.getDOMEINFO().getSHOPNM()+") 6시간후 다시 실행 합니다..",0);
		}else {
			CommonProgressDialog.get().setValueBack(("구독 기간이 만료되었습니다."), 0);
			showYellimFreeInformationDialog();
		}
	}
	
	/**
	 * The window runs from yesterday to today. A run on day D sends D-1 00:00:00 to D 23:59:59 and
	 * also stores both dates on the mall item.
	 */
	private Map<String, String> getProductQueryParameters(ComboItem dome) {
		Map<String, String> parameters = new HashMap<String, String>();
		Date today = new Date();
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
		Calendar cal = Calendar.getInstance();
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		dome.setSTART_DATE(format1.format(cal.getTime()));
		cal.setTime(today);
		dome.setEND_DATE(format1.format(cal.getTime()));
		parameters.put("V_DOME", MallCode.getTableName(dome.getCode()));
		parameters.put("V_SDATE",dome.getSTART_DATE()+" 00:00:00");
		parameters.put("V_EDATE",dome.getEND_DATE()+" 23:59:59");
		return parameters;
	}
	
	/**
	 * 최초 상품정보조회
	 * @param page
	 * @param parameters
	 * @return
	 */
	private String getFirstApiProduct(int page, Map<String, String> parameters) throws Exception {
		String path = "/api/v1/b2bmall/updatefind";
		PreferencesMallDTO dto = ShopCommonDao.get().getSystemConf();
		LOGIN_HOST = dto.getURL_PRODRECV();
		// V_PAGE is written into the shared map, so each call overwrites the previous page number.
		parameters.put("V_PAGE", String.valueOf(page));
		String postForm = MLinkCommon.get().convertToJson(parameters);
		String result = null;
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try {
			// The host comes from system configuration, which is read again on every call.
			URIBuilder uriBuilder = new URIBuilder().setPath(LOGIN_HOST.concat(path));
			StringEntity params = new StringEntity(postForm, "UTF-8");
			client = HttpClients.createDefault();
			HttpPost post = new HttpPost(uriBuilder.build().toString());
			post.addHeader("content-type","application/json");
			post.setEntity(params);
			response = client.execute(post);
			int status = response.getStatusLine().getStatusCode();
			String message = response.getStatusLine().getReasonPhrase();
			// Any status other than 200 returns null instead of throwing.
			if (status == HttpStatus.SC_OK) {
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonParser parser = new JsonParser();
				// The body must be a JSON object; an array or a primitive fails this cast.
				JsonObject resObject = (JsonObject) parser.parse(br);
				result = resObject.toString();
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					throw e;
				}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					throw e;
				}
			}
		}
		return result;
	}
	
	/**
	 * Sends the same request as getFirstApiProduct, used for pages after the first.
	 */
	private String getApiProduct(int page,Map<String, String> parameters) throws Exception {
		
		String path = "/api/v1/b2bmall/updatefind";
		PreferencesMallDTO dto = ShopCommonDao.get().getSystemConf();
		LOGIN_HOST = dto.getURL_PRODRECV();
		parameters.put("V_PAGE", String.valueOf(page));
		String postForm = MLinkCommon.get().convertToJson(parameters);
		String result = null;
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try {
			URIBuilder uriBuilder = new URIBuilder().setPath(LOGIN_HOST.concat(path));
			StringEntity params = new StringEntity(postForm, "UTF-8");
			client = HttpClients.createDefault();
			HttpPost post = new HttpPost(uriBuilder.build().toString());
			post.addHeader("content-type","application/json");
			post.setEntity(params);
			response = client.execute(post);
			int status = response.getStatusLine().getStatusCode();
			String message = response.getStatusLine().getReasonPhrase();
			if (status == HttpStatus.SC_OK) {
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(br);
				result = resObject.toString();
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					throw e;
				}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					throw e;
				}
			}
		}
		return result;
	}
	
	// Escapes a value for use inside a single-quoted SQL literal
	private static String sqlLiteral(Object value) {
		// For example, O'Neil becomes O''Neil, and a null value becomes the text null.
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Applies each page in the map and reports per-item results to the progress dialog.
	 */
	private void finshDataUpdate(String domeName, Map<String, ProductResultDto> resultProdList) {
		
		for(String key: resultProdList.keySet()) {
			LocalDateTime myDateObj = LocalDateTime.now();
			String formattedDate = myDateObj.format(myFormatObj);
			List<ProductItemDto> items = resultProdList.get(key).items;
			if (items.size() == 0) {
				CommonProgressDialog.get().setValueBack(String.format("(%s) Page : %s 상품정보 수정사항 없음.",domeName,key),0);
				continue;
			}
			CommonProgressDialog.get().setValueBack(String.format("(%s) Page : %s 의 상품정보를 엠링크에 반영중...",domeName, key),0);
			// Builds a CTE with one row per item. Two items give WITH CTE_PRODLIST AS( SELECT 'A1'
			// AS ICODE,'t1' AS MODIFYID UNION ALL SELECT 'A2' ... ).
			String query = items.stream()
		            .map(p->String.format("SELECT '%s' AS ICODE,'%s' AS MODIFYID  \r\n"
		            		,sqlLiteral(p.getIcode()),sqlLiteral(p.getUp_datetime())))
		            .collect(Collectors.joining(" UNION ALL ","WITH CTE_PRODLIST AS( ",")"));
		        
			try {
				List<ProductItemDto> list = DomesinProductGetDao.get().getModifyProduct(items,query,0);
				// A null result means nothing on this page needed changing.
				if(list == null) {
					CommonProgressDialog.get().setValueBack(String.format("(%s) Page : %s 의 상품정보가 엠링크에 이미수정 되었거나 존재하지 않습니다.",domeName,key),0);
					continue;
				} else {
					for(ProductItemDto item : list) {
						String text_modify = String.format("(%s) Page : %s "+" [%s] %s 상품정보를 엠링크에 수정했습니다.",domeName,key,item.getIcode(),item.getIname());
						CommonProgressDialog.get().setValueBack(text_modify,0);
					}
				}
				
			} catch (java.lang.Exception e) {
	            e.printStackTrace();
	        } finally {
	        	resultProdList.remove(key);
	        }


		}
	}
	
	/**
	 * Accepts only the exact strings "1" to "6", so "0", "7" or " 1" are rejected.
	 */
	private boolean isPriceType(String priceType) {
		if(priceType.equals("1") || priceType.equals("2") || priceType.equals("3") || priceType.equals("4") || priceType.equals("5") || priceType.equals("6")) {
			return true;
		} else
			return false;
	}
	
	public void showYellimFreeInformationDialog() {

		// Reuses the current display and the stored shell when available; otherwise it creates new
		// ones so the dialog still has a parent.
		Display display = (Display.getCurrent() != null) ? Display.getCurrent() : new Display();
		Shell dialogShell = (shell != null && !shell.isDisposed()) ? shell : new Shell(display);

		YellimFreeInfomationDialog dialog = new YellimFreeInfomationDialog(dialogShell);
		dialog.open();
	}
}
