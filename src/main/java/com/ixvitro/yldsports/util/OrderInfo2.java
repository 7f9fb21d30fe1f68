package com.ixvitro.yldsports.util;

// 消息条目(消息列表用): id=消息id, orderNo=类型, name=状态, count=标题, amount=发布者,
// status=外部链接, payType=外部商品id, createTime=发送时间, address=接收者, phone=内容, remark=是否显示勾选框
public class OrderInfo2 {
	private String id;
	private String orderNo;
	private String name;
	private String count;
	private String amount;
	private String status;
	private String payType;
	private String createTime;
	private String address;
	private String phone;
	private String remark;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
