package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Marks orders as shipped. It reuses the session of the shared Chrome driver, which this class
 * takes once when it is created.
 */
public class Cafe24OrderExpressCommand extends IShopOrderCafe24Command {
    ChromeExtention chrome = ChromeExtention.getInstace();
    final ChromeDriver driver = ChromeExtention.getInstace().getDriver();
    private static Cafe24OrderExpressCommand instance = new Cafe24OrderExpressCommand();

    public static Cafe24OrderExpressCommand getInstance(){
        return instance;
    }
    private Cafe24OrderExpressCommand (){ }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        return super.Search(URL, startdt, enddt);
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        final List<ShopOrderMstDto> retList = new ArrayList<>();

        try {
            String URL = new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/shipped_begin_list.php").toString();
            // Loading the shipping list in the browser and waiting for it makes the driver hold
            // valid admin cookies before any Jsoup request is sent.
            ChromeScript.get().get(driver,URL);
            ChromeScript.get().waitOtherPageSleep(URL, driver);

            for(ShopOrderMstDto dto : param){
                // Cookies are read from the browser for each order, so the Jsoup call uses the
                // browser's current session.
                Map<String, String> cookies = ChromeScript.get().getCookies(driver);

                // Only index 0 of request[] is filled, so each POST ships exactly one order item,
                // matched by Mall_exp_cd, with its delivery id and invoice number.
                Connection.Response rs = Jsoup.connect(new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/exec/admin/order/shippingbegin").toString())
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
                        .data("menu_no", "72")
                        .data("shop_no", "1")
                        .data("key_type", "ord_item_code")
                        .data("request[0][shipping_company_id]",dto.getDelivery_id())
                        .data("request[0][shipping_company_code]","0001")
                        .data("request[0][ord_item_code]",dto.getMall_exp_cd())
                        .data("request[0][tracking_no]",dto.getInvoice_no())
                        .data("iNpayReshipmentCnt", "0")
                        .referrer(new StringBuilder("https://").append(param.get(0).getShop_userid()).append(".cafe24.com/admin/php/shop1/s_new/shipped_begin_list.php").toString())
                        .method(Connection.Method.POST)
                        .followRedirects(true)
                        .ignoreContentType(true)            //필수
                        .execute();

                String body = rs.body();
                JsonParser jsonparser = new JsonParser();
                // The response body must be a JSON object with "result" and "result_msg". Any
                // other body, or a missing key, throws, and the batch ends with the generic error.
                JsonObject jsonobject =(JsonObject) jsonparser.parse(body);

                boolean result = jsonobject.get("result").getAsBoolean();
                String result_msg = jsonobject.get("result_msg").getAsString();
                if(result){
                    // "403" is the same code Cafe24OrderContext maps to this command.
                    dto.setOrder_status("403");
                    dto.setResult_code("1");
                    dto.setResult_text(result_msg);
                }
                else{
                    dto.setResult_code("-1");
                    dto.setResult_text(result_msg);
                }
                retList.add(dto);
            }
        } catch (Exception e) {
            // The cause is discarded, and the DTOs already processed have been changed even though
            // nothing is returned.
            throw new Exception("카페24 주문확인시에 에러가 발생했습니다.");
        }
        return retList;
    }
}
