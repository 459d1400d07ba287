/*
 * Runs after a device info request. Only a "200" result goes on to load the device tags, with a
 * null listener; any other result or error is dropped.
 */
package com.belnovex.android;

import org.json.JSONObject;

class LoadDeviceTagListener implements NetworkUtility.ObjectListener {
    public final FPDeviceRegistration registration;

    public LoadDeviceTagListener(final FPDeviceRegistration registration) {
        super();
        this.registration = registration;
    }

    @Override
    public void onComplete(String code, String message, JSONObject data) {
        if("200".equals(code)){
            BelnoVexManager.getInstance(this.registration.context).getDeviceTag(null);
        }
    }

    @Override
    public void onError(String code, String message) {

    }
}
