/*
 * Holds filters for querying device types by name, ratio, delFlag, isSplicing, splicingRow and
 * splicingColumn; it does not extend BaseReq, so it carries no paging state.
 */
package com.rallabex.epd.entity.request;

public class DeviceTypeQueryReq{

	private static final long serialVersionUID = 1L;
	private String delFlag;
	/**
	 * Every field is a boxed type or String, so each stays null until set and any subset of the
	 * filters can be given.
	 */
	private Integer isSplicing;
	private String name;
	private String ratio;
	private Long splicingColumn;
	private Long splicingRow;

	public String getDelFlag() {
		return delFlag;
	}

	public Integer getIsSplicing() {
		return isSplicing;
	}

	public String getName() {
		return name;
	}

	public String getRatio() {
		return ratio;
	}

	public Long getSplicingColumn() {
		return splicingColumn;
	}

	public Long getSplicingRow() {
		return splicingRow;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public void setIsSplicing(Integer isSplicing) {
		this.isSplicing = isSplicing;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRatio(String ratio) {
		this.ratio = ratio;
	}

	public void setSplicingColumn(Long splicingColumn) {
		this.splicingColumn = splicingColumn;
	}

	public void setSplicingRow(Long splicingRow) {
		this.splicingRow = splicingRow;
	}
}
