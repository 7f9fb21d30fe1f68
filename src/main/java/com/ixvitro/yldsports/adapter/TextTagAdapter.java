/*
 * Creates one TextView tag per CategoryInfo for a flow layout. It uses the parent SelectAdapter's
 * inflater, and the parent's display mode decides which text each tag shows.
 */
package com.ixvitro.yldsports.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.FlowLayout;
import com.ixvitro.yldsports.util.CategoryInfo;

import java.util.List;

class TextTagAdapter extends TagAdapter<CategoryInfo> {
    final SelectAdapter parent;

     TextTagAdapter(SelectAdapter selectAdapter, List<CategoryInfo> datas) {
        super(datas);
        this.parent = selectAdapter;
    }

    public View createView(FlowLayout parent, int position, CategoryInfo t) {
        TextView tv = (TextView) this.parent.inflater.inflate(R.layout.tv, parent, false);
        // Mode 1 shows the description and mode 0 the subtitle. Any other mode keeps whatever text
        // the tv layout defines.
        if (this.parent.displayMode == 1) {
            tv.setText(t.getDescription());
        } else {
            if (this.parent.displayMode == 0) {
                tv.setText(t.getSubtitle());
            }
        }
        return tv;
    }
}
