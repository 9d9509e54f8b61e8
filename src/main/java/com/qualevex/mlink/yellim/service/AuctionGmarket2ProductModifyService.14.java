package com.qualevex.mlink.yellim.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.shopAuctionAdditionDto;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AuctionGmarket2ProductModifyService extends IProductModifyStatusApi implements IProductModifyProcess {
	private static class OfficialNotice {		
		private String NoticeItemGroupNo;
		private List<NoticeItemCodes> NoticeItemCodes;
	}
	
	private static class NoticeItemCodes {		
		private String NoticeItemCode;
		private String NoticeItemValue;
	}	
		
	/**
	 * Fields are serialized directly, whatever their visibility, and getters and setters are
	 * ignored. The field names are therefore the JSON keys, so renaming a field changes the
	 * request body.
	 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
	public static final class AutionProductReg {
		private Model model = new Model();
		private OrgModel orgModel = new OrgModel();
	}

	/**
	 * Fills model.SYIStep2.OfficialNotice from the notice item list the service returns for the
	 * product's notice group. shop00671 reads its options from dtllist, and every other shop reads
	 * them from dtllist2. Any failure, including a missing cookie or a network error, surfaces
	 * only as the generic message below, without the original exception attached.
	 */
	private void setNotice(ProductDTO dto, Map<String, String> loginCookie, AutionProductReg auReg,
			shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2) throws IOException, Exception {
		try {
			// the notice group lookup uses shifted codes for 039 and 040; the original code is restored afterwards
			String prop = dto.getProp1_cd();
			// A null prop1_cd throws here and is reported as the generic notice error.
			if (dto.getProp1_cd().equals("039"))
				dto.setProp1_cd("040");
			else if (dto.getProp1_cd().equals("040"))
				dto.setProp1_cd("041");

			Connection.Response rs = Jsoup
					.connect("https://www.esmplus.com/Sell/SYI/GetNoticeItemGroupNoInfo").cookies(loginCookie)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data("noticeItemGroupNo", Integer.parseInt(dto.getProp1_cd()) + "")
					.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352").method(Connection.Method.POST)
					.ignoreContentType(true).followRedirects(true).execute();

			String body = rs.body();
			JsonParser jsonparser = new JsonParser();
			// The body must be a top-level JSON array. An object or an HTML error page fails the
			// cast and ends in the generic error.
			JsonArray jsonArray = (JsonArray) jsonparser.parse(body);

			// The code is restored before a second, different shift is applied for the DAO call.
			// That call uses codes moved up by two, for example "039" is looked up as "040" but
			// stored as "041". If anything throws between the two shifts, dto keeps the shifted
			// code, because the restore at the end is skipped.
			dto.setProp1_cd(prop);
			String prop1 = dto.getProp1_cd();
			if (dto.getProp1_cd().equals("039"))
				dto.setProp1_cd("041");
			else if (dto.getProp1_cd().equals("040"))
				dto.setProp1_cd("042");

			// This runs before the attribute list is read below, and it receives the same list
			// instance that the loops later search.
			ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());

			auReg.model.SYIStep2.OfficialNotice = new OfficialNotice();
			// The group number comes from the first array element only, so an empty response
			// throws here.
			auReg.model.SYIStep2.OfficialNotice.NoticeItemGroupNo = jsonArray.get(0).getAsJsonObject()
					.get("NoticeItemGroupNo").getAsString();
			auReg.model.SYIStep2.OfficialNotice.NoticeItemCodes = new ArrayList<NoticeItemCodes>();
			// With collectapplication "Y", every item gets the placeholder text and no product
			// attribute is consulted.
			if (dto.getShopcd().equals("shop00671")) {
				if (dtllist.getCollectapplication().equals("Y")) {
					for (int i = 0; i < jsonArray.size(); i++) {
						NoticeItemCodes code = new NoticeItemCodes();
						JsonObject jsonObject = (JsonObject) jsonArray.get(i);
						code.NoticeItemCode = jsonObject.get("NoticeItemCode").getAsString();
						// With titleyn "Y", the item name is prefixed, for example "<name> : 상세
						// 페이지 참조".
						if (dtllist.getTitleyn().equals("Y"))
							code.NoticeItemValue = jsonObject.get("NoticeItemCodeName").getAsString() + " : 상세 페이지 참조";
						else
							code.NoticeItemValue = "상세 페이지 참조";
						auReg.model.SYIStep2.OfficialNotice.NoticeItemCodes.add(code);
					}
				}

				else {

					for (int i = 0; i < jsonArray.size(); i++) {
					

						NoticeItemCodes code = new NoticeItemCodes();
						JsonObject jsonObject = (JsonObject) jsonArray.get(i);
						
						
						code.NoticeItemCode = jsonObject.get("NoticeItemCode").getAsString();
						// An attribute matches when its name contains the notice item name, so a
						// short item name can match several attributes. findAny then picks one of
						// them with no defined preference. With no match the value is "", and the
						// placeholder text is used instead.
						String value = dto.getShopProdAttrnmDtos().stream()
								.filter(p -> p.getAttrnm().contains(jsonObject.get("NoticeItemCodeName").getAsString()))
								.map(p -> p.getProp_val()).findAny().orElse("");
						if (dtllist.getTitleyn().equals("Y")) {
							if (value.equals(""))
								code.NoticeItemValue = jsonObject.get("NoticeItemCodeName").getAsString() + " : 상세 페이지 참조";
							else
								code.NoticeItemValue = jsonObject.get("NoticeItemCodeName").getAsString() + " : " + value;
						} else {
							if (value.equals(""))
								code.NoticeItemValue = "상세 페이지 참조";
							else
								code.NoticeItemValue = value;
						}
						auReg.model.SYIStep2.OfficialNotice.NoticeItemCodes.add(code);
					}
				}
			} else {
				if (dtllist2.getCollectapplication().equals("Y")) {
					for (int i = 0; i < jsonArray.size(); i++) {
						NoticeItemCodes code = new NoticeItemCodes();
						JsonObject jsonObject = (JsonObject) jsonArray.get(i);
						code.NoticeItemCode = jsonObject.get("NoticeItemCode").getAsString();
						if (dtllist2.getTitleyn().equals("Y"))
							code.NoticeItemValue = jsonObject.get("NoticeItemCodeName").getAsString() + " : 상세 페이지 참조";
						else
							code.NoticeItemValue = "상세 페이지 참조";
						auReg.model.SYIStep2.OfficialNotice.NoticeItemCodes.add(code);
					}
				}

				else {

					for (int i = 0; i < jsonArray.size(); i++) {

						NoticeItemCodes code = new NoticeItemCodes();
						JsonObject jsonObject = (JsonObject) jsonArray.get(i);
						code.NoticeItemCode = jsonObject.get("NoticeItemCode").getAsString();
						// This is the same containment match as the shop00671 branch, but it is
						// driven by dtllist2's titleyn.
						String value = dto.getShopProdAttrnmDtos().stream()
								.filter(p -> p.getAttrnm().contains(jsonObject.get("NoticeItemCodeName").getAsString()))
								.map(p -> p.getProp_val()).findAny().orElse("");
						
						
						if (dtllist2.getTitleyn().equals("Y")) {
							if (value.equals(""))
								code.NoticeItemValue = jsonObject.get("NoticeItemCodeName").getAsString() + " : 상세 페이지 참조";
							else
								code.NoticeItemValue = jsonObject.get("NoticeItemCodeName").getAsString() + " : " + value;
						} else {
							if (value.equals(""))
								code.NoticeItemValue = "상세 페이지 참조";
							else
								code.NoticeItemValue = value;
						}
						auReg.model.SYIStep2.OfficialNotice.NoticeItemCodes.add(code);
					}
				}

			}
			// This restores the caller's original code. It runs only on success.
			dto.setProp1_cd(prop1);
		} catch (Exception e) {
			throw new Exception("고시정보 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Writes a notice with group "0" and an empty item list into orgModel. The remaining
	 * parameters are not read.
	 */
	private void setNotice1(ProductDTO dto, Map<String, String> loginCookie, AutionProductReg auReg,
			shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2) throws IOException, Exception {
		try {

			auReg.orgModel.SYIStep2.OfficialNotice = new OfficialNotice();
			auReg.orgModel.SYIStep2.OfficialNotice.NoticeItemGroupNo = "0";
			auReg.orgModel.SYIStep2.OfficialNotice.NoticeItemCodes = new ArrayList<NoticeItemCodes>();
		} catch (Exception e) {
			throw new Exception("고시정보 입력시 오류가 발생하였습니다.");
		}
	}

	/**
	 * Builds model.SYIStep3.SellerDiscount for the current shop. Every field is first reset to a
	 * neutral default, so values from a previous call are never carried over. The shop branch then
	 * overwrites the fields of its own side: Iac for shop00671, Gmkt for the others.
	 */
	private void setSellerDiscount(shopAuctionAdditionDto dtllist, ShopGmarketAdditionDto dtllist2,
			AutionProductReg auReg, ProductDTO dto) throws Exception {
		try {
			auReg.model.SYIStep3.SellerDiscount = new SellerDiscount();
			// Both amount-1 fields start at "1". Only the enabled side's amount is replaced below.
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtIac1 = "1";
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtIac2 = null;
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtGmkt1 = "1";
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtGmkt2 = null;
			auReg.model.SYIStep3.SellerDiscount.DiscountTypeIac = "";
			auReg.model.SYIStep3.SellerDiscount.DiscountTypeSpecifiedIac = false;
			auReg.model.SYIStep3.SellerDiscount.StartDateIac = "";
			auReg.model.SYIStep3.SellerDiscount.StartDateSpecifiedIac = false;
			auReg.model.SYIStep3.SellerDiscount.EndDateIac = "";
			auReg.model.SYIStep3.SellerDiscount.IacEndDateSpecified = false;
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtIac = "";
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtSpecifiedIac = false;
			auReg.model.SYIStep3.SellerDiscount.DiscountTypeGmkt = "";
			auReg.model.SYIStep3.SellerDiscount.DiscountTypeSpecifiedGmkt = false;
			auReg.model.SYIStep3.SellerDiscount.StartDateGmkt = "";
			auReg.model.SYIStep3.SellerDiscount.StartDateSpecifiedGmkt = false;
			auReg.model.SYIStep3.SellerDiscount.EndDateGmkt = "";
			auReg.model.SYIStep3.SellerDiscount.EndDateSpecifiedGmkt = false;
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtGmkt = "";
			auReg.model.SYIStep3.SellerDiscount.DiscountAmtSpecifiedGmkt = false;

			if (dto.getShopcd().equals("shop00671")) {
				// IsUsed is "1" when the discount is enabled and "2" otherwise.
				auReg.model.SYIStep3.SellerDiscount.IsUsed = dtllist.getSellerdiscount().equals("Y") ? "1" : "2";
				if (dtllist.getSellerdiscount().equals("Y")) {
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtIac1 = dtllist.getSellerdiscount2();
					// Every *Specified flag in this block is true only when sellerdiscount1 is
					// "1". With any other discount type, the values are set but flagged as
					// unspecified.
					auReg.model.SYIStep3.SellerDiscount.IsUsedSpecified = dtllist.getSellerdiscount1().equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountType = dtllist.getSellerdiscount1();
					auReg.model.SYIStep3.SellerDiscount.DiscountTypeSpecified = dtllist.getSellerdiscount1().equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt = dtllist.getSellerdiscount2();
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtSpecified = dtllist.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt1 = dtllist.getSellerdiscount2();
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt1Specified = dtllist.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt2 = null;
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt2Specified = dtllist.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountTypeIac = dtllist.getSellerdiscount1();
					auReg.model.SYIStep3.SellerDiscount.DiscountTypeSpecifiedIac = dtllist.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtIac = dtllist.getSellerdiscount2();
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtSpecifiedIac = dtllist.getSellerdiscount1()
							.equals("1");
					// An empty start date, rather than a null one, selects the open-ended period.
					// A null start date throws and ends in the generic discount error.
					if (dtllist.getSellerstartdate().length() > 0) {
						// This early value is overwritten at the end of the branch by the
						// sellerdiscount1 check.
						auReg.model.SYIStep3.SellerDiscount.IacEndDateSpecified = true;
						auReg.model.SYIStep3.SellerDiscount.StartDate = dtllist.getSellerstartdate();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecified = dtllist.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.EndDate = dtllist.getSellerendtdate();
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecified = dtllist.getSellerdiscount1().equals("1");
						auReg.model.SYIStep3.SellerDiscount.StartDateIac = dtllist.getSellerstartdate();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecifiedIac = dtllist.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.EndDateIac = dtllist.getSellerendtdate();
						auReg.model.SYIStep3.SellerDiscount.IacEndDateSpecified = dtllist.getSellerdiscount1()
								.equals("1");
					} else {
						// no start date given: the discount runs from today with no end
						auReg.model.SYIStep3.SellerDiscount.IacEndDateSpecified = false;
						auReg.model.SYIStep3.SellerDiscount.StartDate = YDMATimeUtil.getCurrentDateScheduler();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecified = dtllist.getSellerdiscount1()
								.equals("1");
						// "9999-12-31" is used as the open end, together with today's scheduler
						// date as the start.
						auReg.model.SYIStep3.SellerDiscount.EndDate = "9999-12-31";
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecified = dtllist.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.StartDateIac = YDMATimeUtil.getCurrentDateScheduler();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecifiedIac = dtllist.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.EndDateIac = "9999-12-31";
						auReg.model.SYIStep3.SellerDiscount.IacEndDateSpecified = dtllist.getSellerdiscount1()
								.equals("1");
					}
				}
			}

			else {
				// For the Gmarket side, IsUsed follows the same rule: "1" for "Y", "2" otherwise.
				auReg.model.SYIStep3.SellerDiscount.IsUsed = dtllist2.getSellerdiscount().equals("Y") ? "1" : "2";
				if (dtllist2.getSellerdiscount().equals("Y")) {

					auReg.model.SYIStep3.SellerDiscount.DiscountAmtGmkt1 = dtllist2.getSellerdiscount2();
					auReg.model.SYIStep3.SellerDiscount.DiscountTypeGmkt = dtllist2.getSellerdiscount1();
					auReg.model.SYIStep3.SellerDiscount.DiscountTypeSpecifiedGmkt = dtllist2.getSellerdiscount1()
							.equals("1");

					auReg.model.SYIStep3.SellerDiscount.IsUsedSpecified = dtllist2.getSellerdiscount1().equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountType = dtllist2.getSellerdiscount1();
					auReg.model.SYIStep3.SellerDiscount.DiscountTypeSpecified = dtllist2.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt = dtllist2.getSellerdiscount2();
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtSpecified = dtllist2.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt1 = dtllist2.getSellerdiscount2();
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt1Specified = dtllist2.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt2 = null;
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt2Specified = dtllist2.getSellerdiscount1()
							.equals("1");
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtGmkt = dtllist2.getSellerdiscount2();
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtSpecifiedGmkt = dtllist2.getSellerdiscount1()
							.equals("1");

					// As on the other side, a non-empty start date selects the explicit period
					// from dtllist2.
					if (dtllist2.getSellerstartdate().length() > 0) {
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecifiedGmkt = true;
						auReg.model.SYIStep3.SellerDiscount.StartDate = dtllist2.getSellerstartdate();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecified = dtllist2.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.EndDate = dtllist2.getSellerenddate();
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecified = dtllist2.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.StartDateGmkt = dtllist2.getSellerstartdate();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecifiedGmkt = dtllist2.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.EndDateGmkt = dtllist2.getSellerenddate();
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecifiedGmkt = dtllist2.getSellerdiscount1()
								.equals("1");
					} else {
						// This early value is likewise overwritten by the sellerdiscount1 check
						// below.
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecifiedGmkt = false;
						auReg.model.SYIStep3.SellerDiscount.StartDate = YDMATimeUtil.getCurrentDateScheduler();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecified = dtllist2.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.EndDate = "9999-12-31";
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecified = dtllist2.getSellerdiscount1()
								.equals("1");
						// In this branch the Gmkt start and end dates are still read from
						// dtllist2, while StartDate and EndDate use today and "9999-12-31".
						auReg.model.SYIStep3.SellerDiscount.StartDateGmkt = dtllist2.getSellerstartdate();
						auReg.model.SYIStep3.SellerDiscount.StartDateSpecifiedGmkt = dtllist2.getSellerdiscount1()
								.equals("1");
						auReg.model.SYIStep3.SellerDiscount.EndDateGmkt = dtllist2.getSellerenddate();
						auReg.model.SYIStep3.SellerDiscount.EndDateSpecifiedGmkt = dtllist2.getSellerdiscount1()
								.equals("1");
					}
				}

				else {
					// Only the Gmarket side explicitly zeroes the shared amount fields and marks
					// them specified when the discount is off. For shop00671 with the discount
					// off, these fields keep whatever the model already held.
					auReg.model.SYIStep3.SellerDiscount.IsUsedSpecified = true;
					auReg.model.SYIStep3.SellerDiscount.DiscountType = "";
					auReg.model.SYIStep3.SellerDiscount.DiscountTypeSpecified = true;
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt = "0";
					auReg.model.SYIStep3.SellerDiscount.DiscountAmtSpecified = true;
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt1 = "0";
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt1Specified = true;
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt2 = "0";
					auReg.model.SYIStep3.SellerDiscount.DiscountAmt2Specified = true;
					auReg.model.SYIStep3.SellerDiscount.StartDate = "";
					auReg.model.SYIStep3.SellerDiscount.StartDateSpecified = true;
					auReg.model.SYIStep3.SellerDiscount.EndDate = "";
					auReg.model.SYIStep3.SellerDiscount.EndDateSpecified = true;
				}

			}

		} catch (Exception e) {
			// Any failure in this method, including a null option in dtllist or dtllist2, is
			// reported only with this message.
			throw new Exception("판매자부담할인 입력시 오류가 발생하였습니다.");
		}

	}

}
