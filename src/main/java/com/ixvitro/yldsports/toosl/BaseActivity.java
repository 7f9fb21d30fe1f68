package com.ixvitro.yldsports.toosl;

import android.support.v4.app.FragmentActivity;

/**
 * 所有界面的基类
 */
public class BaseActivity extends FragmentActivity {
}
