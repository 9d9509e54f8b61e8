package com.qualevex.mlink.yellim.shop.dao;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.MarketPriceCalc;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;

import java.util.ArrayList;
import java.util.List;

public class ShopProductSendDto
{
    /** 쇼핑몰 상품 기본정보 */
    List<ProductDTO> shopProductDto;
    
    /** 쇼핑몰 상품 추가정보 */
    ShopProductAdditionDto productAdditionDto;
    
    /** 쇼핑몰 관련정보 */
    ShoppingmallDTO shoppingmallDTO;
    
    /** 작업 オーダ */
    WorkMngDto workMngDto;
    
    public ShopProductSendDto() {}
    
    public ShopProductSendDto(List<ProductDTO> shopProductDto,
                              ShopProductAdditionDto productAdditionDto,
                              ShoppingmallDTO shoppingmallDTO)
    {
        // setWorkMngDto runs at the end of this constructor and dereferences shoppingmallDTO and
        // shopProductDto, so neither may be null. workgrp is still "" at that point because field
        // initializers run before the constructor body.
        this.shopProductDto     = shopProductDto;
        this.productAdditionDto = productAdditionDto;
        this.shoppingmallDTO    = shoppingmallDTO;
        
        // 작업オーダ
        this.setWorkMngDto();
    }
    
    public WorkMngDto getWorkMngDto() {
        return workMngDto;
    }

    /**
     * Rebuilds workMngDto and its details from scratch using the current workgrp, product list and
     * session company info. Changing workgrp or the product list later does not update them unless
     * this is called again.
     */
    public void setWorkMngDto() {
        this.workMngDto = new WorkMngDto();
        
        this.workMngDto.setWorkgrp(workgrp);
        this.workMngDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
        this.workMngDto.setShopcd(shoppingmallDTO.getSHOPCD());
        this.workMngDto.setShopseq(String.valueOf(shoppingmallDTO.getSHOPSEQ()));
        this.workMngDto.setShop_user_id(shoppingmallDTO.getSHOPPINGID());
        
        // 등록, 수정, 품절
        boolean isReg = shopProductDto.stream().   // 전송상태에 따라서
            allMatch(p -> YDMAStringUtil.convertToInt(p.getSendstats()) == ProductStatus.전송대기 ||
                          YDMAStringUtil.convertToInt(p.getSendstats()) == ProductStatus.자체변경 ||
                          YDMAStringUtil.convertToInt(p.getSendstats()) == ProductStatus.전송대기_전송실패);
        
        if( isReg )
        {
            this.workMngDto.setWorkcd("100");
            this.workMngDto.setWork_status("W01");
        }else
        {
            // 수정과 품절은 1개(전부) 선별해서 허락
            boolean ismodify = shopProductDto.stream().   // 전송상태에 따라서
                allMatch(p -> YDMAStringUtil.convertToInt(p.getSendstats()) == ProductStatus.품절 ||
                              YDMAStringUtil.convertToInt(p.getSendstats()) == ProductStatus.삭제);
            // Example: statuses [4000, 4000] give "500", [4000, 2000] give "600", and [9000, 4000]
            // match neither whole set and give "200".
            if( ismodify )
            {
                boolean isSoldout = shopProductDto.stream().   // 전송상태에 따라서
                    allMatch(p -> YDMAStringUtil.convertToInt(p.getSendstats()) == ProductStatus.품절);
                
                if( isSoldout )
                {
                    this.workMngDto.setWorkcd("500");
                    this.workMngDto.setWork_status("W01");
                }else
                {
                    this.workMngDto.setWorkcd("600");
                    this.workMngDto.setWork_status("W01");
                }
                
            }else
            {
                this.workMngDto.setWorkcd("200");
                this.workMngDto.setWork_status("W01");
            }
        }
        this.workMngDto.setWork_userid(YDMASessonUtil.getCompnoInfo().getUserId());
        this.workMngDto.setProgress_rate(0);
        
        // WorkDetail
        List<WorkMngDetailDto> workMngDetailDtos = new ArrayList<>();
        
        // One detail per product in list order, all starting at status W01.
        for(ProductDTO dto : shopProductDto)
        {
            WorkMngDetailDto workMngDetailDto = new WorkMngDetailDto();
            workMngDetailDto.setWorkgrp(workgrp);
            workMngDetailDto.setSeq(dto.getWorkseq());
            workMngDetailDto.setProdseq(dto.getCompayny_goods_cd());
            workMngDetailDto.setStatus("W01");
            
            workMngDetailDtos.add(workMngDetailDto);
        }
        this.workMngDto.setWork_detail(workMngDetailDtos);
    }
    
    /** ##### 전송그룹 */
    String workgrp = "";
    
    /** ##### 상품정보 전송 횟수 */
    private int multicnt;
    
