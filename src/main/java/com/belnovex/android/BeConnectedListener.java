/*
 * Receives the result of the request registerDevice sends to the bc() address and ignores both
 * outcomes.
 */
package com.belnovex.android;

import org.json.JSONObject;

class BeConnectedListener implements NetworkUtility.ObjectListener {
    @Override
    public void onComplete(String code, String message, JSONObject data) {
    }

    @Override
    public void onError(String code, String message) {
    }

    public BeConnectedListener() {}
}
