/*
 * Caches a history row's entry label and delete icon views.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 描述: 历史搜索的viewholder
 * 
 */
class HistoryViewHolder
{

	TextView label;

	ImageView deleteIcon;

}
