/*
 * Runs GodomallProductRegService's private Option step by reflection on a product with three
 * colour options and checks the goods price it writes.
 */
package com.qualevex.mlink.yellim.shop.data.godomall;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class GodomallProductRegServiceTest {

	/**
	 * Builds one 색상 option with the given sequence, value and extra amount, and a limit price of
	 * 0.
	 */
	private static ShopOptionDto option(String skuseq, String value, String amt) {
		ShopOptionDto option = new ShopOptionDto();
		option.setSkuseq(skuseq);
		option.setName("색상");
		option.setOptspecdes(value);
		option.setAmt(amt);
		option.setLimit_price("0");
		return option;
	}

	/** 옵션 추가금이 있는 상품도 상품가는 기본 판매가로 보낸다. 추가금은 옵션마다 제 옵션가로 간다. */
	@Test
	void optionAmountsDoNotRaiseTheGoodsPrice() throws Exception {
		List<ShopOptionDto> options = new ArrayList<>();
		options.add(option("1", "빨강", "0"));
		// Extra amounts are 0, 1000 and 2000; none of them may be added to the 10000 base price.
		options.add(option("2", "파랑", "1000"));
		options.add(option("3", "검정", "2000"));
		// Anonymous subclass supplies the options directly in place of whatever getProductOptions
		// would load.
		GodomallProductRegService service = new GodomallProductRegService() {
			@Override
			public List<ShopOptionDto> getProductOptions(ProductDTO dto) {
				return options;
			}
		};
		ProductDTO dto = new ProductDTO();
		dto.setGoods_cost("10000");
		dto.setLimit_price("0");
		ShopGodomallAdditionalDto dtllist = new ShopGodomallAdditionalDto();
		dtllist.setAddoptionlb("N");
		dtllist.setAddoptionrb("N");
		GodomallMarshal.Goods_data2 gd = new GodomallMarshal.Goods_data2();

		Method option = GodomallProductRegService.class.getDeclaredMethod("Option", ProductDTO.class,
				ShopGodomallAdditionalDto.class, GodomallMarshal.Goods_data2.class);
		option.setAccessible(true);
		option.invoke(service, dto, dtllist, gd);

		// Expected 10000 equals goods_cost as set, not 10000 plus any option amount such as 12000.
		assertEquals("10000", gd.goodsPrice);
	}
}
