package com.ixvitro.yldsports.toosl;

/**
 * 交给连连支付服务的回调
 */
class PayCallback implements com.yintong.a.a.d {
	final PayHelper helper;

	PayCallback(PayHelper helper) {
		this.helper = helper;
	}
}
