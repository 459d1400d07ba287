package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/**
 * Stand-in for the Flutter embedding's activity binding.
 */
public interface ActivityPluginBinding {
    Activity getActivity();
}
