/*
 * Shows a localized alert for a points outcome, reading its wording from an asset XML file named
 * after the given package. The file is parsed once per call into title, message and button
 * strings. Placeholders are filled with the price and the current balance. Two of the three
 * outcomes get a button that opens the offers wall through the owning AdManager.
 */
package com.fentalix.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

import com.fentalix.util.StringUtil;

public final class AdPromptDialog {
	private Context context;
	AdManager adManager;

	public AdPromptDialog(Context context, AdManager adManager) {
		this.context = context;
		this.adManager = adManager;
	}

	/**
	 * Returns without showing anything if the context is null, the asset cannot be opened, or
	 * parsing throws. Any tag missing from the file leaves its string empty.
	 */
	public final void showPrompt(PointsResult result, String packageName) {
		String prefix = "";
		String postfix = "";
		String noUseRightTitle = "";
		String noUseRightMessage = "";
		String getPointsButton = "";
		String notEnoughTitle = "";
		String notEnoughMessage = "";
		String failedTitle = "";
		String failedMessage = "";
		String backButton = "";

		InputStream stream;
		try {
			if (this.context == null) {
				return;
			}

			stream = this.context.getResources().getAssets()
					.open(packageName + ".xml");
			if (stream == null) {
				return;
			}
		} catch (Exception e) {
			return;
		}

		// Each recognized start tag stores its text content. If a tag appears twice, the later
		// text replaces the earlier one.
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(stream, "utf-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("waps_ad_prefix".equals(parser.getName())) {
						prefix = parser.nextText();
					}
					if ("waps_ad_postfix".equals(parser.getName())) {
						postfix = parser.nextText();
					}
					if ("waps_ad_no_use_right1".equals(parser.getName())) {
						noUseRightTitle = parser.nextText();
					}
					if ("waps_ad_no_use_right2".equals(parser.getName())) {
						noUseRightMessage = parser.nextText();
					}
					if ("waps_ad_get_points_for_free".equals(parser.getName())) {
						getPointsButton = parser.nextText();
					}
					if ("waps_ad_points_not_enough1".equals(parser.getName())) {
						notEnoughTitle = parser.nextText();
					}
					if ("waps_ad_points_not_enough2".equals(parser.getName())) {
						notEnoughMessage = parser.nextText();
					}
					if ("waps_ad_get_points_failed1".equals(parser.getName())) {
						failedTitle = parser.nextText();
					}
					if ("waps_ad_get_points_failed2".equals(parser.getName())) {
						failedMessage = parser.nextText();
					}
					if ("waps_ad_back".equals(parser.getName())) {
						backButton = parser.nextText();
					}
					break;
				default:
					break;
				}
				// The loop advances with next() after nextText() has already moved to the end tag
				// of a matched element, so parsing continues from there.
				eventType = parser.next();
			}
			stream.close();
		} catch (Exception e) {
			return;
		}

		// The failure case gets only a dismiss button. The other two cases get an action button
		// that opens the offers wall.
		switch (result) {
		case EGetPointsFailed:
			AlertDialog.Builder failedBuilder = new AlertDialog.Builder(
					this.context);
			failedBuilder.setTitle(failedTitle);
			failedBuilder.setMessage(failedMessage);
			failedBuilder.setNegativeButton(backButton, null);
			failedBuilder.show();
			break;
		case EPointsNotEnough:
			if (prefix == null)
				prefix = "";
			// Example: prefix "", message "Need # points, you have @", price 50, count 20 gives
			// "Need 50 points, you have 20". Only the first "#" and the first "@" are replaced.
			String notEnoughRaw = prefix + notEnoughMessage;
			String notEnoughText = StringUtil.replaceFirst(notEnoughRaw, "#",
					Integer.toString(AdConfig.pointsPrice));
			notEnoughText = StringUtil.replaceFirst(notEnoughText, "@",
					Integer.toString(adManager.getPointCount()));
			// In the button text "@" stands for the price, not the balance.
			String notEnoughButton = StringUtil.replaceFirst(getPointsButton, "@",
					Integer.toString(AdConfig.pointsPrice));
			AlertDialog.Builder notEnoughBuilder = new AlertDialog.Builder(
					this.context);
			notEnoughBuilder.setTitle(notEnoughTitle);
			notEnoughBuilder.setMessage(notEnoughText);
			notEnoughBuilder.setPositiveButton(notEnoughButton, new CancelClickListener(this));
			notEnoughBuilder.show();
			break;
		case ENoUseRight:
			if (prefix == null)
				prefix = "";
			String noRightText = prefix + noUseRightMessage;
			noRightText = StringUtil.replaceFirst(noRightText, "#",
					Integer.toString(AdConfig.pointsPrice));
			noRightText = StringUtil.replaceFirst(noRightText, "@",
					Integer.toString(adManager.getPointCount()));
			// Only the no-use-right message gets the postfix appended.
			if (postfix != null)
				noRightText = noRightText + postfix;
			String noRightButton = StringUtil.replaceFirst(getPointsButton, "@",
					Integer.toString(AdConfig.pointsPrice));
			AlertDialog.Builder noRightBuilder = new AlertDialog.Builder(
					this.context);
			noRightBuilder.setTitle(noUseRightTitle);
			noRightBuilder.setMessage(noRightText);
			noRightBuilder.setPositiveButton(noRightButton, new OffersClickListener(this));
			noRightBuilder.show();
			break;
		default:
			return;
		}
	}
}
