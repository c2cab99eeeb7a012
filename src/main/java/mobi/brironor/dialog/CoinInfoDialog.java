/*
 * Shows an alert explaining the points cost. The message is built from two string resources around
 * GameConfig.costPoints, and its one button's listener does nothing.
 */
package mobi.brironor.dialog;

import android.app.AlertDialog;
import android.content.Context;

import mobi.brironor.board.GameConfig;
import mobi.brironor.stnb10.R;

public final class CoinInfoDialog {
	private Context context;

	public CoinInfoDialog(Context context) {
		this.context = context;
	}

	 public final void show() {
		String cost = String.valueOf(GameConfig.costPoints);
		CharSequence prefix = this.context.getText(R.string.litter_coin2); 
		CharSequence suffix = this.context.getText(R.string.litter_coin3);
	    // With a cost of 30, the message reads the first string, then 30, then the second string.
	    new AlertDialog.Builder(context)
   	    .setTitle(R.string.litter_coin1)
	    .setMessage(prefix+cost+suffix)
	    .setPositiveButton(R.string.make_glad,  new CoinInfoClickListener(this)).show();
	 }
}
