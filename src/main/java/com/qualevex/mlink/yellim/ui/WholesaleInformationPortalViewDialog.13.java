package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.data.dao.CategoryClassDto;
import com.qualevex.mlink.yellim.data.dao.ShopDetailDto;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;
import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.common.SCodeItem;
import com.qualevex.mlink.yellim.shop.common.SCombo;
import com.qualevex.mlink.yellim.shop.common.ShopCategoryContext;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {
    private Text txt_productNm;	// 상품명
    private Text txt_salePrice;	// 판매가격
    private Combo cb_deliveryType;	//배송정책
    private Text text_salesQt;	//판매수량
    private Text txt_deliveryFee;	//배송비
    ShopDetailDto selectShop = new ShopDetailDto();
    List<List<String>> responseCategory = new ArrayList<List<String>>();
    // 카테고리 가져오기
	List<CategoryClassDto> shopApiDtlCategorys = new ArrayList<CategoryClassDto>();
	Map<Integer, List<CategoryClassDto>> categoryClassInfo = new HashMap<Integer, List<CategoryClassDto>>();
    // ESM 카테고리 
	private Combo cb_EsmCategory1;
    private SCombo<CategoryClassDto> scb_EsmCategory1;
    private Combo cb_EsmCategory2;
    private SCombo<CategoryClassDto> scb_EsmCategory2;
    private Combo cb_EsmCategory3;
    private SCombo<CategoryClassDto> scb_EsmCategory3;
    private Combo cb_EsmCategory4;
    private SCombo<CategoryClassDto> scb_EsmCategory4;
    private Combo cb_EsmCategory5;
    private SCombo<CategoryClassDto> scb_EsmCategory5;
    private SCombo<CategoryClassDto> scb_largeCategory2;
    private SCombo<CategoryClassDto> scb_midCategory2;
    private SCombo<CategoryClassDto> scb_smallCategory2;
    private SCombo<CategoryClassDto> scb_detailCategory2;
    private SCombo<CategoryClassDto> scb_detailCategory2_2;
    private SCombo<CategoryClassDto> scb_detailCategory2_3;
    
    // 옵션 설정
    private Button btn_noneOption;	// 옵션 미사용 선택
    public Button btn_useOption;	// 옵션 설정 사용 선택
    private Group group_useOption;
    private Button btn_independentType;	// 독립형 선택
    private Label label_optType;		// 옵션형태 라벨
    private Label label_optName;		// 옵션명 라벨
    private Text txt_optType1;			
    private Text txt_optName1;
    private Text txt_optType2;
    private Text txt_optName2;
    private Button btn_allSelect;	// 전체 선택 버튼
    private Button btn_add;			// 추가 버튼
    private Button btn_delete;		// 삭제 버튼

 	Map<Integer, ShopProductSave> list_shopProductSave = new HashMap<Integer, ShopProductSave>();

 	private Combo cb_certfield;
 	private Text text_22;
 	private Combo combo_4;
 	private Text txt_cert_agency;
 	private Text txt_certno;
 	private Text text_25;
 	private Text text_9;
 	private Text text_10;

    private void getShopDtlCategory(String shopcd) {
    	try {
			// These three shops take their detail level from the cached responseCategory rows
			// rather than a live call. Each row is read positionally: index 0 is the level, 1 the
			// name, 2 the id, and 6 the parent small-category id matched against the current
			// small-category selection.
			if(shopcd.equals("shop0003") || shopcd.equals("shop00031") || shopcd.equals("shop0075")){
				List<List<String>> categorys = responseCategory.stream()
						.filter(p -> p.get(0).equals("4"))
						.filter(p -> p.get(6).equals(scb_smallCategory2.getSelectionValue().getId())).collect(Collectors.toList());
				// The shared list is cleared first so a new small-category selection never keeps
				// detail entries from the previous one. An empty match still resets the combo to
				// just its prompt.
				shopApiDtlCategorys.clear();
				if(categorys.size() > 0) {
					for(int i = 0; i < categorys.size(); i++) {
						CategoryClassDto shopMidCategory = new CategoryClassDto();
						shopMidCategory.setLevel(Integer.parseInt(categorys.get(i).get(0)));
						shopMidCategory.setName(categorys.get(i).get(1));
						shopMidCategory.setId(categorys.get(i).get(2));
						shopApiDtlCategorys.add(shopMidCategory);
					}
				}
				scb_detailCategory2.setDataSource(getSCodeItemList(shopApiDtlCategorys), "-- 세분류 선택 --");
			} else {
				// For other shops the detail combo is only replaced when the call returns
				// something, so an empty result leaves the previous entries in place.
				List<CategoryClassDto> categorys = getCategoryContext("4", scb_smallCategory2);
				if(categorys.size() > 0) {
					scb_detailCategory2.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 --");
				}
			}
    	} catch (Exception e){
    		e.printStackTrace();
    	}
    }

    private void getShopDtlCategory2(String shopcd) {
    	try {
			List<CategoryClassDto> categorys = getCategoryContext("5", scb_detailCategory2);
			if(categorys.size() > 0) {
				scb_detailCategory2_2.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 2 --");
			}
    	} catch (Exception e){
    		e.printStackTrace();
    	}
    }

    private void getShopDtlCategory3(String shopcd) {
    	try {
			List<CategoryClassDto> categorys = getCategoryContext("6", scb_detailCategory2_2);
			if(categorys.size() > 0) {
				scb_detailCategory2_3.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 3 --");
			}
    	} catch (Exception e){
    		e.printStackTrace();
    	}
    }

    private void getESMDtlCategory() {
		// A null return means the results were routed into the large-category combo instead, so
		// the detail combo is left untouched.
		List<CategoryClassDto> categorys = getESMCategoryContext("10", null);
		if(categorys != null){
			scb_EsmCategory5.setDataSource(getSCodeItemList(categorys), "-- 상세분류 선택 --");
		}
    }

    /**
     * Builds one request from the selected shop's credentials plus the codes of every level above
     * the requested one. For example, level "4" sends the large, middle and small codes. Each
     * parent combo for those levels must have a selection, or getSelectionValue() fails and the
     * caught exception yields an empty list.
     */
    private List<CategoryClassDto> getCategoryContext(String level, SCombo<CategoryClassDto> parent) {
    	List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
    	try {
    		ShopCategoryDto dto = new ShopCategoryDto();
    		dto.setApikey(selectShop.getApikey());
			dto.setShop_userid(selectShop.getShoppingid());
			dto.setShopPw(selectShop.getPassword());
			dto.setShopcd(selectShop.getShopcd());
			dto.setAuthkey(selectShop.getAuthkey1());
	        if(level.equals("2")) {
	        	dto.setCatlrgcd(scb_largeCategory2.getSelectionValue().getId());
	        } else if(level.equals("3")) {
	        	dto.setCatlrgcd(scb_largeCategory2.getSelectionValue().getId());
	        	dto.setCatmidcd(scb_midCategory2.getSelectionValue().getId());
	        } else if(level.equals("4")) {
	        	dto.setCatlrgcd(scb_largeCategory2.getSelectionValue().getId());
	        	dto.setCatmidcd(scb_midCategory2.getSelectionValue().getId());
	        	dto.setCatsmacd(scb_smallCategory2.getSelectionValue().getId());
	        } else if(level.equals("5")) {
	        	dto.setCatlrgcd(scb_largeCategory2.getSelectionValue().getId());
	        	dto.setCatmidcd(scb_midCategory2.getSelectionValue().getId());
	        	dto.setCatsmacd(scb_smallCategory2.getSelectionValue().getId());
	        	dto.setCatdtlcd(scb_detailCategory2.getSelectionValue().getId());
	        } else if(level.equals("6")) {
	        	dto.setCatlrgcd(scb_largeCategory2.getSelectionValue().getId());
	        	dto.setCatmidcd(scb_midCategory2.getSelectionValue().getId());
	        	dto.setCatsmacd(scb_smallCategory2.getSelectionValue().getId());
	        	dto.setCatdtlcd(scb_detailCategory2.getSelectionValue().getId());
	        	dto.setCatdtlcd2(scb_detailCategory2_2.getSelectionValue().getId());
	        }
	        List<ShopCategoryDto> args = Arrays.asList(dto);
	    	List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
	    	String shopcd = selectShop.getShopcd();
	    	// The lookup code can differ from the shop's own code: "shop00671" is served by the
	    	// "shop0067" category command, while every other code is passed through unchanged.
	    	if(selectShop.getShopcd().equals("shop00671")) {
	    		shopcd = "shop0067";
	    	}
	    	if(selectShop.getShopcd().equals("shop00681")) {
	    		shopcd = "shop00681";
	    	}
	    	
	    	// The command is chosen by shop code and level, and this dialog registers as its
	    	// listener before the call runs.
	    	IShopCategoryCommand context = ShopCategoryContext.getContext(shopcd, level);
			((IShopListener) context).addEventListner(this);
			resultList = context.Completed(args);
			// The level decides which name and code pair is copied out of each result row. Level
			// "5" reads the dtl2 fields and level "6" the dtl3 fields. Any other level produces
			// entries with no name or id.
			for(int i = 0; i < resultList.size(); i++) {
				CategoryClassDto category = new CategoryClassDto();
				category.setLevel(Integer.parseInt(level));
				if(level.equals("1")) {
					category.setName(resultList.get(i).getCatlrgnm());
					category.setId(resultList.get(i).getCatlrgcd());
				} else if(level.equals("2")) {
					category.setName(resultList.get(i).getCatmidnm());
					category.setId(resultList.get(i).getCatmidcd());
				} else if(level.equals("3")) {
					category.setName(resultList.get(i).getCatsmanm());
					category.setId(resultList.get(i).getCatsmacd());
				} else if(level.equals("4")) {
					category.setName(resultList.get(i).getCatdtlnm());
					category.setId(resultList.get(i).getCatdtlcd());
				} else if(level.equals("5")) {
					category.setName(resultList.get(i).getCatdtlnm2());
					category.setId(resultList.get(i).getCatdtlcd2());
				} else if(level.equals("6")) {
					category.setName(resultList.get(i).getCatdtlnm3());
					category.setId(resultList.get(i).getCatdtlcd3());
				}
				categorys.add(category);
			}
    		// On any exception the partly filled list is returned rather than null, so callers can
    		// always call size() on it.
    		return categorys;
    	} catch (Exception e){
    		e.printStackTrace();
    	}
    	return categorys;
    }

    /**
     * Sends every ESM level code at once. A level combo at index 0 (the prompt row) or -1 (nothing
     * selected) contributes "" instead of an id, so only real selections are sent.
     */
    private List<CategoryClassDto> getESMCategoryContext(String level, SCombo<CategoryClassDto> parent) {
    	List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
    	try {
    		ShopCategoryDto dto = new ShopCategoryDto();
			dto.setShop_userid(selectShop.getShoppingid());
			dto.setShopPw(selectShop.getPassword());
			dto.setShopcd(selectShop.getShopcd());
			// cb_EsmCategory1 to 5 must each stay paired with scb_EsmCategory1 to 5 over the same
			// widget, because the index is read from one and the value from the other.
			String cate1 = cb_EsmCategory1.getSelectionIndex() != 0 && cb_EsmCategory1.getSelectionIndex() != -1 ? scb_EsmCategory1.getSelectionValue().getId() : "";
			String cate2 = cb_EsmCategory2.getSelectionIndex() != 0 && cb_EsmCategory2.getSelectionIndex() != -1 ? scb_EsmCategory2.getSelectionValue().getId() : "";
			String cate3 = cb_EsmCategory3.getSelectionIndex() != 0 && cb_EsmCategory3.getSelectionIndex() != -1 ? scb_EsmCategory3.getSelectionValue().getId() : "";
			String cate4 = cb_EsmCategory4.getSelectionIndex() != 0 && cb_EsmCategory4.getSelectionIndex() != -1 ? scb_EsmCategory4.getSelectionValue().getId() : "";
			String cate5 = cb_EsmCategory5.getSelectionIndex() != 0 && cb_EsmCategory5.getSelectionIndex() != -1 ? scb_EsmCategory5.getSelectionValue().getId() : "";
	        dto.setCat_esm_level1_cd(cate1);
	        dto.setCat_esm_level2_cd(cate2);
	        dto.setCat_esm_level3_cd(cate3);
	        dto.setCat_esm_level4_cd(cate4);
	        dto.setCat_esm_level5_cd(cate5);
	        List<ShopCategoryDto> args = Arrays.asList(dto);
	    	List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
	    	
	    	IShopCategoryCommand context = ShopCategoryContext.getContext(selectShop.getShopcd(), level);
			((IShopListener) context).addEventListner(this);
			resultList = context.Completed(args);
			List<Integer> vals = new ArrayList<Integer>();
			boolean isLastCode = false;
			if(resultList.size() > 0) {
				long last = resultList.stream().filter(p -> new StringBuilder().append(p.getCatlrgcd()).toString() == "").count();
				if(last > 0) {
					// Level "11" is a second lookup for the same arguments, and its result
					// replaces the first one.
					IShopCategoryCommand context1 = ShopCategoryContext.getContext(selectShop.getShopcd(), "11");
					((IShopListener) context1).addEventListner(this);
					resultList = context1.Completed(args);
				}
			}
			for(int i = 0; i < resultList.size(); i++) {
				CategoryClassDto category = new CategoryClassDto();
				if(resultList.get(i).getCatlrgcd() != null && resultList.get(i).getCatdtlcd() != ""){
					category.setName(resultList.get(i).getCatlrgnm());
					category.setId(resultList.get(i).getCatlrgcd());
					categorys.add(category);
					isLastCode = true;
				} else {
					// Only this branch sets a level on the entry. The first non-null ESM code from
					// level 1 to 5 supplies the name and id, and a row with none of them is
					// dropped.
					category.setLevel(Integer.parseInt(level));
					if(resultList.get(i).getCat_esm_level1_cd() != null){
						category.setName(resultList.get(i).getCat_esm_level1_nm());
						category.setId(resultList.get(i).getCat_esm_level1_cd());
						categorys.add(category);
					} else if(resultList.get(i).getCat_esm_level2_cd() != null){
						category.setName(resultList.get(i).getCat_esm_level2_nm());
						category.setId(resultList.get(i).getCat_esm_level2_cd());
						categorys.add(category);
					} else if(resultList.get(i).getCat_esm_level3_cd() != null){
						category.setName(resultList.get(i).getCat_esm_level3_nm());
						category.setId(resultList.get(i).getCat_esm_level3_cd());
						categorys.add(category);
					} else if(resultList.get(i).getCat_esm_level4_cd() != null){
						category.setName(resultList.get(i).getCat_esm_level4_nm());
						category.setId(resultList.get(i).getCat_esm_level4_cd());
						categorys.add(category);
					} else if(resultList.get(i).getCat_esm_level5_cd() != null){
						category.setName(resultList.get(i).getCat_esm_level5_nm());
						category.setId(resultList.get(i).getCat_esm_level5_cd());
						categorys.add(category);
					}
				}
			}
			
			// 대분류 코드가 온 경우 대분류 콤보에 채우고 null 반환
			if(isLastCode) {
				List<SCodeItem> ret = getLargeCategoryEsmContext(categorys);
				if(ret.size() > 0) {
					scb_largeCategory2.setDataSource(ret, "-- 대분류 선택 --");	
					categorys = null;
				}
			}
    		return categorys;
    	} catch (Exception e){
    		e.printStackTrace();
    	}
    	return categorys;
    }

    /**
     * Pads the list to exactly four entries with "" so callers can index 0 to 3. For example,
     * {"A","B"} becomes [A, B, "", ""]. Longer arrays are returned unchanged.
     */
    private List<String> changeArr(String[] arr){
    	List<String> categoryNmList = new ArrayList<String>();
		for(int i = 0; i < arr.length; i++){
			categoryNmList.add(arr[i]);
		}
		if(categoryNmList.size() != 4) {
			int addIndex = 4 - categoryNmList.size();
			for(int i = 0; i < addIndex; i++) {
				categoryNmList.add("");
			}
			return categoryNmList;
		}
		return categoryNmList;
    }

    protected void enabled() {
    	cb_certfield.setEnabled(true);
		combo_4.setEnabled(true);
		txt_cert_agency.setEnabled(true);
		txt_certno.setEnabled(true);
    	
    	text_22.setEnabled(true);
    	text_25.setEnabled(true);
    	text_9.setEnabled(true);
    	text_10.setEnabled(true);
    }

    /**
     * Unlike enabled(), this also clears text_9 and text_10, so their values are lost when the
     * fields are disabled.
     */
    protected void falseenabled() {
    	cb_certfield.setEnabled(false);
		combo_4.setEnabled(false);
		txt_cert_agency.setEnabled(false);
		txt_certno.setEnabled(false);
    	text_22.setEnabled(false);
    	text_25.setEnabled(false);
    	text_9.setText("");
    	text_10.setText("");
    	text_9.setEnabled(false);
    	text_10.setEnabled(false);
    }

	private String getSafeString(String input) {
		return input != null ? input : "";
	}
	
	/**
	 * Fills applyScbInfo with the cached entries of the given level whose parent code equals the
	 * selected id. With no selection, or a selection with no id, the child combo is reset to only
	 * its prompt. A null parent code and a null id both count as "" when compared.
	 */
	private void getCategory(SCombo<CategoryClassDto> scbInfo, int level, SCombo<CategoryClassDto> applyScbInfo, String defaultText){
		try {
			if(scbInfo == null || scbInfo.getSelectionValue() == null){
				applyScbInfo.setDataSource(Collections.emptyList(), defaultText);
				return;
			}
			CategoryClassDto categoryDto = scbInfo.getSelectionValue();
			if(categoryDto == null || categoryDto.getId() == null) {
				applyScbInfo.setDataSource(Collections.emptyList(), defaultText);
				return;
			}
			// categoryClassInfo must already hold the given level. If it is missing, get() returns
			// null, the stream call throws, and the exception is printed with the combo left
			// unchanged.
			List<CategoryClassDto> list = categoryClassInfo.get(level).stream()
			.filter(p -> Objects.equals(getSafeString(p.getParent_code()), getSafeString(categoryDto.getId())))
			.collect(Collectors.toList());
			
			applyScbInfo.setDataSource(getSCodeItemList(list), defaultText);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    public List<SCodeItem> getSCodeItemList(List<CategoryClassDto> list) {
    	// Each item shows the category name and carries the whole DTO as its value, which is what
    	// getSelectionValue() returns later.
    	List<SCodeItem> items = list.stream().map(p -> new SCodeItem(p.getName(), p)).collect(Collectors.toList());
    	return items;
    }
    
	/**
	 * The changeGoodsNameWithMall, changeDelv_type, salecnt, saveDelv_cost and save methods copy
	 * one master field into the matching field of every per-shop panel. Each panel is overwritten,
	 * including any edits made in it.
	 */
	protected void changeGoodsNameWithMall() {
    	for(Integer seq: list_shopProductSave.keySet()) {
    		ShopProductSave shopProductSave = list_shopProductSave.get(seq);
	    	shopProductSave.txt_shopnm.setText(txt_productNm.getText());
    	}
	}
	protected void changeDelv_type() {
		for(Integer seq: list_shopProductSave.keySet()) {
    		ShopProductSave shopProductSave = list_shopProductSave.get(seq);
	    	shopProductSave.txt_express.setText(cb_deliveryType.getText());
    	}
	}
	protected void salecnt() {
		for(Integer seq: list_shopProductSave.keySet()) {
    		ShopProductSave shopProductSave = list_shopProductSave.get(seq);
	    	shopProductSave.txt_salecnt.setText(text_salesQt.getText());
    	}
	}

	/**
	 * Turning options on forces the independent type to be selected. Turning them off hides and
	 * disables the group, selects the no-option button, and clears the independent selection.
	 */
	protected void optiondisplay() {
		if(btn_useOption.getSelection()) {
	    	group_useOption.setVisible(true);
	    	btn_independentType.setSelection(true);
	    	group_useOption.setEnabled(true);
	    	btn_independentType.setEnabled(true);
	    	label_optType.setEnabled(true);
	    	label_optName.setEnabled(true);
	    	txt_optType1.setEnabled(true);
	    	txt_optName1.setEnabled(true);
	    	txt_optType2.setEnabled(true);
	    	txt_optName2.setEnabled(true);
	    	btn_allSelect.setEnabled(true);
	    	btn_add.setEnabled(true);
	    	btn_delete.setEnabled(true);
    	} else {
        	group_useOption.setVisible(false);
        	btn_noneOption.setSelection(true);
    		
        	btn_independentType.setSelection(false);

        	group_useOption.setEnabled(false);
        	btn_independentType.setEnabled(false);
        	label_optType.setEnabled(false);
        	label_optName.setEnabled(false);
        	txt_optType1.setEnabled(false);
        	txt_optName1.setEnabled(false);
        	txt_optType2.setEnabled(false);
        	txt_optName2.setEnabled(false);
        	btn_allSelect.setEnabled(false);
        	btn_add.setEnabled(false);
        	btn_delete.setEnabled(false);
    	}
	}

	protected void saveDelv_cost() {
		for(Integer seq: list_shopProductSave.keySet()) {
    		ShopProductSave shopProductSave = list_shopProductSave.get(seq);
	    	shopProductSave.txt_expcost.setText(txt_deliveryFee.getText());
    	}
	}

	protected void save() {
		for(Integer seq: list_shopProductSave.keySet()) {
    		ShopProductSave shopProductSave = list_shopProductSave.get(seq);
	    	shopProductSave.txt_salecost.setText(txt_salePrice.getText());
    	}
	}

	private List<String> getProdImgList(ProductDomeAllItemDto dto) {
		List<String> list = new ArrayList<String>();
		// Only the single main image is collected. A null or empty value gives an empty list.
		List<String> imgList = Arrays.asList(new String[]{dto.getImg()});
    	imgList = imgList.stream().filter(p -> p != null && !p.equals("")).collect(Collectors.toList());
		for(String img: imgList) {
    		list.add(img);
    	}
		return list;
	}
	
}
