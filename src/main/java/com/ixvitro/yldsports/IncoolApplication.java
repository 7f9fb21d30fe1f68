/*
 * Holds process-wide state for the app and sets up shared services when the process starts.
 * onCreate configures the global ImageLoader, reloads the saved language, and creates the WeChat,
 * QQ and Weibo SDK objects into static fields. The static helpers such as sendWeChatAuth and
 * shareWebpage therefore only work after onCreate has run. Other screens read and write the static
 * mode, language and sparse arrays through the getters and setters, and read the instance flag
 * firstRun to run first-launch work once per process.
 */
package com.ixvitro.yldsports;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.util.UserInfoPrefs;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public class IncoolApplication extends Application {
	private static Tencent tencent;
	private static com.sina.weibo.sdk.a.a_2 weiboApi;
	private static IWXAPI wxApi;
	public static Context appContext;
	private static int language = 0;
	private static int defaultMode = 2;
	private static SparseArray selectedSparseArray;
	private static SparseArray pendingSparseArray;
	public ArrayList items = new ArrayList();

	/**
	 * Appends the current time in milliseconds to type, so "webpage" gives "webpage" followed by
	 * the millisecond digits, and a null type yields only the digits. Two calls in the same
	 * millisecond with the same type return equal ids.
	 */
	public static String createUniqueId(String type) {
		if (type == null) {
			return String.valueOf(System.currentTimeMillis());
		}
		return type + System.currentTimeMillis();
	}

	private void initWeChat() {
		// The same app ID is used to create and to register, and registration has to happen before
		// wxApi can send requests. sendWeChatAuth and shareWebpage dereference wxApi, so calling
		// them before onCreate throws NullPointerException.
		wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID", true);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	private void initTencent() {
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());
	}

	private void initWeibo(){
		weiboApi = new com.sina.weibo.sdk.a.a_2(this,"YOUR_WEIBO_APP_KEY",
				"https://api.weibo.com/oauth2/default.html", null);
	}

	public static void sendWeChatAuth() {
		SendAuth.Req req = new SendAuth.Req();  
		// Requests a WeChat login with the user-info scope. The state value is sent as the package
		// name and comes back with the response.
		req.scope = "snsapi_userinfo";
		req.state = "com.ixvitro.yldsports";
		wxApi.sendReq(req);
	}

	public static void shareWebpage(String url, String title,
			String description, Bitmap thumb, boolean toTimeline) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;
		// needRecycle is passed as true, so thumb is recycled here and the caller must not draw or
		// reuse it afterwards. A null thumb throws NullPointerException.
		msg.thumbData = toPngBytes(thumb, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createUniqueId("webpage");
		req.message = msg;
		// false posts to a chat session and true posts to the timeline.
		if (!toTimeline) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		} else {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}
		wxApi.sendReq(req);
	}

	/**
	 * bitmap转二进制流
	 */
	public static byte[] toPngBytes(Bitmap bitmap, boolean needRecycle) {
		// PNG is lossless, so the quality value 100 does not change the output. Recycling happens
		// right after compress, when the bytes are already in output, so the returned array is
		// unaffected.
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bitmap.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static int getDefaultMode() {
		return defaultMode;
	}

	public static SparseArray getPendingSparseArray() {
		// When nothing was set, this returns a new empty SparseArray without storing it, so
		// entries put into that array are not seen by later calls. Call setPendingSparseArray to
		// keep an array.
		if (pendingSparseArray == null)
			return new SparseArray();
		return pendingSparseArray;
	}


	public static SparseArray getSelectedSparseArray() {
		// Uses the same fallback as getPendingSparseArray: a fresh, unstored empty array when none
		// was set.
		if (selectedSparseArray == null)
			return new SparseArray();
		return selectedSparseArray;
	}

	public static Tencent getTencent() {
		return tencent;
	}

	public static IWXAPI getWxApi() {
		return wxApi;
	}

	public static int getLanguage() {
		return language;
	}

	public static void setDefaultMode(int mode) {
		defaultMode = mode;
	}

	public static void setPendingSparseArray(SparseArray sparseArray) {
		pendingSparseArray = sparseArray;
	}

	public static void setSelectedSparseArray(SparseArray sparseArray) {
		selectedSparseArray = sparseArray;
	}

	public static void setLanguage(int languageIndex) {
		language = languageIndex;
	}

	/**
	 * Set back to true in each onCreate. MainActivity clears it after its first update check, so
	 * that check runs once per process.
	 */
	public boolean firstRun = true;

	/**
	 * 初始化图片加载配置及第三方SDK
	 */
	public void onCreate() {
		super.onCreate();

		// Saved first so that static getAppContext callers have a context as soon as the
		// application exists.
		appContext = getApplicationContext();
		// 2097152 bytes is a 2 MB memory cache, and 52428800 bytes is a 50 MB disk cache capped at
		// 100 files. Four loader threads take queued tasks newest first (LIFO).
		com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(
				getApplicationContext()).diskCacheExtraOptions(480, 800, null)
				.taskExecutor((Executor) null)
				.taskExecutorForCachedImages(null)
				.threadPoolSize(4).memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache())
				.threadPriority(3).tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO).denyCacheImageMultipleSizesInMemory().memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(2097152))
				.memoryCacheSize(2097152).memoryCacheSizePercentage(13).diskCacheSize(52428800).diskCacheFileCount(100)
				.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator()).imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(getApplicationContext()))
				.imageDecoder(new com.nostra13.universalimageloader.core.decode.BaseImageDecoder(false)).defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.writeDebugLogs().build();
		// This must come before any display call made through ImageLoader.getInstance() elsewhere.
		ImageLoader.getInstance().init(config);
		firstRun = true;
		// The cast requires getUserInfo to return an Integer for this key. The result replaces the
		// static language default of 0.
		language = (Integer) UserInfoPrefs.getUserInfo(getApplicationContext(),
				"language_options", 1);
		// The SDK objects are created last, after the language is loaded. Until this point their
		// static getters return null.
		this.initWeChat();
		this.initTencent();
		this.initWeibo();
	}
}
