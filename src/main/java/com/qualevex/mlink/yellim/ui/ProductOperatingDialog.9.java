package com.qualevex.mlink.yellim.ui;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import com.qualevex.mlink.yellim.provider.TreeProductProvider;
import com.qualevex.mlink.yellim.shop.common.OrderStatus;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.SWTResourceManager;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ProductOperatingDialog extends Composite {

	
	private Tree tree_shop;
	
	class ProdMstLableProvider1 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

	@Override
	public String getColumnText(Object element, int columnIndex) {
		ProductDTO dto = (ProductDTO) element;
		String value = "";
		switch (columnIndex){
		// 연번
		case 0:
			value = dto.getRowno();
			break;
		// 상품코드
		case 1:
			value = dto.getCompayny_goods_cd();
			break;
		// 상품명
		case 2:
			value = dto.getGoods_nm();
			break;
		// 카테고리 / 옵션값
		case 3:
			value = dto.getClass_nm1();
			break;
		// 도매가
		case 4:
			value = dto.getGoods_cost();
			break;
		case 5:
			value = dto.getSHOP_USERID();
			break;		
		// 판매상태
		case 6:
			// An unknown send status code shows as an empty cell instead of failing.
			value = (String) ShopCommon.getCommonCodeList("PRODUCT_SEND").stream()
					.filter(p -> p.getCode().equals(dto.getSendstats())).map(p -> p.getName()).findAny().orElse("");
			break;
		

		
		// 배송비
		case 7:
			value = dto.getDelv_cost();
			break;

		// 통화
		case 9:
			value = "KRW";
			break;
		
		// 판매가
		case 10:
			value = dto.getMarket_price();
			break;

		// 판매량
		case 11:
			value = dto.getDescrition();
			break;
			
			
			
			
		// 옵션명/값
		case 12:
			// The two option names are put on separate lines within one cell.
			value = String.format("%s\n%s" , dto.getChar_1_nm() , dto.getChar_2_nm()); 
			
			break;

			
		// 상태변경일
		case 13:
			// Columns 13 and the date sort share the same fallback from modifydt to insertdt.
			value = dto.getModifydt().equals("") ? dto.getInsertdt() : dto.getModifydt();
			break;
		case 14:
			value = dto.getSaleenddt();
			break;	
			
			
			
		// 부가정보
		case 15:
			try {
				// addinforname is called up to twice per cell. If it throws, the cell keeps the
				// empty value set earlier.
				value = (ShopProductDao.get().addinforname(dto).equals("")) ? "" : ShopProductDao.get().addinforname(dto) ;
			}catch(Exception e1) {
				e1.printStackTrace();
			}
			break;

			
			
			
		// 가로 무게
		case 16:
			// split always returns at least one element, so an empty pack code shows "" rather
			// than failing. For "30=5", column 16 shows "30" and column 17 shows "5".
			List<String> delv = Arrays.asList(dto.getPack_code_str().split("="));
			if (delv.size() > 0) {
				value = delv.get(0);
			}else {
				value = "";
			}
			break;
		// 세로 무게
		case 17:
			// Column 17 needs a second '=' segment. With no '=' in the pack code it stays empty.
			delv = Arrays.asList(dto.getPack_code_str().split("="));
			if (delv.size() > 1) {
				value = delv.get(1);
			}else {
				value = "";
			}
			break;
		case 18:
			// The edit and matching labels appear only for products whose send status is empty or
			// -1. Otherwise the cell stays empty.
			if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
				value = "수정";
			}
			break;
		case 19:
			if(dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
				value = "매칭";
			}
			break;
		case 20:
			value = "보기";
			break;
		case 21:
			value = "퀵수정";
			break;
		case 22:
			value = "부가정보";
			break;				
		case 23:
			value = dto.getShopmodifycontent();
			break;
			
		case 30:
			// A shop code with no matching detail entry shows as an empty shop name.
			value = CommonCode.get().getShoppingMallDetailDtos().stream().filter(p -> p.getShopcd().equals(dto.getShopcd())).map(p -> p.getShopnm()).findAny().orElse("");
			break;	
			
			
		// Indexes that have no case, such as 8, 24 through 29, and anything above 30, render
		// empty.
		default:
			value ="";
			break;
			
			
		}
		return value;
	}
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
        Color bgColor = null;
        ProductDTO dto = (ProductDTO) element;
        // Only the product code column is tinted by send status. Every other column keeps the
        // default background.
        if (columnIndex ==1) {
        	bgColor = OrderStatus.getInstance().findProductColor(dto.getSendstats());
        }
        return bgColor;
	}
	@Override
	public Color getForeground(Object element, int columnIndex) {
        Color bgColor = null;
        ProductDTO dto = (ProductDTO) element;
        // Rows whose status is 1, 2 or 3 are drawn in red across all columns.
        if (dto.getStatus().equals("1") || dto.getStatus().equals("2") || dto.getStatus().equals("3")) {
        	bgColor = SWTResourceManager.getColor(SWT.COLOR_RED);
        }
        return bgColor;
	}

	}
	
	/**
	 * Children are read straight from ProductDTO.getChild(), so both the viewer input and every
	 * element must be a ProductDTO.
	 */
	private class ProdMstContentProvider implements ITreeContentProvider {
		
		@Override
		public Object[] getElements(Object inputElement) {
			return ((ProductDTO) inputElement).getChild().toArray();
		}

		@Override
		public void dispose() {
			
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			
		}

		@Override
		public Object[] getChildren(Object parentElement) {
			// Root elements and child elements come from the same list.
			return getElements(parentElement);
		}

		@Override
		public Object getParent(Object element) {
			if (element == null) {
				return null;
			}
			return ((ProductDTO) element).getParent();
		}

		@Override
		public boolean hasChildren(Object element) {
			// A product with an empty child list shows no expand arrow.
			if (((ProductDTO) element).getChild().size() > 0) {
				return true;
			}
			return false;
		}

	}
	
	/**
	 * One flag is shared by every header. Clicking a different column continues the alternation
	 * instead of starting ascending.
	 */
	protected boolean flag= true;
	// 헤더 클릭 시 해당 컬럼 기준으로 오름차순/내림차순을 번갈아 정렬
	private void headerClickSort(String headerName, TreeViewer x) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        switch (headerName) {
		case "No":
			if (flag) {
				// Sorting builds a new list and sets it as the input, so the list that was passed
				// in is not reordered in place.
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO h1, ProductDTO h2) {
						// Both row numbers must parse as int, or the sort throws
						// NumberFormatException. The comparator subtracts the two values, so very
						// large values can overflow.
						return Integer.parseInt(h1.getRowno()) - Integer.parseInt(h2.getRowno());
					}
				}).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO h1, ProductDTO h2) {
						return Integer.parseInt(h2.getRowno()) - Integer.parseInt(h1.getRowno());
					}
				}).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "쇼핑몰코드":
			if (flag) {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				// Comparator.comparing uses natural String order, so codes sort lexically. For
				// example, "10" sorts before "9".
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getShopprodno)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else{
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getShopprodno).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		
		case "상태변경일":
			if (flag) {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				// The date shown in column 13 is parsed with the yyyy-MM-dd HH:mm:ss pattern. An
				// empty modifydt falls back to insertdt, and any other format throws during the
				// sort.
				toplist = toplist.stream().sorted(Comparator.comparing(p -> LocalDateTime.parse(p.getModifydt().equals("") ? p.getInsertdt() :p.getModifydt() , formatter))).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing((ProductDTO p) -> LocalDateTime.parse( (p.getModifydt().equals("") ? p.getInsertdt() :p.getModifydt()) , formatter))
						.reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "상품코드":
			if (flag) {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getCompayny_goods_cd)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else{
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getCompayny_goods_cd).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "상품명":
			if (flag) {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGoods_nm)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else{
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGoods_nm).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "카테고리 / 옵션값":
			if (flag) {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGmcategnm)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else{
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGmcategnm).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "단가":
			if (flag) {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO h1, ProductDTO h2) {
						// Unit prices must be numeric strings. An empty price throws here because
						// there is no fallback.
						return Integer.parseInt(h1.getGoods_price()) - Integer.parseInt(h2.getGoods_price());
					}
				}).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else{
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO h1, ProductDTO h2) {
						return Integer.parseInt(h2.getGoods_price()) - Integer.parseInt(h1.getGoods_price());
					}
				}).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		case "판매량":
			if (flag) {
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO h1, ProductDTO h2) {
						// An empty sales count sorts as 0, while any other non-numeric value
						// throws.
						return Integer.parseInt(h1.getDescrition().equals("") ? "0"  : h1.getDescrition() ) - Integer.parseInt(h2.getDescrition().equals("") ? "0" : h2.getDescrition());
					}
				}).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else{
				List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO h1, ProductDTO h2) {
						return Integer.parseInt(h2.getDescrition().equals("") ? "0"  : h2.getDescrition() ) - Integer.parseInt(h1.getDescrition().equals("") ? "0" : h1.getDescrition());
					}
				}).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;
			}
			break;
		
	      case "부가정보명":
		           if (flag) {
		          	 List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
		          	 toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getSeq)).collect(Collectors.toList());
		          	 x.setInput(toplist);
		           	x.refresh();
		           	flag = false;
		           } else {
		          	 List<ProductDTO> toplist = (List<ProductDTO>) x.getInput();
		          	 toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getSeq).reversed()).collect(Collectors.toList());
		          	 x.setInput(toplist);
		           	 x.refresh();
		           	 flag = true;
		            }
		           break;
			
		default:

			break;
		}
	}

	/**
	 * 옵션 번호의 앞자리 0을 제거 (예: -01 → -1)
	 */
	private String convertOptProdin(String text) {
		// Only the first digit found, checked from -01 upward, is rewritten, and every occurrence
		// of that one is replaced. For example, "A-01-02" becomes "A-1-02", and "-10" is left
		// unchanged.
		if(text.contains("-01")) {
			return text.replace("-01", "-1");
		}else if(text.contains("-02")) {
			return text.replace("-02", "-2");
		}else if(text.contains("-03")) {
			return text.replace("-03", "-3");
		}else if(text.contains("-04")) {
			return text.replace("-04", "-4");
		}else if(text.contains("-05")) {
			return text.replace("-05", "-5");
		}else if(text.contains("-06")) {
			return text.replace("-06", "-6");
		}else if(text.contains("-07")) {
			return text.replace("-07", "-7");
		}else if(text.contains("-08")) {
			return text.replace("-08", "-8");
		}else if(text.contains("-09")) {
			return text.replace("-09", "-9");
		}
		return text;
	}
	
	/**
	 * Price types "1" through "6" count as valid. Anything else, including an empty string,
	 * returns false.
	 */
	private boolean isPriceType(String priceType) {
		if(priceType.equals("1") || priceType.equals("2") || priceType.equals("3") || priceType.equals("4") || priceType.equals("5") || priceType.equals("6")) {
			return true;
		}
		return false;
	}
	
	/**
	 * This is a subset of isPriceType, covering only types "1", "2" and "3".
	 */
	private boolean isYPriceType(String priceType) {
		if(priceType.equals("1") || priceType.equals("2") || priceType.equals("3") ) {
			return true;
		}
		return false;
	}

	Button test;
	
	/**
	 * 선택한 쇼핑몰의 올웨이즈 상품 목록을 페이지별로 조회해 주문번호와 도매코드를 진행창에 출력
	 * @throws Exception 
	 * */
	private void test() throws Exception {
		// Only the first selected shop is traced. An empty selection returns before the progress
		// dialog opens.
		TreeItem[] selectedItems = tree_shop.getSelection();
		if(selectedItems.length <= 0) {
			return;
		}
		TreeItem item = selectedItems[0];
		CommonProgressDialog.get().start("데이타 수집", 100, 100, true);
		CommonProgressDialog.get().setValue("올웨이즈 이미지 빈 상품이 있는지 추적 시작합니다. . .", 0);
		ShoppingmallDTO dto = (ShoppingmallDTO)item.getData();
		// The token from this login is sent with every page request in the loop.
		Map<String , String> loginInfo = LoginHelper.loginAlwayzInfo(dto.getSHOPPINGID() ,dto.getPASSWORD() , dto.getSHOPCD());
		boolean isContinue = true;
		int page = 1;
		List<String> noneImageOrderIdList = new ArrayList<String>();
		List<String> noneImageCompanyGoodscdList = new ArrayList<String>();
		while(isContinue) {
			CommonProgressDialog.get().setValue(page + "페이지 시작. . .", 0);
			Info info = new Info();
			info.condition.type = "item";
			// A createdAt value of -1 asks for items sorted by creation time in descending order.
			info.condition.itemSortCondition.createdAt = -1;
			info.page = page;
			// Pages hold 50 items each, and the page counter advances only after a successful
			// page.
			info.pageLimit = 50;
			
			ObjectMapper mapper = new ObjectMapper();
			String json = mapper.writeValueAsString(info);
			Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/items/v2/list-request").header("Connection", "keep-alive")
					.header("x-access-token", loginInfo.get("token")).header("Content-Type", "application/json")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
					.method(Connection.Method.POST).requestBody(json).ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true).execute();
			JsonParser jsonParser = new JsonParser();
			JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
			// The loop keeps paging only while the status element prints as 2000. Any other
			// status, including an error body, ends the trace and prints what was collected so
			// far.
			if(jsonObject.get("status").toString().equals("2000")) {
				jsonObject = jsonObject.getAsJsonObject("data");
				
			
				JsonArray dataArr = jsonObject.getAsJsonArray("itemsInfo");
				for(int i = 0; i < dataArr.size() ; i++) {
					JsonObject data = dataArr.get(i).getAsJsonObject();
					// toString() on a Gson element gives its JSON text, so string values keep
					// their surrounding double quotes in the output. Items without
					// recommendItemCode are listed under a fixed placeholder so both lists stay
					// the same length.
					String companyGoodsCD = data.get("recommendItemCode") == null ?  "도매코드없음" : data.get("recommendItemCode").toString();
					CommonProgressDialog.get().setValue(" 주문번호 : " + data.get("_id").toString() + " [도매코드 : " + companyGoodsCD + " ] 발견 . .", 0);
					// Order ids and wholesale codes are added in the same pass. Index i of one
					// list therefore matches index i of the other.
					noneImageOrderIdList.add(data.get("_id").toString());
					noneImageCompanyGoodscdList.add(companyGoodsCD);
				}
				page++;
			}else {
				// Both lists are printed only once, as comma-joined lines, after the last page has
				// been read.
				String result = noneImageOrderIdList.stream().collect(Collectors.joining(","));
				String result2 = noneImageCompanyGoodscdList.stream().collect(Collectors.joining(","));
				CommonProgressDialog.get().setValue("=========================== 도매코드 =========================", 0);
				CommonProgressDialog.get().setValue(result2, 0);
				CommonProgressDialog.get().setValue("============================================================", 0);
				CommonProgressDialog.get().setValue("============================================================", 0);
				CommonProgressDialog.get().setValue("=========================== 주문번호 ==========================", 0);
				CommonProgressDialog.get().setValue(result, 0);
				CommonProgressDialog.get().setValue("============================================================", 0);
				CommonProgressDialog.get().setValue("추적 종료합니다. . .", 0);
				
				isContinue = false;
				
				break;
			}
		}
	}
	
	protected void YellimFreeInfomationDialog() {
		YellimFreeInfomationDialog d = new YellimFreeInfomationDialog(getShell());
		d.open();
	}
	
	/**
	 * These are static fields, so every viewer that uses TreeProductProvider shares the same page
	 * settings.
	 */
	public void setPageInfo(int currentPageIndex , int itemsPerPage) {
		TreeProductProvider.currentPageIndex = currentPageIndex;	
		TreeProductProvider.itemsPerPage = itemsPerPage;
	}
	/**
	 * This is the request body for the item list call. The field names come from the JsonProperty
	 * annotations, not from the Java names.
	 */
	private class Info {
		@JsonProperty("condition")
		private Condition condition = new Condition();
		@JsonProperty("page")
		private int page;
		@JsonProperty("pageLimit")
		private int pageLimit;
		
		public Info() {
			
		}
	
		
		private class Condition{
			@JsonProperty("type")
			private String type;
			@JsonProperty("itemCondition")
			private ItemCondition itemCondition;
			@JsonProperty("itemSortCondition")
			private ItemSortCondition itemSortCondition;
			
			/**
			 * Both sub-conditions are created up front, so the serialized request never has null
			 * itemCondition or itemSortCondition.
			 */
			private Condition() {
				itemCondition = new ItemCondition();
				itemSortCondition = new ItemSortCondition();
			}
			
		}
		private class ItemCondition{
			@JsonProperty("mainImageUris")
			private String[] mainImageUris = new String[] {};

			public ItemCondition() {
			}
			
			
		}
		private class ItemSortCondition{
			@JsonProperty("createdAt")
			private int createdAt;
		}
	}



}
