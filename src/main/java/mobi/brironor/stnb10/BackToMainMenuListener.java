/*
 * Submenu back button: it starts the main menu and finishes the submenu, so the submenu no longer
 * sits in the back stack.
 */
package mobi.brironor.stnb10;

import android.content.Intent;
import android.view.View;

 final class BackToMainMenuListener implements View.OnClickListener {
	final GameSubmenuActivity activity;

	BackToMainMenuListener(GameSubmenuActivity activity) {
	 	this.activity = activity;
	}

	 @Override
	 public final void onClick(View v) {
		 Intent intent = new Intent();
		 intent.setClass(activity, GameMainMenuActivity.class);
		 activity.startActivity(intent);
		 activity.finish();
	 }
}
