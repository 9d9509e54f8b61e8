package com.qualevex.mlink.yellim.shop.zentrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Holder only; ResponseOrderSearch is the bindable root for an order lookup reply.
 */
public class ZentradeOrderDto {

    @XmlRootElement(name = "zentrade")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class ResponseOrderSearch {

        @XmlElement(name = "ord_info")
        public ord_info ord_info;

        @XmlRootElement(name = "ord_info")
        @XmlAccessorType(XmlAccessType.FIELD)
        public static class ord_info {
            /**
             * The order numbers are attributes of <ord_info>, while the recipient and order
             * details are child elements.
             */
            @XmlAttribute(name = "ordno")
            public String ordno;

            @XmlAttribute(name = "pordno")
            public String pordno;

            @XmlElement(name = "ord_date")
            public String ord_date;

            @XmlElement(name = "nameReceiver")
            public String nameReceiver;

            @XmlElement(name = "phoneReceiver")
            public String phoneReceiver;

            @XmlElement(name = "mobileReceiver")
            public String mobileReceiver;

            @XmlElement(name = "address")
            public String address;

            @XmlElement(name = "ord_item1")
            public String ord_item1;

            @XmlElement(name = "deli_info")
            public deli_info deli_info;

            @XmlElement( name = "zentrade_msg")
            public String zentrade_msg;

            /**
             * Courier and tracking number are attributes of <deli_info>; both stay null until the
             * order is shipped in the reply.
             */
            @XmlRootElement( name = "deli_info")
            @XmlAccessorType(XmlAccessType.FIELD)
            public static class deli_info {
                @XmlAttribute (name = "delicom")
                public String delicom;

                @XmlAttribute(name = "delinum")
                public String delinum;

            }

        }

    }

}
