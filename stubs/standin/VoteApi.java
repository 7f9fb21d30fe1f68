// Stand-in for the YLD Sports app's backend server (not available): votes and competitions endpoints; see README.
package standin;

import static standin.StandInServer.arg;
import static standin.StandInServer.page;
import static standin.StandInServer.res;
import static standin.StandInServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Votes (table votes: V of api.md without the per-user fields), their entries (voteOptions: VO, with the count
 * totalvotetimes kept in the record), the ballots cast (voteBallots: vote_id, vote_option_id, user_id, date
 * "yyyy-MM-dd"), the images of uploaded entries (Store.images) and the competitions (competitions: product_id,
 * productplayscount; the product itself is in products). A vote whose vote_countmode is "1" takes one ballot a day
 * from a user; otherwise a user votes once for an entry. A vote ends after its end day.
 */
class VoteApi {
	private final StandInServer server;
	private final Store store;

	VoteApi(StandInServer server) {
		this.server = server;
		this.store = server.store();
		store.merge("votes.json");
		String v3 = "/api/v3.0/";
		server.routes.put(v3 + "vote/list", (p, f) -> res(1, "VoteList", page(votes(null, arg(p, "UID")), p, 10)));
		server.routes.put(v3 + "user/vote/list", (p, f) -> userVotes(p));
		server.routes.put(v3 + "vote/option/list", (p, f) -> optionList(p));
		server.routes.put(v3 + "vote/option/detail", (p, f) -> optionDetail(p));
		server.routes.put(v3 + "vote/option/vote", (p, f) -> vote(p));
		server.routes.put(v3 + "vote/option/upload", this::upload);
		server.routes.put(v3 + "competition/list", (p, f) -> res(1, "CompetitionList", page(competitions(), p, 10)));
	}

