package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.data.Tmon.ShopProductTmonCategory;
import com.qualevex.mlink.yellim.shop.data.kakaostore.ShopProductKakaoStoreCategory;
import com.qualevex.mlink.yellim.shop.data.ssgmarket.ShopProductSSGCategory;
import com.qualevex.mlink.yellim.shop.data.wemakeprice.ShopProductWemarketCategory;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Per-shop category resolution for a product, plus helpers for splitting and joining category
 * names.
 */
public interface IShopProductCategory {	
	public String excute(ProductDTO param, Map<String, String> shopinfo, ShoppingmallDTO dto) throws Exception;
	
	/**
	 * Splits on '>', space, '/' or '·' each as a single separator. So "A > B" yields "A", "", "",
	 * "B", because adjacent separators leave empty parts.
	 */
	public default List<String> getCategorySplit(String catenm) throws Exception{
		return Arrays.asList(catenm.split(">| |/|·"));
	}
	
	/**
	 * Joins four levels with '>'. Null parts appear as the text "null", e.g. "A>B>null>null".
	 */
	public default String setCategoryFullname(String lcateName, String mcateName,String scateName,String dcateName){		
		String fullname="";
		
		fullname = lcateName+">"+mcateName+">"+scateName+">"+dcateName;
		
		return fullname;		
	}
	
	/**
	 * Returns class codes 1 to 4 in order, dropping null and empty ones. If all four are blank,
	 * the result is an empty list.
	 */
	public default List<String> getCategoryCode(ProductDTO dto)
	{
		List<String> ret = Arrays.asList(dto.getClass_cd1(),dto.getClass_cd2(),dto.getClass_cd3(), dto.getClass_cd4());
		
		return ret.stream()
				  .filter(code-> (code != null && !code.isEmpty()))
				  .collect(Collectors.toList());
	}
	
	/**
	 * Exact, case-sensitive lowercase match. An unknown code returns null.
	 */
	public static IShopProductCategory getSearchBean(String shopid) 
	{
		IShopProductCategory instance = null;

		switch(shopid)
		{
		case "shop0287": instance = new ShopProductWemarketCategory(null); break;
		case "shop0076": instance = new ShopProductTmonCategory(null); break;
		case "shop0411": instance = new ShopProductSSGCategory(null); break;
		case "shop0273": instance = new ShopProductKakaoStoreCategory(null); break;
		}
		
		return instance;
	}
			
}
