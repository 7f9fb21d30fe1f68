/*
 * Shows an order form for one product whose details arrive as Intent extras, adapting labels,
 * visible rows and prices to the category string in titleType, and forwards the chosen options to
 * OrderActivity. onCreate reads the extras and the stored user profile, binds the views, fills in
 * the prices, then starts an address-list task, a scene-list task and a price query. The three
 * show*Dialog methods each open a full-screen picker over matchItems, teachingItems or
 * curriculumItems. Their listeners receive the activity itself. goToOrder later reads the
 * selection text views, cpPriceView and the quantity editor to build the outgoing Intent.
 */
package com.ixvitro.yldsports.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.MyEditText;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.CurriculumAdapter;
import com.ixvitro.yldsports.adapter.MatchesAdapter;
import com.ixvitro.yldsports.adapter.MatchesAdapter2;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class OrderFormActivity2 extends BaseActivity {
    /**
     * Public static, so each onCreate overwrites it with the newest instance's view, and code
     * holding the class rather than an instance reaches that view.
     */
    public static TextView commodityNumView;
    TextView integralText;
    TextView matchesTitle;
    TextView matchesTitleBar;
    /**
     * Static like commodityNumView; goToOrder sends its current trimmed text as "zprice", so
     * whatever was last written here is the price that goes to the order.
     */
    public static TextView cpPriceView;
    TextView teachingTitle;
    TextView teachingTitleBar;
    /**
     * Static total view, first set to the raw productPrice in onCreate.
     */
    public static TextView totalView;
    TextView curriculumTitle;
    TextView curriculumTitleBar;

    LinearLayout quantityLayout;
    TextView orderNameText;
    TextView orderPriceText;
    TextView ageLimitText;
    TextView areaText;
    TextView projectText;
    TextView touristNameText;

    private TextView topPriceText;
    TextView originalPriceText;

    TextView addressLabel;
    TextView typeLabel;
    TextView scheduleLabel;
    TextView locationLabel;
    TextView projectLabel;
    TextView departureLabel;
    TextView destinationLabel;
    TextView destinationText;

    TextView adultText;

    TextView curriculumNameText;
    TextView addressItemText;
    TextView teachingItemText;

    LinearLayout collectLayout;

    AlertDialog matchesDialog;
    AlertDialog teachingDialog;
    AlertDialog curriculumDialog;

    View currencyRow;

    LinearLayout ageLayout;
    LinearLayout buyLayout;
    LinearLayout integralLayout;
    LinearLayout projectLayout;
    LinearLayout matchesLayout;
    LinearLayout teachingLayout;
    LinearLayout curriculumLayout;
    LinearLayout startingLayout;
    ListView matchesList;
    ListView teachingList;
    ListView curriculumList;
    RelativeLayout loadingLayout;
    ProgressWheel loadingSpinner;

    Button backButton;
    Context context;

    AlertDialog.Builder dialogBuilder;
    MyEditText quantityEdit;
    private View dialogView;

    DisplayImageOptions displayOptions;
    /**
     * Created empty in onCreate; none of these lists is filled by code in this class.
     */
    List itemList;
    /**
     * Backing list for the type/scene picker; every showMatchesDialog call wraps this same list
     * object in a new CurriculumAdapter.
     */
    List matchItems;
    List teachingItems;
    List curriculumItems;
    LinearLayout discountLayout;
    NetworkUtils networkUtils;

    SharedPreferences userInfoPrefs;

    LinearLayout quantityRowLayout;

    String productAvatar = "";


    String travelDays;
    String travelEndPlace;
    String travelStartPlace;
    String travelType = "";
    String productId;
    String productName;
    String productPrice;
    String marketPrice;
    String seckillFlag;
    String discountPrice;
    private String productArea;
    private String productItem;

    /**
     * productPrice with every "￥" removed, e.g. "￥128" becomes "128", so quantityEdit receives a
     * bare number as unit price.
     */
    String priceValue;
    String sceneId;
    String typeValue = "";
    String matchesValue = "";
    String periodValue = "";
    String sceneFullPrice;
    String addressPrice;
    String teachingPrice;

    /**
     * Starts as "" but is replaced by the "product_maxdeductiblepoints" extra (possibly null) and
     * is forwarded unchanged to OrderActivity.
     */
    String maxDeductiblePoints = "";
    String dateValue;
    private String productTitle;
    String orderType;
    float discountRate = 0;

    String extraValue1 = "";
    String extraValue2 = "";
    String extraValue3 = "";
    String extraValue4 = "";
    String extraValue5 = "";
    String extraValue6 = "";
    String extraValue7 = "";
    String extraValue8 = "";
    String extraValue9 = "";
    String extraValue10 = "";
    String extraValue11 = "";
    String extraValue12 = "";
    String extraValue13 = "";
    String extraValue14 = "";
    String extraValue15 = "";
    String extraValue16 = "";
    String extraValue17 = "0";
    String extraValue18 = "";
    String extraValue19 = "float";

    String userId = "";
    String userName = "";
    String encryptedKey = "";

    String points = "";

    private String serverAddress;
    String defaultCount = "0";

    String titleType;

    /**
     * Re-read from UserPrefs in every onResume, so an address picked on another screen is seen
     * when this screen returns.
     */
    String addressId = "";
    String addressItem = "";

    /**
     * Snapshot of the quantity taken once in onCreate; goToOrder reads quantityEdit.getMtext()
     * afresh instead of this value.
     */
    String mtextValue = "";

    /**
     * Display size in pixels, used to stretch each picker dialog over the whole screen.
     */
    int screenWidth, screenHeight;
    String pid, childPrice, sceneName, sceneLocations, sceneTimeperiod, sceneDescription;

    /**
     * 显示类型选择弹出框
     */
    final void showMatchesDialog() {
        // Each call inflates a fresh layout and builds a new dialog, so matchesTitle,
        // matchesTitleBar and matchesList always point at the latest dialog's views.
        dialogView = getLayoutInflater().inflate(R.layout.matches, null);
        ImageView backImage = (ImageView) dialogView
                .findViewById(R.id.backimg);

        matchesTitle = (TextView) dialogView.findViewById(R.id.titleName1);
        matchesTitleBar = (TextView) dialogView.findViewById(R.id.titlen1);
        matchesList = (ListView) dialogView.findViewById(R.id.listmatches);
        matchesList.setAdapter(new CurriculumAdapter(this, matchItems));

        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        // The size is applied after show() so it replaces the dialog's default width with the full
        // screenWidth by screenHeight.
        matchesDialog = dialogBuilder.show();
        matchesDialog.getWindow().setLayout(screenWidth, screenHeight);
        // 跟随选择的标题改变
        if (titleType.equals(context.getString(R.string.lyou))) {

            matchesTitle.setText(context.getString(R.string.leixing));
            matchesTitleBar.setText(context.getString(R.string.leixing));

        } else if (titleType.equals(context
                .getString(R.string.huodong))) {

            matchesTitle.setText(context.getString(R.string.changci_name));
            matchesTitleBar.setText(context.getString(R.string.changci_name));

        }

        // The listener is built with the activity, not the dialog, so it can reach this instance's
        // fields and matchesDialog.
        matchesList
                .setOnItemClickListener(new TypeItemClickListener2(this));

        backImage
                .setOnClickListener(new DismissTypeDialogListener2(this));
    }

    /**
     * 显示类型选择弹出框 课程弹框
     */
    final void showTeachingDialog() {
        // Same pattern as showMatchesDialog, but over teachingItems with a MatchesAdapter; the new
        // dialog replaces teachingDialog.
        dialogView = getLayoutInflater().inflate(R.layout.teaching, null);
        ImageView backImage = (ImageView) dialogView
                .findViewById(R.id.backimg);

        teachingTitle = (TextView) dialogView.findViewById(R.id.titleName2);
        teachingTitleBar = (TextView) dialogView.findViewById(R.id.titlen2);

        teachingList = (ListView) dialogView.findViewById(R.id.listteaching);
        teachingList.setAdapter(new MatchesAdapter(this, teachingItems));

        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        teachingDialog = dialogBuilder.show();
        teachingDialog.getWindow().setLayout(screenWidth, screenHeight);

        // 跟随选择的标题改变
        if (titleType.equals(context.getString(R.string.tiyan))) {

            teachingTitle.setText(context.getString(R.string.tiyandian));
            teachingTitleBar.setText(context.getString(R.string.tiyandian));
        } else if (titleType.equals(context
                .getString(R.string.huodong))) {

            teachingTitle.setText(context.getString(R.string.huodongdian));
            teachingTitleBar.setText(context.getString(R.string.huodongdian));
        }

        teachingList
                .setOnItemClickListener(new LocationItemClickListener(
                        this));

        backImage.setOnClickListener(new DismissLocationDialogListener(this));
    }

    /**
     * 显示类型选择弹出框
     */
    final void showCurriculumDialog() {
        dialogView = getLayoutInflater().inflate(R.layout.curriculum, null);
        ImageView backImage = (ImageView) dialogView
                .findViewById(R.id.backimg);

        curriculumTitle = (TextView) dialogView.findViewById(R.id.titleName3);
        curriculumTitleBar = (TextView) dialogView.findViewById(R.id.titlen3);
        curriculumList = (ListView) dialogView.findViewById(R.id.listcurriculum);
        // Unlike the other two pickers this one uses MatchesAdapter2 over curriculumItems.
        curriculumList.setAdapter(new MatchesAdapter2(this,
                curriculumItems));

        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        curriculumDialog = dialogBuilder.show();
        curriculumDialog.getWindow().setLayout(screenWidth, screenHeight);

        // 跟随选择的标题显示
        if (titleType.equals(context.getString(R.string.lyou))) {

            curriculumTitle.setText(context.getString(R.string.changci));
            curriculumTitleBar.setText(context.getString(R.string.changci));

        } else if (titleType.equals(context.getString(R.string.tiyan))) {

            curriculumTitle.setText(context.getString(R.string.shijian));
            curriculumTitleBar.setText(context.getString(R.string.shijian));

        } else if (titleType.equals(context.getString(R.string.huodong))) {

            curriculumTitle.setText(context.getString(R.string.canyuyqi));
            curriculumTitleBar.setText(context.getString(R.string.canyuyqi));

        }

        curriculumList.setOnItemClickListener(new PeriodItemClickListener(this));

        backImage
                .setOnClickListener(new DismissPeriodDialogListener(this));
    }

    final void bindBuyClick() {

        // A View keeps only one click listener, so this replaces the ValidatedSubmitClickListener
        // that onCreate attached to buyLayout.
        buyLayout.setOnClickListener(new SubmitClickListener2(this));
    }

    /**
     * 初始化图片显示选项
     */
    private void initImageOptions() {

        // No memory cache but disk caching, EXACTLY scaling and RGB_565, which uses 2 bytes per
        // pixel instead of 4 for ARGB_8888; images fade in over 100 ms, with a stub while loading
        // and a placeholder for empty or failed URIs.
        displayOptions = new Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
                .showImageOnFail(R.drawable.plugin_camera_no_pictures)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(false).resetViewBeforeLoading(true)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    public void goToOrder() {
        // The order screen gets its values from live view text rather than from fields, so the
        // pickers and price tasks must have updated those views before this runs.
        Intent intent = new Intent(OrderFormActivity2.this,
                OrderActivity.class);
        intent.putExtra("product_maxdeductiblepoints",
                maxDeductiblePoints);
        intent.putExtra("product_id", productId);
        intent.putExtra("scene_id", sceneId);
        // 下单时传出去的信息
        intent.putExtra("Mtext", quantityEdit.getMtext());
        intent.putExtra("Mtexter", "0");
        // For the 体验 category this is "￥" plus discountPrice, since onCreate overwrote cpPriceView
        // in that branch.
        intent.putExtra("zprice", cpPriceView.getText().toString().trim());
        intent.putExtra("product_name", productName);
        intent.putExtra("curriculum_name_item", curriculumNameText.getText().toString());
        intent.putExtra("curriculum_price_item",
                sceneFullPrice);
        intent.putExtra("address_item", addressItemText.getText()
                .toString());
        intent.putExtra("teaching_item", teachingItemText.getText()
                .toString());
        intent.putExtra("titlep", titleType);
        intent.putExtra("type", orderType);

        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_form2);
        // context must be set before the getString lookups and tasks below, which all go through
        // it.
        context = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Falls back to the defaultServerAddress string resource when no stored address exists.
        serverAddress = MainActivity.getSharedPref(context,
                "ServerAddress",
                getString(R.string.defaultServerAddress));

        // 预先加载图片参数
        initImageOptions();

        quantityEdit = (MyEditText) findViewById(R.id.addandsub);

        networkUtils = new NetworkUtils();
        itemList = new ArrayList();

        matchItems = new ArrayList();
        teachingItems = new ArrayList();
        curriculumItems = new ArrayList();

        // titleType drives the layout branch below and the titles of all three pickers; it is
        // compared with equals on the left, so the extra has to be present.
        titleType = this.getIntent().getStringExtra("titlep");

        userInfoPrefs = this.getSharedPreferences("userInfo", MODE_PRIVATE);

        travelType = getIntent().getStringExtra("product_traveltype");
        travelStartPlace = getIntent().getStringExtra("product_travelstartplace");
        travelEndPlace = getIntent().getStringExtra("product_travelendplace");
        maxDeductiblePoints = getIntent().getStringExtra("product_maxdeductiblepoints");
        orderType = getIntent().getStringExtra("type");
        travelDays = getIntent().getStringExtra("product_traveldays");

        productId = getIntent().getStringExtra("product_id");
        productName = getIntent().getStringExtra("product_name");
        productPrice = getIntent().getStringExtra("product_price");

        marketPrice = getIntent().getStringExtra("productmarketprice");
        seckillFlag = getIntent().getStringExtra("productseckill");

        productAvatar = getIntent().getStringExtra("product_avatar");

        discountPrice = getIntent().getStringExtra("pricek");
        productTitle = getIntent().getStringExtra("product_applicableage");
        productArea = getIntent().getStringExtra("product_area");
        productItem = getIntent().getStringExtra("product_item");
        dateValue = getIntent().getStringExtra("datah");

        // User id, name and points are read once here and not refreshed in onResume, unlike the
        // address fields.
        UserPrefs userPrefs = new UserPrefs(getApplicationContext());
        userId = userPrefs.getUid();

        userName = userPrefs.getUserName();
        encryptedKey = PasswordEncryptor.encrypt(this);

        points = userPrefs.getPoints();

        quantityRowLayout = (LinearLayout) findViewById(R.id.addandsub_L);
        matchesLayout = (LinearLayout) findViewById(R.id.matchesrl);
        teachingLayout = (LinearLayout) findViewById(R.id.teachingrl);
        curriculumLayout = (LinearLayout) findViewById(R.id.curriculumrl);
        touristNameText = (TextView) findViewById(R.id.touriname);

        scheduleLabel = (TextView) findViewById(R.id.changci_tv);
        backButton = (Button) findViewById(R.id.backBtn);

        ageLayout = (LinearLayout) findViewById(R.id.shiagel);
        projectLayout = (LinearLayout) findViewById(R.id.projectl);

        integralText = (TextView) findViewById(R.id.Integraltv);
        loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
        loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);

        collectLayout = (LinearLayout) findViewById(R.id.collectlil);
        discountLayout = (LinearLayout) findViewById(R.id.Discountl);

        integralLayout = (LinearLayout) findViewById(R.id.Integrall);
        quantityLayout = (LinearLayout) findViewById(R.id.num_EditText);

        buyLayout = (LinearLayout) findViewById(R.id.buyd);
        orderNameText = (TextView) findViewById(R.id.ordername);
        orderPriceText = (TextView) findViewById(R.id.orderprice);
        ageLimitText = (TextView) findViewById(R.id.shiage);
        areaText = (TextView) findViewById(R.id.address);
        projectText = (TextView) findViewById(R.id.project);
        cpPriceView = (TextView) findViewById(R.id.cpjiage);
        topPriceText = (TextView) findViewById(R.id.top_cpjiage);
        originalPriceText = (TextView) findViewById(R.id.yuanjia);
        commodityNumView = (TextView) findViewById(R.id.Commoditynum);
        totalView = (TextView) findViewById(R.id.Total);


        addressItemText = (TextView) findViewById(R.id.address_it);
        teachingItemText = (TextView) findViewById(R.id.teaching_it);

        typeLabel = (TextView) findViewById(R.id.curriculum_tv);
        addressLabel = (TextView) findViewById(R.id.address_tv);
        destinationLabel = (TextView) findViewById(R.id.Startingtv);
        destinationText = (TextView) findViewById(R.id.Starting);

        startingLayout = (LinearLayout) findViewById(R.id.Startingl);

        departureLabel = (TextView) findViewById(R.id.shiagetv);
        locationLabel = (TextView) findViewById(R.id.addresstv);
        projectLabel = (TextView) findViewById(R.id.projecttv);

        currencyRow = findViewById(R.id.currv);

        adultText = (TextView) findViewById(R.id.adult);
        curriculumNameText = (TextView) findViewById(R.id.curriculum_name);

        // Started with the user id read just above, so UserPrefs must be loaded before this line.
        new AddressListTask3(this, context, true).execute(new String[] { userId });

        mtextValue = quantityEdit.getMtext();

        // productPrice and marketPrice must be non-null, as contains is called on them directly.
        cpPriceView.setText(productPrice);

        // Adds the currency sign only when missing: "99" is shown as "￥99", while "￥99" is shown
        // unchanged.
        if (productPrice.contains("￥")) {
            topPriceText.setText(productPrice);// 最上面的价格
        } else {
            topPriceText.setText("￥" + productPrice);
        }

        if (marketPrice.contains("￥")) {
            originalPriceText.setText(marketPrice);// 市场价格
        } else {
            originalPriceText.setText("￥" + marketPrice);
        }

        ImageView imageView = (ImageView) findViewById(R.id.myorder_img);
        // 图片加载
        ImageLoader.getInstance().displayImage(productAvatar, imageView, displayOptions);
        totalView.setText(productPrice);
        // 如果价格点中间包含有￥，用空字符串替换
        priceValue = productPrice.replaceAll("￥", "");
        quantityEdit.setPrice(priceValue);

        orderNameText.setText(productName);

        // Age codes "0" to "5" map to six string resources; any other value leaves the layout's
        // default text, and the travel branch below overwrites this view with the departure place
        // anyway.
        if (productTitle.equals("0")) {
            ageLimitText.setText(context.getString(R.string.buxian));
        } else if (productTitle.equals("1")) {
            ageLimitText.setText(context.getString(R.string.xqian));
        } else if (productTitle.equals("2")) {
            ageLimitText.setText(context.getString(R.string.xiaox));
        } else if (productTitle.equals("3")) {
            ageLimitText.setText(context.getString(R.string.czhong));
        } else if (productTitle.equals("4")) {
            ageLimitText.setText(context.getString(R.string.gzhong));
        } else if (productTitle.equals("5")) {
            ageLimitText.setText(context.getString(R.string.cher));
        }


        // The null check is needed because the "product_traveltype" extra may be absent; type "0"
        // hides the quantity editor.
        if (travelType != null && travelType.equals("0")) {

            quantityLayout.setVisibility(View.GONE);
        }

        areaText.setText(productArea);
        projectText.setText(productItem);

        // Travel repurposes existing fields: areaText shows the day count with "天" appended, e.g.
        // "3" becomes "3天", and ageLimitText shows the departure place instead of the age limit.
        if (titleType.equals(context.getString(R.string.lyou))) {
            startingLayout.setVisibility(View.VISIBLE);
            teachingLayout.setVisibility(View.GONE);
            currencyRow.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            projectLabel.setText(context.getString(R.string.lyouleix));
            locationLabel.setText(context.getString(R.string.xchengtian));
            destinationLabel.setText(context.getString(R.string.mddi));
            departureLabel.setText(context.getString(R.string.cfdi));
            typeLabel.setText(context.getString(R.string.leixing));
            scheduleLabel.setText(context.getString(R.string.changci));

            areaText.setText(travelDays + "天");
            destinationText.setText(travelEndPlace);
            ageLimitText.setText(travelStartPlace);

        } else if (titleType.equals(context.getString(R.string.peixuen))
                || titleType.equals(context.getString(R.string.jiaolian))
                || titleType.equals(context.getString(R.string.miaosha))
                || titleType.equals(context.getString(R.string.shangcheng))) {
            // 这些类型保持默认布局

        } else if (titleType.equals(context.getString(R.string.tiyan))) {

            // 体验 hides the type picker, prices by discountPrice instead of productPrice, and caps
            // the quantity at "2".
            matchesLayout.setVisibility(View.GONE);
            locationLabel.setText(context.getString(R.string.tiyandian));
            addressLabel.setText(context.getString(R.string.tiyandian));
            scheduleLabel.setText(context.getString(R.string.shijian));

            cpPriceView.setText("￥" + discountPrice);

            quantityEdit.setTitlep(context.getString(R.string.tiyan));

            quantityEdit.setPrice(discountPrice);
            quantityEdit.setMax("2");

        } else if (titleType.equals(context.getString(R.string.Competition))) {
            // Competition hides the whole quantity row and the age row but keeps the three
            // pickers.
            quantityRowLayout.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
        } else if (titleType.equals(context.getString(R.string.huodong))) {

            // 活动 reuses the project row for the activity date from the "datah" extra and renames
            // the location and picker labels.
            ageLayout.setVisibility(View.GONE);

            projectLabel.setText(context.getString(R.string.hdshij));
            projectText.setText(dateValue);

            locationLabel.setText(context.getString(R.string.hddidian));
            typeLabel.setText(context.getString(R.string.changci_name));
            addressLabel.setText(context.getString(R.string.huodongdian));
            scheduleLabel.setText(context.getString(R.string.canyuyqi));

        }

        // The constant comes first so a missing "productseckill" extra yields false instead of
        // throwing; seckill items hide the quantity editor.
        if ("1".equals(seckillFlag)) {
            quantityLayout.setVisibility(View.GONE);
        }

        backButton.setOnClickListener(new BackClickListener2(this));

        // Each picker row gets its own guarded listener; the buy row starts with the validating
        // submit listener until bindBuyClick replaces it.
        matchesLayout.setOnClickListener(new GuardedHClickListener(this));

        teachingLayout.setOnClickListener(new GuardedIClickListener(this));

        curriculumLayout
                .setOnClickListener(new GuardedKClickListener(this));

        buyLayout.setOnClickListener(new ValidatedSubmitClickListener(
                this));

        // The scene list is requested for this product only; the three other arguments are passed
        // as empty strings.
        new SceneListTask3(this, context).execute(productId, "", "", "");

        // At this point no picker has been used, so the three selection texts are whatever the
        // layout defines.
        new PriceQueryTask2(this, context, true).execute(productId,
                curriculumNameText.getText().toString(),
                addressItemText.getText().toString(),
                teachingItemText.getText().toString()
        );


    }

    @Override
    protected void onResume() {

        // Address fields are refreshed before super.onResume on every return to the foreground.
        UserPrefs userPrefs = new UserPrefs(getApplicationContext());
        addressItem = userPrefs.getAddressItem();
        addressId = userPrefs.getAddressId();
        super.onResume();
    }
}
