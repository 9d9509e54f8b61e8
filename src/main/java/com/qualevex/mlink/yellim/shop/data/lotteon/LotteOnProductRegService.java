package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.ShopAddProdInDto;
import com.qualevex.mlink.yellim.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.yellim.data.dao.ShopProdInDto;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDao;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds a LotteOn product-registration request from the local product data, posts it, and then
 * stores the market's item and add-on product numbers. The fields shopOptionDtos and addProdList
 * are filled per product inside setProductReg and read afterwards in excute, so one instance must
 * not handle two products at once.
 */
public class LotteOnProductRegService implements IProduct {

    private final static String Host = "https://openapi.lotteon.com";
    private final OkHttpClient client = new OkHttpClient().newBuilder()
            .build();

    List<ShopOptionDto> shopOptionDtos;
    List<ShopAddProdInfoDto> addProdList;


    private boolean iSExistsProdNo(ProductDTO dto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
        if (dto.getShopprodno() == null || dto.getShopprodno().isEmpty()) {
            return false;
        } else {
            return false;
        }
    }


    /**
     * The builder steps fill separate parts of one spd. Option must run before excute reads
     * shopOptionDtos, and addOption before it reads addProdList.
     */
    private String setProductReg(ProductDTO dto, ShopLotteOnAdditionalDto dtllist, ShoppingmallDTO shoppingMallDetailDto, List<String> strImages) throws Exception {
        String json = "";
        ObjectMapper mapper = new ObjectMapper();
        LotteOnProductDto.ProductRequest prodRequest = new LotteOnProductDto.ProductRequest();
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        List<LotteOnProductDto.ProductRequest.SpdLst> spdLst = new ArrayList<>();
        LotteOnProductDto.ProductRequest.SpdLst spd = new LotteOnProductDto.ProductRequest.SpdLst();
        Transact(dtllist, shoppingMallDetailDto, spd);
        Category(dto, dtllist, shoppingMallDetailDto, spd);
        Basic(dto, dtllist, spd);
        Option(dto, dtllist, spd, strImages);
        addOption(dto, spd);
        DetailRemark(dto, spd, dtllist);
        ItemBasic(dtllist, spd, dto, shoppingMallDetailDto);
        Notice(spd, dtllist, dto);
        BasicShipping(dtllist, spd);
        spdLst.add(spd);
        prodRequest.spdLst = spdLst;

        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        json = mapper.writeValueAsString(prodRequest);

        String imsiitemId = productRegSend(json, shoppingMallDetailDto, "/v1/openapi/product/v1/product/registration/request");
        dto.setResult_code("1");
        dto.setShopprodno(imsiitemId);

        return json;
    }

