// Stand-in for the YLD Sports app's backend server (not available): league (SIYSL, /api/v1.0/) endpoints; see README.
package standin;

import static standin.StandInServer.arg;
import static standin.StandInServer.page;
import static standin.StandInServer.res;
import static standin.StandInServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The league section's server (R.string.siyslchina_default_url): categories, clubs, teams, players, competitions,
 * articles, ads, gallery and weather from the seed part league.json. Competition times are the days from today in
 * _day; a competition with a _score is finished. Standings and top scorers are worked out from the finished
 * competitions; follows (team/follow, its data in the request header "json") are kept in leagueFollows.
 * Texts come in both languages (_chs/_eng); the app picks one.
 */
class LeagueApi {
	private final Store store;

	LeagueApi(StandInServer server) {
		store = server.store();
		store.merge("league.json");
		String v1 = "/api/v1.0/";
		server.routes.put(v1 + "category/list/v2", (p, f) -> res(1, "AllCategory", categories()));
		server.routes.put(v1 + "ads/list", (p, f) -> res(1, "AllAds", ads(p)));
		server.routes.put(v1 + "weather/detail", (p, f) -> weather(p));
		server.routes.put(v1 + "competition/list", (p, f) -> res(1, "AllCompetition", page(competitions(p), p, 20)));
		server.routes.put(v1 + "article/list", (p, f) -> res(1, "AllArticle", page(articles(p), p, 20)));
		server.routes.put(v1 + "article/detail", (p, f) -> article(p));
		server.routes.put(v1 + "integration/list", (p, f) -> res(1, "AllIntegration", page(standings(p), p, 0)));
		server.routes.put(v1 + "shooter/list", (p, f) -> res(1, "AllShooter", page(shooters(p), p, 0)));
		server.routes.put(v1 + "player/detail", (p, f) -> player(p));
		server.routes.put(v1 + "club/list", (p, f) -> res(1, "AllClub", clubs(p)));
		server.routes.put(v1 + "club/detail", (p, f) -> club(p));
		server.routes.put(v1 + "team/list", (p, f) -> res(1, "AllTeam", teams(p)));
		server.routes.put(v1 + "team/follow", (p, f) -> follow(p));
		server.routes.put(v1 + "gallery/list", (p, f) -> res(1, "AllGallery", sorted("leagueGallery", "image_sortweight")));
	}

	// ---------------------------------------------------------------- categories, ads, weather

	/** {"<id>,<name_chs>,<name_eng>": [the second-level categories under it]} for each first-level category. */
	private Map<String, List<JsonObject>> categories() {
		Map<String, List<JsonObject>> m = new LinkedHashMap<>();
		for (JsonObject c : store.table("leagueCategories"))
			if ("1".equals(s(c, "category_level"))) {
				List<JsonObject> items = new ArrayList<>();
				for (JsonObject d : store.table("leagueCategories"))
					if (s(c, "category_id").equals(s(d, "_parent"))) items.add(d);
				m.put(s(c, "category_id") + "," + s(c, "category_name_chs") + "," + s(c, "category_name_eng"), items);
			}
		return m;
	}

