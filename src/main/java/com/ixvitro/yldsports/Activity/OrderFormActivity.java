/*
 * Runs the order form for one product: onCreate reads the product details from the launching
 * Intent, binds the views, relabels or hides rows by page type, attaches click listeners and
 * starts a scene-list task and a price query. Three picker dialogs each inflate a layout, fill a
 * ListView from one of the shared list fields and hand item and back clicks to listener classes
 * that receive this activity. goToOrder packs the selections, quantities, contact fields and shown
 * total into an Intent for OrderActivity. onCreate must run before any dialog method or goToOrder,
 * because they use the views, context and pageType it sets.
 */
package com.ixvitro.yldsports.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.MyEditText;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.CurriculumAdapter;
import com.ixvitro.yldsports.adapter.MatchesAdapter;
import com.ixvitro.yldsports.adapter.MatchesAdapter2;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ChildrenEditText;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Most fields are package-visible so the listener and task classes constructed with this activity
 * can reach them.
 */
public class OrderFormActivity extends BaseActivity {

	/**
	 * Holds whichever dialog layout was inflated last; each show method overwrites it.
	 */
	private View dialogView;
	/**
	 * A new builder is made on every dialog open, so this always refers to the latest one.
	 */
	AlertDialog.Builder dialogBuilder;
	AlertDialog matchesDialog;
	AlertDialog teachingDialog;
	AlertDialog curriculumDialog;
	Context context;

	/**
	 * These lists start empty in onCreate as ArrayLists of maps, and each dialog passes one to its
	 * adapter: matchesData to the first picker, teachingData to the second, curriculumData to the
	 * third.
	 */
	List matchesData;
	List teachingData;
	List curriculumData;
	List matchesItems;

	/**
	 * Allocated empty in onCreate alongside the other lists.
	 */
	private List extraData;

	String pricePlanId,couponCode,discountRate;

	EditText contactEditText;// 联系人
	EditText phoneEditText;// 电话

	/**
	 * travelMode starts as "" but onCreate overwrites it with an Intent extra that is null when
	 * missing, which is why the check on it tests for null first.
	 */
	String travelMode = "",startPlaceItem,curriculumPriceItem,dateItem;
	String travelStartPlace,travelEndPlace,travelDays;
	String productId,sceneId;
	private String productName, productPrice, vendorId, applicableAge,areaName,productItem;
	/**
	 * The three selection strings start empty, and onCreate sends them to PriceQueryTask before
	 * anything has been picked, so that first query carries empty selections.
	 */
	String discountPrice, invoiceItem = "", memberInfo = "",curriculumNameItem= "",teachingItemText="",
			addressItemText="",addAndSubText="";

	LinearLayout matchesLayout;
	LinearLayout teachingLayout;
	LinearLayout curriculumLayout;
	TextView teachingTitleView2;
	TextView curriculumTitleView2;
	TextView matchesTitleView2;
	TextView teachingTitleView1;
	TextView matchesTitleView1;
	TextView curriculumTitleView1;
	TextView scheduleTitleView;

	ListView matchesList;

	ListView teachingList;
	ListView curriculumList;
	TextView orderNameView;
	TextView orderPriceView;
	TextView applicableAgeView;
	String userToken = "", userName = "", userId = "", userLevel = "", userPhone = "", userEmail = "";
	String appVersion = "";
	String orderStatus = "", orderSource = "", orderNote = "",maxDeductiblePoints = "";
	Spinner discountSpinner;
	TextView addressView;
	TextView projectView;
	TextView supplierView;
	/**
	 * Static, so it is shared by every instance and points at the view bound by the most recent
	 * onCreate; goToOrder reads the order total from its text.
	 */
	public static TextView priceView;
	TextView addressItemView;
	TextView teachingItemView;
	TextView curriculumTypeView;
	TextView addressTitleView;
	String integralValue = "0", deviceId = "", usePointsFlag = "0", integralCount = "";
	LinearLayout collectLayout;
	CheckBox integralCheckBox;
	LinearLayout buyLayout;
	LinearLayout shiageLayout,integralRowLayout,discountLayout,startingLayout,projectLayout,numEditLayout;
	TextView startingView;
	TextView curriculumNameView;
	RelativeLayout integralLayout;
	TextView integralTextView;
	MyEditText addAndSubEditText;
	ChildrenEditText childrenEditText;
	Button backButton;
	TextView startingTitleView;
	TextView departureTitleView;
	TextView placeTitleView;
	TextView projectTitleView;
	TextView supplierTitleView;
	TextView childrenLabelView;
	View curriculumView;
	TextView adultLabelView;
	/**
	 * Compared with string resources throughout, and equals is called on it directly, so the
	 * launching Intent must supply the "titlep" extra or onCreate throws a NullPointerException.
	 */
	String pageType;
	/**
	 * Set in onCreate to the full display size in pixels, so every picker dialog is stretched to
	 * fill the screen.
	 */
	int dialogWidth, dialogHeight;
	String childPrice, extraInfo, priceItem;
	String dataHeader;
	// server address read from the saved preferences
	private String serverAddress;

