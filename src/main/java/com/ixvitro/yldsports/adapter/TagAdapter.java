/*
 * Base for adapters that supply one view per item to a FlowLayout and keep a set of selected
 * entries. Changing the selection calls the registered DataChangedListener.
 */
package com.ixvitro.yldsports.adapter;

import android.view.View;

import com.ixvitro.yldsports.toosl.FlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

	
	private List items;
	private HashSet selected;

	private DataChangedListener listener;
	public TagAdapter(List items) {
		selected = new HashSet();
		this.items = items;
	}

	public abstract View createView(FlowLayout parent, int position, T item);

	public Object getItem(int position) {
		return items.get(position);
	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	/**
	 * setListener must run first; with no listener this throws NullPointerException.
	 */
	public void notifyDataChanged() {
		listener.onDataChanged();

	}

	public void clearSelection() {
		selected.clear();
		notifyDataChanged();

	}

	public void setListener(DataChangedListener listener) {
		this.listener = listener;

	}

	public void addSelected(Set set) {
		if(set==null ||set.size()==0){
			return;
		}
		selected.addAll(set);
		notifyDataChanged();

	}

	/**
	 * Returns the live set, so changes made through it notify no one.
	 */
	public HashSet getSelected() {
		return selected;
	}
}