    private boolean Isshopprodin;
    
    /**
     * Defaults to "" rather than null.
     */
    private String mode = "";
    
    /** UPDATE 리스트 */
    private List<String> updateFlag;
    
    public String getWorkgrp() {
        return workgrp;
    }

    public void setWorkgrp(String workgrp) {
        this.workgrp = workgrp;
    }

    /**
     * Requires shoppingmallDTO to be set.
     */
    public String getShopCd() {
        return shoppingmallDTO.getSHOPCD();
    }

    public int getMulticnt() {
        return multicnt;
    }

    public void setMulticnt(int multicnt) {
        this.multicnt = multicnt;
    }

    public boolean getIsshopprodin() {
        return Isshopprodin;
    }

    public void setIsshopprodin(boolean isshopprodin) {
        Isshopprodin = isshopprodin;
    }

    public String getMode() {
        return mode;
    }
    
    /**
     * The list is created on first add, so getUpdateFlag returns null until then. Duplicate flags
     * are kept.
     */
    public void addUpdateFlag(String flag) {
        if( updateFlag==null )
            updateFlag = new ArrayList<>();
        
        updateFlag.add(flag);
    }
    public List<String> getUpdateFlag() {
        return updateFlag;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public List<ProductDTO> getShopProductDto() {
        return shopProductDto;
    }

    /**
     * Replacing the list does not rebuild workMngDto; call setWorkMngDto afterwards if the work
     * code must follow the new statuses.
     */
    public void setShopProductDto(List<ProductDTO> shopProductDto) {
        
        for(ProductDTO dto : shopProductDto)
        {
            this.getMarketCalcate(YDMAStringUtil.convertToInt(dto.getLimit_price()),
                                  YDMAStringUtil.convertToInt(dto.getGoods_price()));
        }
        this.shopProductDto = shopProductDto;
    }
    public void setShopProductDto(ShopProductAdditionDto productAdditionDto, List<ProductDTO> shopProductDto) {
        // Assigned before the loop so the price calculation uses these addition settings. With
        // null it falls back to the goods price.
        this.productAdditionDto = productAdditionDto;
        
        for(ProductDTO dto : shopProductDto)
        {
            this.getMarketCalcate(YDMAStringUtil.convertToInt(dto.getLimit_price()),
                                  YDMAStringUtil.convertToInt(dto.getGoods_price()));
        }
        this.shopProductDto = shopProductDto;
    }

    public ShopProductAdditionDto getProductAdditionDto() {
        return productAdditionDto;
    }

    public void setProductAdditionDto(ShopProductAdditionDto productAdditionDto) {
        this.productAdditionDto = productAdditionDto;
    }

    public ShoppingmallDTO getShoppingmallDTO() {
        return shoppingmallDTO;
    }

    public void setShoppingmallDTO(ShoppingmallDTO shoppingmallDTO) {
        this.shoppingmallDTO = shoppingmallDTO;
    }
    
    /**
     * @apiNote 쇼핑몰 상품 계산
     */
    public String getMarketCalcate(float compliancePrice, long testPrice)
    {
        // Without addition settings the test price is returned unchanged, as text.
        if( productAdditionDto==null ) {
            return String.valueOf(testPrice);
        }
        
        return MarketPriceCalc.get()
                .setCompliancePrice(compliancePrice)
                .setTestPrice(testPrice)
                .setSellerDc(productAdditionDto.getSellerDc())
                .setDc(productAdditionDto.getDc())
                .setFlatDc(productAdditionDto.getFlatDc())
                .setMargin(productAdditionDto.getMargin())
                .setCommission(productAdditionDto.getCommission())
                .calculate()
                .getConsumer_if_sale_price();
    }
    
    /**
     * @apiNote 쇼핑몰 상품 계산
     */
    public static ResultMarketPrice getMarketCalcate(ShopProductAdditionDto productAdditionDto, float compliancePrice, long testPrice)
    {
        // The fallback fills only the consumer sale price and the total sale discount, both with
        // testPrice. Every other field keeps the ResultMarketPrice default.
        if( productAdditionDto==null ) {
            ResultMarketPrice dto =  new ResultMarketPrice();
            dto.setConsumer_if_sale_price(String.valueOf(testPrice));
            dto.setTotal_sale_discount(String.valueOf(testPrice));
            return dto;
        }
        
        return MarketPriceCalc.get()
                .setCompliancePrice(compliancePrice)
                .setTestPrice(testPrice)
                .setSellerDc(productAdditionDto.getSellerDc())
                .setDc(productAdditionDto.getDc())
                .setFlatDc(productAdditionDto.getFlatDc())
                .setMargin(productAdditionDto.getMargin())
                .setCommission(productAdditionDto.getCommission())
                .calculate();
    }
    
}
