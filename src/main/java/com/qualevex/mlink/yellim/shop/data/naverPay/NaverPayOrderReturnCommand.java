package com.qualevex.mlink.yellim.shop.data.naverPay;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.Alert;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;

/**
 * Singleton command that releases the holdback on Naver return claims through the browser session.
 */
public class NaverPayOrderReturnCommand extends IShopOrderNaverPayCommand {

    ChromeExtention chrome = ChromeExtention.getInstace();
    final ChromeDriver driver = ChromeExtention.getInstace().getDriver();


    private static IShopOrderCommand instance = new NaverPayOrderReturnCommand();

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    private NaverPayOrderReturnCommand() {
    }


    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
       // Search is not used by this command and always reports 0.
       return 0;
    }


    /**
     * Filters by return request and order number, fills in the keyword, searches, and returns the
     * number of result rows. The keyword field is re-enabled and cleared first so the value set in
     * code takes effect.
     */
    private int getSearchCondition(String ordNo) throws InterruptedException {

        ChromeScript.get()
                .addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"statusSearchType\", \"RETURN_REQUEST\");")
                .addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"statusSearchType\",\"statusSearchLabel\");")
                .addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"detailSearchType\", \"ORDER_NO\");")
                .addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"detailSearchType\",\"detailSearchLabel\");")
                .addScript("document.getElementById(\"detailSearch.keyword\").removeAttribute(\"disabled\")")
                .addScript("document.getElementById(\"detailSearch.keyword\").value=\"\";")
                .addScript(String.format("document.getElementById(\"detailSearch.keyword\").value=\"%s\"",ordNo))
                .addScript("nmp.seller_admin.order.claim.returnClaim.search()")
                .executeScripter(driver);

        // Fixed wait for the result grid before counting its rows.
        Thread.sleep(1000);
        String ret = ChromeScript.get().returnCallbackScripter("return document.querySelectorAll(\"div._detailGrid._grid_container.uio_grid > div._inflexible_area.inflexible_area > div._body.body > div._table_container > table > tbody > tr\").length.toString();",driver);
        return YDMAStringUtil.convertToInt(ret);

    }

    /**
     * For each order, a search with no hit sets result code 0. When a hit is found, the first row
     * is selected and its holdback release is run in the popup window.
     */
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();

        try
        {

            String URL="https://sell.smartstore.naver.com/o/claim/return";
            int cnt=0;


            ChromeScript.get().get(driver,URL);

            for(ShopOrderMstDto dto :param){


                // The order id is formatted into the script between double quotes, so an id
                // containing a quote would break the script.
                cnt = this.getSearchCondition(dto.getOrder_id());
                if(cnt==0)
                {
                     dto.setResult_code("0");
                     retList.add(dto);
                     continue;
                }
                else{
                         ChromeScript.get()
                        .addScript("let list= [...document.querySelectorAll(\"div._detailGrid._grid_container.uio_grid > div._inflexible_area.inflexible_area > div._body.body > div._table_container > table > tbody > tr\") ];")
                        .addScript("list[0].cells[0].children[0].click();")
                        .executeScripter(driver);

                        // 주문보류 해제 
                        driver.findElementByXPath("/html/body/div[2]/div[2]/div/div/div[2]/div[3]/div[4]/table/tbody/tr[2]/td/button[2]").click();

                        Thread.sleep(1000);
                            
                        ArrayList<String> popup =new ArrayList<String>(driver.getWindowHandles());

                        // Without a second window the order is added with its status unchanged.
                        if(popup.size()>1)
                        {
                            // The popup is assumed to be the second handle in getWindowHandles
                            // order.
                            String mainWindow = driver.getWindowHandle();
                            driver.switchTo().window(popup.get(1));

                            ChromeScript.get()
                            .addScript("nmp.seller_admin.order.claim.pop.holdbackReleaseBySelection.holdbackRelease();")
                            .executeScripter(driver);

                            Thread.sleep(1000);

                            
                            // Failures inside the popup are only printed. The order is marked
                            // as R02 with result code 1 only when the release completed.
                            boolean released = false;
                            try {

                                // Up to two confirmation alerts can follow the release, so each is
                                // accepted if present.
                                Alert al= ExpectedConditions.alertIsPresent().apply(driver);

                                if(al!=null)
        	                    {
         	                     driver.switchTo().alert().accept();
                                }

                                al= ExpectedConditions.alertIsPresent().apply(driver);

                                if(al!=null)
        	                    {
         	                     driver.switchTo().alert().accept();
                                }

                                
                                 driver.switchTo().defaultContent();

                                 driver.findElementByXPath("/html/body/div[1]/div[2]/div[3]/div[2]/div[1]/button[1]").click();

                                 
                                 al= ExpectedConditions.alertIsPresent().apply(driver);

                                 if(al!=null)
        	                     {
                                   driver.switchTo().alert().accept();
                                 }
                                 released = true;
                                
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }

                            driver.switchTo().window(mainWindow);

                            if (released) {
                            dto.setOrder_status("R02");
                            dto.setResult_code("1");
                            dto.setResult_text("정상 처리 되었습니다.");
                            }

                        }

                        retList.add(dto);

                }
            }






            return retList;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return retList;


    }
}
