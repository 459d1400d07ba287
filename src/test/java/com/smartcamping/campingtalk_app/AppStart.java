/*
 * Starts MainActivity through AppTestSupport's @Before and prints, rather than asserts, what each
 * step produces. That covers the loaded page address, the push device, the script run on page
 * start, the push flags after terms are accepted, the identity after login, the activity opened by
 * OpenBrowsers, and whether the Toaster text is on screen.
 */
package com.smartcamping.campingtalk_app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.bridge.AppWebViewClient;

/**
 * The app's start (README: mvn -q test -Dtest=AppStart): launches MainActivity with the
 * push-server stand-in running, does what the page would, and prints what happened. It asserts
 * nothing and is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestSupport {

    @Test
    public void run() {
        System.out.println("page loaded: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("push device: " + device().index + " token " + device().token);

        ((AppWebViewClient) shadowOf(webView).getWebViewClient()).onPageStarted(webView, "https://app.example.com/", null);
        // Each settle lets the asynchronous push-server replies and posted work land before
        // device() or the last script is read.
        settle();
        System.out.println("page start -> " + lastScript());

        post("AcceptedTermsCompleted", "true");
        settle();
        System.out.println("AcceptedTermsCompleted -> push " + device().push + ", ad push " + device().adPush);

        // deviceId is set before CptLogin because login sends whatever deviceId holds at that
        // moment as the push identity printed next.
        activity.deviceId = "member-1";
        post("CptLogin", "access-token");
        settle();
        System.out.println("CptLogin -> push identity " + device().identity);

        post("OpenBrowsers", "{\"url\":\"https://app.example.com/notice\",\"type\":\"inner\"}");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        System.out.println("OpenBrowsers -> " + opened.getComponent().getShortClassName() + " " + opened.getStringExtra("url"));

        post("Toaster", "저장되었습니다");
        System.out.println("Toaster -> snackbar shown: " + shows(activity.getWindow().getDecorView(), "저장되었습니다"));

        // Of all log output collected during the run, only the activity's and the bridge's tags
        // are printed.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("MainActivity") || item.tag.equals("JsMessageBridge")) System.out.println("log " + item.tag + ": " + item.msg);
        }
    }
}