    private void addOption(ProductDTO dto, LotteOnProductDto.ProductRequest.SpdLst spd) throws Exception {

        try {

            addProdList = ShopProductDao.get().getAddProdInfo(dto.getPRODSEQ());

            if (addProdList.size() > 0) {

                spd.adtnPdYn = "Y";
                LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo adtnPdInfo = new LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo();
                adtnPdInfo.sortCd = "REGIST_ASC";
                // Add-on products are grouped by prod_val1 in first-seen order, and epsrPrirRnkg
                // follows that order starting at 1.
                List<String> addProdNmList = addProdList.stream().map(p -> p.getProd_val1()).distinct().collect(Collectors.toList());
                List<LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo.AdtnTypeLst> adtnTypeLst = new ArrayList<>();

                for (int i = 0; i < addProdNmList.size(); i++) {
                    String name = addProdNmList.get(i);
                    LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo.AdtnTypeLst adtnType = new LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo.AdtnTypeLst();
                    adtnType.adtnTypNm = name;
                    adtnType.epsrPrirRnkg = i + 1;
                    List<ShopAddProdInfoDto> addProdValList = addProdList.stream().filter(p -> p.getProd_val1().equals(name)).collect(Collectors.toList());
                    List<LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo.AdtnTypeLst.AdtnPdLst> adtnPdLst = new ArrayList<>();

                    for (ShopAddProdInfoDto addProdVal : addProdValList) {
                        LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo.AdtnTypeLst.AdtnPdLst adtnPd = new LotteOnProductDto.ProductRequest.SpdLst.AdtnPdInfo.AdtnTypeLst.AdtnPdLst();
                        adtnPd.adtnPdNm = addProdVal.getProd_val2();
                        adtnPd.slPrc = addProdVal.getProd_amt();
                        adtnPd.stkQty = addProdVal.getProd_cnt();
                        // An add-on with zero stock is still sent, but marked unused.
                        adtnPd.useYn = addProdVal.getProd_cnt() != 0 ? "Y" : "N";
                        adtnPdLst.add(adtnPd);
                    }
                    adtnType.adtnPdLst = adtnPdLst;
                    adtnTypeLst.add(adtnType);
                }

                adtnPdInfo.adtnTypeLst = adtnTypeLst;
                spd.adtnPdInfo = adtnPdInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }

    private void Transact(ShopLotteOnAdditionalDto dtllist, ShoppingmallDTO shoppingMallDetailDto, LotteOnProductDto.ProductRequest.SpdLst spd) throws Exception {
        try {
            spd.trGrpCd = "SR";
            spd.trNo = shoppingMallDetailDto.getAUTHKEY1();
            spd.ctrtTypCd = "A";
            // rtrvTypCd is set only for contract type "A". ctrtTypCd itself is always sent as "A".
            if (dtllist.getCtrtTypCd().equals("A")) {
                spd.rtrvTypCd = "ENTP_RTRV";
            }
        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 거래처, 계약유형을 입력하는 도중에 에러가 발생하였습니다.");
        }
    }

    private JsonObject Category(ProductDTO dto, ShopLotteOnAdditionalDto dtllist, ShoppingmallDTO shoppingMallDetailDto, LotteOnProductDto.ProductRequest.SpdLst spd) throws Exception {
        // isCategory "1" uses the category chosen in the additional settings. Any other value uses
        // the product's mapped category.
        if (dtllist.getIsCategory().equals("1")) {
            spd.scatNo = dtllist.getShopcatno();
        } else {
            spd.scatNo = dto.getShopCid();
        }

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        Request request = new Request.Builder()
                .url("https://onpick-api.lotteon.com/cheetah/econCheetah.ecn?job=cheetahStandardCategory&filter_1=" + spd.scatNo)
                .method("GET", null)
                .addHeader("Content-Type", "application/json; charset=\"UTF-8\"")
                .addHeader("Referer", "https://store.lotteon.com/")
                .addHeader("accept", "application/json")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Safari/537.36")
                .addHeader("Authorization", "Bearer " + shoppingMallDetailDto.getAPIKEY())
                .build();

        Response response = client.newCall(request).execute();

        JsonParser parser = new JsonParser();
        JsonObject result = (JsonObject) parser.parse(response.body().string().toString());
        JsonArray data = (JsonArray) result.get("itemList");

        // An empty lookup result records the message on the dto before throwing. excute then
        // prefers that result_text, which setErrorMessage classifies as a category error.
        if (data.size() == 0) {
            dto.setResult_text("해당 상품의 카테고리 값이 없습니다.");
            throw new Exception("해당 상품의 카테고리 값이 없습니다.");
        }
        // Only the first matching item and its first display category are used, and mallCd is
        // fixed to "LTON".
        JsonObject itemList = (JsonObject) data.get(0);
        JsonObject item = (JsonObject) itemList.get("data");
        JsonArray disp_list = (JsonArray) item.get("disp_list");
        JsonObject disp = (JsonObject) disp_list.get(0);
        List<LotteOnProductDto.ProductRequest.SpdLst.DcatLst> dcatLst = new ArrayList<>();
        LotteOnProductDto.ProductRequest.SpdLst.DcatLst dcat = new LotteOnProductDto.ProductRequest.SpdLst.DcatLst();
        dcat.mallCd = "LTON";
        dcat.lfDcatNo = disp.get("disp_cat_id").getAsString();
        dcatLst.add(dcat);
        spd.dcatLst = dcatLst;

        return item;
    }

    private void Basic(ProductDTO dto, ShopLotteOnAdditionalDto dtllist, LotteOnProductDto.ProductRequest.SpdLst spd) throws Exception {
        try {
            String value = "";
            // For goods "Shirt" and model "A1", style 3 gives "Shirt(A1)", 4 gives "A1(Shirt)", 5
            // gives "Shirt A1" and 6 gives "A1 Shirt". An empty model falls back to the goods
            // name.
            switch (dtllist.getPdPrtWay()) {
                case "1":
                    value = dto.getGoods_nm();
                    break;
                case "2":
                    value = (!dto.getModel_nm().equals("") && !dto.getModel_nm().equals(null)) ? dto.getModel_nm() : dto.getGoods_nm();
                    break;
                case "3":
                    value = (!dto.getModel_nm().equals("") && !dto.getModel_nm().equals(null)) ? dto.getGoods_nm().concat("(").concat(dto.getModel_nm()).concat(")") : dto.getGoods_nm();
                    break;
                case "4":
                    value = (!dto.getModel_nm().equals("") && !dto.getModel_nm().equals(null)) ? dto.getModel_nm().concat("(").concat(dto.getGoods_nm()).concat(")") : dto.getGoods_nm();
                    break;
                case "5":
                    value = (!dto.getModel_nm().equals("") && !dto.getModel_nm().equals(null)) ? dto.getGoods_nm().concat(" ").concat(dto.getModel_nm()) : dto.getGoods_nm();
                    break;
                case "6":
                    value = (!dto.getModel_nm().equals("") && !dto.getModel_nm().equals(null)) ? dto.getModel_nm().concat(" ").concat(dto.getGoods_nm()) : dto.getGoods_nm();
                    break;
                default:
                    value = dto.getGoods_nm();
                    break;
            }

            // The prefix and suffix are added before keywords and the length cut, so a long prefix
            // can push keywords or tail text out of the 148 limit.
            if (!dtllist.getPdNmAddFrtTxt().equals("")) {
                value = dtllist.getPdNmAddFrtTxt().concat(value);
            }
            if (!dtllist.getPdNmAddBackTxt().equals("")) {
                value = value.concat(dtllist.getPdNmAddBackTxt());
            }
            if (dtllist.getProdnmafter().equals("Y")) {
                // Search keywords are appended while the name stays within 148 in
                // YDMAStringUtil.length terms. The cut below then enforces 148 again after the
                // random reordering.
                value = ShopCommon.setAddKeywordInProdName(value, dto.getGoods_search(), "B", 148);
            }
            if (dtllist.getProdnmrand().equals("Y")) {
                value = ShopCommon.setWordRandomGenerator(value);
            }

            if (YDMAStringUtil.length(value) > 148) {
                spd.spdNm = YDMAStringUtil.Char_substring(value, 148);
            } else {
                spd.spdNm = value;
            }

        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 상품명을 등록하는 도중에 오류가 발생하였습니다.");
        }
    }


    private void Option(ProductDTO dto, ShopLotteOnAdditionalDto dtllist, LotteOnProductDto.ProductRequest.SpdLst spd,
                        List<String> strImages) throws Exception {
        shopOptionDtos = getProductOptions(dto);
        List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst> itmLst = new ArrayList<>();
        int i = 0;
        // salePrice also writes the computed consumer price into dto.goods_price, and the
        // no-option branch below sends that value as slPrc. This call must therefore stay before
        // that branch.
        Long salePrice = salePrice(dto, dtllist);
        try {
            spd.stkMgtYn = dtllist.getStkMgtYn();

            if (shopOptionDtos.size() > 0) {

                String addOptionLeftNm = "";
                String addOptionRightNm = "";

                if (dtllist.getAddoptionlb().equals("Y")) {
                    addOptionLeftNm = dtllist.getAddOptionL();
                }
                if (dtllist.getAddoptionrb().equals("Y")) {
                    addOptionRightNm = dtllist.getAddOptionR();
                }

                spd.sitmYn = "Y";

                for (ShopOptionDto option : shopOptionDtos) {

                    // sortSeq is 0-based here, but the single-item branch below uses "1".
                    int sortseq = i++;
                    int amt = YDMAStringUtil.convertToInt(option.getAmt());
                    // Each option is priced from the base salePrice plus its own amount only. For
                    // example, a base of 10000 and option amounts 500 and 300 price the first
                    // option from 10500 and the second from 10300.
                    Long optionSalePrice = salePrice + YDMAStringUtil.convertToLong(option.getAmt());
                    int limit_price = YDMAStringUtil.convertToInt(option.getLimit_price());
                    ResultMarketPrice optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, optionSalePrice);
                    if (optionSalePrice > YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())) {
                        optionprice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, optionSalePrice);
                    }
                    amt = Integer.parseInt(optionprice.getConsumer_if_sale_price());
                    LotteOnProductDto.ProductRequest.SpdLst.ItmLst itm = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst();
                    itm.sortSeq = String.valueOf(sortseq);
                    itm.dpYn = "Y";
                    itm.slPrc = String.valueOf(amt);

                    if (dtllist.getStkMgtYn().equals("Y")) {
                        itm.stkQty = option.getCnt();
                    }

                    List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst> itmOptLst = new ArrayList<>();

                    String[] optionTypes = option.getName().split(":");
                    // optspecdes needs at least as many ":" parts as the name. Otherwise the index
                    // fails, and the catch below reports only the generic option error.
                    String[] optionValues = option.getOptspecdes().split(":");

                    for (int j = 0; j < optionTypes.length; j++) {
                        LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst itmOpt = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst();
                        itmOpt.optNm = optionTypes[j];
                        itmOpt.optVal = addOptionLeftNm + optionValues[j] + addOptionRightNm;
                        itmOptLst.add(itmOpt);
                    }

                    List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst> itmImgLst = new ArrayList<>();
                    LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst itmImg = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst();

                    // strImages must hold at least one image, because only the first one is sent
                    // as the square representative image.
                    itmImg.epsrTypCd = "IMG";
                    itmImg.epsrTypDtlCd = "IMG_SQRE";
                    itmImg.origImgFileNm = strImages.get(0);
                    itmImg.rprtImgYn = "Y";
                    itmImgLst.add(itmImg);

                    itm.itmOptLst = itmOptLst;
                    itm.itmImgLst = itmImgLst;
                    itmLst.add(itm);
                }

                List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst> optSrtLst = new ArrayList<>();

                // The option axes come only from the first option's name. Every option's name and
                // optspecdes are expected to split into the same number of ":" parts.
                for (int j = 0; j < shopOptionDtos.get(0).getName().split(":").length; j++) {

                    LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst optSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst();
                    optSrt.optSeq = j + 1;
                    optSrt.optNm = shopOptionDtos.get(0).getName().split(":")[j];
                    int index = j;
                    // Options with cnt "0" are left out of the value order list. Values keep their
                    // first-seen order, and duplicates are dropped.
                    List<String> nameList = shopOptionDtos.stream().filter(p -> !p.getCnt().equals("0")).map(p -> p.getOptspecdes().split(":")[index]).distinct().collect(Collectors.toList());
                    List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst> optValSrtLst = new ArrayList<>();

                    for (int k = 0; k < nameList.size(); k++) {
                        LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst optValSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst();
                        optValSrt.optValSeq = k + 1;
                        optValSrt.optVal = addOptionLeftNm + nameList.get(k) + addOptionRightNm;
                        optValSrtLst.add(optValSrt);
                    }

                    optSrt.optValSrtLst = optValSrtLst;
                    optSrtLst.add(optSrt);
                }

                spd.optSrtLst = optSrtLst;
            } else {
                LotteOnProductDto.ProductRequest.SpdLst.ItmLst itm = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst();
                spd.sitmYn = "N";
                itm.sortSeq = "1";
                itm.dpYn = "Y";
                itm.slPrc = dto.getGoods_price();
                itm.stkQty = dto.getQty()==null ? "999" : dto.getQty();

                List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst> itmImgLst = new ArrayList<>();
                LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst itmImg = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst();
                itmImg.epsrTypCd = "IMG";
                itmImg.epsrTypDtlCd = "IMG_SQRE";
                itmImg.origImgFileNm = strImages.get(0);
                itmImg.rprtImgYn = "Y";
                itmImgLst.add(itmImg);
                itm.itmImgLst = itmImgLst;
                itmLst.add(itm);
            }
            spd.itmLst = itmLst;

        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 단품옵션을 등록하는 중 에러가 발생하였습니다.");
        }
    }

    private Long salePrice(ProductDTO dto, ShopLotteOnAdditionalDto dtllist) throws Exception {

        try {

            Long salePrice = YDMAStringUtil.convertToLong(dto.getGoods_cost());
            int deliveryFee = 0;

            // Delivery is folded into the price only when freedelivery is "T".
            if (dtllist.getFreedelivery().equals("T")) {
                // An expprc of 9999 means the product's own delivery cost is used. When that cost
                // is "0", the system default delivery cost is used instead. For example, a cost of
                // 20000 with a delivery cost of 3000 is priced from 23000.
                if (dtllist.getExpprc() == 9999) {
                    if (!dto.getDelv_cost().equals("0")) {
                        deliveryFee = Integer.parseInt(dto.getDelv_cost());
                    } else {
                        PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
                        deliveryFee = systemconf.getDELIVERYCOST();
                    }
                } else {
                    deliveryFee = dtllist.getExpprc();
                }
                salePrice = salePrice + deliveryFee;
            }

            int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
            ResultMarketPrice resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
            if (salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
                resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist, limit_price, salePrice);
            }

            dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
            dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
            dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());

            // Returns the cost plus delivery before the market calculation, while the dto prices
            // receive the calculated consumer price. Option builds its option prices on top of
            // this raw value.
            return salePrice;

        } catch (Exception e) {
            throw new Exception("판매가를 계산하는 도중에 에러가 발생했습니다.");
        }
    }


    /**
     * Adds one item with up to two option values. When there are two values, the second is listed
     * first under Char_2_nm.
     */
    private void setItmLst(ProductDTO dto, ShopLotteOnAdditionalDto dtllist, List<String> strImages,
                           List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst> itmLst, List<String> ctName,
                           List<String> ctName2, ShopOptionDto shopOptionDto,
                           LotteOnProductDto.ProductRequest.SpdLst.ItmLst itm, int sortseq, int amt) {

        List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst> itmOptLst = new ArrayList<>();
        List<String> names = Arrays.asList(shopOptionDto.getOptspecdes().split(":"));
        ctName.add(names.get(0));
        if (names.size() > 1) {
            ctName2.add(names.get(1));
        }

        itm.sortSeq = String.valueOf(sortseq);
        itm.dpYn = "Y";
        itm.slPrc = String.valueOf(amt);
        if (dtllist.getStkMgtYn().equals("Y")) {
            itm.stkQty = shopOptionDto.getCnt();
        }

        if (names.size() > 1) {
            LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst itmOpt = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst();
            itmOpt.optNm =  dto.getChar_2_nm();
            if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
                itmOpt.optVal = dtllist.getAddOptionL() + names.get(1) + dtllist.getAddOptionR();
            } else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
                itmOpt.optVal = dtllist.getAddOptionL() + names.get(1);
            } else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
                itmOpt.optVal = names.get(1) + dtllist.getAddOptionR();
            } else {
                itmOpt.optVal = names.get(1);
            }
            itmOptLst.add(itmOpt);
        }

        if (names.size() > 1) {
            LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst itmOpt = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst();
            itmOpt.optNm = dto.getChar_1_nm();
            if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
                itmOpt.optVal = dtllist.getAddOptionL() + names.get(0) + dtllist.getAddOptionR();
            } else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
                itmOpt.optVal = dtllist.getAddOptionL() + names.get(0);
            } else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
                itmOpt.optVal = names.get(0) + dtllist.getAddOptionR();
            } else {
                itmOpt.optVal = names.get(0);
            }
            itmOptLst.add(itmOpt);
        } else {
            LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst itmOpt = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmOptLst();
            itmOpt.optNm = dto.getChar_1_nm();
            if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
                itmOpt.optVal = dtllist.getAddOptionL() + names.get(0) + dtllist.getAddOptionR();
            } else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
                itmOpt.optVal = dtllist.getAddOptionL() + names.get(0);
            } else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
                itmOpt.optVal = names.get(0) + dtllist.getAddOptionR();
            } else {
                itmOpt.optVal = names.get(0);
            }
            itmOptLst.add(itmOpt);
        }

        List<LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst> itmImgLst = new ArrayList<>();
        LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst itmImg = new LotteOnProductDto.ProductRequest.SpdLst.ItmLst.ItmImgLst();

        itmImg.epsrTypCd = "IMG";
        itmImg.epsrTypDtlCd = "IMG_SQRE";
        itmImg.origImgFileNm = strImages.get(0);
        itmImg.rprtImgYn = "Y";
        itmImgLst.add(itmImg);

        itm.itmOptLst = itmOptLst;
        itm.itmImgLst = itmImgLst;
        itmLst.add(itm);
    }

    /**
     * Builds option order lists from collected value names. optValSeq starts at 0 here, while
     * Option numbers values from 1.
     */
    private void OptionSort(ProductDTO dto, LotteOnProductDto.ProductRequest.SpdLst spd, List<String> ctName, List<String> ctName2, List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst> optSrtLst, ShopLotteOnAdditionalDto dtllist) {
        List<String> ctNames = ctName.stream().distinct().collect(Collectors.toList());
        List<String> ctNames2 = ctName2.stream().distinct().collect(Collectors.toList());

        if (!dto.getChar_2_val().isEmpty()) {
            List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst> optValSrtLst = new ArrayList<>();
            LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst optSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst();
            optSrt.optSeq = 1;
            optSrt.optNm = dto.getChar_1_nm();
            for (int j = 0; j < ctNames.size(); j++) {
                LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst optValSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst();
                optValSrt.optValSeq = j;
                if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
                    optValSrt.optVal = dtllist.getAddOptionL() + ctNames.get(j) + dtllist.getAddOptionR();
                } else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
                    optValSrt.optVal = dtllist.getAddOptionL() + ctNames.get(j);
                } else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
                    optValSrt.optVal = ctNames.get(j) + dtllist.getAddOptionR();
                } else {
                    optValSrt.optVal = ctNames.get(j);
                }
                optValSrtLst.add(optValSrt);
            }
            optSrt.optValSrtLst = optValSrtLst;
            optSrtLst.add(optSrt);
        }
        if (!dto.getChar_2_val().isEmpty()) {
            List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst> optValSrtLst = new ArrayList<>();
            LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst optSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst();
            optSrt.optSeq = 2;
            optSrt.optNm = dto.getChar_2_nm();
            for (int z = 0; z < ctNames2.size(); z++) {
                LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst optValSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst();
                optValSrt.optValSeq = z;
                if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
                    optValSrt.optVal = dtllist.getAddOptionL() + ctNames2.get(z) + dtllist.getAddOptionR();
                } else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
                    optValSrt.optVal = dtllist.getAddOptionL() + ctNames2.get(z);
                } else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
                    optValSrt.optVal = ctNames2.get(z) + dtllist.getAddOptionR();
                } else {
                    optValSrt.optVal = ctNames2.get(z);
                }
                optValSrtLst.add(optValSrt);
            }
            optSrt.optValSrtLst = optValSrtLst;
            optSrtLst.add(optSrt);
        } else {
            List<LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst> optValSrtLst = new ArrayList<>();
            LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst optSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst();
            optSrt.optSeq = 1;
            optSrt.optNm = dto.getChar_1_nm();
            for (int y = 0; y < ctNames.size(); y++) {
                LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst optValSrt = new LotteOnProductDto.ProductRequest.SpdLst.OptSrtLst.OptValSrtLst();
                optValSrt.optValSeq = y;
                if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("Y")) {
                    optValSrt.optVal = dtllist.getAddOptionL() + ctNames.get(y) + dtllist.getAddOptionR();
                } else if (dtllist.getAddoptionlb().equals("Y") && dtllist.getAddoptionrb().equals("N")) {
                    optValSrt.optVal = dtllist.getAddOptionL() + ctNames.get(y);
                } else if (dtllist.getAddoptionlb().equals("N") && dtllist.getAddoptionrb().equals("Y")) {
                    optValSrt.optVal = ctNames.get(y) + dtllist.getAddOptionR();
                } else {
                    optValSrt.optVal = ctNames.get(y);
                }
                optValSrtLst.add(optValSrt);
            }
            optSrt.optValSrtLst = optValSrtLst;
            optSrtLst.add(optSrt);
        }
        spd.optSrtLst = optSrtLst;
    }

    private void DetailRemark(ProductDTO dto, LotteOnProductDto.ProductRequest.SpdLst spd, ShopLotteOnAdditionalDto dtllist) throws Exception {

        List<LotteOnProductDto.ProductRequest.SpdLst.EpnLst> epnLst = new ArrayList<>();
        LotteOnProductDto.ProductRequest.SpdLst.EpnLst dscrp = new LotteOnProductDto.ProductRequest.SpdLst.EpnLst();
        LotteOnProductDto.ProductRequest.SpdLst.EpnLst ascnts = new LotteOnProductDto.ProductRequest.SpdLst.EpnLst();

        try {
            dscrp.pdEpnTypCd = "DSCRP";
            String addDetailPlus = "";

            // The description is assembled in this order: keywords with commas turned into spaces,
            // then the product code, then the name, then the front text, the product remarks and
            // the back text.
            if (dtllist.getDetailkeywordb().equals("Y")) {
                addDetailPlus = dtllist.getDetailKeywordL() + dto.getGoods_search().replace(",", " ") + dtllist.getDetailKeywordR();
            }
            if (dtllist.getDetailproductcodeb().equals("Y")) {
                addDetailPlus += dtllist.getDetailProductCodeL() + dto.getCompayny_goods_cd() + dtllist.getDetailProductCodeR();
            }
            if (dtllist.getDetailproductnameb().equals("Y")) {
                addDetailPlus += dtllist.getDetailProdcutNameL() + dto.getGoods_nm() + dtllist.getDetailProdcutNameR();
            }

            dscrp.cnts = addDetailPlus + dtllist.getPdDtlFrtDec() + dto.getGoods_remarks() + dtllist.getPdDtlBackDec();
            epnLst.add(dscrp);
            ascnts.pdEpnTypCd = "AS_CNTS";
            ascnts.cnts = dtllist.getAsGuide();
            epnLst.add(ascnts);
            spd.epnLst = epnLst;

        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 상세설명을 등록하는 도중에 에러가 발생했습니다.");
        }
    }

    private void ItemBasic(ShopLotteOnAdditionalDto dtllist, LotteOnProductDto.ProductRequest.SpdLst spd, ProductDTO dto, ShoppingmallDTO shoppingMallDetailDto) throws Exception {

        try {
            spd.cshbltyPdYn = "N";
            spd.ageLmtCd = dtllist.getAgeLmtCd();
            spd.bookCultCstDdctYn = dtllist.getBookCultCstDdctYn();
            spd.epdNo = dto.getCompayny_goods_cd();
            spd.slTypCd = dtllist.getSlTypCd();
            spd.pdTypCd = dtllist.getPdTypCd();
            spd.tdfDvsCd = dtllist.getTdfDvsCd();
            spd.oplcCd = "상품상세 참조";
            spd.mfcrNm = dto.getMaker();
            spd.impCoNm = dtllist.getImpCoNm();
            spd.impDvsCd = dtllist.getImpDvsCd();
            spd.pdStatCd = dtllist.getPdStatCd();
            spd.cnclPsbYn = dtllist.getCnclPsbYn();
            spd.immdCnclPsbYn = dtllist.getImmdCnclPsbYn();
            spd.brkHmapPkcpPsbYn = dtllist.getBrkHmapPkcpPsbYn();
            spd.asGuide = dtllist.getAsGuide();
            spd.pdOptmodifyYn = dtllist.getPdOptmodifyYn();
            spd.selSaleOptSetYn = dtllist.getSelSaleOptSetYn();

        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 기본 부가정보를 가져오는 도중에 에러가 발생했습니다.");
        }

        try {
            // Sales start at 000000 on the current date that YDMATimeUtil returns.
            spd.slStrtDttm = YDMATimeUtil.getCurrentDateHanjin() + "000000";
            spd.slEndDttm = dtllist.getSlEndDttm();
            dto.setSaleenddt(spd.slEndDttm);
            spd.dpYn = "Y";
            spd.prcCmprEpsrYn = dtllist.getPrcCmprEpsrYn();

        } catch (Exception e) {
            throw new Exception("판매정보를 등록하는 도중에 에러가 발생했습니다.");
        }

        try {
            spd.mdlNo = dto.getCompayny_goods_cd();
            spd.prstPsbYn = dtllist.getPrstPsbYn();

        } catch (Exception e) {
            throw new Exception("기타정보를 등록하는 도중에 에러가 발생했습니다.");
        }

        try {
            spd.scKwdLst = new ArrayList<>();
            String search = dto.getGoods_search();
            String[] splitSearch = search.split(",");

            // At most the first five comma-separated keywords are sent. For example, "a,b,c,d,e,f"
            // sends a to e. An empty search string still yields one empty keyword.
            if (splitSearch.length > 5) {
                for (int i = 0; i < 5; i++) {
                    spd.scKwdLst.add(splitSearch[i]);
                }
            } else {
                for (int i = 0; i < splitSearch.length; i++) {
                    spd.scKwdLst.add(splitSearch[i]);
                }
            }

        } catch (Exception e) {
            throw new Exception("키워드를 등록하는 도중에 에러가 발생했습니다.");
        }

        LotteOnProductDto.ProductRequest.SpdLst.PurPsbQtyInfo purpsbQtyInfo = new LotteOnProductDto.ProductRequest.SpdLst.PurPsbQtyInfo();
        try {
            purpsbQtyInfo.itmByMinPurYn = dtllist.getItmByMinPurYn();

            if (dtllist.getItmByMinPurYn().equals("Y")) {
                purpsbQtyInfo.itmByMinPurQty = dtllist.getItmByMinPurQty();
            }

            purpsbQtyInfo.itmByMaxPurPsbQtyYn = dtllist.getItmByMaxPurPsbQtyYn();

            if (dtllist.getItmByMaxPurPsbQtyYn().equals("Y")) {
                purpsbQtyInfo.maxPurQty = dtllist.getMaxPurQty();
            }
        } catch (Exception e) {
            throw new Exception("구매가능 수량정보를 입력하는 도중에 에러가 발생했습니다.");
        }
        spd.purPsbQtyInfo = purpsbQtyInfo;

        // Brand resolution has three paths. BrdRegYn "Y" sends a blank brand. BrdPdInfoYn "Y"
        // searches the brand by maker. Otherwise the configured brand id is used.
        if (dtllist.getBrdRegYn().equals("Y")) {
            spd.brdNo = "";
        } else if (dtllist.getBrdPdInfoYn().equals("Y")) {
            String brand_id = setBrandSearch(shoppingMallDetailDto, dto);
            if (brand_id.equals("")) {
                // When the search finds no brand, BrdPdRegPrcYn "Y" stops the registration.
                // Otherwise the product is sent without a brand. This exception is not wrapped, so
                // its message reaches the work detail unchanged.
                if (dtllist.getBrdPdRegPrcYn().equals("Y")) {
                    throw new Exception("브랜드가 조회되지 않습니다. 부가정보 확인후 다시 등록해주세요.");
                } else {
                    spd.brdNo = "";
                }
            } else {
                spd.brdNo = brand_id;
            }

        } else {
            spd.brdNo = dtllist.getBrnd_id();
        }

    }

    public String setBrandSearch(ShoppingmallDTO shoppingMallDetailDto, ProductDTO dto) throws Exception {

        String brand_id = "";

        JsonParser parser = new JsonParser();

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        Request request = new Request.Builder()
                .url("https://onpick-api.lotteon.com/cheetah/econCheetah.ecn?job=cheetahBrnd")
                .method("GET", null)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "ko")
                .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
                .build();


        try (Response response = client.newCall(request).execute()) {

            List<List<String>> brndInfo = new ArrayList<List<String>>();
            JsonObject result = (JsonObject) parser.parse(response.body().string().toString());
            JsonArray brandList = (JsonArray) result.get("itemList");

            for (int i = 0; i < brandList.size(); i++) {
                JsonObject brand = (JsonObject) brandList.get(i);
                JsonObject data = (JsonObject) brand.get("data");
                List<String> brndIdNm = new ArrayList<>();
                brndIdNm.add(data.get("brnd_id").getAsString());
                brndIdNm.add(data.get("brnd_nm").getAsString());
                brndInfo.add(brndIdNm);

                // The first brand whose name occurs anywhere inside the maker text wins, so list
                // order decides between overlapping names.
                if (dto.getMaker().contains(brndInfo.get(i).get(1))) {
                    brand_id = brndInfo.get(i).get(0);
                    break;
                }
            }
            return brand_id;
        } catch (Exception e) {
            throw new Exception("롯데온 브랜드 정보를 가져오는 중에 에러가 발생 했습니다.");
        }
    }

    private void Notice(LotteOnProductDto.ProductRequest.SpdLst spd, ShopLotteOnAdditionalDto dtllist, ProductDTO dto) throws Exception {

        try {
            spd.sbjPstTitUseYn = dtllist.getSbjPstTitUseYn();
            spd.btcAppSetYn = dtllist.getBtcAppSetYn();

            ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());

            LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo pdItmsInfo = new LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo();
            List<LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo.PdItmsArtlLst> pdItmsArtlLst = new ArrayList<>();

            List<ShopProdAttrnmDto> lotteonProductAttrList = ShopProductDao.get().getProductLotteOnNotice(dto.getProp1_cd(), "shop0372");

            pdItmsInfo.pdItmsRegWay = "NEW";
            // The notice item code is taken from the first attribute row. An empty list throws,
            // and that is reported as the generic notice error.
            pdItmsInfo.pdItmsCd = lotteonProductAttrList.get(0).getAttrcd();
            pdItmsInfo.pdTempletCd = "";

            for (ShopProdAttrnmDto lotteonProduct : lotteonProductAttrList) {
                LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo.PdItmsArtlLst pdItmsArtl = new LotteOnProductDto.ProductRequest.SpdLst.PdItmsInfo.PdItmsArtlLst();
                // An attribute matches when its name contains the LotteOn attribute label. The
                // first match found is used.
                ShopProdAttrnmDto shopProdAttrnmDtos = dto.getShopProdAttrnmDtos().stream().filter(p -> p.getAttrnm().contains(lotteonProduct.getAttrvl())).findAny().orElse(null);

                pdItmsArtl.pdItmsCd = lotteonProduct.getAttrcd();
                pdItmsArtl.pdArtlCd = lotteonProduct.getColseq();
                // With BtcAppSetYn "Y", every notice entry is sent as "상품상세참조", whatever the
                // product attributes hold.
                if (dtllist.getBtcAppSetYn().equals("Y")) {
                    pdItmsArtl.pdArtlCnts = "상품상세참조";
                } else if (shopProdAttrnmDtos != null) {
                    // An empty prop_val is replaced on the product's own attribute object, not
                    // only in the request.
                    if (shopProdAttrnmDtos.getProp_val().equals("")) {
                        shopProdAttrnmDtos.setProp_val("상품상세참조");
                    }
                    pdItmsArtl.pdArtlCnts = shopProdAttrnmDtos.getProp_val();
                } else {
                    pdItmsArtl.pdArtlCnts = "상품상세참조";
                }
                pdItmsArtlLst.add(pdItmsArtl);
            }

            pdItmsInfo.pdItmsArtlLst = pdItmsArtlLst;
            spd.pdItmsInfo = pdItmsInfo;

        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 고시정보를 가져오는 도중에 에러가 발생했습니다.");
        }
    }

    private void BasicShipping(ShopLotteOnAdditionalDto dtllist, LotteOnProductDto.ProductRequest.SpdLst spd) throws Exception {

        try {
            spd.dmstOvsDvDvsCd = dtllist.getDmstOvsDvDvsCd();
            spd.pstkYn = "N";
            spd.dvProcTypCd = dtllist.getDvProcTypCd();
            // DvPdTypCd holds "code%%days". For example, "X%%3" gives dvPdTypCd "X" and sndBgtNday
            // 3. A value without "%%", or with non-numeric days, lands in the catch.
            String[] spl = dtllist.getDvPdTypCd().split("%%");
            spd.dvPdTypCd = spl[0];
            spd.sndBgtNday = Integer.parseInt(spl[1]);

            LotteOnProductDto.ProductRequest.SpdLst.SndBgtDdInfo BgtDdInfo = new LotteOnProductDto.ProductRequest.SpdLst.SndBgtDdInfo();
            BgtDdInfo.nldySndCloseTm = dtllist.getNldySndCloseTm();
            BgtDdInfo.satSndPsbYn = dtllist.getSatSndPsbYn();
            if (dtllist.getSatSndPsbYn().equals("Y")) {
                BgtDdInfo.satSndCloseTm = dtllist.getSatSndCloseTm();
            }

            spd.sndBgtDdInfo = BgtDdInfo;
            spd.cmbnDvPsbYn = dtllist.getCmbnDvPsbYn();
            spd.dvRgsprGrpCd = dtllist.getDvRgsprGrpCd();
            spd.dvRgsprGrpCd = dtllist.getDvRgsprGrpCd();
            spd.dvMnsCd = dtllist.getDvMnsCd();
            spd.owhpNo = dtllist.getOwhpNo();
            spd.hdcCd = dtllist.getHdcCd();
            spd.dvCstPolNo = dtllist.getDvCstPolNo();
            spd.adtnDvCstPolNo = dtllist.getAdtnDvCstPolNo();
            spd.cmbnDvPsbYn = dtllist.getCmbnDvPsbYn();
            spd.dvCstStdQty = dtllist.getDvCstStdQty();

            spd.qckDvUseYn = dtllist.getQckDvUseYn();

            spd.crdayDvPsbYn = dtllist.getCrdayDvPsbYn();
            if (dtllist.getCrdayDvPsbYn().equals("Y")) {
                spd.crdayDvInfo = new LotteOnProductDto.ProductRequest.SpdLst.CrdayDvInfo();
                spd.crdayDvInfo.odCloseTm = dtllist.getOdCloseTm();
            }
            spd.hpDdDvPsbYn = dtllist.getHpDdDvPsbYn();

            spd.saveTypCd = dtllist.getSaveTypCd();
            spd.rtngPsbYn = dtllist.getRtngPsbYn();
            spd.xchgPsbYn = dtllist.getXchgPsbYn();
            spd.echgPsbYn = dtllist.getEchgPsbYn();
            spd.cmbnRtngPsbYn = dtllist.getCmbnRtngPsbYn();
            spd.rtngHdcCd = dtllist.getRtngHdcCd();
            spd.rtngRtrvPsbYn = dtllist.getRtngRtrvPsbYn();
            spd.rtrpNo = dtllist.getRtrpNo();


        } catch (Exception e) {
            throw new Exception("데이터입력실패 : 배송정보를 가져오는 도중에 에러가 발생했습니다.");
        }
    }

    private String productRegSend(String json, ShoppingmallDTO shoppingMallDetailDto, String url) throws Exception {
        String code = "";
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, json);
        Request request = new Request.Builder()
                .url(Host + url)
                .method("POST", body)
                .addHeader("Content-Type", "application/json;")
                .addHeader("Accept", "application/json")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("Accept-Language", "ko")
                .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
                .addHeader("Authorization", "Bearer " + shoppingMallDetailDto.getAPIKEY())
                .build();
        try (Response response = client.newCall(request).execute()) {
            JsonParser parser = new JsonParser();
            JsonObject result = (JsonObject) parser.parse(response.body().string());
            // Any returnCode other than "0000" fails with the market's message. The catch below
            // adds the Korean prefix to every error.
            if (!result.get("returnCode").getAsString().equals("0000")) {
                throw new Exception(result.get("message").getAsString());
            }
            JsonArray data = (JsonArray) result.get("data");
            JsonObject returnData = (JsonObject) data.get(0);
            // A top-level success can still carry a per-product failure with resultCode "9999" in
            // data[0].
            if (returnData.get("resultCode").getAsString().equals("9999")) {
                throw new Exception(returnData.get("resultMessage").getAsString());
            }
            if (data.size() > 0) {
                JsonObject data1 = (JsonObject) data.get(0);
                // spdNo is the market product number. setProductReg stores it as shopprodno.
                code = data1.get("spdNo").getAsString();
            }
        } catch (Exception e) {
            throw new Exception("롯데온 상품등록 중에 에러가 발생 했습니다." +
                    e.getMessage());
        }
        return code;
    }


    private List<ShopProductOptionDto> getMallItemInfo(ProductDTO prodInfo, ShoppingmallDTO shoppingMallDetailDto) throws Exception {

        List<ShopProductOptionDto> ItemList = new ArrayList<>();
        String URL = "/v1/openapi/product/v1/product/detail";
        String cusNo = shoppingMallDetailDto.getAUTHKEY1();
        String Json = "{\"trGrpCd\":\"SR\",\"trNo\":\"" + cusNo + "\","
                + "\"spdNo\":\"" + prodInfo.getShopprodno() + "\""
                + "}";
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, Json);
        Request request = new Request.Builder()
                .url(Host + URL)
                .method("POST", body)
                .addHeader("Content-Type", "application/json;")
                .addHeader("Accept", "application/json")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("Accept-Language", "ko")
                .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
                .addHeader("Authorization", "Bearer " + shoppingMallDetailDto.getAPIKEY())
                .build();
        try (Response response = client.newCall(request).execute()) {
            JsonParser parser = new JsonParser();
            JsonObject result = (JsonObject) parser.parse(response.body().string());

            if (result.get("returnCode").getAsString().equals("0000")) {

                ShopProdInDto prodIn = ShopProductDao.get().getShopSaleProductInfo(prodInfo.getCompayny_goods_cd(), prodInfo.getShopcd());

                JsonObject data = (JsonObject) result.get("data");
                JsonArray itmLst = (JsonArray) data.get("itmLst");

                for (int i = 0; i < itmLst.size(); i++) {
                    JsonObject itm = (JsonObject) itmLst.get(i);
                    ShopProductOptionDto dto = new ShopProductOptionDto();
                    dto.setSendseq(prodIn.getSendseq());
                    dto.setSkuseq(i + 1);
                    dto.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
                    dto.setShopprodno(prodInfo.getShopprodno());
                    // sitmNo arrives as a quoted JSON string, and only the part after the first
                    // "_" is kept as the SKU. A value with no "_" throws, and that surfaces as the
                    // generic detail error.
                    dto.setShopprodsku(String.valueOf(itm.get("sitmNo")).split("_")[1].replace("\"",""));
                    dto.setShopprodsku_nm(prodInfo.getGoods_nm());
                    dto.setProdseq(Integer.parseInt(prodInfo.getPRODSEQ()));
                    dto.setOptprodcd(prodInfo.getCompayny_goods_cd().concat("-").concat(Integer.toString(i + 1)));
                    // Every stored item takes the option name of the first local option, which is
                    // read from the field that Option set.
                    dto.setOptprodnm(shopOptionDtos.get(0).getName());
                    // The market joins option values with " / ". They are turned back into the
                    // local ":" form so they match optspecdes.
                    dto.setOptspecdes((itm.get("sitmNm").getAsString()).replace(" / ", ":"));
                    dto.setOptsafestock(itm.get("slPrc").getAsString());
                    dto.setOptvertstock(itm.get("stkQty").getAsString());
                    dto.setOptaddamt(0);
                    dto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
                    dto.setInsertid(YDMASessonUtil.getCompnoInfo().getUserId());
                    ItemList.add(dto);
                }
            }
        } catch (Exception e) {
            throw new Exception("상품을 상세조회하는 도중에 에러가 발생했습니다.");
        }
        return ItemList;
    }

    private List<ShopAddProdInDto> getShopAddProdInfo(ProductDTO prodInfo, ShoppingmallDTO shoppingMallDetailDto) throws Exception {

        List<ShopAddProdInDto> shopAddProdIn = new ArrayList<>();
        String URL = "/v1/openapi/product/v1/product/detail";
        String cusNo = shoppingMallDetailDto.getAUTHKEY1();
        String Json = "{\"trGrpCd\":\"SR\",\"trNo\":\"" + cusNo + "\",\"spdNo\":\"" + prodInfo.getShopprodno() + "\"}";
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, Json);
        Request request = new Request.Builder()
                .url(Host + URL)
                .method("POST", body)
                .addHeader("Content-Type", "application/json;")
                .addHeader("Accept", "application/json")
                .addHeader("X-Timezone", "GMT+09:00")
                .addHeader("Accept-Language", "ko")
                .addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION_KEY")
                .addHeader("Authorization", "Bearer " + shoppingMallDetailDto.getAPIKEY())
                .build();
        try (Response response = client.newCall(request).execute()) {
            JsonParser parser = new JsonParser();
            JsonObject result = (JsonObject) parser.parse(response.body().string());

            if (result.get("returnCode").getAsString().equals("0000")) {

                ShopProdInDto prodIn = ShopProductDao.get().getShopSaleProductInfo(prodInfo.getCompayny_goods_cd(), prodInfo.getShopcd());
                JsonObject data = (JsonObject) result.get("data");
                JsonObject adtnPdInfo = data.get("adtnPdInfo").getAsJsonObject();
                JsonArray adtnTypeLst = adtnPdInfo.get("adtnTypeLst").getAsJsonArray();
                int idx =1;
                for (int i = 0; i < adtnTypeLst.size(); i++) {
                    JsonObject adtnType = adtnTypeLst.get(i).getAsJsonObject();
                    JsonArray adtnPdLst = adtnType.get("adtnPdLst").getAsJsonArray();
                    for (int j = 0; j < adtnPdLst.size(); j++) {
                        ShopAddProdInDto shopAddProd = new ShopAddProdInDto();
                        JsonObject adtnPd = adtnPdLst.get(j).getAsJsonObject();
                        shopAddProd.setSendseq(prodIn.getSendseq());
                        shopAddProd.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
                        shopAddProd.setProdseq(Integer.parseInt(prodInfo.getPRODSEQ()));
                        shopAddProd.setShopprodno(prodInfo.getShopprodno());
                        // idx keeps counting across all add-on types, so skuseq is unique for the
                        // whole product. It starts at 1.
                        shopAddProd.setSkuseq(idx++);
                        // The shop product code is "adtnTypNo:adtnPdNo". epdNo may be JSON null,
                        // and then it is stored as "".
                        shopAddProd.setShop_prod_code(adtnPd.get("adtnTypNo").getAsString().concat(":").concat(adtnPd.get("adtnPdNo").getAsString()));
                        shopAddProd.setUser_code(adtnPd.get("epdNo").isJsonNull() ? "" : adtnPd.get("epdNo").getAsString());
                        shopAddProd.setProd_val1(adtnType.get("adtnTypNm").getAsString());
                        shopAddProd.setProd_val2(adtnPd.get("adtnPdNm").getAsString());
                        shopAddProd.setProd_amt(adtnPd.get("slPrc").getAsInt());
                        shopAddProd.setProd_cnt(adtnPd.get("stkQty").getAsInt());
                        shopAddProd.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
                        shopAddProd.setInsertid(YDMASessonUtil.getCompnoInfo().getUserId());
                        shopAddProdIn.add(shopAddProd);
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("상품을 상세조회하는 도중에 에러가 발생했습니다.");
        }
        return shopAddProdIn;
    }

    @Override
    public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {

        ShopLotteOnAdditionalDto dtllist = null;
        ShoppingmallDTO shoppingMallDetailDto = sendProdList.getShoppingmallDTO();
        List<ProductDTO> prodList = sendProdList.getShopProductDto();

        WorkMngDto workMngDto = sendProdList.getWorkMngDto();

        String uuid = sendProdList.getWorkgrp();
        // A work group that is no longer queued is treated as cancelled before anything is sent.
        // Its status is saved as W02.
        if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
            workMngDto.setWork_status("W02");
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
            return sendProdList;
        }

        dtllist = (ShopLotteOnAdditionalDto) sendProdList.getProductAdditionDto();

        try {
            PreferencesMallDTO dto1 = ShopCommonDao.get().getSystemConf();
            // Integer division spreads PROCCNT over the products, for example 100 / 3 = 33 per
            // product. An empty product list divides by zero, and the outer catch then marks the
            // whole work "-1".
            int mod = dto1.getPROCCNT() / prodList.size();
            int progress = workMngDto.getProgress_rate();
            List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
            workMngDto.setWork_status("W06");
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());

            for (ProductDTO dto : prodList) {
                progress = progress + mod;
                workMngDto.setProgress_rate(progress);
                workMngDto.setWork_status("W08");
                ShopWorkDataQueue.get().notifyObservers();

                WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream()
                        .filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);

                // Products reached after a cancellation are marked W02 and skipped one by one, so
                // every detail row still gets a status.
                if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
                    workMngDetailDto.setStatus("W02");
                    workMngDetailDto.setMessage("취소 처리 되었습니다.");
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                    continue;
                }
                // Rows already in W06 were registered before and are not sent again.
                if (workMngDetailDto.getStatus().equals("W06")) {
                    continue;
                }
                if (workMngDto.getWork_status().equals("W02")) {
                    return sendProdList;
                }
                try {

                    // A non-empty spdNo means the market already holds this product, so
                    // registration is refused and the user is asked to delete it first.
                    String spdNo = LotteOnExitsProductCd.get().getisExistsProdNo(shoppingMallDetailDto, dto);

                    if (!spdNo.equals("")) {
                        workMngDto.setWork_status("-1");
                        workMngDetailDto.setStatus("-1");
                        workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
                        dto.setResult_code("-1");
                        dto.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
                        WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                        continue;
                    }

                    List<String> strImages = new ArrayList<>();
                    if (dtllist.getChangesize().equals("Y")) {
                        strImages = getProductImages(dto,
                                dtllist.getChangeSizeX(),
                                dtllist.getChangeSizeY(),
                                dtllist.getChangeSizeW(),
                                dtllist.getChangeSizeH(),
                                dtllist.getAngle(),
                                dtllist.getScalePercent());
                    } else {
                        strImages = getProductImages(dto);
                    }

                    if(dtllist.getImgThreeOnFour().equals("Y")) {
                        strImages = setImgRatioChange(dto, strImages, shoppingMallDetailDto);
                    }

                    String json = setProductReg(dto, dtllist, shoppingMallDetailDto, strImages);

                    // setProductReg sets result code "1" only after the market returns without
                    // error. Any failure throws into the catch below instead.
                    if (dto.getResult_code().equals("1")) {
                        dto.setResult_code("1");
                        workMngDetailDto.setStatus("W06");
                        workMngDetailDto.setMessage(shoppingMallDetailDto.getSHOPNM() + "에 상품이 정상적으로 등록 되었습니다 [상품번호 : " + dto.getShopprodno() + " ]");
                        dto.setShopprodno(dto.getShopprodno());
                        dto.setResult_text(shoppingMallDetailDto.getSHOPNM() + "에 상품이 정상적으로 등록 되었습니다 [상품번호 : " + dto.getShopprodno() + " ]");
                        sendProdList.setShopProductDto(Arrays.asList(dto));
                        WorkMngDao.get().saveProductIn(sendProdList);
                        WorkMngDao.get().saveProdLog(dto, json);


                        // shopOptionDtos and addProdList still hold the values that setProductReg
                        // just loaded for this dto, so these follow-up lookups must stay after
                        // that call.
                        if (shopOptionDtos.size() > 0) {

                            // Waits one second before the detail query, so the market has time to
                            // expose the product that was just registered.
                            Thread.sleep(1000);

                            List<ShopProductOptionDto> ItemList = getMallItemInfo(dto, shoppingMallDetailDto);
                            if (ItemList.size() > 0) {
                                WorkMngDao.get().insertOptprodin(ItemList);
                            }
                        }


                        if (addProdList.size() > 0) {
                            List<ShopAddProdInDto> shopAddProdInList = getShopAddProdInfo(dto, shoppingMallDetailDto);
                            if (shopAddProdInList.size() > 0) {
                                ShopProductDao.get().insertAddProdIn(shopAddProdInList);
                            }
                        }

                    } else {
                        setErrorMessage(dto.getResult_text());
                        workMngDto.setWork_status("-1");
                        workMngDetailDto.setStatus("-1");
                        workMngDetailDto.setMessage(dto.getResult_text());
                        dto.setResult_code("-1");
                        dto.setResult_text(dto.getResult_text());
                    }
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

                } catch (Exception e) {
                    String errorMessage = "";
                    // A result_text written during building, such as the missing-category message,
                    // takes priority over the exception text.
                    if (!dto.getResult_text().equals("")) {
                        errorMessage = setErrorMessage(dto.getResult_text());
                    }
                    workMngDto.setWork_status("-1");
                    workMngDetailDto.setStatus("-1");
                    workMngDetailDto.setMessage(errorMessage.equals("")?e.getMessage():errorMessage);
                    dto.setResult_code("-1");
                    dto.setResult_text(errorMessage.equals("")?e.getMessage():errorMessage);
                    WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
                }
            }
            workMngDto.setWork_status(workMngDetailDtos.stream().anyMatch(d -> "-1".equals(d.getStatus())) ? "-1" : "W06");
            return sendProdList;
        } catch (Exception e) {
            workMngDto.setWork_status("-1");
            return sendProdList;
        } finally {
            // The master status is saved on every exit from the try, including the outer failure
            // path.
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
        }
    }

    /**
     * Sorts market error texts into name, category and keyword groups by substring. Anything else
     * gets only the generic failure prefix.
     */
    private String setErrorMessage(String error){
        String errorMessage = "";
        if (error.contains("상품명에 사용 제한된 단어")
                || error.contains("상품명에 입력이 불가능한 문자")) {
            errorMessage = "상품등록실패 : [상품명 해당 문자 입력불가] " + error;
        } else if (error.contains("상품의 카테고리 값이 없습")
                || error.contains("카테고리를 모두 선택")
                || error.contains("권한이 필요한 카테고리")
                || error.contains("상품의 카테고리 코드가 없습")) {
            errorMessage = "상품등록실패 : [상품 카테고리 값 불일치 및 없음] " + error;
        } else if (error.contains("금지된 키워드")
                || error.contains("등록 불가 키워드")) {
            errorMessage = "상품등록실패 : [해당 키워드 입력불가] " + error;
        } else {
            errorMessage = "상품등록실패 : " + error;
        }
        return errorMessage;
    }



    /**
     * Returns null; callers must not expect a result.
     */
    @Override
    public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
        return null;
    }

}
