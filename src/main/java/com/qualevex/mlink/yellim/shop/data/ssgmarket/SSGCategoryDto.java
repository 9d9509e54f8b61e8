package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * SSG 표준카테고리 조회 응답(CategoryResult)과 상품 목록 조회 응답(ItemList) .
 * 목록이 하나뿐이면 배열 대신 객체로 오므로 전용 Deserializer 로 목록을 만든다 .
 */
public class SSGCategoryDto {

	/**
	 * Unknown fields are ignored so that extra response fields do not fail parsing.
	 */
	@Getter
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CategoryResult {
		Result result;

		@Getter
		@Setter
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Result {
			String resultCode;
			String resultMessage;
			List<StdCtgKeyPaths> stdCtgKeyPaths;

			@Getter
			@Setter
			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class StdCtgKeyPaths {
				/**
				 * A single path can arrive as an object instead of an array. The deserializer
				 * turns either form into a list.
				 */
				@JsonDeserialize(using = SSGInpCategoryItemDeserializer.class)
				List<StdCtgKeyPath> stdCtgKeyPath;

				@Getter
				@Setter
				@JsonIgnoreProperties(ignoreUnknown = true)
				public static class StdCtgKeyPath {
					String stdCtgId;
					String stdCtgNm;
					String stdCtgGrpCd;
					String stdCtgGrpNm;
					String stdCtgLclsId;
					String stdCtgLclsNm;
					String stdCtgMclsId;
					String stdCtgMclsNm;
					String stdCtgSclsId;
					String stdCtgSclsNm;
					String stdCtgDclsId;
					String stdCtgDclsNm;
				}
			}
		}
	}

	@Getter
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ItemList {
		Result result;

		@Getter
		@Setter
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Result {
			String resultCode;
			String resultMessage;
			/**
			 * Same single-object-or-array handling for items, using the deserializer in
			 * ProductAddSSG.
			 */
			@JsonDeserialize(using = ProductAddSSG.SSGInpItemDeserializer.class)
			List<Items> items;

			@Getter
			@Setter
			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Items {
				List<Item> item;

				@Getter
				@Setter
				@JsonIgnoreProperties(ignoreUnknown = true)
				public static class Item {
					String itemId;
					String itemNm;
					String regDt;
					String sellStatCd;
				}
			}
		}
	}
}
