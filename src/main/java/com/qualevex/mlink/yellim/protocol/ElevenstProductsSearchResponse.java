package com.qualevex.mlink.yellim.protocol;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/*
    <ns2:products>
        <product xmlns="http://skt.tmall.business.openapi.spring.service.client.domain/">
            <selStatCd>104</selStatCd>
            <optNust>1</optNust>
            <selPrc>139010</selPrc>
            <prdNm>앤써니쇼트텀 2015 F/W</prdNm>
            <ProductTag>2015</ProductTag>
            <dispCtgrNo>1001317</dispCtgrNo>
            <rootCtgrNo>1001317</rootCtgrNo>
            <proxyYn>Y</proxyYn>
            <prdNo>3000247215</prdNo>
            <sellerPrdCd>A1111111</sellerPrdCd>
            <imageKindChk>hBigImage</imageKindChk>
            <selStatNm>임시저장</selStatNm>
            <prdWght>0</prdWght>
            <gblDlvYn>N</gblDlvYn>
            <gblHsCode/>
            <aplEndDy>22500804</aplEndDy>
            <stdPrdYn>N</stdPrdYn>
        </product>
    </ns2:products>
 */

@XmlRootElement(name = "products", namespace = "http://skt.tmall.business.openapi.spring.service.client.domain/")
@XmlAccessorType(XmlAccessType.FIELD)
public class ElevenstProductsSearchResponse {
    /**
     * Both the root and the product elements use this namespace; if the namespace is dropped here,
     * no products bind and the list stays null.
     */
    @XmlElement(name = "product", namespace = "http://skt.tmall.business.openapi.spring.service.client.domain/")
    private List<ElevenstProductSearchResponse> items = null;

    public List<ElevenstProductSearchResponse> getItems() {
        return items;
    }

    public void setItems(List<ElevenstProductSearchResponse> items) {
        this.items = items;
    }
}
