/*
 * Cuts the level-select graphics out of one sheet image loaded from the assets and stores each
 * piece as a shared bitmap in GameConfig.
 */
package mobi.brironor.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import mobi.brironor.board.GameConfig;
import mobi.brironor.stnb10.R;

/**
 * 加载二级菜单的切割图片
 */
public final class SubmenuImageLoader {

    private Context context;
    private Bitmap submenuBitmap;

    private int cellSize = 960;
    private DisplayMetrics metrics;

    public SubmenuImageLoader(Context context) {
        this.context = context;
        this.submenuBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.submenu_backgroud);
        this.metrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
    }

    public final void sliceSubmenuImages() {
        new EmptyHelper();
        // 选择关卡的背景图
        Bitmap bg = BitmapLoader.loadBitmap(context, "tool_img/submenu_backgroud.png");

        // The five level frames are 79 by 101 pixels and start 83 pixels apart. The sheet must be
        // at least 411 pixels wide (332 + 79) and 231 tall (130 + 101), because createBitmap
        // throws when a crop goes past the source. A missing asset gives a null sheet.
        GameConfig.levelSelectBackground = Bitmap.createBitmap(bg, 0, 0, 79, 101);

        // 选择关卡的解锁图
        GameConfig.levelUnlockImage = Bitmap.createBitmap(bg, 83, 0, 79, 101);

        // 选择关卡的未锁1星效果显示图
        GameConfig.levelOneStarImage = Bitmap.createBitmap(bg, 166, 0, 79, 101);

        // 选择关卡的未锁2星效果显示图
        GameConfig.levelTwoStarImage = Bitmap.createBitmap(bg, 249, 0, 79, 101);

        // 选择关卡的未锁3星效果显示图
        GameConfig.levelThreeStarImage = Bitmap.createBitmap(bg, 332, 0, 79, 101);

        // The star strips share the origin (0, 106) and grow by 20 pixels per star, so each wider
        // strip contains the narrower ones.
        GameConfig.oneStarStrip = Bitmap.createBitmap(bg, 0, 106, 18, 18);

        GameConfig.twoStarStrip = Bitmap.createBitmap(bg, 0, 106, 38, 18);

        GameConfig.threeStarStrip = Bitmap.createBitmap(bg, 0, 106, 58, 18);

        GameConfig.submenuBottomImage = Bitmap.createBitmap(bg, 0, 130, 79, 101);
    }

}
