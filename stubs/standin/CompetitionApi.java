// Stand-in for the YLD Sports app's backend server (not available): competition registration endpoints; see README.
package standin;

import static standin.StandInServer.arg;
import static standin.StandInServer.res;
import static standin.StandInServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Competition registration: a competition's player limits (table competitionDetails: _productid and the two
 * competition_registration_players_* values), its registration form (registrationFields: one field a record, with
 * _productid) and the registrations sent (registrations: registration_id, registration_userid,
 * registration_productid, registration_orderid, registration_players = the players' fields, registration_imagekeys =
 * the image field names, registration_images = the uploaded images, served under /static/img/). A registration
 * belongs to an order the user placed for the competition (/order/add of OrderApi), one an order; it has as many
 * players as the order counts.
 * New records take ids from 4001 up (this area's range).
 */
class CompetitionApi {
	private final Store store;

	CompetitionApi(StandInServer server) {
		this.store = server.store();
		store.merge("competition.json");
		String v3 = "/api/v3.0/";
		server.routes.put(v3 + "competition/detail", (p, f) -> detail(p));
		server.routes.put(v3 + "competition/registration-form", (p, f) -> form(p));
		server.routes.put(v3 + "competition/register", this::register);
	}

	/** PID: CompetitionDetail = the players' lower and upper limits; 0 when the product is no competition. */
	private Object detail(Map<String, String> p) {
		JsonObject d = store.find("competitionDetails", "_productid", arg(p, "PID"));
		if (d == null) return res(0, "errormsg", "未找到该赛事");
		return res(1, "CompetitionDetail", d);
	}

	/** PID: field_list = the competition's form fields in their index order; 0 when the product is no competition. */
	private Object form(Map<String, String> p) {
		List<JsonObject> fields = new ArrayList<>();
		for (JsonObject o : store.table("registrationFields")) if (s(o, "_productid").equals(arg(p, "PID"))) fields.add(o);
		if (fields.isEmpty()) return res(0, "errormsg", "未找到该商品");
		fields.sort((a, b) -> Store.num(s(a, "index"), 0) - Store.num(s(b, "index"), 0));
		return res(1, "field_list", fields);
	}

	/**
	 * Multipart: UID, PID, OrderID (preorder_id), players (a JSON array, one object of fields a player, image fields
	 * left out), playersImageKeyname (a JSON array of the image field names), then a "myfile" part an image. 0 + errormsg
	 * when the order is not the user's for this competition, is registered already, or the players don't fill it.
	 */
	private Object register(Map<String, String> p, Map<String, byte[]> files) {
		String uid = arg(p, "UID"), pid = arg(p, "PID");
		JsonObject order = store.find("orders", "preorder_id", arg(p, "OrderID"));
		if (store.user(uid) == null || store.find("competitionDetails", "_productid", pid) == null || order == null
				|| !s(order, "preorder_userid").equals(uid) || !s(order, "preorder_productid").equals(pid))
			return res(0, "errormsg", "提交报名信息失败");
		if (store.find("registrations", "registration_orderid", s(order, "preorder_id")) != null)
			return res(0, "errormsg", "该订单已报名");
		JsonArray players = array(arg(p, "players"));
		if (players == null || players.size() != Store.num(s(order, "preorder_counts"), 0)) return res(0, "errormsg", "报名人数不符");
		int id = Math.max(4001, store.nextId("registrations", "registration_id"));
		JsonArray images = store.addImages("reg_" + id, files.values());
		JsonObject r = new JsonObject();
		r.addProperty("registration_id", id);
		r.addProperty("registration_userid", Store.num(uid, 0));
		r.addProperty("registration_productid", Store.num(pid, 0));
		r.addProperty("registration_orderid", Store.num(s(order, "preorder_id"), 0));
		r.add("registration_players", players);
		JsonArray imageKeys = array(arg(p, "playersImageKeyname"));
		r.add("registration_imagekeys", imageKeys == null ? new JsonArray() : imageKeys);
		r.add("registration_images", images);
		store.add("registrations", r);
		return res(1);
	}

	private static JsonArray array(String json) {
		try {
			JsonElement e = JsonParser.parseString(json);
			return e.isJsonArray() ? e.getAsJsonArray() : null;
		} catch (RuntimeException e) {
			return null;
		}
	}
}
