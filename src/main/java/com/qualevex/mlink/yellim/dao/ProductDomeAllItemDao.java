package com.qualevex.mlink.yellim.dao;

import com.qualevex.mlink.yellim.common.TimeUtils;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.data.dao.DBCPInit2;
import com.qualevex.mlink.yellim.data.dao.NoticeInfoDto;
import com.qualevex.mlink.yellim.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.yellim.data.dao.ShopOptProdInfoDto;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;
import com.qualevex.mlink.yellim.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.yellim.shop.common.QueryStringUtils;
import com.qualevex.mlink.yellim.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.yellim.shop.domesin.DomesinOption;
import com.qualevex.mlink.yellim.shop.domesin.DomesinOptionList;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * Class : ProductDomeAllItemDao, dome_code는 코드 자체 명기 예) 12일 땐
 * 도매찜으로 보면 됌
 */
public class ProductDomeAllItemDao {

	/**
	 * The class has no fields besides this instance, and every method opens its own connection, so
	 * one instance serves all callers.
	 */
	private static ProductDomeAllItemDao instance = new ProductDomeAllItemDao();

	public static ProductDomeAllItemDao get() {
		return instance;
	}

	/**
	 * 검색 조건으로 상품을 검색한다.
	 *
	 * @param domeCode  : 도매사 코드 목록, 비어 있으면 결과 없음
	 * @param prodFrom  : 기간 일시 시작, 없을 시 ""
	 * @param prodTo    : 기간 일시 최종
	 * @param lowPrice  : 최소 가격
	 * @param highPrice : 최대 가격
	 * @param option_YN : 옵션 유무, 2:있음, 3:없음
	 * @param edit_YN   : 편집 유무, 2:있음, 3:없음
	 * @param date_sort : 정렬 순서 2:등록 최신순, 3:수정 최신순, 4:등록 오래된순, 5:수정 오래된순, 그 외 등록 최신순
	 * @param keyword_YN: 키워드 등록 유무, 2:있음, 3:없음
	 * @param productStat : 판매 유무, 2: 판매, 3:종료
	 * @param searchAll   : 검색할 컬럼, 전체 검색시 ""
	 * @param searchPart  : 부분일치, 완전일치
	 * @param searchText  : 검색 내용, 콤마로 여러 개 검색
	 * @return
	 * @throws Exception
	 */
	public List<ProductDomeAllItemDto> getProductAll(List<String> domeCode, String prodFrom, String prodTo, int lowPrice,
			int highPrice, int option_YN, int edit_YN, int date_sort, int keyword_YN, int productStat,
			String searchAll, String searchPart, String searchText, int delv_type, int noticeYN, int search_date_type,
			int text_option, int opt_outofstock, int search_img) throws Exception {

		List<ProductDomeAllItemDto> list = new ArrayList<ProductDomeAllItemDto>();

		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			connection = DBCPInit2.getInstance().getConnection();

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT dome_code, \r\n");
			sql.append("	   icode, \r\n");
			sql.append("	   COALESCE(iname,'') as iname, \r\n");
			sql.append("	   COALESCE(cid,'') as cid, \r\n");
			sql.append("	   COALESCE(es_code,'') as es_code, \r\n");
			sql.append("	   COALESCE(shop_cid_info,'') as shop_cid_info, \r\n");
			sql.append("	   COALESCE(cate_fullname,'') as cate_fullname, \r\n");
			sql.append("	   COALESCE(delivery_amount,0) as delivery_amount, \r\n");
			sql.append("	   COALESCE(keyword,'') as keyword, \r\n");
			sql.append("	   COALESCE(price,0) as price, \r\n");
			sql.append("	   COALESCE(content,'') as content, \r\n");
			sql.append("	   COALESCE(img, '') as img,");
			sql.append("	   COALESCE(select_option,'') as select_option, \r\n");
			sql.append("	   COALESCE(status,'') as status, \r\n");
			sql.append("	   COALESCE(reg_datetime,'') as reg_datetime, \r\n");
			sql.append("	   COALESCE(up_datetime,'') as up_datetime, \r\n");
			sql.append("	   COALESCE(gosi_code,'') as gosi_code, \r\n");
			sql.append("	   COALESCE(gosi_info,'') as gosi_info, \r\n");
			sql.append("	   COALESCE(delivery_type,'') as delivery_type, \r\n");
			sql.append("	   COALESCE(text_option,'') as text_option, \r\n");
			sql.append("	   COALESCE(vender_code,'') as vender_code, \r\n");
			sql.append("	   COALESCE(delivery_qty,'') as delivery_qty, \r\n");
			sql.append("	   COALESCE(limit_price,0) as limit_price, \r\n");
			sql.append("	   COALESCE(notice,'') as notice, \r\n");
			sql.append("	   COALESCE(text_option,'') as text_option, \r\n");
			sql.append("	   COALESCE(cid,'') as cid \r\n");
			sql.append("  FROM mlinkdw.shopprodinfo_all \r\n");
			sql.append(" WHERE reg_datetime <> '' \r\n");

			// 도매사 선택
			List<Object> args = new ArrayList<Object>(domeCode);
			// args already holds the dome codes. Every later step appends its values in the same
			// order as it appends its "?" marks, and the loop before execution binds args by
			// position. A new filter must therefore add its value at the same point where it adds
			// its placeholder.
			String param = domeCode.stream().map(name -> "?")
					.collect(Collectors.joining(","));

			// An empty domeCode would give "IN()", so the condition 1=2 is used instead and the
			// query returns no rows.
			if (param.equals("")) {
				sql.append("AND 1=2");
			} else {
				sql.append(String.format(" AND dome_code IN(%s) \r\n", param));
			}

			// 0 : 담은기간 / 1: 수정기간
			if (search_date_type == 0) {
				// An empty prodFrom keeps only the upper bound. prodTo is always bound and
				// compared as given. Values of search_date_type other than 0 and 1 add no date
				// condition.
				if (!prodFrom.equals("")) {
					sql.append("AND reg_datetime >= ? AND reg_datetime <= ? \r\n");
					args.add(prodFrom);
				} else {
					sql.append("AND reg_datetime <= ? \r\n");
				}
				args.add(prodTo);
			} else if (search_date_type == 1) {
				if (!prodFrom.equals("")) {
					sql.append("AND up_datetime >= ? AND up_datetime <= ? \r\n");
					args.add(prodFrom);
				} else {
					sql.append("AND up_datetime <= ? \r\n");
				}
				args.add(prodTo);
			}

			// 가격 범위 추가
			sql.append("AND price >= ? AND price <= ? \r\n");
			// The price range is always applied with both ends inclusive, so a lowPrice and
			// highPrice of 0 match only rows with price 0.
			args.add(lowPrice);
			args.add(highPrice);

			// 옵션 유무
			if (option_YN == 2 || option_YN == 3) {
				if (option_YN == 2)
					sql.append("AND select_option != '' \r\n");
				else
					sql.append("AND select_option = '' \r\n");
			}

			// 편집 유무
			if (edit_YN == 2 || edit_YN == 3) {
				if (edit_YN == 2)
					sql.append("AND vender_code != '' \r\n");
				else
					sql.append("AND vender_code = '' \r\n");
			}

			// 키워드 유무
			if (keyword_YN == 2 || keyword_YN == 3) {
				if (keyword_YN == 2) {
					sql.append("AND keyword != '' \r\n");
				} else {
					sql.append("AND (keyword IS NULL OR keyword = '')\r\n");
				}
			}

			// 판매 유무
			if (productStat == 2 || productStat == 3) {
				if (productStat == 2) {
					sql.append("AND status = '0' \r\n");
				} else if (productStat == 3) {
					sql.append("AND status = '1' \r\n");
				}
			}

			// 배송비 유형
			if (delv_type == 2 || delv_type == 3 || delv_type == 4 || delv_type == 5) {
				if (delv_type == 2)
					sql.append("AND delivery_type = '0' \r\n");
				else if (delv_type == 3)
					sql.append("AND delivery_type = '1' \r\n");
				else if (delv_type == 4)
					sql.append("AND delivery_type = '2' \r\n");
				else if (delv_type == 5)
					sql.append("AND delivery_type = '3' \r\n");
			}

			// 고시정보 유무
			if (noticeYN == 2 || noticeYN == 3) {
				if (noticeYN == 2)
					sql.append("AND notice != '' \r\n");
				else
					sql.append("AND notice = '' \r\n");
			}

			// 추가 문구 유무
			if (text_option == 2 || text_option == 3) {
				if (text_option == 2)
					sql.append("AND text_option != '' \r\n");
				else
					sql.append("AND text_option = '' \r\n");
			}

			// 품절여부만 조회
			if (opt_outofstock == 2 || opt_outofstock == 3) {
				if (opt_outofstock == 2)
					sql.append("AND select_option like '%품절%' \r\n");
				else
					sql.append("AND select_option not like '%품절%' \r\n");
			}

			// 동적 쿼리 생성
			List<String> cols = Arrays.asList("  AND ( ", "  (icode %s)", " OR (iname %s)", " OR (cid %s)",
					" OR (keyword %s)", " OR (icountry %s)", " OR (maker %s)", " OR (brand %s) )");

			// 콤마가 없으면 단일 검색어, 있으면 정규식으로 여러 검색어 검색
			if (!searchText.contains(",")) {
				// 검색창 전체 검색
				if (searchAll.equals("")) {
					String query = "";
					// An empty searchText still adds this block. With 부분일치 it becomes "%%", which
					// matches any non-null value in the listed columns.
					if (searchPart.equals("부분일치")) {
						query = cols.stream().map(p -> String.format(p, " LIKE ?"))
								.collect(Collectors.joining());
						sql.append(query);
						// cols has 8 entries, but the opening "  AND ( " has no %s, so
						// String.format leaves it unchanged and only 7 placeholders appear.
						// cols.size() - 1 therefore supplies exactly one value per placeholder.
						args.addAll(Collections.nCopies(cols.size() - 1, "%" + searchText + "%"));
					} else {
						query = cols.stream().map(p -> String.format(p, " = ?"))
								.collect(Collectors.joining());
						sql.append(query);
						args.addAll(Collections.nCopies(cols.size() - 1, searchText));
					}
				} else {
					// 검색 드롭박스 선택해서 단일 일때
					if (searchPart.equals("부분일치")) {
						// The column name goes into the text rather than into a parameter, so it
						// must pass checkColumn first. An invalid name throws
						// IllegalArgumentException out of this method.
						sql.append(String.format(" AND %s LIKE ? ", checkColumn(searchAll)));
						args.add("%" + searchText + "%");
					} else {
						sql.append(String.format(" AND %s = ? ", checkColumn(searchAll)));
						args.add(searchText);
					}
				}
			} else if (searchText.contains(",")) {// ~ '1234|1234'
				// With a comma, the text becomes one regex for the ~ match. Spaces are removed
				// first, so "ab, cd" becomes "ab,cd". Partial match then uses "ab|cd" and exact
				// match uses "^ab$|^cd$". Characters that have a meaning in a regex pass through
				// unchanged.
				String multi_searchText = searchText.replace(" ", "").trim();
				if (searchAll.equals("")) {
					String query = "";
					if (searchPart.equals("부분일치")) {
						query = cols.stream()
								.map(p -> String.format(p, " ~ ?"))
								.collect(Collectors.joining());
						sql.append(query);
						args.addAll(Collections.nCopies(cols.size() - 1, multi_searchText.replace(",", "|")));
					} else {
						query = cols.stream()
								.map(p -> String.format(p, " ~ ?"))
								.collect(Collectors.joining());
						sql.append(query);
						args.addAll(Collections.nCopies(cols.size() - 1,
								"^".concat(multi_searchText.replace(",", "$|^")).concat("$")));
					}
				} else {
					// 검색 드롭박스 선택해서 단일 일때
					if (searchPart.equals("부분일치")) {
						sql.append(String.format(" AND %s ~ ? ", checkColumn(searchAll)));
						args.add(multi_searchText.replace(",", "|"));
					} else {
						sql.append(String.format(" AND %s ~ ? ", checkColumn(searchAll)));
						args.add("^".concat(multi_searchText.replace(",", "$|^")).concat("$"));
					}
				}
			}

			if (date_sort == 2 || date_sort == 3 || date_sort == 4 || date_sort == 5) {
				if(date_sort == 2) {
					sql.append(" ORDER BY reg_datetime desc \r\n");
				} else if(date_sort == 3) {
					sql.append(" ORDER BY up_datetime desc \r\n");
				} else if(date_sort == 4) {
					sql.append(" ORDER BY reg_datetime asc \r\n");
				} else if(date_sort == 5) {
					sql.append(" ORDER BY up_datetime asc \r\n");
				}
			} else {
				sql.append(" ORDER BY reg_datetime desc");				
			}

			// The whole statement text is upper-cased, including the column chosen through
			// checkColumn and any literal written into it. The literals appended above hold only
			// digits, empty strings and '%품절%', which upper-casing leaves as they are. Any value
			// containing letters has to go in as a bound parameter, because bound values are not
			// touched.
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			for (int k = 0; k < args.size(); k++) {
				pstmt.setObject(k + 1, args.get(k));
			}

			YDMAStringUtil.Print("[불친절한 도매 상품 검색] ".concat(pstmt.toString()));
			rs = pstmt.executeQuery();

			while (rs.next()) {
				ProductDomeAllItemDto dto = new ProductDomeAllItemDto();

				dto.setDome_code(rs.getString("dome_code"));
				dto.setIcode(rs.getString("icode"));
				// iname is coalesced to '' and so is never null here. Control and format
				// characters (\p{C}) are stripped from it.
				dto.setIname(rs.getString("iname").replaceAll("[\\p{C}]", ""));
				dto.setUrl(rs.getString("cid"));
				dto.setEs_code(rs.getString("es_code"));
				dto.setShop_cid_info(rs.getString("shop_cid_info"));
				dto.setCate_fullname(rs.getString("cate_fullname"));
				dto.setDelivery_amount(rs.getInt("delivery_amount"));
				dto.setKeyword(rs.getString("keyword"));
				dto.setPrice(rs.getInt("price"));
				dto.setContent(rs.getString("content"));
				dto.setImg(rs.getString("img"));
				dto.setSelect_option(rs.getString("select_option"));
				dto.setStatus(rs.getString("status"));
				dto.setReg_datetime(rs.getString("reg_datetime"));
				dto.setUp_datetime(rs.getString("up_datetime"));
				dto.setGosi_code(rs.getString("gosi_code"));
				dto.setGosi_info(rs.getString("gosi_info"));
				dto.setDelivery_type(rs.getString("delivery_type"));
				dto.setCateg_nm(rs.getString("cate_fullname"));
				dto.setText_option(rs.getString("text_option"));

				// AJAX 용 도매 이름 셋팅
				dto.setSearch(setSearchData(rs.getString("dome_code")));

				dto.setVender_code(rs.getString("vender_code"));
				dto.setDelivery_qty(rs.getString("delivery_qty"));
				dto.setLimit_price(rs.getInt("limit_price"));
				dto.setNotice(rs.getString("notice"));
				dto.setText_option(rs.getString("text_option"));
				dto.setUrl(rs.getString("cid"));

				// These are fixed values for fields not read from shopprodinfo_all, and
				// price_consumer is set equal to price.
				dto.setCert_type("0");
				dto.setIslimit("0");
				dto.setIsreturn("0");
				dto.setItype("0");
				dto.setTax("0");

				dto.setIcountry("기타");
				dto.setMaker("협력업체");
				dto.setAdult("0");
				dto.setPrice_consumer(rs.getInt("price"));

				ProductDomeAllItemDto item = new ProductDomeAllItemDto(dto);

				String full_cateName = "";
				// A row is left out of the result when the category lookup throws. Rows that are
				// kept carry the cache's full category name instead of the cate_fullname read from
				// the table.
				try {
					full_cateName = CaffeineCategoryCache.getInstance().getFullCategoryName(dto.getEs_code());
					item.setCateg_nm(full_cateName);
				} catch (Exception e) {
					e.printStackTrace();
					continue;
				}

				list.add(item);
			}

			return list;

		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit2.getInstance().freeConnection(connection, pstmt, rs);
		}

	}

	// 도매 코드로 도매 이름 반환
	private String setSearchData(String input) {
		// Unknown codes give "". input must not be null, because a switch on a null String throws
		// NullPointerException.
		String value = "";
		switch (input) {
		case "34":
			value = "shop0000";
			break;
		case "17":
			value = "shop9986";
			break;
		case "18":
			value = "shop9985";
			break;
		case "11":
			value = "shop9987";
			break;
		case "12":
			value = "도매찜";
			break;
		case "19":
			value = "바나나B2B";
			break;
		case "21":
			value = "코스코앰알오";
			break;
		case "22":
			value = "생활공간센터";
			break;
		case "23":
			value = "비바데이B2B종합쇼핑몰";
			break;
		case "24":
			value = "펀타스틱B2B";
			break;
		case "25":
			value = "도매토피아";
			break;
		default:

			break;
		}

		return value;
	}

	// 검색 컬럼 이름 형식 확인
	private static String checkColumn(String column) {
		// Only names made of letters, digits and underscores, not starting with a digit, pass,
		// since the name is written into the SQL. "iname" passes, while "i.name" or "iname desc"
		// throws.
		if (!column.matches("[A-Za-z_][A-Za-z0-9_]*")) {
			throw new IllegalArgumentException("invalid column: " + column);
		}
		return column;
	}

	/**
	 * @Method : getProductUser
	 * @param domeCode    도매처 코드 목록
	 * @param prodFrom    시작 일자
	 * @param prodTo      마지막 일자
	 * @param lowPrice    가격 범위 시작
	 * @param highPrice   가격 범위 마지막
	 * @param option_YN   옵션, 2=있음, 3 = 없음
	 * @param edit_YN     도매편집, 2=있음, 3 = 없음
	 * @param date_sort   정렬기준, 2=등록일 내림, 3=수정일 내림, 4=등록일 오름, 5=수정일 오름
	 * @param keyword_YN  키워드 유무, 2=있음, 3 = 없음
	 * @param productStat 판매유무, 0,1=전체, 2=판매, 3=종료, 4=a_status 0, 그 외=a_status 1
	 * @param searchAll   검색할 컬럼, 전체 검색시 ""
	 * @param searchPart  검색어 있을경우 분류(부분, 동일)
	 * @param searchText  검색어
	 * @throws Exception
	 */
	public List<ProductDomeAllItemDto> getProductUser(List<String> domeCode, String prodFrom, String prodTo,
			int lowPrice, int highPrice, int option_YN, int edit_YN, int date_sort, int keyword_YN, int productStat,
			String searchAll, String searchPart, String searchText, int delv_type, int noticeYN, int search_date_type,
			int text_option, int opt_outofstock, int textSearchYN) throws Exception {
		List<ProductDomeAllItemDto> list = new ArrayList<ProductDomeAllItemDto>();

		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			// User tables are read through DBCPInit, while shopprodinfo_all is read through
			// DBCPInit2.
			connection = DBCPInit.getInstance().getConnection();

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT id,");
			sql.append("	   userid,");
			sql.append("	   dome_code,");
			sql.append("	   icode,");
			sql.append("	   IFNULL(iname, '') as iname,");
			sql.append("	   IFNULL(cid, '') as cid,");
			sql.append("	   IFNULL(es_code, '') as es_code,");
			sql.append("	   IFNULL(shop_cid_info, '') as shop_cid_info,");
			sql.append("	   IFNULL(cate_fullname, '') as cate_fullname,");
			sql.append("	   IFNULL(icountry, '') as icountry,");
			sql.append("	   IFNULL(cate_dept, '') as cate_dept,");
			sql.append("	   IFNULL(maker, '') as cate_fullname,");
			sql.append("	   IFNULL(cate_fullname, '') as cate_fullname,");
			sql.append("	   IFNULL(cate_fullname, '') as cate_fullname,");
			sql.append("	   IFNULL(delivery_amount,0) as delivery_amount,");
			sql.append("	   IFNULL(keyword, '') as keyword,");
			sql.append("	   IFNULL(price,0) as price,");
			sql.append("	   IFNULL(content, '') as content,");
			sql.append("	   IFNULL(img, '') as img,");
			sql.append("	   IFNULL(select_option, '') as select_option,");
			sql.append("	   IFNULL(status, '') as status,");
			sql.append("	   IFNULL(reg_datetime, '') as reg_datetime,");
			sql.append("	   IFNULL(up_datetime, '') as up_datetime,");
			sql.append("	   IFNULL(gosi_code, '') as gosi_code,");
			sql.append("	   IFNULL(gosi_info, '') as gosi_info, \r\n");
			sql.append("	   IFNULL(delivery_type, '') as delivery_type, \r\n");
			sql.append("	   IFNULL(text_option, '') as text_option, \r\n");
			sql.append("	   IFNULL(delivery_qty, '') as delivery_qty, \r\n");
			sql.append("	   IFNULL(limit_price,0) as limit_price, \r\n");
			sql.append("	   IFNULL(notice, '') as notice, \r\n");
			sql.append("	   IFNULL(a_vender_code, '') as a_vender_code, \r\n");
			sql.append("	   IFNULL(a_status, '') as a_status, \r\n");
			sql.append("	   IFNULL(cid, '') as cid, \r\n");
			sql.append("	   IFNULL(img_text_detected, '') as img_text_detected \r\n");
			sql.append("  FROM shopprodinfo_user");
			sql.append(" WHERE reg_datetime <> '' AND userid = ? ");

			// 도매사 선택
			List<Object> args = new ArrayList<Object>();
			// userid from the session fills the first placeholder, ahead of the dome codes,
			// matching "userid = ?" in the WHERE clause.
			args.add(YDMASessonUtil.getUserInfo().getUserId());
			args.addAll(domeCode);
			String param = domeCode.stream().map(name -> "?")
					.collect(Collectors.joining(","));
			if (param.equals("")) {
				sql.append("AND 1=2");
			} else {
				sql.append(String.format(" AND dome_code IN(%s) \r\n", param));
			}

			// 0 : 담은기간 / 1: 수정기간
			if (search_date_type == 0) {
				if (!prodFrom.equals("")) {
					sql.append("AND reg_datetime >= ? AND reg_datetime <= ? \r\n");
					args.add(prodFrom);
				} else {
					sql.append("AND reg_datetime <= ? \r\n");
				}
				args.add(prodTo);
			} else if (search_date_type == 1) {
				if (!prodFrom.equals("")) {
					sql.append("AND up_datetime >= ? AND up_datetime <= ? \r\n");
					args.add(prodFrom);
				} else {
					sql.append("AND up_datetime <= ? \r\n");
				}
				args.add(prodTo);
			}

			// 가격 범위 추가
			sql.append("AND price >= ? AND price <= ? \r\n");
			args.add(lowPrice);
			args.add(highPrice);

			// 옵션 유무
			if (option_YN == 2 || option_YN == 3) {
				if (option_YN == 2)
					sql.append("AND select_option != '' \r\n");
				else
					sql.append("AND select_option = '' \r\n");
			}

			// 편집 유무
			if (edit_YN == 2 || edit_YN == 3) {
				if (edit_YN == 2)
					sql.append("AND a_vender_code != '' \r\n");
				else
					sql.append("AND a_vender_code = '' \r\n");
			}

			// 키워드 유무
			if (keyword_YN == 2 || keyword_YN == 3) {
				if (keyword_YN == 2) {
					sql.append("AND keyword != '' \r\n");
				} else {
					sql.append("AND (keyword IS NULL OR keyword = '')\r\n");
				}
			}

			// 판매 유무
			if (productStat != 0 && productStat != 1) {
				if (productStat == 2) {
					sql.append("AND status = '0' \r\n");
				} else if (productStat == 3) {
					sql.append("AND status = '1' \r\n");
				} else if (productStat == 4) {
					sql.append("AND a_status = '0' \r\n");
				} else {
					sql.append("AND a_status = '1' \r\n");
				}
			}

			// 배송비 유형
			if (delv_type == 2 || delv_type == 3 || delv_type == 4 || delv_type == 5) {
				if (delv_type == 2)
					sql.append("AND delivery_type = '0' \r\n");
				else if (delv_type == 3)
					sql.append("AND delivery_type = '1' \r\n");
				else if (delv_type == 4)
					sql.append("AND delivery_type = '2' \r\n");
				else if (delv_type == 5)
					sql.append("AND delivery_type = '3' \r\n");
			}

			// 고시정보 유무
			if (noticeYN == 2 || noticeYN == 3) {
				if (noticeYN == 2) {
					sql.append("AND notice != '' \r\n");
				} else {
					sql.append("AND notice = '' \r\n");
				}
			}

			// 추가 문구 유무
			if (text_option == 2 || text_option == 3) {
				if (text_option == 2) {
					sql.append("AND text_option != '' \r\n");
				} else {
					sql.append("AND text_option = '' \r\n");
				}
			}

			// 품절여부만 조회
			if (opt_outofstock == 2 || opt_outofstock == 3) {
				if (opt_outofstock == 2)
					sql.append("AND select_option like '%품절%' \r\n");
				else
					sql.append("AND select_option not like '%품절%' \r\n");
			}

			// 이미지 텍스트 검출 상태 조건 추가
			if (textSearchYN == 3 || textSearchYN == 4) {
				// This flag uses 3 and 4, not the 2 and 3 used by the other filters. Any other
				// value adds no condition.
				if (textSearchYN == 3) {
					// 텍스트 검출된 이미지만 조회
					sql.append("AND img_text_detected = 1 \r\n");
				} else if (textSearchYN == 4) {
					// 텍스트 미검출된 이미지만 조회
					sql.append("AND img_text_detected = 0 \r\n");
				}
			}

			// 동적 쿼리 생성
			List<String> cols = Arrays.asList("  AND ( ", "  (icode %s)", " OR (iname %s)", " OR (cid %s)",
					" OR (keyword %s)", " OR (icountry %s)", " OR (maker %s)", " OR (brand %s) )");

			if (!searchText.contains(",")) {
				// 검색창 전체 검색
				if (searchAll.equals("")) {
					String query = "";
					if (searchPart.equals("부분일치")) {
						query = cols.stream().map(p -> String.format(p, " LIKE ?"))
								.collect(Collectors.joining());
						sql.append(query);
						args.addAll(Collections.nCopies(cols.size() - 1, "%" + searchText + "%"));
					} else {
						query = cols.stream().map(p -> String.format(p, " = ?"))
								.collect(Collectors.joining());
						sql.append(query);
						args.addAll(Collections.nCopies(cols.size() - 1, searchText));
					}
				} else {
					// 검색 드롭박스 선택해서 단일 일때
					if (searchPart.equals("부분일치")) {
						sql.append(String.format(" AND %s LIKE ? ", checkColumn(searchAll)));
						args.add("%" + searchText + "%");
					} else {
						sql.append(String.format(" AND %s = ? ", checkColumn(searchAll)));
						args.add(searchText);
					}
				}
			} else if (searchText.contains(",")) {
				String multi_searchText = searchText.replace(" ", "").trim();
				if (searchAll.equals("")) {
					String query = "";
					if (searchPart.equals("부분일치")) {
						query = cols.stream()
								.map(p -> String.format(p, " REGEXP (?)"))
								.collect(Collectors.joining());
						sql.append(query);
						// Each comma becomes "+|", so "ab,cd" gives "ab+|cd". Every term except
						// the last gets "+" after its last character, which lets that character
						// repeat. The last term is matched as written.
						args.addAll(Collections.nCopies(cols.size() - 1,
								searchText.replace(" ", "").replace(",", "+|").trim()));
					} else {
						query = cols.stream()
								.map(p -> String.format(p, " REGEXP (?)"))
								.collect(Collectors.joining());
						sql.append(query);
						// Exact match anchors every term: "ab,cd" gives "^ab$|^cd$".
						args.addAll(Collections.nCopies(cols.size() - 1,
								"^".concat(searchText.replace(" ", "").replace(",", "$|^").trim()).concat("$")));
					}
				} else {
					// 검색 드롭박스 선택해서 단일 일때
					if (searchPart.equals("부분일치")) {
						// Same rewriting as the whole-text search above, applied to the single
						// chosen column.
						multi_searchText = multi_searchText.replace(",", "+|");
						sql.append(String.format(" AND %s REGEXP (?) ", checkColumn(searchAll)));
						args.add(multi_searchText);
					} else {
						multi_searchText = "^".concat(multi_searchText.replace(",", "$|^")).concat("$");
						sql.append(String.format(" AND %s REGEXP (?) ", checkColumn(searchAll)));
						args.add(multi_searchText);
					}
				}
			}

			if (date_sort == 2 || date_sort == 3 || date_sort == 4 || date_sort == 5) {
				if(date_sort == 2) {
					sql.append(" ORDER BY reg_datetime desc \r\n");
				} else if(date_sort == 3) {
					sql.append(" ORDER BY up_datetime desc \r\n");
				} else if(date_sort == 4) {
					sql.append(" ORDER BY reg_datetime asc \r\n");
				} else if(date_sort == 5) {
					sql.append(" ORDER BY up_datetime asc \r\n");
				}
			} else {
				sql.append(" ORDER BY reg_datetime desc");				
			}

			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			for (int k = 0; k < args.size(); k++) {
				pstmt.setObject(k + 1, args.get(k));
			}

			YDMAStringUtil.Print("[불친절한 도매 상품 유저 검색] ".concat(pstmt.toString()));
			rs = pstmt.executeQuery();

			while (rs.next()) {
				ProductDomeAllItemDto dto = new ProductDomeAllItemDto();

				dto.setId(rs.getInt("id"));
				dto.setUserid(rs.getString("userid"));
				dto.setDome_code(rs.getString("dome_code"));
				dto.setIcode(rs.getString("icode"));
				dto.setIname(rs.getString("iname").replaceAll("[\\p{C}]", ""));
				dto.setCid(rs.getString("es_code"));
				dto.setEs_code(rs.getString("es_code"));
				dto.setShop_cid_info(rs.getString("shop_cid_info"));
				dto.setDelivery_amount(rs.getInt("delivery_amount"));
				dto.setKeyword(rs.getString("keyword"));
				dto.setPrice(rs.getInt("price"));
				dto.setContent(rs.getString("content"));
				dto.setImg(rs.getString("img"));
				dto.setSelect_option(rs.getString("select_option"));
				dto.setStatus(rs.getString("status"));
				dto.setReg_datetime(rs.getString("reg_datetime"));
				dto.setUp_datetime(rs.getString("up_datetime"));
				dto.setGosi_code(rs.getString("gosi_code"));
				dto.setGosi_info(rs.getString("gosi_info"));
				dto.setDelivery_type(rs.getString("delivery_type"));
				dto.setCateg_nm(rs.getString("cate_fullname"));
				dto.setText_option(rs.getString("text_option"));
				dto.setDelivery_qty(rs.getString("delivery_qty"));

				// AJAX 용 도매 이름 셋팅
				dto.setSearch(setSearchData(rs.getString("dome_code")));

				dto.setUpdate_vender_code(rs.getString("a_vender_code"));
				dto.setUpdate_status(rs.getString("a_status"));
				dto.setLimit_price(rs.getInt("limit_price"));
				dto.setNotice(rs.getString("notice"));
				dto.setUrl(rs.getString("cid"));
				dto.setImg_text_detected(rs.getString("img_text_detected"));
				
				dto.setCert_type("0");
				dto.setIslimit("0");
				dto.setIsreturn("0");
				dto.setItype("0");
				dto.setTax("0");

				dto.setIcountry("기타");
				dto.setMaker("협력업체");
				dto.setAdult("0");
				dto.setPrice_consumer(rs.getInt("price"));

				ProductDomeAllItemDto item = new ProductDomeAllItemDto(dto);

				String full_cateName = "";
				try {
					full_cateName = CaffeineCategoryCache.getInstance().getFullCategoryName(dto.getEs_code());
					item.setCateg_nm(full_cateName);
				} catch (Exception e) {
					e.printStackTrace();
					continue;
				}

				list.add(item);
			}

			return list;

		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit2.getInstance().freeConnection(connection, pstmt, rs);
		}

	}

	/**
	 * @Method : updateProductDomeInfo
	 * @param dto
	 * @return
	 * @throws Exception
	 */
	public int updateProductDomeInfo(ProductDomeAllItemDto dto) throws Exception {
		int result = 0;

		// The connection is taken before try, so a failure to get one is thrown to the caller
		// rather than returned as 0.
		Connection connection = DBCPInit.getInstance().getConnection();
		PreparedStatement pstmt = null;

		try {

			List<String> fileds = new ArrayList<String>();
			fileds.add("INAME");
			fileds.add("KEYWORD");
			fileds.add("SHOP_CID_INFO");
			fileds.add("SELECT_OPTION");
			fileds.add("ES_CODE");
			fileds.add("MAKER");
			fileds.add("ICOUNTRY");
			fileds.add("TAX");
			fileds.add("STATUS");

			fileds.add("DELIVERY_TYPE");
			fileds.add("DELIVERY_AMOUNT");
			fileds.add("R_DELIVERY_AMOUNT");

			fileds.add("PRICE");
			fileds.add("OPTION_USE");
			fileds.add("IMG");
			fileds.add("CONTENT");
			fileds.add("CERT_TYPE");
			fileds.add("CERT");
			fileds.add("CERT_NO");

			fileds.add("GOSI_CODE");
			fileds.add("GOSI_INFO");
			fileds.add("UP_DATETIME");

			String query = QueryStringUtils.queryStringUpdate(fileds, "shopprodinfo_user");
			query += " WHERE ID = ? ";

			pstmt = connection.prepareStatement(query);

			// Values bind in the same order as fileds, and ID for the WHERE clause takes the last
			// index, 23.
			int i = 0;
			pstmt.setString(++i, dto.getIname());
			pstmt.setString(++i, dto.getKeyword());
			pstmt.setString(++i, dto.getShop_cid_info());
			pstmt.setString(++i, dto.getSelect_option());
			pstmt.setString(++i, dto.getEs_code()); // 카테고리 코드
			pstmt.setString(++i, dto.getMaker());
			pstmt.setString(++i, dto.getIcountry());
			pstmt.setString(++i, dto.getTax());
			pstmt.setString(++i, dto.getStatus());
			pstmt.setString(++i, dto.getDelivery_type());
			pstmt.setInt(++i, dto.getDelivery_amount());
			// Integer.parseInt throws NumberFormatException when r_delivery_amount is null or not
			// a whole number, and the catch below then returns 0.
			pstmt.setInt(++i, Integer.parseInt(dto.getR_delivery_amount()));
			pstmt.setInt(++i, dto.getPrice());
			pstmt.setString(++i, dto.getOption_use());
			pstmt.setString(++i, dto.getImg());
			pstmt.setString(++i, dto.getContent());
			pstmt.setString(++i, dto.getCert_type());
			pstmt.setString(++i, dto.getCert());
			pstmt.setString(++i, dto.getCert_no());
			pstmt.setString(++i, dto.getGosi_code());
			pstmt.setString(++i, dto.getGosi_info());
			pstmt.setString(++i, dto.getUp_datetime());
			pstmt.setInt(++i, dto.getId());

			YDMAStringUtil.Print("[updateProductDomeInfo | 수정 팝업 업데이트] ".concat(pstmt.toString()));
			result = pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a bad number above, is reported as 0 rows, and the connection
			// is still closed in finally.
			return result; // 실패시 0
		} finally {
			connection.close();
		}
		return result;
	}

	private static String replaceIcode(String input) {
		if (input.contains("OM")) {
			input = input.replace("OM", "");
		} else if (input.contains("CBW")) {
			input = input.replace("CBW", "");
		} else if (input.contains("RM")) {
			input = input.replace("RM", "");
		} else if (input.contains("DMT")) {
			input = input.replace("DMT", "");
		}

		return input;
	}

	/**
	 * @Method : insertProductToUser 사용자 테이블에 상품 삽입, ON DUPLICATE KEY UPDATE
	 * @param dto
	 * @throws Exception
	 */
	public void insertProductToUser(ProductDomeAllItemDto dto) throws Exception {
		Connection connection = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		ResultSet rs = null;

		try {
			connection = DBCPInit.getInstance().getConnection();

			StringBuffer sql = new StringBuffer();
			sql.append("INSERT INTO SHOPPRODINFO_USER (")
			   .append("USERID, DOME_CODE, ICODE, INAME, ES_CODE, ")
			   .append("SHOP_CID_INFO, CATE_FULLNAME, DELIVERY_AMOUNT, PRICE, CONTENT, ")
			   .append("IMG, SELECT_OPTION, STATUS, REG_DATETIME, UP_DATETIME, ")
			   .append("GOSI_CODE, GOSI_INFO, DELIVERY_TYPE, LIMIT_PRICE, NOTICE, ")
			   .append("TEXT_OPTION, KEYWORD, CID) ")
			   .append("VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ")
			   .append("ON DUPLICATE KEY UPDATE ")
			   .append("INAME = VALUES(INAME), ")
			   .append("ES_CODE = VALUES(ES_CODE), ")
			   .append("SHOP_CID_INFO = VALUES(SHOP_CID_INFO), ")
			   .append("CATE_FULLNAME = VALUES(CATE_FULLNAME), ")
			   .append("DELIVERY_AMOUNT = VALUES(DELIVERY_AMOUNT), ")
			   .append("PRICE = VALUES(PRICE), ")
			   .append("CONTENT = VALUES(CONTENT), ")
			   .append("IMG = VALUES(IMG), ")
			   .append("SELECT_OPTION = VALUES(SELECT_OPTION), ")
			   .append("STATUS = VALUES(STATUS), ")
			   .append("REG_DATETIME = VALUES(REG_DATETIME), ")
			   .append("UP_DATETIME = VALUES(UP_DATETIME), ")
			   .append("GOSI_CODE = VALUES(GOSI_CODE), ")
			   .append("GOSI_INFO = VALUES(GOSI_INFO), ")
			   .append("DELIVERY_TYPE = VALUES(DELIVERY_TYPE), ")
			   .append("LIMIT_PRICE = VALUES(LIMIT_PRICE), ")
			   .append("NOTICE = VALUES(NOTICE), ")
			   .append("TEXT_OPTION = VALUES(TEXT_OPTION), ")
			   .append("KEYWORD = VALUES(KEYWORD), ")
			   .append("CID = VALUES(CID);");
			
			// On a duplicate key, every listed column except USERID, DOME_CODE and ICODE is
			// overwritten with the new values, REG_DATETIME included. The statement text is
			// upper-cased and holds no literals.
			PreparedStatement pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			
			statementlist.add(pstmt);
			
			int idx = 0;
			// USERID comes from the session, not from dto. The values that follow bind in
			// column-list order.
			pstmt.setString(++idx, YDMASessonUtil.getUserInfo().getUserId());
			pstmt.setString(++idx, dto.getDome_code());
			pstmt.setString(++idx, dto.getIcode());
			pstmt.setString(++idx, dto.getIname());
			pstmt.setString(++idx, dto.getEs_code());
			pstmt.setString(++idx, dto.getShop_cid_info());
			pstmt.setString(++idx, dto.getCate_fullname());
			pstmt.setInt(++idx, dto.getDelivery_amount());
			pstmt.setInt(++idx, dto.getPrice());
			pstmt.setString(++idx, dto.getContent());
			
			// 도매 코드 17은 이미지 주소에 https: 를 붙인다
			String img_url = dto.getImg();
			// getDome_code() must not be null. Only dome code 17 gets "https:" put in front of
			// img, and the prefix is added to the value as is.
			if(dto.getDome_code().equals("17")) {
				img_url = "https:" + img_url;
			}
			
			pstmt.setString(++idx, img_url);
			// The stored option text has "[품절]" rewritten by setOptionName.
			pstmt.setString(++idx, setOptionName(dto.getSelect_option()));
			pstmt.setString(++idx, dto.getStatus());
			pstmt.setString(++idx, dto.getReg_datetime());
			pstmt.setString(++idx, dto.getUp_datetime());
			pstmt.setString(++idx, dto.getGosi_code());
			pstmt.setString(++idx, dto.getGosi_info());
			pstmt.setString(++idx, dto.getDelivery_type());
			pstmt.setInt(++idx, dto.getLimit_price());
			pstmt.setString(++idx, dto.getNotice());
			pstmt.setString(++idx, dto.getText_option());
			pstmt.setString(++idx, dto.getKeyword());
			pstmt.setString(++idx, dto.getUrl());
			// The batch holds this single row, and executeBatch below runs it.
			pstmt.addBatch();
			pstmt.clearParameters();
			
			YDMAStringUtil.Print("[insertProductToUser] ".concat(pstmt.toString()));
			pstmt.executeBatch();
			pstmt.clearParameters();			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit2.getInstance().freeConnection(connection, statementlist, rs);
		}
	}

	/**
	 * @Method : setOptionName 옵션 이름의 [품절]을 (품절)로 바꾸는 코드
	 * @param input
	 * @return
	 */
	public String setOptionName(String input) {
		// Replaces "[품절]" and any spaces around it with "(품절)", so "빨강 [품절] " gives "빨강(품절)". A
		// null input throws NullPointerException.
		if (input.contains("[품절]") || input.contains(" [품절]")) {
			return input.replaceAll("\\s*\\[품절\\]\\s*", "(품절)");
		} else {
			return input;
		}
	}

	/**
	 * @Method : getInsertOrUpdateQueryMapper INSERT 또는 INSERT ... ON DUPLICATE KEY UPDATE 쿼리 생성
	 * @param lstInsert List<String>
	 * @param lstUpdate List<String>, 없으면 단순 insert
	 * @param tableName 테이블 명
	 * @return
	 */
	public static String getInsertOrUpdateQueryMapper(List<String> lstInsert, List<String> lstUpdate,
			String tableName) {
		// For ["A","B"], ["B"] and table t, this builds "INSERT INTO t (A,B)  VALUES (?,?) "
		// followed by "ON DUPLICATE KEY UPDATE" and "B = ?" on new lines. The caller binds the
		// insert values first, then one value per update column. Only a null lstUpdate leaves the
		// update clause out; an empty list still appends the clause with no assignments.
		StringBuilder sb_result = new StringBuilder();

		// table 명 명시
		sb_result.append(String.format("INSERT INTO %s ", tableName));

		// ( , , , , , , , , )
		String head = lstInsert.stream().collect(Collectors.joining(",", "(", ") "));
		String bottom = lstInsert.stream().map(p -> "?")
				.collect(Collectors.joining(",", " VALUES (", ") "));

		// 삽입 완료
		sb_result.append(head);
		sb_result.append(bottom);

		// 수정할 게 있으면 수정 문 삽입
		if (lstUpdate != null) {
			sb_result.append("\r\n ON DUPLICATE KEY  UPDATE \r\n");

			/// A = ? , B = ? , C = ? ...
			String str_update = lstUpdate.stream().map(p -> p.concat(" = ?")).collect(Collectors.joining(","));

			sb_result.append(str_update);
		}

		return sb_result.toString();
	}

	/**
	 * @Method : delete_optProdInfo 해당 id의 옵션 정보를 전체 삭제한다.
	 * @param id
	 * @throws Exception
	 */
	public static void delete_optProdInfo(int id) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			connection = DBCPInit.getInstance().getConnection();

			String sql = "delete from shopprodinfo_user_option where id = ? ";

			sql = sql.toUpperCase();

			pstmt = connection.prepareStatement(sql);
			pstmt.setInt(1, id);

			YDMAStringUtil.Print("[delete_optProdInfo | 도매 포털 옵션 삭제] ".concat(sql));
			pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	}

	/**
	 * @Method : delete_shopprodinfo_user 해당 상품을 사용자 테이블에서 삭제 하는 코드
	 * @param userid
	 * @param icode
	 * @param dome_code
	 * @throws Exception
	 */
	public static void delete_shopprodinfo_user(String userid, String icode, String dome_code) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			connection = DBCPInit.getInstance().getConnection();

			// Removes only the product row. Option rows in shopprodinfo_user_option are not
			// touched here.
			String sql = "delete from shopprodinfo_user where userid = ? and icode = ? and dome_code = ? ";

			YDMAStringUtil.Print("[delete_shopprodinfo_user | 도매 포털 사용자 상품 삭제] ".concat(sql));
			sql = sql.toUpperCase();

			pstmt = connection.prepareStatement(sql);
			pstmt.setString(1, userid);
			pstmt.setString(2, icode);
			pstmt.setString(3, dome_code);

			pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	}

	/**
	 * Parses option text. The first line is a "[name=name...]" title, and its part count gives the
	 * number of levels (dan). Each later line is "="-separated, with names in fields 0 to 2,
	 * option price in 3, compliance price in 4, retail price in 5 and the sold-out flag in 6. A
	 * null option throws NullPointerException.
	 */
	public static DomesinOptionList getOptionList(String option) {
		DomesinOptionList optionList = new DomesinOptionList();
		List<DomesinOption> ret_options = new ArrayList<DomesinOption>();

		// Splitting on \r or \n alone turns each "\r\n" into an extra empty entry. Such entries
		// have fewer than seven fields and are skipped below.
		List<String> lines = Arrays.stream(option.split("\\r|\\n")).collect(Collectors.toList());

		// 첫 줄은 타이틀 라인이므로 제거
		String title = lines.remove(0).replace("[", "").replace("]", "");

		// 옵션 단수를 확인한다.
		int dan = title.split("=").length;

		// 파싱된 옵션 데이터를 객체에 설정한다.
		optionList.setDan(dan);
		// A title "[색상=사이즈]" gives dan 2. An empty title still gives dan 1, because splitting ""
		// returns one element.
		setOptionListNames(optionList, title, dan);

		// 옵션 타입을 설정한다.
		String optionType = getOptionType(optionList, dan);

		// 나머지 라인들에 있는 옵션 값들을 파싱하고 리스트에 설정한다.
		for (String line : lines) {
			List<String> lst_option = Arrays.asList(line.split("="));

			// Fields are read by position whatever dan is, so a valid line looks like
			// "빨강=L==12000=11000=13000=0", with prices from index 3 onward.
			if (lst_option.size() < 7)
				continue;

			DomesinOption dto = new DomesinOption();
			dto.setOptionType(optionType);
			setOptionNames(dto, lst_option, dan);

			// 옵션 가격 설정
			dto.setOptionPrice(YDMAStringUtil.convertToInt(lst_option.get(3)));
			dto.setCompliancePrice(YDMAStringUtil.convertToInt(lst_option.get(4)));
			dto.setRetailPrice(YDMAStringUtil.convertToInt(lst_option.get(5)));
			dto.setSoldOut(YDMAStringUtil.convertToInt(lst_option.get(6)));

			ret_options.add(dto);
		}

		// 옵션 String 합치기
		if (ret_options.size() > 0) {
			// 2단 옵션일 경우 char_2_val 반드시 필요하다.
			if (dan == 2) {
				// For two levels, char_2_val lists every option's second name in option order,
				// joined by commas. Repeats are kept, e.g. "S,M,S,M".
				String char_2_val = ret_options.stream().map(DomesinOption::getOptionName2)
						.collect(Collectors.joining(","));
				optionList.setChar_2_val(char_2_val);
			}
		}

		// 옵션 데이터 설정 완료
		optionList.setOptions(ret_options);

		return optionList;
	}

	/**
	 * For one or two levels, a first name containing "색상" is stored as "칼라". Three levels keep the
	 * title parts as written, and a title with more than three parts sets no names here.
	 */
	private static void setOptionListNames(DomesinOptionList optionList, String title, int dan) {
		String[] charNames = title.split("=");
		if (dan == 3) {
			optionList.setChar_1_nm(charNames[0]);
			optionList.setChar_2_nm(charNames[1]);
			optionList.setChar_3_nm(charNames[2]);
		} else if (dan == 2) {
			optionList.setChar_1_nm(charNames[0].contains("색상") ? "칼라" : charNames[0]);
			optionList.setChar_2_nm(charNames.length > 1 ? charNames[1] : "");
		} else if (dan == 1) {
			optionList.setChar_1_nm(charNames[0].contains("색상") ? "칼라" : charNames[0]);
		}
	}

	/**
	 * Joins the level names with ":", e.g. "칼라:사이즈". The result becomes each option's type and is
	 * stored in OPTPRODNM.
	 */
	private static String getOptionType(DomesinOptionList optionList, int dan) {
		if (dan == 3) {
			return optionList.getChar_1_nm() + ":" + optionList.getChar_2_nm() + ":" + optionList.getChar_3_nm();
		} else if (dan == 2) {
			return optionList.getChar_1_nm() + ":" + optionList.getChar_2_nm();
		} else {
			return optionList.getChar_1_nm();
		}
	}

	private static void setOptionNames(DomesinOption dto, List<String> lst_option, int dan) {
		// Only a flag of exactly "1" marks the names as sold out.
		boolean isSoldOut = lst_option.get(6).equals("1");
		if (dan == 3) {
			dto.setOptionName1(formatOptionName(lst_option.get(0), isSoldOut));
			dto.setOptionName2(formatOptionName(lst_option.get(1), isSoldOut));
			dto.setOptionName3(formatOptionName(lst_option.get(2), isSoldOut));
		} else if (dan == 2) {
			dto.setOptionName1(formatOptionName(lst_option.get(0), isSoldOut));
			dto.setOptionName2(formatOptionName(lst_option.get(1), isSoldOut));
		} else if (dan == 1) {
			// For one level, a first field of "상품선택" means the name is taken from field 1.
			dto.setOptionName1(lst_option.get(0).equals("상품선택") ? formatOptionName(lst_option.get(1), isSoldOut)
					: formatOptionName(lst_option.get(0), isSoldOut));
		}
	}

	/**
	 * "빨강 [품절]" gives "빨강(품절)", "빨강" gives "빨강(품절)", and "빨강(품절)" is returned unchanged. All
	 * square brackets become round ones, and spaces before "(" or after ")" are removed, so "[L]
	 * [품절]" gives "(L)(품절)".
	 */
	private static String formatOptionName(String name, boolean isSoldOut) {
		if (!isSoldOut) {
			return name;
		}

		if (name.contains("[품절]")) {
			return name.replace("[", "(").replace("]", ")").replaceAll("\\s+\\(", "(").replaceAll("\\)\\s+", ")");
		} else {
			return name.contains("(품절)") ? name : name + "(품절)";
		}
	}

	public static void saveShopOptProdInfo(ProductDomeAllItemDto dto) throws Exception {
		int result = 0;

		Connection connection = DBCPInit.getInstance().getConnection();
		connection.setAutoCommit(false);
		PreparedStatement pstmt = null;

		try {

			List<String> lstInsert = new ArrayList<String>();
			lstInsert.add("ID");
			lstInsert.add("SKUSEQ");
			lstInsert.add("PRODCD");
			lstInsert.add("OPTPRODCD");
			lstInsert.add("OPTPRODNM");
			lstInsert.add("OPTSPECDES");
			lstInsert.add("OPTSAFESTOCK");
			lstInsert.add("OPTVERTSTOCK");
			lstInsert.add("OPTADDAMT");
			lstInsert.add("LIMIT_PRICE");
			lstInsert.add("INSERTDT");
			lstInsert.add("INSERTID");

			String query = QueryStringUtils.queryStringInsert(lstInsert, "shopprodinfo_user_option");

			pstmt = connection.prepareStatement(query);

			int rowIdx = 0;

			String optionString = dto.getSelect_option();

			if (optionString.isEmpty()) {
				// This delete runs on its own connection, outside the transaction opened on
				// connection, so a later rollback does not restore what it removed. An empty
				// string parses to one title and no options, so the method then returns at the
				// check below.
				delete_optProdInfo(dto.getId());
			}

			List<DomesinOption> options = getOptionList(optionString).options;

			// Returning here skips the DELETE below. A non-empty option text with no line of at
			// least seven fields therefore leaves the stored options as they are.
			if (options == null || options.size() == 0)
				return;

			// This delete runs on connection, inside the same transaction as the inserts, so a
			// failed insert rolls it back as well.
			new QueryRunner().update(connection, "DELETE FROM SHOPPRODINFO_USER_OPTION WHERE ID = ? ", dto.getId());

			int i = 1;
			for (DomesinOption option : options) {
				// rowIdx restarts at 0 for each option, so each row binds indexes 1 to 12 in
				// lstInsert order. i is the 1-based SKUSEQ and also the suffix of OPTPRODCD.
				rowIdx = 0;

				// 1. ID PK, 해당 테이블 PK
				pstmt.setInt(++rowIdx, dto.getId());
				// 2. SKUSEQ KEY, i값으로 순회하면서 주입.
				pstmt.setInt(++rowIdx, i);
				// 3. PRODCD 상품코드(icode)
				pstmt.setString(++rowIdx, dto.getIcode());
				// 4. OPTPRODCD 상품코드-연번(두자리)
				String optrprodcd = dto.getIcode().concat("-").concat(YDMAStringUtil.leftPad(String.valueOf(i), 2, "0"));
				pstmt.setString(++rowIdx, optrprodcd);

				// 5. OPTPRODNM 옵션 타입, 2단, 3단 존재할 시 각 : 로 구분
				pstmt.setString(++rowIdx, option.getOptionType());

				// 6. OPTSPECDES 상세 옵션 이름, 2단, 3단 존재할 시 각 : 로 구분
				String optionVal = "";

				String optionName1 = option.getOptionName1() == null ? "" : option.getOptionName1();
				String optionName2 = option.getOptionName2() == null ? "" : option.getOptionName2();
				String optionName3 = option.getOptionName3() == null ? "" : option.getOptionName3();

				optionVal = Arrays.asList(optionName1, optionName2, optionName3).stream().filter(p -> p != "")
						.collect(Collectors.joining(":"));

				pstmt.setString(++rowIdx, optionVal);
				// 7. OPTSAFESTOCK 품절이면 0, 아니면 999
				int cnt = option.getSoldOut() == 0 ? 999 : 0;
				// Any nonzero getSoldOut() gives 0 stock, while option names are marked (품절) only
				// for a flag of exactly "1". Both stock columns always receive the same value.
				pstmt.setInt(++rowIdx, cnt);
				// 8. OPTVERTSTOCK
				pstmt.setInt(++rowIdx, cnt);
				// 9. OPTADDAMT 옵션가, optionPrice - pro_price
				int price = 0;

				// OPTADDAMT is the difference from the product price. With a price of 10000, an
				// option price of 12000 stores 2000 and an option price of 9000 stores -1000. An
				// option price of 0 stores 0 rather than minus the price.
				if (option.getOptionPrice() != 0) {
					price = option.getOptionPrice() - dto.getPrice();
				}

				pstmt.setInt(++rowIdx, price);
				// 10. LIMIT_PRICE
				pstmt.setInt(++rowIdx, option.getCompliancePrice());
				// 11. INSERTDT 등록시간
				pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
				// 12. INSERTID 등록자 사용자 아이디
				pstmt.setString(++rowIdx, YDMASessonUtil.getUserInfo().getUserId());
				++i;

				result = result + pstmt.executeUpdate();
				YDMAStringUtil.Print("[saveShopOptProdInfo | 도매 포털 상품 다운로드 옵션 정보 저장] " + pstmt.toString());
			}

			// 도매 옵션 저장 결과 카운트 비교
			if (result == options.size()) {
				// Commit happens only when every option inserted exactly one row. Any other total
				// throws, and the catch rolls back both the delete and the inserts.
				connection.commit();
			} else {
				throw new Exception(); // 입력 옵션 카운트와 인서트 옵션 카운트가 맞지 않은 경우 강제 에러
			}

		} catch (Exception ex) {
			connection.rollback();
			ex.printStackTrace();
			throw ex;
		} finally {
			connection.close();
		}
	}

	/**
	 * @Method : getShopOptProdInfoListByProdseq 해당 id의 옵션 목록 조회
	 * @param id
	 * @throws Exception
	 */
	public List<ShopProductOptionDto> getShopOptProdInfoListByProdseq(int id) throws Exception {
		List<ShopProductOptionDto> list = new ArrayList<ShopProductOptionDto>();

		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {

			connection = DBCPInit.getInstance().getConnection();

			StringBuilder sb = new StringBuilder();

			sb.append("SELECT IFNULL(ID, 0) as ID, ");
			sb.append("IFNULL(SKUSEQ, 0) as SKUSEQ, ");
			sb.append("IFNULL(PRODCD, '') as PRODCD, ");
			sb.append("IFNULL(OPTPRODCD, '') as OPTPRODCD, ");
			sb.append("IFNULL(OPTPRODNM, '') as OPTPRODNM, ");
			sb.append("IFNULL(OPTSPECDES, '') as OPTSPECDES, ");
			sb.append("IFNULL(OPTEA, 0) as OPTEA, ");
			sb.append("IFNULL(OPTSALE, '') as OPTSALE, ");
			sb.append("IFNULL(OPTSALEOUT, '') as OPTSALEOUT, ");
			sb.append("IFNULL(OPTNOTUSE, '') as OPTNOTUSE, ");
			sb.append("IFNULL(OPTSAFESTOCK, 0) as OPTSAFESTOCK, ");
			sb.append("IFNULL(OPTVERTSTOCK, 0) as OPTVERTSTOCK, ");
			sb.append("IFNULL(OPTADDAMT, 0) as OPTADDAMT, ");
			sb.append("IFNULL(OPTDELYN, '') as OPTDELYN, ");
			sb.append("IFNULL(BARCODE, '') as BARCODE, ");
			sb.append("IFNULL(LIMIT_PRICE, 0) as LIMIT_PRICE ");
			sb.append("FROM shopprodinfo_user_option ");
			sb.append("WHERE ID = ?");

			String sql = sb.toString().toUpperCase();

			pstmt = connection.prepareStatement(sql);
			pstmt.setInt(1, id);

			YDMAStringUtil.Print("[getShopOptProdInfoListByProdseq | 수정 팝업 옵션 테이블 조회] " + pstmt.toString());

			rs = pstmt.executeQuery();
			int idx = 0;
			while (rs.next()) {
				int rowIdx = 0;

				ShopProductOptionDto dto = new ShopProductOptionDto();
				dto.setRow(String.valueOf(++idx));
				// Columns are read by position, so the SELECT list order must match these setters.
				// ID goes to prodseq, and row is the 1-based position in this result.
				dto.setProdseq(rs.getInt(++rowIdx));
				dto.setSkuseq(rs.getInt(++rowIdx));
				dto.setProdcd(rs.getString(++rowIdx));
				dto.setOptprodcd(rs.getString(++rowIdx));
				dto.setOptprodnm(rs.getString(++rowIdx));
				dto.setOptspecdes(rs.getString(++rowIdx));
				dto.setOptea(rs.getInt(++rowIdx));
				dto.setOptsale(rs.getString(++rowIdx));
				dto.setOptsaleout(rs.getString(++rowIdx));
				dto.setOptnotuse(rs.getString(++rowIdx));
				dto.setOptsafestock(rs.getString(++rowIdx));
				dto.setOptvertstock(rs.getString(++rowIdx));
				dto.setOptaddamt(rs.getInt(++rowIdx));
				dto.setOptdelyn(rs.getString(++rowIdx));
				dto.setBarcode(rs.getString(++rowIdx));
				dto.setLimit_price(rs.getString(++rowIdx));

				list.add(dto);
			}

			return list;

		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}

	}

	/**
	 * @Method : getShopOptProdInfoListByProdseq_view 해당 id의 옵션 목록 조회
	 * @param id
	 * @throws Exception
	 */
	public List<ShopProductOptionDto> getShopOptProdInfoListByProdseq_view(int id) throws Exception {
		// Same query and mapping as getShopOptProdInfoListByProdseq, so a change to one belongs in
		// both.
		List<ShopProductOptionDto> list = new ArrayList<ShopProductOptionDto>();

		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {

			connection = DBCPInit.getInstance().getConnection();

			StringBuilder sb = new StringBuilder();

			sb.append("SELECT IFNULL(ID, 0) as ID, ");
			sb.append("IFNULL(SKUSEQ, 0) as SKUSEQ, ");
			sb.append("IFNULL(PRODCD, '') as PRODCD, ");
			sb.append("IFNULL(OPTPRODCD, '') as OPTPRODCD, ");
			sb.append("IFNULL(OPTPRODNM, '') as OPTPRODNM, ");
			sb.append("IFNULL(OPTSPECDES, '') as OPTSPECDES, ");
			sb.append("IFNULL(OPTEA, 0) as OPTEA, ");
			sb.append("IFNULL(OPTSALE, '') as OPTSALE, ");
			sb.append("IFNULL(OPTSALEOUT, '') as OPTSALEOUT, ");
			sb.append("IFNULL(OPTNOTUSE, '') as OPTNOTUSE, ");
			sb.append("IFNULL(OPTSAFESTOCK, 0) as OPTSAFESTOCK, ");
			sb.append("IFNULL(OPTVERTSTOCK, 0) as OPTVERTSTOCK, ");
			sb.append("IFNULL(OPTADDAMT, 0) as OPTADDAMT, ");
			sb.append("IFNULL(OPTDELYN, '') as OPTDELYN, ");
			sb.append("IFNULL(BARCODE, '') as BARCODE, ");
			sb.append("IFNULL(LIMIT_PRICE, 0) as LIMIT_PRICE ");
			sb.append("FROM shopprodinfo_user_option ");
			sb.append("WHERE ID = ?");

			String sql = sb.toString().toUpperCase();

			pstmt = connection.prepareStatement(sql);
			pstmt.setInt(1, id);

			YDMAStringUtil.Print("[getShopOptProdInfoListByProdseq | 수정 팝업 옵션 테이블 조회] " + pstmt.toString());

			rs = pstmt.executeQuery();
			int idx = 0;

			while (rs.next()) {
				int rowIdx = 0;

				ShopProductOptionDto dto = new ShopProductOptionDto();
				dto.setRow(String.valueOf(++idx));
				dto.setProdseq(rs.getInt(++rowIdx));
				dto.setSkuseq(rs.getInt(++rowIdx));
				dto.setProdcd(rs.getString(++rowIdx));
				dto.setOptprodcd(rs.getString(++rowIdx));
				dto.setOptprodnm(rs.getString(++rowIdx));
				dto.setOptspecdes(rs.getString(++rowIdx));
				dto.setOptea(rs.getInt(++rowIdx));
				dto.setOptsale(rs.getString(++rowIdx));
				dto.setOptsaleout(rs.getString(++rowIdx));
				dto.setOptnotuse(rs.getString(++rowIdx));
				dto.setOptsafestock(rs.getString(++rowIdx));
				dto.setOptvertstock(rs.getString(++rowIdx));
				dto.setOptaddamt(rs.getInt(++rowIdx));
				dto.setOptdelyn(rs.getString(++rowIdx));
				dto.setBarcode(rs.getString(++rowIdx));
				dto.setLimit_price(rs.getString(++rowIdx));

				list.add(dto);
			}

			return list;

		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}

	}

	/**
	 * @Method : deleteOptionInfo 해당 id, prodcd의 옵션 삭제
	 * @param prodcd
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public int deleteOptionInfo(String prodcd, int id) throws Exception {
		int cnt = 0;

		QueryRunner run = new QueryRunner();
		Connection connection = DBCPInit.getInstance().getConnection();

		try {
			String query = "DELETE FROM shopprodinfo_user_option WHERE ID = ? AND PRODCD = ?";
			YDMAStringUtil.Print("[deleteOptionInfo | 옵션 데이터 삭제] ".concat(query));
			// Returns the number of rows deleted. An SQLException gives 0, while other exceptions
			// reach the caller.
			cnt = run.update(connection, query, id, prodcd);
		} catch (SQLException e) {
			e.printStackTrace();
			return cnt;
		} finally {
			connection.close();
		}
		return cnt;
	}

	/**
	 * @Method : insertOptProdInfo 옵션 목록을 삽입하는 쿼리
	 * @param dtoList - 쿼리에 셋팅할 옵션 리스트
	 * @param code    - PRODCD로 사용, 비어 있으면 각 옵션의 prodcd 사용
	 * @return
	 * @throws Exception
	 */
	public int insertOptProdInfo(List<ShopOptProdInfoDto> dtoList, String code, String prodcd, int id)
			throws Exception {
		int result = 0;

		Connection connection = DBCPInit.getInstance().getConnection();
		// Auto-commit is off, so all rows commit together or not at all.
		connection.setAutoCommit(false);
		PreparedStatement pstmt = null;

		try {

			List<String> fileds = new ArrayList<String>();
			fileds.add("ID");
			fileds.add("SKUSEQ");
			fileds.add("PRODCD");
			fileds.add("OPTPRODCD");
			fileds.add("OPTPRODNM");
			fileds.add("OPTSPECDES");
			fileds.add("OPTEA");
			fileds.add("OPTSALE");
			fileds.add("OPTSALEOUT");

			fileds.add("OPTNOTUSE");
			fileds.add("OPTSAFESTOCK");
			fileds.add("OPTVERTSTOCK");
			fileds.add("OPTADDAMT");
			fileds.add("LIMIT_PRICE");

			fileds.add("OPTDELYN");
			fileds.add("BARCODE");
			fileds.add("INSERTDT");
			fileds.add("INSERTID");
			fileds.add("MODIFYDT");
			fileds.add("MODIFYID");

			for (ShopOptProdInfoDto dto : dtoList) {
				pstmt = connection.prepareStatement(QueryStringUtils.queryStringInsert(fileds, "shopprodinfo_user_option"));

				// 쿼리 메인 데이터 삽입
				int i = 0;
				pstmt.setInt(++i, id);
				pstmt.setInt(++i, dto.getSkuseq());
				// An empty code uses each dto's own prodcd.
				pstmt.setString(++i, code.equals("") ? dto.getProdcd() : code);
				pstmt.setString(++i, dto.getOptprodcd());
				pstmt.setString(++i, dto.getOptprodnm());
				pstmt.setString(++i, dto.getOptspecdes());
				pstmt.setInt(++i, dto.getOptea());
				pstmt.setString(++i, dto.getOptsale());
				pstmt.setString(++i, dto.getOptsaleout());

				pstmt.setString(++i, dto.getOptnotuse());
				pstmt.setInt(++i, dto.getOptsafestock());
				pstmt.setInt(++i, dto.getOptvertstock());
				pstmt.setInt(++i, dto.getOptaddamt());
				pstmt.setInt(++i, dto.getLimit_price());

				pstmt.setString(++i, dto.getOptdelyn());
				pstmt.setString(++i, dto.getBarcode());
				// INSERTDT is always the current time and is not taken from dto.
				pstmt.setString(++i, TimeUtils.getCurrentTimeFormat());
				pstmt.setString(++i, dto.getInsertid());
				pstmt.setString(++i, dto.getModifydt());
				pstmt.setString(++i, dto.getModifyid());

				YDMAStringUtil.Print("[insertOptProdInfo | 수정 팝업 필수 옵션 저장] ".concat(pstmt.toString()));
				result += pstmt.executeUpdate();
			}

			// 도매 옵션 저장 결과 카운트 비교
			if (result == dtoList.size()) {
				// An empty dtoList commits nothing and returns 0.
				connection.commit();
			} else {
				throw new Exception(); // 입력 옵션 카운트와 인서트 옵션 카운트가 맞지 않은 경우 강제 에러
			}

		} catch (Exception e) {
			connection.rollback();
			e.printStackTrace();
			// After a rollback, result still holds the count reached before the failure. Only a
			// return equal to dtoList.size() means the rows were committed.
			return result;
		} finally {
			connection.close();
		}

		return result;
	}

	/**
	 * @Method : getDomeNoticeInfo 도매 포털 품목정보 조회
	 * @param code
	 * @param domeSeq
	 * @return
	 * @throws SQLException
	 */
	public List<NoticeInfoDto> getDomeNoticeInfo(String code, String domeSeq) throws SQLException {

		List<NoticeInfoDto> result = new ArrayList<NoticeInfoDto>();

		ResultSetHandler<List<NoticeInfoDto>> handler = new BeanListHandler<NoticeInfoDto>(NoticeInfoDto.class);
		QueryRunner run = new QueryRunner();

		Connection connection = null;

		try {
			connection = DBCPInit2.getInstance().getConnection();

			StringBuilder sqlBuilder = new StringBuilder();

			sqlBuilder.append("SELECT ATTRCD, ATTRNM, ").append(domeSeq)
					.append(" FROM mlinkdw.prodattrnm WHERE ATTRCD = ? AND ").append(domeSeq)
					.append(" IS NOT NULL ").append("ORDER BY ").append(domeSeq);
			String sql = sqlBuilder.toString();

			YDMAStringUtil.Print("[getDomeNoticeInfo | 수정 팝업 품목정보 조회] ".concat(sql));
			// BeanListHandler fills NoticeInfoDto properties by matching column names. Any
			// exception leaves the empty list to be returned.
			result = run.query(connection, sql, handler, code);
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		} finally {
			connection.close();
		}
		return result;
	}

	/**
	 * @Method : deleteShopaddprodinfo
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public int deleteShopaddprodinfo(int id) throws Exception {
		int result = 0;

		QueryRunner run = new QueryRunner();
		Connection connection = DBCPInit.getInstance().getConnection();

		try {

			String query = "DELETE FROM shopaddprodinfo_user WHERE PRODSEQ = " + id;
			YDMAStringUtil.Print("[deleteShopaddprodinfo | 기존 추가 옵션 삭제] ".concat(query));

			// Returns the number of rows deleted. An SQLException gives 0.
			result = run.update(connection, query);

		} catch (SQLException e) {
			e.printStackTrace();
			return result;
		} finally {
			connection.close();
		}
		return result;
	}

	/**
	 * @Method : insertAddProdInfo 기존 추가 옵션을 지우고 text_option의 추가 옵션을 삽입
	 * @param dto 해당 컬럼값이 들어 있는 dto
	 * @return
	 * @throws Exception
	 */
	public int insertAddProdInfo(ProductDomeAllItemDto dto) throws Exception {
		// A text_option of two lines or fewer yields no rows, so the old add options are deleted,
		// 0 equals 0 and the delete commits, and 0 is returned.
		int result = 0;

		Connection connection = DBCPInit.getInstance().getConnection();
		connection.setAutoCommit(false);
		PreparedStatement pstmt = null;

		try {

			List<String> fileds = new ArrayList<String>();
			List<ShopAddProdInfoDto> addOptList = new ArrayList<ShopAddProdInfoDto>();

			fileds.add("PRODSEQ");
			fileds.add("SKUSEQ"); // 1부터 옵션 전체 건 까지 순차 증가
			fileds.add("USER_CODE");
			fileds.add("PROD_TYPE1");
			fileds.add("PROD_VAL1");
			fileds.add("PROD_TYPE2");
			fileds.add("PROD_VAL2");
			fileds.add("PROD_AMT");
			fileds.add("PROD_CNT");
			fileds.add("INSERTDT");
			fileds.add("INSERTID");

			// 1. 기존 추가 옵션 삭제
			new QueryRunner().update(connection, "DELETE FROM shopaddprodinfo_user WHERE PRODSEQ = ?", dto.getId());

			// The delete above runs on connection, so it commits or rolls back together with these
			// inserts. A text_option that fails to parse leaves the old rows in place.
			pstmt = connection.prepareStatement(QueryStringUtils.queryStringInsert(fileds, "shopaddprodinfo_user"));

			// 2. 신규 추가 옵션 삽입
			addOptList = getAddOptList(dto, addOptList);

			int i = 0;
			for (ShopAddProdInfoDto optDto : addOptList) {
				// i is set back to 0 at the end of each row, so this pre-increment makes every row
				// bind indexes 1 to 11 in fileds order. PRODSEQ takes index 1 and INSERTID takes
				// index 11.
				++i;

				pstmt.setInt(i, dto.getId());
				pstmt.setInt(++i, optDto.getSkuseq());
				pstmt.setString(++i, optDto.getUser_code());
				pstmt.setString(++i, optDto.getProd_type1());
				pstmt.setString(++i, optDto.getProd_val1());
				pstmt.setString(++i, optDto.getProd_type2());
				pstmt.setString(++i, optDto.getProd_val2());
				pstmt.setInt(++i, optDto.getProd_amt());
				pstmt.setInt(++i, optDto.getProd_cnt());
				pstmt.setString(++i, optDto.getInsertdt());
				pstmt.setString(++i, optDto.getInsertid());

				i = 0;
				result = result + pstmt.executeUpdate();

			}

			// 도매 옵션 저장 결과 카운트 비교
			if (result == addOptList.size())
				connection.commit();
			else
				throw new Exception(); // 입력 옵션 카운트와 인서트 옵션 카운트가 맞지 않은 경우 강제 에러

		} catch (Exception e) {
			connection.rollback();
			e.printStackTrace();
			return result;
		} finally {
			connection.close();
		}

		return result;
	}

	/**
	 * text_option을 파싱해 추가 옵션 목록에 담는다.
	 * 첫 줄은 추가상품명, 둘째 줄은 옵션 타입, 셋째 줄부터 옵션 값
	 * 
	 * @param dto
	 * @param addOptList
	 * @return
	 */
	private List<ShopAddProdInfoDto> getAddOptList(ProductDomeAllItemDto dto, List<ShopAddProdInfoDto> addOptList) {

		// Split on \n only, so a \r left at a line end stays in that line's last field.
		String[] text_option = dto.getText_option().split("\n");

		for (int k = 0; k < text_option.length - 2; k++) {
			ShopAddProdInfoDto addOptDto = new ShopAddProdInfoDto();

			addOptDto.setSkuseq(k + 1); // skuseq
			// Integer.parseInt throws if the session compno is not a whole number.
			addOptDto.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
			addOptDto.setCompayny_goods_cd(dto.getIcode());
			addOptDto.setUser_code(text_option[0]);

			String prod_type2 = "";
			String prod_val2 = "";

			String[] prod_type = text_option[1].split("=");
			String[] detail = text_option[2 + k].split("=");
			// 4번째 값은 금액, 5번째 값은 재고 (0이면 999)
			int amount = Integer.parseInt(detail[3]);
			// A stock of 0 is stored as 999. A value line needs at least five "=" fields, or the
			// indexing throws.
			int cnt = Integer.parseInt(detail[4]) == 0 ? 999 : Integer.parseInt(detail[4]);

			// A header "[색상=사이즈]" with a line "빨강=L=x=1000=0" gives prod_type2 "색상_사이즈", prod_val2
			// "빨강_L", amount 1000 and stock 999. A header "[색상]" gives "색상" and the first field
			// alone.
			if (text_option[1].contains("=")) {
				// 타입이 2가지일 때 [ ] 안의 두 타입명을 _ 로 연결
				prod_type2 = prod_type[0].substring(prod_type[0].indexOf('[') + 1).concat("_") + prod_type[1].substring(0, prod_type[1].indexOf(']'));
				prod_val2 = detail[0].concat("_").concat(detail[1]);
			}
			// 한개만 존재 할때
			else {
				prod_type2 = prod_type[0].substring(prod_type[0].indexOf('[') + 1, prod_type[0].indexOf(']'));
				prod_val2 = detail[0];
			}

			addOptDto.setProd_type1("추가상품명");
			addOptDto.setProd_val1(text_option[0]);
			addOptDto.setProd_type2(prod_type2);
			addOptDto.setProd_val2(prod_val2);
			addOptDto.setProd_amt(amount);
			addOptDto.setProd_cnt(cnt);
			addOptDto.setInsertdt(TimeUtils.getCurrentTimeFormat());

			addOptDto.setInsertid(YDMASessonUtil.getUserInfo().getUserId());

			addOptList.add(addOptDto);
		}

		return addOptList;
	}

	/**
	 * 업데이트 변경내역 조회
	 * @param domeCode
	 * @param iCode
	 * @return
	 * @throws Exception
	 */
	public ProductDomeAllItemDto getUpdateLogView(String domeCode, String iCode) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
				
		try {
			connection = DBCPInit2.getInstance().getConnection();
			
			StringBuffer sql = new StringBuffer();		
			
			sql.append("SELECT COALESCE(iname,'') as iname, \r\n");
			sql.append("	   COALESCE(delivery_amount,0) as delivery_amount, \r\n");
			sql.append("	   COALESCE(delivery_qty,'') as delivery_qty, \r\n");
			sql.append("	   COALESCE(price,0) as price, \r\n");
			sql.append("	   COALESCE(img,'') as img, \r\n");
			sql.append("	   COALESCE(content,'') as content, \r\n");
			sql.append("	   COALESCE(select_option,'') as select_option, \r\n");
			sql.append("	   COALESCE(status,'') as status, \r\n");
			sql.append("	   COALESCE(text_option,'') as text_option \r\n");
			sql.append("  FROM mlinkdw.shopprodinfo_all \r\n");
			sql.append(" WHERE dome_code = ? \r\n");
			sql.append("   AND icode = ?");

			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			pstmt.setString(1, domeCode);
			pstmt.setString(2, iCode);

			YDMAStringUtil.Print("[도매포탈 변경 내역 조회] ".concat(pstmt.toString()));
			rs = pstmt.executeQuery();

			// Only the first matching row is read. The method returns null when no row matches.
			if(rs.next()) {
				ProductDomeAllItemDto dto = new ProductDomeAllItemDto();

				dto.setIname(rs.getString("iname"));
				dto.setDelivery_amount(rs.getInt("delivery_amount"));
				dto.setDelivery_qty(rs.getString("delivery_qty"));
				dto.setPrice(rs.getInt("price"));
				dto.setContent(rs.getString("content"));
				dto.setImg(rs.getString("img"));
				dto.setSelect_option(rs.getString("select_option"));
				dto.setStatus(rs.getString("status"));
				dto.setText_option(rs.getString("text_option"));

				return dto;
			} else {
				return null;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit2.getInstance().freeConnection(connection, pstmt, rs);
		}
	}

	/**
	 * 도매포털 사용자 상품 icode - dome_code 전체 조회
	 * @return
	 * @throws Exception
	 */
	public List<ProductDomeAllItemDto> getDome_user_info() throws Exception{
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		List<ProductDomeAllItemDto> user_list = new ArrayList<ProductDomeAllItemDto>();
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			StringBuffer sql = new StringBuffer();		
			
			// There is no userid filter, so this returns icode and dome_code for every user's
			// rows, with nulls read as ''.
			sql.append("SELECT IFNULL(icode, '') as icode, \r\n");
			sql.append("	   IFNULL(dome_code, '') as dome_code \r\n");
			sql.append("  FROM shopprodinfo_user \r\n");
		
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());

			YDMAStringUtil.Print("[도매포털 사용자 상품 코드, 도매코드 전체 조회] ".concat(pstmt.toString()));
			rs = pstmt.executeQuery();

			while (rs.next()) {
				ProductDomeAllItemDto dto = new ProductDomeAllItemDto();
				
				dto.setDome_code(rs.getString("dome_code"));
				dto.setIcode(rs.getString("icode"));
							
				user_list.add(dto);
			}

			return user_list;

		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit2.getInstance().freeConnection(connection, pstmt, rs);
		}
	}
	
	/**
	 * 도매포털 전체 상품에서 icode, dome_code 별로 vender_code, status를 조회하여 리스트로 담는다.
	 * @param user_list
	 * @return
	 * @throws Exception
	 */
	public List<ProductDomeAllItemDto> getDome_all_vender_code(List<ProductDomeAllItemDto> user_list) throws Exception{
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		List<ProductDomeAllItemDto> all_list = new ArrayList<ProductDomeAllItemDto>();
		
		try {
			connection = DBCPInit2.getInstance().getConnection();
			
			StringBuffer sql = new StringBuffer();		
			
			sql.append("SELECT COALESCE(vender_code, '') as vender_code, \r\n");
			sql.append("       COALESCE(status, '') as status \r\n");
			sql.append("  FROM mlinkdw.shopprodinfo_all \r\n");
			sql.append(" WHERE dome_code = ? \r\n");
			sql.append("   AND icode = ?");

			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			
			// One statement is reused for every entry. The input dto objects themselves are
			// updated and added, so the result shares them with user_list. An entry appears once
			// per matching row, or not at all when nothing matches.
			for(ProductDomeAllItemDto dto : user_list) {
				pstmt.setString(1, dto.getDome_code());
				pstmt.setString(2, dto.getIcode());
				
				YDMAStringUtil.Print("[도매포털 전체 변경내역 조회] ".concat(pstmt.toString()));
				rs = pstmt.executeQuery();
				
				while (rs.next()) {
					dto.setIcode(dto.getIcode());
					
					dto.setVender_code(
							rs.getString("vender_code") != null && !rs.getString("vender_code").equals("") ? rs.getString("vender_code") : "");
					dto.setStatus(rs.getString("status"));
					dto.setDome_code(dto.getDome_code());
					all_list.add(dto);
				}
			}

			return all_list;

		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit2.getInstance().freeConnection(connection, pstmt, rs);
		}
	}

	/**
	 * 도매포털 사용자 테이블 상품의 a_vender_code, a_status 업데이트
	 * @param vender_code
	 * @param dome_code
	 * @param icode
	 * @param status
	 * @throws Exception
	 */
	public void updateDome_user_vender_code(String vender_code, String dome_code, String icode, String status) throws Exception{
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			
			String sql = "update shopprodinfo_user " + 
			"   set a_vender_code = ?, " +
			"      a_status = ? " +
			"where dome_code = ? " + 
			"   and icode = ? " + 
			"   and userid = ? ";

			sql = sql.toUpperCase();
					
			pstmt = connection.prepareStatement(sql);				
			pstmt.setString(1, vender_code);
			pstmt.setString(2, status);
			pstmt.setString(3, dome_code);
			pstmt.setString(4, icode);
			// Only the session user's row is changed.
			pstmt.setString(5, YDMASessonUtil.getUserInfo().getUserId());

			YDMAStringUtil.Print("[updateDome_user_vender_code] ".concat(pstmt.toString()));
			pstmt.executeUpdate();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	}

	/**
	 * 추가옵션 문구 업데이트
	 * @param textOption
	 * @param domeCode
	 * @param icode
	 * @throws Exception
	 */
	public int updateUserTextOpiton(String textOption, String domeCode, String icode) throws Exception {
		int result = 0;
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			String sql = "update shopprodinfo_user set text_option = ? where dome_code = ? and icode = ? and userid = ?";
		
			pstmt = connection.prepareStatement(sql);
			pstmt.setString(1, textOption);
			pstmt.setString(2, domeCode);
			pstmt.setString(3, icode);
			pstmt.setString(4, YDMASessonUtil.getUserInfo().getUserId());
			YDMAStringUtil.Print("[updateDome_user_text_option] ".concat(pstmt.toString()));
			// Returns the number of rows updated, limited to the session user.
			result = pstmt.executeUpdate();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return result;
	}

	public void findId(ProductDomeAllItemDto dto) throws Exception{
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			String sql = "select id from shopprodinfo_user where userid = ? and dome_code = ? and icode = ?";
			
			pstmt = connection.prepareStatement(sql);				
			pstmt.setString(1, YDMASessonUtil.getUserInfo().getUserId());
			pstmt.setString(2, dto.getDome_code());
			pstmt.setString(3, dto.getIcode());
			YDMAStringUtil.Print("[DomeUser_findId] ".concat(pstmt.toString()));
			
			rs = pstmt.executeQuery();

			// With several matches the last id read wins. With none, dto's id is left as it was.
			while(rs.next()) {
				dto.setId(rs.getInt("id"));
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	}

	/**
	 * @Method : getAddProdInfo
	 * @param prodseq
	 * @return
	 * @throws Exception
	 */
	public List<ShopAddProdInfoDto> getAddProdInfo(int prodseq) throws Exception {
		List<ShopAddProdInfoDto> result = new ArrayList<ShopAddProdInfoDto>();

		ResultSetHandler<List<ShopAddProdInfoDto>> handler = new BeanListHandler<ShopAddProdInfoDto>(ShopAddProdInfoDto.class);
		QueryRunner run = new QueryRunner();

		Connection connection = DBCPInit.getInstance().getConnection();

		try {
			String sql = "SELECT * FROM shopaddprodinfo_user WHERE PRODSEQ=" + prodseq;
			// BeanListHandler maps columns to ShopAddProdInfoDto properties by name. Any exception
			// returns the empty list.
			result = run.query(connection, sql, handler);
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		} finally {
			connection.close();
		}
		return result;
	}

	/**
	 * @Method : getLoginIdPW
	 * @param shopCd
	 * @return
	 * @throws Exception
	 */
	public List<String> getLoginIdPW(String shopCd) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		List<String> list = new ArrayList<String>();
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			String sql = "select shoppingid, password from shopdtldome where compno = ? and shopcd = ? and shopseq = 1";
			
			pstmt = connection.prepareStatement(sql);				
			pstmt.setString(1, YDMASessonUtil.getUserInfo().getCompno());
			pstmt.setString(2, shopCd);
			YDMAStringUtil.Print("[getLoginIdPW] ".concat(pstmt.toString()));
			
			rs = pstmt.executeQuery();

			// Each row adds two entries, shoppingid then password, so the list alternates between
			// the two. It is empty when nothing matches.
			while(rs.next()) {
				list.add(rs.getString("shoppingid"));
				list.add(rs.getString("password"));
			}
			
			return list;
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	}

	/**
	 * 현재 사용자의 판매중 품목의 icode / iname / dome_code 를 조회한다.
	 * @param items
	 * @throws Exception
	 */
	public List<ProductDomeAllItemDto> getRMIcodeAndIname(List<ProductDomeAllItemDto> items) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		List<ProductDomeAllItemDto> user_list = new ArrayList<ProductDomeAllItemDto>();
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			String sql = "select icode, iname, dome_code from shopprodinfo_user where compno = ? and dome_code = ? and status = '0'";
			
			pstmt = connection.prepareStatement(sql);
			YDMAStringUtil.Print("[getRMIcodeAndIname] ".concat(pstmt.toString()));
			pstmt.setString(1, YDMASessonUtil.getUserInfo().getCompno());
			pstmt.setString(1, YDMASessonUtil.getUserInfo().getCompno());
			rs = pstmt.executeQuery();

			while(rs.next()) {
				ProductDomeAllItemDto dto = new ProductDomeAllItemDto();
				dto.setIcode(rs.getString("icode"));
				dto.setIname(rs.getString("iname"));
				dto.setDome_code(rs.getString("dome_code"));
				user_list.add(dto);
			}			
			return user_list;
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	}

	/**
	 * 사용자 상품 키워드 업데이트
	 * @param dto
	 * @throws Exception
	 */
	public void updateUserKeyword(ProductDomeAllItemDto dto) throws Exception{
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			String sql = "update shopprodinfo_user " + 
			"   set keyword = ? " +
			" where dome_code = ? " + 
			"   and icode = ? " + 
			"   and userid = ? ";

			sql = sql.toUpperCase();
					
			pstmt = connection.prepareStatement(sql);
			pstmt.setString(1, dto.getKeyword());
			pstmt.setString(2, dto.getDome_code());
			pstmt.setString(3, dto.getIcode());
			// Only the session user's row gets the new keyword.
			pstmt.setString(4, YDMASessonUtil.getUserInfo().getUserId());
			YDMAStringUtil.Print("[updateUserKeyword] ".concat(pstmt.toString()));
			pstmt.executeUpdate();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	}

	/**
	 * 상품 이미지정보 업데이트
	 * @param dto
	 * @throws Exception
	 */
	public void updateImage(ProductDomeAllItemDto dto) throws Exception{
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			StringBuffer sql = new StringBuffer();
			// This is not limited to the session user: every row with the same icode, iname and
			// dome_code gets the new image.
			sql.append("UPDATE SHOPPRODINFO_USER SET IMG = ?, IMG_TEXT_DETECTED = ?  ")
			   .append("WHERE ICODE = ? AND INAME = ? AND DOME_CODE = ?");
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
		
			int idx = 0;
			pstmt.setString(++idx, dto.getImg());
			// A new image resets the text-detected flag to "0".
			pstmt.setString(++idx, "0"); // 텍스트 검출 플래그 초기화
			pstmt.setString(++idx, dto.getIcode());
			pstmt.setString(++idx, dto.getIname());
			pstmt.setString(++idx, dto.getDome_code());

			int result = pstmt.executeUpdate();
			
			if(result > 0) {
				YDMAStringUtil.Print("[updateImage]이미지 업데이트 성공: " + dto.getIcode());
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	}

	/**
	 * 텍스트 감지 상태만 업데이트하는 메소드
	 * @param imagePath
	 * @param flag
	 * @throws Exception
	 */
	public void updateTextDetectedFlag(String imagePath, int flag) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			// Rows are matched by image path alone, so every row with that IMG is updated.
			String sql = "UPDATE SHOPPRODINFO_USER SET IMG_TEXT_DETECTED = ? WHERE IMG = ?";
			pstmt = connection.prepareStatement(sql.toUpperCase());
			pstmt.setInt(1, flag);
			pstmt.setString(2, imagePath);
			
			int result = pstmt.executeUpdate();
			
			if(result > 0) {
				YDMAStringUtil.Print("[updateTextDetectedFlag] 텍스트 감지 상태 업데이트 성공: " + imagePath);
			} else {
				YDMAStringUtil.Print("[updateTextDetectedFlag] 텍스트 감지 상태 업데이트 실패: " + imagePath);
			}
			
		} catch (Exception e) {
			// Errors are logged and not thrown, so the caller sees the same outcome for a failure
			// and a success. A 0-row update is only logged.
			e.printStackTrace();
			// 실패해도 예외를 던지지 않음
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, null);
		}
	}
}
