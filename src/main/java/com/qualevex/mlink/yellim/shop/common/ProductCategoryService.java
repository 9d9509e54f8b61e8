package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import java.util.Map;

/**
 * Forwards each call unchanged to the IShopProductCategory given at construction.
 */
public class ProductCategoryService {
    IShopProductCategory productcategory;
    public ProductCategoryService(IShopProductCategory productcategory) {
        this.productcategory = productcategory;
    }

    public String excute(ProductDTO dto, Map<String, String> cookies, ShoppingmallDTO shoppingMallDetailDto) throws Exception {
        return productcategory.excute(dto, cookies, shoppingMallDetailDto);
    }
}
