/*
 * Holds an order's id, name and image URL and an untyped list of items.
 */
package com.ixvitro.yldsports.util;

import java.util.ArrayList;
import java.util.List;

public class OrderInfo {
	private Integer orderId;
	private String name;
	private String imageUrl;
	private List items;
	public Integer getOrderId() {
		return orderId;
	}
	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * The list should hold only CategoryInfo objects, since getItems hands it out as
	 * List<CategoryInfo> without checking.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
	}
	public String getName() {
		return name;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public List<CategoryInfo> getItems() {
		return items;
	}
}
