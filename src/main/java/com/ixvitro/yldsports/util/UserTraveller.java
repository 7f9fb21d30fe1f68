/*
 * Holds a traveller entry tied to a user by userId: its own id, name, type and ID card number, all
 * as strings with full accessors. toString lists all five fields, and unset ones print as null.
 */
package com.ixvitro.yldsports.util;

public class UserTraveller {
	String travellerId;
	String userId;
	String name;
	String type;
	String idCardNo;

	public String getTravellerId() {
		return travellerId;
	}

	public void setTravellerId(String travellerId) {
		this.travellerId = travellerId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idcardno) {
		this.idCardNo = idcardno;
	}

	@Override
	public String toString() {
		return "Usertraveller [usertraveller_id=" + travellerId
				+ ", usertraveller_userid=" + userId
				+ ", usertraveller_name=" + name + ", usertraveller_type="
				+ type + ", usertraveller_idcardno=" + idCardNo
				+ "]";

	}

}
