/*
 * Drives in-app updates. checkUpdate starts a version check task, UpdateHandler receives its
 * result and the download messages, the listeners react to dialog buttons, and ApkDownloader
 * fetches the package on its own thread. These collaborators share this object's package-visible
 * fields: context, apkUrl, the dialogs and progress bar, progress, cancelled and manualCheck. A
 * download must begin through showProgressDialog, which builds the progress bar that message 41
 * updates before it starts the thread. Version strings are compared by space-padding each
 * dot-separated part to four characters and comparing the results as text.
 */
package com.ixvitro.yldsports;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.util.Arrays;
import java.util.regex.Pattern;

public class AppUpdater {

	public static String formatVersion(String value)
	{
		return padParts(value, ".", 4);
	}

	public static String padParts(String value, String delimeter, int padSize)
	{
		// LITERAL keeps the dot from acting as a regex wildcard.
		Pattern pattern = Pattern.compile(delimeter, Pattern.LITERAL);
		String[] parts = pattern.split(value);
		
		StringBuilder sb = new StringBuilder();
		
		for(String part : parts)
		{
			// Right-aligns each part in padSize columns without truncating it; for example,
			// '1.2.10' becomes '   1   2  10'.
			sb.append(String.format("%" + padSize + "s", part));
		}
		
		return sb.toString();
	}
	
	static int compareVersions(String left, String right)
	{
		// A space sorts before the digits, so '1.2.9' pads to '   1   2   9' and compares below '
		// 1   2  10'; a negative result means left is older.
		return formatVersion(left).compareTo(formatVersion(right));
	}
	
	static final String downloadDir = Environment.getExternalStorageDirectory() + "/Yldsports/";
	static final String apkPath = downloadDir + "Yldsports.apk"; 
	
	Context context;
	String apkUrl = "/static/app/app_latest.apk";
	
	Dialog downloadDialog;
	ProgressDialog checkDialog;
	ProgressBar progressBar;
	
	@SuppressLint({ "HandlerLeak", "InflateParams" })
	Handler handler = new UpdateHandler(this);
	boolean manualCheck;
	//downloading progress
	int progress;
	//cancel downloading
	boolean cancelled;
	
	private AppUpdater(Context ctx, boolean manual) {
		context = ctx;
		manualCheck = manual;
		// UpdateHandler shows and dismisses this spinner only for manual checks, and the user
		// cannot cancel it.
		checkDialog = new ProgressDialog(context);
		checkDialog.setMessage("正在检测新版本，请稍候...");
		checkDialog.setIndeterminate(true);
		checkDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		checkDialog.setCancelable(false);
	}
	
	public static AppUpdater create(Context ctx, boolean manual) {
		return new AppUpdater(ctx, manual);
	}
	
	
	@SuppressLint("InflateParams")
	final void showProgressDialog() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.progressbar, null);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("软件版本更新");
		builder.setView(view);
		builder.setNegativeButton("取消", new CancelListener(this));
		downloadDialog = builder.create();
		downloadDialog.show();

		startDownload();
	}

	private void startDownload(){
		new Thread(new ApkDownloader(this)).start();
	}

	/**
	 * Installs the downloaded apk, if it exists and carries this app's package name and signatures.
	 */
	final void installApk() {
		File apkFile = new File(apkPath);
		if (!apkFile.exists()) {
			return;
		}
		if (!matchesInstalledPackage(apkFile)) {
			apkFile.delete();
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK is needed because context may not be an Activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
		context.startActivity(i);

	}

	private boolean matchesInstalledPackage(File apkFile) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || !context.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Requires a non-empty signature array in the archive and an installed array equal to
			// it element by element, in order.
			return archive.signatures != null && archive.signatures.length > 0
					&& installed.signatures != null
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void checkUpdate(){ 
		new VersionXmlTask(this, context).execute();
	}

	public void confirmMobileDownload() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("确认");
		builder.setMessage("你目前还没有链接wifi，是否确认下载");
		builder.setPositiveButton("确定", new ConfirmClickListener(this));
		builder.setNegativeButton("取消", null);
		builder.show();
	}
}
