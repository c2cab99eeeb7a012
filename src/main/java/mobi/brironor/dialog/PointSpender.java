/*
 * Charges the entry cost: it opens the main menu, finishes the current screen, asks AppConnect to
 * spend GameConfig.costPoints and lowers the local GameConfig.points by the same amount.
 */
package mobi.brironor.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorlalin.AppConnect;
import com.dorlalin.UpdatePointsNotifier;

import mobi.brironor.board.GameConfig;
import mobi.brironor.stnb10.GameMainMenuActivity;

public final class PointSpender {
	 private Context context;

	 public PointSpender(Context context) {
		 this.context = context;
	 }

	 public final void purchase() {
		 Intent intent = new Intent();
		 intent.setClass(context, GameMainMenuActivity.class);
		 context.startActivity(intent);
		 ((Activity) context).finish();
	 	 // The context must also implement UpdatePointsNotifier, as EnterGameActivity does.
	 	 AppConnect.getInstance(context).spendPoints(GameConfig.costPoints, (UpdatePointsNotifier)context);
	 	 // For example, 100 points with a cost of 30 leaves 70.
	 	 GameConfig.points -= GameConfig.costPoints;
	 }
}
