// Stand-in for Firebase's DelegatingScheduledFuture.Completer under an invented name (no artifact
// has it): the future it completes.
package app.callbacks;

import app.futures.ResultFuture;

public class FutureCompleter {
    public final ResultFuture future;

    public FutureCompleter(ResultFuture future) {
        this.future = future;
    }
}
