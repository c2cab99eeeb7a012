/*
 * Reads the default display's metrics once, in the constructor, and copies its pixel width and
 * height into GameConfig. The context must be an Activity, because the constructor casts it to
 * one.
 */
package mobi.brironor.tool;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import mobi.brironor.board.GameConfig;

/**
 * 初始化屏幕分辨率
 */
public final class ScreenSizeLoader {

    private Context context;
    private DisplayMetrics metrics;

    public ScreenSizeLoader(Context context) {
        this.context = context;
        this.metrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
    }

    public final void loadScreenSize() {
        GameConfig.screenWidth = metrics.widthPixels;
        GameConfig.screenHeight = metrics.heightPixels;
    }

}
