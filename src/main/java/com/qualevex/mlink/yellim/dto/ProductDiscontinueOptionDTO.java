package com.qualevex.mlink.yellim.dto;

/**
 * Search conditions of the discontinued-products tab; the same conditions as ProductOperatingOptionDTO.
 */
public class ProductDiscontinueOptionDTO extends ProductOperatingOptionDTO {
}
