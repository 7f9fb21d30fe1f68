/*
 * Shows the top-scorers list in a pull-to-refresh view. It builds category filters from the
 * application's selected category SparseArray and fetches with ShooterListTask. Each task's
 * results come back through ShooterListHandler, which fills the shared shooters list behind a
 * MatchListAdapter. A local receiver reloads the list on the update action and also refreshes
 * labels on a language change. The column headers switch between English and Chinese strings
 * according to the application language.
 */
package com.ixvitro.yldsports.Fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.MatchListAdapter;
import com.ixvitro.yldsports.library.LoadingLayout;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.ProgressWheel;

import java.util.ArrayList;
import java.util.Set;

public class ShooterListFragment  extends Fragment{
    /**
     * Must match the update action registered in onCreate and checked in ShooterUpdateReceiver.
     */
    public static String updateAction = "com.ixvitro.yldsports.Fragment.update_receiver";
    /**
     * Backing list for the adapter. It is changed only by ShooterListHandler on the main thread.
     */
    ArrayList shooters;
   
    MatchListAdapter adapter;
    PullToRefreshListView listView;
    RelativeLayout loadingLayout;
    ProgressWheel loadingSpinner;
    ListView innerListView;

    /**
     * Read once in initViews. ShooterItemClickListener uses it to choose which name to send.
     */
    int startLanguage;
    Context context;
	
    String baseUrl;

    /**
     * Comma-separated first-level ids, kept so pull refreshes reuse the last filter built by
     * loadShooters.
     */
    String categoryLevel1 = "";
    String categoryLevel2 = "";

    LinearLayout sortingLayout1;
    LinearLayout sortingLayout3;
    private TextView playerText;
    private TextView teamText;
    private TextView goalText;

    /**
     * Receives messages 1002 and 1003 from ShooterListTask with the parsed shooters.
     */
    @SuppressLint("HandlerLeak")
	Handler handler = new ShooterListHandler(this);
    
    private BroadcastReceiver updateReceiver = new ShooterUpdateReceiver(this);
    private LocalBroadcastManager broadcastManager;
    
    private View rootView;


	
	/**
	 * Builds two parallel comma lists by repeating each first-level key once per selected
	 * second-level id. For example, {3:{8,9}, 5:{2}} gives "3,3,5" and "8,9,2", so the entries
	 * pair up by position.
	 */
	final void loadShooters() {
	    StringBuffer firstContryIds = new StringBuffer();
        StringBuffer secondContryIds = new StringBuffer();
        SparseArray SparseArray = IncoolApplication.getSelectedSparseArray();
        for (int i = 0; i < SparseArray.size(); i++) {
            int key = SparseArray.keyAt(i);
            Set<Integer> secondIds = (Set<Integer>) SparseArray.get(key);
            // Keys with no selected second-level ids add nothing.
            if (secondIds == null || secondIds.isEmpty()) continue;
            for (int secondId : secondIds) {
                firstContryIds.append(key).append(",");
                secondContryIds.append(secondId).append(",");
            }
        }
        // Drops the trailing comma. With nothing selected both strings stay empty, and
        // ShooterListTask then uses its defaults.
        if (firstContryIds.length() > 0) {
            firstContryIds.deleteCharAt(firstContryIds.length() - 1);
        }
        categoryLevel1 = firstContryIds.toString();
        if (secondContryIds.length() > 0) {
            secondContryIds.deleteCharAt(secondContryIds.length() - 1);
        }
        categoryLevel2 = secondContryIds.toString();
		// Reset and show progress, starting at 0 with count "0".
		new ShooterListTask(this, context, true, true, false).execute(
				new String[]{baseUrl, categoryLevel1, categoryLevel2, "0", "0"});
	}
	
	/**
	 * 0 selects the *_en header strings and 1 the *_cn strings. Any other value leaves the headers
	 * unchanged.
	 */
	final void applyLanguage(int language) {
        switch (language) {
        case 0:
            playerText.setText(context.getString(R.string.qiuyuan_en));
            teamText.setText(context.getString(R.string.qiuduei_en));
            goalText.setText(context.getString(R.string.jinqiu_en));
            break;
        case 1:
            playerText.setText(context.getString(R.string.qiuyuan_cn));
            teamText.setText(context.getString(R.string.qiuduei_cn));
            goalText.setText(context.getString(R.string.jinqiu_cn));
            break;
        }
    } 
     
    /**
     * Sets the pull, refreshing and release labels separately for the start and end loading
     * layouts.
     */
    private void setupRefresh() {
        LoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getActivity().getString(
                R.string.pull_to_refresh_refreshing_label));
        startLabels.setRefreshingLabel(getActivity().getString(
                R.string.pull_to_refresh_pull_label));
        startLabels.setReleaseLabel(getActivity().getString(
                R.string.pull_to_refresh_release_label));
        LoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(getActivity().getString(
                R.string.pull_to_refresh_refreshing_label2));
        endLabels.setRefreshingLabel(getActivity().getString(
                R.string.pull_to_refresh_pull_label));
        endLabels.setReleaseLabel(getActivity().getString(
                R.string.pull_to_refresh_release_label));
    }
    
    /**
     * Must run after rootView is inflated. It also fixes startLanguage and baseUrl for later loads
     * and for the listeners.
     */
    private void initViews() {
        shooters = new ArrayList();
    	context = getActivity();
        
        startLanguage = IncoolApplication.getLanguage();

        baseUrl = context.getString(R.string.siyslchina_default_url);
        
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loadingProgress);
        loadingSpinner = (ProgressWheel) rootView.findViewById(R.id.loadingSpinner);
        
        playerText = (TextView) rootView.findViewById(R.id.shooter_player);
        teamText = (TextView) rootView.findViewById(R.id.shooter_team);
        goalText = (TextView) rootView.findViewById(R.id.shooter_ji);
        // Applied after the three header TextViews are found, because applyLanguage writes to
        // them.
        applyLanguage(IncoolApplication.getLanguage());
        sortingLayout1 = (LinearLayout) rootView.findViewById(R.id.Sortingl1);
        sortingLayout3 = (LinearLayout) rootView.findViewById(R.id.Sortingl3);
        // Only the third sorting bar is shown for this list.
        sortingLayout1.setVisibility(View.GONE);
        sortingLayout3.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // One receiver handles both the data update and the language change actions.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixvitro.yldsports.Fragment.update_receiver");
        filter.addAction("update_ui_by_language");
        broadcastManager.registerReceiver(updateReceiver, filter);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Unlike NoticeFragment, the root view is inflated again on each call.
        rootView = inflater.inflate(R.layout.eventdata_list, container, false);
        initViews();
        
        // Refresh
        listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        setupRefresh();
        innerListView = (ListView) listView.getRefreshableView();
        // Starts with only pull-down enabled.
        listView.setMode(Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new ShooterRefreshListener(this));
        
       
    	// The load starts before the adapter exists. This works because the task's result is
    	// delivered later on the main thread, after this method has returned and the adapter is
    	// set.
    	loadShooters();
        adapter = new MatchListAdapter(getActivity(), shooters);
        innerListView.setAdapter(adapter);
        innerListView.setOnItemClickListener(new ShooterItemClickListener(this));
       
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered here because it was registered in onCreate.
        broadcastManager.unregisterReceiver(updateReceiver);
    }

}
