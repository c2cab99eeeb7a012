/*
 * Static ad settings shared across the package. Each integer switch starts at -1, meaning not yet
 * set, and AdManager reads these switches to decide which ads and exchange checks apply.
 */
package com.fentalix.ads;

/**
 * 广告的一些参数定义
 */
public final class AdConfig {
	// 广告配置参数
	protected static String appId;
	protected static String appKey;
	protected static String channel;
	protected static String userId;
	protected static ParamsState exchangeState = ParamsState.EHaveNotGotParams;

	/**
	 * Price in points: spendPoints deducts it and checkExchangeState compares the current count
	 * against it.
	 */
	protected static int pointsPrice = -1;
	protected static int offersEnabled = -1;
	protected static int miniAdEnabled = -1;
	protected static int bannerEnabled = -1;
	protected static int launchLimit = -1;
	protected static int popupEnabled = -1;
	protected static int networkAdEnabled = -1;

	protected static int adCounter = 0;
}
