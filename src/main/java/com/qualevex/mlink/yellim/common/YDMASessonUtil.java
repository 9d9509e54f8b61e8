package com.qualevex.mlink.yellim.common;

import com.qualevex.mlink.yellim.data.dao.BrandsDto;
import com.qualevex.mlink.yellim.data.dao.UserDto;

import java.util.List;
import java.util.Map;

/**
 * 로그인 세션: 로그인한 사용자(사용기간·요금제 포함), 회사, 로그인 유형, DB 접속 호스트와
 * 로그인 때 한 번 읽어 두는 공통코드·브랜드 목록. 프로그램 하나에 하나.
 */
public class YDMASessonUtil {

	/**
	 * Static fields mean one session per JVM. Each setter replaces the whole value.
	 */
	private static UserDto userInfo;
	private static UserDto compnoInfo;
	private static String userpwd;
	private static int loginType;
	private static String connectip;
	private static List<Map<String, Object>> commoncodelist;
	private static List<BrandsDto> brandcodelist;

	/** 로그인 전이면 null */
	public static UserDto getUserInfo() {
		return userInfo;
	}

	public static void setUserInfo(UserDto dto) {
		userInfo = dto;
	}

	public static UserDto getCompnoInfo() {
		return compnoInfo;
	}

	public static void setCompnoInfo(UserDto dto) {
		compnoInfo = dto;
	}

	/**
	 * Keeps only the password string as it is at call time, not the DTO.
	 */
	public static void setUserpwd(UserDto dto) {
		userpwd = dto.getUserpwd();
	}

	public static int getLoginType() {
		return loginType;
	}

	public static void setLoginType(int type) {
		loginType = type;
	}

	/** 로그인 응답이 알려준 DB 호스트 */
	public static String getConnectip() {
		return connectip;
	}

	public static void setConnectip(UserDto dto) {
		connectip = dto.getConnectip();
	}

	/** 공통코드 (행마다 컬럼명 → 값) */
	public static void setCommoncodelist(List<Map<String, Object>> list) {
		commoncodelist = list;
	}

	public static List<BrandsDto> getBrandcodelist() {
		return brandcodelist;
	}

	public static void setBrandcodelist(List<BrandsDto> list) {
		brandcodelist = list;
	}

	/** 프로그램 폴더 (작업 폴더) */
	public static String getAppPath() {
		return System.getProperty("user.dir");
	}

	/** 프로그램 폴더 아래 경로 */
	public static String getAppPath(String path) {
		// Plain concatenation, so path has to start with a separator: "/img" gives "<dir>/img".
		return getAppPath() + path;
	}
}
