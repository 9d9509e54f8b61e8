package com.qualevex.mlink.yellim.util;

import static com.qualevex.mlink.yellim.TestSession.exec;
import static com.qualevex.mlink.yellim.TestSession.scalar;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.dao.CategoryDAO;
import com.qualevex.mlink.yellim.dto.CategoryDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductOperatingOptionDTO;

/**
 * The search of the operating-products tab on rows this test puts in the local MariaDB: a product
 * on sale with two options sent to one account, a sold-out one, and one in a hidden folder.
 */
class ProductOperatingUtilTest {

	/**
	 * A fixed company number whose rows are deleted before and after each test.
	 */
	static final String COMPNO = "990102";

	@BeforeEach
	void seed() throws Exception {
		TestSession.signIn(COMPNO);
		clean();
		// Category T9990102 is used as CLASS_CD3 by all three products.
		exec("INSERT INTO category (ID, NAME, FULL_NAME, PARENT_CODE, LEVEL) VALUES ('T9990102', '테스트', '가>나>테스트', 'T99', 3)");
		// Each entry is code, status and day of month. T1 is on sale, T2 has status 1, and T3 is
		// on sale but placed in a NOT_ folder below. The day is one digit, giving 2026-01-01 to
		// 2026-01-03.
		for (String[] p : new String[][] { { "T1", "0", "1" }, { "T2", "1", "2" }, { "T3", "0", "3" } }) {
			exec("INSERT INTO shopprodinfo (COMPNO, COMPAYNY_GOODS_CD, GOODS_NM, STATUS, GOODS_KEYWORD, CLASS_CD1, CLASS_CD2, CLASS_CD3, CLASS_CD4,"
					+ " IMG_PATH, GOODS_PRICE, GOODS_COST, INSERTDT) VALUES (?, ?, ?, ?, 'shop0100', '', '', 'T9990102', '', 'a.jpg', '1000', '700', ?)",
					COMPNO, p[0], "상품" + p[0], p[1], "2026-01-0" + p[2] + " 10:00:00");
		}
		// PRODSEQ is generated by the database, so it is read back to link the option and send
		// rows.
		String prodseq = scalar("SELECT PRODSEQ FROM shopprodinfo WHERE COMPNO = ? AND COMPAYNY_GOODS_CD = 'T1'", COMPNO);
		exec("INSERT INTO shop_optprodinfo (PRODSEQ, SKUSEQ, COMPNO, OPTPRODCD, OPTPRODNM, STATUS) VALUES (?, 1, ?, 'T1-01', '색상:빨강', '0'), (?, 2, ?, 'T1-02', '색상:파랑', '0')",
				prodseq, COMPNO, prodseq, COMPNO);
		// T1 is sent to account shop0075/1 under mall product number 777. Only its first option is
		// sent.
		exec("INSERT INTO shopprodin (COMPNO, SHOPCD, SHOPSEQ, SHOP_USERID, PRODSEQ, SHOPPRODNO, COMPAYNY_GOODS_CD, GOODS_NM, STATUS, GOODS_KEYWORD,"
				+ " CLASS_CD1, CLASS_CD2, CLASS_CD3, CLASS_CD4, IMG_PATH, GOODS_PRICE, GOODS_COST) VALUES (?, 'shop0075', 1, 'seller', ?, '777', 'T1', '상품T1', '0',"
				+ " 'shop0100', '', '', 'T9990102', '', 'a.jpg', '1000', '700')", COMPNO, prodseq);
		// This company has a single shopprodin row, so the scalar finds T1's SENDSEQ.
		String sendseq = scalar("SELECT SENDSEQ FROM shopprodin WHERE COMPNO = ?", COMPNO);
		exec("INSERT INTO shop_optprodin (SENDSEQ, SKUSEQ, COMPNO, SHOPPRODNO, PRODSEQ, OPTPRODCD, OPTPRODNM, STATUS) VALUES (?, 1, ?, '777', ?, 'T1-01', '색상:빨강', '0')",
				sendseq, COMPNO, prodseq);
		exec("INSERT INTO shopprodfolders (COMPNO, FOLDER, COMPAYNY_GOODS_CD) VALUES (?, 'F1', 'T1'), (?, 'NOT_HIDE', 'T3')", COMPNO, COMPNO);
	}

	@AfterEach
	void clean() throws Exception {
		TestSession.deleteRows(COMPNO, "shop_optprodin", "shopprodin", "shop_optprodinfo", "shopprodinfo", "shopprodfolders");
		exec("DELETE FROM category WHERE ID = 'T9990102'");
	}

