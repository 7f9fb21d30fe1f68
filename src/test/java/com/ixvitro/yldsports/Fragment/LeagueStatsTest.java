package com.ixvitro.yldsports.Fragment;

import static com.ixvitro.yldsports.Fragment.LeagueHubTest.filter;
import static com.ixvitro.yldsports.Fragment.LeagueHubTest.openHub;
import static com.ixvitro.yldsports.Fragment.LeagueHubTest.page;
import static com.ixvitro.yldsports.Fragment.LeagueHubTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.Activity.ProductsActivity2;
import com.ixvitro.yldsports.Activity.ShooterGameDetailsAvtivity;
import com.ixvitro.yldsports.Activity.TeamDetailsActivity;
import com.ixvitro.yldsports.Activity.TwoActivity2;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.util.bean.Team;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The league section (SIYSL): standings and top scorers, a player's matches, clubs and teams, the gallery. */
@Config(shadows = LeagueHubTest.ShadowFragmentTabHost.class)
public class LeagueStatsTest extends AppTestBase {

	@Before
	public void noCategoriesChosen() {
		IncoolApplication.setSelectedSparseArray(null);
		IncoolApplication.setPendingSparseArray(null);
	}

	private static ActivityListFragment standings(MatchRankingFragment ranking) {
		waitFor("the standings page", () -> ranking.getChildFragmentManager().findFragmentByTag("Standing") != null);
		return (ActivityListFragment) ranking.getChildFragmentManager().findFragmentByTag("Standing");
	}

	/** Taps the top scorers tab and returns its page. */
	private static ShooterListFragment scorers(MatchRankingFragment ranking) {
		ranking.getView().findViewById(R.id.id_Shooter).performClick();
		waitFor("the top scorers page", () -> ranking.getChildFragmentManager().findFragmentByTag("Statistics") != null);
		return (ShooterListFragment) ranking.getChildFragmentManager().findFragmentByTag("Statistics");
	}

	/** Name, won-drawn-lost, goals for:against, goal difference, points, categories of a standings row. */
	private static String standing(View row) {
		return text(row, R.id.qd_name) + " " + text(row, R.id.shen) + "-" + text(row, R.id.pin) + "-" + text(row, R.id.fu) + " "
				+ text(row, R.id.lostin) + ":" + text(row, R.id.lostin2) + " " + text(row, R.id.gd) + " " + text(row, R.id.jifu) + " "
				+ text(row, R.id.category_level);
	}

	/** Player, team, goals of a top scorers row. */
	private static String scorer(View row) {
		return text(row, R.id.qy_name) + " " + text(row, R.id.qd_name) + " " + text(row, R.id.Goal);
	}

	@Test
	public void theStandingsAndTopScorersFollowTheCategoryFilter() {
		ProductsActivity2 hub = openHub();
		MatchRankingFragment ranking = page(hub, 2);
		ActivityListFragment standings = standings(ranking);
		waitFor("the standings", () -> standings.activities.size() == 3);
		ViewPager banner = (ViewPager) ranking.getView().findViewById(R.id.viewPager);
		assertEquals(1, banner.getAdapter().getCount());
		assertEquals("浦东U10 1-1-0 5:3 2 4 U10  A组", standing(row(standings.listView, 0)));
		assertEquals("静安U10 1-1-0 3:2 1 4 U10  A组", standing(row(standings.listView, 1)));
		assertEquals("徐汇U10 0-0-2 1:4 -3 0 U10  A组", standing(row(standings.listView, 2)));

		ShooterListFragment scorers = scorers(ranking);
		waitFor("the top scorers", () -> scorers.shooters.size() == 3);
		assertEquals("王小明 浦东U10 5", scorer(row(scorers.innerListView, 0)));
		assertEquals("汤姆·史密斯 静安U10 3", scorer(row(scorers.innerListView, 1)));

		filter(hub, ranking.getView(), new int[] { 0, 1 });
		waitFor("U10 group B's top scorers", () -> scorers.shooters.size() == 2);
		assertEquals("陈杰 静安U10二队 2", scorer(row(scorers.innerListView, 0)));
		assertEquals("张伟 浦东U10二队 1", scorer(row(scorers.innerListView, 1)));
		waitFor("U10 group B's standings", () -> standings.activities.size() == 2);
		ranking.getView().findViewById(R.id.id_Integral).performClick();
		waitFor("the standings shown again", () -> standings.getView() != null && standings.activities.size() == 2);
		assertEquals("静安U10二队 1-0-0 2:1 1 3 U10  B组", standing(row(standings.listView, 0)));
	}

