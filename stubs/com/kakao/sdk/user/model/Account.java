// Stand-in for the Kakao SDK's Account (the Kakao SDK is not served here); a() is getEmail() and
// b() getProfile() under the R8 names the code uses.
package com.kakao.sdk.user.model;

public final class Account {
    private final String email;
    private final Profile profile;

    public Account(String email, Profile profile) {
        this.email = email;
        this.profile = profile;
    }

    public String a() {
        return email;
    }

    public Profile b() {
        return profile;
    }
}
