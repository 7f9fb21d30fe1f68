/*
 * Validates the filled registration form and, if it passes, returns the answers to the caller.
 * Required fields are checked first, then age, email and phone in turn; the first failure shows a
 * toast and leaves the screen open. On success the answer map and serverId go back with result
 * code 2001.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.util.RegistrationForm;

import java.util.ArrayList;
import java.util.HashMap;

class RegistrationSubmitListener implements View.OnClickListener {
	final RegistrationHandler parent;

     RegistrationSubmitListener(RegistrationHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> unqualifiedList = new ArrayList<String>();
        HashMap values = new HashMap();
        // The adapter's answer map, keyed by field name, replaces the empty one just created.
        values = parent.activity.formAdapter.getAnswers();
        for(int i = 0; i< parent.activity.formFields.size(); i++) {
        	// A field fails when getIsRequired() is exactly "true" and its answer is "" or longer
        	// than 20 characters. For example, a 21-character answer fails and a 20-character one
        	// passes.
        	if (((RegistrationForm) parent.activity.formFields.get(i)).getIsRequired().equals("true") && (values.get(((RegistrationForm) parent.activity.formFields.get(i)).getName()).toString().equals("") || values.get(((RegistrationForm) parent.activity.formFields.get(i)).getName()).toString().length() > 20)) {
        		unqualifiedList.add(((RegistrationForm) parent.activity.formFields.get(i)).getName());
        	}
        }

        if (unqualifiedList.size() > 0) {
            Toast.makeText(parent.activity, "请把资料填写完整，带*的为必填项且不能大于20位", Toast.LENGTH_LONG).show();
        } else {
        	double age;
        	String email;
        	String phone;
        	// A missing or blank 年龄 (age) answer becomes 20.00, which passes the age check.
        	// Non-numeric text ends the submit with a toast.
        	if (values.get("年龄") != null && !values.get("年龄").toString().trim().equals("")) {
                try {
                    age = Double.valueOf(values.get("年龄").toString().trim());
                } catch (NumberFormatException e) {
                    Toast.makeText(parent.activity, "请输入正确的年龄", Toast.LENGTH_LONG).show();
                    return;
                }
        	} else {
        		age = 20.00;
        	}
        	
        	if (values.get("邮箱") != null) {
                email = values.get("邮箱").toString();
        	} else {
        		email = "user@example.com";
        	}
        	
        	if (values.get("手机号码") != null) {
                phone = values.get("手机号码").toString();
        	} else {
        		phone = "13000000000";
        	}
            
            // An age of exactly 100 passes; only values above 100 are rejected.
            if (age > 100) {
                Toast.makeText(parent.activity, "年龄必须小于100", Toast.LENGTH_LONG).show();
            } else if (!parent.activity.validator.isValidEmail(email)) {
                Toast.makeText(parent.activity, "请输入正确的邮箱格式", Toast.LENGTH_LONG).show();
            } else if (!parent.activity.validator.isMobileNumber(phone)) {
                Toast.makeText(parent.activity, "请输入正确的手机格式", Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // HashMap is Serializable, as putSerializable requires. The caller reads the map
                // under "hashMap" and the server id under "s_id".
                bundle.putSerializable("hashMap", values);
                bundle.putString("s_id", parent.activity.serverId);
                intent.putExtras(bundle);
                parent.activity.setResult(2001, intent);
                parent.activity.finish();
            }
        }
    }
}
