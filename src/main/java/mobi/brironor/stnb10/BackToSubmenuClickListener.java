/*
 * Puzzle screen back button: it starts the submenu and finishes the puzzle screen, so the round is
 * not left on the back stack.
 */
package mobi.brironor.stnb10;

import android.content.Intent;
import android.view.View;

 final class BackToSubmenuClickListener implements View.OnClickListener {
	final GameActivity activity;

	BackToSubmenuClickListener(GameActivity activity) {
	 	this.activity = activity;
	}

	 @Override
	 public final void onClick(View v) {
		 Intent intent = new Intent();
		 intent.setClass(activity, GameSubmenuActivity.class);
		 activity.startActivity(intent);
		 activity.finish();
	 }
}
