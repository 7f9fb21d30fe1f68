/*
 * Holds one order record as a plain serializable bean with fifty instance fields, each read by a
 * get method and written by a set method, plus a toString that prints them all. No method reads
 * another field or checks a value, so the code that fills the object decides every value, and any
 * order of set calls gives the same final state. Fields typed Object accept any value and hand it
 * back unchanged. The int and double fields start at zero, and the String and Object fields start
 * at null, until a setter runs.
 */
package com.ixvitro.yldsports.util.bean;

import java.io.Serializable;

public class UserZcListEntity implements Serializable {

	/**
	 * Fixed at 1, so Java serialization treats streams written by any build with the same value as
	 * compatible; fields added later read back as their defaults and fields dropped later are
	 * skipped, unless a field's type changes, which makes reading fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * An int, so it can never be null: a record whose source gave no value and one whose value is
	 * 0 look the same here.
	 */
	private int deleteflag;
	/**
	 * Typed Object, like the other Object fields below, so the setter takes any value and the
	 * getter returns it unchanged; writing the bean with ObjectOutputStream throws
	 * NotSerializableException if the value held here at that moment is not itself Serializable
	 * (null is fine).
	 */
	private Object preorder_appraisal;
	/**
	 * Kept as raw text like the other time fields typed String; nothing here parses or checks the
	 * format, and comparing two such strings orders them by characters, not by time, unless every
	 * value shares one fixed layout.
	 */
	private String preorder_buytime;
	private String preorder_contacts;
	private String preorder_contactsphonenumber;
	/**
	 * A plain int count; nothing here stops it being zero or negative.
	 */
	private int preorder_counts;
	private Object preorder_coupondiscount;
	/**
	 * Typed int, unlike the double price fields, so it holds whole numbers only; a value such as
	 * 12.5 has to be rounded or truncated by the caller before it can be stored here.
	 */
	private int preorder_currentpayed;
	private Object preorder_decuctamount;
	private int preorder_deliveryaddressid;
	private Object preorder_deliverystatus;
	/**
	 * A double, so decimal amounts are binary approximations: storing 0.1 + 0.2 gives
	 * 0.30000000000000004, and toString prints that full form.
	 */
	private double preorder_fullprice;
	private int preorder_id;
	private Object preorder_invoicedeliveryaddress;
	private Object preorder_invoiceheader;
	private int preorder_invoicetype;
	private int preorder_joinstatus;
	private String preorder_notes;
	private Object preorder_outrefundfee;
	private Object preorder_outrefundno;
	/**
	 * Trade numbers are typed String while the refund number above is typed Object, so the String
	 * one can be used directly but the Object one must be checked with instanceof and cast before
	 * use as text.
	 */
	private String preorder_outtradeno;
	private Object preorder_paymentcode;
	private Object preorder_paymentcode_createtime;
	private Object preorder_paymentcode_status;
	private Object preorder_paymentcode_usetime;
	private String preorder_paymentmethod;
	/**
	 * Status codes are plain ints with no named constants here, so the meaning of each number
	 * rests with the code that fills and reads the bean.
	 */
	private int preorder_paymentstatus;
	private String preorder_paytime;
	private int preorder_prepaid;
	private String preorder_productavatar;
	private int preorder_productid;
	private String preorder_productname;
	private double preorder_productprice;
	private int preorder_refundstatus;
	private String preorder_remarks;
	/**
	 * Reward points and used points are separate ints; nothing here ties them to each other or to
	 * the prices.
	 */
	private int preorder_rewardpoints;
	private int preorder_sceneid;
	private Object preorder_settletime;
	private String preorder_tradeno;
	/**
	 * Typed Object, so the setter decides whether it holds one id, a collection or text; callers
	 * must test its type before casting.
	 */
	private Object preorder_travellerids;
	private int preorder_usedpoints;
	private int preorder_userid;
	private int preorder_vendorid;
	private String preorder_zcendtime;
	/**
	 * This id is a String while the scene id below is an int, so matching it against another value
	 * needs equals rather than ==.
	 */
	private String preorder_zcid;
	private int preorder_zclimitlow;
	private String preorder_zcscene_endtime;
	private String preorder_zcscene_name;
	private int preorder_zcsceneid;
	private int preorder_zcstatus;

	/**
	 * Each getter returns its field as it stands, with no copy and no default substituted, so a
	 * String or Object field that was never set returns null.
	 */
	public int getDeleteflag() {
		return deleteflag;
	}

