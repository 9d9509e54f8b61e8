package com.qualevex.mlink.yellim.protocol;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

//            <SearchProduct>
//            <category1>1001317</category1>
//            <category2>1001522</category2>
//            <category3>1001525</category3>
//            <category4>1783151</category4>
//
//                <prdNo>3000245302</prdNo>
//                <prdNm>알프레드 남성 골프벨트</prdNm>
//                <selStatCd>101</selStatCd>
//                <selMthdCd>01</selMthdCd>
//                <schDateType>01</schDateType>
//                <schBgnDt>20150925</schBgnDt>
//                <schEndDt>20151026</schEndDt>
//                <limit>100</limit>
//                <start>1</start>
//                <end>10</end>
//            </SearchProduct>


@XmlRootElement(name = "SearchProduct")
public class ElevenstProductSearchRequest {

    /**
     * Every field defaults to an empty string rather than null, so each element is always written,
     * empty when unset, instead of being left out of the request.
     */
    @XmlElement(name = "category1")
    public String category1 = "";

    @XmlElement(name = "category2")
    public String category2 = "";

    @XmlElement(name = "category3")
    public String category3 = "";

    @XmlElement(name = "category4")
    public String category4 = "";

    @XmlElement(name = "prdNo")
    public String prdNo = "";

    @XmlElement(name = "prdNm")
    public String prdNm = "";

    @XmlElement(name = "selStatCd")
    public String selStatCd = "";

    @XmlElement(name = "selMthdCd")
    public String selMthdCd = "";

    @XmlElement(name = "schDateType")
    public String schDateType = "";

    /**
     * Dates follow the yyyyMMdd form shown in the sample, for example 20150925.
     */
    @XmlElement(name = "schBgnDt")
    public String schBgnDt = "";

    @XmlElement(name = "schEndDt")
    public String schEndDt = "";

    /**
     * The paging values are text, so numbers must be turned into strings before they are set.
     */
    @XmlElement(name = "limit")
    public String limit = "";

    @XmlElement(name = "start")
    public String start = "";

    @XmlElement(name = "end")
    public String end = "";
}
