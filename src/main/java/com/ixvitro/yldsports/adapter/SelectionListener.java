/*
 * Records which tags are selected in one row's flow layout and redraws the list.
 */
package com.ixvitro.yldsports.adapter;

import com.ixvitro.yldsports.toosl.OnTagSelectListener;
import com.ixvitro.yldsports.toosl.TagFlowLayout;

import java.util.Set;

class SelectionListener implements OnTagSelectListener {
    final SelectAdapter parent;

     SelectionListener(SelectAdapter selectAdapter) {
        this.parent = selectAdapter;
    }

    public void onSelectionChanged(TagFlowLayout parent, Set<Integer> set) {
        // The flow layout's tag must hold its Integer row index. The old set is removed and the
        // new one stored under that index, and then the whole list rebinds.
        int itemPosition = ((Integer) parent.getTag()).intValue();
        this.parent.selectedIds.remove(itemPosition);
        this.parent.selectedIds.put(itemPosition, set);
        this.parent.notifyDataSetChanged();
    }
}
