// Stand-in for kotlinx.coroutines' default scheduler dispatcher under an obfuscated name; no
// artifact has this name. It hands every dispatch on to the dispatcher it wraps.
package R5;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class d_2 extends CoroutineDispatcher {
    private final CoroutineDispatcher delegate;

    public d_2(CoroutineDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        delegate.dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return delegate.isDispatchNeeded(context);
    }
}
