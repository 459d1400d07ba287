package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Flutter method channel over the stand-in messenger.
 */
public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.handlers.remove(name);
        } else {
            messenger.handlers.put(name, handler);
        }
    }

    public void invokeMethod(String method, Object arguments) {
        List<MethodCall> calls = messenger.sentToDart.get(name);
        if (calls == null) {
            calls = new ArrayList<>();
            messenger.sentToDart.put(name, calls);
        }
        calls.add(new MethodCall(method, arguments));
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