	/**
	 * Returns whatever was stored; casting the result to a narrower type throws ClassCastException
	 * if the stored value has another type.
	 */
	public Object getPreorder_appraisal() {
		return preorder_appraisal;
	}

	public String getPreorder_buytime() {
		return preorder_buytime;
	}

	public String getPreorder_contacts() {
		return preorder_contacts;
	}

	public String getPreorder_contactsphonenumber() {
		return preorder_contactsphonenumber;
	}

	public int getPreorder_counts() {
		return preorder_counts;
	}

	public Object getPreorder_coupondiscount() {
		return preorder_coupondiscount;
	}

	public int getPreorder_currentpayed() {
		return preorder_currentpayed;
	}

	public Object getPreorder_decuctamount() {
		return preorder_decuctamount;
	}

	public int getPreorder_deliveryaddressid() {
		return preorder_deliveryaddressid;
	}

	public Object getPreorder_deliverystatus() {
		return preorder_deliverystatus;
	}

	/**
	 * Returns the stored double with no rounding, so any formatting for display, such as two
	 * decimal places, happens in the caller.
	 */
	public double getPreorder_fullprice() {
		return preorder_fullprice;
	}

	public int getPreorder_id() {
		return preorder_id;
	}

	public Object getPreorder_invoicedeliveryaddress() {
		return preorder_invoicedeliveryaddress;
	}

	public Object getPreorder_invoiceheader() {
		return preorder_invoiceheader;
	}

	public int getPreorder_invoicetype() {
		return preorder_invoicetype;
	}

	public int getPreorder_joinstatus() {
		return preorder_joinstatus;
	}

	public String getPreorder_notes() {
		return preorder_notes;
	}

	public Object getPreorder_outrefundfee() {
		return preorder_outrefundfee;
	}

	public Object getPreorder_outrefundno() {
		return preorder_outrefundno;
	}

	public String getPreorder_outtradeno() {
		return preorder_outtradeno;
	}

	public Object getPreorder_paymentcode() {
		return preorder_paymentcode;
	}

	public Object getPreorder_paymentcode_createtime() {
		return preorder_paymentcode_createtime;
	}

	public Object getPreorder_paymentcode_status() {
		return preorder_paymentcode_status;
	}

	public Object getPreorder_paymentcode_usetime() {
		return preorder_paymentcode_usetime;
	}

	public String getPreorder_paymentmethod() {
		return preorder_paymentmethod;
	}

	public int getPreorder_paymentstatus() {
		return preorder_paymentstatus;
	}

	public String getPreorder_paytime() {
		return preorder_paytime;
	}

	public int getPreorder_prepaid() {
		return preorder_prepaid;
	}

	public String getPreorder_productavatar() {
		return preorder_productavatar;
	}

	public int getPreorder_productid() {
		return preorder_productid;
	}

	public String getPreorder_productname() {
		return preorder_productname;
	}

	public double getPreorder_productprice() {
		return preorder_productprice;
	}

	public int getPreorder_refundstatus() {
		return preorder_refundstatus;
	}

	public String getPreorder_remarks() {
		return preorder_remarks;
	}

	public int getPreorder_rewardpoints() {
		return preorder_rewardpoints;
	}

	public int getPreorder_sceneid() {
		return preorder_sceneid;
	}

	public Object getPreorder_settletime() {
		return preorder_settletime;
	}

	public String getPreorder_tradeno() {
		return preorder_tradeno;
	}

	public Object getPreorder_travellerids() {
		return preorder_travellerids;
	}

	public int getPreorder_usedpoints() {
		return preorder_usedpoints;
	}

	public int getPreorder_userid() {
		return preorder_userid;
	}

	public int getPreorder_vendorid() {
		return preorder_vendorid;
	}

	public String getPreorder_zcendtime() {
		return preorder_zcendtime;
	}

	public String getPreorder_zcid() {
		return preorder_zcid;
	}

	public int getPreorder_zclimitlow() {
		return preorder_zclimitlow;
	}

	public String getPreorder_zcscene_endtime() {
		return preorder_zcscene_endtime;
	}

	public String getPreorder_zcscene_name() {
		return preorder_zcscene_name;
	}

	public int getPreorder_zcsceneid() {
		return preorder_zcsceneid;
	}

	public int getPreorder_zcstatus() {
		return preorder_zcstatus;
	}

