package com.ixvitro.yldsports.util;

/**
 * Holds a user's profile and contact details as strings with no validation. mobile, postalCode and
 * city have setters but no getters, so only code in this package can read them.
 */
public class UserProfile {

	String name;
	String address;
	/**
	 * The mobile number is stored exactly as given, with no format check.
	 */
	String mobile;
	String signature;
	String postalCode;
	String fax;
	String email;
	String website;
	String qq;
	String wechat;
	/**
	 * Province, city and district are kept apart from address and are never combined with it here.
	 */
	String province;
	String city;
	String district;
	String remark;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSignature() {
		return signature;
	}
	
	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getDistrict() {
		return district;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getFax() {
		return fax;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getWebsite() {
		return website;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getEmail() {
		return email;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getQq() {
		return qq;
	}

	public void setWebsite(String website) {
		this.website = website;
	}
	
	public String getWechat() {
		return wechat;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}

	public String getRemark() {
		return remark;
	}
	
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
	public void setQq(String qq) {
		this.qq = qq;
	}
	
	public void setWechat(String wechat) {
		this.wechat = wechat;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}

}
