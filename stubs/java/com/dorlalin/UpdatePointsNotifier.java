package com.dorlalin;

/**
 * Stand-in for the ad and points SDK's balance callback: the SDK answers a balance request or a
 * spend through these two methods.
 */
public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
