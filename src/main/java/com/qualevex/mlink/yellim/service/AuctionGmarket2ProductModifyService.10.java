package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

    @JsonPropertyOrder({"AdditionalImages", "PrimaryImage"})
    private static class GoodsImage_Model extends GoodsImage {
        @JsonIgnoreProperties( value = {"Seq"} )
        private PrimaryImage PrimaryImage;
    }

    /**
     * The original-model image block uses a fixed key order that starts with AdditionalImagesStr.
     * Properties named here but declared in GoodsImage come from the superclass.
     */
    @JsonPropertyOrder({"AdditionalImagesStr", "PrimaryImage", "ListImage", "ExpandedImage", "FixedImage", "AdditionalImages", "AdditionalImagesSite"})
    private static class GoodsImage_OrgModel extends GoodsImage {
        private PrimaryImage PrimaryImage;
        private ListImage ListImage;
        private ExpandedImage ExpandedImage;
    }

    /**
     * BigImage is a boolean here but a String in the other image types. It therefore serializes as
     * JSON false rather than the string "false".
     */
    private static class AdditionalImages {
        private String Operation;
        private String Url;
        private boolean BigImage;
        private String Seq;
        private String ImageSourceCode;
        private String ImageSourceOriginId;
    }

    private static class PrimaryImage {
        private String Operation;
        private String Url;
        private String BigImage;
        private String ImageSourceCode;
        private String ImageSourceOriginId;
        private String Seq;
    }

    private static class ListImage {
        private String Operation;
        private String Url;
        private String BigImage;
        private String Seq;
        private String ImageSourceCode;
        private String ImageSourceOriginId;
    }

    private static class FixedImage {
        private String Operation;
        private String Url;
        private String BigImage;
        private String ImageSourceCode;
        private String ImageSourceOriginId;
    }

    private static class ExpandedImage {
        private String Operation;
        private String Url;
        private String BigImage;
        private String Seq;
        private String ImageSourceCode;
        private String ImageSourceOriginId;
    }

    private static class Description {
        private String InputType;
        private String Text;
        private String TextIAC;
        private String TextGMKT;
    }

    private static class NewDescription {
        private String InputType;
        private String Text;
        private String TextEng;
        private String TextChn;
        private String TextJpn;
        private String TextIAC;
        private String TextGMKT;
        private String TextAdd;
        private String TextAddEng;
        private String TextAddChn;
        private String TextAddJpn;
        private String TextAddIAC;
        private String TextAddGMKT;
        private String TextPrmt;
        private String TextPrmtIAC;
        private String TextPrmtGMKT;
        private String OuterShareYn;
        private String OuterShareUrl;
        private boolean OuterShareNew;
        private String Height;
    }

    /**
     * Jackson reads fields directly, whatever their visibility, and ignores getters and setters.
     * The JSON keys are the field names exactly as written, for example "model" and "orgModel".
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    public static final class AutionProductReg {
        private Model model = new Model();
        private OrgModel orgModel = new OrgModel();
    }

    /**
     * Fills model.SYIStep2 with the images from getImage and the product description built from
     * the remarks. The first URL becomes the primary and fixed image, and the rest become
     * additional images. Any failure leaves auReg partly filled and is rethrown as one generic
     * exception.
     */
    private void setImageNRemark(ProductDTO dto, Map<String, String> loginCookie, AutionProductReg auReg, List<String> strImages, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, ShoppingmallDTO shoppingMallDetailDto) throws Exception {
        try {
            GoodsImage_Model goodsImage_Model = new GoodsImage_Model();
            // The local reference is kept because PrimaryImage is declared on GoodsImage_Model,
            // not on GoodsImage. It is set through this variable further down.
            auReg.model.SYIStep2.GoodsImage = goodsImage_Model ;
            List<String> url = getImage(dto, loginCookie, strImages, dtllist, dtllist2, shoppingMallDetailDto);

            auReg.model.SYIStep2.GoodsImage.AdditionalImages = new ArrayList<>();
            // With more than one URL, two null entries come first, then one entry per URL after
            // the first. For example, 3 URLs give [null, null, url1, url2]. With 0 or 1 URL the
            // list stays empty.
            if (url.size() > 1) {
                auReg.model.SYIStep2.GoodsImage.AdditionalImages.add(null);
                auReg.model.SYIStep2.GoodsImage.AdditionalImages.add(null);
                for (int i = 1; i < url.size(); i++) {
                    AdditionalImages additionalImages = new AdditionalImages();
                    additionalImages.Operation = "1";
                    additionalImages.Url = url.get(i);
                    additionalImages.BigImage = false;
                    auReg.model.SYIStep2.GoodsImage.AdditionalImages.add(additionalImages);
                }
            }
            // This builds the same additional images again as a hand-written JSON array string,
            // without escaping. For 3 URLs it gives
            // [{"Operation":1,"Url":"u1","BigImage":"false"}, {...u2...}]. With 0 or 1 URL it is
            // "[]". Here Operation is a JSON number, while the object list holds the string "1".
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            if (url.size() > 1) {
                for (int i = 1; i < url.size(); i++) {
                    sb.append("{\"Operation\":1,\"Url\":\"" + url.get(i) + "\",\"BigImage\":\"false\"}");
                    if (i < url.size() - 1) {
                        sb.append(", ");
                    }
                }
            }
            sb.append("]");
            goodsImage_Model.PrimaryImage = new PrimaryImage();
            goodsImage_Model.PrimaryImage.Operation = "1";
            // An empty URL list fails at get(0), and that failure reaches the caller only as the
            // generic exception below.
            goodsImage_Model.PrimaryImage.Url = url.get(0);
            goodsImage_Model.PrimaryImage.BigImage = "false";
            goodsImage_Model.PrimaryImage.ImageSourceCode = "0";
            goodsImage_Model.PrimaryImage.ImageSourceOriginId = "";
            auReg.model.SYIStep2.GoodsImage.FixedImage = new FixedImage();
            auReg.model.SYIStep2.GoodsImage.FixedImage.Operation = "1";
            auReg.model.SYIStep2.GoodsImage.FixedImage.Url = url.get(0);
            auReg.model.SYIStep2.GoodsImage.FixedImage.BigImage = "false";
            auReg.model.SYIStep2.GoodsImage.FixedImage.ImageSourceCode = "0";
            auReg.model.SYIStep2.GoodsImage.FixedImage.ImageSourceOriginId = "";
            auReg.model.SYIStep2.GoodsImage.AdditionalImagesSite = "0";
            auReg.model.SYIStep2.GoodsImage.AdditionalImagesStr = sb.toString();
            auReg.model.SYIStep2.DescriptionType = "2";
            auReg.model.SYIStep2.DescriptionTypeSpecified = false;
            auReg.model.SYIStep2.Description = new Description();
            auReg.model.SYIStep2.Description.InputType = "1";
            auReg.model.SYIStep2.Description.Text = "NewJpn";
            auReg.model.SYIStep2.Description.TextIAC = "";
            auReg.model.SYIStep2.Description.TextGMKT = "";
            // This cast requires model.SYIStep2 to hold an SYIStepModel_2. Any other type throws
            // ClassCastException, which is wrapped as well.
            SYIStepModel_2 syStepModel_2 = (SYIStepModel_2) auReg.model.SYIStep2;
            syStepModel_2.NewDescription = new NewDescription();
            syStepModel_2.NewDescription.InputType = "1";
            List<String> remark = getGoodsRemarks(dto);
            String addDetailPlus = "";

            for (int i = 0; i < remark.size(); i++) {
                // Shop code shop00671 takes its front, back and keyword settings from dtllist, and
                // every other shop uses dtllist2. Both branches apply the same steps in the same
                // order.
                if (dto.getShopcd().equals("shop00671")) {
                    remark.set(i, dtllist.getProddetailfront().concat(remark.get(i)));
                    // Proddetailoutput is a 1-based remark position. With "2", the back text is
                    // appended only to the second remark (index 1). A non-numeric value throws
                    // NumberFormatException, which ends the whole method through the catch.
                    if (i == Integer.parseInt(dtllist.getProddetailoutput()) - 1) {
                        remark.set(i, remark.get(i).concat(dtllist.getProddetailback()));
                    }
                    // The heading is added after the front and back text, so it sits at the very
                    // start of the remark.
                    if (dtllist.getRemarktop().equals("Y")) {
                        remark.set(i, "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : " + dto.getGoods_nm() + "</h2>".concat(remark.get(i)));
                    }
                    // The keyword part assigns addDetailPlus, while the product code and name
                    // parts append to it. The final order is keyword, code, name. Commas in the
                    // search words become spaces, so "a,b" gives "a b".
                    if (dtllist.getDetailkeywordb().equals("Y")) {
                        addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();
                    }
                    if (dtllist.getDetailproductcodeb().equals("Y")) {
                        addDetailPlus = addDetailPlus + dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
                    }
                    if (dtllist.getDetailproductnameb().equals("Y")) {
                        addDetailPlus = addDetailPlus + dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
                    }
                } else {
                    remark.set(i, dtllist2.getProddetailfront().concat(remark.get(i)));
                    if (i == Integer.parseInt(dtllist2.getProddetailoutput()) - 1) {
                        remark.set(i, remark.get(i).concat(dtllist2.getProddetailback()));
                    }
                    if (dtllist2.getRemarktop().equals("Y")) {
                        remark.set(i, "<h2 style='font-size:16px;font-weight: bold;font-family: Dotum;text-align: center;'>상품명 : " + dto.getGoods_nm() + "</h2>".concat(remark.get(i)));
                    }
                    if (dtllist2.getDetailkeywordb().equals("Y")) {
                        addDetailPlus = dtllist2.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist2.getDetailKeywordR();
                    }
                    if (dtllist2.getDetailproductcodeb().equals("Y")) {
                        addDetailPlus = addDetailPlus + dtllist2.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist2.getDetailProductCodeR();
                    }
                    if (dtllist2.getDetailproductnameb().equals("Y")) {
                        addDetailPlus = addDetailPlus + dtllist2.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist2.getDetailProdcutNameR();
                    }
                }
                // URLEncoder produces form encoding, where a space becomes "+". Turning "+" into
                // %20 gives plain percent-encoding, so "a b" becomes "a%20b". A literal "+" in the
                // text was already encoded as %2B, so this does not touch it.
                String encodeResult = URLEncoder.encode(remark.get(i), "UTF-8");
                encodeResult = encodeResult.replaceAll("\\+", "%20");
                // addDetailPlus is prepended without encoding. Each pass overwrites Text, so after
                // the loop Text holds the value built from the last remark. With no remarks the
                // loop never runs and NewDescription keeps only InputType.
                syStepModel_2.NewDescription.Text = (remark.size() > 0 ? (addDetailPlus + encodeResult) : "");
                syStepModel_2.NewDescription.TextEng = "";
                syStepModel_2.NewDescription.TextChn = "";
                syStepModel_2.NewDescription.TextJpn = "";
                syStepModel_2.NewDescription.TextIAC = "";
                syStepModel_2.NewDescription.TextGMKT = "";
                syStepModel_2.NewDescription.OuterShareYn = "N";
                syStepModel_2.NewDescription.OuterShareUrl = "";
                syStepModel_2.NewDescription.OuterShareNew = false;
                // Height is a fixed string, "1695", not computed from the content.
                syStepModel_2.NewDescription.Height = "1695";
            }

        } catch (Exception e) {
            // The original exception and its cause are discarded. Callers see only this message,
            // whatever step failed.
            throw new Exception("이미지, 상세설명 입력시 오류가 발생하였습니다.");
        }
    }

    /**
     * Fills orgModel.SYIStep2 with a fixed image and description skeleton. Every field gets a
     * constant or null, whatever the product, images or settings passed in.
     */
    private void setImageNRemark1(ProductDTO dto, Map<String, String> loginCookie, AutionProductReg auReg, List<String> strImages, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2) throws Exception {
        try {
            GoodsImage_OrgModel goodsImage_OrgModel = new GoodsImage_OrgModel();
            auReg.orgModel.SYIStep2.GoodsImage = goodsImage_OrgModel;
            // AdditionalImagesStr is set to null so it serializes as null. It is the first key in
            // this block's property order.
            auReg.orgModel.SYIStep2.GoodsImage.AdditionalImagesStr = null;
            auReg.orgModel.SYIStep2.GoodsImage.AdditionalImages = new ArrayList<>();
            goodsImage_OrgModel.PrimaryImage = new PrimaryImage();
            goodsImage_OrgModel.PrimaryImage.Operation = "0";
            goodsImage_OrgModel.PrimaryImage.Url = null;
            goodsImage_OrgModel.PrimaryImage.BigImage = "false";
            goodsImage_OrgModel.PrimaryImage.Seq = "0";
            goodsImage_OrgModel.PrimaryImage.ImageSourceCode = "0";
            goodsImage_OrgModel.PrimaryImage.ImageSourceOriginId = null;
            goodsImage_OrgModel.ListImage = new ListImage();
            goodsImage_OrgModel.ListImage.Operation = "0";
            goodsImage_OrgModel.ListImage.Url = null;
            goodsImage_OrgModel.ListImage.BigImage = "false";
            goodsImage_OrgModel.ListImage.Seq = "0";
            goodsImage_OrgModel.ListImage.ImageSourceCode = "0";
            goodsImage_OrgModel.ListImage.ImageSourceOriginId = null;
            goodsImage_OrgModel.ExpandedImage = new ExpandedImage();
            // ExpandedImage and FixedImage use Operation "1", while PrimaryImage and ListImage use
            // "0".
            goodsImage_OrgModel.ExpandedImage.Operation = "1";
            goodsImage_OrgModel.ExpandedImage.Url = null;
            goodsImage_OrgModel.ExpandedImage.BigImage = "false";
            goodsImage_OrgModel.ExpandedImage.Seq = "0";
            goodsImage_OrgModel.ExpandedImage.ImageSourceCode = "0";
            goodsImage_OrgModel.ExpandedImage.ImageSourceOriginId = null;
            auReg.orgModel.SYIStep2.GoodsImage.FixedImage = new FixedImage();
            auReg.orgModel.SYIStep2.GoodsImage.FixedImage.Operation = "1";
            auReg.orgModel.SYIStep2.GoodsImage.FixedImage.Url = null;
            auReg.orgModel.SYIStep2.GoodsImage.FixedImage.BigImage = "false";
            auReg.orgModel.SYIStep2.GoodsImage.FixedImage.ImageSourceCode = "0";
            auReg.orgModel.SYIStep2.GoodsImage.FixedImage.ImageSourceOriginId = null;
            auReg.orgModel.SYIStep2.GoodsImage.AdditionalImages = new ArrayList<>();
            auReg.orgModel.SYIStep2.GoodsImage.AdditionalImagesSite = "0";
            auReg.orgModel.SYIStep2.DescriptionType = "2";
            auReg.orgModel.SYIStep2.DescriptionTypeSpecified = false;
            auReg.orgModel.SYIStep2.Description = new Description();
            auReg.orgModel.SYIStep2.Description.InputType = "1";
            auReg.orgModel.SYIStep2.Description.Text = null;
            auReg.orgModel.SYIStep2.Description.TextIAC = null;
            auReg.orgModel.SYIStep2.Description.TextGMKT = null;
            // This cast requires orgModel.SYIStep2 to hold an SYIStepOrgModel_2. Any other type
            // throws and is wrapped by the catch below.
            SYIStepOrgModel_2 syStepOrgModel_2 = (SYIStepOrgModel_2) auReg.orgModel.SYIStep2;
            syStepOrgModel_2.NewDescription = new NewDescription();
            syStepOrgModel_2.NewDescription.InputType = "1";
            syStepOrgModel_2.NewDescription.Text = null;
            syStepOrgModel_2.NewDescription.TextEng = null;
            syStepOrgModel_2.NewDescription.TextChn = null;
            syStepOrgModel_2.NewDescription.TextJpn = null;
            syStepOrgModel_2.NewDescription.TextIAC = null;
            syStepOrgModel_2.NewDescription.TextGMKT = null;
            syStepOrgModel_2.NewDescription.TextAdd = null;
            syStepOrgModel_2.NewDescription.TextAddEng = null;
            syStepOrgModel_2.NewDescription.TextAddChn = null;
            syStepOrgModel_2.NewDescription.TextAddJpn = null;
            syStepOrgModel_2.NewDescription.TextAddIAC = null;
            syStepOrgModel_2.NewDescription.TextAddGMKT = null;
            syStepOrgModel_2.NewDescription.TextPrmt = null;
            syStepOrgModel_2.NewDescription.TextPrmtIAC = null;
            syStepOrgModel_2.NewDescription.TextPrmtGMKT = null;
            syStepOrgModel_2.NewDescription.OuterShareYn = null;
            syStepOrgModel_2.NewDescription.OuterShareUrl = null;
            syStepOrgModel_2.NewDescription.OuterShareNew = false;
            // Height is "0" in the original model, against "1695" in the model built by
            // setImageNRemark.
            syStepOrgModel_2.NewDescription.Height = "0";

        } catch (Exception e) {
            throw new Exception("이미지, 상세설명 입력시 오류가 발생하였습니다.");
        }
    }

}
