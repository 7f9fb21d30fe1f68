/*
 * Builds one list row per registration-form field, picks the row layout from the field's type, and
 * collects the user's input in answers. The constructor copies the prefilled values map into
 * answers. getView then fills each row from values and attaches listeners that write later changes
 * into answers under the field's name. Those listeners share the package-private fields and
 * answers and look the field up again by its position. Callers read the result through getAnswers
 * after editing.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.RegistrationForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:表单的adapter
 * 
 */
public class FormFieldAdapter extends BaseAdapter {

	/**
	 * Holds the current answer for each field name and starts as a copy of values. Entries copied
	 * from values keep their original type, such as a Bitmap for an image field, while getView and
	 * the listeners store Strings.
	 */
	HashMap answers;
	/*
	 * 构造时传入的，报名表的单项表格
	 */
	List fields = new ArrayList();

	/*
	 * 用户填完的报名表的数据集合
	 */
	private HashMap values = new HashMap();

	private Context context;

	private LayoutInflater inflater;

	/**
	 * Holds only the most recently created spinner adapter, because every new spinner row replaces
	 * it; each spinner keeps its own adapter after setAdapter.
	 */
	private ArrayAdapter spinnerAdapter;

	/**
	 * values must be non-null because the HashMap copy constructor reads it. The copy is shallow,
	 * so later puts into answers leave values unchanged, and values stays the source for
	 * prefilling rows.
	 */
	public FormFieldAdapter(Context context, List fields, HashMap values) {

		super();

		inflater = LayoutInflater.from(context);

		this.fields = fields;

		this.context = context;

		this.values = values;

		answers = new HashMap(this.values);
	}

	/**
	 * 返回用户填完数据的表
	 */
	public HashMap getAnswers() {
		// Returns the live map rather than a copy, so edits made afterwards in the list still show
		// up in what the caller holds.
		return answers;
	}

