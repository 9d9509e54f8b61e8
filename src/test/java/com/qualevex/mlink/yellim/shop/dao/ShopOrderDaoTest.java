package com.qualevex.mlink.yellim.shop.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.TestSession;

/**
 * Orders collected twice and synchronised, as MainView and MLinkOrderConnection do it, on the local MariaDB.
 */
class ShopOrderDaoTest {

	/**
	 * Each test class uses its own COMPNO. Rows are deleted by COMPNO before and after every test,
	 * so classes sharing the database do not see each other's rows.
	 */
	private static final String COMPNO = "990201";

	private final ShopOrderDao dao = ShopOrderDao.get();

	@BeforeEach
	void session() throws Exception {
		TestSession.signIn(COMPNO);
		// Cleaning before the test too keeps rows left by an aborted run from changing the counts
		// below.
		clean();
	}

	@AfterEach
	void clean() throws Exception {
		TestSession.deleteRows(COMPNO, "shopordermst", "shopordermstlog");
	}

	/**
	 * Every order shares shop, seq, seller and the order date 2026-12-10 09:30, which falls inside
	 * the query window used below.
	 */
	private ShopOrderMstDto order(String orderId, String status) {
		ShopOrderMstDto dto = new ShopOrderMstDto();
		dto.setShopid("shop0003");
		dto.setShopseq("1");
		dto.setShop_userid("seller");
		dto.setOrder_id(orderId);
		dto.setMall_order_seq("1");
		dto.setOrder_status(status);
		dto.setOrder_date("2026-12-10 09:30:00");
		dto.setReceive_name("홍길동");
		return dto;
	}

	@Test
	void newOrdersAreStoredOnceAndAClaimKeepsItsOwnRow() throws Exception {
		assertFalse(dao.isOrdered("A100"));
		// SaveOrderCreate returns the number of rows it inserted.
		assertEquals(1, dao.SaveOrderCreate(Arrays.asList(order("A100", "100")), false));
		assertTrue(dao.isOrdered("A100"));

		// collected again: the stored order is left as it was
		ShopOrderMstDto again = order("A100", "100");
		again.setReceive_name("다른이름");
		// Collecting the same order id and status again inserts nothing and does not overwrite the
		// stored receiver name.
		assertEquals(0, dao.SaveOrderCreate(Arrays.asList(again), false));

		// a claim is a copy of the order with its own status and is stored beside it
		ShopOrderMstDto claim = order("A100", "100").clone("C02");
		// The claim differs from the order only by status C02, and that difference alone makes it
		// a new row.
		assertEquals(1, dao.SaveOrderCreate(Arrays.asList(claim), false));

		// The window bounds are yyyyMMddHHmm strings. 202612100000 to 202612102359 covers the
		// whole order day, and the next day's window must come back empty.
		List<ShopOrderMstDto> stored = dao.getShopOrder("shop0003", "1", "seller", "202612100000", "202612102359");
		assertEquals(2, stored.size());
		// Rows come back with the order first and the claim second.
		assertEquals("홍길동", stored.get(0).getReceive_name());
		assertEquals("C02", stored.get(1).getOrder_status());
		assertTrue(dao.getShopOrder("shop0003", "1", "seller", "202612110000", "202612112359").isEmpty());
	}

	private ShopOrderMstDto line(String product, String option) {
		ShopOrderMstDto dto = order("C300", "100");
		dto.setMall_product_id(product);
		dto.setP_sku_value(option);
		return dto;
	}

	@Test
	void eachProductAndOptionOfOneOrderKeepsItsOwnRow() throws Exception {
		// All three lines share order id C300. Only product or option differs, and each pair is
		// its own row.
		List<ShopOrderMstDto> lines = Arrays.asList(line("G1", "빨강"), line("G1", "파랑"), line("G2", "빨강"));
		assertEquals(3, dao.SaveOrderCreate(lines, false));
		// Saving the same lines again inserts nothing.
		assertEquals(0, dao.SaveOrderCreate(lines, false));
		lines.forEach(d -> d.setInvoice_no("555"));
		// SaveOrUpdate matches all three stored rows and returns 3.
		assertEquals(3, dao.SaveOrUpdate(lines));
		List<ShopOrderMstDto> stored = dao.getShopOrder("shop0003", "1", "seller", "202612100000", "202612102359");
		assertEquals(3, stored.size());
		stored.forEach(d -> assertEquals("555", d.getInvoice_no()));
	}

