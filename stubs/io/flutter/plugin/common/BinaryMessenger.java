package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the engine's messenger between the host and Dart. Handlers are kept per channel;
 * callFromDart is the stand-in's own call a host uses in place of Dart, and sentToDart keeps every
 * invokeMethod made towards Dart, per channel.
 */
public class BinaryMessenger {
    public final Map<String, MethodChannel.MethodCallHandler> handlers = new LinkedHashMap<>();
    public final Map<String, List<MethodCall>> sentToDart = new LinkedHashMap<>();

    public void callFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }

    public List<MethodCall> sentToDart(String channel) {
        List<MethodCall> calls = sentToDart.get(channel);
        return calls == null ? new ArrayList<MethodCall>() : calls;
    }
}
