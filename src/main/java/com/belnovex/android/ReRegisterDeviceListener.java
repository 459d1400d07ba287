/*
 * Finishes the 180-day refresh that registerDevice starts. Whatever the device info request
 * returns, it calls registerDevice again with the same app key, secret key and token. The caller's
 * listener is wrapped so that it still gets the final code and message, with null data. If push
 * was off when the refresh began, the wrapper switches it off again.
 */
package com.belnovex.android;

import org.json.JSONObject;

/**
 * 디바이스 정보 조회 결과를 받아 디바이스를 다시 등록한다.
 */
class ReRegisterDeviceListener implements NetworkUtility.ObjectListener {
    public final String appKey;

    public final String token;

    public final Boolean pushEnabled;

    public final NetworkUtility.ObjectListener networkObjectListener;

    public final String secretKey;

    public final FPDeviceRegistration registration;

    public ReRegisterDeviceListener(FPDeviceRegistration registration, String appKey, String secretKey, String token, Boolean pushEnabled, NetworkUtility.ObjectListener networkObjectListener) {
        super();
        this.registration = registration;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.token = token;
        this.pushEnabled = pushEnabled;
        this.networkObjectListener = networkObjectListener;
    }

    @Override
    public void onComplete(String code, String message, JSONObject data) {
        // The fetched data is ignored; only the fact that the request finished leads to
        // re-registration.
        NetworkUtility.ObjectListener deviceListener = new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                // Runs on any onComplete, whatever its code, and before the caller is told.
                if(!pushEnabled){
                    BelnoVexManager.getInstance(ReRegisterDeviceListener.this.registration.context).setPushEnable(false,null);
                }
                if(networkObjectListener != null){
                    networkObjectListener.onComplete(code, message, null);
                }
            }

            @Override
            public void onError(String code, String message) {
                if(networkObjectListener != null){
                    networkObjectListener.onError(code, message);
                }
            }
        };
        this.registration.registerDevice(this.appKey, this.secretKey, this.token, deviceListener);
    }

    @Override
    public void onError(String code, String message) {
        // Only a 404 clears the XML node and the stored token indexes, tokens and app keys before
        // registering again; other errors re-register with local state left as it is.
        if ("404".equals(code)) {

            FPUtility.getInstance(registration.context).deleteXmlNode(appKey);

            FPUtility.getInstance(registration.context).getClass();
            FPUtility.clearTokenIndexes();
            FPUtility.getInstance(registration.context).getClass();
            FPUtility.clearTokens();
            FPUtility.getInstance(registration.context).getClass();
            FPUtility.clearAppKeys();
        }
        // The same wrapper as in onComplete, so both outcomes of the info request end in the same
        // re-registration.
        NetworkUtility.ObjectListener deviceListener = new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                if(!pushEnabled){
                    BelnoVexManager.getInstance(ReRegisterDeviceListener.this.registration.context).setPushEnable(false,null);
                }
                if(networkObjectListener != null){
                    networkObjectListener.onComplete(code, message, null);
                }
            }

            @Override
            public void onError(String code, String message) {
                if(networkObjectListener != null){
                    networkObjectListener.onError(code, message);
                }
            }
        };
        this.registration.registerDevice(this.appKey, this.secretKey, this.token, deviceListener);
    }
}
