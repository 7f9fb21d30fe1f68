/*
 * A serializable data holder for one order record, kept in 45 private fields: strings, ints,
 * doubles and untyped Object values. Callers fill it through the setters and read it through the
 * getters, each a plain field access with no checks, conversion or links between fields. The only
 * derived behaviour is toString, which builds a one-line text of every field. There is no explicit
 * constructor, so the implicit no-argument one leaves every field at its Java default until a
 * setter runs.
 */
package com.ixvitro.yldsports.util.bean;

import java.io.Serializable;

/**
 * Serializable lets whole instances go through Java object serialization; this only works if every
 * non-null value held in the Object-typed fields is itself serializable.
 */
public class OrderBean implements Serializable{

	/**
	 * Fixed at 1L, so Java serialization treats streams from builds with added or removed fields
	 * as compatible and fills missing fields with defaults; changing a field's declared type
	 * instead makes reading older streams fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * String fields start as null, and the setters accept null, so readers must allow for it.
	 */
	private String avatarurl;

	/**
	 * Int fields start at 0 and cannot hold null, so an unset value and a real 0 read the same
	 * through the getter.
	 */
	private int deleteflag;

	/**
	 * Object-typed fields keep whatever reference the setter got; this class never casts or
	 * inspects them, so the runtime type is set entirely by the caller.
	 */
	private Object preorder_appraisal;

	private Object preorder_buytime;

	private String preorder_contacts;

	private String preorder_contactsphonenumber;

	private int preorder_counts;

	private Object preorder_coupondiscount;

	private Object preorder_decuctamount;

	private int preorder_deliveryaddressid;

	private Object preorder_deliverystatus;

	/**
	 * Double fields start at 0.0 and print through Double.toString in toString, so a value set as
	 * 100 appears as "100.0".
	 */
	private double preorder_discountcouponamount;

	/**
	 * Stored separately from the field above; no code here keeps the two in step or computes one
	 * from the other.
	 */
	private double preorder_discountcouponamount2;

	private double preorder_fullprice;

	/**
	 * Also 0 on a fresh instance, so code that uses this value as a key must not treat 0 as an
	 * already-set id.
	 */
	private int preorder_id;

	private Object preorder_invoicedeliveryaddress;

	private Object preorder_invoiceheader;

	private int preorder_invoicetype;

	private int preorder_joinstatus;

	private String preorder_notes;

	private Object preorder_outrefundfee;

	private Object preorder_outrefundno;

	private String preorder_outtradeno;

	private Object preorder_paymentcode;

	private Object preorder_paymentcode_createtime;

	private Object preorder_paymentcode_status;

	private Object preorder_paymentcode_usetime;

	private String preorder_paymentmethod;

	private int preorder_paymentstatus;

	private Object preorder_paytime;

	private double preorder_prepaid;

	private int preorder_productid;

	private int preorder_refundstatus;

	private String preorder_remarks;

	private int preorder_rewardpoints;

	private String preorder_scenedes;

	private int preorder_sceneid;

	private Object preorder_settletime;

	private String preorder_tradeno;

	/**
	 * Kept as one String exactly as given; this class does no splitting or parsing of its content.
	 */
	private String preorder_travellerids;

	private int preorder_usedpoints;

	private int preorder_userid;

	private int preorder_vendorid;

	private int preorder_zcsceneid;

	private String productname;
	
	/**
	 * Each getter returns the field as stored, with no copy and no default in place of null, so an
	 * Object result is the same reference the setter received.
	 */
	public String getAvatarurl() {
		// Getter names keep the underscore of the field, so standard JavaBeans introspection,
		// which lowercases the first letter after "get", reports property names identical to the
		// field names, for example "preorder_id" from getPreorder_id; renaming a getter changes
		// that property name.
		return this.avatarurl;
	}

	public int getDeleteflag() {
		return this.deleteflag;
	}

	/**
	 * Returns Object, so a caller needs an instanceof check before any cast; a wrong cast fails
	 * with ClassCastException at the caller, not here.
	 */
	public Object getPreorder_appraisal() {
		return this.preorder_appraisal;
	}

	public Object getPreorder_buytime() {
		return this.preorder_buytime;
	}

	public String getPreorder_contacts() {
		return this.preorder_contacts;
	}

	public String getPreorder_contactsphonenumber() {
		return this.preorder_contactsphonenumber;
	}

	public int getPreorder_counts() {
		return this.preorder_counts;
	}

	public Object getPreorder_coupondiscount() {
		return this.preorder_coupondiscount;
	}

	public Object getPreorder_decuctamount() {
		return this.preorder_decuctamount;
	}

