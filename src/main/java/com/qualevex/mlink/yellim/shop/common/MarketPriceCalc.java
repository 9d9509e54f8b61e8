package com.qualevex.mlink.yellim.shop.common;

public class MarketPriceCalc {
	private double testPrice;		// 테스트 비용
	private float margin;          	// 마진
	private float commission;      	// 수수료
	private float dc;            	// 유입채널 할인솔루션
	private float sellerDc;        	// 셀러 할인
	private float flatDc;			// 판매가의 고정 할인금액
	private boolean isFree_delivery;
	private float compliancePrice;	// Min.비율미준수
	
	/**
	 * Not handed out by get(); each call to get() creates its own instance, so chains of
	 * different callers do not share fields.
	 */
	private static MarketPriceCalc instanc = new MarketPriceCalc();
	
	/**
	 * Returns a new instance with every rate and amount at 0 and isFree_delivery false, ready for
	 * a new chain of setters.
	 */
	public static MarketPriceCalc get() {
		MarketPriceCalc instanc = new MarketPriceCalc();
		instanc.testPrice = 0;
		instanc.margin = 0;
		instanc.commission = 0;
		instanc.dc = 0;
		instanc.sellerDc = 0;
		instanc.flatDc = 0;
		instanc.compliancePrice = 0;
		return instanc;
	}
	
	public MarketPriceCalc setCompliancePrice(float compliancePrice) {
		this.compliancePrice = compliancePrice;
		return this;
	}
	
	public MarketPriceCalc setTestPrice(double testPrice) {
		this.testPrice = testPrice;
		return this;
	}
	
	public MarketPriceCalc setMargin(float margin) {
		// Positive percentages are stored as fractions (e.g. 20 becomes 0.2). Zero or negative
		// values are stored as given.
		this.margin = margin > 0 ? margin / 100 : margin;
		return this;
	}

	public MarketPriceCalc setCommission(float commission) {
		this.commission = commission > 0 ? commission / 100 : commission;
		return this;
	}

	public MarketPriceCalc setDc(float dc) {
		this.dc = dc > 0 ? dc / 100 : dc;
		return this;
	}

	public MarketPriceCalc setSellerDc(float sellerDc) {
		this.sellerDc = sellerDc > 0 ? sellerDc / 100 : sellerDc;
		return this;
	}
	
	public MarketPriceCalc setFlatDc(float flatDc) {
		this.flatDc = flatDc;
		return this;
	}

	public MarketPriceCalc setFree_delivery(boolean free_delivery) {
		isFree_delivery = free_delivery;
		return this;
	}

	
	/**
	 * All five results are rounded up and formatted with "%.0f", so they carry no decimals.
	 */
	public ResultMarketPrice calculate() {
		/*
		 리턴
		 판매가, 할인가액, 고객실판매가, 시중가, 전체상품할인액
        */
		ResultMarketPrice resultMarketPrice = new ResultMarketPrice();

		//-판매가 = (마진 * 고정할인 - 고정할인 - 테스트 금액) / ((마진-1) * (1 - 수수료 - 셀러 할인 - DC))
			double sale_price_1 = (((margin * flatDc) - flatDc - testPrice)/ ((margin-1) * (1 - commission - sellerDc - dc)));
			// Example: testPrice 8000, margin 20, commission 10, other rates 0 gives 8000 / (0.8 ×
			// 0.9) = 11111.1, rounded up to 11120. A margin of 100 (stored as 1) makes the divisor
			// zero.
			sale_price_1 = Math.ceil(sale_price_1/10)*10 ;	//10원단위 올림
		resultMarketPrice.setSale_price_1(String.format("%.0f", sale_price_1));
			
			
		//-할인가액 = 판매가 * (1 - 셀러 할인)
			double sale_price_discount_1 = sale_price_1 * (1.0f - sellerDc);
			// The seller-discounted price is rounded up to whole won only, not to 10 won like the
			// other results.
			sale_price_discount_1 = Math.ceil(sale_price_discount_1);	//일원단위 올림
		resultMarketPrice.setSale_price_discount_1(String.format("%.0f", sale_price_discount_1));
		
		    	
		//-소비자 실판매가
			double consumer_if_sale_price = Math.ceil(compliancePrice / (1.0f - ( sellerDc + dc)) + flatDc ) ;
			//할인 판매금액이 Min.비율미준수 가액보다 크면 소비자판매가 = 판매가
			double consumer_sale_temp = sale_price_1 * (1.0f - (sellerDc + dc)) ;	//소비자 할인판매 금액
			// If the discounted sale price exceeds compliancePrice, the rounded sale price is
			// used. Otherwise compliancePrice is grossed up by the discounts and flatDc is added.
			if (consumer_sale_temp > compliancePrice )	consumer_if_sale_price = sale_price_1;
			
		consumer_if_sale_price = Math.ceil(consumer_if_sale_price/ 10)*10 ;	//10원단위 올림
		resultMarketPrice.setConsumer_if_sale_price(String.format("%.0f", consumer_if_sale_price));
			
			
		//-시중가
			double market_price = consumer_if_sale_price * (1 - (sellerDc));
			market_price = Math.ceil(market_price/10)*10;
		resultMarketPrice.setMarket_price(String.format("%.0f", market_price));
		
			
		//-전체상품할인액
		//	 고객실판매가 * (1 - (셀러 할인 + DC)) + 고정 할인금액 = 전체상품할인액
			double total_sale_discount = consumer_if_sale_price * (1.0f - (sellerDc + dc)) + flatDc;

			total_sale_discount = Math.ceil(total_sale_discount/10)*10 ;	//10원단위 올림
		resultMarketPrice.setTotal_sale_discount(String.format("%.0f", total_sale_discount));
		
		return resultMarketPrice;
	}

}
