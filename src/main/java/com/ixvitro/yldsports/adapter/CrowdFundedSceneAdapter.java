/*
 * Lists the sessions of a crowdfunded offer, each ZcScene row showing a name, an end time and a
 * booking-state text. The state comes from comparing the order count with the session's lower and
 * upper limits. getView reuses a SceneViewHolder, resets the text colours to black, then picks one
 * of four states and greys out full sessions.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.bean.ZcScene;

import java.util.ArrayList;
import java.util.List;

public class CrowdFundedSceneAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List items = new ArrayList();

	public CrowdFundedSceneAdapter(Context context, List items) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SceneViewHolder viewHolder = null; 
		if (view == null) {
			view = inflater.inflate(R.layout.crowd_funded_scene_view_item, null);
			viewHolder = new SceneViewHolder();
			viewHolder.name = (TextView)view.findViewById(R.id.scene_name);
			viewHolder.num = (TextView)view.findViewById(R.id.scene_num);
			viewHolder.endTime = (TextView)view.findViewById(R.id.scene_endtime);
			viewHolder.extra = (TextView)view.findViewById(R.id.scene_enum);
			
			view.setTag(viewHolder);
		} else {
			viewHolder = (SceneViewHolder) view.getTag();
		}
		
		viewHolder.name.setText(((ZcScene)items.get(position)).getZc_scene_name());
		viewHolder.endTime.setText("截止日期:"+((ZcScene)items.get(position)).getZc_scene_endtime());
		// Colours are reset first so that a reused row greyed for a full session does not carry
		// the grey into the next session.
		viewHolder.name.setTextColor(context.getResources().getColor(R.color.black));
		viewHolder.num.setTextColor(context.getResources().getColor(R.color.black));
		viewHolder.endTime.setTextColor(context.getResources().getColor(R.color.black));
		// At or above the minimum but below the cap: shows 已成功 (succeeded) and the places left;
		// for example, low 5, upper 10 and 7 orders give 额外名额3人.
		if(((ZcScene)items.get(position)).getZc_scene_limitlow()<=((ZcScene)items.get(position)).getZc_scene_ordercount()&&((ZcScene)items.get(position)).getZc_scene_ordercount()<((ZcScene)items.get(position)).getZc_scene_limitupper()){
			viewHolder.num.setText("已成功");
			viewHolder.extra.setText("额外名额"+(((ZcScene)items.get(position)).getZc_scene_limitupper()-((ZcScene)items.get(position)).getZc_scene_ordercount())+"人");
			viewHolder.extra.setVisibility(View.VISIBLE);
		}else if(((ZcScene)items.get(position)).getZc_scene_limitlow()>((ZcScene)items.get(position)).getZc_scene_ordercount()){
			viewHolder.num.setText(((ZcScene)items.get(position)).getZc_scene_ordercount()+"/"+((ZcScene)items.get(position)).getZc_scene_limitlow());
			viewHolder.extra.setVisibility(View.GONE);
		}else if(((ZcScene)items.get(position)).getZc_scene_ordercount()==((ZcScene)items.get(position)).getZc_scene_limitupper()){
			viewHolder.name.setTextColor(context.getResources().getColor(R.color.separator));
			viewHolder.endTime.setTextColor(context.getResources().getColor(R.color.separator));
			
			viewHolder.num.setText("已满");
			viewHolder.num.setTextColor(context.getResources().getColor(R.color.separator));
			viewHolder.extra.setVisibility(View.GONE);
		}else{
			viewHolder.name.setTextColor(context.getResources().getColor(R.color.black));
			viewHolder.num.setTextColor(context.getResources().getColor(R.color.black));
			viewHolder.endTime.setTextColor(context.getResources().getColor(R.color.black));
			viewHolder.extra.setTextColor(context.getResources().getColor(R.color.black));
		}
		return view;
	}

}
