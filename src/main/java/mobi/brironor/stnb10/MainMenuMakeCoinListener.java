package mobi.brironor.stnb10;

import android.view.View;

 final class MainMenuMakeCoinListener implements View.OnClickListener {
	final GameMainMenuActivity activity;

	MainMenuMakeCoinListener(GameMainMenuActivity activity) {
	 	this.activity = activity;
	}

	 /**
	  * Clicking does nothing; the button has no action.
	  */
	 @Override
	 public final void onClick(View v) {
	 }
}
