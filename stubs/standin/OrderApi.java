// Stand-in for the YLD Sports app's backend server (not available): order area endpoints (scenes, orders, payment, addresses, travellers); see README.
package standin;

import static standin.StandInServer.arg;
import static standin.StandInServer.res;
import static standin.StandInServer.s;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The order area: a product's scenes (sessions) and their prices, the final price of an order (scene prices, coupon,
 * C2 voucher, points), orders (the O shape of api.md, table "orders"), finishing an order, the payment parameters,
 * and each user's delivery addresses and travellers. Placing an order deducts the points it uses (logged in
 * "pointsLog"), marks its coupon and C2 voucher used; points-mall orders are paid with points at once.
 * An order with a price is only finished when the payment provider reports it paid (trade_status=TRADE_SUCCESS, sent by
 * the payment stand-ins when a test makes them answer paid); a free order is finished on request.
 * New records take ids from 2001 up (this area's range).
 */
class OrderApi {
	private static final int FIRST_ID = 2001, LAST_ID = 2999;

	private final StandInServer server;
	private final Store store;

	OrderApi(StandInServer server) {
		this.server = server;
		this.store = server.store();
		store.merge("order.json");
		String v3 = "/api/v3.0/";
		Map<String, StandInServer.Api> r = server.routes;
		r.put(v3 + "product/scene/listall", (p, f) -> sceneList(p));
		r.put(v3 + "product/scene/queryprice", (p, f) -> scenePrice(p));
		r.put(v3 + "order/finalprice/query", (p, f) -> finalPrice(p));
		r.put(v3 + "c2discount/validate", (p, f) -> c2Validate(p));
		r.put(v3 + "order/add", (p, f) -> orderAdd(p));
		r.put(v3 + "order/finish", (p, f) -> orderFinish(p));
		r.put(v3 + "payment/wechat", (p, f) -> payment(p));
		r.put(v3 + "user/address/list", (p, f) -> res(1, "AllUserAddress", mine("addresses", "useraddress_userid", p)));
		r.put(v3 + "user/address/add", (p, f) -> addressAdd(p));
		r.put(v3 + "user/traveller/list", (p, f) -> res(1, "AllUserTraveller", mine("travellers", "usertraveller_userid", p)));
		r.put(v3 + "user/traveller/add", (p, f) -> travellerAdd(p));
		r.put(v3 + "user/traveller/delete", (p, f) -> travellerDelete(p));
	}

	// ---------------------------------------------------------------- scenes

	private List<JsonObject> scenes(String productId) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : store.table("scenes")) if (s(o, "_productid").equals(productId) && !o.has("_zcid")) list.add(o);
		return list;
	}

	/** Scenes of the product matching the chosen name, location and period ("" = any). */
	private static List<JsonObject> matching(List<JsonObject> scenes, String name, String location, String period) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : scenes)
			if ((name.isEmpty() || name.equals(s(o, "scene_name"))) && (location.isEmpty() || location.equals(s(o, "scene_locations")))
					&& (period.isEmpty() || period.equals(s(o, "scene_timeperiod")))) list.add(o);
		return list;
	}

	private static List<String> distinct(List<JsonObject> scenes, String key) {
		Set<String> set = new LinkedHashSet<>();
		for (JsonObject o : scenes) set.add(s(o, key));
		return new ArrayList<>(set);
	}

	/**
	 * PID, SceneName, SceneLocation, SceneTimeperiod: DefaultScene = the first scene matching all three (else the
	 * closest: name and location, then name); SceneNames of the product, SceneLocations of the chosen name,
	 * SceneTimeperiods of the chosen name and location. 0 when the product has no scenes.
	 */
	private Object sceneList(Map<String, String> p) {
		List<JsonObject> all = scenes(arg(p, "PID"));
		String name = arg(p, "SceneName"), location = arg(p, "SceneLocation"), period = arg(p, "SceneTimeperiod");
		JsonObject scene = pick(all, name, location, period);
		if (scene == null) return res(0, "errormsg", "该产品没有场次");
		List<JsonObject> ofName = matching(all, s(scene, "scene_name"), "", "");
		return res(1, "DefaultScene", scene, "SceneNames", distinct(all, "scene_name"), "SceneLocations", distinct(ofName, "scene_locations"),
				"SceneTimeperiods", distinct(matching(ofName, "", s(scene, "scene_locations"), ""), "scene_timeperiod"));
	}

	private static JsonObject pick(List<JsonObject> all, String name, String location, String period) {
		for (List<JsonObject> l : List.of(matching(all, name, location, period), matching(all, name, location, ""), matching(all, name, "", ""), all))
			if (!l.isEmpty()) return l.get(0);
		return null;
	}

	/** The same four params: ProductPrice = the full price of the scene they pick. */
	private Object scenePrice(Map<String, String> p) {
		JsonObject scene = pick(scenes(arg(p, "PID")), arg(p, "SceneName"), arg(p, "SceneLocation"), arg(p, "SceneTimeperiod"));
		if (scene == null) return res(0, "errormsg", "该产品没有场次");
		return res(1, "ProductPrice", s(scene, "scene_fullprice"));
	}

	// ---------------------------------------------------------------- prices, coupons, C2 vouchers

	/** A coupon of the user by id or serial number, still unused. */
	private JsonObject coupon(String uid, String idOrSerial) {
		if (idOrSerial.isEmpty()) return null;
		for (JsonObject c : store.table("coupons"))
			if (s(c, "coupon_userid").equals(uid) && "1".equals(s(c, "coupon_valid"))
					&& (idOrSerial.equals(s(c, "coupon_serialnumber")) || idOrSerial.equals(s(c, "coupon_id")))) return c;
		return null;
	}

	/** An unused C2 voucher for the product (or for any product). */
	private JsonObject c2(String number, String productId) {
		JsonObject v = store.find("c2discounts", "_number", number);
		if (v == null || v.get("_used").getAsBoolean()) return null;
		String pid = s(v, "_productid");
		return pid.equals("0") || pid.equals(productId) ? v : null;
	}

	private static BigDecimal money(String v) {
		return BigDecimal.valueOf(Store.dbl(v, 0));
	}

	/** "2200.0", "1099.5", "0.0": how the app shows prices (its free-order rule looks for "￥0.0"). */
	private static String price(BigDecimal v) {
		return String.valueOf(v.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).doubleValue());
	}

	/**
	 * PID, SID, Counts, CountsChild, UsePointCount, UseCouponNO, C2DiscountNO (NeedInvoice is ignored):
	 * scene full price x Counts + child price x CountsChild - coupon - C2 voucher - points x 0.01, at least 0.
	 * A coupon (of any user: the app sends no UID here) or voucher that isn't usable counts nothing.
	 */
	private Object finalPrice(Map<String, String> p) {
		JsonObject scene = store.find("scenes", "scene_id", arg(p, "SID"));
		if (scene == null || !s(scene, "_productid").equals(arg(p, "PID"))) return res(0, "errormsg", "场次不存在");
		BigDecimal total = money(s(scene, "scene_fullprice")).multiply(BigDecimal.valueOf(Math.max(0, Store.num(arg(p, "Counts"), 1))))
				.add(money(s(scene, "scene_childprice")).multiply(BigDecimal.valueOf(Math.max(0, Store.num(arg(p, "CountsChild"), 0)))));
		for (JsonObject c : store.table("coupons"))
			if ("1".equals(s(c, "coupon_valid")) && !arg(p, "UseCouponNO").isEmpty()
					&& (arg(p, "UseCouponNO").equals(s(c, "coupon_serialnumber")) || arg(p, "UseCouponNO").equals(s(c, "coupon_id")))) {
				total = total.subtract(money(s(c, "coupon_amount")));
				break;
			}
		JsonObject voucher = c2(arg(p, "C2DiscountNO"), arg(p, "PID"));
		if (voucher != null) total = total.subtract(money(s(voucher, "_amount")));
		total = total.subtract(BigDecimal.valueOf(Math.max(0, Store.num(arg(p, "UsePointCount"), 0))).movePointLeft(2));
		return res(1, "FinalPrice", price(total));
	}

	/** C2DiscountNO, PID: result 1 + DiscountAmount, else 0 + errormsg. */
	private Object c2Validate(Map<String, String> p) {
		JsonObject v = c2(arg(p, "C2DiscountNO"), arg(p, "PID"));
		if (v == null) return res(0, "errormsg", "抵扣券无效或已使用");
		return res(1, "DiscountAmount", s(v, "_amount"));
	}

	// ---------------------------------------------------------------- orders

	private static JsonObject now() {
		return StandInServer.argsDate(LocalDateTime.now());
	}

	/** Next id of the table in this area's range. */
	private int nextId(String table, String idKey) {
		int max = FIRST_ID - 1;
		for (JsonObject o : store.table(table)) {
			int id = Store.num(s(o, idKey), 0);
			if (id >= FIRST_ID && id <= LAST_ID) max = Math.max(max, id);
		}
		return max + 1;
	}

	/** Logs a points change as the coupons-and-points area reads it (table pointsLog). */
	private void logPoints(String uid, int points, String description, String productId) {
		JsonObject log = new JsonObject();
		log.addProperty("_userid", Store.num(uid, 0));
		log.addProperty("points", points);
		log.addProperty("preorder_paytime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
		log.addProperty("preorder_points_description", description);
		log.addProperty("preorder_productid", Store.num(productId, 0));
		store.add("pointsLog", log);
	}

	/**
	 * The order form's fields (see api.md order/add). Creates an O record: unpaid, bought now; points-mall products
	 * (type 5) are paid with points at once. Deducts preorder_usedpoints (0 "积分不足" when the user has fewer),
	 * marks the coupon (preorder_remarks) and the C2 voucher (preorder_travellerids) used. Out: OrderInfo = the order.
	 */
	private Object orderAdd(Map<String, String> p) {
		JsonObject user = store.user(arg(p, "preorder_userid"));
		JsonObject product = store.find("products", "product_id", arg(p, "preorder_productid"));
		if (user == null || product == null) return res(0, "errormsg", "创建订单失败");
		int points = Math.max(0, Store.num(arg(p, "preorder_usedpoints"), 0));
		int userPoints = Store.num(s(user, "user_points"), 0);
		if (points > userPoints) return res(0, "errormsg", "积分不足");
		boolean mall = Store.num(server.field(product, "product_type"), 0) == 5;
		String uid = s(user, "user_id"), pid = s(product, "product_id");
		JsonObject coupon = coupon(uid, arg(p, "preorder_remarks"));
		JsonObject voucher = c2(arg(p, "preorder_travellerids"), pid);
		JsonObject scene = store.find("scenes", "scene_id", arg(p, "preorder_sceneid"));
		int id = nextId("orders", "preorder_id");

		JsonObject o = new JsonObject();
		o.addProperty("preorder_id", id);
		o.addProperty("preorder_outtradeno", "YLD" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
		o.addProperty("preorder_tradeno", "");
		o.addProperty("preorder_userid", Store.num(uid, 0));
		o.addProperty("preorder_productid", Store.num(pid, 0));
		o.addProperty("preorder_vendorid", Store.num(server.field(product, "product_vendorid"), 0));
		o.addProperty("preorder_sceneid", Store.num(arg(p, "preorder_sceneid"), 0));
		o.addProperty("preorder_zcsceneid", Store.num(arg(p, "preorder_zcsceneid"), 0));
		o.addProperty("preorder_counts", Math.max(1, Store.num(arg(p, "preorder_counts"), 1)));
		o.addProperty("preorder_fullprice", Store.dbl(arg(p, "preorder_fullprice"), 0));
		o.addProperty("preorder_prepaid", Store.dbl(arg(p, "preorder_prepaid"), 0));
		o.addProperty("preorder_usedpoints", points);
		o.addProperty("preorder_rewardpoints", 0);
		o.addProperty("preorder_paymentstatus", mall ? 1 : 0);
		o.addProperty("preorder_refundstatus", 0);
		o.addProperty("preorder_joinstatus", 0);
		o.add("preorder_buytime", now());
		o.add("preorder_paytime", mall ? now() : JsonNull.INSTANCE);
		o.addProperty("preorder_paymentmethod", mall ? "points" : "");
		o.addProperty("preorder_contacts", arg(p, "preorder_contacts"));
		o.addProperty("preorder_contactsphonenumber", arg(p, "preorder_contactsphonenumber"));
		o.addProperty("preorder_notes", arg(p, "preorder_notes"));
		o.addProperty("preorder_remarks", arg(p, "preorder_remarks"));
		o.addProperty("preorder_travellerids", arg(p, "preorder_travellerids"));
		o.addProperty("preorder_invoicetype", Store.num(arg(p, "preorder_invoicetype"), 0));
		o.addProperty("preorder_invoiceheader", arg(p, "preorder_invoiceheader"));
		o.addProperty("preorder_deliveryaddressid", Store.num(arg(p, "preorder_deliveryaddressid"), 0));
		o.addProperty("preorder_scenedes", scene == null ? "" : s(scene, "scene_name") + " " + s(scene, "scene_locations") + " "
				+ s(scene, "scene_timeperiod"));
		o.addProperty("preorder_discountcouponamount", coupon == null ? 0 : Store.dbl(s(coupon, "coupon_amount"), 0));
		o.addProperty("preorder_discountcouponamount2", voucher == null ? 0 : Store.dbl(s(voucher, "_amount"), 0));
		for (String k : new String[] { "preorder_appraisal", "preorder_settletime", "preorder_coupondiscount", "preorder_decuctamount",
				"preorder_deliverystatus", "preorder_invoicedeliveryaddress", "preorder_outrefundfee", "preorder_outrefundno",
				"preorder_paymentcode", "preorder_paymentcode_createtime", "preorder_paymentcode_status", "preorder_paymentcode_usetime" })
			o.add(k, JsonNull.INSTANCE);
		o.addProperty("avatarurl", server.field(product, "product_avatar"));
		o.addProperty("productname", server.field(product, "product_name"));
		o.addProperty("deleteflag", 0);
		store.add("orders", o);

		if (points > 0) {
			user.addProperty("user_points", userPoints - points);
			logPoints(uid, -points, mall ? "积分兑换" : "积分抵扣", pid);
		}
		if (coupon != null) {
			coupon.addProperty("coupon_valid", "0");
			coupon.add("coupon_usetime", now());
		}
		if (voucher != null) voucher.addProperty("_used", true);
		return res(1, "OrderInfo", o);
	}

	/**
	 * OutTradeNO: marks the order paid now. A free order is finished on request; one with a price only when the
	 * payment provider reports it paid (trade_status=TRADE_SUCCESS), else 0 "订单尚未支付".
	 */
	private Object orderFinish(Map<String, String> p) {
		JsonObject o = store.find("orders", "preorder_outtradeno", arg(p, "OutTradeNO"));
		if (o == null) return res(0, "errormsg", "订单不存在");
		if (Store.num(s(o, "preorder_paymentstatus"), 0) == 1) return res(1);
		boolean free = Store.dbl(s(o, "preorder_fullprice"), 0) <= 0;
		if (!free && !"TRADE_SUCCESS".equals(arg(p, "trade_status"))) return res(0, "errormsg", "订单尚未支付");
		o.addProperty("preorder_paymentstatus", 1);
		o.add("preorder_paytime", now());
		o.addProperty("preorder_paymentmethod", free ? "free" : arg(p, "payment_method"));
		return res(1);
	}

	/**
	 * tool (alipay/wechat), plat, order_no (preorder_outtradeno), product_name, order_price (fen for WeChat): the
	 * parameters the app pays with; retcode 0, or -1 + errormsg for an unknown or already paid order. WeChat's
	 * prepay id is the order's trade number here.
	 */
	private Object payment(Map<String, String> p) {
		JsonObject o = store.find("orders", "preorder_outtradeno", arg(p, "order_no"));
		String tool = arg(p, "tool");
		if (o == null) return res(1, "retcode", -1, "errormsg", "订单不存在");
		if (Store.num(s(o, "preorder_paymentstatus"), 0) == 1) return res(1, "retcode", -1, "errormsg", "订单已支付");
		Map<String, Object> m = res(1, "retcode", 0, "tool", tool, "order_no", s(o, "preorder_outtradeno"));
		if ("wechat".equals(tool)) {
			m.put("appid", "wx_standin_appid");
			m.put("partnerid", "standin_partner");
			m.put("prepayid", s(o, "preorder_outtradeno"));
			m.put("noncestr", Integer.toHexString(s(o, "preorder_outtradeno").hashCode()));
			m.put("package", "Sign=WXPay");
			m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			m.put("sign", "standin");
		}
		return m;
	}

	// ---------------------------------------------------------------- addresses and travellers

	private List<JsonObject> mine(String table, String userKey, Map<String, String> p) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : store.table(table)) if (s(o, userKey).equals(arg(p, "UID"))) list.add(o);
		return list;
	}

	/** UID, AddressName, AddressPhonenumber, AddressDetail, AddressZipcode (6 digits): 0 + errormsg when one is missing. */
	private Object addressAdd(Map<String, String> p) {
		if (store.user(arg(p, "UID")) == null || arg(p, "AddressDetail").isEmpty() || !arg(p, "AddressZipcode").matches("\\d{6}"))
			return res(0, "errormsg", "添加地址失败");
		JsonObject a = new JsonObject();
		a.addProperty("useraddress_id", nextId("addresses", "useraddress_id"));
		a.addProperty("useraddress_userid", Store.num(arg(p, "UID"), 0));
		a.addProperty("useraddress_recipients", arg(p, "AddressName"));
		a.addProperty("useraddress_address", arg(p, "AddressDetail"));
		a.addProperty("useraddress_phonenumber", arg(p, "AddressPhonenumber"));
		a.addProperty("useraddress_zipcode", arg(p, "AddressZipcode"));
		store.add("addresses", a);
		return res(1);
	}

	/** UID, TravellerName, TravellerIDcardno, TravellerType (1 adult, 2 child). */
	private Object travellerAdd(Map<String, String> p) {
		String type = arg(p, "TravellerType");
		if (store.user(arg(p, "UID")) == null || arg(p, "TravellerName").isEmpty()
				|| !arg(p, "TravellerIDcardno").matches("\\d{15}|\\d{17}[\\dXx]") || !(type.equals("1") || type.equals("2")))
			return res(0, "errormsg", "添加失败");
		JsonObject t = new JsonObject();
		t.addProperty("usertraveller_id", nextId("travellers", "usertraveller_id"));
		t.addProperty("usertraveller_userid", Store.num(arg(p, "UID"), 0));
		t.addProperty("usertraveller_name", arg(p, "TravellerName"));
		t.addProperty("usertraveller_type", type);
		t.addProperty("usertraveller_idcardno", arg(p, "TravellerIDcardno"));
		store.add("travellers", t);
		return res(1);
	}

	/** UID, UserTravellerID: removes the user's traveller. */
	private Object travellerDelete(Map<String, String> p) {
		JsonObject t = store.find("travellers", "usertraveller_id", arg(p, "UserTravellerID"));
		if (t == null || !s(t, "usertraveller_userid").equals(arg(p, "UID"))) return res(0, "errormsg", "删除失败");
		store.array("travellers").remove(t);
		return res(1);
	}
}
