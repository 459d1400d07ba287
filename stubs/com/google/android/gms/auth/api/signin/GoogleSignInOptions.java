// Stand-in for Play services' GoogleSignInOptions (Play services is not served here), with the R8
// member names the code uses: B is DEFAULT_SIGN_IN; C, D, E, F are the email, openid, games-lite
// and games scopes; s scopes, t account, x server client id, y hosted domain, z extensions, A log
// session id; e(list) maps extensions.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import apis.ApiOptions;

public final class GoogleSignInOptions implements ApiOptions {
    public static final Scope C = new Scope("email");
    public static final Scope D = new Scope("openid");
    public static final Scope E = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope F = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions B = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(D, new Scope("profile"))), null, false, false, false, null, null,
            new HashMap<>(), null);

    public final int version;
    public final ArrayList<Scope> s;
    public final Account t;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String x;
    public final String y;
    public final ArrayList<Object> z;
    public final String A;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public GoogleSignInOptions(int version, ArrayList scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap extensions, String logSessionId) {
        this.version = version;
        this.s = new ArrayList<Scope>(scopes);
        this.t = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.x = serverClientId;
        this.y = hostedDomain;
        this.z = new ArrayList<Object>(extensions.values());
        this.A = logSessionId;
    }

    public static HashMap<Integer, Object> e(List<?> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        if (extensions != null) {
            for (Object extension : extensions) {
                // Keys are list positions here; Play services keys each extension by its type.
                map.put(map.size(), extension);
            }
        }
        return map;
    }
}
