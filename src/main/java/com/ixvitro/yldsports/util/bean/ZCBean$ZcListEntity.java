/*
 * Holds one list item as a mutable bean made of a raw List, eight String fields and one int, each
 * with a getter and setter that store and return values unchanged.
 */
package com.ixvitro.yldsports.util.bean;

import java.util.List;

/**
 * The suppression silences raw-type warnings for the untyped List, whose elements come back as
 * Object and must be cast; the class does not implement Serializable, so Java serialization fails
 * on any object graph that reaches an instance.
 */
@SuppressWarnings("rawtypes")
public class ZCBean$ZcListEntity{
	private List zc_avatars;
	public List getZc_avatars() {
		return zc_avatars;
	}
	public String getZc_id() {
		return zc_id;
	}
	/**
	 * Limits and prices are kept as Strings, so comparing or sorting them as text goes by
	 * characters, for example "10" sorts before "9"; parse them to numbers first, and note that
	 * non-numeric text throws NumberFormatException when parsed.
	 */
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
	 * Status is an int here, while the field of the same name in ZcInfo is a String, so copying
	 * between the two needs a conversion.
	 */
	public int getZc_status() {
		return zc_status;
	}
	public void setZc_avatars(List zc_avatars) {
		this.zc_avatars = zc_avatars;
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
	public void setZc_status(int zc_status) {
		this.zc_status = zc_status;
	}
	/**
	 * The fields are declared after the methods that use them, which Java allows inside method
	 * bodies.
	 */
	private String zc_id;
	private String zc_limitlow;
	private String zc_limitupper;
	private String zc_name;
	private String zc_price_high;
	private String zc_price_low;
	private String zc_productid;
	private String zc_sortweight;
	private int zc_status;
}
