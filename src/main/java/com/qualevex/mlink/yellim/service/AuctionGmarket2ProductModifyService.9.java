package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {
	
	private static class Stock {
		private String InputType;
		private String GoodsCount;
		private String SiteGoodsCountNo;
		private String BuyableQuantityType;
		private String BuyableQuantity;
		private String BuyableQuantityDay;
		private String GoodsCountIAC;
		private String GoodsCountGMKT;
		private String RemainCountGMKT;
		private String RemainCountIAC;
		private String OldGoodsCount;
		private String OldGoodsCountIAC;
		private String OldGoodsCountGMKT;
		
	}
	private String SiteRegDate;
	private String DispEndDate;
	
	private	static class Options {
		private String InputType;
		private String OptVerType;
		private String OptVerTypeIAC;
		private String OptVerTypeGMKT;
		private String JsonData;
		private String JsonDataIAC;
		private String JsonDataGMKT;
		private String JsonDataLegacy;
		
	}
	
	private static class OrderOption {
		private String OptType;
		private boolean StockMngIs;
		private boolean UnifyStockIs;
		private OptionNameInfo OptionNameInfo;
		private List<OptionInfoList> OptionInfoList;

	}
	
	private static class OptionNameInfo {
		private String OptName1;
		private String RcmdOptNo1;
		private String OptName2;
		private String RcmdOptNo2;
		private String OptName3;
		private String RcmdOptNo3;
		private List<OptionNameLangList> OptionNameLangList;
	}
	
	private static class Additions {
		private String InputType;
		private String JsonData;
		private String JsonDataIAC;
		private String JsonDataGMKT;
		private String JsonDataLegacy;
		private String CommonGoodsNo;
		private boolean IsUseCommonGoods;
	}
	
	private static class AddonService {
		private String AddonServiceUseType;
		private java.util.List<AddonServiceList> AddonServiceList;
	
	}
	
	/**
	 * The model and org model variants share a field order so both serialize in the same layout.
	 */
	@SuppressWarnings("unused")
	@JsonPropertyOrder({ "InputType", "IAC", "GMKT", "History" })
	private static class SellingPeriod_Model extends SellingPeriod {

		// The Specified flags are left out when the model side is serialized, but the org model
		// keeps them.
		@JsonIgnoreProperties({ "StartDateSpecified", "EndDateSpecified" })
		private IAC IAC;
		
		@JsonIgnoreProperties({ "StartDateSpecified", "EndDateSpecified" })
		private GMKT GMKT;
	}
	
	@SuppressWarnings("unused")
	@JsonPropertyOrder({ "InputType", "IAC", "GMKT", "History" })
	private static class SellingPeriod_OrgModel extends SellingPeriod {

		private IAC IAC;
		
		private GMKT GMKT;
	}
	
	@SuppressWarnings("unused")
	private static class IAC {
		private String StartDate;
		private String EndDate;
		private boolean StartDateSpecified;
		private boolean EndDateSpecified;
	}
	@SuppressWarnings("unused")
	private static class GMKT {
		private String StartDate;
		private String EndDate;
		private boolean StartDateSpecified;
		private boolean EndDateSpecified;
	}
	@SuppressWarnings("unused")
	private static class History {
		private String StartDate;
		private String EndDate;
		private boolean StartDateSpecified;
		private boolean EndDateSpecified;
	}
	@SuppressWarnings("unused")
	private static class PreSale {
		private boolean UseSettingIAC;
		private String SaleStartDateIAC;
	}

	@SuppressWarnings("unused")
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	public static final class AutionProductReg {
		private Model model = new Model();
		private OrgModel orgModel = new OrgModel();
	}
	
	private void setOption1(ProductDTO dto, AutionProductReg auReg, ResultMarketPrice resultMarketPrice, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2,
			String goodsno) throws Exception {
		try {
			
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock = new Stock();
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.InputType = "1";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.GoodsCount = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.SiteGoodsCountNo = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.BuyableQuantityType = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.BuyableQuantity = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.BuyableQuantityDay = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.GoodsCountIAC = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.GoodsCountGMKT = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.RemainCountIAC = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.RemainCountGMKT = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.OldGoodsCount = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.OldGoodsCountIAC = "0";
			((SYIStepOrgModel_2)auReg.orgModel.SYIStep2).Stock.OldGoodsCountGMKT = "0";
			
			
			auReg.orgModel.SYIStep2.Options = new Options();
			auReg.orgModel.SYIStep2.Options.InputType = "1";
			auReg.orgModel.SYIStep2.Options.OptVerType = "0";
			auReg.orgModel.SYIStep2.Options.OptVerTypeIAC = "0";
			auReg.orgModel.SYIStep2.Options.OptVerTypeGMKT = "0";
			auReg.orgModel.SYIStep2.Options.JsonData = null;
			auReg.orgModel.SYIStep2.Options.JsonDataIAC = null;
			auReg.orgModel.SYIStep2.Options.JsonDataGMKT = null;
			auReg.orgModel.SYIStep2.Options.JsonDataLegacy = null;
			
			auReg.orgModel.SYIStep2.OrderOption = new OrderOption();
			auReg.orgModel.SYIStep2.OrderOption.OptType = "0";
			auReg.orgModel.SYIStep2.OrderOption.StockMngIs = false;
			auReg.orgModel.SYIStep2.OrderOption.UnifyStockIs = false;
			
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo = new OptionNameInfo();
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo.OptName1 = null;
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo1 = null;
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo.OptName2 = null;
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo2 = null;
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo.OptName3 = null;
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo.RcmdOptNo3 = null;
			auReg.orgModel.SYIStep2.OrderOption.OptionNameInfo.OptionNameLangList = null;
			
			auReg.orgModel.SYIStep2.OrderOption.OptionInfoList = new ArrayList<>();
		} catch (Exception e) {
			// Any failure, such as a null step or a failed cast, is replaced by this message and
			// the original cause is dropped.
			throw new Exception("옵션등록시 오류가 발생하였습니다.");
		}
		
	}

	/**
	 * The model side uses AddonServiceUseType "1" while the org model side uses "0"; both start
	 * with an empty addon list.
	 */
	private void setAddOption(AutionProductReg auReg) throws Exception {
		try {
			auReg.model.SYIStep2.Additions = new Additions();
			auReg.model.SYIStep2.Additions.InputType = "1";
			auReg.model.SYIStep2.Additions.JsonData = null;
			auReg.model.SYIStep2.Additions.JsonDataIAC = null;
			auReg.model.SYIStep2.Additions.JsonDataGMKT = null;
			auReg.model.SYIStep2.Additions.JsonDataLegacy = null;
			auReg.model.SYIStep2.Additions.CommonGoodsNo = null;
			auReg.model.SYIStep2.Additions.IsUseCommonGoods = false;
			
			auReg.model.SYIStep2.AddonService = new AddonService();
			auReg.model.SYIStep2.AddonService.AddonServiceUseType = "1";
			auReg.model.SYIStep2.AddonService.AddonServiceList = new ArrayList<>();
		} catch (Exception e) {
			throw new Exception("추가상품 등록시 오류가 발생하였습니다.");
		}
		
	}

	private void setAddOption1(AutionProductReg auReg) throws Exception {
		try {
			auReg.orgModel.SYIStep2.Additions = new Additions();
			auReg.orgModel.SYIStep2.Additions.InputType = "1";
			auReg.orgModel.SYIStep2.Additions.JsonData = null;
			auReg.orgModel.SYIStep2.Additions.JsonDataIAC = null;
			auReg.orgModel.SYIStep2.Additions.JsonDataGMKT = null;
			auReg.orgModel.SYIStep2.Additions.JsonDataLegacy = null;
			auReg.orgModel.SYIStep2.Additions.CommonGoodsNo = null;
			auReg.orgModel.SYIStep2.Additions.IsUseCommonGoods = false;
			auReg.orgModel.SYIStep2.AddonService = new AddonService();
			auReg.orgModel.SYIStep2.AddonService.AddonServiceUseType = "0";
			auReg.orgModel.SYIStep2.AddonService.AddonServiceList = new ArrayList<>();
		} catch (Exception e) {
			throw new Exception("추가상품 등록시 오류가 발생하였습니다.");
		}
		
	}

	private void setSalePreiod(ProductDTO dto, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, AutionProductReg auReg) throws Exception {
		try {
			SellingPeriod_Model sellingPeriod_Model = new SellingPeriod_Model();
			SYIStepModel_2 syStepModel_2 = (SYIStepModel_2) auReg.model.SYIStep2;
			syStepModel_2.SellingPeriod = sellingPeriod_Model;

			sellingPeriod_Model.IAC = new IAC();
			sellingPeriod_Model.IAC.StartDate = "";
			
			String saleperiod = "";
			// Shop code shop00671 takes its settings from the auction addition record, every other
			// code from dtllist2, so the record not selected may be null.
			if(dto.getShopcd().equals("shop00671")) {
				saleperiod = dtllist.getSaleperiod();
			}else {
				saleperiod = dtllist2.getSaleperiod();
			}
			
			
			sellingPeriod_Model.IAC.EndDate = "";
			
			sellingPeriod_Model.GMKT = new GMKT();
			sellingPeriod_Model.GMKT.StartDate = "";
			sellingPeriod_Model.GMKT.EndDate = "";
			
			// an empty sale period means no end date
			if(saleperiod.equals("")) {
				dto.setSaleenddt("9999-12-31");
			}else {
				// The computed end date is written back into dto, so callers see the changed sale
				// end date after this method returns.
				dto.setSaleenddt(YDMATimeUtil.getSaleEndDt(saleperiod));
				
			}
			
			String startdt = YDMATimeUtil.getCurrentDateScheduler();
			
			syStepModel_2.SellingPeriod.History = new ArrayList<>();
			History history = new History();
			history.StartDate = YDMATimeUtil.getAutionTime2(startdt);
			history.StartDateSpecified = true;
			history.EndDate = YDMATimeUtil.getAutionTime2(dto.getSaleenddt());
			history.EndDateSpecified = true;
			syStepModel_2.SellingPeriod.History.add(history);
			
			if(dto.getShopcd().equals("shop00671")) {
				// Only the value "01" turns pre-sale on; any other value, including empty, leaves
				// it off, and a null value throws and surfaces as the period error.
				boolean useset = (dtllist.getPreordersale().equals("01"))?true:false;
				auReg.model.SYIStep2.PreSale = new PreSale();
				auReg.model.SYIStep2.PreSale.UseSettingIAC = useset;
				
				// Without pre-sale the start is the current scheduler time; with it, the seller's
				// stored pre-sale start value is used as given.
				if(!useset)
					auReg.model.SYIStep2.PreSale.SaleStartDateIAC = YDMATimeUtil.getCurrentDateScheduler();
				else
					auReg.model.SYIStep2.PreSale.SaleStartDateIAC = dtllist.getPreordersalevalue1();
			}
		} catch (Exception e) {
			throw new Exception("판매기간 등록시 오류가 발생하였습니다.");
		}

	}

	private void setSalePreiod1(ProductDTO dto, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, AutionProductReg auReg) throws Exception {
		try {
			SellingPeriod_OrgModel sellingPeriod_OrgModel = new SellingPeriod_OrgModel();
			SYIStepOrgModel_2 syStepOrgModel_2 = (SYIStepOrgModel_2) auReg.orgModel.SYIStep2;
			syStepOrgModel_2.SellingPeriod = sellingPeriod_OrgModel;
			syStepOrgModel_2.SellingPeriod.InputType = "1";
			
			sellingPeriod_OrgModel.IAC = new IAC();
			// These timestamps are local wall-clock time with "Z" appended, so they are labeled
			// UTC without conversion, and the Specified flags set to false accompany them.
			sellingPeriod_OrgModel.IAC.StartDate = LocalDateTime.ofInstant(new Date().toInstant(), ZoneId.systemDefault()).toString().concat("Z");
			sellingPeriod_OrgModel.IAC.StartDateSpecified = false;
			sellingPeriod_OrgModel.IAC.EndDate = LocalDateTime.ofInstant(new Date().toInstant(), ZoneId.systemDefault()).toString().concat("Z");
			sellingPeriod_OrgModel.IAC.EndDateSpecified = false;
			
			sellingPeriod_OrgModel.GMKT = new GMKT();
			sellingPeriod_OrgModel.GMKT.StartDate = LocalDateTime.ofInstant(new Date().toInstant(), ZoneId.systemDefault()).toString().concat("Z");
			sellingPeriod_OrgModel.GMKT.StartDateSpecified = false;
			sellingPeriod_OrgModel.GMKT.EndDate = LocalDateTime.ofInstant(new Date().toInstant(), ZoneId.systemDefault()).toString().concat("Z");
			sellingPeriod_OrgModel.GMKT.EndDateSpecified = false;

			syStepOrgModel_2.SellingPeriod.History = new ArrayList<>();
			History history = new History();
			// The history here comes from SiteRegDate and DispEndDate, which must be filled before
			// this call; it uses getAutionTime, while the model side uses getAutionTime2.
			history.StartDate = YDMATimeUtil.getAutionTime(SiteRegDate);
			history.StartDateSpecified = true;
			history.EndDate = YDMATimeUtil.getAutionTime(DispEndDate);
			history.EndDateSpecified = true;
			syStepOrgModel_2.SellingPeriod.History.add(history);
			
			if(dto.getShopcd().equals("shop00671")) {
				boolean useset = (dtllist.getPreordersale().equals("01"))?true:false;
				auReg.orgModel.SYIStep2.PreSale = new PreSale();
				auReg.orgModel.SYIStep2.PreSale.UseSettingIAC = useset;
				// Unlike the model side, the org model always gets the current time as pre-sale
				// start, even when pre-sale is on.
				auReg.orgModel.SYIStep2.PreSale.SaleStartDateIAC = YDMATimeUtil.getCurrentDateScheduler();
			}
		} catch (Exception e) {
			throw new Exception("판매기간 등록시 오류가 발생하였습니다.");
		}

	}
	/**
	 * Returns decoded URLs only for images that were resolved and uploaded successfully; the
	 * returned list is never null unless rethrow$ returns rather than throws.
	 */
	private List<String> getImage(ProductDTO dto, Map<String, String> loginCookie , List<String> strImages, shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2, ShoppingmallDTO shoppingMallDetailDto){
		try {
			List<String> decodedString = new ArrayList<>(); 
			String imgpath = null;
			for (String img : strImages) {
				try {
					if(shoppingMallDetailDto.getSHOPCD().equals("shop00671")) {
						if(dtllist.getImageresize().equals("Y")) {
							// Only when resizing is "Y" and the size setting contains "1000" is
							// the second local path variant used; otherwise the default path
							// applies.
							if(dtllist.getImageresize1().contains("1000")) {
								imgpath = ShopCommon.getImgLocalPath2(img);
							}else {
								imgpath = ShopCommon.getImgLocalPath(img);
							}
						}else {
							imgpath = ShopCommon.getImgLocalPath(img);
						}
					}else {
						if(dtllist2.getImageresize().equals("Y")) {
							if(dtllist2.getImageresize1().contains("1000")) {
								imgpath = ShopCommon.getImgLocalPath2(img);
							}else {
								imgpath = ShopCommon.getImgLocalPath(img);
							}
						}else {
							imgpath = ShopCommon.getImgLocalPath(img);
						}
					}
				} catch (Exception e4) {
					e4.printStackTrace();
				}
				
				
				// If path resolution above failed, imgpath is still null on the first image or
				// holds the previous image's path on later ones, so that earlier file is uploaded
				// again.
				File file = new File(imgpath);
				file.getName();
				String uploadUrl = "https://www.esmplus.com/Sell/ImageUpload/ImageUpload?actionType=U&goodsRegVer=1&imageType=primary";
				String uploadReferer = "https://www.esmplus.com/Sell/SingleGoods?menuCode=TDM352";
				File file1 = new File(imgpath);
				// Any failure in the upload or reply parsing is printed and skipped, so the
				// returned list can be shorter than strImages and its positions need not match the
				// input.
				try (FileInputStream fileStream = new FileInputStream(file1) ) {

					Connection.Response response_upload 
	                = Jsoup.connect(uploadUrl)
	                .cookies(loginCookie)
	                .header("Origin", "https://www.esmplus.com")
	                .data("btnSelectFile" , file1.getName()  , fileStream)
	                .referrer(uploadReferer)
	                .userAgent("Mozilla")
	                .method(Connection.Method.POST)
	                .ignoreHttpErrors(true)
	                .ignoreContentType(true)
	                .execute()
	                ;
				
					// Each upload waits two seconds after the response, so n images cost at least
					// 2n seconds, for example 10 images take over 20 seconds.
					Thread.sleep(2000);
					// strip control characters before parsing the JSON reply
					String decoded_result = new String(response_upload.bodyAsBytes(),"ISO-8859-1");
					decoded_result = decoded_result.replaceAll("\\p{Cntrl}", "");
					ESMUploadImage esmUploadImage = new ESMUploadImage();
					JsonParser jsonParser = new JsonParser();
					JsonObject jsonObject = (JsonObject) jsonParser.parse(decoded_result);
					esmUploadImage.setUploadImageUrl(jsonObject.get("UploadImageUrl").getAsString());
					// The stored URL is URL-decoded as UTF-8; the value set on esmUploadImage
					// above stays encoded and is not used further.
					decodedString.add(URLDecoder.decode(jsonObject.get("UploadImageUrl").getAsString(),"UTF-8" ));
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			
			return decodedString;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	
	/**
	 * Keeps the four remarks in order and drops null or empty ones; for example, with remarks "a",
	 * null, "", "b" the result is ["a", "b"].
	 */
	public List<String> getGoodsRemarks(ProductDTO dto)
	{
		List<String> ret = Arrays.asList(dto.getGoods_remarks(), dto.getGoods_remarks2(),dto.getGoods_remarks3(),dto.getGoods_remarks4());
		return ret.stream().filter(p -> p!=null && !p.isEmpty()).collect(Collectors.toList());
	}



}
