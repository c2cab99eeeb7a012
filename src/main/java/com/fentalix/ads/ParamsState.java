/*
 * Fetch states of the exchange parameters. AdManager checks only the failed and not-yet-fetched
 * states.
 */
package com.fentalix.ads;

/**
 * 流量交换参数的状态
 */
public enum ParamsState {
	EHaveNotGotParams, EGettingFromNet, EGettingFromNet1, EGettingFromNet2, EGetParamsFailed, EGetParamsSuccess
}
