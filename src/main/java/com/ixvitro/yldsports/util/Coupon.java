package com.ixvitro.yldsports.util;

/**
 * 优惠券
 */
public class Coupon {
	String couponId;
	String userId;
	String serialNumber;
	String valid;
	String amount;
	String createTime;
	String useTime;
	String restrictions;
	String type;
	String validTime;
	String status;

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setValid(String valid) {
		this.valid = valid;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}

	public String getRestrictions() {
		return restrictions;
	}

	public void setRestrictions(String restrictions) {
		this.restrictions = restrictions;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValidTime() {
		return validTime;
	}

	public void setValidTime(String validTime) {
		this.validTime = validTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
