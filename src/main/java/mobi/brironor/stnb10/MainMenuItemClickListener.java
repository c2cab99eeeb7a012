/*
 * Main menu gallery tap: it requests an exchange check under the same key the activity's prompt
 * uses, and stores the tapped position as GameConfig.category.
 */
package mobi.brironor.stnb10;

import android.view.View;
import android.widget.AdapterView;

import mobi.brironor.board.GameConfig;

 final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
	final GameMainMenuActivity activity;

	MainMenuItemClickListener(GameMainMenuActivity activity) {
	 	this.activity = activity;
	}

	 @Override
	 public final void onItemClick(AdapterView parent, View v, int position, long id) {
		 activity.adHelper.requestExchange(activity,"main_menu_use_right");
		 GameConfig.category = position;
	 }
}
