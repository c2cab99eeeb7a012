/*
 * Sets up the shared game settings before play. initGame fixes the grid sizes for the three
 * difficulty levels, cuts the level-select images and loads the typeface. It then reads the screen
 * size and derives layout sizes from it. Last, it reads integer settings from string resources
 * into GameConfig. The screen size has to be loaded before the sizes that divide it are computed.
 */
package mobi.brironor.tool;

import android.content.Context;

import com.fentalix.ads.AdManager;
import mobi.brironor.board.GameConfig;
import mobi.brironor.stnb10.R;

/**
 * 首界面初始化
 */
public final class GameInitializer {

    private Context context;
    private AdManager adHelper;

    public GameInitializer(Context context) {
        this.context = context;
        adHelper = new AdManager(this.context, null);
    }

    public final void initGame() {
        // 游戏的基本设定
        GameConfig.easyLevel = 3;
        GameConfig.hardLevel = 5;
        GameConfig.hardestLevel = 6;

        // 加载图片资源
        SubmenuImageLoader submenuLoader = new SubmenuImageLoader(context);
        submenuLoader.sliceSubmenuImages();

        TypefaceLoader typeface = new TypefaceLoader(context);
        typeface.applyTypeface();

        ScreenSizeLoader screenSize = new ScreenSizeLoader(context);
        screenSize.loadScreenSize();

        // An 800-pixel-wide screen gives cell width 80, margin 8 and text size 30; a 480-pixel
        // screen gives 48, 4 and 18.
        GameConfig.cellWidth = GameConfig.screenWidth / 10;
        // Cell height is a fifth of the screen height, so a 480-pixel-tall screen gives 96.
        GameConfig.cellHeight = GameConfig.screenHeight / 5;
        GameConfig.cellMargin = GameConfig.cellWidth / 10;
        GameConfig.itemTextSize = GameConfig.screenWidth * 30 / 800;

        // 从字符串资源读取配置
        GameConfig.costPoints = Integer.parseInt((String) context.getText(R.string.enter_game_set));
        GameConfig.chargeMode = Integer.parseInt((String) context.getText(R.string.enter_game_model_set));
        GameConfig.chargeThreshold = Integer.parseInt((String) context.getText(R.string.enter_game_num_set));

        GameConfig.bigPointSet = Integer.parseInt((String) context.getText(R.string.big_point_set));
        GameConfig.bigPointModelSet = Integer.parseInt((String) context.getText(R.string.big_point_model_set));
        GameConfig.bigPointNumSet = Integer.parseInt((String) context.getText(R.string.big_point_num_set));
    }

}
