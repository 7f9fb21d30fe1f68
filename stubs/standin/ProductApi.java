// Stand-in for the YLD Sports app's backend server (not available): products area endpoints; see README.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The products area: a product's detail, related products, comments, booking process, coupon detection and likes;
 * the hot search keywords, the vendors, topics (articles). Its seed part is /standin/products.json (searchkeywords,
 * topics, comments, paymentProcesses, more products); likes are kept in the table productLikes {user_id, product_id}.
 */
class ProductApi {
	private final StandInServer server;
	private final Store store;

	ProductApi(StandInServer server) {
		this.server = server;
		this.store = server.store();
		store.merge("products.json");
		String v3 = "/api/v3.0/";
		server.routes.put(v3 + "product/searchdetail", (p, f) -> searchDetail(p));
		server.routes.put(v3 + "searchkeywords/list", (p, f) -> StandInServer.res(1, "KeywordList", store.table("searchkeywords")));
		server.routes.put(v3 + "vendor/list", (p, f) -> vendors());
		server.routes.put(v3 + "topic/detail", (p, f) -> topicDetail(p));
		server.routes.put(v3 + "product/relatedproducts", (p, f) -> related(p));
		server.routes.put(v3 + "comment/list", (p, f) -> comments(p));
		server.routes.put(v3 + "product/payment/process", (p, f) -> paymentProcess(p));
		server.routes.put(v3 + "coupon/userdraw/detect", (p, f) -> couponDetect(p));
		server.routes.put(v3 + "user/like/product", (p, f) -> like(p));
	}

	/** A product not deleted, or null. */
	JsonObject product(String id) {
		JsonObject o = store.find("products", "product_id", id);
		return o == null || Store.num(server.field(o, "deleteflag"), 0) == 1 ? null : o;
	}

	boolean likes(String userId, String productId) {
		for (JsonObject like : store.table("productLikes"))
			if (userId.equals(Store.s(like, "user_id")) && productId.equals(Store.s(like, "product_id"))) return true;
		return false;
	}

	/** pid (+ user_id, "0" for a guest) -> the whole product and whether this user follows it; 0 when unknown. */
	private Object searchDetail(Map<String, String> p) {
		JsonObject prod = product(StandInServer.arg(p, "pid"));
		if (prod == null) return StandInServer.res(0, "errormsg", "商品不存在");
		JsonObject o = server.productOut(prod, null);
		o.addProperty("product_isuserlikeproduct", String.valueOf(likes(StandInServer.arg(p, "user_id"), Store.s(prod, "product_id"))));
		return StandInServer.res(1, "SearchedProductDetail", o);
	}

