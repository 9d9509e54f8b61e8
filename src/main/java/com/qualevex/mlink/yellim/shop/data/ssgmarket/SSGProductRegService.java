package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import okhttp3.OkHttpClient;

/**
 * SSG market product registration service, with its JSON deserializers
 * and the request/response holder classes used for product updates.
 */
public class SSGProductRegService implements IProduct {

    private static final String Host = "https://eapi.ssgadm.com";

    private final OkHttpClient client = new OkHttpClient().newBuilder().build();

    List<ShopOptionDto> shopOptionDtos;
    ResponseOption responseOption;

    public static class SSGInpAppeCertDeserializer extends JsonDeserializer<List<ProductAppePropTgtList.Result.ItemAppeProps>>{
        @Override
        public List<ProductAppePropTgtList.Result.ItemAppeProps> deserialize(com.fasterxml.jackson.core.JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
            if (jsonParser.getCurrentToken() == null)
                return new ArrayList<>();
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                if (!jsonParser.readValueAsTree().isObject())
                    return new ArrayList<>();
                return jsonParser.readValueAs(new TypeReference<List<ProductAppePropTgtList.Result.ItemAppeProps>>() {});
            } else {
                var datas = jsonParser.readValueAs(HashMap.class);
                ProductAppePropTgtList.Result.ItemAppeProps item;
                List<ProductAppePropTgtList.Result.ItemAppeProps> items = new ArrayList<>();
                Gson gson = new Gson();
                if (datas != null) {
                    item = gson.fromJson(datas.toString(), ProductAppePropTgtList.Result.ItemAppeProps.class);
                    items.add(item);
                }
                return items;
            }
        }
    }

    public static class SSGInpOptionDeserializer extends JsonDeserializer<List<ResponseOption.Result.Option.OptionNms.OptionNm>>{
        @Override
        public List<ResponseOption.Result.Option.OptionNms.OptionNm> deserialize(com.fasterxml.jackson.core.JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                return jsonParser.readValueAs(new TypeReference<List<ResponseOption.Result.Option.OptionNms.OptionNm>>() {});
            } else {
                var datas = jsonParser.readValueAs(HashMap.class);
                ResponseOption.Result.Option.OptionNms.OptionNm item;
                List<ResponseOption.Result.Option.OptionNms.OptionNm> items = new ArrayList<>();
                Gson gson = new Gson();
                if (datas != null) {
                    item = gson.fromJson(datas.toString(), ResponseOption.Result.Option.OptionNms.OptionNm.class);
                    items.add(item);
                }
                return items;
            }
        }
    }

    public static class SSGInpOptionNmsDeserializer extends JsonDeserializer<List<ResponseOption.Result.Option.OptionNms>>{
        @Override
        public List<ResponseOption.Result.Option.OptionNms> deserialize(com.fasterxml.jackson.core.JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
            List<ResponseOption.Result.Option.OptionNms> items = new ArrayList<>();
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                JsonToken t = jsonParser.nextToken();
                if (t == JsonToken.VALUE_STRING)
                    return items;
                var datas = jsonParser.readValueAs(HashMap.class);
                Gson gson = new Gson();
                String json_UI_array = gson.toJson(datas);

                ResponseOption.Result.Option.OptionNms item;

                ResponseOption.Result.Option.OptionNms.OptionNm itemNm;
                List<ResponseOption.Result.Option.OptionNms.OptionNm> itemNms = new ArrayList<>();
                ObjectMapper objectMapper = new ObjectMapper();
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = (JsonObject) parser.parse(json_UI_array);
                JsonArray jsonNmArray = null;
                try {
                    jsonNmArray = (JsonArray) jsonObject.get("optionNm");
                    for (int j = 0; j < jsonNmArray.size(); j++) {
                        try {
                            itemNm = objectMapper.readValue(jsonNmArray.get(j).toString(), ResponseOption.Result.Option.OptionNms.OptionNm.class);
                            itemNms.add(itemNm);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch(Exception ex) {
                    // "optionNm" is a single object rather than an array
                    JsonObject jsonNmObject = (JsonObject) jsonObject.get("optionNm");
                    try {
                        itemNm = objectMapper.readValue(jsonNmObject.toString(), ResponseOption.Result.Option.OptionNms.OptionNm.class);
                        itemNms.add(itemNm);
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
                item = new ResponseOption.Result.Option.OptionNms();

                item.setOptionNm(itemNms);
                items.add(item);
            }
            return items;
        }
    }


    public static class ResponseProductPromotion{
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public static class Result{
            private String resultCode;
            private String resultMessage;
            private String resultDesc;
            private String promId;
            private String offerId;
            private String tgtIds;

            public String getTgtIds() {
                return tgtIds;
            }

            public void setTgtIds(String tgtIds) {
                this.tgtIds = tgtIds;
            }

            public String getResultCode() {
                return resultCode;
            }

            public void setResultCode(String resultCode) {
                this.resultCode = resultCode;
            }

            public String getResultMessage() {
                return resultMessage;
            }

            public void setResultMessage(String resultMessage) {
                this.resultMessage = resultMessage;
            }

            public String getResultDesc() {
                return resultDesc;
            }

            public void setResultDesc(String resultDesc) {
                this.resultDesc = resultDesc;
            }

            public String getPromId() {
                return promId;
            }

            public void setPromId(String promId) {
                this.promId = promId;
            }

            public String getOfferId() {
                return offerId;
            }

            public void setOfferId(String offerId) {
                this.offerId = offerId;
            }
        }
    }



    public static class ProductUpdateAliance{
        private Om_updateAlliance om_updateAlliance;

        public Om_updateAlliance getOm_updateAlliance() {
            return om_updateAlliance;
        }

        public void setOm_updateAlliance(Om_updateAlliance om_updateAlliance) {
            this.om_updateAlliance = om_updateAlliance;
        }

        public static class Om_updateAlliance{
            private Alliance alliance;

            public Alliance getAlliance() {
                return alliance;
            }

            public void setAlliance(Alliance alliance) {
                this.alliance = alliance;
            }

            public static class Alliance{
                private String itemId;
                private EpLnkg epLnkg;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public EpLnkg getEpLnkg() {
                    return epLnkg;
                }

                public void setEpLnkg(EpLnkg epLnkg) {
                    this.epLnkg = epLnkg;
                }

                public static class EpLnkg{
                    private String epLnkgYn;
                    private String dcExpsrYn;

                    public String getEpLnkgYn() {
                        return epLnkgYn;
                    }

                    public void setEpLnkgYn(String epLnkgYn) {
                        this.epLnkgYn = epLnkgYn;
                    }

                    public String getDcExpsrYn() {
                        return dcExpsrYn;
                    }

                    public void setDcExpsrYn(String dcExpsrYn) {
                        this.dcExpsrYn = dcExpsrYn;
                    }
                }
            }
        }
    }

    public static class ProductUpdatePromReq{
        private OmPromReq omPromReq;

        public OmPromReq getOmPromReq() {
            return omPromReq;
        }

        public void setOmPromReq(OmPromReq omPromReq) {
            this.omPromReq = omPromReq;
        }

        public static class OmPromReq{
            private String offerKindCd;
            private List<TgtList> tgtList;

            public String getOfferKindCd() {
                return offerKindCd;
            }

            public void setOfferKindCd(String offerKindCd) {
                this.offerKindCd = offerKindCd;
            }

            public List<TgtList> getTgtList() {
                return tgtList;
            }

            public void setTgtList(List<TgtList> tgtList) {
                this.tgtList = tgtList;
            }

            public static class TgtList{
                private String promEditReqProcTypeCd;
                private  String tgtId;
                private String enfcStrtDts;
                private String enfcEndDts;
                private String prvdPrftTypeCd;
                private String prvdPrftVal;
                private String offerAplCritnCd;
                private String minCritnVal;

                public String getPromEditReqProcTypeCd() {
                    return promEditReqProcTypeCd;
                }

                public void setPromEditReqProcTypeCd(String promEditReqProcTypeCd) {
                    this.promEditReqProcTypeCd = promEditReqProcTypeCd;
                }

                public String getTgtId() {
                    return tgtId;
                }

                public void setTgtId(String tgtId) {
                    this.tgtId = tgtId;
                }

                public String getEnfcStrtDts() {
                    return enfcStrtDts;
                }

                public void setEnfcStrtDts(String enfcStrtDts) {
                    this.enfcStrtDts = enfcStrtDts;
                }

                public String getEnfcEndDts() {
                    return enfcEndDts;
                }

                public void setEnfcEndDts(String enfcEndDts) {
                    this.enfcEndDts = enfcEndDts;
                }

                public String getPrvdPrftTypeCd() {
                    return prvdPrftTypeCd;
                }

                public void setPrvdPrftTypeCd(String prvdPrftTypeCd) {
                    this.prvdPrftTypeCd = prvdPrftTypeCd;
                }

                public String getPrvdPrftVal() {
                    return prvdPrftVal;
                }

                public void setPrvdPrftVal(String prvdPrftVal) {
                    this.prvdPrftVal = prvdPrftVal;
                }

                public String getOfferAplCritnCd() {
                    return offerAplCritnCd;
                }

                public void setOfferAplCritnCd(String offerAplCritnCd) {
                    this.offerAplCritnCd = offerAplCritnCd;
                }

                public String getMinCritnVal() {
                    return minCritnVal;
                }

                public void setMinCritnVal(String minCritnVal) {
                    this.minCritnVal = minCritnVal;
                }
            }
        }
    }

    public static class ProductUpdateComposite{
        private Om_updateComposite om_updateComposite;

        public Om_updateComposite getOm_updateComposite() {
            return om_updateComposite;
        }

        public void setOm_updateComposite(Om_updateComposite om_updateComposite) {
            this.om_updateComposite = om_updateComposite;
        }

        public static class Om_updateComposite{
            private Composite composite;

            public Composite getComposite() {
                return composite;
            }

            public void setComposite(Composite composite) {
                this.composite = composite;
            }

            public static class Composite{
                private String itemId;
                private Frebie frebie;
                private AddComposites addComposites;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public Frebie getFrebie() {
                    return frebie;
                }

                public void setFrebie(Frebie frebie) {
                    this.frebie = frebie;
                }

                public static class Frebie{
                    private String itemNm;
                    private String invMngYn;
                    private String usablInvQty;
                    private String useYn;
                    private String frebiePrvdStrtDt;
                    private String frebiePrvdEndDt;

                    public String getItemNm() {
                        return itemNm;
                    }

                    public void setItemNm(String itemNm) {
                        this.itemNm = itemNm;
                    }

                    public String getInvMngYn() {
                        return invMngYn;
                    }

                    public void setInvMngYn(String invMngYn) {
                        this.invMngYn = invMngYn;
                    }

                    public String getUsablInvQty() {
                        return usablInvQty;
                    }

                    public void setUsablInvQty(String usablInvQty) {
                        this.usablInvQty = usablInvQty;
                    }

                    public String getUseYn() {
                        return useYn;
                    }

                    public void setUseYn(String useYn) {
                        this.useYn = useYn;
                    }

                    public String getFrebiePrvdStrtDt() {
                        return frebiePrvdStrtDt;
                    }

                    public void setFrebiePrvdStrtDt(String frebiePrvdStrtDt) {
                        this.frebiePrvdStrtDt = frebiePrvdStrtDt;
                    }

                    public String getFrebiePrvdEndDt() {
                        return frebiePrvdEndDt;
                    }

                    public void setFrebiePrvdEndDt(String frebiePrvdEndDt) {
                        this.frebiePrvdEndDt = frebiePrvdEndDt;
                    }
                }

                public static class AddComposites{
                    private List<AddComposite> addComposite;

                    public static class AddComposite {
                        private String addCmptItemId;
                        private String addCmptItemGrpNm;
                        private String cmptSellprc;
                        private String useYn;

                        public String getAddCmptItemId() {
                            return addCmptItemId;
                        }

                        public void setAddCmptItemId(String addCmptItemId) {
                            this.addCmptItemId = addCmptItemId;
                        }

                        public String getAddCmptItemGrpNm() {
                            return addCmptItemGrpNm;
                        }

                        public void setAddCmptItemGrpNm(String addCmptItemGrpNm) {
                            this.addCmptItemGrpNm = addCmptItemGrpNm;
                        }

                        public String getCmptSellprc() {
                            return cmptSellprc;
                        }

                        public void setCmptSellprc(String cmptSellprc) {
                            this.cmptSellprc = cmptSellprc;
                        }

                        public String getUseYn() {
                            return useYn;
                        }

                        public void setUseYn(String useYn) {
                            this.useYn = useYn;
                        }
                    }
                }
            }
        }
    }

    public static class ProductUpdateInventory{
        private Om_updateInventory om_updateInventory;

        public Om_updateInventory getOm_updateInventory() {
            return om_updateInventory;
        }

        public void setOm_updateInventory(Om_updateInventory om_updateInventory) {
            this.om_updateInventory = om_updateInventory;
        }

        public static class Om_updateInventory{
            private Inventory inventory;

            public Inventory getInventory() {
                return inventory;
            }

            public void setInventory(Inventory inventory) {
                this.inventory = inventory;
            }

            public static class Inventory{
                private String itemId;
                private String dispStrtDt;
                private String dispEndDt;
                private String sellStatCd;
                private String sellFrmCd;
                private String rstctStrtDt;
                private String rstctEndDt;
                private String whoutStrtDt;
                private String usablInvQty;
                private String rstctInvQty;

                private List<OptionInvs> optionInvs;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getDispStrtDt() {
                    return dispStrtDt;
                }

                public void setDispStrtDt(String dispStrtDt) {
                    this.dispStrtDt = dispStrtDt;
                }

                public String getDispEndDt() {
                    return dispEndDt;
                }

                public void setDispEndDt(String dispEndDt) {
                    this.dispEndDt = dispEndDt;
                }

                public String getSellStatCd() {
                    return sellStatCd;
                }

                public void setSellStatCd(String sellStatCd) {
                    this.sellStatCd = sellStatCd;
                }

                public String getSellFrmCd() {
                    return sellFrmCd;
                }

                public void setSellFrmCd(String sellFrmCd) {
                    this.sellFrmCd = sellFrmCd;
                }

                public String getRstctStrtDt() {
                    return rstctStrtDt;
                }

                public void setRstctStrtDt(String rstctStrtDt) {
                    this.rstctStrtDt = rstctStrtDt;
                }

                public String getRstctEndDt() {
                    return rstctEndDt;
                }

                public void setRstctEndDt(String rstctEndDt) {
                    this.rstctEndDt = rstctEndDt;
                }

                public String getWhoutStrtDt() {
                    return whoutStrtDt;
                }

                public void setWhoutStrtDt(String whoutStrtDt) {
                    this.whoutStrtDt = whoutStrtDt;
                }

                public String getUsablInvQty() {
                    return usablInvQty;
                }

                public void setUsablInvQty(String usablInvQty) {
                    this.usablInvQty = usablInvQty;
                }

                public String getRstctInvQty() {
                    return rstctInvQty;
                }

                public void setRstctInvQty(String rstctInvQty) {
                    this.rstctInvQty = rstctInvQty;
                }

                public List<OptionInvs> getOptionInvs() {
                    return optionInvs;
                }

                public void setOptionInvs(List<OptionInvs> optionInvs) {
                    this.optionInvs = optionInvs;
                }

                public static class OptionInvs{
                    private List<OptionInv> optionInv;

                    public List<OptionInv> getOptionInv() {
                        return optionInv;
                    }

                    public void setOptionInv(List<OptionInv> optionInv) {
                        this.optionInv = optionInv;
                    }

                    public static class OptionInv{
                        private String uitemId;
                        private String usablInvQty;
                        private String rstctInvQty;
                        private String sellStatCd;

                        public String getUitemId() {
                            return uitemId;
                        }

                        public void setUitemId(String uitemId) {
                            this.uitemId = uitemId;
                        }

                        public String getUsablInvQty() {
                            return usablInvQty;
                        }

                        public void setUsablInvQty(String usablInvQty) {
                            this.usablInvQty = usablInvQty;
                        }

                        public String getRstctInvQty() {
                            return rstctInvQty;
                        }

                        public void setRstctInvQty(String rstctInvQty) {
                            this.rstctInvQty = rstctInvQty;
                        }

                        public String getSellStatCd() {
                            return sellStatCd;
                        }

                        public void setSellStatCd(String sellStatCd) {
                            this.sellStatCd = sellStatCd;
                        }
                    }
                }
            }
        }
    }

}
