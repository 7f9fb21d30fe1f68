// Stand-in for the YLD Sports app's backend server (not available): subjects, activities and special topics endpoints; see README.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * /subject/detail, /activity/list, /activity/detail, /activity/category/list, /activity/location/list,
 * /user/like/activity, /topic/list, and /ajax/login (the login that the app's web pages post from their injected
 * script). Data: the seed part activities.json (activities, activityCategories, activityLikes, topics) and the
 * seed's subjects and products.
 */
class SubjectActivityApi {
	private final StandInServer server;
	private final Store store;

	SubjectActivityApi(StandInServer server) {
		this.server = server;
		this.store = server.store();
		store.merge("activities.json");
		String v3 = "/api/v3.0/";
		server.routes.put(v3 + "subject/detail", (p, f) -> subjectDetail(p));
		server.routes.put(v3 + "activity/list", (p, f) -> activityList(p));
		server.routes.put(v3 + "activity/detail", (p, f) -> activityDetail(p));
		server.routes.put(v3 + "activity/category/list", (p, f) -> StandInServer.res(1, "ActivityCategoryList", categories()));
		server.routes.put(v3 + "activity/location/list", (p, f) -> StandInServer.res(1, "ActivityLocationList", locations()));
		server.routes.put(v3 + "user/like/activity", (p, f) -> likeActivity(p));
		server.routes.put(v3 + "topic/list", (p, f) -> topicList(p));
		server.routes.put(v3 + "ajax/login", (p, f) -> ajaxLogin(p));
	}

	// ---------------------------------------------------------------- subjects

	/**
	 * The subject's objects: its products (the subject's _products, type 1), then the activities that name it in
	 * their _subjects (type 2, by sort weight). 0 when the subject is unknown.
	 */
	private Object subjectDetail(Map<String, String> p) {
		JsonObject subject = store.find("subjects", "subject_id", StandInServer.arg(p, "subject_id"));
		if (subject == null) return StandInServer.res(0, "errormsg", "专题不存在");
		int id = Store.num(s(subject, "subject_id"), 0);
		List<JsonObject> objects = new ArrayList<>();
		JsonElement products = subject.get("_products");
		if (products != null && products.isJsonArray()) for (JsonElement pid : products.getAsJsonArray()) {
			JsonObject prod = store.find("products", "product_id", pid.getAsString());
			if (prod != null) objects.add(subjectObject(subject, objects.size(), 1, s(prod, "product_id"), server.field(prod, "product_name"),
					server.field(prod, "product_avatar"), server.field(prod, "product_description"), server.field(prod, "product_price")));
		}
		for (JsonObject a : activities())
			if (inSubject(a, id))
				objects.add(subjectObject(subject, objects.size(), 2, s(a, "activity_id"), s(a, "activity_name"), s(a, "activity_avatar"),
						s(a, "activity_description"), s(a, "activity_price")));
		return StandInServer.res(1, "SubjectObjectList", objects, "SubjectDetail", subject);
	}

	private static boolean inSubject(JsonObject activity, int subjectId) {
		JsonElement subjects = activity.get("_subjects");
		if (subjects != null && subjects.isJsonArray())
			for (JsonElement e : subjects.getAsJsonArray()) if (e.getAsInt() == subjectId) return true;
		return false;
	}

	private static JsonObject subjectObject(JsonObject subject, int index, int type, String objectId, String name, String avatar,
			String description, String price) {
		JsonObject o = new JsonObject();
		int subjectId = Store.num(s(subject, "subject_id"), 0);
		o.addProperty("subject_object_id", subjectId * 100 + index + 1);
		o.addProperty("subject_object_subjectid", subjectId);
		o.addProperty("subject_object_subjectname", s(subject, "subject_name"));
		o.addProperty("subject_object_type", type);
		o.addProperty("subject_object_objectid", Store.num(objectId, 0));
		o.addProperty("subject_object_name", name);
		o.addProperty("subject_object_avatar", avatar);
		o.addProperty("subject_object_description", description.replaceAll("<[^>]*>", ""));
		o.addProperty("subject_object_price", price);
		o.addProperty("subject_object_sortweight", 100 - index);
		return o;
	}

	// ---------------------------------------------------------------- activities

	/** Activities by sort weight (then id). */
	private List<JsonObject> activities() {
		List<JsonObject> list = store.table("activities");
		list.sort(Comparator.comparingInt((JsonObject o) -> -Store.num(s(o, "activity_sortweight"), 0))
				.thenComparingInt(o -> Store.num(s(o, "activity_id"), 0)));
		return list;
	}

