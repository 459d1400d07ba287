/*
 * Runs one of several unrelated jobs, chosen by the integer kind, using three untyped arguments
 * whose meaning depends on that kind. Kind 0 gives a font-metadata loader its executor and wraps
 * the init callback so the executor is shut down once loading ends. Kind 1 sends a named message
 * from the web page to the main activity. Kinds 2 and 3 deliver an HTTP result or a failure to a
 * response callback. Any other kind passes an intent to a messaging service and then completes a
 * completion source.
 */
package app.emoji;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import prefs.AppPrefs;

import android.accounts.Account;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.bridge.AdvertiseEnableListener;
import app.bridge.AppInfoListener;
import app.bridge.FinishOnBackCallback;
import app.bridge.JsMessageBridge;
import app.bridge.KakaoLoginCallback;
import webbridge.LoginTask;
import app.bridge.RemoveIdentityListener;
import app.bridge.ReportListener;
import app.bridge.StringPreferenceSetter;
import app.bridge.UserInfoMessageProvider;
import app.bridge.BridgeLogMessageProvider;

import com.belnovex.android.BelnoVexManager;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.measurement.u1_2;
import com.kakao.sdk.common.model.ApplicationInfo;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;
import com.navercorp.nid.oauth.NidOAuthBridgeActivity;
import com.smartcamping.campingtalk_app.MainActivity;
import com.smartcamping.campingtalk_app.R;
import com.smartcamping.campingtalk_app.WebViewActivity;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ThreadPoolExecutor;

import api.ApiSettings;
import apis.ApiDescriptor;
import auth.AuthApis;
import databinding.ActivityBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import config.ConfigFactory;
import handlers.FailureHandler;
import http.CallbackRelay;
import http.ExecutorCall;
import http.HttpResponse;
import http.ResponseCallback;
import kakao.TokenCallback;
import kakao.UserClient;
import kakaoauth.AuthCodeClient;
import kakaoauth.AuthResultReceiver;
import kakaoauth.ResultParser;
import kotlin.Lazy;
import app.sync.MultiTaskWrapper;
import logging.ErrorLog;
import mapping.Mapper;
import metadata.MessagingService;
import oauth.bridge.TokenManager;
import pkce.PrefsUtils;
import preconditions.Checks;
import reply.BridgeReplies;
import androidx.activity.result.ActivityResultLauncher;
import signin.SignInClient;
import com.google.android.material.snackbar.Snackbar;
import startup.BackgroundLoader;
import tasks.CompletionSource;
import tasks.PendingTask;
import tasks.TaskRunners;
import kotlin.text.Charsets;

import org.json.JSONObject;

import loader.InitCallback;

/**
 * Instances do not change after construction. Arguments are cast only when run executes, so
 * passing the wrong types for a kind shows up only then, as a ClassCastException.
 */
public final class BridgeTask implements Runnable {
    /**
     * Chooses the branch in run: 0, 1, 2 and 3 each have their own case, and every other value,
     * including negative ones, takes the default branch.
     */
    public final int kind;
    /**
     * First argument: the loader for kind 0, the message bridge for kind 1, a callback relay for
     * kinds 2 and 3, and the messaging service otherwise.
     */
    public final Object arg1;
    /**
     * Second argument: the init callback for kind 0, the main activity for kind 1, the response
     * callback for kinds 2 and 3, or otherwise the intent to handle.
     */
    public final Object arg2;
    /**
     * Third argument: the executor for kind 0, the message payload string for kind 1, the HTTP
     * response for kind 2, the failure for kind 3, or otherwise the completion source.
     */
    public final Object arg3;

