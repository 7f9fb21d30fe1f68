/*
 * Shows a form for commenting on an order, reading the product, order, vendor and display-name
 * extras and the stored user id, name and an encrypted key. It binds a radio group for the comment
 * level, three rating bars and a text box whose hint is drawn at 15 dip. The display name is shown
 * only when one is passed. Publish and back go to listener classes given this activity, which
 * reach the package-private fields set here.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserPrefs;

public class CommentActivity extends BaseActivity{
	/**
	 * Text fields for the comment body and tags; only their declarations are here, and the
	 * listeners sharing this activity work with them.
	 */
	String commentBody;//评论内容
	String contentTag, serviceTag;//服务标签
	String attitudeTag;//态度标签

	RelativeLayout loadingLayout;
	ProgressWheel loadingWheel;
	Context context;
	private String serverAddress;
	/**
	 * Both listeners are built during field initialization with this activity, before onCreate
	 * runs, so their constructors run before any view exists.
	 */
	private android.widget.RadioGroup.OnCheckedChangeListener checkedListener = new CommentLevelListener(this);//评论星级监听器
	private View.OnFocusChangeListener focusListener = new CommentHintFocusListener(this);//评论框焦点监听器
	RadioGroup ratingGroup;//星级
	RatingBar satisfactionBar, teachingBar, facilitiesBar;
	RadioButton goodRadio, lnRadio,differenceRadio;
	EditText commentEdit;
	TextView nameView;
	Button publishButton;
	Button backButton;
	/**
	 * token holds whatever UserPrefs returns from getUserName, and sessionKey holds the result of
	 * PasswordEncryptor.encrypt for this activity.
	 */
	String userId = "", token = "", sessionKey = "";
	String productId = "";//少儿培训产品编号
	String orderId = "";//订单编号
	String commentName = "";//评论名称
	String vendorId = "";//供应商编号
	/**
	 * Starts as "1" and keeps that value unless the level listener changes it.
	 */
	String selectedLevel ="1";//被选中的评论等级

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment);
		context=this;
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress", getString(R.string.defaultServerAddress));
		// Each extra is null when the caller did not pass it, replacing the empty-string defaults
		// above.
		productId = getIntent().getStringExtra("product_id");
		orderId = getIntent().getStringExtra("OID");
		vendorId = getIntent().getStringExtra("product_vendorid");
		commentName = getIntent().getStringExtra("CommentName");
		UserPrefs prefs = new UserPrefs(this.getApplicationContext());
		userId = prefs.getUid();
		token = prefs.getUserName();
		sessionKey = PasswordEncryptor.encrypt(this);

		// 获取各个控件的对象
		ratingGroup=(RadioGroup) findViewById(R.id.menu);
		satisfactionBar = (RatingBar) findViewById(R.id.Satisfaction);
		teachingBar=(RatingBar) findViewById(R.id.teaching);
		facilitiesBar=(RatingBar) findViewById(R.id.Facilities);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingWheel = (ProgressWheel) findViewById(R.id.loadingSpinner);
		goodRadio = (RadioButton) findViewById(R.id.good);
		lnRadio = (RadioButton) findViewById(R.id.ln);
		backButton = (Button) findViewById(R.id.backBtn); 
		differenceRadio = (RadioButton) findViewById(R.id.difference);
		commentEdit = (EditText) findViewById(R.id.comment_content);
		publishButton = (Button) findViewById(R.id.publish);
		
		// Attached before the name and hint set-up below, so a level change from this point on
		// reaches the listener.
		ratingGroup.setOnCheckedChangeListener(checkedListener);
		nameView = (TextView) findViewById(R.id.comment_name);
		// Both null and "" hide the name view; any other value is shown as passed.
		if (commentName == null || commentName.equals("")) {
			nameView.setVisibility(View.GONE);
		} else {
			nameView.setVisibility(View.VISIBLE);
			nameView.setText(commentName);
		}
		SpannableString comment = new SpannableString(context.getString(R.string.fabiao));
		// Draws the whole hint at 15 dip, a little larger than the 12 dip hints on the other
		// forms.
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);// 第一个参数是字号，第二个参数是单位是否为dip
		comment.setSpan(ass, 0, comment.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		commentEdit.setHint(new SpannedString(comment));
		commentEdit.getOnFocusChangeListener();
		// Publish and back are both handled by listener classes built with this activity.
		publishButton.setOnClickListener(new CommentSubmitListener(this));
		backButton.setOnClickListener(new CommentCloseListener(this));
	}
}
