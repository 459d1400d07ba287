package prefs;

import kakao.UserClient;

/**
 * The same store as storage.AppPrefs under the name BridgeTask uses, and the Kakao user client.
 */
public final class AppPrefs {

    public static void onTermsAccepted() {
        storage.AppPrefs.onTermsAccepted();
    }

    public static UserClient userClient() {
        return R2.u0_2.j();
    }
}