	/** The users that are vendors: {user_id, user_vendorname}. */
	private Object vendors() {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject u : store.table("users")) {
			if (Store.s(u, "user_vendorname").isEmpty()) continue;
			JsonObject v = new JsonObject();
			v.addProperty("user_id", Store.num(Store.s(u, "user_id"), 0));
			v.addProperty("user_vendorname", Store.s(u, "user_vendorname"));
			list.add(v);
		}
		return StandInServer.res(1, "AllVendors", list);
	}

	/** topicid -> TopicDetail (an article); 0 when unknown. */
	private Object topicDetail(Map<String, String> p) {
		JsonObject topic = store.find("topics", "articles_id", StandInServer.arg(p, "topicid"));
		if (topic == null) return StandInServer.res(0, "errormsg", "专题不存在");
		return StandInServer.res(1, "TopicDetail", topic);
	}

	/** PID -> the other products of its type in the same category (parent item), when it has one; at most 4. */
	private Object related(Map<String, String> p) {
		JsonObject prod = product(StandInServer.arg(p, "PID"));
		List<JsonObject> out = new ArrayList<>();
		if (prod == null) return StandInServer.res(1, "AllRelatedProduct", out);
		String type = server.field(prod, "product_type"), parent = server.field(prod, "product_parentitem");
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : store.table("products")) {
			if (o == prod || Store.num(server.field(o, "deleteflag"), 0) == 1 || !type.equals(server.field(o, "product_type"))) continue;
			if (!parent.isEmpty() && !parent.equals(server.field(o, "product_parentitem"))) continue;
			list.add(o);
		}
		server.sortProducts(list, "0", null);
		for (JsonObject o : list.subList(0, Math.min(4, list.size()))) out.add(server.productOut(o, null));
		return StandInServer.res(1, "AllRelatedProduct", out);
	}

	/**
	 * productid, commentlevel (2 or absent = all, 1 good, 0 moderate, -1 poor), paged (count 0 = all), newest first.
	 * Good/Moderate/Pool count the product's comments by level, Score1-3 are its average scores (rounded).
	 */
	private Object comments(Map<String, String> p) {
		String productId = StandInServer.arg(p, "productid"), level = StandInServer.arg(p, "commentlevel");
		int[] levels = new int[3];
		double[] scores = new double[3];
		int all = 0;
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject c : store.table("comments")) {
			if (!productId.equals(Store.s(c, "comment_productid"))) continue;
			int l = Store.num(Store.s(c, "comment_level"), 0);
			if (l >= -1 && l <= 1) levels[1 - l]++;
			for (int i = 0; i < 3; i++) scores[i] += Store.dbl(Store.s(c, "comment_score" + (i + 1)), 0);
			all++;
			if (level.isEmpty() || level.equals("2") || level.equals(String.valueOf(l))) list.add(c);
		}
		list.sort(Comparator.comparingInt((JsonObject c) -> -Store.num(Store.s(c, "comment_id"), 0)));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : StandInServer.page(list, p, 0)) {
			JsonObject o = c.deepCopy();
			JsonObject u = store.user(Store.s(c, "comment_userid"));
			o.addProperty("commentusername", commentUserName(u));
			o.addProperty("commentuseravatar", u == null ? "" : server.avatarUrl(u));
			out.add(o);
		}
		Map<String, Object> m = StandInServer.res(1, "Good", levels[0], "Moderate", levels[1], "Pool", levels[2]);
		for (int i = 0; i < 3; i++) m.put("Score" + (i + 1), all == 0 ? 0 : (int) Math.round(scores[i] / all));
		m.put("CommentList", out);
		return m;
	}

	/** The name a comment shows for its user: the nickname, else the user name. */
	static String commentUserName(JsonObject u) {
		String nickname = Store.s(u, "user_nickname");
		return nickname.isEmpty() ? Store.s(u, "user_name") : nickname;
	}

	/** ProductType -> the booking process (HTML) of that type, or the general one (product_type 0). */
	private Object paymentProcess(Map<String, String> p) {
		JsonObject process = store.find("paymentProcesses", "product_type", StandInServer.arg(p, "ProductType"));
		if (process == null) process = store.find("paymentProcesses", "product_type", "0");
		return StandInServer.res(1, "PaymentProcess", Store.s(process, "html"));
	}

	/** UID, PID: 1 the user has drawn this product's coupon, 0 it can be drawn, -1 its amount is 0, -2 it has none. */
	private Object couponDetect(Map<String, String> p) {
		JsonObject prod = product(StandInServer.arg(p, "PID"));
		if (prod == null || !"true".equals(server.field(prod, "producthascoupon"))) return StandInServer.res(-2, "errormsg", "该商品没有优惠券");
		if (Store.dbl(server.field(prod, "product_couponwhenorder"), 0) <= 0) return StandInServer.res(-1, "errormsg", "优惠券金额为0");
		String uid = StandInServer.arg(p, "UID"), pid = Store.s(prod, "product_id");
		for (JsonObject c : store.table("coupons"))
			if (uid.equals(Store.s(c, "coupon_userid")) && pid.equals(Store.s(c, "_productid"))) return StandInServer.res(1);
		return StandInServer.res(0);
	}

	/** user_id, product_id: the user follows the product (once); CurrentLikeCount = its followers. 0 when either is unknown. */
	private Object like(Map<String, String> p) {
		JsonObject u = store.user(StandInServer.arg(p, "user_id"));
		JsonObject prod = product(StandInServer.arg(p, "product_id"));
		if (u == null || prod == null) return StandInServer.res(0, "errormsg", "关注失败");
		String uid = Store.s(u, "user_id"), pid = Store.s(prod, "product_id");
		int count = Store.num(server.field(prod, "product_userlike"), 0);
		if (!likes(uid, pid)) {
			JsonObject like = new JsonObject();
			like.addProperty("user_id", uid);
			like.addProperty("product_id", pid);
			store.add("productLikes", like);
			prod.addProperty("product_userlike", ++count);
		}
		return StandInServer.res(1, "CurrentLikeCount", count);
	}
}
