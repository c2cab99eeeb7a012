/*
 * Handles the drag that swaps two puzzle tiles. A press creates a DragPreview overlay and records
 * the start point on the shared board. Each move repositions that overlay. A release works out the
 * target cell, swaps the image and home index of the two sprites in GameConfig.tiles, refreshes
 * both views and counts the move. When every tile then sits in its home slot, it shows the result
 * and unlock dialogs. Move and release events rely on the preview created by the press before
 * them.
 */
package mobi.brironor.stnb10;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import mobi.brironor.board.GameConfig;
import mobi.brironor.board.Sprite;
import mobi.brironor.dialog.PassPointDialog;
import mobi.brironor.dialog.ResultDialog;

/**
 * 方块触摸监听器（拖拽交换图块）
 */
final class BlockTouchListener implements View.OnTouchListener {

    private final PuzzleBoard board;

    BlockTouchListener(PuzzleBoard board) {
        this.board = board;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent mEvent) {
        int action = mEvent.getAction();
        int x = (int) mEvent.getX();
        int y = (int) mEvent.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new preview is made for each press, and the same object then serves the move
                // and release events that follow.
                board.dragPreview = new DragPreview(board.activity);
                board.dragPreview.showOverlay(v);

                board.dragTop = v.getTop();
                board.dragStartX = x;
                board.dragStartY = y - v.getTop();

                break;
            case MotionEvent.ACTION_MOVE:
                // The cell comes from the view id: with gridSize 4, id 1006 gives slot 6, which is
                // row 1, column 2.
                int oldRow = (v.getId() % board.tileIdBase) / board.gridSize;
                int oldCol = (v.getId() % board.tileIdBase) % board.gridSize;

                // The overlay is placed at the tile's own grid position plus the distance the
                // finger has travelled since the press.
                int leftOffset = x - board.dragStartX + board.tileDisplayWidth * oldCol;
                int topOffset = y - board.dragStartY + v.getHeight() * oldRow;

                int rightOffset = x - board.dragStartX + v.getWidth() + oldCol * board.tileDisplayWidth;
                int bottomOffset = y - board.dragStartY + v.getHeight() + oldRow * v.getHeight();

                board.dragPreview.layoutOverlay(leftOffset, topOffset, rightOffset, bottomOffset);
                break;
            case MotionEvent.ACTION_UP:
                oldRow = (v.getId() % board.tileIdBase) / board.gridSize;
                oldCol = (v.getId() % board.tileIdBase) % board.gridSize;

                // Release coordinates are relative to the touched view, so adding its grid offset
                // and dividing by the tile height gives the row: height 200, old row 1 and y 250
                // give (250 + 200) / 200 = 2.
                int newRow = ((int) mEvent.getY() + oldRow * v.getHeight()) / v.getHeight();
                // A row past the bottom falls back to the original row instead of cancelling the
                // drag.
                if (newRow >= board.gridSize) {
                    newRow = oldRow;
                }

                // Columns are not clamped, so an out-of-range column is rejected by the bounds
                // check below.
                int newCol = ((int) mEvent.getX() + oldCol * v.getWidth()) / v.getWidth();

                ImageView newOne = (ImageView) v;
                // Restores the full opacity that showOverlay lowered on the dragged tile.
                newOne.setAlpha(255);

                board.dragPreview.removeOverlay();

                // 拖出棋盘之外则不交换
                if (newRow < 0 || newCol < 0 || newRow > board.gridSize - 1 || newCol > board.gridSize - 1) {
                    break;
                }

                if (newRow == oldRow && newCol == oldCol) {
                    Log.i("判断", "原来的行号");
                    break;
                }
                Log.i("判断", "不是原来的行号");
                // 新视图的图片, 目标图片
                Sprite temp = new Sprite();

                //图块 Sprite 数组中的位置
                int oldOne = oldRow * board.gridSize + oldCol;
                int newOneIndex = newRow * board.gridSize + newCol;

                // Only the image and home index move, and each slot keeps its view id, so the
                // refresh below finds the views by slot.
                if (GameConfig.tiles[oldOne] != null && GameConfig.tiles[newOneIndex] != null) {
                    temp.setImage(GameConfig.tiles[oldOne].getImage());
                    temp.setHomeIndex(GameConfig.tiles[oldOne].getHomeIndex());

                    GameConfig.tiles[oldOne].setImage(GameConfig.tiles[newOneIndex].getImage());
                    GameConfig.tiles[oldOne].setHomeIndex(GameConfig.tiles[newOneIndex].getHomeIndex());

                    GameConfig.tiles[newOneIndex].setImage(temp.getImage());
                    GameConfig.tiles[newOneIndex].setHomeIndex(temp.getHomeIndex());
                }

                ((ImageView) board.activity.findViewById(GameConfig.tiles[oldOne].getViewId())).setImageBitmap(GameConfig.tiles[oldOne].
                        getImage());
                ((ImageView) board.activity.findViewById(GameConfig.tiles[newOneIndex].getViewId())).
                        setImageBitmap(GameConfig.tiles[newOneIndex].getImage());

                // 交换图块的次数
                GameConfig.moveCount++;

                // The puzzle counts as solved when every slot holds the sprite whose home index
                // equals that slot.
                boolean finished = true;
                for (int i = 0; i < GameConfig.tiles.length; i++) {
                    if (GameConfig.tiles[i].getHomeIndex() == i) {
                        continue;
                    }
                    else{
                    finished = false;
                    }
                }

                if (finished) {
                    Log.i("游戏判断", "成功");
                    Log.i("操作步数", String.valueOf(GameConfig.moveCount));
                    // 显示过关的对话框
                    ResultDialog resultDialog2 = new ResultDialog(board.activity);
                    resultDialog2.showResult(GameConfig.moveCount);
                    // 显示解锁对话框
                    PassPointDialog passDialog = new PassPointDialog(board.activity);
                    passDialog.show();
                } else {
                    Log.i("游戏判断", "失败");
                }
                break;

            default:
                break; 
        } 
        // Returning false passes each event on to the view's own touch handling as well.
        return false;
    }
}
