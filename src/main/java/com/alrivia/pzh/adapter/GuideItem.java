/*
 * ListItem with two extra strings, djs and date; GuideListAdapter shows date and falls back to
 * djs.
 */
package com.alrivia.pzh.adapter;

public class GuideItem extends ListItem {
	private String djs;
	private String date;

	public String getDjs() {
		return djs;
	}

	public void setDjs(String djs) {
		this.djs = djs;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
