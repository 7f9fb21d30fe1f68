package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.util.UserPrefs;
import com.ixvitro.yldsports.util.bean.ZcScene;

// 确定更改场次
class ChangeSubmitClickListener implements View.OnClickListener {
	final ChangeActivity activity;

	ChangeSubmitClickListener(ChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.selectedIndex < 0) {
			return;
		}
		ZcScene scene = (ZcScene) this.activity.items.get(this.activity.selectedIndex);
		new ChangeSubmitTask(this.activity, "", false, this.activity).execute(new String[] {
				new UserPrefs(this.activity).getUid(), this.activity.raiseDetails.getPreorder_id() + "", scene.getZc_scene_id() });
	}
}
