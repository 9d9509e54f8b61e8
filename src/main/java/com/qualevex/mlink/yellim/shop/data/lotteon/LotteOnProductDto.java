package com.qualevex.mlink.yellim.shop.data.lotteon;

import java.util.ArrayList;
import java.util.List;

/**
 * Field names mirror LotteOn's JSON keys, so renaming a field changes the serialized request.
 */
public class LotteOnProductDto {

    /**
     * Always returns null.
     */
    public static LotteOnProductDto getProductAdditionDto(){
        return null;
    }

    public static class ProductRequest{
        public static class SpdLst{
            /**
             * Static, so it is shared by all instances, and serializers that skip static fields
             * will leave it out.
             */
            public static String vendorId; // 롯데온 벤더 Id
            public String trGrpCd;
            public String trNo;
            public String lrtrNo;
            public String scatNo;
            public List<DcatLst> dcatLst;
            public String epdNo;
            public String slTypCd;
            public String pdTypCd;
            public String gftvShpCd;
            public String spdNm;
            public String brdNo;
            public String mfcrNm;
            public String oplcCd;
            public List<String> oplcCdLst;
            public String mdlNo;
            public String barCd;
            public String tdfDvsCd;
            public String slStrtDttm;
            public String slEndDttm;
            public PdItmsInfo pdItmsInfo;
            public List<SftyAthnLst> sftyAthnLst;
            /**
             * The field name differs from its type name ScatAttrLst, and the field name is the key
             * that gets serialized.
             */
            public List<ScatAttrLst> scatSttrLst;
            public List<ItypOptLst> itypOptLst;
            public PurPsbQtyInfo purPsbQtyInfo;
            public String ageLmtCd;
            public String prcCmprEpsrYn;
            public String bookCultCstDdctYn;
            public String isbnCd;
            public String impCoNm;
            public String impDvsCd;
            public String cshbltyPdYn;
            public String brkHmapPkcpPsbYn;
            public String ctrtTypCd;
            /**
             * The field is spelled pdszInfo while the type is PdSzInfo, and the field spelling is
             * what is serialized.
             */
            public PdSzInfo pdszInfo;
            public String pdStatCd;
            public String dpYn;
            public List<String> scKwdLst;
            public List<PdFileLst> pdFileLst;
            public List<EpnLst> epnLst;
            public String cnclPsbYn;
            public String immdCnclPsbYn;
            public String dmstOvsDvDvsCd;
            public String pstkYn;
            public String dvProcTypCd;
            /**
             * Defaults to "GNRL" unless the caller overrides it.
             */
            public String dvPdTypCd = "GNRL";
            /**
             * Defaults to 3 days unless the caller overrides it.
             */
            public int sndBgtNday = 3;
            public SndBgtDdInfo sndBgtDdInfo;
            public String dvRgsprGrpCd;
            public String dvMnsCd;
            public String owhpNo;
            public String hdcCd;
            public String dvCstPolNo;
            public String adtnDvCstPolNo;
            public String cmbnDvPsbYn;
            public String dvCstStdQty;
            public String qckDvUseYn;
            public String crdayDvPsbYn;
            public CrdayDvInfo crdayDvInfo;
            public String hpDdDvPsbYn;
            public String hpDdDvPsbPrd;
            public String saveTypCd;
            public String rtngPsbYn;
            public String xchgPsbYn;
            public String echgPsbYn;
            public String cmbnRtngPsbYn;
            public String rtngHdcCd;
            public String rtngRtrvPsbYn;
            public String rtrpNo;
            public String rtrvTypCd;
            public String prstPsbYn;
            public String asGuide;
            public EcpnInfo ecpnInfo;
            /**
             * The field is named prngPdInfo even though its type is OpngPdInfo.
             */
            public OpngPdInfo prngPdInfo;
            public String stkMgtYn;
            public String pdOptmodifyYn;
            public String selSaleOptSetYn;
            public String pdPrtWay;
            public String pdNmAddFrtTxt;
            public String pdNmAddBackTxt;
            public String pdDtlFrtDec;
            public String pdDtlBackDec;
            public String pdDtlBackDecPrtLoc;
            public String sbjPstTitUseYn;
            public String btcAppSetYn;
            public String spdNo;
            public String sitmYn;
            public List<ItmLst> itmLst;
            public List<OptSrtLst> optSrtLst;
            /**
             * Unlike the other fields, this one starts with an upper-case letter, so its JSON key
             * does too.
             */
            public List<SlrRcPdLst> SlrRcPdLst;
            public String slPrc;
            public String cnsmrSlPrc;
            public String slStatCd;
            public String adtnPdYn;
            public AdtnPdInfo adtnPdInfo;

            public static class ItmLst {
                public String eitmNo;
                public String sortSeq;
                public String dpYn;
                public String sitmNo;
                public List<ItmOptLst> itmOptLst;
                public List<ItmImgLst> itmImgLst;
                public List<ClrchipLst> clrchipLst;
                public List<PdUtStdInfo> pdUtStdInfo;
                public String slPrc;
                public String stkQty;

                public static class ItmOptLst {
                    public String optCd;
                    public String optNm;
                    public String optValCd;
                    public String optVal;
                    public String dtlsVal;
                }

                public static class ItmImgLst {
                    public String epsrTypCd;
                    public String epsrTypDtlCd;
                    public String origImgFileNm;
                    public String rprtImgYn;
                }

