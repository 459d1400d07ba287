// Stand-in for the Kakao SDK's Profile (the Kakao SDK is not served here); a() is getNickname()
// under the R8 name the code uses.
package com.kakao.sdk.user.model;

public final class Profile {
    private final String nickname;

    public Profile(String nickname) {
        this.nickname = nickname;
    }

    public String a() {
        return nickname;
    }
}
