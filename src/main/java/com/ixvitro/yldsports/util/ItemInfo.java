package com.ixvitro.yldsports.util;

// 评论条目: title=评论日期, subtitle=评论内容, remark=评论等级(1 好, 0 中, -1 差), content=平均分,
// imageUrl=评论人, price=评论人头像, link=评论等级
public class ItemInfo {
	private String title;
	private String subtitle;
	private String remark;
	private String content;
	private String imageUrl;
	private String price;
	private String link;
	public String getTitle() {
		return title;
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
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setLink(String link) {
		this.link = link;
	}
}
