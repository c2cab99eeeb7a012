/*
 * Drives the points layer through Robolectric. It covers the main menu past the launch limit with
 * the parameter server up, and the locked-category prompt whose buttons open MobiAdActivity. It
 * also covers a paid category pick with its level spend, the order of results from
 * checkExchangeState, AdLoader's failure handling, and StringUtil.replaceFirst. Each test starts
 * from TestApp.reset, and a server is stopped in tearDown when one was started.
 */
package com.fentalix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Gallery;
import android.widget.LinearLayout;

import com.dorlalin.AppConnect;
import com.dorlalin.UpdatePointsNotifier;
import com.fentalix.util.StringUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;

import mobi.brironor.board.GameConfig;
import mobi.brironor.stnb10.EnterGameActivity;
import mobi.brironor.stnb10.GameActivity;
import mobi.brironor.stnb10.GameMainMenuActivity;
import mobi.brironor.stnb10.GameSubmenuActivity;
import mobi.brironor.stnb10.MobiAdActivity;
import mobi.brironor.stnb10.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The points layer: ad parameters, the exchange check, the prompts and the offer wall.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private HttpServer server;

	@Before
	public void setUp() {
		TestApp.reset();
	}

	@After
	public void tearDown() {
		// Only tests that called serveParams hold a server. It binds a fixed port, so a server
		// left running would block the next bind.
		if (server != null) {
			server.stop(0);
		}
	}

	/** Two launches with the parameter server up pass its launch limit of 2. */
	private GameMainMenuActivity mainMenuPastTheLaunchLimit() throws Exception {
		// The server has to be up before the launches, since their parameter fetch reads from it.
		server = TestApp.serveParams();
		TestApp.launch();
		TestApp.launch();
		return TestApp.start(GameMainMenuActivity.class);
	}

	private static void pickCategory(GameMainMenuActivity menu) {
		((Gallery) menu.findViewById(R.id.gallery)).performItemClick(null, 0, 0);
		TestApp.idle();
	}

	private static String nextScreen(Activity from) {
		// getNextStartedActivity removes the intent it returns, so each call sees only screens
		// started since the previous call.
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void shortBalanceShowsTheNoUseRightPromptWhoseButtonOpensTheOfferWall() throws Exception {
		GameMainMenuActivity menu = mainMenuPastTheLaunchLimit();
		// One child in the mini ad layout means the placeholder view was added there once.
		assertEquals(1, ((LinearLayout) menu.findViewById(R.id.miniAdLinearLayout)).getChildCount());

		pickCategory(menu);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Category locked", shadowOf(prompt).getTitle().toString());
		// 30 is the category price and 0 is the balance left by reset.
		assertEquals("This category is locked. Opening it costs 30 coins; you have 0. Coins are earned on the offer wall.",
				shadowOf(prompt).getMessage().toString());
		assertEquals("Get 30 coins for free", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// This positive button and the three coin buttons checked below all open MobiAdActivity.
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		assertEquals(MobiAdActivity.class.getName(), nextScreen(menu));

		menu.findViewById(R.id.make_coin_btn_2).performClick();
		assertEquals(MobiAdActivity.class.getName(), nextScreen(menu));
		EnterGameActivity enter = TestApp.start(EnterGameActivity.class);
		enter.findViewById(R.id.make_coin_btn_1).performClick();
		assertEquals(MobiAdActivity.class.getName(), nextScreen(enter));
		GameSubmenuActivity list = TestApp.start(GameSubmenuActivity.class);
		list.findViewById(R.id.button_gold).performClick();
		assertEquals(MobiAdActivity.class.getName(), nextScreen(list));
	}

	@Test
	public void balanceAbovePriceOpensTheCategoryAndALevelSpendsThePrice() throws Exception {
		// With 100 coins against a price of 30, the pick goes straight to the level list with no
		// prompt.
		AppConnect.setPoints(100);
		GameMainMenuActivity menu = mainMenuPastTheLaunchLimit();
		pickCategory(menu);
		assertEquals(GameSubmenuActivity.class.getName(), nextScreen(menu));

		GameSubmenuActivity list = TestApp.start(GameSubmenuActivity.class);
		Gallery levels = (Gallery) list.findViewById(R.id.submenu_gallery);
		// Tiles on a level page carry their level number as id, so id 1 is the first level.
		levels.getAdapter().getView(0, null, levels).findViewById(1).performClick();
		TestApp.idle();
		assertEquals(GameActivity.class.getName(), nextScreen(list));
		assertEquals(1, GameConfig.levelIndex);

		int[] balance = new int[1];
		AppConnect.getInstance(list).getPoints(new UpdatePointsNotifier() {
			public void getUpdatePoints(String currency, int points) {
				balance[0] = points;
			}

			public void getUpdatePointsFailed(String error) {
			}
		});
		TestApp.idle();
		// 100 minus the price of 30 leaves 70, which shows the price was spent exactly once.
		assertEquals(70, balance[0]);
	}

	@Test
	public void exchangeCheckKeepsItsOrder() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdManager manager = new AdManager(activity, null);
		AdConfig.exchangeState = ParamsState.EGetParamsFailed;
		AdConfig.offersEnabled = 0;
		// A stored true under the item's key gives EHaveGotUseRight even while parameters have
		// failed. A different key falls through to the parameter state.
		activity.getSharedPreferences("waps_ad", 0).edit().putBoolean("game", true).commit();
		assertEquals(ExchangeCheckResult.EHaveGotUseRight, manager.checkExchangeState("game"));
		assertEquals(ExchangeCheckResult.EGetTrafficExchangeFailed, manager.checkExchangeState("other"));
		AdConfig.exchangeState = ParamsState.EHaveNotGotParams;
		assertEquals(ExchangeCheckResult.ENeverGotTrafficExchange, manager.checkExchangeState("other"));
		AdConfig.exchangeState = ParamsState.EGetParamsSuccess;
		assertEquals(ExchangeCheckResult.ETrafficExchangeNotOpen, manager.checkExchangeState("other"));
		// With offersEnabled at 0 the result stops at ETrafficExchangeNotOpen. At -1 the check
		// moves on to the launch limit.
		AdConfig.offersEnabled = -1;
		AdConfig.launchLimit = 1;
		assertEquals(ExchangeCheckResult.EHaveNotReachLaunchTimeLimit, manager.checkExchangeState("other"));
		// One recorded launch reaches the limit of 1, so the check moves on to the balance, which
		// has not been fetched yet.
		manager.recordLaunch();
		assertEquals(ExchangeCheckResult.ENeverGotPointCount, manager.checkExchangeState("other"));
		manager.getUpdatePointsFailed("offline");
		assertEquals(ExchangeCheckResult.EGetPointCountFailed, manager.checkExchangeState("other"));
		AdConfig.pointsPrice = 30;
		// 29 against a price of 30 is short, while exactly 30 counts as enough.
		manager.getUpdatePoints("coins", 29);
		assertEquals(ExchangeCheckResult.EPointCountNotEnough, manager.checkExchangeState("other"));
		manager.getUpdatePoints("coins", 30);
		assertEquals(ExchangeCheckResult.EPointCountEnough, manager.checkExchangeState("other"));
	}

	@Test
	public void missingOrUnreadableParametersFailAndStillStartTheNetwork() {
		boolean[] ready = new boolean[1];
		// No server is running, so the fetch fails. ready[0] turning true shows that the failed
		// fetch still reached the listener.
		AdManager manager = new AdManager(RuntimeEnvironment.getApplication(), () -> ready[0] = true);
		AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), manager);

		loader.start();
		assertEquals(ParamsState.EGettingFromNet, AdConfig.exchangeState);
		TestApp.idle();
		assertEquals(ParamsState.EGetParamsFailed, AdConfig.exchangeState);
		assertTrue(ready[0]);

		AdConfig.exchangeState = ParamsState.EGettingFromNet;
		// The document is never closed and its value is not a number, so readParams fails.
		loader.onStreamFetched(new ByteArrayInputStream("<params><pointsPrice>lots</pointsPrice>".getBytes()));
		assertEquals(ParamsState.EGetParamsFailed, AdConfig.exchangeState);
	}

	@Test
	public void promptMarkersAreReplacedAtTheStartToo() {
		assertEquals("30 coins", StringUtil.replaceFirst("# coins", "#", "30"));
		// Text without the marker comes back unchanged.
		assertEquals("no marker", StringUtil.replaceFirst("no marker", "#", "30"));
	}
}
