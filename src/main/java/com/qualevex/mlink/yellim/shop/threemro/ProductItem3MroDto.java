package com.qualevex.mlink.yellim.shop.threemro;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB mapping of a product feed whose root element is threemro. FIELD access binds fields
 * directly, so the package-private product list needs no accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "threemro")
public class ProductItem3MroDto {

    @XmlElement(name = "product")
    List<Product> product;

    /**
     * code is read from an attribute of the product element. The child elements map by name, and
     * elements with no matching field are ignored on unmarshal.
     */
    public static class Product {
        @XmlAttribute
    	public String code ;

    	@XmlElement(name = "baseinfo")
    	public Baseinfo baseinfo;

    	@XmlElement(name = "prdtname")
       	public String prdtname;
    	@XmlElement(name = "category")
       	public Category category;
    	@XmlElement(name = "price")
       	public Price price;

    	@XmlElement(name = "listimg")
       	public Listimg listimg;

    	/**
    	 * Option names and prices are kept as raw text, with no splitting or parsing.
    	 */
    	@XmlElement(name = "option1")
       	public String option1;

    	@XmlElement(name = "option1price")
       	public String option1price;
    	
    	@XmlElement(name = "option2")
       	public String option2;
    	@XmlElement(name = "content")
    	public String content;
    	@XmlElement(name = "keyword")
    	public Keyword keyword;
    	@XmlElement(name = "status")
    	public Status status;
    	@XmlElement(name = "misc")
    	public Misc misc;

        /**
         * Each attribute holds this product's category code for one target, read as a raw string.
         */
        public static class Category {
        	@XmlAttribute(name = "ccode")
        	public String ccode;
        	@XmlAttribute(name = "ecode")
        	public String ecode;
        	@XmlAttribute(name = "esellerscode")
        	public String esellerscode;
        	@XmlAttribute(name = "foldercode")
        	public String foldercode;
        	@XmlAttribute(name = "shopcafecode")
        	public String shopcafecode;
        	@XmlAttribute(name = "auctioncode")
        	public String auctioncode;
        	@XmlAttribute(name = "gmarketcode")
        	public String gmarketcode;
        	@XmlAttribute(name = "shopncode")
        	public String shopncode;
        	@XmlAttribute(name = "interparkcode")
        	public String interparkcode;
        	@XmlAttribute(name = "sk11stcode")
        	public String sk11stcode;
        }

        public static class Baseinfo {
		    @XmlAttribute(name = "madein")
		    public String madein;
		    @XmlAttribute(name = "productcom")
		    public String productcom;
		    @XmlAttribute(name = "brand")
		    public String brand;
		    @XmlAttribute(name = "model")
		    public String model;
		    @XmlAttribute(name = "classcode")
		    public String classcode;
        }
        
        /**
         * Prices stay strings exactly as given in the feed. Any numeric parsing is left to the
         * caller.
         */
        public static class Price {
		    @XmlAttribute(name = "buyprice")
		    public String buyprice;
		    @XmlAttribute(name = "consumerprice")
		    public String consumerprice;
		    @XmlAttribute(name = "taxmode")
		    public String taxmode;
        }

        public static class Listimg {
		    @XmlAttribute(name = "url")
		    public String url;
    	} 
        
        public static class Keyword {
		    @XmlAttribute(name = "keyword1")
		    public String keyword1;
		    @XmlAttribute(name = "keyword2")
		    public String keyword2;
		    @XmlAttribute(name = "keyword3")
		    public String keyword3;
		    @XmlAttribute(name = "keyword4")
		    public String keyword4;
		    @XmlAttribute(name = "keyword5")
		    public String keyword5;
    	} 
        
        public static class Status {
		    @XmlAttribute(name = "open")
		    public String open;
		    @XmlAttribute(name = "runout")
		    public String runout;
		    @XmlAttribute(name = "minor")
		    public String minor;
    	} 
        
        public static class Misc {
		    @XmlAttribute(name = "misc1")
		    public String misc1;
    	} 
    }
}
