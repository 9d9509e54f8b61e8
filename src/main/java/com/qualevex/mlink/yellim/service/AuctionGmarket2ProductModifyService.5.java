package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

    String larcd = "";
    String midcd = "";
    String smlcd = "";

    private static class SiteCategoryCode {

        private String key;
        private String value;
    }

    private static class SiteGoodsClassList {

        private String key;
        private String value;
    }

    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    public final static class AutionProductReg {

        private Model model = new Model();
        private OrgModel orgModel = new OrgModel();
    }

    private void setCatefory(ProductDTO dto, AutionProductReg auReg, String regMarket, Map<String, String> loginCookie) throws Exception, IOException {
        try {
            // Shop "shop00671" places its own category id under key "1" and leaves key "2" empty.
            // Every other shop does the reverse: key "1" is empty and the site category code goes
            // under key "2".
            if (dto.getShopcd().equals("shop00671")) {
                SiteCategoryCode categ = new SiteCategoryCode();
                categ.key = "1";
                categ.value = dto.getShopCid();
                auReg.model.SYIStep1.SiteCategoryCode.add(categ);
                categ = new SiteCategoryCode();
                categ.key = "2";
                categ.value = "";
                auReg.model.SYIStep1.SiteCategoryCode.add(categ);
            } else {
                // Keeps only the digits of the stored category text. For example, "Bag>Tote 12345"
                // gives "12345", and "Bag>Tote" gives "". The branches below depend on both this
                // result and whether the text contains ">".
                String num = dto.getGmcategnm().replaceAll("[^0-9]", "");

                //카테고리가 등록되지 않은경우
                if (num.equals("") || dto.getGmcategnm().contains(">")) {
                    // Each name is matched exactly against the site's "Name" values. Because of
                    // this, spaces around ">" must match the site's names too.
                    String catenm[] = dto.getGmcategnm().split(">");
                    // An empty "code" asks the site for the top-level categories. Each deeper
                    // request sends the code found one level up. This means a category path costs
                    // up to three POSTs for each match, and repeated names at one level add more.
                    Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                            .data("siteId", regMarket)
                            .data("code", "")
                            .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                            .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                            .execute();
                    String body = rs.body();
                    JsonParser jsonparser = new JsonParser();
                    JsonObject jsonObject = (JsonObject) jsonparser.parse(body);
                    JsonArray jsonArray = (JsonArray) jsonObject.get("Result");

                    // None of the loops break on a match. If two entries share a name, the later
                    // one's code overwrites the earlier one, and its children are fetched as well.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject obj = (JsonObject) jsonArray.get(i);
                        String nm = obj.get("Name").getAsString();
                        if (nm.equals(catenm[0])) {
                            // Here larcd, midcd and smlcd are the instance fields, not locals, so
                            // their values stay on this object after the call returns.
                            larcd = obj.get("CategoryCode").getAsString();
                            rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                    .data("siteId", regMarket)
                                    .data("code", larcd)
                                    .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                    .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                    .execute();
                            body = rs.body();

                            JsonObject jsonObject1 = (JsonObject) jsonparser.parse(body);
                            JsonArray jsonArray1 = (JsonArray) jsonObject1.get("Result");

                            for (int k = 0; k < jsonArray1.size(); k++) {
                                JsonObject obj1 = (JsonObject) jsonArray1.get(k);
                                String nm1 = obj1.get("Name").getAsString();
                                if (nm1.equals(catenm[1])) {
                                    midcd = obj1.get("CategoryCode").getAsString();
                                    rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                            .data("siteId", regMarket)
                                            .data("code", midcd)
                                            .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                            .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                            .execute();
                                    body = rs.body();

                                    JsonObject jsonObject2 = (JsonObject) jsonparser.parse(body);
                                    JsonArray jsonArray2 = (JsonArray) jsonObject2.get("Result");

                                    for (int j = 0; j < jsonArray2.size(); j++) {
                                        JsonObject obj2 = (JsonObject) jsonArray2.get(j);
                                        String nm2 = obj2.get("Name").getAsString();

                                        if (nm2.equals(catenm[2])) {
                                            smlcd = obj2.get("CategoryCode").getAsString();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The fallback runs only when the small-category field is still empty. A code
                    // left in that field from an earlier call on the same object skips the
                    // fallback and gets reused.
                    if (smlcd.equals("")) {
                        // The fallback walks the path that ShopCommonDao matches for the product's
                        // class_nm1 and shop. It has the same three-segment requirement as the
                        // first walk. A null result throws on split and turns into the generic
                        // error.
                        String cateName = ShopCommonDao.get().getCategoryMatchName(dto.getClass_nm1(), dto.getShopcd());
                        catenm = cateName.split(">");
                        rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                .data("siteId", regMarket)
                                .data("code", "")
                                .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                .execute();
                        body = rs.body();
                        jsonparser = new JsonParser();
                        jsonObject = (JsonObject) jsonparser.parse(body);
                        jsonArray = (JsonArray) jsonObject.get("Result");

                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonObject obj = (JsonObject) jsonArray.get(i);
                            String nm = obj.get("Name").getAsString();
                            if (nm.equals(catenm[0])) {
                                larcd = obj.get("CategoryCode").getAsString();
                                rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                        .data("siteId", regMarket)
                                        .data("code", larcd)
                                        .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                        .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                        .execute();
                                body = rs.body();

                                JsonObject jsonObject1 = (JsonObject) jsonparser.parse(body);
                                JsonArray jsonArray1 = (JsonArray) jsonObject1.get("Result");

                                for (int k = 0; k < jsonArray1.size(); k++) {
                                    JsonObject obj1 = (JsonObject) jsonArray1.get(k);
                                    String nm1 = obj1.get("Name").getAsString();
                                    if (nm1.equals(catenm[1])) {
                                        midcd = obj1.get("CategoryCode").getAsString();
                                        rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                                .data("siteId", regMarket)
                                                .data("code", midcd)
                                                .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                                .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                                .execute();
                                        body = rs.body();

                                        JsonObject jsonObject2 = (JsonObject) jsonparser.parse(body);
                                        JsonArray jsonArray2 = (JsonArray) jsonObject2.get("Result");

                                        for (int j = 0; j < jsonArray2.size(); j++) {
                                            JsonObject obj2 = (JsonObject) jsonArray2.get(j);
                                            String nm2 = obj2.get("Name").getAsString();

                                            if (nm2.equals(catenm[2])) {
                                                smlcd = obj2.get("CategoryCode").getAsString();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // When no small category was found in either walk, key "2" is sent as an empty
                    // string.
                    SiteCategoryCode categ = new SiteCategoryCode();
                    categ.key = "1";
                    categ.value = "";
                    auReg.model.SYIStep1.SiteCategoryCode.add(categ);
                    categ = new SiteCategoryCode();
                    categ.key = "2";
                    categ.value = smlcd;
                    // This overwrites the product's stored category text with the resolved code.
                    // It may be the empty string. A later call on the same dto therefore takes the
                    // digits-only path, or the name walk again if the value is empty.
                    dto.setGmcategnm(smlcd);

                    auReg.model.SYIStep1.SiteCategoryCode.add(categ);
                } else if (num.length() < 10) {
                        //짧은 번호는 캐시의 카테고리명으로 사이트 카테고리 코드를 찾음
                        String larcd = "";
                        String midcd = "";
                        String smlcd = "";

                        String cateName = CaffeineCategoryCache.getInstance().getCategoryName("shop00681", num);
                        // A null name from the cache throws here, and the catch below reports it
                        // as the generic category error.
                        String catenm[] = cateName.split(">");
                        Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                .data("siteId", regMarket)
                                .data("code", "")
                                .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                .execute();
                        String body = rs.body();
                        JsonParser jsonparser = new JsonParser();
                        JsonObject jsonObject = (JsonObject) jsonparser.parse(body);
                        JsonArray jsonArray = (JsonArray) jsonObject.get("Result");

                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonObject obj = (JsonObject) jsonArray.get(i);
                            String nm = obj.get("Name").getAsString();
                            if (nm.equals(catenm[0])) {
                                larcd = obj.get("CategoryCode").getAsString();
                                rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                        .data("siteId", regMarket)
                                        .data("code", larcd)
                                        .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                        .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                        .execute();
                                body = rs.body();

                                JsonObject jsonObject1 = (JsonObject) jsonparser.parse(body);
                                JsonArray jsonArray1 = (JsonArray) jsonObject1.get("Result");

                                for (int k = 0; k < jsonArray1.size(); k++) {
                                    JsonObject obj1 = (JsonObject) jsonArray1.get(k);
                                    String nm1 = obj1.get("Name").getAsString();
                                    if (nm1.equals(catenm[1])) {
                                        midcd = obj1.get("CategoryCode").getAsString();
                                        rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                                .data("siteId", regMarket)
                                                .data("code", midcd)
                                                .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                                .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                                .execute();
                                        body = rs.body();

                                        JsonObject jsonObject2 = (JsonObject) jsonparser.parse(body);
                                        JsonArray jsonArray2 = (JsonArray) jsonObject2.get("Result");

                                        for (int j = 0; j < jsonArray2.size(); j++) {
                                            JsonObject obj2 = (JsonObject) jsonArray2.get(j);
                                            String nm2 = obj2.get("Name").getAsString();

                                            if (nm2.equals(catenm[2])) {
                                                smlcd = obj2.get("CategoryCode").getAsString();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // There is no fallback lookup in this branch. An unmatched path sends an
                        // empty key "2".
                        SiteCategoryCode categ = new SiteCategoryCode();
                        categ.key = "1";
                        categ.value = "";
                        auReg.model.SYIStep1.SiteCategoryCode.add(categ);
                        categ = new SiteCategoryCode();
                        categ.key = "2";
                        categ.value = smlcd;
                        dto.setGmcategnm(smlcd);
                        auReg.model.SYIStep1.SiteCategoryCode.add(categ);

                    } else //등록되어있는 카테고리 사용시
                    {
                        SiteCategoryCode categ = new SiteCategoryCode();
                        categ.key = "1";
                        categ.value = "";
                        auReg.model.SYIStep1.SiteCategoryCode.add(categ);
                        categ = new SiteCategoryCode();
                        categ.key = "2";
                        categ.value = num;
                        auReg.model.SYIStep1.SiteCategoryCode.add(categ);
                    }
            }

            // The class list is replaced on every call, so it always holds exactly the two empty
            // entries. SiteCategoryCode, by contrast, is only appended to, so calling this twice
            // on the same auReg leaves four entries.
            auReg.model.SYIStep1.SiteGoodsClassList = new ArrayList<>();
            SiteGoodsClassList classlist = new SiteGoodsClassList();
            classlist.key = "1";
            classlist.value = "";
            auReg.model.SYIStep1.SiteGoodsClassList.add(classlist);
            classlist = new SiteGoodsClassList();
            classlist.key = "2";
            classlist.value = "";
            auReg.model.SYIStep1.SiteGoodsClassList.add(classlist);
        } catch (Exception e) {
            // Every failure is rethrown as this one message and the original cause is dropped.
            // That includes network errors, parse errors, missing names and short paths.
            throw new Exception("카테고리 등록시 오류가 발생하였습니다.");
        }

    }

    /**
     * This fills orgModel in the same way setCatefory fills model, but with only two routes. A
     * path with ">" or no digits is resolved by name with no DAO fallback. Any other digit string,
     * whatever its length, is used directly as the code.
     */
    private void setCatefory1(ProductDTO dto, AutionProductReg auReg, String regMarket, Map<String, String> loginCookie) throws Exception, IOException {
        try {
            if (dto.getShopcd().equals("shop00671")) {
                SiteCategoryCode categ = new SiteCategoryCode();
                categ.key = "1";
                categ.value = dto.getShopCid();
                auReg.orgModel.SYIStep1.SiteCategoryCode.add(categ);
                categ = new SiteCategoryCode();
                categ.key = "2";
                categ.value = "";
                auReg.orgModel.SYIStep1.SiteCategoryCode.add(categ);
            } else {
                // Uses the same digit extraction as setCatefory. If setCatefory already ran on
                // this dto, the text here is the code it stored, not the original name path.
                String num = dto.getGmcategnm().replaceAll("[^0-9]", "");

                //카테고리가 등록되지 않은경우
                if (num.equals("") || dto.getGmcategnm().contains(">")) {
                    String catenm[] = dto.getGmcategnm().split(">");
                    Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                            .data("siteId", regMarket)
                            .data("code", "")
                            .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                            .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                            .execute();
                    String body = rs.body();

                    // These are locals, so this method starts every walk empty and doesn't touch
                    // the instance fields that setCatefory uses.
                    String larcd = "";
                    String midcd = "";
                    String smlcd = "";
                    JsonParser jsonparser = new JsonParser();
                    JsonObject jsonObject = (JsonObject) jsonparser.parse(body);
                    JsonArray jsonArray = (JsonArray) jsonObject.get("Result");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject obj = (JsonObject) jsonArray.get(i);
                        String nm = obj.get("Name").getAsString();
                        if (nm.equals(catenm[0])) {
                            larcd = obj.get("CategoryCode").getAsString();
                            rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                    .data("siteId", regMarket)
                                    .data("code", larcd)
                                    .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                    .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                    .execute();
                            body = rs.body();

                            JsonObject jsonObject1 = (JsonObject) jsonparser.parse(body);
                            JsonArray jsonArray1 = (JsonArray) jsonObject1.get("Result");

                            for (int k = 0; k < jsonArray1.size(); k++) {
                                JsonObject obj1 = (JsonObject) jsonArray1.get(k);
                                String nm1 = obj1.get("Name").getAsString();
                                if (nm1.equals(catenm[1])) {
                                    midcd = obj1.get("CategoryCode").getAsString();
                                    rs = Jsoup.connect("https://www.esmplus.com/Sell/SYI/GetChildSiteCategories").cookies(loginCookie).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                                            .data("siteId", regMarket)
                                            .data("code", midcd)
                                            .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                                            .method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
                                            .execute();
                                    body = rs.body();

                                    JsonObject jsonObject2 = (JsonObject) jsonparser.parse(body);
                                    JsonArray jsonArray2 = (JsonArray) jsonObject2.get("Result");

                                    for (int j = 0; j < jsonArray2.size(); j++) {
                                        JsonObject obj2 = (JsonObject) jsonArray2.get(j);
                                        String nm2 = obj2.get("Name").getAsString();

                                        if (nm2.equals(catenm[2])) {
                                            smlcd = obj2.get("CategoryCode").getAsString();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    SiteCategoryCode categ = new SiteCategoryCode();
                    categ.key = "1";
                    categ.value = "";
                    auReg.orgModel.SYIStep1.SiteCategoryCode.add(categ);
                    categ = new SiteCategoryCode();
                    categ.key = "2";
                    categ.value = smlcd;
                    // This also rewrites the product's category text with the resolved code, and
                    // writes an empty string when no match was found.
                    dto.setGmcategnm(smlcd);

                    auReg.orgModel.SYIStep1.SiteCategoryCode.add(categ);
                } else //등록되어있는 카테고리 사용시
                {
                    SiteCategoryCode categ = new SiteCategoryCode();
                    categ.key = "1";
                    categ.value = "";
                    auReg.orgModel.SYIStep1.SiteCategoryCode.add(categ);
                    categ = new SiteCategoryCode();
                    categ.key = "2";
                    categ.value = num;
                    auReg.orgModel.SYIStep1.SiteCategoryCode.add(categ);
                }
            }

            // As in setCatefory, the class list is rebuilt on each call while category codes
            // accumulate.
            auReg.orgModel.SYIStep1.SiteGoodsClassList = new ArrayList<>();
            SiteGoodsClassList classlist = new SiteGoodsClassList();
            classlist.key = "1";
            classlist.value = "";
            auReg.orgModel.SYIStep1.SiteGoodsClassList.add(classlist);
            classlist = new SiteGoodsClassList();
            classlist.key = "2";
            classlist.value = "";
            auReg.orgModel.SYIStep1.SiteGoodsClassList.add(classlist);
        } catch (Exception e) {
            // All failures collapse into this single message, the same one setCatefory uses. A
            // caller can't tell which of the two methods failed.
            throw new Exception("카테고리 등록시 오류가 발생하였습니다.");
        }

    }

}
