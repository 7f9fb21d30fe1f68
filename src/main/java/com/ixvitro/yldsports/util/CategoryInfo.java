/*
 * Holds a category's sort order, title, subtitle, image URL, description and remark. Only
 * sortOrder, subtitle and description have getters. sortOrder is a boxed Integer, so it is null
 * until set.
 */
package com.ixvitro.yldsports.util;

public class CategoryInfo {
	
	Integer sortOrder;
	String title;
	String subtitle;
	String imageUrl;
	String description;
	String remark;
	public Integer getSortOrder() {
		return sortOrder;
	}
	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getDescription() {
		return description;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
}
