/*
 * Button listener for the coin-info dialog; it holds the dialog, but its click runs no code of its
 * own.
 */
package mobi.brironor.dialog;

import android.content.DialogInterface;

 final class CoinInfoClickListener implements DialogInterface.OnClickListener {
	final CoinInfoDialog dialog;

	CoinInfoClickListener(CoinInfoDialog dialog) {
	 	this.dialog = dialog;
	}

	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
	 }
}
