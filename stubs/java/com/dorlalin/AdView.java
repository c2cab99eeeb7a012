package com.dorlalin;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the SDK's banner: DisplayAd puts one plain placeholder into the given layout.
 */
public final class AdView {
	private final Context context;
	private final LinearLayout layout;

	public AdView(Context context, LinearLayout layout) {
		this.context = context;
		this.layout = layout;
	}

	public void DisplayAd(int refreshSeconds) {
		TextView placeholder = new TextView(context);
		placeholder.setText("Ad");
		placeholder.setBackgroundColor(0xFFFFE082);
		placeholder.setTextColor(0xFF000000);
		layout.addView(placeholder);
	}
}
