package com.ixvitro.yldsports.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvitro.yldsports.AppTestBase;
import com.ixvitro.yldsports.HomeActivity;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.PersonActivity;
import com.ixvitro.yldsports.ProductsAndPersonalTabTest;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.util.ItemInfo;
import com.ixvitro.yldsports.util.OrderInfo2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class MessagesCommentsTest extends AppTestBase {

	/** Each test starts from the seed data (they delete messages and add comments). */
	@Before
	public void freshServer() {
		int port = server.port();
		server.stop();
		server = StandInServer.start(port);
	}

	/** The stored login, as LoginTask writes it. */
	private static void logIn(String uid, String name, String password) {
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("UID", uid)
				.putString("user_name", name).putString("user_password", PasswordEncryptor.encrypt("", password)).commit();
	}

	/** From the app's start, the home feed's message icon. */
	private static Intent openMessagesFromHome() {
		HomeActivity home = launch(ProductsAndPersonalTabTest.openTab(R.id.main_tab_home));
		clickAfterGuard(home.findViewById(R.id.imgxinxi));
		return waitForStarted(home);
	}

	/** The titles of the listed messages, joined by commas. */
	private static String titles(XinxiActivity screen) {
		StringBuilder s = new StringBuilder();
		for (Object m : screen.messages) s.append(s.length() == 0 ? "" : ",").append(((OrderInfo2) m).getCount());
		return s.toString();
	}

	private static JsonObject message(String id) {
		return server.store().find("messages", "message_id", id);
	}

	@Test
	public void myMessagesListNewestFirstAndOpenTheOneClicked() {
		logIn("1", "test", "123456");
		XinxiActivity messages = launch(openMessagesFromHome());
		waitFor("the messages", () -> messages.messages.size() == 5);
		assertEquals("联赛第三轮赛程公布,欢迎加入,系统维护通知,冬令营报名开始,周末足球体验课", titles(messages));

		// a row's first tap arms it, then its body opens the message
		View row = messages.adapter.getView(1, null, messages.listView);
		assertEquals("12/01", ((TextView) row.findViewById(R.id.xidata)).getText().toString());
		messages.listView.performItemClick(row, 2, 2);
		row.findViewById(R.id.xinxi_item).performClick();
		XinxiDetailActivity detail = launch(shadowOf(messages).getNextStartedActivity());
		assertEquals("欢迎加入", ((TextView) detail.findViewById(R.id.xxiname)).getText().toString());
		assertEquals("通知", ((TextView) detail.findViewById(R.id.xileixing)).getText().toString());
		assertEquals("欢迎使用YLD Sports。", ((TextView) detail.findViewById(R.id.message_content)).getText().toString());
		assertEquals("12/01  10:00", ((TextView) detail.findViewById(R.id.xidata)).getText().toString());
	}

	@Test
	public void loggedOutTheMessageIconLeadsToTheLoginScreen() {
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().clear().commit();
		assertEquals(LoginActivity.class.getName(), openMessagesFromHome().getComponent().getClassName());
	}

	@Test
	public void severalMessagesAreDeletedAtOnce() {
		logIn("9001", "carol", "carol123");
		XinxiActivity messages = launch(openMessagesFromHome());
		waitFor("the messages", () -> messages.messages.size() == 3);
		messages.findViewById(R.id.Edit).performClick();
		assertEquals(View.VISIBLE, messages.findViewById(R.id.bottom_linear).getVisibility());
		CheckBox box = (CheckBox) messages.adapter.getView(0, null, messages.listView).findViewById(R.id.check);
		assertFalse(box.isChecked());
		messages.findViewById(R.id.quanxuan).performClick();
		box = (CheckBox) messages.adapter.getView(0, null, messages.listView).findViewById(R.id.check);
		assertTrue(box.isChecked());
		messages.findViewById(R.id.Delete).performClick();
		waitFor("the emptied list", () -> messages.messages.isEmpty() && server.store().table("messages").stream()
				.noneMatch(m -> m.get("message_receiver").getAsInt() == 9001));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onlyTickedMessagesAreDeletedAndARowDeletesItsOwn() {
		logIn("9001", "carol", "carol123");
		XinxiActivity messages = launch(openMessagesFromHome());
		waitFor("the messages", () -> messages.messages.size() == 3);
		messages.findViewById(R.id.Edit).performClick();
		// deselecting before anything is selected, and after selecting all, leaves nothing to delete
		messages.findViewById(R.id.deselectall).performClick();
		messages.findViewById(R.id.quanxuan).performClick();
		messages.findViewById(R.id.deselectall).performClick();
		messages.findViewById(R.id.Delete).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, messages.messages.size());
		// the two ticked messages alone are deleted
		messages.adapter.getView(0, null, messages.listView).findViewById(R.id.check).performClick();
		messages.adapter.getView(2, null, messages.listView).findViewById(R.id.check).performClick();
		messages.findViewById(R.id.Delete).performClick();
		waitFor("the ticked messages deleted", () -> "篮球夏令营早鸟价".equals(titles(messages)));
		assertNull(message("9011"));
		assertNull(message("9013"));
		// done: the check boxes hide again
		messages.findViewById(R.id.wancheng).performClick();
		assertEquals(View.GONE, messages.adapter.getView(0, null, messages.listView).findViewById(R.id.check_li).getVisibility());

		// a row's delete button asks first, then deletes that message only
		View row = messages.adapter.getView(0, null, messages.listView);
		messages.listView.performItemClick(row, 1, 1);
		row.findViewById(R.id.coupon_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("the emptied list", () -> messages.messages.isEmpty());
		assertNull(message("9012"));
	}

	@Test
	public void noticesShowByTabAndALongPressDeletesOne() {
		logIn("9002", "dave", "dave1234");
		PersonActivity person = openPersonalTab();
		clickAfterGuard(person.findViewById(R.id.MyInformation));
		MessageNoticeActivity notices = launch(waitForStarted(person));
		ListView recommend = noticeList(notices, 0), system = noticeList(notices, 1);
		waitFor("the system notices", () -> rowTitles(system).equals("退款已受理,优惠券即将过期"));
		assertEquals("", rowTitles(recommend));
		assertEquals("12/04", ((TextView) row(system, 0).findViewById(R.id.xidata)).getText().toString());

		system.getOnItemLongClickListener().onItemLongClick(system, null, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("the reloaded tab", () -> rowTitles(system).equals("优惠券即将过期"));
		assertNull(message("9021"));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theNoticeTabsKeepTheirKindAndOpenTheNoticeClicked() {
		logIn("1", "test", "123456");
		PersonActivity person = openPersonalTab();
		clickAfterGuard(person.findViewById(R.id.MyInformation));
		MessageNoticeActivity notices = launch(waitForStarted(person));
		ListView recommend = noticeList(notices, 0), league = noticeList(notices, 2);
		waitFor("the recommendations", () -> rowTitles(recommend).equals("冬令营报名开始,周末足球体验课"));
		waitFor("the league notices", () -> rowTitles(league).equals("联赛第三轮赛程公布"));
		((TextView) notices.findViewById(R.id.id_personal_title_content).findViewById(2)).performClick();
		assertEquals(2, ((ViewPager) notices.findViewById(R.id.id_message_viewpager)).getCurrentItem());

		league.performItemClick(null, 1, 1);
		Intent open = shadowOf(notices).getNextStartedActivity();
		assertEquals(XinxiDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("联赛第三轮赛程公布", open.getStringExtra("XinName"));
		assertEquals("3", open.getStringExtra("xileixing"));
		assertEquals("U10组第三轮比赛将于周六上午进行。", open.getStringExtra("messagecontent"));
		XinxiDetailActivity notice = launch(open);
		assertEquals("12/05  18:30", ((TextView) notice.findViewById(R.id.xidata)).getText().toString());
	}

	/** The list of the notice tab at this index. */
	private static ListView noticeList(MessageNoticeActivity notices, int index) {
		waitFor("the tab's page", () -> notices.getSupportFragmentManager().getFragments().size() == 3);
		Fragment page = notices.getSupportFragmentManager().getFragments().get(index);
		return ((PullToRefreshListView) page.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();
	}

	private static View row(ListView list, int index) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(index, null, list);
	}

	/** The titles of a notice tab's rows, joined by commas. */
	private static String rowTitles(ListView list) {
		StringBuilder s = new StringBuilder();
		if (list.getAdapter() == null) return "";
		for (int i = 0; i < ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount(); i++)
			s.append(s.length() == 0 ? "" : ",").append(((TextView) row(list, i).findViewById(R.id.xxiname)).getText());
		return s.toString();
	}

	/** Opens the personal tab inside the main screen, as the TabActivity hosts it. */
	private static PersonActivity openPersonalTab() {
		ActivityController<PersonActivity> tab = Robolectric.buildActivity(PersonActivity.class,
				ProductsAndPersonalTabTest.openTab(R.id.main_tab_personal));
		shadowOf(tab.get()).setParent((MainActivity) MainActivity.tabHost.getContext());
		return tab.setup().get();
	}

	/** The comment screen as an order's comment button opens it (OrderDetailsActivity's CommentClickListener). */
	private static CommentActivity openComment(String orderId, String productId) {
		return launch(new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("OID", orderId)
				.putExtra("product_id", productId));
	}

	/** All comments of a product, from its detail page's comment row. */
	private static AllCommentActivity openAllComments(String productId) {
		ProductDetailsActivity product = launch(new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class)
				.putExtra("product_id", productId).putExtra("product_vendorid", "102"));
		product.findViewById(R.id.comment).performClick();
		return launch(waitForStarted(product));
	}

	/** The listed comments as "level:content", joined by commas. */
	private static String comments(AllCommentActivity screen) {
		StringBuilder s = new StringBuilder();
		for (Object c : screen.comments)
			s.append(s.length() == 0 ? "" : ",").append(((ItemInfo) c).getRemark()).append(':').append(((ItemInfo) c).getSubtitle());
		return s.toString();
	}

	@Test
	public void aBoughtProductIsCommentedWithARatingAndTheCommentShowsOnTheProduct() {
		logIn("9001", "carol", "carol123");
		CommentActivity comment = openComment("9001", "4");
		comment.satisfactionBar.setRating(4);
		comment.teachingBar.setRating(3.5f);
		comment.facilitiesBar.setRating(3);
		comment.findViewById(R.id.ln).performClick();
		comment.commentEdit.setText("上课时间合适，场地一般。");
		comment.findViewById(R.id.publish).performClick();
		waitFor("the comment to be sent", () -> comment.isFinishing());
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
		assertEquals(1, server.store().find("orders", "preorder_id", "9001").get("preorder_joinstatus").getAsInt());

		AllCommentActivity all = openAllComments("4");
		waitFor("the comments", () -> all.comments.size() == 4);
		assertEquals("0:上课时间合适，场地一般。", comments(all).split(",")[0]);
		assertEquals("Carol", ((TextView) all.adapter.getView(0, null, all.listView).findViewById(R.id.commentname)).getText().toString());
		assertEquals("(2)", all.moderateCountText.getText().toString());
	}

	@Test
	public void aCommentNeedsTextAndAnOrderIsCommentedOnce() {
		logIn("9001", "carol", "carol123");
		CommentActivity comment = openComment("9002", "4");
		int comments = server.store().table("comments").size();
		comment.findViewById(R.id.publish).performClick();
		assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
		comment.commentEdit.setText(new String(new char[121]).replace('\0', '好'));
		comment.findViewById(R.id.publish).performClick();
		assertEquals("评论内容不能超过120个字", ShadowToast.getTextOfLatestToast());
		assertEquals(comments, server.store().table("comments").size());

		// order 9002 was commented already: the server refuses, the screen stays
		comment.commentEdit.setText("再评一次");
		comment.findViewById(R.id.publish).performClick();
		waitFor("the answer", () -> comment.publishButton.isEnabled());
		assertEquals("评论失败", ShadowToast.getTextOfLatestToast());
		assertFalse(comment.isFinishing());
		assertEquals(comments, server.store().table("comments").size());

		// no answer from the server
		int port = server.port();
		server.stop();
		try {
			comment.findViewById(R.id.publish).performClick();
			waitFor("no answer", () -> comment.publishButton.isEnabled());
			assertEquals("加载数据失败", ShadowToast.getTextOfLatestToast());
		} finally {
			server = StandInServer.start(port);
		}
	}

	@Test
	public void allCommentsShowByRating() {
		AllCommentActivity all = openAllComments("4");
		waitFor("the comments", () -> all.comments.size() == 3);
		assertEquals("-1:临时调课没有提前通知。,0:还可以，泳池人有点多。,1:教练很耐心，孩子很喜欢。", comments(all));
		assertEquals("3", all.commentCountText.getText().toString());
		assertEquals("33.33%", all.goodRateText.getText().toString());
		assertEquals("(3)", all.allCountText.getText().toString());
		assertEquals("(1)", all.goodCountText.getText().toString());
		assertEquals(3.0f, all.satisfactionBar.getRating(), 0);

		all.goodTabLayout.performClick();
		waitFor("the good comments", () -> comments(all).equals("1:教练很耐心，孩子很喜欢。"));
		assertEquals(Color.parseColor("#d63231"), all.goodLabelText.getCurrentTextColor());
		assertEquals(Color.BLACK, all.allLabelText.getCurrentTextColor());
		all.lnTabLayout.performClick();
		waitFor("the moderate comments", () -> comments(all).equals("0:还可以，泳池人有点多。"));
		all.differenceTabLayout.performClick();
		waitFor("the poor comments", () -> comments(all).equals("-1:临时调课没有提前通知。"));
		assertEquals(Color.parseColor("#d63231"), all.poorCountText.getCurrentTextColor());
		assertEquals(Color.BLACK, all.goodCountText.getCurrentTextColor());
		all.allTabLayout.performClick();
		waitFor("all comments again", () -> all.comments.size() == 3);
		// a product without comments
		AllCommentActivity none = openAllComments("5");
		waitFor("the empty list", () -> "0".equals(none.commentCountText.getText().toString()));
		assertTrue(none.comments.isEmpty());
		assertEquals("暂无评价", none.goodRateText.getText().toString());
	}
}
