package com.ixvitro.yldsports.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.ProductsActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.util.ActivityItem;
import com.ixvitro.yldsports.util.Vote;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Votes and competitions, from the products hub (which the host starts: nothing in the app does). */
public class VoteTest extends AppTestBase {

	/** Each test starts from the seed data: votes and counts change on the server. */
	@After
	public void freshServer() {
		stopServer();
		WXAPIFactory.installed = false;
		WXAPIFactory.lastRequest = null;
	}

	/** Stores the login of seed user 1 ("test" / 123456) as LoginTask does. */
	public static void logIn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putString("UID", "1")
				.putString("user_name", "test").putString("user_password", PasswordEncryptor.encrypt("", "123456")).commit();
	}

	private static ProductsActivity openHub() {
		return Robolectric.buildActivity(ProductsActivity.class).setup().get();
	}

	/** Opens the vote list from the hub's vote row and waits for the first page. */
	static VoteActivity openVotes(int count) {
		ProductsActivity hub = openHub();
		hub.findViewById(R.id.Vote).performClick();
		VoteActivity votes = launch(shadowOf(hub).getNextStartedActivity());
		waitFor("the votes", () -> votes.voteList.size() == count);
		return votes;
	}

	/** Opens the vote at this row of the vote list and waits for its entries. */
	public static VoteoPtionActivity openVote(int row, int entries) {
		VoteActivity votes = openVotes(3);
		votes.listView.performItemClick(null, row, row);
		VoteoPtionActivity vote = launch(shadowOf(votes).getNextStartedActivity());
		waitFor("the entries", () -> vote.options.size() == entries);
		return vote;
	}

	/** The entry's cell in the grid. */
	static View entry(VoteoPtionActivity vote, int position) {
		return vote.adapter.getView(position, null, vote.voteGrid);
	}

	/** Taps the entry in the grid, then the part of it with this id (the vote button or the photo). */
	static void tapEntry(VoteoPtionActivity vote, int position, int part) {
		View entry = entry(vote, position);
		vote.voteGrid.performItemClick(entry, position, position);
		entry.findViewById(part).performClick();
	}

	/** Scrolls the list to its end and drags it up past the end, as a finger would. */
	private static void pullUp(PullToRefreshBase<? extends AbsListView> view) {
		AbsListView list = view.getRefreshableView();
		for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			list.scrollListBy(list.getHeight() / 2);
		}
		long t = SystemClock.uptimeMillis();
		int[] ys = { 600, 560, 400, 100 };
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, ys[0], 0));
		for (int i = 1; i < ys.length; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, ys[i], 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, ys[ys.length - 1], 0));
	}

	public static String toast() {
		waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
		String text = ShadowToast.getTextOfLatestToast();
		ShadowToast.reset();
		return text;
	}

	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static int votesOf(String entry) {
		return server.store().find("voteOptions", "vote_option_id", entry).get("totalvotetimes").getAsInt();
	}

	/** The titles of the entries in the order shown. */
	private static String titles(VoteoPtionActivity vote) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < vote.options.size(); i++) {
			titles.add(text(entry(vote, i), R.id.option_name));
		}
		return String.join(",", titles);
	}

	/** The page the last WeChat share request carries, and where it went (0 a chat, 1 the timeline). */
	private static String shared() {
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
		return req.scene + " " + ((WXWebpageObject) req.message.mediaObject).webpageUrl + " " + req.message.title;
	}

	@Test
	public void theVoteListShowsEachVoteWithItsCountAndAPastOneClosed() {
		VoteActivity votes = openVotes(3);
		assertEquals("投票", votes.titleText.getText().toString());
		ListView list = votes.listView;
		View first = votes.voteListAdapter.getView(0, null, list);
		assertEquals("最美运动宝贝评选", text(first, R.id.vote_name));
		assertEquals("2026-11-1至2030-12-31", text(first, R.id.vote_date));
		assertEquals("37", text(first, R.id.people_num));
		assertEquals(R.drawable.found_join, background(first.findViewById(R.id.sign_up)));
		View past = votes.voteListAdapter.getView(2, null, list);
		assertEquals("2019夏令营摄影大赛", text(past, R.id.vote_name));
		assertEquals(R.drawable.found_over, background(past.findViewById(R.id.sign_up)));

		list.performItemClick(null, 3, 3);
		Intent vote = shadowOf(votes).getNextStartedActivity();
		assertEquals(VoteoPtionActivity.class.getName(), vote.getComponent().getClassName());
		assertEquals("6003", vote.getStringExtra("VID"));
		assertEquals("2019夏令营摄影大赛", vote.getStringExtra("VoteName"));
		assertEquals("Closed", vote.getStringExtra("Status"));
	}

	@Test
	public void pullingUpTheVoteListLoadsTheNextPage() {
		for (int id = 6004; id <= 6013; id++) {
			JsonObject vote = server.store().find("votes", "vote_id", "6001").deepCopy();
			vote.addProperty("vote_id", id);
			vote.addProperty("vote_name", "投票" + id);
			server.store().add("votes", vote);
		}
		VoteActivity votes = openVotes(10);
		pullUp(votes.refreshList);
		waitFor("the second page", () -> votes.voteList.size() == 13);
		assertEquals("投票6013", ((Vote) votes.voteList.get(12)).getVoteName());
	}

	@Test
	public void theCompetitionsListOpensACompetitionsProductDetail() {
		ProductsActivity hub = openHub();
		hub.findViewById(R.id.Sign_up).performClick();
		VoteActivity competitions = launch(shadowOf(hub).getNextStartedActivity());
		waitFor("the competitions", () -> competitions.competitionList.size() == 3);
		assertEquals("赛事", competitions.titleText.getText().toString());
		ListView list = competitions.listView;
		View first = competitions.competitionAdapter.getView(0, null, list);
		assertEquals("少儿足球邀请赛", text(first, R.id.vote_name));
		assertEquals("2030-5-1至2030-5-3", text(first, R.id.vote_date));
		assertEquals("36", text(first, R.id.people_num));
		assertEquals(R.drawable.found_join, background(first.findViewById(R.id.sign_up)));
		View past = competitions.competitionAdapter.getView(2, null, list);
		assertEquals("2019春季篮球联赛", ((ActivityItem) competitions.competitionList.get(2)).getName());
		assertEquals(R.drawable.found_over, background(past.findViewById(R.id.sign_up)));

		list.performItemClick(null, 1, 1);
		Intent product = shadowOf(competitions).getNextStartedActivity();
		assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("6201", product.getStringExtra("product_id"));
		assertEquals("101", product.getStringExtra("product_vendorid"));
		assertEquals("4", product.getStringExtra("type"));
		assertEquals("￥200.00", product.getStringExtra("productmarketprice"));
		assertEquals("￥150.00", product.getStringExtra("product17dongprice"));
		assertEquals("赛事", product.getStringExtra("title"));
		assertEquals("In_progress", product.getStringExtra("Status"));

		// back leads to the main screen's home tab
		competitions.backButton.performClick();
		Intent main = shadowOf(competitions).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals("0", main.getStringExtra("tab"));
		assertTrue(competitions.isFinishing());
	}

	@Test
	public void afterARegistrationBothButtonsLeadToTheCompetitions() {
		// the registration's success screen (the registration flow starts it): both buttons open the competitions
		for (int button : new int[] { R.id.backbutton, R.id.backBtn }) {
			EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
			entry.findViewById(button).performClick();
			VoteActivity competitions = launch(shadowOf(entry).getNextStartedActivity());
			waitFor("the competitions", () -> competitions.competitionList.size() == 3);
			assertTrue(entry.isFinishing());
		}
	}

	@Test
	public void aLoggedInUserVotesForAnEntryOnceADayAndTheCountGoesUp() {
		logIn();
		VoteoPtionActivity vote = openVote(1, 3);
		assertEquals("最美运动宝贝评选", vote.voteNameText.getText().toString());
		assertEquals("2026-11-1至2030-12-31", vote.voteDateText.getText().toString());
		assertEquals("游泳小健将,篮球少年,小明的射门", titles(vote));
		assertEquals("12", text(entry(vote, 2), R.id.people_num));

		tapEntry(vote, 2, R.id.vote_tv);
		assertEquals("投票成功", toast());
		assertEquals(13, votesOf("6101"));
		waitFor("the new count", () -> text(entry(vote, 2), R.id.people_num).equals("13"));

		// this vote takes one vote a day
		tapEntry(vote, 0, R.id.vote_tv);
		assertEquals("你今天投票过了，请明天再来投票", toast());
		assertEquals(5, votesOf("6102"));
	}

	@Test
	public void aCellReusedForAnotherEntryVotesForTheEntryItShows() {
		logIn();
		VoteoPtionActivity vote = openVote(1, 3);
		View cell = entry(vote, 0);
		vote.voteGrid.performItemClick(cell, 0, 0);
		vote.adapter.getView(2, cell, vote.voteGrid); // scrolled: the cell now shows entry 2
		cell.findViewById(R.id.vote_tv).performClick();
		vote.voteGrid.performItemClick(cell, 2, 2);
		cell.findViewById(R.id.vote_tv).performClick();
		assertEquals("投票成功", toast());
		assertEquals(13, votesOf("6101"));
	}

	@Test
	public void votingIsRefusedLoggedOutInAClosedVoteAndTwiceForAnEntry() {
		VoteoPtionActivity vote = openVote(1, 3);
		tapEntry(vote, 2, R.id.vote_tv);
		assertEquals("必须登录才能查看详情进行投票", toast());
		assertEquals(LoginActivity.class.getName(), shadowOf(vote).getNextStartedActivity().getComponent().getClassName());
		assertEquals(12, votesOf("6101"));

		logIn();
		VoteoPtionActivity closed = openVote(3, 1);
		assertEquals("Closed", closed.status);
		tapEntry(closed, 0, R.id.vote_tv);
		assertEquals("投票已结束", toast());
		tapEntry(closed, 0, R.id.tabuimg);
		assertEquals("投票已结束", toast());
		assertNull(shadowOf(closed).getNextStartedActivity());
		assertEquals(40, votesOf("6121"));

		// one vote for an entry: the user voted for this one before
		VoteoPtionActivity once = openVote(2, 1);
		tapEntry(once, 0, R.id.vote_tv);
		assertEquals("你已经投票过了，无法再次投票", toast());
		assertEquals(3, votesOf("6111"));
	}

	@Test
	public void theEntriesAreSortedByPopularityAndTheVoteIsShared() {
		WXAPIFactory.installed = true;
		VoteoPtionActivity vote = openVote(1, 3);
		vote.intelligentButton.performClick();
		ListView sorts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.childcategory);
		assertEquals(4, sorts.getCount());
		sorts.performItemClick(sorts.getAdapter().getView(1, null, sorts), 1, 1);
		waitFor("the entries by popularity", () -> titles(vote).equals("篮球少年,小明的射门,游泳小健将"));
		// the sort chosen shows marked when the menu opens again
		vote.intelligentButton.performClick();
		ListView again = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.childcategory);
		View chosen = again.getAdapter().getView(1, null, again);
		assertEquals("人气排序", text(chosen, R.id.matches_name));
		assertEquals(0xffd63231, ((TextView) chosen.findViewById(R.id.matches_name)).getCurrentTextColor());
		assertEquals(View.VISIBLE, chosen.findViewById(R.id.Selected).getVisibility());
		assertEquals(0xff000000, ((TextView) again.getAdapter().getView(0, null, again).findViewById(R.id.matches_name)).getCurrentTextColor());

		vote.shareButton.performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.Circle_friends).performClick();
		assertEquals("1 " + server.baseUrl() + "/static/share/vote_6001.html 最美运动宝贝评选", shared());
	}

	@Test
	public void anEntrysDetailShowsItsPhotosFullScreenTakesAVoteAndIsShared() {
		WXAPIFactory.installed = true;
		logIn();
		VoteoPtionActivity vote = openVote(1, 3);
		tapEntry(vote, 2, R.id.tabuimg);
		VoteDetailActivity detail = launch(shadowOf(vote).getNextStartedActivity());
		waitFor("the entry", () -> detail.optionName.getText().toString().equals("小明的射门"));
		assertEquals("12", detail.peopleNum.getText().toString());
		assertEquals("第一次进球！", detail.briefIntroduction.getText().toString());
		GridView photos = detail.photoGrid;
		assertEquals(2, photos.getCount());

		photos.performItemClick(null, 1, 1);
		Intent full = shadowOf(detail).getNextStartedActivity();
		assertEquals(TwoActivity2.class.getName(), full.getComponent().getClassName());
		TwoActivity2 viewer = launch(full);
		ViewPager pager = viewer.imagePager;
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		assertEquals(server.baseUrl() + "/static/img/vo_6101_2.png", viewer.imageList.get(1));
		viewer.backButton.performClick();
		assertTrue(viewer.isFinishing());

		detail.voteText.performClick();
		assertEquals("投票成功", toast());
		waitFor("the new count", () -> detail.peopleNum.getText().toString().equals("13"));
		assertEquals(13, votesOf("6101"));

		detail.shareButton.performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.Friends).performClick();
		assertEquals("0 " + server.baseUrl() + "/static/share/vo_6101.html 小明的射门", shared());
	}

	@Test
	public void myVotesListsTheVotesTheUserTookPartIn() {
		logIn();
		// nothing in the app starts this screen: the host does
		MyVoteActivity mine = Robolectric.buildActivity(MyVoteActivity.class).setup().get();
		waitFor("my votes", () -> mine.voteList.size() == 2);
		assertEquals(View.GONE, mine.emptyLayout.getVisibility());
		ListView list = mine.refreshList.getRefreshableView();
		View first = mine.adapter.getView(0, null, list);
		assertEquals("校园足球之星", text(first, R.id.vote_name));
		assertEquals("3人参与", text(first, R.id.vote_date));
		assertEquals("上架", text(first, R.id.people_num));
		assertEquals(R.drawable.found_join, background(first.findViewById(R.id.sign_up)));
		assertEquals(R.drawable.found_over, background(mine.adapter.getView(1, null, list).findViewById(R.id.sign_up)));

		list.performItemClick(null, 1, 1);
		Intent vote = shadowOf(mine).getNextStartedActivity();
		assertEquals("6002", vote.getStringExtra("VID"));
		assertEquals("校园足球之星", vote.getStringExtra("VoteName"));
		assertEquals("In_progress", vote.getStringExtra("Status"));
	}
}
