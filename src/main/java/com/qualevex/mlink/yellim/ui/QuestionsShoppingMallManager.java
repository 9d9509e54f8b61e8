package com.qualevex.mlink.yellim.ui;

/**
 * 쇼핑몰 문의 관리 화면의 자리.
 * WholesaleInformationPortalViewDialog가 필드(opener2)로 선언만 하고 어떤 멤버도 부르지 않으므로
 * 이 타입에는 멤버가 없다.
 */
public class QuestionsShoppingMallManager {

}
