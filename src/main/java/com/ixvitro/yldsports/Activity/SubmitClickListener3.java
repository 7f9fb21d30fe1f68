/*
 * Validates the registration form of StartinglActivity and, if it passes, starts creating the
 * order. Every participant map must be non-empty, the contact name 1 to 16 characters, and the
 * phone must pass inputHelper.isMobileNumber. Each failure shows a toast. On success, Bitmap
 * values move into items and itemMap, the other entries into checkedItems, and CreateOrderTask4
 * runs with the token, product, count, price and contact fields.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

class SubmitClickListener3 implements View.OnClickListener {
    final StartinglActivity activity;

    SubmitClickListener3(StartinglActivity startinglActivity) {
        this.activity = startinglActivity;
    }

    public void onClick(View v) {
        int flag = 0;
        String urgentContactName = activity.urgentContactInput.getText()
                .toString().trim();
        String contactPhone = activity.contactNumInput.getText().toString()
                .trim();

        // One toast per empty map, e.g. with the second of three empty, 用户2 is reported. flag
        // counts them so submission stops later even if the contact fields pass.
        for (int x = 0; x < activity.selectedItems.size(); x++) {
            if (((HashMap) activity.selectedItems.get(x)).size() < 1) {
                flag++;
                Toast.makeText(activity.context, "用户" + (x + 1) + "的数据没有填写，请填写完整后，再进行下一步。",
                        Toast.LENGTH_SHORT).show();
            }
        }

        // The literal text "null" is rejected like an empty value, and a name of 17 or more
        // characters is refused.
        if (urgentContactName == null || urgentContactName.equals("null")
                || urgentContactName.equals("")
                || urgentContactName.length() > 16) {
            Toast.makeText(activity.context, "联系人不能为空或大于16位",
                    Toast.LENGTH_SHORT).show();
        } else if (contactPhone == null || contactPhone.equals("null")
                || contactPhone.equals("")
                || !activity.inputHelper.isMobileNumber(contactPhone)) {
            Toast.makeText(activity.context, "请输入正确的手机号格式",
                    Toast.LENGTH_SHORT).show();
        } else {
            // Stops silently when a participant was left unfilled or orderJson has not been set.
            if (flag > 0 || activity.orderJson == null) {
                return;
            }

            // Cleared first so repeated taps rebuild these collections instead of appending to
            // them.
            activity.items.clear();
            activity.itemMap.clear();
            activity.checkedItems.clear();

            for (int i = 0; i < activity.selectedItems.size(); i++) {
                HashMap<String, Object> map_ = (HashMap<String, Object>) activity.selectedItems.get(i);
                // The copy lets Bitmap keys be removed from newMap while map_ is being iterated,
                // avoiding ConcurrentModificationException.
                HashMap<String, Object> newMap = new HashMap<String, Object>(
                        map_);

                for (Map.Entry<String, Object> entry : map_.entrySet()) {
                    String key = entry.getKey();
                    if (entry.getValue() instanceof Bitmap) {
                        activity.items.add(key);
                        activity.itemMap.put(i, (Bitmap) newMap.get(key));
                        newMap.remove(key);
                    }
                }
                activity.checkedItems.add(newMap);
            }

            Gson gson = new Gson();
            String json1 = gson.toJson(activity.checkedItems);
            Gson gson1 = new Gson();
            String json2 = gson1.toJson(activity.items);

            try {
                String numberInPrice = activity.numberInput.countText.getText().toString().trim();//人数
                // productPrice must parse as a double, e.g. "30" becomes orderId "30.0". A
                // NumberFormatException is not caught here.
                double priceone = Double.valueOf(activity.productPrice);
                activity.orderId = String.valueOf(priceone);
                JSONArray avatars = activity.orderJson.getJSONArray("productavatars");//头像
                String urgentContact = activity.urgentContactInput.getText()//联系人
                        .toString().trim();
                String phoneNo = activity.contactNumInput.getText().toString()
                        .trim();//联系电话
                CreateOrderTask4 createOrderTask = new CreateOrderTask4(
                        activity, activity.context, false);
                // Arguments are positional: token, product id, count at index 3, the price string
                // at 4, sceneId at 5, contact name and phone at 8 and 9.
                createOrderTask.execute(new String[]{activity.userToken, activity.productId,
                        "0", activity.numberInput.countText.getText().toString()
                                .trim(), activity.orderId, activity.sceneId,
                        "0", "0", urgentContact, phoneNo, "", "0", "", ""});
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
