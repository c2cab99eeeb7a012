package com.dorlalin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad and points SDK's entry point. It keeps the points balance on this machine:
 * the balance starts unpaid at 0, nothing in the app raises it, and only a test's own call to
 * setPoints sets it. Like the SDK, it answers a balance request or a spend later, on the main
 * thread. showOffers opens the activity named by setAdViewClassName.
 */
public final class AppConnect {
	private static AppConnect instance;
	private static int points;
	private String adViewClassName;

	private AppConnect() {
	}

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public static AppConnect getInstance(String appId, String channel, Context context) {
		return getInstance(context);
	}

	/** For tests only: the balance a test's user holds. */
	public static void setPoints(int balance) {
		points = balance;
	}

	public void setAdViewClassName(String className) {
		adViewClassName = className;
	}

	public void setCrashReport(boolean enabled) {
	}

	/** The stand-in holds nothing to release. */
	@Override
	public void finalize() {
	}

	public void getPoints(final UpdatePointsNotifier notifier) {
		final int balance = points;
		reply(new Runnable() {
			public void run() {
				notifier.getUpdatePoints("coins", balance);
			}
		});
	}

	public void spendPoints(int amount, final UpdatePointsNotifier notifier) {
		if (amount > points) {
			reply(new Runnable() {
				public void run() {
					notifier.getUpdatePointsFailed("not enough coins");
				}
			});
			return;
		}
		points -= amount;
		getPoints(notifier);
	}

	private static void reply(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	/** Opens the offer wall once the SDK has been told its activity. */
	public void showOffers(Context context) {
		if (adViewClassName != null) {
			context.startActivity(new Intent().setClassName(context, adViewClassName));
		}
	}

	/** The texts that the download part shows, by key. */
	public static Map<String, String> loadMessages(Context context) {
		Map<String, String> messages = new HashMap<String, String>();
		messages.put("failed_to_download", "Download failed");
		messages.put("reminder", "Reminder");
		messages.put("app_already_exists", "This app has been downloaded already.");
		messages.put("install", "Install");
		messages.put("download_again", "Download again");
		messages.put("waitting_for_download", "Waiting for the download");
		return messages;
	}
}
