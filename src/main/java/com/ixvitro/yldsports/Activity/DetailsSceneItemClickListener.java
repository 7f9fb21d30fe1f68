/*
 * For a logged-in user, checks a tapped scene with SceneVerifyTask. A logged-out user (empty
 * userId) is sent to LoginActivity with the pandenlu toast.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.bean.ZcScene;

class DetailsSceneItemClickListener implements AdapterView.OnItemClickListener {
   final CrowdFundedDeatilsActivity activity;

   DetailsSceneItemClickListener(CrowdFundedDeatilsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if(this.activity.userId.equals("")) {
         Intent intent = new Intent(this.activity, LoginActivity.class);
         Toast.makeText(this.activity.context, this.activity.context.getString(R.string.pandenlu), Toast.LENGTH_SHORT).show();
         this.activity.startActivity(intent);
      } else {
         (new SceneVerifyTask(this.activity, this.activity.context)).execute(new String[]{this.activity.userId, ((ZcScene)this.activity.sceneList.get(position)).getZc_scene_id()});
      }
   }
}
