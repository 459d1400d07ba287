/*
 * Handles the server's answer to a new device registration and keeps the values registerNewDevice
 * sent. A "200", "201" or "504" completion stores those values with the server's data and removes
 * a set of older preference entries and the identity. It then reports the install, writes the XML
 * record and tells BelnoVexManager the device is registered; both branches run the same steps. Any
 * other completion code stores nothing. On every completion the caller's listener then gets the
 * code and message with null data, and errors pass straight through.
 */
package com.belnovex.android;

/**
 * 신규 디바이스 등록 결과 리스너
 */
class RegisterNewDeviceListener implements NetworkUtility.NetworkDeviceListener {
    /**
     * The fields repeat registerNewDevice's arguments, so the stored values are exactly the ones
     * that were sent.
     */
    public final String appKey;

    public final String appVerName;

    public final int appVerCode;

    public final int deviceCode;

    public final NetworkUtility.ObjectListener listener;

    public final String osVersion;

    public final String secretKey;

    public final int timeZone;

    public final String token;

    public final FPDeviceRegistration registration;

    /**
     * The parameter order differs from the field order and from ChangeDeviceTokenListener:
     * listener and token come before appKey, and secretKey comes last.
     */
    public RegisterNewDeviceListener(final FPDeviceRegistration registration, final NetworkUtility.ObjectListener listener, final String token, final String appKey, final int timeZone, final int deviceCode, int appVerCode, String appVerName, String osVersion, String secretKey) {
        super();
        this.registration = registration;
        this.listener = listener;
        this.token = token;
        this.appKey = appKey;
        this.timeZone = timeZone;
        this.deviceCode = deviceCode;
        this.appVerCode = appVerCode;
        this.appVerName = appVerName;
        this.osVersion = osVersion;
        this.secretKey = secretKey;
    }