	@Test
	public void theStandingsClubsAndGalleryPagesSwitchToEnglish() {
		ProductsActivity2 hub = openHub();
		MatchRankingFragment ranking = page(hub, 2);
		ActivityListFragment standings = standings(ranking);
		waitFor("the standings", () -> standings.activities.size() == 3);
		TroopIntroFragment clubs = page(hub, 3);
		waitFor("the clubs", () -> clubs.troops.size() == 3);
		assertEquals(View.GONE, row(clubs.listView.getRefreshableView(), 0).findViewById(R.id.id_troops_attented).getVisibility());
		ElegantFragment gallery = page(hub, 4);
		waitFor("the albums", () -> gallery.imageBeans.size() == 2);

		LeagueHubTest.chooseLanguage(hub, R.id.english_language);
		assertEquals("Pudong Youth FC", text(row(clubs.listView.getRefreshableView(), 0), R.id.id_troops_title));
		assertEquals("Opening ceremony", text(gallery.adapter.getView(0, null, new FrameLayout(hub)), R.id.id_elegant_gridview_item_title));
		page(hub, 2);
		assertEquals("Standing", text(ranking.getView(), R.id.id_Integral));
		assertEquals("Statistics", text(ranking.getView(), R.id.id_Shooter));
		ActivityListFragment shown = standings(ranking);
		waitFor("the standings shown again", () -> shown.getView() != null && shown.activities.size() == 3);
		assertEquals(hub.getString(R.string.qiudueii_en), text(shown.getView(), R.id.Sequence));
		assertEquals("Pudong U10 1-1-0 5:3 2 4 U10  Group A", standing(row(shown.listView, 0)));
	}

	@Test
	public void aScorerOpensThePlayersMatches() {
		ProductsActivity2 hub = openHub();
		MatchRankingFragment ranking = page(hub, 2);
		ShooterListFragment scorers = scorers(ranking);
		waitFor("the top scorers", () -> scorers.shooters.size() == 3);
		scorers.innerListView.performItemClick(null, 1, 1);
		Intent opened = shadowOf(hub).getNextStartedActivity();
		assertEquals("101", opened.getStringExtra("id"));

		ShooterGameDetailsAvtivity player = launch(opened);
		View screen = player.getWindow().getDecorView();
		assertEquals("王小明", text(screen, R.id.project_title));
		assertEquals("对手", text(screen, R.id.shooter_details_dueis));
		ListView matches = ((PullToRefreshListView) player.findViewById(R.id.shoote_listview)).getRefreshableView();
		waitFor("his matches", () -> matches.getAdapter().getCount() - matches.getHeaderViewsCount() - matches.getFooterViewsCount() == 2);
		View first = row(matches, 0);
		assertEquals(LocalDate.now().minusDays(14).toString(), text(first, R.id.shootergame_date));
		assertEquals("徐汇U10", text(first, R.id.shootergame_opponent));
		assertEquals("3:1", text(first, R.id.shootergame_bi_score));
		assertEquals("3", text(first, R.id.shootergame_den_score));
		View second = row(matches, 1);
		assertEquals("静安U10", text(second, R.id.shootergame_opponent));
		assertEquals("2:2", text(second, R.id.shootergame_bi_score));
		assertEquals("2", text(second, R.id.shootergame_den_score));
	}

	/** The club's team list (a header row, then a row a team) of the club details screen. */
	private static TeamDetailsActivity openClub(ProductsActivity2 hub, int position) {
		TroopIntroFragment clubs = page(hub, 3);
		waitFor("the clubs", () -> clubs.troops.size() == 3);
		clubs.listView.getRefreshableView().performItemClick(null, position + 1, position + 1);
		return launch(shadowOf(hub).getNextStartedActivity());
	}

	private static ListView teams(TeamDetailsActivity club, int count) {
		ListView teams = (ListView) club.findViewById(R.id.id_troop_details_team_list);
		waitFor("the teams", () -> teams.getAdapter().getCount() == 1 + count);
		return teams;
	}

	private static int followIcon(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.id_team_list_attented)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aClubShowsItsTeamsAndALoggedInUserFollowsTwoOfThem() {
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("UID", "2").commit();
		ProductsActivity2 hub = openHub();
		TeamDetailsActivity club = openClub(hub, 0);
		View screen = club.getWindow().getDecorView();
		waitFor("the club", () -> !text(screen, R.id.id_troop_details_title).isEmpty());
		assertEquals("浦东少年足球俱乐部", text(screen, R.id.id_troop_details_title));
		assertEquals("<p>成立于2012年，专注少儿足球。</p>", LeagueHubTest.webContent(club.findViewById(R.id.id_troop_details_team_webview)));
		ListView teams = teams(club, 2);
		View first = teams.getChildAt(1);
		assertEquals("浦东U10", text(first, R.id.id_team_list_name));
		assertEquals("U10", text(first, R.id.id_team_list_age));
		assertEquals("A组", text(first, R.id.id_team_list_gender));
		assertEquals(R.drawable.siysl_follow, followIcon(first));

		first.findViewById(R.id.id_team_list_attented).performClick();
		waitFor("the first team followed", () -> ((Team) teams.getItemAtPosition(1)).isTeam_user_followed());
		teams.getChildAt(2).findViewById(R.id.id_team_list_attented).performClick();
		waitFor("the second team followed", () -> ((Team) teams.getItemAtPosition(2)).isTeam_user_followed());
		assertTrue(((Team) teams.getItemAtPosition(1)).isTeam_user_followed());
		waitFor("the icons", () -> followIcon(teams.getChildAt(1)) == R.drawable.siysl_unfollow);
		assertEquals(R.drawable.siysl_unfollow, followIcon(teams.getChildAt(2)));

		teams.getChildAt(1).findViewById(R.id.id_team_list_attented).performClick();
		waitFor("the first team no longer followed", () -> !((Team) teams.getItemAtPosition(1)).isTeam_user_followed());
		assertTrue(((Team) teams.getItemAtPosition(2)).isTeam_user_followed());
	}

