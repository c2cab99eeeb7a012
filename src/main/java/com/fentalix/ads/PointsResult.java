package com.fentalix.ads;

/**
 * 积分提示的可能情况
 */
public enum PointsResult {
	/**
	 * 获取积分失败
	 */
	EGetPointsFailed,
	/**
	 * 积分不足
	 */
	EPointsNotEnough,
	/**
	 * 尚未获得使用权
	 */
	ENoUseRight;
}
