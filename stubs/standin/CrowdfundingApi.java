// Stand-in for the YLD Sports app's backend server (not available): crowdfunding ("zc") endpoints; see README.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Crowdfunding projects (table zcs), their group rounds (table zcScenes) and each user's part in them: an order of the
 * orders table with preorder_zcsceneid (and preorder_zcid). /zc/list, /zc/detail, /zc/scene/list, /zc/scene/verify,
 * /user/zc/list, /user/zc/detail, /user/zc/scene/update (a path we chose). Seed part: crowdfunding.json.
 * A scene's ordercount counts its parts (not deleted, not refunded); a part's zcstatus is 2 (success) once the scene's
 * paid parts reach its limitlow, else 1 (ongoing) until the scene's end time, then 3 (failed).
 */
class CrowdfundingApi {
	private final Store store;
	private final MyOrdersApi orders;

	CrowdfundingApi(StandInServer server, MyOrdersApi orders) {
		this.store = server.store();
		this.orders = orders;
		store.merge("crowdfunding.json");
		String v3 = "/api/v3.0/";
		server.routes.put(v3 + "zc/list", (p, f) -> list(p));
		server.routes.put(v3 + "zc/detail", (p, f) -> detail(p));
		server.routes.put(v3 + "zc/scene/list", (p, f) -> StandInServer.res(1, "ZcSceneList", scenes(StandInServer.arg(p, "zc_id"))));
		server.routes.put(v3 + "zc/scene/verify", (p, f) -> verify(p));
		server.routes.put(v3 + "user/zc/list", (p, f) -> userList(p));
		server.routes.put(v3 + "user/zc/detail", (p, f) -> userDetail(p));
		server.routes.put(v3 + "user/zc/scene/update", (p, f) -> sceneUpdate(p));
	}

	private static String s(JsonObject o, String key) {
		return StandInServer.s(o, key);
	}

	/** /zc/list: by sortweight, paged (3 a page when no count is sent). */
	private Object list(Map<String, String> p) {
		List<JsonObject> list = store.table("zcs");
		list.sort(Comparator.comparingInt((JsonObject o) -> -Store.num(s(o, "zc_sortweight"), 0))
				.thenComparingInt(o -> Store.num(s(o, "zc_id"), 0)));
		return StandInServer.res(1, "ZcList", StandInServer.page(list, p, 3));
	}

	private Object detail(Map<String, String> p) {
		JsonObject zc = store.find("zcs", "zc_id", StandInServer.arg(p, "zc_id"));
		if (zc == null) return StandInServer.res(0, "errormsg", "众筹不存在");
		JsonObject o = zc.deepCopy();
		int sold = 0;
		for (JsonObject scene : store.table("zcScenes"))
			if (s(zc, "zc_id").equals(s(scene, "zc_scene_zcid"))) sold += paid(scene);
		o.addProperty("zc_sellcount", String.valueOf(sold));
		o.addProperty("zc_product_name", s(orders.product(productOrder(zc)), "product_name"));
		return StandInServer.res(1, "ZcDetail", o);
	}

	private static JsonObject productOrder(JsonObject zc) {
		JsonObject o = new JsonObject();
		o.addProperty("preorder_productid", s(zc, "zc_productid"));
		return o;
	}

