/*
 * Confirm handler of the pass-point dialog: it starts the submenu from the dialog's context and
 * then finishes that context, which must be an Activity for the cast to hold.
 */
package mobi.brironor.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import mobi.brironor.stnb10.GameSubmenuActivity;

 final class PassPointClickListener implements DialogInterface.OnClickListener {
	final PassPointDialog dialog;

	PassPointClickListener(PassPointDialog dialog) {
	 	this.dialog = dialog;
	}

	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
		 Intent intent = new Intent();
		 intent.setClass(this.dialog.context, GameSubmenuActivity.class);
		 this.dialog.context.startActivity(intent);
		 ((Activity) this.dialog.context).finish();
	 }
}
