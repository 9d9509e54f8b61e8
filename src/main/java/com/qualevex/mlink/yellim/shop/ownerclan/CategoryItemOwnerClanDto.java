package com.qualevex.mlink.yellim.shop.ownerclan;

/**
 * 오너클랜 카테고리 한 건. deep 은 단계("1" 대분류 ...), fullcat 은 "대 > 중 > 소" 전체 이름.
 */
public class CategoryItemOwnerClanDto {
	/**
	 * parent_cid is the empty string when the category has no parent.
	 */
	public String cid;
	public String parent_cid;
	public String name;
	public String fullcat;
	public String deep;
}
