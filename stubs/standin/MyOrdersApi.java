// Stand-in for the YLD Sports app's backend server (not available): my orders endpoints (list, delete, refund); see README.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A user's own orders (the orders table, api.md's O): /user/order/list, /order/delete, /order/refund (also
 * /order/refund?v2 from the crowdfunding detail: the query is ignored). Seed part: myorders.json.
 * Lists show the user's orders that are not deleted, newest first: type "0" unpaid, "1" paid, "2" all (crowdfunding
 * parts, orders with a preorder_zcsceneid, are listed by /user/zc/list instead), "5" points-mall orders (products of
 * type 5). Dates go out as ArgsDate; records may hold them as ArgsDate or as "YYYY-MM-DD HH:MM:SS" strings.
 */
class MyOrdersApi {
	private static final String[] INTS = { "preorder_id", "preorder_userid", "preorder_productid", "preorder_vendorid",
			"preorder_sceneid", "preorder_zcsceneid", "preorder_counts", "preorder_usedpoints", "preorder_rewardpoints",
			"preorder_paymentstatus", "preorder_refundstatus", "preorder_joinstatus", "preorder_invoicetype",
			"preorder_deliveryaddressid", "deleteflag" };
	private static final String[] DOUBLES = { "preorder_fullprice", "preorder_prepaid", "preorder_discountcouponamount",
			"preorder_discountcouponamount2" };

	private final StandInServer server;
	private final Store store;

	MyOrdersApi(StandInServer server) {
		this.server = server;
		this.store = server.store();
		store.merge("myorders.json");
		String v3 = "/api/v3.0/";
		server.routes.put(v3 + "user/order/list", (p, f) -> list(p));
		server.routes.put(v3 + "order/delete", (p, f) -> delete(p));
		server.routes.put(v3 + "order/refund", (p, f) -> refund(p));
	}

	/** The user's orders that are not deleted, newest first. */
	static List<JsonObject> ordersOf(Store store, String uid) {
		List<JsonObject> list = new ArrayList<>();
		if (uid.isEmpty()) return list;
		for (JsonObject o : store.table("orders"))
			if (uid.equals(StandInServer.s(o, "preorder_userid")) && Store.num(StandInServer.s(o, "deleteflag"), 0) != 1) list.add(o);
		list.sort(Comparator.comparing((JsonObject o) -> sortable(o.get("preorder_buytime"))).reversed()
				.thenComparing(o -> -Store.num(StandInServer.s(o, "preorder_id"), 0)));
		return list;
	}

	private Object list(Map<String, String> p) {
		String type = StandInServer.arg(p, "type");
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : ordersOf(store, StandInServer.arg(p, "UID"))) {
			boolean points = Store.num(server.field(product(o), "product_type"), 0) == 5;
			int paid = Store.num(StandInServer.s(o, "preorder_paymentstatus"), 0);
			if (type.equals("5") ? points
					: Store.num(StandInServer.s(o, "preorder_zcsceneid"), 0) == 0
							&& (type.equals("0") ? paid == 0 : type.equals("1") ? paid == 1 : true))
				list.add(o);
		}
		JsonArray out = new JsonArray();
		for (JsonObject o : StandInServer.page(list, p, 20)) out.add(orderOut(o));
		return StandInServer.res(1, "OrderList", out);
	}

	/** The user's own order by OrderID, not deleted; or null. */
	private JsonObject own(Map<String, String> p) {
		JsonObject o = store.find("orders", "preorder_id", StandInServer.arg(p, "OrderID"));
		String uid = StandInServer.arg(p, "UID");
		if (o == null || uid.isEmpty() || !uid.equals(StandInServer.s(o, "preorder_userid"))
				|| Store.num(StandInServer.s(o, "deleteflag"), 0) == 1) return null;
		return o;
	}

	private Object delete(Map<String, String> p) {
		JsonObject o = own(p);
		if (o == null) return StandInServer.res(0, "errormsg", "订单不存在");
		o.addProperty("deleteflag", 1);
		return StandInServer.res(1);
	}

	/** A paid order with a price and no refund yet becomes "refunding" (2). */
	private Object refund(Map<String, String> p) {
		JsonObject o = own(p);
		if (o == null) return StandInServer.res(0, "errormsg", "订单不存在");
		if (Store.num(StandInServer.s(o, "preorder_paymentstatus"), 0) != 1) return StandInServer.res(0, "errormsg", "订单未支付");
		if (Store.num(StandInServer.s(o, "preorder_refundstatus"), 0) != 0) return StandInServer.res(0, "errormsg", "订单已申请退款");
		if (Store.dbl(StandInServer.s(o, "preorder_fullprice"), 0) <= 0) return StandInServer.res(0, "errormsg", "免费订单无法退款");
		o.addProperty("preorder_refundstatus", 2);
		return StandInServer.res(1);
	}

	JsonObject product(JsonObject order) {
		JsonObject prod = store.find("products", "product_id", StandInServer.s(order, "preorder_productid"));
		return prod == null ? new JsonObject() : prod;
	}

	/** O as the app reads it: every field present, numbers as numbers, product name and image, dates as ArgsDate. */
	JsonObject orderOut(JsonObject order) {
		JsonObject o = StandInServer.merge(store.defaults("orderOutDefaults"), order);
		for (String k : INTS) o.addProperty(k, Store.num(StandInServer.s(o, k), 0));
		for (String k : DOUBLES) o.addProperty(k, Store.dbl(StandInServer.s(o, k), 0));
		JsonObject prod = product(order);
		if (StandInServer.s(o, "productname").isEmpty()) o.addProperty("productname", server.field(prod, "product_name"));
		if (StandInServer.s(o, "avatarurl").isEmpty()) o.addProperty("avatarurl", server.field(prod, "product_avatar"));
		if (o.get("preorder_vendorid").getAsInt() == 0) o.addProperty("preorder_vendorid", Store.num(server.field(prod, "product_vendorid"), 0));
		o.add("preorder_buytime", argsDate(o.get("preorder_buytime")));
		o.add("preorder_paytime", argsDate(o.get("preorder_paytime")));
		return o;
	}

	/** A date (ArgsDate or "YYYY-MM-DD HH:MM:SS") as ArgsDate; null stays null. */
	static JsonElement argsDate(JsonElement e) {
		if (e == null || e.isJsonNull() || e.isJsonObject()) return e == null ? JsonNull.INSTANCE : e;
		JsonObject d = StandInServer.argsDate(e.getAsString());
		return d == null ? JsonNull.INSTANCE : d;
	}

	/** A date (ArgsDate or string) as "YYYY-MM-DD HH:MM:SS"; null stays null. */
	static JsonElement dateString(JsonElement e) {
		if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
		if (!e.isJsonObject()) return e;
		JsonArray a = e.getAsJsonObject().getAsJsonArray("args");
		int[] v = new int[6];
		for (int i = 0; i < 6 && a != null && i < a.size(); i++) v[i] = a.get(i).getAsInt();
		return new JsonPrimitive(String.format("%04d-%02d-%02d %02d:%02d:%02d", v[0], v[1], v[2], v[3], v[4], v[5]));
	}

	/** A date as a sortable "YYYY-MM-DD HH:MM:SS" ("" when missing). */
	static String sortable(JsonElement e) {
		JsonElement s = dateString(e);
		return s.isJsonNull() ? "" : s.getAsString();
	}

	/** Now, as a sortable date string. */
	static String now() {
		return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
	}
}
