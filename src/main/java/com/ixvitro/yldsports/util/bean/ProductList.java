/*
 * Pairs a result String with a raw List of products; unlike the other beans here, this class does
 * not implement Serializable.
 */
package com.ixvitro.yldsports.util.bean;

import java.util.List;

public class ProductList {
	private String result;
	/**
	 * The field is capitalized, but JavaBeans introspection of getProductList/setProductList
	 * reports the property name as productList.
	 */
	private List ProductList;
	public List getProductList() {
		return ProductList;
	}
	public String getResult() {
		return result;
	}
	public void setProductList(List productList) {
		ProductList = productList;
	}
	public void setResult(String result) {
		this.result = result;
	}
}
