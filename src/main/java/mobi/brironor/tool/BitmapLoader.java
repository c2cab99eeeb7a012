/*
 * Opens a file from the app's assets and decodes it into a Bitmap. A missing asset is caught and
 * logged, and null is returned, so callers must check for null.
 */
package mobi.brironor.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 根据 assets 中的路径加载 Bitmap
 */
public final class BitmapLoader {

    public static Bitmap loadBitmap(Context context, String assetPath) {
        Bitmap bitmap = null;
        try {
            InputStream is = context.getResources().getAssets().open(assetPath);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
