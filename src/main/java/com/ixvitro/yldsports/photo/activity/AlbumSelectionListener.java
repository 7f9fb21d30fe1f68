/*
 * Handles a photo's check toggle in the album grid. It keeps the shared selection list, the marker
 * button on each cell and the finish button's "(n/9)" counter in step, then calls updateSelection.
 * The nine-item cap is checked before the toggle state is looked at.
 */
package com.ixvitro.yldsports.photo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.photo.adapter.OnItemCheckedListener;
import com.ixvitro.yldsports.photo.util.ImageItem;

class AlbumSelectionListener implements OnItemCheckedListener {
  final AlbumActivity activity;
  
  AlbumSelectionListener(AlbumActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemChecked(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt)
  {
    // At nine or more picks the toggle is reset, the marker is hidden and the item is passed to
    // removeSelectedItem. A toast is shown only when that call returns false, and this branch
    // returns before updateSelection.
    if (this.activity.selectionState.selectedItems.size() >= 9)
    {
      toggleButton.setChecked(false);
      chooseBt.setVisibility(View.GONE);
      if (!this.activity.removeSelectedItem((ImageItem)this.activity.imageItems.get(position))) {
        Toast.makeText(this.activity, this.activity.context.getString(R.string.only_choose_num), 200).show();
      }
      return;
    }
    if (isChecked)
    {
      chooseBt.setVisibility(View.VISIBLE);
      this.activity.selectionState.selectedItems.add((ImageItem)this.activity.imageItems.get(position));
      // Example: after the fourth pick the label reads the finish text followed by "(4/9)".
      this.activity.finishButton.setText(this.activity.context.getString(R.string.finish) + "(" + this.activity.selectionState.selectedItems.size() + "/" + 9 + ")");
    }
    else
    {
      this.activity.selectionState.selectedItems.remove(this.activity.imageItems.get(position));
      chooseBt.setVisibility(View.GONE);
      this.activity.finishButton.setText(this.activity.context.getString(R.string.finish) + "(" + this.activity.selectionState.selectedItems.size() + "/" + 9 + ")");
    }
    this.activity.updateSelection();
  }
}
