package com.ixvitro.yldsports.util;

import java.util.ArrayList;

/**
 * 按日期分组的赛程: key 日期, value 是否今天, items 当天的比赛
 */
public class KeyValueList {

	private String key;
	private String value;
	private ArrayList items;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public ArrayList getItems() {
		return items;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}
}
