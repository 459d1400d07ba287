package lottie.util;

import N0.a_2;

import android.util.Log;

import java.util.HashSet;

/** Logs each distinct warning message only once. */
public abstract class LottieLog {
  public static final a_2 logger = new a_2();

  /** Touches the shared logger instance. */
  public static void ensureInitialized() {
    logger.getClass();
  }

  public static void warnOnce(String text) {
    logger.getClass();
    // The set is static on a_2 and is never cleared here, so a message is logged at most once per
    // process, whoever calls.
    HashSet loggedMessages = a_2.a;
    if (loggedMessages.contains(text)) {
      return;
    }
    Log.w("LOTTIE", text, null);
    loggedMessages.add(text);
  }
}
