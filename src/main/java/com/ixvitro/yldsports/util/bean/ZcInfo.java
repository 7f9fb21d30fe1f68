/*
 * Holds one item's details as a mutable bean whose fields are all Strings apart from one raw
 * ArrayList; getters and setters pass values through unchanged, and no method converts or checks
 * them.
 */
package com.ixvitro.yldsports.util.bean;

import java.util.ArrayList;

/**
 * The fields have no access modifier, so other classes in this package can read or write them
 * directly and bypass the setters.
 */
public class ZcInfo {
	/**
	 * avatars and avatarsList are separate fields; setting one never updates the other, so code
	 * that fills one must fill the other itself if both are read.
	 */
	String avatars ;
	public String getAvatars() {
		return avatars;
	}
	/**
	 * Returns the raw ArrayList itself, so elements come back as Object, and changes made through
	 * the returned list change this bean's list.
	 */
	public ArrayList getAvatarsList() {
		return avatarsList;
	}
	public String getZc_description() {
		return zc_description;
	}
	public String getZc_endtime() {
		return zc_endtime;
	}
	public String getZc_id() {
		return zc_id;
	}
	public String getZc_limitlow() {
		return zc_limitlow;
	}
	public String getZc_limitupper() {
		return zc_limitupper;
	}
	public String getZc_name() {
		return zc_name;
	}
	public String getZc_price_high() {
		return zc_price_high;
	}
	public String getZc_price_low() {
		return zc_price_low;
	}
	public String getZc_productid() {
		return zc_productid;
	}
	public String getZc_sortweight() {
		return zc_sortweight;
	}
	/**
	 * Status is a String here, unlike the int status in ZCBean$ZcListEntity.
	 */
	public String getZc_status() {
		return zc_status;
	}
	public void setAvatars(String avatars) {
		this.avatars = avatars;
	}
	public void setAvatarsList(ArrayList avatarsList) {
		this.avatarsList = avatarsList;
	}
	public void setZc_description(String zc_description) {
		this.zc_description = zc_description;
	}
	public void setZc_endtime(String zc_endtime) {
		this.zc_endtime = zc_endtime;
	}
	public void setZc_id(String zc_id) {
		this.zc_id = zc_id;
	}
	public void setZc_limitlow(String zc_limitlow) {
		this.zc_limitlow = zc_limitlow;
	}
	public void setZc_limitupper(String zc_limitupper) {
		this.zc_limitupper = zc_limitupper;
	}
	public void setZc_name(String zc_name) {
		this.zc_name = zc_name;
	}
	public void setZc_price_high(String zc_price_high) {
		this.zc_price_high = zc_price_high;
	}
	public void setZc_price_low(String zc_price_low) {
		this.zc_price_low = zc_price_low;
	}
	public void setZc_productid(String zc_productid) {
		this.zc_productid = zc_productid;
	}
	public void setZc_sortweight(String zc_sortweight) {
		this.zc_sortweight = zc_sortweight;
	}
	public void setZc_status(String zc_status) {
		this.zc_status = zc_status;
	}
	ArrayList avatarsList;
	String zc_description;
	String zc_endtime;
	String zc_id;
	String zc_limitlow;
	String zc_limitupper;
	String zc_name;
	String zc_price_high;
	String zc_price_low;
	String zc_productid;
	String zc_sortweight;
	String zc_status;
}
