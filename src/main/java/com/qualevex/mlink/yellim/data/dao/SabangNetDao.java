package com.qualevex.mlink.yellim.data.dao;

/**
 * Sending products to the Sabangnet relay. Its callers only create it; it holds no members yet.
 */
public class SabangNetDao {
}
