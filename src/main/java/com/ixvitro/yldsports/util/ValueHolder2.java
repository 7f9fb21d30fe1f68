package com.ixvitro.yldsports.util;

public class ValueHolder2 {
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
