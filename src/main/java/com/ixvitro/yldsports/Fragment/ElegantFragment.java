/*
 * Shows a grid of gallery images loaded from the server and redraws it when the app language
 * changes. The view is inflated and filled only once per fragment instance. imageBeans is shared
 * by the adapter, by LoadGalleryTask, which appends to it, and by ElegantItemClickListener, which
 * reads it by position. The language receiver lives from onCreate to onDestroy, not just while the
 * view exists.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.ImageGridAdapter;

import java.util.ArrayList;

/**
 * A {@link Fragment} subclass.
 *
 */
public class ElegantFragment extends Fragment {
    private View rootView;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver languageReceiver = new LanguageUpdateReceiver(this);
    private GridView gridView;
    ArrayList imageBeans;
    ImageGridAdapter adapter;

    private void initViews(View view) {
        imageBeans = new ArrayList();
        gridView = (GridView) view.findViewById(R.id.id_elegant_gridview);
        gridView.setHorizontalSpacing(10);
        gridView.setVerticalSpacing(10);
        adapter = new ImageGridAdapter(getActivity(), imageBeans);
        gridView.setAdapter(adapter);

        // Empty params, because the gallery request takes no arguments; this runs only on the
        // first onCreateView, so the list is filled once.
        new LoadGalleryTask(this, "", false, getActivity()).execute(new String[0]);
        gridView.setOnItemClickListener(new ElegantItemClickListener(this));
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IntentFilter intentfilter = new IntentFilter("update_ui_by_language");
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.registerReceiver(languageReceiver, intentfilter);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.match_elegant_deme_layout, viewgroup, false);
            initViews(rootView);
        } else {
            // A cached view still attached to its old parent must be detached first, or adding it
            // to the new container would throw.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(languageReceiver);
    }
}
