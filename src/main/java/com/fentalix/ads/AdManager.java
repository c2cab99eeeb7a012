/*
 * Coordinates the ad network connection, the point balance and the persisted launch counter that
 * gate a paid feature. startAdLoading hands this object to AdLoader as its AdLifecycle, and
 * initAdNetwork then builds the AppConnect that most other calls need. requestPoints asks
 * AppConnect for the balance, which arrives later through getUpdatePoints or
 * getUpdatePointsFailed. checkExchangeState combines those results with the shared AdConfig
 * switches and the launch count. requestExchange turns that outcome into a 0 or 1 menu result,
 * retrying once after a delay while data is still missing.
 */
package com.fentalix.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;

import com.dorlalin.AppConnect;
import com.dorlalin.MiniAdView;
import com.dorlalin.UpdatePointsNotifier;

import com.fentalix.util.LoadingDialog;

import mobi.brironor.stnb10.R;

public final class AdManager implements AdLifecycle, UpdatePointsNotifier {
	private AppConnect appConnect;
	/**
	 * Point fetch state: 0 until a reply arrives, 1 after getUpdatePoints, and -1 after
	 * getUpdatePointsFailed.
	 */
	private int pointsStatus;
	private MenuListener statusListener;
	private int launchCount;
	private Context context;
	private int pointCount;
	private PointsCallback pendingCallback;
	private AdLoader adLoader;

	public AdManager(Context context, MenuListener statusListener) {
		this.pointsStatus = 0;
		this.launchCount = 0;
		this.context = context;
		this.statusListener = statusListener;
		this.pendingCallback = null;

		if (this.context != null) {
			SharedPreferences preferences = this.context.getSharedPreferences(
					"WapsAd", Context.MODE_PRIVATE);
			// The launch count survives restarts because recordLaunch writes each increment back
			// under this same key.
			this.launchCount = preferences.getInt("WapsAd_launch_times", 0);
		}
	}

	/**
	 * The checks run in a fixed priority order, and the first match wins. A stored per-package
	 * grant beats everything, then the parameter-fetch state, the offers switch, the launch limit,
	 * the point-fetch state and finally the balance comparison.
	 */
	public final ExchangeCheckResult checkExchangeState(String packageName) {
		boolean hasUseRight = this.context.getSharedPreferences("waps_ad", Context.MODE_PRIVATE)
				.getBoolean(packageName, false);
		ExchangeCheckResult result;

		if (hasUseRight) {
			Log.i("ww-wapsad", "已获得了该项功能的使用权限");
			result = ExchangeCheckResult.EHaveGotUseRight;
		} else if (AdConfig.exchangeState == ParamsState.EGetParamsFailed) {
			Log.i("ww-wapsad", "获取流量交换信息失败");
			result = ExchangeCheckResult.EGetTrafficExchangeFailed;
		} else if (AdConfig.exchangeState == ParamsState.EHaveNotGotParams) {
			Log.i("ww-wapsad", "尚未获取流量交换信息");
			result = ExchangeCheckResult.ENeverGotTrafficExchange;
		} else if (AdConfig.offersEnabled == 0) {
			Log.i("ww-wapsad", "流量交换没开");
			result = ExchangeCheckResult.ETrafficExchangeNotOpen;
		} else if (AdConfig.launchLimit > this.launchCount) {
			Log.i("ww-wapsad", "尚未达到流量交换的启动次数限制");
			result = ExchangeCheckResult.EHaveNotReachLaunchTimeLimit;
		} else if (this.pointsStatus == 0) {
			Log.i("ww-wapsad", "尚未获取金币数量");
			result = ExchangeCheckResult.ENeverGotPointCount;
		} else if (this.pointsStatus == -1) {
			Log.i("ww-wapsad", "获取金币数量失败");
			result = ExchangeCheckResult.EGetPointCountFailed;
		} else if (this.pointCount >= AdConfig.pointsPrice) {
			Log.i("ww-wapsad", "金币数足够 " + Integer.toString(this.pointCount)
					+ " " + Integer.toString(AdConfig.pointsPrice));
			result = ExchangeCheckResult.EPointCountEnough;
		} else {
			Log.i("ww-wapsad", "金币数不足 " + Integer.toString(this.pointCount)
					+ " " + Integer.toString(AdConfig.pointsPrice));
			result = ExchangeCheckResult.EPointCountNotEnough;
		}

		return result;
	}

	public final void startAdLoading() {
		// A stored false under waps_ad_status skips loading entirely. A missing key defaults to
		// true, so ads load.
		if (!this.context.getSharedPreferences("waps_ad", Context.MODE_PRIVATE).getBoolean(
				"waps_ad_status", true)) {
			Log.i("ww-wapsad", "您已在本地获得了屏蔽所有广告的权限");
		} else {
			this.adLoader = new AdLoader(context, this);
			this.adLoader.start();
		}
	}

	public final void showMiniAd(Activity activity) {
		if ((this.appConnect != null) && (AdConfig.miniAdEnabled == 1)) {
			Log.i("ww-wapsad", "迷你广告条可以展示");
			LinearLayout linearLayout = (LinearLayout) activity
					.findViewById(R.id.miniAdLinearLayout);
			MiniAdView miniAdView = new MiniAdView(activity, linearLayout);
			miniAdView.DisplayAd(10);
		} else {
			Log.i("ww-wapsad", "迷你广告条没有展示");
		}
	}

