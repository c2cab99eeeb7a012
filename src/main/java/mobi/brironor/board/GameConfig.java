package mobi.brironor.board;

import android.graphics.Bitmap;
import android.graphics.Typeface;

/**
 * Game-wide state shared by the screens: settings, progress, the board being played and the
 * images cut for the level list.
 */
public final class GameConfig {
	// 金币显示开关（strings.xml 的 show_coin_set）与用户积分
	public static int showCoin;
	public static int points;
	// Only 1 shows the banner.
	public static int showAd = 1;

	// 进入游戏的扣费规则（strings.xml）与启动次数
	public static int costPoints;
	public static int chargeMode;
	public static int chargeThreshold;
	public static int openGameNum;
	public static int firstStart;
	public static int bigPointSet;
	public static int bigPointModelSet;
	public static int bigPointNumSet;

	// 三个类别的网格大小
	public static int easyLevel;
	public static int hardLevel;
	public static int hardestLevel;

	// 选中的类别（0 easy, 1 hard, 2 hardest）与关卡（从 1 开始）
	public static int category;
	public static int levelIndex;
	public static int selectedRow;
	public static int selectedColumn;

	public static Stage[] stages;
	public static Board board;
	public static Sprite[] tiles;
	public static Sprite[] sprites;
	public static int moveCount;

	// 屏幕尺寸及由它算出的关卡格子尺寸
	public static int screenWidth;
	public static int screenHeight;
	public static int cellWidth;
	public static int cellHeight;
	public static int cellMargin;
	public static int itemTextSize;
	public static Typeface itemTypeface;

	// 从 tool_img/submenu_backgroud.png 切出的关卡格子背景与星星
	public static Bitmap levelSelectBackground;
	public static Bitmap levelUnlockImage;
	public static Bitmap levelOneStarImage;
	public static Bitmap levelTwoStarImage;
	public static Bitmap levelThreeStarImage;
	public static Bitmap submenuBottomImage;
	public static Bitmap oneStarStrip;
	public static Bitmap twoStarStrip;
	public static Bitmap threeStarStrip;
}
