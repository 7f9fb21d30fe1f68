/*
 * Holds the splash screen for about three seconds. The background step posts message 10001 to the
 * screen's handler and sleeps. onPostExecute then opens MainActivity with a fade, or, if
 * setFinished(true) was called first, only finishes the splash.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

class SplashDelayTask extends
		AsyncTask<String, Integer, String> {
	
	final SplashScreen screen;
	private boolean skipMain;

	private Context context=null;

	public SplashDelayTask(SplashScreen sComm, Context cont) {
		screen=sComm;
		context=cont;
		skipMain = false;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		
		// ask the splash screen to update its ad image
		Message msg = new Message();
		msg.what = 10001;
		screen.handler.sendMessage(msg);
		
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected void onPostExecute(String result) {

		Intent intent  = null;
		
		if(skipMain)
		{
			screen.finish();
		}
		else
		{
			intent = new Intent(screen, MainActivity.class);
			screen.startActivity(intent);
			screen.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			screen.finish();
		}
	}

	public void setFinished(boolean skip)
	{
		// Read only in onPostExecute on the UI thread, so it takes effect only if called before
		// the delay ends.
		this.skipMain = skip;
	}
}
