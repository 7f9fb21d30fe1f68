/*
 * Shows the image paths passed in the "imagesRes" extra as a grid through PhotographAdapter.
 * GoodsPhotographItemClickListener handles taps on grid items, and
 * GoodsPhotographBackClickListener handles the back button.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.PhotographAdapter;
import com.ixvitro.yldsports.toosl.BaseActivity;

import java.util.ArrayList;

public class GoodsPhotographActivity extends BaseActivity {
	Button backButton;
	ArrayList imagePaths;
	GridView photoGrid;
	private RelativeLayout titleLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_photograph);
		imagePaths = new ArrayList();
		// Replaces the empty list just created; without the extra, imagePaths becomes null and
		// null is what the adapter receives.
		imagePaths = getIntent().getStringArrayListExtra("imagesRes");
		backButton = (Button) findViewById(R.id.backBtn);
		photoGrid = (GridView) findViewById(R.id.photograph_gv);
		titleLayout = (RelativeLayout) findViewById(R.id.id_top_title);
		backButton.setOnClickListener(new GoodsPhotographBackClickListener(this));
		// 10 px gaps both between columns and between rows.
		photoGrid.setHorizontalSpacing(10);
		photoGrid.setVerticalSpacing(10);
		PhotographAdapter adapter = new PhotographAdapter(this, imagePaths);
		photoGrid.setAdapter(adapter);
		photoGrid.setOnItemClickListener(new GoodsPhotographItemClickListener(this));
	}

}
