/*
 * Checks that ProductAddInterPark.complate lets an exception from the page request reach its
 * caller.
 */
package com.qualevex.mlink.yellim.shop.data.interpark;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.qualevex.mlink.yellim.dto.ProductAddOptionDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import java.util.ArrayList;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

class ProductAddInterParkTest {

	@Test
	void aFailedPageRequestReachesTheCallerOfTheSync() {
		// A one-month date range; the empty ShoppingmallDTO supplies no sign-in cookies.
		ProductAddOptionDTO option = new ProductAddOptionDTO();
		option.setSTART_DATE("2024-01-01");
		option.setEND_DATE("2024-01-31");

		// Without sign-in cookies the page request fails before anything is sent.
		assertThrows(Exception.class, () -> new ProductAddInterPark().complate(new ShoppingmallDTO(), option, null,
				new ArrayList<String>(), new NullProgressMonitor()));
	}
}
