package com.qualevex.mlink.yellim.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the Wemarket product list: a result code ("200" on success) and one page of products
 * under data.list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WemarketResponse {

	@JsonProperty(value = "resultCode")
	private String resultCode;

	/**
	 * getData() returns null when the answer has no data key at all.
	 */
	@JsonProperty(value = "data")
	private Data data;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Data {

		/**
		 * This starts empty, so a data block without a list key gives an empty list. An explicit
		 * null list still sets null.
		 */
		@JsonProperty(value = "list")
		private List<WemarketProductResponse> list = new ArrayList<>();

		public List<WemarketProductResponse> getList() {
			return list;
		}

		public void setList(List<WemarketProductResponse> list) {
			this.list = list;
		}
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}
}
