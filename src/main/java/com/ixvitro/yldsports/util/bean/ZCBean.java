/*
 * Wraps an int result and a raw, untyped List in a Serializable bean; serializing it succeeds only
 * if the list and every element in it are Serializable.
 */
package com.ixvitro.yldsports.util.bean;

import java.io.Serializable;
import java.util.List;

public class ZCBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private int result;
	private List ZcList;
	
	public int getResult() {
		return result;
	}
	public List getZcList() {
		return ZcList;
	}
	
	public void setResult(int result) {
		this.result = result;
	}
	public void setZcList(List zcList) {
		ZcList = zcList;
	}

}
