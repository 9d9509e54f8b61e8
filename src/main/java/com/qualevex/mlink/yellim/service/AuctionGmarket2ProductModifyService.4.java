package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {

    private static class SiteGoodsNameEng
    {
        private String key;

        private String value;
    }

    private static class SiteGoodsNameChn
    {
        private String key;

        private String value;
    }

    private static class SiteGoodsNameJpn
    {
        private String key;

        private String value;
    }

    private static class ManagerTag implements Serializable
    {
    }

    /**
     * "StoreShopCategoryGoods" is listed twice; Jackson writes properties in the order of the
     * names given here.
     */
    @JsonPropertyOrder(value = {"RegMarketType", "SiteSellerId", "CatalogId", "CatalogName", "CatalogLowestPrice",
            "SellType","GoodsType","GoodsName","SiteCategoryCode","SiteGoodsClassList","Book","MakerId",
            "MakerName","UserDefineMakerName","BrandId","BrandName",
            "UserDefineBrandName","GmktShopKind1","GmktShopKind2","GmktShopKind3","StatusCode","StoreShopCategoryGoods","IsTPLGoods",
            "StoreShopCategoryGoods","MiniShopCategoryGoods"
    })
    private static class SYIStepOrgModel_1 extends SYIStep1
    {
        private boolean HasCatalog;

        private GoodsName GoodsName = new GoodsName();

        private Book Book;

        private StoreShopCategoryGoods StoreShopCategoryGoods;

        private MiniShopCategoryGoods MiniShopCategoryGoods;
    }

    /**
     * Jackson reads and writes the fields directly, because getters and setters are switched off.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
            getterVisibility = JsonAutoDetect.Visibility.NONE,
            setterVisibility = JsonAutoDetect.Visibility.NONE)
    public static final class AutionProductReg {
        private Model model = new Model();

        private OrgModel orgModel = new OrgModel();
    }

    /**
     * 명칭 세팅
     * @param dto 상품DTO
     * @param auReg 옥션 상품 등록 DTO
     * @param dtllist 옥션 추가 데이터 객체
     * @param dtllist2 지마켓 추가 데이터 객체
     */
    private void setGoodsName(ProductDTO dto,AutionProductReg auReg,shopAuctionAdditionDto dtllist,
                              ShopGmarketAdditionDto dtllist2) throws Exception
    {
        // Every failure in this block, including a null field or a failed cast, surfaces as one
        // generic exception, and the original cause is not passed on.
        try
        {
            // 등록시 상품명에 사용할 데이터 저장
            String prodnmoutput = dto.getShopcd().equals("shop00671") ? dtllist.getProdnmoutput() : dtllist2.getProdnmoutput();

            String resultProdnm;

            // Codes "3" to "6" combine both names, e.g. goods "Shirt" and model "A1" give "Shirt
            // (A1)", "A1 (Shirt)", "Shirt A1" or "A1 Shirt"; any unknown code falls back to the
            // goods name alone.
            switch(prodnmoutput)
            {
                case "1":
                    resultProdnm = dto.getGoods_nm();
                    break;
                case "2":
                    resultProdnm = dto.getModel_nm();
                    break;
                case "3":
                    resultProdnm = dto.getGoods_nm().concat(" (").concat(dto.getModel_nm()).concat(")");
                    break;
                case "4":
                    resultProdnm = dto.getModel_nm().concat(" (").concat(dto.getGoods_nm()).concat(")");
                    break;
                case "5":
                    resultProdnm = dto.getGoods_nm().concat(" ").concat(dto.getModel_nm());
                    break;
                case "6":
                    resultProdnm = dto.getModel_nm().concat(" ").concat(dto.getGoods_nm());
                    break;
                default:
                    resultProdnm = dto.getGoods_nm();
                    break;
            }

            //상품명 추가 작업
            String resultProdnmaddname = dto.getShopcd().equals("shop00671") ? dtllist.getProdnmaddfront() : dtllist2.getProdnmaddfront();

            // The front text is joined without a separator, so any spacing must already be part of
            // the stored text.
            if(!resultProdnmaddname.equals(""))
            {
                resultProdnm = resultProdnmaddname.concat(resultProdnm);
            }

            resultProdnmaddname = dto.getShopcd().equals("shop00671") ? dtllist.getProdnmaddback() : dtllist2.getProdnmaddback();

            //상품명 뒤에 문구 추가
            if(!resultProdnmaddname.equals(""))
            {
                // The back text is separated by one space, e.g. "Shirt" and "Sale" give "Shirt
                // Sale".
                resultProdnm = resultProdnm.concat(" ").concat(resultProdnmaddname);
            }

            //상품명 맨 뒤에 키워드 추가
            if((dto.getShopcd().equals("shop00671") ? dtllist.getProdnmafter() : dtllist2.getProdnmafter()).equals("Y"))
            {
                // Search keywords are added only after the front and back text are in place, so
                // the keywords land at the very end of the name.
                resultProdnm = ShopCommon.setAddKeywordInProdName(resultProdnm,dto.getGoods_search(),"B",99);
            }

            //상품명 키워드 랜덤세팅
            if((dto.getShopcd().equals("shop00671") ? dtllist.getProdnmrand() : dtllist2.getProdnmrand()).equals("Y"))
            {
                // Shuffling runs last, so it also applies to the added front, back and keyword
                // text.
                resultProdnm = ShopCommon.setWordRandomGenerator(resultProdnm);
            }

            // The 99 limit is applied only when the product asks for it, but the search name below
            // is always cut to 99.
            String value_num =

                    dto.getProdnmlenyn().equals("Y") ? YDMAStringUtil.setTextStrtok(resultProdnm,99) : resultProdnm; //명칭

            // The cast expects model.SYIStep1 to hold a SYIStepModel_1; any other type is reported
            // through the generic error.
            SYIStepModel_1 syStepModel_1 = (SYIStepModel_1) auReg.model.SYIStep1;

            syStepModel_1.GoodsName.InputType = "1";

            syStepModel_1.GoodsName.GoodsName = value_num;

            syStepModel_1.GoodsName.GoodsNameSearch = YDMAStringUtil.setTextStrtok(value_num,99);

            syStepModel_1.GoodsName.GoodsNamePrmt = "";

            syStepModel_1.GoodsName.SiteGoodsName = new ArrayList<>();

            syStepModel_1.GoodsName.SiteGoodsNameEng = new ArrayList<>();

            syStepModel_1.GoodsName.SiteGoodsNameChn = new ArrayList<>();

            syStepModel_1.GoodsName.SiteGoodsNameJpn = new ArrayList<>();

            // The loop runs for i = 1 and 2, so each foreign-language list gets exactly two
            // entries with keys "1" and "2" and empty values.
            for(int i = 1; i < 3; i++) {

                SiteGoodsNameEng Nameeng = new SiteGoodsNameEng();

                Nameeng.key = String.valueOf(i);

                Nameeng.value = "";

                syStepModel_1.GoodsName.SiteGoodsNameEng.add(Nameeng);

                SiteGoodsNameChn Namechn = new SiteGoodsNameChn();

                Namechn.key = String.valueOf(i);

                Namechn.value = "";

                syStepModel_1.GoodsName.SiteGoodsNameChn.add(Namechn);

                SiteGoodsNameJpn Namejpn = new SiteGoodsNameJpn();

                Namejpn.key = String.valueOf(i);

                Namejpn.value = "";

                syStepModel_1.GoodsName.SiteGoodsNameJpn.add(Namejpn);
            }

            syStepModel_1.GoodsName.UseSellerNicknameIac = false;

            syStepModel_1.GoodsName.AdMessageIac = "";

        }

        catch(Exception e)
        {
            throw new Exception("상품명 등록시 오류가 발생하였습니다.");
        }
    }

    /**
     * OrgModel 명칭 세팅
     * @param dto 상품DTO
     * @param auReg 옥션 상품 등록 DTO
     * @param dtllist 옥션 추가 데이터 객체
     * @param dtllist2 지마켓 추가 데이터 객체
     */
    private void setGoodsName1(ProductDTO dto, AutionProductReg auReg, shopAuctionAdditionDto dtllist,
                               ShopGmarketAdditionDto dtllist2) throws Exception
    {
        try
        {

            // The Auction getter is getSearchProdnm while the Gmarket getter is getSearchprodnm;
            // the two differ only in letter case.
            String strSearchProd = dto.getShopcd().equals("shop00671") ? dtllist.getSearchProdnm() : dtllist2.getSearchprodnm();

            Map<String,String> map_SearchProdnm = new HashMap<String, String>();
            map_SearchProdnm.put("상품명", dto.getGoods_nm());
            map_SearchProdnm.put("모델명", dto.getModel_nm());
            map_SearchProdnm.put("브랜드명", dto.getBrand_nm());
            map_SearchProdnm.put("제조사", dto.getMaker());

            // The setting is a list of label words separated by spaces, and each word is swapped
            // for the matching product field, e.g. "상품명 제조사" becomes "Shirt,Acme". Labels are
            // matched exactly, so a label with no match or a field with no value maps to null and
            // stops the stream inside the filter.
            strSearchProd = Arrays.asList(strSearchProd.split(" "))
                    .stream()
                    .map(p->map_SearchProdnm.get(p))
                    .filter(f->f.trim().length() > 0)
                    .collect(Collectors.joining(","));

            String value_num =

                    dto.getProdnmlenyn().equals("Y") ? YDMAStringUtil.setTextStrtok(strSearchProd,99) : strSearchProd; //명칭

            // This cast works like the one above, but on orgModel, so orgModel.SYIStep1 must hold
            // a SYIStepOrgModel_1.
            SYIStepOrgModel_1 syStepOrgModel_1 = (SYIStepOrgModel_1) auReg.orgModel.SYIStep1;

            syStepOrgModel_1.GoodsName.InputType = "1";

            syStepOrgModel_1.GoodsName.GoodsName = value_num;

            // Unlike setGoodsName, the search name here is cut from the joined text rather than
            // from value_num.
            syStepOrgModel_1.GoodsName.GoodsNameSearch = YDMAStringUtil.setTextStrtok(strSearchProd,99);

            syStepOrgModel_1.GoodsName.GoodsNamePrmt = "";

            syStepOrgModel_1.GoodsName.SiteGoodsName = new ArrayList<>();

            syStepOrgModel_1.GoodsName.SiteGoodsNameEng = new ArrayList<>();

            syStepOrgModel_1.GoodsName.SiteGoodsNameChn = new ArrayList<>();

            syStepOrgModel_1.GoodsName.SiteGoodsNameJpn = new ArrayList<>();

            syStepOrgModel_1.GoodsName.UseSellerNicknameIac = false;

            syStepOrgModel_1.GoodsName.AdMessageIac = "";

            syStepOrgModel_1.GoodsName.managerTag = new ManagerTag();
        }

        catch(Exception e)
        {
            throw new Exception("상품명 등록시 오류가 발생하였습니다.");
        }
    }


}
