package com.ixvitro.yldsports.util;

public class StringHolder {
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
