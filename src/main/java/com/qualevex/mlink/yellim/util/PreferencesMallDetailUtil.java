package com.qualevex.mlink.yellim.util;

import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.dao.DomemallDAO;
import com.qualevex.mlink.yellim.dao.PreferencesDAO;
import com.qualevex.mlink.yellim.dao.ShoppingmallDAO;
import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds combo-box items and runs checks before saving for the mall settings screen. mallFlag
 * picks the general-mall tables (true) or the wholesale-mall tables (false).
 */
public class PreferencesMallDetailUtil {

	
	
	/*****************************************************************************
	 * 역할 	: 콤보박스 설정 데이터를 반환해준다.
	 *  workFlag : insert = true , update false
	 *  mallFlag  : 종합몰 : true, 도매몰 : false 
	 *****************************************************************************/
	public List<ComboItem> getShoppingSiteComboItems ( boolean workFlag, boolean mallFlag, Object selectedObject) {
		List<ComboItem> resultObject = new ArrayList<>(); 
		try {
			// In insert mode (workFlag true) every trading mall is listed. In update mode only the
			// selected one is listed, and an empty list is returned when selectedObject is null.
			if ( workFlag ) {
				if ( mallFlag ) {
					List<ShoppingmallDTO> infos = ShoppingmallDAO.get().selectTradingShoppingMallQuickInfo();
					for ( ShoppingmallDTO info: infos ) {
						ComboItem item = new ComboItem();
						item.setName(info.getSHOPNM());
						item.setCode(info.getSHOPCD());
						item.setSHOPINFO(info);
						resultObject.add(item);
					}
				} else {
					List<DomemallDTO> infos = DomemallDAO.get().selectTradingDomeMallQuickInfo();
					for ( DomemallDTO info: infos ) {
						ComboItem item = new ComboItem();
						item.setName(info.getSHOPNM());
						item.setCode(info.getSHOPCD());
						item.setDOMEINFO(info);
						resultObject.add(item);
					}
				}
			} else {
				if ( selectedObject != null ) {
					if ( mallFlag ) {
						ComboItem item = new ComboItem();
						// selectedObject must be a ShoppingmallDTO when mallFlag is true and a
						// DomemallDTO when it is false. Any other type throws ClassCastException,
						// which the catch below turns into a null return.
						item.setName(((ShoppingmallDTO) selectedObject).getSHOPNM());
						item.setCode(((ShoppingmallDTO) selectedObject).getSHOPCD());
						item.setSHOPINFO(((ShoppingmallDTO) selectedObject));
						resultObject.add(item);
					} else {
						ComboItem item = new ComboItem();
						item.setName(((DomemallDTO) selectedObject).getSHOPNM());
						item.setCode(((DomemallDTO) selectedObject).getSHOPCD());
						item.setDOMEINFO(((DomemallDTO) selectedObject));
						resultObject.add(item);
					}
				}
			}
			return resultObject;

			
			
		} catch (Exception ex) {
			ex.printStackTrace();
			// Callers get null on any failure rather than an empty list, so they must check for
			// null before using the result.
			return null;
		}
	}
	

	

