package com.fentalix.ads;

/**
 * Told once the ad network setup has ended, with or without ad parameters.
 */
public interface MenuListener {
	void onReady();
}
