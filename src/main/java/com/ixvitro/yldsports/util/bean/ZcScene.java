/*
 * Holds one scene record as a mutable bean of String and int fields, each with a getter and setter
 * that pass values through unchanged.
 */
package com.ixvitro.yldsports.util.bean;

public class ZcScene {
	public String getZc_scene_endtime() {
		return zc_scene_endtime;
	}
	/**
	 * The scene's own id is a String while zc_scene_zcid is an int, so the two are compared and
	 * converted differently.
	 */
	public String getZc_scene_id() {
		return zc_scene_id;
	}
	/**
	 * The lower and upper limits are independent ints; nothing here keeps the lower one at or
	 * below the upper one, and both are 0 until set.
	 */
	public int getZc_scene_limitlow() {
		return zc_scene_limitlow;
	}
	public int getZc_scene_limitupper() {
		return zc_scene_limitupper;
	}
	public String getZc_scene_name() {
		return zc_scene_name;
	}
	public int getZc_scene_ordercount() {
		return zc_scene_ordercount;
	}
	public int getZc_scene_zcid() {
		return zc_scene_zcid;
	}
	public void setZc_scene_endtime(String zc_scene_endtime) {
		this.zc_scene_endtime = zc_scene_endtime;
	}
	public void setZc_scene_id(String zc_scene_id) {
		this.zc_scene_id = zc_scene_id;
	}
	public void setZc_scene_limitlow(int zc_scene_limitlow) {
		this.zc_scene_limitlow = zc_scene_limitlow;
	}
	public void setZc_scene_limitupper(int zc_scene_limitupper) {
		this.zc_scene_limitupper = zc_scene_limitupper;
	}
	public void setZc_scene_name(String zc_scene_name) {
		this.zc_scene_name = zc_scene_name;
	}
	public void setZc_scene_ordercount(int zc_scene_ordercount) {
		this.zc_scene_ordercount = zc_scene_ordercount;
	}
	public void setZc_scene_zcid(int zc_scene_zcid) {
		this.zc_scene_zcid = zc_scene_zcid;
	}
	/**
	 * The fields are package-private, so code in the same package can set them without going
	 * through the setters.
	 */
	String  zc_scene_endtime;
	String  zc_scene_id;
	int     zc_scene_limitlow;
	int     zc_scene_limitupper;
	String  zc_scene_name;
	int     zc_scene_ordercount;
	int     zc_scene_zcid;
}
