// Stand-in for the YLD Sports app's backend server (not available): its data store; see README.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data: the tables of /standin/seed.json (users, products, ads, icons, subjects, messages,
 * places, ...) copied into memory when the server starts, plus what requests add (new users, SMS codes, avatars).
 * Records keep the field names the app reads; fields starting with "_" are the server's own and never sent.
 */
public class Store {
	final JsonObject data;
	final Map<String, String> smsCodes = new HashMap<>();
	final Map<String, byte[]> avatars = new HashMap<>();
	/** Uploaded images other than avatars, served at /static/img/<name>. */
	final Map<String, byte[]> images = new HashMap<>();

	Store(JsonObject data) {
		this.data = data;
	}

	/** A fresh store from the seed file on the classpath. */
	public static Store load() {
		return new Store(read("/standin/seed.json"));
	}

	private static JsonObject read(String resource) {
		try (InputStream in = Store.class.getResourceAsStream(resource)) {
			if (in == null) throw new IllegalStateException(resource + " is not on the classpath");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
			return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Adds a seed part from the classpath (/standin/<name>): its tables go after those of the same name, its other keys are set. */
	public synchronized void merge(String name) {
		JsonObject part = read("/standin/" + name);
		for (Map.Entry<String, JsonElement> e : part.entrySet()) {
			if (e.getValue().isJsonArray() && data.has(e.getKey()) && data.get(e.getKey()).isJsonArray())
				data.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
			else if (!e.getKey().equals("_comment")) data.add(e.getKey(), e.getValue());
		}
	}

	/** Keeps uploaded images as <prefix>_1.png, <prefix>_2.png, ...; their paths under /static/img/, in that order. */
	synchronized JsonArray addImages(String prefix, Collection<byte[]> uploaded) {
		JsonArray paths = new JsonArray();
		for (byte[] image : uploaded) {
			String name = prefix + "_" + (paths.size() + 1) + ".png";
			images.put(name, image);
			paths.add("/static/img/" + name);
		}
		return paths;
	}

	/** The records of a table (a snapshot list; the records themselves are live). */
	public synchronized List<JsonObject> table(String name) {
		List<JsonObject> list = new ArrayList<>();
		JsonElement t = data.get(name);
		if (t != null && t.isJsonArray())
			for (JsonElement e : t.getAsJsonArray()) if (e.isJsonObject()) list.add(e.getAsJsonObject());
		return list;
	}

	/** The raw array of a table, e.g. the icon URL list. */
	synchronized JsonArray array(String name) {
		JsonElement t = data.get(name);
		return t != null && t.isJsonArray() ? t.getAsJsonArray() : new JsonArray();
	}

	public synchronized void add(String name, JsonObject record) {
		if (!data.has(name) || !data.get(name).isJsonArray()) data.add(name, new JsonArray());
		data.getAsJsonArray(name).add(record);
	}

	/** Next free value of an integer id field in a table. */
	synchronized int nextId(String name, String idKey) {
		int max = 0;
		for (JsonObject o : table(name)) max = Math.max(max, num(s(o, idKey), 0));
		return max + 1;
	}

	/** First record whose field equals the value (never matches an empty value). */
	public synchronized JsonObject find(String name, String key, String value) {
		if (value == null || value.isEmpty()) return null;
		for (JsonObject o : table(name)) if (value.equals(s(o, key))) return o;
		return null;
	}

	public JsonObject user(String id) {
		return find("users", "user_id", id);
	}

	/** The last SMS verification code issued for a phone number, or null. */
	public synchronized String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** A setting from the seed's "settings" object (e.g. latestVersion). */
	public synchronized String setting(String key, String def) {
		JsonElement s = data.has("settings") ? data.getAsJsonObject("settings").get(key) : null;
		return s == null || s.isJsonNull() ? def : s.getAsString();
	}

	/** A list setting (e.g. releaseNotes) as strings. */
	public synchronized List<String> settingList(String key) {
		List<String> list = new ArrayList<>();
		JsonElement s = data.has("settings") ? data.getAsJsonObject("settings").get(key) : null;
		if (s != null && s.isJsonArray()) for (JsonElement e : s.getAsJsonArray()) list.add(e.getAsString());
		return list;
	}

	/** A record template of the seed (productDefaults, userDefaults, adDefaults), copied. */
	synchronized JsonObject defaults(String name) {
		JsonElement d = data.get(name);
		return d != null && d.isJsonObject() ? d.getAsJsonObject().deepCopy() : new JsonObject();
	}

	public synchronized void setSetting(String key, String value) {
		if (!data.has("settings")) data.add("settings", new JsonObject());
		data.getAsJsonObject("settings").addProperty(key, value);
	}

	/** A field as text: "" when missing or null; arrays and objects as their JSON. */
	static String s(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		if (e == null || e.isJsonNull()) return "";
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static int num(String v, int def) {
		try {
			return Integer.parseInt(v.trim());
		} catch (RuntimeException e) {
			try {
				return (int) Double.parseDouble(v.trim());
			} catch (RuntimeException e2) {
				return def;
			}
		}
	}

	static double dbl(String v, double def) {
		try {
			return Double.parseDouble(v.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}
}
