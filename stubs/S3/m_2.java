// Stand-in for the Naver login SDK's NaverIdLoginSDK / preference getters under an obfuscated name;
// no artifact has this name. a() and e() are the access and refresh tokens, b() and c() the client
// id and secret (handed on to oauth.bridge.TokenManager); nothing is stored here.
package S3;

import java.util.Collections;
import java.util.List;

import oauth.bridge.TokenManager;

public final class m_2 {
    public static final List<Object> a = Collections.emptyList();

    private m_2() {
    }

    public static String a() {
        return null;
    }

    public static String e() {
        return null;
    }

    public static String b() {
        return TokenManager.getClientId();
    }

    public static String c() {
        return TokenManager.getClientSecret();
    }
}
