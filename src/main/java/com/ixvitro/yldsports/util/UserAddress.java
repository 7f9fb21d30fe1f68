/*
 * Holds one saved address for a user, with all fields kept as strings and full accessors. toString
 * prints every field under underscore-style labels, for example "Useraddress [useraddress_id=7,
 * useraddress_userid=...]".
 */
package com.ixvitro.yldsports.util;

public class UserAddress {
	String addressId;
	String userId;
	String recipients;
	String address;
	String phoneNumber;
	String zipCode;

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userid) {
		this.userId = userid;
	}

	public String getRecipients() {
		return recipients;
	}

	public void setRecipients(String recipients) {
		this.recipients = recipients;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	@Override
	public String toString() {
		// Fields that were never set print as the text null.
		return "Useraddress [useraddress_id=" + addressId
				+ ", useraddress_userid=" + userId
				+ ", useraddress_recipients=" + recipients
				+ ", useraddress_address=" + address
				+ ", useraddress_phonenumber=" + phoneNumber
				+ ", useraddress_zipcode=" + zipCode + "]";
	}

}
