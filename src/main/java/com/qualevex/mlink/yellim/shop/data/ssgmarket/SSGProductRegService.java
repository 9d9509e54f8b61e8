package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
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
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import lombok.Getter;
import lombok.Setter;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopSSGAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import okhttp3.Request;
import okhttp3.Response;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopProductCategory;
import com.qualevex.mlink.yellim.shop.common.ProductCategoryService;
import java.util.Arrays;
import java.util.stream.Collectors;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.ShopAddProdInfoDto;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import lombok.Data;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.data.dao.ShopProdInDto;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.yellim.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDao;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDto;
import java.util.Map;

/**
 * SSG market product registration service, with its JSON deserializers
 * and the request/response holder classes used for product updates.
 */
public class SSGProductRegService implements IProduct, SSGProductApiModel {

    /**
     * Base address for every market call in this class except the product number lookup, which
     * builds its own full URL.
     */
    private static final String Host = "https://eapi.ssgadm.com";
    /**
     * One HTTP client per service instance, shared by all its requests.
     */
    private final OkHttpClient client = new OkHttpClient().newBuilder()
            .build();

    /**
     * Per-run state. excute resets both fields, Option fills shopOptionDtos and setProductReg
     * stores the option response. getMallItemInfo reads both after each product, so an instance
     * processes one product at a time.
     */
    List<ShopOptionDto> shopOptionDtos;
	SSGProductRegService.ResponseOption responseOption;