	/*****************************************************************************
	 * 역할 	: 저장 전 체크
	 * mallFlag : 종합몰 = true 도매몰 = false 
	 *****************************************************************************/
	public String beforeSavingCheck(ComboItem comboItem, String shopId, boolean mallFlag, boolean workFlag) {
		String returnString = "";
		// DAO
		boolean daoReturn = false;
		try {
			if ( mallFlag ) {
				
				
				if ( comboItem == null )
					return "사이트를 지정하고 다시 시도해주시기 바랍니다.";
				if ( comboItem.getSHOPINFO() == null )
					return "사이트를 지정하고 다시 시도해주시기 바랍니다.";
				
				/******************************************************************************************
				 * 역할 	: 종합몰 SHOPCD 에 따라 아이디 중복시 템플릿 활용 
				 *****************************************************************************************/
				boolean templateWork = false;
		        // For these three shop codes the duplicate-ID check is skipped, so the same ID may
		        // be saved more than once. getCode() must not be null here.
		        if ( comboItem.getCode().equals("shop0055") ||  comboItem.getCode().equals("shop0004") ||    comboItem.getCode().equals("shop0273") ) templateWork = true;
		        
				if ( !templateWork ) {
			        if ( workFlag ) {
						daoReturn = ShoppingmallDAO.get().isExistsUserID(shopId, comboItem.getSHOPINFO().getSHOPCD());
						if ( daoReturn )
							return "해당 아이디가 이미 존재합니다.";
					} else {
						// When updating, the duplicate lookup runs only if the ID was changed.
						// Keeping the stored ID never counts as a duplicate of itself.
						if ( !comboItem.getSHOPINFO().getSHOPPINGID().equals(shopId) ) {
							daoReturn = ShoppingmallDAO.get().isExistsUserID(shopId, comboItem.getSHOPINFO().getSHOPCD());
							if ( daoReturn )
								return "해당 아이디가 이미 존재합니다.";
						}
					} 
				}
			}

			// General malls stop here. The wholesale checks below run only when mallFlag is false.
			if ( mallFlag ) return returnString; 
			/******************************************************************************************
			 * 도매몰	
			 *  mallFlag = false 일 경우 
			 *****************************************************************************************/
			if ( comboItem == null )
				return "사이트를 지정하고 다시 시도해주시기 바랍니다.";
		
			
			if ( comboItem.getDOMEINFO() != null ) {
				
				
				
				/******************************************************************************************
				 * 역할 	: 도매몰 SHOPCD 에 따라 아이디 중복시 템플릿 활용 
				 *****************************************************************************************/
				boolean templateWork = false;
		        if ( comboItem.getCode().equals("shop0055") ||  comboItem.getCode().equals("shop0004") ||    comboItem.getCode().equals("shop0273") ) templateWork = true;
		        if ( !templateWork ) {
					if ( workFlag ) {
						daoReturn = DomemallDAO.get().isExistsUserID(shopId, comboItem.getDOMEINFO().getSHOPCD());
						if ( daoReturn )
							returnString = "해당 아이디가 이미 존재합니다.";
					} else {
						if ( !comboItem.getDOMEINFO().getSHOPPINGID().equals(shopId) ) {
							daoReturn = DomemallDAO.get().isExistsUserID(shopId, comboItem.getDOMEINFO().getSHOPCD());
							if ( daoReturn )
								returnString = "해당 아이디가 이미 존재합니다.";
						}
					} 
		        } 
			} else {
				returnString = "사이트를 지정하고 다시 시도해주시기 바랍니다.";
			}
			
			
		} catch (Exception ex) {
			ex.printStackTrace();
			// On any exception the exception message is returned as the validation error. A null
			// message would look the same as a passed check to a caller that tests for null.
			return ex.getMessage();
		}
		return returnString;
	}	
	
	/*****************************************************************************
	 * 역할 	: 저장 전 사업자별 그룹 입력 여부 체크
	 *  shopGroup : 사업자별 그룹
	 *  mallFlag  : 종합몰 : true, 도매몰 : false 
	 *****************************************************************************/
	public String beforeSavingCheck (String shopGroup, boolean mallFlag) {
		String returnString = "";
		try {
			// The business group is checked only for general malls; wholesale malls always pass.
			if ( !mallFlag ) return returnString;
			PreferencesMallDTO info = PreferencesDAO.get().selectSystemConfig();
			// The group is required only when the system config's PRODDUP1 is "Y". A null
			// shopGroup throws, and the exception message is returned as the result.
			if ( info != null && info.getPRODDUP1().equals("Y") ) {
				if ( shopGroup.length() == 0 ) returnString = "사업자별 그룹을 입력해주시기 바랍니다.";
			}
			
			
		} catch (Exception ex) {
			ex.printStackTrace();
			return ex.getMessage();
		}
		return returnString;
	}		
	
}
