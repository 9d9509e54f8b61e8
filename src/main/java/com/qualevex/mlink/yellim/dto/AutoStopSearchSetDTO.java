package com.qualevex.mlink.yellim.dto;

/**
 * One saved search set of the automatic discontinue run (auto_stop_search_set row); content holds the conditions.
 */
public class AutoStopSearchSetDTO {
	/**
	 * seq reads 0 until set; name and content start null.
	 */
	private int seq;
	private String name;
	private String content;

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