	@Override
	public int getCount() {
		return fields.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position, not the RegistrationForm, so code that needs the field must index
		// fields directly.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {

		FormViewHolder holder = null;

		/*
		 * 别的字段的行带着那个字段的控件和选项，只重用本字段的行
		 */
		if (convertView != null && ((FormViewHolder) convertView.getTag()).position != postion) {
			convertView = null;
		}

		/*
		 * 判断报名表是不是单选框
		 */
		if (((RegistrationForm) (fields.get(postion))).getType().equals("radio")) {

			// The options come from the extra string split on commas. For example, "A,B,C" gives
			// three entries and goes to the spinner branch, while "M,F" gives two and becomes
			// radio buttons.
			String[] flist = ((RegistrationForm) fields.get(postion))
					.getExtra().split(",");

			/*
			 * 若选项多于两个则用下拉框表示且如果同时该字段用户已经输入，那么考虑用户选择
			 */
			if (flist.length > 2) {

				if (convertView == null) {

					convertView = inflater.inflate(
							R.layout.drop_down_box_linearlayout, null);

					holder = new FormViewHolder();

					holder.nameLabel = (TextView) convertView
							.findViewById(R.id.name_tv);

					holder.rowLayout = (LinearLayout) convertView
							.findViewById(R.id.line);

					holder.spinner = (Spinner) convertView
							.findViewById(R.id.spinner_linear);

					// The option array is bound only when the row is inflated. A reused row has
					// already passed the position check, so it belongs to this field and its
					// options already match.
					spinnerAdapter = new ArrayAdapter(context,
							android.R.layout.simple_spinner_item, flist);

					spinnerAdapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					holder.spinner.setAdapter(spinnerAdapter);

					convertView.setTag(holder);

				} else {

					holder = (FormViewHolder) convertView.getTag();
				}

				// Only the last field hides its row layout. For example, with 5 fields only
				// position 4 hides it, and all others set it visible again in case the row was
				// reused.
				if (fields.size() == postion + 1) {
					holder.rowLayout.setVisibility(View.GONE);
				} else {
					holder.rowLayout.setVisibility(View.VISIBLE);
				}

				// A prefilled value that equals one of the options selects that option and is
				// copied into answers. A value that matches no option leaves the spinner at its
				// current selection.
				if (values
						.get(((RegistrationForm) fields.get(postion)).getName()) != null) {

					for (int i = 0; i < flist.length; i++) {

						if (values
								.get(((RegistrationForm) fields.get(postion))
										.getName()).equals(flist[i])) {

							holder.spinner.setSelection(i, true);

							answers.put(((RegistrationForm) fields
									.get(postion)).getName(), values
									.get(((RegistrationForm) fields
											.get(postion)).getName()));
						}
					}
				}

				// A fresh listener is attached on each bind, replacing the spinner's previous one,
				// so selections are recorded under the field at this position.
				holder.spinner
						.setOnItemSelectedListener(new FormSpinnerListener(
								this, postion, holder));

				// An isRequired value of "true" prefixes an asterisk, and "false" shows the bare
				// name. Any other value leaves the label text as it was inflated or reused.
				if (((RegistrationForm) fields.get(postion)).getIsRequired()
						.equals("true")) {
					holder.nameLabel.setText("*"
							+ ((RegistrationForm) fields.get(postion))
									.getName());
				}

				if (((RegistrationForm) fields.get(postion)).getIsRequired()
						.equals("false")) {
					holder.nameLabel.setText(((RegistrationForm) fields
							.get(postion)).getName());
				}

			} else if (flist.length <= 2) {

				if (convertView == null) {

					// The buttons are built only when the row is inflated. A reused row belongs to
					// the same field, so the group already holds that field's buttons.
					convertView = inflater.inflate(
							R.layout.radio_linearlayout, null);

					holder = new FormViewHolder();

					holder.nameLabel = (TextView) convertView
							.findViewById(R.id.name_tv);

					holder.rowLayout = (LinearLayout) convertView
							.findViewById(R.id.line);

					holder.radioGroup = (RadioGroup) convertView
							.findViewById(R.id.radio_linear);

					// Each button's id is its option index. FormRadioListener relies on this to
					// map checkedId back into the option array.
					for (int i = 0; i < flist.length; i++) {

						RadioButton r = new RadioButton(context);

						r.setId(i);

						r.setText(flist[i]);

						holder.radioGroup.addView(r);
					}

					// The first option is checked by default before any prefilled value is
					// applied.
					holder.radioGroup.check(0);

					if (values
							.get(((RegistrationForm) fields.get(postion))
									.getName()) != null) {
						// These buttons only supply the id j. check then selects the button
						// already in the group with that id, which is the option equal to the
						// prefilled value.
						for (int j = 0; j < flist.length; j++) {

							RadioButton r = new RadioButton(context);

							r.setId(j);

							r.setText(flist[j]);

							if (values.get(
									((RegistrationForm) fields.get(postion))
											.getName()).equals(flist[j])) {

								holder.radioGroup.check(r.getId());

								answers.put(((RegistrationForm) fields
										.get(postion)).getName(), values
										.get(((RegistrationForm) fields
												.get(postion)).getName()));

							}

						}

					}

					convertView.setTag(holder);

				} else {
					holder = (FormViewHolder) convertView.getTag();
				}

				/*
				 * radiobutton的选择监听器
				 */
				holder.radioGroup
						.setOnCheckedChangeListener(new FormRadioListener(this,
								postion));

				// The same last-row rule applies as in the spinner branch, so only the final field
				// hides its row layout.
				if (fields.size() == postion + 1) {
					holder.rowLayout.setVisibility(View.GONE);
				} else {
					holder.rowLayout.setVisibility(View.VISIBLE);
				}

				// When there is no answer yet, the first option is recorded to match the default
				// check(0). Once bound, the field therefore has an answer even if the user never
				// touches it.
				if (answers.get(((RegistrationForm) fields.get(postion)).getName()) == null) {
					answers.put(((RegistrationForm) fields.get(postion)).getName(),
							flist[0]);
				}

				if (((RegistrationForm) fields.get(postion)).getIsRequired()
						.equals("true")) {
					holder.nameLabel.setText("*"
							+ ((RegistrationForm) fields.get(postion))
									.getName());
				}

				if (((RegistrationForm) fields.get(postion)).getIsRequired()
						.equals("false")) {
					holder.nameLabel.setText(((RegistrationForm) fields
							.get(postion)).getName());
				}
			}

		} else if (((RegistrationForm) fields.get(postion)).getType().equals(
				"dropdown")) {

			// A "dropdown" field uses a spinner however many options its extra string lists,
			// including one or two.
			String[] flist = ((RegistrationForm) fields.get(postion))
					.getExtra().split(",");

			if (convertView == null) {

				convertView = inflater.inflate(
						R.layout.drop_down_box_linearlayout, null);

				holder = new FormViewHolder();

				holder.nameLabel = (TextView) convertView
						.findViewById(R.id.name_tv);

				holder.rowLayout = (LinearLayout) convertView
						.findViewById(R.id.line);

				holder.spinner = (Spinner) convertView
						.findViewById(R.id.spinner_linear);

				spinnerAdapter = new ArrayAdapter(context,
						android.R.layout.simple_spinner_item, flist);

				spinnerAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				holder.spinner.setAdapter(spinnerAdapter);

				convertView.setTag(holder);

			} else {
				holder = (FormViewHolder) convertView.getTag();
			}

			if (values.get(((RegistrationForm) fields.get(postion)).getName()) != null) {

				for (int i = 0; i < flist.length; i++) {

					if (values.get(
							((RegistrationForm) fields.get(postion)).getName())
							.equals(flist[i])) {
						holder.spinner.setSelection(i, true);
						answers.put(
								((RegistrationForm) fields.get(postion))
										.getName(),
								values.get(((RegistrationForm) fields
										.get(postion)).getName()));
					}
				}
			}

			// Selections on this row go through FormDropdownListener, which stores the spinner's
			// current item the same way FormSpinnerListener does for radio fields with more than
			// two options.
			holder.spinner.setOnItemSelectedListener(new FormDropdownListener(
					this, postion, holder));

			if (fields.size() == postion + 1) {
				holder.rowLayout.setVisibility(View.GONE);
			} else {
				holder.rowLayout.setVisibility(View.VISIBLE);
			}

			if (((RegistrationForm) fields.get(postion)).getIsRequired()
					.equals("true")) {
				holder.nameLabel.setText("*"
						+ ((RegistrationForm) fields.get(postion)).getName());
			}

			if (((RegistrationForm) fields.get(postion)).getIsRequired()
					.equals("false")) {
				holder.nameLabel.setText(((RegistrationForm) fields
						.get(postion)).getName());
			}

		} else if (((RegistrationForm) fields.get(postion)).getType().equals(
				"image")) {

			if (convertView == null) {

				convertView = inflater.inflate(
						R.layout.imageview_linearlayout, null);

				holder = new FormViewHolder();

				holder.nameLabel = (TextView) convertView
						.findViewById(R.id.name_tv);

				holder.rowLayout = (LinearLayout) convertView
						.findViewById(R.id.line);

				holder.imageView = (ImageView) convertView
						.findViewById(R.id.img_linear);

				convertView.setTag(holder);

			} else {
				holder = (FormViewHolder) convertView.getTag();
			}

			// The value under the field name must be a Bitmap. With no value, the ic_stub drawable
			// is shown. This branch writes nothing to answers.
			if (values.get(((RegistrationForm) fields.get(postion)).getName()) == null) {
				holder.imageView.setImageResource(R.drawable.ic_stub);
			} else {
				holder.imageView.setImageBitmap((Bitmap) values.get(((RegistrationForm) fields
						.get(postion)).getName()));
			}

			if (fields.size() == postion + 1) {
				holder.rowLayout.setVisibility(View.GONE);
			} else {
				holder.rowLayout.setVisibility(View.VISIBLE);
			}

			if (((RegistrationForm) fields.get(postion)).getIsRequired()
					.equals("true")) {
				holder.nameLabel.setText("*"
						+ ((RegistrationForm) fields.get(postion)).getName());
			}
			if (((RegistrationForm) fields.get(postion)).getIsRequired()
					.equals("false")) {
				holder.nameLabel.setText(((RegistrationForm) fields
						.get(postion)).getName());
			}

		} else if (((RegistrationForm) fields.get(postion)).getType().equals(
				"text")
				|| ((RegistrationForm) fields.get(postion)).getType().equals(
						"email")
				|| ((RegistrationForm) fields.get(postion)).getType().equals(
						"file")) {

			if (convertView == null) {

				convertView = inflater.inflate(R.layout.text_linearlayout,
						null);

				holder = new FormViewHolder();

				holder.nameLabel = (TextView) convertView
						.findViewById(R.id.name_tv);

				holder.rowLayout = (LinearLayout) convertView
						.findViewById(R.id.line);

				holder.textInput = (EditText) convertView
						.findViewById(R.id.text_tv);

				if (((RegistrationForm) fields.get(postion)).getName().equals(
						"")) {
					SpannableString spannableString = new SpannableString(
							context.getString(R.string.zhexinmin));

					// The span covers the whole hint string and sets it to 13 density-independent
					// pixels, because the second argument is true.
					AbsoluteSizeSpan spault = new AbsoluteSizeSpan(13, true);
					spannableString.setSpan(spault,
							0, spannableString.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					holder.textInput.setHint(new SpannedString(spannableString));
				}
				
				convertView.setTag(holder);

			} else {
				holder = (FormViewHolder) convertView.getTag();
			}

			// A prefilled value must be a String or the cast throws ClassCastException. With no
			// value, the text is left alone, so a reused row keeps what was typed for this same
			// field.
			if (values.get(((RegistrationForm) fields.get(postion)).getName()) != null) {
				String value = (String) values
						.get(((RegistrationForm) fields.get(postion)).getName());

				if(value!=null) {
				
					holder.textInput.setText(value);
					
				}
				
			}

			if (fields.size() == postion + 1) {
				holder.rowLayout.setVisibility(View.GONE);
			} else {
				holder.rowLayout.setVisibility(View.VISIBLE);
			}

			// answers is seeded with the text shown at bind time, so a prefilled or already typed
			// value is recorded even without further edits. A TextInputWatcher built with this
			// adapter and the position is attached afterwards.
			answers.put(((RegistrationForm) fields.get(postion)).getName(),
					holder.textInput.getText().toString());

			holder.textInput.addTextChangedListener(new TextInputWatcher(this,
					postion));

			if (((RegistrationForm) fields.get(postion)).getIsRequired()
					.equals("true")) {
				holder.nameLabel.setText("*"
						+ ((RegistrationForm) fields.get(postion)).getName());
			}

			if (((RegistrationForm) fields.get(postion)).getIsRequired()
					.equals("false")) {

				holder.nameLabel.setText(((RegistrationForm) fields
						.get(postion)).getName());
			}

		} else if (((RegistrationForm) fields.get(postion)).getType().equals(
				"digits")
				|| ((RegistrationForm) fields.get(postion)).getType().equals(
						"phone")) {

			if (convertView == null) {

				convertView = inflater.inflate(R.layout.digits_linearlayout,
						null);

				holder = new FormViewHolder();

				holder.nameLabel = (TextView) convertView
						.findViewById(R.id.name_tv);

				holder.rowLayout = (LinearLayout) convertView
						.findViewById(R.id.line);

				holder.digitsInput = (EditText) convertView
						.findViewById(R.id.digits_tv);

				if (((RegistrationForm) fields.get(postion)).getName().equals(
						"")
						|| ((RegistrationForm) fields.get(postion)).getName()
								.equals("")) {

					SpannableString spannableString = new SpannableString(
							context.getString(R.string.xiaopyo));

					// This uses the same 13-dip sizing as the text hint, with a different string
					// resource.
					AbsoluteSizeSpan spault = new AbsoluteSizeSpan(13, true);
					spannableString.setSpan(spault, 0, spannableString.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					holder.digitsInput.setHint(new SpannedString(
							spannableString));

				}

				convertView.setTag(holder);

			} else {
				holder = (FormViewHolder) convertView.getTag();
			}

			// As in the text branch, the prefilled value must be a String, and a missing value
			// keeps the reused row's current text.
			if (values.get(((RegistrationForm) fields.get(postion)).getName()) != null) {

				String value = (String) values.get(((RegistrationForm) fields
						.get(postion)).getName());

				if (value != null) {

					holder.digitsInput.setText(value);

				}
			}

			if (fields.size() == postion + 1) {
				holder.rowLayout.setVisibility(View.GONE);
			} else {
				holder.rowLayout.setVisibility(View.VISIBLE);
			}

			if (((RegistrationForm) fields.get(postion)).getIsRequired()
					.equals("true")) {
				holder.nameLabel.setText("*"
						+ ((RegistrationForm) fields.get(postion)).getName());
			}

			if (((RegistrationForm) fields.get(postion)).getIsRequired()
					.equals("false")) {
				holder.nameLabel.setText(((RegistrationForm) fields
						.get(postion)).getName());
			}

			// As in the text branch, the digits shown at bind time are stored right away, then a
			// TextInputWatcher for this position is added.
			answers.put(((RegistrationForm) fields.get(postion)).getName(),
					holder.digitsInput.getText().toString());

			holder.digitsInput.addTextChangedListener(new TextInputWatcher(
					this, postion));

		}
		// The field position is stored after the branch so the reuse check at the top can tell
		// which field a recycled row was built for.
		holder.position = postion;
		return convertView;
	}

}
