/*
 * Turns a finished round's move count into a score of 1 to 3 and saves it for the current category
 * and level through ProgressStore; it shows no dialog itself.
 */
package mobi.brironor.dialog;

import android.content.Context;

import mobi.brironor.board.GameConfig;
import mobi.brironor.tool.ProgressStore;

public final class ResultDialog {
	 private Context context;

	 public ResultDialog(Context context) {
		 this.context = context;
	 }

    /**
     * With level 4, moveCount 1–8 scores 3, 9–15 scores 2, and 0, negative or 16+ scores 1.
     */
    public final void showResult(int moveCount) {
		int level = 0;
		// Unknown categories use the easy level, as category 0 does.
		switch(GameConfig.category){
		case 0:
			level= GameConfig.easyLevel;
			break;
		case 1:
			level= GameConfig.hardLevel;
			break;
		case 2:
			level= GameConfig.hardestLevel;
			break;
		default:
			level= GameConfig.easyLevel;
		}
		int score;
		// For level 2 or less, level*2 is at least level*level, so the middle band is empty and
		// only 3 or 1 can result.
		if (moveCount <= level*2 && moveCount > 0) {
			score = 3;
		} else if (moveCount > level*2 && moveCount < level*level) {
			score = 2;
		} else {
			score = 1;
		}

		new ProgressStore(context).recordPassResult(GameConfig.category, GameConfig.levelIndex, score);
    }
}
