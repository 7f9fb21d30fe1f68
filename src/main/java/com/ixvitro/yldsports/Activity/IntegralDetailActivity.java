/*
 * Sets no content view; onCreate only calls super, so the activity draws nothing.
 */
package com.ixvitro.yldsports.Activity;

import android.app.Activity;
import android.os.Bundle;

public class IntegralDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
}
