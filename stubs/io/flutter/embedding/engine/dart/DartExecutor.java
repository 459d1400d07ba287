package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Stand-in for the engine's Dart executor: no Dart code runs; it records the entrypoint it was
 * asked to run and hands out the engine's messenger.
 */
public class DartExecutor {
    public final BinaryMessenger binaryMessenger = new BinaryMessenger();
    public DartEntrypoint entrypoint;

    /**
     * Later calls replace the entrypoint; Flutter ignores them once running.
     */
    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        this.entrypoint = entrypoint;
    }

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }

    public static class DartEntrypoint {
        public final String function;

        public DartEntrypoint(String function) {
            this.function = function;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
