// Stand-in for the Kakao SDK's OAuthToken (the Kakao SDK is not served here); b() is
// getAccessToken() under the R8 name the code uses. Nothing here makes a token.
package com.kakao.sdk.auth.model;

public final class OAuthToken {
    private final String accessToken;

    public OAuthToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String b() {
        return accessToken;
    }
}
