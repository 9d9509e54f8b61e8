package com.qualevex.mlink.yellim.shop.data.ssgmarket;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.IShopProductCategory;
import com.qualevex.mlink.yellim.shop.common.ProductCategoryService;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopSSGAdditionDto;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.stream.Collectors;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.qualevex.mlink.yellim.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import java.util.Map;

/**
 * [쓱] 상품수정 클래스
 *
 * <ul>
 * <li>패키지명 : com.qualevex.mlink.yellim.shop.data.ssgmarket</li>
 * <li>파일명 : SSGProductModifyService.java</li>
 * </ul>
 *
 */
public class SSGProductModifyService extends IProductModifyStatusApi implements SSGProductApiModel {
    /**
     * Every endpoint URL is this host concatenated with a path.
     */
    private static final String Host = "https://eapi.ssgadm.com";
    /**
     * Per-run state written by Option and setProductReg and read by later steps, so an instance
     * serves one product at a time.
     */
    List<ShopOptionDto> shopOptionDtos;
    ResponseOption responseOption;

    /**
     * Binds a list that the API sends either as a JSON array or as a single object. Both shapes
     * come back as a list.
     */
    public static class SSGInpAppeCertDeserializer extends JsonDeserializer<List<ProductAppePropTgtList.Result.ItemAppeProps>> {
        @Override
        public List<ProductAppePropTgtList.Result.ItemAppeProps> deserialize(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
            // With no current token there is nothing to bind, so an empty list is returned instead
            // of failing.
            if(p.getCurrentToken() == null){
                return new ArrayList<>();
            }
            if(p.getCurrentToken() == JsonToken.START_ARRAY){
                JsonNode node = p.readValueAsTree();
                if (node.isArray() == false){
                    return new ArrayList<>();
                }
                // The tree is fed back through the parser's codec, so array elements bind with the
                // same mapper settings as the enclosing document.
                return p.getCodec().readValue(p.getCodec().treeAsTokens(node), new TypeReference<List<ProductAppePropTgtList.Result.ItemAppeProps>>() {});
            }

            // A lone object is read as a map and becomes the only element. A JSON null gives a
            // null map and so an empty list.
            HashMap datas = p.readValueAs(HashMap.class);
            List<ProductAppePropTgtList.Result.ItemAppeProps> items = new ArrayList<>();
            Gson gson = new Gson();
            if(datas != null){
                // The Gson round trip (map to JSON text to object) binds by field name, so the
                // element's field names must match the JSON keys.
                ProductAppePropTgtList.Result.ItemAppeProps orplc = gson.fromJson(gson.toJson(datas), ProductAppePropTgtList.Result.ItemAppeProps.class);
                items.add(orplc);
            }
            return items;
        }
    }

    /**
     * Same array-or-single-object handling as the certification deserializer, applied to option
     * name entries.
     */
    public static class SSGInpOptionDeserializer extends JsonDeserializer<List<ResponseOption.Result.Option.OptionNms.OptionNm>> {
        @Override
        public List<ResponseOption.Result.Option.OptionNms.OptionNm> deserialize(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {

            if(p.getCurrentToken() == JsonToken.START_ARRAY){
                return p.readValueAs(new TypeReference<List<ResponseOption.Result.Option.OptionNms.OptionNm>>() {});
            }

            HashMap datas = p.readValueAs(HashMap.class);
            List<ResponseOption.Result.Option.OptionNms.OptionNm> items = new ArrayList<>();
            Gson gson = new Gson();
            if(datas != null){
                ResponseOption.Result.Option.OptionNms.OptionNm orplc = gson.fromJson(gson.toJson(datas), ResponseOption.Result.Option.OptionNms.OptionNm.class);
                items.add(orplc);
            }
            return items;
        }
    }

