/*
 * Shows teams in a list, each row with a name, two category labels and a follow button whose image
 * reflects whether the user follows the team. The adapter holds the state that
 * TeamFollowClickListener and FollowTeamTask read: the context, user id, current language and full
 * follow URL. getView stores the Team in the button's tag so the click handler knows which team to
 * act on.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UserPrefs;
import com.ixvitro.yldsports.util.bean.Team;

import java.util.List;

public class TeamListAdapter extends BaseAdapter{

	private List teams;
	private LayoutInflater inflater;
	Context context;
	FollowTeamTask followTask;
	/**
	 * Holds only the path until the constructor prefixes it with the siyslchina_default_url string
	 * resource.
	 */
	String followUrl = "/api/v1.0/team/follow";
	/**
	 * Refreshed on every getView. A value of 0 selects English texts and images here and the
	 * English login prompt in the click listener.
	 */
	int language;
	/**
	 * Read once in the constructor, so a login after the adapter is created is not seen until a
	 * new adapter is built.
	 */
	String userId;
	String loginPrompt = "请先登录";
	String loginPromptEn = "please login at first";

	public TeamListAdapter(Context ctx, List teams) {
		this.context = ctx;
		this.teams = teams;
		this.inflater = LayoutInflater.from(ctx);
		UserPrefs prefs = new UserPrefs(ctx);
		userId = prefs.getUid();
		followUrl = context.getString(R.string.siyslchina_default_url)+followUrl;
	}

	@Override
	public int getCount() {
		return teams == null ? 0 : teams.size();
	}

	@Override
	public Object getItem(int position) {
		return teams.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String name;
		String firstCate;
		String subCate;
		language = IncoolApplication.getLanguage();
		Team team = (Team)teams.get(position);
		TeamViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.team_list_item, null);
			holder = new TeamViewHolder(TeamListAdapter.this);
			holder.nameView = (TextView)convertView.findViewById(R.id.id_team_list_name);
			holder.ageView = (TextView)convertView.findViewById(R.id.id_team_list_age);
			holder.genderView = (TextView)convertView.findViewById(R.id.id_team_list_gender);
			holder.attentedView = (ImageView)convertView.findViewById(R.id.id_team_list_attented);

			convertView.setTag(holder);

		} else {
			holder = (TeamViewHolder)convertView.getTag();
		}
		
		// A followed team shows the unfollow image and any other team shows the follow image,
		// using English or Chinese drawables by language.
		if (language == 0) {
			name = team.getTeam_name_eng();
			firstCate = team.getTeam_firstcategory_name_eng();
			subCate = team.getTeam_secondcategory_name_eng();

			if (team.isTeam_user_followed()) {
				holder.attentedView.setImageResource(R.drawable.siysl_unfollow_eng);

			} else if (!team.isTeam_user_followed()) {
				holder.attentedView.setImageResource(R.drawable.siysl_follow_eng);
			}

		} else {
			name = team.getTeam_name_chs();
			firstCate = team.getTeam_firstcategory_name_chs();
			subCate = team.getTeam_secondcategory_name_chs();
			
			if (team.isTeam_user_followed()) {
				holder.attentedView.setImageResource(R.drawable.siysl_unfollow);

			} else if (!team.isTeam_user_followed()) {
				holder.attentedView.setImageResource(R.drawable.siysl_follow);
			}
		}

		// Null or empty names and categories display as blank text.
		holder.nameView.setText(TextUtils.isEmpty(name) ? "" : name);
		holder.ageView.setText(TextUtils.isEmpty(firstCate) ? "" : firstCate);
		holder.genderView.setText(TextUtils.isEmpty(subCate) ? "" : subCate);

		holder.attentedView.setTag(team);
		// A new listener is attached on every bind, and each one points to this adapter.
		holder.attentedView.setOnClickListener(new TeamFollowClickListener(TeamListAdapter.this));

		return convertView;
	}
}