	@Test
	public void theFavouriteTabShowsTheMatchesOfTheFollowedTeams() {
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("UID", "2").commit();
		ProductsActivity2 hub = openHub();
		TeamDetailsActivity club = openClub(hub, 2);
		ListView teams = teams(club, 3);
		assertEquals("静安U12", text(teams.getChildAt(3), R.id.id_team_list_name));
		teams.getChildAt(3).findViewById(R.id.id_team_list_attented).performClick();
		waitFor("the team followed", () -> ((Team) teams.getItemAtPosition(3)).isTeam_user_followed());

		MatchAgendaFragment agenda = page(hub, 0);
		filter(hub, agenda.getView(), new int[] { 1, 0 });
		agenda.getView().findViewById(R.id.id_attention).performClick();
		waitFor("the followed team's match", () -> agenda.groupList.size() == 1);
		View match = row((ListView) row(agenda.listView, 0).findViewById(R.id.listtrain), 0);
		assertEquals("徐汇U12", text(match, R.id.tv_qiu_1));
		assertEquals("静安U12", text(match, R.id.tv_qiu_2));
		assertEquals("4", text(match, R.id.the_score_2));
	}

	@Test
	public void loggedOutFollowingATeamAsksToLogIn() {
		ProductsActivity2 hub = openHub();
		TeamDetailsActivity club = openClub(hub, 0);
		ListView teams = teams(club, 2);
		int follows = server.store().table("leagueFollows").size();
		teams.getChildAt(1).findViewById(R.id.id_team_list_attented).performClick();
		waitFor("the prompt", () -> ShadowToast.getLatestToast() != null);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(follows, server.store().table("leagueFollows").size());
	}

	/** Whether the image view shows a picture loaded (not the ic_stub shown while loading). */
	private static boolean loaded(View parent, int id) {
		ImageView image = (ImageView) parent.findViewById(id);
		return image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.ic_stub;
	}

	@Test
	public void theGalleryOpensAnAlbumFullScreen() {
		ProductsActivity2 hub = openHub();
		ElegantFragment gallery = page(hub, 4);
		GridView grid = (GridView) gallery.getView().findViewById(R.id.id_elegant_gridview);
		waitFor("the albums", () -> grid.getChildCount() == 2);
		assertEquals("开幕式", text(grid.getChildAt(0), R.id.id_elegant_gridview_item_title));
		assertEquals("U10 决赛", text(grid.getChildAt(1), R.id.id_elegant_gridview_item_title));
		waitFor("the first pictures", () -> loaded(grid.getChildAt(0), R.id.id_elegant_gridview_item_image));

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		TwoActivity2 album = launch(shadowOf(hub).getNextStartedActivity());
		assertEquals("开幕式", text(album.getWindow().getDecorView(), R.id.Details_title));
		ViewPager pictures = (ViewPager) album.findViewById(R.id.viewPagerha);
		assertEquals(3, pictures.getAdapter().getCount());
		assertEquals(0, pictures.getCurrentItem());
		waitFor("the pictures", () -> pictures.getChildCount() == 2 && loaded(pictures.getChildAt(0), R.id.id_album_item_image)
				&& loaded(pictures.getChildAt(1), R.id.id_album_item_image));
	}

	@Test
	public void anAlbumWithoutPicturesStillLetsTheGalleryList() {
		JsonObject album = server.store().find("leagueGallery", "image_id", "2");
		JsonElement pictures = album.remove("image_avatar");
		album.add("image_avatar", new JsonArray());
		try {
			ElegantFragment gallery = page(openHub(), 4);
			GridView grid = (GridView) gallery.getView().findViewById(R.id.id_elegant_gridview);
			waitFor("the albums", () -> grid.getChildCount() == 2);
			assertEquals("开幕式", text(grid.getChildAt(0), R.id.id_elegant_gridview_item_title));
			assertEquals("U10 决赛", text(grid.getChildAt(1), R.id.id_elegant_gridview_item_title));
		} finally {
			album.add("image_avatar", pictures);
		}
	}
}