	/** category_id and location narrow the list; sort 1 smart (sort weight), 2 price (low first), 3 time (soonest first). */
	private Object activityList(Map<String, String> p) {
		String category = StandInServer.filter(p, "category_id"), location = StandInServer.filter(p, "location");
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject a : activities()) {
			if (category != null && !category.equals(s(a, "activity_categoryid"))) continue;
			if (location != null && !location.equals(s(a, "activity_location"))) continue;
			list.add(a);
		}
		String sort = StandInServer.arg(p, "sort");
		if (sort.equals("2")) list.sort(Comparator.comparingDouble((JsonObject o) -> Store.dbl(s(o, "activity_price"), 0)));
		else if (sort.equals("3")) list.sort(Comparator.comparing((JsonObject o) -> s(o, "activity_begintime")));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject a : StandInServer.page(list, p, 20)) out.add(activityOut(a, null));
		return StandInServer.res(1, "ActivityList", out);
	}

	/** The activity as the app reads it; with a user id, also whether that user follows it. */
	private JsonObject activityOut(JsonObject a, String userId) {
		JsonObject o = a.deepCopy();
		if (userId != null) o.addProperty("activity_isuserlikeactivity", String.valueOf(liked(userId, s(a, "activity_id"))));
		return o;
	}

	private boolean liked(String userId, String activityId) {
		for (JsonObject l : store.table("activityLikes"))
			if (userId.equals(s(l, "_userid")) && activityId.equals(s(l, "_activityid"))) return true;
		return false;
	}

	/** user_id 0 (logged out) follows nothing; 0 when the activity is unknown. */
	private Object activityDetail(Map<String, String> p) {
		JsonObject a = store.find("activities", "activity_id", StandInServer.arg(p, "activity_id"));
		if (a == null) return StandInServer.res(0, "errormsg", "活动不存在");
		return StandInServer.res(1, "ActivityDetail", activityOut(a, StandInServer.arg(p, "user_id")));
	}

	private List<JsonObject> categories() {
		List<JsonObject> list = store.table("activityCategories");
		list.sort(Comparator.comparingInt((JsonObject o) -> -Store.num(s(o, "category_sortweight"), 0)));
		return list;
	}

	private List<String> locations() {
		Set<String> set = new LinkedHashSet<>();
		for (JsonObject a : activities()) if (!s(a, "activity_location").isEmpty()) set.add(s(a, "activity_location"));
		return new ArrayList<>(set);
	}

	/** A known user follows a known activity once: its count goes up (CurrentLikeCount); 0 otherwise. */
	private Object likeActivity(Map<String, String> p) {
		JsonObject u = store.user(StandInServer.arg(p, "user_id"));
		JsonObject a = store.find("activities", "activity_id", StandInServer.arg(p, "activity_id"));
		if (u == null || a == null) return StandInServer.res(0, "errormsg", "关注失败");
		if (liked(s(u, "user_id"), s(a, "activity_id"))) return StandInServer.res(0, "errormsg", "已经关注过了");
		JsonObject like = new JsonObject();
		like.addProperty("_userid", Store.num(s(u, "user_id"), 0));
		like.addProperty("_activityid", Store.num(s(a, "activity_id"), 0));
		store.add("activityLikes", like);
		int count = Store.num(s(a, "activity_userlike"), 0) + 1;
		a.addProperty("activity_userlike", count);
		return StandInServer.res(1, "CurrentLikeCount", count);
	}

	// ---------------------------------------------------------------- special topics

	/** Newest first; count defaults to 10. */
	private Object topicList(Map<String, String> p) {
		List<JsonObject> list = store.table("topics");
		list.sort(Comparator.comparing((JsonObject o) -> publishTime(o)).reversed());
		return StandInServer.res(1, "TopicList", StandInServer.page(list, p, 10));
	}

	private static String publishTime(JsonObject topic) {
		JsonElement t = topic.get("articles_publishtime");
		StringBuilder sb = new StringBuilder();
		if (t != null && t.isJsonObject() && t.getAsJsonObject().has("args"))
			for (JsonElement n : t.getAsJsonObject().getAsJsonArray("args")) sb.append(String.format("%06d", n.getAsInt()));
		return sb.toString();
	}

	// ---------------------------------------------------------------- web pages

	/**
	 * The login that SpecialWebViewClient's and LoadPrizeWebViewClient's script posts: UID and UserPassword, the
	 * stored token (the MD5 of the password, as the app keeps it). 1 and the user, or 0.
	 */
	private Object ajaxLogin(Map<String, String> p) {
		JsonObject u = store.user(StandInServer.arg(p, "UID"));
		if (u == null || !md5(s(u, "user_password")).equalsIgnoreCase(StandInServer.arg(p, "UserPassword")))
			return StandInServer.res(0, "errormsg", "登录失败");
		return StandInServer.res(1, "UserInfo", server.userInfo(u, false));
	}

	private static String md5(String v) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : java.security.MessageDigest.getInstance("MD5").digest(v.getBytes(java.nio.charset.StandardCharsets.UTF_8)))
				sb.append(String.format("%02X", b));
			return sb.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String s(JsonObject o, String key) {
		return Store.s(o, key);
	}
}
