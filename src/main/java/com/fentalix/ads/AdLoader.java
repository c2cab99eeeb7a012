/*
 * Starts a fetch of the ad parameter document, parses the XML it gets back into AdConfig's int
 * switches, and then starts the ad network. start sets exchangeState to EGettingFromNet and starts
 * a RemoteFetchTask. The task's answer comes back through onStreamFetched, which sets
 * exchangeState to success or failure and then calls lifecycle.initAdNetwork in either case.
 */
package com.fentalix.ads;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

import com.fentalix.net.StreamCallback;
import com.fentalix.util.RemoteFetchTask;

import mobi.brironor.stnb10.R;

/**
 * Fetches the ad parameter document from the URL in R.string.ad_params_url into AdConfig's
 * switches, then hands on to initAdNetwork whether or not the parameters arrived.
 */
final class AdLoader implements StreamCallback {
	private Context context;
	private AdLifecycle lifecycle;

	AdLoader(Context context, AdLifecycle lifecycle) {
		this.context = context;
		this.lifecycle = lifecycle;
	}

	final void start() {
		// Set before the task starts, so anything reading AdConfig sees EGettingFromNet until
		// onStreamFetched replaces it.
		AdConfig.exchangeState = ParamsState.EGettingFromNet;
		new RemoteFetchTask(this).execute(new String[] { context.getString(R.string.ad_params_url) });
	}

	@Override
	public final void onStreamFetched(InputStream stream) {
		// A null stream, a parse error or a non-numeric value all end here as EGetParamsFailed,
		// and initAdNetwork is still called below.
		AdConfig.exchangeState = readParams(stream) ? ParamsState.EGetParamsSuccess
				: ParamsState.EGetParamsFailed;
		Log.i("ww-wapsad", "广告参数状态: " + AdConfig.exchangeState);
		lifecycle.initAdNetwork();
	}

	/**
	 * Each tag carries the AdConfig switch of its name; tags left out keep their value.
	 */
	private static boolean readParams(InputStream stream) {
		if (stream == null) {
			return false;
		}
		// Try-with-resources closes the stream on both the success path and the failure path.
		try (stream) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(stream, "utf-8");
			// Only start tags are looked at, and unknown tag names are skipped. For a known tag,
			// nextText consumes its text, so the loop moves on past its end tag.
			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
				if (eventType != XmlPullParser.START_TAG) {
					continue;
				}
				String name = parser.getName();
				if ("pointsPrice".equals(name)) {
					// A value such as "lots" makes parseInt throw, so the method returns false.
					// Switches set by earlier tags keep their new values.
					AdConfig.pointsPrice = Integer.parseInt(parser.nextText().trim());
				} else if ("offersEnabled".equals(name)) {
					AdConfig.offersEnabled = Integer.parseInt(parser.nextText().trim());
				} else if ("miniAdEnabled".equals(name)) {
					AdConfig.miniAdEnabled = Integer.parseInt(parser.nextText().trim());
				} else if ("bannerEnabled".equals(name)) {
					AdConfig.bannerEnabled = Integer.parseInt(parser.nextText().trim());
				} else if ("launchLimit".equals(name)) {
					AdConfig.launchLimit = Integer.parseInt(parser.nextText().trim());
				} else if ("popupEnabled".equals(name)) {
					AdConfig.popupEnabled = Integer.parseInt(parser.nextText().trim());
				} else if ("networkAdEnabled".equals(name)) {
					AdConfig.networkAdEnabled = Integer.parseInt(parser.nextText().trim());
				}
			}
			// Reaching END_DOCUMENT counts as success even when none of the known tags appeared.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
