/*
 * Shows the details of one raise record passed in the intent under RAISE_DETAILS and offers
 * actions on it. onCreate binds the views, starts a RaiseDetailTask with the user id and preorder
 * id when an entity is present, and then wires the listeners. bindRaiseDetails fills the text
 * fields from a UserZcListEntity and chooses which panels are visible from its zc status and from
 * the intent entity's payment and refund status. When the activity launched with request code 291
 * returns RESULT_OK, a local broadcast goes out and the task runs again. onDestroy cancels
 * whichever task the field holds.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.TextFormatter;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.UserPrefs;
import com.ixvitro.yldsports.util.bean.UserZcListEntity;

public class RaiseDetailsActivity extends BaseActivity {

	private Button backButton;
	private TextView projectOtherText;
	ViewGroup parentView;

	private View raiseContentView;
	private ProgressBar progressBar;
	ImageView raiseLabelImage;
	private ImageView raiseIconImage;
	private TextView raiseTitleText;
	private TextView raisePriceText;
	private TextView statusText;
	private TextView countText;
	private TextView payTimeText;
	private TextView orderIdText;
	private TextView contactNameText;
	private TextView contactPhoneText;
	private TextView raiseMarkText;
	private TextView raiseLocationText;
	private TextView raiseEndDateText;
	private View raiseHandlerView;
	private Button changeButton;
	private Button fundButton;
	private ImageView failureAlertImage;
	private TextView refundLabel;

	UserZcListEntity raiseEntity;
	String userId;
	RaiseDetailTask loadTask;
	/**
	 * Static and overwritten on every onCreate; showSharePopup does not read these and uses its
	 * own width and height arguments instead.
	 */
	static int screenWidth, screenHeight;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.raise_details);
		screenWidth = UiUtils.getScreenWidth(this);
		screenHeight = UiUtils.getScreenHeight(this);

		initViews();
		loadRaiseData();
		setListeners();
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.backBtn);
		projectOtherText = (TextView) findViewById(R.id.project_other);
		parentView = (ViewGroup) findViewById(R.id.id_parent);
		raiseIconImage = (ImageView) findViewById(R.id.id_raise_detail_icon);
		raiseTitleText = (TextView) findViewById(R.id.id_raise_detail_title);
		raisePriceText = (TextView) findViewById(R.id.id_raise_detail_price);
		payTimeText = (TextView) findViewById(R.id.id_order_paytime);
		orderIdText = (TextView) findViewById(R.id.id_order_id_content);
		contactNameText = (TextView) findViewById(R.id.id_connection_name);
		contactPhoneText = (TextView) findViewById(R.id.id_connection_phone);
		raiseMarkText = (TextView) findViewById(R.id.id_raise_mark);
		raiseLocationText = (TextView) findViewById(R.id.id_raise_location);
		raiseEndDateText = (TextView) findViewById(R.id.id_raise_end_date);
		raiseContentView = findViewById(R.id.id_raise_content);
		statusText = (TextView) findViewById(R.id.id_raise_status);
		countText = (TextView) findViewById(R.id.id_raise_counts);
		raiseLabelImage = (ImageView) findViewById(R.id.id_raise_label);
		progressBar = (ProgressBar) findViewById(R.id.id_raise_amount);
		raiseHandlerView = findViewById(R.id.id_raise_handler);
		changeButton = (Button) findViewById(R.id.id_raise_change);
		fundButton = (Button) findViewById(R.id.id_raise_fund);
		failureAlertImage = (ImageView) findViewById(R.id.id_raise_failure_alert);
		refundLabel = (TextView) findViewById(R.id.id_refund_label);

	}

	/**
	 * With no entity in the intent, no task starts and the views keep their layout contents. The
	 * task receives two strings, the user id first and the preorder id's String.valueOf text
	 * second; for example, an id of 42 becomes "42".
	 */
	private void loadRaiseData() {

		raiseEntity = (UserZcListEntity) getIntent().getSerializableExtra(
				"RAISE_DETAILS");
		userId = new UserPrefs(RaiseDetailsActivity.this).getUid();

		if (raiseEntity != null) {

			loadTask = new RaiseDetailTask(this, "loading...", true, this,
					parentView);
			loadTask.execute(new String[] { userId,
					new StringBuilder(String.valueOf(raiseEntity
							.getPreorder_id())).toString() });
		}

	}

	/**
	 * The share text shows only when the WeChat API held by IncoolApplication reports the app
	 * installed. The listener is attached in either case.
	 */
	private void setListeners() {
		backButton.setOnClickListener(new BackClickListener3(this));
		changeButton.setOnClickListener(new ChangeRaiseClickListener(this));
		fundButton.setOnClickListener(new RefundClickListener3(this));

		if (IncoolApplication.getWxApi().isWXAppInstalled()) {
			projectOtherText.setVisibility(View.VISIBLE);
		} else {
			projectOtherText.setVisibility(View.GONE);
		}
		projectOtherText.setOnClickListener(new ShareDialogClickListener(this));
	}

	/**
	 * Does nothing for a null vo. Empty or null strings are shown as "" by the TextUtils.isEmpty
	 * checks. The order number, payment status and refund status are read from raiseEntity, the
	 * intent's object, not from vo.
	 */
	void bindRaiseDetails(UserZcListEntity vo) {

		if (vo != null) {

			orderIdText
					.setText(TextUtils.isEmpty(raiseEntity
							.getPreorder_outtradeno()) ? "" : raiseEntity
							.getPreorder_outtradeno());
			contactNameText
					.setText(TextUtils.isEmpty(vo.getPreorder_contacts()) ? ""
							: vo.getPreorder_contacts());
			contactPhoneText
					.setText(TextUtils.isEmpty(vo.getPreorder_contactsphonenumber()) ? ""
							: vo.getPreorder_contactsphonenumber());
			String remark = TextFormatter.format(vo.getPreorder_notes());
			raiseMarkText.setText(remark);
			raiseLocationText
					.setText(TextUtils.isEmpty(vo.getPreorder_zcscene_name()) ? ""
							: vo.getPreorder_zcscene_name());
			raiseEndDateText
					.setText(TextUtils.isEmpty(vo.getPreorder_zcscene_endtime()) ? ""
							: vo.getPreorder_zcscene_endtime());
			ImageLoader.getInstance()
					.displayImage(vo.getPreorder_productavatar(), raiseIconImage);
			raiseTitleText.setText(vo.getPreorder_productname());
			// The full price follows a currency sign; for example, 99 shows as "￥99".
			raisePriceText.setText("￥" + vo.getPreorder_fullprice());

			// Payment status 0 shows the buy time and 1 shows the pay time; any other value leaves
			// payTimeText untouched.
			if (vo.getPreorder_paymentstatus() == 0) {
				payTimeText
						.setText(TextUtils.isEmpty(vo.getPreorder_buytime()) ? ""
								: vo.getPreorder_buytime());
			} else if (vo.getPreorder_paymentstatus() == 1) {
				payTimeText.setText(TextUtils.isEmpty(vo.getPreorder_paytime()) ? ""
						: vo.getPreorder_paytime());
			}

			int currentPayed = vo.getPreorder_currentpayed();
			int zclimitLow = vo.getPreorder_zclimitlow();

			// The three optional panels are reset to GONE first, so each case only turns on what
			// it needs; a zc status other than 1, 2 or 3 leaves all three hidden.
			failureAlertImage.setVisibility(View.GONE);
			raiseHandlerView.setVisibility(View.GONE);
			raiseContentView.setVisibility(View.GONE);

			switch (vo.getPreorder_zcstatus()) {
			case 1:
				raiseContentView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				// Max is set before progress. For example, 30 paid against a lower limit of 50
				// fills three fifths of the bar and the count reads "30/50".
				progressBar.setMax(zclimitLow);
				statusText.setText("众筹中");
				progressBar.setProgress(currentPayed);
				countText.setText(currentPayed + "/" + zclimitLow);

				// The payment label is made visible and clickable only when the intent entity's
				// payment status is 0; nothing in this method hides it again.
				if (this.raiseEntity.getPreorder_paymentstatus() == 0) {
					View paymentView = findViewById(R.id.id_payment_label);
					paymentView.setVisibility(View.VISIBLE);
					paymentView
							.setOnClickListener(new PayNowClickListener(this));
				}

				break;
			case 2:
				raiseContentView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setMax(zclimitLow);
				statusText.setText("众筹成功");
				progressBar.setProgress(currentPayed);
				countText.setText(currentPayed + "/" + zclimitLow);

				// Same as status 1, except the label gets PayNowAltClickListener.
				if (this.raiseEntity.getPreorder_paymentstatus() == 0) {
					View paymentView = findViewById(R.id.id_payment_label);
					paymentView.setVisibility(View.VISIBLE);
					paymentView.setOnClickListener(new PayNowAltClickListener(
							this));
				}
				break;
			case 3:
				failureAlertImage.setVisibility(View.VISIBLE);
				raiseHandlerView.setVisibility(View.VISIBLE);
				raiseContentView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setMax(zclimitLow);
				statusText.setText("众筹失败");
				progressBar.setProgress(currentPayed);
				countText.setText(currentPayed + "/" + zclimitLow);

				// Refund status 0 keeps the handler view visible and hides the label. Statuses 1
				// and 2 swap them and set the label text. Any other value leaves the handler
				// visible, as set above, and the label as it was.
				switch (this.raiseEntity.getPreorder_refundstatus()) {
				case 0:
					raiseHandlerView.setVisibility(View.VISIBLE);
					refundLabel.setVisibility(View.GONE);
					break;
				case 1:
					raiseHandlerView.setVisibility(View.GONE);
					refundLabel.setVisibility(View.VISIBLE);
					refundLabel.setText("已退款");
					break;
				case 2:
					raiseHandlerView.setVisibility(View.GONE);
					refundLabel.setVisibility(View.VISIBLE);
					refundLabel.setText("退款中");
					break;
				}
				break;
			}

			ImageLoader.getInstance()
					.loadImage("drawable://2130837601",
							new ScaledImageLoadListener(this));
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

		// Only for request code 291. A RESULT_OK with an entity present sends the
		// update_raise_receiver_action local broadcast, then reloads the details with the same
		// user id and preorder id.
		case 291:

			if (resultCode == RESULT_OK && this.raiseEntity != null) {
				LocalBroadcastManager.getInstance(this).sendBroadcast(
						new Intent(
								"com.ixvitro.yldsports.Fragment.update_raise_receiver_action"));

				// The field now refers to the new task, and onDestroy cancels whichever task it
				// holds at that point.
				loadTask = new RaiseDetailTask(this, "loading...", true, this,
						parentView);
				loadTask.execute(new String[] { userId,
						new StringBuilder(String.valueOf(raiseEntity
								.getPreorder_id())).toString() });
			}
			break;
		}
	}

	protected void onDestroy() {
		super.onDestroy();

		// cancel(true) allows the running task to be interrupted, and the field is cleared
		// afterwards.
		if (loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}

	/**
	 * The popup height is a fifth of the height argument and its width 1.5 times that; for
	 * example, height 1920 gives a 384 px tall, 576 px wide popup. It drops below the top title
	 * bar, shifted right by width − (int)(width / 1.8), which is 1080 − 600 = 480 px for width
	 * 1080, and raised 20 px. The popup is focusable.
	 */
	void showSharePopup(int width, int height) {
		LayoutInflater alertView = getLayoutInflater();
		View share_view = alertView.inflate(R.layout.share_it2, null);
		LinearLayout share_ppw_view = (LinearLayout) share_view
				.findViewById(R.id.share_ppw_view);
		LinearLayout Circle_friends_layout = (LinearLayout) share_view
				.findViewById(R.id.Circle_friends);
		LinearLayout Friends_layout = (LinearLayout) share_view
				.findViewById(R.id.Friends);

		// 设置PopupWindow
		int pheight = height / 5;
		int pwidth = (int) (pheight * 1.5);
		final PopupWindow share_popwindow = new PopupWindow(share_view, pwidth,
				pheight, true);
		share_popwindow.setBackgroundDrawable(new BitmapDrawable());
		share_ppw_view.setBackgroundResource(R.drawable.share_bg2);
		// An alpha of 100 leaves the background about 39% opaque.
		share_view.getBackground().setAlpha(100); // 0-255

		share_popwindow.showAsDropDown(findViewById(R.id.id_top_title), width
				- (int) (width / 1.8), -20);
		share_popwindow.update();
		Circle_friends_layout
				.setOnClickListener(new ShareFriendClickListener(this));
		Friends_layout.setOnClickListener(new ShareTimelineClickListener(this));

	}

}