    /**
     * Reads a field that the API returns either as an array of objects or as one bare object, and
     * always yields a list. A missing token, an empty array, or an array whose first element is
     * not an object gives an empty list instead of failing.
     */
    public static class SSGInpAppeCertDeserializer extends JsonDeserializer<List<ProductAppePropTgtList.Result.ItemAppeProps>>{
        @Override
        public List<ProductAppePropTgtList.Result.ItemAppeProps> deserialize(com.fasterxml.jackson.core.JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
            if (jsonParser.getCurrentToken() == null)
                return new ArrayList<>();
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                // Reading the tree consumes the array, so the list is rebuilt below from the
                // tree's own token stream.
                JsonNode tree = jsonParser.readValueAsTree();
                if (tree.size() == 0 || !tree.get(0).isObject())
                    return new ArrayList<>();
                return jsonParser.getCodec().readValue(jsonParser.getCodec().treeAsTokens(tree), new TypeReference<List<ProductAppePropTgtList.Result.ItemAppeProps>>() {});
            } else {
                // A single object is read as a map and rebuilt with Gson into a one-element list;
                // a null value gives an empty list.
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

    /**
     * Same array-or-single-object handling for option names, but without the empty-array and
     * non-object checks of SSGInpAppeCertDeserializer.
     */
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

    /**
     * Reads optionNms, which may arrive as an array of strings, an array holding an object, or
     * something else. Only the first element of the array is read, so the result has at most one
     * OptionNms. A string first element or a non-array value gives an empty list.
     */
    public static class SSGInpOptionNmsDeserializer extends JsonDeserializer<List<ResponseOption.Result.Option.OptionNms>>{
        @Override
        public List<ResponseOption.Result.Option.OptionNms> deserialize(com.fasterxml.jackson.core.JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
            List<ResponseOption.Result.Option.OptionNms> items = new ArrayList<>();
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                JsonToken t = jsonParser.nextToken();
                if (t == JsonToken.VALUE_STRING)
                    return items;
                // The first element is turned back into JSON text so its "optionNm" member can be
                // inspected with Gson. That member may itself be an array or a single object.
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
                    // When "optionNm" is a single object this cast throws, and the catch below
                    // takes over.
                    jsonNmArray = (JsonArray) jsonObject.get("optionNm");
                    for (int j = 0; j < jsonNmArray.size(); j++) {
                        try {
                            // An element that fails to map is printed and skipped, so the list can
                            // be shorter than the response.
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
                // One OptionNms is added even when no option name could be read, leaving its
                // optionNm list empty.
                item = new ResponseOption.Result.Option.OptionNms();

                item.setOptionNm(itemNms);
                items.add(item);
            }
            return items;
        }
    }


    /**
     * Response of a promotion request; only resultCode and resultDesc are checked.
     */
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



    /**
     * Body for the price comparison link and discount exposure update.
     */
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

    /**
     * Body for a promotion request; PromotionReq always fills exactly one target.
     */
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

    /**
     * Body for the gift and additional composite update. addComposites links items that were
     * registered beforehand.
     */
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

    /**
     * Body for the stock update. optionInvs is set when the option response has option names, and
     * usablInvQty otherwise.
     */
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

	/**
	 * Request body for the rewards update. Lombok generates the accessors, while this class sets
	 * the fields directly.
	 */
	@Getter
	@Setter
	public static class ProductUpdateRewards {
		private Om_updateRewards om_updateRewards;
		
		@Getter
		@Setter
		private static class Om_updateRewards {
			private Rewards rewards;	
			
			@Getter
			@Setter
			public static class Rewards {
				private String						itemId;
				private String						promMarketingAgreeYn;
				private BuyConfirmPoint			buyConfirmPoint;
				private ReviewPoint				reviewPoint;
				
				@Getter
				@Setter
				public static class BuyConfirmPoint {
					private String						aplYn;				//구매평 적립 신청 여부	
					private String						aplStrtDt;			//구매평 적립 신청 시작일	
					private String						aplEndDt;			//구매평 적립 신청 종료일	
					private String						bascPrvdPrftTypeCd;//기본제공적립금유형코드	
					private String						bascPrvdPrftVal;	//기본제공적립금값	
					private String						addPrvdPrftTypeCd;// 추가제공적립금유형코드	
					private String						addPrvdPrftVal;	//추가제공적립금값	
				}
				@Getter
				@Setter
				public static class ReviewPoint {
					private String						aplYn;				//리뷰 적립 신청 여부	
					private String						aplStrtDt;			//리뷰 작립 신청 시작일	
					private String						aplEndDt;			//리뷰 적립 신청 종료일	
					private String						textPrvdPrftTypeCd;//텍스트 리뷰 적립금 유형코드	
					private String						textPrvdPrftVal;	//텍스트 리뷰 적립금 값	
					private String						photoPrvdPrftTypeCd;// 포토 리뷰 적립금 유형코드	
					private String						photoPrvdPrftVal;	//포토 리뷰 적립금 값	
				}
			}
		}
	}
	/**
	 * Response of the option update. Only its result code, description and option names are read.
	 * Unknown properties are ignored where it is parsed, so unmodelled fields do no harm.
	 */
	public static class ResponseOption {
		private Result result;
		
		public static class Result {
			private String resultCode	;
			private String resultMessage;
			private String resultDesc	;	
			private Option option		;	
			
			public static class Option {
				private String txnDivCd;
				private String itemSellTypeCd;
				private String uitemOptnTypeCd1;
				private String uitemOptnTypeNm1;
				private String uitemOptnTypeCd2;
				private String uitemOptnTypeNm2;
				private String uitemOptnTypeCd3;
				private String uitemOptnTypeNm3;
				private String uitemOptnTypeCd4;
				private String uitemOptnTypeNm4;
				private String uitemOptnAddtIptCd;
				private String splVenItemId;
				private String sellprc;
				/**
				 * The API returns optionNms in varying shapes; the custom deserializer turns them
				 * into a list with at most one entry.
				 */
				@JsonDeserialize(using = SSGInpOptionNmsDeserializer.class)
				List<OptionNms>	optionNms;
				private String	uitemCacWayCd;
				List<UitemEaitemOptn>	uitemEaitemOptn;	
				List<AddOrdOptns>	addOrdOptns;	
				
				@Getter
				@Setter
				public static class OptionNms {
					List<OptionNm> optionNm;
					
					@Getter
					@Setter
					public static class OptionNm {
						private String	uitemId			;
						private String	uitemOptnNm1	;
						private String	uitemOptnNm2	;
						private String	uitemOptnNm3	;
						private String	uitemOptnNm4	;
						private String	uitemOptnAddt	;
						private String	splVenItemId	;
						private String	useYn			;
						private String	sellprc			;
					} //옵션명 1-4,추가구분
				}
				@Getter
				@Setter
				public static class UitemEaitemOptn {
					private String	eaitemOptnCacNm1				;
					private String	eaitemMinCacUnitVal1			;
					private String	eaitemMaxCacUnitVal1			;
					private String	cmakeMesurUnitCd1				;
					private String	eaitemOptnCacNm2				;
					private String	eaitemMinCacUnitVal2			;
					private String	eaitemMaxCacUnitVal2			;
					private String	cmakeMesurUnitCd2				;
					private String	purchUnitQty					;
					private String	punitSellprc		;
				} 
				public static class AddOrdOptns {
					List<AddOrdOptn> addOrdOptn;
					
					@Getter
					@Setter
					public static class AddOrdOptn {
						private String	addOrdOptnSeq			;	
						private String	addOrdOptnNm			;
						private String	addOrdOptnMndtyYn		;
						private String	 useYn				;
					}
				}
	
				public String getItemSellTypeCd() {
					return itemSellTypeCd;
				}
				public void setItemSellTypeCd(String itemSellTypeCd) {
					this.itemSellTypeCd = itemSellTypeCd;
				}
				public String getTxnDivCd() {
					return txnDivCd;
				}
				public void setTxnDivCd(String txnDivCd) {
					this.txnDivCd = txnDivCd;
				}
				public String getUitemOptnTypeCd1() {
					return uitemOptnTypeCd1;
				}
				public void setUitemOptnTypeCd1(String uitemOptnTypeCd1) {
					this.uitemOptnTypeCd1 = uitemOptnTypeCd1;
				}
				public String getUitemOptnTypeNm1() {
					return uitemOptnTypeNm1;
				}
				public void setUitemOptnTypeNm1(String uitemOptnTypeNm1) {
					this.uitemOptnTypeNm1 = uitemOptnTypeNm1;
				}
				public String getUitemOptnTypeCd2() {
					return uitemOptnTypeCd2;
				}
				public void setUitemOptnTypeCd2(String uitemOptnTypeCd2) {
					this.uitemOptnTypeCd2 = uitemOptnTypeCd2;
				}
				public String getUitemOptnTypeNm2() {
					return uitemOptnTypeNm2;
				}
				public void setUitemOptnTypeNm2(String uitemOptnTypeNm2) {
					this.uitemOptnTypeNm2 = uitemOptnTypeNm2;
				}
				public String getUitemOptnTypeCd3() {
					return uitemOptnTypeCd3;
				}
				public void setUitemOptnTypeCd3(String uitemOptnTypeCd3) {
					this.uitemOptnTypeCd3 = uitemOptnTypeCd3;
				}
				public String getUitemOptnTypeNm3() {
					return uitemOptnTypeNm3;
				}
				public void setUitemOptnTypeNm3(String uitemOptnTypeNm3) {
					this.uitemOptnTypeNm3 = uitemOptnTypeNm3;
				}
				public String getUitemOptnTypeCd4() {
					return uitemOptnTypeCd4;
				}
				public void setUitemOptnTypeCd4(String uitemOptnTypeCd4) {
					this.uitemOptnTypeCd4 = uitemOptnTypeCd4;
				}
				public String getUitemOptnTypeNm4() {
					return uitemOptnTypeNm4;
				}
				public void setUitemOptnTypeNm4(String uitemOptnTypeNm4) {
					this.uitemOptnTypeNm4 = uitemOptnTypeNm4;
				}
				public String getUitemOptnAddtIptCd() {
					return uitemOptnAddtIptCd;
				}
				public void setUitemOptnAddtIptCd(String uitemOptnAddtIptCd) {
					this.uitemOptnAddtIptCd = uitemOptnAddtIptCd;
				}


				public String getSplVenItemId() {
					return splVenItemId;
				}
				public void setSplVenItemId(String splVenItemId) {
					this.splVenItemId = splVenItemId;
				}
				public String getSellprc() {
					return sellprc;
				}
				
				public void setSellprc(String sellprc) {
					this.sellprc = sellprc;
				}
				public List<OptionNms> getOptionNms() {
					return optionNms;
				}
				public void setOptionNms(List<OptionNms> optionNms) {
					this.optionNms = optionNms;
				}
				public String getUitemCacWayCd() {
					return uitemCacWayCd;
				}
				public void setUitemCacWayCd(String uitemCacWayCd) {
					this.uitemCacWayCd = uitemCacWayCd;
				}
				public List<UitemEaitemOptn> getUitemEaitemOptn() {
					return uitemEaitemOptn;
				}
				public void setUitemEaitemOptn(List<UitemEaitemOptn> uitemEaitemOptn) {
					this.uitemEaitemOptn = uitemEaitemOptn;
				}
				public List<AddOrdOptns> getAddOrdOptns() {
					return addOrdOptns;
				}
				public void setAddOrdOptns(List<AddOrdOptns> addOrdOptns) {
					this.addOrdOptns = addOrdOptns;
				}
			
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
			public Option getOption() {
				return option;
			}
			public void setOption(Option option) {
				this.option = option;
			}
	
		}	
		public Result getResult() {
			return result;
		}
		public void setResult(Result result) {
			this.result = result;
		}
		
	}

    /* 쇼핑몰 등록용 DTO class */
    /* Delivery update class */
    public static class ProductupdateDelivery{
        /**
         * Body for the delivery update. The nested classes are private and are written through
         * field visibility only.
         */
        private Om_updateDelivery om_updateDelivery;

        public Om_updateDelivery getOm_updateDelivery() {
            return om_updateDelivery;
        }

        public void setOm_updateDelivery(Om_updateDelivery om_updateDelivery) {
            this.om_updateDelivery = om_updateDelivery;
        }

        private static class Om_updateDelivery{
            private Delivery delivery;

            public Delivery getDelivery() {
                return delivery;
            }

            public void setDelivery(Delivery delivery) {
                this.delivery = delivery;
            }

            private static class Delivery {
                private String itemId;
                private String shppMthdCd;
                private String shppItemDivCd;
                private String ctvatInclYn;
                private String exprtCntryId;
                private String shppRqrmDcnt;
                private String retExchPsblYn;
                private String tdShppPsblYn;
                private String tdWhoutClsgHm;
                private String doffLst;
                private String whoutShppcstId;
                private String retShppcstId;
                private String whoutAddrId;
                private String snbkAddrId;
                private String mareaShppYn;
                private String jejuShppDisabYn;
                private String ismtarShppDisabYn;
                private String frgShppPsblYn;
                private String ismtarAddShppcstId;
                private String jejuAddShppcstId;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getShppMthdCd() {
                    return shppMthdCd;
                }

                public void setShppMthdCd(String shppMthdCd) {
                    this.shppMthdCd = shppMthdCd;
                }

                public String getShppItemDivCd() {
                    return shppItemDivCd;
                }

                public void setShppItemDivCd(String shppItemDivCd) {
                    this.shppItemDivCd = shppItemDivCd;
                }

                public String getCtvatInclYn() {
                    return ctvatInclYn;
                }

                public void setCtvatInclYn(String ctvatInclYn) {
                    this.ctvatInclYn = ctvatInclYn;
                }

                public String getExprtCntryId() {
                    return exprtCntryId;
                }

                public void setExprtCntryId(String exprtCntryId) {
                    this.exprtCntryId = exprtCntryId;
                }

                public String getShppRqrmDcnt() {
                    return shppRqrmDcnt;
                }

                public void setShppRqrmDcnt(String shppRqrmDcnt) {
                    this.shppRqrmDcnt = shppRqrmDcnt;
                }

                public String getRetExchPsblYn() {
                    return retExchPsblYn;
                }

                public void setRetExchPsblYn(String retExchPsblYn) {
                    this.retExchPsblYn = retExchPsblYn;
                }

                public String getTdShppPsblYn() {
                    return tdShppPsblYn;
                }

                public void setTdShppPsblYn(String tdShppPsblYn) {
                    this.tdShppPsblYn = tdShppPsblYn;
                }

                public String getTdWhoutClsgHm() {
                    return tdWhoutClsgHm;
                }

                public void setTdWhoutClsgHm(String tdWhoutClsgHm) {
                    this.tdWhoutClsgHm = tdWhoutClsgHm;
                }

                public String getDoffLst() {
                    return doffLst;
                }

                public void setDoffLst(String doffLst) {
                    this.doffLst = doffLst;
                }

                public String getWhoutShppcstId() {
                    return whoutShppcstId;
                }

                public void setWhoutShppcstId(String whoutShppcstId) {
                    this.whoutShppcstId = whoutShppcstId;
                }

                public String getRetShppcstId() {
                    return retShppcstId;
                }

                public void setRetShppcstId(String retShppcstId) {
                    this.retShppcstId = retShppcstId;
                }

                public String getWhoutAddrId() {
                    return whoutAddrId;
                }

                public void setWhoutAddrId(String whoutAddrId) {
                    this.whoutAddrId = whoutAddrId;
                }

                public String getSnbkAddrId() {
                    return snbkAddrId;
                }

                public void setSnbkAddrId(String snbkAddrId) {
                    this.snbkAddrId = snbkAddrId;
                }

                public String getMareaShppYn() {
                    return mareaShppYn;
                }

                public void setMareaShppYn(String mareaShppYn) {
                    this.mareaShppYn = mareaShppYn;
                }

                public String getJejuShppDisabYn() {
                    return jejuShppDisabYn;
                }

                public void setJejuShppDisabYn(String jejuShppDisabYn) {
                    this.jejuShppDisabYn = jejuShppDisabYn;
                }

                public String getIsmtarShppDisabYn() {
                    return ismtarShppDisabYn;
                }

                public void setIsmtarShppDisabYn(String ismtarShppDisabYn) {
                    this.ismtarShppDisabYn = ismtarShppDisabYn;
                }

                public String getFrgShppPsblYn() {
                    return frgShppPsblYn;
                }

                public void setFrgShppPsblYn(String frgShppPsblYn) {
                    this.frgShppPsblYn = frgShppPsblYn;
                }

                public String getIsmtarAddShppcstId() {
                    return ismtarAddShppcstId;
                }

                public void setIsmtarAddShppcstId(String ismtarAddShppcstId) {
                    this.ismtarAddShppcstId = ismtarAddShppcstId;
                }

                public String getJejuAddShppcstId() {
                    return jejuAddShppcstId;
                }

                public void setJejuAddShppcstId(String jejuAddShppcstId) {
                    this.jejuAddShppcstId = jejuAddShppcstId;
                }
            }
        }
    }
    /**
     * Response of the additional composite item call; only resultCode, resultDesc and
     * addCmptItemId are read.
     */
    @Data
    public static class AddProductResult {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
        @Data
        public static class Result {
            private String resultCode;
            private String resultMessage;
            private String resultDesc;
            private String addCmptItemId;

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

            public String getAddCmptItemId() {
                return addCmptItemId;
            }

            public void setAddCmptItemId(String addCmptItemId) {
                this.addCmptItemId = addCmptItemId;
            }
        }
    }

    /* Product result class */
    public static class ProductResult {
        /**
         * Response shared by all productRegSend calls; itemId is used only from the basic update.
         */
        public Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public static class Result {
            public String resultCode;
            public String resultMessage;
            public String resultDesc;
            public String itemId;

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

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }
        }
    }

    /* update itembasic class */
    public static class ProductupdateItemBasic{
        /**
         * Body for the basic item update; itemId stays null when the item is created.
         */
        private Om_updateItemBase om_updateItemBase;

        public Om_updateItemBase getOm_updateItemBase() {
            return om_updateItemBase;
        }

        public void setOm_updateItemBase(Om_updateItemBase om_updateItemBase) {
            this.om_updateItemBase = om_updateItemBase;
        }

        static class Om_updateItemBase{
            private ItemBasic itemBasic;

            public ItemBasic getItemBasic() {
                return itemBasic;
            }

            public void setItemBasic(ItemBasic itemBasic) {
                this.itemBasic = itemBasic;
            }

            private static class ItemBasic{
                private String itemId;
                private String itemNm;
                List<MtlglItemNms> mtlglItemNms;
                private String stdCtgId;
                private String brandId;
                private String mdlNm;
                private String itemChrctDivCd;
                private String itemChrctDtlCd;
                private String exusItemDivCd;
                private String exusItemDtlCd;
                private String adultItemTypeCd;
                private String itemStatTypeCd;
                private String itemSellWayCd;
                private String palimpItemYn;
                private String giftPsblYn;
                private String whinNotiYn;
                private String asMemoCntt;
                private String asTelno;
                private String itemSrchwdNm;
                private String minOnetOrdPsblQty;
                private String maxOnetOrdPsblQty;
                private String max1dyOrdPsblQty;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getItemNm() {
                    return itemNm;
                }

                public void setItemNm(String itemNm) {
                    this.itemNm = itemNm;
                }

                public List<MtlglItemNms> getMtlglItemNms() {
                    return mtlglItemNms;
                }

                public void setMtlglItemNms(List<MtlglItemNms> mtlglItemNms) {
                    this.mtlglItemNms = mtlglItemNms;
                }

                public String getStdCtgId() {
                    return stdCtgId;
                }

                public void setStdCtgId(String stdCtgId) {
                    this.stdCtgId = stdCtgId;
                }

                public String getBrandId() {
                    return brandId;
                }

                public void setBrandId(String brandId) {
                    this.brandId = brandId;
                }

                public String getMdlNm() {
                    return mdlNm;
                }

                public void setMdlNm(String mdlNm) {
                    this.mdlNm = mdlNm;
                }

                public String getItemChrctDivCd() {
                    return itemChrctDivCd;
                }

                public void setItemChrctDivCd(String itemChrctDivCd) {
                    this.itemChrctDivCd = itemChrctDivCd;
                }

                public String getItemChrctDtlCd() {
                    return itemChrctDtlCd;
                }

                public void setItemChrctDtlCd(String itemChrctDtlCd) {
                    this.itemChrctDtlCd = itemChrctDtlCd;
                }

                public String getExusItemDivCd() {
                    return exusItemDivCd;
                }

                public void setExusItemDivCd(String exusItemDivCd) {
                    this.exusItemDivCd = exusItemDivCd;
                }

                public String getExusItemDtlCd() {
                    return exusItemDtlCd;
                }

                public void setExusItemDtlCd(String exusItemDtlCd) {
                    this.exusItemDtlCd = exusItemDtlCd;
                }

                public String getAdultItemTypeCd() {
                    return adultItemTypeCd;
                }

                public void setAdultItemTypeCd(String adultItemTypeCd) {
                    this.adultItemTypeCd = adultItemTypeCd;
                }

                public String getItemStatTypeCd() {
                    return itemStatTypeCd;
                }

                public void setItemStatTypeCd(String itemStatTypeCd) {
                    this.itemStatTypeCd = itemStatTypeCd;
                }

                public String getItemSellWayCd() {
                    return itemSellWayCd;
                }

                public void setItemSellWayCd(String itemSellWayCd) {
                    this.itemSellWayCd = itemSellWayCd;
                }

                public String getPalimpItemYn() {
                    return palimpItemYn;
                }

                public void setPalimpItemYn(String palimpItemYn) {
                    this.palimpItemYn = palimpItemYn;
                }

                public String getGiftPsblYn() {
                    return giftPsblYn;
                }

                public void setGiftPsblYn(String giftPsblYn) {
                    this.giftPsblYn = giftPsblYn;
                }

                public String getWhinNotiYn() {
                    return whinNotiYn;
                }

                public void setWhinNotiYn(String whinNotiYn) {
                    this.whinNotiYn = whinNotiYn;
                }

                public String getAsMemoCntt() {
                    return asMemoCntt;
                }

                public void setAsMemoCntt(String asMemoCntt) {
                    this.asMemoCntt = asMemoCntt;
                }

                public String getAsTelno() {
                    return asTelno;
                }

                public void setAsTelno(String asTelno) {
                    this.asTelno = asTelno;
                }

                public String getItemSrchwdNm() {
                    return itemSrchwdNm;
                }

                public void setItemSrchwdNm(String itemSrchwdNm) {
                    this.itemSrchwdNm = itemSrchwdNm;
                }

                public String getMinOnetOrdPsblQty() {
                    return minOnetOrdPsblQty;
                }

                public void setMinOnetOrdPsblQty(String minOnetOrdPsblQty) {
                    this.minOnetOrdPsblQty = minOnetOrdPsblQty;
                }

                public String getMaxOnetOrdPsblQty() {
                    return maxOnetOrdPsblQty;
                }

                public void setMaxOnetOrdPsblQty(String maxOnetOrdPsblQty) {
                    this.maxOnetOrdPsblQty = maxOnetOrdPsblQty;
                }

                public String getMax1dyOrdPsblQty() {
                    return max1dyOrdPsblQty;
                }

                public void setMax1dyOrdPsblQty(String max1dyOrdPsblQty) {
                    this.max1dyOrdPsblQty = max1dyOrdPsblQty;
                }

                private static class MtlglItemNms {
                    private MtlglItemNm mtlglItemNm;

                    public MtlglItemNm getMtlglItemNm() {
                        return mtlglItemNm;
                    }

                    public void setMtlglItemNm(MtlglItemNm mtlglItemNm) {
                        this.mtlglItemNm = mtlglItemNm;
                    }

                    private static class MtlglItemNm {
                        private String langDivCd;
                        private String mtlglItemNm;

                        public String getLangDivCd() {
                            return langDivCd;
                        }

                        public void setLangDivCd(String langDivCd) {
                            this.langDivCd = langDivCd;
                        }

                        public String getMtlglItemNm() {
                            return mtlglItemNm;
                        }

                        public void setMtlglItemNm(String mtlglItemNm) {
                            this.mtlglItemNm = mtlglItemNm;
                        }
                    }


                }
            }
        }
    }

    /* 쇼핑몰 등록용 멤버 함수 Start */
    /* Product No 존재 여부 확인 - SSG */
    private boolean iSExistsProdNo(ProductDTO dto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception{
        // Checks whether the product's shopprodno matches an item listed on the market. Without a
        // shopprodno it returns false without any request. Only one item with sell status 20 is
        // requested, and true means that item's id equals shopprodno.
        try {
            if(dto.getShopprodno() != null && dto.getShopprodno().isEmpty()==false){
                int pageSize = 1;
                int currentPage = 1;
                Request request=new Request.Builder()
                        .url("https://eapi.ssgadm.com/item/om/itemmng/itemList/getOmItemList.ssg?page=" + currentPage +"&pageSize=" +pageSize+"&sellStatCd=20&itemId=" + dto.getShopprodno())
                        .method("GET", null)
                        .addHeader("Authorization", shoppingMallDetailDto.getApikey())
                        .addHeader("Accept", "application/json")
                        .build();
                try (Response response = client.newCall(request).execute()) {
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = (JsonObject) jsonParser.parse(response.body().string().toString());

                    JsonObject result = (JsonObject) jsonObject.get("result");

                    String resultCode = result.get("resultCode").getAsString();
                    // A result code other than "00" fails with the API message, wrapped in the
                    // lookup error below.
                    if(!resultCode.equals("00")){
                        throw new Exception(result.get("resultMessage").getAsString());
                    }

                    // An empty items array makes get(0) throw, which surfaces as the lookup error
                    // rather than as false.
                    JsonArray items = (JsonArray) result.get("items");
                    String siteNo = items.get(0).getAsJsonObject().get("item").getAsJsonObject().get("itemId").getAsString();
                    if(!dto.getShopprodno().equals(siteNo)){
                        return false;
                    }else {
                        return true;
                    }
                } catch (Exception e) {
                    throw new Exception("상품번호 조회시 오류가 발생하였습니다.\n" + String.valueOf(e));
                }
            }
            return false;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original exception unchanged, checked or not.
            throw lombok.Lombok.sneakyThrow(thrown);
        }
    }

    /* 상품명 only Basic */
    private void Basic(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductupdateItemBasic.Om_updateItemBase.ItemBasic itembasic)throws Exception{
        // Builds the item name from the product name, the model name and the shop settings.
        // Prefix, suffix, keywords, shuffling and the 100-character cut are then applied in that
        // order. Any failure, including a null setting, is reported with one generic message.
        try{
            String prodName = "";
            switch (dtllist.getProdoutput())
            {
                case "1":
                    prodName = dto.getGoods_nm();
                    break;
                case "2":
                    prodName = dto.getModel_nm();
                    break;
                case "3":
                    // Example: goods name "Shirt" and model "A1" give "Shirt (A1)". Case "4" gives
                    // "A1 (Shirt)" and case "5" gives "Shirt A1".
                    prodName = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
                    break;
                case "4":
                    prodName = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
                    break;
                case "5":
                    prodName = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
                    break;
                case "6":
                    prodName = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
                    break;
                default:
                    prodName = dto.getGoods_nm();
                    break;
            }

            /* 입력된 고정 선 단어가 존재 한다면 추가 */
            if(dtllist.getProdnmfirst().equals("") == false){
                prodName = dtllist.getProdnmfirst().concat(prodName);
            }

            /* 입력된 고정 단어 후 단어가 존재 한다면 추가 */
            if(dtllist.getProdnmlast().equals("") == false){
                prodName = prodName.concat(dtllist.getProdnmlast());
            }

            /* 검색어를 상품명 뒤에 적용 여부 */
            if(dtllist.getProdnmafter().equals("Y")){
                /* SSG 상품명 제한은 100자 이다 */
                prodName = ShopCommon.setAddKeywordInProdName(prodName, dto.getGoods_search(), "L", 100);
            }

            /* 상품명 단어 랜덤 설정 여부 */
            if(dtllist.getProdnmrand().equals("Y")){
                // Shuffling runs after the prefix, suffix and keywords are added, so those words
                // are shuffled too.
                prodName = ShopCommon.setWordRandomGenerator(prodName);
            }

            /* 상품명 길이 제한 사용 시 최대 길이로 자른다. */
            if(dto.getProdnmlenyn().equals("Y")) {
                /* SSG 상품명 제한은 100자 이다 */
                if (prodName.length() > 100){
                    // The cut counts Java chars: a 120-character name keeps its first 100, so a
                    // suffix added above can be lost.
                    prodName = prodName.substring(0, 100);
                }
            }
            itembasic.setItemNm(prodName);
        }catch (Exception e){
            throw new Exception("상품명 입력시에 오류가 발생하였습니다.");
        }
    }
	// BRAND
	protected String setBrandSearch (String brandnm, ShoppingmallDTO shoppingMallDetailDto) {
        // Looks up a brand id by name. brandnm must already carry its own query fragment, such as
        // "&brandNm=<name>", because it is appended directly after omBrandYn=Y. Any failure
        // returns an empty string, never an exception.
        String brandid = "";
        ObjectMapper objMapper = new ObjectMapper();
        try {
            Request request = new Request.Builder()
                    .url(Host.concat("/venInfo/0.1/listBrand.ssg?omBrandYn="+"Y"+brandnm))
                    .method("GET", null)
                    .addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
                    .addHeader("Accept", "application/json")
                    .build();
            List<JsonObject> bradns = new ArrayList<>();
            try (Response response = client.newCall(request).execute()) {
                String jsonData = response.body().string().toString();
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = (JsonObject) parser.parse(jsonData);
                JsonObject result = (JsonObject) jsonObject.get("result");
                JsonArray _brands = (JsonArray) result.get("brands");
                // When several brands match, the loop keeps the id of the last one.
                for (int i = 0; i < _brands.size(); i++) {
                    try {
                        JsonObject brand = (JsonObject) _brands.get(i);
                        brandid= brand.get("brandId")!=null? brand.get("brandId").getAsString():"";
                    } catch (Exception e) {
                        // Some entries come back as an array, and the first object in it supplies
                        // the id.
                        JsonArray brand = (JsonArray) _brands.get(i);
                        brandid = brand.get(0).getAsJsonObject().get("brandId")!=null?
                                                brand.get(0).getAsJsonObject().get("brandId").getAsString():"";
                    }
                }
            } catch (Exception e) {
                brandid = "";
            }
        } catch (Exception e) {
            brandid ="";
        }
        return brandid;
    }

	// ItemBasic
	private void ItemBasic (ProductDTO dto,ShopSSGAdditionDto dtllist,
			ProductupdateItemBasic.Om_updateItemBase.ItemBasic itemBasic,
			ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		// Brand rules: brandyn "N" sends an empty brand. brandprdnaddi "Y" searches by the
		// product's brand name; when nothing is found, brandprdfail decides between failing and
		// sending an empty brand. Otherwise the fixed brand id from the settings is used.
		try {
			if (dtllist.getBrandyn().equals("N")) {
				itemBasic.brandId = "";
			} else {
				if (dtllist.getBrandprdnaddi().equals("Y")) {
					String brandnm = dto.getBrand_nm();
					String brandid =  setBrandSearch("&brandNm="+brandnm, shoppingMallDetailDto);
					if (brandid.equals("")) {
						if (dtllist.getBrandprdfail().equals("Y"))
							throw new Exception("브랜드가 검색되지 않아 실패처리합니다. 부가정보의 브랜드 항목을 확인해주시기 바랍니다.");
						else
							itemBasic.brandId = "";
					} else {
						itemBasic.brandId = brandid;
					}
				} else {
					itemBasic.brandId = dtllist.getBrandid();
				}
			}
		} catch (Exception e) {
			// Only the message is kept, so the brand-not-found text reaches the caller as written.
			throw new Exception(e.getMessage());
		}
		try {
			// The model name field takes the company goods code, not the model name.
			itemBasic.mdlNm = dto.getCompayny_goods_cd();
		} catch (Exception e) {
			throw new Exception("모델명 입력시 오류가 발생하였습니다.");
		}
		try{
			itemBasic.itemChrctDivCd = dtllist.getItemchrctdivcd();
			itemBasic.itemChrctDtlCd = dtllist.getItemchrctdtlcd();
			itemBasic.exusItemDivCd = dtllist.getExusitemdivcd();
			itemBasic.exusItemDtlCd = dtllist.getExusitemdtlcd();
			itemBasic.adultItemTypeCd = dtllist.getAdultitemtypecd();
			itemBasic.itemStatTypeCd = dtllist.getItemstattypecd();
			itemBasic.itemSellWayCd = dtllist.getItemsellwaycd();
			itemBasic.palimpItemYn = dtllist.getPalimpitemyn();
			itemBasic.giftPsblYn = dtllist.getGiftpsblyn();
			itemBasic.whinNotiYn = dtllist.getWhinnotiyn();
			// Both are always sent as empty strings, which NON_NULL still includes.
			itemBasic.asMemoCntt = "";
			itemBasic.asTelno ="";
		} catch (Exception e) {
			throw new Exception("기타 등록 정보 입력시 오류가 발생하였습니다.");
		}
		try {
			List<String> list = new ArrayList<>();
			List<String> removetag = new ArrayList<>();
			List<String> search = new ArrayList<>();
			// Keywords are split on commas. With exclusion on, IProduct.checkSearch removes the
			// excluded words first.
			if (dto.getExcepkeywdyn().equals("Y")) {
				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				search = IProduct.checkSearch(list,removetag, search);
			} else {
				search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
			}
			// At most five keywords are sent. Example: "a,b,c,d,e,f,g" becomes "a,b,c,d,e". An
			// empty keyword text yields an empty itemSrchwdNm.
			if (search.size() > 5) {
				List<String> items = new ArrayList<>();
				for (int i = 0; i < 5; i++) { items.add(search.get(i)); }
				itemBasic.itemSrchwdNm = items.stream().collect(Collectors.joining(","));
			} else {
				itemBasic.itemSrchwdNm = search.stream().collect(Collectors.joining(","));
			}
		} catch (Exception e) {
			throw new Exception("기타 등록 정보 입력시 오류가 발생하였습니다.");
		}
		// A setting of "0" means no limit was entered: the minimum per order becomes 1, and the
		// maximum per order and per day become 1000. These lines sit outside the try blocks, so a
		// null setting fails with its own exception rather than the step message.
		itemBasic.minOnetOrdPsblQty = dtllist.getMinonetordpsblqty().equals("0") ? "1" :dtllist.getMinonetordpsblqty();
         itemBasic.maxOnetOrdPsblQty = dtllist.getMaxonetordpsblqty().equals("0") ? "1000" :dtllist.getMaxonetordpsblqty();
         itemBasic.max1dyOrdPsblQty = dtllist.getMax1dyordpsblqty().equals("0") ? "1000" :dtllist.getMax1dyordpsblqty();
	}

	// Category
	 private void Category (ProductDTO dto,ShopSSGAdditionDto dtllist,
				ProductupdateItemBasic.Om_updateItemBase.ItemBasic itemBasic,
				ShoppingmallDTO shoppingMallDetailDto) throws Exception {
         // Category source, in priority order: the fixed shop category when isCategory is "1",
         // then the product's shop category id, then the category matching service. An empty match
         // fails registration.
         try {
             if (dtllist.getIsCategory().equals("1")) {
                 itemBasic.stdCtgId = dtllist.getShopcatno();
             } else {
                 if (dto.getShopCid() != null && !dto.getShopCid().equals("")) {
                     itemBasic.stdCtgId = dto.getShopCid();
                 } else {
                 	ProductCategoryService service = new ProductCategoryService(
         					IShopProductCategory.getSearchBean(dto.getShopcd()));
                    	String cateNum = service.excute(dto,null, shoppingMallDetailDto);
            			itemBasic.stdCtgId = cateNum;
            			if (cateNum == null || cateNum.equals("")) {
            				dto.setResult_text("해당 상품의 카테고리 코드가 없습니다.");
            				throw new Exception(dto.getResult_text());
            			}
                 }
             }
         } catch (Exception e) {
             // The specific reason is kept in result_text, where excute reads it, while the thrown
             // message stays generic.
             dto.setResult_text(e.getMessage());
             throw new Exception("카테고리 입력시에 오류가 발생하였습니다.");
         }
     }

	// BasicShipping
	private void BasicShipping (ProductDTO dto,ShopSSGAdditionDto dtllist,
			ProductupdateDelivery.Om_updateDelivery.Delivery delivery,
			ShoppingmallDTO shoppingMallDetailDto,String itemId) throws Exception {
		// Copies the delivery settings; itemId must be the id returned by the basic update.
		try {
			delivery.itemId = itemId;
			delivery.shppMthdCd = dtllist.getShppmthdcd();
			delivery.shppItemDivCd = dtllist.getShppitemdivcd();
			delivery.ctvatInclYn = dtllist.getCtvatlnclyn();
			delivery.exprtCntryId = dtllist.getExprtcntryid();
			delivery.shppRqrmDcnt = dtllist.getShpprqrmdcnt();
			delivery.retExchPsblYn = dtllist.getRetexchpsblyn();
			delivery.tdShppPsblYn = dtllist.getTdshpppsblyn();
			// A blank value becomes null, so the field is dropped from the request.
			delivery.tdWhoutClsgHm = dtllist.getTdwhoutclsghm().equals("") ? null : dtllist.getTdwhoutclsghm();
			// Any value other than "N" sends "SAT". "N" sends an empty string, which is still
			// included.
			delivery.doffLst = dtllist.getDofflst().equals("N") ? "":"SAT";
			delivery.whoutShppcstId = dtllist.getWhoutshppcstid();
			delivery.retShppcstId = dtllist.getRetshppcstid();
			delivery.whoutAddrId = dtllist.getWhoutaddrid();
			delivery.snbkAddrId = dtllist.getSnbkaddrid();
			delivery.mareaShppYn = dtllist.getMareashppyn();
			delivery.jejuShppDisabYn = dtllist.getJejushppdisabyn();
			delivery.ismtarShppDisabYn = dtllist.getIsmtarshppdisabyn();
			// Always "N", whatever the settings say.
			delivery.frgShppPsblYn = "N";
			delivery.ismtarAddShppcstId = dtllist.getIsmtaraddshppcstid();
			delivery.jejuAddShppcstId = dtllist.getJejuaddshppcstid();
		} catch (Exception e) {
			throw new Exception("배송정보 입력시 오류가 발생하였습니다."+e);
		}
	}

	// 상세내용 및 이미지
	private void DetailImgNRemark (ProductDTO dto,ShopSSGAdditionDto dtllist,ShoppingmallDTO shoppingMallDetailDto,
			ProductupdateDescription.Om_updateDescription.Description description,
			List<String> strImages,String itemId) throws Exception {
		 // Builds the description HTML and the representative image. Optional text blocks are
		 // placed before goods_remarks in this order: keywords, product code, product name. Each
		 // block is wrapped in its configured left and right text.
		 String addDetailPlus = "";
		 if (dtllist.getDetailkeywordb().equals("Y")) {
			 // Commas in the keywords become spaces. Example: left "<p>", keywords "a,b" and right
			 // "</p>" give "<p>a b</p>".
			 addDetailPlus = dtllist.getDetailKeywordL()+dto.getGoods_search().replace(",", " ") +
					 dtllist.getDetailKeywordR(); }
		 if (dtllist.getDetailproductcodeb().equals("Y")) {
			 addDetailPlus += dtllist.getDetailProductCodeL()+ dto.getCompayny_goods_cd()+dtllist.getDetailProductCodeR(); }
		 if (dtllist .getDetailproductnameb().equals("Y")) {
			 addDetailPlus += dtllist.getDetailProdcutNameL()+dto.getGoods_nm()+dtllist.getDetailProdcutNameR(); }
		 description.itemId = itemId;
         description.promNm = "";
         description.itemDescription = new ProductupdateDescription.Om_updateDescription.Description.ItemDescription();
         description.itemDescription.htmlCntt = addDetailPlus+dto.getGoods_remarks();
         description.itemImages = new ArrayList<>();
         try {
 			ProductupdateDescription.Om_updateDescription.Description.ItemImages itemimages
 											= new ProductupdateDescription.Om_updateDescription.Description.ItemImages();
 			ProductupdateDescription.Om_updateDescription.Description.ItemImages.ItemImage itemimage
                                                     = new ProductupdateDescription.Om_updateDescription.Description.ItemImages.ItemImage();
 			itemimage.dataSeq = 1;
             // Only the first image is sent, as sequence 1; an empty image list fails with the
             // image error.
             itemimage.dataFileNm = strImages.get(0);
            setRplcTextNm(dtllist, 0, itemimage);
             itemimage.uitemImgAssoUseYn = "N";
             itemimages.setItemImage(itemimage);
             description.itemImages.add(itemimages);
         } catch (Exception e){
             throw new Exception("이미지 등록시 오류가 발생하였습니다.");
         }
	}

	/**
	 * Alternative text per image index. Indexes 0 to 4 use the configured text, or "이미지" plus
	 * index+1 when it is blank; higher indexes always use the default. Example: index 6 gives
	 * "이미지7".
	 */
	private void setRplcTextNm (ShopSSGAdditionDto dtllist,int i,
			ProductupdateDescription.Om_updateDescription.Description.ItemImages.ItemImage itemimage) {
        switch (i){
            case 0 :
                itemimage.rplcTextNm = dtllist.getRplctextnm1().equals("") ?  "이미지1":dtllist.getRplctextnm1();
            break;
            case 1 :
                itemimage.rplcTextNm = dtllist.getRplctextnm2().equals("") ?  "이미지2":dtllist.getRplctextnm2();
            break;
            case 2 :
                itemimage.rplcTextNm = dtllist.getRplctextnm3().equals("") ?  "이미지3":dtllist.getRplctextnm3();
            break;
            case 3 :
                itemimage.rplcTextNm = dtllist.getRplctextnm4().equals("") ?  "이미지4":dtllist.getRplctextnm4();
            break;
            case 4 :
                itemimage.rplcTextNm = dtllist.getRplctextnm5().equals("") ?  "이미지5":dtllist.getRplctextnm5();
            break;
            default:
                itemimage.rplcTextNm = "이미지".concat(String.valueOf(i+1));
            break;
        }
    }

	// Mandatory certification attributes of the standard category
	private List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> getCertification (ShoppingmallDTO shoppingMallDetailDto,
			ObjectMapper mapper, String stdCtgid) throws Exception {
		// Returns the mandatory certification attributes of the given standard category. Only
		// entries with mndtyYn "Y" are kept. When several groups are returned, the list from the
		// last non-empty group replaces the earlier ones.
		List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> itemAppeCert = new ArrayList<>();
		Request request = new Request.Builder()
				.url(Host.concat("/attribute/itemAppeCert/getItemAppeCertProps.ssg?stdCtgId="+stdCtgid))
				.method("GET", null)
				.addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
				.addHeader("Accept", "application/json")
				.build();
		try (Response response = client.newCall(request).execute()) {
			ProductAppeCertProps productAppeCertProps = mapper.readValue(response.body().string().toString(),
					ProductAppeCertProps.class);
			if (productAppeCertProps.getResult().getItemAppeCerts().size() > 0) {
				for (ProductAppeCertProps.Result.ItemAppeCerts itemAppeCerts : productAppeCertProps.getResult().getItemAppeCerts()) {
					if (itemAppeCerts.getItemAppeCert().size() > 0) {
						itemAppeCert = itemAppeCerts.getItemAppeCert().stream()
								.filter(d -> d.getMndtyYn().equals("Y")).collect(Collectors.toList());
					}
				}
			}
			return itemAppeCert;
		} catch (Exception e) {
			throw new Exception("API통신시 오류가 발생하였습니다.\n"+e);
		}
	}

	// Detail list of the first item attribute property
	private ProductAppePropDtlList getAttributeProps (ShoppingmallDTO shoppingMallDetailDto, ObjectMapper mapper) throws Exception {
		// Fetches the target attribute list and, when it is not empty, posts the first target's
		// itemAppePropId to get its detail list. With no targets it returns a fresh
		// ProductAppePropDtlList; updateAttribute skips attribute properties when its result is
		// null.
		ProductAppePropDtlList productAppePropDtlList = new ProductAppePropDtlList();
		Request request = new Request.Builder()
				.url(Host.concat("/itemAttr/0.1/getItemAppePropTgtList.ssg"))
				.method("GET", null)
				.addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
				.addHeader("Accept", "application/json")
				.build();
		try (Response response = client.newCall(request).execute()) {
			ProductAppePropTgtList productAppePropTgtList = mapper.readValue(response.body().string().toString(),
					ProductAppePropTgtList.class);
			if (productAppePropTgtList.getResult().getItemAppeProps().size() > 0) {
				String code = "{\"itemAppePropId\":\""
						+ productAppePropTgtList.getResult().getItemAppeProps().get(0).getItemAppeProp().getItemAppePropId()
						+ "\"}";
				// MediaType.parse of an empty string gives no media type, so the body carries no
				// content type of its own.
				MediaType mediaType = MediaType.parse("");
				RequestBody body = RequestBody.create(mediaType, code);
				Request request1 = new Request.Builder()
						.url(Host.concat("/itemAttr/0.1/getItemAppePropDtlList.ssg"))
						.method("POST", body)
						.addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
						.addHeader("Accept", "application/json")
						.build();
				try (Response response1 = client.newCall(request1).execute()) {
					productAppePropDtlList = mapper.readValue(response1.body().string().toString(),
							ProductAppePropDtlList.class);
				} catch (Exception e) {
					throw new Exception("API통신시 오류가 발생하였습니다.\n"+e);
				}
			}
			return productAppePropDtlList;
		} catch (Exception e) {
			throw new Exception("API통신시 오류가 발생하였습니다.\n"+e);
		}
	}


    /**
     * Returns the item management property class id of the standard category. A result code other
     * than "00" fails with the API's description.
     */
    private String getStdCtgattr(ShoppingmallDTO shipInfoDtls,String lgroup) throws Exception{
        Request request = new Request.Builder()
                .url(Host
                        .concat(new StringBuilder("/item/om/itemmng/category/getStdCtgAttr.ssg?stdCtgId=").append(lgroup).toString()))
                .method("GET",null)
                .addHeader("Authorization",shipInfoDtls.getAPIKEY())
                .addHeader("Accept","application/json")
                .build();
        try{
            try(Response response = client.newCall(request).execute()){
                JsonParser parser= new JsonParser();
                JsonObject jsonObject = (JsonObject) parser.parse(response.body().string().toString());
                JsonObject result = (JsonObject)jsonObject.get("result");
                String resultCode = result.get("resultCode").getAsString();
                if(!resultCode.equals("00")){
                    throw new Exception(new StringBuilder("API통신시 오류가 발생하였습니다.\n")
                            .append(result.get("resultDesc").getAsString()).toString());}
                JsonObject stdCtgAttr= (JsonObject)result.get("stdCtgAttr");
                return stdCtgAttr.get("itemMngPropClsId").getAsString();
            }
        } catch (Exception e) {
            throw new Exception("API통신시 오류가 발생하였습니다.\n"+e);
        }
    }


    /**
     * Returns the mandatory notice properties of a class as three-element lists: id, name and
     * input method code, in that order. Notice reads them by index. Only the first itemMngProps
     * group is read.
     */
    private List<List<String>> listItemMngProp(ShoppingmallDTO shipInfoDtls,String lgroup,String itemMngPropClsId) throws Exception{
        List<List<String>> contents= new ArrayList<>();
        Request request;
        // This class id is sent as "0000000029" without the category filter. Notice makes the same
        // replacement, and the two must stay in step.
        if(itemMngPropClsId.equals("0000000013")){
            itemMngPropClsId="0000000029";
            request = new Request.Builder()
                    .url(Host
                            .concat(new StringBuilder("/common/0.1/listItemMngProp.ssg?itemMngPropClsId=").append(itemMngPropClsId).toString()))
                    .method("GET",null)
                    .addHeader("Authorization",shipInfoDtls.getAPIKEY())
                    .addHeader("Accept","application/json")
                    .build();
        }else{
            request = new Request.Builder()
                    .url(Host
                            .concat(new StringBuilder("/common/0.1/listItemMngProp.ssg?itemMngPropClsId=").append(itemMngPropClsId).append("&stdCtgId=").append(lgroup).toString()))
                    .method("GET",null)
                    .addHeader("Authorization",shipInfoDtls.getAPIKEY())
                    .addHeader("Accept","application/json")
                    .build();
        }
        try{
            try(Response response = client.newCall(request).execute()){
                JsonParser parser= new JsonParser();
                JsonObject jsonObject = (JsonObject) parser.parse(response.body().string().toString());
                JsonObject result = (JsonObject)jsonObject.get("result");
                String resultCode = result.get("resultCode").getAsString();
                if(!resultCode.equals("00")){
                    throw new Exception(new StringBuilder("API통신시 오류가 발생하였습니다.\n")
                            .append(result.get("resultDesc").getAsString()).toString());}
                JsonArray itemMngProps= (JsonArray) result.get("itemMngProps");
                JsonObject datas= (JsonObject)itemMngProps.get(0);
                JsonArray itemMngProp=(JsonArray)datas.get("itemMngProp");
                for(int i = 0; i<itemMngProp.size(); i++){
                    JsonObject data= (JsonObject)itemMngProp.get(i);
                    if(data.get("mndtyYn").getAsString().equals("Y")) {
                        List<String> list = new ArrayList<>();
                        list.add(data.get("itemMngPropId").getAsString());
                        list.add(data.get("itemMngPropNm").getAsString());
                        list.add(data.get("iptMthdCd").getAsString());
                        contents.add(list);
                    }
                }
            }
        } catch (Exception e) {
            throw new Exception("API통신시 오류가 발생하였습니다.\n"+e);
        }
        return contents;
    }


    /**
     * Builds the notice information from the mandatory properties in gosi. Product attributes are
     * loaded first by setNotice, then matched to each property by name containment.
     */
    private void Notice(ProductDTO product,ShopSSGAdditionDto dtllist,ProductUpdateNotification.Om_updateNotification.Notification notification,ShoppingmallDTO shoppingMallDetailDto,List<List<String>> gosi,String itemMngPropClsId) throws Exception {
        try {
            ShopProductDao.get().setNotice(product, product.getShopProdAttrnmDtos());
            if (itemMngPropClsId.equals("0000000013")) {
                itemMngPropClsId = "0000000029";
            }
            notification.itemMngPropClsId = itemMngPropClsId;
            notification.manufcoNm = product.getMaker();
            // With no configured country, the country id follows the origin text. The checks run
            // in this order, so an origin containing both "국내" and "해외" takes the first branch.
            if (dtllist.getProdmanufcntryid().equals("")) {
                if (product.getOrigin().contains("국내")) {
                    notification.prodManufCntryId = "2000000078";
                } else if (product.getOrigin().contains("해외")) {
                    notification.prodManufCntryId = "4000000000";
                } else if (product.getOrigin().contains("기타")) {
                    notification.prodManufCntryId = "1000000990";
                } else {
                    notification.prodManufCntryId = "1000000000";
                }
            } else {
                notification.prodManufCntryId = dtllist.getProdmanufcntryid();
            }


            notification.notificationProps =  new ArrayList<>();
            ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps Props= new ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps();

            List<ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps.NotificationProp> propslist = new ArrayList<>();
            for(List<String> gosinum: gosi){
                ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps.NotificationProp notificationProp = new ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps.NotificationProp();
                notificationProp.itemMngPropId = gosinum.get(0);
                // The first attribute whose name contains the property name is used; with several
                // matches, any one of them may be picked.
                ShopProdAttrnmDto shopProdAttrnmDto = product.getShopProdAttrnmDtos().stream()
                        .filter(d -> d.getAttrnm().contains(gosinum.get(1)))
                        .findAny()
                        .orElse(null);
                // A blank value, or any value other than "Y" and "N", is sent as "N".
                if(gosinum.get(2).equals("40")||gosinum.get(2).equals("50")){
                    // these input types accept only Y or N
                    if(shopProdAttrnmDto == null){
                        notificationProp.itemMngCntt = "N";
                    }else{
                        String ncheck=shopProdAttrnmDto.getProp_val().equals("")?"N":shopProdAttrnmDto.getProp_val();
                        notificationProp.itemMngCntt = !ncheck.equals("N")&&!ncheck.equals("Y")? "N":ncheck;
                    }
                }else if(gosinum.get(2).equals("30")){
                    // Input type "30" always gets the same fixed id, whatever the product
                    // attribute holds.
                    if(shopProdAttrnmDto == null){
                        notificationProp.itemMngCntt = "1000000000";
                    }else{
                        notificationProp.itemMngCntt = "1000000000";
                    }
                }else{
                    // With batch notice on, every other property gets the "see detail" text, with
                    // the property name in front when noticetitleyn is "Y". Otherwise the
                    // attribute value is used, falling back to that text when it is missing or
                    // blank. Example: name "소재", value "면" and titles on give "소재 : 면".
                    if(dtllist.getNoticebatchyn().equals("Y")){
                        if(dtllist.getNoticetitleyn().equals("Y")){
                            notificationProp.itemMngCntt = new StringBuilder(String.valueOf(gosinum.get(1))).append(" : 상세설명참조").toString();
                        }else{
                            notificationProp.itemMngCntt = new StringBuilder("상세설명참조").toString();
                        }
                    }else{
                        if(dtllist.getNoticetitleyn().equals("Y")){
                            if(shopProdAttrnmDto == null){
                                notificationProp.itemMngCntt = new StringBuilder(String.valueOf(gosinum.get(1))).append(" : 상세설명참조").toString();
                            }
                            else if(shopProdAttrnmDto.getProp_val().equals("")){
                                notificationProp.itemMngCntt = new StringBuilder(String.valueOf(gosinum.get(1))).append(" : 상세설명참조").toString();
                            }else{
                                notificationProp.itemMngCntt = new StringBuilder(String.valueOf(gosinum.get(1))).append(" : ").append(shopProdAttrnmDto.getProp_val()).toString();
                            }
                        }else{
                            if(shopProdAttrnmDto == null){
                                notificationProp.itemMngCntt = "상세설명참조";
                            }
                            else if(shopProdAttrnmDto.getProp_val().equals("")){
                                notificationProp.itemMngCntt = "상세설명참조";
                            }else{
                                notificationProp.itemMngCntt = shopProdAttrnmDto.getProp_val();
                            }
                        }

                    }

                }
                propslist.add(notificationProp);
            }
            // All properties go into a single NotificationProps entry.
            Props.setNotificationProp(propslist);
            notification.notificationProps.add(Props);
        }catch(Exception e){
            throw new Exception("고시정보 입력시 오류가 발생하였습니다.");
        }
    }


    /**
     * Builds the option request and sets the sale price. It overwrites shopOptionDtos, which
     * getMallItemInfo and excute read later.
     */
    private void Option(ProductDTO product,ShopSSGAdditionDto dtllist,ProductUpdateOption.Om_updateOption om_updateOption,String itemId) throws Exception {
        shopOptionDtos=getProductOptions(product);
        om_updateOption.option=new ProductUpdateOption.Om_updateOption.Option();
        om_updateOption.option.itemId=itemId;
        try{
            // tax_yn "0" sends "10"; any other value sends "20".
            om_updateOption.option.txnDivCd = product.getTax_yn().equals("0")?"10":"20";
            om_updateOption.option.splVenItemId = product.getCompayny_goods_cd();
        }catch (Exception e){
            throw new Exception(new StringBuilder("과세 및 상품코드 입력시 오류가 발생하였습니다.").append(e).toString());
        }
        String addOptionLeftNm ; String addOptionRightNm;
        try{
            Long salePrice=YDMAStringUtil.convertToLong(product.getGoods_cost());
            int deliveryFee=0;
            // With freedelivery "T" the delivery fee is folded into the price. An expprc of 9999
            // means the product's own delivery cost is used, or the system default when that cost
            // is "0". Any other expprc is the fee itself. Example: cost 10000 and expprc 2500 give
            // 12500.
            if(dtllist.getFreedelivery().equals("T")){
                if(dtllist.getExpprc()==9999)	{
                    if(!product.getDelv_cost().equals("0")) {
                        deliveryFee=	Integer.parseInt(product.getDelv_cost());
                    }
                    else {
                        PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
                        deliveryFee = systemconf.getDELIVERYCOST();
                    }
                }else {
                    deliveryFee = dtllist.getExpprc();
                }
                salePrice = salePrice+deliveryFee;
            }
            int limit_price=YDMAStringUtil.convertToInt(product.getLimit_price());
            ResultMarketPrice resultMarketPrice=ShopProductSendDto.getMarketCalcate(dtllist,limit_price, salePrice);
            if(salePrice>YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())){
                resultMarketPrice=ShopProductSendDto.getMarketCalcate(dtllist,limit_price, salePrice);
            }
            // The calculated price is written back to the product. The option loop below adds each
            // option amount to this goods_price, so this must happen first.
            om_updateOption.option.sellprc = resultMarketPrice.getConsumer_if_sale_price();
            product.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
            product.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
            product.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
            addOptionLeftNm ="";
            addOptionRightNm ="";
        }catch (Exception e){
            throw new Exception("판매가 입력시 오류가 발생하였습니다.");
        }
        try{
            if (dtllist.getAddoptionlb().equals("Y"))	{ addOptionLeftNm=dtllist.getAddOptionL();}
            if (dtllist.getAddoptionrb().equals("Y")){ addOptionRightNm=dtllist.getAddOptionR();}
            // The option name "단품" means a single item: sell type "10" with no option names.
            if(!product.getChar_1_nm().equals("단품")){
                if(shopOptionDtos.size()>0){
                    // Type names come from the first option's name split on ":", and only three
                    // are used. With a single type, the second name is sent as an empty string
                    // while the third stays null and is omitted.
                    String[] optionTypes=shopOptionDtos.get(0).getName().split(":");
                    om_updateOption.option.itemSellTypeCd="20";
                    om_updateOption.option.uitemOptnTypeNm1=optionTypes[0];
                    om_updateOption.option.uitemOptnTypeNm2=optionTypes.length>1?optionTypes[1]:"";
                    if(optionTypes.length>2){ om_updateOption.option.uitemOptnTypeNm3=optionTypes[2]; }
                    om_updateOption.option.optionNms = new ArrayList<>();
                    ProductUpdateOption.Om_updateOption.Option.OptionNms options = new ProductUpdateOption.Om_updateOption.Option.OptionNms();
                    List<ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm> optionnms= new ArrayList<>();

                    for(ShopOptionDto shopOptionDto : shopOptionDtos){
                        ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm optionnm = new ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm();
                        YDMAStringUtil.convertToInt(shopOptionDto.getAmt());
                        // Example: goods_price 13000 and an option amount of 1000 give 14000,
                        // which is sent as this option's sellprc.
                        Long salePrice=YDMAStringUtil.convertToLong(product.getGoods_price())+ YDMAStringUtil.convertToLong(shopOptionDto.getAmt());
                        int limit_price=YDMAStringUtil.convertToInt(shopOptionDto.getLimit_price());
                        ResultMarketPrice optionprice=ShopProductSendDto.getMarketCalcate(dtllist,limit_price, salePrice);
                        if(salePrice>YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())){
                            optionprice=ShopProductSendDto.getMarketCalcate(dtllist,limit_price, salePrice);
                        }
                        // With optzeropriceyn "Y", options whose calculated price is above
                        // goods_cost are left out. Example: cost 10000 and a calculated price of
                        // 11000 skip that option.
                        if(dtllist.getOptzeropriceyn().equals("Y")){
                            int	price=	YDMAStringUtil.convertToInt(product.getGoods_cost());
                            int	optprice=	YDMAStringUtil.convertToInt(optionprice.getConsumer_if_sale_price());
                            if(price<optprice) continue;
                        }
                        // The parse result is not used; a non-numeric price makes the whole option
                        // step fail.
                        Integer.parseInt(optionprice.getConsumer_if_sale_price());
                        // Spec values split on ":" fill up to three names, each wrapped in the
                        // configured left and right text. Example: "Red:L" with "[" and "]" gives
                        // "[Red]" and "[L]". A fourth part is dropped.
                        List<String> names=Arrays.asList(shopOptionDto.getOptspecdes().split(":"));
                        if(names.size()>2) {
                            optionnm.uitemId = "";
                            optionnm.uitemOptnNm1 = new StringBuilder(String.valueOf(addOptionLeftNm)).append(names.get(0)).append(addOptionRightNm).toString();
                            optionnm.uitemOptnNm2 = new StringBuilder(String.valueOf(addOptionLeftNm)).append(names.get(1)).append(addOptionRightNm).toString();
                            optionnm.uitemOptnNm3 = new StringBuilder(String.valueOf(addOptionLeftNm)).append(names.get(2)).append(addOptionRightNm).toString();
                        }else if(names.size()>1){
                            optionnm.uitemId = "";
                            optionnm.uitemOptnNm1 = new StringBuilder(String.valueOf(addOptionLeftNm)).append(names.get(0)).append(addOptionRightNm).toString();
                            optionnm.uitemOptnNm2 = new StringBuilder(String.valueOf(addOptionLeftNm)).append(names.get(1)).append(addOptionRightNm).toString();
                        }else{
                            optionnm.uitemId = "";
                            optionnm.uitemOptnNm1 = new StringBuilder(String.valueOf(addOptionLeftNm)).append(names.get(0)).append(addOptionRightNm).toString();
                        }
                        optionnm.splVenItemId =shopOptionDto.getOptcompanycd();
                        optionnm.useYn = "Y";
                        optionnm.sellprc =  String.valueOf(salePrice);
                        optionnms.add(optionnm);
                    }
                    options.setOptionNm(optionnms);
                    om_updateOption.option.optionNms.add(options);
                }else{
                    // No option rows but a non-single option name: one placeholder option is sent,
                    // coded as company_goods_cd plus "-01" and priced at goods_price.
                    om_updateOption.option.optionNms = new ArrayList<>();
                    ProductUpdateOption.Om_updateOption.Option.OptionNms options = new ProductUpdateOption.Om_updateOption.Option.OptionNms();
                    List<ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm> optionnms = new ArrayList<>();
                    ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm optionnm = new ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm();
                    om_updateOption.option.itemSellTypeCd = "20";
                    om_updateOption.option.uitemOptnTypeNm1 = product.getChar_1_nm();
                    om_updateOption.option.uitemOptnTypeNm2 = product.getChar_2_nm();
                    if(!product.getChar_2_nm().isEmpty()) {
                        optionnm.uitemId = "";
                        optionnm.uitemOptnNm1 = "배송메모에 기입";
                        optionnm.uitemOptnNm2 = "배송메모에 기입";
                    }else{
                        optionnm.uitemId = "";
                        optionnm.uitemOptnNm1 = "배송메모에 기입";
                    }
                    optionnm.splVenItemId = new StringBuilder(String.valueOf(product.getCompayny_goods_cd())).append("-01").toString();
                    optionnm.useYn = "Y";
                    optionnm.sellprc = product.getGoods_price();
                    optionnms.add(optionnm);
                    options.setOptionNm(optionnms);
                    om_updateOption.option.optionNms.add(options);
                }

            }else{
                om_updateOption.option.itemSellTypeCd="10";
            }
        }catch (Exception e){
            throw new Exception("옵션등록시 오류가 발생하였습니다.");
        }
    }

    /**
     * Body for registering one additional composite item. It has no accessors, so it is written
     * through field visibility only. The int fields default to 0 and are therefore always sent,
     * unlike the null-omitted strings.
     */
    public static class ProductUpdateAddComposite {
        private Om_updateAddcomposite om_updateAddcomposite;

        public static class Om_updateAddcomposite {

            private AddCompositeItem addCompositeItem;

            public static class AddCompositeItem {
                private String addCmptItemId;// 추가구성아이템ID	추가구성아이템ID
                private String addCmptItemNm;// 추가구성아이템명	추가구성아이템명
                private String invMngYn;// 재고관리아이템여부	Y : 재고관리아이템, N : 비재고관리아이템
                private int usablInvQty;// 사용가능재고수량	사용가능재고수량
                private String useYn;// 사용여부	Y : 사용함, N : 사용안함(품절)
                private int sellprc;// 판매가격	판매가격
                private int minOnetOrdPsblQty;// 최소1회주문가능수량	최소1회주문가능수량
                private int maxOnetOrdPsblQty;// 1회최대_주문가능수량	1회최대_주문가능수량
            }
        }
    }

    //추가구매 


    private void addOption(ProductDTO dto, ProductUpdateAddComposite.Om_updateAddcomposite om_updateAddcomposite, ShopAddProdInfoDto addProd) throws Exception {
        // Builds an additional composite item from one stored row. A count of 0 means no stock
        // management and an order maximum of 999; otherwise stock and maximum both equal the
        // count. A blank user_code sends an empty id.
        try{
            om_updateAddcomposite.addCompositeItem = new ProductUpdateAddComposite.Om_updateAddcomposite.AddCompositeItem();

            om_updateAddcomposite.addCompositeItem.addCmptItemId = addProd.getUser_code().equals("") ? "" : addProd.getUser_code();
            om_updateAddcomposite.addCompositeItem.addCmptItemNm = addProd.getProd_val1();
            om_updateAddcomposite.addCompositeItem.invMngYn = addProd.getProd_cnt() != 0 ? "Y" : "N";
            if(addProd.getProd_cnt() != 0) {
                om_updateAddcomposite.addCompositeItem.usablInvQty = addProd.getProd_cnt();
            }
            om_updateAddcomposite.addCompositeItem.useYn = "Y";
            om_updateAddcomposite.addCompositeItem.sellprc = addProd.getProd_amt();
            om_updateAddcomposite.addCompositeItem.minOnetOrdPsblQty = 1;
            om_updateAddcomposite.addCompositeItem.maxOnetOrdPsblQty = addProd.getProd_cnt() != 0 ? addProd.getProd_cnt() : 999;
        }catch(Exception e){
            e.printStackTrace();
            throw new Exception("추가구매옵션을 등록하는 도중에 에러가 발생하였습니다.");
        }
    }

    //추가구매-----

    //상품속성정보(인증, 속성)
    private void updateAttribute(ProductAppePropDtlList productAppePropDtlList, List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> itemAppeCert, ProductUpdateAttribute productUpdateAttribute) throws Exception{
        // Sends at most one certification property, taken from the first mandatory certification,
        // with content code "90". When attribute details exist, one attribute property with an
        // empty id and empty content is sent.
        try{
            if(itemAppeCert.size()>0){
                productUpdateAttribute.om_updateAttribute.attribute.certificationProps = new ArrayList<>();
                ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps certificationProps = new ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps();
                ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps.Prop prop = new ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps.Prop();
                prop.itemAppePropClsId = itemAppeCert.get(0).itemAppePropClsId;
                prop.itemAppePropId = itemAppeCert.get(0).itemAppePropId;
                prop.itemAppePropCntt = "90";
                certificationProps.setProp(prop);
                productUpdateAttribute.om_updateAttribute.attribute.certificationProps.add(certificationProps);
            }

            if(productAppePropDtlList.getResult()!=null){
                if(productAppePropDtlList.getResult().getItemAppePropDtls().size()>0){
                    productUpdateAttribute.om_updateAttribute.attribute.attributeProps = new ArrayList<>();
                    ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps attributeProps = new ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps();
                    ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps.Prop prop = new ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps.Prop();
                    prop.itemAppePropId = "";
                    prop.itemAppePropCntt = "";
                    attributeProps.setProp(prop);
                    productUpdateAttribute.om_updateAttribute.attribute.attributeProps.add(attributeProps);
                }
            }
            
        }catch(Exception e){
            throw new Exception("인증정보 입력시 오류가 발생하였습니다."+e);
        }
    }

    //상품속성정보(인증, 속성)-----

    //적립금
    private void RewardsSetting(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateRewards.Om_updateRewards.Rewards rewards, String itemId) throws Exception{
        // Reward start dates are the current time. A blank end date, or a disabled reward, uses
        // "9999/12/31 23:59:59".
        try{

            rewards.itemId = itemId;
            rewards.promMarketingAgreeYn = dtllist.getPromotionaplyn();
            rewards.buyConfirmPoint = new ProductUpdateRewards.Om_updateRewards.Rewards.BuyConfirmPoint();
            rewards.buyConfirmPoint.aplYn = dtllist.getBuyaplyn();
            rewards.buyConfirmPoint.aplStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();

            if(dtllist.getBuyaplyn().equals("Y")){
                rewards.buyConfirmPoint.aplEndDt = dtllist.getBuyaplenddt().equals("") ? "9999/12/31 23:59:59" : YDMATimeUtil.getSaleEndDtSSGFormat(dtllist.getBuyaplenddt());
                rewards.buyConfirmPoint.bascPrvdPrftTypeCd = dtllist.getBascprvdprfttypecd();
                rewards.buyConfirmPoint.bascPrvdPrftVal = dtllist.getBascprvdprftval();
                // An extra reward value of "0" sends neither the type nor the value.
                rewards.buyConfirmPoint.addPrvdPrftTypeCd = dtllist.getAddprvdprftval().equals("0") ? null :dtllist.getAddprvdprfttypecd();
                rewards.buyConfirmPoint.addPrvdPrftVal = dtllist.getAddprvdprftval().equals("0") ? null :dtllist.getAddprvdprftval();
            }else{
                rewards.buyConfirmPoint.aplEndDt = "9999/12/31 23:59:59";
            }

            rewards.reviewPoint = new ProductUpdateRewards.Om_updateRewards.Rewards.ReviewPoint();
            rewards.reviewPoint.aplYn = dtllist.getReviewaplyn();
            rewards.reviewPoint.aplStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();

            if(dtllist.getReviewaplyn().equals("Y")){
                rewards.reviewPoint.aplEndDt = dtllist.getReviewaplenddt().equals("") ? "9999/12/31 23:59:59" : YDMATimeUtil.getSaleEndDtSSGFormat(dtllist.getReviewaplenddt());
                // Text review rewards always use type "10"; photo rewards are omitted when their
                // value is "0".
                rewards.reviewPoint.textPrvdPrftTypeCd = "10";
                rewards.reviewPoint.textPrvdPrftVal = dtllist.getTextprvdprftval();
                rewards.reviewPoint.photoPrvdPrftTypeCd = dtllist.getPhotoprvdprftval().equals("0") ? null :"10";
                rewards.reviewPoint.photoPrvdPrftVal = dtllist.getPhotoprvdprftval().equals("0") ? null :dtllist.getPhotoprvdprftval();
            }else{
                rewards.reviewPoint.aplEndDt = "9999/12/31 23:59:59";
            }

        }catch(Exception e){
            throw new Exception("구매확정 적립금 및 리뷰등록 적립금 입력시 오류가 발생하였습니다.\n"+e);
        }
    }
    //적립금-----


    //재고
    private void InventorySetting(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateInventory.Om_updateInventory.Inventory inventory, String itemId, ResponseOption responseOption) throws Exception{
        // Builds stock per option from the option update response, so it must run after
        // sendProductupdateOption. Local options are reloaded here and matched by splVenItemId
        // against optcompanycd.
        List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);
        try{
            inventory.itemId = itemId;
            inventory.dispStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();
            
            if(dtllist.getReserveyn().equals("Y")){
                // A reservation date written as YYYY-MM-DD becomes YYYY/MM/DD 23:59:00. Without a
                // reservation the display runs until 9999/12/31 23:59:00.
                inventory.dispEndDt = dtllist.getReservedate().equals("") ? "9999/12/31 23:59:00" : dtllist.getReservedate().replaceAll("-", "/")+" 23:59:00";
            }else{
                inventory.dispEndDt = "9999/12/31 23:59:00";
            }
            inventory.sellStatCd = "20";    //판매상태
            inventory.sellFrmCd = "10";     //판매형태
            if(responseOption.getResult().getOption().getOptionNms().size()>0){
                for(ResponseOption.Result.Option.OptionNms optionNms : responseOption.getResult().getOption().getOptionNms()){
                    if(optionNms.getOptionNm().size()>0){
                        // Recreated for each group. The option deserializer gives at most one
                        // group, so only one list is sent.
                        inventory.optionInvs = new ArrayList<>();
                        ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs optionNmsset = new ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs();
                        List<ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs.OptionInv> optionNmset = new ArrayList<>();
                        for(int i=0; i<optionNms.getOptionNm().size(); i++){
                            int idx = i;
                            ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs.OptionInv optionInv = new ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs.OptionInv();
                            optionInv.setUitemId(optionNms.getOptionNm().get(i).getUitemId());
                            ShopOptionDto optDto = shopOptionDtos.stream().filter(d -> d.getOptcompanycd().equals(optionNms.getOptionNm().get(idx).getSplVenItemId())).findAny().orElse(null);
                            // An option the market returns with no matching local option gets sell
                            // status 80, the same as a zero count.
                            if(optDto == null) {
                                optionInv.sellStatCd = "80";    //판매종료
                            }else{
                                // A count of "0" closes the option and omits its quantity; any
                                // other count is sent as is with status "20".
                                optionInv.usablInvQty = optDto.getCnt().equals("0") ? null :optDto.getCnt();
                                optionInv.sellStatCd = optDto.getCnt().equals("0") ? "80" : "20";
                            }
    
                            optionNmset.add(optionInv);
                        }
                        optionNmsset.setOptionInv(optionNmset);
                        inventory.optionInvs.add(optionNmsset);

                    }else{
                        // Without option names, the item-level stock is fixed at 999.
                        inventory.usablInvQty = "999";
                    }
                }
            }else{
                inventory.usablInvQty = "999";
            }

        }catch(Exception e){
            throw new Exception("재고입력시 오류가 발생하였습니다.\n"+e);
        }
    }
    
