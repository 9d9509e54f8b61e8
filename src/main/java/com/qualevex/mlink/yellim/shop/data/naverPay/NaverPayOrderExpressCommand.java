package com.qualevex.mlink.yellim.shop.data.naverPay;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.data.excel.MyExcelManager;
import com.qualevex.mlink.yellim.shop.common.ChromeExtention;
import com.qualevex.mlink.yellim.shop.common.ChromeScript;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.Alert;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;

/**
 * Singleton command for marking Naver Pay orders as dispatched and for checking which orders are
 * already in delivery.
 */
public class NaverPayOrderExpressCommand extends IShopOrderNaverPayCommand {

    ChromeExtention chrome = ChromeExtention.getInstace();

    final ChromeDriver driver = ChromeExtention.getInstace().getDriver();

    private static NaverPayOrderExpressCommand instance = new NaverPayOrderExpressCommand();

    public static NaverPayOrderExpressCommand getInstance() {
		return instance;
	}

    private NaverPayOrderExpressCommand() {
    }


    /**
     * Logs in once with the first element's credentials and reuses those cookies for every order,
     * so all orders in param must belong to the same shop account. An empty list throws at
     * param.get(0), and that exception is swallowed, leaving an empty result.
     */
    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

      
        List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();

        try
        {
            IShopCommonLogin login = new IShopCommonLogin() {
            };
            
            Map<String, String> cookies = new HashMap();
            
            String payCenterId=param.get(0).getNickname();

            cookies = login.loginNaverPayCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1(),payCenterId);

            for (ShopOrderMstDto dto : param) {
                String delivery = "";
                String delivertId = "";
                String invoice_No = "";

                // Direct delivery sends an empty courier code and invoice number. Any other
                // delivery id is passed on as the courier code together with the order's invoice
                // number.
                if (dto.getDelivery_id().equals("DIRECT_DELIVERY")) {
                    delivery = "DIRECT_DELIVERY";
                    delivertId = "";
                    invoice_No = "";
                } else {
                    delivery = "DELIVERY";
                    delivertId = dto.getDelivery_id();
                    invoice_No = dto.getInvoice_no();

                }

                // 발송처리 요청
                // A failed request gives this order "-1" and the loop goes on with the next one.
                try {
                Connection.Response rs = Jsoup.connect("https://admin.pay.naver.com/o/sale/delivery/dispatch2")
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/115.0.0.0 Safari/537.36")
                        .data("onlyValidation", "true")
                        .data("dispatchForms[0].productOrderId", dto.getMall_exp_cd())
                        .data("dispatchForms[0].deliveryMethodType", delivery)
                        .data("dispatchForms[0].searchOrderStatusType", "WAITING_DISPATCH")
                        .data("dispatchForms[0].deliveryCompanyCode", delivertId)
                        .data("dispatchForms[0].invoicingNo", invoice_No)
                        .data("dispatchForms[0].dispatchYmdt", YDMATimeUtil.getCurrentDate())
                        .data("validationSuccess", "true")
                        .referrer("https://admin.pay.naver.com/o/v3/n/sale/delivery")
                        .method(Connection.Method.POST)
                        .followRedirects(true)
                        .ignoreContentType(true)
                        .execute();


                Document doc = Jsoup.parseBodyFragment(rs.body());

                Elements script = doc.select("script");


                String data = script.html();

                // Success is found only by this exact completion text in the response scripts. Any
                // other response counts as failure.
                if (data.contains("1건의 발송처리가 완료되었습니다.")) {
                    dto.setOrder_status("403");
                    dto.setResult_code("1");
                } else {
                    dto.setResult_code("-1");
                    // The failure reason is cut from the text between 'var message = "' and the
                    // first '";' after it. The 15 skips the length of that prefix. If either marker is
                    // missing, the result text is left empty.
                    int msgStart = data.indexOf("var message = \"");
                    int msgEnd = msgStart < 0 ? -1 : data.indexOf("\";", msgStart + 15);
                    dto.setResult_text(msgEnd < 0 ? "" : data.substring(msgStart + 15, msgEnd));
                }
                } catch (Exception e) {
                    e.printStackTrace();
                    dto.setResult_code("-1");
                }

                retList.add(dto);
            }

