/*
 * Opens the page for the tapped row of ThemeActivity's items. The subject name "SIYSL" goes to
 * ProductsActivity2 with no extras; any other subject goes to ThemeDetailsActivity with the
 * ThemeBean under "THEME_BEAN".
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.Activity.ProductsActivity2;
import com.ixvitro.yldsports.Activity.ThemeDetailsActivity;
import com.ixvitro.yldsports.util.bean.ThemeBean;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {
	final ThemeActivity themeActivity;

	ThemeItemClickListener(final ThemeActivity themeActivity) {
		super();
		this.themeActivity=themeActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// position runs one ahead of the items index; rows outside the items range, such as
		// position 0, are ignored.
		if (position - 1 < 0 || position - 1 >= themeActivity. items.size()) {
			return;
		}
		ThemeBean theme = (ThemeBean) themeActivity. items.get(position - 1);

		// the SIYSL subject opens the products page, others open the theme details
		if ("SIYSL".equals(theme.getSubject_name())) {
			Intent inte = new Intent(themeActivity, ProductsActivity2.class);
			themeActivity.startActivity(inte);
		} else {
			Intent intent = new Intent(themeActivity, ThemeDetailsActivity.class);
			intent.putExtra("THEME_BEAN", theme);
			themeActivity.startActivity(intent);
		}
	}
}
