/*
 * Walks the game screens in Robolectric while the ad parameters are never fetched. The tests cover
 * launch loading stages and settings, and the enter screen's free and paid entry. They also cover
 * main menu contents and its back prompt, the level list's tiles, a landscape game's layout,
 * shuffle and drag swap. The last test wins three levels and checks that scores survive a
 * relaunch. Helpers turn taps, gallery picks and finger drags into view events, and read back
 * intents, texts and background bitmaps. Each test starts from TestApp.reset, so the balance and
 * launch count begin at 0.
 */
package mobi.brironor.stnb10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalin.AppConnect;
import com.fentalix.ads.TestApp;

import java.time.Duration;

import mobi.brironor.board.GameConfig;
import mobi.brironor.tool.BitmapLoader;
import mobi.brironor.tool.ProgressStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProgressDialog;

/**
 * The screens as a user goes through them, with no ad parameter server running.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
	@Before
	public void setUp() {
		TestApp.reset();
	}

	private static void assertOpens(Class<?> screen, Activity from) {
		// The intent is consumed by this call, so a later assertOpens needs a new screen start.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static Bitmap background(View tile) {
		return ((BitmapDrawable) tile.getBackground()).getBitmap();
	}

	/** Picks a gallery entry and lets the 10 s recheck of the missing ad parameters run. */
	private static void pickAndWait(Runnable pick) {
		pick.run();
		// idleFor advances the paused main looper's clock, so a task posted with a delay runs.
		// Plain idle would leave it queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
	}

	private static View levelPage(GameSubmenuActivity list) {
		Gallery gallery = (Gallery) list.findViewById(R.id.submenu_gallery);
		// Page 0 of the level gallery holds the tiles of the current category.
		return gallery.getAdapter().getView(0, null, gallery);
	}

	/** Drags the tile in slot from onto slot to, as a finger would. */
	private static void drag(GameActivity game, int from, int to) {
		// Tile views have ids of 1000 plus their slot, with slots counted row by row across n
		// columns.
		View tile = game.findViewById(1000 + from);
		int n = GameConfig.board.getLevel();
		float w = tile.getWidth(), h = tile.getHeight();
		// The target point is the tile centre shifted by whole tiles. For example, with n=5 and a
		// drag from 7 to 13, the column goes from 2 to 3 and the row from 1 to 2, giving x = w/2 +
		// w and y = h/2 + h.
		float x = w / 2 + (to % n - from % n) * w, y = h / 2 + (to / n - from / n) * h;
		// All three events go to the source tile, with coordinates in its own frame, so the drop
		// point lies outside the tile.
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w / 2, h / 2, 0));
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Begin, then puts every tile home by drags; gives the number of drags. */
	private static int playToWin(GameActivity game) {
		game.findViewById(R.id.btn_begin).performClick();
		int drags = 0;
		// Fixes slots in order. Each drag brings the tile whose home is the current slot into it,
		// so drags never exceed tiles.length − 1.
		for (int slot = 0; slot < GameConfig.tiles.length; slot++) {
			// Slots before slot are already home, so the wanted tile can only sit at a later slot.
			// Once it is dragged in, the loop condition fails and the inner loop ends.
			for (int other = slot + 1; GameConfig.tiles[slot].getHomeIndex() != slot; other++) {
				if (GameConfig.tiles[other].getHomeIndex() == slot) {
					drag(game, other, slot);
					drags++;
				}
			}
		}
		return drags;
	}

	@Test
	public void launchLoadsLevelsAndProgressThenOpensTheEnterScreen() {
		Intent next = TestApp.launch();

		assertEquals(EnterGameActivity.class.getName(), next.getComponent().getClassName());
		// Three categories of three levels each. Only the first level of the first category starts
		// with state 1, and its neighbour starts at 0.
		assertEquals(3, GameConfig.stages.length);
		for (int category = 0; category < 3; category++) {
			assertEquals(3, GameConfig.stages[category].getCells().length);
		}
		assertEquals(1, GameConfig.stages[0].getCells()[0].getState());
		assertEquals(0, GameConfig.stages[0].getCells()[1].getState());
		// A grid size of 5 for hard matches the 25 tiles checked in the landscape test.
		assertEquals(5, GameConfig.hardLevel);
		assertEquals(20, GameConfig.costPoints);
	}

	@Test
	public void enterIsFreeOnEarlyLaunchesThenCostsCoins() {
		TestApp.launch();
		EnterGameActivity enter = TestApp.start(EnterGameActivity.class);
		// One launch is within the free entries, so the button opens the main menu without
		// spending.
		assertEquals("Coins: 0", text(enter.getWindow().getDecorView(), R.id.enter_games_coin));
		enter.findViewById(R.id.enter_games_btn).performClick();
		assertOpens(GameMainMenuActivity.class, enter);

		// Three launches in all pass the free count. With 0 coins no screen opens, and the 20-coin
		// prompt shows instead.
		TestApp.launch();
		TestApp.launch();
		enter = TestApp.start(EnterGameActivity.class);
		enter.findViewById(R.id.enter_games_btn).performClick();
		assertNull(shadowOf(enter).getNextStartedActivity());
		assertEquals("Entering the game costs 20 coins. Make coins first.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		AppConnect.setPoints(25);
		enter = TestApp.start(EnterGameActivity.class);
		enter.findViewById(R.id.enter_games_btn).performClick();
		TestApp.idle();
		assertOpens(GameMainMenuActivity.class, enter);
		// 25 minus the 20-coin entry cost leaves 5. The screen stores that in GameConfig.points
		// once idle runs the posted spend reply.
		assertEquals(5, GameConfig.points);
	}

	@Test
	public void mainMenuShowsCategoriesScoresBalanceAndBanner() {
		TestApp.launch();
		AppConnect.setPoints(7);
		GameMainMenuActivity menu = TestApp.start(GameMainMenuActivity.class);

		Gallery gallery = (Gallery) menu.findViewById(R.id.gallery);
		assertEquals(3, gallery.getAdapter().getCount());
		View hard = gallery.getAdapter().getView(1, null, gallery);
		assertEquals("0", text(hard, R.id.main_score));
		// Three levels of up to three stars each give 9 possible stars.
		assertEquals("0/9", text(hard, R.id.main_star_tx));
		assertEquals("Coins: 7", text(menu.getWindow().getDecorView(), R.id.main_menu_coin));
		// The banner placeholder is the single child of the ad layout.
		assertEquals(1, ((LinearLayout) menu.findViewById(R.id.AdLinearLayout)).getChildCount());

		gallery.performItemClick(hard, 1, 1);
		TestApp.idle();
		assertNull(shadowOf(menu).getNextStartedActivity());
		// Without parameters the pick waits behind a progress dialog. After 10 s the list opens
		// anyway, with category 1 chosen.
		assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertOpens(GameSubmenuActivity.class, menu);
		assertEquals(1, GameConfig.category);
	}

	@Test
	public void backInTheMainMenuAsksAndStaysOpen() {
		TestApp.launch();
		GameMainMenuActivity menu = TestApp.start(GameMainMenuActivity.class);

		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		TestApp.idle();

		// Back only asks the question, and the activity stays open until it is answered.
		assertFalse(menu.isFinishing());
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(question.isShowing());
		assertEquals("Quit the game?", shadowOf(question).getMessage().toString());
	}

	@Test
	public void levelListShowsUnlockedAndLockedTilesAndGoesBack() {
		TestApp.launch();
		GameConfig.category = 0;
		GameSubmenuActivity list = TestApp.start(GameSubmenuActivity.class);
		View page = levelPage(list);

		View first = page.findViewById(1), second = page.findViewById(2);
		assertEquals("1", text(first, R.id.sub_item_item_tx));
		// The unlocked first tile and the locked second tile use two different crops. Comparing
		// one pixel proves the crops hold different content.
		assertSame(GameConfig.levelUnlockImage, background(first));
		assertSame(GameConfig.levelSelectBackground, background(second));
		assertNotEquals(background(first).getPixel(40, 50), background(second).getPixel(40, 50));
		assertTrue(first.hasOnClickListeners());
		// Locked tiles get no click listener, so they cannot be opened.
		assertFalse(second.hasOnClickListeners());
		// Tile height is a fifth of the screen height, and its minimum width is a tenth of the
		// screen width.
		assertEquals(GameConfig.screenHeight / 5, first.getLayoutParams().height);
		assertEquals(GameConfig.screenWidth / 10, first.getMinimumWidth());

		list.findViewById(R.id.back_button).performClick();
		assertOpens(GameMainMenuActivity.class, list);
		assertTrue(list.isFinishing());
		list = TestApp.start(GameSubmenuActivity.class);
		// onKeyDown returning true means the list handles back itself and opens the main menu,
		// just as the back button does.
		assertTrue(list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertOpens(GameMainMenuActivity.class, list);
	}

	/** Gives where a view stands on the display: left, top, right, bottom. */
	private static int[] bounds(View view) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		// getLocationOnScreen gives left and top, and adding the view's size gives right and
		// bottom.
		return new int[] { at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight() };
	}

	@Test
	@Config(qualifiers = "land")
	public void playOpensThePickedLevelShufflesAndSwapsDraggedTiles() {
		TestApp.launch();
		GameMainMenuActivity menu = TestApp.start(GameMainMenuActivity.class);
		// Records a passed result ahead of time, so the second hard level picked below is open.
		new ProgressStore(menu).recordPassResult(1, 1, 3);
		Gallery categories = (Gallery) menu.findViewById(R.id.gallery);
		pickAndWait(() -> categories.performItemClick(null, 1, 1));
		GameSubmenuActivity list = TestApp.start(GameSubmenuActivity.class);
		pickAndWait(() -> levelPage(list).findViewById(2).performClick());
		assertOpens(GameActivity.class, list);
		GameActivity game = TestApp.start(GameActivity.class);

		// Hard is a 5 by 5 grid, so it has 25 tiles.
		assertEquals(25, GameConfig.tiles.length);
		Bitmap picture = BitmapLoader.loadBitmap(game, "point_img/hard/beauty2.jpg");
		Bitmap thumb = ((BitmapDrawable) ((ImageView) game.findViewById(R.id.img_thumb)).getDrawable()).getBitmap();
		assertTrue(thumb.sameAs(picture));
		// Slot 6 is row 1, column 1. With 48-pixel tiles, its image is the crop at (48, 48).
		assertTrue(GameConfig.tiles[6].getImage().sameAs(Bitmap.createBitmap(picture, 48, 48, 48, 48)));
		int[] first = bounds(game.findViewById(1000)), last = bounds(game.findViewById(1024));
		// In landscape the grid fills the full screen height: the first tile's top is 0 and the
		// last tile's bottom is the screen height.
		assertEquals(0, first[1]);
		assertEquals(GameConfig.screenHeight, last[3]);
		for (int id : new int[] { R.id.img_thumb, R.id.btn_begin, R.id.btn_back }) {
			int[] side = bounds(game.findViewById(id));
			// The thumbnail and both buttons sit in the strip right of the grid and inside the
			// screen.
			assertTrue(side[0] >= last[2] && side[2] > side[0] && side[2] <= GameConfig.screenWidth);
		}

		game.findViewById(R.id.btn_begin).performClick();
		int[] before = new int[25];
		boolean shuffled = false;
		for (int slot = 0; slot < 25; slot++) {
			before[slot] = GameConfig.tiles[slot].getHomeIndex();
			shuffled |= before[slot] != slot;
		}
		// At least one tile must be out of place after Begin.
		assertTrue(shuffled);

		drag(game, 7, 13);
		for (int slot = 0; slot < 25; slot++) {
			// Dragging slot 7 onto slot 13 swaps only those two slots, and every other slot keeps
			// its tile.
			int expected = slot == 7 ? before[13] : slot == 13 ? before[7] : before[slot];
			assertEquals(expected, GameConfig.tiles[slot].getHomeIndex());
		}
		assertEquals(1, GameConfig.moveCount);
		Bitmap shown = ((BitmapDrawable) ((ImageView) game.findViewById(1007)).getDrawable()).getBitmap();
		// The view in slot 7 shows the very bitmap of the tile that now sits there.
		assertSame(GameConfig.tiles[7].getImage(), shown);

		game.findViewById(R.id.btn_back).performClick();
		assertOpens(GameSubmenuActivity.class, game);
	}

	@Test
	public void winningScoresEachLevelByItsOwnMovesUnlocksTheNextAndSurvivesARestart() {
		TestApp.launch();
		GameConfig.category = 0;
		int[] stars = new int[4];
		for (int level = 1; level <= 3; level++) {
			GameConfig.levelIndex = level;
			GameActivity game = TestApp.start(GameActivity.class);
			int drags = playToWin(game);
			assertEquals(drags, GameConfig.moveCount);
			// The star rule the test expects: 6 moves or fewer give 3 stars, 7 or 8 give 2, and 9
			// or more give 1.
			stars[level] = drags <= 6 ? 3 : drags < 9 ? 2 : 1;

			AlertDialog passed = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Level cleared", shadowOf(passed).getTitle().toString());
			passed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			TestApp.idle();
			assertOpens(GameSubmenuActivity.class, game);

			View page = levelPage(TestApp.start(GameSubmenuActivity.class));
			Bitmap starStrip = ((BitmapDrawable) ((ImageView) page.findViewById(level)
					.findViewById(R.id.sub_item_item_star)).getDrawable()).getBitmap();
			// Strip width is 18 for one star plus 20 for each extra star, so 18, 38 or 58.
			assertEquals(18 + 20 * (stars[level] - 1), starStrip.getWidth());
			if (level < 3) {
				assertTrue(page.findViewById(level + 1).hasOnClickListeners());
			}
		}

		// A fresh launch loads the stages again, so the stars and states below must have come from
		// saved progress.
		TestApp.launch();
		for (int level = 1; level <= 3; level++) {
			assertEquals(stars[level], GameConfig.stages[0].getCells()[level - 1].getStars());
			assertEquals(1, GameConfig.stages[0].getCells()[level - 1].getState());
		}
		// 300 for three levels means 100 per cleared level, whatever the stars.
		assertEquals(300, GameConfig.stages[0].getScore());
		assertEquals(stars[1] + stars[2] + stars[3], GameConfig.stages[0].getStarNum());
	}
}
