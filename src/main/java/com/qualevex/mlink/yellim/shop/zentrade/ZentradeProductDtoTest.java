package com.qualevex.mlink.yellim.shop.zentrade;

import java.util.List;

/**
 * Plain holder for one product record. Every scalar is kept as the raw String it arrives as, so
 * prices, flags and codes are never parsed or checked here. Callers must convert them and handle
 * null, since any field left unset stays null. Getter and setter names repeat the field names,
 * underscores included, so bean-based mapping sees properties such as option_items and
 * price_consumer.
 */
public class ZentradeProductDtoTest {

	public String error;
	
	private String goodscd;
	private String goodsnm;
	private String vendercd;
	private String tax;
	private String origin;
	private String maker;
	private String brand;
	private String model;
	private String keyword;
	private String consumer_keep;
	private String consumer_print;
	/**
	 * Both prices are text, so comparing or summing them needs parsing first. An empty or
	 * non-numeric value fails at that parsing step, not here.
	 */
	private String price_consumer;
	private String price;
	private String useoption;
	private String optionnm;
	/**
	 * List fields start out null rather than empty, so check for null before iterating.
	 */
	private List<Option_items> option_items;
	private String inpuseoption;
	private List<Inpoption> inpoption;
	private String delivery_type;
	private String delivery_fee_type;
	private String delivery_price;
	private String box_unit;
	private String foreign_delivery;
	private String returnyn;
	private String return_price;
	private String exchange_price;
	private String extra_price;
	private String extra_price2;
	/**
	 * The setter stores the given reference without copying, so later changes to the caller's list
	 * show through getImg.
	 */
	private List<String> img;
	private String runout;
	private String open;
	private String gstatus;
	private String gtype;
	private String adult;
	private String certtype;
	private List<Cert> cert;
	private String longdesc;
	/**
	 * A single object, not a list; null until set.
	 */
	private Gosi gosi;
	private String categoryno;
	private String category_path;
	private String playauto;
	private String playauto_auction;
	private String playauto_gmarket;
	private String playauto_11st;
	private String playauto_interpark;
	private String playauto_smartstore;
	private String esellers;
	private String esellers_auction;
	private String esellers_gmarket;
	private String esellers_11st;
	private String esellers_interpark;
	private String esellers_smartstore;
	
	
	
	
	
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	
	
