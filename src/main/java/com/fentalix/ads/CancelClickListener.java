/*
 * Dialog button handler that opens the offers wall through the owning prompt's AdManager,
 * whichever button is pressed.
 */
package com.fentalix.ads;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final AdPromptDialog owner;

	CancelClickListener(AdPromptDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.adManager.showOffers();
	}
}
