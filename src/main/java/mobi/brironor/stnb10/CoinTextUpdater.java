/*
 * Posted by the main menu after a balance update; it copies coinText into the coin view and clears
 * the flag, so each update is applied once.
 */
package mobi.brironor.stnb10;

 final class CoinTextUpdater implements Runnable {
	final GameMainMenuActivity activity;

	 CoinTextUpdater(GameMainMenuActivity activity) {
	 	this.activity = activity;
	}

	 @Override
	 public final void run() {
	if (activity.coinView != null && activity.coinUpdated) {
		activity.coinView.setText(activity.coinText);
		activity.coinUpdated = false;
	}
	}
}