	public int getPreorder_deliveryaddressid() {
		return this.preorder_deliveryaddressid;
	}

	public Object getPreorder_deliverystatus() {
		return this.preorder_deliverystatus;
	}

	/**
	 * Returns the primitive directly, so an amount that was never set comes back as 0.0 rather
	 * than as a missing value.
	 */
	public double getPreorder_discountcouponamount() {
		return this.preorder_discountcouponamount;
	}

	public double getPreorder_discountcouponamount2() {
		return this.preorder_discountcouponamount2;
	}

	public double getPreorder_fullprice() {
		return this.preorder_fullprice;
	}

	/**
	 * Returns 0 until setPreorder_id is called.
	 */
	public int getPreorder_id() {
		return this.preorder_id;
	}

	public Object getPreorder_invoicedeliveryaddress() {
		return this.preorder_invoicedeliveryaddress;
	}

	public Object getPreorder_invoiceheader() {
		return this.preorder_invoiceheader;
	}

	public int getPreorder_invoicetype() {
		return this.preorder_invoicetype;
	}

	public int getPreorder_joinstatus() {
		return this.preorder_joinstatus;
	}

	public String getPreorder_notes() {
		return this.preorder_notes;
	}

	public Object getPreorder_outrefundfee() {
		return this.preorder_outrefundfee;
	}

	public Object getPreorder_outrefundno() {
		return this.preorder_outrefundno;
	}

	public String getPreorder_outtradeno() {
		return this.preorder_outtradeno;
	}

	public Object getPreorder_paymentcode() {
		return this.preorder_paymentcode;
	}

	public Object getPreorder_paymentcode_createtime() {
		return this.preorder_paymentcode_createtime;
	}

	public Object getPreorder_paymentcode_status() {
		return this.preorder_paymentcode_status;
	}

	public Object getPreorder_paymentcode_usetime() {
		return this.preorder_paymentcode_usetime;
	}

	public String getPreorder_paymentmethod() {
		return this.preorder_paymentmethod;
	}

	public int getPreorder_paymentstatus() {
		return this.preorder_paymentstatus;
	}

	public Object getPreorder_paytime() {
		return this.preorder_paytime;
	}

	public double getPreorder_prepaid() {
		return this.preorder_prepaid;
	}

	public int getPreorder_productid() {
		return this.preorder_productid;
	}

	public int getPreorder_refundstatus() {
		return this.preorder_refundstatus;
	}

	public String getPreorder_remarks() {
		return this.preorder_remarks;
	}

	public int getPreorder_rewardpoints() {
		return this.preorder_rewardpoints;
	}

	public String getPreorder_scenedes() {
		return this.preorder_scenedes;
	}

	public int getPreorder_sceneid() {
		return this.preorder_sceneid;
	}

	public Object getPreorder_settletime() {
		return this.preorder_settletime;
	}

	public String getPreorder_tradeno() {
		return this.preorder_tradeno;
	}

	public String getPreorder_travellerids() {
		return this.preorder_travellerids;
	}

	public int getPreorder_usedpoints() {
		return this.preorder_usedpoints;
	}

	public int getPreorder_userid() {
		return this.preorder_userid;
	}

	public int getPreorder_vendorid() {
		return this.preorder_vendorid;
	}

	public int getPreorder_zcsceneid() {
		return this.preorder_zcsceneid;
	}

	/**
	 * Last getter; like the others it can return null for a String that was never set.
	 */
	public String getProductname() {
		return this.productname;
	}

	/**
	 * Setters assign with no validation, trimming or copying; a later call simply overwrites the
	 * earlier value.
	 */
	public void setAvatarurl(String avatarurl) {
		this.avatarurl = avatarurl;
	}

	public void setDeleteflag(int deleteflag) {
		this.deleteflag = deleteflag;
	}

	/**
	 * Accepts any object; if the value is not Serializable, writing this bean with
	 * ObjectOutputStream throws NotSerializableException.
	 */
	public void setPreorder_appraisal(Object preorder_appraisal) {
		this.preorder_appraisal = preorder_appraisal;
	}

	public void setPreorder_buytime(Object preorder_buytime) {
		this.preorder_buytime = preorder_buytime;
	}

	public void setPreorder_contacts(String preorder_contacts) {
		this.preorder_contacts = preorder_contacts;
	}

	public void setPreorder_contactsphonenumber(String preorder_contactsphonenumber) {
		this.preorder_contactsphonenumber = preorder_contactsphonenumber;
	}

	/**
	 * Any int is accepted here, including negatives and zero; no range is enforced.
	 */
	public void setPreorder_counts(int preorder_counts) {
		this.preorder_counts = preorder_counts;
	}