	private List<JsonObject> scenes(String zcId) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject scene : store.table("zcScenes"))
			if (zcId.equals(s(scene, "zc_scene_zcid"))) {
				JsonObject o = scene.deepCopy();
				o.addProperty("zc_scene_ordercount", parts(scene).size());
				list.add(o);
			}
		return list;
	}

	/** The scene's parts that are not deleted or refunded. */
	private List<JsonObject> parts(JsonObject scene) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : store.table("orders"))
			if (s(scene, "zc_scene_id").equals(s(o, "preorder_zcsceneid")) && Store.num(s(o, "deleteflag"), 0) != 1
					&& Store.num(s(o, "preorder_refundstatus"), 0) == 0) list.add(o);
		return list;
	}

	private int paid(JsonObject scene) {
		int n = 0;
		for (JsonObject o : parts(scene)) if (Store.num(s(o, "preorder_paymentstatus"), 0) == 1) n++;
		return n;
	}

	/** 0 + errormsg: not logged in, no such scene, ended, full, already joined. */
	private Object verify(Map<String, String> p) {
		JsonObject user = store.user(StandInServer.arg(p, "user_id"));
		JsonObject scene = store.find("zcScenes", "zc_scene_id", StandInServer.arg(p, "zc_scene_id"));
		JsonObject zc = scene == null ? null : store.find("zcs", "zc_id", s(scene, "zc_scene_zcid"));
		if (user == null) return StandInServer.res(0, "errormsg", "请先登录");
		if (zc == null) return StandInServer.res(0, "errormsg", "该场次不存在");
		if (Store.num(s(zc, "zc_status"), 1) == 0 || s(scene, "zc_scene_endtime").compareTo(MyOrdersApi.now()) < 0)
			return StandInServer.res(0, "errormsg", "该场次已结束");
		List<JsonObject> parts = parts(scene);
		for (JsonObject o : parts)
			if (s(user, "user_id").equals(s(o, "preorder_userid"))) return StandInServer.res(0, "errormsg", "您已参加该场次");
		if (parts.size() >= Store.num(s(scene, "zc_scene_limitupper"), 0)) return StandInServer.res(0, "errormsg", "该场次已满员");
		return StandInServer.res(1);
	}

	/** The user's parts (orders in a scene) as Z objects. */
	private List<JsonObject> userParts(String uid) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : MyOrdersApi.ordersOf(store, uid)) {
			JsonObject z = partOut(o);
			if (z != null) list.add(z);
		}
		return list;
	}

	/** type 0 all, 1 ongoing, 2 succeeded, 3 failed. */
	private Object userList(Map<String, String> p) {
		int type = Store.num(StandInServer.arg(p, "type"), 0);
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject z : userParts(StandInServer.arg(p, "user_id")))
			if (type == 0 || z.get("preorder_zcstatus").getAsInt() == type) list.add(z);
		return StandInServer.res(1, "UserZcList", StandInServer.page(list, p, 20));
	}

	private Object userDetail(Map<String, String> p) {
		for (JsonObject z : userParts(StandInServer.arg(p, "user_id")))
			if (s(z, "preorder_id").equals(StandInServer.arg(p, "preorder_id"))) return StandInServer.res(1, "UserZcDetail", z);
		return StandInServer.res(0, "errormsg", "订单不存在");
	}

	/** Moves the user's part to another scene of the same project. */
	private Object sceneUpdate(Map<String, String> p) {
		JsonObject order = store.find("orders", "preorder_id", StandInServer.arg(p, "preorder_id"));
		JsonObject part = order == null ? null : partOut(order);
		JsonObject scene = store.find("zcScenes", "zc_scene_id", StandInServer.arg(p, "zc_scene_id"));
		if (part == null || !s(order, "preorder_userid").equals(StandInServer.arg(p, "user_id")))
			return StandInServer.res(0, "errormsg", "订单不存在");
		if (scene == null || !s(scene, "zc_scene_zcid").equals(s(part, "preorder_zcid")))
			return StandInServer.res(0, "errormsg", "该场次不存在");
		order.addProperty("preorder_zcsceneid", Store.num(s(scene, "zc_scene_id"), 0));
		return StandInServer.res(1);
	}

	/** Z: the order's O fields with the dates as strings, plus its project, scene and their state; null when it is no part. */
	private JsonObject partOut(JsonObject order) {
		JsonObject scene = store.find("zcScenes", "zc_scene_id", s(order, "preorder_zcsceneid"));
		JsonObject zc = scene == null ? null : store.find("zcs", "zc_id", s(scene, "zc_scene_zcid"));
		if (zc == null) return null;
		JsonObject z = orders.orderOut(order);
		z.add("preorder_buytime", MyOrdersApi.dateString(z.get("preorder_buytime")));
		z.add("preorder_paytime", MyOrdersApi.dateString(z.get("preorder_paytime")));
		z.addProperty("preorder_prepaid", (int) z.get("preorder_prepaid").getAsDouble());
		int payed = paid(scene), low = Store.num(s(scene, "zc_scene_limitlow"), 0);
		z.addProperty("preorder_currentpayed", payed);
		z.addProperty("preorder_productavatar", s(z, "avatarurl"));
		z.addProperty("preorder_productname", s(z, "productname"));
		z.addProperty("preorder_productprice", Store.dbl(s(zc, "zc_price_low"), 0));
		z.addProperty("preorder_zcid", s(zc, "zc_id"));
		z.addProperty("preorder_zcendtime", s(zc, "zc_endtime"));
		z.addProperty("preorder_zcscene_name", s(scene, "zc_scene_name"));
		z.addProperty("preorder_zcscene_endtime", s(scene, "zc_scene_endtime"));
		z.addProperty("preorder_zclimitlow", low);
		z.addProperty("preorder_zcstatus", payed >= low ? 2 : s(scene, "zc_scene_endtime").compareTo(MyOrdersApi.now()) > 0 ? 1 : 3);
		return z;
	}
}
