/*
 * Outcomes of AdManager.checkExchangeState, listed from parameter-fetch states through to point
 * comparisons.
 */
package com.fentalix.ads;

public enum ExchangeCheckResult {
	EGetTrafficExchangeFailed, ENeverGotTrafficExchange, ETrafficExchangeNotOpen, EHaveNotReachLaunchTimeLimit, ENeverGotPointCount, EGetPointCountFailed, EPointCountEnough, EPointCountNotEnough, EHaveGotUseRight
}
