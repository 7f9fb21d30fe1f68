/*
 * Holds one product record as 51 private fields, with one getter and one setter for each field and
 * a toString that prints them all. Each accessor only reads or writes its own field, so the fields
 * share no logic and calls may come in any order. Until a field is set, ints read 0, booleans read
 * false, the double reads 0.0, and the String, Object and List fields read null. The class
 * implements Serializable with a fixed version id, so instances can go through Java object
 * streams.
 */
package com.ixvitro.yldsports.util.bean;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {
	
	/**
	 * The id is fixed at 1, so streams written before a field was added or removed still read
	 * back; the new or missing field just takes its default. Changing a primitive field's type,
	 * for example product_id from int to long, makes reading older streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every int field here defaults to 0 and no setter checks its range, so a stored 0 cannot be
	 * told apart from a field that was never set.
	 */
	private int product_auditstatus;
	/**
	 * This is one of seven fields typed Object, which accept any value at all, so a reader must
	 * check the runtime type before casting. toString prints such a field through its own
	 * toString, or as null.
	 */
	private Object product_availabletime;
	private int product_traveltype;
	private Object product_recommendendtime;
	/**
	 * A boolean like this reads false until it is set. Its getter uses the is prefix
	 * (isProducthascoupon) rather than get.
	 */
	private boolean producthascoupon;
	private String product_auditfaildescription;
	private int product_inputuserid;
	private int deleteflag;
	private String product_parentitem;
	private String product_couponwhenorder;
	private String product_area;
	private String product_avatar;
	private Object product_recommendbegintime;
	private Object product_inputtime;
	/**
	 * This field, product_price, productmarketprice, product_maxdeductiblepoints and
	 * product_dividedrate are all Strings, so nothing here parses or rounds them. Any caller that
	 * does arithmetic with them must parse the text itself and handle null or malformed input.
	 */
	private String product17dongprice;
	private int product_isrecommendedproduct;
	private int productseckill;
	private String product_price;
	/**
	 * This is the only floating-point field. It reads 0.0 when never set, and toString prints it
	 * with Double's formatting, so 0.0 appears as "productdistance=0.0".
	 */
	private double productdistance;
	private int product_status;
	private int product_discounts;
	private int product_traveldays;
	private String product_name;
	private String product_travelendplace;
	private String product_maxdeductiblepoints;
	private int product_purchaselimit;
	private int product_allowviplevel;
	private String product_dividedrate;
	private String product_auditfailreason;
	private int product_isadproduct;
	private int product_sortweight;
	private boolean producthaspromotion;
	private String product_travelstartplace;
	private Object product_eventbegintime;
	private int product_type;
	/**
	 * Product does not override equals or hashCode, so two instances with the same product_id
	 * still count as different keys in a HashSet or HashMap.
	 */
	private int product_id;
	private int product_vendorid;
	private int product_couponwhenactivate;
	private String product_description;
	private String productmarketprice;
	private Object product_eventendtime;
	private String product_applicableage;
	private Object product_balancepaytime;
	private String productseckillstatus;
	private String product_precautions;
	private String product_item;
	private int productpoints;
	private String product_paymentdescription;
	private String product_couponrestriction;
	/**
	 * The List is raw, with no element type declared, so elements come back as Object and callers
	 * must cast them. The setter stores the caller's reference rather than a copy, so later
	 * changes to that list show through this bean.
	 */
	private List productavatars;
	private int product_userlike;
	/**
	 * Every accessor keeps the field name exactly after get, set or is. JavaBeans introspection
	 * therefore gives property names equal to the field names: for example, getProduct_id yields
	 * product_id and getDeleteflag yields deleteflag.
	 */
	public int getDeleteflag() {
		return deleteflag;
	}
	public String getProduct17dongprice() {
		return product17dongprice;
	}
	public int getProduct_allowviplevel() {
		return product_allowviplevel;
	}
	public String getProduct_applicableage() {
		return product_applicableage;
	}
	public String getProduct_area() {
		return product_area;
	}
	public String getProduct_auditfaildescription() {
		return product_auditfaildescription;
	}
	public String getProduct_auditfailreason() {
		return product_auditfailreason;
	}
	public int getProduct_auditstatus() {
		return product_auditstatus;
	}
	
	public Object getProduct_availabletime() {
		return product_availabletime;
	}
	public String getProduct_avatar() {
		return product_avatar;
	}
	public Object getProduct_balancepaytime() {
		return product_balancepaytime;
	}
	public String getProduct_couponrestriction() {
		return product_couponrestriction;
	}
	public int getProduct_couponwhenactivate() {
		return product_couponwhenactivate;
	}
	public String getProduct_couponwhenorder() {
		return product_couponwhenorder;
	}
	public String getProduct_description() {
		return product_description;
	}
	public int getProduct_discounts() {
		return product_discounts;
	}
	public String getProduct_dividedrate() {
		return product_dividedrate;
	}
	public Object getProduct_eventbegintime() {
		return product_eventbegintime;
	}
	public Object getProduct_eventendtime() {
		return product_eventendtime;
	}
	public int getProduct_id() {
		return product_id;
	}
	public Object getProduct_inputtime() {
		return product_inputtime;
	}
	public int getProduct_inputuserid() {
		return product_inputuserid;
	}
	public int getProduct_isadproduct() {
		return product_isadproduct;
	}
	public int getProduct_isrecommendedproduct() {
		return product_isrecommendedproduct;
	}
	public String getProduct_item() {
		return product_item;
	}
	public String getProduct_maxdeductiblepoints() {
		return product_maxdeductiblepoints;
	}
	public String getProduct_name() {
		return product_name;
	}
	public String getProduct_parentitem() {
		return product_parentitem;
	}
	
	public String getProduct_paymentdescription() {
		return product_paymentdescription;
	}
	public String getProduct_precautions() {
		return product_precautions;
	}
	public String getProduct_price() {
		return product_price;
	}
	public int getProduct_purchaselimit() {
		return product_purchaselimit;
	}
	public Object getProduct_recommendbegintime() {
		return product_recommendbegintime;
	}
	public Object getProduct_recommendendtime() {
		return product_recommendendtime;
	}
	public int getProduct_sortweight() {
		return product_sortweight;
	}
	public int getProduct_status() {
		return product_status;
	}
	public int getProduct_traveldays() {
		return product_traveldays;
	}
	public String getProduct_travelendplace() {
		return product_travelendplace;
	}
	public String getProduct_travelstartplace() {
		return product_travelstartplace;
	}
	public int getProduct_traveltype() {
		return product_traveltype;
	}
	public int getProduct_type() {
		return product_type;
	}
	public int getProduct_userlike() {
		return product_userlike;
	}
	public int getProduct_vendorid() {
		return product_vendorid;
	}
	/**
	 * This returns the stored list itself, so a caller that adds to or removes from it changes
	 * this Product's state.
	 */
	public List getProductavatars() {
		return productavatars;
	}
	public double getProductdistance() {
		return productdistance;
	}
	public String getProductmarketprice() {
		return productmarketprice;
	}
	public int getProductpoints() {
		return productpoints;
	}
	public int getProductseckill() {
		return productseckill;
	}
	public String getProductseckillstatus() {
		return productseckillstatus;
	}
	public boolean isProducthascoupon() {
		return producthascoupon;
	}
	public boolean isProducthaspromotion() {
		return producthaspromotion;
	}
	/**
	 * Setters assign the given value without any validation. Negative ints, null Strings, and
	 * Object values of any type are all stored as they are.
	 */
	public void setDeleteflag(int deleteflag) {
		this.deleteflag = deleteflag;
	}
	public void setProduct17dongprice(String product17dongprice) {
		this.product17dongprice = product17dongprice;
	}
	public void setProduct_allowviplevel(int product_allowviplevel) {
		this.product_allowviplevel = product_allowviplevel;
	}
	public void setProduct_applicableage(String product_applicableage) {
		this.product_applicableage = product_applicableage;
	}
	public void setProduct_area(String product_area) {
		this.product_area = product_area;
	}
	public void setProduct_auditfaildescription(String product_auditfaildescription) {
		this.product_auditfaildescription = product_auditfaildescription;
	}
	public void setProduct_auditfailreason(String product_auditfailreason) {
		this.product_auditfailreason = product_auditfailreason;
	}
	public void setProduct_auditstatus(int product_auditstatus) {
		this.product_auditstatus = product_auditstatus;
	}
	
	public void setProduct_availabletime(Object product_availabletime) {
		this.product_availabletime = product_availabletime;
	}
	public void setProduct_avatar(String product_avatar) {
		this.product_avatar = product_avatar;
	}
	public void setProduct_balancepaytime(Object product_balancepaytime) {
		this.product_balancepaytime = product_balancepaytime;
	}
	public void setProduct_couponrestriction(String product_couponrestriction) {
		this.product_couponrestriction = product_couponrestriction;
	}
	public void setProduct_couponwhenactivate(int product_couponwhenactivate) {
		this.product_couponwhenactivate = product_couponwhenactivate;
	}
	public void setProduct_couponwhenorder(String product_couponwhenorder) {
		this.product_couponwhenorder = product_couponwhenorder;
	}
	public void setProduct_description(String product_description) {
		this.product_description = product_description;
	}
	public void setProduct_discounts(int product_discounts) {
		this.product_discounts = product_discounts;
	}
	public void setProduct_dividedrate(String product_dividedrate) {
		this.product_dividedrate = product_dividedrate;
	}
	public void setProduct_eventbegintime(Object product_eventbegintime) {
		this.product_eventbegintime = product_eventbegintime;
	}
	public void setProduct_eventendtime(Object product_eventendtime) {
		this.product_eventendtime = product_eventendtime;
	}
	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}
	public void setProduct_inputtime(Object product_inputtime) {
		this.product_inputtime = product_inputtime;
	}
	public void setProduct_inputuserid(int product_inputuserid) {
		this.product_inputuserid = product_inputuserid;
	}
	public void setProduct_isadproduct(int product_isadproduct) {
		this.product_isadproduct = product_isadproduct;
	}
	public void setProduct_isrecommendedproduct(int product_isrecommendedproduct) {
		this.product_isrecommendedproduct = product_isrecommendedproduct;
	}
	public void setProduct_item(String product_item) {
		this.product_item = product_item;
	}
	public void setProduct_maxdeductiblepoints(String product_maxdeductiblepoints) {
		this.product_maxdeductiblepoints = product_maxdeductiblepoints;
	}
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
	public void setProduct_parentitem(String product_parentitem) {
		this.product_parentitem = product_parentitem;
	}
	public void setProduct_paymentdescription(String product_paymentdescription) {
		this.product_paymentdescription = product_paymentdescription;
	}
	public void setProduct_precautions(String product_precautions) {
		this.product_precautions = product_precautions;
	}
	public void setProduct_price(String product_price) {
		this.product_price = product_price;
	}
	public void setProduct_purchaselimit(int product_purchaselimit) {
		this.product_purchaselimit = product_purchaselimit;
	}
	public void setProduct_recommendbegintime(Object product_recommendbegintime) {
		this.product_recommendbegintime = product_recommendbegintime;
	}
	public void setProduct_recommendendtime(Object product_recommendendtime) {
		this.product_recommendendtime = product_recommendendtime;
	}
	public void setProduct_sortweight(int product_sortweight) {
		this.product_sortweight = product_sortweight;
	}
	public void setProduct_status(int product_status) {
		this.product_status = product_status;
	}
	public void setProduct_traveldays(int product_traveldays) {
		this.product_traveldays = product_traveldays;
	}
	public void setProduct_travelendplace(String product_travelendplace) {
		this.product_travelendplace = product_travelendplace;
	}
	public void setProduct_travelstartplace(String product_travelstartplace) {
		this.product_travelstartplace = product_travelstartplace;
	}
	public void setProduct_traveltype(int product_traveltype) {
		this.product_traveltype = product_traveltype;
	}
	public void setProduct_type(int product_type) {
		this.product_type = product_type;
	}
	public void setProduct_userlike(int product_userlike) {
		this.product_userlike = product_userlike;
	}
	public void setProduct_vendorid(int product_vendorid) {
		this.product_vendorid = product_vendorid;
	}
	/**
	 * A null argument is accepted; toString then prints "productavatars=null". A non-null list is
	 * shared with the caller, not copied.
	 */
	public void setProductavatars(List productavatars) {
		this.productavatars = productavatars;
	}
	public void setProductdistance(double productdistance) {
		this.productdistance = productdistance;
	}
	public void setProducthascoupon(boolean producthascoupon) {
		this.producthascoupon = producthascoupon;
	}
	public void setProducthaspromotion(boolean producthaspromotion) {
		this.producthaspromotion = producthaspromotion;
	}
	public void setProductmarketprice(String productmarketprice) {
		this.productmarketprice = productmarketprice;
	}
	public void setProductpoints(int productpoints) {
		this.productpoints = productpoints;
	}
	public void setProductseckill(int productseckill) {
		this.productseckill = productseckill;
	}
	public void setProductseckillstatus(String productseckillstatus) {
		this.productseckillstatus = productseckillstatus;
	}
	/**
	 * Lists every instance field in declaration order. For example, a new Product with only
	 * setProduct_id(7) called gives "Product [product_auditstatus=0, product_availabletime=null,
	 * ..., product_id=7, ...]".
	 */
	@Override
	public String toString() {
		// The string concatenation turns null references into the text null and calls toString on
		// the Object and List fields. A large productavatars list therefore makes the output long,
		// and a failing element toString fails this call too.
		return "Product [product_auditstatus=" + product_auditstatus
				+ ", product_availabletime=" + product_availabletime
				+ ", product_traveltype=" + product_traveltype
				+ ", product_recommendendtime=" + product_recommendendtime
				+ ", producthascoupon=" + producthascoupon
				+ ", product_auditfaildescription="
				+ product_auditfaildescription + ", product_inputuserid="
				+ product_inputuserid + ", deleteflag=" + deleteflag
				+ ", product_parentitem=" + product_parentitem
				+ ", product_couponwhenorder=" + product_couponwhenorder
				+ ", product_area=" + product_area + ", product_avatar="
				+ product_avatar + ", product_recommendbegintime="
				+ product_recommendbegintime + ", product_inputtime="
				+ product_inputtime + ", product17dongprice="
				+ product17dongprice + ", product_isrecommendedproduct="
				+ product_isrecommendedproduct + ", productseckill="
				+ productseckill + ", product_price=" + product_price
				+ ", productdistance=" + productdistance + ", product_status="
				+ product_status + ", product_discounts=" + product_discounts
				+ ", product_traveldays=" + product_traveldays
				+ ", product_name=" + product_name
				+ ", product_travelendplace=" + product_travelendplace
				+ ", product_maxdeductiblepoints="
				+ product_maxdeductiblepoints + ", product_purchaselimit="
				+ product_purchaselimit + ", product_allowviplevel="
				+ product_allowviplevel + ", product_dividedrate="
				+ product_dividedrate + ", product_auditfailreason="
				+ product_auditfailreason + ", product_isadproduct="
				+ product_isadproduct + ", product_sortweight="
				+ product_sortweight + ", producthaspromotion="
				+ producthaspromotion + ", product_travelstartplace="
				+ product_travelstartplace + ", product_eventbegintime="
				+ product_eventbegintime + ", product_type=" + product_type
				+ ", product_id=" + product_id + ", product_vendorid="
				+ product_vendorid + ", product_couponwhenactivate="
				+ product_couponwhenactivate + ", product_description="
				+ product_description + ", productmarketprice="
				+ productmarketprice + ", product_eventendtime="
				+ product_eventendtime + ", product_applicableage="
				+ product_applicableage + ", product_balancepaytime="
				+ product_balancepaytime + ", productseckillstatus="
				+ productseckillstatus + ", product_precautions="
				+ product_precautions + ", product_item=" + product_item
				+ ", productpoints=" + productpoints
				+ ", product_paymentdescription=" + product_paymentdescription
				+ ", product_couponrestriction=" + product_couponrestriction
				+ ", productavatars=" + productavatars + ", product_userlike="
				+ product_userlike + "]";
	}
	
	
	
}
