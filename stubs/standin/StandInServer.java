// Stand-in for the YLD Sports app's backend server (not available): a small working replacement; see README.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's backend, standing in for the real one: an HTTP server on 127.0.0.1 answering the /api/v3.0/... paths
 * the app calls from its own {@link Store}: lists are filtered, sorted and paged from the seed data,
 * registered users can log in, updates show in later reads. Also serves a plain one-colour image under /static/img/, the update
 * check's /version.xml and /static/app/app_latest.apk, the Tencent reverse geocoder's /ws/geocoder/v1, and plain
 * HTML pages for the web pages the app opens ({@link #PAGES}).
 * Every JSON answer is UTF-8 with a Content-Length and a number "result"; api_key/api_timestamp/api_sign are ignored.
 */
public class StandInServer {
	public static final int DEFAULT_PORT = 18080;

	/** A JSON endpoint: the request's params (query + form, or multipart text parts) and uploaded files in, the answer out. */
	interface Api {
		Object call(Map<String, String> p, Map<String, byte[]> files) throws Exception;
	}

	private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	private static final byte[] PLAIN_PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAKAAAAB4AQMAAABPbGssAAAAA1BMVEWAy8TySC52AAAAGUlEQVRIx+3BAQ0AAADCoPdPbQ8HFAAADwYJ2AAB1uhdUgAAAABJRU5ErkJggg==");
	private static final byte[] APK = "PK\3\4 YLD Sports stand-in: not an installable apk\n".getBytes(StandardCharsets.ISO_8859_1);
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
	private static final Pattern AVATAR = Pattern.compile("^avatar_(\\d+)\\.png$");
	private static final int UNKNOWN_DISTANCE = 999999999;
	/** The web pages the app opens in its web views (settings, customer service, prize lists): path -> title. */
	private static final Map<String, String> PAGES = Map.of("/about", "关于我们", "/cooperation", "商务合作", "/faq", "常见问题",
			"/prize/list", "奖品列表", "/prize/machine", "兑奖机地址");

	final Store store;
	private final HttpServer http;
	private final ExecutorService pool;
	final Map<String, Api> routes = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private int avatarVersion;

	private StandInServer(int port) throws IOException {
		store = Store.load();
		routes();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		http.createContext("/", this::serve);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "standin-http");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.start();
	}

	/** Starts a server with fresh seed data on the port (0 = any free port). */
	public static StandInServer start(int port) {
		try {
			return new StandInServer(port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	public Store store() {
		return store;
	}

	/** The version /version.xml publishes (seed default "1.0"). */
	public void setLatestVersion(String version) {
		store.setSetting("latestVersion", version);
	}

	/**
	 * A payment provider's notice to the shop's backend at that address that an order was paid (what the Alipay and
	 * WeChat Pay stand-ins send when a test makes them answer paid): /order/finish with trade_status=TRADE_SUCCESS.
	 */
	public static void reportPaid(String serverAddress, String outTradeNo, String method) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(serverAddress + "/api/v3.0/order/finish").openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = c.getOutputStream()) {
				out.write(("OutTradeNO=" + URLEncoder.encode(outTradeNo, StandardCharsets.UTF_8) + "&trade_status=TRADE_SUCCESS&payment_method="
						+ method).getBytes(StandardCharsets.UTF_8));
			}
			c.getResponseCode();
			c.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Runs the server in the foreground on DEFAULT_PORT or args[0]. */
	public static void main(String[] args) throws InterruptedException {
		StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
		System.out.println("YLD Sports stand-in server on " + server.baseUrl());
		Thread.currentThread().join();
	}

	// ---------------------------------------------------------------- router

	private void routes() {
		String v3 = "/api/v3.0/";
		// start path and main tabs
		routes.put(v3 + "product/advertised", (p, f) -> advertised(p));
		routes.put(v3 + "index/icon/list", (p, f) -> res(1, "AppIndexIconList", store.array("icons")));
		routes.put(v3 + "user/checkstate", (p, f) -> checkState(p));
		routes.put(v3 + "user/queryinfo", (p, f) -> queryInfo(p));
		routes.put(v3 + "subject/list", (p, f) -> res(1, "SubjectList", page(subjects(), p, 10)));
		// products
		routes.put(v3 + "product/list", (p, f) -> productList(p));
		routes.put(v3 + "product/search", (p, f) -> productSearch(p));
		routes.put(v3 + "product/filter/list", (p, f) -> filterList(p));
		// account
		routes.put(v3 + "user/login", (p, f) -> login(p));
		routes.put(v3 + "user/register", (p, f) -> register(p));
		routes.put(v3 + "sendsmscode/registration", (p, f) -> smsCode(p, false));
		routes.put(v3 + "sendsmscode/findpassword", (p, f) -> smsCode(p, true));
		routes.put(v3 + "user/phonenumber/update", (p, f) -> phoneUpdate(p));
		routes.put(v3 + "user/password/update", (p, f) -> passwordUpdate(p));
		routes.put(v3 + "user/email/verify", (p, f) -> emailVerify(p));
		routes.put(v3 + "user/avatar/upload", this::avatarUpload);
		// profile
		routes.put(v3 + "user/baseinfo/update", (p, f) -> baseInfoUpdate(p));
		routes.put(v3 + "user/nickname/update", (p, f) -> nicknameUpdate(p));
		// Tencent reverse geocoder (the app's apis.map.qq.com call, pointed here by a setting)
		routes.put("/ws/geocoder/v1", (p, f) -> geocode(p));
		// the other areas: a class each (package standin) that puts its routes here and merges its seed part into the store
		new SubjectActivityApi(this);
		new VoteApi(this);
		new LeagueApi(this);
		new ProductApi(this);
		new MessageCommentApi(this);
		new CouponApi(this);
		new CrowdfundingApi(this, new MyOrdersApi(this));
		new OrderApi(this);
		new CompetitionApi(this);
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
			if (path.startsWith("/static/img/")) {
				send(ex, 200, "image/png", image(path.substring("/static/img/".length())));
			} else if (path.equals("/static/app/app_latest.apk")) {
				send(ex, 200, "application/vnd.android.package-archive", APK);
			} else if (path.equals("/version.xml")) {
				send(ex, 200, "text/xml; charset=utf-8", versionXml().getBytes(StandardCharsets.UTF_8));
			} else if (PAGES.containsKey(path)) {
				String title = PAGES.get(path);
				send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title
						+ "</title></head><body><h1>" + title + "</h1></body></html>\n").getBytes(StandardCharsets.UTF_8));
			} else {
				Map<String, String> p = new LinkedHashMap<>();
				Map<String, byte[]> files = new LinkedHashMap<>();
				readParams(ex, p, files);
				if (ex.getRequestHeaders().containsKey("json")) p.putIfAbsent("json", ex.getRequestHeaders().getFirst("json"));
				Api api = routes.get(path);
				Object answer;
				synchronized (store) {
					answer = api == null ? null : api.call(p, files);
				}
				if (answer == null) send(ex, 404, "application/json; charset=utf-8", json(res(0, "errormsg", "unknown path " + path)));
				else send(ex, 200, "application/json; charset=utf-8", json(answer));
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				send(ex, 500, "application/json; charset=utf-8", json(res(-1, "errormsg", String.valueOf(e))));
			} catch (IOException | RuntimeException ignored) {
				// headers already sent
			}
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** Query string, then the body: url-encoded form, multipart (text parts as params, file parts as files) or raw. */
	private static void readParams(HttpExchange ex, Map<String, String> p, Map<String, byte[]> files) throws IOException {
		decodeForm(ex.getRequestURI().getRawQuery(), p);
		byte[] body = ex.getRequestBody().readAllBytes();
		if (body.length == 0) return;
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		String lower = type == null ? "" : type.toLowerCase();
		Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(lower.isEmpty() ? "" : type);
		if (lower.startsWith("multipart/") && b.find()) parseMultipart(body, b.group(1), p, files);
		else if (lower.isEmpty() || lower.contains("x-www-form-urlencoded")) decodeForm(new String(body, StandardCharsets.ISO_8859_1), p);
		else files.put("body", body);
	}

	private static void decodeForm(String raw, Map<String, String> p) {
		if (raw == null) return;
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			p.put(urlDecode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : urlDecode(pair.substring(eq + 1)));
		}
	}

	private static String urlDecode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
			if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
			int next = indexOf(body, delim, start);
			if (next < 0) break;
			int end = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
			int headEnd = indexOf(body, blank, start);
			if (headEnd >= 0 && headEnd < end) {
				String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
				String name = headerAttr(head, "(?:^|[;\\s])name");
				String filename = headerAttr(head, "filename");
				byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, end);
				if (name == null) name = "";
				if (filename != null) files.put(files.containsKey(name) ? name + "#" + files.size() : name, content);
				else p.put(name, new String(content, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	private static String headerAttr(String head, String attr) {
		Matcher m = Pattern.compile(attr + "=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] data, byte[] what, int from) {
		outer:
		for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
			return i;
		}
		return -1;
	}

	/** The answer as JSON; "/static/..." paths get this server's base URL, fields starting with "_" are dropped. */
	private byte[] json(Object answer) {
		return GSON.toJson(expand(GSON.toJsonTree(answer))).getBytes(StandardCharsets.UTF_8);
	}

	private JsonElement expand(JsonElement e) {
		if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/static/"))
			return new JsonPrimitive(baseUrl() + e.getAsString());
		if (e.isJsonArray()) {
			JsonArray a = new JsonArray();
			for (JsonElement x : e.getAsJsonArray()) a.add(expand(x));
			return a;
		}
		if (e.isJsonObject()) {
			JsonObject o = new JsonObject();
			for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
				if (!x.getKey().startsWith("_")) o.add(x.getKey(), expand(x.getValue()));
			return o;
		}
		return e;
	}

	// ---------------------------------------------------------------- helpers

	/** {"result": code, k1: v1, ...} */
	static Map<String, Object> res(int code, Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("result", code);
		for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	/** A request param, trimmed; "" when missing or "null". */
	static String arg(Map<String, String> p, String key) {
		String v = p.get(key);
		v = v == null ? "" : v.trim();
		return v.equals("null") ? "" : v;
	}

	/** A filter param, or null when it means "no filter" (empty, "0", 不限, 所有...). */
	static String filter(Map<String, String> p, String key) {
		String v = arg(p, key);
		return v.isEmpty() || v.equals("0") || v.equals("不限") || v.startsWith("所有") ? null : v;
	}

	/** startposition/count paging, lenient: bad or missing values fall back to 0 / defCount, count 0 = all. */
	static <T> List<T> page(List<T> list, Map<String, String> p, int defCount) {
		int start = Math.max(0, Store.num(arg(p, "startposition"), 0));
		int count = Store.num(arg(p, "count"), defCount);
		if (count < 0) count = defCount;
		if (count == 0) count = list.size();
		if (start >= list.size()) return new ArrayList<>();
		return new ArrayList<>(list.subList(start, Math.min(list.size(), start + count)));
	}

	static String s(JsonObject o, String key) {
		return Store.s(o, key);
	}

	static JsonObject merge(JsonObject base, JsonObject over) {
		for (Map.Entry<String, JsonElement> e : over.entrySet()) base.add(e.getKey(), e.getValue().deepCopy());
		return base;
	}

	/** "lat,lng" -> {lat, lng}, or null. */
	static double[] latLng(String v) {
		String[] parts = v.split(",");
		if (parts.length != 2) return null;
		double lat = Store.dbl(parts[0], Double.NaN), lng = Store.dbl(parts[1], Double.NaN);
		return Double.isNaN(lat) || Double.isNaN(lng) ? null : new double[] { lat, lng };
	}

	static double metres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	// ---------------------------------------------------------------- ads, icons, subjects

	private Object advertised(Map<String, String> p) {
		List<JsonObject> rb = page(ads("RB"), p, 6);
		if ("rbads".equals(arg(p, "type"))) return res(1, "RB", rb);
		Map<String, Object> m = res(1);
		for (String slot : new String[] { "AllAdvertisedProduct", "BigAdsInfo", "SmallAdsInfo", "R1_1", "R1_2", "R1_3",
				"R2_1", "R2_2", "R3_1", "R3_2", "R3_3", "R4_1", "R4_2", "R4_3" })
			m.put(slot, ads(slot));
		m.put("RB", rb);
		List<JsonObject> launch = ads("LaunchAD");
		m.put("LaunchAD", launch.isEmpty() ? new JsonObject() : launch.get(0));
		return m;
	}

	List<JsonObject> ads(String slot) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject ad : store.table("ads"))
			if (slot.equals(s(ad, "_position"))) list.add(merge(store.defaults("adDefaults"), ad));
		return list;
	}

	List<JsonObject> subjects() {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : store.table("subjects")) if (Store.num(s(o, "subject_status"), 1) == 1) list.add(o);
		list.sort(Comparator.comparingInt((JsonObject o) -> -Store.num(s(o, "subject_sortweight"), 0))
				.thenComparingInt(o -> Store.num(s(o, "subject_id"), 0)));
		return list;
	}

	// ---------------------------------------------------------------- products

	/** A product field, from the record or else from productDefaults. */
	String field(JsonObject prod, String key) {
		JsonElement defaults = store.data.get("productDefaults");
		return prod.has(key) || defaults == null ? s(prod, key) : s(defaults.getAsJsonObject(), key);
	}

	JsonObject productOut(JsonObject prod, double[] me) {
		JsonObject o = merge(store.defaults("productDefaults"), prod);
		if (!o.has("productavatars")) {
			JsonArray a = new JsonArray();
			a.add(s(o, "product_avatar"));
			o.add("productavatars", a);
		}
		o.addProperty("productdistance", distance(prod, me));
		return o;
	}

	long distance(JsonObject prod, double[] me) {
		if (me == null || !prod.has("_lat") || !prod.has("_lng")) return UNKNOWN_DISTANCE;
		return Math.round(metres(me[0], me[1], prod.get("_lat").getAsDouble(), prod.get("_lng").getAsDouble()));
	}

	boolean isVendor(JsonObject prod, String vendor) {
		String id = field(prod, "product_vendorid");
		return vendor.equals(id) || vendor.equals(s(store.user(id), "user_vendorname"));
	}

	/** Products matching the list filters: type, item, parentitem, location, age, vendor, pdestplace, pitem, ptype, pvendor, plocations. */
	List<JsonObject> filterProducts(Map<String, String> p) {
		int type = Store.num(arg(p, "type"), 0);
		String item = filter(p, "item"), parent = filter(p, "parentitem"), location = filter(p, "location");
		String age = filter(p, "age"), vendor = filter(p, "vendor"), pvendor = filter(p, "pvendor");
		String dest = filter(p, "pdestplace"), pitem = filter(p, "pitem"), plocations = filter(p, "plocations");
		String ptype = arg(p, "ptype");
		if ("99".equals(age)) age = null;
		if (!ptype.matches("\\d+") || ptype.equals("88")) ptype = null;
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : store.table("products")) {
			if (Store.num(field(o, "deleteflag"), 0) == 1) continue;
			if (type > 0 && Store.num(field(o, "product_type"), 0) != type) continue;
			if (item != null && !item.equals(field(o, "product_item"))) continue;
			if (parent != null && !parent.equals(field(o, "product_parentitem"))) continue;
			if (location != null && !location.equals(field(o, "product_area"))) continue;
			if (age != null && !age.equals(field(o, "product_applicableage")) && !"0".equals(field(o, "product_applicableage"))) continue;
			if (vendor != null && !isVendor(o, vendor)) continue;
			if (pvendor != null && !isVendor(o, pvendor)) continue;
			if (dest != null && !dest.equals(field(o, "product_travelendplace"))) continue;
			if (pitem != null && !pitem.equals(field(o, "product_item"))) continue;
			if (ptype != null && Store.num(field(o, "product_traveltype"), -1) != Integer.parseInt(ptype)) continue;
			if (plocations != null && !plocations.equals(field(o, "product_area"))) continue;
			list.add(o);
		}
		return list;
	}

	/** Sort codes: 0 recommended (sort weight), 2 newest, 3 most comments, 4 price, 5 distance (needs mylocation). */
	void sortProducts(List<JsonObject> list, String sort, double[] me) {
		Comparator<JsonObject> byWeight = Comparator.comparingInt((JsonObject o) -> -Store.num(field(o, "product_sortweight"), 0))
				.thenComparingInt(o -> Store.num(field(o, "product_id"), 0));
		Comparator<JsonObject> order;
		switch (sort) {
		case "2":
			order = Comparator.comparingInt((JsonObject o) -> -Store.num(field(o, "product_id"), 0));
			break;
		case "3":
			order = Comparator.comparingInt((JsonObject o) -> -Store.num(field(o, "_comments"), 0)).thenComparing(byWeight);
			break;
		case "4":
			order = Comparator.comparingDouble((JsonObject o) -> Store.dbl(field(o, "product_price"), 0))
					.thenComparingInt(o -> Store.num(field(o, "productpoints"), 0)).thenComparing(byWeight);
			break;
		case "5":
			order = me == null ? byWeight : Comparator.comparingLong((JsonObject o) -> distance(o, me)).thenComparing(byWeight);
			break;
		default:
			order = byWeight;
		}
		list.sort(order);
	}

	private Object productList(Map<String, String> p) {
		double[] me = latLng(arg(p, "mylocation"));
		List<JsonObject> list = filterProducts(p);
		sortProducts(list, arg(p, "sort"), me);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : page(list, p, 20)) out.add(productOut(o, me));
		return res(1, "ProductList", out);
	}

	/** inputkey in the product name or item; type (when some product has it) and vendorid (when a number) narrow it. */
	private Object productSearch(Map<String, String> p) {
		String key = arg(p, "inputkey").toLowerCase();
		int type = Store.num(arg(p, "type"), 0);
		int vendor = Store.num(arg(p, "vendorid"), 0);
		if (store.find("products", "product_type", String.valueOf(type)) == null) type = 0;
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : store.table("products")) {
			if (Store.num(field(o, "deleteflag"), 0) == 1) continue;
			if (type > 0 && Store.num(field(o, "product_type"), 0) != type) continue;
			if (vendor > 0 && Store.num(field(o, "product_vendorid"), 0) != vendor) continue;
			if (!key.isEmpty() && !field(o, "product_name").toLowerCase().contains(key)
					&& !field(o, "product_item").toLowerCase().contains(key)) continue;
			list.add(o);
		}
		sortProducts(list, "0", null);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : page(list, p, 20)) out.add(productOut(o, null));
		return res(1, "SearchedProduct", out);
	}

	/**
	 * The values a product list can be filtered by, from the products of the type: subitem = {category: [items]}
	 * ("不限" first); age, ptype = code strings; Sequence = sort codes; the rest = objects carrying the value under
	 * every key the callers read (vendor objects: user_id = the vendor's id).
	 */
	private Object filterList(Map<String, String> p) {
		int type = Store.num(arg(p, "type"), 0);
		String name = arg(p, "filtername");
		List<JsonObject> products = new ArrayList<>();
		for (JsonObject o : store.table("products"))
			if (Store.num(field(o, "deleteflag"), 0) != 1 && (type <= 0 || Store.num(field(o, "product_type"), 0) == type)) products.add(o);
		switch (name) {
		case "subitem": {
			Map<String, Set<String>> cats = new LinkedHashMap<>();
			cats.put("不限", new LinkedHashSet<>(List.of("所有项目")));
			for (JsonObject o : products) {
				String cat = field(o, "product_parentitem"), item = field(o, "product_item");
				if (!cat.isEmpty() && !item.isEmpty()) cats.computeIfAbsent(cat, k -> new TreeSet<>()).add(item);
			}
			return res(1, "FilterItems", cats);
		}
		case "age":
			return res(1, "FilterItems", distinct(products, "product_applicableage", true));
		case "ptype":
			return res(1, "FilterItems", distinct(products, "product_traveltype", true));
		case "Sequence":
			return res(1, "FilterItems", List.of("0", "2", "3", "4", "5"));
		case "vendor":
		case "pvendor": {
			List<Map<String, Object>> items = new ArrayList<>();
			for (String id : distinct(products, "product_vendorid", true)) {
				String vendorName = s(store.user(id), "user_vendorname");
				Map<String, Object> item = filterItem(vendorName);
				item.put("user_id", Store.num(id, 0));
				items.add(item);
			}
			return res(1, "FilterItems", items);
		}
		default: {
			String key = name.equals("pdestplace") ? "product_travelendplace"
					: name.equals("item") || name.equals("pitem") ? "product_item"
					: name.equals("location") || name.equals("plocations") ? "product_area" : null;
			List<Map<String, Object>> items = new ArrayList<>();
			if (key != null) for (String v : distinct(products, key, false)) items.add(filterItem(v));
			return res(1, "FilterItems", items);
		}
		}
	}

	private List<String> distinct(List<JsonObject> products, String key, boolean sorted) {
		Set<String> set = sorted ? new TreeSet<>(Comparator.comparingInt((String v) -> Store.num(v, 0)).thenComparing(v -> v))
				: new LinkedHashSet<>();
		for (JsonObject o : products) {
			String v = field(o, key);
			if (!v.isEmpty()) set.add(v);
		}
		return new ArrayList<>(set);
	}

	private static Map<String, Object> filterItem(String value) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (String k : new String[] { "product_area", "product_travelendplace", "user_vendorname", "category_name", "user_id", "user_name" })
			m.put(k, value);
		return m;
	}

	// ---------------------------------------------------------------- users

	/** U as the app reads it: all profile and vendor fields, counts worked out from the store. */
	JsonObject userInfo(JsonObject u, boolean withPassword) {
		JsonObject o = merge(store.defaults("userDefaults"), u);
		String id = s(u, "user_id");
		int coupons = 0, orders = 0;
		for (JsonObject c : store.table("coupons"))
			if (id.equals(s(c, "coupon_userid")) && "1".equals(s(c, "coupon_valid"))) coupons++;
		for (JsonObject c : store.table("orders"))
			if (id.equals(s(c, "preorder_userid")) && Store.num(s(c, "deleteflag"), 0) != 1) orders++;
		o.addProperty("user_coupon_count", coupons);
		o.addProperty("user_order_count", orders);
		o.addProperty("user_points_count", Store.num(s(o, "user_points"), 0));
		if (!withPassword) o.remove("user_password");
		return o;
	}

	private int newMessages(JsonObject u) {
		if (u == null) return 0;
		int n = 0;
		for (JsonObject m : store.table("messages"))
			if (s(u, "user_id").equals(s(m, "message_receiver")) && Store.num(s(m, "message_state"), 0) == 0) n++;
		return n;
	}

	String avatarUrl(JsonObject u) {
		String a = s(u, "_avatar");
		return a.isEmpty() ? s(store.defaults("userDefaults"), "_avatar") : a;
	}

	/** result 1 iff UID is a known user (0 makes the app clear its login); NewMsg and GiftCode are always sent. */
	private Object checkState(Map<String, String> p) {
		JsonObject u = store.user(arg(p, "UID"));
		Map<String, Object> m = res(u == null ? 0 : 1, "NewMsg", newMessages(u), "GiftCode", u == null ? "" : s(u, "_giftcode"));
		if (u != null) m.put("UserInfo", userInfo(u, false));
		return m;
	}

	/** By UID; or, for 3rd-party sign-in, by openid (WeChat) / sinauid / qieopenid (QQ): result 0 = not bound. */
	private Object queryInfo(Map<String, String> p) {
		JsonObject u;
		boolean thirdParty = arg(p, "UID").isEmpty();
		if (!thirdParty) u = store.user(arg(p, "UID"));
		else if (!arg(p, "openid").isEmpty()) u = store.find("users", "_wechat", arg(p, "openid"));
		else if (!arg(p, "sinauid").isEmpty()) u = store.find("users", "_sina", arg(p, "sinauid"));
		else u = store.find("users", "_qq", arg(p, "qieopenid"));
		if (u == null) return res(0, "NewMsg", 0, "UserAvatar", "", "errormsg", "用户不存在");
		return res(1, "UserAvatar", avatarUrl(u), "NewMsg", newMessages(u), "UserInfo", userInfo(u, thirdParty));
	}

	/** UserName = user name or phone number; UserPassword plaintext. -2 unknown user, -1 wrong password. */
	private Object login(Map<String, String> p) {
		String name = arg(p, "UserName");
		JsonObject u = store.find("users", "user_name", name);
		if (u == null) u = store.find("users", "user_phonenumber", name);
		if (u == null) return res(-2, "errormsg", "用户不存在");
		if (!s(u, "user_password").equals(p.getOrDefault("UserPassword", ""))) return res(-1, "errormsg", "密码错误");
		return res(1, "UserInfo", userInfo(u, false));
	}

	/**
	 * Phone sign-up (UserPhonenumber, UserName, UserPassword) or 3rd-party sign-up (+ WeChatOpenID, SinaUID, QQ openid
	 * under the empty key). -3 name length not 2..32, 4 password has a space, 3 password length not 6..16, -2 name
	 * taken, 0 phone number (when it is one) or 3rd-party id already bound.
	 */
	private Object register(Map<String, String> p) {
		String name = arg(p, "UserName"), phone = arg(p, "UserPhonenumber");
		String password = p.getOrDefault("UserPassword", "");
		String wechat = arg(p, "WeChatOpenID"), sina = arg(p, "SinaUID"), qq = arg(p, "");
		if (name.length() < 2 || name.length() > 32) return res(-3, "errormsg", "用户名长度不合法");
		if (password.contains(" ")) return res(4, "errormsg", "密码格式不正确，不能包含空格");
		if (password.length() < 6 || password.length() > 16) return res(3, "errormsg", "密码长度不合法");
		if (store.find("users", "user_name", name) != null) return res(-2, "errormsg", "用户名已存在");
		if (PHONE.matcher(phone).matches() && store.find("users", "user_phonenumber", phone) != null)
			return res(0, "errormsg", "手机号码已经被注册");
		if (store.find("users", "_wechat", wechat) != null || store.find("users", "_sina", sina) != null
				|| store.find("users", "_qq", qq) != null)
			return res(0, "errormsg", "该账号已绑定");
		JsonObject u = new JsonObject();
		u.addProperty("user_id", store.nextId("users", "user_id"));
		u.addProperty("user_name", name);
		u.addProperty("user_nickname", name);
		u.addProperty("user_password", password);
		u.addProperty("user_points", 0);
		u.addProperty("user_phonenumber", phone);
		u.addProperty("_wechat", wechat);
		u.addProperty("_sina", sina);
		u.addProperty("_qq", qq);
		store.add("users", u);
		return res(1, "UserInfo", userInfo(u, true));
	}

	/** Issues a 6-digit VerifyCode (remembered per phone). -2 empty, -3 bad format, 0 registered (registration) / unknown (findpassword). */
	private Object smsCode(Map<String, String> p, boolean mustBeRegistered) {
		String phone = arg(p, "mobilePhone");
		if (phone.isEmpty()) return res(-2, "errormsg", "手机号码为空");
		if (!PHONE.matcher(phone).matches()) return res(-3, "errormsg", "手机号码格式不正确");
		boolean registered = store.find("users", "user_phonenumber", phone) != null;
		if (registered != mustBeRegistered) return res(0, "errormsg", registered ? "手机号码已经被注册" : "手机号码未注册");
		String code = String.format("%06d", random.nextInt(1000000));
		store.smsCodes.put(phone, code);
		return res(1, "VerifyCode", code);
	}

	private Object phoneUpdate(Map<String, String> p) {
		JsonObject u = store.user(arg(p, "UID"));
		String phone = arg(p, "UserPhonenumber");
		if (u == null || !PHONE.matcher(phone).matches()) return res(0, "errormsg", "手机号码绑定失败");
		JsonObject owner = store.find("users", "user_phonenumber", phone);
		if (owner != null && owner != u) return res(0, "errormsg", "手机号码已经被注册");
		u.addProperty("user_phonenumber", phone);
		return res(1);
	}

	/**
	 * Path chosen for the stand-in (the app shows none): UID + UserPassword (the old one), or, to reset it,
	 * UserPhonenumber + the VerifyCode last issued for it; then UserNewPassword. -1 wrong old password,
	 * 0 unknown user or wrong code, 3/4 as for register.
	 */
	private Object passwordUpdate(Map<String, String> p) {
		JsonObject u;
		if (!arg(p, "UID").isEmpty()) {
			u = store.user(arg(p, "UID"));
			if (u != null && !s(u, "user_password").equals(p.getOrDefault("UserPassword", ""))) return res(-1, "errormsg", "原密码错误");
		} else {
			u = store.find("users", "user_phonenumber", arg(p, "UserPhonenumber"));
			if (u != null && !arg(p, "VerifyCode").equals(store.smsCode(arg(p, "UserPhonenumber")))) u = null;
		}
		if (u == null) return res(0, "errormsg", "密码修改失败");
		String password = p.getOrDefault("UserNewPassword", "");
		if (password.contains(" ")) return res(4, "errormsg", "密码格式不正确，不能包含空格");
		if (password.length() < 6 || password.length() > 16) return res(3, "errormsg", "密码长度不合法");
		u.addProperty("user_password", password);
		return res(1);
	}

	/** Records the e-mail address (the real server mails a verification link). */
	private Object emailVerify(Map<String, String> p) {
		JsonObject u = store.user(arg(p, "UID"));
		String email = arg(p, "UserEmail");
		if (u == null || !EMAIL.matcher(email).matches()) return res(0, "errormsg", "验证失败");
		u.addProperty("user_email", email);
		return res(1);
	}

	/** Multipart, uid in the query, image in part "myfile" (or any file / a raw body); served at /static/img/avatar_<uid>.png. */
	private Object avatarUpload(Map<String, String> p, Map<String, byte[]> files) {
		String uid = arg(p, "uid").isEmpty() ? arg(p, "UID") : arg(p, "uid");
		JsonObject u = store.user(uid);
		byte[] image = files.containsKey("myfile") ? files.get("myfile") : files.isEmpty() ? null : files.values().iterator().next();
		if (u == null || image == null || image.length == 0) return res(0, "errormsg", "上传失败");
		store.avatars.put(s(u, "user_id"), image);
		String url = "/static/img/avatar_" + s(u, "user_id") + ".png?v=" + (++avatarVersion);
		u.addProperty("_avatar", url);
		return res(1, "UserAvatar", url);
	}

	private byte[] image(String name) {
		Matcher m = AVATAR.matcher(name);
		synchronized (store) {
			if (m.matches() && store.avatars.containsKey(m.group(1))) return store.avatars.get(m.group(1));
			if (store.images.containsKey(name)) return store.images.get(name);
		}
		return PLAIN_PNG;
	}

	/** UID + UserGender (M/F), UserBirthday ("Y-M-D", kept as ArgsDate), UserAddress, UserInterest (comma list). */
	private Object baseInfoUpdate(Map<String, String> p) {
		JsonObject u = store.user(arg(p, "UID"));
		if (u == null) return res(0, "errormsg", "用户不存在");
		JsonElement birthday = null;
		if (p.containsKey("UserBirthday") && !arg(p, "UserBirthday").isEmpty()) {
			birthday = argsDate(arg(p, "UserBirthday"));
			if (birthday == null) return res(0, "errormsg", "生日格式不正确");
		}
		String gender = arg(p, "UserGender");
		if (gender.equals("M") || gender.equals("F")) u.addProperty("user_gender", gender);
		if (p.containsKey("UserBirthday")) u.add("user_birthday", birthday == null ? new JsonPrimitive("") : birthday);
		if (p.containsKey("UserAddress")) u.addProperty("user_address", arg(p, "UserAddress"));
		if (p.containsKey("UserInterest")) u.addProperty("user_interest", arg(p, "UserInterest"));
		return res(1);
	}

	/** A time as the app's dates read it: {"args":[y,m,d,h,mi,s]}. */
	static JsonObject argsDate(LocalDateTime t) {
		return argsDate(t.withNano(0).toString());
	}

	/** "2010-5-20" (or with / . and a time) -> {"args":[2010,5,20,0,0,0]}, or null. */
	static JsonObject argsDate(String v) {
		String[] parts = v.split("[-/.: T]+");
		if (parts.length < 3) return null;
		JsonArray args = new JsonArray();
		for (int i = 0; i < 6; i++) {
			int n = i < parts.length ? Store.num(parts[i], -1) : 0;
			if (n < 0) return null;
			args.add(n);
		}
		int y = args.get(0).getAsInt(), m = args.get(1).getAsInt(), d = args.get(2).getAsInt();
		if (y < 1900 || y > 2100 || m < 1 || m > 12 || d < 1 || d > 31) return null;
		JsonObject o = new JsonObject();
		o.add("args", args);
		return o;
	}

	private Object nicknameUpdate(Map<String, String> p) {
		JsonObject u = store.user(arg(p, "UID"));
		String nickname = arg(p, "UserNickname");
		if (u == null || nickname.isEmpty()) return res(0, "errormsg", "修改失败");
		u.addProperty("user_nickname", nickname);
		return res(1);
	}

	// ---------------------------------------------------------------- outside hosts the app names

	/** Tencent reverse geocoder: location=lat,lng -> the nearest seed place's address. */
	private Object geocode(Map<String, String> p) {
		Map<String, Object> m = new LinkedHashMap<>();
		double[] at = latLng(arg(p, "location"));
		JsonObject best = null;
		double bestDistance = Double.MAX_VALUE;
		if (at != null) for (JsonObject place : store.table("places")) {
			double d = metres(at[0], at[1], Store.dbl(s(place, "lat"), 0), Store.dbl(s(place, "lng"), 0));
			if (d < bestDistance) {
				bestDistance = d;
				best = place;
			}
		}
		if (best == null) {
			m.put("status", 310);
			m.put("message", "请求参数信息有误");
			return m;
		}
		Map<String, Object> component = new LinkedHashMap<>();
		component.put("nation", "中国");
		component.put("province", s(best, "province"));
		component.put("city", s(best, "city"));
		component.put("district", s(best, "district"));
		component.put("street", s(best, "street"));
		Map<String, Object> result = new LinkedHashMap<>();
		Map<String, Object> location = new LinkedHashMap<>();
		location.put("lat", at[0]);
		location.put("lng", at[1]);
		result.put("location", location);
		result.put("address", s(best, "address"));
		Map<String, Object> formatted = new LinkedHashMap<>();
		formatted.put("recommend", s(best, "name"));
		result.put("formatted_addresses", formatted);
		result.put("address_component", component);
		m.put("status", 0);
		m.put("message", "query ok");
		m.put("result", result);
		return m;
	}

	/** The update check's plist: one key (the published version) and its release notes; whitespace between </key> and <array>. */
	private String versionXml() {
		String version;
		List<String> notes;
		synchronized (store) {
			version = store.setting("latestVersion", "1.0");
			notes = store.settingList("releaseNotes");
		}
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<plist version=\"1.0\">\n<dict>\n");
		sb.append("\t<key>").append(xml(version)).append("</key>\n\t<array>\n");
		for (String n : notes) sb.append("\t\t<string>").append(xml(n)).append("</string>\n");
		return sb.append("\t</array>\n</dict>\n</plist>\n").toString();
	}

	private static String xml(String v) {
		return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
