/*
 * Caches the name TextView of a matches row for view reuse.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.TextView;

class MatchesItemHolder {
	TextView name;
}
