// Stand-in for the YLD Sports app's backend server (not available): products area endpoints; see README.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The products area: a product's detail, the hot search keywords, the vendors, topics (articles). Its seed part is
 * /standin/products.json (searchkeywords, topics, more products); likes are kept in the table productLikes.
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
}
