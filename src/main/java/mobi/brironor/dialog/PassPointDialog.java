/*
 * Shows a titled alert from string resources whose confirm button returns to the submenu through
 * PassPointClickListener.
 */
package mobi.brironor.dialog;

import android.app.AlertDialog;
import android.content.Context;

import mobi.brironor.stnb10.R;

public final class PassPointDialog {
	/**
	 * Package-private so that PassPointClickListener can start the next screen from it and finish
	 * it.
	 */
	Context context;

	public PassPointDialog(Context context) {
		this.context = context;
	}

	 public final void show() {
	   new AlertDialog.Builder(context)
	   .setTitle(R.string.passPoint1)
	   .setMessage(R.string.passPoint2)
	   .setPositiveButton(R.string.sure,  new PassPointClickListener(this)).show();
	 }
}
