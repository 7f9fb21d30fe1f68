/*
 * Caches one form row's views, setting only those present in the row's layout. position records
 * which field the row was built for and decides whether the row is reused.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/*
 * listview的viewholder
 */
class FormViewHolder {

	TextView nameLabel;

	EditText textInput;

	EditText digitsInput;

	LinearLayout rowLayout;

	RadioGroup radioGroup;

	ImageView imageView;

	Spinner spinner;

	int position;

}
