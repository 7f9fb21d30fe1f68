/*
 * Handles a click on one banner page. A fast double click is dropped; otherwise the Goods at this
 * page's position in the view's adList is read and its coverImage, which holds the ad's target
 * type, picks the action. Product and topic targets start a load task that fetches the details and
 * opens the screen itself. The other known targets start an activity directly, passing ids from
 * the Goods slots, and activitylist writes its filter to preferences first. An unrecognised target
 * type does nothing.
 */
package com.ixvitro.yldsports;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ixvitro.yldsports.Activity.ClassifyActivity;
import com.ixvitro.yldsports.Activity.CrowdFundedActivity;
import com.ixvitro.yldsports.Activity.CrowdFundedDeatilsActivity;
import com.ixvitro.yldsports.Activity.ExerciseDeatilActivity;
import com.ixvitro.yldsports.Activity.ExerciseThemeActivity;
import com.ixvitro.yldsports.Activity.MySpecialActivity;
import com.ixvitro.yldsports.Activity.ThemeDetailsActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class BannerClickListener implements android.view.View.OnClickListener {

	final BannerPagerAdapter adapter;
	
	/**
	 * Page index bound when the adapter instantiated the page; it indexes view.adList, so adList
	 * must hold at least position + 1 items or get throws.
	 */
	private final int position;

	BannerClickListener(BannerPagerAdapter pagerAdapter, int position
	) {

		super();
		
		this.adapter = pagerAdapter;
		
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			if (adapter.view.adList.get(position).getCoverImage().equals("product")) {

				// reserve1 holds productid; both Java null and the text "null" are skipped, while
				// an empty id still starts the request.
				if (adapter.view.adList.get(position).getReserve1() != null
						&& !adapter.view.adList.get(position).getReserve1().equals("null")) {
					new ProductDetailLoadTask(adapter.view,adapter.view.context).execute(adapter.view.adList.get(position)
							.getReserve1());
				}
			} else if (adapter.view.adList.get(position).getCoverImage().equals("productlist")) {

				// Each extra reads back the slot that AdvertisementLoadTask filled from
				// productfilter; for example, brand carries item and color carries location. The
				// title comes from the product type through getCategoryName.
				Intent intent = new Intent(adapter.view.context, ClassifyActivity.class);
				intent.putExtra("item", adapter.view.adList.get(position).getBrand());
				intent.putExtra("location", adapter.view.adList.get(position).getColor());
				intent.putExtra("age", adapter.view.adList.get(position).getSize());
				intent.putExtra("vendor", adapter.view.adList.get(position).getWeight());
				intent.putExtra("pdestplace", adapter.view.adList.get(position).getUnit());
				intent.putExtra("pitem", adapter.view.adList.get(position).getDescription());
				intent.putExtra("ptype", adapter.view.adList.get(position).getRemark());
				intent.putExtra("pvendor", adapter.view.adList.get(position).getStatus());
				intent.putExtra("plocations", adapter.view.adList.get(position).getCreateTime());
				intent.putExtra("producttype", adapter.view.adList.get(position).getUpdateTime());
				intent.putExtra("title", adapter.view.getCategoryName(adapter.view.adList.get(position).getUpdateTime()));
				intent.putExtra("Hometab", "Hometab");
				adapter.view.context.startActivity(intent);
			} else if (adapter.view.adList.get(position).getCoverImage().equals("specialtopic")) {

				Intent intent = new Intent(adapter.view.context, MySpecialActivity.class);
				// For specialtopic, detailImage holds specialtopicurl, which is sent under the
				// ads_externalproductid key.
				intent.putExtra("ads_externalproductid", adapter.view.adList.get(position).getDetailImage());
				adapter.view.context.startActivity(intent);
			} else if (adapter.view.adList.get(position).getCoverImage().equals("topic")) {

				// category holds topicid, checked for null and "null" in the same way as product
				// ids.
				if (adapter.view.adList.get(position).getCategory() != null
						&& !adapter.view.adList.get(position).getCategory().equals("null")) {
					new TopicDetailLoadTask(adapter.view,adapter.view.context).execute(adapter.view.adList.get(position)
							.getCategory());
				}
			} else if (adapter.view.adList.get(position).getCoverImage().equals("activity")) {

				Intent intent = new Intent(adapter.view.context, ExerciseDeatilActivity.class);
				intent.putExtra("activity_id", adapter.view.adList.get(position).getReserve2());
				adapter.view.context.startActivity(intent);
			} else if (adapter.view.adList.get(position).getCoverImage().equals("activitylist")) {

				// The activitylist filter travels only through the "screenInfo" preferences,
				// committed synchronously before the activity starts; color, reserve3 and reserve4
				// hold location, category_id and sort.
				SharedPreferences.Editor sp = adapter.view.context.getSharedPreferences("screenInfo",
						Activity.MODE_PRIVATE).edit();
				sp.putString("location", adapter.view.adList.get(position).getColor());
				sp.putString("category_id", adapter.view.adList.get(position).getReserve3());
				sp.putString("sort", adapter.view.adList.get(position).getReserve4());
				sp.commit();
				Intent intent = new Intent(adapter.view.context, ExerciseThemeActivity.class);
				adapter.view.context.startActivity(intent);
			} else if (adapter.view.adList.get(position).getCoverImage().equals("subject")) {

				Intent intent = new Intent(adapter.view.context, ThemeDetailsActivity.class);
				intent.putExtra("subject_id", adapter.view.adList.get(position).getReserve5());
				adapter.view.context.startActivity(intent);
			} else if (adapter.view.adList.get(position).getCoverImage().equals("subjectlist")) {

				// subjectlist and zclist have no branch in AdvertisementLoadTask, so these two
				// intents use no ad fields.
				Intent intent = new Intent(adapter.view.context, ExerciseThemeActivity.class);
				intent.putExtra("ThemeFragmentTab", "ThemeFragmentTab");
				adapter.view.context.startActivity(intent);
			} else if (adapter.view.adList.get(position).getCoverImage().equals("zc")) {

				Intent intent = new Intent(adapter.view.context, CrowdFundedDeatilsActivity.class);
				intent.putExtra("zc_id", adapter.view.adList.get(position).getReserve6());
				adapter.view.context.startActivity(intent);
			} else if (adapter.view.adList.get(position).getCoverImage().equals("zclist")) {

				Intent intent = new Intent(adapter.view.context, CrowdFundedActivity.class);
				adapter.view.context.startActivity(intent);
			} else if (adapter.view.adList.get(position).getCoverImage().equals("zcshare")) {

				Intent intent = new Intent(adapter.view.context, MySpecialActivity.class);
				// zcshare reuses the MySpecialActivity key but carries zcshareurl from reserve7.
				intent.putExtra("ads_externalproductid", adapter.view.adList.get(position).getReserve7());
				adapter.view.context.startActivity(intent);
			}
		}
	}

}