	/**
	 * Fills the first picker from matchesData; the title is set only for the two page types
	 * tested, and other types keep the layout's own text.
	 */
	final void showMatchesDialog() {
		dialogView = this.getLayoutInflater().inflate(R.layout.matches, null);
		ImageView backimg = (ImageView) dialogView.findViewById(R.id.backimg);
		matchesTitleView1 = (TextView) dialogView.findViewById(R.id.titleName1);
		matchesTitleView2 = (TextView) dialogView.findViewById(R.id.titlen1);

		matchesList = (ListView) dialogView.findViewById(R.id.listmatches);
		matchesList.setAdapter(new CurriculumAdapter(this, matchesData));
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setView(dialogView);
		matchesDialog = dialogBuilder.show();
		// The size is applied after show() so it overrides the default dialog window size instead
		// of being reset by it.
		matchesDialog.getWindow().setLayout(dialogWidth, dialogHeight);
		if (pageType.equals(context.getString(R.string.lyou))) {
			matchesTitleView1.setText(context.getString(R.string.leixing));
			matchesTitleView2.setText(context.getString(R.string.leixing));
		} else if (pageType.equals(context.getString(R.string.huodong))) {
			matchesTitleView1.setText(context.getString(R.string.changci_name));
			matchesTitleView2.setText(context.getString(R.string.changci_name));
		}
		// Picking a row and tapping the back image are handled by listener objects that get this
		// activity and can reach matchesDialog to close it.
		matchesList.setOnItemClickListener(new TypeItemClickListener(this));
		backimg.setOnClickListener(new DismissTypeDialogListener(this));
	}

	/**
	 * Builds the second picker over teachingData in the same way; titles change only for the two
	 * page types tested.
	 */
	final void showTeachingDialog() {
		dialogView = this.getLayoutInflater().inflate(R.layout.teaching, null);
		ImageView backimg = (ImageView) dialogView.findViewById(R.id.backimg);
		teachingTitleView1 = (TextView) dialogView.findViewById(R.id.titleName2);
		teachingTitleView2 = (TextView) dialogView.findViewById(R.id.titlen2);
		teachingList = (ListView) dialogView.findViewById(R.id.listteaching);
		teachingList.setAdapter(new MatchesAdapter(this, teachingData));
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setView(dialogView);
		teachingDialog = dialogBuilder.show();
		teachingDialog.getWindow().setLayout(dialogWidth, dialogHeight);
		if (pageType.equals(context.getString(R.string.tiyan))) {
			teachingTitleView1.setText(context.getString(R.string.tiyandian));
			teachingTitleView2.setText(context.getString(R.string.tiyandian));
		} else if (pageType.equals(context.getString(R.string.huodong))) {
			teachingTitleView1.setText(context.getString(R.string.huodongdian));
			teachingTitleView2.setText(context.getString(R.string.huodongdian));
		}
		// Handlers get this activity, so they can read teachingList and close teachingDialog.
		teachingList.setOnItemClickListener(new PlaceItemClickListener(this));
		backimg.setOnClickListener(new DismissPlaceDialogListener(this));
	}

