// Stand-in for the YLD Sports app's backend server (not available): coupons and points endpoints; see README.
package standin;

import static standin.StandInServer.arg;
import static standin.StandInServer.page;
import static standin.StandInServer.res;
import static standin.StandInServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Coupons per user (table "coupons": the C object of api.md plus "_productid", the product a coupon was drawn for)
 * and the points history (table "pointsLog": "_userid", "points", "preorder_paytime", "preorder_points_description",
 * "preorder_productid"; /order/add appends to it). Seed part: coupons.json.
 * <ul>
 * <li>/coupon/list: UID, startposition, count, type 0 all / 1 unused / 2 used / 3 expired, newest first; with a PID
 * (the order screen) only the coupons usable for that product: unused, not expired, drawn for it or for any product.
 * coupon_status is sent as 1 unused / 0 used / -1 expired.</li>
 * <li>/coupon/delete: UID, CouponID; 1 deleted, 0 not the user's coupon.</li>
 * <li>/coupon/userdraw: UID, PID; 1 drawn (a coupon of product_couponwhenorder yuan, valid
 * product_couponwhenactivate days, for that product only), 0 already drawn, -1 the product's coupon amount is 0,
 * -2 the product has no coupon, -3 unknown user.</li>
 * <li>/user/points/list: user_id; UserPoints (user_points) and UserPointsList, newest first; 0 unknown user.</li>
 * </ul>
 */
class CouponApi {
	private final StandInServer server;
	private final Store store;

	CouponApi(StandInServer server) {
		this.server = server;
		this.store = server.store();
		store.merge("coupons.json");
		String v3 = "/api/v3.0/";
		server.routes.put(v3 + "coupon/list", (p, f) -> list(p));
		server.routes.put(v3 + "coupon/delete", (p, f) -> delete(p));
		server.routes.put(v3 + "coupon/userdraw", (p, f) -> draw(p));
		server.routes.put(v3 + "user/points/list", (p, f) -> points(p));
	}

	/** 1 unused, 0 used, -1 expired (unused, its valid date before today). */
	static int status(JsonObject c) {
		if (!"1".equals(s(c, "coupon_valid"))) return 0;
		JsonElement valid = c.get("coupon_validtime");
		if (valid == null || !valid.isJsonObject() || !valid.getAsJsonObject().has("args")) return 1;
		JsonArray a = valid.getAsJsonObject().getAsJsonArray("args");
		LocalDate until = LocalDate.of(a.get(0).getAsInt(), a.get(1).getAsInt(), a.get(2).getAsInt());
		return until.isBefore(LocalDate.now()) ? -1 : 1;
	}

	private Object list(Map<String, String> p) {
		String uid = arg(p, "UID"), pid = arg(p, "PID"), type = arg(p, "type");
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject c : store.table("coupons")) {
			if (!uid.equals(s(c, "coupon_userid"))) continue;
			int status = status(c);
			if (!pid.isEmpty()) {
				if (status != 1 || !(s(c, "_productid").isEmpty() || pid.equals(s(c, "_productid")))) continue;
			} else if (type.equals("1") && status != 1 || type.equals("2") && status != 0 || type.equals("3") && status != -1) {
				continue;
			}
			list.add(c);
		}
		list.sort(Comparator.comparingInt((JsonObject c) -> -Store.num(s(c, "coupon_id"), 0)));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : page(list, p, 20)) {
			JsonObject o = StandInServer.merge(store.defaults("couponDefaults"), c);
			o.addProperty("coupon_status", String.valueOf(status(c)));
			out.add(o);
		}
		return res(1, "AllCoupons", out);
	}

	private Object delete(Map<String, String> p) {
		JsonObject c = store.find("coupons", "coupon_id", arg(p, "CouponID"));
		if (c == null || !arg(p, "UID").equals(s(c, "coupon_userid"))) return res(0, "errormsg", "删除失败");
		store.array("coupons").remove(c);
		return res(1);
	}

	private Object draw(Map<String, String> p) {
		String uid = arg(p, "UID"), pid = arg(p, "PID");
		if (store.user(uid) == null) return res(-3, "errormsg", "用户不存在");
		JsonObject prod = store.find("products", "product_id", pid);
		if (prod == null || !Boolean.parseBoolean(server.field(prod, "producthascoupon"))) return res(-2, "errormsg", "商品无优惠券可供领取");
		double amount = Store.dbl(server.field(prod, "product_couponwhenorder"), 0);
		if (amount <= 0) return res(-1, "errormsg", "商品可领取的优惠券金额为 0");
		for (JsonObject c : store.table("coupons"))
			if (uid.equals(s(c, "coupon_userid")) && pid.equals(s(c, "_productid"))) return res(0, "errormsg", "用户已经领取优惠券");
		int id = Math.max(5000, store.nextId("coupons", "coupon_id"));
		LocalDateTime now = LocalDateTime.now();
		LocalDateTime until = now.toLocalDate().plusDays(Store.num(server.field(prod, "product_couponwhenactivate"), 0)).atTime(23, 59, 59);
		JsonObject c = new JsonObject();
		c.addProperty("coupon_id", id);
		c.addProperty("coupon_userid", Store.num(uid, 0));
		c.addProperty("coupon_serialnumber", String.format("YLD%08d", id));
		c.addProperty("coupon_valid", "1");
		c.addProperty("coupon_amount", server.field(prod, "product_couponwhenorder"));
		c.add("coupon_createtime", StandInServer.argsDate(now));
		c.add("coupon_validtime", StandInServer.argsDate(until));
		c.addProperty("coupon_usetime", "");
		c.addProperty("coupon_restrictions", server.field(prod, "product_name"));
		c.addProperty("coupon_type", "1");
		c.addProperty("_productid", pid);
		store.add("coupons", c);
		return res(1);
	}

	private Object points(Map<String, String> p) {
		JsonObject u = store.user(arg(p, "user_id"));
		if (u == null) return res(0, "errormsg", "用户不存在");
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject e : store.table("pointsLog")) if (s(u, "user_id").equals(s(e, "_userid"))) list.add(e);
		list.sort(Comparator.comparing((JsonObject e) -> s(e, "preorder_paytime")).reversed());
		return res(1, "UserPoints", s(u, "user_points"), "UserPointsList", list);
	}
}
