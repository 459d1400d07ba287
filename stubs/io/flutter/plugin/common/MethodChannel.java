package io.flutter.plugin.common;

import java.util.ArrayList;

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

    /**
     * Only appends to the messenger's sentToDart list; unlike Flutter, nothing is encoded or
     * delivered to Dart.
     */
    public void invokeMethod(String method, Object arguments) {
        messenger.sentToDart.computeIfAbsent(name, key -> new ArrayList<>()).add(new MethodCall(method, arguments));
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
