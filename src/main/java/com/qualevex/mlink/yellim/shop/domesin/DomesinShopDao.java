package com.qualevex.mlink.yellim.shop.domesin;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dao.ProductDomeAllItemDao;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.mlink.MLinkShopDao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * DB 핸들링 - 도매몰(쇼핑몰)에서 받은 상품(ProductItemDto)을 상품정보(shopprodinfo)와 옵션(shop_optprodinfo)에 저장하고,
 * 바뀐 상품의 쇼핑몰 전송 행(shopprodin, shop_optprodin)을 수정대기로 돌린다.
 */
public class DomesinShopDao {

	public static DomesinShopDao instance = new DomesinShopDao();
	private DomesinShopDao() {}
	public static DomesinShopDao get() {
		return instance;
	}

	// INSERT INTO 테이블 (열..) VALUES (?..) ON DUPLICATE KEY UPDATE 열 = ?.. 형태의 쿼리 생성
	public String getInsertOrUpdateQueryMapper(List<String> lstInsert, List<String> lstUpdate, String tableName) {
		return ProductDomeAllItemDao.getInsertOrUpdateQueryMapper(lstInsert, lstUpdate, tableName);
	}

	// 쇼핑몰별 카테고리 매핑 JSON (SHOP_CID_INFO)
	public String getCateJson(ProductItemDto item) throws JsonProcessingException {
		return MLinkShopDao.getCateJson(item);
	}

	/** 도매몰 상품코드에 도매몰별 접두어를 붙인 자사 상품코드 (온미 OM, 도매마트 DMT, 청백원 CBW, 17은 RM). 그 밖의 도매몰은 상품코드 그대로. */
	public String setDome_icode(String dome_code, String icode) {
		// dome_code must not be null, because switching on a null String throws
		// NullPointerException.
		switch (dome_code) {
		case "11" : return "OM" + icode;
		case "17" : return "RM" + icode;
		case "18" : return "DMT" + icode;
		case "34" : return "CBW" + icode;
		default : return icode;
		}
	}

	/**
	 * Order must match the values from infoValues exactly. This one list gives both the insert
	 * columns and the update columns.
	 */
	private static final List<String> INFO_COLS = Arrays.asList("COMPNO", "COMPAYNY_GOODS_CD", "GOODS_NM", "GOODS_KEYWORD", "MODEL_NM",
			"BRAND_NM", "MAKER", "ORIGIN", "GOODS_SEARCH", "SHOP_CID_INFO", "CLASS_CD1", "CLASS_CD2", "CLASS_CD3", "CLASS_CD4", "TAX_YN",
			"DELV_TYPE", "DELV_COST", "RETURN_DELV_COST", "DELV_QTY", "GOODS_COST", "GOODS_PRICE", "GOODS_CONSUMER_PRICE", "GOODS_REMARKS",
			"SELECT_OPTION", "TEXT_OPTION", "STATUS", "ISLIMIT", "LIMIT_PRICE", "IS_OVERSEAS", "ADULT", "ISRETURN", "ITYPE", "CERT_TYPE",
			"CERT", "CERTNO", "PROP1_CD", "PROP_VAL1", "PROP_VAL2", "PROP_VAL3", "PROP_VAL4", "PROP_VAL5", "PROP_VAL6", "PROP_VAL7",
			"PROP_VAL8", "PROP_VAL9", "PROP_VAL10", "PROP_VAL11", "PROP_VAL12", "PROP_VAL13", "PROP_VAL14", "PROP_VAL15", "PROP_VAL16",
			"PROP_VAL17", "PROP_VAL18", "PROP_VAL19", "PROP_VAL20", "PROP_VAL21", "PROP_VAL22", "IMG_PATH", "IMG_PATH1", "IMG_PATH2",
			"IMG_PATH3", "IMG_PATH4", "IMG_PATH5", "IMG_PATH6", "IMG_PATH7", "IMG_PATH8", "IMG_PATH9", "SELFMOD_NO", "SHOPMODIFYCONTENT",
			"INSERTDT", "INSERTID", "MODIFYDT", "MODIFYID");

