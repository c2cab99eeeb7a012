/*
 * Posted by the enter screen after a balance callback; it writes coinText into the coin view and
 * clears the flag, so each posted update is applied once.
 */
package mobi.brironor.stnb10;

import android.view.View;

import mobi.brironor.board.GameConfig;

 final class CoinViewUpdater implements Runnable {
	final EnterGameActivity activity;

	 CoinViewUpdater(EnterGameActivity activity) {
	 	this.activity = activity;
	}

	 @Override
	 public final void run() {
	if (activity.coinView != null && activity.coinUpdated) {
		activity.coinView.setText(activity.coinText);
 		// Hides the view again when coins are off; setting text does not change its visibility.
 		if (GameConfig.showCoin == 0) {
 			activity.coinView.setVisibility(View.GONE);
 		}		
		activity.coinUpdated = false;
	}
	}
}
