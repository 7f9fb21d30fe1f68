/*
 * Downloads the update APK on the worker thread started by AppUpdater, streaming it from the
 * update server URL plus apkUrl into AppUpdater.apkPath. It shares state with the updater: after
 * each chunk it writes progress and posts message 41, and on every read it checks the cancelled
 * flag set by CancelListener. On completion it dismisses the dialog and posts 49 so that
 * UpdateHandler installs the file.
 */
package com.ixvitro.yldsports;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ApkDownloader implements Runnable {
	final AppUpdater updater;
	
	ApkDownloader(AppUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public void run() {
		HttpURLConnection con = null;
		FileOutputStream fos = null;
		InputStream is = null;
		
		try{
			URL url = new URL(updater.context.getString(R.string.update_server_url) + updater.apkUrl);
			con = (HttpURLConnection) url.openConnection();
			
			con.connect();
			
			// getContentLength gives -1 when the server sends no length; the two completion checks
			// below cover the unknown-length and known-length cases.
			long length = con.getContentLength();
			is = con.getInputStream();
			File dir = new File(AppUpdater.downloadDir);
			
			if(!dir.exists())
				dir.mkdir();
			
			File apkFile = new File(AppUpdater.apkPath);
			fos = new FileOutputStream(apkFile);
			
			long total = 0;
			byte [] buf = new byte[1024];
			
			for(;;) {
				int numRead = is.read(buf);
				
				if(numRead == -1 && length < 0 && !updater.cancelled) {
					//关闭下载窗口
					updater.downloadDialog.dismiss();
					//进入安装界面
					updater.handler.sendEmptyMessage(49);
				}
				
				if(numRead == -1 || updater.cancelled)
					break;
				
				fos.write(buf, 0, numRead);
				
				total += numRead;
				// Example: 512000 of 1024000 bytes gives progress 50.
				updater.progress = (int)(((float)total) / length * 100);
				// report download progress
				updater.handler.sendEmptyMessage(41);
				
				if(length >= 0 && total >= length) {
					//关闭下载窗口
					updater.downloadDialog.dismiss();
					//进入安装界面
					updater.handler.sendEmptyMessage(49);
					break;
				}
			}
			
			fos.flush();
			
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if(fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(con != null) {
				con.disconnect();
			}
		}
	}
}