    /**
     * The kind comes last in the parameter list, so callers must pass it as the fourth argument
     * even though it is the first field.
     */
    public BridgeTask(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        // Only three places handle errors locally: kind 0's inner catch, the
        // ActivityNotFoundException catch for OpenBrowsers, and the catch around building the
        // KAKAO intent. Every other exception escapes to the thread running this task.
        try {
            switch (this.kind) {
                case 0: {
                    final BackgroundLoader backgroundLoader = (BackgroundLoader) this.arg1;
                    final InitCallback initCallback = (InitCallback) this.arg2;
                    final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.arg3;
                    // getClass on a null loader throws NullPointerException here, before the inner
                    // try, so that case is not reported through initCallback.onFailed.
                    backgroundLoader.getClass();
                    try {
                        // A null config means no font provider could be set up. That case is
                        // turned into a RuntimeException below so it follows the same
                        // onFailed-then-shutdown path as a thrown error.
                        OrientationHelper config = ConfigFactory.create(backgroundLoader.context);
                        if (config != null) {
                            // The same host object is used both as a FontLoader and as a Listener,
                            // so whatever ConfigFactory puts in host must implement both.
                            FontLoader fontLoader = (FontLoader) config.host;
                            // The executor is assigned under the loader's lock, so code that reads
                            // it while holding the same lock sees the new value.
                            synchronized (fontLoader.lock) {
                                fontLoader.executor = threadPoolExecutor;
                            }
                            ((Listener) config.host).onInitialized(new ShutdownCallback(initCallback, threadPoolExecutor));
                            // Returning here leaves the executor running. The ShutdownCallback
                            // passed above shuts it down after forwarding onLoaded or onFailed.
                            return;
                        }
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    } catch (Throwable failure) {
                        // Catches both the missing-provider case and anything thrown by
                        // onInitialized. The callback is told first and the executor is shut down
                        // afterwards; if onFailed itself throws, shutdown is skipped and the error
                        // leaves run.
                        initCallback.onFailed(failure);
                        threadPoolExecutor.shutdown();
                        return;
                    }
                }
                case 1: {
                    final JsMessageBridge jsMessageBridge = (JsMessageBridge) this.arg1;
                    // The payload is raw text: OpenBrowsers and AppShare parse it as JSON,
                    // CptLogout and AcceptedTermsCompleted as a boolean, and Toaster and CptLogin
                    // use it as plain text.
                    final String str = (String) this.arg3;
                    // This reply is sent before any channel-specific handling, for every message,
                    // including messages whose channel name matches no case.
                    BridgeReplies.send(jsMessageBridge, (MainActivity) this.arg2, null, new UserInfoMessageProvider(1, jsMessageBridge, str), 6);
                    String channelName = jsMessageBridge.channelName;
                    // The hash code only narrows the choice. Each case then checks equals, so a
                    // different name with a colliding hash does nothing, and unknown names reach
                    // default and return.
                    switch (channelName.hashCode()) {
                        case -1928761650:
                            if (channelName.equals("StoreTokenToApp")) {
                                // Four storage reads are made on the same WebView, each with its
                                // own callback. StringPreferenceSetter modes 0, 1 and 2 pair with
                                // "_cuid", "_cpt_access_token" and "_cpt_refresh_token", and
                                // "_current_url" goes to FinishOnBackCallback.
                                StringPreferenceSetter cuidCallback = new StringPreferenceSetter((MainActivity) this.arg2, jsMessageBridge, 0);
                                WebView webView = jsMessageBridge.webView;
                                ((MainActivity) this.arg2).getLocalStorageItem(webView, "_cuid", cuidCallback);
                                ((MainActivity) this.arg2).getLocalStorageItem(webView, "_current_url",
                                        new FinishOnBackCallback((MainActivity) this.arg2, 0));
                                ((MainActivity) this.arg2).getLocalStorageItem(webView, "_cpt_access_token",
                                        new StringPreferenceSetter((MainActivity) this.arg2, jsMessageBridge, 1));
                                ((MainActivity) this.arg2).getLocalStorageItem(webView, "_cpt_refresh_token",
                                        new StringPreferenceSetter((MainActivity) this.arg2, jsMessageBridge, 2));
                                return;
                            }
                            return;
                        case -1717531370:
                            if (channelName.equals("AdReceptionNotificationOn")) {
                                // The On and Off channels differ only in the boolean passed to
                                // setAdvertisePushEnable and its listener. Both then request an
                                // app report, which is handled by AppInfoListener.
                                BelnoVexManager.getInstance((MainActivity) this.arg2).setAdvertisePushEnable(true,
                                        new AdvertiseEnableListener((MainActivity) this.arg2, true));
                                BelnoVexManager.getInstance((MainActivity) this.arg2)
                                        .getAppReport(new AppInfoListener((MainActivity) this.arg2));
                                return;
                            }
                            return;
                        case -1703865064:
                            if (channelName.equals("AdReceptionNotificationOff")) {
                                BelnoVexManager.getInstance((MainActivity) this.arg2).setAdvertisePushEnable(false,
                                        new AdvertiseEnableListener((MainActivity) this.arg2, false));
                                BelnoVexManager.getInstance((MainActivity) this.arg2)
                                        .getAppReport(new AppInfoListener((MainActivity) this.arg2));
                                return;
                            }
                            return;
                        case -1676192454:
                            // ClearTokenToApp ignores the payload.
                            if (channelName.equals("ClearTokenToApp")) {
                                ((MainActivity) this.arg2).clearSavedTokens();
                                return;
                            }
                            return;
                        case -1258148139:
                            if (channelName.equals("OpenBrowsers")) {
                                // A payload that is not valid JSON makes this constructor throw
                                // JSONException, which leaves run. A missing key does not throw:
                                // optString returns an empty string instead.
                                JSONObject jSONObject = new JSONObject(str);
                                String url = jSONObject.optString("url");
                                String type = jSONObject.optString("type");
                                if (URLUtil.isNetworkUrl(url)) {
                                    // Only the exact type "inner" opens the in-app
                                    // WebViewActivity. Any other type, including a missing one,
                                    // passes the URL to an external ACTION_VIEW handler.
                                    if (Intrinsics.areEqual(type, "inner")) {
                                        Intrinsics.checkNotNull(url);
                                        Intent intent = new Intent((MainActivity) this.arg2, WebViewActivity.class);
                                        intent.putExtra("url", url);
                                        ((MainActivity) this.arg2).startActivity(intent);
                                        return;
                                    }
                                    Intrinsics.checkNotNull(url);
                                    try {
                                        Uri uri = Uri.parse(url);
                                        ((MainActivity) this.arg2).startActivity(new Intent("android.intent.action.VIEW", uri));
                                    } catch (ActivityNotFoundException notFound) {
                                        // If no app can view the URL, the stack trace is printed
                                        // and nothing is shown to the user.
                                        notFound.printStackTrace();
                                    }
                                    return;
                                }
                                ActivityBinding binding = ((MainActivity) this.arg2).binding;
                                // An unset binding raises an uninitialized-property error that
                                // escapes run. The throw null after it is never reached, because
                                // that call always throws.
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String message = ((MainActivity) this.arg2).getString(R.string.invalid_url);
                                Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show();
                                return;
                            }
                            return;
                        case -1061385743:
                            // parseBoolean is true only for "true" in any letter case, so payloads
                            // such as "1" or "yes" do not remove the identity.
                            if (channelName.equals("CptLogout") && Boolean.parseBoolean(str)) {
                                BelnoVexManager.getInstance((MainActivity) this.arg2)
                                        .removeIdentity(new RemoveIdentityListener((MainActivity) this.arg2));
                            }
                            return;
                        case -330116606:
                            if (channelName.equals("CallInfoReceptionNotificationSetting")) {
                                // Opens the system notification settings screen for this app's own
                                // package. The payload is ignored.
                                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("android.provider.extra.APP_PACKAGE", ((MainActivity) this.arg2).getPackageName());
                                ((MainActivity) this.arg2).startActivity(intent);
                                return;
                            }
                            return;
                        case 511855860:
                            // The payload is shown as the snackbar text without changes, and the
                            // binding is checked the same way as in OpenBrowsers.
                            if (channelName.equals("Toaster")) {
                                ActivityBinding binding = ((MainActivity) this.arg2).binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Snackbar.make(binding.root, str, Snackbar.LENGTH_SHORT).show();
                                return;
                            }
                            return;
                        case 519950882:
                            if (channelName.equals("CptLogin")) {
                                // The login payload is first logged back to the page. An empty
                                // payload stops there; otherwise LoginTask runs in the activity's
                                // lifecycle scope and is cancelled if that lifecycle is destroyed.
                                BridgeReplies.send(jsMessageBridge, (MainActivity) this.arg2, null, new BridgeLogMessageProvider(str, 3), 6);
                                if (str.length() > 0) {
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((MainActivity) this.arg2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginTask((MainActivity) this.arg2, str, null));
                                    return;
                                }
                                return;
                            }
                            return;
                        case 1221031518:
                            if (channelName.equals("AppShare")) {
                                // As in OpenBrowsers, malformed JSON throws out of run, and a
                                // missing "text" key becomes empty share text.
                                JSONObject jSONObject = new JSONObject(str);
                                String text = jSONObject.optString("text");
                                String subject = jSONObject.optString("subject");
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.SEND");
                                intent.setType("text/plain");
                                intent.putExtra("android.intent.extra.TEXT", text);
                                Intrinsics.checkNotNull(subject);
                                // The subject extra is added only when it is non-empty, so a
                                // missing "subject" key leaves it out entirely.
                                if (subject.length() > 0)
                                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                                Intent createChooser = Intent.createChooser(intent, "\uacf5\uc720\ud558\uae30");
                                // Resolution is checked on the plain SEND intent, not on the
                                // chooser. When nothing can handle text/plain, nothing is started
                                // and no message is shown.
                                if (intent.resolveActivity(((MainActivity) this.arg2).getPackageManager()) != null)
                                    ((MainActivity) this.arg2).startActivity(createChooser);
                                return;
                            }
                            return;
                        case 1304149035:
                            if (channelName.equals("AcceptedTermsCompleted")) {
                                // Regular push is always turned on here. Advertising push follows
                                // the payload: "true" enables it and anything else disables it.
                                boolean parseBoolean = Boolean.parseBoolean(str);
                                BelnoVexManager.getInstance((MainActivity) this.arg2).setPushEnable(true, new ReportListener((MainActivity) this.arg2));
                                BelnoVexManager.getInstance((MainActivity) this.arg2).setAdvertisePushEnable(parseBoolean,
                                        new AdvertiseEnableListener((MainActivity) this.arg2, parseBoolean));
                                // Called right after both push requests are issued, without
                                // waiting for their listeners to report back.
                                AppPrefs.onTermsAccepted();
                                return;
                            }
                            return;
                        case 1795047682:
                            if (channelName.equals("ReqLoginAppSns")) {
                                // The provider name is matched by hash code and then by equals, so
                                // unknown names or names in a different case, such as "google", do
                                // nothing.
                                int hashCode = str.hashCode();
                                if (hashCode != 71274659) {
                                    if (hashCode != 74055920) {
                                        if (hashCode == 2108052025 && str.equals("GOOGLE")) {
                                            GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.B;
                                            new HashSet();
                                            new HashMap();
                                            // Builds a changed copy of the default options. The
                                            // code below copies its fields, adjusts the copied set
                                            // under the conditions shown, and sets the fixed
                                            // server client id.
                                            Checks.checkNotNull(googleSignInOptions);
                                            ArrayList arrayList = googleSignInOptions.s;
                                            HashSet hashSet = new HashSet(arrayList);
                                            String serverClientId = googleSignInOptions.x;
                                            Account account = googleSignInOptions.t;
                                            String hostedDomain = googleSignInOptions.y;
                                            HashMap extensions = GoogleSignInOptions.e(googleSignInOptions.z);
                                            String logSessionId = googleSignInOptions.A;
                                            hashSet.add(GoogleSignInOptions.C);
                                            Checks.checkNotEmpty("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
                                            // Throws IllegalArgumentException if the default
                                            // options already hold a server client id different
                                            // from the one requested here. A null id is accepted.
                                            Checks.checkArgument("two different server client ids provided", serverClientId == null || serverClientId.equals("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"));
                                            Checks.checkNotEmpty("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
                                            // F is tested before the emptiness check below,
                                            // because removing E can change whether that check
                                            // adds D.
                                            if (hashSet.contains(GoogleSignInOptions.F)) {
                                                Scope scope = GoogleSignInOptions.E;
                                                if (hashSet.contains(scope))
                                                    hashSet.remove(scope);
                                            }
                                            if (account == null || !hashSet.isEmpty())
                                                hashSet.add(GoogleSignInOptions.D);
                                            GoogleSignInOptions googleSignInOptions2 = new GoogleSignInOptions(3, new ArrayList(hashSet), account, true, true, false,
                                                    "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", hostedDomain, extensions, logSessionId);
                                            Mapper mapper = new Mapper(18);
                                            Looper mainLooper = ((MainActivity) this.arg2).getMainLooper();
                                            Checks.checkNotNullWithMessage(mainLooper, "Looper must not be null.");
                                            // The sign-in client's settings are bound to the main
                                            // looper, which must not be null.
                                            ApiSettings apiSettings = new ApiSettings(mapper, mainLooper);
                                            ApiDescriptor signInApi = AuthApis.signIn;
                                            SignInClient signInClient = new SignInClient((MainActivity) this.arg2,
                                                    (MainActivity) this.arg2, signInApi, googleSignInOptions2, apiSettings);
                                            // Sign-in starts right away. Completion goes to
                                            // MultiTaskWrapper in mode 4 with the client, and
                                            // failures go to FailureHandler(1) on the
                                            // TaskRunners.main runner.
                                            PendingTask signInTask = signInClient.startSignIn();
                                            signInTask.addCompletionListener(new MultiTaskWrapper((MainActivity) this.arg2, 4, signInClient));
                                            FailureHandler failureHandler = new FailureHandler(1);
                                            signInTask.addFailureListener(TaskRunners.main, failureHandler);
                                        }
                                    } else if (str.equals("NAVER")) {
                                        // The launcher held in cameraLauncher starts the
                                        // NidOAuthBridgeActivity screen, so the result callback
                                        // registered for that launcher in MainActivity receives
                                        // its result.
                                        ActivityResultLauncher<Intent> cameraLauncher = ((MainActivity) this.arg2).cameraLauncher;
                                        Intrinsics.checkNotNullParameter(cameraLauncher, "launcher");
                                        // The shared application context is set only the first
                                        // time, while it is still null.
                                        if (InitCallback.applicationContext == null)
                                            InitCallback.applicationContext = ((MainActivity) this.arg2).getApplicationContext();
                                        String clientId = TokenManager.getClientId();
                                        // Login is refused with a toast when the client id or the
                                        // client secret is null or empty. Both checks show the
                                        // same message.
                                        if (clientId == null || clientId.length() == 0) {
                                            Toast.makeText(((MainActivity) this.arg2).getApplicationContext(), "SDK \ucd08\uae30\ud654\uac00 \ud544\uc694\ud569\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        String clientSecret = TokenManager.getClientSecret();
                                        if (clientSecret == null || clientSecret.length() == 0) {
                                            Toast.makeText(((MainActivity) this.arg2).getApplicationContext(), "SDK \ucd08\uae30\ud654\uac00 \ud544\uc694\ud569\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        String clientName = TokenManager.getClientName();
                                        String callbackUrl = TokenManager.getCallbackUrl();
                                        if ((clientName == null || clientName.length() == 0) && (callbackUrl != null)) {
                                            callbackUrl.length();
                                        }
                                        // The current screen orientation is passed as an extra,
                                        // and overridePendingTransition(0, 0) turns off the
                                        // activity transition animation.
                                        int orientation = ((MainActivity) this.arg2).getResources().getConfiguration().orientation;
                                        Intent intent2 = new Intent((MainActivity) this.arg2, NidOAuthBridgeActivity.class);
                                        intent2.putExtra("orientation", orientation);
                                        cameraLauncher.launch(intent2);
                                        ((MainActivity) this.arg2).overridePendingTransition(0, 0);
                                    }
                                } else if (str.equals("KAKAO")) {
                                    AppPrefs.userClient().getClass();
                                    Lazy<AuthCodeClient> authClientHolder = AuthCodeClient.instance;
                                    // Availability is checked on the shared, lazily created
                                    // AuthCodeClient. When that route is not available, account
                                    // login with the activity's kakaoLoginCallback is used
                                    // instead.
                                    if (authClientHolder.getValue().isTalkLoginAvailable((MainActivity) this.arg2)) {
                                        UserClient userClient = AppPrefs.userClient();
                                        KakaoLoginCallback loginCallback = new KakaoLoginCallback((MainActivity) this.arg2, 0);
                                        userClient.getClass();
                                        // The code verifier is read once and used twice: it is
                                        // given to TokenCallback and hashed into the challenge
                                        // below, so both refer to the same value.
                                        String codeVerifier = PrefsUtils.codeVerifier();
                                        AuthCodeClient authCodeClient = authClientHolder.getValue();
                                        TokenCallback tokenCallback = new TokenCallback(loginCallback, 1, codeVerifier);
                                        ApplicationInfo applicationInfo = authCodeClient.appInfo;
                                        // This second availability check uses the same client. If
                                        // it fails, the callback receives a NotSupported
                                        // ClientError and nothing is started.
                                        if (!authCodeClient.isTalkLoginAvailable((MainActivity) this.arg2)) {
                                            tokenCallback.deliver(null, new ClientError(ClientErrorCause.NotSupported, "KakaoTalk not installed"));
                                            return;
                                        }
                                        try {
                                            String appKey = applicationInfo.d();
                                            String clientId = applicationInfo.a();
                                            String kaHeader = authCodeClient.contextInfo.getKaHeader();
                                            Bundle bundle = new Bundle();
                                            String approvalType = authCodeClient.approval.getType();
                                            // approval_type is sent only when the approval setting
                                            // returns a non-null type.
                                            if (approvalType != null)
                                                bundle.putString("approval_type", approvalType);
                                            byte[] bytes = codeVerifier.getBytes(Charsets.UTF_8);
                                            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                                            // The challenge is the SHA-256 digest of the
                                            // verifier's UTF-8 bytes, encoded as base64url, and
                                            // "S256" names that method. SHA-256 always gives 32
                                            // bytes, whatever the verifier's length.
                                            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                                            byte[] digest = messageDigest.digest(bytes);
                                            // base64url with no padding or line breaks: a
                                            // 32-byte digest becomes 43 characters.
                                            String challenge = Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                                            Intrinsics.checkNotNullExpressionValue(challenge, "encodeToString(\n        \u202664.URL_SAFE\n            )");
                                            bundle.putString("code_challenge", challenge);
                                            bundle.putString("code_challenge_method", "S256");
                                            ResultParser resultParser = new ResultParser(1, 2);
                                            // tokenCallback is attached to the receiver before the
                                            // intent that carries the receiver is started.
                                            AuthResultReceiver resultReceiver = new AuthResultReceiver(resultParser);
                                            resultReceiver.callback = tokenCallback;
                                            Intent talkIntent = u1_2.f0(((MainActivity) this.arg2), appKey, clientId, kaHeader, bundle, resultReceiver);
                                            ((MainActivity) this.arg2).startActivity(talkIntent);
                                        } catch (Throwable loginError) {
                                            // Any failure while building or starting the intent,
                                            // including a missing SHA-256 provider, is logged and
                                            // passed to the same tokenCallback as an error.
                                            ErrorLog.log(loginError);
                                            tokenCallback.deliver(null, loginError);
                                        }
                                    } else {
                                        UserClient.loginWithAccount(AppPrefs.userClient(), (MainActivity) this.arg2, ((MainActivity) this.arg2).kakaoLoginCallback);
                                    }
                                }
                            }
                            return;
                        default:
                            return;
                    }
                }
                case 2: {
                    // Both HTTP kinds unwrap the ExecutorCall from the relay and report that call,
                    // not the relay, to the callback.
                    final ExecutorCall call = (ExecutorCall) ((CallbackRelay) this.arg1).call;
                    // Cancellation is checked at delivery time. A response that arrives after the
                    // call was cancelled is reported as an IOException("Canceled") failure, and
                    // arg3 is ignored.
                    boolean canceled = call.delegate.isCanceled();
                    final ResponseCallback responseCallback = (ResponseCallback) this.arg2;
                    if (canceled)
                        responseCallback.onFailure(call, new IOException("Canceled"));
                    else
                        responseCallback.onResponse(call, (HttpResponse) this.arg3);
                    return;
                }
                case 3: {
                    final ExecutorCall call = (ExecutorCall) ((CallbackRelay) this.arg1).call;
                    final ResponseCallback responseCallback = (ResponseCallback) this.arg2;
                    final Throwable failure = (Throwable) this.arg3;
                    // The failure is passed on unchanged, with no cancellation check.
                    responseCallback.onFailure(call, failure);
                    return;
                }
                // Any kind not matched above lands here, so an unexpected kind is treated as a
                // messaging intent and its arguments are cast to match.
                default: {
                    final MessagingService messagingService = (MessagingService) this.arg1;
                    final Intent intent3 = (Intent) this.arg2;
                    final CompletionSource completionSource = (CompletionSource) this.arg3;
                    // A null service throws NullPointerException here, before the try, so the
                    // completion source is not completed in that case.
                    messagingService.getClass();
                    try {
                        messagingService.handleIntent(intent3);
                        return;
                    } finally {
                        completionSource.setResult(null);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged from run().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
