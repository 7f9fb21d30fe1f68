/*
 * Backs the pull-down selector lists of ChildrensTrainingActivity; one class serves the category,
 * item, area and sort lists, told apart by selectorType. getView reuses row views through an
 * ItemViewHolder kept in the view tag. It marks the row whose position equals the activity's
 * matching index field, read at bind time, so changing that index and notifying the adapter moves
 * the highlight. Elements must be strings, since getItem and getView cast them.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

import java.util.List;

class SelectorAdapter extends BaseAdapter
{
	 final private LayoutInflater inflater;
     // items will be filled with data required in pull down menu in filter.
	private List items;
    final  ChildrensTrainingActivity act;

     // selectorType indicates which list this adapter serves: category, item, area or sort
	private int selectorType;
	
	public SelectorAdapter(ChildrensTrainingActivity act, List items, Context ctx,  
			int selectorType)
	{
		super();
		this.act = act;
		this.items = items;
                inflater = LayoutInflater.from(ctx);
		this.selectorType = selectorType;
	}
	
	@Override  
	public int getCount()  
	{  
		// A null list counts as empty.
		return this.items == null ? 0: this.items.size();  
	}  

	@Override  
	public Object getItem(int position)  
	{  
        return this.items == null ? null : (String)this.items.get(position);  
	}  

	@Override  
	public long getItemId(int position)  
	{  
        return position;  
	}  

	@Override  
	public View getView(int position, View convertView, ViewGroup parent)  
	{  
		ItemViewHolder holder = null;  
		// A new row is inflated and its label and check mark are looked up once; a reused row
		// takes the holder from its tag instead.
		if(null == convertView){  
				convertView  = this.inflater.inflate(R.layout.pop_selector_item, parent, false);  
                holder = new ItemViewHolder(this);  
				holder.label = (TextView) convertView  
					  .findViewById(R.id.id_pop_item_label);  
				holder.checkMark = (ImageView) convertView  
					  .findViewById(R.id.id_check_mark);  
				convertView.setTag(holder);  
		}else{  

              holder  = (ItemViewHolder)convertView.getTag();  
		}  

		// bind view with data  

		if(this.selectorType == this.act.TYPE_CATEGORY){  
              // category adapter  
			if (position == this.act.categoryIndex) {  
				// Categories mark the selection by background only, white for the selected row and
				// light grey for the others.
				convertView.setBackgroundResource(android.R.color.white);  
              } else {  
				  convertView.setBackgroundColor(Color.parseColor("#eeeeee"));  
              }  
			holder.label.setText((CharSequence)this. items.get(position)); 
			  
		}else if(this.selectorType == this.act.TYPE_ITEM){  
              // item adapter  
			if (position == this.act.itemIndex) {  
				// Items mark the selection by text colour only.
				holder.label.setTextColor(this.act.highlightColor);
              } else {  
				  holder.label.setTextColor(this.act.getResources().getColor(R.color.main_typeface_style));   
              }  
			holder.label.setText((CharSequence)this.items.get(position)); 
			   	}else if(this.selectorType ==this. act.TYPE_AREA){  
              // area adapter  
			if (position == this.act.areaIndex) {  
				// Areas show the check mark only on the selected row and hide it on the others, so
				// a reused row does not keep an old mark.
				holder.label.setTextColor(this.act.highlightColor);
				  holder.checkMark.setVisibility(View.VISIBLE);  
              } else {  
				  holder.label.setTextColor(this.act.getResources().getColor(R.color.main_typeface_style)); 
				   holder.checkMark.setVisibility(View.GONE);  
              }  
			holder.label.setText((CharSequence)this.items.get(position));  
		}else if (this.selectorType == this.act.TYPE_SORT) {  
              // sort adapter  
			if (position == this.act.sortIndex) {  
				holder.label.setTextColor(this.act.highlightColor);
				holder.checkMark.setVisibility(View.VISIBLE);  
              } else {  
				  holder.label.setTextColor(this.act.getResources().getColor(R.color.main_typeface_style)); 
				  holder.checkMark.setVisibility(View.GONE);  
              }  
			holder.label.setText((CharSequence)this.items.get(position));  
		}  

		return convertView;  
	}  

};
