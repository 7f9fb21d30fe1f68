package com.ixvitro.yldsports.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.ixvitro.yldsports.Activity.AdvertisementDeatilActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.bean.ADBeans;

public class    AdvertisementFragment extends Fragment implements OnClickListener {
	private ImageView imageView;
	private ADBeans adBean;// 广告信息对象
	private d_2 imageOptions;


	@Override
	public void onClick(View v) { // 点击事件呀
		Intent toAdvActivity = new Intent(getActivity(),
				AdvertisementDeatilActivity.class);
		toAdvActivity.putExtra("advertisement_deatils", adBean);
		startActivity(toAdvActivity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageOptions = new f_2().a(R.drawable.ic_stub).b(R.drawable.plugin_camera_no_pictures).c(R.drawable.plugin_camera_no_pictures).a(com.a.a.b.a.e.EXACTLY)
				.b(false).a(true).a(new com.a.a.b.c.b(100)).c(true).d(true)
				.a(Bitmap.Config.RGB_565).a();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.image_fragment_layout, container,
				false);
		imageView = (ImageView) view.findViewById(R.id.id_imageview);
		adBean = (ADBeans) getArguments().getSerializable("ADBeans");

		if (adBean != null) {
			if (!TextUtils.isEmpty(adBean.getAds_avatar())) {// 广告图片
				g_2.a().a(adBean.getAds_avatar(),
						imageView, imageOptions);
			}
		}
		imageView.setOnClickListener(this); // 一种注册监听器
		return view;
	}

}
