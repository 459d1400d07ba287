package io.flutter.embedding.engine.loader;

import android.content.Context;

/**
 * Stand-in for the Flutter embedding's loader: there is no Dart runtime to load, so it only
 * records that initialisation was asked for and completed.
 */
public class FlutterLoader {
    public boolean started;
    public boolean initialized;

    /**
     * Any thread is accepted here; Flutter throws when called off the main thread.
     */
    public void startInitialization(Context context) {
        started = true;
    }

    public void ensureInitializationComplete(Context context, String[] args) {
        if (!started) throw new IllegalStateException("startInitialization must be called first");
        initialized = true;
    }
}
