package com.qualevex.mlink.yellim.shop.mlink;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.qualevex.mlink.yellim.shop.dao.ProductDomeItemDto;
import com.qualevex.mlink.yellim.shop.dao.ProductDomeResultDto;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ProductResultDto;
import com.qualevex.mlink.yellim.shop.domesin.DomesinCommon;
import com.qualevex.mlink.yellim.shop.domesin.DomesinOption;
import com.qualevex.mlink.yellim.shop.domesin.DomesinOptionList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 엠링크(상품 수신 서버)와 주고받는 자료의 변환: 요청 본문 JSON, 상품 수신 응답 → ProductResultDto, 옵션 문자열 → 옵션 목록.
 */
public class MLinkCommon {
	private static MLinkCommon instance = new MLinkCommon();

	public static MLinkCommon get() {
		return instance;
	}

	private MLinkCommon() {
	}

	public String convertToJson(Map<String, String> parameters) {
		return new Gson().toJson(parameters);
	}

	/**
	 * 상품 수신 응답(JSON: total_page, current_page, total_count, items[])을 옮긴다. 상품마다 검색 구분(search)에
	 * 도매몰 코드(domeCode)를 적는다. 응답에 페이지 정보가 없으면 defaultPage / defaultCount 를 쓴다. 상품이 없으면 빈 목록.
	 */
	public ProductResultDto getProductMapping(String response, String domeCode, String defaultPage, String defaultCount)
			throws Exception {
		// A null or unparsable response throws from readValue.
		ProductDomeResultDto dome = new ObjectMapper().readValue(response, ProductDomeResultDto.class);
		ProductResultDto result = new ProductResultDto();
		result.code = dome.code;
		result.message = dome.message;
		result.total_page = dome.total_page == null ? defaultPage : dome.total_page;
		// current_page falls back to defaultPage as well. For example, with defaultPage "1" and no
		// page info the result reads page 1 of 1.
		result.current_page = dome.current_page == null ? defaultPage : dome.current_page;
		result.total_count = dome.total_count == null ? defaultCount : dome.total_count;
		// items is always a fresh list and never null, so callers can iterate it without a check.
		result.items = new ArrayList<>();
		if (dome.items != null) {
			for (ProductDomeItemDto d : dome.items) {
				ProductItemDto item = new ProductItemDto(d);
				// Any search value from the response is overwritten, so each item records the
				// domeCode it was fetched under.
				item.setSearch(domeCode);
				result.items.add(item);
			}
		}
		return result;
	}

	/**
	 * 옵션 문자열을 푼다. 푸는 규칙은 도매의신 옵션과 같다(DomesinCommon.getOptionList).
	 */
	public MLinkOptionList getOptionList(String option) {
		// Parsing is delegated, so any change to DomesinCommon's rules changes this output too.
		DomesinOptionList parsed = DomesinCommon.get().getOptionList(option);
		MLinkOptionList list = new MLinkOptionList();
		list.setDan(parsed.getDan());
		list.setChar_1_nm(parsed.getChar_1_nm());
		list.setChar_2_nm(parsed.getChar_2_nm());
		list.setChar_3_nm(parsed.getChar_3_nm());
		list.setChar_2_val(parsed.getChar_2_val());
		List<MLinkOption> options = new ArrayList<>();
		// Fields are copied one by one. A field added to DomesinOption is not carried over unless
		// it is also added here.
		for (DomesinOption d : parsed.options) {
			MLinkOption o = new MLinkOption();
			o.setOptionType(d.getOptionType());
			o.setOptionName1(d.getOptionName1());
			o.setOptionName2(d.getOptionName2());
			o.setOptionName3(d.getOptionName3());
			o.setOptionPrice(d.getOptionPrice());
			o.setCompliancePrice(d.getCompliancePrice());
			o.setRetailPrice(d.getRetailPrice());
			o.setSoldOut(d.getSoldOut());
			options.add(o);
		}
		list.options = options;
		return list;
	}
}
