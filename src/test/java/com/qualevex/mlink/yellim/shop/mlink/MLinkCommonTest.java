package com.qualevex.mlink.yellim.shop.mlink;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class MLinkCommonTest {

	@Test
	void twoLevelOptionStringMapsToOptionRows() {
		// Two header levels, then option lines. The short last line is not turned into an option.
		String option = "[색상=사이즈]\n"
				+ "빨강=S=x=12000=11000=15000=0\n"
				+ "파랑=M=x=12500=11000=15000=1\n"
				+ "짧은줄=1";
		MLinkOptionList list = MLinkCommon.get().getOptionList(option);

		assertEquals(2, list.getDan());
		// The "색상" header is reported as "칼라".
		assertEquals("칼라", list.getChar_1_nm());
		assertEquals("사이즈", list.getChar_2_nm());
		// A sold-out value gets "(품절)" appended.
		assertEquals("S,M(품절)", list.getChar_2_val());
		assertEquals(2, list.options.size());

		MLinkOption red = list.options.get(0);
		assertEquals("빨강", red.getOptionName1());
		assertEquals(12000, red.getOptionPrice());
		assertEquals(11000, red.getCompliancePrice());
		assertEquals(0, red.getSoldOut());
		// The option type joins both level names with ":".
		assertEquals("칼라:사이즈", red.getOptionType());

		MLinkOption blue = list.options.get(1);
		assertEquals("파랑(품절)", blue.getOptionName1());
		assertEquals(1, blue.getSoldOut());
	}

	@Test
	void productWithoutImageTextGetsOneEmptyImage() throws Exception {
		String response = "{\"items\":[{\"icode\":\"A1\",\"img\":\"\"}]}";
		// An empty image text gives one empty entry, not an empty list.
		assertEquals(Arrays.asList(""), MLinkCommon.get().getProductMapping(response, "shop9987", "1", "1").items.get(0).getStrImagesList());
	}
}
