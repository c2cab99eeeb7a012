/*
 * Yes button of the main menu's exit dialog; it ends the whole process with System.exit(0) instead
 * of finishing one screen.
 */
package mobi.brironor.stnb10;

import android.content.DialogInterface;

 final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final GameMainMenuActivity activity;

	ExitConfirmListener(GameMainMenuActivity activity) {
	 	this.activity = activity;
	}

	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
			System.exit(0);
	 }
}
