/*
 * Checks that ApplicationAbout loads the bundled appabout.html with zoom and built-in zoom
 * controls on, and that back1 finishes it.
 */
package com.obbevo.leeminhowallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationAboutTest {
	@Test
	public void loadsBundledPageWithZoomAndBackFinishes() throws Exception {
		ApplicationAbout activity = Robolectric.buildActivity(ApplicationAbout.class).setup().get();
		WebView webView = activity.findViewById(R.id.webview);

		assertEquals("file:///android_asset/appabout.html", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().supportZoom());
		assertTrue(webView.getSettings().getBuiltInZoomControls());
		// open throws IOException when the asset is absent, so the test also fails if the page
		// itself is not packaged.
		activity.getAssets().open("appabout.html").close();

		activity.findViewById(R.id.back1).performClick();
		assertTrue(activity.isFinishing());
	}
}
