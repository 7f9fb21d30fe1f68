/*
 * Callback that TagAdapter.notifyDataChanged fires, including after clearSelection and
 * addSelected.
 */
package com.ixvitro.yldsports.adapter;

public interface DataChangedListener {

	void onDataChanged();


}
