package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import org.eclipse.swt.widgets.Label;

/**
 * Dialog that shows text for the certificate chosen in scb_cert; it also listens for shop events
 * through IShopListener.
 */
public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {
    private CustomCombo scb_cert;
    private Label lblNewLabel_100;
    private Label lblNewLabel_101;
    private Label lblNewLabel_102;
    private Label lblNewLabel_105;

    /**
     * Fills three labels with text that matches the certificate chosen in the
     * combo box, and shows the chosen certificate name in another label.
     */
    protected void cert() {
        // The bracketed name is written only for a non-null selection, so clearing the combo
        // leaves the last shown name in lblNewLabel_105.
        if (scb_cert.getSelectionValue() != null)
            this.lblNewLabel_105.setText("(" + scb_cert.getSelectionValue() + ")");

        // With no selection the three detail labels keep whatever text they had; nothing is reset
        // to blank.
        if (scb_cert.getSelectionValue() == null)
            return;

        // The chain is checked top to bottom and the first matching branch wins, so a new entry
        // must be placed where no earlier test already matches it. A value that matches no branch
        // leaves lblNewLabel_100, 101 and 102 unchanged from the previous selection. Each test
        // uses the exact combo text, including spaces and brackets, so an entry renamed in the
        // combo must be renamed here too.
        if (this.scb_cert.getSelectionValue().equals("국가통합인증(KC마크)")) {
            // Each branch always sets all three labels, so switching from one known certificate to
            // another never leaves stale text in any of them.
            this.lblNewLabel_100.setText("[생활용품] 자율안전확인");
            this.lblNewLabel_101.setText("[생활용품] 공급자적합성확인");
            this.lblNewLabel_102.setText("인증대상아님");
        } else if (this.scb_cert.getSelectionValue().equals("공산품 안전인증(KPS)")) {
            this.lblNewLabel_100.setText("[생활용품] 안전인증확인");
            this.lblNewLabel_101.setText("[생활용품] 안전인증");
            this.lblNewLabel_102.setText("공산품 안정인증");
        } else if (this.scb_cert.getSelectionValue().equals("전기용품안전인증(KCC)")) {
            this.lblNewLabel_100.setText("[전기용품] 안전인증확인");
            this.lblNewLabel_101.setText("[전기용품] 안전인증");
            this.lblNewLabel_102.setText("전기용품 안정인증");
        } else if (this.scb_cert.getSelectionValue().equals("공산품 자율안전확인(KPS)")) {
            this.lblNewLabel_100.setText("[생활용품] 자율안전확인");
            this.lblNewLabel_101.setText("[생활용품] 자율안전확인");
            this.lblNewLabel_102.setText("공산품 자율안전확인");
        } else if (this.scb_cert.getSelectionValue().equals("전기용품자율안전확인(KCC)")) {
            this.lblNewLabel_100.setText("[전기용품] 자율안전확인");
            this.lblNewLabel_101.setText("[전기용품] 안전확인");
            this.lblNewLabel_102.setText("전기용품 자율 안전 확인");
        } else if (this.scb_cert.getSelectionValue().equals("방송통신기기 인증(MIC)")) {
            this.lblNewLabel_100.setText("[방송통신용품] 적합성인증확인");
            this.lblNewLabel_101.setText("[방송통신기자재] 적합성평가(적합인증 적합등록)");
            this.lblNewLabel_102.setText("방송통신기기 적합인증");
        } else if (this.scb_cert.getSelectionValue().equals("친환경인증 - 유기농산물")) {
            this.lblNewLabel_100.setText("친환경인증 상품-유기농산물");
            this.lblNewLabel_101.setText("유기농산물");
            this.lblNewLabel_102.setText("친환경농산물인증-유기농산물");
        } else if (this.scb_cert.getSelectionValue().equals("친환경인증 - 무농약농산물")) {
            this.lblNewLabel_100.setText("친환경인증 상품-무농약농산물");
            this.lblNewLabel_101.setText("무농약농산물");
            this.lblNewLabel_102.setText("친환경농산물인증-무농약농산물");
        } else if (this.scb_cert.getSelectionValue().equals("친환경인증 - 저농약농산물")) {
            this.lblNewLabel_100.setText("친환경인증 상품-저농약농산물");
            this.lblNewLabel_101.setText("저농약농산물");
            this.lblNewLabel_102.setText("인증대상");
        } else if (this.scb_cert.getSelectionValue().equals("우수농산물(GAP인증)")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("농산물 우수관리인증(GAP)");
            this.lblNewLabel_102.setText("농산물 우수관리인증(GAP)");
        } else if (this.scb_cert.getSelectionValue().equals("친환경인증 - 유기축산물인증")) {
            this.lblNewLabel_100.setText("친환경인증 상품-유기축산물");
            this.lblNewLabel_101.setText("유기축산물");
            this.lblNewLabel_102.setText("친환경농산물인증-유기축산물");
        } else if (this.scb_cert.getSelectionValue().equals("도축등명서")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("도축검사증명서");
        } else if (this.scb_cert.getSelectionValue().equals("HACCP(위해요소중점관리우수축산물)")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("위해요소 중점관리(HACCP)");
            this.lblNewLabel_102.setText("HACCP");
        } else if (this.scb_cert.getSelectionValue().equals("농산물이력추척")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("이력추적관리농산물");
        } else if (this.scb_cert.getSelectionValue().equals("친환경수산물")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("친환경수산물");
            this.lblNewLabel_102.setText("인증대상아님");
        } else if (this.scb_cert.getSelectionValue().equals("수산물 품질인증")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("수산물 품질인증");
            this.lblNewLabel_102.setText("수산물 품질인증");
        } else if (this.scb_cert.getSelectionValue().equals("가공식품 표준화인증(KS)")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("가공식품 표준화인증 (KS)");
            this.lblNewLabel_102.setText("가공식품산업표준KS인증");
        } else if (this.scb_cert.getSelectionValue().equals("유기가공식품인증")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("유기가공식품 인증");
            this.lblNewLabel_102.setText("유기가공품식품인증");
        } else if (this.scb_cert.getSelectionValue().equals("등급판정확인서")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("축산물등급판정확인서");
        } else if (this.scb_cert.getSelectionValue().equals("우수건강식품제조기준(GMP)인증")) {
            this.lblNewLabel_100.setText("건강기능식품 대상품");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("GMP-우수건강기능식품제조기준");
        } else if (this.scb_cert.getSelectionValue().equals("건강기능식품인증")) {
            this.lblNewLabel_100.setText("건강기능식품 대상품");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("인증대상아님");
        } else if (this.scb_cert.getSelectionValue().equals("의료기기광고사전심의")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("의료기기 광고사전심의");
        } else if (this.scb_cert.getSelectionValue().equals("건강기능식품 광고사전심의")) {
            this.lblNewLabel_100.setText("사전광고심의 대상");
            this.lblNewLabel_101.setText("건강기능식품 광고심의");
            this.lblNewLabel_102.setText("건강기능식품 광고사전심의");
        } else if (this.scb_cert.getSelectionValue().equals("원산지증명")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("원산지 증명");
        } else if (this.scb_cert.getSelectionValue().equals("해외안전인증서류")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("해외안정인증");
        } else if (this.scb_cert.getSelectionValue().equals("수입신고필증")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("수입신고필증");
        } else if (this.scb_cert.getSelectionValue().equals("형식승인")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("형식승인");
            this.lblNewLabel_102.setText("인증대상아님");
        } else if (this.scb_cert.getSelectionValue().equals("형식검정 / 형식등록")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("형식검정/형식등록");
            this.lblNewLabel_102.setText("인증대상아님");
        } else if (this.scb_cert.getSelectionValue().equals("전자파적합등록")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("전자파적합등록");
            this.lblNewLabel_102.setText("인증대상아님");
        } else if (this.scb_cert.getSelectionValue().equals("공산품 어린이 보호포장(KPS)")) {
            this.lblNewLabel_100.setText("[생활용품] 어린이보호포장");
            this.lblNewLabel_101.setText("어린이보호포장");
            this.lblNewLabel_102.setText("공산품 어린이보호포장");
        } else if (this.scb_cert.getSelectionValue().equals("공산품 어린이 보호포장(KPS)")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("수산전통식품 품질인증");
            this.lblNewLabel_102.setText("전통식품품질인증");
        } else if (this.scb_cert.getSelectionValue().equals("생활용품 공급자적합성")) {
            this.lblNewLabel_100.setText("[생활용품] 안전품질 표시");
            this.lblNewLabel_101.setText("[생활용품]공급자적합성확인");
            this.lblNewLabel_102.setText("생활용품 공급자적합성확인");
        } else if (this.scb_cert.getSelectionValue().equals("전기용품 공급자적합성")) {
            this.lblNewLabel_100.setText("[전기용품] 공급자적합성확인");
            this.lblNewLabel_101.setText("[전기용품] 공급자적합성확인");
            this.lblNewLabel_102.setText("전기용품 공급자적합성");
        } else if (this.scb_cert.getSelectionValue().contains("방송통신기기 적합등록")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("[방송통신기재]적합성평가 (적합인증 적합등록)");
            this.lblNewLabel_102.setText("방송통신기기 적합등록");
        } else if (this.scb_cert.getSelectionValue().equals("방송통신기기 잠정인증")) {
            this.lblNewLabel_100.setText("인증대상아님");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("방송통신기기 잠정인증");
        } else if (this.scb_cert.getSelectionValue().equals("수산전통식품품질인증")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("수산전통식품품질인증");
        } else if (this.scb_cert.getSelectionValue().equals("친환경수산가공품품질인증")) {
            this.lblNewLabel_100.setText("제조/가공식품");
            this.lblNewLabel_101.setText("인증대상아님");
            this.lblNewLabel_102.setText("인증대상아님");
        } else if (this.scb_cert.getSelectionValue().equals("어린제품 안전인증")) {
            this.lblNewLabel_100.setText("[어린이제품] 안전인증");
            this.lblNewLabel_101.setText("[어린이제품] 안전인증");
            this.lblNewLabel_102.setText("어린이제품 안전인증");
        } else if (this.scb_cert.getSelectionValue().equals("어린제품 안전확인")) {
            this.lblNewLabel_100.setText("[어린이제품] 안전확인");
            this.lblNewLabel_101.setText("[어린이제품] 안전확인");
            this.lblNewLabel_102.setText("어린이제품 안전확인");
        } else if (this.scb_cert.getSelectionValue().equals("어린이제품 공급자적합성확인")) {
            this.lblNewLabel_100.setText("[어린이제품] 공급자적합성확인");
            this.lblNewLabel_101.setText("[어린이제품] 공급자적합성확인");
            this.lblNewLabel_102.setText("어린이제품 공급자적합성확인");
        } else if (this.scb_cert.getSelectionValue().equals("위해우려제품 자가검사번호")) {
            // The branches from here on use a different text for "not applicable" than the earlier
            // ones do. Anything that reads these labels back should accept both forms.
            this.lblNewLabel_100.setText("해당없음");
            this.lblNewLabel_101.setText("[위해우려제품]자가검사번호");
            this.lblNewLabel_102.setText("해당없음");
        } else if (this.scb_cert.getSelectionValue().equals("생활화학제품")) {
            this.lblNewLabel_100.setText("[화학용품]생활화학제품(위해우려제품)신고확인");
            this.lblNewLabel_101.setText("해당없음");
            this.lblNewLabel_102.setText("[생활화학제품]안전확인/승인/신고");
        } else if (this.scb_cert.getSelectionValue().equals("살생물제품")) {
            this.lblNewLabel_100.setText("[화학용품]살생물제품 승인확인");
            this.lblNewLabel_101.setText("해당없음");
            this.lblNewLabel_102.setText("[살생물제품]승인번호");
        }
    }
}
