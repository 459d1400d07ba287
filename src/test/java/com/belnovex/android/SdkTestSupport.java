package com.belnovex.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import pushserver.PushServer;

/**
 * Starts the push-server stand-in for each test, sets the app key and secret, and waits for
 * listener results while running the main looper.
 */
public abstract class SdkTestSupport {
    /**
     * Campaigns and devices are filed under this key on the server. device() looks up the
     * manager's current appKey, which a test may change.
     */
    public static final String APP_KEY = "app-key";

    public PushServer server;
    public Context context;

    @Before
    public void startServer() throws Exception {
        // A new server per test, so campaigns, devices and tags never carry over between tests.
        server = new PushServer().start();
        context = RuntimeEnvironment.getApplication();
        BelnoVexManager.setAppKey(APP_KEY);
        BelnoVexManager.setAppSecret("app-secret");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public BelnoVexManager manager() {
        return BelnoVexManager.getInstance(context);
    }

    public static void await(Reply reply) {
        until(() -> reply.done);
    }

    /** Runs the main looper until the background requests of the SDK have all answered. */
    public static void settle() {
        // Runs a fixed 40 rounds of about 10 ms each, roughly 400 ms, without checking any
        // condition. The sleep lets background threads post their results to the main looper.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until the condition holds. */
    public static void until(java.util.function.BooleanSupplier condition) {
        // Deadline of 10 seconds. The final assert re-checks the condition, so a timeout fails
        // with this message.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    public PushServer.Device device() {
        // The device is found by the SDK's token index under the app key currently set.
        return server.apps.get(BelnoVexManager.appKey).devices.get(FPUtility.getTokenIndex());
    }

    /** Makes one request and waits for its answer. */
    public static Reply call(java.util.function.Consumer<Reply> request) {
        Reply reply = new Reply();
        request.accept(reply);
        await(reply);
        return reply;
    }

    /** Registers this device and waits for the answer. */
    public Reply register() {
        Reply reply = call(r -> manager().setDevice(r));
        settle();
        return reply;
    }

    public static class Reply implements NetworkUtility.ObjectListener {
        public boolean done;
        public boolean error;
        public String code;
        public String message;
        public JSONObject data;

        @Override
        public void onComplete(String code, String message, JSONObject data) {
            this.code = code;
            this.message = message;
            this.data = data;
            // done is set last in both callbacks, so once await sees it, code, message and data
            // are already assigned.
            done = true;
        }

        @Override
        public void onError(String code, String message) {
            this.code = code;
            this.message = message;
            // Only onError sets error. data stays null on that path.
            error = true;
            done = true;
        }
    }
}