	/**
	 * Builds the third picker over curriculumData; three page types get their own title, and any
	 * other keeps the layout default.
	 */
	final void showCurriculumDialog() {
		dialogView = this.getLayoutInflater().inflate(R.layout.curriculum, null);
		ImageView backimg = (ImageView) dialogView.findViewById(R.id.backimg);
		curriculumTitleView1 = (TextView) dialogView.findViewById(R.id.titleName3);
		curriculumTitleView2 = (TextView) dialogView.findViewById(R.id.titlen3);
		curriculumList = (ListView) dialogView.findViewById(R.id.listcurriculum);
		curriculumList.setAdapter(new MatchesAdapter2(this, curriculumData));
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setView(dialogView);
		curriculumDialog = dialogBuilder.show();
		curriculumDialog.getWindow().setLayout(dialogWidth, dialogHeight);
		if (pageType.equals(context.getString(R.string.lyou))) {
			curriculumTitleView1.setText(context.getString(R.string.changci));
			curriculumTitleView2.setText(context.getString(R.string.changci));
		} else if (pageType.equals(context.getString(R.string.tiyan))) {
			curriculumTitleView1.setText(context.getString(R.string.shijian));
			curriculumTitleView2.setText(context.getString(R.string.shijian));
		} else if (pageType.equals(context.getString(R.string.huodong))) {
			curriculumTitleView1.setText(context.getString(R.string.canyuyqi));
			curriculumTitleView2.setText(context.getString(R.string.canyuyqi));
		}
		curriculumList.setOnItemClickListener(new SessionItemClickListener(this));
		backimg.setOnClickListener(new DismissClickListener(this));
	}

	/**
	 * A View keeps one OnClickListener, so this replaces the validating listener set in onCreate
	 * with a direct submit listener.
	 */
	final void bindBuyButton() {
		buyLayout.setOnClickListener(new SubmitClickListener(this));
	}

	/**
	 * Reads the quantity widgets, contact and phone fields and the shown price at call time, so it
	 * must run after the user has finished editing; string fields not yet set are sent as null.
	 */
	public void goToOrder() {
		Intent intentApp = new Intent(this, OrderActivity.class);
		intentApp.putExtra("product_maxdeductiblepoints", maxDeductiblePoints);
		intentApp.putExtra("product_id", productId);
		intentApp.putExtra("scene_id", sceneId);
		intentApp.putExtra("Mtext", addAndSubEditText.getMtext());
		intentApp.putExtra("Mtexter", childrenEditText.getMtext());
		// The total is taken as shown, so it still carries any currency sign the price view
		// displays.
		intentApp.putExtra("zprice", priceView.getText().toString().trim());
		intentApp.putExtra("product_name", productName);
		intentApp.putExtra("curriculum_name_item", curriculumNameItem);
		intentApp.putExtra("curriculum_price_item", curriculumPriceItem);
		intentApp.putExtra("address_item", addressItemText);
		intentApp.putExtra("teaching_item", teachingItemText);
		intentApp.putExtra("lianxi_item", contactEditText.getText().toString().trim());
		intentApp.putExtra("phoneet_item", phoneEditText.getText().toString().trim());
		intentApp.putExtra("invoices_item", invoiceItem);
		intentApp.putExtra("titlep", pageType);
		startActivity(intentApp);
	}

