/*
 * Handles the server's answer to a changeDeviceToken request and keeps every value that request
 * sent. A "200" or "201" completion writes those values and the returned data to preferences and
 * the XML store, tells BelnoVexManager the device is registered and, when isChangeValue is set,
 * sends install information. Every completion then starts a device info fetch and passes the code
 * and message to the caller's listener with null data. Errors take one of three routes: they
 * restart registration from scratch, retry the same change through the shared FPDeviceRegistration
 * a limited number of times, or go straight to the caller.
 */
package com.belnovex.android;

/**
 * 디바이스 토큰 변경 결과 리스너
 */
class ChangeDeviceTokenListener implements NetworkUtility.NetworkDeviceListener {
    /**
     * The fields repeat changeDeviceToken's arguments, so storing on success and the retry or
     * re-registration on error all reuse exactly the values that were sent.
     */
    public final String appKey;

    public final String appVerName;

    public final int appVerCode;

    public final NetworkUtility.ObjectListener listener;

    public final boolean isChangeValue;

    public final String osVersion;

    public final String secretKey;

    public final int timeZone;
    public final int deviceCode;

    public final String token;

    public final FPDeviceRegistration registration;

    public ChangeDeviceTokenListener(final FPDeviceRegistration registration, final String appKey, final String secretKey, final String token, final int appVerCode, final String appVerName, final String osVersion, final int timeZone, final int deviceCode, final NetworkUtility.ObjectListener listener, final boolean isChangeValue) {
        super();
        this.registration = registration;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.token = token;
        this.appVerCode = appVerCode;
        this.appVerName = appVerName;
        this.osVersion = osVersion;
        this.timeZone = timeZone;
        this.deviceCode = deviceCode;
        this.listener = listener;
        this.isChangeValue = isChangeValue;
    }

    @Override
    public void onComplete(String code, String message, String data) {
        // Only these two codes store anything; any other completion code goes straight to the
        // device info fetch and the listener.
        if(code.equals("200") || code.equals("201")) {
                FPUtility.getInstance(registration.context).getClass();
                // The sequence value read from the XML store for appKey is only the fallback, used
                // when neither preference set holds a ti() entry.
                String seqid = FPUtility.getInstance(registration.context).readXmlValue(4, this.appKey, FPConstants.getInstance().xix());
                FPPreferences.getInstance(FPUtility.context).getClass();
                String tiKey = FPConstants.getInstance().ti();
                // mainPrefs is used when it has the key, otherwise defaultPrefs, so an existing
                // value is kept and written back under ti() on the next line; seqid is stored only
                // when both lack it.
                String ti = (FPPreferences.mainPrefs.contains(tiKey) ? FPPreferences.mainPrefs : FPPreferences.defaultPrefs).getString(tiKey, seqid);
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(ti, FPConstants.getInstance().ti());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(this.token, FPConstants.getInstance().tn());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(this.appKey, FPConstants.getInstance().ak());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(this.timeZone, FPConstants.getInstance().tz());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(this.deviceCode, FPConstants.getInstance().cc());
                FPUtility.getInstance(registration.context).getClass();
                // The same literal is sent as psv() by changeDeviceToken and compared under fpv()
                // in registerDevice, so it must stay in step with those places.
                FPPreferences.getInstance(FPUtility.context).putValue("3801", FPConstants.getInstance().fpv());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(this.appVerCode, FPConstants.getInstance().avc());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(this.appVerName, FPConstants.getInstance().avn());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(this.osVersion, FPConstants.getInstance().sv());
                FPUtility.getInstance(registration.context).writeXmlNode(this.appKey, data, this.token);

                BelnoVexManager.getInstance(registration.context).onDeviceRegistered();

            // registerDevice passes true only when the package and app key match the XML store, so
            // only those requests also report the install.
            if(this.isChangeValue) {
                FPDeviceRegistration.sendInstallApp(this.registration, this.appKey, this.secretKey, this.deviceCode);
            }
        }
        // Device info is fetched after every result, success or not, and LoadDeviceTagListener
        // then loads the device tags.
        BelnoVexManager.getInstance(registration.context).getDeviceInfo(new LoadDeviceTagListener(registration));
        // Data is always null here, so callers learn only the code and message.
        if(this.listener != null){
            this.listener.onComplete(code, message, null);
        }
    }

    @Override
    public void onError(String code, String message) {
        FPLogger.d("chgDeviceToken","code : "+code+" | message : "+message);
        // "404" and "503" both clear local state and register a new device, whose result goes
        // to the listener instead of this error.
        if ("404".equals(code) || "503".equals(code)) {
            // Removes the old registration's local XML node, token indexes, tokens and app keys
            // before the new registration is sent.
            FPUtility.getInstance(registration.context).deleteXmlNode(this.appKey);

            FPUtility.getInstance(registration.context).getClass();
            FPUtility.clearTokenIndexes();
            FPUtility.getInstance(registration.context).getClass();
            FPUtility.clearTokens();
            FPUtility.getInstance(registration.context).getClass();
            FPUtility.clearAppKeys();

            // isChangeValue is dropped here; RegisterNewDeviceListener sends install information
            // itself on success.
            registration.registerNewDevice(this.appKey, this.secretKey, this.token, this.appVerCode, this.appVerName, this.osVersion, this.timeZone, this.deviceCode, this.listener);
            return;
        } else if ("5301".equals(code)) {
            // retryCount sits on the shared registration, so it counts across every change request
            // made on it: values 0, 1 and 2 each allow a retry, and once it reaches 3 a 5301 goes
            // to the listener like any other error.
            if (registration.retryCount < 3) {
                registration.retryCount++;
                registration.changeDeviceToken(this.appKey, this.secretKey, this.token, this.appVerCode, this.appVerName, this.osVersion, this.timeZone, this.deviceCode, this.isChangeValue, this.listener);
                return;
            }
        }
        if(this.listener != null){
            this.listener.onError(code, message);
        }
    }
}