	/**
	 * Each setter assigns its argument directly with no range, null or format check, so the bean
	 * holds exactly what it is given and readers must validate it.
	 */
	public void setDeleteflag(int deleteflag) {
		this.deleteflag = deleteflag;
	}

	/**
	 * Stores the reference itself, so later changes to a mutable object passed here show through
	 * getPreorder_appraisal and in toString.
	 */
	public void setPreorder_appraisal(Object preorder_appraisal) {
		this.preorder_appraisal = preorder_appraisal;
	}

	public void setPreorder_buytime(String preorder_buytime) {
		this.preorder_buytime = preorder_buytime;
	}

	public void setPreorder_contacts(String preorder_contacts) {
		this.preorder_contacts = preorder_contacts;
	}

	/**
	 * Stores the text as given, with no trimming and no check on the number's format.
	 */
	public void setPreorder_contactsphonenumber(
			String preorder_contactsphonenumber) {
		this.preorder_contactsphonenumber = preorder_contactsphonenumber;
	}

	public void setPreorder_counts(int preorder_counts) {
		this.preorder_counts = preorder_counts;
	}

	public void setPreorder_coupondiscount(Object preorder_coupondiscount) {
		this.preorder_coupondiscount = preorder_coupondiscount;
	}

	public void setPreorder_currentpayed(int preorder_currentpayed) {
		this.preorder_currentpayed = preorder_currentpayed;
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
	 * Accepts any double, including negative values, NaN and infinity; toString then prints these
	 * as NaN or Infinity.
	 */
	public void setPreorder_fullprice(double preorder_fullprice) {
		this.preorder_fullprice = preorder_fullprice;
	}

	public void setPreorder_id(int preorder_id) {
		this.preorder_id = preorder_id;
	}

	public void setPreorder_invoicedeliveryaddress(
			Object preorder_invoicedeliveryaddress) {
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

	public void setPreorder_paymentcode(Object preorder_paymentcode) {
		this.preorder_paymentcode = preorder_paymentcode;
	}

	public void setPreorder_paymentcode_createtime(
			Object preorder_paymentcode_createtime) {
		this.preorder_paymentcode_createtime = preorder_paymentcode_createtime;
	}

	public void setPreorder_paymentcode_status(
			Object preorder_paymentcode_status) {
		this.preorder_paymentcode_status = preorder_paymentcode_status;
	}

	public void setPreorder_paymentcode_usetime(
			Object preorder_paymentcode_usetime) {
		this.preorder_paymentcode_usetime = preorder_paymentcode_usetime;
	}

	public void setPreorder_paymentmethod(String preorder_paymentmethod) {
		this.preorder_paymentmethod = preorder_paymentmethod;
	}

	public void setPreorder_paymentstatus(int preorder_paymentstatus) {
		this.preorder_paymentstatus = preorder_paymentstatus;
	}

	public void setPreorder_paytime(String preorder_paytime) {
		this.preorder_paytime = preorder_paytime;
	}

	public void setPreorder_prepaid(int preorder_prepaid) {
		this.preorder_prepaid = preorder_prepaid;
	}

	public void setPreorder_productavatar(String preorder_productavatar) {
		this.preorder_productavatar = preorder_productavatar;
	}

	public void setPreorder_productid(int preorder_productid) {
		this.preorder_productid = preorder_productid;
	}

	public void setPreorder_productname(String preorder_productname) {
		this.preorder_productname = preorder_productname;
	}

	public void setPreorder_productprice(double preorder_productprice) {
		this.preorder_productprice = preorder_productprice;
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

	public void setPreorder_sceneid(int preorder_sceneid) {
		this.preorder_sceneid = preorder_sceneid;
	}

	public void setPreorder_settletime(Object preorder_settletime) {
		this.preorder_settletime = preorder_settletime;
	}

	public void setPreorder_tradeno(String preorder_tradeno) {
		this.preorder_tradeno = preorder_tradeno;
	}

	public void setPreorder_travellerids(Object preorder_travellerids) {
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

	public void setPreorder_zcendtime(String preorder_zcendtime) {
		this.preorder_zcendtime = preorder_zcendtime;
	}

	public void setPreorder_zcid(String preorder_zcid) {
		this.preorder_zcid = preorder_zcid;
	}

	public void setPreorder_zclimitlow(int preorder_zclimitlow) {
		this.preorder_zclimitlow = preorder_zclimitlow;
	}

	public void setPreorder_zcscene_endtime(String preorder_zcscene_endtime) {
		this.preorder_zcscene_endtime = preorder_zcscene_endtime;
	}

	public void setPreorder_zcscene_name(String preorder_zcscene_name) {
		this.preorder_zcscene_name = preorder_zcscene_name;
	}

	public void setPreorder_zcsceneid(int preorder_zcsceneid) {
		this.preorder_zcsceneid = preorder_zcsceneid;
	}

	public void setPreorder_zcstatus(int preorder_zcstatus) {
		this.preorder_zcstatus = preorder_zcstatus;
	}

	/**
	 * Builds one line naming every instance field as name=value inside brackets, in an order that
	 * differs from the declaration order; null String and Object fields print as null, and
	 * non-null Object fields print through their own toString.
	 */
	@Override
	public String toString() {
		// The text includes the contact name and phone number along with every other value, so any
		// log or screen that shows it shows those too; an order with preorder_id 7 and no contacts
		// set yields parts reading preorder_id=7 and preorder_contacts=null.
		return "UserZcListEntity [preorder_deliveryaddressid="
				+ preorder_deliveryaddressid
				+ ", preorder_paymentcode_usetime="
				+ preorder_paymentcode_usetime + ", preorder_zcscene_name="
				+ preorder_zcscene_name + ", preorder_zcscene_endtime="
				+ preorder_zcscene_endtime + ", preorder_zcid=" + preorder_zcid
				+ ", preorder_zcendtime=" + preorder_zcendtime
				+ ", preorder_usedpoints=" + preorder_usedpoints
				+ ", preorder_currentpayed=" + preorder_currentpayed
				+ ", preorder_prepaid=" + preorder_prepaid + ", deleteflag="
				+ deleteflag + ", preorder_zcsceneid=" + preorder_zcsceneid
				+ ", preorder_zclimitlow=" + preorder_zclimitlow
				+ ", preorder_buytime=" + preorder_buytime + ", preorder_id="
				+ preorder_id + ", preorder_paymentcode=" + preorder_paymentcode
				+ ", preorder_invoicetype=" + preorder_invoicetype
				+ ", preorder_deliverystatus=" + preorder_deliverystatus
				+ ", preorder_zcstatus=" + preorder_zcstatus
				+ ", preorder_contacts=" + preorder_contacts
				+ ", preorder_userid=" + preorder_userid
				+ ", preorder_outrefundno=" + preorder_outrefundno
				+ ", preorder_appraisal=" + preorder_appraisal
				+ ", preorder_productname=" + preorder_productname
				+ ", preorder_settletime=" + preorder_settletime
				+ ", preorder_outrefundfee=" + preorder_outrefundfee
				+ ", preorder_paymentcode_status="
				+ preorder_paymentcode_status + ", preorder_paymentstatus="
				+ preorder_paymentstatus + ", preorder_fullprice="
				+ preorder_fullprice + ", preorder_joinstatus="
				+ preorder_joinstatus + ", preorder_tradeno=" + preorder_tradeno
				+ ", preorder_productprice=" + preorder_productprice
				+ ", preorder_productid=" + preorder_productid
				+ ", preorder_invoiceheader=" + preorder_invoiceheader
				+ ", preorder_counts=" + preorder_counts
				+ ", preorder_paymentmethod=" + preorder_paymentmethod
				+ ", preorder_rewardpoints=" + preorder_rewardpoints
				+ ", preorder_invoicedeliveryaddress="
				+ preorder_invoicedeliveryaddress + ", preorder_remarks="
				+ preorder_remarks + ", preorder_refundstatus="
				+ preorder_refundstatus + ", preorder_paytime="
				+ preorder_paytime + ", preorder_sceneid=" + preorder_sceneid
				+ ", preorder_notes=" + preorder_notes
				+ ", preorder_paymentcode_createtime="
				+ preorder_paymentcode_createtime + ", preorder_coupondiscount="
				+ preorder_coupondiscount + ", preorder_contactsphonenumber="
				+ preorder_contactsphonenumber + ", preorder_outtradeno="
				+ preorder_outtradeno + ", preorder_travellerids="
				+ preorder_travellerids + ", preorder_productavatar="
				+ preorder_productavatar + ", preorder_vendorid="
				+ preorder_vendorid + ", preorder_decuctamount="
				+ preorder_decuctamount + "]";
	}

}