        return retList;


        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return retList;


    }


	/**
	 * Returns only the orders that appear in the downloaded delivery Excel, each marked with
	 * status 403. If the search finds no rows, the list is empty.
	 */
	public List<ShopOrderMstDto> checkOrderStatus(List<ShopOrderMstDto> param) throws Exception {

		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		
		try {
			
			// 발송처리 검색
			if ((SearchDetailExpressing()) > 0) 
			{
				// 엑셀 다운로드
				super.ExcelDown("nmp.seller_admin.order.n.sale.delivery.excelDownload();");
                // Waits a fixed 5 seconds for the download, then takes the newest file in the
                // download folder. A slow download would make it read an older file.
                Thread.sleep(5000);
				
				File lastFile = chrome.getLastModifiedFile();
				
				List<ShopOrderMstDto> param1 = getExcelFileManager(lastFile.getAbsolutePath(),param,"403");
				
				ret.addAll(param1);
				
				
			}
		
		return ret;
		}
		
		catch (Exception e) {
			throw new Exception("네이버 상태 값을 확인하는 도중 에러가 발생했습니다.");
		}
		

	}
	
	/**
	 * Switches the status filter to DELIVERING and searches, then returns the number of grid rows.
	 * Any error returns 0, which skips the Excel step.
	 */
	private int SearchDetailExpressing() throws Exception {
		int cnt =0;
			
		try {
			ChromeScript.get()
						.addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"orderStatuses\", \"DELIVERING\");")
						.addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"orderStatuses\",\"orderStatusLabel\");")
						.executeScripter(driver);
			
			// The filter change can raise an alert, and it has to be accepted before the search
			// script can run.
			Alert al= ExpectedConditions.alertIsPresent().apply(driver);
			 
		 	if(al!=null)
		 	{
		 		 driver.switchTo().alert().accept();
		 		
		  	}
		 	
		 	ChromeScript.get().returnCallbackScripter("nmp.seller_admin.order.n.sale.delivery.search()",driver);
		 	
		 	// Fixed wait so the grid can render before its rows are counted.
		 	Thread.sleep(2000);
		 
		 	String ret = ChromeScript.get().returnCallbackScripter("return document.querySelectorAll(\" #gridbox > div:nth-child(1) > div.objbox > table > tbody >tr.ev_dhx_terrace\").length.toString();",driver);
		 	
		 	cnt = YDMAStringUtil.convertToInt(ret);
		 	
		 	return cnt;
		 
		}

		catch (Exception e) {
			return 0;
		}

	}
	
	
	/**
	 * Reads sheet 0 from row 1 on. Column 1 is matched against getOrder_id(). Rows with no
	 * matching order are skipped, and the matched orders are changed in place.
	 */
	private List<ShopOrderMstDto> getExcelFileManager(String path, List<ShopOrderMstDto> param,String orderStatus) throws Exception {
		List<ShopOrderMstDto> dtoList = new ArrayList<ShopOrderMstDto>();

		try {

			Map<String, String> resultMap = new HashMap<>();
			MyExcelManager myExcelManager = null;

			myExcelManager = MyDataManagerFactory.createExcelManager(path);
			List<List<String>> sheetContents = null;
			myExcelManager.loadData();

			sheetContents = myExcelManager.getSheetContents(0, 1);

			for (List<String> list : sheetContents) {
				ShopOrderMstDto dto = param.stream()
						.filter(p -> p.getOrder_id() != null && p.getOrder_id().equals(list.get(1))).findAny()
						.orElse(null);

				if (dto == null) {
					continue;
				}
				dto.setOrder_status(orderStatus);
				dto.setResult_code("1");
				dtoList.add(dto);

			}

			return dtoList;
		}

		catch (Exception e) {
			throw new Exception("네이버 엑셀파일 상태 값을 변경하는 도중 에러가 발생했습니다.");
		}

	}

}
