package com.qualevex.mlink.yellim.shop.domesin;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.qualevex.mlink.yellim.shop.mlink.MLinkShopDao;

/**
 * SHOP_CID_INFO JSON 배열의 한 항목 (쇼핑몰 코드별 카테고리 번호). 항목은 MLinkShopDao 가 저장하는 것과 같다.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class MapperShopCateDto extends MLinkShopDao.ShopCateItem {
}
