package com.belnovex.android.web;

import com.belnovex.android.FPLogger;
import com.belnovex.android.NetworkUtility;

import org.json.JSONObject;

/**
 * Result of a page event that answers nothing to the page; it is only logged under the event's
 * name.
 */
public class WebResultListener implements NetworkUtility.ObjectListener {
    public final String event;

    public WebResultListener(String event) {
        this.event = event;
    }

    @Override
    public void onComplete(String code, String message, JSONObject data) {
        FPLogger.d(event + " onComplete", "code : " + code + " | message : " + message);
    }

    @Override
    public void onError(String code, String message) {
        FPLogger.d(event + " onError", "code : " + code + " | message : " + message);
    }
}
