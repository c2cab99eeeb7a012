package com.dorlalin;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the SDK's mini ad strip: DisplayAd puts the banner's placeholder into the layout.
 */
public final class MiniAdView {
	private final AdView adView;

	public MiniAdView(Activity activity, LinearLayout layout) {
		adView = new AdView(activity, layout);
	}

	public void DisplayAd(int refreshSeconds) {
		adView.DisplayAd(refreshSeconds);
	}
}
