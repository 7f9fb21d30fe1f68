/*
 * Holds a contact's name, code, phone, email, address and remark as strings. Code and email have
 * setters but no getters, so only code in this package can read them.
 */
package com.ixvitro.yldsports.util;

public class Contact {

	String name;
	String code;
	String phone;
	String email;
	String address;
	String remark;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public String getRemark() {
		return remark;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
