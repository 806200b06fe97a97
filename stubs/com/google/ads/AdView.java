// Stand-in for the old AdMob SDK's AdView: a plain banner view that loads and shows no ad and reaches no network.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	public void destroy() {
	}
}
