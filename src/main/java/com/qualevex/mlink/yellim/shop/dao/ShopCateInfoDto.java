package com.qualevex.mlink.yellim.shop.dao;

/**
 * 쇼핑몰 카테고리 정보 목록의 한 건 (운영상품 화면이 목록으로만 들고 있다).
 */
public class ShopCateInfoDto {

}