    //재고-----

    //사은품,추가구매옵션
    private void CompositeSetting(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateComposite.Om_updateComposite.Composite composite, String itemId, List<ShopAddProdInfoDto> addProdList) throws Exception{
        // Sets the free gift and the additional composite links. The gift is sent only when
        // frebieinclyn is "Y" and frebieinclprdnaddi is "N". Its stock is sent only when invmngyn
        // is "Y".
        composite.itemId = itemId;
        try{

            if(dtllist.getFrebieinclyn().equals("Y") && dtllist.getFrebieinclprdnaddi().equals("N")){
                composite.frebie = new ProductUpdateComposite.Om_updateComposite.Composite.Frebie();
                composite.frebie.itemNm = dtllist.getFreegiftnm();

                composite.frebie.invMngYn = dtllist.getInvmngyn();
                if(dtllist.getInvmngyn().equals("Y")){
                    composite.frebie.usablInvQty = dtllist.getInvqty();
                }
                composite.frebie.useYn = "Y";
                composite.frebie.frebiePrvdStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();
                composite.frebie.frebiePrvdEndDt = YDMATimeUtil.getSaleEndDtSSGFormat(dtllist.getFreegiftaplenddt());
    
            }
        
            if(addProdList.size()>0){
                composite.addComposites = new ProductUpdateComposite.Om_updateComposite.Composite.AddComposites();
                composite.addComposites.addComposite = new ArrayList<>();
                for(int i=0; i<addProdList.size(); i++){
                    ProductUpdateComposite.Om_updateComposite.Composite.AddComposites.AddComposite addComposite = new ProductUpdateComposite.Om_updateComposite.Composite.AddComposites.AddComposite();
                    // user_code_in must already hold the id returned when the item was registered
                    // in setProductReg.
                    addComposite.addCmptItemId = addProdList.get(i).getUser_code_in();
                    addComposite.addCmptItemGrpNm = addProdList.get(i).getProd_val1();
                    addComposite.cmptSellprc = Integer.toString(addProdList.get(i).getProd_amt());
                    // A stock count of 0 marks the link as not in use.
                    addComposite.useYn = addProdList.get(i).getProd_cnt() != 0 ? "Y" : "N";
                    composite.addComposites.addComposite.add(addComposite);
                }
                
            }
        }catch(Exception e){
            throw new Exception("사은품 입력시 오류가 발생하였습니다.\n"+e);
        }
    }

    
    //사은품,추가구매옵션-----

