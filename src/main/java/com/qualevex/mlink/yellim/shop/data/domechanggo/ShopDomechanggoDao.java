package com.qualevex.mlink.yellim.shop.data.domechanggo;

/**
 * Holds no members.
 */
public class ShopDomechanggoDao {
}