	public void setPreorder_coupondiscount(Object preorder_coupondiscount) {
		this.preorder_coupondiscount = preorder_coupondiscount;
	}

	public void setPreorder_decuctamount(Object preorder_decuctamount) {
		this.preorder_decuctamount = preorder_decuctamount;
	}

	public void setPreorder_deliveryaddressid(int preorder_deliveryaddressid) {
		this.preorder_deliveryaddressid = preorder_deliveryaddressid;
	}

	public void setPreorder_deliverystatus(Object preorder_deliverystatus) {
		this.preorder_deliverystatus = preorder_deliverystatus;
	}

	/**
	 * Setting this amount does not change preorder_discountcouponamount2 or any other amount
	 * field.
	 */
	public void setPreorder_discountcouponamount(double preorder_discountcouponamount) {
		this.preorder_discountcouponamount = preorder_discountcouponamount;
	}

	public void setPreorder_discountcouponamount2(double preorder_discountcouponamount2) {
		this.preorder_discountcouponamount2 = preorder_discountcouponamount2;
	}

	public void setPreorder_fullprice(double preorder_fullprice) {
		this.preorder_fullprice = preorder_fullprice;
	}

	/**
	 * Assigns the id without checking it against any other field.
	 */
	public void setPreorder_id(int preorder_id) {
		this.preorder_id = preorder_id;
	}

	public void setPreorder_invoicedeliveryaddress(Object preorder_invoicedeliveryaddress) {
		this.preorder_invoicedeliveryaddress = preorder_invoicedeliveryaddress;
	}

	public void setPreorder_invoiceheader(Object preorder_invoiceheader) {
		this.preorder_invoiceheader = preorder_invoiceheader;
	}

	public void setPreorder_invoicetype(int preorder_invoicetype) {
		this.preorder_invoicetype = preorder_invoicetype;
	}

	public void setPreorder_joinstatus(int preorder_joinstatus) {
		this.preorder_joinstatus = preorder_joinstatus;
	}

	public void setPreorder_notes(String preorder_notes) {
		this.preorder_notes = preorder_notes;
	}

	public void setPreorder_outrefundfee(Object preorder_outrefundfee) {
		this.preorder_outrefundfee = preorder_outrefundfee;
	}

	public void setPreorder_outrefundno(Object preorder_outrefundno) {
		this.preorder_outrefundno = preorder_outrefundno;
	}

	public void setPreorder_outtradeno(String preorder_outtradeno) {
		this.preorder_outtradeno = preorder_outtradeno;
	}

	/**
	 * Payment code and its create time, status and use time are four independent fields; setting
	 * one leaves the other three as they were.
	 */
	public void setPreorder_paymentcode(Object preorder_paymentcode) {
		this.preorder_paymentcode = preorder_paymentcode;
	}

	public void setPreorder_paymentcode_createtime(Object preorder_paymentcode_createtime) {
		this.preorder_paymentcode_createtime = preorder_paymentcode_createtime;
	}

	public void setPreorder_paymentcode_status(Object preorder_paymentcode_status) {
		this.preorder_paymentcode_status = preorder_paymentcode_status;
	}

	public void setPreorder_paymentcode_usetime(Object preorder_paymentcode_usetime) {
		this.preorder_paymentcode_usetime = preorder_paymentcode_usetime;
	}

	public void setPreorder_paymentmethod(String preorder_paymentmethod) {
		this.preorder_paymentmethod = preorder_paymentmethod;
	}

	public void setPreorder_paymentstatus(int preorder_paymentstatus) {
		this.preorder_paymentstatus = preorder_paymentstatus;
	}

	public void setPreorder_paytime(Object preorder_paytime) {
		this.preorder_paytime = preorder_paytime;
	}

	/**
	 * Stores the value as given; no rounding or scale is applied.
	 */
	public void setPreorder_prepaid(double preorder_prepaid) {
		this.preorder_prepaid = preorder_prepaid;
	}

	public void setPreorder_productid(int preorder_productid) {
		this.preorder_productid = preorder_productid;
	}

	public void setPreorder_refundstatus(int preorder_refundstatus) {
		this.preorder_refundstatus = preorder_refundstatus;
	}

	public void setPreorder_remarks(String preorder_remarks) {
		this.preorder_remarks = preorder_remarks;
	}

	public void setPreorder_rewardpoints(int preorder_rewardpoints) {
		this.preorder_rewardpoints = preorder_rewardpoints;
	}

	public void setPreorder_scenedes(String preorder_scenedes) {
		this.preorder_scenedes = preorder_scenedes;
	}