	/**
	 * Created in onCreate before any task is started.
	 */
	NetworkUtils priceCalculator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_form);
		context = this;
		// Both sizes are later applied to every picker dialog window.
		dialogWidth = getResources().getDisplayMetrics().widthPixels;
		dialogHeight = getResources().getDisplayMetrics().heightPixels;
		// Falls back to the default server address resource when none has been saved.
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
				getString(R.string.defaultServerAddress));

		addAndSubEditText = (MyEditText) findViewById(R.id.addandsub);
		childrenEditText = (ChildrenEditText) findViewById(R.id.addandsub2);
		priceCalculator = new NetworkUtils();
		// The lists must exist before the tasks at the end of onCreate and the dialog adapters use
		// them.
		matchesItems = new ArrayList<Map<String, Object>>();
		matchesData = new ArrayList<Map<String, Object>>();
		teachingData = new ArrayList<Map<String, Object>>();
		curriculumData = new ArrayList<Map<String, Object>>();
		extraData = new ArrayList<Map<String, Object>>();
		Intent app = getIntent();

		// Each getStringExtra returns null for a missing key; productPrice, applicableAge and
		// pageType are dereferenced below without a null check.
		pageType = app.getStringExtra("titlep");

		travelMode = app.getStringExtra("product_traveltype");
		travelStartPlace = app.getStringExtra("product_travelstartplace");
		travelEndPlace = app.getStringExtra("product_travelendplace");
		maxDeductiblePoints = app.getStringExtra("product_maxdeductiblepoints");
		travelDays = app.getStringExtra("product_traveldays");
		productId = app.getStringExtra("product_id");
		productName = app.getStringExtra("product_name");
		productPrice = app.getStringExtra("product_price");
		discountPrice = app.getStringExtra("pricek");
		vendorId = app.getStringExtra("product_vendorid");
		applicableAge = app.getStringExtra("product_applicableage");
		areaName = app.getStringExtra("product_area");
		productItem = app.getStringExtra("product_item");
		dataHeader = app.getStringExtra("datah");

		UserPrefs userprefs = new UserPrefs(this.getApplicationContext());
		userPhone = userprefs.getUid();
		userEmail = userprefs.getUserName();
		appVersion = PasswordEncryptor.encrypt(this);
		deviceId = userprefs.getPoints();

		matchesLayout = (LinearLayout) findViewById(R.id.matchesrl);
		teachingLayout = (LinearLayout) findViewById(R.id.teachingrl);
		curriculumLayout = (LinearLayout) findViewById(R.id.curriculumrl);

		contactEditText = (EditText) findViewById(R.id.lianxi);
		phoneEditText = (EditText) findViewById(R.id.phoneet);
		scheduleTitleView = (TextView) findViewById(R.id.changci_tv);

		discountSpinner = (Spinner) findViewById(R.id.Discount);
		backButton = (Button) findViewById(R.id.backBtn);
		shiageLayout = (LinearLayout) findViewById(R.id.shiagel);
		projectLayout = (LinearLayout) findViewById(R.id.projectl);
		integralLayout = (RelativeLayout) findViewById(R.id.aitongl);
		integralCheckBox = (CheckBox) findViewById(R.id.Integraledt);
		integralTextView = (TextView) findViewById(R.id.Integraltv);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		collectLayout = (LinearLayout) findViewById(R.id.collectlil);
		discountLayout = (LinearLayout) findViewById(R.id.Discountl);
		integralRowLayout = (LinearLayout) findViewById(R.id.Integrall);
		numEditLayout = (LinearLayout) findViewById(R.id.num_EditText);
		buyLayout = (LinearLayout) findViewById(R.id.buyd);
		orderNameView = (TextView) findViewById(R.id.ordername);
		orderPriceView = (TextView) findViewById(R.id.orderprice);
		applicableAgeView = (TextView) findViewById(R.id.shiage);
		addressView = (TextView) findViewById(R.id.address);
		projectView = (TextView) findViewById(R.id.project);
		supplierView = (TextView) findViewById(R.id.supplier);
		priceView = (TextView) findViewById(R.id.cpjiage);
		addressItemView = (TextView) findViewById(R.id.address_it);
		teachingItemView = (TextView) findViewById(R.id.teaching_it);
		curriculumTypeView = (TextView) findViewById(R.id.curriculum_tv);
		addressTitleView = (TextView) findViewById(R.id.address_tv);
		startingTitleView = (TextView) findViewById(R.id.Startingtv);
		startingView = (TextView) findViewById(R.id.Starting);
		startingLayout = (LinearLayout) findViewById(R.id.Startingl);
		departureTitleView = (TextView) findViewById(R.id.shiagetv);
		placeTitleView = (TextView) findViewById(R.id.addresstv);
		projectTitleView = (TextView) findViewById(R.id.projecttv);
		supplierTitleView = (TextView) findViewById(R.id.suppliertv);
		childrenLabelView = (TextView) findViewById(R.id.aitong);
		curriculumView = (View) findViewById(R.id.currv);
		adultLabelView = (TextView) findViewById(R.id.adult);
		curriculumNameView = (TextView) findViewById(R.id.curriculum_name);
		// Captures the quantity widget's text as it stands before the user changes anything.
		addAndSubText = addAndSubEditText.getMtext();
		priceView.setText(productPrice);
		// The displayed price keeps its currency sign, while the widgets get the bare number:
		// "￥120" becomes "120".
		String originPrice = productPrice.replaceAll("￥", "");

		addAndSubEditText.setPrice(originPrice);
		childrenEditText.setCprice(originPrice);
		orderNameView.setText(productName);
		// Only the codes "0" to "5" get a label; any other value leaves the layout's default text.
		if (applicableAge.equals("0")) {
			applicableAgeView.setText(context.getString(R.string.buxian));
		} else if (applicableAge.equals("1")) {
			applicableAgeView.setText(context.getString(R.string.xqian));
		} else if (applicableAge.equals("2")) {
			applicableAgeView.setText(context.getString(R.string.xiaox));
		} else if (applicableAge.equals("3")) {
			applicableAgeView.setText(context.getString(R.string.czhong));
		} else if (applicableAge.equals("4")) {
			applicableAgeView.setText(context.getString(R.string.gzhong));
		} else if (applicableAge.equals("5")) {
			applicableAgeView.setText(context.getString(R.string.cher));
		}
		// Travel mode "0" hides the quantity editing row; a missing extra leaves it visible.
		if (travelMode != null && travelMode.equals("0")) {
			numEditLayout.setVisibility(View.GONE);
		}
		addressView.setText(areaName);
		projectView.setText(productItem);
		supplierView.setText(vendorId);
		// Travel pages reuse existing rows: the age row shows the start place, the area row shows
		// the day count with "天" appended ("3" gives "3天"), and the second picker and the
		// curriculum divider are hidden.
		if (pageType.equals(context.getString(R.string.lyou))) {
			startingLayout.setVisibility(View.VISIBLE);
			teachingLayout.setVisibility(View.GONE);
			curriculumView.setVisibility(View.GONE);
			projectTitleView.setText(context.getString(R.string.lyouleix));
			placeTitleView.setText(context.getString(R.string.xchengtian));
			startingTitleView.setText(context.getString(R.string.mddi));
			departureTitleView.setText(context.getString(R.string.cfdi));
			curriculumTypeView.setText(context.getString(R.string.leixing));
			scheduleTitleView.setText(context.getString(R.string.changci));
			adultLabelView.setText(context.getString(R.string.adults));
			childrenLabelView.setText(context.getString(R.string.children));
			addressView.setText(travelDays + "天");
			startingView.setText(travelEndPlace);
			applicableAgeView.setText(travelStartPlace);

		} else if (pageType.equals(context.getString(R.string.peixuen))
				|| pageType.equals(context.getString(R.string.jiaolian))
				|| pageType.equals(context.getString(R.string.miaosha))
				|| pageType.equals(context.getString(R.string.shangcheng))) {
			// these page types keep the default layout
		} else if (pageType.equals(context.getString(R.string.tiyan))) {
			// Experience pages drop the first picker and price from the "pricek" extra instead of
			// product_price: "80" is shown as "￥80" and given unchanged to both quantity widgets,
			// whose maximum is set to "2".
			matchesLayout.setVisibility(View.GONE);
			placeTitleView.setText(context.getString(R.string.tiyandian));
			addressTitleView.setText(context.getString(R.string.tiyandian));
			scheduleTitleView.setText(context.getString(R.string.shijian));
			priceView.setText("￥" + discountPrice);
			addAndSubEditText.setTitlep(context.getString(R.string.tiyan));
			addAndSubEditText.setPrice(discountPrice);
			childrenEditText.setCprice(discountPrice);
			addAndSubEditText.setMax("2");
		} else if (pageType.equals(context.getString(R.string.huodong))) {
			// Activity pages hide the age and project rows and show the "datah" extra in the
			// supplier row under the activity-time label.
			shiageLayout.setVisibility(View.GONE);
			projectLayout.setVisibility(View.GONE);
			placeTitleView.setText(context.getString(R.string.hddidian));
			supplierTitleView.setText(context.getString(R.string.hdshij));
			supplierView.setText(dataHeader);
			curriculumTypeView.setText(context.getString(R.string.changci_name));
			addressTitleView.setText(context.getString(R.string.huodongdian));
			scheduleTitleView.setText(context.getString(R.string.canyuyqi));

		}
		// Each picker row opens its own dialog through a listener that receives this activity.
		backButton.setOnClickListener(new FinishFormClickListener(this));
		matchesLayout.setOnClickListener(new OpenFirstPickerClickListener(this));
		teachingLayout.setOnClickListener(new OpenSecondPickerClickListener(this));
		curriculumLayout.setOnClickListener(new OpenThirdPickerClickListener(this));
		// The first buy listener is the validating one; bindBuyButton later swaps in the direct
		// submit listener.
		buyLayout.setOnClickListener(new ValidateSubmitClickListener(this));

		// The scene list query sends only the product id, with the three remaining parameters
		// empty.
		new SceneListTask2(this, context).execute(new String[] { productId, "", "", "" });
		// Sends the current selections, all still empty here, to fetch a first price; the true
		// flag is passed through to the task.
		new PriceQueryTask(this, context, true).execute(new String[] { productId, curriculumNameItem, addressItemText, teachingItemText });
	}

	@Override
	protected void onResume() {
		// Does nothing beyond the base class; the form state comes only from onCreate.
		super.onResume();
	}

	/**
	 * Bound in onCreate together with loadingLayout, ready for the background tasks that receive
	 * this activity.
	 */
	ProgressWheel loadingSpinner;

	RelativeLayout loadingLayout;
}
