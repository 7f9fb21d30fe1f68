/*
 * Holds one banner's title, content, image and link URLs, start and end times, sort order, status,
 * create time and remark, all as strings. There are no getters and the fields are package-private,
 * so only code in this package can read them.
 */
package com.ixvitro.yldsports.util;

public class BannerInfo {
	String title;
	String content;
	String imageUrl;
	String linkUrl;
	String startTime;
	String endTime;
	String sortOrder;
	String status;
	String createTime;
	String remark;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String intro) {
		this.content = intro;
	}

	public void setImageUrl(String imgUrl) {
		this.imageUrl = imgUrl;
	}

	public void setLinkUrl(String link) {
		this.linkUrl = link;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