    //가격비교사이트연동여부 및 할인가 노출여부
    private void AlianceSetting(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateAliance.Om_updateAlliance.Alliance alliance, String itemId) throws Exception{
        try{
            
            alliance.itemId = itemId;
            alliance.epLnkg = new ProductUpdateAliance.Om_updateAlliance.Alliance.EpLnkg();
            alliance.epLnkg.epLnkgYn = dtllist.getEplnkgyn();
            alliance.epLnkg.dcExpsrYn = dtllist.getDcexpsryn();


        }catch(Exception e){
            throw new Exception("가격비교사이트연동여부 및 할인가 노출여부 입력시 오류가 발생하였습니다.\n"+e);
        }
    }
    //가격비교사이트연동여부 및 할인가 노출여부-----

    //프로모션
    private void PromotionReq(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdatePromReq.OmPromReq omPromReq, String itemId, String offerKindCd) throws Exception{
        // Builds one promotion target for the item. Offer kind "250" also sends the minimum
        // criterion fields; any other kind sends only the type and the value.
        try{
            
            omPromReq.offerKindCd = offerKindCd;

            if(offerKindCd.equals("250")){
                omPromReq.tgtList = new ArrayList<>();
                ProductUpdatePromReq.OmPromReq.TgtList tgtList = new ProductUpdatePromReq.OmPromReq.TgtList();
                tgtList.promEditReqProcTypeCd = "10";
                tgtList.tgtId = itemId;
                tgtList.enfcStrtDts = YDMATimeUtil.getCurrentTime();
                if(dtllist.getMultibuydiscountisapldate().equals("Y")){
                    // Dashes are removed from the end date and "235959" is appended, giving a
                    // fourteen-digit yyyyMMddHHmmss value. Without an end date, "99991231235959"
                    // is used.
                    tgtList.enfcEndDts = YDMATimeUtil.getSaleEndDt(dtllist.getMultibuydiscountenddt()).replaceAll("-", "")+ "235959"; 
                }else{
                    tgtList.enfcEndDts = "99991231235959";
                }
                tgtList.prvdPrftTypeCd = dtllist.getMultibuydiscountpricetypecd();
                tgtList.prvdPrftVal = dtllist.getMultibuydiscount();
                tgtList.offerAplCritnCd = dtllist.getMultibuydiscounttypecd();
                tgtList.minCritnVal = dtllist.getMultibuydiscounttgt();
                omPromReq.tgtList.add(tgtList);
            }else{
                omPromReq.tgtList = new ArrayList<>();
                ProductUpdatePromReq.OmPromReq.TgtList tgtList = new ProductUpdatePromReq.OmPromReq.TgtList();
                tgtList.promEditReqProcTypeCd = "10";
                tgtList.tgtId = itemId;
                tgtList.enfcStrtDts = YDMATimeUtil.getCurrentTime();
                if(dtllist.getImmdiscountisapldate().equals("Y")){
                    tgtList.enfcEndDts = YDMATimeUtil.getSaleEndDt(dtllist.getImmdiscountenddt()).replaceAll("-", "")+ "235959"; 
                }else{
                    tgtList.enfcEndDts = "99991231235959";
                }
                tgtList.prvdPrftTypeCd = dtllist.getImmdiscounttypecd();
                tgtList.prvdPrftVal = dtllist.getImmdiscount();
                omPromReq.tgtList.add(tgtList);
            }

        }catch(Exception e){
            throw new Exception("복수구매할인 입력시 오류가 발생하였습니다.\n"+e);
        }
    }

