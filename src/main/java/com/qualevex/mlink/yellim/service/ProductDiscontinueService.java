package com.qualevex.mlink.yellim.service;

/**
 * Service handed to the 품단종상품 tab (ProductDiscontinueDialog) when it opens. The tab reads its
 * rows through ProductDiscontinueUtil and runs each mall's discontinue through the modify service
 * of ProductProcessFactory, so this holds nothing of its own.
 */
public class ProductDiscontinueService {
}
