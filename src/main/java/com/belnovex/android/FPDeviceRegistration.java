/*
 * Decides how to register the device's push token with the server and sends the chosen request in
 * the background. registerDevice checks its inputs, gathers app and OS details and then takes
 * exactly one path: a device info refresh when the saved time is more than 180 days old, a bc()
 * request when nothing has changed, a token change request, or a brand new registration. Each
 * request method fills a parameter map, builds a NetworkUtility and hands the answer to a
 * dedicated listener class. That listener stores values and calls back into this class or
 * BelnoVexManager.
 */
package com.belnovex.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class FPDeviceRegistration {
    /**
     * Used by every method here and by all the listeners, so it has to hold a Context before the
     * first call.
     */
    public Context context;
    
    /**
     * Read and incremented by ChangeDeviceTokenListener to cap 5301 retries for every change
     * request made on this instance.
     */
    public int retryCount = 0;

    /**
     * 어플리케이션 설치 정보 전송 함수
     * @param appKey 앱키
     * @param secretKey 보안키
     * @param deviceCode 디바이스 종류
     */
    public static void sendInstallApp(FPDeviceRegistration registration,String appKey, String secretKey, int deviceCode){
        // Sends install information in the background; the result is only logged by
        // InstallAppListener, so callers never learn whether it succeeded.
        HashMap<String, Object> ext = new HashMap<>();
        // Only the app key, secret key, the "A" value and deviceCode are sent; no token or version
        // data goes with this request.
        ext.put(FPConstants.getInstance().pak(), appKey);
        ext.put(FPConstants.getInstance().psk(), secretKey);
        ext.put(FPConstants.getInstance().pdt(), "A");
        ext.put(FPConstants.getInstance().pdc(), deviceCode);
        // Each call builds its own NetworkUtility, so the params and listener set below belong to
        // this request alone.
        NetworkUtility networkUtility = new NetworkUtility(registration.context);
        String url = FPConstants.getInstance().sia();
        InstallAppListener listener = new InstallAppListener();
        if (NetworkUtility.isNetworkAvailable(networkUtility.context)) {
            networkUtility.params = ext;
            networkUtility.setListener(listener);
            networkUtility.new setInstallAppClass().executeOnExecutor(networkUtility.executor, url);
        } else {
            NetworkUtility.notifyNetworkUnavailable(listener);
        }
    }

    /**
     * 새로운 디바이스를 등록한다.
     * @param appKey 앱키
     * @param secretKey 보안키
     * @param token 토큰
     * @param appVerCode 앱버전코드
     * @param appVerName 앱버전
     * @param osVersion 안드로이드 OS 버전
     * @param timeZone 타임존
     * @param deviceCode 디바이스 종류
     * @param listener 핑거푸시 서버 전송 결과 라이스터
     */
    public final void registerNewDevice(final String appKey,final String secretKey, final String token, final int appVerCode, final String appVerName, final String osVersion, final int timeZone, final int deviceCode, final NetworkUtility.ObjectListener listener){
        // Sends a fresh registration; RegisterNewDeviceListener keeps every sent value so they can
        // be saved locally once the server accepts them.
        HashMap<String, Object> ext = new HashMap<>();
        // Unlike changeDeviceToken and the bc() request, this map carries no pti() value from
        // makeEncryptedPayload.
        ext.put(FPConstants.getInstance().pak(), appKey);
        ext.put(FPConstants.getInstance().psk(), secretKey);
        ext.put(FPConstants.getInstance().pd(), token);
        ext.put(FPConstants.getInstance().pdt(), "A");
        ext.put(FPConstants.getInstance().pav(), appVerName);
        ext.put(FPConstants.getInstance().paiv(), appVerCode);
        ext.put(FPConstants.getInstance().pov(), osVersion);
        // This literal is also stored under fpv() on success and compared there by registerDevice,
        // so all three places must agree.
        ext.put(FPConstants.getInstance().psv(), "3801");
        ext.put(FPConstants.getInstance().ptz(), timeZone);
        ext.put(FPConstants.getInstance().pdc(), deviceCode);
        NetworkUtility networkUtility = new NetworkUtility(context);
        String url = FPConstants.getInstance().sd();
        // RegisterNewDeviceListener takes listener and token before appKey and secretKey last, an
        // order unlike ChangeDeviceTokenListener's, so match arguments by position with care.
        RegisterNewDeviceListener deviceListener = new RegisterNewDeviceListener(this, listener, token, appKey, timeZone, deviceCode, appVerCode, appVerName, osVersion, secretKey);
        // When offline, the unavailability notice still reaches deviceListener, which passes it on
        // to the caller's listener.
        if (NetworkUtility.isNetworkAvailable(networkUtility.context)) {
            networkUtility.params = ext;
            networkUtility.setListener(deviceListener);
            networkUtility.new setDeviceClass().executeOnExecutor(networkUtility.executor, url);
        } else {
            NetworkUtility.notifyNetworkUnavailable(deviceListener);
        }
    }


    /**
     * 디바이스 정보를 갱신한다.
     *
     * @param appKey 앱키
     * @param secretKey 보안키
     * @param token 토큰
     * @param appVerCode 앱버전코드
     * @param appVerName 앱버전
     * @param osVersion 안드로이드 OS 버전
     * @param timeZone 타임존
     * @param isChangeValue 값 변경 여부
     * @param listener 핑거푸시 서버 전송 결과 라이스터
     */
    public final void changeDeviceToken(final String appKey, final String secretKey, final String token, final int appVerCode, final String appVerName, final String osVersion, final int timeZone,final int deviceCode, final boolean isChangeValue,final NetworkUtility.ObjectListener listener){
        // Sends the same fields as registerNewDevice plus pti() from makeEncryptedPayload(appKey),
        // to the cdt() address.
        HashMap<String, Object> ext = new HashMap<>();
        ext.put(FPConstants.getInstance().pak(), appKey);
        ext.put(FPConstants.getInstance().psk(), secretKey);
        FPUtility.getInstance(context).getClass();
        ext.put(FPConstants.getInstance().pti(), FPUtility.getInstance(context).makeEncryptedPayload(appKey));
        ext.put(FPConstants.getInstance().pd(), token);
        ext.put(FPConstants.getInstance().pdt(), "A");
        ext.put(FPConstants.getInstance().pav(), appVerName);
        ext.put(FPConstants.getInstance().paiv(), appVerCode);
        ext.put(FPConstants.getInstance().pov(), osVersion);
        ext.put(FPConstants.getInstance().psv(), "3801");
        ext.put(FPConstants.getInstance().ptz(), timeZone);
        ext.put(FPConstants.getInstance().pdc(), deviceCode);
        // Only when isChangeValue is true is the extra "A" flag added; ChangeDeviceTokenListener
        // then also sends install information on success.
        if(isChangeValue){
            ext.put(FPConstants.getInstance().pa(), "A");
        }
        NetworkUtility networkUtility = new NetworkUtility(context);
        String url = FPConstants.getInstance().cdt();
        // The listener gets every argument again because on 404, 503 or 5301 it calls
        // registerNewDevice or this method with the same values.
        ChangeDeviceTokenListener deviceListener = new ChangeDeviceTokenListener(this, appKey, secretKey, token, appVerCode, appVerName, osVersion, timeZone, deviceCode, listener, isChangeValue);
        if (NetworkUtility.isNetworkAvailable(networkUtility.context)) {
            networkUtility.params = ext;
            networkUtility.setListener(deviceListener);
            networkUtility.new chgDeviceTokenClass().executeOnExecutor(networkUtility.executor, url);
        } else {
            NetworkUtility.notifyNetworkUnavailable(deviceListener);
        }
    }

    /**
     * 디바이스를 등록 또는 업데이트 한다.
     * @param appKey 앱키
     * @param secretKey 보안키
     * @param token 토큰
     * @param listener 핑거푸시 서버 전송 결과 라이스터
     */
    public final void registerDevice(String appKey, String secretKey, final String token, final NetworkUtility.ObjectListener listener){
        String appVersionName;
        int appVersionCode;
        String osVersion;
        Boolean isPushOn;
        int timeZone;
        int deviceCode;
        long savedTime;
        FPUtility.getInstance(context).getClass();
        // checkNotEmpty gets the listener and a code for each value; the method stops at the first
        // failure, so at most one of 901, 904 and 903 applies.
        if(!FPUtility.checkNotEmpty(token, "901", "Token \uac12\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.", listener)){
            return;
        }
        FPUtility.getInstance(context).getClass();
        if(!FPUtility.checkNotEmpty(appKey, "904", "AppKey \uac12\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.", listener)){
            return;
        }
        FPUtility.getInstance(context).getClass();
        if(!FPUtility.checkNotEmpty(secretKey, "903", "SecretKey \uac12\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.", listener)){
            return;
        }

        FPUtility.getInstance(context).getClass();
        appVersionName = FPUtility.getAppVersionName();

        FPUtility.getInstance(context).getClass();
        PackageManager pm = FPUtility.context.getPackageManager();
        try
        {
            PackageInfo info = pm.getPackageInfo(FPUtility.context.getPackageName(), 0);
            appVersionCode = info.versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            // A failed package lookup leaves -1, which is then sent and compared like any real
            // version code.
            appVersionCode = -1;
        }

        FPUtility.getInstance(context).getClass();
        // The SDK level as a decimal string, compared with the stored sv() value by string
        // equality.
        osVersion = String.valueOf(Build.VERSION.SDK_INT);

        FPUtility.getInstance(context).getClass();
        FPUtility.getInstance(context).getClass();

        TimeZone tz = TimeZone.getDefault();
        Calendar cal = Calendar.getInstance(tz);
        // Offset from UTC in minutes at the current instant, so daylight saving is included: UTC+9
        // gives 32,400,000 ms / 60000 = 540, and UTC-5:30 gives -330.
        timeZone = tz.getOffset(cal.getTimeInMillis()) / 60000;

        FPUtility.getInstance(context).getClass();
        deviceCode = FPUtility.getDeviceCode();

        FPUtility.getInstance(context).getClass();
        FPPreferences.getInstance(FPUtility.context).getClass();
        String savedTimeKey = FPConstants.getInstance().cd();
        // mainPrefs is used when it holds the cd() key, otherwise defaultPrefs; 0 means no saved
        // time and skips the age check.
        savedTime = (FPPreferences.mainPrefs.contains(savedTimeKey) ? FPPreferences.mainPrefs : FPPreferences.defaultPrefs).getLong(savedTimeKey, 0L);
        // 저장된 시각으로부터 180일이 지나면 디바이스 정보를 조회한 뒤 다시 등록한다.
        if(savedTime != 0) {
            // Math.abs makes a saved time in the future count by its distance as well.
            long elapsed = Math.abs(System.currentTimeMillis() - savedTime);

            // toDays truncates and the test is > 180, so 180 days 23 hours still falls through
            // while 181 full days triggers the refresh.
            long diffDays = TimeUnit.MILLISECONDS.toDays(elapsed);
            // Past 180 days the device info is fetched first and ReRegisterDeviceListener calls
            // registerDevice again, so this call returns without a result of its own.
            if (diffDays > 180) {
                FPUtility.getInstance(context).getClass();
                // Push state is captured now so ReRegisterDeviceListener can switch push off again
                // afterwards if it was off.
                isPushOn = FPUtility.isPushEnabled();
                BelnoVexManager.getInstance(context).getDeviceInfo(new ReRegisterDeviceListener(this, appKey, secretKey, token, isPushOn, listener));
                return;
            }
        }

        FPUtility.getInstance(context).getClass();
        if(token.equals(FPUtility.getToken())){
            FPUtility.getInstance(context).getClass();
            if(appKey.equals(FPUtility.getAppKey())) {
                // Each stored value is compared only when its main key or its d-prefixed key
                // exists in mainPrefs; a missing key counts as unchanged, and once isUnchanged is
                // false the isUnchanged && guards skip the rest.
                boolean isUnchanged = true;
                FPUtility.getInstance(context).getClass();
                FPPreferences.getInstance(FPUtility.context).getClass();
                // e.g. a stored 540 against a current 480 sets isUnchanged to false, and the
                // device code and later checks are skipped.
                if (FPPreferences.mainPrefs.contains(FPConstants.getInstance().tz()) || FPPreferences.mainPrefs.contains(FPConstants.getInstance().dtz())) {
                    int localTimezone = FPPreferences.getInt(FPPreferences.mainPrefs.contains(FPConstants.getInstance().tz())
                            ? FPConstants.getInstance().tz() : FPConstants.getInstance().dtz());
                    if ((timeZone != localTimezone)) {
                        isUnchanged = false;
                    }
                }
                FPUtility.getInstance(context).getClass();
                FPPreferences.getInstance(FPUtility.context).getClass();
                if (isUnchanged && (FPPreferences.mainPrefs.contains(FPConstants.getInstance().cc()) || FPPreferences.mainPrefs.contains(FPConstants.getInstance().dcc()))) {
                    int localDeviceCode = FPPreferences.getInt(FPPreferences.mainPrefs.contains(FPConstants.getInstance().cc())
                            ? FPConstants.getInstance().cc() : FPConstants.getInstance().dcc());
                    if (!(deviceCode == localDeviceCode)) {
                        isUnchanged = false;
                    }
                }
                FPUtility.getInstance(context).getClass();
                FPPreferences.getInstance(FPUtility.context).getClass();
                if (isUnchanged && (FPPreferences.mainPrefs.contains(FPConstants.getInstance().fpv()) || FPPreferences.mainPrefs.contains(FPConstants.getInstance().dfpv()))) {
                    String localSdkVersion = FPPreferences.getString(FPPreferences.mainPrefs.contains(FPConstants.getInstance().fpv())
                            ? FPConstants.getInstance().fpv() : FPConstants.getInstance().dfpv());
                    // Any stored value other than this literal counts as a change and leads to a
                    // change request.
                    if (!("3801".equals(localSdkVersion))) {
                        isUnchanged = false;
                    }
                }
                FPUtility.getInstance(context).getClass();
                FPPreferences.getInstance(FPUtility.context).getClass();
                if (isUnchanged && (FPPreferences.mainPrefs.contains(FPConstants.getInstance().avn()) || FPPreferences.mainPrefs.contains(FPConstants.getInstance().davn()))) {
                    String localAppVersionName = FPPreferences.getString(FPPreferences.mainPrefs.contains(FPConstants.getInstance().avn())
                            ? FPConstants.getInstance().avn() : FPConstants.getInstance().davn());
                    if (!(appVersionName.equals(localAppVersionName))) {
                        isUnchanged = false;
                    }
                }
                FPUtility.getInstance(context).getClass();
                FPPreferences.getInstance(FPUtility.context).getClass();
                if (isUnchanged && (FPPreferences.mainPrefs.contains(FPConstants.getInstance().avc()) || FPPreferences.mainPrefs.contains(FPConstants.getInstance().davc()))) {
                    int localAppVersionCode = FPPreferences.getInt(FPPreferences.mainPrefs.contains(FPConstants.getInstance().avc())
                            ? FPConstants.getInstance().avc() : FPConstants.getInstance().davc());
                    if (!(appVersionCode == localAppVersionCode)) {
                        isUnchanged = false;
                    }
                }
                FPUtility.getInstance(context).getClass();
                FPPreferences.getInstance(FPUtility.context).getClass();
                if (isUnchanged && (FPPreferences.mainPrefs.contains(FPConstants.getInstance().sv()) || FPPreferences.mainPrefs.contains(FPConstants.getInstance().dsv()))) {
                    String localOsVersion = FPPreferences.getString(FPPreferences.mainPrefs.contains(FPConstants.getInstance().sv())
                            ? FPConstants.getInstance().sv() : FPConstants.getInstance().dsv());
                    if (!(osVersion.equals(localOsVersion))) {
                        isUnchanged = false;
                    }
                }

                if (isUnchanged) {
                    // 저장된 정보와 모두 같으면 이미 등록된 토큰으로 처리한다.
                    FPUtility.getInstance(context).writeXmlNode(appKey, FPUtility.getTokenIndex(), token);
                    if (listener != null) {
                        // The caller receives this no-change outcome as onError with "504", before
                        // the bc() request is even sent.
                        listener.onError("504", "\uc774\ubbf8 \ub4f1\ub85d\ub41c \ud1a0\ud070\uc785\ub2c8\ub2e4.");
                    }
                    // Still sends a separate request to the bc address; its result is ignored by
                    // BeConnectedListener.
                    HashMap<String, Object> ext = new HashMap<>();
                    ext.put(FPConstants.getInstance().pak(), appKey);
                    ext.put(FPConstants.getInstance().psk(), secretKey);
                    ext.put(FPConstants.getInstance().pti(), FPUtility.getInstance(context).makeEncryptedPayload(appKey));
                    ext.put(FPConstants.getInstance().pdt(), "A");
                    ext.put(FPConstants.getInstance().pdc(), deviceCode);
                    NetworkUtility networkUtility = new NetworkUtility(context);
                    String url = FPConstants.getInstance().bc();
                    BeConnectedListener connectedListener = new BeConnectedListener();
                    if (NetworkUtility.isNetworkAvailable(networkUtility.context)) {
                        networkUtility.params = ext;
                        networkUtility.setListener(connectedListener);
                        networkUtility.new beConnectedClass().executeOnExecutor(networkUtility.executor, url);
                    } else {
                        NetworkUtility.notifyNetworkUnavailable(connectedListener);
                    }
                    // onDeviceRegistered is called without waiting for the bc() result.
                    BelnoVexManager.getInstance(context).onDeviceRegistered();
                    return;
                } else {
                    // Any differing value sends a change request with isChangeValue false, so no
                    // install report follows.
                    changeDeviceToken(appKey, secretKey, token, appVersionCode, appVersionName, osVersion, timeZone, deviceCode, false, listener);
                    return;
                }
            }
        }

        FPUtility.getInstance(context).getClass();
        FPPreferences.getInstance(FPUtility.context).getClass();
        // Reached when token or appKey differs from storage: a stored ti() entry (main or
        // d-prefixed) with the same appKey but a new token leads to a token change, again without
        // the install flag.
        if(FPPreferences.mainPrefs.contains(FPConstants.getInstance().ti()) || FPPreferences.mainPrefs.contains(FPConstants.getInstance().dti())){
            FPUtility.getInstance(context).getClass();
            if(appKey.equals(FPUtility.getAppKey())) {
                FPUtility.getInstance(context).getClass();
                if(!token.equals(FPUtility.getToken())){
                    changeDeviceToken(appKey, secretKey, token, appVersionCode, appVersionName, osVersion, timeZone, deviceCode, false, listener);
                    return;
                }
            }
        }

        FPUtility.getInstance(context).getClass();
        String packageName = FPUtility.context.getPackageName();
        // A null package name becomes the string "null", so the equals below cannot throw.
        if (packageName == null) packageName = "null";
        // Package and app key read from the XML store at indexes 2 and 3 both match, so the change
        // request carries the install flag.
        if(packageName.equals(FPUtility.getInstance(context).readXmlValue(2, appKey, FPConstants.getInstance().xpkg()))
                && appKey.equals(FPUtility.getInstance(context).readXmlValue(3, appKey, FPConstants.getInstance().xak()))){
            FPLogger.d("regDevice","Change Value");
            changeDeviceToken(appKey, secretKey, token, appVersionCode, appVersionName, osVersion, timeZone, deviceCode, true, listener);
            return;
        }

        FPLogger.d("regDevice","Reg Device");
        // Every remaining case, e.g. no stored token, ti() entry or matching XML record, registers
        // the device as new.
        registerNewDevice(appKey, secretKey, token, appVersionCode, appVersionName, osVersion, timeZone, deviceCode, listener);
    }
}
