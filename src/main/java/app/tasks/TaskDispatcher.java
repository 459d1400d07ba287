/*
 * Packs many small deferred actions into one Runnable: the int kind selects what run() does, and
 * target and arg hold the receiver and input, cast to the types that case expects. The cases
 * deliver a typeface, hand a provider to a deferred source once, gather providers into a set, run
 * work under a thread priority and StrictMode policy, complete futures and completion sources,
 * route JSON messages from a web bridge to a manager singleton, upload a report before releasing a
 * latch, chain a serial executor, and post a delayed profile task. If target or arg does not match
 * kind, the cast throws ClassCastException from run().
 */
package app.tasks;

import app.async.CompletionSource;
import app.callbacks.FutureCompleter;
import app.common.Holder;
import app.concurrent.ScheduledTaskFuture;
import app.concurrent.ThreadSettings;
import app.delivery.Priority;
import app.executor.DelayedProfileTask;
import app.executor.SerialExecutor;
import app.futures.ResultFuture;
import kotlin.jvm.internal.Intrinsics;
import app.os.Handlers;
import app.reports.ReportUploader;
import app.runtime.DeliveryRuntime;
import app.runtime.SendContext;
import app.settings.FlagStore;
import app.sync.DeferredSource;
import app.sync.LazyProviderSet;
import app.tokens.TokenFetcher;
import inject.Listener;
import inject.Source;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.web.BelnoVexWebInterface;
import com.belnovex.android.web.WebResultListener;
import com.belnovex.android.web.GetAllTagListener;
import com.belnovex.android.web.GetAppReportListener;
import com.belnovex.android.web.GetDeviceInfoListener;
import com.belnovex.android.web.GetDeviceTagListener;
import com.belnovex.android.web.GetPushListListener;
import com.belnovex.android.web.ShowInAppPushListener;
import com.belnovex.android.web.ShowInAppPushDeftListener;
import com.belnovex.android.web.ShowInAppPushTargetListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are immutable, and each run() call repeats the same action with the same inputs.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Values 0 through 11 each select their own case; any other value, negatives included, falls
     * to the default profile-installer branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * The receiver comes first and kind second, so callers must keep this argument order; arg may
     * be any object the chosen case casts.
     */
    public TaskDispatcher(Object v, int kind, Object arg) {
        this.kind = kind;
        this.target = v;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // The outer catch takes every Throwable, checked or not, and rethrows it unchanged through
        // sneakyThrow, so run() needs no throws clause.
        try {
            switch (kind) {
                case 0:
                    ((FontResultHandler) target).onTypefaceReady((Typeface) arg);
                    return;
                case 1: {
                    DeferredSource deferred = ((DeferredSource) target);
                    Source provider = ((Source) arg);
                    // The guard sees whether a provider was already set; a second call for the
                    // same deferred source throws IllegalStateException before anything changes.
                    if (deferred.delegate != DeferredSource.EMPTY) throw new IllegalStateException("provide() can be called only once.");
                    Listener previous;
                    // Reading and clearing the listener and setting the delegate share one lock,
                    // so other code synchronized on the same object sees either the old state or
                    // the new one.
                    synchronized (deferred) {
                        previous = deferred.handler;
                        deferred.handler = null;
                        deferred.delegate = provider;
                    }
                    // The listener captured before clearing is told about the provider after the
                    // lock is released, so its callback does not run while holding the monitor.
                    previous.onSourceReady(provider);
                    return;
                }
                case 2: {
                    LazyProviderSet deferred = (LazyProviderSet) target;
                    Source provider = (Source) arg;
                    synchronized (deferred) {
                        // A null values list means the set is not resolved yet, so the provider is
                        // queued; once values exists, the provider is resolved at once with get()
                        // and its value is added.
                        if (deferred.values == null) {
                            deferred.pendingProviders.add(provider);
                        } else {
                            deferred.values.add(provider.get());
                        }
                    }
                    return;
                }
                case 3: {
                    ThreadSettings config = (ThreadSettings) target;
                    // The priority is applied to the current thread before the work runs and is
                    // not restored afterwards, so it stays on the thread.
                    int priority = config.threadPriority;
                    Process.setThreadPriority(priority);
                    StrictMode.ThreadPolicy policy = config.threadPolicy;
                    // A null policy leaves the thread's current StrictMode policy in place.
                    if (policy != null) StrictMode.setThreadPolicy(policy);
                    ((Runnable) arg).run();
                    return;
                }
                case 4: {
                    Callable<Object> callable = (Callable<Object>) target;
                    // The future inside the completer is completed with the callable's result, or
                    // with the exception it throws.
                    ResultFuture future = (ScheduledTaskFuture) (((FutureCompleter) arg).future);
                    try {
                        future.set(callable.call());
                    } catch (Exception e) {
                        // Only Exception is caught here, checked ones included; an Error skips
                        // this and goes to the outer rethrow, leaving the future incomplete.
                        future.setException(e);
                    }
                    return;
                }
                case 5: {
                    FlagStore store = (FlagStore) target;
                    Boolean flag = Boolean.FALSE;
                    // Kind 5 stores false under the key given as arg.
                    store.put((String) arg, flag);
                    return;
                }
                case 6: {
                    // Kind 6 reads target as a JSON message from the web bridge:
                    // FingerHandlerEventKey picks the action and FingerHandlerParamKey carries
                    // that action's own parameters. Text that fails to parse prints a stack trace
                    // and does nothing else.
                    BelnoVexWebInterface.Companion companion = BelnoVexWebInterface.Companion;
                    String javascript = (String) target;
                    BelnoVexWebInterface webInterface = (BelnoVexWebInterface) arg;

                    JSONObject json;
                    try {
                        json = new JSONObject(javascript);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    Object eventKey = json.opt("FingerHandlerEventKey");
                    Object paramKey = json.opt("FingerHandlerParamKey");
                    String paramsJson = null;

                    // With no parameter key the string becomes empty, and new JSONObject("")
                    // throws JSONException, so every event that parses parameters only prints a
                    // stack trace; setDevice and removeIdentity need none, and sendUserSegment
                    // checks the length first.
                    if (paramKey != null) {
                        paramsJson = paramKey.toString();
                    }
                    if (paramsJson == null) {
                        paramsJson = "";
                    }
                    // areEqual also handles a null key; an unknown or missing event name matches
                    // no branch, and the case returns without acting.
                    if (Intrinsics.areEqual(eventKey, "setDevice")) {
                        // For example, {"FingerHandlerEventKey":"setDevice"} reaches here, and the
                        // result is sent to a WebResultListener tagged with the event name.
                        BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());
                        fpManager.setDevice(new WebResultListener("setDevice"));
                    } else if (Intrinsics.areEqual(eventKey, "checkPush")) {
                        try {
                            JSONObject json2 = new JSONObject(paramsJson);
                            Object msgTag = json2.opt("msgTag");
                            Object mode = json2.opt("mode");
                            Object lcode = json2.opt("lcode");
                            // All three fields must be JSON strings; if any is missing or of
                            // another type the call is skipped without a message.
                            if ((msgTag instanceof String) && (mode instanceof String) && (lcode instanceof String)) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());
                                fpManager.checkPush((String) msgTag, (String) mode, (String) lcode, new WebResultListener("checkPush"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "setPushEnable")) {
                        try {
                            JSONObject json3 = new JSONObject(paramsJson);
                            Object enableValue = json3.opt("enable");
                            // Only a JSON boolean is accepted, so "true" written as a string is
                            // ignored.
                            if (enableValue instanceof Boolean) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());

                                fpManager.setPushEnable((Boolean) enableValue, new WebResultListener("setPushEnable"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "setAdvertisePushEnable")) {
                        try {
                            JSONObject json3 = new JSONObject(paramsJson);
                            Object enableValue = json3.opt("enable");
                            if (enableValue instanceof Boolean) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());

                                fpManager.setAdvertisePushEnable((Boolean) enableValue, new WebResultListener("setAdvertisePushEnable"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "setIdentity")) {
                        try {
                            JSONObject json3 = new JSONObject(paramsJson);
                            Object idValue = json3.opt("id");
                            // A numeric id is not converted; only a JSON string goes through.
                            if (idValue instanceof String) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());
                                fpManager.setIdentity((String) idValue, new WebResultListener("setIdentity"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "setUniqueIdentity")) {
                        try {
                            JSONObject json2 = new JSONObject(paramsJson);
                            Object id = json2.opt("id");
                            Object alram = json2.opt("isAlram");
                            Object msg = json2.opt("msg");

                            // id and msg must be strings and isAlram a boolean, or nothing is
                            // sent.
                            if ((id instanceof String) && (msg instanceof String) && (alram instanceof Boolean)) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());

                                fpManager.setUniqueIdentity((String) id, (Boolean) alram, (String) msg, new WebResultListener("setUniqueIdentity"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "removeIdentity")) {
                        BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());
                        fpManager.removeIdentity(new WebResultListener("removeIdentity"));
                    } else if (Intrinsics.areEqual(eventKey, "initTag")) {
                        try {
                            JSONObject json3 = new JSONObject(paramsJson);
                            Object taginit = json3.opt("tags");
                            // The tags value is passed on as one string, untouched and unsplit.
                            if (taginit instanceof String) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());
                                fpManager.initTag((String) taginit, new WebResultListener("initTag"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "addTag")) {
                        try {
                            JSONObject json3 = new JSONObject(paramsJson);
                            Object addtag = json3.opt("tags");
                            if (addtag instanceof String) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());
                                fpManager.addTag((String) addtag, new WebResultListener("addTag"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "removeTag")) {
                        try {
                            JSONObject json3 = new JSONObject(paramsJson);
                            Object removetag = json3.opt("tags");
                            if (removetag instanceof String) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());
                                fpManager.removeTag((String) removetag, new WebResultListener("removeTag"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "getPushList")) {
                        try {
                            JSONObject json3 = new JSONObject(paramsJson);
                            Object fncValue = json3.opt("fnc");
                            // fnc is passed with the bridge to the listener, which receives the
                            // push list; a missing or non-string fnc skips the request.
                            if (fncValue instanceof String) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());

                                fpManager.getPushList(new GetPushListListener(webInterface, (String) fncValue));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "getDeviceTag")) {
                        try {
                            JSONObject json3 = new JSONObject(paramsJson);
                            Object fncValue = json3.opt("fnc");
                            if (fncValue instanceof String) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());

                                fpManager.getDeviceTag(new GetDeviceTagListener(webInterface, (String) fncValue));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "getAllTag")) {
                        try {
                            JSONObject json3 = new JSONObject(paramsJson);
                            Object fncValue = json3.opt("fnc");
                            if (fncValue instanceof String) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());

                                fpManager.getAllTag(new GetAllTagListener(webInterface, (String) fncValue));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "getDeviceInfo")) {
                        try {
                            JSONObject json3 = new JSONObject(paramsJson);
                            Object fncValue = json3.opt("fnc");
                            if (fncValue instanceof String) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());

                                fpManager.getDeviceInfo(new GetDeviceInfoListener(webInterface, (String) fncValue));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "getAppReport")) {
                        try {
                            JSONObject json3 = new JSONObject(paramsJson);
                            Object fncValue = json3.opt("fnc");
                            if (fncValue instanceof String) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());

                                fpManager.getAppReport(new GetAppReportListener(webInterface, (String) fncValue));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "showInAppPush")) {
                        try {
                            JSONObject json3 = new JSONObject(paramsJson);
                            Object fncValue = json3.opt("fnc");
                            if (fncValue instanceof String) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());

                                fpManager.showInAppPush(new ShowInAppPushListener(webInterface, (String) fncValue));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "showInAppPushDeft")) {
                        try {
                            JSONObject json3 = new JSONObject(paramsJson);
                            Object fncValue = json3.opt("fnc");
                            if (fncValue instanceof String) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());

                                fpManager.showInAppPushDeft(new ShowInAppPushDeftListener(webInterface, (String) fncValue));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "showInAppPushTarget")) {
                        try {
                            JSONObject json3 = new JSONObject(paramsJson);
                            Object fncValue = json3.opt("fnc");
                            if (fncValue instanceof String) {
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());
                                fpManager.showInAppPushTarget(new ShowInAppPushTargetListener(webInterface, (String) fncValue));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Intrinsics.areEqual(eventKey, "sendUserSegment")) {
                        // Empty parameters skip the segment request without error; the data field
                        // is itself parsed as a JSON object, so a missing data value gives "" and
                        // lands in the catch.
                        if (paramsJson.length() != 0) {
                            try {
                                JSONObject json3 = new JSONObject(paramsJson);
                                BelnoVexManager fpManager = BelnoVexManager.getInstance(webInterface.getContext());
                                // No listener is given, so this path reports no result back to the
                                // page.
                                fpManager.requestSendSegment(new JSONObject(json3.optString("data")), null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return;
                }
                case 7: {
                    // Kind 7 uploads through the runtime's uploader with a context taken from the
                    // holder's value, raised to HIGHEST priority, and then releases the latch
                    // passed as arg.
                    ReportUploader reportUploader = (ReportUploader) target;
                    reportUploader.getClass();
                    try {
                        Holder holder = reportUploader.transportHolder;
                        Priority priority = Priority.HIGHEST;
                        SendContext sendContext = ((SendContext) holder.value).withPriority(priority);
                        // The upload is given the number 1; any exception from building the
                        // context or uploading is dropped.
                        DeliveryRuntime.getInstance().uploader.upload(sendContext, 1);
                    } catch (Exception e) {
                        // Upload failures are ignored; the latch is released either way.
                    }
                    ((CountDownLatch) arg).countDown();
                    return;
                }
                case 8: {
                    JobInfoSchedulerService service = ((JobInfoSchedulerService) target);
                    int a = JobInfoSchedulerService.r;
                    // Passing false to jobFinished tells JobScheduler the job does not need to be
                    // rescheduled.
                    service.jobFinished((JobParameters) arg, false);
                    return;
                }
                case 9: {
                    Runnable runnable = (Runnable) arg;
                    SerialExecutor executor = (SerialExecutor) target;
                    executor.getClass();
                    try {
                        // The finally block starts the next queued task even when this one throws,
                        // so the serial queue keeps moving; the exception still propagates
                        // afterwards.
                        runnable.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
                case 10: {
                    CompletionSource taskCompletionSource = (CompletionSource) arg;
                    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                    Object store = FirebaseMessaging.k;
                    try {
                        // The value returned by a() completes the completion source; any Exception
                        // instead fails its task.
                        String token = firebaseMessaging.a();
                        taskCompletionSource.setResult(token);
                    } catch (Exception e) {
                        taskCompletionSource.task.setException(e);
                    }
                    return;
                }
                case 11: {
                    CompletionSource taskCompletionSource = (CompletionSource) arg;
                    TokenFetcher tokenSource = (TokenFetcher) target;
                    try {
                        // The fetched token, which may be any object, completes the source; a
                        // failure is set on its task instead.
                        Object token = tokenSource.fetch();
                        taskCompletionSource.setResult(token);
                    } catch (Exception e) {
                        taskCompletionSource.task.setException(e);
                    }
                    return;
                }
                default: {
                    // Every kind not listed above comes here and posts a DelayedProfileTask for
                    // the given context.
                    ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                    Context appContext = (Context) arg;
                    initializer.getClass();
                    // The handler is bound to the main looper, so the task runs on the main
                    // thread.
                    Handler handler = Handlers.createAsync(Looper.getMainLooper());
                    // Math.max(1000, 1) is 1000, so the jitter ranges from 0 to 999 ms; a draw of
                    // 250 gives a delay of 5250 ms, and any delay falls between 5000 and 5999 ms.
                    int random = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(new DelayedProfileTask(appContext, 1), random + 5000);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The call never returns normally; writing throw in front of it tells the compiler
            // this path ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from run() without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, without
        // wrapping, even when it is a checked exception.
        throw (T) thrown;
    }
}
