/*
 * Offers button on the enter screen; it gets the shared AppConnect instance with the activity as
 * context and shows the offers there.
 */
package mobi.brironor.stnb10;

import android.view.View;

import com.dorlalin.AppConnect;

 final class MakeCoinClickListener implements View.OnClickListener {
	final EnterGameActivity activity;

	MakeCoinClickListener(EnterGameActivity activity) {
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
