package io.flutter;

import io.flutter.embedding.engine.loader.FlutterLoader;

/**
 * Stand-in for the Flutter embedding's injector (the embedding is not served here); it hands out
 * the stand-in loader.
 */
public class FlutterInjector {
    private static final FlutterInjector instance = new FlutterInjector();
    private final FlutterLoader loader = new FlutterLoader();

    public static FlutterInjector instance() {
        return instance;
    }

    public FlutterLoader flutterLoader() {
        return loader;
    }
}
