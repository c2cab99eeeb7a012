package com.fentalix.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorlalin.AppConnect;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import mobi.brironor.board.GameConfig;
import mobi.brironor.stnb10.LaunchView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as a user would, in a clean state, and serves the ad parameter stand-in.
 */
public final class TestApp {
	/** Clears what a process start would: the ad switches, the balance and the launch count. */
	public static void reset() {
		AdConfig.exchangeState = ParamsState.EHaveNotGotParams;
		AdConfig.pointsPrice = AdConfig.offersEnabled = AdConfig.miniAdEnabled = AdConfig.bannerEnabled = -1;
		AdConfig.launchLimit = AdConfig.popupEnabled = AdConfig.networkAdEnabled = -1;
		AppConnect.setPoints(0);
		GameConfig.openGameNum = 0;
		GameConfig.points = 0;
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** Serves stubs/ad_params.xml where R.string.ad_params_url points. */
	public static HttpServer serveParams() throws Exception {
		byte[] body = Files.readAllBytes(Paths.get("stubs/ad_params.xml"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18090), 0);
		server.createContext("/ad_params.xml", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the launcher screen and gives the screen it opens once loading has ended. */
	public static Intent launch() {
		Activity launch = Robolectric.buildActivity(LaunchView.class).setup().get();
		idle();
		return shadowOf(launch).getNextStartedActivity();
	}

	public static <T extends Activity> T start(Class<T> screen) {
		T activity = Robolectric.buildActivity(screen).setup().get();
		idle();
		return activity;
	}

	private TestApp() {
	}
}
