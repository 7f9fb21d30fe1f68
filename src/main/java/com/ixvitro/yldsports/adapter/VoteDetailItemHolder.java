/*
 * Caches the single image view of a vote detail row for reuse.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;

class VoteDetailItemHolder {
	ImageView image;
}
