package com.qualevex.mlink.yellim.shop.data.ssgmarket;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopSSGAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SSGProductModifyService extends IProductModifyStatusApi {
    List<ShopOptionDto> shopOptionDtos;

    ResponseOption responseOption;

    public static class ProductResult {
        public static class Result {
            public String resultCode;
            public String resultDesc;
            public String resultMessage;
            public String itemId;

            public String getResultCode() { return this.resultCode; }

            public void setResultCode(String resultCode) { this.resultCode = resultCode; }

            public String getResultMessage() { return this.resultMessage; }

            public void setResultMessage(String resultMessage) { this.resultMessage = resultMessage; }

            public String getResultDesc() { return this.resultDesc; }

            public void setResultDesc(String resultDesc) { this.resultDesc = resultDesc; }

            public String getItemId() { return this.itemId; }

            public void setItemId(String itemId) { this.itemId = itemId; }


        }

        public Result result;

        public Result getResult() { return this.result; }

        public void setResult(Result result) { this.result = result; }
    }

    private void PromotionReq(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdatePromReq.OmPromReq OmPromReq, String itemId, String offerKindCd) throws Exception {
        try {
            OmPromReq.offerKindCd = offerKindCd;
            if (offerKindCd.equals("250")) {
                OmPromReq.tgtList = new ArrayList<>();
                ProductUpdatePromReq.OmPromReq.TgtList tgtList = new ProductUpdatePromReq.OmPromReq.TgtList();
                tgtList.promEditReqProcTypeCd = "10";
                tgtList.tgtId = itemId;
                tgtList.enfcStrtDts = YDMATimeUtil.getCurrentTime();
                if (dtllist.getMultibuydiscountisapldate().equals("Y")) {
                    tgtList.enfcEndDts = YDMATimeUtil.getSaleEndDt(dtllist.getMultibuydiscountenddt()).replaceAll("-", "") + "235959";
                } else {
                    tgtList.enfcEndDts = "99991231235959";
                }
                tgtList.prvdPrftTypeCd = dtllist.getMultibuydiscountpricetypecd();
                tgtList.prvdPrftVal = dtllist.getMultibuydiscount();
                tgtList.offerAplCritnCd = dtllist.getMultibuydiscounttypecd();
                tgtList.minCritnVal = dtllist.getMultibuydiscounttgt();
                OmPromReq.tgtList.add(tgtList);
            } else {
                OmPromReq.tgtList = new ArrayList<>();
                ProductUpdatePromReq.OmPromReq.TgtList tgtList2 = new ProductUpdatePromReq.OmPromReq.TgtList();
                tgtList2.promEditReqProcTypeCd = "10";
                tgtList2.tgtId = itemId;
                tgtList2.enfcStrtDts = YDMATimeUtil.getCurrentTime();
                if (dtllist.getImmdiscountisapldate().equals("Y")) {
                    tgtList2.enfcEndDts = YDMATimeUtil.getSaleEndDt(dtllist.getImmdiscountenddt()).replaceAll("-", "") + "235959";
                } else {
                    tgtList2.enfcEndDts = "99991231235959";
                }
                tgtList2.prvdPrftTypeCd = dtllist.getImmdiscounttypecd();
                tgtList2.prvdPrftVal = dtllist.getImmdiscount();
                OmPromReq.tgtList.add(tgtList2);
            }
        } catch (Exception e) {
            throw new Exception("복수구매할인 입력시 오류가 발생하였습니다.\n" + e);
        }
    }

    private void PromotionReqDelete(ProductDTO dto, ShopSSGAdditionDto ssgdtllist,ProductUpdatePromReq.OmPromReq OmPromReq, String itemId, String offerKindCd) throws Exception {
        try {
            OmPromReq.offerKindCd = offerKindCd;
            if (offerKindCd.equals("250")) {
                OmPromReq.tgtList = new ArrayList<>();
                ProductUpdatePromReq.OmPromReq.TgtList tgtList = new ProductUpdatePromReq.OmPromReq.TgtList();
                tgtList.promEditReqProcTypeCd = "20";
                tgtList.tgtId = itemId;
                tgtList.enfcStrtDts = YDMATimeUtil.getCurrentTime();
                if (ssgdtllist.getMultibuydiscountisapldate().equals("Y")) {
                    tgtList.enfcEndDts = YDMATimeUtil.getSaleEndDt(ssgdtllist.getMultibuydiscountenddt()).replaceAll("-", "") + "235959";
                } else {
                    tgtList.enfcEndDts = "99991231235959";
                }
                tgtList.prvdPrftTypeCd = ssgdtllist.getMultibuydiscountpricetypecd();
                tgtList.prvdPrftVal = ssgdtllist.getMultibuydiscount();
                tgtList.offerAplCritnCd = ssgdtllist.getMultibuydiscounttypecd();
                tgtList.minCritnVal = ssgdtllist.getMultibuydiscounttgt();
                OmPromReq.tgtList.add(tgtList);
            } else {
                OmPromReq.tgtList = new ArrayList<>();
                ProductUpdatePromReq.OmPromReq.TgtList tgtList2 = new ProductUpdatePromReq.OmPromReq.TgtList();
                tgtList2.promEditReqProcTypeCd = "10";
                tgtList2.tgtId = itemId;
                tgtList2.enfcStrtDts = YDMATimeUtil.getCurrentTime();
                if (ssgdtllist.getImmdiscountisapldate().equals("Y")) {
                    tgtList2.enfcEndDts = YDMATimeUtil.getSaleEndDt(ssgdtllist.getImmdiscountenddt()).replaceAll("-", "") + "235959";
                } else {
                    tgtList2.enfcEndDts = "99991231235959";
                }
                tgtList2.prvdPrftTypeCd = ssgdtllist.getImmdiscounttypecd();
                tgtList2.prvdPrftVal = ssgdtllist.getImmdiscount();
                OmPromReq.tgtList.add(tgtList2);
            }
        } catch (Exception e) {
            throw new Exception("복수구매할인 입력시 오류가 발생하였습니다.\n" + e);
        }
    }

    private String productRegSend(String json, ShoppingmallDTO shoppingMallDetailDto, String url) throws Exception {
        try {
            String errorMassage = "";
            ObjectMapper mapper = new ObjectMapper();
            YDMAStringUtil.Print(json);
            try {
                OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(3000L, TimeUnit.SECONDS).writeTimeout(3000L, TimeUnit.SECONDS).readTimeout(3000L, TimeUnit.SECONDS).build();
                MediaType mediaType = MediaType.parse("");
                RequestBody body = RequestBody.create(mediaType, json);
                Request request = new Request.Builder().url("https://eapi.ssgadm.com".concat(url)).method("POST", body).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("accept", "application/json").addHeader("Content-Type", "application/json").build();
                try {
                    Response response = client.newCall(request).execute();
                    try {
                        ProductResult productResult = (ProductResult) mapper.readValue(response.body().string().toString(), ProductResult.class);
                        if (!productResult.getResult().getResultCode().equals("00")) {
                            errorMassage = productResult.getResult().getResultDesc();
                            throw new Exception("상품 등록시 오류가 발생하였습니다.");
                        }
                        String itemId = productResult.getResult().getItemId();
                        if (response != null) {
                            response.close();
                        }
                        return itemId;
                    } catch (Throwable e1) {
                        if (response != null) {
                            response.close();
                        }
                        throw e1;
                    }
                } catch (Exception e) {
                    throw new Exception(errorMassage);
                }
            } catch (Exception e2) {
                throw new Exception(errorMassage);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private ResponseProductPromotion productPromotionRegSend(String json, ShoppingmallDTO shoppingMallDetailDto,String url) throws Exception {
        try {
            ResponseProductPromotion productResult;
            ObjectMapper mapper = new ObjectMapper();
            YDMAStringUtil.Print(json);
            try {
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                MediaType mediaType = MediaType.parse("");
                RequestBody body = RequestBody.create(mediaType, json);
                Request request = new Request.Builder().url("https://eapi.ssgadm.com".concat(url)).method("POST", body).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("accept", "application/json").addHeader("Content-Type", "application/json").build();
                try {
                    Response response = client.newCall(request).execute();
                    try {
                        productResult = (ResponseProductPromotion) mapper.readValue(response.body().string().toString(), ResponseProductPromotion.class);
                        if (!productResult.getResult().getResultCode().equals("00")) {
                            throw new Exception("상품 등록시 오류가 발생하였습니다.\n" + productResult.getResult().getResultDesc());
                        }
                        if (response == null) {
                            return productResult;

                        }
                        response.close();
                        return productResult;
                    } catch (Throwable e1) {
                        if (response != null) {
                            response.close();
                        }
                        throw e1;
                    }
                } catch (Exception e) {
                    throw new Exception(e);
                }
            } catch (Exception e2) {
                throw new Exception(e2);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private List<ShopProductOptionDto> getMallItemInfo(String shopprodno, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
        List<ShopProductOptionDto> opiopdlist = new ArrayList<>();
        try {
            if (this.responseOption.getResult() != null && this.responseOption.getResult().getOption().getOptionNms().size() > 0) {
                for (ResponseOption.Result.Option.OptionNms option : this.responseOption.getResult().getOption().getOptionNms()) {
                    if (option.getOptionNm().size() > 0) {
                        for (ResponseOption.Result.Option.OptionNms.OptionNm optionNm : option.getOptionNm()) {
                            ShopOptionDto shopptiondto = this.shopOptionDtos.stream().filter(d -> d.getOptcompanycd().equals(optionNm.getSplVenItemId())).findAny().orElse(null);
                            ShopProductOptionDto shopproductoptiondto = new ShopProductOptionDto();
                            String optnm = String.format("%s%s", optionNm.getUitemOptnNm1(), optionNm.getUitemOptnNm2() == null ? "" : " - " + optionNm.getUitemOptnNm2());
                            shopproductoptiondto.setShopprodno(shopprodno);
                            shopproductoptiondto.setShopprodsku(optionNm.getUitemId());
                            shopproductoptiondto.setOptspecdes(optnm);
                            shopproductoptiondto.setOptvertstock("999");
                            shopproductoptiondto.setOptsafestock("999");
                            shopproductoptiondto.setOptaddamt(Integer.parseInt(optionNm.getSellprc()));
                            opiopdlist.add(shopproductoptiondto);
                        }
                    }
                }
            }
            return opiopdlist;
        } catch (Exception e2) {
            throw new Exception("쇼핑몰에 상품은 정상적으로 등록되었습니다.[" + shopprodno + "]\nDB에 옵션 저장시 오류가 발생하였습니다.");
        }
    }

    private ResponseOption sendProductupdateOption(String json, ShoppingmallDTO shoppingMallDetailDto) throws Exception {
        try {
            ResponseOption productOptionResult;
            String errorMassage = "";
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            YDMAStringUtil.Print(json);
            try {
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                MediaType mediaType = MediaType.parse("");
                RequestBody body = RequestBody.create(mediaType, json);
                Request request = new Request.Builder().url("https://eapi.ssgadm.com".concat("/item/om/itemedit/option/0.1/updateOption.ssg")).method("POST", body).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("accept", "application/json").addHeader("Content-Type", "application/json").build();
                try {
                    Response response = client.newCall(request).execute();
                    try {
                        productOptionResult = (ResponseOption) mapper.readValue(response.body().string().toString(), ResponseOption.class);
                        if (!productOptionResult.getResult().getResultCode().equals("00")) {
                            errorMassage = productOptionResult.getResult().getResultDesc();
                            throw new Exception("상품 등록시 오류가 발생하였습니다.");
                        }
                        if (response == null) {
                            return productOptionResult;

                        }
                        response.close();
                        return productOptionResult;
                    } catch (Throwable e1) {
                        if (response != null) {
                            response.close();
                        }
                        throw e1;
                    }
                } catch (Exception e) {
                    throw new Exception(errorMassage);
                }
            } catch (Exception e2) {
                throw new Exception(errorMassage);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
