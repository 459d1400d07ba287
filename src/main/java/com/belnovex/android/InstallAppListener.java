/*
 * Receives the result of sendInstallApp and only writes the code and message to FPLogger debug
 * output, so the caller gets no outcome either way.
 */
package com.belnovex.android;

import org.json.JSONObject;

class InstallAppListener implements NetworkUtility.ObjectListener {
    @Override
    public void onComplete(String code, String message, JSONObject data) {
        FPLogger.d("setInstallApp onComplete","code : "+code+" | message : "+message);
    }

    @Override
    public void onError(String code, String message) {
        FPLogger.d("setInstallApp onError","code : "+code+" | message : "+message);
    }

    public InstallAppListener() {}
}
