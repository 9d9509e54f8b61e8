package com.qualevex.mlink.yellim.ui;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.dao.ProductDomeAllItemDao;
import com.qualevex.mlink.yellim.data.dao.CategoryClassDto;
import com.qualevex.mlink.yellim.data.dao.NoticeInfoDto;
import com.qualevex.mlink.yellim.data.dao.ShopDetailDto;
import com.qualevex.mlink.yellim.data.dao.ShoppingMallDao;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.common.SCodeItem;
import com.qualevex.mlink.yellim.shop.common.SCombo;
import com.qualevex.mlink.yellim.shop.common.Tuple;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionProductInfoDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductOptionDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {
 
	public String TITLE = "상품보기";

	ProductDomeAllItemDto domeAllDto;
	public Text txt_sellerProductCd;
	private Combo cb_industryCd;
	private Text text_industryCd;
	private Text text_classify;
	private Combo cb_productNm;
	private Text txt_productNm;
	private Text text_summaryProductNm;
	private Text txt_manufacturer;
	private Combo cb_tax;
	private Text text_origin;
	private Text txt_promition;
	private Text txt_keyword;
	private Text txt_salePrice;
	private Combo cb_deliveryType;
	private Text text_marketPrice;
	private Text txt_deliveryFee;
	private Text text_reDeliveryFee;
	private Text txt_prodstatus;
	Map<Integer, List<CategoryClassDto>> categoryClassInfo= new HashMap<>();
	List<ShopDetailDto> shopDtlList = new ArrayList<>();
	private SCombo<CategoryClassDto> scb_largeCategory;
	private SCombo<CategoryClassDto> scb_midCategory;
	private SCombo<CategoryClassDto> scb_smallCategory;
	private SCombo<CategoryClassDto> scb_detailCategory;
	private SCombo<ShopDetailDto> scb_shopNm;
	private Button btn_noneOption;
	public Button btn_useOption;
	private Text txt_optType1;
	private Text txt_optName1;
	private Text txt_optType2;
	private Text txt_optName2;
	private Text txt_optType3;
	private Text txt_optName3;
	public Grid grid_option;
	public GridColumn gridColumn_type1;
	public GridColumn gridColumn_type2;
	public GridColumn gridColumn_type3;
	public Grid grid_addOption;
	public GridColumn gridColumn1_type1;
	public GridColumn gridColumn1_type2;

	private static class OptionValue {
		private String first;
		private String second;
		private String third;

		public OptionValue(String first, String second, String third) {
			this.first = first;
			this.second = second;
			this.third = third;
		}

		@Override
		public String toString() {
			return first.concat(":").concat(second).concat(":").concat(third);
		}
	}
	private Text text_html;
	private Browser browser;

	List<NoticeInfoDto> notiInfoDto = new ArrayList<>();
	private SCombo<NoticeInfoDto> scb_ification;

	private Composite composite_itemInfoNeceCon;

	private Text txt_goods_cost;

	private Button btnRadioButton_4;
	private Button btnRadioButton_5;
	private Button btnRadioButton_6;

	private Text text_22;
	private Text txt_cert_agency;

	private Text txt_certno;
	private Text text_25;
	private CustomCombo scb_cert;
	private CustomCombo scb_exemptiontype;
	protected GridItem gridItem;

	private List<String> strImages = new ArrayList<>();
	private Text text_9;

	private Text text_10;

	private void init() {
		try {
			// Fills every field from domeAllDto in screen order; any exception stops the rest, and
			// the dialog keeps whatever was already set.
			txt_sellerProductCd.setText(domeAllDto.getIcode());			
			txt_prodstatus.setText(domeAllDto.getStatus());
			cb_industryCd.select(0);
			text_industryCd.setText("");
			text_classify.setText("");
			cb_productNm.select(0);
			txt_productNm.setText(domeAllDto.getIname());//등록상품명
			getByteFromGoodsName();
		
			text_summaryProductNm.setText("");//요약상품명
			getByteFromGoodsName2();
			txt_manufacturer.setText(domeAllDto.getMaker());//제조사
			int taxYn =0;
			// "과세" maps to combo index 0; any other value must be a numeric combo index, or
			// parseInt throws and ends init.
			if("과세".equals(domeAllDto.getTax())){
				taxYn = 0;
			}else{
				taxYn = Integer.parseInt(domeAllDto.getTax());
			}
			cb_tax.select(taxYn);
			text_origin.setText(domeAllDto.getIcountry().replace("_", "|"));//원산지
			txt_promition.setText("");
			getByteFromGoodsName3();
			
			txt_keyword.setText(domeAllDto.getKeyword());//키워드
			txt_salePrice.setText(domeAllDto.getPrice().toString());
			int delvType;
			// Both "" and the literal "null" mean no delivery type and fall back to index 0.
			if(!domeAllDto.getDelivery_type().equals("") && !domeAllDto.getDelivery_type().equals("null")){
				delvType = Integer.parseInt(domeAllDto.getDelivery_type());	
			}else{
				delvType = 0;
			}
			cb_deliveryType.select(delvType);
			text_marketPrice.setText(domeAllDto.getPrice().toString());
			txt_deliveryFee.setText(domeAllDto.getDelivery_amount().toString());
			txt_goods_cost.setText(domeAllDto.getPrice().toString());
			text_reDeliveryFee.setText(domeAllDto.getR_delivery_amount());
			//분류정보
			String[] categorys = domeAllDto.getCateg_nm().split(">");
			// Category names run coarse to fine, separated by ">", up to four levels. Each
			// getCategory call fills the next combo from the current selection, so selection and
			// loading must stay in this order.
			scb_largeCategory.setDataSource(getSCodeItemList(categoryClassInfo.get(1)),"대분류 선택");	
			
			scb_largeCategory.selectValue(categorys[0]);
			getCategory(scb_largeCategory, 2, scb_midCategory, "중분류 선택");
			if(categorys.length > 1){
			scb_midCategory.selectValue(categorys[1]);
			}
			getCategory(scb_midCategory, 3, scb_smallCategory, "소분류 선택");
			if(categorys.length > 2){
			scb_smallCategory.selectValue(categorys[2]);
			}
			getCategory(scb_smallCategory, 4, scb_detailCategory, "세분류 선택");
			if(categorys.length > 3){
			scb_detailCategory.selectValue(categorys[3]);
			}
			shopDtlList =ShoppingMallDao.get().getShopInfo();
			getCategoryMappingInfo();
			
			// Rows with the same shop code and name collapse into one combo entry through
			// distinct() on the tuple.
			List<SCodeItem> shopNmList = shopDtlList.stream().map(p->Tuple.of(p.getShopcd(), p.getShopnm(), ""))
					.collect(Collectors.toList()).stream().distinct().map(p-> new SCodeItem(p.getB(), p.getA())).collect(Collectors.toList());
			scb_shopNm.setDataSource(shopNmList, "쇼핑몰 이름");
			//옵션 표시
			grid_option.clearItems();		
			if(!domeAllDto.getSelect_option().equals("")){
				btn_noneOption.setSelection(false);
				btn_useOption.setSelection(true);
				optiondisplay();
				String select_option = domeAllDto.getSelect_option();
				List<String> optionType = new ArrayList<>();
				select_option.indexOf("]"); 		    
			    // The first line of select_option is a header such as "[색상=사이즈]"; the brackets are
			    // stripped and "=" separates the option type names.
			    String title = select_option.substring(1, select_option.indexOf("]"));
			    String[] titles= title.split("=");
			    for(String option:titles){
			    	optionType.add(option);
			    }	
				// Option rows are built before the text fields because the value fields are
				// derived from their optspecdes.
				List<ShopOptionDto> shopOptionDtos = getProductOptions(optionType, select_option, domeAllDto.getPrice().intValue());

				txt_optType1.setText(optionType.size()>0?optionType.get(0):"");
				txt_optType2.setText(optionType.size()>1?optionType.get(1):"");
				txt_optType3.setText(optionType.size()>2?optionType.get(2):"");
				
				txt_optName1.setText(optionType.size()>0?getStringOptValue(0, shopOptionDtos):"");
				txt_optName2.setText(optionType.size()>1?getStringOptValue(1, shopOptionDtos):"");
				txt_optName3.setText(optionType.size()>2?getStringOptValue(2, shopOptionDtos):"");
				//조합형옵션 생성
				regCombinationOption(false,shopOptionDtos);
			}else{
				btn_noneOption.setSelection(true);
				btn_useOption.setSelection(false);
				optiondisplay();
			}
			//추가상품 표시
			grid_addOption.clearItems();
			domeAllDto.getText_option();
			if(!domeAllDto.getText_option().equals("")){
				// Line 0 holds the add-on product name, line 1 the "[a=b]" header, and every line
				// from index 2 one add-on row.
				String[] originAddOptionInfo = domeAllDto.getText_option().split("\n");
				gridColumn1_type1.setText("추가상품명");
				gridColumn1_type2.setText(originAddOptionInfo[1].replace("[", "").replace("]", "").replace("=", "_"));
				int optionSize = originAddOptionInfo[1].split("=").length;
			// The first two lines are the name and the header, so the rows count is length minus
			// 2.
			for(int i=0;i<originAddOptionInfo.length-2;i++){
				GridItem gridItem = new GridItem(grid_addOption, SWT.NONE);
					String[] originAddOptionDetailInfo= originAddOptionInfo[i+2].split("=");
					gridItem.setText(1, originAddOptionInfo[0]);
					if(optionSize == 1){
						gridItem.setText(2,originAddOptionDetailInfo[0]);
					}else{
						gridItem.setText(2, originAddOptionDetailInfo[0]+"_"+originAddOptionDetailInfo[1]);
					}				
					gridItem.setText(3, originAddOptionDetailInfo[3]);
					// Stock 9999 is shown as 0 and 0 as 999, the same as for combination options;
					// other values are kept.
					gridItem.setText(4, originAddOptionDetailInfo[5].equals("9999")? "0" : originAddOptionDetailInfo[5].equals("0")? "999" : originAddOptionDetailInfo[5]);
					gridItem.setText(5, "0");
					// A row with stock 0 starts checked.
					gridItem.setChecked(6, gridItem.getText(4).equals("0")? true:false);
					gridItem.setText(7, "");
					gridItem.setText(8, originAddOptionInfo[0]);   			
				}
			}

			//상세설명
			browser.setText(domeAllDto.getContent()==null?"":domeAllDto.getContent());
			text_html.setText(domeAllDto.getContent()==null?"":domeAllDto.getContent());
			
			//상품고시정보
			List<SCodeItem> items = notiInfoDto.stream().map(p->new SCodeItem(p.getAttrnm(), p)).collect(Collectors.toList());
			// The notice code is looked up with a leading "0", so a gosi_code of 12 is searched as
			// "012".
			NoticeInfoDto noticeInfoDto = findNoticeCode(items, "0"+domeAllDto.getGosi_code());
			scb_ification.setDataSource(items,"분류 선택", noticeInfoDto);

			//상품정보고시_item					
			List<NoticeInfoDto> noticeMappingList = getNoticeMappingList(domeAllDto);
			List<String> noticeList = getNoticeVal(domeAllDto).stream().filter(p->!p.equals("")).collect(Collectors.toList());
		
			// Old notice controls are disposed before the rebuild, and the layout afterwards shows
			// the new ones.
			for(Control control: composite_itemInfoNeceCon.getChildren())
				control.dispose();
					
			setDomeNotice(domeAllDto, noticeMappingList, noticeList);
		composite_itemInfoNeceCon.layout(true, true);	
	
			//상품정보_필수
			btnRadioButton_5.setSelection(true);
			// Radio 5 is the default; a cert_type not listed in the switch leaves it selected.
			falseenabled();
			// Only "1" enables text_9 and text_10 and clears the certification fields.
			switch(domeAllDto.getCert_type()){
			case "0": 
				btnRadioButton_4.setSelection(true);
				btnRadioButton_5.setSelection(false);
				btnRadioButton_6.setSelection(false);
				text_9.setEnabled(false);
				text_10.setEnabled(false);
				break;
			case "2":
				btnRadioButton_4.setSelection(false);
				btnRadioButton_5.setSelection(true);
				btnRadioButton_6.setSelection(false);
				text_9.setEnabled(false);
				text_10.setEnabled(false);
				
				break;
			case "1":
				btnRadioButton_4.setSelection(false);
				btnRadioButton_5.setSelection(false);
				btnRadioButton_6.setSelection(true);
				scb_cert.selectValue(domeAllDto.getCert());
				scb_exemptiontype.selectValue("");
				text_22.setText("");
				text_25.setText("");
				text_9.setEnabled(true);
				text_10.setEnabled(true);
				text_9.setText("");
				text_10.setText("");
				txt_cert_agency.setText("");
				txt_certno.setText("");
				
				break;
			}
			
			//상품이미지
			getProductImages();
			int len = strImages.size();
			// Pads the image list to exactly 10 slots, so 3 images become 3 names plus 7 empty
			// strings. A longer list is left as is.
			if(len<10){
				for(int i=0;i<10-len;i++){
					strImages.add("");
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds option rows from the stored product options of domeAllDto's id; a DAO error returns
	 * the rows collected so far.
	 */
	public List<ShopOptionDto> getProductOptions() {
		List<ShopOptionDto> options = new ArrayList<>();
		new ShopOptionProductInfoDao();
		ProductDomeAllItemDao dome_dao = new ProductDomeAllItemDao();
		try {
			List<ShopProductOptionDto> list = dome_dao.getShopOptProdInfoListByProdseq(domeAllDto.getId());
			for(ShopProductOptionDto optdto : list){
				ShopOptionDto opt = new ShopOptionDto();
				opt.setSkuseq(String.valueOf(optdto.getSkuseq()));
				opt.setName(optdto.getOptprodnm());
				opt.setOptspecdes(optdto.getOptspecdes());
				opt.setCnt(optdto.getOptvertstock());
				opt.setAmt(String.valueOf(optdto.getOptaddamt()));
				opt.setOptcompanycd(optdto.getOptprodcd());
				opt.setLimit_price(optdto.getLimit_price());
				opt.setSellerProductItemId("");
				opt.setVendorItemId("");
				options.add(opt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return options;
	}
	
	 /**
     * 옵션정보 데이타 가져오기
     * 입력: optionType => 옵션타입 목록,
     * 		 select_option => 첫 줄은 [타입1=타입2] 헤더, 이후 줄은 =로 구분된 옵션값(3: 옵션가, 5: 재고)
     * 		 price => 기본판매가 
     * 출력: ShopOptionDto list
     */	
	public List<ShopOptionDto> getProductOptions(List<String> optionType,String select_option,int price) {
		List<ShopOptionDto> options = new ArrayList<>();
		new ShopOptionProductInfoDao();
		new ProductDomeAllItemDao();
		try {
			    // Line 0 is the header, so parsing starts at line 1. Each line needs at least 6
			    // "=" fields (3: option price, 5: stock).
			    String[] names = select_option.split("\n");
				for(int i=1; i<names.length; i++){
					String[] vals = names[i].split("=");					
					ShopOptionDto opt = new ShopOptionDto();
					opt.setSkuseq(String.valueOf(i));
					opt.setName(getStringOptType(optionType));
					
					// Stock "0" is shown as 999.
					opt.setCnt(vals[5].equals("0")? "999" : vals[5]);
					String opt_price = "";
				
					// Amt is the option price minus the base price. With price 10000 and vals[3]
					// "12000" this gives "2000"; with "9000" it gives "-1000".
					if(price==Integer.parseInt(vals[3])){
						opt_price = "0";
					}else{
						opt_price = String.valueOf(Integer.parseInt(vals[3]) - price);
					}
					opt.setAmt(opt_price);
					opt.setOptcompanycd("");
					opt.setLimit_price("0");
					opt.setSellerProductItemId("");
					opt.setVendorItemId("");
					StringBuilder sb = new StringBuilder();
					// Joins the non-empty values of the first optionType.size() fields with ":". A
					// colon is left out only after the last type, so an empty last value leaves a
					// trailing ":".
					for(int k=0;k<optionType.size();k++){
						if(!vals[k].equals("")){
							if(k==optionType.size()-1)
							sb.append(vals[k]);
							else
								sb.append(vals[k]+":");
						}
					}
					opt.setOptspecdes(sb.toString());
					options.add(opt);
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return options;
	}
	
	/**
	 * 옵션 타입
	 * @param idx: 그리드 컬럼 번호 //같은 값은 중복제거후 ,로 구분(예: L,M,S)
	 * @param items: 그리드에 row들
	 * @return String
	 * 
	 */
	
	private String getStringOptType(int idx, GridItem[] items) {
		// Rows with an empty column 1 are skipped. The result is the distinct column values joined
		// by ",".
		return Arrays.asList(items).stream().filter(p->!p.getText(1).equals("")).map(p->p.getText(idx)).distinct()
				.collect(Collectors.joining(","));
	}
	/**
	 * 옵션 타입 형태 저장
	 * @param list: 옵션타입들 리스트
	 * @return String
	 * 
	 */
	private String getStringOptType(List<String> list){
		String option="";
		// Joins the type names with ":", for example ["색상","사이즈"] gives "색상:사이즈"; an empty list
		// gives "".
		for(int i=0;i<list.size();i++){
			if(i==list.size()-1)
				option=option.concat(list.get(i));
			else
				 option=option.concat(list.get(i).concat(":"));
		}
		return option;
	}
	
	/**
	 * 옵션 조합 그리드 생성
	 * @param isNotInit: true-입력값으로 조합 생성, false-최초 생성(shopOptionDtos 사용)
	 * @param shopOptionDtos: 최초 생성시 사용할 옵션 목록
	 * 
	 */
	private void regCombinationOption(boolean isNotInit,List<ShopOptionDto> shopOptionDtos) {
	    // Input checks only run for user-entered options. The first option is required, and a
	    // third needs a second.
	    if(isNotInit){
	    	if(txt_optType1.getText().equals("") || txt_optName1.getText().equals("")){
	    		MessageDialog.openInformation(getShell(),TITLE,"첫번째 옵션은 반드시 1개 이상 입력해주세요.");
	    		return;
	    	}else if((txt_optType2.getText().equals("") && txt_optName2.getText().equals("")) && 
	    			 (!txt_optType3.getText().equals("") || !txt_optName3.getText().equals(""))){
	    		MessageDialog.openInformation(getShell(),TITLE,"옵션은 1차-2차-3차 순서대로 작성할 수 있습니다.");
	    		return;
	    	}
	    }
	   
		List<String> optTypes = getOptionTypeList(Arrays.asList(txt_optType1,txt_optType2,txt_optType3));
		// Headers take the non-blank type names in order; columns without one keep the default
		// labels.
		gridColumn_type1.setText(optTypes.size()>0?optTypes.get(0):"타입1");
		gridColumn_type2.setText(optTypes.size()>1?optTypes.get(1):"타입2");
		gridColumn_type3.setText(optTypes.size()>2?optTypes.get(2):"타입3");
		
		if(isNotInit){
			// split(",") on an empty field yields one "" element, so an empty second or third name
			// still gives a single combination with a blank value.
			List<OptionValue> optVals = getOptionValList(Arrays.asList(txt_optName1.getText().split(",")), Arrays.asList(txt_optName2.getText().split(",")),
					Arrays.asList(txt_optName3.getText().split(",")));
			for(int i=0;i<optVals.size();i++){
				GridItem gridItem = new GridItem(grid_option, SWT.NONE);
				// OptionValue text "L::" splits to just ["L"], because split drops trailing
				// empties; only the filled columns are written.
				String[] vals = optVals.get(i).toString().split(":");
				for(int j=0;j<vals.length;j++)
					gridItem.setText(j+1, vals[j]);
				// Grid columns: 1–3 option values, 4 added amount, 5 stock, 6 fixed "0", 7 check,
				// 8 company code, 9 blank.
				gridItem.setText(4, "0");
				gridItem.setText(5, "999");
				gridItem.setText(6, "0");
				gridItem.setText(8, "");
				gridItem.setChecked(7, false);
				gridItem.setText(9, "");
			}			
		} else {
			for(int i=0;i<shopOptionDtos.size();i++){
				GridItem gridItem = new GridItem(grid_option, SWT.NONE);
				// optspecdes holds the values separated by ":" in type order, so the values fill
				// columns 1 onward.
				String[] vals = shopOptionDtos.get(i).getOptspecdes().split(":");
				for(int j=0;j<vals.length;j++)
				gridItem.setText(j+1, vals[j]);	
				gridItem.setText(4, shopOptionDtos.get(i).getAmt());
				gridItem.setText(5, shopOptionDtos.get(i).getCnt());
				gridItem.setText(6, "0");
				// A row with stock "0" starts checked.
				gridItem.setChecked(7, shopOptionDtos.get(i).getCnt().equals("0")?true:false);
				gridItem.setText(8, shopOptionDtos.get(i).getOptcompanycd());
				gridItem.setText(9, "");
			}
			
		}
		
	}
	
	/**
	 * Blank or whitespace-only fields are dropped, so the types stay packed at the front of the
	 * list.
	 */
	private List<String> getOptionTypeList(List<Text> list) {
		List<String> result = new ArrayList<>();
		for(Text text : list){
		  if(!text.getText().trim().equals("")){
			  result.add(text.getText().trim());
		  }
		}
		return result;
	}

	/**
	 * Builds every combination in nested loop order, for example [S,M] × [Red] gives S:Red and
	 * M:Red. An empty list at a level keeps the previous level's values with "" in its place.
	 */
	private List<OptionValue> getOptionValList(List<String> firstOptions, List<String> secondOptions, List<String> thirdOptions) {
		List<OptionValue> result = new ArrayList<>();
		for(String first : firstOptions){
			if(secondOptions.size()==0){
				result.add(new OptionValue(first, "", ""));
			}
			for(String second : secondOptions){
				if(thirdOptions.size()==0){
					result.add(new OptionValue(first, second, ""));
				}
				for(String third: thirdOptions){
					result.add(new OptionValue(first, second, third));
				}
			}
		}
		return result;
	}  
	/**
	 * 옵션 값 목록
	 * @param index: 옵션 순번(0-옵션1,1-옵션2,2-옵션3)
	 * @param shopOptionDtos: 옵션 목록
	 * @return 중복제거후 ,로 구분한 값(예: L,M,S)
	 * 
	 */
	private String getStringOptValue(int index, List<ShopOptionDto> shopOptionDtos) {
		// Takes the value at index from every optspecdes, removes duplicates and joins them by
		// ",". This throws if any row has fewer values than index+1.
		return shopOptionDtos.stream().map(p->Arrays.asList(p.getOptspecdes().split(":")).get(index)).distinct()
				.collect(Collectors.joining(","));
	}
	/**
	 * 옵션 그리드 전체 선택
	 * 
	 */
	private void setAllSelect() {
		try {
			// An empty grid shows a message instead of checking rows; rows that are already
			// checked are left alone.
			if(grid_option.getItems().length>0){
			for(int i=0;i<grid_option.getItems().length;i++){
				boolean status = grid_option.getItem(i).getChecked();
				if(!status){
					grid_option.getItem(i).setChecked(true);
				}				
			}
			}else{
				MessageDialog.openInformation(getShell(), TITLE, "선택할 데이터가 없습니다. 옵션을 추가 하신 후 다시 시도해주세요.");
			}
						
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
