/*
 * Fetches one product's detail from the searchdetail endpoint on a worker thread. Back on the UI
 * thread, it copies the JSON into its own fields and into ProductDetailsActivity's fields and
 * views, setting labels, icons and visibility by category, sale status and seckill state. State
 * flows both ways: the static ProductDetailsActivity.productId is written in the background step,
 * and OrderClickListener and BuyClickListener2 read this task's fields when tapped. A successful
 * parse also starts CommentLoadTask and, outside shangcheng, UserInfoTask2. Any non-empty
 * response, parsed or not, is followed by RelatedProductsTask, message 1003 and CouponDetectTask.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class ProductDetailsLoadTask extends
	AsyncTask<String, Integer, String> {

    /**
     * The owning screen; every view and most product values written in showDetail live on it.
     */
    final ProductDetailsActivity activity;
    /**
     * Copied from the activity's title after showDetail may have replaced it from product_type;
     * every category branch and OrderClickListener compare it with resource strings.
     */
    String category;
    String applicableAge;
    /**
     * Server product_status: "1" shows the buy icon, "0" the buy text, and any other value leaves
     * both as they were.
     */
    String status;
    /**
     * Only "1" makes showDetail parse the recommend times and apply seckillStatus; it is also
     * passed to the order form.
     */
    String seckill;
    String seckillStatus;
    String area;
    /**
     * Compared case-insensitively with "true" and "false"; any other value leaves the follow views
     * unchanged.
     */
    String isUserLike;
    String userLikeCount;
    String travelType;
    String travelStartPlace;
    String travelEndPlace;
    String travelDays;

    @Override
    protected String doInBackground(String... userInfo) {
	return fetchProductDetail(userInfo);
    }

    /**
     * Expects at least two arguments, the product id and then the user id; an empty or null user
     * id is sent as "0". The id is stored in the static field here, so later tasks and both click
     * listeners read this same id. The raw response body is returned, and showDetail treats an
     * empty one as a failure.
     */
    protected String fetchProductDetail(String... userInfo) {
	ProductDetailsActivity.productId = userInfo[0];
	String userId = userInfo[1];
	if (TextUtils.isEmpty(userId)) {
	    userId = "0";
	}
	HashMap<String, String> parameters = new HashMap<String, String>();
	parameters.put("pid", ProductDetailsActivity.productId);
	parameters.put("user_id", userId);
	return HttpUtils.httpGet(
		activity.getString(R.string.defaultServerAddress),
		"/api/v3.0/product/searchdetail", parameters);
    }

    /**
     * When true, onPreExecute shows and spins the loading wheel, and an empty response hides it
     * again.
     */
    private boolean showProgress = false;
    Context context;

    public ProductDetailsLoadTask(ProductDetailsActivity activity,
	    Context context, boolean showProgress) {
	this.activity = activity;
	this.context = context;
	this.showProgress = showProgress;
    }

    @Override
    protected void onPostExecute(String result) {
	showDetail(result);
    }

    /**
     * Holds product_price until late in showDetail, where it becomes the ￥-prefixed 17dong price;
     * the raw value survives in priceK.
     */
    String price;
    String priceK;
    String eventBeginYear;
    String eventBeginMonth;
    String eventBeginDay;
    String eventEndYear;
    String eventEndMonth;
    String eventEndDay;
    /**
     * Dot-joined year, month and day, set only for Competition, tiyan and huodong products; the
     * listeners join begin and end with a dash.
     */
    String eventBegin;
    String eventEnd;
    /**
     * Parsed only when seckill is "1".
     */
    JSONObject recommendBeginJson;
    JSONObject recommendEndJson;

    /**
     * The try block works as one unit. A missing key, malformed nested JSON or an unparsable
     * number throws, is printed, and skips every later step in it, including attaching the buy and
     * registration listeners. The finally block and coupon detection still run.
     */
    protected void showDetail(String result) {
	if (TextUtils.isEmpty(result)) {
	    super.onPostExecute(result);
	    // The wheel is hidden here only on the empty-response path; the parse path does not touch
	    // it in this method.
	    if (showProgress) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.loadingWheel.stopSpinning();
	    }
	    Toast.makeText(activity.getApplicationContext(),
		    R.string.load_data_error, Toast.LENGTH_SHORT).show();
	} else {
	    try {
		JSONObject jsonObject = new JSONObject(result);
		int result_one = jsonObject.getInt("result");
		if (result_one == 1) {
		    CommentLoadTask pointsLoadTask = new CommentLoadTask(
			    activity, context, true);
		    String uri = "0";
		    String uri_two = "0";
		    // Comments load with "0", "0", the product id and "2" as arguments, and start before
		    // any detail field is read.
		    pointsLoadTask.execute(new String[] { uri, uri_two,
			    ProductDetailsActivity.productId, "2" });
		    JSONObject json = jsonObject
			    .getJSONObject("SearchedProductDetail");
		    activity.pendingSubtitle = json.getString("product_name");
		    price = json.getString("product_price");
		    activity.vendorId = json.getString("product_vendorid");
		    applicableAge = json.getString("product_applicableage");
		    area = json.getString("product_area");
		    activity.marketPrice = json.getString("product_item");
		    activity.speakerId = json.getString("product_avatar");
		    activity.notes = json.getString("product_maxdeductiblepoints");
		    activity.costHtml = json.getString("product_paymentdescription");
		    activity.descriptionHtml = json.getString("product_auditfailreason");
		    activity.notesHtml = json.getString("product_precautions");
		    activity.courseHtml = json.getString("product_description");
		    status = json.getString("product_status");
		    travelType = json.getString("product_traveltype");
		    travelStartPlace = json
			    .getString("product_travelstartplace");
		    travelEndPlace = json
			    .getString("product_travelendplace");
		    travelDays = json.getString("product_traveldays");
		    // Keeps the text before the first dot, so "20.00" becomes "20" and "20" stays "20";
		    // couponsName later shows this value with a coupon suffix.
		    String[] str_payUrl = json.getString(
			    "product_couponwhenorder").split("[.]");
		    activity.pendingPayUrl = str_payUrl[0];

		    String[] str_shareUrl = json.getString(
			    "product_couponwhenactivate").split(
			    "[.]");
		    activity.pendingShareUrl = str_shareUrl[0];

		    userLikeCount = json.getString("product_userlike");
		    isUserLike = json
			    .getString("product_isuserlikeproduct");
		    // When isUserLike is "true", like_full is shown and the follow button is disabled;
		    // when it is "false", like_empty is shown and the button is enabled.
		    Drawable like_full_unfollow = context.getResources()
			    .getDrawable(R.drawable.like_full);
		    Drawable like_full_follow = context.getResources()
			    .getDrawable(R.drawable.like_empty);

		    // setCompoundDrawables draws with each drawable's own bounds, so the bounds are set
		    // first, here to the minimum width and height.
		    like_full_unfollow.setBounds(
			    0,
			    0,
			    like_full_unfollow.getMinimumWidth()
				    / 1,
			    like_full_unfollow
				    .getMinimumHeight() / 1);
		    like_full_follow.setBounds(
			    0,
			    0,
			    like_full_follow.getMinimumWidth() / 1,
			    like_full_follow
				    .getMinimumHeight() / 1);
		    if ("true".equalsIgnoreCase(isUserLike)) {
			activity.followTextView
				.setCompoundDrawables(
					like_full_unfollow, null, null,
					null);
			activity.followTextView
				.setText(userLikeCount);
			activity.followButton.setEnabled(false);
		    } else if ("false".equalsIgnoreCase(isUserLike)) {
			activity.followTextView.setCompoundDrawables(
				like_full_follow, null, null, null);
			activity.followTextView
				.setText(userLikeCount);
			activity.followButton.setEnabled(true);
		    }
		    // The ￥ prefix is added here, so later zero checks on productMarketPrice and
		    // groupPriceView have to match the ￥ forms.
		    activity.productMarketPrice = "￥"
			    + json.getString("productmarketprice");
		    activity.product17DongPrice = "￥"
			    + json.getString("product17dongprice");
		    activity.hasCoupon = json
			    .getString("producthascoupon");

		    activity.hasPromotion = json
			    .getString("producthaspromotion");

		    activity.pendingPriceText = json
			    .getString("productpoints");

		    activity.productType = json
			    .getString("product_type");
		    // A title that already equals the Competition string is kept; otherwise it becomes
		    // getCourseTypeName's result for product_type. category copies the title just below,
		    // so every later branch depends on this step.
		    if (!context.getString(R.string.Competition).equals(activity.title))
			activity.title = activity
				.getCourseTypeName(activity.productType);

		    // A fresh Bundle replaces any earlier one and holds the three HTML sections under
		    // their server key names.
		    activity.extras = new Bundle();
		    activity.extras.putString(
			    "product_paymentdescription", activity.costHtml);
		    activity.extras.putString(
			    "product_precautions", activity.notesHtml);
		    activity.extras.putString(
			    "product_description", activity.courseHtml);
		    Log.d("yldsports",
			    "---> producthascoupon: " + activity.hasCoupon);
		    // Only a case-insensitive "false" hides the coupon row and its divider; any other
		    // value leaves them as they were.
		    if ("false".equalsIgnoreCase(activity.hasCoupon)) {
			activity.receiveCouponLayout
				.setVisibility(View.GONE);
			activity.lineLayout.setVisibility(View.GONE);
		    }

		    activity.titleView.setText(activity.title);
		    category = activity.title;

		    seckill = json.getString("productseckill");
		    seckillStatus = json
			    .getString("productseckillstatus");

		    // Event times arrive as strings that hold JSON objects, whose "args" array starts with
		    // year, month and day; args 2, 3, 4 give "2.3.4". Competition hides the price rows and
		    // shows the range on the registration button.
		    if (category.equals(context.getString(R.string.Competition))) {
			JSONObject eventBeginTimeJson = new JSONObject(
				json.getString("product_eventbegintime"));
			JSONObject eventEndTimeJson = new JSONObject(
				json.getString("product_eventendtime"));

			JSONArray eventBeginTimeArray = eventBeginTimeJson
				.getJSONArray("args");
			JSONArray eventEndTimeArray = eventEndTimeJson
				.getJSONArray("args");
			eventBeginYear = eventBeginTimeArray
				.getString(0);
			eventBeginMonth = eventBeginTimeArray
				.getString(1);
			eventBeginDay = eventBeginTimeArray
				.getString(2);
			eventEndYear = eventEndTimeArray
				.getString(0);
			eventEndMonth = eventEndTimeArray
				.getString(1);
			eventEndDay = eventEndTimeArray
				.getString(2);
			eventBegin = eventBeginYear + "."
				+ eventBeginMonth + "."
				+ eventBeginDay;
			eventEnd = eventEndYear + "."
				+ eventEndMonth + "." + eventEndDay;
			activity.lineX.setVisibility(View.GONE);
			activity.marketPriceView.setVisibility(View.GONE);
			activity.projectLayout.setVisibility(View.GONE);
			activity.priceLayout.setVisibility(View.GONE);
			activity.courseView.setText("比赛特色");
			activity.gameTimeLayout
				.setVisibility(View.VISIBLE);
			activity.registrationButton
				.setText(eventBegin + "-" + eventEnd);
		    }
		    // Same date parsing as the Competition branch, without touching the registration
		    // button; it hides the project and consultation rows and shows the bottom bar.
		    if (category.equals(context.getString(R.string.tiyan))
			    || category
				    .equals(context.getString(R.string.huodong))) {
			JSONObject eventBeginTimeJson = new JSONObject(
				json.getString("product_eventbegintime"));
			JSONObject eventEndTimeJson = new JSONObject(
				json.getString("product_eventendtime"));

			JSONArray eventBeginTimeArray = eventBeginTimeJson
				.getJSONArray("args");
			JSONArray eventEndTimeArray = eventEndTimeJson
				.getJSONArray("args");
			eventBeginYear = eventBeginTimeArray
				.getString(0);
			eventBeginMonth = eventBeginTimeArray
				.getString(1);
			eventBeginDay = eventBeginTimeArray
				.getString(2);
			eventEndYear = eventEndTimeArray
				.getString(0);
			eventEndMonth = eventEndTimeArray
				.getString(1);
			eventEndDay = eventEndTimeArray
				.getString(2);
			eventBegin = eventBeginYear + "."
				+ eventBeginMonth + "."
				+ eventBeginDay;
			eventEnd = eventEndYear + "."
				+ eventEndMonth + "." + eventEndDay;
			activity.projectLayout.setVisibility(View.GONE);
			activity.projectLayout2
				.setVisibility(View.GONE);
			activity.consultationLayout
				.setVisibility(View.GONE);
			activity.lineZLayout.setVisibility(View.GONE);
			activity.bottomView.setVisibility(View.VISIBLE);
			activity.is_wx_app_install.setVisibility(View.GONE);
		    }

		    activity.couponsName.setText(activity.pendingPayUrl
			    + "元优惠券");

		    // A "Closed" number_tshines then forces the ended text, and a seckill state further
		    // down can override both again.
		    if (status.equals("1")) {
			activity.buyIcon.setVisibility(View.VISIBLE);
			activity.buyTextView
				.setVisibility(View.GONE);
		    } else if (status.equals("0")) {
			activity.buyTextView
				.setVisibility(View.VISIBLE);
			activity.buyIcon.setVisibility(View.GONE);
		    }

		    if ("Closed".equals(activity.number_tshines)) {
			activity.buyTextView.setText("报名已结束");
			activity.buyTextView
				.setVisibility(View.VISIBLE);
			activity.buyIcon.setVisibility(View.GONE);
		    }

		    // The literal "null" test also catches a JSON null, which getString returns as the
		    // text "null".
		    if (travelStartPlace == null
			    || travelStartPlace.equals("null")
			    || travelStartPlace.equals("")) {
			activity.feiLayout.setVisibility(View.GONE);
		    } else {
			activity.fuei_tv
				.setText(travelStartPlace);
		    }

		    // Seller info loads for every category except shangcheng, keyed by the vendor id read
		    // above.
		    if (!category.equals(context
			    .getString(R.string.shangcheng))) {
			UserInfoTask2 userinfoTask = new UserInfoTask2(
				activity, context, true);
			userinfoTask.execute(new String[] { activity.vendorId });
		    }

		    // The height is two thirds of the screen width minus 2 pixels, truncated: a width of
		    // 1080 gives 1078 × 0.66667 ≈ 718.67, so 718.
		    int slideshowFrameHeight = (int) ((activity.widthPixels - 2) * 0.66667);
		    activity.slideshowFrame.getLayoutParams().height = slideshowFrameHeight;
		    // priceK must capture product_price before price is overwritten just below; the
		    // category branches and the pricek extra rely on this raw value.
		    priceK = price;
		    activity.productNameView.setText(activity.pendingSubtitle);
		    // The subheading prefers product_auditfailreason, held in descriptionHtml, and falls
		    // back to the product name when that value is missing or JSON null.
		    if (activity.descriptionHtml == null
			    || activity.descriptionHtml.equals("null")) {
			activity.subheadingView
				.setText(activity.pendingSubtitle);
		    } else {
			activity.subheadingView
				.setText(activity.descriptionHtml);
		    }

		    price = activity.product17DongPrice;
		    // Maps applicableAge codes "0" to "5" to labels, and other codes leave priceView
		    // unchanged. The travel and seckill branches below write priceView again, so for those
		    // products this label does not last.
		    if (applicableAge.equals("0")) {
			activity.priceView.setText(context
				.getString(R.string.buxian));
		    } else if (applicableAge.equals("1")) {
			activity.priceView.setText(context
				.getString(R.string.xqian));
		    } else if (applicableAge.equals("2")) {
			activity.priceView.setText(context
				.getString(R.string.xiaox));
		    } else if (applicableAge.equals("3")) {
			activity.priceView.setText(context
				.getString(R.string.czhong));
		    } else if (applicableAge.equals("4")) {
			activity.priceView.setText(context
				.getString(R.string.gzhong));
		    } else if (applicableAge.equals("5")) {
			activity.priceView.setText(context
				.getString(R.string.cher));
		    }

		    activity.addressView.setText(area);
		    activity.projectView.setText(activity.marketPrice);
		    activity.groupPriceView.setText(activity.product17DongPrice);

		    // Without WeChat installed, the share image is hidden, share_price shows the 17dong
		    // price and the invitation button is disabled.
		    if (IncoolApplication.getWxApi().isWXAppInstalled()) {
			activity.share_img.setVisibility(View.VISIBLE);
			activity.invitation_button.setEnabled(true);
		    } else {
			activity.share_img.setVisibility(View.GONE);
			activity.share_price.setText(price);
			activity.invitation_button.setEnabled(false);
		    }

		    activity.marketPriceView.setText(activity.productMarketPrice);

		    // 不同的分类类型界面显示
		    if (category.equals(context.getString(R.string.lyou))) {
			// For travel products the rows are repurposed: projectView shows the travel type,
			// addressView the day count, starting the end place and priceView the start place.
			activity.noticeView.setText("注意事项");
			activity.courseView.setText("行程特色");
			activity.projectLayout.setVisibility(View.GONE);
			activity.projectLayout2
				.setVisibility(View.GONE);
			activity.consultationLayout
				.setVisibility(View.GONE);
			activity.lineZLayout.setVisibility(View.GONE);
			activity.bottomView.setVisibility(View.VISIBLE);
			activity.is_wx_app_install.setVisibility(View.GONE);
			activity.icon3View
				.setBackgroundResource(R.drawable.zhuyishi);
			activity.icon1View
				.setBackgroundResource(R.drawable.xingcheng);
			activity.Startingl
				.setVisibility(View.VISIBLE);
			activity.courseView.setText(context
				.getString(R.string.tsxch));
			activity.projecttv
				.setText(context.getString(R.string.lyouleix)
					+ ":");
			activity.noticeView.setText(context
				.getString(R.string.jyis));
			activity.addresstv.setText(context
				.getString(R.string.xchengtian)
				+ ":");
			activity.Startingtv
				.setText(context.getString(R.string.mddi)
					+ ":");
			activity.priceTextView
				.setText(context.getString(R.string.cfdi)
					+ ":");
			activity.priceLayout.setVisibility(View.GONE);
			// travelType "0" to "3" maps to a label; any other code leaves projectView showing
			// product_item from above.
			if (travelType.equals("1")) {
			    activity.projectView
				    .setText(context
					    .getString(R.string.zyxin));
			} else if (travelType.equals("2")) {
			    activity.projectView
				    .setText(context
					    .getString(R.string.gtyou));
			} else if (travelType.equals("3")) {
			    activity.projectView
				    .setText(context
					    .getString(R.string.zzuyou));
			} else if (travelType.equals("0")) {
			    activity.projectView
				    .setText(context
					    .getString(R.string.tocan));
			}
			// A travelDays value of "5" shows as "5天".
			activity.addressView.setText(travelDays + "天");
			activity.starting.setText(travelEndPlace);
			activity.priceView.setText(travelStartPlace);
		    } else if (category
			    .equals(context.getString(R.string.tiyan))) {
			activity.courseView.setText(context
				.getString(R.string.shitjs));
			activity.noticeView.setText(context
				.getString(R.string.jyis));
			// A null priceK, "0" or "0.0" shows forfree; anything else, even "0.00", shows as ￥
			// plus the raw priceK and replaces the 17dong price.
			if (priceK == null || priceK.equals("0")
				|| priceK.equals("0.0")) {
			    activity.groupPriceView.setText(context
				    .getString(R.string.forfree));
			} else {
			    activity.groupPriceView.setText("￥" + priceK);
			}
		    } else if (category
			    .equals(context.getString(R.string.huodong))) {
			activity.noticeView.setText("注意事项");
			activity.courseView.setText("活动特色");
			activity.icon3View
				.setBackgroundResource(R.drawable.zhuyishi);
			activity.icon1View
				.setBackgroundResource(R.drawable.huodong2);
			activity.courseView.setText(context
				.getString(R.string.hdjshao));
			activity.noticeView.setText(context
				.getString(R.string.jyis));
			// Setting the flags to 0 clears every paint flag on the market price view, including
			// any text decoration.
			activity.marketPriceView.getPaint()
				.setFlags(0);
			// productMarketPrice always has the ￥ prefix at this point, so the ￥0 and ￥0.0 forms
			// are the ones that match; a zero price hides the market price and its rows.
			if (activity.productMarketPrice.equals("0")
				|| activity.productMarketPrice
					.equals("0.0")
				|| activity.productMarketPrice.equals("￥0")
				|| activity.productMarketPrice
					.equals("￥0.0")) {
			    activity.marketPriceView.setVisibility(View.GONE);
			    activity.lineX.setVisibility(View.GONE);
			    activity.projectLayout
				    .setVisibility(View.GONE);
			    activity.priceLayout.setVisibility(View.GONE);
			} else {
			    activity.marketPriceView
				    .setText(activity.productMarketPrice);
			}
			// groupPriceView holds the ￥-prefixed 17dong price here, so "￥0" or "￥0.0" becomes the
			// forfree text.
			if (activity.groupPriceView.getText().toString()
				.equals("0")
				|| activity.groupPriceView.getText()
					.toString().equals("0.0")
				|| activity.groupPriceView.getText()
					.toString().equals("￥0")
				|| activity.groupPriceView.getText()
					.toString().equals("￥0.0")) {
			    activity.groupPriceView.setText(context
				    .getString(R.string.forfree));
			} else {
			    activity.groupPriceView.setText(activity.groupPriceView
				    .getText().toString());
			}
		    } else if (category.equals(context
			    .getString(R.string.shangcheng))) {
			activity.leiLayout.setVisibility(View.GONE);
			activity.orderIdLayout
				.setVisibility(View.GONE);
			activity.courseView.setText(context
				.getString(R.string.spjis));
			if (priceK == null || priceK.equals("0")
				|| priceK.equals("0.0")) {
			    activity.groupPriceView.setText(context
				    .getString(R.string.forfree));
			} else {
			    // The shangcheng price shows as priceK plus a suffix character, and
			    // OrderClickListener sends this text on to the exchange screen.
			    activity.groupPriceView.setText(priceK + "分");
			}
			// A value that is not numeric throws NumberFormatException, which ends the try block
			// before the listeners are attached. With userName "150" and priceK "200", the fields
			// become 150 and 200, and OrderClickListener then toasts and finishes.
			if (activity.userName != null
				&& !activity.userName.equals("")
				&& !activity.userName.equals("null")) {
			    activity.swipeStartX = Float
				    .parseFloat(activity.userName);
			}
			if (priceK != null
				&& !priceK.equals("")
				&& !priceK.equals(context
					.getString(R.string.forfree))) {
			    activity.swipeStartY = Float.parseFloat(priceK);
			}
		    } else if (category.equals(context
			    .getString(R.string.peixuen))) {
			activity.courseView.setText("课程特色");
			activity.projectLayout.setVisibility(View.GONE);
			activity.projectLayout2
				.setVisibility(View.GONE);
			activity.consultationLayout
				.setVisibility(View.GONE);
			activity.lineZLayout.setVisibility(View.GONE);
			activity.bottomView.setVisibility(View.VISIBLE);
			activity.is_wx_app_install.setVisibility(View.GONE);
		    } else if (category.equals(context
			    .getString(R.string.Summer_Camp))) {
			activity.noticeView.setText("注意事项");
			activity.courseView.setText("行程特色");
			activity.projectLayout.setVisibility(View.GONE);
			activity.projectLayout2
				.setVisibility(View.GONE);
			activity.consultationLayout
				.setVisibility(View.GONE);
			activity.lineZLayout.setVisibility(View.GONE);
			activity.bottomView.setVisibility(View.VISIBLE);
			activity.is_wx_app_install.setVisibility(View.GONE);
			activity.icon1View
				.setBackgroundResource(R.drawable.xingcheng2);
			activity.icon3View
				.setBackgroundResource(R.drawable.zhuyishi);
		    } else if (category.equals(context
			    .getString(R.string.jiaolian))) {
			activity.courseView.setText("教练特色");
			activity.projectLayout.setVisibility(View.GONE);
			activity.projectLayout2
				.setVisibility(View.GONE);
			activity.consultationLayout
				.setVisibility(View.GONE);
			activity.lineZLayout.setVisibility(View.GONE);
			activity.bottomView.setVisibility(View.VISIBLE);
			activity.is_wx_app_install.setVisibility(View.GONE);
			activity.icon1View
				.setBackgroundResource(R.drawable.jiaolian2);
		    } else if (category.equals(context
			    .getString(R.string.Competition))) {
			activity.noticeView.setText("注意事项");
			activity.courseView.setText("比赛特色");
			activity.icon1View
				.setBackgroundResource(R.drawable.bisai);
			activity.icon3View
				.setBackgroundResource(R.drawable.zhuyishi);
		    }

		    // Seckill args hold five entries (year, month, day, hour, minute), shown as "y-m-d
		    // h:min" over the priceView and addressView text set by the category branches. Fewer
		    // than five entries throws and skips the rest.
		    if ("1".equals(seckill)) {
			recommendBeginJson = new JSONObject(
				json.getString("product_recommendbegintime"));
			recommendEndJson = new JSONObject(json
				.getString("product_recommendendtime"));

			JSONArray recommendBeginTimeArray = recommendBeginJson
				.getJSONArray("args");
			JSONArray recommendEndTimeArray = recommendEndJson
				.getJSONArray("args");

			activity.priceTextView
				.setText("开始时间:");
			String recommendBeginYear = recommendBeginTimeArray
				.getString(0);
			String recommendBeginMonth = recommendBeginTimeArray
				.getString(1);
			String recommendBeginDay = recommendBeginTimeArray
				.getString(2);
			String recommendBeginHour = recommendBeginTimeArray
				.getString(3);
			String recommendBeginMinute = recommendBeginTimeArray
				.getString(4);
			activity.priceView
				.setText(recommendBeginYear
					+ "-"
					+ recommendBeginMonth
					+ "-"
					+ recommendBeginDay
					+ " "
					+ recommendBeginHour
					+ ":"
					+ recommendBeginMinute);

			activity.addresstv
				.setText("结束时间:");
			String recommendEndYear = recommendEndTimeArray
				.getString(0);
			String recommendEndMonth = recommendEndTimeArray
				.getString(1);
			String recommendEndDay = recommendEndTimeArray
				.getString(2);
			String recommendEndHour = recommendEndTimeArray
				.getString(3);
			String recommendEndMinute = recommendEndTimeArray
				.getString(4);
			activity.addressView
				.setText(recommendEndYear
					+ "-"
					+ recommendEndMonth
					+ "-"
					+ recommendEndDay
					+ " "
					+ recommendEndHour
					+ ":"
					+ recommendEndMinute);

			// ended hides the icon and status and shows the ended text; notready shows the status
			// and disables the icon; underway enables it; other values change nothing.
			if ("ended".equals(seckillStatus)) {
			    activity.buyIcon.setVisibility(View.GONE);
			    activity.seckillStatusView
				    .setVisibility(View.GONE);
			    activity.buyTextView.setText("秒杀已结束");
			    activity.buyTextView
				    .setVisibility(View.VISIBLE);
			} else if ("notready".equals(seckillStatus)) {
			    activity.seckillStatusView
				    .setVisibility(View.VISIBLE);
			    activity.seckillStatusView
				    .setText("秒杀尚未开始");
			    activity.buyIcon.setEnabled(false);
			} else if ("underway".equals(seckillStatus)) {
			    activity.seckillStatusView
				    .setVisibility(View.VISIBLE);
			    activity.seckillStatusView
				    .setText("正在秒杀");
			    activity.buyIcon.setEnabled(true);
			}
		    }
		    // The listeners are attached last, so they exist only once every value above is set;
		    // they read this task's fields at tap time.
		    activity.buyIcon
			    .setOnClickListener(new OrderClickListener(
				    this));
		    activity.registrationButton
			    .setOnClickListener(new BuyClickListener2(
				    this));
		} else {
		    // Any result code other than 1 only shows this toast; the finally block still runs.
		    Toast.makeText(context,
			    context.getString(R.string.lianjias),
			    Toast.LENGTH_SHORT).show();
		}
	    } catch (Exception e) {
		e.printStackTrace();
	    } finally {
		// Runs after a successful parse, a result code other than 1 or a caught exception, so
		// related products and message 1003 follow every non-empty response.
		new RelatedProductsTask(activity, context)
			.execute(new String[] { ProductDetailsActivity.productId });
		activity.messageHandler
			.obtainMessage(1003)
			.sendToTarget();
	    }

	    // --Get Coupons
	    CouponDetectTask couponDetectTask = new CouponDetectTask(activity, context,true);
	    // Coupon detection also runs for every non-empty response, after the finally block, with
	    // the activity's userId and the product id.
	    couponDetectTask.execute(new String[] { activity.userId,
		    ProductDetailsActivity.productId });
	}
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
	// Progress values go to onProgress, which is empty here and can be overridden.
	onProgress(values);
    }

    protected void onProgress(Integer... values) {
    }

    @Override
    protected void onPreExecute() {
	// The spinner appears before the request only when the constructor was given true.
	if (showProgress) {
	    activity.loadingLayout.setVisibility(View.VISIBLE);
	    activity.loadingWheel.startSpinning();
	}
    }
}