    @Override
    public void onComplete(String code, String message, String data) {
        // Three cases: 200 or 201 take the outer else, 504 takes the inner else, and any other
        // code stores nothing and falls through to the listener.
        if(!"200".equals(code) && !"201".equals(code)){
            if(!"504".equals(code)) {
            } else {
                    FPUtility.getInstance(registration.context).getClass();
                    // The server's data string becomes the ti() entry here, unlike
                    // ChangeDeviceTokenListener, which keeps an existing entry.
                    FPPreferences.getInstance(FPUtility.context).putValue(data, FPConstants.getInstance().ti());
                    FPUtility.getInstance(registration.context).getClass();
                    FPPreferences.getInstance(FPUtility.context).putValue(this.token, FPConstants.getInstance().tn());
                    FPUtility.getInstance(registration.context).getClass();
                    FPPreferences.getInstance(FPUtility.context).putValue(this.appKey, FPConstants.getInstance().ak());
                    FPUtility.getInstance(registration.context).getClass();
                    FPPreferences.getInstance(FPUtility.context).putValue(this.timeZone, FPConstants.getInstance().tz());
                    FPUtility.getInstance(registration.context).getClass();
                    FPPreferences.getInstance(FPUtility.context).putValue(this.deviceCode, FPConstants.getInstance().cc());
                    FPUtility.getInstance(registration.context).getClass();
                    // This literal matches the one registerDevice compares under fpv(), and it is
                    // stored so that comparison can match later.
                    FPPreferences.getInstance(FPUtility.context).putValue("3801", FPConstants.getInstance().fpv());
                    FPUtility.getInstance(registration.context).getClass();
                    FPPreferences.getInstance(FPUtility.context).putValue(this.appVerCode, FPConstants.getInstance().avc());
                    FPUtility.getInstance(registration.context).getClass();
                    FPPreferences.getInstance(FPUtility.context).putValue(this.appVerName, FPConstants.getInstance().avn());
                    FPUtility.getInstance(registration.context).getClass();
                    FPPreferences.getInstance(FPUtility.context).putValue(this.osVersion, FPConstants.getInstance().sv());

                    FPUtility.getInstance(registration.context).getClass();
                    FPPreferences.getInstance(FPUtility.context).getClass();
                    // The dpr() entry is removed from defaultPrefs directly with commit(), which
                    // writes synchronously; the other removals go through FPPreferences.remove.
                    FPPreferences.defaultPrefs.edit().remove(FPConstants.getInstance().dpr()).commit();

                    FPUtility.getInstance(registration.context).getClass();
                    FPPreferences.getInstance(FPUtility.context).getClass();
                    FPPreferences.remove(FPConstants.getInstance().pr());
                    FPUtility.getInstance(registration.context).getClass();
                    FPPreferences.getInstance(FPUtility.context).getClass();
                    FPPreferences.remove(FPConstants.getInstance().dapr());
                    FPUtility.getInstance(registration.context).getClass();
                    FPPreferences.getInstance(FPUtility.context).getClass();
                    FPPreferences.remove(FPConstants.getInstance().apr());

                    FPUtility.getInstance(registration.context).getClass();
                    // clearIdentity and the segid() and segd() removals come after the preference
                    // removals, so all of them are done before onDeviceRegistered runs.
                    FPUtility.clearIdentity();
                    FPUtility.getInstance(registration.context).getClass();
                    FPPreferences.getInstance(FPUtility.context).getClass();
                    FPPreferences.remove(FPConstants.getInstance().segid());
                    FPUtility.getInstance(registration.context).getClass();
                    FPPreferences.getInstance(FPUtility.context).getClass();
                    FPPreferences.remove(FPConstants.getInstance().segd());

                    // Install information is sent before the XML node is written, and its result
                    // is only logged by InstallAppListener.
                    FPDeviceRegistration.sendInstallApp(this.registration, this.appKey, this.secretKey, this.deviceCode);
                    FPUtility.getInstance(registration.context).writeXmlNode(this.appKey, data, this.token);

                    BelnoVexManager.getInstance(registration.context).onDeviceRegistered();
            }
        } else {
                // This branch repeats the 504 steps one for one, so a change to either branch has
                // to be copied to the other to keep the two outcomes identical.
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(data, FPConstants.getInstance().ti());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(this.token, FPConstants.getInstance().tn());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(this.appKey, FPConstants.getInstance().ak());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(this.timeZone, FPConstants.getInstance().tz());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(this.deviceCode, FPConstants.getInstance().cc());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue("3801", FPConstants.getInstance().fpv());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(this.appVerCode, FPConstants.getInstance().avc());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(this.appVerName, FPConstants.getInstance().avn());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).putValue(this.osVersion, FPConstants.getInstance().sv());

                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).getClass();
                FPPreferences.defaultPrefs.edit().remove(FPConstants.getInstance().dpr()).commit();

                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).getClass();
                FPPreferences.remove(FPConstants.getInstance().pr());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).getClass();
                FPPreferences.remove(FPConstants.getInstance().dapr());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).getClass();
                FPPreferences.remove(FPConstants.getInstance().apr());

                FPUtility.getInstance(registration.context).getClass();
                FPUtility.clearIdentity();
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).getClass();
                FPPreferences.remove(FPConstants.getInstance().segid());
                FPUtility.getInstance(registration.context).getClass();
                FPPreferences.getInstance(FPUtility.context).getClass();
                FPPreferences.remove(FPConstants.getInstance().segd());

                FPDeviceRegistration.sendInstallApp(this.registration, this.appKey, this.secretKey, this.deviceCode);
                FPUtility.getInstance(registration.context).writeXmlNode(this.appKey, data, this.token);

                BelnoVexManager.getInstance(registration.context).onDeviceRegistered();
        }
        // Reached for every completion code, including those that stored nothing; data is always
        // null.
        if(this.listener != null){
            this.listener.onComplete(code, message, null);
        }
    }

    @Override
    public void onError(String code, String message) {
        // Errors store nothing and go straight to the caller, with no retry, unlike in
        // ChangeDeviceTokenListener.
        if(this.listener != null){
            this.listener.onError(code, message);
        }
    }
}
