// Stand-in for the ad service's InterstitialAd: there is no network here, so every load fails with
// no ad and nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null) {
			// 3: no ad to fill the request.
			listener.onAdFailedToLoad(3);
		}
	}

	/**
	 * Does nothing; the real one displays a loaded ad.
	 */
	public void show() {
	}
}
