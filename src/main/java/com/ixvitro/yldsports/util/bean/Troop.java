/*
 * Holds one club record: an int id, paired _chs/_eng strings for name, description and location,
 * an avatar string and a boolean flag, each with a plain getter and setter. It is Serializable
 * with a fixed version id, and unset Strings read null.
 */
package com.ixvitro.yldsports.util.bean;

import java.io.Serializable;

public class Troop implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String club_avatar;
	private String club_description_chs;
	private String club_description_eng;
	/**
	 * The id defaults to 0 and no setter validates it, so an unset Troop cannot be told apart from
	 * one whose id is 0.
	 */
	private int    club_id;
	/**
	 * Each _chs/_eng pair is filled by separate setters, so one of the pair can be set while the
	 * other stays null.
	 */
	private String club_location_chs;
	private String club_location_eng;
	private String club_name_chs;
	private String club_name_eng;
	/**
	 * Reads false until set. Its getter is isHasAttented, so JavaBeans reports the property as
	 * hasAttented.
	 */
	private boolean hasAttented;
	
	public String getClub_avatar() {
		return club_avatar;
	}
	public String getClub_description_chs() {
		return club_description_chs;
	}
	public String getClub_description_eng() {
		return club_description_eng;
	}
	public int getClub_id() {
		return club_id;
	}
	public String getClub_location_chs() {
		return club_location_chs;
	}
	public String getClub_location_eng() {
		return club_location_eng;
	}
	public String getClub_name_chs() {
		return club_name_chs;
	}
	public String getClub_name_eng() {
		return club_name_eng;
	}
	public boolean isHasAttented() {
		return hasAttented;
	}
	public void setClub_avatar(String club_avatar) {
		this.club_avatar = club_avatar;
	}
	public void setClub_description_chs(String club_description_chs) {
		this.club_description_chs = club_description_chs;
	}
	public void setClub_description_eng(String club_description_eng) {
		this.club_description_eng = club_description_eng;
	}
	public void setClub_id(int club_id) {
		this.club_id = club_id;
	}
	public void setClub_location_chs(String club_location_chs) {
		this.club_location_chs = club_location_chs;
	}
	public void setClub_location_eng(String club_location_eng) {
		this.club_location_eng = club_location_eng;
	}
	public void setClub_name_chs(String club_name_chs) {
		this.club_name_chs = club_name_chs;
	}
	public void setClub_name_eng(String club_name_eng) {
		this.club_name_eng = club_name_eng;
	}
	public void setHasAttented(boolean hasAttented) {
		this.hasAttented = hasAttented;
	}

	
	
}
