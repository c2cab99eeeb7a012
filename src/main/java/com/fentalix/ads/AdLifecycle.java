package com.fentalix.ads;

/**
 * Called by AdLoader once the ad parameters have been fetched or have failed.
 */
public interface AdLifecycle {
	void initAdNetwork();
}
