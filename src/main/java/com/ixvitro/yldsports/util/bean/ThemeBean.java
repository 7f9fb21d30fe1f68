/*
 * Holds one subject record (id, name, avatar, date text, sort weight and status) with plain
 * getters and setters; it is Serializable with a fixed version id.
 */
package com.ixvitro.yldsports.util.bean;

import java.io.Serializable;

public class ThemeBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String subject_avatar;
	/**
	 * The date is kept as a String with no parsing here, so its format is whatever the caller
	 * stored, and it reads null until set.
	 */
	private String subject_date;
	private int subject_id;
	private String subject_name;
	/**
	 * Both ints read 0 until set. Nothing here orders by the weight or range-checks the status.
	 */
	private int subject_sortweight;
	private int subject_status;
	public String getSubject_avatar() {
		return subject_avatar;
	}
	public String getSubject_date() {
		return subject_date;
	}
	public int getSubject_id() {
		return subject_id;
	}
	public String getSubject_name() {
		return subject_name;
	}
	public int getSubject_sortweight() {
		return subject_sortweight;
	}
	public int getSubject_status() {
		return subject_status;
	}
	public void setSubject_avatar(String subject_avatar) {
		this.subject_avatar = subject_avatar;
	}
	public void setSubject_date(String subject_date) {
		this.subject_date = subject_date;
	}
	public void setSubject_id(int subject_id) {
		this.subject_id = subject_id;
	}
	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}
	public void setSubject_sortweight(int subject_sortweight) {
		this.subject_sortweight = subject_sortweight;
	}
	public void setSubject_status(int subject_status) {
		this.subject_status = subject_status;
	}
}