	public void setPreorder_sceneid(int preorder_sceneid) {
		this.preorder_sceneid = preorder_sceneid;
	}

	public void setPreorder_settletime(Object preorder_settletime) {
		this.preorder_settletime = preorder_settletime;
	}

	public void setPreorder_tradeno(String preorder_tradeno) {
		this.preorder_tradeno = preorder_tradeno;
	}

	/**
	 * Stored verbatim; an empty string and null remain distinct.
	 */
	public void setPreorder_travellerids(String preorder_travellerids) {
		this.preorder_travellerids = preorder_travellerids;
	}

	public void setPreorder_usedpoints(int preorder_usedpoints) {
		this.preorder_usedpoints = preorder_usedpoints;
	}

	public void setPreorder_userid(int preorder_userid) {
		this.preorder_userid = preorder_userid;
	}

	public void setPreorder_vendorid(int preorder_vendorid) {
		this.preorder_vendorid = preorder_vendorid;
	}

	public void setPreorder_zcsceneid(int preorder_zcsceneid) {
		this.preorder_zcsceneid = preorder_zcsceneid;
	}

	/**
	 * Last setter; null is accepted and later prints as "null" in toString.
	 */
	public void setProductname(String productname) {
		this.productname = productname;
	}

	/**
	 * Builds a debug text from every field rather than from the getters, so any override of a
	 * getter has no effect on the output.
	 */
	@Override
	public String toString() {
		// All 45 fields appear exactly once, but in an order that differs from their declaration
		// order, so a new field must be added here by hand. String concatenation prints null as
		// "null", ints as digits and doubles through Double.toString, and Object fields through
		// their own toString; a fresh instance therefore starts "OrderBean
		// [preorder_deliveryaddressid=0, preorder_paymentcode_usetime=null, preorder_usedpoints=0,
		// preorder_prepaid=0.0, ...".
		return "OrderBean [preorder_deliveryaddressid=" + preorder_deliveryaddressid + ", preorder_paymentcode_usetime=" + preorder_paymentcode_usetime + ", preorder_usedpoints=" + preorder_usedpoints + ", preorder_prepaid=" + preorder_prepaid + ", preorder_settletime=" + preorder_settletime + ", preorder_counts=" + preorder_counts + ", preorder_buytime=" + preorder_buytime + ", preorder_id=" + preorder_id + ", preorder_paymentcode=" + preorder_paymentcode + ", preorder_remarks=" + preorder_remarks + ", preorder_deliverystatus=" + preorder_deliverystatus + ", preorder_userid=" + preorder_userid + ", preorder_appraisal=" + preorder_appraisal + ", deleteflag=" + deleteflag + ", preorder_zcsceneid=" + preorder_zcsceneid + ", preorder_refundstatus=" + preorder_refundstatus + ", preorder_contacts=" + preorder_contacts + ", preorder_fullprice=" + preorder_fullprice + ", preorder_joinstatus=" + preorder_joinstatus + ", preorder_tradeno=" + preorder_tradeno + ", preorder_travellerids=" + preorder_travellerids + ", avatarurl=" + avatarurl + ", preorder_productid=" + preorder_productid + ", preorder_invoiceheader=" + preorder_invoiceheader + ", preorder_outrefundno=" + preorder_outrefundno + ", preorder_sceneid=" + preorder_sceneid + ", preorder_rewardpoints=" + preorder_rewardpoints + ", preorder_invoicedeliveryaddress=" + preorder_invoicedeliveryaddress + ", preorder_outrefundfee=" + preorder_outrefundfee + ", preorder_paymentcode_status=" + preorder_paymentcode_status + ", preorder_discountcouponamount=" + preorder_discountcouponamount + ", preorder_discountcouponamount2=" + preorder_discountcouponamount2 + ", preorder_scenedes=" + preorder_scenedes + ", preorder_paytime=" + preorder_paytime + ", preorder_paymentmethod=" + preorder_paymentmethod + ", preorder_notes=" + preorder_notes + ", preorder_paymentcode_createtime=" + preorder_paymentcode_createtime + ", preorder_vendorid=" + preorder_vendorid + ", preorder_contactsphonenumber=" + preorder_contactsphonenumber + ", preorder_outtradeno=" + preorder_outtradeno + ", productname=" + productname + ", preorder_invoicetype=" + preorder_invoicetype + ", preorder_paymentstatus=" + preorder_paymentstatus + ", preorder_coupondiscount=" + preorder_coupondiscount + ", preorder_decuctamount=" + preorder_decuctamount + "]";
	}
}
