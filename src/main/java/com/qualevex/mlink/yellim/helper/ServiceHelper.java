package com.qualevex.mlink.yellim.helper;

import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;

import java.util.List;

public class ServiceHelper {
	public static final String USERAGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36";
	
	/**
	 * Returns the shop code of the first entry whose code division matches the product code's
	 * division, or "" if none matches.
	 */
	public static String codeDivision(String company_goods_cd, List<DomemallDTO> domemallInfos) {
		return domemallInfos.stream()
				.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(company_goods_cd)))
				.map(p -> p.getSHOPCD())
				.findFirst()
				.orElse("");
	}
	
	public static void setValue(String message, int value) {
		// The message is prefixed with the current time text before it is sent to the progress
		// dialog.
		CommonProgressDialog.get().setValue(new StringBuilder(DateHelper.getCurrentTimeString()).append(message).toString() , value);
	}
}
