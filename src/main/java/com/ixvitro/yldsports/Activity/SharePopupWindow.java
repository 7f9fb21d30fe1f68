/*
 * Popup offering save and cancel for an album image. The constructor inflates the layout, wires
 * cancel to dismiss, and hands the save button to the caller's listener. It makes the window full
 * width, content height and focusable, with a transparent background. A touch listener on the
 * content view closes the popup when the transparent area above the panel is tapped.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

public class SharePopupWindow extends PopupWindow {
    /**
     * The album activity that opened the popup.
     */
    final TwoActivity2 activity;
    /** 显示的View */
    View contentView;

    private TextView saveButton;
    private TextView cancelButton;

    @SuppressLint("InflateParams")
    public SharePopupWindow(TwoActivity2 activity, Activity context,
                        View.OnClickListener clickListener) {
        super(context);
        this.activity=activity;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent because the popup window supplies its own container.
        contentView = inflater.inflate(R.layout.share_info_popup_layout, null);

        saveButton = (TextView) contentView.findViewById(R.id.id_share_to_save);
        cancelButton = (TextView) contentView.findViewById(R.id.id_person_info_icon_cancle);
        cancelButton.setOnClickListener(new SharePopupCancelClickListener(this));

        saveButton.setOnClickListener(clickListener);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setAnimationStyle(R.style.popupAnimation);
        // 实例化一个完全透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable( 0x00ffffff);
        // Fully transparent, so only the layout's own views are drawn.
        setBackgroundDrawable(dw);
        contentView.setOnTouchListener(new SharePopupTouchListener(this));
    }

}
