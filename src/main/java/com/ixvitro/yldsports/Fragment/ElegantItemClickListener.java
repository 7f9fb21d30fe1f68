/*
 * Opens TwoActivity2 for a tapped gallery image and passes it three extras: the image's avatar
 * list, its grid position converted to a string, and a title chosen by the current app language.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.Activity.TwoActivity2;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.util.bean.ImageBean;

class ElegantItemClickListener implements AdapterView.OnItemClickListener {
    final ElegantFragment fragment;

    ElegantItemClickListener(ElegantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent i = new Intent(fragment.getActivity(), TwoActivity2.class);

        ImageBean bean = (ImageBean) fragment.imageBeans.get(position);
        i.putExtra("imagesRes", bean.getImage_avatar());
        i.putExtra("Indexes", position + "");
        // Language 0 picks the _eng title; any other value picks the _chs title.
        if (IncoolApplication.getLanguage() == 0) {
            i.putExtra("mark", bean.getImage_title_eng());
        } else {
            i.putExtra("mark", bean.getImage_title_chs());
        }

        fragment.startActivity(i);
    }
}
