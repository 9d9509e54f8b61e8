package com.qualevex.mlink.yellim.shop.mlink;

import com.qualevex.mlink.yellim.shop.domesin.DomesinOption;

/**
 * 엠링크 상품 옵션 한 줄: 도매의신 옵션과 같은 항목(이름 1~3단, 옵션가, 준수가, 소비자가, 품절 여부 1/0).
 */
public class MLinkOption extends DomesinOption {
}
