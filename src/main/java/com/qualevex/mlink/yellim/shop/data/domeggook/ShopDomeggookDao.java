package com.qualevex.mlink.yellim.shop.data.domeggook;

/**
 * Declares no members, so it has no behaviour of its own.
 */
public class ShopDomeggookDao {
	
}
