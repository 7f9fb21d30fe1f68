/*
 * Auto-advancing image banner: a ViewPager with one ImageView page and one dot ImageView per image
 * URL. Data comes either from lists SplashScreen left in static fields or from an
 * AdvertisementLoadTask started with this view. buildSlides turns imageUrls into pages and dots,
 * wired to BannerPagerAdapter and PageChangeListener. A single-thread scheduler runs
 * BannerAutoScrollTask while the view is attached, and SlideShowHandler holds a reference to this
 * view.
 */
package com.ixvitro.yldsports;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.util.Goods;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@SuppressLint("HandlerLeak")
public class SlideShowView extends FrameLayout {

	Context context;
	ViewPager viewPager;
	int pageCount;
	DisplayImageOptions displayOptions;
	/**
	 * dotViews, pageViews and imageUrls line up by index, because buildSlides adds one dot and one
	 * page per URL, in URL order.
	 */
	List dotViews;
	List pageViews;
	List imageUrls;
	String titleOne, titleTwo, titleThree, titleFour, titleFive, titleSix,
			titleSeven, titleEight, titleNine;
	List<Goods> adList = new ArrayList();
	private ScheduledExecutorService scheduler;
	int currentPage = 0;

	Handler handler = new SlideShowHandler(this);

	public SlideShowView(Context context) {
		this(context, null, 0);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		// 在初始化内部的数据时，创建option
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
				.showImageOnFail(R.drawable.plugin_camera_no_pictures)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
				.cacheInMemory(false).resetViewBeforeLoading(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)).cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// Data loading starts before the scheduler, and the first BannerAutoScrollTask run comes 5
		// seconds later.
		loadData();

		startAutoScroll();
	}

	/**
	 * 获取该广告所属的类别
	 */
	String getCategoryName(String type) {
		// Maps a numeric type code to a localized category name. For example, "3" gives the tiyan
		// string, while "8" or any other unlisted code gives "". A null type throws
		// NullPointerException.
		return type.equals("1") ? context.getString(R.string.peixuen) : type
				.equals("2") ? context.getString(R.string.lyou) : type
				.equals("3") ? context.getString(R.string.tiyan) : type
				.equals("4") ? context.getString(R.string.huodong) : type
				.equals("5") ? context.getString(R.string.shangcheng) : type
				.equals("6") ? context.getString(R.string.jiaolian) : type
				.equals("7") ? context.getString(R.string.Summer_Camp) : "";
	}

	/**
	 * 绘制并填充轮播图
	 */
	void buildSlides(Context context) {
		// With no URLs nothing is inflated, so viewPager stays null and no pages or dots exist.
		if ((imageUrls != null) && (imageUrls.size() != 0)) {
			LinearLayout dotLayout = null;
			// The layout is inflated with this view as parent and attached to it, so findViewById
			// below searches the inflated children.
			LayoutInflater.from(context).inflate(R.layout.layout_slideshow,
					this, true);
			dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
			dotLayout.removeAllViews();
			// 热点个数与图片个数相同
			for (int i = 0; i < imageUrls.size(); i++) {
				ImageView view = new ImageView(context);
				int wrap = LinearLayout.LayoutParams.WRAP_CONTENT;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						wrap, wrap);
				params.leftMargin = 4;
				params.rightMargin = 4;
				dotLayout.addView(view, params);
				dotViews.add(view);
			}

			// ImageLoader loads each page's image asynchronously with displayOptions. The stub
			// shows while loading, and the no-pictures drawable shows for empty URIs or failures;
			// images are disk cached but not memory cached.
			for (String url : (List<String>) imageUrls) {
				ImageView view = new ImageView(context);
				ImageLoader.getInstance().displayImage(url, view, displayOptions);
				view.setScaleType(ImageView.ScaleType.FIT_XY);
				pageViews.add(view);
			}

			this.viewPager = ((ViewPager) findViewById(R.id.viewPager));
			this.viewPager.setFocusable(true);

			this.viewPager.setAdapter(new BannerPagerAdapter(this));
			this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
		}
	}

	/**
	 * 开始轮播
	 */
	private void startAutoScroll() {
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// The first run comes 5 seconds after start and then repeats every 10 seconds, on the
		// scheduler's own thread rather than the UI thread.
		scheduler.scheduleAtFixedRate(new BannerAutoScrollTask(this), 5, 10,
				TimeUnit.SECONDS);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The constructor already starts a scheduler, so attaching only starts another when none
		// exists or the previous one was shut down on detach.
		if (scheduler == null || scheduler.isShutdown()) {
			startAutoScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (scheduler != null) {
			// shutdownNow cancels the periodic task, so scrolling stops while the view is
			// detached.
			scheduler.shutdownNow();
		}
		super.onDetachedFromWindow();
	}

	/**
	 * 空实现，不调用父类的 invalidate
	 */
	@Override
	public void invalidate() {
	}

	/**
	 * 加载轮播数据
	 */
	private void loadData() {
		imageUrls = new ArrayList();
		pageViews = new ArrayList();
		dotViews = new ArrayList();
		if ((SplashScreen.slideList != null)
				&& (SplashScreen.slideImages != null)) {
			this.adList = SplashScreen.slideList;
			this.imageUrls = SplashScreen.slideImages;
			// The splash lists are handed over only once: clearing the static fields makes any
			// later SlideShowView fall back to the load task.
			SplashScreen.slideList = null;
			SplashScreen.slideImages = null;

			buildSlides(this.context);
		} else {
			new AdvertisementLoadTask(this, this.context).execute(new String[] {
					"all", "", "" });
		}
	}

	/**
	 * 回收内存
	 */
	public void recycleImages() {
		// Only the first pageCount pages are visited; clearing each drawable's callback drops its
		// reference back to the view.
		for (int i = 0; i < this.pageCount; i++) {
			Drawable drawable = ((ImageView) this.pageViews.get(i))
					.getDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
			}
		}
	}
}