	/** The ads of an ads_position (1 schedule, 2 standings, 3 introduction), by sort weight. */
	private List<JsonObject> ads(Map<String, String> p) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : sorted("leagueAds", "ads_sortweight"))
			if (arg(p, "ads_position").isEmpty() || arg(p, "ads_position").equals(s(o, "ads_position"))) {
				JsonObject ad = o.deepCopy();
				for (String k : new String[] { "ads_categoryid", "ads_platform", "ads_publisherid" }) ad.addProperty(k, 0);
				ad.addProperty("ads_auditstate", 1);
				list.add(ad);
			}
		return list;
	}

	/** The weather of a city, named in either language. */
	private Object weather(Map<String, String> p) {
		String city = arg(p, "city");
		for (JsonObject w : store.table("leagueWeather"))
			if (city.equals(s(w, "city_chs")) || city.equalsIgnoreCase(s(w, "city_eng"))) {
				JsonObject o = new JsonObject();
				for (String k : new String[] { "tmp", "aqi", "pm25", "avatar" }) o.add(k, w.get(k));
				o.addProperty("city", city);
				o.addProperty("update", LocalDate.now() + " 08:00");
				return res(1, "WeatherDetail", o);
			}
		return res(0, "errormsg", "unknown city");
	}

	// ---------------------------------------------------------------- competitions

	/**
	 * type 1 today, 2 results (finished, latest first), 3 schedule (not finished, from today on), 4 those of the teams
	 * user_id follows; of the categories categorylevel1/categorylevel2 (comma lists); startdate/enddate (yyyy-MM-dd) limit the days.
	 */
	private List<JsonObject> competitions(Map<String, String> p) {
		String type = arg(p, "type");
		Set<String> follows = follows(arg(p, "user_id"));
		LocalDate today = LocalDate.now();
		LocalDate from = date(arg(p, "startdate")), to = date(arg(p, "enddate"));
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject c : store.table("leagueCompetitions")) {
			JsonObject home = team(s(c, "competition_mainteamid")), away = team(s(c, "competition_secondaryteamid"));
			LocalDate day = today.plusDays(Store.num(s(c, "_day"), 0));
			boolean finished = c.has("_score");
			if (home == null || away == null || !inCategories(home, p)) continue;
			if (type.equals("1") && !day.equals(today) || type.equals("2") && !finished || type.equals("3") && (finished || day.isBefore(today))
					|| type.equals("4") && !follows.contains(s(home, "team_id")) && !follows.contains(s(away, "team_id")))
				continue;
			if (from != null && day.isBefore(from) || to != null && day.isAfter(to)) continue;
			JsonObject o = new JsonObject();
			o.addProperty("competition_id", Store.num(s(c, "competition_id"), 0));
			o.addProperty("competition_time", day + " " + s(c, "_clock"));
			o.addProperty("competition_status", finished ? 1 : 0);
			side(o, "competition_mainteam", home, c, 0);
			side(o, "competition_secondaryteam", away, c, 1);
			for (String level : new String[] { "first", "second" }) {
				JsonObject cat = category(s(home, "team_" + level + "categoryid"));
				o.addProperty("competition_" + level + "category_name_chs", s(cat, "category_name_chs"));
				o.addProperty("competition_" + level + "category_name_eng", s(cat, "category_name_eng"));
			}
			for (String k : new String[] { "competition_stadiumid", "competition_city_chs", "competition_city_eng" }) o.add(k, c.get(k));
			o.addProperty("days2today", ChronoUnit.DAYS.between(today, day));
			o.addProperty("istoday", day.equals(today) ? "true" : "false");
			list.add(o);
		}
		Comparator<JsonObject> byTime = Comparator.comparing(o -> s(o, "competition_time"));
		list.sort(type.equals("2") ? byTime.reversed() : byTime);
		return list;
	}

	private void side(JsonObject o, String prefix, JsonObject team, JsonObject c, int index) {
		o.addProperty(prefix + "id", Store.num(s(team, "team_id"), 0));
		o.addProperty(prefix + "_name_chs", s(team, "team_name_chs"));
		o.addProperty(prefix + "_name_eng", s(team, "team_name_eng"));
		o.addProperty(prefix + "_avatar", s(club(team), "club_avatar"));
		String goals = c.has("_score") ? c.getAsJsonArray("_score").get(index).getAsString() : "";
		o.addProperty(prefix + "_goal", goals);
		o.addProperty(prefix + "_goal_count", goals);
	}

	// ---------------------------------------------------------------- standings, scorers, players

	/** A row per team of the categories, from the finished competitions: 3 points a win, 1 a draw; by points, goal difference, goals. */
	private List<JsonObject> standings(Map<String, String> p) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject t : store.table("leagueTeams")) {
			if (!inCategories(t, p)) continue;
			int win = 0, draw = 0, lose = 0, scored = 0, conceded = 0;
			for (JsonObject c : store.table("leagueCompetitions")) {
				int side = s(t, "team_id").equals(s(c, "competition_mainteamid")) ? 0 : s(t, "team_id").equals(s(c, "competition_secondaryteamid")) ? 1 : -1;
				if (side < 0 || !c.has("_score")) continue;
				int mine = c.getAsJsonArray("_score").get(side).getAsInt(), theirs = c.getAsJsonArray("_score").get(1 - side).getAsInt();
				scored += mine;
				conceded += theirs;
				if (mine > theirs) win++;
				else if (mine == theirs) draw++;
				else lose++;
			}
			JsonObject o = new JsonObject();
			for (String k : new String[] { "team_id", "team_name_chs", "team_name_eng", "team_clubid", "team_firstcategoryid", "team_secondcategoryid" })
				o.add(k, t.get(k));
			o.addProperty("team_clublogo", s(club(t), "club_avatar"));
			o.addProperty("team_win_count", win);
			o.addProperty("team_equal_count", draw);
			o.addProperty("team_lose_count", lose);
			o.addProperty("team_wingoal_count", scored - conceded);
			o.addProperty("team_ingoal_count", scored);
			o.addProperty("team_outgoal_count", conceded);
			o.addProperty("team_integration_count", 3 * win + draw);
			categoryNames(o, "team_", t);
			list.add(o);
		}
		list.sort(Comparator.comparingInt((JsonObject o) -> -o.get("team_integration_count").getAsInt())
				.thenComparingInt(o -> -o.get("team_wingoal_count").getAsInt()).thenComparingInt(o -> -o.get("team_ingoal_count").getAsInt()));
		return list;
	}

	/** The players of the categories' teams who scored, most goals first. */
	private List<JsonObject> shooters(Map<String, String> p) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject pl : store.table("leaguePlayers")) {
			JsonObject t = team(s(pl, "player_teamid"));
			int goals = goals(pl).stream().mapToInt(g -> g[1]).sum();
			if (t == null || goals == 0 || !inCategories(t, p)) continue;
			JsonObject o = player(pl, t);
			o.addProperty("player_teamname_chs", s(t, "team_name_chs"));
			o.addProperty("player_teamname_eng", s(t, "team_name_eng"));
			o.addProperty("player_clublogo", s(club(t), "club_avatar"));
			o.addProperty("player_goal_count", goals);
			categoryNames(o, "player_", t);
			list.add(o);
		}
		list.sort(Comparator.comparingInt((JsonObject o) -> -o.get("player_goal_count").getAsInt()));
		return list;
	}

	/**
	 * A player and the competitions he scored in, a row each: [time, team_chs, team_eng, opponent id, competition id,
	 * opponent_chs, opponent_eng, score, goals, status] (the app shows the time, the opponent, the score and the goals).
	 */
	private Object player(Map<String, String> p) {
		JsonObject pl = store.find("leaguePlayers", "player_id", arg(p, "player_id"));
		JsonObject t = pl == null ? null : team(s(pl, "player_teamid"));
		if (t == null) return res(0, "errormsg", "unknown player");
		JsonObject o = player(pl, t);
		JsonObject club = club(t);
		o.addProperty("player_clubname_chs", s(club, "club_name_chs"));
		o.addProperty("player_clubname_eng", s(club, "club_name_eng"));
		o.addProperty("player_firstcategory_name", s(category(s(t, "team_firstcategoryid")), "category_name_eng"));
		o.addProperty("player_secondcategory_name", s(category(s(t, "team_secondcategoryid")), "category_name_eng"));
		JsonArray rows = new JsonArray();
		LocalDate today = LocalDate.now();
		for (int[] g : goals(pl)) {
			JsonObject c = store.find("leagueCompetitions", "competition_id", String.valueOf(g[0]));
			boolean home = s(t, "team_id").equals(s(c, "competition_mainteamid"));
			JsonObject opponent = team(s(c, home ? "competition_secondaryteamid" : "competition_mainteamid"));
			JsonArray score = c.getAsJsonArray("_score");
			JsonArray row = new JsonArray();
			row.add(today.plusDays(Store.num(s(c, "_day"), 0)) + " " + s(c, "_clock"));
			row.add(s(t, "team_name_chs"));
			row.add(s(t, "team_name_eng"));
			row.add(s(opponent, "team_id"));
			row.add(g[0]);
			row.add(s(opponent, "team_name_chs"));
			row.add(s(opponent, "team_name_eng"));
			row.add(score.get(home ? 0 : 1).getAsInt() + ":" + score.get(home ? 1 : 0).getAsInt());
			row.add(String.valueOf(g[1]));
			row.add("1");
			rows.add(row);
		}
		o.add("player_goal_list", rows);
		return res(1, "PlayerDetail", o);
	}

	private static JsonObject player(JsonObject pl, JsonObject t) {
		JsonObject o = new JsonObject();
		for (String k : new String[] { "player_id", "player_name_chs", "player_name_eng", "player_teamid", "player_country_chs", "player_country_eng" })
			o.add(k, pl.get(k));
		return o;
	}

	/** [competition id, goals] for each finished competition the player scored in, earliest first. */
	private List<int[]> goals(JsonObject pl) {
		List<int[]> list = new ArrayList<>();
		List<JsonObject> comps = store.table("leagueCompetitions");
		comps.sort(Comparator.comparingInt(c -> Store.num(s(c, "_day"), 0)));
		for (JsonObject c : comps)
			if (c.has("_goals")) for (JsonElement g : c.getAsJsonArray("_goals"))
				if (s(pl, "player_id").equals(g.getAsJsonArray().get(0).getAsString()))
					list.add(new int[] { Store.num(s(c, "competition_id"), 0), g.getAsJsonArray().get(1).getAsInt() });
		return list;
	}

	// ---------------------------------------------------------------- clubs, teams, follows

	/** The clubs with a team in the categories categroylevel1/categroylevel2 (sic), all clubs without them. */
	private List<JsonObject> clubs(Map<String, String> p) {
		Map<String, String> q = Map.of("categorylevel1", arg(p, "categroylevel1"), "categorylevel2", arg(p, "categroylevel2"));
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject c : store.table("leagueClubs")) {
			boolean any = q.values().stream().allMatch(String::isEmpty);
			for (JsonObject t : store.table("leagueTeams"))
				if (s(c, "club_id").equals(s(t, "team_clubid")) && inCategories(t, q)) any = true;
			if (!any) continue;
			JsonObject o = c.deepCopy();
			o.addProperty("hasAttented", false);
			list.add(o);
		}
		return list;
	}

	private Object club(Map<String, String> p) {
		JsonObject c = store.find("leagueClubs", "club_id", arg(p, "club_id"));
		if (c == null) return res(0, "errormsg", "unknown club");
		JsonObject o = new JsonObject();
		for (String k : new String[] { "club_avatar", "club_name_chs", "club_name_eng", "club_description_chs", "club_description_eng" }) o.add(k, c.get(k));
		return res(1, "ClubDetail", o);
	}

	/** The teams of club_id (of categroylevel1/2 when both are given), each with team_user_followed for user_id. */
	private List<JsonObject> teams(Map<String, String> p) {
		Set<String> follows = follows(arg(p, "user_id"));
		Map<String, String> q = Map.of("categorylevel1", arg(p, "categroylevel1"), "categorylevel2", arg(p, "categroylevel2"));
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject t : store.table("leagueTeams")) {
			if (!arg(p, "club_id").isEmpty() && !arg(p, "club_id").equals(s(t, "team_clubid")) || !inCategories(t, q)) continue;
			JsonObject o = t.deepCopy();
			categoryNames(o, "team_", t);
			o.addProperty("team_user_followed", follows.contains(s(t, "team_id")));
			list.add(o);
		}
		return list;
	}

	/** Header "json": {"user_id", "team_id", "action"} (1 follow, 2 unfollow). 0 for an unknown user or team or action. */
	private Object follow(Map<String, String> p) {
		JsonObject in;
		try {
			in = JsonParser.parseString(arg(p, "json")).getAsJsonObject();
		} catch (RuntimeException e) {
			return res(0, "errormsg", "no json header");
		}
		String user = s(in, "user_id"), teamId = s(in, "team_id"), action = s(in, "action");
		if (store.user(user) == null || team(teamId) == null || !action.equals("1") && !action.equals("2")) return res(0, "errormsg", "关注失败");
		JsonObject follow = null;
		for (JsonObject f : store.table("leagueFollows")) if (user.equals(s(f, "user_id")) && teamId.equals(s(f, "team_id"))) follow = f;
		if (action.equals("1") && follow == null) {
			JsonObject f = new JsonObject();
			f.addProperty("user_id", user);
			f.addProperty("team_id", teamId);
			store.add("leagueFollows", f);
		} else if (action.equals("2") && follow != null) {
			store.data.getAsJsonArray("leagueFollows").remove(follow);
		}
		return res(1);
	}

	private Set<String> follows(String user) {
		Set<String> set = new HashSet<>();
		for (JsonObject f : store.table("leagueFollows")) if (!user.isEmpty() && user.equals(s(f, "user_id"))) set.add(s(f, "team_id"));
		return set;
	}

	// ---------------------------------------------------------------- articles

	/** The articles of article_categroyid (sic), all without one; latest first. */
	private List<JsonObject> articles(Map<String, String> p) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject a : store.table("leagueArticles"))
			if (arg(p, "article_categroyid").isEmpty() || arg(p, "article_categroyid").equals(s(a, "article_categoryid"))) list.add(articleOut(a));
		list.sort(Comparator.comparing((JsonObject a) -> s(a, "article_createtime")).reversed());
		return list;
	}

	private Object article(Map<String, String> p) {
		JsonObject a = store.find("leagueArticles", "article_id", arg(p, "article_id"));
		return a == null ? res(0, "errormsg", "unknown article") : res(1, "ArticleDetail", articleOut(a));
	}

	/** The article with its text snippets (the content without tags) and the fields the app's NewsModel has. */
	private static JsonObject articleOut(JsonObject a) {
		JsonObject o = a.deepCopy();
		for (String lang : new String[] { "chs", "eng" })
			o.addProperty("article_content_" + lang + "_snippet", s(a, "article_content_" + lang).replaceAll("<[^>]*>", ""));
		o.addProperty("article_externalurl", "");
		o.addProperty("article_publisherid", 0);
		o.addProperty("article_auditstate", 1);
		return o;
	}

	// ---------------------------------------------------------------- helpers

	private JsonObject team(String id) {
		return store.find("leagueTeams", "team_id", id);
	}

	private JsonObject club(JsonObject team) {
		return store.find("leagueClubs", "club_id", s(team, "team_clubid"));
	}

	private JsonObject category(String id) {
		return store.find("leagueCategories", "category_id", id);
	}

	/** Sets <prefix>first/secondcategory_name_chs/eng from the team's categories. */
	private void categoryNames(JsonObject o, String prefix, JsonObject team) {
		for (String level : new String[] { "first", "second" }) {
			JsonObject cat = category(s(team, "team_" + level + "categoryid"));
			o.addProperty(prefix + level + "category_name_chs", s(cat, "category_name_chs"));
			o.addProperty(prefix + level + "category_name_eng", s(cat, "category_name_eng"));
		}
	}

	/** Whether the team is of the categories categorylevel1 / categorylevel2 (comma lists; either may be missing). */
	private static boolean inCategories(JsonObject team, Map<String, String> p) {
		return in(s(team, "team_firstcategoryid"), arg(p, "categorylevel1")) && in(s(team, "team_secondcategoryid"), arg(p, "categorylevel2"));
	}

	private static boolean in(String id, String list) {
		if (list.isEmpty()) return true;
		for (String v : list.split(",")) if (v.trim().equals(id)) return true;
		return false;
	}

	private static LocalDate date(String v) {
		try {
			return LocalDate.parse(v);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private List<JsonObject> sorted(String table, String weight) {
		List<JsonObject> list = store.table(table);
		list.sort(Comparator.comparingInt((JsonObject o) -> -Store.num(s(o, weight), 0)));
		return list;
	}
}
