package com.ixvitro.yldsports.Activity;

import java.util.ArrayList;

/**
 * 列表界面之间共用的数据
 */
class GlobalVars {
	static ArrayList<String> slide_list;
}
