package com.qualevex.mlink.yellim.util;

import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dao.DomemallDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.swt.widgets.TreeItem;

public class ProductAddUtil {

	public ProductAddUtil() {
		super();
	}
	
	/**
	 * Items are ordered by shop code, then by shopping ID, keeping DAO order within each ID.
	 * Returns null on failure.
	 */
	public List<ComboItem> getShopComboItems() {
		List<ComboItem> result = new ArrayList<ComboItem>();
		try {
			List<ShoppingmallDTO> infos = ShoppingmallDAO.get().selectShoppingmallInfos();
			
			Map<String, Map<String, List<ShoppingmallDTO>>> mapList =
					infos.stream().collect(
					Collectors.groupingBy(ShoppingmallDTO::getSHOPCD, 
							 Collectors.groupingBy(ShoppingmallDTO::getSHOPPINGID))
					);
			
			List<String> shopCodes = mapList.keySet().stream().collect(Collectors.toList());
			Collections.sort(shopCodes);
			
			for (String shopCode : shopCodes) {
				Map<String, List<ShoppingmallDTO>> map = new LinkedHashMap<>();
				// 쇼핑몰 정보가 null 일 경우 다음으로 넘어가기
				if(mapList.get(shopCode) == null) continue;
				mapList.get(shopCode).entrySet().stream()
						.sorted(Map.Entry.comparingByKey())
						.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
				
				for (String shopUserID : map.keySet()) {
					List<ShoppingmallDTO> dtos = map.get(shopUserID);
					
					for (ShoppingmallDTO dto : dtos) {
						// The code packs sequence, company number and shop code, for example
						// "3,1001,SC01". Callers split it on commas, so none of the parts may
						// contain one.
						String code = String.format("%s,%s,%s", String.valueOf(dto.getSHOPSEQ()), String.valueOf(dto.getCOMPNO()), dto.getSHOPCD());
						// The label takes the shop name from the first row of the group, giving
						// for example "Name(id)-nick".
						ComboItem item = new ComboItem(code, new StringBuilder(String.valueOf(dtos.get(0).getSHOPNM())).append("(").append(dto.getSHOPPINGID()).append(")-").append(dto.getNICKNM1()).toString());
						item.setSHOPINFO(dto);
						
						result.add(item);
					}
					
				}
				
			}
			
			return result;
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public List<ComboItem> getDomemallComboItems() {
		List<ComboItem> result = new ArrayList<ComboItem>();
		try {
			List<DomemallDTO> infos = DomemallDAO.get().selectDomemallQuickInfo();
			for (DomemallDTO info : infos) {
				ComboItem item = new ComboItem();
				// The nickname is appended as "Name_nick" only when it is non-empty. A null
				// nickname throws and the method returns null.
				item.setName(info.getNICKNM1().equals("") ? info.getSHOPNM() : info.getSHOPNM().concat("_").concat(info.getNICKNM1()));
				item.setCode(info.getSHOPCD());
				item.setDOMEINFO(info);
				result.add(item);
			}
			return result;
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns the start date as yyyy-MM-dd for a range key counted back from now, and "" for an
	 * unknown key. Month and year steps clamp the day, so going back 1 month from Mar 31 gives Feb
	 * 28 or 29.
	 */
	public String getSearchDate(String data) {
		try {
			
			// The return value is discarded.
			YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
			
			// A null data throws NullPointerException in the switch, which is caught and returns
			// "".
			switch(data) {
			case "today" : {
				Calendar calendar = Calendar.getInstance();
				Date date = calendar.getTime();
				return new SimpleDateFormat("yyyy-MM-dd").format(date);
			}
			case "yesterday" : {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DAY_OF_MONTH, -1);
				Date date = calendar.getTime();
				return new SimpleDateFormat("yyyy-MM-dd").format(date);
			}
			case "7days" : {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DAY_OF_MONTH, -7);
				Date date = calendar.getTime();
				return new SimpleDateFormat("yyyy-MM-dd").format(date);
			}
			case "15days" : {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DAY_OF_MONTH, -15);
				Date date = calendar.getTime();
				return new SimpleDateFormat("yyyy-MM-dd").format(date);
			}
			case "1month" : {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.MONTH, -1);
				Date date = calendar.getTime();
				return new SimpleDateFormat("yyyy-MM-dd").format(date);
			}
			case "3months" : {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.MONTH, -3);
				Date date = calendar.getTime();
				return new SimpleDateFormat("yyyy-MM-dd").format(date);
			}
			case "1year" : {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.YEAR, -1);
				Date date = calendar.getTime();
				return new SimpleDateFormat("yyyy-MM-dd").format(date);
			}
			case "2year" : {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.YEAR, -2);
				Date date = calendar.getTime();
				return new SimpleDateFormat("yyyy-MM-dd").format(date);
			}
			case "3year" : {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.YEAR, -3);
				Date date = calendar.getTime();
				return new SimpleDateFormat("yyyy-MM-dd").format(date);
			}
			case "5year" : {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.YEAR, -5);
				Date date = calendar.getTime();
				return new SimpleDateFormat("yyyy-MM-dd").format(date);
			}
			case "10year" : {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.YEAR, -10);
				Date date = calendar.getTime();
				return new SimpleDateFormat("yyyy-MM-dd").format(date);
			}
			default : {
				return "";
			}
			}
			
		} catch(Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	/**
	 * Reads tree columns 0 to 13 in this fixed order, so the tree's column layout must match. A
	 * non-numeric column 4 makes the whole result null.
	 */
	public List<ShoppingmallDTO> getSelectedShoppingMallInfos(List<TreeItem> items) {
		List<ShoppingmallDTO> result = new ArrayList<ShoppingmallDTO>();
		try {
			for (TreeItem item : items) {
				ShoppingmallDTO dto = new ShoppingmallDTO();
				dto.setSHOPNM(item.getText(0));
				dto.setSHOPPINGID(item.getText(1));
				dto.setNICKNM1(item.getText(2));
				dto.setSHOPCD(item.getText(3));
				dto.setSHOPSEQ(Integer.parseInt(item.getText(4)));
				dto.setPASSWORD(item.getText(5));
				dto.setAPIKEY(item.getText(6));
				dto.setAUTHKEY1(item.getText(7));
				dto.setAUTHKEY2(item.getText(8));
				dto.setVENDORID(item.getText(9));
				dto.setSUPPSTDITEM(item.getText(10));
				dto.setSUPPSTDRATI(item.getText(11));
				dto.setEDITAUTHKEY1(item.getText(12));
				dto.setEDITAPIKEY(item.getText(13));
				result.add(dto);
			}
			return result;
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	
}
