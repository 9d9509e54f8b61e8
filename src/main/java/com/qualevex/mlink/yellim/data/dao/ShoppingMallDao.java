package com.qualevex.mlink.yellim.data.dao;

import java.io.StringReader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.dao.ShopCoupangAdditionalDto;

/**
 * The company's mall accounts, a mall's registration settings, and the category trees that the
 * 11st and Coupang APIs serve.
 * Category rows: [0] level (from 1), [1] name, [2] id, [3] leaf / status, [4], [5] unused,
 * [6] parent id.
 */
public class ShoppingMallDao {

	/**
	 * Created eagerly and shared. The class keeps no other state, so callers can share this one
	 * instance without locking.
	 */
	private static ShoppingMallDao instance = new ShoppingMallDao();

	public static ShoppingMallDao get() {
		return instance;
	}

	/**
	 * The company's mall accounts in use, by mall and account.
	 */
	public List<ShopDetailDto> getShopInfo() throws Exception {
		// The connection is closed by try-with-resources, also when the query throws.
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// IFNULL turns missing texts into '', so callers get empty strings instead of nulls.
			// SHOPSEQ comes back as text.
			String sql = "SELECT A.SHOPCD, CAST(A.SHOPSEQ AS CHAR) AS SHOPSEQ, IFNULL(B.SHOPNM, '') AS SHOPNM  \r\n"
					+ "     , IFNULL(A.SHOPPINGID, '') AS SHOPPINGID, IFNULL(A.PASSWORD, '') AS PASSWORD  \r\n"
					+ "     , IFNULL(A.NICKNM1, '') AS NICKNM1, IFNULL(A.APIKEY, '') AS APIKEY  \r\n"
					+ "     , IFNULL(A.AUTHKEY1, '') AS AUTHKEY1, IFNULL(A.AUTHKEY2, '') AS AUTHKEY2  \r\n"
					+ "  FROM shopdtl AS A JOIN shopinfo AS B ON A.SHOPCD = B.SHOPCD  \r\n"
					+ " WHERE A.COMPNO = ? AND A.DEALTREAD = '사용중'  \r\n"
					+ " ORDER BY A.SHOPCD, A.SHOPSEQ";
			YDMAStringUtil.Print("[getShopInfo]" + sql);
			// The company number always comes from the session, so only that company's accounts
			// are listed.
			return new QueryRunner().query(conn, sql, new BeanListHandler<ShopDetailDto>(ShopDetailDto.class),
					YDMASessonUtil.getCompnoInfo().getCompno());
		}
	}

	/**
	 * The company's Coupang registration setting with this number (the product's SEQ), or null.
	 */
	public ShopCoupangAdditionalDto shopCoupangSelect(String shopcd, String seq) throws Exception {
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			// BeanHandler maps only the first matching row and returns null when none matches.
			String sql = "SELECT * FROM shopaddinfo_coupang WHERE COMPNO = ? AND SHOPCD = ? AND SEQ = ?";
			YDMAStringUtil.Print("[shopCoupangSelect]" + sql);
			return new QueryRunner().query(conn, sql, new BeanHandler<ShopCoupangAdditionalDto>(ShopCoupangAdditionalDto.class),
					YDMASessonUtil.getCompnoInfo().getCompno(), shopcd, seq);
		}
	}

	/**
	 * Every display category of 11st (cateservice), one row each.
	 */
	public List<List<String>> getLargeCategory(String apikey) {
		List<List<String>> result = new ArrayList<>();
		HttpGet get = new HttpGet("https://api.11st.co.kr/rest/cateservice/category");
		get.addHeader("openapikey", apikey);
		// Both the client and the response are closed after the body is read, also on failure.
		try (CloseableHttpClient client = HttpClients.createDefault(); CloseableHttpResponse response = client.execute(get)) {
			// EUC-KR is used only when the response declares no charset. A declared charset takes
			// precedence.
			String body = EntityUtils.toString(response.getEntity(), "euc-kr");
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Rejecting any DOCTYPE keeps the parser from resolving entities declared in the
			// response.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(body))).getDocumentElement();
			// The factory is not namespace-aware, so the tag is matched by its literal prefixed
			// name. An answer with another prefix yields no rows.
			NodeList list = root.getElementsByTagName("ns2:category");
			for (int i = 0; i < list.getLength(); i++) {
				Element category = (Element) list.item(i);
				List<String> row = new ArrayList<>();
				// The row layout follows the class comment: level, name, id, leaf flag, two
				// blanks, parent id.
				row.add(text(category, "depth"));
				row.add(text(category, "dispNm"));
				row.add(text(category, "dispNo"));
				row.add(text(category, "leafYn"));
				row.add("");
				row.add("");
				row.add(text(category, "parentDispNo"));
				result.add(row);
			}
		} catch (Exception e) {
			YDMAStringUtil.Print(e);
		}
		return result;
	}

	/**
	 * Every display category of Coupang (marketplace meta), one row each; the keys are the
	 * account's access key (authkey1) and secret key (authkey2).
	 */
	public List<List<String>> getCoupangCategory(String apikey, String authkey1, String authkey2) {
		List<List<String>> result = new ArrayList<>();
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			// The signature covers the path alone, without scheme or host, so it is computed
			// before scheme, host and port are set.
			URIBuilder uriBuilder = new URIBuilder().setPath("/v2/providers/seller_api/apis/api/v1/marketplace/meta/display-categories");
			// The secret key (authkey2) is passed before the access key (authkey1).
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), authkey2, authkey1);
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
			HttpGet get = new HttpGet(uriBuilder.build().toString());
			get.addHeader("Authorization", authorization);
			get.addHeader("X-Requested-By", apikey);
			get.addHeader("content-type", "application/json");
			try (CloseableHttpResponse response = client.execute(get)) {
				// A body that is not a JSON object, or that lacks data, throws and ends in the
				// catch below.
				JsonObject object = JsonParser.parseString(EntityUtils.toString(response.getEntity(), "utf-8")).getAsJsonObject();
				JsonObject root = object.getAsJsonObject("data");
				// The root category itself is not listed. Its children get level 1 and the root's
				// code as parent.
				addCoupangCategories(root.getAsJsonArray("child"), 1, root.get("displayItemCategoryCode").getAsString(), result);
			}
		} catch (Exception e) {
			YDMAStringUtil.Print(e);
		}
		return result;
	}

	/**
	 * Depth-first walk: each row is followed by all of its descendants, so a parent always comes
	 * before its children.
	 */
	private void addCoupangCategories(JsonArray children, int level, String parent, List<List<String>> result) {
		// A category without a child member gives null here, which ends that branch.
		if (children == null) {
			return;
		}
		for (JsonElement element : children) {
			JsonObject category = element.getAsJsonObject();
			// name and displayItemCategoryCode are required. A missing one throws and aborts the
			// whole walk through the caller's catch.
			String code = category.get("displayItemCategoryCode").getAsString();
			List<String> row = new ArrayList<>();
			row.add(String.valueOf(level));
			row.add(category.get("name").getAsString());
			row.add(code);
			// status is optional; a missing one is stored as ''.
			row.add(category.has("status") ? category.get("status").getAsString() : "");
			row.add("");
			row.add("");
			row.add(parent);
			result.add(row);
			addCoupangCategories(category.getAsJsonArray("child"), level + 1, code, result);
		}
	}

	/**
	 * Returns the first element with the tag at any depth below parent, or '' when there is none.
	 * The text is not trimmed.
	 */
	private static String text(Element parent, String tag) {
		NodeList nodes = parent.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
	}
}