	@Test
	void synchronisedOrdersUpdateTheirStoredRow() throws Exception {
		dao.SaveOrderCreate(Arrays.asList(order("B200", "100")), false);
		ShopOrderMstDto stored = dao.getShopOrder("shop0003", "1", "seller", "202612100000", "202612102359").get(0);

		// the mall answers the same status: nonSync "1"; another status: nonSync "0"
		ShopOrderMstDto same = order("B200", "100");
		// The stored ordseq ties the collected copy to its row.
		same.setOrdseq(stored.getOrdseq());
		assertEquals("1", dao.ordDomeStatus(Arrays.asList(same)).get(0).getNonSync());
		ShopOrderMstDto shipped = order("B200", "401");
		shipped.setOrdseq(stored.getOrdseq());
		shipped.setInvoice_no("123456789");
		assertEquals("0", dao.ordDomeStatus(Arrays.asList(shipped)).get(0).getNonSync());

		// The update writes status 401 and the invoice into the existing row.
		assertEquals(1, dao.SaveOrUpdate(Arrays.asList(shipped)));
		shipped.setUserid("tester");
		// orderBackup returns 1 once a userid is set.
		assertEquals(1, dao.orderBackup(shipped));
		List<ShopOrderMstDto> after = dao.getShopOrder("shop0003", "1", "seller", "202612100000", "202612102359");
		// Updating and backing up must not add a row to shopordermst.
		assertEquals(1, after.size());
		assertEquals("401", after.get(0).getOrder_status());
		assertEquals("123456789", after.get(0).getInvoice_no());
	}

	/** 11번가 주문 응답을 11번가 명령들처럼 (ns2: 를 떼고) 읽는다. */
	private ShopOrderMstDtoList elevenst(String body) throws Exception {
		// The answer is wrapped in the ns2 namespace as the mall sends it. The "ns2:" prefix is
		// then stripped, so only unprefixed element names bind.
		String response = "<ns2:orders xmlns:ns2=\"http://skt.tmall.business.openapi.spring.service.client.domain/\">" + body + "</ns2:orders>";
		return (ShopOrderMstDtoList) JAXBContext.newInstance(ShopOrderMstDtoList.class).createUnmarshaller()
				.unmarshal(new StringReader(response.replaceAll("ns2:", "")));
	}

	@Test
	void elevenstOrderAnswersAreRead() throws Exception {
		// An answer with no orders carries result code "0".
		ShopOrderMstDtoList none = elevenst("<ns2:result_code>0</ns2:result_code><ns2:result_text>조회결과가 없습니다.</ns2:result_text>");
		assertEquals("0", none.getResult_code());

		ShopOrderMstDtoList orders = elevenst("<ns2:order><ordNo>202612100001</ordNo><ordPrdSeq>1</ordPrdSeq><addPrdYn>N</addPrdYn>"
				+ "<addPrdNo>0</addPrdNo><dlvNo>5001</dlvNo><dlvCst>2500</dlvCst><bmDlvCst>3000</bmDlvCst><dlvCstType>01</dlvCstType>"
				+ "<rcvrBaseAddr>서울 강남구 테헤란로 123</rcvrBaseAddr><rcvrDtlsAddr>4층 401호</rcvrDtlsAddr>"
				+ "</ns2:order><ns2:order><ordNo>202612100002</ordNo><rcvrBaseAddr>부산 해운대구 1</rcvrBaseAddr><rcvrDtlsAddr/></ns2:order>");
		// An order answer has no result_code element, and the field reads as "" rather than null.
		assertEquals("", orders.getResult_code());
		assertEquals(2, orders.getList().size());
		ShopOrderMstDto d = orders.getList().get(0);
		// ordNo, ordPrdSeq, addPrdYn, addPrdNo and dlvNo map to order_id, mall_exp_cd,
		// order_gubun, sku_value and copy_idx.
		assertEquals("202612100001/1/N/0/5001", String.join("/", d.getOrder_id(), d.getMall_exp_cd(), d.getOrder_gubun(), d.getSku_value(), d.getCopy_idx()));
		// dlvCst, bmDlvCst and dlvCstType map to delv_cost, bmDlvCst and delivery_method_str2.
		assertEquals("2500/3000/01", String.join("/", d.getDelv_cost(), d.getBmDlvCst(), d.getDelivery_method_str2()));
		// The address is the base address and the detail address joined by one space.
		assertEquals("서울 강남구 테헤란로 123 4층 401호", d.getReceive_addr());
		// An empty detail element leaves the base address alone, with no trailing space.
		assertEquals("부산 해운대구 1", orders.getList().get(1).getReceive_addr());
	}
}
