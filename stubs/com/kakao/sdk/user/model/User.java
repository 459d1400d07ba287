// Stand-in for the Kakao SDK's User (the Kakao SDK is not served here); a() is getId() and b()
// getKakaoAccount() under the R8 names the code uses.
package com.kakao.sdk.user.model;

public final class User {
    private final Long id;
    private final Account account;

    public User(Long id, Account account) {
        this.id = id;
        this.account = account;
    }

    public Long a() {
        return id;
    }

    public Account b() {
        return account;
    }
}
