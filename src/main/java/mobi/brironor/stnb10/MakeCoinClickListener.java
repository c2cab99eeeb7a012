package mobi.brironor.stnb10;

import android.view.View;

 final class MakeCoinClickListener implements View.OnClickListener {
	final EnterGameActivity activity;

	MakeCoinClickListener(EnterGameActivity activity) {
	 	this.activity = activity;
	}

	 /**
	  * Clicking does nothing; the button is wired but has no action.
	  */
	 @Override
	 public final void onClick(View v) {
	 }
}
