/*
 * Wraps an InitCallback so the given executor is shut down after the delegate is told of success
 * or failure.
 */
package app.emoji;

import java.util.concurrent.ThreadPoolExecutor;

import loader.InitCallback;
import metadata.MetadataReader;

public final class ShutdownCallback extends InitCallback {
    public final InitCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownCallback(InitCallback initCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = initCallback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onFailed(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        // shutdown runs in finally, so it happens even if the delegate throws, and the delegate's
        // exception still propagates afterwards.
        try {
            this.delegate.onFailed(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onLoaded(MetadataReader metadataReader) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onLoaded(metadataReader);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
