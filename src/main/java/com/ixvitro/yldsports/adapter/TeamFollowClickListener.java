/*
 * Click handler for a team row's follow button. It reads the Team stored in the view tag and
 * prompts for login when the adapter has no user id. Otherwise it starts a FollowTeamTask with
 * action 2 for a followed team, or 1 for one not yet followed.
 */
package com.ixvitro.yldsports.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.util.bean.Team;

class TeamFollowClickListener implements View.OnClickListener {
	final TeamListAdapter adapter;

	TeamFollowClickListener(TeamListAdapter a) {
		adapter = a;
	}

	@Override
	public void onClick(View arg0) {
		Team team = (Team)arg0.getTag();
		if (TextUtils.isEmpty(adapter.userId)) {
			String p = adapter.language == 0 ? adapter.loginPromptEn : adapter.loginPrompt;
			Toast.makeText(adapter.context, p, Toast.LENGTH_SHORT).show();
			return;
		}

		if (team.isTeam_user_followed()) {
			// Each click replaces adapter.followTask with the new task.
			adapter.followTask = new FollowTeamTask(adapter, "loading...", false, adapter.context, 2);
			adapter.followTask.execute(new String[]{adapter.followUrl, adapter.userId, String.valueOf(team.getTeam_id())});

		} else {
			adapter.followTask = new FollowTeamTask(adapter, "loading...", false, adapter.context, 1);
			adapter.followTask.execute(new String[]{adapter.followUrl, adapter.userId, String.valueOf(team.getTeam_id())});
		}
	}
}
