/*
 * Shows one order whose data arrives in the launching Intent as a serialized OrderBean under the
 * "ORDER_DETAIL" extra. onCreate inflates the layout and looks up views in two helpers.
 * loadOrderData then reads the user preferences and the bean and fills the text and image views.
 * It finishes by calling bindActions, which picks labels, visibility and click listeners from the
 * payment and refund status. onActivityResult marks the order as commented and sends a local
 * broadcast so other screens can refresh.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.TextFormatter;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.UserPrefs;
import com.ixvitro.yldsports.util.bean.OrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderDetailsActivity extends BaseActivity {

    ImageView detailImage;
    TextView nameText, sceneText, statusText, orderNoText, orderTimeText, userNameText, userPhoneText, invoiceText, receiverText, actionText, invoiceNameText;
    LinearLayout priceLayout, addressLayout;
    TextView remarkText;
    String outTradeNo, contacts, contactsPhone, buyTime, notes;
    String fullPrice, invoiceHeader, paymentStatus, deliveryAddressId, productName, avatarUrl, make;
    private TextView prize1Text, prize2Text, countText, titleText, dateText, discountText, voucherText, integralText, fullPrizeText, productDetailButton, attendedDateText, commentText;
    private ImageView userIcon, productIcon;
    Button backButton;
    private String serverAddress, sessionToken;
    // context
    private Context context;
    // imageLoader
    public ImageLoader imageLoader = ImageLoader.getInstance();
    // display image options
    DisplayImageOptions imageOptions;
    // order details bean
    OrderBean orderBean;
    boolean hasCommented, refreshPending;

    /**
     * Binds the order header, contact and invoice views from the order_details layout; it must run
     * after setContentView, or every lookup returns null.
     */
    private void findDetailViews() {
        detailImage = (ImageView) findViewById(R.id.detailsimg);
        nameText = (TextView) findViewById(R.id.orderd_name);
        orderNoText = (TextView) findViewById(R.id.orderhao);

        orderTimeText = (TextView) findViewById(R.id.xiadan);
        sceneText = (TextView) findViewById(R.id.zhifu);
        remarkText = (TextView) findViewById(R.id.id_order_user_mark);

        statusText = (TextView) findViewById(R.id.zhuangtai);

        userNameText = (TextView) findViewById(R.id.id_order_user_name);
        userPhoneText = (TextView) findViewById(R.id.id_order_user_phone);
        invoiceText = (TextView) findViewById(R.id.fapiaotai);
        receiverText = (TextView) findViewById(R.id.shouhx);
        addressLayout = (LinearLayout) findViewById(R.id.Address_shou);
        actionText = (TextView) findViewById(R.id.ReleaseL);
        invoiceNameText = (TextView) findViewById(R.id.fapiaotai_name);
    }

    /**
     * Binds the product, price, discount and navigation views; loadOrderData writes into all of
     * them, so this must run before it.
     */
    private void findOrderViews() {
        userIcon = (ImageView) findViewById(R.id.id_order_user_icon);
        backButton = (Button) findViewById(R.id.backBtn);

        dateText = (TextView) findViewById(R.id.id_order_date);
        titleText = (TextView) findViewById(R.id.id_order_title);
        prize1Text = (TextView) findViewById(R.id.id_order_prize1);
        prize2Text = (TextView) findViewById(R.id.id_order_prize2);
        countText = (TextView) findViewById(R.id.id_order_count);
        productIcon = (ImageView) findViewById(R.id.id_order_icon);
        discountText = (TextView) findViewById(R.id.id_order_discount);
        voucherText = (TextView) findViewById(R.id.id_order_voucher);
        integralText = (TextView) findViewById(R.id.id_order_integral);
        fullPrizeText = (TextView) findViewById(R.id.id_order_fullprize);
        productDetailButton = (TextView) findViewById(R.id.id_switch_to_product_detail);
        attendedDateText = (TextView) findViewById(R.id.id_attented_date);
        commentText = (TextView) findViewById(R.id.id_switch_to_product_comment);
        priceLayout = (LinearLayout) this.findViewById(R.id.Price_quantity);
    }

    /**
     * Reads preferences and the order bean, fills every field, then hands off to bindActions; it
     * depends on both find methods having run first.
     */
    private void loadOrderData() {
        UserPrefs userPrefs = new UserPrefs(this);
        // The uid stored here is later sent as the session token by startRequest.
        sessionToken = userPrefs.getUid();
        context = this;
        // Uses the saved server address if present, otherwise the default from string resources.
        serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
                getString(R.string.defaultServerAddress));
        // Options for the product detail image: a stub while loading, a no-picture drawable for
        // empty or failed URIs, a 100 ms fade-in, disk caching without memory caching, and RGB_565
        // to save memory; onCreate uses them after this method returns.
        imageOptions = new Builder().showImageOnLoading(
                R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
                .showImageOnFail(R.drawable.plugin_camera_no_pictures)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(false).resetViewBeforeLoading(true)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();


        priceLayout.setVisibility(View.INVISIBLE);

        // If the extra is missing, orderBean is null and the next line throws a
        // NullPointerException.
        orderBean = (OrderBean) getIntent().getSerializableExtra("ORDER_DETAIL");
        avatarUrl = orderBean.getAvatarurl();
        productName = orderBean.getProductname();
        make = getIntent().getStringExtra("make");
        outTradeNo = orderBean.getPreorder_outtradeno();
        buyTime = UiUtils.joinJsonArgs(orderBean.getPreorder_buytime(), 3);
        // Concatenating with an empty string turns each bean value into text, so later code
        // compares them as strings, for example paymentStatus against "0".
        fullPrice = "" + orderBean.getPreorder_fullprice();
        invoiceHeader = "" + orderBean.getPreorder_invoiceheader();
        notes = "" + orderBean.getPreorder_notes();
        paymentStatus = "" + orderBean.getPreorder_paymentstatus();
        deliveryAddressId = "" + orderBean.getPreorder_deliveryaddressid();
        contacts = orderBean.getPreorder_contacts();
        contactsPhone = orderBean.getPreorder_contactsphonenumber();
        // Avatar options show the same placeholder for loading, empty and failed URLs and round
        // the corners with a radius of 100.
        DisplayImageOptions options = new Builder()
                .showImageOnLoading(R.drawable.order_user_icon)
                .showImageForEmptyUri(R.drawable.order_user_icon)
                .showImageOnFail(R.drawable.order_user_icon)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(false).resetViewBeforeLoading(true)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(100)).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // A join status of 1 means the order already has a comment, so the label and flag start in
        // the commented state.
        if (1 == orderBean.getPreorder_joinstatus()) {
            hasCommented = true;
            commentText.setText("已评论");
        }
        // An empty icon URL is passed as "", which makes the loader show the empty-URI drawable.
        ImageLoader.getInstance().displayImage(TextUtils.isEmpty(userPrefs.getUserIconUrl()) ? ""
                : userPrefs.getUserIconUrl(), userIcon, options);

        userNameText.setText(TextUtils.isEmpty(contacts) ? "" : getString(R.string.lxrx) + contacts);
        userPhoneText.setText(TextUtils.isEmpty(contactsPhone) ? "" : contactsPhone);
        // set the text for mark
        String remark = TextFormatter.format(notes);
        remarkText.setText("备注：" + remark);

        // strike through the second price
        prize2Text.getPaint().setAntiAlias(true);
        prize2Text.getPaint().setFlags(16);
        fullPrizeText.setText(TextUtils.isEmpty(fullPrice) ? "" : "￥" + fullPrice);
        orderNoText.setText(TextUtils.isEmpty(outTradeNo) ? "" : outTradeNo);
        dateText.setText(TextUtils.isEmpty(buyTime) ? "" : buyTime);
        titleText.setText(TextUtils.isEmpty(productName) ? "" : productName);
        prize1Text.setText(TextUtils.isEmpty(fullPrice) ? "" : "￥" + fullPrice);
        prize2Text.setText(TextUtils.isEmpty(fullPrice) ? "" : "￥" + fullPrice);

        sceneText.setText("" + orderBean.getPreorder_scenedes());
        // An amount of exactly 0 shows the unused text, and a positive amount shows the voucher
        // label with its amount, for example 5.0 gives "label (抵扣5.0元)"; a negative amount leaves
        // the layout's text.
        if (orderBean.getPreorder_discountcouponamount2() == 0.0) {
            voucherText.setText("未使用抵扣券");
        } else if (orderBean.getPreorder_discountcouponamount2() > 0.0) {
            voucherText.setText(String.valueOf(orderBean.getPreorder_travellerids()) + " (抵扣"
                    + orderBean.getPreorder_discountcouponamount2() + "元)");
        }
        // Same three-way rule as the voucher above, using the remarks field as the coupon label.
        if (orderBean.getPreorder_discountcouponamount() == 0.0) {
            discountText.setText("未使用优惠券");
        } else if (orderBean.getPreorder_discountcouponamount() > 0.0) {
            discountText.setText(String.valueOf(orderBean.getPreorder_remarks()) + " (抵扣"
                    + orderBean.getPreorder_discountcouponamount() + "元)");
        }
        // Points convert at 0.01 yuan each, so 250 points show a deduction of 2.5 yuan; the double
        // arithmetic can print long decimals for some values.
        if (orderBean.getPreorder_usedpoints() == 0.0) {
            integralText.setText("未使用积分");
        } else if (orderBean.getPreorder_usedpoints() > 0.0) {
            integralText.setText("使用" + orderBean.getPreorder_usedpoints() + "分  (抵扣"
                    + orderBean.getPreorder_usedpoints() * 0.01 + "元)");
        }
        // Replaces the text set earlier for fullPrizeText with the raw full price and no empty
        // check.
        fullPrizeText.setText("￥" + orderBean.getPreorder_fullprice());
        ImageLoader.getInstance().displayImage(avatarUrl, productIcon);
        bindActions();
    }

    /**
     * Chooses the main action and comment visibility from paymentStatus and the refund status, and
     * sets the back and product-detail listeners in every case.
     */
    private void bindActions() {

        // add back listener
        backButton.setOnClickListener(new FinishClickListener2(this));
        // set the payment and refunding status
        if ("0".equals(paymentStatus) ) {

            commentText.setVisibility(View.GONE);
            actionText.setText(getResources().getString(R.string.swtich_to_pay));
            orderTimeText.setText("未支付");
            actionText.setOnClickListener(new OnlineClickListener(this));
        } else {
            // For paid orders the pay time is parsed once and formatted twice: date and time for
            // the order-time field, date only for the attended date; if parsing returns null, both
            // fields stay empty.
            String timeText = "";
            Date date = UiUtils.parseArgsDate(orderBean.getPreorder_paytime());
            if (date != null) {
                timeText = new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale
                        .getDefault())
                        .format(date);
            }
            orderTimeText.setText(TextUtils.isEmpty(timeText) ? "" : timeText);
            if (date != null) {
                timeText = new SimpleDateFormat("yyyy年MM月dd日", Locale
                        .getDefault())
                        .format(date);
            }

            attendedDateText.setText(TextUtils.isEmpty(timeText) ? "" : timeText);
            // Refund actions apply only to orders with a positive price: status 0 offers a refund,
            // 1 shows refunded and 2 shows refund in progress, and any other status leaves the
            // action text unchanged; free orders hide the action entirely.
            if (orderBean.getPreorder_fullprice() > 0) {
                switch (orderBean.getPreorder_refundstatus()) {
                    case 0:
                        commentText.setVisibility(View.VISIBLE);
                        actionText.setText("申请退款");
                        actionText.setOnClickListener(new RefundClickListener2(this));
                        break;
                    case 1:
                        commentText.setVisibility(View.VISIBLE);
                        actionText.setText("已退款");
                        break;
                    case 2:
                        commentText.setVisibility(View.VISIBLE);
                        actionText.setText("退款中");
                        break;
                }
            } else {
                commentText.setVisibility(View.VISIBLE);
                actionText.setVisibility(View.GONE);
            }
            // Every paid order gets the comment listener, whatever its refund status.
            commentText.setOnClickListener(new CommentClickListener(this));

            if ("1".equals(orderBean.getPreorder_refundstatus())) {
                actionText.setText("已退款");
            }
            if ("2".equals(orderBean.getPreorder_refundstatus())) {
                actionText.setText("退款中");
            }
        }
        productDetailButton.setOnClickListener(new ProductClickListener3(this));
    }

    /**
     * Runs RefundTask with the session token and the given trade number as its two string
     * arguments and shows "loading..." while it runs.
     */
    public void startRequest(String outTradeNo) {
        new RefundTask(this, "loading...", true, this)
                .execute(new String[] { sessionToken, outTradeNo });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 4660 that ends with RESULT_OK counts as a finished
        // comment; other results are ignored.
        if (4660 == requestCode
                && RESULT_OK == resultCode) {
            commentText.setText("已评论");
            hasCommented = true;
            // notify the update transaction list
            Intent intent = new Intent("com.ixvitro.yldsports.Fragment.update_receiver");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_details);
        findDetailViews();
        findOrderViews();
        // These three calls must stay in this order: both view lookups fill the fields that
        // loadOrderData writes into.
        loadOrderData();
        // avatarUrl and imageOptions are set inside loadOrderData, so this line must come after
        // it.
        ImageLoader.getInstance().displayImage(avatarUrl, detailImage, imageOptions);
        nameText.setText(productName);

    }
}
