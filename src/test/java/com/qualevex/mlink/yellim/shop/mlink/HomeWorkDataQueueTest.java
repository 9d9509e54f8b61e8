package com.qualevex.mlink.yellim.shop.mlink;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class HomeWorkDataQueueTest {

	private static ShoppingmallDTO shop(String shopcd, int seq) {
		ShoppingmallDTO dto = new ShoppingmallDTO();
		dto.setSHOPCD(shopcd);
		dto.setSHOPSEQ(seq);
		return dto;
	}

	@Test
	void accountRowsWaitOnceAndObserverSeesEveryChange() {
		// The queue is shared, so the observer is removed in finally to keep other tests from
		// notifying it.
		HomeWorkDataQueue queue = HomeWorkDataQueue.get();
		List<Object> seen = new ArrayList<>();
		HomeObserver observer = new HomeObserver() {
			public void update(Object data) { seen.add(data); }
			public void updateComplete(Object data) { }
		};
		queue.addObserver(observer);
		try {
			ShoppingmallDTO a = shop("test9001", 1);
			queue.add(a);
			queue.add(shop("test9001", 2));
			// A row is identified by SHOPCD and SHOPSEQ. Adding the same pair again neither adds a
			// row nor queues it twice.
			queue.add(shop("test9001", 1)); // same account again: still one row, waits once

			List<ShoppingmallDTO> wait = queue.getWaitData();
			// Waiting rows are handed out once, and the next call gives null.
			assertEquals(2, wait.size());
			assertNull(queue.getWaitData());

			ShoppingmallDTO done = shop("test9001", 2);
			done.setNEWORDER(5);
			// complete carries NEWORDER into the stored row for the same account.
			queue.complete(done);
			ShoppingmallDTO row = queue.getAllData2().stream()
					.filter(p -> p.getSHOPCD().equals("test9001") && p.getSHOPSEQ() == 2).findFirst().get();
			assertEquals(5, row.getNEWORDER());
			// Completing does not put the row back in the waiting list.
			assertNull(queue.getWaitData());

			// These calls produce four notifications, and each passes the queue itself.
			assertEquals(4, seen.size());
			assertSame(queue, seen.get(0));
		} finally {
			queue.deleteObserver(observer);
		}
	}
}
