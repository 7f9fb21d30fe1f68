package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixvitro.yldsports.adapter.DataChangedListener;
import com.ixvitro.yldsports.adapter.TagAdapter;

import java.util.Set;

/**
 * 可选中的标签流式布局,标签由TagAdapter提供,点击标签选中/取消选中
 */
public class TagFlowLayout extends FlowLayout implements DataChangedListener {

	TagAdapter adapter;
	OnTagSelectListener onSelectListener;

	public TagFlowLayout(Context context) {
		this(context, null);
	}

	public TagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(TagAdapter adapter) {
		this.adapter = adapter;
		adapter.setListener(this);
		onDataChanged();
	}

	public void setOnSelectListener(OnTagSelectListener onSelectListener) {
		this.onSelectListener = onSelectListener;
	}

	@Override
	public void onDataChanged() {
		removeAllViews();
		Set selected = adapter.getSelected();
		for (int i = 0; i < adapter.getCount(); i++) {
			View tagView = adapter.createView(this, i, adapter.getItem(i));
			tagView.setSelected(selected.contains(i));
			tagView.setOnClickListener(new TagClickListener(this, i));
			addView(tagView);
		}
	}
}
