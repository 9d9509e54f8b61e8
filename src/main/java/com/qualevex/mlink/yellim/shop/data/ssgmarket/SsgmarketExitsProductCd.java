package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Looks up the shop's own product number for a seller goods code by querying the seller admin item
 * list as an XHR GET.
 */
public class SsgmarketExitsProductCd {

	static SsgmarketExitsProductCd instance = new SsgmarketExitsProductCd();

	public static SsgmarketExitsProductCd get() {
		return instance;
	}
	
	// 등록상품 조회
	public String getisExistsProdNo(String compayny_goods_cd, Map<String, String> cookie, String authkey) throws Exception {
		// Stays empty when no row matches, so callers get "" rather than null for an unregistered
		// product.
		String shopprodno = ""; 
		try { 

			// The goods code is matched as the model-name search term, the date range runs from
			// 2010-01-01 to today, and only the first page of 50 rows is read.
			Connection.Response rs =
					Jsoup.connect(
									"http://po.ssgadm.com/om/itemMng/getOmItemMngListForPaging.ssg?searchStartDt=20100101&searchEndDt="
											+ YDMATimeUtil.getCurrentDateHanjin()
											+ "&searchDtType=1&searchSellStatCd=20&searchItemNm=&searchSplVenId="
											+ authkey
											+ "&searchStdCtgGrpCd=&searchStdCtgLclsId=&searchStdCtgMclsId=&searchStdCtgSclsId=&searchStdCtgDclsId=&searchItemRegDivCd=40&searchItemRegDtlCd=40&searchBrandNm=&searchMdlNm="
											+ compayny_goods_cd
											+ "&searchManufcoNm=&searchCstmSellTypeCd=&searchIsInvExistsYn=&searchShppMthdCd=&searchSellStatCdOnly=&searchBuyConfirmPointYn=&searchReviewPointYn=&quickSearchIds=&page=1&pageSize=50&_=1628831571842")
							.cookies(cookie)
							.header("X-Requested-With", "XMLHttpRequest")
							.userAgent(
									"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.131 Safari/537.36")
							.referrer("http://po.ssgadm.com/").method(Connection.Method.GET).ignoreContentType(true)
							.timeout(5 * 60 * 1000).followRedirects(true).ignoreHttpErrors(true)
							.execute();

			String body = rs.body();
			YDMAStringUtil.Print(body);
		

			JsonParser jsonparser = new JsonParser(); // 제이슨 파서 만들기
			// The casts assume a JSON object body with a "gridRows" array; an HTML login page or
			// missing key fails here and is rethrown below.
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body); 
			JsonArray jsonArray = (JsonArray) jsonobject.get("gridRows"); 
			
			
			if (jsonArray.size() > 0) { 

				JsonObject jsonobject2 = (JsonObject) jsonArray.get(0);
				JsonArray gridRowUserDatas = (JsonArray) jsonobject2.get("gridRowUserDatas");
				
				// Only the first matching row is used, and its third user-data entry is taken as
				// the product number.
				shopprodno = gridRowUserDatas.get(2).getAsJsonObject().get("data").getAsString();
			
			
			}

		

			return shopprodno;

		} catch (Exception e) { 
			// Every failure, including parse and cast errors, is rewrapped with the site lookup
			// message and the original exception text.
			throw new Exception("사이트에서 상품조회시 오류가 발생하였습니다.\n" + e);
		}
	}

}
