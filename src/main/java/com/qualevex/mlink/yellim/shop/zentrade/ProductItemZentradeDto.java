package com.qualevex.mlink.yellim.shop.zentrade;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * Fields are bound directly (FIELD access), so renaming a field changes nothing in the XML; only
 * the annotation names must match the feed's tags and attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "zentrade")
public class ProductItemZentradeDto {

    /**
     * Each repeated <product> element under <zentrade> becomes one list entry; if the feed has no
     * product element the list stays null rather than empty.
     */
    @XmlElement( name = "product" )
    List<Product> product;

    /**
     * Lacking its own accessor annotation, this nested type falls back to the default access,
     * which binds the public fields; making them private would drop them from binding.
     */
    public static class Product {
        @XmlAttribute
        public String code;

        @XmlElement( name = "dome_category" )
        public Dome_category dome_category;

        @XmlElement( name = "scategory" )
        public Scategory scategory;

        @XmlElement( name = "prdtname" )
        public String prdtname;

        @XmlElement( name = "baseinfo" )
        public Baseinfo baseinfo;

        @XmlElement( name = "price" )
        public Price price;

        @XmlElement( name = "listimg" )
        public Listimg listimg;

        @XmlElement( name = "option" )
        public Option option;

        @XmlElement( name = "content" )
        public String content;

        @XmlElement( name = "keyword" )
        public String keyword;

        @XmlElement( name = "status" )
        public Status status;

        /**
         * Category code comes from the attribute and the category name from the element's text
         * content.
         */
        public static class Dome_category {
            @XmlAttribute(name = "dome_catecode")
            public String dome_catecode;
            @XmlValue
            public String dome_catename;
        }
        public static class Scategory {
            @XmlAttribute(name = "emp_catecode")
            public String emp_catecode;
            @XmlAttribute(name = "esellers_catecode")
            public String esellers_catecode;
            @XmlAttribute(name = "classcode")
            public String classcode;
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
        }
        /**
         * Prices and tax mode are kept as raw strings; any numeric parsing is left to the caller.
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
            @XmlAttribute(name = "url1")
            public String url1;
            @XmlAttribute(name = "url2")
            public String url2;
            @XmlAttribute(name = "url3")
            public String url3;
            @XmlAttribute(name = "url4")
            public String url4;
            @XmlAttribute(name = "url5")
            public String url5;
        }
        /**
         * Option names and count are attributes, while the option list itself is carried as the
         * element's text.
         */
        public static class Option {
            @XmlAttribute(name = "opt1nm")
            public String opt1nm;
            @XmlAttribute(name = "opt2nm")
            public String opt2nm;
            @XmlAttribute(name = "optcnt")
            public String optcnt;
            @XmlValue
            public String optvalue;
        }
        /**
         * Stock count, sold-out flag and open date are all attributes, kept as unparsed strings.
         */
        public static class Status {
            @XmlAttribute(name = "pcnt")
            public String pcnt;
            @XmlAttribute(name = "runout")
            public String runout;
            @XmlAttribute(name = "opendate")
            public String opendate;

        }
    }


}