	/**
	 * Returns a new unfiltered search on each call: page 0, 20 rows a page, all malls. Tests
	 * change their own copy.
	 */
	static ProductOperatingOptionDTO search() {
		ProductOperatingOptionDTO dto = new ProductOperatingOptionDTO();
		dto.setDomemall("전체");
		dto.setFolder("");
		dto.setCategory("");
		dto.setStartDate("");
		dto.setEndDate("");
		dto.setSearchType("GOODS_NM");
		dto.setSearchText("");
		dto.setSearchPage(0);
		dto.setSearchBlock(20);
		return dto;
	}

	@Test
	void operatingProductsShowOnlyProductsOnSaleOutsideHiddenFolders() {
		ProductOperatingUtil util = new ProductOperatingUtil();
		List<ProductDTO> products = util.getGridItems(search(), "A", "", "", false);
		// Only T1 is listed. T2 is excluded by its status and T3 by its NOT_ folder.
		assertEquals(List.of("T1"), products.stream().map(ProductDTO::getCompayny_goods_cd).collect(Collectors.toList()));
		// The "A" node lists both options of the product, not only the sent one.
		assertEquals(2, products.get(0).getOPTIONS().size());
		assertEquals("1", products.get(0).getRowno());
		// One row at 20 a page gives one page.
		assertEquals(1, util.getProductTotalPage(search(), "A", "", "").getTOTAL_PAGE());

		ProductOperatingOptionDTO folder = search();
		folder.setFolder("F1");
		assertEquals(1, util.getGridItems(folder, "A", "", "", false).size());
		// Choosing the NOT_ folder itself does show T3.
		folder.setFolder("NOT_HIDE");
		assertEquals(List.of("T3"), util.getGridItems(folder, "A", "", "", false).stream().map(ProductDTO::getCompayny_goods_cd).collect(Collectors.toList()));

		ProductOperatingOptionDTO text = search();
		text.setSearchText("없는상품");
		assertEquals(0, util.getGridItems(text, "A", "", "", false).size());
	}

	@Test
	void allNodeRowsHaveNoMallCodeAndAreFoundByTheirMallProductNumber() {
		ProductOperatingOptionDTO dto = search();
		dto.setSearchType("SHOPPRODNO");
		dto.setSearchText("777");
		List<ProductDTO> products = new ProductOperatingUtil().getGridItems(dto, "A", "", "", false);
		assertEquals(List.of("T1"), products.stream().map(ProductDTO::getCompayny_goods_cd).collect(Collectors.toList()));
		// Although T1 was found through its mall number 777, the "A" row carries no shop code or
		// seller ID.
		assertEquals("", products.get(0).getShopcd());
		assertEquals("", products.get(0).getSHOP_USERID());
		assertEquals("-1", products.get(0).getSendstats()); // not sent: ProductStatus.대기, as the tree parses it
		assertEquals("", products.get(0).getOPTIONS().get(0).getSHOPPINGID());
	}

	@Test
	void shopTreeAccountProductsFoldersAndCategories() {
		ProductOperatingUtil util = new ProductOperatingUtil();
		List<ProductDTO> tree = util.getShoppingMallTreeItems(search());
		ProductDTO account = tree.stream().filter(p -> p.getShopcd().equals("shop0075") && p.getShopseq().equals("1")).findFirst().get();
		// The account node counts the one product sent to it.
		assertEquals(1, account.getCOUNTS());

		List<ProductDTO> sent = util.getGridItems(search(), "U", "shop0075", "1", false);
		assertEquals("777", sent.get(0).getShopprodno());
		// The account view lists only the option actually sent, with that account's seller ID.
		assertEquals(1, sent.get(0).getOPTIONS().size());
		assertEquals("seller", sent.get(0).getOPTIONS().get(0).getSHOPPINGID());
		assertEquals(0, util.getGridItems(search(), "U", "shop0075", "2", false).size());

		// Both F1 and NOT_HIDE are listed as folders.
		assertEquals(2, util.getProductFolders().size());

		List<CategoryDTO> categories = CategoryDAO.get().selectCategoryWithProductInfoCount(search());
		// All three products carry this category, but the count is 1.
		assertEquals(1, categories.stream().filter(c -> c.getCODE().equals("T9990102")).findFirst().get().getCOUNTS());
	}
}