    //프로모션-----




    private String setProductReg(ProductDTO dto, ShopSSGAdditionDto dtllist,ShoppingmallDTO shoppingMallDetailDto,  List < String> strImages ) throws  Exception{
        // Registers one product through a fixed chain of update calls and returns the JSON of the
        // last request sent. The first call creates the item because itemId is null. Every later
        // call carries the itemId that first call returns. Any step whose result code is not "00"
        // throws and stops the chain. Steps already sent stay applied on the market, while
        // result_code and shopprodno are not set here.
        String json = "";
        ObjectMapper mapper = new ObjectMapper();
        // Null fields are left out of every request body. Several setters rely on this to drop a
        // field: a blank same-day closing time, a zero extra reward, a zero option stock and the
        // null itemId of the first call.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        ProductupdateItemBasic productBasic = new ProductupdateItemBasic();
        productBasic.om_updateItemBase = new ProductupdateItemBasic.Om_updateItemBase();
        productBasic.om_updateItemBase.itemBasic = new ProductupdateItemBasic.Om_updateItemBase.ItemBasic();
        productBasic.om_updateItemBase.itemBasic.itemId = null;//	아이템 ID	수정시 필수
        Basic(dto,dtllist,productBasic.om_updateItemBase.itemBasic);
        // Category must run before the attribute and notification steps, which read stdCtgId from
        // this object.
        Category(dto,dtllist,productBasic.om_updateItemBase.itemBasic,shoppingMallDetailDto);
        ItemBasic(dto,dtllist,productBasic.om_updateItemBase.itemBasic, shoppingMallDetailDto );
        // Field visibility ANY lets Jackson write private fields and classes that have no getters,
        // such as AddCompositeItem. The same mapper is reused for every request below, so it must
        // be configured before the first write.
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productBasic);
        // Only this call's returned itemId is kept; the results of the other productRegSend calls
        // are ignored.
        String itemId = productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/itemBasic/0.1/updateItemBasic.ssg", dto);
        ProductupdateDelivery productupdateDelivery = new ProductupdateDelivery();
        productupdateDelivery.om_updateDelivery = new ProductupdateDelivery.Om_updateDelivery();
        productupdateDelivery.om_updateDelivery.delivery = new ProductupdateDelivery.Om_updateDelivery.Delivery();
        BasicShipping(dto,dtllist,productupdateDelivery.om_updateDelivery.delivery,shoppingMallDetailDto,itemId);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productupdateDelivery);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/delivery/0.1/updateDelivery.ssg", dto);
        ProductupdateDescription   productupdateDescription = new ProductupdateDescription();
        productupdateDescription.om_updateDescription = new ProductupdateDescription.Om_updateDescription();
        productupdateDescription.om_updateDescription.description = new ProductupdateDescription.Om_updateDescription.Description();
        DetailImgNRemark(dto,dtllist,shoppingMallDetailDto , productupdateDescription.om_updateDescription.description, strImages, itemId);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productupdateDescription);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/description/0.1/updateDescription.ssg", dto);
        ProductAppePropDtlList productAppePropDtlList = getAttributeProps(shoppingMallDetailDto,mapper);
        List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> itemAppeCert = getCertification(shoppingMallDetailDto,mapper,productBasic.om_updateItemBase.itemBasic.getStdCtgId());
        ProductUpdateAttribute productUpdateAttribute = new ProductUpdateAttribute();
        productUpdateAttribute.om_updateAttribute = new ProductUpdateAttribute.Om_updateAttribute();
        productUpdateAttribute.om_updateAttribute.attribute = new ProductUpdateAttribute.Om_updateAttribute.Attribute();
        productUpdateAttribute.om_updateAttribute.attribute.itemId = itemId; //	아이템 ID	아이템 ID
        updateAttribute(productAppePropDtlList,itemAppeCert,productUpdateAttribute);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productUpdateAttribute);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/attribute/0.1/updateAttribute.ssg", dto);

        // The property class id and the mandatory notice list both come from this category. Notice
        // applies the same class id replacement as listItemMngProp, so the notification's class id
        // matches the listed properties.
        String itemMngPropClsId = getStdCtgattr(shoppingMallDetailDto,productBasic.om_updateItemBase.itemBasic.getStdCtgId());
        List<List<String>> gosi =  listItemMngProp(shoppingMallDetailDto,productBasic.om_updateItemBase.itemBasic.getStdCtgId(),itemMngPropClsId);
        ProductUpdateNotification productUpdateNotification = new ProductUpdateNotification();
        productUpdateNotification.om_updateNotification = new ProductUpdateNotification.Om_updateNotification();
        productUpdateNotification.om_updateNotification.notification = new ProductUpdateNotification.Om_updateNotification.Notification();
        productUpdateNotification.om_updateNotification.notification.itemId = itemId;
        Notice(dto,dtllist,productUpdateNotification.om_updateNotification.notification, shoppingMallDetailDto , gosi, itemMngPropClsId);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productUpdateNotification);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/notification/0.1/updateNotification.ssg", dto);
        //옵션 수정
        ProductUpdateOption productUpdateOption = new ProductUpdateOption();
        productUpdateOption.om_updateOption = new ProductUpdateOption.Om_updateOption();
        Option(dto,dtllist,productUpdateOption.om_updateOption,itemId);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productUpdateOption);
        // The option response is kept in the instance field. InventorySetting needs the uitemIds
        // the market assigned, and getMallItemInfo reads it again after this method returns.
        responseOption = sendProductupdateOption(json,shoppingMallDetailDto, dto);
      //재고 수정
        ProductUpdateInventory productUpdateInventory = new ProductUpdateInventory();
        productUpdateInventory.om_updateInventory = new ProductUpdateInventory.Om_updateInventory();
        productUpdateInventory.om_updateInventory.inventory = new ProductUpdateInventory.Om_updateInventory.Inventory();
        // Must follow the option update, because stock rows are matched against the option
        // response.
        InventorySetting(dto,dtllist,productUpdateInventory.om_updateInventory.inventory,itemId,responseOption);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productUpdateInventory);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/inventory/0.1/updateInventory.ssg", dto);
        //적립금 혜택 수정
        ProductUpdateRewards  productUpdateRewards = new ProductUpdateRewards ();
        productUpdateRewards.om_updateRewards = new ProductUpdateRewards.Om_updateRewards();
        productUpdateRewards.om_updateRewards.rewards = new ProductUpdateRewards.Om_updateRewards.Rewards();
        RewardsSetting(dto,dtllist,productUpdateRewards.om_updateRewards.rewards,itemId);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productUpdateRewards);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/rewards/0.1/updateRewards.ssg", dto);
        // 추가 상용품 등록
        // 구성 상품 등록
        List<ShopAddProdInfoDto> addProdList = ShopProductDao.get().getAddProdInfo(dto.getPRODSEQ());
        if (addProdList.size()>0){
            for (int i = 0 ; i< addProdList.size(); i++){
                ProductUpdateAddComposite productUpdateAddComposite = new ProductUpdateAddComposite();
                productUpdateAddComposite.om_updateAddcomposite = new ProductUpdateAddComposite.Om_updateAddcomposite();
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem = new ProductUpdateAddComposite.Om_updateAddcomposite.AddCompositeItem();
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem.addCmptItemNm = addProdList.get(i).getProd_val1();
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem.invMngYn = "Y";
                // Here inventory management is always "Y" and the order maximum equals the stock
                // count. A count of 0 therefore gives a maximum of 0 and useYn "N".
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem.usablInvQty = addProdList.get(i).getProd_cnt();
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem.useYn = addProdList.get(i).getProd_cnt()==0?"N":"Y";
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem.sellprc = addProdList.get(i).getProd_amt();
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem.minOnetOrdPsblQty = 1;
                productUpdateAddComposite.om_updateAddcomposite.addCompositeItem.maxOnetOrdPsblQty = addProdList.get(i).getProd_cnt();
                mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
                json = mapper.writeValueAsString(productUpdateAddComposite);
                String addCmptItemId = addProductRegSend(json,"/item/om/itemedit/composite/0.1/updateAddCompositeItem.ssg",shoppingMallDetailDto, dto);
                addProdList.get(i).setUser_code_in(addCmptItemId);
            }
        }
        ProductUpdateComposite productUpdateComposite= new ProductUpdateComposite();
        productUpdateComposite.om_updateComposite = new ProductUpdateComposite.Om_updateComposite();
        productUpdateComposite.om_updateComposite.composite = new ProductUpdateComposite.Om_updateComposite.Composite();
        CompositeSetting(dto,dtllist,productUpdateComposite.om_updateComposite.composite,itemId,addProdList);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productUpdateComposite);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/composite/0.1/updateComposite.ssg", dto);

        ProductUpdateAliance  productUpdateAliance = new ProductUpdateAliance();
        productUpdateAliance.om_updateAlliance = new ProductUpdateAliance.Om_updateAlliance();
        productUpdateAliance.om_updateAlliance.alliance = new ProductUpdateAliance.Om_updateAlliance.Alliance();
        AlianceSetting(dto,dtllist,productUpdateAliance.om_updateAlliance.alliance,itemId);
        mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
        json = mapper.writeValueAsString(productUpdateAliance);
        productRegSend(json,shoppingMallDetailDto,"/item/om/itemedit/alliance/0.1/updateAlliance.ssg", dto);
