/*
 * A mutable holder for a single string, which stays null until set.
 */
package com.ixvitro.yldsports.util;

public class ValueHolder {
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
}