	/** The listed votes (vote_status 1), or those the user took part in; with the user's and the total counts. */
	private List<JsonObject> votes(String takenPartBy, String uid) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject v : store.table("votes")) {
			String id = s(v, "vote_id");
			if (takenPartBy == null ? !"1".equals(s(v, "vote_status")) : !tookPart(takenPartBy, id)) continue;
			JsonObject o = v.deepCopy();
			int total = 0;
			for (JsonObject option : options(id)) total += Store.num(s(option, "totalvotetimes"), 0);
			o.addProperty("useralreadyvoted", ballots(uid, id, null).isEmpty() ? "0" : "1");
			o.addProperty("totalvotetimes", total);
			list.add(o);
		}
		return list;
	}

	private boolean tookPart(String uid, String voteId) {
		if (!ballots(uid, voteId, null).isEmpty()) return true;
		for (JsonObject option : options(voteId)) if (uid.equals(s(option, "_userid"))) return true;
		return false;
	}

	private Object userVotes(Map<String, String> p) {
		String uid = arg(p, "UID");
		if (store.user(uid) == null) return res(0, "errormsg", "用户不存在");
		return res(1, "AllUserVotes", votes(uid, uid));
	}

	private List<JsonObject> options(String voteId) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : store.table("voteOptions")) if (voteId.equals(s(o, "vote_option_voteid"))) list.add(o);
		return list;
	}

	/** The ballots of a user in a vote (for one entry when optionId isn't null). */
	private List<JsonObject> ballots(String uid, String voteId, String optionId) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject b : store.table("voteBallots"))
			if (uid.equals(s(b, "user_id")) && voteId.equals(s(b, "vote_id")) && (optionId == null || optionId.equals(s(b, "vote_option_id"))))
				list.add(b);
		return list;
	}

	private JsonObject optionOut(JsonObject option, String uid) {
		JsonObject o = option.deepCopy();
		o.addProperty("useralreadyvoted",
				ballots(uid, s(option, "vote_option_voteid"), s(option, "vote_option_id")).isEmpty() ? "0" : "1");
		return o;
	}

	/** VID's entries; sort 0 smart (sort weight), 1 popularity (votes), 2 number, 3 random. */
	private Object optionList(Map<String, String> p) {
		List<JsonObject> list = options(arg(p, "VID"));
		Comparator<JsonObject> byId = Comparator.comparingInt(o -> Store.num(s(o, "vote_option_id"), 0));
		switch (arg(p, "sort")) {
		case "1":
			list.sort(Comparator.comparingInt((JsonObject o) -> -Store.num(s(o, "totalvotetimes"), 0)).thenComparing(byId));
			break;
		case "2":
			list.sort(byId);
			break;
		case "3":
			Collections.shuffle(list);
			break;
		default:
			list.sort(Comparator.comparingInt((JsonObject o) -> -Store.num(s(o, "vote_option_sortweight"), 0)).thenComparing(byId));
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : page(list, p, 10)) out.add(optionOut(o, arg(p, "UID")));
		return res(1, "VoteOptionList", out);
	}

	private Object optionDetail(Map<String, String> p) {
		JsonObject option = store.find("voteOptions", "vote_option_id", arg(p, "VoptID"));
		if (option == null) return res(0, "errormsg", "作品不存在");
		return res(1, "VoteOptionDetail", optionOut(option, arg(p, "UID")));
	}

	/** UID, VoteOptionID "[id,...]": 1 voted (counts go up), 2 already voted for it, 3 voted today, 4 vote ended, 0 unknown. */
	private Object vote(Map<String, String> p) {
		String uid = arg(p, "UID");
		List<JsonObject> chosen = new ArrayList<>();
		for (String id : arg(p, "VoteOptionID").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
			JsonObject option = store.find("voteOptions", "vote_option_id", id);
			if (option != null) chosen.add(option);
		}
		if (store.user(uid) == null || chosen.isEmpty()) return res(0, "errormsg", "投票失败");
		String today = LocalDate.now().toString();
		for (JsonObject option : chosen) {
			String voteId = s(option, "vote_option_voteid");
			JsonObject vote = store.find("votes", "vote_id", voteId);
			if (vote == null || endDay(vote).isBefore(LocalDate.now())) return res(4, "errormsg", "投票已经结束，无法投票");
			if ("1".equals(s(vote, "vote_countmode"))) {
				for (JsonObject b : ballots(uid, voteId, null)) if (today.equals(s(b, "date"))) return res(3, "errormsg", "你今天投票过了，请明天再来投票");
			} else if (!ballots(uid, voteId, s(option, "vote_option_id")).isEmpty()) {
				return res(2, "errormsg", "已经投票过了，无法再次投票");
			}
		}
		for (JsonObject option : chosen) {
			JsonObject b = new JsonObject();
			b.addProperty("vote_id", s(option, "vote_option_voteid"));
			b.addProperty("vote_option_id", s(option, "vote_option_id"));
			b.addProperty("user_id", uid);
			b.addProperty("date", today);
			store.add("voteBallots", b);
			option.addProperty("totalvotetimes", Store.num(s(option, "totalvotetimes"), 0) + 1);
		}
		return res(1);
	}

	/**
	 * Multipart: UID, VoteID, VoteOptionTitle, VoteOptionDescription and one "myfile" part an image. The entry shows in
	 * the vote at once, its images served at /static/img/vo_<id>_<n>.png. 0: unknown user or vote, no title or image;
	 * 4: the vote has ended.
	 */
	private Object upload(Map<String, String> p, Map<String, byte[]> files) {
		JsonObject vote = store.find("votes", "vote_id", arg(p, "VoteID"));
		String title = arg(p, "VoteOptionTitle");
		if (store.user(arg(p, "UID")) == null || vote == null || title.isEmpty() || files.isEmpty()) return res(0, "errormsg", "发布失败");
		if (endDay(vote).isBefore(LocalDate.now())) return res(4, "errormsg", "投票已经结束");
		int id = store.nextId("voteOptions", "vote_option_id");
		JsonArray avatars = store.addImages("vo_" + id, files.values());
		JsonObject o = new JsonObject();
		o.addProperty("vote_option_id", id);
		o.addProperty("vote_option_voteid", Store.num(s(vote, "vote_id"), 0));
		o.addProperty("vote_option_title", title);
		o.addProperty("vote_option_description", arg(p, "VoteOptionDescription"));
		o.addProperty("vote_option_sortweight", 0);
		o.add("vote_option_avatar", avatars);
		o.addProperty("vote_option_video", "/static/share/vo_" + id + ".html");
		o.addProperty("vote_option_result", 0);
		o.addProperty("vote_option_reserve1", "");
		o.addProperty("vote_option_reserve2", "");
		o.addProperty("totalvotetimes", 0);
		o.addProperty("_userid", arg(p, "UID"));
		store.add("voteOptions", o);
		return res(1);
	}

	private static LocalDate endDay(JsonObject vote) {
		JsonArray args = vote.getAsJsonObject("vote_endtime").getAsJsonArray("args");
		return LocalDate.of(args.get(0).getAsInt(), args.get(1).getAsInt(), args.get(2).getAsInt());
	}

	/** The products that are competitions, with their player counts, by sort weight. */
	private List<JsonObject> competitions() {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject c : store.table("competitions")) {
			JsonObject prod = store.find("products", "product_id", s(c, "product_id"));
			if (prod == null || Store.num(server.field(prod, "deleteflag"), 0) == 1) continue;
			JsonObject o = server.productOut(prod, null);
			o.addProperty("productplayscount", s(c, "productplayscount"));
			list.add(o);
		}
		list.sort(Comparator.comparingInt((JsonObject o) -> -Store.num(s(o, "product_sortweight"), 0))
				.thenComparingInt(o -> Store.num(s(o, "product_id"), 0)));
		return list;
	}
}