                public static class ClrchipLst {
                    public String origImgFileNm;
                }

                public static class PdUtStdInfo {
                    public String pdCapa;
                    public String stdUtCd;
                    public String stdCapa;
                }
            }

            public static class OptSrtLst {
                /**
                 * Number leaves the integer or decimal form up to the caller.
                 */
                public Number optSeq;
                public String optNm;
                public String optCd;
                public List<OptValSrtLst> optValSrtLst;

                public static class OptValSrtLst {
                    public Number optValSeq;
                    public String optVal;
                    public String optValCd;
                    public String dtlsVal;
                }
            }

            public static class DcatLst { //상품 전시 카테고리 번호
                public String mallCd;
                public String lfDcatNo;
            }

            public static class PdItmsInfo { //상품 필수 기입정보
                public String pdItmsRegWay;
                public String pdItmsCd;
                public String pdTempletCd;
                public List<PdItmsArtlLst> pdItmsArtlLst;

                public static class PdItmsArtlLst {
                    public String pdItmsCd;
                    public String pdArtlCd;
                    public String pdArtlCnts;
                }
            }

            public static class SftyAthnLst { //안전기준, 인증번호 목록
                public String sftyAthnTypCd;
                public String sftyAthnOrgnNm;
                public String sftyAthnNo;
            }

            public static class ScatAttrLst { //상품 카테고리별 속성 목록
                public String optCd;
                public String optValCd;
                public String optVal;
                public String dtlsVal;
            }

            public static class ItypOptLst { //지식쇼핑 미매칭 상품 식별 코드 목록
                public String itypOptDvsCd;
                public String itypOptNm;
            }

            public static class PurPsbQtyInfo { //구매가능수량 정보
                public String itmByMinPurYn;
                public String itmByMinPurQty;
                public String itmByMaxPurPsbQtyYn;
                public String maxPurQty;
            }

            public static class PdSzInfo { //상품 규격정보
                public String pdWdthSz;
                public String pdLnthSz;
                public String pdHghtSz;
                public String pckWdthSz;
                public String pckLnthSz;
                public String pckHghtSz;
            }

            public static class PdFileLst { //상품 파일 목록
                public String fileTypCd;
                public String fileDvsCd;
                public String origFileNm;
            }

            public static class EpnLst { //상품 설명 목록
                public String pdEpnTypCd;
                public String cnts;
            }

            public static class SndBgtDdInfo { // 배송 기준일 상세정보
                public String nldySndCloseTm;
                public String satSndPsbYn;
                public String satSndCloseTm;
            }

            public static class CrdayDvInfo { //당일 배송 상세 정보
                public String odCloseTm;
            }

            public static class EcpnInfo { //전자교환권 정보
                public String csrcPblsYn;
                public String useYnCfmWayCd;
                public String ecpnSeTypCd;
                public String fbilPrc;
                public String ecpnVldPedDvsCd;
                public String vldPrdStrtDttm;
                public String vldPrdEndDttm;
                public String vldPrdUseStrtTm;
                public String vldPrdUseEndTm;
                public String vldNday;
                public String vldPrdUseWkdy;
                public String rtngPsbDvsCd;
                public String rfndPsbYn;
                public String ecpnRfndTypCd;
                public String autoRfndyn;
                public String issWayCd;
                public String sndWayCd;
                public String sndMnsCd;
                public String useLmtEpn;
                public String atntMatrEpn;
                public String usePlcEpn;
            }

            public static class OpngPdInfo { //개통 상품 정보
                public String mvCmcoCd;
                public String owhPrc;
                public String joinApiUrl;
                public String sptAmt;
                public String adtnSptAmt;
            }

            public static class SlrRcPdLst { //판매자 추천 상품 목록
                public String slrRcSpdNo;
                public String slrRcSitmNo;
                public String epsrPrirRnkg;
                public String slPrc;
                public String cnsmrSlPrc;
                public String slStatCd;

            }

            public static class AdtnPdInfo {
                public String sortCd;
                public List<AdtnTypeLst> adtnTypeLst;

                public static class AdtnTypeLst {
                    public String adtnTypNo;
                    public String adtnTypNm;
                    /**
                     * Declared as a primitive int, so it defaults to 0 and can never be absent,
                     * unlike the String fields.
                     */
                    public int epsrPrirRnkg;
                    public List<AdtnPdLst> adtnPdLst;
                    public String delYn;

                    public static class AdtnPdLst {
                        public String adtnPdNo;
                        public String adtnPdNm;
                        public String epdNo;
                        public int epsrPrirRnkg;
                        /**
                         * Also a primitive int, so an unset price or stock quantity becomes 0
                         * rather than null.
                         */
                        public int slPrc;
                        public int stkQty;
                        public String useYn;
                        public String delYn;
                    }
                }
            }


        }
        /**
         * Search criteria made of a page number, rows per page and a registration time window,
         * plus a list of epdNo values.
         */
        public static class ExitPro{

            public String trGrpCd;
            public Number pageNo;
            public Number rowsPerPage;
            public String trNo;
            public String regStrtDttm;
            public String regEndDttm;
            public String slStatCd;
            public String mdlNo;
            /**
             * Starts as an empty list, so callers can add to it without a null check.
             */
            public List<String>epdNo = new ArrayList<>();
        }

        public List<SpdLst> spdLst;

        public List<ExitPro> exitPro;
    }



}