	public final void requestExchange(MenuCallback menuCallback, String packageName) {
		Log.i("ww-wapsad", "点击了流量交换按钮");
		ExchangeCheckResult result = checkExchangeState(packageName);
		// Only a shortfall in points yields 1. The four outcomes below yield 0 right away, and
		// every remaining (not-yet-known or failed) state waits and re-checks.
		if (result == ExchangeCheckResult.EPointCountNotEnough) {
			menuCallback.onResult(1);
		} else if ((result == ExchangeCheckResult.EPointCountEnough)
				|| (result == ExchangeCheckResult.ETrafficExchangeNotOpen)
				|| (result == ExchangeCheckResult.EHaveNotReachLaunchTimeLimit)
				|| (result == ExchangeCheckResult.EHaveGotUseRight)) {
			menuCallback.onResult(0);
		} else {
			LoadingDialog loadingDialog = new LoadingDialog(this.context);
			loadingDialog.show("please wait...");
			// The check reruns once, 10 seconds later, giving pending point or parameter replies
			// time to arrive. DelayedCheckTask then dismisses the dialog and reports.
			new Handler().postDelayed(new DelayedCheckTask(this,
					loadingDialog, packageName, menuCallback), 10000L);
		}
	}

	public final void showPrompt(PointsResult pointsResult, String packageName) {
		if (this.context != null) {
			new AdPromptDialog(this.context, this).showPrompt(pointsResult,
					packageName);
		}
	}

	public final void requestPoints() {
		this.pendingCallback = null;

		if (this.appConnect != null) {
			Log.i("ww-wapsad", "正在获取积分");
			// Passes this object as the notifier, so the balance lands in getUpdatePoints or
			// getUpdatePointsFailed asynchronously.
			this.appConnect.getPoints(this);
		} else {
			Log.i("ww-wapsad", "没有获取积分");
		}
	}

	/**
	 * Encodes the fetch state into the number: -1 means the fetch failed, -2 means no reply yet,
	 * otherwise the last reported balance. Prompt text shows these values as they are.
	 */
	public final int getPointCount() {
		int pointCount;
		if (this.pointsStatus == -1) {
			pointCount = -1;
		} else if (this.pointsStatus == 0) {
			pointCount = -2;
		} else {
			pointCount = this.pointCount;
		}
		return pointCount;
	}

	public final void spendPoints() {
		this.pendingCallback = null;
		if (this.appConnect != null)
			this.appConnect.spendPoints(AdConfig.pointsPrice, this);
	}

	public final void showOffers() {
		if ((this.appConnect != null) && (AdConfig.offersEnabled == 1)) {
			Log.i("ww-wapsad", "积分墙可以展示");
			this.appConnect.showOffers(this.context);
		} else {
			Log.i("ww-wapsad", "积分墙没有展示");
		}
	}

	@Override
	public final void initAdNetwork() {
		if (AdConfig.networkAdEnabled == 1) {
			Log.i("ww-wapsad", "网络广告总开关状态为：开。正获取万普广告");
			try {
				// Casts the context to Activity to read the package name, which also names the ad
				// view activity class registered below.
				String packageName = this.context.getPackageManager()
						.getPackageInfo(((Activity) context).getPackageName(),
								PackageManager.GET_CONFIGURATIONS).packageName;
				this.appConnect = AppConnect.getInstance(
						"YOUR_WAPS_APP_ID", "gfan",
						this.context);
				AppConnect.getInstance(this.context).setAdViewClassName(
						packageName + ".MobiAdActivity");
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// appConnect stays null if the package lookup threw, because the assignment comes
			// after that call.
			if (this.appConnect != null)
				this.appConnect.setCrashReport(true);
		} else if (AdConfig.networkAdEnabled == 0) {
			Log.i("ww-wapsad", "广告总开关状态为：关");
		}

		if (this.statusListener != null)
			this.statusListener.onReady();
	}

	@Override
	public final void finalize() {
		if (this.appConnect != null) {
			this.appConnect.finalize();
		}
	}

	/**
	 * Increments in memory and then commits to preferences, so checkExchangeState's launch-limit
	 * test sees the new value immediately.
	 */
	public final void recordLaunch() {
		this.launchCount++;
		if (this.context != null) {
			SharedPreferences.Editor edit = this.context.getSharedPreferences(
					"WapsAd", Context.MODE_PRIVATE).edit();
			edit.putInt("WapsAd_launch_times", this.launchCount).commit();
		}
	}

	@Override
	public final void getUpdatePoints(String currencyName, int pointTotal) {
		// Marks the balance as known so getPointCount and checkExchangeState stop reporting the
		// fetch as pending.
		this.pointsStatus = 1;
		this.pointCount = pointTotal;
		Log.i("ww-wapsad", "获取金币数成功: " + this.pointCount);
	}

	@Override
	public final void getUpdatePointsFailed(String error) {
		Log.i("ww-wapsad", "获取金币数量失败");
		this.pointsStatus = -1;
	}
}
