package com.qualevex.mlink.yellim.shop.zentrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * Holder only; ResponseOrderSearch here binds a single-product reply, separate from the list form
 * in ProductItemZentradeDto.
 */
public class ZentradeProductDto {

    @XmlRootElement( name = "zentrade")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class ResponseOrderSearch {

        /**
         * Only one <product> is bound; for a reply listing several products, use
         * ProductItemZentradeDto instead.
         */
        @XmlElement(name = "product")
        public product product;

        @XmlRootElement( name = "product")
        @XmlAccessorType(XmlAccessType.FIELD)
        public static class product {
            @XmlAttribute( name = "code")
            public String code;

            @XmlElement( name = "dome_category" )
            public dome_category dome_category;

            @XmlElement( name = "scategory" )
            public scategory scategory;

            @XmlElement( name = "prdtname" )
            public String prdtname;

            @XmlElement( name = "baseinfo" )
            public baseinfo baseinfo;

            @XmlElement( name = "price" )
            public price price;

            @XmlElement( name = "listimg" )
            public listimg listimg;

            @XmlElement( name = "option" )
            public option option;

            @XmlElement( name = "content" )
            public String content;

            @XmlElement( name = "keyword" )
            public String keyword;

            @XmlElement( name = "status" )
            public status status;

            /**
             * The text content is bound to a field sharing the class name; the code is its
             * attribute.
             */
            @XmlRootElement( name = "dome_category")
            @XmlAccessorType(XmlAccessType.FIELD)
            public static class dome_category {
                @XmlAttribute(name = "dome_catecode")
                public String dome_catecode;
                @XmlValue
                public String dome_category;
            }

            @XmlRootElement( name = "scategory")
            @XmlAccessorType(XmlAccessType.FIELD)
            public static class scategory {
                @XmlAttribute(name = "emp_catecode" )
                public String emp_catecode;
                @XmlAttribute(name = "esellers_catecode" )
                public String esellers_catecode;
                @XmlAttribute(name = "classcode" )
                public String classcode;

            }
            @XmlRootElement( name = "baseinfo" )
            @XmlAccessorType(XmlAccessType.FIELD)
            public static class baseinfo {
                @XmlAttribute(name = "madein" )
                public String madein;
                @XmlAttribute(name = "productcom" )
                public String productcom;
                @XmlAttribute(name = "brand")
                public String brand;
                @XmlAttribute(name = "model" )
                public String model;

            }
            @XmlRootElement( name = "price")
            @XmlAccessorType(XmlAccessType.FIELD)
            public static class price {
                @XmlAttribute(name = "buyprice" )
                public String buyprice;
                @XmlAttribute(name = "consumerprice")
                public String consumerprice;
                @XmlAttribute(name = "taxmode" )
                public String taxmode;
            }
            @XmlRootElement( name = "listimg")
            @XmlAccessorType(XmlAccessType.FIELD)
            public static class listimg {
                @XmlAttribute(name = "url1" )
                public String url1;
                @XmlAttribute(name = "url2")
                public String url2;
                @XmlAttribute(name = "url3" )
                public String url3;
                @XmlAttribute(name = "url4")
                public String url4;
                @XmlAttribute(name = "url5" )
                public String url5;
            }
            /**
             * The count and the two option names come from attributes, while the option entries
             * arrive as raw element text and are kept unparsed.
             */
            @XmlRootElement( name = "option")
            @XmlAccessorType(XmlAccessType.FIELD)
            public static class option {
                @XmlAttribute(name = "opt1nm" )
                public String opt1nm;
                @XmlAttribute(name = "opt2nm" )
                public String opt2nm;
                @XmlAttribute(name = "optcnt")
                public String optcnt;

                @XmlValue
                public String option;
            }

            /**
             * All stock fields stay strings; callers must parse pcnt and opendate themselves.
             */
            @XmlRootElement( name = "status")
            @XmlAccessorType(XmlAccessType.FIELD)
            public static class status {
                @XmlAttribute(name = "pcnt" )
                public String pcnt;
                @XmlAttribute(name = "runout" )
                public String runout;
                @XmlAttribute(name = "opendate")
                public String opendate;

            }
        }

    }

}
