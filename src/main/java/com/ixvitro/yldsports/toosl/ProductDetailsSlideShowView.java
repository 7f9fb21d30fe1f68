/*
 * Auto-rotating image banner for a product page. The constructor calls loadData, which resets the
 * four lists and starts LoadProductDetailsTask with this view and
 * ProductDetailsActivity.productId. That static id must therefore be set before the view is
 * created, and it is read only once. buildViews is final and package-visible; it turns the filled
 * URLs into one dot and one ImageView page each and attaches ProductDetailsPagerAdapter and
 * ProductDetailsPageChangeListener. A single-thread scheduler runs ProductDetailsScrollTask every
 * 10 seconds after a 5-second delay, is shut down on detach, and restarts on the next attach.
 */
package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.Activity.ProductDetailsActivity;
import com.ixvitro.yldsports.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 自定义的幻灯片广告条view
 */
public class ProductDetailsSlideShowView extends FrameLayout {

	DisplayImageOptions displayOptions;

	// 轮播图片的集合和图标的集合
	List imageUrls;
	ArrayList cachedImages;
	List pageViews;
	List dotViews;

	// 当前轮播页
	int currentIndex = 0;

	// 定时任务
	private ScheduledExecutorService scheduler;

	Handler handler = new ProductDetailsHandler(this);

	ViewPager viewPager;
	Context context;

	public ProductDetailsSlideShowView(Context context) {
		this(context, null);
	}

	// 当加载布局文件时=================>2参数的构造函数
	public ProductDetailsSlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	// 设置显示布局的参数
	public ProductDetailsSlideShowView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		// Images are disk-cached only, decoded as RGB_565 at 2 bytes per pixel, turned by EXIF
		// data and faded in over 100 ms. A stub shows while loading, and a fallback drawable shows
		// for an empty URI or a failed load.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
				.showImageOnFail(R.drawable.plugin_camera_no_pictures)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(false).resetViewBeforeLoading(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		// loadData runs before the scheduler starts, so the lists are in place before the first
		// scroll task can run five seconds later.
		loadData();

		startAutoScroll();

	}

	// 开始自动轮播
	private void startAutoScroll() {

		scheduler = Executors.newSingleThreadScheduledExecutor();
		// 该方法会无限循环任务-------------当调用这个方法，使用十秒的间隔表示10秒执行一次
		scheduler.scheduleAtFixedRate(new ProductDetailsScrollTask(this), 5, 10,
				TimeUnit.SECONDS);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The first attach finds the constructor's scheduler running and keeps it. A new one is
		// made only after a detach has shut the old one down.
		if (scheduler == null || scheduler.isShutdown()) {
			startAutoScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (scheduler != null) {
			scheduler.shutdownNow();
		}
		super.onDetachedFromWindow();
	}

	// 建立view ，一进来就填充view
	final void buildViews(final Context context) {

		// A null or empty list returns before anything is inflated, so viewPager stays null.
		if (imageUrls == null || imageUrls.size() == 0)
			return;

		LayoutInflater inflater = LayoutInflater.from(context);
		// With attachToRoot true, inflate returns this view, so the lookups below cover the whole
		// banner.
		View view = inflater.inflate(R.layout.layout_slideshow, this, true);
		LinearLayout dotLayout = (LinearLayout) view
				.findViewById(R.id.dotLayout);

		dotLayout.removeAllViews();

		// 依次添加点
		for (int i = 0; i < imageUrls.size(); i++) {
			ImageView dotView = new ImageView(context);
			// 设置一个参数
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Margins are raw pixels. Dots are added in URL order, so dot i pairs with page i.
			params.leftMargin = 4;
			params.rightMargin = 4;
		
			dotLayout.addView(dotView, params);
			dotViews.add(dotView);
		}

		// 添加内容
		for (String url : (List<String>) imageUrls) {
			ImageView imageView = new ImageView(context);
			ImageLoader.getInstance().displayImage(url, imageView, displayOptions);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			pageViews.add(imageView);
		}

		

		viewPager = (ViewPager) view.findViewById(R.id.viewPager);
		viewPager.setFocusable(true);

		viewPager.setAdapter(new ProductDetailsPagerAdapter(this));
		viewPager.setOnPageChangeListener(new ProductDetailsPageChangeListener(this));

	}

	private void loadData() {
		imageUrls = new ArrayList();
		cachedImages = new ArrayList();

		pageViews = new ArrayList();
		dotViews = new ArrayList();

		new LoadProductDetailsTask(this, context).execute(ProductDetailsActivity.productId);
	}
}
