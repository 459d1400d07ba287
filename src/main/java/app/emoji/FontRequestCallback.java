/*
 * Reports metadata loading to a shared CompatState. A failure goes straight to the repo. Success
 * stores the reader, builds a binding from it, marks the repo loaded and notifies every listener
 * still pending.
 */
package app.emoji;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

import binding.ActivityBinding;
import compat.CompatState;
import dispatch.ListenerDispatcher;
import exclusion.Exclusions;
import loader.InitCallback;
import metadata.MetadataReader;

public final class FontRequestCallback extends InitCallback {
    public final CompatState state;

    public FontRequestCallback(CompatState compatState) {
        this.state = compatState;
    }

    @Override
    public final void onFailed(Throwable th) {
        ((MetadataRepo) this.state.repo).onLoadFailed(th);
    }

    @Override
    public final void onLoaded(MetadataReader metadataReader) {
        CompatState compatState = this.state;
        compatState.reader = metadataReader;
        // Both sides of the SDK check end up calling Exclusions.load, because getSequences
        // delegates to it.
        compatState.binding = new ActivityBinding(
                (MetadataReader) compatState.reader,
                ((MetadataRepo) compatState.repo).spanFactory,
                ((MetadataRepo) compatState.repo).glyphChecker,
                Build.VERSION.SDK_INT >= 34 ? EmojiSequences.getSequences() : Exclusions.load());
        MetadataRepo repo = (MetadataRepo) compatState.repo;
        repo.getClass();
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) repo.lock).writeLock().lock();
        // Pending listeners are copied and cleared under the write lock, and the dispatcher is
        // posted after the lock is released. A listener added later sees loadState 1.
        try {
            repo.loadState = 1;
            arrayList.addAll(repo.pending);
            repo.pending.clear();
        } finally {
            ((ReadWriteLock) repo.lock).writeLock().unlock();
        }
        repo.handler.post(new ListenerDispatcher(arrayList, repo.loadState, (Throwable) null));
    }
}
