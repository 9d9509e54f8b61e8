package com.qualevex.mlink.yellim.data.dao;

/**
 * Product notice information of a product. Its callers only create it; it holds no members yet.
 */
public class ProductIforDao {
}
