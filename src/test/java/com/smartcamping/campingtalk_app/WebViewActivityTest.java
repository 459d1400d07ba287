/*
 * Starts WebViewActivity with a url extra, checks that its WebView loaded exactly that address,
 * then presses back and expects the activity to be finishing.
 */
package com.smartcamping.campingtalk_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void opensTheGivenAddressAndBackClosesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "https://app.example.com/notice");
        // setup() runs create, start and resume, so the load has already happened when the URL is
        // read.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://app.example.com/notice", shadowOf(webView).getLastLoadedUrl());
        // Back goes through the OnBackPressedDispatcher, so any registered callback handles it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
