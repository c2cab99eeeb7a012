/*
 * Runs ApkDownloadTask against a local HttpServer on a free port with two routes. One route sends
 * a declared Content-Length. The other passes length 0, which HttpServer sends chunked, so the
 * client learns no size. The first test checks the size read, the package name and the saved
 * bytes. The second checks that the unknown size is tried once more, then shows a toast and leaves
 * the DownloadManager reset.
 */
package com.dorlalin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fentalix.ads.TestApp;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The offer wall's download, run by the download part against a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkDownloadTaskTest {
	private static final byte[] APK = "not really an apk, but bytes to save".getBytes();
	private HttpServer server;
	private Application context;
	private final AtomicInteger unknownRequests = new AtomicInteger();

	@Before
	public void setUp() throws Exception {
		// reset makes AsyncTasks run inline, so execute plus TestApp.idle finishes the whole
		// download before the asserts run.
		TestApp.reset();
		context = RuntimeEnvironment.getApplication();
		// Port 0 lets the system pick a free port, and url() reads the chosen port back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/game.apk", exchange -> {
			exchange.sendResponseHeaders(200, APK.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(APK);
			}
		});
		server.createContext("/unknown.apk", exchange -> {
			// Counts requests to this route, so the test can show exactly one retry took place.
			unknownRequests.incrementAndGet();
			exchange.sendResponseHeaders(200, 0);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(APK);
			}
		});
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Test
	public void readsTheSizeThenDownloadsIntoTheAppFiles() throws Exception {
		ApkDownloadTask task = new ApkDownloadTask(new DownloadManager(context), context,
				url("/game.apk?pkg=com.example.game&from=wall"), "game");
		task.execute();
		TestApp.idle();

		assertEquals(APK.length, task.contentLength);
		assertEquals("com.example.game", task.packageName);
		File saved = context.getFileStreamPath("game.apk");
		assertEquals(saved, task.owner.targetFile);
		assertArrayEquals(APK, Files.readAllBytes(saved.toPath()));
	}

	@Test
	public void unknownSizeIsTriedAgainOnceThenReportedFailed() {
		DownloadManager manager = new DownloadManager(context);
		new ApkDownloadTask(manager, context, url("/unknown.apk"), "game").execute();
		TestApp.idle();

		// Two requests means the first try plus one retry. After that, the manager is ready again
		// and holds no target file.
		assertEquals(2, unknownRequests.get());
		assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
		assertTrue(manager.ready);
		assertEquals(null, manager.targetFile);
	}
}
