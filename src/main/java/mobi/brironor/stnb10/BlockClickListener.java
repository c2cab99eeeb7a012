/*
 * Holds a board reference and handles tile clicks with an empty body, so a click does nothing.
 */
package mobi.brironor.stnb10;

import android.view.View;

/**
 * 方块点击监听器（空实现）
 */
final class BlockClickListener implements View.OnClickListener {

    private final PuzzleBoard board;

    BlockClickListener(PuzzleBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View v) {
    }

}
