/*
 * One hook for starting initialization with a callback to report to.
 */
package app.emoji;

import loader.InitCallback;

public interface Listener {
    void onInitialized(InitCallback initCallback);
}