//프로모션 등록
        //멀티구매할인
        if(dtllist.getMultibuydiscountyn().equals("Y") ){
            ProductUpdatePromReq productUpdatePromReq  = new ProductUpdatePromReq();
            productUpdatePromReq.omPromReq = new ProductUpdatePromReq.OmPromReq();
            PromotionReq(dto,dtllist,productUpdatePromReq.omPromReq,itemId,"250");
            mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
            json = mapper.writeValueAsString(productUpdatePromReq);
            this.productPromotionRegSend(json,shoppingMallDetailDto,"/prom/om/item/0.1/updatePromotion");
        }
        //즉시할인
        if(dtllist.getImmdiscountyn().equals("Y") ){
            ProductUpdatePromReq productUpdatePromReq  = new ProductUpdatePromReq();
            productUpdatePromReq.omPromReq = new ProductUpdatePromReq.OmPromReq();
            PromotionReq( dto,dtllist,productUpdatePromReq.omPromReq,itemId,"205");
            mapper.setVisibility( PropertyAccessor.FIELD,JsonAutoDetect.Visibility.ANY );
            json = mapper.writeValueAsString(productUpdatePromReq);
            this.productPromotionRegSend(json,shoppingMallDetailDto,"/prom/om/item/0.1/updatePromotion");
        }
        // Reached only when every call above succeeded; excute reads result_code "1" as success.
        dto.setResult_code("1");
        dto.setShopprodno(itemId);
        // json holds the last body sent, which excute stores in the product log.
        return json;
    }
    /**
     * Posts a promotion; any result code other than "00" fails with the API description. Failures
     * are wrapped twice, so the original exception is the cause of the cause.
     */
    private ResponseProductPromotion productPromotionRegSend(String json, ShoppingmallDTO shoppingMallDetailDto , String url) throws  Exception  {
        ObjectMapper mapper = new ObjectMapper();
        YDMAStringUtil.Print(json);
        try{
            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType,json);
            Request request = new Request.Builder()
                    .url(Host.concat(url))
                    .method("POST", body)
                    .addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
                    .addHeader("accept", "application/json")
                    .addHeader("Content-Type", "application/json")
                    .build();
            try(Response response = client.newCall(request).execute();) {
                ResponseProductPromotion productResult =  mapper.readValue(response.body().string().toString(),ResponseProductPromotion.class);
                if (!productResult.getResult().getResultCode().equals("00") ){
                    throw new Exception( new StringBuilder().append("상품 등록시 오류가 발생하였습니다.\n").append(productResult.getResult().getResultDesc()).toString());
                }
                return productResult;
            }catch (Exception e){
                throw new Exception(e);
            }
        }catch (Exception e){
            throw new Exception(e);
        }
    }
    /**
     * Posts the option update and returns the parsed response, including the uitemIds the market
     * assigned. On a non-"00" result the API description goes to result_text. Every failure is
     * rethrown with only that description, which is empty for network or parse errors.
     */
    private ResponseOption sendProductupdateOption(String json,ShoppingmallDTO shoppingMallDetailDto , ProductDTO dto)  throws  Exception {
        String errorMassage = "";
        ObjectMapper mapper = new ObjectMapper();
        // The response carries fields that ResponseOption does not model.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        YDMAStringUtil.Print(json);
        try{
            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType,json);
            Request request = new Request.Builder()
                    .url(Host.concat("/item/om/itemedit/option/0.1/updateOption.ssg"))
                    .method("POST", body).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
                    .addHeader("accept", "application/json")
                    .addHeader("Content-Type", "application/json")
                    .build();
            try(Response response = client.newCall(request).execute();) {
                ResponseOption responseOption =  mapper.readValue(response.body().string().toString(),ResponseOption.class);
                if (!responseOption.getResult().getResultCode().equals("00") ){
                    errorMassage = responseOption.getResult().getResultDesc();
                    dto.setResult_text(errorMassage);
                    throw new Exception( "상품 등록시 오류가 발생하였습니다.");
                }
                return responseOption;
            }catch (Exception e){
                throw new Exception(errorMassage);
            }
        }catch (Exception e){
            throw new Exception(errorMassage);
        }
    }
    /**
     * Posts one additional composite item and returns its addCmptItemId. A non-"00" result puts
     * the description in result_text; other failures are rethrown with an empty message.
     */
    private String addProductRegSend(String json,String url,ShoppingmallDTO shoppingMallDetailDto , ProductDTO dto) throws  Exception {
        String errorMassage = "";
        ObjectMapper mapper = new ObjectMapper();
        try{
            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType,json);
            Request request = new Request.Builder()
                    .url(Host.concat(url))
                    .method("POST", body)
                    .addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
                    .addHeader("accept", "application/json")
                    .addHeader("Content-Type", "application/json")
                    .build();
            try(Response response = client.newCall(request).execute();) {
                AddProductResult addProductResult =  mapper.readValue(response.body().string().toString(),AddProductResult.class);
                if (!addProductResult.getResult().getResultCode().equals("00") ){
                    errorMassage = addProductResult.getResult().getResultDesc();
                    dto.setResult_text(errorMassage);
                    throw new Exception("상품 등록시 오류가 발생하였습니다.");
                }
                return  addProductResult.getResult().getAddCmptItemId();
            }catch (Exception e){
                throw new Exception(errorMassage);
            }
        }catch (Exception e){
            throw new Exception(errorMassage);
        }
    }
    
    /**
     * Posts one update and returns the itemId from the result. A non-"00" result stores the API
     * description in result_text and throws with that description. Other failures throw with an
     * empty message, leaving excute to fall back on its own text.
     */
    private String productRegSend(String strJson,ShoppingmallDTO shoppingMallDetailDto, String strUrl , ProductDTO dto) throws Exception {
    	String errorMassage = ""; 
		ObjectMapper objectMapper = new ObjectMapper();
		
		YDMAStringUtil.Print(strJson);
		
		try {
	        // The body has no media type of its own; the Content-Type header below declares JSON.
	        MediaType mediaType = MediaType.parse("");
	        RequestBody body = RequestBody.create(mediaType, strJson);
	        Request request = new Request.Builder()
	          .url(Host.concat(strUrl))
	          .method("POST", body)
	          .addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
	          .addHeader("accept", "application/json")
	          .addHeader("Content-Type", "application/json")
	          .build();
		
	        try (Response response = client.newCall(request).execute()) {
                ProductResult datas = objectMapper.readValue(response.body().string().toString(),ProductResult.class);
	        	if(datas.getResult().getResultCode().equals("00")) {
	        		return datas.getResult().getItemId();
	        	}
	        	else {
	        		errorMassage = datas.getResult().getResultDesc();
	        		dto.setResult_text(errorMassage);
	        		throw new Exception("상품 등록시 오류가 발생하였습니다.");
	        	}
	        	
	        }
		}
		catch(Exception ex){
			throw new Exception(errorMassage);
		}		
    }

	/**
	 * Turns the option names returned by the market into local option rows for the product just
	 * registered. It requires shopOptionDtos to be non-empty, which excute checks before calling.
	 */
	private List<ShopProductOptionDto> getMallItemInfo(ProductDTO prodInfo,ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		List<ShopProductOptionDto> optionItems = new ArrayList<ShopProductOptionDto>();
        try {
        	if(responseOption.getResult() != null) {
	            if (responseOption.getResult().getOption().getOptionNms().size() > 0  ) {
	                for (final ResponseOption.Result.Option.OptionNms opts : responseOption.getResult().getOption().getOptionNms()) {
	                    if (opts.getOptionNm().size() > 0) {
	                    	// Sequence numbers start at 1 within each group. Example: code "ABC"
	                    	// gives option codes "ABC-1" and "ABC-2".
	                    	int optCnt = 0;
	                        for(final ResponseOption.Result.Option.OptionNms.OptionNm op : opts.getOptionNm()) {
	                        	ShopProdInDto prodIn = ShopProductDao.get().getShopSaleProductInfo(prodInfo.getCompayny_goods_cd(), prodInfo.getShopcd());
	                        	ShopProductOptionDto shopOpt = new ShopProductOptionDto();
	                        	shopOpt.setSendseq(prodIn.getSendseq());
	                        	optCnt += 1;
	                        	shopOpt.setSkuseq(optCnt);
	                            shopOpt.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
	                            shopOpt.setShopprodno(prodInfo.getShopprodno());
	                            shopOpt.setShopprodsku(op.getUitemId());
	                            shopOpt.setShopprodsku_nm(prodInfo.getGoods_nm());
	                            shopOpt.setProdseq(Integer.parseInt(prodInfo.getPRODSEQ()));
	                            shopOpt.setOptprodcd(prodInfo.getCompayny_goods_cd().concat("-").concat(Integer.toString(optCnt)));
	                            shopOpt.setOptprodnm(shopOptionDtos.get(0).getName());
	                            // The number of ":" parts in the first local option name decides
	                            // how many market names are joined. With three parts, names 2 and
	                            // 3 must both be present.
	                            if( shopOptionDtos.get(0).getName().split(":").length == 3  ) {
	                            	shopOpt.setOptspecdes(op.getUitemOptnNm1().concat(":").concat(op.getUitemOptnNm2()).concat(":").concat(op.getUitemOptnNm3()));
	                            }
	                            else if( shopOptionDtos.get(0).getName().split(":").length == 2  ) {
	                            	shopOpt.setOptspecdes(op.getUitemOptnNm1().concat(":").concat(op.getUitemOptnNm2()));
	                            }
	                            else {	
	                            	shopOpt.setOptspecdes(op.getUitemOptnNm1());
	                            }
	                            // The safety stock column takes the option sell price; vertical
	                            // stock is fixed at "999" and the added amount at 0.
	                            shopOpt.setOptsafestock(op.getSellprc());
	                            shopOpt.setOptvertstock("999");                                                        
	                            shopOpt.setOptaddamt(0);
	                            shopOpt.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
	                            shopOpt.setInsertid(YDMASessonUtil.getCompnoInfo().getUserId());
	                            optionItems.add(shopOpt);
	                        }	                
	                    }
	                }		
	            }
	        }
		}catch ( Exception ex) {
			// Any failure here means the product is already on the market; the message says so and
			// names the shop product number.
			throw new Exception("쇼핑몰에 상품은 정상적으로 등록되었습니다.["+prodInfo.getShopprodno()+"]\nDB에 옵션 저장시 오류가 발생하였습니다.");
		}
    	
        return optionItems;
    }

	
	/**
	 * Registers each product of the job in turn and records a status per product and for the whole
	 * job. Codes used here: "W02" cancelled, "W06" done, "W08" in progress, "-1" failed.
	 */
	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
	
		shopOptionDtos = new ArrayList<ShopOptionDto>();
		responseOption = new SSGProductRegService.ResponseOption();
		
		List<ProductDTO> prodList = sendProdList.getShopProductDto();
		ShopSSGAdditionDto dtllist = (ShopSSGAdditionDto)sendProdList.getProductAdditionDto();
		ShoppingmallDTO shoppingMallDetailDto = sendProdList.getShoppingmallDTO();
        WorkMngDto workMngDto = sendProdList.getWorkMngDto();
        String uuid = sendProdList.getWorkgrp();		        
        // A job group that is no longer in the queue was cancelled before starting; it is saved as
        // "W02" and nothing is sent.
        if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
            workMngDto.setWork_status("W02");
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			return sendProdList;
        }
        	
        try {
    		
            PreferencesMallDTO dto = ShopCommonDao.get().getSystemConf();
            // Progress per product uses integer division. Example: PROCCNT 100 and three products
            // give 33 per product. An empty product list throws here, and the job is marked "-1".
            int mod = dto.getPROCCNT() / prodList.size();
            int progress = workMngDto.getProgress_rate();
            List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
            IShopCommonLogin is = new IShopCommonLogin(){};
            
            Map<String, String> cookieStore = new HashMap<String,String>();
            try {            	
            	// Login cookies are needed for the duplicate check. An empty cookie map counts as
            	// a failure and is recorded on the first detail row.
            	cookieStore = is.loginCookie(shoppingMallDetailDto.getSHOPPINGID(), shoppingMallDetailDto.getPASSWORD(),shoppingMallDetailDto.getSHOPCD(),true,shoppingMallDetailDto.getAUTHKEY1());
               if(cookieStore.size() == 0) {
	            	throw  new Exception("로그인을 실패하셨습니다.");
	            }
            }catch ( Exception e) {
            	 workMngDto.setWork_status("-1");
                 WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
                 WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
                 workMngDetailDto.setStatus("-1");
                 workMngDetailDto.setMessage(e.getMessage());
                 WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
            	return sendProdList;
            }
        
			workMngDto.setWork_status("W06");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			for (ProductDTO dto1 : prodList) {
			    progress = progress + mod;
			    workMngDto.setProgress_rate(progress);
			    workMngDto.setWork_status("W08");
			    ShopWorkDataQueue.get().notifyObservers();
			    
			    // Detail rows are matched by comparing prodseq with the company goods code.
			    WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream().filter(p -> p.getProdseq().equals(dto1.getCompayny_goods_cd())).findAny().orElse(null);
			    
			    
			    // Once the group is removed mid-run, every remaining product is marked cancelled
			    // and nothing more is sent.
			    if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			        workMngDetailDto.setStatus("W02");
			        workMngDetailDto.setMessage("취소 처리 되었습니다.");
			        WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			    }
			    
			    else if (workMngDetailDto.getStatus().equals("W06"))
			        continue;
			    
			    else {
			    	// Products already done in an earlier run are skipped above. A master status
			    	// of "W02" stops the run here, and the finally block still saves the master.
			    	if (workMngDto.getWork_status().equals("W02")) {			    		
			    		return sendProdList;
			    	}
			    	else {
				    	try {
					    	//등록가능한지 확인
					    	String strResultMessage = SsgmarketExitsProductCd.get().getisExistsProdNo(dto1.getCompayny_goods_cd(),cookieStore,shoppingMallDetailDto.getAUTHKEY1());
					    	if(!strResultMessage.equals("")) {
	                            workMngDto.setWork_status("-1");
	                            workMngDetailDto.setStatus("-1");
	                            workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
	                            
	                            dto1.setResult_code("-1");
	                            dto1.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
	                            
	                            WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
		                        continue;
					    	}
					    	else {
					    		List<String> strImages = new ArrayList<>();
				                if (dtllist.getChangesize().equals("Y")) {
				                	strImages = getProductImages(dto1,dtllist.getChangeSizeX(),dtllist.getChangeSizeY(),dtllist.getChangeSizeW(),dtllist.getChangeSizeH(),dtllist.getAngle(),dtllist.getScalePercent());
				                } else {
				                	strImages = getProductImages(dto1);
				                }
				                
				                // The 3:4 ratio change works on the images already chosen above,
				                // resized or not.
				                if ( dtllist.getImgThreeOnFour().equals("Y") ){				                	
				                	strImages = setImgRatioChange(dto1, strImages,shoppingMallDetailDto);
				                }
				                
						    	String strJson = "";
				            	strJson = setProductReg(dto1,dtllist, shoppingMallDetailDto,strImages);
	                            // result_code is "1" only when setProductReg completed every step.
	                            if(dto1.getResult_code().equals("1")) {
	                            	
	                            	dto1.setResult_code("1");
	    				            workMngDetailDto.setStatus("W06");
	    				            workMngDetailDto.setMessage(shoppingMallDetailDto.getSHOPNM() +"에 상품이 정상적으로 등록 되었습니다 [상품번호 : "+ dto1.getShopprodno()+ " ]");
	    				            dto1.setShopprodno(dto1.getShopprodno());
	    				            dto1.setResult_text(shoppingMallDetailDto.getSHOPNM() +"에 상품이 정상적으로 등록 되었습니다 [상품번호 : "+ dto1.getShopprodno()+ " ]");
	    				            
	    				            // The job's product list is replaced by this single product
	    				            // for saving. prodList was read before the loop, so iteration
	    				            // is unaffected, but afterwards the job holds only the last
	    				            // saved product.
	    				            sendProdList.setShopProductDto(Arrays.asList(dto1));
	    				            WorkMngDao.get().saveProductIn(sendProdList);
	    				            WorkMngDao.get().saveProdLog(dto1,strJson);
	    				            
	    				            // Option rows are stored only when the product has local
	    				            // options, after a one-second pause.
	    				            if( shopOptionDtos.size() > 0) {
	    				            	Thread.sleep(1000);
	    				            	List<ShopProductOptionDto> ItemList = getMallItemInfo(dto1,shoppingMallDetailDto);
	    				            	if(ItemList.size() > 0) {
	    				            		WorkMngDao.get().insertOptprodin(ItemList);
	    				            	}
	    				            }	                                                                
	                            }
	                            else {
	                            	setErrorMessage(dto1.getResult_text());
	    				            workMngDto.setWork_status("-1");
	    				            workMngDetailDto.setStatus("-1");
	    				            workMngDetailDto.setMessage(dto1.getResult_text());
	    				            dto1.setResult_code("-1");
	    				            dto1.setResult_text(dto1.getResult_text());
	                            }                            
					    	}
					    				    				    	
				            WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			    	}catch ( Exception e ) {
			    		// The market's error text kept in result_text is preferred over the
			    		// exception message; setErrorMessage adds a category prefix.
			    		String result_text = "";
			    		if (! dto1.getResult_text().equals("")) {
			    			result_text = setErrorMessage(dto1.getResult_text());
			    		}
			    		
			            workMngDto.setWork_status("-1");
			            workMngDetailDto.setStatus("-1");
			            workMngDetailDto.setMessage(result_text.equals("") ? e.getMessage() : result_text);
			            dto1.setResult_code("-1");
			            dto1.setResult_text(result_text.equals("") ? e.getMessage() : result_text);
			            WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			            
			    	}
			    	}
			    }
			}
			
			// The job fails if any detail row failed; otherwise it is done.
			workMngDto.setWork_status(workMngDetailDtos.stream().anyMatch(d -> "-1".equals(d.getStatus())) ? "-1" : "W06");
			return sendProdList;
		} catch (Exception e) {
		    // Any unexpected failure marks the whole job failed. The finally block below saves the
		    // master on every exit from the try, including the returns inside it.
		    workMngDto.setWork_status("-1");            
		} finally {
		    WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
		}
		
		return sendProdList;	
	}

	/**
	 * Classifies the market's error text by Korean phrases and adds a matching category prefix.
	 * Unknown text gets only the generic prefix, and every result starts with "상품등록실패 : ".
	 */
	private String setErrorMessage(String error) {
		String strResult = "";
		if( error.contains("특수문자 및 한자는 입력" ) ) {
			strResult = "상품등록실패 : [상품명 해당 문자 입력불가] "+error;
		}
		else if( error.contains("등록할수 없는 카테고리" ) || error.contains("오픈마켓 표준 카테고리는 필수" )  ) {
			strResult = "상품등록실패 : [상품 카테고리 값 불일치 및 없음] "+error;
		}
		else if( error.contains("금지된 키워드" )  ) {
			strResult = "상품등록실패 : [해당 키워드 입력불가] "+error;
		}
		else {
			strResult = "상품등록실패 : "+error;
		}
		return strResult;
	}

	/**
	 * Always returns null.
	 */
	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}
}
