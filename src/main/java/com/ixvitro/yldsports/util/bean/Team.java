/*
 * Holds one team record: int ids, paired _chs/_eng name strings, and a followed flag, each with a
 * plain getter and setter. No accessor touches more than its own field, so calls may come in any
 * order. Unset ints read 0, the boolean reads false and the Strings read null. The class is
 * Serializable with a fixed version id, so its primitive field types must stay as they are for
 * stored streams to keep reading back.
 */
package com.ixvitro.yldsports.util.bean;

import java.io.Serializable;

public class Team  implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * The fields are declared at the end of the class, which Java allows; the accessors above
	 * refer to them regardless of where they are declared.
	 */
	public int getTeam_clubid() {
		return team_clubid;
	}
	/**
	 * Each _chs/_eng pair is set separately, so filling one of the pair leaves the other null
	 * until its own setter is called.
	 */
	public String getTeam_firstcategory_name_chs() {
		return team_firstcategory_name_chs;
	}
	public String getTeam_firstcategory_name_eng() {
		return team_firstcategory_name_eng;
	}
	public int getTeam_firstcategoryid() {
		return team_firstcategoryid;
	}
	public String getTeam_fullname() {
		return team_fullname;
	}
	public int getTeam_id() {
		return team_id;
	}
	public String getTeam_name_chs() {
		return team_name_chs;
	}
	public String getTeam_name_eng() {
		return team_name_eng;
	}
	public String getTeam_secondcategory_name_chs() {
		return team_secondcategory_name_chs;
	}
	public String getTeam_secondcategory_name_eng() {
		return team_secondcategory_name_eng;
	}
	public int getTeam_secondcategoryid() {
		return team_secondcategoryid;
	}
	/**
	 * Reads false until setTeam_user_followed(true) is called. Because of the is prefix, JavaBeans
	 * names the property team_user_followed.
	 */
	public boolean isTeam_user_followed() {
		return team_user_followed;
	}
	/**
	 * Setters store values without checks, so a negative or zero id is kept as given.
	 */
	public void setTeam_clubid(int team_clubid) {
		this.team_clubid = team_clubid;
	}
	public void setTeam_firstcategory_name_chs(String team_firstcategory_name_chs) {
		this.team_firstcategory_name_chs = team_firstcategory_name_chs;
	}
	public void setTeam_firstcategory_name_eng(String team_firstcategory_name_eng) {
		this.team_firstcategory_name_eng = team_firstcategory_name_eng;
	}
	public void setTeam_firstcategoryid(int team_firstcategoryid) {
		this.team_firstcategoryid = team_firstcategoryid;
	}
	public void setTeam_fullname(String team_fullname) {
		this.team_fullname = team_fullname;
	}
	public void setTeam_id(int team_id) {
		this.team_id = team_id;
	}
	public void setTeam_name_chs(String team_name_chs) {
		this.team_name_chs = team_name_chs;
	}
	public void setTeam_name_eng(String team_name_eng) {
		this.team_name_eng = team_name_eng;
	}
	public void setTeam_secondcategory_name_chs(String team_secondcategory_name_chs) {
		this.team_secondcategory_name_chs = team_secondcategory_name_chs;
	}
	public void setTeam_secondcategory_name_eng(String team_secondcategory_name_eng) {
		this.team_secondcategory_name_eng = team_secondcategory_name_eng;
	}
	public void setTeam_secondcategoryid(int team_secondcategoryid) {
		this.team_secondcategoryid = team_secondcategoryid;
	}
	public void setTeam_user_followed(boolean team_user_followed) {
		this.team_user_followed = team_user_followed;
	}
	private int team_clubid;
	private String team_firstcategory_name_chs;
	private String team_firstcategory_name_eng;
	private int team_firstcategoryid;
	private String team_fullname;
	private int team_id;
	private String team_name_chs;
	private String team_name_eng;
	private String team_secondcategory_name_chs;
	private String team_secondcategory_name_eng;
	private int team_secondcategoryid;
	private boolean team_user_followed;
}