	public List<Inpoption> getInpoption() {
		return inpoption;
	}
	public void setInpoption(List<Inpoption> inpoption) {
		this.inpoption = inpoption;
	}
	public String getGoodscd() {
		return goodscd;
	}
	public void setGoodscd(String goodscd) {
		this.goodscd = goodscd;
	}
	public String getGoodsnm() {
		return goodsnm;
	}
	public void setGoodsnm(String goodsnm) {
		this.goodsnm = goodsnm;
	}
	public String getVendercd() {
		return vendercd;
	}
	public void setVendercd(String vendercd) {
		this.vendercd = vendercd;
	}
	public String getTax() {
		return tax;
	}
	public void setTax(String tax) {
		this.tax = tax;
	}
	public String getOrigin() {
		return origin;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public String getMaker() {
		return maker;
	}
	public void setMaker(String maker) {
		this.maker = maker;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getConsumer_keep() {
		return consumer_keep;
	}
	public void setConsumer_keep(String consumer_keep) {
		this.consumer_keep = consumer_keep;
	}
	public String getConsumer_print() {
		return consumer_print;
	}
	public void setConsumer_print(String consumer_print) {
		this.consumer_print = consumer_print;
	}
	public String getPrice_consumer() {
		return price_consumer;
	}
	public void setPrice_consumer(String price_consumer) {
		this.price_consumer = price_consumer;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getUseoption() {
		return useoption;
	}
	public void setUseoption(String useoption) {
		this.useoption = useoption;
	}
	public String getOptionnm() {
		return optionnm;
	}
	public void setOptionnm(String optionnm) {
		this.optionnm = optionnm;
	}
	/**
	 * Returns the stored list itself, so edits through it change this object.
	 */
	public List<Option_items> getOption_items() {
		return option_items;
	}
	public void setOption_items(List<Option_items> option_items) {
		this.option_items = option_items;
	}
	public String getInpuseoption() {
		return inpuseoption;
	}
	public void setInpuseoption(String inpuseoption) {
		this.inpuseoption = inpuseoption;
	}
	public String getDelivery_type() {
		return delivery_type;
	}
	public void setDelivery_type(String delivery_type) {
		this.delivery_type = delivery_type;
	}
	public String getDelivery_fee_type() {
		return delivery_fee_type;
	}
	public void setDelivery_fee_type(String delivery_fee_type) {
		this.delivery_fee_type = delivery_fee_type;
	}
	public String getDelivery_price() {
		return delivery_price;
	}
	public void setDelivery_price(String delivery_price) {
		this.delivery_price = delivery_price;
	}
	public String getBox_unit() {
		return box_unit;
	}
	public void setBox_unit(String box_unit) {
		this.box_unit = box_unit;
	}
	public String getForeign_delivery() {
		return foreign_delivery;
	}
	public void setForeign_delivery(String foreign_delivery) {
		this.foreign_delivery = foreign_delivery;
	}
	public String getReturnyn() {
		return returnyn;
	}
	public void setReturnyn(String returnyn) {
		this.returnyn = returnyn;
	}
	public String getReturn_price() {
		return return_price;
	}
	public void setReturn_price(String return_price) {
		this.return_price = return_price;
	}
	public String getExchange_price() {
		return exchange_price;
	}
	public void setExchange_price(String exchange_price) {
		this.exchange_price = exchange_price;
	}
	public String getExtra_price() {
		return extra_price;
	}
	public void setExtra_price(String extra_price) {
		this.extra_price = extra_price;
	}
	public String getExtra_price2() {
		return extra_price2;
	}
	public void setExtra_price2(String extra_price2) {
		this.extra_price2 = extra_price2;
	}
	public List<String> getImg() {
		return img;
	}
	public void setImg(List<String> img) {
		this.img = img;
	}
	public String getRunout() {
		return runout;
	}
	public void setRunout(String runout) {
		this.runout = runout;
	}
	public String getOpen() {
		return open;
	}
	public void setOpen(String open) {
		this.open = open;
	}
	public String getGstatus() {
		return gstatus;
	}
	public void setGstatus(String gstatus) {
		this.gstatus = gstatus;
	}
	public String getGtype() {
		return gtype;
	}
	public void setGtype(String gtype) {
		this.gtype = gtype;
	}
	public String getAdult() {
		return adult;
	}
	public void setAdult(String adult) {
		this.adult = adult;
	}
	public String getCerttype() {
		return certtype;
	}
	public void setCerttype(String certtype) {
		this.certtype = certtype;
	}
	public List<Cert> getCert() {
		return cert;
	}
	public void setCert(List<Cert> cert) {
		this.cert = cert;
	}
	public String getLongdesc() {
		return longdesc;
	}
	public void setLongdesc(String longdesc) {
		this.longdesc = longdesc;
	}
	public Gosi getGosi() {
		return gosi;
	}
	public void setGosi(Gosi gosi) {
		this.gosi = gosi;
	}
	public String getCategoryno() {
		return categoryno;
	}
	public void setCategoryno(String categoryno) {
		this.categoryno = categoryno;
	}
	public String getCategory_path() {
		return category_path;
	}
	public void setCategory_path(String category_path) {
		this.category_path = category_path;
	}
	public String getPlayauto() {
		return playauto;
	}
	public void setPlayauto(String playauto) {
		this.playauto = playauto;
	}
	public String getPlayauto_auction() {
		return playauto_auction;
	}
	public void setPlayauto_auction(String playauto_auction) {
		this.playauto_auction = playauto_auction;
	}
	public String getPlayauto_gmarket() {
		return playauto_gmarket;
	}
	public void setPlayauto_gmarket(String playauto_gmarket) {
		this.playauto_gmarket = playauto_gmarket;
	}
	public String getPlayauto_11st() {
		return playauto_11st;
	}
	public void setPlayauto_11st(String playauto_11st) {
		this.playauto_11st = playauto_11st;
	}
	public String getPlayauto_interpark() {
		return playauto_interpark;
	}
	public void setPlayauto_interpark(String playauto_interpark) {
		this.playauto_interpark = playauto_interpark;
	}
	public String getPlayauto_smartstore() {
		return playauto_smartstore;
	}
	public void setPlayauto_smartstore(String playauto_smartstore) {
		this.playauto_smartstore = playauto_smartstore;
	}
	public String getEsellers() {
		return esellers;
	}
	public void setEsellers(String esellers) {
		this.esellers = esellers;
	}
	public String getEsellers_auction() {
		return esellers_auction;
	}
	public void setEsellers_auction(String esellers_auction) {
		this.esellers_auction = esellers_auction;
	}
	public String getEsellers_gmarket() {
		return esellers_gmarket;
	}
	public void setEsellers_gmarket(String esellers_gmarket) {
		this.esellers_gmarket = esellers_gmarket;
	}
	public String getEsellers_11st() {
		return esellers_11st;
	}
	public void setEsellers_11st(String esellers_11st) {
		this.esellers_11st = esellers_11st;
	}
	public String getEsellers_interpark() {
		return esellers_interpark;
	}
	public void setEsellers_interpark(String esellers_interpark) {
		this.esellers_interpark = esellers_interpark;
	}
	public String getEsellers_smartstore() {
		return esellers_smartstore;
	}
	public void setEsellers_smartstore(String esellers_smartstore) {
		this.esellers_smartstore = esellers_smartstore;
	}



	/**
	 * One option row. As on the parent, prices and the runout flag are plain text.
	 */
	public static class Option_items{
		private String opt1;
		private String opt2;
		private String price_supply;
		private String price;
		private String price_consumer;
		private String barcode;
		private String runout;


		public String getOpt1() {
			return opt1;
		}
		public void setOpt1(String opt1) {
			this.opt1 = opt1;
		}
		public String getOpt2() {
			return opt2;
		}
		public void setOpt2(String opt2) {
			this.opt2 = opt2;
		}
		public String getPrice_supply() {
			return price_supply;
		}
		public void setPrice_supply(String price_supply) {
			this.price_supply = price_supply;
		}
		public String getPrice() {
			return price;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public String getPrice_consumer() {
			return price_consumer;
		}
		public void setPrice_consumer(String price_consumer) {
			this.price_consumer = price_consumer;
		}
		public String getBarcode() {
			return barcode;
		}
		public void setBarcode(String barcode) {
			this.barcode = barcode;
		}
		public String getRunout() {
			return runout;
		}
		public void setRunout(String runout) {
			this.runout = runout;
		}
		/**
		 * Lists every field for logging, and unset fields print as "null". The other nested types
		 * have no toString, so they print the default class name and hash.
		 */
		@Override
		public String toString() {
			return "Option_items ["
					+ "opt1=" + opt1 
					+ ", opt2=" + opt2 
					+ ", price_supply=" + price_supply 
					+ ", price=" + price 
					+ ", price_consumer=" + price_consumer 
					+ ", barcode=" + barcode 
					+ ", runout=" + runout + "]";
		}
	}

	/**
	 * Pairs cont with ind. Nothing here ties these entries to inpuseoption.
	 */
	public static class Inpoption {
		private String cont;
		private String ind;
		public String getCont() {
			return cont;
		}
		public void setCont(String cont) {
			this.cont = cont;
		}
		public String getInd() {
			return ind;
		}
		public void setInd(String ind) {
			this.ind = ind;
		}
	}

	/**
	 * One entry of cert. The parent's certtype is a separate field and is not checked against this
	 * list.
	 */
	public static class Cert{
		private String certnm;
		private String num;
		public String getCertnm() {
			return certnm;
		}
		public void setCertnm(String certnm) {
			this.certnm = certnm;
		}
		public String getNum() {
			return num;
		}
		public void setNum(String num) {
			this.num = num;
		}
	}

	/**
	 * Groups a type with its list of Item rows; item is null until set.
	 */
	public static class Gosi{
		private String type;
		private List<Item> item;

		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public List<Item> getItem() {
			return item;
		}
		public void setItem(List<Item> item) {
			this.item = item;
		}
	}

	/**
	 * Declared beside Gosi rather than inside it, so it is referenced as
	 * ZentradeProductDtoTest.Item.
	 */
	public static class Item{
		private String itemnm;
		private String cont;
		public String getItemnm() {
			return itemnm;
		}
		public void setItemnm(String itemnm) {
			this.itemnm = itemnm;
		}
		public String getCont() {
			return cont;
		}
		public void setCont(String cont) {
			this.cont = cont;
		}
	}
}
