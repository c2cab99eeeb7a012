/*
 * Runs on the main thread after AdManager.requestExchange's delay. It closes the waiting dialog,
 * repeats the exchange check, and reports a single 0 or 1 result to the menu.
 */
package com.fentalix.ads;

import com.fentalix.util.LoadingDialog;

final class DelayedCheckTask implements Runnable {
	final AdManager manager;
	private final LoadingDialog loadingDialog;
	private final String packageKey;
	private final MenuCallback callback;

	DelayedCheckTask(AdManager manager, LoadingDialog loadingDialog, String packageKey,
			MenuCallback callback) {
		this.manager = manager;
		this.loadingDialog = loadingDialog;
		this.packageKey = packageKey;
		this.callback = callback;
	}

	@Override
	public final void run() {
		// The dialog must have been shown first, because progressDialog is assigned only in
		// show().
		loadingDialog.progressDialog.cancel();
		ExchangeCheckResult checkResult = manager.checkExchangeState(packageKey);
		// Unlike requestExchange, every outcome other than a point shortfall, including unresolved
		// ones, now reports 0.
		if (checkResult == ExchangeCheckResult.EPointCountNotEnough) {
			callback.onResult(1);
		} else {
			callback.onResult(0);
		}
	}
}
