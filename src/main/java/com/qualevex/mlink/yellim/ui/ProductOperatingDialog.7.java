package com.qualevex.mlink.yellim.ui;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.dao.CategoryDAO;
import com.qualevex.mlink.yellim.data.dao.SabangNetDao;
import com.qualevex.mlink.yellim.dto.CategoryDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductOperatingOptionDTO;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCateDto;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductShortDto;
import com.qualevex.mlink.yellim.shop.domesin.DomesinCommon;
import com.qualevex.mlink.yellim.shop.domesin.DomesinOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

@SuppressWarnings("restriction")
public class ProductOperatingDialog extends Composite {

	/* 타이틀 */
    static public String TITLE_MST = "운영상품관리";
    
	private Text txt_startDate, txt_endDate, txt_search;
	private CustomCombo ccb_dome, ccb_searchType;
	private Tree tree_category, tree_shop;
    private TreeViewer gridTableViewer;
	private Combo cb_purch;
    private int allcount = 0;
    private Map<Integer, List<ProductDTO> > totalList = null;
    private Combo cb_paing;
	/**
	 * Fills column 5 of tree_category with product counts, where each node's count includes all of
	 * its descendants. commandID "A" counts every product, "S" counts per shop code and "U" per
	 * shop code and shopseq. Any other commandID leaves the list empty.
	 */
	private void initDataBindingCount_tree_category(String commandID, String shopcd, String shopseq) {
    	ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();

        try {
            try(IShopProgress loading = new LoadingBar(this.getShell());) {
            	List<CategoryDTO> categorys = new ArrayList<CategoryDTO>();
            	if(commandID.equals("A")) {
                	categorys = CategoryDAO.get().selectCategoryWithProductInfoCount(searchOption);
            	}else if(commandID.equals("S")) {
                	categorys = CategoryDAO.get().selectCategoryWithProductInCount(searchOption, commandID, shopcd, "");
            	}else if(commandID.equals("U")) {
                	categorys = CategoryDAO.get().selectCategoryWithProductInCount(searchOption, commandID, shopcd, shopseq);
            	}
            	
               	// Roll-up runs deepest level first so each parent's total already holds its
               	// children's totals. Example: a level-4 row with 5 under a level-3 row with 2
               	// makes it 7, and a level-2 parent with 1 of its own then gets 8. Reordering these
               	// three passes would drop grandchildren from the totals.
               	for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 3).collect(Collectors.toList())) {
					Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE()))
							.mapToLong(CategoryDTO::getCOUNTS).sum();
					// Adds only non-zero sums. The long total is cut to int when added.
					if(cnt > 0)
						dto.setCOUNTS(dto.getCOUNTS()+cnt.intValue());
				}
                
               	for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 2).collect(Collectors.toList())) {
					Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE()))
							.mapToLong(CategoryDTO::getCOUNTS).sum();
					if(cnt > 0)
						dto.setCOUNTS(dto.getCOUNTS()+cnt.intValue());
				}
               	for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 1).collect(Collectors.toList())) {
					Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE()))
							.mapToLong(CategoryDTO::getCOUNTS).sum();
					if(cnt > 0)
						dto.setCOUNTS(dto.getCOUNTS()+cnt.intValue());
				}
       			{
               		// Top-level rows are those with PARENT_CODE "0". They are keyed by CODE so
               		// each tree item can be looked up by its own code.
               		Map<String, List<CategoryDTO>> cateMap1 = categorys.stream()
               				.filter(p -> p.getPARENT_CODE().equals("0"))
               				.collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
					// The root total is summed after roll-up, so it covers every level.
					long allcnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals("0"))
							.mapToLong(CategoryDTO::getCOUNTS).sum();
					// Assumes the tree's first item is the "all" root. Column 2 of each item holds
					// the category code and column 5 holds the count.
					TreeItem root = tree_category.getItems()[0];
               		root.setText(5,String.valueOf(allcnt));   //전체를 표시

               		for(TreeItem sub : root.getItems()) {
               			// Every child item's code must be in the map. A missing code throws, and
               			// the outer catch then stops the remaining updates.
               			sub.setText(5, String.valueOf(cateMap1.get(sub.getText(2)).get(0).getCOUNTS()));
                   		Map<String, List<CategoryDTO>> cateMap2 = categorys.stream()
                   				.filter(p -> p.getPARENT_CODE().equals(sub.getText(2))).collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
                   		for(TreeItem subsub : sub.getItems()) {
                   			subsub.setText(5, String.valueOf(cateMap2.get(subsub.getText(2)).get(0).getCOUNTS()));
                       		Map<String, List<CategoryDTO>> cateMap3 = categorys.stream()
                       				.filter(p -> p.getPARENT_CODE().equals(subsub.getText(2))).collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
                       		for(TreeItem subsubsub : subsub.getItems()) {
                       			subsubsub.setText(5, String.valueOf(cateMap3.get(subsubsub.getText(2)).get(0).getCOUNTS()));
                       			
                           		Map<String, List<CategoryDTO>> cateMap4 = categorys.stream()
                           				.filter(p -> p.getPARENT_CODE().equals(subsubsub.getText(2))).collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
                           		
                           		// Level-3 items with no child rows are skipped so no fifth-level
                           		// lookup is tried.
                           		if(cateMap4.size() < 1) continue;
                           		
                           		for(TreeItem subsubsubsub: subsubsub.getItems()) {
                           			subsubsubsub.setText(5, String.valueOf(cateMap4.get(subsubsubsub.getText(2)).get(0).getCOUNTS()));
                           		}
                       		}
                   		}
               		}

            	}
        	}
        	
        }catch(Exception e) {
        	e.printStackTrace();
        }
        
    
    }
    
	/**
	 * 트리메뉴 카운트 가져오기 
	 * @return 하위 카운트가 합산된 카테고리 목록
	 */
	public List<ShopCateDto.CategoryMapLevelList> getProductInfoCountForMenuTree() {
    	// Stays empty if the DAO call fails, so callers get an empty list rather than an
    	// exception.
    	List<ShopCateDto.CategoryMapLevelList> listCateg = new ArrayList<ShopCateDto.CategoryMapLevelList>();

    	String searchgubun;
		String searchtxt;
		String prodFrom;
		String prodTo;
		
		searchgubun = ccb_searchType.getSelectionValue();
		searchtxt = txt_search.getText();
		// Product codes pasted one per line are joined with commas, and the joined text is written
		// back into the field.
		if (searchgubun.equals("COMPAYNY_GOODS_CD")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}

		prodFrom = prodTo = "";
		// A date filter applies only when both dates are given. The range covers whole days, from
		// 00:00:00 on the start date to 23:59:59 on the end date.
		if (txt_startDate.getText().trim().length() > 0 && txt_endDate.getText().trim().length() > 0) {
			prodFrom = txt_startDate.getText() + " 00:00:00";
			prodTo = txt_endDate.getText() + " 23:59:59";
		}

    	// Loading Progress
        try {
            try(IShopProgress loading = new LoadingBar(this.getShell());) {
            	String dome = "";	//창이름
        		// Only login type 2 narrows the query to the chosen wholesale option. Other types
        		// pass "" to load all.
        		if(YDMASessonUtil.getLoginType() == 2)
        			dome = ccb_dome.getSelectionValue();  //도매창버전은 선택한거적용 아니면 전체 불러옴

        		String folder = "";
        		String categ = "";

            	try {
            		listCateg = ShopCommonDao.get().getProductInfoCountWithCateg(dome,  folder, categ, searchgubun,searchtxt,prodFrom,prodTo);
				} catch (Exception e) {
					e.printStackTrace();
				}  //쇼핑몰에 있는 카운트롤 가져옴

            	//하위 카운트를 상위에 합산
               	for (ShopCateDto.CategoryMapLevelList dto : listCateg.stream().filter(p -> p.getLevel().equals("3")).collect(Collectors.toList())) {
					Long cnt = listCateg.stream().filter(p -> p.getPid().equals(dto.getId()))
							.mapToLong(ShopCateDto.CategoryMapLevelList::getCount).sum();
					if(cnt > 0)
						dto.setCount(dto.getCount()+cnt.intValue());
				}

               	for (ShopCateDto.CategoryMapLevelList dto : listCateg.stream().filter(p -> p.getLevel().equals("2")).collect(Collectors.toList())) {
					Long cnt = listCateg.stream().filter(p -> p.getPid().equals(dto.getId()))
							.mapToLong(ShopCateDto.CategoryMapLevelList::getCount).sum();
					if(cnt > 0)
						dto.setCount(dto.getCount()+cnt.intValue());
				}
               	for (ShopCateDto.CategoryMapLevelList dto : listCateg.stream().filter(p -> p.getLevel().equals("1")).collect(Collectors.toList())) {
					Long cnt = listCateg.stream().filter(p -> p.getPid().equals(dto.getId()))
							.mapToLong(ShopCateDto.CategoryMapLevelList::getCount).sum();
					if(cnt > 0)
						dto.setCount(dto.getCount()+cnt.intValue());
				}


        	}
        	
        }catch(Exception e) {
        	e.printStackTrace();
        }
        
    	
    	return listCateg;
		
	}
	
    private void BindData() {
    	// The paging combo text must be a number that is a key of totalList. It selects the page
    	// shown, and allcount becomes that page's size.
    	gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
		gridTableViewer.refresh();
		allcount = totalList.get(Integer.parseInt(cb_paing.getText())).size();
    }
    
    /**
     * True only when every compared field matches exactly. Any difference means the shop copy must
     * be treated as changed. String compares are case- and whitespace-sensitive.
     */
    private boolean isProductEquales(ProductDTO orgDto, ProductItemDto srcItem, List<ShopProductOptionDto> opt) {
    	// 상품명
    	if(!orgDto.getGoods_nm().equals(srcItem.getIname()))
    		return false;

    	// 카테고리
    	String class_cd3 = srcItem.getCid(); 
    	// The shop category id is taken as level 3, and levels 2 and 1 come from walking up two
    	// parents.
    	String class_cd2 = DomesinCommon.get().getParentClassCd(class_cd3);
    	String class_cd1 = DomesinCommon.get().getParentClassCd(class_cd2);
    	
    	if(!orgDto.getClass_cd1().equals(class_cd1)) return false;
    	if(!orgDto.getClass_cd2().equals(class_cd2)) return false;
    	if(!orgDto.getClass_cd3().equals(class_cd3)) return false;
    	
    	// 원산지
    	if(!orgDto.getOrigin().equals(srcItem.getIcountry()))
    		return false;
    	
    	// 제조사
    	if(!orgDto.getMaker().equals(srcItem.getMaker()))
    		return false;
    	
    	// 브랜드명
    	if(!orgDto.getBrand_nm().equals(srcItem.getBrand()))
    		return false;
    	
    	// 과세구분
    	String tax = orgDto.getTax_yn().equals("1") ? "0" : "1";
    	if(!tax.equals(srcItem.getTax()))
    		return false;
    	
    	// 배송방법
    	if(!orgDto.getDelv_type().equals(srcItem.getDelivery_type()))
    		return false;
    	
    	// 배송료
    	if(!orgDto.getDelv_cost().equals(srcItem.getDelivery_amount()))
    		return false;
    	
    	// 키워드
    	if(!orgDto.getGoods_keyword().equals(srcItem.getKeyword()))
    		return false;
    	
    	// 판매가격
    	if(!orgDto.getGoods_cost().equals(srcItem.getPrice()))
    		return false;
    	
    	// 소비자가격
    	if(!orgDto.getGoods_consumer_price().equals(srcItem.getPrice_consumer()))
    		return false;
    	
    	// 상품설명
    	if(!orgDto.getGoods_remarks().equals(srcItem.getContent()))
    		return false;
    	
    	// 대표이미지 경로, 추가이미지 경로(6,7로 비교함)
    	String[] img = srcItem.getImg();
    	// Only the first three source images are compared, against img_path, img_path6 and
    	// img_path7. Any further images are ignored.
    	for(int i =0 ; i < img.length; i++) {
    		if(i == 0 && !orgDto.getImg_path().equals(srcItem.getImg()[i])) return false;
    		else if(i == 1 && !orgDto.getImg_path6().equals(srcItem.getImg()[i])) return false;
    		else if(i == 2 && !orgDto.getImg_path7().equals(srcItem.getImg()[i])) return false;
    	}

    	String optionString = srcItem.getSelect_option();
    	List<DomesinOption> options = DomesinCommon.get().getOptionList(optionString).options;
    	// options
    	//  options.get(i).getOptionName1() --> optprodnm
    	//  options.get(i).getOptionName2() --> optspecdes
    	//  options.get(i).getOptionPrice() --> optaddamt
    	//  options.get(i).getSoldOut()     --> optsafestock == optvertstock (품절이 아니면 999, 품절이면 0)
    	if(opt.size() != options.size())  //옵션사이즈가 같은지
    		return false;

    	for(int i=0; i < opt.size(); i++) {
    		if(!opt.get(i).getOptprodnm().equals(options.get(i).getOptionName1())) return false;
    		if(!opt.get(i).getOptspecdes().equals(options.get(i).getOptionName2())) return false;
    		// A source option with soldOut 0 must have 999 in both stock fields. Any other soldOut
    		// value must have 0.
    		int cnt = (options.get(i).getSoldOut() == 0) ? 999 : 0;
    		if(!opt.get(i).getOptsafestock().equals(String.valueOf(cnt))) return false;
    		if(!opt.get(i).getOptvertstock().equals(String.valueOf(cnt))) return false;
    		// The additional price is compared with !=, not equals.
    		if(opt.get(i).getOptaddamt() != options.get(i).getOptionPrice()) return false;
    	}
    	
    	// status
    	if(!orgDto.getStatus().equals(srcItem.getStatus())) return false;
    	
    	// 고시코드
    	if(!orgDto.getProp1_cd().equals(srcItem.getGosi_code())) return false;
    	
    	// 고시값
    	if(!orgDto.getProp_val1().equals(srcItem.getGosi1())) return false;
    	if(!orgDto.getProp_val2().equals(srcItem.getGosi2())) return false;
    	if(!orgDto.getProp_val3().equals(srcItem.getGosi3())) return false;
    	if(!orgDto.getProp_val4().equals(srcItem.getGosi4())) return false;
    	if(!orgDto.getProp_val5().equals(srcItem.getGosi5())) return false;
    	if(!orgDto.getProp_val6().equals(srcItem.getGosi6())) return false;
    	if(!orgDto.getProp_val7().equals(srcItem.getGosi7())) return false;
    	if(!orgDto.getProp_val8().equals(srcItem.getGosi8())) return false;
    	if(!orgDto.getProp_val9().equals(srcItem.getGosi9())) return false;
    	if(!orgDto.getProp_val10().equals(srcItem.getGosi10())) return false;
    	if(!orgDto.getProp_val11().equals(srcItem.getGosi11())) return false;
    	if(!orgDto.getProp_val12().equals(srcItem.getGosi12())) return false;
    	if(!orgDto.getProp_val13().equals(srcItem.getGosi13())) return false;
    	if(!orgDto.getProp_val14().equals(srcItem.getGosi14())) return false;
    	if(!orgDto.getProp_val15().equals(srcItem.getGosi15())) return false;
    	if(!orgDto.getProp_val16().equals(srcItem.getGosi16())) return false;
    	if(!orgDto.getProp_val17().equals(srcItem.getGosi17())) return false;
    	if(!orgDto.getProp_val18().equals(srcItem.getGosi18())) return false;
    	if(!orgDto.getProp_val19().equals(srcItem.getGosi19())) return false;
    	if(!orgDto.getProp_val20().equals(srcItem.getGosi20())) return false;
    	if(!orgDto.getProp_val21().equals(srcItem.getGosi21())) return false;
    	if(!orgDto.getProp_val22().equals(srcItem.getGosi22())) return false;

    	return true;
    }

    //검색 
    protected List<ShopProductShortDto> searchAsSync() {

    	String searchgubun;
		String searchtxt;
		String prodFrom;
		String prodTo;
		
		// Stays empty when nothing is found or the query fails.
		List<ShopProductShortDto> child = new ArrayList<ShopProductShortDto>();
		
		prodFrom = prodTo = "";
		if (txt_startDate.getText().trim().length() > 0 && txt_endDate.getText().trim().length() > 0) {
			prodFrom = txt_startDate.getText() + " 00:00:00";
			prodTo = txt_endDate.getText() + " 23:59:59";
		}

		searchgubun = ccb_searchType.getSelectionValue();
		searchtxt = txt_search.getText();
		if (searchgubun.equals("COMPAYNY_GOODS_CD")) {
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}

		// Needs at least one selected shop tree item. The shop code is read from column 2 of the
		// first selected item.
		TreeItem[] item = tree_shop.getSelection();
		String shopCd1 = item[0].getText(2);// 선택한 트리의 쇼핑몰코드

		try {
			String dome = "";
			if (YDMASessonUtil.getLoginType() == 2)
				dome = ccb_dome.getSelectionValue(); // 도매창버전은 선택한거적용 아니면 전체 불러옴

			List<ShopProductShortDto> parents = ShopProductDao.get().getShopProdShortList(dome,searchgubun,searchtxt,prodFrom,prodTo, shopCd1);

			// An empty result shows a message instead of returning rows.
			if (parents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE_MST, "검색된 내용이 없습니다.");
			}else {
				// Rows whose shopcd is "0" are dropped.
				child = parents.stream().filter(p -> !p.getShopcd().equals("0")).collect(Collectors.toList());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
    	
		return child;
    }

    /**
     * Every selected grid item must carry a ProductDTO as its data. The returned PRODSEQ values
     * keep the selection order.
     */
    private List<String> getGridIdSelectionList() {
		List<String> items;
    	TreeItem[] gridItem = gridTableViewer.getTree().getSelection();
    	items = Arrays.stream(gridItem).map(d -> (ProductDTO)d.getData()).map(d -> d.getPRODSEQ()).collect(Collectors.toList());// 선택한 상품아이디 리스트
			return items;
    }
    
    int sendFailCnt = 0;
	int propertynum;
    /**
     * sendFailCnt is reset on each call and counts result rows whose second column lacks "정상".
     */
    private void send11stProduct(List<List<String>> contents, List<String> dtllist, List<String> idlist) {
    	sendFailCnt = 0;
    	if(contents.size() > 0){
    		for(List<String> content: contents){
    			
    		}
    		SabangNetDao sabangNetDao = new SabangNetDao();

    		List<List<String>> sendResult = null;
    		try {
                for(List<String> list: contents){
            		if(sendResult.size() > 0){
            			for(List<String> list1: sendResult){
            				if(list1.get(1).contains("정상") == false){
            					sendFailCnt++;
            				}
            			}
            		}
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
	}

	/**
	 * Only the third list element becomes the single combo item, so the list needs at least three
	 * entries. That item is then selected.
	 */
	public void setCustmerNMItems(List<String> list) {
    	cb_purch.setItems(new String[] {list.get(2)});
    	cb_purch.select(0);
	}

}
