package com.qualevex.mlink.yellim.shop.data;

import static com.qualevex.mlink.yellim.TestSession.exec;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.TestSession;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;

/**
 * The job status that an API mall's registration (one work group) ends with, on the local MariaDB.
 */
class MallProductRegServiceTest {

	private static final String COMPNO = "990331";
	private static final String GRP = "test-mallreg-990331";

	@BeforeEach
	void session() throws Exception {
		TestSession.signIn(COMPNO);
		clean();
		// A systemconf row for this company, with PROCCNT 100, is present for the run.
		exec("INSERT INTO systemconf (COMPNO, PROCCNT) VALUES (?, 100)", COMPNO);
	}

	@AfterEach
	void clean() throws Exception {
		// The queue entry and the work rows are keyed by GRP, so each test starts and ends without
		// them.
		ShopWorkDataQueue.get().delete(GRP);
		TestSession.deleteRows(COMPNO, "systemconf");
		exec("DELETE FROM workmgrdetail WHERE WORKGRP = ?", GRP);
		exec("DELETE FROM workmgrmaster WHERE WORKGRP = ?", GRP);
	}

	/** 한 상품이 실패하고 다음 상품(이미 전송완료)으로 넘어가도 작업은 실패(-1)로 끝난다. */
	@Test
	void aFailedProductLeavesTheJobFailed() throws Exception {
		ShoppingmallDTO shop = new ShoppingmallDTO();
		shop.setSHOPCD("shop0273");
		shop.setSHOPSEQ(1);
		ShopProductSendDto send = new ShopProductSendDto(Arrays.asList(product("R1", "1"), product("R2", "2")), new ShopProductAdditionDto(), shop);
		send.setWorkgrp(GRP);
		// Work details follow the product list order, so index 1 is R2.
		send.setWorkMngDto();
		// R2 is marked W06, so the run moves on past it. The job status must still reflect R1's
		// failure.
		send.getWorkMngDto().getWork_detail().get(1).setStatus("W06");
		ShopWorkDataQueue.get().add(send);

		// login and register are overridden, so no mall is contacted, and every registration
		// throws.
		MallProductRegService service = new MallProductRegService() {
			protected Map<String, String> login(ShoppingmallDTO s) {
				return new HashMap<>();
			}

			protected String register(ProductDTO dto, ShopProductAdditionDto d, ShoppingmallDTO s, Map<String, String> auth) throws Exception {
				throw new Exception("등록 실패");
			}
		};
		// "-1" is the failed job status.
		assertEquals("-1", service.excute(send).getWorkMngDto().getWork_status());
	}

	private static ProductDTO product(String code, String seq) {
		ProductDTO dto = new ProductDTO();
		dto.setCompayny_goods_cd(code);
		dto.setWorkseq(seq);
		return dto;
	}
}
