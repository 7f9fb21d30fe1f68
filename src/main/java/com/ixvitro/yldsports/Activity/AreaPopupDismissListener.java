package com.ixvitro.yldsports.Activity;

import android.widget.PopupWindow;

class AreaPopupDismissListener implements PopupWindow.OnDismissListener
{
	final  ChildrensTrainingActivity act;
	AreaPopupDismissListener(ChildrensTrainingActivity act){
		this.act = act;
	}
	@Override
	public void onDismiss()
	{
		// change the arrow drawable
		this.act.arrowDown.setBounds(0, 0,
			this.act.arrowDown.getMinimumWidth(),
			this.act.arrowDown.getMinimumHeight());
		this.act.areaLabel.setCompoundDrawables(null, null,
			this.act.arrowDown, null);
        this.act.refreshListView.setAlpha(1.0f);  
	}
	
};
