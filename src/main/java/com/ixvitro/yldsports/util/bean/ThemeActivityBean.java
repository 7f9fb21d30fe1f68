/*
 * Holds one subject_object record: ten fields with a getter and setter apiece, and no other
 * behavior. The subject id and subject name are separate fields, the sort weight and type are
 * plain ints, and the price is kept as text. Unset ints read 0 and unset Strings read null. The
 * class is Serializable with a fixed version id.
 */
package com.ixvitro.yldsports.util.bean;

import java.io.Serializable;

public class ThemeActivityBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String subject_object_avatar;
	private String subject_object_description;
	private int subject_object_id;
	private String subject_object_name;
	private int subject_object_objectid;
	/**
	 * The price is a String, so nothing here parses it; a caller must parse it before any
	 * arithmetic and handle null.
	 */
	private String subject_object_price;
	/**
	 * Nothing in this class sorts by this weight. Any ordering is applied by whoever reads the
	 * value, and an unset weight reads 0.
	 */
	private int subject_object_sortweight;
	/**
	 * subject_object_subjectid and subject_object_subjectname are set independently, so nothing
	 * here keeps the id and the name in step with each other.
	 */
	private int subject_object_subjectid;
	private String subject_object_subjectname;
	/**
	 * The type is an unchecked int; any value, including 0 when never set, is stored and returned
	 * unchanged.
	 */
	private int subject_object_type;
	public String getSubject_object_avatar() {
		return subject_object_avatar;
	}
	public String getSubject_object_description() {
		return subject_object_description;
	}
	public int getSubject_object_id() {
		return subject_object_id;
	}
	public String getSubject_object_name() {
		return subject_object_name;
	}
	public int getSubject_object_objectid() {
		return subject_object_objectid;
	}
	public String getSubject_object_price() {
		return subject_object_price;
	}
	public int getSubject_object_sortweight() {
		return subject_object_sortweight;
	}
	public int getSubject_object_subjectid() {
		return subject_object_subjectid;
	}
	public String getSubject_object_subjectname() {
		return subject_object_subjectname;
	}
	public int getSubject_object_type() {
		return subject_object_type;
	}
	public void setSubject_object_avatar(String subject_object_avatar) {
		this.subject_object_avatar = subject_object_avatar;
	}
	public void setSubject_object_description(String subject_object_description) {
		this.subject_object_description = subject_object_description;
	}
	public void setSubject_object_id(int subject_object_id) {
		this.subject_object_id = subject_object_id;
	}
	public void setSubject_object_name(String subject_object_name) {
		this.subject_object_name = subject_object_name;
	}
	public void setSubject_object_objectid(int subject_object_objectid) {
		this.subject_object_objectid = subject_object_objectid;
	}
	public void setSubject_object_price(String subject_object_price) {
		this.subject_object_price = subject_object_price;
	}
	public void setSubject_object_sortweight(int subject_object_sortweight) {
		this.subject_object_sortweight = subject_object_sortweight;
	}
	public void setSubject_object_subjectid(int subject_object_subjectid) {
		this.subject_object_subjectid = subject_object_subjectid;
	}
	public void setSubject_object_subjectname(String subject_object_subjectname) {
		this.subject_object_subjectname = subject_object_subjectname;
	}
	public void setSubject_object_type(int subject_object_type) {
		this.subject_object_type = subject_object_type;
	}
}
