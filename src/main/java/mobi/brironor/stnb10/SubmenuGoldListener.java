/*
 * Gold button on the submenu; it gets the shared AppConnect instance with the activity as context
 * and shows the offers there.
 */
package mobi.brironor.stnb10;

import android.view.View;

import com.dorlalin.AppConnect;

 final class SubmenuGoldListener implements View.OnClickListener {
	final GameSubmenuActivity activity;

	SubmenuGoldListener(GameSubmenuActivity activity) {
	 	this.activity = activity;
	}

	 /**
	  * Opens the offer wall, where coins are earned.
	  */
	 @Override
	 public final void onClick(View v) {
		 AppConnect.getInstance(activity).showOffers(activity);
	 }
}
