package com.qualevex.mlink.yellim.dto;

/**
 * Search conditions of the operating-products tab: wholesale mall ("전체" = all), folder, category code prefix, date range, search type and text, and the page (searchPage, 0-based: the rows from searchPage * searchBlock) of searchBlock rows.
 */
public class ProductOperatingOptionDTO {
	/**
	 * Holds a wholesale mall name, or "전체" for all of them.
	 */
	private String domemall;
	private String folder;
	private String category;
	private String startDate;
	private String endDate;
	private String searchType;
	private String searchText;
	/**
	 * Zero-based page; with searchBlock 50, page 2 starts at row 100. Like searchBlock, it is 0
	 * until set.
	 */
	private int searchPage;
	/**
	 * Rows per page; it multiplies searchPage to give the first row, so both must be set together.
	 */
	private int searchBlock;

	public String getDomemall() {
		return domemall;
	}

	public void setDomemall(String domemall) {
		this.domemall = domemall;
	}

	public String getFolder() {
		return folder;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	public String getSearchText() {
		return searchText;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	public int getSearchPage() {
		return searchPage;
	}

	public void setSearchPage(int searchPage) {
		this.searchPage = searchPage;
	}

	public int getSearchBlock() {
		return searchBlock;
	}

	public void setSearchBlock(int searchBlock) {
		this.searchBlock = searchBlock;
	}
}
