package com.qualevex.mlink.yellim.shop.common;

public interface IShopProgress extends AutoCloseable{
}
