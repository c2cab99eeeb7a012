/*
 * Manages the floating image shown while a tile is dragged. showOverlay finds the sprite whose
 * view id matches the touched view, dims that view, and adds an ImageView with id 2000 to the
 * game_center layout. layoutOverlay moves this image, and removeOverlay finds it by that id and
 * removes it. layoutOverlay needs showOverlay to have run first, because dragView is only created
 * there.
 */
package mobi.brironor.stnb10;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import mobi.brironor.board.GameConfig;
import mobi.brironor.board.Sprite;

/**
 * 管理拖拽预览图的 overlay（RelativeLayout 上叠一个 ImageView）。
 */
public final class DragPreview {

    private Activity activity;
    /**
     * Fixed id that removeOverlay uses to find the overlay again.
     */
    private int overlayId = 2000;
    private ImageView dragView;

    public DragPreview(Activity activity) {
        this.activity = activity;
    }

    public final void removeOverlay() {
        RelativeLayout root = (RelativeLayout) activity.findViewById(R.id.game_center);
        View ll = root.findViewById(overlayId);
        root.removeView(ll);
    }

    public final void layoutOverlay(int left, int top, int right, int bottom) {
        dragView.setAlpha(255);
        dragView.layout(left, top, right, bottom);
        dragView.bringToFront();
        dragView.postInvalidate();
    }

    /**
     * 在 game_center 上放一个与 touchView 对应的拖拽预览图层
     */
    public final void showOverlay(View touchView) {
        RelativeLayout root = (RelativeLayout) activity.findViewById(R.id.game_center);
        dragView = new ImageView(activity);

        // 找到当前拖拽的图块
        Sprite temp = new Sprite();
        // Each sprite carries the id of its view (set in loadBoard), so this matches the touched
        // view.
        for (int i = 0; i < GameConfig.tiles.length; i++) {
            if (GameConfig.tiles[i].getViewId() == touchView.getId()) {
                temp = GameConfig.tiles[i];
                break;
            }
        }

        if (temp != null) {
            ((ImageView) touchView).setAlpha(100);
            dragView.setImageBitmap(temp.getImage());
            dragView.setId(overlayId);
            // The overlay starts at alpha 1 of 255, almost invisible, until the first
            // layoutOverlay call raises it to 255.
            dragView.setAlpha(1);
            root.addView(dragView);
        }
    }

}
