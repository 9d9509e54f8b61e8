package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;
import java.util.ArrayList;
import java.util.List;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {
    
    /**
     * Jackson reads the private fields model and orgModel directly and ignores any getters or
     * setters.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    public static final class AutionProductReg {
        private Model model = new Model();
        private OrgModel orgModel = new OrgModel();
    }
    
    /**
     * This is the body of DeliveryFeeTemplateJSON. The field names are written to the JSON exactly
     * as declared, capital letters included, so renaming a field changes the JSON key.
     */
    private class Delivery {
        
        private int DeliveryFeeType;
        private int DeliveryFeeSubType = 0;
        private int FeeAmnt = 0;
        private boolean PrepayIs = false;
        private boolean CodIs = false;
        private int JejuAddDeliveryFee = 0;
        private int BackwoodsAddDeliveryFee = 0;
        private String ShipmentPlaceNo;
        private List<AuctionGmarket2ProductModifyService.DetailList> DetailList = new ArrayList<>();
    }
    
    /**
     * Fills the DeliveryInfo of auReg.model.SYIStep2 and replaces any earlier value. Shop code
     * "shop00671" reads its values from dtllist; every other shop code reads from dtllist2. The
     * method also writes dto's pack code string.
     */
    private void setDelivery(shopAuctionAdditionDto dtllist, AuctionGmarket2ProductModifyService.AutionProductReg auReg, ProductDTO dto, ShopGmarketAdditionDto dtllist2) throws Exception {
        // This cast sits outside the try, so a ClassCastException reaches the caller as it is,
        // without the generic message.
        SYIStepModel_2 syStepModel_2 = (SYIStepModel_2) auReg.model.SYIStep2;
        
        try {         
            
            //옥션
            if (dto.getShopcd().equals("shop00671")) {
                
                // A new DeliveryInfo is created, so no field from an earlier call survives. Every
                // field the request needs must be set below.
                syStepModel_2.DeliveryInfo = new DeliveryInfo();
                /**
                 * 1. 기본 배송정보 사용여부*
                 */
                syStepModel_2.DeliveryInfo.CommonDeliveryUseYn = true;

                /**
                 * 
                 * "배송 필드값 오류발생
                 * [InvalidAuFullResult] => 0
                 * [InvalidAuAnalysisResult] => 0
                 * [InvalidDeliveryInfo] => 1
                 * [IsAuctionShip] => [Obj:]"
                 */                
                syStepModel_2.DeliveryInfo.InvalidDeliveryInfo = false;
                
                // The value goes through parseInt, so "03" is sent as "3". An empty or non-numeric
                // value throws NumberFormatException, which then surfaces as the generic error
                // below.
                syStepModel_2.DeliveryInfo.CommonDeliveryWayOPTSEL = String.valueOf(Integer.parseInt(dtllist.getDeliverymethod()));

                // Both branches send "1" here, whatever the input.
                syStepModel_2.DeliveryInfo.GmktDeliveryWayOPTSEL = "1";

                syStepModel_2.DeliveryInfo.IsCommonGmktUnifyDelivery = false;
                syStepModel_2.DeliveryInfo.GmktDeliveryCOMP = null;
                // In this branch only the Auction carrier is set and the G마켓 carrier is null. The
                // else branch does the reverse.
                syStepModel_2.DeliveryInfo.IacDeliveryCOMP = dtllist.getDeliverymethod1();

                //방문수령 사용 여부
                syStepModel_2.DeliveryInfo.IsCommonVisitTake = false;

                //퀵 서비스 옵션 활성화
                syStepModel_2.DeliveryInfo.IsCommonQuickService = !dtllist.getAdddeliveryQ().isEmpty();

                syStepModel_2.DeliveryInfo.CommonQuickServiceCOMPName = null;
                syStepModel_2.DeliveryInfo.CommonQuickServicePhone = null;
                syStepModel_2.DeliveryInfo.CommonQuickServiceDeliveryEnableRegionNo = null;

                
                // The quick-service details are copied only when the flag is neither empty nor the
                // literal "true". When it is "true", IsCommonQuickService above is already true,
                // but the company, phone and region stay null.
                if (!dtllist.getAdddeliveryQ().equals("") && !dtllist.getAdddeliveryQ().equals("true")) {
                    syStepModel_2.DeliveryInfo.IsCommonQuickService = true;
                    syStepModel_2.DeliveryInfo.CommonQuickServiceCOMPName = dtllist.getAdddelivery2();
                    syStepModel_2.DeliveryInfo.CommonQuickServicePhone = dtllist.getAdddelivery3();
                    syStepModel_2.DeliveryInfo.CommonQuickServiceDeliveryEnableRegionNo = dtllist.getAdddelivery4();
                }

                //온라인 우편 서비스 옵션 활성화
                syStepModel_2.DeliveryInfo.IsCommonIACPost = !dtllist.getAdddeliveryP().isEmpty();

                syStepModel_2.DeliveryInfo.CommonIACPostType = "0";
                syStepModel_2.DeliveryInfo.CommonIACPostPaidPrice = "0";
                
                
                // The same rule applies as for quick service. A value of "true" turns the post
                // option on, but the type and paid price stay "0".
                if (!dtllist.getAdddeliveryP().equals("") && !dtllist.getAdddeliveryP().equals("true")) {
                    syStepModel_2.DeliveryInfo.IsCommonIACPost = true;
                    syStepModel_2.DeliveryInfo.CommonIACPostType = dtllist.getAdddelivery1();
                    syStepModel_2.DeliveryInfo.CommonIACPostPaidPrice = "0";
                }

                ///G마켓 배송정보 세팅
                //G마켓 방문수령 사용 여부
                syStepModel_2.DeliveryInfo.IsGmktVisitTake = false;

                //G마켓 퀵서비스 사용 여부
                syStepModel_2.DeliveryInfo.IsGmktQuickService = false;

                //당일배송 사용 여부
                syStepModel_2.DeliveryInfo.IsGmktTodayDEPAR = false;

                //당일배송 가맹점 동의
                syStepModel_2.DeliveryInfo.IsGmktTodayDEPARAgree = false;

                //G마켓 전용 방문수령 그룹 사용여부
                syStepModel_2.DeliveryInfo.IsGmktVisitReceiptTier = false;

                syStepModel_2.DeliveryInfo.MountBranchGroupSeq = "0";

                //방문수령 사용여부
                syStepModel_2.DeliveryInfo.CommonVisitTakeType = "0";
                syStepModel_2.DeliveryInfo.CommonVisitTakePriceDcAmnt = "0";
                syStepModel_2.DeliveryInfo.CommonVisitTakeFreeGiftName = null;
                syStepModel_2.DeliveryInfo.CommonVisitTakeADDRNo = null;

                //출고지 번호
                syStepModel_2.DeliveryInfo.ShipmentPlaceNo = dtllist.getOutaddress();

                //배송비 타입
                syStepModel_2.DeliveryInfo.DeliveryFeeType = "1";

                //묶음배송 사용여부
                syStepModel_2.DeliveryInfo.BundleDeliveryYNType = "1";

                //배송템플릿번호
                syStepModel_2.DeliveryInfo.BundleDeliveryTempNo = dtllist.getDeliveryfeeselect1();

                //개별배송비 타입
                syStepModel_2.DeliveryInfo.EachDeliveryFeeType = null;

                //개별 배송비 QTY 등급타입
                syStepModel_2.DeliveryInfo.EachDeliveryFeeQTYEachGradeType = null;

                //배송 템플릿(개별 배송비용이 있을 경우)

                ObjectMapper mapper1 = new ObjectMapper();

                // NON_NULL drops null fields from the template JSON, so a null ShipmentPlaceNo is
                // omitted rather than written as null. The empty DetailList is still written as
                // [].
                mapper1.setSerializationInclusion(JsonInclude.Include.NON_NULL);
                Delivery delivery = new Delivery();

                delivery.ShipmentPlaceNo = dtllist.getOutaddress(); //출고지 번호
                // The template JSON always carries fee type, sub type and amount as 0, while
                // DeliveryInfo.DeliveryFeeType below is set to "1".
                delivery.DeliveryFeeType = 0;
                delivery.DeliveryFeeSubType = 0;
                delivery.FeeAmnt = 0;

                // Delivery has only private fields and no getters. Field visibility ANY is what
                // lets Jackson see them; without it, writeValueAsString fails on an empty bean.
                mapper1.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
                String delv = mapper1.writeValueAsString(delivery);
                syStepModel_2.DeliveryInfo.DeliveryFeeTemplateJSON = delv;

                //개별 배송비 결제 여부
                syStepModel_2.DeliveryInfo.EachDeliveryFeePayYn = null;

                // This records the template number with a zero amount. For example, template "12"
                // gives "배송템플릿(12)=0".
                dto.setPack_code_str("배송템플릿(" + dtllist.getDeliveryfeeselect1() + ")=0");

                //G마켓 개별 주소 사용 여부
                syStepModel_2.DeliveryInfo.IsCommonGmktEachADDR = false;
                //반품 및 교환 배송지 번호
                syStepModel_2.DeliveryInfo.ReturnExchangeADDRNo = dtllist.getReturnaddr();

                //이전 회수지 정보
                syStepModel_2.DeliveryInfo.OldReturnExchangeADDR = null;

                //회수지 전화번호
                syStepModel_2.DeliveryInfo.OldReturnExchangeADDRTel = null;
                //회수 택배사
                syStepModel_2.DeliveryInfo.OldReturnExchangeSetupDeliveryCOMPName = null;
                //반품 배송비 금액

                syStepModel_2.DeliveryInfo.OldReturnExchangeDeliveryFeeStr = null;

                //반품 회수지
                syStepModel_2.DeliveryInfo.ExchangeADDRNo = "";

                //반품 회수지 택배사
                syStepModel_2.DeliveryInfo.ReturnExchangeSetupDeliveryCOMP = null;
                syStepModel_2.DeliveryInfo.ReturnExchangeSetupDeliveryCOMPName = null;
                // ReturnExchangeDeliveryFee stays "0"; the computed amount is carried only in
                // ReturnExchangeDeliveryFeeStr below.
                syStepModel_2.DeliveryInfo.ReturnExchangeDeliveryFee = "0";
                String returnDeliveryFee="";
                //반품택배비 없음(9999): 상품의 반품비, 없으면 시스템 기본 배송비 사용
                if (dtllist.getRetexchdelifee().equals("9999")) {
                    
                    // This compares strings, so "0" triggers the fallback, but "00" or "" is sent
                    // as the fee.
                    if (!dto.getDelv_r_cost().equals("0")) {
                        returnDeliveryFee = dto.getDelv_r_cost();
                    } else {
                        PreferencesMallDTO systemconf=ShopCommonDao.get().getSystemConf();
                        returnDeliveryFee=String.valueOf(systemconf.getDELIVERYCOST());
                    }
                } else {
                    returnDeliveryFee = dtllist.getRetexchdelifee();
                }
                syStepModel_2.DeliveryInfo.ReturnExchangeDeliveryFeeStr = returnDeliveryFee;
                // The shipment policy number goes only to the Auction side; the G마켓 side is fixed
                // at "0".
                syStepModel_2.DeliveryInfo.IacTransPolicyNo = dtllist.getShipmentpolicy();
                
                syStepModel_2.DeliveryInfo.GmktTransPolicyNo = "0";
                syStepModel_2.DeliveryInfo.IsGmktIACPost = false;
                
                
            } else {
                // This branch handles every shop code other than "shop00671", not only G마켓.
                syStepModel_2.DeliveryInfo = new DeliveryInfo();

                /**
                 * 1. 기본 배송정보 사용여부*
                 */
                syStepModel_2.DeliveryInfo.CommonDeliveryUseYn = true;

                /**
                 * 
                 * "배송 필드값 오류발생
                 * [InvalidAuFullResult] => 0
                 * [InvalidAuAnalysisResult] => 0
                 * [InvalidDeliveryInfo] => 1
                 * [IsAuctionShip] => [Obj:]"
                 */                
                syStepModel_2.DeliveryInfo.InvalidDeliveryInfo = false;
                
                // Unlike the shop00671 branch, the value is passed through without numeric
                // parsing, so "03" stays "03".
                syStepModel_2.DeliveryInfo.CommonDeliveryWayOPTSEL = dtllist2.getDeliverymethod();

                syStepModel_2.DeliveryInfo.GmktDeliveryWayOPTSEL = "1";

                syStepModel_2.DeliveryInfo.IsCommonGmktUnifyDelivery = false;
                // In this branch only the G마켓 carrier is set and the Auction carrier is null, the
                // opposite of the shop00671 branch.
                syStepModel_2.DeliveryInfo.GmktDeliveryCOMP = dtllist2.getDeliverymethod1();
                syStepModel_2.DeliveryInfo.IacDeliveryCOMP = null;

                //방문수령 사용 여부
                syStepModel_2.DeliveryInfo.IsCommonVisitTake = false;

                //퀵 서비스 옵션 활성화
                syStepModel_2.DeliveryInfo.IsCommonQuickService = false;

                syStepModel_2.DeliveryInfo.CommonQuickServiceCOMPName = null;
                syStepModel_2.DeliveryInfo.CommonQuickServicePhone = null;
                syStepModel_2.DeliveryInfo.CommonQuickServiceDeliveryEnableRegionNo = null;

                // 1일 경우는 사용안함
                if (dtllist2.getAdddelivery().equals("2") || dtllist2.getAdddelivery().equals("3")) {
                    syStepModel_2.DeliveryInfo.IsCommonQuickService = true;
                    syStepModel_2.DeliveryInfo.CommonQuickServiceCOMPName = dtllist2.getAdddelivery4();
                    syStepModel_2.DeliveryInfo.CommonQuickServicePhone = dtllist2.getAdddelivery5() ;
                    syStepModel_2.DeliveryInfo.CommonQuickServiceDeliveryEnableRegionNo = dtllist2.getAdddelivery6();
                }

                //온라인 우편 서비스 옵션 활성화
                syStepModel_2.DeliveryInfo.IsCommonIACPost = false;

                syStepModel_2.DeliveryInfo.CommonIACPostType = "0";
                syStepModel_2.DeliveryInfo.CommonIACPostPaidPrice = "0";

                ///G마켓 배송정보 세팅
                //G마켓 방문수령 사용 여부
                syStepModel_2.DeliveryInfo.IsGmktVisitTake = false;

                //G마켓 퀵서비스 사용 여부
                syStepModel_2.DeliveryInfo.IsGmktQuickService = false;

                //당일배송 사용 여부
                syStepModel_2.DeliveryInfo.IsGmktTodayDEPAR = false;

                //당일배송 가맹점 동의
                syStepModel_2.DeliveryInfo.IsGmktTodayDEPARAgree = false;

                //G마켓 전용 방문수령 그룹 사용여부
                syStepModel_2.DeliveryInfo.IsGmktVisitReceiptTier = false;

                syStepModel_2.DeliveryInfo.MountBranchGroupSeq = "0";

                //방문수령 사용여부
                syStepModel_2.DeliveryInfo.CommonVisitTakeType = "0";
                syStepModel_2.DeliveryInfo.CommonVisitTakePriceDcAmnt = "0";
                syStepModel_2.DeliveryInfo.CommonVisitTakeFreeGiftName = null;
                syStepModel_2.DeliveryInfo.CommonVisitTakeADDRNo = null;

                //출고지 번호
                syStepModel_2.DeliveryInfo.ShipmentPlaceNo = dtllist2.getOutaddress();

                //배송비 타입
                syStepModel_2.DeliveryInfo.DeliveryFeeType = "1";

                //묶음배송 사용여부
                syStepModel_2.DeliveryInfo.BundleDeliveryYNType = "1";

                //배송템플릿번호
                syStepModel_2.DeliveryInfo.BundleDeliveryTempNo = dtllist2.getDeliveryfeeselect();

                //개별배송비 타입
                syStepModel_2.DeliveryInfo.EachDeliveryFeeType = null;

                //개별 배송비 QTY 등급타입
                syStepModel_2.DeliveryInfo.EachDeliveryFeeQTYEachGradeType = null;

                //배송 템플릿(개별 배송비용이 있을 경우)

                ObjectMapper mapper1 = new ObjectMapper();

                mapper1.setSerializationInclusion(JsonInclude.Include.NON_NULL);
                AuctionGmarket2ProductModifyService.Delivery delivery = new AuctionGmarket2ProductModifyService.Delivery();

                delivery.ShipmentPlaceNo = dtllist2.getOutaddress(); //출고지 번호
                delivery.DeliveryFeeType = 0;
                delivery.DeliveryFeeSubType = 0;
                delivery.FeeAmnt = 0;

                // This is needed for the same reason as in the other branch: Jackson must see
                // Delivery's private fields.
                mapper1.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
                String delv = mapper1.writeValueAsString(delivery);
                syStepModel_2.DeliveryInfo.DeliveryFeeTemplateJSON = delv;

                //개별 배송비 결제 여부
                syStepModel_2.DeliveryInfo.EachDeliveryFeePayYn = null;

                // Same format as the other branch, using dtllist2's template number; for example,
                // "7" gives "배송템플릿(7)=0".
                dto.setPack_code_str("배송템플릿(" + dtllist2.getDeliveryfeeselect() + ")=0");

                //G마켓 개별 주소 사용 여부
                syStepModel_2.DeliveryInfo.IsCommonGmktEachADDR = false;
                //반품 및 교환 배송지 번호
                syStepModel_2.DeliveryInfo.ReturnExchangeADDRNo = dtllist2.getReturnaddr();

                //이전 회수지 정보
                syStepModel_2.DeliveryInfo.OldReturnExchangeADDR = null;

                //회수지 전화번호
                syStepModel_2.DeliveryInfo.OldReturnExchangeADDRTel = null;
                //회수 택배사
                syStepModel_2.DeliveryInfo.OldReturnExchangeSetupDeliveryCOMPName = null;
                //반품 배송비 금액

                syStepModel_2.DeliveryInfo.OldReturnExchangeDeliveryFeeStr = null;

                //반품 회수지
                syStepModel_2.DeliveryInfo.ExchangeADDRNo = "";

                //반품 회수지 택배사
                syStepModel_2.DeliveryInfo.ReturnExchangeSetupDeliveryCOMP = null;
                syStepModel_2.DeliveryInfo.ReturnExchangeSetupDeliveryCOMPName = null;
                // As in the other branch, this stays "0" and the amount goes into the Str field.
                syStepModel_2.DeliveryInfo.ReturnExchangeDeliveryFee = "0";
                String returnDeliveryFee="";
                //반품택배비 없음(9999): 상품의 반품비, 없으면 시스템 기본 배송비 사용
                if (dtllist2.getRetexchdelifee().equals("9999")) {
                    
                    if (!dto.getDelv_r_cost().equals("0")) {
                        returnDeliveryFee = dto.getDelv_r_cost();
                    } else {
                        PreferencesMallDTO systemconf=ShopCommonDao.get().getSystemConf();
                        returnDeliveryFee=String.valueOf(systemconf.getDELIVERYCOST());
                    }
                } else {
                    returnDeliveryFee = dtllist2.getRetexchdelifee();
                }
                syStepModel_2.DeliveryInfo.ReturnExchangeDeliveryFeeStr = returnDeliveryFee;
                syStepModel_2.DeliveryInfo.IacTransPolicyNo = "0";
                
                // The shipment policy number goes only to the G마켓 side; the Auction side is set to
                // "0" above.
                syStepModel_2.DeliveryInfo.GmktTransPolicyNo = dtllist2.getShipmentpolicy();
                syStepModel_2.DeliveryInfo.IsGmktIACPost = false;
                 //지마켓
                
            }
        } catch (Exception e) {
            // Any failure in either branch is rethrown as this one generic message, and the
            // original exception is not attached. This includes a null shop code, a null getter
            // result or a parse error.
            throw new Exception("배송정보 입력시 오류가 발생하였습니다.");
        }

    }
    
    /**
     * Resets auReg.orgModel.SYIStep2's DeliveryInfo to fixed defaults. None of the values here
     * come from the shop settings or the product.
     */
    private void setDelivery1(shopAuctionAdditionDto dtllist, AuctionGmarket2ProductModifyService.AutionProductReg auReg, ProductDTO dto, ShopGmarketAdditionDto dtllist2) throws Exception {
        try {
            //원본 모델 배송정보 초기화
            SYIStepOrgModel_2 syStepOrgModel_2 = (SYIStepOrgModel_2) auReg.orgModel.SYIStep2;
            // Replacing the object clears anything set on the original model's delivery info
            // before this call.
            syStepOrgModel_2.DeliveryInfo = new DeliveryInfo();
            /**
             * 1. 기본 배송정보 사용여부*
             */
            syStepOrgModel_2.DeliveryInfo.CommonDeliveryUseYn = false;

            /**
             * "배송 필드값 오류발생
             * [InvalidAuFullResult] => 0
             * [InvalidAuAnalysisResult] => 0
             * [InvalidDeliveryInfo] => 1
             * [IsAuctionShip] => [Obj:]"
             *
             */
            syStepOrgModel_2.DeliveryInfo.InvalidDeliveryInfo = false;
            syStepOrgModel_2.DeliveryInfo.CommonDeliveryWayOPTSEL = "0";

            syStepOrgModel_2.DeliveryInfo.GmktDeliveryWayOPTSEL = "0";

            syStepOrgModel_2.DeliveryInfo.IsCommonGmktUnifyDelivery = false;
            syStepOrgModel_2.DeliveryInfo.GmktDeliveryCOMP = null;
            syStepOrgModel_2.DeliveryInfo.IacDeliveryCOMP = null;

            //방문수령 사용 여부
            syStepOrgModel_2.DeliveryInfo.IsCommonVisitTake = false;

            //퀵 서비스 옵션 활성화
            syStepOrgModel_2.DeliveryInfo.IsCommonQuickService = false;

            //온라인 우편 서비스 옵션 활성화
            syStepOrgModel_2.DeliveryInfo.IsCommonIACPost = false;

            syStepOrgModel_2.DeliveryInfo.CommonIACPostType = "0";
            syStepOrgModel_2.DeliveryInfo.CommonIACPostPaidPrice = "0";

            ///G마켓 배송정보 세팅
            //G마켓 방문수령 사용 여부
            syStepOrgModel_2.DeliveryInfo.IsGmktVisitTake = false;

            //G마켓 퀵서비스 사용 여부
            syStepOrgModel_2.DeliveryInfo.IsGmktQuickService = false;

            //당일배송 사용 여부
            syStepOrgModel_2.DeliveryInfo.IsGmktTodayDEPAR = false;

            //당일배송 가맹점 동의
            syStepOrgModel_2.DeliveryInfo.IsGmktTodayDEPARAgree = false;

            //G마켓 전용 방문수령 그룹 사용여부
            syStepOrgModel_2.DeliveryInfo.IsGmktVisitReceiptTier = false;

            syStepOrgModel_2.DeliveryInfo.MountBranchGroupSeq = "0";
            //방문수령 사용여부
            syStepOrgModel_2.DeliveryInfo.CommonVisitTakeType = "0";
            syStepOrgModel_2.DeliveryInfo.CommonVisitTakePriceDcAmnt = "0";
            syStepOrgModel_2.DeliveryInfo.CommonVisitTakeFreeGiftName = null;

            syStepOrgModel_2.DeliveryInfo.CommonVisitTakeADDRNo = null;
            syStepOrgModel_2.DeliveryInfo.CommonQuickServiceCOMPName = null;
            syStepOrgModel_2.DeliveryInfo.CommonQuickServicePhone = null;
            syStepOrgModel_2.DeliveryInfo.CommonQuickServiceDeliveryEnableRegionNo = null;

            //출고지 번호
            syStepOrgModel_2.DeliveryInfo.ShipmentPlaceNo = null;

            //배송비 타입
            syStepOrgModel_2.DeliveryInfo.DeliveryFeeType = "0";

            //묶음배송 사용여부
            syStepOrgModel_2.DeliveryInfo.BundleDeliveryYNType = null;

            //배송템플릿번호
            syStepOrgModel_2.DeliveryInfo.BundleDeliveryTempNo = null;

            //개별배송비 타입
            syStepOrgModel_2.DeliveryInfo.EachDeliveryFeeType = "0";

            //개별 배송비 QTY 등급타입
            syStepOrgModel_2.DeliveryInfo.EachDeliveryFeeQTYEachGradeType = "0";

            //배송 템플릿(개별 배송비용이 있을 경우)
            syStepOrgModel_2.DeliveryInfo.DeliveryFeeTemplateJSON = null;

            //개별 배송비 결제 여부
            syStepOrgModel_2.DeliveryInfo.EachDeliveryFeePayYn = "0";

            //G마켓 개별 주소 사용 여부
            syStepOrgModel_2.DeliveryInfo.IsCommonGmktEachADDR = false;
            //반품 및 교환 배송지 번호
            syStepOrgModel_2.DeliveryInfo.ReturnExchangeADDRNo = null;

            //이전 회수지 정보
            syStepOrgModel_2.DeliveryInfo.OldReturnExchangeADDR = null;

            //회수지 전화번호
            syStepOrgModel_2.DeliveryInfo.OldReturnExchangeADDRTel = null;
            //회수 택배사
            syStepOrgModel_2.DeliveryInfo.OldReturnExchangeSetupDeliveryCOMPName = null;
            //반품 배송비 금액

            syStepOrgModel_2.DeliveryInfo.OldReturnExchangeDeliveryFeeStr = null;

            //반품 회수지
            syStepOrgModel_2.DeliveryInfo.ExchangeADDRNo = null;

            //반품 회수지 택배사
            syStepOrgModel_2.DeliveryInfo.ReturnExchangeSetupDeliveryCOMP = null;
            syStepOrgModel_2.DeliveryInfo.ReturnExchangeSetupDeliveryCOMPName = null;
            syStepOrgModel_2.DeliveryInfo.ReturnExchangeDeliveryFee = "0";
            syStepOrgModel_2.DeliveryInfo.ReturnExchangeDeliveryFeeStr = null;
            syStepOrgModel_2.DeliveryInfo.IacTransPolicyNo = "0";
            syStepOrgModel_2.DeliveryInfo.GmktTransPolicyNo = "0";

        } catch (Exception e) {
            // The message matches setDelivery's, so the caller cannot tell from it which of the
            // two methods failed.
            throw new Exception("배송정보 입력시 오류가 발생하였습니다.");
        }

    }
    
}
