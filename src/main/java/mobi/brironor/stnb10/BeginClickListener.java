/*
 * Begin button on the puzzle screen; each tap calls shuffle on the activity's gameController,
 * reaching the package-private field directly.
 */
package mobi.brironor.stnb10;

import android.view.View;

 final class BeginClickListener implements View.OnClickListener {

	final GameActivity activity;

	BeginClickListener(GameActivity activity) {
		this.activity = activity;
	}

	 @Override
	 public final void onClick(View v) {
		 activity.gameController.shuffle();
	 }
}
