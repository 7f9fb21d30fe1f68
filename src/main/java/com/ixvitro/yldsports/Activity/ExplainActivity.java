/*
 * Fills a fixed question-and-answer screen chosen by the "title_tv" intent extra. The coupon
 * explanation sets four questions and reveals explain_lin; the points explanation sets three. Any
 * other or missing value leaves the layout's own text unchanged. The back button is wired to
 * ExplainBackClickListener after the views are set up.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;

public class ExplainActivity extends BaseActivity {
	private Button backButton;
	private LinearLayout explainLayout;
	private TextView titleText, q1Text, q1AnswerText, q2Text, q2AnswerText, q3Text, q3AnswerText, q4Text, q4AnswerText;
	private String explainType = "";

	private void initViews() {
		backButton = (Button) findViewById(R.id.backBtn);
		titleText = (TextView) findViewById(R.id.project_title);
		explainLayout = (LinearLayout) findViewById(R.id.explain_lin);
		q1Text = (TextView) findViewById(R.id.q1);
		q1AnswerText = (TextView) findViewById(R.id.q1_tv);
		q2Text = (TextView) findViewById(R.id.q2);
		q2AnswerText = (TextView) findViewById(R.id.q2_tv);
		q3Text = (TextView) findViewById(R.id.q3);
		q3AnswerText = (TextView) findViewById(R.id.q3_tv);
		q4Text = (TextView) findViewById(R.id.q4);
		q4AnswerText = (TextView) findViewById(R.id.q4_tv);
		// Comparing with the literal on the left means a missing (null) extra matches neither
		// branch instead of throwing.
		explainType = getIntent().getStringExtra("title_tv");
		if ("优惠券说明".equals(explainType)) {
			titleText.setText("优惠券说明");
			q1Text.setText("Q1:如何获得优惠券?");
			q1AnswerText.setText("1.所有带“券”标识的商品均可领取(领取的优惠券仅限该商品使用).\n2.关注星跃的平台活动，会发放大量高价值的优惠券.");
			q2Text.setText("Q2:优惠券可以做什么?");
			q2AnswerText.setText("1.优惠券可以在购买商品时直接抵扣支付金额.");
			q3Text.setText("Q3:优惠券使用注意事项?");
			q3AnswerText
					.setText("1.\uf06c\t每个订单只可使用一张优惠券，不可叠加使用.\n2.优惠券只能够一次性使用，不可分开使用.\n3.部分优惠券存在有效期和适用范围，使用时请看清规则.");
			// Only the coupon branch touches explainLayout's visibility; the points branch leaves
			// whatever the layout declares.
			explainLayout.setVisibility(View.VISIBLE);
			q4Text.setText("Q4:在哪里能看到优惠券?");
			q4AnswerText.setText("1.你可以在“个人中心>我的优惠”中查看.");
		} else if ("积分说明".equals(explainType)) {
			titleText.setText("积分说明");
			q1Text.setText("Q1:如何获得积分?");
			q1AnswerText.setText("1.购买商品可以获得积分(1元钱=1积分).\n2.购买商品后进行评论可以获得50积分.");
			q2Text.setText("Q2:积分可以做什么?");
			q2AnswerText.setText("1.积分可以在购买商品时直接抵扣支付金额.\n(后面我们将开启积分商城，兑换各种好礼，敬请期待!)");
			q3Text.setText("Q3:积分使用注意事项?");
			q3AnswerText.setText("1.如购买时使用了积分,进行退款操作的话,积分不予退还.\n2.积分不可转移账户,积分永久有效.");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explain_view);
		initViews();
		backButton.setOnClickListener(new ExplainBackClickListener(this));
	}
}
