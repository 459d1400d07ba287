/*
 * Receives activity results for MainActivity, and kind decides how the result object is read. Kind
 * 0 takes a boolean, logs it and writes it to the WebView's local storage. Kind 1 takes a picked
 * Uri and answers the pending file chooser callback. Kind 2 turns a Google sign-in result intent
 * into an account and starts GoogleLoginTask. Any other kind checks the result code, and on
 * RESULT_OK it reads stored values and launches a profile request with a NaverProfileCallback.
 * Results reach the activity through its fields and methods, since onActivityResult returns
 * nothing.
 */
package app.bridge;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.X1_2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainActivityCallback implements ActivityResultCallback {
    public final int kind;
    public final com.smartcamping.campingtalk_app.MainActivity activity;

    public MainActivityCallback(com.smartcamping.campingtalk_app.MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // This is the loop index for the error-code search in the default branch; it is declared
        // here because that loop has no initializer.
        int i2 = 0;
        com.smartcamping.campingtalk_app.MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // Unboxing throws on a null result, so this kind needs a Boolean from the caller.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    events.ActivityEvents.logFor(mainActivity, mainActivity, null, new app.bridge.LoginMessageProvider(0), 6);
                } else {
                    events.ActivityEvents.logFor(mainActivity, mainActivity, null, new app.bridge.LoginMessageProvider(1), 6);
                }
                databinding.ActivityBinding activityBinding = mainActivity.binding;
                // The boolean is stored under @cpt/app/appSettings whether it is true or false,
                // after message 0 or 1 is logged.
                mainActivity.setLocalStorageItem(activityBinding.webView, "@cpt/app/appSettings", booleanValue);
                return;
            }
            case 1: {
                android.net.Uri uri = (android.net.Uri) obj;
                // A null Uri means nothing was picked and goes straight to the cancel path below.
                if (uri != null) {
                    android.webkit.ValueCallback valueCallback = mainActivity.filePathCallback;
                    Unit o;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(new android.net.Uri[]{uri});
                        o = Unit.INSTANCE;
                    } else {
                        o = null;
                    }
                    // o is non-null only when a pending callback existed and received the Uri; the
                    // field is then cleared so that callback is not answered twice.
                    if (o != null) {
                        mainActivity.filePathCallback = null;
                        return;
                    }
                }
                // Reached for a null Uri or when there is no pending callback. WebView expects
                // each file chooser callback to be answered once, with null counting as a cancel,
                // so the field is cleared on this path as well, leaving it free for the next
                // chooser.
                android.webkit.ValueCallback valueCallback2 = mainActivity.filePathCallback;
                if (valueCallback2 != null) {
                    valueCallback2.onReceiveValue(null);
                }
                mainActivity.filePathCallback = null;
                return;
            }
            case 2: {
                ActivityResult activityResult = (ActivityResult) obj;
                android.content.Intent data = activityResult.getData();
                G.d_2 signInDefaults = h1.h_2.a;
                Status canceledStatus = Status.x;
                g1.c_2 signInResult;
                // With no data, the result pairs no account with canceledStatus. With data, a
                // missing account keeps the returned status, or canceledStatus if there is none,
                // and a present account pairs with Status.v.
                if (data == null) {
                    signInResult = new g1.c_2(null, canceledStatus);
                } else {
                    Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount signInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                    if (signInAccount == null) {
                        signInResult = new g1.c_2(null, status != null ? status : canceledStatus);
                    } else {
                        signInResult = new g1.c_2(signInAccount, Status.v);
                    }
                }
                Status resultStatus = signInResult.r;
                K1.o_2 task;
                GoogleSignInAccount signedInAccount;
                // The task is built from the account only when the status's r field is 0 or less
                // and an account exists. Otherwise it fails with k1.i when the status has t set,
                // or with k1.c_2 when it does not.
                if (resultStatus.r <= 0 && (signedInAccount = signInResult.s) != null) {
                    task = X1_2.o(signedInAccount);
                } else {
                    task = X1_2.n(resultStatus.t != null ? new k1.i(resultStatus) : new k1.c_2(resultStatus));
                }
                try {
                    // A k1.c_2 thrown while reading the account is logged with
                    // ErrorMessageProvider kind 2, and GoogleLoginTask is then not launched.
                    GoogleSignInAccount account = (GoogleSignInAccount) task.i(k1.c_2.class);
                    // The lifecycle scope cancels GoogleLoginTask if the activity is destroyed
                    // before the task ends.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new callbacks.GoogleLoginTask(mainActivity, account, null));
                } catch (k1.c_2 exception) {
                    events.ActivityEvents.logFor(mainActivity, mainActivity, null, new callbacks.ErrorMessageProvider(2, exception), 6);
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                int resultCode = activityResult.getResultCode();
                // Result codes other than RESULT_OK and RESULT_CANCELED are ignored.
                if (resultCode != Activity.RESULT_OK) {
                    // On RESULT_CANCELED the stored LAST_ERROR_CODE is read, with null treated as
                    // empty, and an empty code skips the search.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        List sdkEntries = S3.m_2.a;
                        java.lang.String errorCode = X3.c_2.a.a("LAST_ERROR_CODE");
                        if (errorCode == null) {
                            errorCode = "";
                        }
                        if (errorCode.length() != 0) {
                            // Look up the last error code among the known codes.
                            int[] codes = v.e_2.d(21);
                            int length = codes.length;
                            // The loop stops at the first code whose n0.a_2.b or n0.a_2.q text
                            // equals the stored code, so i2 ends at that code's index (2 if the
                            // third code matches), or at the array length when none match.
                            for (; i2 < length; i2++) {
                                int code = codes[i2];
                                if (errorCode.equals(n0.a_2.b(code)) || errorCode.equals(n0.a_2.q(code))) {
                                    break;
                                }
                            }
                        }
                        List sdkEntries2 = S3.m_2.a;
                        X3.c_2.a.a("LAST_ERROR_DESC");
                    }
                } else {
                    S3.m_2.a();
                    S3.m_2.e();
                    X3.c_2 tokenStore = X3.c_2.a;
                    long expiresAt;
                    synchronized (tokenStore) {
                        // EXPIRES_AT is read while holding the store's lock, and 0 is used when
                        // the key is absent.
                        expiresAt = X3.c_2.c().getLong("EXPIRES_AT", 0L);
                    }
                    java.lang.String.valueOf(expiresAt);
                    tokenStore.a("TOKEN_TYPE");
                    // Derive the login state (1..4) from the stored values.
                    int loginState;
                    // S3.m_2.b() and S3.m_2.c() must both be non-empty to get past state 1. After
                    // that, a non-empty a() gives 4, or else a non-empty e() gives 3, or else 2.
                    // For example, with b and c set, a() empty and e() set, the state is 3.
                    java.lang.String requiredValue = S3.m_2.b();
                    if (requiredValue != null && requiredValue.length() != 0) {
                        java.lang.String secondRequiredValue = S3.m_2.c();
                        if (secondRequiredValue != null && secondRequiredValue.length() != 0) {
                            java.lang.String preferredToken = S3.m_2.a();
                            java.lang.String fallbackToken = S3.m_2.e();
                            if (preferredToken != null && preferredToken.length() != 0) {
                                loginState = 4;
                            } else if (fallbackToken != null && fallbackToken.length() != 0) {
                                loginState = 3;
                            } else {
                                loginState = 2;
                            }
                        } else {
                            loginState = 1;
                        }
                    } else {
                        loginState = 1;
                    }
                    if (loginState != 1 && loginState != 2 && loginState != 3 && loginState != 4) {
                        throw null;
                    }
                    G1.D_2 naverLogin = new G1.D_2(10);
                    NaverProfileCallback profileCallback = new NaverProfileCallback(mainActivity);
                    // The request runs in a new main-dispatcher scope rather than the activity's
                    // lifecycle scope, so it is not cancelled along with the activity.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new S3.g_2(naverLogin, profileCallback, null));
                }
                return;
            }
        }
    }
}
