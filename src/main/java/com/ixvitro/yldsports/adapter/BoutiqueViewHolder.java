/*
 * Caches one boutique row's image and separator views for BoutiqueAdapter.
 */
package com.ixvitro.yldsports.adapter;

import android.view.View;
import android.widget.ImageView;

class BoutiqueViewHolder {
	ImageView image;
	View separator;
}
