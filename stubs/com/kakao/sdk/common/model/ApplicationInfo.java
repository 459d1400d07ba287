// Stand-in for the Kakao SDK's ApplicationInfo (the Kakao SDK is not served here); d() is the app
// key and a() the client id the talk-login intent takes, under the R8 names the code uses.
package com.kakao.sdk.common.model;

public final class ApplicationInfo {
    private final String appKey;
    private final String clientId;

    public ApplicationInfo(String appKey, String clientId) {
        this.appKey = appKey;
        this.clientId = clientId;
    }

    public String d() {
        return appKey;
    }

    public String a() {
        return clientId;
    }
}
