package com.ixvitro.yldsports.util;

/**
 * 报名表的一个字段
 */
public class RegistrationForm {
	String name;
	String type;
	String index;
	String isMandatory;
	String isRequired;
	String extra;
	String description;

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

	public void setIndex(String index) {
		this.index = index;
	}

	public void setIsMandatory(String isMandatory) {
		this.isMandatory = isMandatory;
	}

	public String getIsRequired() {
		return isRequired;
	}

	public void setIsRequired(String isRequired) {
		this.isRequired = isRequired;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
