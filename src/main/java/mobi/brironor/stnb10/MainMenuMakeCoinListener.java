package mobi.brironor.stnb10;

import android.view.View;

 final class MainMenuMakeCoinListener implements View.OnClickListener {
	final GameMainMenuActivity activity;

	MainMenuMakeCoinListener(GameMainMenuActivity activity) {
	 	this.activity = activity;
	}

	 /**
	  * Opens the offer wall, where coins are earned.
	  */
	 @Override
	 public final void onClick(View v) {
		 activity.adHelper.showOffers();
	 }
}
