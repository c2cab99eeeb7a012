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

    /**
     * The context must be an Activity, since the loaders built in initGame cast it to one.
     */
    public GameInitializer(Context context) {
        this.context = context;
        adHelper = new AdManager(this.context, null);
    }

    public final void initGame() {
        // 游戏的基本设定
        GameConfig.baseSettingLow = 3;
        GameConfig.baseSettingMid = 5;
        GameConfig.baseSettingHigh = 6;

        // 加载图片资源
        SubmenuImageLoader submenuLoader = new SubmenuImageLoader(context);
        submenuLoader.sliceSubmenuImages();

        TypefaceLoader typeface = new TypefaceLoader(context);
        typeface.applyTypeface();

        // Screen size must load before the derived sizes below are computed.
        ScreenSizeLoader screenSize = new ScreenSizeLoader(context);
        screenSize.loadScreenSize();

        // An 800-pixel-wide screen gives tenth 80, hundredth 8 and scaledSize 30; a 480-pixel
        // screen gives 48, 4 and 18.
        GameConfig.screenWidthTenth = GameConfig.screenWidth / 10;
        GameConfig.screenHeightFifth = GameConfig.screenHeight / 5;
        GameConfig.screenWidthHundredth = GameConfig.screenWidthTenth / 10;
        GameConfig.scaledSize = GameConfig.screenWidth * 30 / 800;

        // 从字符串资源读取配置
        GameConfig.enterGameSet = Integer.parseInt((String) context.getText(R.string.enter_game_set));
        GameConfig.enterGameModelSet = Integer.parseInt((String) context.getText(R.string.enter_game_model_set));
        GameConfig.enterGameNumSet = Integer.parseInt((String) context.getText(R.string.enter_game_num_set));

        GameConfig.bigPointSet = Integer.parseInt((String) context.getText(R.string.big_point_set));
        GameConfig.bigPointModelSet = Integer.parseInt((String) context.getText(R.string.big_point_model_set));
        GameConfig.bigPointNumSet = Integer.parseInt((String) context.getText(R.string.big_point_num_set));
    }

}
