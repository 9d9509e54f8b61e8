package com.qualevex.mlink.yellim.protocol;

import javax.xml.bind.annotation.XmlElement;

/**
 * One option row; every value, including prices and counts, is carried as text and sent as
 * written.
 */
public class ElevenstProductOption {

    @XmlElement(name = "useYn")
    public String useYn;

    @XmlElement(name = "colOptPrice")
    public String colOptPrice;

    @XmlElement(name = "colOptCount")
    public String colOptCount;

    @XmlElement(name = "colCount")
    public String colCount;

    @XmlElement(name = "optWght")
    public String optWght;

    @XmlElement(name = "colSellerStockCd")
    public String colSellerStockCd;

    @XmlElement(name = "optionMappingKey")
    public String optionMappingKey;

    @XmlElement(name = "optionImage")
    public String optionImage;
}
