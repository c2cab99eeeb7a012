/*
 * Positive-button handler for the no-use-right prompt. It opens the offers wall through the owning
 * prompt's AdManager.
 */
package com.fentalix.ads;

import android.content.DialogInterface;

final class OffersClickListener implements DialogInterface.OnClickListener {
	final AdPromptDialog owner;

	OffersClickListener(AdPromptDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.adManager.showOffers();
	}
}
