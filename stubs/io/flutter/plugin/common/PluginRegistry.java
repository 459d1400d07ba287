package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter v1 embedding's registrar, which the plugin's registerWith still names.
 */
public interface PluginRegistry {
    interface Registrar {
        BinaryMessenger messenger();
    }
}
