package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

    String larcd = "";
    String midcd = "";
    String smlcd = "";

    private static class Stock {
        private String InputType;					//재고 관리 구분
        private String GoodsCount;					//상품 수량
        private String SiteGoodsCountNo;
        private String BuyableQuantityType;		//재고 관리방법
        private String BuyableQuantity;			//최대 구매 수량
        private String BuyableQuantityDay;		//최대 구매 수량 표기기간
        private String GoodsCountIAC;
        private String GoodsCountGMKT;
        private String RemainCountGMKT;
        private String RemainCountIAC;
        private String OldGoodsCount;
        private String OldGoodsCountIAC;
        private String OldGoodsCountGMKT;
    }

    private static class Options {
        private String InputType;	//재고/옵션관리
        private String OptVerType;	//옵션구분
        private String OptVerTypeIAC;	//옵션구분
        private String OptVerTypeGMKT;	//옵션구분
        private String JsonData;
        private String JsonDataIAC;
        private String JsonDataGMKT;
        private String JsonDataLegacy;
    }

    private static class OrderOption {
        private String OptType;
        private boolean StockMngIs;
        private boolean UnifyStockIs;
        private OptionNameInfo  OptionNameInfo ;
        private List<OptionInfoList> OptionInfoList;
    }

    private static class OptionNameInfo {
        private String OptName1;
        private String RcmdOptNo1;
        private String OptName2;
        private String RcmdOptNo2;
        private String OptName3;
        private String RcmdOptNo3;
        private List<OptionNameLangList> OptionNameLangList;
    }

    private static class OptionInfoList {
        private String OptSeq;
        private String GoodsNo;
        private String SortSeq;
        private String OptType;   //옵션타입(테이블의 타겟 기준으로)
        private String OptValue1;
        private String RcmdOptValueNo1;
        private String OptValue2;
        private String RcmdOptValueNo2;
        private String OptValue3;       //옵션타입이 필요(셀렉트)
        private String RcmdOptValueNo3;
        private String SellerStockCode;
        private String SkuMatchingVerNo;
        private List<String> OptionValueLangList;
        private List<SiteOptionInfo> SiteOptionInfo;
        private String OptionInfoCalculation;
        private List<SkuList> SkuList;
    }

    private static class SiteOptionInfo {
        private String OptSeq;
        private String SiteId;
        private String StockId;
        private String AddAmnt;
        private String ExposeYn;
        private String SoldOutYn;
        private String StockQty;
    }

    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    public static final class AutionProductReg {
        private Model model = new Model();
        private OrgModel orgModel = new OrgModel();
    }












    /*
    option seting
     */

    private void setOption(ProductDTO dto, AutionProductReg auReg, ResultMarketPrice resultMarketPrice, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, Map<String, String> loginCookies) throws Exception {
        // This stays "" unless the first-option lookup comes back empty. The catch block reads it
        // to pick the user-facing message.
        String error = "";
        try {
            // The cast assumes SYIStep2 was filled with an SYIStep2_2. Any other type throws, and
            // the catch reports it as the generic option error.
            SYIStepModel_2 syStepModel_2 = (SYIStepModel_2) auReg.model.SYIStep2;
            syStepModel_2.Stock = new Stock();

            //최대재고로 등록
            syStepModel_2.Stock.InputType = "1";        //재고 관리 구분
            // Stock is always sent as 999 for the whole goods and for both site counts, whatever
            // the source stock is. Previous counts are sent as 0.
            syStepModel_2.Stock.GoodsCount = "999";
            syStepModel_2.Stock.SiteGoodsCountNo = "0";
            syStepModel_2.Stock.BuyableQuantityType = "0";
            syStepModel_2.Stock.BuyableQuantity = "0";
            syStepModel_2.Stock.BuyableQuantityDay = "";
            syStepModel_2.Stock.GoodsCountIAC = "999";
            syStepModel_2.Stock.GoodsCountGMKT = "999";
            syStepModel_2.Stock.OldGoodsCount = "0";
            syStepModel_2.Stock.OldGoodsCountIAC = "0";
            syStepModel_2.Stock.OldGoodsCountGMKT = "0";


            //각상품의 option 정보 등록함.
            auReg.model.SYIStep2.Options = new Options();
            auReg.model.SYIStep2.Options.InputType = "1";
            auReg.model.SYIStep2.Options.OptVerType = "0";
            auReg.model.SYIStep2.Options.OptVerTypeIAC = "0";
            auReg.model.SYIStep2.Options.OptVerTypeGMKT = "0";
            auReg.model.SYIStep2.Options.JsonData = null;
            auReg.model.SYIStep2.Options.JsonDataIAC = null;
            auReg.model.SYIStep2.Options.JsonDataGMKT = null;
            auReg.model.SYIStep2.Options.JsonDataLegacy = null;

            List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
            // Products with no option rows skip all remote lookups and take the no-option branch
            // at the bottom.
            if (shopOptionDtos.size() > 0) {
                Connection.Response rs;
                String json = "";

                String urls = "https://www.esmplus.com/sell/popup/GetObjectivityOptionClauseBycategoryCode";

                // Category codes come from shopCid. Lcate is its first character padded with six
                // zeros, and Mcate is its first three padded with four. For example, "1234567"
                // gives Lcate "1000000", Mcate "1230000" and Scate "1234567". A shopCid shorter
                // than three characters throws here.
                if(dto.getShopcd().equals("shop00671")){
                    StringBuilder strBuf = new StringBuilder();
                    strBuf.append("{\"SiteID\":1,\"SingleGoodsUseYn\":\"Y\",\"Lcate\":\"")
                        .append(dto.getShopCid().substring(0,1).concat("000000"))
                        .append("\",\"Mcate\":\"")
                        .append(dto.getShopCid().substring(0,3).concat("0000"))
                        .append("\",\"Scate\":\"")
                        .append(dto.getShopCid())
                        .append("\",\"Dcate\":\"\"}");
                    json = strBuf.toString();
                }else{
                    StringBuilder strBuf = new StringBuilder();
                    strBuf.append("{\"SiteID\":2,\"SingleGoodsUseYn\":\"Y\",\"Lcate\":\"")
                        .append(larcd)
                        .append("\",\"Mcate\":\"")
                        .append(midcd.substring(larcd.length(),midcd.length()))
                        .append("\",\"Scate\":\"")
                        .append(smlcd.substring(midcd.length(),smlcd.length()))
                        .append("\"}");
                    json = strBuf.toString();
                }


                // ignoreHttpErrors means an error status does not throw here. The error page body
                // goes on to the JSON parser, and its parse or cast failure becomes the generic
                // message.
                rs = Jsoup.connect(urls)
                    .cookies(loginCookies)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                    .header("Connection", "keep-alive")
                    .header("Content-Type","application/json")
                    .header("Origin","https://www.esmplus.com")
                    .requestBody(json)
                    .referrer("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                    .method(Connection.Method.POST)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .execute();

                String body = rs.body();

                JsonParser parse = new JsonParser();
                // The response must be a JSON array. An object or HTML body makes the cast or
                // parse throw.
                JsonArray jsonArray = (JsonArray) parse.parse(body);
                int size = jsonArray.size();

                // If the category has no objective option names, OrderOption is not assigned in
                // this method at all, and no exception is raised.
                if (size > 0) {
                    auReg.model.SYIStep2.OrderOption = new OrderOption();
                    auReg.model.SYIStep2.OrderOption.OptType = "2";
                    auReg.model.SYIStep2.OrderOption.StockMngIs = true;
                    auReg.model.SYIStep2.OrderOption.UnifyStockIs = false;
                    auReg.model.SYIStep2.OrderOption.OptionNameInfo = new OptionNameInfo();
                    for (int i = 0; i < size; i++) {
                        JsonObject data = (JsonObject) jsonArray.get(i);
                        // Only the first two returned option names are used, as option 1 and
                        // option 2. Further entries are read but ignored.
                        if (i == 0) {
                            auReg.model.SYIStep2.OrderOption.OptionNameInfo.OptName1 = data.get("ObjOptClaseName").getAsString();
                            auReg.model.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo1 = data.get("ObjOptNo").getAsString();
                        } else if (i == 1) {
                            auReg.model.SYIStep2.OrderOption.OptionNameInfo.OptName2 = data.get("ObjOptClaseName").getAsString();
                            auReg.model.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2 = data.get("ObjOptNo").getAsString();
                        }
                    }
                    // This is reset after the loop, so nothing above sets it.
                    auReg.model.SYIStep2.OrderOption.OptionNameInfo.OptionNameLangList = null;

                    /*
                        1. option 1,2 명 가져오기
                    */
                    List<String> key = new ArrayList<>();
                    List<String> value = new ArrayList<>();
                    for (ShopOptionDto opt : shopOptionDtos) {
                        // Rows with a count of zero or less are left out of both keyword lists.
                        if (YDMAStringUtil.convertToInt(opt.getCnt()) > 0) {
                            // Each optspecdes is split on ":" into a key for option 1 and a value
                            // for option 2. For example, "Red:L" adds key "Red" and value "L". A
                            // row with no colon adds only a key. Parts after a second colon are
                            // dropped.
                            List<String> split = Arrays.asList(opt.getOptspecdes().split(":"));
                            if (split.size() > 1) {
                                key.add(split.get(0));
                                value.add(split.get(1));
                            } else {
                                key.add(split.get(0));
                            }

                        }
                    }
                    // Duplicate keys are removed before joining. For example, Red, Blue, Red gives
                    // "Red,Blue".
                    String optkeyjoin = key.stream().distinct().collect(Collectors.joining(","));

                    urls = "https://www.esmplus.com/sell/popup/GetObjectivityOptionEssenOfSingleGoodsByObjOptNo";
                    StringBuilder strBuf = new StringBuilder();
                    strBuf.append("{\"keyWord\":\"")
                        .append(optkeyjoin)
                        .append("\",\"objOptNo\":")
                        .append(auReg.model.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo1)
                        .append("}");
                    json = strBuf.toString();

                    Connection.Response rsoption1 = Jsoup.connect(urls)
                        .cookies(loginCookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                        .header("Connection", "keep-alive")
                        .header("Content-Type", "application/json")
                        .header("Origin", "https://www.esmplus.com")
                        .requestBody(json)
                        .referrer("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                        .method(Connection.Method.POST)
                        .ignoreContentType(true)
                        .followRedirects(true)
                        .ignoreHttpErrors(true)
                        .execute();

                    String opt1body = rsoption1.body();
                    JsonParser parseopt1 = new JsonParser();
                    JsonArray jsonArrayopt1 = (JsonArray) parseopt1.parse(opt1body);
                    // Each element of this array becomes one option 1 value. ObjOptEssenName is
                    // the shown name and ObjOptClaseEssenNo is its number.
                    int option1Count = jsonArrayopt1.size();

                    auReg.model.SYIStep2.OrderOption.OptionInfoList = new ArrayList<>();

                    /*
                        2. option 1명에 따라 option 2 명 가져오기
                    */
                    if (option1Count > 0) {
                        for (int i = 0; i < option1Count; i++) {
                            String addOptionLeftNm = "";
                            String addOptionRightNm = "";
                            // The left and right additions come from the addition DTO that matches
                            // the shop code. Each is used only when its flag is exactly "Y", and
                            // otherwise stays "". A null flag throws here.
                            if (dto.getShopcd().equals("shop00671")) {
                                if (dtllist.getAddoptionlb().equals("Y")) {
                                    addOptionLeftNm = dtllist.getAddOptionL();
                                }
                                if (dtllist.getAddoptionrb().equals("Y")) {
                                    addOptionRightNm =  dtllist.getAddOptionR();
                                }
                            } else {
                                if (dtllist2.getAddoptionlb().equals("Y")) {
                                    addOptionLeftNm = dtllist2.getAddOptionL();
                                }
                                if (dtllist2.getAddoptionrb().equals("Y")) {
                                    addOptionRightNm =  dtllist2.getAddOptionR();
                                }
                            }


                            JsonObject data = (JsonObject) jsonArrayopt1.get(i);
                            // The second level is used only when some row had a value part and a
                            // second option name was returned. Otherwise the entry falls back to
                            // single-level at the else branch.
                            if (value.size() > 0 && auReg.model.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2 != null) {
                                // This request body does not depend on i, so every option 1 value
                                // sends the same second-level request.
                                String optvaluejoin = value.stream().distinct().collect(Collectors.joining(","));
                                urls = "https://www.esmplus.com/sell/popup/GetObjectivityOptionEssenOfSingleGoodsByObjOptNo";
                                strBuf = new StringBuilder();
                                strBuf.append("{\"keyWord\":\"")
                                    .append(optvaluejoin)
                                    .append("\",\"objOptNo\":")
                                    .append(auReg.model.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2)
                                    .append("}");
                                json = strBuf.toString();

                                Connection.Response rsoption2 = Jsoup.connect(urls)
                                    .cookies(loginCookies)
                                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                    .header("Connection", "keep-alive")
                                    .header("Content-Type", "application/json")
                                    .header("Origin", "https://www.esmplus.com")
                                    .requestBody(json)
                                    .referrer("https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM395")
                                    .method(Connection.Method.POST)
                                    .ignoreContentType(true)
                                    .followRedirects(true)
                                    .ignoreHttpErrors(true)
                                    .execute();

                                String opt2body = rsoption2.body();
                                JsonParser parseopt2 = new JsonParser();
                                JsonArray jsonArrayopt2 = (JsonArray) parseopt2.parse(opt2body);
                                int option2Count = jsonArrayopt2.size();
                                // One entry is built for each option 1 × option 2 pair. For
                                // example, 3 option 1 values and 4 option 2 values give 12
                                // entries.
                                if (option2Count > 0) {
                                    for (int k = 0; k < option2Count; k++) {
                                        JsonObject data2 = (JsonObject) jsonArrayopt2.get(k);

                                        OptionInfoList optionInfoList = new OptionInfoList();
                                        optionInfoList.OptType = "2";
                                        // The same left and right additions wrap both option
                                        // values.
                                        optionInfoList.OptValue1 = addOptionLeftNm + data.get("ObjOptEssenName").getAsString() + addOptionRightNm;
                                        optionInfoList.RcmdOptValueNo1 = data.get("ObjOptClaseEssenNo").getAsString();
                                        optionInfoList.OptValue2 = addOptionLeftNm + data2.get("ObjOptEssenName").getAsString() + addOptionRightNm;
                                        optionInfoList.RcmdOptValueNo2 = data2.get("ObjOptClaseEssenNo").getAsString();
                                        // Every combination shares the same seller stock code,
                                        // taken from the product.
                                        optionInfoList.SellerStockCode = dto.getCompayny_goods_cd();
                                        optionInfoList.SkuMatchingVerNo = "";
                                        optionInfoList.OptionValueLangList = null;
                                        optionInfoList.SiteOptionInfo = new ArrayList<>();
                                        //6.각 사이트별 재고 설정
                                        if (dto.getShopcd().equals("shop00671")) {
                                            SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId = "1";
                                            siteOptionInfo.ExposeYn = "Y";
                                            siteOptionInfo.SoldOutYn = "N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);

                                            siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId = "2";
                                            siteOptionInfo.ExposeYn = "Y";
                                            siteOptionInfo.SoldOutYn = "N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                        } else {
                                            SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId = "1";
                                            siteOptionInfo.ExposeYn = "Y";
                                            siteOptionInfo.SoldOutYn = "N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);

                                            siteOptionInfo = new SiteOptionInfo();
                                            siteOptionInfo.SiteId = "2";
                                            siteOptionInfo.ExposeYn = "Y";
                                            siteOptionInfo.SoldOutYn = "N";
                                            siteOptionInfo.StockQty = "999";
                                            optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                        }
                                        //option info add;
                                        optionInfoList.SkuList = new ArrayList<>();

                                        auReg.model.SYIStep2.OrderOption.OptionInfoList.add(optionInfoList);
                                    }
                                } else {
                                    OptionInfoList optionInfoList = new OptionInfoList();
                                    optionInfoList.OptType = "2";
                                    optionInfoList.OptValue1 = addOptionLeftNm + data.get("ObjOptEssenName").getAsString() + addOptionRightNm;
                                    optionInfoList.RcmdOptValueNo1 = data.get("ObjOptClaseEssenNo").getAsString();
                                    optionInfoList.OptValue2 = "";
                                    optionInfoList.RcmdOptValueNo2 = "";
                                    optionInfoList.SellerStockCode = dto.getCompayny_goods_cd();
                                    optionInfoList.SkuMatchingVerNo = "";
                                    optionInfoList.OptionValueLangList = null;
                                    optionInfoList.SiteOptionInfo = new ArrayList<>();
                                    //6.각 사이트별 재고 설정
                                    if (dto.getShopcd().equals("shop00671")) {
                                        SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId = "1";
                                        siteOptionInfo.ExposeYn = "Y";
                                        siteOptionInfo.SoldOutYn = "N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);

                                        siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId = "2";
                                        siteOptionInfo.ExposeYn = "Y";
                                        siteOptionInfo.SoldOutYn = "N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                    } else {
                                        SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId = "1";
                                        siteOptionInfo.ExposeYn = "Y";
                                        siteOptionInfo.SoldOutYn = "N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);

                                        siteOptionInfo = new SiteOptionInfo();
                                        siteOptionInfo.SiteId = "2";
                                        siteOptionInfo.ExposeYn = "Y";
                                        siteOptionInfo.SoldOutYn = "N";
                                        siteOptionInfo.StockQty = "999";
                                        optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                    }
                                    //option info add;
                                    optionInfoList.SkuList = new ArrayList<>();

                                    auReg.model.SYIStep2.OrderOption.OptionInfoList.add(optionInfoList);
                                }
                            } else {
                                // This switches the whole order option to single-level and clears
                                // option 2's name and number. It runs again on every iteration of
                                // the loop, with the same result.
                                auReg.model.SYIStep2.OrderOption.OptType = "1";
                                auReg.model.SYIStep2.OrderOption.OptionNameInfo.OptName2 = null;
                                auReg.model.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2 = null;

                                OptionInfoList optionInfoList = new OptionInfoList();
                                optionInfoList.OptType = "1";
                                optionInfoList.OptValue1 = addOptionLeftNm + data.get("ObjOptEssenName").getAsString() + addOptionRightNm;
                                optionInfoList.RcmdOptValueNo1 = data.get("ObjOptClaseEssenNo").getAsString();
                                // The single-level entries use null for value 2 fields, while the
                                // empty-second-level case above uses "".
                                optionInfoList.OptValue2 = null;
                                optionInfoList.RcmdOptValueNo2 = null;
                                optionInfoList.SellerStockCode = dto.getCompayny_goods_cd();
                                optionInfoList.SkuMatchingVerNo = "";
                                optionInfoList.OptionValueLangList = null;
                                optionInfoList.SiteOptionInfo = new ArrayList<>();

                                //6.각 사이트별 재고 설정
                                if (dto.getShopcd().equals("shop00671")) {
                                    SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId = "1";
                                    siteOptionInfo.ExposeYn = "Y";
                                    siteOptionInfo.SoldOutYn = "N";
                                    siteOptionInfo.StockQty = "999";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);

                                    siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId = "2";
                                    siteOptionInfo.ExposeYn = "Y";
                                    siteOptionInfo.SoldOutYn = "N";
                                    siteOptionInfo.StockQty = "";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                } else {
                                    SiteOptionInfo siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId = "1";
                                    siteOptionInfo.ExposeYn = "Y";
                                    siteOptionInfo.SoldOutYn = "N";
                                    siteOptionInfo.StockQty = "0";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);

                                    siteOptionInfo = new SiteOptionInfo();
                                    siteOptionInfo.SiteId = "2";
                                    siteOptionInfo.ExposeYn = "Y";
                                    siteOptionInfo.SoldOutYn = "N";
                                    siteOptionInfo.StockQty = "999";
                                    optionInfoList.SiteOptionInfo.add(siteOptionInfo);
                                }
                                //option info add;
                                optionInfoList.SkuList = new ArrayList<>();

                                auReg.model.SYIStep2.OrderOption.OptionInfoList.add(optionInfoList);

                            }
                        }
                    } else {
                        // An empty first-option lookup is the only case reported with the category
                        // message in the catch block.
                        error = "400";
                        throw new Exception(error);
                    }
                }
            } else {
                // With no option rows, the request carries OptType "0" with an empty name holder
                // and an empty list, so these fields are never left null.
                auReg.model.SYIStep2.OrderOption = new OrderOption();
                auReg.model.SYIStep2.OrderOption.OptType = "0";
                auReg.model.SYIStep2.OrderOption.StockMngIs = true;
                auReg.model.SYIStep2.OrderOption.UnifyStockIs = false;
                auReg.model.SYIStep2.OrderOption.OptionNameInfo = new OptionNameInfo();
                auReg.model.SYIStep2.OrderOption.OptionInfoList = new ArrayList<>();
            }

        } catch (Exception e) {
            // Every failure inside the try lands here, and the original cause and stack are
            // dropped. Only the empty first-option lookup sets error to "400" and gets the
            // category message. Network errors, JSON that is not an array or object, missing
            // fields and null flags all get the generic option-registration message.
            if(error.equals("400")) throw new Exception("해당 상품의 카테고리는 옵션을 설정할 수 없습니다.");
            else throw new Exception("옵션등록시 오류가 발생하였습니다.");
        }

    }

}
