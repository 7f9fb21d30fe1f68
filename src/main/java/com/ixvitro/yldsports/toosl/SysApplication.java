package com.ixvitro.yldsports.toosl;

import android.app.Activity;

import android.os.Build;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 记录打开的界面, 退出时一并关闭
 */
public class SysApplication {

	private static SysApplication instance;
	private List<Activity> activities = new LinkedList<Activity>();

	private SysApplication() {
	}

	public synchronized static SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	// 添加Activity到容器中
	public void addActivity(Activity activity) {
		Iterator<Activity> it = activities.iterator();
		while (it.hasNext()) {
			Activity a = it.next();
			if (a == null || a.isFinishing()
					|| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && a.isDestroyed())) {
				it.remove();
			}
		}
		activities.add(activity);
	}

	// 关闭所有记录的Activity
	public void exit() {
		for (Activity activity : activities) {
			if (activity != null) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
