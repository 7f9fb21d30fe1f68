package com.ixvitro.yldsports.library;

/**
 * 下拉刷新的方向模式
 */
public enum Mode {
	DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

	/** ptrMode 属性值: 0 disabled, 1 pullFromStart, 2 pullFromEnd, 3 both, 4 manualOnly */
	static Mode fromInt(int value) {
		switch (value) {
		case 0:
			return DISABLED;
		case 2:
			return PULL_FROM_END;
		case 3:
			return BOTH;
		case 4:
			return MANUAL_REFRESH_ONLY;
		default:
			return PULL_FROM_START;
		}
	}

	boolean canPullDown() {
		return this == PULL_FROM_START || this == BOTH;
	}

	boolean canPullUp() {
		return this == PULL_FROM_END || this == BOTH;
	}
}