	/**
	 * 받은 상품 한 건의 상품정보 열 값 (INFO_COLS 순서). MODIFYID 에는 도매몰의 수정일시(up_datetime)를 적는다:
	 * 수정사항 수집(DomesinProductGetDao.getIF_ModifyProduct)이 이보다 늦게 바뀐 상품만 고친다.
	 */
	private Object[] infoValues(String modi, ProductItemDto item, String now, String userid) throws Exception {
		// Padded to exactly 10 entries so IMG_PATH to IMG_PATH9 always get a value. Images past
		// the tenth are not stored.
		List<String> images = item.getImg() == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(item.getImg()));
		while (images.size() < 10) images.add("");
		return new Object[] { YDMASessonUtil.getCompnoInfo().getCompno(), item.getIcode(), item.getIname(), item.getSearch(), item.getModel(),
				item.getBrand(), item.getMaker(), item.getIcountry(), item.getKeyword(), getCateJson(item), item.getClass_cd1(),
				item.getClass_cd2(), item.getCid(), item.getClass_cd4(), item.getTax(), item.getDelivery_type(), item.getDelivery_amount(),
				item.getR_delivery_amount(), item.getDelivery_qty(), item.getCost(), item.getPrice(), item.getPrice_consumer(), item.getContent(),
				item.getSelect_option(), item.getText_option(), item.getStatus(), item.getIslimit(), item.getLimit_price(), item.getIs_overseas(),
				item.getAdult(), item.getIsreturn(), item.getItype(), item.getCert_type(), item.getCert(), item.getCert_no(), item.getGosi_code(),
				item.getGosi1(), item.getGosi2(), item.getGosi3(), item.getGosi4(), item.getGosi5(), item.getGosi6(), item.getGosi7(),
				item.getGosi8(), item.getGosi9(), item.getGosi10(), item.getGosi11(), item.getGosi12(), item.getGosi13(), item.getGosi14(),
				item.getGosi15(), item.getGosi16(), item.getGosi17(), item.getGosi18(), item.getGosi19(), item.getGosi20(), item.getGosi21(),
				item.getGosi22(), images.get(0), images.get(1), images.get(2), images.get(3), images.get(4), images.get(5), images.get(6),
				images.get(7), images.get(8), images.get(9), modi, item.getChange_list(), now, userid, now,
				item.getUp_datetime() == null ? "" : item.getUp_datetime() };
	}

	/**
	 * 받은 상품들을 상품정보에 넣거나 고친다 (상품코드가 같으면 고치고, 업체번호/상품코드/등록일은 그대로).
	 * 한 트랜잭션. 처리한 상품 수.
	 */
	private int saveInfo(String modi, List<ProductItemDto> items, IProgressMonitor monitor, int total_prod_count) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		// Leaving out the key and creation columns makes an upsert keep the first company, code,
		// insert date and insert user.
		List<String> lstUpdate = INFO_COLS.stream().filter(c -> !Arrays.asList("COMPNO", "COMPAYNY_GOODS_CD", "INSERTDT", "INSERTID").contains(c))
				.collect(Collectors.toList());
		try {
			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			pstmt = connection.prepareStatement(getInsertOrUpdateQueryMapper(INFO_COLS, lstUpdate, "shopprodinfo"));
			String now = YDMATimeUtil.getCurrentTimeByYDFormat();
			String userid = YDMASessonUtil.getUserInfo().getUserId();
			for (ProductItemDto item : items) {
				Object[] vals = infoValues(modi, item, now, userid);
				int i = 0;
				// Bind order follows the upsert: all 74 insert values first, then the 70 update
				// values in column order, 144 parameters per item. vals[c] only lines up while
				// vals and INFO_COLS have the same length and order.
				for (Object v : vals) pstmt.setObject(++i, v);
				for (int c = 0; c < INFO_COLS.size(); c++) {
					if (lstUpdate.contains(INFO_COLS.get(c))) pstmt.setObject(++i, vals[c]);
				}
				pstmt.addBatch();
				// This counts items added to the batch, not rows the database changed.
				result++;
				if (monitor != null) {
					monitor.subTask("[상품정보 저장 처리중..] of " + total_prod_count + "..." + result);
					monitor.worked(1);
				}
			}
			// All items go in one batch and one commit. Any failure rolls back every item in the
			// call.
			pstmt.executeBatch();
			connection.commit();
		} catch (Exception e) {
			if (connection != null) connection.rollback();
			e.printStackTrace();
			throw e;
		} finally {
			// Autocommit is restored before the pooled connection is freed, so the next borrower
			// does not inherit manual commit.
			if (connection != null) connection.setAutoCommit(true);
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return result;
	}

	/** 도매몰에서 바뀐 상품들을 상품정보에 저장한다 (modi: 자체 수정 번호 SELFMOD_NO). */
	public int saveShopProdInfo(String modi, List<ProductItemDto> items, IProgressMonitor monitor, int total_prod_count) throws Exception {
		return saveInfo(modi, items, monitor, total_prod_count);
	}

	/** 쇼핑몰에서 가져온 상품들을 상품정보에 저장한다. */
	public int saveInfoReverse(List<ProductItemDto> items, IProgressMonitor monitor) throws Exception {
		return saveInfo("", items, monitor, items.size());
	}

	/** 도매 포털에서 고른 상품들을 상품정보와 옵션에 저장한다. 모두 저장되면 true. */
	public boolean saveOrdInfo(List<ProductItemDto> items) throws Exception {
		// Info and options are saved in separate transactions. An option failure therefore leaves
		// the info rows committed. cnt counts every item, so a normal return gives true.
		int cnt = saveInfo("", items, null, items.size());
		saveShopOptProdInfo("", items, null, items.size());
		return cnt == items.size();
	}

	/**
	 * 받은 상품들의 선택옵션(SELECT_OPTION)을 옵션 정보(shop_optprodinfo)로 다시 쓴다: 상품의 옵션을 지우고 옵션마다
	 * 한 행 (옵션코드 = 상품코드-순번, 품절이면 재고 0, 아니면 999, 추가금액 = 옵션가 - 판매가).
	 */
	public int saveShopOptProdInfo(String modi, List<ProductItemDto> items, IProgressMonitor monitor, int total_prod_count) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		String compno = YDMASessonUtil.getCompnoInfo().getCompno();
		try {
			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			String now = YDMATimeUtil.getCurrentTimeByYDFormat();
			String userid = YDMASessonUtil.getUserInfo().getUserId();
			for (ProductItemDto item : items) {
				// Existing options are deleted even when the item now has none. Delete and insert
				// share one transaction.
				pstmt = connection.prepareStatement("DELETE FROM shop_optprodinfo WHERE COMPNO = ? AND PRODCD = ?");
				pstmt.setString(1, compno);
				pstmt.setString(2, item.getIcode());
				pstmt.executeUpdate();
				pstmt.close();

				List<DomesinOption> options = item.getSelect_option() == null || item.getSelect_option().isEmpty() ? null
						: ProductDomeAllItemDao.getOptionList(item.getSelect_option()).options;
				if (options == null || options.size() == 0) continue;

				// PRODSEQ is read from shopprodinfo, so the info row must be saved first. Without
				// it this inserts nothing and raises no error.
				pstmt = connection.prepareStatement("INSERT INTO shop_optprodinfo (PRODSEQ, SKUSEQ, COMPNO, PRODCD, OPTPRODCD, OPTPRODNM, OPTSPECDES, \r\n"
						+ " OPTSAFESTOCK, OPTVERTSTOCK, OPTADDAMT, LIMIT_PRICE, INSERTDT, INSERTID) \r\n"
						+ " SELECT PRODSEQ, ?, COMPNO, COMPAYNY_GOODS_CD, ?, ?, ?, ?, ?, ?, ?, ?, ? FROM shopprodinfo WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ?");
				int sku = 1;
				int price = YDMAStringUtil.convertToInt(item.getPrice());
				for (DomesinOption option : options) {
					String optionVal = Arrays.asList(option.getOptionName1(), option.getOptionName2(), option.getOptionName3()).stream()
							.filter(p -> p != null && !p.equals("")).collect(Collectors.joining(":"));
					// In stock gets 999 for both safe stock and virtual stock. Sold out gets 0.
					int cnt = option.getSoldOut() == 0 ? 999 : 0;
					int i = 0;
					pstmt.setInt(++i, sku);
					// Example: icode "A100" with the third option gives option code "A100-03".
					pstmt.setString(++i, item.getIcode().concat("-").concat(YDMAStringUtil.leftPad(String.valueOf(sku), 2, "0")));
					pstmt.setString(++i, option.getOptionType());
					pstmt.setString(++i, optionVal);
					pstmt.setInt(++i, cnt);
					pstmt.setInt(++i, cnt);
					// The add amount is the option price minus the sale price. For example, 12000
					// - 10000 = 2000. It can be negative, and it is 0 when no option price is
					// given.
					pstmt.setInt(++i, option.getOptionPrice() == 0 ? 0 : option.getOptionPrice() - price);
					// The compliance price is stored in LIMIT_PRICE.
					pstmt.setInt(++i, option.getCompliancePrice());
					pstmt.setString(++i, now);
					pstmt.setString(++i, userid);
					pstmt.setString(++i, compno);
					pstmt.setString(++i, item.getIcode());
					// 한 행씩: MariaDB는 INSERT ... SELECT의 일괄(batch) 실행을 받지 않는다
					pstmt.executeUpdate();
					sku++;
				}
				pstmt.close();
				// Only items that have options are counted and reported to the monitor, because
				// items without them were skipped by the continue above.
				result++;
				if (monitor != null) {
					monitor.subTask("[옵션정보 저장 처리중..] of " + total_prod_count + "..." + result);
					monitor.worked(1);
				}
			}
			connection.commit();
		} catch (Exception e) {
			if (connection != null) connection.rollback();
			e.printStackTrace();
			throw e;
		} finally {
			if (connection != null) connection.setAutoCommit(true);
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return result;
	}

	/**
	 * 바뀐 상품들의 쇼핑몰 전송 행 중 판매중(8000)인 것을 수정대기(7000)로 돌리고 자체 수정 번호를 적는다.
	 */
	public int setShopProductInUpdate(String modi, List<ProductDTO> items) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		// This runs in autocommit with no rollback, so each product's update commits on its own.
		try {
			connection = DBCPInit.getInstance().getConnection();
			pstmt = connection.prepareStatement("UPDATE shopprodin SET SHOPSENDSTATUS = 7000, SELFMOD_NO = ?, MODIFYDT = ? \r\n"
					+ " WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = ? AND SHOPSENDSTATUS = 8000");
			String now = YDMATimeUtil.getCurrentTimeByYDFormat();
			for (ProductDTO dto : items) {
				pstmt.setString(1, modi);
				pstmt.setString(2, now);
				pstmt.setString(3, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt.setString(4, dto.getCompayny_goods_cd());
				result += pstmt.executeUpdate();
			}
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return result;
	}

	/**
	 * 바뀐 상품들의 쇼핑몰 옵션 전송 행(shop_optprodin)에 옵션 정보의 품절/재고/추가금액을 옵션코드로 옮긴다.
	 */
	public int saveShopOptProdIn(String modi, List<ProductItemDto> items) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int result = 0;
		try {
			connection = DBCPInit.getInstance().getConnection();
			// Rows are matched by option code, so only send rows whose code still exists in the
			// option info are updated. Run this after saveShopOptProdInfo so the new values are
			// copied.
			pstmt = connection.prepareStatement("UPDATE shop_optprodin AS A \r\n"
					+ "  JOIN shop_optprodinfo AS B ON B.COMPNO = A.COMPNO AND B.OPTPRODCD = A.OPTPRODCD \r\n"
					+ "   SET A.OPTSAFESTOCK = B.OPTSAFESTOCK, A.OPTVERTSTOCK = B.OPTVERTSTOCK, A.OPTADDAMT = B.OPTADDAMT, \r\n"
					+ "       A.OPTSPECDES = B.OPTSPECDES, A.MODIFYDT = ? \r\n"
					+ " WHERE A.COMPNO = ? AND B.PRODCD = ?");
			String now = YDMATimeUtil.getCurrentTimeByYDFormat();
			for (ProductItemDto item : items) {
				pstmt.setString(1, now);
				pstmt.setString(2, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt.setString(3, item.getIcode());
				result += pstmt.executeUpdate();
			}
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return result;
	}
}
