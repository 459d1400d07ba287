package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Flutter v1 embedding's registrar, which the plugin's registerWith still names.
 */
public interface PluginRegistry {
    interface Registrar {
        BinaryMessenger messenger();

        Context context();

        /** The host's activity, or null when the plugin is registered without one. */
        Activity activity();
    }
}
