package com.fentalix.ads;

/**
 * Gets the exchange check's answer: 0 lets the pick go ahead, 1 means points are short.
 */
public interface MenuCallback {
	void onResult(int result);
}
