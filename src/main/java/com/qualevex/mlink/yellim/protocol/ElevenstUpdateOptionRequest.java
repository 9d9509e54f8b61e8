package com.qualevex.mlink.yellim.protocol;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

//              <Product>
//
//                    <optSelectYn>N</optSelectYn>
//                    <txtColCnt>빨강,노랑,파랑</txtColCnt>
//                    <optionAllQty>변경옵션재고</optionAllQty>
//                    <optionAllAddPrc>0</optionAllAddPrc>
//                    <optionAllAddWght>0</optionAllAddWght>
//                    <prdExposeClfCd>02</prdExposeClfCd>
//                    <optMixYn>N</optMixYn>
//
//            <!--옵션 세부 상세 선언-->
//
//                    <ProductOptionExt>
//                    <ProductOption>
//                        <optionMappingKey/>
//                        <useYn>Y</useYn>                                                           <!--N:옵션 사용 안함(0개 재고),Y:옵션 사용(n개 재고),E:옵션 고정타입-->
//                        <colOptPrice>0</colOptPrice>                                               <!-- 옵션가격-->
//                        <colCount>20</colCount>                                                    <!-- 옵션재고수량-->
//                        <colSellerStockCd/>                                                        <!-- 재고관리번호  - 선택값 -->
//                        <optWght>0</optWght>                                                       <!-- 옵션 추가무게  -->
//                        <optionImage>http://cdn.11st.co.kr/cdn/12/12345/123456789.jpg</optionImage>
//                        <colOptCount>빨강/특대-56</colOptCount>                                     <!-- 파라미터 Combine시 데이터 관리용(변경 불가) -->
//                        <!--
//                        <optionMappingKey>a</optionMappingKey>
//                        <mappingOptionYn>Y</mappingOptionYn>
//                        -->
//                    </ProductOption>
//                    </ProductOptionExt>
//          </Product>

@XmlRootElement(name = "Product")
public class ElevenstUpdateOptionRequest {

    /**
     * All values are text and are sent exactly as written; the sample shows Y or N flags and
     * numeric amounts written as strings.
     */
    @XmlElement(name = "optSelectYn")
    public String optSelectYn;

    @XmlElement(name = "txtColCnt")
    public String txtColCnt;

    @XmlElement(name = "optionAllQty")
    public String optionAllQty;

    @XmlElement(name = "optionAllAddPrc")
    public String optionAllAddPrc;

    @XmlElement(name = "optionAllAddWght")
    public String optionAllAddWght;

    @XmlElement(name = "prdExposeClfCd")
    public String prdExposeClfCd;

    @XmlElement(name = "optMixYn")
    public String optMixYn;

    /**
     * Option rows go inside a single ProductOptionExt element; a null value leaves the element out
     * of the request.
     */
    @XmlElement(name = "ProductOptionExt")
    public ElevenstProductOptionExt productOptionExt;
}
