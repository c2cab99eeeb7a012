package mobi.brironor.stnb10;

import android.view.View;

 final class SubmenuGoldListener implements View.OnClickListener {
	final GameSubmenuActivity activity;

	SubmenuGoldListener(GameSubmenuActivity activity) {
	 	this.activity = activity;
	}

	 /**
	  * The gold button has no action, even when visible.
	  */
	 @Override
	 public final void onClick(View v) {
	 }
}
