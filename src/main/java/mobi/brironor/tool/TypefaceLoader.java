/*
 * Creates the typeface from the asset fonts/en1.ttf and stores it in GameConfig.itemTypeface for
 * shared use.
 */
package mobi.brironor.tool;

import android.content.Context;
import android.graphics.Typeface;

import mobi.brironor.board.GameConfig;

/**
 * 加载全局字体
 */
public final class TypefaceLoader {

    private Context context;

    public TypefaceLoader(Context context) {
        this.context = context;
    }

    public final void applyTypeface() {
        GameConfig.itemTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/en1.ttf");
    }

}
