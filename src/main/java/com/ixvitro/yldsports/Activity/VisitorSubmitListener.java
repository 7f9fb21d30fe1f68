/*
 * Checks the traveller form on VisitorActivity and, if it passes, starts AddTravellerTask with the
 * spinner shown. The checks run in order: name, ID number present, ID number format. Only the
 * first problem found is reported.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

/**
 * 游客提交监听器
 *
 */
class VisitorSubmitListener implements View.OnClickListener {

    final VisitorActivity activity;

    VisitorSubmitListener(VisitorActivity visitoractivity) {
        activity = visitoractivity;
    }

    @Override
    public void onClick(View view) {
        activity.remark = activity.nameEdit.getText().toString().trim();
        activity.extra = activity.adultSpinner.getSelectedItem().toString();
        activity.extraText = activity.idEdit.getText().toString().trim();
        // Maps the spinner label to the type code sent to the server: 成人 gives 1 and 儿童 gives 2.
        // Any other label leaves selectedIndex at its previous value.
        if (activity.extra.equals("成人"))
            activity.selectedIndex = 1;
        if (activity.extra.equals("儿童"))
            activity.selectedIndex = 2;
        if (activity.remark.equals(""))
            Toast.makeText(activity.context, "请输入游客姓名", Toast.LENGTH_SHORT).show();
        else if (activity.extraText.equals(""))
            Toast.makeText(activity.context, "请输入身份证号码", Toast.LENGTH_SHORT).show();
        else if (!activity.helper.isValidIdCard(activity.extraText))
            Toast.makeText(activity.context, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
        else {
            // The param order must match AddTravellerTask.addTraveller: uid, name, ID number, then
            // type code as a string.
            new AddTravellerTask(activity, activity.context, true).execute(new String[] { activity.uid, activity.remark,
                    activity.extraText, (new StringBuilder()).append(activity.selectedIndex).toString() });
        }
    }
}
