package com.qualevex.mlink.yellim.util;

import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.dao.CategoryDAO;
import com.qualevex.mlink.yellim.dao.DomemallDAO;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dto.CategoryDTO;
import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps spreadsheet rows to ProductDTOs by fixed column position and hands them to ProductDAO for
 * insertion; rows that cannot be mapped are skipped, not fatal.
 */
public class ProductExcelUploadUtil {

    public List<ProductDTO> getProductUploadMapping(List<List<String>> sheetContents) throws Exception {

        List<ProductDTO> result = new ArrayList<>();
        for (List<String> list : sheetContents) {
            try {
                // A row needs at least 26 cells (index 25 is read); a shorter row throws inside
                // the try and is dropped after the stack trace prints.
                if(list.get(2).trim().isEmpty() && list.get(3).trim().isEmpty() && list.get(5).trim().isEmpty()){
                    continue;
                }

                // Rows with no customer product number, internal product number or shop column are
                // skipped silently and never appear in the result.
                if (list.get(1).trim().equals("")) {
                    continue;
                }

                if(list.get(3).trim().equals("")){
                    continue;
                }

                if(list.get(4).trim().equals("")){
                    continue;
                }

                ProductDTO dto = new ProductDTO();

                //rowno
                dto.setRowno(list.get(0).trim());

                //고객사 상품번호
                dto.setShopprodno(list.get(1).trim());

                //내부상품번호
                dto.setCompayny_goods_cd(list.get(3).trim());

                //도매몰 이름
                if(list.get(2).trim().equals("")){

                    //본사코드
                    List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
                    // With no wholesale mall name, the keyword comes from the first mall whose
                    // code division matches the internal product number; no match leaves it empty.
                    String codeDivision = domemallInfos.stream().filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(dto.getCompayny_goods_cd()))).map(m -> m.getSHOPCD()).findFirst().orElse("");
                    dto.setGoods_keyword(codeDivision);
                }
                else{
                    dto.setGoods_keyword(MallCode.getDomeMallCode(list.get(2).trim()));
                }

                //고객사몰-고객사 아이디
                String[] shopSplit = list.get(4).trim().split("-");
                // Only a value with exactly one hyphen, such as "A-B", sets shop code and user ID;
                // anything else leaves both unset without skipping the row.
                if(shopSplit.length == 2){
                    dto.setShopcd(shopSplit[0]);
                    dto.setSHOP_USERID(shopSplit[1]);
                }

                //고객사 상품명
                dto.setGoods_nm(list.get(5).trim());

                //고객사 카테고리
                CategoryDTO category = CategoryDAO.get().selectCategory(list.get(6).trim());
                if(category != null){
                    dto.setShop_cid_info(category.getSHOPCATE_JSON());
                    dto.setGmcategnm(category.getFULL_NAME());
                }
                else{
                    //기타 카테고리 -> 350119000
                    category = CategoryDAO.get().selectCategory("350119000");
                    // If this fallback category lookup also returns null, the call throws and the
                    // row is dropped.
                    dto.setShop_cid_info(category.getSHOPCATE_JSON());
                    dto.setGmcategnm(category.getFULL_NAME());
                }

                //상품구분
                dto.setGoods_gubun(list.get(7).trim());

                //파트너 아이디
                dto.setPartner_id(list.get(8).trim());

                //검색키워드1
                dto.setChar_1_nm(list.get(9).trim());

                //검색키워드2
                dto.setChar_2_nm(list.get(10).trim());

                //모델명
                dto.setModel_nm(list.get(11).trim());

                //원산지
                dto.setOrigin(list.get(12).trim());

                //제조사
                dto.setMaker(list.get(13).trim());

                //메이커/브랜드
                dto.setBrand_nm(list.get(14).trim());

                //진열여부
                dto.setItype(list.get(15).trim().equals("") ? "0" : list.get(15).trim());

                //배송방법
                dto.setDelv_type(list.get(16).trim());

                //배송비
                dto.setDelv_cost(list.get(17).trim());

                //판매가
                dto.setGoods_price(list.get(21).trim());

                //시중가
                dto.setGoods_cost(list.get(22).trim());

                //최초등록일
                dto.setInsertdt(list.get(24).trim().equals("") ? getNowDate() : list.get(24).trim());

                //수정일
                dto.setModifydt(list.get(25).trim());

                // Status copies the display flag, so it is "0" whenever the display column was
                // blank.
                dto.setStatus(dto.getItype());
                dto.setSendstats(String.valueOf(ProductStatus.전송대기));

                result.add(dto);
            }
            catch (Exception e){
                // Errors are printed and the loop continues, so a partly bad sheet still returns
                // its good rows.
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Local time of this JVM, e.g. "2024-01-05 09:03:07" for the pattern below.
     */
    private String getNowDate(){
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return now.format(formatter);
    }



    public int registerUploadProducts(List<ProductDTO> dtos){
        try {
            return ProductDAO.get().insertProductInfo(dtos);
        }
        catch (Exception ex){
            ex.printStackTrace();
            // -1 marks a failed insert; callers must tell it apart from an ordinary count.
            return -1;
        }
    }
}
