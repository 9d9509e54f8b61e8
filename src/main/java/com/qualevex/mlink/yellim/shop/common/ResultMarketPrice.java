package com.qualevex.mlink.yellim.shop.common;

/**
 * Holds the calculate() results as strings that are already rounded and carry no decimals, e.g.
 * "11120".
 */
public class ResultMarketPrice {
	/**
	 * Rounded up to 10 won. sale_price_discount_1 is rounded up only to whole won.
	 */
	private String sale_price_1;
	private String sale_price_discount_1;
	private String consumer_if_sale_price;
	private String market_price;
	private String total_sale_discount;

	public String getSale_price_1() {
		return sale_price_1;
	}
	public void setSale_price_1(String sale_price_1) {
		this.sale_price_1 = sale_price_1;
	}
	public String getSale_price_discount_1() {
		return sale_price_discount_1;
	}
	public void setSale_price_discount_1(String sale_price_discount_1) {
		this.sale_price_discount_1 = sale_price_discount_1;
	}
	public String getConsumer_if_sale_price() {
		return consumer_if_sale_price;
	}
	public void setConsumer_if_sale_price(String consumer_if_sale_price) {
		this.consumer_if_sale_price = consumer_if_sale_price;
	}
	public String getMarket_price() {
		return market_price;
	}
	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}
	public String getTotal_sale_discount() {
		return total_sale_discount;
	}
	public void setTotal_sale_discount(String total_sale_discount) {
		this.total_sale_discount = total_sale_discount;
	}
	

}
