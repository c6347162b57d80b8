/*
 * Shows a bundled HTML about page in a zoomable WebView, with a back button that closes the
 * activity. It also loads a banner ad and an interstitial that shows itself as soon as it has
 * loaded. onCreate binds the views, starts both ad loads, and then loads the page.
 */
package com.obbevo.leeminhowallpapershd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ApplicationAbout extends Activity {
	WebView mWebView;
	Button back1;
	
	private InterstitialAd interstitialAd;
	AdRequest adRequestInter;
	
	/**
	 * Attaches the listener before calling loadAd so that onAdLoaded can show the ad right away. A
	 * failed load is ignored, and the page stays usable without the interstitial.
	 */
	void adMobInterstitialAds()
	{
		// Create an ad.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Create ad listener.
		interstitialAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        interstitialAd.show();
		    }

		    @Override
		    public void onAdFailedToLoad(int errorCode) {

		    }
		});
		
		// Create ad request.
		adRequestInter = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequestInter);
		
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, or the call
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		 
		setContentView(R.layout.intentlist);
		
		mWebView = (WebView) findViewById(R.id.webview);
		back1 = (Button)findViewById(R.id.back1);
		
		back1.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				finish();
			}
		});
		
		AdView mAdView4 = (AdView) findViewById(R.id.adView4);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView4.loadAd(adRequest);
	    adMobInterstitialAds();
		
		// Both settings are needed for pinch zoom plus the built-in zoom controls on the about
		// page.
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setSupportZoom(true);
		
	 	mWebView.loadUrl("file:///android_asset/appabout.html");

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("OnDestroy Called");

	}
}