    /**
     * Builds at most one OptionNms. Only the first array element is read. An array whose first
     * element is a string, or a value that is not an array, gives an empty list.
     */
    public static class SSGInpOptionNmsDeserializer extends JsonDeserializer<List<ResponseOption.Result.Option.OptionNms>> {
        @Override
        public List<ResponseOption.Result.Option.OptionNms> deserialize(com.fasterxml.jackson.core.JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
            List<ResponseOption.Result.Option.OptionNms> items = new ArrayList<>();
            if (p.getCurrentToken() == JsonToken.START_ARRAY) {
                // an array of plain strings carries no option names
                p.nextToken();
                if (p.getCurrentToken() != JsonToken.VALUE_STRING ) {
                    HashMap datas = p.readValueAs(HashMap.class);
                    Gson gson = new Gson();
                    String json = gson.toJson(datas);
                    ResponseOption.Result.Option.OptionNms optionNms = new ResponseOption.Result.Option.OptionNms();
                    List<ResponseOption.Result.Option.OptionNms.OptionNm> items1 = new ArrayList<>();
                    ObjectMapper mapper = new ObjectMapper();
                    JsonParser parser = new JsonParser();
                    // The element is re-serialized with Gson so its "optionNm" member can be
                    // tested for array versus object.
                    JsonObject jsonObject = (JsonObject) parser.parse(json);
                    try {
                        // When "optionNm" is an object, this cast fails, and that failure is what
                        // routes control to the single-object branch below.
                        JsonArray jsonArray = (JsonArray) jsonObject.get("optionNm");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            try {
                                // An entry that fails to bind is printed and skipped; the
                                // remaining entries are still kept.
                                ResponseOption.Result.Option.OptionNms.OptionNm item = mapper.readValue(jsonArray.get(i).toString(), ResponseOption.Result.Option.OptionNms.OptionNm.class);
                                items1.add(item);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        // "optionNm" holds a single object instead of an array
                        JsonObject jsonObject1 = (JsonObject) jsonObject.get("optionNm");
                        try {
                            ResponseOption.Result.Option.OptionNms.OptionNm item = mapper.readValue(jsonObject1.toString(), ResponseOption.Result.Option.OptionNms.OptionNm.class);
                            items1.add(item);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    // An OptionNms is added even when every entry failed, in which case it holds
                    // an empty list.
                    optionNms.setOptionNm(items1);
                    items.add(optionNms);
                }
            }
            return items;
        }
    }

    /**
     * Body for updatePromotion. The field names are the JSON keys, because serialization reads
     * fields directly.
     */
    public static class ProductUpdatePromReq{
        private OmPromReq omPromReq;

        public OmPromReq getOmPromReq() {
            return omPromReq;
        }

        public void setOmPromReq(OmPromReq omPromReq) {
            this.omPromReq = omPromReq;
        }

        public static class OmPromReq {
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

            public static class TgtList {
                private String promEditReqProcTypeCd;
                private String tgtId;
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
     * Reply of updatePromotion; a resultCode of "00" means success.
     */
    public static class ResponseProductPromotion {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public static class Result {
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
     * Body for updateAlliance.
     */
    public static class ProductUpdateAliance{
        private Om_updateAlliance om_updateAlliance;

        public Om_updateAlliance getOm_updateAlliance() {
            return om_updateAlliance;
        }

        public void setOm_updateAlliance(Om_updateAlliance om_updateAlliance) {
            this.om_updateAlliance = om_updateAlliance;
        }

        public static class Om_updateAlliance {
            private Alliance alliance;

            public Alliance getAlliance() {
                return alliance;
            }

            public void setAlliance(Alliance alliance) {
                this.alliance = alliance;
            }

            public static class Alliance {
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

                public static class EpLnkg {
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
     * Body for updateComposite. This class fills only itemId and frebie.
     */
    public static class ProductUpdateComposite{
        private Om_updateComposite om_updateComposite;

        public Om_updateComposite getOm_updateComposite() {
            return om_updateComposite;
        }

        public void setOm_updateComposite(Om_updateComposite om_updateComposite) {
            this.om_updateComposite = om_updateComposite;
        }

        public static class Om_updateComposite {
            private Composite composite;

            public Composite getComposite() {
                return composite;
            }

            public void setComposite(Composite composite) {
                this.composite = composite;
            }

            public static class Composite {
                private String itemId;
                private Frebie frebie;
                private List<AddComposites> addComposites;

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

                public List<AddComposites> getAddComposites() {
                    return addComposites;
                }

                public void setAddComposites(List<AddComposites> addComposites) {
                    this.addComposites = addComposites;
                }

                public static class Frebie {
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

                public static class AddComposites {
                    private List<AddComposite> addComposite;

                    public List<AddComposite> getAddComposite() {
                        return addComposite;
                    }

                    public void setAddComposite(List<AddComposite> addComposite) {
                        this.addComposite = addComposite;
                    }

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
     * Body for updateInventory. Quantities are strings, and null fields are left out.
     */
    public static class ProductUpdateInventory{
        private Om_updateInventory om_updateInventory;

        public Om_updateInventory getOm_updateInventory() {
            return om_updateInventory;
        }

        public void setOm_updateInventory(Om_updateInventory om_updateInventory) {
            this.om_updateInventory = om_updateInventory;
        }

        public static class Om_updateInventory {
            private Inventory inventory;

            public Inventory getInventory() {
                return inventory;
            }

            public void setInventory(Inventory inventory) {
                this.inventory = inventory;
            }

            public static class Inventory {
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

                public static class OptionInvs {
                    private List<OptionInv> optionInv;

                    public List<OptionInv> getOptionInv() {
                        return optionInv;
                    }

                    public void setOptionInv(List<OptionInv> optionInv) {
                        this.optionInv = optionInv;
                    }

                    public static class OptionInv {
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
	 * Always returns false; no delete call is made.
	 */
	@Override
	public boolean deleteProduct(ProductDTO shopProductDto) throws Exception {
		return false;
	}

	/**
	 * Body for updateItemBasic. The nested classes are private and are filled through their fields
	 * by this class.
	 */
	public static class ProductupdateItemBasic{

		private Om_updateItemBase om_updateItemBase;

		public Om_updateItemBase getOm_updateItemBase() {
			return om_updateItemBase;
		}
		public void setOm_updateItemBase(Om_updateItemBase om_updateItemBase) {
			this.om_updateItemBase = om_updateItemBase;
		}
		private static class Om_updateItemBase {
			private ItemBasic itemBasic;

			public ItemBasic getItemBasic() {
				return itemBasic;
			}
			public void setItemBasic(ItemBasic itemBasic) {
				this.itemBasic = itemBasic;
			}
			private static class ItemBasic {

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

	/**
	 * 상품명 입력
	 * @param productDto
	 * @param dtllist
	 * @param itemBasic
	 * @throws Exception
	 */

	private  void Basic(ProductDTO productDto, ShopSSGAdditionDto dtllist, ProductupdateItemBasic.Om_updateItemBase.ItemBasic itemBasic) throws Exception{

		// Builds itemNm. prodoutput picks the layout: with goods_nm "Shirt" and model_nm "A1", "3"
		// gives "Shirt (A1)", "4" gives "A1 (Shirt)", "5" gives "Shirt A1" and "6" gives "A1
		// Shirt". Unknown codes fall back to goods_nm.
		try {
			String productname = "";

			switch (dtllist.getProdoutput()) {
				case "1" :
					productname = productDto.getGoods_nm();
					break;
				case "2" :
					productname = productDto.getModel_nm();
					break;
				case "3" :
					productname = productDto.getGoods_nm().concat(" (").concat(productDto.getModel_nm()).concat(")");
					break;
				case "4" :
					productname = productDto.getModel_nm().concat(" (").concat(productDto.getGoods_nm()).concat(")");
					break;
				case "5" :
					productname = productDto.getGoods_nm().concat(" ").concat(productDto.getModel_nm());
					break;
				case "6" :
					productname = productDto.getModel_nm().concat(" ").concat(productDto.getGoods_nm());
					break;
				default :
					productname = productDto.getGoods_nm();
				break;
			}

			// Prefix and suffix are applied before search keywords are added and before the word
			// randomizer runs.
			if(!dtllist.getProdnmfirst().equals("")){
				productname = dtllist.getProdnmfirst().concat(productname);
			}
			if(!dtllist.getProdnmlast().equals("")){
				productname = productname.concat(dtllist.getProdnmlast());
			}
			if(dtllist.getProdnmafter().equals("Y")){
				productname = ShopCommon.setAddKeywordInProdName(productname, productDto.getGoods_search(), "L", 100);
			}
			if(dtllist.getProdnmrand().equals("Y")){
				productname = ShopCommon.setWordRandomGenerator(productname);
			}
			// Truncation runs last, so with prodnmlenyn "Y" the final name is at most 100 UTF-16
			// chars; for example, a 130-char name keeps its first 100.
			if(productDto.getProdnmlenyn().equals("Y")){
				productname = productname.length() > 100 ? productname.substring(0, 100) : productname;
			}

			itemBasic.itemNm = productname;
 		}
		catch (Exception e) {
			// Any failure, a null model name in layouts 2 to 6 included, is reported with this
			// message alone and the cause is dropped.
			throw new Exception("상품명 입력시에 오류가 발생하였습니다.");
		}

	}

	/**
	 * Looks up a brand id. brandnm is a ready query fragment appended to the URL, not a bare name.
	 * Any failure yields "".
	 */
	protected  String setBrandSearch(String brandnm, ShoppingmallDTO shoppingMallDetailDto){
		try {

		String brandid = "";
		ObjectMapper objectMapper = new ObjectMapper();

		try {

			OkHttpClient client = new OkHttpClient().newBuilder().build();
			Request request = new Request.Builder()
			  .url(Host.concat("/venInfo/0.1/listBrand.ssg?omBrandYn=Y" + brandnm))
			  .method("GET", null)
			  .addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
			  .addHeader("Accept", "application/json")
			  .build();


			List<String> category = new ArrayList<String>();

			try (Response response = client.newCall(request).execute()) {
				String rtn = response.body().string().toString();

				JsonParser jsonParser = new JsonParser();

				JsonObject jsonObject = (JsonObject) jsonParser.parse(rtn);
				JsonObject result = (JsonObject) jsonObject.get("result");
				JsonArray brands = (JsonArray) result.get("brands");

				for(int i=0; i < brands.size(); i++){
					// Entries come either as objects or as arrays whose first element holds
					// brandId; the catch handles the array form.
					try {
						  JsonObject brand = (JsonObject) brands.get(i);
						  brandid = brand.get("brandId") != null ? brand.get("brandId").getAsString() : "" ;

						} catch (Exception e) {
							JsonArray brand = (JsonArray) brands.get(i);
							brandid =  brand.get(0).getAsJsonObject().get("brandId") != null ? brand.get(0).getAsJsonObject().get("brandId").getAsString() : "" ;
						}
				}

			}
			catch (Exception e) {
				brandid = "";
			}

		}
		catch (Exception e) {

			brandid = "";
		}

		return brandid;
		}
		catch (Throwable thrown) {
			throw lombok.Lombok.sneakyThrow(thrown);
		}
	}
	private  void ItemBasic(ProductDTO productDto, ShopSSGAdditionDto dtllist, ProductupdateItemBasic.Om_updateItemBase.ItemBasic itemBasic, ShoppingmallDTO shoppingMallDetailDto) throws Exception {

		try {
			// brandyn "N" sends an empty id. Otherwise brandprdnaddi "Y" searches by the product's
			// brand name, and any other value uses the configured brand id.
			if(dtllist.getBrandyn().equals("N")){
				itemBasic.brandId = "";
			}else{
				if(dtllist.getBrandprdnaddi().equals("Y")){
					String brandnm = productDto.getBrand_nm();
					// 브랜드명은 쿼리 파라미터 값이므로 인코딩한다
					brandnm = setBrandSearch("&brandNm=" + URLEncoder.encode(String.valueOf(brandnm), "UTF-8"), shoppingMallDetailDto);
					if(brandnm.equals("")){
						// With brandprdfail "Y" a brand that is not found stops the whole update.
						// Otherwise the item is sent with an empty brand.
						if(dtllist.getBrandprdfail().equals("Y")){
							throw new Exception("브랜드가 검색되지 않아 실패처리합니다. 부가정보의 브랜드 항목을 확인해주시기 바랍니다.");
						}else{
							itemBasic.brandId = "";
						}
					}else{
						itemBasic.brandId = brandnm;
					}
				}else{
					itemBasic.brandId = dtllist.getBrandid();
				}
			}
 		}
		catch (Exception e) {
			// Rethrown with the message only, so the brand failure text reaches the caller
			// unchanged.
			throw new Exception(e.getMessage());
 		}

		try {
			itemBasic.mdlNm = productDto.getCompayny_goods_cd();
 		}
		catch (Exception e) {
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
			// The AS memo and phone number are always sent empty.
			itemBasic.asMemoCntt = "";
			itemBasic.asTelno = "";
		}
		catch(Exception e){
			throw new Exception("기타 등록 정보 입력시 오류가 발생하였습니다.");
		}

		try{
			List<String> setGoodSearches = new ArrayList<String>();
			List<String> excepts = new ArrayList<String>();
			List<String> removekeyword = new ArrayList<String>();
			// With excepkeywdyn "Y", the comma-separated exclusions and the search words go
			// through IProduct.checkSearch. Otherwise every search word is kept.
			if(productDto.getExcepkeywdyn().equals("Y")){
				excepts.addAll(Arrays.asList(productDto.getExcepkeywd().split(",")));
				setGoodSearches.addAll(Arrays.asList(productDto.getGoods_search().split(",")));
				removekeyword = IProduct.checkSearch(setGoodSearches, excepts, removekeyword);
			}else{
				removekeyword.addAll(Arrays.asList(productDto.getGoods_search().split(",")));
			}
			// At most five keywords are sent: "a,b,c,d,e,f" becomes "a,b,c,d,e".
			if(removekeyword.size() > 5){
				List<String> setSearches = new ArrayList<String>();
					for(int i=0; i<5; i++){
						setSearches.add(removekeyword.get(i));
					}
				itemBasic.itemSrchwdNm = setSearches.stream().collect(Collectors.joining(","));
			}else{
				itemBasic.itemSrchwdNm = removekeyword.stream().collect(Collectors.joining(","));
			}
		}
		catch(Exception e){
			throw new Exception("기타 등록 정보 입력시 오류가 발생하였습니다.");
		}

		// "0" means unset. The per-order minimum then becomes 1, and both maxima become 1000.
		// These lines sit outside any try, so a null value throws unwrapped.
		itemBasic.minOnetOrdPsblQty = dtllist.getMinonetordpsblqty().equals("0") ? "1" : dtllist.getMinonetordpsblqty();
		itemBasic.maxOnetOrdPsblQty = dtllist.getMaxonetordpsblqty().equals("0") ? "1000" : dtllist.getMaxonetordpsblqty();
		itemBasic.max1dyOrdPsblQty = dtllist.getMax1dyordpsblqty().equals("0") ? "1000" : dtllist.getMax1dyordpsblqty();

	}
	private  void Category(ProductDTO productDto, ShopSSGAdditionDto dtllist, ProductupdateItemBasic.Om_updateItemBase.ItemBasic itemBasic, ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		try {

			//카테고리 상품
			if(dtllist.getIsCategory().equals("1")){
				// With isCategory "1" the configured category number is used as it is.
				itemBasic.stdCtgId = dtllist.getShopcatno();
			}
			else
			{

				// Without a stored shop category, the category service resolves one from the
				// product.
				if(productDto.getShopCid() == null || productDto.getShopCid().equals("")) {
					ProductCategoryService apiService =  new ProductCategoryService(IShopProductCategory.getSearchBean(productDto.getShopcd()));

					String cateNum = apiService.excute(productDto, null, shoppingMallDetailDto);

					itemBasic.stdCtgId = cateNum;
				}
				else{
					itemBasic.stdCtgId =  productDto.getShopCid();
				}
			}

		}
		catch (Exception e) {
				throw new Exception("카테고리 입력시에 오류가 발생하였습니다.");
		}
	}
	/**
	 * 배송정보 입력
	 * @param productDto
	 * @param dtllist
	 * @param delivery
	 * @param shoppingMallDetailDto
	 * @param shopproductno
	 * @throws Exception
	 */
	private  void BasicShipping (ProductDTO productDto, ShopSSGAdditionDto dtllist, ProductupdateDelivery.Om_updateDelivery.Delivery delivery, ShoppingmallDTO shoppingMallDetailDto, String shopproductno) throws Exception{

		try {
			delivery.itemId = shopproductno;
			delivery.shppMthdCd = dtllist.getShppmthdcd();
			delivery.shppItemDivCd = dtllist.getShppitemdivcd();
			delivery.ctvatInclYn = dtllist.getCtvatlnclyn();
			delivery.exprtCntryId = dtllist.getExprtcntryid();
			delivery.shppRqrmDcnt = dtllist.getShpprqrmdcnt();
			delivery.retExchPsblYn = dtllist.getRetexchpsblyn();

			delivery.tdShppPsblYn = dtllist.getTdshpppsblyn();
			// An empty cut-off time becomes null and is left out by NON_NULL.
			delivery.tdWhoutClsgHm = dtllist.getTdwhoutclsghm().equals("") ? null : dtllist.getTdwhoutclsghm();
			// Any value other than "N" sends "SAT".
			delivery.doffLst = dtllist.getDofflst().equals("N") ? "" : "SAT";

			delivery.whoutShppcstId = dtllist.getWhoutshppcstid();
			delivery.retShppcstId = dtllist.getRetshppcstid();
			delivery.whoutAddrId = dtllist.getWhoutaddrid();
			delivery.snbkAddrId = dtllist.getSnbkaddrid();
			delivery.mareaShppYn = dtllist.getMareashppyn();
			delivery.jejuShppDisabYn = dtllist.getJejushppdisabyn();
			delivery.ismtarShppDisabYn = dtllist.getIsmtarshppdisabyn();
			// Always "N", whatever the settings.
			delivery.frgShppPsblYn = "N";
			delivery.ismtarAddShppcstId = dtllist.getIsmtaraddshppcstid();
			delivery.jejuAddShppcstId = dtllist.getJejuaddshppcstid();

		}
		catch (Exception e) {
			throw new Exception("배송정보 입력시 오류가 발생하였습니다."+e);
		}
	}
 private void DetailImgNRemark(ProductDTO dto,ShopSSGAdditionDto dtllist,ShoppingmallDTO shoppingMallDetailDto,ProductupdateDescription.Om_updateDescription.Description description,List<String> strImages,String itemId) throws Exception {
	String addDetailPlus="";

	
	// Text blocks are placed before the remarks in this order: keywords, product code, product
	// name, each between its left and right text. Keyword commas become spaces, so "a,b" adds "a
	// b".
	if(dtllist.getDetailkeywordb().equals("Y")) {
		addDetailPlus=addDetailPlus+dtllist.getDetailKeywordL()+dto.getGoods_search().replace(",", " ")+dtllist.getDetailKeywordR();
	}
	if(dtllist.getDetailproductcodeb().equals("Y")) {
		addDetailPlus=addDetailPlus+dtllist.getDetailProductCodeL()+dto.getCompayny_goods_cd()+dtllist.getDetailProductCodeR();
	}
	if(dtllist.getDetailproductnameb().equals("Y")) {
		addDetailPlus=addDetailPlus+dtllist.getDetailProdcutNameL()+dto.getGoods_nm()+dtllist.getDetailProdcutNameR();
	}

	description.itemId=itemId;
	description.promNm="";
	description.itemDescription=new ProductupdateDescription.Om_updateDescription.Description.ItemDescription();
	description.itemDescription.htmlCntt=addDetailPlus+dto.getGoods_remarks();
	description.itemImages=new ArrayList<ProductupdateDescription.Om_updateDescription.Description.ItemImages>();
	try {
		ProductupdateDescription.Om_updateDescription.Description.ItemImages itemimages=new ProductupdateDescription.Om_updateDescription.Description.ItemImages();
		ProductupdateDescription.Om_updateDescription.Description.ItemImages.ItemImage itemimage=new ProductupdateDescription.Om_updateDescription.Description.ItemImages.ItemImage();
			itemimage.dataSeq=1;
			
			
				// Only the first image is sent, as dataSeq 1. An empty image list fails here with
				// the image error message.
				itemimage.dataFileNm=strImages.get(0);
			
			setRplcTextNm(dtllist, 0, itemimage);
			
			
			itemimage.uitemImgAssoUseYn="N";
			itemimages.setItemImage(itemimage);
			description.itemImages.add(itemimages);	
	}catch(Exception e) {
		throw new Exception("이미지 등록시 오류가 발생하였습니다.");
	}
	

}

private void setRplcTextNm(ShopSSGAdditionDto dtllist,int i,ProductupdateDescription.Om_updateDescription.Description.ItemImages.ItemImage itemimage) {
	// Indexes 0 to 4 use the configured alt text, or "이미지N" when it is blank. Higher indexes
	// always get the numbered default; for example, index 6 gives "이미지7".
	switch(i){
	case 0:
		itemimage.rplcTextNm=(dtllist.getRplctextnm1().equals(""))?"이미지1":dtllist.getRplctextnm1();
	break;
	case 1:
		itemimage.rplcTextNm=(dtllist.getRplctextnm2().equals(""))?"이미지2":dtllist.getRplctextnm2();
	break;
	case 2:
		itemimage.rplcTextNm=(dtllist.getRplctextnm3().equals(""))?"이미지3":dtllist.getRplctextnm3();
	break;
	case 3:
		itemimage.rplcTextNm=(dtllist.getRplctextnm4().equals(""))?"이미지4":dtllist.getRplctextnm4();
	break;
	case 4:
		itemimage.rplcTextNm=(dtllist.getRplctextnm5().equals(""))?"이미지5":dtllist.getRplctextnm5();
	break;
	default :
		itemimage.rplcTextNm="이미지"+(i+1);
	break;
	
	}
	
}
	
private List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> getCertification(ShoppingmallDTO shoppingMallDetailDto, ObjectMapper mapper,String stdCtgid) throws Exception {
	
	List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> itemAppeCert = new ArrayList<>();
	// 3000 with TimeUnit.SECONDS is 50 minutes for each of connect, write and read.
	OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(3000L, TimeUnit.SECONDS).writeTimeout(3000L, TimeUnit.SECONDS).readTimeout(3000L, TimeUnit.SECONDS).build();
	Request request = (new Request.Builder()).url(Host.concat("/attribute/itemAppeCert/getItemAppeCertProps.ssg?stdCtgId=" + stdCtgid)).method("GET", null).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("Accept", "application/json").build();
	try(Response response = client.newCall(request).execute()){
				
		ProductAppeCertProps productAppeCertProps=mapper.readValue(response.body().string().toString(), ProductAppeCertProps.class);
		if(productAppeCertProps.getResult().getItemAppeCerts().size()>0) {

			// keep only the mandatory certifications
			for( ProductAppeCertProps.Result.ItemAppeCerts itemAppeCerts :productAppeCertProps.getResult().getItemAppeCerts()) {
				if(itemAppeCerts.getItemAppeCert().size()>0) {
					// Only entries with mndtyYn "Y" are kept. If none qualify, the list is empty
					// and updateAttribute adds no certification block.
					itemAppeCert = itemAppeCerts.getItemAppeCert().stream().filter(d -> d.getMndtyYn().equals("Y"))
							.collect(Collectors.<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert>toList());
					 
				}
			}	
		}
	}catch(Exception e) {
		throw new Exception("API통신시 오류가 발생하였습니다.\n" + e);
	}
	return itemAppeCert;
}


private ProductAppePropDtlList getAttributeProps(ShoppingmallDTO shoppingMallDetailDto, ObjectMapper mapper) throws Exception {
	ProductAppePropDtlList productAppePropDtlList = new ProductAppePropDtlList();
	OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(3000L, TimeUnit.SECONDS).writeTimeout(3000L, TimeUnit.SECONDS).readTimeout(3000L, TimeUnit.SECONDS).build();
	Request request = (new Request.Builder()).url(Host.concat("/itemAttr/0.1/getItemAppePropTgtList.ssg")).method("GET", null).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("Accept", "application/json").build();
	try(Response response = client.newCall(request).execute()){
		ProductAppePropTgtList productAppePropTgtList= mapper.readValue(response.body().string().toString(), ProductAppePropTgtList.class);
		// With no target attributes, the detail call is skipped and an empty
		// ProductAppePropDtlList with a null result is returned. updateAttribute checks for that
		// null.
		if(productAppePropTgtList.getResult().getItemAppeProps().size()>0) {
			// fetch the detail list for the first target attribute
			String code="{\"itemAppePropId\":\""+productAppePropTgtList.getResult().getItemAppeProps().get(0).getItemAppeProp().getItemAppePropId()+"\"}";
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType,code);
			
			OkHttpClient client2 = new OkHttpClient().newBuilder().build();
			Request request2 = (new Request.Builder()).url(Host.concat("/itemAttr/0.1/getItemAppePropDtlList.ssg")).method("POST", body).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("Accept", "application/json").build();
			try(Response response2 = client2.newCall(request2).execute()){
				productAppePropDtlList=mapper.readValue(response2.body().string().toString(), ProductAppePropDtlList.class);
				
			}catch(Exception e) {
				throw new Exception("API통신시 오류가 발생하였습니다.\n" + e);
				
			}
		}
		
	}catch(Exception e) {
		throw new Exception("API통신시 오류가 발생하였습니다.\n" + e);
			
	}
		
	
	
	return productAppePropDtlList;
}

private String getStdCtgattr(ShoppingmallDTO shoppingMallDetailDto, String stdCtgId) throws Exception {
	OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(3000L, TimeUnit.SECONDS).writeTimeout(3000L, TimeUnit.SECONDS).readTimeout(3000L, TimeUnit.SECONDS).build();
	Request request = (new Request.Builder()).url(Host.concat("/item/om/itemmng/category/getStdCtgAttr.ssg?stdCtgId=" + stdCtgId)).method("GET", null).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("Accept", "application/json").build();
	try(Response response = client.newCall(request).execute()){
		JsonParser parser = new JsonParser();
		JsonObject jsonObject= (JsonObject) parser.parse(response.body().string().toString());
		JsonObject result= (JsonObject) jsonObject.get("result");
		// The exception thrown for a code other than "00" is caught just below and wrapped again,
		// so the final message holds the prefix twice followed by resultDesc.
		if(!result.get("resultCode").getAsString().equals("00")) {
			throw new Exception("API통신시 오류가 발생하였습니다.\n"+result.get("resultDesc").getAsString());
		}else {
			JsonObject stdCtgAttr=(JsonObject) result.get("stdCtgAttr");
			return stdCtgAttr.get("itemMngPropClsId").getAsString();
		}
	}catch(Exception e) {
		throw new Exception("API통신시 오류가 발생하였습니다.\n" + e);	
	}
	
}
private List<List<String>> listItemMngProp(ShoppingmallDTO shoppingMallDetailDto, String stdCtgId, String itemMngPropClsId) throws Exception {
	OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(3000L, TimeUnit.SECONDS).writeTimeout(3000L, TimeUnit.SECONDS).readTimeout(3000L, TimeUnit.SECONDS).build();
	List<List<String>> contents = new ArrayList<>();
	Request request = (new Request.Builder()).url(Host.concat("/common/0.1/listItemMngProp.ssg?itemMngPropClsId="+itemMngPropClsId+"&stdCtgId="+stdCtgId)).method("GET", null).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("Accept", "application/json").build();
	try(Response response = client.newCall(request).execute()){
		JsonParser parser = new JsonParser();
		JsonObject jsonObject= (JsonObject) parser.parse(response.body().string().toString());
		JsonObject result= (JsonObject) jsonObject.get("result");
		if(!result.get("resultCode").getAsString().equals("00")) {
			throw new Exception("API통신시 오류가 발생하였습니다.\n"+result.get("resultDesc").getAsString());
		}else {
			JsonArray itemMngProps= (JsonArray) result.get("itemMngProps");
			// Only the first itemMngProps group is read. An empty array fails here and is reported
			// as a communication error.
			JsonObject datas= (JsonObject) itemMngProps.get(0);
			JsonArray itemMngProp= (JsonArray) datas.get("itemMngProp");
			// each entry: id, name, input method code of a mandatory property
			for(int i=0; i<itemMngProp.size(); i++) {
				JsonObject data= (JsonObject) itemMngProp.get(i);
				// Optional properties are dropped; only mandatory ones reach the notice request.
				if(data.get("mndtyYn").getAsString().equals("Y")) {
					List<String> list = new ArrayList<>();
					list.add(data.get("itemMngPropId").getAsString());
					list.add(data.get("itemMngPropNm").getAsString());
					list.add(data.get("iptMthdCd").getAsString());
					contents.add(list);
				}
			}
		}
	}catch(Exception e) {
		throw new Exception("API통신시 오류가 발생하였습니다.\n" + e);	
	}
	
	return contents;
}

private void Notice(ProductDTO dto,ShopSSGAdditionDto dtllist,ProductUpdateNotification.Om_updateNotification.Notification notification,ShoppingmallDTO shoppingMallDetailDto,List<List<String>> gosi,String itemMngPropClsId) throws Exception {
	
	
	try {
		// Runs before the product's attribute list is searched below.
		ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
		notification.itemMngPropClsId=itemMngPropClsId;
		notification.manufcoNm=dto.getMaker();
		// When no country id is configured, the origin text selects one of four fixed ids. The
		// checks run in order, so text containing both "국내" and "해외" takes the first id.
		if(dtllist.getProdmanufcntryid().equals("")) {
			if(dto.getOrigin().contains("국내")) {
				notification.prodManufCntryId="2000000078";
			}else if(dto.getOrigin().contains("해외")) {
				notification.prodManufCntryId="4000000000";
			}else if(dto.getOrigin().contains("기타")) {
				notification.prodManufCntryId="1000000990";
			}else {
				notification.prodManufCntryId="1000000000";
			}
		}else {
			notification.prodManufCntryId=dtllist.getProdmanufcntryid();
		}
		notification.notificationProps=new ArrayList<ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps>();
		ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps props=new ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps();
		List<ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps.NotificationProp> propslist = new ArrayList<>();
		for(List<String> gosinum : gosi){
			
			ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps.NotificationProp prop = new ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps.NotificationProp();
			prop.itemMngPropId=gosinum.get(0);
			// Properties whose input method is not "10" are sent as "N"; only "10" takes text.
			if(!gosinum.get(2).equals("10")) {
				prop.itemMngCntt = "N";
			}else {
				// Batch mode sends the same "see detail description" text for every property,
				// prefixed with the property name when noticetitleyn is "Y".
				if(dtllist.getNoticebatchyn().equals("Y")) {
					if(dtllist.getNoticetitleyn().equals("Y")) {
						prop.itemMngCntt=gosinum.get(1)+" : 상품상세 설명 참고";
					}else {
						prop.itemMngCntt="상품상세 설명 참고";
					}
				}else{
					// A product attribute matches when its name contains the property name. With
					// no match, or an empty value, the text falls back to the detail-description
					// phrase.
					ShopProdAttrnmDto shopProdAttrnmDto=dto.getShopProdAttrnmDtos().stream().filter(d -> d.getAttrnm().contains(gosinum.get(1))).findAny().orElse(null);
					if(dtllist.getNoticetitleyn().equals("Y")) {
						
						if(shopProdAttrnmDto==null)
						prop.itemMngCntt=gosinum.get(1)+" : 상품상세 설명 참고";
						else if(shopProdAttrnmDto.getProp_val().equals(""))
						prop.itemMngCntt=gosinum.get(1)+" : 상품상세 설명 참고";
						else
						prop.itemMngCntt=gosinum.get(1)+" : "+shopProdAttrnmDto.getProp_val();
					}else {
						if(shopProdAttrnmDto==null)
						prop.itemMngCntt="상품상세 설명 참고";
						else if(shopProdAttrnmDto.getProp_val().equals(""))
						prop.itemMngCntt="상품상세 설명 참고";
						else
						prop.itemMngCntt=shopProdAttrnmDto.getProp_val();
					}
				}
			}
			
			propslist.add(prop);
		}
		props.setNotificationProp(propslist);
		notification.notificationProps.add(props);	
	}catch(Exception e) {
		throw new Exception("고시정보 입력시 오류가 발생하였습니다.");	
	}
}

	/**
	 * 옵션등록
	 */
	private void Option(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateOption.Om_updateOption om_updateOption, String itemId) throws Exception {
		// Also stored in the field, because getMallItemInfo matches reply options against it
		// later.
		shopOptionDtos = getProductOptions(dto);
		List<ShopOptionDto> option_s_in = getProductInOptions(dto);
		List<ShopOptionDto> sendOptions = new ArrayList<>();

		for (ShopOptionDto optDto : shopOptionDtos ){
			// An option matched by optcompanycd takes its seller item id from the in-option list;
			// an unmatched option keeps its own, possibly null.
			ShopOptionDto inDto = option_s_in.stream().filter(d -> d.getOptcompanycd().equals(optDto.getOptcompanycd())).findAny().orElse(null);
			if (inDto != null)
				optDto.setSellerProductItemId(inDto.getSellerProductItemId());
			sendOptions.add(optDto);
		}
		om_updateOption.option = new ProductUpdateOption.Om_updateOption.Option();

		om_updateOption.option.itemId = itemId;
		try {
			// tax_yn "0" maps to "10", and every other value maps to "20". A null tax_yn fails
			// this step.
			om_updateOption.option.txnDivCd = dto.getTax_yn().equals("0") ? "10" : "20";
			om_updateOption.option.splVenItemId = dto.getCompayny_goods_cd();

		}catch (Exception e){
			throw new Exception("과세 및 상품코드 입력시 오류가 발생하였습니다." + e);
		}
		try {

			Long price = YDMAStringUtil.convertToLong(dto.getGoods_cost());
			int delivery_price = 0;
			// With "T", the delivery cost is added to the base cost before the market price
			// calculation. expprc 9999 means use the product's delv_cost, or the system default
			// when that is "0". For example, goods_cost 10000 and delv_cost 2500 give 12500.
			if (dtllist.getFreedelivery().equals("T")) {
				if (dtllist.getExpprc() == 9999) {
					if (!dto.getDelv_cost().equals("0")) {
						delivery_price = Integer.parseInt(dto.getDelv_cost());
					} else {
						PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
						delivery_price = systemconf.getDELIVERYCOST();
					}
				}else {
					delivery_price = dtllist.getExpprc();
				}
				price += delivery_price;
			}

			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());

			ResultMarketPrice resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, price);

			if (price > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price()) ) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, price);
			}

			om_updateOption.option.sellprc = resultMarketPrice.getConsumer_if_sale_price();
			// goods_price is overwritten with the calculated sale price. The option loop below
			// adds each option's amount to this new value, so this block must run first.
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
		}catch (Exception e){
			throw new Exception("판매가 입력시 오류가 발생하였습니다.");
		}

		String addOptionLeftNm = "";
		String addOptionRightNm = "";
		try {
			if (sendOptions.size() > 0) {
				if (dtllist.getAddoptionlb().equals("Y")) {
					addOptionLeftNm = dtllist.getAddOptionL();
				}
				if (dtllist.getAddoptionrb().equals("Y")) {
					addOptionRightNm = dtllist.getAddOptionR();
				}

				// itemSellTypeCd is "20" when there are options to send and "10" otherwise; the
				// "10" branch is below.
				om_updateOption.option.itemSellTypeCd = "20";
				om_updateOption.option.uitemOptnTypeNm1 = dto.getChar_1_nm();
				om_updateOption.option.uitemOptnTypeNm2 = dto.getChar_2_nm();
				om_updateOption.option.optionNms = new ArrayList<>();

				ProductUpdateOption.Om_updateOption.Option.OptionNms options = new ProductUpdateOption.Om_updateOption.Option.OptionNms();
				List<ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm> optionnms = new ArrayList<>();

				for (ShopOptionDto shopOptionDto : sendOptions) {
					ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm optionnm = new ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm();

					Long price = YDMAStringUtil.convertToLong(dto.getGoods_cost());
					int delivery_price = 0;
					if (dtllist.getFreedelivery().equals("T")) {
						if (dtllist.getExpprc() == 9999) {
							if (!dto.getDelv_cost().equals("0")) {
								delivery_price = Integer.parseInt(dto.getDelv_cost());
							} else {
								PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
								delivery_price = systemconf.getDELIVERYCOST();
							}
						}else {
							delivery_price = dtllist.getExpprc();
						}

						price += delivery_price;
					}

					YDMAStringUtil.convertToInt(shopOptionDto.getAmt());

					// The option sell price is the calculated item price plus the option's amt,
					// for example 13000 + 1500 = 14500. It replaces the cost-plus-delivery value
					// computed just above.
					price = YDMAStringUtil.convertToLong(dto.getGoods_price()) + YDMAStringUtil.convertToLong(shopOptionDto.getAmt());

					int limit_price = YDMAStringUtil.convertToInt(shopOptionDto.getLimit_price());

					ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, price);

					if (price > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price()) ) {
						optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, price);
					}

					// With optzeropriceyn "Y", an option whose calculated consumer price is above
					// goods_cost is left out of the request entirely.
					if (dtllist.getOptzeropriceyn().equals("Y")){
						int price_ = YDMAStringUtil.convertToInt(dto.getGoods_cost());
						int optprice_ = YDMAStringUtil.convertToInt(optionprice.getConsumer_if_sale_price());

						if (price_ < optprice_){
							continue;
						}
					}
					// A consumer price that is not an integer throws here and fails the whole
					// option step with the generic message.
					Integer.parseInt(optionprice.getConsumer_if_sale_price());

					// Option text "Red:L" gives uitemOptnNm1 "Red" and uitemOptnNm2 "L", each
					// wrapped in the configured left and right text. Text without a colon sets
					// only the first name.
					List<String> names = Arrays.asList(shopOptionDto.getOptspecdes().split(":"));

					if (names.size() > 1) {
						// Options that have no seller item id yet are sent with an empty uitemId.
						optionnm.uitemId = ((shopOptionDto.getSellerProductItemId() == null) ? "" : shopOptionDto.getSellerProductItemId());
						optionnm.uitemOptnNm1 = addOptionLeftNm + names.get(0) + addOptionRightNm;
						optionnm.uitemOptnNm2 = addOptionLeftNm + names.get(1) + addOptionRightNm;
					} else {
						optionnm.uitemId = ((shopOptionDto.getSellerProductItemId() == null) ? "" : shopOptionDto.getSellerProductItemId());
						optionnm.uitemOptnNm1 = addOptionLeftNm + names.get(0) + addOptionRightNm;
					}
					optionnm.splVenItemId = shopOptionDto.getOptcompanycd();
					optionnm.useYn = "Y";
					optionnm.sellprc = String.valueOf(price);

					optionnms.add(optionnm);
				}

				options.setOptionNm(optionnms);
				om_updateOption.option.optionNms.add(options);
			} else {
				om_updateOption.option.itemSellTypeCd = "10";
			}
		}catch (Exception e){
			throw new Exception("옵션등록시 오류가 발생하였습니다.");
		}
	}

	/**
	 * 인증정보 등록
	 */
	private void updateAttribute(ProductAppePropDtlList productAppePropDtlList, List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> itemAppeCert, ProductUpdateAttribute productUpdateAttribute) throws Exception {
		try {

			// When any mandatory certification exists, one certification entry with empty id and
			// content strings is sent, whatever the number of certifications.
			if (itemAppeCert.size() > 0){
				productUpdateAttribute.om_updateAttribute.attribute.certificationProps = new ArrayList<>();

				ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps certificationProps = new ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps();

				ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps.Prop prop = new  ProductUpdateAttribute.Om_updateAttribute.Attribute.CertificationProps.Prop();
				prop.itemAppePropClsId = "";
				prop.itemAppePropId = "";
				prop.itemAppePropCntt = "";
				certificationProps.setProp(prop);

				productUpdateAttribute.om_updateAttribute.attribute.certificationProps.add(certificationProps);
			}

			// The attribute block follows the same single-empty-entry pattern and is guarded
			// against the null result of a skipped detail call.
			if (productAppePropDtlList.getResult() != null && productAppePropDtlList.getResult().getItemAppePropDtls().size() > 0){
				productUpdateAttribute.om_updateAttribute.attribute.attributeProps = new ArrayList<>();

				ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps attributeProps = new ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps();

				ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps.Prop prop = new  ProductUpdateAttribute.Om_updateAttribute.Attribute.AttributeProps.Prop();
				prop.itemAppePropId = "";
				prop.itemAppePropCntt = "";
				attributeProps.setProp(prop);

				productUpdateAttribute.om_updateAttribute.attribute.attributeProps.add(attributeProps);
			}
		}catch (Exception e){
			throw new Exception("인증정보 입력시 오류가 발생하였습니다." + e);

		}

	}

	/**
	 * 구매확정 적립금 및 리뷰등록 적립금 셋팅
	 */
	private void RewardsSetting(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateRewards.Om_updateRewards.Rewards rewards, String itemId) throws Exception {
		try {
			rewards.itemId = itemId;
			rewards.promMarketingAgreeYn = dtllist.getPromotionaplyn();

			rewards.buyConfirmPoint = new ProductUpdateRewards.Om_updateRewards.Rewards.BuyConfirmPoint();
			rewards.buyConfirmPoint.aplYn = dtllist.getBuyaplyn();
			// The start is the current time. The end defaults to "9999/12/31 23:59:59" when the
			// reward is off or has no end date.
			rewards.buyConfirmPoint.aplStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();

			if (dtllist.getBuyaplyn().equals("Y")){
				rewards.buyConfirmPoint.aplEndDt = dtllist.getBuyaplenddt().equals("")? "9999/12/31 23:59:59" : YDMATimeUtil.getSaleEndDtSSGFormat(dtllist.getBuyaplenddt());
				rewards.buyConfirmPoint.bascPrvdPrftTypeCd = dtllist.getBascprvdprfttypecd();
				rewards.buyConfirmPoint.bascPrvdPrftVal = dtllist.getBascprvdprftval();
				// An additional value of "0" makes both additional fields null, so NON_NULL drops
				// them.
				rewards.buyConfirmPoint.addPrvdPrftTypeCd = dtllist.getAddprvdprftval().equals("0")? null:dtllist.getAddprvdprfttypecd();
				rewards.buyConfirmPoint.addPrvdPrftVal =    dtllist.getAddprvdprftval().equals("0")? null: dtllist.getAddprvdprftval();
			}else{
				rewards.buyConfirmPoint.aplEndDt = "9999/12/31 23:59:59";
			}

			rewards.reviewPoint = new ProductUpdateRewards.Om_updateRewards.Rewards.ReviewPoint();
			rewards.reviewPoint.aplYn = dtllist.getReviewaplyn();
			rewards.reviewPoint.aplStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();

			if (dtllist.getReviewaplyn().equals("Y")){
				rewards.reviewPoint.aplEndDt = dtllist.getReviewaplenddt().equals("")? "9999/12/31 23:59:59" : YDMATimeUtil.getSaleEndDtSSGFormat(dtllist.getReviewaplenddt());
				rewards.reviewPoint.textPrvdPrftTypeCd = "10";
				rewards.reviewPoint.textPrvdPrftVal = dtllist.getTextprvdprftval();
				// A photo value of "0" likewise leaves out both photo fields.
				rewards.reviewPoint.photoPrvdPrftTypeCd = dtllist.getPhotoprvdprftval().equals("0")? null : "10";
				rewards.reviewPoint.photoPrvdPrftVal = dtllist.getPhotoprvdprftval().equals("0")? null : dtllist.getPhotoprvdprftval();
			}else{
				rewards.reviewPoint.aplEndDt = "9999/12/31 23:59:59";
			}


		}catch (Exception e){
			throw new Exception("구매확정 적립금 및 리뷰등록 적립금 입력시 오류가 발생하였습니다.\n" + e);

		}
	}

	/**
	 * 상품판매중지
	 */
	private void setStopProduct(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateInventory.Om_updateInventory.Inventory inventory, String itemId, ResponseOption responseOption) throws Exception {
		getProductOptions(dto);

		try{
			// Only item id, display dates and the two codes are set. NON_NULL leaves quantities
			// and option inventories out of the stop request.
			inventory.itemId = itemId;
			inventory.dispStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();
			inventory.dispEndDt = "9999/12/31 23:59:00";
			// This status code is what distinguishes the stop request; InventorySetting sends "20"
			// through the same endpoint.
			inventory.sellStatCd = "90";
			inventory.sellFrmCd = "10";

		}catch (Exception e){
			throw new Exception("재고입력시 오류가 발생하였습니다.\n" + e);
		}
	}

	/**
	 * 상품재고 등록
	 */
	private void InventorySetting(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateInventory.Om_updateInventory.Inventory inventory, String itemId, ResponseOption responseOption) throws Exception {
		// responseOption must already hold the updateOption reply. If it does not, reading it
		// fails and the step reports the inventory error.
		List<ShopOptionDto> shopOptionDtos = getProductOptions(dto);

		try{
			inventory.itemId = itemId;
			inventory.dispStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();

			if (dtllist.getReserveyn().equals("Y")){
				// A dashed reserve date is turned into slash form with " 23:59:00" appended. An
				// empty reserve date means display has no end.
				inventory.dispEndDt = dtllist.getReservedate().equals("")? "9999/12/31 23:59:00" : dtllist.getReservedate().replaceAll("-", "/") + " 23:59:00";
			}else{
				inventory.dispEndDt = "9999/12/31 23:59:00";
			}
			inventory.sellStatCd = "20";
			inventory.sellFrmCd = "10";

			if (responseOption.getResult().getOption().getOptionNms().size() > 0){

				for(ResponseOption.Result.Option.OptionNms optionNms : responseOption.getResult().getOption().getOptionNms()){
					if (optionNms.getOptionNm().size() > 0 ){
						inventory.optionInvs = new ArrayList<>();

						ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs optionNmsset = new ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs();

						List<ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs.OptionInv> optionNmset = new ArrayList<>();

						for(int i = 0 ; i<optionNms.getOptionNm().size();i++){
							ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs.OptionInv optionInv = new ProductUpdateInventory.Om_updateInventory.Inventory.OptionInvs.OptionInv();

							optionInv.setUitemId(optionNms.getOptionNm().get(i).getUitemId());

							int finalI = i;
							// Reply options are matched back to local options by splVenItemId
							// against optcompanycd.
							ShopOptionDto optDto = shopOptionDtos.stream()
									.filter(d -> d.getOptcompanycd()
											.equals(optionNms.getOptionNm().get(finalI).getSplVenItemId()))
									.findAny()
									.orElse(null);

							// A reply option with no local match is sent as "80" with no quantity.
							if (optDto == null) {
								optionInv.sellStatCd = "80";
							} else {
								// A count of "0" sends no quantity (dropped by NON_NULL) and
								// status "80". Any other count is sent as it is, with status "20".
								optionInv.usablInvQty = optDto.getCnt().equals("0")? null : optDto.getCnt();
								optionInv.sellStatCd = optDto.getCnt().equals("0") ? "80" : "20";
							}

							optionNmset.add(optionInv);
						}

						optionNmsset.setOptionInv(optionNmset);

						inventory.optionInvs.add(optionNmsset);
					}else{
						// When a group has no option entries, or there are no groups at all, a
						// fixed item quantity of 999 is sent.
						inventory.usablInvQty = "999";
					}
				}

			}else{
				inventory.usablInvQty = "999";
			}

		}catch (Exception e){
			throw new Exception("재고입력시 오류가 발생하였습니다.\n" + e);
		}
	}

	/**
	 * 사은품 등록
	 */
	private void CompositeSetting(ProductDTO dto, ShopSSGAdditionDto dtllist, ProductUpdateComposite.Om_updateComposite.Composite composite, String itemId) throws Exception {
		try{
			composite.itemId = itemId;

			// A freebie is sent only when frebieinclyn is "Y" and frebieinclprdnaddi is "N".
			// Otherwise the body carries only itemId.
			if(!dtllist.getFrebieinclyn().equals("Y") || !dtllist.getFrebieinclprdnaddi().equals("N")) {

			}else {
				composite.frebie = new ProductUpdateComposite.Om_updateComposite.Composite.Frebie();

				composite.frebie.itemNm = dtllist.getFreegiftnm();
				composite.frebie.invMngYn = dtllist.getInvmngyn();
				// The freebie quantity is sent only when inventory management is on.
				if (dtllist.getInvmngyn().equals("Y")){
					composite.frebie.usablInvQty = dtllist.getInvqty();
				}
				composite.frebie.useYn = "Y";

				composite.frebie.frebiePrvdStrtDt = YDMATimeUtil.getCurrentTimeBySSGFormat();
				composite.frebie.frebiePrvdEndDt = YDMATimeUtil.getSaleEndDtSSGFormat(dtllist.getFreegiftaplenddt());
			}
		}catch (Exception e){
			throw new Exception("사은품 입력시 오류가 발생하였습니다.\n" + e);
		}
	}

	/**
	 * 가격비교사이트 연동 및 할인가 노출 설정
	 */
	private void AlianceSetting(ProductDTO dto, ShopSSGAdditionDto dtllist,ProductUpdateAliance.Om_updateAlliance.Alliance alliance, String itemId) throws Exception {

		try{

			alliance.itemId = itemId;

			alliance.epLnkg = new ProductUpdateAliance.Om_updateAlliance.Alliance.EpLnkg();

			alliance.epLnkg.epLnkgYn = dtllist.getEplnkgyn();

			alliance.epLnkg.dcExpsrYn = dtllist.getDcexpsryn();

		}catch (Exception e){
			throw new Exception("가격비교사이트연동여부 및 할인가 노출여부 입력시 오류가 발생하였습니다.\n" + e);
		}
	}

    /**
     * Common reply of the itemedit calls. Only resultCode, resultDesc and itemId are read.
     */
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

    /**
     * Fills one promotion target for itemId with process type "10". A "250" request carries the
     * multi-buy fields, including the application criterion and minimum; any other code carries
     * the immediate-discount fields only.
     */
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
                    // Dashes are stripped from the sale end date and "235959" is appended, so an
                    // eight-digit date becomes a 14-digit timestamp. Without an end date,
                    // "99991231235959" is used.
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

    /**
     * Builds the same target as PromotionReq but with process type "20". setProductReg sends it
     * when a discount kind is turned off.
     */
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
                tgtList2.promEditReqProcTypeCd = "20";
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

    /**
     * Posts one update body and returns the itemId from the reply. Any resultCode other than "00"
     * counts as a failure.
     */
    private String productRegSend(String json, ShoppingmallDTO shoppingMallDetailDto, String url) throws Exception {
        try {
            String errorMassage = "";
            ObjectMapper mapper = new ObjectMapper();
            YDMAStringUtil.Print(json);
            try {
                OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(3000L, TimeUnit.SECONDS).writeTimeout(3000L, TimeUnit.SECONDS).readTimeout(3000L, TimeUnit.SECONDS).build();
                MediaType mediaType = MediaType.parse("");
                RequestBody body = RequestBody.create(mediaType, json);
                // MediaType.parse of an empty string gives null in OkHttp, so the body has no type
                // of its own; this Content-Type header is what marks it as JSON.
                Request request = new Request.Builder().url(Host.concat(url)).method("POST", body).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("accept", "application/json").addHeader("Content-Type", "application/json").build();
                try {
                    Response response = client.newCall(request).execute();
                    try {
                        ProductResult productResult = mapper.readValue(response.body().string().toString(), ProductResult.class);
                        if (!productResult.getResult().getResultCode().equals("00")) {
                            // The API text is saved before the throw because both outer handlers
                            // replace the exception with a new one carrying only this string. A
                            // transport or parse failure therefore reaches the caller with an
                            // empty message.
                            errorMassage = productResult.getResult().getResultDesc();
                            throw new Exception("상품 등록시 오류가 발생하였습니다.");
                        }
                        String itemId = productResult.getResult().getItemId();
                        // The response is not opened in a try-with-resources, so it is closed by
                        // hand on both the success path and the failure path.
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
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, checked exceptions included, without
            // wrapping it or declaring it.
            throw lombok.Lombok.sneakyThrow(thrown);
        }
    }

    /**
     * Posts a promotion request and returns the parsed reply. Unlike productRegSend, the failure
     * text includes resultDesc, and each outer catch wraps the exception again, so the final
     * message carries the nested exception descriptions.
     */
    private ResponseProductPromotion productPromotionRegSend(String json, ShoppingmallDTO shoppingMallDetailDto,String url) throws Exception {
        try {
            ResponseProductPromotion productResult;
            ObjectMapper mapper = new ObjectMapper();
            YDMAStringUtil.Print(json);
            try {
                // No timeouts are set here, so OkHttp's defaults apply instead of the long limits
                // used by the other calls.
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                MediaType mediaType = MediaType.parse("");
                RequestBody body = RequestBody.create(mediaType, json);
                Request request = new Request.Builder().url(Host.concat(url)).method("POST", body).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("accept", "application/json").addHeader("Content-Type", "application/json").build();
                try {
                    Response response = client.newCall(request).execute();
                    try {
                        productResult = mapper.readValue(response.body().string().toString(), ResponseProductPromotion.class);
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
        } catch (Throwable thrown) {
            throw lombok.Lombok.sneakyThrow(thrown);
        }
    }

    /**
     * Turns the last option reply into option rows for storage. It relies on responseOption and
     * shopOptionDtos having been set during setProductReg.
     */
    private List<ShopProductOptionDto> getMallItemInfo(String shopprodno, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
        List<ShopProductOptionDto> optionItems = new ArrayList<>();
        try {
            if (this.responseOption.getResult() != null && this.responseOption.getResult().getOption().getOptionNms().size() > 0) {
                for (ResponseOption.Result.Option.OptionNms option : this.responseOption.getResult().getOption().getOptionNms()) {
                    if (option.getOptionNm().size() > 0) {
                        for (ResponseOption.Result.Option.OptionNms.OptionNm optionNm : option.getOptionNm()) {
                            ShopOptionDto shopptiondto = this.shopOptionDtos.stream().filter(d -> d.getOptcompanycd().equals(optionNm.getSplVenItemId())).findAny().orElse(null);
                            ShopProductOptionDto shopproductoptiondto = new ShopProductOptionDto();
                            // Names are joined as "Red - L", or just "Red" when the second name is
                            // null.
                            String optnm = String.format("%s%s", optionNm.getUitemOptnNm1(), optionNm.getUitemOptnNm2() == null ? "" : " - " + optionNm.getUitemOptnNm2());
                            shopproductoptiondto.setShopprodno(shopprodno);
                            shopproductoptiondto.setShopprodsku(optionNm.getUitemId());
                            shopproductoptiondto.setOptspecdes(optnm);
                            // Both stock values are fixed at 999.
                            shopproductoptiondto.setOptvertstock("999");
                            shopproductoptiondto.setOptsafestock("999");
                            // A sellprc that is not an integer fails the whole conversion with the
                            // message that the product was registered but saving its options
                            // failed.
                            shopproductoptiondto.setOptaddamt(Integer.parseInt(optionNm.getSellprc()));
                            optionItems.add(shopproductoptiondto);
                        }
                    }
                }
            }
            return optionItems;
        } catch (Exception e2) {
            throw new Exception("쇼핑몰에 상품은 정상적으로 등록되었습니다.[" + shopprodno + "]\nDB에 옵션 저장시 오류가 발생하였습니다.");
        }
    }

    /**
     * Posts the option update and returns the parsed reply. setProductReg keeps this reply, and
     * InventorySetting reads the option ids assigned by the API from it.
     */
    private ResponseOption sendProductupdateOption(String json, ShoppingmallDTO shoppingMallDetailDto) throws Exception {
        try {
            ResponseOption productOptionResult;
            String errorMassage = "";
            ObjectMapper mapper = new ObjectMapper();
            // Unknown properties in the option reply are ignored instead of failing the bind.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            YDMAStringUtil.Print(json);
            try {
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                MediaType mediaType = MediaType.parse("");
                RequestBody body = RequestBody.create(mediaType, json);
                Request request = new Request.Builder().url(Host.concat("/item/om/itemedit/option/0.1/updateOption.ssg")).method("POST", body).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("accept", "application/json").addHeader("Content-Type", "application/json").build();
                try {
                    Response response = client.newCall(request).execute();
                    try {
                        productOptionResult = mapper.readValue(response.body().string().toString(), ResponseOption.class);
                        if (!productOptionResult.getResult().getResultCode().equals("00")) {
                            // Filled before the throw so the outer handlers, which keep only this
                            // text, report the API's resultDesc.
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
        } catch (Throwable thrown) {
            throw lombok.Lombok.sneakyThrow(thrown);
        }
    }

    /**
     * Sends the whole update as a fixed sequence of calls. The first failure throws and stops the
     * sequence; updates already sent stay applied on the mall side.
     */
    private String setProductReg(ProductDTO dto, ShopSSGAdditionDto ssgdtllist, ShoppingmallDTO shoppingMallDetailDto, Map<String, String> loginCookie, List<String> strImages) throws Exception {
        String json = "";

        ObjectMapper mapper = new ObjectMapper();
        // NON_NULL drops null fields from every body. The builders below rely on this: assigning
        // null (an empty closing time, zero-valued benefits, zero stock) leaves the field out
        // instead of sending it.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        //기본정보
        ProductupdateItemBasic productBasic = new ProductupdateItemBasic();
        productBasic.om_updateItemBase = new ProductupdateItemBasic.Om_updateItemBase();
        productBasic.om_updateItemBase.itemBasic = new ProductupdateItemBasic.Om_updateItemBase.ItemBasic();
        productBasic.om_updateItemBase.itemBasic.itemId = dto.getShopprodno(); //상품아이디
        Basic(dto, ssgdtllist, productBasic.om_updateItemBase.itemBasic);
        // Category must run before the attribute, certification and notice lookups further down,
        // which all read stdCtgId from this itemBasic.
        Category(dto, ssgdtllist, productBasic.om_updateItemBase.itemBasic, shoppingMallDetailDto);
        ItemBasic(dto, ssgdtllist, productBasic.om_updateItemBase.itemBasic, shoppingMallDetailDto);

        // Field visibility ANY lets Jackson serialize the private nested classes straight from
        // their fields, so the JSON keys are the Java field names.
        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productBasic);
        // The itemId returned by the basic update is the target of every later call in this
        // sequence.
        String itemId = productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/itemBasic/0.1/updateItemBasic.ssg");

        //배송정보
        ProductupdateDelivery productupdateDelivery = new ProductupdateDelivery();
        productupdateDelivery.om_updateDelivery = new ProductupdateDelivery.Om_updateDelivery();
        productupdateDelivery.om_updateDelivery.delivery = new ProductupdateDelivery.Om_updateDelivery.Delivery();
        BasicShipping(dto, ssgdtllist, productupdateDelivery.om_updateDelivery.delivery, shoppingMallDetailDto, itemId);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productupdateDelivery);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/delivery/0.1/updateDelivery.ssg");

        //상품설명
        ProductupdateDescription productupdateDescription = new ProductupdateDescription();
        productupdateDescription.om_updateDescription = new ProductupdateDescription.Om_updateDescription();
        productupdateDescription.om_updateDescription.description = new ProductupdateDescription.Om_updateDescription.Description();
        DetailImgNRemark(dto, ssgdtllist, shoppingMallDetailDto, productupdateDescription.om_updateDescription.description, strImages, itemId);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productupdateDescription);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/description/0.1/updateDescription.ssg");

        //상품속성 업데이트
        ProductAppePropDtlList productAppePropDtlList = getAttributeProps(shoppingMallDetailDto, mapper);
        // Uses the category resolved by Category above.
        List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> itemAppeCert = getCertification(shoppingMallDetailDto, mapper, productBasic.om_updateItemBase.itemBasic.getStdCtgId());

        ProductUpdateAttribute productUpdateAttribute = new ProductUpdateAttribute();
        productUpdateAttribute.om_updateAttribute = new ProductUpdateAttribute.Om_updateAttribute();
        productUpdateAttribute.om_updateAttribute.attribute = new ProductUpdateAttribute.Om_updateAttribute.Attribute();
        productUpdateAttribute.om_updateAttribute.attribute.itemId = itemId;
        updateAttribute(productAppePropDtlList, itemAppeCert, productUpdateAttribute);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productUpdateAttribute);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/attribute/0.1/updateAttribute.ssg");

        //고시 업데이트
        String itemMngPropClsId = getStdCtgattr(shoppingMallDetailDto, productBasic.om_updateItemBase.itemBasic.getStdCtgId());
        // Returns [id, name, input method] lists that Notice reads by index 0, 1 and 2. The
        // element order must stay in step with listItemMngProp.
        List<List<String>> gosi = listItemMngProp(shoppingMallDetailDto, productBasic.om_updateItemBase.itemBasic.getStdCtgId(), itemMngPropClsId);

        ProductUpdateNotification productUpdateNotification = new ProductUpdateNotification();
        productUpdateNotification.om_updateNotification = new ProductUpdateNotification.Om_updateNotification();
        productUpdateNotification.om_updateNotification.notification = new ProductUpdateNotification.Om_updateNotification.Notification();
        productUpdateNotification.om_updateNotification.notification.itemId = itemId;
        Notice(dto, ssgdtllist, productUpdateNotification.om_updateNotification.notification, shoppingMallDetailDto, gosi, itemMngPropClsId);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productUpdateNotification);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/notification/0.1/updateNotification.ssg");

        //옵션
        ProductUpdateOption productUpdateOption = new ProductUpdateOption();
        productUpdateOption.om_updateOption = new ProductUpdateOption.Om_updateOption();
        // Option must run before InventorySetting, which needs the option ids from this call's
        // reply.
        Option(dto, ssgdtllist, productUpdateOption.om_updateOption, itemId);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productUpdateOption);
        // Kept in the field so InventorySetting and getMallItemInfo work from the options as the
        // API returned them.
        responseOption = sendProductupdateOption(json, shoppingMallDetailDto);

        //재고
        ProductUpdateInventory productUpdateInventory = new ProductUpdateInventory();
        productUpdateInventory.om_updateInventory = new ProductUpdateInventory.Om_updateInventory();
        productUpdateInventory.om_updateInventory.inventory = new ProductUpdateInventory.Om_updateInventory.Inventory();
        InventorySetting(dto, ssgdtllist, productUpdateInventory.om_updateInventory.inventory, itemId, responseOption);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productUpdateInventory);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/inventory/0.1/updateInventory.ssg");

        //적립
        ProductUpdateRewards productUpdateRewards = new ProductUpdateRewards();
        productUpdateRewards.om_updateRewards = new ProductUpdateRewards.Om_updateRewards();
        productUpdateRewards.om_updateRewards.rewards = new ProductUpdateRewards.Om_updateRewards.Rewards();
        RewardsSetting(dto, ssgdtllist, productUpdateRewards.om_updateRewards.rewards, itemId);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productUpdateRewards);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/rewards/0.1/updateRewards.ssg");

        //복합과세
        ProductUpdateComposite productUpdateComposite = new ProductUpdateComposite();
        productUpdateComposite.om_updateComposite = new ProductUpdateComposite.Om_updateComposite();
        productUpdateComposite.om_updateComposite.composite = new ProductUpdateComposite.Om_updateComposite.Composite();
        CompositeSetting(dto, ssgdtllist, productUpdateComposite.om_updateComposite.composite, itemId);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productUpdateComposite);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/composite/0.1/updateComposite.ssg");

        //도서지역
        ProductUpdateAliance productUpdateAliance = new ProductUpdateAliance();
        productUpdateAliance.om_updateAlliance = new ProductUpdateAliance.Om_updateAlliance();
        productUpdateAliance.om_updateAlliance.alliance = new ProductUpdateAliance.Om_updateAlliance.Alliance();
        AlianceSetting(dto, ssgdtllist, productUpdateAliance.om_updateAlliance.alliance, itemId);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(productUpdateAliance);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/alliance/0.1/updateAlliance.ssg");

        //묶음할인
        if(ssgdtllist.getMultibuydiscountyn().equals("Y"))
        {
            // Each discount kind always gets one call: "250" for the multi-buy discount and "205"
            // for the immediate discount. It registers the discount when the flag is "Y" and
            // deletes it otherwise.
            ProductUpdatePromReq productUpdatePromReq = new ProductUpdatePromReq();
            productUpdatePromReq.omPromReq = new ProductUpdatePromReq.OmPromReq();
            PromotionReq(dto, ssgdtllist, productUpdatePromReq.omPromReq, itemId, "250");

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(productUpdatePromReq);
            productPromotionRegSend(json, shoppingMallDetailDto, "/prom/om/item/0.1/updatePromotion");
        }
        else //묶음할인 미적용시 전체삭제
        {
            ProductUpdatePromReq productUpdatePromReq = new ProductUpdatePromReq();
            productUpdatePromReq.omPromReq = new ProductUpdatePromReq.OmPromReq();
            PromotionReqDelete(dto, ssgdtllist, productUpdatePromReq.omPromReq, itemId, "250");

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(productUpdatePromReq);
            productPromotionRegSend(json, shoppingMallDetailDto, "/prom/om/item/0.1/updatePromotion");
        }


        //즉시할인
        if(ssgdtllist.getImmdiscountyn().equals("Y"))
        {
            ProductUpdatePromReq productUpdatePromReq = new ProductUpdatePromReq();
            productUpdatePromReq.omPromReq = new ProductUpdatePromReq.OmPromReq();
            PromotionReq(dto, ssgdtllist, productUpdatePromReq.omPromReq, itemId, "205");

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(productUpdatePromReq);
            productPromotionRegSend(json, shoppingMallDetailDto, "/prom/om/item/0.1/updatePromotion");
        }
        else //즉시할인 미적용시 전체삭제
        {
            ProductUpdatePromReq productUpdatePromReq = new ProductUpdatePromReq();
            productUpdatePromReq.omPromReq = new ProductUpdatePromReq.OmPromReq();
            PromotionReqDelete(dto, ssgdtllist, productUpdatePromReq.omPromReq, itemId, "205");

            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            json = mapper.writeValueAsString(productUpdatePromReq);
            productPromotionRegSend(json, shoppingMallDetailDto, "/prom/om/item/0.1/updatePromotion");
        }

        // Success is marked only after every call has returned. The returned string is the last
        // body sent, the immediate-discount request.
        dto.setResult_code("1");
        dto.setShopprodno(itemId);
        return json;
    }

    //상품 판매중지
    private boolean setProductStop(String status, ShoppingmallDTO shoppingMallDetailDto, ProductDTO dto, ShopSSGAdditionDto ssgdtllist, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        //재고
        ProductUpdateInventory productUpdateInventory = new ProductUpdateInventory();
        productUpdateInventory.om_updateInventory = new ProductUpdateInventory.Om_updateInventory();
        productUpdateInventory.om_updateInventory.inventory = new ProductUpdateInventory.Om_updateInventory.Inventory();
        setStopProduct(dto, ssgdtllist, productUpdateInventory.om_updateInventory.inventory, dto.getShopprodno(), responseOption);

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        String json = mapper.writeValueAsString(productUpdateInventory);
        productRegSend(json, shoppingMallDetailDto, "/item/om/itemedit/inventory/0.1/updateInventory.ssg");

        return true;
    }

    /**
     * Failures in the steps do not propagate: any exception sets result_code "-1" with its message
     * and the method returns false.
     */
    @Override
    public boolean modifyProductStatusDto(ProductDTO shopProductDto, ShopProductAdditionDto dtllist, ShoppingmallDTO shoppingMallDetailDto, String status, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookies) throws Exception {
        boolean flag = true;

        //상품수정
        try {
            // 워크플로우 코드
            shopProductSendDto.getWorkMngDto().getWorkcd();
            // An addition DTO of another type fails this cast and is reported the same way.
            ShopSSGAdditionDto ssgdtllist = (ShopSSGAdditionDto) shopProductSendDto.getProductAdditionDto();

            switch (status) {
                case "0": //신규등록
                    // Every new-registration run waits one second before the images are built.
                    Thread.sleep(1000);

                    List<String> strImages = new ArrayList<>();

                    // Images are cropped when changesize is "Y". The ratio change is then applied
                    // on top when imgThreeOnFour is "Y".
                    if(ssgdtllist.getChangesize().equals("Y")) //이미지 조정 필요시
                        strImages =  getProductImages(shopProductDto, ssgdtllist.getChangeSizeX() , ssgdtllist.getChangeSizeY(), ssgdtllist.getChangeSizeW(), ssgdtllist.getChangeSizeH());
                    else
                        strImages =  getProductImages(shopProductDto);

                    if(ssgdtllist.getImgThreeOnFour().equals("Y")) //이미지 비율변동 필요시
                    {
                        strImages = setImgRatioChange(shopProductDto, strImages, shoppingMallDetailDto);
                    }

                    setProductReg(shopProductDto, ssgdtllist, shoppingMallDetailDto, loginCookies, strImages);

                    break;
                case "6": //판매중지
                case "7": //판매중지요청
                case "8": //판매종료
                    flag = setProductStop(status, shoppingMallDetailDto, shopProductDto, ssgdtllist, shopProductSendDto, loginCookies);
                    if (!flag) return flag;
                    // After a stop, the stored shop product number is cleared.
                    shopProductDto.setShopprodno("");
                    break;
                case "9": //판매종료요청
                    // "9" and any status not listed do nothing and still report success.
                    break;
            }

            YDMAStringUtil.Print();
            return true;

        } catch (Exception ex) {
            shopProductDto.setResult_code("-1");
            shopProductDto.setResult_text(ex.getMessage());
            return false;
        }
    }

    @Override
    public boolean isExistProdNo(ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto, Map<String, String> cookies) throws Exception {
        boolean result = false;
        // No call is made when there is no shop product number.
        if(dto.getShopprodno() == null || dto.getShopprodno().isEmpty()) return result;

        // Only items with sellStatCd 20 are searched, one per page, so an item in another state is
        // not found.
        final String urlpath = "/item/om/itemmng/itemList/getOmItemList.ssg?page=1&pageSize=1&sellStatCd=20&itemId="+dto.getShopprodno();
        final String apiurl = Host +  urlpath;

        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(3000, TimeUnit.SECONDS)
                .writeTimeout(3000, TimeUnit.SECONDS)
                .readTimeout(3000, TimeUnit.SECONDS).build();

        Request request = new Request.Builder()
                .url(apiurl)
                .method("GET", null)
                .addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
                .addHeader("Accept", "application/json")
                .build();

        try (Response restResult = client.newCall(request).execute()) {
            String res = restResult.body().string().toString();

            JsonParser jsonParser = new JsonParser();
            JsonObject jObj = (JsonObject) jsonParser.parse(res);
            JsonObject jResult = (JsonObject) jObj.get("result");
            String resultCode = jResult.get("resultCode").getAsString();

            if(!resultCode.equals("00")) {
                throw new Exception(jResult.get("resultMessage").getAsString());
            }

            JsonArray jArrayResult = (JsonArray) jResult.get("items");
            // An empty items array throws from get(0) and is reported through the catch as a
            // lookup error.
            if (jArrayResult.get(0).isJsonObject()) {
                String itemid= jArrayResult.get(0).getAsJsonObject().get("item").getAsJsonObject().get("itemId").getAsString();
                if(dto.getShopprodno().equals(itemid))
                    return true;
            } else {
                throw new Exception("상품번호["+dto.getShopprodno()+"]건으로 검색된 내용이 없습니다.");
            }

        } catch (Exception ex) {
            // Every failure, "not found" included, is rethrown wrapped, so false is returned only
            // when the found id differs.
            throw new Exception("상품번호 조회시 오류가 발생하였습니다.\n"+ex);
        }
        return false;//조회실패
    }
}
