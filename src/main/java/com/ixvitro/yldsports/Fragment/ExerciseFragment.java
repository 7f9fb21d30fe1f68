/*
 * Lists activities in a pull-to-refresh list, with one tab each for area, type and sort.
 * onCreateView restores the filter state from ScreenInfoPrefs, and refreshWithFilters reapplies it
 * from them later. Each load is an ActivityListTask given five strings: "0", "20", areaCode,
 * listType and areaName. ListUpdateHandler applies the results, appending to or replacing
 * messages. The location callback stores the first successful fix as a "latitude,longitude" string
 * and then stops updates.
 */
package com.ixvitro.yldsports.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.ActivityAdapter;
import com.ixvitro.yldsports.adapter.CategoryAdapter;
import com.ixvitro.yldsports.library.LoadingLayout;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.ScreenInfoPrefs;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ExerciseFragment extends Fragment implements View.OnClickListener,
        TencentLocationListener {
    private View rootView;
    private String serverAddress;
    private LinearLayout areaLayout;
    private LinearLayout typeLayout;
    private LinearLayout intelligenceLayout;
    private ImageView areaArrow;
    private ImageView typeArrow;
    private ImageView intelligenceArrow;
    private LinearLayout categoryPopupView;
    private ListView categoryListView;
    private LinearLayout sortingLayout;
    private ScreenInfoPrefs preferences;
    private TencentLocationManager locationManager;
    ArrayList messages;
    PullToRefreshListView refreshList;
    ListView listView;
    ProgressWheel loadingSpinner;
    RelativeLayout loadingLayout;
    ActivityAdapter listAdapter;
    /**
     * Default sort value sent with every load; onCreateView replaces it with the stored sort when
     * one exists.
     */
    String listType = "1";
    String areaCode = "";
    String areaName = ""; // 所有区域
    TextView areaText;
    TextView typeText;
    private TextView intelligenceText;
    private String currentLocation = "";
    /**
     * Which tab was tapped last: "location", "item" or "Sequence".
     */
    String filterType;
    @SuppressLint("HandlerLeak")
    Handler handler = new ListUpdateHandler(this);
    /**
     * Looked up by the selected type name in refreshWithFilters to get the code sent as areaCode;
     * this class adds no entries to it.
     */
    HashMap areaCodes = new HashMap();
    String typeName = "";
    String sortName = "";
    ArrayList sortOptions;
    PopupWindow categoryPopup;
    int screenWidth;
    int screenHeight;

    /**
     * Sizes the popup from the option count. If the test finds the list short enough, each option
     * gets a fourteenth of the screen height; otherwise the popup is fixed at three quarters of
     * the height. Example at 1080x1920 with 3 options: 3*(1080/14)=231 is below 1440, so the
     * height is 3*(1920/14)=411. The adapter and click listener are attached after the popup is
     * shown.
     */
    final void showCategoryPopup(int width, int height) {
        categoryPopupView = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.popup_category, null);
        categoryListView = (ListView) categoryPopupView.findViewById(R.id.childcategory);
        if (sortOptions.size() * (width / 14) < height * 3 / 4) {
            categoryPopup = new PopupWindow(categoryPopupView, width, sortOptions.size()
                    * (height / 14), true);
        } else {
            categoryPopup = new PopupWindow(categoryPopupView, width, height * 3 / 4, true);
        }
        // A background drawable is set so the focusable popup is dismissed by a touch outside it.
        categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        categoryPopup.showAsDropDown(sortingLayout, 5, 1);
        categoryPopup.update();
        categoryListView.setAdapter(new CategoryAdapter(getActivity(), sortOptions));
        categoryListView.setOnItemClickListener(new FilterItemClickListener(this));
    }

    private void initViews(View view) {
        // Created here because showSortOptions and ListUpdateHandler fill these lists later.
        sortOptions = new ArrayList<String>();
        messages = new ArrayList();
        loadingLayout = (RelativeLayout) view.findViewById(R.id.loadingProgress);
        loadingSpinner = (ProgressWheel) view.findViewById(R.id.loadingSpinner);
        sortingLayout = (LinearLayout) view.findViewById(R.id.Sortingl);
        areaLayout = (LinearLayout) view.findViewById(R.id.area_L);
        areaText = (TextView) view.findViewById(R.id.area_tv);
        areaArrow = (ImageView) view.findViewById(R.id.area_img);
        typeLayout = (LinearLayout) view.findViewById(R.id.type_L);
        typeText = (TextView) view.findViewById(R.id.type_tv);
        typeArrow = (ImageView) view.findViewById(R.id.type_img);
        intelligenceLayout = (LinearLayout) view.findViewById(R.id.intelligence_L);
        intelligenceText = (TextView) view.findViewById(R.id.intelligence_tv);
        intelligenceArrow = (ImageView) view.findViewById(R.id.intelligence_img);
        typeLayout.setOnClickListener(this);
        intelligenceLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        serverAddress = getResources().getString(R.string.defaultServerAddress);
        // Looked up on rootView, which onCreateView assigns before calling this method with the
        // same view.
        refreshList = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        setupRefreshLabels();
        listView = (ListView) refreshList.getRefreshableView();
        refreshList.setOnRefreshListener(new ActivityListRefreshListener(this));
        // The first load uses the values restored from preferences in onCreateView; the adapter
        // below is bound to the same messages list that ListUpdateHandler updates.
        new ActivityListTask(this, getActivity(), true, true, false).execute(new String[]{"0", "20",
                areaCode, listType, areaName});
        listAdapter = new ActivityAdapter(getActivity(), messages, screenWidth);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new ActivityItemClickListener(this));
    }

    /**
     * Sets the texts for the start and end loading indicators; both share the refreshing and
     * release strings and differ only in the pull label.
     */
    private void setupRefreshLabels() {
        LoadingLayout startLabels = refreshList.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getActivity().getString(R.string.pull_to_refresh_refreshing_label));
        startLabels.setRefreshingLabel(getActivity().getString(R.string.pull_to_refresh_pull_label));
        startLabels.setReleaseLabel(getActivity().getString(R.string.pull_to_refresh_release_label));
        LoadingLayout endLabels = refreshList.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(getActivity().getString(R.string.pull_to_refresh_refreshing_label2));
        endLabels.setRefreshingLabel(getActivity().getString(R.string.pull_to_refresh_pull_label));
        endLabels.setReleaseLabel(getActivity().getString(R.string.pull_to_refresh_release_label));
    }

    private void showSortOptions() {
        // Cleared first so repeated taps rebuild the three options instead of adding duplicates.
        sortOptions.clear();
        sortOptions.add(getActivity().getString(R.string.smart_sorting));
        sortOptions.add(getActivity().getString(R.string.jiage2));
        sortOptions.add(getActivity().getString(R.string.time_sorting));
        showCategoryPopup(screenWidth, screenHeight);
    }

    /**
     * Reloads the list from the filter values stored in ScreenInfoPrefs. The catch-all labels and
     * null become empty strings, which means no filter, and a tab label changes only for a
     * non-empty value. areaCodes turns the type name into areaCode. The stored sort only changes
     * the sort tab's text, because the request carries listType.
     */
    final void refreshWithFilters() {
        typeName = preferences.getItem();
        areaName = preferences.getLocation();
        if ("所有类型".equals(typeName)) {
            typeName = "";
        }
        if ("所有区域".equals(areaName)) {
            areaName = "";
        }
        if (null != areaName && !areaName.equals("")) {
            areaText.setText(areaName);
        } else {
            areaName = "";
        }
        if (null != typeName && !typeName.equals("")) {
            typeText.setText(typeName);
            areaCode = (String) areaCodes.get(typeName);
        } else {
            areaCode = "";
        }
        sortName = preferences.getTypec();
        if (null != sortName && !sortName.equals("")) {
            intelligenceText.setText(sortName);
        }
        new ActivityListTask(this, ExerciseFragment.this.getActivity(), true, true, false).execute(
                new String[]{"0", "20", areaCode, listType, areaName});
    }

    public void stopLocationUpdates() {
        locationManager.removeUpdates(this);
    }

    /**
     * Each tab turns itself red with an up arrow and resets the other two to black with down
     * arrows, then opens its own chooser: LocationListTask for area, CategoryListTask for type, or
     * the local sort popup.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.area_L:
                areaText.setTextColor(Color.parseColor("#d63231"));
                areaArrow.setImageResource(R.drawable.arrow_up);
                typeText.setTextColor(Color.parseColor("#000000"));
                typeArrow.setImageResource(R.drawable.arrow_down);
                intelligenceText.setTextColor(Color.parseColor("#000000"));
                intelligenceArrow.setImageResource(R.drawable.arrow_down);
                filterType = "location";
                new LocationListTask(this, ExerciseFragment.this.getActivity()).execute(new String[0]);
                break;
            case R.id.type_L:
                areaText.setTextColor(Color.parseColor("#000000"));
                areaArrow.setImageResource(R.drawable.arrow_down);
                typeText.setTextColor(Color.parseColor("#d63231"));
                typeArrow.setImageResource(R.drawable.arrow_up);
                intelligenceText.setTextColor(Color.parseColor("#000000"));
                intelligenceArrow.setImageResource(R.drawable.arrow_down);
                filterType = "item";
                new CategoryListTask(this, ExerciseFragment.this.getActivity()).execute(new String[0]);
                break;
            case R.id.intelligence_L: // 智能排序
                areaText.setTextColor(Color.parseColor("#000000"));
                areaArrow.setImageResource(R.drawable.arrow_down);
                typeText.setTextColor(Color.parseColor("#000000"));
                typeArrow.setImageResource(R.drawable.arrow_down);
                intelligenceText.setTextColor(Color.parseColor("#d63231"));
                intelligenceArrow.setImageResource(R.drawable.arrow_up);
                filterType = "Sequence";
                // Taps that isFastDoubleClick judges too quick are dropped, so the sort popup is
                // not opened twice.
                if (!NetworkUtils.isFastDoubleClick()) {
                    showSortOptions();
                }
                break;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.exercise_fragment_view, container, false);
        WindowManager windowmanager = (WindowManager) getActivity().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        windowmanager.getDefaultDisplay().getMetrics(displaymetrics);
        // Measured before initViews because the list adapter and the sort popup size both use
        // these values.
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        preferences = new ScreenInfoPrefs(getActivity());
        // Stored values fall back to defaults when empty: no area code, listType "1", no area
        // name.
        areaCode = TextUtils.isEmpty(preferences.getCategoryId()) ? "" : preferences
                .getCategoryId();
        listType = TextUtils.isEmpty(preferences.getSort()) ? "1" : preferences.getSort();
        areaName = TextUtils.isEmpty(preferences.getLocation()) ? "" : preferences.getLocation();
        initViews(rootView);
        return rootView;
    }

    public void onDestroy() {
        super.onDestroy();
        // Clears every stored filter, so a later onCreateView falls back to the defaults, then
        // runs refreshWithFilters, which now reads the cleared values.
        SharedPreferences.Editor editor = ExerciseFragment.this.getActivity()
                .getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        refreshWithFilters();
    }

    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Error 0 with both coordinates non-zero is stored; a fix exactly at 0.0 on either axis is
        // ignored. Error 1 toasts the reason, and other codes are silent.
        if (error == 0) {
            if (location.getLatitude() != 0.0D && location.getLongitude() != 0.0D) {
                currentLocation = location.getLatitude() + "," + location.getLongitude();
            }
        } else if (1 == error) {
            Toast.makeText(getActivity(), (new StringBuilder()).append(reason).append("原因引起的定位失败"), Toast.LENGTH_SHORT).show();
        }
        // Runs after every callback, so updates stop after the first one whatever its outcome.
        stopLocationUpdates();
    }

    public void onStatusUpdate(String s, int i, String s1) {
    }
}
