package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Flutter engine (the host program, not served here). It has no Dart runtime:
 * its DartExecutor's messenger routes the host's method calls to the plugins' handlers and keeps
 * the calls the plugins make to Dart. Every engine made is listed in started, so a host can read
 * what an engine started elsewhere (IntentService) sent to Dart.
 */
public class FlutterEngine {
    public static final List<FlutterEngine> started = new ArrayList<>();

    public final Context context;
    public final DartExecutor dartExecutor = new DartExecutor();
    public final Plugins plugins = new Plugins();

    public FlutterEngine(Context context) {
        this.context = context;
        started.add(this);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    /**
     * The engine's plugin registry: attaches plugins to the engine and to the host's activity.
     */
    public class Plugins {
        public final List<FlutterPlugin> attached = new ArrayList<>();

        /**
         * A repeated plugin is attached again here; Flutter's registry ignores a second plugin of
         * the same class.
         */
        public void add(FlutterPlugin plugin) {
            attached.add(plugin);
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor.getBinaryMessenger()));
        }

        public void attachToActivity(final Activity activity) {
            for (FlutterPlugin plugin : attached) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onAttachedToActivity(new ActivityPluginBinding() {
                        @Override
                        public Activity getActivity() {
                            return activity;
                        }
                    });
                }
            }
        }
    }
}
