/*
 * Gives plugin tests a fresh engine with BelnovexPlugin registered before each test, and a way to
 * call the plugin's "belnovex_plugin" channel the way Dart would. attachPlugin runs under @Before,
 * so engine and messenger are set before any dart call. dart passes the MethodCall and an Answer
 * to callFromDart. When a reply is expected, it then polls until one of the three Result callbacks
 * marks the Answer done.
 */
package com.belnovex.belnovex_plugin;

import com.belnovex.android.SdkTestSupport;

import org.junit.Before;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Attaches BelnovexPlugin through the stand-in engine and calls its channel in Dart's place.
 */
public abstract class PluginTestSupport extends SdkTestSupport {
    public FlutterEngine engine;
    public BinaryMessenger messenger;

    @Before
    public void attachPlugin() {
        engine = new FlutterEngine(context);
        engine.getPlugins().add(new BelnovexPlugin());
        messenger = engine.getDartExecutor().getBinaryMessenger();
    }

    /** Sends a method call and, unless the method never answers, waits for its answer. */
    public Answer dart(String method, Object arguments, boolean answered) {
        Answer answer = new Answer();
        messenger.callFromDart("belnovex_plugin", new MethodCall(method, arguments), answer);
        // Skipped when answered is false, because no callback would ever set done for a method
        // that never replies.
        if (answered) until(() -> answer.done);
        return answer;
    }

    public Answer dart(String method, Object arguments) {
        return dart(method, arguments, true);
    }

    /**
     * Records whichever Result callback fires. All three set done, so done is the only flag a
     * caller needs to wait on.
     */
    public static class Answer implements MethodChannel.Result {
        public boolean done;
        public boolean notImplemented;
        public Object value;
        public String errorCode;

        @Override
        public void success(Object result) {
            value = result;
            done = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            this.errorCode = errorCode;
            done = true;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
            done = true;
        }

        @Override
        public String toString() {
            // Precedence is notImplemented, then an error code, then the value. A success with a
            // null result prints "null" through String.valueOf.
            return notImplemented ? "notImplemented" : errorCode != null ? "error " + errorCode : String.valueOf(value);
        }
    }
}
