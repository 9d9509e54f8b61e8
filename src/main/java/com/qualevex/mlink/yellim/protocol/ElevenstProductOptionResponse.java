package com.qualevex.mlink.yellim.protocol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

//                <Product>
//                    <resultCode>200</resultCode>
//                    <message>상품이 수정되었습니다.</message>
//                    <prdNo>3000235457</prdNo>
//                </Product>

@XmlRootElement(name = "Product")
@XmlAccessorType (XmlAccessType.FIELD)
public class ElevenstProductOptionResponse {

    // Kept as text; the sample shows 200 for a successful update, so compare it as a string.
    @XmlElement(name = "resultCode")
    public String resultCode;

    // Only these two elements are mapped; other elements in the reply, such as prdNo, are dropped
    // when read.
    @XmlElement(name = "message")
    public String message;
}
