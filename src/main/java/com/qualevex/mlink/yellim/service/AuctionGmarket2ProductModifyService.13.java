package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;
import java.util.ArrayList;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {
	/**
	 * Jackson reads the fields directly and ignores getters and setters, so the serialized
	 * property names are exactly the field names, including their capitalisation. Renaming a field
	 * changes the JSON sent.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	public static final class AutionProductReg{
		private Model model = new Model();
		private OrgModel orgModel = new OrgModel();
	}
	/**
	 * Certification block nested under SYIStep2. Each certificate type is a separate object, and
	 * both setters below fill in every one of them, so none is left null when serialized.
	 */
	private static class CertIAC{
		private boolean HasIACCertType;
		private MedicalInstrumentCert MedicalInstrumentCert;
		private BroadcastEquipmentCert BroadcastEquipmentCert;
		private FoodCert FoodCert;
		private HealthFoodCert HealthFoodCert;
		private EnvironmentFriendlyCert EnvironmentFriendlyCert;//친환경
		private SafeCert SafeCert;
		private ChildProductSafeCert ChildProductSafeCert;
		private IntegrateSafeCert IntegrateSafeCert;
	}
	private static class MedicalInstrumentCert{
		private String ItemLicenseNo;
		private String AdDeliberationNo;
		private boolean IsUse;
		private String CertificationOfficeName;
		private String CertificationNo;
		private String Operation;
	}
	private static class BroadcastEquipmentCert{
		private boolean BroadcastEquipmentIs;
		private boolean AddtionalConditionIs;
		private boolean IsUse;
		private String CertificationOfficeName;
		private String CertificationNo;
		private String Operation;
	}
	private static class FoodCert{
		private boolean IsUse;
		private String CertificationOfficeName;
		private String CertificationNo;
		private String Operation;
	}
	private static class HealthFoodCert{
		private String AdDeliberationNo;
		private boolean IsUse;
		private String CertificationOfficeName;
		private String CertificationNo;
		private String Operation;
	}
	private static class EnvironmentFriendlyCert{
		private String CertificationType;
		private boolean isIACEnvironmentFriendlyCertType;
		private boolean isGMKTEnvironmentFriendlyCertType;
		private String CertBizType;
		private String ProducerName;
		private String PresidentInfoNA;
		private String RepItemName;
		private String InfoHT;
		private String CertGroupType;
		private String InfoEM;
		private String CertStartDate;
		private String CertEndDate;
		private String InfoAD;
		private String CertificationOfficeName;
		private String CertificationExpiration;
		private boolean IsUse;
		private String CertificationNo;
		private String Operation;
	}
	private static class SafeCert{
		private String SafeCertType;
		private String AuthItemType;
		private String CertificationNo;
		private boolean IsUse;
		private String CertificationOfficeName;
		private String Operation;
	}
	private static class ChildProductSafeCert{
		private String SafeCertType;
		private String ChangeType;
		private java.util.List<String> SafeCertDetailInfoList;
	}
	private static class IntegrateSafeCert{
		private String ItemNo;
		private java.util.List<IntegrateSafeCertGroupList> IntegrateSafeCertGroupList;
	}
	private static class IntegrateSafeCertGroupList{
		private String SafeCertGroupNo;
		private String CertificationType;
	}

	/**
	 * Fills the adult, VAT-free and certification fields of model.SYIStep2 from dto and the shop
	 * addition settings. Any exception, including a null from a getter, is replaced by a single
	 * generic exception with a fixed message, so the original cause is not kept.
	 */
	private void setCertNTaxNAdult(ProductDTO dto, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, AutionProductReg auReg) throws Exception {
		try {
			// "shop00671" reads its adult and youth settings from dtllist. Every other shop code
			// reads them from dtllist2, so that argument must be non-null for those shops.
			if(dto.getShopcd().equals("shop00671")) {
				// When typeaddi is "Y", the product's own adult flag decides: any value other than
				// "0" means adult. Otherwise the shop-level youthbuy setting decides, and only "Y"
				// means adult.
				if(dtllist.getTypeaddi().equals("Y")) {
					auReg.model.SYIStep2.IsAdultProduct = dto.getAdult().equals("0") ? false : true ; }
				else
					auReg.model.SYIStep2.IsAdultProduct = dtllist.getYouthbuy().equals("Y")? true : false ; }
			else{
				if(dtllist2.getTypeaddi().equals("Y"))
					auReg.model.SYIStep2.IsAdultProduct = dto.getAdult().equals("0")? false : true;
				else
					auReg.model.SYIStep2.IsAdultProduct = dtllist2.getYouthbuy().equals("Y")? true : false ;
			}
			// The tax code is read differently by login type. For type 2 any value other than "0"
			// counts as VAT free. For other types only "4" does, so for example "1" gives true
			// under type 2 but false otherwise.
			if(YDMASessonUtil.getLoginType()==2) {
				auReg.model.SYIStep2.IsVATFree= dto.getTax_yn().equals("0")? false :true;
			}else {
				auReg.model.SYIStep2.IsVATFree= dto.getTax_yn().equals("4")? true :false;
			}
			// The certification fields are not taken from dto. They are reset to fixed defaults on
			// every call, and only the IntegrateSafeCert group types vary with dto.
			auReg.model.SYIStep2.ASInfo = null;
			auReg.model.SYIStep2.CertIAC = new CertIAC();
			auReg.model.SYIStep2.CertIAC.HasIACCertType = false;
			auReg.model.SYIStep2.CertIAC.MedicalInstrumentCert = new MedicalInstrumentCert();
			auReg.model.SYIStep2.CertIAC.MedicalInstrumentCert.ItemLicenseNo = null;
			auReg.model.SYIStep2.CertIAC.MedicalInstrumentCert.AdDeliberationNo = null;
			auReg.model.SYIStep2.CertIAC.MedicalInstrumentCert.IsUse = false;
			auReg.model.SYIStep2.CertIAC.MedicalInstrumentCert.CertificationOfficeName = null;
			auReg.model.SYIStep2.CertIAC.MedicalInstrumentCert.CertificationNo = null;
			// The apply-side Operation is "2" for every certificate here except
			// EnvironmentFriendlyCert, which uses "1". The orgModel baseline uses "0" throughout.
			auReg.model.SYIStep2.CertIAC.MedicalInstrumentCert.Operation = "2";
			
			auReg.model.SYIStep2.CertIAC.BroadcastEquipmentCert = new BroadcastEquipmentCert();
			auReg.model.SYIStep2.CertIAC.BroadcastEquipmentCert.BroadcastEquipmentIs = false;
			auReg.model.SYIStep2.CertIAC.BroadcastEquipmentCert.AddtionalConditionIs = false;
			auReg.model.SYIStep2.CertIAC.BroadcastEquipmentCert.IsUse = false;
			auReg.model.SYIStep2.CertIAC.BroadcastEquipmentCert.CertificationOfficeName = null;
			// This is the only certificate number set to an empty string rather than null, so it
			// serializes differently from the others.
			auReg.model.SYIStep2.CertIAC.BroadcastEquipmentCert.CertificationNo = "";
			auReg.model.SYIStep2.CertIAC.BroadcastEquipmentCert.Operation = "2";
			
			auReg.model.SYIStep2.CertIAC.FoodCert = new FoodCert();
			auReg.model.SYIStep2.CertIAC.FoodCert.IsUse = false;
			auReg.model.SYIStep2.CertIAC.FoodCert.CertificationOfficeName = null;
			auReg.model.SYIStep2.CertIAC.FoodCert.CertificationNo = null;
			auReg.model.SYIStep2.CertIAC.FoodCert.Operation = "2";
			
			auReg.model.SYIStep2.CertIAC.HealthFoodCert = new HealthFoodCert();
			auReg.model.SYIStep2.CertIAC.HealthFoodCert.AdDeliberationNo = null;
			auReg.model.SYIStep2.CertIAC.HealthFoodCert.IsUse = false;
			auReg.model.SYIStep2.CertIAC.HealthFoodCert.CertificationOfficeName = null;
			auReg.model.SYIStep2.CertIAC.HealthFoodCert.CertificationNo = null;
			auReg.model.SYIStep2.CertIAC.HealthFoodCert.Operation = "2";
			
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert = new EnvironmentFriendlyCert();
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationType = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.isIACEnvironmentFriendlyCertType = false;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.isGMKTEnvironmentFriendlyCertType = false;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertBizType = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.ProducerName = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.PresidentInfoNA = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.RepItemName = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.InfoHT = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertGroupType = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.InfoEM = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertStartDate = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertEndDate = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.InfoAD = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationOfficeName = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationExpiration = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.IsUse = false;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationNo = null;
			auReg.model.SYIStep2.CertIAC.EnvironmentFriendlyCert.Operation = "1";
			
			auReg.model.SYIStep2.CertIAC.SafeCert = new SafeCert();
			// SafeCertType is "1" on the apply side and "0" in the orgModel baseline.
			// ChildProductSafeCert differs between the two in the same way.
			auReg.model.SYIStep2.CertIAC.SafeCert.SafeCertType = "1";
			auReg.model.SYIStep2.CertIAC.SafeCert.AuthItemType = "0";
			auReg.model.SYIStep2.CertIAC.SafeCert.CertificationNo = null;
			auReg.model.SYIStep2.CertIAC.SafeCert.IsUse = false;
			auReg.model.SYIStep2.CertIAC.SafeCert.CertificationOfficeName = null;
			auReg.model.SYIStep2.CertIAC.SafeCert.Operation = "2";
			
			auReg.model.SYIStep2.CertIAC.ChildProductSafeCert = new ChildProductSafeCert();
			auReg.model.SYIStep2.CertIAC.ChildProductSafeCert.ChangeType = "0";
			auReg.model.SYIStep2.CertIAC.ChildProductSafeCert.SafeCertType = "1";
			// Empty lists are created instead of being left null, so they serialize as [] rather
			// than null.
			auReg.model.SYIStep2.CertIAC.ChildProductSafeCert.SafeCertDetailInfoList = new ArrayList<String>();
			auReg.model.SYIStep2.CertIAC.IntegrateSafeCert = new IntegrateSafeCert();
			auReg.model.SYIStep2.CertIAC.IntegrateSafeCert.ItemNo = null;
			auReg.model.SYIStep2.CertIAC.IntegrateSafeCert.IntegrateSafeCertGroupList = new ArrayList<>();
			// Exactly three groups, numbered "1" to "3", are always sent, and all of them carry
			// the same certification type.
			IntegrateSafeCertGroupList grouplist = new IntegrateSafeCertGroupList();
			// dto.getCert_type() is compared with the Integer 0 through equals, so the result
			// depends on the getter's return type: a String "0" never equals Integer 0 and would
			// always yield "2". The same test is repeated for groups "2" and "3".
			grouplist.SafeCertGroupNo = "1"; grouplist.CertificationType = dto.getCert_type().equals(0)? "1" : "2";
			auReg.model.SYIStep2.CertIAC.IntegrateSafeCert.IntegrateSafeCertGroupList.add(grouplist);
			
			grouplist = new IntegrateSafeCertGroupList();
			grouplist.SafeCertGroupNo = "2"; grouplist.CertificationType = dto.getCert_type().equals(0)? "1" : "2";
			auReg.model.SYIStep2.CertIAC.IntegrateSafeCert.IntegrateSafeCertGroupList.add(grouplist);
			
			grouplist = new IntegrateSafeCertGroupList();
			grouplist.SafeCertGroupNo = "3"; grouplist.CertificationType = dto.getCert_type().equals(0)? "1" : "2";
			auReg.model.SYIStep2.CertIAC.IntegrateSafeCert.IntegrateSafeCertGroupList.add(grouplist);
			
			// Empty string here, while the orgModel baseline uses null for the same field.
			auReg.model.SYIStep2.CertificationNoGMKT="";
			auReg.model.SYIStep2.LicenseSeqGMKT = new ArrayList<>();
		
			
		}
		catch(Exception e) {
			// The message reads that an error occurred while entering the tax, adult and
			// certification settings.
			throw new Exception("과세, 성인여부, 인증여부 입력시 오류가 발생하였습니다.");
		}
	}
	/**
	 * No unchecked operation is visible in this method's body.
	 */
	@SuppressWarnings("unchecked")
	private void setCertNTaxNAdult1(ProductDTO dto, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, AutionProductReg auReg) throws Exception {
		try {
			auReg.orgModel.SYIStep2.IsAdultProduct = false;
			auReg.orgModel.SYIStep2.IsVATFree= false;
			auReg.orgModel.SYIStep2.ASInfo = null;
			auReg.orgModel.SYIStep2.CertIAC = new CertIAC();
			auReg.orgModel.SYIStep2.CertIAC.HasIACCertType = false;
			auReg.orgModel.SYIStep2.CertIAC.MedicalInstrumentCert = new MedicalInstrumentCert();
			auReg.orgModel.SYIStep2.CertIAC.MedicalInstrumentCert.ItemLicenseNo = null;
			auReg.orgModel.SYIStep2.CertIAC.MedicalInstrumentCert.AdDeliberationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.MedicalInstrumentCert.IsUse = false;
			auReg.orgModel.SYIStep2.CertIAC.MedicalInstrumentCert.CertificationOfficeName = null;
			auReg.orgModel.SYIStep2.CertIAC.MedicalInstrumentCert.CertificationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.MedicalInstrumentCert.Operation = "0";
			
			auReg.orgModel.SYIStep2.CertIAC.BroadcastEquipmentCert = new BroadcastEquipmentCert();
			auReg.orgModel.SYIStep2.CertIAC.BroadcastEquipmentCert.BroadcastEquipmentIs = false;
			auReg.orgModel.SYIStep2.CertIAC.BroadcastEquipmentCert.AddtionalConditionIs = false;
			auReg.orgModel.SYIStep2.CertIAC.BroadcastEquipmentCert.IsUse = false;
			auReg.orgModel.SYIStep2.CertIAC.BroadcastEquipmentCert.CertificationOfficeName = null;
			auReg.orgModel.SYIStep2.CertIAC.BroadcastEquipmentCert.CertificationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.BroadcastEquipmentCert.Operation = "0";
			
			auReg.orgModel.SYIStep2.CertIAC.FoodCert = new FoodCert();
			auReg.orgModel.SYIStep2.CertIAC.FoodCert.IsUse = false;
			auReg.orgModel.SYIStep2.CertIAC.FoodCert.CertificationOfficeName = null;
			auReg.orgModel.SYIStep2.CertIAC.FoodCert.CertificationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.FoodCert.Operation = "0";
			
			auReg.orgModel.SYIStep2.CertIAC.HealthFoodCert = new HealthFoodCert();
			auReg.orgModel.SYIStep2.CertIAC.HealthFoodCert.AdDeliberationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.HealthFoodCert.IsUse = false;
			auReg.orgModel.SYIStep2.CertIAC.HealthFoodCert.CertificationOfficeName = null;
			auReg.orgModel.SYIStep2.CertIAC.HealthFoodCert.CertificationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.HealthFoodCert.Operation = "0";
			
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert = new EnvironmentFriendlyCert();
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationType = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.isIACEnvironmentFriendlyCertType = false;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.isGMKTEnvironmentFriendlyCertType = false;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertBizType = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.ProducerName = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.PresidentInfoNA = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.RepItemName = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.InfoHT = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertGroupType = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.InfoEM = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertStartDate = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertEndDate = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.InfoAD = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationOfficeName = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationExpiration = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.IsUse = false;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.CertificationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.EnvironmentFriendlyCert.Operation = "0";
			
			auReg.orgModel.SYIStep2.CertIAC.SafeCert = new SafeCert();
			auReg.orgModel.SYIStep2.CertIAC.SafeCert.SafeCertType = "0";
			auReg.orgModel.SYIStep2.CertIAC.SafeCert.AuthItemType = "0";
			auReg.orgModel.SYIStep2.CertIAC.SafeCert.CertificationNo = null;
			auReg.orgModel.SYIStep2.CertIAC.SafeCert.IsUse = false;
			auReg.orgModel.SYIStep2.CertIAC.SafeCert.CertificationOfficeName = null;
			auReg.orgModel.SYIStep2.CertIAC.SafeCert.Operation = "0";
			
			auReg.orgModel.SYIStep2.CertIAC.ChildProductSafeCert = new ChildProductSafeCert();
			auReg.orgModel.SYIStep2.CertIAC.ChildProductSafeCert.ChangeType = "0";
			auReg.orgModel.SYIStep2.CertIAC.ChildProductSafeCert.SafeCertType = "0";
			auReg.orgModel.SYIStep2.CertIAC.ChildProductSafeCert.SafeCertDetailInfoList = new ArrayList<String>();
			auReg.orgModel.SYIStep2.CertIAC.IntegrateSafeCert = new IntegrateSafeCert();
			auReg.orgModel.SYIStep2.CertIAC.IntegrateSafeCert.ItemNo = null;
			// Unlike model, the baseline's integrate safe-cert group list stays empty.
			auReg.orgModel.SYIStep2.CertIAC.IntegrateSafeCert.IntegrateSafeCertGroupList = new ArrayList<>();
			
			auReg.orgModel.SYIStep2.CertificationNoGMKT = null;
			auReg.orgModel.SYIStep2.LicenseSeqGMKT = new ArrayList<>();
		}
		catch(Exception e) {
			throw new Exception("과세, 성인여부, 인증여부 입력시 오류가 발생하였습니다.");
		}
	}
}
